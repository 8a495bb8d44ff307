/*
 * Maps each column of the MERKMAL table to an enum constant that carries a display name, a GTDS
 * column name, an import name and a radio-list flag, and answers lookups by these names for
 * generic field handling. Every lookup scans values() in declaration order and returns the first
 * match, or null or false when nothing matches. Only code and merkmal have a display name, and no
 * constant has an import name. Many interface methods return a fixed null or false.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum MerkmalFields implements FieldEnumIFace<MerkmalFields>   { 
	/**
	 * Arguments are, in order: display name, GTDS column name, import name and radio-list flag.
	 */
	bemerkungAbgleich("","BEMERKUNG_ABGLEICH","",false),
	zentralGeaendert("","ZENTRAL_GEAENDERT","",false),
	textkonserve("","TEXTKONSERVE","",false),
	code("Code","CODE","",false),
	zentralErstellt("","ZENTRAL_ERSTELLT","",false),
	vonadtgekid2014("","VONADTGEKID2014","",false),
	beschreibung("","BESCHREIBUNG","",false),
	ordnung("","ORDNUNG","",false),
	statusAbgleich("","STATUS_ABGLEICH","",false),
	text30("","TEXT30","",false),
	zuadtgekid2014("","ZUADTGEKID2014","",false),
	auflage("","AUFLAGE","",false),
	erstellungsdatum("","ERSTELLUNGSDATUM","",false),
	quelle("","QUELLE","",false),
	bemerkung("","BEMERKUNG","",false),
	aenderungsdatum("","AENDERUNGSDATUM","",false),
	aenderbenutzer("","AENDERBENUTZER","",false),
	erstellbenutzer("","ERSTELLBENUTZER","",false),
	merkmal("Merkmal","MERKMAL","",false),
	aktiv("","AKTIV","",false);
	
	
	
 	/**
 	 * Set only by the constructor and never changed afterwards.
 	 */
 	private String displayName;
	private String MERKMALName;
	private String importMerkmalName;
	private boolean isRadioList = false;

	@Override
	public String displayName()    {
		return displayName;
	}
	@Override
	public String gtdsName()    {
		return MERKMALName;
	}
	@Override
	public String importName()    {
		return importMerkmalName;
	}
	
		 
	MerkmalFields( String displayName,String MERKMALName,String importMerkmalName,boolean isRadioList) {


		this.displayName = displayName;
		this.MERKMALName= MERKMALName;		 
		this.importMerkmalName = importMerkmalName;
		this.isRadioList = isRadioList;
	}


	@Override
	public MerkmalFields getByName(String name)
	{
		
		for (MerkmalFields tf :values() )
		{
			// A null name never matches, so getByName(null) returns null rather than throwing.
			if (tf.gtdsName().equals(name))
				 return tf;
		}
		return null;
	}
	
	@Override
	public MerkmalFields getByImportName(String name)
	{
		
		for (MerkmalFields tf :values() )
		{
			// Every import name is "", so getByImportName("") returns bemerkungAbgleich, the first
			// constant, and any other name returns null.
			if (tf.importName().equals(name))
				 return tf;
		}
		return null;
	}
	
	
	/**
	 * Alle Werte, die angezeigt werden sollen (mit Anzeigenamen)
	 * @return Liste der anzuzeigenden Felder
	 */
	public static ArrayList<MerkmalFields > valuesToDisplay() 
	{
		ArrayList<MerkmalFields> list = new ArrayList<MerkmalFields>();
		for (MerkmalFields tf :values() )
		{
			// Only code ("Code") and merkmal ("Merkmal") pass, so the list is [code, merkmal] in
			// declaration order.
			if (!tf.displayName().equals(""))
					list.add(tf);
		}
		return list;
	}
	@Override
	public ArrayList<MerkmalFields> anzeigeWerte()    {
		return valuesToDisplay();
	}
	
	// Kein Feld ist ein Info-Feld
	@Override
	public boolean isInfoField(String fieldname)    {
		// valueOf expects the constant name, such as "ordnung", not the column name "ORDNUNG"; an
		// unknown name throws IllegalArgumentException and null throws NullPointerException.
		MerkmalFields tf =  MerkmalFields.valueOf(fieldname);
		// Every listed case just breaks, so the method returns false for every valid field name.
		switch (tf)    {
			case bemerkungAbgleich:
			case zentralGeaendert:
			case textkonserve:
			case zentralErstellt:
			case vonadtgekid2014:
			case ordnung:
			case statusAbgleich:
			case text30:
			case zuadtgekid2014:
			case auflage:
			case erstellungsdatum:
			case quelle:
			case bemerkung:
			case aenderungsdatum:
			case aenderbenutzer:
			case erstellbenutzer:
			case aktiv:
			break;
			}
		return false;
	}
	@Override
	public boolean isImportField(String fieldname)    {
		for (MerkmalFields tf :values() )
		{
			// Matches on the constant name, so "code" is found but "CODE" is not; the result is
			// always false because no import name is set.
			if (tf.toString().equals(fieldname))
				return !tf.importName().equals("");
		}
		return false;
	}
	
	
	@Override
	public boolean isGTDSField(String fieldname)    {
		MerkmalFields [] values = MerkmalFields.values();
		for (MerkmalFields tf :values )
		{
			// Each constant has a non-empty column name, so this returns true for any constant
			// name and false for anything else.
			if (tf.toString().equals(fieldname))
				return !tf.gtdsName().equals("");
		}
		return false;
	}
	@Override
	public boolean isRadioList() {
		return isRadioList;
		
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
	public Class<MerkmalFields> getEnuClass() {	
	return MerkmalFields.class;
	}
	
	
	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname) {
		return false;
	}
	@Override
	public PortalDokumentiFace<MerkmalFields>[] portalValues() {
		return null;
	}
	@Override
	public MerkmalFields getBeiSpaltenBezeichnung(String spalteBez)
	{
		for (MerkmalFields mf :values() )
		{
			 // The null check keeps a null column name from throwing; the match itself works as in
			 // getByName.
			 if ( mf.gtdsName() != null && mf.gtdsName().equals(spalteBez))
			 {
				 return mf;
			 }
		}		
		return null;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}

	@Override
	public FieldEnumIFace<MerkmalFields>[] getAllValues() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<MerkmalFields>> getPrimaryKey() {
		return null;
	}
	@Override
	public ArrayList<FieldEnumIFace<MerkmalFields>> getUpdateColumns() {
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
	public MerkmalFields getE() {
		return this;
	}
	
}
