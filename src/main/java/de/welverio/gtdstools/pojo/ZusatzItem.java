/*
 * Holds one additional item as four free-text values (datum, art, wert, bemerkung) plus the tumor
 * it belongs to. Every identifier and document method returns null, getPatID returns 0, and both
 * ID setters ignore their argument, so getSfidExtId and getSfidGtdsId also yield null.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;

import java.io.Serializable;
import java.util.Date;

public class ZusatzItem extends BasePojo<Operation> implements Serializable
{
  private static final long serialVersionUID = 1L;
  /**
   * Kept as text; nothing here parses it, and getDocDatum does not use it.
   */
  private String datum;
  private String art;
  private String wert;
  private String bemerkung;
  private Tumor tumor;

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

  @Override
  public GTDS_KERN_TABELLE getKernTabelleBezeichnung()
  {
    return null;
  }

  @Override
  public int getPatID()
  {
    return 0;
  }

  @Override
  public String getExternePatID()
  {
    return null;
  }
  
  @Override
  public String getPaketId()
  {
    return null;
  }

  @Override
  public String getMeldungId()
  {
    return null;
  }
  
  @Override
  public String getImportQuelle()
  {
    return null;
  }

  @Override
  public String getExterneID()
  {
    return null;
  }

  @Override
  public String getGtdsID()
  {
    return null;
  }

  /**
   * Discards the argument, so getGtdsID stays null after any call.
   */
  @Override
  public void setGtdsID(String gtdsID)
  {
  }

  @Override
  public String getGTDSDokumentID()
  {
    return null;
  }

  @Override
  public void setGTDSDokumentID(String gtdsDokId)
  {
  }
  
  public String getDatum()
  {
    return datum;
  }

  public void setDatum(String datum)
  {
    this.datum = datum;
  }

  public String getArt()
  {
    return art;
  }

  public void setArt(String art)
  {
    this.art = art;
  }

  public String getWert()
  {
    return wert;
  }

  public void setWert(String wert)
  {
    this.wert = wert;
  }
  
  public String getBemerkung()
  {
    return bemerkung;
  }

  public void setBemerkung(String bemerkung)
  {
    this.bemerkung = bemerkung;
  }

  @Override
  public Date getDocDatum()
  {
    return null;
  }

  /**
   * Delegates to getExterneID, so the result is null.
   */
  @Override
  public String getSfidExtId()
  {
    return getExterneID();
  }

  @Override
  public String getSfidGtdsId()
  {
    return getGtdsID();
  }
}
