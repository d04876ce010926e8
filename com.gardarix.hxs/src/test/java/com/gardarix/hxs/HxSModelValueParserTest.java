/*
 * Checks how HxSModelValueParser reads the properties of objects in regmap.hxs as numbers, text,
 * base-library enum members, booleans, and bit or reset values. Each test gets a property through
 * the property helper, which finds the named object at any depth and asks HxSModelUtil for its
 * property by name. It then hands that property, or in one case only its expression, to a parser
 * method.
 */
package com.gardarix.hxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gardarix.hxs.hxS.EHxSObject;
import com.gardarix.hxs.hxS.EHxSProperty;
import com.gardarix.hxs.hxS.EHxSStringConstant;
import com.gardarix.hxs.model.HxSBitBehaviour;
import com.gardarix.hxs.model.HxSBitOrder;
import com.gardarix.hxs.model.HxSBusType;
import com.gardarix.hxs.model.HxSResetBehaviour;
import com.gardarix.hxs.model.HxSSelectBehaviour;
import com.gardarix.hxs.model.HxSValueBehaviour;
import com.google.inject.Injector;

import java.math.BigInteger;

import org.eclipse.emf.ecore.resource.Resource;
import org.junit.Test;

/**
 * Reads property values of regmap.hxs, whose references go to the base library.
 */
public class HxSModelValueParserTest {
	private final Injector injector = HxSTestFiles.createInjector();
	private final HxSModelValueParser parser = injector.getInstance(HxSModelValueParser.class);
	private final HxSModelUtil util = injector.getInstance(HxSModelUtil.class);
	/**
	 * The file loads when the instance is built, so a missing data file makes every test fail
	 * before its first assertion.
	 */
	private final Resource resource = HxSTestFiles.load(injector, "regmap.hxs");

	/**
	 * find calls get on an Optional, so an object name that is not in the file throws
	 * NoSuchElementException rather than returning null.
	 */
	private EHxSProperty property(final String object, final String name) {
		final EHxSObject eObject = HxSTestFiles.find(resource, object);
		return util.getProperty(eObject, name);
	}

	@Test
	public void readsNumbers() {
		assertEquals(BigInteger.valueOf(0x10), parser.toNumber(property("Ctrl", "BaseAddress")));
		assertEquals(BigInteger.valueOf(32), parser.toNumber(property("Status", "Width")));
		assertEquals(BigInteger.valueOf(2), parser.toNumber(property("Fast", "Value")));
		// A string, or a missing property, reads as 0.
		assertEquals(BigInteger.ZERO, parser.toNumber(property("Bus", "Name")));
		assertEquals(BigInteger.ZERO, parser.toNumber(property("Ctrl", "Offset")));
	}

	@Test
	public void readsTextAndRichStringsWithReferences() {
		assertEquals("DemoBus", parser.toText(property("Bus", "Name")));
		// «Prefix» is a namespace property, «Bus.Name» one of another object, «Ctrl.Id» virtual.
		assertEquals("Register map DEMO of DemoBus (Ctrl)", parser.toText(property("Bus", "Description")));
		// The virtual FQN of an object nested in a register lists the outer names first.
		assertEquals("Demo.Status.Spare", parser.toText(property("Spare", "Description")));
		// Linking «Spare.FQN» gave Spare a virtual FQN property that holds the same name.
		assertEquals("Demo.Status.Spare", ((EHxSStringConstant) property("Spare", "FQN").getExpression()).getValue());
		// The text of an empty Version property comes back as an empty string, not null.
		assertEquals("", parser.toText(property("Bus", "Version")));
	}

	@Test
	public void readsBaseLibraryMembers() {
		// Each to... method maps a property to a member of its own enum. Bit order and bit
		// behaviour are checked with two different members each.
		assertEquals(HxSBusType.AVALON, parser.toBusType(property("Bus", "BusType")));
		assertEquals(HxSBitOrder.LSB, parser.toBitOrder(property("Config", "Order")));
		assertEquals(HxSBitOrder.MSB, parser.toBitOrder(property("Status", "Order")));
		assertEquals(HxSBitBehaviour.CONSTANT, parser.toBitBehaviour(property("Ready", "Behaviour")));
		assertEquals(HxSBitBehaviour.REGISTER, parser.toBitBehaviour(property("Level", "Behaviour")));
		assertEquals(HxSResetBehaviour.WRITE, parser.toResetBehaviour(property("Soft", "Behaviour")));
		assertEquals(HxSValueBehaviour.READ, parser.toValueBehaviour(property("Fast", "Behaviour")));
		assertEquals(HxSSelectBehaviour.WRITE, parser.toSelectBehaviour(property("Sel", "Behaviour")));
		// Sync and Async are looked up in the second resource of the set instead of regmap.hxs.
		// toBoolean then reads each one's Async property.
		final Resource library = resource.getResourceSet().getResources().get(1);
		assertFalse(parser.toBoolean(util.getProperty(HxSTestFiles.find(library, "Sync"), "Async")));
		assertTrue(parser.toBoolean(util.getProperty(HxSTestFiles.find(library, "Async"), "Async")));
	}

	@Test
	public void readsBitAndResetValues() {
		// Fast.Value reads as the number 2 in readsNumbers, and as a bit value it prints in binary
		// as 0b10.
		assertEquals("0b10", parser.toBitValue(property("Fast", "Value")).toString());
		assertEquals("0b0", parser.toResetValue(property("Soft", "Value")).toString());
		// Here the bare string expression is passed, not the property. It must throw
		// UnsupportedOperationException; if the call returns, the AssertionError fails the test.
		try {
			parser.toBitValue(property("Bus", "Name").getExpression());
			throw new AssertionError("a string is no bit value");
		} catch (UnsupportedOperationException expected) {
		}
	}
}
