/*
 * Describes each Ortstabelle property as an enum constant named after its bean field, carrying a
 * display name, an upper-case column name and an import name. Lookups scan values() one by one and
 * compare these strings, so the constant name, gtdsName() and importName() are the three keys
 * callers can search by. As declared, only the column name is filled in. Display and import names
 * are empty strings, so the display and import lookups come up empty.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum OrtstabelleFields implements FieldEnumIFace<OrtstabelleFields> {

    /**
     * Constructor argument order is display name, column name, import name, radio-list flag.
     */
    ort("", "ORT", "", false), 
    kreis("", "KREIS", "", false), 
    land("", "LAND", "", false), 
    okzErgaenz("", "OKZ_ERGAENZ", "", false), 
    suchOrt("", "SUCH_ORT", "", false), 
    okz("", "OKZ", "", false), 
    plz("", "PLZ", "", false), 
    status("", "STATUS", "", false), 
    fkMeldeamtgeschl("", "FK_MELDEAMTGESCHL", "", false);

    private String  displayName;
    private String  ORTSTABELLEName;
    private String  importOrtstabelleName;
    private boolean isRadioList = false;

    public String displayName() {
        return this.displayName;
    }

    public String gtdsName() {
        return this.ORTSTABELLEName;
    }
    
    public String importName() {
        return this.importOrtstabelleName;
    }

    private OrtstabelleFields(String displayName, String ORTSTABELLEName, String importOrtstabelleName, boolean isRadioList) {
        this.displayName = displayName;
        this.ORTSTABELLEName = ORTSTABELLEName;
        this.importOrtstabelleName = importOrtstabelleName;
        this.isRadioList = isRadioList;
    }

    /**
     * The first constant whose column name equals the argument wins, for example "OKZ_ERGAENZ"
     * gives okzErgaenz. An unknown name or null gives null.
     */
    public OrtstabelleFields getByName(String name) {
        for (OrtstabelleFields tf : values()) {
            if (tf.gtdsName().equals(name)) { return tf; }
        }
        return null;
    }
    /**
     * Every import name is empty, so "" matches the first constant, ort, and any other string
     * returns null.
     */
    public OrtstabelleFields getByImportName(String name) {
        for (OrtstabelleFields tf : values()) {
            if (tf.importName().equals(name)) { return tf; }
        }
        return null;
    }

    /**
     * Only constants with a non-empty display name are kept. With every display name empty, this
     * returns a new empty list on each call.
     */
    public static ArrayList<OrtstabelleFields> valuesToDisplay() {
        ArrayList<OrtstabelleFields> list = new ArrayList();
        for (OrtstabelleFields tf : values()) {
            if (!tf.displayName().equals("")) {
                list.add(tf);
            }
        }
        return list;
    }

    public ArrayList<OrtstabelleFields> anzeigeWerte() {
        return valuesToDisplay();
    }

    /**
     * Returns false for every constant. An unknown name throws rather than returning false.
     */
    public boolean isInfoField(String fieldname) {
        // valueOf rejects names that are not constants of this enum
        OrtstabelleFields tf = OrtstabelleFields.valueOf(fieldname);
        return false;
    }

    /**
     * The argument is matched against the constant name, not the import name. With all import
     * names empty, this is false for every input.
     */
    public boolean isImportField(String fieldname) {
        for (OrtstabelleFields tf : values()) {
            if (tf.toString().equals(fieldname)) {
                return !tf.importName().equals("");
            }
        }
        return false;
    }

    /**
     * True for any constant name, since every column name is set. False for names that are not
     * constants.
     */
    public boolean isGTDSField(String fieldname) {
        for (OrtstabelleFields tf : values()) {
            if (tf.toString().equals(fieldname)) {
                return !tf.gtdsName().equals("");
            }
        }
        return false;
    }
    
    public boolean isRadioList() {
        return this.isRadioList;
    }

    @Override
    public Class<OrtstabelleFields> getEnuClass() {
        return OrtstabelleFields.class;
    }

    /**
     * values() gives a fresh array on each call, so callers may change it without affecting the
     * enum.
     */
    @Override
    public FieldEnumIFace<OrtstabelleFields>[] getAllValues() {
        return this.values();
    }

    @Override
    public boolean isImmer(String position) {
        return false;
    }

    @Override
    public OrtstabelleFields getE() {
        return this;
    }

    @Override
    public boolean isCheckBoxList() {
        return false;
    }

	@Override
	public boolean isMelderPortalFormularValidationField(String position) {
		return false;
	}

	@Override
	public PortalDokumentiFace<OrtstabelleFields>[] portalValues() {
		return null;
	}

	@Override
	public OrtstabelleFields getBeiSpaltenBezeichnung(String spalteBez) {
		return null;
	}

	/**
	 * Returns null, as do the key and column lookups below it, so callers must handle a null
	 * result.
	 */
	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<OrtstabelleFields>> getPrimaryKey() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<OrtstabelleFields>> getUpdateColumns() {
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
