/*
 * Turns an Xtext resource into an HxSModel and forwards generation to an injected IHxSGenerator.
 * The resource path transforms the resource's contents and calls the model-level doGenerate
 * directly. generate(HxSModel, ...) wraps doGenerate in the before and after hooks. Each hook is
 * forwarded unchanged to the injected generator.
 */
package com.gardarix.hxs.generator;

import com.gardarix.hxs.model.HxSModel;
import com.gardarix.hxs.model.IModelTransformer;
import com.google.inject.Inject;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.generator.GeneratorDelegate;
import org.eclipse.xtext.generator.IFileSystemAccess2;
import org.eclipse.xtext.generator.IGeneratorContext;

@SuppressWarnings("all")
public class HxSGeneratorDelegate extends GeneratorDelegate implements IHxSGenerator {
  @Inject(optional = true)
  private IHxSGenerator hxsGenerator;
  
  @Inject
  private IModelTransformer<TreeIterator<EObject>, HxSModel> _transformer;
  
  public void generate(final HxSModel model, final IFileSystemAccess2 fsa, final IHxSGeneratorContext context) {
    try {
      this.beforeGenerate(model, fsa, context);
      this.doGenerate(model, fsa, context);
    } finally {
      // afterGenerate runs in finally, so it also runs when beforeGenerate or doGenerate throws.
      this.afterGenerate(model, fsa, context);
    }
  }
  
  public void doGenerate(final Resource resource, final IFileSystemAccess2 fsa, final IGeneratorContext context) {
    // Passing false means proxies are not resolved while walking every nested object of the
    // resource.
    final TreeIterator<EObject> treeIterator = EcoreUtil2.<EObject>getAllProperContents(resource, false);
    // The context must be an IHxSGeneratorContext, or the cast throws ClassCastException.
    this.doGenerate(this._transformer.transform(treeIterator), fsa, ((IHxSGeneratorContext) context));
  }
  
  @Override
  public void doGenerate(final HxSModel model, final IFileSystemAccess2 fsa, final IHxSGeneratorContext context) {
    this.hxsGenerator.doGenerate(model, fsa, context);
  }
  
  @Override
  public void beforeGenerate(final HxSModel model, final IFileSystemAccess2 fsa, final IHxSGeneratorContext context) {
    this.hxsGenerator.beforeGenerate(model, fsa, context);
  }
  
  @Override
  public void afterGenerate(final HxSModel model, final IFileSystemAccess2 fsa, final IHxSGeneratorContext context) {
    this.hxsGenerator.afterGenerate(model, fsa, context);
  }
}
