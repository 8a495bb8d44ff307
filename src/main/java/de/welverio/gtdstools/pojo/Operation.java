/*
 * Holds one operation record as a flat set of nullable fields, read and written through plain
 * accessors, and adapts them to the identity and type methods that BasePojo requires. Those
 * overrides join several fields into one composite key and expose the external operation id under
 * several names. They turn the integer operation number into a string id and back, and pick the
 * tumor id from the attached Tumor object before the stored foreign-key string. No method checks
 * or changes values across fields, so callers may fill the fields in any order.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.enu.DOCTYPES;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Serializable together with the fixed serialVersionUID below, so serialized instances stay
 * compatible as long as the field layout changes compatibly.
 */
public class Operation extends BasePojo< Operation > implements Serializable
{
  private static final long serialVersionUID = 1L;

  /**
   * Fields from here to externeTumorId are stored and returned unchanged by the accessor pairs
   * below, with no validation or defaults, so null means the value was never set.
   */
  private Integer fkVorhandeneDlfd;
  private String opBuch;
  private Integer fkTherapieschritt;
  private Integer fkVerlauflfdnr;
  private String erfolg;
  private String fkMusterquelle;
  private String operationszugang;
  /**
   * Only the fallback for getGTDSTumorID, used when no Tumor is attached or the attached tumor has
   * a null id.
   */
  private String fkTumortumorId;
  private Integer fkVorhandeneDfk;
  /**
   * Backs the string-typed getGtdsID and setGtdsID, which convert between this Integer and its
   * decimal text.
   */
  private Integer opNummer;
  private Date aenderungsdatum;
  private String fkBenutzerId;
  private Integer lkBefallen;
  private Integer fkVerlauffkTumo0;
  private String datumKenner;
  private Integer durchfuehrendeAbtId;
  private Integer fkAbteilungabteil;
  private Integer fkKonzeptlfdnr;
  private String durchgefuehrtVon;
  private Integer durchfuehrendeArztId;
  private String opBezeichnung;
  private Date erstellungsdatum;
  private String fkPraetherDatenart;
  private Integer fkPraetherLfdnr;
  private Integer fkMusterid;
  private String fkVerlauffkTumor;
  /**
   * getPatID unboxes this value to int, so it must be set before getPatID is called or unboxing
   * throws NullPointerException.
   */
  private Integer fkTumorfkPatient;
  private Integer lkUntersucht;
  private String erstellBenutzer;
  private String fkVorhandeneDdat;
  private Integer lk3Unt;
  private String intention;
  /**
   * getDocDatum hands out a copy of this date, while getOpDatum returns the stored instance
   * itself.
   */
  private Date opDatum;
  private String nachresektion;
  private Integer lk4Unt;
  private String operateur2Text;
  private BigDecimal groessterDurchmesser;
  private Integer lkSentUnt;
  private String zielSonstige;
  private String opText;
  private String praeopAsa;
  private String rKlassifikation;
  private String residualLokalisation;
  private String zielOpKomplikation;
  private String operateur2Id;
  private Integer lk1Unt;
  private BigDecimal abstandResektionsrand;
  private String operateur1Id;
  private String zielMetastasen;
  private String dringlichkeit;
  private String komplikationen;
  private Integer lk4Bef;
  private Integer lk1Bef;
  private Integer lk2Unt;
  private String operateur1Text;
  private String erfassungAbgeschl;
  private String rKlassifikationSuffix;
  private Integer lk2Bef;
  private String zielLymphknoten;
  private String zielPrimaertumor;
  private String rKlassifikationLokal;
  private Integer lk3Bef;
  private Integer lkSentBef;
  private String bearbeitungsstatus;
  private String externeKonsilfallId;
  private Date importDatum;
  /**
   * meldungId, paketId, importQuelle, patientenId, externeTumorId and externeOpId are the six
   * parts joined by getPK, so changing any of them changes the record's key.
   */
  private String meldungId;
  private Date erstimportDatum;
  private String freitext;
  private String paketId;
  private String externeKonsilterminId;
  private String rKlassifikationLokalSuffix;
  private Integer lkGesUnt;
  private Date quellAenderungsdatum;
  private Integer lkGesBef;
  private String patientenId;
  private String externeVerlaufId;
  private String importQuelle;
  /**
   * Returned by getExterneID, getExterneDokumentId and, through getExterneID, getSfidExtId.
   */
  private String externeOpId;
  private String subquelleText;
  private String subquelleId;
  private String externeTumorId;

  /**
   * Attached tumor; when it carries a non-null id, getGTDSTumorID returns that id instead of
   * fkTumortumorId.
   */
  private Tumor tumor;
  private String opDatumString;



  /**
   * Use this when the tumor is known up front; getGTDSTumorID prefers the tumor's id.
   */
  public Operation(Tumor tumorZuLabor) {
    super();
    this.setTumor(tumorZuLabor);
  }

  /**
   * Leaves tumor null, so getGTDSTumorID answers from fkTumortumorId until setTumor is called.
   */
  public Operation() {
    super();
  }

  @Override
  public Tumor getTumor()
  {
    return tumor;
  }

  @Override
  public void setTumor(Tumor tumor)
  {
    this.tumor = tumor;
  }

  public Integer getFkVorhandeneDlfd() {
    return fkVorhandeneDlfd;
  }

  public void setFkVorhandeneDlfd(Integer fkVorhandeneDlfd) {
    this.fkVorhandeneDlfd = fkVorhandeneDlfd;
  }

  public String getOpBuch() {
    return opBuch;
  }

  public void setOpBuch(String opBuch) {
    this.opBuch = opBuch;
  }

  public Integer getFkTherapieschritt() {
    return fkTherapieschritt;
  }

  public void setFkTherapieschritt(Integer fkTherapieschritt) {
    this.fkTherapieschritt = fkTherapieschritt;
  }

  public Integer getFkVerlauflfdnr() {
    return fkVerlauflfdnr;
  }

  public void setFkVerlauflfdnr(Integer fkVerlauflfdnr) {
    this.fkVerlauflfdnr = fkVerlauflfdnr;
  }

  public String getErfolg() {
    return erfolg;
  }

  public void setErfolg(String erfolg) {
    this.erfolg = erfolg;
  }

  public String getFkMusterquelle() {
    return fkMusterquelle;
  }

  public void setFkMusterquelle(String fkMusterquelle) {
    this.fkMusterquelle = fkMusterquelle;
  }

  public String getOperationszugang() {
    return operationszugang;
  }

  public void setOperationszugang(String operationszugang) {
    this.operationszugang = operationszugang;
  }

  public String getFkTumortumorId() {
    return fkTumortumorId;
  }

  public void setFkTumortumorId(String fkTumortumorId) {
    this.fkTumortumorId = fkTumortumorId;
  }

  public Integer getFkVorhandeneDfk() {
    return fkVorhandeneDfk;
  }

  public void setFkVorhandeneDfk(Integer fkVorhandeneDfk) {
    this.fkVorhandeneDfk = fkVorhandeneDfk;
  }

  public Integer getOpNummer() {
    return opNummer;
  }

  public void setOpNummer(Integer opNummer) {
    this.opNummer = opNummer;
  }

  public Date getAenderungsdatum() {
    return aenderungsdatum;
  }

  public void setAenderungsdatum(Date aenderungsdatum) {
    this.aenderungsdatum = aenderungsdatum;
  }

  public String getFkBenutzerId() {
    return fkBenutzerId;
  }

  public void setFkBenutzerId(String fkBenutzerId) {
    this.fkBenutzerId = fkBenutzerId;
  }

  public Integer getLkBefallen() {
    return lkBefallen;
  }

  public void setLkBefallen(Integer lkBefallen) {
    this.lkBefallen = lkBefallen;
  }

  public Integer getFkVerlauffkTumo0() {
    return fkVerlauffkTumo0;
  }

  public void setFkVerlauffkTumo0(Integer fkVerlauffkTumo0) {
    this.fkVerlauffkTumo0 = fkVerlauffkTumo0;
  }

  public String getDatumKenner() {
    return datumKenner;
  }

  public void setDatumKenner(String datumKenner) {
    this.datumKenner = datumKenner;
  }

  public Integer getDurchfuehrendeAbtId() {
    return durchfuehrendeAbtId;
  }

  public void setDurchfuehrendeAbtId(Integer durchfuehrendeAbtId) {
    this.durchfuehrendeAbtId = durchfuehrendeAbtId;
  }

  public Integer getFkAbteilungabteil() {
    return fkAbteilungabteil;
  }

  public void setFkAbteilungabteil(Integer fkAbteilungabteil) {
    this.fkAbteilungabteil = fkAbteilungabteil;
  }

  public Integer getFkKonzeptlfdnr() {
    return fkKonzeptlfdnr;
  }

  public void setFkKonzeptlfdnr(Integer fkKonzeptlfdnr) {
    this.fkKonzeptlfdnr = fkKonzeptlfdnr;
  }

  @Override
  public String getDurchgefuehrtVon() {
    return durchgefuehrtVon;
  }

  @Override
  public void setDurchgefuehrtVon(String durchgefuehrtVon) {
    this.durchgefuehrtVon = durchgefuehrtVon;
  }

  public Integer getDurchfuehrendeArztId() {
    return durchfuehrendeArztId;
  }

  public void setDurchfuehrendeArztId(Integer durchfuehrendeArztId) {
    this.durchfuehrendeArztId = durchfuehrendeArztId;
  }

  public String getOpBezeichnung() {
    return opBezeichnung;
  }

  public void setOpBezeichnung(String opBezeichnung) {
    this.opBezeichnung = opBezeichnung;
  }

  public Date getErstellungsdatum() {
    return erstellungsdatum;
  }

  public void setErstellungsdatum(Date erstellungsdatum) {
    this.erstellungsdatum = erstellungsdatum;
  }

  public String getFkPraetherDatenart() {
    return fkPraetherDatenart;
  }

  public void setFkPraetherDatenart(String fkPraetherDatenart) {
    this.fkPraetherDatenart = fkPraetherDatenart;
  }

  public Integer getFkPraetherLfdnr() {
    return fkPraetherLfdnr;
  }

  public void setFkPraetherLfdnr(Integer fkPraetherLfdnr) {
    this.fkPraetherLfdnr = fkPraetherLfdnr;
  }

  public Integer getFkMusterid() {
    return fkMusterid;
  }

  public void setFkMusterid(Integer fkMusterid) {
    this.fkMusterid = fkMusterid;
  }

  public String getFkVerlauffkTumor() {
    return fkVerlauffkTumor;
  }

  public void setFkVerlauffkTumor(String fkVerlauffkTumor) {
    this.fkVerlauffkTumor = fkVerlauffkTumor;
  }

  public Integer getFkTumorfkPatient() {
    return fkTumorfkPatient;
  }

  public void setFkTumorfkPatient(Integer fkTumorfkPatient) {
    this.fkTumorfkPatient = fkTumorfkPatient;
  }

  public Integer getLkUntersucht() {
    return lkUntersucht;
  }

  public void setLkUntersucht(Integer lkUntersucht) {
    this.lkUntersucht = lkUntersucht;
  }

  public String getErstellBenutzer() {
    return erstellBenutzer;
  }

  public void setErstellBenutzer(String erstellBenutzer) {
    this.erstellBenutzer = erstellBenutzer;
  }

  public String getFkVorhandeneDdat() {
    return fkVorhandeneDdat;
  }

  public void setFkVorhandeneDdat(String fkVorhandeneDdat) {
    this.fkVorhandeneDdat = fkVorhandeneDdat;
  }

  public Integer getLk3Unt() {
    return lk3Unt;
  }

  public void setLk3Unt(Integer lk3Unt) {
    this.lk3Unt = lk3Unt;
  }

  public String getIntention() {
    return intention;
  }

  public void setIntention(String intention) {
    this.intention = intention;
  }

  public Date getOpDatum() {
    return opDatum;
  }

  public void setOpDatum(Date opDatum) {
    this.opDatum = opDatum;
  }

  public String getNachresektion() {
    return nachresektion;
  }

  public void setNachresektion(String nachresektion) {
    this.nachresektion = nachresektion;
  }

  public Integer getLk4Unt() {
    return lk4Unt;
  }

  public void setLk4Unt(Integer lk4Unt) {
    this.lk4Unt = lk4Unt;
  }

  public String getOperateur2Text() {
    return operateur2Text;
  }

  public void setOperateur2Text(String operateur2Text) {
    this.operateur2Text = operateur2Text;
  }

  public BigDecimal getGroessterDurchmesser() {
    return groessterDurchmesser;
  }

  public void setGroessterDurchmesser(BigDecimal groessterDurchmesser) {
    this.groessterDurchmesser = groessterDurchmesser;
  }

  public Integer getLkSentUnt() {
    return lkSentUnt;
  }

  public void setLkSentUnt(Integer lkSentUnt) {
    this.lkSentUnt = lkSentUnt;
  }

  public String getZielSonstige() {
    return zielSonstige;
  }

  public void setZielSonstige(String zielSonstige) {
    this.zielSonstige = zielSonstige;
  }

  public String getOpText() {
    return opText;
  }

  public void setOpText(String opText) {
    this.opText = opText;
  }

  public String getPraeopAsa() {
    return praeopAsa;
  }

  public void setPraeopAsa(String praeopAsa) {
    this.praeopAsa = praeopAsa;
  }

  /**
   * The lowercase r after "get" matches the field name rKlassifikation; under standard JavaBeans
   * introspection a getter spelled getRKlassifikation would yield the property name
   * "RKlassifikation" instead, so reflection-based mappers could stop finding the value. The same
   * applies to the other getr and setr accessors.
   */
  public String getrKlassifikation() {
    return rKlassifikation;
  }

  public void setrKlassifikation(String rKlassifikation) {
    this.rKlassifikation = rKlassifikation;
  }

  public String getResidualLokalisation() {
    return residualLokalisation;
  }

  public void setResidualLokalisation(String residualLokalisation) {
    this.residualLokalisation = residualLokalisation;
  }

  public String getZielOpKomplikation() {
    return zielOpKomplikation;
  }

  public void setZielOpKomplikation(String zielOpKomplikation) {
    this.zielOpKomplikation = zielOpKomplikation;
  }

  public String getOperateur2Id() {
    return operateur2Id;
  }

  public void setOperateur2Id(String operateur2Id) {
    this.operateur2Id = operateur2Id;
  }

  public Integer getLk1Unt() {
    return lk1Unt;
  }

  public void setLk1Unt(Integer lk1Unt) {
    this.lk1Unt = lk1Unt;
  }

  public BigDecimal getAbstandResektionsrand() {
    return abstandResektionsrand;
  }

  public void setAbstandResektionsrand(BigDecimal abstandResektionsrand) {
    this.abstandResektionsrand = abstandResektionsrand;
  }

  public String getOperateur1Id() {
    return operateur1Id;
  }

  public void setOperateur1Id(String operateur1Id) {
    this.operateur1Id = operateur1Id;
  }

  public String getZielMetastasen() {
    return zielMetastasen;
  }

  public void setZielMetastasen(String zielMetastasen) {
    this.zielMetastasen = zielMetastasen;
  }

  public String getDringlichkeit() {
    return dringlichkeit;
  }

  public void setDringlichkeit(String dringlichkeit) {
    this.dringlichkeit = dringlichkeit;
  }

  public String getKomplikationen() {
    return komplikationen;
  }

  public void setKomplikationen(String komplikationen) {
    this.komplikationen = komplikationen;
  }

  public Integer getLk4Bef() {
    return lk4Bef;
  }

  public void setLk4Bef(Integer lk4Bef) {
    this.lk4Bef = lk4Bef;
  }

  public Integer getLk1Bef() {
    return lk1Bef;
  }

  public void setLk1Bef(Integer lk1Bef) {
    this.lk1Bef = lk1Bef;
  }

  public Integer getLk2Unt() {
    return lk2Unt;
  }

  public void setLk2Unt(Integer lk2Unt) {
    this.lk2Unt = lk2Unt;
  }

  public String getOperateur1Text() {
    return operateur1Text;
  }

  public void setOperateur1Text(String operateur1Text) {
    this.operateur1Text = operateur1Text;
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

  public Integer getLk2Bef() {
    return lk2Bef;
  }

  public void setLk2Bef(Integer lk2Bef) {
    this.lk2Bef = lk2Bef;
  }

  public String getZielLymphknoten() {
    return zielLymphknoten;
  }

  public void setZielLymphknoten(String zielLymphknoten) {
    this.zielLymphknoten = zielLymphknoten;
  }

  public String getZielPrimaertumor() {
    return zielPrimaertumor;
  }

  public void setZielPrimaertumor(String zielPrimaertumor) {
    this.zielPrimaertumor = zielPrimaertumor;
  }

  public String getrKlassifikationLokal() {
    return rKlassifikationLokal;
  }

  public void setrKlassifikationLokal(String rKlassifikationLokal) {
    this.rKlassifikationLokal = rKlassifikationLokal;
  }

  public Integer getLk3Bef() {
    return lk3Bef;
  }

  public void setLk3Bef(Integer lk3Bef) {
    this.lk3Bef = lk3Bef;
  }

  public Integer getLkSentBef() {
    return lkSentBef;
  }

  public void setLkSentBef(Integer lkSentBef) {
    this.lkSentBef = lkSentBef;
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

  @Override
  public String getMeldungId() {
    return meldungId;
  }

  public void setMeldungId(String meldungId) {
    this.meldungId = meldungId;
  }

  public Date getErstimportDatum() {
    return erstimportDatum;
  }

  public void setErstimportDatum(Date erstimportDatum) {
    this.erstimportDatum = erstimportDatum;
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

  public Integer getLkGesUnt() {
    return lkGesUnt;
  }

  public void setLkGesUnt(Integer lkGesUnt) {
    this.lkGesUnt = lkGesUnt;
  }

  public Date getQuellAenderungsdatum() {
    return quellAenderungsdatum;
  }

  public void setQuellAenderungsdatum(Date quellAenderungsdatum) {
    this.quellAenderungsdatum = quellAenderungsdatum;
  }

  public Integer getLkGesBef() {
    return lkGesBef;
  }

  public void setLkGesBef(Integer lkGesBef) {
    this.lkGesBef = lkGesBef;
  }

  public String getPatientenId() {
    return patientenId;
  }

  public void setPatientenId(String patientenId) {
    this.patientenId = patientenId;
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

  public String getExterneOpId() {
    return externeOpId;
  }

  public void setExterneOpId(String externeOpId) {
    this.externeOpId = externeOpId;
  }

  public String getSubquelleText() {
    return subquelleText;
  }

  public void setSubquelleText(String subquelleText) {
    this.subquelleText = subquelleText;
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

  /**
   * Returns the same value as getExterneID, so both stay in step with externeOpId.
   */
  public String getExterneDokumentId() {
    return this.getExterneOpId();
  }

  /**
   * Always OPERATION, the same constant getHauptDocType returns.
   */
  public DOCTYPES getDocumentType()
  {
    return DOCTYPES.OPERATION;
  }

  /**
   * Joins the six parts with ":" in a fixed order, and string concatenation renders a null part as
   * the text "null". For example, paketId "P1", importQuelle "Q", patientenId "7", externeTumorId
   * null, meldungId "M" and externeOpId "9" give "P1:Q:7:null:M:9".
   */
  @Override
  public String getPK() {
    return getPaketId() + ":"
      + getImportQuelle() + ":"
      + getPatientenId() + ":"
      + getExterneTumorId() + ":"
      + getMeldungId() + ":"
      + getExterneOpId();
  }

/**
 * Always OPERATION from GTDS_KERN_TABELLE, whatever the field values.
 */
@Override
public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
  return GTDS_KERN_TABELLE.OPERATION;
}

/**
 * Returns fkTumorfkPatient, which must be non-null here: auto-unboxing a null Integer to int
 * throws NullPointerException.
 */
@Override
public int getPatID() {
  return this.getFkTumorfkPatient();
}

/**
 * Returns the patientenId string, the same value that forms the third part of getPK.
 */
@Override
public String getExternePatID() {
  return this.getPatientenId();
}

/**
 * Same value as getExterneDokumentId; getSfidExtId delegates here, so an override in a subclass
 * changes both results.
 */
@Override
public String getExterneID()
{
  return this.getExterneOpId();
}

@Override
public void setGTDSDokumentID(String gtdsDokId) {
}

@Override
public String getGTDSDokumentID() {
  return null;
}

@Override
public DOCTYPES getHauptDocType() {
  return DOCTYPES.OPERATION;
}

/**
 * Returns a new Date with the same millisecond value, so a caller that mutates the result does not
 * alter opDatum; a null opDatum gives null.
 */
@Override
public Date getDocDatum() {
  return this.opDatum != null ? new Date(this.opDatum.getTime()) : null;
}

/**
 * Renders opNummer as decimal text, for example 42 as "42", and returns null when opNummer is null
 * instead of the text "null".
 */
@Override
public String getGtdsID()
{
  return this.getOpNummer() != null ? this.getOpNummer().toString() : null;
}

/**
 * Parses with Integer.parseInt, so text that is not a decimal integer in int range throws
 * NumberFormatException and leaves opNummer unchanged. The round trip is not always exact: "0042"
 * is stored as 42 and getGtdsID then returns "42". A null argument clears opNummer.
 */
@Override
public void setGtdsID(final String gtdsID)
{
  this.setOpNummer(gtdsID == null ? null : Integer.parseInt(gtdsID));
}

/**
 * The tumor's own id wins; fkTumortumorId is used when there is no tumor or that id is null.
 */
@Override
public String getGTDSTumorID() {
  // getTumor() is checked before getTumorId() is called, so a missing tumor falls through to the
  // stored string without throwing. For example, a tumor with id "T5" and fkTumortumorId "T9"
  // gives "T5", while a tumor whose id is null gives "T9".
  return this.getTumor() != null && this.getTumor().getTumorId() != null ?
                 this.getTumor().getTumorId() : this.getFkTumortumorId();
}

/**
 * Delegates to getExterneID instead of reading the field, so it follows any override of that
 * method.
 */
@Override
public String getSfidExtId() {
  return getExterneID();
}

/**
 * Delegates to getGtdsID, so it returns null while opNummer is unset and otherwise its decimal
 * text.
 */
@Override
public String getSfidGtdsId() {
  return getGtdsID();
}

}
