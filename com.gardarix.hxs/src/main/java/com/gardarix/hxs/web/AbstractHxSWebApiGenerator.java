/*
 * Runs HxS generation on a remote service for an extension named by the subclass. doGenerate first
 * validates the resources that are not part of the base library. It then configures the injected
 * client from the generator context's settings, opens a session and uploads each of those
 * resources. Next it asks the service to compile and writes the downloaded text of each returned
 * file name through the file system access. The session id from getSessionId is passed to the
 * upload, the compile and every download. Validation errors and connection or configuration
 * failures end the run with an HxSExtensionException, while a missing session, a null compile
 * reply, or a rejected or empty file download is only logged.
 */
package com.gardarix.hxs.web;

import com.gardarix.hxs.HxSBaseLibrary;
import com.gardarix.hxs.HxSExtensionException;
import com.gardarix.hxs.HxSPaths;
import com.gardarix.hxs.generator.AbstractHxSGeneratorProxy;
import com.gardarix.hxs.generator.IHxSGeneratorContext;
import com.gardarix.hxs.validation.HxSValidationException;
import com.google.common.base.Objects;
import com.google.inject.Inject;

import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.diagnostics.Severity;
import org.eclipse.xtext.generator.IFileSystemAccess2;
import org.eclipse.xtext.generator.IGeneratorContext;
import org.eclipse.xtext.util.CancelIndicator;
import org.eclipse.xtext.validation.CheckMode;
import org.eclipse.xtext.validation.IResourceValidator;
import org.eclipse.xtext.validation.Issue;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public abstract class AbstractHxSWebApiGenerator extends AbstractHxSGeneratorProxy {
  /**
   * One static logger, named after this class, serves every subclass.
   */
  protected static final Logger logger = LogManager.getLogger(AbstractHxSWebApiGenerator.class);
  
  /**
   * Runs every check mode over each resource in doValidate.
   */
  @Inject
  private IResourceValidator validator;
  
  /**
   * Receives the URL base and certificate setting in doGenerate, then serves the session, upload,
   * compile and download calls.
   */
  @Inject
  private HxSWebApiClient client;
  
  /**
   * Only used to name the configuration file in malformed-URL messages.
   */
  @Inject
  private HxSPaths paths;
  
  /**
   * Used as an extension for isBaseLibrary, which picks the resources that are neither validated
   * nor uploaded.
   */
  @Inject
  @Extension
  private HxSBaseLibrary _hxSBaseLibrary;
  
  /**
   * Sent to the service as the extension to compile, and used as the prefix of the config keys:
   * the name foo gives foo.api.url and foo.api.ca.
   */
  protected abstract String getExtensionName();
  
  /**
   * Sent as the version when the arguments hold no non-empty version entry.
   */
  private final static String DEFAULT_GENERATOR_VERSION = "";
  
  private final static String ERROR_MESSAGE_SESSION_INITIATION = "An error occurred during session initiation.";
  
  private final static String INFO_MESSAGE_REMOTE_COMPILATION = "Starting remote compilation...";
  
  private final static String INFO_MESSAGE_GENERATOR_VERSION = "Requesting generator version %s";
  
  private final static String INFO_MESSAGE_VALIDATING = "Validating %s";
  
  private final static String INFO_MESSAGE_UPLOADING = "Uploading %s";
  
  private final static String ERROR_MESSAGE_REMOTE_COMPILATION = "An error occurred during remote compilation, aborting.";
  
  private final static String WARNING_MESSAGE_NO_FILES_GENERATED = "No files were generated. Nothing to download.";
  
  private final static String INFO_MESSAGE_DOWNLOAD_SINGLE_FILE = "Starting download of 1 file.";
  
  private final static String INFO_MESSAGE_DOWNLOAD_MULTIPLE_FILES = "Starting download of %s files.";
  
  /**
   * Visible to subclasses, which may override downloadFile.
   */
  protected final static String INFO_MESSAGE_DOWNLOAD_FILE = "Downloading %s";
  
  protected final static String ERROR_MESSAGE_DOWNLOAD_FAILED = "An error occurred while downloading files.";
  
  /**
   * Logged by downloadFile when isRelativeOutputPath rejects a name.
   */
  private final static String ERROR_MESSAGE_INVALID_FILENAME = "Invalid file name %s retrieved from remote service, skipping.";
  
  private final static String INFO_MESSAGE_API_BASE_URL = "Using remote service at: %s";
  
  private final static String DEBUG_MESSAGE_API_CA = "Using private CA, skipping server certificate verification.";
  
  private final static String ERROR_MESSAGE_UNKNOWN_HOST = "Unable to connect to %s";
  
  /**
   * Filled with the URL config key and the configuration file path.
   */
  private final static String ERROR_MESSAGE_MALFORMED_URL = "Configuration %s is invalid. Configuration file is located at %s";
  
  private final static String ERROR_MESSAGE_MALFORMED_JSON = "Invalid data retrieved from remote service.";
  
  /**
   * Settings keys; only the exact value true turns either option on.
   */
  private final static String COMPILER_OPTION_WARN_AS_ERROR = "compiler.options.warnaserror";
  
  private final static String COMPILER_OPTION_SKIP_VALIDATION = "compiler.options.skipvalidation";
  
  /**
   * Validates the resources, uploads them to the remote service, compiles remotely and downloads the generated files.
   */
  public void doGenerate(final List<Resource> resources, final IFileSystemAccess2 fsa, final IGeneratorContext context) {
    this.logger.trace("Entered doGenerate");
    // Validation runs first, so a failing validation throws before any setting is applied or
    // anything is sent.
    this.doValidate(resources, context);
    String generatorVersion = AbstractHxSWebApiGenerator.DEFAULT_GENERATOR_VERSION;
    String generatorArguments = "";
    // Arguments, version, CA and URL are read only from an IHxSGeneratorContext; with any other
    // context the client is not configured here, and empty arguments and the default version are
    // sent.
    if (((context != null) && (context instanceof IHxSGeneratorContext))) {
      // The joined string keeps every entry, version included: arguments version=2 and mode=fast
      // give version=2,mode=fast in map order, and 2 is also sent on its own as the version.
      generatorArguments = this.getGeneratorArguments(((IHxSGeneratorContext)context));
      final Map<String, String> settings = ((IHxSGeneratorContext)context).getSettings();
      final String version = ((IHxSGeneratorContext)context).getArguments().get("version");
      if (((version != null) && (!version.isEmpty()))) {
        generatorVersion = version;
        this.logger.info(String.format(AbstractHxSWebApiGenerator.INFO_MESSAGE_GENERATOR_VERSION, version));
      }
      // Only the exact value private turns off server certificate verification; any other value,
      // or no value, leaves the client unchanged.
      final String ca = settings.get(this.getApiCaConfigKey());
      boolean _tripleNotEquals = (ca != null);
      if (_tripleNotEquals) {
        boolean _equals = ca.equals("private");
        if (_equals) {
          this.client.doNotVerifyServerCertificate();
          this.logger.debug(String.format(AbstractHxSWebApiGenerator.DEBUG_MESSAGE_API_CA));
        }
      }
      // The URL is logged only when it differs from the built-in default, and it is passed to the
      // client as read, including null when the key is absent.
      final String urlBase = settings.get(this.getApiBaseUrlConfigKey());
      boolean _tripleNotEquals_1 = (urlBase != null);
      if (_tripleNotEquals_1) {
        boolean _equals_1 = urlBase.equals("https://api.remote-service.example");
        boolean _not = (!_equals_1);
        if (_not) {
          this.logger.info(String.format(AbstractHxSWebApiGenerator.INFO_MESSAGE_API_BASE_URL, urlBase));
        }
      }
      this.client.setURLBase(urlBase);
    }
    // May throw HxSExtensionException for a malformed URL or an unknown host; a null id is only
    // logged, and nothing is uploaded.
    final String sid = this.getSessionId();
    if ((sid == null)) {
      this.logger.error(AbstractHxSWebApiGenerator.ERROR_MESSAGE_SESSION_INITIATION);
      return;
    }
    // Base-library resources are skipped here, as they are in doValidate.
    final Function1<Resource, Boolean> _function = (Resource it) -> {
      boolean _isBaseLibrary = this._hxSBaseLibrary.isBaseLibrary(it);
      return Boolean.valueOf((!_isBaseLibrary));
    };
    final Consumer<Resource> _function_1 = (Resource resource) -> {
      this.logger.info(String.format(AbstractHxSWebApiGenerator.INFO_MESSAGE_UPLOADING, resource.getURI().lastSegment()));
      this.client.upload(sid, resource.getURI());
    };
    IterableExtensions.<Resource>filter(resources, _function).forEach(_function_1);
    {
      // A null reply is logged and ends the run before any download.
      final JSONObject jsonResponse = this.doCompile(sid, this.getExtensionName(), generatorArguments, generatorVersion);
      if ((jsonResponse == null)) {
        this.logger.error(AbstractHxSWebApiGenerator.ERROR_MESSAGE_REMOTE_COMPILATION);
        return;
      }
      // Each entry of the files array is taken, through toString, as a relative output path.
      final Object value = jsonResponse.get("files");
      final JSONArray filesJsonArray = ((JSONArray) value);
      final Function1<Object, String> _function_2 = (Object it) -> {
        return it.toString();
      };
      final Iterable<String> filenames = IterableExtensions.<Object, String>map(filesJsonArray, _function_2);
      // The count only picks the log message: 0 logs a warning, 1 logs the single-file message,
      // and 3 logs Starting download of 3 files.
      final int count = IterableExtensions.size(filenames);
      boolean _tripleEquals = (count == 0);
      if (_tripleEquals) {
        this.logger.warn(AbstractHxSWebApiGenerator.WARNING_MESSAGE_NO_FILES_GENERATED);
      } else {
        boolean _tripleEquals_1 = (count == 1);
        if (_tripleEquals_1) {
          this.logger.info(AbstractHxSWebApiGenerator.INFO_MESSAGE_DOWNLOAD_SINGLE_FILE);
        } else {
          this.logger.info(String.format(AbstractHxSWebApiGenerator.INFO_MESSAGE_DOWNLOAD_MULTIPLE_FILES, Integer.valueOf(count)));
        }
      }
      final Consumer<String> _function_3 = (String it) -> {
        this.downloadFile(it, sid, fsa);
      };
      // Files are downloaded one by one in array order; a rejected name or null content skips only
      // that file.
      filenames.forEach(_function_3);
    }
    this.logger.trace("Leaving doGenerate");
  }
  
  /**
   * Skipped under the skipvalidation setting. Under warnaserror, warnings fail it as errors do.
   */
  private void doValidate(final List<Resource> resources, final IGeneratorContext context) {
    // Settings come only from an IHxSGeneratorContext; otherwise the empty map leaves both options
    // off, so full validation runs and warnings do not fail it.
    final Map<String, String> settings = (context instanceof IHxSGeneratorContext) ? ((IHxSGeneratorContext)context).getSettings() : Collections.<String, String>emptyMap();
    if ("true".equals(settings.get(AbstractHxSWebApiGenerator.COMPILER_OPTION_SKIP_VALIDATION))) {
      return;
    }
    final boolean warningsAsErrors = "true".equals(settings.get(AbstractHxSWebApiGenerator.COMPILER_OPTION_WARN_AS_ERROR));
    final Function1<Resource, Boolean> _function = (Resource it) -> {
      boolean _isBaseLibrary = this._hxSBaseLibrary.isBaseLibrary(it);
      return Boolean.valueOf((!_isBaseLibrary));
    };
    // Logs the resource's last URI segment, then validates with CheckMode.ALL and no cancellation.
    final Function1<Resource, List<Issue>> _function_1 = (Resource resource) -> {
      List<Issue> _xblockexpression = null;
      {
        List<Issue> result = null;
        this.logger.info(String.format(AbstractHxSWebApiGenerator.INFO_MESSAGE_VALIDATING, resource.getURI().lastSegment()));
        result = validator.validate(resource, CheckMode.ALL, CancelIndicator.NullImpl);
        _xblockexpression = result;
      }
      return _xblockexpression;
    };
    // The issues of all resources are collected before any is judged, so every issue is logged
    // even when the first resource already has errors.
    final List<Issue> issues = IterableExtensions.<Issue>toList(IterableExtensions.<Resource, Issue>flatMap(IterableExtensions.<Resource>filter(resources, _function), _function_1));
    // Severity picks the log level; a null severity or any other severity is logged at debug.
    final Consumer<Issue> _function_2 = (Issue issue) -> {
      final Severity severity = issue.getSeverity();
      if (severity != null) {
        switch (severity) {
          case ERROR:
            this.logger.error(issue);
            break;
          case WARNING:
            this.logger.warn(issue);
            break;
          case INFO:
            this.logger.info(issue);
            break;
          default:
            this.logger.debug(issue);
            break;
        }
      } else {
        this.logger.debug(issue);
      }
    };
    issues.forEach(_function_2);
    // A single warning fails the run only under warnaserror; an info issue never does.
    final Function1<Issue, Boolean> _function_3 = (Issue it) -> {
      Severity _severity = it.getSeverity();
      return Boolean.valueOf((Objects.equal(_severity, Severity.ERROR) || (warningsAsErrors && Objects.equal(_severity, Severity.WARNING))));
    };
    boolean _exists = IterableExtensions.<Issue>exists(issues, _function_3);
    if (_exists) {
      // The logged issues are the detail; the exception only carries the fixed message and is
      // wrapped in HxSExtensionException.
      final HxSValidationException validationException = new HxSValidationException();
      throw new HxSExtensionException(validationException);
    }
  }
  
  /**
   * Turns a malformed URL into a message naming the URL config key and the configuration file, and
   * an unknown host into one naming the client's URL base; any other throwable, checked ones
   * included, is rethrown unchanged through sneakyThrow.
   */
  private String getSessionId() {
    try {
      return this.client.getSessionId();
    } catch (final Throwable _t) {
      if (_t instanceof MalformedURLException) {
        final MalformedURLException malformedException = (MalformedURLException)_t;
        final String message = String.format(AbstractHxSWebApiGenerator.ERROR_MESSAGE_MALFORMED_URL, this.getApiBaseUrlConfigKey(), this.paths.getConfig());
        throw new HxSExtensionException(message, malformedException);
      } else if (_t instanceof UnknownHostException) {
        final UnknownHostException unknownHostException = (UnknownHostException)_t;
        final String message_1 = String.format(AbstractHxSWebApiGenerator.ERROR_MESSAGE_UNKNOWN_HOST, this.client.getURLBase());
        throw new HxSExtensionException(message_1, unknownHostException);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
  }
  
  /**
   * Maps failures as getSessionId does and also turns a JSONException into the invalid-data
   * message; a null result is returned to doGenerate.
   */
  private JSONObject doCompile(final String sessionId, final String extensionName, final String generatorArguments, final String generatorVersion) {
    this.logger.info(AbstractHxSWebApiGenerator.INFO_MESSAGE_REMOTE_COMPILATION);
    try {
      return this.client.compile(sessionId, extensionName, generatorArguments, generatorVersion);
    } catch (final Throwable _t) {
      if (_t instanceof MalformedURLException) {
        final String message = String.format(AbstractHxSWebApiGenerator.ERROR_MESSAGE_MALFORMED_URL, this.getApiBaseUrlConfigKey(), this.paths.getConfig());
        throw new HxSExtensionException(message);
      } else if (_t instanceof UnknownHostException) {
        final String message_1 = String.format(AbstractHxSWebApiGenerator.ERROR_MESSAGE_UNKNOWN_HOST, this.client.getURLBase());
        throw new HxSExtensionException(message_1);
      } else if (_t instanceof JSONException) {
        throw new HxSExtensionException(AbstractHxSWebApiGenerator.ERROR_MESSAGE_MALFORMED_JSON);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
  }
  
  /**
   * Checks the name before requesting any content; a rejected name and null content are both
   * logged and skipped without throwing.
   */
  protected void downloadFile(final String filename, final String sid, final IFileSystemAccess2 fsa) {
    this.logger.info(String.format(AbstractHxSWebApiGenerator.INFO_MESSAGE_DOWNLOAD_FILE, filename));
    if ((!this.isRelativeOutputPath(filename))) {
      this.logger.error(String.format(AbstractHxSWebApiGenerator.ERROR_MESSAGE_INVALID_FILENAME, filename));
      return;
    }
    final String fileContent = this.getTextFile(sid, filename);
    if ((fileContent == null)) {
      this.logger.error(AbstractHxSWebApiGenerator.ERROR_MESSAGE_DOWNLOAD_FAILED);
      return;
    }
    fsa.generateFile(filename, fileContent);
  }
  
  protected String getTextFile(final String sessionId, final String filename) {
    try {
      return this.client.download(sessionId, filename);
    } catch (final Throwable _t) {
      if (_t instanceof MalformedURLException) {
        final String message = String.format(AbstractHxSWebApiGenerator.ERROR_MESSAGE_MALFORMED_URL, this.getApiBaseUrlConfigKey(), this.paths.getConfig());
        throw new HxSExtensionException(message);
      } else if (_t instanceof UnknownHostException) {
        final String message_1 = String.format(AbstractHxSWebApiGenerator.ERROR_MESSAGE_UNKNOWN_HOST, this.client.getURLBase());
        throw new HxSExtensionException(message_1);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
  }
  
  /**
   * The name is normalized before the checks: src/../gen/a.c becomes gen/a.c and passes, ../a.c
   * and /tmp/a.c fail, and a/.. becomes empty and fails. startsWith compares whole name elements,
   * so ..a/b.c passes. The root check also rejects Windows drive-relative names such as C:a.c,
   * which are not absolute.
   */
  private boolean isRelativeOutputPath(final String filename) {
    if (((filename == null) || filename.isEmpty())) {
      return false;
    }
    try {
      final Path path = Paths.get(filename).normalize();
      return ((path.getRoot() == null) && (!path.isAbsolute()) && (!path.startsWith("..")) && (!path.toString().isEmpty()));
    } catch (final InvalidPathException e) {
      return false;
    }
  }
  
  /**
   * Rebuilt from getExtensionName on each call.
   */
  private String getApiBaseUrlConfigKey() {
    StringConcatenation _builder = new StringConcatenation();
    String _extensionName = this.getExtensionName();
    _builder.append(_extensionName);
    _builder.append(".api.url");
    final String key = _builder.toString();
    return key;
  }
  
  private String getApiCaConfigKey() {
    StringConcatenation _builder = new StringConcatenation();
    String _extensionName = this.getExtensionName();
    _builder.append(_extensionName);
    _builder.append(".api.ca");
    final String key = _builder.toString();
    return key;
  }
  
  /**
   * Joins the generator arguments as comma-separated key=value pairs.
   */
  private String getGeneratorArguments(final IHxSGeneratorContext generatorContext) {
    final Function1<Map.Entry<String, String>, String> _function = (Map.Entry<String, String> it) -> {
      StringConcatenation _builder = new StringConcatenation();
      String _key = it.getKey();
      _builder.append(_key);
      _builder.append("=");
      String _value = it.getValue();
      _builder.append(_value);
      return _builder.toString();
    };
    Iterable<String> _map = IterableExtensions.<Map.Entry<String, String>, String>map(generatorContext.getArguments().entrySet(), _function);
    // Entries a=1 and b=2 give a=1,b=2, in the map's iteration order; an empty map gives an empty
    // string.
    return IterableExtensions.join(_map, ",");
  }
}
