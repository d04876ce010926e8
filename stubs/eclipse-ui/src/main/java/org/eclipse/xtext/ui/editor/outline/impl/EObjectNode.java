/*
 * Plain stand-in of the Xtext UI class org.eclipse.xtext.ui.editor.outline.impl.EObjectNode, for
 * running the HxS UI code outside Eclipse. It holds the EObject itself instead of its URI.
 */
package org.eclipse.xtext.ui.editor.outline.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Image;
import org.eclipse.xtext.ui.editor.outline.IOutlineNode;

public class EObjectNode extends AbstractOutlineNode {

	private final EObject eObject;

	public EObjectNode(EObject eObject, IOutlineNode parent, Image image, Object text, boolean isLeaf) {
		super(parent, image, text, isLeaf);
		this.eObject = eObject;
	}

	@Override
	protected EObject getEObject() {
		return eObject;
	}

	public EClass getEClass() {
		return eObject.eClass();
	}
}
