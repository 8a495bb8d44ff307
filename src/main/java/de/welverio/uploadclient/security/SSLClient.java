/*
 * Builds an Apache HttpClient whose TLS setup comes from a password-protected JCEKS key store,
 * routed directly, through an HTTP proxy or through a SOCKS proxy as the local properties say. A
 * single shared instance holds the key store file and password, which setKsFile and setPasswort
 * must supply before getHttpClient is called. Each call to getHttpClient rebuilds the SSLContext
 * and the HttpClientContext kept in fields. For SOCKS, the proxy address goes into that context,
 * and MyConnectionSocketFactory reads it back when it opens a socket. Requests must therefore be
 * executed with getContext() taken after the same getHttpClient call.
 */
package de.welverio.uploadclient.security;

import de.welverio.gtdstools.upload.enu.WSProperties;
import de.welverio.uploadclient.MUCApp;
import de.welverio.uploadclient.exceptions.KSException;
import de.welverio.uploadclient.gui.UploadLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Properties;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.HttpHost;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.NoopHostnameVerifier;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.protocol.HttpContext;

public class SSLClient {

	/**
	 * Created lazily on the first getInstance call, so every caller shares one key store, password
	 * and context.
	 */
	private static SSLClient instance;
	/**
	 * Replaced on every getHttpClient call; in SOCKS mode it carries the proxy address under
	 * "socks.address".
	 */
	private HttpClientContext context;
	private SSLContext sslContext;
	/**
	 * Used twice: to open the key store and to recover its private keys.
	 */
	private char[] passwort;
	private File ksFile;

	private SSLClient() {
	}

	public static SSLClient getInstance() {
		if (instance == null) {
			instance = new SSLClient();
		}
		return instance;
	}

	public CloseableHttpClient getHttpClient() throws KeyManagementException,
	NoSuchAlgorithmException, KeyStoreException, CertificateException,
	IOException, UnrecoverableKeyException, KSException {
		
		try {
			// Lade KeyStore
			KeyStore keyStore = KeyStore.getInstance("JCEKS"); //$NON-NLS-1$

			// A key store file that is null or missing fails here, and the catch below turns that
			// into a KSException.
			InputStream inputStream = new FileInputStream(getKsFile());

			try {
				keyStore.load(inputStream, getPasswort());
			} finally {
				inputStream.close();
			}

			KeyManagerFactory keyFactory = null;
			TrustManagerFactory trustFactory = null;

			KeyManager[] keyManagers = null;
			TrustManager[] trustManagers = null;

			// With mvportal set to "1", only the key store's keys are used and trust falls back to
			// the JVM default (null trust managers), over TLSv1.2. Any other value also uses the
			// key store as the trust source and asks for the generic "SSL" protocol.
			if ("1".equals(MUCApp.getAppInstance().getAppProperties().get(WSProperties.mvportal.toString()).toString())){
				keyFactory = KeyManagerFactory.getInstance(KeyManagerFactory
						.getDefaultAlgorithm());

				keyFactory.init(keyStore, getPasswort());

				keyManagers = keyFactory.getKeyManagers();
				sslContext = SSLContext.getInstance("TLSv1.2"); //$NON-NLS-1$
				sslContext.init(keyManagers, null, null);	
			}else{
				keyFactory = KeyManagerFactory.getInstance(KeyManagerFactory
						.getDefaultAlgorithm());

				keyFactory.init(keyStore, getPasswort());

				keyManagers = keyFactory.getKeyManagers();

				trustFactory = TrustManagerFactory
						.getInstance(TrustManagerFactory.getDefaultAlgorithm());

				// The same key store serves both as client key material and as the set of trusted
				// certificates.
				trustFactory.init(keyStore);

				trustManagers = trustFactory.getTrustManagers();

				sslContext = SSLContext.getInstance("SSL"); //$NON-NLS-1$

				sslContext.init(keyManagers, trustManagers, null);

			}
		} catch (Exception ex) {

			// The whole stack trace is turned into text so that an UnrecoverableKeyException is
			// found even when it is only a nested cause.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			ex.printStackTrace(ps);
			String error = baos.toString();
			try {
				baos.close();
			} catch (IOException e) {
			}

			// A key that cannot be recovered is reported as a wrong password. Every other setup
			// error keeps its own message.
			if (error.contains("UnrecoverableKeyException")){ //$NON-NLS-1$
				throw new KSException("Das Passwort ist falsch"); //$NON-NLS-1$
			}else{
				throw new KSException(ex.getMessage());
			}

		}

		HostnameVerifier allowAllHosts = new NoopHostnameVerifier();

		SSLConnectionSocketFactory connectionFactory = new SSLConnectionSocketFactory(
				sslContext, allowAllHosts);

		HttpClientBuilder clientBuilder = null;

		Properties localProp = MUCApp.getAppInstance().getLocalProperties();

		// A fresh context on each call, so a context fetched before this call does not see the new
		// SOCKS address.
		context = HttpClientContext.create();


		// valueOf accepts only DIRECT, HTTP or SOCKS exactly. A missing property gives a
		// NullPointerException and any other text an IllegalArgumentException, both outside the
		// catch above.
		switch (Proxy.Type.valueOf(localProp
				.getProperty(WSProperties.proxytype.name()))) {
		case DIRECT:
			clientBuilder = HttpClients.custom().setSSLSocketFactory(connectionFactory);

			clientBuilder.setSSLContext(sslContext);
			clientBuilder.setSSLHostnameVerifier(NoopHostnameVerifier.INSTANCE);

			return clientBuilder.build();

		case HTTP:
			UploadLogger.getInstance().info("Http Proxy"); //$NON-NLS-1$

			clientBuilder = HttpClients.custom().setSSLSocketFactory(connectionFactory);

			// A non-numeric proxy port throws NumberFormatException here.
			HttpHost proxy = new HttpHost(localProp
					.getProperty(WSProperties.proxyhost.toString()),
					Integer.parseInt(localProp
							.getProperty(WSProperties.proxyport.toString())));

			clientBuilder.setProxy(proxy);

			clientBuilder.setSSLContext(sslContext);
			clientBuilder.setSSLHostnameVerifier(NoopHostnameVerifier.INSTANCE);

			return clientBuilder.build();
		case SOCKS:
			UploadLogger.getInstance().info("SOCKS Proxy"); //$NON-NLS-1$

			// Plain http keeps the default socket factory; only https goes through the SOCKS-aware
			// factory with this SSLContext.
			Registry<ConnectionSocketFactory> reg = RegistryBuilder
			.<ConnectionSocketFactory> create()
			.register("http", PlainConnectionSocketFactory.INSTANCE)
			.register("https", new MyConnectionSocketFactory(sslContext))
			.build();

			PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager(
					reg);

			clientBuilder = HttpClients.custom().setConnectionManager(cm);

			CloseableHttpClient httpclient = HttpClients.custom()
					.setConnectionManager(cm).build();

			InetSocketAddress socksaddr = new InetSocketAddress(localProp
					.getProperty(WSProperties.proxyhost.toString()),
					Integer.parseInt(localProp
							.getProperty(WSProperties.proxyport.toString())));
			// The key must match the one createSocket reads, or socket creation fails.
			context.setAttribute("socks.address", socksaddr);
			return httpclient;
		}

		// Needed only because the switch has no default; valueOf always yields one of the three
		// cases handled above.
		return null;
	}

	// Opens HTTPS sockets through the SOCKS proxy stored in the request context
	static class MyConnectionSocketFactory extends SSLConnectionSocketFactory {

		public MyConnectionSocketFactory(final SSLContext sslContext) {
			super(sslContext);
		}

		@Override
		public Socket createSocket(final HttpContext context)
				throws IOException {
			// If the request context lacks the attribute, socksaddr is null and the Proxy
			// constructor throws IllegalArgumentException.
			InetSocketAddress socksaddr = (InetSocketAddress) context
					.getAttribute("socks.address"); //$NON-NLS-1$
			Proxy proxy = new Proxy(Proxy.Type.SOCKS, socksaddr);
			// The socket is returned unconnected; the inherited connectSocket connects it via the
			// SOCKS proxy and then layers TLS on top.
			return new Socket(proxy);

		}

	}

	public SSLContext getSslContext() {
		return sslContext;
	}

	/**
	 * Meaningful only after getHttpClient; before that it returns null.
	 */
	public HttpClientContext getContext() {
		return context;
	}

	public char[] getPasswort() {
		return passwort;
	}

	public void setPasswort(char[] passwort) {
		this.passwort = passwort;
	}

	public File getKsFile() {
		return ksFile;
	}

	public void setKsFile(File ksFile) {
		this.ksFile = ksFile;
	}

}
