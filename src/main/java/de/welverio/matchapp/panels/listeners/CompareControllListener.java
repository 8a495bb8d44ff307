package de.welverio.matchapp.panels.listeners;

/**
 * Receives the events of the compare row controls fired through CompareControllEventer.
 */
public interface CompareControllListener {
	public void onImportValueSet(CompareControllEvent event);

	public void onGTDSValueReset(CompareControllEvent event);
}
