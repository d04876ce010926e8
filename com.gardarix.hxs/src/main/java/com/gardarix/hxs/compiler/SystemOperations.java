/*
 * Implements process exit by passing the status straight to System.exit.
 */
package com.gardarix.hxs.compiler;

public class SystemOperations implements ISystemOperations {
  @Override
  public void exit(final int status) {
    System.exit(status);
  }
}
