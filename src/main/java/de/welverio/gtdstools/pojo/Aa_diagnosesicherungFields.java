/*
 * Describes each column of Aa_diagnosesicherung as one enum constant named like the bean field.
 * Each constant carries a display label, a column name, an import name and a radio-list flag. Only
 * hoechsteAussagekraft has a non-empty label and import name and the radio-list flag, so it alone
 * is listed by valuesToDisplay, found by import name and answered true by isImmer. The lookups
 * scan values() linearly; some match column or import names, others the constant name itself. Many
 * FieldEnumIFace methods here return a fixed null or false.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum Aa_diagnosesicherungFields implements FieldEnumIFace<Aa_diagnosesicherungFields>{
		
	hoechsteAussagekraft("Diagnosesicherung","HOECHSTE_AUSSAGEKRAFT","DIAGSICH_BESTE",true),
    
    befundNr2("","BEFUND_NR2","",false),
    
    endosk("","ENDOSK","",false),
    
    befundNr1("","BEFUND_NR1","",false),
    
    radiol("","RADIOL","",false),
    
    artDesAnderen("","ART_DES_ANDEREN","",false),
    
	chirurgischMinimal("","CHIRURGISCH_MINIMAL","",false),
	
    fkVerlauflfdnr("","FK_VERLAUFLFDNR","",false),
    
    aenderbenutzer("","AENDERBENUTZER","",false),
    
    chirurgisch("","CHIRURGISCH","",false),
    
    erstellbenutzer("","ERSTELLBENUTZER","",false),
    
    mrt("","MRT","",false),
    
    sonogr("","SONOGR","",false),
    
    zytAbteilungId("","ZYT_ABTEILUNG_ID","",false),
    
    fkAbteilungId("","FK_ABTEILUNG_ID","",false),
    
    roentgen("","ROENTGEN","",false),
    
    ort("","ORT","",false),
    
    zytOrt("","ZYT_ORT","",false),
    
    chirurgischKonventionell("","CHIRURGISCH_KONVENTIONELL","",false),
    
    erstellungsdatum("","ERSTELLUNGSDATUM","",false),
    
    zytol("","ZYTOL","",false),
    
    zytBefundNr2("","ZYT_BEFUND_NR2","",false),
    
    zytBefundNr1("","ZYT_BEFUND_NR1","",false),
    
    klinisch("","KLINISCH","",false),
    
    herkunft("","HERKUNFT","",false),
    
    aenderungsdatum("","AENDERUNGSDATUM","",false),
    
    ct("","CT","",false),
    
    andere("","ANDERE","",false),
    
    labor("","LABOR","",false),
    
    nuklear("","NUKLEAR","",false),
    
    histol("","HISTOL","",false),
    
    autopt("","AUTOPT","",false),
    
	fkPatId("","FK_PAT_ID","",false),
	
	lfdnr("","LFDNR","",false),
	
	fkTumorId("","FK_TUMOR_ID","",false),
	;
	
    private String displayName;
    private String AA_DIAGNOSESICHERUNGName;
    private String importAa_diagnosesicherungName;
    /**
     * The false initializer is always overwritten by the constructor, and only
     * hoechsteAussagekraft passes true.
     */
    private boolean isRadioList = false;

    
    public String displayName(){
        return this.displayName;
    }
    
    public String gtdsName(){
        return this.AA_DIAGNOSESICHERUNGName;
    }
    
    public String importName(){
        return this.importAa_diagnosesicherungName;
    }
    
   
	
	
	/**
	 * Arguments map in order to displayName(), gtdsName(), importName() and isRadioList(). An
	 * empty string marks a name as absent for valuesToDisplay, isImportField and isGTDSField.
	 */
	Aa_diagnosesicherungFields(String displayName,String AA_FRTabName,String importName,boolean isRadioList){
        
        this.displayName = displayName;
        this.AA_DIAGNOSESICHERUNGName = AA_FRTabName;
        this.importAa_diagnosesicherungName = importName;
        this.isRadioList = isRadioList;
    }
    
    /**
     * Matches column names such as "FK_PAT_ID", not constant names; an unknown or null argument
     * yields null.
     */
    public Aa_diagnosesicherungFields getByName(String fieldName){
        
        for (Aa_diagnosesicherungFields field : Aa_diagnosesicherungFields.values()){
            
            if(field.gtdsName().equals(fieldName))
                return field;
        }
        return null;
    }
    
    
    /**
     * Returns the first constant in declaration order whose import name equals the argument.
     * "DIAGSICH_BESTE" gives hoechsteAussagekraft, while "" gives befundNr2, the first constant
     * with an empty import name.
     */
    public Aa_diagnosesicherungFields getByImportName(String fieldName){
        
        for (Aa_diagnosesicherungFields field : Aa_diagnosesicherungFields.values()){
            
            if(field.importName().equals(fieldName))
                return field;
        }
        return null;
    }
    
    /**
     * Keeps constants with a non-empty display name, in declaration order; with the current
     * constants the list holds only hoechsteAussagekraft.
     */
    public static ArrayList<Aa_diagnosesicherungFields> valuesToDisplay(){
        
        ArrayList<Aa_diagnosesicherungFields> retVal = new ArrayList<Aa_diagnosesicherungFields> ();
        
        for (Aa_diagnosesicherungFields field : Aa_diagnosesicherungFields.values()){
            
            if(!field.displayName().equals(""))
                retVal.add(field);
        }
        return retVal;
    }
    
    public ArrayList<Aa_diagnosesicherungFields> anzeigeWerte(){
        
        return valuesToDisplay();
    }

	@Override
	public boolean isInfoField(String infofield) {
		
		// valueOf needs an exact constant name: an unknown name throws IllegalArgumentException
		// and null throws NullPointerException, so neither returns false.
		Aa_diagnosesicherungFields aa = Aa_diagnosesicherungFields.valueOf(infofield);
		
		switch (aa) {
		case fkPatId:
			return true;
			default:
				return false;
		}
		
	}

	@Override
	public boolean isImportField(String importField) {
		
		// Compares constant names, not import names. Thus "hoechsteAussagekraft" gives true, while
		// "befundNr2" and "DIAGSICH_BESTE" both give false.
		for (Aa_diagnosesicherungFields xy : Aa_diagnosesicherungFields.values()) {
			if (xy.toString().equals(importField)) {
			
				return xy.importName().equals("") ? false : true;
			}
		}
		return false;
	}

	@Override
	public boolean isGTDSField(String gtdsField) {
		
		// Every constant has a non-empty column name, so this is true for any constant name and
		// false for anything else, including column names like "LFDNR".
		for (Aa_diagnosesicherungFields xy : Aa_diagnosesicherungFields.values()) {
			if (xy.toString().equals(gtdsField)) {
				return xy.gtdsName().equals("") ? false : true;
			}
		}
		return false;
	}

	@Override
	public boolean isRadioList() {
		
		return this.isRadioList;
	}

	@Override
	public Class<Aa_diagnosesicherungFields> getEnuClass() {
		
		// getDeclaringClass yields the enum type itself even for a constant with its own body,
		// where getClass would give that body's class.
		return Aa_diagnosesicherungFields.this.getDeclaringClass();
	}

	@Override
	public boolean isImmer(String f) {
		
		// Uses the same valueOf lookup as isInfoField, so unknown or null names throw the same
		// exceptions.
		Aa_diagnosesicherungFields aa = Aa_diagnosesicherungFields.valueOf(f);
		
		switch (aa) {
		case hoechsteAussagekraft:
			return true;
			default:
				return false;
		
		}
		
	}

	@Override
	public boolean isCheckBoxList() {
		
		return false;
	}

	@Override
	public boolean isMelderPortalFormularValidationField(String f) {
		
		return false;
	}

	@Override
	public PortalDokumentiFace<Aa_diagnosesicherungFields>[] portalValues() {
		
		return null;
	}

	@Override
	public Aa_diagnosesicherungFields getBeiSpaltenBezeichnung(String bezeich) {
		
		return null;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		
		return null;
	}

	@Override
	public FieldEnumIFace<Aa_diagnosesicherungFields>[] getAllValues() {
		
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<Aa_diagnosesicherungFields>> getPrimaryKey() {
		
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<Aa_diagnosesicherungFields>> getUpdateColumns() {
		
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

	@Override
	public Aa_diagnosesicherungFields getE() {
		
		return this;
	}
	
}
