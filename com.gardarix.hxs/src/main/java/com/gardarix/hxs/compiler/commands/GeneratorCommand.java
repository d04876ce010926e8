/*
 * Holds the single argument given with -g/--generator; run does nothing, and the value is read
 * through getArgs.
 */
package com.gardarix.hxs.compiler.commands;

import com.gardarix.hxs.compiler.types.AbstractParameterizedCliCommand;

import org.eclipse.xtext.xbase.lib.Conversions;

@SuppressWarnings("all")
public class GeneratorCommand extends AbstractParameterizedCliCommand {
  @Override
  public String getShortOption() {
    return "-g";
  }
  
  @Override
  public String getLongOption() {
    return "--generator";
  }
  
  public String getArgs() {
    // Index 0 throws ArrayIndexOutOfBoundsException when no parameter was collected.
    return ((String[])Conversions.unwrapArray(this.getParameters(), String.class))[0];
  }
  
  @Override
  public void run() {
  }
  
  @Override
  public int getNumberOfRequiredParameters() {
    return 1;
  }
}
