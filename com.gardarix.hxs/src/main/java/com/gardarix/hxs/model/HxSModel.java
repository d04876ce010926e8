package com.gardarix.hxs.model;

import java.util.List;

import org.eclipse.xtext.xbase.lib.CollectionLiterals;

/**
 * Root of the HxS object model: the imports and namespaces of one file, filled in by
 * EMFModelTransformer.
 */
public class HxSModel extends HxSObject {

	private List<HxSImport> _imports = CollectionLiterals.<HxSImport>newArrayList();

	private List<HxSNamespace> _namespaces = CollectionLiterals.<HxSNamespace>newArrayList();

	/**
	 * Returns the live list, not a copy.
	 */
	public List<HxSImport> getImports() {
		return _imports;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<HxSNamespace> getNamespaces() {
		return _namespaces;
	}
}
