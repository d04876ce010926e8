package com.gardarix.hxs.ui.model;

import com.gardarix.hxs.model.HxSModel;
import com.gardarix.hxs.model.HxSObject;

import java.util.Map;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

/**
 * Turns the contents of an HxS resource into the HxS object model for the outline, and keeps a table
 * from the outline's path-like ids to the objects created.
 */
public interface IUiModelTransformer {

	HxSModel transform(TreeIterator<EObject> emf);

	/** The table filled by the latest transform call. */
	Map<String, HxSObject> getTable();
}
