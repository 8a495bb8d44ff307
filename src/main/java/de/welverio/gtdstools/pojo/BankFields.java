/*
 * Enumerates the Bank properties, one constant each, and gives each a display name, an upper-case
 * column name returned by gtdsName, an import name and a radio-list flag. Every constant passes an
 * empty display name, an empty import name and false, so valuesToDisplay returns an empty list and
 * isImportField returns false for any input. Lookups scan values() in declaration order and return
 * null when nothing matches. Most remaining interface methods return fixed defaults of null or
 * false.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum BankFields implements FieldEnumIFace<BankFields> {

	/**
	 * Constructor arguments are, in order: display name, column name, import name, radio-list
	 * flag. Declaration order decides which constant a scan finds first; since every import name
	 * is empty, getByImportName("") returns importDatum.
	 */
	importDatum("", "IMPORT_DATUM", "", false), kennzeichenibanregel("", "KENNZEICHENIBANREGEL", "", false), 
	kennung("", "KENNUNG", "", false), kennzeichenaenderung("", "KENNZEICHENAENDERUNG", "", false), 
	bezeichnung("", "BEZEICHNUNG", "", false), erstimportDatum("", "ERSTIMPORT_DATUM", "", false), 
	nachfolgeBlz("", "NACHFOLGE_BLZ", "", false), institutsnrPan("", "INSTITUTSNR_PAN", "", false), 
	kennzeichenpruefziffer("", "KENNZEICHENPRUEFZIFFER", "", false), ort("", "ORT", "", false), 
	blz("", "BLZ", "", false), blzfuehrend("", "BLZFUEHREND", "", false), loeschabsicht("", "LOESCHABSICHT", "", false), 
	kurzbezeichnung("", "KURZBEZEICHNUNG", "", false), blzdateiNummer("", "BLZDATEI_NUMMER", "", false), 
	bic("", "BIC", "", false), plz("", "PLZ", "", false);

	private String displayName;

	private String BANKName;

	private String importBankName;

	@Override
	public String displayName() {
		return displayName;
	}

	@Override
	public String gtdsName() {
		return BANKName;
	}

	@Override
	public String importName() {
		return importBankName;
	}

	private BankFields(String displayName, String BANKName, String importBankName, boolean isRadioList) {
		this.displayName = displayName;
		this.BANKName = BANKName;
		this.importBankName = importBankName;
		this.isRadioList = isRadioList;
	}

	/**
	 * Matches the argument against column names with case-sensitive equals: getByName("BLZ")
	 * returns blz, while getByName("blz") returns null. A null argument also yields null, because
	 * equals(null) is false.
	 */
	@Override
	public BankFields getByName(String name) {
		for (BankFields field : BankFields.values()) {
			if (field.gtdsName().equals(name)) {
				return field;
			}
		}
		return null;
	}

	@Override
	public BankFields getByImportName(String name) {
		for (BankFields field : BankFields.values()) {
			if (field.importName().equals(name)) {
				return field;
			}
		}
		return null;
	}

	/**
	 * Keeps only constants whose display name is non-empty; with every display name set to "", the
	 * result is a fresh empty list.
	 */
	public static ArrayList<BankFields> valuesToDisplay() {
		ArrayList<BankFields> list = new ArrayList<BankFields>();
		for (BankFields field : BankFields.values()) {
			if (!field.displayName().equals("")) {
				list.add(field);
			}
		}
		return list;
	}

	@Override
	public ArrayList<BankFields> anzeigeWerte() {
		return valuesToDisplay();
	}

	@Override
	public boolean isImmer(String fieldname) {
		return false;
	}

	/**
	 * Here the match is on the constant name, not the column name: "blz" passes, while "BLZ"
	 * throws an IllegalArgumentException and null throws a NullPointerException.
	 */
	@Override
	public boolean isInfoField(String fieldname) {
		// rejects unknown field names; no field is an info field
		valueOf(fieldname);
		return false;
	}

	@Override
	public boolean isImportField(String fieldname) {
		// Finds the constant by its enum name and reports whether it has an import name; since
		// none does, both known and unknown names give false.
		for (BankFields field : BankFields.values()) {
			if (field.toString().equals(fieldname)) {
				return !field.importName().equals("");
			}
		}
		return false;
	}

	@Override
	public boolean isGTDSField(String fieldname) {
		// Compares against constant names, so isGTDSField("blz") is true but isGTDSField("BLZ") is
		// false.
		for (BankFields field : BankFields.values()) {
			if (field.toString().equals(fieldname)) {
				return !field.gtdsName().equals("");
			}
		}
		return false;
	}

	/**
	 * The initializer runs before the constructor body, so the constructor's value replaces this
	 * false default.
	 */
	private boolean isRadioList = false;

	@Override
	public boolean isRadioList() {
		return isRadioList;
	}

	@Override
	public boolean isCheckBoxList() {
		return false;
	}

	@Override
	public FieldEnumIFace<BankFields>[] getAllValues() {
		// values() returns a new array copy on every call, so callers can change the array without
		// affecting the enum.
		return values();
	}

	@Override
	public Class<BankFields> getEnuClass() {
		return BankFields.class;
	}

	@Override
	public ArrayList<FieldEnumIFace<BankFields>> getPrimaryKey() {
		// Returns null rather than an empty list, as do getUpdateColumns and getTableName;
		// iterating the result without a null check throws a NullPointerException.
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<BankFields>> getUpdateColumns() {
		return null;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}

	@Override
	public BankFields getE() {
		// Returns the constant itself, giving callers the concrete enum type through the generic
		// interface.
		return this;
	}

	/* Ab hier nur Defaults implementiert */

	@Override
	public BankFields getBeiSpaltenBezeichnung(String spalteBez) {
		// Returns null for every column label, so no constant is ever found this way.
		return null;
	}

	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname) {
		return false;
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
	public PortalDokumentiFace<BankFields>[] portalValues() {
		// Returns null, so callers that expect portal documents receive none.
		return null;
	}
}
