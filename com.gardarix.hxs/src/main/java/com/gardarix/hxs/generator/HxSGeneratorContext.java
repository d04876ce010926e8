/*
 * Adds a list of context strings and two string maps, arguments and settings, to Xtext's
 * GeneratorContext. That superclass already supplies the cancel indicator setter the interface
 * requires.
 */
package com.gardarix.hxs.generator;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.xtext.generator.GeneratorContext;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

@SuppressWarnings("all")
public class HxSGeneratorContext extends GeneratorContext implements IHxSGeneratorContext {
  private List<String> _context;
  
  public void setContext(final List<String> context) {
    this._context = context;
  }
  
  public List<String> getContext() {
    return this._context;
  }
  
  private Map<String, String> _arguments;
  
  public void setArguments(final Map<String, String> arguments) {
    this._arguments = arguments;
  }
  
  public Map<String, String> getArguments() {
    return this._arguments;
  }
  
  private Map<String, String> _settings;
  
  public void setSettings(final Map<String, String> settings) {
    this._settings = settings;
  }
  
  public Map<String, String> getSettings() {
    return this._settings;
  }
  
  /**
   * Defaults are empty unmodifiable collections, so getters return non-null values until a setter
   * replaces them. Adding to a default throws UnsupportedOperationException, and setters store the
   * given reference as is.
   */
  public HxSGeneratorContext() {
    this._context = Collections.<String>unmodifiableList(CollectionLiterals.<String>newArrayList());
    this._arguments = Collections.<String, String>unmodifiableMap(CollectionLiterals.<String, String>newHashMap());
    this._settings = Collections.<String, String>unmodifiableMap(CollectionLiterals.<String, String>newHashMap());
  }
}
