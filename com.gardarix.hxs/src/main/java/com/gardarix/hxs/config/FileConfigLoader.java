package com.gardarix.hxs.config;

import com.gardarix.hxs.IHxSPaths;
import com.google.inject.Inject;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import org.eclipse.xtext.xbase.lib.Exceptions;

/**
 * Reads the user's configuration file (hxsc.properties in the HxS folder). A missing file gives
 * no settings.
 */
public class FileConfigLoader implements IHxSConfigLoader {
	@Inject
	private IHxSPaths paths;

	@Override
	public Properties loadConfig() {
		final Properties properties = new Properties();
		final Path config = Paths.get(paths.getConfig());
		if (!Files.exists(config))
			return properties;
		try (Reader reader = Files.newBufferedReader(config)) {
			properties.load(reader);
			return properties;
		} catch (Throwable _e) {
			throw Exceptions.sneakyThrow(_e);
		}
	}
}
