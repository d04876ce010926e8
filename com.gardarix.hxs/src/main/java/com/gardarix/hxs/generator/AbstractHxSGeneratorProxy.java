/*
 * Checks the license, sets the output directory and hands all resources of the set to
 * HxSGeneratorProxyDelegate in one call, rather than one resource at a time. Its list-level before
 * and after hooks are empty for subclasses.
 */
package com.gardarix.hxs.generator;

import com.gardarix.hxs.licensing.ILicenseValidator;
import com.google.inject.Inject;

import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.xtext.generator.IFileSystemAccess2;
import org.eclipse.xtext.generator.IGeneratorContext;
import org.eclipse.xtext.generator.JavaIoFileSystemAccess;

@SuppressWarnings("all")
public abstract class AbstractHxSGeneratorProxy implements IHxSGeneratorExtension, IHxSGeneratorProxy {
  @Inject
  private ILicenseValidator _licenseValidator;
  
  @Inject
  private JavaIoFileSystemAccess _fileAccess;
  
  @Inject
  private HxSGeneratorProxyDelegate _generatorDelegate;
  
  @Override
  public void beforeGenerate(final List<Resource> resources, final IFileSystemAccess2 fsa, final IGeneratorContext context) {
  }
  
  @Override
  public void generate(final ResourceSet resourceSet, final String outputDir, final IHxSGeneratorContext context) {
    // Without a valid license the method returns early and nothing is generated.
    final boolean _hasValidLicense = this._licenseValidator.hasValidLicense();
    final boolean _no = !_hasValidLicense;
    if (_no) {
      return;
    }
    this._fileAccess.setOutputPath(outputDir);
    // The same file access that received the output path above is the one the delegate writes
    // through.
    this._generatorDelegate.generate(resourceSet.getResources(), this._fileAccess, context);
  }
  
  @Override
  public void afterGenerate(final List<Resource> resources, final IFileSystemAccess2 fsa, final IGeneratorContext context) {
  }
}
