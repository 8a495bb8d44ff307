package de.welverio.uploadclient.gui.listeners;

import java.util.EventObject;

/**
 * Event zum initialisieren der Proxy Werte.
 * 
 *
 */
public class ProxyEvent extends EventObject {

	/**
	 * Serial Version
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * EventObject rejects a null source with an IllegalArgumentException.
	 */
	public ProxyEvent(Object source) {
		super(source);
	}

}
