package de.welverio.uploadclient;

/**
 * The constant names are the -a values, matched case-sensitively. Renaming one changes the
 * command-line syntax.
 */
public enum MUC_AKTIONEN {
	
	sent, //Paket senden
	delete, //Paket loeschen
	list, //Paketliste anfordern
	download, //Software herunterladen
	auth, //abfragen der Authentisierungsart: OTP oder Keystore
	validate //Prüfung des Pakets
}
