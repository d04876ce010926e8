/*
 * Turns a property's parsed expression, a list or dictionary from the language's EMF model, into
 * HxS model objects under a parent. The public create dispatches on the expression kind. List
 * items must be references or object literals. Each dictionary item pairs a value with a key: for
 * object or reference values the key goes to the subclass overrideValue, and for string values the
 * key goes to the subclass createHxSObject and the string becomes the description. Any object
 * whose EMF type is not among the property's container types yields null, and nulls are filtered
 * out; a reference also copies its parameters onto the new object through reflective setters.
 */
package com.gardarix.hxs.factories;

import com.gardarix.hxs.HxSInjector;
import com.gardarix.hxs.HxSModelUtil;
import com.gardarix.hxs.HxSModelValueParser;
import com.gardarix.hxs.hxS.EHxSDictionary;
import com.gardarix.hxs.hxS.EHxSDictionaryItem;
import com.gardarix.hxs.hxS.EHxSExpression;
import com.gardarix.hxs.hxS.EHxSList;
import com.gardarix.hxs.hxS.EHxSMember;
import com.gardarix.hxs.hxS.EHxSObject;
import com.gardarix.hxs.hxS.EHxSParameter;
import com.gardarix.hxs.hxS.EHxSReference;
import com.gardarix.hxs.hxS.EHxSRichString;
import com.gardarix.hxs.hxS.EHxSStringConstant;
import com.gardarix.hxs.model.HxSBitBehaviour;
import com.gardarix.hxs.model.HxSBitOrder;
import com.gardarix.hxs.model.HxSObject;
import com.gardarix.hxs.model.HxSProperty;
import com.gardarix.hxs.model.HxSResetBehaviour;
import com.gardarix.hxs.model.HxSSelectBehaviour;
import com.gardarix.hxs.model.HxSValueBehaviour;
import com.gardarix.hxs.types.BitValue;
import com.gardarix.hxs.types.ResetValue;
import com.google.common.base.Objects;
import com.google.inject.Inject;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;

@SuppressWarnings("all")
public abstract class AbstractHxSFactory {
  /**
   * Converts expressions and parameters into numbers, text, booleans and behaviour or value types.
   */
  @Inject
  @Extension
  private HxSModelValueParser valueParser;
  
  /**
   * Maps an EMF object to the HxS model class that represents it, used with the injector below.
   */
  @Inject
  @Extension
  private HxSModelUtil modelUtil;
  
  /**
   * Instantiates an HxS object from its class, its EMF source object and its parent.
   */
  @Inject
  @Extension
  private HxSInjector injector;
  
  /**
   * A null result from this hook makes the string-valued dictionary item disappear from the
   * output.
   */
  public abstract <T extends HxSObject> T createHxSObject(final EHxSExpression expression, final HxSObject parent);
  
  /**
   * Receives the dictionary key of an item whose value is an object or reference.
   */
  public abstract void overrideValue(final HxSObject object, final EHxSExpression expression);
  
  /**
   * A null property, a property without EMF data, or an expression that is neither a dictionary
   * nor a list all give a new, empty, mutable list rather than null.
   */
  public <T extends HxSObject> Iterable<T> create(final HxSProperty property, final HxSObject parent) {
    Iterable<T> _xifexpression = null;
    if (((property == null) || (property.getEHxSProperty() == null))) {
      ArrayList<T> _newArrayList = CollectionLiterals.<T>newArrayList();
      return _newArrayList;
    } else {
      Iterable<T> _xblockexpression = null;
      {
        final EHxSExpression _expression = property.getEHxSProperty().getExpression();
        Iterable<T> _switchResult = null;
        boolean _matched = false;
        if (_expression instanceof EHxSDictionary) {
          _matched=true;
          Iterable<T> _create = this.<T>create(((EHxSDictionary)_expression), parent, property);
          _switchResult = _create;
        }
        if (!_matched) {
          if (_expression instanceof EHxSList) {
            _matched=true;
            Iterable<T> _create_1 = this.<T>create(((EHxSList)_expression), parent, property);
            _switchResult = _create_1;
          }
        }
        if (!_matched) {
          ArrayList<T> _newArrayList_1 = CollectionLiterals.<T>newArrayList();
          _switchResult = _newArrayList_1;
        }
        _xblockexpression = _switchResult;
      }
      _xifexpression = _xblockexpression;
    }
    return _xifexpression;
  }
  
  protected <T extends HxSObject> Iterable<T> create(final EHxSList list, final HxSObject parent, final HxSProperty property) {
    // ListExtensions.map is a lazy view, so items are converted again on each iteration of the
    // result and each pass yields fresh instances.
    final Function1<EHxSExpression, T> _function = (EHxSExpression expression) -> {
      return this.<T>create(expression, parent, property);
    };
    // filterNull removes items rejected by the container-type check and items of unsupported
    // kinds.
    return IterableExtensions.<T>filterNull(ListExtensions.<EHxSExpression, T>map(list.getItems(), _function));
  }
  
  protected <T extends HxSObject> Iterable<T> create(final EHxSDictionary dictionary, final HxSObject parent, final HxSProperty property) {
    final Function1<EHxSDictionaryItem, T> _function = (EHxSDictionaryItem item) -> {
      return this.<T>create(item, parent, property);
    };
    return IterableExtensions.<T>filterNull(ListExtensions.<EHxSDictionaryItem, T>map(dictionary.getItems(), _function));
  }
  
  /**
   * The value's kind decides the path and the key is passed along; a value that is none of the
   * four kinds checked here gives null and is filtered out later.
   */
  protected <T extends HxSObject> T create(final EHxSDictionaryItem dictionaryItem, final HxSObject parent, final HxSProperty property) {
    T _xblockexpression = null;
    {
      final EHxSExpression value = dictionaryItem.getValue();
      final EHxSExpression key = dictionaryItem.getKey();
      if ((value instanceof EHxSReference)) {
        return this.<T>create(((EHxSReference)value), key, parent, property);
      }
      if ((value instanceof EHxSObject)) {
        return this.<T>create(((EHxSObject)value), key, parent, property);
      }
      if ((value instanceof EHxSRichString)) {
        return this.<T>create(((EHxSRichString)value), key, parent);
      }
      if ((value instanceof EHxSStringConstant)) {
        return this.<T>create(((EHxSStringConstant)value), key, parent);
      }
      _xblockexpression = null;
    }
    return _xblockexpression;
  }
  
  /**
   * Only references and object literals are accepted as list items; any other expression gives
   * null.
   */
  protected <T extends HxSObject> T create(final EHxSExpression expression, final HxSObject parent, final HxSProperty property) {
    T _switchResult = null;
    boolean _matched = false;
    if (expression instanceof EHxSReference) {
      _matched=true;
      T _create = this.<T>create(((EHxSReference)expression), parent, property);
      _switchResult = _create;
    }
    if (!_matched) {
      if (expression instanceof EHxSObject) {
        _matched=true;
        T _create = this.<T>create(((EHxSObject)expression), parent, property);
        _switchResult = _create;
      }
    }
    return _switchResult;
  }
  
  /**
   * An object is accepted only if it is an instance of at least one of the property's container
   * types; an empty container type list rejects everything.
   */
  protected <T extends HxSObject> T create(final EHxSObject object, final HxSObject parent, final HxSProperty property) {
    final Function1<Class<? extends EObject>, Boolean> _function = (Class<? extends EObject> type) -> {
      return Boolean.valueOf(type.isInstance(object));
    };
    boolean _exists = IterableExtensions.<Class<? extends EObject>>exists(property.getContainerTypes(), _function);
    boolean _not = (!_exists);
    if (_not) {
      return null;
    }
    final Class<? extends HxSObject> hxsObjectType = this.modelUtil.getHxSObjectType(object);
    final HxSObject _instance = this.injector.getInstance(hxsObjectType, object, parent);
    // The cast is unchecked, so a caller that expects the wrong subtype fails only when it uses
    // the element.
    return ((T) _instance);
  }
  
  /**
   * A null reference or one whose target is unresolved gives null.
   */
  protected <T extends HxSObject> T create(final EHxSReference reference, final HxSObject parent, final HxSProperty property) {
    if (((reference != null) && (reference.getObject() != null))) {
      final Function1<Class<? extends EObject>, Boolean> _function = (Class<? extends EObject> type) -> {
        return Boolean.valueOf(type.isInstance(reference.getObject()));
      };
      boolean _exists = IterableExtensions.<Class<? extends EObject>>exists(property.getContainerTypes(), _function);
      boolean _not = (!_exists);
      if (_not) {
        return null;
      }
      final EHxSMember _object = reference.getObject();
      final EHxSObject object = ((EHxSObject) _object);
      final Class<? extends HxSObject> hxsObjectType = this.modelUtil.getHxSObjectType(object);
      // The parameters written at the reference site are applied after construction, so they
      // replace whatever values the injector set up from the target object.
      final T hxsObject = this.<T>overrideProperty(this.injector.getInstance(hxsObjectType, object, parent), reference.getParams());
      // Recording the reference lets the object tell that it came through a reference and not from
      // an inline literal.
      hxsObject.setEHxSReference(reference);
      return hxsObject;
    }
    return null;
  }
  
  /**
   * The container check runs before the inner create, which repeats it, so a rejected object never
   * reaches overrideValue.
   */
  protected <T extends HxSObject> T create(final EHxSObject object, final EHxSExpression expression, final HxSObject parent, final HxSProperty property) {
    final Function1<Class<? extends EObject>, Boolean> _function = (Class<? extends EObject> type) -> {
      return Boolean.valueOf(type.isInstance(object));
    };
    boolean _exists = IterableExtensions.<Class<? extends EObject>>exists(property.getContainerTypes(), _function);
    boolean _not = (!_exists);
    if (_not) {
      return null;
    }
    final HxSObject hxsObject = this.<HxSObject>create(object, parent, property);
    this.overrideValue(hxsObject, expression);
    return ((T) hxsObject);
  }
  
  /**
   * Unlike the two-argument reference overload, there is no null guard on the reference itself; an
   * unresolved target is still rejected, because isInstance(null) is false for every type.
   */
  protected <T extends HxSObject> T create(final EHxSReference reference, final EHxSExpression expression, final HxSObject parent, final HxSProperty property) {
    final Function1<Class<? extends EObject>, Boolean> _function = (Class<? extends EObject> type) -> {
      return Boolean.valueOf(type.isInstance(reference.getObject()));
    };
    boolean _exists = IterableExtensions.<Class<? extends EObject>>exists(property.getContainerTypes(), _function);
    boolean _not = (!_exists);
    if (_not) {
      return null;
    }
    // The inner create applies the reference's parameters first, so the key override from
    // overrideValue is applied after them.
    final HxSObject hxsObject = this.<HxSObject>create(reference, parent, property);
    this.overrideValue(hxsObject, expression);
    return ((T) hxsObject);
  }
  
  /**
   * The rich string's parts are joined into one description string by the value parser.
   */
  protected <T extends HxSObject> T create(final EHxSRichString eHxSRichString, final EHxSExpression expression, final HxSObject parent) {
    final HxSObject hxsObject = this.<HxSObject>createHxSObject(expression, parent);
    if ((hxsObject == null)) {
      return null;
    }
    String _richString = this.valueParser.toRichString(eHxSRichString.getExpressions());
    hxsObject.setDescription(_richString);
    return ((T) hxsObject);
  }
  
  /**
   * The constant's value is used as the description as it stands.
   */
  protected <T extends HxSObject> T create(final EHxSStringConstant eHxSStringConstant, final EHxSExpression expression, final HxSObject parent) {
    final HxSObject hxsObject = this.<HxSObject>createHxSObject(expression, parent);
    if ((hxsObject == null)) {
      return null;
    }
    hxsObject.setDescription(eHxSStringConstant.getValue());
    return ((T) hxsObject);
  }
  
  /**
   * For each parameter, every public method whose name equals "set" plus the property name is
   * invoked once, with the value converted to that method's first parameter type. For example, a
   * property named Offset matched to setOffset(int) gets the parsed BigInteger narrowed by
   * intValue, which keeps only the low 32 bits. Matching is case-sensitive, parameters with no
   * matching setter are ignored, and setters of any other parameter type are skipped without
   * error.
   */
  protected <T> T overrideProperty(final HxSObject object, final Iterable<EHxSParameter> params) {
    final Consumer<EHxSParameter> _function = (EHxSParameter param) -> {
      final Consumer<Method> _function_1 = (Method method) -> {
        try {
          String _name = param.getProperty().getName();
          final String methodName = ("set" + _name);
          boolean _equals = method.getName().equals(methodName);
          if (_equals) {
            final Class<?> type = method.getParameterTypes()[0];
            boolean _equal = Objects.equal(type, BigInteger.class);
            if (_equal) {
              method.invoke(object, this.valueParser.toNumber(param));
            } else {
              boolean _equal_1 = Objects.equal(type, Integer.TYPE);
              if (_equal_1) {
                method.invoke(object, Integer.valueOf(this.valueParser.toNumber(param).intValue()));
              } else {
                boolean _equal_2 = Objects.equal(type, Long.TYPE);
                if (_equal_2) {
                  method.invoke(object, Long.valueOf(this.valueParser.toNumber(param).longValue()));
                } else {
                  boolean _equal_3 = Objects.equal(type, String.class);
                  if (_equal_3) {
                    method.invoke(object, this.valueParser.toText(param));
                  } else {
                    boolean _equal_4 = Objects.equal(type, Boolean.class);
                    if (_equal_4) {
                      method.invoke(object, this.valueParser.toBoolean(param));
                    } else {
                      boolean _equal_5 = Objects.equal(type, HxSBitBehaviour.class);
                      if (_equal_5) {
                        method.invoke(object, this.valueParser.toBitBehaviour(param));
                      } else {
                        boolean _equal_6 = Objects.equal(type, HxSValueBehaviour.class);
                        if (_equal_6) {
                          method.invoke(object, this.valueParser.toValueBehaviour(param));
                        } else {
                          boolean _equal_7 = Objects.equal(type, HxSResetBehaviour.class);
                          if (_equal_7) {
                            method.invoke(object, this.valueParser.toResetBehaviour(param));
                          } else {
                            boolean _equal_8 = Objects.equal(type, HxSSelectBehaviour.class);
                            if (_equal_8) {
                              method.invoke(object, this.valueParser.toSelectBehaviour(param));
                            } else {
                              boolean _equal_9 = Objects.equal(type, HxSBitOrder.class);
                              if (_equal_9) {
                                method.invoke(object, this.valueParser.toBitOrder(param));
                              } else {
                                boolean _equal_10 = Objects.equal(type, BitValue.class);
                                if (_equal_10) {
                                  method.invoke(object, this.valueParser.toBitValue(param));
                                } else {
                                  boolean _equal_11 = Objects.equal(type, ResetValue.class);
                                  if (_equal_11) {
                                    method.invoke(object, this.valueParser.toResetValue(param));
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        } catch (Throwable _e) {
          // Reflection errors, including an InvocationTargetException from a setter, are rethrown
          // unchecked and end the whole loop.
          throw Exceptions.sneakyThrow(_e);
        }
      };
      ((List<Method>)Conversions.doWrapArray(object.getClass().getMethods())).forEach(_function_1);
    };
    params.forEach(_function);
    // The same object is returned, mutated in place, under an unchecked cast.
    return ((T) object);
  }
}
