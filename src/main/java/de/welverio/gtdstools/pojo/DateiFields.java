/*
 * Lists the columns of the file table. Each constant carries its column name, plus a display label
 * and an import name that every constant leaves empty. Lookups scan values() and match either the
 * column name, the import name or the constant's own name. Because every label and import name is
 * empty, valuesToDisplay and anzeigeWerte return empty lists and isImportField is false for every
 * field. The table-level interface methods return null or false, so this enum supplies no primary
 * key, update columns, list of values or GUI type.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum DateiFields implements FieldEnumIFace<DateiFields> {
	/**
	 * Arguments are display name, column name, import name and radio-list flag; in every constant
	 * only the column name is set.
	 */
	metainfo01("",       		"METAINFO_01",       "", false),
	metainfo02("",       		"METAINFO_02",    "", false),
	metainfo03("",       		"METAINFO_03",           "", false),
	metainfo04("",       		"METAINFO_04",              "", false),
	metainfo05("",       		"METAINFO_05",           "", false),
	metainfo06("",       		"METAINFO_06",           "", false),
	metainfo07("",       		"METAINFO_07",           "", false),
	metainfo08("",       		"METAINFO_08",           "", false),
	metainfo09("",       		"METAINFO_09",           "", false),
	inhalt("",       			"INHALT",       "", false),
	beschreibung("",       		"BESCHREIBUNG",       "", false),
	metainfoKennung("",       		"METAINFO_KENNUNG",       "", false),
	zuordnungId1("",       		"ZUORDNUNG_ID1",       "", false),
	benutzer("",       		"BENUTZER",       "", false),
	zuordnungId2("",       		"ZUORDNUNG_ID2",       "", false),
	zuordnungId3("",       		"ZUORDNUNG_ID3",       "", false),
	id("",       				"ID",       "", false),
	bfileInhalt("",       		"BFILE_INHALT",       "", false),
	importmethode("",       		"IMPORTMETHODE",       "", false),
	
	bezeichnung("",       		"BEZEICHNUNG",       "", false),
	metainfo10("",       		"METAINFO_10",       "", false),
	importdatum("",       		"IMPORTDATUM",       "", false),
	abteilungId("",       		"ABTEILUNG_ID",       "", false),
	pfad("",       				"PFAD",       "", false),
	laenge("",       				"LAENGE",       "", false),
	zuordnungTyp("",       		"ZUORDNUNG_TYP",       "", false),
	quelle("",       				"QUELLE",       "", false),
	name("",       				"NAME",       "", false),
	inhaltKlasse("",       		"INHALT_KLASSE",       "", false),
	mimetype("",       			"MIMETYPE",       "", false),
	absenderId("",       			"ABSENDER_ID",       "", false),
	importQuelle("",       	"IMPORT_QUELLE",       "", false);
	
	

	private String displayName;
	/**
	 * Column name returned by gtdsName and matched by getByName and isGTDSField.
	 */
	private String DATEIName;
	private String importDateiName;
	private boolean isRadioList = false;

	public String displayName() {
		return displayName;
	}

	public String gtdsName() {
		return DATEIName;
	}

	public String importName() {
		return importDateiName;
	}

	DateiFields(String displayName, String DATEIName, String importDateiName, boolean isRadioList) {
		this.displayName = displayName;
		this.DATEIName = DATEIName;
		this.importDateiName = importDateiName;
		this.isRadioList = isRadioList;
	}

	/**
	 * Instance method that ignores this, so any constant can be used to call it. For example,
	 * "METAINFO_05" returns metainfo05, while an unknown or null name returns null because equals
	 * with null is false.
	 */
	public DateiFields getByName(String name) {
		for (DateiFields tf : DateiFields.values() ) {
			if (tf.gtdsName().equals(name) ) {
				return tf;
			}
		}
		return null;
	}

	/**
	 * With every import name empty, "" returns the first constant, metainfo01, and any other name
	 * returns null.
	 */
	public DateiFields getByImportName(String name) {
		for (DateiFields tf : DateiFields.values() ) {
			if (tf.importName().equals(name)) {
				return tf;
			}
		}
		return null;
	}


	public static ArrayList<DateiFields> valuesToDisplay() {
		ArrayList<DateiFields> list = new ArrayList<DateiFields>();
		for (DateiFields tf : DateiFields.values() ) {
			// Constants with an empty label are skipped; all labels are empty here, so the result
			// is always an empty list.
			if (!tf.displayName().equals("")) {
				list.add(tf);
			}
		}
		return list;
	}

	public ArrayList<DateiFields> anzeigeWerte() {
		return valuesToDisplay();
	}

	/**
	 * A null name makes valueOf throw NullPointerException before false is reached.
	 */
	public boolean isInfoField(String fieldname) {
		// valueOf still rejects unknown field names; no field counts as info field
		DateiFields.valueOf(fieldname);
		return false;
	}

	public boolean isImportField(String fieldname) {
		for (DateiFields tf : DateiFields.values() ) {
			// Matches the constant name, such as "metainfo05", not the column name. A match is
			// true only if its import name is set, which no constant has.
			if (tf.toString().equals(fieldname)) {
				return !tf.importName().equals("");
			}
		}
		return false;
	}

	public boolean isGTDSField(String fieldname) {
		for (DateiFields tf : DateiFields.values() ) {
			// Same name match as isImportField. Every constant has a column name, so any constant
			// name gives true and other text gives false.
			if (tf.toString().equals(fieldname)) {
				return !tf.gtdsName().equals("");
			}
		}
		return false;
	}

	public boolean isRadioList() {
		return isRadioList;
	}

	public boolean isImmer(String fieldName)
	{
		return false;
	}

	public boolean isCheckBoxList() {
		return false;
	}

	public Class<DateiFields> getEnuClass() {
		return DateiFields.class;
	}

	public boolean isMelderPortalFormularValidationField(String fieldName) {
		return false;
	}

	/**
	 * Returns null, like the table-level methods below it, so callers get no portal values, table
	 * name, primary key or update columns from this enum.
	 */
	public PortalDokumentiFace<DateiFields>[] portalValues() {
		return null;
	}

	public DateiFields getBeiSpaltenBezeichnung(String spalteBez) {
		return null;
	}

	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}

	public FieldEnumIFace<DateiFields>[] getAllValues() {
		return null;
	}

	public ArrayList<FieldEnumIFace<DateiFields>> getPrimaryKey() {
		return null;
	}

	public ArrayList<FieldEnumIFace<DateiFields>> getUpdateColumns() {
		return null;
	}


	public boolean isPasswort() {
		return false;
	}

	public Lov getLov() {
		return null;
	}

	public GUI_TYPE getGuiType() {
		return null;
	}

	/**
	 * Returns this constant, so code typed on FieldEnumIFace can get back the concrete enum value.
	 */
	public DateiFields getE() {
		return this;
	}
	
}
