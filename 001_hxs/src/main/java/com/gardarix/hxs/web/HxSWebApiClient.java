package com.gardarix.hxs.web;

import com.gardarix.hxs.IHxSPaths;
import com.gardarix.hxs.licensing.InvalidLicenseException;
import com.gardarix.hxs.licensing.MalformedLicenseException;
import com.google.inject.Inject;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.eclipse.emf.common.util.URI;
import org.eclipse.xtext.generator.IFileSystemAccess2;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.json.JSONObject;

public class HxSWebApiClient {
	@Inject
	private IHxSPaths paths;

	private String baseUrl = "https://api.service.example";

	private final String HXS_API_INFO_URL = "/hxs/v1/info";
	private final String HXS_API_SESSION_URL = "/hxs/v1/session";
	private final String HXS_API_UPLOAD_URL = "/hxs/v1/upload";
	private final String HXS_API_COMPILE_URL = "/hxs/v1/compile";
	private final String HXS_API_DOWNLOAD_URL = "/hxs/v1/download";

	private final String HXS_API_UPLOAD_URL_FORMAT = HXS_API_UPLOAD_URL + "?sid=%s";
	private final String HXS_API_COMPILE_URL_FORMAT = HXS_API_COMPILE_URL + "?sid=%s&extensionName=%s&arguments=%s&version=%s";
	private final String HXS_API_DOWNLOAD_URL_FORMAT = HXS_API_DOWNLOAD_URL + "?sid=%s&name=%s";

	public String getURLBase() {
		return baseUrl;
	}

	public void setURLBase(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public String getInfoURL() {
		final String base = getURLBase();
		return base + HXS_API_INFO_URL;
	}

	public String getSessionURL() {
		final String base = getURLBase();
		return base + HXS_API_SESSION_URL;
	}

	public String getUploadURL(final String sessionId) {
		final String base = getURLBase();
		final String format = String.format(HXS_API_UPLOAD_URL_FORMAT, sessionId);
		return base + format;
	}

	public String getCompileURL(final String sessionId, final String extensionName, final String arguments,
			final String extensionVersion) {
		final String base = getURLBase();
		final String format = String.format(HXS_API_COMPILE_URL_FORMAT, sessionId, extensionName, arguments,
				extensionVersion);
		return base + format;
	}

	public String getDownloadURL(final String sessionId, final String fileName) {
		final String base = getURLBase();
		final String format = String.format(HXS_API_DOWNLOAD_URL_FORMAT, sessionId, fileName);
		return base + format;
	}

	public void doNotVerifyServerCertificate() {
        try {
        	final SSLContext sslContext = SSLContext.getInstance( "SSL" );
        	final HxSTrustManager trustManager = new HxSTrustManager();
			sslContext.init(null, new TrustManager[] { trustManager }, null);
			HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
		} catch (Throwable e) {
			throw Exceptions.sneakyThrow(e);
		}
	}

	public JSONObject getInfo() {
		final String url = getInfoURL();
		return HxSHttpsRequest.getJSON(url);
	}

	public String getSessionId() {
		final String url = getSessionURL();
		final String sessionStr = HxSHttpsRequest.getText(url, getLicense());
		return sessionStr.replace("\"", "");
	}

	public void upload(final String sid, final URI fileUri) {
		final String url = getUploadURL(sid);
		HxSHttpsRequest.postFile(url, fileUri, getLicense());
	}

	public JSONObject compile(final String sid, final String extensionName, final String arguments,
			final String version) {
		final String url = getCompileURL(sid, extensionName, arguments, version);
		return HxSHttpsRequest.getJSON(url, getLicense());
	}

	public String download(final String sid, final String fileName) {
		final String url = getDownloadURL(sid, fileName);
		return HxSHttpsRequest.getText(url, getLicense());
	}

	public void downloadBinaryFile(final String sid, final String fileName, final IFileSystemAccess2 fsa) {
		final String url = getDownloadURL(sid, fileName);
		final InputStream inputStream = HxSHttpsRequest.getFile(url, getLicense());
		fsa.generateFile(fileName, inputStream);
	}
	
	private String getLicense() {
		try {
			final String licensesPath = paths.getLicenses();
			File licenseFile = null;
			final File[] filesInDir = new File(licensesPath).listFiles();
			final boolean isEmpty = IterableExtensions.isNullOrEmpty(((Iterable<File>)Conversions.doWrapArray(filesInDir)));
			if (isEmpty) {
				throw new InvalidLicenseException();
			}
			licenseFile = filesInDir[0];
			final List<String> fileContent = Files.readAllLines(licenseFile.toPath());
			final boolean contentEmpty = IterableExtensions.isNullOrEmpty(fileContent);
			if (contentEmpty) {
				throw new MalformedLicenseException();
			}
			return fileContent.get(0);
		} catch (Throwable e) {
			throw Exceptions.sneakyThrow(e);
		}
	}
}
