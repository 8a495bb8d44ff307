/*
 * Opens a database connection by looking up a JNDI DataSource. Each getConnection call builds a
 * fresh InitialContext and rereads conf/upload.properties from the directory in the catalina.base
 * system property. It then takes the JNDI name from that file and asks the DataSource for a
 * connection. Calling anmeldung performs no login step.
 */
package de.welverio.gtdstools.servertools;

import de.welverio.gtdstools.enu.PropertieNames;
import de.welverio.gtdstools.iface.ServerOperationsIFace;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * Stellt die Datenbankverbindung über die in der upload.properties konfigurierte DataSource bereit
 */
public class UploadclientDriven implements ServerOperationsIFace {


    public UploadclientDriven() {
    }

    @Override
    public boolean anmeldung() {
        // Always reports false.
        return false;
    }

    @Override
    public Connection getConnection() throws Exception {
        final Context initContext = new InitialContext();
        final Properties prop = new Properties();
        try {
            final String catalina = System.getProperty("catalina.base");
            // When catalina.base is unset, no file is read and prop stays empty, so the lookup
            // below gets no configured name.
            if (catalina != null) {
                final File catalinaBase = new File(System.getProperty("catalina.base")).getAbsoluteFile();
                File f = new File(catalinaBase, "conf/upload.properties");
                try (final InputStream is = new FileInputStream(f)) {
                    prop.load(is);
                }
            }


        } catch (final Exception e) {
            // Read errors are printed and passed on. Each call returns a new connection that the
            // caller must close.
            e.printStackTrace();
            throw e;
        }
        // The key is the string form of the datasource constant, and its value is used as the JNDI
        // name.
        final DataSource ds = (DataSource) initContext
                .lookup(prop.getProperty(PropertieNames.datasource.toString()));
        return ds.getConnection();
    }


}
