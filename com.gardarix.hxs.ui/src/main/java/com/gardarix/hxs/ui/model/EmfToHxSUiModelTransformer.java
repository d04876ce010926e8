/*
 * Builds the UI-side HxS model from an iterator over EMF HxS objects, and fills a table that maps
 * string outline ids to the resulting UI objects. transform walks the iterator once, and visit
 * dispatches each EObject by its type to a _visit overload. Each object visit creates a UI object
 * through the injector and attaches it to its parent: the model's lists for imports and
 * namespaces, and the parent's members for everything else. It also stores ids for the object
 * itself and for objects reachable through its blocks, registers, bits, selects, resets and values
 * properties. A parent is found by climbing eContainer links and returning the current-of-kind
 * field last set for that kind. Those fields are therefore shared state that depends on containers
 * being visited before their contents. Ids join createUiId paths with index chains built by
 * createPathForObject or createPathForReference, and isReference picks between the two.
 */
package com.gardarix.hxs.ui.model;

import com.gardarix.hxs.HxSInjector;
import com.gardarix.hxs.HxSModelUtil;
import com.gardarix.hxs.hxS.EHxSAnnotation;
import com.gardarix.hxs.hxS.EHxSBinaryConstant;
import com.gardarix.hxs.hxS.EHxSBlock;
import com.gardarix.hxs.hxS.EHxSBody;
import com.gardarix.hxs.hxS.EHxSBooleanConstant;
import com.gardarix.hxs.hxS.EHxSData;
import com.gardarix.hxs.hxS.EHxSDelegate;
import com.gardarix.hxs.hxS.EHxSDictionary;
import com.gardarix.hxs.hxS.EHxSDictionaryItem;
import com.gardarix.hxs.hxS.EHxSEnum;
import com.gardarix.hxs.hxS.EHxSExpression;
import com.gardarix.hxs.hxS.EHxSHexConstant;
import com.gardarix.hxs.hxS.EHxSImport;
import com.gardarix.hxs.hxS.EHxSIntegerConstant;
import com.gardarix.hxs.hxS.EHxSInterface;
import com.gardarix.hxs.hxS.EHxSList;
import com.gardarix.hxs.hxS.EHxSMember;
import com.gardarix.hxs.hxS.EHxSModel;
import com.gardarix.hxs.hxS.EHxSNamespace;
import com.gardarix.hxs.hxS.EHxSObject;
import com.gardarix.hxs.hxS.EHxSParameter;
import com.gardarix.hxs.hxS.EHxSPlainObject;
import com.gardarix.hxs.hxS.EHxSProperty;
import com.gardarix.hxs.hxS.EHxSReference;
import com.gardarix.hxs.hxS.EHxSRegister;
import com.gardarix.hxs.hxS.EHxSReserved;
import com.gardarix.hxs.hxS.EHxSReset;
import com.gardarix.hxs.hxS.EHxSRichString;
import com.gardarix.hxs.hxS.EHxSRichStringLiteral;
import com.gardarix.hxs.hxS.EHxSRichStringLiteralEnd;
import com.gardarix.hxs.hxS.EHxSRichStringLiteralInbetween;
import com.gardarix.hxs.hxS.EHxSRichStringLiteralStart;
import com.gardarix.hxs.hxS.EHxSSelect;
import com.gardarix.hxs.hxS.EHxSStringConstant;
import com.gardarix.hxs.hxS.EHxSValue;
import com.gardarix.hxs.hxS.HxSFactory;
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
import com.gardarix.hxs.model.HxSRegister;
import com.gardarix.hxs.model.HxSReserved;
import com.gardarix.hxs.model.HxSReset;
import com.gardarix.hxs.model.HxSSelect;
import com.gardarix.hxs.model.HxSValue;
import com.google.common.base.Objects;
import com.google.common.collect.Iterables;
import com.google.inject.Inject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.IteratorExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;
import org.eclipse.xtext.xbase.lib.Pair;
import org.eclipse.xtext.xbase.lib.Procedures;

@SuppressWarnings("all")
public class EmfToHxSUiModelTransformer implements IUiModelTransformer {
  /**
   * Creates each UI object from its EMF object and its parent UI object; the model, imports and
   * namespaces pass null as the parent.
   */
  @Inject
  private HxSInjector _injector;
  
  /**
   * Only isReference uses it, to fetch the owner's property with a given name.
   */
  @Inject
  @Extension
  private HxSModelUtil _hxSModelUtil;
  
  /**
   * Set by the model visit, or by the first import or namespace visit while it is still null.
   * Imports and namespaces are appended to its lists, and transform returns it.
   */
  protected HxSModel _model;
  
  protected HxSImport _import;
  
  /**
   * Latest namespace visited; getParentHxSObject hands it out as the parent of objects that sit
   * directly under an EHxSNamespace.
   */
  protected HxSNamespace _namespace;
  
  /**
   * Counters number the namespaces and the plain objects of one transform.
   */
  protected int _namespaceCount;
  
  /**
   * Latest interface visited. Its EMF object gives the prefix of every id built through
   * getInterfacePath, so it must be the interface that owns the objects being indexed.
   */
  protected HxSInterface _interface;
  
  /**
   * Latest block: it supplies the prefix of block-level ids through getBlockPath and is the parent
   * returned for contents of an EHxSBlock.
   */
  protected HxSBlock _block;
  
  /**
   * Latest register: it supplies the prefix of register-level ids through getRegisterPath and is
   * the parent returned for contents of an EHxSRegister.
   */
  protected HxSRegister _register;
  
  protected HxSEnum _enum;
  
  protected HxSData _data;
  
  protected HxSDelegate _delegate;
  
  protected HxSReserved _reserved;
  
  /**
   * Values, resets, selects and plain objects are recorded in these fields, but getParentHxSObject
   * has no case for their EMF kinds, so they never serve as parents.
   */
  protected HxSValue _value;
  
  protected HxSReset _reset;
  
  protected HxSSelect _select;
  
  protected HxSObject _object;
  
  /**
   * Numbers plain objects in visit order, starting from 0 in each transform. Each plain object's
   * key is its EClass name followed by this count.
   */
  protected int _objectCount;
  
  /**
   * Maps outline ids to UI objects. A LinkedHashMap keeps insertion order; putting a key again
   * replaces its value but keeps the key's first position. One UI object can appear under several
   * keys, for example once with an interface prefix and once with a block prefix.
   */
  private Map<String, HxSObject> _emfToHxSTable;
  
  /**
   * Always returns 0; transform ignores the result.
   */
  protected int resetCounters() {
    int _xblockexpression = 0;
    {
      this._namespaceCount = 0;
      this._objectCount = 0;
      _xblockexpression = 0;
    }
    return _xblockexpression;
  }
  
  /**
   * Clears the counters and the model, installs a new table and visits every element once in
   * iterator order. It returns the model that this run's model visit set.
   */
  @Override
  public HxSModel transform(final TreeIterator<EObject> emf) {
    HxSModel _xblockexpression = null;
    {
      this.resetCounters();
      // Clearing it lets the first import or namespace met before a model visit its container
      // model instead.
      this._model = null;
      // Each run gets a new map, so maps handed out earlier by getTable keep the old run's
      // entries.
      this._emfToHxSTable = CollectionLiterals.<String, HxSObject>newLinkedHashMap();
      final Procedures.Procedure1<EObject> _function = (EObject it) -> {
        this.visit(it);
      };
      // Visiting must run containers before their contents. Parent lookup assumes the enclosing
      // object was the last one of its kind to be visited.
      IteratorExtensions.<EObject>forEach(emf, _function);
      // Null if the iterator yielded no model and no import or namespace pulled one in.
      _xblockexpression = this._model;
    }
    return _xblockexpression;
  }
  
  @Override
  public Map<String, HxSObject> getTable() {
    // Returns the live map of the latest transform, not a copy; it is null before the first
    // transform.
    return this._emfToHxSTable;
  }
  
  /**
   * The key is the EClass name plus 0, so a second model visit in the same run replaces both the
   * table entry and _model.
   */
  protected void _visit(final EHxSModel eHxSModel) {
    this._model = this._injector.<HxSModel>getInstance(HxSModel.class, eHxSModel, null);
    String _name = eHxSModel.eClass().getName();
    String _plus = (_name + "0");
    this._emfToHxSTable.put(_plus, this._model);
  }
  
  protected void _visit(final EHxSImport eHxSImport) {
    this._import = this._injector.<HxSImport>getInstance(HxSImport.class, eHxSImport, null);
    // An import met before any model visits its container first. That container must be an
    // EHxSModel, or the cast throws ClassCastException.
    if ((this._model == null)) {
      final EObject container = eHxSImport.eContainer();
      this.visit(((EHxSModel) container));
    }
    List<HxSImport> _imports = this._model.getImports();
    _imports.add(this._import);
  }
  
  /**
   * Each path getter gives the outline id of the current object of its kind. It needs the matching
   * field to be set by an earlier visit, or it throws NullPointerException.
   */
  protected String getInterfacePath() {
    return this.createUiId(this._interface.getEHxSInterface());
  }
  
  protected String getBlockPath() {
    return this.createUiId(this._block.getEHxSBlock());
  }
  
  protected String getRegisterPath() {
    return this.createUiId(this._register.getEHxSRegister());
  }
  
  protected String getDelegatePath() {
    return this.createUiId(this._delegate.getEHxSDelegate());
  }
  
  protected String getDataPath() {
    return this.createUiId(this._data.getEHxSData());
  }
  
  protected String getEnumPath() {
    return this.createUiId(this._enum.getEHxSEnum());
  }
  
  protected String getReservedPath() {
    return this.createUiId(this._reserved.getEHxSReserved());
  }
  
  /**
   * Returns what Map.put returns: the UI object the id held before, or null when the id is new.
   */
  protected HxSObject createInterfacePath() {
    return this._emfToHxSTable.put(this.getInterfacePath(), this._interface);
  }
  
  /**
   * Gives each non-null block one id under the interface's id, using a single index. For example,
   * the third non-null block becomes <interface id>/<block EClass name>2, or the reference form of
   * that id.
   */
  protected void createBlockPaths(final HxSInterface hxsInterface) {
    List<HxSBlock> _blocks = hxsInterface.getBlocks();
    EHxSInterface _eHxSInterface = hxsInterface.getEHxSInterface();
    String _name = HxSInterface.PROPERTY_BLOCKS.getName();
    String _interfacePath = this.getInterfacePath();
    this.addRefsToMap(_eHxSInterface, (Iterable) _blocks, _name, _interfacePath);
  }
  
  /**
   * Keys are [blockIndex, own register index]: each id names that block of the current
   * interface and then the register.
   */
  protected void createRegisterPaths(final HxSBlock block, final int blockIndex) {
    // The registers list is passed as it stands, so delegates in it get ids here too, each under
    // its own EClass name.
    List<HxSObject> _registers = block.getRegisters();
    EHxSBlock _eHxSBlock = block.getEHxSBlock();
    String _name = HxSBlock.PROPERTY_REGISTERS.getName();
    String _interfacePath = this.getInterfacePath();
    this.addRefsToMap(_eHxSBlock, _registers, _name, _interfacePath, Collections.<Integer>unmodifiableList(CollectionLiterals.<Integer>newArrayList(Integer.valueOf(blockIndex))));
  }
  
  /**
   * The prefix is the given block's own id.
   */
  protected void createRegisterPaths(final HxSBlock block) {
    // Unlike the indexed variant, the prefix is read from the block argument rather than from
    // _block.
    EHxSBlock _eHxSBlock = block.getEHxSBlock();
    List<HxSObject> _registers = block.getRegisters();
    String _name = HxSBlock.PROPERTY_REGISTERS.getName();
    this.addRefsToMap(_eHxSBlock, _registers, _name, this.createUiId(_eHxSBlock));
  }
  
  /**
   * Keys [blockIndex, registerIndex] plus each bit's own index. A bit at index 4 of register 1 in
   * block 0 gets <interface id>/R.C0/R.C1/C4 in object form, where R is the reference EClass name
   * and C is the bit's own EClass name, used in every segment.
   */
  protected void createBitsPaths(final HxSRegister register, final int blockIndex, final int registerIndex) {
    List<HxSBits> _bitsLsb = register.getBitsLsb();
    EHxSRegister _eHxSRegister = register.getEHxSRegister();
    String _name = HxSRegister.PROPERTY_BITS.getName();
    String _interfacePath = this.getInterfacePath();
    this.addRefsToMap(_eHxSRegister, (Iterable) _bitsLsb, _name, _interfacePath, Collections.<Integer>unmodifiableList(CollectionLiterals.<Integer>newArrayList(Integer.valueOf(blockIndex), Integer.valueOf(registerIndex))));
  }
  
  /**
   * The prefix comes from _block, not from the register's owner, so _block must be the block that
   * holds this register.
   */
  protected void createBitsPaths(final HxSRegister register, final int registerIndex) {
    List<HxSBits> _bitsLsb = register.getBitsLsb();
    EHxSRegister _eHxSRegister = register.getEHxSRegister();
    String _name = HxSRegister.PROPERTY_BITS.getName();
    String _blockPath = this.getBlockPath();
    this.addRefsToMap(_eHxSRegister, (Iterable) _bitsLsb, _name, _blockPath, Collections.<Integer>unmodifiableList(CollectionLiterals.<Integer>newArrayList(Integer.valueOf(registerIndex))));
  }
  
  /**
   * The prefix is _register's id, not the argument's, so callers pass _register itself, as the
   * register visit does.
   */
  protected void createBitsPaths(final HxSRegister register) {
    List<HxSBits> _bitsLsb = register.getBitsLsb();
    EHxSRegister _eHxSRegister = register.getEHxSRegister();
    String _name = HxSRegister.PROPERTY_BITS.getName();
    String _registerPath = this.getRegisterPath();
    this.addRefsToMap(_eHxSRegister, (Iterable) _bitsLsb, _name, _registerPath);
  }
  
  /**
   * Same three-level scheme for selects: interface prefix with two indices, block prefix with one,
   * or the owner's own path alone. A block's own selects under an interface take the interface
   * prefix with the block index.
   */
  protected void createSelectsPaths(final HxSBlock block, final int blockIndex, final int registerIndex) {
    List<HxSSelect> _selects = block.getSelects();
    EHxSBlock _eHxSBlock = block.getEHxSBlock();
    String _name = HxSBlock.PROPERTY_SELECTS.getName();
    String _interfacePath = this.getInterfacePath();
    this.addRefsToMap(_eHxSBlock, (Iterable) _selects, _name, _interfacePath, Collections.<Integer>unmodifiableList(CollectionLiterals.<Integer>newArrayList(Integer.valueOf(blockIndex), Integer.valueOf(registerIndex))));
  }
  
  /**
   * Used by the interface visit for a block's own selects, with the block index as the single
   * leading key.
   */
  protected void createSelectsPaths(final HxSBlock block, final int blockIndex) {
    List<HxSSelect> _selects = block.getSelects();
    EHxSBlock _eHxSBlock = block.getEHxSBlock();
    String _name = HxSBlock.PROPERTY_SELECTS.getName();
    String _interfacePath = this.getInterfacePath();
    this.addRefsToMap(_eHxSBlock, (Iterable) _selects, _name, _interfacePath, Collections.<Integer>unmodifiableList(CollectionLiterals.<Integer>newArrayList(Integer.valueOf(blockIndex))));
  }
  
  /**
   * Block-level own selects: ids are <block id>/<select segment>, with only each select's index.
   */
  protected void createSelectsPaths(final HxSBlock block) {
    List<HxSSelect> _selects = block.getSelects();
    EHxSBlock _eHxSBlock = block.getEHxSBlock();
    String _name = HxSBlock.PROPERTY_SELECTS.getName();
    String _blockPath = this.getBlockPath();
    this.addRefsToMap(_eHxSBlock, (Iterable) _selects, _name, _blockPath);
  }
  
  protected void createSelectsPaths(final HxSRegister register, final int blockIndex, final int registerIndex) {
    List<HxSSelect> _selects = register.getSelects();
    EHxSRegister _eHxSRegister = register.getEHxSRegister();
    String _name = HxSRegister.PROPERTY_SELECTS.getName();
    String _interfacePath = this.getInterfacePath();
    this.addRefsToMap(_eHxSRegister, (Iterable) _selects, _name, _interfacePath, Collections.<Integer>unmodifiableList(CollectionLiterals.<Integer>newArrayList(Integer.valueOf(blockIndex), Integer.valueOf(registerIndex))));
  }
  
  /**
   * Block-level register selects: keys [registerIndex, own index] under _block's id.
   */
  protected void createSelectsPaths(final HxSRegister register, final int registerIndex) {
    List<HxSSelect> _selects = register.getSelects();
    EHxSRegister _eHxSRegister = register.getEHxSRegister();
    String _name = HxSRegister.PROPERTY_SELECTS.getName();
    String _blockPath = this.getBlockPath();
    this.addRefsToMap(_eHxSRegister, (Iterable) _selects, _name, _blockPath, Collections.<Integer>unmodifiableList(CollectionLiterals.<Integer>newArrayList(Integer.valueOf(registerIndex))));
  }
  
  /**
   * Register-level: ids under _register's id, with only each select's index.
   */
  protected void createSelectsPaths(final HxSRegister register) {
    List<HxSSelect> _selects = register.getSelects();
    EHxSRegister _eHxSRegister = register.getEHxSRegister();
    String _name = HxSRegister.PROPERTY_SELECTS.getName();
    String _registerPath = this.getRegisterPath();
    this.addRefsToMap(_eHxSRegister, (Iterable) _selects, _name, _registerPath);
  }
  
  /**
   * delegateIndex is the delegate's position among all non-null entries of the block's registers
   * list, where delegates and registers are counted together.
   */
  protected void createSelectsPaths(final HxSDelegate delegate, final int delegateIndex) {
    List<HxSSelect> _selects = delegate.getSelects();
    EHxSDelegate _eHxSDelegate = delegate.getEHxSDelegate();
    String _name = HxSDelegate.PROPERTY_SELECTS.getName();
    String _blockPath = this.getBlockPath();
    this.addRefsToMap(_eHxSDelegate, (Iterable) _selects, _name, _blockPath, Collections.<Integer>unmodifiableList(CollectionLiterals.<Integer>newArrayList(Integer.valueOf(delegateIndex))));
  }
  
  protected void createSelectsPaths(final HxSDelegate delegate, final int blockIndex, final int delegateIndex) {
    List<HxSSelect> _selects = delegate.getSelects();
    EHxSDelegate _eHxSDelegate = delegate.getEHxSDelegate();
    String _name = HxSDelegate.PROPERTY_SELECTS.getName();
    String _interfacePath = this.getInterfacePath();
    this.addRefsToMap(_eHxSDelegate, (Iterable) _selects, _name, _interfacePath, Collections.<Integer>unmodifiableList(CollectionLiterals.<Integer>newArrayList(Integer.valueOf(blockIndex), Integer.valueOf(delegateIndex))));
  }
  
  /**
   * Delegate-level: ids under _delegate's own id, with just each select's index.
   */
  protected void createSelectsPaths(final HxSDelegate delegate) {
    List<HxSSelect> _selects = delegate.getSelects();
    EHxSDelegate _eHxSDelegate = delegate.getEHxSDelegate();
    String _name = HxSDelegate.PROPERTY_SELECTS.getName();
    String _delegatePath = this.getDelegatePath();
    this.addRefsToMap(_eHxSDelegate, (Iterable) _selects, _name, _delegatePath);
  }
  
  /**
   * bitIndex is the position among the HxSBits entries of bitsLsb. It equals the index
   * createBitsPaths gave the same bit, because both skip nulls before numbering.
   */
  protected void createResetsPaths(final HxSBits bits, final int blockIndex, final int registerIndex, final int bitIndex) {
    List<HxSReset> _resets = bits.getResets();
    EHxSObject _eHxSObject = bits.getEHxSObject();
    String _name = HxSBits.PROPERTY_RESETS.getName();
    String _interfacePath = this.getInterfacePath();
    this.addRefsToMap(_eHxSObject, (Iterable) _resets, _name, _interfacePath, Collections.<Integer>unmodifiableList(CollectionLiterals.<Integer>newArrayList(Integer.valueOf(blockIndex), Integer.valueOf(registerIndex), Integer.valueOf(bitIndex))));
  }
  
  protected void createResetsPaths(final HxSBits bits, final int registerIndex, final int bitIndex) {
    List<HxSReset> _resets = bits.getResets();
    EHxSObject _eHxSObject = bits.getEHxSObject();
    String _name = HxSBits.PROPERTY_RESETS.getName();
    String _blockPath = this.getBlockPath();
    this.addRefsToMap(_eHxSObject, (Iterable) _resets, _name, _blockPath, Collections.<Integer>unmodifiableList(CollectionLiterals.<Integer>newArrayList(Integer.valueOf(registerIndex), Integer.valueOf(bitIndex))));
  }
  
  protected void createResetsPaths(final HxSBits bits, final int bitIndex) {
    List<HxSReset> _resets = bits.getResets();
    EHxSObject _eHxSObject = bits.getEHxSObject();
    String _name = HxSBits.PROPERTY_RESETS.getName();
    String _registerPath = this.getRegisterPath();
    this.addRefsToMap(_eHxSObject, (Iterable) _resets, _name, _registerPath, Collections.<Integer>unmodifiableList(CollectionLiterals.<Integer>newArrayList(Integer.valueOf(bitIndex))));
  }
  
  /**
   * The property name comes from HxSBits.PROPERTY_RESETS here and for enums and reserved entries
   * as well. isReference looks that name up on the data's own EMF object.
   */
  protected void createResetsPaths(final HxSData data) {
    List<HxSReset> _resets = data.getResets();
    EHxSObject _eHxSObject = data.getEHxSObject();
    String _name = HxSBits.PROPERTY_RESETS.getName();
    String _dataPath = this.getDataPath();
    this.addRefsToMap(_eHxSObject, (Iterable) _resets, _name, _dataPath);
  }
  
  /**
   * Enum resets: ids under _enum's own id, with only each reset's index.
   */
  protected void createResetsPaths(final HxSEnum hxsEnum) {
    List<HxSReset> _resets = hxsEnum.getResets();
    EHxSObject _eHxSObject = hxsEnum.getEHxSObject();
    String _name = HxSBits.PROPERTY_RESETS.getName();
    String _enumPath = this.getEnumPath();
    this.addRefsToMap(_eHxSObject, (Iterable) _resets, _name, _enumPath);
  }
  
  /**
   * Reserved resets: ids under _reserved's own id, with only each reset's index.
   */
  protected void createResetsPaths(final HxSReserved reserved) {
    List<HxSReset> _resets = reserved.getResets();
    EHxSObject _eHxSObject = reserved.getEHxSObject();
    String _name = HxSBits.PROPERTY_RESETS.getName();
    String _reservedPath = this.getReservedPath();
    this.addRefsToMap(_eHxSObject, (Iterable) _resets, _name, _reservedPath);
  }
  
  /**
   * Value ids of data or an enum follow the same depth rule, ending with the position among the
   * register's bits and then the value's own index.
   */
  private void createValuesPaths(final HxSData hxsData, final int blockIndex, final int registerIndex, final int bitIndex) {
    // With keys [0, 2, 3], a data's value 1 gets <interface id>/R.V0/R.V2/R.V3/V1 in object form,
    // where V is the value's EClass name.
    List<HxSValue> _values = hxsData.getValues();
    EHxSData _eHxSData = hxsData.getEHxSData();
    String _name = HxSData.PROPERTY_VALUES.getName();
    String _interfacePath = this.getInterfacePath();
    this.addRefsToMap(_eHxSData, (Iterable) _values, _name, _interfacePath, Collections.<Integer>unmodifiableList(CollectionLiterals.<Integer>newArrayList(Integer.valueOf(blockIndex), Integer.valueOf(registerIndex), Integer.valueOf(bitIndex))));
  }
  
  private void createValuesPaths(final HxSData hxsData, final int registerIndex, final int bitIndex) {
    List<HxSValue> _values = hxsData.getValues();
    EHxSData _eHxSData = hxsData.getEHxSData();
    String _name = HxSData.PROPERTY_VALUES.getName();
    String _blockPath = this.getBlockPath();
    this.addRefsToMap(_eHxSData, (Iterable) _values, _name, _blockPath, Collections.<Integer>unmodifiableList(CollectionLiterals.<Integer>newArrayList(Integer.valueOf(registerIndex), Integer.valueOf(bitIndex))));
  }
  
  /**
   * Register depth: the prefix comes from _register, so the data must belong to it.
   */
  private void createValuesPaths(final HxSData hxsData, final int bitIndex) {
    List<HxSValue> _values = hxsData.getValues();
    EHxSData _eHxSData = hxsData.getEHxSData();
    String _name = HxSData.PROPERTY_VALUES.getName();
    String _registerPath = this.getRegisterPath();
    this.addRefsToMap(_eHxSData, (Iterable) _values, _name, _registerPath, Collections.<Integer>unmodifiableList(CollectionLiterals.<Integer>newArrayList(Integer.valueOf(bitIndex))));
  }
  
  protected void createValuesPaths(final HxSEnum hxsEnum, final int blockIndex, final int registerIndex, final int bitIndex) {
    List<HxSValue> _values = hxsEnum.getValues();
    EHxSEnum _eHxSEnum = hxsEnum.getEHxSEnum();
    String _name = HxSEnum.PROPERTY_VALUES.getName();
    String _interfacePath = this.getInterfacePath();
    this.addRefsToMap(_eHxSEnum, (Iterable) _values, _name, _interfacePath, Collections.<Integer>unmodifiableList(CollectionLiterals.<Integer>newArrayList(Integer.valueOf(blockIndex), Integer.valueOf(registerIndex), Integer.valueOf(bitIndex))));
  }
  
  protected void createValuesPaths(final HxSEnum hxsEnum, final int registerIndex, final int bitIndex) {
    List<HxSValue> _values = hxsEnum.getValues();
    EHxSEnum _eHxSEnum = hxsEnum.getEHxSEnum();
    String _name = HxSEnum.PROPERTY_VALUES.getName();
    String _blockPath = this.getBlockPath();
    this.addRefsToMap(_eHxSEnum, (Iterable) _values, _name, _blockPath, Collections.<Integer>unmodifiableList(CollectionLiterals.<Integer>newArrayList(Integer.valueOf(registerIndex), Integer.valueOf(bitIndex))));
  }
  
  protected void createValuesPaths(final HxSEnum hxsEnum, final int bitIndex) {
    List<HxSValue> _values = hxsEnum.getValues();
    EHxSEnum _eHxSEnum = hxsEnum.getEHxSEnum();
    String _name = HxSEnum.PROPERTY_VALUES.getName();
    String _registerPath = this.getRegisterPath();
    this.addRefsToMap(_eHxSEnum, (Iterable) _values, _name, _registerPath, Collections.<Integer>unmodifiableList(CollectionLiterals.<Integer>newArrayList(Integer.valueOf(bitIndex))));
  }
  
  /**
   * Own-path variants use the enum's id, or in the next overload the data's id, with each value's
   * index only.
   */
  protected void createValuesPaths(final HxSEnum hxsEnum) {
    List<HxSValue> _values = hxsEnum.getValues();
    EHxSEnum _eHxSEnum = hxsEnum.getEHxSEnum();
    String _name = HxSEnum.PROPERTY_VALUES.getName();
    String _enumPath = this.getEnumPath();
    this.addRefsToMap(_eHxSEnum, (Iterable) _values, _name, _enumPath);
  }
  
  protected void createValuesPaths(final HxSData hxsData) {
    List<HxSValue> _values = hxsData.getValues();
    EHxSData _eHxSData = hxsData.getEHxSData();
    String _name = HxSData.PROPERTY_VALUES.getName();
    String _dataPath = this.getDataPath();
    this.addRefsToMap(_eHxSData, (Iterable) _values, _name, _dataPath);
  }
  
  /**
   * Namespaces are keyed by EClass name and visit count rather than by createUiId.
   */
  protected void _visit(final EHxSNamespace eHxSNamespace) {
    this._namespace = this._injector.<HxSNamespace>getInstance(HxSNamespace.class, eHxSNamespace, null);
    if ((this._model == null)) {
      final EObject container = eHxSNamespace.eContainer();
      this.visit(((EHxSModel) container));
    }
    List<HxSNamespace> _namespaces = this._model.getNamespaces();
    _namespaces.add(this._namespace);
    String _name = eHxSNamespace.eClass().getName();
    // For example, the first namespace of a run gets <EClass name>0 and the second gets <EClass
    // name>1.
    String _plus = (_name + Integer.valueOf(this._namespaceCount));
    this._emfToHxSTable.put(_plus, this._namespace);
    this._namespaceCount++;
  }
  
  /**
   * Besides its own id, this precomputes ids for everything reachable through the interface's
   * properties: blocks, each block's registers and selects, each register's bits and selects, each
   * delegate's selects, values of enums and data among those bits, and resets of all bits. Every
   * such id starts with getInterfacePath() followed by the chain of indices.
   */
  protected void _visit(final EHxSInterface eHxSInterface) {
    // The parent is whichever current field matches the enclosing EMF object's kind, so that
    // object must be visited first.
    final HxSObject container = this.getContainerHxSObject(eHxSInterface);
    this._interface = this._injector.<HxSInterface>getInstance(HxSInterface.class, eHxSInterface, container);
    // _interface is set first because createBlockPaths and every later path call read
    // getInterfacePath.
    this.createBlockPaths(this._interface);
    // blockKey is the block's position in getBlocks(), and registerKey the register's position in
    // that block's registers.
    final Consumer<Pair<Integer, HxSBlock>> _function = (Pair<Integer, HxSBlock> blockEntry) -> {
      // blockEntry's key counts every entry of getBlocks. Each entry is dereferenced here, so none
      // may be null.
      this.createRegisterPaths(blockEntry.getValue(), (blockEntry.getKey()).intValue());
      this.createSelectsPaths(blockEntry.getValue(), (blockEntry.getKey()).intValue());
      final Integer blockKey = (blockEntry.getKey());
      final Consumer<Pair<Integer, HxSRegister>> _function_1 = (Pair<Integer, HxSRegister> registerEntry) -> {
        final Integer registerKey = (registerEntry.getKey());
        this.createBitsPaths(registerEntry.getValue(), (blockKey).intValue(), (registerKey).intValue());
        this.createSelectsPaths(registerEntry.getValue(), (blockKey).intValue(), (registerKey).intValue());
        final Consumer<Pair<Integer, HxSEnum>> _function_2 = (Pair<Integer, HxSEnum> it) -> {
          this.createValuesPaths(it.getValue(), (blockKey).intValue(), (registerKey).intValue(), (it.getKey()).intValue());
        };
        // Enums and data, like resets below, are indexed by position among all non-null bits
        // entries, which is how the outline counts them.
        this.indexedOfKind(registerEntry.getValue().getBitsLsb(), HxSEnum.class).forEach(_function_2);
        final Consumer<Pair<Integer, HxSData>> _function_3 = (Pair<Integer, HxSData> it) -> {
          this.createValuesPaths(it.getValue(), (blockKey).intValue(), (registerKey).intValue(), (it.getKey()).intValue());
        };
        this.indexedOfKind(registerEntry.getValue().getBitsLsb(), HxSData.class).forEach(_function_3);
        final Consumer<Pair<Integer, HxSBits>> _function_4 = (Pair<Integer, HxSBits> it) -> {
          this.createResetsPaths(it.getValue(), (blockKey).intValue(), (registerKey).intValue(), (it.getKey()).intValue());
        };
        IterableExtensions.<HxSBits>indexed(Iterables.<HxSBits>filter(registerEntry.getValue().getBitsLsb(), HxSBits.class)).forEach(_function_4);
      };
      // registerKey counts delegates too, because indexedOfKind numbers all non-null entries
      // before keeping registers. For example, registers [reg, delegate, reg] give the registers 0
      // and 2 and the delegate 1.
      this.indexedOfKind(blockEntry.getValue().getRegisters(), HxSRegister.class).forEach(_function_1);
      final Consumer<Pair<Integer, HxSDelegate>> _function_5 = (Pair<Integer, HxSDelegate> delegateEntry) -> {
        this.createSelectsPaths(delegateEntry.getValue(), (blockKey).intValue(), (delegateEntry.getKey()).intValue());
      };
      this.indexedOfKind(blockEntry.getValue().getRegisters(), HxSDelegate.class).forEach(_function_5);
    };
    IterableExtensions.<HxSBlock>indexed(this._interface.getBlocks()).forEach(_function);
    // The interface is added to its parent only after all child ids are in the table. container
    // must be non-null here.
    List<HxSObject> _members = container.getMembers();
    _members.add(this._interface);
    // The interface's own id goes in last.
    this.createInterfacePath();
  }
  
  /**
   * Same child ids as under an interface, but prefixed by this block's own id and with one index
   * fewer.
   */
  protected void _visit(final EHxSBlock eHxSBlock) {
    final HxSObject container = this.getContainerHxSObject(eHxSBlock);
    this._block = this._injector.<HxSBlock>getInstance(HxSBlock.class, eHxSBlock, container);
    this.createRegisterPaths(this._block);
    this.createSelectsPaths(this._block);
    final Consumer<Pair<Integer, HxSRegister>> _function = (Pair<Integer, HxSRegister> it) -> {
      // registerIndex is shared by this register's bits, selects, resets and values ids.
      final Integer registerIndex = it.getKey();
      this.createBitsPaths(it.getValue(), (registerIndex).intValue());
      this.createSelectsPaths(it.getValue(), (registerIndex).intValue());
      final Consumer<Pair<Integer, HxSBits>> _function_1 = (Pair<Integer, HxSBits> it_1) -> {
        this.createResetsPaths(it_1.getValue(), (registerIndex).intValue(), (it_1.getKey()).intValue());
      };
      IterableExtensions.<HxSBits>indexed(Iterables.<HxSBits>filter(it.getValue().getBitsLsb(), HxSBits.class)).forEach(_function_1);
      final Consumer<Pair<Integer, HxSData>> _function_2 = (Pair<Integer, HxSData> it_1) -> {
        this.createValuesPaths(it_1.getValue(), (registerIndex).intValue(), (it_1.getKey()).intValue());
      };
      this.indexedOfKind(it.getValue().getBitsLsb(), HxSData.class).forEach(_function_2);
      final Consumer<Pair<Integer, HxSEnum>> _function_3 = (Pair<Integer, HxSEnum> it_1) -> {
        this.createValuesPaths(it_1.getValue(), (registerIndex).intValue(), (it_1.getKey()).intValue());
      };
      this.indexedOfKind(it.getValue().getBitsLsb(), HxSEnum.class).forEach(_function_3);
    };
    // Registers get bits, selects, resets and values ids; delegates get selects ids.
    this.indexedOfKind(this._block.getRegisters(), HxSRegister.class).forEach(_function);
    final Consumer<Pair<Integer, HxSDelegate>> _function_4 = (Pair<Integer, HxSDelegate> it) -> {
      this.createSelectsPaths(it.getValue(), (it.getKey()).intValue());
    };
    this.indexedOfKind(this._block.getRegisters(), HxSDelegate.class).forEach(_function_4);
    List<HxSObject> _members = container.getMembers();
    _members.add(this._block);
    // The block's own id comes from createUiId and is stored after its child ids.
    this._emfToHxSTable.put(this.createUiId(eHxSBlock), this._block);
  }
  
  /**
   * Register-level pass: ids go under _register's id, and bits-related keys carry the bit index
   * alone.
   */
  protected void _visit(final EHxSRegister eHxSRegister) {
    final HxSObject container = this.getContainerHxSObject(eHxSRegister);
    this._register = this._injector.<HxSRegister>getInstance(HxSRegister.class, eHxSRegister, container);
    this.createBitsPaths(this._register);
    this.createSelectsPaths(this._register);
    final Consumer<Pair<Integer, HxSBits>> _function = (Pair<Integer, HxSBits> it) -> {
      this.createResetsPaths(it.getValue(), (it.getKey()).intValue());
    };
    IterableExtensions.<HxSBits>indexed(Iterables.<HxSBits>filter(this._register.getBitsLsb(), HxSBits.class)).forEach(_function);
    final Consumer<Pair<Integer, HxSEnum>> _function_1 = (Pair<Integer, HxSEnum> it) -> {
      this.createValuesPaths(it.getValue(), (it.getKey()).intValue());
    };
    this.indexedOfKind(this._register.getBitsLsb(), HxSEnum.class).forEach(_function_1);
    final Consumer<Pair<Integer, HxSData>> _function_2 = (Pair<Integer, HxSData> it) -> {
      this.createValuesPaths(it.getValue(), (it.getKey()).intValue());
    };
    this.indexedOfKind(this._register.getBitsLsb(), HxSData.class).forEach(_function_2);
    List<HxSObject> _members = container.getMembers();
    _members.add(this._register);
    this._emfToHxSTable.put(this.createUiId(eHxSRegister), this._register);
  }
  
  /**
   * A delegate owns only selects ids.
   */
  protected void _visit(final EHxSDelegate eHxSDelegate) {
    final HxSObject container = this.getContainerHxSObject(eHxSDelegate);
    this._delegate = this._injector.<HxSDelegate>getInstance(HxSDelegate.class, eHxSDelegate, container);
    this.createSelectsPaths(this._delegate);
    List<HxSObject> _members = container.getMembers();
    _members.add(this._delegate);
    this._emfToHxSTable.put(this.createUiId(eHxSDelegate), this._delegate);
  }
  
  /**
   * Data gets resets ids and then values ids, both under its own id with one index.
   */
  protected void _visit(final EHxSData eHxSData) {
    final HxSObject container = this.getContainerHxSObject(eHxSData);
    this._data = this._injector.<HxSData>getInstance(HxSData.class, eHxSData, container);
    this.createResetsPaths(this._data);
    this.createValuesPaths(this._data);
    List<HxSObject> _members = container.getMembers();
    _members.add(this._data);
    this._emfToHxSTable.put(this.createUiId(eHxSData), this._data);
  }
  
  /**
   * Enums follow the same order as data: resets, then values, then the enum's own id.
   */
  protected void _visit(final EHxSEnum eHxSEnum) {
    final HxSObject container = this.getContainerHxSObject(eHxSEnum);
    this._enum = this._injector.<HxSEnum>getInstance(HxSEnum.class, eHxSEnum, container);
    this.createResetsPaths(this._enum);
    this.createValuesPaths(this._enum);
    List<HxSObject> _members = container.getMembers();
    _members.add(this._enum);
    this._emfToHxSTable.put(this.createUiId(eHxSEnum), this._enum);
  }
  
  /**
   * Reserved entries own only resets ids.
   */
  protected void _visit(final EHxSReserved eHxSReserved) {
    final HxSObject container = this.getContainerHxSObject(eHxSReserved);
    this._reserved = this._injector.<HxSReserved>getInstance(HxSReserved.class, eHxSReserved, container);
    this.createResetsPaths(this._reserved);
    List<HxSObject> _members = container.getMembers();
    _members.add(this._reserved);
    this._emfToHxSTable.put(this.createUiId(eHxSReserved), this._reserved);
  }
  
  /**
   * Values have no child ids; only the value itself is stored, under its createUiId.
   */
  protected void _visit(final EHxSValue eHxSValue) {
    final HxSObject container = this.getContainerHxSObject(eHxSValue);
    this._value = this._injector.<HxSValue>getInstance(HxSValue.class, eHxSValue, container);
    List<HxSObject> _members = container.getMembers();
    _members.add(this._value);
    this._emfToHxSTable.put(this.createUiId(eHxSValue), this._value);
  }
  
  /**
   * Like values, resets and selects are leaves stored under their own createUiId.
   */
  protected void _visit(final EHxSReset eHxSReset) {
    final HxSObject container = this.getContainerHxSObject(eHxSReset);
    this._reset = this._injector.<HxSReset>getInstance(HxSReset.class, eHxSReset, container);
    List<HxSObject> _members = container.getMembers();
    _members.add(this._reset);
    this._emfToHxSTable.put(this.createUiId(eHxSReset), this._reset);
  }
  
  protected void _visit(final EHxSSelect eHxSSelect) {
    final HxSObject container = this.getContainerHxSObject(eHxSSelect);
    this._select = this._injector.<HxSSelect>getInstance(HxSSelect.class, eHxSSelect, container);
    List<HxSObject> _members = container.getMembers();
    _members.add(this._select);
    this._emfToHxSTable.put(this.createUiId(eHxSSelect), this._select);
  }
  
  /**
   * Plain objects use a counter key, <EClass name><_objectCount>, rather than createUiId, and they
   * set no field that getParentHxSObject returns.
   */
  protected void _visit(final EHxSPlainObject eHxSPlainObject) {
    final HxSObject container = this.getContainerHxSObject(eHxSPlainObject);
    this._object = this._injector.<HxSObject>getInstance(HxSObject.class, eHxSPlainObject, container);
    List<HxSObject> _members = container.getMembers();
    _members.add(this._object);
    String _name = eHxSPlainObject.eClass().getName();
    String _plus = (_name + Integer.valueOf(this._objectCount));
    this._emfToHxSTable.put(_plus, this._object);
    this._objectCount++;
  }
  
  /**
   * These kinds create no UI object. The empty cases let visit accept them instead of throwing,
   * and getContainerHxSObject climbs past properties, lists and dictionary items.
   */
  protected void _visit(final EHxSBody eHxSBody) {
  }
  
  protected void _visit(final EHxSProperty eHxSProperty) {
  }
  
  protected void _visit(final EHxSStringConstant eHxSStringConstant) {
  }
  
  protected void _visit(final EHxSRichString eHxSRichString) {
  }
  
  protected void _visit(final EHxSRichStringLiteral eHxSRichStringLiteral) {
  }
  
  protected void _visit(final EHxSRichStringLiteralStart eHxSRichStringLiteralStart) {
  }
  
  protected void _visit(final EHxSRichStringLiteralInbetween eHxSRichStringLiteralInbetween) {
  }
  
  protected void _visit(final EHxSRichStringLiteralEnd eHxSRichStringLiteralEnd) {
  }
  
  protected void _visit(final EHxSIntegerConstant eHxSIntegerConstant) {
  }
  
  protected void _visit(final EHxSList eHxSList) {
  }
  
  protected void _visit(final EHxSReference eHxSReference) {
  }
  
  protected void _visit(final EHxSParameter eHxSParameter) {
  }
  
  protected void _visit(final EHxSHexConstant eHxSHexConstant) {
  }
  
  protected void _visit(final EHxSBinaryConstant eHxSBinaryConstant) {
  }
  
  protected void _visit(final EHxSDictionary eHxSDictionary) {
  }
  
  protected void _visit(final EHxSDictionaryItem eHxSDictionaryItem) {
  }
  
  protected void _visit(final EHxSAnnotation eHxSAnnotation) {
  }
  
  protected void _visit(final EHxSBooleanConstant eHxSBooleanConstant) {
  }
  
  /**
   * Finds the UI parent by climbing a fixed number of eContainer steps chosen by the kind of the
   * direct container, then mapping the EMF object it reaches to a current field.
   */
  public HxSObject getContainerHxSObject(final EObject eObject) {
    HxSObject _switchResult = null;
    final EObject container = eObject.eContainer();
    boolean _matched = false;
    // Five steps up for a dictionary item container, four for a list, three for a property and two
    // otherwise. Each count assumes a fixed nesting above the container, and a null link on the
    // way throws NullPointerException.
    if (container instanceof EHxSDictionaryItem) {
      _matched=true;
      _switchResult = this.getParentHxSObject(eObject.eContainer().eContainer().eContainer().eContainer().eContainer());
    }
    if (!_matched) {
      if (container instanceof EHxSList) {
        _matched=true;
        _switchResult = this.getParentHxSObject(eObject.eContainer().eContainer().eContainer().eContainer());
      }
    }
    if (!_matched) {
      if (container instanceof EHxSProperty) {
        _matched=true;
        _switchResult = this.getParentHxSObject(eObject.eContainer().eContainer().eContainer());
      }
    }
    if (!_matched) {
      _switchResult = this.getParentHxSObject(eObject.eContainer().eContainer());
    }
    return _switchResult;
  }
  
  /**
   * The checks run in the listed order, and the first instanceof match wins.
   */
  public HxSObject getParentHxSObject(final EObject eObject) {
    Object _switchResult = null;
    boolean _matched = false;
    if (eObject instanceof EHxSNamespace) {
      _matched=true;
      _switchResult = this._namespace;
    }
    if (!_matched) {
      if (eObject instanceof EHxSInterface) {
        _matched=true;
        _switchResult = this._interface;
      }
    }
    if (!_matched) {
      if (eObject instanceof EHxSBlock) {
        _matched=true;
        _switchResult = this._block;
      }
    }
    if (!_matched) {
      if (eObject instanceof EHxSRegister) {
        _matched=true;
        _switchResult = this._register;
      }
    }
    if (!_matched) {
      if (eObject instanceof EHxSDelegate) {
        _matched=true;
        _switchResult = this._delegate;
      }
    }
    if (!_matched) {
      if (eObject instanceof EHxSData) {
        _matched=true;
        _switchResult = this._data;
      }
    }
    if (!_matched) {
      if (eObject instanceof EHxSEnum) {
        _matched=true;
        _switchResult = this._enum;
      }
    }
    if (!_matched) {
      if (eObject instanceof EHxSReserved) {
        _matched=true;
        _switchResult = this._reserved;
      }
    }
    // Returns null for any kind not listed; the calling visits then call getMembers on the result.
    return (HxSObject) _switchResult;
  }
  
  /**
   * The entries of one kind, each paired with its position among all non-null entries, which is
   * the position the outline counts.
   */
  private <T> List<Pair<Integer, T>> indexedOfKind(final Iterable<?> entries, final Class<T> kind) {
    // Iterables.filter with Object.class drops nulls before indexed numbers the rest. For example,
    // [reg, null, delegate, reg] yields (0, reg) and (2, reg) for HxSRegister and (1, delegate)
    // for HxSDelegate.
    final List<Pair<Integer, T>> result = CollectionLiterals.newArrayList();
    for (final Pair<Integer, Object> it : IterableExtensions.<Object>indexed(Iterables.<Object>filter(entries, Object.class))) {
      if (kind.isInstance(it.getValue())) result.add(Pair.of(it.getKey(), kind.cast(it.getValue())));
    }
    return result;
  }
  
  /**
   * The outline's id of an object: the ids of its enclosing objects and its own segment, joined by
   * "/". A segment is the EClass name and the object's position in its list, among the values of
   * its dictionary, or among the members of its body that have the same EClass.
   */
  protected String createUiId(final EObject eObject) {
    final EObject container = eObject.eContainer();
    int index = 0;
    // A list item is numbered by its position in the list.
    if (container instanceof EHxSList) {
      index = ((EHxSList) container).getItems().indexOf(eObject);
    } else if (container instanceof EHxSDictionaryItem) {
      // A dictionary value is numbered by its position among the dictionary's item values. The
      // item's container is cast to EHxSDictionary.
      index = ListExtensions.<EHxSDictionaryItem, EHxSExpression>map(((EHxSDictionary) container.eContainer()).getItems(), EHxSDictionaryItem::getValue).indexOf(eObject);
    } else if (container instanceof EHxSBody) {
      // A body member is numbered only among members of the same EClass, compared by identity, so
      // a register that follows two blocks still gets 0.
      index = IterableExtensions.toList(IterableExtensions.filter(((EHxSBody) container).getMembers(), m -> m.eClass() == eObject.eClass())).indexOf(eObject);
    }
    // The index stays 0 for any other container, including none. For example, for an interface
    // with segment I0 whose block B0 holds two registers in its body, the second register gets
    // I0/B0/R1.
    final String segment = eObject.eClass().getName() + index;
    // getContainerOfType starts at the container itself, so the owner is the nearest EHxSObject at
    // or above it. When there is none, the id is the segment alone, which ends the recursion.
    final EHxSObject owner = EcoreUtil2.<EHxSObject>getContainerOfType(container, EHxSObject.class);
    return owner == null ? segment : this.createUiId(owner) + "/" + segment;
  }
  
  /**
   * No leading keys: each id is the prefix plus the child's own segment only.
   */
  private void addRefsToMap(final EHxSObject eHxSObject, final Iterable<HxSObject> hxsObjects, final String propertyName, final String prefix) {
    this.addRefsToMap(eHxSObject, hxsObjects, propertyName, prefix, Collections.<Integer>unmodifiableList(CollectionLiterals.<Integer>newArrayList()));
  }
  
  /**
   * Nulls are dropped before indexing, so indices count non-null entries only. Each id is built
   * from keys plus that index, and a repeated id overwrites the earlier value.
   */
  private void addRefsToMap(final EHxSObject eHxSObject, final Iterable<HxSObject> hxsObjects, final String propertyName, final String prefix, final Iterable<Integer> keys) {
    final Consumer<Pair<Integer, HxSObject>> _function = (Pair<Integer, HxSObject> it) -> {
      final Integer hxsObjectIndex = it.getKey();
      final HxSObject hxsObject = it.getValue();
      final Iterable<Integer> entryKeys = Iterables.<Integer>concat(keys, Collections.<Integer>unmodifiableList(CollectionLiterals.<Integer>newArrayList(hxsObjectIndex)));
      final String uiid = this.createEntryId(prefix, eHxSObject, propertyName, hxsObject, entryKeys);
      this._emfToHxSTable.put(uiid, hxsObject);
    };
    IterableExtensions.<HxSObject>indexed(IterableExtensions.<HxSObject>filterNull(hxsObjects)).forEach(_function);
  }
  
  /**
   * The child's own EClass name is used in every segment, and isReference decides the form.
   */
  private String createEntryId(final String prefix, final EHxSObject eHxSObject, final String propertyName, final HxSObject hxsObject, final Iterable<Integer> keys) {
    final boolean isReference = this.isReference(eHxSObject, propertyName, hxsObject);
    if (isReference) {
      return this.createPathForReference(prefix, hxsObject.getEHxSObject().eClass().getName(), keys);
    }
    return this.createPathForObject(prefix, hxsObject.getEHxSObject().eClass().getName(), keys);
  }
  
  /**
   * Every key except the last becomes "<reference EClass name>.<child EClass name><key>/", and the
   * last becomes "<child EClass name><key>". With keys [1, 4] and child C this gives
   * prefix/R.C1/C4.
   */
  private String createPathForObject(final String prefix, final String eHxSObjectEClassName, final Iterable<Integer> keys) {
    String _xblockexpression = null;
    {
      String path = (prefix + "/");
      final Functions.Function1<Pair<Integer, Integer>, String> _function = (Pair<Integer, Integer> it) -> {
        String _xifexpression = null;
        final Integer key = it.getKey();
        int _size = IterableExtensions.size(keys);
        // Compares the key's position with the number of keys to single out the last one; the size
        // is recounted for each key.
        boolean _notEquals = ((key).intValue() != (_size - 1));
        if (_notEquals) {
          // A new EHxSReference is created from the factory only to read its EClass name.
          String _name = HxSFactory.eINSTANCE.createEHxSReference().eClass().getName();
          String _plus = (_name + ".");
          String _plus_1 = (_plus + eHxSObjectEClassName);
          Integer _value = it.getValue();
          String _plus_2 = (_plus_1 + _value);
          _xifexpression = (_plus_2 + "/");
        } else {
          Integer _value_1 = it.getValue();
          _xifexpression = (eHxSObjectEClassName + _value_1);
        }
        return _xifexpression;
      };
      String _join = IterableExtensions.join(IterableExtensions.<Pair<Integer, Integer>, String>map(IterableExtensions.<Integer>indexed(keys), _function));
      String _plus = (path + _join);
      path = _plus;
      _xblockexpression = path;
    }
    return _xblockexpression;
  }
  
  /**
   * The reference form differs only in the last segment, which also gets the reference prefix:
   * keys [1, 4] give prefix/R.C1/R.C4.
   */
  private String createPathForReference(final String prefix, final String eHxSObjectEClassName, final Iterable<Integer> keys) {
    String _xblockexpression = null;
    {
      String path = (prefix + "/");
      final Functions.Function1<Pair<Integer, Integer>, String> _function = (Pair<Integer, Integer> it) -> {
        String _xifexpression = null;
        final Integer key = it.getKey();
        int _size = IterableExtensions.size(keys);
        boolean _notEquals = ((key).intValue() != (_size - 1));
        if (_notEquals) {
          String _name = HxSFactory.eINSTANCE.createEHxSReference().eClass().getName();
          String _plus = (_name + ".");
          String _plus_1 = (_plus + eHxSObjectEClassName);
          Integer _value = it.getValue();
          String _plus_2 = (_plus_1 + _value);
          _xifexpression = (_plus_2 + "/");
        } else {
          String _name_1 = HxSFactory.eINSTANCE.createEHxSReference().eClass().getName();
          String _plus_3 = (_name_1 + ".");
          String _plus_4 = (_plus_3 + eHxSObjectEClassName);
          Integer _value_1 = it.getValue();
          _xifexpression = (_plus_4 + _value_1);
        }
        return _xifexpression;
      };
      String _join = IterableExtensions.join(IterableExtensions.<Pair<Integer, Integer>, String>map(IterableExtensions.<Integer>indexed(keys), _function));
      String _plus = (path + _join);
      path = _plus;
      _xblockexpression = path;
    }
    return _xblockexpression;
  }
  
  /**
   * True when the owner's property named propertyName holds an EHxSReference whose target is the
   * child's EMF object, either as a list item or as a dictionary value.
   */
  private boolean isReference(final EHxSObject eHxSObject, final String propertyName, final HxSObject hxsObject) {
    // addRefsToMap already drops nulls before they reach this point.
    if ((hxsObject == null)) {
      return false;
    }
    // The property must exist on the owner, because its expression is read without a null check.
    final EHxSProperty property = this._hxSModelUtil.getProperty(eHxSObject, propertyName);
    final EHxSExpression expression = property.getExpression();
    boolean _matched = false;
    if (expression instanceof EHxSList) {
      _matched=true;
      final Functions.Function1<EHxSReference, Boolean> _function = (EHxSReference ref) -> {
        final EHxSMember member = ref.getObject();
        final EHxSObject target = hxsObject.getEHxSObject();
        // Guava's Objects.equal is null-safe and compares the targets with equals.
        return Objects.equal(member, target);
      };
      return IterableExtensions.<EHxSReference>exists(Iterables.<EHxSReference>filter(((EHxSList) expression).getItems(), EHxSReference.class), _function);
    }
    if (!_matched) {
      if (expression instanceof EHxSDictionary) {
        _matched=true;
        final Functions.Function1<EHxSDictionaryItem, EHxSExpression> _function = (EHxSDictionaryItem item) -> {
          return item.getValue();
        };
        final Functions.Function1<EHxSReference, Boolean> _function_1 = (EHxSReference ref) -> {
          final EHxSMember member = ref.getObject();
          final EHxSObject target = hxsObject.getEHxSObject();
          return Objects.equal(member, target);
        };
        return IterableExtensions.<EHxSReference>exists(Iterables.<EHxSReference>filter(ListExtensions.<EHxSDictionaryItem, EHxSExpression>map(((EHxSDictionary) expression).getItems(), _function), EHxSReference.class), _function_1);
      }
    }
    // Any other expression kind gives false, and therefore the object form.
    return false;
  }
  
  /**
   * Dispatches on the first instanceof check that matches, in this fixed order; each branch
   * returns right after its _visit.
   */
  public void visit(final EObject eObject) {
    if (eObject instanceof EHxSBlock) {
      _visit((EHxSBlock)eObject);
      return;
    } else if (eObject instanceof EHxSData) {
      _visit((EHxSData)eObject);
      return;
    } else if (eObject instanceof EHxSDelegate) {
      _visit((EHxSDelegate)eObject);
      return;
    } else if (eObject instanceof EHxSEnum) {
      _visit((EHxSEnum)eObject);
      return;
    } else if (eObject instanceof EHxSInterface) {
      _visit((EHxSInterface)eObject);
      return;
    } else if (eObject instanceof EHxSPlainObject) {
      _visit((EHxSPlainObject)eObject);
      return;
    } else if (eObject instanceof EHxSRegister) {
      _visit((EHxSRegister)eObject);
      return;
    } else if (eObject instanceof EHxSReserved) {
      _visit((EHxSReserved)eObject);
      return;
    } else if (eObject instanceof EHxSReset) {
      _visit((EHxSReset)eObject);
      return;
    } else if (eObject instanceof EHxSSelect) {
      _visit((EHxSSelect)eObject);
      return;
    } else if (eObject instanceof EHxSValue) {
      _visit((EHxSValue)eObject);
      return;
    } else if (eObject instanceof EHxSBinaryConstant) {
      _visit((EHxSBinaryConstant)eObject);
      return;
    } else if (eObject instanceof EHxSBooleanConstant) {
      _visit((EHxSBooleanConstant)eObject);
      return;
    } else if (eObject instanceof EHxSDictionary) {
      _visit((EHxSDictionary)eObject);
      return;
    } else if (eObject instanceof EHxSHexConstant) {
      _visit((EHxSHexConstant)eObject);
      return;
    } else if (eObject instanceof EHxSIntegerConstant) {
      _visit((EHxSIntegerConstant)eObject);
      return;
    } else if (eObject instanceof EHxSList) {
      _visit((EHxSList)eObject);
      return;
    } else if (eObject instanceof EHxSProperty) {
      _visit((EHxSProperty)eObject);
      return;
    } else if (eObject instanceof EHxSReference) {
      _visit((EHxSReference)eObject);
      return;
    } else if (eObject instanceof EHxSRichString) {
      _visit((EHxSRichString)eObject);
      return;
    } else if (eObject instanceof EHxSRichStringLiteral) {
      _visit((EHxSRichStringLiteral)eObject);
      return;
    } else if (eObject instanceof EHxSRichStringLiteralEnd) {
      _visit((EHxSRichStringLiteralEnd)eObject);
      return;
    } else if (eObject instanceof EHxSRichStringLiteralInbetween) {
      _visit((EHxSRichStringLiteralInbetween)eObject);
      return;
    } else if (eObject instanceof EHxSRichStringLiteralStart) {
      _visit((EHxSRichStringLiteralStart)eObject);
      return;
    } else if (eObject instanceof EHxSStringConstant) {
      _visit((EHxSStringConstant)eObject);
      return;
    } else if (eObject instanceof EHxSAnnotation) {
      _visit((EHxSAnnotation)eObject);
      return;
    } else if (eObject instanceof EHxSBody) {
      _visit((EHxSBody)eObject);
      return;
    } else if (eObject instanceof EHxSDictionaryItem) {
      _visit((EHxSDictionaryItem)eObject);
      return;
    } else if (eObject instanceof EHxSImport) {
      _visit((EHxSImport)eObject);
      return;
    } else if (eObject instanceof EHxSModel) {
      _visit((EHxSModel)eObject);
      return;
    } else if (eObject instanceof EHxSNamespace) {
      _visit((EHxSNamespace)eObject);
      return;
    } else if (eObject instanceof EHxSParameter) {
      _visit((EHxSParameter)eObject);
      return;
    } else {
      // Reached for any other kind and for null, since instanceof is false for null; the message
      // then shows [null].
      throw new IllegalArgumentException("Unhandled parameter types: " +
        Arrays.<Object>asList(eObject).toString());
    }
  }
}
