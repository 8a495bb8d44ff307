/*
 * Lists four table columns as enum constants that carry only a column name, with empty display
 * labels and empty import names. Name lookups scan values() in declaration order, returning the
 * first hit or null. Because no label is set, the display list is always empty. Apart from the
 * name-based checks, every interface hook returns a fixed null or false, so callers get no table
 * type, value list, GUI type, key or update columns from this enum.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum Qualitative_auspraegungFields implements FieldEnumIFace<Qualitative_auspraegungFields>{
	fkQualitativesid("", "FK_QUALITATIVESID", "", false),
	auspraegung("", "AUSPRAEGUNG", "", false),
	id("", "ID", "", false),
	beschreibung("", "BESCHREIBUNG", "", false);
	private String displayName;
	private String QUALITATIVE_AUSPRAEGUNGName;
	private String importQualitative_auspraegungName;	
	/**
	 * Always overwritten by the constructor; all four constants pass false.
	 */
	private boolean isRadioList = false;
	
	

	@Override
	public String displayName() {
		return displayName;
	}
	@Override
	public String gtdsName() {
		return QUALITATIVE_AUSPRAEGUNGName;
	}
	@Override
	public String importName() {
		return importQualitative_auspraegungName;
	}
	
	private Qualitative_auspraegungFields(String displayName, String QUALITATIVE_AUSPRAEGUNGName, String importQualitative_auspraegungName, boolean isRadioList) {
		this.displayName = displayName;
		this.QUALITATIVE_AUSPRAEGUNGName = QUALITATIVE_AUSPRAEGUNGName;
		this.importQualitative_auspraegungName = importQualitative_auspraegungName;
		this.isRadioList = isRadioList;
	}
	
	/**
	 * 
	 * @param name
	 * @return null wenn nicht vorhanden
	 */
	public Qualitative_auspraegungFields getByName(String name){
		// Matches the upper-case column name, e.g. getByName("ID") returns id, while
		// getByName("id") finds nothing and returns null.
		for(Qualitative_auspraegungFields field : values()){
			if(field.gtdsName().equals(name)){
				return field;
			}
		}
		return null;
	}
	public Qualitative_auspraegungFields getByImportName(String name){
		// With every import name empty, only "" matches, and it returns the first constant,
		// fkQualitativesid.
		for(Qualitative_auspraegungFields field : values()){
			if(field.importName().equals(name)){
				return field;
			}
		}
		return null;
	}
	public static ArrayList<Qualitative_auspraegungFields> valuesToDisplay(){
		ArrayList<Qualitative_auspraegungFields> list = new ArrayList<>();
		// Every label here is empty, so each constant is skipped and the result is an empty list,
		// which anzeigeWerte passes on unchanged.
		for(Qualitative_auspraegungFields field : values()){
			if(!field.displayName().equals("")){
				list.add(field);
			}
		}
		return list;
	}
	@Override
	public ArrayList<Qualitative_auspraegungFields> anzeigeWerte() {
		return valuesToDisplay();
	}
	@Override
	public boolean isInfoField(String fieldname) {
		// Any string that is not an exact constant name makes valueOf throw
		// IllegalArgumentException before false is reached.
		Qualitative_auspraegungFields fieldE = Qualitative_auspraegungFields.valueOf(fieldname);		
		switch (fieldE){
		}
		return false;		
	}
	@Override
	public boolean isImportField(String fieldname) {
		// Looks up by Java constant name; with all import names empty, even a match such as
		// "auspraegung" gives false.
		for(Qualitative_auspraegungFields field : Qualitative_auspraegungFields.values()){
			if(field.toString().equals(fieldname)){
				return !field.importName().equals("");
			}
		}
		return false;
	}
	@Override
	public boolean isGTDSField(String spaltenname) {
		// Each constant has a non-empty column name, so this is true exactly when the argument
		// equals one of the four Java constant names.
		for(Qualitative_auspraegungFields field : Qualitative_auspraegungFields.values()){
			if(field.toString().equals(spaltenname)){
				return !field.gtdsName().equals("");
			}
		}
		return false;
	}
	@Override
	public boolean isRadioList() {
		
		return isRadioList;
	}
	@Override
	public Qualitative_auspraegungFields getE() {
		return this;
	}
	@Override
	public Class<Qualitative_auspraegungFields> getEnuClass() {
		return Qualitative_auspraegungFields.class;
	}
	@Override
	public FieldEnumIFace<Qualitative_auspraegungFields>[] getAllValues() {
		// Each call gets a new copy of the four constants from values().
		return Qualitative_auspraegungFields.values();
	}
	@Override
	public Qualitative_auspraegungFields getBeiSpaltenBezeichnung(String spalte) {
		return null;
	}
	@Override
	public boolean isCheckBoxList() {
		return false;
	}
	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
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
	public boolean isImmer(String fieldname) {
		return false;
	}
	@Override
	public ArrayList<FieldEnumIFace<Qualitative_auspraegungFields>> getPrimaryKey() {
		return null;
	}
	@Override
	public ArrayList<FieldEnumIFace<Qualitative_auspraegungFields>> getUpdateColumns() {
		return null;
	}
	@Override
	public boolean isPasswort() {
		return false;
	}
	@Override
	public boolean isMelderPortalFormularValidationField(String value) {
		return false;
	}
	@Override
	public PortalDokumentiFace<Qualitative_auspraegungFields>[] portalValues() {
		return null;
	}
}
