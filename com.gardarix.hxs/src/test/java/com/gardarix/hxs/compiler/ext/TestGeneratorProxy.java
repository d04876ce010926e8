package com.gardarix.hxs.compiler.ext;

import com.gardarix.hxs.generator.AbstractHxSGeneratorProxy;
import com.gardarix.hxs.generator.IHxSGeneratorListener;

import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.generator.IFileSystemAccess2;
import org.eclipse.xtext.generator.IGeneratorContext;

/**
 * A generator that writes one file whenever it gets to run, so a test can see whether it ran.
 */
public class TestGeneratorProxy extends AbstractHxSGeneratorProxy {
	public static final String OUTPUT_FILE = "generated.txt";

	@Override
	public void doGenerate(final List<Resource> input, final IFileSystemAccess2 fsa, final IGeneratorContext context) {
		fsa.generateFile(OUTPUT_FILE, "generated");
	}

	@Override
	public void registerGeneratorListener(final IHxSGeneratorListener generatorListener) {
	}
}
