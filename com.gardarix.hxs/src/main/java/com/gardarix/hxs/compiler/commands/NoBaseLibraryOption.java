/*
 * A long-only flag, --no-base-library; the empty short option means it has no short form, and run
 * does nothing.
 */
package com.gardarix.hxs.compiler.commands;

import com.gardarix.hxs.compiler.types.AbstractOptionCommand;
import com.gardarix.hxs.compiler.types.ICommand;

@SuppressWarnings("all")
public class NoBaseLibraryOption extends AbstractOptionCommand {
  @Override
  public String getShortOption() {
    return "";
  }
  
  @Override
  public String getLongOption() {
    return "--no-base-library";
  }
  
  @Override
  public void run() {
  }
  
  /**
   * A type test used to detect this flag among commands.
   */
  public static boolean isNoBaseLibraryOption(final ICommand c) {
    return (c instanceof NoBaseLibraryOption);
  }
}
