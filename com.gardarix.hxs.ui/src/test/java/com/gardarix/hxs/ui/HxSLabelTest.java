/*
 * Checks the texts and images of HxSLabelProvider for Uart.hxs objects. The objects are looked up
 * in the id table that the UI model transformer fills. Object labels show id, size and address
 * range, or width and address. Property labels need the owning object set with setElementContext
 * first. The test ends by checking that every transform call returns a new model.
 */
package com.gardarix.hxs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.gardarix.hxs.HxSModelUtil;
import com.gardarix.hxs.hxS.EHxSBlock;
import com.gardarix.hxs.hxS.EHxSModel;
import com.gardarix.hxs.hxS.EHxSRegister;
import com.gardarix.hxs.model.HxSModel;
import com.gardarix.hxs.model.HxSObject;
import com.gardarix.hxs.ui.example.HxSUiExample;
import com.gardarix.hxs.ui.labeling.HxSLabelProvider;
import com.gardarix.hxs.ui.model.IUiModelTransformer;
import com.google.inject.Injector;

import java.util.Map;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.xtext.EcoreUtil2;
import org.junit.Test;

public class HxSLabelTest {

	@Test
	public void labelsShowIdsRangesAndPropertyValues() throws Exception {
		Injector injector = HxSUiExample.createInjector();
		EHxSModel model = HxSUiExample.load(injector, HxSOutlineTest.uart());
		IUiModelTransformer transformer = injector.getInstance(IUiModelTransformer.class);
		// This call fills the table that getTable returns. The lookups below depend on it having
		// run.
		transformer.transform(EcoreUtil.getAllProperContents(model.eResource(), false));
		Map<String, HxSObject> table = transformer.getTable();
		HxSLabelProvider labels = (HxSLabelProvider) injector.getInstance(ILabelProvider.class);
		HxSModelUtil util = injector.getInstance(HxSModelUtil.class);

		assertEquals("Uart (0x20, 0x100 - 0x11c)", labels.getText(table.get("EHxSInterface0")));
		// A table key is a path of type-and-index segments. A child reached through a reference
		// adds a segment prefixed with EHxSReference., so this key is block Regs as seen from the
		// interface.
		assertEquals("Regs (0x20, 0x100 - 0x11c)", labels.getText(table.get("EHxSInterface0/EHxSReference.EHxSBlock0")));
		assertEquals("Status (32, 0x108)",
				labels.getText(table.get("EHxSInterface0/EHxSReference.EHxSRegister0/EHxSReference.EHxSRegister1")));
		assertEquals("Mode", labels.getText(table.get("EHxSRegister0/EHxSReference.EHxSEnum1")));
		assertEquals("Demo.Uart", labels.getText(model.getNamespaces().get(0)));

		EHxSRegister status = EcoreUtil2.eAllOfType(model, EHxSRegister.class).get(1);
		// The context is the wrapper of Status, so property values are formatted for that
		// register, for example Offset as 0x8.
		labels.setElementContext(table.get("EHxSRegister1"));
		assertEquals("Offset: 0x8", labels.getText(util.getProperty(status, "Offset")));
		assertEquals("Async: false", labels.getText(util.getProperty(status, "Async")));
		EHxSBlock regs = EcoreUtil2.eAllOfType(model, EHxSBlock.class).get(0);
		labels.setElementContext(table.get("EHxSBlock0"));
		assertEquals("BaseAddress: 0x100", labels.getText(util.getProperty(regs, "BaseAddress")));
		assertEquals("register.png", labels.image(status));

		// A second run over the model's contents, without the root, builds a model of its own.
		HxSModel first = transformer.transform(EcoreUtil.getAllProperContents(model.eResource(), false));
		HxSModel second = transformer.transform(EcoreUtil.getAllProperContents(model, false));
		// The second call returns a different HxSModel instance, not the one built by the first
		// call.
		assertNotSame(first, second);
		assertEquals(1, second.getNamespaces().size());
	}
}
