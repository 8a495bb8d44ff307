/*
 * Supplies the example's JDBC connections: getConnection loads the MySQL driver class and opens a
 * new connection to URL on every call, while anmeldung always answers false.
 */
package de.welverio.example.wicket;

import de.welverio.gtdstools.iface.ServerOperationsIFace;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * The host's connection to the stand-in database (stubs/db), URL from -Dgtds.url.
 */
public class BeispielDatenbank implements ServerOperationsIFace {

	/**
	 * Read once when the class loads, so -Dgtds.url must be set before the class is first used.
	 */
	public static final String URL = System.getProperty("gtds.url",
			"jdbc:mysql:oracle://127.0.0.1:3306/gtds?useSSL=false&relaxAutoCommit=true&noAccessToProcedureBodies=true&sessionVariables=sql_mode=ORACLE");

	@Override
	public boolean anmeldung() {
		return false;
	}

	@Override
	public Connection getConnection() throws Exception {
		Class.forName("org.gjt.mm.mysql.Driver");
		return DriverManager.getConnection(URL, "gtds", "gtds");
	}
}
