/*
 * Command-line client that parses its options with Apache Commons CLI, checks that the settings
 * file exists, turns the -a value into an MUC_AKTIONEN constant and switches on it. Each branch
 * first checks the inputs its action needs and then calls a private helper. Every helper except
 * the one for auth loads the settings file into a Properties object and passes it, with the
 * optional passwords and OTP secret as char arrays or null, to a static Meldungen method, then
 * prints the outcome. Parse errors and unknown actions print the message and the usage text. Those
 * errors, and missing files or parameters, end the run with exit status 1.
 */
package de.welverio.uploadclient;

import de.welverio.gtdstools.otp.Base32String;
import de.welverio.gtdstools.upload.enu.WSProperties;
import de.welverio.gtdstools.upload.pojo.Meldung;
import de.welverio.uploadclient.exceptions.CntrSumException;
import de.welverio.uploadclient.exceptions.KSException;
import de.welverio.uploadclient.exceptions.ValidierungException;
import de.welverio.uploadclient.exceptions.VersionException;
import de.welverio.uploadclient.exceptions.WSException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Properties;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.http.client.ClientProtocolException;

/**
 * Holds only static members; main is the sole public entry point and every helper is private.
 */
public class ADTGEKIDClient {

	/**
	 * Checked exceptions from the helpers are declared rather than caught, so a failure while
	 * reading files, handling the keystore or calling Meldungen leaves main uncaught; only
	 * ParseException is handled below.
	 */
	public static void main( String[] args ) throws KSException, WSException,
			ClientProtocolException, IOException, CntrSumException,
			ValidierungException, VersionException, KeyManagementException, UnrecoverableKeyException,
			NoSuchAlgorithmException, KeyStoreException, CertificateException,
			InvalidKeyException, Base32String.DecodingException, URISyntaxException {
		 	
			// Each option below passes true as the third constructor argument, so it must be
			// followed by a value on the command line.
			Options options = new Options();
			
			Option prop_option = new Option( "e", "einstellungen", true, "MUC Einstellungen Datei" );
			// A required option that is absent makes parser.parse throw a ParseException, which
			// leads to the help output in the catch block.
			prop_option.setRequired( true );
			options.addOption( prop_option );
			
			// The three password options are optional; when omitted they reach the helpers as
			// null, not as an empty array.
			Option ks_pass = new Option( "kspw", "keytorepasswort", true, "Passwort zum KeyStore" );
			ks_pass.setRequired( false );
			options.addOption( ks_pass );
			
			Option user_pass = new Option( "bpw", "benutzerpasswort", true, "Passwort des Benutzers" );
			user_pass.setRequired( false );
			options.addOption( user_pass );
			
			Option proxy_pass = new Option( "ppw", "proxypasswort", true, "Proxy Passwort" );
			proxy_pass.setRequired( false );
			options.addOption( proxy_pass );
			
			// The allowed values listed here must match the MUC_AKTIONEN constant names exactly,
			// because the action is resolved with valueOf below.
			Option akt = new Option( "a", "aktion", true, "jeweilige Aktion. Mögliche Werte sind: sent, delete, list, download, auth, validate" );
			akt.setRequired( true );
			options.addOption( akt );
			
			// The -m, -z and -p options are optional for the parser because only some actions need
			// them; the switch below checks them per action.
			Option meldname = new Option( "m", "meldung", true, "MeldungID zum Löschen. Obligatorisch bei -a delete." );
			meldname.setRequired( false );
			options.addOption( meldname );
			
			Option zielordner = new Option( "z", "zielordner", true, "Zielordner bei dem Download. Obligatorisch bei -a download." );
			zielordner.setRequired( false );
			options.addOption( zielordner );
			
			Option paketDateiOpt = new Option( "p", "paketdatei", true, "ADT/GEKID Paket Datei. Obligatorisch bei -a sent." );
			paketDateiOpt.setRequired( false );
			options.addOption( paketDateiOpt );
					
			// The OTP secret is forwarded like the passwords, as a char array or null, to sent,
			// delete, list and download.
			Option otpSecretOpt = new Option( "k", "otpkey", true, "Secret zum Generieren der OTP Codes. Obligatorisch zusammen mit AuthModus OTP." );
			otpSecretOpt.setRequired( false );
			options.addOption( otpSecretOpt );
					
			// DefaultParser accepts both the short form such as -a and the long form such as
			// --aktion; getOptionValue below looks options up by long name, which finds the value
			// either way.
			CommandLineParser parser = new DefaultParser();
			HelpFormatter formatter = new HelpFormatter();
			
			try {
				
				   // Parsing fails for a missing required option, an unknown flag or a flag
				   // without its value, and control jumps straight to the catch at the end.
				   CommandLine cmd = parser.parse( options, args );
				   
				   // getOptionValue returns null for options not given, so after a successful
				   // parse only aktion and einst_DateiName are sure to be non-null.
				   String aktion = cmd.getOptionValue( "aktion" );
				   String einst_DateiName =  cmd.getOptionValue( "einstellungen" );
				   String kspw =  cmd.getOptionValue( "keytorepasswort" );
				   String bpw =  cmd.getOptionValue( "benutzerpasswort" );
				   String prpw = cmd.getOptionValue( "proxypasswort" );
				   String meldungname = cmd.getOptionValue( "meldung" );
				   String zielord = cmd.getOptionValue( "zielordner" );
				   String paketDateiName = cmd.getOptionValue( "paketdatei" );
				   String otpSecret = cmd.getOptionValue( "otpkey" );
				   
				   File prp_Datei = new File( einst_DateiName );
				   // The settings file is checked before the action is resolved, so even auth,
				   // which never reads this file, needs an existing -e path.
				   if( !prp_Datei.exists() ) {					
				        System.out.println("Die Propertis-Datei existiert nicht.");
				        System.exit(1);
				  }else {
					  
					  // aktion is not null here because -a is required. An unknown or differently
					  // cased value makes valueOf throw IllegalArgumentException, which is passed on
					  // as ParseException so that the catch below prints the help text.
					  MUC_AKTIONEN muc_aktion;
					  try {
						  muc_aktion = MUC_AKTIONEN.valueOf( aktion );
					  } catch( IllegalArgumentException e ) {
						  throw new ParseException( "Unbekannte Aktion: " + aktion );
					  }
					  // The switch covers all six MUC_AKTIONEN constants, so no default branch is
					  // reached.
					  switch( muc_aktion ) {
					  
					  	case sent:
					  		
					  		// Without -p the file stays null and gets the same message as a path
					  		// that does not exist; for example, -a sent with no -p prints "Paket
					  		// Datei existiert nicht." and exits with 1.
					  		File paketDatei = paketDateiName != null ? new File( paketDateiName ) : null;
					  		if( paketDatei == null || !paketDatei.exists() ){
					  			System.out.println("Paket Datei existiert nicht.");
					  			System.exit(1);
					  		}else {
					  		
					  			// Each optional string becomes a char array only at the call: null
					  			// stays null, and an empty argument becomes a zero-length array.
					  			sendMeldung(prp_Datei, kspw != null ? kspw.toCharArray() : null,
					  							  bpw != null ? bpw.toCharArray() : null,
					  							  prpw != null ? prpw.toCharArray() : null,
														paketDatei, otpSecret != null ? otpSecret.toCharArray() : null);
					  		}
					  		
					  		break;
					  		
					  	case delete:		  		
					  	
					  		// Only the presence of -m is checked here; its value is passed on as
					  		// given.
					  		if( meldungname == null ) {							
							        System.out.println("Beim Löschen muss der Meldungsname mittels -m Parameter immer eingegeben werden.");
							        System.exit(1);				
							}else {				
								meldungLoeschen(prp_Datei, kspw != null ? kspw.toCharArray() : null,
														   bpw != null ? bpw.toCharArray() : null,
														   prpw != null ? prpw.toCharArray() : null,
																meldungname,
																		otpSecret != null ? otpSecret.toCharArray() : null );
							}
					  		
					  		break;
					  		
					  	case list:
					  		
					  		// list needs no option beyond the shared ones.
					  		listMeldungen(prp_Datei, kspw != null ? kspw.toCharArray() : null,
					  									bpw != null ? bpw.toCharArray() : null,
					  									prpw != null ? prpw.toCharArray() : null, otpSecret != null ? otpSecret.toCharArray() : null);
					  		break;
					  	
					  	case download:
					  		
					  		// The target folder is checked only for existence; the helper receives
					  		// the original string, not the File built here.
					  		if( zielord == null ) {							
							        System.out.println("Beim Download muss der Zielordner mittels -z Parameter immer eingegeben werden.");
							        System.exit(1);				
							}else {					  
						  	
							  	File ziel = new File( zielord );
								 if( !ziel.exists() ) {
										System.out.println("Der Zielordner ist nicht vorhanden.");
								        System.exit(1);
								 }else {
									  
									  download(prp_Datei, kspw != null ? kspw.toCharArray() : null,
									    							bpw != null ? bpw.toCharArray() : null,
									    							prpw != null ? prpw.toCharArray() : null,
									    							zielord, otpSecret != null ? otpSecret.toCharArray() : null);
								 }
							}
					  		break;
					  		
					  	case auth:
					  		// auth reads the application properties through MUCApp instead of the
					  		// -e file, and ignores every password option.
					  		getAuthModus();
					  		break;
					  		
					  	case validate:
					  		
					  		// validate uses the settings, the package and, in KeyStore mode, the
					  		// keystore password. The user password and the OTP secret are ignored.
					  		File pakDatei = paketDateiName != null ? new File( paketDateiName ) : null;
					  		if( pakDatei == null || !pakDatei.exists() ){
					  			System.out.println("Paket Datei existiert nicht.");
					  			System.exit(1);
					  		}else {
					  			
					  			validate(prp_Datei, pakDatei, kspw != null ? kspw.toCharArray() : null);
					  			// This line runs only when validate returns normally; any
					  			// exception from it skips the message and leaves main.
					  			System.out.println("Validierung - OK");
					  		}
					  		
					  		break;
					  }
				  }
			}
			catch( ParseException e ) {
					
				    // The message comes before the usage text; for example, -a foo prints
				    // "Unbekannte Aktion: foo", while a missing option prints the parser's own
				    // message.
				    System.out.println( e.getMessage() );
				    // With autoUsage set to true, printHelp prints a usage line listing all
				    // options, followed by each option's description.
				    formatter.printHelp( "ADTGEKIDClient", options, true );

				    // Status 1 is the same code used for every input error in main.
				    System.exit(1);
			}
	}
	
	/**
	 * Send new ADT/GEKID package
	 */
	private static void sendMeldung( File propDatei, char[] ksPasswort,
																				 char[] benPasswort,
																				 char[] proxyPasswort,
																				 File paketDatei, char[] otpSecret ) throws IOException, KSException, WSException,
																				 																	CntrSumException, ValidierungException, VersionException, KeyManagementException,
																				 																	UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException, CertificateException,
																				 																	InvalidKeyException, Base32String.DecodingException, URISyntaxException {
		
				// Each helper loads the settings file into its own Properties object;
				// Properties.load with an InputStream reads key=value lines as ISO 8859-1.
				Properties mucProp = new Properties();
				
				FileInputStream fis = new FileInputStream( propDatei );
				mucProp.load( fis );
				fis.close();
	
				// The whole package is read into memory at once.
				byte[] paket = Files.readAllBytes( paketDatei.toPath() );
				
				// The settings, credentials and package bytes go to Meldungen.meldungAbgeben; the
				// returned Meldung is printed through its toString.
				Meldung m = Meldungen.meldungAbgeben( mucProp, ksPasswort,
																											 benPasswort,
																											 proxyPasswort,
																											 paket, otpSecret );
				
				System.out.println("gesendet: " + m );		
	}
	
	/**
	 * Delete ADT/GEKID package from MUC
	 */
	private static void meldungLoeschen( File propDatei, char[] ksPasswort,
			 																							 char[] benPasswort,
			 																							 char[] proxyPasswort,
			 																							 String meldung, char[] otpSecret ) throws
			 																							 																													 ClientProtocolException,
			 																							 																													 KSException, WSException,
			 																							 																													 IOException, VersionException,
			 																							 																													 KeyManagementException,
			 																							 																													 UnrecoverableKeyException, NoSuchAlgorithmException,
			 																							 																													 KeyStoreException, CertificateException,
			 																							 																													 InvalidKeyException,
			 																							 																													 Base32String.DecodingException {
	 		Properties mucProp = new Properties();
	 	 
	 		FileInputStream fis = new FileInputStream( propDatei );
	 		mucProp.load( fis ); 
	 		fis.close();
	 	
	 		// A success line is printed only when the call returns true; on false nothing is
	 		// printed and main still returns normally.
	 		if( Meldungen.meldungLoeschen( mucProp, ksPasswort,
	 																					 benPasswort,
	 																					 proxyPasswort,
	 																					 meldung, otpSecret ) ) {
	 			System.out.println("Meldung mit ID " + meldung + " erfolgreich gelöscht.");
	 		}
	}
	
	/**
	 * List all MUC packages for the user
	 */
	private static void listMeldungen( File propDatei, char[] ksPasswort,
																																char[] benPasswort,
																																char[] proxyPasswort,
																																char[] otpSecret ) throws
																																																				 KSException, WSException,
																																																				 IOException, VersionException,
																																																				 KeyManagementException,
																																																				 UnrecoverableKeyException,
																																																				 NoSuchAlgorithmException,
																																																				 KeyStoreException, CertificateException,
																																																				 InvalidKeyException, 
																																																				 Base32String.DecodingException {
		
		Properties mucProp = new Properties();
		 
		FileInputStream fis = new FileInputStream( propDatei );
		mucProp.load( fis ); 
		fis.close();
		
		// Takes the same settings and credentials as the other server calls, but has no extra
		// argument.
		ArrayList<Meldung> list = Meldungen.getMeldungen( mucProp, ksPasswort,
																															benPasswort,
																															proxyPasswort,
																															otpSecret );
		
		// Prints one line per entry, using each Meldung's toString; an empty list prints nothing.
		for( Meldung m : list ) {
			System.out.println(m);
		}
	}
	
	/**
	 * Download the software from the MUC Server into the target folder
	 */
	private static void download( File propFile, char[] ksPasswort,
			 																				char[] benPasswort,
			 																				char[] proxyPasswort,
			 																				 String zielordner, char[] otpSecret ) throws
			 																			 																				 							 	 	ClientProtocolException, WSException,
																																												IOException, NumberFormatException,
																																												KSException, KeyManagementException,
																																												UnrecoverableKeyException, NoSuchAlgorithmException,
																																												KeyStoreException, CertificateException,
																																												VersionException,
																																												InvalidKeyException, Base32String.DecodingException {
		
		Properties mucProp = new Properties();
		 
		FileInputStream fis = new FileInputStream( propFile );
		mucProp.load( fis ); 
		fis.close();
		
		// The target folder goes on as the string given with -z, whose existence main has already
		// checked.
		Meldungen.getSoftware( mucProp, ksPasswort,
																					benPasswort,
																					proxyPasswort,
																					zielordner, otpSecret );
	}
	
	/**
	 * Get OTP or KeyStore as Authentication method and print it
	 */
	private static void getAuthModus() {
		
		// Calling equals on the literal avoids a null check: a missing property, or any value
		// other than exactly lowercase "true" (for example "TRUE"), prints KeyStore.
		if( "true".equals( MUCApp.getAppInstance().getAppProperties().getProperty( WSProperties.linotp.toString() ) ) ) {
			System.out.println("OTP");
		}else {
			System.out.println("KeyStore");
		}	
	}
	
	/**
	 * Loads the settings and the package the same way sendMeldung does, but takes only the
	 * keystore password and no proxy password.
	 */
	private static void validate( File propFile, File paketDatei, char[] ksPasswort ) throws IOException, ValidierungException, KeyManagementException,
			 																							UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
			 																							CertificateException, URISyntaxException, WSException, KSException {
		
		Properties mucProp = new Properties();
		 
		FileInputStream fis = new FileInputStream( propFile );
		mucProp.load( fis ); 
		fis.close();
				
		byte[] paket = Files.readAllBytes( paketDatei.toPath() );
		
		// Meldungen.validate takes the package bytes first and the settings second, the reverse of
		// the argument order in sendMeldung.
		Meldungen.validate( paket, mucProp, ksPasswort );
	}
}
