package com.gardarix.hxs.web;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.URI;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.StringExtensions;
import org.json.JSONObject;

/**
 * Helper class to execute HTTPS requests
 */
@SuppressWarnings("all")
public class HxSHttpsRequest {
  private static final String ERROR_MESSAGE_UNABLE_TO_CONNECT = "Unable to connect to remote service (HTTP Status %s %s)";
  
  public static InputStream get(final String url, final String acceptHeaderValue) {
    return HxSHttpsRequest.get(url, acceptHeaderValue, 
      null);
  }
  
  public static InputStream get(final String url, final String acceptHeaderValue, final String license) {
    try {
      InputStream _xblockexpression = null;
      {
        InputStream result = null;
        final HxSHttpsURLConnection http = HxSHttpsURLConnection.create(url);
        try {
          http.setRequestMethod("GET");
          http.setRequestProperty("Accept", acceptHeaderValue);
          boolean _isNullOrEmpty = StringExtensions.isNullOrEmpty(license);
          boolean _not = (!_isNullOrEmpty);
          if (_not) {
            http.setRequestProperty("Authorization", ("Bearer " + license));
          }
          int _responseCode = http.getResponseCode();
          boolean _equals = (_responseCode == HttpURLConnection.HTTP_OK);
          if (_equals) {
            ByteArrayOutputStream _byteArrayOutputStream = new ByteArrayOutputStream();
            OutputStream baos = _byteArrayOutputStream;
            http.getInputStream().transferTo(baos);
            byte[] _byteArray = ((ByteArrayOutputStream)baos).toByteArray();
            byte[] content = _byteArray;
            result = new ByteArrayInputStream(content);
          } else {
            String _format = String.format(HxSHttpsRequest.ERROR_MESSAGE_UNABLE_TO_CONNECT, Integer.valueOf(http.getResponseCode()), http.getResponseMessage());
            throw new IOException(_format);
          }
        } finally {
          if ((http != null)) {
            http.close();
          }
        }
        _xblockexpression = result;
      }
      return _xblockexpression;
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  public static JSONObject getJSON(final String url) {
    return HxSHttpsRequest.getJSON(url, 
      null);
  }
  
  public static JSONObject getJSON(final String url, final String license) {
    final InputStream inputStream = HxSHttpsRequest.get(url, "application/json", license);
    final InputStreamReader inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
    final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
    final String jsonText = bufferedReader.lines().collect(Collectors.joining(System.lineSeparator()));
    return new JSONObject(jsonText);
  }
  
  public static String getText(final String url) {
    return HxSHttpsRequest.getText(url, 
      null);
  }
  
  public static String getText(final String url, final String license) {
    final InputStream inputStream = HxSHttpsRequest.get(url, "application/json", license);
    final InputStreamReader inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
    final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
    return bufferedReader.lines().collect(Collectors.joining(System.lineSeparator()));
  }
  
  public static InputStream getFile(final String url, final String license) {
    return HxSHttpsRequest.get(url, "application/octet-stream", license);
  }
  
  public static InputStream postFile(final String url, final URI fileUri, final String license) {
    try {
      InputStream _xblockexpression = null;
      {
        InputStream result = null;
        final HxSHttpsURLConnection http = HxSHttpsURLConnection.create(url);
        try {
          InputStream _xblockexpression_1 = null;
          {
            final String path = fileUri.path();
            final File binaryFile = new File(path);
            final String CRLF = "\r\n";
            final String boundary = Long.toHexString(System.currentTimeMillis());
            http.setDoOutput(true);
            http.setRequestProperty("Accept", "application/json");
            boolean _isNullOrEmpty = StringExtensions.isNullOrEmpty(license);
            boolean _not = (!_isNullOrEmpty);
            if (_not) {
              http.setRequestProperty("Authorization", ("Bearer " + license));
            }
            http.setRequestProperty("Content-Type", ("multipart/form-data; boundary=" + boundary));
            final OutputStream output = http.getOutputStream();
            final OutputStreamWriter _outputStreamWriter = new OutputStreamWriter(output, StandardCharsets.UTF_8);
            final PrintWriter writer = new PrintWriter(_outputStreamWriter, true);
            writer.append(("--" + boundary)).append(CRLF);
            String _name = binaryFile.getName();
            String _plus = ("Content-Disposition: form-data; name=\"files\"; filename=\"" + _name);
            String _plus_1 = (_plus + "\"");
            writer.append(_plus_1).append(CRLF);
            final String contentType = URLConnection.guessContentTypeFromName(binaryFile.getName());
            writer.append(("Content-Type: " + contentType)).append(CRLF);
            writer.append("Content-Transfer-Encoding: binary").append(CRLF);
            writer.append(CRLF).flush();
            Files.copy(binaryFile.toPath(), output);
            output.flush();
            writer.append(CRLF).flush();
            writer.append(("--" + boundary)).append("--").append(CRLF).flush();
            InputStream _xifexpression = null;
            int _responseCode = http.getResponseCode();
            boolean _equals = (_responseCode == HttpURLConnection.HTTP_OK);
            if (_equals) {
              _xifexpression = http.getInputStream();
            } else {
              int _responseCode_1 = http.getResponseCode();
              String _plus_2 = ("Unable to connect to remote service (" + Integer.valueOf(_responseCode_1));
              String _plus_3 = (_plus_2 + ")");
              throw new Exception(_plus_3);
            }
            _xblockexpression_1 = (result = _xifexpression);
          }
          result = _xblockexpression_1;
        } finally {
          if ((http != null)) {
            http.close();
          }
        }
        _xblockexpression = result;
      }
      return _xblockexpression;
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
}
