// Stand-in for the Permissions plug-in's handler: grants the nodes listed in the system property permissions.<player>.
package com.nijiko.permissions;

import org.bukkit.entity.Player;

public class PermissionHandler {
	public boolean has(Player player, String node) {
		for (String granted : System.getProperty("permissions." + player.getName(), "").split(",")) {
			if (granted.equals(node) || granted.endsWith("*") && node.startsWith(granted.substring(0, granted.length() - 1))) {
				return true;
			}
		}
		return false;
	}
}
