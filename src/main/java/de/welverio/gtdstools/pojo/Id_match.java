/*
 * Holds one mapping row as plain properties: eigeneId and andereId, fkAndereEinrichtungId, objekt
 * and importObjekt, a bemerkung, and the creation and change dates with their users. Its getters
 * and setters are its whole behavior, with no checks, defaults or derived values.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;

import java.io.Serializable;
import java.util.Date;

/** 
 * Id-Mapping zur Zusammenfuehrung von Primärnummern verschiedener Facheinrichtungen 
 **/
public class Id_match extends BasePojo<Id_match> implements Serializable, ImportSubDocumentIFace {

  /** serialVersionUID */
  private static final long serialVersionUID = 1L;

  private String andereId;

  private String importObjekt;

  private String fkAndereEinrichtungId;

  private Date erstellungsdatum;

  private String objekt;

  private String erstellBenutzer;

  private String bemerkung;

  private Date aenderungsdatum;

  private String aenderBenutzer;

  private String eigeneId;

  /**
   * Leaves every field null; callers fill the row through the setters.
   */
  public Id_match() {
  }

  /*
   * 
   * Standard-Getter und Setter
   * 
   * 
   */
  public String getAndereId() {
    return andereId;
  }

  public void setAndereId(String andereId) {
    this.andereId = andereId;
  }

  public String getImportObjekt() {
    return importObjekt;
  }

  public void setImportObjekt(String importObjekt) {
    this.importObjekt = importObjekt;
  }

  public String getFkAndereEinrichtungId() {
    return fkAndereEinrichtungId;
  }

  public void setFkAndereEinrichtungId(String fkAndereEinrichtungId) {
    this.fkAndereEinrichtungId = fkAndereEinrichtungId;
  }

  /**
   * Returns the stored Date object itself, so changing it through the returned reference also
   * changes this row; the Date setters likewise keep the passed reference.
   */
  public Date getErstellungsdatum() {
    return erstellungsdatum;
  }

  public void setErstellungsdatum(Date erstellungsdatum) {
    this.erstellungsdatum = erstellungsdatum;
  }

  public String getObjekt() {
    return objekt;
  }

  public void setObjekt(String objekt) {
    this.objekt = objekt;
  }

  public String getErstellBenutzer() {
    return erstellBenutzer;
  }

  public void setErstellBenutzer(String erstellBenutzer) {
    this.erstellBenutzer = erstellBenutzer;
  }

  public String getBemerkung() {
    return bemerkung;
  }

  public void setBemerkung(String bemerkung) {
    this.bemerkung = bemerkung;
  }

  public Date getAenderungsdatum() {
    return aenderungsdatum;
  }

  public void setAenderungsdatum(Date aenderungsdatum) {
    this.aenderungsdatum = aenderungsdatum;
  }

  public String getAenderBenutzer() {
    return aenderBenutzer;
  }

  public void setAenderBenutzer(String aenderBenutzer) {
    this.aenderBenutzer = aenderBenutzer;
  }

  public String getEigeneId() {
    return eigeneId;
  }

  public void setEigeneId(String eigeneId) {
    this.eigeneId = eigeneId;
  }
}
