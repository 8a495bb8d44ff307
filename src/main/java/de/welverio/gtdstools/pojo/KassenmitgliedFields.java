/*
 * Maps each record property, named by the constant, to an upper-case column name, with an empty
 * display name, an empty import name and a false radio-list flag. Lookups scan values() in
 * declaration order and compare strings, returning the first match or null or false. Because every
 * display and import name is empty, display and import queries select no field, while every
 * constant counts as a column field. Most other interface methods return fixed null or false
 * values.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum KassenmitgliedFields implements FieldEnumIFace<KassenmitgliedFields> {

	krankenversichertennummer("","KRANKENVERSICHERTENNUMMER","",false),
	ende("","ENDE","",false),
	hauptVersGebDat("","HAUPT_VERS_GEB_DAT","",false),
	fkPatientpatId("","FK_PATIENTPAT_ID","",false),
	hauptVersVorname("","HAUPT_VERS_VORNAME","",false),
	hauptVersName("","HAUPT_VERS_NAME","",false),
	fkLeistungstraeins("","FK_LEISTUNGSTRAEINS","",false),
	mitgliedsnummer("","MITGLIEDSNUMMER","",false),
	lfdnr("","LFDNR","",false),
	statusGueltig("","STATUS_GUELTIG","",false),
	erstellungsdatum("","ERSTELLUNGSDATUM","",false),
	erstellBenutzer("","ERSTELL_BENUTZER","",false),
	iknr("","IKNR","",false),
	aenderungsdatum("","AENDERUNGSDATUM","",false),
	aenderBenutzer("","AENDER_BENUTZER","",false),
	beginn("","BEGINN","",false);

	
	
	@Override
	public String displayName() {
		return displayName;
	}

	@Override
	public String gtdsName() {
		return KASSENMITGLIEDName;
	}

	@Override
	public String importName() {
		return importKassenmitgliedName;
	}

	
	

	private String displayName;
	private String KASSENMITGLIEDName;
	private String importKassenmitgliedName;
	private boolean isRadioList = false;

	/**
	 * Stores the four arguments unchanged, so the column passed in here is exactly what gtdsName
	 * returns.
	 */
	KassenmitgliedFields(String displayName,String KassenmitgliedName, String importKassenmitgliedName, boolean isRadioList) {
		this.displayName = displayName;
		this.KASSENMITGLIEDName = KassenmitgliedName;
		this.importKassenmitgliedName = importKassenmitgliedName;
		this.isRadioList=isRadioList;
	}

	/**
	 * Matches on the column name with case: "IKNR" returns iknr, but "iknr" returns null.
	 */
	public KassenmitgliedFields getByName(String name) {
		for (KassenmitgliedFields tf : values())
			if (tf.gtdsName().equals(name)) {
				return tf;
			}

		return null;
	}

	@Override
	public KassenmitgliedFields getByImportName(String name) {
		// Every import name is empty, so "" returns the first constant, krankenversichertennummer,
		// and any other string returns null.
		for (KassenmitgliedFields tf : values())
			if (tf.importName().equals(name))
				return tf;
		return null;
	}

	/**
	 * Every constant declares an empty displayName, so the returned list is empty.
	 */
	public static ArrayList<KassenmitgliedFields> valuesToDisplay() {

		ArrayList<KassenmitgliedFields> list = new ArrayList<KassenmitgliedFields>();
		for (KassenmitgliedFields tf : values())
			if (!tf.displayName().equals(""))
				list.add(tf);
		return list;
	}

	@Override
	public ArrayList<KassenmitgliedFields> anzeigeWerte() {
		return valuesToDisplay();
	}

	/**
	 * Returns false for every name that valueOf accepts.
	 */
	public boolean isInfoField(String fieldname) {

		// valueOf rejects unknown field names with an exception
		KassenmitgliedFields tf = KassenmitgliedFields.valueOf(fieldname);
		return false;
	}

	/**
	 * toString is the constant name here, so "beginn" is found, but its empty import name makes
	 * the answer false; unknown names are false too.
	 */
	public boolean isImportField(String fieldname) {

		for (KassenmitgliedFields tf : KassenmitgliedFields.values())
			if (tf.toString().equals(fieldname))
				return !tf.importName().equals("");

		return false;
	}

	public boolean isRadioList() {
		return this.isRadioList;
	}

	/**
	 * Compares against constant names, not columns: "beginn" gives true because BEGINN is
	 * non-empty, while "BEGINN" gives false.
	 */
	public boolean isGTDSField(String fieldname) {

		for (KassenmitgliedFields tf : KassenmitgliedFields.values())
			if (tf.toString().equals(fieldname))
				return !tf.gtdsName().equals("");

		return false;
	}

	@Override
	public boolean isImmer(String fieldname) {
		return false;

	}

	@Override
	public boolean isCheckBoxList() {
		return false;
	}

	@Override
	public Class<KassenmitgliedFields> getEnuClass() {
		return null;
	}

	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname) {
		return false;
	}

	@Override
	public PortalDokumentiFace<KassenmitgliedFields>[] portalValues() {
		return null;
	}

	@Override
	public KassenmitgliedFields getBeiSpaltenBezeichnung(String spalteBez) {
		return null;
	}



	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}

	@Override
	public FieldEnumIFace<KassenmitgliedFields>[] getAllValues() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<KassenmitgliedFields>> getPrimaryKey() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<KassenmitgliedFields>> getUpdateColumns() {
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
	 * Returns the constant itself, so generic code holding a FieldEnumIFace can get back the
	 * concrete enum value.
	 */
	@Override
	public KassenmitgliedFields getE() {
		return this;
	}



}
