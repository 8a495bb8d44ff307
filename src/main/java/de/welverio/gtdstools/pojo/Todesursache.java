/*
 * Holds one record's column values (patient key, ICD codes, qualifier, text, data source and
 * import metadata) and maps them onto the BasePojo contract. The sub-document type and core table
 * are fixed, the patient IDs come from fkPatientpatId and patientenId, and the external ID comes
 * from externeVerlaufId. The GTDS ID is built from the patient ID and icd. The Tumor link is set
 * either through the constructor or through setTumor. The setters for the GTDS ID and the document
 * ID ignore their input, so those values only ever come from the underlying fields.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;
import de.welverio.gtdstools.enu.SUBDOCTYPES;

import java.io.Serializable;
import java.util.Date;

public class Todesursache extends BasePojo<Todesursache> implements Serializable
{

	private static final long serialVersionUID = 1L;

	private String				 tumortod;
	private String				 autopsie;
	private Integer				 fkPatientpatId;
	private String				 fkIcdauflage;
	private String				 qualifikator;
	private String				 fkIcdicd;
	private String				 icdText;
	private String				 datenQuelle;
	private String				 bearbeitungsstatus;
	private String				 patientenId;
	private String				 externeVerlaufId;
	private String				 externeAbschlussId;
	private Date				 importDatum;
	private String				 importQuelle;
	private String				 icdVersion;
	private String				 meldungId;
	private Date				 erstimportDatum;
	private String				 paketId;
	private Date				 quellAenderungsdatum;
	private Tumor				 tumor;
	/**
	 * ICD code used to build the GTDS ID. It is separate from fkIcdicd, which is what
	 * getGTDSDokumentID returns.
	 */
	private String				 icd;

	/**
	 * Links the record to its tumor at creation. This has the same effect as the no-argument
	 * constructor followed by setTumor.
	 */
	public Todesursache(Tumor tumor)
	{
		setTumor(tumor);
	}

	public Todesursache()
	{
	}

	public String getTumortod()
	{
		return tumortod;
	}

	public void setTumortod(String tumortod)
	{
		this.tumortod = tumortod;
	}

	public String getAutopsie()
	{
		return autopsie;
	}

	public void setAutopsie(String autopsie)
	{
		this.autopsie = autopsie;
	}

	public Integer getFkPatientpatId()
	{
		return fkPatientpatId;
	}

	public void setFkPatientpatId(Integer fkPatientpatId)
	{
		this.fkPatientpatId = fkPatientpatId;
	}

	public String getFkIcdauflage()
	{
		return fkIcdauflage;
	}

	public void setFkIcdauflage(String fkIcdauflage)
	{
		this.fkIcdauflage = fkIcdauflage;
	}

	public String getQualifikator()
	{
		return qualifikator;
	}

	public void setQualifikator(String qualifikator)
	{
		this.qualifikator = qualifikator;
	}

	public String getFkIcdicd()
	{
		return fkIcdicd;
	}

	public void setFkIcdicd(String fkIcdicd)
	{
		this.fkIcdicd = fkIcdicd;
	}

	public String getIcdText()
	{
		return icdText;
	}

	public void setIcdText(String icdText)
	{
		this.icdText = icdText;
	}

	public String getDatenQuelle()
	{
		return datenQuelle;
	}

	public void setDatenQuelle(String datenQuelle)
	{
		this.datenQuelle = datenQuelle;
	}

	public String getBearbeitungsstatus()
	{
		return bearbeitungsstatus;
	}

	public void setBearbeitungsstatus(String bearbeitungsstatus)
	{
		this.bearbeitungsstatus = bearbeitungsstatus;
	}

	public String getPatientenId()
	{
		return patientenId;
	}

	public void setPatientenId(String patientenId)
	{
		this.patientenId = patientenId;
	}

	public String getExterneVerlaufId()
	{
		return externeVerlaufId;
	}

	public void setExterneVerlaufId(String externeVerlaufId)
	{
		this.externeVerlaufId = externeVerlaufId;
	}

	public Date getImportDatum()
	{
		return importDatum;
	}

	public void setImportDatum(Date importDatum)
	{
		this.importDatum = importDatum;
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

	public String getIcdVersion()
	{
		return icdVersion;
	}

	public void setIcdVersion(String icdVersion)
	{
		this.icdVersion = icdVersion;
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

	public Date getErstimportDatum()
	{
		return erstimportDatum;
	}

	public void setErstimportDatum(Date erstimportDatum)
	{
		this.erstimportDatum = erstimportDatum;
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

	public Date getQuellAenderungsdatum()
	{
		return quellAenderungsdatum;
	}

	public void setQuellAenderungsdatum(Date quellAenderungsdatum)
	{
		this.quellAenderungsdatum = quellAenderungsdatum;
	}

	public String getIcd()
	{
		return icd;
	}

	public void setIcd(String icd)
	{
		this.icd = icd;
	}

	@Override
	public SUBDOCTYPES getSubDocTYPE()
	{
		return SUBDOCTYPES.TODESURSACHE;
	}

	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung()
	{
		return GTDS_KERN_TABELLE.TODESURSACHE;
	}

	/**
	 * Unboxes fkPatientpatId into an int, so that field must be set first. If it is null, the
	 * unboxing throws NullPointerException.
	 */
	@Override
	public int getPatID()
	{
		return getFkPatientpatId();
	}

	@Override
	public String getExternePatID()
	{
		return getPatientenId();
	}

	@Override
	public String getExterneID()
	{
		return getExterneVerlaufId();
	}

	/**
	 * Joins the patient ID, a "#" and icd. For example, patient 4711 with icd C34.1 gives
	 * 4711#C34.1. If either part is null, it returns null instead of a partial key.
	 */
	@Override
	public String getGtdsID()
	{
		if(getFkPatientpatId() == null || getIcd() == null)
			return null;
		return new StringBuilder(getFkPatientpatId().toString()).append("#").append(getIcd()).toString();
	}

	/**
	 * Ignores its argument, because getGtdsID always recomputes the value from fkPatientpatId and
	 * icd.
	 */
	@Override
	public void setGtdsID(String gtdsID)
	{
	}

	/**
	 * The document ID is the ICD foreign key, not the composite key from getGtdsID.
	 */
	@Override
	public String getGTDSDokumentID()
	{
		return getFkIcdicd();
	}

	/**
	 * No document date is kept for this record type, so callers always get null.
	 */
	@Override
	public Date getDocDatum()
	{
		return null;
	}

	/**
	 * Returns the same value as getExterneID, and getSfidGtdsId below returns the same value as
	 * getGtdsID. Changing how those two are derived changes these as well.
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
	 * Ignores its argument. The document ID stays whatever fkIcdicd holds.
	 */
	@Override
	public void setGTDSDokumentID(String gtdsDokId)
	{
	}

	/**
	 * Never treats any import document as the same as this one, whatever is passed, including
	 * null.
	 */
	@Override
	public boolean isGleicherDokument(BasePojo<?> importDokument)
	{
		return false;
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

	public String getExterneAbschlussId()
	{
		return externeAbschlussId;
	}

	public void setExterneAbschlussId(String externeAbschlussId)
	{
		this.externeAbschlussId = externeAbschlussId;
	}
}
