/*
 * Holds one row of the Qualitatives_merkmal record as mutable bean properties, one per column
 * named in Qualitatives_merkmalFields. Getters and setters pass values through unchecked, and
 * every field starts as null until set.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;

import java.io.Serializable;

public class Qualitatives_merkmal extends BasePojo<Qualitatives_merkmal> implements Serializable, ImportSubDocumentIFace
{
	/**
	 * Keeping this value fixed keeps previously serialized instances readable as long as the field
	 * layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String arztbriefDefault;
	private Integer id;
	private String fkMerkmalsklassecode;
	private String beschreibung;
	private String merkmal;
	private String aktiv;

	public String getArztbriefDefault()
	{
		return arztbriefDefault;
	}

	public void setArztbriefDefault(String arztbriefDefault)
	{
		this.arztbriefDefault = arztbriefDefault;
	}

	public Integer getId()
	{
		return id;
	}

	public void setId(Integer id)
	{
		this.id = id;
	}

	public String getFkMerkmalsklassecode()
	{
		return fkMerkmalsklassecode;
	}

	public void setFkMerkmalsklassecode(String fkMerkmalsklassecode)
	{
		this.fkMerkmalsklassecode = fkMerkmalsklassecode;
	}

	public String getBeschreibung()
	{
		return beschreibung;
	}

	public void setBeschreibung(String beschreibung)
	{
		this.beschreibung = beschreibung;
	}

	public String getMerkmal()
	{
		return merkmal;
	}

	public void setMerkmal(String merkmal)
	{
		this.merkmal = merkmal;
	}

	public String getAktiv()
	{
		return aktiv;
	}

	public void setAktiv(String aktiv)
	{
		this.aktiv = aktiv;
	}

}
