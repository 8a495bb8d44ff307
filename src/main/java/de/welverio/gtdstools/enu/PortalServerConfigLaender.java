package de.welverio.gtdstools.enu;

/**
 * Werte der Einstellung "land" (Kuerzel des Bundeslandes des Krebsregisters).
 */
public enum PortalServerConfigLaender {
	he, th;
}
