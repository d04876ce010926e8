/*
 * Loads hxsc.properties from this package's folder on the class path into a new Properties object
 * and returns it, passing any failure on unchecked.
 */
package com.gardarix.hxs.proxy.ipxact;

import com.gardarix.hxs.config.IHxSConfigLoader;

import java.io.InputStream;
import java.util.Properties;

import org.eclipse.xtext.xbase.lib.Exceptions;

@SuppressWarnings("all")
public class IpxactPackageConfigLoader implements IHxSConfigLoader {
  private final static String CONFIG_PACKAGE_PATH = "com/gardarix/hxs/proxy/ipxact/";
  
  public Properties loadConfig() {
    try {
      final String packagePath = (CONFIG_PACKAGE_PATH + "hxsc.properties");
      ClassLoader classLoader = this.getClass().getClassLoader();
      // The class loader takes class-path paths with no leading slash, and returns null when the
      // file is absent.
      final InputStream configPackageStream = classLoader.getResourceAsStream(packagePath);
      final Properties properties = new Properties();
      // Closes the stream after loading, even if load throws; a null stream makes load throw
      // NullPointerException.
      try (configPackageStream) {
        properties.load(configPackageStream);
      }
      return properties;
    } catch (Throwable e) {
      // sneakyThrow lets a checked IOException escape without being declared.
      throw Exceptions.sneakyThrow(e);
    }
  }
}
