/*
 * Builds an HxSModel tree from an EMF tree by visiting each node the iterator yields and creating
 * the matching model object for it. transform passes every node to visit. visit then dispatches by
 * instanceof to one _visit overload per EMF type. Model, import, namespace and member kinds create
 * objects through the injector, while constants, lists, properties and similar value kinds create
 * nothing. Each created member is kept in a field for its kind, and a later member finds its
 * parent by climbing its EMF containment chain and reading the field for the container's kind.
 * This depends on every container being visited before the nodes inside it, so the iterator must
 * yield parents before children.
 */
package com.gardarix.hxs.model;

import com.gardarix.hxs.HxSInjector;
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
import com.gardarix.hxs.hxS.EHxSHexConstant;
import com.gardarix.hxs.hxS.EHxSImport;
import com.gardarix.hxs.hxS.EHxSIntegerConstant;
import com.gardarix.hxs.hxS.EHxSInterface;
import com.gardarix.hxs.hxS.EHxSList;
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
import com.google.inject.Inject;

import java.util.Arrays;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.xbase.lib.IteratorExtensions;
import org.eclipse.xtext.xbase.lib.Procedures;

@SuppressWarnings("all")
public class EMFModelTransformer implements IModelTransformer<TreeIterator<EObject>, HxSModel> {
  /**
   * Creates every model object from its EMF node; member kinds also receive their resolved parent
   * object.
   */
  @Inject
  private HxSInjector _injector;
  
  /**
   * The root being built. Only the EHxSModel visit sets it, and transform returns it. Nothing
   * clears it between calls, so a second transform on the same instance starts with the earlier
   * root and fields.
   */
  protected HxSModel _model;
  
  protected HxSImport _import;
  
  /**
   * This field and the ones after it each hold the most recently created object of their kind.
   * getParentHxSObject hands that object out as the parent of members nested in an EMF node of
   * that kind, so it must still refer to the enclosing object when those members are visited.
   */
  protected HxSNamespace _namespace;
  
  protected HxSInterface _interface;
  
  protected HxSBlock _block;
  
  protected HxSRegister _register;
  
  protected HxSEnum _enum;
  
  protected HxSData _data;
  
  protected HxSDelegate _delegate;
  
  protected HxSReserved _reserved;
  
  /**
   * _value, _reset and _select are written by their visits, but getParentHxSObject has no case
   * that returns them.
   */
  protected HxSValue _value;
  
  protected HxSReset _reset;
  
  protected HxSSelect _select;
  
  protected HxSObject _object;
  
  /**
   * Returns null when no node created a root, which happens when the iterator yields no EHxSModel
   * and no import or namespace.
   */
  public HxSModel transform(final TreeIterator<EObject> emf) {
    HxSModel result = null;
    final Procedures.Procedure1<EObject> _function = (EObject it) -> {
      this.visit(it);
    };
    // Nodes are visited in iterator order. A node of an unhandled type makes visit throw, which
    // ends the whole transform.
    IteratorExtensions.<EObject>forEach(emf, _function);
    result = this._model;
    return result;
  }
  
  protected void _visit(final EHxSModel eHxSModel) {
    // Passes null as the parent. A second EHxSModel node would replace this root, and transform
    // returns only the last one.
    this._model = this._injector.<HxSModel>getInstance(HxSModel.class, eHxSModel, null);
  }
  
  protected void _visit(final EHxSImport eHxSImport) {
    this._import = this._injector.<HxSImport>getInstance(HxSImport.class, eHxSImport, null);
    // Creates the root on demand if an import is reached before its model. In that case the
    // import's container must be an EHxSModel, or the cast throws ClassCastException.
    if ((this._model == null)) {
      EObject _eContainer = eHxSImport.eContainer();
      this.visit(((EHxSModel) _eContainer));
    }
    this._model.getImports().add(this._import);
  }
  
  protected void _visit(final EHxSNamespace eHxSNamespace) {
    this._namespace = this._injector.<HxSNamespace>getInstance(HxSNamespace.class, eHxSNamespace, null);
    // Same on-demand root creation as for imports, with the same requirement that the container is
    // an EHxSModel.
    if ((this._model == null)) {
      EObject _eContainer = eHxSNamespace.eContainer();
      this.visit(((EHxSModel) _eContainer));
    }
    this._model.getNamespaces().add(this._namespace);
  }
  
  protected void _visit(final EHxSInterface eHxSInterface) {
    // The parent is resolved before construction, so the member is both built with that parent and
    // appended to its members. Storing the member in its kind's field then lets nodes nested
    // inside it resolve it as their parent. The member visits below follow this same pattern.
    HxSObject _containerHxSObject = this.getContainerHxSObject(eHxSInterface);
    this._interface = this._injector.<HxSInterface>getInstance(HxSInterface.class, eHxSInterface, _containerHxSObject);
    _containerHxSObject.getMembers().add(this._interface);
  }
  
  protected void _visit(final EHxSBlock eHxSBlock) {
    HxSObject _containerHxSObject = this.getContainerHxSObject(eHxSBlock);
    this._block = this._injector.<HxSBlock>getInstance(HxSBlock.class, eHxSBlock, _containerHxSObject);
    _containerHxSObject.getMembers().add(this._block);
  }
  
  protected void _visit(final EHxSRegister eHxSRegister) {
    HxSObject _containerHxSObject = this.getContainerHxSObject(eHxSRegister);
    this._register = this._injector.<HxSRegister>getInstance(HxSRegister.class, eHxSRegister, _containerHxSObject);
    _containerHxSObject.getMembers().add(this._register);
  }
  
  protected void _visit(final EHxSDelegate eHxSDelegate) {
    HxSObject _containerHxSObject = this.getContainerHxSObject(eHxSDelegate);
    this._delegate = this._injector.<HxSDelegate>getInstance(HxSDelegate.class, eHxSDelegate, _containerHxSObject);
    _containerHxSObject.getMembers().add(this._delegate);
  }
  
  protected void _visit(final EHxSData eHxSData) {
    HxSObject _containerHxSObject = this.getContainerHxSObject(eHxSData);
    this._data = this._injector.<HxSData>getInstance(HxSData.class, eHxSData, _containerHxSObject);
    _containerHxSObject.getMembers().add(this._data);
  }
  
  protected void _visit(final EHxSEnum eHxSEnum) {
    HxSObject _containerHxSObject = this.getContainerHxSObject(eHxSEnum);
    this._enum = this._injector.<HxSEnum>getInstance(HxSEnum.class, eHxSEnum, _containerHxSObject);
    _containerHxSObject.getMembers().add(this._enum);
  }
  
  protected void _visit(final EHxSReserved eHxSReserved) {
    HxSObject _containerHxSObject = this.getContainerHxSObject(eHxSReserved);
    this._reserved = this._injector.<HxSReserved>getInstance(HxSReserved.class, eHxSReserved, _containerHxSObject);
    _containerHxSObject.getMembers().add(this._reserved);
  }
  
  protected void _visit(final EHxSValue eHxSValue) {
    HxSObject _containerHxSObject = this.getContainerHxSObject(eHxSValue);
    this._value = this._injector.<HxSValue>getInstance(HxSValue.class, eHxSValue, _containerHxSObject);
    _containerHxSObject.getMembers().add(this._value);
  }
  
  protected void _visit(final EHxSReset eHxSReset) {
    HxSObject _containerHxSObject = this.getContainerHxSObject(eHxSReset);
    this._reset = this._injector.<HxSReset>getInstance(HxSReset.class, eHxSReset, _containerHxSObject);
    _containerHxSObject.getMembers().add(this._reset);
  }
  
  protected void _visit(final EHxSSelect eHxSSelect) {
    HxSObject _containerHxSObject = this.getContainerHxSObject(eHxSSelect);
    this._select = this._injector.<HxSSelect>getInstance(HxSSelect.class, eHxSSelect, _containerHxSObject);
    _containerHxSObject.getMembers().add(this._select);
  }
  
  /**
   * Stored in _object, which getParentHxSObject returns for any EHxSObject container not caught by
   * an earlier case.
   */
  protected void _visit(final EHxSPlainObject eHxSPlainObject) {
    HxSObject _containerHxSObject = this.getContainerHxSObject(eHxSPlainObject);
    this._object = this._injector.<HxSObject>getInstance(HxSObject.class, eHxSPlainObject, _containerHxSObject);
    _containerHxSObject.getMembers().add(this._object);
  }
  
  /**
   * From here down, the overloads create nothing. They exist so that visit accepts these kinds
   * instead of throwing.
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
   * Walks up the EMF tree to the owning object; the number of steps depends on
   * whether the element sits in a dictionary item, a list or a property.
   */
  public HxSObject getContainerHxSObject(final EObject o) {
    // The first wrapper type matched on o's immediate container decides how far to climb. The
    // checks run as dictionary item, then list, then property, giving 5, 4, 3 or otherwise 2
    // eContainer steps. Example: for o inside an EHxSProperty, the chain is property (step 1), its
    // container (step 2), then that node's container (step 3), and the third ancestor goes to
    // getParentHxSObject.
    HxSObject result = null;
    boolean _matched = false;
    EObject _eContainer = o.eContainer();
    if (_eContainer instanceof EHxSDictionaryItem) {
      _matched=true;
      result = this.getParentHxSObject(o.eContainer().eContainer().eContainer().eContainer().eContainer());
    }
    if (!_matched) {
      EObject _eContainer_1 = o.eContainer();
      if (_eContainer_1 instanceof EHxSList) {
        _matched=true;
        result = this.getParentHxSObject(o.eContainer().eContainer().eContainer().eContainer());
      }
    }
    if (!_matched) {
      EObject _eContainer_2 = o.eContainer();
      if (_eContainer_2 instanceof EHxSProperty) {
        _matched=true;
        result = this.getParentHxSObject(o.eContainer().eContainer().eContainer());
      }
    }
    if (!_matched) {
      // Default case: o's container is none of the three wrapper kinds, so the grandparent is
      // taken as the owner. If any ancestor in a chain is missing, eContainer() is called on null
      // and a NullPointerException follows.
      result = this.getParentHxSObject(o.eContainer().eContainer());
    }
    return result;
  }
  
  /**
   * Maps an EMF node to the model object last created for its kind rather than looking up the
   * object built from e itself. The result is therefore right only while that field still holds
   * e's object. Checks run in the written order and the first match wins. Any type not listed
   * returns null.
   */
  public HxSObject getParentHxSObject(final EObject e) {
    HxSObject result = null;
    boolean _matched = false;
    if (e instanceof EHxSNamespace) {
      _matched=true;
      result = this._namespace;
    }
    if (!_matched) {
      if (e instanceof EHxSInterface) {
        _matched=true;
        result = this._interface;
      }
    }
    if (!_matched) {
      if (e instanceof EHxSBlock) {
        _matched=true;
        result = this._block;
      }
    }
    if (!_matched) {
      if (e instanceof EHxSRegister) {
        _matched=true;
        result = this._register;
      }
    }
    if (!_matched) {
      if (e instanceof EHxSDelegate) {
        _matched=true;
        result = this._delegate;
      }
    }
    if (!_matched) {
      if (e instanceof EHxSData) {
        _matched=true;
        result = this._data;
      }
    }
    if (!_matched) {
      if (e instanceof EHxSEnum) {
        _matched=true;
        result = this._enum;
      }
    }
    if (!_matched) {
      if (e instanceof EHxSReserved) {
        _matched=true;
        result = this._reserved;
      }
    }
    if (!_matched) {
      if (e instanceof EHxSObject) {
        _matched=true;
        result = this._object;
      }
    }
    return result;
  }
  
  /**
   * The first instanceof test that matches picks the overload. A type that is a subtype of another
   * listed type must therefore be tested before it.
   */
  public void visit(final EObject eObject) {
    if (eObject instanceof EHxSBlock) {
      _visit((EHxSBlock)eObject); return;
    } else if (eObject instanceof EHxSData) {
      _visit((EHxSData)eObject); return;
    } else if (eObject instanceof EHxSDelegate) {
      _visit((EHxSDelegate)eObject); return;
    } else if (eObject instanceof EHxSEnum) {
      _visit((EHxSEnum)eObject); return;
    } else if (eObject instanceof EHxSInterface) {
      _visit((EHxSInterface)eObject); return;
    } else if (eObject instanceof EHxSPlainObject) {
      _visit((EHxSPlainObject)eObject); return;
    } else if (eObject instanceof EHxSRegister) {
      _visit((EHxSRegister)eObject); return;
    } else if (eObject instanceof EHxSReserved) {
      _visit((EHxSReserved)eObject); return;
    } else if (eObject instanceof EHxSReset) {
      _visit((EHxSReset)eObject); return;
    } else if (eObject instanceof EHxSSelect) {
      _visit((EHxSSelect)eObject); return;
    } else if (eObject instanceof EHxSValue) {
      _visit((EHxSValue)eObject); return;
    } else if (eObject instanceof EHxSBinaryConstant) {
      _visit((EHxSBinaryConstant)eObject); return;
    } else if (eObject instanceof EHxSBooleanConstant) {
      _visit((EHxSBooleanConstant)eObject); return;
    } else if (eObject instanceof EHxSDictionary) {
      _visit((EHxSDictionary)eObject); return;
    } else if (eObject instanceof EHxSHexConstant) {
      _visit((EHxSHexConstant)eObject); return;
    } else if (eObject instanceof EHxSIntegerConstant) {
      _visit((EHxSIntegerConstant)eObject); return;
    } else if (eObject instanceof EHxSList) {
      _visit((EHxSList)eObject); return;
    } else if (eObject instanceof EHxSProperty) {
      _visit((EHxSProperty)eObject); return;
    } else if (eObject instanceof EHxSReference) {
      _visit((EHxSReference)eObject); return;
    } else if (eObject instanceof EHxSRichString) {
      _visit((EHxSRichString)eObject); return;
    } else if (eObject instanceof EHxSRichStringLiteral) {
      _visit((EHxSRichStringLiteral)eObject); return;
    } else if (eObject instanceof EHxSRichStringLiteralEnd) {
      _visit((EHxSRichStringLiteralEnd)eObject); return;
    } else if (eObject instanceof EHxSRichStringLiteralInbetween) {
      _visit((EHxSRichStringLiteralInbetween)eObject); return;
    } else if (eObject instanceof EHxSRichStringLiteralStart) {
      _visit((EHxSRichStringLiteralStart)eObject); return;
    } else if (eObject instanceof EHxSStringConstant) {
      _visit((EHxSStringConstant)eObject); return;
    } else if (eObject instanceof EHxSAnnotation) {
      _visit((EHxSAnnotation)eObject); return;
    } else if (eObject instanceof EHxSBody) {
      _visit((EHxSBody)eObject); return;
    } else if (eObject instanceof EHxSDictionaryItem) {
      _visit((EHxSDictionaryItem)eObject); return;
    } else if (eObject instanceof EHxSImport) {
      _visit((EHxSImport)eObject); return;
    } else if (eObject instanceof EHxSModel) {
      _visit((EHxSModel)eObject); return;
    } else if (eObject instanceof EHxSNamespace) {
      _visit((EHxSNamespace)eObject); return;
    } else if (eObject instanceof EHxSParameter) {
      _visit((EHxSParameter)eObject); return;
    } else {
      // null fails every instanceof test and also ends here, reported as a one-element list.
      throw new IllegalArgumentException("Unhandled parameter types: " +
        Arrays.<Object>asList(eObject).toString());
    }
  }
}
