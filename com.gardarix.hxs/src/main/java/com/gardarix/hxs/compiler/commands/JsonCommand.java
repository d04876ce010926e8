/*
 * A bare -j/--json flag whose run does nothing; only its presence among the commands matters.
 */
package com.gardarix.hxs.compiler.commands;

import com.gardarix.hxs.compiler.types.AbstractOptionCommand;
import com.gardarix.hxs.compiler.types.ICommand;

@SuppressWarnings("all")
public class JsonCommand extends AbstractOptionCommand {
  @Override
  public String getShortOption() {
    return "-j";
  }
  
  @Override
  public String getLongOption() {
    return "--json";
  }
  
  @Override
  public void run() {
  }
  
  /**
   * A type test only; VersionCommand uses it to switch to JSON output.
   */
  public static boolean isJsonCommand(final ICommand c) {
    return (c instanceof JsonCommand);
  }
}
