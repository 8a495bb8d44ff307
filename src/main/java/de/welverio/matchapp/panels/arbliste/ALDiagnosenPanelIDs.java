package de.welverio.matchapp.panels.arbliste;

/**
 * Spalten der Diagnosen-Arbeitsliste, nach denen sortiert wird (FilterAndSort); es sind die
 * Spalten, nach denen die Liste auch gefiltert wird.
 */
public enum ALDiagnosenPanelIDs {

	impQuelle, paketId, icd, extPatId, meldedatum;

}
