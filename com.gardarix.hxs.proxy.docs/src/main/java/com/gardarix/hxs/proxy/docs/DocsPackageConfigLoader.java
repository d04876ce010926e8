/*
 * Reads the docs configuration from the hxsc.properties resource on the class loader's path into a
 * new Properties object on each call.
 */
package com.gardarix.hxs.proxy.docs;

import com.gardarix.hxs.config.IHxSConfigLoader;

import java.io.InputStream;
import java.util.Properties;

import org.eclipse.xtext.xbase.lib.Exceptions;

@SuppressWarnings("all")
public class DocsPackageConfigLoader implements IHxSConfigLoader {
  private static final String CONFIG_PACKAGE_PATH = "com/gardarix/hxs/proxy/docs/";
  
  @Override
  public Properties loadConfig() {
    try {
      final String packagePath = CONFIG_PACKAGE_PATH + "hxsc.properties";
      final InputStream resourceStream = this.getClass().getClassLoader().getResourceAsStream(packagePath);
      final Properties properties = new Properties();
      // Try-with-resources closes the stream even if loading fails; a missing resource yields a
      // null stream, making load throw.
      try (resourceStream) {
        properties.load(resourceStream);
      }
      return properties;
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
}
