/*
 * Reads hxsc.properties from this extension's package on the classpath into a new Properties
 * object on each call.
 */
package com.gardarix.hxs.proxy.simstm;

import com.gardarix.hxs.config.IHxSConfigLoader;

import java.io.InputStream;
import java.util.Properties;

import org.eclipse.xtext.xbase.lib.Exceptions;

/*
 * Loads the SimStm proxy configuration from the package resources.
 */
public class SimStmPackageConfigLoader implements IHxSConfigLoader {
	
	/**
	 * No leading slash, because ClassLoader resource names resolve from the classpath root.
	 */
	private final static String CONFIG_PACKAGE_PATH = "com/gardarix/hxs/proxy/simstm/";

	@Override
	public Properties loadConfig() {
		try {
			final String configFileName = CONFIG_PACKAGE_PATH + "hxsc.properties";
			final InputStream in = this.getClass().getClassLoader().getResourceAsStream(configFileName);
			Properties properties = new Properties();
			// Closes the stream once loading ends, even if load throws.
			try (in) {
				properties.load(in);
			}
			return properties;
		} catch (Throwable _e) {
			// Rethrows checked I/O errors unchanged, without declaring them.
			throw Exceptions.sneakyThrow(_e);
		}
	}

}
