package com.gardarix.hxs.compiler.types;

import java.util.List;

/**
 * An option that takes parameters from the arguments that follow it.
 */
public interface IParameterizedCommand {
	public int getNumberOfRequiredParameters();
	public void setParameters(List<String> parameters);
}
