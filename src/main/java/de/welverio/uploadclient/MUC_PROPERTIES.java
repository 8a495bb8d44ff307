/*
 * Eight constant names in fixed order, usable with valueOf and ordinal.
 */
package de.welverio.uploadclient;

public enum MUC_PROPERTIES {
	
	ZWEIFAKTOR,
	KEYSTOREDATEI,
	LOGINNAME,
	VALIDIERUNG,
	PROXYTYPE,
	PROXYHOST,
	PROXYPORT,
	PROXYUSER
}
