package com.gardarix.hxs.generator;

import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.generator.IFileSystemAccess2;
import org.eclipse.xtext.generator.IGeneratorContext;

/**
 * A generator implementation must implement this interface. It follows the implementation of the Strategy pattern.
 * This interface declares the algorithm structure of a generator. This part will be done by the class
 * HxSGeneratorProxyDelegate which acts as the StrategyContext. The concrete types, implementing this interface will act as
 * the ConcreteStrategy classes.
 */
@SuppressWarnings("all")
public interface IHxSGeneratorProxy {
  /**
   * Receives every resource of the set in one call, unlike IHxSGenerator, which gets one model per
   * call.
   */
  public abstract void doGenerate(final List<Resource> input, final IFileSystemAccess2 fsa, final IGeneratorContext context);
  
  public abstract void beforeGenerate(final List<Resource> input, final IFileSystemAccess2 fsa, final IGeneratorContext context);
  
  /**
   * Called from a finally block, so it also runs after doGenerate fails.
   */
  public abstract void afterGenerate(final List<Resource> input, final IFileSystemAccess2 fsa, final IGeneratorContext context);
}
