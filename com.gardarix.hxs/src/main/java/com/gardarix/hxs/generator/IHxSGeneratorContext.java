/*
 * Declares context strings, arguments and settings, each with a getter and setter, plus a cancel
 * indicator setter. HxSGeneratorContext meets the last one through its GeneratorContext
 * superclass.
 */
package com.gardarix.hxs.generator;

import java.util.List;
import java.util.Map;

import org.eclipse.xtext.generator.IGeneratorContext;
import org.eclipse.xtext.util.CancelIndicator;

@SuppressWarnings("all")
public interface IHxSGeneratorContext extends IGeneratorContext {
  public abstract void setContext(final List<String> context);
  
  public abstract List<String> getContext();
  
  public abstract void setArguments(final Map<String, String> arguments);
  
  public abstract Map<String, String> getArguments();
  
  public abstract void setSettings(final Map<String, String> settings);
  
  public abstract Map<String, String> getSettings();
  
  public abstract void setCancelIndicator(final CancelIndicator cancelIndicator);
}
