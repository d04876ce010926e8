package com.gardarix.hxs.model;

import com.gardarix.hxs.hxS.EHxSBinaryConstant;
import com.gardarix.hxs.hxS.EHxSBooleanConstant;
import com.gardarix.hxs.hxS.EHxSDictionary;
import com.gardarix.hxs.hxS.EHxSHexConstant;
import com.gardarix.hxs.hxS.EHxSIntegerConstant;
import com.gardarix.hxs.hxS.EHxSList;
import com.gardarix.hxs.hxS.EHxSProperty;
import com.gardarix.hxs.hxS.EHxSReference;
import com.gardarix.hxs.hxS.EHxSRichString;
import com.gardarix.hxs.hxS.EHxSStringConstant;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

/**
 * A property of an HxS object. It plays two roles. The subclasses in the properties package,
 * created with new, describe a known property: its name, the expression types its value may have,
 * the object types a list or dictionary value may hold, and, for a reference value, the names of
 * the objects that may declare the referenced member. HxSInjector also creates instances around
 * a parsed EHxSProperty, with the owning object as container; such a wrapper answers with the
 * wrapped property's name.
 */
public class HxSProperty extends EObjectContainer {

	protected static final List<Class<? extends EObject>> STRING =
			CollectionLiterals.<Class<? extends EObject>>newImmutableList(EHxSStringConstant.class, EHxSRichString.class);

	protected static final List<Class<? extends EObject>> NUMBER =
			CollectionLiterals.<Class<? extends EObject>>newImmutableList(EHxSIntegerConstant.class, EHxSHexConstant.class, EHxSBinaryConstant.class);

	protected static final List<Class<? extends EObject>> BOOLEAN =
			CollectionLiterals.<Class<? extends EObject>>newImmutableList(EHxSBooleanConstant.class);

	protected static final List<Class<? extends EObject>> REFERENCE =
			CollectionLiterals.<Class<? extends EObject>>newImmutableList(EHxSReference.class);

	protected static final List<Class<? extends EObject>> LIST =
			CollectionLiterals.<Class<? extends EObject>>newImmutableList(EHxSList.class);

	protected static final List<Class<? extends EObject>> LIST_OR_DICTIONARY =
			CollectionLiterals.<Class<? extends EObject>>newImmutableList(EHxSList.class, EHxSDictionary.class);

	private final String _name;

	private final Iterable<Class<? extends EObject>> _types;

	private final Iterable<Class<? extends EObject>> _containerTypes;

	private final Iterable<String> _objectNames;

	/**
	 * A wrapper for a property that no subclass describes.
	 */
	public HxSProperty() {
		this(null, CollectionLiterals.emptyList());
	}

	protected HxSProperty(String name, Iterable<Class<? extends EObject>> types) {
		this(name, types, CollectionLiterals.emptyList(), CollectionLiterals.emptyList());
	}

	protected HxSProperty(String name, Iterable<Class<? extends EObject>> types,
			Iterable<Class<? extends EObject>> containerTypes, Iterable<String> objectNames) {
		_name = name;
		_types = types;
		_containerTypes = containerTypes;
		_objectNames = objectNames;
	}

	public String getName() {
		if (_eObject != null) {
			return getEHxSProperty().getName();
		}
		return _name;
	}

	/**
	 * The wrapped property, or null for a descriptor.
	 */
	public EHxSProperty getEHxSProperty() {
		return (EHxSProperty) _eObject;
	}

	/**
	 * Allowed expression types of the value.
	 */
	public Iterable<Class<? extends EObject>> getTypes() {
		return _types;
	}

	/**
	 * Allowed types of the objects in a list or dictionary value; empty for other properties.
	 */
	public Iterable<Class<? extends EObject>> getContainerTypes() {
		return _containerTypes;
	}

	/**
	 * Names of the objects that may declare a referenced member; empty for properties that take
	 * no reference.
	 */
	public Iterable<String> getObjectNames() {
		return _objectNames;
	}
}
