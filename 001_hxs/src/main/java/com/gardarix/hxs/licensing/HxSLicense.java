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

import org.json.JSONObject;

/**
 * Wraps one JWT license string. isLicense still accepts an expired token; isValid does not.
 */
public class HxSLicense {
   @Inject
   private HxSKeyProvider keyProvider;
   
   /**
    * JWT segments are base64url-encoded, so the URL-safe alphabet is needed.
    */
   private final Base64.Decoder base64decoder = Base64.getUrlDecoder();
   private static final String HXS_JWT_ISSUER = "https://licensing.example";

   private String token;

   public String getToken() {
      return token;
   }

   public void setToken(String token) {
      this.token = token;
   }
   
   public String getSubject() {
      return (String)getJSONObjectFromLicense().get("sub");
   }
   
   public String getIssuer() {
      return (String)getJSONObjectFromLicense().get("iss");
   }
   
   public String getAudience() {
      return (String)getJSONObjectFromLicense().get("aud");
   }
   
   public String getPurpose() {
      return (String)getJSONObjectFromLicense().get("pur");
   }
   
   public Date getIssuedAtDate() {
      // The claim holds seconds since the epoch, e.g. 1700000000 becomes 1700000000000 ms. The
      // 1000L makes the multiply use long arithmetic. The claim must be present and parse as an
      // Integer.
      Integer seconds = (Integer)getJSONObjectFromLicense().get("iat");
      return new Date(seconds * 1000L);
   }
   
   public Date getNotBeforeDate() {
      Integer seconds = (Integer)getJSONObjectFromLicense().get("nbf");
      return new Date(seconds * 1000L);
   }
   
   public Date getExpirationDate() {
      Integer seconds = (Integer)getJSONObjectFromLicense().get("exp");
      return new Date(seconds * 1000L);
   }
   
   public boolean isLicense() {
      try {
         // Signature, issuer and time claims are all checked. An expired token still counts,
         // because its signature and issuer matched.
         Algorithm algorithm = Algorithm.RSA256(keyProvider.getPublicKey(), null);
         JWTVerifier verifier = JWT.require(algorithm)
               .withIssuer(HXS_JWT_ISSUER)
               .build();
         
         verifier.verify(token);
         return true;
      } catch (AlgorithmMismatchException exception){
         //token uses a different algorithm than expected
        return false;
      } catch (SignatureVerificationException exception){
         //signature mismatch
        return false;
      } catch (TokenExpiredException exception){
         //token expired, but it is still a license
        return true;
      } catch (InvalidClaimException exception){
         //token is for another issuer
        return false;
      } catch (JWTVerificationException exception){
         // Any other verification failure, including a token that cannot be decoded, means not a
         // license.
         return false;
      }
   }
   
   /**
    * True only if the signature verifies, the issuer matches and the time claims pass.
    */
   public boolean isValid() {
      try {
         Algorithm algorithm = Algorithm.RSA256(keyProvider.getPublicKey(), null);
         JWTVerifier verifier = JWT.require(algorithm)
               .withIssuer(HXS_JWT_ISSUER)
               .build();
         
         verifier.verify(token);
         return true;
      } catch (AlgorithmMismatchException exception){
         //token uses a different algorithm than expected
        return false;
      } catch (SignatureVerificationException exception){
         //signature mismatch
        return false;
      } catch (TokenExpiredException exception){
         //token expired
        return false;
      } catch (InvalidClaimException exception){
         //token is for another issuer
        return false;
      } catch (JWTVerificationException exception){
         return false;
      }
   }
   
   /**
    * Every claim getter goes through full verification. On an expired or forged token it throws
    * instead of returning a claim.
    */
   private JSONObject getJSONObjectFromLicense() {
      byte[] jsonPayload = base64decoder.decode(getPayload());
      String payload = new String(jsonPayload);
      
      return new JSONObject(payload);
   }
   
   /**
    * Returns the base64url payload segment only after the token verifies; failures are rethrown.
    */
   private String getPayload() {
      try {
         Algorithm algorithm = Algorithm.RSA256(keyProvider.getPublicKey(), null);
         JWTVerifier verifier = JWT.require(algorithm)
               .withIssuer(HXS_JWT_ISSUER)
               .build();
         
         DecodedJWT verifiedToken = verifier.verify(token);
         return verifiedToken.getPayload();
      } catch (JWTVerificationException exception){
        throw exception;
      }
   }
}
