/*
 * Wraps one license token, a signed JWT, and answers whether it verifies and what its claims hold.
 * Each check builds an RS256 verifier from the injected key provider's public key, requiring a
 * fixed issuer, and runs it on the token field. Nothing is cached, so every call repeats the key
 * parsing and the verification. isLicense and isValid differ only in how they treat an expired
 * token. Each claim getter reaches the payload through getPayload, which verifies first and throws
 * when verification fails, so the token must be set before any check or getter is used.
 */
package com.gardarix.hxs.licensing;

import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTVerifier;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.AlgorithmMismatchException;
import com.auth0.jwt.exceptions.InvalidClaimException;
import com.auth0.jwt.exceptions.JWTVerificationException;
import com.auth0.jwt.exceptions.SignatureVerificationException;
import com.auth0.jwt.exceptions.TokenExpiredException;
import com.auth0.jwt.interfaces.DecodedJWT;
import com.google.inject.Inject;

import java.util.Base64;
import java.util.Date;

import org.eclipse.xtext.xbase.lib.Exceptions;
import org.json.JSONObject;

@SuppressWarnings("all")
public class HxSLicense {
  /**
   * Filled by Guice field injection, so instances have to come from the injector for the checks to
   * have a key provider.
   */
  @Inject
  private HxSKeyProvider keyProvider;
  
  /**
   * JWT segments are base64url-encoded and usually carry no padding, which Java's URL decoder
   * accepts.
   */
  private final Base64.Decoder base64decoder = Base64.getUrlDecoder();
  
  /**
   * Required value of the iss claim; a token naming any other issuer fails verification with an
   * InvalidClaimException.
   */
  private final static String HXS_JWT_ISSUER = "https://issuer.example";
  
  /**
   * Compact JWT string of the form header.payload.signature, as taken from the first line of a
   * license file.
   */
  private String token;
  
  public String getToken() {
    return this.token;
  }
  
  public void setToken(final String token) {
    this.token = token;
  }
  
  /**
   * Every claim getter verifies and decodes the whole payload again, then casts the value; a
   * missing claim makes JSONObject.get throw, and a value of another type throws
   * ClassCastException.
   */
  public String getSubject() {
    JSONObject _jSONObjectFromLicense = this.getJSONObjectFromLicense();
    Object _get = _jSONObjectFromLicense.get("sub");
    return ((String) _get);
  }
  
  public String getIssuer() {
    JSONObject _jSONObjectFromLicense = this.getJSONObjectFromLicense();
    Object _get = _jSONObjectFromLicense.get("iss");
    return ((String) _get);
  }
  
  /**
   * The audience has to be a single string here; an aud given as a JSON array would fail the cast.
   */
  public String getAudience() {
    JSONObject _jSONObjectFromLicense = this.getJSONObjectFromLicense();
    Object _get = _jSONObjectFromLicense.get("aud");
    return ((String) _get);
  }
  
  /**
   * pur is a custom claim that the verifier does not check; it is only read back as a string.
   */
  public String getPurpose() {
    JSONObject _jSONObjectFromLicense = this.getJSONObjectFromLicense();
    Object _get = _jSONObjectFromLicense.get("pur");
    return ((String) _get);
  }
  
  /**
   * JWT times are seconds since the epoch; multiplying as a long gives the milliseconds Date
   * wants, e.g. 1700000000 becomes 1700000000000. org.json yields an Integer for numbers that fit
   * in an int, which the cast relies on.
   */
  public Date getIssuedAtDate() {
    JSONObject _jSONObjectFromLicense = this.getJSONObjectFromLicense();
    Object _get = _jSONObjectFromLicense.get("iat");
    Integer seconds = ((Integer) _get);
    long _longValue = seconds.longValue();
    long _multiply = (_longValue * 1000);
    return new Date(_multiply);
  }
  
  /**
   * Same seconds-to-milliseconds conversion; the verifier in getPayload also enforces nbf, so a
   * token that is not yet active throws before this value is read.
   */
  public Date getNotBeforeDate() {
    JSONObject _jSONObjectFromLicense = this.getJSONObjectFromLicense();
    Object _get = _jSONObjectFromLicense.get("nbf");
    Integer seconds = ((Integer) _get);
    long _longValue = seconds.longValue();
    long _multiply = (_longValue * 1000);
    return new Date(_multiply);
  }
  
  /**
   * The verify step in getPayload rejects an expired token with TokenExpiredException, so this
   * getter only returns a value for tokens that have not expired yet.
   */
  public Date getExpirationDate() {
    JSONObject _jSONObjectFromLicense = this.getJSONObjectFromLicense();
    Object _get = _jSONObjectFromLicense.get("exp");
    Integer seconds = ((Integer) _get);
    long _longValue = seconds.longValue();
    long _multiply = (_longValue * 1000);
    return new Date(_multiply);
  }
  
  /**
   * A correctly signed token from the expected issuer counts as a license,
   * even when it has expired.
   */
  public boolean isLicense() {
    try {
      boolean _xtrycatchfinallyexpression = false;
      try {
        final Algorithm algorithm = Algorithm.RSA256(keyProvider.getPublicKey(), null);
        final JWTVerifier verifier = JWT.require(algorithm).withIssuer(HxSLicense.HXS_JWT_ISSUER).build();
        verifier.verify(this.token);
        _xtrycatchfinallyexpression = true;
      } catch (final Throwable _t) {
        if (_t instanceof AlgorithmMismatchException) {
          _xtrycatchfinallyexpression = false;
        } else if (_t instanceof SignatureVerificationException) {
          _xtrycatchfinallyexpression = false;
        } else if (_t instanceof TokenExpiredException) {
          // TokenExpiredException is a subclass of JWTVerificationException and is tested first;
          // if the branches were reordered, expired tokens would fall into the general case and
          // give false. A token not yet valid still fails through InvalidClaimException.
          _xtrycatchfinallyexpression = true;
        } else if (_t instanceof InvalidClaimException) {
          _xtrycatchfinallyexpression = false;
        } else if (_t instanceof JWTVerificationException) {
          _xtrycatchfinallyexpression = false;
        } else {
          // Failures outside the JWT exception family, such as a key that cannot be loaded, are
          // rethrown undeclared instead of being answered with false.
          throw Exceptions.sneakyThrow(_t);
        }
      }
      return _xtrycatchfinallyexpression;
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Strict check: the token must decode, carry a good signature and the expected issuer, and lie
   * within its time window; any JWT verification failure, expiry included, gives false.
   */
  public boolean isValid() {
    try {
      boolean _xtrycatchfinallyexpression = false;
      try {
        final Algorithm algorithm = Algorithm.RSA256(keyProvider.getPublicKey(), null);
        final JWTVerifier verifier = JWT.require(algorithm).withIssuer(HxSLicense.HXS_JWT_ISSUER).build();
        verifier.verify(this.token);
        _xtrycatchfinallyexpression = true;
      } catch (final Throwable _t) {
        if (_t instanceof AlgorithmMismatchException) {
          _xtrycatchfinallyexpression = false;
        } else if (_t instanceof SignatureVerificationException) {
          _xtrycatchfinallyexpression = false;
        } else if (_t instanceof TokenExpiredException) {
          _xtrycatchfinallyexpression = false;
        } else if (_t instanceof InvalidClaimException) {
          _xtrycatchfinallyexpression = false;
        } else if (_t instanceof JWTVerificationException) {
          _xtrycatchfinallyexpression = false;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
      return _xtrycatchfinallyexpression;
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Turns the verified payload segment into text using the platform default charset and parses it
   * as one JSON object.
   */
  private JSONObject getJSONObjectFromLicense() {
    final byte[] decoded = this.base64decoder.decode(this.getPayload());
    final String json = new String(decoded);
    return new JSONObject(json);
  }
  
  /**
   * Returns the middle token segment, still base64url-encoded, and only after full verification;
   * any JWTVerificationException, expiry included, reaches whoever called the claim getter.
   */
  private String getPayload() {
    String _xtrycatchfinallyexpression = null;
    try {
      String _xblockexpression = null;
      final Algorithm algorithm = Algorithm.RSA256(keyProvider.getPublicKey(), null);
      final JWTVerifier verifier = JWT.require(algorithm).withIssuer(HxSLicense.HXS_JWT_ISSUER).build();
      final DecodedJWT jwt = verifier.verify(this.token);
      _xblockexpression = jwt.getPayload();
      _xtrycatchfinallyexpression = _xblockexpression;
      return _xtrycatchfinallyexpression;
    } catch (final Throwable _t) {
      if (_t instanceof JWTVerificationException) {
        final JWTVerificationException e = (JWTVerificationException)_t;
        throw e;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
  }
}
