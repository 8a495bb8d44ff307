/*
 * Holds one row of import status data as a serializable bean with a getter and setter per column.
 * The bean extends BasePojo and exposes three of its values through ImportSubDocumentIFace. The
 * column names for these properties are kept in Import_statusFields, where each property name maps
 * to an upper-case column, for example statusWert to STATUS_WERT. Accessors store and return
 * values unchanged and perform no validation. toString is the only method that combines values.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;

import java.io.Serializable;
import java.util.Date;

public class Import_status extends BasePojo<Import_status> implements Serializable, ImportSubDocumentIFace {
	/**
	 * Fixed at 1, so serialized forms stay compatible only as long as the field layout is
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * id and gtdsMeldungId are Integer objects and may be null. The other identifiers, paketId,
	 * meldungId and zuordnungId1 to zuordnungId3, are Strings.
	 */
	private Integer id;
	/**
	 * metainfo01 to metainfo10 are ten free text slots that map to the columns METAINFO_01 through
	 * METAINFO_10.
	 */
	private String metainfo01;
	private String metainfo02;
	private String metainfo03;
	private String metainfo04;
	private String metainfo05;
	private String metainfo06;
	private String metainfo07;
	private String metainfo08;
	private String metainfo09;
	private String metainfo10;
	private String statusArt;
	private String statusWert;
	private String zuordnungTyp;
	private String importQuelle;
	/**
	 * The getter and setter hand over the same Date object, so changing that Date later also
	 * changes the value held here.
	 */
	private Date erstellungsdatum;
	private String paketId;
	private String statusText;
	private String zuordnungId1;
	private String zuordnungId2;
	private String zuordnungId3;
	private String benutzer;
	private String meldungId;
	private Integer gtdsMeldungId;
	/**
	 * Every field starts as null until a setter fills it.
	 */
	public Import_status() {}
	public Integer getId () {
		return id;
	}
	public void setId (Integer id) {
		this.id = id;
	}
	public String getMetainfo01 () {
		return metainfo01;
	}
	public void setMetainfo01 (String metainfo01) {
		this.metainfo01 = metainfo01;
	}
	public String getMetainfo02 () {
		return metainfo02;
	}
	public void setMetainfo02 (String metainfo02) {
		this.metainfo02 = metainfo02;
	}
	public String getMetainfo03 () {
		return metainfo03;
	}
	public void setMetainfo03 (String metainfo03) {
		this.metainfo03 = metainfo03;
	}
	public String getMetainfo04 () {
		return metainfo04;
	}
	public void setMetainfo04 (String metainfo04) {
		this.metainfo04 = metainfo04;
	}
	public String getMetainfo05 () {
		return metainfo05;
	}
	public void setMetainfo05 (String metainfo05) {
		this.metainfo05 = metainfo05;
	}
	public String getMetainfo06 () {
		return metainfo06;
	}
	public void setMetainfo06 (String metainfo06) {
		this.metainfo06 = metainfo06;
	}
	public String getMetainfo07 () {
		return metainfo07;
	}
	public void setMetainfo07 (String metainfo07) {
		this.metainfo07 = metainfo07;
	}
	public String getMetainfo08 () {
		return metainfo08;
	}
	public void setMetainfo08 (String metainfo08) {
		this.metainfo08 = metainfo08;
	}
	public String getMetainfo09 () {
		return metainfo09;
	}
	public void setMetainfo09 (String metainfo09) {
		this.metainfo09 = metainfo09;
	}
	public String getMetainfo10 () {
		return metainfo10;
	}
	public void setMetainfo10 (String metainfo10) {
		this.metainfo10 = metainfo10;
	}
	public String getStatusArt () {
		return statusArt;
	}
	public void setStatusArt (String statusArt) {
		this.statusArt = statusArt;
	}
	public String getStatusWert () {
		return statusWert;
	}
	public void setStatusWert (String statusWert) {
		this.statusWert = statusWert;
	}
	public String getZuordnungTyp () {
		return zuordnungTyp;
	}
	public void setZuordnungTyp (String zuordnungTyp) {
		this.zuordnungTyp = zuordnungTyp;
	}
	/**
	 * getImportQuelle, getPaketId and getMeldungId satisfy ImportSubDocumentIFace. Code that only
	 * knows that interface can read source, package and message id from this row.
	 */
	@Override
	public String getImportQuelle () {
		return importQuelle;
	}
	public void setImportQuelle (String importQuelle) {
		this.importQuelle = importQuelle;
	}
	public Date getErstellungsdatum () {
		return erstellungsdatum;
	}
	public void setErstellungsdatum (Date erstellungsdatum) {
		this.erstellungsdatum = erstellungsdatum;
	}
	@Override
	public String getPaketId () {
		return paketId;
	}
	public void setPaketId (String paketId) {
		this.paketId = paketId;
	}
	public String getStatusText () {
		return statusText;
	}
	public void setStatusText (String statusText) {
		this.statusText = statusText;
	}
	public String getZuordnungId1 () {
		return zuordnungId1;
	}
	public void setZuordnungId1 (String zuordnungId1) {
		this.zuordnungId1 = zuordnungId1;
	}
	public String getZuordnungId2 () {
		return zuordnungId2;
	}
	public void setZuordnungId2 (String zuordnungId2) {
		this.zuordnungId2 = zuordnungId2;
	}
	public String getZuordnungId3 () {
		return zuordnungId3;
	}
	public void setZuordnungId3 (String zuordnungId3) {
		this.zuordnungId3 = zuordnungId3;
	}
	public String getBenutzer () {
		return benutzer;
	}
	public void setBenutzer (String benutzer) {
		this.benutzer = benutzer;
	}
	@Override
	public String getMeldungId () {
		return meldungId;
	}
	public void setMeldungId (String meldungId) {
		this.meldungId = meldungId;
	}
	public Integer getGtdsMeldungId() {
		return gtdsMeldungId;
	}
	public void setGtdsMeldungId(Integer gtdsMeldungId) {
		this.gtdsMeldungId = gtdsMeldungId;
	}
	/**
	 * Combines id, statusWert and statusText. For id 7, status value "E" and text "x", the result
	 * is "Aus Autoverarbeitung. IMPORT_STATUS.ID : 7, STATUS_WERT: E, x". Null fields appear as
	 * the word null.
	 */
	@Override public String toString() {
		return "Aus Autoverarbeitung. IMPORT_STATUS.ID : " + getId() + ", STATUS_WERT: "+ getStatusWert() + ", " + getStatusText();
	}
}
