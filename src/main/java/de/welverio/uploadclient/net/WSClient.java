package de.welverio.uploadclient.net;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.welverio.gtdstools.enu.AntwortValues;
import de.welverio.gtdstools.enu.MELDUNG_STATUS;
import de.welverio.gtdstools.servertools.PGPFileProcessor;
import de.welverio.gtdstools.servertools.Services;
import de.welverio.gtdstools.upload.enu.WSProperties;
import de.welverio.gtdstools.upload.pojo.Benutzer;
import de.welverio.gtdstools.upload.pojo.ClientVersion;
import de.welverio.gtdstools.upload.pojo.Meldung;
import de.welverio.gtdstools.upload.pojo.ServiceAntwort;
import de.welverio.gtdstools.upload.pojo.ValidSchema;
import de.welverio.uploadclient.MUCApp;
import de.welverio.uploadclient.exceptions.CntrSumException;
import de.welverio.uploadclient.exceptions.KSException;
import de.welverio.uploadclient.exceptions.ValidierungException;
import de.welverio.uploadclient.exceptions.WSException;
import de.welverio.uploadclient.gui.UploadLogger;
import de.welverio.uploadclient.security.SSLClient;
import de.welverio.uploadclient.security.SSLClientLinOTP;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

import javax.net.ssl.SSLHandshakeException;
import javax.xml.XMLConstants;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.protocol.HttpContext;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Diese Klasse kapselt alle Verbindungen zu dem Upload Webservice. 
 * Sie nutzt ebenfalls die PGPFileProcessor und die Services Klasse.
 * @see PGPFileProcessor, ServiceAntwort
 *
 */
public class WSClient {

	private static WSClient instance = null;
	/**
	 * This is the endpoint root appended after Services.checkURL(serverURL). Each method adds one
	 * endpoint name, for example "gtdsupload/gtdsrs/upload".
	 */
	private static final String PATH = "gtdsupload/gtdsrs/";

	private WSClient() {

	}

	/**
	 * @return die einzige Instanz des WSClient
	 */
	public static WSClient getInstance() {
		// The instance is created on the first call. The class keeps no other state, so the single
		// instance only groups the calls.
		if (instance == null) {
			instance = new WSClient();
		}
		return instance;
	}

	/**
	 * Dieser wertet den Inhalt der websevice antwort aus. Mögliche Fehler werden in der Exception mitgegeben und sind im Enum AntwortValues definiert.
	 * @param sslClent
	 * @param context
	 * @param serverURL
	 * @return String[] Schemabezeichnungen
	 * @throws WSException
	 */
	public String[] getSchemaBezeichnungenList(HttpClient sslClent, HttpContext context, String serverURL)
			throws WSException {
		ObjectMapper mapper = new ObjectMapper();

		HttpGet get = new HttpGet(Services.checkURL(serverURL) + PATH + "schemabezeichnungen");
		try {
			authenticate();
			HttpResponse response = sslClent.execute(get, context);
			HttpEntity httpEntity = response.getEntity();
			if (httpEntity != null) {
				// No charset is given, so the answer is decoded with the platform default, while
				// checkVersion, melderlist, anmeldung, otpLogin, uploadMeldung and loadMeldungen
				// decode UTF-8.
				BufferedReader br = new BufferedReader(new InputStreamReader(httpEntity.getContent()));
				// Only the first line of the body is read, so the service answer must arrive as a
				// single line of JSON. The same holds wherever readLine is called once.
				String antwort = br.readLine();
				br.close();
				ServiceAntwort sa = mapper.readValue(antwort, ServiceAntwort.class);
				// valueOf throws IllegalArgumentException for a name not in AntwortValues, and
				// NullPointerException for null. Neither is caught here, so it leaves the method
				// unchecked. The same holds for every switch of this kind in this class.
				switch (AntwortValues.valueOf(sa.getAntwortKlass())) {
				case OK:
					// The array is sized to the list, so toArray fills it and returns this same
					// array.
					String[] bezArray = new String[sa.getSchemaBezeichnungList().size()];
					return sa.getSchemaBezeichnungList().toArray(bezArray);
				default:
					// Any answer other than OK is reported as SERVICE_ERROR_PGP.
					throw new WSException(AntwortValues.SERVICE_ERROR_PGP);
				}
			} else {
				throw new WSException(AntwortValues.HTTP_ENTITY_FEHLER);
			}

		} catch (ClientProtocolException e1) {
			throw new WSException(e1);
		} catch (SSLHandshakeException e1) {

			// A failed TLS handshake is reported as ZERTIFIKAT_FEHLER without the cause. Other I/O
			// errors keep their cause.
			throw new WSException(AntwortValues.ZERTIFIKAT_FEHLER);
		} catch (IOException e1) {
			throw new WSException(e1);
		}
	}

	/**
	 * Dieser wertet den Inhalt der websevice antwort aus. Mögliche Fehler werden in der Exception mitgegeben und sind im Enum AntwortValues definiert.
	 * @param sslClent
	 * @param context
	 * @param serverURL
	 * @return byte[] PGP public key des Zentrums
	 * @throws ClientProtocolException
	 * @throws IOException
	 * @throws WSException
	 */
	public byte[] getPGPPublicKey(HttpClient sslClent, HttpContext context, String serverURL)
			throws ClientProtocolException, IOException, WSException {
		ObjectMapper mapper = new ObjectMapper();

		HttpPost post = new HttpPost(Services.checkURL(serverURL) + PATH + "publickey");
		try {
			authenticate();
			HttpResponse response = sslClent.execute(post, context);
			HttpEntity httpEntity = response.getEntity();
			if (httpEntity != null) {
				BufferedReader br = new BufferedReader(new InputStreamReader(httpEntity.getContent()));
				String antwort = br.readLine();
				br.close();
				ServiceAntwort sa = mapper.readValue(antwort, ServiceAntwort.class);
				switch (AntwortValues.valueOf(sa.getAntwortKlass())) {
				case OK:
					return sa.getPublicKey();
				default:
					throw new WSException(AntwortValues.SERVICE_ERROR_PGP);
				}
			} else {
				throw new WSException(AntwortValues.HTTP_ENTITY_FEHLER);
			}

		} catch (ClientProtocolException e1) {
			throw new WSException(e1);
		} catch (SSLHandshakeException e1) {

			throw new WSException(AntwortValues.ZERTIFIKAT_FEHLER);
		} catch (IOException e1) {
			throw new WSException(e1);
		}
	}

	/**
	 * Dieser wertet den Inhalt der websevice antwort aus. Mögliche Fehler werden in der Exception mitgegeben und sind im Enum AntwortValues definiert.
	 * @param sslClent
	 * @param context
	 * @param serverURL
	 * @param version, version hier die client version
	 * @param client_type, hier lt. version und adapter
	 * @return boolean
	 * @throws ClientProtocolException
	 * @throws IOException
	 * @throws WSException
	 */
	public boolean checkVersion(HttpClient sslClent, HttpContext context, String serverURL, String version, String client_type)
			throws ClientProtocolException, IOException, WSException {
		ObjectMapper mapper = new ObjectMapper();

		HttpPost post = new HttpPost(Services.checkURL(serverURL) + PATH + "version");
		
		ClientVersion cv = new ClientVersion();
		cv.setVersionId(version);
		cv.setClientType(client_type);
		String to_send = null;
		try {
			to_send = mapper.writeValueAsString(cv);

		} catch (JsonProcessingException e2) {
			throw new WSException(e2);
		}
		StringEntity entity = null;
		try {
			entity = new StringEntity(to_send);
		} catch (UnsupportedEncodingException e1) {
			throw new WSException(e1);
		}

		// The JSON body is labelled text/plain here, while the other JSON posts use
		// application/json.
		entity.setContentType("text/plain");
		post.setEntity(entity);
		try {
			authenticate();
			HttpResponse response = sslClent.execute(post, context);
			HttpEntity httpEntity = response.getEntity();
			if (httpEntity != null) {
				BufferedReader br = new BufferedReader(new InputStreamReader(httpEntity.getContent(), Charset.forName("UTF-8")));
				String antwort = br.readLine();
				br.close();
				ServiceAntwort sa = mapper.readValue(antwort, ServiceAntwort.class);
				
				// Returns true on VERSION_GLEICH and false on VERSION_UNGLEICH. VERSION_ERROR and
				// any other answer throw.
				switch (AntwortValues.valueOf(sa.getAntwortKlass())) {
				
				case VERSION_ERROR:
					throw new WSException(AntwortValues.VERSION_ERROR);
				case VERSION_GLEICH :
					return true;
				case VERSION_UNGLEICH:
					return false;
				default:
					throw new WSException(AntwortValues.VERSION_ERROR_UNDEF);
				}
			} else {
				throw new WSException(AntwortValues.HTTP_ENTITY_FEHLER);
			}
			

		} catch (ClientProtocolException e1) {
			throw new WSException(e1);
		} catch (SSLHandshakeException e1) {
			e1.printStackTrace();
			throw new WSException(AntwortValues.ZERTIFIKAT_FEHLER);
		} catch (IOException e1) {
			throw new WSException(e1);
		}
	}
	
	/**
	 * Dieser wertet den Inhalt der websevice antwort aus. Mögliche Fehler werden in der Exception mitgegeben und sind im Enum AntwortValues definiert.
	 * @param sslClent
	 * @param context
	 * @param serverURL
	 * @param client_type, hier lt. version und adapter
	 * @return byte[] 
	 * @throws ClientProtocolException
	 * @throws IOException
	 * @throws WSException
	 */
	public byte[] getSoftware(HttpClient sslClent, HttpContext context, String serverURL, String client_type)
			throws ClientProtocolException, IOException, WSException {
		ObjectMapper mapper = new ObjectMapper();

		HttpPost post = new HttpPost(Services.checkURL(serverURL) + PATH + "software");
		StringEntity entity = null;
		try {
			// client_type is sent as the raw body text, not as JSON.
			entity = new StringEntity(client_type);
		} catch (UnsupportedEncodingException e1) {
			throw new WSException(e1);
		}

		entity.setContentType("text/plain");
		post.setEntity(entity);
		try {
			authenticate();
			HttpResponse response = sslClent.execute(post, context);
			HttpEntity httpEntity = response.getEntity();
			if (httpEntity != null) {
				BufferedReader br = new BufferedReader(new InputStreamReader(httpEntity.getContent()));
				String antwort = br.readLine();
				br.close();
				ServiceAntwort sa = mapper.readValue(antwort, ServiceAntwort.class);
				
				switch (AntwortValues.valueOf(sa.getAntwortKlass())) {
				
				case OK :
					// The software comes back as bytes inside the JSON answer. Any answer other
					// than OK is reported as DOWNLOAD_ERROR_NEUEVRSION.
					return sa.getSoftware();
				default:
					throw new WSException(AntwortValues.DOWNLOAD_ERROR_NEUEVRSION);
				}
			} else {
				throw new WSException(AntwortValues.HTTP_ENTITY_FEHLER);
			}
			

		} catch (ClientProtocolException e1) {
			throw new WSException(e1);
		} catch (SSLHandshakeException e1) {

			throw new WSException(AntwortValues.ZERTIFIKAT_FEHLER);
		} catch (IOException e1) {
			throw new WSException(e1);
		}
	}

	/**
	 * Dieser wertet den Inhalt der websevice antwort aus. Mögliche Fehler werden in der Exception mitgegeben und sind im Enum AntwortValues definiert.
	 * @param login
	 * @param passwort
	 * @param sslClent
	 * @param context
	 * @param serverURL
	 * @return Meldunterlist als String als Json so nutzbar in Javascript als Json Object
	 * @throws WSException
	 */
	public String melderlist(String login, String passwort, HttpClient sslClent, HttpContext context, String serverURL)
			throws WSException {
		Benutzer benutzer = new Benutzer();
		benutzer.setLogin(login);
		benutzer.setPasswort(passwort);
		ObjectMapper mapper = new ObjectMapper();

		String to_send = null;
		try {
			to_send = mapper.writeValueAsString(benutzer);

		} catch (JsonProcessingException e2) {
			throw new WSException(e2);
		}
		// melderlist posts to the same "anmeldung" endpoint as anmeldung. It differs only in
		// returning the user as JSON text.
		HttpPost post = new HttpPost(Services.checkURL(serverURL) + PATH + "anmeldung");
		StringEntity entity = null;
		try {
			entity = new StringEntity(to_send);
		} catch (UnsupportedEncodingException e1) {
			throw new WSException(e1);
		}

		entity.setContentType("application/json");
		post.setEntity(entity);
		try {
			authenticate();
			HttpResponse response = sslClent.execute(post, context);
			HttpEntity httpEntity = response.getEntity();
			if (httpEntity != null) {
				BufferedReader br = new BufferedReader(new InputStreamReader(httpEntity.getContent(), Charset.forName("UTF-8")));
				String antwort = br.readLine();
				br.close();
				ServiceAntwort sa = mapper.readValue(antwort, ServiceAntwort.class);
				switch (AntwortValues.valueOf(sa.getAntwortKlass())) {
				case OK:
					// The Benutzer from the answer is serialized again so it can be passed on as a
					// JSON string.
					return mapper.writeValueAsString(sa.getBenutzer());
				case LOGGIN_ERROR_NOT_SUCCESS:
					throw new WSException(AntwortValues.LOGGIN_ERROR_NOT_SUCCESS);
				case LOGGIN_ERROR_NO_USER:
					throw new WSException(AntwortValues.LOGGIN_ERROR_NO_USER);
				case SERVICE_ERROR:
					throw new WSException(AntwortValues.SERVICE_ERROR);
				case JSON_MAPPING_ERROR:
					throw new WSException(AntwortValues.JSON_MAPPING_ERROR);
				case JSON_PARSER_ERROR:
					throw new WSException(AntwortValues.JSON_PARSER_ERROR);
				case IO_ERROR:
					throw new WSException(AntwortValues.IO_ERROR);
				default:
					throw new WSException(AntwortValues.SERVICE_ERROR);
				}
			} else {
				// A missing body gives SERVICE_ERROR here, not HTTP_ENTITY_FEHLER as in most other
				// calls.
				throw new WSException(AntwortValues.SERVICE_ERROR);
			}

		} catch (ClientProtocolException e1) {

			UploadLogger.getInstance().error(e1);
			throw new WSException(e1);
		} catch (SSLHandshakeException e1) {

			UploadLogger.getInstance().error(e1);
			throw new WSException(AntwortValues.ZERTIFIKAT_FEHLER);
		} catch (IOException e1) {

			UploadLogger.getInstance().error(e1);
			throw new WSException(e1);
		}
	}
	
	/**Bei Erfolg ist die Exception null. Mögliche Fehler sind LOGGIN_ERROR_NOT_SUCCESS, LOGGIN_ERROR_NO_USER, SERVICE_ERROR, JSON_MAPPING_ERROR, JSON_PARSER_ERROR
	 * IO_ERROR
	 * @param login
	 * @param passwort
	 * @param sslClent
	 * @param context
	 * @param serverURL
	 * @return Benutzer
	 * @throws WSException
	 */
	public Benutzer anmeldung(String login, String passwort, HttpClient sslClent, HttpContext context, String serverURL)
			throws WSException {
		Benutzer benutzer = new Benutzer();
		benutzer.setLogin(login);
		benutzer.setPasswort(passwort);
		ObjectMapper mapper = new ObjectMapper();

		String to_send = null;
		try {
			to_send = mapper.writeValueAsString(benutzer);

		} catch (JsonProcessingException e2) {
			throw new WSException(e2);
		}
		HttpPost post = new HttpPost(Services.checkURL(serverURL) + PATH + "anmeldung");
		StringEntity entity = null;
		try {
			entity = new StringEntity(to_send);
		} catch (UnsupportedEncodingException e1) {
			throw new WSException(e1);
		}

		entity.setContentType("application/json");
		post.setEntity(entity);
		try {
			authenticate();
			HttpResponse response = sslClent.execute(post, context);
			HttpEntity httpEntity = response.getEntity();
			if (httpEntity != null) {
				BufferedReader br = new BufferedReader(new InputStreamReader(httpEntity.getContent(), Charset.forName("UTF-8")));
				String line = null;
				StringBuilder sb = new StringBuilder();
				// Here the whole body is read, and each line is followed by '\n', so a multi-line
				// answer is also accepted.
				while ((line = br.readLine()) != null) {
					sb.append(line);
					sb.append('\n');
				}
				String antwort = sb.toString();
				br.close();
				ServiceAntwort sa = mapper.readValue(antwort, ServiceAntwort.class);
				switch (AntwortValues.valueOf(sa.getAntwortKlass())) {
				case OK:
					return sa.getBenutzer();
				case LOGGIN_ERROR_NOT_SUCCESS:
					throw new WSException(AntwortValues.LOGGIN_ERROR_NOT_SUCCESS);
				case LOGGIN_ERROR_NO_USER:
					throw new WSException(AntwortValues.LOGGIN_ERROR_NO_USER);
				case SERVICE_ERROR:
					throw new WSException(AntwortValues.SERVICE_ERROR);
				case JSON_MAPPING_ERROR:
					throw new WSException(AntwortValues.JSON_MAPPING_ERROR);
				case JSON_PARSER_ERROR:
					throw new WSException(AntwortValues.JSON_PARSER_ERROR);
				case IO_ERROR:
					throw new WSException(AntwortValues.IO_ERROR);
				default:
					throw new WSException(AntwortValues.SERVICE_ERROR);
				}
			} else {
				throw new WSException(AntwortValues.SERVICE_ERROR);
			}

		} catch (ClientProtocolException e1) {

			UploadLogger.getInstance().error(e1);
			WSException we = new WSException(e1);
			// The cause is kept and the value is set to ERROR, so every failure of this method
			// carries an AntwortValues.
			we.setAntwortValues(AntwortValues.ERROR);
			throw we;
		} catch (SSLHandshakeException e1) {

			UploadLogger.getInstance().error(e1);
			throw new WSException(AntwortValues.ZERTIFIKAT_FEHLER);
		} catch(HttpHostConnectException e1) {
			UploadLogger.getInstance().error(e1);
			WSException we = new WSException(e1);
			we.setAntwortValues(AntwortValues.HttpHostConnectException);
			throw we;
		} catch (IOException e1) {

			UploadLogger.getInstance().error(e1);
			WSException we = new WSException(e1);
			we.setAntwortValues(AntwortValues.ERROR);
			throw we;
		}
	}
	
	/**Bei Erfolg ist die Exception null. Mögliche Fehler sind  OTP_ERROR, SERVICE_ERROR
	 * @param login
	 * @param otpCode
	 * @param sslClent
	 * @param context
	 * @param serverURL
	 * @return Benutzer
	 * @throws WSException
	 */
	public Benutzer otpLogin(String login, String otpCode, HttpClient sslClent, HttpContext context, String serverURL)
			throws WSException {
		Benutzer benutzer = new Benutzer();
		benutzer.setLogin(login);
		// The OTP step sends only the login and the code, without a password.
		benutzer.setOtpCode(otpCode);
		ObjectMapper mapper = new ObjectMapper();

		String to_send = null;
		try {
			to_send = mapper.writeValueAsString(benutzer);

		} catch (JsonProcessingException e2) {
			throw new WSException(e2);
		}
		HttpPost post = new HttpPost(Services.checkURL(serverURL) + PATH + "otp");
		StringEntity entity = null;
		try {
			entity = new StringEntity(to_send);
		} catch (UnsupportedEncodingException e1) {
			throw new WSException(e1);
		}

		entity.setContentType("application/json");
		post.setEntity(entity);
		try {
			authenticate();
			HttpResponse response = sslClent.execute(post, context);
			HttpEntity httpEntity = response.getEntity();
			if (httpEntity != null) {
				BufferedReader br = new BufferedReader(new InputStreamReader(httpEntity.getContent(), Charset.forName("UTF-8")));
				String antwort = br.readLine();
				br.close();
				ServiceAntwort sa = mapper.readValue(antwort, ServiceAntwort.class);
				switch (AntwortValues.valueOf(sa.getAntwortKlass())) {
				case OK:
					return sa.getBenutzer();
				case OTP_ERROR:
					throw new WSException(AntwortValues.OTP_ERROR);
				case SERVICE_ERROR:
					throw new WSException(AntwortValues.SERVICE_ERROR);
				default:
					throw new WSException(AntwortValues.SERVICE_ERROR);
				}
			} else {
				throw new WSException(AntwortValues.SERVICE_ERROR);
			}

		} catch (ClientProtocolException e1) {
			UploadLogger.getInstance().error(e1);
			throw new WSException(e1);
		} catch (SSLHandshakeException e1) {

			UploadLogger.getInstance().error(e1);
			throw new WSException(AntwortValues.ZERTIFIKAT_FEHLER);
		} catch (IOException e1) {

			UploadLogger.getInstance().error(e1);
			throw new WSException(e1);
		} finally {
			// The client passed in is closed after every call, whether it succeeded or failed, so
			// it cannot be used for another request afterwards. It must be a CloseableHttpClient,
			// otherwise this cast throws ClassCastException.
			try {
				((CloseableHttpClient)sslClent).close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**Bei Erfolg ist die Exception null. Mögliche Fehler sind MD5_VORHANDEN,
	 * LOGGIN_ERROR_NOT_SUCCESS, LOGGIN_ERROR_NO_USER, JSON_MAPPING_ERROR, JSON_PARSER_ERROR, IO_ERROR, SERVICE_ERROR. 
	 * MD5_NICHT_VORHANDEN wird als Erfolg gewertet.
	 * @param input
	 * @param login
	 * @param passwort
	 * @param sslClent
	 * @param context
	 * @param serverURL
	 * @throws CntrSumException
	 * @throws WSException
	 */
	public void checkCntrSum(byte[] input, String login, String passwort, HttpClient sslClent, HttpContext context,
			String serverURL) throws CntrSumException, WSException {
		ObjectMapper mapper = new ObjectMapper();
		// This is a hex MD5 of exactly the given bytes. uploadMeldung computes it the same way, so
		// both calls agree for the same content.
		String md5 = DigestUtils.md5Hex(input);
		Meldung meldung = new Meldung(MELDUNG_STATUS.neu.toString());
		meldung.setCntrsum(md5);
		Benutzer benutzer = new Benutzer();
		benutzer.setLogin(login);
		benutzer.setPasswort(passwort);
		meldung.setBenutzer(benutzer);
		String to_send = null;
		try {
			to_send = mapper.writeValueAsString(meldung);

		} catch (JsonProcessingException e2) {
			throw new WSException(e2);
		}
		HttpPost post = new HttpPost(Services.checkURL(serverURL) + PATH + "chksum");
		StringEntity entity = null;
		try {
			entity = new StringEntity(to_send);
		} catch (UnsupportedEncodingException e1) {
			throw new WSException(e1);
		}

		entity.setContentType("application/json");
		post.setEntity(entity);
		try {
			authenticate();
			HttpResponse response = sslClent.execute(post, context);
			HttpEntity httpEntity = response.getEntity();
			if (httpEntity != null) {
				BufferedReader br = new BufferedReader(new InputStreamReader(httpEntity.getContent()));
				String antwort = br.readLine();
				br.close();
				ServiceAntwort sa = mapper.readValue(antwort, ServiceAntwort.class);
				switch (AntwortValues.valueOf(sa.getAntwortKlass())) {
				// A checksum the server does not yet have is the success case, and the method
				// returns normally.
				case MD5_NICHT_VORHANDEN:
					return;
				case MD5_VORHANDEN:
					// A checksum the server already has raises CntrSumException with the server's
					// message.
					throw new CntrSumException(sa.getMessage());
				case LOGGIN_ERROR_NOT_SUCCESS:
					throw new WSException(AntwortValues.LOGGIN_ERROR_NOT_SUCCESS);
				case LOGGIN_ERROR_NO_USER:
					throw new WSException(AntwortValues.LOGGIN_ERROR_NO_USER);
				case JSON_MAPPING_ERROR:
					throw new WSException(AntwortValues.JSON_MAPPING_ERROR);
				case JSON_PARSER_ERROR:
					throw new WSException(AntwortValues.JSON_PARSER_ERROR);
				case IO_ERROR:
					throw new WSException(AntwortValues.IO_ERROR);
				default:
					throw new WSException(AntwortValues.SERVICE_ERROR);
				}
			} else {
				throw new WSException(AntwortValues.HTTP_ENTITY_FEHLER);
			}

		} catch (ClientProtocolException e1) {
			throw new WSException(e1);
		} catch (SSLHandshakeException e1) {

			throw new WSException(AntwortValues.ZERTIFIKAT_FEHLER);
		} catch (IOException e1) {
			throw new WSException(e1);
		}
	}

	/**Bei Erfolg ist die Exception null. Mögliche Fehler sind MD5_VORHANDEN,
	 * LOGGIN_ERROR_NOT_SUCCESS, LOGGIN_ERROR_NO_USER, JSON_MAPPING_ERROR, JSON_PARSER_ERROR, IO_ERROR, SERVICE_ERROR. 
	 * MD5_NICHT_VORHANDEN wird als Erfolg gewertet.
	 * @param xmlMeldepaket
	 * @param login
	 * @param passwort
	 * @param sslClent
	 * @param context
	 * @param serverURL
	 * @throws CntrSumException
	 * @throws WSException
	 * @throws IOException
	 */
	public void checkCntrSum(File xmlMeldepaket, String login, String passwort, HttpClient sslClent, HttpContext context,
			String serverURL) throws CntrSumException, WSException, IOException {
		// The whole file is read into memory. A missing or unreadable file throws IOException
		// before any request is made.
		byte[] array = Files.readAllBytes(xmlMeldepaket.toPath());
		checkCntrSum(array, login, passwort, sslClent, context, serverURL);
	}

	/**
	 * Dieser wertet den Inhalt der websevice antwort aus. Mögliche Fehler werden in der Exception mitgegeben und sind im Enum AntwortValues definiert.
	 * @param login
	 * @param passwort
	 * @param sslClent
	 * @param context
	 * @param input
	 * @param publicKey
	 * @param serverURL
	 * @param dateiname
	 * @param schema
	 * @return Meldung
	 * @throws IOException
	 * @throws WSException
	 */
	public Meldung uploadMeldung(String login, String passwort, HttpClient sslClent, HttpContext context, byte[] input, InputStream publicKey, String serverURL, String dateiname, String schema)
			throws IOException, WSException {
		byte[] secure = null;
		PGPFileProcessor p = new PGPFileProcessor();
		// The MD5 is taken over the plain bytes before encryption, so it matches the checksum that
		// checkCntrSum sends for the same content. Hashing the PGP output would give a different
		// value on each call.
		String md5 = DigestUtils.md5Hex(input);
		try {
			// Any failure in encryption, checked or unchecked, is wrapped in WSException before
			// anything is sent.
			secure = p.encrypt(publicKey, input);

		} catch (Exception e3) {
			throw new WSException(e3);
		}
		ObjectMapper mapper = new ObjectMapper();
		Meldung meldung = new Meldung(MELDUNG_STATUS.neu.toString());
		meldung.setName(dateiname);
		meldung.setCntrsum(md5);
		Benutzer benutzer = new Benutzer();
		benutzer.setLogin(login);
		benutzer.setPasswort(passwort);
		meldung.setBenutzer(benutzer);
		// The creation time is the client's clock at the moment of upload.
		meldung.setErsttime(new Timestamp(new Date().getTime()));
		meldung.setDatei(secure);
		// parseBoolean gives false for a missing property or for any text other than "true" in any
		// case. The caller's schema is therefore sent unless the property is explicitly true.
		Boolean isOhneadtgekid = Boolean.parseBoolean(MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.ohneadtgekid.toString()));
		if (isOhneadtgekid == false) {
			meldung.setSchema(schema);
		} else {
			meldung.setSchema("ohne ADT/GEKID");
		}
		String to_send = null;
		// This call is outside any try, so a JsonProcessingException here leaves the method as a
		// plain IOException and is not wrapped in a WSException.
		to_send = mapper.writeValueAsString(meldung);
		HttpPost post = new HttpPost(Services.checkURL(serverURL) + PATH + "upload");
		StringEntity entity = null;
		try {
			entity = new StringEntity(to_send);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			throw new WSException(e1);
		}

		entity.setContentType("application/json");
		post.setEntity(entity);
		try {
			authenticate();
			HttpResponse response = sslClent.execute(post, context);
			HttpEntity httpEntity = response.getEntity();
			if (httpEntity != null) {
				BufferedReader br = new BufferedReader(new InputStreamReader(httpEntity.getContent(), Charset.forName("UTF-8")));
				String antwort = br.readLine();
				br.close();
				ServiceAntwort sa = mapper.readValue(antwort, ServiceAntwort.class);
				switch (AntwortValues.valueOf(sa.getAntwortKlass())) {

				case OK:
					// Only the first Meldung of the answer is returned. An OK answer with an empty
					// list throws IndexOutOfBoundsException.
					return sa.getMeldungen().get(0);

				case LOGGIN_ERROR_NOT_SUCCESS:
					throw new WSException(AntwortValues.LOGGIN_ERROR_NOT_SUCCESS);
				case LOGGIN_ERROR_NO_USER:
					throw new WSException(AntwortValues.LOGGIN_ERROR_NO_USER);
				case JSON_MAPPING_ERROR:
					throw new WSException(AntwortValues.JSON_MAPPING_ERROR);
				case JSON_PARSER_ERROR:
					throw new WSException(AntwortValues.JSON_PARSER_ERROR);
				case IO_ERROR:
					throw new WSException(AntwortValues.IO_ERROR);
				default:
					throw new WSException(AntwortValues.SERVICE_ERROR);
				}
			} else {
				throw new WSException(AntwortValues.HTTP_ENTITY_FEHLER);
			}

		} catch (ClientProtocolException e1) {
			e1.printStackTrace();
			throw new WSException(e1);
		} catch (SSLHandshakeException e1) {
			e1.printStackTrace();
			throw new WSException(AntwortValues.ZERTIFIKAT_FEHLER);
		} catch (IOException e1) {
			e1.printStackTrace();
			throw new WSException(e1);
		}
	}

	/**
	 * Dieser wertet den Inhalt der websevice antwort aus. Mögliche Fehler werden in der Exception mitgegeben und sind im Enum AntwortValues definiert.
	 * @param login
	 * @param passwort
	 * @param sslClent
	 * @param context
	 * @param xmlMeldepaket
	 * @param publicKey
	 * @param serverURL
	 * @param dateiname
	 * @param schema
	 * @return Meldung
	 * @throws Exception
	 */
	public Meldung uploadMeldung(String login, String passwort, HttpClient sslClent, HttpContext context, File xmlMeldepaket, InputStream publicKey, String serverURL, String dateiname, String schema)
			throws Exception {
		// The whole file is read into memory before encryption. A read failure ends the call
		// before anything is sent.
		byte[] array = Files.readAllBytes(xmlMeldepaket.toPath());
		return uploadMeldung(login, passwort, sslClent, context, array, publicKey, serverURL, dateiname, schema);
	}

	/**
	 * Dieser wertet den Inhalt der websevice antwort aus. Mögliche Fehler werden in der Exception mitgegeben und sind im Enum AntwortValues definiert.
	 * @param login
	 * @param passwort
	 * @param sslClent
	 * @param context
	 * @param serverURL
	 * @return ArrayList<Meldung>
	 * @throws IOException
	 * @throws WSException
	 */
	public ArrayList<Meldung> loadMeldungen(String login, String passwort, HttpClient sslClent, HttpContext context, String serverURL)
			throws IOException, WSException {
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<Meldung> nList = new ArrayList<Meldung>();
		Benutzer benutzer = new Benutzer();
		benutzer.setLogin(login);
		benutzer.setPasswort(passwort);
		String to_send = null;
		try {
			to_send = mapper.writeValueAsString(benutzer);

		} catch (JsonProcessingException e2) {
			throw new WSException(e2);
		}
		HttpPost post = new HttpPost(Services.checkURL(serverURL) + PATH + "meldungen");
		StringEntity entity = null;
		try {
			entity = new StringEntity(to_send);
		} catch (UnsupportedEncodingException e1) {
			throw new WSException(e1);
		}

		entity.setContentType("application/json");
		post.setEntity(entity);
		try {
			authenticate();
			HttpResponse response = sslClent.execute(post, context);
			HttpEntity httpEntity = response.getEntity();
			if (httpEntity != null) {
				BufferedReader br = new BufferedReader(new InputStreamReader(httpEntity.getContent(), Charset.forName("UTF-8")));
				String antwort = br.readLine();
				br.close();
				ServiceAntwort sa = mapper.readValue(antwort, ServiceAntwort.class);
				switch (AntwortValues.valueOf(sa.getAntwortKlass())) {

				case OK:
					// The answer is copied into a new list. An OK answer whose list is null throws
					// NullPointerException.
					nList.addAll(sa.getMeldungen());
					return nList;

				case LOGGIN_ERROR_NOT_SUCCESS:
					throw new WSException(AntwortValues.LOGGIN_ERROR_NOT_SUCCESS);
				case LOGGIN_ERROR_NO_USER:
					throw new WSException(AntwortValues.LOGGIN_ERROR_NO_USER);
				case JSON_MAPPING_ERROR:
					throw new WSException(AntwortValues.JSON_MAPPING_ERROR);
				case JSON_PARSER_ERROR:
					throw new WSException(AntwortValues.JSON_PARSER_ERROR);
				case IO_ERROR:
					throw new WSException(AntwortValues.IO_ERROR);
				default:
					throw new WSException(AntwortValues.SERVICE_ERROR);
				}

			} else {
				throw new WSException(AntwortValues.HTTP_ENTITY_FEHLER);
			}

		} catch (ClientProtocolException e1) {

			throw new WSException(e1);
		} catch (SSLHandshakeException e1) {

			throw new WSException(AntwortValues.ZERTIFIKAT_FEHLER);
		} catch (IOException e1) {

			throw new WSException(e1);
		}
	}

	/**
	 * Dieser wertet den Inhalt der websevice antwort aus. Mögliche Fehler werden in der Exception mitgegeben und sind im Enum AntwortValues definiert.
	 * @param meldung
	 * @param login
	 * @param passwort
	 * @param sslClent
	 * @param context
	 * @param serverURL
	 * @return boolean
	 * @throws IOException
	 * @throws WSException
	 */
	public boolean deleteMeldung(Meldung meldung, String login, String passwort, HttpClient sslClent, HttpContext context, String serverURL)
			throws IOException, WSException {
		Benutzer benutzer = new Benutzer();
		benutzer.setLogin(login);
		benutzer.setPasswort(passwort);
		// The credentials are set on the caller's own Meldung object, so that object still holds
		// login and password after the call.
		meldung.setBenutzer(benutzer);
		ObjectMapper mapper = new ObjectMapper();
		String to_send = null;
		try {
			to_send = mapper.writeValueAsString(meldung);

		} catch (JsonProcessingException e2) {
			throw new WSException(e2);
		}
		HttpPost post = new HttpPost(Services.checkURL(serverURL) + PATH + "delete");
		StringEntity entity = null;
		try {
			entity = new StringEntity(to_send);
		} catch (UnsupportedEncodingException e1) {
			throw new WSException(e1);
		}

		entity.setContentType("application/json");
		post.setEntity(entity);
		try {
			authenticate();
			HttpResponse response = sslClent.execute(post, context);
			HttpEntity httpEntity = response.getEntity();
			if (httpEntity != null) {
				BufferedReader br = new BufferedReader(new InputStreamReader(httpEntity.getContent()));
				String antwort = br.readLine();
				br.close();
				ServiceAntwort sa = mapper.readValue(antwort, ServiceAntwort.class);

				switch (AntwortValues.valueOf(sa.getAntwortKlass())) {
				case OK:
					return true;

				case LOGGIN_ERROR_NOT_SUCCESS:
					throw new WSException(AntwortValues.LOGGIN_ERROR_NOT_SUCCESS);
				case LOGGIN_ERROR_NO_USER:
					throw new WSException(AntwortValues.LOGGIN_ERROR_NO_USER);
				case JSON_MAPPING_ERROR:
					throw new WSException(AntwortValues.JSON_MAPPING_ERROR);
				case JSON_PARSER_ERROR:
					throw new WSException(AntwortValues.JSON_PARSER_ERROR);
				case IO_ERROR:
					throw new WSException(AntwortValues.IO_ERROR);
				case DELETE_NOT_SUCCESS_NOT_NEW:
					throw new WSException(AntwortValues.DELETE_NOT_SUCCESS_NOT_NEW);
				case DELETE_ERROR_WRONG_OWNER:
					throw new WSException(AntwortValues.DELETE_ERROR_WRONG_OWNER);
				default:
					throw new WSException(AntwortValues.SERVICE_ERROR);
				}

			} else {
				throw new WSException(AntwortValues.HTTP_ENTITY_FEHLER);
			}

		} catch (ClientProtocolException e1) {

			throw new WSException(e1);
		} catch (SSLHandshakeException e1) {

			throw new WSException(AntwortValues.ZERTIFIKAT_FEHLER);
		} catch (IOException e1) {

			throw new WSException(e1);
		}
	}

	/**
	 * Mögliche Fehler sind SERVICE_ERROR_PGP, HTTP_ENTITY_FEHLER, ZERTIFIKAT_FEHLER
	 * @param sslClent
	 * @param context
	 * @param serverURL
	 * @param bezeichnung
	 * @param typ
	 * @return ValidSchema
	 * @throws URISyntaxException
	 * @throws WSException
	 */
	public ValidSchema getValidSchema(HttpClient sslClent, HttpContext context, String serverURL, String bezeichnung, String typ)
			throws URISyntaxException, WSException {
		ObjectMapper mapper = new ObjectMapper();

		HttpGet get = new HttpGet(Services.checkURL(serverURL) + PATH + "getadtgekidschema");
		// URIBuilder encodes both values as query parameters, for example
		// ...getadtgekidschema?schemBez=<bezeichnung>&typ=ADTGEKID_SCHEMA. A malformed result
		// throws URISyntaxException before any request is made.
		URI uri = new URIBuilder(get.getURI()).addParameter("schemBez", bezeichnung).addParameter("typ", typ).build();
		get.setURI(uri);
		try {
			authenticate();
			HttpResponse response = sslClent.execute(get, context);
			HttpEntity httpEntity = response.getEntity();
			if (httpEntity != null) {
				BufferedReader br = new BufferedReader(new InputStreamReader(httpEntity.getContent()));
				String antwort = br.readLine();
				br.close();
				ServiceAntwort sa = mapper.readValue(antwort, ServiceAntwort.class);
				switch (AntwortValues.valueOf(sa.getAntwortKlass())) {
				case OK:
					return sa.getSchemaDatei();
				default:
					// Any answer other than OK is reported as SERVICE_ERROR_PGP, the same as in
					// the other GET calls.
					throw new WSException(AntwortValues.SERVICE_ERROR_PGP);
				}
			} else {
				throw new WSException(AntwortValues.HTTP_ENTITY_FEHLER);
			}

		} catch (ClientProtocolException e1) {
			throw new WSException(e1);
		} catch (SSLHandshakeException e1) {

			throw new WSException(AntwortValues.ZERTIFIKAT_FEHLER);
		} catch (IOException e1) {
			throw new WSException(e1);
		}
	}

	/**Bei Erfolg ist die Exception null. xmlFile wird gegen das schema der version gemtested.
	 * @param xmlFile
	 * @param version
	 * @throws ValidierungException
	 * @throws URISyntaxException
	 * @throws WSException
	 * @throws KeyManagementException
	 * @throws UnrecoverableKeyException
	 * @throws NoSuchAlgorithmException 
	 * @throws KeyStoreException 
	 * @throws CertificateException 
	 * @throws KSException 
	 */
	public void validate(byte[] xmlFile, String version) throws ValidierungException, URISyntaxException,
	WSException, KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException, CertificateException, KSException {
		// ve is final because the anonymous ErrorHandler writes into it. The same object is thrown
		// for every kind of failure in this method.
		final ValidierungException ve = new ValidierungException();
		try {
			CloseableHttpClient httpClient = null;
			HttpContext context = null;
			// The client and context follow the LinOTP setting, so the schema download uses the
			// same connection setup as the rest of the session.
			if(MUCApp.getAppInstance().isLinOTP()) {
				httpClient = SSLClientLinOTP.getInstance().getHttpClient();
				context = SSLClientLinOTP.getInstance().getContext();
			}else {
				httpClient = SSLClient.getInstance().getHttpClient();
				context = SSLClient.getInstance().getContext();
			}
			// The version is sent as the schema name, with the fixed type "ADTGEKID_SCHEMA", to
			// the configured upload URL.
			ValidSchema vs = getValidSchema(httpClient, context, 
					MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.upload_url.toString()), version, "ADTGEKID_SCHEMA");
			InputStream xsdFile = new ByteArrayInputStream(vs.getInhalt());
			// the JDK's own factory: xercesImpl on the class path does not know ACCESS_EXTERNAL_DTD below
			SchemaFactory factory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema",
					"com.sun.org.apache.xerces.internal.jaxp.validation.XMLSchemaFactory", null);
			Source schemaFile = new StreamSource(xsdFile);
			Schema schema = factory.newSchema(schemaFile);
			Validator validator = schema.newValidator();
			// keine externen DTDs aus dem zu pruefenden XML nachladen
			validator.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
			// The handler never rethrows, so validation runs past problems. Every warning, error
			// and fatal error is collected into ve with its line and column, and ve is thrown once
			// afterwards.
			validator.setErrorHandler(new ErrorHandler() {

				@Override
				public void warning(SAXParseException e) throws SAXException {
					ve.setWarnungType();
					String message = "WARNUNG line=\"" + e.getLineNumber() + "\" column=\"" + e.getColumnNumber() + "\" " + e.getLocalizedMessage();
					ve.appendValidMessage(message);

				}

				@Override
				public void fatalError(SAXParseException e) throws SAXException {
					ve.setFatalErrorType();
					String message = "FATALER FEHLER line=\"" + e.getLineNumber() + "\" column=\"" + e.getColumnNumber() + "\" " + e.getLocalizedMessage();
					ve.appendValidMessage(message);

				}

				@Override
				public void error(SAXParseException e) throws SAXException {
					ve.setErrorType();
					String message = "FEHLER line=\"" + e.getLineNumber() + "\" column=\"" + e.getColumnNumber() + "\" " + e.getLocalizedMessage();
					ve.appendValidMessage(message);


				}
			});
			InputStream is = new ByteArrayInputStream(xmlFile);
			validator.validate(new SAXSource(new InputSource(is)));
			is.close();

			// Any type other than "VALIDE" is thrown, whatever kind of problem the handler
			// recorded.
			if( !ve.getType().equals("VALIDE") ) {
				throw ve;
			}


		} catch (SAXException e) {

			// A SAXException that the handler did not record, such as one from compiling the
			// fetched schema, is reported through ve as a fatal error with its own message.
			if (ve.getType().equals("VALIDE")) {
				ve.setFatalErrorType();
				ve.appendValidMessage(e.getMessage());
			}
			throw ve;
		} catch(FactoryConfigurationError e1) {
			ve.setFatalErrorType();
			ve.appendValidMessage(e1.getMessage());
			throw ve;
		} catch (IOException e) {
			ve.setFatalErrorType();
			ve.appendValidMessage(e.getMessage());
			throw ve;
		}



	}

	/**Bei Erfolg ist die Exception null. xmlFile wird gegen das schema der version gemtested.
	 * @param xmlFile
	 * @param version
	 * @throws ValidierungException
	 * @throws IOException
	 * @throws KeyManagementException
	 * @throws UnrecoverableKeyException
	 * @throws NoSuchAlgorithmException
	 * @throws KeyStoreException
	 * @throws CertificateException
	 * @throws URISyntaxException
	 * @throws WSException
	 * @throws KSException
	 */
	public void validate(File xmlFile, String version) throws ValidierungException, IOException, KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException, CertificateException, URISyntaxException, WSException, KSException {
		validate(Files.readAllBytes(xmlFile.toPath()), version);
	}

	private void authenticate() {
		Authenticator authenticator = new Authenticator() {

			@Override
			protected PasswordAuthentication getPasswordAuthentication() {
				// The proxy user comes from the properties, and the password from
				// getProxyPasswort.
				return (new PasswordAuthentication(MUCApp.getAppInstance().getLocalProperties().getProperty(WSProperties.proxyuser.toString()), MUCApp.getAppInstance().getProxyPasswort()));
			}
		};
		// Replaces the JVM-wide default Authenticator on every request. The proxy user and
		// password are read only when a password is actually asked for, so changed settings take
		// effect without installing it again.
		Authenticator.setDefault(authenticator);
	}
}
