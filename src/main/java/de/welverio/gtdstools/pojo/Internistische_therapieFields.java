/*
 * Describes each field of an internal-therapy record as an enum constant, holding five values: a
 * display label, a GTDS column name, an import column name, a radio-list flag and a portal label.
 * An empty string in any name slot means the field has no such column or label, and the display
 * and field-check methods test for that. Lookups by column name scan values() in declaration order
 * and return the first match, so a shared name resolves to the earlier constant. Fixed switch
 * tables mark which fields are info fields, always-shown fields, portal-validated fields and
 * checkbox lists.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

/**
 * Felder der internistischen Therapie: Anzeigename, GTDS-Spalte, Import-Spalte,
 * Radioliste und Anzeigename im Portal.
 */
public enum Internistische_therapieFields implements FieldEnumIFace<Internistische_therapieFields>, PortalDokumentiFace<Internistische_therapieFields> {

	
	//Tech-DB - Stamm
	fkProtokollprotok  ("", "FK_PROTOKOLLPROTOK", "",false,""),
	/**
	 * Tech-DB entries carry only a GTDS column, so isImportField returns false for them, and their
	 * empty display label keeps them out of valuesToDisplay.
	 */
	fkVorhandeneDlfd   ("", "FK_VORHANDENE_DLFD", "",false,""),
	fkKonzeptlfdnr     ("", "FK_KONZEPTLFDNR", "",false,""),
	fkAbteilungabteil  ("", "FK_ABTEILUNGABTEIL", "",false,""),
	fkTherapieschritt  ("", "FK_THERAPIESCHRITT", "",false,""),
	fkVerlauflfdnr     ("", "FK_VERLAUFLFDNR", "",false,""),
	durchfuehrendeArztId   ("", "DURCHFUEHRENDE_ARZT_ID", "",false,""),
	datum   			    ("", "DATUM", "",false,""),
	geplanteDauer              ("", "GEPLANTE_DAUER", "",false,""),
	fkTumortumorId          ("", "FK_TUMORTUMOR_ID", "",false,""),
	fkVorhandeneDfk                   ("", "FK_VORHANDENE_DFK", "",false,""),
	erstellungsdatum                   ("", "ERSTELLUNGSDATUM", "",false,""),
	fkPraetherDatenart                ("", "FK_PRAETHER_DATENART", "",false,""),
	fkPraetherLfdnr                ("", "FK_PRAETHER_LFDNR", "",false,""),
	fkPatientpatId                 ("", "FK_PATIENTPAT_ID", "",false,""),
	aenderungsdatum                       ("", "AENDERUNGSDATUM", "",false,""),
	fkBenutzerId                  ("", "FK_BENUTZER_ID", "",false,""),
	fkVerlauffkTumor               ("", "FK_VERLAUFFK_TUMOR", "",false,""),
	fkTumorfkPatient                 ("", "FK_TUMORFK_PATIENT", "",false,""),
	fkVerlauffkTumo0                   ("", "FK_VERLAUFFK_TUMO0", "",false,""),
	erstellBenutzer                   ("", "ERSTELL_BENUTZER", "",false,""),
	fkVorhandeneDdat                   ("", "FK_VORHANDENE_DDAT", "",false,""),
	durchfuehrendeAbtId                ("", "DURCHFUEHRENDE_ABT_ID", "",false,""),
	
	
	//Import Daten
	patientenId                   ("", "PATIENTEN_ID", "PATIENTEN_ID",false,""),
	/**
	 * Import entries use the same string for GTDS and import column, so getByName and
	 * getByImportName with "MELDUNG_ID" both return meldungId.
	 */
	meldungId						("", "MELDUNG_ID", "MELDUNG_ID",false,""),
	paketId                       ("", "PAKET_ID", "PAKET_ID",false,""),
	externeTumorId                 ("", "EXTERNE_TUMOR_ID", "EXTERNE_TUMOR_ID",false,""),
	importQuelle					("", "IMPORT_QUELLE", "IMPORT_QUELLE",false,""),
	
	// GTDS - Daten
	
	durchgefuehrtVon		("Durchgeführt von", "DURCHGEFUEHRT_VON", "SUBQUELLE_TEXT",false,""),
	lfdnr					("GTDS Therapie-ID", "LFDNR", "LFDNR",false,""),
	externeSystId			("Externe Therapie-ID", "EXTERNE_SYST_ID", "EXTERNE_SYST_ID",false,""),
	beginn					("Beginn", "BEGINN", "BEGINN",false,"Beginn"),
	ende					("Ende", "ENDE", "ENDE",false,"Ende"),
	datumKenner				("Datumsgenauigkeit", "DATUM_KENNER", "DATUM_KENNER",true,"Datumsgenauigkeit"),
	freitext				("Freitext", "FREITEXT", "FREITEXT",false,"Protokoll"),
	/**
	 * The import name "TYP" matches the GTDS name of typ, so getByName("TYP") returns typ while
	 * getByImportName("TYP") returns protokollTyp.
	 */
	protokollTyp			("Typ", "PROTOKOLL_TYP", "TYP",false,"Therapieart"),
	nebenwirkungen 			("Nebenwirkungen", "NEBENWIRKUNGEN", "NEBENWIRKUNGEN",true,""),	 
	stellungPlanung			("Therapiestellung", "STELLUNG_PLANUNG", "STELLUNG_PLANUNG",true,"Stellung zur OP"),
	radiochemo				("Komb. m. Radioth.", "RADIOCHEMO", "RADIOCHEMO",true,""),
	intention				("Intention", "INTENTION", "INTENTION",true,"Intention"),
	anzahlZyklenVerabreicht ("Anzahl der Zyklen", "ANZAHL_ZYKLEN_VERABREICHT", "ANZAHL_ZYKLEN_VERABREICHT",false,""),
	beurteilung				("Berurteilung", "BEURTEILUNG", "BEURTEILUNG",false,"Anmerkung"),
	typ						("Typ", "TYP", "TYP_SELLUNG_INTENTION",true,""),
	endeStatus				("Endestatus", "ENDE_STATUS", "ENDE_STATUS",true,"Grund für Therapieende"),	
	erfassungAbgeschl 		("Erfassung abgeschlossen", "ERFASSUNG_ABGESCHL", "ERFASSUNG_ABGESCHL",true,""),	
	zielPrimrez 			("Zieltherapie", "ZIEL_PRIMREZ", "ZIEL_PRIMREZ",true,""),
	zielZusatztext 			("Zusatztext", "ZIEL_ZUSATZTEXT", "ZIEL_ZUSATZTEXT",false,""),
	
	/**
	 * GTDS names from here are mixed case and equals is case-sensitive, so
	 * getByName("R_KLASSIFIKATION_LOKAL") finds nothing, while getByImportName with that string
	 * returns rKlassifikationLokal.
	 */
	rKlassifikationLokal         ("", "R_Klassifikation_Lokal", "R_KLASSIFIKATION_LOKAL",true,"Residualstatus-Lokal"),
	rKlassifikation         ("", "R_Klassifikation", "R_KLASSIFIKATION",true,"Residualstatus-Gesamt"),             		
	rKlassifikationSuffix        ("", "R_Klassifikation_Suffix", "R_KLASSIFIKATION_SUFFIX",true,""),		
	/**
	 * From here the GTDS name is empty, so isGTDSField returns false and these fields exist only
	 * on the import side.
	 */
	rKlassifikationLokalSuffix        ("", "", "R_KLASSIFIKATION_LOKAL_SUFFIX",true,""),	
	therapieartAnmerkung 		("", "", "THERAPIEART_ANMERKUNG",false,""),
	quellAenderungsdatum		("", "", "QUELL_AENDERUNGSDATUM",false,""),
	matchErgebnis	 			("", "", "MATCH_ERGEBNIS",false,""),
	externeProtId 				("", "", "EXTERNE_PROT_ID",false,""),
	subquelleId 				("", "", "SUBQUELLE_ID",false,""),
	bearbeitungsstatus 			("", "", "BEARBEITUNGSSTATUS",false,""),
	externeKonsilfallId 		("", "", "EXTERNE_KONSILFALL_ID",false,""),
	typStellungIntention		("","","TYP_STELLUNG_INTENTION", false,""),
	importDatum 			("", "", "IMPORT_DATUM",false,""),
	erstimportDatum			("", "", "ERSTIMPORT_DATUM",false,""),
	externeKonsilterminId	("", "", "EXTERNE_KONSILTERMIN_ID",false,""),
	externeVerlaufId		("", "", "EXTERNE_VERLAUF_ID",false,""),
	
	subquelleText				("","","SUBQUELLE_TEXT",false,""),
	
	/**
	 * Ends the constant list; the declaration order above is the order of every list built from
	 * values().
	 */
	;
	
	
	private String displayName;

	/**
	 * Label shown in the portal; many constants leave it empty, and valuesToDisplayPortal selects
	 * fields by the validation switch, not by this value.
	 */
	private String displayNamePortal;

	/**
	 * GTDS column name, filled from the constructor parameter PatientImport.
	 */
	private String internistische_therapieName;
	
	private String importInternistische_therapieName;
	
	/**
	 * Exposed through isRadioList(); set true only for coded fields such as datumKenner or
	 * intention.
	 */
	private boolean isRadioList = false;

	@Override
	public String displayName() {
		return displayName;
	}

	@Override
	public String gtdsName() {
		return internistische_therapieName;

	}
	
	@Override
	public String importName() {
		return importInternistische_therapieName;
	}
	
	@Override
	public String displayNamePortal() {
		return displayNamePortal;

	}

	Internistische_therapieFields(String displayName, String PatientImport, String importName, boolean isRadioList, String displayNamePortal) {
		this.displayName = displayName;
		this.internistische_therapieName = PatientImport;
		this.importInternistische_therapieName = importName;
		this.isRadioList = isRadioList;
		this.displayNamePortal = displayNamePortal;
	}

	@Override
	public Internistische_therapieFields getByName(String name) {
		for (Internistische_therapieFields tf : Internistische_therapieFields.values()) {
			if (tf.gtdsName().equals(name)) {
				return tf;
			}
		}
		return null;
	}
	
	@Override
	public Internistische_therapieFields getByImportName(String name) {
		for (Internistische_therapieFields tf : Internistische_therapieFields.values()) {
			if (tf.importName().equals(name)) {
				return tf;
			}
		}
		return null;
	}

	/**
	 * Keeps each constant whose display label is not empty, which drops the tech-DB, import-data
	 * and import-only entries.
	 */
	public static ArrayList<Internistische_therapieFields> valuesToDisplay() {
		ArrayList<Internistische_therapieFields> ids = new ArrayList<Internistische_therapieFields>();
		for (Internistische_therapieFields tf : Internistische_therapieFields.values()) {
			if (!tf.displayName().equals("")) {
				ids.add(tf);
			}
		}
		return ids;
	}
	
	@Override
	public ArrayList<Internistische_therapieFields> valuesToDisplayPortal() {
		ArrayList<Internistische_therapieFields> ids = new ArrayList<Internistische_therapieFields>();
		for (Internistische_therapieFields tf : Internistische_therapieFields.values()) {
			if (tf.isMelderPortalFormularValidationField(tf.toString())) {
				ids.add(tf);
			}
		}
		return ids;
	}
	
	@Override
	public ArrayList<Internistische_therapieFields> anzeigeWerte() {
		return valuesToDisplay();
	}

	@Override
	public boolean isInfoField(String fieldname) {
		// valueOf throws IllegalArgumentException for a name that is not a constant and
		// NullPointerException for null, so only constant names may be passed here.
		Internistische_therapieFields tf = Internistische_therapieFields.valueOf(fieldname);
		switch (tf) {
		case lfdnr:
			return true;
		case externeSystId:
			return true;
		default:
			return false;
		}
	}

	@Override
	public boolean isImportField(String fieldname) {
		for (Internistische_therapieFields tf : Internistische_therapieFields.values()) {
			if (tf.toString().equals(fieldname)) {
				return tf.importName().equals("") == false;
			}
		}
		return false;
	}

	@Override
	public boolean isGTDSField(String fieldname) {
		for (Internistische_therapieFields tf : Internistische_therapieFields.values()) {
			if (tf.toString().equals(fieldname)) {
				return tf.gtdsName().equals("") == false;
			}
		}
		return false;
	}
	
	@Override
	public boolean isRadioList() {
		return this.isRadioList;
	}
	
	@Override
	public Class<Internistische_therapieFields> getEnuClass() {
		// getDeclaringClass returns the enum type itself even for a constant with a body, where
		// getClass would return its subclass.
		return this.getDeclaringClass();
	}

	@Override
	public boolean isImmer(String fieldname){
		// Same valueOf rule as isInfoField: an unknown field name throws instead of returning
		// false.
		Internistische_therapieFields fe = Internistische_therapieFields.valueOf(fieldname);
		switch(fe) {
		case durchgefuehrtVon:return true;
		case beginn:return true;
		case ende:return true;
		case datumKenner:return true;
		case protokollTyp:return true;
		case stellungPlanung:return true;
		case radiochemo:return true;
		case intention:return true;
		case anzahlZyklenVerabreicht:return true;
		case endeStatus:return true;
		case zielPrimrez:return true;
		default:return false;
		}
	}
	
	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname) {
		// Unlike isInfoField and isImmer, an unknown or null name is caught here and gives false,
		// which lets valuesToDisplayPortal pass any constant name.
		try {
			Internistische_therapieFields fe=Internistische_therapieFields.valueOf(fieldname);
			switch(fe) {
			case beginn:return true;
			case ende:return true;
			case datumKenner:return true;
			case freitext:return true;
			case protokollTyp:return true;
			case stellungPlanung:return true;
			case intention:return true;
			case beurteilung:return true;
			case endeStatus:return true;
			case rKlassifikationLokal:return true;
			case rKlassifikation:return true;
			default:return false;					
			}
		}catch(Exception ex) {
			return false;
		}
	}

	
	@Override
	public boolean isCheckBoxList() {
		// Only protokollTyp is a checkbox list; it is not flagged as a radio list.
		switch(this) {
		case protokollTyp:return true;
		default:return false;
		}
	}

	@Override
	public PortalDokumentiFace<Internistische_therapieFields>[] portalValues() {
		// values() returns a fresh array on each call, so callers may change it without touching
		// the enum.
		return values();
	}

	@Override
	public Internistische_therapieFields getBeiSpaltenBezeichnung(String spalteBez) {
		return null;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}

	@Override
	public FieldEnumIFace<Internistische_therapieFields>[] getAllValues() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<Internistische_therapieFields>> getPrimaryKey() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<Internistische_therapieFields>> getUpdateColumns() {
		return null;
	}

	@Override
	public boolean isPasswort() {
		// No field of this record holds a password.
		return false;
	}

	@Override
	public Lov getLov() {
		return null;
	}

	@Override
	public GUI_TYPE getGuiType() {
		return null;
	}

	@Override
	public Internistische_therapieFields getE() {
		// Returns the constant itself, so code that holds the interface type gets the concrete
		// enum value back.
		return this;
	}

}
