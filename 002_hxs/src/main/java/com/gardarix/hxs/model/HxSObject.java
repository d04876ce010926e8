package com.gardarix.hxs.model;

import com.gardarix.hxs.EHxSTypeUtils;
import com.gardarix.hxs.HxSInjector;
import com.gardarix.hxs.HxSModelUtils;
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

import java.util.ArrayList;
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

@SuppressWarnings("all")
public class HxSObject extends EObjectContainer {
  @Inject
  @Extension
  private HxSModelValueParser _hxSModelValueParser;
  
  @Inject
  @Extension
  private HxSModelUtils _hxSModelUtils;
  
  @Inject
  @Extension
  private EHxSTypeUtils _eHxSTypeUtils;
  
  @Inject
  @Extension
  private HxSInjector _hxSInjector;
  
  public final static HxSIdProperty PROPERTY_ID = new HxSIdProperty();
  
  public final static HxSFQNProperty PROPERTY_FQN = new HxSFQNProperty();
  
  public final static HxSNameProperty PROPERTY_NAME = new HxSNameProperty();
  
  public final static HxSDescriptionProperty PROPERTY_DESCRIPTION = new HxSDescriptionProperty();
  
  public final static HxSVersionProperty PROPERTY_VERSION = new HxSVersionProperty();
  
  private List<HxSObject> _members;
  
  private Iterable<HxSAnnotation> _annotations;
  
  private String _id;
  
  private String _name;
  
  private String _description;
  
  private String _version;
  
  private EHxSReference _reference;
  
  protected List<HxSProperty> _properties;
  
  private int _hierarchySize;
  
  /**
   * Upper bound for base-object inheritance depth, guarding against cyclic hierarchies.
   */
  private int HXS_MAX_HIERARCHY_SIZE = 1024;
  
  public HxSObject() {
    ArrayList<HxSObject> _newArrayList = CollectionLiterals.<HxSObject>newArrayList();
    this._members = _newArrayList;
    ArrayList<HxSAnnotation> _newArrayList_1 = CollectionLiterals.<HxSAnnotation>newArrayList();
    this._annotations = _newArrayList_1;
    ArrayList<HxSProperty> _newArrayList_2 = CollectionLiterals.<HxSProperty>newArrayList();
    this._properties = _newArrayList_2;
  }
  
  private final static Iterable<HxSProperty> PROPERTIES = Collections.<HxSProperty>unmodifiableList(CollectionLiterals.<HxSProperty>newArrayList(HxSObject.PROPERTY_ID, HxSObject.PROPERTY_NAME, HxSObject.PROPERTY_DESCRIPTION, HxSObject.PROPERTY_VERSION));
  
  protected void init() {
    if (((this._eObject == null) || (!(this._eObject instanceof EHxSObject)))) {
      return;
    }
    this.inheritProperties(this.getEHxSObject());
    this.initProperties();
    String _name = this.getEHxSObject().getName();
    this._id = _name;
    boolean _hasProperty = this.hasProperty(HxSObject.PROPERTY_ID.getName());
    if (_hasProperty) {
      String _text = this._hxSModelValueParser.toText(this.getProperty(HxSObject.PROPERTY_ID.getName()));
      this._id = _text;
    }
    String _text_1 = this._hxSModelValueParser.toText(this.getProperty(HxSObject.PROPERTY_NAME.getName()));
    this._name = _text_1;
    String _text_2 = this._hxSModelValueParser.toText(this.getProperty(HxSObject.PROPERTY_VERSION.getName()));
    this._version = _text_2;
    String _text_3 = this._hxSModelValueParser.toText(this.getProperty(HxSObject.PROPERTY_DESCRIPTION.getName()));
    this._description = _text_3;
    final Function1<EHxSAnnotation, HxSAnnotation> _function = (EHxSAnnotation it) -> {
      return this._hxSInjector.<HxSAnnotation>getInstance(HxSAnnotation.class, it, this);
    };
    this._annotations = ListExtensions.<EHxSAnnotation, HxSAnnotation>map(this.getEHxSObject().getAnnotations(), _function);
  }
  
  public boolean hasProperty(final String name) {
    final HxSProperty property = this.getProperty(name);
    if (((property != null) && (property.getEHxSProperty().getExpression() != null))) {
      return true;
    }
    return false;
  }
  
  public HxSProperty getProperty(final String name) {
    final Function1<HxSProperty, Boolean> _function = (HxSProperty it) -> {
      String _name = it.getName();
      return Boolean.valueOf(_name.equals(name));
    };
    return IterableExtensions.<HxSProperty>head(IterableExtensions.<HxSProperty>filter(this._properties, _function));
  }
  
  public List<HxSProperty> getAllProperties() {
    return this._properties;
  }
  
  public static Iterable<HxSProperty> getProperties() {
    return HxSObject.PROPERTIES;
  }
  
  public List<HxSObject> getMembers() {
    return this._members;
  }
  
  public void setEObject(final EObject e) {
    this._eObject = e;
    this.init();
  }
  
  public EHxSObject getEHxSObject() {
    EObject _eObject = this.getEObject();
    return ((EHxSObject) _eObject);
  }
  
  public void setEHxSReference(final EHxSReference reference) {
    this._reference = reference;
  }
  
  public EHxSReference getEHxSReference() {
    return this._reference;
  }
  
  public String getId() {
    return this._id;
  }
  
  public void setId(final String id) {
    this._id = id;
  }
  
  public String getFQN() {
    return this.createFqn(this.getEHxSObject());
  }
  
  public String getName() {
    return this._name;
  }
  
  public String setName(final String name) {
    String _name = name;
    this._name = _name;
    return _name;
  }
  
  public String getDescription() {
    return this._description;
  }
  
  public String setDescription(final String description) {
    String _description = description;
    this._description = _description;
    return _description;
  }
  
  public String getVersion() {
    return this._version;
  }
  
  public void setVersion(final String version) {
    this._version = version;
  }
  
  public Iterable<HxSAnnotation> getAnnotations() {
    return this._annotations;
  }
  
  public Iterable<HxSAnnotation> setAnnotations(final Iterable<HxSAnnotation> annotations) {
    Iterable<HxSAnnotation> _annotations = annotations;
    this._annotations = _annotations;
    return _annotations;
  }
  
  /**
   * Copies properties of the base objects that are not defined on the given object into its body.
   */
  protected void inheritProperties(final EHxSObject hxsObject) {
    if (((hxsObject.getBase() == null) || (this._hierarchySize == this.HXS_MAX_HIERARCHY_SIZE))) {
      return;
    }
    this._hierarchySize++;
    EHxSObject _base = hxsObject.getBase();
    this.inheritProperties(_base);
    final Consumer<EHxSProperty> _function = (EHxSProperty baseProperty) -> {
      final EHxSProperty existing = this._hxSModelUtils.getProperty(hxsObject, baseProperty.getName());
      boolean _tripleEquals = (existing == null);
      if (_tripleEquals) {
        final EHxSProperty property = EcoreUtil.<EHxSProperty>copy(baseProperty);
        hxsObject.getBody().getMembers().add(property);
      }
    };
    this._hxSModelUtils.getProperties(hxsObject.getBase()).forEach(_function);
  }
  
  private String createFqn(final EHxSObject eHxSObject) {
    final String path = this.getObjectPath(eHxSObject);
    final EHxSNamespace eHxSNamespace = EcoreUtil2.<EHxSNamespace>getContainerOfType(eHxSObject.eContainer(), EHxSNamespace.class);
    final String namespaceName = eHxSNamespace.getName();
    final String prefix = (namespaceName + ".");
    return (prefix + path);
  }
  
  private String getObjectPath(final EHxSObject eHxSObject) {
    return this.getObjectPath("", eHxSObject);
  }
  
  private String getObjectPath(final String fqn, final EObject eObject) {
    if (((eObject == null) || (!this._eHxSTypeUtils.isObject(eObject)))) {
      return fqn;
    }
    final String objectName = this._eHxSTypeUtils.toObject(eObject).getName();
    String _xifexpression = null;
    boolean _isNullOrEmpty = StringExtensions.isNullOrEmpty(fqn);
    boolean _not = (!_isNullOrEmpty);
    if (_not) {
      _xifexpression = ("." + fqn);
    } else {
      _xifexpression = "";
    }
    final String path = (objectName + _xifexpression);
    final EObject container = eObject.eContainer().eContainer();
    return this.getObjectPath(path, container);
  }
  
  protected EHxSProperty createEHxSProperty(final String name) {
    EHxSProperty _xblockexpression = null;
    {
      EHxSProperty result = null;
      final EHxSProperty property = HxSFactory.eINSTANCE.createEHxSProperty();
      property.setName(name);
      result = property;
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  protected void initProperties() {
    final Function1<HxSProperty, String> _function = (HxSProperty it) -> {
      return it.getName();
    };
    Iterable<String> _map = IterableExtensions.<HxSProperty, String>map(HxSObject.getProperties(), _function);
    List<HxSProperty> _createProperties = this.createProperties(_map);
    this._properties = _createProperties;
  }
  
  /**
   * Adds empty model properties for missing names and wraps the named ones into HxSProperty instances.
   */
  protected List<HxSProperty> createProperties(final Iterable<String> propertyNames) {
    if ((!(this._eObject instanceof EHxSObject))) {
      return CollectionLiterals.<HxSProperty>newArrayList();
    }
    final Consumer<String> _function = (String propertyName) -> {
      final Function1<EHxSProperty, Boolean> _function_1 = (EHxSProperty it) -> {
        String _name = it.getName();
        return Boolean.valueOf(_name.equals(propertyName));
      };
      boolean _exists = IterableExtensions.<EHxSProperty>exists(this._hxSModelUtils.getProperties(this.getEHxSObject()), _function_1);
      boolean _not = (!_exists);
      if (_not) {
        final EHxSProperty property = this.createEHxSProperty(propertyName);
        final EHxSBody body = this.getEHxSObject().getBody();
        boolean _tripleNotEquals = (body != null);
        if (_tripleNotEquals) {
          this.getEHxSObject().getBody().getMembers().add(property);
        }
      }
    };
    propertyNames.forEach(_function);
    final Function1<EHxSProperty, Boolean> _function_1 = (EHxSProperty it) -> {
      final Function1<String, Boolean> _function_2 = (String propertyName) -> {
        return Boolean.valueOf(propertyName.equals(it.getName()));
      };
      return Boolean.valueOf(IterableExtensions.<String>exists(propertyNames, _function_2));
    };
    final Iterable<EHxSProperty> filteredProperties = IterableExtensions.<EHxSProperty>filter(this._hxSModelUtils.getProperties(this.getEHxSObject()), _function_1);
    final Function1<EHxSProperty, HxSProperty> _function_2 = (EHxSProperty it) -> {
      return this.getInstance(it);
    };
    Iterable<HxSProperty> _map = IterableExtensions.<EHxSProperty, HxSProperty>map(filteredProperties, _function_2);
    return IterableExtensions.<HxSProperty>toList(_map);
  }
  
  protected HxSProperty getInstance(final EHxSProperty eHxSProperty) {
    final Class<? extends HxSProperty> type = this._hxSModelUtils.getHxSPropertyType(eHxSProperty);
    final HxSProperty retVal = this._hxSInjector.<HxSProperty>getInstance(type, eHxSProperty, this);
    return retVal;
  }
}
