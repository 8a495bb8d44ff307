/*
 * Describes each field of a tumor localization by a user label, a GTDS column name and an import
 * name, with an empty string meaning that name is absent. Lookups scan values() in declaration
 * order and return the first match or null. The fieldname predicates take Java constant names, as
 * used by valueOf and toString. Three fields carry labels and import names: topography code,
 * topography text and seite; of these, only seite is flagged as a radio list. Several interface
 * methods return fixed null or false values.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum LokalisationFields implements FieldEnumIFace<LokalisationFields>{

	fkBenutzerbenutze("","FK_BENUTZERBENUTZE","",false),
	fkTumorfkPatient("","FK_TUMORFK_PATIENT","",false),
	fkTumortumorId("","FK_TUMORTUMOR_ID","",false),
	fkLokalisationauf("","FK_LOKALISATIONAUF","",false),

	/**
	 * These three are the only constants with labels, so valuesToDisplay returns
	 * [fkLokalisationlok, ltext, seite] and isImmer is true for exactly them.
	 */
	fkLokalisationlok("Topographiecode","FK_LOKALISATIONLOK","TOPO_CODE",false),
	ltext("Topographietext","LTEXT","TOPO_TEXT",false),
	seite("Seite","SEITE","SEITE",true),

	hauptNeben("","HAUPT_NEBEN","",false),
	erstellungsdatum("","ERSTELLUNGSDATUM","",false),
	auflage("","AUFLAGE","",false),
	aenderungsdatum("","AENDERUNGSDATUM","",false),
	lfdnr("","LFDNR","",false),
	;
	
	private String displayName;
	private String lokalisationName;
	private String importLokalisationName;
	private boolean isRadioList=false;
	
	@Override
	public String displayName() {
		return this.displayName;
	}
	@Override
	public String gtdsName() {
		return this.lokalisationName;
	}
	@Override
	public String importName() {
		return importLokalisationName;
	}

	private LokalisationFields(String displayName,String gtdsName, String importName, boolean isRadioList) {
		this.displayName=displayName;
		this.lokalisationName=gtdsName;
		this.importLokalisationName=importName;
		this.isRadioList=isRadioList;
	}
	
	/**
	 * gibt das zum gtds-Feld passende Enum zurueck 
	 * @param name GTDS-Bezeichner
	 * @return das passende Feld aus LokalisationFields oder null
	 */
	@Override
	public LokalisationFields getByName(String name){
		// Example: "LTEXT" yields ltext; an import name such as "TOPO_TEXT" finds nothing here and
		// yields null.
		for(LokalisationFields f:LokalisationFields.values()){
			if(f.gtdsName().equals(name)){
				return f;
			}
		}
		return null;
	}

	@Override
	public LokalisationFields getByImportName(String name){
		// Example: "TOPO_CODE" yields fkLokalisationlok, and "" yields fkBenutzerbenutze, the
		// first constant whose import name is empty.
		for(LokalisationFields f:LokalisationFields.values()){
			if(f.importName().equals(name)){
				return f;
			}
		}
		return null;
	}
	
	public static ArrayList<LokalisationFields> valuesToDisplay(){
		ArrayList<LokalisationFields> retList=new ArrayList<LokalisationFields>();
		for(LokalisationFields tmp:LokalisationFields.values()){
			// An empty label marks a field as hidden from display.
			if(!tmp.displayName().equals("")){
				retList.add( (tmp));
			}
		}
		return retList;
	}
	
	@Override
	public ArrayList<LokalisationFields> anzeigeWerte(){
		return valuesToDisplay();
	}

	
	public boolean isInfoField(String fieldname) {
		// valueOf throws IllegalArgumentException for any string that is not a constant name, such
		// as "FK_TUMORFK_PATIENT"; only fkTumorfkPatient gives true.
		switch(LokalisationFields.valueOf(fieldname)){
		case fkTumorfkPatient :			return true;
		default:return false;
		}
	}
	
	public boolean isImportField(String fieldname) {
		for(LokalisationFields f: LokalisationFields.values()){
			// Unknown names return false instead of throwing. Example: "seite" gives true via
			// SEITE, and "auflage" gives false.
			if(f.toString().equals(fieldname)){
				return !f.importName().equals("");
			}
		}
		return false;
	}
	
	public boolean isGTDSField(String fieldname) {
		for(LokalisationFields f: LokalisationFields.values()){
			if(f.toString().equals(fieldname)){
				// Every constant here has a GTDS name, so any valid constant name gives true.
				return !f.gtdsName().equals("");
			}
		}
		return false;
	}
	
	public boolean isRadioList(){
		return this.isRadioList;
	}
	
	@Override
	public Class <LokalisationFields> getEnuClass(){
		return this.getDeclaringClass();
	}

	@Override
	public boolean isImmer(String fieldname) {
		// Throws like isInfoField for unknown names.
		switch(LokalisationFields.valueOf(fieldname)){
			case ltext :			return true;
			case fkLokalisationlok:			return true;
			case seite:			return true;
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
	public PortalDokumentiFace<LokalisationFields>[] portalValues() {
		return null;
	}
	@Override//nicht implementiert
	public LokalisationFields getBeiSpaltenBezeichnung(String spalteBez) {
		return null;
	}
	@Override
	public FieldEnumIFace<LokalisationFields>[] getAllValues() {
		return null;
	}
	
	@Override//nicht implementiert
	public ArrayList<FieldEnumIFace<LokalisationFields>> getPrimaryKey() {
		return null;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}


	@Override
	public ArrayList<FieldEnumIFace<LokalisationFields>> getUpdateColumns() {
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
	public LokalisationFields getE() {
		// Returns the constant itself, so FieldEnumIFace callers recover the concrete
		// LokalisationFields type.
		return this;
	}
}
