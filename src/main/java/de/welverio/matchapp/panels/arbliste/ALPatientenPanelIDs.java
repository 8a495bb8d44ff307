package de.welverio.matchapp.panels.arbliste;

/**
 * Spalten der Patienten-Arbeitsliste, nach denen sortiert wird (FilterAndSort); es sind die
 * Spalten, nach denen die Liste auch gefiltert wird.
 */
public enum ALPatientenPanelIDs {

	impQuelle, paketId, icd, extPatID, meldedatum;

}
