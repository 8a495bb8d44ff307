package de.welverio.gtdstools.enu;

/**
 * The constants are in the same order as the meanings listed in the trailing comment.
 */
public enum ARBEITSLISTE_STATUS {
	B, R, A, K, V; // = Behandlung, Rückfrage, Aufgabe, Korrektur, verworfen
}
