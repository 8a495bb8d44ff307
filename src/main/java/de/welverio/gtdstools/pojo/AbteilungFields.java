/*
 * Describes each column of a department record as an enum constant. Each constant carries a
 * display label, a column name, an import name, an enabled flag, an optional list key, a widget
 * type and an int type. Lookups such as getByName, getByImportName and getBeiGuiBezeichnung scan
 * values() in declaration order and return the first constant whose chosen string matches, or
 * null. The instance lookup methods ignore their receiver, so any constant can serve as the entry
 * point. valuesToDisplay drops constants with an empty label, and getPrimaryKey names abteilungId
 * as the only key column.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum AbteilungFields implements FieldEnumIFace<AbteilungFields>, ColumnNameIFace<AbteilungFields> {
	
	/**
	 * Arguments follow the constructor order: label, column name, import name, enabled flag, list
	 * key, widget type, int type. Every import name is empty. abteilungId is the only enabled
	 * constant and the only one with type 3; all others use 12.
	 */
	abteilungId("Abteilung ID", "ABTEILUNG_ID", "", true, null, GUI_TYPE.Textfield, 3),
	abteilung("Abteilung", "ABTEILUNG", "", false, null, GUI_TYPE.Textfield, 12),
	krankenhaus("Krankenhaus", "KRANKENHAUS", "", false, null, GUI_TYPE.Textfield, 12),
	strasse("Strasse", "STRASSE", "", false, null, GUI_TYPE.Textfield, 12),
	plz("PLZ", "PLZ", "", false, null, GUI_TYPE.Textfield, 12),
	ort("Ort", "ORT", "", false, null, GUI_TYPE.Textfield, 12),
	/**
	 * An empty label, as here and on the other unlabelled constants, keeps the constant out of
	 * valuesToDisplay. getBeiGuiBezeichnung("") returns this constant because it is the first one
	 * with an empty label.
	 */
	landeskennung("", "LANDESKENNUNG", "", false, null, GUI_TYPE.Textfield, 12),
	vorwahl("Vorwahl", "VORWAHL", "", false, null, GUI_TYPE.Textfield, 12),
	telefon("Telefon", "TELEFON", "", false, null, GUI_TYPE.Textfield, 12),
	telefax("Telefax", "TELEFAX", "", false, null, GUI_TYPE.Textfield, 12),
	email("E-Mail", "EMAIL", "", false, null, GUI_TYPE.Textfield, 12),
	postfach("Postfach", "POSTFACH", "", false, null, GUI_TYPE.Textfield, 12),
	plzPostfach("Postfach PLZ", "PLZ_POSTFACH", "", false, null, GUI_TYPE.Textfield, 12),
	kontoinhaber("Kontoinhaber", "KONTOINHABER", "", false, null, GUI_TYPE.Textfield, 12),
	iban("IBAN", "IBAN", "", false, null, GUI_TYPE.Textfield, 12),
	bic("BIC", "BIC", "", false, null, GUI_TYPE.Textfield, 12),
	fkBankblz("BLZ", "FK_BANKBLZ", "", false, null, GUI_TYPE.Textfield, 12),
	kontonummer("Konotnummer", "KONTONUMMER", "", false, null, GUI_TYPE.Textfield, 12),
	vzweckBogen("Verw.zweck", "VZWECK_BOGEN", "", false, null, GUI_TYPE.Textfield, 12),
	ansprechGeschlecht("Anspr. Geschlecht", "ANSPRECH_GESCHLECHT", "", false, null, GUI_TYPE.Textfield, 12),
	ansprechTitel("Anspr. Titel", "ANSPRECH_TITEL", "", false, null, GUI_TYPE.Textfield, 12),
	ansprechVorname("Anspr. Vorname", "ANSPRECH_VORNAME", "", false, null, GUI_TYPE.Textfield, 12),
	ansprechName("Anspr. Name", "ANSPRECH_NAME", "", false, null, GUI_TYPE.Textfield, 12),
	kvNummer("KV-Nummer", "KV_NUMMER", "", false, null, GUI_TYPE.Textfield, 12),
	gkrAbrechnungstyp("GKR-Abrechnungstyp", "GKR_ABRECHNUNGSTYP", "", false, null, GUI_TYPE.Textfield, 12),
	fkArztarztId("", "FK_ARZTARZT_ID", "", false, null, GUI_TYPE.Textfield, 12),
	fkOrtstabelleokz("", "FK_ORTSTABELLEOKZ", "", false, null, GUI_TYPE.Textfield, 12),
	zugriffsumfang("", "ZUGRIFFSUMFANG", "", false, null, GUI_TYPE.Textfield, 12),
	dubletteVonId("", "DUBLETTE_VON_ID", "", false, null, GUI_TYPE.Textfield, 12),
	fkMandantid("", "FK_MANDANTID", "", false, null, GUI_TYPE.Textfield, 12),
	buchhaltungId("", "BUCHHALTUNG_ID", "", false, null, GUI_TYPE.Textfield, 12),
	bezirk("", "BEZIRK", "", false, null, GUI_TYPE.Textfield, 12),
	fkBenutzerbenutze("", "FK_BENUTZERBENUTZE", "", false, null, GUI_TYPE.Textfield, 12),
	fkKrankenhausId("", "FK_KRANKENHAUS_ID", "", false, null, GUI_TYPE.Textfield, 12),
	kurzbezeichnung("", "KURZBEZEICHNUNG", "", false, null, GUI_TYPE.Textfield, 12),
	/**
	 * kuerzel and orgTyp are the only Combobox constants and the only ones given a list key
	 * string.
	 */
	kuerzel("Kürzel", "KUERZEL", "", false, "MERKMAL_FACHRICHTUNG", GUI_TYPE.Combobox, 12),
	orgTyp("Typ", "ORG_TYP", "", false, "EIGENE_MERKMAL_ABTEILUNGORGTYPE", GUI_TYPE.Combobox, 12),
	bemerkung("Bemerkung", "BEMERKUNG", "", false, null, GUI_TYPE.Textarea, 12),
	aenderungsdatum("", "AENDERUNGSDATUM", "", false, null, GUI_TYPE.Textfield, 12),
	aktiv("Aktiv", "AKTIV", "", false, null, GUI_TYPE.Textfield, 12);
	
    private String displayName;
    private String ABTEILUNGName;
    private String importAbteilungName;
    private boolean isEnabled = false;
    private String lov;

	private GUI_TYPE guiType;

	private int type;
	    
    @Override
	public String displayName() {
	    return this.displayName;
	}

    @Override
	public String gtdsName() {
		return this.ABTEILUNGName;
	}

    @Override
	public String importName() {
		return importAbteilungName;
	}

    AbteilungFields(String displayName, String ABTEILUNGName, String importAbteilungName, boolean isEnabled, String lov, GUI_TYPE guiType, int type) {
        this.displayName = displayName;
        this.ABTEILUNGName = ABTEILUNGName;
        this.importAbteilungName = importAbteilungName;
        this.isEnabled  = isEnabled;
        this.lov = lov;
        this.guiType = guiType;
        this.type = type;
    }

    @Override
    public AbteilungFields getByName(String name) {
        AbteilungFields[] as = AbteilungFields.values();
        for (AbteilungFields afe : as) {
            if (afe.gtdsName().equals(name)) {
                return afe;
            }
        }
        return null;
    }
    
    @Override
    public AbteilungFields getByImportName(String name) {
        AbteilungFields[] as = AbteilungFields.values();
        for (AbteilungFields afe : as) {
            if (afe.importName().equals(name)) {
                return afe;
            }
        }
        return null;
    }

	/**
	 * Builds a new list on each call, in declaration order. It returns 28 of the 40 constants,
	 * skipping the 12 with an empty label.
	 */
	public static ArrayList<AbteilungFields> valuesToDisplay() {
	    ArrayList<AbteilungFields> retList = new ArrayList<AbteilungFields>();
	    AbteilungFields[] as = AbteilungFields.values();
	    for (AbteilungFields afe : as) {
	        if (!(afe.displayName().equals(""))) {
	            retList.add(afe);
	        }
	    }
	    
	    return retList;
	}

	@Override
	public ArrayList<AbteilungFields> anzeigeWerte() {
		return AbteilungFields.valuesToDisplay();
	}

	@Override
	public boolean isInfoField(String fieldname) {
		// valueOf expects the constant name, such as "plz", not the column name, and throws
		// IllegalArgumentException for any other string. Every known name ends at the false below.
		AbteilungFields abFe = AbteilungFields.valueOf(fieldname);
		switch (abFe) {
		}
		return false;
	}

	@Override
	public boolean isImportField(String fieldname) {
		// Matches the constant name, not the column name. Since every import name is empty, this
		// returns false for each constant and for unknown names alike.
		AbteilungFields[] as = AbteilungFields.values();
	    for (AbteilungFields afe : as) {
	        if (afe.toString().equals(fieldname)) {
	            return !afe.importName().equals("");
	        }
	    }
	    return false;
	}

	@Override
	public boolean isGTDSField(String fieldname) {
		// Also keyed by constant name: isGTDSField("plz") is true because every column name is
		// non-empty, whereas isGTDSField("PLZ") finds no constant and returns false.
		AbteilungFields[] as = AbteilungFields.values();
	    for (AbteilungFields afe : as) {
	        if (afe.toString().equals(fieldname)) {
	            return !afe.gtdsName().equals("");
	        }
	    }
	    return false;
	}

	@Override
	public boolean isRadioList() {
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
	public Class<AbteilungFields> getEnuClass() {
		return AbteilungFields.class;
	}

	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname) {
		return false;
	}

	@Override
	public PortalDokumentiFace<AbteilungFields>[] portalValues() {
		return null;
	}

	@Override
	public AbteilungFields getBeiSpaltenBezeichnung(String spalteBez) {
		return null;
	}

	@Override
	public AbteilungFields getBeiGuiBezeichnung(String guiBez) {
		AbteilungFields[] as = AbteilungFields.values();
	    for (AbteilungFields afe : as) {
	        if (afe.displayName.equals(guiBez)) {
	            return afe;
	        }
	    }
	    return null;
	}
	
	@Override
	public String getGuiBez() {
		return this.displayName;
	}

	@Override
	public String getSpalteBez() {
		return this.ABTEILUNGName;
	}

	@Override
	public boolean isEnabled() {
		return isEnabled;
	}

	@Override
	public Integer getType() {
		return this.type;
	}

	@Override
	public GUI_TYPE getGuiType() {
		return this.guiType;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}

	@Override
	public FieldEnumIFace<AbteilungFields>[] getAllValues() {
		return AbteilungFields.values();
	}

	@Override
	public ArrayList<FieldEnumIFace<AbteilungFields>> getPrimaryKey() {
		ArrayList<FieldEnumIFace<AbteilungFields>> list = new ArrayList<FieldEnumIFace<AbteilungFields>>();
		list.add(abteilungId);
		return list;
	}

	@Override
	public ArrayList<FieldEnumIFace<AbteilungFields>> getUpdateColumns() {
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
	public AbteilungFields[] getAllColumnValues() {
		return AbteilungFields.values();
	}

	@Override
	public AbteilungFields getE() {
		return this;
	}

}
