/*
 * Holds the sender details of an import package, such as software and installation ids, contact
 * data and import timestamps, as a mutable bean. When it is built for the import, it is linked to
 * a Tumor through setTumor. Most of the import sub-document interface gets fixed answers: null for
 * ids, dates and the core table, 0 for the patient id, and GTDS id setters that store nothing. The
 * sender id serves as both the import source and the string form.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

public class Absender extends BasePojo<Absender> implements Serializable, ImportSubDocumentIFace 
{
	private static final long serialVersionUID = 1L;
	
	private Timestamp importDatum;
	private String softwareId;
	private String bezeichnung;
	private String ansprechpartner;
	private Timestamp erstimportDatum;
	private String telefon;
	private String paketId;
	private String absenderId;
	private String anschrift;
	private String installationsId;
	private String email;
	/**
	 * The tumor this sender belongs to during import; it stays null after the no-argument
	 * constructor until setTumor is called.
	 */
	private Tumor tumor;
	
	/**
	 * Für den Import
	 * @param tumor
	 */
	public Absender(Tumor tumor)
	{
		super();
		setTumor(tumor);
	}
	public Absender()
	{
		super();
	}

	@Override
	public Tumor getTumor()
	{
		return this.tumor;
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
		// nicht vorhanden
		return 0;
	}

	@Override
	public String getExternePatID()
	{
		// nicht vorhanden
		return null;
	}
	
	/**
	 * Unlike most interface getters here, this one is backed by a field, which setPaketId fills.
	 */
	@Override
	public String getPaketId()
	{
		return paketId;
	}
	
	public void setPaketId(String paketId)
	{
		this.paketId = paketId;
	}
	
	@Override
	public String getMeldungId()
	{
		return null;
	}
	
	/**
	 * Reports the sender id as the import source, so it returns null until setAbsenderId has been
	 * called.
	 */
	@Override
	public String getImportQuelle()
	{
		return getAbsenderId();
	}
	
	@Override
	public String getExterneID()
	{
		// keine
		return null;
	}
	
	@Override
	public String getGtdsID()
	{
		// keine
		return null;
	}

	/**
	 * Discards its argument, so getGtdsID still returns null after this call.
	 */
	@Override
	public void setGtdsID(String gtdsID)
	{
		// keine
	}
	
	@Override
	public String getGTDSDokumentID()
	{
		// keine
		return null;
	}

	/**
	 * Also discards its argument, so getGTDSDokumentID still returns null afterwards.
	 */
	@Override
	public void setGTDSDokumentID(String gtdsDokId)
	{
		// keine
	}
	
	@Override
	public String getSfidExtId()
	{
		return null;
	}
	
	@Override
	public String getSfidGtdsId()
	{
		return null;
	}
	
	@Override
	public Date getDocDatum()
	{
		return null;
	}

	
	// 												Getter/Setter


	public Timestamp getImportDatum()
	{
		return importDatum;
	}


	public void setImportDatum(Timestamp importDatum)
	{
		this.importDatum = importDatum;
	}


	public String getSoftwareId()
	{
		return softwareId;
	}


	public void setSoftwareId(String softwareId)
	{
		this.softwareId = softwareId;
	}


	public String getBezeichnung()
	{
		return bezeichnung;
	}


	public void setBezeichnung(String bezeichnung)
	{
		this.bezeichnung = bezeichnung;
	}


	public String getAnsprechpartner()
	{
		return ansprechpartner;
	}


	public void setAnsprechpartner(String ansprechpartner)
	{
		this.ansprechpartner = ansprechpartner;
	}


	public Timestamp getErstimportDatum()
	{
		return erstimportDatum;
	}


	public void setErstimportDatum(Timestamp erstimportDatum)
	{
		this.erstimportDatum = erstimportDatum;
	}


	public String getTelefon()
	{
		return telefon;
	}


	public void setTelefon(String telefon)
	{
		this.telefon = telefon;
	}


	public String getAbsenderId()
	{
		return absenderId;
	}


	public void setAbsenderId(String absenderId)
	{
		this.absenderId = absenderId;
	}


	public String getAnschrift()
	{
		return anschrift;
	}


	public void setAnschrift(String anschrift)
	{
		this.anschrift = anschrift;
	}


	public String getInstallationsId()
	{
		return installationsId;
	}


	public void setInstallationsId(String installationsId)
	{
		this.installationsId = installationsId;
	}


	public String getEmail()
	{
		return email;
	}


	public void setEmail(String email)
	{
		this.email = email;
	}
	
	/**
	 * Uses the sender id as the text form, so this returns null until setAbsenderId is called.
	 */
	@Override
    public String toString()
    {
        return getAbsenderId();
    }


}
