/*
 * Carries the output directory given with -o/--out-dir; run does nothing, and the path is read
 * through getOutputPath.
 */
package com.gardarix.hxs.compiler.commands;

import com.gardarix.hxs.compiler.types.AbstractParameterizedCliCommand;

import org.eclipse.xtext.xbase.lib.Conversions;

@SuppressWarnings("all")
public class OutDirCommand extends AbstractParameterizedCliCommand {
  @Override
  public void run() {
  }
  
  @Override
  public String getShortOption() {
    return "-o";
  }
  
  @Override
  public String getLongOption() {
    return "--out-dir";
  }
  
  public String getOutputPath() {
    // Returns the first parameter; when none was collected, index 0 throws
    // ArrayIndexOutOfBoundsException.
    return ((String[])Conversions.unwrapArray(this.getParameters(), String.class))[0];
  }
  
  @Override
  public int getNumberOfRequiredParameters() {
    return 1;
  }
}
