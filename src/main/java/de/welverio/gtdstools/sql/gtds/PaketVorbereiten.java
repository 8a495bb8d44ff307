/*
 * Prepares an imported package in the database. paketVorbereiten looks up the package's import
 * source, adds it to a '#'-separated lock list kept as a GTDS parameter, runs the
 * PAKET_VORBEREITENV database function, writes an outcome text into DATEI.METAINFO_06 and commits.
 * The function's return object is kept in a field so that getFehler and getMeldung can read its
 * error and message out parameters. Those getters need paketVorbereiten to have run first, because
 * result is null until then.
 */
package de.welverio.gtdstools.sql.gtds;

import de.welverio.gtdstools.enu.GTDS_PARAM_NAMES;
import de.welverio.gtdstools.enu.ORACLE_JAVA_TYPE_MAPPING;
import de.welverio.gtdstools.enu.ORACLE_PROC_FUNC2;
import de.welverio.gtdstools.enu.PaketVerarbeitungStatus;
import de.welverio.gtdstools.enu.SQLPlusOutParameterNames;
import de.welverio.gtdstools.sql.OracleFunction;
import de.welverio.gtdstools.sql.OracleParameter;
import de.welverio.gtdstools.sql.PLSQLRueckgabe2;
import de.welverio.gtdstools.sql.paketverarbeitung.PaketImportUndVorbereitung;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class PaketVorbereiten {

	private Connection conn;
	private String selectImportQuelleDesPakets_sql;
	private PreparedStatement selectImportQuelleDesPakets_ps;
	/**
	 * Holds the callable statement built by the constructor; callers reach it through
	 * getStatementsList.
	 */
	private ArrayList<Statement> list = new ArrayList<>();
	/**
	 * Replaced on each paketVorbereiten call, so the getters report only the latest run.
	 */
	private PLSQLRueckgabe2 result;

	public PaketVorbereiten(Connection conn) {
		this.conn = conn;
		Statement st = null;
		try {
			st = getPaketVorbereitenStatement();
			list.add(st);
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Synchronized so that two calls on one instance cannot interleave their lock update, function
	 * call and commit, or overwrite result midway. The commit is reached only if every earlier
	 * step returns without throwing.
	 */
	public synchronized void paketVorbereiten(String paketid) throws SQLException {
		sperreQuelleDesPakets(paketid);
		
		Logger.getLogger("PaketImportierer").info("starte Paketvorbereitung, bitte warten...");
		result = paketVorb(paketid);
		setMetainfo06(paketid);
		conn.commit();
	}

	public String getFehler() {
		OracleParameter op = this.result.getRueckgabeParam(SQLPlusOutParameterNames.fehler.toString());
		if (op != null) {
			return op.getValue() != null ? op.getValue().toString() : null;
		}
		return null;
	}

	public String getMeldung() {
		OracleParameter op = this.result.getRueckgabeParam(SQLPlusOutParameterNames.meldung.toString());
		if (op != null) {
			return op.getValue() != null ? op.getValue().toString() : null;
		}
		return null;
	}

	private String sperreQuelleDesPakets(String paket_id) throws SQLException {
		String impquelle = getImpQuelleDesPakets(paket_id);
		sperrenQuelle(impquelle);
		return impquelle;
	}

	/**
	 * Rewrites the whole lock list, adding importQuelle only if absent, and returns true only when
	 * it was added. For example, stored "A#B" with source "C" becomes "A#B#C#" and returns true;
	 * with source "A" it is written back as "A#B#" and returns false. With no stored value, the
	 * bare source is stored without a trailing '#'.
	 */
	private boolean sperrenQuelle(String importQuelle) throws SQLException {
		boolean isGesperrt = false;
		String quellen = PaketImportUndVorbereitung.holeGTDSParameter(conn, GTDS_PARAM_NAMES.MATCHAPP_SPERRE_IMPORTQUELLE.getParam());
		if (quellen != null) {
			String[] quellenList = quellen.split("#");
			boolean flag = false;
			// The break keeps flag true once a match is found; otherwise flag reflects only the
			// last entry.
			for (String quelle : quellenList) {
				flag = quelle.equals(importQuelle);
				if (flag) { break; }
			}
			StringBuilder builder = new StringBuilder();
			for (String quelle : quellenList) {
				builder.append(quelle);
				builder.append("#");
			}
			if (!flag) {
				builder.append(importQuelle);
				builder.append("#");
				isGesperrt = true;
			}
			PaketImportUndVorbereitung.insertGTDSParameter(GTDS_PARAM_NAMES.MATCHAPP_SPERRE_IMPORTQUELLE, builder.toString(), null, conn);
		} else {
			PaketImportUndVorbereitung.insertGTDSParameter(GTDS_PARAM_NAMES.MATCHAPP_SPERRE_IMPORTQUELLE, importQuelle, null, conn);
			isGesperrt = true;
		}
		return isGesperrt;
	}
	
	/**
	 * Returns EIGENE_ID from the first row of the join, or null if there is none. A new statement
	 * is prepared on each call and closed in the finally block.
	 */
	private String getImpQuelleDesPakets(String paket_id) throws SQLException {
		String impQuelle = null;
		selectImportQuelleDesPakets_sql = "select idm.EIGENE_ID " +
				"from IMPORT_ABSENDER ir " +
				"join ID_MATCH idm on idm.ANDERE_ID = ir.ABSENDER_ID " +
				"where idm.FK_ANDERE_EINRICHTUNG_ID = 'GTDSIMPORT' " +
				"and idm.OBJEKT = 'ANDERE_EINRICHTUNG' " +
				"and ir.PAKET_ID = ?";
		selectImportQuelleDesPakets_ps = conn.prepareStatement(selectImportQuelleDesPakets_sql);
		try {
			selectImportQuelleDesPakets_ps.setString(1, paket_id);
			ResultSet rs_selectImportQuelle = selectImportQuelleDesPakets_ps.executeQuery();
			try {
				if (rs_selectImportQuelle.next()) {
					impQuelle = rs_selectImportQuelle.getString(1);
				}
			} finally {
				rs_selectImportQuelle.close();
			}
		} finally {
			selectImportQuelleDesPakets_ps.close();
		}
		return impQuelle;
	}

	private PLSQLRueckgabe2 paketVorb(String paket_id) throws SQLException {

		OracleFunction of = PaketImportUndVorbereitung.getOracleProcFuncFactory(conn)
				.getOracleFunction(ORACLE_PROC_FUNC2.PAKET_VORBEREITENV, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,
						ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,
						ORACLE_JAVA_TYPE_MAPPING.VARCHAR2);
		// The package id is the first argument; the other three are passed as null.
		of.setParamValues(paket_id, null, null, null);
		return of.executeFunction();
	}

	private void setMetainfo06(String paketid) throws SQLException {

		// An error text gives "FEHLER: " plus the error and two newlines, with no status prefix.
		// Otherwise the success status, a newline, and then the message or the default text are
		// used.
		String text = getFehler() != null ? "FEHLER: " + getFehler() + "\n\n" : null;
		if (text == null) {
			text = (getMeldung() != null) ? getMeldung() : "Vorbereitung erfolgreich abgeschlossen";
			text = PaketVerarbeitungStatus.erfolgreich.toString() + '\n' + text;
		}
		
		// Updates every MELDEPAKET row whose METAINFO_01 equals the package id.
		String paketVorb_sql2 = "update DATEI set METAINFO_06 = ? where METAINFO_01 = ? and INHALT_KLASSE = 'MELDEPAKET'";
		PreparedStatement paketVorb_ps2 = conn.prepareStatement(paketVorb_sql2);
		try {
			paketVorb_ps2.setString(1, text);
			paketVorb_ps2.setString(2, paketid);
			paketVorb_ps2.executeUpdate();
		} finally {
			paketVorb_ps2.close();
		}

	}
	
	/**
	 * Builds a new function object on each call and returns only its callable statement.
	 */
	public Statement getPaketVorbereitenStatement() throws SQLException {
		return PaketImportUndVorbereitung.getOracleProcFuncFactory(conn)
				.getOracleFunction(ORACLE_PROC_FUNC2.PAKET_VORBEREITENV, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,
						ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,
						ORACLE_JAVA_TYPE_MAPPING.VARCHAR2).getCallableStatement();
	}

	public ArrayList<Statement> getStatementsList() {
		return list;
	}

}
