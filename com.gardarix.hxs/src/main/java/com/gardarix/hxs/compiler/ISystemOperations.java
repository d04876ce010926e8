/*
 * Declares process exit with a status code as an interface method.
 */
package com.gardarix.hxs.compiler;

public interface ISystemOperations {
  public abstract void exit(final int status);
}
