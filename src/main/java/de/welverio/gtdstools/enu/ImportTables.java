/*
 * Maps import table names to integer ids and back. The ids cover 5 to 27 with no gaps or
 * duplicates, though not in declaration order.
 */
package de.welverio.gtdstools.enu;

public enum ImportTables {
	IMPORT_ARZT(25),
	IMPORT_ABSENDER(26),
	EXTERNER_PATIENT(5),
	IMPORT_ABSCHLUSS(6),
	IMPORT_BESTRAHLUNG(7),
	IMPORT_GESAMTDOSIS(8),
	IMPORT_HISTOLOGIE(9),
	IMPORT_KLASSIFIKATION(10),
	IMPORT_KONFERENZ(11),
	IMPORT_MELDUNG(12),
	IMPORT_METASTASE(13),
	IMPORT_NEBENWIRKUNG(14),
	IMPORT_OPERATION(15),
	IMPORT_SYSTEMISCH(16),
	IMPORT_TEILBESTRAHLUNG(17),
	IMPORT_TEILOPERATION(18),
	IMPORT_TNM(19),
	IMPORT_TODESURSACHE(20),
	IMPORT_TUMOR(21),
	IMPORT_VERLAUF(22),
	IMPORT_ZIELGEBIET(23),
	IMPORT_QUALITATIVER_BEFUND(24),
	IMPORT_FOLGEERKRANKUNG(27)
	
	
	;

    private int portalId;
    
    private ImportTables(int portalId) {
        this.portalId = portalId;
    }

    public int getId() {
        return portalId;
    }
    
    /**
     * Linear scan returning the constant with the given id; for example, 25 gives IMPORT_ARZT. Any
     * id outside 5 to 27 gives null, which callers must handle.
     */
    public static ImportTables getByID(int portalId){
    	for (ImportTables it : ImportTables.values()){
    		if (it.getId()==portalId)
    			return it;
    	}
    	return null;
    }
}
