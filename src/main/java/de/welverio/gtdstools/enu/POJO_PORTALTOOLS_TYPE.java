/*
 * Plain constants without fields; they carry only their names and ordinals.
 */
package de.welverio.gtdstools.enu;

/**
 * Portaltools Pojos
 *
 */
public enum POJO_PORTALTOOLS_TYPE {

	INSTITUTION,
	BENUTZER,
	MELDER,
	ROLLE,
	DOWN_PARAMS,
	MELDUNGEN,
	PORTALTOOLS,
	MELD_OBJ, 
	CLIENT_MELDUNGEN,
	LOV_VALUES,
	ARZT;
}
