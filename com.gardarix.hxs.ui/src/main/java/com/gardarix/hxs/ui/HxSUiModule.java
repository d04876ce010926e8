package com.gardarix.hxs.ui;

import com.gardarix.hxs.ui.hover.HxSDocumentationProvider;
import com.gardarix.hxs.ui.labeling.HxSLabelProvider;
import com.gardarix.hxs.ui.model.EmfToHxSUiModelTransformer;
import com.gardarix.hxs.ui.model.IUiModelTransformer;
import com.gardarix.hxs.ui.outline.HxSOutlineTreeProvider;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.xtext.documentation.IEObjectDocumentationProvider;
import org.eclipse.xtext.service.AbstractGenericModule;
import org.eclipse.xtext.ui.editor.outline.impl.DefaultOutlineTreeProvider;

/**
 * The UI bindings of the HxS editor, mixed by the host over the runtime module
 * (Modules2.mixin(HxSRuntimeModule, HxSUiModule)). Each bindX method binds X to the class returned.
 */
public class HxSUiModule extends AbstractGenericModule {

	public Class<? extends IUiModelTransformer> bindIUiModelTransformer() {
		return EmfToHxSUiModelTransformer.class;
	}

	public Class<? extends IEObjectDocumentationProvider> bindIEObjectDocumentationProvider() {
		return HxSDocumentationProvider.class;
	}

	public Class<? extends ILabelProvider> bindILabelProvider() {
		return HxSLabelProvider.class;
	}

	/** The outline the host asks for (IOutlineTreeProvider in Eclipse). */
	public Class<? extends DefaultOutlineTreeProvider> bindDefaultOutlineTreeProvider() {
		return HxSOutlineTreeProvider.class;
	}
}
