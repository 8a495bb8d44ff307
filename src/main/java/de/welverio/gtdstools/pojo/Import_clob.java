/*
 * Holds one imported content item as plain properties: the content, its feldname, three zuordnung
 * IDs with a zuordnungTyp, patientenId, paketId and meldungId, the import source, a hash, and the
 * first and latest import dates. The content is stored twice, as bytes in inhalt and as a
 * CharSequence in inhaltAsSequence. These are separate fields, and setting one leaves the other
 * unchanged, so callers must keep them consistent themselves.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;

import java.io.Serializable;
import java.util.Date;

public class Import_clob extends BasePojo<Import_clob> implements Serializable, ImportSubDocumentIFace {

  /** serialVersionUID */
  private static final long serialVersionUID = 1L;

  private Date importDatum;

  private Date erstimportDatum;

  private String zuordnungTyp;

  private byte[] inhalt;

  private CharSequence inhaltAsSequence;

  private String feldname;

  private String adtgekidHash;

  private String importQuelle;

  private String patientenId;

  private String paketId;

  private String zuordnungId1;

  private String zuordnungId2;

  private String meldungId;

  private String zuordnungId3;


  /**
   * Leaves every field null, including both content fields.
   */
  public Import_clob() {
  }

  /*
   * 
   * Getter und Setter
   * 
   */
  public Date getImportDatum() {
    return importDatum;
  }

  public void setImportDatum(Date importDatum) {
    this.importDatum = importDatum;
  }


  public Date getErstimportDatum() {
    return erstimportDatum;
  }

  public void setErstimportDatum(Date erstimportDatum) {
    this.erstimportDatum = erstimportDatum;
  }


  public String getZuordnungTyp() {
    return zuordnungTyp;
  }

  public void setZuordnungTyp(String zuordnungTyp) {
    this.zuordnungTyp = zuordnungTyp;
  }


  /**
   * Returns the stored array itself, not a copy, so writes to it change this object's content;
   * setInhalt likewise keeps the caller's array.
   */
  public byte[] getInhalt() {
    return inhalt;
  }

  public void setInhalt(byte[] inhalt) {
    this.inhalt = inhalt;
  }


  public String getFeldname() {
    return feldname;
  }

  public void setFeldname(String feldname) {
    this.feldname = feldname;
  }

  public String getAdtgekidHash() {
    return adtgekidHash;
  }

  public void setAdtgekidHash(String adtgekidHash) {
    this.adtgekidHash = adtgekidHash;
  }

  /**
   * This getter, getPaketId and getMeldungId override inherited declarations, so renaming or
   * removing them breaks that contract.
   */
  @Override
  public String getImportQuelle() {
    return importQuelle;
  }

  public void setImportQuelle(String importQuelle) {
    this.importQuelle = importQuelle;
  }


  public String getPatientenId() {
    return patientenId;
  }

  public void setPatientenId(String patientenId) {
    this.patientenId = patientenId;
  }

  @Override
  public String getPaketId() {
    return paketId;
  }

  public void setPaketId(String paketId) {
    this.paketId = paketId;
  }


  public String getZuordnungId1() {
    return zuordnungId1;
  }

  public void setZuordnungId1(String zuordnungId1) {
    this.zuordnungId1 = zuordnungId1;
  }

  public String getZuordnungId2() {
    return zuordnungId2;
  }

  public void setZuordnungId2(String zuordnungId2) {
    this.zuordnungId2 = zuordnungId2;
  }

  @Override
  public String getMeldungId() {
    return meldungId;
  }

  public void setMeldungId(String meldungId) {
    this.meldungId = meldungId;
  }

  public String getZuordnungId3() {
    return zuordnungId3;
  }

  public void setZuordnungId3(String zuordnungId3) {
    this.zuordnungId3 = zuordnungId3;
  }


  /**
   * Holds whatever CharSequence was set, possibly a mutable one, and is never derived from inhalt.
   */
  public CharSequence getInhaltAsSequence() {
    return inhaltAsSequence;
  }

  public void setInhaltAsSequence(CharSequence inhaltAsSequence) {
    this.inhaltAsSequence = inhaltAsSequence;
  }


}
