package com.gardarix.hxs.compiler.types;

/**
 * A command of the command line. setCommands gives it the other parsed commands, so it can look
 * for options that change what it does.
 */
public interface ICommand {
	public void run();
	public void setCommands(Iterable<ICommand> commands);
}
