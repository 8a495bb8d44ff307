/*
 * Eight plain constants without fields; they differ only in name and ordinal.
 */
package de.welverio.gtdstools.enu;

public enum PortalServerConfigProperties {
	
	land, logLvl, mac, linotp, linotp_host, linotp_port, registr, melder_redakt_erlaubt;
	
}
