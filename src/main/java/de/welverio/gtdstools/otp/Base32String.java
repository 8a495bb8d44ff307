package de.welverio.gtdstools.otp;

import org.apache.commons.codec.binary.Base32;

/**
 * Dekodiert Base32 (RFC 4648) wie in OTP-Secrets ueblich: Gross-/Kleinschreibung egal,
 * Bindestriche, Leerzeichen und Padding werden ignoriert.
 */
public class Base32String {

	private Base32String() {
	}

	public static byte[] decode(String encoded) throws DecodingException {
		String s = encoded.replace("-", "").replaceAll("\\s", "").replace("=", "").toUpperCase();
		Base32 base32 = new Base32();
		if (!base32.isInAlphabet(s)) {
			throw new DecodingException("Illegal character in Base32 string: " + encoded);
		}
		return base32.decode(s);
	}

	public static class DecodingException extends Exception {
		private static final long serialVersionUID = 1L;

		public DecodingException(String message) {
			super(message);
		}
	}
}
