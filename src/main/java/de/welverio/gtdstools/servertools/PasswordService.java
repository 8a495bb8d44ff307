/*
 * Computes Base64-encoded message digests of a string with SHA or MD5 through a synchronised
 * singleton. The main method prints both digests of its first argument, MD5 first, or asks for a
 * password when no argument is given.
 */
package de.welverio.gtdstools.servertools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.codec.binary.Base64;

/**Stellt PAsswortService bereit
 * singleton
 */
public final class PasswordService {

	private static PasswordService instance=null;

	public static void main(String[] args) {
		// Only args[0] is used; any further arguments are ignored.
		if (args.length > 0){
			PasswordService pw = PasswordService.getInstance();
			System.out.println(pw.encryptMD5(args[0]));
			System.out.println(pw.encrypt(args[0]));
		} else {
			System.out.println("geben Sie bitte das Passwort ein.");
		}
	}

	private PasswordService(){}

	/**
	 * String password message digest
	 * @param plaintext
	 * @return String mit MessageDigest
	 */
	public synchronized String encrypt(String plaintext){
		MessageDigest md = null;
		String hash =null;
		try {
			// In the standard JDK providers SHA names SHA-1, which yields a 20-byte digest before
			// Base64 encoding.
			md = MessageDigest.getInstance("SHA"); 
			// getBytes uses the platform default charset, so input that is not ASCII can hash
			// differently on systems configured differently.
			md.update(plaintext.getBytes());
			byte raw[] = md.digest();
			hash = Base64.encodeBase64String(raw);
		}
		catch (NoSuchAlgorithmException e) {
			// If the algorithm is unavailable, the error is logged and null is returned.
			GTDSLogging.getLogger().error("Benutzer: "+Services.getBenutzer(),e);
		}
		return hash;
	}
	/**
	 * String password message digest
	 * @param plaintext
	 * @return String MessageDigest
	 */
	public synchronized String encryptMD5(String plaintext){
		MessageDigest md = null;
		String hash =null;
		try {
			md = MessageDigest.getInstance("MD5"); 
			md.update(plaintext.getBytes());
			// MD5 yields a 16-byte digest, which is encoded the same way as the SHA variant.
			byte raw[] = md.digest();
			hash = Base64.encodeBase64String(raw);
		}
		catch (NoSuchAlgorithmException e) {
			GTDSLogging.getLogger().error("Benutzer: "+Services.getBenutzer(),e);
		}
		return hash;
	}
	/**
	 * Synchronised, so concurrent first calls still create only one instance.
	 */
	public static synchronized PasswordService getInstance(){
		if (instance == null){
			instance = new PasswordService();
		}
		return instance;
	}
}
