package de.welverio.uploadclient.gui.listeners;

/**
 * Interface zur Überwachung der Anmeldung und des Ablaufens der 10 minutigen
 * Session.
 * 
 *
 */
public interface AnmeldungTimerListener {

	/**
	 * Wird aufgerufen nach erfolgreicher Anmeldung.
	 */
	public void angemeldet();

	/**
	 * Wird nach Ablaufen der 10 minutigen Session aufgerufen.
	 */
	public void abgelaufen();

}
