/*
 * Describes each column of an irradiation record as an enum constant that holds a display label, a
 * GTDS field name, an import column name, a radio-list flag and a portal label. Lookups scan
 * values() to map a GTDS or import name back to its constant. The per-field predicates take a
 * constant's name, resolve it with valueOf, and answer from a fixed case list or from whether a
 * name slot is empty. An empty string in any slot means the field has no counterpart there, and
 * valuesToDisplay, isImportField and isGTDSField depend on that.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum BestrahlungFields  implements FieldEnumIFace<BestrahlungFields>, PortalDokumentiFace<BestrahlungFields> {

	/**
	 * Constants that set only the second argument exist as GTDS fields but are neither listed for
	 * display nor imported.
	 */
	fkVorhandeneDlfd("", "FK_VORHANDENE_DLFD", "", false , ""),
	fkAbteilungabteil("", "FK_ABTEILUNGABTEIL", "", false , ""),
	fkKonzeptlfdnr("", "FK_KONZEPTLFDNR", "",false , ""),
	fkTherapieschritt("", "FK_THERAPIESCHRITT", "", false , ""),
	fkVerlauflfdnr("", "FK_VERLAUFLFDNR", "", false , ""),
	durchfuehrendeArztId("", "DURCHFUEHRENDE_ARZT_ID", "", false , ""),
	fkMusterquelle("", "FK_MUSTERQUELLE", "", false , ""),
	fkMusterlfdnr("", "FK_MUSTERLFDNR", "", false , ""),
	fkTumortumorId("", "FK_TUMORTUMOR_ID", "", false , ""),
	fkVorhandeneDfk("", "FK_VORHANDENE_DFK", "", false , ""),
	erstellungsdatum("", "ERSTELLUNGSDATUM", "",false , ""),
	fkPraetherDatenart("", "FK_PRAETHER_DATENART", "", false , ""),
	fkPraetherLfdnr("", "FK_PRAETHER_LFDNR", "", false , ""),
	aenderungsdatum("", "AENDERUNGSDATUM", "", false , ""),
	fkBenutzerId("", "FK_BENUTZER_ID", "", false , ""),
	fkVerlauffkTumor("", "FK_VERLAUFFK_TUMOR", "", false , ""),
	fkTumorfkPatient("", "FK_TUMORFK_PATIENT", "", false , ""),
	fkVerlauffkTumo0("", "FK_VERLAUFFK_TUMO0", "", false , ""),
	datumKenner("", "DATUM_KENNER", "", true , ""),
	erstellBenutzer("", "ERSTELL_BENUTZER", "", false, ""),
	fkVorhandeneDdat("", "FK_VORHANDENE_DDAT", "", false , ""),
	durchfuehrendeAbtId("", "DURCHFUEHRENDE_ABT_ID", "", false, ""),
	/**
	 * Example: lfdnr is shown as "GTDS-Bestrahlung-ID" and maps to LFDNR both in GTDS and in the
	 * import.
	 */
	lfdnr("GTDS-Bestrahlung-ID", "LFDNR", "LFDNR",false , ""),
	/**
	 * The empty GTDS name makes isGTDSField("externeBestrId") false, while isImportField gives
	 * true.
	 */
	externeBestrId("Externe-Bestrahlung-ID", "", "EXTERNE_BESTR_ID", false ,""),
	durchgefuehrtVon("Durchgeführt von", "DURCHGEFUEHRT_VON", "SUBQUELLE_TEXT", false , ""),
	datum("Teilbestr. Beginn", "DATUM","DOK_DATUM",false, ""),
	freitext("Freitext", "FREITEXT","FREITEXT", false, ""),
	nebenwirkungen("Nebenwirkungen", "NEBENWIRKUNGEN","NEBENWIRKUNGEN", true, ""),
	radiochemo("Komb. Radiochemotherpapie", "RADIOCHEMO", "RADIOCHEMO", true, ""),
	intention("Therapieintention", "INTENTION", "INTENTION", true, "Intention"),
	stellungPlanung("Stellung im Konzept", "STELLUNG_PLANUNG", "STELLUNG_PLANUNG", true, "Stellung zur OP*"),
	zielPrimaertumor("Ziel Primärtumor", "ZIEL_PRIMAERTUMOR","ZIEL_PRIMAERTUMOR", true, ""),
	zielLymphknoten("regionäre Lymphknoten als Ziel", "ZIEL_LYMPHKNOTEN","ZIEL_LYMPHKNOTEN",true, ""),
	zielMetastasen("Fernmetastasen als Ziel", "ZIEL_METASTASEN","ZIEL_METASTASEN",true, ""),
	zielSonstige("sonstige Tumormanifestationen als Ziel", "ZIEL_SONSTIGE", "ZIEL_SONSTIGE", true, ""),
	vorgehen("Ende Grund", "VORGEHEN", "VORGEHEN", true, "Strahlentherapie Ende-Grund"),
	erfassungAbgeschl("Erfasssung abgeschlossen", "ERFASSUNG_ABGESCHL", "ERFASSUNG_ABGESCHL", true, ""),
	rKlassifikationLokal("Residualstatus-Lokal", "R_KLASSIFIKATION_LOKAL", "R_KLASSIFIKATION_LOKAL", true, "Residualstatus-Lokal"),
	/**
	 * The empty display name keeps this suffix out of valuesToDisplay, although it is still
	 * imported.
	 */
	rKlassifikationLokalSuffix("", "", "R_KLASSIFIKATION_LOKAL_SUFFIX", true, ""),
	rKlassifikation("Residualstatus-Gesamt", "R_KLASSIFIKATION","R_KLASSIFIKATION", true, "Residualstatus-Gesamt"),
	rKlassifikationSuffix("Residualstatus-Siffix", "R_KLASSIFIKATION_SUFFIX", "R_KLASSIFIKATION_SUFFIX", true, ""),
	beurteilung("Beurteilung", "BEURTEILUNG", "BEURTEILUNG", false, "Anmerkung"),
	/**
	 * From here on the constants have only an import column, so isGTDSField is false for each of
	 * them.
	 */
	bearbeitungsstatus("", "", "BEARBEITUNGSSTATUS", false , ""),
	externeKonsilfallId("", "", "EXTERNE_KONSILFALL_ID", false , ""),
	importDatum("", "", "IMPORT_DATUM", false , ""),
	meldungId("", "", "MELDUNG_ID", false , ""),
	erstimportDatum("", "", "ERSTIMPORT_DATUM", false , ""),
	paketId("", "", "PAKET_ID", false , ""),
	externeKonsilterminId("", "", "EXTERNE_KONSILTERMIN_ID", false , ""),
	quellAenderungsdatum("", "", "QUELL_AENDERUNGSDATUM", false , ""),
	patientenId("", "", "PATIENTEN_ID", false , ""),
	externeVerlaufId("", "", "EXTERNE_VERLAUF_ID", false , ""),
	importQuelle("", "", "IMPORT_QUELLE", false , ""),
	subquelleId("", "", "SUBQUELLE_ID", false , ""),
	externeTumorId("", "", "EXTERNE_TUMOR_ID", false , "");


	private String displayName;
	private String displayNamePortal;
	private String bestrahlungName;
	private String importBestrahlungName;
	/**
	 * The initializer is always overwritten by the constructor's fourth argument.
	 */
	private boolean isRadioList = false;


	@Override
	public String displayName() {
		return displayName;
	}

	@Override
	public String gtdsName() {
		return bestrahlungName;
	}

	@Override
	public String importName() {
		return importBestrahlungName;
	}


	@Override
	public String displayNamePortal() {
		return displayNamePortal;
	}


	/**
	 * The argument order differs from the field order: the fourth argument is the radio flag and
	 * the fifth is the portal label. Every string passed must be non-null, because the lookups
	 * call equals on these values.
	 */
	BestrahlungFields(String displayName, String bestrahlungName, String importBestrahlungName, boolean isRadioList, String displayNamePortal){
		this.displayName = displayName; // Anzeigename in GTDSTools
		this.bestrahlungName = bestrahlungName; // Name des Feldes im GTDS
		this.importBestrahlungName = importBestrahlungName; // Name der Spalte im Import
		this.isRadioList = isRadioList;
		this.displayNamePortal = displayNamePortal;  // Anzeigename im Web-MelderPortal
	}

	@Override
  public BestrahlungFields getByName(String name){
		for (BestrahlungFields tf : BestrahlungFields.values()){
			  if (tf.gtdsName().equals(name))
			    return tf;
		}
		return null;
	}


	@Override
	public BestrahlungFields getByImportName(String name) {
		for (BestrahlungFields tf : BestrahlungFields.values()){
			  // getByImportName("") matches fkVorhandeneDlfd, the first constant whose import name
			  // is empty.
			  if (tf.importName().equals(name))
			    return tf;
		}
		return null;
	}

	/**
	 * gibt alle Einträge (bis auf leere) zurück, die für die Anzeige in
	 * GTDSTools gedacht sind
	 */
	public static ArrayList<BestrahlungFields> valuesToDisplay(){
		// Keeps declaration order and skips every constant whose display name is the empty string.
		ArrayList<BestrahlungFields> list = new ArrayList<BestrahlungFields>();
		for (BestrahlungFields tf : BestrahlungFields.values())
			if (!tf.displayName().equals(""))
				list.add(tf);
		return list;
	}

	@Override
	public ArrayList<BestrahlungFields> valuesToDisplayPortal() {
				// toString gives the constant's name, which the validation check passes to
				// valueOf. The result is intention, stellungPlanung, vorgehen,
				// rKlassifikationLokal, rKlassifikation and beurteilung, in that order.
				ArrayList<BestrahlungFields> list = new ArrayList<BestrahlungFields>();
				for (BestrahlungFields bf : BestrahlungFields.values())
					if (bf.isMelderPortalFormularValidationField(bf.toString()))
						list.add(bf);
				return list;
	}

	@Override
	public ArrayList<BestrahlungFields> anzeigeWerte() {
		return valuesToDisplay();
	}

	/* (non-Javadoc)
	 * @see de.welverio.gtdstools.pojo.FieldEnumIFace#isInfoField(java.lang.String)
	 */
	@Override
	public boolean isInfoField(String fieldname) {
		// fieldname must be a constant name such as "datum", not a column name such as "DATUM".
		// valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
		// null.
		BestrahlungFields tf = BestrahlungFields.valueOf(fieldname);
		switch (tf) {
			case lfdnr:
				return true;
			case externeBestrId:
				return true;
			case datum:
				return true;
		}
		// Any constant not listed leaves the switch and is reported as not an info field.
		return false;
	}

	@Override
	public boolean isImportField(String fieldname) {
		// Unlike the valueOf-based predicates, an unknown name returns false instead of throwing.
		// isImportField("fkBenutzerId") is false because its import name is empty.
		for (BestrahlungFields tf: BestrahlungFields.values())
			if (tf.toString().equals(fieldname))
				return !tf.importName().equals("");
		return false;
	}

	@Override
	public boolean isGTDSField(String fieldname) {
		// Example: isGTDSField("paketId") is false because its GTDS name is empty.
		for (BestrahlungFields tf: BestrahlungFields.values())
			if (tf.toString().equals(fieldname))
				return !tf.gtdsName().equals("");
		return false;
	}

	@Override
	public boolean isRadioList() {
		return isRadioList;
	}


	@Override
	public Class<BestrahlungFields> getEnuClass() {
		// getDeclaringClass returns the enum type itself, even if a constant were given a body of
		// its own.
		return this.getDeclaringClass();
	}


	@Override
	public boolean isImmer(String fieldname) {
		// True for exactly eight fields, from durchgefuehrtVon through the four target flags.
		// Unknown names throw, as they do in isInfoField.
		BestrahlungFields pf = BestrahlungFields.valueOf(fieldname);
        switch(pf){
        case durchgefuehrtVon:
            return true;
        case radiochemo:
            return true;
        case intention:
            return true;
        case stellungPlanung:
            return true;
        case zielPrimaertumor:
            return true;
        case zielLymphknoten:
            return true;
        case zielMetastasen:
            return true;
        case zielSonstige:
            return true;
        default: return false;
		}
	}


	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname) {
		// The six cases here decide what valuesToDisplayPortal returns, so adding a case here adds
		// that field to the portal list.
		BestrahlungFields bf = BestrahlungFields.valueOf(fieldname);
		switch (bf) {
		case intention:
			return true;
		case stellungPlanung:
			return true;
		case vorgehen:
			return true;
		case rKlassifikationLokal:
			return true;
		case rKlassifikation:
			return true;
		case beurteilung:
			return true;
		}
		return false;
	}


	@Override
	public boolean isCheckBoxList() {
		return false;
	}

	@Override
	public PortalDokumentiFace<BestrahlungFields>[] portalValues() {
		// Returns every constant, including those with an empty portal label.
		return BestrahlungFields.values();
	}


	@Override
	public BestrahlungFields getBeiSpaltenBezeichnung(String spalteBez) {
		return null;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}


	@Override
	public FieldEnumIFace<BestrahlungFields>[] getAllValues() {
		return null;
	}


	@Override
	public ArrayList<FieldEnumIFace<BestrahlungFields>> getPrimaryKey() {
		return null;
	}


	@Override
	public ArrayList<FieldEnumIFace<BestrahlungFields>> getUpdateColumns() {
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


	@Override
	public BestrahlungFields getE() {
		// Returns the constant itself, so callers that hold only the interface can get the
		// concrete enum value.
		return this;
	}

}
