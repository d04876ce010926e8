/*
 * Converts parsed HxS syntax elements (properties, parameters and their expressions) into typed
 * values: numbers, text, booleans, bit and reset values, and enum settings such as bit order, bit,
 * value, reset and select behaviour, and bus type. Each conversion is a chain of overloads: the
 * HxSProperty form unwraps to its EHxSProperty, that form and the EHxSParameter form take the
 * expression, and the expression or reference form does the real matching. The wrapper overloads
 * return a fixed default when the input or its expression is absent. Enum settings come from
 * references to properties whose name is parsed into the enum. Rich strings are joined from
 * literal pieces and referenced property values, including virtual ID and FQN values computed from
 * the enclosing objects and namespace.
 */
package com.gardarix.hxs;

import com.gardarix.hxs.hxS.EHxSBinaryConstant;
import com.gardarix.hxs.hxS.EHxSBooleanConstant;
import com.gardarix.hxs.hxS.EHxSExpression;
import com.gardarix.hxs.hxS.EHxSHexConstant;
import com.gardarix.hxs.hxS.EHxSIntegerConstant;
import com.gardarix.hxs.hxS.EHxSMember;
import com.gardarix.hxs.hxS.EHxSNamespace;
import com.gardarix.hxs.hxS.EHxSObject;
import com.gardarix.hxs.hxS.EHxSParameter;
import com.gardarix.hxs.hxS.EHxSProperty;
import com.gardarix.hxs.hxS.EHxSReference;
import com.gardarix.hxs.hxS.EHxSRichString;
import com.gardarix.hxs.hxS.EHxSRichStringLiteral;
import com.gardarix.hxs.hxS.EHxSRichStringLiteralEnd;
import com.gardarix.hxs.hxS.EHxSRichStringLiteralInbetween;
import com.gardarix.hxs.hxS.EHxSRichStringLiteralStart;
import com.gardarix.hxs.hxS.EHxSStringConstant;
import com.gardarix.hxs.model.HxSBitBehaviour;
import com.gardarix.hxs.model.HxSBitOrder;
import com.gardarix.hxs.model.HxSBusType;
import com.gardarix.hxs.model.HxSInterface;
import com.gardarix.hxs.model.HxSObject;
import com.gardarix.hxs.model.HxSProperty;
import com.gardarix.hxs.model.HxSRegister;
import com.gardarix.hxs.model.HxSResetBehaviour;
import com.gardarix.hxs.model.HxSSelect;
import com.gardarix.hxs.model.HxSSelectBehaviour;
import com.gardarix.hxs.model.HxSValueBehaviour;
import com.gardarix.hxs.types.AbstractValue;
import com.gardarix.hxs.types.BitValue;
import com.gardarix.hxs.types.ResetValue;
import com.google.inject.Inject;

import java.math.BigInteger;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;

/**
 * The injected helper below is the only field, so one instance can serve any number of conversions
 * and the calls need no particular order.
 */
@SuppressWarnings("all")
public class HxSModelValueParser {
  /**
   * Guice fills this field, so an instance built with plain new leaves it null, and
   * reference-based conversions fail once they reach the reference check; obtain instances from
   * the injector. It decides whether an expression is a reference and whether the referenced
   * member is a property, and casts accordingly.
   */
  @Inject
  @Extension
  private HxSModelUtil _hxSModelUtil;
  
  /**
   * Returns defaultValue only when the property or its expression is absent. An expression of an
   * unsupported kind, such as a string constant, still yields BigInteger.ZERO from the expression
   * overload, not defaultValue. The wrapped EHxSProperty is read without a null check, so a
   * non-null property must carry one.
   */
  public BigInteger toNumber(final HxSProperty property, final BigInteger defaultValue) {
    BigInteger _xifexpression = null;
    if (((property != null) && property.getEHxSProperty().getExpression() != null)) {
      _xifexpression = this.toNumber(property.getEHxSProperty());
    } else {
      return defaultValue;
    }
    return _xifexpression;
  }
  
  /**
   * Same path as the overload above with ZERO as the default, so callers cannot tell an absent
   * value from an explicit 0.
   */
  public BigInteger toNumber(final HxSProperty property) {
    BigInteger _xifexpression = null;
    if (((property != null) && property.getEHxSProperty().getExpression() != null)) {
      _xifexpression = this.toNumber(property.getEHxSProperty());
    } else {
      return BigInteger.ZERO;
    }
    return _xifexpression;
  }
  
  public BigInteger toNumber(final EHxSProperty property) {
    BigInteger _xifexpression = null;
    if (((property != null) && property.getExpression() != null)) {
      _xifexpression = this.toNumber(property.getExpression());
    } else {
      return BigInteger.ZERO;
    }
    return _xifexpression;
  }
  
  /**
   * Parameters follow the same rule as properties: an absent parameter or expression gives ZERO,
   * and otherwise the expression decides.
   */
  public BigInteger toNumber(final EHxSParameter param) {
    BigInteger _xifexpression = null;
    if (((param != null) && param.getExpression() != null)) {
      _xifexpression = this.toNumber(param.getExpression());
    } else {
      return BigInteger.ZERO;
    }
    return _xifexpression;
  }
  
  /**
   * Matches the literal kind in the order hex, binary, integer, and the first match returns at
   * once. Any other kind, and a null expression (instanceof is false for null), gives ZERO rather
   * than an error.
   */
  public BigInteger toNumber(final EHxSExpression expression) {
    BigInteger result = null;
    boolean _matched = false;
    if (expression instanceof EHxSHexConstant) {
      _matched=true;
      String _value = ((EHxSHexConstant)expression).getValue();
      // Drops the leading radix prefix (PREFIX_LENGTH characters) and then every underscore
      // separator, so digits written FF_00 reach BigInteger as FF00. Any other stray character
      // would make the BigInteger constructor throw NumberFormatException.
      String _substring = _value.substring(AbstractValue.PREFIX_LENGTH);
      final String hex = _substring.replace("_", "");
      return new BigInteger(hex, AbstractValue.HEX_RADIX);
    }
    if (!_matched) {
      if (expression instanceof EHxSBinaryConstant) {
        _matched=true;
        // Binary text is parsed by BitValue, the same parser toBitValue uses, and only then
        // widened to BigInteger.
        return BitValue.parse(((EHxSBinaryConstant)expression).getValue()).toBigInteger();
      }
    }
    if (!_matched) {
      if (expression instanceof EHxSIntegerConstant) {
        _matched=true;
        // BigInteger.valueOf takes a long, so the literal's value arrives already numeric and no
        // text handling happens here.
        return BigInteger.valueOf(((EHxSIntegerConstant)expression).getValue());
      }
    }
    if (!_matched) {
      result = BigInteger.ZERO;
    }
    return result;
  }
  
  public HxSBitOrder toBitOrder(final EHxSParameter param) {
    HxSBitOrder _xifexpression = null;
    if (((param != null) && param.getExpression() != null)) {
      _xifexpression = this.toBitOrder(param.getExpression());
    } else {
      return HxSRegister.DEFAULT_BIT_ORDER;
    }
    return _xifexpression;
  }
  
  public HxSBitOrder toBitOrder(final HxSProperty property) {
    HxSBitOrder result = null;
    if ((property == null)) {
      return HxSRegister.DEFAULT_BIT_ORDER;
    }
    result = this.toBitOrder(property.getEHxSProperty());
    return result;
  }
  
  public HxSBitOrder toBitOrder(final EHxSProperty property) {
    HxSBitOrder result = null;
    if ((property == null)) {
      return HxSRegister.DEFAULT_BIT_ORDER;
    }
    result = this.toBitOrder(property.getExpression());
    return result;
  }
  
  /**
   * Only a reference can name a bit order; literals and other expression kinds fall back to
   * DEFAULT_BIT_ORDER.
   */
  public HxSBitOrder toBitOrder(final EHxSExpression expression) {
    HxSBitOrder _xifexpression = null;
    if (((expression != null) && this._hxSModelUtil.isEHxSReference(expression))) {
      _xifexpression = this.toBitOrder(this._hxSModelUtil.toEHxSReference(expression));
    } else {
      return HxSRegister.DEFAULT_BIT_ORDER;
    }
    return _xifexpression;
  }
  
  /**
   * The name comparison is exact and case-sensitive. A referenced property named MSB gives MSB,
   * while any other property name, including msb, gives LSB rather than the default. Only a
   * reference to a member that is not a property gets DEFAULT_BIT_ORDER.
   */
  private HxSBitOrder toBitOrder(final EHxSReference eHxSReference) {
    boolean _isEHxSProperty = this._hxSModelUtil.isEHxSProperty(eHxSReference.getObject());
    boolean _not = (!_isEHxSProperty);
    if (_not) {
      return HxSRegister.DEFAULT_BIT_ORDER;
    }
    final EHxSProperty property = this._hxSModelUtil.toEHxSProperty(eHxSReference.getObject());
    boolean _equals = property.getName().equals("MSB");
    if (_equals) {
      return HxSBitOrder.MSB;
    } else {
      return HxSBitOrder.LSB;
    }
  }
  
  /**
   * A string constant is returned as stored, and a rich string is assembled by processRichString.
   * An absent parameter gives the empty string, but a present expression of any other kind, such
   * as a number, gives null, so callers must handle both results.
   */
  public String toText(final EHxSParameter param) {
    String _xifexpression = null;
    if (((param != null) && param.getExpression() != null)) {
      String _xblockexpression = null;
      {
        final EHxSExpression expression = param.getExpression();
        String _xifexpression_1 = null;
        boolean _matched = false;
        if (expression instanceof EHxSStringConstant) {
          _matched=true;
          return ((EHxSStringConstant)expression).getValue();
        }
        if (!_matched) {
          if (expression instanceof EHxSRichString) {
            _matched=true;
            return this.processRichString(((EHxSRichString)expression).getExpressions());
          }
        }
        if (!_matched) {
          _xifexpression_1 = null;
        }
        _xblockexpression = _xifexpression_1;
      }
      _xifexpression = _xblockexpression;
    } else {
      return "";
    }
    return _xifexpression;
  }
  
  /**
   * A null property gives the empty string. A property wrapping a null EHxSProperty reaches the
   * overload below and also gives the empty string.
   */
  public String toText(final HxSProperty property) {
    String result = null;
    if ((property == null)) {
      return "";
    }
    result = this.toText(property.getEHxSProperty());
    return result;
  }
  
  /**
   * Same rules as the parameter overload. processRichString calls back here for referenced text
   * properties, so a rich string that references another rich-string property is expanded
   * recursively.
   */
  public String toText(final EHxSProperty property) {
    String _xifexpression = null;
    if (((property != null) && property.getExpression() != null)) {
      String _xblockexpression = null;
      {
        final EHxSExpression expression = property.getExpression();
        String _xifexpression_1 = null;
        boolean _matched = false;
        if (expression instanceof EHxSStringConstant) {
          _matched=true;
          return ((EHxSStringConstant)expression).getValue();
        }
        if (!_matched) {
          if (expression instanceof EHxSRichString) {
            _matched=true;
            return this.processRichString(((EHxSRichString)expression).getExpressions());
          }
        }
        if (!_matched) {
          _xifexpression_1 = null;
        }
        _xblockexpression = _xifexpression_1;
      }
      _xifexpression = _xblockexpression;
    } else {
      return "";
    }
    return _xifexpression;
  }
  
  /**
   * Only a reference to a property is resolved. Absent parameters and non-reference expressions
   * such as literals give REGISTER.
   */
  public HxSBitBehaviour toBitBehaviour(final EHxSParameter param) {
    if ((((param != null) && param.getExpression() != null) && 
      this._hxSModelUtil.isEHxSReference(param.getExpression()))) {
      return this.toBitBehaviour(this._hxSModelUtil.toEHxSReference(param.getExpression()));
    } else {
      return HxSBitBehaviour.REGISTER;
    }
  }
  
  public HxSBitBehaviour toBitBehaviour(final EHxSProperty property) {
    if ((((property != null) && property.getExpression() != null) && 
      this._hxSModelUtil.isEHxSReference(property.getExpression()))) {
      return this.toBitBehaviour(this._hxSModelUtil.toEHxSReference(property.getExpression()));
    } else {
      return HxSBitBehaviour.REGISTER;
    }
  }
  
  public HxSBitBehaviour toBitBehaviour(final HxSProperty property) {
    if ((property == null)) {
      return HxSBitBehaviour.REGISTER;
    }
    return this.toBitBehaviour(property.getEHxSProperty());
  }
  
  /**
   * The referenced property's name is handed to HxSBitBehaviour.parse. An IllegalArgumentException
   * for an unknown name maps to REGISTER. Any other throwable is rethrown unchanged through
   * sneakyThrow, which lets checked exceptions pass without being declared or wrapped.
   */
  private HxSBitBehaviour toBitBehaviour(final EHxSReference eHxSReference) {
    boolean _isEHxSProperty = this._hxSModelUtil.isEHxSProperty(eHxSReference.getObject());
    boolean _not = (!_isEHxSProperty);
    if (_not) {
      return HxSBitBehaviour.REGISTER;
    }
    final EHxSProperty property = this._hxSModelUtil.toEHxSProperty(eHxSReference.getObject());
    try {
      return HxSBitBehaviour.parse(property.getName());
    } catch (final Throwable _t) {
      if (_t instanceof IllegalArgumentException) {
        return HxSBitBehaviour.REGISTER;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
  }
  
  /**
   * Same resolution as toBitBehaviour, with READ_WRITE as the fallback for absent input,
   * non-reference expressions, non-property targets and names parse rejects.
   */
  public HxSValueBehaviour toValueBehaviour(final EHxSParameter param) {
    if ((((param != null) && param.getExpression() != null) && 
      this._hxSModelUtil.isEHxSReference(param.getExpression()))) {
      return this.toValueBehaviour(this._hxSModelUtil.toEHxSReference(param.getExpression()));
    } else {
      return HxSValueBehaviour.READ_WRITE;
    }
  }
  
  public HxSValueBehaviour toValueBehaviour(final EHxSProperty property) {
    if ((((property != null) && property.getExpression() != null) && 
      this._hxSModelUtil.isEHxSReference(property.getExpression()))) {
      return this.toValueBehaviour(this._hxSModelUtil.toEHxSReference(property.getExpression()));
    } else {
      return HxSValueBehaviour.READ_WRITE;
    }
  }
  
  public HxSValueBehaviour toValueBehaviour(final HxSProperty property) {
    HxSValueBehaviour result = null;
    if ((property == null)) {
      return HxSValueBehaviour.READ_WRITE;
    }
    result = this.toValueBehaviour(property.getEHxSProperty());
    return result;
  }
  
  private HxSValueBehaviour toValueBehaviour(final EHxSReference eHxSReference) {
    boolean _isEHxSProperty = this._hxSModelUtil.isEHxSProperty(eHxSReference.getObject());
    boolean _not = (!_isEHxSProperty);
    if (_not) {
      return HxSValueBehaviour.READ_WRITE;
    }
    final EHxSProperty property = this._hxSModelUtil.toEHxSProperty(eHxSReference.getObject());
    try {
      return HxSValueBehaviour.parse(property.getName());
    } catch (final Throwable _t) {
      if (_t instanceof IllegalArgumentException) {
        return HxSValueBehaviour.READ_WRITE;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
  }
  
  /**
   * Resolution matches toValueBehaviour, and the fallback throughout is this enum's own READ_WRITE
   * constant.
   */
  public HxSResetBehaviour toResetBehaviour(final EHxSParameter param) {
    if ((((param != null) && param.getExpression() != null) && 
      this._hxSModelUtil.isEHxSReference(param.getExpression()))) {
      return this.toResetBehaviour(this._hxSModelUtil.toEHxSReference(param.getExpression()));
    } else {
      return HxSResetBehaviour.READ_WRITE;
    }
  }
  
  public HxSResetBehaviour toResetBehaviour(final EHxSProperty property) {
    if ((((property != null) && property.getExpression() != null) && 
      this._hxSModelUtil.isEHxSReference(property.getExpression()))) {
      return this.toResetBehaviour(this._hxSModelUtil.toEHxSReference(property.getExpression()));
    } else {
      return HxSResetBehaviour.READ_WRITE;
    }
  }
  
  public HxSResetBehaviour toResetBehaviour(final HxSProperty property) {
    HxSResetBehaviour result = null;
    if ((property == null)) {
      return HxSResetBehaviour.READ_WRITE;
    }
    result = this.toResetBehaviour(property.getEHxSProperty());
    return result;
  }
  
  private HxSResetBehaviour toResetBehaviour(final EHxSReference eHxSReference) {
    boolean _isEHxSProperty = this._hxSModelUtil.isEHxSProperty(eHxSReference.getObject());
    boolean _not = (!_isEHxSProperty);
    if (_not) {
      return HxSResetBehaviour.READ_WRITE;
    }
    final EHxSProperty property = this._hxSModelUtil.toEHxSProperty(eHxSReference.getObject());
    try {
      return HxSResetBehaviour.parse(property.getName());
    } catch (final Throwable _t) {
      if (_t instanceof IllegalArgumentException) {
        return HxSResetBehaviour.READ_WRITE;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
  }
  
  /**
   * This overload falls back to HxSSelectBehaviour.READ directly, whereas the property overloads
   * and the reference resolver use HxSSelect.DEFAULT_SELECT_BEHAVIOUR. A reference that resolves
   * to an unknown name therefore still gets DEFAULT_SELECT_BEHAVIOUR, even when reached from here.
   */
  public HxSSelectBehaviour toSelectBehaviour(final EHxSParameter param) {
    if ((((param != null) && param.getExpression() != null) && 
      this._hxSModelUtil.isEHxSReference(param.getExpression()))) {
      return this.toSelectBehaviour(this._hxSModelUtil.toEHxSReference(param.getExpression()));
    } else {
      return HxSSelectBehaviour.READ;
    }
  }
  
  public HxSSelectBehaviour toSelectBehaviour(final EHxSProperty property) {
    if ((((property != null) && property.getExpression() != null) && 
      this._hxSModelUtil.isEHxSReference(property.getExpression()))) {
      return this.toSelectBehaviour(this._hxSModelUtil.toEHxSReference(property.getExpression()));
    } else {
      return HxSSelect.DEFAULT_SELECT_BEHAVIOUR;
    }
  }
  
  public HxSSelectBehaviour toSelectBehaviour(final HxSProperty property) {
    if ((property == null)) {
      return HxSSelect.DEFAULT_SELECT_BEHAVIOUR;
    }
    return this.toSelectBehaviour(property.getEHxSProperty());
  }
  
  private HxSSelectBehaviour toSelectBehaviour(final EHxSReference eHxSReference) {
    boolean _isEHxSProperty = this._hxSModelUtil.isEHxSProperty(eHxSReference.getObject());
    boolean _not = (!_isEHxSProperty);
    if (_not) {
      return HxSSelect.DEFAULT_SELECT_BEHAVIOUR;
    }
    final EHxSProperty property = this._hxSModelUtil.toEHxSProperty(eHxSReference.getObject());
    try {
      return HxSSelectBehaviour.parse(property.getName());
    } catch (final Throwable _t) {
      if (_t instanceof IllegalArgumentException) {
        return HxSSelect.DEFAULT_SELECT_BEHAVIOUR;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
  }
  
  /**
   * Resolves a referenced property name to a bus type; absent input or a non-reference expression
   * gives HxSInterface.DEFAULT_BUS_TYPE.
   */
  public HxSBusType toBusType(final EHxSProperty property) {
    HxSBusType result = null;
    if ((((property != null) && property.getExpression() != null) && 
      this._hxSModelUtil.isEHxSReference(property.getExpression()))) {
      result = this.toBusType(this._hxSModelUtil.toEHxSReference(property.getExpression()));
    } else {
      return HxSInterface.DEFAULT_BUS_TYPE;
    }
    return result;
  }
  
  public HxSBusType toBusType(final HxSProperty property) {
    HxSBusType result = null;
    if ((property == null)) {
      return HxSInterface.DEFAULT_BUS_TYPE;
    }
    result = this.toBusType(property.getEHxSProperty());
    return result;
  }
  
  /**
   * Non-property targets and names that HxSBusType.parse rejects with IllegalArgumentException
   * give DEFAULT_BUS_TYPE; any other failure propagates unchanged.
   */
  private HxSBusType toBusType(final EHxSReference eHxSReference) {
    boolean _isEHxSProperty = this._hxSModelUtil.isEHxSProperty(eHxSReference.getObject());
    boolean _not = (!_isEHxSProperty);
    if (_not) {
      return HxSInterface.DEFAULT_BUS_TYPE;
    }
    final EHxSProperty property = this._hxSModelUtil.toEHxSProperty(eHxSReference.getObject());
    try {
      return HxSBusType.parse(property.getName());
    } catch (final Throwable _t) {
      if (_t instanceof IllegalArgumentException) {
        return HxSInterface.DEFAULT_BUS_TYPE;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
  }
  
  /**
   * Gives false when the property is absent or holds no boolean literal.
   */
  public boolean toBoolean(final HxSProperty property) {
    return this.toBoolean(property, false);
  }
  
  public boolean toBoolean(final HxSProperty property, final boolean defaultValue) {
    if ((property == null)) {
      return defaultValue;
    }
    return this.toBoolean(property.getEHxSProperty(), defaultValue);
  }
  
  public boolean toBoolean(final EHxSProperty property) {
    return this.toBoolean(property, false);
  }
  
  /**
   * There are three outcomes. An EHxSBooleanConstant gives true only when its text is exactly
   * true, so false or any other spelling gives false. A present expression of another kind gives
   * defaultValue, and an absent property or expression also gives defaultValue. For example,
   * toBoolean(p, true) with p holding the integer 1 returns true, the default, not a converted
   * number.
   */
  public boolean toBoolean(final EHxSProperty property, final boolean defaultValue) {
    if (((property != null) && property.getExpression() != null)) {
      final EHxSExpression expression = property.getExpression();
      if ((expression instanceof EHxSBooleanConstant)) {
        return ((EHxSBooleanConstant)expression).getValue().equals("true");
      } else {
        return defaultValue;
      }
    }
    return defaultValue;
  }
  
  public boolean toBoolean(final EHxSParameter param) {
    return this.toBoolean(param, false);
  }
  
  /**
   * Same three outcomes as the property overload, applied to the parameter's expression.
   */
  public boolean toBoolean(final EHxSParameter param, final boolean defaultValue) {
    if (((param != null) && param.getExpression() != null)) {
      final EHxSExpression expression = param.getExpression();
      if ((expression instanceof EHxSBooleanConstant)) {
        return ((EHxSBooleanConstant)expression).getValue().equals("true");
      } else {
        return defaultValue;
      }
    }
    return defaultValue;
  }
  
  /**
   * An absent parameter or expression gives ResetValue.ZERO, the same result as an unsupported
   * expression kind.
   */
  public ResetValue toResetValue(final EHxSParameter param) {
    ResetValue _xifexpression = null;
    if (((param != null) && param.getExpression() != null)) {
      _xifexpression = this.toResetValue(param.getExpression());
    } else {
      return ResetValue.ZERO;
    }
    return _xifexpression;
  }
  
  public ResetValue toResetValue(final HxSProperty property) {
    ResetValue result = null;
    if ((property == null)) {
      return ResetValue.ZERO;
    }
    result = this.toResetValue(property.getEHxSProperty());
    return result;
  }
  
  public ResetValue toResetValue(final EHxSProperty property) {
    if (((property != null) && property.getExpression() != null)) {
      return this.toResetValue(property.getExpression());
    } else {
      return ResetValue.ZERO;
    }
  }
  
  /**
   * Each literal kind is passed to ResetValue.parse, and the binary and hex cases pass the raw
   * literal text. Anything else gives ResetValue.ZERO, the same as an absent value.
   */
  public ResetValue toResetValue(final EHxSExpression expression) {
    ResetValue result = null;
    boolean _matched = false;
    if (expression instanceof EHxSBinaryConstant) {
      _matched=true;
      result = ResetValue.parse(((EHxSBinaryConstant)expression).getValue());
    }
    if (!_matched) {
      if (expression instanceof EHxSIntegerConstant) {
        _matched=true;
        result = ResetValue.parse(((EHxSIntegerConstant)expression).getValue());
      }
    }
    if (!_matched) {
      if (expression instanceof EHxSHexConstant) {
        _matched=true;
        result = ResetValue.parse(((EHxSHexConstant)expression).getValue());
      }
    }
    if (!_matched) {
      result = ResetValue.ZERO;
    }
    return result;
  }
  
  public BitValue toBitValue(final EHxSParameter param) {
    BitValue _xifexpression = null;
    if (((param != null) && param.getExpression() != null)) {
      _xifexpression = this.toBitValue(param.getExpression());
    } else {
      return BitValue.ZERO;
    }
    return _xifexpression;
  }
  
  public BitValue toBitValue(final HxSProperty property) {
    BitValue result = null;
    if ((property == null)) {
      return BitValue.ZERO;
    }
    result = this.toBitValue(property.getEHxSProperty());
    return result;
  }
  
  public BitValue toBitValue(final EHxSProperty property) {
    BitValue _xifexpression = null;
    if (((property != null) && property.getExpression() != null)) {
      _xifexpression = this.toBitValue(property.getExpression());
    } else {
      return BitValue.ZERO;
    }
    return _xifexpression;
  }
  
  /**
   * Unlike toResetValue, an unsupported kind, including a null expression passed directly, throws
   * UnsupportedOperationException instead of falling back. The wrapper overloads avoid the null
   * case by returning ZERO first, but a present string or reference expression still throws.
   */
  public BitValue toBitValue(final EHxSExpression expression) {
    BitValue result = null;
    boolean _matched = false;
    if (expression instanceof EHxSBinaryConstant) {
      _matched=true;
      result = BitValue.parse(((EHxSBinaryConstant)expression).getValue());
    }
    if (!_matched) {
      if (expression instanceof EHxSIntegerConstant) {
        _matched=true;
        result = BitValue.parse(((EHxSIntegerConstant)expression).getValue());
      }
    }
    if (!_matched) {
      if (expression instanceof EHxSHexConstant) {
        _matched=true;
        result = BitValue.parse(((EHxSHexConstant)expression).getValue());
      }
    }
    if (!_matched) {
      throw new UnsupportedOperationException();
    }
    return result;
  }
  
  /**
   * Public entry for callers holding a raw list of rich-string parts. It shares all the rules of
   * processRichString, including the stripping of the first and last character.
   */
  public String toRichString(final List<EHxSExpression> expressions) {
    return this.processRichString(expressions);
  }
  
  /**
   * Converts each part to text, joins the parts in list order with no separator, then trims the
   * result. Literal pieces contribute their stored text, and a reference to a property contributes
   * its resolved value. A reference to a non-property member, or any other part kind, is mapped to
   * null before the join.
   */
  private String processRichString(final List<EHxSExpression> expressions) {
    String result = null;
    final Functions.Function1<EHxSExpression, String> _function = (EHxSExpression it) -> {
      try {
        String _switchResult = null;
        boolean _matched = false;
        if (it instanceof EHxSRichStringLiteral) {
          _matched=true;
          _switchResult = ((EHxSRichStringLiteral)it).getValue();
        }
        if (!_matched) {
          if (it instanceof EHxSRichStringLiteralStart) {
            _matched=true;
            _switchResult = ((EHxSRichStringLiteralStart)it).getValue();
          }
        }
        if (!_matched) {
          if (it instanceof EHxSRichStringLiteralInbetween) {
            _matched=true;
            _switchResult = ((EHxSRichStringLiteralInbetween)it).getValue();
          }
        }
        if (!_matched) {
          if (it instanceof EHxSRichStringLiteralEnd) {
            _matched=true;
            _switchResult = ((EHxSRichStringLiteralEnd)it).getValue();
          }
        }
        if (!_matched) {
          if (it instanceof EHxSReference) {
            _matched=true;
            EHxSMember _object = ((EHxSReference)it).getObject();
            if ((_object instanceof EHxSProperty)) {
              EHxSMember _object_1 = ((EHxSReference)it).getObject();
              final EHxSProperty property = ((EHxSProperty) _object_1);
              String _iFBLOCKResult = null;
              // The virtual ID and FQN properties are recognised by name alone and computed from
              // the containment tree, ignoring whatever expression the property holds.
              boolean _equals = property.getName().equals(HxSObject.PROPERTY_ID.getName());
              if (_equals) {
                _iFBLOCKResult = this.getVirtualIdPropertyValue(property);
              } else {
                String _iFBLOCKResult_1 = null;
                boolean _equals_1 = property.getName().equals(HxSObject.PROPERTY_FQN.getName());
                if (_equals_1) {
                  _iFBLOCKResult_1 = this.getVirtualFqnPropertyValue(property);
                } else {
                  String _switchResult_1 = null;
                  boolean _matched_1 = false;
                  EHxSExpression _expression = property.getExpression();
                  // String and rich-string properties go through toText, so referenced rich
                  // strings are expanded before joining. Integer constants are printed in decimal
                  // through toNumber. Hex or binary literals, like any other kind, fall through to
                  // the exception below.
                  if ((_expression instanceof EHxSStringConstant)) {
                    _matched_1=true;
                    _switchResult_1 = this.toText(property);
                  }
                  if (!_matched_1) {
                    EHxSExpression _expression_1 = property.getExpression();
                    if ((_expression_1 instanceof EHxSRichString)) {
                      _matched_1=true;
                      _switchResult_1 = this.toText(property);
                    }
                  }
                  if (!_matched_1) {
                    EHxSExpression _expression_2 = property.getExpression();
                    if ((_expression_2 instanceof EHxSIntegerConstant)) {
                      _matched_1=true;
                      _switchResult_1 = this.toNumber(property).toString();
                    }
                  }
                  if (!_matched_1) {
                    // A checked Exception cannot leave the lambda normally. The surrounding catch
                    // passes it on through sneakyThrow, so callers of toText or toRichString
                    // receive it undeclared.
                    throw new Exception("Unsupported property type");
                  }
                  _iFBLOCKResult_1 = _switchResult_1;
                }
                _iFBLOCKResult = _iFBLOCKResult_1;
              }
              _switchResult = _iFBLOCKResult;
            }
          }
        }
        return _switchResult;
      } catch (Throwable _e) {
        throw Exceptions.sneakyThrow(_e);
      }
    };
    final List<String> parts = ListExtensions.<EHxSExpression, String>map(expressions, _function);
    String retVal = IterableExtensions.join(parts);
    // drop the template guillemets and the enclosing quote characters
    retVal = retVal.replace("«", "");
    retVal = retVal.replace("»", "");
    int _length = retVal.length();
    int _minus = (_length - 1);
    // Removes exactly the first and last character: joined text 'a«b»' including its quote marks
    // becomes 'ab' once the guillemets go, and then ab. Text shorter than two characters, such as
    // the result of an empty part list, makes substring throw StringIndexOutOfBoundsException.
    retVal = retVal.substring(1, _minus);
    result = retVal;
    return result;
  }
  
  /**
   * Uses the first EHxSObject found walking outward from the property, which may be the property
   * itself. The property must sit inside an object, since getContainerOfType returns null
   * otherwise.
   */
  private String getVirtualIdPropertyValue(final EHxSProperty property) {
    final EHxSObject container = EcoreUtil2.<EHxSObject>getContainerOfType(property, EHxSObject.class);
    return container.getName();
  }
  
  /**
   * Prefixes the namespace name to the dotted chain of enclosing object names. Example: a property
   * inside object Reg inside object Top in namespace ns gives .Top.Reg from createFqn and then
   * ns.Top.Reg. The context must lie inside an EHxSNamespace, because the namespace name is read
   * without a null check.
   */
  public String getVirtualFqnPropertyValue(final EObject context) {
    String fqn = this.createFqn("", context);
    final EHxSNamespace namespace = EcoreUtil2.<EHxSNamespace>getContainerOfType(context, EHxSNamespace.class);
    String _name = namespace.getName();
    String _plus = (_name + fqn);
    fqn = _plus;
    return fqn;
  }
  
  /**
   * Walks outward through EHxSObject containers until none is left. Each object's name is put,
   * with a leading dot, in front of the text gathered so far, so outer names come first. A
   * starting element that is not an object contributes nothing.
   */
  private String createFqn(final String fqn, final EObject e) {
    // Set only when e is an object. For any other element the incoming text is not carried over,
    // which costs nothing because only the first call, whose text is empty, can start from a
    // non-object.
    String fqnPart = "";
    if ((e == null)) {
      return fqn;
    }
    if ((e instanceof EHxSObject)) {
      String _name = ((EHxSObject) e).getName();
      String _plus = ("." + _name);
      String _plus_1 = (_plus + fqn);
      fqnPart = _plus_1;
    }
    // Searching from e.eContainer() rather than e matters: getContainerOfType tests its argument
    // first, so passing e would return the same object and recurse without end.
    EHxSObject _containerOfType = EcoreUtil2.<EHxSObject>getContainerOfType(e.eContainer(), EHxSObject.class);
    return this.createFqn(fqnPart, _containerOfType);
  }
}
