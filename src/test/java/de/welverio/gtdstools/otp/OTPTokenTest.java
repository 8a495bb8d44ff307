package de.welverio.gtdstools.otp;

import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/**
 * TOTP code from a Base32 secret (OTPToken, as the command line uses it) against an independent
 * RFC 6238 computation.
 */
public class OTPTokenTest {

	/** RFC 6238 test secret "12345678901234567890" in Base32 */
	private static final String SECRET = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ";

	@Test
	public void totpCodeFromBase32Secret() throws Exception {
		long before = System.currentTimeMillis() / 30000;
		int code = OTPToken.getOtpCode(SECRET.toCharArray());
		long after = System.currentTimeMillis() / 30000;
		assertTrue(code == totp(before) || code == totp(after));
	}

	private static int totp(long step) throws Exception {
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(new SecretKeySpec("12345678901234567890".getBytes(StandardCharsets.US_ASCII), "HmacSHA1"));
		byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
		int o = h[h.length - 1] & 0xf;
		int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
		return bin % 1000000;
	}
}
