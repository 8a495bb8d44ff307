/*
 * Describes each Komplikation field as an enum constant that carries a display label, a GTDS
 * column name, an import column name, a radio-list flag and a portal label; an empty string means
 * the field has no such role. Lookup methods match either a column name or the constant's own
 * name. The display, info and portal-validation lists come from these attributes or from fixed
 * switch cases. Several interface methods return a fixed null or false.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum KomplikationFields implements FieldEnumIFace<KomplikationFields>,
		PortalDokumentiFace<KomplikationFields> {
	
	
	/**
	 * Constants with a GTDS column but an empty display label are GTDS-only, and none of them
	 * appear in valuesToDisplay.
	 */
	fkBenutzerbenutze("", "FK_BENUTZERBENUTZE", "", false, ""),
	fk0teiloperatiofk("", "FK0TEILOPERATIOFK", "", false, ""),
	erstellungsdatum("", "ERSTELLUNGSDATUM", "", false, ""),
	fkOperationfkTu0("", "FK_OPERATIONFK_TU0", "", false, ""),
	fkTeiloperatiolfd("", "FK_TEILOPERATIOLFD", "", false, ""),
	fk1teiloperatiofk("", "FK1TEILOPERATIOFK", "", false, ""),
	fkOperationfkTum("", "FK_OPERATIONFK_TUM", "", false, ""),
	aenderungsdatum("", "AENDERUNGSDATUM", "", false, ""),
	intraPost("", "INTRA_POST", "", false, ""),
	fkTeiloperatiofk("", "FK_TEILOPERATIOFK", "", false, ""),

	
	/**
	 * These six constants are the only ones with a display label, so valuesToDisplay returns
	 * exactly them, in this order.
	 */
	fkOperationopNum("GTDS-OP-ID", "FK_OPERATIONOP_NUM", "FK_OPERATIONOP_NUM", false, ""),
	lfdnr("GTDS-Kompl.-ID", "LFDNR", "LFDNR", false, ""),
	externeNwId("Externe-Kompl.-ID", "", "EXTERNE_NW_ID", false, ""),
	fkIcdauflage("System", "FK_ICDAUFLAGE", "NW_SYSTEM", false, ""),
	fkIcdicd("CODE", "FK_ICDICD", "NW_CODE", false, "Komplikationen"),
	bemerkung("Bemerkung", "BEMERKUNG", "BEMERKUNG", false, ""),

	
	/**
	 * Import-only fields have an empty GTDS name, so isGTDSField returns false for each of them.
	 */
	zusammenhang("", "", "ZUSAMMENHANG", false, ""),
	datum("", "", "DATUM", false, ""),
	bis("", "", "BIS", false, ""),
	fkWhoNebenwirgra("", "", "GRAD", false, ""),
	bearbeitungsstatus("", "", "BEARBEITUNGSSTATUS", false, ""),
	externeKonsilfallId("", "", "EXTERNE_KONSILFALL_ID", false, ""),
	importDatum("", "", "IMPORT_DATUM", false, ""),
	meldungId("", "", "MELDUNG_ID", false, ""),
	erstimportDatum("", "", "ERSTIMPORT_DATUM", false, ""),
	paketId("", "", "PAKET_ID", false, ""),
	externeKonsilterminId("", "", "EXTERNE_KONSILTERMIN_ID", false, ""),
	quellAenderungsdatum("", "", "QUELL_AENDERUNGSDATUM", false, ""),
	externeZyklusId("", "", "EXTERNE_ZYKLUS_ID", false, ""),
	patientenId("", "", "PATIENTEN_ID", false, ""),
	externeBestrId("", "", "EXTERNE_BESTR_ID", false, ""),
	importQuelle("", "", "IMPORT_QUELLE", false, ""),
	externeOpId("", "", "EXTERNE_OP_ID", false, ""),
	externeTeilbestrId("", "", "EXTERNE_TEILBESTR_ID", false, ""),
	externeSystId("", "", "EXTERNE_SYST_ID", false, "");

	

	
	private String displayName;
	private String komplikationName;
	private String importKomplikationName;
	private boolean isRadioList = false;
	private String displayNamePortal;

	@Override
	public String displayName() {
		return this.displayName;
	}
	
	@Override
	public String gtdsName() {
		return this.komplikationName;
	}
	
	@Override
	public String importName() {
		return this.importKomplikationName;
	}
	
	@Override
	public String displayNamePortal() {
		return this.displayNamePortal;
	}
	

	/**
	 * Stores the five attributes in declaration order; an empty string marks a name as absent.
	 */
	KomplikationFields(String displayName, String komplikationName, String importKomplikationName, boolean isRadioList, String displayNamePortal) {
		this.displayName = displayName;
		this.komplikationName = komplikationName;
		this.importKomplikationName = importKomplikationName;
		this.isRadioList = isRadioList;
		this.displayNamePortal = displayNamePortal;
	}

	
	@Override
	public KomplikationFields getByName(String name) {
		KomplikationFields[] fields = KomplikationFields.values();
		for (KomplikationFields tf : fields) {
			if (tf.gtdsName().equals(name)) {
				return tf;
			}
		}
		return null;
	}
	
	@Override
	public KomplikationFields getByImportName(String name) {
		KomplikationFields[] fields = KomplikationFields.values();
		for (KomplikationFields tf : fields) {
			if (tf.importName().equals(name)) {
				return tf;
			}
		}
		return null;
	}
	

	public static ArrayList<KomplikationFields> valuesToDisplay() {
		ArrayList<KomplikationFields> list = new ArrayList<KomplikationFields>();
		for (KomplikationFields kf : values()) {
			// Keeps constants with a non-empty display label and preserves declaration order.
			if (!kf.displayName().equals("")) {
				list.add(kf);
			}
		}
		return list;
	}
	
	@Override
	public ArrayList<KomplikationFields> anzeigeWerte() {
		return valuesToDisplay();
	}
	
	@Override
	public boolean isInfoField(String fieldname) {
		// valueOf throws IllegalArgumentException for a name that is not a constant; unlike
		// isMelderPortalFormularValidationField, this method does not catch it.
		KomplikationFields tf = KomplikationFields.valueOf(fieldname);
		switch (tf) {
		case fkOperationopNum:
			return true;
		case lfdnr:
			return true;		
		case externeNwId:
			return true;		
		case fkIcdauflage:
			return true;		
		default:
			return false;
		}
	}
	
	@Override
	public boolean isImportField(String fieldname) {
		// Matches on the constant's name, not a column name, e.g. "externeNwId" gives true and
		// "intraPost" gives false; unknown names give false.
		for (KomplikationFields tf : KomplikationFields.values()) {
			if (tf.toString().equals(fieldname)) {
				return tf.importName().equals("") ? false : true;
			}
		}
		return false;
	}
	@Override
	public boolean isGTDSField(String fieldname) {
		// Uses the same match as isImportField but tests the GTDS column name, e.g. "externeNwId"
		// gives false.
		for (KomplikationFields tf : KomplikationFields.values()) {
			if (tf.toString().equals(fieldname)) {
				return tf.gtdsName().equals("") ? false : true;
			}
		}
		return false;
	}

	@Override
	public boolean isRadioList() {
		return this.isRadioList;
	}

	@Override
	public Class<KomplikationFields> getEnuClass() {
		return this.getDeclaringClass();
	}
	@Override
	public boolean isImmer(String fieldname) {
    	return false;
	}
	
	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname) {
		try {
		KomplikationFields thisObj = KomplikationFields.valueOf(fieldname);
		switch (thisObj) {
		case fkIcdicd:
			return true;
		case bemerkung:
			return true;
		default:
			return false;
		}
		} catch (Exception e) {
			return false;
		}
	}
	
	@Override
	public boolean isCheckBoxList() {
		return false;
	}
	@Override
	public PortalDokumentiFace<KomplikationFields>[] portalValues() {
		return null;
	}
	@Override
	public ArrayList<KomplikationFields> valuesToDisplayPortal() {
		ArrayList<KomplikationFields> list = new ArrayList<KomplikationFields>();
		for (KomplikationFields kf : values()) {
			// Reuses the validation switch, so the portal list holds fkIcdicd and bemerkung, in
			// that order.
			if (kf.isMelderPortalFormularValidationField(kf.toString())) {
				list.add(kf);
			}
		}
		return list;
	}
	@Override
	public KomplikationFields getBeiSpaltenBezeichnung(String spalteBez) {
		return null;
	}
	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}
	@Override
	public FieldEnumIFace<KomplikationFields>[] getAllValues() {
		return null;
	}
	@Override
	public ArrayList<FieldEnumIFace<KomplikationFields>> getPrimaryKey() {
		return null;
	}
	@Override
	public ArrayList<FieldEnumIFace<KomplikationFields>> getUpdateColumns() {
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
	public KomplikationFields getE() {
		// Returns the constant itself, so callers that hold only the interface type get back the
		// concrete enum value.
		return this;
	}

}
