/*
 * Holds one Leistungszustand record as a mutable bean attached to a Tumor: an ECOG value, several
 * fk-prefixed reference numbers, audit timestamps and users, a gesamtbeurteilung text and a lfdnr.
 * Two accessors do more than store and return. The ECOG pair translates between U and X, and
 * getDocDatum turns the datum timestamp into a java.util.Date. The identity and import methods
 * inherited through BasePojo return null or 0, and the id setters discard their argument. Unlike
 * Leistungstraeger, it does not implement ImportSubDocumentIFace.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;

import java.io.Serializable;
import java.util.Date;

public class Leistungszustand extends BasePojo<Leistungszustand> implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The stored form uses X where callers of getEcog see U; see setEcog and getEcog for the
	 * translation.
	 */
	private String ecog;
	private String fkTumortumorId;
	private Integer fkPatientpatId;
	private String fkVerlauffkTumor;
	private Integer fkZykluslfdnr;
	private Integer fkVerlauflfdnr;
	private Integer fkTumorfkPatient;
	private Integer fkAufenthaltlfdnr;
	private Integer fkVerlauffkTumo0;
	private java.sql.Timestamp erstellungsdatum;
	private String herkunft;
	/**
	 * Source of getDocDatum; a null here makes getDocDatum return null.
	 */
	private java.sql.Timestamp datum;
	private java.sql.Timestamp aenderungsdatum;
	private String erstellBenutzer;
	private String aenderBenutzer;
	private String gesamtbeurteilung;
	private Integer lfdnr;

	private Tumor tumor;

	/**
	 * Goes through setTumor, so a subclass override of setTumor also sees the constructor's value.
	 */
	public Leistungszustand(Tumor tumor) {
		setTumor(tumor);
	}

	public Leistungszustand() {

	}

	@Override
	public Tumor getTumor() {
		return tumor;
	}

	@Override
	public void setTumor(Tumor tumor) {
		this.tumor = tumor;
	}

	public String getFkTumortumorId() {
		return fkTumortumorId;
	}

	public void setFkTumortumorId(String fkTumortumorId) {
		this.fkTumortumorId = fkTumortumorId;
	}

	public Integer getFkPatientpatId() {
		return fkPatientpatId;
	}

	public void setFkPatientpatId(Integer fkPatientpatId) {
		this.fkPatientpatId = fkPatientpatId;
	}

	public String getFkVerlauffkTumor() {
		return fkVerlauffkTumor;
	}

	public void setFkVerlauffkTumor(String fkVerlauffkTumor) {
		this.fkVerlauffkTumor = fkVerlauffkTumor;
	}

	public Integer getFkZykluslfdnr() {
		return fkZykluslfdnr;
	}

	public void setFkZykluslfdnr(Integer fkZykluslfdnr) {
		this.fkZykluslfdnr = fkZykluslfdnr;
	}

	public Integer getFkVerlauflfdnr() {
		return fkVerlauflfdnr;
	}

	public void setFkVerlauflfdnr(Integer fkVerlauflfdnr) {
		this.fkVerlauflfdnr = fkVerlauflfdnr;
	}

	public Integer getFkTumorfkPatient() {
		return fkTumorfkPatient;
	}

	public void setFkTumorfkPatient(Integer fkTumorfkPatient) {
		this.fkTumorfkPatient = fkTumorfkPatient;
	}

	public Integer getFkAufenthaltlfdnr() {
		return fkAufenthaltlfdnr;
	}

	public void setFkAufenthaltlfdnr(Integer fkAufenthaltlfdnr) {
		this.fkAufenthaltlfdnr = fkAufenthaltlfdnr;
	}

	public Integer getFkVerlauffkTumo0() {
		return fkVerlauffkTumo0;
	}

	public void setFkVerlauffkTumo0(Integer fkVerlauffkTumo0) {
		this.fkVerlauffkTumo0 = fkVerlauffkTumo0;
	}

	public java.sql.Timestamp getErstellungsdatum() {
		return erstellungsdatum;
	}

	public void setErstellungsdatum(java.sql.Timestamp params) {
		this.erstellungsdatum = params;
	}

	@Override
	public String getHerkunft() {
		return herkunft;
	}

	public void setHerkunft(String params) {
		this.herkunft = params;
	}

	public java.sql.Timestamp getDatum() {
		return datum;
	}

	public void setDatum(java.sql.Timestamp params) {
		this.datum = params;
	}

	public java.sql.Timestamp getAenderungsdatum() {
		return aenderungsdatum;
	}

	public void setAenderungsdatum(java.sql.Timestamp params) {
		this.aenderungsdatum = params;
	}

	/**
	 * Turns a stored X into U and also writes U back into the field, so after the first call the
	 * field holds U. For example, setEcog("U") stores X; getEcog() then returns U and leaves U
	 * stored. Null passes through unchanged.
	 */
	public String getEcog() {
		if (ecog != null)
			if (ecog.equals("X"))
				ecog = "U";
		return ecog;
	}

	/**
	 * Stores U as X. Every other value, including null and lowercase u, is kept as given, because
	 * equals is case-sensitive.
	 */
	public void setEcog(String params) {
		if (params != null)
			if (params.equals("U"))
				params = "X";
		this.ecog = params;
	}

	public String getErstellBenutzer() {
		return erstellBenutzer;
	}

	public void setErstellBenutzer(String params) {
		this.erstellBenutzer = params;
	}

	public String getAenderBenutzer() {
		return aenderBenutzer;
	}

	public void setAenderBenutzer(String params) {
		this.aenderBenutzer = params;
	}

	public String getGesamtbeurteilung() {
		return gesamtbeurteilung;
	}

	public void setGesamtbeurteilung(String params) {
		this.gesamtbeurteilung = params;
	}

	public Integer getLfdnr() {
		return lfdnr;
	}

	public void setLfdnr(Integer params) {
		this.lfdnr = params;
	}

	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
		return null;
	}

	/**
	 * Returns 0, and the id getters below return null, regardless of the fk fields set on this
	 * object.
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
	 * Ignores its argument, so getGtdsID keeps returning null.
	 */
	@Override
	public void setGtdsID(String lfliga) {
	}

	@Override
	public String getGTDSTumorID() {
		return null;
	}

	@Override
	public String getGTDSDokumentID() {
		return null;
	}

	@Override
	public void setGTDSDokumentID(String regId) {
	}

	/**
	 * Builds a new Date from getTime, so changing the returned Date leaves datum untouched.
	 * getTime keeps millisecond precision: a Timestamp with 123456789 nanoseconds yields a Date
	 * 123 ms past its second, and the remaining nanoseconds are dropped.
	 */
	@Override
	public Date getDocDatum() {
		if (datum != null)
			return new Date(datum.getTime());
		else
			return null;
	}

	/**
	 * Delegates to getExterneID, which returns null here, so the result is null.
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
