/*
 * Holds a free-text entry for a histology: the text, its origin, a timestamp and key values of the
 * related histology, and the owning Tumor. getDocDatum derives the document date from the
 * timestamp, and the two Sfid getters delegate to getExterneID and getGtdsID.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

public class Histologischer_freitext extends BasePojo<Histologischer_freitext> implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String histoText;
	private String herkunft;

	private Timestamp fkHistologiedatum;
	private String fkHistologiefkTu;
	private BigDecimal	 fkHistologielfdnr;
	private BigDecimal fkHistologiefkT0;
	

	/**
	 * Assigned by the one-argument constructor through setTumor, so an override of setTumor also
	 * takes effect during construction.
	 */
	private Tumor tumor;

	
	public Histologischer_freitext(Tumor tumor)
	{
		this.setTumor(tumor);
	}
	
	public Histologischer_freitext(){}


	@Override public Tumor getTumor(){return this.tumor;}
	@Override
	public void setTumor(Tumor tumor)
	{
		this.tumor = tumor;
		
	}

	public String getHistoText(){return this.histoText;}
	public void setHistoText(String histoText){	this.histoText = histoText;	}
	@Override public String getHerkunft(){return this.herkunft;}
	public void setHerkunft(String herkunft){this.herkunft = herkunft;}
	public Timestamp getFkHistologiedatum()	{	return fkHistologiedatum;	}
	
	public void setFkHistologiedatum(Timestamp fkHistologiedatum){this.fkHistologiedatum = fkHistologiedatum;}
	
	public String getFkHistologiefkTu(){return fkHistologiefkTu;}
	public void setFkHistologiefkTu(String fkHistologiefkTu){this.fkHistologiefkTu = fkHistologiefkTu;}
	public BigDecimal getFkHistologielfdnr(){return fkHistologielfdnr;}
	
	public void setFkHistologielfdnr(BigDecimal fkHistologielfdnr){this.fkHistologielfdnr = fkHistologielfdnr;}
	public BigDecimal getFkHistologiefkT0(){return fkHistologiefkT0;}
	
	public void setFkHistologiefkT0(BigDecimal fkHistologiefkT0){this.fkHistologiefkT0 = fkHistologiefkT0;}

	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung()
	{
		return null;
	}

	
	@Override public int		getPatID()
	{
		return 0;
		
	}

	@Override public String	getExternePatID()
	{
		return null;
		
	}

	@Override public String getPaketId()
	{
		return null;
		
	}

	@Override public String getMeldungId()
	{
		return null;
		
	}

	@Override public String getImportQuelle()
	{
		return null;
		
	}

	@Override public String getExterneID()
	{
		return null;
		
	}

	@Override public String getGTDSTumorID()
	{
		return null;
		
	}

	@Override public String getGTDSDokumentID()
	{
		return null;
		
	}

	/**
	 * Builds a new Date from the timestamp's milliseconds, so callers cannot change the stored
	 * field through the result and any sub-millisecond nanoseconds are dropped. The result is null
	 * when no timestamp is set.
	 */
	@Override public Date getDocDatum()
	{
		return this.fkHistologiedatum != null ? new Date(fkHistologiedatum.getTime()) : null;
	}

	@Override
	public void setGTDSDokumentID(String gtdsDokId)
	{
		
	}

	/**
	 * Delegates, so the result follows whatever getExterneID returns.
	 */
	@Override public String getSfidExtId(){return getExterneID();}

	/**
	 * Delegates, so the result follows whatever getGtdsID returns.
	 */
	@Override public String getSfidGtdsId(){return getGtdsID();}

	@Override public void setGtdsID(String gtdsID)
	{
		
	}

	@Override public String getGtdsID()
	{
		return null;
		
	}

}
