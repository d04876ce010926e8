/*
 * Plain stand-in of the Xtext UI class org.eclipse.xtext.ui.label.DefaultDescriptionLabelProvider, for
 * running the HxS UI code outside Eclipse. com.gardarix.hxs.ui only extends it; the real class labels index
 * descriptions through the Eclipse workspace, which is absent here.
 */
package org.eclipse.xtext.ui.label;

public class DefaultDescriptionLabelProvider extends DefaultEObjectLabelProvider {
}
