/*
 * Holds one record of document type DOCTYPES.SYSTHERAPIE, stored under kern table
 * INTERNISTISCHE_THERAPIE, as a serializable BasePojo bean tied to a patient, a tumor and an
 * import package. Plain getters and setters carry the column values, while the overrides map them
 * onto the framework's generic identity: getPK joins the import keys, getGtdsID and setGtdsID
 * convert lfdnr to and from text, and several external-id methods all return externeSystId. The
 * two date-string setters parse dd.MM.yyyy text into beginn and ende, so whichever of a string
 * setter or its timestamp setter runs last decides the stored timestamp.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.beans.ValidDatePattern;
import de.welverio.gtdstools.enu.DOCTYPES;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Serializing an instance also serializes the referenced Tumor along with the BigDecimal, String
 * and Timestamp fields.
 */
public class Systemisch extends BasePojo<Systemisch> implements
        Serializable{

    /**
     * Explicit version id that Java serialization compares when reading a stream, so incompatible
     * field changes call for a new value.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Numeric patient key; getPatID narrows it to int, so it must be set before that call.
     */
    private BigDecimal fkPatientpatId;
    /**
     * Numeric record id that getGtdsID and setGtdsID expose as text; null here gives a null
     * getGtdsID.
     */
    private BigDecimal lfdnr;
    private String paketId;

    private String meldungId;

    private String importQuelle;

    private String externeTumorId;

    private String externeSystId;

    private String intention;

    private String therapieartAnmerkung;

    private String freitext;

    private Timestamp quellAenderungsdatum;

    private String nebenwirkungen;

    private String stellungPlanung;

    /**
     * External patient id, returned by getExternePatID and one of the parts of getPK.
     */
    private String patientenId;
    private String rKlassifikation;

    private String beurteilung;

    private String matchErgebnis;

    private String zielZusatztext;

    private String externeProtId;

    private String subquelleId;

    private String zielPrimrez;

    private String bearbeitungsstatus;

    private String externeKonsilfallId;

    private String typStellungIntention;
    private Timestamp importDatum;
    private Timestamp erstimportDatum;

    /**
     * Start timestamp, also written by setBeginnString and exposed as the document date by
     * getDocDatum.
     */
    private Timestamp beginn;

    private String externeKonsilterminId;

    private String rKlassifikationLokalSuffix;

    private String radiochemo;

    /**
     * End timestamp, also written by setEndeString.
     */
    private Timestamp ende;

    private String endeStatus;

    private String externeVerlaufId;

    private String erfassungAbgeschl;

    private String rKlassifikationSuffix;
    private String rKlassifikationLokal;

    private String typ;

    private String subquelleText;
    private BigDecimal anzahlZyklenVerabreicht;
    /**
     * Text as returned by ValidDatePattern.check in setBeginnString; it is kept even when parsing
     * it into beginn fails.
     */
    private String beginnString;
    private String endeString;
    /**
     * Tumor this record belongs to, set by the one-argument constructor or setTumor.
     */
    private Tumor tumor;

    /**
     * Binds the record to the given tumor; every other field starts as null.
     */
    public Systemisch(Tumor tumor) {

        this.setTumor(tumor);

    }

    /**
     * Leaves every field null, tumor included, so callers fill the record through the setters.
     */
    public Systemisch() {
    }

    public BigDecimal getFkPatientpatId() {
        return fkPatientpatId;
    }

    public void setFkPatientpatId(BigDecimal fkPatientpatId) {
        this.fkPatientpatId = fkPatientpatId;
    }

    public BigDecimal getLfdnr() {
        return lfdnr;
    }

    public void setLfdnr(BigDecimal lfdnr) {
        this.lfdnr = lfdnr;
    }

    public String getIntention() {
        return intention;
    }

    public void setIntention(String intention) {
        this.intention = intention;
    }

    public String getTherapieartAnmerkung() {
        return therapieartAnmerkung;
    }

    public void setTherapieartAnmerkung(String therapieartAnmerkung) {
        this.therapieartAnmerkung = therapieartAnmerkung;
    }

    @Override
    public String getMeldungId() {
        return meldungId;
    }

    public void setMeldungId(String meldungId) {
        this.meldungId = meldungId;
    }

    public String getFreitext() {
        return freitext;
    }

    public void setFreitext(String freitext) {
        this.freitext = freitext;
    }

    @Override
    public String getPaketId() {
        return paketId;
    }

    public void setPaketId(String paketId) {
        this.paketId = paketId;
    }

    public Timestamp getQuellAenderungsdatum() {
        return quellAenderungsdatum;
    }

    public void setQuellAenderungsdatum(Timestamp quellAenderungsdatum) {
        this.quellAenderungsdatum = quellAenderungsdatum;
    }

    public String getNebenwirkungen() {
        return nebenwirkungen;
    }

    public void setNebenwirkungen(String nebenwirkungen) {
        this.nebenwirkungen = nebenwirkungen;
    }

    public String getStellungPlanung() {
        return stellungPlanung;
    }

    public void setStellungPlanung(String stellungPlanung) {
        this.stellungPlanung = stellungPlanung;
    }

    public String getPatientenId() {
        return patientenId;
    }

    public void setPatientenId(String patientenId) {
        this.patientenId = patientenId;
    }

    public String getrKlassifikation() {
        return rKlassifikation;
    }

    public void setrKlassifikation(String rKlassifikation) {
        this.rKlassifikation = rKlassifikation;
    }

    public String getBeurteilung() {
        return beurteilung;
    }

    public void setBeurteilung(String beurteilung) {
        this.beurteilung = beurteilung;
    }

    public String getMatchErgebnis() {
        return matchErgebnis;
    }

    public void setMatchErgebnis(String matchErgebnis) {
        this.matchErgebnis = matchErgebnis;
    }

    public String getZielZusatztext() {
        return zielZusatztext;
    }

    public void setZielZusatztext(String zielZusatztext) {
        this.zielZusatztext = zielZusatztext;
    }

    public String getExterneProtId() {
        return externeProtId;
    }

    public void setExterneProtId(String externeProtId) {
        this.externeProtId = externeProtId;
    }

    public String getSubquelleId() {
        return subquelleId;
    }

    public void setSubquelleId(String subquelleId) {
        this.subquelleId = subquelleId;
    }

    public String getExterneTumorId() {
        return externeTumorId;
    }

    public void setExterneTumorId(String externeTumorId) {
        this.externeTumorId = externeTumorId;
    }

    public String getExterneSystId() {
        return externeSystId;
    }

    public void setExterneSystId(String externeSystId) {
        this.externeSystId = externeSystId;
    }

    public String getZielPrimrez() {
        return zielPrimrez;
    }

    public void setZielPrimrez(String zielPrimrez) {
        this.zielPrimrez = zielPrimrez;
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

    public String getTypStellungIntention() {
        return typStellungIntention;
    }

    public void setTypStellungIntention(String typStellungIntention) {
        this.typStellungIntention = typStellungIntention;
    }

    public Timestamp getImportDatum() {
        return importDatum;
    }

    public void setImportDatum(Timestamp importDatum) {
        this.importDatum = importDatum;
    }

    public Timestamp getErstimportDatum() {
        return erstimportDatum;
    }

    public void setErstimportDatum(Timestamp erstimportDatum) {
        this.erstimportDatum = erstimportDatum;
    }

    public Timestamp getBeginn() {
        return beginn;
    }

    public void setBeginn(Timestamp beginn) {
        this.beginn = beginn;
    }

    public String getExterneKonsilterminId() {
        return externeKonsilterminId;
    }

    public void setExterneKonsilterminId(String externeKonsilterminId) {
        this.externeKonsilterminId = externeKonsilterminId;
    }

    public String getrKlassifikationLokalSuffix() {
        return rKlassifikationLokalSuffix;
    }

    public void setrKlassifikationLokalSuffix(String rKlassifikationLokalSuffix) {
        this.rKlassifikationLokalSuffix = rKlassifikationLokalSuffix;
    }

    public String getRadiochemo() {
        return radiochemo;
    }

    public void setRadiochemo(String radiochemo) {
        this.radiochemo = radiochemo;
    }

    public Timestamp getEnde() {
        return ende;
    }

    public void setEnde(Timestamp ende) {
        this.ende = ende;
    }

    public String getEndeStatus() {
        return endeStatus;
    }

    public void setEndeStatus(String endeStatus) {
        this.endeStatus = endeStatus;
    }

    public String getExterneVerlaufId() {
        return externeVerlaufId;
    }

    public void setExterneVerlaufId(String externeVerlaufId) {
        this.externeVerlaufId = externeVerlaufId;
    }

    @Override
    public String getImportQuelle() {
        return importQuelle;
    }

    public void setImportQuelle(String importQuelle) {
        this.importQuelle = importQuelle;
    }

    public String getErfassungAbgeschl() {
        return erfassungAbgeschl;
    }

    public void setErfassungAbgeschl(String erfassungAbgeschl) {
        this.erfassungAbgeschl = erfassungAbgeschl;
    }

    public String getrKlassifikationSuffix() {
        return rKlassifikationSuffix;
    }

    public void setrKlassifikationSuffix(String rKlassifikationSuffix) {
        this.rKlassifikationSuffix = rKlassifikationSuffix;
    }

    public String getrKlassifikationLokal() {
        return rKlassifikationLokal;
    }

    public void setrKlassifikationLokal(String rKlassifikationLokal) {
        this.rKlassifikationLokal = rKlassifikationLokal;
    }

    public String getTyp() {
        return typ;
    }

    public void setTyp(String typ) {
        this.typ = typ;
    }

    public String getSubquelleText() {
        return subquelleText;
    }

    public void setSubquelleText(String subquelleText) {
        this.subquelleText = subquelleText;
    }

    public BigDecimal getAnzahlZyklenVerabreicht() {
        return anzahlZyklenVerabreicht;
    }

    public void setAnzahlZyklenVerabreicht(final BigDecimal anzahlZyklenVerabreicht) {
        this.anzahlZyklenVerabreicht = anzahlZyklenVerabreicht;
    }

    /**
     * Same value as getExterneID and getSfidExtId: externeSystId serves as the document, record
     * and SFID external id alike.
     */
    public String getExterneDokumentId() {
        return getExterneSystId();
    }

    /**
     * Same fixed type as getHauptDocType, independent of any field value.
     */
    public DOCTYPES getDocumentType() {
        return DOCTYPES.SYSTHERAPIE;
    }

    @Override
    public String getPK() {
        // Joins paketId, importQuelle, patientenId, externeTumorId, meldungId and externeSystId
        // without separators, and null parts become the text null. Example: P1, Q, 7, T2, M3 and
        // S4 give P1Q7T2M3S4, and with paketId null the key starts nullQ7.
        return new StringBuilder(
                String.valueOf(getPaketId()))
                .append(getImportQuelle()).append(getPatientenId())
                .append(getExterneTumorId()).append(getMeldungId())
                .append(getExterneSystId()).toString();
    }

    @Override
    public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {

        return GTDS_KERN_TABELLE.INTERNISTISCHE_THERAPIE;
    }

    @Override
    public int getPatID() {

        // Narrows the BigDecimal to int, dropping any fraction; a null fkPatientpatId throws
        // NullPointerException here.
        return getFkPatientpatId().intValue();
    }

    @Override
    public String getExternePatID() {

        return getPatientenId();
    }

    @Override
    public String getExterneID() {

        return getExterneSystId();
    }

    @Override
    public String getGtdsID() {

        // Example: lfdnr 42 yields the text 42, and a null lfdnr yields null instead of the text
        // null.
        return getLfdnr() != null ? getLfdnr().toString() : null;
    }

    @Override
    public void setGtdsID(String key) {

        // Parses the key as a number, so 42 sets lfdnr to 42, non-numeric text throws
        // NumberFormatException and null clears lfdnr.
        setLfdnr(key == null ? null : new BigDecimal(key));
    }

    @Override
    public String getGTDSTumorID() {

        // No tumor id field exists here, so callers always get null.
        return null;
    }

    @Override
    public String getGTDSDokumentID() {

        // No document id field exists here either, matching the setGTDSDokumentID below that
        // stores nothing.
        return null;
    }

    @Override
    public DOCTYPES getHauptDocType() {
        return DOCTYPES.SYSTHERAPIE;
    }

    public String getBeginnString() {
        return beginnString;
    }

    public void setBeginnString(String beginnString) {
        // The checked value, not the raw argument, is stored and parsed; the equals call below
        // needs it to be non-null.
        beginnString = ValidDatePattern.check(beginnString, "");
        this.beginnString = beginnString;

        // An empty result skips parsing and clears beginn, so a previous start timestamp does not
        // survive.
        if (!beginnString.equals("")) {
            // Parses day.month.year in the default time zone; 15.03.2020 gives a Timestamp at
            // local midnight of that day.
            final SimpleDateFormat date = new SimpleDateFormat("dd.MM.yyyy");
            try {
                final Date datum = date.parse(beginnString);
                final Timestamp time = new Timestamp(datum.getTime());
                this.setBeginn(time);
            } catch (final ParseException e) {

                // A parse failure only prints the trace and clears beginn, while beginnString
                // still holds the unparsed text.
                e.printStackTrace();
                this.setBeginn(null);
            }
        } else {
            this.setBeginn(null);
        }
    }

    public String getEndeString() {
        return endeString;
    }

    public void setEndeString(String endeString) {
        // Same steps as setBeginnString, applied to endeString and the ende timestamp.
        endeString = ValidDatePattern.check(endeString, "");
        this.endeString = endeString;
        if (!endeString.equals("")) {
            final SimpleDateFormat date = new SimpleDateFormat("dd.MM.yyyy");
            try {
                final Date datum = date.parse(endeString);
                final Timestamp time = new Timestamp(datum.getTime());
                this.setEnde(time);
            } catch (final ParseException e) {

                // As with beginn, a failed parse leaves endeString set but ende null.
                e.printStackTrace();
                this.setEnde(null);
            }
        } else {
            this.setEnde(null);
        }
    }

    @Override
    public Date getDocDatum() {

        // Copies the instant into a new Date so a caller changing it does not alter beginn;
        // without beginn there is no document date.
        return beginn != null ? new Date(beginn.getTime()) : null;
    }

    @Override
    public String getSfidExtId() {

        return getExterneID();
    }

    @Override
    public String getSfidGtdsId() {

        // Same text as getGtdsID, taken from lfdnr.
        return getGtdsID();
    }

    /**
     * The id is ignored, since no field here stores it.
     */
    @Override
    public void setGTDSDokumentID(String gtdsDokId) {

    }

    @Override
    public Tumor getTumor() {
        return tumor;
    }

    @Override
    public void setTumor(Tumor tumor) {
        this.tumor = tumor;
    }

}
