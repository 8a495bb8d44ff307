/*
 * Describes each property of Systemweite_parameter as an enum constant carrying a display name, a
 * GTDS column name, an import name and a radio-list flag, and answers the FieldEnumIFace lookups
 * from those values. Lookups scan values() in declaration order, compare with equals, and return
 * the first match, or null or false when nothing matches. Every constant has an empty display and
 * import name, so only the GTDS column names drive real results. The remaining interface methods
 * return fixed null or false.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

/**
 * Constructor arguments are display name, GTDS column name, import name and radio-list flag, in
 * that order; each constant's name equals the Systemweite_parameter field it describes.
 */
public enum Systemweite_parameterFields implements FieldEnumIFace<Systemweite_parameterFields> {
    //@formatter:off 
    histologieAuflage  ("" 				, "HISTOLOGIE_AUFLAGE"			 , ""  					  , false),
    gkrZentrumId	   ("" 				, "GKR_ZENTRUM_ID"			 	 , ""  					  , false),
    bogenTyp 		   ("" 				, "BOGEN_TYP" 					 , ""  					  , false), 
    einbestellBeginn   ("" 				, "EINBESTELL_BEGINN"			 , ""  					  , false), 
    systemname         ("" 				, "SYSTEMNAME" 					 , ""  			 		  , false), 
    opschlName         ("" 				, "OPSCHL_NAME" 				 , ""  			 		  , false), 
    tnmAuflage         ("" 				, "TNM_AUFLAGE" 				 , ""  					  , false), 
    maNachfrEnde       ("" 				, "MA_NACHFR_ENDE" 			 	 , ""  					  , false), 
    notzugriffErlaubt  ("" 				, "NOTZUGRIFF_ERLAUBT"		 	 , ""  					  , false), 
    icdAuflage         ("" 				, "ICD_AUFLAGE"				 	 , ""  					  , false), 
    einbestellEnde     ("" 				, "EINBESTELL_ENDE"				 , ""  					  , false), 
    opschlAuflage      ("" 				, "OPSCHL_AUFLAGE"			 	 , ""  					  , false),
    maNachfrBeginn     ("" 				, "MA_NACHFR_BEGINN"		 	 , ""  					  , false), 
    haNachfrEnde   	   ("" 				, "HA_NACHFR_ENDE"		   		 , ""  					  , false), 
    folgeerkrankungsAuflage ("" 			, "FOLGEERKRANKUNGS_AUFLAGE"	 , ""  					  , false), 
    vmaDatumKenner     ("" 				, "VMA_DATUM_KENNER"		 	 , ""  					  , false), 
    lokalisationAuflage("" 				, "LOKALISATION_AUFLAGE"	 	 , ""  					  , false), 
    annArborAuflage    ("" 				, "ANN_ARBOR_AUFLAGE"		 	 , ""  					  , false), 
    gkrAbsender        ("" 				, "GKR_ABSENDER"			 	 , ""  					  , false), 
    haNachfrBeginn     ("" 				, "HA_NACHFR_BEGINN"		 	 , ""  					  , false), 
    nsMahnbeginn       ("" 				, "NS_MAHNBEGINN"				 , ""  					  , false), 
    nachsZeitPlus      ("" 				, "NACHS_ZEIT_PLUS"			 	 , ""  					  , false), 
    leitstellenId      ("" 				, "LEITSTELLEN_ID"			 	 , ""  					  , false), 
    nachsZeitMinus     ("" 				, "NACHS_ZEIT_MINUS"			 , ""  					  , false) 
    //@formatter:on    
    ;

    /**
     * Set once per constant by the constructor and not reassigned afterwards; the initializer
     * false on isRadioList is always replaced by the constructor argument.
     */
    private String displayName;
    private String SYSTEMWEITE_PARAMETERName;
    private String importSystemweite_parameterName;
    private boolean isRadioList = false;

    @Override
    public String displayName() {
	return this.displayName;
    }

    @Override
    public String gtdsName() {
	return this.SYSTEMWEITE_PARAMETERName;
    }

    @Override
    public String importName() {
	return this.importSystemweite_parameterName;
    }

    Systemweite_parameterFields(final String displayName, final String SYSTEMWEITE_PARAMETERName, final String importSystemweite_parameterName, final boolean pIsRadioList) {
	this.displayName = displayName;
	this.SYSTEMWEITE_PARAMETERName = SYSTEMWEITE_PARAMETERName;
	this.importSystemweite_parameterName = importSystemweite_parameterName;
	this.isRadioList = pIsRadioList;
    }

    /**
     * Instance method, so it can be called on any constant; it matches the column name exactly,
     * e.g. getByName("TNM_AUFLAGE") gives tnmAuflage, while "tnmAuflage" or null gives null.
     */
    @Override
    public Systemweite_parameterFields getByName(final String name) {
	for (final Systemweite_parameterFields tf : values()) {
	    if (tf.gtdsName().equals(name)) {
		return tf;
	    }
	}
	return null;
    }

    /**
     * Every import name is empty, so getByImportName("") returns the first declared constant,
     * histologieAuflage, and any other argument returns null.
     */
    @Override
    public Systemweite_parameterFields getByImportName(final String name) {
	for (final Systemweite_parameterFields tf : values()) {
	    if (tf.importName().equals(name)) {
		return tf;
	    }
	}
	return null;
    }

    /**
     * Keeps only constants with a non-empty display name; since all of them are empty here, each
     * call returns a new empty list.
     */
    public static ArrayList<Systemweite_parameterFields> valuesToDisplay() {
	final ArrayList<Systemweite_parameterFields> list = new ArrayList<>();
	for (final Systemweite_parameterFields tf : values()) {
	    if (!tf.displayName().equals("")) {
		list.add(tf);
	    }
	}
	return list;
    }

    @Override
    public ArrayList<Systemweite_parameterFields> anzeigeWerte() {
	return Systemweite_parameterFields.valuesToDisplay();
    }

    /**
     * valueOf throws IllegalArgumentException for a name that is not a constant and
     * NullPointerException for null; for a valid name the empty switch falls through and false is
     * returned.
     */
    @Override
    public boolean isInfoField(final String fieldname) {
	final Systemweite_parameterFields tf = valueOf(fieldname);
	switch (tf) {
	}
	return false;
    }

    /**
     * Matches against the constant name (toString is not overridden), e.g. "gkrZentrumId"; that
     * constant's import name is empty, so the result is false, the same as for an unknown name.
     */
    @Override
    public boolean isImportField(final String fieldname) {
	for (final Systemweite_parameterFields tf : values()) {
	    if (tf.toString().equals(fieldname)) {
		return !tf.importName().equals("");
	    }
	}
	return false;
    }

    /**
     * Every GTDS column name is non-empty, so any constant name gives true; e.g. "bogenTyp" gives
     * true, while "BOGEN_TYP" gives false because column names are not matched here.
     */
    @Override
    public boolean isGTDSField(final String fieldname) {
	for (final Systemweite_parameterFields tf : values()) {
	    if (tf.toString().equals(fieldname)) {
		return !tf.gtdsName().equals("");
	    }
	}
	return false;
    }

    @Override
    public boolean isRadioList() {
	return this.isRadioList;
    }

    @Override
    public boolean isImmer(final String fieldname) {
	return false;
    }

    @Override
    public boolean isCheckBoxList() {
	return false;
    }

    /**
     * From here through getGuiType the methods return null or false for every constant, so callers
     * get no class object, portal values, table name, keys, update columns, list of values or GUI
     * type from this enum.
     */
    @Override
    public Class<Systemweite_parameterFields> getEnuClass() {
	return null;
    }

    @Override
    public boolean isMelderPortalFormularValidationField(final String fieldname) {
	return false;
    }

    @Override
    public PortalDokumentiFace<Systemweite_parameterFields>[] portalValues() {
	return null;
    }

    @Override
    public Systemweite_parameterFields getBeiSpaltenBezeichnung(final String pSpaltenBezeichnung) {
	return null;
    }

    @Override
    public POJO_PORTALTOOLS_TYPE getTableName() {
	return null;
    }

    @Override
    public FieldEnumIFace<Systemweite_parameterFields>[] getAllValues() {
	return null;
    }

    @Override
    public ArrayList<FieldEnumIFace<Systemweite_parameterFields>> getPrimaryKey() {
	return null;
    }

    @Override
    public ArrayList<FieldEnumIFace<Systemweite_parameterFields>> getUpdateColumns() {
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
     * Returns the constant itself, typed as the enum.
     */
    @Override
    public Systemweite_parameterFields getE() { return this; }

}
