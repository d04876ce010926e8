/*
 * Compiles HxS sources through the generator of a chosen extension. The public run finds the
 * extension named by the extension argument and hands it to the shared EMF setup. It then checks
 * the license and takes the output directory and the generator key=value arguments from sibling
 * commands returned by getCommands. The private run builds an injector, loads the base library and
 * the sources into one resource set, and builds settings from config loaders and option commands.
 * It starts the generator with this object as its listener, so started and validated log progress
 * and issues. The extension argument and source paths are read by run, so they must be set first.
 */
package com.gardarix.hxs.compiler.commands;

import com.gardarix.hxs.AbstractHxSExtension;
import com.gardarix.hxs.HxSBaseLibrary;
import com.gardarix.hxs.IHxSExtension;
import com.gardarix.hxs.compiler.App;
import com.gardarix.hxs.compiler.HxSCliParser;
import com.gardarix.hxs.compiler.HxSEmfSetup;
import com.gardarix.hxs.compiler.IHxSExtensionProvider;
import com.gardarix.hxs.compiler.exceptions.UnknownHxSExtensionException;
import com.gardarix.hxs.compiler.types.AbstractCommand;
import com.gardarix.hxs.compiler.types.ICommand;
import com.gardarix.hxs.config.FileConfigLoader;
import com.gardarix.hxs.config.HxSConfig;
import com.gardarix.hxs.generator.HxSGeneratorContext;
import com.gardarix.hxs.generator.IHxSGeneratorExtension;
import com.gardarix.hxs.generator.IHxSGeneratorListener;
import com.gardarix.hxs.licensing.ILicenseValidator;
import com.gardarix.hxs.licensing.InvalidLicenseException;
import com.google.inject.Inject;
import com.google.inject.Injector;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.xtext.diagnostics.Severity;
import org.eclipse.xtext.util.CancelIndicator;
import org.eclipse.xtext.validation.Issue;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;
import org.eclipse.xtext.xbase.lib.ObjectExtensions;
import org.eclipse.xtext.xbase.lib.Pair;
import org.eclipse.xtext.xbase.lib.StringExtensions;

public class CompileCommand extends AbstractCommand implements IHxSGeneratorListener {
	@Inject
	private ILicenseValidator licenseValidator;

	@Inject
	private HxSBaseLibrary baseLibrary;

	@Inject
	private HxSEmfSetup hxsEmfSetup;

	@Inject
	private IHxSExtensionProvider extensionProvider;

	private final static String INFO_MESSAGE_EXTENSION_USED = "Using extension %s %s for compilation.";
	private final static String INFO_MESSAGE_COMPILING_RESOURCE = "Compiling %s";
	private final static String ERROR_MESSAGE_FILE_NOT_FOUND = "Path does not exist: %s";
	private final static String ERROR_MESSAGE_NO_HXS_FILES = "No HxS files found.";

	private final static String COMPILER_OPTION_WARN_AS_ERROR = "compiler.options.warnaserror";
	private final static String COMPILER_OPTION_SKIP_VALIDATION = "compiler.options.skipvalidation";

	private final static Logger _logger = LogManager.getLogger(CompileCommand.class);

	/**
	 * Raw extension argument; run splits it into a name and a version through HxSCliParser.
	 */
	private String _extensionArgument;
	/**
	 * Paths from the command line; each may name a single file or a directory.
	 */
	private Iterable<String> _sourcePaths;

	private final static String DEFAULT_OUTPUT_PATH = ".";

	public void setExtensionArgument(final String argument) {
		_extensionArgument = argument;
	}

	public void setSourcePaths(final Iterable<String> srcPaths) {
		_sourcePaths = srcPaths;
	}

	@Override
	public void run() {
		final var extensionName = HxSCliParser.parseExtensionName(_extensionArgument);
		final var extensionVersion = HxSCliParser.parseExtensionVersion(_extensionArgument);
		
		// When no extension matches, the command stops here, before the license is checked.
		final var hxsExtension = loadExtension(extensionName, extensionVersion);
		if (hxsExtension == null)
			throw new UnknownHxSExtensionException(extensionName, extensionVersion);

		_logger.info(String.format(INFO_MESSAGE_EXTENSION_USED, hxsExtension.getDisplayName(), hxsExtension.getVersion()));
		// The extension is stored on the same setup object that the private run later uses to
		// create the injector, so this call comes before that creation.
		hxsEmfSetup.setExtension(hxsExtension);

		final var hasValidLicense = licenseValidator.hasValidLicense();
		if (!hasValidLicense)
			throw new InvalidLicenseException();

		// Picks the first OutDirCommand among the commands, or null when there is none; the same
		// pattern finds the GeneratorCommand below.
		final var outDirCommand = IterableExtensions.head(IterableExtensions.map(
				IterableExtensions.filter(this.getCommands(), (ICommand c) -> c instanceof OutDirCommand),
				(ICommand c) -> (OutDirCommand) c));

		String outputPath = null;
		if (outDirCommand != null)
			outputPath = outDirCommand.getOutputPath();
		else
			outputPath = DEFAULT_OUTPUT_PATH;
		final var generatorCommand = IterableExtensions.head(IterableExtensions.map(
				IterableExtensions.filter(this.getCommands(), (ICommand c) -> c instanceof GeneratorCommand),
				(ICommand c) -> (GeneratorCommand) c));

		var generatorArgs = CollectionLiterals.<String, String>newHashMap();
		if (generatorCommand != null) {
			String args = generatorCommand.getArgs();
			// A list such as "a=1,b=2,a=3" gives the pairs (a,1), (b,2), (a,3), which become the
			// map {a=1, b=2}. An empty args string still gives one entry with an empty key and an
			// empty value, because splitting "" returns one empty item.
			String[] arguments = args.split(",");

			var pairs = IterableExtensions.toList(ListExtensions.map((List<String>) Conversions.doWrapArray(arguments), (String it) -> {
				// Only the first two '=' parts are kept, so "k=v=w" gives key k and value v. An item
				// without a value, such as "k" or "k=", gives an empty value.
				String key = it.split("=")[0];
				String value = it.split("=").length > 1 ? it.split("=")[1] : "";
				return new Pair<>(key, value);
			}));
			// keep only the first value given for each key
			var distinctPairs = IterableExtensions
					.map(IterableExtensions.groupBy(pairs, (it) -> it.getKey()).values(), it -> IterableExtensions.head(it));
			generatorArgs = CollectionLiterals.newHashMap((Pair<String, String>[]) Conversions.unwrapArray(IterableExtensions.map(distinctPairs, (it) -> {
				String key = it.getKey();
				String value = it.getValue();
				return Pair.of(key, value);
			}), Pair.class));

		}
		// outputPath is never null here, since a missing OutDirCommand falls back to the current
		// directory.
		run(((String[]) Conversions.unwrapArray(this._sourcePaths, String.class)), outputPath, generatorArgs, hxsExtension);
	}
	
	/**
	 * Returns null when nothing matches. An empty version picks the first extension with that
	 * name. A plain version (see HxSCliParser.hasVersion) matches by substring without its "v", so
	 * "v1.0.17" matches "1.0.17-352f8af9". A version with a commit hash, or one that is not a plain
	 * version, must match exactly.
	 */
	private AbstractHxSExtension loadExtension(final String extensionName, final String extensionVersion) {
		// If only the name is empty, the search still runs, but it can match only an extension
		// whose name equals that empty value.
		if (StringExtensions.isNullOrEmpty(extensionName) && StringExtensions.isNullOrEmpty(extensionVersion))
			return null;
		
		final boolean isVersionEmpty = StringExtensions.isNullOrEmpty(extensionVersion);
		// Each branch loads the extensions from the provider again and returns the first match in
		// the provider's order.
		if (isVersionEmpty)
			return IterableExtensions.head(
				IterableExtensions.filter(
					extensionProvider.loadExtensions(),
					it -> it.getName().equals(extensionName)
			));
		
		if(HxSCliParser.hasVersion(extensionVersion) && !HxSCliParser.hasCommitHash(extensionVersion)) {
			return IterableExtensions.head(
				IterableExtensions.filter(
					extensionProvider.loadExtensions(),
					it -> it.getName().equals(extensionName) && 
							it.getVersion().contains(extensionVersion.substring(1))
			));
		} else {
			return IterableExtensions.head(
				IterableExtensions.filter(
					extensionProvider.loadExtensions(),
					it -> it.getName().equals(extensionName) && 
							it.getVersion().equals(extensionVersion)
			));
		}
	}

	private void run(final String[] srcPaths, final String outPath, final Map<String, String> generatorArgs,
			final IHxSExtension hxsExtension) {
		try {
			Injector injector = null;
			// When App holds a generator module, the injector is built with it; otherwise the
			// setup's default registration is used.
			if (App.getGeneratorModule() != null) {
				injector = hxsEmfSetup.createInjectorAndDoEMFRegistration(App.getGeneratorModule());
			} else {
				injector = hxsEmfSetup.createInjectorAndDoEMFRegistration();
			}

			ResourceSet resourceSet = injector.<ResourceSet>getInstance(ResourceSet.class);

			boolean hasNoBaseLibraryOption = IterableExtensions.<ICommand>exists(this.getCommands(),
					(ICommand c) -> c instanceof NoBaseLibraryOption);
			// With a NoBaseLibraryOption present, load is given the path of one library resource
			// explicitly; without it, the single-argument overload decides what to load.
			if (hasNoBaseLibraryOption)
				baseLibrary.load(resourceSet, "com/gardarix/hxs/library/Gardarix.HxS.hxs");
			else
				baseLibrary.load(resourceSet);

			// Collects the paths that do not exist. The first one is reported as a
			// FileNotFoundException, thrown unchecked through sneakyThrow, before any source is
			// loaded.
			Iterable<String> _filter = IterableExtensions.<String>filter(((Iterable<String>) Conversions.doWrapArray(srcPaths)),
					(String it) -> {
						boolean _exists = Files.exists(Paths.get(it));
						return Boolean.valueOf(!_exists);
					});
			boolean _isEmpty = IterableExtensions.isEmpty(_filter);
			boolean _not = (!_isEmpty);
			if (_not) {
				String _head = IterableExtensions.<String>head(_filter);
				ObjectExtensions.<String>operator_doubleArrow(_head, (String it) -> {
					try {
						throw new FileNotFoundException(String.format(ERROR_MESSAGE_FILE_NOT_FOUND, it));
					} catch (Throwable _e) {
						throw Exceptions.sneakyThrow(_e);
					}
				});
			}
			// Counting resources before the sources are added lets the check below tell whether
			// any source was loaded. With one library resource and a directory holding no hxs
			// files, the count stays at 1 and the compile fails.
			int _librarySize = resourceSet.getResources().size();
			addSourcePathsToResourceSet(srcPaths, resourceSet);

			// only the base library resources are present
			int _size = resourceSet.getResources().size();
			boolean _equals = (_size == _librarySize);
			if (_equals)
				throw new FileNotFoundException(String.format(ERROR_MESSAGE_NO_HXS_FILES));

			// The config loader of the extension is added before the file loader; how the two rank
			// against each other is up to HxSConfig.
			final var config = injector.<HxSConfig>getInstance(HxSConfig.class);
			final var extensionConfigLoader = injector.getInstance(hxsExtension.getConfigLoader());
			config.addConfigLoader(extensionConfigLoader);
			final var fileConfigLoader = injector.<FileConfigLoader>getInstance(FileConfigLoader.class);
			config.addConfigLoader(fileConfigLoader);

			// The option commands only ever set their property to "true"; when an option is
			// absent, the loaders' value is left as it is.
			boolean hasTreatWarningsAsErrorsOption = IterableExtensions.<ICommand>exists(this.getCommands(), (ICommand it_1) -> it_1 instanceof TreatWarningsAsErrorsOption);
			if (hasTreatWarningsAsErrorsOption)
				config.setProperty(COMPILER_OPTION_WARN_AS_ERROR, "true");

			boolean hasSkipValidationOption = IterableExtensions.<ICommand>exists(this.getCommands(), (ICommand it_1) -> it_1 instanceof SkipValidationOption);
			if (hasSkipValidationOption)
				config.setProperty(COMPILER_OPTION_SKIP_VALIDATION, "true");

			HxSGeneratorContext _hxSGeneratorContext = new HxSGeneratorContext();
			// The context uses NullImpl, which never reports cancellation, and lists the app
			// version as its only context entry. It also takes a HashMap copy of the settings,
			// read after both option properties are set; a key that repeats keeps its last value
			// in the copy.
			HxSGeneratorContext context = ObjectExtensions.<HxSGeneratorContext>operator_doubleArrow(_hxSGeneratorContext,
					(HxSGeneratorContext it) -> {
						it.setCancelIndicator(CancelIndicator.NullImpl);
						it.setContext(Collections.<String>unmodifiableList(CollectionLiterals.<String>newArrayList(VersionCommand.APP_VERSION)));
						it.setArguments(generatorArgs);
						final var _settings = config.getSettings();
						HashMap<String, String> _newHashMap = CollectionLiterals.<String, String>newHashMap(
								((Pair<String, String>[]) Conversions.unwrapArray(_settings, Pair.class)));
						it.setSettings(_newHashMap);
			});
			IHxSGeneratorExtension generator = injector.<IHxSGeneratorExtension>getInstance(IHxSGeneratorExtension.class);

			// Registering this command as the listener lets the generator call started and
			// validated while it runs.
			IHxSGeneratorExtension _withGeneratorListener = ObjectExtensions.<IHxSGeneratorExtension>operator_doubleArrow(generator,
					(IHxSGeneratorExtension it) -> it.registerGeneratorListener(this));
			_withGeneratorListener.generate(resourceSet, outPath, context);
		} catch (Throwable _e) {
			// Any failure, checked or not, leaves run as an unchecked throw of the same exception.
			throw Exceptions.sneakyThrow(_e);
		}
	}

	/**
	 * A directory is searched for hxs files, but a path naming a file is loaded whatever its
	 * extension; getResource with true loads it at once.
	 */
	private void addSourcePathsToResourceSet(final String[] srcPaths, final ResourceSet set) {
		((List<String>) Conversions.doWrapArray(srcPaths)).forEach(path -> {
			File _file = new File(path);
			boolean _isDirectory = _file.isDirectory();
			if (_isDirectory)
				this.addFilesToResourceSet(path, set);
			else {
				File _file_1 = new File(path);
				URI _createFileURI = URI.createFileURI(_file_1.getAbsolutePath());
				set.getResource(_createFileURI, true);
			}
		});
	}

	private void addFilesToResourceSet(final String path, final ResourceSet set) {
		File _file = new File(path);
		// listFiles returns null for a non-directory or on an I/O failure, and then nothing is
		// added. Subdirectories go back through addSourcePathsToResourceSet, so the search is
		// recursive.
		final File[] files = _file.listFiles();
		if (((files != null) && (files.length > 0))) {
			for (final File file : files) {
				boolean _isDirectory = file.isDirectory();
				if (_isDirectory) {
					String _absolutePath = file.getAbsolutePath();
					this.addSourcePathsToResourceSet(new String[] { _absolutePath }, set);
				} else {
					String _name = file.getName();
					boolean _isHxSFile = this.isHxSFile(_name);
					if (_isHxSFile) {
						URI _createFileURI = URI.createFileURI(file.getAbsolutePath());
						set.getResource(_createFileURI, true);
					}
				}
			}
		}
	}

	private boolean isHxSFile(final String filename) {
		// Compares the text after the last dot, case-sensitively. A name without a dot gives -1 +
		// 1 = 0, so the whole name is compared.
		int _lastIndexOf = filename.lastIndexOf(".");
		int _plus = (_lastIndexOf + 1);
		String _substring = filename.substring(_plus);
		return _substring.equals(HxSEmfSetup.HXS_FILE_EXTENSION);
	}

	@Override
	public void started(final Resource resource) {
		URI _URI = resource.getURI();
		// Only the file name is logged, taken as the last segment of the resource URI.
		String _lastSegment = _URI.lastSegment();
		_logger.info(String.format(INFO_MESSAGE_COMPILING_RESOURCE, _lastSegment));
	}

	@Override
	public void validated(final Iterable<Issue> issues) {
		// INFO, WARNING and ERROR go to the log level of the same name; a null severity or any
		// other value, such as IGNORE, falls through to debug.
		Consumer<Issue> _function = (Issue it) -> {
			Severity _severity = it.getSeverity();
			if (_severity != null) {
				switch (_severity) {
					case INFO:
						_logger.info(it);
						return;
					case WARNING:
						_logger.warn(it);
						return;
					case ERROR:
						_logger.error(it);
						return;
					default:
						break;
				}
			}
			_logger.debug(it);
		};
		issues.forEach(_function);
	}
}
