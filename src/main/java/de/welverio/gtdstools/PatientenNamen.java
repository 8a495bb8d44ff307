/*
 * Replaces names in an Oracle database with names drawn from two local UTF-8 CSV files. Each
 * method first loads first names, one per line, and surnames, repeated by a weight column. It then
 * opens one connection with auto-commit off and walks the target rows in random database order.
 * Each row gets a surname taken in list order and a randomly chosen first name. All updates commit
 * together at the end, or roll back on an SQLException, and main runs only the variant for
 * external patient rows without a PAT_ID.
 */
package de.welverio.gtdstools;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Random;

public class PatientenNamen {

	public static void main(String[] args) throws IOException, ClassNotFoundException {

		PatientenNamen pn = new PatientenNamen();
		pn.patNamenExtPatOhnePatID();
	}

	/**
	 * Renames every PATIENT row and copies each new name pair onto EXTERNER_PATIENT rows with the
	 * same PAT_ID, calling pat.abgleich_standard_name_kennung for the surname and for the first
	 * name in between.
	 */
	public void patNamenMitPatId() throws IOException, ClassNotFoundException {

		// Vorname:
		ArrayList<String> vornamen = new ArrayList<String>();
		// Reads from the working directory, and each line must contain a comma, because
		// substring(0, -1) throws. Only the text before the first comma is kept, with all double
		// quotes removed, so the line "Emma",5 yields Emma.
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream("Vornamen_Beispiel_utf.csv"), StandardCharsets.UTF_8));

		String s = null;
		while ((s = br.readLine()) != null) {
			String vorname = s.substring(0, s.indexOf(","));
			vorname = vorname.replaceAll("\"", "");
			vornamen.add(vorname);
		}
		System.out.println(vornamen.size());
		br.close();

		// Nachname
		ArrayList<String> nachnamen = new ArrayList<String>();
		br = new BufferedReader(new InputStreamReader(new FileInputStream("Nachnamen_Beispiel_utf.csv"), StandardCharsets.UTF_8));

		s = null;
		while ((s = br.readLine()) != null) {
			String name = s.substring(0, s.indexOf(","));
			name = name.replaceAll("\"", "");
			// The text after the first comma must parse as a plain integer; quotes or spaces there
			// throw NumberFormatException.
			Integer cnt = Integer.parseInt(s.substring(s.indexOf(",") + 1));
			// Each surname is added (cnt / 3) * 2 times with integer division: a count of 10 gives
			// 3 * 2 = 6 copies, and any count below 3 gives none, so frequent names fill more of
			// the list.
			for (int i = 0; i < (cnt / 3) * 2; i++)
				nachnamen.add(name);
		}
		br.close();
		System.out.println(nachnamen.size());

		// Datenbankschreibzugriff:

		Class.forName("oracle.jdbc.OracleDriver");
		Connection conn = null;

		try {
			Random fVorn = new Random();
			// nextInt(fLim) yields an index from 0 to fLim - 1, so the first-name list must hold
			// at least fLim entries.
			int fLim = 7670;

			conn = DriverManager.getConnection("jdbc:oracle:thin:@" + System.getProperty("gtds_db_host", "127.0.0.1") + ":1521:xe", "<DB_USER>", "<DB_PASSWORD>");

			// With auto-commit off, every update of the run stays in one transaction, which the
			// commit below or the rollback in the catch settles.
			conn.setAutoCommit(false);

			String abgleich_standard_name_kennung_sql = "begin pat.abgleich_standard_name_kennung(?,?,?,?); end;";
			CallableStatement abgleich_standard_name_kennung_cs = conn
					.prepareCall(abgleich_standard_name_kennung_sql);

			String update_name_sql = "update PATIENT set NAME = ?, VORNAME = ? where PAT_ID = ?";
			PreparedStatement update_name_ps = conn.prepareStatement(update_name_sql);

			String update_extpat_sql = "update EXTERNER_PATIENT set NAME = ?, VORNAME = ? where PAT_ID = ?";
			PreparedStatement update_extpat_ps = conn.prepareStatement(update_extpat_sql);

			int inx = 0;
			// Rows arrive in random order while surnames are taken in list order, so surnames
			// spread roughly by their weights; the surname list needs at least as many entries as
			// there are rows.
			String patid_sql = "select PAT_ID from PATIENT order by DBMS_RANDOM.VALUE";
			ResultSet patid_rs = conn.createStatement().executeQuery(patid_sql);
			while (patid_rs.next()) {
				int pat_id = patid_rs.getInt(1);

				String name = nachnamen.get(inx++);
				String vorname = vornamen.get(fVorn.nextInt(fLim));

				update_name_ps.setString(1, name);
				update_name_ps.setString(2, vorname);
				update_name_ps.setInt(3, pat_id);
				update_name_ps.executeUpdate();

				System.out.println("" + pat_id + ": " + vorname + " " + name);

				// Prints a progress line every 1000 rows, counted after inx was incremented.
				if (inx % 1000 == 0)
					System.out.println("ZEILE: " + inx);

				// The procedure runs twice for this PAT_ID with the same empty fehler string as
				// fourth argument: first with flag N and the surname, then with flag V and the
				// first name.
				String fehler = "";
				abgleich_standard_name_kennung_cs.setString(1, "N");
				abgleich_standard_name_kennung_cs.setString(2, name);
				abgleich_standard_name_kennung_cs.setInt(3, pat_id);
				abgleich_standard_name_kennung_cs.setString(4, fehler);
				abgleich_standard_name_kennung_cs.execute();

				abgleich_standard_name_kennung_cs.setString(1, "V");
				abgleich_standard_name_kennung_cs.setString(2, vorname);
				abgleich_standard_name_kennung_cs.setInt(3, pat_id);
				abgleich_standard_name_kennung_cs.setString(4, fehler);
				abgleich_standard_name_kennung_cs.execute();

				// Gives EXTERNER_PATIENT rows linked by this PAT_ID the same name pair; when no
				// row matches, nothing is updated.
				update_extpat_ps.setString(1, name);
				update_extpat_ps.setString(2, vorname);
				update_extpat_ps.setInt(3, pat_id);
				update_extpat_ps.executeUpdate();

			}
			patid_rs.close();
			// Reached only when every row succeeded, so the whole rename becomes visible at once.
			conn.commit();

		} catch (SQLException e) {
			e.printStackTrace();
			if (conn != null) {
				try {
					// Undoes every update of this run, since nothing has been committed yet.
					conn.rollback();
				} catch (SQLException e1) {
					e1.printStackTrace();
				}
			}
		} finally {
			// Closes the connection on every path, after either the commit or the rollback.
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e2) {
					e2.printStackTrace();
				}
			}
		}

	}

	/**
	 * Names EXTERNER_PATIENT rows that have no PAT_ID, keying each by its PAKET_ID and
	 * PATIENTEN_ID pair; no procedure is called here.
	 */
	public void patNamenExtPatOhnePatID() throws IOException, ClassNotFoundException {

		// Vorname:
		ArrayList<String> vornamen = new ArrayList<String>();
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream("Vornamen_Beispiel_utf.csv"), StandardCharsets.UTF_8));

		String s = null;
		while ((s = br.readLine()) != null) {
			String vorname = s.substring(0, s.indexOf(","));
			vorname = vorname.replaceAll("\"", "");
			vornamen.add(vorname);
		}
		System.out.println(vornamen.size());
		br.close();

		// Nachname
		ArrayList<String> nachnamen = new ArrayList<String>();
		br = new BufferedReader(new InputStreamReader(new FileInputStream("Nachnamen_Beispiel_utf.csv"), StandardCharsets.UTF_8));

		s = null;
		while ((s = br.readLine()) != null) {
			String name = s.substring(0, s.indexOf(","));
			name = name.replaceAll("\"", "");
			Integer cnt = Integer.parseInt(s.substring(s.indexOf(",") + 1));
			for (int i = 0; i < (cnt / 3) * 2; i++)
				nachnamen.add(name);
		}
		br.close();
		System.out.println(nachnamen.size());

		// Datenbankschreibzugriff:

		Class.forName("oracle.jdbc.OracleDriver");
		Connection conn = null;

		try {
			Random fVorn = new Random();
			int fLim = 7670;

			conn = DriverManager.getConnection("jdbc:oracle:thin:@" + System.getProperty("gtds_db_host", "127.0.0.1") + ":1521:xe", "<DB_USER>", "<DB_PASSWORD>");

			conn.setAutoCommit(false);

			String update_extpat_sql = "update EXTERNER_PATIENT set NAME = ?, VORNAME = ? where PAKET_ID = ? and PATIENTEN_ID = ?";
			PreparedStatement update_extpat_ps = conn.prepareStatement(update_extpat_sql);

			int inx = 0;
			// Only rows with both key columns set are chosen, so the two-column WHERE of the
			// update always gets non-null values.
			String patid_sql = "select PAKET_ID, PATIENTEN_ID from EXTERNER_PATIENT where PAT_ID is null and PAKET_ID is not null and PATIENTEN_ID is not null order by DBMS_RANDOM.VALUE";
			ResultSet patid_rs = conn.createStatement().executeQuery(patid_sql);
			while (patid_rs.next()) {

				String paket_id = patid_rs.getString(1);
				String patienten_id = patid_rs.getString(2);

				String name = nachnamen.get(inx++);
				String vorname = vornamen.get(fVorn.nextInt(fLim));

				// Prints the running count rather than a key, because these rows have no PAT_ID.
				System.out.println("" + inx + ": " + vorname + " " + name);

				update_extpat_ps.setString(1, name);
				update_extpat_ps.setString(2, vorname);
				update_extpat_ps.setString(3, paket_id);
				update_extpat_ps.setString(4, patienten_id);
				update_extpat_ps.executeUpdate();

			}
			patid_rs.close();
			conn.commit();

		} catch (SQLException e) {
			e.printStackTrace();
			if (conn != null) {
				try {
					conn.rollback();
				} catch (SQLException e1) {
					e1.printStackTrace();
				}
			}
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e2) {
					e2.printStackTrace();
				}
			}
		}

	}
}
