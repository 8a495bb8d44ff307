/*
 * Describes each column of the melder table as an enum constant. Each constant carries its
 * database column name, GUI label, edit, primary-key and password flags, an optional
 * list-of-values name, a GUI widget type and an int type code. The lookup methods are instance
 * methods that scan values(), so callers reach the whole table through any constant.
 * getBeiSpaltenBezeichnung and getByImportName match column names, and getBeiGuiBezeichnung
 * matches labels. getPrimaryKey and getUpdateColumns split the constants by the primary-key flag,
 * both in declaration order, and getTableName ties the set to the MELDER table type.
 */
package de.welverio.gtdstools.pojo.spinne;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;
import de.welverio.gtdstools.lov.LovFactory;
import de.welverio.gtdstools.pojo.ColumnNameIFace;
import de.welverio.gtdstools.pojo.FieldEnumIFace;

import java.util.ArrayList;

public enum MelderPortaltoolsFields implements FieldEnumIFace<MelderPortaltoolsFields>, ColumnNameIFace<MelderPortaltoolsFields> {
	
	
	/**
	 * Only melder_id has the primary-key flag, so getPrimaryKey yields one element and
	 * getUpdateColumns the other 23. Every constant has a null list-of-values name, so getLov
	 * returns null for each. The four audit columns from aenderBenutzer to uebernDatum are the
	 * only ones that are not editable.
	 */
	melder_id	("MELDER_ID",			"Melder-ID"			,true	,true	,false	, null		, GUI_TYPE.Textfield	,12)
	,titel 		("TITEL"	,			"Titel"				,true	,false	,false	, null		, GUI_TYPE.Textfield	,12)
	,name 		("NAME",				"Name"				,true	,false	,false	, null		, GUI_TYPE.Textfield	,12)
	,vorname	("VORNAME"	,			"Vorname"			,true	,false	,false	, null		, GUI_TYPE.Textfield	,12)
	,strasse	("STRASSE"	,			"Strasse"			,true	,false	,false	, null		, GUI_TYPE.Textfield	,12)
	,plz		("PLZ"	,				"PLZ"				,true	,false	,false	, null		, GUI_TYPE.Textfield	,12)
	,ort		("ORT",					"Ort"				,true	,false	,false	, null		, GUI_TYPE.Textfield	,12)
	,vorwahl	("VORWAHL"	,			"Vorwahl"			,true	,false	,false	, null		, GUI_TYPE.Textfield	,12)
	,telefon	("TELEFON",				"Telefon"			,true	,false	,false	, null		, GUI_TYPE.Textfield	,12)
	,telefax	("TELEFAX"	,			"Fax"				,true	,false	,false	, null		, GUI_TYPE.Textfield	,12)
	,email		("EMAIL"	,			"E-Mail"			,true	,false	,false	, null		, GUI_TYPE.Textfield	,12)
	,kv_nummer	("KV_NUMMER",			"KV-Nummer"			,true	,false	,false	, null		, GUI_TYPE.Textfield	,12)
	,lanr		("LANR"	,				"Arzt-Nummer"		,true	,false	,false	, null		, GUI_TYPE.Textfield	,12)
	,bsnr		("BSNR"		,			"Betriebsst\u00e4ttennummer" ,true	,false	,false	, null		, GUI_TYPE.Textfield	,12)
	,iknr		("IKNR"		,			"Institutionskennzeichen"	,true	,false	,false	, null		, GUI_TYPE.Textfield	,12)
	,iban		("IBAN",				"IBAN"				,true	,false	,false	, null		, GUI_TYPE.Textfield	,12)
	,bic		("BIC",					"BIC"				,true	,false	,false	, null		, GUI_TYPE.Textfield	,12)
	,bankname	("BANKNAME",			"Bank"				,true	,false	,false	, null		, GUI_TYPE.Textfield	,12)
	,kontoinhaber("KONTOINHABER",		"Kontoinhaber"		,true	,false	,false	, null		, GUI_TYPE.Textfield	,12)
	,aenderBenutzer	 ("AENDER_BENUTZER",	"PortalBenutzer"			,false ,false	,false	, null		, GUI_TYPE.Textfield	,12)  
	,aenderDatum	 ("AENDER_DATUM",		"Portal\u00e4nder. Datum"	,false ,false	,false	, null		, GUI_TYPE.Textfield	,93)
	,uebernBennutzer ("UEBERN_BENUTZER",	"GTDS Benutzer"				,false ,false	,false	, null		, GUI_TYPE.Textfield	,12) 
	,uebernDatum	 ("UEBERN_DATUM",		"GTDS-\u00e4nder. Datum"	,false ,false	,false	, null		, GUI_TYPE.Textfield	,93)
	,aktiv			 ("AKTIV",				"Aktiv"						,true	,false	,false	, null		, GUI_TYPE.Checkbox		,16)
	
	;
	
	
	private String spalteBez;
	private String guiBez;
	private boolean isEditable;
	private boolean isPrimaryKey;
	private boolean isPasswort;
	/**
	 * This name is resolved through LovFactory on each getLov call, and null means the column has
	 * no value list.
	 */
	private String lov;
	private GUI_TYPE guiType;  
	/**
	 * This type code is stored as a primitive, so getType never returns null here, unlike in the
	 * MELD_OBJ column enum.
	 */
	private int type;   			// java.sql 
	
	private MelderPortaltoolsFields( String spalteBez, String guiBez, boolean isEditable , boolean isPrimaryKey, boolean isPasswort, String lov, GUI_TYPE guiType, int type) {
		this.spalteBez = spalteBez;
		this.guiBez = guiBez;
		this.isEditable = isEditable;
		this.isPrimaryKey = isPrimaryKey;
		this.isPasswort = isPasswort;
		this.guiType	= guiType;
		this.lov		= lov;
		this.type		= type;
	}
	

	@Override
	public String getSpalteBez() {
		return spalteBez;
	}
	/**
	 * This is a linear, case-sensitive scan in which the first constant whose column name equals
	 * the argument wins, and a null or unknown name yields null. For example,
	 * getBeiSpaltenBezeichnung("EMAIL") returns email, while "email" returns null.
	 */
	@Override
	public MelderPortaltoolsFields getBeiSpaltenBezeichnung(String spalteBez) {
		for(MelderPortaltoolsFields mf: MelderPortaltoolsFields.values() ) {
			if(mf.getSpalteBez() != null && mf.getSpalteBez().equals(spalteBez) ) {
				return mf;
			}
		}
		return null;
	}
	@Override
	public Class<MelderPortaltoolsFields> getEnuClass() {
		return MelderPortaltoolsFields.class;
	}
	

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return POJO_PORTALTOOLS_TYPE.MELDER;
	}
	@Override
	public MelderPortaltoolsFields[] getAllValues() {
		return MelderPortaltoolsFields.values();
	}
	/**
	 * Collects the constants flagged as primary key in declaration order, and a new list is built
	 * on each call, so callers can modify it without affecting later calls.
	 */
	@Override
	public ArrayList<FieldEnumIFace<MelderPortaltoolsFields>> getPrimaryKey() {
		ArrayList<FieldEnumIFace<MelderPortaltoolsFields>> list = new ArrayList<FieldEnumIFace<MelderPortaltoolsFields>>();
		for(MelderPortaltoolsFields f: MelderPortaltoolsFields.values() ) 
			if(f.isPrimaryKey) list.add(f);
		return list;
	}
	/**
	 * This is the complement of getPrimaryKey: every constant without the key flag, in declaration
	 * order, including the non-editable audit columns.
	 */
	@Override
	public ArrayList<FieldEnumIFace<MelderPortaltoolsFields>> getUpdateColumns() {
		ArrayList<FieldEnumIFace<MelderPortaltoolsFields>> list = new ArrayList<FieldEnumIFace<MelderPortaltoolsFields>>();
		for(MelderPortaltoolsFields f: MelderPortaltoolsFields.values() ) 
			if(!f.isPrimaryKey) list.add(f);
		return list;
	}
	@Override
	public boolean isPasswort() {
		return isPasswort;
	}
	@Override
	public Lov getLov() {
		if(lov != null) return LovFactory.getInstance().valueOfBez(lov);
		return null;
	}
	@Override
	public GUI_TYPE getGuiType() {
		return guiType;
	}
	/**
	 * Ignores its argument and reports this constant's edit flag, the same value that isEnabled
	 * returns.
	 */
	@Override
	public boolean isInfoField(String fieldname) {
		return isEditable;
	}
	@Override
	public boolean isImportField(String fieldname) {
		return false;
	}
	@Override
	public boolean isGTDSField(String fieldname) {
		return false;
	}
	@Override
	public boolean isImmer(String fieldname) {
		return false;
	}
	@Override
	public ArrayList<MelderPortaltoolsFields> anzeigeWerte() {
		return null;
	}
	@Override
	public boolean isRadioList() {
		return false;
	}
	@Override
	public boolean isCheckBoxList() {
		return false;
	}
	@Override
	public String displayName() {
		return guiBez;
	}
	@Override
	public String gtdsName() {
		return null;
	}
	/**
	 * Import names equal column names, which is why getByImportName can match against
	 * getSpalteBez.
	 */
	@Override
	public String importName() {
		return spalteBez;
	}
	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname) {
		return false;
	}
	@Override
	public PortalDokumentiFace<MelderPortaltoolsFields>[] portalValues() {
		return null;
	}
	/**
	 * Returns null for every input; column-name lookups go through getBeiSpaltenBezeichnung or
	 * getByImportName instead.
	 */
	@Override
	public MelderPortaltoolsFields getByName(String spalteBez) {
		return null;
	}
	@Override
	public MelderPortaltoolsFields getByImportName(String spalteBez) {
		for(MelderPortaltoolsFields mf: values() ) {
			if(mf.getSpalteBez() != null && mf.getSpalteBez().equals(spalteBez) ) {
				return mf;
			}
		}
		return null;
	}
	@Override
	public MelderPortaltoolsFields getE() {
		return this;
	}

	
	/**
	 * Matches the GUI label exactly. Every label is non-null, so the equals call cannot throw, and
	 * a null name simply yields null.
	 */
	@Override
	public MelderPortaltoolsFields getBeiGuiBezeichnung(String name) {
		for(MelderPortaltoolsFields tf: values()) {
			if(tf.getGuiBez().equals(name)) return tf;
		}
		return null;
	}
	
	@Override
	public String getGuiBez() {
		return guiBez;
	}


	@Override
	public boolean isEnabled() {
		return isEditable;
	}


	@Override
	public Integer getType() {
		return type;
	}


	@Override
	public MelderPortaltoolsFields[] getAllColumnValues() {
		return MelderPortaltoolsFields.values();
	}




}
