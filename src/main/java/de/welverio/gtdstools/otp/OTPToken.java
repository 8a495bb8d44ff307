/*
 * Computes the current time-based one-time password for a Base32 secret by decoding the characters
 * to key bytes, binding them to the generator's algorithm and evaluating at the present instant.
 */
package de.welverio.gtdstools.otp;

import java.io.Serializable;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import com.eatthepath.otp.TimeBasedOneTimePasswordGenerator;

public class OTPToken implements Serializable{
    private static final long serialVersionUID = 1L;

    public static int getOtpCode(char[] base32Secret) throws NoSuchAlgorithmException, Base32String.DecodingException, InvalidKeyException {
        final TimeBasedOneTimePasswordGenerator totp = new TimeBasedOneTimePasswordGenerator();
        final SecretKey key = new SecretKeySpec(Base32String.decode(String.copyValueOf(base32Secret)), totp.getAlgorithm());
        final Instant now = Instant.now();
        // The code is an int, so leading zeros are dropped; callers pad it, e.g. with %06d.
        return totp.generateOneTimePassword(key, now);
    }
}
