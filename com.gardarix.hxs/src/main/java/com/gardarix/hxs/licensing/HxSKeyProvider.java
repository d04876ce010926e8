/*
 * Turns a PEM-encoded RSA public key, held as text in the class, into a Java public key that
 * license tokens are verified against. getPublicKey feeds that text as a byte stream into
 * readPublicKeyFromFile. That method has parsePEMFile remove the PEM armour and Base64 to get DER
 * bytes, then has createPublicKey build an X.509 key spec from them through a KeyFactory for the
 * given algorithm. Nothing is cached, so every getPublicKey call parses the key again.
 */
package com.gardarix.hxs.licensing;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemReader;
import org.eclipse.xtext.xbase.lib.Exceptions;

@SuppressWarnings("all")
public class HxSKeyProvider {
  /**
   * Algorithm name passed to KeyFactory.getInstance; getPublicKey casts its result to
   * RSAPublicKey, so this has to name an RSA key type.
   */
  private final static String HXS_JWT_ALGORITHM = "RSA";
  
  /**
   * The embedded newlines keep the BEGIN and END markers on lines of their own, which PemReader
   * needs because it reads line by line.
   */
  private final static String HXS_PUBLIC_KEY = "-----BEGIN PUBLIC KEY-----\nMIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEA4sV6L+xzOG93TbWPtQQ5\n" +
  "2ErqUeZxxT051j8eyWKmP9XQoLDaU7/KspGFIAHXj2XxHwo+BUz27dBETbyClRga\n" +
  "KvGu+U7whP+AlOeCJCriC6hDYwExQ27eB4UFNoSvj0hapUtiz4OVcIRIPqKuIJtw\n" +
  "vaNFJOI9yXrTLkAZYs7RKc2OgBU6hKbyiMVFwoYCIaciOggWscvzgi375JRAA834\n" +
  "KamtJqK96mXGYpxWvl6Q4fPF2H7tvKHHNtvrt/ecD8RChX33yidBhQ0RMD8YAWbS\n" +
  "CRgdki0V2I6EkzhE0R+V5maxLMEKjDdG1kPE6tw+c9Ce8K44PgQBN7Srp3SuCs5X\n" +
  "Ehdr5bnWLgR0W2Q/r1DIaHgtw6bBjq0AkjMgLDiKP+BCMieSXjenxIa9He4Bdi0Y\n" +
  "WZF0h+8KIBdwIVnaSZN+E4kXLc+yI0nUNkOBiN1FzfDtWpBP0gZL7mRnofiOH02J\n" +
  "AMkod9LP9Pt/Xju1bBBGH/ouvgYaOISgMiN6ziwAz6VsrCRgT/+stS9SzCjmhefd\n" +
  "mFTcloiKFZeVC2lGEcIdZs9yAqGOBZGRmurvTzzWQZsWHx/ce5bN+IZOpTlVnKsu\n" +
  "mXHuJCjn/3BtJ76pH593mCO2Vo4AEFTVDSUrd7LT8PiXEhzWCC96SYoc9cqIwbU4\n" +
  "pCweYwrMHHoU765sMX9mm8kCAwEAAQ==\n" +
  "-----END PUBLIC KEY-----\n";
  
  /**
   * Reads only the first PEM block from the stream and returns its Base64-decoded body, the DER
   * bytes; the InputStreamReader decodes with the platform default charset.
   */
  private static byte[] parsePEMFile(final InputStream inputStream) throws IOException {
    final InputStreamReader reader = new InputStreamReader(inputStream);
    final PemReader pemReader = new PemReader(reader);
    final PemObject pemObject = pemReader.readPemObject();
    final byte[] pemContent = pemObject.getContent();
    pemReader.close();
    return pemContent;
  }
  
  /**
   * Expects DER bytes in X.509 SubjectPublicKeyInfo form; NoSuchAlgorithmException for an unknown
   * algorithm and InvalidKeySpecException for bytes that do not fit it are rethrown unchanged
   * through sneakyThrow, so callers see them even though the signature declares neither.
   */
  private static PublicKey createPublicKey(final byte[] keyBytes, final String algorithm) {
    try {
      PublicKey result = null;
      try {
        PublicKey _switchResult = null;
        final KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        final X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        _switchResult = keyFactory.generatePublic(keySpec);
        result = _switchResult;
        return result;
      } catch (final Throwable _t) {
        if (_t instanceof NoSuchAlgorithmException) {
          final NoSuchAlgorithmException e = (NoSuchAlgorithmException)_t;
          throw e;
        } else if (_t instanceof InvalidKeySpecException) {
          final InvalidKeySpecException e_1 = (InvalidKeySpecException)_t;
          throw e_1;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Accepts any PEM stream, which parsePEMFile consumes and closes; reading errors surface as the
   * declared IOException, key errors propagate undeclared.
   */
  public static PublicKey readPublicKeyFromFile(final InputStream inputStream, final String algorithm) throws IOException {
    return HxSKeyProvider.createPublicKey(
      HxSKeyProvider.parsePEMFile(inputStream), algorithm);
  }
  
  /**
   * Builds a new key on every call; any failure, including a ClassCastException if the parsed key
   * is not RSA, is rethrown without being declared.
   */
  public RSAPublicKey getPublicKey() {
    try {
      RSAPublicKey _xblockexpression = null;
      {
        // getBytes uses the platform default charset; the PEM text is plain ASCII, so any
        // ASCII-compatible charset gives the same bytes.
        final byte[] keyBytes = HxSKeyProvider.HXS_PUBLIC_KEY.getBytes();
        final ByteArrayInputStream stream = new ByteArrayInputStream(keyBytes);
        final PublicKey publicKey = HxSKeyProvider.readPublicKeyFromFile(stream, HxSKeyProvider.HXS_JWT_ALGORITHM);
        _xblockexpression = ((RSAPublicKey) publicKey);
      }
      return _xblockexpression;
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
}
