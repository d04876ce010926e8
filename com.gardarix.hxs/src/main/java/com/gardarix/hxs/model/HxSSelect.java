/*
 * Models a select element whose only own property is its behaviour. init parses the behaviour once
 * through the injected parser. From then on the getter returns the stored value, which
 * setBehaviour may replace. getProperties and initProperties put the base properties ahead of the
 * behaviour property.
 */
package com.gardarix.hxs.model;

import com.gardarix.hxs.HxSModelValueParser;
import com.gardarix.hxs.hxS.EHxSSelect;
import com.gardarix.hxs.properties.HxSSelectBehaviourProperty;
import com.google.common.collect.Iterables;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;

import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

@SuppressWarnings("all")
public class HxSSelect extends HxSObject {
  /**
   * Set by Guice injection; init calls it, so init needs an injected instance.
   */
  @Inject
  @Extension
  private HxSModelValueParser _hxSModelValueParser;
  
  public final static HxSSelectBehaviour DEFAULT_SELECT_BEHAVIOUR = HxSSelectBehaviour.READ_WRITE;
  
  public static final HxSSelectBehaviourProperty PROPERTY_SELECT_BEHAVIOUR = new HxSSelectBehaviourProperty();
  
  private HxSSelectBehaviour _behaviour;
  
  /**
   * Unmodifiable list holding only the behaviour property, which getProperties appends after the
   * base properties.
   */
  private final static Iterable<HxSProperty> PROPERTIES = Collections.<HxSProperty>unmodifiableList(CollectionLiterals.<HxSProperty>newArrayList(HxSSelect.PROPERTY_SELECT_BEHAVIOUR));
  
  @Override
  protected void init() {
    // Base initialisation runs before the behaviour is read through getProperty.
    super.init();
    this._behaviour = this._hxSModelValueParser.toSelectBehaviour(this.getProperty(HxSSelect.PROPERTY_SELECT_BEHAVIOUR.getName()));
  }
  
  public EHxSSelect getEHxSSelect() {
    return ((EHxSSelect) this.getEObject());
  }
  
  /**
   * Returns whatever init parsed or setBehaviour stored last; no parsing happens here.
   */
  public HxSSelectBehaviour getBehaviour() {
    return this._behaviour;
  }
  
  public void setBehaviour(final HxSSelectBehaviour behavior) {
    this._behaviour = behavior;
  }
  
  /**
   * Maps each property to its name and hands the names to createProperties, base names first.
   */
  @Override
  protected void initProperties() {
    final Function1<HxSProperty, String> _function = (HxSProperty it) -> {
      return it.getName();
    };
    this._properties = this.createProperties(IterableExtensions.<HxSProperty, String>map(HxSSelect.getProperties(), _function));
  }
  
  /**
   * Builds a fresh list on every call, base properties first, so callers can change it freely.
   */
  public static Iterable<HxSProperty> getProperties() {
    ArrayList<HxSProperty> _xblockexpression = null;
    {
      final ArrayList<HxSProperty> propertyNames = CollectionLiterals.<HxSProperty>newArrayList();
      Iterables.<HxSProperty>addAll(propertyNames, HxSObject.getProperties());
      Iterables.<HxSProperty>addAll(propertyNames, HxSSelect.PROPERTIES);
      _xblockexpression = propertyNames;
    }
    return _xblockexpression;
  }
}
