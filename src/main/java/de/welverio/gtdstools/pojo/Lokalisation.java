/*
 * Holds one localization row of a tumor as plain getter and setter pairs, along with a reference
 * to the owning Tumor object. The field names match the LokalisationFields constants, which supply
 * their column and import names. The BasePojo interface methods return null or 0, and the two ID
 * setters discard their argument, so the Sfid helpers, which delegate to those getters, also yield
 * null.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

public class Lokalisation extends BasePojo<Lokalisation> implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fkBenutzerbenutze;

	private String			seite;
	private String			hauptNeben;
	private String			ltext;
	/**
	 * This key is an Integer while fkTumortumorId is a String; null means unset.
	 */
	private Integer			fkTumorfkPatient;
	private String			fkLokalisationauf;
	private Timestamp		erstellungsdatum;
	private String			auflage;
	private String			fkTumortumorId;
	private String			fkLokalisationlok;
	private Timestamp		aenderungsdatum;
	private Integer			lfdnr;
	/**
	 * This is an object link rather than a column; it is set through the constructor or setTumor
	 * and returned by the overridden getTumor.
	 */
	private Tumor 			tumor;

	/**
	 * Stores the tumor through setTumor, so an override of that setter also runs during
	 * construction.
	 */
	public Lokalisation(Tumor tumor) {
		super();
		this.setTumor(tumor);
	}
	
	/**
	 * Leaves tumor and every column field null until the setters fill them.
	 */
	public Lokalisation() {
		super();
	}	

	@Override
	public Tumor getTumor() {
		return tumor;
	}
	
	@Override
	public void setTumor(Tumor tumor) {
		this.tumor = tumor;
	}

	public String getFkBenutzerbenutze() {
		return fkBenutzerbenutze;
	}

	public void setFkBenutzerbenutze(String fkBenutzerbenutze) {
		this.fkBenutzerbenutze = fkBenutzerbenutze;
	}

	public String getSeite() {
		return seite;
	}

	public void setSeite(String seite) {
		this.seite = seite;
	}

	public String getHauptNeben() {
		return hauptNeben;
	}

	public void setHauptNeben(String hauptNeben) {
		this.hauptNeben = hauptNeben;
	}

	public String getLtext() {
		return ltext;
	}

	public void setLtext(String ltext) {
		this.ltext = ltext;
	}

	public Integer getFkTumorfkPatient() {
		return fkTumorfkPatient;
	}

	public void setFkTumorfkPatient(Integer fkTumorfkPatient) {
		this.fkTumorfkPatient = fkTumorfkPatient;
	}

	public String getFkLokalisationauf() {
		return fkLokalisationauf;
	}

	public void setFkLokalisationauf(String fkLokalisationauf) {
		this.fkLokalisationauf = fkLokalisationauf;
	}

	public Timestamp getErstellungsdatum() {
		return erstellungsdatum;
	}

	public void setErstellungsdatum(Timestamp erstellungsdatum) {
		this.erstellungsdatum = erstellungsdatum;
	}

	public String getAuflage() {
		return auflage;
	}

	public void setAuflage(String auflage) {
		this.auflage = auflage;
	}

	public String getFkTumortumorId() {
		return fkTumortumorId;
	}

	public void setFkTumortumorId(String fkTumortumorId) {
		this.fkTumortumorId = fkTumortumorId;
	}

	
	public String getFkLokalisationlok() {
		return fkLokalisationlok;
	}

	public void setFkLokalisationlok(String fkLokalisationlok) {
		this.fkLokalisationlok = fkLokalisationlok;
	}

	public Timestamp getAenderungsdatum() {
		return aenderungsdatum;
	}

	public void setAenderungsdatum(Timestamp aenderungsdatum) {
		this.aenderungsdatum = aenderungsdatum;
	}

	public Integer getLfdnr() {
		return lfdnr;
	}

	public void setLfdnr(Integer lfdnr) {
		this.lfdnr = lfdnr;
	}

	
//  interface implementieren
	
	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
		return null;
	}
	
	@Override
	public int getPatID() {
		// Returns 0 whatever fkTumorfkPatient holds, unlike Match_ergebnis, which derives its
		// value from its patient key.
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

	@Override
	public void setGtdsID(String id) {
		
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
	public Date getDocDatum() {
		return null;
	}

	public String getSfidExtId(){
		// Delegates instead of reading a field, so an override of getExterneID changes this result
		// too; as written it is null.
		return this.getExterneID();

	}

	public String getSfidGtdsId(){
		return this.getGtdsID();
	}

	@Override
	public void setGTDSDokumentID(String gtdsDokId) {

	}

	

		
}
