/*
 * Describes the seven columns of a table with upper-case GTDS names, as an enum implementing
 * FieldEnumIFace so that generic code can look fields up, test their roles and list which to show.
 * Each constant has an empty display name, an upper-case GTDS name, an empty import name and no
 * radio-list flag. So lookups by GTDS name succeed, while display and import queries find nothing.
 * Lookups compare against the stored names, but the is...Field tests compare against the constant
 * name itself, and most other interface methods return a fixed false or null.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum Eigene_merkmaleFields
	implements FieldEnumIFace<Eigene_merkmaleFields> {

	ordnung("", "ORDNUNG", "", false),
	textkonserve("", "TEXTKONSERVE", "", false),
	code("", "CODE", "", false),
	text30("", "TEXT30", "", false),
	auflage("", "AUFLAGE", "", false),
	beschreibung("", "BESCHREIBUNG", "", false),
	merkmal("", "MERKMAL", "", false);

	private String displayName;
	private String EIGENE_MERKMALEName;
	private String importEigene_merkmaleName;

	@Override
		public String displayName() {
			return displayName;
		}

	@Override
		public String gtdsName() {
			return EIGENE_MERKMALEName;
		}

	@Override
		public String importName() {
			return importEigene_merkmaleName;
		}

	private boolean isRadioList = false;


	private Eigene_merkmaleFields(
		String displayName,
		String EIGENE_MERKMALEName,
		String importEigene_merkmaleName,
		boolean isRadioList) {
		this.displayName = displayName;
		this.EIGENE_MERKMALEName = EIGENE_MERKMALEName;
		this.importEigene_merkmaleName = importEigene_merkmaleName;
		this.isRadioList = isRadioList;

	}

	/**
	 * Scans values() in order and compares the GTDS name: getByName("CODE") returns code, while
	 * "code", an unknown name or null match nothing and yield null.
	 */
	@Override
		public Eigene_merkmaleFields getByName(String name) {
			for (Eigene_merkmaleFields tf : values()) {
				if (tf.gtdsName().equals(name)) {
					return tf;
				}
			}
			return null;
		}

	/**
	 * Every import name is empty, so getByImportName("") returns the first constant, ordnung, and
	 * any other string returns null.
	 */
	@Override
		public Eigene_merkmaleFields getByImportName(String name) {
			for (Eigene_merkmaleFields tf : values()) {
				if (tf.importName().equals(name)) {
					return tf;
				}
			}
			return null;
		}

	/**
	 * Keeps only constants with a non-empty display name; every present constant has an empty one,
	 * so the result is an empty list, not null.
	 */
	public static ArrayList<Eigene_merkmaleFields> valuesToDisplay() {
		ArrayList<Eigene_merkmaleFields> list = new ArrayList<Eigene_merkmaleFields>();
		for (Eigene_merkmaleFields tf : values()) {
			if (!tf.displayName().equals("")) {
				list.add(tf);
			}
		}
		return list;
	}

	@Override
		public ArrayList<Eigene_merkmaleFields> anzeigeWerte() {
			return valuesToDisplay();
		}


	/**
	 * valueOf throws IllegalArgumentException for a name that is no constant and
	 * NullPointerException for null, so unlike isImportField and isGTDSField this test does not
	 * answer false for unknown input.
	 */
	@Override
		public boolean isInfoField(String fieldname) {
			Eigene_merkmaleFields tf = Eigene_merkmaleFields.valueOf(fieldname);
			// kein Feld dieses Enums ist ein Infofeld
			switch (tf) {
				case ordnung:
				case textkonserve:
				case code:
				case text30:
				case auflage:
				case beschreibung:
				case merkmal:
					break;
			}


			return false;

		}

	/**
	 * Matches the constant name, not the GTDS name, and then reports whether an import name is
	 * set; every import name is empty, so the result is false for all input.
	 */
	@Override
		public boolean isImportField(String fieldname) {
			for (Eigene_merkmaleFields tf : values()) {
				if (tf.toString().equals(fieldname)) {
					return !tf.importName().equals("");
				}
			}
			return false;

		}


	/**
	 * Also matched on the constant name: isGTDSField("merkmal") is true, but
	 * isGTDSField("MERKMAL") is false because no constant is spelled that way.
	 */
	@Override
		public boolean isGTDSField(String fieldname) {
			for (Eigene_merkmaleFields tf : values()) {
				if (tf.toString().equals(fieldname)) {
					return !tf.gtdsName().equals("");
				}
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
		public boolean isCheckBoxList() {
			return false;
		}

	@Override
		public Class<Eigene_merkmaleFields> getEnuClass() {
			return Eigene_merkmaleFields.class;
		}

	@Override
		public boolean isMelderPortalFormularValidationField(String fieldname) {
			return false;
		}

	@Override
		public PortalDokumentiFace<Eigene_merkmaleFields>[] portalValues() {
			return null;
		}

	@Override
		public Eigene_merkmaleFields getE() {
			return this;
		}

	@Override
		public Eigene_merkmaleFields getBeiSpaltenBezeichnung(
			String spalteBez) {
			return null;
		}

	@Override
		public POJO_PORTALTOOLS_TYPE getTableName() {
			return null;
		}

	@Override
		public FieldEnumIFace<Eigene_merkmaleFields>[] getAllValues() {
			return null;
		}

	@Override
		public ArrayList<FieldEnumIFace<Eigene_merkmaleFields>> getPrimaryKey() {
			return null;
		}

	@Override
		public ArrayList<FieldEnumIFace<Eigene_merkmaleFields>> getUpdateColumns() {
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


}
