/*
 * Models a reserved bit field: an HxSBits whose property list is exactly HxSData's, with its
 * backing model object exposed as an EHxSReserved.
 */
package com.gardarix.hxs.model;

import com.gardarix.hxs.hxS.EHxSReserved;
import com.google.common.collect.Iterables;

import java.util.ArrayList;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

@SuppressWarnings("all")
public class HxSReserved extends HxSBits {
  public EHxSReserved getEHxSReserved() {
    EObject _eObject = this.getEObject();
    return ((EHxSReserved) _eObject);
  }
  
  protected void initProperties() {
    this._properties = this.createProperties(IterableExtensions.<HxSProperty, String>map(this.getProperties(), (HxSProperty it) -> it.getName()));
  }
  
  /**
   * Hides the inherited static method and returns a new list holding only HxSData's properties,
   * which initProperties turns into storage.
   */
  public static Iterable<HxSProperty> getProperties() {
    ArrayList<HxSProperty> result = null;
    final ArrayList<HxSProperty> propertyNames = CollectionLiterals.<HxSProperty>newArrayList();
    Iterables.<HxSProperty>addAll(propertyNames, HxSData.getProperties());
    result = propertyNames;
    return result;
  }
}
