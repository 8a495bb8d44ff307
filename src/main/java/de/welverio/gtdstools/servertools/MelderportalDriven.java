/*
 * Server operations for the portal variant. There is no login check of its own, and connections
 * come from a container DataSource whose JNDI name is read on every call from
 * conf/portal.properties under catalina.base.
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

public class MelderportalDriven implements ServerOperationsIFace {

	
	@Override
	public boolean anmeldung() {
		
		// Always reports failure; no credentials are checked here.
		return false;
	}


	@Override
	public Connection getConnection() throws Exception {
		Context initContext = new InitialContext();
		Properties prop = new Properties();
		File f;
		String catalina_home;
		try
		{
			// Without catalina.base, prop stays empty and the lookup below gets no configured
			// name.
			if ((catalina_home = System.getProperty("catalina.base")) != null)
			{

				final File catalinaBase = new File(System.getProperty("catalina.base")).getAbsoluteFile();
				f = new File(catalinaBase, "conf/portal.properties");

				try (InputStream is = new FileInputStream(f)) {
					prop.load(is);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			GTDSLogging.getLogger().error("Benutzer: "+Services.getBenutzer(),e);
			// Load errors are printed, logged with the user and rethrown, so no connection is
			// returned.
			throw e;
		}
		DataSource ds = (DataSource) initContext.lookup(prop.getProperty(PropertieNames.datasource.toString()));
		// The caller owns the returned connection and has to close it.
		return ds.getConnection();
		
	}

}
