/*
 * Plain stand-in of the EMF Edit UI class org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider,
 * for running the HxS UI code outside Eclipse. Only what com.gardarix.hxs.ui uses: the type, built by Guice.
 */
package org.eclipse.emf.edit.ui.provider;

import org.eclipse.jface.viewers.LabelProvider;

public class AdapterFactoryLabelProvider extends LabelProvider {

	public AdapterFactoryLabelProvider() {
	}
}
