/*
 * Holds one Leistungstraeger record as a plain mutable bean attached to a Tumor, with one private
 * field and a getter and setter for each column. Each of those 28 fields has a same-named constant
 * in LeistungstraegerFields that carries its column name, for example pOrt with P_ORT. Through
 * BasePojo and ImportSubDocumentIFace it also answers shared identity and import queries, but
 * every one of those here returns null or 0, and the setters for the GTDS ids discard their
 * argument. The Tumor reference is the only link to other data kept on the object.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;

import java.io.Serializable;
import java.util.Date;

public class Leistungstraeger extends BasePojo<Leistungstraeger> implements Serializable, ImportSubDocumentIFace {

	/**
	 * Fixed at 1L, so Java serialization treats streams written before and after a change to the
	 * field set as the same class version.
	 */
	private static final long serialVersionUID = 1L;

	private java.sql.Timestamp importDatum;
	private String institutionskennze;
	private String externeId2;
	private java.sql.Timestamp erstimportDatum;
	private String antragschluessel;
	private String krankenkassenTyp;
	/**
	 * The only numeric column, held as BigDecimal so the value keeps its exact decimal digits
	 * instead of being rounded to a double.
	 */
	private java.math.BigDecimal fkAbrechnungsstelleId;
	private String vknr;
	private java.sql.Timestamp gueltigkeitsdatum;
	private String institution;
	private String landeskennung;
	/**
	 * The p-prefixed fields (pOrt, pPlz, pPostfach, pLkz) keep the lowercase p right after get or
	 * set in their accessor names, e.g. getpOrt, and share their exact field names with the
	 * constants in LeistungstraegerFields.
	 */
	private String pOrt;
	private String telefon;
	private String iknr;
	private String pPlz;
	private String vorwahl;
	private String pPostfach;
	private String ansprechpartner;
	private String strasse;
	private String leistungstraeger;
	private String onkovereinbarung;
	private String ort;
	private String leistungstraeger4;
	private String telefax;
	private String leistungstraeger3;
	private String plz;
	private String leistungstraeger2;
	private String pLkz;

	/**
	 * Owning tumor. It stays null after the no-argument constructor until setTumor is called.
	 */
	private Tumor tumor;

	/**
	 * Goes through setTumor rather than assigning directly, so a subclass that overrides setTumor
	 * also sees the value passed here.
	 */
	public Leistungstraeger(Tumor tumor) {
		setTumor(tumor);
	}

	/**
	 * Leaves every field, including tumor, null.
	 */
	public Leistungstraeger() {

	}

	@Override
	public Tumor getTumor() {
		return tumor;
	}

	@Override
	public void setTumor(Tumor tumor) {
		this.tumor = tumor;
	}

	public java.sql.Timestamp getImportDatum() {
		return importDatum;
	}

	public void setImportDatum(java.sql.Timestamp params) {
		this.importDatum = params;
	}

	public String getInstitutionskennze() {
		return institutionskennze;
	}

	public void setInstitutionskennze(String params) {
		this.institutionskennze = params;
	}

	public String getExterneId2() {
		return externeId2;
	}

	public void setExterneId2(String params) {
		this.externeId2 = params;
	}

	public java.sql.Timestamp getErstimportDatum() {
		return erstimportDatum;
	}

	public void setErstimportDatum(java.sql.Timestamp params) {
		this.erstimportDatum = params;
	}

	public String getAntragschluessel() {
		return antragschluessel;
	}

	public void setAntragschluessel(String params) {
		this.antragschluessel = params;
	}

	public String getKrankenkassenTyp() {
		return krankenkassenTyp;
	}

	public void setKrankenkassenTyp(String params) {
		this.krankenkassenTyp = params;
	}

	public java.math.BigDecimal getFkAbrechnungsstelleId() {
		return fkAbrechnungsstelleId;
	}

	public void setFkAbrechnungsstelleId(java.math.BigDecimal params) {
		this.fkAbrechnungsstelleId = params;
	}

	public String getVknr() {
		return vknr;
	}

	public void setVknr(String params) {
		this.vknr = params;
	}

	public java.sql.Timestamp getGueltigkeitsdatum() {
		return gueltigkeitsdatum;
	}

	public void setGueltigkeitsdatum(java.sql.Timestamp params) {
		this.gueltigkeitsdatum = params;
	}

	public String getInstitution() {
		return institution;
	}

	public void setInstitution(String params) {
		this.institution = params;
	}

	public String getLandeskennung() {
		return landeskennung;
	}

	public void setLandeskennung(String params) {
		this.landeskennung = params;
	}

	public String getpOrt() {
		return pOrt;
	}

	public void setpOrt(String params) {
		this.pOrt = params;
	}

	public String getTelefon() {
		return telefon;
	}

	public void setTelefon(String params) {
		this.telefon = params;
	}

	public String getIknr() {
		return iknr;
	}

	public void setIknr(String params) {
		this.iknr = params;
	}

	public String getpPlz() {
		return pPlz;
	}

	public void setpPlz(String params) {
		this.pPlz = params;
	}

	public String getVorwahl() {
		return vorwahl;
	}

	public void setVorwahl(String params) {
		this.vorwahl = params;
	}

	public String getpPostfach() {
		return pPostfach;
	}

	public void setpPostfach(String params) {
		this.pPostfach = params;
	}

	public String getAnsprechpartner() {
		return ansprechpartner;
	}

	public void setAnsprechpartner(String params) {
		this.ansprechpartner = params;
	}

	public String getStrasse() {
		return strasse;
	}

	public void setStrasse(String params) {
		this.strasse = params;
	}

	public String getLeistungstraeger() {
		return leistungstraeger;
	}

	public void setLeistungstraeger(String params) {
		this.leistungstraeger = params;
	}

	public String getOnkovereinbarung() {
		return onkovereinbarung;
	}

	public void setOnkovereinbarung(String params) {
		this.onkovereinbarung = params;
	}

	public String getOrt() {
		return ort;
	}

	public void setOrt(String params) {
		this.ort = params;
	}

	public String getLeistungstraeger4() {
		return leistungstraeger4;
	}

	public void setLeistungstraeger4(String params) {
		this.leistungstraeger4 = params;
	}

	public String getTelefax() {
		return telefax;
	}

	public void setTelefax(String params) {
		this.telefax = params;
	}

	public String getLeistungstraeger3() {
		return leistungstraeger3;
	}

	public void setLeistungstraeger3(String params) {
		this.leistungstraeger3 = params;
	}

	public String getPlz() {
		return plz;
	}

	public void setPlz(String params) {
		this.plz = params;
	}

	public String getLeistungstraeger2() {
		return leistungstraeger2;
	}

	public void setLeistungstraeger2(String params) {
		this.leistungstraeger2 = params;
	}

	public String getpLkz() {
		return pLkz;
	}

	public void setpLkz(String params) {
		this.pLkz = params;
	}

	/**
	 * Returns null, so this record names no core table.
	 */
	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
		return null;
	}

	/**
	 * Returns 0 rather than a patient id, and getExternePatID below likewise returns null.
	 */
	@Override
	public int getPatID() {
		return 0;
	}

	@Override
	public String getExternePatID() {
		return null;
	}

	@Override
	public String getPaketId() {
		return null;
	}

	@Override
	public String getMeldungId() {
		return null;
	}

	@Override
	public String getImportQuelle() {
		return null;
	}

	@Override
	public String getExterneID() {
		return null;
	}

	@Override
	public String getGtdsID() {
		return null;
	}

	/**
	 * Ignores its argument, so getGtdsID still returns null after this call.
	 */
	@Override
	public void setGtdsID(String lfliga) {
	}

	@Override
	public String getGTDSDokumentID() {
		return null;
	}

	/**
	 * Ignores its argument, so getGTDSDokumentID still returns null afterwards.
	 */
	@Override
	public void setGTDSDokumentID(String regId) {
	}

	/**
	 * Returns null. Leistungszustand, by contrast, derives its document date from its datum field.
	 */
	@Override
	public Date getDocDatum() {
		return null;
	}

	/**
	 * Delegates to getExterneID, which returns null here, so the result is null; a subclass
	 * overriding getExterneID changes this result too.
	 */
	@Override
	public String getSfidExtId() {
		return getExterneID();
	}

	/**
	 * Delegates to getGtdsID and so returns null, since setGtdsID stores nothing.
	 */
	@Override
	public String getSfidGtdsId() {
		return getGtdsID();
	}

}
