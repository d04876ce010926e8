/*
 * Shows that licences the test itself can make are always turned down. A fresh RSA key, made once
 * per class, signs JWTs with the issuer the licence code expects and a valid time window. Other
 * tokens differ in expiry, issuer or algorithm, or are not JWTs at all. The tests give tokens to
 * HxSLicense directly and list them through hxsc -l. They also install one in ~/.hxs/licenses
 * before calling the web API client and the generator proxy, which must both refuse to do any
 * work.
 */
package com.gardarix.hxs.licensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTVerificationException;
import com.gardarix.hxs.compiler.CliTestRunner;
import com.gardarix.hxs.compiler.HxSGeneratorModule;
import com.gardarix.hxs.compiler.ext.TestGeneratorProxy;
import com.gardarix.hxs.generator.HxSGeneratorContext;
import com.gardarix.hxs.generator.IHxSGeneratorExtension;
import com.gardarix.hxs.web.HxSWebApiClient;
import com.google.inject.Guice;
import com.google.inject.Injector;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;

/**
 * Nobody can make a valid licence here, so every licence these tests see must be turned down:
 * tokens signed with a key made in the test are forgeries.
 */
public class LicensingTest {
	/**
	 * The issuer HxSLicense expects, so that only the signature tells a forgery apart.
	 */
	private static final String ISSUER = "https://issuer.example";
	/**
	 * One day in milliseconds, used for both the not-before and the expiry offsets.
	 */
	private static final long DAY = 24 * 60 * 60 * 1000L;
	private static final String NL = System.lineSeparator();

	/**
	 * Built once in makeTestKey from a key pair generated during the run, and shared by all tests.
	 */
	private static Algorithm testKey;

	@Rule
	public CliTestRunner hxsc = new CliTestRunner();

	@BeforeClass
	public static void makeTestKey() throws Exception {
		final KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		final KeyPair keyPair = generator.generateKeyPair();
		testKey = Algorithm.RSA256((RSAPublicKey) keyPair.getPublic(), (RSAPrivateKey) keyPair.getPrivate());
	}

	/**
	 * The token is valid from one day ago until expiresIn milliseconds from now. Passing -DAY
	 * gives a token that expired a day ago.
	 */
	private static String forge(final String issuer, final long expiresIn, final Algorithm algorithm) {
		final long now = System.currentTimeMillis();
		return JWT.create().withIssuer(issuer).withSubject("user").withAudience("c")
				.withNotBefore(new Date(now - DAY)).withExpiresAt(new Date(now + expiresIn)).sign(algorithm);
	}

	private static HxSLicense license(final String token) {
		// The injector has no modules, so HxSLicense gets only its just-in-time bindings.
		final HxSLicense license = Guice.createInjector().getInstance(HxSLicense.class);
		license.setToken(token);
		return license;
	}

	/**
	 * Writes one forged token, valid for a day, as forged.lic under the runner's home, and returns
	 * the licences folder.
	 */
	private File installForgedLicence() throws IOException {
		final File licenses = new File(hxsc.getHxS(), "licenses");
		licenses.mkdirs();
		Files.writeString(new File(licenses, "forged.lic").toPath(), forge(ISSUER, DAY, testKey));
		return licenses;
	}

	private Injector generatorInjector() {
		final HxSGeneratorModule module = new HxSGeneratorModule();
		module.setGenerator(TestGeneratorProxy.class);
		return Guice.createInjector(module);
	}

	@Test
	public void licencesListing() throws IOException {
		final File licenses = new File(hxsc.getHxS(), "licenses");
		// When there is no licences folder, -l prints its path and a no-licences line, and the
		// folder exists afterwards.
		assertEquals("Licenses Path: " + licenses + NL + NL + "No licenses found." + NL, hxsc.run("-l"));
		assertTrue(licenses.isDirectory());

		installForgedLicence();
		Files.writeString(new File(licenses, "text.lic").toPath(), "this is not a licence");
		Files.writeString(new File(licenses, "empty.lic").toPath(), "");
		// A .txt file is listed too. Here the entries come out in name order, and the forged token
		// is reported the same way as plain text and an empty file.
		Files.writeString(new File(licenses, "notes.txt").toPath(), forge(ISSUER, DAY, testKey));
		final String output = hxsc.run("-l");
		assertTrue(output, output.endsWith(String.join(NL,
				"empty.lic - invalid file format",
				"forged.lic - invalid file format",
				"notes.txt - invalid file format",
				"text.lic - invalid file format") + NL));
	}

	@Test
	public void forgedTokensAreRejected() {
		// Each token changes one thing from a correct-looking licence: it is expired, names
		// another issuer, has no signature, or uses HMAC with a shared secret instead of RSA.
		for (final String token : List.of(
				forge(ISSUER, DAY, testKey),
				// isLicense lets expired tokens through, so an expired forgery must fail on its signature
				forge(ISSUER, -DAY, testKey),
				forge("https://other.example", DAY, testKey),
				forge(ISSUER, DAY, Algorithm.none()),
				forge(ISSUER, DAY, Algorithm.HMAC256("secret")))) {
			assertFalse(token, license(token).isLicense());
			assertFalse(token, license(token).isValid());
		}
		// Reading the subject verifies the token, so a forged one throws instead of returning
		// "user".
		assertThrows(JWTVerificationException.class, () -> license(forge(ISSUER, DAY, testKey)).getSubject());
	}

	@Test
	public void malformedTokensAreRejected() {
		// Plain text, three dot-separated parts that are not a JWT, and the empty string.
		for (final String token : List.of("this is not a licence", "a.b.c", "")) {
			assertFalse(token, license(token).isLicense());
			assertFalse(token, license(token).isValid());
		}
	}

	@Test
	public void webApiClientRefusesLicensedCalls() throws IOException {
		// A forged licence is installed, so each client call finds a licence to check and does not
		// just find none.
		installForgedLicence();
		final HxSWebApiClient client = generatorInjector().getInstance(HxSWebApiClient.class);
		// nothing listens here, so a call that got past the check would fail otherwise
		client.setURLBase("https://localhost:9");
		// Each licensed call must throw InvalidLicenseException before it reaches the network.
		assertThrows(InvalidLicenseException.class, () -> client.getSessionId());
		assertThrows(InvalidLicenseException.class, () -> client.upload("sid", URI.createFileURI("model.hxs")));
		assertThrows(InvalidLicenseException.class, () -> client.compile("sid", "c", "", "1.0.0"));
		assertThrows(InvalidLicenseException.class, () -> client.download("sid", "a.h"));
		assertThrows(InvalidLicenseException.class, () -> client.downloadBinaryFile("sid", "a.docx", null));
	}

	@Test
	public void generatorProxyWritesNothing() throws IOException {
		installForgedLicence();
		final File out = new File(hxsc.getHxS().getParentFile(), "out");
		// With only a forged licence installed, generating from an empty resource set into out
		// must not produce the proxy's output file.
		generatorInjector().getInstance(IHxSGeneratorExtension.class)
				.generate(new ResourceSetImpl(), out.getPath(), new HxSGeneratorContext());
		assertFalse(new File(out, TestGeneratorProxy.OUTPUT_FILE).exists());
	}
}
