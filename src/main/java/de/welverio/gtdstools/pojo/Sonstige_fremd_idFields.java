/*
 * Lists the SONSTIGE_FREMD_ID column names as enum constants with the same label, GTDS-name and
 * import-name layout as Quantitativer_befundFields, but every constant here has only a GTDS name.
 * Consequently valuesToDisplay returns an empty list, isImportField and isRadioList are false, and
 * isGTDSField is true for any constant name. It implements no interface, and getEnuClass returns
 * null.
 */
package de.welverio.gtdstools.pojo;

import java.util.ArrayList;

public enum Sonstige_fremd_idFields
{
	gtdsId("", "GTDS_ID", "", false),
	gtdsObjekt("", "GTDS_OBJEKT", "", false),
	benutzerId("", "BENUTZER_ID", "", false),
	fkPatientpatId("", "FK_PATIENTPAT_ID", "", false),
	importZuordnung("", "IMPORT_ZUORDNUNG", "", false),
	eingetragenAm("", "EINGETRAGEN_AM", "", false),
	andereId("", "ANDERE_ID", "", false),
	patientenId("", "PATIENTEN_ID", "", false),
	erstellBenutzer("", "ERSTELL_BENUTZER", "", false),
	paketId("", "PAKET_ID", "", false),
	aenderungsdatum("", "AENDERUNGSDATUM", "", false),
	meldungId("", "MELDUNG_ID", "", false),
	id("", "ID", "", false),
	fkEinrichtungId("", "FK_EINRICHTUNG_ID", "", false);
	
	private String displayName;
    private String gtdsName;
    private String importName;
    private boolean isRadioList = false;

    public String displayName() { return this.displayName; }
    public String gtdsName() { return this.gtdsName; }
    public String importName() { return this.importName; }
    private  Sonstige_fremd_idFields(final String displayName , final String gtdsName, final String importName, final boolean isRadioList)
    {
      this.displayName = displayName;
      this.gtdsName = gtdsName;
      this.importName = importName;
      this.isRadioList = isRadioList;
    }
    
    /**
     * Static here, so callable without a constant; returns the first constant whose GTDS name
     * equals name, e.g. "ANDERE_ID" gives andereId, and null when nothing matches.
     */
    public static Sonstige_fremd_idFields getByName(final String name)
    {
    	for( Sonstige_fremd_idFields tf : values() )
    	{
    		if (tf.gtdsName().equals(name))
    			return tf;
    	}
    	
		return null;
    }
    
	/**
	 * Every importName is empty, so any non-empty name returns null.
	 */
	public static Sonstige_fremd_idFields getByImportName(final String name)
	{
		for( Sonstige_fremd_idFields tf : values() )
		{
			if (tf.importName().equals(name))
				return tf;
		}
	
		return null;
	}

    public static ArrayList<Sonstige_fremd_idFields> valuesToDisplay()
	{
		ArrayList<Sonstige_fremd_idFields> list = new ArrayList<Sonstige_fremd_idFields>();
		for( Sonstige_fremd_idFields tf : values() )
		{
			if( !tf.displayName().equals("") )
				list.add(tf);
		}
		return list;
	}
    public ArrayList<Sonstige_fremd_idFields> anzeigeWerte()
  	{
  		return valuesToDisplay();
  	}
    
    /**
     * valueOf still validates the name, throwing IllegalArgumentException for an unknown one,
     * before the switch returns false for all constants.
     */
    public boolean isInfoField(final String fieldname)
  	{
  		Sonstige_fremd_idFields tf = valueOf(fieldname);
  		
  		switch (tf)
  		{
  		   default:
  			   return false;
  		}  		
  	}
	
	public boolean isImportField(String fieldname)
	{
		for( Sonstige_fremd_idFields tf : values() )
		{
			if (tf.toString().equals(fieldname))
				return !tf.importName().equals("");
		}
	
		return false;
	}
	
	/**
	 * True for any existing constant name because all GTDS names are filled; false for unknown
	 * names.
	 */
	public boolean isGTDSField(String fieldname)
	{
		for( Sonstige_fremd_idFields tf : values() )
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
    
    public boolean isImmer(String fieldname)
	{
		return false;
	}

	public Class<Sonstige_fremd_idFields> getEnuClass()
	{
		return null;
	}
}
