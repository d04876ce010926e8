package com.gardarix.hxs.config;

import java.util.Properties;

/**
 * A source of configuration settings.
 */
public interface IHxSConfigLoader {
	public Properties loadConfig();
}
