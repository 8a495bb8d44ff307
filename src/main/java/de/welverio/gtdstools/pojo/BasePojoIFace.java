/*
 * Declares the patient, import-origin, identifier, date and tumor accessors that every imported
 * document provides; BasePojo supplies null, 0 or no-op defaults that concrete document classes
 * override.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;

public interface BasePojoIFace {
	public int getPatID();
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung();
    public POJO_PORTALTOOLS_TYPE getPortalToolsTyp();
    public String getExternePatID();
    public String getPaketId();
    public String getMeldungId();
    public String getImportQuelle();
    public String getExterneID();
    public String getGtdsID();
    public void setGtdsID(String itemIdGtds);
    public String getGTDSDokumentID();
    public void setGTDSDokumentID(String itemIdGtds);
    public String getSfidExtId();
    public String getSfidGtdsId();
    public java.util.Date getDocDatum();
    public Tumor getTumor();
    public void setTumor(Tumor tumor);
}
