/*
 * Describes the python proxy extension to the host framework through fixed name, label,
 * description and version strings, and names its generator and config loader as Class objects, not
 * instances.
 */
package com.gardarix.hxs.proxy.python;

import com.gardarix.hxs.AbstractHxSExtension;
import com.gardarix.hxs.config.IHxSConfigLoader;
import com.gardarix.hxs.generator.IHxSGeneratorExtension;

public class HxSExtension extends AbstractHxSExtension {
	
	public static final String EXTENSION_VERSION = "1.0.8-1e8d0f5e";
	/**
	 * Also read by PythonGeneratorProxy, so the generator and the extension report the same name.
	 */
	public static final String EXTENSION_NAME = "python";

	@Override
	public String getDescription() {
		return "Python Proxy Extension for HxS";
	}

	@Override
	public String getDisplayName() {
		return "Python Proxy";
	}
	
	@Override
	public String getName() {
		return EXTENSION_NAME;
	}
	
	@Override
	public String getVersion() {
		return EXTENSION_VERSION;
	}

	@Override
	public Class<? extends IHxSGeneratorExtension> getGenerator() {
		return PythonGeneratorProxy.class;
	}

	@Override
	public Class<? extends IHxSConfigLoader> getConfigLoader() {
		return PythonPackageConfigLoader.class;
	}

}
