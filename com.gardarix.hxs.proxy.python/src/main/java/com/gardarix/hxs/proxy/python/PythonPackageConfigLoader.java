/*
 * Reads hxsc.properties from a fixed classpath package into a new Properties on each call.
 */
package com.gardarix.hxs.proxy.python;

import com.gardarix.hxs.config.IHxSConfigLoader;

import java.io.InputStream;
import java.util.Properties;

import org.eclipse.xtext.xbase.lib.Exceptions;

public class PythonPackageConfigLoader implements IHxSConfigLoader {
	
	private static final String CONFIG_PACKAGE_PATH = "com/gardarix/hxs/proxy/python/";

	@Override
	public Properties loadConfig() {
		final String path = CONFIG_PACKAGE_PATH + "hxsc.properties";
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
			Properties props = new Properties();
			props.load(in);
			return props;
		} catch (Throwable ex) {
			// A missing resource yields a null stream, so load throws; sneakyThrow rethrows any
			// failure unchecked.
			throw Exceptions.sneakyThrow(ex);
		}
	}
}
