/*
 * Describes the five columns of the MELD_OBJ table as enum constants. Each constant carries a
 * column name, GUI label, edit, primary-key and password flags, an optional list-of-values name
 * and a GUI widget type. getPrimaryKey and getUpdateColumns split the constants by the primary-key
 * flag. getBeiSpaltenBezeichnung is the only lookup that scans values(), while the label, name and
 * import-name lookups return null for every input. No constant is editable, so isEnabled and
 * isInfoField are false throughout, and getType always returns null because no type code is
 * stored.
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

/**
 * Spinne - Portaltools MELD_OBJ
 *
 */
public enum MeldungObjectPortaltoolsField implements FieldEnumIFace<MeldungObjectPortaltoolsField>, ColumnNameIFace<MeldungObjectPortaltoolsField> {
	/**
	 * id is the sole key, so getPrimaryKey returns [id] and getUpdateColumns returns meldung_id,
	 * type_id, objekt and import_sql in that order. import_sql alone uses a Textarea, and the
	 * others use Labels.
	 */
	id				("ID"			,"ID"		,false	,true	,false	, null ,GUI_TYPE.Label)
	,meldung_id		("MELDUNG_ID"	,"MeldungId",false	,false	,false	, null ,GUI_TYPE.Label)
	,type_id		("TYPE_ID"		,"TypeId"	,false	,false	,false	, null ,GUI_TYPE.Label)
	,objekt			("OBJEKT"		,"Objekt"	,false	,false	,false	, null ,GUI_TYPE.Label)
	,import_sql		("IMPORT_SQL"	,"SQL"		,false	,false	,false	, null ,GUI_TYPE.Textarea)
	;
	
	
	private String spalteBez;
	private String guiBez;
	private boolean isEditable;
	private boolean isPrimaryKey;
	private boolean isPasswort;
	/**
	 * This is null for all five constants, so getLov never reaches LovFactory here.
	 */
	private String lov;
	private GUI_TYPE guiType;  
	
	private MeldungObjectPortaltoolsField( String spalteBez, String guiBez, boolean isEditable , boolean isPrimaryKey, boolean isPasswort, String lov, GUI_TYPE guiType) {
		this.spalteBez = spalteBez;
		this.guiBez = guiBez;
		this.isEditable = isEditable;
		this.isPrimaryKey = isPrimaryKey;
		this.isPasswort = isPasswort;
		this.guiType	= guiType;
		this.lov		= lov;
	}
	

	@Override
	public String getSpalteBez() {
		return spalteBez;
	}
	/**
	 * Returns the first constant whose column name equals the argument, compared case-sensitively.
	 * For example, "OBJEKT" gives objekt, while null or an unknown name gives null.
	 */
	@Override
	public MeldungObjectPortaltoolsField getBeiSpaltenBezeichnung(String spalteBez) {
		for(MeldungObjectPortaltoolsField mf: MeldungObjectPortaltoolsField.values() ) {
			if(mf.getSpalteBez() != null && mf.getSpalteBez().equals(spalteBez) ) {
				return mf;
			}
		}
		return null;
	}
	@Override
	public Class<MeldungObjectPortaltoolsField> getEnuClass() {
		return MeldungObjectPortaltoolsField.class;
	}
	
	
	@Override
	public boolean isEnabled() {
		return isEditable;
	}
	@Override
	public String getGuiBez() {
		return guiBez;
	}


	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return POJO_PORTALTOOLS_TYPE.MELD_OBJ;
	}
	@Override
	public MeldungObjectPortaltoolsField[] getAllValues() {
		return MeldungObjectPortaltoolsField.values();
	}
	@Override
	public ArrayList<FieldEnumIFace<MeldungObjectPortaltoolsField>> getPrimaryKey() {
		ArrayList<FieldEnumIFace<MeldungObjectPortaltoolsField>> list = new ArrayList<FieldEnumIFace<MeldungObjectPortaltoolsField>>();
		for(MeldungObjectPortaltoolsField f: MeldungObjectPortaltoolsField.values() ) 
			if(f.isPrimaryKey) list.add(f);
		return list;
	}
	@Override
	public ArrayList<FieldEnumIFace<MeldungObjectPortaltoolsField>> getUpdateColumns() {
		ArrayList<FieldEnumIFace<MeldungObjectPortaltoolsField>> list = new ArrayList<FieldEnumIFace<MeldungObjectPortaltoolsField>>();
		for(MeldungObjectPortaltoolsField f: MeldungObjectPortaltoolsField.values() ) 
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
	 * Does not search the labels, so any name, even "Objekt", yields null.
	 */
	@Override
	public MeldungObjectPortaltoolsField getBeiGuiBezeichnung(String name) {
		return null;
	}


	/**
	 * No type code exists for these columns, so callers get null, and unboxing it to an int throws
	 * a NullPointerException.
	 */
	@Override
	public Integer getType() {
		return null;
	}
	/**
	 * Ignores the argument and returns the edit flag, which is false for every constant.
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
	public ArrayList<MeldungObjectPortaltoolsField> anzeigeWerte() {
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
	 * Import names equal column names, although getByImportName below does not use them.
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
	public PortalDokumentiFace<MeldungObjectPortaltoolsField>[] portalValues() {
		return null;
	}
	@Override
	public MeldungObjectPortaltoolsField getByName(String spalteBez) {
		return null;
	}
	@Override
	public MeldungObjectPortaltoolsField getByImportName(String spalteBez) {
		return null;
	}
	@Override
	public MeldungObjectPortaltoolsField[] getAllColumnValues() {
		return MeldungObjectPortaltoolsField.values();
	}
	@Override
	public MeldungObjectPortaltoolsField getE() {
		return this;
	}
	

}
