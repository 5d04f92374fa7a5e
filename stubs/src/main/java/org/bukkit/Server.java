// Stand-in for a Minecraft server, and its start.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A concrete class driven by text lines here; Bukkit's Server is an interface with no main loop or
 * handle method.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	public final Map<String, Player> players = new HashMap<>();
	public final Map<Integer, Block> world = new TreeMap<>();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean isOp() {
			return true;
		}
	};

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (String jar : args) {
			server.load(new File(jar));
		}
		for (JavaPlugin plugin : server.pluginManager.plugins.values()) {
			plugin.onEnable();
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; System.out.println(server.world)) {
			try {
				server.handle(line);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		for (JavaPlugin plugin : server.pluginManager.plugins.values()) {
			plugin.onDisable();
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public JavaPlugin load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()});
		PluginDescriptionFile description = new PluginDescriptionFile();
		description.load(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getProperty("main")).newInstance();
		plugin.initialize(this, description);
		pluginManager.plugins.put(description.getName(), plugin);
		return plugin;
	}

	public void handle(String line) {
		String[] words = line.split(" ");
		String[] args = Arrays.copyOfRange(words, 2, words.length);
		if (words[1].startsWith("/")) {
			String label = words[1].substring(1);
			CommandSender sender = words[0].equals("console") ? console : player(words[0]);
			for (JavaPlugin plugin : pluginManager.plugins.values()) {
				// A plug-in gets the command when its description has the label as a key with an
				// empty value, unlike Bukkit's YAML commands section; false from onCommand prints
				// the usage text.
				if ("".equals(plugin.getDescription().getProperty(label)) && !plugin.onCommand(sender, new Command(), label, args)) {
					sender.sendMessage(plugin.getDescription().getProperty("usage").replace("<command>", label));
				}
			}
			return;
		}
		Player player = player(words[0]);
		if (words[1].equals("op")) {
			player.op = true;
		} else if (words[1].equals("hold")) {
			player.itemInHand = new ItemStack(Material.valueOf(args[0]));
		} else if (words[1].equals("place")) {
			world.put(Integer.valueOf(args[0]), new Block(Integer.parseInt(args[1]), args.length > 2 ? Byte.parseByte(args[2]) : 0));
		} else if (words[1].matches("left|right")) {
			Action action = Action.valueOf(words[1].toUpperCase() + "_CLICK_BLOCK");
			pluginManager.callEvent(new PlayerInteractEvent(player, action, world.get(Integer.valueOf(args[0]))));
		}
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}
}
