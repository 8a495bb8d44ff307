/*
 * Describes each column of an import CLOB record as an enum constant, for generic code that works
 * through FieldEnumIFace. Each constant holds a display name, a GTDS name, an import (column) name
 * and a radio-list flag. Every constant here has empty display and GTDS names and a non-empty
 * column name. As a result, lookups by import name, isImportField and getByImportName are the ones
 * that find matches. The display list and GTDS checks come up empty. The lookup helpers are
 * instance methods, so a caller needs any constant to reach them.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum Import_clobFields implements FieldEnumIFace<Import_clobFields> {
	/**
	 * The first two arguments are empty for every constant, and the third is the database column
	 * that the constant maps to.
	 */
	importDatum ("", "", "IMPORT_DATUM", false),
	erstimportDatum ("", "", "ERSTIMPORT_DATUM", false),
	zuordnungTyp ("", "", "ZUORDNUNG_TYP", false),
	inhalt ("", "", "INHALT", false),
	feldname ("", "", "FELDNAME", false),
	adtgekidHash ("", "", "ADTGEKID_HASH", false),
	importQuelle ("", "", "IMPORT_QUELLE", false),
	patientenId ("", "", "PATIENTEN_ID", false),
	paketId ("", "", "PAKET_ID", false),
	zuordnungId1 ("", "", "ZUORDNUNG_ID1", false),
	zuordnungId2 ("", "", "ZUORDNUNG_ID2", false),
	meldungId ("", "", "MELDUNG_ID", false),
	zuordnungId3 ("", "", "ZUORDNUNG_ID3", false)
	;
	private String displayName;
	private String IMPORT_CLOBName;
	private String importImport_clobName;
	private boolean isRadioList = false;
	@Override
	public String displayName() {
		return displayName;
	}
	@Override
	public String gtdsName() {
		return IMPORT_CLOBName;
	}
	@Override
	public String importName() {
		return importImport_clobName;
	}
	Import_clobFields (String displayName, String IMPORT_CLOBName, String importImport_clobName, boolean isRadioList) {
		this.displayName = displayName;
		this.IMPORT_CLOBName = IMPORT_CLOBName;
		this.importImport_clobName = importImport_clobName;
		this.isRadioList = isRadioList;
	}
	@Override
	public Import_clobFields getByName (String name) {
		for (Import_clobFields tf : values()) {
			if (tf.gtdsName().equals(name))
				return tf;
		}
		return null;
	}

	;
	@Override
	public Import_clobFields getByImportName (String name) {
		for (Import_clobFields tf : values()) {
			if (tf.importName().equals(name))
				return tf;
		}
		return null;
	}

	;
	/**
	 * Keeps only constants with a non-empty display name, so with the current constants this
	 * returns a new empty list on each call.
	 */
	public static ArrayList <Import_clobFields> valuesToDisplay () {
		ArrayList <Import_clobFields> list = new ArrayList <> ();
		for (Import_clobFields tf : values())
			if (!tf.displayName().equals(""))
				list.add(tf);
		return list;
	}

	@Override
	public ArrayList <Import_clobFields> anzeigeWerte () {
		return valuesToDisplay();
	}

	@Override
	public boolean isInfoField (String fieldname) {
		// valueOf throws IllegalArgumentException for a name that is not a constant and
		// NullPointerException for null. isImportField and isGTDSField return false in those cases
		// instead.
		Import_clobFields tf = Import_clobFields.valueOf(fieldname);
		switch (tf) {

		}
		return false;
	}

	@Override
	public boolean isImportField (String fieldname) {
		for (Import_clobFields tf : values()) {
			// toString is not overridden, so it equals the constant name. For example, "inhalt"
			// finds the constant whose importName is "INHALT", which is non-empty, so the method
			// returns true. isGTDSField("inhalt") returns false.
			if (tf.toString().equals(fieldname)) {
				return !tf.importName().equals("");
			}
		}
		return false;
	}

	@Override
	public boolean isGTDSField (String fieldname) {
		for (Import_clobFields tf : values()) {
			if (tf.toString().equals(fieldname)) {
				return !tf.gtdsName().equals("");
			}
		}
		return false;
	}

	@Override
	public boolean isRadioList () {
		return isRadioList;
	}

	@Override
	public Class<Import_clobFields> getEnuClass () {
		return Import_clobFields.class;
	}

	@Override public FieldEnumIFace<Import_clobFields>[] getAllValues () {
		return Import_clobFields.values();
	}
	@Override public boolean isImmer(String fieldname) {
		return false;
	}
	@Override public boolean isCheckBoxList() {
		return false;
	}
	@Override
	public boolean isMelderPortalFormularValidationField (String fieldname) {
		return false;
	}
	@Override public PortalDokumentiFace<Import_clobFields>[] portalValues() {
		return null;
	}
	@Override public Import_clobFields getE() {
		return null;
	}
	@Override public Import_clobFields getBeiSpaltenBezeichnung (String spalteBez) {
		return null;
	}
	@Override public POJO_PORTALTOOLS_TYPE getTableName () {
		return null;
	}
	@Override public ArrayList<FieldEnumIFace<Import_clobFields>> getPrimaryKey () {
		return null;
	}
	@Override public ArrayList<FieldEnumIFace<Import_clobFields>> getUpdateColumns () {
		return null;
	}
	@Override public boolean isPasswort() {
		return false;
	}
	@Override public Lov getLov() {
		return null;
	}
	@Override public GUI_TYPE getGuiType() {
		return null;
	}
}
