/*
 * Two plain constants, PostgreSQL and H2, with no fields or methods.
 */
package de.welverio.gtdstools.enu;

public enum PortalDBArt {

	PostgreSQL, H2;
}
