/*
 * Describes each property of Gtds_parameter as an enum constant carrying a display label, a column
 * name, an import name and a radio-list flag, and answers field questions for generic code through
 * FieldEnumIFace. Lookups such as getByName, getByImportName, isImportField and isGTDSField are
 * instance methods that scan values(), so any constant can serve as the entry point. All import
 * names are empty, and several table, key and portal hooks return null or false, so callers must
 * handle those results.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum Gtds_parameterFields implements FieldEnumIFace<Gtds_parameterFields> {
  
	/**
	 * Arguments are display label, column name, import name and radio flag; an empty label hides
	 * the field from valuesToDisplay.
	 */
	parameter("Parameter", "PARAMETER","", false),
	wert("Wert", "WERT","", false),
	pBeschreibung("Beschreibung", "P_BESCHREIBUNG","", false),
	fkBenutzerbenutze("Benutzer", "FK_BENUTZERBENUTZE","", false),
	aenderungsdatum("Änder.Datum", "AENDERUNGSDATUM","", false),
	benutzerId("Benutzer", "BENUTZER_ID","", false),
	fkAbteilungabteil("", "FK_ABTEILUNGABTEIL","", false),
	fkMandantid("", "FK_MANDANTID","", false);
	
    private String displayName;
    private String GTDS_PARAMETERName;
    private String importGtds_parameterName;
    private boolean isRadioList = false;

	@Override
	public String displayName() {
		  return displayName;
	  }

	@Override
	public String gtdsName() {
			return GTDS_PARAMETERName;
	}
	
	@Override
	public String importName() {
		  return importGtds_parameterName;
	  }
	

	Gtds_parameterFields(String displayName, String GTDS_PARAMETERName,String importGtds_parameterName, boolean isRadioList)
    {
        this.displayName = displayName;
        this.GTDS_PARAMETERName = GTDS_PARAMETERName;
        this.importGtds_parameterName = importGtds_parameterName;
    	this.isRadioList = isRadioList;
    }
	
	
	/*
	 * Prüft, ob im Feld eine Liste mit Radio-Button dargestellt werden soll.
	 */
	@Override
	public boolean isRadioList() {
		return isRadioList;
	}
	
	
	@Override
	public Gtds_parameterFields getByName(String name) {
		for (Gtds_parameterFields tf : values()) {
			// Case-sensitive match on the column name, e.g. "WERT" gives wert but "wert" gives
			// null; a null name also ends in null because equals(null) is false.
			if (tf.gtdsName().equals(name)) {
				return tf;
			}
		}
		return null;
	}
	
	
	@Override
    public Gtds_parameterFields getByImportName(String name)
    {
		for (Gtds_parameterFields tf : values())   
        {
			// Every import name is empty, so only "" matches, and it returns the first constant,
			// parameter; any other name gives null.
			if (tf.importName().equals(name)) {
        		return tf;
        	}     
        }
        return null;
    }

	 /*
	 * Liefert nur die Felder zurück, die mit einem Displaynamen belegt sind (zum Anzeigen in der Datatable)
	 */
	  public static ArrayList<Gtds_parameterFields> valuesToDisplay() {
		  
		  	ArrayList<Gtds_parameterFields> list = new ArrayList<>();
		    for (Gtds_parameterFields tf : values()) {
		      // Skips the two constants with an empty label, fkAbteilungabteil and fkMandantid,
		      // leaving six entries in declaration order.
		      if (!(tf.displayName().equals("")))
		        list.add(tf);
		    }
		    return list;
		  }
		  

	@Override
	public ArrayList<Gtds_parameterFields> anzeigeWerte() {
		return valuesToDisplay();
	}


	@Override
	public boolean isInfoField(String fieldname) {
		// valueOf needs the exact constant name such as "pBeschreibung", not the column name, and
		// throws IllegalArgumentException for an unknown name and NullPointerException for null.
		Gtds_parameterFields tf = Gtds_parameterFields.valueOf(fieldname);
		switch (tf) {
			case parameter:
			case pBeschreibung:
			case aenderungsdatum:
					return true;	
			default:
					return false;		
		}
	}

	
	@Override
	public boolean isImportField(String fieldname) {
		  
		    for (Gtds_parameterFields tf : values()) {
		    	if (tf.toString().equals(fieldname)) {
		    		// Matches on the constant name; since all import names are empty, this gives
		    		// false for every constant.
		    		return !tf.importName().equals("");
		        }
		    }
		    return false;
			  
	}

	@Override
	public boolean isGTDSField(String fieldname) {
		  
	    for (Gtds_parameterFields tf : values()) {
	    	if (tf.toString().equals(fieldname)) {
	    		// Each constant has a non-empty column name, so this is true for any constant name
	    		// and false only for names that match none.
	    		return !tf.gtdsName().equals("");
	        }
	    }
	    return false;
		  
}
	

	@Override
	public Class<Gtds_parameterFields> getEnuClass() {
		return Gtds_parameterFields.class;
	}

	@Override
	public FieldEnumIFace<Gtds_parameterFields>[] getAllValues() {
		return values();
	}

	/*
	 * Handelt es sich bei fieldName um ein Feld, welches immer in den Prüfen Objekten enthalten ist?
	 */
	@Override
	public boolean isImmer(String fieldname) {
		return false;
	}

	@Override
	public boolean isCheckBoxList() {
		return false;
	}

	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname) {
		return false;
	}

	@Override
	public PortalDokumentiFace<Gtds_parameterFields>[] portalValues() {
		// Returns null rather than an empty array, as do several hooks below, so callers must
		// check before iterating.
		return null;
	}

	@Override
	public Gtds_parameterFields getBeiSpaltenBezeichnung(String spalteBez) {
		return null;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<Gtds_parameterFields>> getPrimaryKey() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<Gtds_parameterFields>> getUpdateColumns() {
		return null;
	}

	@Override
	public boolean isPasswort() {
		return false;
	}

	@Override
	public Lov getLov() {
		return null;
	}

	@Override
	public GUI_TYPE getGuiType() {
		return null;
	}

	@Override
	public Gtds_parameterFields getE() {
		return this;
	}
	
	

}
