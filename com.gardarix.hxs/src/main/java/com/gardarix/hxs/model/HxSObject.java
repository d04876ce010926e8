/*
 * Wraps a parsed EHxSObject model element and turns it into a typed object with an id, name,
 * version, description, properties and annotations. Calling setEObject runs init. init first
 * copies missing properties down the base chain into the element's own body. It then adds empty
 * entries for the standard properties and reads the text fields from them. Properties and
 * annotations are wrapped through the injector with this object as owner, and the fully qualified
 * name is rebuilt from the containment tree on each call.
 */
package com.gardarix.hxs.model;

import com.gardarix.hxs.HxSInjector;
import com.gardarix.hxs.HxSModelUtil;
import com.gardarix.hxs.HxSModelValueParser;
import com.gardarix.hxs.hxS.EHxSAnnotation;
import com.gardarix.hxs.hxS.EHxSBody;
import com.gardarix.hxs.hxS.EHxSNamespace;
import com.gardarix.hxs.hxS.EHxSObject;
import com.gardarix.hxs.hxS.EHxSProperty;
import com.gardarix.hxs.hxS.EHxSReference;
import com.gardarix.hxs.hxS.HxSFactory;
import com.gardarix.hxs.properties.HxSDescriptionProperty;
import com.gardarix.hxs.properties.HxSFQNProperty;
import com.gardarix.hxs.properties.HxSIdProperty;
import com.gardarix.hxs.properties.HxSNameProperty;
import com.gardarix.hxs.properties.HxSVersionProperty;
import com.google.inject.Inject;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;
import org.eclipse.xtext.xbase.lib.StringExtensions;

public class HxSObject extends EObjectContainer {

	@Inject @Extension
	private HxSModelValueParser _hxSModelValueParser;
	
	@Inject @Extension
	private HxSModelUtil _hxSModelUtil;
	
	@Inject @Extension
	private HxSInjector _hxSInjector;	
	
	public static final HxSIdProperty PROPERTY_ID = new HxSIdProperty();
	
	public static final HxSFQNProperty PROPERTY_FQN = new HxSFQNProperty();
	
	public static final HxSNameProperty PROPERTY_NAME = new HxSNameProperty();
	
	public static final HxSDescriptionProperty PROPERTY_DESCRIPTION = new HxSDescriptionProperty();
	
	public static final HxSVersionProperty PROPERTY_VERSION = new HxSVersionProperty();
	
	private List<HxSObject> _members = CollectionLiterals.<HxSObject>newArrayList();

	/**
	 * Starts empty so getAnnotations returns an empty list when init never reaches an EHxSObject.
	 */
	private Iterable<HxSAnnotation> _annotations = CollectionLiterals.<HxSAnnotation>newArrayList();;
	
	private String _id;
	
	private String _name;
	
	private String _description;
	
	private String _version;
	
	private EHxSReference _reference;
	
	/**
	 * Rebuilt by initProperties; holds wrappers only for declared properties whose names were
	 * passed to createProperties.
	 */
	protected List<HxSProperty> _properties = CollectionLiterals.<HxSProperty>newArrayList();
	
	/**
	 * Counts base levels walked by inheritProperties; it is only incremented, so it caps the total
	 * depth of one init run.
	 */
	private int _hierarchyDepth;
	
	private int HXS_MAX_HIERARCHY_SIZE = 1024;
	
	/**
	 * FQN is left out of this list, so no FQN placeholder is created and getFQN never reads a
	 * property.
	 */
	private final static Iterable<HxSProperty> PROPERTIES = 
			Collections.unmodifiableList(
				CollectionLiterals.newArrayList(
						PROPERTY_ID,
						PROPERTY_NAME,
						PROPERTY_DESCRIPTION,
						PROPERTY_VERSION));
	
	/**
	 * Runs only when the wrapped element is an EHxSObject; otherwise every field keeps its
	 * previous value.
	 */
	protected void init() {
		if(_eObject != null && _eObject instanceof EHxSObject){
			_hierarchyDepth = 0;
			// Inheritance must come before initProperties so an inherited value is found there and
			// not replaced by an empty placeholder.
			inheritProperties(getEHxSObject());
			initProperties();

			
			// The element name is the default id; an ID property replaces it only when it carries
			// an expression.
			_id = getEHxSObject().getName();
			boolean _hasProperty = this.hasProperty(PROPERTY_ID.getName());
			if(_hasProperty){
				this._id = _hxSModelValueParser.toText(this.getProperty(PROPERTY_ID.getName()));
			}
			// getProperty returns null when the body is null and the property is not declared, and
			// that null is passed to toText.
			this._name = _hxSModelValueParser.toText(this.getProperty(PROPERTY_NAME.getName()));
			this._version = _hxSModelValueParser.toText(this.getProperty(PROPERTY_VERSION.getName()));
			_description = _hxSModelValueParser.toText(this.getProperty(PROPERTY_DESCRIPTION.getName()));
			
			Function1<EHxSAnnotation, HxSAnnotation> _function = new Function1<EHxSAnnotation, HxSAnnotation>() {
	        	public HxSAnnotation apply(EHxSAnnotation it) {
	        		return _hxSInjector.getInstance(HxSAnnotation.class, it, HxSObject.this);
	        	}
	        };			
	        // Each annotation is wrapped with this object as its owner.
	        _annotations = ListExtensions.<EHxSAnnotation, HxSAnnotation>map(getEHxSObject().getAnnotations(), _function);					
		}
	}
	
	/**
	 * Placeholder properties made by createEHxSProperty have no expression, so they count as
	 * absent here.
	 */
	public boolean hasProperty(final String name) {
		HxSProperty _property = getProperty(name);
		if (_property != null && _property.getEHxSProperty().getExpression() != null) {
			return  true;
		}
		return false;
	}
	
	/**
	 * Scans in list order and returns the first wrapper with a matching name, or null when none
	 * matches.
	 */
	public HxSProperty getProperty(final String name) {
		Function1<HxSProperty, Boolean> _function = new Function1<HxSProperty, Boolean>() {
	        public Boolean apply(HxSProperty it) {
	          String _name = it.getName();
	          return Boolean.valueOf(_name.equals(name));
	        }
		};
		
		return IterableExtensions.head(
				IterableExtensions.filter(this._properties,_function));
	}
	
	/**
	 * Returns the internal list itself, so changes by a caller change this object's properties.
	 */
	public List<HxSProperty> getAllProperties() {
		return this._properties;
	}
	
	public static Iterable<HxSProperty> getProperties() {
		return PROPERTIES;
	}		

	public List<HxSObject> getMembers() {
		return _members;
	}	
	
	@Override
	public void setEObject(EObject e) {
		// Replacing the element re-runs init, which rebuilds properties, annotations and text
		// fields from it.
		_eObject = e;
		init();			
	}
	
	public EHxSObject getEHxSObject(){
		EObject eObject = getEObject();
		// Throws ClassCastException if the wrapped element is not an EHxSObject.
		return (EHxSObject)eObject;
	}

	public void setEHxSReference(EHxSReference reference) {
		_reference = reference;
	}

	public EHxSReference getEHxSReference() {
		return _reference;
	}
	
	/**
	 * Get HxS Object id.<br>
	 * Id is determined by following rules:<br>
	 * - if ID hxs property exists its value is id (overrides name)<br>
	 * - if no ID hxs property exists EHxSObject name is id 
	 */
	public String getId() {
		return _id;
	}
	
	/**
	 * Set HxS Object id. 
	 */
	public void setId(String id) {
		this._id = id;
	}
	
	public String getFQN() {
		// Not cached: for a namespace "a.b" holding Outer, whose body holds Inner, Inner gives
		// "a.b.Outer.Inner".
		return createFqn(getEHxSObject());
	}	

	public String getName() {
		return _name;
	}

	/**
	 * Returns its argument so the call can be used as an expression.
	 */
	public String setName(String name) {
		_name = name;
		return name;
	}

	public String getDescription() {
		return _description;
	}

	public String setDescription(String description) {
		_description = description;
		return description;
	}
	public String getVersion() {
		return _version;
	}

	public void setVersion(String version) {
		this._version = version;
	}	

	public Iterable<HxSAnnotation> getAnnotations() {
		return _annotations;
	}

	public Iterable<HxSAnnotation> setAnnotations(Iterable<HxSAnnotation> annotations) {
		_annotations = annotations;
		return annotations;
	}
	
	/**
	 * Copies properties from base, if member property does not exists.
	 * @param hxsObject
	 */
	protected void inheritProperties(EHxSObject hxsObject){
		// Copies go up the whole base chain, but at most 1024 levels, which also stops an endless
		// loop on a cyclic base chain. init resets the depth counter.
		if(hxsObject.getBase() != null && this._hierarchyDepth != this.HXS_MAX_HIERARCHY_SIZE){
			_hierarchyDepth++;
			this.inheritProperties(hxsObject.getBase());
			
			Consumer<EHxSProperty> _function = new Consumer<EHxSProperty>() {
	        	@Override
	        	public void accept(final EHxSProperty baseProperty) {
	        			        		
					// Looks up by name among this object's own properties, which already include
					// earlier copies.
					EHxSProperty property = _hxSModelUtil.getProperty(hxsObject, baseProperty.getName());
					// No copy is added when the body is null, as in createProperties.
					boolean _equals = property == null && hxsObject.getBody() != null;
					if(_equals) {
						// The copy is deep, so later edits to it leave the base element unchanged.
						EHxSProperty newProperty = EcoreUtil.<EHxSProperty>copy(baseProperty);
						hxsObject.getBody().getMembers().add(newProperty);
					}		        				      						
	        	}
			};
			Iterable<EHxSProperty> properties = _hxSModelUtil.getProperties(hxsObject.getBase());
			properties.forEach(_function);			
		}
	}	
	
	/**
	 * Returns FQN (fully qualified name) for specified EHxSObject.
	 * Calculated as concatenation of EHxSNamespace name and EHxSObject names hierarchy.
	 * @param eHxSObject
	 * @return
	 */
	private String createFqn(final EHxSObject eHxSObject) {
		String path = getObjectPath(eHxSObject);
		// Assumes the object sits inside a namespace; with none, getName is called on null.
		EHxSNamespace eHxSNamespace = EcoreUtil2.getContainerOfType(eHxSObject.eContainer(), EHxSNamespace.class);
		String namespaceName = eHxSNamespace.getName();
		namespaceName = (namespaceName +".");
		namespaceName = (namespaceName + path);
		return namespaceName;
	}

	private String getObjectPath(final EHxSObject eHxSObject) {
		return getObjectPath("", eHxSObject);
	}

	/**
	 * Builds the path from the inside out. Inner gives "Inner", then its enclosing Outer gives
	 * "Outer.Inner", and the walk stops at the first container that is not an object.
	 */
	private String getObjectPath(final String fqn, final EObject eObject) {
		if (eObject != null && _hxSModelUtil.isEHxSObject(eObject)) {
			String objectName = _hxSModelUtil.toEHxSObject(eObject).getName();
			String suffix = null;
			boolean _isNullOrEmpty = StringExtensions.isNullOrEmpty(fqn);
			boolean _not = !_isNullOrEmpty;
			if (_not) {
				suffix = ("." + fqn);
			} else {
				suffix = "";
			}
			objectName = (objectName + suffix);
			// Moves up two containment levels, skipping the element between an object and its
			// enclosing object.
			return this.getObjectPath(objectName, eObject.eContainer().eContainer());
		} else {
			return fqn;
		}
	}
	
	/**
	 * The new property has a name but no expression, so hasProperty reports it as absent.
	 */
	protected EHxSProperty createEHxSProperty(final String name) {
		EHxSProperty result = null;
				
		EHxSProperty property = HxSFactory.eINSTANCE.createEHxSProperty();
		property.setName(name);	
		result = property;	
			
		return result;
	}
	
	/**
	 * Initialize instance properties with corresponding default instances
	 */
	protected void initProperties() {
		Function1<HxSProperty, String> _function = new Function1<HxSProperty, String>() {
			public String apply(HxSProperty it) {
				return it.getName();
			}
		};
		// Replaces the whole list, so wrappers from an earlier init are dropped.
		_properties = createProperties(IterableExtensions.map(getProperties(), _function));
	}
	
	/**
	 * Works in two passes. The first adds a placeholder for each name the element does not
	 * declare, but only if the element has a body. The second wraps every declared property whose
	 * name is in the list. Because the first pass finds placeholders it has already added, a
	 * duplicate name adds only one.
	 */
	protected List<HxSProperty> createProperties(final Iterable<String> propertyNames) {
		if(!(_eObject instanceof EHxSObject)) {
			return CollectionLiterals.<HxSProperty>newArrayList();
		}
		
		Consumer<String> _function = new Consumer<String>() {
			@Override
			public void accept(final String propertyName) {
				Function1<EHxSProperty, Boolean> _function = new Function1<EHxSProperty, Boolean>() {
					@Override
					public Boolean apply(EHxSProperty it) {
						return it.getName().equals(propertyName);
					}
				};
				boolean _exists = IterableExtensions.exists(_hxSModelUtil.getProperties(getEHxSObject()), _function);
				boolean _notExists = (!_exists);
				if (_notExists) {
					final EHxSProperty property = createEHxSProperty(propertyName);
					EHxSBody _body = getEHxSObject().getBody();
					boolean _tripleNotEquals = (_body != null);
					if (_tripleNotEquals) {
						getEHxSObject().getBody().getMembers().add(property);
					}
				}
			}
		};
		// Placeholders must exist before the filter below, or missing names would get no wrapper.
		propertyNames.forEach(_function);
		
		Function1<EHxSProperty, Boolean> _function_1 = new Function1<EHxSProperty, Boolean>() {
			@Override
			public Boolean apply(final EHxSProperty property) {
				Function1<String, Boolean> _function = new Function1<String, Boolean>() {
					@Override
					public Boolean apply(String propertyName) {
						return propertyName.equals(property.getName());
					}
				};
				return IterableExtensions.exists(propertyNames, _function);
			}
		};
		// The result follows the order of properties in the model, not the order of propertyNames.
		Iterable<EHxSProperty> _filter = IterableExtensions.filter(_hxSModelUtil.getProperties(getEHxSObject()), _function_1);
		Function1<EHxSProperty, HxSProperty> _function_2 = new Function1<EHxSProperty, HxSProperty>() {
			public HxSProperty apply(EHxSProperty it) {
				return getInstance(it);
			}
		};
		
		return IterableExtensions.<HxSProperty>toList(IterableExtensions.map(_filter, _function_2));
	}
	
	protected HxSProperty getInstance(final EHxSProperty eHxSProperty) {
				
		// The concrete wrapper class is chosen from the property itself, and the injector creates
		// it with this object as owner.
		Class<? extends HxSProperty> type = _hxSModelUtil.getHxSPropertyType(eHxSProperty);
		
		HxSProperty retVal = _hxSInjector.getInstance(type, eHxSProperty, this);
		return retVal;
	}	
	
}
