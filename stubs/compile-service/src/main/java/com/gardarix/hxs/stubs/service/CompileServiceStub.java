/*
 * Stand-in of the remote HxS compile service, for local runs and tests only.
 * Written from the client in com.gardarix.hxs (com.gardarix.hxs.web: HxSWebApiClient, HxSHttpsRequest); it is
 * not the real service. It listens on 127.0.0.1 only, over HTTPS with a self-signed certificate
 * made at start (SubjectAltName DNS:localhost, IP:127.0.0.1), and serves the five endpoints the
 * client uses: info, session, upload, compile and download. Sessions live in memory.
 *
 *   java -jar hxs-compile-service-stub-1.0.22.jar [PORT]   (default 8443, 0 = any free port)
 *
 * From a test: CompileServiceStub stub = CompileServiceStub.start(0); stub.getUrl(); stub.stop();
 */
package com.gardarix.hxs.stubs.service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.json.JSONArray;
import org.json.JSONObject;

/** Local HTTPS stand-in of the remote compile service. */
public final class CompileServiceStub {

	public static final int DEFAULT_PORT = 8443;

	private static final String API = "/hxs/v1/";

	private final SecureRandom random = new SecureRandom();
	private final Map<String, Session> sessions = new ConcurrentHashMap<>();
	private final X509Certificate certificate;
	private final HttpsServer server;
	private final ExecutorService executor;
	private final boolean logRequests;

	/** Uploaded sources (name to bytes, upload order) and the outputs of the last compile. */
	private static final class Session {
		final Map<String, byte[]> uploads = new LinkedHashMap<>();
		Map<String, StubOutput> outputs = Map.of();
	}

	/** An error answered with its HTTP status and a JSON body {"error": message}. */
	private static final class Failure extends RuntimeException {
		final int status;

		Failure(int status, String message) {
			super(message);
			this.status = status;
		}
	}

	/** Starts the stand-in on https://localhost:port (127.0.0.1); port 0 picks a free port. */
	public static CompileServiceStub start(int port) throws IOException, GeneralSecurityException {
		return new CompileServiceStub(port, false);
	}

	private CompileServiceStub(int port, boolean logRequests) throws IOException, GeneralSecurityException {
		this.logRequests = logRequests;
		KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
		generator.initialize(256, random);
		KeyPair keyPair = generator.generateKeyPair();
		certificate = selfSigned(keyPair);
		char[] password = randomHex().toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		keyStore.load(null, null);
		keyStore.setKeyEntry("stub", keyPair.getPrivate(), password, new Certificate[] { certificate });
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, password);
		SSLContext sslContext = SSLContext.getInstance("TLS");
		sslContext.init(kmf.getKeyManagers(), null, random);

		server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
		server.createContext("/", this::handle);
		executor = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "hxs-compile-service-stub");
			t.setDaemon(true);
			return t;
		});
		server.setExecutor(executor);
		server.start();
	}

	private X509Certificate selfSigned(KeyPair keyPair) throws GeneralSecurityException, IOException {
		X500Name name = new X500Name("CN=localhost");
		Instant now = Instant.now();
		JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name, new BigInteger(64, random),
				Date.from(now.minus(Duration.ofDays(1))), Date.from(now.plus(Duration.ofDays(365))), name, keyPair.getPublic());
		builder.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName[] {
				new GeneralName(GeneralName.dNSName, "localhost"), new GeneralName(GeneralName.iPAddress, "127.0.0.1") }));
		builder.addExtension(Extension.extendedKeyUsage, false, new ExtendedKeyUsage(KeyPurposeId.id_kp_serverAuth));
		try {
			return new JcaX509CertificateConverter()
					.getCertificate(builder.build(new JcaContentSignerBuilder("SHA256withECDSA").build(keyPair.getPrivate())));
		} catch (org.bouncycastle.operator.OperatorCreationException e) {
			throw new GeneralSecurityException(e);
		}
	}

	/** The base URL to configure as {@code <extension>.api.url}, e.g. https://localhost:8443. */
	public String getUrl() {
		return "https://localhost:" + getPort();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	// ---------------------------------------------------------------- requests

	private void handle(HttpExchange exchange) throws IOException {
		int status;
		try {
			status = dispatch(exchange);
		} catch (Failure f) {
			status = f.status;
			send(exchange, status, "application/json", new JSONObject().put("error", f.getMessage()).toString());
		} catch (RuntimeException e) {
			status = 500;
			send(exchange, status, "application/json", new JSONObject().put("error", String.valueOf(e)).toString());
		} finally {
			exchange.close();
		}
		if (logRequests) {
			System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
		}
	}

	private int dispatch(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String endpoint = path.startsWith(API) ? path.substring(API.length()) : "";
		String method = endpoint.equals("upload") ? "POST" : "GET";
		if (!List.of("info", "session", "upload", "compile", "download").contains(endpoint)) {
			throw new Failure(404, "Unknown path " + path);
		}
		if (!exchange.getRequestMethod().equals(method)) {
			exchange.getResponseHeaders().set("Allow", method);
			throw new Failure(405, "Use " + method + " for " + path);
		}
		if (endpoint.equals("info")) {
			JSONObject info = new JSONObject().put("service", "HxS compile-service stand-in (local runs and tests)")
					.put("api", "v1").put("extensions", Arrays.stream(StubOutput.Format.values()).map(f -> f.extensionName)
							.collect(Collectors.toList()));
			return send(exchange, 200, "application/json", info.toString());
		}
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		if (authorization == null || !authorization.startsWith("Bearer ") || authorization.substring(7).isBlank()) {
			exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer");
			throw new Failure(401, "Authorization: Bearer <token> required");
		}
		Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
		if (endpoint.equals("session")) {
			String sid = randomHex();
			sessions.put(sid, new Session());
			return send(exchange, 200, "application/json", JSONObject.quote(sid));
		}
		Session session = sessions.get(query.getOrDefault("sid", ""));
		if (session == null) {
			throw new Failure(404, "Unknown session " + query.get("sid"));
		}
		synchronized (session) {
			switch (endpoint) {
			case "upload":
				return upload(exchange, session);
			case "compile":
				return compile(exchange, session, query);
			default:
				return download(exchange, session, query.get("name"));
			}
		}
	}

	private int upload(HttpExchange exchange, Session session) throws IOException {
		String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		String boundary = null;
		for (String param : contentType.split(";")) {
			String p = param.trim();
			if (p.regionMatches(true, 0, "boundary=", 0, 9)) {
				boundary = p.substring(9).replace("\"", "");
			}
		}
		if (!contentType.toLowerCase().startsWith("multipart/form-data") || boundary == null || boundary.isEmpty()) {
			throw new Failure(400, "Expected multipart/form-data with a boundary");
		}
		byte[] body = exchange.getRequestBody().readAllBytes();
		JSONArray stored = new JSONArray();
		byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		// A leading CRLF is prepended so that the first delimiter looks like all others.
		byte[] data = new byte[body.length + 2];
		data[0] = '\r';
		data[1] = '\n';
		System.arraycopy(body, 0, data, 2, body.length);
		int at = indexOf(data, delimiter, 0);
		while (at >= 0) {
			int partStart = at + delimiter.length;
			if (partStart + 2 > data.length || (data[partStart] == '-' && data[partStart + 1] == '-')) {
				break; // closing delimiter
			}
			int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
			int next = headersEnd < 0 ? -1 : indexOf(data, delimiter, headersEnd + 4);
			if (next < 0) {
				throw new Failure(400, "Malformed multipart body");
			}
			String headers = new String(data, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
			String field = headerParam(headers, "name");
			String filename = headerParam(headers, "filename");
			if ("files".equals(field) && filename != null) {
				String base = filename.substring(Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\')) + 1);
				if (base.isEmpty() || base.equals("..") || base.equals(".")) {
					throw new Failure(400, "Invalid file name " + filename);
				}
				session.uploads.put(base, Arrays.copyOfRange(data, headersEnd + 4, next));
				stored.put(base);
			}
			at = next;
		}
		if (stored.isEmpty()) {
			throw new Failure(400, "No part named \"files\" with a filename");
		}
		return send(exchange, 200, "application/json", new JSONObject().put("files", stored).toString());
	}

	private int compile(HttpExchange exchange, Session session, Map<String, String> query) throws IOException {
		String extensionName = query.getOrDefault("extensionName", "");
		StubOutput.Format format = StubOutput.Format.of(extensionName);
		if (format == null) {
			throw new Failure(400, "Unknown extension " + extensionName);
		}
		List<String> arguments = Arrays.stream(query.getOrDefault("arguments", "").split(","))
				.filter(a -> !a.isEmpty()).sorted().collect(Collectors.toList());
		session.outputs = StubOutput.compile(format, session.uploads, query.getOrDefault("version", ""), arguments);
		return send(exchange, 200, "application/json", new JSONObject().put("files", session.outputs.keySet()).toString());
	}

	private int download(HttpExchange exchange, Session session, String name) throws IOException {
		StubOutput output = name == null ? null : session.outputs.get(name);
		if (output == null) {
			throw new Failure(404, "Unknown file " + name);
		}
		String accept = String.valueOf(exchange.getRequestHeaders().getFirst("Accept"));
		if (accept.contains("application/octet-stream")) {
			return send(exchange, 200, "application/octet-stream", output.bytes);
		}
		return send(exchange, 200, "text/plain; charset=utf-8", output.text.getBytes(StandardCharsets.UTF_8));
	}

	// ---------------------------------------------------------------- helpers

	private String randomHex() {
		byte[] bytes = new byte[16];
		random.nextBytes(bytes);
		return HexFormat.of().formatHex(bytes);
	}

	private static int send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
		return send(exchange, status, contentType + (contentType.contains("charset") ? "" : "; charset=utf-8"),
				body.getBytes(StandardCharsets.UTF_8));
	}

	private static int send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		return status;
	}

	/** The client URL-encodes the values; they are decoded here ('+' is a space). */
	private static Map<String, String> query(String rawQuery) {
		Map<String, String> result = new HashMap<>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int eq = pair.indexOf('=');
				String key = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				result.put(decode(key), decode(value));
			}
		}
		return result;
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	/** The value of {@code param="..."} in the part's Content-Disposition header, or null. */
	private static String headerParam(String headers, String param) {
		for (String line : headers.split("\r\n")) {
			if (line.toLowerCase().startsWith("content-disposition:")) {
				for (String item : line.substring(20).split(";")) {
					String p = item.trim();
					if (p.startsWith(param + "=")) {
						String v = p.substring(param.length() + 1);
						return v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
					}
				}
			}
		}
		return null;
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer: for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	// ---------------------------------------------------------------- command line

	/** {@code [PORT]}: starts on PORT (default 8443; 0 picks a free port). */
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		CompileServiceStub stub = new CompileServiceStub(port, true);
		Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
		System.out.println("HxS compile-service stand-in listening on " + stub.getUrl());
		Thread.currentThread().join();
	}
}
