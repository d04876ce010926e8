/*
 * Web API generator that takes all of its generation from its base class and only binds itself to
 * the python extension name.
 */
package com.gardarix.hxs.proxy.python;

import com.gardarix.hxs.generator.IHxSGeneratorListener;
import com.gardarix.hxs.web.AbstractHxSWebApiGenerator;

public class PythonGeneratorProxy extends AbstractHxSWebApiGenerator {
	
	@Override
	protected String getExtensionName() {
		return HxSExtension.EXTENSION_NAME;
	}

	@Override
	public void registerGeneratorListener(IHxSGeneratorListener generatorListener) {
	}

}
