/*
 * Keeps the listeners for the compare-row controls and passes each event to every one of them in
 * turn. A listener added twice is stored once, so each fire call reaches it once.
 */
package de.welverio.matchapp.panels.listeners;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Passes the events of the compare row controls to the registered listeners, in registration
 * order.
 */
public class CompareControllEventer implements Serializable {

	private static final long serialVersionUID = 1L;
	private ArrayList<CompareControllListener> listeners = new ArrayList<CompareControllListener>();

	public void addListener(CompareControllListener l) {
		// contains uses the listener's equals, so adding the same listener again neither stores
		// nor fires it a second time.
		if (!listeners.contains(l)) {
			listeners.add(l);
		}
	}


	public void fireOnImportValueSet(CompareControllEvent e) {
		for (CompareControllListener listener : listeners) {
			listener.onImportValueSet(e);
		}
	}

	public void fireOnGTDSValueReset(CompareControllEvent e) {
		for (CompareControllListener listener : listeners) {
			listener.onGTDSValueReset(e);
		}
	}
}
