/*
 * Carries one report record as a serializable bean, with plain getters and setters over boxed ids,
 * java.sql.Date dates and string fields. getPortalToolsTyp tags the record as MELDUNGEN. toString
 * gives a one-line summary built from the package id, report id, reporter, ICD-10 code and
 * reporting reason.
 */
package de.welverio.gtdstools.pojo.spinne;

import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.pojo.BasePojo;

import java.io.Serializable;
import java.sql.Date;

public class MeldungPortaltools extends BasePojo<MeldungPortaltools> implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The ids are boxed Integers, so null stands for a value not yet set, unlike the primitive
	 * ints of the MELD_OBJ bean.
	 */
	private Integer id;
	private Integer benutzerId;;  
	private String melderId;
	private Integer portalPatientId;
	private String icd10;
	private Integer tumorId;
	private String meldung;
	/**
	 * The four date fields are typed as java.sql.Date, so a java.util.Date must be converted
	 * before it can be passed to their setters.
	 */
	private Date untersuchungsdatum;
	private Date meldungDatum;
	private Date gueltig;
	private String seite;
	/**
	 * This is stored as text rather than as a boolean flag, and the setter accepts any string
	 * without checking it.
	 */
	private String fertig;
	private Date tumorzuordnungDiagnosedatum;
	private Integer krStatusId;
	private String meldeanlass;
	private String lokalisation;

	private String gtdsPaketId;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getBenutzerId() {
		return benutzerId;
	}
	public void setBenutzerId(Integer benutzerId) {
		this.benutzerId = benutzerId;
	}
	public String getMelderId() {
		return melderId;
	}
	public void setMelderId(String melderId) {
		this.melderId = melderId;
	}
	public Integer getPortalPatientId() {
		return portalPatientId;
	}
	public void setPortalPatientId(Integer portalPatientId) {
		this.portalPatientId = portalPatientId;
	}
	public String getIcd10() {
		return icd10;
	}
	public void setIcd10(String icd10) {
		this.icd10 = icd10;
	}
	public Integer getTumorId() {
		return tumorId;
	}
	public void setTumorId(Integer tumorId) {
		this.tumorId = tumorId;
	}
	public String getMeldung() {
		return meldung;
	}
	public void setMeldung(String meldung) {
		this.meldung = meldung;
	}
	public Date getUntersuchungsdatum() {
		return untersuchungsdatum;
	}
	public void setUntersuchungsdatum(Date untersuchungsdatum) {
		this.untersuchungsdatum = untersuchungsdatum;
	}
	public Date getMeldungDatum() {
		return meldungDatum;
	}
	public void setMeldungDatum(Date meldungDatum) {
		this.meldungDatum = meldungDatum;
	}
	public Date getGueltig() {
		return gueltig;
	}
	public void setGueltig(Date gueltig) {
		this.gueltig = gueltig;
	}
	public String getSeite() {
		return seite;
	}
	public void setSeite(String seite) {
		this.seite = seite;
	}
	public String getFertig() {
		return fertig;
	}
	public void setFertig(String fertig) {
		this.fertig = fertig;
	}
	public Date getTumorzuordnungDiagnosedatum() {
		return tumorzuordnungDiagnosedatum;
	}
	public void setTumorzuordnungDiagnosedatum(Date tumorzuordnungDiagnosedatum) {
		this.tumorzuordnungDiagnosedatum = tumorzuordnungDiagnosedatum;
	}
	public Integer getKrStatusId() {
		return krStatusId;
	}
	public void setKrStatusId(Integer krStatusId) {
		this.krStatusId = krStatusId;
	}
	public String getMeldeanlass() {
		return meldeanlass;
	}
	public void setMeldeanlass(String meldeanlass) {
		this.meldeanlass = meldeanlass;
	}
	public String getLokalisation() {
		return lokalisation;
	}
	public void setLokalisation(String lokalisation) {
		this.lokalisation = lokalisation;
	}
	
	/**
	 * Only the package id gets a substitute: when it is null the literal NULL is printed, while
	 * the other fields print as null through string concatenation. For example, id 5 and melder M1
	 * with nothing else set give "GTDS PaketID: NULL, Meldung-ID: 5, Melder: M1, ICD10: null,
	 * Meldeanlass: null".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("GTDS PaketID: " + ((getGtdsPaketId() != null) ? getGtdsPaketId() : "NULL"));
		sb.append(", Meldung-ID: " + getId());
		sb.append(", Melder: " + getMelderId());
		sb.append(", ICD10: " + getIcd10());
		sb.append(", Meldeanlass: " + getMeldeanlass());
		return sb.toString();
	}
	public String getGtdsPaketId() {
		return gtdsPaketId;
	}
	public void setGtdsPaketId(String gtdsPaketId) {
		this.gtdsPaketId = gtdsPaketId;
	}
	/**
	 * Ties this bean to the MELDUNGEN table type.
	 */
	@Override
	public POJO_PORTALTOOLS_TYPE getPortalToolsTyp() {
		return POJO_PORTALTOOLS_TYPE.MELDUNGEN;
	}
		
	
	
	
}
