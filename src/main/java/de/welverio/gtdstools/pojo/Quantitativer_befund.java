/*
 * Holds one imported quantitative finding (a measured value with its unit, relational operator and
 * upper and lower bounds) for the GTDS core table QUANTITATIVER_BEFUND. The finding is tied to a
 * tumor and optionally to one parent document: an operation, a course entry, a radiation or a
 * systemic therapy. Plain accessors carry the fields, and the interface overrides map them onto
 * import identifiers: lfdnr is the GTDS id, externeBefundId the external id, fkVorhandeneDfk the
 * patient number and tagDerMessung the document date. getGTDSDokumentID prefers fkVorhandeneDlfd
 * and otherwise reads the parent object chosen by herkunft, so that parent must be set first.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;
import de.welverio.gtdstools.enu.DOCTYPES;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;
import de.welverio.gtdstools.enu.SUBDOCTYPES;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class Quantitativer_befund extends BasePojo<Quantitativer_befund> implements Serializable,ImportSubDocumentIFace { 
    /**
     * These four parent references are read only by getGTDSDokumentID, and only when
     * fkVorhandeneDlfd is null; herkunft decides which one is used, and the others may stay null.
     */
    private  Operation operation;
    private  Verlauf verlauf;
    private  Bestrahlung bestrahlung;
    private  Internistische_therapie systherapie;
    private final static long serialVersionUID=1L;
    /**
     * getPatID returns this value unboxed to int, so it must be set before getPatID is called.
     */
    private Integer fkVorhandeneDfk;
    /**
     * First choice for getGTDSDokumentID; setGTDSDokumentID fills it by parsing a numeric string.
     */
    private Integer fkVorhandeneDlfd;
    private Integer fkQuantitativeid;
    private Date erstellungsdatum;
    private Integer fkPatientpatId;
    private Date aenderungsdatum;
    private String arztbrief;
    private String fkBenutzerbenutze;
    private String dimension;
    private Date tagDerMessung;
    private String fkVorhandeneDdat;
    /**
     * The GTDS id of this finding; getGtdsID and setGtdsID convert it to and from its decimal
     * string.
     */
    private Integer lfdnr;
    /**
     * Kept as BigDecimal so the measured value and the two bounds hold their exact decimal scale.
     */
    private BigDecimal wert;
    private String bemerkung;
    private String relOp;
    private BigDecimal obereNorm;
    private BigDecimal untereNorm;
    private String einheit;
    private String bearbeitungsstatus;
    private String externeKonsilfallId;
    private Date importDatum;
    private String datenart;
    private String datenartId;
    private Date erstimportDatum;
    private String externeBefundId;
    private String externeKonsilterminId;
    private String externeBefundartId;
    private Date quellAenderungsdatum;
    private String patientenId;
    private Date befundDatum;
    private String importQuelle;
    private String paketId;
    private String meldungId;
    private Tumor tumor;
    private String herkunft;
    
    
    /**
     * Goes through setTumor so a subclass override of that setter also applies on construction.
     */
    public Quantitativer_befund(Tumor tumor) {
        setTumor(tumor);
    }
    
    public Quantitativer_befund() {
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    public Operation getOperation() {
        return operation;
    }

    public void setVerlauf(Verlauf verlauf) {
        this.verlauf = verlauf;
    }

    public Verlauf getVerlauf() {
        return verlauf;
    }

    public void setBestrahlung(Bestrahlung bestrahlung) {
        this.bestrahlung = bestrahlung;
    }

    public Bestrahlung getBestrahlung() {
        return bestrahlung;
    }

    public void setSystherapie(Internistische_therapie systherapie) {
        this.systherapie = systherapie;
    }

    public Internistische_therapie getSystherapie() {
        return systherapie;
    }
    
    @Override
    public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
        return GTDS_KERN_TABELLE.QUANTITATIVER_BEFUND;
    }
    
    @Override
    public String getPaketId() {
        return paketId;
    }

    public void setPaketId(String paketId) {
        this.paketId = paketId;
    }

    @Override
    public String getMeldungId() {
        return meldungId;
    }

    public void setMeldungId(String meldungId) {
        this.meldungId = meldungId;
    }

    @Override
    public String getImportQuelle() {
        return importQuelle;
    }

    public Integer getFkVorhandeneDfk() {
        return fkVorhandeneDfk;
    }

    public void setFkVorhandeneDfk(Integer fkVorhandeneDfk) {
        this.fkVorhandeneDfk = fkVorhandeneDfk;
    }

    public Integer getFkVorhandeneDlfd() {
        return fkVorhandeneDlfd;
    }

    public void setFkVorhandeneDlfd(Integer fkVorhandeneDlfd) {
        this.fkVorhandeneDlfd = fkVorhandeneDlfd;
    }

    public Integer getFkQuantitativeid() {
        return fkQuantitativeid;
    }

    public void setFkQuantitativeid(Integer fkQuantitativeid) {
        this.fkQuantitativeid = fkQuantitativeid;
    }

    public Date getErstellungsdatum() {
        return erstellungsdatum;
    }

    public void setErstellungsdatum(Date erstellungsdatum) {
        this.erstellungsdatum = erstellungsdatum;
    }

    public Integer getFkPatientpatId() {
        return fkPatientpatId;
    }

    public void setFkPatientpatId(Integer fkPatientpatId) {
        this.fkPatientpatId = fkPatientpatId;
    }

    public Date getAenderungsdatum() {
        return aenderungsdatum;
    }

    public void setAenderungsdatum(Date aenderungsdatum) {
        this.aenderungsdatum = aenderungsdatum;
    }

    public String getArztbrief() {
        return arztbrief;
    }

    public void setArztbrief(String arztbrief) {
        this.arztbrief = arztbrief;
    }

    public String getFkBenutzerbenutze() {
        return fkBenutzerbenutze;
    }

    public void setFkBenutzerbenutze(String fkBenutzerbenutze) {
        this.fkBenutzerbenutze = fkBenutzerbenutze;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public Date getTagDerMessung() {
        return tagDerMessung;
    }

    public void setTagDerMessung(Date tagDerMessung) {
        this.tagDerMessung = tagDerMessung;
    }

    public String getFkVorhandeneDdat() {
        return fkVorhandeneDdat;
    }

    public void setFkVorhandeneDdat(String fkVorhandeneDdat) {
        this.fkVorhandeneDdat = fkVorhandeneDdat;
    }

    public Integer getLfdnr() {
        return lfdnr;
    }

    public void setLfdnr(Integer lfdnr) {
        this.lfdnr = lfdnr;
    }

    public BigDecimal getWert() {
        return wert;
    }

    public void setWert(BigDecimal wert) {
        this.wert = wert;
    }

    public String getBemerkung() {
        return bemerkung;
    }

    public void setBemerkung(String bemerkung) {
        this.bemerkung = bemerkung;
    }

    public String getRelOp() {
        return relOp;
    }

    public void setRelOp(String relOp) {
        this.relOp = relOp;
    }

    public BigDecimal getObereNorm() {
        return obereNorm;
    }

    public void setObereNorm(BigDecimal obereNorm) {
        this.obereNorm = obereNorm;
    }

    public BigDecimal getUntereNorm() {
        return untereNorm;
    }

    public void setUntereNorm(BigDecimal untereNorm) {
        this.untereNorm = untereNorm;
    }

    public String getEinheit() {
        return einheit;
    }

    public void setEinheit(String einheit) {
        this.einheit = einheit;
    }

    public String getBearbeitungsstatus() {
        return bearbeitungsstatus;
    }

    public void setBearbeitungsstatus(String bearbeitungsstatus) {
        this.bearbeitungsstatus = bearbeitungsstatus;
    }

    public String getExterneKonsilfallId() {
        return externeKonsilfallId;
    }

    public void setExterneKonsilfallId(String externeKonsilfallId) {
        this.externeKonsilfallId = externeKonsilfallId;
    }

    public Date getImportDatum() {
        return importDatum;
    }

    public void setImportDatum(Date importDatum) {
        this.importDatum = importDatum;
    }

    public String getDatenart() {
        return datenart;
    }

    public void setDatenart(String datenart) {
        this.datenart = datenart;
    }

    public String getDatenartId() {
        return datenartId;
    }

    public void setDatenartId(String datenartId) {
        this.datenartId = datenartId;
    }

    public Date getErstimportDatum() {
        return erstimportDatum;
    }

    public void setErstimportDatum(Date erstimportDatum) {
        this.erstimportDatum = erstimportDatum;
    }

    public String getExterneBefundId() {
        return externeBefundId;
    }

    public void setExterneBefundId(String externeBefundId) {
        this.externeBefundId = externeBefundId;
    }

    public String getExterneKonsilterminId() {
        return externeKonsilterminId;
    }

    public void setExterneKonsilterminId(String externeKonsilterminId) {
        this.externeKonsilterminId = externeKonsilterminId;
    }

    public String getExterneBefundartId() {
        return externeBefundartId;
    }

    public void setExterneBefundartId(String externeBefundartId) {
        this.externeBefundartId = externeBefundartId;
    }

    public Date getQuellAenderungsdatum() {
        return quellAenderungsdatum;
    }

    public void setQuellAenderungsdatum(Date quellAenderungsdatum) {
        this.quellAenderungsdatum = quellAenderungsdatum;
    }

    public String getPatientenId() {
        return patientenId;
    }

    public void setPatientenId(String patientenId) {
        this.patientenId = patientenId;
    }

    public Date getBefundDatum() {
        return befundDatum;
    }

    public void setBefundDatum(Date befundDatum) {
        this.befundDatum = befundDatum;
    }

    public void setImportQuelle(String importQuelle) {
        this.importQuelle = importQuelle;
    }

    @Override
    public String getSfidExtId() {
        return getExterneID();
    }

    @Override
    public String getSfidGtdsId() {
        return getGtdsID();
    }

    @Override
    public SUBDOCTYPES getSubDocTYPE() {
       return SUBDOCTYPES.QUANTITATIVER_BEFUND;
    }

    /**
     * Unboxing throws a NullPointerException when fkVorhandeneDfk is null, because the interface
     * requires a primitive int.
     */
    @Override
    public int getPatID() {
        return getFkVorhandeneDfk();
    }

    @Override
    public String getExternePatID() {
        return getPatientenId();
    }

    @Override
    public String getExterneID() {
        return getExterneBefundId();
    }

    @Override
    public String getGtdsID() {
        // For example, lfdnr 42 gives "42". A null lfdnr gives null rather than the string "null".
        return getLfdnr() != null ? getLfdnr().toString() : null;
    }

    @Override
    public void setGtdsID(String gtdsID) {
        // For example, "42" stores 42 and null clears lfdnr. Any non-numeric text such as "A1"
        // throws a NumberFormatException and leaves lfdnr unchanged.
        setLfdnr(gtdsID == null ? null : Integer.valueOf(Integer.parseInt(gtdsID)));
    }

    
  
    @Override
    public String getGTDSDokumentID() {
        // An explicitly stored document number wins. With fkVorhandeneDlfd 5 the result is "5"
        // whatever herkunft says.
        if(getFkVorhandeneDlfd()!= null) {
           return getFkVorhandeneDlfd().toString(); 
        }
        if(getHerkunft()!= null) {
            // Without an explicit document id, take the id of the parent document named by the origin
            switch(DOCTYPES.getDoctypeByHerkunft(getHerkunft())) 
            
            {
            // Each branch reads the parent object that matches the origin. That object (here the
            // tumor) must be set, or the call throws a NullPointerException.
            case DIAGNOSE : return getTumor().getTumorId();
                
            case OPERATION : return getOperation().getGtdsID();
            
            case SYSTHERAPIE : return getSystherapie().getGtdsID();
            
            case VERLAUF : return getVerlauf().getGtdsID();
            
            case BESTRAHLUNG : return getBestrahlung().getGtdsID();
            
            // Any other document type falls out of the switch, so the method returns null, the
            // same as when herkunft is null.
            default : 
            
            }
        }
        return null;
    }

    @Override
    public void setGTDSDokumentID(String gtdsDokId) {
        // Unlike setGtdsID, a null argument is not mapped to null here: Integer.parseInt throws a
        // NumberFormatException for null as well as for non-numeric text.
        setFkVorhandeneDlfd(Integer.parseInt(gtdsDokId));
    }
    
    

    @Override
    public Date getDocDatum() {
        // Returns a fresh copy, so a caller changing the returned Date cannot change the stored
        // measurement day. A null day gives null.
        return  this.tagDerMessung != null ? new Date(this.tagDerMessung.getTime()) : null;
    }

    @Override
    public boolean isGleicherDokument(BasePojo<?> importDokument) {
        // A match needs all three: the tumor id, the document id and the origin. The calls are
        // made on this record's values, so its tumor id, document id and herkunft must be
        // non-null; the other document only needs a tumor set. Because getGTDSDokumentID may fall
        // back to a parent id, two findings with no stored document number still match when both
        // hang under the same parent.
        if(
                getGTDSTumorID().equals(importDokument.getTumor().getTumorId() ) &&
                getGTDSDokumentID().equals(importDokument.getGTDSDokumentID()) &&
                getHerkunft().equals(importDokument.getHerkunft() )
                
                ) {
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

    @Override
    public Tumor getTumor() {
        
        return tumor;
    }

    @Override
    public void setTumor(Tumor t) {
        this.tumor=t;
    }

    
}
