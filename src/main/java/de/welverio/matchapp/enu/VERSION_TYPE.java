package de.welverio.matchapp.enu;

/**
 * Art der Version, die gtdsimp.version_zu_gtds in die GTDS-Auflage uebersetzt; der Name wird
 * als Text uebergeben.
 */
public enum VERSION_TYPE {

	ZIELGEBIET_VERSION;

}
