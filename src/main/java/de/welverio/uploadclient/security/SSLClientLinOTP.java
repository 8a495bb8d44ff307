/*
 * Builds an Apache HttpClient without client certificates, trusting self-signed server
 * certificates, routed directly, through an authenticating HTTP proxy or through a SOCKS proxy as
 * the local properties say. One shared instance keeps the SSLContext and HttpClientContext from
 * the last getHttpClient call. For SOCKS, the proxy address is stored in that context, and
 * MyConnectionSocketFactory reads it back when it opens a socket. Callers must therefore execute
 * requests with the context from getContext() taken after the same getHttpClient call.
 */
package de.welverio.uploadclient.security;

import de.welverio.gtdstools.upload.enu.WSProperties;
import de.welverio.uploadclient.MUCApp;
import de.welverio.uploadclient.gui.UploadLogger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Properties;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.NoopHostnameVerifier;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.conn.ssl.TrustSelfSignedStrategy;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.protocol.HttpContext;
import org.apache.http.ssl.SSLContextBuilder;

public class SSLClientLinOTP {

	/**
	 * Lazily created by getInstance and shared by all callers.
	 */
	private static SSLClientLinOTP instance;
	private HttpClientContext context;
	private SSLContext sslContext;

	private SSLClientLinOTP() {
	}

	public static SSLClientLinOTP getInstance() {
		if (instance == null) {
			instance = new SSLClientLinOTP();
		}
		return instance;
	}

	public CloseableHttpClient getHttpClient() throws KeyManagementException,
			NoSuchAlgorithmException, KeyStoreException {

		// Only trust material is loaded, so no client key is offered. A one-certificate
		// (self-signed) chain is accepted, and other chains fall back to the default trust store.
		sslContext = SSLContextBuilder.create().loadTrustMaterial(new TrustSelfSignedStrategy()).build();

		HostnameVerifier allowAllHosts = new NoopHostnameVerifier();

		SSLConnectionSocketFactory connectionFactory = new SSLConnectionSocketFactory(
				sslContext, allowAllHosts);

		HttpClientBuilder clientBuilder = null;

		Properties localProp = MUCApp.getAppInstance().getLocalProperties();

		// Recreated on each call, which discards any SOCKS address set by an earlier call.
		context = HttpClientContext.create();

		// valueOf needs exactly DIRECT, HTTP or SOCKS. A missing property throws
		// NullPointerException and other text throws IllegalArgumentException.
		switch (Proxy.Type.valueOf(localProp
				.getProperty(WSProperties.proxytype.name()))) {
		case DIRECT:
			clientBuilder = HttpClients.custom().setSSLSocketFactory(
					connectionFactory);
			
			clientBuilder.setSSLContext(sslContext);
			clientBuilder
					.setSSLHostnameVerifier(NoopHostnameVerifier.INSTANCE);

			return clientBuilder.build();

		case HTTP:
			UploadLogger.getInstance().info("Http Proxy");

			clientBuilder = HttpClients.custom().setSSLSocketFactory(
					connectionFactory);

			HttpHost proxy = new HttpHost(localProp
					.getProperty(WSProperties.proxyhost.toString()),
					Integer.parseInt(localProp
							.getProperty(WSProperties.proxyport.toString())));

			// The credentials are bound to the proxy host and port, so they are offered only to
			// the proxy. The proxy password is kept by the application as a char array and is
			// copied into a String here.
			CredentialsProvider credentialsPovider = new BasicCredentialsProvider();
			credentialsPovider.setCredentials(new AuthScope(localProp
					.getProperty(WSProperties.proxyhost.toString()), Integer
					.parseInt(localProp.getProperty(WSProperties.proxyport
							.toString()))), new UsernamePasswordCredentials(
					localProp.getProperty(WSProperties.proxyuser.toString()),
					String.copyValueOf(MUCApp.getAppInstance()
							.getProxyPasswort())));

			clientBuilder.setProxy(proxy);
			clientBuilder.setDefaultCredentialsProvider(credentialsPovider);

			clientBuilder.setSSLContext(sslContext);
			clientBuilder
					.setSSLHostnameVerifier(NoopHostnameVerifier.INSTANCE);

			return clientBuilder.build();
		case SOCKS:
			UploadLogger.getInstance().info("SOCKS Proxy");

			Registry<ConnectionSocketFactory> reg = RegistryBuilder
					.<ConnectionSocketFactory> create()
					.register("http", PlainConnectionSocketFactory.INSTANCE)
					.register("https", new MyConnectionSocketFactory(sslContext))
					.build();

			PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager(
					reg);

			// The client actually returned is built on the next statement from the same connection
			// manager.
			clientBuilder = HttpClients.custom().setConnectionManager(cm);

			CloseableHttpClient httpclient = HttpClients.custom()
					.setConnectionManager(cm).build();

			InetSocketAddress socksaddr = new InetSocketAddress(localProp
					.getProperty(WSProperties.proxyhost.toString()), Integer
					.parseInt(localProp.getProperty(WSProperties.proxyport
							.toString())));
			// The key must match the one MyConnectionSocketFactory reads; requests run without
			// this context get no SOCKS address.
			context.setAttribute("socks.address", socksaddr);
			return httpclient;
		}

		// Reached by no value: the switch covers all three proxy types, and this return exists
		// only because there is no default branch.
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
			// Without the attribute socksaddr is null, and constructing a SOCKS Proxy with it
			// throws IllegalArgumentException.
			InetSocketAddress socksaddr = (InetSocketAddress) context
					.getAttribute("socks.address");
			Proxy proxy = new Proxy(Proxy.Type.SOCKS, socksaddr);
			// The socket is left unconnected; the inherited connectSocket connects it through the
			// proxy and performs the TLS handshake.
			return new Socket(proxy);

		}

	}

	public SSLContext getSslContext() {
		return sslContext;
	}

	/**
	 * Returns null until getHttpClient has run once.
	 */
	public HttpClientContext getContext() {
		return context;
	}
}
