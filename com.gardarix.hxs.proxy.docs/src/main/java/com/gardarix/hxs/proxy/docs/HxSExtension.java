/*
 * Registers the docs proxy extension with the compiler. It reports its name, display name,
 * description and version, and gives the generator and config loader classes to use for
 * documentation output.
 */
package com.gardarix.hxs.proxy.docs;

import com.gardarix.hxs.AbstractHxSExtension;
import com.gardarix.hxs.config.IHxSConfigLoader;
import com.gardarix.hxs.generator.IHxSGeneratorExtension;

@SuppressWarnings("all")
public class HxSExtension extends AbstractHxSExtension {
  public static final String EXTENSION_VERSION = "1.0.18-55e2109e";
  
  public static final String EXTENSION_NAME = "docs";
  
  /**
   * HxSExtensionLoader calls this explicit public no-arg constructor to create the class, so it
   * must stay public and take no arguments.
   */
  public HxSExtension() {
  }
  
  @Override
  public String getDescription() {
    return "Docs Proxy Extension for HxS";
  }
  
  @Override
  public String getDisplayName() {
    return "Docs Proxy";
  }
  
  @Override
  public String getName() {
    return HxSExtension.EXTENSION_NAME;
  }
  
  @Override
  public String getVersion() {
    return HxSExtension.EXTENSION_VERSION;
  }
  
  @Override
  public Class<? extends IHxSGeneratorExtension> getGenerator() {
    return DocsGeneratorProxy.class;
  }
  
  @Override
  public Class<? extends IHxSConfigLoader> getConfigLoader() {
    return DocsPackageConfigLoader.class;
  }
}
