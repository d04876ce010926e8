/*
 * Plain stand-in of the Xtext UI class org.eclipse.xtext.ui.label.DefaultEObjectLabelProvider (with its
 * bases DeclarativeLabelProvider and AbstractLabelProvider folded in), for running the HxS UI code
 * outside Eclipse. Only the members com.gardarix.hxs.ui uses. There is no IImageHelper: image keys (icon file
 * names) stay visible through doGetImage, and getImage returns only real Image objects.
 */
package org.eclipse.xtext.ui.label;

import java.util.Collections;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider.IStyledLabelProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Image;
import org.eclipse.xtext.util.Exceptions;
import org.eclipse.xtext.util.PolymorphicDispatcher;

import com.google.inject.Inject;

public class DefaultEObjectLabelProvider extends LabelProvider implements IStyledLabelProvider {

	private ILabelProvider delegate;

	/** Dispatches to the public text(T) methods; a NullPointerException inside one gives null. */
	private final PolymorphicDispatcher<Object> textDispatcher = new PolymorphicDispatcher<Object>("text", 1, 1,
			Collections.singletonList(this), (params, e) -> nullOnNpe(e));

	private final PolymorphicDispatcher<Object> imageDispatcher = new PolymorphicDispatcher<Object>("image", 1, 1,
			Collections.singletonList(this), (params, e) -> nullOnNpe(e));

	public DefaultEObjectLabelProvider() {
	}

	@Inject
	public DefaultEObjectLabelProvider(AdapterFactoryLabelProvider delegate) {
		this.delegate = delegate;
	}

	private static Object nullOnNpe(Throwable e) {
		if (e instanceof NullPointerException)
			return null;
		return Exceptions.throwUncheckedException(e);
	}

	public Object text(Object element) {
		return null;
	}

	public Object image(Object element) {
		return null;
	}

	/** The text(T) result, else the value of the single-valued "name" EAttribute. */
	protected Object doGetText(Object element) {
		Object text = textDispatcher.invoke(element);
		if (text != null)
			return text;
		if (element instanceof EObject) {
			EObject eObject = (EObject) element;
			for (EAttribute attribute : eObject.eClass().getEAllAttributes())
				if (!attribute.isMany() && "name".equalsIgnoreCase(attribute.getName()))
					return eObject.eGet(attribute);
		}
		return null;
	}

	protected Object doGetImage(Object element) {
		return imageDispatcher.invoke(element);
	}

	protected String convertToString(Object text) {
		if (text instanceof StyledString)
			return ((StyledString) text).getString();
		return text instanceof CharSequence ? text.toString() : null;
	}

	protected StyledString convertToStyledString(Object text) {
		if (text instanceof StyledString)
			return (StyledString) text;
		return text instanceof String ? new StyledString((String) text) : null;
	}

	protected Image convertToImage(Object imageDescription) {
		return imageDescription instanceof Image ? (Image) imageDescription : null;
	}

	@Override
	public String getText(Object element) {
		String text = convertToString(doGetText(element));
		if (text == null && delegate != null)
			text = delegate.getText(element);
		return text;
	}

	@Override
	public StyledString getStyledText(Object element) {
		StyledString text = convertToStyledString(doGetText(element));
		if (text == null && delegate != null)
			text = convertToStyledString(delegate.getText(element));
		return text;
	}

	@Override
	public Image getImage(Object element) {
		Image image = convertToImage(doGetImage(element));
		if (image == null && delegate != null)
			image = delegate.getImage(element);
		return image;
	}
}
