/*
 * Second-factor kinds; Meldungen chooses its HTTP client and login steps by these case-sensitive
 * names.
 */
package de.welverio.uploadclient;

public enum ZWEIFAKTOR_TYP { 
  
	OTP, KeyStore;
	
}
