/*
 * Works on a whole list of resources and forwards each step unchanged to the injected
 * IHxSGeneratorProxy. generate runs before, do and after in that order.
 */
package com.gardarix.hxs.generator;

import com.google.inject.Inject;

import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.generator.GeneratorDelegate;
import org.eclipse.xtext.generator.IFileSystemAccess2;
import org.eclipse.xtext.generator.IGeneratorContext;

@SuppressWarnings("all")
public class HxSGeneratorProxyDelegate extends GeneratorDelegate implements IHxSGeneratorProxy {
  @Inject
  private IHxSGeneratorProxy hxsGeneratorProxy;
  
  /**
   * This overloads, rather than overrides, the single-resource generate of GeneratorDelegate.
   * afterGenerate sits in finally, so it runs even when an earlier step throws.
   */
  public void generate(final List<Resource> resources, final IFileSystemAccess2 fsa, final IGeneratorContext context) {
    try {
      this.beforeGenerate(resources, fsa, context);
      this.doGenerate(resources, fsa, context);
    } finally {
      this.afterGenerate(resources, fsa, context);
    }
  }
  
  @Override
  public void doGenerate(final List<Resource> input, final IFileSystemAccess2 fsa, final IGeneratorContext context) {
    this.hxsGeneratorProxy.doGenerate(input, fsa, context);
  }
  
  @Override
  public void beforeGenerate(final List<Resource> input, final IFileSystemAccess2 fsa, final IGeneratorContext context) {
    this.hxsGeneratorProxy.beforeGenerate(input, fsa, context);
  }
  
  @Override
  public void afterGenerate(final List<Resource> input, final IFileSystemAccess2 fsa, final IGeneratorContext context) {
    this.hxsGeneratorProxy.afterGenerate(input, fsa, context);
  }
}
