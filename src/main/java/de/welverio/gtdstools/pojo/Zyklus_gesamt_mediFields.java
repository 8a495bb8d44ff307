/*
 * Lists the columns of a cycle medication row as enum constants. Each constant carries a display
 * label, its GTDS column name, its import column name, a radio-list flag and a portal label, and
 * an empty string means the column has no such name or label. Lookup methods scan values() in
 * declaration order and compare these strings. The is... predicates take a constant name and
 * answer either from fixed switch sets or from whether a stored name is empty. The display lists
 * are rebuilt on each call by filtering values(), so their order follows the declarations.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum Zyklus_gesamt_mediFields implements FieldEnumIFace<Zyklus_gesamt_mediFields>,
		PortalDokumentiFace<Zyklus_gesamt_mediFields> {
	/**
	 * Argument order: display label, GTDS column, import column, radio-list flag, portal label;
	 * only applikationsart sets the flag.
	 */
	dauerVerabreicht("", "DAUER_VERABREICHT", "", false, ""), 
	protokolldosis("", "PROTOKOLLDOSIS", "", false, ""), 
	fkVorhandeneDlfd("", "FK_VORHANDENE_DLFD", "", false, ""), 
	teilZyklusNr("", "TEIL_ZYKLUS_NR", "", false, ""), 
	erstellungsdatum("", "ERSTELLUNGSDATUM", "", false, ""), 
	fkProtokollMedikamentlfdnr("", "FK_PROTOKOLL_MEDIKAMENTLFDNR", "", false, ""), 
	medikamentTyp("", "MEDIKAMENT_TYP", "", false, ""), 
	dauerProtokolldosis("", "DAUER_PROTOKOLLDOSIS", "", false, ""), 
	fkZykluszyklusNr("", "FK_ZYKLUSZYKLUS_NR", "", false, ""), 
	aenderungsdatum("", "AENDERUNGSDATUM", "", false, ""), 
	fkBenutzerId("", "FK_BENUTZER_ID", "", false, ""), 
	applikationsart("", "APPLIKATIONSART", "", true, ""), 
	fkProtokollprotokollId("", "FK_PROTOKOLLPROTOKOLL_ID", "", false, ""), 
	fk0zyklusfkIntern("", "FK0ZYKLUSFK_INTERN", "", false, ""), 
	dauerVorgesehen("", "DAUER_VORGESEHEN", "", false, ""), 
	erstellBenutzer("", "ERSTELL_BENUTZER", "", false, ""), 
	gesamtVorgesehen("", "GESAMT_VORGESEHEN", "", false, ""),
	fkMedikamentabda("", "FK_MEDIKAMENTABDA", "", false, ""),
	fkZyklusfkIntern("", "FK_ZYKLUSFK_INTERN", "", false, ""),
	/**
	 * These seven constants, through bemerkung, are the only ones with a display label, so they
	 * alone make up valuesToDisplay, in this order.
	 */
	fkInternistisclfd("GTDS-Systherapie-ID", "FK_INTERNISTISCLFD", "FK_INTERNISTISCLFD", false, ""),
	lfdnr("GTDS-Medi-ID", "LFDNR", "LFDNR", false, ""),
	/**
	 * Like the last four constants, this one has no GTDS column name, so isGTDSField returns false
	 * for it.
	 */
	externeSystId("Externe Systherapie-ID", "", "EXTERNE_SYST_ID", false, ""),
	externeDosisId("Externe-Medi-ID", "", "EXTERNE_DOSIS_ID", false, ""),
	medikament("Medikament","MEDIKAMENT", "MEDIKAMENT", false,"Substanz"),
	gesamtVerabreicht("Gesamtdosis", "GESAMT_VERABREICHT", "GESAMTDOSIS", false, ""),
	bemerkung("Bemerkung", "BEMERKUNG", "BEMERKUNG", false, ""),
	/**
	 * Import-only columns: they have no display label and no GTDS column, so they are found only
	 * through getByImportName.
	 */
	paketId("", "", "PAKET_ID", false, ""),
	patientenId("", "", "PATIENTEN_ID", false, ""),
	importQuelle("", "", "IMPORT_QUELLE", false, ""),
	meldungId("", "", "MELDUNG_ID", false, "");

	private String				displayName, displayNamePortal;
	
	private String				zyklus_gesamt_mediName, importZyklus_gesamt_mediName;

	private boolean				isRadioList	= false;
	
	@Override
	public String displayName() {
		return displayName;
	}

	@Override
	public String gtdsName() {
		return zyklus_gesamt_mediName;
	}

	@Override
	public String importName() {
		return importZyklus_gesamt_mediName;
	}
	@Override
	public String displayNamePortal() {
		return displayNamePortal;
	}
	
	
	Zyklus_gesamt_mediFields(
			String displayName_,
			String zyklus_gesamt_mediName_,
			String importZyklus_gesamt_mediName_,
			boolean isRadioList_,
			String displayNamePortal_

			) {
		this.displayName = displayName_;
		this.zyklus_gesamt_mediName = zyklus_gesamt_mediName_;
		this.importZyklus_gesamt_mediName = importZyklus_gesamt_mediName_;
		this.isRadioList = isRadioList_;
		this.displayNamePortal = displayNamePortal_;
	}

	@Override
	public Zyklus_gesamt_mediFields getByName(
			String name
			) {
		// The argument sits inside equals, so a null name matches nothing and yields null. An
		// empty name returns externeSystId, the first constant without a GTDS column.
		for (Zyklus_gesamt_mediFields tf : values()) {
			if (tf.gtdsName().equals(
					name
					)) {
				return tf;
			}
		}
		return null;
	}
	
	@Override
	public Zyklus_gesamt_mediFields getByImportName(
			String name
			) {
		// A null name yields null; an empty name returns dauerVerabreicht, the first constant
		// without an import column.
		for (Zyklus_gesamt_mediFields tf : values()) {
			if (tf.importName().equals(
					name
					)) {
				return tf;
			}
		}
		return null;
	}

	@Override
	public boolean isRadioList() {
		return isRadioList;
	}

	public String getGTDSName() {
		return gtdsName();
	}

	public static ArrayList<Zyklus_gesamt_mediFields> valuesToDisplay() {
		ArrayList<Zyklus_gesamt_mediFields> list = new ArrayList<Zyklus_gesamt_mediFields>();
		for (Zyklus_gesamt_mediFields tf : values()) {
			if (!tf.displayName().equals(
					""
					)) {
				list.add(
						tf
						);
			}
		}
		return list;
	}
	
	@Override
	public Class<Zyklus_gesamt_mediFields> getEnuClass() {
		// getDeclaringClass returns the enum type itself even for a constant with its own body,
		// where getClass would return that body's subclass.
		return this.getDeclaringClass();
	}
	
	@Override
	public boolean isImmer(String fieldname) {
		// valueOf needs the exact constant name, such as "medikament" and not the column
		// "MEDIKAMENT". Any other string throws IllegalArgumentException, and medikament is the
		// only constant answered true.
		Zyklus_gesamt_mediFields zgm = Zyklus_gesamt_mediFields.valueOf(fieldname);
		switch(zgm){
		case medikament : return true;
		default: return false;
		}
	}
	@Override
	public boolean isCheckBoxList() {
		return false;
	}

	@Override
	public ArrayList<Zyklus_gesamt_mediFields> anzeigeWerte() {
		return valuesToDisplay();
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {

		return null;
	}

	@Override
	public FieldEnumIFace<Zyklus_gesamt_mediFields>[] getAllValues() {

		return null;
	}

	@Override
	public Zyklus_gesamt_mediFields getE() {

		return this;
	}

	@Override
	public ArrayList<FieldEnumIFace<Zyklus_gesamt_mediFields>> getPrimaryKey() {

		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<Zyklus_gesamt_mediFields>> getUpdateColumns() {

		return null;
	}

	@Override
	public boolean isGTDSField(String fieldname) {
		for (Zyklus_gesamt_mediFields tf : values()) {
			// Matches the constant name, so an unknown name returns false instead of throwing as
			// the switch-based predicates do; "paketId" gives false and "medikament" gives true.
			if (tf.toString().equals(fieldname)) {
				return !tf.gtdsName().equals("");
			}
		};
		return false;
	}
	
	@Override
	public boolean isInfoField(String fieldname) {
		// Marks the three ID columns, both GTDS IDs and the external dose ID; an unknown name
		// throws IllegalArgumentException from valueOf.
		Zyklus_gesamt_mediFields tf = Zyklus_gesamt_mediFields.valueOf(fieldname);
		switch(tf){
		case fkInternistisclfd: return true;
		case lfdnr: return true;
		case externeDosisId: return true;
		default: return false;
		}
	}
	
	@Override
	public boolean isImportField(String fieldname) {
		for (Zyklus_gesamt_mediFields tf : values()) {
			if (tf.toString().equals(fieldname)) {
				// Example: "lfdnr" gives true through LFDNR, while "dauerVerabreicht" gives false
				// because its import column is empty.
				return !tf.importName().equals("");
			}
		};
		return false;
	}
	
	@Override
	public ArrayList<Zyklus_gesamt_mediFields> valuesToDisplayPortal() {
		ArrayList<Zyklus_gesamt_mediFields> list = new ArrayList<Zyklus_gesamt_mediFields>();
		for (Zyklus_gesamt_mediFields tf : values()) {
			// Passes each constant's own name to the switch below, so the resulting list holds
			// only medikament.
			if (tf.isMelderPortalFormularValidationField(tf.toString())) {
				list.add(
						tf
						);
			}
		}
		return list;
	}
	
	@Override
	public boolean isMelderPortalFormularValidationField(
			String fieldname
			) {
		Zyklus_gesamt_mediFields zgm = Zyklus_gesamt_mediFields.valueOf(fieldname);
		switch(zgm){
		case medikament : return true;
		default: return false;
		}
	}

	@Override
	public Lov getLov() {
		return null;
	}

	@Override
	public boolean isPasswort() {
		return false;
	}

	@Override
	public GUI_TYPE getGuiType() {
		return null;
	}

	@Override
	public PortalDokumentiFace<Zyklus_gesamt_mediFields>[] portalValues() {
		// values() hands back a new array on each call, so a caller may change it without
		// affecting the enum.
		return values();
	}

	@Override
	public Zyklus_gesamt_mediFields getBeiSpaltenBezeichnung(String spalteBez) {
		return null;
	}

}
