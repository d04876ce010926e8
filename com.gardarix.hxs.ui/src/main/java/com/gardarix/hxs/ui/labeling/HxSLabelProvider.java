/*
 * Supplies the text and icon labels that the Eclipse UI shows for HxS grammar elements and model
 * objects; Xtext's DefaultEObjectLabelProvider dispatches each request to the text or image
 * overload here that best matches the argument's type. Image overloads map grammar element types
 * to icon file names. Text overloads build labels from model objects, using the injected id
 * builder for names and hex strings for addresses and sizes. Property labels work differently: the
 * value shown for an EHxSProperty is read by reflection from a separate model object held in
 * elementContext. That value is then formatted according to which of five name lists the property
 * name appears in, so the context must be set before a property label is requested.
 */
package com.gardarix.hxs.ui.labeling;

import com.gardarix.hxs.HxSIdBuilder;
import com.gardarix.hxs.HxSModelValueParser;
import com.gardarix.hxs.hxS.EHxSBlock;
import com.gardarix.hxs.hxS.EHxSData;
import com.gardarix.hxs.hxS.EHxSDelegate;
import com.gardarix.hxs.hxS.EHxSEnum;
import com.gardarix.hxs.hxS.EHxSExpression;
import com.gardarix.hxs.hxS.EHxSInterface;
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
import com.gardarix.hxs.model.HxSBitBehaviour;
import com.gardarix.hxs.model.HxSBlock;
import com.gardarix.hxs.model.HxSBusType;
import com.gardarix.hxs.model.HxSData;
import com.gardarix.hxs.model.HxSDelegate;
import com.gardarix.hxs.model.HxSEnum;
import com.gardarix.hxs.model.HxSInterface;
import com.gardarix.hxs.model.HxSNamespace;
import com.gardarix.hxs.model.HxSObject;
import com.gardarix.hxs.model.HxSRegister;
import com.gardarix.hxs.model.HxSReserved;
import com.gardarix.hxs.model.HxSReset;
import com.gardarix.hxs.model.HxSResetBehaviour;
import com.gardarix.hxs.model.HxSSelect;
import com.gardarix.hxs.model.HxSSelectBehaviour;
import com.gardarix.hxs.model.HxSValue;
import com.google.inject.Inject;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.Collections;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.xtext.ui.label.DefaultEObjectLabelProvider;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

@SuppressWarnings("all")
public class HxSLabelProvider extends DefaultEObjectLabelProvider {

	/**
	 * Turns property expressions into bit order, behaviour and bus type values for the
	 * reference-style property labels.
	 */
	@Inject
	@Extension
	private HxSModelValueParser hxSModelValueParser;

	/**
	 * Produces the identifier that starts every model-object text label.
	 */
	@Inject
	@Extension
	private HxSIdBuilder hxSIdBuilder;

	/**
	 * Model object whose getters supply property values; text(EHxSProperty) reads it, so it must
	 * be the model object for the element that owns the property being labelled.
	 */
	protected HxSObject elementContext;

	public HxSObject getElementContext() {
		return elementContext;
	}

	/**
	 * Returns the value just assigned, so the call can also be used as an expression.
	 */
	public HxSObject setElementContext(final HxSObject context) {
		return this.elementContext = context;
	}

	/**
	 * The delegate goes to the superclass, which falls back on it for objects that no text or
	 * image overload here handles.
	 */
	@Inject
	public HxSLabelProvider(final AdapterFactoryLabelProvider delegate) {
		super(delegate);

	}

	public String text(final HxSNamespace hxsNamespace) {
		// Label is just the grammar namespace's name, taken through the model wrapper.
		return hxsNamespace.getEHxSNamespace().getName();
	}

	public String image(final EHxSProperty eHxSProperty) {
		return "property.png";
	}

	public String image(final EHxSBlock eHxSBlock) {
		return "block.png";
	}

	/**
	 * Chooses the icon of the element the reference points to, testing the types in this order and
	 * stopping at the first match.
	 */
	public String image(final EHxSReference eHxSReference) {
		String result = null;
		final EHxSMember object = eHxSReference.getObject();
		boolean _matched = false;
		if (!_matched) {
			if (object instanceof EHxSBlock) {
				_matched = true;
				result = "block.png";
			}
		}
		if (!_matched) {
			if (object instanceof EHxSDelegate) {
				_matched = true;
				result = "delegate.png";
			}
		}
		if (!_matched) {
			if (object instanceof EHxSRegister) {
				_matched = true;
				result = "register.png";
			}
		}
		if (!_matched) {
			if (object instanceof EHxSEnum) {
				_matched = true;
				result = "enum.png";
			}
		}
		if (!_matched) {
			if (object instanceof EHxSData) {
				_matched = true;
				result = "data.png";
			}
		}
		if (!_matched) {
			if (object instanceof EHxSReserved) {
				_matched = true;
				result = "reserved.png";
			}
		}
		if (!_matched) {
			if (object instanceof EHxSReset) {
				_matched = true;
				result = "reset.png";
			}
		}
		if (!_matched) {
			if (object instanceof EHxSSelect) {
				_matched = true;
				result = "select.png";
			}
		}
		if (!_matched) {
			if (object instanceof EHxSValue) {
				_matched = true;
				result = "value.png";
			}
		}
		// Also reached when the referenced object is null, since every instanceof test fails on
		// null.
		if (!_matched) {
			result = "property.png";
		}
		return result;
	}

	public String image(final EHxSNamespace eHxSNamespace) {
		return "namespace.png";
	}

	public String image(final EHxSDelegate eHxSDelegate) {
		return "delegate.png";
	}

	public String image(final EHxSRegister eHxSRegister) {
		return "register.png";
	}

	public String image(final EHxSInterface eHxSInterface) {
		return "microchip.png";
	}

	public String image(final EHxSEnum eHxSEnum) {
		return "enum.png";
	}

	public String image(final EHxSData eHxSData) {
		return "data.png";
	}

	public String image(final EHxSValue eHxSValue) {
		return "value.png";
	}

	public String image(final EHxSReserved eHxSReserved) {
		return "reserved.png";
	}

	public String image(final EHxSReset eHxSReset) {
		return "reset.png";
	}

	public String image(final EHxSSelect eHxSSelect) {
		return "select.png";
	}

	/**
	 * Same icon as properties and as the reference fallback.
	 */
	public String image(final EHxSObject eHxSObject) {
		return "property.png";
	}

	/**
	 * The format is "id (0xsize, 0xfirst - 0xlast)", last being the start of the last bus word. For
	 * example, size 0x100 at 0x0 on a 32-bit bus gives "id (0x100, 0x0 - 0xfc)".
	 */
	public String text(final HxSInterface hxsInterface) {
		final String id = this.hxSIdBuilder.buildId(hxsInterface);
		String _plus = (id + " (0x");
		String _string = hxsInterface.getSize().toString(16);
		String _plus_1 = (_plus + _string);
		String _plus_2 = (_plus_1 + ", 0x");
		String _string_1 = hxsInterface.getFirstAddress().toString(16);
		String _plus_3 = (_plus_2 + _string_1);
		String _plus_4 = (_plus_3 + " - 0x");
		String _string_2 = hxsInterface.getLastAddress().toString(16);
		String _plus_5 = (_plus_4 + _string_2);
		return (_plus_5 + ")");
	}

	/**
	 * Same "id (0xsize, 0xfirst - 0xlast)" shape as the interface label, but the bounds come from
	 * the block's firstAddress() and lastAddress() methods; e.g. size 0x40 from 0x1000 could read
	 * "id (0x40, 0x1000 - 0x103c)" if the last address is the start of the last bus word.
	 */
	public String text(final HxSBlock block) {
		final String id = this.hxSIdBuilder.buildId(block);
		String _plus = (id + " (0x");
		String _string = block.getSize().toString(16);
		String _plus_1 = (_plus + _string);
		String _plus_2 = (_plus_1 + ", 0x");
		String _string_1 = block.firstAddress().toString(16);
		String _plus_3 = (_plus_2 + _string_1);
		String _plus_4 = (_plus_3 + " - 0x");
		String _string_2 = block.lastAddress().toString(16);
		String _plus_5 = (_plus_4 + _string_2);
		return (_plus_5 + ")");
	}

	/**
	 * Builds "name: value" for a grammar property, or returns null when the name is unknown or no
	 * branch can format it.
	 */
	public String text(final EHxSProperty eHxSProperty) {
		try {
			// Only names in one of the five lists go on to the reflective lookup; any other name
			// returns null without touching the element context.
			if (((((IterableExtensions.contains(this.decStringProperties, eHxSProperty.getName()) || IterableExtensions.contains(this.hexStringProperties, eHxSProperty.getName())) || IterableExtensions.contains(this.booleanProperties, eHxSProperty.getName())) || 
				IterableExtensions.contains(this.stringProperties, eHxSProperty.getName())) || IterableExtensions.contains(this.refStringProperties, eHxSProperty.getName()))) {
				// Find the getter on the element context that matches the property name
				final Functions.Function1<Method, Boolean> _function = (Method m) -> {
					// The match is exact and case-sensitive: a property named Width matches only a
					// method named getWidth.
					String _name = m.getName();
					String _plus = ("get" + eHxSProperty.getName());
					return Boolean.valueOf(_name.equals(_plus));
				};
				// getMethods covers public methods, inherited ones included, and findFirst takes
				// the first name match.
				final Method getter = IterableExtensions.<Method>findFirst(((Iterable<Method>)Conversions.doWrapArray(this.getElementContext().getClass().getMethods())), _function);
				// The getter runs before the list checks below, so every listed name, reference
				// names included, needs a getter on the context even when its branch ignores the
				// result.
				final Object result = getter.invoke(this.getElementContext());
				// The lists are tested in a fixed order, and the first list that holds the name
				// decides the format; e.g. a decimal property whose getter returns 32 gives "name:
				// 32".
				boolean _contains = IterableExtensions.contains(this.decStringProperties, eHxSProperty.getName());
				if (_contains) {
					String _name = eHxSProperty.getName();
					String _plus = (_name + ": ");
					String _string = result.toString();
					return (_plus + _string);
				}
				boolean _contains_1 = IterableExtensions.contains(this.hexStringProperties, eHxSProperty.getName());
				if (_contains_1) {
					String _name_1 = eHxSProperty.getName();
					String _plus_1 = (_name_1 + ": 0x");
					// An Integer or BigInteger result of 256 becomes "100", giving "name: 0x100".
					String _string_1 = this.toBigInteger(result).toString(16);
					return (_plus_1 + _string_1);
				}
				boolean _contains_2 = IterableExtensions.contains(this.booleanProperties, eHxSProperty.getName());
				if (_contains_2) {
					String _name_2 = eHxSProperty.getName();
					String _plus_2 = (_name_2 + ": ");
					// toBoolean accepts only a Boolean result, so other getter types throw here.
					Boolean _boolean = this.toBoolean(result);
					return (_plus_2 + _boolean);
				}
				boolean _contains_3 = IterableExtensions.contains(this.stringProperties, eHxSProperty.getName());
				if (_contains_3) {
					String _name_3 = eHxSProperty.getName();
					String _plus_3 = (_name_3 + ": ");
					// String concatenation prints a null result as "null" instead of throwing.
					return (_plus_3 + result);
				}
				// Reference properties are formatted from the parsed grammar expression or from
				// elementContext, not from the getter result.
				boolean _contains_4 = IterableExtensions.contains(this.refStringProperties, eHxSProperty.getName());
				if (_contains_4) {
					boolean _equals = eHxSProperty.getName().equals(HxSRegister.PROPERTY_ORDER.getName());
					if (_equals) {
						EHxSExpression _expression = eHxSProperty.getExpression();
						// With no expression written, the label shows the register's default bit
						// order.
						boolean _tripleEquals = (_expression == null);
						if (_tripleEquals) {
							String _name_4 = eHxSProperty.getName();
							String _plus_4 = (_name_4 + ": ");
							String _name_5 = HxSRegister.DEFAULT_BIT_ORDER.name();
							return (_plus_4 + _name_5);
						}
						String _name_5 = eHxSProperty.getName();
						String _plus_5 = (_name_5 + ": ");
						String _name_6 = this.hxSModelValueParser.toBitOrder(eHxSProperty).name();
						return (_plus_5 + _name_6);
					} else {
						boolean _equals_1 = eHxSProperty.getName().equals(HxSData.PROPERTY_BEHAVIOUR.getName());
						if (_equals_1) {
							// The property's grandparent container selects the behaviour parser:
							// reset, bit (reserved, enum, data) or select; a null parse falls
							// through to the later checks.
							EObject _eContainer = eHxSProperty.eContainer().eContainer();
							if ((_eContainer instanceof EHxSReset)) {
								final HxSResetBehaviour behaviour = this.hxSModelValueParser.toResetBehaviour(eHxSProperty);
								if ((behaviour != null)) {
									String _name_7 = eHxSProperty.getName();
									String _plus_6 = (_name_7 + ": ");
									String _text = behaviour.getText();
									return (_plus_6 + _text);
								}
							}
							if (((eHxSProperty.eContainer().eContainer() instanceof EHxSReserved) || 
								(eHxSProperty.eContainer().eContainer() instanceof EHxSEnum)) || 
								(eHxSProperty.eContainer().eContainer() instanceof EHxSData)) {
								final HxSBitBehaviour behaviour_1 = this.hxSModelValueParser.toBitBehaviour(eHxSProperty);
								if ((behaviour_1 != null)) {
									String _name_8 = eHxSProperty.getName();
									String _plus_7 = (_name_8 + ": ");
									String _text_1 = behaviour_1.getText();
									return (_plus_7 + _text_1);
								}
							}
							EObject _eContainer_1 = eHxSProperty.eContainer().eContainer();
							if ((_eContainer_1 instanceof EHxSSelect)) {
								final HxSSelectBehaviour behaviour_2 = this.hxSModelValueParser.toSelectBehaviour(eHxSProperty);
								if ((behaviour_2 != null)) {
									String _name_9 = eHxSProperty.getName();
									String _plus_8 = (_name_9 + ": ");
									String _text_2 = behaviour_2.getText();
									return (_plus_8 + _text_2);
								}
							}
						}
						// A value label needs both a grammar container of the matching kind and an
						// elementContext of the matching model type; on any mismatch the checks
						// below decide.
						if (((eHxSProperty.getName().equals(HxSValue.PROPERTY_VALUE.getName()) && 
							(eHxSProperty.eContainer().eContainer() instanceof EHxSValue)) && ((this.elementContext != null) && (this.elementContext instanceof HxSValue)))) {
							final HxSValue value = ((HxSValue) this.elementContext);
							String _name_10 = eHxSProperty.getName();
							String _plus_9 = (_name_10 + ": ");
							String _value = value.getValue().toString();
							return (_plus_9 + _value);
						}
						if (((eHxSProperty.getName().equals(HxSValue.PROPERTY_VALUE.getName()) && 
							(eHxSProperty.eContainer().eContainer() instanceof EHxSReset)) && ((this.elementContext != null) && (this.elementContext instanceof HxSReset)))) {
							final HxSReset reset = ((HxSReset) this.elementContext);
							String _name_11 = eHxSProperty.getName();
							String _plus_10 = (_name_11 + ": ");
							String _value_1 = reset.getValue().toString();
							return (_plus_10 + _value_1);
						} else {
							boolean _equals_2 = eHxSProperty.getName().equals(HxSInterface.PROPERTY_BUS_TYPE.getName());
							if (_equals_2) {
								EObject _eContainer_2 = eHxSProperty.eContainer().eContainer();
								// Bus type is labelled only under an interface; elsewhere, or when
								// parsing gives null, the result is null.
								if ((!(_eContainer_2 instanceof EHxSInterface))) {
									return null;
								}
								final HxSBusType busType = this.hxSModelValueParser.toBusType(eHxSProperty);
								if ((busType == null)) {
									return null;
								}
								String _name_12 = eHxSProperty.getName();
								String _plus_11 = (_name_12 + ": ");
								String _text_3 = busType.getText();
								return (_plus_11 + _text_3);
							}
						}
					}
					// Reference names that no branch above formats, or whose parse gave null, end
					// here with null.
					return null;
				} else {
					return null;
				}
			} else {
				return null;
			}
		} catch (Throwable _e) {
			// Rethrows reflective failures such as InvocationTargetException unchanged and without
			// declaring them, so callers see them as unchecked.
			throw Exceptions.sneakyThrow(_e);
		}
	}

	/**
	 * Shape is "id (width, 0xaddress)"; e.g. a 32-bit register at 0x10 gives "id (32, 0x10)", with
	 * the width in decimal.
	 */
	public String text(final HxSRegister register) {
		final String id = this.hxSIdBuilder.buildId(register);
		String _plus = (id + " (");
		int _width = register.getWidth();
		String _plus_1 = (_plus + Integer.valueOf(_width));
		String _plus_2 = (_plus_1 + ", 0x");
		String _string = register.getAddress().toString(16);
		String _plus_3 = (_plus_2 + _string);
		return (_plus_3 + ")");
	}

	/**
	 * Shape is "id (0xaddress - 0xend)", where end is address plus size; e.g. address 0x200 and
	 * size 0x100 give "id (0x200 - 0x300)".
	 */
	public String text(final HxSDelegate delegate) {
		final String id = this.hxSIdBuilder.buildId(delegate);
		String _plus = (id + " (0x");
		String _string = delegate.getAddress().toString(16);
		String _plus_1 = (_plus + _string);
		String _plus_2 = (_plus_1 + " - 0x");
		String _string_1 = delegate.getAddress().add(delegate.getSize()).toString(16);
		String _plus_3 = (_plus_2 + _string_1);
		return (_plus_3 + ")");
	}

	/**
	 * Enum, data, reserved, value, reset and select labels are just the built id, with no address
	 * information.
	 */
	public String text(final HxSEnum enumeration) {
		return this.hxSIdBuilder.buildId(enumeration);
	}

	public String text(final HxSData data) {
		return this.hxSIdBuilder.buildId(data);
	}

	public String text(final HxSReserved reserved) {
		return this.hxSIdBuilder.buildId(reserved);
	}

	public String text(final HxSValue value) {
		return this.hxSIdBuilder.buildId(value);
	}

	public String text(final HxSReset reset) {
		return this.hxSIdBuilder.buildId(reset);
	}

	public String text(final HxSSelect select) {
		return this.hxSIdBuilder.buildId(select);
	}

	/**
	 * Throws UnsupportedOperationException for null or any non-Boolean value.
	 */
	public Boolean toBoolean(final Object object) {
		if ((object instanceof Boolean)) {
			return ((Boolean) object);
		}
		throw new UnsupportedOperationException("Invalid type");
	}

	/**
	 * Widens Integer to BigInteger so one hex formatter serves both; null, Long or any other type
	 * throws UnsupportedOperationException.
	 */
	public BigInteger toBigInteger(final Object object) {
		if ((object instanceof Integer)) {
			return BigInteger.valueOf(((Integer) object));
		}
		if ((object instanceof BigInteger)) {
			return ((BigInteger) object);
		}
		throw new UnsupportedOperationException("Invalid type");
	}

	/**
	 * Names whose getter value is printed in decimal; this and the lists below are unmodifiable
	 * and are matched by string equality.
	 */
	private Iterable<String> decStringProperties = Collections.<String>unmodifiableList(CollectionLiterals.<String>newArrayList(HxSInterface.PROPERTY_ADDRESS_BUS_WIDTH.getName(), HxSInterface.PROPERTY_DATA_BUS_WIDTH.getName(), 
		HxSRegister.PROPERTY_WIDTH.getName(), HxSRegister.PROPERTY_WRITE_ACK_DELAY.getName(), HxSRegister.PROPERTY_READ_ACK_DELAY.getName(), HxSData.PROPERTY_POSITION.getName(), HxSData.PROPERTY_WIDTH.getName()));

	/**
	 * Names whose getter value is printed as 0x-prefixed lowercase hex.
	 */
	private Iterable<String> hexStringProperties = Collections.<String>unmodifiableList(CollectionLiterals.<String>newArrayList(HxSBlock.PROPERTY_BASE_ADDRESS.getName(), HxSBlock.PROPERTY_ALIGNMENT.getName(), HxSBlock.PROPERTY_SIZE.getName(), 
		HxSRegister.PROPERTY_ADDRESS.getName(), HxSRegister.PROPERTY_OFFSET.getName(), HxSDelegate.PROPERTY_OFFSET.getName(), HxSDelegate.PROPERTY_ADDRESS.getName(), HxSDelegate.PROPERTY_SIZE.getName()));

	/**
	 * Names whose getter value must be a Boolean and is printed as true or false.
	 */
	private Iterable<String> booleanProperties = Collections.<String>unmodifiableList(CollectionLiterals.<String>newArrayList(HxSRegister.PROPERTY_ASYNC.getName(), HxSRegister.PROPERTY_WRITE_REGISTER_PULSE.getName(), 
		HxSRegister.PROPERTY_WRITE_TRANSPARENT_PULSE.getName(), HxSRegister.PROPERTY_READ_TRANSPARENT_PULSE.getName()));

	/**
	 * Names whose getter value is appended with its toString form.
	 */
	private Iterable<String> stringProperties = Collections.<String>unmodifiableList(CollectionLiterals.<String>newArrayList(HxSRegister.PROPERTY_ASYNC_CLK.getName(), HxSRegister.PROPERTY_ASYNC_RST.getName(), 
		HxSRegister.PROPERTY_READ_EXTERNAL_ACK.getName(), HxSRegister.PROPERTY_WRITE_EXTERNAL_ACK.getName(), HxSRegister.PROPERTY_READ_TRANSPARENT_PULSE.getName()));

	/**
	 * Names formatted by the dedicated branches in text(EHxSProperty) from the grammar expression
	 * or elementContext, not from the getter result.
	 */
	private Iterable<String> refStringProperties = Collections.<String>unmodifiableList(CollectionLiterals.<String>newArrayList(HxSInterface.PROPERTY_BUS_TYPE.getName(), HxSRegister.PROPERTY_ORDER.getName(), 
		HxSRegister.PROPERTY_SELECTS.getName(), HxSData.PROPERTY_BEHAVIOUR.getName(), HxSData.PROPERTY_ORDER.getName(), HxSValue.PROPERTY_VALUE.getName()));
}
