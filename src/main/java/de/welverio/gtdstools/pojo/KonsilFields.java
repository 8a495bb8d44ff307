/*
 * Lists the columns of a conference record, each tied to a display label, a GTDS column name, an
 * import column name, a radio-list flag and a portal label, in that constructor order. The lookups
 * scan values() in declaration order and return the first constant whose name matches, or null
 * when none does. The predicates take a constant's name as text, as toString produces it. Only
 * datum and typ are portal validation fields and so form the portal list, while the display list
 * holds each constant with a non-empty label.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum KonsilFields implements FieldEnumIFace<KonsilFields>,
		PortalDokumentiFace<KonsilFields> {

	// displayname,gtds_name,import_name,radiolist,displayname portal
	fkAbteilungabteil("", "FK_ABTEILUNGABTEIL", "", false,""), 
	status("", "STATUS", "", false,""), 
	erstellungsdatum("", "ERSTELLUNGSDATUM", "", false,""),
	fkVerlauflfdnr("", "FK_VERLAUFLFDNR", "", false,""), 
	fkKonsileinladungId("", "FK_KONSILEINLADUNG_ID", "", false,""),
	fkPatientpatId("", "FK_PATIENTPAT_ID", "", false,""), 
	fkBenutzerId("", "FK_BENUTZER_ID", "", false,""),
	aenderungsdatum("", "AENDERUNGSDATUM", "", false,""),
	fkTumortumorId("", "FK_TUMORTUMOR_ID", "", false,""), 
	lfdnr("GTDS Konferenz-ID", "LFDNR","LFDNR", false,""),
	externeKonferenzId("Externe Konferenz-ID","", "EXTERNE_KONFERENZ_ID", false,""),
	durchgefuehrtVon("Durchgeführt von","DURCHGEFUEHRT_VON", "SUBQUELLE_TEXT", false,""),
	datum("Datum","DATUM", "DATUM", false, "Datum"), 
	typ("TYP","TYP", "TYP", false, "Typ"),
	ort("Ort", "ORT", "ORT", false,""), 
	anamnese("Anamnese", "ANAMNESE", "ANAMNESE", false,""),
	fragestellung("Fragetellung", "FRAGESTELLUNG", "FRAGESTELLUNG", false,""),
	eroerterung("Anmerkung", "EROERTERUNG","ANMERKUNG", false,""),
	paketId("", "","PAKET_ID", false,""),
	meldungId("","","MELDUNG_ID", false,""),
	importQuelle("","","IMPORT_QUELLE", false,""),
	externeTumorId("","","EXTERNE_TUMOR_ID", false,""),
	patientenId("","","PATIENTEN_ID", false,"");

	private String displayName;
	private String displayNamePortal;
	private String konsilName;
	private String importKonsilName;
	private boolean isRadioList = false;

	@Override
	public String displayName() {
		return displayName;
	}

	@Override
	public String gtdsName() {
		return konsilName;
	}

	@Override
	public String importName() {
		return importKonsilName;
	}

	@Override
	public String displayNamePortal() {
		return displayNamePortal;
	}

	/**
	 * Arguments arrive in the order of the column comment above; konsilName is what gtdsName
	 * returns and importKonsilName is what importName returns.
	 */
	KonsilFields(String displayName, String konsilName,
			String importKonsilName, boolean isRadioList,String displayNamePortal) {
		this.displayName = displayName;
		this.konsilName = konsilName;
		this.importKonsilName = importKonsilName;
		this.isRadioList = isRadioList;
		this.displayNamePortal = displayNamePortal;
	}

	@Override
	public KonsilFields getByName(String name) {
		// Linear scan that returns the first constant in declaration order whose GTDS name equals
		// the argument; a null argument matches nothing and yields null.
		for (KonsilFields field : values()) {
			if (field.gtdsName().equals(name)) {
				return field;
			}
		}
		return null;
	}

	@Override
	public KonsilFields getByImportName(String name) {
		for (KonsilFields field : values()) {
			if (field.importName().equals(name)) {
				return field;
			}
		}
		return null;
	}

	public static ArrayList<KonsilFields> valuesToDisplay() {
		ArrayList<KonsilFields> list = new ArrayList<KonsilFields>();
		for (KonsilFields field : values()) {
			// Keeps declaration order, so the returned list lists fields in the same order as the
			// constants.
			if (!field.displayName().equals("")) {
				list.add(field);
			}
		}
		return list;
	}
	
	@Override
	public ArrayList<KonsilFields> valuesToDisplayPortal() {
		ArrayList<KonsilFields> list = new ArrayList<KonsilFields>();
		for (KonsilFields field : values()) {
			// toString yields the constant name, which valueOf inside the predicate accepts, so
			// the result is datum followed by typ.
			if (field.isMelderPortalFormularValidationField(field.toString())) {
				list.add(field);
			}
		}
		return list;
	}

	@Override
	public ArrayList<KonsilFields> anzeigeWerte() {
		return valuesToDisplay();
	}

	@Override
	public boolean isInfoField(String fieldname) {
		// valueOf throws IllegalArgumentException for a name that is not a constant, and
		// NullPointerException for null, unlike isImportField and isGTDSField, which return false.
		KonsilFields field = KonsilFields.valueOf(fieldname);
		switch (field) {
		case lfdnr:
		case externeKonferenzId:
			return true;
		default:
			return false;
		}
	}

	@Override
	public boolean isImportField(String fieldname) {
		// Compares against constant names rather than import names; an unknown field name falls
		// through to false.
		for (KonsilFields field : values()) {
			if (field.toString().equals(fieldname)) {
				return !field.importName().equals("");
			}
		}
		return false;
	}

	@Override
	public boolean isGTDSField(String fieldname) {
		for (KonsilFields field : values()) {
			if (field.toString().equals(fieldname)) {
				return !field.gtdsName().equals("");
			}
		}
		return false;
	}

	@Override
	public boolean isCheckBoxList() {
		return false;
	}

	@Override
	public boolean isRadioList() {
		return isRadioList;
	}

	@Override
	public PortalDokumentiFace<KonsilFields>[] portalValues() {
		// The cast holds at runtime because values() returns a KonsilFields array and each element
		// implements PortalDokumentiFace.
		return (PortalDokumentiFace<KonsilFields>[]) values();
	}

	@Override
	public GUI_TYPE getGuiType() {
		return null;
	}

	@Override
	public Class<KonsilFields> getEnuClass() {
		// getDeclaringClass returns KonsilFields itself, even for a constant that would have its
		// own body.
		return this.getDeclaringClass();
	}

	@Override
	public boolean isImmer(String fieldname) {
		// Only durchgefuehrtVon answers true; an unknown name throws from valueOf just as in
		// isInfoField.
		KonsilFields field = KonsilFields.valueOf(fieldname);
		switch (field) {
		case durchgefuehrtVon:
			return true;
		default:
			return false;
		}
	}
	
	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname) {
		KonsilFields field = KonsilFields.valueOf(fieldname);
		switch(field){
			case datum:
			case typ:
				return true;
			default:
				return false;
		}
	}

	@Override
	public KonsilFields getBeiSpaltenBezeichnung(String spalteBez) {
		return null;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}

	@Override
	public FieldEnumIFace<KonsilFields>[] getAllValues() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<KonsilFields>> getPrimaryKey() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<KonsilFields>> getUpdateColumns() {
		return null;
	}

	@Override
	public Lov getLov() {
		return null;
	}

	@Override
	public KonsilFields getE() {
		// Lets code that only holds the interface type recover the concrete constant without a
		// cast.
		return this;
	}

	@Override
	public boolean isPasswort() {
		return false;
	}


	
}
