package com.gardarix.hxs;

import static org.junit.Assert.assertEquals;

import com.gardarix.hxs.model.HxSBlock;
import com.gardarix.hxs.model.HxSInterface;
import com.gardarix.hxs.model.HxSModel;
import com.gardarix.hxs.model.HxSObject;
import com.gardarix.hxs.model.HxSRegister;
import com.gardarix.hxs.model.HxSScope;
import com.google.inject.Injector;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Ids in ids.hxs, where register Status sits twice in block A and once in block B, and data En sits
 * in both registers.
 */
public class HxSIdBuilderTest {

	private static List<String> ids(final HxSScope scope) {
		final Injector injector = HxSTestFiles.createInjector();
		final HxSModel model = HxSTestFiles.transform(injector, "ids.hxs");
		final HxSIdBuilder builder = injector.getInstance(HxSIdBuilder.class);
		final List<String> ids = new ArrayList<>();
		for (HxSBlock block : ((HxSInterface) model.getNamespaces().get(0).getMembers().get(0)).getBlocks()) {
			for (HxSObject register : block.getRegisters()) {
				ids.add(builder.buildId(register, scope));
				((HxSRegister) register).getBitsLsb().forEach(it -> ids.add(builder.buildId(it, scope)));
			}
		}
		return ids;
	}

	@Test
	public void interfaceScopeNamesEveryLevel() {
		assertEquals(List.of("Bus_A_Status0", "Bus_A_Status0_En", "Bus_A_Status0_Flag", "Bus_A_Status1",
				"Bus_A_Status1_En", "Bus_A_Status1_Flag", "Bus_A_Ctrl", "Bus_A_Ctrl_En", "Bus_B_Status", "Bus_B_Status_En",
				"Bus_B_Status_Flag"),
				ids(HxSScope.INTERFACE));
	}

	@Test
	public void theRegisterLevelNeedsARegisterAndAnEndScopeThatReachesIt() {
		final Injector injector = HxSTestFiles.createInjector();
		final HxSModel model = HxSTestFiles.transform(injector, "ids.hxs");
		final HxSIdBuilder builder = injector.getInstance(HxSIdBuilder.class);
		final HxSBlock a = ((HxSInterface) model.getNamespaces().get(0).getMembers().get(0)).getBlocks().get(0);
		// Rd sits in block A, whose registers repeat En, and has no register of its own.
		assertEquals("Bus_A_Rd", builder.buildId(a.getSelects().get(0), HxSScope.INTERFACE));
		final HxSObject en = ((HxSRegister) a.getRegisters().get(2)).getBitsLsb().get(0);
		assertEquals("Ctrl_En", builder.buildId(en, HxSScope.RESERVED, HxSScope.DELEGATE));
		assertEquals("En2", builder.buildId(en, HxSScope.RESERVED, HxSScope.RESERVED));
	}

	@Test
	public void innerScopesAddOnlyTheLevelsThatTellRepeatedNamesApart() {
		// Status repeats in A (index) and across blocks (block prefix); Ctrl is unique; En repeats
		// in A's registers, so it keeps its register prefix.
		assertEquals(List.of("A_Status0", "A_Status0_En", "A_Status0_Flag", "A_Status1", "A_Status1_En",
				"A_Status1_Flag", "Ctrl", "Ctrl_En", "B_Status", "B_Status_En", "B_Status_Flag"),
				ids(HxSScope.RESERVED));
	}
}
