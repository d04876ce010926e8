/*
 * Command bound to -c and --config that prints the configuration path, a blank line, then every
 * setting as key=value sorted by key. The settings come from an IHxSConfig obtained through the
 * injector. The config loader of every available extension is added to it first and the file
 * config loader last, whereas compiling adds only the loader of the chosen extension.
 */
package com.gardarix.hxs.compiler.commands;

import com.gardarix.hxs.AbstractHxSExtension;
import com.gardarix.hxs.IHxSPaths;
import com.gardarix.hxs.compiler.IHxSExtensionProvider;
import com.gardarix.hxs.compiler.types.AbstractOptionCommand;
import com.gardarix.hxs.config.FileConfigLoader;
import com.gardarix.hxs.config.IHxSConfig;
import com.google.inject.Inject;
import com.google.inject.Injector;

import java.util.function.Consumer;

import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.InputOutput;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.Pair;

public class ConfigCommand extends AbstractOptionCommand {
  @Inject
  @Extension
  private IHxSExtensionProvider _iHxSExtensionProvider;
  
  @Inject
  @Extension
  private Injector _injector;
  
  @Inject
  private IHxSPaths paths;
  
  @Override
  public String getShortOption() {
    return "-c";
  }
  
  @Override
  public String getLongOption() {
    return "--config";
  }
  
  @Override
  public void run() {
    this.printConfig();
  }
  
  private void printConfig() {
    String _config = this.paths.getConfig();
    String _plus = ("Configuration Path: " + _config);
    String _lineSeparator = System.lineSeparator();
    // The appended line separator plus the newline from println leaves a blank line after the
    // path.
    String _plus_1 = (_plus + _lineSeparator);
    InputOutput.<String>println(_plus_1);
    final IHxSConfig config = this._injector.<IHxSConfig>getInstance(IHxSConfig.class);
    Iterable<AbstractHxSExtension> _loadExtensions = this._iHxSExtensionProvider.loadExtensions();
    final Consumer<AbstractHxSExtension> _function = (AbstractHxSExtension it) -> {
      final var _configLoader = it.getConfigLoader();
      final var _instance = this._injector.getInstance(_configLoader);
      config.addConfigLoader(_instance);
    };
    _loadExtensions.forEach(_function);
    final FileConfigLoader fileConfigLoader = this._injector.<FileConfigLoader>getInstance(FileConfigLoader.class);
    config.addConfigLoader(fileConfigLoader);
    final Consumer<Pair<String, String>> _function_1 = (Pair<String, String> it) -> {
      String _key = it.getKey();
      String _plus_2 = (_key + "=");
      String _value = it.getValue();
      String _plus_3 = (_plus_2 + _value);
      InputOutput.<String>println(_plus_3);
    };
    // Sorting by key keeps the listing in key order, and keys that compare equal keep the order
    // given by getSettings.
    IterableExtensions.<Pair<String, String>, String>sortBy(config.getSettings(), ((Functions.Function1<Pair<String, String>, String>) (Pair<String, String> it) -> {
      return it.getKey();
    })).forEach(_function_1);
  }
}
