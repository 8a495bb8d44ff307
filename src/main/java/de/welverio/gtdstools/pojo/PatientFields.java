/*
 * Enumerates the patient fields, each carrying a display label, a GTDS name, an import name, a
 * radio-list flag and a portal label. Lookups by GTDS or import name scan the constants in
 * declaration order and return null when nothing matches. An empty name marks a field that has no
 * counterpart in that set, and isGTDSField and isImportField test exactly that. The two display
 * lists filter the constants by a non-empty display label or by membership in the portal
 * validation set. isInfoField and isImmer test fixed sets of constants after resolving the name
 * with valueOf.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum PatientFields implements FieldEnumIFace<PatientFields>, PortalDokumentiFace<PatientFields> {

	/**
	 * An empty name slot marks a field absent from that set; for example, sterbedatum has the GTDS
	 * name STERBEDATUM but no import name, so isGTDSField gives true for it and isImportField
	 * gives false.
	 */
	patientenId ("externe ID", "", "PATIENTEN_ID",false, "Patienten-ID"),
	patID           ("interne ID","PAT_ID","PAT_ID",false, ""),
	dubletteVonId	("Dublette von ID",	"DUBLETTE_VON_ID","",false, ""),
	icd10			("ICD-10", "ICD10","ICD10",false, ""),
	name			("Name",	"NAME","NAME",false, "Nachname"),
	vorname			("Vorname",		"VORNAME","VORNAME",false, "Vorname"),
	namenszusatz	("Namenzusatz", "NAMENSZUSATZ","NAMENSZUSATZ",false, "Namenszusatz"),
	titel			("Titel",		"TITEL","TITEL",false, "Titel"),
	geburtsname		("Geburtsname",	"GEBURTSNAME","GEBURTSNAME",false, "Geburtsname"),
	fruehereNamen	("frühere Namen", "","FRUEHERE_NAMEN",false, "Frühere Namen"),
	geburtsdatum	("Geburtsdatum","GEBURTSDATUM","GEBURTSDATUM",false, "Geburtsdatum"),
	geburtsdatumGenau		("Datumsgenauigkeit","GEBURTSDATUM_GENAU","GEBURTSDATUM_GENAU",false, "Datumsgenauigkeit"),
	geschlecht				("Geschlecht",	"GESCHLECHT","GESCHLECHT",true, "Geschlecht"),
	sterbedatum		("Sterbedatum",			"STERBEDATUM","",false, ""),
	sterbeDatumExakt("Sterbedatum exakt", 	"STERBE_DATUM_EXAKT","",true, ""),
	fruehereTumoren	("frühere Tumoren",	"FRUEHERE_TUMOREN","FRUEHERE_TUMOREN",true, ""),
	quelleTodesursachen   	("", 					"QUELLE_TODESURSACHEN", "QUELLE_TODESURSACHEN",true, ""),
	tumortod		("Tumortod",			"TUMORTOD","",true, ""),
	autopsie		("", 					"AUTOPSIE", "AUTOPSIE",true, ""),
	anmerkung		("Anmerkung",					"ANMERKUNG", "ANMERKUNG",false, "Anmerkung"),
	nationalitaet			("",		"NATIONALITAET","NATIONALITAET",false, ""),
	strasse			("Straße",			"STRASSE", "STRASSE",false, "Strasse"),
	hausnummer		("Hausnummer",		"HAUSNUMMER","HAUSNUMMER",false, "Hausnummer"),
	plz				("PLZ", 			"PLZ", "PLZ",false, "Plz"),
	ort				("Ort",			"ORT","ORT",false, "Ort"),
	landeskennung	("Land",			"LANDESKENNUNG", "LANDESKENNUNG",false, "Land"),
	land			("",				"LAND", "",false, ""),
	zustellbezirk	("Zustellbezirk",		"ZUSTELLBEZIRK","ZUSTELLBEZIRK",false, ""),
	vorwahl			("Vorwahl",			"VORWAHL","VORWAHL",false, ""),
	telefon			("Telefon",			"TELEFON","TELEFON",false, ""),
	fkLeistungstraeins("Krankenkasse ID","FK_LEISTUNGSTRAEINS", "FK_LEISTUNGSTRAEINS",false, "Krankenkassennummer"),
	leistungstraeger ("Leistungsträger", "LEISTUNGSTRAEGER","LEISTUNGSTRAEGER",false, "Krankenkasse"),
	fkOrtstabelleokz0		("",	        "",		"",false, ""),
	mitgliedsnummer 	("Mitgliedsnummer"	,"MITGLIEDSNUMMER","MITGLIEDSNUMMER",false, "Krankenversichertennummer"),
	svNummer			("eGK-Versicherten-Nr.","SV_NUMMER","SV_NUMMER",false, ""),
	hauptVersName		("Name des Haupversicherten",		"HAUPT_VERS_NAME","",false, ""),
	hauptVersVorname	("Vorname des Haupversicherten",	"HAUPT_VERS_VORNAME","",false, ""),
	hauptVersGebDat	    ("Geburtsdatum des Haupversicherten","HAUPT_VERS_GEB_DAT","",false, ""),
	importQuelle		("", 				"", "IMPORT_QUELLE",false, ""),
	paketId				("", 				"", "PAKET_ID",false, ""),
	melderId			("", 				"","MELDER_ID",false, ""),
	meldedatum			("", 				"MELDEDATUM","MELDEDATUM",false, ""),
	matchErgebnis		("", 				"","",false, ""),
	matchErgebnisGruppe	("", 				"","",false, ""),
	importDatum			("", 				"","IMPORT_DATUM",false, ""),
	aenderungsdatum		("", 				"","AENDERUNGSDATUM",false, ""),
	phonetischerName	("", 				"","PHONETISCHER_NAME",false, ""),
	phonetischerVorname	("", 				"","PHONETISCHER_VORNAME",false, ""),
	standardisierterName("", 				"","STANDARDISIERTER_NAME",false, ""),
	standardisierterVorname("", 			"","STANDARDISIERTER_VORNAME",false, ""),
	fkMandantidPrimaer	("", 				"FK_MANDANTID_PRIMAER","",false, ""),
	zusatzmerkmal		("Zusatzmerkmal", 				"ZUSATZMERKMAL","",false, "");

	private String 				displayName;
	private String 				displayPortalName;
	private String 				patientName;
	private String 				externerPatientName;
	private boolean 			isRadioList = false;

	@Override	public String displayName()	{ return displayName; }
	@Override	public String gtdsName() { return patientName; }
	@Override	public String importName() { return externerPatientName; }
	@Override	public String displayNamePortal(){ return displayPortalName; }

	/**
	 * The argument order differs from the field order: the second argument fills patientName,
	 * which gtdsName returns, and the third fills externerPatientName, which importName returns.
	 */
	PatientFields(String displayName, String patientName, String externerPatientName, boolean isRadioList, String displayPortalName) {
		this.displayName= displayName;
		this.patientName = patientName;
		this.externerPatientName = externerPatientName;
		this.isRadioList = isRadioList;
		this.displayPortalName = displayPortalName;
	}

	/**
	 * Scans the constants in declaration order and returns the first whose GTDS name equals the
	 * argument, or null if none does. Only the non-empty names are unique among the constants, and
	 * a null argument never matches.
	 */
	@Override
	public PatientFields getByName(String name) {
		for (PatientFields pf : PatientFields.values()) {
			if (pf.gtdsName().equals(name))
				return pf;
		}
		return null;
	}

	/**
	 * Uses the same scan against import names; for example, PATIENTEN_ID resolves to patientenId
	 * even though that constant has no GTDS name.
	 */
	@Override
	public PatientFields getByImportName(String name) {
		for (PatientFields pf : PatientFields.values()) {
			if (pf.importName().equals(name))
				return pf;
		}
		return null;
	}

	/**
	 * Keeps the constants with a non-empty display label, in declaration order. anzeigeWerte
	 * delegates here, so constants without a label, such as importQuelle, never reach the display
	 * list.
	 */
	public static ArrayList<PatientFields> valuesToDisplay() {
		ArrayList<PatientFields> list = new ArrayList<PatientFields>();
		for (PatientFields pf : PatientFields.values()) {
			if (!pf.displayName().equals(""))
				list.add(pf);
		}
		return list;
	}

	/**
	 * Keeps the 18 constants that isMelderPortalFormularValidationField accepts. toString on these
	 * constants yields the constant name, which is the form valueOf expects there.
	 */
	@Override
	public ArrayList<PatientFields> valuesToDisplayPortal() {
		ArrayList<PatientFields> list = new ArrayList<PatientFields>();
		for (PatientFields pf : PatientFields.values()) {
			if (pf.isMelderPortalFormularValidationField(pf.toString()))
				list.add(pf);
		}
		return list;
	}


	@Override
	public ArrayList<PatientFields> anzeigeWerte() {
		return valuesToDisplay();
	}

	/**
	 * Returns true for a fixed set of seven constants. valueOf throws IllegalArgumentException for
	 * an unknown name and NullPointerException for null, and neither exception is caught here.
	 */
	@Override
	public boolean isInfoField(String fieldname) {
		switch (PatientFields.valueOf(fieldname)) {
			case patientenId : return true;
			case patID : return true;
			case dubletteVonId : return true;
			case icd10: return true;
			case anmerkung : return true;
			case importQuelle : return true;
			case paketId : return true;
		}
		return false;
	}

	/**
	 * Matches by constant name, not by import name, then reports whether that constant has an
	 * import name. An unknown name falls through to false instead of throwing; for example,
	 * tumortod gives false and plz gives true.
	 */
	@Override
	public boolean isImportField(String fieldname) {
		for (PatientFields tf : PatientFields.values()) {
			if (tf.toString().equals(fieldname))
				return !tf.importName().equals("");
		}
		return false;
	}

	/**
	 * Works like isImportField but checks the GTDS name; for example, importQuelle gives false and
	 * sterbedatum gives true.
	 */
	@Override
	public boolean isGTDSField(String fieldname) {
		for (PatientFields tf : PatientFields.values()) {
			if (tf.toString().equals(fieldname))
				return !tf.gtdsName().equals("");
		}
		return false;
	}

	@Override
	public boolean isRadioList() {
		return isRadioList;
	}

	@Override
	public Class<PatientFields> getEnuClass() {
		return PatientFields.class;
	}

	/**
	 * Returns true for five constants. As in isInfoField, an unknown or null name throws from
	 * valueOf.
	 */
	@Override
	public boolean isImmer(String fieldname) {
		switch (PatientFields.valueOf(fieldname)) {
			case titel: return true;
			case geburtsdatumGenau : return true;
			case hausnummer: return true;
			case mitgliedsnummer: return true;
			case svNummer: return true;
		}
		return false;
	}

	/**
	 * Unlike isInfoField and isImmer, the try block turns the exceptions that valueOf throws for
	 * unknown or null names into false.
	 */
	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname) {
		try {
			switch (PatientFields.valueOf(fieldname)) {
				case patientenId: return true;
				case name: return true;
				case vorname: return true;
				case namenszusatz: return true;
				case titel: return true;
				case geburtsname: return true;
				case geburtsdatum: return true;
				case geburtsdatumGenau: return true;
				case geschlecht: return true;
				case anmerkung: return true;
				case strasse: return true;
				case hausnummer: return true;
				case plz: return true;
				case ort: return true;
				case landeskennung: return true;
				case fkLeistungstraeins: return true;
				case leistungstraeger: return true;
				case mitgliedsnummer: return true;
			}
			return false;
		}
		catch (Exception e) {
			// unbekannter Feldname
			return false;
		}
	}

	@Override
	public boolean isCheckBoxList() {
		return false;
	}

	/**
	 * values() builds a new array on each call, so changes a caller makes to the returned array do
	 * not reach the enum.
	 */
	@Override
	public PortalDokumentiFace<PatientFields>[] portalValues() {
		return PatientFields.values();
	}

	@Override
	public PatientFields getBeiSpaltenBezeichnung(String spalteBez) {
		return null;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}

	@Override
	public FieldEnumIFace<PatientFields>[] getAllValues() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<PatientFields>> getPrimaryKey() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<PatientFields>> getUpdateColumns() {
		return null;
	}

	@Override
	public boolean isPasswort() {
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

	/**
	 * Returns the constant itself, so code that holds the interface type can get the concrete enum
	 * value back.
	 */
	@Override
	public PatientFields getE() {
		return this;
	}


}
