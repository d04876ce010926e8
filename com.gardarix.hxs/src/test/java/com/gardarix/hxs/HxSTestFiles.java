package com.gardarix.hxs;

import com.gardarix.hxs.compiler.HxSEmfSetup;
import com.gardarix.hxs.hxS.EHxSObject;
import com.gardarix.hxs.model.HxSModel;
import com.gardarix.hxs.model.IModelTransformer;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.TypeLiteral;

import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.util.CancelIndicator;
import org.eclipse.xtext.validation.CheckMode;
import org.eclipse.xtext.validation.IResourceValidator;

/**
 * Loads the .hxs files under src/test/resources/com/gardarix/hxs/data as hxsc does: with the CLI
 * setup and the base library in the same resource set.
 */
public final class HxSTestFiles {
	private HxSTestFiles() {
	}

	public static Injector createInjector() {
		return new HxSEmfSetup().createInjectorAndDoEMFRegistration();
	}

	public static URI uri(final String name) {
		return URI.createURI(HxSTestFiles.class.getResource("data/" + name).toString());
	}

	/**
	 * A new resource set holding the base library and the named file; returns the file's resource.
	 */
	public static Resource load(final Injector injector, final String name) {
		return load(injector, uri(name));
	}

	public static Resource load(final Injector injector, final URI uri) {
		final ResourceSet resourceSet = injector.getInstance(ResourceSet.class);
		injector.getInstance(HxSBaseLibrary.class).load(resourceSet);
		return resourceSet.getResource(uri, true);
	}

	/**
	 * The object of that name in the file, found at any depth.
	 */
	public static EHxSObject find(final Resource resource, final String name) {
		return EcoreUtil2.getAllContentsOfType(resource.getContents().get(0), EHxSObject.class).stream()
				.filter(it -> name.equals(it.getName())).findFirst().get();
	}

	public static HxSModel transform(final Injector injector, final String name) {
		final IModelTransformer<TreeIterator<EObject>, HxSModel> transformer = injector.getInstance(
				Key.get(new TypeLiteral<IModelTransformer<TreeIterator<EObject>, HxSModel>>() {}));
		return transformer.transform(load(injector, name).getAllContents());
	}

	/**
	 * The file's issues as "SEVERITY line: message", sorted.
	 */
	public static List<String> validate(final Injector injector, final String name) {
		return injector.getInstance(IResourceValidator.class)
				.validate(load(injector, name), CheckMode.ALL, CancelIndicator.NullImpl).stream()
				.map(it -> it.getSeverity() + " " + it.getLineNumber() + ": " + it.getMessage())
				.sorted().collect(Collectors.toList());
	}
}
