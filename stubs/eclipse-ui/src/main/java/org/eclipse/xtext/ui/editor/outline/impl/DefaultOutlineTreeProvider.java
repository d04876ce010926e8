/*
 * Plain stand-in of the Xtext UI class org.eclipse.xtext.ui.editor.outline.impl.DefaultOutlineTreeProvider,
 * for running the HxS UI code outside Eclipse. Only the members com.gardarix.hxs.ui uses, plus createRoot(EObject)
 * in place of createRoot(IXtextDocument); no text regions, structural-feature nodes or cancelling.
 */
package org.eclipse.xtext.ui.editor.outline.impl;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider.IStyledLabelProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.xtext.ui.editor.outline.IOutlineNode;
import org.eclipse.xtext.util.PolymorphicDispatcher;

import com.google.inject.Inject;

public class DefaultOutlineTreeProvider {

	@Inject
	protected ILabelProvider labelProvider;

	protected PolymorphicDispatcher<Void> createChildrenDispatcher = PolymorphicDispatcher
			.createForSingleTarget("_createChildren", 2, 2, this);

	protected PolymorphicDispatcher<Void> createNodeDispatcher = PolymorphicDispatcher
			.createForSingleTarget("_createNode", 2, 2, this);

	protected PolymorphicDispatcher<Object> textDispatcher = PolymorphicDispatcher
			.createForSingleTarget("_text", 1, 1, this);

	protected PolymorphicDispatcher<Image> imageDispatcher = PolymorphicDispatcher
			.createForSingleTarget("_image", 1, 1, this);

	protected PolymorphicDispatcher<Boolean> isLeafDispatcher = PolymorphicDispatcher
			.createForSingleTarget("_isLeaf", 1, 1, this);

	/** The outline root of a parsed model; the host's createRoot(IXtextDocument) outside Eclipse. */
	public IOutlineNode createRoot(EObject root) {
		// The root node's image and text come from asking the label provider about the root
		// EObject, whereas the Xtext class asks it about the IXtextDocument.
		return new DocumentRootNode(labelProvider.getImage(root), labelProvider.getText(root), root, this);
	}

	public void createChildren(IOutlineNode parent, EObject modelElement) {
		if (modelElement != null && parent.hasChildren())
			createChildrenDispatcher.invoke(parent, modelElement);
	}

	protected void _createChildren(DocumentRootNode parentNode, EObject modelElement) {
		createNode(parentNode, modelElement);
	}

	protected void _createChildren(IOutlineNode parentNode, EObject modelElement) {
		for (EObject childElement : modelElement.eContents())
			createNode(parentNode, childElement);
	}

	protected void _createChildren(Object parent, Object element) {
	}

	protected void createNode(IOutlineNode parent, EObject modelElement) {
		createNodeDispatcher.invoke(parent, modelElement);
	}

	protected void _createNode(DocumentRootNode parentNode, EObject modelElement) {
		Object text = textDispatcher.invoke(modelElement);
		if (text == null)
			text = modelElement.eResource().getURI().trimFileExtension().lastSegment();
		createEObjectNode(parentNode, modelElement, imageDispatcher.invoke(modelElement), text,
				isLeafDispatcher.invoke(modelElement));
	}

	protected void _createNode(IOutlineNode parentNode, EObject modelElement) {
		Object text = textDispatcher.invoke(modelElement);
		boolean isLeaf = isLeafDispatcher.invoke(modelElement);
		if (text == null && isLeaf)
			return;
		createEObjectNode(parentNode, modelElement, imageDispatcher.invoke(modelElement), text, isLeaf);
	}

	protected void _createNode(Object parentObject, EObject modelElement) {
		throw new IllegalArgumentException("Could not find method createNode(" + parentObject + "," + modelElement);
	}

	protected EObjectNode createEObjectNode(IOutlineNode parentNode, EObject modelElement) {
		return createEObjectNode(parentNode, modelElement, imageDispatcher.invoke(modelElement),
				textDispatcher.invoke(modelElement), isLeafDispatcher.invoke(modelElement));
	}

	protected EObjectNode createEObjectNode(IOutlineNode parentNode, EObject modelElement, Image image, Object text,
			boolean isLeaf) {
		return new EObjectNode(modelElement, parentNode, image, text, isLeaf);
	}

	/** A leaf when none of its containment features is set. */
	protected boolean _isLeaf(EObject modelElement) {
		for (EReference containment : modelElement.eClass().getEAllContainments())
			if (modelElement.eIsSet(containment))
				return false;
		return true;
	}

	protected boolean _isLeaf(Object modelElement) {
		return true;
	}

	protected Object _text(Object modelElement) {
		if (labelProvider instanceof IStyledLabelProvider)
			return ((IStyledLabelProvider) labelProvider).getStyledText(modelElement);
		return labelProvider.getText(modelElement);
	}

	protected Image _image(Object modelElement) {
		return labelProvider.getImage(modelElement);
	}
}
