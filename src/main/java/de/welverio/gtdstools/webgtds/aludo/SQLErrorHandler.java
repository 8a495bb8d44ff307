/*
 * Turns database error codes into this package's own numeric error codes and returns the German
 * message text for each code. The constructor fills messageHash with one text per constant;
 * translateCode maps a driver error code only when the connection reports an Oracle product;
 * translateMessage then gives the text for the mapped code. printException writes a SQLException
 * and every exception chained to it to the error writer. The writers and the debug flag can be
 * replaced after construction through the setters.
 */
package de.welverio.gtdstools.webgtds.aludo;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.Hashtable;

/**
 * Setzt datenbankspezifische Fehlercodes in interne Fehlercodes um und
 * liefert die zugehoerigen Fehlermeldungstexte.
 * <br>
 *
 */
public class SQLErrorHandler
{

	/**
	 * Negative codes describe errors raised by the application or the Java side. UNKNOWN_ERRORCODE
	 * (-1) is also the fallback returned by translateCode and the text used by translateMessage
	 * for any code that has no entry.
	 */
	public final static int UNKNOWN_ERRORCODE = -1;
	public final static int JAVA_PARSE_ERROR = -2;
	public final static int TABLE_INITIALIZATION_ERROR = -3;
	public final static int INSUFFICIENT_KEY = -4;
	public final static int APPLICATION_ERROR = -5;

	/**
	 * Positive codes stand for specific database errors. translateCode gets them from
	 * OracleErrorMapper, and each one has a message registered in the constructor.
	 */
	public final static int DUPLICATE_KEY = 1;
	public final static int VALUE_TOO_LONG = 2;
	public final static int INSUFFICIENT_PRIVILEGES = 3;
	public final static int INVALID_COLUMN_NAME = 4;
	public final static int INVALID_NULL_VALUE = 5;
	public final static int SESSION_KILLED = 6;
	public final static int MAXIMUM_RECURSIVE_SQL_EXCEEDED = 7;
	public final static int RESSOURCE_BUSY_NOWAIT = 8;
	public final static int MAXIMUM_DML_LOCKS_EXCEEDED = 9;
	public final static int MAXIMUM_NUMBER_OF_DB_FILES_EXCEEDED = 10;
	public final static int DEADLOCK_DETECTED = 11;
	public final static int MAXIMUM_LOG_FILE_EXCEEDED = 12;
	public final static int FAILED_CONNECT_LISTENER = 13;
	public final static int INIZIALIZE_NETWORK_CONFIGURATION = 14;
	public final static int CONNECTION_REFUSED = 15;
	public final static int INVALID_TABLE_NAME = 16;
	public final static int INVALID_NUMBER_OF_ARGUMENTS = 17;
	public final static int SPECIFIED_LENGTH_TOO_LONG = 18;
	public final static int INVALID_CHARACTER = 19;
	public final static int COLUMN_AMBIGUOUSLY_DEFINED = 20;
	public final static int INVALID_FUNCTION = 21;
	public final static int UNEXPECTED_LENGTH_OF_SQL = 22;
	public final static int FROM_KEYWORD_NOT_FOUND = 23;
	public final static int ILLEGAL_USE_OF_LONG = 24;
	public final static int MAXIMUM_OPEN_CURSOR_EXCEEDED = 25;
	public final static int INVALID_CURSOR = 26;
	public final static int FETCH_OUT_OF_SEQUENCE = 27;
	public final static int NO_STATEMENT_PARSED = 28;
	public final static int NULL_PASSWORD = 29;
	public final static int BIND_VARIABLE_NOT_EXIST = 30;
	public final static int VARIABLE_NOT_SELECT_LIST = 31;
	public final static int NOT_ALL_VARIABLES_BOUND = 32;
	public final static int ORACLE_SHUTDOWN_IN_PROGRESS = 33;
	public final static int INVALID_USER_NAME_PASSWORD = 34;
	public final static int CURSOR_CONTEXT_NOT_FOUND_ = 35;
	public final static int INSUFFICINT_PRIVILEGES = 36;
	public final static int ORACLE_INITIALIZATION_SHUTDOWN = 37;
	public final static int ORACLE_NOT_AVAILABLE = 38;
	public final static int MAXIMUM_CURSOR_MEMORY_EXCEEDED = 39;
	public final static int MAX_EXTENTS_ROLLBACK = 40;
	public final static int MAX_EXTENTS_TABELLE = 41;
	public final static int MAX_EXTENTS_INDEX_PARTITION = 42;
	public final static int MAX_EXTENTS_TABELLE1 = 43;
	public final static int MAX_EXTENTS_INDEX_PARTITION1 = 44;
	public final static int CHECK_CONSTRAINT_VIOLATED = 45;
	public final static int PARENT_KEY_NOT_FOUND = 46;
	public final static int CHILD_RECORD_FOUND = 47;

	private PrintWriter err, out;

	private boolean debug = false;

	/**
	 * Maps Integer codes to message texts. It is public and filled only by the constructor;
	 * translateMessage does not read this instance's table.
	 */
	public Hashtable messageHash;

	/**
	 * Konstruktor
	 *
	 * @param pOut PrintWriter Der PrintWriter, auf den fehlerfreien Nachrichten ausgegeben werden.
	 * @param pErr PrintWriter Der PrintWriter, auf den Fehlermeldungen ausgegeben werden.
	 * @param pDebug boolean Flag ob Debugging-Infos mit ausgeschrieben werden sollen oder nicht.
	 */
	public SQLErrorHandler(PrintWriter pOut, PrintWriter pErr, boolean pDebug)
	{
		out = pOut;
		err = pErr;
		debug = pDebug;

		// The table must be built before any setMessage call, because setMessage writes into it.
		// If a code is registered twice, the later text replaces the earlier one.
		messageHash = new Hashtable();
		setMessage(UNKNOWN_ERRORCODE, "unbekannter Fehler");
		setMessage(JAVA_PARSE_ERROR, "Fehler beim Umwandeln eines Datentyps");
		setMessage(TABLE_INITIALIZATION_ERROR, "Fehler beim Initialisieren des Tabellen-Objekts");
		setMessage(INSUFFICIENT_KEY, "Prim\ufffdrschl\ufffdssel unzureichend");
		setMessage(APPLICATION_ERROR, "Anwendungsfehler");

		setMessage(DUPLICATE_KEY, "Versto\ufffd gegen Eindeutigkeit");
		setMessage(VALUE_TOO_LONG, "Eingef\ufffdgter Wert zu gro\ufffd f\ufffdr Spalte");
		setMessage(INSUFFICIENT_PRIVILEGES, "Unzureichende Berechtigungen");
		setMessage(INVALID_COLUMN_NAME, "Ung\ufffdltiger Spaltenname");
		setMessage(INVALID_NULL_VALUE, "Einf\ufffdgen von NULL in () nicht m\ufffdglich");
		setMessage(SESSION_KILLED, "Sitzung beendet");
		setMessage(MAXIMUM_RECURSIVE_SQL_EXCEEDED, "Maximale Anzahl rekursiver SQL-Ebenen \ufffdberschritten");
		setMessage(RESSOURCE_BUSY_NOWAIT, "Versuch, mit NOWAIT eine bereits belegte Ressource anzufordern.");
		setMessage(MAXIMUM_DML_LOCKS_EXCEEDED, "H\ufffdchstzahl der DML-Sperren \ufffdberschritten");
		setMessage(MAXIMUM_NUMBER_OF_DB_FILES_EXCEEDED, "Maximale Anzahl der DB_FILES \ufffdberschritten");
		setMessage(DEADLOCK_DETECTED, "Deadlock beim Warten auf Ressource festgestellt");
		setMessage(MAXIMUM_LOG_FILE_EXCEEDED, "H\ufffdchstzahl der LOG_FILES \ufffdberschritten");
		setMessage(FAILED_CONNECT_LISTENER, "Anschluss an ORACLE Listener-Prozess nicht erfolgreich");
		setMessage(INIZIALIZE_NETWORK_CONFIGURATION, "Netzwerk-Konfiguration kann nicht initialisiert werden");
		setMessage(CONNECTION_REFUSED, "Verbindung abgelehnt; ung\ufffdltige Pr\ufffdsentation");
		setMessage(INVALID_TABLE_NAME, "Ung\ufffdltiger Tabellenname");
		setMessage(INVALID_COLUMN_NAME, "Ung\ufffdltiger Spaltenname");
		setMessage(INVALID_NUMBER_OF_ARGUMENTS, "Ung\ufffdltige Anzahl von Argumenten");
		setMessage(SPECIFIED_LENGTH_TOO_LONG, "Angegebene L\ufffdnge zu gro\ufffd f\ufffdr den Datentyp");
		setMessage(INVALID_CHARACTER, "UUng\ufffdltiges Zeichen");
		setMessage(COLUMN_AMBIGUOUSLY_DEFINED, "Spalte nicht eindeutig definiert");
		setMessage(INVALID_FUNCTION, "Ung\ufffdltige Funktion");
		setMessage(UNEXPECTED_LENGTH_OF_SQL, "Unerwartetes Ende des SQL-Befehls");
		setMessage(FROM_KEYWORD_NOT_FOUND, "Schl\ufffdsselwort FROM nicht an erwarteter Stelle gefunden");
		setMessage(ILLEGAL_USE_OF_LONG, "Unzul\ufffdssige Verwendung des Datentyps LONG");
		setMessage(MAXIMUM_OPEN_CURSOR_EXCEEDED, "Maximale Anzahl offener Cursor \ufffdberschritten");
		setMessage(INVALID_CURSOR, "Ung\ufffdltiger Cusor");
		setMessage(FETCH_OUT_OF_SEQUENCE, "FETCH auf ung\ufffdltigen oder geschlossenen Cursor.");
		setMessage(NO_STATEMENT_PARSED, " keine Anweisung wurde analysiert/geparst");
		setMessage(NULL_PASSWORD, "Kein Kennwort angegeben; Anmeldung abgewiesen");
		setMessage(BIND_VARIABLE_NOT_EXIST, "Bindevariable nicht vorhanden");
		setMessage(VARIABLE_NOT_SELECT_LIST, "Variable nicht in der SELECT-Liste");
		setMessage(NOT_ALL_VARIABLES_BOUND, "Nicht allen Variablen sind einem Wert zugeordnet");
		setMessage(ORACLE_SHUTDOWN_IN_PROGRESS, "ORACLE-SHUTDOWN l\ufffduft ...");
		setMessage(INVALID_USER_NAME_PASSWORD, "Benutzername/Kennwort ung\ufffdltig; Anmeldung abgewiesen.");
		setMessage(CURSOR_CONTEXT_NOT_FOUND_, "Cursor-Kontextbereich nicht gefunden (Ung\ufffdltige Cursor-Nummer)");
		setMessage(INSUFFICINT_PRIVILEGES, "Unzureichende Berechtigungen");
		setMessage(ORACLE_INITIALIZATION_SHUTDOWN, "ORACLE Initialisierung bzw. Shutdown l\ufffduft ...");
		setMessage(ORACLE_NOT_AVAILABLE, "ORACLE nicht verf\ufffdgbar");
		setMessage(MAXIMUM_CURSOR_MEMORY_EXCEEDED, "Maximalen Speicher f\ufffdr Cursor \ufffdberschritten");
		setMessage(MAX_EXTENTS_ROLLBACK, "Max. Anzahl von Extents f\ufffdr Rollback-Segment  erreicht");
		setMessage(MAX_EXTENTS_TABELLE, "Max. Extents in Tabelle erreicht");
		setMessage(MAX_EXTENTS_INDEX_PARTITION, "Max. Extents bei Index erreicht");
		setMessage(MAX_EXTENTS_TABELLE1, "H\ufffdchstzahl der Extents in Tabelle.Partition  erreicht");
		setMessage(MAX_EXTENTS_INDEX_PARTITION1, "H\ufffdchstzahl der Extents in Index.Partition  erreicht");
		setMessage(CHECK_CONSTRAINT_VIOLATED, "Check-Bedingung verletzt");
		setMessage(PARENT_KEY_NOT_FOUND, "Referenzierter Datensatz existiert nicht");
		setMessage(CHILD_RECORD_FOUND, "Abh\ufffdngiger Datensatz gefunden");
	}

	/**
	 * Konstruktor; Ausgabe auf System.err resp. System.out, kein Debug
	 */
	public SQLErrorHandler()
	{
		// Both writers wrap the standard streams with autoflush enabled, so each println is
		// flushed to the console at once.
		this(new PrintWriter(System.out, true), new PrintWriter(System.err, true), false);
	}

	/**
	 * Setzt den PrintWriter für Fehlermeldungen.
	 *
	 * @param pErr PrintWriter
	 */
	public void setErr(PrintWriter pErr)
	{
		// Only printException writes to this writer, so the new target applies to all later
		// exception output.
		err = pErr;
	}

	/**
	 * Setzt den PrintWriter für fehlerfreie Ausgabe, i.e. Debug.
	 *
	 * @param pOut PrintWriter
	 */
	public void setOut(PrintWriter pOut)
	{
		out = pOut;
	}

	/**
	 * Setzt das Debug-Flag.
	 *
	 * @param pDebug boolean
	 */
	public void setDebug(boolean pDebug)
	{
		debug = pDebug;
	}

	/**
	 * Fügt einen Fehlermeldungstext in die Hashtable ein
	 *
	 * @param code int Fehlercode als ganze Zahl
	 * @param message String Fehlermeldungstext
	 */
	private void setMessage(int code, String message)
	{
		// The code is boxed as an Integer because the Hashtable keys on objects; translateMessage
		// looks texts up with an Integer of the same value.
		Integer key = new Integer(code);
		messageHash.put(key, message);
	}

	/**
	 * Setzt den übergebenen Datenbank-Fehlercode in den internen Fehlercode um,
	 * sofern die Datenbank der Verbindung eine ORACLE-Datenbank ist.
	 *
	 * @param fromCode int
	 * @param conn Connection
	 * @return int interner Fehlercode oder UNKNOWN_ERRORCODE
	 */
	public int translateCode(int fromCode, Connection conn)
	{
		// Stays UNKNOWN_ERRORCODE unless the Oracle branch returns earlier, so a null connection,
		// a non-Oracle database and a SQLException all end with -1.
		int toCode = UNKNOWN_ERRORCODE;
		try
		{

			DatabaseMetaData dmd;

			if(conn != null)
			{
				dmd = conn.getMetaData();
			}
			else
			{
				dmd = null;
			}

			// A null connection leaves dmd null, and this check returns -1 before any metadata
			// call is made.
			if(dmd == null)
			{
				return toCode;
			}
			// The product name is upper-cased before the prefix test, so a name such as "Oracle"
			// also matches "ORAC".
			String dbName = dmd.getDatabaseProductName().toUpperCase();

			if(!dbName.startsWith("ORAC"))
			{
				return toCode;
			}

			// A new mapper is created on every call, and its result is returned unchanged as the
			// internal code.
			OracleErrorMapper oem = new OracleErrorMapper();
			return oem.translate(fromCode);
		}
		catch(SQLException e)
		{
			// A failure from getMetaData or getDatabaseProductName is printed to System.err and
			// not to the err writer, and the method then falls through to return -1.
			System.err.println(e.getMessage());
		}

		return toCode;
	}

	/**
	 * Liefert den Fehlermeldungstext zu einem internen Fehlercode.
	 *
	 * @param fromCode int interner Fehlercode
	 * @param dbSQLCode int Code der Datenbank; wird bei unbekanntem Fehler an den Text angehängt
	 * @return String
	 */
	public String translateMessage(int fromCode, int dbSQLCode)
	{

		// A new default handler is built on each call, and the lookup reads its table. Texts come
		// from the constructor's fixed set, whatever has been placed in this instance's
		// messageHash.
		SQLErrorHandler seh = new SQLErrorHandler();

		String message = (String) seh.messageHash.get(new Integer(fromCode));

		if(message != null)
		{
			// Only the unknown-error text gets the database code appended. translateMessage(-1,
			// 942) gives "unbekannter Fehler (942)", while translateMessage(6, 942) gives just
			// "Sitzung beendet".
			if(fromCode == UNKNOWN_ERRORCODE)
			{
				return message + " (" + dbSQLCode + ")";
			}
			return message;
		}
		// Codes with no entry are handled like UNKNOWN_ERRORCODE. translateMessage(99, 942) also
		// returns "unbekannter Fehler (942)".
		return ((String) seh.messageHash.get(new Integer(UNKNOWN_ERRORCODE))) + " (" + dbSQLCode + ")";
	}

	/**
	 * Erzeugt eine Ausgabe für ein übergebenes <i>SQLException</i>-Objekt.
	 *
	 * @param e SQLException
	 */
	public void printException(SQLException e)
	{
		// For each exception it writes the message, the vendor error code and the SQLState, then
		// the stack trace and an empty line.
		err.println(e.getMessage() + "\nCode: " + e.getErrorCode() + " " + e.getSQLState() + "\nStackTrace:");

		e.printStackTrace(err);
		err.println();
		// The method calls itself for each chained exception, so the whole getNextException chain
		// is printed in order, one recursion level per link.
		SQLException next = e.getNextException();
		if(next != null)
		{
			printException(next);
		}
	}
}
