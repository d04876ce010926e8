/*
 * Reads hxsc.properties from this package via the class loader and returns its settings.
 */
package com.gardarix.hxs.proxy.vhdl;

import com.gardarix.hxs.config.IHxSConfigLoader;

import java.io.InputStream;
import java.util.Properties;

import org.eclipse.xtext.xbase.lib.Exceptions;

public class VhdlPackageConfigLoader implements IHxSConfigLoader {
	private final static String CONFIG_PACKAGE_PATH = "com/gardarix/hxs/proxy/vhdl/";
	
	@Override
	public Properties loadConfig() {
		try {
			String hxscLocation = CONFIG_PACKAGE_PATH + "hxsc.properties";
			// The path is resolved from the classpath root, so it spells out the full package
			// path.
			InputStream is = this.getClass().getClassLoader().getResourceAsStream(hxscLocation);
			Properties props = new Properties();
			// The stream is closed once loading ends, even when loading fails.
			try (is) {
				props.load(is);
			}
			return props;
		}catch(Throwable t) {
			// A missing resource gives a null stream, so load fails, and that error is rethrown
			// unchecked.
			throw Exceptions.sneakyThrow(t);
		}
	}

}
