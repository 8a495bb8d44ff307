package de.welverio.matchapp.panels;

/**
 * Wicket ids of the controls of one compare row.
 */
public enum CompareTableRowIDs {
	imp_button, reload_button, delete_button;
}
