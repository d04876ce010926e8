/*
 * Gives the configured extensions directory and loads the extensions found in it, creating the
 * directory first when it does not exist yet.
 */
package com.gardarix.hxs.compiler;

import com.gardarix.hxs.AbstractHxSExtension;
import com.gardarix.hxs.HxSExtensionLoader;
import com.gardarix.hxs.IHxSPaths;
import com.google.inject.Inject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.eclipse.xtext.xbase.lib.Exceptions;

@SuppressWarnings("all")
public class HxSExtensionProvider implements IHxSExtensionProvider {
  @Inject
  private IHxSPaths paths;
  
  @Override
  public String getExtensionsPath() {
    return this.paths.getExtensions();
  }
  
  @Override
  public Iterable<AbstractHxSExtension> loadExtensions() {
    try {
      final Path extensionsPath = Paths.get(this.paths.getExtensions());
      boolean _exists = Files.exists(extensionsPath);
      boolean _not = (!_exists);
      if (_not) {
        // createDirectory makes only the last path element, so a missing parent directory fails
        // with an IOException.
        Files.createDirectory(extensionsPath);
      }
      return new HxSExtensionLoader<AbstractHxSExtension>().loadExtensions(this.paths.getExtensions(), AbstractHxSExtension.class);
    } catch (Throwable _e) {
      // Checked IO errors leave this method unchecked through sneakyThrow.
      throw Exceptions.sneakyThrow(_e);
    }
  }
}
