/*
 * Describes the vhdl extension to the HxS host: every getter returns a fixed string, or the class
 * of the generator or config loader to use.
 */
package com.gardarix.hxs.proxy.vhdl;

import com.gardarix.hxs.AbstractHxSExtension;
import com.gardarix.hxs.config.IHxSConfigLoader;
import com.gardarix.hxs.generator.IHxSGeneratorExtension;

public class HxSExtension extends AbstractHxSExtension {
	public final static String EXTENSION_VERSION = "1.0.19-5796b72d";
	public final static String EXTENSION_NAME = "vhdl";

	@Override
	public String getDescription() {
		return "VHDL Proxy Extension for HxS";
	}

	@Override
	public String getDisplayName() {
		return "VHDL Proxy";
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
		// Returns the class, not an instance; VhdlGeneratorProxy points back to this extension
		// through the same EXTENSION_NAME constant.
		return VhdlGeneratorProxy.class;
	}

	@Override
	public Class<? extends IHxSConfigLoader> getConfigLoader() {
		return VhdlPackageConfigLoader.class;
	}
}
