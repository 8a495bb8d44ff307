/*
 * Six letter-code constants, no data; VD also exists in MI_SICHER_NEU.
 */
package de.welverio.gtdstools.enu.patmatch;

public enum MUI_UNSICHER_NEU {
	NDS,
	NVS,
	VD,
	VDS,
	I,
	K;
}
