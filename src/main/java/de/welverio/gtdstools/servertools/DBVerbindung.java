/*
 * Builds JDBC connections to the server database from the properties stored in the current Wicket
 * session. The singleton's constructor loads the configured driver class, and getJDBCConnection
 * then opens a new connection on each call, using the URL that getDBUrl assembles.
 */
package de.welverio.gtdstools.servertools;

import de.welverio.gtdstools.enu.PropertieNames;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**stellt die JDBC Verbindung zur Server bereit
 */
public class DBVerbindung {
	
	/**
	 * Created when the class is initialised, so any first use, even a call to the static
	 * getJDBCConnection, runs the driver loading below and reads the session properties at that
	 * moment.
	 */
	private static final DBVerbindung instance = new DBVerbindung();
	

	private DBVerbindung(){
		try {
			// A missing driver class is only logged, not rethrown, so the instance still exists
			// and later connection attempts fail in DriverManager instead.
			Class.forName(MatchAppProprerties.getInstance().getPropertiesBySession().getProperty(PropertieNames.odbc_driver.toString()));
		} catch (ClassNotFoundException e) {
			GTDSLogging.getLogger().error("Benutzer: "+Services.getBenutzer(),e);
		}
	}

	
	public static DBVerbindung getInstance() {
		return instance;
	}
	/**Verbindungsaufbau direkt über URL, die Connection muss vom Aufrufer geschlossen werden
	 * @return verbindung zur Server-Datenbank
	 * @throws ClassNotFoundException
	 * @throws IOException
	 * @throws SQLException
	 */	
	public static Connection getJDBCConnection(String user,String password)	throws ClassNotFoundException, IOException,SQLException {
		Properties props = new Properties();
		// Besides the credentials, the program name MatchApp goes to the driver as the connection
		// property v$session.program.
		props.put("v$session.program", "MatchApp");		
		props.put("user",user);
		props.put("password",password);

		return DriverManager.getConnection(getDBUrl(), props);
	}
	public static String getDBUrl(){
		String url_prefix =MatchAppProprerties.getInstance().getPropertiesBySession().getProperty(PropertieNames.gtds_url_prefix.toString());
		String host = MatchAppProprerties.getInstance().getPropertiesBySession().getProperty(PropertieNames.gtds_db_host.toString());
		String port = MatchAppProprerties.getInstance().getPropertiesBySession().getProperty(PropertieNames.gtds_db_port.toString());
		String sid = MatchAppProprerties.getInstance().getPropertiesBySession().getProperty(PropertieNames.gtds_db_sid.toString());
		
		// Example: prefix jdbc:oracle:thin:@ (the default), host db1, port 1521 and sid ORCL give
		// jdbc:oracle:thin:@db1:1521:ORCL; an unset property appears as the text null.
		return url_prefix+host+":"+port+":"+sid;
	}
}
