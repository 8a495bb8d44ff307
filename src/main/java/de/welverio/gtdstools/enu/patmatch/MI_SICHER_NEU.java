/*
 * Ten letter-code constants with no fields or methods; VD also exists in MUI_UNSICHER_NEU.
 */
package de.welverio.gtdstools.enu.patmatch;

public enum MI_SICHER_NEU {
	D,
	DS,
	N,
	ND,
	NS,
	NV,
	S,
	V,
	VS,
	VD;
}
