/*
 * Picks which address parts Helper.strassenkomponente puts into its result.
 */
package de.welverio.gtdstools.gtdsoraclepackage;

public enum HELPERPARAMS {

	STRASSENAME,HAUSNR,HAUSNR_ZUSATZ;
	

}
