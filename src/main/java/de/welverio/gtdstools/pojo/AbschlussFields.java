/*
 * Describes each field of an Abschluss record as an enum constant with three names: the label
 * shown in the GUI, the GTDS table column and the import XML element, plus a radio-list flag. An
 * empty name means the field has no such role, and the lookups and filters test for empty to
 * decide whether a field is displayed, imported or stored in GTDS. The per-field questions take
 * the constant's own name as a string and either scan values() or switch on valueOf, so callers
 * pass names such as "tumortod", not column names. Several interface methods return fixed null or
 * false.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum AbschlussFields  implements FieldEnumIFace<AbschlussFields>, PortalDokumentiFace <AbschlussFields> 
{
	/* Anzeigename, KernMaskeName, ImportXMLName */
		patientSterbedatum("Sterbedatum in PATIENT", "STERBEDATUM_PAT", "", false, "")
		, patientSterbeDatumExakt("SterbDatumExact in PATIENT", "STERBE_DATUM_EXAKT_PAT", "", true, "")
		, fkVorhandeneDlfd		("", "FK_VORHANDENE_DLFD"	, "",false, "")
		, fkAbteilungabteil		("", "FK_ABTEILUNGABTEIL"	, "",false, "")
		, durchfuehrendeArztId  ("", "DURCHFUEHRENDE_ARZT_ID", "",false, "")
		, fkBenutzerbenutze     ("", "FK_BENUTZERBENUTZE"	, "",false, "")
		, fkVorhandeneDfk       ("", "FK_VORHANDENE_DFK"	, "",false, "")
		, betreuungAnderenorts  ("", "BETREUUNG_ANDERENORTS","",false, "")
		, erstellungsdatum		("", "ERSTELLUNGSDATUM"		, "",false, "")
		, fkArztarztId			("", "FK_ARZTARZT_ID"		, "",false, "")
		, fkPatientpatId		("", "FK_PATIENTPAT_ID"		, "",false, "")
		, aenderungsdatum		("", "AENDERUNGSDATUM"		, "",false, "")
		, datenGeprueft			("", "DATEN_GEPRUEFT"		, "",false, "")
		, tumorId				("", "TUMOR_ID"				, "",false, "")
		, erstellBenutzer		("", "ERSTELL_BENUTZER"		, "",false, "")
		, fkVorhandeneDdat		("", "FK_VORHANDENE_DDAT"	, "",false, "")
		, durchfuehrendeAbtId	("", "DURCHFUEHRENDE_ABT_ID", "",false, "")
		, lfdnr("GTDS Abschluss-ID", "LFDNR", "LFDNR", false, "")
		, externeAbschlussId("Externe Abschluss-ID","", "EXTERNE_ABSCHLUSS_ID",false, "")
		, durchgefuehrtVon("Durchgeführt von", "DURCHGEFUEHRT_VON","SUBQUELLE_TEXT",false, "")
		, sterbedatum("Sterbedatum","STERBEDATUM","STERBEDATUM",false, "")
		, sterbeDatumExakt("Sterbedat. Genauigkeit","STERBE_DATUM_EXAKT","STERBE_DATUM_EXAKT", true, "")
		, tumortod("Tumortod","TUMORTOD","TUMORTOD", true, "")
		, datumDerLetzten("","DATUM_DER_LETZTEN","DATUM_DER_LETZTEN", false, "")
		, quelle("","QUELLE","QUELLE", true, "")
		, grund("Grund","GRUND","GRUND", true, "")
		, freitext("","FREITEXT","FREITEXT", false, "")
		, beurteilung("Beurteilung","BEURTEILUNG","BEURTEILUNG", false, "")
		, erfassungAbgeschl("Erfass. abgeschl.","ERFASSUNG_ABGESCHL","ERFASSUNG_ABGESCHL", true, "")
		, bearbeitungsstatus("","","BEARBEITUNGSSTATUS",false, "")
		, externeKonsilfallId("","","EXTERNE_KONSILFALL_ID",false, "")
		, patientenId("","","PATIENTEN_ID",false, "")
		, importDatum("","","IMPORT_DATUM", false, "") 
		, importQuelle("","","IMPORT_QUELLE", false, "") 
		, erstimportDatum("","","ERSTIMPORT_DATUM", false, "") 
		, externeKonsilterminId("","","EXTERNE_KONSILTERMIN_ID", false, "") 
		, subquelleId("","","SUBQUELLE_ID", false, "") 
		, externeTumorId("","","EXTERNE_TUMOR_ID", false, "") 
		, quellAenderungsdatum("","","QUELL_AENDERUNGSDATUM", false, "") 
		, paketId("","","PAKET_ID", false, "") 
		, meldungId("","","MELDUNG_ID", false, "") 

	;
	
	
	/**
	 * GUI label; an empty label keeps the constant out of valuesToDisplay.
	 */
	private String displayName;
	/**
	 * GTDS column name; empty makes isGTDSField false for this constant.
	 */
	private String abschlussName;
	/**
	 * Import XML name; empty makes isImportField false for this constant.
	 */
	private String importAbschlussName;
	private boolean isRadioList = false;
	
	@Override
	public String displayName()
	{
		return this.displayName;	
	}
	
	@Override
	public String gtdsName()
	{
		return this.abschlussName;	
	}
	
	@Override
	public String importName()
	{
		return this.importAbschlussName;	
	}
	
	AbschlussFields(String displayName, String abschlussName, String importAbschlussName, boolean isRadioList, String displayNamePortal)
	{
		this.displayName = displayName;
		this.abschlussName = abschlussName;
		this.importAbschlussName = importAbschlussName;
		this.isRadioList = isRadioList;		
	}

	/**
	 * Scans in declaration order and returns the first constant whose GTDS column equals name, or
	 * null if none matches; a null name matches nothing. Several constants have an empty column,
	 * so getByName("") returns externeAbschlussId, the first of them.
	 */
	@Override
	public AbschlussFields getByName(String name)
	{
		for (AbschlussFields field : values())
			if(field.gtdsName().equals(name))
				return field;

		return null;
	}
	
	/**
	 * Same scan over import names: getByImportName("LFDNR") returns lfdnr, and
	 * getByImportName("SUBQUELLE_TEXT") returns durchgefuehrtVon, whose import name differs from
	 * its column name.
	 */
	@Override
	public AbschlussFields getByImportName(String name)
	{
		for (AbschlussFields field : values())
			if(field.importName().equals(name))
				return field;
		
		return null;
	}
	
	/**
	 * Builds a new list on each call of the constants with a non-empty label, in declaration
	 * order; with the current table that is 11 entries, from patientSterbedatum to
	 * erfassungAbgeschl.
	 */
	public static ArrayList<AbschlussFields> valuesToDisplay()
	{
		ArrayList<AbschlussFields> list = new ArrayList<AbschlussFields>();
		
		for (AbschlussFields f : values())
		{
			if(!f.displayName().equals(""))
				list.add(f);
		}
		return list;
	}
	
	@Override
	public ArrayList<AbschlussFields> anzeigeWerte()
	{
		return AbschlussFields.valuesToDisplay();
	}

	/**
	 * Expects the constant's name, not a column name: valueOf throws IllegalArgumentException for
	 * an unknown name such as "LFDNR" and NullPointerException for null. Only the two patient
	 * death fields and the two Abschluss ids answer true.
	 */
	@Override
	public boolean isInfoField(String fieldname)
	{
		switch (valueOf(fieldname))	
		{
			case patientSterbedatum :
				return true;
			case patientSterbeDatumExakt :
				return true;
			case lfdnr :
				return true;
			case externeAbschlussId :
				return true;
			default: return false;
		}
	}

	/**
	 * Matches on the constant name, because toString is not overridden, and returns false for an
	 * unknown name instead of throwing. For example, "durchgefuehrtVon" finds SUBQUELLE_TEXT and
	 * returns true, while "fkPatientpatId" has an empty import name and returns false.
	 */
	@Override
	public boolean isImportField(String fieldname)
	{
		for (AbschlussFields enu: values())
			if(enu.toString().equals(fieldname))
				return !enu.importName().equals("");
		return false;
	}

	/**
	 * Same lookup against the GTDS column: "externeAbschlussId" returns false because its column
	 * is empty, and "lfdnr" returns true.
	 */
	@Override
	public boolean isGTDSField(String fieldname)
	{
		for (AbschlussFields enu: values())
			if(enu.toString().equals(fieldname))
				return !enu.gtdsName().equals("");
		return false;
	}

	/* (non-Javadoc)
	 * @see de.welverio.gtdstools.pojo.FieldEnumIFace#isRadioList()
	 */
	@Override
	public boolean isRadioList()
	{
		return this.isRadioList;
	}

	/* (non-Javadoc)
	 * @see de.welverio.gtdstools.pojo.FieldEnumIFace#getEnuClass()
	 */
	@Override
	public Class<AbschlussFields> getEnuClass()
	{
		return this.getDeclaringClass();
	}
	
	/**
	 * Like isInfoField, this throws for a name that is not a constant; it answers true only for
	 * sterbedatum, sterbeDatumExakt, tumortod and erfassungAbgeschl.
	 */
	@Override
	public boolean isImmer(String fieldname)
	{
		switch (valueOf(fieldname))	
		{
			// der Enum muss für die GUI erreichbar sein
			case sterbedatum : return true;
			case sterbeDatumExakt : return true;
			case tumortod : return true;
			case erfassungAbgeschl : return true;
			default: return false;
		}
	}
	



	@Override
	public boolean isMelderPortalFormularValidationField(String f)
	{
		switch (AbschlussFields.valueOf(f))	
		{
			// die Daten-Erfassungs Felder
			case tumortod : return true;

			default: return false;
		}
	}
	
	@Override
	public boolean isCheckBoxList()
	{
		return false;
	}
	// In die GUI
	@Override
	public String displayNamePortal()
	{
		return null;
	}
	
	// holt nur die Validierungsrelevanten Daten
	@Override
	public ArrayList<AbschlussFields> valuesToDisplayPortal()
	{
		ArrayList<AbschlussFields> list = new ArrayList<AbschlussFields>();
		
		for (AbschlussFields f : AbschlussFields.values())
		{
			if(f.isMelderPortalFormularValidationField(f.toString()))
				list.add(f);
		}
		return list;
	}

	/**
	 * values() gives a fresh array on each call, so a caller that changes the returned array does
	 * not affect other callers.
	 */
	@Override
	public PortalDokumentiFace<AbschlussFields>[] portalValues()
	{
		return AbschlussFields.values();
	}

	@Override
	public AbschlussFields getBeiSpaltenBezeichnung(String spalteBez)
	{
		return null;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName()
	{
		return null;
	}

	@Override
	public FieldEnumIFace<AbschlussFields>[] getAllValues()
	{
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<AbschlussFields>> getPrimaryKey()
	{
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<AbschlussFields>> getUpdateColumns()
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
	 * Returns the constant itself, so generic code that holds only the interface type can get back
	 * the concrete enum value.
	 */
	@Override
	public AbschlussFields getE()
	{
		return this;
	}
}
