/*
 * Gives each status a display text of "ja", "nein" or an empty string.
 */
package de.welverio.gtdstools.enu;

/**
 * Enthaelt die moeglichen Transaktion-Stati zum Einlesen und Verarbeiten von Paketen
 *
 */
public enum PaketVerarbeitungStatus {
	erfolgreich("ja"), nichterfolgreich("nein"), nichtvalidiert(""), warnungen(""), fehler(""), nullstatus(""),
	validiert("ja"), eingelesen("ja"), importiert("ja"), vorbereitet("ja"), meldungenimp("ja"), arbeitsliste("ja"), patmatch("ja");
	
	/**
	 * Many constants share the same value, so the display text alone cannot identify a status.
	 */
	private String anzeige;
	
	public String getAnzeige() {
		return anzeige;
	}
	
	private PaketVerarbeitungStatus(String anzeige) {
		this.anzeige = anzeige;
	}
}
