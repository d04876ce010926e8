package com.gardarix.hxs.compiler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

/**
 * Runs hxsc through App.main, as the program joins its parts, with user.home in a fresh temporary
 * folder. It keeps what was printed and the status passed to ISystemOperations.exit, which is null
 * when the program asked for none.
 */
public class CliTestRunner extends ExternalResource {
	private static Integer exitStatus;

	public static class RecordingSystemOperations implements ISystemOperations {
		@Override
		public void exit(final int status) {
			exitStatus = status;
		}
	}

	public static class TestCliModule extends HxSCliModule {
		@Override
		public Class<? extends ISystemOperations> bindISystemOperations() {
			return RecordingSystemOperations.class;
		}
	}

	private final TemporaryFolder home = new TemporaryFolder();
	private String userHome;

	@Override
	protected void before() throws Throwable {
		home.create();
		userHome = System.getProperty("user.home");
		System.setProperty("user.home", home.getRoot().getPath());
		// On start hxsc's log file creates ~/.hxs; logging is set up once per JVM, so not in this home.
		getHxS().mkdir();
		App.setCliModule(new TestCliModule());
	}

	@Override
	protected void after() {
		App.setCliModule(new HxSCliModule());
		System.setProperty("user.home", userHome);
		home.delete();
	}

	/**
	 * The user's ~/.hxs folder, empty at first.
	 */
	public File getHxS() {
		return new File(home.getRoot(), ".hxs");
	}

	public Integer getExitStatus() {
		return exitStatus;
	}

	public String run(final String... args) {
		final PrintStream out = System.out;
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		exitStatus = null;
		System.setOut(new PrintStream(buffer, true));
		try {
			App.main(args);
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}
}
