package de.welverio.gtdstools.webgtds.aludo;

import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DBSession implements HttpSessionBindingListener {
	boolean debug;
	private String kennung, passwort, datenbank;
	protected String sessionid;
	HttpSession httpsession;
	Connection conn;
	String loginmeldung;
	boolean checkHTTPSession = true;
	protected boolean gebunden = false;

	public DBSession() {
		super();
	}

	public DBSession(
		HttpServletRequest req,
		Node kontext,
		boolean debug) {
		super();
		this.debug = debug;
		httpsession = req.getSession(true);
		if (debug) {
			System.out.println(
				"httpsessiongetID:" + httpsession.getId());
			System.out.println(
				"maxInactiveInterval:"
					+ httpsession.getMaxInactiveInterval());
		}
		httpsession.setMaxInactiveInterval(60);
		setKennung((String) httpsession.getAttribute("kennung"));
		setPasswort((String) httpsession.getAttribute("passwort"));
		setSessionid((String) httpsession.getAttribute("sessionid"));
		if (kontext != null) {
			NodeList nL;
			nL = SimpleXPathAPI.selectNodeList(kontext, "//sessionid");
			if (debug)
				System.out.println("Kontext vorhanden");
			if (nL.getLength() == 0) {
				if (debug)
					System.out.println("keine sessionid vorhanden");
				login(kontext);
			}
		}
	}

	public DBSession(HttpServletRequest req, Node kontext) {
		this(req, kontext,false);
	}

	/**
	 * Liest Kennung, Passwort und Datenbank aus dem Kontext und baut damit
	 * die Verbindung auf. Ist die httpsession neu, wird abgebrochen.
	 * Bei Erfolg wird diese DBSession unter dem Datenbanknamen in der
	 * httpsession abgelegt.
	 **/
	public boolean login(Node kontext) {
		NodeList nL;
		loginmeldung = null;
		if (httpsession.isNew() && checkHTTPSession) {
			loginmeldung = "Kann keine Sitzung \ufffdffnen - sind Cookies aktiviert?";
			return false;
		}
		// Kennung : String kennung
		nL = SimpleXPathAPI.selectNodeList(kontext, "//kennung");
		if (nL.getLength() == 0) {
			loginmeldung = "keine Benutzername";
			return false;
		}
		if (nL.item(0).getFirstChild() == null) {
			loginmeldung = "keine Benutzername";
			return false;
		}
		setKennung(nL.item(0).getFirstChild().getNodeValue());
		if (getKennung().equals("")) {
			loginmeldung = "kein Benutzername";
			return false;
		}
		nL = SimpleXPathAPI.selectNodeList(kontext, "//passwort");
		if (nL.getLength() == 0) {
			loginmeldung = "kein Passwort";
			return false;
		}
		if (nL.item(0).getFirstChild() == null) {
			loginmeldung = "kein Passwort";
			return false;
		}
		setPasswort(nL.item(0).getFirstChild().getNodeValue());
		if (getPasswort().equals("")) {
			loginmeldung = "kein Passwort";
			return false;
		}
		nL = SimpleXPathAPI.selectNodeList(kontext, "//datenbank");
		if (nL.getLength() == 0) {
			loginmeldung = "keine Datenbank";
			return false;
		}
		if (nL.item(0).getFirstChild() == null) {
			loginmeldung = "keine Datenbank";
			return false;
		}
		setDatenbank(nL.item(0).getFirstChild().getNodeValue());
		if (getDatenbank().equals("")) {
			loginmeldung = "keine Datenbank";
			return false;
		}
		conn =
			getConnection(getKennung(), getPasswort(), getDatenbank());
		if (conn != null) {
			httpsession.setAttribute(getDatenbank(), this);
			httpsession.setAttribute("datenbank", getDatenbank());
			loginmeldung = "Login erfolgreich";
			return true;
		} else {
			httpsession.removeAttribute(getDatenbank());
			httpsession.removeAttribute("datenbank");
			setSessionid(null);
			setKennung(null);
			setPasswort(null);
			loginmeldung = "Fehler bei Login";
			return false;
		}
	}

	/**
	 * Prüfen, ob eine DBSession mit dem Namen connectString existiert.
	 **/
	public boolean loggedIn(String connectString) {
		if (this.httpsession.getAttribute(connectString) != null) {
			return true;
		}
		return false;
	}

	public boolean isValid() {
		if (httpsession.getAttribute("sessionid") != null) {
			if (httpsession
				.getAttribute("sessionid")
				.equals(getSessionid())) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public static String htmlFile(String fileName) {
		String ersatz =
			"<html><body>Die Datei "
				+ fileName
				+ " wurde nicht gefunden.</body></html>";
		StringWriter sw = new StringWriter();
		try {
			FileReader fr = new FileReader(fileName);
			while (true) {
				int c = fr.read();
				if (c < 0)
					break;
				sw.write(c);
			}
			fr.close();
			sw.close();
			return sw.toString();
		} catch (FileNotFoundException e) {
			System.err.print(
				"FileNotFoundException: " + e.getMessage());
			return ersatz;
		} catch (IOException e) {
			System.err.print("IOException: " + e.getMessage());
			return ersatz;
		}
	}

	public static String htmlMessage(String message) {
		return "<html><body>" + message + "</body></html>";
	}

	public static void htmlOutput(HttpServletResponse res, String s) {
		try {
			ServletOutputStream out = res.getOutputStream();
			DataOutputStream dos = new DataOutputStream(out);
			dos.writeBytes(s);
			dos.flush();
		} catch (IOException e) {
			System.err.print("IOException: " + e.getMessage());
		}
	}

	/**
	 * siehe
	 * getConnection(String database, String username, String password, String classname,
	 * PrintWriter out, PrintWriter err)
	 */

	public static Connection getConnection(
		String database,
		String username,
		String password,
		String classname) {
		return getConnection(
			database,
			username,
			password,
			classname,
			new PrintWriter(System.out, true),
			new PrintWriter(System.err, true));
	}

	/**
	 * Versucht eine Verbindung zur Datenbank referenziert durch database entsprechend dem übergebenen classname.
	 * Auftretende Fehlermeldungen werden auf den übergebenen PrintWriter err ausgegeben. Return ist null, falls keine
	 * Verbindung hergestellt werden konnte.
	 */
	public static Connection getConnection(
		String database,
		String username,
		String password,
		String classname,
		PrintWriter out,
		PrintWriter err) {
		try {
			Class.forName(classname);
			Driver d = DriverManager.getDriver(database);
			Properties p = new Properties();
			try {
				DriverPropertyInfo[] dp = d.getPropertyInfo(database, p);
				for (int i = 0; i < dp.length; i++) {
					out.println(
						dp[i].name
							+ ":"
							+ dp[i].getClass().getName());
				}
				String o;
				Enumeration en = p.elements();
				p.list(out);
				while (en.hasMoreElements()) {
					o = (String) en.nextElement();
					out.println(o + ":" + p.getProperty(o));
				}
			} catch (Exception e) {
				err.println(e.getMessage());
			}
			Connection conn =
				DriverManager.getConnection(
					database,
					username,
					password);
			return conn;
		} catch (Exception e) {
			System.out.println(e.getMessage()+"\n#"+classname+"#"+database+"#"+username+"#");
			err.println(e.getMessage()+"\n#"+classname+"#"+database+"#"+username+"#");
			e.printStackTrace(err);
			return null;
		}
	}

	/**
	 * Erwartet user/password@database als Argument, <br>
	 * z.B. scott/tiger@jdbc:oracle:thin:@rechner:port:database. <br>
	 * Benutzt die Methode  public static Connection getConnection(String username, String password, String database) 
	 * (siehe dort).
	 */

	public static Connection getConnection(String userpassatstring) {
		String username =
			userpassatstring.substring(0, userpassatstring.indexOf("/"));
		String password =
			userpassatstring.substring(
				userpassatstring.indexOf("/") + 1,
				userpassatstring.indexOf("@"));
		String database =
			userpassatstring.substring(userpassatstring.indexOf("@") + 1);
		return getConnection(username, password, database);
	}

	public static Connection getConnection(String username, String password, String database) {
		return getConnection(username, password, database, new PrintWriter(System.out, true),
				new PrintWriter(System.err, true));
	}
	
	/**
	 * Erwartet als Argumente den Benutzernamen und das Passwort sowie einen String, 
	 * der das Datenbanksystem und die DB spezifiziert. Daraus ermittelt die Methode eine Connection zu 
	 * dieser DB, die zurueckgegeben wird.<br>
	 * Folgende DB-Systeme werden unterstuetzt:<br>
	 * - Oracle<br>
	 * - MySQL<br>
	 * - Postgres<br>
	 * - Microsoft SQL Server (Treiber com.microsoft.jdbc.sqlserver)<br>
	 * - Microsoft SQL Server (Treiber com.microsoft.sqlserver.jdbc)
	 *  und ODBC-Datenquellen.
	 * <br><br>
	 * Die Systeme werden am String in der Argument-Variable database erkannt<br> 
	 * &nbsp &nbsp - Oracle: "orac" <br>
	 * &nbsp &nbsp - MySQL. "mysq" und <br>
	 * &nbsp &nbsp - Postgres: post <br>
	 * &nbsp &nbsp - ODBC: "odbc" <br>
	 * &nbsp - Microsoft SQL Server: "micr" <br>
	 * &nbsp - Microsoft SQL Server: "sqls" <br>
	 * als die vier Zeichen direkt nach dem ersten ":".
	 * 
	 * Ist das Datenbanksystem erkannt, wird die getConnection(...)-Methode mit den übergebenen PrintWritern und dem
	 * entsprechenden Driver aufgerufen, sonst wird null zurueckgegeben.
	 * 
	 * Die Methode benutzt die getConnection(...)-Routine, die auch Meldungen ausgibt.
	 */
	public static Connection getConnection(
		String username,
		String password,
		String database,
		PrintWriter out,
		PrintWriter err) {
		Connection conn;
		int PInd = database.indexOf(":");
		// Datenbanktyp steht direkt nach dem ersten ":"
		String DBTyp = database.substring(PInd+1,Math.min(PInd+5, database.length())).toLowerCase();
		if (Character.isWhitespace(username.charAt(username.length()-1)))
		{System.err.println("getConnection: username ends with whitespace");}
		if (DBTyp.equals("orac")) {
			conn =
				getConnection(
					database,
					username,
					password,
					"oracle.jdbc.driver.OracleDriver",
					out,
					err);
		} else if (DBTyp.equals("mysq")) {
			conn =
				getConnection(
					database,
					username,
					password,
					"org.gjt.mm.mysql.Driver",
					out,
					err);
		} else if (DBTyp.equals("post")) {
			conn =
				getConnection(
					database,
					username,
					password,
					"org.postgresql.Driver",
					out,
					err);
		} else if (DBTyp.equals("odbc")) {
			conn =
				getConnection(
					database,
					username,
					password,
					"sun.jdbc.odbc.JdbcOdbcDriver",
					out,
					err);
		} else if (DBTyp.equals("micr")) {
			conn =
				getConnection(
					database,
					username,
					password,
					"com.microsoft.jdbc.sqlserver.SQLServerDriver",
					out,
					err);
		} else if (DBTyp.equals("sqls")) {
			conn =
				getConnection(
					database,
					username,
					password,
					"com.microsoft.sqlserver.jdbc.SQLServerDriver",
					out,
					err);
		} else {
			err.println("Unbekannter Datenbanktyp: "+DBTyp);			
			conn = null;
			
		}
		return conn;
	}

	/** Ermittelt die Anzahl der offenen Cursor
	 * Benötigt MANAGE ANY DICTIONARY bzw. Read-Zugriff auf v$sysstat inderOracle-Instanz. Ansonsten wird z.B. ein
	 * java.sql.SQL Exception.ORA-00942: Tabelle oder View nicht vorhanden ausgelöst */
	public static String getOpenedCursors(Connection conn) {
		PreparedStatement pStat = null;
		String retVal = "nicht gefunden";
		try {
			pStat =
				conn.prepareStatement(
					"select value from v$sysstat where statistic# in (3)");
			ResultSet rSet = pStat.executeQuery();
			if (rSet.next())
				retVal =
					rSet.getString(1);
			pStat.close();
		} catch (SQLException e) {
			retVal = "Fehler, wahrscheinlich kein Zugriff";
			if (pStat != null) {
				try {
					pStat.close();
				} catch (SQLException e1) {
					System
						.err
						.println("getOpenedCursors: ");
					e1.printStackTrace(System.err);
				}
			}
		}
		return retVal;
	}

	public void valueBound(HttpSessionBindingEvent event) {
		System.out.println("valueBound: DBSession");
	}

	public void valueUnbound(HttpSessionBindingEvent event) {
		System.out.println("valueUnbound: DBSession");
		if (conn != null) {
			try {
				conn.close();
			} catch (SQLException e) {
				e.printStackTrace(System.err);
			}
			conn = null;
		}
	}

	private static boolean isSuspicious(String s) {
		// isSuspicious gibt true zurück für null, leere Strings und
		// Strings mit Whitespace oder den Zeichen " ; : '
		if (s == null)
			return true;
		int l = s.length();
		if (l == 0)
			return true;
		for (int i = 0; i < l; i++) {
			char c = s.charAt(i);
			if (Character.isWhitespace(c))
				return true;
			if (c == '"'
				|| c == ';'
				|| c == ':'
				|| c == '\'')
				return true;
		}
		return false;
	}

	/**
	 * Fuehrt ALTER USER aus.
	 * Password wird ersetzt, wenn der GTDS-Paramer GLOBAL.PASSWORT_MIT_REPLACE=Ja ist. 
	 * Dann muss er aber korrekt gesetzt sein, sonst kommt eine Fehlermeldung.
	 * @param changeUser Benutzer, dessen Passwort geaendert wird
	 * @return Satuszeile
	 */
	public static String changePassword(
		String datenbank,
		String currentUser,
		String currentPassword,
		String changeUser,
		String newPassword) {
		if (isSuspicious(changeUser))
			return "Zu \ufffdndernder Benutzer enth\ufffdlt ung\ufffdltige Zeichen";
		if (isSuspicious(newPassword))
			return "Neues Passwort enth\ufffdlt ung\ufffdltige Zeichen";
		Connection conn = null;
		try {
			conn =
				getConnection(currentUser, currentPassword, datenbank);
			if (conn == null) {
				return "Ung\ufffdltige Daten f\ufffdr \ufffdndernden Benutzer";
			}
			// Replace verwenden?
			String replace =
				Xslt.nullToEmpty(
					GTDSParamToXML.gtds_parameter(
						conn,
						"GLOBAL.PASSWORT_MIT_REPLACE",
						null));
			String sql =
				"ALTER USER "
					+ changeUser
					+ " IDENTIFIED BY \""
					+ newPassword
					+ "\"";
			if (replace.equals("Ja")) {
				sql += " REPLACE \"" + currentPassword + "\"";
			}
			PreparedStatement pStat = conn.prepareStatement(sql);
			pStat.execute();
			// Master-Parameter-Funktionen verwenden
			String pwAendernVorgabe =
				Xslt.nullToEmpty(
					GTDSParamToXML.select_gtds_parameter_kontext(
						conn,
						"PASSWORT.AENDERN.VORGABE",
						null,
						null,
						null));
			String pwProfil =
				Xslt.nullToEmpty(
					GTDSParamToXML.select_gtds_parameter_kontext(
						conn,
						"PASSWORT.PROFIL",
						null,
						null,
						null));
			if (!pwProfil.equals("")
				|| pwAendernVorgabe.equals("Ja")) {
				String jn = "Ja";
				if (currentUser.toUpperCase().equals(changeUser.toUpperCase()))
					jn = "Nein";
				GTDSParamToXML.setze_gtds_parameter_kontext(
					conn,
					"PASSWORT.AENDERN",
					jn,
					changeUser,
					null,
					null);
			}
			return "Passwort wurde ge\ufffdndert";
		} catch (SQLException e) {
			e.printStackTrace(System.err);
			return e.getLocalizedMessage();
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					e1.printStackTrace(System.err);
				}
			}
		}
	}

	void setKennung(String string) {
		if (string != null) {
			string = string.trim();
		}
		this.kennung = string;
	}

	/**
	 * @return Returns the kennung.
	 */
	String getKennung() {
		return kennung;
	}

	void setPasswort(String string) {
		passwort = string;
	}

	/**
	 * @return Returns the passwort.
	 */
	String getPasswort() {
		return passwort;
	}

	void setDatenbank(String string) {
		datenbank = string;
	}

	/**
	 * @return Returns the datenbank.
	 */
	String getDatenbank() {
		return datenbank;
	}

	void setSessionid(String string) {
		sessionid = string;
	}

	/**
	 * @return Returns the sessionid.
	 */
	String getSessionid() {
		return sessionid;
	}

}
