/*
 * Names each column of the import status table as an enum constant for the generic FieldEnumIFace
 * machinery, matching the properties of Import_status. Only the third constructor argument, the
 * column name, is filled. Because of that, column-name lookups and isImportField find matches,
 * while display and GTDS lookups do not. Iteration in values(), getAllValues and the search loops
 * follows declaration order. getE returns the constant itself, and most remaining interface
 * methods return fixed false or null.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum Import_statusFields implements FieldEnumIFace<Import_statusFields> {
	/**
	 * The declaration order is not sorted: metainfo10 comes before metainfo09, and metainfo05
	 * follows statusWert. Loops over values() see the constants in this order.
	 */
	metainfo01 ("", "", "METAINFO_01", false),
	metainfo02 ("", "", "METAINFO_02", false),
	metainfo03 ("", "", "METAINFO_03", false),
	metainfo04 ("", "", "METAINFO_04", false),
	metainfo10 ("", "", "METAINFO_10", false),
	metainfo09 ("", "", "METAINFO_09", false),
	statusArt ("", "", "STATUS_ART", false),
	statusWert ("", "", "STATUS_WERT", false),
	metainfo05 ("", "", "METAINFO_05", false),
	zuordnungTyp ("", "", "ZUORDNUNG_TYP", false),
	metainfo06 ("", "", "METAINFO_06", false),
	metainfo07 ("", "", "METAINFO_07", false),
	metainfo08 ("", "", "METAINFO_08", false),
	importQuelle ("", "", "IMPORT_QUELLE", false),
	erstellungsdatum ("", "", "ERSTELLUNGSDATUM", false),
	paketId ("", "", "PAKET_ID", false),
	statusText ("", "", "STATUS_TEXT", false),
	zuordnungId1 ("", "", "ZUORDNUNG_ID1", false),
	zuordnungId2 ("", "", "ZUORDNUNG_ID2", false),
	benutzer ("", "", "BENUTZER", false),
	meldungId ("", "", "MELDUNG_ID", false),
	zuordnungId3 ("", "", "ZUORDNUNG_ID3", false),
	/**
	 * id maps to ID and gtdsMeldungId to GTDS_MELDUNG_ID, the two Integer properties of
	 * Import_status.
	 */
	id ("", "", "ID", false),
	gtdsMeldungId ("", "", "GTDS_MELDUNG_ID", false)
	;
	private String displayName;
	private String IMPORT_STATUSName;
	private String importImport_statusName;
	private boolean isRadioList = false;
	@Override
	public String displayName() {
		return displayName;
	}
	@Override
	public String gtdsName() {
		return IMPORT_STATUSName;
	}
	@Override
	public String importName() {
		return importImport_statusName;
	}
	Import_statusFields (String displayName, String IMPORT_STATUSName, String importImport_statusName, boolean isRadioList) {
		this.displayName = displayName;
		this.IMPORT_STATUSName = IMPORT_STATUSName;
		this.importImport_statusName = importImport_statusName;
		this.isRadioList = isRadioList;
	}
	@Override
	public Import_statusFields getByName (String name) {
		for (Import_statusFields tf : values()) {
			if (tf.gtdsName().equals(name))
				return tf;
		}
		return null;
	}

	;
	@Override
	public Import_statusFields getByImportName (String name) {
		for (Import_statusFields tf : values()) {
			if (tf.importName().equals(name))
				return tf;
		}
		return null;
	}

	;
	/**
	 * No constant has a display name, so each call returns a new, empty list.
	 */
	public static ArrayList <Import_statusFields> valuesToDisplay () {
		ArrayList <Import_statusFields> list = new ArrayList <> ();
		for (Import_statusFields tf : values())
			if (!tf.displayName().equals(""))
				list.add(tf);
		return list;
	}

	@Override
	public ArrayList <Import_statusFields> anzeigeWerte () {
		return valuesToDisplay();
	}

	@Override
	public boolean isInfoField (String fieldname) {
		// valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
		// null, whereas isImportField returns false for those inputs.
		Import_statusFields tf = Import_statusFields.valueOf(fieldname);
		switch (tf) {

		}
		return false;
	}

	@Override
	public boolean isImportField (String fieldname) {
		for (Import_statusFields tf : values()) {
			// The constant name is compared, not the column name. isImportField("benutzer") finds
			// BENUTZER and returns true, while isImportField("BENUTZER") returns false.
			if (tf.toString().equals(fieldname)) {
				return !tf.importName().equals("");
			}
		}
		return false;
	}

	@Override
	public boolean isGTDSField (String fieldname) {
		for (Import_statusFields tf : values()) {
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
	public Class<Import_statusFields> getEnuClass () {
		return Import_statusFields.class;
	}

	@Override public FieldEnumIFace<Import_statusFields>[] getAllValues () {
		return Import_statusFields.values();
	}
	@Override public Import_statusFields getE() {
		// Returns this constant, so the generic interface can recover the concrete enum value.
		return this;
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
	/**
	 * portalValues, getBeiSpaltenBezeichnung, getTableName, getPrimaryKey, getUpdateColumns,
	 * getLov and getGuiType all return null here, so callers receive null rather than an empty
	 * result.
	 */
	@Override public PortalDokumentiFace<Import_statusFields>[] portalValues() {
		return null;
	}
	@Override public Import_statusFields getBeiSpaltenBezeichnung (String spalteBez) {
		return null;
	}
	@Override public POJO_PORTALTOOLS_TYPE getTableName () {
		return null;
	}
	@Override public ArrayList<FieldEnumIFace<Import_statusFields>> getPrimaryKey () {
		return null;
	}
	@Override public ArrayList<FieldEnumIFace<Import_statusFields>> getUpdateColumns () {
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
