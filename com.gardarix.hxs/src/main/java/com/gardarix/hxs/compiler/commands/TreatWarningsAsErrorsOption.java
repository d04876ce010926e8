/*
 * A flag for -t/--treat-warnings-as-errors with an empty run; only its presence matters, and it is
 * checked with isTreatWarningsAsErrorsOption.
 */
package com.gardarix.hxs.compiler.commands;

import com.gardarix.hxs.compiler.types.AbstractOptionCommand;
import com.gardarix.hxs.compiler.types.ICommand;

@SuppressWarnings("all")
public class TreatWarningsAsErrorsOption extends AbstractOptionCommand {
  @Override
  public String getShortOption() {
    return "-t";
  }
  
  @Override
  public String getLongOption() {
    return "--treat-warnings-as-errors";
  }
  
  @Override
  public void run() {
  }
  
  /**
   * Uses instanceof, so any subclass also counts as this flag.
   */
  public static boolean isTreatWarningsAsErrorsOption(final ICommand c) {
    return (c instanceof TreatWarningsAsErrorsOption);
  }
}
