/*
 * Six letter-code constants with no fields or methods attached.
 */
package de.welverio.gtdstools.enu.patmatch;

public enum MZ_SICHER_BEKANNT {
	
	NVDSI,
	NDK,
	NDKI,
	NVDSK,
	NVDSKI,
	NVK;
	

}
