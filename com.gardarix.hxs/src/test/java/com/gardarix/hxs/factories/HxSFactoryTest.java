package com.gardarix.hxs.factories;

import static org.junit.Assert.assertEquals;

import com.gardarix.hxs.HxSModelUtil;
import com.gardarix.hxs.HxSTestFiles;
import com.gardarix.hxs.IAddressable;
import com.gardarix.hxs.model.HxSBlock;
import com.gardarix.hxs.model.HxSData;
import com.gardarix.hxs.model.HxSInterface;
import com.gardarix.hxs.model.HxSModel;
import com.gardarix.hxs.model.HxSRegister;
import com.gardarix.hxs.model.HxSReset;
import com.gardarix.hxs.model.HxSValue;
import com.google.inject.Injector;

import java.math.BigInteger;
import java.util.List;

import org.junit.Test;

/**
 * What the factories build from list and dictionary values.
 */
public class HxSFactoryTest {

	private static String reset(final HxSReset reset) {
		return reset.getId() + "=" + reset.getValue() + " " + reset.getDescription();
	}

	private static String value(final HxSValue value) {
		return value.getId() + "=" + value.getValue() + " " + value.getDescription();
	}

	@Test
	public void dictionaryKeysGiveAddressesPositionsAndValues() {
		final HxSModel model = HxSTestFiles.transform(HxSTestFiles.createInjector(), "keys.hxs");
		final HxSInterface bus = (HxSInterface) model.getNamespaces().get(0).getMembers().get(0);
		final List<HxSBlock> blocks = bus.getBlocks();
		assertEquals(BigInteger.valueOf(0x100), blocks.get(0).getBaseAddress());
		assertEquals(BigInteger.valueOf(0x200), blocks.get(1).getBaseAddress());

		final HxSRegister register = (HxSRegister) blocks.get(0).getRegisters().get(0);
		final IAddressable delegate = (IAddressable) blocks.get(0).getRegisters().get(1);
		assertEquals(BigInteger.valueOf(0x108), register.getAddress());
		assertEquals(BigInteger.valueOf(0x20), delegate.getOffset());

		final HxSData data = (HxSData) register.getBits().get(0);
		assertEquals(3, data.getPosition());
		assertEquals(5, register.getWidth());
		// A string builds a new reset or value from the key, with the string as its description.
		assertEquals("Reset0b01=0b01 power-on", reset(data.getResets().get(0)));
		assertEquals("Soft=0x2 ", reset(data.getResets().get(1)));
		assertEquals("Value2=0b10 two", value(data.getValues().get(0)));
		assertEquals("Three=0b11 ", value(data.getValues().get(1)));
	}

	@Test
	public void listsLayOutInOrderAndReferencesTakeParameters() {
		final Injector injector = HxSTestFiles.createInjector();
		final HxSModel model = HxSTestFiles.transform(injector, "regmap.hxs");
		final HxSBlock ctrl = ((HxSInterface) model.getNamespaces().get(0).getMembers().get(0)).getBlocks().get(0);
		final HxSRegister status = (HxSRegister) ctrl.getRegisters().get(0);
		final HxSRegister config = (HxSRegister) ctrl.getRegisters().get(1);
		// Status is 32 bits wide, so Config follows 4 bytes later.
		assertEquals(BigInteger.valueOf(0x14), config.getAddress());
		// Bits are listed from bit 0 up; the MSB view shows them in reverse.
		final StringBuilder layout = new StringBuilder();
		status.getBitsLsb().forEach(it -> layout.append(it.getId() + "@" + it.getPosition() + " "));
		assertEquals("Ready@0 Mode@1 Spare@3 ", layout.toString());
		assertEquals("Spare", status.getBits().get(0).getId());
		// BusReset.Sync(Value = 0b1) keeps the library's Async = false and takes the given value.
		final HxSReset sync = ((HxSData) status.getBitsLsb().get(0)).getResets().get(0);
		assertEquals("Sync=0b1 ", reset(sync));
		assertEquals(false, sync.getAsync());
		// Config's only reset (asynchronous, as resets are by default) is the first of its bits and counts.
		assertEquals(true, injector.getInstance(HxSModelUtil.class).hasAsyncResets(config));
	}
}
