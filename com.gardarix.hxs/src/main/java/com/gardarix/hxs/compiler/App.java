/*
 * Command-line entry point: it builds a Guice injector from the current CLI module, has the bound
 * parser turn the arguments into commands, and runs them in order. Any failure is logged and
 * mapped to a process exit code through the injected ISystemOperations. The static module fields
 * let callers swap bindings before main runs.
 */
package com.gardarix.hxs.compiler;

import com.gardarix.hxs.HxSExtensionException;
import com.gardarix.hxs.IHxSPaths;
import com.gardarix.hxs.compiler.commands.VersionCommand;
import com.gardarix.hxs.compiler.types.ICommand;
import com.gardarix.hxs.licensing.LicenseException;
import com.gardarix.hxs.validation.HxSValidationException;
import com.google.inject.Guice;
import com.google.inject.Injector;

import java.io.FileNotFoundException;
import java.util.function.Consumer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.eclipse.xtext.service.AbstractGenericModule;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.InputOutput;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

public class App {
	private static final String ERROR_MESSAGE = "An unexpected error occurred during execution. Logs are stored at %s";
	private static final Logger logger = LogManager.getLogger(App.class);

	/**
	 * Read only when main creates the injector, so setCliModule must be called before main to
	 * change the bindings.
	 */
	private static AbstractGenericModule cliModule = new HxSCliModule();
	private static AbstractGenericModule generatorModule = null;
	/**
	 * Null until main runs, so getSystemOperations returns null before that.
	 */
	private static ISystemOperations systemOperations = null;
	
	public static void main(String... args) {
		logger.debug(VersionCommand.APP_BANNER);
		logger.debug(VersionCommand.APP_COPYRIGHT);
		
		Injector injector = Guice.createInjector(cliModule);
		systemOperations = injector.getInstance(ISystemOperations.class);
		
		try {
			Consumer<ICommand> runCommand = (c) -> c.run();
			// Commands run one by one, and an exception from one stops the rest and falls to the
			// handler below.
			injector.getInstance(IHxSCliParser.class).parse(args).forEach(runCommand);
		} catch (Throwable throwable) {
			// Specific types are tested before the generic Exception branch so each keeps its own
			// exit code: license 3, validation cause 5, other extension errors 4, missing file 2,
			// anything else 1.
			if (throwable instanceof LicenseException) {
				final LicenseException e = (LicenseException)throwable;
				logger.error(e.getMessage());
				systemOperations.exit(3);
			} else if (throwable instanceof HxSExtensionException) {
				final HxSExtensionException extensionException = (HxSExtensionException)throwable;
				if (extensionException.hasCause() && extensionException.getCause() instanceof HxSValidationException) {
					logger.error(extensionException.getCause().getMessage());
					systemOperations.exit(5);	
				} else {
					logger.error(extensionException.getMessage());
					systemOperations.exit(4);	
				}
			} else if (throwable instanceof FileNotFoundException) {
				final FileNotFoundException notFoundException = (FileNotFoundException)throwable;
				logger.error(notFoundException.getMessage());
				systemOperations.exit(2);
			} else if (throwable instanceof Exception) {
				final Exception exception = (Exception)throwable;
				// Unexpected exceptions go to the debug log with their stack trace, while the
				// console only gets a message naming the logs directory.
				final IHxSPaths paths = injector.getInstance(IHxSPaths.class);
				logger.debug(exception.getMessage());
				logger.debug(
					exception.getClass().getName() 
					+ System.lineSeparator()  
					+ IterableExtensions.join((Iterable<StackTraceElement>) Conversions.doWrapArray(exception.getStackTrace()), System.lineSeparator()));
				InputOutput.<String>println(String.format(ERROR_MESSAGE, paths.getLogs()));
				systemOperations.exit(1);
			} else {
				// Throwables that are not Exceptions, such as Errors, are rethrown unchanged
				// instead of being mapped to an exit code.
				throw Exceptions.sneakyThrow(throwable);
			}
		}
	}
	
	public static AbstractGenericModule setCliModule(final AbstractGenericModule module) {
		return App.cliModule = module;
	}
	
	public static AbstractGenericModule getCliModule() {
		return App.cliModule;
	}

	public static AbstractGenericModule setGeneratorModule(final AbstractGenericModule module) {
		return App.generatorModule = module;
	}
	
	public static AbstractGenericModule getGeneratorModule() {
		return App.generatorModule;
	}

	public static ISystemOperations getSystemOperations() {
		return App.systemOperations;
	}
}
