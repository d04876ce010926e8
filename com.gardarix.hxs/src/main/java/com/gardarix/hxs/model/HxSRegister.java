/*
 * Models one register of a HxS description as an addressable parent of bit fields. init reads each
 * named property of the backing model object through the value parser into a field, and for most
 * of them records in a flag whether the property was present. It also builds the select and
 * bit-field lists through the factories. Width, offset and address fall back to computed values
 * when they were not given and no setter fixed them. A missing offset is worked out from the
 * register's siblings in the enclosing block, and the address is then derived from that offset.
 */
package com.gardarix.hxs.model;

import com.gardarix.hxs.HxSModelUtil;
import com.gardarix.hxs.HxSModelValueParser;
import com.gardarix.hxs.IAddressable;
import com.gardarix.hxs.IParent;
import com.gardarix.hxs.factories.HxSBitsFactory;
import com.gardarix.hxs.factories.HxSSelectFactory;
import com.gardarix.hxs.hxS.EHxSRegister;
import com.gardarix.hxs.properties.HxSAddressProperty;
import com.gardarix.hxs.properties.HxSAsyncClkProperty;
import com.gardarix.hxs.properties.HxSAsyncProperty;
import com.gardarix.hxs.properties.HxSAsyncRstProperty;
import com.gardarix.hxs.properties.HxSBitsProperty;
import com.gardarix.hxs.properties.HxSOffsetProperty;
import com.gardarix.hxs.properties.HxSOrderProperty;
import com.gardarix.hxs.properties.HxSReadAckDelayProperty;
import com.gardarix.hxs.properties.HxSReadExternalAckProperty;
import com.gardarix.hxs.properties.HxSReadTransparentPulseProperty;
import com.gardarix.hxs.properties.HxSSelectsProperty;
import com.gardarix.hxs.properties.HxSWidthProperty;
import com.gardarix.hxs.properties.HxSWriteAckDelayProperty;
import com.gardarix.hxs.properties.HxSWriteExternalAckProperty;
import com.gardarix.hxs.properties.HxSWriteRegisterPulseProperty;
import com.gardarix.hxs.properties.HxSWriteTransparentPulseProperty;
import com.google.common.base.Objects;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.inject.Inject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;
import org.eclipse.xtext.xbase.lib.Pair;

/**
 * The class both exposes an offset and address and acts as a parent whose children are its bit
 * fields.
 */
@SuppressWarnings("all")
public class HxSRegister extends HxSObject implements IAddressable, IParent {
  /**
   * Turns the raw property values read in init into numbers, bit orders, booleans and text.
   */
  @Inject
  @Extension
  private HxSModelValueParser _hxSModelValueParser;
  
  /**
   * Supplies the container checks, block conversion, index lookup and list conversions used to
   * derive offset and address.
   */
  @Inject
  @Extension
  private HxSModelUtil _hxSModelUtil;
  
  /**
   * Builds the select list from the raw selects property, with this register passed as owner.
   */
  @Inject
  private HxSSelectFactory _selectFactory;
  
  @Inject
  private HxSBitsFactory _bitsFactory;
  
  /**
   * Property descriptors; each is also listed in PROPERTIES, and their names decide which
   * properties initProperties creates storage for.
   */
  public final static HxSWidthProperty PROPERTY_WIDTH = new HxSWidthProperty();
  
  public final static HxSOffsetProperty PROPERTY_OFFSET = new HxSOffsetProperty();
  
  public final static HxSAddressProperty PROPERTY_ADDRESS = new HxSAddressProperty();
  
  public final static HxSAsyncProperty PROPERTY_ASYNC = new HxSAsyncProperty();
  
  public final static HxSWriteRegisterPulseProperty PROPERTY_WRITE_REGISTER_PULSE = new HxSWriteRegisterPulseProperty();
  
  public final static HxSWriteTransparentPulseProperty PROPERTY_WRITE_TRANSPARENT_PULSE = new HxSWriteTransparentPulseProperty();
  
  public final static HxSReadTransparentPulseProperty PROPERTY_READ_TRANSPARENT_PULSE = new HxSReadTransparentPulseProperty();
  
  public final static HxSBitsProperty PROPERTY_BITS = new HxSBitsProperty();
  
  public final static HxSOrderProperty PROPERTY_ORDER = new HxSOrderProperty();
  
  public final static HxSAsyncClkProperty PROPERTY_ASYNC_CLK = new HxSAsyncClkProperty();
  
  public final static HxSAsyncRstProperty PROPERTY_ASYNC_RST = new HxSAsyncRstProperty();
  
  public final static HxSWriteAckDelayProperty PROPERTY_WRITE_ACK_DELAY = new HxSWriteAckDelayProperty();
  
  public final static HxSReadAckDelayProperty PROPERTY_READ_ACK_DELAY = new HxSReadAckDelayProperty();
  
  public final static HxSReadExternalAckProperty PROPERTY_READ_EXTERNAL_ACK = new HxSReadExternalAckProperty();
  
  public final static HxSWriteExternalAckProperty PROPERTY_WRITE_EXTERNAL_ACK = new HxSWriteExternalAckProperty();
  
  public final static HxSSelectsProperty PROPERTY_SELECTS = new HxSSelectsProperty();
  
  /**
   * Returned by getAsyncClk and getAsyncRst when the model lacks the matching property.
   */
  public final static String DEFAULT_ASYNC_CLK_NAME = "AsyncClk";
  
  public final static String DEFAULT_ASYNC_RST_NAME = "AsyncRst";
  
  /**
   * Returned by the ack-delay getters when the model lacks the matching property.
   */
  public final static int DEFAULT_READ_ACK_DELAY = 0;
  
  public final static int DEFAULT_WRITE_ACK_DELAY = 0;
  
  public final static HxSBitOrder DEFAULT_BIT_ORDER = HxSBitOrder.MSB;
  
  /**
   * Each _hasX flag is true when the model gave property X or the setter was called; getWidth,
   * getOffset and getAddress compute a value only while their flag is false.
   */
  private BigInteger _width;
  
  private boolean _hasWidth;
  
  private BigInteger _offset;
  
  private boolean _hasOffset;
  
  private BigInteger _address;
  
  private boolean _hasAddress;
  
  private boolean _async;
  
  private boolean _hasWriteRegisterPulse;
  
  private boolean _writeRegisterPulse;
  
  private boolean _hasWriteTransparentPulse;
  
  private boolean _writeTransparentPulse;
  
  private boolean _hasReadTransparentPulse;
  
  private boolean _readTransparentPulse;
  
  /**
   * getBits treats only LSB as LSB; any other value, including none, yields the reversed (MSB)
   * view.
   */
  private HxSBitOrder _order;
  
  /**
   * Held in the order the bits factory produced; getBitsLsb returns it as is and getBitsMsb a
   * reversed view of it.
   */
  private List<HxSBits> _bits;
  
  private String _asyncClk;
  
  private String _asyncRst;
  
  /**
   * The delay fields are parsed in init, but their getters decide between default and field by
   * checking the property live.
   */
  private BigInteger _writeAckDelay;
  
  private BigInteger _readAckDelay;
  
  private boolean _hasReadExternalAck;
  
  private boolean _readExternalAck;
  
  private boolean _hasWriteExternalAck;
  
  private boolean _writeExternalAck;
  
  private List<HxSSelect> _selects;
  
  /**
   * Sixteen register-specific descriptors, unmodifiable; getProperties appends them after the
   * base-class descriptors.
   */
  private final static List<HxSProperty> PROPERTIES = Collections.<HxSProperty>unmodifiableList(CollectionLiterals.<HxSProperty>newArrayList(HxSRegister.PROPERTY_WIDTH, HxSRegister.PROPERTY_OFFSET, HxSRegister.PROPERTY_ADDRESS, HxSRegister.PROPERTY_ASYNC, HxSRegister.PROPERTY_WRITE_REGISTER_PULSE, HxSRegister.PROPERTY_WRITE_TRANSPARENT_PULSE, HxSRegister.PROPERTY_READ_TRANSPARENT_PULSE, HxSRegister.PROPERTY_BITS, HxSRegister.PROPERTY_ORDER, HxSRegister.PROPERTY_ASYNC_CLK, HxSRegister.PROPERTY_ASYNC_RST, HxSRegister.PROPERTY_WRITE_ACK_DELAY, HxSRegister.PROPERTY_READ_ACK_DELAY, HxSRegister.PROPERTY_READ_EXTERNAL_ACK, HxSRegister.PROPERTY_WRITE_EXTERNAL_ACK, HxSRegister.PROPERTY_SELECTS));
  
  /**
   * super.init runs first, then every value is parsed whether or not its property exists, so the
   * parser also sees whatever getProperty returns for an absent name. Selects are built before
   * bits.
   */
  protected void init() {
    super.init();
    this._hasWidth = this.hasProperty(HxSRegister.PROPERTY_WIDTH.getName());
    this._width = this._hxSModelValueParser.toNumber(this.getProperty(HxSRegister.PROPERTY_WIDTH.getName()));
    this._hasOffset = this.hasProperty(HxSRegister.PROPERTY_OFFSET.getName());
    this._offset = this._hxSModelValueParser.toNumber(this.getProperty(HxSRegister.PROPERTY_OFFSET.getName()));
    this._hasAddress = this.hasProperty(HxSRegister.PROPERTY_ADDRESS.getName());
    this._address = this._hxSModelValueParser.toNumber(this.getProperty(HxSRegister.PROPERTY_ADDRESS.getName()));
    // Order, async, clock, reset and the two delays get no presence flag here; their getters
    // either return the field directly or query the property each time.
    this._order = this._hxSModelValueParser.toBitOrder(this.getProperty(HxSRegister.PROPERTY_ORDER.getName()));
    this._async = this._hxSModelValueParser.toBoolean(this.getProperty(HxSRegister.PROPERTY_ASYNC.getName()));
    this._asyncClk = this._hxSModelValueParser.toText(
      this.getProperty(HxSRegister.PROPERTY_ASYNC_CLK.getName()));
    this._asyncRst = this._hxSModelValueParser.toText(
      this.getProperty(HxSRegister.PROPERTY_ASYNC_RST.getName()));
    this._writeAckDelay = this._hxSModelValueParser.toNumber(
      this.getProperty(HxSRegister.PROPERTY_WRITE_ACK_DELAY.getName()));
    this._readAckDelay = this._hxSModelValueParser.toNumber(
      this.getProperty(HxSRegister.PROPERTY_READ_ACK_DELAY.getName()));
    this._hasWriteRegisterPulse = this.hasProperty(HxSRegister.PROPERTY_WRITE_REGISTER_PULSE.getName());
    this._writeRegisterPulse = this._hxSModelValueParser.toBoolean(
      this.getProperty(HxSRegister.PROPERTY_WRITE_REGISTER_PULSE.getName()));
    this._hasWriteTransparentPulse = this.hasProperty(HxSRegister.PROPERTY_WRITE_TRANSPARENT_PULSE.getName());
    this._writeTransparentPulse = this._hxSModelValueParser.toBoolean(
      this.getProperty(HxSRegister.PROPERTY_WRITE_TRANSPARENT_PULSE.getName()));
    this._hasReadTransparentPulse = this.hasProperty(HxSRegister.PROPERTY_READ_TRANSPARENT_PULSE.getName());
    this._readTransparentPulse = this._hxSModelValueParser.toBoolean(
      this.getProperty(HxSRegister.PROPERTY_READ_TRANSPARENT_PULSE.getName()));
    this._hasReadExternalAck = this.hasProperty(HxSRegister.PROPERTY_READ_EXTERNAL_ACK.getName());
    this._readExternalAck = this._hxSModelValueParser.toBoolean(
      this.getProperty(HxSRegister.PROPERTY_READ_EXTERNAL_ACK.getName()));
    this._hasWriteExternalAck = this.hasProperty(HxSRegister.PROPERTY_WRITE_EXTERNAL_ACK.getName());
    this._writeExternalAck = this._hxSModelValueParser.toBoolean(
      this.getProperty(HxSRegister.PROPERTY_WRITE_EXTERNAL_ACK.getName()));
    // The factories' iterables are copied into mutable ArrayLists, so setBits and callers of
    // getSelects work on list objects the register holds.
    this._selects = Lists.<HxSSelect>newArrayList(this.createSelects());
    this._bits = Lists.<HxSBits>newArrayList(this.createBits());
  }
  
  /**
   * Casts the backing model object; throws ClassCastException if it is not an EHxSRegister.
   */
  public EHxSRegister getEHxSRegister() {
    EObject _eObject = this.getEObject();
    return ((EHxSRegister) _eObject);
  }
  
  public boolean hasWidth() {
    return this._hasWidth;
  }
  
  /**
   * Without an explicit width, the width is the end of the highest-placed bit field. Example:
   * fields at position 0 with width 4 and position 4 with width 8 give max position 4, and the
   * field there has width 8, so the result is 12. No width and no bits gives 0.
   */
  public int getWidth() {
    boolean _hasWidth = this.hasWidth();
    if (_hasWidth) {
      return this._width.intValue();
    }
    boolean _isEmpty = this.getBits().isEmpty();
    if (_isEmpty) {
      return BigInteger.ZERO.intValue();
    }
    final Function1<HxSBits, Integer> _function = (HxSBits bit) -> {
      return Integer.valueOf(bit.getPosition());
    };
    List<Integer> _map = ListExtensions.<HxSBits, Integer>map(this.getBits(), _function);
    final Integer maxPosition = IterableExtensions.<Integer>max(_map);
    final Function1<HxSBits, Boolean> _function_1 = (HxSBits bit) -> {
      return Boolean.valueOf((bit.getPosition() == (maxPosition).intValue()));
    };
    Iterable<HxSBits> _filter = IterableExtensions.<HxSBits>filter(this.getBits(), _function_1);
    // If several fields share the highest position, the first in getBits order supplies the width,
    // so the bit order can change the result.
    HxSBits _head = IterableExtensions.<HxSBits>head(_filter);
    int _width = _head.getWidth();
    // The BigInteger round trip returns the same int sum.
    return BigInteger.valueOf(((maxPosition).intValue() + _width)).intValue();
  }
  
  /**
   * Setting the flag means the bit-derived path in getWidth is no longer taken.
   */
  public void setWidth(final int width) {
    this._hasWidth = true;
    this._width = BigInteger.valueOf(width);
  }
  
  public boolean hasOffset() {
    return this._hasOffset;
  }
  
  /**
   * An offset is computed only when none was given and the container is a block; otherwise the
   * stored value is returned. The computed value is written to _offset but _hasOffset stays false,
   * so it is recomputed on every call.
   */
  public BigInteger getOffset() {
    boolean _and = false;
    boolean _hasOffset = this.hasOffset();
    boolean _not = (!_hasOffset);
    if (!_not) {
      _and = false;
    } else {
      EObjectContainer _container = this.getContainer();
      boolean _isBlock = this._hxSModelUtil.isBlock(_container);
      _and = _isBlock;
    }
    if (_and) {
      EObjectContainer _container_1 = this.getContainer();
      HxSBlock _block = this._hxSModelUtil.toBlock(_container_1);
      final List<HxSObject> registers = _block.getRegisters();
      // Taking this many entries keeps only the registers and delegates that come before this one
      // in the block.
      final int upperBoundary = this._hxSModelUtil.findIndexOf(registers, this);
      Iterable<HxSObject> _take = IterableExtensions.<HxSObject>take(registers, upperBoundary);
      List<HxSObject> _slice = IterableExtensions.<HxSObject>toList(_take);
      // The pair indices point into _slice and are used to drop everything before the last
      // preceding entry that has its own offset.
      Iterable<Pair<Integer, IAddressable>> _indexed = IterableExtensions.<IAddressable>indexed(this._hxSModelUtil.toAddressableList(_slice));
      final Function1<Pair<Integer, IAddressable>, Boolean> _function = (Pair<Integer, IAddressable> it) -> {
        IAddressable _value = it.getValue();
        return Boolean.valueOf(_value.hasOffset());
      };
      Pair<Integer, IAddressable> _findLast = IterableExtensions.<Pair<Integer, IAddressable>>findLast(_indexed, _function);
      Integer _key = null;
      if (_findLast!=null) {
        _key=_findLast.getKey();
      }
			// With no preceding entry having an offset, nothing is dropped and the chain starts at
			// the block's first entry.
			final Integer lowerBoundary = _key == null ? 0 : _key;
      // The anchor entry itself is kept. Since the dropped count is below the slice size, the
      // slice is empty here only when this register is first in its block, which gives offset 0.
      _slice = IterableExtensions.<HxSObject>toList(IterableExtensions.<HxSObject>drop(_slice, (lowerBoundary).intValue()));
      boolean _isEmpty = _slice.isEmpty();
      if (_isEmpty) {
        this._offset = BigInteger.ZERO;
      } else {
        // Each entry maps to its end offset: a register's offset plus its width divided by
        // HxSInterface.BYTE_SIZE_IN_BITS, truncated by int division; a delegate's offset plus its
        // size. Any other type raises "Invalid type", rethrown unchecked.
        final Function1<HxSObject, BigInteger> _function_1 = (HxSObject it) -> {
          try {
            BigInteger _switchResult = null;
            boolean _matched = false;
            if (it instanceof HxSRegister) {
              _matched=true;
              BigInteger _offset = ((HxSRegister)it).getOffset();
              int _width = ((HxSRegister)it).getWidth();
              int _divide = (_width / HxSInterface.BYTE_SIZE_IN_BITS);
              BigInteger _valueOf = BigInteger.valueOf(_divide);
              _switchResult = _offset.add(_valueOf);
            }
            if (!_matched) {
              if (it instanceof HxSDelegate) {
                _matched=true;
                BigInteger _offset_1 = ((HxSDelegate)it).getOffset();
                BigInteger _size = ((HxSDelegate)it).getSize();
                _switchResult = _offset_1.add(_size);
              }
            }
            if (!_matched) {
              throw new Exception("Invalid type");
            }
            return _switchResult;
          } catch (Throwable _e) {
            throw Exceptions.sneakyThrow(_e);
          }
        };
        List<BigInteger> _map = ListExtensions.<HxSObject, BigInteger>map(_slice, _function_1);
        // Only the end of the entry just before this one is kept. Its getOffset recurses the same
        // way back to the anchor. Example: A has explicit offset 16 and B none; for C, B's offset
        // is 16 plus A's width in bytes, and C's is B's offset plus B's width in bytes.
        BigInteger _last = IterableExtensions.<BigInteger>last(_map);
        this._offset = _last;
      }
    }
    return this._offset;
  }
  
  /**
   * Fixes this offset; later registers in the same block then use this register as their anchor
   * when computing theirs.
   */
  public void setOffset(final BigInteger offset) {
    this._hasOffset = true;
    this._offset = offset;
  }
  
  public boolean hasAddress() {
    return this._hasAddress;
  }
  
  /**
   * Without an explicit address, a register in a block gets base address plus offset (base 0x1000,
   * offset 0x16 gives 0x1016); elsewhere the address equals the offset. The result is cached, but
   * the flag stays false, so it is recomputed each call.
   */
  public BigInteger getAddress() {
    boolean _hasAddress = this.hasAddress();
    boolean _not = (!_hasAddress);
    if (_not) {
      EObjectContainer _container = this.getContainer();
      boolean _isBlock = this._hxSModelUtil.isBlock(_container);
      if (_isBlock) {
        EObjectContainer _container_1 = this.getContainer();
        HxSBlock _block = this._hxSModelUtil.toBlock(_container_1);
        BigInteger _baseAddress = _block.getBaseAddress();
        BigInteger _offset = this.getOffset();
        BigInteger _add = _baseAddress.add(_offset);
        this._address = _add;
      } else {
        BigInteger _offset_1 = this.getOffset();
        this._address = _offset_1;
      }
    }
    return this._address;
  }
  
  /**
   * After this, getAddress returns exactly this value and no longer derives it from offset or base
   * address.
   */
  public void setAddress(final BigInteger address) {
    this._hasAddress = true;
    this._address = address;
  }
  
  public boolean getAsync() {
    return this._async;
  }
  
  public void setAsync(final boolean async) {
    this._async = async;
  }
  
  public boolean hasWriteRegisterPulse() {
    return this._hasWriteRegisterPulse;
  }
  
  public boolean getWriteRegisterPulse() {
    return this._writeRegisterPulse;
  }
  
  /**
   * Only the value changes; hasWriteRegisterPulse still reports whether the model gave the
   * property. The two transparent-pulse setters below behave the same way.
   */
  public void setWriteRegisterPulse(final boolean writeRegisterPulse) {
    this._writeRegisterPulse = writeRegisterPulse;
  }
  
  public boolean hasWriteTransparentPulse() {
    return this._hasWriteTransparentPulse;
  }
  
  public boolean getWriteTransparentPulse() {
    return this._writeTransparentPulse;
  }
  
  public void setWriteTransparentPulse(final boolean writeTransparentPulse) {
    this._writeTransparentPulse = writeTransparentPulse;
  }
  
  public boolean hasReadTransparentPulse() {
    return this._hasReadTransparentPulse;
  }
  
  public boolean getReadTransparentPulse() {
    return this._readTransparentPulse;
  }
  
  public void setReadTransparentPulse(final boolean readTransparentPulse) {
    this._readTransparentPulse = readTransparentPulse;
  }
  
  /**
   * Get the HxSBits order of this register.
   */
  public HxSBitOrder getOrder() {
    return this._order;
  }
  
  /**
   * Set the HxSBits order of this register.
   * 
   * @param bitOrder
   * 			The HxSBits order
   */
  public void setOrder(final HxSBitOrder bitOrder) {
    this._order = bitOrder;
  }
  
  /**
   * Get the HxSBits of this register.
   */
  public List<HxSBits> getBits() {
    // Returns the field list itself for LSB order; for any other order it returns a reversed view.
    List<HxSBits> bits = null;
    boolean _equals = Objects.equal(this._order, HxSBitOrder.LSB);
    if (_equals) {
      bits = this.getBitsLsb();
    } else {
      bits = this.getBitsMsb();
    }
    return bits;
  }
  
  /**
   * Get the HxSBits of this register in LSB order.
   */
  public List<HxSBits> getBitsLsb() {
    return this._bits;
  }
  
  /**
   * Get the HxSBits of this register in MSB order.
   */
  public List<HxSBits> getBitsMsb() {
    // A live view, so later changes to the held list show through it, and it reads whatever list
    // was current when it was created.
    return ListExtensions.<HxSBits>reverseView(this._bits);
  }
  
  /**
   * Stores the given list reference; getBits and getChildren work on it from then on.
   */
  public void setBits(final List<HxSBits> bits) {
    this._bits = bits;
  }
  
  /**
   * Follows getBits order, drops bit fields for which toHxSObject yields a result that notNull
   * rejects, and returns a lazy filtered view.
   */
  public Iterable<HxSObject> getChildren() {
    List<HxSBits> _bits = this.getBits();
    final Function1<HxSBits, HxSObject> _function = (HxSBits it) -> {
      return this._hxSModelUtil.toHxSObject(it);
    };
    List<HxSObject> _map = ListExtensions.<HxSBits, HxSObject>map(_bits, _function);
    final Function1<HxSObject, Boolean> _function_1 = (HxSObject it) -> {
      return Boolean.valueOf(this._hxSModelUtil.notNull(it));
    };
    return IterableExtensions.<HxSObject>filter(_map, _function_1);
  }
  
  /**
   * The default is chosen from the model property's presence, not from _asyncClk, so stored text,
   * including text from the setter, is returned only when the property exists. getAsyncRst follows
   * the same rule.
   */
  public String getAsyncClk() {
    final boolean hasProperty = this.hasProperty(HxSRegister.PROPERTY_ASYNC_CLK.getName());
    final boolean notSet = (!hasProperty);
    if (notSet) {
      return HxSRegister.DEFAULT_ASYNC_CLK_NAME;
    }
    return this._asyncClk;
  }
  
  /**
   * Returns the value just assigned.
   */
  public String setAsyncClk(final String asyncClk) {
    return this._asyncClk = asyncClk;
  }
  
  public String getAsyncRst() {
    final boolean hasProperty = this.hasProperty(HxSRegister.PROPERTY_ASYNC_RST.getName());
    final boolean notSet = (!hasProperty);
    if (notSet) {
      return HxSRegister.DEFAULT_ASYNC_RST_NAME;
    }
    return this._asyncRst;
  }
  
  public String setAsyncRst(final String asyncRst) {
    return this._asyncRst = asyncRst;
  }
  
  /**
   * Queries the model each time rather than using a flag set in init.
   */
  public boolean hasWriteAckDelay() {
    return this.hasProperty(HxSRegister.PROPERTY_WRITE_ACK_DELAY.getName());
  }
  
  /**
   * intValue keeps only the low 32 bits of a larger BigInteger. While the property is absent, 0 is
   * returned even after setWriteAckDelay.
   */
  public int getWriteAckDelay() {
    final boolean hasDelay = this.hasWriteAckDelay();
    final boolean notSet = (!hasDelay);
    if (notSet) {
      return HxSRegister.DEFAULT_WRITE_ACK_DELAY;
    }
    return (this._writeAckDelay).intValue();
  }
  
  public void setWriteAckDelay(final int writeAckDelay) {
    this._writeAckDelay = BigInteger.valueOf(writeAckDelay);
  }
  
  public boolean hasReadAckDelay() {
    return this.hasProperty(HxSRegister.PROPERTY_READ_ACK_DELAY.getName());
  }
  
  public int getReadAckDelay() {
    final boolean hasDelay = this.hasReadAckDelay();
    final boolean notSet = (!hasDelay);
    if (notSet) {
      return HxSRegister.DEFAULT_READ_ACK_DELAY;
    }
    return (this._readAckDelay).intValue();
  }
  
  public void setReadAckDelay(final int readAckDelay) {
    this._readAckDelay = BigInteger.valueOf(readAckDelay);
  }
  
  public boolean hasReadExternalAck() {
    return this._hasReadExternalAck;
  }
  
  public boolean getReadExternalAck() {
    return this._readExternalAck;
  }
  
  /**
   * Returns the assigned value; hasReadExternalAck is unchanged. setWriteExternalAck below does
   * the same.
   */
  public boolean setReadExternalAck(final boolean readExternalAck) {
    return this._readExternalAck = readExternalAck;
  }
  
  public boolean hasWriteExternalAck() {
    return this._hasWriteExternalAck;
  }
  
  public boolean getWriteExternalAck() {
    return this._writeExternalAck;
  }
  
  public boolean setWriteExternalAck(final boolean writeExternalAck) {
    return this._writeExternalAck = writeExternalAck;
  }
  
  /**
   * Returns the held list itself, so changes made by callers change the register's selects.
   */
  public List<HxSSelect> getSelects() {
    return this._selects;
  }
  
  /**
   * Creates property storage for the names from the static getProperties: the base-class names
   * followed by this class's sixteen.
   */
  protected void initProperties() {
    this._properties = this.createProperties(IterableExtensions.<HxSProperty, String>map(this.getProperties(), (HxSProperty it) -> it.getName()));
  }
  
  /**
   * Hides HxSObject's static method and builds a new list on each call, with the base-class
   * properties first, then PROPERTIES.
   */
  public static Iterable<HxSProperty> getProperties() {
    ArrayList<HxSProperty> result = null;
    final ArrayList<HxSProperty> propertyNames = CollectionLiterals.<HxSProperty>newArrayList();
    Iterables.<HxSProperty>addAll(propertyNames, HxSObject.getProperties());
    propertyNames.addAll(HxSRegister.PROPERTIES);
    result = propertyNames;
    return result;
  }
  
  /**
   * Hands the raw bits property and this register to the factory; init copies the result into
   * _bits.
   */
  protected Iterable<HxSBits> createBits() {
    return this._bitsFactory.create(this.getProperty(HxSRegister.PROPERTY_BITS.getName()), this);
  }
  
  protected Iterable<HxSSelect> createSelects() {
    return this._selectFactory.create(this.getProperty(HxSRegister.PROPERTY_SELECTS.getName()), this);
  }
}
