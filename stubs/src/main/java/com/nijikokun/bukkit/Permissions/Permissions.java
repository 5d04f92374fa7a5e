// Stand-in for the Permissions plug-in.
package com.nijikokun.bukkit.Permissions;

import com.nijiko.permissions.PermissionHandler;

import org.bukkit.plugin.java.JavaPlugin;

public class Permissions extends JavaPlugin {
	public PermissionHandler getHandler() {
		// Each call builds a new handler, unlike the real plug-in, which returns its single shared
		// one.
		return new PermissionHandler();
	}
}
