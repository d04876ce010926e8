package com.gardarix.hxs.web;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.URI;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.StringExtensions;
import org.json.JSONObject;

/**
 * Helper class to perform REST requests
 */
@SuppressWarnings("all")
public class HxSHttpsRequest {
  /**
   * The placeholders take the numeric status and the server's reason phrase. For example, 404 and
   * "Not Found" give "... (HTTP Status 404 Not Found)".
   */
  private static final String ERROR_MESSAGE_UNABLE_TO_CONNECT = "Unable to connect to remote service (HTTP Status %s %s)";
  
  private static final String ERROR_FILE_NOT_FOUND = "File not found: %s";
  
  /**
   * Perform REST API call without authentication
   * @param url The URL to be called
   * @param acceptHeaderValue Indicates the accept header-value (e.g "application/json")
   * @return InputStream to receive data from server
   */
  public static InputStream get(final String url, final String acceptHeaderValue) {
    // A null license means no Authorization header is sent.
    return HxSHttpsRequest.get(url, acceptHeaderValue, null);
  }
  
  /**
   * Perform REST API call
   * @param url The URL to be called
   * @param acceptHeaderValue Indicates the accept header-value (e.g "application/json")
   * @param license Optional token to be used as bearer token for authenticate request
   * @return InputStream containing REST call result
   */
  public static InputStream get(final String url, final String acceptHeaderValue, final String license) {
    try {
      try (final HxSHttpsURLConnection http = HxSHttpsURLConnection.create(url)) {
        http.setRequestMethod("GET");
        http.setRequestProperty("Accept", acceptHeaderValue);
        // An empty license is treated like null, so the header is left out rather than sent as a
        // bare "Bearer ".
        boolean _isNullOrEmpty = StringExtensions.isNullOrEmpty(license);
        boolean _not = (!_isNullOrEmpty);
        if (_not) {
          http.setRequestProperty("Authorization", ("Bearer " + license));
        }
        int _responseCode = http.getResponseCode();
        // Only exactly 200 counts as success. A 201 or 204 also throws.
        boolean _notEquals = (_responseCode != 200);
        if (_notEquals) {
          String _format = String.format(
            HxSHttpsRequest.ERROR_MESSAGE_UNABLE_TO_CONNECT, Integer.valueOf(http.getResponseCode()), http.getResponseMessage());
          throw new IOException(_format);
        }
        // The whole body is copied into memory before try-with-resources closes the connection, so
        // the returned stream stays readable afterwards. Large responses are held in memory in
        // full.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        http.getInputStream().transferTo(baos);
        final byte[] bytes = baos.toByteArray();
        return new ByteArrayInputStream(bytes);
      }
    } catch (Throwable _e) {
      // Checked exceptions such as IOException reach the caller unwrapped, even though no throws
      // clause declares them.
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Perform REST API call (json application/json)
   * @param url The URL to be called
   * @return JSONObject containing REST call result
   */
  public static JSONObject getJSON(final String url) {
    return HxSHttpsRequest.getJSON(url, null);
  }
  
  /**
   * Perform REST API call (json application/json)
   * @param url The URL to be called
   * @param license Optional token to be used as bearer token for authenticate request
   * @return JSONObject containing REST call result
   */
  public static JSONObject getJSON(final String url, final String license) {
    final InputStream inputStream = HxSHttpsRequest.get(url, "application/json", license);
    final InputStreamReader inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
    final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
    // Lines are rejoined with the platform separator, so line endings are normalized and a
    // trailing newline is dropped. JSON parsing is unaffected.
    final String jsonText = bufferedReader.lines().collect(Collectors.joining(System.lineSeparator()));
    return new JSONObject(jsonText);
  }
  
  /**
   * Perform REST API call (text application/json)
   * @param url The URL to be called
   * @return Return Result as string object
   */
  public static String getText(final String url) {
    return HxSHttpsRequest.getText(url, null);
  }
  
  /**
   * Perform REST API call (text application/json)
   * @param url The URL to be called
   * @param license Bearerlicense to authenticate user
   * @return Return Result as string object
   */
  public static String getText(final String url, final String license) {
    final InputStream inputStream = HxSHttpsRequest.get(url, "application/json", license);
    final InputStreamReader inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
    final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
    // The same rejoining applies here: "a\r\nb\n" becomes "a\nb" on Linux, so byte-exact content
    // is not preserved.
    return bufferedReader.lines().collect(Collectors.joining(System.lineSeparator()));
  }
  
  /**
   * Get File as InputStream
   * @param url The URL to be called
   * @param license Optional token to be used as bearer token for authenticate request
   * @return InputStream containing HTTP Stream
   */
  public static InputStream getFile(final String url, final String license) {
    // No character decoding happens, so the bytes arrive as the server sent them. They are still
    // fully buffered in memory by get.
    return HxSHttpsRequest.get(url, "application/octet-stream", license);
  }
  
  /**
   * Post File as multipart/form-data
   * @param url The URL to be called
   * @param fileUri Uri of the file to be posted to server
   * @param license Optional token to be used as bearer token for authenticate request
   */
  public static InputStream postFile(final String url, final URI fileUri, final String license) {
    try {
      InputStream _xblockexpression = null;
      {
        final String filePath = fileUri.toFileString();
        final File binaryFile = new File(filePath);
        // The file is checked before any connection is opened, so a missing file fails without
        // sending a request.
        boolean _exists = binaryFile.exists();
        boolean _not = (!_exists);
        if (_not) {
          String _format = String.format(HxSHttpsRequest.ERROR_FILE_NOT_FOUND, binaryFile.getAbsolutePath());
          throw new FileNotFoundException(_format);
        }
        InputStream response = null;
        try (final HxSHttpsURLConnection http = HxSHttpsURLConnection.create(url)) {
          InputStream _xblockexpression_1 = null;
          {
            InputStream inputStream = null;
            // The boundary is made only of lowercase hex digits of the current time, e.g. 4095 ms
            // gives "fff", so it needs no quoting in the header.
            final String boundary = Long.toHexString(System.currentTimeMillis());
            http.setDoOutput(true);
            http.setRequestProperty("Accept", "application/json");
            boolean _isNullOrEmpty = StringExtensions.isNullOrEmpty(license);
            boolean _not_1 = (!_isNullOrEmpty);
            if (_not_1) {
              http.setRequestProperty("Authorization", ("Bearer " + license));
            }
            http.setRequestProperty("Content-Type", ("multipart/form-data; boundary=" + boundary));
            final OutputStream output = http.getOutputStream();
            final OutputStreamWriter outputWriter = new OutputStreamWriter(output, StandardCharsets.UTF_8);
            // Autoflush only acts on println, printf and format, never on append, which is why
            // explicit flush calls follow.
            final PrintWriter writer = new PrintWriter(outputWriter, true);
            writer.append(("--" + boundary)).append("\r\n");
            final String fileName = binaryFile.getName();
            // The part is sent under the form field name "files".
            String _plus = ("Content-Disposition: form-data; name=\"files\"; filename=\"" + fileName);
            final String contentDisposition = (_plus + "\"");
            writer.append(contentDisposition).append("\r\n");
            final String contentType = URLConnection.guessContentTypeFromName(binaryFile.getName());
            final String contentHeader = ("Content-Type: " + contentType);
            writer.append(contentHeader).append("\r\n");
            writer.append("Content-Transfer-Encoding: binary").append("\r\n");
            // The part headers must reach the stream before the raw file bytes. Without this
            // flush, the buffered header text would land after the file content.
            writer.append("\r\n").flush();
            // The file bytes bypass the writer, so binary content is not re-encoded as UTF-8.
            Files.copy(binaryFile.toPath(), output);
            output.flush();
            // This CRLF ends the part body. The closing delimiter is the boundary followed by
            // "--".
            writer.append("\r\n").flush();
            writer.append(("--" + boundary)).append("--").append("\r\n").flush();
            InputStream _xifexpression_2 = null;
            // Reading the status completes the request, so it must come after the whole body has
            // been written.
            int _responseCode = http.getResponseCode();
            boolean _equals = (_responseCode == 200);
            if (_equals) {
              // Buffered like get, since try-with-resources disconnects before the caller reads.
              _xifexpression_2 = new ByteArrayInputStream(http.getInputStream().readAllBytes());
            } else {
              String _format_1 = String.format(
                HxSHttpsRequest.ERROR_MESSAGE_UNABLE_TO_CONNECT, Integer.valueOf(http.getResponseCode()), http.getResponseMessage());
              throw new IOException(_format_1);
            }
            inputStream = _xifexpression_2;
            _xblockexpression_1 = inputStream;
          }
          response = _xblockexpression_1;
        }
        _xblockexpression = response;
      }
      return _xblockexpression;
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
}
