/*
 * Holds one row of reimbursement data (form code, ordering, state and insurer amounts, data type,
 * ID, remark, catchment-area key, form type and active flag) as plain get/set pairs. Its BasePojo
 * identity and import methods return null or 0, so it carries no patient, core-table, package or
 * GTDS identity. The only link it keeps is the Tumor reference.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;

import java.io.Serializable;
import java.util.Date;

public class Verguetung extends BasePojo<Verguetung> implements Serializable, ImportSubDocumentIFace
{

	private static final long serialVersionUID = 1L;

	private String	bogenKuerzel;
	private Integer	ordnung;
	private Integer	betragLand;
	private Integer	betragKasse;
	private String	datenart;
	private Integer	verguetungId;
	private String	bemerkung;
	private Integer	fkEinzugsbereichId;
	private String	bogenArt;
	private String	aktiv;
	private Tumor tumor;

	/**
	 * Reports no core table, so callers get null.
	 */
	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung()
	{
		return null;
	}

	/**
	 * Returns 0 rather than a patient key, because no patient reference is stored.
	 */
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

	/**
	 * This getter and the identity getters above all return null. As a result, getSfidExtId and
	 * getSfidGtdsId below return null too.
	 */
	@Override
	public String getGtdsID()
	{
		return null;
	}

	/**
	 * Ignores its argument, so getGtdsID stays null.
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
	public Date getDocDatum()
	{
		return null;
	}

	public String getBogenKuerzel()
	{
		return bogenKuerzel;
	}

	public void setBogenKuerzel(String bogenKuerzel)
	{
		this.bogenKuerzel = bogenKuerzel;
	}

	public Integer getOrdnung()
	{
		return ordnung;
	}

	public void setOrdnung(Integer ordnung)
	{
		this.ordnung = ordnung;
	}

	public Integer getBetragLand()
	{
		return betragLand;
	}

	public void setBetragLand(Integer betragLand)
	{
		this.betragLand = betragLand;
	}

	public Integer getBetragKasse()
	{
		return betragKasse;
	}

	public void setBetragKasse(Integer betragKasse)
	{
		this.betragKasse = betragKasse;
	}

	public String getDatenart()
	{
		return datenart;
	}

	public void setDatenart(String datenart)
	{
		this.datenart = datenart;
	}

	public Integer getVerguetungId()
	{
		return verguetungId;
	}

	public void setVerguetungId(Integer verguetungId)
	{
		this.verguetungId = verguetungId;
	}

	public String getBemerkung()
	{
		return bemerkung;
	}

	public void setBemerkung(String bemerkung)
	{
		this.bemerkung = bemerkung;
	}

	public Integer getFkEinzugsbereichId()
	{
		return fkEinzugsbereichId;
	}

	public void setFkEinzugsbereichId(Integer fkEinzugsbereichId)
	{
		this.fkEinzugsbereichId = fkEinzugsbereichId;
	}

	public String getBogenArt()
	{
		return bogenArt;
	}

	public void setBogenArt(String bogenArt)
	{
		this.bogenArt = bogenArt;
	}

	public String getAktiv()
	{
		return aktiv;
	}

	public void setAktiv(String aktiv)
	{
		this.aktiv = aktiv;
	}

	/**
	 * Delegates to getExterneID and getGtdsID, so both SFID values follow those methods.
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

	/**
	 * Ignores its argument, so getGTDSDokumentID stays null.
	 */
	@Override
	public void setGTDSDokumentID(String gtdsDokId)
	{
	}

	/**
	 * The Tumor reference is the only link this record keeps, and it is set only through setTumor.
	 */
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

}
