/*
 * Checks OTPLogin against a LinOTP server started on a free port with one secret, reached through
 * a portal.properties written below a temporary catalina.base. The Test property is cleared and
 * catalina.base is set only for the login calls, and both are restored afterwards.
 */
package de.welverio.gtdstools.servertools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.welverio.gtdstools.otp.OTPToken;
import de.welverio.stubs.linotp.LinOTPServer;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;

/**
 * LinOTP check of a login and code: OTPLogin asks the LinOTP stand-in at the host and port of
 * portal.properties; the code comes from OTPToken.
 */
public class OTPLoginTest {

	@Test
	public void codeFromOtpTokenIsAcceptedWrongCodeAndLoginAreNot() throws Exception {
		LinOTPServer server = new LinOTPServer(Collections.singletonMap("alice", "JBSWY3DPEHPK3PXP"));
		int port = server.start(0);
		File base = Files.createTempDirectory("catalina").toFile();
		new File(base, "conf").mkdir();
		try (FileWriter w = new FileWriter(new File(base, "conf/portal.properties"))) {
			w.write("linotp_host=127.0.0.1\nlinotp_port=" + port + "\n");
		}
		String test = System.clearProperty("Test");
		String catalina = System.setProperty("catalina.base", base.getPath());
		try {
			String code = String.format("%06d", OTPToken.getOtpCode("JBSWY3DPEHPK3PXP".toCharArray()));
			assertTrue(OTPLogin.getInstance().login("alice", code));
			// Adding 500000 modulo 1000000 always changes the code and keeps six digits, e.g.
			// 123456 becomes 623456.
			String wrong = String.format("%06d", (Integer.parseInt(code) + 500000) % 1000000);
			assertFalse(OTPLogin.getInstance().login("alice", wrong));
			assertFalse(OTPLogin.getInstance().login("bob", code));
		} finally {
			server.stop();
			restore("catalina.base", catalina);
			restore("Test", test);
		}
	}

	/**
	 * A null old value means the property was unset, so it is cleared, since setProperty rejects a
	 * null value.
	 */
	private static void restore(String key, String value) {
		if (value == null) {
			System.clearProperty(key);
		} else {
			System.setProperty(key, value);
		}
	}
}
