// Stand-in for Bukkit's BlockState, a copy of a block's type and data.
package org.bukkit.block;

public class BlockState extends Block {
	BlockState(int typeId, byte data) {
		super(typeId, data);
	}

	public byte getRawData() {
		return getData();
	}
}
