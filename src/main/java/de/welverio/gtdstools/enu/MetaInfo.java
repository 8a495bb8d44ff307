/*
 * Plain constants with no fields; only their names and ordinals tell them apart.
 */
package de.welverio.gtdstools.enu;

public enum MetaInfo {
	DATEI_ID, PAKET_DATEI, PFAD, VALIDIERUNGSDATUM, PAKET_ID, MD5, VALID_SCHEMA, VALID_STATUS, IMPORT_STATUS, VORBEREITUNG_STATUS,
	MELDUNG_STATUS, ARBEITSLISTE_STATUS, PATMATCH_STATUS;
}
