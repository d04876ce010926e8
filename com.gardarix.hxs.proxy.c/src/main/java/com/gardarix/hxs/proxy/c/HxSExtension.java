/*
 * Registers the C proxy extension with the compiler. It reports its name, display name,
 * description and version, and hands over its generator class and config loader class.
 * HxSExtensionLoader creates it through a public no-arg constructor, which here is the implicit
 * default one.
 */
package com.gardarix.hxs.proxy.c;

import com.gardarix.hxs.AbstractHxSExtension;
import com.gardarix.hxs.config.IHxSConfigLoader;
import com.gardarix.hxs.generator.IHxSGeneratorExtension;

@SuppressWarnings("all")
public class HxSExtension extends AbstractHxSExtension {
  public final static String EXTENSION_VERSION = "1.0.17-352f8af9";

  public final static String EXTENSION_NAME = "c";

  @Override
  public String getDescription() {
    return "C Proxy Extension for HxS";
  }

  @Override
  public String getDisplayName() {
    return "C Proxy";
  }

  @Override
  public String getName() {
    // getName returns the same constant as EXTENSION_NAME, so code can match this extension by
    // name without creating an instance.
    return HxSExtension.EXTENSION_NAME;
  }

  @Override
  public String getVersion() {
    return HxSExtension.EXTENSION_VERSION;
  }

  @Override
  public Class<? extends IHxSGeneratorExtension> getGenerator() {
    return CGeneratorProxy.class;
  }

  @Override
  public Class<? extends IHxSConfigLoader> getConfigLoader() {
    return CPackageConfigLoader.class;
  }
}
