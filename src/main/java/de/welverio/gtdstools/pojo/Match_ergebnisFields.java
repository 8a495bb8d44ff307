/*
 * Describes the six columns of the MATCH_ERGEBNIS record for the shared field-enum interface. Each
 * constant carries a display name, a GTDS column name and an import name, and the lookup and test
 * methods search values() by one of these. Display and import names are empty for every constant,
 * so only the GTDS name tells them apart, and an empty name means "not part of that view". Most
 * other interface methods answer with a fixed false or null.
 */
package de.welverio.gtdstools.pojo;

import java.util.ArrayList;

public enum Match_ergebnisFields implements FieldEnumIFace<Match_ergebnisFields> {

	/**
	 * Constructor argument order is display name, GTDS column name, import name, radio-list flag.
	 */
	paketId("","PAKET_ID","",false),
	bemerkung("","BEMERKUNG","",false),
	fkPatientpatId("","FK_PATIENTPAT_ID","",false),
	id("","ID","",false),
	fkEinrichtungId("","FK_EINRICHTUNG_ID","",false),
	ergebnis("","ERGEBNIS","",false);

	private String displayName;

	private String MATCH_ERGEBNISName;
	private String importMatch_ergebnisName;
	private boolean isRadioList=false;
	
	public String displayName(){
		return displayName;
	}
	public String gtdsName(){
		return MATCH_ERGEBNISName;
	}
	public String importName(){
		return importMatch_ergebnisName;
	}
	private Match_ergebnisFields(String displayName, String MATCH_ERGEBNISName, String importMatch_ergebnisName,
			boolean isRadioList) {
		this.displayName = displayName;
		this.MATCH_ERGEBNISName = MATCH_ERGEBNISName;
		this.importMatch_ergebnisName = importMatch_ergebnisName;
		this.isRadioList=isRadioList;
	}
	
	@Override
	public Match_ergebnisFields getByName(String name) {
		// Linear search over the constants. An unknown name returns null, and so does a null name,
		// since equals(null) is false.
		for (Match_ergebnisFields tf:values()){
			if (tf.gtdsName().equals(name)){
				return tf;
			}
		}
		return null;
	}


	@Override
	public Match_ergebnisFields getByImportName(String name) {
		// Because every import name is empty, getByImportName("") returns paketId, the first
		// declared constant, and any other name returns null.
		for (Match_ergebnisFields tf:values()){
			if (tf.importName().equals(name)){
				return tf;
			}
		}
		return null;
	}
	//für die Anzeige
	public static ArrayList<Match_ergebnisFields> valuesToDisplay(){
		
		ArrayList<Match_ergebnisFields> list = new ArrayList<Match_ergebnisFields>();
		
		// Keeps only constants with a non-empty display name. With all six empty, the returned
		// list is empty.
		for (Match_ergebnisFields tf:values()){
			if (!tf.displayName().equals("")){
				list.add(tf);
			}
		}
		return list;
	}

	/**
	 * für die Anzeige-Liste
	 */
	public ArrayList<Match_ergebnisFields> anzeigeWerte() {
		return valuesToDisplay();
	}
	@Override
	public boolean isInfoField(String fieldname) {
		// valueOf expects the constant name, e.g. "fkPatientpatId", not the column name. An
		// unknown name throws IllegalArgumentException and null throws NullPointerException;
		// otherwise the result is false.
		Match_ergebnisFields tf = Match_ergebnisFields.valueOf(fieldname);
		switch (tf) {

		default:
			break;
		}
		return false;
	}
	@Override
	public boolean isImportField(String fieldname) {
		for (Match_ergebnisFields tf:values()){
			// Matches the constant name via toString, then reports whether that constant has an
			// import name, which gives false for all six here.
			if (tf.toString().equals(fieldname)){
				if (tf.importName().equals("")){
					return false;
				}else{
					return true;
				}
			}
		}
		return false;
	}
	@Override
	public boolean isGTDSField(String fieldname) {
		for (Match_ergebnisFields tf:values()){
			// Same lookup by constant name; e.g. "ergebnis" yields true because its GTDS name is
			// "ERGEBNIS".
			if (tf.toString().equals(fieldname)){
				if (tf.gtdsName().equals("")){
					return false;
				}else{
					return true;
				}
			}
		}
		return false;
	}
	@Override
	public boolean isRadioList() {
		return isRadioList;
	}
	@Override
	public Class<Match_ergebnisFields> getEnuClass() {
		return Match_ergebnisFields.class;
	}
	@Override
	public boolean isImmer(String fieldname) {
		return false;
	}
	@Override
	public FieldEnumIFace<Match_ergebnisFields>[] getAllValues() {
		return Match_ergebnisFields.values();
	}
	@Override
	public boolean isCheckBoxList() {
		return false;
	}
	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname) {
		return false;
	}
	@Override
	public de.welverio.gtdstools.PortalDokumentiFace<Match_ergebnisFields>[] portalValues() {
		return null;
	}
	@Override
	public Match_ergebnisFields getBeiSpaltenBezeichnung(String spalteBez) {
		return null;
	}
	@Override
	public de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}
	@Override
	public ArrayList<FieldEnumIFace<Match_ergebnisFields>> getPrimaryKey() {
		return null;
	}
	@Override
	public ArrayList<FieldEnumIFace<Match_ergebnisFields>> getUpdateColumns() {
		return null;
	}
	@Override
	public boolean isPasswort() {
		return false;
	}
	@Override
	public de.welverio.gtdstools.lov.Lov getLov() {
		return null;
	}
	@Override
	public de.welverio.gtdstools.enu.GUI_TYPE getGuiType() {
		return null;
	}
	@Override
	public Match_ergebnisFields getE() {
		return this;
	}
	
	
	
}
