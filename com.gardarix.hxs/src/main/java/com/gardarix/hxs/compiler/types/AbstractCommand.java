/*
 * Base command that stores the other parsed commands passed to setCommands, so subclasses can read
 * them through getCommands.
 */
package com.gardarix.hxs.compiler.types;

public abstract class AbstractCommand implements ICommand {
	private Iterable<ICommand> _commands;

	public Iterable<ICommand> getCommands() {
		return _commands;
	}

	@Override
	public void setCommands(Iterable<ICommand> commands) {
		_commands = commands;
	}
}
