/*
 * Runs the real command-line client against a MucWebService started on a free port, then checks
 * what it prints, which exceptions it throws and what the server stored. startStandIn boots the
 * server, keeps a copy of the shared app properties, points the upload URL at the server and
 * writes three settings files. cli joins one of those files with the matching credentials and
 * captures System.out while ADTGEKIDClient.main runs; paket and sent build on it to upload fresh
 * packages. Every test shares one server and data folder, so each works only with packages it
 * uploaded itself rather than assuming an empty store.
 */
package de.welverio.uploadclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.welverio.gtdstools.enu.AntwortValues;
import de.welverio.gtdstools.enu.MELDUNG_STATUS;
import de.welverio.gtdstools.upload.enu.WSProperties;
import de.welverio.stubs.muc.MucWebService;
import de.welverio.uploadclient.exceptions.CntrSumException;
import de.welverio.uploadclient.exceptions.KSException;
import de.welverio.uploadclient.exceptions.ValidierungException;
import de.welverio.uploadclient.exceptions.WSException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The command-line jobs (ADTGEKIDClient, Dekoder) against the MUC web service stand-in, started here
 * on a free port: KeyStore mode as user MUSTER, OTP mode for the OTP checks.
 */
public class MucCommandLineTest {

	/**
	 * As a ClassRule the folder is created before startStandIn and deleted after stopStandIn, so
	 * the server's data folder and the settings files last for the whole class.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static MucWebService ws;
	private static String keyStoreSettings;
	private static String otpSettings;
	private static String otherSettings;
	/**
	 * Counts the calls to paket(), giving each copy its own file name and Meldung_ID.
	 */
	private static int paketNr;
	/**
	 * Copy of the app properties taken before this class changes them; stopStandIn puts it back.
	 */
	private static Properties appProperties;

	@BeforeClass
	public static void startStandIn() throws Exception {
		Properties p = MucWebService.settings("stubs/muc/muc-stub.properties");
		// Port 0 lets the server take any free port; ws.getUrl reports the one it actually got.
		p.setProperty("port", "0");
		p.setProperty("datadir", tmp.newFolder("muc-stub").getPath());
		ws = new MucWebService(p).start();
		// The clone must happen before the next line overwrites upload_url in the shared
		// singleton's properties.
		appProperties = (Properties) MUCApp.getAppInstance().getAppProperties().clone();
		MUCApp.getAppInstance().getAppProperties().setProperty(WSProperties.upload_url.toString(), ws.getUrl());
		// The files are written only after start because KEYSTOREDATEI points into the server's
		// data folder.
		keyStoreSettings = settings("KeyStore", "muster");
		otpSettings = settings("OTP", "muster");
		otherSettings = settings("KeyStore", "andere");
	}

	@AfterClass
	public static void stopStandIn() {
		ws.stop();
		// the CLI sets linotp from ZWEIFAKTOR: leave the app settings as found for the next tests
		MUCApp.getAppInstance().getAppProperties().clear();
		MUCApp.getAppInstance().getAppProperties().putAll(appProperties);
	}

	private static String settings(String mode, String login) throws Exception {
		File f = tmp.newFile(mode + "-" + login + ".properties");
		// Backslashes become slashes because Properties.load treats a backslash as an escape, so a
		// Windows path would otherwise lose its separators.
		String text = "ZWEIFAKTOR=" + mode + "\nKEYSTOREDATEI=" + new File(ws.getDataDir(), "client.jceks").getPath().replace('\\', '/')
				+ "\nLOGINNAME=" + login + "\nVALIDIERUNG=ADT_GEKID_v2.2.1\nPROXYTYPE=DIRECT\nPROXYHOST=\nPROXYPORT=\nPROXYUSER=\n";
		// ISO 8859-1 is the encoding Properties.load expects from a byte stream.
		Files.write(f.toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
		return f.getPath();
	}

	/** A valid package of its own (other Meldung_ID, so another checksum). */
	private static File paket() throws Exception {
		String xml = new String(Files.readAllBytes(Paths.get("src/test/resources/muc/paket_ok.xml")), StandardCharsets.UTF_8);
		File f = tmp.newFile("paket" + (++paketNr) + ".xml");
		// Every "M-1" becomes, for the third copy, "M-3-" plus the nanoTime, so the content and
		// its checksum differ from all other packages and the server does not reject it as a
		// duplicate (see samePackageTwice).
		Files.write(f.toPath(), xml.replace("M-1", "M-" + paketNr + "-" + System.nanoTime()).getBytes(StandardCharsets.UTF_8));
		return f;
	}

	/** Runs the command line with the settings and the user's passwords (or OTP secret); returns what it printed. */
	private static String cli(String settings, String... args) throws Exception {
		// Both arrays hold exactly six entries, which the copies below rely on; OTP mode passes
		// the TOTP secret with -k instead of a keystore password, and the other login gets its own
		// password.
		String[] user = settings.equals(otpSettings) ? new String[] { "-e", settings, "-bpw", "geheim", "-k", "JBSWY3DPEHPK3PXP" }
				: new String[] { "-e", settings, "-kspw", "muc-ks", "-bpw", settings.equals(otherSettings) ? "geheim2" : "geheim" };
		String[] all = new String[args.length + 6];
		System.arraycopy(user, 0, all, 0, 6);
		System.arraycopy(args, 0, all, 6, args.length);
		// System.out is swapped to capture what main prints; the finally puts it back even when
		// main throws, and the exception then reaches the test.
		PrintStream old = System.out;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bos, true));
		try {
			ADTGEKIDClient.main(all);
		} finally {
			System.setOut(old);
		}
		// Decoded with the platform's default charset.
		return bos.toString();
	}

	private static int sent(String settings, File paket) throws Exception {
		String out = cli(settings, "-a", "sent", "-p", paket.getPath());
		// matches() must cover the whole trimmed output, and without DOTALL the dot does not cross
		// line breaks, so the client must print exactly one line; for "gesendet: ID: 17, ...
		// Status: neu" group 1 is 17.
		Matcher m = Pattern.compile("gesendet: ID: (\\d+), .*Status: neu.*").matcher(out.trim());
		assertTrue(out, m.matches());
		return Integer.parseInt(m.group(1));
	}

	@Test
	public void sentStoresTheEncryptedPackageThatDekoderTurnsBack() throws Exception {
		File paket = paket();
		int id = sent(keyStoreSettings, paket);
		// The stored bytes must not contain the schema name in plain text, which shows the server
		// keeps the package only in encrypted form.
		byte[] stored = Files.readAllBytes(ws.getPaketFile(id).toPath());
		assertFalse(new String(stored, StandardCharsets.ISO_8859_1).contains("ADT_GEKID"));
		assertEquals("MUSTER", ws.getPaket(id).owner);
		assertEquals("ADT_GEKID_v2.2.1", ws.getPaket(id).schema);

		File enc = tmp.newFile("paket.pgp");
		Files.write(enc.toPath(), stored);
		String pass = new String(Files.readAllBytes(new File(ws.getDataDir(), "pgp/passphrase.txt").toPath()), StandardCharsets.UTF_8);
		// Dekoder writes its result next to the input as paket.pgp.xml, which must equal the
		// uploaded file byte for byte.
		Dekoder.main(new String[] { enc.getPath(), pass, new File(ws.getDataDir(), "pgp/secret.asc").getPath() });
		assertArrayEquals(Files.readAllBytes(paket.toPath()), Files.readAllBytes(Paths.get(enc.getPath() + ".xml")));
	}

	@Test
	public void listShowsOwnPackagesInOtpMode() throws Exception {
		int id = sent(otpSettings, paket());
		// A package from the other login, which must not show up in this login's list.
		sent(otherSettings, paket());
		String out = cli(otpSettings, "-a", "list");
		// Other tests may already have stored packages for the same login, so this passes only if
		// list prints the newest package first.
		assertTrue(out, out.startsWith("ID: " + id + ", Datei: , Status: neu, Benutzer: Max Muster, Date/Time: "));
		assertFalse(out, out.contains("Anna"));
	}

	@Test
	public void deleteRemovesThePackage() throws Exception {
		int id = sent(keyStoreSettings, paket());
		// Calls cli directly, not sent, because delete prints a plain confirmation rather than a
		// status line.
		assertEquals("Meldung mit ID " + id + " erfolgreich gelöscht.", cli(keyStoreSettings, "-a", "delete", "-m", "" + id).trim());
		assertEquals(null, ws.getPaket(id));
		// The trailing comma stops ID 1 from matching ID 12 and the like.
		assertFalse(cli(keyStoreSettings, "-a", "list").contains("ID: " + id + ","));
	}

	@Test
	public void downloadWritesTheJar() throws Exception {
		File dir = tmp.newFolder("download");
		cli(keyStoreSettings, "-a", "download", "-z", dir.getPath());
		byte[] jar = Files.readAllBytes(new File(dir, "gtdsuploadclient.jar").toPath());
		// A jar is a zip file, and every zip starts with the bytes "PK".
		assertEquals("PK", new String(jar, 0, 2, StandardCharsets.ISO_8859_1));
	}

	@Test
	public void validateAgainstTheServersSchema() throws Exception {
		assertEquals("Validierung - OK", cli(keyStoreSettings, "-a", "validate", "-p", "src/test/resources/muc/paket_ok.xml").trim());
		try {
			// The faulty package must throw; when it does not, fail() ends the test.
			cli(keyStoreSettings, "-a", "validate", "-p", "src/test/resources/muc/paket_fehler.xml");
			fail();
		} catch (ValidierungException e) {
			assertEquals(ValidierungException.ERROR, e.getType());
			assertTrue(e.getMessage(), e.getMessage().contains("line=\"6\"") && e.getMessage().contains("Patient_ID"));
			assertTrue(e.getMessage(), e.getMessage().contains("1956-03-12"));
		}
	}

	@Test
	public void wrongKeystorePasswordPasswordOrOtpCode() throws Exception {
		try {
			// main is called directly here, because cli would always add the correct credentials.
			ADTGEKIDClient.main(new String[] { "-e", keyStoreSettings, "-kspw", "falsch", "-bpw", "geheim", "-a", "list" });
			fail();
		} catch (KSException e) {
			assertEquals("Das Passwort ist falsch", e.getMessage());
		}
		try {
			ADTGEKIDClient.main(new String[] { "-e", keyStoreSettings, "-kspw", "muc-ks", "-bpw", "falsch", "-a", "list" });
			fail();
		} catch (WSException e) {
			assertEquals(AntwortValues.LOGGIN_ERROR_NOT_SUCCESS, e.getAntwortValues());
		}
		try {
			// the secret of user ANDERE gives codes that are wrong for MUSTER
			ADTGEKIDClient.main(new String[] { "-e", otpSettings, "-bpw", "geheim", "-k", "KRSXG5CTMVRXEZLU", "-a", "list" });
			fail();
		} catch (WSException e) {
			assertEquals(AntwortValues.OTP_ERROR, e.getAntwortValues());
		}
	}

	@Test
	public void samePackageTwice() throws Exception {
		File paket = paket();
		int id = sent(keyStoreSettings, paket);
		try {
			// The unchanged file has the same checksum as the upload just made; the exception
			// message ends with the ID already stored for it.
			cli(keyStoreSettings, "-a", "sent", "-p", paket.getPath());
			fail();
		} catch (CntrSumException e) {
			assertTrue(e.getMessage(), e.getMessage().endsWith("ID: " + id));
		}
	}

	@Test
	public void deleteOnlyOwnNewPackages() throws Exception {
		int other = sent(otherSettings, paket());
		try {
			cli(keyStoreSettings, "-a", "delete", "-m", "" + other);
			fail();
		} catch (WSException e) {
			assertEquals(AntwortValues.DELETE_ERROR_WRONG_OWNER, e.getAntwortValues());
		}
		int id = sent(keyStoreSettings, paket());
		// Moves the package out of status neu on the server, so the client's delete must be
		// refused.
		ws.setStatus(id, MELDUNG_STATUS.bearbeitung);
		try {
			cli(keyStoreSettings, "-a", "delete", "-m", "" + id);
			fail();
		} catch (WSException e) {
			assertEquals(AntwortValues.DELETE_NOT_SUCCESS_NOT_NEW, e.getAntwortValues());
		}
		// Both refused deletes must leave the server's data as it was.
		assertEquals("bearbeitung", ws.getPaket(id).status);
		assertEquals("ANDERE", ws.getPaket(other).owner);
	}
}
