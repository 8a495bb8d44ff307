/*
 * Describes thirteen table columns as enum constants, each with a display label, a column name and
 * an import name set through the private constructor. Lookups scan values() in declaration order
 * and return the first match. The is...Field checks first match the caller's string against a
 * constant's Java name, then test whether the relevant name is non-empty. The remaining interface
 * hooks answer with fixed null or false, so callers must tolerate null tables, lookups, key lists
 * and portal entries.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum Pruef_ergebnisFields implements FieldEnumIFace<Pruef_ergebnisFields>{
	pruefLauf("LaufNr", "PRUEF_LAUF", "", false),
	patId("PatID", "PAT_ID", "", false),
	datenart("Datenart", "DATENART", "", false),
	tabelle("Tabelle", "TABELLE", "", false),
	lfdnr("DokumentID", "LFDNR", "", false),
	kennung("Kennung", "KENNUNG", "", false),
	text("Meldung", "TEXT", "", false),
	id1("ID_1", "ID1", "", false),
	id2("ID_2", "ID2", "", false),
	id3("ID_3", "ID3", "", false),
	pruefzeit("Prüfzeit", "PRUEFZEIT", "", false),
	lesezeit("Lesezeit", "LESEZEIT", "", false),
	lesebenutzer("Lesebenutzer", "LESEBENUTZER", "", false)
	;
	private String displayName;
	private String PRUEF_ERGEBNISName;
	private String importPruef_ergebnisName;	
	/**
	 * The false initializer is always overwritten by the constructor argument, and every constant
	 * here passes false.
	 */
	private boolean isRadioList = false;
	
	

	@Override
	public String displayName() {
		return displayName;
	}
	@Override
	public String gtdsName() {
		return PRUEF_ERGEBNISName;
	}
	@Override
	public String importName() {
		return importPruef_ergebnisName;
	}
	
	private Pruef_ergebnisFields(String displayName, String PRUEF_ERGEBNISName, String importPruef_ergebnisName, boolean isRadioList) {
		this.displayName = displayName;
		this.PRUEF_ERGEBNISName = PRUEF_ERGEBNISName;
		this.importPruef_ergebnisName = importPruef_ergebnisName;
		this.isRadioList = isRadioList;
	}
	
	/**
	 * 
	 * @param name
	 * @return null wenn nicht vorhanden
	 */
	public Pruef_ergebnisFields getByName(String name){
		// Compares against the column name (second constructor argument), not the Java constant
		// name; a null argument never matches and yields null.
		for(Pruef_ergebnisFields field : values()){
			if(field.gtdsName().equals(name)){
				return field;
			}
		}
		return null;
	}
	public Pruef_ergebnisFields getByImportName(String name){
		// Every constant's import name is empty, so only an empty argument matches, and it returns
		// the first constant, pruefLauf.
		for(Pruef_ergebnisFields field : values()){
			if(field.importName().equals(name)){
				return field;
			}
		}
		return null;
	}
	public static ArrayList<Pruef_ergebnisFields> valuesToDisplay(){
		ArrayList<Pruef_ergebnisFields> list = new ArrayList<>();
		// Keeps declaration order and skips empty labels; all thirteen constants have labels, so
		// the list holds every one.
		for(Pruef_ergebnisFields field : values()){
			if(!field.displayName().equals("")){
				list.add(field);
			}
		}
		return list;
	}
	@Override
	public ArrayList<Pruef_ergebnisFields> anzeigeWerte() {
		return valuesToDisplay();
	}
	@Override
	public boolean isInfoField(String fieldname) {
		// valueOf needs the exact Java constant name: an unknown name throws
		// IllegalArgumentException, null throws NullPointerException, and a valid name always ends
		// in false.
		Pruef_ergebnisFields fieldE = Pruef_ergebnisFields.valueOf(fieldname);		
		switch (fieldE){
		}
		return false;		
	}
	@Override
	public boolean isImportField(String fieldname) {
		// Since every import name is empty, a matching constant name still yields false.
		for(Pruef_ergebnisFields field : Pruef_ergebnisFields.values()){
			if(field.toString().equals(fieldname)){
				return !field.importName().equals("");
			}
		}
		return false;
	}
	@Override
	public boolean isGTDSField(String spaltenname) {
		for(Pruef_ergebnisFields field : Pruef_ergebnisFields.values()){
			// Example: isGTDSField("pruefLauf") is true because its column name is non-empty,
			// while isGTDSField("PRUEF_LAUF") matches no constant name and returns false.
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
	public Pruef_ergebnisFields getE() {
		return this;
	}
	@Override
	public Class<Pruef_ergebnisFields> getEnuClass() {
		return Pruef_ergebnisFields.class;
	}
	@Override
	public FieldEnumIFace<Pruef_ergebnisFields>[] getAllValues() {
		// values() builds a fresh array on each call, so changing the returned array leaves the
		// enum untouched.
		return Pruef_ergebnisFields.values();
	}
	@Override
	public Pruef_ergebnisFields getBeiSpaltenBezeichnung(String spalte) {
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
	public ArrayList<FieldEnumIFace<Pruef_ergebnisFields>> getPrimaryKey() {
		return null;
	}
	@Override
	public ArrayList<FieldEnumIFace<Pruef_ergebnisFields>> getUpdateColumns() {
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
	public PortalDokumentiFace<Pruef_ergebnisFields>[] portalValues() {
		return null;
	}
}
