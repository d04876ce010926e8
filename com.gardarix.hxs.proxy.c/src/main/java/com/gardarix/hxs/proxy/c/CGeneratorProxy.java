/*
 * Plugs into the shared web API generator base, supplying its extension name and ignoring
 * listeners.
 */
package com.gardarix.hxs.proxy.c;

import com.gardarix.hxs.generator.IHxSGeneratorListener;
import com.gardarix.hxs.web.AbstractHxSWebApiGenerator;

public class CGeneratorProxy extends AbstractHxSWebApiGenerator {

	/**
	 * Any listener passed here is dropped, so it receives no events.
	 */
	@Override
	public void registerGeneratorListener(IHxSGeneratorListener generatorListener) {
	}

	@Override
	protected String getExtensionName() {
		return HxSExtension.EXTENSION_NAME;
	}


}
