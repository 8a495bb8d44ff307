/*
 * Runs a manual console check of the OTP and QR tooling. It prints passwords for a freshly
 * generated random key, decodes a QR image from a fixed file and prints its text, then decodes one
 * Base32 secret with two decoders and prints the bytes, their length and the passwords they give,
 * ending with a cross-check through OTPToken.
 */
package de.welverio.gtdstools.otp;

import com.eatthepath.otp.TimeBasedOneTimePasswordGenerator;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import org.apache.commons.codec.binary.Base32;
import org.apache.wicket.util.file.File;

public class OtpTest {

    public static void main(String[] args) throws NoSuchAlgorithmException, InvalidKeyException, FileNotFoundException, IOException, NotFoundException, Base32String.DecodingException {
        //OTP
        final TimeBasedOneTimePasswordGenerator totp = new TimeBasedOneTimePasswordGenerator();
        // The 128-bit random key is made for the generator's own algorithm and printed as Base64.
        final KeyGenerator keyGenerator = KeyGenerator.getInstance(totp.getAlgorithm());
        keyGenerator.init(128);
        final SecretKey key = keyGenerator.generateKey();

        System.out.println(Base64.getEncoder().encodeToString(key.getEncoded()));
        final Instant now = Instant.now();

        System.out.println("TimeStap: " + totp.getTimeStep());

        // later and morelater lie one and two time steps ahead, so their passwords are the codes
        // that follow the current one.
        final Instant later = now.plus(totp.getTimeStep());
        final Instant morelater = later.plus(totp.getTimeStep());

        System.out.format("Current password: %06d\n", totp.generateOneTimePassword(key, now));
        System.out.format("Future password:  %06d\n", totp.generateOneTimePassword(key, later));

        //QR -code
        final File qr = new File("/home/jdoe/Downloads/OATH-Lib/index.png");

        final Map hintMap = new HashMap();
        hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
        final BinaryBitmap binaryBitmap;
        try (FileInputStream qrIn = new FileInputStream(qr)) {
            // HybridBinarizer turns the image's luminance into black and white bits that
            // MultiFormatReader then scans.
            binaryBitmap = new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(ImageIO.read(qrIn))));
        }
        final Result qrCodeResult = new MultiFormatReader().decode(binaryBitmap, hintMap);
        System.out.println(qrCodeResult.getText());

        // Secret code

        System.out.println(Base64.getEncoder().encodeToString(Base32String.decode("SECRETPLACEHOLDER")));

        // Decoding the same secret with commons-codec too lets the two Base64 lines show whether
        // both decoders yield identical bytes.
        final Base32 b32 = new Base32();
        System.out.println(Base64.getEncoder().encodeToString(b32.decode("SECRETPLACEHOLDER")));

        System.out.println("length: " + b32.decode("SECRETPLACEHOLDER").length);

        final SecretKey originalKey = new SecretKeySpec(Base32String.decode("SECRETPLACEHOLDER"), totp.getAlgorithm());
        System.out.format("Current password: %06d\n", totp.generateOneTimePassword(originalKey, now));
        System.out.format("Future password:  %06d\n", totp.generateOneTimePassword(originalKey, later));
        System.out.format("Future password:  %06d\n", totp.generateOneTimePassword(originalKey, morelater));

        // OTPToken reads the clock itself, so its result matches the first current password above
        // only while both fall in the same time step.
        final int otp = OTPToken.getOtpCode("SECRETPLACEHOLDER".toCharArray());
        System.out.println("OTP: " + otp);
    }

}
