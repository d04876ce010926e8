package com.gardarix.hxs.compiler.types;

/**
 * A command given as an option. An empty short option means the option has only a long form.
 */
public interface IOptionCommand {
	public String getShortOption();
	public String getLongOption();
}
