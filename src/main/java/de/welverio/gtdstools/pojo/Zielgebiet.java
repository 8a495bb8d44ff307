/*
 * Holds one Zielgebiet record tied to a Bestrahlung and a Tumor, with its GTDS keys plus the
 * identifiers and metadata that come with an import. Plain getters and setters fill it, and the
 * interface methods derive identifiers from those fields: getGtdsID from lfdnr, getGTDSDokumentID
 * from the linked Bestrahlung or fkStrahlentherlfd, getPatID from fkStrahlentherfk0, and
 * getSfidExtId from the two external Bestrahlung IDs. The side value is stored with X where
 * callers see U. isGleicherDokument and contains need those derived values to be set before they
 * are called.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;
import de.welverio.gtdstools.enu.SUBDOCTYPES;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

public class Zielgebiet extends BasePojo<Zielgebiet> implements Serializable, ImportSubDocumentIFace
{
  private static final long serialVersionUID = 1L;
  
  /**
   * Linked parent record; when it has an lfdnr, getGTDSDokumentID reports that number instead of
   * fkStrahlentherlfd.
   */
  private Bestrahlung bestrahlung;
  private String fkZielgebietSzie;
  private String fkZielgebietSauf;
  /**
   * Fallback document ID for getGTDSDokumentID, and the only field setGTDSDokumentID writes.
   */
  private BigDecimal fkStrahlentherlfd;
  private String fkStrahlentherfk;
  private BigDecimal fkStrahlentherfk1;
  private BigDecimal fkStrahlentherfk0; // Patienten-ID
  /**
   * Own GTDS key; getGtdsID, setGtdsID and getSfidGtdsId all reach it as a decimal string.
   */
  private BigDecimal lfdnr;
  private String zielgebiet;
  /**
   * Held with X where callers pass or read U; see setSeite and getSeite.
   */
  private String seite;
  // Importfelder ...........................................................
  private String bearbeitungsstatus;
  private String externeKonsilfallId;
  private String meldungId;
  private String paketId;
  private String externeKonsilterminId;
  private String zielgebietVersion;
  private String externeZielgebietId;
  private Timestamp quellAenderungsdatum;
  private String patientenId;
  /**
   * Joined with externeTeilbestrId by getSfidExtId.
   */
  private String externeBestrId;
  private String importQuelle;
  private String externeTeilbestrId;
  private Tumor tumor;

  /**
   * Sets only the tumor; the no-argument constructor leaves every field null, tumor included.
   */
  public Zielgebiet(Tumor tumor)
  {
    setTumor(tumor);
  }

  public Zielgebiet()
  {
  }

  public Bestrahlung getBestrahlung()
  {
    return bestrahlung;
  }

  public void setBestrahlung(Bestrahlung bestrahlung)
  {
    this.bestrahlung = bestrahlung;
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

  public String getFkZielgebietSzie()
  {
    return fkZielgebietSzie;
  }

  public void setFkZielgebietSzie(String fkZielgebietSzie)
  {
    this.fkZielgebietSzie = fkZielgebietSzie;
  }

  public String getFkZielgebietSauf()
  {
    return fkZielgebietSauf;
  }

  public void setFkZielgebietSauf(String fkZielgebietSauf)
  {
    this.fkZielgebietSauf = fkZielgebietSauf;
  }

  public BigDecimal getFkStrahlentherlfd()
  {
    return fkStrahlentherlfd;
  }

  public void setFkStrahlentherlfd(BigDecimal fkStrahlentherlfd)
  {
    this.fkStrahlentherlfd = fkStrahlentherlfd;
  }

  public String getFkStrahlentherfk()
  {
    return fkStrahlentherfk;
  }

  public void setFkStrahlentherfk(String fkStrahlentherfk)
  {
    this.fkStrahlentherfk = fkStrahlentherfk;
  }

  public BigDecimal getFkStrahlentherfk1()
  {
    return fkStrahlentherfk1;
  }

  public void setFkStrahlentherfk1(BigDecimal fkStrahlentherfk1)
  {
    this.fkStrahlentherfk1 = fkStrahlentherfk1;
  }

  public BigDecimal getFkStrahlentherfk0()
  {
    return fkStrahlentherfk0;
  }

  public void setFkStrahlentherfk0(BigDecimal fkStrahlentherfk0)
  {
    this.fkStrahlentherfk0 = fkStrahlentherfk0;
  }

  public BigDecimal getLfdnr()
  {
    return lfdnr;
  }

  public void setLfdnr(BigDecimal lfdnr)
  {
    this.lfdnr = lfdnr;
  }

  public String getZielgebiet()
  {
    return zielgebiet;
  }

  public void setZielgebiet(String zielgebiet)
  {
    this.zielgebiet = zielgebiet;
  }

  /**
   * Reports a stored X as U and also overwrites the field with U, so the field holds U until
   * setSeite runs again. Example: setSeite("U") stores X, and this then returns U. Other values,
   * null included, pass through unchanged.
   */
  public String getSeite()
  {
    if ("X".equals(seite))
      seite = "U";
    return seite;
  }

  /**
   * Stores U as X; any other value is kept as given.
   */
  public void setSeite(String seite)
  {
    if ("U".equals(seite))
      seite = "X";
    this.seite = seite;
  }

  
  public String getBearbeitungsstatus()
  {
    return bearbeitungsstatus;
  }

  public void setBearbeitungsstatus(String bearbeitungsstatus)
  {
    this.bearbeitungsstatus = bearbeitungsstatus;
  }

  public String getExterneKonsilfallId()
  {
    return externeKonsilfallId;
  }

  public void setExterneKonsilfallId(String externeKonsilfallId)
  {
    this.externeKonsilfallId = externeKonsilfallId;
  }

  @Override
  public String getMeldungId()
  {
    return meldungId;
  }


  public void setMeldungId(String meldungId)
  {
    this.meldungId = meldungId;
  }

  @Override
  public String getPaketId()
  {
    return paketId;
  }

  public void setPaketId(String paketId)
  {
    this.paketId = paketId;
  }

  public String getExterneKonsilterminId()
  {
    return externeKonsilterminId;
  }

  public void setExterneKonsilterminId(String externeKonsilterminId)
  {
    this.externeKonsilterminId = externeKonsilterminId;
  }

  public String getZielgebietVersion()
  {
    return zielgebietVersion;
  }

  public void setZielgebietVersion(String zielgebietVersion)
  {
    this.zielgebietVersion = zielgebietVersion;
  }

  public String getExterneZielgebietId()
  {
    return externeZielgebietId;
  }

  public void setExterneZielgebietId(String externeZielgebietId)
  {
    this.externeZielgebietId = externeZielgebietId;
  }

  public Timestamp getQuellAenderungsdatum()
  {
    return quellAenderungsdatum;
  }

  public void setQuellAenderungsdatum(Timestamp quellAenderungsdatum)
  {
    this.quellAenderungsdatum = quellAenderungsdatum;
  }

  public String getPatientenId()
  {
    return patientenId;
  }

  public void setPatientenId(String patientenId)
  {
    this.patientenId = patientenId;
  }

  public String getExterneBestrId()
  {
    return externeBestrId;
  }

  public void setExterneBestrId(String externeBestrId)
  {
    this.externeBestrId = externeBestrId;
  }

  @Override
  public String getImportQuelle()
  {
    return importQuelle;
  }


  
  public void setImportQuelle(String importQuelle)
  {
    this.importQuelle = importQuelle;
  }


  public String getExterneTeilbestrId()
  {
    return externeTeilbestrId;
  }

  public void setExterneTeilbestrId(String externeTeilbestrId)
  {
    this.externeTeilbestrId = externeTeilbestrId;
  }
  
  @Override
  public SUBDOCTYPES getSubDocTYPE()
  {
    return SUBDOCTYPES.ZIELGEBIET;
  }

  @Override
  public GTDS_KERN_TABELLE getKernTabelleBezeichnung()
  {
    return GTDS_KERN_TABELLE.ZIELGEBIET;
  }
  
  /**
   * Requires fkStrahlentherfk0 to be set; a null value raises NullPointerException. intValue drops
   * any fraction, so 12.7 yields 12, and values beyond int range lose their high bits.
   */
  @Override
  public int getPatID()
  {
    return getFkStrahlentherfk0().intValue();
  }

  @Override
  public String getExternePatID()
  {
    return getPatientenId();
  }

  @Override
  public String getExterneID()
  {
    return getExterneZielgebietId();
  }

  @Override
  public String getGtdsID()
  {
    return getLfdnr() != null ? getLfdnr().toString() : null;
  }

  /**
   * Null clears lfdnr; any other text must parse as a BigDecimal: "17" gives 17, while "abc"
   * throws NumberFormatException.
   */
  @Override
  public void setGtdsID(String gtdsID)
  {
    setLfdnr(gtdsID== null ? null : new BigDecimal(gtdsID));
  }

  /**
   * Example: a Bestrahlung with lfdnr 5 and fkStrahlentherlfd 9 yields "5"; with no Bestrahlung,
   * or one whose lfdnr is null, the result is "9"; with neither, null.
   */
  @Override
  public String getGTDSDokumentID()
  {
    if (getBestrahlung()!= null && getBestrahlung().getLfdnr() != null)
      return getBestrahlung().getLfdnr().toString();
    if (getFkStrahlentherlfd() != null)
      return getFkStrahlentherlfd().toString();
    return null;
  }


  /**
   * Writes only fkStrahlentherlfd, so while a Bestrahlung with an lfdnr is attached, the getter
   * keeps returning that lfdnr. A null argument throws NullPointerException.
   */
  @Override
  public void setGTDSDokumentID(String gtdsDokId)
  {
    this.setFkStrahlentherlfd(new BigDecimal(gtdsDokId));
  }

  
  /**
   * This record has no date of its own, so callers always get null.
   */
  @Override
  public Date getDocDatum()
  {
    return null;
  }

  /**
   * String.valueOf and append turn null parts into the text null, so IDs B1 and T2 give B1#T2, and
   * a missing Teilbestrahlung ID gives B1#null.
   */
  @Override
  public String getSfidExtId()
  {
    return new StringBuilder(String.valueOf(getExterneBestrId())).append("#").append(getExterneTeilbestrId()).toString();
  }

  @Override
  public String getSfidGtdsId()
  {
    return getGtdsID();
  }

  /**
   * Counts as the same document only when both the tumor ID and the GTDS document ID match.
   * getGTDSDokumentID on this object must be non-null, because equals is called on it.
   */
  @Override
  public boolean isGleicherDokument(BasePojo<?> importDokument)
  {
    if (getGTDSTumorID().equals(importDokument.getTumor().getTumorId()) && getGTDSDokumentID().equals(importDokument.getGTDSDokumentID()))
      return true;
    return false;
  }
  
  /**
   * Null when fkZielgebietSzie is unset; otherwise the key, a space and the zielgebiet text, so
   * abc and def give "abc def", and a null zielgebiet appears as null.
   */
  @Override
  public String toString()
  {
    return getFkZielgebietSzie() != null ? new StringBuilder(String.valueOf(getFkZielgebietSzie())).append(" ").append(getZielgebiet()).toString() : null;
  }
  
  /**
   * Case-insensitive substring test on toString, so "abc def" contains "DEF". Needs
   * fkZielgebietSzie and val to be non-null; otherwise the null from toString or val raises
   * NullPointerException.
   */
  public boolean contains(String val)
  {
    return toString().toLowerCase().contains(val.toLowerCase()) ;
  }
}
