/*
 * Plain stand-in of the Xtext UI class org.eclipse.xtext.ui.editor.outline.impl.DocumentRootNode, for
 * running the HxS UI code outside Eclipse. Its children come from the root EObject of the resource
 * instead of an IXtextDocument.
 */
package org.eclipse.xtext.ui.editor.outline.impl;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Image;

public class DocumentRootNode extends AbstractOutlineNode {

	private final EObject root;

	private final DefaultOutlineTreeProvider treeProvider;

	public DocumentRootNode(Image image, Object text, EObject root, DefaultOutlineTreeProvider treeProvider) {
		super(null, image, text, false);
		this.root = root;
		this.treeProvider = treeProvider;
	}

	@Override
	protected EObject getEObject() {
		return root;
	}

	@Override
	public DefaultOutlineTreeProvider getTreeProvider() {
		return treeProvider;
	}
}
