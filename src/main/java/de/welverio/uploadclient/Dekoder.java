package de.welverio.uploadclient;

import de.welverio.gtdstools.servertools.PGPFileProcessor;

import java.nio.file.Files;

import org.apache.wicket.util.file.File;

/**
 * Standalone tool that decrypts one encrypted file with a secret key file and a passphrase.
 */
public class Dekoder {
		
	public static void main(String[] args) {
		
		// Takes three positional arguments: encoded file, passphrase, secret key file. With fewer
		// than three, this line throws ArrayIndexOutOfBoundsException.
		new Dekoder(args[0], args[1], args[2]);
	}
	
	/**
	 * @param filename - the name of the encoded file.
	 * @param passwort - the pass phrase.
	 * @param pk - the name of the secret key file
	 */
	public Dekoder(String filename, String  passwort, String pk ){
		
		try {
			
			PGPFileProcessor p = new PGPFileProcessor();
			// Output goes beside the input with ".xml" appended, so "paket.pgp" becomes
			// "paket.pgp.xml".
			String decr_file = filename+".xml";
			p.setOutputFileName( decr_file );
			p.setPassphrase( passwort );
			p.setSecretKeyFileName( pk );
			
			p.decrypt( Files.readAllBytes( new File(filename).toPath() ) );
		} catch (Exception e) {

			// Errors are only printed here, so the process still ends without an error status.
			e.printStackTrace();
		}
	}
}
