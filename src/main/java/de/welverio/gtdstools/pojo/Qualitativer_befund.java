/*
 * A data record for one Qualitativer_befund: fields for table columns, a tumor, and optional links
 * to an Operation, Verlauf, Bestrahlung or Internistische_therapie. It implements the import
 * sub-document contract, so import code reads its identity through the overrides at the end. Those
 * overrides map interface IDs onto fields: lfdnr is the GTDS ID, externeBefundId the external ID,
 * patientenId the external patient ID. The document ID comes from fkVorhandeneDlfd; when that is
 * null it falls back to the parent document selected by herkunft. That derived ID also feeds the
 * duplicate check in isGleicherDokument.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class Qualitativer_befund  extends de.welverio.gtdstools.pojo.BasePojo<Qualitativer_befund> implements Serializable, de.welverio.gtdstools.ImportSubDocumentIFace {
    
    /**
     * Parent document links. Only getGTDSDokumentID reads them, and only the one matching the
     * DOCTYPES value derived from herkunft.
     */
    private de.welverio.gtdstools.pojo.Operation operation;
    private de.welverio.gtdstools.pojo.Verlauf verlauf;
	private de.welverio.gtdstools.pojo.Bestrahlung bestrahlung;
	private de.welverio.gtdstools.pojo.Internistische_therapie systherapie;

    private static final long serialVersionUID = 1L;

    private BigDecimal fkPatientpatId;

    private BigDecimal fkQualitativeId;

    /**
     * Backs getGtdsID and setGtdsID, which convert between this BigDecimal and a String.
     */
    private BigDecimal lfdnr;

    private String fkBenutzerbenutze;

    private BigDecimal fkQualitativeFk;

    private String fkVorhandeneDdat;

    /**
     * Read by getPatID, which returns it as an int.
     */
    private BigDecimal fkVorhandeneDfk;

    /**
     * Holds this record's own GTDS document ID; getGTDSDokumentID prefers it over any
     * parent-derived ID.
     */
    private BigDecimal fkVorhandeneDlfd;

    private Date erstellungsdatum;

    private Date aenderungsdatum;

    private String arztbrief;

    private String bemerkung;

    /**
     * Returned as the document date by getDocDatum, as a copy.
     */
    private Date tagDerMessung;

    private String bearbeitungsstatus;

    private String externeKonsilfallId;

    private Date importDatum;

    private String meldungId;

    private String datenart;

    private String datenartId;

    private Date erstimportDatum;

    /**
     * Serves both as the external ID and as the SFID external ID.
     */
    private String externeBefundId;

    private String paketId;

    private String externeKonsilterminId;

    private String externeBefundartId;

    private Date quellAenderungsdatum;

    private String patientenId;

    private String auspraegung;

    private String importQuelle;
    private de.welverio.gtdstools.pojo.Tumor tumor;
    /**
     * Decides which parent link getGTDSDokumentID uses when fkVorhandeneDlfd is null, and is one
     * of the three keys compared in isGleicherDokument.
     */
    private String herkunft;
    
    /**
     * Sets only the tumor; every other field stays null until a setter fills it.
     */
    public Qualitativer_befund(de.welverio.gtdstools.pojo.Tumor tumor) {
    	setTumor(tumor);
	}

	public Qualitativer_befund() {}

    public void setOperation(de.welverio.gtdstools.pojo.Operation operation)
    {
        this.operation = operation;
    }

    public de.welverio.gtdstools.pojo.Operation getOperation()
    {
        return operation;
    }    
    public void setVerlauf(de.welverio.gtdstools.pojo.Verlauf verlauf)
    {
        this.verlauf = verlauf;
    }

    public de.welverio.gtdstools.pojo.Verlauf getVerlauf()
    {
        return verlauf;
    }  
    
    public void setBestrahlung(de.welverio.gtdstools.pojo.Bestrahlung bestrahlung)
    {
        this.bestrahlung = bestrahlung;
    }

    public de.welverio.gtdstools.pojo.Bestrahlung getBestrahlung()
    {
        return bestrahlung;
    }     
    
    public void setSystherapie(de.welverio.gtdstools.pojo.Internistische_therapie systherapie)
    {
        this.systherapie = systherapie;
    }

    public de.welverio.gtdstools.pojo.Internistische_therapie getSystherapie()
    {
        return systherapie;
    }    
    
    
    public BigDecimal getFkVorhandeneDfk() {
        return fkVorhandeneDfk;
    }

    public void setFkVorhandeneDfk(BigDecimal value) {
        this.fkVorhandeneDfk = value;
    }

    public BigDecimal getFkVorhandeneDlfd() {
        return fkVorhandeneDlfd;
    }

    public void setFkVorhandeneDlfd(BigDecimal value) {
        this.fkVorhandeneDlfd = value;
    }

    public java.util.Date getErstellungsdatum() {
        return erstellungsdatum;
    }

    public void setErstellungsdatum(java.util.Date value) {
        this.erstellungsdatum = value;
    }

    public BigDecimal getFkPatientpatId() {
        return fkPatientpatId;
    }

    public void setFkPatientpatId(BigDecimal value) {
        this.fkPatientpatId = value;
    }

    public java.util.Date getAenderungsdatum() {
        return aenderungsdatum;
    }

    public void setAenderungsdatum(java.util.Date value) {
        this.aenderungsdatum = value;
    }

    public BigDecimal getFkQualitativeId() {
        return fkQualitativeId;
    }

    public void setFkQualitativeId(BigDecimal value) {
        this.fkQualitativeId = value;
    }

    public String getArztbrief() {
        return arztbrief;
    }

    public void setArztbrief(String value) {
        this.arztbrief = value;
    }

    public String getFkBenutzerbenutze() {
        return fkBenutzerbenutze;
    }

    public void setFkBenutzerbenutze(String value) {
        this.fkBenutzerbenutze = value;
    }

    public BigDecimal getFkQualitativeFk() {
        return fkQualitativeFk;
    }

    public void setFkQualitativeFk(BigDecimal value) {
        this.fkQualitativeFk = value;
    }

    public String getFkVorhandeneDdat() {
        return fkVorhandeneDdat;
    }

    public void setFkVorhandeneDdat(String value) {
        this.fkVorhandeneDdat = value;
    }

    public BigDecimal getLfdnr() {
        return lfdnr;
    }

    public void setLfdnr(BigDecimal value) {
        this.lfdnr = value;
    }

    public String getBemerkung() {
        return bemerkung;
    }

    public void setBemerkung(String value) {
        this.bemerkung = value;
    }

    public java.util.Date getTagDerMessung() {
        return tagDerMessung;
    }

    public void setTagDerMessung(java.util.Date value) {
        this.tagDerMessung = value;
    }

    public String getBearbeitungsstatus() {
        return bearbeitungsstatus;
    }

    public void setBearbeitungsstatus(String value) {
        this.bearbeitungsstatus = value;
    }

    public String getExterneKonsilfallId() {
        return externeKonsilfallId;
    }

    public void setExterneKonsilfallId(String value) {
        this.externeKonsilfallId = value;
    }

    public java.util.Date getImportDatum() {
        return importDatum;
    }

    public void setImportDatum(java.util.Date value) {
        this.importDatum = value;
    }

    @Override
    public String getMeldungId() {
        return meldungId;
    }

    public void setMeldungId(String value) {
        this.meldungId = value;
    }

    public String getDatenart() {
        return datenart;
    }

    public void setDatenart(String value) {
        this.datenart = value;
    }

    public String getDatenartId() {
        return datenartId;
    }

    public void setDatenartId(String value) {
        this.datenartId = value;
    }

    public java.util.Date getErstimportDatum() {
        return erstimportDatum;
    }

    public void setErstimportDatum(java.util.Date value) {
        this.erstimportDatum = value;
    }

    public String getExterneBefundId() {
        return externeBefundId;
    }

    public void setExterneBefundId(String value) {
        this.externeBefundId = value;
    }

    @Override
    public String getPaketId() {
        return paketId;
    }

    public void setPaketId(String value) {
        this.paketId = value;
    }

    public String getExterneKonsilterminId() {
        return externeKonsilterminId;
    }

    public void setExterneKonsilterminId(String value) {
        this.externeKonsilterminId = value;
    }

    public String getExterneBefundartId() {
        return externeBefundartId;
    }

    public void setExterneBefundartId(String value) {
        this.externeBefundartId = value;
    }

    public java.util.Date getQuellAenderungsdatum() {
        return quellAenderungsdatum;
    }

    public void setQuellAenderungsdatum(java.util.Date value) {
        this.quellAenderungsdatum = value;
    }

    public String getPatientenId() {
        return patientenId;
    }

    public void setPatientenId(String value) {
        this.patientenId = value;
    }

    public String getAuspraegung() {
        return auspraegung;
    }

    public void setAuspraegung(String value) {
        this.auspraegung = value;
    }
    @Override
    public String getImportQuelle() {
		return importQuelle;
	}

	public void setImportQuelle(String importQuelle) {
		this.importQuelle = importQuelle;
	}

	/**
	 * Constant type tags that identify this record kind to code handling sub-documents
	 * generically.
	 */
	@Override
	public de.welverio.gtdstools.enu.SUBDOCTYPES getSubDocTYPE() {
		return de.welverio.gtdstools.enu.SUBDOCTYPES.QUALITATIVER_BEFUND;
	}

	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
		return GTDS_KERN_TABELLE.QUALITATIVER_BEFUND;
	}
	
	/**
	 * BigDecimal.intValue drops any fraction, so a stored 12.7 yields 12.
	 */
	@Override
	public int getPatID() {
		return getFkVorhandeneDfk().intValue();
	}
	
	@Override
	public String getExternePatID() {
		return getPatientenId();
	}

	@Override
	public String getExterneID() {
		return getExterneBefundId();
	}

	/**
	 * Round trip: setGtdsID("42") stores BigDecimal 42, and this returns "42". A null lfdnr gives
	 * null.
	 */
	@Override
	public String getGtdsID() {
		return getLfdnr() != null ? getLfdnr().toString() : null;
	}
	
	/**
	 * A string that is not a number makes the BigDecimal constructor throw NumberFormatException.
	 * Null clears lfdnr.
	 */
	@Override
	public void setGtdsID(String gtdsID) {
		setLfdnr(gtdsID == null ? null : new BigDecimal(gtdsID));
	}
	
	/**
	 * Resolution order: the own ID in fkVorhandeneDlfd first, then the parent chosen by herkunft,
	 * else null.
	 */
	@Override
	public String getGTDSDokumentID() {
		if (getFkVorhandeneDlfd() != null) {
			return getFkVorhandeneDlfd().toString();
		}
		// Ohne eigene Dokument-ID die ID des Herkunftsdokuments liefern
		if (getHerkunft() != null) {
			// Each branch reads the parent field for that document type, so the matching link or
			// tumor must be set before this is called. Example: if herkunft maps to OPERATION, the
			// result is operation.getGtdsID(). Any other DOCTYPES value breaks out and the method
			// returns null.
			switch (de.welverio.gtdstools.enu.DOCTYPES.getDoctypeByHerkunft(getHerkunft())) {
			case DIAGNOSE :
				return getTumor().getTumorId();
			case OPERATION:
				return getOperation().getGtdsID();
			case SYSTHERAPIE:
				return getSystherapie().getGtdsID();
			case VERLAUF:
				return getVerlauf().getGtdsID();
			case BESTRAHLUNG:
				return getBestrahlung().getGtdsID();
			default:
				break;
			}
		}
		return null;
	}
	/**
	 * Once a non-null ID is stored here, getGTDSDokumentID no longer consults herkunft or the
	 * parent links. Passing null restores the parent fallback.
	 */
	@Override
	public void setGTDSDokumentID(String gtdsDokId) {
		 setFkVorhandeneDlfd(gtdsDokId != null ? new BigDecimal(gtdsDokId) : null );
	}

	/**
	 * Returns a new Date, so callers who modify the result leave tagDerMessung unchanged.
	 */
	@Override
	public Date getDocDatum() {
		return tagDerMessung != null ? new Date(tagDerMessung.getTime()) : null;
	}

	/**
	 * The SFID identifiers reuse the external and GTDS IDs without change.
	 */
	@Override
	public String getSfidExtId() {
		return getExterneID();
	}

	@Override
	public String getSfidGtdsId() {
		return getGtdsID();
	}

	/**
	 * Two records count as the same document only when tumor ID, GTDS document ID and herkunft all
	 * match. Because the document ID may be derived from the parent, two findings without their
	 * own fkVorhandeneDlfd under the same parent and herkunft compare as equal. equals is called
	 * on this record's values, so all three must be non-null here.
	 */
	@Override
	public boolean isGleicherDokument(BasePojo<?> importDokument) {
		if (getGTDSTumorID().equals(importDokument.getTumor().getTumorId()) 
    		&& getGTDSDokumentID().equals(importDokument.getGTDSDokumentID())
    		&& getHerkunft().equals(importDokument.getHerkunft()) ){
    		return true;
		}
		return false;
	}

	@Override
	public String getHerkunft() {
		return herkunft;
	}

	public void setHerkunft(String herkunft) {
		this.herkunft = herkunft;
	}
	/**
	 * The tumor supplies the document ID in the DIAGNOSE branch of getGTDSDokumentID, and the
	 * tumor ID compared in isGleicherDokument.
	 */
	@Override
	public de.welverio.gtdstools.pojo.Tumor getTumor() {
		return tumor;
	}
	
	@Override
	public void setTumor(de.welverio.gtdstools.pojo.Tumor tumor) {
		this.tumor = tumor;
	}

}
