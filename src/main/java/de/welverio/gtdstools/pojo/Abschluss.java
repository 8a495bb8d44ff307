/*
 * Holds the column values of one closing record for a patient, with an optional link to a Tumor
 * object. Each value sits in its own field with a plain getter and setter. A few methods add
 * behaviour on top of that. Fixed methods report the record's table and document type. Identifier
 * methods take their values from fields: lfdnr is the internal ID in text form, externeAbschlussId
 * is the external ID, fkPatientpatId is the patient number and datumDerLetzten is the document
 * date. Two accessor pairs transform values: the death date can be set from text, which also fills
 * the Date field, and the tumortod code is stored as "X" but read as "U".
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.beans.ValidDatePattern;
import de.welverio.gtdstools.enu.DATE_FORMAT_PATTERN;
import de.welverio.gtdstools.enu.DOCTYPES;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;
import de.welverio.gtdstools.servertools.Services;

import java.io.Serializable;
import java.util.Date;

public class Abschluss extends BasePojo<Abschluss> implements Serializable
{

  // ----------------------- class constants ------------------------

  private static final long serialVersionUID = 1L;


  // ----------------------- database attributes --------------------

  private Integer fkVorhandeneDlfd;
  private Integer fkAbteilungabteil;
  private String sterbeDatumExakt;
  private Integer durchfuehrendeArztId;
  private String fkBenutzerbenutze;
  private Integer fkVorhandeneDfk;
  private String betreuungAnderenorts;
  private Date sterbedatum;
  private Date erstellungsdatum;
  private Integer fkArztarztId;
  private Integer fkPatientpatId;
  private Date aenderungsdatum;
  private String datenGeprueft;
  private String tumorId;
  private String tumortod;
  private String erstellBenutzer;
  private String fkVorhandeneDdat;
  private Integer lfdnr;
  private Integer durchfuehrendeAbtId;
  private Date datumDerLetzten;
  private String quelle;
  private String beurteilung;
  private String erfassungAbgeschl;
  private String freitext;
  private String grund;
  private String durchgefuehrtVon;
  private String bearbeitungsstatus;
  private String externeKonsilfallId;
  private String patientenId;
  private Date importDatum;
  private String importQuelle;
  private Date erstimportDatum;
  private String externeKonsilterminId;
  private String subquelleId;
  private String externeTumorId;
  private Date quellAenderungsdatum;
  private String paketId;
  private String meldungId;
  private String externeAbschlussId;

  // Sterbedatum+exakt aus Patient
  private Date patientSterbedatum;
  private String patientSterbeDatumExakt;

  // ---------------------- hull attributes -------------------------

  // Sterbedatum als String; wird über ValidDatePattern geprüft und in sterbedatum übernommen
  private String sterbedatumString;

  /**
   * Kept apart from the string fields tumorId and externeTumorId; setting either side does not
   * change the other.
   */
  private Tumor tumor;

  /**
   * Hat der Vorgangsdatensatz auch eines oder mehrere gueltige TOD-Kennzeichen?
   */
  private boolean isTodInPatient = false;


  // ----------------------- constructor ----------------------------

  public Abschluss (Tumor tumor)
  {
    // The Tumor is only stored; no other field is filled from it, so tumorId and the patient keys
    // still need their own setters.
    setTumor(tumor);
  }

  /**
   * Leaves every reference field null and isTodInPatient false; values arrive through the setters.
   */
  public Abschluss ()
  {}


  // ----------------------- getter ---------------------------------

  /**
   * Beziehung zum Vorhandenen.
   */
  public Integer getFkVorhandeneDlfd()
  {
    return fkVorhandeneDlfd;
  }

  /**
   * Abteilung, in der der Patient betreut wird.
   */
  public Integer getFkAbteilungabteil()
  {
    return fkAbteilungabteil;
  }

  /**
   * Exaktheit des Sterbedatums.
   */
  public String getSterbeDatumExakt()
  {
    return sterbeDatumExakt;
  }

  /**
   * durchführender Arzt.
   */
  public Integer getDurchfuehrendeArztId()
  {
    return durchfuehrendeArztId;
  }

  public String getFkBenutzerbenutze()
  {
    return fkBenutzerbenutze;
  }

  public Integer getFkVorhandeneDfk()
  {
    return fkVorhandeneDfk;
  }

  /**
   * Ist der Pat. anderenorts betreut?
   */
  public String getBetreuungAnderenorts()
  {
    return betreuungAnderenorts;
  }

  /**
   * Datum des Todes.
   * Wird auch über setSterbedatumString() gesetzt.
   */
  public Date getSterbedatum()
  {
    return sterbedatum;
  }

  /**
   * Erstellungsdatum des Datensatzes.
   */
  public Date getErstellungsdatum()
  {
    return erstellungsdatum;
  }

  public Integer getFkArztarztId()
  {
    return fkArztarztId;
  }

  public Integer getFkPatientpatId()
  {
    return fkPatientpatId;
  }

  public Date getAenderungsdatum()
  {
    return aenderungsdatum;
  }

  /**
   * Wurden die Daten bereits geprüft?
   */
  public String getDatenGeprueft()
  {
    return datenGeprueft;
  }

  public String getTumorId()
  {
    return tumorId;
  }

  /**
   * Todesursache Tumor-/Nicht-Tumor-Bedingt
   */
  public String getTumortod()
  {
    // Gespeichertes "X" wird als "U" ausgegeben.
    if (tumortod != null && tumortod.equals("X"))
    {
      // Reading writes "U" back into the field, so after the first call the field holds "U"
      // instead of "X", and later calls still return "U". Example: setTumortod("U") stores "X",
      // then getTumortod() returns "U" and leaves "U" stored. Null and all other codes pass
      // through unchanged.
      tumortod = "U";
    }
    return tumortod;
  }

  public String getErstellBenutzer()
  {
    return erstellBenutzer;
  }

  public String getFkVorhandeneDdat()
  {
    return fkVorhandeneDdat;
  }

  /**
   * Laufende Nr. des Datensatzes.
   */
  public Integer getLfdnr()
  {
    return lfdnr;
  }

  /**
   * Durchführende Abteilung.
   */
  public Integer getDurchfuehrendeAbtId()
  {
    return durchfuehrendeAbtId;
  }

  public Date getDatumDerLetzten()
  {
    return datumDerLetzten;
  }

  public String getQuelle()
  {
    return quelle;
  }

  public String getBeurteilung()
  {
    return beurteilung;
  }

  /**
   * Erfassung abgeschlossen.
   */
  public String getErfassungAbgeschl()
  {
    return erfassungAbgeschl;
  }

  /**
   * Freitextbemerkungen.
   */
  public String getFreitext()
  {
    return freitext;
  }

  /**
   * Grund des Abschlusses.
   */
  public String getGrund()
  {
    return grund;
  }

  /**
   * Erfassung durchgeführt von
   */
  public String getDurchgefuehrtVon()
  {
    return durchgefuehrtVon;
  }

  public String getBearbeitungsstatus()
  {
    return bearbeitungsstatus;
  }

  /**
   * Externe ID des Konsilfalls.
   */
  public String getExterneKonsilfallId()
  {
    return externeKonsilfallId;
  }

  public String getPatientenId()
  {
    return patientenId;
  }

  public Date getImportDatum()
  {
    return importDatum;
  }

  /**
   * Quelle des Imports.
   */
  public String getImportQuelle()
  {
    return importQuelle;
  }

  /**
   * Datum des Erst-Imports in das GTDS.
   */
  public Date getErstimportDatum()
  {
    return erstimportDatum;
  }

  public String getExterneKonsilterminId()
  {
    return externeKonsilterminId;
  }

  public String getSubquelleId()
  {
    return subquelleId;
  }

  public String getExterneAbschlussId()
  {
    return externeAbschlussId;
  }

  public String getExterneTumorId()
  {
    return externeTumorId;
  }

  public Date getQuellAenderungsdatum()
  {
    return quellAenderungsdatum;
  }

  // ----------------------- implemented methods --------------------

  public GTDS_KERN_TABELLE getKernTabelleBezeichnung()
  {
    // Fixed for every instance and independent of field values, as is the document type returned
    // by getHauptDocType.
    return GTDS_KERN_TABELLE.ABSCHLUSS;
  }

  public int getPatID()
  {
    // A missing patient key yields 0 instead of null, so callers always get a primitive: a null
    // key gives 0, and 17 gives 17.
    return getFkPatientpatId() != null ? getFkPatientpatId().intValue() : 0;
  }

  public String getExternePatID()
  {
    return getPatientenId();
  }

  public String getPaketId()
  {
    return paketId;
  }

  public String getMeldungId()
  {
    return meldungId;
  }

  public String getExterneID()
  {
    return externeAbschlussId;
  }

  public String getGtdsID()
  {
    // lfdnr doubles as the internal ID in text form: 42 becomes "42", and a null lfdnr gives null
    // rather than the text "null".
    return getLfdnr() != null ? getLfdnr().toString() : null;
  }

  public void setGtdsID(String newGtdsID)
  {
    // Inverse of getGtdsID: "42" sets lfdnr to 42 and null clears it. Text that is not a decimal
    // integer makes new Integer throw NumberFormatException, and lfdnr keeps its old value.
    setLfdnr(newGtdsID == null ? null : new Integer(newGtdsID));
  }

  public String getGTDSDokumentID()
  {
    // Always null, and setGTDSDokumentID ignores its argument, so the record carries no separate
    // document ID through this pair.
    return null;
  }

  public Date getDocDatum()
  {
    // Returns a new Date with the same time instead of the field itself, so a caller changing the
    // returned object does not alter datumDerLetzten; null stays null.
    return datumDerLetzten != null ? new Date(datumDerLetzten.getTime()) : null;
  }


  public String getSterbedatumString()
  {
    return sterbedatumString;
  }

  public void setSterbedatumString(String newSterbedatumString)
  {
    // The checked result replaces the argument, so both the stored string and the parsed Date use
    // the value that check returns, not the raw input.
    newSterbedatumString = ValidDatePattern.check(newSterbedatumString, "");
    this.sterbedatumString = newSterbedatumString;
    // Empty text clears sterbedatum instead of being parsed. Any other text is parsed with the
    // DATE pattern, so this setter updates the string field and the Date field together.
    if (!"".equals(newSterbedatumString))
    {
      setSterbedatum(Services.parseDate(newSterbedatumString, DATE_FORMAT_PATTERN.DATE));
    } else
    {
      setSterbedatum(null);
    }
  }

  public String getSfidExtId()
  {
    // Delegates to getExterneID, so the result is externeAbschlussId.
    return getExterneID();
  }

  public String getSfidGtdsId()
  {
    // Same result as getGtdsID: lfdnr as text, or null when it is unset.
    return getGtdsID();
  }


  public DOCTYPES getHauptDocType()
  {
    return DOCTYPES.ABSCHLUSS;
  }

  public void setGTDSDokumentID(String gtdsDokId)
  {
    // NOP
  }

  
  public Tumor getTumor()
  {
    return tumor;
  }

  public void setTumor(Tumor tumor)
  {
    this.tumor = tumor;
  }
  

  // ---------------------- special setter --------------------------

  public void setPaketId(String paketId)
  {
    this.paketId = paketId;
  }

  public void setMeldungId(String meldungId)
  {
    this.meldungId = meldungId;
  }

  /**
   * Ob im Patienten ein Tod-Kennzeichen gesetzt ist.
   */
  public boolean isTodInPatient()
  {
    // Defaults to false and changes only through setTodInPatient; nothing in this class derives it
    // from patientSterbedatum or sterbedatum.
    return isTodInPatient;
  }

  /* setter
   */

  public void setTodInPatient(boolean isTodInPatient)
  {
    this.isTodInPatient = isTodInPatient;
  }

  public Date getPatientSterbedatum()
  {
    // patientSterbedatum and patientSterbeDatumExakt are kept separate from sterbedatum and
    // sterbeDatumExakt; none of the setters copies values between the two pairs.
    return patientSterbedatum;
  }

  public void setPatientSterbedatum(Date patientSterbedatum)
  {
    this.patientSterbedatum = patientSterbedatum;
  }

  public String getPatientSterbeDatumExakt()
  {
    return patientSterbeDatumExakt;
  }

  public void setPatientSterbeDatumExakt(String patientSterbeDatumExakt)
  {
    this.patientSterbeDatumExakt = patientSterbeDatumExakt;
  }

  // ----------------------- setter ---------------------------------

  /**
   * Beziehung zum Vorhandenen.
   */
  public void setFkVorhandeneDlfd(Integer fkVorhandeneDlfd)
  {
    this.fkVorhandeneDlfd = fkVorhandeneDlfd;
  }

  /**
   * Abteilung, in der der Patient betreut wird.
   */
  public void setFkAbteilungabteil(Integer fkAbteilungabteil)
  {
    this.fkAbteilungabteil = fkAbteilungabteil;
  }

  /**
   * Exaktheit des Sterbedatums.
   */
  public void setSterbeDatumExakt(String sterbeDatumExakt)
  {
    this.sterbeDatumExakt = sterbeDatumExakt;
  }

  /**
   * durchführender Arzt.
   */
  public void setDurchfuehrendeArztId(Integer durchfuehrendeArztId)
  {
    this.durchfuehrendeArztId = durchfuehrendeArztId;
  }

  public void setFkBenutzerbenutze(String fkBenutzerbenutze)
  {
    this.fkBenutzerbenutze = fkBenutzerbenutze;
  }

  public void setFkVorhandeneDfk(Integer fkVorhandeneDfk)
  {
    this.fkVorhandeneDfk = fkVorhandeneDfk;
  }

  /**
   * Ist der Pat. anderenorts betreut?
   */
  public void setBetreuungAnderenorts(String betreuungAnderenorts)
  {
    this.betreuungAnderenorts = betreuungAnderenorts;
  }

  /**
   * Datum des Todes.
   * Wird auch über setSterbedatumString() gesetzt.
   */
  public void setSterbedatum(Date sterbedatum)
  {
    // Sets only the Date; sterbedatumString keeps its previous text, so after a direct call the
    // two fields may describe different dates.
    this.sterbedatum = sterbedatum;
  }

  /**
   * Erstellungsdatum des Datensatzes.
   */
  public void setErstellungsdatum(Date erstellungsdatum)
  {
    this.erstellungsdatum = erstellungsdatum;
  }

  public void setFkArztarztId(Integer fkArztarztId)
  {
    this.fkArztarztId = fkArztarztId;
  }

  public void setFkPatientpatId(Integer fkPatientpatId)
  {
    this.fkPatientpatId = fkPatientpatId;
  }

  public void setAenderungsdatum(Date aenderungsdatum)
  {
    this.aenderungsdatum = aenderungsdatum;
  }

  /**
   * Wurden die Daten bereits geprüft?
   */
  public void setDatenGeprueft(String datenGeprueft)
  {
    this.datenGeprueft = datenGeprueft;
  }

  public void setTumorId(String tumorId)
  {
    this.tumorId = tumorId;
  }

  /**
   * Todesursache Tumor-/Nicht-Tumor-Bedingt
   */
  public void setTumortod(String tumortod)
  {
    // "U" wird als "X" gespeichert.
    if (tumortod != null && tumortod.equals("U"))
    {
      // Counterpart of getTumortod: "U" is stored as "X", and every other value, including null,
      // is stored as given. Both setTumortod("X") and setTumortod("U") therefore leave the same
      // stored value.
      tumortod = "X";
    }
    this.tumortod = tumortod;
  }

  public void setErstellBenutzer(String erstellBenutzer)
  {
    this.erstellBenutzer = erstellBenutzer;
  }

  public void setFkVorhandeneDdat(String fkVorhandeneDdat)
  {
    this.fkVorhandeneDdat = fkVorhandeneDdat;
  }

  /**
   * Laufende Nr. des Datensatzes.
   */
  public void setLfdnr(Integer lfdnr)
  {
    // setGtdsID writes lfdnr as well, so both paths change the same internal ID that getGtdsID and
    // getSfidGtdsId report.
    this.lfdnr = lfdnr;
  }

  /**
   * Durchführende Abteilung.
   */
  public void setDurchfuehrendeAbtId(Integer durchfuehrendeAbtId)
  {
    this.durchfuehrendeAbtId = durchfuehrendeAbtId;
  }

  public void setDatumDerLetzten(Date datumDerLetzten)
  {
    this.datumDerLetzten = datumDerLetzten;
  }

  public void setQuelle(String quelle)
  {
    this.quelle = quelle;
  }

  public void setBeurteilung(String beurteilung)
  {
    this.beurteilung = beurteilung;
  }

  /**
   * Erfassung abgeschlossen.
   */
  public void setErfassungAbgeschl(String erfassungAbgeschl)
  {
    this.erfassungAbgeschl = erfassungAbgeschl;
  }

  /**
   * Freitextbemerkungen.
   */
  public void setFreitext(String freitext)
  {
    this.freitext = freitext;
  }

  /**
   * Grund des Abschlusses.
   */
  public void setGrund(String grund)
  {
    this.grund = grund;
  }

  /**
   * Erfassung durchgeführt von
   */
  public void setDurchgefuehrtVon(String durchgefuehrtVon)
  {
    this.durchgefuehrtVon = durchgefuehrtVon;
  }

  public void setBearbeitungsstatus(String bearbeitungsstatus)
  {
    this.bearbeitungsstatus = bearbeitungsstatus;
  }

  /**
   * Externe ID des Konsilfalls.
   */
  public void setExterneKonsilfallId(String externeKonsilfallId)
  {
    this.externeKonsilfallId = externeKonsilfallId;
  }

  public void setPatientenId(String patientenId)
  {
    // This value is also the result of getExternePatID, so changing it changes the external
    // patient ID the record reports.
    this.patientenId = patientenId;
  }

  public void setImportDatum(Date importDatum)
  {
    this.importDatum = importDatum;
  }

  /**
   * Quelle des Imports.
   */
  public void setImportQuelle(String importQuelle)
  {
    this.importQuelle = importQuelle;
  }

  /**
   * Datum des Erst-Imports in das GTDS.
   */
  public void setErstimportDatum(Date erstimportDatum)
  {
    this.erstimportDatum = erstimportDatum;
  }

  public void setExterneKonsilterminId(String externeKonsilterminId)
  {
    this.externeKonsilterminId = externeKonsilterminId;
  }

  public void setSubquelleId(String subquelleId)
  {
    this.subquelleId = subquelleId;
  }

  public void setExterneAbschlussId(String externeAbschlussId)
  {
    // This field is also returned by getExterneID and getSfidExtId, so changing it changes the
    // external ID those methods report.
    this.externeAbschlussId = externeAbschlussId;
  }

  public void setExterneTumorId(String externeTumorId)
  {
    this.externeTumorId = externeTumorId;
  }

  public void setQuellAenderungsdatum(Date quellAenderungsdatum)
  {
    this.quellAenderungsdatum = quellAenderungsdatum;
  }

}
