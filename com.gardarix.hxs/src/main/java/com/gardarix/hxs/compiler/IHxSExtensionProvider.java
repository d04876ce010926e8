/*
 * Contract for locating the extensions directory and loading the extensions in it.
 */
package com.gardarix.hxs.compiler;

import com.gardarix.hxs.AbstractHxSExtension;

public interface IHxSExtensionProvider {
  public abstract String getExtensionsPath();
  
  public abstract Iterable<AbstractHxSExtension> loadExtensions();
}
