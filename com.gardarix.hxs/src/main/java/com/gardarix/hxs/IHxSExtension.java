package com.gardarix.hxs;

import com.gardarix.hxs.config.IHxSConfigLoader;
import com.gardarix.hxs.generator.IHxSGeneratorExtension;

/**
 * What the compiler needs from an extension: its generator class and its config loader class.
 */
public interface IHxSExtension {
	public Class<? extends IHxSGeneratorExtension> getGenerator();
	public Class<? extends IHxSConfigLoader> getConfigLoader();
}
