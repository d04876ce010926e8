/*
 * Runs hxsc through App.main with options that need no extension: help, version, JSON output,
 * verbose logging and the licence listing. It checks the printed text and the exit status that
 * CliTestRunner records, where null means exit was never called.
 */
package com.gardarix.hxs.compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gardarix.hxs.compiler.commands.VersionCommand;

import java.io.File;
import java.nio.file.Paths;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.config.Configurator;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;

/**
 * The jobs of hxsc that need no extension, run through App.main.
 */
public class AppTest {
	/**
	 * The start of the usage text, which both -h and an option missing its parameter print.
	 */
	private static final String USAGE = "Usage: hxsc [OPTIONS] EXTENSION INPUT";

	@Rule
	public CliTestRunner hxsc = new CliTestRunner();

	@Test
	public void helpPrintsUsage() {
		assertTrue(hxsc.run("-h").startsWith(USAGE));
		assertNull(hxsc.getExitStatus());
	}

	@Test
	public void versionPrintsBanner() {
		final String output = hxsc.run("-V");
		assertTrue(output, output.startsWith("HxS "));
		assertTrue(output, output.contains(VersionCommand.APP_BANNER + System.lineSeparator() + VersionCommand.APP_COPYRIGHT));
		assertNull(hxsc.getExitStatus());
	}

	@Test
	public void versionAsJson() {
		assertEquals(VersionCommand.APP_VERSION, new JSONObject(hxsc.run("-V", "-j")).getString("version"));
	}

	@Test
	public void unknownOptionIsNamed() {
		assertEquals("Unknown option: -x" + System.lineSeparator(), hxsc.run("-x"));
		assertNull(hxsc.getExitStatus());
	}

	@Test
	public void missingParameterPrintsUsage() {
		assertTrue(hxsc.run("-o").startsWith(USAGE));
	}

	@Test
	public void verboseTurnsOnTraceLogging() {
		// The root level is saved and then restored in finally, because -v changes it and the
		// change would otherwise outlast this test.
		final Level level = LogManager.getRootLogger().getLevel();
		try {
			assertFalse(LogManager.getLogger(App.class).isTraceEnabled());
			hxsc.run("-v", "-V");
			assertTrue(LogManager.getLogger(App.class).isTraceEnabled());
		} finally {
			Configurator.setRootLevel(level);
		}
	}

	@Test
	public void unexpectedErrorNamesLogFolder() throws Exception {
		// A file where the licences folder should be cannot be listed.
		assertTrue(new File(hxsc.getHxS(), "licenses").createNewFile());
		// A plain file named licenses cannot be listed as a folder. The listing then fails with an
		// unexpected error, the output names the logs folder, and the exit status is 1.
		final String output = hxsc.run("-l");
		assertTrue(output, output.contains("Logs are stored at " + Paths.get(hxsc.getHxS().getPath(), "logs")));
		assertEquals(Integer.valueOf(1), hxsc.getExitStatus());
	}
}
