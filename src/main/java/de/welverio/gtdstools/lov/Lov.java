/*
 * Serializable bean describing one list of values: its id, names, DATENBANK, table, key columns,
 * shown columns and filter clause. LovFactory rejects a second entry with the same id and looks
 * entries up by bez or bez_gui.
 */
package de.welverio.gtdstools.lov;

import de.welverio.gtdstools.enu.spinneenu.DATENBANK;

import java.io.Serializable;

/**
 * ENTITY-BEAN, der diverse Spinnen n-fach darstellen kann
 *
 */
public class Lov implements Serializable{

	private int id; //eindeutige id
	
	private String bez;
	
	private String bez_gui;
	
	private DATENBANK datenbank;
	
	private String tableName;
	
	/**
	 * The setters keep the caller's arrays rather than copies, so later edits to those arrays show
	 * up here.
	 */
	private String[] pk_spalten;
	
	private String[] lov_spalten;
	
	private String where_clause;
	
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getBez() {
		return bez;
	}

	public void setBez(String bez) {
		this.bez = bez;
	}
	
	public String getBez_gui() {
		return bez_gui;
	}

	public void setBez_gui(String bez_gui) {
		this.bez_gui = bez_gui;
	}

	public DATENBANK getDatenbank() {
		return datenbank;
	}

	public void setDatenbank(DATENBANK datenbank) {
		this.datenbank = datenbank;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String[] getPk_spalten() {
		return pk_spalten;
	}

	public void setPk_spalten(String[] pk_spalten) {
		this.pk_spalten = pk_spalten;
	}

	public String[] getLov_spalten() {
		return lov_spalten;
	}

	public void setLov_spalten(String[] lov_spalten) {
		this.lov_spalten = lov_spalten;
	}

	public String getWhere_clause() {
		return where_clause;
	}

	public void setWhere_clause(String where_clause) {
		this.where_clause = where_clause;
	}

	/**
	 * Lets list widgets show the GUI name; returns null when bez_gui is unset.
	 */
	public String toString() {
		return getBez_gui();
	}
	
	
	

}
