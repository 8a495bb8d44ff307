/*
 * Manages profile property files named matchapp.<name>.properties in the conf directory under the
 * catalina.base system property, and the active properties kept in the Wicket session.
 * getPropNames scans for the profile names, getPropertiesByName loads one file, saveProperty
 * writes one back, and initMatchAppProperties supplies defaults. Per-user values live in the
 * session, and the singleton itself keeps only the last scanned name list.
 */
package de.welverio.gtdstools.servertools;

import de.welverio.gtdstools.enu.PropertieNames;
import de.welverio.gtdstools.enu.SessionAttributeNames;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Properties;

import org.apache.wicket.protocol.http.WebSession;

/** Benutzerspezifische Properties
 *
 */
public class MatchAppProprerties  {
	private static MatchAppProprerties instance;
	/**
	 * Replaced with a new list on each getPropNames call, so it reflects only the latest scan.
	 */
	private ArrayList<String> propNames;

	private MatchAppProprerties(){
	}
	public static MatchAppProprerties getInstance() {
		if (instance==null) {
			instance=new MatchAppProprerties();
		}
		return instance;
	}
	/**gibt alle Namen der Correct-Match Propertiesdateien
	 */
	public ArrayList<String> getPropNames(){
		propNames = new ArrayList<>();
		String catalina_home;
		try
		{
			// Without catalina.base the returned list stays empty.
			if ((catalina_home = System.getProperty("catalina.base")) != null)
			{
				final File catalinaBase = new File(System.getProperty("catalina.base")).getAbsoluteFile();
				final File confdir = new File(catalinaBase, "conf");

				for (File file : confdir.listFiles())
				{
					if (file.getName().contains("matchapp.")&&file.getName().contains(".properties")) {
						// Example: for matchapp.klinik.properties the first dot is at 8, so start
						// is 9, and end is 15, which gives the name klinik; matchapp..properties
						// gives start equal to end and is skipped.
						int start = file.getName().indexOf(".") + 1;
						int end = file.getName().indexOf(".properties");
						if (start < end) {
							String name = file.getName().substring(start, end);
							propNames.add(name);
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Plain String order, so upper-case names sort before lower-case ones.
		propNames.sort(new Comparator<String>() {
			@Override
			public int compare(String o1, String o2) {
				return o1.compareTo(o2);
			}
        });
		return propNames;
	}
	
	/** gibt Properties wo Name enthalten ist zurück
	 */
	public Properties  getPropertiesByName(String name){
		Properties prop = new Properties();
		File f;
		String catalina_home;
		try
		{
			if ((catalina_home = System.getProperty("catalina.base")) != null)
			{

				final File catalinaBase = new File(System.getProperty("catalina.base")).getAbsoluteFile();
				// The name is inserted into the path unchanged. Any failure, including a missing
				// file, is only printed, and the returned object holds whatever was loaded,
				// usually nothing.
				f = new File(catalinaBase, "conf/matchapp."+name+".properties");

				try (InputStream is = new FileInputStream(f)) {
					prop.load(is);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return prop;
	}
	/**gibt die User spezifische Porperties aus der Session
	 */
	public Properties getPropertiesBySession(){
		// Returns the object stored under the PROP session attribute. Callers here chain
		// getProperty on it, so the attribute must be set before they run.
		return (Properties)WebSession.get().getAttribute(SessionAttributeNames.PROP.toString());
	}

	/**speichern des geänderten User-Properties 
	 * @param name
	 * @param prop
	 */
	public void saveProperty(String name,Properties prop) {
		OutputStream out = null;
		try {
			File propertyFile = null;
			// If catalina.base is unset, the resulting NullPointerException is not among the
			// caught exceptions and reaches the caller.
			final File catalinaBase = new File(System.getProperty("catalina.base")).getAbsoluteFile();
			propertyFile = new File(catalinaBase, "conf/matchapp."+name+".properties");
			// Opening the stream creates or truncates the file, so afterwards it holds exactly the
			// entries of prop.
			out = new FileOutputStream(propertyFile);
			prop.store(out, null);
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	
	/**Standardporperties
	 */
	public Properties initMatchAppProperties(){
		Properties prop = new Properties();
		prop.setProperty(PropertieNames.arblist_limit.toString(), "20");
		prop.setProperty(PropertieNames.set_patsperre.toString(), "Nein");
		// Logging 0 matches none of the level checks in GTDSLogging, which test for 1, 2 or 3.
		prop.setProperty(PropertieNames.logging.toString(), "0");
		prop.setProperty(PropertieNames.tage.toString(), "5");
		prop.setProperty(PropertieNames.patneu.toString(), "Ja");
		
		//drivers for database connection
		prop.setProperty(PropertieNames.odbc_driver.toString(),"oracle.jdbc.OracleDriver");
		// Joined with host, port and sid by DBVerbindung.getDBUrl.
		prop.setProperty(PropertieNames.gtds_url_prefix.toString(),"jdbc:oracle:thin:@");
		
		return prop;
	}
}
