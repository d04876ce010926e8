/*
 * Checks that hxsc -f formats a file in place, reports a path that does not exist, goes on with
 * the next path, and records no exit status.
 */
package com.gardarix.hxs.compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gardarix.hxs.HxSTestFiles;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.junit.Rule;
import org.junit.Test;

/**
 * "hxsc -f PATH..." formats HxS files in place.
 */
public class FormatCommandTest {
	@Rule
	public CliTestRunner hxsc = new CliTestRunner();

	@Test
	public void formatsInPlaceAndGoesOnAfterAMissingPath() throws Exception {
		final File missing = new File(hxsc.getHxS().getParentFile(), "missing.hxs");
		final File file = new File(hxsc.getHxS().getParentFile(), "untidy.hxs");
		// The data file is copied into the temporary home, so formatting in place leaves the test
		// resource as it was.
		Files.copy(Paths.get(HxSTestFiles.uri("untidy.hxs").toFileString()), file.toPath());

		final String output = hxsc.run("-f", missing.getPath(), file.getPath());

		// A missing path is reported but not fatal: no exit status is recorded.
		assertNull(hxsc.getExitStatus());
		assertTrue(output, output.contains("File or directory does not exist: " + missing.getPath()));
		// The formatted copy must match untidy.formatted.hxs exactly.
		assertEquals(Files.readString(Paths.get(HxSTestFiles.uri("untidy.formatted.hxs").toFileString())),
				Files.readString(file.toPath()));
		// The formatted text still parses.
		assertEquals(Collections.emptyList(),
				HxSTestFiles.load(HxSTestFiles.createInjector(), URI.createFileURI(file.getPath())).getErrors());
	}
}
