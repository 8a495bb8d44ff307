/*
 * Maps each Leistungstraeger field name to a column name and answers the FieldEnumIFace queries
 * about it. Every constant is built with an empty display name, an empty import name and
 * isRadioList false, so only the column name differs from one constant to the next. The lookups
 * that scan values() follow from that: display lists come back empty, no field counts as an import
 * field and every constant name counts as a GTDS field. Many of the remaining interface methods
 * return null or false without consulting the constants.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum LeistungstraegerFields implements FieldEnumIFace<LeistungstraegerFields> {

	importDatum("", "IMPORT_DATUM", "", false),
	institutionskennze("", "INSTITUTIONSKENNZE", "", false),
	externeId2("", "EXTERNE_ID2", "", false),
	erstimportDatum("", "ERSTIMPORT_DATUM", "", false),
	antragschluessel("", "ANTRAGSCHLUESSEL", "", false),
	krankenkassenTyp("", "KRANKENKASSEN_TYP", "", false),
	fkAbrechnungsstelleId("", "FK_ABRECHNUNGSSTELLE_ID", "", false),
	vknr("", "VKNR", "", false),
	gueltigkeitsdatum("", "GUELTIGKEITSDATUM", "", false),
	institution("", "INSTITUTION", "", false),
	landeskennung("", "LANDESKENNUNG", "", false),
	pOrt("", "P_ORT", "", false),
	telefon("", "TELEFON", "", false),
	iknr("", "IKNR", "", false),
	pPlz("", "P_PLZ", "", false),
	vorwahl("", "VORWAHL", "", false),
	pPostfach("", "P_POSTFACH", "", false),
	ansprechpartner("", "ANSPRECHPARTNER", "", false),
	strasse("", "STRASSE", "", false),
	leistungstraeger("", "LEISTUNGSTRAEGER", "", false),
	onkovereinbarung("", "ONKOVEREINBARUNG", "", false),
	ort("", "ORT", "", false),
	leistungstraeger4("", "LEISTUNGSTRAEGER4", "", false),
	telefax("", "TELEFAX", "", false),
	leistungstraeger3("", "LEISTUNGSTRAEGER3", "", false),
	plz("", "PLZ", "", false),
	leistungstraeger2("", "LEISTUNGSTRAEGER2", "", false),
	pLkz("", "P_LKZ", "", false);

	private String displayName;
	/**
	 * Column name, returned by gtdsName; the constructor's second argument.
	 */
	private String leistungstraegerName;
	private String importLeistungstraegerName;
	private boolean isRadioList = false;

	public String displayName() {
		return displayName;
	}

	public String gtdsName() {
		return leistungstraegerName;
	}

	public String importName() {
		return importLeistungstraegerName;
	}

	/**
	 * Arguments in order are display name, column name, import name and radio flag. For example,
	 * vknr("", "VKNR", "", false) gives gtdsName "VKNR", importName "" and an empty displayName.
	 */
	private LeistungstraegerFields(final String displayName, final String leistungstraegerName, final String importLeistungstraegerName, final boolean isRadioList) {
		this.displayName = displayName;
		this.leistungstraegerName = leistungstraegerName;
		this.importLeistungstraegerName = importLeistungstraegerName;
		this.isRadioList = isRadioList;
	}

	/**
	 * An instance method, so it needs any constant to be called on: vknr.getByName("IKNR") returns
	 * iknr. The comparison is case-sensitive, so "iknr" or null returns null.
	 */
	public LeistungstraegerFields getByName(String name) {
		for (final LeistungstraegerFields tf : values()) {
			if (tf.gtdsName().equals(name))
				return tf;
		}
		return null;
	}

	/**
	 * Because every importName is "", getByImportName("") returns the first constant, importDatum.
	 * Any other string, or null, returns null.
	 */
	public LeistungstraegerFields getByImportName(String name) {
		for (final LeistungstraegerFields tf : values()) {
			if (tf.importName().equals(name))
				return tf;
		}

		return null;
	}

	/**
	 * Builds a new list on each call, keeping only constants whose display name is non-empty. With
	 * every display name empty, the list is always empty.
	 */
	public static ArrayList<LeistungstraegerFields> valuesToDisplay() {
		ArrayList<LeistungstraegerFields> list = new ArrayList<LeistungstraegerFields>();
		for (final LeistungstraegerFields tf : values()) {
			if (!tf.displayName().equals(""))
				list.add(tf);
		}
		return list;
	}

	@Override
	public ArrayList<LeistungstraegerFields> anzeigeWerte() {
		return valuesToDisplay();
	}

	@Override
	public boolean isInfoField(String fieldname) {
		// valueOf takes the constant name, e.g. "pOrt", not the column "P_ORT". It throws
		// IllegalArgumentException for an unknown name and NullPointerException for null before
		// the switch is reached.
		LeistungstraegerFields tf = valueOf(fieldname);
		// Only a default branch exists, so any name that valueOf accepts yields false.
		switch (tf) {
		default:
			return false;
		}
	}

	@Override
	public boolean isImportField(String fieldname) {
		for (final LeistungstraegerFields tf : values()) {
			// Matches on the constant name via toString. A known name returns false because every
			// importName is empty, and an unknown name falls through to false as well.
			if ((tf.toString()).equals(fieldname))
				return (!(tf.importName()).equals(""));
		}
		return false;
	}

	@Override
	public boolean isGTDSField(String fieldname) {
		for (final LeistungstraegerFields tf : values()) {
			// A known constant name returns true because every gtdsName is non-empty, e.g. "plz"
			// gives true. "PLZ" gives false, because column names are not compared here.
			if ((tf.toString()).equals(fieldname))
				return (!(tf.gtdsName()).equals(""));
		}
		return false;
	}

	@Override
	public boolean isRadioList() {
		return isRadioList;
	}

	@Override
	public boolean isImmer(String fieldname) {
		return false;
	}

	@Override
	public Class<LeistungstraegerFields> getEnuClass() {		
		return null;
	}

	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname) {
		return false;
	}

	@Override
	public boolean isCheckBoxList() {
		return false;
	}

	@Override
	public PortalDokumentiFace<LeistungstraegerFields>[] portalValues() {		
		return null;
	}

	@Override
	public LeistungstraegerFields getBeiSpaltenBezeichnung(String spalteBez) {
		return null;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}

	@Override
	public FieldEnumIFace<LeistungstraegerFields>[] getAllValues() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<LeistungstraegerFields>> getPrimaryKey() {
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
	public ArrayList<FieldEnumIFace<LeistungstraegerFields>> getUpdateColumns() {
		return null;
	}

	@Override
	public GUI_TYPE getGuiType() {		
		return null;
	}

	/**
	 * Returns this constant itself, typed as the enum.
	 */
	@Override
	public LeistungstraegerFields getE() {		
		return this;
	}
}
