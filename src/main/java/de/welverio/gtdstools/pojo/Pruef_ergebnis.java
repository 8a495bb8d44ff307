/*
 * Holds thirteen values as a serializable bean, extending BasePojo parameterized with its own type
 * and implementing ImportSubDocumentIFace without adding any methods for either. Each field has a
 * plain getter and setter with no validation or derived value, so an instance holds exactly what
 * was last set, and every field starts as null.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;

import java.io.Serializable;
import java.sql.Timestamp;

public class Pruef_ergebnis extends BasePojo<Pruef_ergebnis> implements Serializable, ImportSubDocumentIFace {

	/**
	 * The explicit value keeps the serialization identifier fixed; without it, Java would compute
	 * one from the class shape, and that value changes whenever members change.
	 */
	private static final long serialVersionUID = 1L;
	private String kennung;
	private String datenart;
	/**
	 * patId, lfdnr and pruefLauf are boxed, so they stay null until set, and assigning a null
	 * getter result to an int throws NullPointerException.
	 */
	private Integer patId;
	private String lesebenutzer;
	private Integer lfdnr;
	private Integer pruefLauf;
	/**
	 * The getters and setters of both Timestamp fields store and return the same mutable object,
	 * so a change a caller makes through that object shows up here.
	 */
	private Timestamp pruefzeit;
	private String id2;
	private String id1;
	private String tabelle;
	private Timestamp lesezeit;
	private String id3;
	private String text;

	public String getKennung() {
		return kennung;
	}
	public void setKennung(String kennung) {
		this.kennung = kennung;
	}
	public String getDatenart() {
		return datenart;
	}
	public void setDatenart(String datenart) {
		this.datenart = datenart;
	}
	public Integer getPatId() {
		return patId;
	}
	public void setPatId(Integer patId) {
		this.patId = patId;
	}
	public String getLesebenutzer() {
		return lesebenutzer;
	}
	public void setLesebenutzer(String lesebenutzer) {
		this.lesebenutzer = lesebenutzer;
	}
	public Integer getLfdnr() {
		return lfdnr;
	}
	public void setLfdnr(Integer lfdnr) {
		this.lfdnr = lfdnr;
	}
	public Integer getPruefLauf() {
		return pruefLauf;
	}
	public void setPruefLauf(Integer pruefLauf) {
		this.pruefLauf = pruefLauf;
	}
	public Timestamp getPruefzeit() {
		return pruefzeit;
	}
	public void setPruefzeit(Timestamp pruefzeit) {
		this.pruefzeit = pruefzeit;
	}
	public String getId2() {
		return id2;
	}
	public void setId2(String id2) {
		this.id2 = id2;
	}
	public String getId1() {
		return id1;
	}
	public void setId1(String id1) {
		this.id1 = id1;
	}
	public String getTabelle() {
		return tabelle;
	}
	public void setTabelle(String tabelle) {
		this.tabelle = tabelle;
	}
	public Timestamp getLesezeit() {
		return lesezeit;
	}
	public void setLesezeit(Timestamp lesezeit) {
		this.lesezeit = lesezeit;
	}
	public String getId3() {
		return id3;
	}
	public void setId3(String id3) {
		this.id3 = id3;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}


}
