/*
 * The constructor decodes each Base32 secret once into the secrets map; start runs the JDK's
 * keytool to make a fresh PKCS12 key pair in a temp file, builds an SSLContext from it and binds
 * an HttpsServer whose single context calls check. check parses the raw query into decoded pairs
 * and asks isValid, which compares the code with the TOTP for the current step and for the steps
 * just before and after it; every reply is HTTP 200 with status true.
 */
package de.welverio.stubs.linotp;

import com.eatthepath.otp.TimeBasedOneTimePasswordGenerator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.apache.commons.codec.binary.Base32;

/**
 * Stand-in for the LinOTP sign-in service that servertools.OTPLogin asks: HTTPS with a
 * self-signed certificate (made with keytool at start), GET /validate/check?user=LOGIN&pass=CODE.
 * It holds a Base32 TOTP secret per login and checks the code with java-otp (HMAC-SHA1, 30 s
 * steps, 6 digits, one step either side). Answer as LinOTP:
 * {"version":..,"jsonrpc":"2.0","result":{"status":true,"value":true|false},"id":0};
 * an unknown login gets value false.
 *
 * Start: LinOTPServer PORT LOGIN=BASE32SECRET [LOGIN=BASE32SECRET ...]
 */
public class LinOTPServer {

	private final Map<String, byte[]> secrets = new HashMap<>();
	private HttpsServer server;

	public LinOTPServer(Map<String, String> base32Secrets) {
		for (Map.Entry<String, String> e : base32Secrets.entrySet()) {
			secrets.put(e.getKey(), new Base32().decode(e.getValue().toUpperCase()));
		}
	}

	/** starts on 127.0.0.1:port (0 = a free port) and returns the port */
	public int start(int port) throws Exception {
		File ks = File.createTempFile("linotp", ".p12");
		ks.delete();
		ks.deleteOnExit();
		char[] pw = "linotp".toCharArray();
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
				"-genkeypair", "-keystore", ks.getPath(), "-storetype", "PKCS12", "-storepass", "linotp",
				"-keypass", "linotp", "-alias", "linotp", "-keyalg", "RSA", "-keysize", "2048",
				"-validity", "2", "-dname", "CN=127.0.0.1").redirectErrorStream(true).start();
		String out = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
		if (p.waitFor() != 0) {
			throw new IOException("keytool: " + out);
		}
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(ks)) {
			store.load(in, pw);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(store, pw);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);

		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/validate/check", this::check);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void check(HttpExchange ex) throws IOException {
		Map<String, String> q = new HashMap<>();
		String query = ex.getRequestURI().getRawQuery();
		if (query != null) {
			for (String kv : query.split("&")) {
				int i = kv.indexOf('=');
				if (i > 0) {
					q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
				}
			}
		}
		boolean ok;
		try {
			ok = isValid(q.get("user"), q.get("pass"));
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
		byte[] body = ("{\"version\":\"LinOTP stand-in\",\"jsonrpc\":\"2.0\",\"result\":{\"status\":true,\"value\":" + ok
				+ "},\"id\":0}").getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json");
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	boolean isValid(String user, String pass) throws GeneralSecurityException {
		byte[] key = user == null ? null : secrets.get(user);
		if (key == null || pass == null) {
			return false;
		}
		TimeBasedOneTimePasswordGenerator totp = new TimeBasedOneTimePasswordGenerator();
		Instant now = Instant.now();
		for (int s = -1; s <= 1; s++) {
			if (String.format("%06d", totp.generateOneTimePassword(new SecretKeySpec(key, totp.getAlgorithm()),
					now.plus(totp.getTimeStep().multipliedBy(s)))).equals(pass)) {
				return true;
			}
		}
		return false;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0) {
			bo.write(buf, 0, n);
		}
		return bo.toByteArray();
	}

	public static void main(String[] args) throws Exception {
		Map<String, String> users = new HashMap<>();
		for (int i = 1; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			users.put(args[i].substring(0, eq), args[i].substring(eq + 1));
		}
		int port = new LinOTPServer(users).start(Integer.parseInt(args[0]));
		System.out.println("LinOTP stand-in on https://127.0.0.1:" + port + "/validate/check, logins " + users.keySet());
	}
}
