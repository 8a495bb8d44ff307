package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.enu.DOCTYPES;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;

import java.io.Serializable;
import java.util.Date;

/**
 * Plain data holder for one record of document type BESTRAHLUNG and kernel table BESTRAHLUNG. All
 * fields are nullable wrapper types, and the setters do no checking. The internal id is lfdnr,
 * exposed as text through getGtdsID; the external id is externeBestrId.
 */
public class Bestrahlung extends BasePojo<Bestrahlung> implements Serializable {

   /**
    * Changing this value makes instances serialized earlier fail to deserialize with
    * InvalidClassException.
    */
   private static final long serialVersionUID = 1L;

   private Integer fkVorhandeneDlfd;

   private Integer fkAbteilungabteil;

   private Integer fkKonzeptlfdnr;

   private Integer fkTherapieschritt;

   private Integer fkVerlauflfdnr;

   private Integer durchfuehrendeArztId;

   private String fkMusterquelle;

   private Integer fkMusterlfdnr;

   /**
    * Fallback for getGTDSTumorID, used when there is no linked tumor or its own id is null.
    */
   private String fkTumortumorId;

   private Integer fkVorhandeneDfk;

   private Date erstellungsdatum;

   private String fkPraetherDatenart;

   private Integer fkPraetherLfdnr;

   private Date aenderungsdatum;

   private String fkBenutzerId;

   private String fkVerlauffkTumor;

   /**
    * Read by getPatID, which unboxes it, so it must be non-null whenever getPatID is called.
    */
   private Integer fkTumorfkPatient;

   private Integer fkVerlauffkTumo0;

   private String datumKenner;

   private String erstellBenutzer;

   private String fkVorhandeneDdat;

   private Integer durchfuehrendeAbtId;

   /**
    * Backs getGtdsID and setGtdsID; a null value makes getGtdsID return null.
    */
   private Integer lfdnr;

   /**
    * getDocDatum hands out a copy of this value, while getDatum returns it directly.
    */
   private Date datum;

   private String freitext;

   private String nebenwirkungen;

   private String stellungPlanung;

   private String radiochemo;

   private String intention;

   private String zielPrimaertumor;

   private String zielLymphknoten;

   private String zielMetastasen;

   private String zielSonstige;

   private String vorgehen;

   private String erfassungAbgeschl;

   private String beurteilung;

   private String durchgefuehrtVon;

   private String bearbeitungsstatus;

   private String externeKonsilfallId;

   private Date importDatum;

   private String meldungId;

   private Date erstimportDatum;

   private String paketId;

   private String externeKonsilterminId;

   private Date quellAenderungsdatum;

   private String patientenId;

   /**
    * Serves as the external id for getExterneID, getExterneDokumentId and getSfidExtId, and is the
    * last part of getPK.
    */
   private String externeBestrId;

   private String externeVerlaufId;

   private String importQuelle;

   private String subquelleId;

   private String externeTumorId;

   // Klassifikation
   private String rKlassifikationLokalSuffix;

   private String rKlassifikationSuffix;

   private String rKlassifikationLokal;

   private String rKlassifikation;

   /**
    * This field is not transient, so the tumor is written along with the record. If the Tumor
    * instance is not Serializable, serializing this object throws NotSerializableException.
    */
   private Tumor tumor;

   /**
    * Links the record to its tumor through setTumor. A null argument is accepted, but
    * getGTDSTumorID then throws.
    */
   public Bestrahlung(final Tumor tumor) {
      setTumor(tumor);
   }

   /**
    * Leaves tumor null; setTumor must be called before getGTDSTumorID.
    */
   public Bestrahlung() {
      super();
   }

   @Override
   public Tumor getTumor() {
      return tumor;
   }

   @Override
   public void setTumor(final Tumor tumor) {
      this.tumor = tumor;
   }

   /**
    * @return the fkVorhandeneDlfd
    */
   public Integer getFkVorhandeneDlfd() {
      return fkVorhandeneDlfd;
   }

   /**
    * @param fkVorhandeneDlfd
    *           the fkVorhandeneDlfd to set
    */
   public void setFkVorhandeneDlfd(final Integer fkVorhandeneDlfd) {
      this.fkVorhandeneDlfd = fkVorhandeneDlfd;
   }

   /**
    * @return the fkAbteilungabteil
    */
   public Integer getFkAbteilungabteil() {
      return fkAbteilungabteil;
   }

   /**
    * @param fkAbteilungabteil
    *           the fkAbteilungabteil to set
    */
   public void setFkAbteilungabteil(final Integer fkAbteilungabteil) {
      this.fkAbteilungabteil = fkAbteilungabteil;
   }

   /**
    * @return the fkKonzeptlfdnr
    */
   public Integer getFkKonzeptlfdnr() {
      return fkKonzeptlfdnr;
   }

   /**
    * @param fkKonzeptlfdnr
    *           the fkKonzeptlfdnr to set
    */
   public void setFkKonzeptlfdnr(final Integer fkKonzeptlfdnr) {
      this.fkKonzeptlfdnr = fkKonzeptlfdnr;
   }

   /**
    * @return the fkTherapieschritt
    */
   public Integer getFkTherapieschritt() {
      return fkTherapieschritt;
   }

   /**
    * @param fkTherapieschritt
    *           the fkTherapieschritt to set
    */
   public void setFkTherapieschritt(final Integer fkTherapieschritt) {
      this.fkTherapieschritt = fkTherapieschritt;
   }

   /**
    * @return the fkVerlauflfdnr
    */
   public Integer getFkVerlauflfdnr() {
      return fkVerlauflfdnr;
   }

   /**
    * @param fkVerlauflfdnr
    *           the fkVerlauflfdnr to set
    */
   public void setFkVerlauflfdnr(final Integer fkVerlauflfdnr) {
      this.fkVerlauflfdnr = fkVerlauflfdnr;
   }

   /**
    * @return the durchfuehrendeArztId
    */
   public Integer getDurchfuehrendeArztId() {
      return durchfuehrendeArztId;
   }

   /**
    * @param durchfuehrendeArztId
    *           the durchfuehrendeArztId to set
    */
   public void setDurchfuehrendeArztId(final Integer durchfuehrendeArztId) {
      this.durchfuehrendeArztId = durchfuehrendeArztId;
   }

   /**
    * @return the fkMusterquelle
    */
   public String getFkMusterquelle() {
      return fkMusterquelle;
   }

   /**
    * @param fkMusterquelle
    *           the fkMusterquelle to set
    */
   public void setFkMusterquelle(final String fkMusterquelle) {
      this.fkMusterquelle = fkMusterquelle;
   }

   /**
    * @return the fkMusterlfdnr
    */
   public Integer getFkMusterlfdnr() {
      return fkMusterlfdnr;
   }

   /**
    * @param fkMusterlfdnr
    *           the fkMusterlfdnr to set
    */
   public void setFkMusterlfdnr(final Integer fkMusterlfdnr) {
      this.fkMusterlfdnr = fkMusterlfdnr;
   }

   /**
    * @return the fkTumortumorId
    */
   public String getFkTumortumorId() {
      return fkTumortumorId;
   }

   /**
    * @param fkTumortumorId
    *           the fkTumortumorId to set
    */
   public void setFkTumortumorId(final String fkTumortumorId) {
      this.fkTumortumorId = fkTumortumorId;
   }

   /**
    * @return the fkVorhandeneDfk
    */
   public Integer getFkVorhandeneDfk() {
      return fkVorhandeneDfk;
   }

   /**
    * @param fkVorhandeneDfk
    *           the fkVorhandeneDfk to set
    */
   public void setFkVorhandeneDfk(final Integer fkVorhandeneDfk) {
      this.fkVorhandeneDfk = fkVorhandeneDfk;
   }

   /**
    * @return the erstellungsdatum
    */
   public Date getErstellungsdatum() {
      return erstellungsdatum;
   }

   /**
    * @param erstellungsdatum
    *           the erstellungsdatum to set
    */
   public void setErstellungsdatum(final Date erstellungsdatum) {
      this.erstellungsdatum = erstellungsdatum;
   }

   /**
    * @return the fkPraetherDatenart
    */
   public String getFkPraetherDatenart() {
      return fkPraetherDatenart;
   }

   /**
    * @param fkPraetherDatenart
    *           the fkPraetherDatenart to set
    */
   public void setFkPraetherDatenart(final String fkPraetherDatenart) {
      this.fkPraetherDatenart = fkPraetherDatenart;
   }

   /**
    * @return the fkPraetherLfdnr
    */
   public Integer getFkPraetherLfdnr() {
      return fkPraetherLfdnr;
   }

   /**
    * @param fkPraetherLfdnr
    *           the fkPraetherLfdnr to set
    */
   public void setFkPraetherLfdnr(final Integer fkPraetherLfdnr) {
      this.fkPraetherLfdnr = fkPraetherLfdnr;
   }

   /**
    * @return the aenderungsdatum
    */
   public Date getAenderungsdatum() {
      return aenderungsdatum;
   }

   /**
    * @param aenderungsdatum
    *           the aenderungsdatum to set
    */
   public void setAenderungsdatum(final Date aenderungsdatum) {
      this.aenderungsdatum = aenderungsdatum;
   }

   /**
    * @return the fkBenutzerId
    */
   public String getFkBenutzerId() {
      return fkBenutzerId;
   }

   /**
    * @param fkBenutzerId
    *           the fkBenutzerId to set
    */
   public void setFkBenutzerId(final String fkBenutzerId) {
      this.fkBenutzerId = fkBenutzerId;
   }

   /**
    * @return the fkVerlauffkTumor
    */
   public String getFkVerlauffkTumor() {
      return fkVerlauffkTumor;
   }

   /**
    * @param fkVerlauffkTumor
    *           the fkVerlauffkTumor to set
    */
   public void setFkVerlauffkTumor(final String fkVerlauffkTumor) {
      this.fkVerlauffkTumor = fkVerlauffkTumor;
   }

   /**
    * @return the fkTumorfkPatient
    */
   public Integer getFkTumorfkPatient() {
      return fkTumorfkPatient;
   }

   /**
    * @param fkTumorfkPatient
    *           the fkTumorfkPatient to set
    */
   public void setFkTumorfkPatient(final Integer fkTumorfkPatient) {
      this.fkTumorfkPatient = fkTumorfkPatient;
   }

   /**
    * @return the fkVerlauffkTumo0
    */
   public Integer getFkVerlauffkTumo0() {
      return fkVerlauffkTumo0;
   }

   /**
    * @param fkVerlauffkTumo0
    *           the fkVerlauffkTumo0 to set
    */
   public void setFkVerlauffkTumo0(final Integer fkVerlauffkTumo0) {
      this.fkVerlauffkTumo0 = fkVerlauffkTumo0;
   }

   /**
    * @return the datumKenner
    */
   public String getDatumKenner() {
      return datumKenner;
   }

   /**
    * @param datumKenner
    *           the datumKenner to set
    */
   public void setDatumKenner(final String datumKenner) {
      this.datumKenner = datumKenner;
   }

   /**
    * @return the erstellBenutzer
    */
   public String getErstellBenutzer() {
      return erstellBenutzer;
   }

   /**
    * @param erstellBenutzer
    *           the erstellBenutzer to set
    */
   public void setErstellBenutzer(final String erstellBenutzer) {
      this.erstellBenutzer = erstellBenutzer;
   }

   /**
    * @return the fkVorhandeneDdat
    */
   public String getFkVorhandeneDdat() {
      return fkVorhandeneDdat;
   }

   /**
    * @param fkVorhandeneDdat
    *           the fkVorhandeneDdat to set
    */
   public void setFkVorhandeneDdat(final String fkVorhandeneDdat) {
      this.fkVorhandeneDdat = fkVorhandeneDdat;
   }

   /**
    * @return the durchfuehrendeAbtId
    */
   public Integer getDurchfuehrendeAbtId() {
      return durchfuehrendeAbtId;
   }

   /**
    * @param durchfuehrendeAbtId
    *           the durchfuehrendeAbtId to set
    */
   public void setDurchfuehrendeAbtId(final Integer durchfuehrendeAbtId) {
      this.durchfuehrendeAbtId = durchfuehrendeAbtId;
   }

   /**
    * @return the lfdnr
    */
   public Integer getLfdnr() {
      return lfdnr;
   }

   /**
    * @param lfdnr
    *           the lfdnr to set
    */
   public void setLfdnr(final Integer lfdnr) {
      this.lfdnr = lfdnr;
   }

   /**
    * @return the datum
    */
   public Date getDatum() {
      return datum;
   }

   /**
    * @param datum
    *           the datum to set
    */
   public void setDatum(final Date datum) {
      this.datum = datum;
   }

   /**
    * @return the freitext
    */
   public String getFreitext() {
      return freitext;
   }

   /**
    * @param freitext
    *           the freitext to set
    */
   public void setFreitext(final String freitext) {
      this.freitext = freitext;
   }

   /**
    * @return the nebenwirkungen
    */
   public String getNebenwirkungen() {
      return nebenwirkungen;
   }

   /**
    * @param nebenwirkungen
    *           the nebenwirkungen to set
    */
   public void setNebenwirkungen(final String nebenwirkungen) {
      this.nebenwirkungen = nebenwirkungen;
   }

   /**
    * @return the stellungPlanung
    */
   public String getStellungPlanung() {
      return stellungPlanung;
   }

   /**
    * @param stellungPlanung
    *           the stellungPlanung to set
    */
   public void setStellungPlanung(final String stellungPlanung) {
      this.stellungPlanung = stellungPlanung;
   }

   /**
    * @return the radiochemo
    */
   public String getRadiochemo() {
      return radiochemo;
   }

   /**
    * @param radiochemo
    *           the radiochemo to set
    */
   public void setRadiochemo(final String radiochemo) {
      this.radiochemo = radiochemo;
   }

   /**
    * @return the intention
    */
   public String getIntention() {
      return intention;
   }

   /**
    * @param intention
    *           the intention to set
    */
   public void setIntention(final String intention) {
      this.intention = intention;
   }

   /**
    * @return the zielPrimaertumor
    */
   public String getZielPrimaertumor() {
      return zielPrimaertumor;
   }

   /**
    * @param zielPrimaertumor
    *           the zielPrimaertumor to set
    */
   public void setZielPrimaertumor(final String zielPrimaertumor) {
      this.zielPrimaertumor = zielPrimaertumor;
   }

   /**
    * @return the zielLymphknoten
    */
   public String getZielLymphknoten() {
      return zielLymphknoten;
   }

   /**
    * @param zielLymphknoten
    *           the zielLymphknoten to set
    */
   public void setZielLymphknoten(final String zielLymphknoten) {
      this.zielLymphknoten = zielLymphknoten;
   }

   /**
    * @return the zielMetastasen
    */
   public String getZielMetastasen() {
      return zielMetastasen;
   }

   /**
    * @param zielMetastasen
    *           the zielMetastasen to set
    */
   public void setZielMetastasen(final String zielMetastasen) {
      this.zielMetastasen = zielMetastasen;
   }

   /**
    * @return the zielSonstige
    */
   public String getZielSonstige() {
      return zielSonstige;
   }

   /**
    * @param zielSonstige
    *           the zielSonstige to set
    */
   public void setZielSonstige(final String zielSonstige) {
      this.zielSonstige = zielSonstige;
   }

   /**
    * @return the vorgehen
    */
   public String getVorgehen() {
      return vorgehen;
   }

   /**
    * @param vorgehen
    *           the vorgehen to set
    */
   public void setVorgehen(final String vorgehen) {
      this.vorgehen = vorgehen;
   }

   /**
    * @return the erfassungAbgeschl
    */
   public String getErfassungAbgeschl() {
      return erfassungAbgeschl;
   }

   /**
    * @param erfassungAbgeschl
    *           the erfassungAbgeschl to set
    */
   public void setErfassungAbgeschl(final String erfassungAbgeschl) {
      this.erfassungAbgeschl = erfassungAbgeschl;
   }

   /**
    * @return the beurteilung
    */
   public String getBeurteilung() {
      return beurteilung;
   }

   /**
    * @param beurteilung
    *           the beurteilung to set
    */
   public void setBeurteilung(final String beurteilung) {
      this.beurteilung = beurteilung;
   }

   /**
    * @return the durchgefuehrtVon
    */
   @Override
   public String getDurchgefuehrtVon() {
      return durchgefuehrtVon;
   }

   /**
    * @param durchgefuehrtVon
    *           the durchgefuehrtVon to set
    */
   @Override
   public void setDurchgefuehrtVon(final String durchgefuehrtVon) {
      this.durchgefuehrtVon = durchgefuehrtVon;
   }

   /**
    * @return the bearbeitungsstatus
    */
   public String getBearbeitungsstatus() {
      return bearbeitungsstatus;
   }

   /**
    * @param bearbeitungsstatus
    *           the bearbeitungsstatus to set
    */
   public void setBearbeitungsstatus(final String bearbeitungsstatus) {
      this.bearbeitungsstatus = bearbeitungsstatus;
   }

   /**
    * @return the externeKonsilfallId
    */
   public String getExterneKonsilfallId() {
      return externeKonsilfallId;
   }

   /**
    * @param externeKonsilfallId
    *           the externeKonsilfallId to set
    */
   public void setExterneKonsilfallId(final String externeKonsilfallId) {
      this.externeKonsilfallId = externeKonsilfallId;
   }

   /**
    * @return the importDatum
    */
   public Date getImportDatum() {
      return importDatum;
   }

   /**
    * @param importDatum
    *           the importDatum to set
    */
   public void setImportDatum(final Date importDatum) {
      this.importDatum = importDatum;
   }

   /**
    * @return the meldungId
    */
   @Override
   public String getMeldungId() {
      return meldungId;
   }

   /**
    * @param meldungId
    *           the meldungId to set
    */
   public void setMeldungId(final String meldungId) {
      this.meldungId = meldungId;
   }

   /**
    * @return the erstimportDatum
    */
   public Date getErstimportDatum() {
      return erstimportDatum;
   }

   /**
    * @param erstimportDatum
    *           the erstimportDatum to set
    */
   public void setErstimportDatum(final Date erstimportDatum) {
      this.erstimportDatum = erstimportDatum;
   }

   /**
    * @return the paketId
    */
   @Override
   public String getPaketId() {
      return paketId;
   }

   /**
    * @param paketId
    *           the paketId to set
    */
   public void setPaketId(final String paketId) {
      this.paketId = paketId;
   }

   /**
    * @return the externeKonsilterminId
    */
   public String getExterneKonsilterminId() {
      return externeKonsilterminId;
   }

   /**
    * @param externeKonsilterminId
    *           the externeKonsilterminId to set
    */
   public void setExterneKonsilterminId(final String externeKonsilterminId) {
      this.externeKonsilterminId = externeKonsilterminId;
   }

   /**
    * @return the quellAenderungsdatum
    */
   public Date getQuellAenderungsdatum() {
      return quellAenderungsdatum;
   }

   /**
    * @param quellAenderungsdatum
    *           the quellAenderungsdatum to set
    */
   public void setQuellAenderungsdatum(final Date quellAenderungsdatum) {
      this.quellAenderungsdatum = quellAenderungsdatum;
   }

   /**
    * @return the patientenId
    */
   public String getPatientenId() {
      return patientenId;
   }

   /**
    * @param patientenId
    *           the patientenId to set
    */
   public void setPatientenId(final String patientenId) {
      this.patientenId = patientenId;
   }

   /**
    * @return the externeBestrId
    */
   public String getExterneBestrId() {
      return externeBestrId;
   }

   /**
    * @param externeBestrId
    *           the externeBestrId to set
    */
   public void setExterneBestrId(final String externeBestrId) {
      this.externeBestrId = externeBestrId;
   }

   /**
    * @return the externeVerlaufId
    */
   public String getExterneVerlaufId() {
      return externeVerlaufId;
   }

   /**
    * @param externeVerlaufId
    *           the externeVerlaufId to set
    */
   public void setExterneVerlaufId(final String externeVerlaufId) {
      this.externeVerlaufId = externeVerlaufId;
   }

   /**
    * @return the importQuelle
    */
   @Override
   public String getImportQuelle() {
      return importQuelle;
   }

   /**
    * @param importQuelle
    *           the importQuelle to set
    */
   public void setImportQuelle(final String importQuelle) {
      this.importQuelle = importQuelle;
   }

   /**
    * @return the subquelleId
    */
   public String getSubquelleId() {
      return subquelleId;
   }

   /**
    * @param subquelleId
    *           the subquelleId to set
    */
   public void setSubquelleId(final String subquelleId) {
      this.subquelleId = subquelleId;
   }

   /**
    * @return the externeTumorId
    */
   public String getExterneTumorId() {
      return externeTumorId;
   }

   /**
    * @param externeTumorId
    *           the externeTumorId to set
    */
   public void setExterneTumorId(final String externeTumorId) {
      this.externeTumorId = externeTumorId;
   }

   /**
    * Returns the same value as getExterneID and getSfidExtId, since all three read externeBestrId.
    */
   public String getExterneDokumentId() {
      return getExterneBestrId();
   }

   /**
    * Returns the same constant as getHauptDocType; changing only one of them makes the two methods
    * report different types.
    */
   public DOCTYPES getDocumentType() {
      return DOCTYPES.BESTRAHLUNG;
   }

   @Override
   public String getPK() {
      final StringBuilder sb = new StringBuilder();
      // The key joins six parts with ":" in this fixed order: paketId, importQuelle, patientenId,
      // externeTumorId, meldungId, externeBestrId. Reordering them changes every key produced. A
      // null part is appended as the text "null", so "P1", "Q", "7", null, "M2", "B3" yields
      // "P1:Q:7:null:M2:B3".
      sb.append(getPaketId()).append(":").append(getImportQuelle()).append(":").append(getPatientenId()).append(":")
            .append(getExterneTumorId()).append(":").append(getMeldungId()).append(":").append(getExterneBestrId());
      return sb.toString();
   }

   @Override
   public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
      return GTDS_KERN_TABELLE.BESTRAHLUNG;
   }

   @Override
   public int getPatID() {
      // The Integer is auto-unboxed to int, so fkTumorfkPatient must be set before this is called.
      // A null field throws NullPointerException here instead of returning a default.
      return getFkTumorfkPatient();
   }

   @Override
   public String getExternePatID() {
      return getPatientenId();
   }

   /**
    * Also used by getSfidExtId, so both always return externeBestrId.
    */
   @Override
   public String getExterneID() {
      return getExterneBestrId();
   }

   @Override
   public String getGtdsID() {
      // Returns the decimal text of lfdnr, or null when lfdnr is unset, so callers get null and
      // never the text "null".
      if (getLfdnr() != null) {
         return getLfdnr().toString();
      } else {
         return null;
      }
   }

   @Override
   public void setGtdsID(final String gtdsID) {
      // A null id clears lfdnr. Any other value must parse as a decimal int: "42" sets 42, while
      // "", " 42" or "4.2" throw NumberFormatException and leave lfdnr unchanged. This pairs with
      // getGtdsID: setGtdsID("42") followed by getGtdsID() gives "42", but "007" reads back as
      // "7".
      setLfdnr(gtdsID == null ? null : Integer.parseInt(gtdsID));
   }

   /**
    * This type reports no separate document id, so the result is always null.
    */
   @Override
   public String getGTDSDokumentID() {
      return null;
   }

   /**
    * The argument is discarded, and getGTDSDokumentID returns null whatever was passed here.
    */
   @Override
   public void setGTDSDokumentID(final String gtdsDokId) {
   }

   @Override
   public DOCTYPES getHauptDocType() {
      return DOCTYPES.BESTRAHLUNG;
   }

   @Override
   public Date getDocDatum() {
      // Returns a copy, so a caller changing the returned Date cannot change datum; getDatum
      // instead returns the field itself. A null datum gives null.
      return datum != null ? new Date(datum.getTime()) : null;
   }

   public String getrKlassifikationLokalSuffix() {
      return rKlassifikationLokalSuffix;
   }

   public void setrKlassifikationLokalSuffix(final String rKlassifikationLokalSuffix) {
      this.rKlassifikationLokalSuffix = rKlassifikationLokalSuffix;
   }

   public String getrKlassifikationSuffix() {
      return rKlassifikationSuffix;
   }

   public void setrKlassifikationSuffix(final String rKlassifikationSuffix) {
      this.rKlassifikationSuffix = rKlassifikationSuffix;
   }

   public String getrKlassifikationLokal() {
      return rKlassifikationLokal;
   }

   public void setrKlassifikationLokal(final String rKlassifikationLokal) {
      this.rKlassifikationLokal = rKlassifikationLokal;
   }

   public String getrKlassifikation() {
      return rKlassifikation;
   }

   public void setrKlassifikation(final String rKlassifikation) {
      this.rKlassifikation = rKlassifikation;
   }

   @Override
   public String getGTDSTumorID() {
      // The tumor's own id is preferred, and fkTumortumorId is used when there is no tumor (as
      // after the no-argument constructor until setTumor is called) or that id is null.
      return (getTumor() != null && getTumor().getTumorId() != null ? getTumor().getTumorId() : getFkTumortumorId());
   }

   @Override
   public String getSfidExtId() {
      return getExterneID();
   }

   @Override
   public String getSfidGtdsId() {
      // Delegates to getGtdsID, so the result is null whenever lfdnr is unset.
      return this.getGtdsID();
   }
}
