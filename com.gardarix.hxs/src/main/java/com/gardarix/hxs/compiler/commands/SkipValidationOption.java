package com.gardarix.hxs.compiler.commands;

import com.gardarix.hxs.compiler.types.AbstractOptionCommand;
import com.gardarix.hxs.compiler.types.ICommand;

/**
 * Has only a long form; the empty short option means there is none. Presence is checked through
 * isSkipValidationOption.
 */
@SuppressWarnings("all")
public class SkipValidationOption extends AbstractOptionCommand {
  @Override
  public String getShortOption() {
    return "";
  }
  
  @Override
  public String getLongOption() {
    return "--skip-validation";
  }
  
  @Override
  public void run() {
  }
  
  public static boolean isSkipValidationOption(final ICommand c) {
    return (c instanceof SkipValidationOption);
  }
}
