/*
 * Describes each histology field as an enum constant that carries five values: a desktop display
 * label, a GTDS column name, an import column name, a radio-list flag and a portal label. The
 * lookup methods map column names back to constants by scanning values() in declaration order. The
 * is...Field predicates take a constant's own name, as produced by toString(), and classify that
 * constant. valuesToDisplay() and valuesToDisplayPortal() build a fresh list for each of the two
 * interfaces, each filtered by a different rule. Where two constants share a name, the one
 * declared first wins the lookup, so reordering constants changes lookup results.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum HistologieFields implements FieldEnumIFace<HistologieFields>, PortalDokumentiFace<HistologieFields>
{											// displayName, gtdsName, importName, isRadioList, displayNamePortal
	fkAbteilungabteil			("", 		"FK_ABTEILUNGABTEIL", 		"", 					false,	""),
	fkMetastasefkTum			("", 		"FK_METASTASEFK_TUM", 		"", 					false,	""),
	fkHistologieSauf			("", 		"FK_HISTOLOGIE_SAUF", 		"", 					true,	""),
	fkBenutzerbenutze			("", 		"FK_BENUTZERBENUTZE", 		"", 					false,	""),
	fkArztarztId				("", 		"FK_ARZTARZT_ID", 			"", 					false,	""),
	fk0metastasefkLok			("", 		"FK0METASTASEFK_LOK", 		"", 					false,	""),
	fkVerlauffkTumor			("", 		"FK_VERLAUFFK_TUMOR", 		"", 					false,	""),
	fkMetastasefkLok			("", 		"FK_METASTASEFK_LOK", 		"", 					false,	""),
	fkTumorfkPatient 			("", 		"FK_TUMORFK_PATIENT", 		"", 					false,	""),
	fkVerlauffkTumo0 			("", 		"FK_VERLAUFFK_TUMO0", 		"", 					false,	""),
	fkMetastasefkTu0 			("", 		"FK_METASTASEFK_TU0", 		"", 					false,	""),
	faerbung					("", 		"FAERBUNG", 				"", 					false,	""),
	erstellungsdatum			("", 		"ERSTELLUNGSDATUM", 		"", 					false,	""),
	aenderungsdatum				("", 		"AENDERUNGSDATUM", 			"", 					false,	""),

	/**
	 * From here through diagnose every constant has a non-empty display label, so exactly these
	 * constants, in this order, form valuesToDisplay().
	 */
	fkTumortumorId 				("GTDS-Tumor-ID",		"FK_TUMORTUMOR_ID", 		"FK_TUMORTUMOR_ID",  	false,	""),
	fkOperationopNum 			("GTDS-OP-ID",			"FK_OPERATIONOP_NUM", 		"FK_OPERATIONOP_NUM",  	false,	""),
	fkVerlauflfdnr 				("GTDS-Verlauf-ID", 	"FK_VERLAUFLFDNR", 			"FK_VERLAUFLFDNR",  	false,	""),
	lfdnr 						("GTDS-Histologie-ID", 	"LFDNR", 					"LFDNR",   				false,	""),
	herkunft 					("Herkunft", 			"HERKUNFT", 				"HERKUNFT",   			false,	""),
	/**
	 * The GTDS name is empty, so isGTDSField reports false for this displayed field and getByName
	 * cannot reach it by a column name.
	 */
	externeHistoId 				("Externe-Histologie-ID","", 						"EXTERNE_HISTO_ID",   	false,	""),
																							
	datum 						("Datum", 				"DATUM", 					"DATUM",  				false,	"Datum"),
	/**
	 * The same string is used for all three names, so "Code-Pattern" resolves through both
	 * getByName and getByImportName.
	 */
	histoPattern 				("Code-Pattern", 		"Code-Pattern",				"Code-Pattern",   		false,	""),
	histoCode 					("Histologie-Code", 	"FK_HISTOLOGIE_SHIS", 		"HISTO_CODE",  			false,	"Morphologie Code"),
	htext 						("Histotext", 			"HTEXT", 					"HISTO_TEXT",  			false,	"Morphologie Katalogbezeichnung"), 
	/**
	 * This constant shares the import name HISTO_BEFUNDTEXT with histoBefundtext below, and
	 * getByImportName returns this one because it is declared first.
	 */
	histoText 					("ausführlicher Befundtext", "HISTO_TEXT", 			"HISTO_BEFUNDTEXT", 	false,	"Morphologie Freitext"), 
	grading 					("Grading", 			"GRADING", 					"GRADING",  			true,	"Grading"),
	hauptNeben 					("Haupt/Neben", 		"HAUPT_NEBEN", 				"HAUPT_NEBEN", 			false,	""),
	praepNrAnfang 				("Präparatnummer Anfang", "PRAEP_NR_ANFANG", 		"PRAEP_NR_ANFANG", 		false,	""),
	praepNrEnde 				("Präparatnummer Ende", "PRAEP_NR_ENDE", 			"PRAEP_NR_ENDE",  		false,	""),
	lkGesUnt 					("LK gesamt untersucht", "LK_GES_UNT", 				"LK_GES_UNT",  			false,	"Lymphknoten untersucht"),
	lkGesBef 					("LK gesamt befallen", 	"LK_GES_BEF",				"LK_GES_BEF", 			false,	"Lymphknoten befallen"),
	lkSentUnt 					("Sentinel-LK untersucht","LK_SENT_UNT", 			"LK_SENT_UNT", 			false,	"Sentinel-Lymphknoten untersucht"),
	lkSentBef 					("Sentinel-LK befallen","LK_SENT_BEF", 				"LK_SENT_BEF", 			false,	"Sentinel-Lymphknoten befallen"),
	diagnose 					("diagn. relevant", 	"DIAGNOSE",					"DIAGNOSE", 			true,	""), 
	/**
	 * From here on only the import name is set, so these constants are neither displayed nor
	 * reported as GTDS fields.
	 */
	bearbeitungsstatus 			("", 					"", 						"BEARBEITUNGSSTATUS", 	false,	""),	
	externeKonsilfallId 		("", 					"", 						"EXTERNE_KONSILFALL_ID", false,	""),	
	importDatum 				("", 					"", 						"IMPORT_DATUM", 		false,	""),	
	meldungId 					("", 					"", 						"MELDUNG_ID", 			false,	""),	
	erstimportDatum 			("", 					"", 						"ERSTIMPORT_DATUM", 	false,	""),	
	paketId 					("", 					"", 						"PAKET_ID", 			false,	""),	
	externeKonsilterminId 		("", 					"", 						"EXTERNE_KONSILTERMIN_ID", false,""),
	histoVersion 				("", 					"", 						"HISTO_VERSION", 		false,	""),	
	quellAenderungsdatum 		("", 					"", 						"QUELL_AENDERUNGSDATUM", false,	""),	
	histoBefundtext 			("", 					"", 						"HISTO_BEFUNDTEXT", 	false,	""),	
	patientenId 				("", 					"", 						"PATIENTEN_ID", 		false,	""),
	externeVerlaufId 			("", 					"", 						"EXTERNE_VERLAUF_ID", 	false,	""),
	importQuelle 				("", 					"", 						"IMPORT_QUELLE", 		false,	""),
	externeOpId 				("", 					"", 						"EXTERNE_OP_ID", 		false,	""),
	subquelleId 				("", 					"", 						"SUBQUELLE_ID", 		false,	""),
	externeTumorId 				("", 					"", 						"EXTERNE_TUMOR_ID", 	false,	""),
	;
	
	private String displayName;
	private String displayNamePortal;
	private String histologieName;
	private String importHistologieName;
	/**
	 * The initializer is overwritten by the constructor for every constant.
	 */
	private boolean isRadioList = false;
	
	@Override 
	public String displayName()
	{
		return this.displayName;
	}
	
	@Override 
	public String gtdsName()
	{
		return this.histologieName;
	}
	
	@Override 
	public String importName()
	{
		return this.importHistologieName;
	}
	
	@Override
	public String displayNamePortal()
	{
		return this.displayNamePortal;
	}
	
	private HistologieFields(String displayName, String histologieName, String importHistologieName, boolean isRadioList, String displayNamePortal)
	{
		this.displayName = displayName;
		this.histologieName = histologieName;
		this.importHistologieName = importHistologieName;
		this.isRadioList = isRadioList;
		this.displayNamePortal = displayNamePortal;
		
	}
	
	/**
	 * Linear scan in declaration order that returns null when no GTDS name matches. A null
	 * argument also yields null, because equals(null) is false and every constant's GTDS name is a
	 * non-null literal.
	 */
	@Override
	public HistologieFields getByName(final String name)
	{
		for (HistologieFields tf : HistologieFields.values())
		{
			if (tf.gtdsName().equals(name)) return tf;
		}
		return null;
	}
	
	/**
	 * Scans in declaration order and returns the first constant whose import name matches, or null
	 * when none does. Duplicate import names therefore always resolve to the earlier constant.
	 */
	@Override
	public HistologieFields getByImportName(final String name)
	{
		for (HistologieFields tf : HistologieFields.values())
		{
			if (tf.importName().equals(name)) return tf;
		}
		return null;
	}
	
	/**
	 * Builds a new list on each call, keeping declaration order and skipping every constant whose
	 * display label is empty.
	 */
	public static ArrayList<HistologieFields> valuesToDisplay()
	{
		ArrayList<HistologieFields> list = new ArrayList<HistologieFields>();
		
		for (HistologieFields tf : HistologieFields.values())
		{
			if (!tf.displayName().equals("")) list.add(tf);
		}
		return list;
	}
	
	/**
	 * Selection comes from isMelderPortalFormularValidationField, not from displayNamePortal, so
	 * htext is left out despite having a portal label. The result is the eight constants datum,
	 * histoCode, histoText, grading, lkGesUnt, lkGesBef, lkSentUnt and lkSentBef. Passing
	 * toString() works because the enum does not override it, so it yields the constant name that
	 * valueOf expects.
	 */
	@Override
	public ArrayList<HistologieFields> valuesToDisplayPortal()
	{
		ArrayList<HistologieFields> list = new ArrayList<HistologieFields>();
		
		for (HistologieFields tf : HistologieFields.values())
		{
			if (tf.isMelderPortalFormularValidationField(tf.toString())) list.add(tf);
		}
		return list;
	}

	/**
	 * Returns the same desktop list as valuesToDisplay(), built anew on each call.
	 */
	@Override
	public ArrayList<HistologieFields> anzeigeWerte()
	{
		return valuesToDisplay();
	}

	
	/**
	 * The argument is a constant name, not a column name. valueOf throws IllegalArgumentException
	 * for an unknown name and NullPointerException for null, unlike isImportField and isGTDSField,
	 * which return false in those cases.
	 */
	@Override
	public boolean isInfoField(String fieldname)
	{
		HistologieFields hf = valueOf(fieldname);
		switch (hf)
		{
			case fkTumortumorId		: return true;
			case fkOperationopNum	: return true;
			case fkVerlauflfdnr		: return true;
			case lfdnr				: return true;
			case herkunft			: return true;
			case externeHistoId		: return true;
			case histoPattern		: return true;
			case patientenId		: return true;
			default					: return false;
		}
	}
	
	/**
	 * Matches on the constant name. For example, "histoCode" finds import name HISTO_CODE, which
	 * is non-empty, so the result is true; "fkAbteilungabteil" has an empty import name, so it
	 * gives false; an unknown name also gives false.
	 */
	@Override
	public boolean isImportField(String fieldname)
	{
		for (HistologieFields tf : HistologieFields.values())
		{
			if (tf.toString().equals(fieldname))
			{
				return !tf.importName().equals("");
			}
		}

		return false;
	}

	/**
	 * Matches on the constant name, like isImportField. It reports true when the GTDS column name
	 * is non-empty, so fields that exist only for import give false.
	 */
	@Override
	public boolean isGTDSField(String fieldname)
	{
		for (HistologieFields tf : HistologieFields.values())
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
		return this.isRadioList;
	}

	/**
	 * getDeclaringClass yields HistologieFields even for a constant that has its own class body,
	 * which getClass would not.
	 */
	@Override
	public Class<HistologieFields> getEnuClass()
	{
		return this.getDeclaringClass();
		
	}

	/**
	 * Uses valueOf, so unknown or null names throw. This set differs from the portal validation
	 * set: it includes htext and diagnose and excludes histoText.
	 */
	@Override
	public boolean isImmer(String fieldname)
	{
		HistologieFields pf = valueOf(fieldname);
		switch (pf)	
		{
			case datum 						: return true;		
			case histoCode 					: return true;
			case htext				 		: return true;
			case grading					: return true;
			case lkGesUnt					: return true;
			case lkGesBef					: return true;
			case lkSentUnt					: return true;
			case lkSentBef					: return true;
			case diagnose					: return true;
			
			default							: return false;
		}
		
	}
	
	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname)
	{
		HistologieFields pf = valueOf(fieldname);
		switch (pf)		
		{
			case datum 						: return true;		
			case histoCode 					: return true;
			case histoText					: return true;
			case grading					: return true;
			case lkGesUnt					: return true;
			case lkGesBef					: return true;
			case lkSentUnt					: return true;
			case lkSentBef					: return true;
			
			default							: return false;
		}
		
	}

	@Override
	public boolean isCheckBoxList() {return false;}

	/**
	 * values() returns a new array on each call, so callers can modify the result without
	 * affecting the enum.
	 */
	@Override
	public PortalDokumentiFace<HistologieFields>[] portalValues()
	{
		return HistologieFields.values();
	}

	@Override
	public HistologieFields getBeiSpaltenBezeichnung(String spalteBez) {return null;}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() { return null;}

	@Override
	public FieldEnumIFace<HistologieFields>[] getAllValues() {return null;}

	@Override
	public ArrayList<FieldEnumIFace<HistologieFields>> getPrimaryKey() {return null;}

	@Override
	public ArrayList<FieldEnumIFace<HistologieFields>> getUpdateColumns(){return null;}

	@Override
	public boolean isPasswort() { return false;}

	@Override
	public Lov getLov() { return null;}

	@Override
	public GUI_TYPE getGuiType() { return null;	}

	/**
	 * Returns the constant itself, so generic code working through the interface can recover the
	 * concrete enum value.
	 */
	@Override
	public HistologieFields getE(){	return this; }

}
