/*
 * Drives generation over a whole resource set. After a license check, it points one shared file
 * system access at the output directory. For each resource it prints a progress line unless the
 * resource comes from the base library, validates it fully and prints every issue. It passes the
 * resource to HxSGeneratorDelegate only when no issue is an error. The model-level before and
 * after hooks are empty here for subclasses to fill in.
 */
package com.gardarix.hxs.generator;

import com.gardarix.hxs.HxSBaseLibrary;
import com.gardarix.hxs.licensing.ILicenseValidator;
import com.gardarix.hxs.model.HxSModel;
import com.google.common.base.Objects;
import com.google.inject.Inject;

import java.util.List;
import java.util.function.Consumer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.xtext.diagnostics.Severity;
import org.eclipse.xtext.generator.IFileSystemAccess2;
import org.eclipse.xtext.generator.JavaIoFileSystemAccess;
import org.eclipse.xtext.util.CancelIndicator;
import org.eclipse.xtext.validation.CheckMode;
import org.eclipse.xtext.validation.IResourceValidator;
import org.eclipse.xtext.validation.Issue;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.InputOutput;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

@SuppressWarnings("all")
public abstract class AbstractHxSGenerator implements IHxSGeneratorExtension, IHxSGenerator {
  @Inject
  @Extension
  private ILicenseValidator _iLicenseValidator;
  
  @Inject
  @Extension
  private IResourceValidator _iResourceValidator;
  
  @Inject
  @Extension
  private HxSGeneratorDelegate _hxSGeneratorDelegate;
  
  @Inject
  @Extension
  private HxSBaseLibrary _hxSBaseLibrary;
  
  @Inject
  private JavaIoFileSystemAccess fileAccess;
  
  @Override
  public void generate(final ResourceSet resourceSet, final String outputDir, final IHxSGeneratorContext context) {
    // Without a valid license nothing is written and no resource is validated.
    final boolean _hasValidLicense = this._iLicenseValidator.hasValidLicense();
    final boolean _no = !_hasValidLicense;
    if (_no) {
      return;
    }
    // The output path is set once on the injected file access, which every resource in the loop
    // then shares.
    this.fileAccess.setOutputPath(outputDir);
    EList<Resource> _resources = resourceSet.getResources();
    for (final Resource resource : _resources) {
      {
        // base library resources are processed without a progress message
        final Functions.Function1<String, Boolean> _function = (String it) -> {
          return Boolean.valueOf(resource.getURI().toString().contains(it));
        };
        // A resource counts as base library when its URI text contains any base library path as a
        // substring.
        final boolean isBaseLibrary = IterableExtensions.<String>exists(this._hxSBaseLibrary.getBaseLibraryPaths(), _function);
        final boolean _no_1 = !isBaseLibrary;
        if (_no_1) {
          final String lastSegment = resource.getURI().lastSegment();
          String _plus = ("Compiling " + lastSegment);
          InputOutput.<String>println(_plus);
        }
        // CancelIndicator.NullImpl never reports cancellation, so validation of each resource runs
        // to completion.
        final List<Issue> issues = this._iResourceValidator.validate(resource, CheckMode.ALL, CancelIndicator.NullImpl);
        final Consumer<Issue> _function_1 = (Issue issue) -> {
          System.out.println(issue);
        };
        issues.forEach(_function_1);
        final Functions.Function1<Issue, Boolean> _function_2 = (Issue it) -> {
          Severity _severity = it.getSeverity();
          return Boolean.valueOf(Objects.equal(_severity, Severity.ERROR));
        };
        // Only ERROR severity blocks generation. Warnings and infos are printed, but the resource
        // is still generated. A resource with errors is skipped and the loop continues with the
        // next one.
        final boolean hasErrors = IterableExtensions.<Issue>exists(issues, _function_2);
        final boolean _no_2 = !hasErrors;
        if (_no_2) {
          this._hxSGeneratorDelegate.generate(resource, this.fileAccess, context);
        }
      }
    }
  }
  
  @Override
  public void beforeGenerate(final HxSModel model, final IFileSystemAccess2 fsa, final IHxSGeneratorContext context) {
  }
  
  @Override
  public void afterGenerate(final HxSModel model, final IFileSystemAccess2 fsa, final IHxSGeneratorContext context) {
  }
}
