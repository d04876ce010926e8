/*
 * Checks the hover texts of the HxS editor for Uart.hxs. It uses the injector and loader of
 * HxSUiExample, so the UI bindings are mixed in. It confirms that the bound documentation provider
 * is HxSDocumentationProvider, then checks the HTML shown for a block reference, a block property
 * and a register.
 */
package com.gardarix.hxs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gardarix.hxs.hxS.EHxSBlock;
import com.gardarix.hxs.hxS.EHxSInterface;
import com.gardarix.hxs.hxS.EHxSList;
import com.gardarix.hxs.hxS.EHxSModel;
import com.gardarix.hxs.hxS.EHxSRegister;
import com.gardarix.hxs.HxSModelUtil;
import com.gardarix.hxs.ui.example.HxSUiExample;
import com.gardarix.hxs.ui.hover.HxSDocumentationProvider;
import com.google.inject.Injector;

import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.documentation.IEObjectDocumentationProvider;
import org.junit.Test;

public class HxSHoverTest {

	@Test
	public void hoverDocumentsReferencePropertyAndObject() throws Exception {
		Injector injector = HxSUiExample.createInjector();
		EHxSModel model = HxSUiExample.load(injector, HxSOutlineTest.uart());
		IEObjectDocumentationProvider hover = injector.getInstance(IEObjectDocumentationProvider.class);
		assertTrue(hover instanceof HxSDocumentationProvider);
		HxSModelUtil util = injector.getInstance(HxSModelUtil.class);

		// the reference to block Regs in the interface's Blocks list
		EHxSInterface uart = EcoreUtil2.eAllOfType(model, EHxSInterface.class).get(0);
		// The Blocks value is a list expression, and its first item is the reference to block
		// Regs. The cast is needed to read the list's items.
		EHxSList blocks = (EHxSList) util.getProperty(uart, "Blocks").getExpression();
		assertEquals("Base Address: 0x100<br/>Size: 0x20<br/>Alignment: 0x4<br/>Registers: <br/><ul>"
				+ "<li>Control (32, 0x100)</i></li><li>Status (32, 0x108)</i></li><li>Fifo (0x110 - 0x118)</i></li></ul>",
				hover.getDocumentation(blocks.getItems().get(0)));

		EHxSBlock regs = EcoreUtil2.eAllOfType(model, EHxSBlock.class).get(0);
		// A property hover ends with its type and default value. Size of Regs shows the default
		// 0x0.
		assertTrue(hover.getDocumentation(util.getProperty(regs, "Size")).endsWith("<b>Type:</b> Number<br/><b>Default value:</b> 0x0"));

		// Index 1 is Status, the second register in the order eAllOfType visits the model.
		EHxSRegister status = EcoreUtil2.eAllOfType(model, EHxSRegister.class).get(1);
		// Seen on its own, Status shows offset and address 0x8. Through the block reference above,
		// the same register is listed at 0x108.
		assertTrue(hover.getDocumentation(status).startsWith("Offset: 0x8<br/>Address: 0x8<br/>Width: 32<br/>"));
		assertTrue(hover.getDocumentation(status).contains("<ul><li>Ready</i></li></ul>"));
	}
}
