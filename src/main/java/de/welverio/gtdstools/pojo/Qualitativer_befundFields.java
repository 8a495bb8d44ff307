/*
 * Models each column of the Qualitativer_befund record as an enum constant with a display name, a
 * gtdsName, an import name, a portal label and a radio-list flag. Lookups map a column name back
 * to its constant by scanning values() in declaration order. Flag methods sort constants either by
 * which of their names are non-empty or by fixed switch lists. No method changes a field after
 * construction.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum Qualitativer_befundFields implements FieldEnumIFace<Qualitativer_befundFields>, PortalDokumentiFace<Qualitativer_befundFields>
{
	/**
	 * Arguments are display name, gtdsName, import name, radio-list flag and portal label. An
	 * empty string is what valuesToDisplay, isImportField and isGTDSField test for when leaving a
	 * constant out.
	 */
	fkVorhandeneDfk("","FK_VORHANDENE_DFK","",false,""),
	erstellungsdatum("","ERSTELLUNGSDATUM","",false,""),
	fkPatientpatId("","FK_PATIENTPAT_ID","",false,""),
	aenderungsdatum("","AENDERUNGSDATUM","",false,""),
	fkQualitativeId("","FK_QUALITATIVE_ID","",false,""),
	arztbrief("","ARZTBRIEF","",false,""),
	fkBenutzerbenutze("","FK_BENUTZERBENUTZE","",false,""),
	fkQualitativeFk("","FK_QUALITATIVE_FK","",false,""),
	fkVorhandeneDdat("","FK_VORHANDENE_DDAT","",false,""),
	lfdnr("GTDS-Qual.Bef.-ID","LFDNR","LFDNR",false,""),
	fkVorhandeneDlfd("GTDS-Dokument-ID","FK_VORHANDENE_DLFD","FK_VORHANDENE_DLFD",false,""),
	/**
	 * This is the first constant with an empty gtdsName, so getByName("") returns it.
	 */
	externeBefundId("Externe Qual.Bef.-ID","","EXTERNE_BEFUND_ID",false,""),
	externeBefundartId("Merkmal","MERKMAL","EXTERNE_BEFUNDART_ID",false,"Merkmal"),
	tagDerMessung ("Befunddatum","TAG_DER_MESSUNG","BEFUND_DATUM",false,"Datum"),
	/**
	 * This shares the gtdsName FK_QUALITATIVE_ID with fkQualitativeId.
	 * getByName("FK_QUALITATIVE_ID") therefore returns the earlier fkQualitativeId, and this
	 * constant is reachable only by its import name AUSPRAEGUNG or its constant name.
	 */
	auspraegung ("Ausprägung","FK_QUALITATIVE_ID","AUSPRAEGUNG",false,"Ausprägung"),
	bemerkung("Bemerkung","BEMERKUNG","",false,""),
	bearbeitungsstatus("","","BEARBEITUNGSSTATUS",false,""),
	externeKonsilfallId("","","EXTERNE_KONSILFALL_ID",false,""),
	importDatum("","","IMPORT_DATUM",false,""),
	meldungId("","","MELDUNG_ID",false,""),
	datenart("","","DATENART",false,""),
	datenartId("","","DATENART_ID",false,""),
	erstimportDatum("","","ERSTIMPORT_DATUM",false,""),
	paketId("","","PAKET_ID",false,""),
	externeKonsilterminId("","","EXTERNE_KONSILTERMIN_ID",false,""),
	quellAenderungsdatum("","","QUELL_AENDERUNGSDATUM",false,""),
	patientenId("","","PATIENTEN_ID",false,""),
	importQuelle("","","IMPORT_QUELLE",false,""),
	;

	private String displayName;
	private String QUALITATIVER_BEFUNDName;
	private String importQualitativer_befundName;
	/**
	 * The initializer is overwritten by every constructor call, and each constant here passes
	 * false.
	 */
	private boolean isRadioList = false;
	private String displaynamePortal;

	@Override
	public String displayName()
	{
		return displayName;
	}

	@Override
	public String gtdsName()
	{
		return QUALITATIVER_BEFUNDName;
	}

	@Override
	public String importName()
	{
		return importQualitativer_befundName;
	}

	@Override
	public String displayNamePortal()
	{
		return displaynamePortal;
	}

	Qualitativer_befundFields(String displayName, String QUALITATIVER_BEFUNDName, String importQualitativer_befundName, boolean isRadioList, String displaynamePortal)
	{
		this.displayName=displayName;
		this.QUALITATIVER_BEFUNDName=QUALITATIVER_BEFUNDName;
		this.importQualitativer_befundName=importQualitativer_befundName;
		this.isRadioList=isRadioList;
		this.displaynamePortal=displaynamePortal;
	}

	/**
	 * Scans linearly with case-sensitive equals, and the first match in declaration order wins. It
	 * returns null when nothing matches, including for a null name, because equals(null) is false.
	 */
	@Override
	public Qualitativer_befundFields getByName(String name)
	{
		for (Qualitativer_befundFields tf : Qualitativer_befundFields.values())
		{
			if (tf.gtdsName().equals(name))
			{
				return tf;
			}
		}
		return null;
	}

	/**
	 * Works like getByName on import names. getByImportName("") returns fkVorhandeneDfk, the first
	 * constant with an empty import name.
	 */
	@Override
	public Qualitativer_befundFields getByImportName(String name)
	{
		for (Qualitativer_befundFields tf : Qualitativer_befundFields.values())
		{
			if (tf.importName().equals(name))
			{
				return tf;
			}
		}
		return null;
	}

	/**
	 * Returns a new list in declaration order on each call. With the constants above it holds
	 * seven entries, lfdnr through bemerkung.
	 */
	public static ArrayList<Qualitativer_befundFields> valuesToDisplay()
	{
		ArrayList<Qualitativer_befundFields> list = new ArrayList<Qualitativer_befundFields>();
		for (Qualitativer_befundFields tf : Qualitativer_befundFields.values())
		{
			if (!tf.displayName().equals(""))
			{
				list.add(tf);
			}
		}
		return list;
	}

	@Override
	public ArrayList<Qualitativer_befundFields> anzeigeWerte()
	{
		return valuesToDisplay();
	}

	/**
	 * valueOf expects the constant name, not a column name. It throws IllegalArgumentException for
	 * an unknown name and NullPointerException for null. Only the five constants listed yield
	 * true.
	 */
	@Override
	public boolean isInfoField(String fieldname)
	{
		Qualitativer_befundFields qb = valueOf(fieldname);

		switch (qb)
		{
			case lfdnr:
				return true;
			case fkVorhandeneDlfd:
				return true;
			case externeBefundId:
				return true;
				case externeBefundartId:
					return true;
				case patientenId:
					return true;
			default:
				return false;
		}
	}

	/**
	 * Unlike isInfoField, an unknown name yields false instead of an exception. For example,
	 * bemerkung has an empty import name, so isImportField("bemerkung") is false while
	 * isGTDSField("bemerkung") is true.
	 */
	@Override
	public boolean isImportField(String fieldname)
	{
		for (Qualitativer_befundFields tf : Qualitativer_befundFields.values())
		{
			if (tf.toString().equals(fieldname))
			{
				return !tf.importName().equals("");
			}
		}
		return false;
	}

	@Override
	public boolean isGTDSField(String fieldname)
	{
		for (Qualitativer_befundFields tf : Qualitativer_befundFields.values())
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

	/**
	 * getDeclaringClass returns the enum type itself.
	 */
	@Override
	public Class<Qualitativer_befundFields> getEnuClass()
	{
		return getDeclaringClass();
	}

	/**
	 * Only tagDerMessung yields true; names are resolved by valueOf with the same exceptions as
	 * isInfoField.
	 */
	@Override
	public boolean isImmer(String fieldname)
	{
		Qualitativer_befundFields f = Qualitativer_befundFields.valueOf(fieldname);

		switch (f)
		{
			case tagDerMessung:
				return true;

			default:
				return false;
		}
	}

	/**
	 * These three are also the only constants with a non-empty portal label.
	 */
	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname)
	{
		Qualitativer_befundFields f = Qualitativer_befundFields.valueOf(fieldname);

		switch (f)
		{
			case externeBefundartId:
				return true;
			case tagDerMessung:
				return true;
			case auspraegung:
				return true;
			default:
				return false;
		}
	}

	@Override
	public boolean isCheckBoxList()
	{
		return false;
	}

	@Override
	public PortalDokumentiFace<Qualitativer_befundFields>[] portalValues()
	{
		return null;
	}

	/**
	 * Asks each constant about its own name, so the result does not depend on the receiver. It
	 * yields externeBefundartId, tagDerMessung and auspraegung, in that order.
	 */
	@Override
	public ArrayList<Qualitativer_befundFields> valuesToDisplayPortal()
	{
		ArrayList<Qualitativer_befundFields> ores = new ArrayList<>();
		for (Qualitativer_befundFields of : Qualitativer_befundFields.values())
		{
			if (of.isMelderPortalFormularValidationField(of.toString()))
			{
				ores.add(of);
			}
		}
		return ores;
	}

	@Override
	public Qualitativer_befundFields getBeiSpaltenBezeichnung(String spalteBez)
	{
		return null;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName()
	{
		return null;
	}

	@Override
	public FieldEnumIFace<Qualitativer_befundFields>[] getAllValues()
	{
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<Qualitativer_befundFields>> getPrimaryKey()
	{
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<Qualitativer_befundFields>> getUpdateColumns()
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

	/**
	 * Hands back the constant itself, so code holding only the interface type can reach the
	 * concrete enum value.
	 */
	@Override
	public Qualitativer_befundFields getE()
	{
		return this;
	}
}
