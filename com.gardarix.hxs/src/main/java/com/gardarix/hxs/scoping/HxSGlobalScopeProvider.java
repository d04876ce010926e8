/*
 * Builds the global scope for HxS resources by placing the scope of imported URIs beneath the
 * default global scope.
 */
package com.gardarix.hxs.scoping;

import com.google.common.base.Predicate;
import com.google.inject.Inject;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.resource.IEObjectDescription;
import org.eclipse.xtext.scoping.IScope;
import org.eclipse.xtext.scoping.impl.DefaultGlobalScopeProvider;

public class HxSGlobalScopeProvider extends DefaultGlobalScopeProvider {

	public IScope getScope(
		Resource context,
		boolean ignoreCase,
		EClass type,
		Predicate<IEObjectDescription> filter) {
		// The imported elements sit over an empty scope. This scope is then passed as the parent
		// of the default scope, so the imports serve as the outer fallback for lookups.
		IScope scope = importURIGlobalScopeProvider.getImportUriScope(IScope.NULLSCOPE, context, ignoreCase, type, filter);
		return super.getScope(scope, context, ignoreCase, type, filter);
	}

	@Inject
	private HxSImportURIGlobalScopeProvider importURIGlobalScopeProvider;
}
