/*
 * German user-facing texts returned by getText, covering detaching and deleting Melder, matching
 * of the GTDSMelderportal import source, a missing password file path and an existing package ID.
 * Also covered are reports that already exist and changed Melder master data.
 */
package de.welverio.gtdstools.enu.spinneenu;

public enum Messages {
	/**
	 * Three deletion cases: one user only, several users, and one user with existing reports,
	 * which blocks deletion.
	 */
	MELDER_NUR_BEI_EINEM_BENUTZER("Der Melder ist nur bei einem Benutzer rgistriert. Wenn Sie ihn trennen, wird er auch gelöscht!!!"),
	MELDER_BEI_MEHEREN_BENUTZER("Der Melder ist bei mehreren Benutzer registriert. Trotzdem löschen?"),
	MELDER_HAT_MELDUNGEN_UND_KANN_NICHT_GELOESCHT_WERDEN("Der Melder ist nur bei einem Benutzer rgistriert und es existieren Meldungen von ihm. Er kann nicht getrennt und gelöscht werden."),
	PORTAL_NICHT_GEMATCHT("GTDSMelderportal ist nicht als ImportQuelle unter ID_MATCH gematcht."),
	PFAD_ZU_PASSWORTDATEI_EXISTIERT_NICHT("Der Pfad zur Passwortdatei existiert nicht. Bitte spinne.properties überprüfen."),
	/**
	 * The text ends with a space so the caller can append the portal ID directly.
	 */
	MELDER_IST_SCHON_VORHANDEN_UND_GEMATCHT("Melder ist schon vorhanden und gematcht.  Portal-ID lautet "),
	ARZT_UND_ABTEILUNG_IDS_NICHT_VORHANDEN("Arzt-ID und Abteilung-ID sind nicht vorhanden. Kontrollieren Sie es bitte in GTDS."),
	ABTEILUNG_ID_NICHT_VORHANDEN("Abteilung-ID ist nicht vorhanden. Kontrollieren Sie es bitte in GTDS."),
	FILE_NOT_FOUND("Der Pfad schein nicht zu existieren."),
	PAKET_ID_IN_GTDS_VORHANDEN("In GTDS existiert bereits ein Paket mit dieser ID."),
	MELDUNGEN_SCHON_VORHANDEN("Es sind Meldungen vorhanden."),
	MELDERSTAMMDATEN_GEAENDERT("Es existieren Änderungen in Melderstammdaten. Bitte nachprüfen!");
	
	private String text;
	
	private Messages(String text) {
		this.text=text;
	}
	
	public String getText() {
		return this.text;
	}

}
