/*
 * Six database identifiers, including Portal, GTDS and InMemory; the constants carry no data.
 */
package de.welverio.gtdstools.enu.spinneenu;

public enum DATENBANK {

	Portal,
	Refren,
	GTDS,
	LinOTP,
	InMemory,
	Vakuum;
}
