/*
 * Opens a plain JDBC connection to an H2 server reached over TCP. The host comes from the
 * gtds_db_host system property and defaults to 127.0.0.1. Calling anmeldung always reports false.
 */
package de.welverio.gtdstools.servertools;

import de.welverio.gtdstools.iface.ServerOperationsIFace;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Stellt eine Verbindung zur H2 Testdatenbank bereit
 */
public class WicketTestDriven implements ServerOperationsIFace {


    public WicketTestDriven() {
    }

    @Override
    public boolean anmeldung() {
        return false;
    }

    @Override
    public Connection getConnection() throws Exception {
        Connection conn = null;
        try {
            final String url_prefix = "jdbc:h2:tcp://" + System.getProperty("gtds_db_host", "127.0.0.1") + "/~/h2-server/test";
            final String url = url_prefix;
            conn = DriverManager.getConnection(url, "sa", "");
        } catch (Exception e) {
            e.printStackTrace();
            GTDSLogging.getLogger().error("Benutzer: " + Services.getBenutzer(), e);
        }
        return conn;
    }


}
