package de.welverio.gtdstools.webgtds.aludo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import oracle.jdbc.driver.OracleDriver;

class DBFunction {
	String ergebnis, fehler, verbindung;
	Connection conn;
	boolean testen;

	public static void main(String args[]) {
		DBFunction dbf = new DBFunction(args[0], args[1], args[2]);
		dbf.testen = true;
		String param = "";
		int l = Integer.parseInt(args[4]);
		for (int i = 0; i < l; i++) {
			if (i % 2000 == 0)
				param += "b";
			else if (i == l - 1)
				param += "c";
			else if (i % 2000 == 1999)
				param += "b";
			else
				param += "a";

		}
		dbf.execute(args[3], param);
		if (dbf.testen) {
			System.err.println("   Fehler   DBF: " + dbf.fehler);
			System.err.println("   Ergebnis DBF: " + dbf.ergebnis + "\n"
					+ (dbf.ergebnis == null ? 0 : dbf.ergebnis.length()));
		}
	}

	public DBFunction() {
		verbindung = null;
		try {
			BufferedReader leser =
				new BufferedReader(new FileReader("conn.ini"));
			try {
				verbindung = leser.readLine();
			} finally {
				leser.close();
			}
		} catch (IOException ex) {
			fehler = "<fehler>IOException: " + ex.getMessage() + "</fehler>";
		}
	}

	public DBFunction(String kennung, String passwort, String pverbindung) {
		verbindung = pverbindung;
		try {
			DriverManager.setLogWriter(new PrintWriter(System.err));
			DriverManager.registerDriver(new OracleDriver());
			conn =
				DriverManager.getConnection(pverbindung, kennung, passwort);
		} catch (SQLException ex) {
			conn = null;
			fehler =
				"<fehler>Konstruktor:SQLException: "
					+ ex.getMessage()
					+ "</fehler>";
		}
	}

	public DBFunction(String kennung, String passwort) {
		this();
		try {
			DriverManager.registerDriver(new OracleDriver());
			conn =
				DriverManager.getConnection(
					verbindung,
					kennung,
					passwort);
		} catch (SQLException ex) {
			conn = null;
			fehler =
				"<fehler>Konstruktor:SQLException: "
					+ ex.getMessage()
					+ "</fehler>";
		}
	}

	public DBFunction(Connection pconn) {
		conn = pconn;
	}

	private static boolean isFunctionName(String name) {
		// [schema.][paket.]funktion[@dblink], Teile ggf. in doppelten Anfuehrungszeichen
		String teil = "(\"[^\"\\u0000]+\"|[A-Za-z][A-Za-z0-9_$#]*)";
		return name != null
			&& name.matches(
				teil + "(\\." + teil + ")*(@[A-Za-z][A-Za-z0-9_$#.]*)?");
	}

	public void execute(String dbf, String param) {
		String wo = "Anfang";
		int stuecklaenge = 1000;
		ergebnis = null;
		fehler = null;
		if (conn == null) {
			fehler = "<fehler>SQLException: keine Verbindung zur Datenbank</fehler>";
			return;
		}
		if (!isFunctionName(dbf)) {
			fehler = "<fehler>Ungueltiger Funktionsname</fehler>";
			return;
		}
		if (testen) {
			System.out.println("   Parameter DBF: " + dbf);
			System.out.println("   Parameter PATTERN: " + param);
		}
		CallableStatement cstmt = null;
		try {
			int laenge = param.length();
			if (laenge > stuecklaenge) {
				// Langer Parameter wird stueckweise in gtdsopen zwischengespeichert
				wo = "initanfrage";
				if (testen) {
					System.out.println(wo);
				}
				cstmt =
					conn.prepareCall("{? = call gtdsopen.initanfrage}");
				cstmt.registerOutParameter(1, java.sql.Types.VARCHAR);
				cstmt.executeUpdate();
				ergebnis = cstmt.getString(1);
				cstmt.close();
				if (!ergebnis.equals("init")) {
					fehler =
						"<fehler>gtsopen.initanfrage: "
							+ ergebnis
							+ "</fehler>";
					ergebnis = "";
					return;
				} else {
					ergebnis = null;
					fehler = null;
					wo = "addanfrage";
					for (int pos = 0; pos < laenge; pos += stuecklaenge) {
						int ende;
						if (pos + stuecklaenge <= laenge) {
							ende = pos + stuecklaenge;
						} else {
							ende = laenge;
						}
						cstmt =
							conn.prepareCall(
								"{? = call gtdsopen.addanfrage(?)}");
						cstmt.registerOutParameter(1, java.sql.Types.VARCHAR);
						cstmt.setString(
							2,
							param.substring(pos, ende));
						cstmt.executeUpdate();
						ergebnis = cstmt.getString(1);
						cstmt.close();
						if (ergebnis.startsWith("-")) {
							fehler =
								"<fehler>gtsopen.addanfrage: "
									+ ergebnis
									+ "</fehler>";
							ergebnis = "";
							return;
						} else {
							if (Integer.parseInt(ergebnis) != ende - pos) {
								fehler =
									"<fehler>gtsopen.addanfrage: "
										+ ergebnis
										+ " zu klein.</fehler>";
								ergebnis = "";
								return;
							}
						}
					}
				}
				wo = "getanfrage";
				ergebnis = null;
				fehler = null;
				cstmt = conn.prepareCall("{? = call gtdsopen.getanfrage}");
				cstmt.registerOutParameter(1, java.sql.Types.VARCHAR);
				cstmt.executeUpdate();
				ergebnis = cstmt.getString(1);
				cstmt.close();
				if (ergebnis.length() != laenge) {
					fehler =
						"<fehler>gtsopen.getanfrage: "
							+ ergebnis
							+ " zu klein.</fehler>";
					ergebnis = "";
					return;
				}
				wo = "dbf";
				ergebnis = null;
				fehler = null;
				cstmt =
					conn.prepareCall(
						"BEGIN ? := "
							+ dbf
							+ "(gtdsopen.getanfrage)"
							+ "; END;");
				cstmt.registerOutParameter(1, java.sql.Types.VARCHAR);
				cstmt.executeUpdate();
				ergebnis = cstmt.getString(1);
				cstmt.close();
			} else {
				wo = "kleiner " + stuecklaenge;
				if (testen) {
					System.out.println(wo);
				}
				cstmt =
					conn.prepareCall(
						"BEGIN ? := " + dbf + "(?); END;");
				cstmt.registerOutParameter(1, java.sql.Types.VARCHAR);
				cstmt.setString(2, param);
				cstmt.executeUpdate();
				ergebnis = cstmt.getString(1);
				cstmt.close();
			}
			if (testen) {
				System.out.println("   Ergebnis DBF: " + ergebnis);
			}
			if (ergebnis != null && ergebnis.indexOf("<code>-") >= 0 && testen) {
				System.out.println(
					param + " Ergebnis DBF: " + ergebnis);
			}
		} catch (SQLException ex) {
			fehler =
				"<fehler>SQLException: ("
					+ wo
					+ ") "
					+ ex.getMessage()
					+ "</fehler>";
			System.err.println("   Fehler DBF: " + fehler);
			ex.printStackTrace();
		} finally {
			if (cstmt != null) {
				try {
					cstmt.close();
				} catch (SQLException ex) {
				}
			}
		}
	}

	public void excute(
		String dbf,
		String pattern,
		String kennung,
		String passwort) {
		try {
			if (verbindung == null) {
				BufferedReader leser =
					new BufferedReader(
						new FileReader("conn.ini"));
				try {
					verbindung = leser.readLine();
				} finally {
					leser.close();
				}
			}
			if (conn == null) {
				DriverManager.registerDriver(
					new OracleDriver());
				conn =
					DriverManager.getConnection(
						verbindung,
						kennung,
						passwort);
			}
			execute(dbf, pattern);
			conn.close();
			conn = null;
		} catch (IOException ex) {
			fehler =
				"<fehler>IOException: " + ex.getMessage() + "</fehler>";
		} catch (SQLException ex) {
			fehler =
				"<fehler>SQLException: " + ex.getMessage() + "</fehler>";
		}
	}
}
