/*
 * Plain stand-in of the Xtext UI interface org.eclipse.xtext.ui.editor.outline.IOutlineNode, for
 * running the HxS UI code outside Eclipse. Only the members com.gardarix.hxs.ui and its host use.
 */
package org.eclipse.xtext.ui.editor.outline;

import java.util.List;

import org.eclipse.swt.graphics.Image;

public interface IOutlineNode {

	Object getText();

	Image getImage();

	IOutlineNode getParent();

	List<IOutlineNode> getChildren();

	boolean hasChildren();
}
