/*
 * Generator that takes all its behaviour from the web API base class and identifies itself by the
 * vhdl extension's name.
 */
package com.gardarix.hxs.proxy.vhdl;

import com.gardarix.hxs.generator.IHxSGeneratorListener;
import com.gardarix.hxs.web.AbstractHxSWebApiGenerator;

public class VhdlGeneratorProxy extends AbstractHxSWebApiGenerator {

	@Override
	protected String getExtensionName() {
		// Same constant that HxSExtension.getName() returns.
		return HxSExtension.EXTENSION_NAME;
	}

	@Override
	public void registerGeneratorListener(IHxSGeneratorListener generatorListener) {
		// generator listeners are not supported by this proxy
	}
}
