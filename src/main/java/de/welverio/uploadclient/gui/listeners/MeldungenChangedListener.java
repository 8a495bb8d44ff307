package de.welverio.uploadclient.gui.listeners;

import java.util.EventObject;

/**
 * Interface für die GUI relevanten Events der Meldungen.
 * 
 *
 */
public interface MeldungenChangedListener {
	
	/**
	 * Wird nach dem Hinzufügen eines Meldepaket Objektes aufgerufen.
	 */
	public void meldungHinzugefuegt(EventObject event);

	/**
	 * Wird nach dem Entfernen eines Meldepaket Objektes aufgerufen.
	 */
	public void meldungEntfernt(EventObject event);
	
	/**
	 * Wird nach Auswahl bzw. Änderung des aktuell ausgewählten Meldepaket Objektes aufgerufen.
	 */
	public void meldungSelected(EventObject event);
	
}
