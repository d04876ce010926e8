/*
 * Web API generator tied to the ipxact extension through the shared name constant; listeners
 * passed to registration are not kept.
 */
package com.gardarix.hxs.proxy.ipxact;

import com.gardarix.hxs.generator.IHxSGeneratorListener;
import com.gardarix.hxs.web.AbstractHxSWebApiGenerator;

@SuppressWarnings("all")
public class IpxactGeneratorProxy extends AbstractHxSWebApiGenerator {
  protected String getExtensionName() {
    return HxSExtension.EXTENSION_NAME;
  }
  
  public void registerGeneratorListener(final IHxSGeneratorListener generatorListener) {
  }
}
