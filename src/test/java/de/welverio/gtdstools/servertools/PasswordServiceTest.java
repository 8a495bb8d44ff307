/*
 * Checks what the command-line hash tools print by capturing standard output: two lines for an
 * argument, a prompt without one, and a single quoted line.
 */
package de.welverio.gtdstools.servertools;

import static org.junit.Assert.assertEquals;

import de.welverio.gtdstools.test.CreateHashPassword;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Password hashes: PasswordService main prints MD5 then SHA-1, Base64; CreateHashPassword
 * prints the quoted SHA-1 hash of "PASSWORD".
 */
public class PasswordServiceTest {

	@Test
	public void mainsPrintTheHashes() throws Exception {
		assertEquals("6GNuoBPmgvr2H1bOHLGrXA==\nkGByAB793z4R5tK1eC9Hd/4Dhzk=\n",
				out(() -> PasswordService.main(new String[] { "geheim" })));
		assertEquals("geben Sie bitte das Passwort ein.\n", out(() -> PasswordService.main(new String[0])));
		assertEquals("'ESu3kTBHkd3PaS4p/VzxSbNf6jc='\n", out(() -> CreateHashPassword.main(new String[0])));
	}

	/**
	 * Swaps System.out for a buffer and restores it in finally. Line separators are turned into
	 * \n, so the expected strings hold on any platform.
	 */
	static String out(Runnable r) {
		PrintStream old = System.out;
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bo, true));
		try {
			r.run();
		} finally {
			System.setOut(old);
		}
		return bo.toString().replace(System.lineSeparator(), "\n");
	}
}
