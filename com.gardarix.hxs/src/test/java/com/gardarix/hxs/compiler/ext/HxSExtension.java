package com.gardarix.hxs.compiler.ext;

import com.gardarix.hxs.AbstractHxSExtension;
import com.gardarix.hxs.config.FileConfigLoader;
import com.gardarix.hxs.config.IHxSConfigLoader;
import com.gardarix.hxs.generator.IHxSGeneratorExtension;

/**
 * An extension on the test classpath. HxSExtensionLoader finds it by this simple name in a jar
 * placed in ~/.hxs/extensions.
 */
public class HxSExtension extends AbstractHxSExtension {
	public static final String EXTENSION_NAME = "test";

	@Override
	public String getName() {
		return EXTENSION_NAME;
	}

	@Override
	public String getVersion() {
		return "1.0.0";
	}

	@Override
	public String getDisplayName() {
		return "Test";
	}

	@Override
	public String getDescription() {
		return "Test extension";
	}

	@Override
	public Class<? extends IHxSGeneratorExtension> getGenerator() {
		return TestGeneratorProxy.class;
	}

	@Override
	public Class<? extends IHxSConfigLoader> getConfigLoader() {
		return FileConfigLoader.class;
	}
}
