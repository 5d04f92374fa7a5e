/*
 * Runs the plug-in end to end on the stub server. Each test reloads the built classes, feeds
 * comma-separated command lines and matches a regular expression against the text sent to Steve
 * plus the final world map. Every run first makes Steve an operator and places block 35:14 at key
 * 1 and 1:0 at key 2.
 */
package me.calvebex.blockchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.Server;
import org.junit.Test;

public class BlockChangeTest {
	private final Server server = new Server();
	private final File configuration = new File("plugins/BlockChange/configuration.txt");

	private String play(String lines) throws Exception {
		// Static state outlives a single test, so it is reset before each run.
		BlockChange.permissions = null;
		// Deleted so each run starts without the file; helpAndInfoForOperatorsOnly checks that it
		// exists again afterwards.
		configuration.delete();
		server.load(new File("target/classes")).onEnable();
		for (String line : ("op,place 1 35 14,place 2 1," + lines).split(",")) {
			// Lines that start with Alex or console pass as they are, and any other line is sent
			// as Steve: "left 1" becomes "Steve left 1".
			server.handle(line.matches("(Alex|console) .*") ? line : "Steve " + line);
		}
		// Gives text such as "[msg1, msg2] {1=35:14, 2=1:0}", because messages is a list and world
		// is a TreeMap printed through Block.toString.
		return server.players.get("Steve").messages + " " + server.world;
	}

	private String alex() {
		return server.players.get("Alex").messages.toString();
	}

	@Test
	public void helpAndInfoForOperatorsOnly() throws Exception {
		String said = play("Alex /blockchange,/blockchange,/blockchange info");
		assertEquals("[]", alex());
		assertTrue(said.matches(".*Shows the help.*Version 1.0.*") && configuration.exists());
	}

	@Test
	public void replacing() throws Exception {
		String said = play("/blockchange r,left 1,hold ARROW,right 2,left 1,Alex op,Alex /blockchange r,Alex hold ARROW,Alex left 2,right 2,/blockchange r");
		assertTrue(said.matches(".*Replacing enabled.*block first.*Wool.*Replacing disabled.* 2=35:14.*"));
	}

	@Test
	public void replacingWithAnId() throws Exception {
		String said = play("/blockchange r 4,hold ARROW,left 1,/blockchange r 4,/blockchange r 97,right 2");
		assertTrue(said.matches(".*first to set.*Cobblestone.*ID 97.*1=35:14, 2=4:14.*"));
	}

	@Test
	public void deleting() throws Exception {
		String said = play("console /blockchange d,/blockchange r,/blockchange d,hold ARROW,left 1,/blockchange d");
		// 1=0:14 shows that deleting set the type to 0 but left the data 14 in place.
		assertTrue(said.matches(".*Deleting enabled.*Deleting disabled.*1=0:14.*") && !said.contains("Wool"));
	}

	@Test
	public void permissionsGrantTheirNodes() throws Exception {
		System.setProperty("permissions.Alex", "BlockChange.help");
		System.setProperty("permissions.Steve", "BlockChange.*");
		// Registers the plug-in that this jar's plugin.yml names before play enables BlockChange,
		// so the two system properties set above decide each player's grants.
		server.load(new File("stubs/target/server.jar"));
		String said = play("Alex /blockchange,Alex /blockchange d,/blockchange,/blockchange d");
		assertTrue(alex().contains("Shows the help") && !alex().contains("Deleting enabled"));
		assertTrue(said.matches(".*Shows the help.*Deleting enabled.*"));
	}
}
