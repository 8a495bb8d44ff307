/*
 * Maps each Teiloperation property to its names in several contexts: a display label, a GTDS
 * column, an import column and a portal label, with an empty string meaning "no name here".
 * Lookups by GTDS or import name scan the constants in declaration order and return the first
 * match or null. The classification methods take the constant's own name (as returned by toString)
 * rather than a column name. Several interface methods return a fixed null or false.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;

import java.util.ArrayList;

public enum TeiloperationFields implements FieldEnumIFace<TeiloperationFields>, PortalDokumentiFace<TeiloperationFields> {

	/**
	 * Constructor arguments in order: display label, GTDS column, import column, isRadioList,
	 * portal label.
	 */
	fkSynonymid("", "FK_SYNONYMID", "", false, ""),
	 fkKlasseid("", "FK_KLASSEID", "", false, ""),
	 fkOperationfkTum("", "FK_OPERATIONFK_TUM", "", false, ""),
	 komplikationenJN("", "KOMPLIKATIONEN_J_N", "", false, ""),
	 fkOperationfkTu0("", "FK_OPERATIONFK_TU0", "", false, ""),
	 fkSynonymquelle("", "FK_SYNONYMQUELLE", "", false, ""),
	 fkKlassequelle("", "FK_KLASSEQUELLE", "", false, ""),
	 fkOperationopNum("GTDS-OP-ID", "FK_OPERATIONOP_NUM", "FK_OPERATIONOP_NUM", false, ""),
	 lfdnr("GTDS-Teil.OP-ID", "LFDNR", "LFDNR", false, ""),
	 externeTeilOpId("Externe-Teil.OP-ID", "", "EXTERNE_TEIL_OP_ID", false, ""),
	 opDatum("Operationsdatum", "OP_DATUM", "OP_DATUM", false, ""),
	 /**
	  * These three map to the import columns VERSION, CODE and FREITEXT; CODE and FREITEXT are
	  * also used by code and freitext below, so getByImportName("CODE") yields fkOperationsscsch
	  * because it is declared first.
	  */
	 fkOperationsscauf("Auflage", "FK_OPERATIONSSCAUF", "VERSION", false, ""),
	 fkOperationsscsch("OPS-Code", "FK_OPERATIONSSCSCH", "CODE", false, "OP - Schlüssel"),
	 bezeichnung("Freitext", "BEZEICHNUNG", "FREITEXT", false, ""),
	 /**
	  * Import-only constants: they have no GTDS column and no display label, so valuesToDisplay
	  * and isGTDSField leave them out.
	  */
	 code("", "", "CODE", false, "OPS"),
	 freitext("", "", "FREITEXT", false, "Operationsschlüssel"),
	 bearbeitungsstatus("", "", "BEARBEITUNGSSTATUS", false, ""),
	 externeKonsilfallId("", "", "EXTERNE_KONSILFALL_ID", false, ""),
	 meldungId("", "", "MELDUNG_ID", false, ""),
	 paketId("", "", "PAKET_ID", false, ""),
	 externeKonsilterminId("", "", "EXTERNE_KONSILTERMIN_ID", false, ""),
	 quellAenderungsdatum("", "", "QUELL_AENDERUNGSDATUM", false, ""),
	 patientenId("", "", "PATIENTEN_ID", false, ""),
	 importQuelle("", "", "IMPORT_QUELLE", false, ""),
	 externeOpId("", "", "EXTERNE_OP_ID", false, "");
	
	private String displayName;
	private String teiloperationName;
	private String importTeiloperationName;
	private String displayNamePortal;
	
	@Override
	public String displayName() {
		return this.displayName;
	}
	@Override
	public String gtdsName() {
		return this.teiloperationName;
	}
	@Override
	public String importName() {
		return this.importTeiloperationName;
	}
	@Override
	public String displayNamePortal() {
		return this.displayNamePortal;
	}
	/**
	 * The initializer is always overwritten by the constructor, and every constant passes false.
	 */
	private boolean isRadioList = false;
	
	TeiloperationFields(String displayName, String teiloperationName, String importTeiloperationName, boolean isRadioList, String displayNamePortal) {
		this.displayName = displayName;
		this.teiloperationName = teiloperationName;
		this.importTeiloperationName = importTeiloperationName;
		this.isRadioList = isRadioList;
		this.displayNamePortal = displayNamePortal;
	}

	@Override
	public TeiloperationFields getByName(String name) {
		// Several constants share an empty GTDS name, so getByName("") returns the first of them,
		// externeTeilOpId; a null name matches nothing and gives null.
		for (TeiloperationFields tf : TeiloperationFields.values()) {
			if (tf.gtdsName().equals(name)) {
				return tf;
			}
		}
		return null;
	}
	
	@Override
	public TeiloperationFields getByImportName(String name) {
		// An empty name matches fkSynonymid first, since it is the first constant with no import
		// column.
		for (TeiloperationFields tf : TeiloperationFields.values()) {
			if (tf.importName().equals(name)) {
				return tf;
			}
		}
		return null;
	}
	
    public static ArrayList<TeiloperationFields> valuesToDisplay() {
		ArrayList<TeiloperationFields> list = new ArrayList<TeiloperationFields>();
		for (TeiloperationFields tf : TeiloperationFields.values()) {
			// Seven constants have a label, fkOperationopNum through bezeichnung, so the list
			// holds those seven in declaration order.
			if (!tf.displayName().equals("")) {
				list.add(tf);
			}
		}
		return list;
	}
	@Override
	public ArrayList<TeiloperationFields> valuesToDisplayPortal() {
		ArrayList<TeiloperationFields> list = new ArrayList<TeiloperationFields>();
		for (TeiloperationFields tf : TeiloperationFields.values()) {
			// toString gives the constant name, which valueOf in the check maps back; the result
			// is every constant except code and freitext.
			if (!tf.isMelderPortalFormularValidationField(tf.toString())) {
				list.add(tf);
			}
		}
		return list;
	}
	
	@Override
	public ArrayList<TeiloperationFields> anzeigeWerte() {
		return valuesToDisplay();
	}
	
	@Override
	public boolean isInfoField(String fieldname) {
		// valueOf throws IllegalArgumentException for a name that is not a constant, unlike the
		// scanning checks below, which return false.
		TeiloperationFields tf = TeiloperationFields.valueOf(fieldname);
		switch (tf) {
			case fkOperationopNum:
			case lfdnr:
			case externeTeilOpId:
				return true;
		}
		return false;
	}
	
	@Override
    public boolean isImportField(String fieldname) {
		for (TeiloperationFields tf : TeiloperationFields.values()) {
			// Compares the constant name, not a column name; for example "code" is true because
			// its import name is CODE, and "fkSynonymid" is false.
			if (tf.toString().equals(fieldname)) {
				return tf.importName().equals("")?false:true;
			}
		}
	    return false;
    }

	@Override
    public boolean isGTDSField(String fieldname) {
		for (TeiloperationFields tf :TeiloperationFields.values()) {
			if (tf.toString().equals(fieldname)) {
				// Only the import-only constants from code onward have an empty GTDS name, so
				// "code" gives false here.
				return tf.gtdsName().equals("")?false:true;
			}
		}
	    return false;
    }
	@Override
	public boolean isRadioList() {
		return this.isRadioList;
	}
	
	@Override
	public Class<TeiloperationFields> getEnuClass() {
		return this.getDeclaringClass();
	}

	@Override
	public boolean isImmer(String fieldname) {
		// Only fkOperationsscsch and bezeichnung count; any other constant gives false and an
		// unknown name throws.
		TeiloperationFields tf = TeiloperationFields.valueOf(fieldname);
		switch (tf) {
			case fkOperationsscsch:
			case bezeichnung: 
				return true;
		}
		return false;
	}
	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname) {
		TeiloperationFields tf = TeiloperationFields.valueOf(fieldname);
		// code and freitext are the two fields that valuesToDisplayPortal filters out.
		switch (tf) {
			case code:
			case freitext:
				return true;
		}
		return false;
	}
	
	@Override
	public boolean isCheckBoxList() {
		return false;
	}

	@Override
	public PortalDokumentiFace<TeiloperationFields>[] portalValues() {
		return values();
	}
	
	@Override
	public TeiloperationFields getBeiSpaltenBezeichnung(String spalteBez) {
		return null;
	}
	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}
	@Override
	public FieldEnumIFace<TeiloperationFields>[] getAllValues() {
		return null;
	}
	@Override
	public de.welverio.gtdstools.lov.Lov getLov() {
		return null;
	}
	@Override
	public de.welverio.gtdstools.enu.GUI_TYPE getGuiType() {
		return null;
	}
	@Override
	public boolean isPasswort() {
		return false;
	}
	@Override
	public ArrayList<FieldEnumIFace<TeiloperationFields>> getPrimaryKey() {
		return null;
	}
	@Override
	public ArrayList<FieldEnumIFace<TeiloperationFields>> getUpdateColumns() {
		return null;
	}
	@Override
	public TeiloperationFields getE() {
		return this;
	}
}
