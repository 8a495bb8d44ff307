/*
 * German error texts for missing table data, a missing portal database connection, a dialog title
 * and an unmatched import source.
 */
package de.welverio.gtdstools.enu.spinneenu;

public enum ExceptionMessages {
	
	NULL_TABLE_DATA_EXCEPTION("Dataobjekt fuer Tabelle darf nicht NULL sein."),
	NO_CONNECTION_MESSAGE("Datenbankverbindung zur Portaldatenbank existiert nicht. Überprüfen Sie bitte die Einstellungen."),
	TITEL("Datenbankverbindung Fehler"),
	IMPORT_QUELLE_NICHT_GEMATCHT("ImportQuelle 'GTDSMelderportal' ist in ID_MATCH nicht eingetragen");
	
	private String message;
	
	private ExceptionMessages(String message) {
		this.message=message;
	}
	
	public String getMessage() {
		return message;
	}
}
