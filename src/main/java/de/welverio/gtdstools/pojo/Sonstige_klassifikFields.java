/*
 * Describes each field of the classification record as an enum constant holding a display label, a
 * GTDS column name, an import column name, a radio-list flag and a portal label. An empty string
 * marks a role the field does not have. Lookup methods scan values() and compare gtdsName or
 * importName. The predicate methods take the constant's own name and sort fields into info,
 * always-shown, portal-validation, import and GTDS fields. Several interface methods return a
 * fixed null or false.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum Sonstige_klassifikFields implements FieldEnumIFace<Sonstige_klassifikFields>, PortalDokumentiFace<Sonstige_klassifikFields> {
	
	

    
    /**
     * Constructor arguments in order: display label, GTDS column, import column, radio-list flag,
     * portal label.
     */
    fkStadieneintefk("", "FK_STADIENEINTEFK",  "", true, ""), 
    
    fkBenutzerbenutze("", "FK_BENUTZERBENUTZE", "", false, ""), 
    fkTumorfkPatient("", "FK_TUMORFK_PATIENT", "", false, ""), 
    erstellungsdatum("", "ERSTELLUNGSDATUM", "", false, ""), 
    aenderungsdatum("", "AENDERUNGSDATUM", "", false,""), 
    herkunft("", "HERKUNFT", "HERKUNFT", true, ""), 
    fkTumortumorId("GTDS-Tumor-ID", "FK_TUMORTUMOR_ID",  "FK_TUMORTUMOR_ID", false, ""),
    
    
    lfdnr("GTDS-Dokument-ID", "LFDNR", "LFDNR", false, ""), 
    lfdnrTumor("GTDS-Sonst.Klass.-ID", "LFDNR_TUMOR", "LFDNR_TUMOR", false, ""), 
	/**
	 * Has no GTDS column but has an import column, so isGTDSField is false and isImportField is
	 * true for it.
	 */
	externeKlassId("Externe-Sonst.Klass.-ID", "", "EXTERNE_KLASSIFIKATION_ID", false, ""), 
    datum("Datum", "DATUM", "DATUM", false, "Datum"), 
    bezeichnung("Bezeichnung", "KLASSIFIKATION_NAM", "BEZEICHNUNG", false, "Klassifikation"), 
    stadium("Stadium", "FK_STADIENEINTESTA", "STADIUM", false, "Stadium"), 
    auswertungsRelevant("Auswertungsrel.","AUSWERTUNGS_RELEVANT", "AUSWERTUNGS_RELEVANT", true, ""), 
    externeKlassifikationartId("Ext.Klass.Art-ID:", "", "EXTERNE_KLASSIFIKATIONART_ID", false, ""), 
   
    /**
     * From here on the display label is empty, so valuesToDisplay skips these constants.
     */
    kuerzel("","",   "KUERZEL" ,true, ""),
    paketId("","", "PAKET_ID", false, ""),
    meldungId("","",  "MELDUNG_ID", false, ""),
    importQuelle("","", "IMPORT_QUELLE", false, ""),
    externeTumorId("","", "EXTERNE_TUMOR_ID", false, ""),
    externeVerlaufId("","", "EXTERNE_VERLAUF_ID", false, ""),
    externeOpId("","", "EXTERNE_OP_ID", false, ""),
	patientenId("","", "PATIENTEN_ID", false, ""),
    ;
	    
	    
    
	
	
	   
	
	private String displayName;
	private String displayNamePortal;
	private String SONSTIGE_KLASSIFIKName;
	private String importSonstige_klassifikName;
	private boolean isRadioList = false;
	
	@Override
	public String displayName() {
        return this.displayName;
    }
    
	@Override
	public String gtdsName() {
        return this.SONSTIGE_KLASSIFIKName;
    }
    
	@Override
	public String importName() {
        return this.importSonstige_klassifikName;
    }
	
	@Override
	public String displayNamePortal() {
        return this.displayNamePortal;
    }
    

	
	

    /**
     * Stores the five values given in each constant's declaration; none are changed afterwards.
     */
    private Sonstige_klassifikFields(final String displayName, final String SONSTIGE_KLASSIFIKName,  final String importSonstige_klassifikName, boolean isRadioList, String displayNamePortal) {
        this.displayName = displayName;
        this.SONSTIGE_KLASSIFIKName = SONSTIGE_KLASSIFIKName;
        this.importSonstige_klassifikName = importSonstige_klassifikName;
        this.isRadioList = isRadioList;
        this.displayNamePortal = displayNamePortal;
    }

	/**
	 * Although this is an instance method, it searches all constants and returns the first whose
	 * GTDS column equals name. For example, "" returns externeKlassId, the first constant with an
	 * empty GTDS column. An unknown name or null returns null.
	 */
	@Override
	public Sonstige_klassifikFields getByName(String name) {
		 
		for (Sonstige_klassifikFields tf : Sonstige_klassifikFields.values()) {
			if (tf.gtdsName().equals(name)) {
				return tf;
			}
		}
		return null;
	}

	/**
	 * Same first-match search on the import column, so "" returns fkStadieneintefk and null
	 * returns null.
	 */
	@Override
	public Sonstige_klassifikFields getByImportName(String name) {
		 
		for (Sonstige_klassifikFields tf : Sonstige_klassifikFields.values()) {
			if (tf.importName().equals(name)) {
				return tf;
			}
		}
		return null;
	}
	
	/**
	 * Keeps the constants with a non-empty display label, in declaration order: the three GTDS
	 * IDs, externeKlassId, datum, bezeichnung, stadium, auswertungsRelevant and
	 * externeKlassifikationartId.
	 */
	public static ArrayList<Sonstige_klassifikFields> valuesToDisplay() {
		ArrayList<Sonstige_klassifikFields> list = new ArrayList<Sonstige_klassifikFields>();
		for (Sonstige_klassifikFields tf : values()) {
			if ( !tf.displayName().equals("") ) {
				list.add(tf);
			}
		}
		return list;
	}
	
	@Override
	public ArrayList<Sonstige_klassifikFields> valuesToDisplayPortal() {
		// Passes each constant's own name into the validation check, so the result is datum,
		// bezeichnung and stadium.
		ArrayList<Sonstige_klassifikFields> list = new ArrayList<Sonstige_klassifikFields>();
		for (Sonstige_klassifikFields tf : values()) {
			if ( tf.isMelderPortalFormularValidationField(tf.toString())  ) {
				list.add(tf);
			}
		}
		return list;
	}

	@Override
	public ArrayList<Sonstige_klassifikFields> anzeigeWerte() {
		return valuesToDisplay();
	}
	
	
	   @Override
	    public boolean isInfoField(String fieldname) {
	    	// valueOf needs an exact constant name: an unknown name throws
	    	// IllegalArgumentException and null throws NullPointerException.
	    	Sonstige_klassifikFields sk = valueOf(fieldname);
	    	switch (sk) {
	    	  
	          
	            
	            case fkTumorfkPatient:
	                return true;
	              
	              
	            case herkunft:
	                return true;
	            case fkTumortumorId:
	                return true;
	            case lfdnr:
	                return true;
	            case lfdnrTumor:
	                return true;
	            case externeKlassId:
	                return true;
	            case bezeichnung:
	                return true;
	              
	            default:
	                return false;
	        }
	    }
	   
	   @Override
	    public boolean isImportField(final String fieldname) {
	        // Matches fieldname against the constant name, not the import column, then reports
	        // whether an import column exists. For example, "fkBenutzerbenutze" gives false, and
	        // an unknown name also gives false.
	        for (final Sonstige_klassifikFields tf : values()) {
	            if (tf.toString().equals(fieldname)) {
	                return !tf.importName().equals("");
	            }
	        }
	        return false;
	    }
	   
	   
	   @Override
	    public boolean isGTDSField(final String fieldname) {
	        // Same match as isImportField, but tests the GTDS column, so "paketId" gives false and
	        // "lfdnr" gives true.
	        for (final Sonstige_klassifikFields tf : values()) {
	            if (tf.toString().equals(fieldname)) {
	                return !tf.gtdsName().equals("");
	            }
	        }
	        return false;
	    }
	   @Override
		public boolean isRadioList() {
			return isRadioList;
		}
	   @Override
		public Class<Sonstige_klassifikFields> getEnuClass() {
		
			return getDeclaringClass();
		}
	   
	   @Override
	   public boolean isImmer(String fieldname) {
		   // The always-shown set is datum, bezeichnung, stadium and auswertungsRelevant. The
		   // portal-validation set below is the same minus auswertungsRelevant.
		   Sonstige_klassifikFields skf = valueOf(fieldname);
			switch (skf) {
			
			case datum:
				return true;
			case bezeichnung:
				return true;
			case stadium:
				return true;
			case auswertungsRelevant:
				return true;
				default:
					return false;
			}
	   }	   
	   
	   @Override
		public boolean isMelderPortalFormularValidationField(String fieldname) {
			Sonstige_klassifikFields skf = valueOf(fieldname);
			switch (skf) {
			
			case datum:
				return true;
			case bezeichnung:
				return true;
			case stadium:
				return true;
			default:
				
					return false;
			}
		}	   
	   
	   
		@Override
		public boolean isCheckBoxList() {
			
			return false;
		}
	   
	   

		@Override
		public PortalDokumentiFace<Sonstige_klassifikFields>[] portalValues() {
			
			// values() returns a new array on each call, so a caller can change the result without
			// affecting the enum.
			return values();
		}

		
		/**
		 * This method and the ones after it return null or false whatever the input, so callers
		 * must handle null results.
		 */
		@Override
		public Sonstige_klassifikFields getBeiSpaltenBezeichnung(String spalteBez) {
			return null;
		}

		@Override
		public POJO_PORTALTOOLS_TYPE getTableName() {
			return null;
		}

		@Override
		public FieldEnumIFace<Sonstige_klassifikFields>[] getAllValues() {
			return null;
		}

		@Override
		public ArrayList<FieldEnumIFace<Sonstige_klassifikFields>> getPrimaryKey() {
			return null;
		}

		@Override
		public ArrayList<FieldEnumIFace<Sonstige_klassifikFields>> getUpdateColumns() {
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
		public Sonstige_klassifikFields getE() {
			// Each constant returns itself as its enum value.
			return this;
		}
}
