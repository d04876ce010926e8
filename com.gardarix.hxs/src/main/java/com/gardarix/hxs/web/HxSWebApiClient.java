package com.gardarix.hxs.web;

import com.gardarix.hxs.licensing.HxSLicenseValidator;
import com.gardarix.hxs.licensing.InvalidLicenseException;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.eclipse.emf.common.util.URI;
import org.eclipse.xtext.generator.IFileSystemAccess2;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.json.JSONObject;

/**
 * 
 * This class is able to perform REST api requests for compileHXS web service. One instance per
 * injector, so a generator's own injected client shares the URL base that AbstractHxSWebApiGenerator
 * sets.
 */
@Singleton
@SuppressWarnings("all")
public class HxSWebApiClient {
  /**
   * The field is injected, so the client must be created by an injector. Otherwise every licensed
   * call fails in getLicense.
   */
  @Inject
  private HxSLicenseValidator licenseValidator;
  
  /**
   * Indicates the url base to be used for API requests
   */
  private String _urlBase = "https://api.vendor.example";
  
  /**
   * Indicates the endpoint to get info about the service
   */
  private final String HXS_API_INFO_URL = "/hxs/v1/info";
  
  /**
   * Indicates the endpoint to request a session id
   */
  private final String HXS_API_SESSION_URL = "/hxs/v1/session";
  
  /**
   * Indicates the endpoint to handle file upload
   */
  private final String HXS_API_UPLOAD_URL = "/hxs/v1/upload";
  
  /**
   * Indicates the endpoint to compile a extension
   */
  private final String HXS_API_COMPILE_URL = "/hxs/v1/compile";
  
  /**
   * Indicates the endpoint to download a generated file
   */
  private final String HXS_API_DOWNLOAD_URL = "/hxs/v1/download";
  
  /**
   * Indicates the endpoint to handle file upload
   */
  private final String HXS_API_UPLOAD_URL_FORMAT = (HxSWebApiClient.this.HXS_API_UPLOAD_URL + "?sid=%s");
  
  /**
   * Indicates the endpoint to compile a extension
   */
  private final String HXS_API_COMPILE_URL_FORMAT = (HxSWebApiClient.this.HXS_API_COMPILE_URL + "?sid=%s&extensionName=%s&arguments=%s&version=%s");
  
  /**
   * Indicates the endpoint to download a generated file
   */
  private final String HXS_API_DOWNLOAD_URL_FORMAT = (HxSWebApiClient.this.HXS_API_DOWNLOAD_URL + "?sid=%s&name=%s");
  
  /**
   * Get the base URL for all requests.
   * 
   * @return returns the current url base
   */
  public String getURLBase() {
    return this._urlBase;
  }
  
  /**
   * Set the base URL for all requests.
   * 
   * @param urlBase
   * 		Defines the url base to be used
   */
  public void setURLBase(final String urlBase) {
    this._urlBase = urlBase;
  }
  
  /**
   * Get url endpoint for API Info service
   * 
   * @return returns the API url endpoint
   */
  public String getInfoURL() {
    final String baseUrl = this.getURLBase();
    return (baseUrl + HxSWebApiClient.this.HXS_API_INFO_URL);
  }
  
  /**
   * Get url endpoint for API Session service
   * 
   * @return returns the API url endpoint
   */
  public String getSessionURL() {
    final String baseUrl = this.getURLBase();
    return (baseUrl + HxSWebApiClient.this.HXS_API_SESSION_URL);
  }
  
  /**
   * Get url endpoint for API Upload service
   * 
   * @param sessionId
   * 		The session id
   * @return returns the API url endpoint
   */
  public String getUploadURL(final String sessionId) {
    final String baseUrl = this.getURLBase();
    // Values are URL-encoded into the query string. A null becomes the text "null".
    final String formatted = String.format(HxSWebApiClient.this.HXS_API_UPLOAD_URL_FORMAT, this.encode(sessionId));
    return (baseUrl + formatted);
  }
  
  /**
   * Get url endpoint for API Compile service
   * 
   * @param sessionId
   * 		The session id
   * @param extensionName
   * 		The extension name
   * @param arguments
   * 		The compile arguments
   * @param extensionVersion
   * 		The extension version
   * @return returns the API url endpoint
   */
  public String getCompileURL(final String sessionId, final String extensionName, final String arguments, final String extensionVersion) {
    final String baseUrl = this.getURLBase();
    // For example, sid "abc", extension "x", arguments "y" and version "1" give
    // "/hxs/v1/compile?sid=abc&extensionName=x&arguments=y&version=1".
    final String formatted = String.format(HxSWebApiClient.this.HXS_API_COMPILE_URL_FORMAT, this.encode(sessionId), this.encode(extensionName), this.encode(arguments), this.encode(extensionVersion));
    return (baseUrl + formatted);
  }
  
  /**
   * Get url endpoint for API Download service
   * 
   * @param sessionId
   * 		The session id
   * @param fileName
   * 		The filename to be downloaded
   * @return returns the API url endpoint
   */
  public String getDownloadURL(final String sessionId, final String fileName) {
    final String baseUrl = this.getURLBase();
    final String formatted = String.format(HxSWebApiClient.this.HXS_API_DOWNLOAD_URL_FORMAT, this.encode(sessionId), this.encode(fileName));
    return (baseUrl + formatted);
  }
  
  private String encode(final String value) {
    return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
  }
  
  /**
   * Accept any server certificate on the requests to the remote service; the host name is still
   * verified
   */
  public void doNotVerifyServerCertificate() {
    try {
      final SSLContext sslContext = SSLContext.getInstance("TLS");
      sslContext.init(null, new TrustManager[] { new HxSTrustManager() }, null);
      // Only the connections that HxSHttpsURLConnection opens use this factory; every other
      // HttpsURLConnection in the JVM keeps the platform's certificate checks.
      HxSHttpsURLConnection.setSSLSocketFactory(sslContext.getSocketFactory());
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Get info from API
   */
  public JSONObject getInfo() {
    // The info endpoint is called without a license, so it works even when no valid license
    // exists.
    return HxSHttpsRequest.getJSON(this.getInfoURL());
  }
  
  /**
   * Get session ID from API
   */
  public String getSessionId() {
    // The session id arrives as a quoted string, and every double quote is stripped, e.g.
    // "\"a1b2\"" becomes "a1b2".
    return HxSHttpsRequest.getText(this.getSessionURL(), this.getLicense()).replace("\"", "");
  }
  
  /**
   * Upload file to the server under the given session id
   */
  public void upload(final String sid, final URI fileUri) {
    // The response stream is discarded. Only a non-200 status matters, and it surfaces as an
    // exception.
    HxSHttpsRequest.postFile(this.getUploadURL(sid), fileUri, this.getLicense());
  }
  
  /**
   * Request compilation of an extension on the server
   */
  public JSONObject compile(final String sid, final String extensionName, final String arguments, final String version) {
    return HxSHttpsRequest.getJSON(this.getCompileURL(sid, extensionName, arguments, version), this.getLicense());
  }
  
  /**
   * Download generated files from server
   * 
   * @param sid
   * 		Session identifier
   * @param fileName
   * 		Name of the file on the server which should be download
   * @return Result of the download operation (as text)
   */
  public String download(final String sid, final String fileName) {
    // Line endings are rewritten by getText, so this suits text files only. Binary files go
    // through downloadBinaryFile.
    return HxSHttpsRequest.getText(this.getDownloadURL(sid, fileName), this.getLicense());
  }
  
  /**
   * Download generated files from server
   * 
   * @param sid
   * 		Session identifier
   * @param fileName
   * 		Name of the file on the server which should be download
   * @param fsa
   * 		The file system access to ensure the geneated file
   */
  public void downloadBinaryFile(final String sid, final String fileName, final IFileSystemAccess2 fsa) {
    final InputStream inputStream = HxSHttpsRequest.getFile(this.getDownloadURL(sid, fileName), this.getLicense());
    // The stream holds the complete file, already buffered in memory by HxSHttpsRequest.get.
    fsa.generateFile(fileName, inputStream);
  }
  
  /**
   * The license is checked on every request. An invalid license throws InvalidLicenseException
   * before any connection is made.
   */
  private String getLicense() {
    boolean _hasValidLicense = this.licenseValidator.hasValidLicense();
    boolean _not = (!_hasValidLicense);
    if (_not) {
      throw new InvalidLicenseException();
    }
    return this.licenseValidator.getValidLicense().getToken();
  }
}
