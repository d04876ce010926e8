package com.gardarix.hxs.config;

import org.eclipse.xtext.xbase.lib.Pair;

/**
 * Settings merged from several config loaders.
 */
public interface IHxSConfig {
	public void addConfigLoader(IHxSConfigLoader loader);
	public Iterable<Pair<String, String>> getSettings();
}
