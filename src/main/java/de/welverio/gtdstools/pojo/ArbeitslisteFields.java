/*
 * Lists the fields of a work list as enum constants, each holding a display name, a GTDS name and
 * an import name, and answers the FieldEnumIFace lookups over them. Every constant is declared
 * with only its upper-case GTDS name; its display and import names are empty and its radio flag is
 * false. Lookups by GTDS name and by constant name therefore do the real work, while most other
 * interface methods return a fixed false or null.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum ArbeitslisteFields implements FieldEnumIFace<ArbeitslisteFields> {

	/**
	 * The constant name, e.g. patId, is what isImportField and isGTDSField match against. The
	 * second argument, e.g. PAT_ID, is what getByName matches.
	 */
	bemerkungen("","BEMERKUNGEN","",false),
	patId("","PAT_ID","",false),
	rueckspracheBenutzer("","RUECKSPRACHE_BENUTZER","",false),
	abschlDatum("","ABSCHL_DATUM","",false),
	rueckspracheDatum("","RUECKSPRACHE_DATUM","",false),
	bearbStatus("","BEARB_STATUS","",false),
	importObjekt("","IMPORT_OBJEKT","",false),
	patientenId("","PATIENTEN_ID","",false),
	importQuelle("","IMPORT_QUELLE","",false),
	abschlBenutzer("","ABSCHL_BENUTZER","",false),
	erstellungsdatum("","ERSTELLUNGSDATUM","",false),
	paketId("","PAKET_ID","",false),
	erstellBenutzer("","ERSTELL_BENUTZER","",false),
	aenderungsdatum("","AENDERUNGSDATUM","",false),
	id("","ID","",false),
	aenderBenutzer("","AENDER_BENUTZER","",false),
	besetzt("","BESETZT","",false),
	icd("","ICD","",false),
	meldedatum("","MELDEDATUM","",false),
	melderId("","MELDER_ID","",false),
	fkEinzugsbereichid("","FK_EINZUGSBEREICH_ID","",false);

	/**
	 * Empty for every constant, so valuesToDisplay and anzeigeWerte select none of them.
	 */
	private String displayName;
	private String arbeitslisteName;
	private String importArbeitslisteName; 
	private boolean isRadioList = false; 
	
	 public String displayName(){ return displayName; } 
	 public String gtdsName(){ return arbeitslisteName; }
	 public String importName(){ return importArbeitslisteName; }
	    
	 
     private ArbeitslisteFields(String displayName, String arbeitslisteName, String importArbeitslisteName, boolean isRadioList){
        this.displayName = displayName;
        this.arbeitslisteName=arbeitslisteName;
    
        this.importArbeitslisteName=importArbeitslisteName;
        this.isRadioList = isRadioList;
        
     }

	/**
	 * False for every constant, since each declaration passes false.
	 */
	@Override
	public boolean isRadioList() { return isRadioList; }


	/**
	 * Scans the constants linearly, comparing gtdsName. "PAT_ID" gives patId; an unknown name or
	 * null gives null, since equals(null) is false. As an instance method it has to be called on
	 * some constant, e.g. id.getByName("ICD").
	 */
	@Override
	public ArbeitslisteFields getByName(String name) {
		for (ArbeitslisteFields field : ArbeitslisteFields.values()) {
			if(field.gtdsName().equals(name)){
				return field;
			}
		}
		return null;
	}

	/**
	 * Every import name is empty, so "" matches the first constant, bemerkungen, and any other
	 * string gives null.
	 */
	@Override
	public ArbeitslisteFields getByImportName(String name) {
		for (ArbeitslisteFields field : ArbeitslisteFields.values()) {

			if(field.importName().equals(name)){
				return field;
			}
		}
		return null;
	}

	
	 /**
	  * Keeps, in declaration order, the constants whose display name is non-empty; with each one
	  * declared as "", the result is an empty list. A new list is built on every call.
	  */
	 public static ArrayList<ArbeitslisteFields> valuesToDisplay(){
	     ArrayList<ArbeitslisteFields> list =  new ArrayList<ArbeitslisteFields>();
	     for(ArbeitslisteFields val:ArbeitslisteFields.values()){
	    	if(!val.displayName().equals("")){
	    		list.add(val);
	    	}
	     }
	     
	     return list;
	 }

	 @Override
	 public ArrayList<ArbeitslisteFields> anzeigeWerte(){ return valuesToDisplay();}

	 /**
	  * A null name makes valueOf throw NullPointerException instead of returning false.
	  */
	 @Override
	public boolean isInfoField(String fieldname) {
		// no field of this enum is an info field; valueOf still rejects unknown names
		switch(ArbeitslisteFields.valueOf(fieldname)) {
			
		}
		return false;
	}
	
	
	/**
	 * Matches on the constant name, not the GTDS name. "patId" finds its constant and gives false
	 * because its import name is empty; "PAT_ID" finds no constant and also gives false.
	 */
	@Override
	public boolean isImportField(String fieldname) {
		 for(ArbeitslisteFields ul:ArbeitslisteFields.values()){
			 if(ul.toString().equals(fieldname)){ return ul.importName().equals("")?false:true; }
		 }
		 return false;
	}
	/**
	 * Uses the same match on the constant name. "patId" gives true because its GTDS name "PAT_ID"
	 * is non-empty, while "PAT_ID" itself gives false.
	 */
	@Override
	public boolean isGTDSField(String fieldname) {
		 for(ArbeitslisteFields ul:ArbeitslisteFields.values()){
			 if(ul.toString().equals(fieldname)){ return ul.gtdsName().equals("")?false:true; }
		 }
		return false;
	}
	
	@Override
	public boolean isImmer(String fieldname) {
		return false;
	}


	@Override
	public Class<ArbeitslisteFields> getEnuClass() {
		return null;
	}


	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname) { return false; }


	@Override
	public boolean isCheckBoxList() { return false; }

	@Override
	public PortalDokumentiFace<ArbeitslisteFields>[] portalValues() {
		return null;
	}

	/**
	 * Hands interface code the concrete constant this call was made on.
	 */
	@Override
	public ArbeitslisteFields getE() {
		return this;
	}

	@Override
	public ArbeitslisteFields getBeiSpaltenBezeichnung(String spalteBez) {
		return null;
	}


	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}


	@Override
	public FieldEnumIFace<ArbeitslisteFields>[] getAllValues() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<ArbeitslisteFields>> getPrimaryKey() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<ArbeitslisteFields>> getUpdateColumns() {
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
