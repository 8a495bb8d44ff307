package de.welverio.matchapp.sql;

import de.welverio.gtdstools.iface.ServerOperationsIFace;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Database lookups shared by all pages. Each call takes a connection from the server operations
 * of the application and closes it again.
 */
public class FuerAlle_DBOperations implements Serializable {

	private static final long serialVersionUID = 1L;

	private ServerOperationsIFace serverOperations;

	public FuerAlle_DBOperations(ServerOperationsIFace serverOperations) {
		this.serverOperations = serverOperations;
	}

	/**
	 * Text of the localisation catalogue (newest edition) for a metastasis localisation code. The
	 * code is taken with or without "C" and "." ("C34.1" and "341" are the same). Null when the
	 * code is not in the catalogue.
	 */
	public String getMetastaseFreitextFuerLokalisation(String lokCode) throws SQLException {
		String sql = "select BEZEICHNUNG from LOKALISATION where LOK = replace(replace(?, 'C', ''), '.', '') order by AUFLAGE desc";
		Connection conn;
		try {
			conn = serverOperations.getConnection();
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new SQLException(e);
		}
		if (conn == null) {
			throw new SQLException("Keine Verbindung zur Datenbank");
		}
		try {
			PreparedStatement ps = conn.prepareStatement(sql);
			ps.setString(1, lokCode);
			ResultSet rs = ps.executeQuery();
			String freitext = rs.next() ? rs.getString(1) : null;
			rs.close();
			ps.close();
			return freitext;
		} finally {
			conn.close();
		}
	}
}
