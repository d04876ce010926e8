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
			String _plus = ((CPackageConfigLoader.CONFIG_PACKAGE_PATH + "hxs") + HxSExtension.EXTENSION_NAME);
			// With name "c" this resolves to "com/gardarix/hxs/proxy/c/hxsc.properties".
			final String fileName = (_plus + ".properties");
			Class<? extends CPackageConfigLoader> _class = this.getClass();
			ClassLoader _classLoader = _class.getClassLoader();
			// No leading slash, since ClassLoader paths are absolute from the classpath root.
			final InputStream is = _classLoader.getResourceAsStream(fileName);
			Properties _properties = new Properties();
			final Properties prop = _properties;
			try (is) {
				prop.load(is);
			}
			return prop;
		} catch (Throwable _e) {
			// Rethrows checked exceptions such as IOException undeclared.
			throw Exceptions.sneakyThrow(_e);
		}
	}
}
