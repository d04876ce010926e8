/*
 * Contract for turning command-line arguments into the commands to run.
 */
package com.gardarix.hxs.compiler;

import com.gardarix.hxs.compiler.types.ICommand;

public interface IHxSCliParser {
  public abstract Iterable<ICommand> parse(final String[] args);
}
