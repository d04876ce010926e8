/*
 * Validates interface, block, register, bit-field, value and reset models. The Xtext validation
 * framework calls each @Check method for every element of its parameter type, and each method
 * reports errors, warnings or info markers. Most checks wrap a grammar element in its model view
 * through hxSInjector.getInstance, read derived values such as widths, behaviours, bus types,
 * addresses or resets from that view, and place a marker with an issue code on a feature taken
 * from HxSPackage. Private helpers cover several shared jobs: typing list and dictionary items,
 * the generic-annotation rule, finding cross-references across the resource set, block overlap
 * arithmetic and duplicate-name grouping. The validator holds no mutable state of its own; its
 * fields are injected services and constants.
 */
package com.gardarix.hxs.validation;

import com.gardarix.hxs.EHxSCrossReferenceAcceptor;
import com.gardarix.hxs.HxSBaseLibrary;
import com.gardarix.hxs.HxSInjector;
import com.gardarix.hxs.HxSModelUtil;
import com.gardarix.hxs.HxSModelValueParser;
import com.gardarix.hxs.hxS.EHxSBinaryConstant;
import com.gardarix.hxs.hxS.EHxSBlock;
import com.gardarix.hxs.hxS.EHxSBooleanConstant;
import com.gardarix.hxs.hxS.EHxSData;
import com.gardarix.hxs.hxS.EHxSDelegate;
import com.gardarix.hxs.hxS.EHxSDictionary;
import com.gardarix.hxs.hxS.EHxSDictionaryItem;
import com.gardarix.hxs.hxS.EHxSEnum;
import com.gardarix.hxs.hxS.EHxSExpression;
import com.gardarix.hxs.hxS.EHxSHexConstant;
import com.gardarix.hxs.hxS.EHxSIntegerConstant;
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
import com.gardarix.hxs.hxS.EHxSRichString;
import com.gardarix.hxs.hxS.EHxSSelect;
import com.gardarix.hxs.hxS.EHxSStringConstant;
import com.gardarix.hxs.hxS.EHxSValue;
import com.gardarix.hxs.hxS.HxSPackage;
import com.gardarix.hxs.model.HxSBitBehaviour;
import com.gardarix.hxs.model.HxSBitOrder;
import com.gardarix.hxs.model.HxSBits;
import com.gardarix.hxs.model.HxSBlock;
import com.gardarix.hxs.model.HxSBusType;
import com.gardarix.hxs.model.HxSData;
import com.gardarix.hxs.model.HxSEnum;
import com.gardarix.hxs.model.HxSInterface;
import com.gardarix.hxs.model.HxSObject;
import com.gardarix.hxs.model.HxSProperty;
import com.gardarix.hxs.model.HxSRegister;
import com.gardarix.hxs.model.HxSReserved;
import com.gardarix.hxs.model.HxSReset;
import com.gardarix.hxs.model.HxSValue;
import com.gardarix.hxs.types.BitValue;
import com.gardarix.hxs.types.ResetValue;
import com.google.common.base.Objects;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Iterables;
import com.google.inject.Inject;
import com.google.inject.Injector;

import java.math.BigInteger;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.validation.Check;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.Functions.Function2;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;
import org.eclipse.xtext.xbase.lib.ObjectExtensions;
import org.eclipse.xtext.xbase.lib.Procedures.Procedure1;
import org.eclipse.xtext.xbase.lib.StringExtensions;

/**
 * This class contains custom validation rules.
 */
@SuppressWarnings("all")
public class HxSValidator extends AbstractHxSValidator {
  /**
   * Used only by checkInvalidAddressBusWidth, which reads the address bus width as a BigInteger
   * straight from the grammar property instead of from the interface view.
   */
  @Inject
  @Extension
  private HxSModelValueParser hxSModelValueParser;
  
  /**
   * Shared grammar-side helper for property lookup by name, type tests and casts (list,
   * dictionary, reference, value), annotation tests and object-type resolution.
   */
  @Inject
  @Extension
  private HxSModelUtil hxSModelUtil;
  
  /**
   * Classifies resets; isBusReset and isBusResetNone drive the two bus-reset checks.
   */
  @Inject
  @Extension
  private HxSBaseLibrary hxSBaseLibrary;
  
  /**
   * Builds model views from grammar elements. Most checks use the two-argument form;
   * checkProperty, checkInvalidRegisterConfig, checkInvalidDataBusWidth and checkBlockOverlap pass
   * a third argument of null.
   */
  @Inject
  @Extension
  private HxSInjector hxSInjector;
  
  /**
   * Guice injector used in findAllCrossReferences to create one new EHxSCrossReferenceAcceptor per
   * scanned model root, so each root collects its reference sources into its own acceptor.
   */
  @Inject
  @Extension
  private Injector injector;
  
  /**
   * Name and value of the annotation that marks a value as generic; isAnnotatedBy is always called
   * with both, so a value counts as generic only when the name and this exact value match.
   */
  private final static String ANNOTATION_NAME_GENERIC = "vhdl.use_generic";
  
  private final static String ANNOTATION_VALUE_GENERIC = "true";
  
  /**
   * The only data bus width accepted when the bus type is AXI4Lite.
   */
  private final static int AXI4LITE_DATA_BUS_WIDTH = 32;
  
  /**
   * Reports an error only when the bus type is AXI4Lite and the data bus width differs from 32.
   * For example, AXI4Lite with width 64 is reported, AXI4Lite with width 32 passes, and any other
   * bus type returns before the width is read. The marker goes on the name of the data bus width
   * property, not on the interface.
   */
  @Check
  public void unsupportedDataBusWidthForAxi4Lite(final EHxSInterface eHxSInterface) {
    if ((eHxSInterface == null)) {
      return;
    }
    final HxSInterface hxsInterface = this.hxSInjector.<HxSInterface>getInstance(HxSInterface.class, eHxSInterface);
    final HxSBusType busType = hxsInterface.getBusType();
    // Objects.equal is null-safe, so an interface without a bus type leaves here without a marker.
    final boolean notEquals = (!Objects.equal(busType, HxSBusType.AXI4Lite));
    if (notEquals) {
      return;
    }
    final int dataBusWidth = hxsInterface.getDataBusWidth();
    final boolean equals = (dataBusWidth == HxSValidator.AXI4LITE_DATA_BUS_WIDTH);
    if (equals) {
      return;
    }
    // The property is looked up by name only so the error can point at it; the width itself came
    // from the model view.
    final EHxSProperty eHxSProperty = this.hxSModelUtil.getProperty(eHxSInterface, 
      HxSInterface.PROPERTY_DATA_BUS_WIDTH.getName());
    this.error("Unsupported data bus width for bus type AXI4-Lite. Only 32-bit is supported.", eHxSProperty, 
      HxSPackage.eINSTANCE.getEHxSMember_Name(), 
      "com.gardarix.hxs.UnsupportedDataBusWidth");
  }
  
  /**
   * Gives an info marker when a register's bit field has a first reset whose async flag differs
   * from the first bus reset found among the register's bits. Only references that sit inside a
   * register and point at data, enum or reserved objects are compared; everything else returns
   * early.
   */
  @Check
  public void inconsistentBusResetUsage(final EHxSReference eHxSReference) {
    if ((eHxSReference == null)) {
      return;
    }
    final EHxSRegister eHxSRegister = EcoreUtil2.<EHxSRegister>getContainerOfType(eHxSReference, EHxSRegister.class);
    if ((eHxSRegister == null)) {
      return;
    }
    // References to values, resets, registers or other objects leave here, which also keeps the
    // cast below from failing.
    if (((!(eHxSReference.getObject() instanceof EHxSData)) && (!(eHxSReference.getObject() instanceof EHxSEnum)))) {
      if ((!(eHxSReference.getObject() instanceof EHxSReserved))) {
        return;
      }
    }
    final EHxSObject eHxSObject = ((EHxSObject) eHxSReference.getObject());
    if ((eHxSObject == null)) {
      return;
    }
    if (((!(eHxSObject instanceof EHxSData)) && (!(eHxSObject instanceof EHxSEnum)))) {
      if ((!(eHxSObject instanceof EHxSReserved))) {
        return;
      }
    }
    final HxSBits bits = this.hxSInjector.<HxSBits>getInstance(HxSBits.class, eHxSObject);
    if ((bits == null)) {
      return;
    }
    final HxSRegister register = this.hxSInjector.<HxSRegister>getInstance(HxSRegister.class, eHxSRegister);
    if ((register == null)) {
      return;
    }
    // A register without bits has no bus reset to compare against.
    boolean _isEmpty = register.getBits().isEmpty();
    if (_isEmpty) {
      return;
    }
    // Decides which bit field's reset counts as the first bus reset. With MSB order the list comes
    // from getBitsLsb; with any other order it comes from getBitsMsb.
    List<HxSBits> _xifexpression = null;
    HxSBitOrder _order = register.getOrder();
    boolean _equals = Objects.equal(_order, HxSBitOrder.MSB);
    if (_equals) {
      _xifexpression = register.getBitsLsb();
    } else {
      _xifexpression = register.getBitsMsb();
    }
    final List<HxSBits> bitsOrdered = _xifexpression;
    // Only the first reset of each bit field takes part; later resets of a field are never
    // compared.
    final Function1<HxSBits, HxSReset> _function = (HxSBits b) -> {
      return IterableExtensions.<HxSReset>head(b.getResets());
    };
    final Function1<HxSReset, Boolean> _function_1 = (HxSReset r) -> {
      boolean _isBusResetNone = this.hxSBaseLibrary.isBusResetNone(r);
      return Boolean.valueOf((!_isBusResetNone));
    };
    // Keeps the first resets that are not classified as "bus reset none". The filter is lazy, so
    // it is evaluated again by both isEmpty and head below.
    final Iterable<HxSReset> busResets = IterableExtensions.<HxSReset>filter(ListExtensions.<HxSBits, HxSReset>map(bitsOrdered, _function), _function_1);
    boolean _isEmpty_1 = IterableExtensions.isEmpty(busResets);
    // If no bit in the register uses a bus reset, there is nothing to be consistent with.
    if (_isEmpty_1) {
      return;
    }
    // The referenced field must itself start with a bus reset; a field whose first reset is "none"
    // is never reported.
    final boolean isBusResetNone = this.hxSBaseLibrary.isBusResetNone(IterableExtensions.<HxSReset>head(bits.getResets()));
    if (isBusResetNone) {
      return;
    }
    // Worked case: the register's first bus reset has async true and the referenced field's first
    // reset has async false, so the flags differ and the info is placed on the reference. If both
    // are true or both are false, nothing is reported.
    final boolean bitAsync = IterableExtensions.<HxSReset>head(bits.getResets()).getAsync();
    final boolean firstBusResetAsync = IterableExtensions.<HxSReset>head(busResets).getAsync();
    boolean _equals_1 = (bitAsync == firstBusResetAsync);
    if (_equals_1) {
      return;
    }
    this.info("It is recommended to use the same BusReset type for all register bits.", eHxSReference, 
      HxSPackage.eINSTANCE.getEHxSReference_Object(), 
      "com.gardarix.hxs.InconsistentBusResetType");
  }
  
  /**
   * Reports an error when a reference to a reset classified as a bus reset sits anywhere other
   * than position 0. It applies to references that are items of a list or values of a dictionary.
   * For example, a list [r0, busReset] gives busReset index 1, which is reported, while [busReset,
   * r0] passes.
   */
  @Check
  public void busResetOnlyAllowedAsFirstReset(final EHxSReference eHxSReference) {
    if ((eHxSReference == null)) {
      return;
    }
    // Only references to resets are checked; null targets leave too.
    if (((eHxSReference.getObject() == null) || (!(eHxSReference.getObject() instanceof EHxSReset)))) {
      return;
    }
    // A dictionary value is wrapped in a dictionary item, so the dictionary is two containers up
    // while a list is the direct container.
    if (((!(eHxSReference.eContainer() instanceof EHxSList)) && (!(eHxSReference.eContainer().eContainer() instanceof EHxSDictionary)))) {
      return;
    }
    final EHxSReset eHxSReset = ((EHxSReset) eHxSReference.getObject());
    final HxSReset reset = this.hxSInjector.<HxSReset>getInstance(HxSReset.class, eHxSReset);
    // Ordinary resets may stand at any position; only bus resets are limited to the first.
    final boolean isBusReset = this.hxSBaseLibrary.isBusReset(reset);
    final boolean not = (!isBusReset);
    if (not) {
      return;
    }
    // List.indexOf counts from 0, so 0 is the only accepted position.
    int index = 0;
    if ((eHxSReference.eContainer() instanceof EHxSList)) {
      final EHxSList eHxSList = ((EHxSList) eHxSReference.eContainer());
      index = eHxSList.getItems().indexOf(eHxSReference);
    } else {
      if ((eHxSReference.eContainer().eContainer() instanceof EHxSDictionary)) {
        final EHxSDictionary eHxSDictionary = ((EHxSDictionary) eHxSReference.eContainer().eContainer());
        final Function1<EHxSDictionaryItem, EHxSExpression> _function = (EHxSDictionaryItem it) -> {
          return it.getValue();
        };
        // Dictionary items are mapped to their values in item order, so the index is the item's
        // position and keys play no part. The reference is found by identity among the values.
        index = ListExtensions.<EHxSDictionaryItem, EHxSExpression>map(eHxSDictionary.getItems(), _function).indexOf(eHxSReference);
      }
    }
    if ((index == 0)) {
      return;
    }
    this.error("BusReset can only be used as first element.", eHxSReference, 
      HxSPackage.eINSTANCE.getEHxSReference_Object(), 
      "com.gardarix.hxs.InvalidBusResetPosition");
  }
  
  /**
   * Gives an info marker on the WriteAckDelay property of a read-only register that sets it.
   * hasWriteAckDelay is evaluated only after isReadOnly returned true, so registers that are not
   * read-only never query the property.
   */
  @Check
  public void doNotUseWriteAckDelayWithReadOnlyRegister(final EHxSRegister eHxSRegister) {
    if ((eHxSRegister == null)) {
      return;
    }
    final HxSRegister register = this.hxSInjector.<HxSRegister>getInstance(HxSRegister.class, eHxSRegister);
    if ((register == null)) {
      return;
    }
    boolean _and = false;
    final boolean _isReadOnly = this.hxSModelUtil.isReadOnly(register);
    if (!_isReadOnly) {
      _and = false;
    } else {
      final boolean _hasWriteAckDelay = register.hasWriteAckDelay();
      _and = _hasWriteAckDelay;
    }
    if (_and) {
      // The property is looked up by name in the register view; the marker goes on the grammar
      // property it wraps, highlighting the property name.
      HxSProperty _property = register.getProperty(
        HxSRegister.PROPERTY_WRITE_ACK_DELAY.getName());
      this.info("WriteAckDelay is ignored, because the register is read-only.", _property.getEHxSProperty(), 
        HxSPackage.eINSTANCE.getEHxSMember_Name(), 
        "com.gardarix.hxs.WriteAckDelayIgnored");
    }
  }
  
  /**
   * Same pattern as the WriteAckDelay check, for the WriteRegisterPulse property of a read-only
   * register.
   */
  @Check
  public void doNotUseWriteRegisterPulseWithReadOnlyRegister(final EHxSRegister eHxSRegister) {
    if ((eHxSRegister == null)) {
      return;
    }
    final HxSRegister register = this.hxSInjector.<HxSRegister>getInstance(HxSRegister.class, eHxSRegister);
    if ((register == null)) {
      return;
    }
    boolean _and = false;
    final boolean _isReadOnly = this.hxSModelUtil.isReadOnly(register);
    if (!_isReadOnly) {
      _and = false;
    } else {
      final boolean _hasWriteRegisterPulse = register.hasWriteRegisterPulse();
      _and = _hasWriteRegisterPulse;
    }
    if (_and) {
      HxSProperty _property = register.getProperty(
        HxSRegister.PROPERTY_WRITE_REGISTER_PULSE.getName());
      this.info("WriteRegisterPulse is ignored, because the register is read-only.", _property.getEHxSProperty(), 
        HxSPackage.eINSTANCE.getEHxSMember_Name(), 
        "com.gardarix.hxs.WriteRegisterPulseIgnored");
    }
  }
  
  /**
   * Same pattern for WriteTransparentPulse on a read-only register.
   */
  @Check
  public void doNotUseWriteTransparentPulseWithReadOnlyRegister(final EHxSRegister eHxSRegister) {
    if ((eHxSRegister == null)) {
      return;
    }
    final HxSRegister register = this.hxSInjector.<HxSRegister>getInstance(HxSRegister.class, eHxSRegister);
    if ((register == null)) {
      return;
    }
    boolean _and = false;
    final boolean _isReadOnly = this.hxSModelUtil.isReadOnly(register);
    if (!_isReadOnly) {
      _and = false;
    } else {
      final boolean _hasWriteTransparentPulse = register.hasWriteTransparentPulse();
      _and = _hasWriteTransparentPulse;
    }
    if (_and) {
      HxSProperty _property = register.getProperty(
        HxSRegister.PROPERTY_WRITE_TRANSPARENT_PULSE.getName());
      this.info("WriteTransparentPulse is ignored, because the register is read-only.", _property.getEHxSProperty(), 
        HxSPackage.eINSTANCE.getEHxSMember_Name(), 
        "com.gardarix.hxs.WriteTransparentPulseIgnored");
    }
  }
  
  /**
   * Same pattern for WriteExternalAck on a read-only register.
   */
  @Check
  public void doNotUseWriteExternalAckWithReadOnlyRegister(final EHxSRegister eHxSRegister) {
    if ((eHxSRegister == null)) {
      return;
    }
    final HxSRegister register = this.hxSInjector.<HxSRegister>getInstance(HxSRegister.class, eHxSRegister);
    if ((register == null)) {
      return;
    }
    boolean _and = false;
    final boolean _isReadOnly = this.hxSModelUtil.isReadOnly(register);
    if (!_isReadOnly) {
      _and = false;
    } else {
      final boolean _hasWriteExternalAck = register.hasWriteExternalAck();
      _and = _hasWriteExternalAck;
    }
    if (_and) {
      HxSProperty _property = register.getProperty(
        HxSRegister.PROPERTY_WRITE_EXTERNAL_ACK.getName());
      this.info("WriteExternalAck is ignored, because the register is read-only.", _property.getEHxSProperty(), 
        HxSPackage.eINSTANCE.getEHxSMember_Name(), 
        "com.gardarix.hxs.WriteExternalAckIgnored");
    }
  }
  
  /**
   * Mirror of the read-only checks: gives an info marker when a write-only register sets
   * ReadAckDelay. The flag is evaluated only once isWriteOnly holds.
   */
  @Check
  public void doNotUseReadAckDelayWithWriteOnlyRegister(final EHxSRegister eHxSRegister) {
    if ((eHxSRegister == null)) {
      return;
    }
    final HxSRegister register = this.hxSInjector.<HxSRegister>getInstance(HxSRegister.class, eHxSRegister);
    if ((register == null)) {
      return;
    }
    boolean _and = false;
    final boolean _isWriteOnly = this.hxSModelUtil.isWriteOnly(register);
    if (!_isWriteOnly) {
      _and = false;
    } else {
      final boolean _hasReadAckDelay = register.hasReadAckDelay();
      _and = _hasReadAckDelay;
    }
    if (_and) {
      HxSProperty _property = register.getProperty(HxSRegister.PROPERTY_READ_ACK_DELAY.getName());
      this.info("ReadAckDelay is ignored, because the register is write-only.", _property.getEHxSProperty(), 
        HxSPackage.eINSTANCE.getEHxSMember_Name(), 
        "com.gardarix.hxs.ReadAckDelayIgnored");
    }
  }
  
  /**
   * Same write-only pattern for ReadTransparentPulse.
   */
  @Check
  public void doNotUseReadTransparentPulseWithWriteOnlyRegister(final EHxSRegister eHxSRegister) {
    if ((eHxSRegister == null)) {
      return;
    }
    final HxSRegister register = this.hxSInjector.<HxSRegister>getInstance(HxSRegister.class, eHxSRegister);
    if ((register == null)) {
      return;
    }
    boolean _and = false;
    final boolean _isWriteOnly = this.hxSModelUtil.isWriteOnly(register);
    if (!_isWriteOnly) {
      _and = false;
    } else {
      final boolean _hasReadTransparentPulse = register.hasReadTransparentPulse();
      _and = _hasReadTransparentPulse;
    }
    if (_and) {
      HxSProperty _property = register.getProperty(
        HxSRegister.PROPERTY_READ_TRANSPARENT_PULSE.getName());
      this.info("ReadTransparentPulse is ignored, because the register is write-only.", _property.getEHxSProperty(), 
        HxSPackage.eINSTANCE.getEHxSMember_Name(), 
        "com.gardarix.hxs.ReadTransparentPulseIgnored");
    }
  }
  
  /**
   * Same write-only pattern for ReadExternalAck.
   */
  @Check
  public void doNotUseReadExternalAckWithWriteOnlyRegister(final EHxSRegister eHxSRegister) {
    if ((eHxSRegister == null)) {
      return;
    }
    final HxSRegister register = this.hxSInjector.<HxSRegister>getInstance(HxSRegister.class, eHxSRegister);
    if ((register == null)) {
      return;
    }
    boolean _and = false;
    final boolean _isWriteOnly = this.hxSModelUtil.isWriteOnly(register);
    if (!_isWriteOnly) {
      _and = false;
    } else {
      final boolean _hasReadExternalAck = register.hasReadExternalAck();
      _and = _hasReadExternalAck;
    }
    if (_and) {
      HxSProperty _property = register.getProperty(
        HxSRegister.PROPERTY_READ_EXTERNAL_ACK.getName());
      this.info("ReadExternalAck is ignored, because the register is write-only.", _property.getEHxSProperty(), 
        HxSPackage.eINSTANCE.getEHxSMember_Name(), 
        "com.gardarix.hxs.ReadExternalAckIgnored");
    }
  }
  
  /**
   * Reports an error when the last address needs more bits than the address bus provides. For
   * example, a last address of 511 (nine binary ones) has bitLength 9, so a bus width of 8 is
   * reported and a width of 9 passes. The marker goes on the interface name.
   */
  @Check
  public void addressRangeExceedsAddressBusWidth(final EHxSInterface eHxSInterface) {
    if ((eHxSInterface == null)) {
      return;
    }
    final HxSInterface hxsInterface = this.hxSInjector.<HxSInterface>getInstance(HxSInterface.class, eHxSInterface);
    if ((hxsInterface == null)) {
      return;
    }
    final int bitLength = hxsInterface.getLastAddress().bitLength();
    final int addressBusWidth = hxsInterface.getAddressBusWidth();
    final boolean greater = (bitLength > addressBusWidth);
    if (greater) {
      // The width suggested in the message comes from the bit length of getEndAddress, while the
      // comparison above uses getLastAddress.
      this.error(String.format(
        "Address range exceeds address bus width. Expected at least an address bus width of %s.", Integer.valueOf(hxsInterface.getEndAddress().bitLength())), eHxSInterface, 
        HxSPackage.eINSTANCE.getEHxSMember_Name(), 
        "com.gardarix.hxs.AddressRangeExceeded");
    }
  }
  
  /**
   * Checks that for an enum whose behaviour is not Constant, Register or Loopback, no value in its
   * Values property carries the generic annotation. Each annotated list item or dictionary value
   * gets its own error through checkGenericValue.
   */
  @Check
  public void allowGenericsForReadableValuesOnly(final EHxSEnum eHxSEnum) {
    final HxSEnum hxsEnum = this.hxSInjector.<HxSEnum>getInstance(HxSEnum.class, eHxSEnum);
    // Behaviours are compared with Objects.equal, so a null behaviour counts as none of the three
    // and enters the check.
    if ((((!Objects.equal(hxsEnum.getBehaviour(), HxSBitBehaviour.CONSTANT)) && (!Objects.equal(hxsEnum.getBehaviour(), HxSBitBehaviour.REGISTER))) && (!Objects.equal(hxsEnum.getBehaviour(), HxSBitBehaviour.LOOPBACK)))) {
      final Function1<HxSValue, Boolean> _function = (HxSValue it) -> {
        return Boolean.valueOf(this.hxSModelUtil.isAnnotatedBy(it, HxSValidator.ANNOTATION_NAME_GENERIC, HxSValidator.ANNOTATION_VALUE_GENERIC));
      };
      // If no value of the model view is annotated, the grammar expression is not walked at all.
      final Iterable<HxSValue> genericValues = IterableExtensions.<HxSValue>filter(hxsEnum.getValues(), _function);
      final boolean _isEmpty = IterableExtensions.isEmpty(genericValues);
      if (_isEmpty) {
        return;
      }
      final EHxSProperty values = 
        this.hxSModelUtil.getProperty(eHxSEnum, HxSEnum.PROPERTY_VALUES.getName());
      if ((values == null)) {
        return;
      }
      final EHxSExpression expression = values.getExpression();
      // Only a list or a dictionary is walked; a single reference or any other expression in
      // Values gives no marker here.
      if (((!this.hxSModelUtil.isEHxSList(expression)) && (!this.hxSModelUtil.isEHxSDictionary(expression)))) {
        return;
      }
      final boolean _isEHxSList = this.hxSModelUtil.isEHxSList(expression);
      if (_isEHxSList) {
        final Consumer<EHxSExpression> _function_1 = (EHxSExpression it) -> {
          this.checkGenericValue(it);
        };
        // List items are checked as they stand; either a reference to a value or a value declared
        // inline.
        this.hxSModelUtil.toEHxSList(expression).getItems().forEach(_function_1);
      }
      final boolean _isEHxSDictionary = this.hxSModelUtil.isEHxSDictionary(expression);
      if (_isEHxSDictionary) {
        final Consumer<EHxSDictionaryItem> _function_2 = (EHxSDictionaryItem it) -> {
          this.checkGenericValue(it.getValue());
        };
        // For dictionaries only the item values are checked; keys are ignored.
        this.hxSModelUtil.toEHxSDictionary(expression).getItems().forEach(_function_2);
      }
    }
  }
  
  /**
   * Same rule as allowGenericsForReadableValuesOnly(EHxSEnum), applied to data fields.
   */
  @Check
  public void allowGenericsForReadableValuesOnly(final EHxSData eHxSData) {
    final HxSData hxsData = this.hxSInjector.<HxSData>getInstance(HxSData.class, eHxSData);
    // Same behaviour test as the enum version; a null behaviour also enters the check here.
    if ((((!Objects.equal(hxsData.getBehaviour(), HxSBitBehaviour.CONSTANT)) && (!Objects.equal(hxsData.getBehaviour(), HxSBitBehaviour.REGISTER))) && (!Objects.equal(hxsData.getBehaviour(), HxSBitBehaviour.LOOPBACK)))) {
      final Function1<HxSValue, Boolean> _function = (HxSValue it) -> {
        return Boolean.valueOf(this.hxSModelUtil.isAnnotatedBy(it, HxSValidator.ANNOTATION_NAME_GENERIC, HxSValidator.ANNOTATION_VALUE_GENERIC));
      };
      final Iterable<HxSValue> genericValues = IterableExtensions.<HxSValue>filter(hxsData.getValues(), _function);
      final boolean _isEmpty = IterableExtensions.isEmpty(genericValues);
      if (_isEmpty) {
        return;
      }
      final EHxSProperty values = 
        this.hxSModelUtil.getProperty(eHxSData, HxSData.PROPERTY_VALUES.getName());
      if ((values == null)) {
        return;
      }
      final EHxSExpression expression = values.getExpression();
      if (((!this.hxSModelUtil.isEHxSList(expression)) && (!this.hxSModelUtil.isEHxSDictionary(expression)))) {
        return;
      }
      final boolean _isEHxSList = this.hxSModelUtil.isEHxSList(expression);
      if (_isEHxSList) {
        final Consumer<EHxSExpression> _function_1 = (EHxSExpression it) -> {
          this.checkGenericValue(it);
        };
        // As in the enum version, list items and dictionary values go through checkGenericValue,
        // which marks only items that are values annotated as generic.
        this.hxSModelUtil.toEHxSList(expression).getItems().forEach(_function_1);
      }
      final boolean _isEHxSDictionary = this.hxSModelUtil.isEHxSDictionary(expression);
      if (_isEHxSDictionary) {
        final Consumer<EHxSDictionaryItem> _function_2 = (EHxSDictionaryItem it) -> {
          this.checkGenericValue(it.getValue());
        };
        this.hxSModelUtil.toEHxSDictionary(expression).getItems().forEach(_function_2);
      }
    }
  }
  
  /**
   * Requires a non-empty name on every object except those declared inline as list items or
   * dictionary values. The message uses getTypeName; an unnamed register, for example, gives
   * "Register must have an id."
   */
  @Check
  public void checkAnonymousObject(final EHxSObject eHxSObject) {
    if ((eHxSObject == null)) {
      return;
    }
    final boolean _isEHxSList = this.hxSModelUtil.isEHxSList(eHxSObject.eContainer());
    if (_isEHxSList) {
      return;
    }
    // A dictionary value sits inside a dictionary item, so the dictionary is the container's
    // container.
    final boolean _isEHxSDictionary = this.hxSModelUtil.isEHxSDictionary(eHxSObject.eContainer().eContainer());
    if (_isEHxSDictionary) {
      return;
    }
    // Both null and "" count as missing.
    final boolean _isNullOrEmpty = StringExtensions.isNullOrEmpty(eHxSObject.getName());
    if (_isNullOrEmpty) {
      final String _typeName = this.getTypeName(eHxSObject);
      this.error(String.format("%s must have an id.", _typeName), eHxSObject, 
        HxSPackage.eINSTANCE.getEHxSMember_Name(), 
        "com.gardarix.hxs.AnonymousObject");
    }
  }
  
  /**
   * Reports a property whose name is unknown to the enclosing object's model type. Properties
   * named Id or FQN are accepted without any lookup. The name comparison uses String.equals, so it
   * is case-sensitive: "width" does not match a known "Width".
   */
  @Check
  public void checkProperty(final EHxSProperty eHxSProperty) {
    if (((!eHxSProperty.getName().equals("Id")) && (!eHxSProperty.getName().equals("FQN")))) {
      final EHxSObject eHxSObject = EcoreUtil2.<EHxSObject>getContainerOfType(eHxSProperty, EHxSObject.class);
      // The concrete model class is chosen from the grammar object, so getAllProperties lists the
      // properties of that exact kind of object.
      final Class<? extends HxSObject> hxsType = this.hxSModelUtil.getHxSObjectType(eHxSObject);
      final HxSObject hxsObject = this.hxSInjector.getInstance(hxsType, eHxSObject, null);
      final Function1<HxSProperty, Boolean> _function = (HxSProperty it) -> {
        String _name = it.getName();
        String _name_1 = eHxSProperty.getName();
        return Boolean.valueOf(_name.equals(_name_1));
      };
      final boolean _exists = IterableExtensions.<HxSProperty>exists(hxsObject.getAllProperties(), _function);
      final boolean not = (!_exists);
      if (not) {
        this.error(String.format("Unknown property %s", eHxSProperty.getName()), eHxSProperty, 
          HxSPackage.eINSTANCE.getEHxSMember_Name(), 
          "com.gardarix.hxs.UnknownProperty");
      }
    }
  }
  
  /**
   * Runs two independent tests on a property's expression, and both can report on the same
   * property. First, the expression must be an instance of one of the property's allowed grammar
   * classes. Second, a reference must point to a member whose owner is named in getObjectNames.
   */
  @Check
  public void checkPropertyType(final EHxSProperty eHxSProperty) {
    if (((eHxSProperty == null) || StringExtensions.isNullOrEmpty(eHxSProperty.getName()))) {
      return;
    }
    final HxSProperty hxsProperty = this.hxSModelUtil.getHxSProperty(eHxSProperty);
    final EHxSExpression expression = eHxSProperty.getExpression();
    if (((hxsProperty == null) || (expression == null))) {
      return;
    }
    final Function1<Class<? extends EObject>, Boolean> _function = (Class<? extends EObject> it) -> {
      return Boolean.valueOf(it.isInstance(expression));
    };
    // isInstance also accepts subclasses, so an allowed class matches any grammar type derived
    // from it.
    final boolean _exists = IterableExtensions.exists(hxsProperty.getTypes(), _function);
    final boolean not = (!_exists);
    if (not) {
      String _name = eHxSProperty.getName();
      // getTypeDesc turns the allowed classes into readable labels; for example, hex and string
      // constants become "Number" and "String", each listed once.
      String _typeDesc = this.getTypeDesc(hxsProperty.getTypes());
      String _format = String.format("Invalid type provided for %s expected %s.", _name, _typeDesc);
      this.error(_format, eHxSProperty, 
        HxSPackage.eINSTANCE.getEHxSProperty_Expression(), 
        "com.gardarix.hxs.InvalidPropertyType");
    }
    // A referenced member sits in its owner's body, so the owner is two containers up. That owner
    // is either a namespace or an object, and its name must appear in getObjectNames. For example,
    // a member declared in a namespace named Lib gives "Lib".
    final Iterable<String> objectNames = hxsProperty.getObjectNames();
    final boolean _isEHxSReference = this.hxSModelUtil.isEHxSReference(expression);
    if (_isEHxSReference) {
      final EHxSMember referencedObject = this.hxSModelUtil.toEHxSReference(expression).getObject();
      final EObject owner = referencedObject.eContainer().eContainer();
      String ownerName = null;
      if ((owner instanceof EHxSNamespace)) {
        // Same owner as tested above, cast to a namespace to read its name.
        ownerName = ((EHxSNamespace) referencedObject.eContainer().eContainer()).getName();
      } else {
        ownerName = this.hxSModelUtil.toEHxSObject(referencedObject.eContainer().eContainer()).getName();
      }
      final String referencedObjectName = ownerName;
      final Function1<String, Boolean> _function_1 = (String it) -> {
        return Boolean.valueOf(it.equals(referencedObjectName));
      };
      final boolean _exists_1 = IterableExtensions.<String>exists(objectNames, _function_1);
      final boolean not_1 = (!_exists_1);
      if (not_1) {
        this.error(
          String.format("Invalid type provided for %s expected %s.", eHxSProperty.getName(), 
            IterableExtensions.join(objectNames, ", ")), eHxSProperty, 
          HxSPackage.eINSTANCE.getEHxSProperty_Expression(), 
          "com.gardarix.hxs.InvalidPropertyType");
      }
    }
  }
  
  /**
   * Checks the items of a list that belongs to a property against the property's container types.
   * A reference is judged by the type of the object it points to, and any other item by its own
   * type. Each failing item gets a marker from showError.
   */
  @Check
  public void checkListItemType(final EHxSList eHxSList) {
    final EHxSProperty eHxSProperty = EcoreUtil2.<EHxSProperty>getContainerOfType(eHxSList, EHxSProperty.class);
    if ((eHxSProperty == null)) {
      return;
    }
    final HxSProperty hxsProperty = this.hxSModelUtil.getHxSProperty(eHxSProperty);
    // An unknown property name has no container types; checkProperty reports it.
    if ((hxsProperty == null)) {
      return;
    }
    // The invalid-item filter is lazy, so the list is scanned once for the test and once more for
    // the reporting loop.
    final boolean _hasInvalidElements = this.hasInvalidElements(hxsProperty.getContainerTypes(), eHxSList);
    if (_hasInvalidElements) {
      final Consumer<EHxSExpression> _function = (EHxSExpression it) -> {
        this.showError(it, eHxSProperty);
      };
      this.getInvalidElements(hxsProperty.getContainerTypes(), eHxSList).forEach(_function);
    }
  }
  
  /**
   * Dictionary counterpart of checkListItemType. Here rich strings and string constants are always
   * accepted as values, in addition to the property's container types.
   */
  @Check
  public void checkDictionaryItemType(final EHxSDictionary eHxSDictionary) {
    final EHxSProperty eHxSProperty = EcoreUtil2.<EHxSProperty>getContainerOfType(eHxSDictionary, EHxSProperty.class);
    if ((eHxSProperty == null)) {
      return;
    }
    final HxSProperty hxsProperty = this.hxSModelUtil.getHxSProperty(eHxSProperty);
    if ((hxsProperty == null)) {
      return;
    }
    final Iterable<Class<? extends EObject>> containerTypes = hxsProperty.getContainerTypes();
    // Iterables.concat builds a lazy view, so the two extra string classes are appended without
    // copying containerTypes.
    final Iterable<Class<? extends EObject>> validTypes = Iterables.<Class<? extends EObject>>concat(containerTypes, Collections.<Class<? extends EObject>>unmodifiableList(CollectionLiterals.<Class<? extends EObject>>newArrayList(EHxSRichString.class, EHxSStringConstant.class)));
    final boolean _hasInvalidElements = this.hasInvalidElements(validTypes, eHxSDictionary);
    if (_hasInvalidElements) {
      final Consumer<EHxSDictionaryItem> _function = (EHxSDictionaryItem it) -> {
        this.showError(it.getValue(), eHxSProperty);
      };
      this.getInvalidElements(validTypes, eHxSDictionary).forEach(_function);
    }
  }
  
  /**
   * Flags members of a namespace body that share a name; each copy gets its own "Duplicate object"
   * error.
   */
  @Check
  public void checkNoDuplicateObjects(final EHxSNamespace ns) {
    this.checkNoDuplicateElements(ns.getBody().getMembers(), "object");
  }
  
  /**
   * Applies the duplicate rule to all members of an object body. Members include properties, so a
   * repeated property name is also reported here as "Duplicate object", next to the "Duplicate
   * property" error below.
   */
  @Check
  public void checkNoDuplicateObjects(final EHxSObject eHxSObject) {
    this.checkNoDuplicateElements(eHxSObject.getBody().getMembers(), "object");
  }
  
  @Check
  public void checkNoDuplicateProperties(final EHxSObject eHxSObject) {
    // Only properties take part, so the message names them as properties.
    this.<EHxSProperty>checkNoDuplicateElements(Iterables.<EHxSProperty>filter(eHxSObject.getBody().getMembers(), EHxSProperty.class), "property");
  }
  
  /**
   * Duplicate rule for objects declared inline in a list. Unnamed objects are dropped first, so
   * anonymous items never count as duplicates of each other.
   */
  @Check
  public void checkNoDuplicateObjectsInLists(final EHxSList list) {
    final Function1<EHxSObject, Boolean> _function = (EHxSObject it) -> {
      String _name = it.getName();
      return Boolean.valueOf((_name != null));
    };
    this.<EHxSObject>checkNoDuplicateElements(IterableExtensions.<EHxSObject>filter(Iterables.<EHxSObject>filter(list.getItems(), EHxSObject.class), _function), "object");
  }
  
  /**
   * For asynchronous registers, reports every bit field whose behaviour is Transparent or
   * WriteTransparent. An error goes on each reference to the field in the Bits property and, if
   * the field is declared inline in a list or dictionary, on the field itself. Synchronous
   * registers return at once.
   */
  @Check
  public void checkInvalidRegisterConfig(final EHxSRegister eHxSRegister) {
    final HxSRegister register = this.hxSInjector.<HxSRegister>getInstance(HxSRegister.class, eHxSRegister, null);
    final boolean async = register.getAsync();
    final boolean not = (!async);
    if (not) {
      return;
    }
    final Function1<HxSBits, Boolean> _function = (HxSBits it) -> {
      return Boolean.valueOf(((Objects.equal(it.getBehaviour(), HxSBitBehaviour.TRANSPARENT)) || 
        Objects.equal(it.getBehaviour(), HxSBitBehaviour.WRITE_TRANSPARENT)));
    };
    final Iterable<HxSBits> bitFields = IterableExtensions.<HxSBits>filter(register.getBits(), _function);
    final int size = IterableExtensions.size(bitFields);
    final boolean _greaterThan = (size > 0);
    if (_greaterThan) {
      final Consumer<HxSBits> _function_1 = (HxSBits bitField) -> {
        // The Bits property's objects are fetched again for each offending field.
        final Iterable<?> eHxSBits = this.hxSModelUtil.getObjects(this.hxSModelUtil.getProperty(eHxSRegister, 
          HxSRegister.PROPERTY_BITS.getName()));
        final Function1<EHxSReference, Boolean> _function_2 = (EHxSReference it) -> {
          // A reference is matched to the field by comparing the referenced object's name with the
          // field's id.
          return Boolean.valueOf(it.getObject().getName().equals(bitField.getId()));
        };
        final Iterable<EHxSReference> references = IterableExtensions.<EHxSReference>filter(Iterables.<EHxSReference>filter(eHxSBits, EHxSReference.class), _function_2);
        final Consumer<EHxSReference> _function_3 = (EHxSReference it) -> {
          this.error("Asynchronous registers must not have bits with BitBehaviour.Transparent or BitBehaviour.WriteTransparent", it, 
            HxSPackage.eINSTANCE.getEHxSReference_Object(), 
            "com.gardarix.hxs.InvalidConfig");
        };
        references.forEach(_function_3);
        // Inline fields have no reference to mark, so the error goes on the field's name instead.
        if (((bitField.getEHxSObject().eContainer() instanceof EHxSList) || (bitField.getEHxSObject().eContainer() instanceof EHxSDictionary))) {
          this.error("Asynchronous registers must not have bits with BitBehaviour.Transparent or BitBehaviour.WriteTransparent", bitField.getEHxSObject(), 
            HxSPackage.eINSTANCE.getEHxSMember_Name(), 
            "com.gardarix.hxs.InvalidConfig");
        }
      };
      bitFields.forEach(_function_1);
    }
  }
  
  /**
   * Reports an address bus width of exactly zero. The value is parsed from the property itself
   * rather than from the interface view. Interfaces without the property return before any
   * parsing.
   */
  @Check
  public void checkInvalidAddressBusWidth(final EHxSInterface eHxSInterface) {
    final boolean _hasProperty = this.hxSModelUtil.hasProperty(eHxSInterface, 
      HxSInterface.PROPERTY_ADDRESS_BUS_WIDTH.getName());
    final boolean not = (!_hasProperty);
    if (not) {
      return;
    }
    final BigInteger addressBusWidth = this.hxSModelValueParser.toNumber(this.hxSModelUtil.getProperty(eHxSInterface, 
      HxSInterface.PROPERTY_ADDRESS_BUS_WIDTH.getName()));
    // Objects.equal ends in BigInteger.equals, which compares numeric value, so any literal form
    // that parses to zero matches.
    final boolean _equals = Objects.equal(addressBusWidth, BigInteger.ZERO);
    if (_equals) {
      final EHxSProperty eHxSProperty = this.hxSModelUtil.getProperty(eHxSInterface, 
        HxSInterface.PROPERTY_ADDRESS_BUS_WIDTH.getName());
      this.error("Address bus width must be greater than 0.", eHxSProperty, 
        HxSPackage.eINSTANCE.getEHxSMember_Name(), 
        "com.gardarix.hxs.InvalidAddressBusWidth");
    }
  }
  
  /**
   * Data bus counterpart that reads the width from the interface view. The view is built before
   * the presence test, but its width is used only when the property is present; an interface
   * without it is never reported, whatever getDataBusWidth returns.
   */
  @Check
  public void checkInvalidDataBusWidth(final EHxSInterface eHxSInterface) {
    final HxSInterface hxsInterface = this.hxSInjector.<HxSInterface>getInstance(HxSInterface.class, eHxSInterface, null);
    final boolean _hasProperty = this.hxSModelUtil.hasProperty(eHxSInterface, HxSInterface.PROPERTY_DATA_BUS_WIDTH.getName());
    final boolean not = (!_hasProperty);
    if (not) {
      return;
    }
    final int dataBusWidth = hxsInterface.getDataBusWidth();
    final boolean _equals = (dataBusWidth == 0);
    if (_equals) {
      final EHxSProperty eHxSProperty = this.hxSModelUtil.getProperty(eHxSInterface, 
        HxSInterface.PROPERTY_DATA_BUS_WIDTH.getName());
      this.error("Data bus width must be greater than 0.", eHxSProperty, 
        HxSPackage.eINSTANCE.getEHxSMember_Name(), 
        "com.gardarix.hxs.InvalidDataBusWidth");
    }
  }
  
  /**
   * Compares every ordered pair of distinct blocks of an interface. For each overlapping pair it
   * warns on every Blocks reference whose target name equals the first block's id. isOverlapping
   * is symmetric, so both blocks of an overlapping pair get a warning, each with the names in its
   * own order.
   */
  @Check
  public void checkBlockOverlap(final EHxSInterface eHxSInterface) {
    final HxSInterface hxsInterface = this.hxSInjector.<HxSInterface>getInstance(HxSInterface.class, eHxSInterface, null);
    final List<HxSBlock> blocks = hxsInterface.getBlocks();
    final Consumer<HxSBlock> _function = (HxSBlock block0) -> {
      final Consumer<HxSBlock> _function_1 = (HxSBlock block1) -> {
        // Skips comparing a block with itself, which would always overlap.
        final boolean _equals = Objects.equal(block0, block1);
        if (_equals) {
          return;
        }
        final boolean _isOverlapping = this.isOverlapping(block0, block1);
        if (_isOverlapping) {
          final Iterable<?> eHxSBlocks = this.hxSModelUtil.getObjects(this.hxSModelUtil.getProperty(eHxSInterface, 
            HxSInterface.PROPERTY_BLOCKS.getName()));
          final Function1<EHxSReference, Boolean> _function_2 = (EHxSReference it) -> {
            return Boolean.valueOf(it.getObject().getName().equals(block0.getId()));
          };
          final Iterable<EHxSReference> references = IterableExtensions.<EHxSReference>filter(Iterables.<EHxSReference>filter(eHxSBlocks, EHxSReference.class), _function_2);
          final Consumer<EHxSReference> _function_3 = (EHxSReference it) -> {
            this.warning(String.format("Overlap of block \'%s\' and block \'%s\'.", block0.getId(), block1.getId()), it, 
              HxSPackage.eINSTANCE.getEHxSReference_Object(), 
              "com.gardarix.hxs.AddressSpaceOverlap");
          };
          references.forEach(_function_3);
        }
      };
      blocks.forEach(_function_1);
    };
    blocks.forEach(_function);
  }
  
  /**
   * Follows the base chain from an object and stops at the first object seen twice. For example,
   * with A based on B and B based on A, checking A visits B and then reaches A again, so it
   * reports "Cycle in hierarchy of object 'A'". With A to B to C to B, checking A names B.
   */
  @Check
  public void checkNoCycleInObjectHierarchy(final EHxSObject eHxSObject) {
    final EHxSObject base = eHxSObject.getBase();
    final boolean _equals = (base == null);
    if (_equals) {
      return;
    }
    // The checked object is recorded first, so a chain that leads back to it is caught on return.
    final HashSet<EHxSObject> visitedEntities = CollectionLiterals.<EHxSObject>newHashSet(eHxSObject);
    EHxSObject current = eHxSObject.getBase();
    while ((current != null)) {
      {
        final boolean contains = visitedEntities.contains(current);
        if (contains) {
          String _name = current.getName();
          String _plus = ("Cycle in hierarchy of object \'" + _name);
          String message = (_plus + "\'");
          // This error overload has no target object, so Xtext places it on the base feature of
          // the object being validated, not on the object named in the message.
          this.error(message, HxSPackage.eINSTANCE.getEHxSObject_Base(), 
            "com.gardarix.hxs.CyclicHierarchy");
          // Stopping here keeps the loop finite; otherwise every pass adds a new object to the set
          // and finite models run out of them.
          break;
        }
        visitedEntities.add(current);
        current = current.getBase();
      }
    }
  }
  
  /**
   * For a reference to a register inside a block, compares the register's width with the data bus
   * width of every interface that holds or references that block. Each interface whose bus is
   * narrower adds an error on the reference. For example, register width 64 on a 32-bit bus is
   * reported, and 32 on 32 passes.
   */
  @Check
  public void checkRegisterWidthNotGreaterThanDataBusWidth(final EHxSReference eHxSReference) {
    if ((eHxSReference == null)) {
      return;
    }
    final EHxSMember _object = eHxSReference.getObject();
    final boolean not = (!(_object instanceof EHxSRegister));
    if (not) {
      return;
    }
    final EHxSBlock eHxSBlock = EcoreUtil2.<EHxSBlock>getContainerOfType(eHxSReference, EHxSBlock.class);
    if ((eHxSBlock == null)) {
      return;
    }
    // getEHxSInterfaces may return several interfaces, so one reference can get several markers.
    final Consumer<EHxSInterface> _function = (EHxSInterface it) -> {
      final HxSInterface hxsInterface = this.hxSInjector.<HxSInterface>getInstance(HxSInterface.class, it);
      final HxSRegister register = this.hxSInjector.<HxSRegister>getInstance(HxSRegister.class, eHxSReference.getObject());
      final int width = register.getWidth();
      final int dataBusWidth = hxsInterface.getDataBusWidth();
      final boolean lessEquals = (width <= dataBusWidth);
      if (lessEquals) {
        return;
      }
      this.error("Register width must not be greater than data bus width.", eHxSReference, 
        HxSPackage.eINSTANCE.getEHxSReference_Object(), "InvalidRegisterWidth");
    };
    this.getEHxSInterfaces(eHxSBlock).forEach(_function);
  }
  
  /**
   * Same width rule for a register declared inline in a list or dictionary; here the marker goes
   * on the register name. Registers that are not inline are covered by the reference check above.
   */
  @Check
  public void checkRegisterWidthNotGreaterThanDataBusWidth(final EHxSRegister eHxSRegister) {
    if ((eHxSRegister == null)) {
      return;
    }
    final boolean _isEmbedded = this.isEmbedded(eHxSRegister);
    final boolean not = (!_isEmbedded);
    if (not) {
      return;
    }
    final EHxSBlock eHxSBlock = EcoreUtil2.<EHxSBlock>getContainerOfType(eHxSRegister, EHxSBlock.class);
    if ((eHxSBlock == null)) {
      return;
    }
    final Consumer<EHxSInterface> _function = (EHxSInterface it) -> {
      final HxSInterface hxsInterface = this.hxSInjector.<HxSInterface>getInstance(HxSInterface.class, it);
      final HxSRegister register = this.hxSInjector.<HxSRegister>getInstance(HxSRegister.class, eHxSRegister);
      final int width = register.getWidth();
      final int dataBusWidth = hxsInterface.getDataBusWidth();
      final boolean lessEquals = (width <= dataBusWidth);
      if (lessEquals) {
        return;
      }
      this.error("Register width must not be greater than data bus width.", eHxSRegister, 
        HxSPackage.eINSTANCE.getEHxSMember_Name(), "InvalidRegisterWidth");
    };
    this.getEHxSInterfaces(eHxSBlock).forEach(_function);
  }
  
  /**
   * Sends a reference to data, enum or reserved objects to the matching typed helper, which warns
   * on the reference when the field width is exactly 0. References to any other kind of object are
   * ignored.
   */
  @Check
  public void checkBitsWithoutWidth(final EHxSReference eHxSReference) {
    final EHxSMember _object = eHxSReference.getObject();
    final boolean _tripleEquals = (_object == null);
    if (_tripleEquals) {
      return;
    }
    final EHxSMember _object_1 = eHxSReference.getObject();
    boolean _matched = false;
    if (_object_1 instanceof EHxSData) {
      _matched=true;
      this.checkBitWithoutWidth(((EHxSData)_object_1), eHxSReference);
    }
    if (!_matched) {
      if (_object_1 instanceof EHxSEnum) {
        _matched=true;
        this.checkBitWithoutWidth(((EHxSEnum)_object_1), eHxSReference);
      }
    }
    if (!_matched) {
      if (_object_1 instanceof EHxSReserved) {
        _matched=true;
        this.checkBitWithoutWidth(((EHxSReserved)_object_1), eHxSReference);
      }
    }
  }
  
  /**
   * Warns on a reference to a value whose width is not positive, so 0 and any negative width are
   * both reported.
   */
  @Check
  public void checkValueWithoutWidth(final EHxSReference eHxSReference) {
    final EHxSMember _object = eHxSReference.getObject();
    final boolean _tripleEquals = (_object == null);
    if (_tripleEquals) {
      return;
    }
    final EHxSMember _object_1 = eHxSReference.getObject();
    final boolean _not = (!(_object_1 instanceof EHxSValue));
    if (_not) {
      return;
    }
    final EHxSValue eHxSValue = ((EHxSValue) eHxSReference.getObject());
    final HxSValue value = this.hxSInjector.<HxSValue>getInstance(HxSValue.class, eHxSValue);
    final int width = value.getWidth();
    final boolean _greaterThan = (width > 0);
    if (_greaterThan) {
      return;
    }
    this.warning("The width of the value is 0.", eHxSReference, 
      HxSPackage.eINSTANCE.getEHxSReference_Object(), 
      "com.gardarix.hxs.InvalidValueWidth");
  }
  
  /**
   * Inline counterpart for values in a list or dictionary; the warning goes on the value's name.
   */
  @Check
  public void checkValueWithoutWidth(final EHxSValue eHxSValue) {
    if ((eHxSValue == null)) {
      return;
    }
    final boolean _isEmbedded = this.isEmbedded(eHxSValue);
    final boolean not = (!_isEmbedded);
    if (not) {
      return;
    }
    final HxSValue value = this.hxSInjector.<HxSValue>getInstance(HxSValue.class, eHxSValue);
    final int width = value.getWidth();
    final boolean _greaterThan = (width > 0);
    if (_greaterThan) {
      return;
    }
    this.warning("The width of the value is 0.", eHxSValue, 
      HxSPackage.eINSTANCE.getEHxSMember_Name(), "com.gardarix.hxs.InvalidValueWidth");
  }
  
  /**
   * Checks that a value's Value property holds a binary, integer or hex constant that
   * BitValue.tryParse accepts. Any other expression type leaves result null and is reported the
   * same way, so a string constant in Value also gives "Invalid bit value provided." A missing
   * property or expression is not reported.
   */
  @Check
  public void checkValue(final EHxSValue eHxSValue) {
    final EHxSProperty valueProperty = 
      this.hxSModelUtil.getProperty(eHxSValue, HxSValue.PROPERTY_VALUE.getName());
    if (((valueProperty == null) || (valueProperty.getExpression() == null))) {
      return;
    }
    final EHxSExpression expression = valueProperty.getExpression();
    BitValue result = null;
    boolean _matched = false;
    if (expression instanceof EHxSBinaryConstant) {
      _matched=true;
      result = BitValue.tryParse(((EHxSBinaryConstant) expression).getValue());
    }
    if (!_matched) {
      if (expression instanceof EHxSIntegerConstant) {
        _matched=true;
        result = BitValue.tryParse(((EHxSIntegerConstant) expression).getValue());
      }
    }
    if (!_matched) {
      if (expression instanceof EHxSHexConstant) {
        _matched=true;
        result = BitValue.tryParse(((EHxSHexConstant) expression).getValue());
      }
    }
    final BitValue value = result;
    // A null result from tryParse is treated as a parse failure.
    if ((value != null)) {
      return;
    }
    this.error("Invalid bit value provided.", valueProperty, 
      HxSPackage.eINSTANCE.getEHxSProperty_Expression(), "InvalidBitValue");
  }
  
  /**
   * Reset counterpart of checkValue. The property is found by the name of HxSValue.PROPERTY_VALUE,
   * and constants are parsed with ResetValue.tryParse. As above, any expression that is not one of
   * the three constant kinds is reported as invalid.
   */
  @Check
  public void checkValue(final EHxSReset eHxSReset) {
    final EHxSProperty valueProperty = this.hxSModelUtil.getProperty(eHxSReset, 
      HxSValue.PROPERTY_VALUE.getName());
    if (((valueProperty == null) || (valueProperty.getExpression() == null))) {
      return;
    }
    final EHxSExpression expression = valueProperty.getExpression();
    ResetValue result = null;
    boolean _matched = false;
    if (expression instanceof EHxSBinaryConstant) {
      _matched=true;
      result = ResetValue.tryParse(((EHxSBinaryConstant) expression).getValue());
    }
    if (!_matched) {
      if (expression instanceof EHxSIntegerConstant) {
        _matched=true;
        result = ResetValue.tryParse(((EHxSIntegerConstant) expression).getValue());
      }
    }
    if (!_matched) {
      if (expression instanceof EHxSHexConstant) {
        _matched=true;
        result = ResetValue.tryParse(((EHxSHexConstant) expression).getValue());
      }
    }
    final ResetValue value = result;
    if ((value != null)) {
      return;
    }
    this.error("Invalid reset value provided.", valueProperty, 
      HxSPackage.eINSTANCE.getEHxSProperty_Expression(), 
      "InvalidResetValue");
  }
  
  /**
   * For registers that are not asynchronous, warns on each of the four listed properties that is
   * present. The properties are AsyncClk, AsyncRst, ReadAckDelay and WriteAckDelay, matched by
   * their model names. Asynchronous registers return at once.
   */
  @Check
  public void checkAsyncProperties(final EHxSRegister eHxSRegister) {
    final HxSRegister register = this.hxSInjector.<HxSRegister>getInstance(HxSRegister.class, eHxSRegister);
    final boolean async = register.getAsync();
    if (async) {
      return;
    }
    final List<? extends HxSProperty> properties = 
      Collections.<HxSProperty>unmodifiableList(CollectionLiterals.<HxSProperty>newArrayList(HxSRegister.PROPERTY_ASYNC_CLK, HxSRegister.PROPERTY_ASYNC_RST, HxSRegister.PROPERTY_READ_ACK_DELAY, HxSRegister.PROPERTY_WRITE_ACK_DELAY));
    final Consumer<HxSProperty> _function = (HxSProperty it) -> {
      final boolean _hasProperty = this.hxSModelUtil.hasProperty(eHxSRegister, it.getName());
      if (_hasProperty) {
        final EHxSProperty eHxSProperty = this.hxSModelUtil.getProperty(eHxSRegister, it.getName());
        final String message = String.format("%s only affects asynchronous registers.", it.getName());
        this.warning(message, eHxSProperty, 
          HxSPackage.eINSTANCE.getEHxSMember_Name(), "InvalidPropertyUsage");
      }
    };
    properties.forEach(_function);
  }
  
  /**
   * Applies the zero-width test to an enum field. The Xtend => operator runs the lambda on the
   * instance and returns it, and that return value is discarded here. Unlike the value checks,
   * only a width of exactly 0 is reported.
   */
  private void checkBitWithoutWidth(final EHxSEnum eHxSEnum, final EHxSReference eHxSReference) {
    HxSEnum _instance = this.hxSInjector.<HxSEnum>getInstance(HxSEnum.class, eHxSEnum);
    final Procedure1<HxSEnum> _function = (HxSEnum it) -> {
      final int width = it.getWidth();
      final boolean _equals = (width == 0);
      if (_equals) {
        this.showZeroBitWidthWarning(it, eHxSReference);
      }
    };
    ObjectExtensions.<HxSEnum>operator_doubleArrow(_instance, _function);
  }
  
  /**
   * Same zero-width test for a data field.
   */
  private void checkBitWithoutWidth(final EHxSData eHxSData, final EHxSReference eHxSReference) {
    HxSData _instance = this.hxSInjector.<HxSData>getInstance(HxSData.class, eHxSData);
    final Procedure1<HxSData> _function = (HxSData it) -> {
      final int width = it.getWidth();
      final boolean _equals = (width == 0);
      if (_equals) {
        this.showZeroBitWidthWarning(it, eHxSReference);
      }
    };
    ObjectExtensions.<HxSData>operator_doubleArrow(_instance, _function);
  }
  
  /**
   * Same zero-width test for a reserved field.
   */
  private void checkBitWithoutWidth(final EHxSReserved eHxSReserved, final EHxSReference eHxSReference) {
    HxSReserved _instance = this.hxSInjector.<HxSReserved>getInstance(HxSReserved.class, eHxSReserved);
    final Procedure1<HxSReserved> _function = (HxSReserved it) -> {
      final int width = it.getWidth();
      final boolean _equals = (width == 0);
      if (_equals) {
        this.showZeroBitWidthWarning(it, eHxSReference);
      }
    };
    ObjectExtensions.<HxSReserved>operator_doubleArrow(_instance, _function);
  }
  
  /**
   * The warning is placed on the reference's object feature, so it marks the place where the field
   * is used, not its declaration.
   */
  private void showZeroBitWidthWarning(final HxSBits bit, final EHxSReference eHxSReference) {
    this.warning("The width of the bit field is 0.", eHxSReference, 
      HxSPackage.eINSTANCE.getEHxSReference_Object(), "ZeroBitWidth");
  }
  
  /**
   * Finds the interfaces a block belongs to. A null block gives an empty list. An inline block
   * gives the single interface that contains it, or an empty list if none does. Any other block
   * gives the interfaces that contain references to it.
   */
  private Iterable<EHxSInterface> getEHxSInterfaces(final EHxSBlock eHxSBlock) {
    if ((eHxSBlock == null)) {
      return CollectionLiterals.<EHxSInterface>newArrayList();
    }
    final boolean _isEmbedded = this.isEmbedded(eHxSBlock);
    if (_isEmbedded) {
      final EHxSInterface eHxSInterface = EcoreUtil2.<EHxSInterface>getContainerOfType(eHxSBlock, EHxSInterface.class);
      if ((eHxSInterface == null)) {
        return CollectionLiterals.<EHxSInterface>newArrayList();
      }
      return Collections.<EHxSInterface>unmodifiableList(CollectionLiterals.<EHxSInterface>newArrayList(eHxSInterface));
    } else {
      // A block that is not embedded is found through the interfaces referencing it.
      final Function1<EObject, Boolean> _function = (EObject it) -> {
        // Cross-reference sources outside any interface, for example inside another block, are
        // dropped.
        return Boolean.valueOf((EcoreUtil2.<EHxSInterface>getContainerOfType(it, EHxSInterface.class) != null));
      };
      final Function1<EObject, EHxSInterface> _function_1 = (EObject it) -> {
        return EcoreUtil2.<EHxSInterface>getContainerOfType(it, EHxSInterface.class);
      };
      // The result is a lazy view, so the search runs again each time it is iterated. An interface
      // that references the block twice appears twice.
      return IterableExtensions.<EObject, EHxSInterface>map(IterableExtensions.<EObject>filter(this.findAllCrossReferences(eHxSBlock), _function), _function_1);
    }
  }
  
  /**
   * An object counts as embedded only when its direct container is a list or a dictionary; null
   * gives false.
   */
  private boolean isEmbedded(final EHxSObject eHxSObject) {
    boolean result = false;
    if ((eHxSObject == null)) {
      return false;
    }
    result = ((eHxSObject.eContainer() instanceof EHxSList) || (eHxSObject.eContainer() instanceof EHxSDictionary));
    return result;
  }
  
  /**
   * Collects every element, in any resource of the object's resource set, that holds a
   * cross-reference to the object. Each non-empty resource has its proxies resolved, and its first
   * root is then scanned with EcoreUtil2.findCrossReferences into a new acceptor. The acceptor's
   * sources are then flattened into one iterable.
   */
  private Iterable<EObject> findAllCrossReferences(final EHxSObject eHxSObject) {
    if (((((eHxSObject != null) && 
      (eHxSObject.eResource() != null)) && 
      (eHxSObject.eResource().getResourceSet() != null)) && 
      (eHxSObject.eResource().getResourceSet().getResources() != null))) {
      final Function1<Resource, Boolean> _function = (Resource it) -> {
        EList<EObject> _contents = it.getContents();
        return Boolean.valueOf((!_contents.isEmpty()));
      };
      final Function1<Resource, EObject> _function_1 = (Resource it) -> {
        EObject result = null;
        // Proxies are resolved first so that references can match the target object itself.
        // Because the map is lazy, this step runs whenever the result is iterated.
        EcoreUtil.resolveAll(it);
        // Only the first root of each resource is scanned.
        result = IterableExtensions.<EObject>head(it.getContents());
        return result;
      };
      final Iterable<EObject> eHxSModels = IterableExtensions.<Resource, EObject>map(IterableExtensions.<Resource>filter(eHxSObject.eResource().getResourceSet().getResources(), _function), _function_1);
      final Function1<EObject, Iterable<EObject>> _function_2 = (EObject eHxSModel) -> {
        EHxSCrossReferenceAcceptor _instance = this.injector.<EHxSCrossReferenceAcceptor>getInstance(EHxSCrossReferenceAcceptor.class);
        final Procedure1<EHxSCrossReferenceAcceptor> _function_3 = (EHxSCrossReferenceAcceptor it) -> {
          EcoreUtil2.findCrossReferences(eHxSModel, 
            Collections.<EObject>unmodifiableSet(CollectionLiterals.<EObject>newHashSet(eHxSObject)), it);
        };
        return ObjectExtensions.<EHxSCrossReferenceAcceptor>operator_doubleArrow(_instance, _function_3).getSources();
      };
      return IterableExtensions.<EObject, EObject>flatMap(eHxSModels, _function_2);
    }
    // An object outside a resource set has no cross-references to report.
    return Collections.<EObject>unmodifiableList(CollectionLiterals.<EObject>newArrayList());
  }
  
  /**
   * Dispatches a list item or dictionary value to the reference or inline-object form. Any other
   * expression kind is ignored.
   */
  private void checkGenericValue(final EHxSExpression expression) {
    boolean _matched = false;
    if (expression instanceof EHxSReference) {
      _matched=true;
      this.checkGenericValue(((EHxSReference)expression));
    }
    if (!_matched) {
      if (expression instanceof EHxSObject) {
        _matched=true;
        this.checkGenericValue(((EHxSObject)expression));
      }
    }
  }
  
  /**
   * Errors on a reference whose target is a value annotated as generic; references to non-value
   * objects are ignored.
   */
  private void checkGenericValue(final EHxSReference reference) {
    final boolean _isEHxSValue = this.hxSModelUtil.isEHxSValue(reference.getObject());
    if (_isEHxSValue) {
      final HxSValue value = this.hxSInjector.<HxSValue>getInstance(HxSValue.class, reference.getObject());
      final boolean _isAnnotatedBy = this.hxSModelUtil.isAnnotatedBy(value, HxSValidator.ANNOTATION_NAME_GENERIC, 
        HxSValidator.ANNOTATION_VALUE_GENERIC);
      if (_isAnnotatedBy) {
        this.error("The VHDL generic annotation is only allowed for BitBehaviour.Constant, BitBehaviour.Register or BitBehaviour.Loopback", reference, 
          HxSPackage.eINSTANCE.getEHxSReference_Object(), "com.gardarix.hxs.GenericValue");
      }
    }
  }
  
  /**
   * Errors on an inline value annotated as generic, marking its name.
   */
  private void checkGenericValue(final EHxSObject object) {
    final boolean _isEHxSValue = this.hxSModelUtil.isEHxSValue(object);
    if (_isEHxSValue) {
      final HxSValue value = this.hxSInjector.<HxSValue>getInstance(HxSValue.class, object);
      final boolean _isAnnotatedBy = this.hxSModelUtil.isAnnotatedBy(value, HxSValidator.ANNOTATION_NAME_GENERIC, 
        HxSValidator.ANNOTATION_VALUE_GENERIC);
      if (_isAnnotatedBy) {
        this.error("The VHDL generic annotation is only allowed for BitBehaviour.Constant, BitBehaviour.Register or BitBehaviour.Loopback", object, 
          HxSPackage.eINSTANCE.getEHxSMember_Name(), "com.gardarix.hxs.GenericValue");
      }
    }
  }
  
  /**
   * Reports an invalid list item or dictionary value, choosing the feature to highlight from the
   * expression kind. References mark their target, objects their name, rich strings their
   * expressions, and constants their value. Expressions of any other kind, such as nested lists or
   * dictionaries, get no marker.
   */
  private void showError(final EHxSExpression eHxSExpression, final EHxSProperty eHxSProperty) {
    boolean _matched = false;
    if (eHxSExpression instanceof EHxSReference) {
      _matched=true;
      this.error(String.format("Invalid object provided for the %s property.", eHxSProperty.getName()), eHxSExpression, 
        HxSPackage.eINSTANCE.getEHxSReference_Object(), 
        "com.gardarix.hxs.InvalidListElement");
    }
    if (!_matched) {
      if (eHxSExpression instanceof EHxSObject) {
        _matched=true;
        this.error(String.format("Invalid object provided for the %s property.", eHxSProperty.getName()), eHxSExpression, 
          HxSPackage.eINSTANCE.getEHxSMember_Name(), 
          "com.gardarix.hxs.InvalidListElement");
      }
    }
    if (!_matched) {
      if (eHxSExpression instanceof EHxSRichString) {
        _matched=true;
        this.error(String.format("Invalid object provided for the %s property.", eHxSProperty.getName()), eHxSExpression, 
          HxSPackage.eINSTANCE.getEHxSRichString_Expressions(), 
          "com.gardarix.hxs.InvalidListElement");
      }
    }
    if (!_matched) {
      if (eHxSExpression instanceof EHxSStringConstant) {
        _matched=true;
        this.error(String.format("Invalid object provided for the %s property.", eHxSProperty.getName()), eHxSExpression, 
          HxSPackage.eINSTANCE.getEHxSStringConstant_Value(), 
          "com.gardarix.hxs.InvalidListElement");
      }
    }
    if (!_matched) {
      if (eHxSExpression instanceof EHxSHexConstant) {
        _matched=true;
        this.error(String.format("Invalid object provided for the %s property.", eHxSProperty.getName()), eHxSExpression, 
          HxSPackage.eINSTANCE.getEHxSHexConstant_Value(), 
          "com.gardarix.hxs.InvalidListElement");
      }
    }
    if (!_matched) {
      if (eHxSExpression instanceof EHxSBinaryConstant) {
        _matched=true;
        this.error(String.format("Invalid object provided for the %s property.", eHxSProperty.getName()), eHxSExpression, 
          HxSPackage.eINSTANCE.getEHxSBinaryConstant_Value(), 
          "com.gardarix.hxs.InvalidListElement");
      }
    }
    if (!_matched) {
      if (eHxSExpression instanceof EHxSIntegerConstant) {
        _matched=true;
        this.error(String.format("Invalid object provided for the %s property.", eHxSProperty.getName()), eHxSExpression, 
          HxSPackage.eINSTANCE.getEHxSIntegerConstant_Value(), 
          "com.gardarix.hxs.InvalidListElement");
      }
    }
    if (!_matched) {
      if (eHxSExpression instanceof EHxSBooleanConstant) {
        _matched=true;
        this.error(String.format("Invalid object provided for the %s property.", eHxSProperty.getName()), eHxSExpression, 
          HxSPackage.eINSTANCE.getEHxSBooleanConstant_Value(), 
          "com.gardarix.hxs.InvalidListElement");
      }
    }
  }
  
  /**
   * True when at least one dictionary value fails the type test in getInvalidElements.
   */
  private boolean hasInvalidElements(final Iterable<Class<? extends EObject>> validTypes, final EHxSDictionary eHxSDictionary) {
    boolean _isEmpty = IterableExtensions.isEmpty(this.getInvalidElements(validTypes, eHxSDictionary));
    return (!_isEmpty);
  }
  
  /**
   * Keeps the dictionary items whose value fits none of the valid classes. A reference is judged
   * by the object it points to, never by the reference class. For example, with valid types
   * {EHxSRegister}, a reference to a register passes, an inline register passes, and a string
   * constant fails.
   */
  private Iterable<EHxSDictionaryItem> getInvalidElements(final Iterable<Class<? extends EObject>> validTypes, final EHxSDictionary eHxSDictionary) {
    final Function1<EHxSDictionaryItem, Boolean> _function = (EHxSDictionaryItem it) -> {
      boolean result = false;
      final EHxSExpression value = it.getValue();
      boolean _matched = false;
      if (value instanceof EHxSReference) {
        _matched=true;
        final Function1<Class<? extends EObject>, Boolean> _function_1 = (Class<? extends EObject> it_1) -> {
          return Boolean.valueOf(it_1.isInstance(((EHxSReference) it.getValue()).getObject()));
        };
        final boolean _exists = IterableExtensions.<Class<? extends EObject>>exists(validTypes, _function_1);
        result = (!_exists);
      }
      if (!_matched) {
        final Function1<Class<? extends EObject>, Boolean> _function_2 = (Class<? extends EObject> it_1) -> {
          return Boolean.valueOf(it_1.isInstance(it.getValue()));
        };
        final boolean _exists_1 = IterableExtensions.<Class<? extends EObject>>exists(validTypes, _function_2);
        result = (!_exists_1);
      }
      return Boolean.valueOf(result);
    };
    return IterableExtensions.<EHxSDictionaryItem>filter(eHxSDictionary.getItems(), _function);
  }
  
  /**
   * True when at least one list item fails the type test in the list form of getInvalidElements.
   */
  private boolean hasInvalidElements(final Iterable<Class<? extends EObject>> validTypes, final EHxSList eHxSList) {
    boolean _isEmpty = IterableExtensions.isEmpty(this.getInvalidElements(validTypes, eHxSList));
    return (!_isEmpty);
  }
  
  /**
   * List counterpart of the dictionary filter: a reference is judged by its target's type, any
   * other item by its own type. The result is lazy, so each iteration reapplies the test.
   */
  private Iterable<EHxSExpression> getInvalidElements(final Iterable<Class<? extends EObject>> validTypes, final EHxSList eHxSList) {
    final Function1<EHxSExpression, Boolean> _function = (EHxSExpression it) -> {
      boolean result = false;
      boolean _matched = false;
      if (it instanceof EHxSReference) {
        _matched=true;
        final Function1<Class<? extends EObject>, Boolean> _function_1 = (Class<? extends EObject> it_1) -> {
          return Boolean.valueOf(it_1.isInstance(((EHxSReference)it).getObject()));
        };
        final boolean _exists = IterableExtensions.<Class<? extends EObject>>exists(validTypes, _function_1);
        result = (!_exists);
      }
      if (!_matched) {
        final Function1<Class<? extends EObject>, Boolean> _function_2 = (Class<? extends EObject> it_1) -> {
          return Boolean.valueOf(it_1.isInstance(it));
        };
        final boolean _exists_1 = IterableExtensions.<Class<? extends EObject>>exists(validTypes, _function_2);
        result = (!_exists_1);
      }
      return Boolean.valueOf(result);
    };
    return IterableExtensions.<EHxSExpression>filter(eHxSList.getItems(), _function);
  }
  
  /**
   * Builds the readable "expected" text for checkPropertyType. Each allowed class is mapped to a
   * label; hex, integer and binary constants all become Number, and both string kinds become
   * String. Labels are de-duplicated through a set and joined with ", ". For example, {hex,
   * integer, list} gives the labels Number and List. A class outside the table contributes an
   * empty label.
   */
  private String getTypeDesc(final Iterable<Class<? extends EObject>> types) {
    final Function1<Class<? extends EObject>, String> _function = (Class<? extends EObject> it) -> {
      String result = null;
      String _switchResult = null;
      boolean _matched = false;
      if (!_matched) {
        if (Objects.equal(EHxSBooleanConstant.class, it)) {
          _matched=true;
          _switchResult = "Boolean";
        }
      }
      if (!_matched) {
        if (Objects.equal(EHxSHexConstant.class, it)) {
          _matched=true;
          _switchResult = "Number";
        }
      }
      if (!_matched) {
        if (Objects.equal(EHxSIntegerConstant.class, it)) {
          _matched=true;
          _switchResult = "Number";
        }
      }
      if (!_matched) {
        if (Objects.equal(EHxSBinaryConstant.class, it)) {
          _matched=true;
          _switchResult = "Number";
        }
      }
      if (!_matched) {
        if (Objects.equal(EHxSStringConstant.class, it)) {
          _matched=true;
          _switchResult = "String";
        }
      }
      if (!_matched) {
        if (Objects.equal(EHxSRichString.class, it)) {
          _matched=true;
          _switchResult = "String";
        }
      }
      if (!_matched) {
        if (Objects.equal(EHxSReference.class, it)) {
          _matched=true;
          _switchResult = "Reference";
        }
      }
      if (!_matched) {
        if (Objects.equal(EHxSList.class, it)) {
          _matched=true;
          _switchResult = "List";
        }
      }
      if (!_matched) {
        if (Objects.equal(EHxSDictionary.class, it)) {
          _matched=true;
          _switchResult = "Dictionary";
        }
      }
      if (!_matched) {
        _switchResult = "";
      }
      result = _switchResult;
      return result;
    };
    final Function2<String, String, String> _function_1 = (String one, String two) -> {
      String _plus = (one + ", ");
      return (_plus + two);
    };
    // IterableExtensions.reduce combines the labels pairwise; with a single label it returns that
    // label unchanged.
    return IterableExtensions.<String>reduce(IterableExtensions.<String>toSet(IterableExtensions.<Class<? extends EObject>, String>map(types, _function)), _function_1);
  }
  
  /**
   * Names the object kind for the anonymous-object message. Tests run in order and the first match
   * wins; any other object is named "Object".
   */
  private String getTypeName(final EHxSObject eHxSObject) {
    String result = null;
    boolean _matched = false;
    if (eHxSObject instanceof EHxSInterface) {
      _matched=true;
      result = "Interface";
    }
    if (!_matched) {
      if (eHxSObject instanceof EHxSBlock) {
        _matched=true;
        result = "Block";
      }
    }
    if (!_matched) {
      if (eHxSObject instanceof EHxSRegister) {
        _matched=true;
        result = "Register";
      }
    }
    if (!_matched) {
      if (eHxSObject instanceof EHxSDelegate) {
        _matched=true;
        result = "Delegate";
      }
    }
    if (!_matched) {
      if (eHxSObject instanceof EHxSData) {
        _matched=true;
        result = "Data";
      }
    }
    if (!_matched) {
      if (eHxSObject instanceof EHxSEnum) {
        _matched=true;
        result = "Enum";
      }
    }
    if (!_matched) {
      if (eHxSObject instanceof EHxSReserved) {
        _matched=true;
        result = "Reserved";
      }
    }
    if (!_matched) {
      if (eHxSObject instanceof EHxSValue) {
        _matched=true;
        result = "Value";
      }
    }
    if (!_matched) {
      if (eHxSObject instanceof EHxSReset) {
        _matched=true;
        result = "Reset";
      }
    }
    if (!_matched) {
      if (eHxSObject instanceof EHxSSelect) {
        _matched=true;
        result = "Select";
      }
    }
    if (!_matched) {
      result = "Object";
    }
    return result;
  }
  
  /**
   * Treats each block as the inclusive address range from base to base plus size minus 1. The
   * first test is true when either block's base lies inside the other block's range, which covers
   * every case of two ranges sharing an address. For example, A at 0x00 with size 0x10 (0x00 to
   * 0x0F) and B at 0x08 with size 0x10 (0x08 to 0x17) overlap. A block starting at 0x10 does not
   * overlap A.
   */
  private boolean isOverlapping(final HxSBlock block0, final HxSBlock block1) {
    if ((((block0.getBaseAddress().compareTo(block1.getBaseAddress()) >= 0) && 
      (block0.getBaseAddress().compareTo(block1.getBaseAddress().add(block1.getSize()).subtract(BigInteger.ONE)) <= 0)) || 
      ((block0.getBaseAddress().compareTo(block1.getBaseAddress()) <= 0) && 
        (block0.getBaseAddress().add(block0.getSize()).subtract(BigInteger.ONE).compareTo(block1.getBaseAddress()) >= 0)))) {
      return true;
    }
    // Also true when block0's last address falls inside block1's range.
    if (((block0.getBaseAddress().add(block0.getSize()).subtract(BigInteger.ONE).compareTo(block1.getBaseAddress()) >= 0) && 
      (block0.getBaseAddress().add(block0.getSize()).subtract(BigInteger.ONE).compareTo(block1.getBaseAddress().add(block1.getSize()).subtract(BigInteger.ONE)) <= 0))) {
      return true;
    }
    return false;
  }
  
  /**
   * Groups members by name and errors on every member of any group larger than one, so both copies
   * of a duplicate are marked. The message reads "Duplicate <desc> '<name>'". HashMultimap stores
   * each member once per name and accepts null keys, so unnamed members form a group of their own
   * unless the caller filters them out.
   */
  private void checkNoDuplicateElements(final Iterable<? extends EHxSMember> objects, final String desc) {
    final HashMultimap<String, EHxSMember> multiMap = HashMultimap.<String, EHxSMember>create();
    for (final EHxSMember e : objects) {
      multiMap.put(e.getName(), e);
    }
    final Set<Map.Entry<String, Collection<EHxSMember>>> entrySet = multiMap.asMap().entrySet();
    for (final Map.Entry<String, Collection<EHxSMember>> entry : entrySet) {
      {
        final Collection<EHxSMember> duplicates = entry.getValue();
        final int size = duplicates.size();
        final boolean _greaterThan = (size > 1);
        if (_greaterThan) {
          // Each duplicate gets its own marker on its name, so the user sees every clashing
          // declaration.
          for (final EHxSMember d : duplicates) {
            String _name = d.getName();
            String _plus = ("Duplicate " + desc);
            String _plus_1 = (_plus + " \'");
            String _plus_2 = (_plus_1 + _name);
            String message = (_plus_2 + "\'");
            this.error(message, d, HxSPackage.eINSTANCE.getEHxSMember_Name(), 
              "com.gardarix.hxs.DuplicateElement");
          }
        }
      }
    }
  }
}
