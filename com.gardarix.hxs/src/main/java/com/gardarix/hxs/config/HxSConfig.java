package com.gardarix.hxs.config;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.xtext.xbase.lib.Pair;

/**
 * Each loader is read when it is added. A key set by a later loader, or by setProperty, overrides
 * the earlier value, so the loader added last wins.
 */
public class HxSConfig implements IHxSConfig {
	private final Map<String, String> _settings = new LinkedHashMap<String, String>();

	@Override
	public void addConfigLoader(IHxSConfigLoader loader) {
		final var properties = loader.loadConfig();
		for (String key : properties.stringPropertyNames()) {
			_settings.put(key, properties.getProperty(key));
		}
	}

	public void setProperty(String key, String value) {
		_settings.put(key, value);
	}

	/**
	 * One pair per key, in the order the keys were first set.
	 */
	@Override
	public Iterable<Pair<String, String>> getSettings() {
		return _settings.entrySet().stream().map(e -> Pair.of(e.getKey(), e.getValue())).toList();
	}
}
