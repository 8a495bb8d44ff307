/*
 * Server operations backed by a direct JDBC login with the credentials of the user object kept in
 * the Wicket session. anmeldung checks the login by opening a connection and closing it at once,
 * while getConnection hands an open connection to the caller.
 */
package de.welverio.gtdstools.servertools;

import de.welverio.gtdstools.enu.SessionAttributeNames;
import de.welverio.gtdstools.iface.ServerOperationsIFace;
import de.welverio.gtdstools.pojo.Benutzer;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import org.apache.wicket.protocol.http.WebSession;

public class DatabseDriven implements ServerOperationsIFace{

	@Override
	public boolean anmeldung() {
		// The login check relies on a user having been stored in the session beforehand.
		Benutzer benutzer = (Benutzer) WebSession.get().getAttribute(SessionAttributeNames.BENUTZER.toString()); 
		Connection conn = null;
		boolean flag = false;
		try {
			conn = DBVerbindung.getJDBCConnection(benutzer.getLogin(), benutzer.getPasswort());
			// True only when a connection was obtained; each of the three caught exceptions is
			// logged with the current user and leaves the result false.
			flag = conn != null;
			conn.close();
			GTDSLogging.getLogger().info("ANGEMELDET" );

		} catch (ClassNotFoundException e) {
			GTDSLogging.getLogger().error("Benutzer: "+Services.getBenutzer(),e);
		} catch (IOException e) {
			GTDSLogging.getLogger().error("Benutzer: "+Services.getBenutzer(),e);
		} catch (SQLException e) {
			GTDSLogging.getLogger().error("Benutzer: "+Services.getBenutzer(),e);
		}
		return flag;
	}


	@Override
	public Connection getConnection() throws Exception {
		Connection conn = null;
		Benutzer benutzer = (Benutzer) WebSession.get().getAttribute(SessionAttributeNames.BENUTZER.toString());
		// Without a user in the session, null is returned instead of an exception; the caller must
		// close any connection it gets.
		if (benutzer != null){
			conn = DBVerbindung.getJDBCConnection(benutzer.getLogin(), benutzer.getPasswort());
		}
		return conn;
	}

}
