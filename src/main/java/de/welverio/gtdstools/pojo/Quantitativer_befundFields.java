/*
 * Describes the columns of a quantitative finding record as enum constants, each carrying a
 * display label, a GTDS column name and an import column name, any of which may be empty. Lookups
 * scan values() in declaration order: getByName matches the GTDS name and getByImportName matches
 * the import name. isImportField and isGTDSField take the constant's own name and report whether
 * the matching column name is non-empty. valuesToDisplay picks the labelled constants, while
 * isInfoField and isImmer flag fixed subsets by constant name through valueOf. The remaining
 * FieldEnumIFace members return fixed results.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum Quantitativer_befundFields implements FieldEnumIFace<Quantitativer_befundFields>
{
	/**
	 * Constructor arguments are displayName, gtdsName, importName and isRadioList, and an empty
	 * string means the constant has no name of that kind, which is what valuesToDisplay and the
	 * is*Field checks test for. The constants up to fkVorhandeneDdat have only a GTDS name,
	 * externeBefundId has an import name but no GTDS name, and the constants from einheit on exist
	 * only for import.
	 */
	fkVorhandeneDfk(""                       , "FK_VORHANDENE_DFK"            , ""                             , false),
	fkQuantitativeid(""                      , "FK_QUANTITATIVEID"            , ""                             , false),
	erstellungsdatum(""                      , "ERSTELLUNGSDATUM"             , ""                             , false),
	fkPatientpatId(""                        , "FK_PATIENTPAT_ID"             , ""                             , false),
	aenderungsdatum(""                       , "AENDERUNGSDATUM"              , ""                             , false),
	arztbrief(""                             , "ARZTBRIEF"                    , ""                             , false),
	fkBenutzerbenutze(""                     , "FK_BENUTZERBENUTZE"           , ""                             , false),
	dimension(""                             , "DIMENSION"                    , ""                             , false),
	fkVorhandeneDdat(""                      , "FK_VORHANDENE_DDAT"           , ""                             , false),
	fkVorhandeneDlfd("GTDS-Dokument-ID"      , "FK_VORHANDENE_DLFD"           ,"FK_VORHANDENE_DLFD"            , false),
	lfdnr("GTDS-Quant.Bef.-ID"               , "LFDNR"                        ,"LFDNR"                         , false),
	externeBefundId("Externe Qual.Bef.-ID"          ,""     ,"EXTERNE_BEFUND_ID"      ,false),
	externeBefundartId("Befundart"           , "EXTERNE_BEFUNDART_ID"         ,"EXTERNE_BEFUNDART_ID"          , false),
	tagDerMessung("Befunddatum"              , "TAG_DER_MESSUNG"              ,"BEFUND_DATUM"                  , false),
	wert("Ausprägung"                        , "WERT"                         ,"WERT"                          , false),
	relOp(""                                 , "REL_OP"                       ,"REL_OP"                        , false),
	obereNorm(""                             , "OBERE_NORM"                   ,"OBERE_NORM"                    , false),
	untereNorm(""                            , "UNTERE_NORM"                  ,"UNTERE_NORM"                   , false),
	einheit(""                               , ""                             ,"EINHEIT"                       , false),
	bearbeitungsstatus(""                    , ""                             ,"BEARBEITUNGSSTATUS"            , false),
	externeKonsilfallId(""                   , ""                             ,"EXTERNE_KONSILFALL_ID"         , false),
	importDatum(""                           , ""                             ,"IMPORT_DATUM"                  , false),
	datenart(""                              , ""                             ,"DATENART"                      , false),
	datenartId(""                            , ""                             ,"DATENART_ID"                   , false),
	erstimportDatum(""                       , ""                             ,"ERSTIMPORT_DATUM"              , false),
	externeKonsilterminId(""                 , ""                             ,"EXTERNE_KONSILTERMIN_ID"       , false),
	quellAenderungsdatum(""                  , ""                             ,"QUELL_AENDERUNGSDATUM"         , false),
	patientenId(""                           , ""                             ,"PATIENTEN_ID"                  , false),
	befundDatum(""                           , ""                             ,"BEFUND_DATUM"                  , false),
	importQuelle(""                          , ""                             ,"IMPORT_QUELLE"                 , false),
	paketId(""                               , ""                             ,"PAKET_ID"                      , false),
	meldungId(""                               , ""                             ,"MELDUNG_ID"                      , false);


	private String displayName;
	private String gtdsName;
	private String importName;
	/**
	 * Every constant passes false, so isRadioList() is false throughout; the initializer is
	 * overwritten by the constructor in any case.
	 */
	private boolean isRadioList = false;

	public String displayName() { return displayName; }
	public String gtdsName() { return gtdsName; }
	public String importName() { return importName; }
	private  Quantitativer_befundFields(String displayName, String gtdsName, String importName, boolean isRadioList)
	{
		this.displayName = displayName;
		this.gtdsName = gtdsName;
		this.importName = importName;
		this.isRadioList = isRadioList;
	}

	/**
	 * Returns the first constant whose GTDS column name equals name, or null when none does; a
	 * null name yields null because equals(null) is false. It is an instance method, so any
	 * constant can serve as receiver with the same result.
	 */
	public Quantitativer_befundFields getByName(final String name)
	{
		for( Quantitativer_befundFields tf : values() )
		{
			if (tf.gtdsName().equals(name))
				return tf;
		}

		return null;
	}

	/**
	 * Same scan on importName; where names repeat, the earlier constant wins, e.g. "BEFUND_DATUM"
	 * belongs to both tagDerMessung and befundDatum, so this returns tagDerMessung.
	 */
	public Quantitativer_befundFields getByImportName(final String name)
	{
		for( Quantitativer_befundFields tf : values() )
		{
			if (tf.importName().equals(name))
				return tf;
		}
	
			return null;
	}

	/**
	 * Builds a new list of the constants with a non-empty label, in declaration order:
	 * fkVorhandeneDlfd, lfdnr, externeBefundId, externeBefundartId, tagDerMessung, wert.
	 */
	public static ArrayList<Quantitativer_befundFields> valuesToDisplay()
	{
		ArrayList<Quantitativer_befundFields> list = new ArrayList<Quantitativer_befundFields>();
		for( Quantitativer_befundFields tf : values() )
		{
			if( !tf.displayName().equals("") )
				list.add(tf);
		}
		return list;
	}

	
	public ArrayList<Quantitativer_befundFields> anzeigeWerte()
	{
		return valuesToDisplay();
	}

	/**
	 * Takes the constant's Java name, not a column name; valueOf throws IllegalArgumentException
	 * for an unknown name and NullPointerException for null. Five constants answer true, and every
	 * other falls through to false.
	 */
	public boolean isInfoField(String fieldname)
	{
		Quantitativer_befundFields tf = valueOf(fieldname);
		switch (tf)
  		{		   
		   case fkVorhandeneDlfd:
			   return true;
		   case lfdnr:
			   return true;   
		   case externeBefundId:
			   return true; 
		   case externeBefundartId:
			   return true; 
		   case patientenId:
			   return true; 
		}	
		
			return false;
	}
	
	/**
	 * Matches the constant's name (the enum's default toString) instead of calling valueOf, so
	 * unknown names give false rather than throwing; e.g. "einheit" is true, "fkVorhandeneDfk"
	 * false because its import name is empty.
	 */
	public boolean isImportField(String fieldname)
	{
		for( Quantitativer_befundFields tf : values() )
		{
			if (tf.toString().equals(fieldname))
				return !tf.importName().equals("");
		}
	
		return false;
	}
	
	/**
	 * Mirror of isImportField on gtdsName: "fkVorhandeneDfk" is true, "einheit" false.
	 */
	public boolean isGTDSField(String fieldname)
	{
		for( Quantitativer_befundFields tf : values() )
		{
			if (tf.toString().equals(fieldname))
				return !tf.gtdsName().equals("");
		}
	
		return false;
	}

	public boolean isRadioList()
	{
		return isRadioList;
	}
	
	/**
	 * Only tagDerMessung returns true; like isInfoField it resolves fieldname with valueOf and
	 * throws on unknown names.
	 */
	public boolean isImmer(String fieldname)
	{
		Quantitativer_befundFields tf = valueOf(fieldname);
  		
  		switch (tf)
  		{
  		   case tagDerMessung:
  			   return true;
  			   
  		}
  		return false;
	}

	public boolean isCheckBoxList()
	{
		return false;
	}

	/**
	 * getDeclaringClass gives this enum's class for every constant.
	 */
	public Class<Quantitativer_befundFields> getEnuClass()
	{
		return getDeclaringClass();
	}

	@Override
	public Quantitativer_befundFields getE()
	{
		return this;
	}

	public boolean isMelderPortalFormularValidationField(String fieldname)
	{
		return false;
	}

	@Override
	public PortalDokumentiFace<Quantitativer_befundFields>[] portalValues()
	{
		return null;
	}

	@Override
	public Quantitativer_befundFields getBeiSpaltenBezeichnung(String spalteBez)
	{
		return null;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName()
	{
		return null;
	}

	@Override
	public FieldEnumIFace<Quantitativer_befundFields>[] getAllValues()
	{
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<Quantitativer_befundFields>> getPrimaryKey()
	{
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<Quantitativer_befundFields>> getUpdateColumns()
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



}
