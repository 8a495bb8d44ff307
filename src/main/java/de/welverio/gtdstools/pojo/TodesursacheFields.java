/*
 * Describes each field of the record by four names (GUI label, GTDS column, import column and
 * portal label) plus a radio-list flag, and answers lookups over them. An empty string means the
 * field has no name in that context; valuesToDisplay, isImportField and isGTDSField filter on
 * exactly that. Lookups scan values() in declaration order and return the first match, so a name
 * shared by two constants resolves to the earlier one. Several interface methods here return only
 * null or false.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum TodesursacheFields implements FieldEnumIFace<TodesursacheFields> ,PortalDokumentiFace<TodesursacheFields>
{

	//											 GUI Feldname 						GTDS Feldname 					Import Feldname 						Radiolist										Portal Anzeigename
	
	tumortod									("", 		"TUMORTOD", 				"", 									false, 										"Tod tumorbedingt"),
	/**
	 * Together with tumortod above, these first entries have a GTDS column but no import column,
	 * so isImportField returns false for them.
	 */
	autopsie									("", 		"AUTOPSIE", 				"", 									true, 										""),
	fkPatientpatId								("", 		"FK_PATIENTPAT_ID", 		"", 									false, 										""),
	fkIcdauflage								("ICD-Version", 		"FK_ICDAUFLAGE", 				"ICD_VERSION", 							false, 										""),
	fkIcdicd									("ICD", 			"FK_ICDICD", 				"ICD", 									false, 										"Todesursache ICD"),
	qualifikator								("Qualifikator", 		"QUALIFIKATOR", 			"QUALIFIKATOR", 						true, 										""),
	icdText										("ICD-Text", 				"ICD_TEXT", 				"ICD_TEXT", 							false, 										""),
	datenQuelle									("Datenquelle", 				"DATEN_QUELLE", 			"DATENQUELLE", 							true, 										""),
	/**
	 * From here to the end, the constants have no GTDS column and exist only in import data, so
	 * isGTDSField returns false for them.
	 */
	bearbeitungsstatus							("", 				"", 						"BEARBEITUNGSSTATUS", 					false, 										""),
	patientenId									("", 				"", 						"PATIENTEN_ID", 						false, 										""),
	externeVerlaufId							("", 				"", 						"EXTERNE_VERLAUF_ID", 					false, 										""),
	externeAbschlussId							("", 				"", 						"EXTERNE_ABSCHLUSS_ID", 				false, 										""),
	importDatum									("", 				"", 						"IMPORT_DATUM", 						false, 										""),
	importQuelle								("", 				"", 						"IMPORT_QUELLE", 						false, 										""),
	/**
	 * Shares the import name ICD_VERSION with fkIcdauflage, so getByImportName resolves that name
	 * to fkIcdauflage.
	 */
	icdVersion									("", 				"", 						"ICD_VERSION", 							false, 										""),
	meldungId									("", 				"", 						"MELDUNG_ID", 							false, 										""),
	erstimportDatum								("", 				"", 						"ERSTIMPORT_DATUM", 					false, 										""),
	paketId										("", 				"", 						"PAKET_ID", 							false, 										""),
	quellAenderungsdatum						("", 				"", 						"QUELL_AENDERUNGSDATUM", 				false, 										"");
	
	private String displayName;
	private String displayNamePortal;
	
	@Override
	public String displayName()
	{
		return displayName;
	}
	
	private String todesursacheName;

	@Override
	public String gtdsName()
	{
		return todesursacheName;
	}

	private String importTodesursacheName;

	@Override
	public String importName()
	{
		return importTodesursacheName;
	}
	
	@Override
	public String displayNamePortal()
	{
		return displayNamePortal;
	}

	/**
	 * Every constant passes a value through the constructor, so this false initializer never
	 * survives.
	 */
	private boolean isRadioList = false;

	/**
	 * The arguments follow the column order of the header comment above the constants.
	 */
	TodesursacheFields(String displayName, String todesursacheName, String importTodesursacheName, boolean isRadioList, String displayNamePortal)
	{

		this.displayName = displayName;
		this.todesursacheName = todesursacheName;
		this.importTodesursacheName = importTodesursacheName;
		this.isRadioList = isRadioList;
		this.displayNamePortal = displayNamePortal;

	}

	/**
	 * Returns the first constant, in declaration order, whose GTDS name equals the argument, or
	 * null if none matches. Eleven constants have an empty GTDS name, so getByName("") returns
	 * bearbeitungsstatus. A null argument matches nothing and yields null.
	 */
	@Override
	public TodesursacheFields getByName(String name)
	{
		for (TodesursacheFields tf : TodesursacheFields.values())
		{
			if (tf.gtdsName().equals(name))
				return tf;
		}
		return null;
	}

	/**
	 * Same scan over import names. getByImportName("") returns tumortod, the first constant
	 * without an import column.
	 */
	@Override
	public TodesursacheFields getByImportName(String name)
	{
		for (TodesursacheFields tf : TodesursacheFields.values())
		{
			if (tf.importName().equals(name))
				return tf;
		}
		return null;
	}

	/**
	 * Keeps the constants that have a GUI label, in declaration order: fkIcdauflage, fkIcdicd,
	 * qualifikator, icdText and datenQuelle. It is static, so it needs no instance; anzeigeWerte
	 * delegates here.
	 */
	public static ArrayList<TodesursacheFields> valuesToDisplay()
	{
		ArrayList<TodesursacheFields> list = new ArrayList<TodesursacheFields>();
		for (TodesursacheFields tf : TodesursacheFields.values())
		{
			if (!tf.displayName().equals(""))
			{
				list.add(tf);
			}
		}
		return list;
	}
	
	/**
	 * Checks each constant's own name with isMelderPortalFormularValidationField. That switch
	 * accepts only tumortod, so the list holds that single constant.
	 */
	@Override
	public ArrayList<TodesursacheFields> valuesToDisplayPortal()
	{
		ArrayList<TodesursacheFields> list = new ArrayList<TodesursacheFields>();
		for (TodesursacheFields tf : TodesursacheFields.values())
		{
			if (tf.isMelderPortalFormularValidationField(tf.toString()))
			{
				list.add(tf);
			}
		}
		return list;
	}
	
	@Override
	public ArrayList<TodesursacheFields> anzeigeWerte()
	{
		return valuesToDisplay();
	}

	@Override
	public boolean isInfoField(String fieldname) 
	{
		// valueOf throws IllegalArgumentException for a name that is not an exact constant name,
		// and nothing here catches it.
		TodesursacheFields tf = TodesursacheFields.valueOf(fieldname);
		switch(tf)
		{
		}
		return false;
	}

	/**
	 * Matches on the constant name, not on the GTDS or import name. For example, "fkIcdicd" gives
	 * true, "tumortod" gives false, and an unknown name gives false.
	 */
	@Override
	public boolean isImportField(String fieldname)
	{
		for (TodesursacheFields tf : TodesursacheFields.values())
		{
			if (tf.toString().equals(fieldname))
			{
				return !tf.importName().equals("");
			}
		}
		return false;
	}
	/**
	 * Same lookup, tested against the GTDS column: "autopsie" gives true and "bearbeitungsstatus"
	 * gives false.
	 */
	@Override
	public boolean isGTDSField(String fieldname)
	{
		for (TodesursacheFields tf : TodesursacheFields.values())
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
	 * getDeclaringClass returns the enum type itself even for a constant with its own body, where
	 * getClass would return that body's class.
	 */
	@Override
	public Class<TodesursacheFields> getEnuClass()
	{
		return this.getDeclaringClass();
	}

	@Override
	public boolean isImmer(String fieldname)
	{
		return false;
	}

	/**
	 * Unlike isInfoField, this catches the exception thrown by valueOf, so an unknown or null name
	 * yields false.
	 */
	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname)
	{
		try
		{
			TodesursacheFields e = TodesursacheFields.valueOf(fieldname); 
			switch(e) 
			{
			case tumortod: 
												return true;
			default: 								return false;
			}
		}
		catch(Exception e)
		{
			return false;
		}
	}

	@Override
	public boolean isCheckBoxList()
	{
		return false;
	}

	@Override
	public PortalDokumentiFace<TodesursacheFields>[] portalValues()
	{
		return TodesursacheFields.values();
	}

	@Override
	public TodesursacheFields getBeiSpaltenBezeichnung(String spalteBez)
	{
		return null;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName()
	{
		return null;
	}

	@Override
	public FieldEnumIFace<TodesursacheFields>[] getAllValues()
	{
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<TodesursacheFields>> getPrimaryKey()
	{
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<TodesursacheFields>> getUpdateColumns()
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
	public TodesursacheFields getE()
	{
		return this;
	}
}
