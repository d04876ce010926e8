/*
 * Runs the command-line tool's extension handling against a test home whose extension jars are
 * installed once per class. It covers listing with -e as text and as JSON, showing the
 * configuration with -c, and choosing an extension for a compile by name or version. It also runs
 * the loader directly on a temporary folder.
 */
package com.gardarix.hxs.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.gardarix.hxs.AbstractHxSExtension;
import com.gardarix.hxs.HxSExtensionLoader;
import com.gardarix.hxs.it.TestHome.Run;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipException;

import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** hxsc -e, -c and the choice of the extension for a compile, with the six jars installed. */
public class ExtensionsTest {
	/**
	 * Each test gets a fresh folder, which only the loader test uses for its jars.
	 */
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@BeforeClass
	public static void install() throws IOException {
		// Copies replace earlier ones, so repeated runs leave one set of jars.
		TestHome.installExtensions();
	}

	@Test
	public void extensionsListsTheSixJarsAsTextAndJson() throws IOException {
		String text = TestHome.hxsc("-e").printed();
		Map<String, Object> versions = new HashMap<>();
		for (String[] e : TestHome.EXTENSIONS) {
			// Each text line is the display name, the name in parentheses and then the version,
			// such as C Proxy (c) 1.0.17-352f8af9.
			assertTrue(text, text.contains(e[1] + " (" + e[0] + ") " + e[2] + System.lineSeparator()));
			versions.put(e[0], e[2]);
		}
		Map<String, Object> listed = new HashMap<>();
		// Merging the entries of every JSON object must give the same name-to-version map as the
		// text listing.
		for (Object entry : new JSONArray(TestHome.hxsc("-e", "-j").printed())) {
			listed.putAll(((JSONObject) entry).toMap());
		}
		assertEquals(versions, listed);
	}

	@Test
	public void configShowsTheUserFileOverTheExtensionDefaults() throws IOException {
		// The user's file replaces the extension's default for c.api.url but leaves the other
		// extensions' defaults in place.
		TestHome.writeSettings("c.api.url=https://localhost:9");
		String text = TestHome.hxsc("-c").printed();
		assertTrue(text, text.contains("c.api.url=https://localhost:9" + System.lineSeparator()));
		assertFalse(text, text.contains("c.api.url=https://api.remote-service.example"));
		assertTrue(text, text.contains("vhdl.api.url=https://api.remote-service.example"));
	}

	@Test
	public void compileChoosesByNameOrVersionThenStopsAtTheLicence() throws IOException {
		// A bare name, a version with a leading v and the full version with its hash suffix all
		// select the same jar, then exit with status 3 at the licence check because no licence is
		// installed.
		for (String choice : List.of("c", "c==v1.0.17", "c==1.0.17-352f8af9")) {
			Run run = TestHome.hxsc(choice, "x.hxs");
			assertTrue(choice + ": " + run.logged(), run.logged().contains("Using extension C Proxy 1.0.17-352f8af9 for compilation."));
			assertTrue(run.logged(), run.logged().contains("No valid license found."));
			assertEquals(choice, Integer.valueOf(3), run.exit());
		}
		// A wrong version, a version without its hash suffix and an unknown name each exit with
		// status 4.
		for (String choice : List.of("c==v1.0.18", "c==1.0.17", "cc")) {
			Run run = TestHome.hxsc(choice, "x.hxs");
			assertTrue(run.logged(), run.logged().contains("Extension " + choice + " not found. Check extensions using -e flag."));
			assertEquals(choice, Integer.valueOf(4), run.exit());
		}
	}

	/** The loader opens every file in the folder as a jar and skips a jar without a class named HxSExtension. */
	@Test
	public void loaderStopsAtANonJarFileAndSkipsAJarWithoutHxSExtension() throws Exception {
		Path dir = temp.newFolder().toPath();
		// The first jar the stream yields is enough, since any single extension jar counts once.
		Files.copy(TestHome.jars().iterator().next(), dir.resolve("one.jar"));
		assertEquals(1, load(dir));

		Path text = Files.writeString(dir.resolve("notes.txt"), "not a jar");
		// A non-jar file fails the whole load instead of being skipped, so it is deleted before
		// the next step.
		assertThrows(ZipException.class, () -> load(dir));
		Files.delete(text);

		try (JarOutputStream jar = new JarOutputStream(Files.newOutputStream(dir.resolve("other.jar")))) {
			// A single class entry under another name makes a valid jar without HxSExtension, so
			// the count stays at 1.
			jar.putNextEntry(new JarEntry("other/Other.class"));
		}
		assertEquals(1, load(dir));
	}

	private static int load(Path dir) throws ClassNotFoundException {
		return IterableExtensions.size(new HxSExtensionLoader<AbstractHxSExtension>().loadExtensions(dir.toString(), AbstractHxSExtension.class));
	}
}
