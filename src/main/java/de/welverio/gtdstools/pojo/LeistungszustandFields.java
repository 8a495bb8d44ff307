/*
 * Describes each field of a performance-status record by three names: a label shown to users, a
 * column name on the GTDS side, and an import name; an empty string means the field has no name of
 * that kind. The name lookups scan values() in declaration order and return the first constant
 * whose name matches, or null. The predicates that take a fieldname expect the constant's Java
 * name, such as "fkPatientpatId". They do not accept the GTDS or import name. Many interface
 * methods return fixed null or false values.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum LeistungszustandFields implements FieldEnumIFace<LeistungszustandFields>{

	
	/**
	 * ecog and gesamtbeurteilung are the only constants with a display label, so they are all that
	 * valuesToDisplay returns; herkunft is flagged as a radio list without having a label.
	 */
	ecog("ECOG/Karnofsky","ECOG","ECOG",true),
	datum("","DATUM","UNTERS_DATUM",false),
	gesamtbeurteilung("Gesamtbeurteilung","GESAMTBEURTEILUNG","GESAMTBEURTEILUNG",true),
	fkZykluslfdnr("","FK_ZYKLUSLFDNR","",false),
	erstellungsdatum("","ERSTELLUNGSDATUM","",false),
	fkVerlauflfdnr("","FK_VERLAUFLFDNR","",false),
	herkunft("","HERKUNFT","",true),
	fkPatientpatId("","FK_PATIENTPAT_ID","",false),
	aenderungsdatum("","AENDERUNGSDATUM","",false),
	fkVerlauffkTumor("","FK_VERLAUFFK_TUMOR","",false),
	fkTumorfkPatient("","FK_TUMORFK_PATIENT","",false),
	fkAufenthaltlfdnr("","FK_AUFENTHALTLFDNR","",false),
	fkVerlauffkTumo0("","FK_VERLAUFFK_TUMO0","",false),
	fkTumortumorId("","FK_TUMORTUMOR_ID","",false),
	erstellBenutzer("","ERSTELL_BENUTZER","",false),
	aenderBenutzer("","AENDER_BENUTZER","",false),
	lfdnr("","LFDNR","",false),;
	
	private String displayName;
	private String LEISTUNGSZUSTANDName;
	private String importLeistungszustandName;
	private boolean isRadioList=false;
	
	@Override
	public String displayName() {
		return this.displayName;
	}
	@Override
	public String gtdsName() {
		return this.LEISTUNGSZUSTANDName;
	}
	@Override
	public String importName() {
		return importLeistungszustandName;
	}

	private LeistungszustandFields(String displayName,String gtdsName, String importName, boolean isRadioList) {
		this.displayName=displayName;
		this.LEISTUNGSZUSTANDName=gtdsName;
		this.importLeistungszustandName=importName;
		this.isRadioList=isRadioList;
	}
	
	/**
	 * gibt das zum gtds-Feld passende Enum zurueck 
	 * @param name GTDS-Bezeichner
	 * @return das passende Feld aus LeistungszustandFields oder null
	 */
	@Override
	public LeistungszustandFields getByName(String name){
		// Example: "ECOG" yields ecog, and "UNTERS_DATUM" yields null because that string is only
		// an import name.
		for(LeistungszustandFields f:LeistungszustandFields.values()){
			if(f.gtdsName().equals(name)){
				return f;
			}
		}
		return null;
	}

	@Override
	public LeistungszustandFields getByImportName(String name){
		// Many constants share the empty import name, so getByImportName("") returns the first of
		// them, fkZykluslfdnr.
		for(LeistungszustandFields f:LeistungszustandFields.values()){
			if(f.importName().equals(name)){
				return f;
			}
		}
		return null;
	}
	
	public static ArrayList<LeistungszustandFields> valuesToDisplay(){
		ArrayList<LeistungszustandFields> retList=new ArrayList<LeistungszustandFields>();
		for(LeistungszustandFields tmp:LeistungszustandFields.values()){
			// An empty label marks a field as hidden, and the result keeps declaration order.
			if(!tmp.displayName().equals("")){
				retList.add( (tmp));
			}
		}
		return retList;
	}
	
	@Override
	public ArrayList<LeistungszustandFields> anzeigeWerte(){
		return valuesToDisplay();
	}

	
	public boolean isInfoField(String fieldname) {
		// valueOf throws IllegalArgumentException unless fieldname is an exact constant name, so
		// passing "FK_PATIENTPAT_ID" throws; only fkPatientpatId yields true.
		switch(LeistungszustandFields.valueOf(fieldname)){
		case fkPatientpatId :			return true;
		default:return false;
		}
	}
	
	public boolean isImportField(String fieldname) {
		for(LeistungszustandFields f: LeistungszustandFields.values()){
			// Unknown names return false here instead of throwing. Example: "datum" gives true
			// because of UNTERS_DATUM, and "herkunft" gives false.
			if(f.toString().equals(fieldname)){
				return !f.importName().equals("");
			}
		}
		return false;
	}
	
	public boolean isGTDSField(String fieldname) {
		for(LeistungszustandFields f: LeistungszustandFields.values()){
			if(f.toString().equals(fieldname)){
				// Every constant in this enum has a non-empty GTDS name, so this returns true for
				// each constant name and false for any other string.
				return !f.gtdsName().equals("");
			}
		}
		return false;
	}
	
	public boolean isRadioList(){
		return this.isRadioList;
	}
	
	@Override
	public Class <LeistungszustandFields> getEnuClass(){
		return this.getDeclaringClass();
	}

	@Override
	public boolean isImmer(String fieldname) {
		// Like isInfoField, this throws for names that are not constants; it is true for exactly
		// the two fields that have display labels.
		switch(LeistungszustandFields.valueOf(fieldname)){
		case ecog :			return true;
		case gesamtbeurteilung:			return true;
		default:return false;
		}
	}
	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname) {
		return false;
	}
	@Override//nicht implementiert
	public boolean isCheckBoxList() {
		return false;
	}
	@Override//nicht implementiert
	public PortalDokumentiFace<LeistungszustandFields>[] portalValues() {
		return null;
	}
	@Override//nicht implementiert
	public LeistungszustandFields getBeiSpaltenBezeichnung(String spalteBez) {
		return null;
	}
	@Override
	public FieldEnumIFace<LeistungszustandFields>[] getAllValues() {
		return null;
	}
	
	@Override//nicht implementiert
	public ArrayList<FieldEnumIFace<LeistungszustandFields>> getPrimaryKey() {
		return null;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}


	@Override
	public ArrayList<FieldEnumIFace<LeistungszustandFields>> getUpdateColumns() {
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
	public LeistungszustandFields getE() {
		// Returns the constant itself, so code written against FieldEnumIFace can get back the
		// concrete enum type.
		return this;
	}
}
