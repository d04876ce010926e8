/*
 * Reads this package's hxsc.properties through the class loader and returns its entries as
 * Properties.
 */
package com.gardarix.hxs.proxy.c;

import com.gardarix.hxs.config.IHxSConfigLoader;

import java.io.InputStream;
import java.util.Properties;

import org.eclipse.xtext.xbase.lib.Exceptions;

public class CPackageConfigLoader implements IHxSConfigLoader {

	private static final String CONFIG_PACKAGE_PATH = "com/gardarix/hxs/proxy/c/";

	@Override
	public Properties loadConfig() {
		try {
			final String fileName = CONFIG_PACKAGE_PATH + "hxsc.properties";
			final InputStream is = this.getClass().getClassLoader().getResourceAsStream(fileName);
			final Properties prop = new Properties();
			// Closes the stream after loading; a missing resource yields a null stream, which load
			// rejects.
			try (is) {
				prop.load(is);
			}
			return prop;
		} catch (Throwable _e) {
			// Rethrows any failure, checked ones included, without declaring it.
			throw Exceptions.sneakyThrow(_e);
		}
	}
}
