/*
 * Generates a resource set into an output directory and registers a generator listener.
 */
package com.gardarix.hxs.generator;

import org.eclipse.emf.ecore.resource.ResourceSet;

@SuppressWarnings("all")
public interface IHxSGeneratorExtension {
  public abstract void generate(final ResourceSet resourceSet, final String outputDir, final IHxSGeneratorContext context);
  
  public abstract void registerGeneratorListener(final IHxSGeneratorListener generatorListener);
}
