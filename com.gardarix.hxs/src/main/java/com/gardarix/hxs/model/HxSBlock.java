package com.gardarix.hxs.model;

import com.gardarix.hxs.HxSModelUtil;
import com.gardarix.hxs.HxSModelValueParser;
import com.gardarix.hxs.IParent;
import com.gardarix.hxs.factories.HxSRegisterFactory;
import com.gardarix.hxs.factories.HxSSelectFactory;
import com.gardarix.hxs.hxS.EHxSBlock;
import com.gardarix.hxs.properties.HxSAlignmentProperty;
import com.gardarix.hxs.properties.HxSBaseAddressProperty;
import com.gardarix.hxs.properties.HxSRegistersProperty;
import com.gardarix.hxs.properties.HxSSelectsProperty;
import com.gardarix.hxs.properties.HxSSizeProperty;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.inject.Inject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;
import org.eclipse.xtext.xbase.lib.Pair;

/**
 * Wrapper class for the blocks in a HxS file. It makes it easier to
 * get, not only the data provided in the file, but also all parent
 * and children objects and the calculation of the address or size
 * of the block.
 * 
 */
@SuppressWarnings("all")
public class HxSBlock extends HxSObject implements IParent {
  /**
   * Returns the parsed value from the properties.
   */
  @Inject
  @Extension
  private HxSModelValueParser _hxSModelValueParser;
  
  /**
   * Several helper methods.
   */
  @Inject
  @Extension
  private HxSModelUtil _hxSModelUtil;
  
  /**
   * Factory for the generation of the select objects.
   */
  @Inject
  private HxSSelectFactory _selectFactory;
  
  /**
   * Factory for the generation of the register objects.
   */
  @Inject
  private HxSRegisterFactory _registerFactory;
  
  /**
   * The base address property.
   */
  public final static HxSBaseAddressProperty PROPERTY_BASE_ADDRESS = new HxSBaseAddressProperty();
  
  /**
   * The block alignment property.
   */
  public final static HxSAlignmentProperty PROPERTY_ALIGNMENT = new HxSAlignmentProperty();
  
  /**
   * Size property for the block.
   */
  public final static HxSSizeProperty PROPERTY_SIZE = new HxSSizeProperty();
  
  /**
   * Property for the registers.
   */
  public final static HxSRegistersProperty PROPERTY_REGISTERS = new HxSRegistersProperty();
  
  /**
   * Property for the selects.
   */
  public final static HxSSelectsProperty PROPERTY_SELECTS = new HxSSelectsProperty();
  
  /**
   * Represents the internal state if the base address has been set or not.
   */
  private boolean _hasBaseAddress;
  
  /**
   * Holds the set base address; when none is set, getBaseAddress overwrites it with the derived
   * value on every call while _hasBaseAddress stays false.
   */
  private BigInteger _baseAddress;
  
  /**
   * Represents the internal state if the size of the block has been set or not.
   */
  private boolean _hasSize;
  
  /**
   * Holds the set size, or the last result of calculateBlockSize when no size is set.
   */
  private BigInteger _size;
  
  /**
   * The alignment for the block.
   */
  private BigInteger _alignment;
  
  /**
   * Represents the internal state if the alignment has been set or not.
   */
  private boolean _hasAlignment;
  
  /**
   * The registers provided in the HxS file.
   */
  private List<HxSObject> _registers;
  
  /**
   * All select objects provided in the HxS file.
   */
  private List<HxSSelect> _selects;
  
  /**
   * List of all properties of the blocks.
   */
  private final static List<HxSProperty> PROPERTIES = Collections.<HxSProperty>unmodifiableList(CollectionLiterals.<HxSProperty>newArrayList(HxSBlock.PROPERTY_BASE_ADDRESS, HxSBlock.PROPERTY_ALIGNMENT, HxSBlock.PROPERTY_SIZE, HxSBlock.PROPERTY_REGISTERS, HxSBlock.PROPERTY_SELECTS));
  
  /**
   * Retrieves the parsed and wrapped values from the HxS file for the block.
   */
  @Override
  protected void init() {
    // The property lookups below run after the parent initialisation.
    super.init();
    // Presence flags are kept apart from the parsed values; the getters check the flags, not the
    // values, to decide whether to derive a result.
    this._hasBaseAddress = this.hasProperty(HxSBlock.PROPERTY_BASE_ADDRESS.getName());
    this._baseAddress = this._hxSModelValueParser.toNumber(this.getProperty(HxSBlock.PROPERTY_BASE_ADDRESS.getName()));
    this._hasSize = this.hasProperty(HxSBlock.PROPERTY_SIZE.getName());
    this._size = this._hxSModelValueParser.toNumber(this.getProperty(HxSBlock.PROPERTY_SIZE.getName()));
    this._hasAlignment = this.hasProperty(HxSBlock.PROPERTY_ALIGNMENT.getName());
    this._alignment = this._hxSModelValueParser.toNumber(this.getProperty(HxSBlock.PROPERTY_ALIGNMENT.getName()));
    // Copies the factory results into new lists, in the order the factories return them;
    // calculateBlockSize depends on that order.
    this._registers = Lists.<HxSObject>newArrayList(this.createRegisters());
    this._selects = Lists.<HxSSelect>newArrayList(this.createSelects());
  }
  
  /**
   * The EObject associated with the HxSBlock.
   */
  public EHxSBlock getEHxSBlock() {
    EObject _eObject = this.getEObject();
    // Throws ClassCastException if the wrapped EObject is not an EHxSBlock.
    return ((EHxSBlock) _eObject);
  }
  
  /**
   * Checks if the block has the base address been set.
   */
  public boolean hasBaseAddress() {
    return this._hasBaseAddress;
  }
  
  /**
   * Returns the base address or calculates it if not set.
   * 
   * If there are other blocks, it will look for the last index where a base address has been set.
   * From there you begins to accumulate ones block sizes. After this is done the address gets
   * aligned to the alignment value. 
   */
  public BigInteger getBaseAddress() {
    // Derives the address only for a block without its own base address inside an interface;
    // otherwise the stored value is used as is.
    if ((!this.hasBaseAddress()) && this._hxSModelUtil.isInterface(this.getContainer())) {
      final List<HxSBlock> blocks = this._hxSModelUtil.toInterface(this.getContainer()).getBlocks();
      // Only the blocks before this one in the interface list are considered.
      final int upperBoundary = this._hxSModelUtil.findIndexOf(blocks, this);
      List<HxSBlock> slice = IterableExtensions.<HxSBlock>toList(IterableExtensions.<HxSBlock>take(blocks, upperBoundary));
      Integer lowerBoundary = null;
      final Functions.Function1<Pair<Integer, HxSBlock>, Boolean> _function = (Pair<Integer, HxSBlock> it) -> {
        return Boolean.valueOf(it.getValue().hasBaseAddress());
      };
      // Finds the nearest earlier block with an explicit base address; without one, the slice
      // starts at the first block.
      final Pair<Integer, HxSBlock> lastWithBaseAddress = IterableExtensions.<Pair<Integer, HxSBlock>>findLast(IterableExtensions.<HxSBlock>indexed(slice), _function);
      Integer _key = null;
      if (lastWithBaseAddress!=null) {
        _key=lastWithBaseAddress.getKey();
      }
      if (_key != null) {
        lowerBoundary = _key;
      } else {
        lowerBoundary = 0;
      }
      slice = IterableExtensions.<HxSBlock>toList(IterableExtensions.<HxSBlock>drop(slice, (lowerBoundary).intValue()));
      boolean _isEmpty = slice.isEmpty();
      // This is the first block of the interface, so it starts at zero.
      if (_isEmpty) {
        this._baseAddress = BigInteger.ZERO;
      } else {
        // Only the last entry counts: the end of the block directly before this one, whose base
        // address is derived the same way. Example: previous block at 0x100 with size 0x20 gives
        // 0x120 before alignment.
        final Functions.Function1<HxSBlock, BigInteger> _function_1 = (HxSBlock it) -> {
          return it.getBaseAddress().add(it.getSize());
        };
        final BigInteger accumulated = IterableExtensions.<BigInteger>last(ListExtensions.<HxSBlock, BigInteger>map(slice, _function_1));
        this._baseAddress = accumulated;
      }
    }
    // Alignment applies to set and derived addresses alike.
    return this._hxSModelUtil.applyAlignment(this._baseAddress, this.getAlignment());
  }
  
  /**
   * Sets the base address.
   */
  public void setBaseAddress(final BigInteger baseAddress) {
    // Once set, getBaseAddress no longer derives the address, but still aligns it on read.
    this._hasBaseAddress = true;
    this._baseAddress = baseAddress;
  }
  
  /**
   * Returns the block size.
   * 
   * It will be automatically calculated if it is unset and there are registers available.
   */
  public BigInteger getSize() {
    BigInteger result = null;
    // Computes a size only if none was set and registers exist. Alignment applies only to the
    // computed size; a set size is returned unchanged.
    if ((!this._hasSize && (!this.getRegisters().isEmpty()))) {
      // Runs on every call and overwrites _size, because _hasSize stays false.
      this.calculateBlockSize();
      result = this._hxSModelUtil.applyAlignment(this._size, this.getAlignment());
    } else {
      result = this._size;
    }
    return result;
  }
  
  /**
   * Returns all available selects.
   */
  public List<HxSSelect> getSelects() {
    return this._selects;
  }
  
  /**
   * Calculates the register size in bytes.
   */
  protected long calculateRegisterSize(final long width) {
    return this.calculateRegisterSize(width, true);
  }
  
  /**
   * Calculates the register size in bytes.
   * 
   * It can be configured if it should be aligned to the byte or increased to a byte 
   * if there a only single bits.
   */
  protected long calculateRegisterSize(final long width, final boolean round) {
    // Whole bytes, plus one for leftover bits when round is true. Example: width 12 gives 2 bytes,
    // or 1 without rounding; width 32 gives 4.
    long _xblockexpression = (long) 0;
    {
      long _byteWidth = width / HxSInterface.BYTE_SIZE_IN_BITS;
      long registerSizeInBytes = _byteWidth;
      long _xifexpression = (long) 0;
      if (round) {
        long _xifexpression_1 = (long) 0;
        long _modulo = (width % HxSInterface.BYTE_SIZE_IN_BITS);
        boolean _notEquals = (_modulo != 0);
        if (_notEquals) {
          _xifexpression_1 = 1;
        } else {
          _xifexpression_1 = 0;
        }
        _xifexpression = _xifexpression_1;
      }
      registerSizeInBytes = (registerSizeInBytes + _xifexpression);
      _xblockexpression = registerSizeInBytes;
    }
    return _xblockexpression;
  }
  
  /**
   * Calculates the size of the block based on the registers and delegates inside the block.
   */
  protected void calculateBlockSize() {
    // Registers and delegates become [offset, size] pairs; register sizes are rounded up to whole
    // bytes.
    final Functions.Function1<HxSObject, List<BigInteger>> _function = (HxSObject it) -> {
      List<BigInteger> _switchResult = null;
      boolean _matched = false;
      if (it instanceof HxSRegister) {
        _matched=true;
        final BigInteger offset = ((HxSRegister)it).getOffset();
        final BigInteger size = this._hxSModelUtil.toBigInteger(this.calculateRegisterSize(((HxSRegister)it).getWidth()));
        _switchResult = Collections.<BigInteger>unmodifiableList(CollectionLiterals.<BigInteger>newArrayList(offset, size));
      }
      if (!_matched) {
        if (it instanceof HxSDelegate) {
          _matched=true;
          final BigInteger offset = ((HxSDelegate)it).getOffset();
          final BigInteger size = ((HxSDelegate)it).getSize();
          _switchResult = Collections.<BigInteger>unmodifiableList(CollectionLiterals.<BigInteger>newArrayList(offset, size));
        }
      }
      return _switchResult;
    };
    // Entries that are neither registers nor delegates map to null and are dropped here.
    final Iterable<List<BigInteger>> dimensions = IterableExtensions.<List<BigInteger>>filterNull(ListExtensions.<HxSObject, List<BigInteger>>map(this.getRegisters(), _function));
    BigInteger _zero = BigInteger.ZERO;
    BigInteger previousOffset = _zero;
    BigInteger _zero_1 = BigInteger.ZERO;
    BigInteger previousSize = _zero_1;
    BigInteger _zero_2 = BigInteger.ZERO;
    BigInteger totalSize = _zero_2;
    // Entries are taken in list order, not sorted by offset.
    for (final List<BigInteger> dimension : dimensions) {
      {
        final BigInteger offset = dimension.get(0);
        final BigInteger size = dimension.get(1);
        final BigInteger previousEnd = previousOffset.add(previousSize);
        // A gap resets the total to the end of this entry. Example: registers at 0 and 4 with size
        // 4 give 8; a third at 16 with size 4 gives 20.
        final boolean isGap = (offset.compareTo(previousEnd) > 0);
        if (isGap) {
          totalSize = offset.add(size);
        } else {
          // Adjacent or overlapping entries add their full size.
          totalSize = totalSize.add(size);
        }
        previousOffset = offset;
        previousSize = size;
      }
    }
    this._size = totalSize;
  }
  
  /**
   * Sets the block size.
   */
  public void setSize(final BigInteger size) {
    this._hasSize = true;
    this._size = size;
  }
  
  /**
   * Checks if the alignment value has been set for the block.
   */
  public boolean hasAlignment() {
    return this._hasAlignment;
  }
  
  /**
   * Returns the alignment value.
   * 
   * If no alignment has been specified it will look, if the block belongs to an interface.
   * And if this is the case it will take it from the interface. Otherwise it `0`.
   */
  public BigInteger getAlignment() {
    // Alignment set on the block wins; otherwise it comes from the enclosing interface, or zero
    // outside one.
    boolean _hasAlignment = this.hasAlignment();
    boolean _not = (!_hasAlignment);
    if (_not) {
      final boolean isInterface = this._hxSModelUtil.isInterface(this.getContainer());
      if (isInterface) {
        // Read again on every call without setting _hasAlignment, so changes to the interface
        // alignment show up here.
        this._alignment = this._hxSModelUtil.toInterface(this.getContainer()).getAlignment();
      } else {
        this._alignment = BigInteger.ZERO;
      }
    }
    return this._alignment;
  }
  
  /**
   * Sets the block alignment.
   */
  public void setAlignment(final BigInteger alignment) {
    this._hasAlignment = true;
    this._alignment = alignment;
  }
  
  /**
   * Returns the list of all registers.
   */
  public List<HxSObject> getRegisters() {
    return this._registers;
  }
  
  /**
   * Overrides the current list of registers.
   */
  public void setRegisters(final List<HxSObject> registers) {
    this._registers = registers;
  }
  
  /**
   * The first available address of the block.
   */
  public BigInteger firstAddress() {
    return this.getBaseAddress();
  }
  
  /**
   * The last available address of the block.
   */
  public BigInteger lastAddress() {
    // Start of the last bus word in the block. Example: base 0x100, size 16, 32-bit bus gives
    // 0x100 + 16 - 4 = 0x10C.
    final BigInteger base = this.getBaseAddress();
    final BigInteger size = this.getSize();
    final BigInteger sum = base.add(size);
    final BigInteger busWidthInBytes = BigInteger.valueOf(this.getDataBusWidthInBytes());
    final BigInteger lastAddress = sum.subtract(busWidthInBytes);
    // Clamps to zero when the block is smaller than one bus word at address zero.
    final boolean isNegative = (lastAddress.compareTo(BigInteger.ZERO) < 0);
    if (isNegative) {
      return BigInteger.ZERO;
    }
    final BigInteger first = this.firstAddress();
    // A block smaller than one bus word ends at its first address.
    final boolean beforeFirst = (lastAddress.compareTo(first) < 0);
    if (beforeFirst) {
      return this.firstAddress();
    }
    return this._hxSModelUtil.applyAlignment(lastAddress, this.getAlignment());
  }
  
  /**
   * The next available address after the block.
   */
  public BigInteger endAddress() {
    // One bus word past the last address, aligned. Example: last 0x10C on a 32-bit bus gives
    // 0x110.
    final BigInteger last = this.lastAddress();
    final BigInteger busWidthInBytes = BigInteger.valueOf(this.getDataBusWidthInBytes());
    final BigInteger endAddress = last.add(busWidthInBytes);
    return this._hxSModelUtil.applyAlignment(endAddress, this.getAlignment());
  }
  
  /**
   * All children of the blocks which are the registers.
   */
  @Override
  public Iterable<HxSObject> getChildren() {
    // Registers are converted by toHxSObject; results that fail notNull are left out.
    final Functions.Function1<HxSObject, HxSObject> _function = (HxSObject it) -> {
      return this._hxSModelUtil.toHxSObject(it);
    };
    final Functions.Function1<HxSObject, Boolean> _function_1 = (HxSObject it) -> {
      return Boolean.valueOf(this._hxSModelUtil.notNull(it));
    };
    return IterableExtensions.<HxSObject>filter(ListExtensions.<HxSObject, HxSObject>map(this.getRegisters(), _function), _function_1);
  }
  
  /**
   * Initializes all properties.
   */
  @Override
  protected void initProperties() {
    final Functions.Function1<HxSProperty, String> _function = (HxSProperty it) -> {
      return it.getName();
    };
    this._properties = this.createProperties(IterableExtensions.<HxSProperty, String>map(HxSBlock.getProperties(), _function));
  }
  
  /**
   * Builds a new list on every call: the HxSObject properties first, then the block properties.
   */
  public static Iterable<HxSProperty> getProperties() {
    ArrayList<HxSProperty> _xblockexpression = null;
    {
      final ArrayList<HxSProperty> propertyNames = CollectionLiterals.<HxSProperty>newArrayList();
      Iterables.<HxSProperty>addAll(propertyNames, HxSObject.getProperties());
      propertyNames.addAll(HxSBlock.PROPERTIES);
      _xblockexpression = propertyNames;
    }
    return _xblockexpression;
  }
  
  /**
   * Takes the available register object and converts them.
   */
  protected Iterable<HxSObject> createRegisters() {
    return this._registerFactory.create(this.getProperty(HxSBlock.PROPERTY_REGISTERS.getName()), this);
  }
  
  /**
   * Takes the available select objects and converts them.
   */
  protected Iterable<HxSSelect> createSelects() {
    return this._selectFactory.create(this.getProperty(HxSBlock.PROPERTY_SELECTS.getName()), this);
  }
  
  /**
   * Returns the data bus width which is specified in the interface.
   * 
   * Since for each address 1 byte is used we take the bus width and divide it by 8
   * to get the number of addresses the data bus will take.
   */
  private int getDataBusWidthInBytes() {
    // Bus width in bits divided by 8, with integer division: 64 bits gives 8 addresses. Outside an
    // interface, a 32-bit bus is assumed, giving 4.
    int _xifexpression = (int) 0;
    final boolean isInterface = this._hxSModelUtil.isInterface(this.getContainer());
    if (isInterface) {
      int _busWidth = this._hxSModelUtil.toInterface(this.getContainer()).getDataBusWidth();
      int _divide = (_busWidth / HxSInterface.BYTE_SIZE_IN_BITS);
      _xifexpression = _divide;
    } else {
      _xifexpression = HxSInterface.DEFAULT_DATA_BUS_WIDTH / HxSInterface.BYTE_SIZE_IN_BITS;
    }
    return _xifexpression;
  }
}
