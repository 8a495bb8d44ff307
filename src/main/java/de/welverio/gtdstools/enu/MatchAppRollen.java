/*
 * Lists the four roles a MatchApp user can hold.
 */
package de.welverio.gtdstools.enu;

public enum MatchAppRollen {

	Admin,
	Stammdaten, 
	Meddaten, 
	Dokumentar

}
