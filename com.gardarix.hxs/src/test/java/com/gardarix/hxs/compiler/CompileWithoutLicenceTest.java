/*
 * Checks that a compile with an installed extension but no licence stops with exit status 3, and
 * that the generator never writes its file. The test packs the HxSExtension class file into a jar
 * under ~/.hxs/extensions, writes a small model and runs hxsc with an output folder.
 */
package com.gardarix.hxs.compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gardarix.hxs.compiler.ext.HxSExtension;
import com.gardarix.hxs.compiler.ext.TestGeneratorProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Rule;
import org.junit.Test;

/**
 * "hxsc EXTENSION INPUT" with no licence installed.
 */
public class CompileWithoutLicenceTest {
	@Rule
	public CliTestRunner hxsc = new CliTestRunner();

	@Test
	public void compileIsRefusedWithExitThree() throws Exception {
		// The jar in ~/.hxs/extensions names the extension class, which loads from the test classpath.
		final File extensions = new File(hxsc.getHxS(), "extensions");
		assertTrue(extensions.mkdirs());
		// The jar entry is the class's package path with dots turned into slashes, plus .class.
		// The same name reads the compiled bytes from the test classpath.
		final String entry = HxSExtension.class.getName().replace('.', '/') + ".class";
		try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(extensions, "test.jar")));
				InputStream in = HxSExtension.class.getClassLoader().getResourceAsStream(entry)) {
			jar.putNextEntry(new JarEntry(entry));
			in.transferTo(jar);
		}
		final File model = new File(hxsc.getHxS().getParentFile(), "model.hxs");
		Files.writeString(model.toPath(), "namespace A { interface I { } }");
		final File out = new File(hxsc.getHxS().getParentFile(), "out");

		hxsc.run("-o", out.getPath(), HxSExtension.EXTENSION_NAME, model.getPath());

		assertEquals(Integer.valueOf(3), hxsc.getExitStatus());
		// TestGeneratorProxy writes this file whenever it runs, so its absence shows the generator
		// did not run.
		assertFalse(new File(out, TestGeneratorProxy.OUTPUT_FILE).exists());
	}
}
