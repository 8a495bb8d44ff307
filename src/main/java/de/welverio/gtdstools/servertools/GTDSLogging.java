package de.welverio.gtdstools.servertools;

import de.welverio.gtdstools.enu.PortalServerConfigProperties;
import de.welverio.gtdstools.enu.PropertieNames;
import de.welverio.gtdstools.enu.ServerOperationType;

import java.util.Date;

import org.apache.log4j.Logger;

public class GTDSLogging {

	private static Logger logger;
	private static Logger paketLogger;
	public static final String ANFANG = "Anfang.....";
	public static final String ENDE = "Ende.....";
	/**gibt ein org.apache.log4j.Logger
	 * @return Logger
	 */
	public static Logger getLogger(){
		if (logger==null){
			logger = Logger.getLogger("GTDSLogging");
		}
		return logger;
	}
	/**
	 * @return the paketLogger
	 */
	public static Logger getPaketLogger() {
		if (paketLogger==null){
			paketLogger = Logger.getLogger("paketLogger");
		}
		return paketLogger;
	}
	/**schreibt  % Uhrzeit >Sql-Statment  und Name der Klasse in Loggdatei
	 * @param sql als String
	 * @param klassname
	 * @param funktion
	 * @param applikation
	 */
	public static void logSQL(String sql, String klassname,String funktion, ServerOperationType applikation){
		switch (applikation) {
		case DATABASE:
			if (MatchAppProprerties.getInstance().getPropertiesBySession().getProperty(PropertieNames.logging.toString()).equals("1")){
				GTDSLogging.getLogger().info(klassname+", funktion: "+funktion);
				GTDSLogging.getLogger().info(sql);
			}
			break;
		case MELDERPORTAL:			
			if (Services.getPortalServerConfigProperty(PortalServerConfigProperties.logLvl).equals("1")){
				GTDSLogging.getLogger().info(klassname+", funktion: "+funktion);
			}else if(Services.getPortalServerConfigProperty(PortalServerConfigProperties.logLvl).equals("2")){
				GTDSLogging.getLogger().info(klassname+", funktion: "+funktion);
				GTDSLogging.getLogger().info(sql);
			}
			break;			
		default:
			break;
		}
		
	}
	/**schreibt  % Uhrzeit >Sql-Statment  und Name der Klasse in Loggdatei
	 * @param sql als String
	 * @param klassname
	 * @param funktion
	 */
	public static void logSQL(String sql, String klassname,String funktion){
		if (MatchAppProprerties.getInstance().getPropertiesBySession().getProperty(PropertieNames.logging.toString()).equals("1")){
			GTDSLogging.getLogger().info(klassname+", funktion: "+funktion);
			GTDSLogging.getLogger().info(sql);
		}
		
	}
	
	/**
	 * schreibt %Uhrzeit > Berechnungdauer im Ny-Object: (Klasse= xyz)funktion: xy
	 * @param klassname
	 * @param funktion
	 * @param dauer
	 * @param applikation
	 */
	public static void logZeit(String klassname,String funktion,String dauer,ServerOperationType applikation){
		switch (applikation) {
		case DATABASE:
			if (MatchAppProprerties.getInstance().getPropertiesBySession().getProperty(PropertieNames.logging.toString()).equals("2")){
				GTDSLogging.getLogger().info("Dauer: "+dauer+": "+klassname+", funktion: "+funktion);
			}
			break;
		case MELDERPORTAL:
			GTDSLogging.getLogger().info("Dauer: "+dauer+": "+klassname+", funktion: "+funktion);
			break;
		default:
			break;
		}
		
	}
	/**schreibt  % Uhrzeit >String nur in File wenn logging=2
	 * @param info
	 * @param applikation
	 */
	public static void logInfo(String info,ServerOperationType applikation){
		switch (applikation) {
		case DATABASE:
			if (MatchAppProprerties.getInstance().getPropertiesBySession().getProperty(PropertieNames.logging.toString()).equals("2")){
				GTDSLogging.getLogger().info(info);
			}
			break;
		case MELDERPORTAL:			
			if (Services.getPortalServerConfigProperty(PortalServerConfigProperties.logLvl).equals("2")){
				GTDSLogging.getLogger().info(info);
			}
			break;
		default:
			break;
		}
		
	}
	/**schreibt  % Uhrzeit >String nur in File wenn logging=3
	 * @param info
	 * @param applikation
	 */
	public static void logDebugg(String info,ServerOperationType applikation){
		switch (applikation) {
		case DATABASE:
			if (MatchAppProprerties.getInstance().getPropertiesBySession().getProperty(PropertieNames.logging.toString()).equals("3")){
				GTDSLogging.getLogger().info(info);
			}	
			break;
		case MELDERPORTAL:
			if (Services.getPortalServerConfigProperty(PortalServerConfigProperties.logLvl).equals("3")){
				GTDSLogging.getLogger().info(info);
			}	
			break;

		default:
			break;
		}
		
	}
	/**gibt die vergangene Zeit in Sekunden als String mit 3 Dezimalstellen zurück
	 * @param anfang
	 * @return String mit 3 dezstellen
	 */
	public static String getDauer(long anfang){
		long dauer = new Date().getTime() - anfang;
		int sec = (int) (dauer/1000);
		int mil = (int)(dauer%1000);
		return String.valueOf(sec)+"."+String.format("%03d", mil);
		
	}
}
