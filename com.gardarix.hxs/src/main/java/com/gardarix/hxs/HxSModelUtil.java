/*
 * Helper methods for a register-description model in two layers: parsed elements whose types start
 * with EHxS, and HxS model objects that wrap them and expose that element through getEHxSObject or
 * getEObject. The methods fetch the first or nth object of a kind from the model's first namespace
 * and pair type tests with casts. They read properties by name, matching each against a static
 * table that lists, for each element kind, the property descriptors it accepts. They also walk
 * containers upward, gather resets and asynchronous registers from blocks and bits, round
 * addresses up to an alignment, and classify registers by the behaviour of their bits. Apart from
 * that immutable table the methods keep no state, so call order never matters.
 */
package com.gardarix.hxs;

import com.gardarix.hxs.hxS.EHxSAnnotation;
import com.gardarix.hxs.hxS.EHxSBlock;
import com.gardarix.hxs.hxS.EHxSBody;
import com.gardarix.hxs.hxS.EHxSData;
import com.gardarix.hxs.hxS.EHxSDelegate;
import com.gardarix.hxs.hxS.EHxSDictionary;
import com.gardarix.hxs.hxS.EHxSDictionaryItem;
import com.gardarix.hxs.hxS.EHxSEnum;
import com.gardarix.hxs.hxS.EHxSExpression;
import com.gardarix.hxs.hxS.EHxSInterface;
import com.gardarix.hxs.hxS.EHxSList;
import com.gardarix.hxs.hxS.EHxSMember;
import com.gardarix.hxs.hxS.EHxSNamespace;
import com.gardarix.hxs.hxS.EHxSObject;
import com.gardarix.hxs.hxS.EHxSProperty;
import com.gardarix.hxs.hxS.EHxSReference;
import com.gardarix.hxs.hxS.EHxSRegister;
import com.gardarix.hxs.hxS.EHxSReserved;
import com.gardarix.hxs.hxS.EHxSReset;
import com.gardarix.hxs.hxS.EHxSSelect;
import com.gardarix.hxs.hxS.EHxSValue;
import com.gardarix.hxs.model.EObjectContainer;
import com.gardarix.hxs.model.HxSAnnotation;
import com.gardarix.hxs.model.HxSBitBehaviour;
import com.gardarix.hxs.model.HxSBits;
import com.gardarix.hxs.model.HxSBlock;
import com.gardarix.hxs.model.HxSData;
import com.gardarix.hxs.model.HxSDelegate;
import com.gardarix.hxs.model.HxSEnum;
import com.gardarix.hxs.model.HxSImport;
import com.gardarix.hxs.model.HxSInterface;
import com.gardarix.hxs.model.HxSModel;
import com.gardarix.hxs.model.HxSNamespace;
import com.gardarix.hxs.model.HxSObject;
import com.gardarix.hxs.model.HxSProperty;
import com.gardarix.hxs.model.HxSRegister;
import com.gardarix.hxs.model.HxSReserved;
import com.gardarix.hxs.model.HxSReset;
import com.gardarix.hxs.model.HxSSelect;
import com.gardarix.hxs.model.HxSValue;
import com.gardarix.hxs.properties.HxSAddressBusWidthProperty;
import com.gardarix.hxs.properties.HxSAddressProperty;
import com.gardarix.hxs.properties.HxSAlignmentProperty;
import com.gardarix.hxs.properties.HxSAsyncClkProperty;
import com.gardarix.hxs.properties.HxSAsyncProperty;
import com.gardarix.hxs.properties.HxSAsyncRstProperty;
import com.gardarix.hxs.properties.HxSBaseAddressProperty;
import com.gardarix.hxs.properties.HxSBitBehaviourProperty;
import com.gardarix.hxs.properties.HxSBitsProperty;
import com.gardarix.hxs.properties.HxSBlocksProperty;
import com.gardarix.hxs.properties.HxSBusDescriptionProperty;
import com.gardarix.hxs.properties.HxSBusTypeProperty;
import com.gardarix.hxs.properties.HxSDataBusWidthProperty;
import com.gardarix.hxs.properties.HxSDescriptionProperty;
import com.gardarix.hxs.properties.HxSIdProperty;
import com.gardarix.hxs.properties.HxSNameProperty;
import com.gardarix.hxs.properties.HxSOffsetProperty;
import com.gardarix.hxs.properties.HxSOrderProperty;
import com.gardarix.hxs.properties.HxSPositionProperty;
import com.gardarix.hxs.properties.HxSReadAckDelayProperty;
import com.gardarix.hxs.properties.HxSReadExternalAckProperty;
import com.gardarix.hxs.properties.HxSReadTransparentPulseProperty;
import com.gardarix.hxs.properties.HxSRegistersProperty;
import com.gardarix.hxs.properties.HxSResetBehaviourProperty;
import com.gardarix.hxs.properties.HxSResetsProperty;
import com.gardarix.hxs.properties.HxSSelectBehaviourProperty;
import com.gardarix.hxs.properties.HxSSelectsProperty;
import com.gardarix.hxs.properties.HxSSizeProperty;
import com.gardarix.hxs.properties.HxSValueBehaviourProperty;
import com.gardarix.hxs.properties.HxSValueProperty;
import com.gardarix.hxs.properties.HxSValuesProperty;
import com.gardarix.hxs.properties.HxSVersionProperty;
import com.gardarix.hxs.properties.HxSWidthProperty;
import com.gardarix.hxs.properties.HxSWriteAckDelayProperty;
import com.gardarix.hxs.properties.HxSWriteExternalAckProperty;
import com.gardarix.hxs.properties.HxSWriteRegisterPulseProperty;
import com.gardarix.hxs.properties.HxSWriteTransparentPulseProperty;
import com.google.common.base.Objects;
import com.google.common.collect.Iterables;

import java.math.BigInteger;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;
import org.eclipse.xtext.xbase.lib.Pair;
import org.eclipse.xtext.xbase.lib.StringExtensions;

/**
 * Stateless: every method reads only its arguments and the static property table, so one instance
 * can be shared freely across callers and threads.
 */
@SuppressWarnings("all")
public class HxSModelUtil {
  /**
   * The properties known for each kind of object.
   */
  private final static List<Pair<Class<? extends EHxSObject>, HxSProperty>> _allProperties = Collections.<Pair<Class<? extends EHxSObject>, HxSProperty>>unmodifiableList(CollectionLiterals.<Pair<Class<? extends EHxSObject>, HxSProperty>>newArrayList(Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSInterface.class, new HxSIdProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSInterface.class, new HxSNameProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSInterface.class, new HxSDescriptionProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSInterface.class, new HxSBusDescriptionProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSInterface.class, new HxSAddressBusWidthProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSInterface.class, new HxSDataBusWidthProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSInterface.class, new HxSBlocksProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSInterface.class, new HxSVersionProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSInterface.class, new HxSBusTypeProperty()), 
      Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSBlock.class, new HxSIdProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSBlock.class, new HxSNameProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSBlock.class, new HxSDescriptionProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSBlock.class, new HxSBaseAddressProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSBlock.class, new HxSAlignmentProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSBlock.class, new HxSSizeProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSBlock.class, new HxSRegistersProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSBlock.class, new HxSVersionProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSBlock.class, new HxSSelectsProperty()), 
      Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSRegister.class, new HxSIdProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSRegister.class, new HxSNameProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSRegister.class, new HxSDescriptionProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSRegister.class, new HxSWidthProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSRegister.class, new HxSOffsetProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSRegister.class, new HxSAddressProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSRegister.class, new HxSReadExternalAckProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSRegister.class, new HxSAsyncProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSRegister.class, new HxSWriteRegisterPulseProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSRegister.class, new HxSWriteTransparentPulseProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSRegister.class, new HxSReadTransparentPulseProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSRegister.class, new HxSBitsProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSRegister.class, new HxSOrderProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSRegister.class, new HxSAsyncClkProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSRegister.class, new HxSAsyncRstProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSRegister.class, new HxSWriteAckDelayProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSRegister.class, new HxSReadAckDelayProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSRegister.class, new HxSReadExternalAckProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSRegister.class, new HxSWriteExternalAckProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSRegister.class, new HxSSelectsProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSRegister.class, new HxSVersionProperty()), 
      Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSDelegate.class, new HxSIdProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSDelegate.class, new HxSNameProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSDelegate.class, new HxSDescriptionProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSDelegate.class, new HxSOffsetProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSDelegate.class, new HxSAddressProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSDelegate.class, new HxSSizeProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSDelegate.class, new HxSSelectsProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSDelegate.class, new HxSVersionProperty()), 
      Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSData.class, new HxSIdProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSData.class, new HxSNameProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSData.class, new HxSDescriptionProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSData.class, new HxSBitBehaviourProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSData.class, new HxSOrderProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSData.class, new HxSPositionProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSData.class, new HxSWidthProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSData.class, new HxSValuesProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSData.class, new HxSResetsProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSData.class, new HxSVersionProperty()), 
      Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSEnum.class, new HxSIdProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSEnum.class, new HxSNameProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSEnum.class, new HxSDescriptionProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSEnum.class, new HxSBitBehaviourProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSEnum.class, new HxSOrderProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSEnum.class, new HxSPositionProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSEnum.class, new HxSWidthProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSEnum.class, new HxSValuesProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSEnum.class, new HxSResetsProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSEnum.class, new HxSVersionProperty()), 
      Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSReserved.class, new HxSIdProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSReserved.class, new HxSNameProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSReserved.class, new HxSDescriptionProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSReserved.class, new HxSBitBehaviourProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSReserved.class, new HxSOrderProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSReserved.class, new HxSPositionProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSReserved.class, new HxSWidthProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSReserved.class, new HxSResetsProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSReserved.class, new HxSVersionProperty()), 
      Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSValue.class, new HxSIdProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSValue.class, new HxSNameProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSValue.class, new HxSDescriptionProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSValue.class, new HxSValueProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSValue.class, new HxSValueBehaviourProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSValue.class, new HxSVersionProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSValue.class, new HxSWidthProperty()), 
      Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSReset.class, new HxSIdProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSReset.class, new HxSNameProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSReset.class, new HxSDescriptionProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSReset.class, new HxSAsyncProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSReset.class, new HxSValueProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSReset.class, new HxSResetBehaviourProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSReset.class, new HxSVersionProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSReset.class, new HxSWidthProperty()), 
      Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSSelect.class, new HxSIdProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSSelect.class, new HxSNameProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSSelect.class, new HxSDescriptionProperty()), Pair.<Class<? extends EHxSObject>, HxSProperty>of(EHxSSelect.class, new HxSSelectBehaviourProperty())));
  
  /**
   * Gives true for any non-null argument and false for null, the same as a plain inequality test
   * against null.
   */
  public boolean notNull(final Object o) {
    boolean _xifexpression = false;
    if ((o != null)) {
      _xifexpression = true;
    }
    return _xifexpression;
  }
  
  /**
   * Visits every namespace in list order and, inside each, its members in order, keeping only
   * interfaces. Both the flatMap and the Guava filter are lazy, so the result is recomputed on
   * each iteration and reflects later changes to the namespaces.
   */
  public Iterable<HxSInterface> getInterfaces(final HxSModel model) {
    final Function1<HxSNamespace, List<HxSObject>> _function = (HxSNamespace it) -> {
      return it.getMembers();
    };
    Iterable<HxSObject> _flatMap = IterableExtensions.<HxSNamespace, HxSObject>flatMap(model.getNamespaces(), _function);
    return Iterables.<HxSInterface>filter(_flatMap, HxSInterface.class);
  }
  
  /**
   * Uses List.get, so a model with no namespaces throws IndexOutOfBoundsException here rather than
   * returning null as the head-based getters do.
   */
  public HxSNamespace getFirstNamespace(final HxSModel model) {
    return model.getNamespaces().get(0);
  }
  
  /**
   * Same rule as getFirstNamespace: an empty import list throws IndexOutOfBoundsException instead
   * of giving null.
   */
  public HxSImport getFirstImport(final HxSModel model) {
    return model.getImports().get(0);
  }
  
  /**
   * Reads only the first namespace; head gives null for an empty namespace list, and calling
   * getMembers on that null then throws, so the model needs at least one namespace.
   */
  public Iterable<HxSObject> getObjects(final HxSModel model) {
    return Iterables.<HxSObject>filter(IterableExtensions.<HxSNamespace>head(model.getNamespaces()).getMembers(), HxSObject.class);
  }
  
  /**
   * Works on the parsed namespace and reads its body without a null check, so the namespace must
   * have a body; members that are not objects are dropped.
   */
  public Iterable<EHxSObject> getObjects(final EHxSNamespace eHxSNamespace) {
    return Iterables.<EHxSObject>filter(eHxSNamespace.getBody().getMembers(), EHxSObject.class);
  }
  
  /**
   * Returns null when the first namespace holds no objects, because head gives null for an empty
   * iterable.
   */
  public HxSObject getFirstObject(final HxSModel model) {
    return IterableExtensions.<HxSObject>head(this.getObjects(model));
  }
  
  /**
   * Unlike getInterfaces, this looks only at the first namespace; interfaces declared in later
   * namespaces are never returned. Null when there is none.
   */
  public HxSInterface getFirstInterface(final HxSModel model) {
    return IterableExtensions.<HxSInterface>head(Iterables.<HxSInterface>filter(IterableExtensions.<HxSNamespace>head(model.getNamespaces()).getMembers(), HxSInterface.class));
  }
  
  /**
   * Copies the filtered interfaces into an array with Conversions.unwrapArray and takes index 1,
   * so fewer than two interfaces throws ArrayIndexOutOfBoundsException, whereas the First getters
   * return null on a shortfall.
   */
  public HxSInterface getSecondInterface(final HxSModel model) {
    return ((HxSInterface[])Conversions.unwrapArray(Iterables.<HxSInterface>filter(IterableExtensions.<HxSNamespace>head(model.getNamespaces()).getMembers(), HxSInterface.class), HxSInterface.class))[1];
  }
  
  /**
   * Index 2 of the same array, so the first namespace must hold at least three interfaces.
   */
  public HxSInterface getThirdInterface(final HxSModel model) {
    return ((HxSInterface[])Conversions.unwrapArray(Iterables.<HxSInterface>filter(IterableExtensions.<HxSNamespace>head(model.getNamespaces()).getMembers(), HxSInterface.class), HxSInterface.class))[2];
  }
  
  /**
   * Head of the blocks in the first namespace; null when it holds none.
   */
  public HxSBlock getFirstBlock(final HxSModel model) {
    return IterableExtensions.<HxSBlock>head(Iterables.<HxSBlock>filter(IterableExtensions.<HxSNamespace>head(model.getNamespaces()).getMembers(), HxSBlock.class));
  }
  
  /**
   * Needs at least two blocks in the first namespace, otherwise the array index throws.
   */
  public HxSBlock getSecondBlock(final HxSModel model) {
    return ((HxSBlock[])Conversions.unwrapArray(Iterables.<HxSBlock>filter(IterableExtensions.<HxSNamespace>head(model.getNamespaces()).getMembers(), HxSBlock.class), HxSBlock.class))[1];
  }
  
  public HxSRegister getFirstRegister(final HxSModel model) {
    return IterableExtensions.<HxSRegister>head(Iterables.<HxSRegister>filter(IterableExtensions.<HxSNamespace>head(model.getNamespaces()).getMembers(), HxSRegister.class));
  }
  
  /**
   * Same array pattern as getSecondInterface: registers are counted only among direct members of
   * the first namespace, in declaration order.
   */
  public HxSRegister getSecondRegister(final HxSModel model) {
    return ((HxSRegister[])Conversions.unwrapArray(Iterables.<HxSRegister>filter(IterableExtensions.<HxSNamespace>head(model.getNamespaces()).getMembers(), HxSRegister.class), HxSRegister.class))[1];
  }
  
  /**
   * Needs three registers among the first namespace's direct members.
   */
  public HxSRegister getThirdRegister(final HxSModel model) {
    return ((HxSRegister[])Conversions.unwrapArray(Iterables.<HxSRegister>filter(IterableExtensions.<HxSNamespace>head(model.getNamespaces()).getMembers(), HxSRegister.class), HxSRegister.class))[2];
  }
  
  public HxSReserved getFirstReserved(final HxSModel model) {
    return IterableExtensions.<HxSReserved>head(Iterables.<HxSReserved>filter(IterableExtensions.<HxSNamespace>head(model.getNamespaces()).getMembers(), HxSReserved.class));
  }
  
  /**
   * Index 1 among reserved members; a single reserved member makes the array access throw.
   */
  public HxSReserved getSecondReserved(final HxSModel model) {
    return ((HxSReserved[])Conversions.unwrapArray(Iterables.<HxSReserved>filter(IterableExtensions.<HxSNamespace>head(model.getNamespaces()).getMembers(), HxSReserved.class), HxSReserved.class))[1];
  }
  
  public HxSData getFirstData(final HxSModel model) {
    return IterableExtensions.<HxSData>head(Iterables.<HxSData>filter(IterableExtensions.<HxSNamespace>head(model.getNamespaces()).getMembers(), HxSData.class));
  }
  
  /**
   * Index 1 among data members of the first namespace.
   */
  public HxSData getSecondData(final HxSModel model) {
    return ((HxSData[])Conversions.unwrapArray(Iterables.<HxSData>filter(IterableExtensions.<HxSNamespace>head(model.getNamespaces()).getMembers(), HxSData.class), HxSData.class))[1];
  }
  
  public HxSDelegate getFirstDelegate(final HxSModel model) {
    return IterableExtensions.<HxSDelegate>head(Iterables.<HxSDelegate>filter(IterableExtensions.<HxSNamespace>head(model.getNamespaces()).getMembers(), HxSDelegate.class));
  }
  
  public HxSEnum getFirstEnum(final HxSModel model) {
    return IterableExtensions.<HxSEnum>head(Iterables.<HxSEnum>filter(IterableExtensions.<HxSNamespace>head(model.getNamespaces()).getMembers(), HxSEnum.class));
  }
  
  /**
   * Index 1 among enum members of the first namespace.
   */
  public HxSEnum getSecondEnum(final HxSModel model) {
    return ((HxSEnum[])Conversions.unwrapArray(Iterables.<HxSEnum>filter(IterableExtensions.<HxSNamespace>head(model.getNamespaces()).getMembers(), HxSEnum.class), HxSEnum.class))[1];
  }
  
  public HxSValue getFirstValue(final HxSModel model) {
    return IterableExtensions.<HxSValue>head(Iterables.<HxSValue>filter(IterableExtensions.<HxSNamespace>head(model.getNamespaces()).getMembers(), HxSValue.class));
  }
  
  public HxSReset getFirstReset(final HxSModel model) {
    return IterableExtensions.<HxSReset>head(Iterables.<HxSReset>filter(IterableExtensions.<HxSNamespace>head(model.getNamespaces()).getMembers(), HxSReset.class));
  }
  
  public HxSSelect getFirstSelect(final HxSModel model) {
    return IterableExtensions.<HxSSelect>head(Iterables.<HxSSelect>filter(IterableExtensions.<HxSNamespace>head(model.getNamespaces()).getMembers(), HxSSelect.class));
  }
  
  /**
   * The model object itself must be non-null; a null wrapped element is tolerated and gives an
   * empty list.
   */
  public Iterable<EHxSProperty> getProperties(final HxSObject object) {
    return this.getProperties(object.getEHxSObject());
  }
  
  /**
   * Guards against a null element, a null body and a null member list in turn; any of them gives a
   * fresh empty mutable list.
   */
  public Iterable<EHxSProperty> getProperties(final EHxSObject eHxSObject) {
    List<EHxSProperty> properties = null;
    if ((((eHxSObject != null) && (eHxSObject.getBody() != null)) && (eHxSObject.getBody().getMembers() != null))) {
      Iterable<EHxSProperty> _filter = Iterables.<EHxSProperty>filter(eHxSObject.getBody().getMembers(), EHxSProperty.class);
      // Copies the matching members into a new list, so the caller gets a snapshot in member order
      // rather than a live view of the body.
      properties = IterableExtensions.<EHxSProperty>toList(_filter);
      return properties;
    }
    return CollectionLiterals.<EHxSProperty>newArrayList();
  }
  
  /**
   * Plain cast: an object that does not implement IAddressable throws ClassCastException here, and
   * null passes through as null.
   */
  public IAddressable toAddressable(final HxSObject hxsObject) {
    return ((IAddressable) hxsObject);
  }
  
  /**
   * Widens to long before conversion, so the sign is kept: -1 becomes BigInteger -1, not an
   * unsigned 4294967295.
   */
  public BigInteger toBigInteger(final int value) {
    return BigInteger.valueOf(((long)value));
  }
  
  public BigInteger toBigInteger(final long value) {
    return BigInteger.valueOf(value);
  }
  
  /**
   * Reinterprets the same list through a wildcard cast without looking at any element; an element
   * that is not IAddressable throws ClassCastException only when a caller reads it as
   * IAddressable.
   */
  public Iterable<IAddressable> toAddressableList(final List<HxSObject> hxsObjects) {
    return ((Iterable<IAddressable>) (Iterable<?>) hxsObjects);
  }
  
  public EHxSNamespace toEHxSNamespace(final EObject e) {
    return ((EHxSNamespace) e);
  }
  
  /**
   * The is/to pairs below match an instanceof test with a cast: callers test first, since a
   * to-method on the wrong type throws ClassCastException, while null passes through every cast
   * and makes every is-method return false.
   */
  public boolean isEHxSObject(final EObject e) {
    return (e instanceof EHxSObject);
  }
  
  public EHxSObject toEHxSObject(final EObject e) {
    return ((EHxSObject) e);
  }
  
  /**
   * Takes the container-level type, so it can test what getContainer returns before toHxSObject
   * casts it.
   */
  public boolean isHxSObject(final EObjectContainer e) {
    return (e instanceof HxSObject);
  }
  
  public HxSObject toHxSObject(final EObjectContainer e) {
    return ((HxSObject) e);
  }
  
  public boolean isEHxSList(final EObject e) {
    return (e instanceof EHxSList);
  }
  
  public EHxSList toEHxSList(final EObject e) {
    return ((EHxSList) e);
  }
  
  public EHxSInterface toEHxSInterface(final EObject e) {
    return ((EHxSInterface) e);
  }
  
  public boolean isEHxSExpression(final EObject e) {
    return (e instanceof EHxSExpression);
  }
  
  public EHxSExpression toEHxSExpression(final EObject e) {
    return ((EHxSExpression) e);
  }
  
  public boolean isEHxSBody(final EObject e) {
    return (e instanceof EHxSBody);
  }
  
  public EHxSBody toEHxSBody(final EObject e) {
    return ((EHxSBody) e);
  }
  
  public boolean isEHxSAnnotation(final EObject e) {
    return (e instanceof EHxSAnnotation);
  }
  
  public EHxSAnnotation toEHxSAnnotation(final EObject e) {
    return ((EHxSAnnotation) e);
  }
  
  public boolean isEHxSProperty(final EObject e) {
    return (e instanceof EHxSProperty);
  }
  
  public EHxSProperty toEHxSProperty(final EObject e) {
    return ((EHxSProperty) e);
  }
  
  public boolean isEHxSDictionaryItem(final EObject e) {
    return (e instanceof EHxSDictionaryItem);
  }
  
  public EHxSDictionaryItem toEHxSDictionaryItem(final EObject e) {
    return ((EHxSDictionaryItem) e);
  }
  
  public boolean isEHxSDictionary(final EObject e) {
    return (e instanceof EHxSDictionary);
  }
  
  public EHxSDictionary toEHxSDictionary(final EObject e) {
    return ((EHxSDictionary) e);
  }
  
  public HxSModel toHxSModel(final EObjectContainer e) {
    return ((HxSModel) e);
  }
  
  public HxSInterface toHxSInterface(final EObjectContainer e) {
    return ((HxSInterface) e);
  }
  
  public boolean isEHxSBlock(final EObject e) {
    return (e instanceof EHxSBlock);
  }
  
  public EHxSBlock toEHxSBlock(final EObject e) {
    return ((EHxSBlock) e);
  }
  
  public boolean isEHxSData(final EObject e) {
    return (e instanceof EHxSData);
  }
  
  public EHxSData toEHxSData(final EObject e) {
    return ((EHxSData) e);
  }
  
  public boolean isEHxSEnum(final EObject e) {
    return (e instanceof EHxSEnum);
  }
  
  public EHxSEnum toEHxSEnum(final EObject e) {
    return ((EHxSEnum) e);
  }
  
  public boolean isEHxSReserved(final EObject e) {
    return (e instanceof EHxSReserved);
  }
  
  public EHxSReserved toEHxSReserved(final EObject e) {
    return ((EHxSReserved) e);
  }
  
  public boolean isHxSBlock(final HxSObject e) {
    return (e instanceof HxSBlock);
  }
  
  public HxSBlock toHxSBlock(final HxSObject e) {
    return ((HxSBlock) e);
  }
  
  public boolean isHxSReset(final HxSObject e) {
    return (e instanceof HxSReset);
  }
  
  public HxSReset toHxSReset(final HxSObject e) {
    return ((HxSReset) e);
  }
  
  public boolean isHxSSelect(final HxSObject e) {
    return (e instanceof HxSSelect);
  }
  
  public HxSSelect toHxSSelect(final HxSObject e) {
    return ((HxSSelect) e);
  }
  
  public boolean isHxSRegister(final HxSObject e) {
    return (e instanceof HxSRegister);
  }
  
  public HxSRegister toHxSRegister(final HxSObject e) {
    return ((HxSRegister) e);
  }
  
  public boolean isHxSDelegate(final HxSObject e) {
    return (e instanceof HxSDelegate);
  }
  
  public HxSDelegate toHxSDelegate(final HxSObject e) {
    return ((HxSDelegate) e);
  }
  
  public boolean isHxSEnum(final HxSObject e) {
    return (e instanceof HxSEnum);
  }
  
  public HxSEnum toHxSEnum(final HxSObject e) {
    return ((HxSEnum) e);
  }
  
  /**
   * Overload chosen when the static type is EObjectContainer, for instance a value returned by
   * getContainer.
   */
  public HxSEnum toHxSEnum(final EObjectContainer e) {
    return ((HxSEnum) e);
  }
  
  public boolean isHxSData(final HxSObject e) {
    return (e instanceof HxSData);
  }
  
  public HxSData toHxSData(final HxSObject e) {
    return ((HxSData) e);
  }
  
  public boolean isHxSReserved(final HxSObject e) {
    return (e instanceof HxSReserved);
  }
  
  public HxSReserved toHxSReserved(final HxSObject e) {
    return ((HxSReserved) e);
  }
  
  public boolean isHxSValue(final HxSObject e) {
    return (e instanceof HxSValue);
  }
  
  public HxSValue toHxSValue(final HxSObject e) {
    return ((HxSValue) e);
  }
  
  public boolean isEHxSValue(final EObject e) {
    return (e instanceof EHxSValue);
  }
  
  public EHxSValue toEHxSValue(final EObject e) {
    return ((EHxSValue) e);
  }
  
  public boolean isEHxSReset(final EObject e) {
    return (e instanceof EHxSReset);
  }
  
  public EHxSReset toEHxSReset(final EObject e) {
    return ((EHxSReset) e);
  }
  
  public boolean isInterface(final EObjectContainer container) {
    return (container instanceof HxSInterface);
  }
  
  /**
   * Casts twice, first to HxSObject and then to HxSInterface, so the container must satisfy both;
   * isInterface performs the matching test.
   */
  public HxSInterface toInterface(final EObjectContainer container) {
    final HxSObject hxSObject = this.toHxSObject(container);
    return ((HxSInterface) hxSObject);
  }
  
  public boolean isBlock(final EObjectContainer container) {
    return (container instanceof HxSBlock);
  }
  
  public HxSBlock toBlock(final EObjectContainer container) {
    final HxSObject hxSObject = this.toHxSObject(container);
    return ((HxSBlock) hxSObject);
  }
  
  /**
   * Overload for a value already typed as HxSObject, skipping the intermediate cast through
   * toHxSObject.
   */
  public HxSBlock toBlock(final HxSObject hxSObject) {
    return ((HxSBlock) hxSObject);
  }
  
  /**
   * Overload picked when the argument's static type is EHxSMember, as when walking a body's
   * members.
   */
  public boolean isEHxSProperty(final EHxSMember eHxSMember) {
    return (eHxSMember instanceof EHxSProperty);
  }
  
  public EHxSProperty toEHxSProperty(final EHxSMember eHxSMember) {
    return ((EHxSProperty) eHxSMember);
  }
  
  /**
   * True only for a reference expression; inline objects, lists and dictionaries are other
   * expression kinds and give false.
   */
  public boolean isEHxSReference(final EHxSExpression eHxSExpression) {
    return (eHxSExpression instanceof EHxSReference);
  }
  
  public EHxSReference toEHxSReference(final EHxSExpression eHxSExpression) {
    return ((EHxSReference) eHxSExpression);
  }
  
  public boolean isRegister(final EObjectContainer container) {
    return (container instanceof HxSRegister);
  }
  
  public HxSRegister toRegister(final EObjectContainer container) {
    final HxSObject hxSObject = this.toHxSObject(container);
    return ((HxSRegister) hxSObject);
  }
  
  public HxSRegister toRegister(final HxSObject hxSObject) {
    return ((HxSRegister) hxSObject);
  }
  
  /**
   * Same test as isHxSReset, kept under a shorter name.
   */
  public boolean isReset(final HxSObject object) {
    return (object instanceof HxSReset);
  }
  
  public HxSReset toReset(final HxSObject object) {
    return ((HxSReset) object);
  }
  
  /**
   * Accepts an EObjectContainer, so model objects such as the entries of a block's register list
   * can be passed straight in, as isReadable for blocks does.
   */
  public boolean isDelegate(final EObjectContainer container) {
    return (container instanceof HxSDelegate);
  }
  
  public HxSDelegate toDelegate(final HxSObject hxSObject) {
    return ((HxSDelegate) hxSObject);
  }
  
  public boolean isValue(final HxSObject object) {
    return (object instanceof HxSValue);
  }
  
  public HxSValue toValue(final HxSObject hxSObject) {
    return ((HxSValue) hxSObject);
  }
  
  public boolean isEnum(final HxSObject object) {
    return (object instanceof HxSEnum);
  }
  
  public HxSEnum toEnum(final HxSObject hxSObject) {
    return ((HxSEnum) hxSObject);
  }
  
  public boolean isData(final HxSObject object) {
    return (object instanceof HxSData);
  }
  
  public HxSData toData(final HxSObject hxSObject) {
    return ((HxSData) hxSObject);
  }
  
  /**
   * Used with a bits argument by the readability checks; isData and isEnum there narrow bits to
   * data and enum fields and so leave reserved ones out.
   */
  public boolean isBits(final HxSObject object) {
    return (object instanceof HxSBits);
  }
  
  public HxSBits toBits(final HxSObject hxSObject) {
    return ((HxSBits) hxSObject);
  }
  
  public boolean isReserved(final HxSObject object) {
    return (object instanceof HxSReserved);
  }
  
  public HxSReserved toReserved(final HxSObject hxSObject) {
    return ((HxSReserved) hxSObject);
  }
  
  /**
   * Exact, case-sensitive match on the key; true as soon as any annotation matches, false for an
   * object without annotations.
   */
  public boolean isAnnotatedBy(final HxSObject object, final String annotationName) {
    final Function1<HxSAnnotation, Boolean> _function = (HxSAnnotation it) -> {
      return it.getKey().equals(annotationName);
    };
    return IterableExtensions.<HxSAnnotation>exists(object.getAnnotations(), _function);
  }
  
  /**
   * Key and value must match on one and the same annotation; a matching key on one annotation and
   * a matching value on another does not count.
   */
  public boolean isAnnotatedBy(final HxSObject object, final String annotationName, final String annotationValue) {
    final Function1<HxSAnnotation, Boolean> _function = (HxSAnnotation it) -> {
      return (it.getKey().equals(annotationName) && it.getValue().equals(annotationValue));
    };
    return IterableExtensions.<HxSAnnotation>exists(object.getAnnotations(), _function);
  }
  
  /**
   * An object defined inline as the value of a property is not a reference.
   */
  public boolean isReferenced(final HxSObject hxsObject) {
    // Steps two levels up from the parsed element. An element written inline inside a list that is
    // a property's expression has the list as parent and the property as grandparent, so it is
    // treated as not referenced. A root-level element has no parent, and EMF returns null from
    // eContainer, so the chained call would throw.
    final EObject grandContainer = hxsObject.getEObject().eContainer().eContainer();
    return (!(grandContainer instanceof EHxSProperty));
  }
  
  /**
   * Referenced objects are found by equals on the model objects. Inline objects are found by their
   * parsed element, so a different wrapper around the same element still matches. Example: for
   * objects A, B and C and an inline object wrapping B's element, the mapped list holds A's, B's
   * and C's elements and the result is 1. A missing object also gives 0, which cannot be told
   * apart from the first position.
   */
  public int findIndexOf(final List<? extends HxSObject> objects, final HxSObject object) {
    int index = 0;
    final boolean isReferenced = this.isReferenced(object);
    if (isReferenced) {
      index = objects.indexOf(object);
    } else {
      final Function1<HxSObject, EObject> _function = (HxSObject it) -> {
        return it.getEObject();
      };
      List<EObject> _map = ListExtensions.map(objects, _function);
      index = _map.indexOf(object.getEObject());
    }
    if ((index < 0)) {
      index = 0;
    }
    return index;
  }
  
  /**
   * True whenever a property with that name is present, even if it carries no expression;
   * hasProperty is the stricter variant.
   */
  public boolean existsProperty(final EHxSObject eHxSObject, final String propertyName) {
    final EHxSProperty property = this.getProperty(eHxSObject, propertyName);
    if ((property != null)) {
      return true;
    }
    return false;
  }
  
  /**
   * Also demands an expression, so a named property without a value passes existsProperty but
   * fails here.
   */
  public boolean hasProperty(final EHxSObject eHxSObject, final String propertyName) {
    final EHxSProperty property = this.getProperty(eHxSObject, propertyName);
    if (((property != null) && (property.getExpression() != null))) {
      return true;
    }
    return false;
  }
  
  /**
   * Exact, case-sensitive name match over the object's properties in body order; with duplicate
   * names the first wins, and a missing name or a null element gives null.
   */
  public EHxSProperty getProperty(final EHxSObject eHxSObject, final String propertyName) {
    final Function1<EHxSProperty, Boolean> _function = (EHxSProperty it) -> {
      return it.getName().equals(propertyName);
    };
    return IterableExtensions.<EHxSProperty>head(IterableExtensions.<EHxSProperty>filter(this.getProperties(eHxSObject), _function));
  }
  
  /**
   * A null model property gives a fresh empty list; otherwise the work goes to the overload for
   * the wrapped parsed property.
   */
  public Iterable<?> getObjects(final HxSProperty property) {
    Iterable<?> objects = null;
    if ((property == null)) {
      return CollectionLiterals.<Object>newArrayList();
    }
    objects = this.getObjects(property.getEHxSProperty());
    return objects;
  }
  
  /**
   * Returns an empty list for a null property or a property without an expression. For a list, the
   * result keeps the items that are references or inline objects. For a dictionary, it keeps the
   * values that are references or inline objects. Any other expression type gives an empty list.
   */
  public Iterable<?> getObjects(final EHxSProperty property) {
    Iterable<?> objects = null;
    if (((property != null) && (property.getExpression() != null))) {
      final EHxSExpression expr = property.getExpression();
      // The flag stands in for a switch: once a branch matches, the later type tests are skipped.
      boolean _matched = false;
      if (expr instanceof EHxSList) {
        _matched=true;
        final Function1<EHxSExpression, Boolean> _function = (EHxSExpression it) -> {
          // References are not resolved here, so the result mixes reference and inline-object
          // expressions and callers must test each item's type; literals and other items are
          // dropped.
          return (((it instanceof EHxSReference) || (it instanceof EHxSObject)));
        };
        // Lazy filter over the live item list, so the result follows later edits to the list.
        objects = IterableExtensions.<EHxSExpression>filter(((EHxSList)expr).getItems(), _function);
      }
      if (!_matched) {
        if (expr instanceof EHxSDictionary) {
          _matched=true;
          final Function1<EHxSDictionaryItem, Boolean> _function = (EHxSDictionaryItem it) -> {
            return (((it.getValue() instanceof EHxSReference) || (it.getValue() instanceof EHxSObject)));
          };
          // Filters dictionary items on their value first and then maps each to that value, so
          // keys are discarded and the result holds expressions in dictionary order.
          objects = IterableExtensions.<EHxSDictionaryItem, EHxSExpression>map(IterableExtensions.<EHxSDictionaryItem>filter(((EHxSDictionary)expr).getItems(), _function), EHxSDictionaryItem::getValue);
        }
      }
      if (!_matched) {
        // Any other expression kind yields a fresh empty list rather than null, so callers can
        // always iterate the result.
        objects = CollectionLiterals.<Object>newArrayList();
      }
      return objects;
    }
    return CollectionLiterals.<Object>newArrayList();
  }
  
  /**
   * A null model property gives an empty list; otherwise the wrapped parsed property is inspected.
   */
  public Iterable<EHxSReference> getReferences(final HxSProperty property) {
    Iterable<EHxSReference> references = null;
    if ((property == null)) {
      return CollectionLiterals.<EHxSReference>newArrayList();
    }
    references = this.getReferences(property.getEHxSProperty());
    return references;
  }
  
  /**
   * Expects the expression to be a list and keeps only its reference items, dropping inline
   * objects, which is narrower than getObjects. A property without an expression gives an empty
   * list.
   */
  public Iterable<EHxSReference> getReferences(final EHxSProperty property) {
    Iterable<EHxSReference> references = null;
    if (((property != null) && (property.getExpression() != null))) {
      final EHxSExpression expression = property.getExpression();
      final EHxSList list = ((EHxSList) expression);
      Iterable<EHxSExpression> _items = list.getItems();
      references = Iterables.<EHxSReference>filter(_items, EHxSReference.class);
      return references;
    }
    return CollectionLiterals.<EHxSReference>newArrayList();
  }
  
  /**
   * Maps a parsed element kind to the matching model class; the tests run in the order shown and
   * the first match wins. A null argument or a kind not listed, such as a namespace, gives null.
   */
  public Class<? extends HxSObject> getHxSObjectType(final EHxSObject object) {
    Class<? extends HxSObject> _switchResult = null;
    boolean _matched = false;
    if (object instanceof EHxSInterface) {
      _matched=true;
      _switchResult = HxSInterface.class;
    }
    if (!_matched) {
      if (object instanceof EHxSBlock) {
        _matched=true;
        _switchResult = HxSBlock.class;
      }
    }
    if (!_matched) {
      if (object instanceof EHxSRegister) {
        _matched=true;
        _switchResult = HxSRegister.class;
      }
    }
    if (!_matched) {
      if (object instanceof EHxSDelegate) {
        _matched=true;
        _switchResult = HxSDelegate.class;
      }
    }
    if (!_matched) {
      if (object instanceof EHxSData) {
        _matched=true;
        _switchResult = HxSData.class;
      }
    }
    if (!_matched) {
      if (object instanceof EHxSEnum) {
        _matched=true;
        _switchResult = HxSEnum.class;
      }
    }
    if (!_matched) {
      if (object instanceof EHxSReserved) {
        _matched=true;
        _switchResult = HxSReserved.class;
      }
    }
    if (!_matched) {
      if (object instanceof EHxSValue) {
        _matched=true;
        _switchResult = HxSValue.class;
      }
    }
    if (!_matched) {
      if (object instanceof EHxSReset) {
        _matched=true;
        _switchResult = HxSReset.class;
      }
    }
    if (!_matched) {
      if (object instanceof EHxSSelect) {
        _matched=true;
        _switchResult = HxSSelect.class;
      }
    }
    return _switchResult;
  }
  
  /**
   * Only six collection property names get a dedicated class; every other name maps to the base
   * HxSProperty class. Matching is case-sensitive and the name must be non-null: "Registers" gives
   * HxSRegistersProperty, while "registers" falls through to HxSProperty.
   */
  public Class<? extends HxSProperty> getHxSPropertyType(final EHxSProperty eHxSProperty) {
    final boolean isBlocks = eHxSProperty.getName().equals("Blocks");
    if (isBlocks) {
      return HxSBlocksProperty.class;
    }
    final boolean isResets = eHxSProperty.getName().equals("Resets");
    if (isResets) {
      return HxSResetsProperty.class;
    }
    final boolean isSelects = eHxSProperty.getName().equals("Selects");
    if (isSelects) {
      return HxSSelectsProperty.class;
    }
    final boolean isBits = eHxSProperty.getName().equals("Bits");
    if (isBits) {
      return HxSBitsProperty.class;
    }
    final boolean isRegisters = eHxSProperty.getName().equals("Registers");
    if (isRegisters) {
      return HxSRegistersProperty.class;
    }
    final boolean isValues = eHxSProperty.getName().equals("Values");
    if (isValues) {
      return HxSValuesProperty.class;
    }
    return HxSProperty.class;
  }
  
  /**
   * Filters the shared table first by element kind through isInstance and then by descriptor name;
   * returns the first matching descriptor or null. The returned descriptor is the instance held in
   * the table, so every caller shares it. Example: a register element and the name that
   * HxSWidthProperty reports give the register row's width descriptor, while the same name with a
   * select element gives null because select rows list no width.
   */
  public HxSProperty getHxSPropertyByName(final String name, final EHxSObject object) {
    final Function1<Pair<Class<? extends EHxSObject>, HxSProperty>, Boolean> _function = (Pair<Class<? extends EHxSObject>, HxSProperty> it) -> {
      return it.getKey().isInstance(object);
    };
    final Function1<Pair<Class<? extends EHxSObject>, HxSProperty>, Boolean> _function_1 = (Pair<Class<? extends EHxSObject>, HxSProperty> it) -> {
      return it.getValue().getName().equals(name);
    };
    final Pair<Class<? extends EHxSObject>, HxSProperty> head = IterableExtensions.<Pair<Class<? extends EHxSObject>, HxSProperty>>head(IterableExtensions.<Pair<Class<? extends EHxSObject>, HxSProperty>>filter(IterableExtensions.<Pair<Class<? extends EHxSObject>, HxSProperty>>filter(HxSModelUtil._allProperties, _function), _function_1));
    HxSProperty _xifexpression = null;
    if ((head != null)) {
      _xifexpression = head.getValue();
    }
    return _xifexpression;
  }
  
  public HxSProperty getHxSProperty(final EHxSProperty eHxSProperty) {
    // A null property or a null or empty name gives null before any container is read.
    if (((eHxSProperty != null) && (!StringExtensions.isNullOrEmpty(eHxSProperty.getName())))) {
      // Takes the grandparent of the parsed property, which is expected to be the owning object
      // element with the property's body between them; that element's kind decides which table
      // rows apply.
      final EObject container = eHxSProperty.eContainer().eContainer();
      final Function1<Pair<Class<? extends EHxSObject>, HxSProperty>, Boolean> _function = (Pair<Class<? extends EHxSObject>, HxSProperty> it) -> {
        return it.getKey().isInstance(container);
      };
      // Candidate rows are those whose element kind accepts the owner; an owner kind missing from
      // the table leaves no candidates and the method returns null.
      final Iterable<Pair<Class<? extends EHxSObject>, HxSProperty>> candidates = IterableExtensions.<Pair<Class<? extends EHxSObject>, HxSProperty>>filter(HxSModelUtil._allProperties, _function);
      final Function1<Pair<Class<? extends EHxSObject>, HxSProperty>, Boolean> _function_1 = (Pair<Class<? extends EHxSObject>, HxSProperty> it) -> {
        return it.getValue().getName().equals(eHxSProperty.getName());
      };
      final Function1<Pair<Class<? extends EHxSObject>, HxSProperty>, HxSProperty> _function_2 = (Pair<Class<? extends EHxSObject>, HxSProperty> it) -> {
        return it.getValue();
      };
      // Among the candidates, the first descriptor whose name equals the property's name wins, so
      // table order decides any tie.
      final HxSProperty hxsProperty = IterableExtensions.<HxSProperty>head(IterableExtensions.<Pair<Class<? extends EHxSObject>, HxSProperty>, HxSProperty>map(IterableExtensions.<Pair<Class<? extends EHxSObject>, HxSProperty>>filter(candidates, _function_1), _function_2));
      return hxsProperty;
    }
    return null;
  }
  
  /**
   * Tests the container of the object, never the object itself, and recurses upward until a
   * container is an instance of the requested type. Stops with null on a null object or on
   * reaching a model. Example: for a register inside a block inside an interface, asking for an
   * interface checks the block, recurses from the block and returns the interface. Each container
   * passed on is cast to HxSObject, so every level below the match must be a model object.
   */
  public <T extends HxSObject> T getHxSContainerOfType(final HxSObject object, final Class<T> type) {
    if (((object != null) && (!(object instanceof HxSModel)))) {
      final boolean isInstance = type.isInstance(object.getContainer());
      if (isInstance) {
        return type.cast(object.getContainer());
      }
      final EObjectContainer container = object.getContainer();
      return this.<T>getHxSContainerOfType(((HxSObject) container), type);
    }
    return null;
  }
  
  /**
   * Evaluates lazily and stops at the first asynchronous reset found; a register without bits or
   * resets gives false.
   */
  public boolean hasAsyncResets(final HxSRegister register) {
    final boolean empty = IterableExtensions.isEmpty(this.getAsyncResets(register));
    return (!empty);
  }
  
  /**
   * Collects every reset of all bits of the register, in bits order.
   */
  public Iterable<HxSReset> getAllResets(final HxSRegister register) {
    // Flattens lazily, so each iteration rereads the register's bits and their resets.
    final Function1<HxSBits, Iterable<HxSReset>> _function = (HxSBits it) -> {
      return it.getResets();
    };
    return IterableExtensions.<HxSBits, HxSReset>flatMap(register.getBits(), _function);
  }
  
  public Iterable<HxSReset> getAsyncResets(final HxSRegister register) {
    final Function1<HxSReset, Boolean> _function = (HxSReset it) -> {
      // Keeps resets whose async flag is true; getSyncResets keeps the rest, so the two split
      // getAllResets between them.
      return it.getAsync();
    };
    return IterableExtensions.<HxSReset>filter(this.getAllResets(register), _function);
  }
  
  public boolean hasSyncResets(final HxSRegister register) {
    final boolean empty = IterableExtensions.isEmpty(this.getSyncResets(register));
    return (!empty);
  }
  
  /**
   * The complement of getAsyncResets over the same flattened resets.
   */
  public Iterable<HxSReset> getSyncResets(final HxSRegister register) {
    final Function1<HxSReset, Boolean> _function = (HxSReset it) -> {
      boolean _async = it.getAsync();
      return Boolean.valueOf((!_async));
    };
    return IterableExtensions.<HxSReset>filter(this.getAllResets(register), _function);
  }
  
  /**
   * Keeps only register entries of the block's list, so non-register entries such as delegates
   * contribute no resets; the order is register order, then bits order.
   */
  public Iterable<HxSReset> getResets(final HxSBlock block) {
    final Function1<HxSRegister, Iterable<HxSReset>> _function = (HxSRegister it) -> {
      return this.getAllResets(it);
    };
    return IterableExtensions.<HxSRegister, HxSReset>flatMap(Iterables.<HxSRegister>filter(block.getRegisters(), HxSRegister.class), _function);
  }
  
  /**
   * False for a block with no registers or with registers whose bits carry no resets.
   */
  public boolean hasResets(final HxSBlock block) {
    final boolean empty = IterableExtensions.isEmpty(this.getResets(block));
    return (!empty);
  }
  
  /**
   * Keeps the first reset for each combination of id and value.
   */
  public List<HxSReset> distinctByValue(final Iterable<HxSReset> resets) {
    // The set is created for each call, so duplicates are detected only within one input and
    // nothing carries over between calls.
    final HashSet<String> idSet = CollectionLiterals.<String>newHashSet();
    final Predicate<HxSReset> _function = (HxSReset it) -> {
      String _id = it.getId();
      String _plus = (_id + "_");
      String _binaryBitString = it.getValue().toBinaryBitString();
      String _plus_1 = (_plus + _binaryBitString);
      // HashSet.add returns false for a key already seen, which drops the reset. Example: three
      // resets with the same id whose values give bit strings 1, 1 and 0 produce two distinct
      // keys, and the first and third are kept.
      return idSet.add(_plus_1);
    };
    // The stream is sequential, so the stateful predicate sees resets in input order and the kept
    // resets stay in that order.
    return IterableExtensions.<HxSReset>toList(resets).stream().filter(_function).collect(Collectors.<HxSReset>toList());
  }
  
  /**
   * Deduplicates by id alone, keeping the first object for each id in input order; objects with a
   * null id count as one group, so only the first of them survives.
   */
  public <T extends HxSObject> List<T> distinct(final Iterable<T> objects) {
    final HashSet<String> idSet = CollectionLiterals.<String>newHashSet();
    final Predicate<T> _function = (T object) -> {
      return idSet.add(object.getId());
    };
    return IterableExtensions.<T>toList(objects).stream().filter(_function).collect(Collectors.<T>toList());
  }
  
  /**
   * Returns the one-based position of the lowest set bit, or 0 for 0.
   */
  public int bitPosition(final int value) {
    // Zero has no set bit, so it is handled apart; without this the loop below would never end.
    if ((value == 0)) {
      return 0;
    }
    int i = 1;
    int pos = 1;
    // Shifts a one-bit mask left until it meets a set bit. Example: 12 is binary 1100, the masks 1
    // and 2 miss, 4 hits and the result is 3. For a negative value the lowest set bit is still
    // found; Integer.MIN_VALUE gives 32.
    while (((i & value) == 0)) {
      {
        i = (i << 1);
        pos++;
      }
    }
    return pos;
  }
  
  /**
   * Nearest enclosing interface, or null when the walk reaches the model first.
   */
  public HxSInterface getHxSInterface(final HxSObject hxsObject) {
    return this.<HxSInterface>getHxSContainerOfType(hxsObject, HxSInterface.class);
  }
  
  /**
   * True when some container above the object is an interface; the object itself being an
   * interface does not count.
   */
  public boolean hasHxSInterface(final HxSObject hxsObject) {
    final HxSInterface found = this.getHxSInterface(hxsObject);
    if ((found != null)) {
      return true;
    }
    return false;
  }
  
  /**
   * Flattens every block's register list in block order, drops entries that are not registers such
   * as delegates, then keeps those whose async flag is true. The result is lazy and is recomputed
   * on each iteration.
   */
  public Iterable<HxSRegister> getAllAsyncRegisters(final HxSInterface hxsInterface) {
    final Function1<HxSBlock, List<HxSObject>> _function = (HxSBlock it) -> {
      return it.getRegisters();
    };
    final Function1<HxSRegister, Boolean> _function_1 = (HxSRegister it) -> {
      return it.getAsync();
    };
    return IterableExtensions.<HxSRegister>filter(Iterables.<HxSRegister>filter(IterableExtensions.<HxSBlock, HxSObject>flatMap(hxsInterface.getBlocks(), _function), HxSRegister.class), _function_1);
  }
  
  /**
   * Returns one asynchronous register per asynchronous clock.
   */
  public Iterable<HxSRegister> getFirstAsyncRegisterPerClock(final HxSInterface hxsInterface) {
    final Function1<HxSRegister, String> _function = (HxSRegister it) -> {
      return it.getAsyncClk();
    };
    final Function1<List<HxSRegister>, HxSRegister> _function_1 = (List<HxSRegister> it) -> {
      return IterableExtensions.<HxSRegister>head(it);
    };
    return IterableExtensions.<List<HxSRegister>, HxSRegister>map(IterableExtensions.<String, HxSRegister>groupBy(this.getAllAsyncRegisters(hxsInterface), _function).values(), _function_1);
  }
  
  /**
   * False when no block holds an asynchronous register, including an interface with no blocks.
   */
  public boolean hasAsyncRegisters(final HxSInterface hxsInterface) {
    final boolean empty = IterableExtensions.isEmpty(this.getAllAsyncRegisters(hxsInterface));
    return (!empty);
  }
  
  /**
   * Keeps bits whose width is strictly positive; zero-width fields, and any with a negative width,
   * are left out.
   */
  public Iterable<HxSBits> filterNotZero(final Iterable<HxSBits> bits) {
    final Function1<HxSBits, Boolean> _function = (HxSBits it) -> {
      int _width = it.getWidth();
      return Boolean.valueOf((_width > 0));
    };
    return IterableExtensions.<HxSBits>filter(bits, _function);
  }
  
  /**
   * Rounds up to the next multiple of the alignment. Example: 19 with alignment 8 is not aligned,
   * 19 divided by 8 is 2, plus one is 3, times 8 is 24; 16 with alignment 8 is returned unchanged.
   * A zero alignment counts as aligned, so the address comes back as is and no division by zero
   * happens.
   */
  public BigInteger applyAlignment(final BigInteger address, final BigInteger alignment) {
    final boolean isAligned = this.isAligned(address, alignment);
    if (isAligned) {
      return address;
    }
    BigInteger multiplier = address.divide(alignment);
    multiplier = multiplier.add(BigInteger.ONE);
    return multiplier.multiply(alignment);
  }
  
  public boolean isAligned(final BigInteger address, final BigInteger alignment) {
    // Zero alignment means no constraint, which also shields the mod call below, as BigInteger.mod
    // throws ArithmeticException for a modulus that is zero or negative.
    final boolean alignmentIsZero = Objects.equal(alignment, BigInteger.ZERO);
    if (alignmentIsZero) {
      return true;
    }
    // mod, unlike remainder, never returns a negative result, so the zero test holds for negative
    // addresses too.
    final BigInteger remainder = address.mod(alignment);
    final boolean remainderIsZero = Objects.equal(remainder, BigInteger.ZERO);
    if (remainderIsZero) {
      return true;
    }
    return false;
  }
  
  /**
   * Accepts only constant, register and loopback behaviours, a narrower set than the
   * register-level readability test, which also counts the transparent kinds. A null behaviour
   * gives false because Objects.equal handles null.
   */
  public boolean isReadable(final HxSBitBehaviour bitBehaviour) {
    if ((Objects.equal(bitBehaviour, HxSBitBehaviour.CONSTANT) || 
      Objects.equal(bitBehaviour, HxSBitBehaviour.REGISTER) || 
      Objects.equal(bitBehaviour, HxSBitBehaviour.LOOPBACK))) {
      return true;
    }
    return false;
  }
  
  /**
   * True if any entry is a delegate, which counts as readable without further checks, or a
   * readable register. An empty block gives false. Each entry that is not a delegate is cast to a
   * register, so the list is expected to hold only registers and delegates.
   */
  public boolean isReadable(final HxSBlock block) {
    final Function1<HxSObject, Boolean> _function = (HxSObject it) -> {
      return (this.isDelegate(it) || this.isReadable(this.toRegister(it)));
    };
    return IterableExtensions.<HxSObject>exists(block.getRegisters(), _function);
  }
  
  /**
   * Applies three filters in turn: data or enum fields only, so reserved bits never count; a
   * readable behaviour; a positive width. True if any field passes all three. Example: a register
   * with an 8-bit reserved field and an 8-bit data field set to write-register gives false, and a
   * 1-bit data field set to read-transparent gives true.
   */
  public boolean isReadable(final HxSRegister register) {
    final Function1<HxSBits, Boolean> _function = (HxSBits it) -> {
      return (this.isData(it) || this.isEnum(it));
    };
    final Function1<HxSBits, Boolean> _function_1 = (HxSBits it) -> {
      return (((((Objects.equal(it.getBehaviour(), HxSBitBehaviour.REGISTER) || 
        Objects.equal(it.getBehaviour(), HxSBitBehaviour.CONSTANT)) || 
        Objects.equal(it.getBehaviour(), HxSBitBehaviour.READ_TRANSPARENT)) || 
        Objects.equal(it.getBehaviour(), HxSBitBehaviour.LOOPBACK)) || 
        Objects.equal(it.getBehaviour(), HxSBitBehaviour.TRANSPARENT)) || 
        Objects.equal(it.getBehaviour(), HxSBitBehaviour.READ_TRANSPARENT_WRITE_REGISTER));
    };
    final Function1<HxSBits, Boolean> _function_2 = (HxSBits it) -> {
      int _width = it.getWidth();
      return Boolean.valueOf((_width > 0));
    };
    return IterableExtensions.<HxSBits>exists(
      IterableExtensions.<HxSBits>filter(
        IterableExtensions.<HxSBits>filter(register.getBits(), _function), _function_1), _function_2);
  }
  
  /**
   * Same three-stage shape with the writable set. Register, loopback, transparent and
   * read-transparent-write-register count as both readable and writable; write-register and
   * write-transparent only as writable; constant and read-transparent only as readable.
   */
  public boolean isWritable(final HxSRegister register) {
    final Function1<HxSBits, Boolean> _function = (HxSBits it) -> {
      return (this.isData(it) || this.isEnum(it));
    };
    final Function1<HxSBits, Boolean> _function_1 = (HxSBits it) -> {
      return (((((Objects.equal(it.getBehaviour(), HxSBitBehaviour.REGISTER) || 
        Objects.equal(it.getBehaviour(), HxSBitBehaviour.WRITE_REGISTER)) || 
        Objects.equal(it.getBehaviour(), HxSBitBehaviour.WRITE_TRANSPARENT)) || 
        Objects.equal(it.getBehaviour(), HxSBitBehaviour.LOOPBACK)) || 
        Objects.equal(it.getBehaviour(), HxSBitBehaviour.TRANSPARENT)) || 
        Objects.equal(it.getBehaviour(), HxSBitBehaviour.READ_TRANSPARENT_WRITE_REGISTER));
    };
    final Function1<HxSBits, Boolean> _function_2 = (HxSBits it) -> {
      int _width = it.getWidth();
      return Boolean.valueOf((_width > 0));
    };
    return IterableExtensions.<HxSBits>exists(
      IterableExtensions.<HxSBits>filter(
        IterableExtensions.<HxSBits>filter(register.getBits(), _function), _function_1), _function_2);
  }
  
  /**
   * True only when at least one positive-width data or enum field is constant and no
   * positive-width data or enum field has another behaviour. Reserved fields and zero-width fields
   * are ignored, so a 4-bit constant field beside a zero-width register field still gives true. A
   * register without such fields gives false through hasConstantBits.
   */
  public boolean isConstant(final HxSRegister register) {
    if ((this.hasConstantBits(register) && 
      !IterableExtensions.<HxSBits>exists(
        IterableExtensions.<HxSBits>filter(
          IterableExtensions.<HxSBits>filter(register.getBits(), ((Function1<HxSBits, Boolean>) (HxSBits it) -> {
            return (this.isData(it) || this.isEnum(it));
          })), ((Function1<HxSBits, Boolean>) (HxSBits it) -> {
            // Inverted test: any field that survives this filter and the width filter disqualifies
            // the register.
            HxSBitBehaviour _behaviour = it.getBehaviour();
            return Boolean.valueOf((!Objects.equal(_behaviour, HxSBitBehaviour.CONSTANT)));
          })), 
        ((Function1<HxSBits, Boolean>) (HxSBits it) -> {
          int _width = it.getWidth();
          return Boolean.valueOf((_width > 0));
        })))) {
      return true;
    }
    return false;
  }
  
  /**
   * True when read-only fields exist and every positive-width data or enum field is constant or
   * read-transparent. Any register that passes isConstant also passes here, since its constant
   * fields are read-only and no other behaviour is present.
   */
  public boolean isReadOnly(final HxSRegister register) {
    if ((this.hasReadOnlyBits(register) && 
      !IterableExtensions.<HxSBits>exists(
        IterableExtensions.<HxSBits>filter(
          IterableExtensions.<HxSBits>filter(register.getBits(), ((Function1<HxSBits, Boolean>) (HxSBits it) -> {
            return (this.isData(it) || this.isEnum(it));
          })), ((Function1<HxSBits, Boolean>) (HxSBits it) -> {
            // Negates the read-only set, so a single positive-width field with any other behaviour
            // makes the register not read-only.
            return Boolean.valueOf((!(Objects.equal(it.getBehaviour(), HxSBitBehaviour.CONSTANT) || Objects.equal(it.getBehaviour(), HxSBitBehaviour.READ_TRANSPARENT))));
          })), 
        ((Function1<HxSBits, Boolean>) (HxSBits it) -> {
          int _width = it.getWidth();
          return Boolean.valueOf((_width > 0));
        })))) {
      return true;
    }
    return false;
  }
  
  /**
   * True when some positive-width data or enum field is constant or read-transparent; used by
   * isReadOnly as its existence half.
   */
  public boolean hasReadOnlyBits(final HxSRegister register) {
    final Function1<HxSBits, Boolean> _function = (HxSBits it) -> {
      return (this.isData(it) || this.isEnum(it));
    };
    final Function1<HxSBits, Boolean> _function_1 = (HxSBits it) -> {
      return (Objects.equal(it.getBehaviour(), HxSBitBehaviour.CONSTANT) || 
        Objects.equal(it.getBehaviour(), HxSBitBehaviour.READ_TRANSPARENT));
    };
    final Function1<HxSBits, Boolean> _function_2 = (HxSBits it) -> {
      int _width = it.getWidth();
      return Boolean.valueOf((_width > 0));
    };
    return IterableExtensions.<HxSBits>exists(
      IterableExtensions.<HxSBits>filter(
        IterableExtensions.<HxSBits>filter(register.getBits(), _function), _function_1), _function_2);
  }
  
  /**
   * True when some positive-width data or enum field is write-register or write-transparent; used
   * by isWriteOnly as its existence half.
   */
  public boolean hasWriteOnlyBits(final HxSRegister register) {
    final Function1<HxSBits, Boolean> _function = (HxSBits it) -> {
      return (this.isData(it) || this.isEnum(it));
    };
    final Function1<HxSBits, Boolean> _function_1 = (HxSBits it) -> {
      return (Objects.equal(it.getBehaviour(), HxSBitBehaviour.WRITE_REGISTER) || 
        Objects.equal(it.getBehaviour(), HxSBitBehaviour.WRITE_TRANSPARENT));
    };
    final Function1<HxSBits, Boolean> _function_2 = (HxSBits it) -> {
      int _width = it.getWidth();
      return Boolean.valueOf((_width > 0));
    };
    return IterableExtensions.<HxSBits>exists(
      IterableExtensions.<HxSBits>filter(
        IterableExtensions.<HxSBits>filter(register.getBits(), _function), _function_1), _function_2);
  }
  
  /**
   * Mirror of isReadOnly with the write-only set: at least one write-only field, and no
   * positive-width data or enum field outside that set. A register with both a write-register and
   * a register field gives false.
   */
  public boolean isWriteOnly(final HxSRegister register) {
    if ((this.hasWriteOnlyBits(register) && 
      !IterableExtensions.<HxSBits>exists(
        IterableExtensions.<HxSBits>filter(
          IterableExtensions.<HxSBits>filter(register.getBits(), ((Function1<HxSBits, Boolean>) (HxSBits it) -> {
            return (this.isData(it) || this.isEnum(it));
          })), ((Function1<HxSBits, Boolean>) (HxSBits it) -> {
            // Negates the write-only set, so any other behaviour on a positive-width field makes
            // the register not write-only.
            return Boolean.valueOf((!(Objects.equal(it.getBehaviour(), HxSBitBehaviour.WRITE_REGISTER) || Objects.equal(it.getBehaviour(), HxSBitBehaviour.WRITE_TRANSPARENT))));
          })), 
        ((Function1<HxSBits, Boolean>) (HxSBits it) -> {
          int _width = it.getWidth();
          return Boolean.valueOf((_width > 0));
        })))) {
      return true;
    }
    return false;
  }
  
  /**
   * Existence check for a constant data or enum field of positive width; isConstant combines it
   * with the absence of any other behaviour.
   */
  public boolean hasConstantBits(final HxSRegister register) {
    final Function1<HxSBits, Boolean> _function = (HxSBits it) -> {
      return (this.isData(it) || this.isEnum(it));
    };
    final Function1<HxSBits, Boolean> _function_1 = (HxSBits it) -> {
      HxSBitBehaviour _behaviour = it.getBehaviour();
      return Boolean.valueOf(Objects.equal(_behaviour, HxSBitBehaviour.CONSTANT));
    };
    final Function1<HxSBits, Boolean> _function_2 = (HxSBits it) -> {
      // Width filter shared in spirit with filterNotZero: a zero-width constant field does not
      // make a register count as having constant bits.
      int _width = it.getWidth();
      return Boolean.valueOf((_width > 0));
    };
    return IterableExtensions.<HxSBits>exists(
      IterableExtensions.<HxSBits>filter(
        IterableExtensions.<HxSBits>filter(register.getBits(), _function), _function_1), _function_2);
  }
}
