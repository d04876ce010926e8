package com.gardarix.hxs.scoping;

import com.google.common.base.Predicate;
import com.google.common.collect.Lists;

import java.util.LinkedHashSet;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.resource.IEObjectDescription;
import org.eclipse.xtext.resource.IResourceDescriptions;
import org.eclipse.xtext.scoping.IScope;
import org.eclipse.xtext.scoping.impl.ImportUriGlobalScopeProvider;

/**
 * Gives HxSGlobalScopeProvider the scope of the resources a file imports by URI.
 */
public class HxSImportURIGlobalScopeProvider extends ImportUriGlobalScopeProvider {

	/**
	 * Builds the scope of the imported resources on top of parent. As in the base class, the first
	 * import is the innermost scope, so it wins over later imports.
	 */
	public IScope getImportUriScope(IScope parent, Resource context, boolean ignoreCase, EClass type,
			Predicate<IEObjectDescription> filter) {
		LinkedHashSet<URI> importedUris = getImportedUris(context);
		IResourceDescriptions descriptions = getResourceDescriptions(context, importedUris);
		List<URI> uris = Lists.reverse(Lists.newArrayList(importedUris));
		IScope scope = parent;
		for (URI uri : uris) {
			scope = createLazyResourceScope(scope, uri, descriptions, type, filter, ignoreCase);
		}
		return scope;
	}
}
