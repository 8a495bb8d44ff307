/*
 * Contract for each server variant: anmeldung reports success as a boolean, and getConnection
 * supplies a JDBC Connection or throws.
 */
package de.welverio.gtdstools.iface;

import java.sql.Connection;

public interface ServerOperationsIFace {

	boolean anmeldung();

	Connection getConnection() throws Exception;
	
}
