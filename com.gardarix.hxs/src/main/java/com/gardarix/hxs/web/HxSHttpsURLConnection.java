/*
 * Wraps an HttpsURLConnection so callers can open, configure and read an HTTPS request without
 * handling checked exceptions. The create overloads chain from string to URL to connection, and
 * the last one applies the shared static socket factory before storing the connection. Instance
 * methods forward to the stored connection and rethrow any checked exception unchanged through
 * Exceptions.sneakyThrow, while close disconnects it.
 */
package com.gardarix.hxs.web;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.eclipse.xtext.xbase.lib.Exceptions;

@SuppressWarnings("all")
public class HxSHttpsURLConnection implements AutoCloseable {
  /**
   * Set only through setHttpsURLConnection, and every instance method dereferences it, so an
   * instance built without create fails on first use.
   */
  private HttpsURLConnection connection;
  
  /**
   * The socket factory for the connections created here, or null for the platform's default.
   */
  private static SSLSocketFactory sslSocketFactory;
  
  /**
   * Static and shared, so it affects every connection created afterwards but not ones already
   * wrapped.
   */
  public static void setSSLSocketFactory(final SSLSocketFactory factory) {
    HxSHttpsURLConnection.sslSocketFactory = factory;
  }
  
  public static HxSHttpsURLConnection create(final String url) {
    try {
      final URL javaUrl = new URL(url);
      return HxSHttpsURLConnection.create(javaUrl);
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  public static HxSHttpsURLConnection create(final URL url) {
    try {
      final URLConnection openConnection = url.openConnection();
      // The cast fails with ClassCastException when the URL's handler does not return an HTTPS
      // connection, as for an http URL.
      return HxSHttpsURLConnection.create(((HttpsURLConnection) openConnection));
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  public static HxSHttpsURLConnection create(final HttpsURLConnection httpsURLConnection) {
    final HxSHttpsURLConnection hxsHttpsURLConnection = new HxSHttpsURLConnection();
    if ((HxSHttpsURLConnection.sslSocketFactory != null)) {
      httpsURLConnection.setSSLSocketFactory(HxSHttpsURLConnection.sslSocketFactory);
    }
    hxsHttpsURLConnection.setHttpsURLConnection(httpsURLConnection);
    return hxsHttpsURLConnection;
  }
  
  @Override
  public void close() throws Exception {
    // Called on try-with-resources exit; the wrapper holds nothing else to release.
    this.connection.disconnect();
  }
  
  public void setHttpsURLConnection(final HttpsURLConnection httpsURLConnection) {
    this.connection = httpsURLConnection;
  }
  
  public void setRequestMethod(final String requestMethod) {
    try {
      this.connection.setRequestMethod(requestMethod);
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  public void setDoOutput(final Boolean doOutput) {
    // Unboxing throws NullPointerException when doOutput is null.
    this.connection.setDoOutput((doOutput).booleanValue());
  }
  
  public void setRequestProperty(final String key, final String value) {
    this.connection.setRequestProperty(key, value);
  }
  
  public int getResponseCode() {
    try {
      return this.connection.getResponseCode();
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  public String getResponseMessage() {
    try {
      return this.connection.getResponseMessage();
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  public InputStream getInputStream() {
    try {
      return this.connection.getInputStream();
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Needs setDoOutput(true) first, or the connection refuses with a ProtocolException.
   */
  public OutputStream getOutputStream() {
    try {
      return this.connection.getOutputStream();
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
}
