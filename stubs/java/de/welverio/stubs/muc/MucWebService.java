package de.welverio.stubs.muc;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.eatthepath.otp.TimeBasedOneTimePasswordGenerator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import de.welverio.gtdstools.enu.AntwortValues;
import de.welverio.gtdstools.enu.MELDUNG_STATUS;
import de.welverio.gtdstools.servertools.PGPFileProcessor;
import de.welverio.gtdstools.upload.pojo.Benutzer;
import de.welverio.gtdstools.upload.pojo.ClientVersion;
import de.welverio.gtdstools.upload.pojo.Melder;
import de.welverio.gtdstools.upload.pojo.Meldung;
import de.welverio.gtdstools.upload.pojo.ServiceAntwort;
import de.welverio.gtdstools.upload.pojo.ValidSchema;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Security;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;

import org.apache.commons.codec.binary.Base32;
import org.apache.commons.codec.digest.DigestUtils;
import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.bcpg.HashAlgorithmTags;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openpgp.PGPEncryptedData;
import org.bouncycastle.openpgp.PGPKeyPair;
import org.bouncycastle.openpgp.PGPKeyRingGenerator;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.operator.PGPDigestCalculator;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPDigestCalculatorProviderBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPKeyPair;
import org.bouncycastle.openpgp.operator.jcajce.JcePBESecretKeyEncryptorBuilder;

/**
 * Stand-in for the MUC upload web service (gtdsupload/gtdsrs/...) that the upload client
 * (uploadclient.net.WSClient) talks to. See the README section "Web service stand-in". Plain
 * http on the configured host (127.0.0.1), https with https=true.
 *
 * It keeps users (login, password, name, OTP secret, Melder), the uploaded packages (meta data in
 * DATADIR/packages.json, the encrypted bytes in DATADIR/packages/ID.pgp), its own PGP key pair
 * (DATADIR/pgp/secret.asc, passphrase in DATADIR/pgp/passphrase.txt, for uploadclient.Dekoder), one
 * XSD per schema name (the *.xsd files of SCHEMADIR), a current version per client type and a jar to
 * serve, and a JCEKS keystore (DATADIR/client.jceks, made with keytool) for the client's KeyStore
 * mode. It checks logins (password), OTP codes (TOTP of the user's secret, only after a right password
 * for that login), versions, checksums (chksum: own packages; upload: MD5 of the decrypted package),
 * ownership and status (delete only own packages in status neu). Answers are ServiceAntwort as one
 * line of ASCII JSON.
 *
 * Settings (properties file given as first argument; system properties muc.KEY override KEY): port (0 = free
 * port), host, datadir, schemadir, pgp.passphrase, keystore.password, version.CLIENTTYPE=VERSION,
 * software.CLIENTTYPE=jar file (else a jar is made in datadir),
 * user.LOGIN=passwort;Vorname;Nachname;OTP secret (Base32, may be empty), melder.LOGIN=id:bez,...
 */
public class MucWebService {

	/** Path under which the client calls the endpoints. */
	public static final String PATH = "/gtdsupload/gtdsrs/";
	/** OTP codes are accepted only this long after a right password for the same login. */
	private static final long OTP_WINDOW_MS = 10 * 60 * 1000L;

	private final Properties settings;
	private final File dataDir;
	private final File schemaDir;
	private final ObjectMapper mapper = new ObjectMapper();
	private final Map<String, String[]> users = new TreeMap<String, String[]>();
	private final Map<String, Long> passwordOk = new HashMap<String, Long>();
	private final Map<Integer, Paket> pakete = new TreeMap<Integer, Paket>(Collections.reverseOrder());
	private byte[] publicKey;
	private int lastId;
	/** Console of a stand-in started by main: shows the OTP code of a login, as a token would. */
	private java.io.PrintStream console;
	private HttpServer server;

	/** Meta data of one uploaded package. */
	public static class Paket {
		public int id;
		public String name;
		public long time;
		public String status;
		public String owner;
		public String schema;
		public String checksum;
	}

	public MucWebService(Properties settings) throws Exception {
		this.settings = settings;
		mapper.configure(JsonGenerator.Feature.ESCAPE_NON_ASCII, true);
		dataDir = new File(settings.getProperty("datadir", "target/muc-stub"));
		schemaDir = new File(settings.getProperty("schemadir", "stubs/muc/schemas"));
		new File(dataDir, "packages").mkdirs();
		for (String key : settings.stringPropertyNames()) {
			if (key.startsWith("user.")) {
				String[] f = Arrays.copyOf(settings.getProperty(key).split(";", -1), 4);
				users.put(key.substring(5).toUpperCase(), f);
			}
		}
		File index = new File(dataDir, "packages.json");
		if (index.exists()) {
			CollectionType t = mapper.getTypeFactory().constructCollectionType(List.class, Paket.class);
			List<Paket> list = mapper.readValue(index, t);
			for (Paket p : list) {
				pakete.put(p.id, p);
			}
		}
		File last = new File(dataDir, "last-id.txt");
		lastId = last.exists() ? Integer.parseInt(new String(Files.readAllBytes(last.toPath()), StandardCharsets.US_ASCII).trim()) : 0;
		lastId = Math.max(lastId, pakete.isEmpty() ? 0 : pakete.keySet().iterator().next());
		makePgpKeys();
		makeKeyStore();
	}

	/** Starts the server; the port is then {@link #getPort()}. */
	public MucWebService start() throws Exception {
		InetSocketAddress address = new InetSocketAddress(settings.getProperty("host", "127.0.0.1"),
				Integer.parseInt(settings.getProperty("port", "8089")));
		if (https()) {
			// the key pair of the client keystore serves as server key; a client certificate is asked for
			char[] pass = settings.getProperty("keystore.password", "muc-stub").toCharArray();
			KeyStore ks = KeyStore.getInstance("JCEKS");
			InputStream in = new FileInputStream(new File(dataDir, "client.jceks"));
			ks.load(in, pass);
			in.close();
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, pass);
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(ks);
			final SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
			HttpsServer hs = HttpsServer.create(address, 0);
			hs.setHttpsConfigurator(new HttpsConfigurator(ssl) {
				@Override
				public void configure(HttpsParameters params) {
					SSLParameters sp = ssl.getDefaultSSLParameters();
					sp.setWantClientAuth(true);
					params.setSSLParameters(sp);
				}
			});
			server = hs;
		} else {
			server = HttpServer.create(address, 0);
		}
		server.createContext(PATH, new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				answer(ex);
			}
		});
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** The upload_url for the client. */
	public String getUrl() {
		return (https() ? "https://" : "http://") + settings.getProperty("host", "127.0.0.1") + ":" + getPort() + "/";
	}

	private boolean https() {
		return "true".equals(settings.getProperty("https"));
	}

	public File getDataDir() {
		return dataDir;
	}

	/** Encrypted bytes of a package as uploaded. */
	public File getPaketFile(int id) {
		return new File(dataDir, "packages/" + id + ".pgp");
	}

	public Paket getPaket(int id) {
		return pakete.get(id);
	}

	/** The registry takes a package into work (bearbeitung) or closes it (abgeschlossen). */
	public synchronized void setStatus(int id, MELDUNG_STATUS status) throws IOException {
		pakete.get(id).status = status.name();
		saveIndex();
	}

	private void answer(HttpExchange ex) throws IOException {
		ServiceAntwort sa;
		String endpoint = ex.getRequestURI().getPath().substring(PATH.length());
		try {
			// the client sends its bodies in ISO-8859-1 (StringEntity default)
			String body = new String(readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
			sa = call(endpoint, ex.getRequestURI().getRawQuery(), body);
		} catch (JsonParseException e) {
			sa = antwort(AntwortValues.JSON_PARSER_ERROR);
		} catch (JsonMappingException e) {
			sa = antwort(AntwortValues.JSON_MAPPING_ERROR);
		} catch (IOException e) {
			sa = antwort(AntwortValues.IO_ERROR);
		} catch (Exception e) {
			e.printStackTrace();
			sa = antwort(AntwortValues.SERVICE_ERROR);
		}
		byte[] out = (mapper.writeValueAsString(sa) + "\n").getBytes(StandardCharsets.US_ASCII);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		ex.sendResponseHeaders(sa == null ? 404 : 200, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	private synchronized ServiceAntwort call(String endpoint, String query, String body) throws Exception {
		switch (endpoint) {
		case "schemabezeichnungen": {
			ServiceAntwort sa = antwort(AntwortValues.OK);
			sa.setSchemaBezeichnungList(new ArrayList<String>(schemas().keySet()));
			return sa;
		}
		case "getadtgekidschema": {
			Map<String, String> q = query(query);
			File xsd = schemas().get(q.get("schemBez"));
			if (xsd == null || !"ADTGEKID_SCHEMA".equals(q.get("typ"))) {
				return antwort(AntwortValues.SERVICE_ERROR_PGP);
			}
			ValidSchema vs = new ValidSchema();
			vs.setInhalt(Files.readAllBytes(xsd.toPath()));
			ServiceAntwort sa = antwort(AntwortValues.OK);
			sa.setSchemaDatei(vs);
			return sa;
		}
		case "publickey": {
			ServiceAntwort sa = antwort(AntwortValues.OK);
			sa.setPublicKey(publicKey);
			return sa;
		}
		case "version": {
			ClientVersion cv = mapper.readValue(body, ClientVersion.class);
			String current = settings.getProperty("version." + cv.getClientType());
			if (current == null) {
				return antwort(AntwortValues.VERSION_ERROR);
			}
			return antwort(current.equals(cv.getVersionId()) ? AntwortValues.VERSION_GLEICH : AntwortValues.VERSION_UNGLEICH);
		}
		case "software": {
			File jar = software(body.trim());
			if (jar == null) {
				return antwort(AntwortValues.DOWNLOAD_ERROR_NEUEVRSION);
			}
			ServiceAntwort sa = antwort(AntwortValues.OK);
			sa.setSoftware(Files.readAllBytes(jar.toPath()));
			return sa;
		}
		case "anmeldung": {
			Benutzer b = mapper.readValue(body, Benutzer.class);
			AntwortValues av = checkLogin(b);
			if (av != AntwortValues.OK) {
				return antwort(av);
			}
			passwordOk.put(b.getLogin().toUpperCase(), System.currentTimeMillis());
			String secret = users.get(b.getLogin().toUpperCase())[3];
			if (console != null && secret != null && !secret.isEmpty()) {
				console.println("OTP code for " + b.getLogin().toUpperCase() + ": " + otpCode(secret, Instant.now()));
			}
			ServiceAntwort sa = antwort(AntwortValues.OK);
			Benutzer u = benutzer(b.getLogin());
			u.setPasswort(b.getPasswort());
			u.setMelderList(melder(b.getLogin()));
			sa.setBenutzer(u);
			return sa;
		}
		case "otp": {
			Benutzer b = mapper.readValue(body, Benutzer.class);
			String login = b.getLogin() == null ? "" : b.getLogin().toUpperCase();
			Long ok = passwordOk.get(login);
			String secret = users.containsKey(login) ? users.get(login)[3] : null;
			if (ok == null || System.currentTimeMillis() - ok > OTP_WINDOW_MS || secret == null || secret.isEmpty()
					|| !otpRight(secret, b.getOtpCode())) {
				return antwort(AntwortValues.OTP_ERROR);
			}
			ServiceAntwort sa = antwort(AntwortValues.OK);
			sa.setBenutzer(benutzer(login));
			return sa;
		}
		case "chksum": {
			Meldung m = mapper.readValue(body, Meldung.class);
			AntwortValues av = checkLogin(m.getBenutzer());
			if (av != AntwortValues.OK) {
				return antwort(av);
			}
			for (Paket p : pakete.values()) {
				if (p.owner.equals(m.getBenutzer().getLogin().toUpperCase()) && p.checksum.equals(m.getCntrsum())) {
					ServiceAntwort sa = antwort(AntwortValues.MD5_VORHANDEN);
					sa.setMessage(Integer.toString(p.id));
					return sa;
				}
			}
			return antwort(AntwortValues.MD5_NICHT_VORHANDEN);
		}
		case "upload": {
			Meldung m = mapper.readValue(body, Meldung.class);
			AntwortValues av = checkLogin(m.getBenutzer());
			if (av != AntwortValues.OK) {
				return antwort(av);
			}
			// the package must decrypt with the own secret key to the plain bytes of the checksum
			if (m.getDatei() == null || m.getCntrsum() == null || !m.getCntrsum().equals(plainMd5(m.getDatei()))) {
				return antwort(AntwortValues.SERVICE_ERROR);
			}
			Paket p = new Paket();
			p.id = ++lastId;
			p.name = m.getName();
			p.time = System.currentTimeMillis();
			p.status = MELDUNG_STATUS.neu.name();
			p.owner = m.getBenutzer().getLogin().toUpperCase();
			p.schema = m.getSchema();
			p.checksum = m.getCntrsum();
			Files.write(getPaketFile(p.id).toPath(), m.getDatei());
			pakete.put(p.id, p);
			saveIndex();
			ServiceAntwort sa = antwort(AntwortValues.OK);
			sa.getMeldungen().add(meldung(p));
			return sa;
		}
		case "meldungen": {
			Benutzer b = mapper.readValue(body, Benutzer.class);
			AntwortValues av = checkLogin(b);
			if (av != AntwortValues.OK) {
				return antwort(av);
			}
			ServiceAntwort sa = antwort(AntwortValues.OK);
			for (Paket p : pakete.values()) {
				if (p.owner.equals(b.getLogin().toUpperCase())) {
					sa.getMeldungen().add(meldung(p));
				}
			}
			return sa;
		}
		case "delete": {
			Meldung m = mapper.readValue(body, Meldung.class);
			AntwortValues av = checkLogin(m.getBenutzer());
			if (av != AntwortValues.OK) {
				return antwort(av);
			}
			Paket p = pakete.get(m.getId());
			if (p == null) {
				return antwort(AntwortValues.SERVICE_ERROR);
			}
			if (!p.owner.equals(m.getBenutzer().getLogin().toUpperCase())) {
				return antwort(AntwortValues.DELETE_ERROR_WRONG_OWNER);
			}
			if (!MELDUNG_STATUS.neu.name().equals(p.status)) {
				return antwort(AntwortValues.DELETE_NOT_SUCCESS_NOT_NEW);
			}
			pakete.remove(p.id);
			getPaketFile(p.id).delete();
			saveIndex();
			return antwort(AntwortValues.OK);
		}
		default:
			return null;
		}
	}

	private AntwortValues checkLogin(Benutzer b) {
		if (b == null || b.getLogin() == null) {
			return AntwortValues.LOGGIN_ERROR_NO_USER;
		}
		String[] u = users.get(b.getLogin().toUpperCase());
		if (u == null || u[0] == null || !u[0].equals(b.getPasswort())) {
			return AntwortValues.LOGGIN_ERROR_NOT_SUCCESS;
		}
		return AntwortValues.OK;
	}

	/** TOTP (30 s, 6 digits) of the current or the previous time step. */
	private boolean otpRight(String secret, String code) throws Exception {
		if (code == null) {
			return false;
		}
		Instant now = Instant.now();
		for (Instant t : new Instant[] { now, now.minus(TimeBasedOneTimePasswordGenerator.DEFAULT_TIME_STEP) }) {
			if (otpCode(secret, t).equals(code.trim())) {
				return true;
			}
		}
		return false;
	}

	private static String otpCode(String secret, Instant t) throws Exception {
		TimeBasedOneTimePasswordGenerator totp = new TimeBasedOneTimePasswordGenerator();
		SecretKeySpec key = new SecretKeySpec(new Base32().decode(secret.toUpperCase()), totp.getAlgorithm());
		return String.format("%06d", totp.generateOneTimePassword(key, t));
	}

	/** MD5 (hex) of the decrypted package, null if it does not decrypt. */
	private String plainMd5(byte[] encrypted) throws IOException {
		File plain = File.createTempFile("muc-stub", ".xml");
		try {
			PGPFileProcessor pgp = new PGPFileProcessor();
			pgp.setSecretKeyFileName(new File(dataDir, "pgp/secret.asc").getPath());
			pgp.setPassphrase(new String(Files.readAllBytes(new File(dataDir, "pgp/passphrase.txt").toPath()), StandardCharsets.UTF_8));
			pgp.setOutputFileName(plain.getPath());
			pgp.decrypt(encrypted);
			return DigestUtils.md5Hex(Files.readAllBytes(plain.toPath()));
		} catch (Exception e) {
			return null;
		} finally {
			plain.delete();
		}
	}

	private Benutzer benutzer(String login) {
		String[] u = users.get(login.toUpperCase());
		Benutzer b = new Benutzer();
		b.setId(new ArrayList<String>(users.keySet()).indexOf(login.toUpperCase()) + 1);
		b.setLogin(login.toUpperCase());
		if (u != null) {
			b.setVorname(u[1]);
			b.setNachname(u[2]);
		}
		return b;
	}

	private List<Melder> melder(String login) {
		List<Melder> list = new ArrayList<Melder>();
		String s = settings.getProperty("melder." + login.toUpperCase(), "");
		for (String item : s.split(",")) {
			if (!item.trim().isEmpty()) {
				Melder m = new Melder();
				m.setId(item.split(":", 2)[0].trim());
				m.setBez(item.contains(":") ? item.split(":", 2)[1].trim() : "");
				list.add(m);
			}
		}
		return list;
	}

	private Meldung meldung(Paket p) {
		Meldung m = new Meldung(p.status);
		m.setId(p.id);
		m.setName(p.name);
		m.setErsttime(new Timestamp(p.time));
		m.setSchema(p.schema);
		m.setCntrsum(p.checksum);
		m.setBenutzer(benutzer(p.owner));
		return m;
	}

	private static ServiceAntwort antwort(AntwortValues av) {
		ServiceAntwort sa = new ServiceAntwort();
		sa.setAntwortKlass(av.name());
		sa.setMessage(av.getMessage());
		return sa;
	}

	private Map<String, File> schemas() {
		Map<String, File> map = new TreeMap<String, File>();
		File[] files = schemaDir.listFiles();
		for (File f : files == null ? new File[0] : files) {
			if (f.getName().endsWith(".xsd")) {
				map.put(f.getName().substring(0, f.getName().length() - 4), f);
			}
		}
		return map;
	}

	/** The jar named in the settings, else one made here that carries the current version. */
	private File software(String clientType) throws IOException {
		String version = settings.getProperty("version." + clientType);
		if (version == null) {
			return null;
		}
		String name = settings.getProperty("software." + clientType);
		if (name != null) {
			return new File(name);
		}
		File jar = new File(dataDir, "software/" + clientType + "-" + version + ".jar");
		if (!jar.exists()) {
			jar.getParentFile().mkdirs();
			Manifest mf = new Manifest();
			mf.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
			mf.getMainAttributes().put(Attributes.Name.IMPLEMENTATION_TITLE, clientType);
			mf.getMainAttributes().put(Attributes.Name.IMPLEMENTATION_VERSION, version);
			mf.getMainAttributes().put(Attributes.Name.MAIN_CLASS, "de.welverio.uploadclient.MUCApp");
			new JarOutputStream(new FileOutputStream(jar), mf).close();
		}
		return jar;
	}

	private void saveIndex() throws IOException {
		List<Paket> list = new ArrayList<Paket>(pakete.values());
		Collections.reverse(list);
		mapper.writeValue(new File(dataDir, "packages.json"), list);
		Files.write(new File(dataDir, "last-id.txt").toPath(), Integer.toString(lastId).getBytes(StandardCharsets.US_ASCII));
	}

	/** Makes the PGP key pair once (RSA 2048, secret key under the passphrase of the settings). */
	private void makePgpKeys() throws Exception {
		if (Security.getProvider("BC") == null) {
			Security.addProvider(new BouncyCastleProvider());
		}
		File dir = new File(dataDir, "pgp");
		File pub = new File(dir, "public.gpg");
		if (!pub.exists()) {
			dir.mkdirs();
			String pass = settings.getProperty("pgp.passphrase", "muc-stub");
			KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "BC");
			kpg.initialize(2048);
			PGPKeyPair kp = new JcaPGPKeyPair(PGPPublicKey.RSA_GENERAL, kpg.generateKeyPair(), new Date());
			PGPDigestCalculator sha1 = new JcaPGPDigestCalculatorProviderBuilder().build().get(HashAlgorithmTags.SHA1);
			PGPKeyRingGenerator gen = new PGPKeyRingGenerator(PGPSignature.POSITIVE_CERTIFICATION, kp,
					"MUC stand-in <muc@localhost>", sha1, null, null,
					new JcaPGPContentSignerBuilder(kp.getPublicKey().getAlgorithm(), HashAlgorithmTags.SHA256).setProvider("BC"),
					new JcePBESecretKeyEncryptorBuilder(PGPEncryptedData.AES_256, sha1).setProvider("BC").build(pass.toCharArray()));
			ArmoredOutputStream sec = new ArmoredOutputStream(new FileOutputStream(new File(dir, "secret.asc")));
			gen.generateSecretKeyRing().encode(sec);
			sec.close();
			Files.write(new File(dir, "passphrase.txt").toPath(), pass.getBytes(StandardCharsets.UTF_8));
			Files.write(pub.toPath(), gen.generatePublicKeyRing().getEncoded());
		}
		publicKey = Files.readAllBytes(pub.toPath());
	}

	/** Makes the client's JCEKS keystore (key password = keystore password) once, with keytool. */
	private void makeKeyStore() throws Exception {
		File ks = new File(dataDir, "client.jceks");
		if (!ks.exists()) {
			String pass = settings.getProperty("keystore.password", "muc-stub");
			File keytool = new File(System.getProperty("java.home"), "bin/keytool");
			Process p = new ProcessBuilder(keytool.getPath(), "-genkeypair", "-storetype", "JCEKS", "-keystore",
					ks.getPath(), "-storepass", pass, "-keypass", pass, "-alias", "muc", "-keyalg", "RSA",
					"-keysize", "2048", "-validity", "3650", "-dname", "CN=MUC client, O=MUC stand-in")
					.redirectErrorStream(true).start();
			String out = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
			if (p.waitFor() != 0) {
				throw new IOException("keytool: " + out);
			}
		}
	}

	private static Map<String, String> query(String raw) throws IOException {
		Map<String, String> q = new LinkedHashMap<String, String>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		return q;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) {
			bos.write(buf, 0, n);
		}
		return bos.toByteArray();
	}

	/** Settings from the properties file named by the first argument, overridden by system properties. */
	public static Properties settings(String file) throws IOException {
		Properties p = new Properties();
		if (file != null) {
			InputStream in = new FileInputStream(file);
			p.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
			in.close();
		}
		for (String key : System.getProperties().stringPropertyNames()) {
			if (key.startsWith("muc.")) {
				p.setProperty(key.substring(4), System.getProperty(key));
			}
		}
		return p;
	}

	public static void main(String[] args) throws Exception {
		MucWebService ws = new MucWebService(settings(args.length > 0 ? args[0] : "stubs/muc/muc-stub.properties")).start();
		ws.console = System.out;
		System.out.println("MUC web service stand-in: upload_url=" + ws.getUrl() + " data=" + ws.getDataDir().getAbsolutePath());
		System.out.println("keystore " + new File(ws.getDataDir(), "client.jceks").getAbsolutePath()
				+ ", PGP secret key " + new File(ws.getDataDir(), "pgp/secret.asc").getAbsolutePath());
	}
}
