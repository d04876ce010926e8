package com.gardarix.hxs.it;

import com.gardarix.hxs.compiler.App;
import com.gardarix.hxs.compiler.HxSCliModule;
import com.gardarix.hxs.compiler.ISystemOperations;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

/**
 * The tests' ~/.hxs (user.home is target/test-home): the six extension jars, the user's settings
 * file, and hxsc runs through App.main.
 */
public final class TestHome {
	/** Name, display name and version of the six extensions. */
	public static final String[][] EXTENSIONS = {
			{ "c", "C Proxy", "1.0.17-352f8af9" },
			{ "docs", "Docs Proxy", "1.0.18-55e2109e" },
			{ "ipxact", "IP-XACT Proxy", "1.0.5-6fe91d7f" },
			{ "python", "Python Proxy", "1.0.8-1e8d0f5e" },
			{ "simstm", "SimStm Proxy", "1.0.13-6fad75ba" },
			{ "vhdl", "VHDL Proxy", "1.0.19-5796b72d" } };

	/** What one hxsc run printed, the exit status it asked for (null: none) and what it logged. */
	public record Run(String printed, Integer exit, String logged) {
	}

	/** Records the exit status instead of ending the JVM. */
	public static class RecordedExit implements ISystemOperations {
		static Integer status;

		@Override
		public void exit(int status) {
			RecordedExit.status = status;
		}
	}

	public static class TestCliModule extends HxSCliModule {
		@Override
		public Class<? extends ISystemOperations> bindISystemOperations() {
			return RecordedExit.class;
		}
	}

	private TestHome() {
	}

	public static Path hxs() {
		return Paths.get(System.getProperty("user.home"), ".hxs");
	}

	public static Path extensions() {
		return hxs().resolve("extensions");
	}

	/** The jars that the build copied to extensions.dir. */
	public static DirectoryStream<Path> jars() throws IOException {
		return Files.newDirectoryStream(Paths.get(System.getProperty("extensions.dir")), "*.jar");
	}

	public static void installExtensions() throws IOException {
		Files.createDirectories(extensions());
		try (DirectoryStream<Path> jars = jars()) {
			for (Path jar : jars) {
				Files.copy(jar, extensions().resolve(jar.getFileName()), StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	/** Writes ~/.hxs/hxsc.properties. */
	public static void writeSettings(String... lines) throws IOException {
		Files.createDirectories(hxs());
		Files.write(hxs().resolve("hxsc.properties"), Arrays.asList(lines));
	}

	public static Run hxsc(String... args) throws IOException {
		App.setCliModule(new TestCliModule());
		RecordedExit.status = null;
		Path log = hxs().resolve("logs").resolve("hxsc.log");
		long logged = Files.exists(log) ? Files.size(log) : 0;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			App.main(args);
		} finally {
			System.setOut(out);
		}
		byte[] all = Files.exists(log) ? Files.readAllBytes(log) : new byte[0];
		String added = new String(all, (int) logged, all.length - (int) logged, StandardCharsets.UTF_8);
		return new Run(printed.toString(StandardCharsets.UTF_8), RecordedExit.status, added);
	}
}
