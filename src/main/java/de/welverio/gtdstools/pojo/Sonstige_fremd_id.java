/*
 * Holds one row of the table that getKernTabelleBezeichnung names SONSTIGE_FREMD_ID, linking a
 * GTDS id to another external id, plus an optional Tumor reference. Plain getters and setters
 * store the column values. The BasePojo overrides map them onto the shared accessors: the external
 * id comes from andereId, the import source from fkEinrichtungId and the GTDS id from gtdsId. The
 * document-related overrides return null or ignore their argument.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.enu.DOCTYPES;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

public class Sonstige_fremd_id extends BasePojo<Sonstige_fremd_id> implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private String gtdsId;
	private String gtdsObjekt;
	private String benutzerId;
	private BigDecimal fkPatientpatId;
	private String importZuordnung;
	private Timestamp eingetragenAm;
	private String andereId;
	private String patientenId;
	private String erstellBenutzer;
	private String paketId;
	private Timestamp aenderungsdatum;
	private String meldungId;
	private BigDecimal id;
	private String fkEinrichtungId;
	private Tumor tumor;
	
	/**
	 * Links the row to a tumor at creation; the no-argument constructor leaves every field null.
	 */
	public Sonstige_fremd_id(Tumor tumor)
	{
		setTumor(tumor);
	}
	
	public Sonstige_fremd_id()
	{}


    @Override
    public GTDS_KERN_TABELLE getKernTabelleBezeichnung()
    {
        return GTDS_KERN_TABELLE.SONSTIGE_FREMD_ID;
    }
    
    /**
     * Requires fkPatientpatId to be set, otherwise intValue throws NullPointerException;
     * BigDecimal.intValue drops any fraction, so 42.7 becomes 42.
     */
    @Override
    public int getPatID()
    {
        return this.fkPatientpatId.intValue();
    }

    @Override
    public String getExternePatID()
    {
        return null;
    }


    @Override
    public String getPaketId()
    {
        return this.paketId;
    }


    @Override
    public String getMeldungId()
    {
        return this.meldungId;
    }
    


    /**
     * The import source is the facility id column, not a separate field.
     */
    @Override
    public String getImportQuelle()
    {
       return this.fkEinrichtungId;
    }


    @Override
    public String getExterneID()
    {
        return andereId;
    }


    /**
     * Shares the gtdsId field with getGtdsId/setGtdsId below, so writes through either pair are
     * seen by both.
     */
    @Override
    public String getGtdsID()
    {
        return this.gtdsId;
    }

    @Override
    public void setGtdsID(String gtdsID)
    {
        this.gtdsId = gtdsID;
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

    @Override
    public DOCTYPES getHauptDocType()
    {
        return null;
    }

	/**
	 * Bean-style pair over the same field that getGtdsID/setGtdsID use.
	 */
	public String getGtdsId()
	{
		return gtdsId;
	}

	public void setGtdsId(String gtdsId)
	{
		this.gtdsId = gtdsId;
	}

	public String getGtdsObjekt()
	{
		return gtdsObjekt;
	}

	public void setGtdsObjekt(String gtdsObjekt)
	{
		this.gtdsObjekt = gtdsObjekt;
	}

	public String getBenutzerId()
	{
		return benutzerId;
	}

	public void setBenutzerId(String benutzerId)
	{
		this.benutzerId = benutzerId;
	}

	public BigDecimal getFkPatientpatId()
	{
		return fkPatientpatId;
	}

	public void setFkPatientpatId(BigDecimal fkPatientpatId)
	{
		this.fkPatientpatId = fkPatientpatId;
	}

	public String getImportZuordnung()
	{
		return importZuordnung;
	}

	public void setImportZuordnung(String importZuordnung)
	{
		this.importZuordnung = importZuordnung;
	}

	public Timestamp getEingetragenAm()
	{
		return eingetragenAm;
	}

	public void setEingetragenAm(Timestamp eingetragenAm)
	{
		this.eingetragenAm = eingetragenAm;
	}

	public String getAndereId()
	{
		return andereId;
	}

	public void setAndereId(String andereId)
	{
		this.andereId = andereId;
	}

	public String getPatientenId()
	{
		return patientenId;
	}

	public void setPatientenId(String patientenId)
	{
		this.patientenId = patientenId;
	}

	public String getErstellBenutzer()
	{
		return erstellBenutzer;
	}

	public void setErstellBenutzer(String erstellBenutzer)
	{
		this.erstellBenutzer = erstellBenutzer;
	}

	public Timestamp getAenderungsdatum()
	{
		return aenderungsdatum;
	}

	public void setAenderungsdatum(Timestamp aenderungsdatum)
	{
		this.aenderungsdatum = aenderungsdatum;
	}

	public BigDecimal getId()
	{
		return id;
	}

	public void setId(BigDecimal id)
	{
		this.id = id;
	}

	public String getFkEinrichtungId()
	{
		return fkEinrichtungId;
	}

	public void setFkEinrichtungId(String fkEinrichtungId)
	{
		this.fkEinrichtungId = fkEinrichtungId;
	}

	public void setPaketId(String paketId)
	{
		this.paketId = paketId;
	}

	public void setMeldungId(String meldungId)
	{
		this.meldungId = meldungId;
	}

	/**
	 * Both sfid accessors route through the BasePojo-facing getters, returning andereId and
	 * gtdsId.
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
	 * Discards its argument; no field keeps a document id, so getGTDSDokumentID still returns
	 * null.
	 */
	@Override
	public void setGTDSDokumentID(String gtdsDokId) {}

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
