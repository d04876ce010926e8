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
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public abstract class AbstractHxSWebApiGenerator extends AbstractHxSGeneratorProxy {
  protected final Logger logger = LogManager.getLogger(AbstractHxSWebApiGenerator.class);
  
  private final static String HXS_GENERATOR_EXTENSION_VERSION = "";
  
  private static final String ERROR_MESSAGE_SESSION_INITIATION = "An error occurred during session initiation.";
  
  private static final String INFO_MESSAGE_REMOTE_COMPILATION = "Starting remote compilation...";
  
  private static final String INFO_MESSAGE_GENERATOR_VERSION = "Requesting generator version %s";
  
  private static final String INFO_MESSAGE_VALIDATING = "Validating %s";
  
  private static final String INFO_MESSAGE_UPLOADING = "Uploading %s";
  
  private static final String ERROR_MESSAGE_REMOTE_COMPILATION = "An error occurred during remote compilation, aborting.";
  
  private static final String WARNING_MESSAGE_NO_FILES_GENERATED = "No files were generated. Nothing to download.";
  
  private static final String INFO_MESSAGE_DOWNLOAD_SINGLE_FILE = "Starting download of 1 file.";
  
  private static final String INFO_MESSAGE_DOWNLOAD_MULTIPLE_FILES = "Starting download of %s files.";
  
  protected static final String INFO_MESSAGE_DOWNLOAD_FILE = "Downloading %s";
  
  protected static final String ERROR_MESSAGE_DOWNLOAD_FAILED = "An error occurred while downloading files.";
  
  private static final String ERROR_MESSAGE_INVALID_FILE_NAME = "Invalid file name %s received from remote service.";
  
  private static final String INFO_MESSAGE_API_BASE_URL = "Using remote service at: %s";
  
  private static final String DEBUG_MESSAGE_API_CA = "Using private CA, skipping server certificate verification.";
  
  private static final String ERROR_MESSAGE_UNKNOWN_HOST = "Unable to connect to %s";
  
  private static final String ERROR_MESSAGE_MALFORMED_URL = "Configuration %s is invalid. Configuration file is located at %s";
  
  private static final String ERROR_MESSAGE_MALFORMED_JSON = "Invalid data retrieved from remote service.";
  
  @Inject
  private IResourceValidator validator;
  
  @Inject
  private HxSWebApiClient client;
  
  @Inject
  private HxSPaths paths;
  
  @Inject
  @Extension
  private HxSBaseLibrary baseLibrary;
  
  protected abstract String getExtensionName();
  
  @Override
  public void doGenerate(final List<Resource> resources, final IFileSystemAccess2 fsa, final IGeneratorContext context) {
    this.logger.trace("Entered doGenerate");
    this.doValidate(resources);
    String generatorVersion = "";
    String generatorArguments = "";
    if ((context != null)) {
      if ((context instanceof IHxSGeneratorContext)) {
        IHxSGeneratorContext generatorContext = ((IHxSGeneratorContext) context);
        generatorArguments = this.getGeneratorArguments(generatorContext);
        Map<String, String> _settings = generatorContext.getSettings();
        final Map<String, String> settings = _settings;
        final String version = generatorContext.getArguments().get("version");
        if ((version != null)) {
          boolean _isEmpty = version.isEmpty();
          boolean _not = (!_isEmpty);
          if (_not) {
            generatorVersion = version;
            this.logger.info(String.format("Requesting generator version %s", version));
          }
        }
        final String ca = settings.get(this.getApiCaConfigKey());
        if (((ca != null) && ca.equals("private"))) {
          this.client.doNotVerifyServerCertificate();
          this.logger.debug(String.format("Using private CA, skipping server certificate verification."));
        }
        final String urlBase = settings.get(this.getApiBaseUrlConfigKey());
        if (((urlBase != null) && (!urlBase.equals("https://api.remote-service.example")))) {
          this.logger.info(String.format("Using remote service at: %s", urlBase));
        }
        this.client.setURLBase(urlBase);
      }
    }
    final String sid = this.getSessionId();
    if ((sid == null)) {
      this.logger.error("An error occurred during session initiation.");
      return;
    }
    final Consumer<Resource> _function = (Resource resource) -> {
      this.logger.info(String.format("Uploading %s", resource.getURI().lastSegment()));
      this.client.upload(sid, resource.getURI());
    };
    IterableExtensions.<Resource>filter(resources, (Resource it) -> {
      boolean _isBaseLibrary = this.baseLibrary.isBaseLibrary(it);
      return (!_isBaseLibrary);
    }).forEach(_function);
    final JSONObject jsonResponse = this.doCompile(sid, this.getExtensionName(), generatorArguments, generatorVersion);
    if ((jsonResponse == null)) {
      this.logger.error("An error occurred during remote compilation, aborting.");
      return;
    }
    final Object _get = jsonResponse.get("files");
    final JSONArray filesJsonArray = ((JSONArray) _get);
    final Functions.Function1<Object, String> _function_1 = (Object it) -> {
      return it.toString();
    };
    final Iterable<String> filenames = IterableExtensions.<Object, String>map(filesJsonArray, _function_1);
    boolean _tripleEquals = (IterableExtensions.size(filenames) == 0);
    if (_tripleEquals) {
      this.logger.warn("No files were generated. Nothing to download.");
    } else {
      boolean _tripleEquals_1 = (IterableExtensions.size(filenames) == 1);
      if (_tripleEquals_1) {
        this.logger.info("Starting download of 1 file.");
      } else {
        this.logger.info(String.format("Starting download of %s files.", Integer.valueOf(IterableExtensions.size(filenames))));
      }
    }
    final Consumer<String> _function_2 = (String it) -> {
      this.downloadFile(it, sid, fsa);
    };
    filenames.forEach(_function_2);
    this.logger.trace("Leaving doGenerate");
  }
  
  private void doValidate(final List<Resource> resources) {
    final Functions.Function1<Resource, Iterable<Issue>> _function = (Resource resource) -> {
      Iterable<Issue> _xblockexpression = null;
      {
        this.logger.info(String.format("Validating %s", resource.getURI().lastSegment()));
        final List<Issue> issues = this.validator.validate(resource, CheckMode.ALL, CancelIndicator.NullImpl);
        _xblockexpression = issues;
      }
      return _xblockexpression;
    };
    List<Issue> _list = IterableExtensions.toList(IterableExtensions.<Resource, Issue>flatMap(IterableExtensions.<Resource>filter(resources, ((Functions.Function1<Resource, Boolean>) (Resource it) -> {
      boolean _isBaseLibrary = this.baseLibrary.isBaseLibrary(it);
      return Boolean.valueOf((false == _isBaseLibrary));
    })), _function));
    final Consumer<Issue> _function_1 = (Issue i) -> {
      Severity _severity = i.getSeverity();
      if (_severity != null) {
        switch (_severity) {
          case ERROR:
            this.logger.error(i);
            break;
          case WARNING:
            this.logger.warn(i);
            break;
          case INFO:
            this.logger.info(i);
            break;
          default:
            this.logger.debug(i);
            break;
        }
      } else {
        this.logger.debug(i);
      }
    };
    _list.forEach(_function_1);
    final boolean hasErrors = IterableExtensions.<Issue>exists(_list, ((Functions.Function1<Issue, Boolean>) (Issue issue) -> {
      return Objects.equal(issue.getSeverity(), Severity.ERROR);
    }));
    if (hasErrors) {
      final HxSValidationException validationException = new HxSValidationException();
      throw new HxSExtensionException(validationException);
    }
  }
  
  private String getSessionId() {
    try {
      return this.client.getSessionId();
    } catch (final Throwable t) {
      if (t instanceof MalformedURLException) {
        final MalformedURLException e = (MalformedURLException) t;
        final String message = String.format(AbstractHxSWebApiGenerator.ERROR_MESSAGE_MALFORMED_URL, this.getApiBaseUrlConfigKey(), this.paths.getConfig());
        throw new HxSExtensionException(message, e);
      } else if (t instanceof UnknownHostException) {
        final UnknownHostException e_1 = (UnknownHostException) t;
        final String message_1 = String.format(AbstractHxSWebApiGenerator.ERROR_MESSAGE_UNKNOWN_HOST, this.client.getURLBase());
        throw new HxSExtensionException(message_1, e_1);
      } else {
        throw Exceptions.sneakyThrow(t);
      }
    }
  }
  
  private JSONObject doCompile(final String sessionId, final String extensionName, final String generatorArguments, final String generatorVersion) {
    this.logger.info(AbstractHxSWebApiGenerator.INFO_MESSAGE_REMOTE_COMPILATION);
    try {
      return this.client.compile(sessionId, extensionName, generatorArguments, generatorVersion);
    } catch (final Throwable t) {
      if (t instanceof MalformedURLException) {
        final String message = String.format(AbstractHxSWebApiGenerator.ERROR_MESSAGE_MALFORMED_URL, this.getApiBaseUrlConfigKey(), this.paths.getConfig());
        throw new HxSExtensionException(message);
      } else if (t instanceof UnknownHostException) {
        final String message_1 = String.format(AbstractHxSWebApiGenerator.ERROR_MESSAGE_UNKNOWN_HOST, this.client.getURLBase());
        throw new HxSExtensionException(message_1);
      } else if (t instanceof JSONException) {
        throw new HxSExtensionException(AbstractHxSWebApiGenerator.ERROR_MESSAGE_MALFORMED_JSON);
      } else {
        throw Exceptions.sneakyThrow(t);
      }
    }
  }
  
  protected void downloadFile(final String filename, final String sid, final IFileSystemAccess2 fsa) {
    this.logger.info(String.format(AbstractHxSWebApiGenerator.INFO_MESSAGE_DOWNLOAD_FILE, filename));
    if (!AbstractHxSWebApiGenerator.isInsideOutputFolder(filename)) {
      this.logger.error(String.format(AbstractHxSWebApiGenerator.ERROR_MESSAGE_INVALID_FILE_NAME, filename));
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
    } catch (final Throwable t) {
      if (t instanceof MalformedURLException) {
        final String message = String.format(AbstractHxSWebApiGenerator.ERROR_MESSAGE_MALFORMED_URL, this.getApiBaseUrlConfigKey(), this.paths.getConfig());
        throw new HxSExtensionException(message);
      } else if (t instanceof UnknownHostException) {
        final String message_1 = String.format(AbstractHxSWebApiGenerator.ERROR_MESSAGE_UNKNOWN_HOST, this.client.getURLBase());
        throw new HxSExtensionException(message_1);
      } else {
        throw Exceptions.sneakyThrow(t);
      }
    }
  }
  
  private static boolean isInsideOutputFolder(final String filename) {
    if (filename == null || filename.isEmpty()) {
      return false;
    }
    try {
      final Path path = Paths.get(filename).normalize();
      return !path.isAbsolute() && path.getRoot() == null && !path.startsWith("..") && !path.toString().isEmpty();
    } catch (final InvalidPathException e) {
      return false;
    }
  }
  
  private String getApiBaseUrlConfigKey() {
    StringConcatenation _builder = new StringConcatenation();
    String _extensionName = this.getExtensionName();
    _builder.append(_extensionName);
    _builder.append(".api.url");
    return _builder.toString();
  }
  
  private String getApiCaConfigKey() {
    StringConcatenation _builder = new StringConcatenation();
    String _extensionName = this.getExtensionName();
    _builder.append(_extensionName);
    _builder.append(".api.ca");
    return _builder.toString();
  }
  
  private String getGeneratorArguments(final IHxSGeneratorContext generatorContext) {
    final Functions.Function1<Map.Entry<String, String>, String> _function = (Map.Entry<String, String> entry) -> {
      StringConcatenation _builder = new StringConcatenation();
      String _key = entry.getKey();
      _builder.append(_key);
      _builder.append("=");
      String _value = entry.getValue();
      _builder.append(_value);
      return _builder.toString();
    };
    return IterableExtensions.join(IterableExtensions.<Map.Entry<String, String>, String>map(generatorContext.getArguments().entrySet(), _function), ",");
  }
}
