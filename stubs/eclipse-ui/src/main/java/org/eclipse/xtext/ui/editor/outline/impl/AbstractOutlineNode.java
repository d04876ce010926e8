/*
 * Plain stand-in of the Xtext UI class org.eclipse.xtext.ui.editor.outline.impl.AbstractOutlineNode,
 * for running the HxS UI code outside Eclipse. Nodes hold their EObject instead of reading it from an
 * IXtextDocument; there are no text regions.
 */
package org.eclipse.xtext.ui.editor.outline.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Image;
import org.eclipse.xtext.ui.editor.outline.IOutlineNode;

public abstract class AbstractOutlineNode implements IOutlineNode {

	private final Image image;

	private final Object text;

	private final AbstractOutlineNode parent;

	private List<IOutlineNode> children;

	private boolean isLeaf;

	/** Adds the new node to its parent's children, which makes the parent a non-leaf. */
	protected AbstractOutlineNode(IOutlineNode parent, Image image, Object text, boolean isLeaf) {
		this.text = text == null ? "<unnamed>" : text;
		this.image = image;
		this.isLeaf = isLeaf;
		this.parent = (AbstractOutlineNode) parent;
		if (this.parent != null)
			this.parent.addChild(this);
	}

	protected boolean addChild(IOutlineNode outlineNode) {
		if (children == null)
			children = new ArrayList<>();
		isLeaf = false;
		return children.add(outlineNode);
	}

	/** The model element whose children the tree provider creates on first request. */
	protected abstract EObject getEObject();

	@Override
	public List<IOutlineNode> getChildren() {
		if (isLeaf)
			return Collections.emptyList();
		if (children == null) {
			getTreeProvider().createChildren(this, getEObject());
			if (children == null) {
				isLeaf = true;
				return Collections.emptyList();
			}
		}
		return Collections.unmodifiableList(children);
	}

	@Override
	public IOutlineNode getParent() {
		return parent;
	}

	@Override
	public boolean hasChildren() {
		return !isLeaf;
	}

	@Override
	public Object getText() {
		return text;
	}

	@Override
	public Image getImage() {
		return image;
	}

	public DefaultOutlineTreeProvider getTreeProvider() {
		return parent != null ? parent.getTreeProvider() : null;
	}

	@Override
	public String toString() {
		return "[" + getClass().getSimpleName() + "] " + text;
	}
}
