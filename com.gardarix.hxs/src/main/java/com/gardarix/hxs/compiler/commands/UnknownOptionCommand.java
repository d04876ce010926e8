/*
 * Reports an unrecognised option by printing its message after an "Unknown option: " prefix.
 */
package com.gardarix.hxs.compiler.commands;

import com.gardarix.hxs.compiler.types.AbstractMessageCommand;

import org.eclipse.xtext.xbase.lib.InputOutput;

@SuppressWarnings("all")
public class UnknownOptionCommand extends AbstractMessageCommand {
  @Override
  public void run() {
    InputOutput.<String>println(("Unknown option: " + this.getMessage()));
  }
}
