/*
 * Talks to the upload web service: it submits a report package, deletes a report by id, lists
 * reports, and downloads the client jar. Each public operation first logs in. The login stores the
 * proxy settings, then uses the ZWEIFAKTOR property in one of two ways: it sets up the keystore on
 * SSLClient and logs in with the password, or it logs in with the password and then sends an OTP
 * code. Every operation except the software download then checks the client version. Each request
 * step fetches its HTTP client and context again from the SSLClient or SSLClientLinOTP singleton
 * chosen by that same property. The server address always comes from the upload_url app property.
 */
package de.welverio.uploadclient;

import de.welverio.gtdstools.enu.AntwortValues;
import de.welverio.gtdstools.enu.MELDUNG_STATUS;
import de.welverio.gtdstools.otp.Base32String.DecodingException;
import de.welverio.gtdstools.otp.OTPToken;
import de.welverio.gtdstools.servertools.Services;
import de.welverio.gtdstools.upload.enu.WSProperties;
import de.welverio.gtdstools.upload.pojo.Benutzer;
import de.welverio.gtdstools.upload.pojo.Meldung;
import de.welverio.uploadclient.exceptions.CntrSumException;
import de.welverio.uploadclient.exceptions.KSException;
import de.welverio.uploadclient.exceptions.ValidierungException;
import de.welverio.uploadclient.exceptions.VersionException;
import de.welverio.uploadclient.exceptions.WSException;
import de.welverio.uploadclient.net.WSClient;
import de.welverio.uploadclient.security.SSLClient;
import de.welverio.uploadclient.security.SSLClientLinOTP;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Properties;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.log4j.Logger;

public class Meldungen
{

	/**
	 * Runs its steps in a fixed order: login and version check, fetching the server public key,
	 * the checksum check, validation, then the upload. Any step that throws stops the sequence, so
	 * nothing is uploaded unless every earlier check has passed.
	 */
	public static Meldung meldungAbgeben(Properties mucProperties, char[] ksPasswort, char[] loginPasswort,
			char[] proxyPasswort, byte[] input, char[] otpsecret)
			throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
			CertificateException, KSException, IOException, WSException, VersionException, CntrSumException,
			ValidierungException, InvalidKeyException, DecodingException, URISyntaxException
	{
		anmeldungUndVersionCheck(mucProperties, ksPasswort, loginPasswort, proxyPasswort, otpsecret);
		Logger.getLogger("Meldungen").info("PublicKey erhalten: ");
		byte[] pubKey = Meldungen.getServerPublicKey(mucProperties);
		Logger.getLogger("Meldungen").info("PublicKey erhalten OK.");
		Logger.getLogger("Meldungen").info("CheckSum geprueft: ");
		// The checksum is checked on the server with the upper-cased login name and the login
		// password, before any validation. A CntrSumException thrown here ends the submission.
		Meldungen.checkCntrSum(input, mucProperties, String.copyValueOf(loginPasswort));
		Logger.getLogger("Meldungen").info("CheckSum geprueft OK ");
		Logger.getLogger("Meldungen").info("Paketvalidierung: ");
		// Besides validating, this call rewrites the linotp app property and may set the keystore
		// on SSLClient, and those changes stay in place after the upload.
		Meldungen.validate(input, mucProperties, ksPasswort);
		Logger.getLogger("Meldungen").info("Paketvalidierung OK");
		Logger.getLogger("Meldungen").info("Upload erfolgt: ");
		ByteArrayInputStream publicKey = new ByteArrayInputStream(pubKey);
		// The public key bytes reach the upload as a stream. The VALIDIERUNG property goes both to
		// validate and to the upload.
		return (WSClient.getInstance().uploadMeldung(Meldungen.getLogin(mucProperties),
				String.copyValueOf(loginPasswort), Meldungen.getHttpClient(mucProperties),
				Meldungen.getContext(mucProperties), input, publicKey,
				MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.upload_url.toString()), "",
				mucProperties.getProperty(MUC_PROPERTIES.VALIDIERUNG.toString())));
	}

	/**
	 * The login and version check run before the id is parsed. A non-numeric meldung such as "abc"
	 * therefore throws NumberFormatException only after the server login has already happened,
	 * while "42" deletes the report with id 42.
	 */
	public static boolean meldungLoeschen(Properties mucProperties, char[] ksPasswort, char[] loginPasswort,
			char[] proxyPasswort, String meldung, char[] otpsecret)
			throws KSException, WSException, ClientProtocolException, IOException, VersionException,
			KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
			CertificateException, InvalidKeyException, DecodingException
	{
		anmeldungUndVersionCheck(mucProperties, ksPasswort, loginPasswort, proxyPasswort, otpsecret);
		// Only the id of this placeholder Meldung is set here; the "neu" status comes from the
		// constructor.
		Meldung m = new Meldung(MELDUNG_STATUS.neu.toString());
		m.setId(Integer.parseInt(meldung));
		return (WSClient.getInstance().deleteMeldung(m,
				mucProperties.getProperty(MUC_PROPERTIES.LOGINNAME.toString()).toUpperCase(),
				String.copyValueOf(loginPasswort), Meldungen.getHttpClient(mucProperties),
				Meldungen.getContext(mucProperties),
				MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.upload_url.toString())));
	}

	/**
	 * Same login and version check as the other operations, then it returns the list that the
	 * server sends for the upper-cased login name.
	 */
	public static ArrayList<Meldung> getMeldungen(Properties mucProperties, char[] ksPasswort, char[] loginPasswort,
			char[] proxyPasswort, char[] otpsecret)
			throws KSException, WSException, IOException, VersionException, KeyManagementException,
			UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException, CertificateException,
			InvalidKeyException, DecodingException
	{
		anmeldungUndVersionCheck(mucProperties, ksPasswort, loginPasswort, proxyPasswort, otpsecret);
		return (WSClient.getInstance().loadMeldungen(
				mucProperties.getProperty(MUC_PROPERTIES.LOGINNAME.toString()).toUpperCase(),
				String.copyValueOf(loginPasswort), Meldungen.getHttpClient(mucProperties),
				Meldungen.getContext(mucProperties),
				MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.upload_url.toString())));
	}

	/**
	 * Uses anmeldung, which has no version check, so the jar can still be fetched when
	 * checkVersion would throw VersionException.
	 */
	public static boolean getSoftware(Properties mucProperties, char[] ksPasswort, char[] loginPasswort,
			char[] proxyPasswort, String zielordner, char[] otpsecret)
			throws WSException, ClientProtocolException, IOException, KSException, KeyManagementException,
			UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException, CertificateException,
			VersionException, InvalidKeyException, DecodingException
	{
		Meldungen.anmeldung(mucProperties, ksPasswort, loginPasswort, proxyPasswort, otpsecret);
		Logger.getLogger("Meldungen").info("Starte Download: ");
		boolean b = Meldungen.downloadSoftware(mucProperties, zielordner);
		Logger.getLogger("Meldungen").info("Download ist erfolgreich beendet");
		return (b);
	}

	/**
	 * Asks the server for the jar that matches the app's client_type and writes it to
	 * gtdsuploadclient.jar in the target folder. A FileOutputStream opened like this replaces any
	 * existing file. The method returns true whenever it returns; every failure arrives as an
	 * exception.
	 */
	private static boolean downloadSoftware(Properties mucProp, String zielordner)
			throws ClientProtocolException, IOException, WSException, KeyManagementException, UnrecoverableKeyException,
			NoSuchAlgorithmException, KeyStoreException, CertificateException, KSException
	{
		byte[] app = WSClient.getInstance().getSoftware(Meldungen.getHttpClient(mucProp),
				Meldungen.getContext(mucProp),
				MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.upload_url.toString()),
				MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.client_type.toString()));
		// The folder string goes through Services.checkURL before the fixed file name is appended
		// to it.
		FileOutputStream fos = new FileOutputStream(
				Services.checkURL(zielordner) + "gtdsuploadclient.jar");
		// The finally block closes the stream even when the write or the flush throws.
		try
		{
			fos.write(app);
			fos.flush();
		}
		finally
		{
			fos.close();
		}
		return (true);
	}

	/**
	 * Copies proxy type, host, port and user from the user settings into the app's local
	 * properties. Properties.put rejects null values, so if any of these four keys is missing
	 * here, a NullPointerException is thrown.
	 */
	private static void setProxy(Properties mucProp, char[] proxyPasswort)
	{
		Properties localProp = MUCApp.getAppInstance().getLocalProperties();
		localProp.put(WSProperties.proxytype.name(), mucProp.get(MUC_PROPERTIES.PROXYTYPE.toString()));
		localProp.put(WSProperties.proxyhost.toString(), mucProp.get(MUC_PROPERTIES.PROXYHOST.toString()));
		localProp.put(WSProperties.proxyport.toString(), mucProp.get(MUC_PROPERTIES.PROXYPORT.toString()));
		localProp.put(WSProperties.proxyuser.toString(), mucProp.get(MUC_PROPERTIES.PROXYUSER.toString()));
		MUCApp.getAppInstance().setProxyPasswort(proxyPasswort);
	}

	/**
	 * In the KeyStore case it gives the keystore file and password to the SSLClient singleton and
	 * builds an HTTP client from them, so keystore problems show up here as exceptions. Those
	 * settings stay on the singleton for later getHttpClient calls.
	 */
	private static void keyStoreAnmeldung(char[] ksPass, File ksFile, Properties mucProp)
			throws KSException, KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException,
			KeyStoreException, CertificateException, IOException
	{
		String zweifakttype = mucProp.getProperty(MUC_PROPERTIES.ZWEIFAKTOR.toString());
		CloseableHttpClient httpClient = null;
		switch (ZWEIFAKTOR_TYP.valueOf(zweifakttype)) {
			case KeyStore:
				SSLClient.getInstance().setKsFile(ksFile);
				SSLClient.getInstance().setPasswort(ksPass);
				httpClient = SSLClient.getInstance().getHttpClient();
				break;
			case OTP:
				httpClient = SSLClientLinOTP.getInstance().getHttpClient();
				break;
			default:
				break;
		}
		// A temporary client built only for this step is closed again. The null check covers the
		// default branch.
		if (httpClient != null)
		{
			httpClient.close();
		}
	}

	/**
	 * Chooses the singleton by ZWEIFAKTOR. Enum.valueOf throws on a missing or unknown name, and
	 * the enum has exactly the two handled constants, so the default branch is never reached and
	 * the result is never null.
	 */
	private static CloseableHttpClient getHttpClient(Properties mucProp) throws KeyManagementException,
			UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException, CertificateException, IOException,
			KSException
	{
		String zweifakttype = mucProp.getProperty(MUC_PROPERTIES.ZWEIFAKTOR.toString());
		CloseableHttpClient httpClient = null;
		switch (ZWEIFAKTOR_TYP.valueOf(zweifakttype)) {
			case KeyStore:
				httpClient = SSLClient.getInstance().getHttpClient();
				break;
			case OTP:
				httpClient = SSLClientLinOTP.getInstance().getHttpClient();
				break;
			default:
				break;
		}
		return (httpClient);
	}

	/**
	 * Uses the same choice as getHttpClient, so the context always belongs to the same singleton
	 * as the client it is used with.
	 */
	private static HttpClientContext getContext(Properties mucProp)
	{
		String zweifakttype = mucProp.getProperty(MUC_PROPERTIES.ZWEIFAKTOR.toString());
		HttpClientContext context = null;
		switch (ZWEIFAKTOR_TYP.valueOf(zweifakttype)) {
			case KeyStore:
				context = SSLClient.getInstance().getContext();
				break;
			case OTP:
				context = SSLClientLinOTP.getInstance().getContext();
				break;
			default:
				break;
		}
		return (context);
	}

	/**
	 * Logs in with the upper-cased login name and the password. Both login methods throw away the
	 * Benutzer that comes back.
	 */
	private static Benutzer serverAnmeldung(Properties mucProp, String passwort)
			throws WSException, KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException,
			KeyStoreException, CertificateException, IOException, KSException
	{
		return (WSClient.getInstance().anmeldung(
				mucProp.getProperty(MUC_PROPERTIES.LOGINNAME.toString()).toUpperCase(), passwort,
				Meldungen.getHttpClient(mucProp), Meldungen.getContext(mucProp),
				MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.upload_url.toString())));
	}

	/**
	 * Builds the current code from the secret and sends it zero-padded to six digits, so a code of
	 * 4213 is sent as "004213".
	 */
	private static void otpPruefen(Properties mucProp, char[] secret)
			throws InvalidKeyException, NoSuchAlgorithmException, DecodingException, KeyManagementException,
			UnrecoverableKeyException, KeyStoreException, CertificateException, WSException, IOException, KSException
	{
		int code = OTPToken.getOtpCode(secret);
		WSClient.getInstance().otpLogin(
				mucProp.getProperty(MUC_PROPERTIES.LOGINNAME.toString()).toUpperCase(),
				String.format("%06d", code), Meldungen.getHttpClient(mucProp), Meldungen.getContext(mucProp),
				MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.upload_url.toString()));
	}

	/**
	 * Returns the raw key bytes; meldungAbgeben wraps them in a stream for the upload.
	 */
	private static byte[] getServerPublicKey(Properties mucProp) throws ClientProtocolException, IOException,
			WSException, KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
			CertificateException, KSException
	{
		return WSClient.getInstance().getPGPPublicKey(Meldungen.getHttpClient(mucProp),
				Meldungen.getContext(mucProp),
				MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.upload_url.toString()));
	}

	private static void checkCntrSum(byte[] input, Properties mucProp, String passwort) throws CntrSumException,
			WSException, KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
			CertificateException, IOException, KSException
	{
		WSClient
				.getInstance().checkCntrSum(input,
						mucProp.getProperty(MUC_PROPERTIES.LOGINNAME.toString()).toUpperCase(), passwort,
				Meldungen.getHttpClient(mucProp),
				Meldungen.getContext(mucProp),
				MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.upload_url.toString()));
	}

	/**
	 * Sends the app's version and client_type to the server. A false answer becomes a
	 * VersionException, so whenever the method returns, it returns true.
	 */
	private static boolean checkVersion(Properties mucProp) throws ClientProtocolException, IOException, WSException,
			VersionException, KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException,
			KeyStoreException, CertificateException, KSException
	{
		String serverURL = MUCApp.getAppInstance().getAppProperties()
				.getProperty(WSProperties.upload_url.toString());
		boolean flag = WSClient.getInstance().checkVersion(Meldungen.getHttpClient(mucProp),
				Meldungen.getContext(mucProp), serverURL,
				MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.version.toString()),
				MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.client_type.toString()));
		if (flag == false)
		{
			throw new VersionException(AntwortValues.VERSION_ERROR_NOT_VALIDE);
		}
		return (flag);
	}

	/**
	 * The proxy settings are stored before any HTTP client is requested. In the KeyStore case the
	 * keystore is set on SSLClient before the server login, because that login uses SSLClient's
	 * client. In the OTP case the password login comes before the OTP code. The version check
	 * comes last.
	 */
	private static void anmeldungUndVersionCheck(Properties mucProperties, char[] ksPasswort, char[] loginPasswort,
			char[] proxyPasswort, char[] otpsecret)
			throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
			CertificateException, KSException, IOException, WSException, VersionException, InvalidKeyException,
			DecodingException
	{
		Meldungen.setProxy(mucProperties, proxyPasswort);
		String zweifakttype = mucProperties.getProperty(MUC_PROPERTIES.ZWEIFAKTOR.toString());
		switch (ZWEIFAKTOR_TYP.valueOf(zweifakttype)) {
			case KeyStore:
				Logger.getLogger("Meldungen").info("KeyStore Anmeldung: ");
				Meldungen.keyStoreAnmeldung(ksPasswort,
						new File(mucProperties.getProperty(MUC_PROPERTIES.KEYSTOREDATEI.toString())), mucProperties);
				Logger.getLogger("Meldungen").info("KeyStore Anmeldung ist OK.");
				Logger.getLogger("Meldungen").info("Server Anmeldung: ");
				Meldungen.serverAnmeldung(mucProperties, String.copyValueOf(loginPasswort));
				Logger.getLogger("Meldungen").info("Server Anmeldung OK.");
				break;
			case OTP:
				Logger.getLogger("Meldungen").info("Server Anmeldung: ");
				Meldungen.serverAnmeldung(mucProperties, String.copyValueOf(loginPasswort));
				Logger.getLogger("Meldungen").info("Server Anmeldung OK.");
				Logger.getLogger("Meldungen").info("OTP prüfung: ");
				Meldungen.otpPruefen(mucProperties, otpsecret);
				Logger.getLogger("Meldungen").info("OTP prüfung OK ");
				break;
			default:
				break;
		}
		Meldungen.checkVersion(mucProperties);
	}

	/**
	 * Runs the same login steps as anmeldungUndVersionCheck but without the version check;
	 * getSoftware is its only caller here.
	 */
	private static void anmeldung(Properties mucProperties, char[] ksPasswort, char[] loginPasswort,
			char[] proxyPasswort, char[] otpsecret)
			throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
			CertificateException, KSException, IOException, WSException, VersionException, InvalidKeyException,
			DecodingException
	{
		Meldungen.setProxy(mucProperties, proxyPasswort);
		String zweifakttype = mucProperties.getProperty(MUC_PROPERTIES.ZWEIFAKTOR.toString());
		switch (ZWEIFAKTOR_TYP.valueOf(zweifakttype)) {
			case KeyStore:
				Logger.getLogger("Meldungen").info("KeyStore Anmeldung: ");
				Meldungen.keyStoreAnmeldung(ksPasswort,
						new File(mucProperties.getProperty(MUC_PROPERTIES.KEYSTOREDATEI.toString())), mucProperties);
				Logger.getLogger("Meldungen").info("KeyStore Anmeldung ist OK.");
				Logger.getLogger("Meldungen").info("Server Anmeldung: ");
				Meldungen.serverAnmeldung(mucProperties, String.copyValueOf(loginPasswort));
				Logger.getLogger("Meldungen").info("Server Anmeldung OK.");
				break;
			case OTP:
				Logger.getLogger("Meldungen").info("Server Anmeldung: ");
				Meldungen.serverAnmeldung(mucProperties, String.copyValueOf(loginPasswort));
				Logger.getLogger("Meldungen").info("Server Anmeldung OK.");
				Logger.getLogger("Meldungen").info("OTP prüfung: ");
				Meldungen.otpPruefen(mucProperties, otpsecret);
				Logger.getLogger("Meldungen").info("OTP prüfung OK ");
				break;
			default:
				break;
		}
	}

	/**
	 * Upper-cases the login name in the same way as the inlined lookups elsewhere in this class.
	 * If LOGINNAME is missing, a NullPointerException is thrown.
	 */
	private static String getLogin(Properties mucProperties)
	{
		return (mucProperties.getProperty(MUC_PROPERTIES.LOGINNAME.toString()).toUpperCase());
	}

	/**
	 * Public, and it changes shared state: the linotp app property is rewritten on every call,
	 * from "true" for OTP to "false" for KeyStore, and that value stays in place after the call.
	 */
	public static void validate(byte[] input, Properties mucProperties, char[] ksPasswort)
			throws ValidierungException, KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException,
			KeyStoreException, CertificateException, URISyntaxException, WSException, KSException
	{
		// WSClient.validate takes the connection of the linotp setting: here that of ZWEIFAKTOR, with the keystore
		MUCApp.getAppInstance().getAppProperties().setProperty(WSProperties.linotp.toString(), String.valueOf(
				ZWEIFAKTOR_TYP.valueOf(mucProperties.getProperty(MUC_PROPERTIES.ZWEIFAKTOR.toString())) == ZWEIFAKTOR_TYP.OTP));
		// If the app does not report LinOTP, the keystore file and password are set on SSLClient
		// before the validation call.
		if (!MUCApp.getAppInstance().isLinOTP())
		{
			SSLClient.getInstance().setKsFile(new File(mucProperties.getProperty(MUC_PROPERTIES.KEYSTOREDATEI.toString())));
			SSLClient.getInstance().setPasswort(ksPasswort);
		}
		// The VALIDIERUNG user setting is passed along as the second argument.
		WSClient.getInstance().validate(input,
				mucProperties.getProperty(MUC_PROPERTIES.VALIDIERUNG.toString()));
	}
}
