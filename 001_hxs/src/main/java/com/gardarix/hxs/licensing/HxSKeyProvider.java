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

/**
 * Supplies the built-in RSA public key that license token signatures are checked against.
 */
public class HxSKeyProvider {
   /**
    * Key algorithm name passed to KeyFactory; the embedded PEM body must hold a key of this type.
    */
   private static final String HXS_JWT_ALGORITHM = "RSA";
   
   /**
    * This is the public-key that is used to verify if the licenses (jwt) were really issued by the vendor. 
    * Only if this key can verify the signature of the license it is a valid and ordered one.
    */
   private static final String HXS_PUBLIC_KEY =
   "-----BEGIN PUBLIC KEY-----\n" + 
   "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEA4sV6L+xzOG93TbWPtQQ5\n" + 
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
    * Returns the decoded body of the first PEM block in the stream. Closing the reader also closes
    * the stream. With no PEM block, readPemObject returns null and getContent fails with a
    * NullPointerException.
    */
   private static byte[] parsePEMFile(InputStream stream) throws IOException {
      InputStreamReader inputStreamReader = new InputStreamReader(stream);
      PemReader pemReader = new PemReader(inputStreamReader);
      PemObject pemObject = pemReader.readPemObject();
      byte[] pemObjectContent = pemObject.getContent();
      pemReader.close();
      return pemObjectContent;
   }
   
   /**
    * Expects DER bytes in X.509 SubjectPublicKeyInfo form. An unknown algorithm or bad encoding is
    * rethrown by sneakyThrow without being wrapped.
    */
   private static PublicKey createPublicKey(byte[] key, String type) {
      try {
         KeyFactory keyFactory = KeyFactory.getInstance(type);
         X509EncodedKeySpec encodedKeySpec = new X509EncodedKeySpec(key);
         return keyFactory.generatePublic(encodedKeySpec);
      } catch (NoSuchAlgorithmException|InvalidKeySpecException e) {
         throw Exceptions.sneakyThrow(e);
      }
   }
   
   public static PublicKey readPublicKeyFromFile(InputStream pemPublicKeyStream, String algorithm) throws IOException {
      byte[] bytes = parsePEMFile(pemPublicKeyStream);
      return createPublicKey(bytes, algorithm);
   }
   
   /**
    * Parses the embedded key again on every call. The cast holds because the key is built with the
    * RSA algorithm.
    */
   public RSAPublicKey getPublicKey() {
      // The PEM text is plain ASCII, so the default charset does not change the bytes.
      byte[] hxsPublicKey = HXS_PUBLIC_KEY.getBytes();
      try {
         InputStream is = new ByteArrayInputStream(hxsPublicKey);
         return (RSAPublicKey)HxSKeyProvider.readPublicKeyFromFile(is, HXS_JWT_ALGORITHM);
         
      } catch (IOException e) {
         throw Exceptions.sneakyThrow(e);
      }
   }
}
