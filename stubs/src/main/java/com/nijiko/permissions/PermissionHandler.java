// Stand-in for the Permissions plug-in's handler.
package com.nijiko.permissions;

import org.bukkit.entity.Player;

public class PermissionHandler {
	public boolean has(Player player, String node) {
		for (String granted : System.getProperty("permissions." + player.name, "").split(",")) {
			// Grants come from system properties here, not from Permissions' own configuration.
			if (granted.equals(node) || granted.endsWith("*") && node.startsWith(granted.substring(0, granted.length() - 1))) {
				return true;
			}
		}
		return false;
	}
}
