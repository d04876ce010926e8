package com.gardarix.hxs.web;

import static org.junit.Assert.assertTrue;

import com.gardarix.hxs.HxSExtensionException;
import com.gardarix.hxs.HxSTestFiles;
import com.gardarix.hxs.compiler.CliTestRunner;
import com.gardarix.hxs.compiler.HxSEmfSetup;
import com.gardarix.hxs.compiler.HxSGeneratorModule;
import com.gardarix.hxs.generator.HxSGeneratorContext;
import com.gardarix.hxs.generator.IHxSGeneratorListener;
import com.gardarix.hxs.generator.IHxSGeneratorProxy;
import com.gardarix.hxs.licensing.LicenseException;
import com.gardarix.hxs.validation.HxSValidationException;
import com.google.inject.Injector;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.generator.JavaIoFileSystemAccess;
import org.junit.Rule;
import org.junit.Test;

/**
 * The validation step of the web generators, with the settings CompileCommand writes for -t and
 * --skip-validation. doGenerate is called directly, behind the licence check of generate. After a
 * passed validation the remote service is next, which stops at its own licence check, as no
 * licence is installed.
 */
public class ValidationStepTest {
	/**
	 * A fresh user.home with an empty ~/.hxs, as hxsc's log file leaves it on start: no licence.
	 */
	@Rule
	public CliTestRunner home = new CliTestRunner();

	private static final String WARN_AS_ERROR = "compiler.options.warnaserror";
	private static final String SKIP_VALIDATION = "compiler.options.skipvalidation";

	public static class Proxy extends AbstractHxSWebApiGenerator {
		@Override
		protected String getExtensionName() {
			return "test";
		}

		@Override
		public void registerGeneratorListener(final IHxSGeneratorListener generatorListener) {
		}
	}

	/**
	 * Returns what stopped doGenerate on the file (with the base library), given the settings set
	 * to "true".
	 */
	private Throwable generate(final String name, final String... settings) {
		final HxSGeneratorModule module = new HxSGeneratorModule();
		module.setGenerator(Proxy.class);
		final Injector injector = new HxSEmfSetup().createInjectorAndDoEMFRegistration(module);
		final Resource resource = HxSTestFiles.load(injector, name);
		final Map<String, String> values = new HashMap<>();
		for (final String setting : settings) {
			values.put(setting, "true");
		}
		final HxSGeneratorContext context = new HxSGeneratorContext();
		context.setSettings(values);
		try {
			injector.getInstance(IHxSGeneratorProxy.class).doGenerate(resource.getResourceSet().getResources(),
					injector.getInstance(JavaIoFileSystemAccess.class), context);
			return null;
		} catch (final Throwable throwable) {
			return throwable;
		}
	}

	private static boolean failedValidation(final Throwable throwable) {
		return throwable instanceof HxSExtensionException && throwable.getCause() instanceof HxSValidationException;
	}

	private static boolean passedValidation(final Throwable throwable) {
		return throwable instanceof LicenseException;
	}

	@Test
	public void passesACorrectFileAndFailsOnErrors() {
		assertTrue(passedValidation(generate("regmap.hxs")));
		assertTrue(failedValidation(generate("invalid.hxs")));
	}

	@Test
	public void warningsFailOnlyWhenTreatedAsErrors() {
		assertTrue(passedValidation(generate("warning.hxs")));
		assertTrue(failedValidation(generate("warning.hxs", WARN_AS_ERROR)));
	}

	@Test
	public void skipValidationLetsErrorsThrough() {
		assertTrue(passedValidation(generate("invalid.hxs", SKIP_VALIDATION)));
	}
}
