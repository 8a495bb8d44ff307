/*
 * Holds one set of system-wide parameter values as plain properties, fourteen of type String and
 * ten of type BigDecimal, plus a link to the Tumor they belong to. Each property is written and
 * read only through its setter and getter. These store and return the reference unchanged with no
 * checks, so null is accepted everywhere. As an ImportSubDocumentIFace it answers the import
 * identifier queries with null or 0 and ignores the identifier setters, so the tumor link is the
 * only interface state it keeps. The field names match the constants of
 * Systemweite_parameterFields one to one and in the same order.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Implements Serializable, so default Java serialization writes every non-transient field below,
 * including the tumor reference.
 */
public class Systemweite_parameter extends BasePojo<Systemweite_parameter> implements Serializable, ImportSubDocumentIFace {

    /**
     * Fixed serialization version stamp; changing it makes streams written with the old value fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * String-valued parameters are stored exactly as given, so an empty string and null stay
     * distinct and no trimming or length limit applies.
     */
    private String histologieAuflage;
    private String gkrZentrumId;
    private String bogenTyp;
    /**
     * BigDecimal-valued parameters such as this one keep the scale they were set with, so 5 and
     * 5.0 are unequal under equals even though compareTo treats them as equal.
     */
    private BigDecimal einbestellBeginn;
    private String systemname;
    private String opschlName;
    private String tnmAuflage;
    private BigDecimal maNachfrEnde;
    private String notzugriffErlaubt;
    private String icdAuflage;
    private BigDecimal einbestellEnde;
    private String opschlAuflage;
    private BigDecimal maNachfrBeginn;
    private BigDecimal haNachfrEnde;
    private String folgeerkrankungsAuflage;
    private String vmaDatumKenner;
    private String lokalisationAuflage;
    private String annArborAuflage;
    private String gkrAbsender;
    private BigDecimal haNachfrBeginn;
    private BigDecimal nsMahnbeginn;
    private BigDecimal nachsZeitPlus;
    /**
     * Held as BigDecimal like the other numeric values, so no int or long range limit applies to
     * it.
     */
    private BigDecimal leitstellenId;
    private BigDecimal nachsZeitMinus;
    /**
     * Link back to the owning tumor; it is the only field that the ImportSubDocumentIFace
     * accessors getTumor and setTumor read and write.
     */
    private Tumor tumor;

    /**
     * Konstruktor
     */
    public Systemweite_parameter(final Tumor t) {
	// Goes through setTumor, so this link is the only difference from the no-argument constructor;
	// passing null gives the same state as that constructor.
	setTumor(t);
    }

    /**
     * Konstruktor
     */
    public Systemweite_parameter() {
    }

    /**
     * @return histologieAuflage
     */
    public String getHistologieAuflage() {
	// Getters return the stored reference itself; String and BigDecimal are immutable, so a caller
	// cannot change the stored value through it.
	return this.histologieAuflage;
    }

    /**
     * @param pHistologieAuflage setzt histologieAuflage
     */
    public void setHistologieAuflage(final String pHistologieAuflage) {
	// Setters overwrite the previous value unconditionally, so the last call wins and a null
	// argument clears the property.
	this.histologieAuflage = pHistologieAuflage;
    }

    /**
     * @return gkrZentrumId
     */
    public String getGkrZentrumId() {
	return this.gkrZentrumId;
    }

    /**
     * @param pGkrZentrumId setzt gkrZentrumId
     */
    public void setGkrZentrumId(final String pGkrZentrumId) {
	this.gkrZentrumId = pGkrZentrumId;
    }

    /**
     * @return bogenTyp
     */
    public String getBogenTyp() {
	return this.bogenTyp;
    }

    /**
     * @param pBogenTyp setzt bogenTyp
     */
    public void setBogenTyp(final String pBogenTyp) {
	this.bogenTyp = pBogenTyp;
    }

    /**
     * @return einbestellBeginn
     */
    public BigDecimal getEinbestellBeginn() {
	return this.einbestellBeginn;
    }

    /**
     * @param pEinbestellBeginn setzt einbestellBeginn
     */
    public void setEinbestellBeginn(final BigDecimal pEinbestellBeginn) {
	this.einbestellBeginn = pEinbestellBeginn;
    }

    /**
     * @return systemname
     */
    public String getSystemname() {
	return this.systemname;
    }

    /**
     * @param pSystemname setzt systemname
     */
    public void setSystemname(final String pSystemname) {
	this.systemname = pSystemname;
    }

    /**
     * @return opschlName
     */
    public String getOpschlName() {
	return this.opschlName;
    }

    /**
     * @param pOpschlName setzt opschlName
     */
    public void setOpschlName(final String pOpschlName) {
	this.opschlName = pOpschlName;
    }

    /**
     * @return tnmAuflage
     */
    public String getTnmAuflage() {
	return this.tnmAuflage;
    }

    /**
     * @param pTnmAuflage setzt tnmAuflage
     */
    public void setTnmAuflage(final String pTnmAuflage) {
	this.tnmAuflage = pTnmAuflage;
    }

    /**
     * @return maNachfrEnde
     */
    public BigDecimal getMaNachfrEnde() {
	return this.maNachfrEnde;
    }

    /**
     * @param pMaNachfrEnde setzt maNachfrEnde
     */
    public void setMaNachfrEnde(final BigDecimal pMaNachfrEnde) {
	this.maNachfrEnde = pMaNachfrEnde;
    }

    /**
     * @return notzugriffErlaubt
     */
    public String getNotzugriffErlaubt() {
	return this.notzugriffErlaubt;
    }

    /**
     * @param pNotzugriffErlaubt setzt notzugriffErlaubt
     */
    public void setNotzugriffErlaubt(final String pNotzugriffErlaubt) {
	this.notzugriffErlaubt = pNotzugriffErlaubt;
    }

    /**
     * @return icdAuflage
     */
    public String getIcdAuflage() {
	return this.icdAuflage;
    }

    /**
     * @param pIcdAuflage setzt icdAuflage
     */
    public void setIcdAuflage(final String pIcdAuflage) {
	this.icdAuflage = pIcdAuflage;
    }

    /**
     * @return einbestellEnde
     */
    public BigDecimal getEinbestellEnde() {
	return this.einbestellEnde;
    }

    /**
     * @param pEinbestellEnde setzt einbestellEnde
     */
    public void setEinbestellEnde(final BigDecimal pEinbestellEnde) {
	this.einbestellEnde = pEinbestellEnde;
    }

    /**
     * @return opschlAuflage
     */
    public String getOpschlAuflage() {
	return this.opschlAuflage;
    }

    /**
     * @param pOpschlAuflage setzt opschlAuflage
     */
    public void setOpschlAuflage(final String pOpschlAuflage) {
	this.opschlAuflage = pOpschlAuflage;
    }

    /**
     * @return maNachfrBeginn
     */
    public BigDecimal getMaNachfrBeginn() {
	return this.maNachfrBeginn;
    }

    /**
     * @param pMaNachfrBeginn setzt maNachfrBeginn
     */
    public void setMaNachfrBeginn(final BigDecimal pMaNachfrBeginn) {
	this.maNachfrBeginn = pMaNachfrBeginn;
    }

    /**
     * @return haNachfrEnde
     */
    public BigDecimal getHaNachfrEnde() {
	return this.haNachfrEnde;
    }

    /**
     * @param pHaNachfrEnde setzt haNachfrEnde
     */
    public void setHaNachfrEnde(final BigDecimal pHaNachfrEnde) {
	this.haNachfrEnde = pHaNachfrEnde;
    }

    /**
     * @return folgeerkrankungsAuflage
     */
    public String getFolgeerkrankungsAuflage() {
	return this.folgeerkrankungsAuflage;
    }

    /**
     * @param pFolgeerkrankungsAuflage setzt folgeerkrankungsAuflage
     */
    public void setFolgeerkrankungsAuflage(final String pFolgeerkrankungsAuflage) {
	this.folgeerkrankungsAuflage = pFolgeerkrankungsAuflage;
    }

    /**
     * @return vmaDatumKenner
     */
    public String getVmaDatumKenner() {
	return this.vmaDatumKenner;
    }

    /**
     * @param pVmaDatumKenner setzt vmaDatumKenner
     */
    public void setVmaDatumKenner(final String pVmaDatumKenner) {
	this.vmaDatumKenner = pVmaDatumKenner;
    }

    /**
     * @return lokalisationAuflage
     */
    public String getLokalisationAuflage() {
	return this.lokalisationAuflage;
    }

    /**
     * @param pLokalisationAuflage setzt lokalisationAuflage
     */
    public void setLokalisationAuflage(final String pLokalisationAuflage) {
	this.lokalisationAuflage = pLokalisationAuflage;
    }

    /**
     * @return annArborAuflage
     */
    public String getAnnArborAuflage() {
	return this.annArborAuflage;
    }

    /**
     * @param pAnnArborAuflage setzt annArborAuflage
     */
    public void setAnnArborAuflage(final String pAnnArborAuflage) {
	this.annArborAuflage = pAnnArborAuflage;
    }

    /**
     * @return gkrAbsender
     */
    public String getGkrAbsender() {
	return this.gkrAbsender;
    }

    /**
     * @param pGkrAbsender setzt gkrAbsender
     */
    public void setGkrAbsender(final String pGkrAbsender) {
	this.gkrAbsender = pGkrAbsender;
    }

    /**
     * @return haNachfrBeginn
     */
    public BigDecimal getHaNachfrBeginn() {
	return this.haNachfrBeginn;
    }

    /**
     * @param paNachfrBeginn setzt haNachfrBeginn
     */
    public void setHaNachfrBeginn(final BigDecimal paNachfrBeginn) {
	this.haNachfrBeginn = paNachfrBeginn;
    }

    /**
     * @return nsMahnbeginn
     */
    public BigDecimal getNsMahnbeginn() {
	return this.nsMahnbeginn;
    }

    /**
     * @param pNsMahnbeginn setzt nsMahnbeginn
     */
    public void setNsMahnbeginn(final BigDecimal pNsMahnbeginn) {
	this.nsMahnbeginn = pNsMahnbeginn;
    }

    /**
     * @return nachsZeitPlus
     */
    public BigDecimal getNachsZeitPlus() {
	return this.nachsZeitPlus;
    }

    /**
     * @param pNachsZeitPlus setzt nachsZeitPlus
     */
    public void setNachsZeitPlus(final BigDecimal pNachsZeitPlus) {
	this.nachsZeitPlus = pNachsZeitPlus;
    }

    /**
     * @return leitstellenId
     */
    public BigDecimal getLeitstellenId() {
	return this.leitstellenId;
    }

    /**
     * @param pLeitstellenId setzt leitstellenId
     */
    public void setLeitstellenId(final BigDecimal pLeitstellenId) {
	this.leitstellenId = pLeitstellenId;
    }

    /**
     * @return nachsZeitMinus
     */
    public BigDecimal getNachsZeitMinus() {
	return this.nachsZeitMinus;
    }

    /**
     * @param pNachsZeitMinus setzt nachsZeitMinus
     */
    public void setNachsZeitMinus(final BigDecimal pNachsZeitMinus) {
	this.nachsZeitMinus = pNachsZeitMinus;
    }

    /**
     * Returns null instead of a GTDS_KERN_TABELLE constant, so code handling this object through
     * the interface gets no table designation from it.
     */
    @Override
    public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
	return null;
    }

    /**
     * Always 0, the int default, because no patient number is stored in this object.
     */
    @Override
    public int getPatID() {
	return 0;
    }

    /**
     * This getter and the String getters after it, up to getSfidGtdsId, return null for every
     * instance, because none of these identifiers is stored.
     */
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
     * Discards the given id; a later getGtdsID still returns null.
     */
    @Override
    public void setGtdsID(final String gtdsID) {
    }

    @Override
    public String getGTDSDokumentID() {
	return null;
    }

    /**
     * Discards the given document id; getGTDSDokumentID keeps returning null afterwards.
     */
    @Override
    public void setGTDSDokumentID(final String pDokumentId) {
    }

    @Override
    public String getSfidExtId() {
	return null;
    }

    @Override
    public String getSfidGtdsId() {
	return null;
    }

    /**
     * No document date is kept, so null is returned.
     */
    @Override
    public Date getDocDatum() {
	return null;
    }

    /**
     * Returns whatever setTumor or the one-argument constructor stored last, or null after the
     * no-argument constructor.
     */
    @Override
    public Tumor getTumor() {
	return this.tumor;
    }

    @Override
    public void setTumor(final Tumor pTumor) {
	this.tumor = pTumor;
    }

}
