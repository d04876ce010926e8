package com.gardarix.hxs.scoping;

import org.eclipse.xtext.scoping.impl.ImportedNamespaceAwareLocalScopeProvider;

/**
 * Local scope provider that resolves names through the use statements of an HxS file. It is
 * bound as the delegate of HxSScopeProvider.
 */
public class HxSImportedNamespaceAwareLocalScopeProvider extends ImportedNamespaceAwareLocalScopeProvider {
}
