/*
 * Identifies the simstm proxy extension to HxS through fixed name, version and display strings,
 * and supplies its generator and config loader as classes, not instances.
 */
package com.gardarix.hxs.proxy.simstm;

import com.gardarix.hxs.AbstractHxSExtension;
import com.gardarix.hxs.config.IHxSConfigLoader;
import com.gardarix.hxs.generator.IHxSGeneratorExtension;

/*
 * SimStm proxy extension for HxS.
 */
public class HxSExtension extends AbstractHxSExtension {

	public final static String EXTENSION_VERSION = "1.0.13-6fad75ba";
	/**
	 * Shared with SimStmGeneratorProxy.getExtensionName, so the generator reports the same name as
	 * getName.
	 */
	public final static String EXTENSION_NAME = "simstm";
	
	@Override
	public String getDescription() {
		return "SimStm Proxy Extension for HxS";
	}
	
	@Override
	public String getDisplayName() {
		return "SimStm Proxy";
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
		// A web API generator proxy that drops every listener registered on it.
		return SimStmGeneratorProxy.class;
	}
	
	@Override
	public Class<? extends IHxSConfigLoader> getConfigLoader() {
		return SimStmPackageConfigLoader.class;
	}
}
