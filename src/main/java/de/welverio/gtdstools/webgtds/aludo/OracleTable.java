/*
 * Table specialisation for Oracle that uses the ROWID pseudo-column as the row identifier, set by
 * both constructors through init(). getColumnTypes runs a query on the table to read its metadata
 * and maps each upper-cased column name to a java.sql.Types code, adjusting DATE and national
 * character types.
 */
package de.welverio.gtdstools.webgtds.aludo;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Hashtable;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleResultSetMetaData;

public class OracleTable extends Table
{
	protected void init()
	{
		// Both constructors call this after the superclass constructor, so the row-id column is
		// set before the object is used.
		setRowidCol("ROWID");
	}
	
	public OracleTable(String tname, Connection conn)
	{
		super(tname, conn);
		init();
	}

	public OracleTable(String tname)
	{
		super(tname);
		init();
	}

	// Liest die Spaltentypen einer Oracle-Tabelle
	public static Hashtable<String,Integer> getColumnTypes(String tname, Connection conn)
		throws SQLException
	{
		OraclePreparedStatement pStat =
			(OraclePreparedStatement)conn.prepareStatement("SELECT * FROM "+tname);
		OracleResultSet rs = null;
		try
		{
			rs = (OracleResultSet)pStat.executeQuery();
		
			OracleResultSetMetaData rsmd = (OracleResultSetMetaData)rs.getMetaData();
			int cnt = rsmd.getColumnCount();
			String colName;
			Integer colType;

			// When the connection class lies in the oracle.jdbc.driver package, DATE columns are
			// reported as TIMESTAMP.
			boolean convertDateToTimestamp = false;
			Hashtable<String,Integer> retval = new Hashtable<String,Integer>();
			// beim Treiber aus oracle.jdbc.driver wird DATE als TIMESTAMP behandelt
			if("oracle.jdbc.driver".equals(
					conn.getClass().getName().substring(0,18)))
			{
				convertDateToTimestamp = true;
			}
			// JDBC column indexes start at 1, so the loop runs from 1 to cnt inclusive.
			for(int i=1; i<=cnt; i++)
			{
				colName = rsmd.getColumnName(i).toUpperCase();
				colType = new Integer(rsmd.getColumnType(i));
				if(colType.intValue()==Types.DATE && convertDateToTimestamp)
				{
					colType = new Integer(Types.TIMESTAMP);
				}
				// National character columns get their own type codes: VARCHAR becomes NVARCHAR
				// and CHAR becomes NCHAR; other NCHAR types stay unchanged.
				if (rsmd.isNCHAR(i)){
					if(colType.intValue() == Types.VARCHAR && rsmd.isNCHAR(i)){
						colType = new Integer(Types.NVARCHAR);
					} else if (colType.intValue() == Types.CHAR && rsmd.isNCHAR(i)){
						colType = new Integer(Types.NCHAR);
					}
				}
				retval.put(colName, colType);
			}
			return retval;
		}
		finally
		{
			// The nested finally closes the statement even when closing the result set throws.
			try
			{
				if(rs != null)
				{
					rs.close();
				}
			}
			finally
			{
				pStat.close();
			}
		}
	}
}
