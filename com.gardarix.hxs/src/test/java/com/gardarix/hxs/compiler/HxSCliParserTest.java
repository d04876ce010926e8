/*
 * Tests the static helpers of HxSCliParser for version strings, commit-hash suffixes and the
 * EXTENSION==VERSION split. It also tests how parse turns argument arrays into command lists,
 * which are compared by the simple names of their classes.
 */
package com.gardarix.hxs.compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gardarix.hxs.compiler.commands.OutDirCommand;
import com.gardarix.hxs.compiler.types.ICommand;
import com.google.inject.Guice;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The parser's rules: version strings, the EXTENSION==VERSION split and the counting of arguments.
 */
public class HxSCliParserTest {
	/**
	 * The parser comes from a plain Guice injector over HxSCliModule, so no App.main or runner is
	 * involved.
	 */
	private final IHxSCliParser parser = Guice.createInjector(new HxSCliModule()).getInstance(IHxSCliParser.class);

	private List<String> parse(final String... args) {
		final List<String> names = new ArrayList<>();
		// Only the command classes are compared, in the order parse returns them.
		parser.parse(args).forEach(c -> names.add(c.getClass().getSimpleName()));
		return names;
	}

	@Test
	public void hasVersion() {
		assertTrue(HxSCliParser.hasVersion("v1.2.3"));
		assertTrue(HxSCliParser.hasVersion("v1.2.3-abc"));
		// A version needs the leading v and three dot-separated parts, and text after a hyphen is
		// accepted.
		assertFalse(HxSCliParser.hasVersion("1.2.3"));
		assertFalse(HxSCliParser.hasVersion("v1.2"));
		assertFalse(HxSCliParser.hasVersion(""));
	}

	@Test
	public void hasCommitHash() {
		assertTrue(HxSCliParser.hasCommitHash("1.0.17-352f8af9"));
		// A suffix of eight characters after the hyphen passes and one of nine fails. "a-b-c" and
		// null give false instead of throwing.
		assertFalse(HxSCliParser.hasCommitHash("1.0.17-352f8af9a"));
		assertFalse(HxSCliParser.hasCommitHash("v1.2.3"));
		assertFalse(HxSCliParser.hasCommitHash("a-b-c"));
		assertFalse(HxSCliParser.hasCommitHash(null));
	}

	@Test
	public void extensionNameAndVersion() {
		assertEquals("c", HxSCliParser.parseExtensionName("c==1.0.17"));
		assertEquals("1.0.17", HxSCliParser.parseExtensionVersion("c==1.0.17"));
		assertEquals("c", HxSCliParser.parseExtensionName("c"));
		// Without ==, the whole text is the name and the version is the empty string.
		assertEquals("", HxSCliParser.parseExtensionVersion("c"));
	}

	@Test
	public void argumentCounting() {
		assertEquals(List.of("UsageCommand"), parse());
		assertEquals(List.of("CompileCommand"), parse("c"));
		// -o with nothing after it gives an error command followed by the usage.
		assertEquals(List.of("ErrorCommand", "UsageCommand"), parse("-o"));
		// the option's parameter does not count as the extension
		assertEquals(List.of("UsageCommand"), parse("-o", "out"));
		assertEquals(List.of("OutDirCommand", "CompileCommand"), parse("-o", "out", "c", "a.hxs"));
		final ICommand outDir = parser.parse(new String[] { "-o", "out", "c", "a.hxs" }).iterator().next();
		assertEquals("out", ((OutDirCommand) outDir).getOutputPath());
		// a standalone option ends parsing, so no compile follows
		assertEquals(List.of("VersionCommand", "JsonCommand"), parse("-j", "-V", "c", "a.hxs"));
	}
}
