/*
 * Maps the six columns of the Qualitatives_merkmal record, matching the bean fields of that name,
 * to enum constants holding a display name, gtdsName, import name and radio-list flag. Every
 * constant has empty display and import names. As a result, the display list is empty and no
 * constant counts as an import field, and only gtdsName lookups and isGTDSField find anything.
 * Apart from getAllValues, getEnuClass and getE, the remaining interface methods return a fixed
 * false or null.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum Qualitatives_merkmalFields implements FieldEnumIFace<Qualitatives_merkmalFields>
{
	/**
	 * Each gtdsName is the upper-case form of its constant name, so getByName("MERKMAL") returns
	 * merkmal.
	 */
	arztbriefDefault("","ARZTBRIEF_DEFAULT","",false),
	id("","ID","",false),
	fkMerkmalsklassecode("","FK_MERKMALSKLASSECODE","",false),
	beschreibung("","BESCHREIBUNG","",false),
	merkmal("","MERKMAL","",false),
	aktiv("","AKTIV","",false),
	;

	private String displayName;
	private String QUALITATIVES_MERKMALName;
	private String importQualitatives_merkmalName;
	private boolean isRadioList = false;

	@Override
	public String displayName()
	{
		return displayName;
	}

	@Override
	public String gtdsName()
	{
		return QUALITATIVES_MERKMALName;
	}

	@Override
	public String importName()
	{
		return importQualitatives_merkmalName;
	}

	Qualitatives_merkmalFields(String displayName, String QUALITATIVES_MERKMALName, String importQualitatives_merkmalName, boolean isRadioList)
	{
		this.displayName=displayName;
		this.QUALITATIVES_MERKMALName=QUALITATIVES_MERKMALName;
		this.importQualitatives_merkmalName=importQualitatives_merkmalName;
		this.isRadioList=isRadioList;
	}

	/**
	 * There are no duplicate gtdsNames here, so each column name maps to exactly one constant.
	 * Unmatched or null names give null.
	 */
	@Override
	public Qualitatives_merkmalFields getByName(String name)
	{
		for (Qualitatives_merkmalFields tf : Qualitatives_merkmalFields.values())
		{
			if (tf.gtdsName().equals(name))
			{
				return tf;
			}
		}
		return null;
	}

	/**
	 * Because all import names are empty, getByImportName("") returns arztbriefDefault and any
	 * other string returns null.
	 */
	@Override
	public Qualitatives_merkmalFields getByImportName(String name)
	{
		for (Qualitatives_merkmalFields tf : Qualitatives_merkmalFields.values())
		{
			if (tf.importName().equals(name))
			{
				return tf;
			}
		}
		return null;
	}

	/**
	 * Always returns an empty list for these constants, since none has a display name.
	 */
	public static ArrayList<Qualitatives_merkmalFields> valuesToDisplay()
	{
		ArrayList<Qualitatives_merkmalFields> list = new ArrayList<Qualitatives_merkmalFields>();
		for (Qualitatives_merkmalFields tf : Qualitatives_merkmalFields.values())
		{
			if (!tf.displayName().equals(""))
			{
				list.add(tf);
			}
		}
		return list;
	}

	@Override
	public ArrayList<Qualitatives_merkmalFields> anzeigeWerte()
	{
		return valuesToDisplay();
	}

	/**
	 * valueOf still checks the name and throws IllegalArgumentException for an unknown name and
	 * NullPointerException for null. Otherwise the result is false for every constant.
	 */
	@Override
	public boolean isInfoField(String fieldname)
	{
		Qualitatives_merkmalFields tf = valueOf(fieldname);

		switch (tf)
		{
			default:
				break;
		}
		return false;
	}

	/**
	 * Always false here, because every import name is empty.
	 */
	@Override
	public boolean isImportField(String fieldname)
	{
		for (Qualitatives_merkmalFields tf : Qualitatives_merkmalFields.values())
		{
			if (tf.toString().equals(fieldname))
			{
				return !tf.importName().equals("");
			}
		}
		return false;
	}

	/**
	 * Compares constant names, not column names. It is true for "merkmal" but false for "MERKMAL".
	 */
	@Override
	public boolean isGTDSField(String fieldname)
	{
		for (Qualitatives_merkmalFields tf : Qualitatives_merkmalFields.values())
		{
			if (tf.toString().equals(fieldname))
			{
				return !tf.gtdsName().equals("");
			}
		}
		return false;
	}

	@Override
	public boolean isRadioList()
	{
		return isRadioList;
	}

	@Override
	public Class<Qualitatives_merkmalFields> getEnuClass()
	{
		return Qualitatives_merkmalFields.class;
	}

	/**
	 * values() returns a fresh array on each call, so callers can change it without affecting the
	 * enum.
	 */
	@Override
	public FieldEnumIFace<Qualitatives_merkmalFields>[] getAllValues()
	{
		return values();
	}

	/**
	 * Unlike isInfoField, the name is never resolved, so even an unknown name gives false.
	 */
	@Override
	public boolean isImmer(String fieldname)
	{
		return false;
	}

	@Override
	public boolean isCheckBoxList()
	{
		return false;
	}

	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname)
	{
		return false;
	}

	@Override
	public PortalDokumentiFace<Qualitatives_merkmalFields>[] portalValues()
	{
		return null;
	}

	@Override
	public Qualitatives_merkmalFields getBeiSpaltenBezeichnung(String spalteBez)
	{
		return null;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName()
	{
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<Qualitatives_merkmalFields>> getPrimaryKey()
	{
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<Qualitatives_merkmalFields>> getUpdateColumns()
	{
		return null;
	}

	@Override
	public boolean isPasswort()
	{
		return false;
	}

	@Override
	public Lov getLov()
	{
		return null;
	}

	@Override
	public GUI_TYPE getGuiType()
	{
		return null;
	}

	@Override
	public Qualitatives_merkmalFields getE()
	{
		return this;
	}
}
