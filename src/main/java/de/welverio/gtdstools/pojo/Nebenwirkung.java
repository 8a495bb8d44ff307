/*
 * Holds one side-effect record as plain fields and exposes it to the import code through
 * ImportSubDocumentIFace, classified by the constants SUBDOCTYPES.NEBENWIRKUNG and
 * GTDS_KERN_TABELLE.NEBENWIRKUNG. The generic interface methods map onto specific fields: lfdnr is
 * the GTDS ID, externeNwId is the external ID, and fkPatientpatId with patientenId identify the
 * patient. The parent document ID is read from an attached Bestrahlung or Internistische_therapie
 * object, or from one of two foreign-key fields. When it is written, herkunft decides which of
 * those two fields receives it, so herkunft must be set before setGTDSDokumentID is called.
 * isGleicherDokument matches an imported record against this one by tumor, parent document ID and
 * herkunft.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;
import de.welverio.gtdstools.enu.DOCTYPES;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;
import de.welverio.gtdstools.enu.SUBDOCTYPES;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

/**
 * BasePojo is parameterised with this class itself, and the interface supplies the document-level
 * accessors overridden further down.
 */
public class Nebenwirkung extends de.welverio.gtdstools.pojo.BasePojo<de.welverio.gtdstools.pojo.Nebenwirkung> implements
        Serializable, ImportSubDocumentIFace {
    /**
     * Fixed at 1, so Java serialization treats streams written by any build of this class as
     * compatible, regardless of field changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Optional parent radiotherapy object; when present, getGTDSDokumentID takes its lfdnr ahead
     * of every other source.
     */
    private Bestrahlung bestrahlung;
    /**
     * Optional parent systemic-therapy object; it is consulted only when bestrahlung is null.
     */
    private Internistische_therapie internistische_therapie;
    private Integer fkVorhandeneDlfd;
    private Timestamp erstellungsdatum;
    private Integer fkTeilbestrahllfd;
    private Integer fkVerlauflfdnr;
    /**
     * Foreign key used by getGTDSDokumentID only when neither parent object is attached and
     * fkStrahlentherlfd is null; setGTDSDokumentID writes it when herkunft matches
     * DOCTYPES.SYSTHERAPIE.
     */
    private Integer fkInternistisclfd;
    /**
     * Foreign key used by getGTDSDokumentID when neither parent object is attached;
     * setGTDSDokumentID writes it when herkunft matches DOCTYPES.BESTRAHLUNG.
     */
    private Integer fkStrahlentherlfd;
    private Integer fkZykluszyklusNr;
    /**
     * Numeric patient key; getPatID reports null here as 0.
     */
    private Integer fkPatientpatId;
    private Integer fk0zyklusfkIntern;
    private Timestamp aenderungsdatum;
    private String fkBenutzerbenutze;
    private Integer fkWhoNebenwirfk;
    private Integer fkZyklusfkIntern;
    private Integer fkStrahlentherfk;
    private Integer fkStrahlentherfk0;
    private String ursache;
    private String fkMedikamentabda;
    /**
     * Numeric GTDS key of this record; getGtdsID and setGtdsID convert it to and from its decimal
     * string.
     */
    private Integer lfdnr;
    /**
     * Date of the side effect; getDocDatum returns it as a java.util.Date.
     */
    private Timestamp datum;
    private Timestamp bis;
    private String bemerkung;
    private String nwAuflage;
    private String fkWhoNebenwirgra;
    private String zusammenhang;
    private String grad;
    private String bearbeitungsstatus;
    private String externeKonsilfallId;
    private Timestamp importDatum;
    private String meldungId;
    private Timestamp erstimportDatum;
    private String paketId;
    private String externeKonsilterminId;
    private Timestamp quellAenderungsdatum;
    private String externeZyklusId;
    private String patientenId;
    private String externeBestrId;
    private String importQuelle;
    private String nwCode;
    /**
     * Read back through both getExterneID and getSfidExtId.
     */
    private String externeNwId;
    private String externeOpId;
    private String externeTeilbestrId;
    private String externeSystId;
    /**
     * Selects the target field in setGTDSDokumentID and is one of the three keys compared in
     * isGleicherDokument.
     */
    private String herkunft;

    // Referenzen auf andere Tabellen
    private de.welverio.gtdstools.pojo.Tumor tumor;

    /**
     * Attaches the tumor through the overridden setTumor, which only stores the reference; every
     * other field starts as null.
     */
    public Nebenwirkung(de.welverio.gtdstools.pojo.Tumor tumor) {
        this.setTumor(tumor);
    }

    /**
     * Leaves every field null, including tumor, so getPatID returns 0 and getGTDSDokumentID
     * returns null until values are set.
     */
    public Nebenwirkung() {
    }

    public Bestrahlung getBestrahlung() {
        return this.bestrahlung;
    }

    public void setBestrahlung(Bestrahlung bestrahlung) {
        this.bestrahlung = bestrahlung;
    }

    public Internistische_therapie getInternistische_therapie() {
        return this.internistische_therapie;
    }

    public void setInternistische_therapie(Internistische_therapie internistische_therapie) {
        this.internistische_therapie = internistische_therapie;
    }

    @Override
    public Tumor getTumor() {
        return this.tumor;
    }

    @Override
    public void setTumor(Tumor tumor) {
        this.tumor = tumor;
    }

    public Integer getFkVorhandeneDlfd() {
        return this.fkVorhandeneDlfd;
    }

    public void setFkVorhandeneDlfd(Integer fkVorhandeneDlfd) {
        this.fkVorhandeneDlfd = fkVorhandeneDlfd;
    }

    public Timestamp getErstellungsdatum() {
        return this.erstellungsdatum;
    }

    public void setErstellungsdatum(Timestamp erstellungsdatum) {
        this.erstellungsdatum = erstellungsdatum;
    }

    public Integer getFkTeilbestrahllfd() {
        return this.fkTeilbestrahllfd;
    }

    public void setFkTeilbestrahllfd(Integer fkTeilbestrahllfd) {
        this.fkTeilbestrahllfd = fkTeilbestrahllfd;
    }

    public Integer getFkVerlauflfdnr() {
        return this.fkVerlauflfdnr;
    }

    public void setFkVerlauflfdnr(Integer fkVerlauflfdnr) {
        this.fkVerlauflfdnr = fkVerlauflfdnr;
    }

    public Integer getFkInternistisclfd() {
        return this.fkInternistisclfd;
    }

    public void setFkInternistisclfd(Integer fkInternistisclfd) {
        this.fkInternistisclfd = fkInternistisclfd;
    }

    public Integer getFkStrahlentherlfd() {
        return this.fkStrahlentherlfd;
    }

    public void setFkStrahlentherlfd(Integer fkStrahlentherlfd) {
        this.fkStrahlentherlfd = fkStrahlentherlfd;
    }

    public Integer getFkZykluszyklusNr() {
        return this.fkZykluszyklusNr;
    }

    public void setFkZykluszyklusNr(Integer fkZykluszyklusNr) {
        this.fkZykluszyklusNr = fkZykluszyklusNr;
    }

    public Integer getFkPatientpatId() {
        return this.fkPatientpatId;
    }

    public void setFkPatientpatId(Integer fkPatientpatId) {
        this.fkPatientpatId = fkPatientpatId;
    }

    public Integer getFk0zyklusfkIntern() {
        return this.fk0zyklusfkIntern;
    }

    public void setFk0zyklusfkIntern(Integer fk0zyklusfkIntern) {
        this.fk0zyklusfkIntern = fk0zyklusfkIntern;
    }

    public Timestamp getAenderungsdatum() {
        return this.aenderungsdatum;
    }

    public void setAenderungsdatum(Timestamp aenderungsdatum) {
        this.aenderungsdatum = aenderungsdatum;
    }

    public String getFkBenutzerbenutze() {
        return this.fkBenutzerbenutze;
    }

    public void setFkBenutzerbenutze(String fkBenutzerbenutze) {
        this.fkBenutzerbenutze = fkBenutzerbenutze;
    }

    public Integer getFkWhoNebenwirfk() {
        return this.fkWhoNebenwirfk;
    }

    public void setFkWhoNebenwirfk(Integer fkWhoNebenwirfk) {
        this.fkWhoNebenwirfk = fkWhoNebenwirfk;
    }

    public Integer getFkZyklusfkIntern() {
        return this.fkZyklusfkIntern;
    }

    public void setFkZyklusfkIntern(Integer fkZyklusfkIntern) {
        this.fkZyklusfkIntern = fkZyklusfkIntern;
    }

    public Integer getFkStrahlentherfk() {
        return this.fkStrahlentherfk;
    }

    public void setFkStrahlentherfk(Integer fkStrahlentherfk) {
        this.fkStrahlentherfk = fkStrahlentherfk;
    }

    public Integer getFkStrahlentherfk0() {
        return this.fkStrahlentherfk0;
    }

    public void setFkStrahlentherfk0(Integer fkStrahlentherfk0) {
        this.fkStrahlentherfk0 = fkStrahlentherfk0;
    }

    public String getUrsache() {
        return this.ursache;
    }

    public void setUrsache(String ursache) {
        this.ursache = ursache;
    }

    public String getFkMedikamentabda() {
        return this.fkMedikamentabda;
    }

    public void setFkMedikamentabda(String fkMedikamentabda) {
        this.fkMedikamentabda = fkMedikamentabda;
    }

    public Integer getLfdnr() {
        return this.lfdnr;
    }

    public void setLfdnr(Integer lfdnr) {
        this.lfdnr = lfdnr;
    }

    public Timestamp getDatum() {
        return this.datum;
    }

    public void setDatum(Timestamp datum) {
        this.datum = datum;
    }

    public Timestamp getBis() {
        return this.bis;
    }

    public void setBis(Timestamp bis) {
        this.bis = bis;
    }

    public String getBemerkung() {
        return this.bemerkung;
    }

    public void setBemerkung(String bemerkung) {
        this.bemerkung = bemerkung;
    }

    public String getNwAuflage() {
        return this.nwAuflage;
    }

    public void setNwAuflage(String nwAuflage) {
        this.nwAuflage = nwAuflage;
    }

    public String getFkWhoNebenwirgra() {
        return this.fkWhoNebenwirgra;
    }

    public void setFkWhoNebenwirgra(String fkWhoNebenwirgra) {
        this.fkWhoNebenwirgra = fkWhoNebenwirgra;
    }

    public String getZusammenhang() {
        return this.zusammenhang;
    }

    public void setZusammenhang(String zusammenhang) {
        this.zusammenhang = zusammenhang;
    }

    public String getBearbeitungsstatus() {
        return this.bearbeitungsstatus;
    }

    public void setBearbeitungsstatus(String bearbeitungsstatus) {
        this.bearbeitungsstatus = bearbeitungsstatus;
    }

    public String getExterneKonsilfallId() {
        return this.externeKonsilfallId;
    }

    public void setExterneKonsilfallId(String externeKonsilfallId) {
        this.externeKonsilfallId = externeKonsilfallId;
    }

    public Timestamp getImportDatum() {
        return this.importDatum;
    }

    public void setImportDatum(Timestamp importDatum) {
        this.importDatum = importDatum;
    }

    @Override
    public String getMeldungId() {
        return this.meldungId;
    }

    public void setMeldungId(String meldungId) {
        this.meldungId = meldungId;
    }

    public Timestamp getErstimportDatum() {
        return this.erstimportDatum;
    }

    public void setErstimportDatum(Timestamp erstimportDatum) {
        this.erstimportDatum = erstimportDatum;
    }

    @Override
    public String getPaketId() {
        return this.paketId;
    }

    public void setPaketId(String paketId) {
        this.paketId = paketId;
    }

    public String getExterneKonsilterminId() {
        return this.externeKonsilterminId;
    }

    public void setExterneKonsilterminId(String externeKonsilterminId) {
        this.externeKonsilterminId = externeKonsilterminId;
    }

    public Timestamp getQuellAenderungsdatum() {
        return this.quellAenderungsdatum;
    }

    public void setQuellAenderungsdatum(Timestamp quellAenderungsdatum) {
        this.quellAenderungsdatum = quellAenderungsdatum;
    }

    public String getExterneZyklusId() {
        return this.externeZyklusId;
    }

    public void setExterneZyklusId(String externeZyklusId) {
        this.externeZyklusId = externeZyklusId;
    }

    public String getPatientenId() {
        return this.patientenId;
    }

    public void setPatientenId(String patientenId) {
        this.patientenId = patientenId;
    }

    public String getExterneBestrId() {
        return this.externeBestrId;
    }

    public void setExterneBestrId(String externeBestrId) {
        this.externeBestrId = externeBestrId;
    }

    @Override
    public String getImportQuelle() {
        return this.importQuelle;
    }

    public void setImportQuelle(String importQuelle) {
        this.importQuelle = importQuelle;
    }

    public String getNwCode() {
        return this.nwCode;
    }

    public void setNwCode(String nwCode) {
        this.nwCode = nwCode;
    }

    public String getExterneNwId() {
        return this.externeNwId;
    }

    public void setExterneNwId(String externeNwId) {
        this.externeNwId = externeNwId;
    }

    public String getExterneOpId() {
        return this.externeOpId;
    }

    public void setExterneOpId(String externeOpId) {
        this.externeOpId = externeOpId;
    }

    public String getExterneTeilbestrId() {
        return this.externeTeilbestrId;
    }

    public void setExterneTeilbestrId(String externeTeilbestrId) {
        this.externeTeilbestrId = externeTeilbestrId;
    }

    public String getExterneSystId() {
        return this.externeSystId;
    }

    public void setExterneSystId(String externeSystId) {
        this.externeSystId = externeSystId;
    }

    public String getGrad() {
        return this.grad;
    }

    public void setGrad(String grad) {
        this.grad = grad;
    }

    /**
     * Fixed classification used by the interface, the same for every instance.
     */
    @Override
    public SUBDOCTYPES getSubDocTYPE() {
        return SUBDOCTYPES.NEBENWIRKUNG;
    }

    /**
     * Fixed core-table identifier, the same for every instance.
     */
    @Override
    public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
        return GTDS_KERN_TABELLE.NEBENWIRKUNG;
    }

    /**
     * Unboxes the patient key and substitutes 0 for a missing one, because the interface returns a
     * primitive int; for example, null gives 0 and 17 gives 17.
     */
    @Override
    public int getPatID() {
        return getFkPatientpatId() != null ? getFkPatientpatId().intValue() : 0;
    }

    @Override
    public String getExternePatID() {
        return getPatientenId();
    }

    @Override
    public String getExterneID() {
        return getExterneNwId();
    }

    /**
     * Returns lfdnr as a decimal string, for example 42 gives "42", and null stays null rather
     * than becoming "null".
     */
    @Override
    public String getGtdsID() {
        return getLfdnr() != null ? getLfdnr().toString() : null;
    }

    /**
     * Parses the string as a decimal Integer, so "42" stores 42 and null clears lfdnr; text such
     * as "4a" or " 42" makes new Integer throw NumberFormatException, leaving lfdnr unchanged.
     */
    @Override
    public void setGtdsID(String gtdsID) {
        setLfdnr(gtdsID == null ? null : new Integer(gtdsID));
    }

    /**
     * Checks four sources in fixed order and returns from the first one that is non-null. A
     * non-null attached parent object ends the search even when its own lfdnr is null, so a
     * Bestrahlung with lfdnr null yields null without reading fkStrahlentherlfd. For example, with
     * no parents attached, fkStrahlentherlfd null and fkInternistisclfd 7, the result is "7".
     */
    @Override
    public String getGTDSDokumentID() {
        if (this.getBestrahlung() != null) {
            return getBestrahlung().getLfdnr() != null ? getBestrahlung().getLfdnr().toString() : null;
        } else if (this.getInternistische_therapie() != null) {
            return getInternistische_therapie().getLfdnr() != null ? getInternistische_therapie().getLfdnr().toString()
                    : null;
        } else if (this.getFkStrahlentherlfd() != null) {
            return this.getFkStrahlentherlfd().toString();
        } else if (this.getFkInternistisclfd() != null) {
            return this.getFkInternistisclfd().toString();
        }
        return null;
    }

    /**
     * Creates a new Date from the timestamp's milliseconds, so changes to the returned object do
     * not reach the datum field; precision finer than a millisecond is dropped.
     */
    @Override
    public Date getDocDatum() {
        return this.datum != null ? new Date(this.datum.getTime()) : null;
    }

    /**
     * Delegates to getExterneID, so it yields externeNwId.
     */
    @Override
    public String getSfidExtId() {
        return this.getExterneID();
    }

    /**
     * Delegates to getGtdsID, so it yields lfdnr as a string.
     */
    @Override
    public String getSfidGtdsId() {
        return this.getGtdsID();
    }

    /**
     * When herkunft matches neither DOCTYPES value, including when it is null, the call stores
     * nothing and raises no error. A non-numeric gtdsDokId makes new Integer throw
     * NumberFormatException.
     */
    @Override
    public void setGTDSDokumentID(String gtdsDokId) {
        // Wenn Herkunft Bestrahlung, dann stellt gtdsDokId fkStrahlentherlfd
        // dar. Wenn Herkunft Systemtherapie, dann stellt gtdsDokId
        // fkInternistisclfd dar
        if (DOCTYPES.BESTRAHLUNG.getHerkunft().equals(this.getHerkunft())) {
            this.setFkStrahlentherlfd(gtdsDokId != null ? new Integer(gtdsDokId) : null);
        } else if (DOCTYPES.SYSTHERAPIE.getHerkunft().equals(this.getHerkunft())) {
            this.setFkInternistisclfd(gtdsDokId != null ? new Integer(gtdsDokId) : null);
        }
    }

    /**
     * All three comparisons must hold, and each calls equals on this record's value. This record
     * therefore needs a non-null tumor ID, parent document ID and herkunft, and the imported
     * document needs a non-null tumor. The imported side may return null for its document ID or
     * herkunft; that comparison then fails and the result is false.
     */
    @Override
    public boolean isGleicherDokument(BasePojo<?> importDokument) {
        if (this.getGTDSTumorID().equals(importDokument.getTumor().getTumorId())
                && this.getGTDSDokumentID().equals(importDokument.getGTDSDokumentID())
                && this.getHerkunft().equals(importDokument.getHerkunft())) {
            return true;
        }
        return false;
    }

    /**
     * Returns the raw origin string that setGTDSDokumentID compares against the DOCTYPES values.
     */
    @Override
    public String getHerkunft() {
        return this.herkunft;
    }

    public void setHerkunft(String herkunft) {
        this.herkunft = herkunft;

    }

}
