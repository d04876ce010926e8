/*
 * Checks the outline tree built for Uart.hxs through the UI injector. It starts with the flat list
 * of every object under the namespace node, then walks the nested nodes of the interface, its
 * block, registers, bits and enum values. Nodes are found by label prefix and compared by label
 * text.
 */
package com.gardarix.hxs.ui;

import static org.junit.Assert.assertEquals;

import com.gardarix.hxs.ui.example.HxSUiExample;
import com.google.inject.Injector;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.xtext.ui.editor.outline.IOutlineNode;
import org.junit.Test;

public class HxSOutlineTest {

	/**
	 * Reads Uart.hxs from the root of the test classpath. The hover and label tests load the same
	 * file through this method.
	 */
	static File uart() throws Exception {
		return new File(HxSOutlineTest.class.getResource("/Uart.hxs").toURI());
	}

	private static List<String> texts(IOutlineNode node) {
		return node.getChildren().stream().map(n -> n.getText().toString()).collect(Collectors.toList());
	}

	/** The child whose label starts with text. */
	private static IOutlineNode child(IOutlineNode node, String text) {
		// Returns the first match. get throws NoSuchElementException when no label matches, which
		// fails the test.
		return node.getChildren().stream().filter(n -> n.getText().toString().startsWith(text)).findFirst().get();
	}

	@Test
	public void outlineShowsIdsAddressRangesAndPropertyValues() throws Exception {
		Injector injector = HxSUiExample.createInjector();
		IOutlineNode root = HxSUiExample.outline(injector, HxSUiExample.load(injector, uart()));

		assertEquals(List.of("Demo.Uart"), texts(root));
		IOutlineNode namespace = child(root, "Demo.Uart");
		// At namespace level, registers show addresses 0x0 and 0x8, while under block Regs they
		// are shown at 0x100 and 0x108.
		assertEquals(List.of("Uart (0x20, 0x100 - 0x11c)", "Regs (0x20, 0x100 - 0x11c)", "Control (32, 0x0)",
				"Status (32, 0x8)", "Enable", "Mode", "Off", "On", "Ready", "Fifo (0x0 - 0x8)", "Soft", "Rd"),
				texts(namespace));

		IOutlineNode uart = child(namespace, "Uart");
		// Scalar properties show name and value. Blocks holds a list, so it shows only its name
		// and has the block as a child.
		assertEquals(List.of("BusType: AXI4Lite", "DataBusWidth: 32", "Blocks", "AddressBusWidth: 9"), texts(uart));
		IOutlineNode regs = child(child(uart, "Blocks"), "Regs");
		assertEquals(List.of("BaseAddress: 0x100", "Size: 0x20", "Registers", "Selects", "Alignment: 0x4"), texts(regs));
		assertEquals(List.of("Rd"), texts(child(regs, "Selects")));
		IOutlineNode control = child(child(regs, "Registers"), "Control");
		assertEquals("Control (32, 0x100)", control.getText().toString());
		assertEquals("Address: 0x100", child(control, "Address").getText().toString());
		assertEquals("Status (32, 0x108)", texts(child(regs, "Registers")).get(1));
		IOutlineNode ready = child(child(child(child(regs, "Registers"), "Status"), "Bits"), "Ready");
		assertEquals(List.of("Sync", "Soft"), texts(child(ready, "Resets")));
		IOutlineNode fifo = child(child(regs, "Registers"), "Fifo");
		assertEquals("Fifo (0x110 - 0x118)", fifo.getText().toString());
		assertEquals(List.of("Rd"), texts(child(fifo, "Selects")));

		// values of an enum that follows a data field in the register's bits
		IOutlineNode mode = child(child(control, "Bits"), "Mode");
		IOutlineNode values = child(mode, "Values");
		assertEquals(List.of("Off", "On"), texts(values));
		// The enum value On has one child, its Value property, shown in binary as 0b1.
		assertEquals(List.of("Value: 0b1"), texts(child(values, "On")));
	}
}
