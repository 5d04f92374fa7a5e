/*
 * Runs a Bukkit plugin that gives each command sender an arrow-driven replace mode or delete mode,
 * switched by /blockchange subcommands. A mode is on when the sender is a key in ReplacePlayers or
 * DeletePlayers, and the commands clear the other map so one sender is not in both. currentBlock
 * holds each player's saved BlockState template, which the listener fills on left-click and
 * "replace <ID>" retypes. onEnable sets up permissions before it registers the listener, and the
 * config reader supplies block names and checks IDs.
 */
package me.calvebex.blockchange;

import com.nijiko.permissions.PermissionHandler;
import com.nijikokun.bukkit.Permissions.Permissions;

import java.io.File;
import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.block.BlockState;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings("unchecked")

public class BlockChange extends JavaPlugin {
	static final Logger log = Logger.getLogger("Minecraft");
	
	/**
	 * The listener gets a back-reference to this plugin at construction and reads its maps on
	 * every interact event.
	 */
	private final BlockChangePL playerlistener = new BlockChangePL(this);
	/**
	 * Maps block type IDs, as strings, to display names, and is used both to name blocks and to
	 * accept an ID.
	 */
	BlockChangeConfig reader;
	
    /**
     * Player to saved BlockState; no entry means nothing has been selected yet.
     */
    public final HashMap currentBlock = new HashMap();
	
    /**
     * Nothing here sets this to false, so a non-op Player gets through only when permissions are
     * in use.
     */
    private boolean requiresOp = true;
	private boolean usingPermissions;
	
    static String prefix = ChatColor.BLUE + "[BlockChange] " + ChatColor.WHITE;
	/**
	 * Static, so a handler found once is reused by later calls to setupPermissions.
	 */
	public static PermissionHandler permissions;

	/**
	 * Values are always null; only key membership marks the mode as on.
	 */
	public final HashMap ReplacePlayers = new HashMap ();
	public final HashMap DeletePlayers = new HashMap ();
	
	public BlockChange() {
		// The relative path resolves against the server's working directory.
		reader = new BlockChangeConfig(new File("plugins/BlockChange/configuration.txt"), true);
	}
	
	@Override
	public void onDisable() {
		log.info("[BlockChange] " + getDescription().getName() + " v" + getDescription().getVersion() + " disabled." );
	}
	
	@Override
	public void onEnable() {
		log.info("[BlockChange] " + getDescription().getName() + " v" + getDescription().getVersion() + " enabled." );
		
		setupPermissions();
		
		PluginManager pm = this.getServer().getPluginManager();
    	pm.registerEvent(Event.Type.PLAYER_INTERACT, playerlistener, Event.Priority.Normal, this);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Non-player senders with any argument count other than one return false, so Bukkit shows
		// usage; players always reach commandProcess.
		if(!(sender instanceof Player) && args.length != 1) {
			return false;
		}else {
			commandProcess(sender, args);
			return true;
		}

	}

	public void commandProcess(CommandSender player, String[] args) {
		// Other senders are ignored without any message.
		if(player.isOp() || usingPermissions || (!requiresOp || !(player instanceof Player))) {
		if (args.length == 0) {
			// Each subcommand checks its own node or the wildcard node and returns without any
			// message when both are missing.
			if(usingPermissions && player instanceof Player && (!permissions.has(((Player) player), "BlockChange.help") && !permissions.has(((Player) player), "BlockChange.*"))){return;};
			showHelp(player);
		} else if (args.length == 1) {
			if (args[0].equalsIgnoreCase("info")) {
				if(usingPermissions && player instanceof Player && (!permissions.has(((Player) player), "BlockChange.info") && !permissions.has(((Player) player), "BlockChange.*"))){return;};
				showInfo(player);
			} else if (args[0].equalsIgnoreCase("replace") || args[0].equalsIgnoreCase("r")) {
				if(usingPermissions && player instanceof Player && (!permissions.has(((Player) player), "BlockChange.replace") && !permissions.has(((Player) player), "BlockChange.*"))){return;};

				// Here args has one element, so a second "replace" turns the mode off.
				if (ReplaceToggled(player) && args.length != 2) {
					player.sendMessage(prefix + "Replacing disabled!");
					ReplacePlayers.remove(player);
				} else {
					// Turning replace on clears delete so the two modes never stack.
					if (DeleteToggled(player)) {
						DeletePlayers.remove(player);
					}
					if (!ReplaceToggled(player)) {
						ReplacePlayers.put(player, null);
						player.sendMessage(prefix + "Replacing enabled! (Use an arrow)");
					}
				}
			} else if (args[0].equalsIgnoreCase("delete") || args[0].equalsIgnoreCase("deleting") || args[0].equalsIgnoreCase("d")) {
				if(usingPermissions && player instanceof Player && (!permissions.has(((Player) player), "BlockChange.delete") && !permissions.has(((Player) player), "BlockChange.*"))){return;};
				if (DeleteToggled(player)) {
					player.sendMessage(prefix + "Deleting disabled!");
					DeletePlayers.remove(player);
				} else {
					if (ReplaceToggled(player)) {
						ReplacePlayers.remove(player);
					}
					DeletePlayers.put(player, null);
					player.sendMessage(prefix + "Deleting enabled! (Use an arrow)");
				}
			}
		} else if (args.length == 2 && (args[0].equalsIgnoreCase("replace") || args[0].equalsIgnoreCase("r"))) {
			if (usingPermissions && player instanceof Player && (!permissions.has(((Player) player), "BlockChange.replace.set") && !permissions.has(((Player) player), "BlockChange.*"))) {
				return;
			};
				// Unlike the single-argument form, this only turns replace on and never off.
				if (DeleteToggled(player)) {
					DeletePlayers.remove(player);
				}
				if (!ReplaceToggled(player)) {
					ReplacePlayers.put(((Player) player), null);
					player.sendMessage(prefix + "Replacing enabled! (Use an arrow to replace)");
				}
				// An ID counts as valid only if the config has it as a key, and a missing one
				// yields "".
				String itemName = reader.getString(args[1], "");
				if (itemName != "" && currentBlock.get(player) != null) {
					// For "/blockchange r 4", with a saved state and "4" in the config, the
					// template's type becomes 4 but keeps its data byte. The world block is
					// untouched, and only later right-clicks use it.
					BlockState newBlockID = (BlockState) currentBlock.get(player);
					newBlockID.setTypeId(Integer.parseInt(args[1]));
					currentBlock.put(player, newBlockID);
					player.sendMessage(prefix + "You are now replacing with " + itemName  + ".");
				} else {
					// A missing selection is reported before an unknown ID.
					if(currentBlock.get(player) == null) {
					player.sendMessage(prefix + "Please select a block in replacing-mode first to " + "set another one!");
				} else if(itemName == "") {
					player.sendMessage(prefix + "There's no block with the ID " + args[1] + ".");
				}
			}
		}
		}
	}

	private void showHelp(CommandSender player) {
		player.sendMessage(prefix + "Help");
		player.sendMessage(ChatColor.WHITE + "/blockchange" + " - " + ChatColor.GRAY + "Shows the help");
		player.sendMessage(ChatColor.WHITE + "/blockchange info" + " - " + ChatColor.GRAY + "Shows the info");
		player.sendMessage(ChatColor.WHITE + "/blockchange replace/r [ID]" + " - " + ChatColor.GRAY + "Enables/Disables Replacing");
		player.sendMessage(ChatColor.WHITE + "/blockchange delete/d" + " - " + ChatColor.GRAY + "Enables/Disables Deleting");
	}
	
	private void showInfo(CommandSender player) {
		player.sendMessage(prefix + "BlockChange " + ChatColor.GRAY + "Version " + getDescription().getVersion() + ChatColor.WHITE + " by " + ChatColor.GRAY + "exampleAuthor" + ChatColor.WHITE + "/" + ChatColor.GRAY + "Example Group");
		player.sendMessage(prefix + "THANKS FOR USING OUR PLUGIN!");
	}
	
	public boolean ReplaceToggled(CommandSender player) {
		return ReplacePlayers.containsKey(player);
	}

	public boolean DeleteToggled(CommandSender player) {
		return DeletePlayers.containsKey(player);
	}
	
	private void setupPermissions() {
		Plugin perm = this.getServer().getPluginManager().getPlugin("Permissions");
		if(permissions == null) {
			if(perm == null) {
				log.info("[BlockChange] " + "Permissions not found, using OP restrictions.");
				usingPermissions = false;
				return;
			}
			// Assumes the plugin registered as "Permissions" is that library's Permissions class.
			permissions = ((Permissions)perm).getHandler();
		}
		// Reached both when the static handler was already set and when it has just been fetched.
		usingPermissions = true;
		}
}
