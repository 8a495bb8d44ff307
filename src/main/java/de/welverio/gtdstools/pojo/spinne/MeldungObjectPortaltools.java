/*
 * Holds one object row attached to a report: its key, the report id, a type id, the object text
 * and the import SQL. getPortalToolsTyp marks the row as MELD_OBJ, the same type that the MELD_OBJ
 * column enum reports from getTableName.
 */
package de.welverio.gtdstools.pojo.spinne;

import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.pojo.BasePojo;

import java.io.Serializable;

/**
 * Per Import hinzugefügte Objekte an Meldungen
 *
 */
public class MeldungObjectPortaltools extends BasePojo<MeldungObjectPortaltools> implements Serializable {
	private static final long serialVersionUID = 1L;
	private int		id;
	private int		meldung_id;
	private int		type_id;
	/**
	 * This type label has no counterpart among the five MELD_OBJ column constants.
	 */
	private String	typeBezeichnung;
	private String	objekt;
	private String	import_sql;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		
		this.id = id;
	}
	public int getMeldung_id() {
		return meldung_id;
	}
	public void setMeldung_id(int meldung_id) {
		this.meldung_id = meldung_id;
	}
	public int getType_id() {
		return type_id;
	}
	public void setType_id(int type_id) {
		this.type_id = type_id;
	}
	
	public String getObjekt() {
		return objekt;
	}
	public void setObjekt(String objekt) {
		this.objekt = objekt;
	}
	public String getImport_sql() {
		return import_sql;
	}
	public void setImport_sql(String import_sql) {
		this.import_sql = import_sql;
	}
	public String getTypeBezeichnung() {
		return typeBezeichnung;
	}
	public void setTypeBezeichnung(String typeBezeichnung) {
		this.typeBezeichnung = typeBezeichnung;
	}
	
	/**
	 * Links this bean to the MELD_OBJ column enum through the shared table type.
	 */
	@Override
	public POJO_PORTALTOOLS_TYPE getPortalToolsTyp() {
		return POJO_PORTALTOOLS_TYPE.MELD_OBJ;
	}

}
