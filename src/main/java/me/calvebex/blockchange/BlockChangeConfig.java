/*
 * Loads a key=value properties file once at construction, first copying a classpath resource of
 * the same file name into place when asked and the file is absent, and answers string lookups with
 * a caller-given default.
 */
package me.calvebex.blockchange;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;
import java.util.logging.Level;

public class BlockChangeConfig {
	private final Properties properties = new Properties();

	public BlockChangeConfig(File file, boolean writeDefault) {
		try {
			if (writeDefault && !file.exists()) {
				file.getParentFile().mkdirs();
				Files.copy(BlockChangeConfig.class.getResourceAsStream("/" + file.getName()), file.toPath());
			}
			InputStream in = new FileInputStream(file);
			properties.load(in);
			in.close();
		} catch (IOException e) {
			// A read failure is only logged, and the object stays usable with no keys, so every
			// getString then returns its default.
			BlockChange.log.log(Level.WARNING, "[BlockChange] Could not read " + file, e);
		}
	}

	public String getString(String key, String def) {
		return properties.getProperty(key, def);
	}
}
