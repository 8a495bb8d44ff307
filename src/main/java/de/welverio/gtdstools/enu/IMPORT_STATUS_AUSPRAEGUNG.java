/*
 * Lists import quality and match statuses, each with a short label and a longer explanation. By
 * their long texts, the Q-prefixed quality levels are preconditions for the M-prefixed match
 * results. The R-prefixed entries carry only short labels.
 */
package de.welverio.gtdstools.enu;

public enum IMPORT_STATUS_AUSPRAEGUNG {

	//Kurze-Beschr, Lange-Beschr
	QA("Abweisen","Keine brauchbare Information Verarbeitung endet mit Eintrag in Rückmeldung"),
	QU("Unzureichend","Unzureichende Qualität für automatische Verarbeitung"),
	QM("Match","Qualität ausreichend für Match. Vorbedingung für Matchstatus Z, aber nicht ausreichend für Matchstatus I"),
	QI("Import","Qualität ausreichend für Match und ggf. Import. Vorbedingung für alle Matchstatus Z, I, U"),
	MZ("Zuordnung","sicherer Match. Das Ergebnis steht in den METAINFO-Feldern, z. B. die PATIENT.PAT_ID bei Patientenstammdaten oder die TUMOR.FK_PATIENTPAT_ID und TUMOR.TUMOR_ID bei Tumoren"),
	MM("Zuordnung",""),
	MI("Import","sicher kein Match, für Import vorgesehen"),
	MU("unsicher","manuelle Verarbeitung"),
	MUI("unsicher Import",""),
	MUZ("unsicher Zuordnung",""),
	MX("unbehandeltes Ergebnis",""),
	RA("Abweisung",""),
	RR("Rücksprache erforderlich",""),
	RF("Fehlerkorrektur erforderlich",""),
	RV("Vergütung","");

	/**
	 * Short labels are not unique: MZ and MM both give "Zuordnung", and QI and MI both give
	 * "Import". They therefore cannot map back to a single constant; name() can.
	 */
	private String kurzBeschr;
	private String langBeschr;
	
	private IMPORT_STATUS_AUSPRAEGUNG(String kurzBeschr, String langBeschr) {
		this.kurzBeschr=kurzBeschr;
		this.langBeschr=langBeschr;
	}

	public String getKurzBeschr() {
		return kurzBeschr;
	}

	public String getLangBeschr() {
		return langBeschr;
	}
}
