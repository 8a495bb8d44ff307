/*
 * Enumerates the document types. Each one carries a display name for its data type, the import
 * table it is read from, a one-letter origin code and the GTDS object it maps to. Three static
 * lookups scan values() in declaration order and return the first match, or null if nothing
 * matches.
 */
package de.welverio.gtdstools.enu;

public enum DOCTYPES {
	DIAGNOSE 	("Diagnose", 	"IMPORT_TUMOR", 		"D", GTDS_OBJECT.TUMOR),
	OPERATION 	("Operation", 	"IMPORT_OPERATION", 	"O", GTDS_OBJECT.OPERATION),
	SYSTHERAPIE	("Innere", 		"IMPORT_SYSTEMISCH", 	"S", GTDS_OBJECT.INTERNISTISCHE_THERAPIE),
	VERLAUF 	("Verlauf", 	"IMPORT_VERLAUF", 		"V", GTDS_OBJECT.VERLAUF),
	BESTRAHLUNG ("Bestrahlung", "IMPORT_BESTRAHLUNG", 	"B", GTDS_OBJECT.BESTRAHLUNG), 
	KONFERENZ	("Konsil", 		"IMPORT_KONFERENZ", 	"K", GTDS_OBJECT.KONSIL),
	ABSCHLUSS	("Abschluss", 	"IMPORT_ABSCHLUSS", 	"T", GTDS_OBJECT.ABSCHLUSS),
	/**
	 * This is the only entry with an empty origin code. It shares GTDS_OBJECT.TUMOR with DIAGNOSE,
	 * so the GTDS object alone does not identify a type.
	 */
	VIPHISTO	("Viphisto", 	"VIP_HISTO", 			"", GTDS_OBJECT.TUMOR);
	
	String datenart;
	String tabelle;
	String herkunft;
	GTDS_OBJECT gtdsObject;
	
	private DOCTYPES(String datenart, String tabelle, String herkunft, GTDS_OBJECT gtdsObject) {
		this.datenart = datenart;
		this.tabelle = tabelle;
		this.herkunft = herkunft;
		this.gtdsObject = gtdsObject;
	}

	public String getDatenart() {
		return datenart;
	}

	public String getTabelle() {
		return tabelle;
	}

	public String getHerkunft() {
		return herkunft;
	}

	public GTDS_OBJECT getGtdsObject() {
		return gtdsObject;
	}
	
	
	/**
	 * Compares with case-sensitive equals on the enum's own value, so a null argument finds no
	 * match and returns null.
	 */
	public static DOCTYPES getDoctypeByDatenart (String datenart){
		for (DOCTYPES doct:DOCTYPES.values()){
			if (doct.getDatenart().equals(datenart)){
				return doct;
			}
		}
		return null;
	}
	
	/**
	 * Because VIPHISTO's origin code is empty, an empty argument returns VIPHISTO, and a null
	 * argument returns null.
	 */
	public static DOCTYPES getDoctypeByHerkunft (String herkunft){
		for (DOCTYPES doct:DOCTYPES.values()){
			if (doct.getHerkunft().equals(herkunft)){
				return doct;
			}
		}
		return null;
	}
	
	public static DOCTYPES getDoctypeByImportTable (String impTableBez){
		for (DOCTYPES doct:DOCTYPES.values()){
			if (doct.tabelle.equals(impTableBez)){
				return doct;
			}
		}
		return null;
	}
}
