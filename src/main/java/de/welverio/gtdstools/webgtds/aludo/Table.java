/*
 * Wraps one database table behind generic insert, update, update-or-insert, delete and filter
 * operations, each driven by a map from column name to value. The connection constructor resolves
 * the owner schema and the driver kind. fetchMetadata then fills columnTypes, columns and
 * primaryKeys, which the DML methods use to decide which map entries become SET, VALUES or WHERE
 * parts and how setBindValue binds each value. Allow checks and pre/post hooks run around each
 * statement, and on Oracle, LOB columns are first written as empty_blob()/empty_clob() and then
 * filled through a SELECT ... FOR UPDATE on the same key. Errors are recorded in the
 * lastSQLErrorCode/lastErrorCode/message fields and signalled by a false or null result rather
 * than thrown.
 */
package de.welverio.gtdstools.webgtds.aludo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import oracle.sql.BLOB;
import oracle.sql.CLOB;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * <p>
 * Generischer Zugriff auf eine Datenbanktabelle.
 * Die Klasse uebernimmt
 * <ul>
 * <li> ueber JDBC MetaData das Ermitteln von Owner-Schema, Spalten, Typen
 * und Primary Keys der Tabelle
 * <li> das Erstellen der notwendigen SQL-Statements
 * <li> das Binden und Zuweisen der Daten
 * </ul>
 * </p>
 * 
 * <p>Soll eine Tabelle auf spezielle Weise behandelt werden,
 * kann eine abgeleitete Klasse erstellt werden, die die entsprechenden
 * Methoden redefiniert, z.B.:
 * <ul>
 * <li> pre/postUpdate, pre/postInsert, pre/postDelete
 * <li> insertAllowed, updateAllowed, deleteAllowed
 * <li> completePrimaryKey (Ermitteln eines neuen Primary Key-Wertes
 * 	ueber eine Sequenz oder den h&ouml;chsten vorhandenen Wert)
 * </ul>
 * </p>
 * 
 * <p>Felder, die vom System gesetzt werden sollen (User, Timestamp),
 * sowie zusaetzliche Primary Key-Spalten koennen ueber initByXMLFile bzw.
 * initByXMLDoc aus einer XML-Definition gelesen werden.
 * </p>
 */
public class Table
{
	/** der Tabellenname */
	public String name;
	/** das Tabellen-Owner-Schema */
	public String ownerSchema = null;
	/** Attribut fuer das Rowid Feld, welches nicht in insert und nicht als zu aendernde Spalte auftauchen darf */
	private String rowidCol = "";
	/** die zu dieser Tabelle gehörenden Spaltenbezeichnungen */
	public HashSet<String> columns;
	/** die Primary Keys */
	public HashSet<String> primaryKeys;
	/** besondere Feldwerte wie NEW? */
	protected HashMap context;
	/**
	 * LOB Parameter mit Uebergebener Laenge:Wert:InputStreamLength
	 */
	public HashMap inputStreamsLength;
	/** user fields for update DML statements */
	public HashSet setUserUpdate;
	/** timestamp fields for update DML statements */
	public HashSet setTimestampUpdate;
	/** user fields for insert DML statements */
	public HashSet setUserInsert;
	/** timestamp fields for insert DML statements */
	public HashSet setTimestampInsert;
	/** Metadaten ueber diese Tabelle aus der DB:Spaltenbezeichnungen, Typen */
	public Hashtable<String, Integer> columnTypes; // Map columnName, Type (column type number)
	/** the DB error code resulting from the most recent SQL statement execution */
	public int lastSQLErrorCode;
	/** the error code resulting from the most recent SQL statement execution */
	public int lastErrorCode;
	/**
	 * the DB error message resulting from the most recent SQL statement execution
	 */
	public String lastSQLErrorMessage;
	/** the error message resulting from the most recent SQL statement execution */
	public String lastErrorMessage;
	/**
	 * the DML type resulting from the most recent SQL statement execution:
	 * 0=INITIAL, 1=INSERT, 2=UPDATE, 3=DELETE; 4=SELECT, 5=FILTER, 6=EMPTY
	 */
	public int lastDML;
    /**
     * DML codes for lastDML. Besides INITIAL, the methods of this class only ever assign INSERT,
     * UPDATE and DELETE; update_or_insert leaves whichever value the insert or update it delegates
     * to has set.
     */
    public static final int INSERT = 1;
    public static final int UPDATE = 2;
    public static final int DELETE = 3;
    public static final int SELECT = 4;
    public static final int FILTER = 5;
    public static final int EMPTY = 6;
    public static final int UPDATE_OR_INSERT = 9;

	// Zugriffstypen
	public static final int INITIAL = 0;
	/**
	 * Access types kept in db. GENERIC is used for any driver and ORACLE for connections whose
	 * class comes from oracle.jdbc.driver. INITIAL (0) is also db's default when only the name
	 * constructor ran, so LOB columns are then refused just as on a generic database.
	 */
	public static final int GENERIC = 1;
	public static final int ORACLE = 2;
	/** Flag fuer Debugging */
	protected boolean debug = false;
	/** PrintWriter fuer Ausgaben auf stderr */
	protected PrintWriter err = new PrintWriter(System.err, true);
	/**
	 * out ist ein PrintWriter, er wird anfangs auf System.out gesetzt und kann
	 * ueber setOut durch einen anderen PrintWriter ersetzt werden.
	 */
	protected PrintWriter out = new PrintWriter(System.out, true);
	/** SQLErrorHandler zum Darstellen/Behandeln von SQL-Fehlermeldungen */
	protected SQLErrorHandler seh = new SQLErrorHandler();
	/** Used for LOB Handling */
	private Vector lobs;
	/**
	 * Set only by the (name, connection) constructor; insert and update accept BLOB and CLOB
	 * columns only when it equals ORACLE.
	 */
	private int db;
	/**
	 * Holds one pending LOB column between the two phases of insert and update: the type and value
	 * collected while building the DML, and the locator fetched by the later SELECT ... FOR UPDATE
	 * into which the value is streamed.
	 */
	private class Lob
	{
	  int sqlType;
	  String columnName;
	  Object value;
	  BLOB blob;
	  CLOB clob;
	}
	
	/**
	 * Name der Sequenz zum Erzeugen neuer Primary Key-Werte; ist er null,
	 * wird der hoechste vorhandene Wert ermittelt.
	 */
	protected String pkSequence = null;
	
	/**
	 * Legt die Tabelle nur mit ihrem Namen an, ohne Metadaten zu lesen.
	 */
	public Table(String tname)
	{
		// The name is stored upper-case and passed in that form to the metadata lookups;
		// getPrimaryKeys retries with the lower-case form when the upper-case one yields nothing.
		name = tname.toUpperCase();
		if (debug)
		{
			System.out.println("Constructor:tname=" + tname);
		}
	}

	/**
	 * Legt die Tabelle an und liest Owner-Schema und Metadaten ueber die Connection.
	 */
	public Table(String tname, Connection conn)
	{
		this(tname);
		if (debug)
		{
			System.out.println("Constructor:tname+conn=" + tname);
		}
		try {
			DatabaseMetaData dbMetaData = conn.getMetaData();
			
			//für die default constructors ist der Owner der jeweilige Datenbank-User
			String userName = dbMetaData.getUserName();
			String[] typeFilter = {"TABLE"};
			// Looks first for a TABLE of this name owned by the connected user and takes its
			// schema from the first row.
			ResultSet tables = dbMetaData.getTables(null, userName, name, typeFilter);
			if(tables.next())
			{
				ownerSchema = tables.getString("TABLE_SCHEM");
			}
			if(ownerSchema == null)
			{
				tables.close();
				// Fallback for a table the user does not own: the first table-privilege row in any
				// schema supplies the owner. If this also finds nothing, ownerSchema stays null
				// and fetchMetadata uses the user name as schema for the primary key lookup.
				tables = dbMetaData.getTablePrivileges(null, null, name);
				if(tables.next())
				{
					ownerSchema = tables.getString("TABLE_SCHEM");
				}
			}
			tables.close();
			// Driver detection uses the same class-name prefix that isOracleConnection tests. An
			// SQLException earlier in the try block skips this line and leaves db at INITIAL.
			db = GENERIC;
			if(conn.getClass().getName().startsWith("oracle.jdbc.driver"))
			{
				db = ORACLE;
			}
		}
		catch (SQLException e)
		{
			// The error is only recorded in the last* fields; construction continues and still
			// attempts to read the metadata below.
			handleSQLError(e, conn);
		}
		fetchMetadata(conn);
	}

	public void setContext(HashMap pContext)
	{
		// case insensitivitaet erzeugen
		context = new HashMap();
		// Copies the map with lower-cased keys so later lookups can ignore case. Every value must
		// be a String, or the cast throws ClassCastException. Keys that differ only in case
		// collapse into one entry, and the one iterated last wins.
		Iterator it = pContext.keySet().iterator();
		while (it.hasNext())
		{
			String key = (String) it.next();
			String val = (String) pContext.get(key);
			context.put(key.toLowerCase(), val);
		}
	}

	public void setErr(PrintWriter pErr)
	{
		err = pErr;
		// Keeps the SQLErrorHandler writing to the same stream, so error output from both lands in
		// one place; setOut and setDebug forward their values the same way.
		seh.setErr(err);
	}

	public void setOut(PrintWriter pOut)
	{
		out = pOut;
		seh.setOut(out);
	}

	public void setDebug(boolean pDebug)
	{
		debug = pDebug;
		seh.setDebug(debug);
	}

	protected void fetchMetadata(Connection conn) {
		try {
		    // Oracle connections read their types through OracleTable, while other drivers use the
		    // SELECT * probe in getColumnTypes. The column set is simply the key set of the
		    // resulting type map.
		    if (isOracleConnection(conn))
		        columnTypes = OracleTable.getColumnTypes(name, conn);
		    else
		        columnTypes = getColumnTypes(name, conn);

			if (columnTypes != null) {
				Enumeration<String> e = columnTypes.keys();
				columns = new HashSet();
				while (e.hasMoreElements())
					columns.add(e.nextElement());
				// Primary keys are read from the resolved owner schema when one is known, and from
				// the connected user's schema otherwise.
				if(ownerSchema == null)
				{
					primaryKeys = getPrimaryKeys(name, conn);
				}
				else
				{
					primaryKeys =
						getPrimaryKeys(name, conn, ownerSchema);
				}	
				if (debug) {
					for (Iterator i = primaryKeys.iterator(); i.hasNext();)
						out.println("PK " + ((String) i.next()));
					for (Iterator i = columns.iterator(); i.hasNext();)
						out.println("COL " + ((String) i.next()));
				}
			}
			else
				err.println("unable to get column types");
		}
		catch (SQLException e) { handleSQLError(e, conn); }
	} // fetchMetadata

    public static boolean isOracleConnection(Connection conn) throws SQLException {
        // Compares the first 18 characters of the connection's class name, which is exactly the
        // length of the prefix "oracle.jdbc.driver".
        if ("oracle.jdbc.driver".equals(conn.getClass().getName().substring(0, 18)))
            return true;
        else
            return false;
    }


	public static HashSet getPrimaryKeys(String tname, Connection conn)
		throws SQLException
	{
		DatabaseMetaData dbMetaData = conn.getMetaData();
		// The connected user name serves as schema, so this overload only finds tables in the
		// user's own schema.
		String schema = dbMetaData.getUserName();
		return getPrimaryKeys(tname, conn, schema);
	}

	/**
	 * Liefert die Primary Keys Spalten als HashSet.
	 */
	public static HashSet getPrimaryKeys(String tname, Connection conn, String schema)
		throws SQLException
	{
		HashSet retval = new HashSet();
		int colCount = 0;
		DatabaseMetaData dbMetaData = conn.getMetaData();
		ResultSet rs = dbMetaData.getPrimaryKeys(null, schema, tname);
		while (rs.next())
		{
			// Column names are upper-cased so they match the keys of columnTypes and the
			// upper-cased map keys in the DML methods.
			retval.add(rs.getString("COLUMN_NAME").toUpperCase());
			colCount++;
		}
		rs.close();
		// An empty first result triggers a second lookup in the user's schema with a lower-case
		// table name. When both lookups find nothing, the returned set is empty, never null.
		if(colCount > 0)
		{
			return retval;
		}
		else
		{
			// nichts gefunden: erneut mit dem DB-User als Schema und
			// kleingeschriebenem Tabellennamen suchen
			rs = dbMetaData.getPrimaryKeys(null, dbMetaData.getUserName(), tname.toLowerCase());
			while (rs.next())
			{
				retval.add(rs.getString("COLUMN_NAME").toUpperCase());
				colCount++;
			}
			rs.close();
			return retval;
		}
	}

	/**
	 * Ermittelt alle Spalten der Tabelle und deren Java Typen.
	 */
	public static Hashtable<String, Integer> getColumnTypes(String tname, Connection conn)
		throws SQLException {
		// Runs a full SELECT * only to read the result set metadata; every column name is stored
		// upper-case.
		PreparedStatement pStat = conn.prepareStatement("SELECT * FROM " + tname);
		ResultSet rs = pStat.executeQuery();
		ResultSetMetaData rsmd = rs.getMetaData();
		int cnt = rsmd.getColumnCount();
		boolean convertDateToTimestamp = false;
		Hashtable<String, Integer> retval = new Hashtable<String, Integer>();
		if (isOracleConnection(conn))
			convertDateToTimestamp = true;
		for (int i = 1; i <= cnt; i++) {
			String colName = rsmd.getColumnName(i).toUpperCase();
			Integer colType = new Integer(rsmd.getColumnType(i));
			// On Oracle connections DATE columns are recorded as TIMESTAMP, so that values bound
			// to them keep their time of day. fetchMetadata sends Oracle connections to
			// OracleTable, so this conversion only applies when this method is called directly.
			if (colType.intValue() == Types.DATE && convertDateToTimestamp)
				colType = new Integer(Types.TIMESTAMP);
			retval.put(colName, colType);
		}
		rs.close();
		pStat.close();
		return retval;
	}

	/**
	 * Filtert selektiv eine Tabelle mit dem uebergebenen Schl&uuml;ssel. Es
	 * muss nicht der Primary Key verwendet werden.
	 */
	public Select filter(HashMap filterCols, Connection conn)
	{
		// Every map entry adds an ANDed "key = ?" clause in key iteration order, and the second
		// loop binds the values in the same order of the same map, so placeholders and values line
		// up. For example, {status:"A"} yields "SELECT * FROM T WHERE  status = ?". An empty map
		// selects every row. The result is an executed Select, or null with the error fields set.
		Select sel = new Select();
		StringWriter werr = new StringWriter();
		int index = 1;
		String select = "SELECT * FROM " + name;
		String where = "";
		for (Iterator keys = filterCols.keySet().iterator(); keys.hasNext();)
		{
			String key = (String) keys.next();
			// Unknown columns are rejected with code 4 before any SQL is built. Map keys are
			// written into the SQL in their original case, and only the lookup is upper-cased.
			if (columnTypes != null && !columnTypes.containsKey(key.toUpperCase()))
			{
				lastSQLErrorCode = 0;
				lastErrorCode = 4;
				lastSQLErrorMessage = "";
				lastErrorMessage = seh.translateMessage(lastErrorCode, lastSQLErrorCode)
						+ ": "
						+ name
						+ "."
						+ key.toUpperCase();
				return null;
			}
			where += " AND " + key + " = ?";
		}
		// substring(4) removes only "AND" of the leading " AND ", so the clause keeps a leading
		// blank after WHERE.
		if (where.equals(""))
		{
		}
		else
			select += " WHERE " + where.substring(4);
		try
		{
			// Without metadata no value can be converted to its column type, so the filter is
			// refused with code -3.
			if (columnTypes == null)
			{
				lastSQLErrorCode = 0;
				lastErrorCode = -3;
				lastSQLErrorMessage = "";
				lastErrorMessage = seh.translateMessage(lastErrorCode, lastSQLErrorCode) + ": " + name;
				err.println(werr.toString());
				return null;
			}
			// Select writes its diagnostic text into werr, which is copied to err on failure. On
			// success the open Select is later handed to the caller.
			if (!sel.prepare(conn, select, werr))
			{
				lastSQLErrorCode = sel.lastSQLErrorCode;
				lastErrorCode = sel.lastErrorCode;
				lastSQLErrorMessage = sel.lastSQLErrorMessage;
				lastErrorMessage = sel.lastErrorMessage;
				err.println(werr.toString());
				sel.close();
				return null;
			}
			for (Iterator keys = filterCols.keySet().iterator(); keys.hasNext();)
			{
				Object key = keys.next();
				String col = ((String) key).toUpperCase();
				Object value = filterCols.get(key);

				Integer intObj = columnTypes.get(col);
				if (intObj == null)
				{
					lastSQLErrorCode = 0;
					lastErrorCode = 4;
					lastSQLErrorMessage = "";
					lastErrorMessage = seh.translateMessage(lastErrorCode, lastSQLErrorCode)
							+ ": "
							+ name
							+ "."
							+ col;
					return null;
				}
				else
				{
					int type = intObj.intValue();
					// setBindValue records its own error fields on failure; index advances only
					// after a successful bind.
					if (!setBindValue(index, value, type, sel.getPreparedStatement()))
					{
						sel.close();
						return null;
					}
					else
						index++;
				}
			}
			if (!sel.execute())
			{
				lastSQLErrorCode = sel.lastSQLErrorCode;
				lastErrorCode = sel.lastErrorCode;
				lastSQLErrorMessage = sel.lastSQLErrorMessage;
				lastErrorMessage = sel.lastErrorMessage;
				err.println(werr.toString());
				sel.close();
				return null;
			}
			else
				return sel;
		}
		catch (IOException e)
		{
			err.println(e.getMessage());
			return null;
		}
	}

	/**
	 * Fuehrt ein Update auf eine Tabelle durch. User- und Timestamp-Spalten
	 * werden in preUpdate implizit belegt.
	 */
	public boolean update(final HashMap colValues, Connection conn)
	{
		// lobs is instance state that insert also uses, so one Table object must not run insert
		// and update at the same time.
		lastDML = INITIAL;
		lobs = new Vector();
		try
		{
			// Every primary key column must be present with a non-empty String value. If
			// primaryKeys is empty this check passes, and the rowid column alone can then supply
			// the WHERE clause.
			if (!isPrimaryKeyComplete(colValues))
			{
				setApplicationError(-4, "update");
				return false;
			}
			else if (!preUpdate(colValues, conn))
			{
				// A hook that has already set an error code keeps it; only a bare false result is
				// reported as -5.
				if (lastErrorCode == 0)
					setApplicationError(-5, "pre-update");
				return false;
			}
			else
			{
				String sql = "update " + name + " set ";
				String lobSel = "";
				String cols = "";
				String where = "";
				// Both arrays are sized to the whole map because each entry lands in at most one
				// of them.
				Object colArray[] = new Object[colValues.size()];
				Object whereArray[] = new Object[colValues.size()];
				int colCount = 0;
				int whereCount = 0;
				if (debug) out.println("columnTypes:" + XMLTool.printMap(columnTypes));
				for (Iterator colsIt = colValues.keySet().iterator(); colsIt.hasNext();)
				{
					Object column = colsIt.next();
					String colName = ((String) column).toUpperCase();
					// Key columns and the rowid column go into the WHERE clause and everything
					// else into SET, so an update can never change a key column.
					if (primaryKeys.contains(colName)
						|| colName.equals(getRowidCol()))
					{
						where += " AND " + colName + "=?";
						whereArray[whereCount] = column;
						whereCount++;
					}
					else
					{
						// zum Unterscheiden ob Long Varbinary oder Long Varchar
						if (debug) out.println("non-primary key:"+colName);
						Object colTypeObj = (Object) columnTypes.get(colName);
						if (colTypeObj == null)
						{
							// A column missing from columnTypes aborts the whole update before any
							// SQL runs.
							setApplicationError(-5, "undefined column type for " + colName);
							return false;
						}
						else
						{
							int colType = ((Integer) colTypeObj).intValue();
							switch (colType)
							{
								// LOB columns get no bind parameter. On Oracle they are queued in
								// lobs and filled after the UPDATE; any other driver refuses the
								// update.
								case Types.BLOB:
								case Types.CLOB :
								{
									Object o = colValues.get(column);
									if (debug) out.println("LOB VALUE:"+column+":"+o);
									if (db == ORACLE)
									{
									  Lob lob = new Lob();
									  lob.sqlType = colType;
									  lob.columnName = colName;
									  lob.value = o;
									  lobs.add(lob);
									  lobSel += ", " + colName;
									}
									else
									{
										setApplicationError(-5, "LOB processing not enabled for this database");
										return false;
									}
									break;
								}
								default :
								{
									cols += ", " + colName + "= ?";
									colArray[colCount] = column;
									colCount++;
								}
							} // endcase type
						} // else colType != Null
					} // non-primary key
				} // colsIt
				// Each queued LOB becomes "col=empty_clob()" or "col=empty_blob()" when a value
				// was given, and "col=null" when the value is null. A null therefore clears the
				// column and nothing is streamed for it later.
				if (!lobs.isEmpty())
				{
					for (int colInd = 0; colInd<lobs.size(); colInd++ )
					{
					  if (debug) out.println("LOB: " + colInd);
					  Lob lob = (Lob)lobs.elementAt(colInd);
					  Object o = lob.value;
					  if (lob.sqlType == Types.CLOB)
					  {
						cols += ", " + lob.columnName + "=";
						if (o != null)
						{
						  cols += "empty_clob()";
						}
						else
						{
						  cols += "null";
						}
					  }
					  else if (lob.sqlType == Types.BLOB)
					  {
						cols += ", " + lob.columnName + "=";
						if (o != null)
						{
						  cols += "empty_blob()";
						}
						else
						{
						  cols += "null";
						}
					  }
					}					  
				}
				if (cols.equals("") && lobs.isEmpty())
				{
					setApplicationError(-5, "no columns for update");
					return false;
				}
				else if (whereCount > 0)
				{
					// With LOBs, autocommit is switched off so that the UPDATE and the later LOB
					// writes commit together. The original setting is remembered for the commit
					// and for the rollback in the finally block.
					boolean autoCommit = conn.getAutoCommit();
					if (!lobs.isEmpty()) conn.setAutoCommit(false);
					try
					{
					if (!cols.equals(""))
					{
						// cols.substring(2) drops the leading ", " and where.substring(5) drops "
						// AND ". For {ID:"7", NAME:"x", TXT:"long"} with TXT a CLOB and ID the
						// key, this builds "update T set NAME= ?, TXT=empty_clob() WHERE ID=?".
						sql += cols.substring(2) + " WHERE " + where.substring(5);
						if (debug)
							out.println(sql);
						PreparedStatement pStat = conn.prepareStatement(sql);
						int i, bindInd = 0;
						// SET placeholders are bound first in collection order, then the WHERE
						// placeholders, and bindInd runs across both loops so the indexes follow
						// the SQL text. LOB columns use no index.
						for (i = 0; i < colCount; i++)
						{
							Object column = colArray[i];
							String colName = ((String) column).toUpperCase();
							Object value = colValues.get(column);
							if (!columnTypes.containsKey(colName))
							{
								setApplicationError(4, "update " + colName);
								return false;
							}
							else
							{
								int colType = columnTypes.get(colName).intValue();
								if (!setBindValue(++bindInd, value, colType, pStat))
								{
									pStat.close();
									return false;
								}
							}
						}
						for (i = 0; i < whereCount; i++)
						{
							Object column = whereArray[i];
							String colName = ((String) column).toUpperCase();
							Object value = colValues.get(column);
							int coltype;
							// The rowid column has no entry in columnTypes and is always bound as
							// VARCHAR.
							if (getRowidCol().equals(colName))
								coltype = Types.VARCHAR;
							else
								coltype = columnTypes.get(colName).intValue();
							bindInd++;
							if (!setBindValue(bindInd, value, coltype, pStat))
							{
								pStat.close();
								return false;
							}
						}
						try
						{
							pStat.execute();
						}
						catch (SQLException e)
						{
							// The statement is closed before the exception is rethrown. The outer
							// catch records the error, and the finally block below rolls back if
							// autocommit had been switched off.
							pStat.close();
							throw e;
						}
						// Warnings are recorded in the error fields but do not make the update
						// fail.
						SQLWarning swarn = pStat.getWarnings();
						if (swarn != null)
							handleSQLError(swarn, conn);
						pStat.close();
					    lastDML = UPDATE;
					}
					if (!lobs.isEmpty())
					{
					  conn.setAutoCommit(false);
					  // Selects the LOB locators just set to empty by the same key and locks the
					  // row. lobSel lists the columns in the order of the lobs vector, so result
					  // column colInd+1 belongs to lobs[colInd].
					  sql = "SELECT " + lobSel.substring(2) + " FROM " + name +
					  " WHERE " + where.substring(5) + " FOR UPDATE";
					  if (debug) out.println(sql); 
					  PreparedStatement pStat = conn.prepareStatement(sql);
					  int i, bindInd = 0;
					  for (i = 0; i < whereCount; i++)
					  {
						  Object column = whereArray[i];
						  String colName = ((String) column).toUpperCase();
						  Object value = colValues.get(column);
						  int coltype;
						  if (getRowidCol().equals(colName))
							  coltype = Types.VARCHAR;
						  else
							  coltype = columnTypes.get(colName).intValue();
						  bindInd++;
						  if (!setBindValue(bindInd, value, coltype, pStat))
						  {
							  pStat.close();
							  return false;
						  }
					  }
					
					  ResultSet rSet = pStat.executeQuery();
					  // Only the first matching row's locators are read. When no row matches,
					  // every locator stays null and nothing is written.
					  if (rSet.next())
					  {
						for (int colInd = 0; colInd<lobs.size(); colInd++ )
						{
						Lob lob = (Lob)lobs.elementAt(colInd);
						if (lob.sqlType == Types.CLOB)
						  {
							lob.clob = (oracle.sql.CLOB)rSet.getObject(colInd+1);
						  }
						else if (lob.sqlType == Types.BLOB)
						  {
						  lob.blob = (oracle.sql.BLOB)rSet.getObject(colInd+1);
						  }
	
						}					  
					  }
					  // Streaming happens only when no second row follows, that is, when the key
					  // matched at most one row. Otherwise only a message is printed, and the code
					  // still goes on to the commit step.
					  if (!rSet.next())
					  {
						for (int colInd = 0; colInd<lobs.size(); colInd++ )
						{
						  if (debug) out.println("LOB: " + colInd);
						  Lob lob = (Lob)lobs.elementAt(colInd);
						  Object o = lob.value;
						  if (lob.sqlType == Types.CLOB)
						  {
							if (o != null)
							{
							  if (debug) out.println("CLOB Klasse:"+o.getClass().getName());
							  // A CLOB is filled only from a String value; any other type leaves
							  // the empty_clob() in place. The whole text is written through the
							  // locator's character stream, which is closed even when writing
							  // fails.
							  if (String.class.isAssignableFrom(o.getClass()))
							  {
								if (lob.clob != null)
								{
								  Writer writer = lob.clob.getCharacterOutputStream();
								  try
									{
									  try
									  {
										writer.write(((String)o).toCharArray());
									  }
									  finally
									  {
										writer.close();
									  }
									  if (debug) out.println("CLOB geschrieben:"+o);
									}
									catch (IOException e)
									{
									  e.printStackTrace(err);
									  pStat.close();
									  return setApplicationError(-5, "CLOB " + lob.columnName);
									}
								}
							  }
							}
						  }
						  else if (lob.sqlType == Types.BLOB)
						  {
							if (o != null)
							{
							  if (debug) out.println("BLOB Klasse:"+o.getClass().getName());
							  // A BLOB is filled only from an InputStream, copied one byte at a
							  // time until read() returns -1. The input stream is closed only
							  // after a complete copy, while the LOB output stream is closed in
							  // every case.
							  if (InputStream.class.isAssignableFrom(o.getClass()))
							  {
								InputStream is = (InputStream)o;
								if (lob.blob != null)
								{
								  try
								  {
									OutputStream os = lob.blob.getBinaryOutputStream();
									try
									{
									  int b = is.read();
									  while (b != -1)
									  {
										os.write(b);
										b = is.read();
									  }
									  is.close();
									}
									finally
									{
									  os.close();
									}
									if (debug) out.println("BLOB geschrieben:"+o);
								  } catch (IOException e)
								  {
									e.printStackTrace(err);
									pStat.close();
									return setApplicationError(-5, "BLOB " + lob.columnName);
								  }
								}
							  }
							}
						  }
						}					  
					  }
					  else
					  {
						err.println("LOB: weitere Datensätze existieren");
						if (debug) out.println("LOB: weitere Datensätze existieren");
					  }
					  // Commits only if the caller had autocommit on; otherwise the changes stay
					  // in the caller's transaction. The original autocommit setting is then
					  // restored.
					  if (autoCommit) conn.commit();
					  conn.setAutoCommit(autoCommit);
					  SQLWarning swarn = pStat.getWarnings();
					  if (swarn != null) handleSQLError(swarn, conn);
					  pStat.close();
					  lastDML = UPDATE;
					} // lobs not empty
					}
					finally
					{
					  // If autocommit was on and is still off at this point, an early return or an
					  // exception left the work unfinished, so it is rolled back and autocommit is
					  // turned back on. After a successful run autocommit has already been
					  // restored, so nothing is rolled back.
					  if (autoCommit && !conn.getAutoCommit())
					  {
						conn.rollback();
						conn.setAutoCommit(true);
					  }
					}
					// The hook runs after the statement (and any commit), and its result becomes
					// update's result. A false here does not undo the change.
					boolean rueckgabe = postUpdate(colValues, conn);
					if (debug) out.println("postUpdate:"+this.getClass().getName()+":"+rueckgabe);
					return rueckgabe;
				} // else where.size > 0
				else
				{
					// Reached when the map holds no key or rowid column, which is possible when
					// primaryKeys is empty.
					setApplicationError(-4, "update");
					return false;
				}
			} // wellformed
		}
		catch (SQLException e) { handleSQLError(e, conn); return false; }
	} // update

	/**
	 * Null or empty names are rejected. Names are stored lower-case in a set created on first use,
	 * and the three methods below work the same way for their sets.
	 */
	public boolean addUserColumnInsert(String colName)
	{
		if (nullToEmpty(colName).equals(""))
			return false;
		else
		{
			if (setUserInsert == null)
				setUserInsert = new HashSet();
			setUserInsert.add(colName.toLowerCase());
			return true;
		}
	}

	public boolean addUserColumnUpdate(String colName)
	{
		if (nullToEmpty(colName).equals(""))
			return false;
		else
		{
			if (setUserUpdate == null)
				setUserUpdate = new HashSet();
			setUserUpdate.add(colName.toLowerCase());
			return true;
		}
	}

	public boolean addTimestampColumnInsert(String colName)
	{
		if (nullToEmpty(colName).equals(""))
			return false;
		else
		{
			if (setTimestampInsert == null)
				setTimestampInsert = new HashSet();
			setTimestampInsert.add(colName.toLowerCase());
			return true;
		}
	}

	public boolean addTimestampColumnUpdate(String colName)
	{
		if (nullToEmpty(colName).equals(""))
			return false;
		else
		{
			if (setTimestampUpdate == null)
				setTimestampUpdate = new HashSet();
			setTimestampUpdate.add(colName.toLowerCase());
			return true;
		}
	}



	/**
	 * Writes the connected user's name into colValues for each configured column, changing the
	 * caller's map. The lower-case key is used when the map already contains it, and the
	 * upper-case key otherwise. A caller key such as "Changed_By" matches neither, so a second
	 * entry "CHANGED_BY" is added beside it.
	 */
	public boolean setUserColumns(HashMap colValues, Connection conn, HashSet userCols)
	{
		try
		{
			if (userCols != null)
			{
				for (Iterator colsIt = userCols.iterator(); colsIt.hasNext();)
				{
					
					String colName = ((String) colsIt.next()).toUpperCase();
					if (colValues.containsKey(colName.toLowerCase()))
					{
						colName = colName.toLowerCase();
					}
					colValues.put(colName, conn.getMetaData().getUserName());
				}
				return true;
			}
			else
				return true;
		}
		catch (SQLException e) { handleSQLError(e, conn); return false; }
	}

	/**
	 * Uses the same key choice as setUserColumns. The value is the current time formatted as a
	 * String with SQLTypeMapper's timestampFormat, so setBindValue converts it back through the
	 * String path. Each column takes its own new Date, so two columns may differ slightly.
	 */
	public boolean setTimestampColumns(HashMap colValues, HashSet timestampCols)
	{
		if (timestampCols != null)
		{
			SimpleDateFormat sdf = new SimpleDateFormat(new SQLTypeMapper().timestampFormat);
			for (Iterator colsIt = timestampCols.iterator(); colsIt.hasNext();)
			{
				String colName = ((String) colsIt.next()).toUpperCase();
				if (colValues.containsKey(colName.toLowerCase()))
				{
					colName = colName.toLowerCase();
				}
				colValues.put(colName, sdf.format(new java.util.Date()));
			}
			return true;
		}
		else
			return true;
	}

	/**
	 * Default permission hook that allows everything. Overriding it governs both update and
	 * delete, while updateAllowed and deleteAllowed can be overridden separately.
	 */
	public boolean deleteOrUpdateAllowed(final HashMap colValues, Connection conn)
	{
		return true;
	}
	public boolean insertAllowed(final HashMap colValues, Connection conn)
	{
		return true;
	}
	public boolean updateAllowed(final HashMap colValues, Connection conn)
	{
		return deleteOrUpdateAllowed(colValues, conn);
	}
	public boolean deleteAllowed(final HashMap colValues, Connection conn)
	{
		return deleteOrUpdateAllowed(colValues, conn);
	}
	
	
	/**
	 * Delete only checks permission; no user or timestamp columns are filled for it.
	 */
	protected boolean preDelete(HashMap colValues, Connection conn)
	{
		if (!deleteAllowed(colValues, conn))
			return false;
		return true;
	}

	/**
	 * Permission is checked first, then user and timestamp columns are filled. The configured
	 * values therefore replace any values the caller passed for those columns.
	 */
	protected boolean preUpdate(HashMap colValues, Connection conn)
	{
		if (!updateAllowed(colValues, conn))
			return false;
		if (!setUserColumns(colValues, conn, setUserUpdate))
			return false;

		if (!setTimestampColumns(colValues, setTimestampUpdate))
			return false;

		return true;
	}

	protected boolean preInsert(HashMap colValues, Connection conn)
	{
		if (!insertAllowed(colValues, conn))
			return false;
		if (!setUserColumns(colValues, conn, setUserInsert))
			return false;
		if (!setTimestampColumns(colValues, setTimestampInsert))
			return false;
		return true;
	}

	/**
	 * Post hooks run after the statement has executed, and their result is returned as the DML
	 * result. A false result does not roll anything back here.
	 */
	protected boolean postInsert(HashMap colValues, Connection conn)
	{
		return true;
	}

	protected boolean postUpdate(HashMap colValues, Connection conn)
	{
		return true;
	}

	protected boolean postDelete(HashMap colValues, Connection conn)
	{
		return true;
	}

	/**
	 * Prueft ueber den Primary Key, ob der Datensatz existiert, und fuehrt
	 * dann ein Update bzw. ein Insert aus.
	 */
	public boolean update_or_insert(HashMap colValues, Connection conn)
	{
		// completePrimaryKey may first generate a single missing key. The existence check then
		// finds no row for it, so such a record goes to insert, whose own completePrimaryKey call
		// sees the key already complete.
		lastDML = INITIAL;
		try
		{
			if (!completePrimaryKey(colValues, conn))
			{
				setApplicationError(-4, "update/insert");
				return false;
			}
			else
			{
				String sql = "select 1 from " + name;
				String where = "";
				Object[] whereArray = new Object[colValues.size()];
				int whereCount = 0;
				// Only primary key columns go into the existence check; the rowid column is used
				// only when no key column is present in the map.
				for (Iterator colsIt = colValues.keySet().iterator(); colsIt.hasNext();)
				{
					Object column = colsIt.next();
					String colName = ((String) column).toUpperCase();
					if (primaryKeys.contains(colName))
					{
						where += " AND " + colName + "=?";
						whereArray[whereCount] = column;
						whereCount++;
					}
				}
				if (where.equals("") && !getRowidCol().equals(""))
				{
					for (Iterator colsIt = colValues.keySet().iterator(); colsIt.hasNext();)
					{
						Object column = colsIt.next();
						if (((String) column).toUpperCase().equals(getRowidCol()))
						{
							where = " AND " + getRowidCol() + "=?";
							whereArray[whereCount] = column;
							whereCount++;
							break;
						}
					}
				}
				// Without any key or rowid value the record cannot be looked up, so it is always
				// inserted.
				if (where.equals(""))
					return insert(colValues, conn);
				sql = sql + " WHERE " + where.substring(5);
				if (debug)
					out.println(sql);
				PreparedStatement pStat = conn.prepareStatement(sql);
				int i, bindInd = 0;
				for (i = 0; i < whereCount; i++)
				{
					Object column = whereArray[i];
					String colName = ((String) column).toUpperCase();
					Object value = colValues.get(column);
					int coltype;
					if (getRowidCol().equals(colName))
						coltype = Types.VARCHAR;
					else
					{
						// Unlike update, this check uses code 4 for a key column that has no known
						// type.
						if (!columnTypes.containsKey(colName))
						{
							setApplicationError(4, "update_or_insert " + colName);
							return false;
						}
						else
							coltype = columnTypes.get(colName).intValue();
					}
					bindInd++;
					if (!setBindValue(bindInd, value, coltype, pStat))
					{
						pStat.close();
						return false;
					}
				}
				ResultSet rSet = pStat.executeQuery();
				SQLWarning swarn = pStat.getWarnings();
				if (swarn != null)
					handleSQLError(swarn, conn);
				// Counts at most two rows. One row: the first next() is true, ++rowCount gives 1,
				// the next next() is false, so rowCount is 1. Two rows: the counter reaches 2,
				// fails the <= 1 test and stops the loop. No row: the loop never runs and rowCount
				// stays 0.
				boolean b = rSet.next();
				int rowCount = 0;
				while (b && (++rowCount <= 1))
					b = rSet.next();
				rSet.close();
				pStat.close();
				// An ambiguous key is refused with only a message on err; the last* error fields
				// are not set.
				if (rowCount > 1)
				{
					err.println(name + ": " + seh.translateMessage(1, 0));
					return false;
				}
				else if (rowCount == 1)
					return update(colValues, conn);
				else
					return insert(colValues, conn);
			}
		}
		catch (SQLException e) { handleSQLError(e, conn); return false; }
	}

	/** Fuehrt ein Insert auf der zugewiesenen Tabelle aus */
	public boolean insert(HashMap colValues, Connection conn)
	{
		// completePrimaryKey may add a generated key value to colValues before preInsert adds user
		// and timestamp columns.
		lastDML = INITIAL;
		lobs = new Vector();
		try
		{
			if (!completePrimaryKey(colValues, conn))
			{
				setApplicationError(-4, "insert");
				return false;
			}
			else if (!preInsert(colValues, conn))
			{
				if (lastErrorCode == 0)
					setApplicationError(-5, "pre-insert");
				return false;
			}
			else
			{
				String sql = "insert into " + name + "(";
				String lobSel = "";
				String cols = "";
				String vals = "";
				String where = "";
				Object[] colArray = new Object[colValues.size()];
				Object[] whereArray = new Object[colValues.size()];
				int colCount = 0, whereCount = 0;

				for (Iterator colsIt = colValues.keySet().iterator(); colsIt.hasNext();)
				{
					Object column = colsIt.next();
					String colName = ((String) column).toUpperCase();
					if (debug) out.println("processing:"+colName+"(Typ:"+columnTypes.get(colName)+")="+colValues.get(colName));
					// The rowid column is never part of the column list, but it can still serve in
					// the WHERE clause of the later LOB SELECT.
					if (!colName.equals(getRowidCol())) // ORACLE does not allow rowid to be used in insert clause !
					{
						if (!columnTypes.containsKey(colName))
						{
							setApplicationError(4, "insert " + colName);
							return false;
						}
						else
						{
							int colType = columnTypes.get(colName).intValue();
							switch (colType)
							{
								case Types.BLOB:
								case Types.CLOB :
								{
									Object o = colValues.get(column);
                                    if (debug) out.println("LOB VALUE:"+column+":"+o);
                                    // Unlike update, the placeholder is chosen by the value's
                                    // class: an InputStream gets empty_blob() and any other value
                                    // empty_clob(). A null LOB value is queued but left out of the
                                    // INSERT column list.
                                    if (db == ORACLE)
									{
										Lob lob = new Lob();
										lob.sqlType = colType;
										lob.columnName = colName;
										lob.value = o;
										lobs.add(lob);
										lobSel += ", " + colName;
										if (o != null)
										{
											if (InputStream.class.isAssignableFrom(o.getClass()))
											{
												cols += ", " + colName;
												vals += ", empty_blob()";
											}
											else
											{
												cols += ", " + colName;
												vals += ", empty_clob()";
											}
										}
									}
									else
									{
										setApplicationError(-5, "LOB processing not enabled for this database");
										return false;
									}
									break;
								}
								default :
								{
									vals += ", ?";
									colArray[colCount] = column;
									colCount++;
									cols += ", " + colName;
								}
							} // endcase type
						} // else colType != Null
					}
					// Key and rowid values are also collected so that the LOB phase can find the
					// new row again.
					if (primaryKeys.contains(colName) || colName.equals(getRowidCol()))
					{
						where += " AND " + colName + "=?";
						whereArray[whereCount] = column;
						whereCount++;
					}
				} // colsIter
				// LOBs can only be filled if the inserted row can be selected again, so a key is
				// required here (code -4).
				if (!lobs.isEmpty() && where.equals(""))
					return setApplicationError(-4, "insert");
				// For {ID:"7", NAME:"x"} this builds "insert into T(ID, NAME) values (?, ?)", with
				// the column order following map iteration.
				sql = sql + cols.substring(2) + ") values (" + vals.substring(2) + ")";
				if (debug)
					out.println(sql);
				boolean autoCommit = conn.getAutoCommit();
				// Autocommit is handled as in update: it is off while LOBs are written, committed
				// only if it was on before, and rolled back in finally after a failure.
				if (!lobs.isEmpty()) conn.setAutoCommit(false);
				try
				{
				PreparedStatement pStat = conn.prepareStatement(sql);
				int i, bindInd = 0;
				// Only non-LOB columns are bound, in colArray order, which matches the "?" entries
				// in vals.
				for (i = 0; i < colCount; i++)
				{
					Object column = colArray[i];
					String colName = ((String) column).toUpperCase();
					Object value = colValues.get(column);
					if (columnTypes.get(colName) == null)
					{
						pStat.close();
						err.println(colName + ": " + seh.translateMessage(4, 0));
						return false;
					}
					else
					{

						int coltype = columnTypes.get(colName).intValue();
						if (!setBindValue(++bindInd, value, coltype, pStat))
						{
							pStat.close();
							return false;
						}
					}
				}
				try
				{
					pStat.execute();
				}
				catch (SQLException e)
				{
					pStat.close();
					throw e;
				}
				SQLWarning swarn = pStat.getWarnings();
				if (swarn != null)
					handleSQLError(swarn, conn);

				pStat.close();
				if (!lobs.isEmpty())
				{
				  // The LOB phase works as in update: the new row's locators are selected FOR
				  // UPDATE by its key and then filled with the queued values.
				  conn.setAutoCommit(false);
				  sql = "SELECT " + lobSel.substring(2) + " FROM " + name +
				  " WHERE " + where.substring(5) + " FOR UPDATE";
				  if (debug) out.println(sql); 
				  pStat = conn.prepareStatement(sql);
				  bindInd = 0;
				  for (i = 0; i < whereCount; i++)
				  {
					  Object column = whereArray[i];
					  String colName = ((String) column).toUpperCase();
					  Object value = colValues.get(column);
					  int coltype;
					  if (getRowidCol().equals(colName))
						  coltype = Types.VARCHAR;
					  else
						  coltype = columnTypes.get(colName).intValue();
					  bindInd++;
					  if (!setBindValue(bindInd, value, coltype, pStat))
					  {
						  pStat.close();
						  return false;
					  }
				  }
			
				  ResultSet rSet = pStat.executeQuery();
				  if (rSet.next())
				  {
					for (int colInd = 0; colInd<lobs.size(); colInd++ )
					{
					Lob lob = (Lob)lobs.elementAt(colInd);
					if (lob.sqlType == Types.CLOB)
					  {
						lob.clob = (oracle.sql.CLOB)rSet.getObject(colInd+1);
					  }
					else if (lob.sqlType == Types.BLOB)
					  {
					  lob.blob = (oracle.sql.BLOB)rSet.getObject(colInd+1);
					  }

					}					  
				  }
				  if (!rSet.next())
				  {
					for (int colInd = 0; colInd<lobs.size(); colInd++ )
					{
					  if (debug) out.println("LOB: " + colInd);
					  Lob lob = (Lob)lobs.elementAt(colInd);
					  Object o = lob.value;
					  if (lob.sqlType == Types.CLOB)
					  {
						if (o != null)
						{
						  if (debug) out.println("CLOB Klasse:"+o.getClass().getName());
						  if (String.class.isAssignableFrom(o.getClass()))
						  {
							if (lob.clob != null)
							{
							  Writer writer = lob.clob.getCharacterOutputStream();
							  
							  try
								{
								  try
								  {
									writer.write(((String)o).toCharArray());
								  }
								  finally
								  {
									writer.close();
								  }
								  if (debug) out.println("CLOB geschrieben:"+o);
								}
								catch (IOException e)
								{
								  e.printStackTrace(err);
								  pStat.close();
								  return setApplicationError(-5, "CLOB " + lob.columnName);
								}
							}
						  }
						}
					  }
					  else if (lob.sqlType == Types.BLOB)
					  {
						if (o != null)
						{
						  if (debug) out.println("BLOB Klasse:"+o.getClass().getName());
						  if (InputStream.class.isAssignableFrom(o.getClass()))
						  {
							InputStream is = (InputStream)o;
							if (lob.blob != null)
							{
							  try
							  {
								OutputStream os = lob.blob.getBinaryOutputStream();
								
								try
								{
								  int b = is.read();
								  while (b != -1)
								  {
									os.write(b);
									b = is.read();
								  }
								  is.close();
								}
								finally
								{
								  os.close();
								}
								if (debug) out.println("BLOB geschrieben:"+o);
							  }
							  catch (IOException e)
							  {
								e.printStackTrace(err);
								pStat.close();
								return setApplicationError(-5, "BLOB " + lob.columnName);
							  }
							}
						  }
						}
					  }
					}					  
				  }
				  else
				  {
					err.println("LOB: weitere Datensätze existieren");
					if (debug) out.println("LOB: weitere Datensätze existieren");
				  }
				  if (autoCommit) conn.commit();
				  conn.setAutoCommit(autoCommit);
				  swarn = pStat.getWarnings();
				  if (swarn != null) handleSQLError(swarn, conn);
				  pStat.close();
				  lastDML = UPDATE;
				} // lobs not empty
				}
				finally
				{
				  if (autoCommit && !conn.getAutoCommit())
				  {
					conn.rollback();
					conn.setAutoCommit(true);
				  }
				}
				// Reached after the LOB phase as well, so every successful insert ends with
				// lastDML set to INSERT.
				lastDML = INSERT;
				return postInsert(colValues, conn);
			} // preInsert
		}
		catch (SQLException e) { handleSQLError(e, conn); return false; }
	} // insert

	/**
	 * Gathers key values under upper-case names and requires each primary key to have a non-null,
	 * non-empty value; an empty primaryKeys set passes. Key values must be Strings, or the cast
	 * throws ClassCastException.
	 */
	public boolean isPrimaryKeyComplete(HashMap colValues)
	{
		HashMap pkValues = new HashMap();
		for (Iterator colsIt = colValues.keySet().iterator(); colsIt.hasNext();)
		{
			Object column = colsIt.next();
			String colName = ((String) column).toUpperCase();
			Object value = colValues.get(column);
			if (primaryKeys.contains(colName))
				pkValues.put(colName, value);
		}
		for (Iterator colsIt = primaryKeys.iterator(); colsIt.hasNext();)
		{
			String colName = (String) colsIt.next();
			Object value = pkValues.get(colName);
			if (value == null)
				return false;
			if (((String) value).equals(""))
				return false;
		}
		return true;
	}

	/**
	 * Accepts at most one missing primary key column and generates its value; two or more missing
	 * columns return false. Without a sequence the new value is the highest existing value plus
	 * one among rows sharing the other key values. For example, with ORDER_ID=5 given and POS
	 * missing, a highest POS of 3 yields 4, and no matching row yields 1.
	 */
	public boolean completePrimaryKey(HashMap colValues, Connection conn)
	{
		int colCount = 0;
		HashMap pkValues = new HashMap();
		String missingList = "", missingKey = "";
		String where = "";
		int missing = 0;
		for (Iterator colsIt = colValues.keySet().iterator(); colsIt.hasNext();)
		{
			Object column = colsIt.next();
			String colName = ((String) column).toUpperCase();
			Object value = colValues.get(column);
			if (primaryKeys.contains(colName))
				pkValues.put(colName, value);
		}
		String colArray[] = new String[pkValues.size()];
		for (Iterator colsIt = primaryKeys.iterator(); colsIt.hasNext();)
		{
			String colName = (String) colsIt.next();
			Object value = pkValues.get(colName);
			String stringVal;
			if (value == null)
				stringVal = "";
			else
				stringVal = ((String) value);

			if (stringVal.equals(""))
			{
				missing++;
				if (missing == 1)
					missingKey = colName;
				int coltype = Types.INTEGER;
				// A key column with no known type is treated as INTEGER, so no lpad is applied.
				if (columnTypes.get(colName) != null)
					coltype = columnTypes.get(colName).intValue();
				// Character keys are ordered through lpad(col, 10, '0'), so numeric strings sort
				// by value: '9' becomes '0000000009' and sorts below '10' as '0000000010'.
				if ((coltype == Types.CHAR) || (coltype == Types.VARCHAR))
					missingList += ", lpad(" + colName + ", 10, '0')";
				else
					missingList += ", " + colName;
			}
			else
			{
				where += " AND " + colName + " = ?";
				colArray[colCount] = colName;
				colCount++;
			}
		}
		if (missing == 0)
			return true;
		else if (missing > 1)
		{
			return false;
		}
		else
		{
			// When the only missing column is the rowid column, nothing is generated, since the
			// database supplies that value.
			if (missingList.substring(2).toUpperCase().equals(rowidCol.toUpperCase()))
				return  true;
			String select;
			if(pkSequence != null)
			{
				// With a sequence, the other key values are ignored and nothing is bound. The
				// value read is still increased by one below, so the stored key is nextval + 1.
				select =
					"SELECT " + pkSequence + ".nextval FROM Dual";
			}
			else
			{
				select =
					"SELECT " + missingList.substring(2) + " FROM " + name;
				if (!where.equals(""))
					select += " WHERE " + where.substring(5);
				// Descending order puts the highest value first, and only that first row is read.
				select += " ORDER BY " + missingList.substring(2) + " DESC";
			}
			
			try
			{
				PreparedStatement pStat = conn.prepareStatement(select);
				if (debug)
					out.println("searching new key:" + select);
			    if(pkSequence == null)
			    {
					// Known key values are bound in the order they were added to colArray, which
					// is the order of the "= ?" clauses in where.
					for (int i = 0; i < colCount; i++)
					{
						String colName = colArray[i];
						Object value = pkValues.get(colName);
						int coltype = columnTypes.get(colName).intValue();
						if (!setBindValue(i + 1, value, coltype, pStat))
						{
							pStat.close();
							return false;
						}
					}
			    }
				// execute() returns true when a result set is produced; false is treated as
				// failure and its warning message is printed.
				if (!pStat.execute())
				{
					err.println(pStat.getWarnings().getMessage());
					pStat.close();
					return false;
				}
				else
				{
					int k;
					ResultSet rs = pStat.getResultSet();
					if (rs.next())
					{
						k = rs.getInt(1);
						k++;
					}
					else
						k = 1;
					if (debug)
						out.println("new key:" + k);
					rs.close();
					pStat.close();
					// vorhandenen (leeren) Schluessel unter seinem Original-Namen ersetzen
					if (pkValues.containsKey(missingKey))
					{
						for (Iterator colsIt = colValues.keySet().iterator(); colsIt.hasNext();)
						{
							Object column = colsIt.next();
							String colName = ((String) column).toUpperCase();
							if (colName.equals(missingKey))
							{
								colValues.put(column, "" + k);
								return true;
							}
						}
						return false;
						
					}
					else
					{
						// A key column absent from the map is added under its upper-case name, the
						// form in which primaryKeys stores it.
						colValues.put(missingKey, "" + k);
						return true;
					}
				}
			}
			catch (SQLException e) { handleSQLError(e, conn); return false; }
		}
	}

	public boolean delete(final HashMap colValues, final Connection conn)
	{
		lastDML = INITIAL;
		try
		{
			if (!isPrimaryKeyComplete(colValues))
			{
				setApplicationError(-4, "delete");
				return false;
			}
			else if (!preDelete(colValues, conn))
			{
				// Unlike update and insert, any error code set by the hook is always replaced with
				// -5.
				setApplicationError(-5, "preDelete");
				return false;
			}
			else
			{
				String sql = "DELETE FROM " + name;
				String where = "";
				Object[] whereArray = new Object[colValues.size()];
				int whereCount = 0;
				for (Iterator colsIt = colValues.keySet().iterator(); colsIt.hasNext();)
				{
					Object column = colsIt.next();
					String colName = ((String) column).toUpperCase();
					// Builds, for example, "DELETE FROM T WHERE ID=?" from key and rowid columns.
					// Any other columns in the map are ignored.
					if (primaryKeys.contains(colName) || colName.equals(getRowidCol()))
					{
						where += " AND " + colName + "=?";
						whereArray[whereCount] = column;
						whereCount++;
					}
				}
				// whereCount is zero only when primaryKeys is empty and no rowid value is given;
				// an unrestricted delete is then refused.
				if (whereCount > 0)
				{
					sql += " WHERE " + where.substring(5);
					if (debug)
						out.println(sql);
					PreparedStatement pStat = conn.prepareStatement(sql);
					int i, bindInd = 0;
					for (i = 0; i < whereCount; i++)
					{
						int colType;
						Object column = whereArray[i];
						String colName = ((String) column).toUpperCase();
						Object value = colValues.get(column);
						if (getRowidCol().equals(colName))
							colType = Types.VARCHAR;
						else
						{
							if (!columnTypes.containsKey(colName))
							{
								setApplicationError(4, "delete " + colName);
								return false;
							}
							else
								colType = columnTypes.get(colName).intValue();
						}
						bindInd++;
						if (!setBindValue(bindInd, value, colType, pStat))
						{
							pStat.close();
							return false;
						}
					}
					try
					{
						pStat.execute();
					}
					catch (SQLException e)
					{
						pStat.close();
						throw e;
					}
					SQLWarning swarn = pStat.getWarnings();
					if (swarn != null)
						handleSQLError(swarn, conn);
					pStat.close();
					// Execution does not check the affected row count, so lastDML is DELETE and
					// postDelete runs even when no row matched.
					lastDML = DELETE;
					return postDelete(colValues, conn);
				}
				else
				{
					setApplicationError(-4, "delete");
					return false;
				}
			}
		}
		catch (SQLException e) { handleSQLError(e, conn); return false; }
		
	} // delete

	/**
	 * Uebernimmt die Zuweisung unter diversen Typen-Konvertierungsgesichtspunkten.
	 * Vertraegliche Typen, wie fuer Int/Numeric, Date, VarChar Felder werden
	 * zugelassen; Strings werden ueber den SQLTypeMapper in den Spaltentyp
	 * umgewandelt.
	 */
	protected boolean setBindValue(int index, Object value, int type, PreparedStatement pStat)
	{
		// The connection is taken from the statement only so that SQL errors can be translated.
		Connection conn = null;
		if (debug)
		{
			String prefix = "Bind Index:" + index + "Type=" + SQLTypeMapper.typeToString(type) + "(" + type + "):Value:";
			if (value == null) 
				out.println(prefix + ((String)value) + ":");
			else if (String.class.isAssignableFrom(value.getClass()))
			  out.println(prefix + ((String)value) + ":Class=" + value.getClass().getName());
			else
			  out.println(prefix + value.getClass().getName() + ":");
					  
		}
		try
		{
			// A new SQLTypeMapper is created for each bind and shares this table's debug flag and
			// output streams.
			SQLTypeMapper stm = new SQLTypeMapper();
			stm.setDebug(debug);
			stm.setOut(out);
			stm.setErr(err);
			conn = pStat.getConnection();
			// Dispatch depends on the value's runtime class; null is always bound through
			// setString, whatever the column type.
			if (value == null)
			{
				pStat.setString(index, (String) value);
			}
			else if (new String().getClass().isInstance(value))
			{
				// Strings are converted by SQLTypeMapper according to the column type, and parse
				// failures end in the catch blocks below with code -2. The following branches bind
				// java.sql.Date, Timestamp, Integer and Double directly without looking at type.
				// InputStream and Reader need their length registered in inputStreamsLength under
				// the stream object itself, for example put(in, Integer.valueOf(1024)).
				stm.setString(index, (String) value, type, pStat);
			}
			else if (new java.sql.Date(0).getClass().isInstance(value))
				pStat.setDate(index, (java.sql.Date) value);
			else if (new Timestamp(0).getClass().isInstance(value))
				pStat.setTimestamp(index, (Timestamp) value);
			else if (new Integer(0).getClass().isInstance(value))
				pStat.setInt(index, ((Integer) value).intValue());
			else if (new Double(0).getClass().isInstance(value))
				pStat.setDouble(index, ((Double) value).doubleValue());
			else if (InputStream.class.isAssignableFrom(value.getClass()))
            	pStat.setBinaryStream(index, (InputStream) value,
                                      ((Integer) inputStreamsLength.get(value)).intValue());
			else if (Reader.class.isAssignableFrom(value.getClass()))
            	pStat.setCharacterStream(index, (Reader) value,
                                         ((Integer) inputStreamsLength.get(value)).intValue());
			else
				pStat.setString(index, (String) value);
			// Warnings left on the statement are recorded but do not fail the bind.
			SQLWarning swarn = pStat.getWarnings();
			if (swarn != null)
				handleSQLError(swarn, conn);
			return true;
		}
		catch (SQLException e) { handleSQLError(e, conn); return false; }
		catch (ParseException e)
		{
			// The message names the value's class, the value itself and the target type, so a
			// conversion failure can be traced to its column.
			lastSQLErrorCode = 0;
			lastErrorCode = -2;
			lastSQLErrorMessage = "";
			lastErrorMessage = seh.translateMessage(lastErrorCode, lastSQLErrorCode) + ": " + value.getClass().getName() + ": " + value + " => " + SQLTypeMapper.typeToString(type);
			err.println(e.getMessage());
			return false;
		}
		catch (NumberFormatException e)
		{
			lastSQLErrorCode = 0;
			lastErrorCode = -2;
			lastSQLErrorMessage = "";
			lastErrorMessage = seh.translateMessage(lastErrorCode, lastSQLErrorCode) + ": " + value.getClass().getName() + ": " + value + " => " + SQLTypeMapper.typeToString(type);
			err.println(e.getMessage());
			return false;
		}
	}

	public void handleSQLError(SQLException e, Connection conn)
	{
		// The driver's vendor code is translated into the application code through
		// SQLErrorHandler, which also receives the connection. The exception is then printed,
		// followed by a blank line on err.
		lastSQLErrorCode = e.getErrorCode();
		lastErrorCode = seh.translateCode(lastSQLErrorCode, conn);
		lastSQLErrorMessage = e.getMessage();
		lastErrorMessage = seh.translateMessage(lastErrorCode, lastSQLErrorCode);
		seh.printException(e);
		err.println();
	}

	protected boolean setApplicationError(int code, String additionalInformation)
	{
		// Clears the SQL fields so that they do not hold an earlier driver error. The return value
		// is always false, so callers can write "return setApplicationError(...)".
		lastSQLErrorCode = 0;
		lastSQLErrorMessage = "";
		lastErrorCode = code;
		lastErrorMessage = seh.translateMessage(lastErrorCode, lastSQLErrorCode) + ": " + additionalInformation;
		return false;
	}

	public static String nullToEmpty(String str)
	{
		if (str == null)
			return "";
		else
			return str;
	}
	
	public static Object getInstanceByClassName(String tableClass, String tableName, Connection conn)
	{	
		String lastError = "";
		try {
		// Scans the public constructors in the order getConstructors returns them, and the first
		// one taking (Connection) or (String, Connection) is used. Only the two-argument form
		// receives tableName, so a one-argument class must know its own table. A one-argument
		// result is cast to Table.
		Class c = Class.forName(tableClass);
		System.out.println("Class: "+c.getName());
		Constructor[] constructors = c.getConstructors();
		for (int i = 0; i<constructors.length; i++ )
		{
			Class[] params = constructors[i].getParameterTypes();
			if (params.length == 1)
			{
			  if (params[0].getName().equals(Connection.class.getName()))
			  {
				Object[] o = new Object[1];
				o[0] = conn;
				return (Table)constructors[i].newInstance(o);
			  }
			  else lastError = "Table.getInstanceByClassName:Parametername stimmt nicht:"+params[0].getName();
			}
			else if (params.length == 2)
			{
			  if (params[0].getName().equals(String.class.getName()) && params[1].getName().equals(Connection.class.getName()))
			  {
				Object[] o = new Object[2];
				o[0] = tableName;
				o[1] = conn;
				Object ret = constructors[i].newInstance(o);
				System.out.println("2 Parameter"+ret.getClass().getName());
				return ret;
			  }
			  else lastError = "Table.getInstanceByClassName:Parametername stimmt nicht:"+params[0].getName()+", "+params[1].getName();
			}
			else lastError = "Table.getInstanceByClassName:Parameterzahl stimmt nicht:"+params.length;
		}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		// lastError describes the last constructor that did not fit. Reflection failures only
		// print a stack trace, and null is returned in every failure case.
		System.err.println(lastError);
		return null;
	}

	/**
	 * set additional data for this table from an XML-file
	 */
	public boolean initByXMLFile(String fileName, String id)
	{
		// Parsing is left to XMLTool; a null document means the file could not be read or parsed.
		Document d = XMLTool.FileToXML(fileName);
		if (d == null)
		{
			err.println("Document " + fileName + " couldn't be built.");
			return false;
		}
		else
			return initByXMLDoc(d, id);
	}
	
	/**
	 * set additional data for this table from an XML-Document
	 */
	public boolean initByXMLDoc(Document d, String id)
	{
		if (d == null)
		{
			err.println("Document is null");
			return false;
		}
		else
		{
			// Expects entries such as
			// <definition><id>orders</id><userInsertColumn>created_by</userInsertColumn><primaryKeyColumn>pos</primaryKeyColumn></definition>
			// anywhere in the document.
			NodeList nl = SimpleXPathAPI.selectNodeList(d, "//definition/id");
			if (nl == null)
			{
				err.println("Document contains no entries");
				return false;
			}
			else
			{
				int l = nl.getLength();
				for (int i = 0; i < l; i++)
				{
					Element n = (Element) nl.item(i);
					// the id text is expected as the first child of the id element
					Text t = (Text) n.getFirstChild();
					if (t != null)
					{
						String v = nullToEmpty(t.getNodeValue()).toUpperCase();

						// The id is compared case-insensitively and without trimming, so
						// surrounding whitespace in the text prevents a match. Only the first
						// matching definition is applied.
						if (v.equals(id.toUpperCase()))
						{
							Element p = (Element) n.getParentNode();
							ChildElementWalker cew =
								  new ChildElementWalker(p);
							for (Element ce = cew.getNextElement();
								  ce != null; ce = cew.getNextElement())
							{
								// Tag names are lower-cased, so their case in the XML does not
								// matter. Unknown tags and elements without text are ignored.
								String tn = ce.getTagName().toLowerCase();
								Text fc = (Text) ce.getFirstChild();
								String val = null;
								if (fc != null)
								{
									val = fc.getNodeValue();
								}
								if (val != null)
								{
									if (tn.equals("userinsertcolumn"))
									{
										addUserColumnInsert(val);
									}
									else if (tn.equals("userupdatecolumn"))
									{
										addUserColumnUpdate(val);
									}
									else if (tn.equals("timestampinsertcolumn"))
									{
										addTimestampColumnInsert(val);
									}
									else if (tn.equals("timestampupdatecolumn"))
									{
										addTimestampColumnUpdate(val);
									}
									else if (tn.equals("primarykeycolumn"))
									{
										// Extra key columns are added upper-case to the key set
										// read from the metadata, and from then on update, delete
										// and key completion treat them as part of the key.
										primaryKeys.add(val.toUpperCase());
									}
								}
							}
							return true;
						}
					}
				}
			}
			err.println("id not found");
			return false;
		}
	}


	/**
	 * oracle specific
	 */
	protected void setRowidCol(String rowidCol)
	{
		// A null argument is ignored. The name is stored upper-case so it matches the upper-cased
		// map keys; the empty default means no rowid column, because no real column name equals
		// "".
		if(rowidCol != null)
		{
			this.rowidCol = rowidCol.toUpperCase();
		}
	}
    
	public String getRowidCol()
	{
		return rowidCol;
	}
}
