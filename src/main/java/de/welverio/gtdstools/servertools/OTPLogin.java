/*
 * Checks a one-time code against a LinOTP server. Login and code are sent as query parameters of
 * an HTTPS GET to /validate/check, and the JSON answer is read into a LinOTPResponse. Host and
 * port come from the portal server configuration, and the port falls back to 443. Each call builds
 * its own HTTP client, which accepts self-signed certificates and any host name, and closes it
 * afterwards; the singleton keeps no state between calls.
 */
package de.welverio.gtdstools.servertools;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.welverio.gtdstools.enu.PortalServerConfigProperties;
import de.welverio.gtdstools.linotp.LinOTPException;
import de.welverio.gtdstools.linotp.LinOTPResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.conn.ssl.NoopHostnameVerifier;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.conn.ssl.TrustSelfSignedStrategy;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.ssl.SSLContextBuilder;

/**prüft den OTP-Code über die konfigurierte LinOTP
 *
 */
public class OTPLogin implements Serializable {
	private static final long serialVersionUID = 1L;

	private static OTPLogin instance;
	
	private OTPLogin()
	{
	}
	
	public static OTPLogin getInstance()
	{
		if (instance == null)
		{
			instance = new OTPLogin();
		}
		return instance;
	}
	

	
	/** Methode zum Anmelden
	 * @param login
	 * @param code
	 * @return true or false
	 * @throws KeyManagementException
	 * @throws NoSuchAlgorithmException
	 * @throws KeyStoreException
	 * @throws URISyntaxException
	 * @throws ClientProtocolException
	 * @throws IOException
	 * @throws LinOTPException
	 */
	@SuppressWarnings("deprecation")
	public boolean login(String login, String code) throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException, URISyntaxException, ClientProtocolException, IOException, LinOTPException {
		// builde HttpClient to Trust Self Signed Certs
		CloseableHttpClient httpClient = createAcceptSelfSignedCertificateClient();
		// The finally block closes the client on every path, including thrown exceptions.
		try {
			URIBuilder builder = new URIBuilder(); 
			String host = Services.getPortalServerConfigProperty(PortalServerConfigProperties.linotp_host);
			// A configured port that is not numeric throws NumberFormatException out of this
			// method.
			int port = Integer.parseInt(this.getPort());
			// The resulting URI has the scheme https, the path /validate/check and the query
			// parameters user and pass, which URIBuilder encodes.
			builder.setScheme("https")
					.setHost(host)
					.setPort(port)
					.setPath("/validate/check")
					.setParameter("user", login)
					.setParameter("pass", code);
			URI uri = builder.build();
			HttpGet get = new HttpGet(uri);
			ObjectMapper mapper = new ObjectMapper();
			HttpResponse response = httpClient.execute(get, HttpClientContext.create());
			HttpEntity httpEntity = response.getEntity();
			StringBuilder sb = new StringBuilder();
			LinOTPResponse linOTPResponse = null;
			// The whole body is read line by line, each line followed by a newline, before it is
			// parsed.
			if (httpEntity != null) {
				BufferedReader br = new BufferedReader(new InputStreamReader(httpEntity.getContent()));
				String line = null; 
				while ((line = br.readLine()) != null) { 
					sb.append(line + '\n'); 
				}
				br.close();
				String text = sb.toString();
				try {
					linOTPResponse = mapper.readValue(text, LinOTPResponse.class);
					// The raw body is kept on the response object as its text.
					linOTPResponse.setText(text);
				} catch (JsonParseException e) {
					// A body that is not valid JSON becomes a LinOTPException carrying that body.
					// Other mapping errors propagate as IOException.
					throw new LinOTPException(text);
				}
			} 
			// Both result.status and result.value must parse as true, and Boolean.parseBoolean
			// treats anything but true, in any case, as false. Example: status true with value
			// false gives false.
			if (Boolean.parseBoolean(linOTPResponse.getResult().getStatus()) && Boolean.parseBoolean(linOTPResponse.getResult().getValue())) {
				return true;
			} else { 
				return false;
			}
		} finally {
			httpClient.close();
		}
	}
	/**
	 * @return HttpClient
	 * @throws KeyManagementException
	 * @throws NoSuchAlgorithmException
	 * @throws KeyStoreException
	 */
	private CloseableHttpClient createAcceptSelfSignedCertificateClient() throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
		// Besides the default trust, a chain of exactly one certificate (self-signed) is accepted,
		// and NoopHostnameVerifier skips the host name check.
		SSLContext sslContext = SSLContextBuilder.create()
				.loadTrustMaterial(new TrustSelfSignedStrategy())
				.build();
		HostnameVerifier allowAllHosts = new NoopHostnameVerifier();
		SSLConnectionSocketFactory connectionFactory = new SSLConnectionSocketFactory(sslContext, allowAllHosts);
		return HttpClients.custom().setSSLSocketFactory(connectionFactory).build();
	}
	/** konfigurierter LinOTP-Port, sonst 443
	 */
	private String getPort() {
		// Only a missing property falls back to 443. An empty value is passed on and fails in
		// parseInt.
		String port = Services.getPortalServerConfigProperty(PortalServerConfigProperties.linotp_port); 
		return port != null ? port : "443";
	}
}
