/*
 * Five plain constants without fields, listed in a fixed declaration order.
 */
package de.welverio.gtdstools.enu;

public enum PathoBerichtBausteine {

	tumorkodierung,
	kommentar,
	diagnose,
	mikroskopie,
	makroskopie;
}
