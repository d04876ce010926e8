package com.gardarix.hxs.generator;

import com.gardarix.hxs.model.HxSModel;

import org.eclipse.xtext.generator.IFileSystemAccess2;

/**
 * A generator implementation must implement this interface. It follows the implementation of the Strategy pattern.
 * This interface declares the algorithm structure of a generator. This part will be done by the class
 * HxSGeneratorDelegate which acts as the StrategyContext. The concrete types, implementing this interface will act as
 * the ConcreteStrategy classes.
 */
@SuppressWarnings("all")
public interface IHxSGenerator {
  /**
   * Called once per model, after beforeGenerate and before afterGenerate.
   */
  public abstract void doGenerate(final HxSModel model, final IFileSystemAccess2 fsa, final IHxSGeneratorContext context);
  
  public abstract void beforeGenerate(final HxSModel model, final IFileSystemAccess2 fsa, final IHxSGeneratorContext context);
  
  /**
   * Called from a finally block, so it must cope with a model whose generation failed.
   */
  public abstract void afterGenerate(final HxSModel model, final IFileSystemAccess2 fsa, final IHxSGeneratorContext context);
}
