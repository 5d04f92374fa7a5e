// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	public final String name;
	public boolean op;
	public ItemStack itemInHand = new ItemStack(Material.AIR);
	public final List<String> messages = new ArrayList<>();

	public Player(String name) {
		this.name = name;
	}

	public boolean isOp() {
		return op;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	/**
	 * Logs and stores it; Bukkit sends it to the client.
	 */
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(name + ": " + message);
	}
}
