/*
 * Runs each extension's generator end to end against a local HTTPS compile service started once
 * per class. The user's settings file points every extension's API URL at that service and sets
 * its CA setting to private. compileInjector builds the default injector with the real client,
 * while tokenInjector swaps in TokenClient so the licensed calls go out with a made-up token.
 * generate repeats the compile steps: it loads the base library and two sources, merges settings
 * and hands everything to the proxy delegate. The tests check the written files, the errors for
 * bad URLs, closed ports, non-200 replies and bad JSON, and that names escaping the output folder
 * are dropped.
 */
package com.gardarix.hxs.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.gardarix.hxs.AbstractHxSExtension;
import com.gardarix.hxs.HxSBaseLibrary;
import com.gardarix.hxs.HxSExtensionException;
import com.gardarix.hxs.HxSExtensionLoader;
import com.gardarix.hxs.compiler.HxSEmfSetup;
import com.gardarix.hxs.compiler.HxSGeneratorModule;
import com.gardarix.hxs.config.FileConfigLoader;
import com.gardarix.hxs.config.HxSConfig;
import com.gardarix.hxs.generator.HxSGeneratorContext;
import com.gardarix.hxs.generator.HxSGeneratorProxyDelegate;
import com.gardarix.hxs.licensing.InvalidLicenseException;
import com.gardarix.hxs.stubs.service.CompileServiceStub;
import com.gardarix.hxs.web.HxSHttpsRequest;
import com.gardarix.hxs.web.HxSWebApiClient;
import com.google.inject.Injector;
import com.google.inject.Singleton;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.xtext.generator.IFileSystemAccess2;
import org.eclipse.xtext.generator.JavaIoFileSystemAccess;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each extension's generator, built from its jar as CompileCommand builds it, run behind the
 * licence checks against the compile-service stand-in that ~/.hxs/hxsc.properties points at.
 */
public class GenerationTest {
	/**
	 * The temporary folder is shared by the whole class, so the named subfolders the tests create,
	 * such as docs and names, must not repeat across tests.
	 */
	@ClassRule
	public static TemporaryFolder temp = new TemporaryFolder();

	/**
	 * The expected output lists these arguments sorted by key, so their order in the map does not
	 * matter.
	 */
	private static final Map<String, String> ARGUMENTS = Map.of("bus", "avalon", "width", "32", "title", "Demo & Co");

	private static CompileServiceStub stub;
	/**
	 * Filled once in start and read by both injector builders.
	 */
	private static final Map<String, AbstractHxSExtension> extensions = new HashMap<>();

	/**
	 * The client with its licensed calls made by HxSHttpsRequest with a made-up bearer string, so
	 * the requests run behind the client's licence check. It calls no host but localhost.
	 */
	@Singleton
	public static class TokenClient extends HxSWebApiClient {
		/**
		 * Private, but the enclosing test reads it for its own session and upload calls.
		 */
		private static final String TOKEN = "made-up-token";

		private static String local(String url) {
			if (url.startsWith("https://") && !url.startsWith("https://localhost:"))
				throw new AssertionError("not localhost: " + url);
			return url;
		}

		@Override
		public String getSessionId() {
			// The session endpoint answers with a JSON string, so the quotes are stripped to leave
			// the bare id.
			return HxSHttpsRequest.getText(local(getSessionURL()), TOKEN).replace("\"", "");
		}

		@Override
		public void upload(String sid, URI fileUri) {
			HxSHttpsRequest.postFile(local(getUploadURL(sid)), fileUri, TOKEN);
		}

		@Override
		public JSONObject compile(String sid, String extensionName, String arguments, String version) {
			return HxSHttpsRequest.getJSON(local(getCompileURL(sid, extensionName, arguments, version)), TOKEN);
		}

		@Override
		public String download(String sid, String fileName) {
			return HxSHttpsRequest.getText(local(getDownloadURL(sid, fileName)), TOKEN);
		}

		@Override
		public void downloadBinaryFile(String sid, String fileName, IFileSystemAccess2 fsa) {
			// Unlike download, which returns text, the binary file goes straight from getFile to
			// the file system access, as the docx output needs.
			fsa.generateFile(fileName, HxSHttpsRequest.getFile(local(getDownloadURL(sid, fileName)), TOKEN));
		}
	}

	/** The compiler's generator module (as App.setGeneratorModule would give it) with the TokenClient. */
	public static class TokenModule extends HxSGeneratorModule {
		/**
		 * Overrides the module's client binding by method name, the convention Xtext's Guice
		 * modules use.
		 */
		public Class<? extends HxSWebApiClient> bindHxSWebApiClient() {
			return TokenClient.class;
		}
	}

	@BeforeClass
	public static void start() throws Exception {
		TestHome.installExtensions();
		for (AbstractHxSExtension e : new HxSExtensionLoader<AbstractHxSExtension>().loadExtensions(TestHome.extensions().toString(), AbstractHxSExtension.class)) {
			extensions.put(e.getName(), e);
		}
		// Port 0 lets the system pick a free port, and getUrl and getPort report the one chosen.
		stub = CompileServiceStub.start(0);
	}

	@AfterClass
	public static void stop() {
		stub.stop();
	}

	private static void pointAt(String url) throws IOException {
		List<String> lines = new ArrayList<>();
		for (String[] e : TestHome.EXTENSIONS) {
			// Every extension gets its own URL and CA line, so whichever extension runs reads the
			// same target.
			lines.add(e[0] + ".api.url=" + url);
			lines.add(e[0] + ".api.ca=private");
		}
		TestHome.writeSettings(lines.toArray(new String[0]));
	}

	/** The injector exactly as CompileCommand builds it by default. */
	private static Injector compileInjector(String name) {
		HxSEmfSetup setup = new HxSEmfSetup();
		// The default injector takes the whole extension, unlike tokenInjector, which takes only
		// its generator.
		setup.setExtension(extensions.get(name));
		return setup.createInjectorAndDoEMFRegistration();
	}

	private static Injector tokenInjector(String name) {
		TokenModule module = new TokenModule();
		// Only the generator comes from the extension; the client is the TokenClient that
		// TokenModule binds.
		module.setGenerator(extensions.get(name).getGenerator());
		return new HxSEmfSetup().createInjectorAndDoEMFRegistration(module);
	}

	/**
	 * CompileCommand.run's steps after its licence check (base library, two sources, settings from
	 * the extension's loader then ~/.hxs/hxsc.properties, -g arguments), then the proxy's steps
	 * after its licence check: the output folder and HxSGeneratorProxyDelegate.generate.
	 */
	private static void generate(Injector injector, String name, Path outDir) throws Exception {
		ResourceSet resourceSet = injector.getInstance(ResourceSet.class);
		// The base library goes into the same resource set as the sources, so the generator
		// receives it among the resources too.
		injector.getInstance(HxSBaseLibrary.class).load(resourceSet);
		for (String source : List.of("regs.hxs", "extra.hxs")) {
			Path file = Paths.get(GenerationTest.class.getResource(source).toURI());
			// Passing true makes EMF load and parse the file now.
			resourceSet.getResource(URI.createFileURI(file.toString()), true);
		}
		HxSConfig config = injector.getInstance(HxSConfig.class);
		config.addConfigLoader(injector.getInstance(extensions.get(name).getConfigLoader()));
		// The user file is added after the extension's defaults, the order in which -c shows it
		// taking precedence.
		config.addConfigLoader(injector.getInstance(FileConfigLoader.class));
		Map<String, String> settings = new HashMap<>();
		// Flattens the merged pairs into the plain map the context carries; a key that comes again
		// later overwrites the earlier value.
		config.getSettings().forEach(pair -> settings.put(pair.getKey(), pair.getValue()));
		HxSGeneratorContext context = new HxSGeneratorContext();
		// The context gets a copy, since Map.of gives an unmodifiable map.
		context.setArguments(new HashMap<>(ARGUMENTS));
		context.setSettings(settings);
		JavaIoFileSystemAccess fsa = injector.getInstance(JavaIoFileSystemAccess.class);
		// Each test passes its own folder, so the file list checked afterwards holds only this
		// run's output.
		fsa.setOutputPath(outDir.toString());
		injector.getInstance(HxSGeneratorProxyDelegate.class).generate(resourceSet.getResources(), fsa, context);
	}

	private static List<String> list(Path dir) throws IOException {
		try (Stream<Path> files = Files.list(dir)) {
			// Sorting the names makes the comparison independent of directory order.
			return files.map(f -> f.getFileName().toString()).sorted().collect(Collectors.toList());
		}
	}

	@Test
	public void eachTextExtensionUploadsCompilesAndDownloads() throws Exception {
		pointAt(stub.getUrl());
		// docs is left out because it writes binary docx files and has its own test.
		for (String name : List.of("c", "ipxact", "python", "simstm", "vhdl")) {
			Path out = temp.newFolder(name).toPath();
			generate(tokenInjector(name), name, out);
			List<String> files = list(out);
			// Two sources give two files, one for each source.
			assertEquals(name + ": " + files, 2, files.size());
			String all = "";
			for (String file : files) {
				String text = Files.readString(out.resolve(file));
				// Every file carries the extension name and the arguments sorted by key.
				assertTrue(text, text.contains("extension: " + name) && text.contains("arguments: bus=avalon, title=Demo & Co, width=32"));
				all += text;
			}
			assertTrue(all, all.contains("source: regs.hxs") && all.contains("register Status")
					&& all.contains("source: extra.hxs") && all.contains("register Config"));
		}
		// The private CA setting reaches only the extension's requests, not other HTTPS connections.
		assertThrows(SSLHandshakeException.class, () -> new URL(stub.getUrl() + "/hxs/v1/info").openStream().close());
		// An upload's response body can still be read after the request.
		String sid = HxSHttpsRequest.getText(stub.getUrl() + "/hxs/v1/session", TokenClient.TOKEN).replace("\"", "");
		URI regs = URI.createFileURI(Paths.get(GenerationTest.class.getResource("regs.hxs").toURI()).toString());
		// postFile returns the response as a stream, which is read here after the call has
		// returned.
		String stored = new String(HxSHttpsRequest.postFile(stub.getUrl() + "/hxs/v1/upload?sid=" + sid, regs, TokenClient.TOKEN).readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(stored, stored.contains("regs.hxs"));
	}

	@Test
	public void docsDownloadsTheDocxAsBinaryWithTheConfiguredClient() throws Exception {
		pointAt(stub.getUrl());
		Injector compile = compileInjector("docs");
		// docs' own client field and the base's get the one instance that gets the URL base
		assertSame(compile.getInstance(HxSWebApiClient.class), compile.getInstance(HxSWebApiClient.class));
		// the real client stops at its licence check, before any connection
		assertThrows(InvalidLicenseException.class, () -> generate(compile, "docs", temp.newFolder().toPath()));

		Path out = temp.newFolder("docs").toPath();
		generate(tokenInjector("docs"), "docs", out);
		// The binary output keeps each source's name with a docx extension, listed here in sorted
		// order.
		assertEquals(List.of("extra.docx", "regs.docx"), list(out));
		try (ZipFile docx = new ZipFile(out.resolve("regs.docx").toFile())) {
			// A docx is a zip archive, and its body text is in word/document.xml.
			String document = new String(docx.getInputStream(docx.getEntry("word/document.xml")).readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(document, document.contains("extension: docs") && document.contains("source: regs.hxs"));
		}
	}

	@Test
	public void badUrlRefusedConnectionAndNon200GiveTheirErrors() throws Exception {
		Path out = temp.newFolder().toPath();
		// A URL without a scheme is rejected as invalid configuration, and the message names the
		// settings file.
		pointAt("localhost:" + stub.getPort());
		HxSExtensionException bad = assertThrows(HxSExtensionException.class, () -> generate(tokenInjector("c"), "c", out));
		assertEquals("Configuration c.api.url is invalid. Configuration file is located at " + TestHome.hxs().resolve("hxsc.properties"), bad.getMessage());

		int closed;
		// Binding port 0 and closing the socket leaves a port that was free a moment ago and now
		// has no listener, so connecting to it is refused.
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			closed = socket.getLocalPort();
		}
		pointAt("https://localhost:" + closed);
		assertThrows(ConnectException.class, () -> generate(tokenInjector("c"), "c", out));

		// Without the token the service answers 401, and getText turns that into an IOException
		// that names the status.
		IOException status = assertThrows(IOException.class, () -> HxSHttpsRequest.getText(stub.getUrl() + "/hxs/v1/session"));
		assertEquals("Unable to connect to remote service (HTTP Status 401 Unauthorized)", status.getMessage());
	}

	@Test
	public void badJsonFailsAndNamesLeavingTheOutputFolderAreSkipped() throws Exception {
		// A one-element array lets the handler see the compile body change between calls.
		String[] compiled = { "" };
		HttpsServer server = tinyServer(endpoint -> switch (endpoint) {
			case "session" -> "\"s1\"";
			case "compile" -> compiled[0];
			default -> "text";
		});
		try {
			pointAt("https://localhost:" + server.getAddress().getPort());
			// The output folder sits inside a names folder, so a file escaping it would appear
			// beside it.
			Path out = temp.newFolder("names", "out").toPath();
			compiled[0] = "not json";
			HxSExtensionException bad = assertThrows(HxSExtensionException.class, () -> generate(tokenInjector("c"), "c", out));
			assertEquals("Invalid data retrieved from remote service.", bad.getMessage());

			// Three names: a relative one that climbs out of the folder, an absolute path beside
			// it and a plain name.
			compiled[0] = new JSONObject().put("files", List.of("../outside.h", out.getParent().resolve("absolute.h").toString(), "inside.h")).toString();
			generate(tokenInjector("c"), "c", out);
			assertEquals(List.of("inside.h"), list(out));
			// The parent holds only out, so neither escaping name was written anywhere beside it.
			assertEquals(List.of("out"), list(out.getParent()));
		} finally {
			// Stopping the server in finally keeps the port from staying bound when an assertion
			// fails.
			server.stop(0);
		}
	}

	/** An HTTPS server on localhost that answers every request with 200 and the body for its endpoint. */
	private static HttpsServer tinyServer(Function<String, String> bodies) throws Exception {
		Path store = temp.getRoot().toPath().resolve("tiny.p12");
		char[] password = "secret".toCharArray();
		// The keystore is deleted first, so keytool never finds an existing tiny alias in it.
		Files.deleteIfExists(store);
		// Uses the running JDK's keytool to create an EC key pair with a self-signed certificate
		// for localhost, which is also set as the subject alternative name.
		Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
				"-keystore", store.toString(), "-storepass", "secret", "-alias", "tiny", "-keyalg", "EC", "-dname", "CN=localhost",
				"-ext", "SAN=dns:localhost").inheritIO().start();
		// A non-zero exit means no usable keystore, so the test fails here.
		assertEquals(0, keytool.waitFor());
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(KeyStore.getInstance(store.toFile(), password), password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		// Null trust managers and a null random source take the defaults; the server asks for no
		// client certificate.
		ssl.init(keys.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/hxs/v1/", exchange -> {
			// The request body is read completely before answering, uploads included.
			exchange.getRequestBody().readAllBytes();
			String path = exchange.getRequestURI().getPath();
			// The endpoint is the last path segment, so /hxs/v1/session gives session.
			byte[] body = bodies.apply(path.substring(path.lastIndexOf('/') + 1)).getBytes(StandardCharsets.UTF_8);
			// The length is the byte count of the UTF-8 body, not the character count.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}
}
