/*
 * Encrypts a fixed string with AES-CBC and decrypts it again, using a key derived from a fixed
 * password with PBKDF2. The salt and the IV are drawn once and used for both directions.
 * Decryption works only because the same password, salt, iteration count and key length produce
 * the same key again. It prints the Base64 IV and then the recovered text, and main just runs this
 * round trip.
 */
package de.welverio.gtdstools.test;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;
import java.security.spec.KeySpec;
import java.util.Base64;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Kl. zum Testen der symmetrischen Ver- und Entschlüsselung
 */
public class Tester {

    /**
     * Encryption and decryption both happen inside this one call, and every checked exception from
     * the JCA calls goes to the caller.
     */
    public static void symetrischVerschlueseln() throws NoSuchAlgorithmException,
                                                        NoSuchPaddingException,
                                                        InvalidKeySpecException,
                                                        InvalidKeyException,
                                                        InvalidParameterSpecException,
                                                        IllegalBlockSizeException,
                                                        BadPaddingException,
                                                        UnsupportedEncodingException,
                                                        InvalidAlgorithmParameterException {
        String password = "test1";

        // erzeuge zuerst einen Salt

        Random random = SecureRandom.getInstance("SHA1PRNG");
        // The 24-byte salt lives only in this local array and is never printed, so the Base64
        // ciphertext cannot be decrypted outside this method.
        byte[] salt = new byte[24];
        random.nextBytes(salt);

        // erzeuge den IV
        random = SecureRandom.getInstance("SHA1PRNG");
        // The IV must be 16 bytes, the AES block size, or CBC init throws
        // InvalidAlgorithmParameterException.
        byte[] iv_iv = new byte[16];
        random.nextBytes(iv_iv);
        // Encoding 16 bytes in Base64 gives 24 characters ending in "==" padding.
        System.out.println(new String(Base64.getEncoder().encode(iv_iv)));

        // Erzeuge einen Schlüssel aus dem Passwort
        int ITERATIONS = 65536;
        // The key length is in bits, so 128 gives a 16-byte key and therefore AES-128.
        int KEY_LENGTH = 128;
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        KeySpec spec = new PBEKeySpec(password.toCharArray(), salt, ITERATIONS, KEY_LENGTH);
        SecretKey tmp = factory.generateSecret(spec);
        // The raw PBKDF2 output is rewrapped under the algorithm name "AES" so that the AES cipher
        // accepts it as a key.
        SecretKey secret = new SecretKeySpec(tmp.getEncoded(), "AES");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv_iv);

        // verschlüssel jetzt ...
        cipher.init(Cipher.ENCRYPT_MODE, secret, ivParameterSpec);
        // "Hello, World!" is 13 UTF-8 bytes, and PKCS5 pads it to one 16-byte block, so the
        // ciphertext is 16 bytes.
        byte[] ciphertext = cipher.doFinal("Hello, World!".getBytes("UTF-8"));

        String stext = new String(Base64.getEncoder().encode(ciphertext));

        // dekoiere


        factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        // PBKDF2 is deterministic, so the same password, salt, iterations and length rebuild the
        // exact encryption key.
        spec = new PBEKeySpec(password.toCharArray(), salt, ITERATIONS, KEY_LENGTH);
        tmp = factory.generateSecret(spec);
        secret = new SecretKeySpec(tmp.getEncoded(), "AES");
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secret, new IvParameterSpec(iv_iv));


        // Decoding the Base64 string gives back the 16 ciphertext bytes.
        byte[] citext = Base64.getDecoder().decode(stext);
        // doFinal decrypts and strips the padding; a key or IV that differs would usually end in
        // BadPaddingException.
        String plaintext = new String(cipher.doFinal(citext), "UTF-8");

        System.out.println(plaintext);

    }

    public static void main(String[] args) throws Exception {
        symetrischVerschlueseln();
    }

}
