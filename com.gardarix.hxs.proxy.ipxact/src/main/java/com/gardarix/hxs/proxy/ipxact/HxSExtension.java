/*
 * Describes the ipxact proxy extension to its base class: a fixed name, display text and version,
 * plus the generator and config loader classes it supplies. The name constant is also read by
 * IpxactGeneratorProxy, so both report the same extension name.
 */
package com.gardarix.hxs.proxy.ipxact;

import com.gardarix.hxs.AbstractHxSExtension;
import com.gardarix.hxs.config.IHxSConfigLoader;
import com.gardarix.hxs.generator.IHxSGeneratorExtension;

@SuppressWarnings("all")
public class HxSExtension extends AbstractHxSExtension {
  public final static String EXTENSION_VERSION = "1.0.5-6fe91d7f";
  
  public final static String EXTENSION_NAME = "ipxact";
  
  public String getDescription() {
    return "IP-XACT Proxy Extension for HxS";
  }
  
  public String getDisplayName() {
    return "IP-XACT Proxy";
  }
  
  public String getName() {
    return HxSExtension.EXTENSION_NAME;
  }
  
  public String getVersion() {
    return HxSExtension.EXTENSION_VERSION;
  }
  
  /**
   * Returns the class rather than an instance, so no generator is built here.
   */
  public Class<? extends IHxSGeneratorExtension> getGenerator() {
    return IpxactGeneratorProxy.class;
  }
  
  public Class<? extends IHxSConfigLoader> getConfigLoader() {
    return IpxactPackageConfigLoader.class;
  }
}
