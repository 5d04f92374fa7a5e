// Stand-in for Bukkit's Block.
package org.bukkit.block;

/**
 * Unlike Bukkit's Block, this has no world or coordinates.
 */
public class Block {
	private int typeId;
	private byte data;

	public Block(int typeId, byte data) {
		this.typeId = typeId;
		this.data = data;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public byte getData() {
		return data;
	}

	public void setData(byte data) {
		this.data = data;
	}

	public BlockState getState() {
		return new BlockState(typeId, data);
	}

	@Override
	public String toString() {
		return typeId + ":" + data;
	}
}
