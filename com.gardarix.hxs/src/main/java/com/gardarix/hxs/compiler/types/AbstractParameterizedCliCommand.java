/*
 * Option command that keeps the parameters passed to setParameters and returns them from
 * getParameters.
 */
package com.gardarix.hxs.compiler.types;

import java.util.List;

public abstract class AbstractParameterizedCliCommand extends AbstractOptionCommand implements IParameterizedCommand {
	/**
	 * Stays null until setParameters is called.
	 */
	private Iterable<String> _parameters;

	public Iterable<String> getParameters() {
		return _parameters;
	}

	@Override
	public void setParameters(List<String> parameters) {
		_parameters = parameters;
	}
}
