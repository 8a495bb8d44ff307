/*
 * Seven letter-code constants with no fields or methods attached.
 */
package de.welverio.gtdstools.enu.patmatch;

public enum MUZ_UNSICHER_BEKANNT {
	NVD,
	NVDS,
	NDSI,
	VDK,
	VDKI,
	VDSK,
	VDSKI;
}
