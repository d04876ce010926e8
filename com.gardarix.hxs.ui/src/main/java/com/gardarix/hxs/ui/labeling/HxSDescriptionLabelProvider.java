package com.gardarix.hxs.ui.labeling;

import org.eclipse.xtext.ui.label.DefaultDescriptionLabelProvider;

/**
 * Provides labels for EObjects outside of the Xtext editor.
 */
@SuppressWarnings("all")
public class HxSDescriptionLabelProvider extends DefaultDescriptionLabelProvider {
}
