/*
 * Launches the upload client's main class in a child JVM with the test's classpath and records its
 * exit code and combined output, because the client ends with System.exit. Leading -Dmuc.
 * arguments go to that JVM as system properties, and the rest become program arguments. One test
 * starts a local stub web service on a free port to check the version the client reports; the
 * other tests fail before any server call.
 */
package de.welverio.uploadclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.welverio.stubs.muc.MucWebService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The command line's own checks (before any server call), -a auth and the start options (-Dmuc.),
 * run as a separate JVM because the client ends with System.exit.
 */
public class ADTGEKIDClientTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Combined output of the last run, replaced by each run.
	 */
	private String out;

	private int run(String... args) throws Exception {
		// Headless so no display is needed; every run gets muc.localpath pointing into the
		// temporary folder.
		List<String> cmd = new ArrayList<String>(Arrays.asList(
				new File(System.getProperty("java.home"), "bin/java").getPath(), "-Djava.awt.headless=true",
				"-Dmuc.localpath=" + tmp.getRoot().getPath(), "-cp", System.getProperty("java.class.path")));
		// Only leading -Dmuc. arguments move in front of the class name. Example:
		// run("-Dmuc.linotp=true", "-e", e, "-a", "auth") gives "... -Dmuc.linotp=true
		// ADTGEKIDClient -e e -a auth". At least one argument must be given.
		while (args[0].startsWith("-Dmuc.")) {
			cmd.add(args[0]);
			args = Arrays.copyOfRange(args, 1, args.length);
		}
		cmd.add(ADTGEKIDClient.class.getName());
		cmd.addAll(Arrays.asList(args));
		// stderr is merged into stdout, and the stream is read to its end before waitFor, so the
		// child cannot block on a full pipe.
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		InputStream in = p.getInputStream();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			bos.write(buf, 0, n);
		}
		out = bos.toString();
		return p.waitFor();
	}

	@Test
	public void authPrintsKeyStoreOrOtp() throws Exception {
		String e = tmp.newFile("settings.properties").getPath();
		// With an empty settings file auth answers KeyStore; with muc.linotp=true it answers OTP.
		assertEquals(0, run("-e", e, "-a", "auth"));
		assertEquals("KeyStore", out.trim());
		assertEquals(0, run("-Dmuc.linotp=true", "-e", e, "-a", "auth"));
		assertEquals("OTP", out.trim());
	}

	@Test
	public void startOptionDoesNotChangeTheVersion() throws Exception {
		// Port 0 gives the stub a free port, and its data goes into the temporary folder.
		Properties p = MucWebService.settings("stubs/muc/muc-stub.properties");
		p.setProperty("port", "0");
		p.setProperty("datadir", tmp.newFolder("muc-stub").getPath());
		p.setProperty("version.adtgekid", "2.0");
		MucWebService ws = new MucWebService(p).start();
		try {
			// Although the start option names version 2.0, the client is still told its version is
			// outdated and exits with 1.
			assertEquals(1, run("-Dmuc.upload_url=" + ws.getUrl(), "-Dmuc.version=2.0", "-e", "stubs/muc/cli-otp.properties",
					"-bpw", "geheim", "-k", "JBSWY3DPEHPK3PXP", "-a", "list"));
			assertTrue(out, out.contains("veraltete Softwareversion"));
		} finally {
			// The stub is stopped even when an assertion fails.
			ws.stop();
		}
	}

	@Test
	public void errorPaths() throws Exception {
		String e = tmp.newFile("settings.properties").getPath();
		String missing = new File(tmp.getRoot(), "fehlt").getPath();

		// Each case must exit with 1 and print its message.
		assertEquals(1, run("-e", missing, "-a", "list"));
		assertTrue(out, out.contains("Die Propertis-Datei existiert nicht."));

		assertEquals(1, run("-e", e));
		assertTrue(out, out.contains("Missing required option: a") && out.contains("usage: ADTGEKIDClient"));

		assertEquals(1, run("-e", e, "-a", "list", "-x"));
		assertTrue(out, out.contains("Unrecognized option: -x"));

		assertEquals(1, run("-e", e, "-a", "senden"));
		assertTrue(out, out.contains("Unbekannte Aktion: senden") && out.contains("usage: ADTGEKIDClient"));

		// Sending without -p finds no package file.
		assertEquals(1, run("-e", e, "-a", "sent"));
		assertTrue(out, out.contains("Paket Datei existiert nicht."));

		assertEquals(1, run("-e", e, "-a", "validate", "-p", missing));
		assertTrue(out, out.contains("Paket Datei existiert nicht."));

		// delete needs -m, and download needs -z naming an existing folder.
		assertEquals(1, run("-e", e, "-a", "delete"));
		assertTrue(out, out.contains("-m Parameter"));

		assertEquals(1, run("-e", e, "-a", "download"));
		assertTrue(out, out.contains("-z Parameter"));

		assertEquals(1, run("-e", e, "-a", "download", "-z", missing));
		assertTrue(out, out.contains("Der Zielordner ist nicht vorhanden."));
	}
}
