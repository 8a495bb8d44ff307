package de.welverio.uploadclient.gui.listeners;

/**
 * Interface zum Warten bis die Proxy Werte gesetzt sind.
 * 
 *
 */
public interface ProxyListener {

	/**
	 * Wird nach Bestätigen des Proxy Dialoges ausgeführt.
	 */
	public void onProxyDialogClosed(ProxyEvent event);

}
