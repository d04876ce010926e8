package com.gardarix.hxs.proxy.simstm;

import com.gardarix.hxs.generator.IHxSGeneratorListener;
import com.gardarix.hxs.web.AbstractHxSWebApiGenerator;

/*
 * SimStm generator proxy based on the HxS web API generator.
 */
@SuppressWarnings("all")
public class SimStmGeneratorProxy extends AbstractHxSWebApiGenerator {
	
	@Override
	protected String getExtensionName() {
		// Reuses the extension's constant so this name cannot drift from HxSExtension.getName.
		return HxSExtension.EXTENSION_NAME;
	}
	
	/*
	 * Generator listeners are ignored by this proxy.
	 */
	@Override
	public void registerGeneratorListener(IHxSGeneratorListener generatorListener) {
	}
}
