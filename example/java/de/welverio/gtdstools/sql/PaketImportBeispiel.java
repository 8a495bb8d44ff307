/*
 * Drives a package import end to end from the command line. A WicketTester provides a Wicket
 * session, anmelden stores settings and the user in it, and lauf opens a connection, loads the
 * sample packages and calls the steps of PaketImportUndVorbereitung in order. After each step it
 * commits and prints the step's return values and the table rows it touched, so the output shows
 * the state after every stage. The static conn is shared by lauf, zahl and zeilen, so lauf must
 * set it before the helpers run.
 */
package de.welverio.gtdstools.sql;

import de.welverio.gtdstools.enu.GTDS_PARAM_NAMES;
import de.welverio.gtdstools.enu.ORACLE_JAVA_TYPE_MAPPING;
import de.welverio.gtdstools.enu.ORACLE_PROC_FUNC2;
import de.welverio.gtdstools.enu.ServerOperationType;
import de.welverio.gtdstools.enu.SessionAttributeNames;
import de.welverio.gtdstools.iface.ServerOperationsFactory;
import de.welverio.gtdstools.pojo.Benutzer;
import de.welverio.gtdstools.pojo.Datei;
import de.welverio.gtdstools.servertools.DBVerbindung;
import de.welverio.gtdstools.servertools.MatchAppProprerties;
import de.welverio.gtdstools.sql.gtds.PaketVorbereiten;
import de.welverio.gtdstools.sql.paketverarbeitung.PaketImportUndVorbereitung;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.wicket.Session;
import org.apache.wicket.util.tester.WicketTester;

/**
 * Does the part of the calling web application: a session with the user's settings
 * (conf/matchapp.standin.properties under -Dcatalina.base) and login, a connection by server type,
 * then loads the packages of example/import/paket.sql and takes one of them through the steps of
 * the import library, printing what each returns and the rows it writes.
 * Args: [package id: BSP-1 or BSP-2] [login] [password], default BSP-1 gtds gtds.
 */
public class PaketImportBeispiel {

	/**
	 * Set by lauf; zahl and zeilen need it to be set before they are called.
	 */
	static Connection conn;

	public static void main(String[] args) throws Exception {
		String paketId = args.length > 0 ? args[0] : "BSP-1";
		String login = args.length > 1 ? args[1] : "gtds";
		// The tester is created before anmelden so that Session.get() has a session to return;
		// destroy in the finally block runs even when a step throws.
		WicketTester tester = new WicketTester();
		try {
			anmelden(login, args.length > 2 ? args[2] : "gtds");
			lauf(paketId, login);
		} finally {
			tester.destroy();
		}
	}

	/** The web app's login: settings and user in the session. */
	public static void anmelden(String login, String passwort) {
		// The settings stored under PROP come from the 'standin' properties entry.
		Session.get().setAttribute(SessionAttributeNames.PROP.toString(),
				MatchAppProprerties.getInstance().getPropertiesByName("standin"));
		Benutzer b = new Benutzer();
		b.setLogin(login);
		b.setPasswort(passwort);
		Session.get().setAttribute(SessionAttributeNames.BENUTZER.toString(), b);
	}

	/** Runs the statements of example/import/paket.sql (packages BSP-1 and BSP-2). */
	public static void paketeLaden(Connection c) throws Exception {
		// The path is relative to the working directory.
		String sql = new String(Files.readAllBytes(Paths.get("example/import/paket.sql")), StandardCharsets.UTF_8);
		Statement st = c.createStatement();
		try {
			// Statements are split at a semicolon followed by optional whitespace and a newline,
			// so a semicolon inside a line stays in its statement. With (?m), lines starting with
			// -- are blanked, and empty pieces, such as the one after the last semicolon, are
			// skipped.
			for (String s : sql.split(";\\s*\n")) {
				s = s.replaceAll("(?m)^--.*$", "").trim();
				if (!s.isEmpty()) {
					st.execute(s);
				}
			}
		} finally {
			st.close();
		}
		// The commit is explicit because lauf turns auto-commit off before calling this.
		c.commit();
	}

	static void lauf(String paketId, String login) throws Exception {
		schritt("connection by server type: " + DBVerbindung.getDBUrl());
		conn = ServerOperationsFactory.getServerOperations(ServerOperationType.DATABASE).getConnection();
		// Auto-commit is off, so each step's writes are committed only at the commit after it, and
		// the parameter changes further down can be rolled back.
		conn.setAutoCommit(false);
		System.out.println(conn.getMetaData().getDatabaseProductVersion());
		paketeLaden(conn);
		PaketImportUndVorbereitung piv = new PaketImportUndVorbereitung();

		schritt("OracleProcFuncFactory: calls by name with typed parameters");
		OracleProcFuncFactory factory = new OracleProcFuncFactory(conn);
		OracleFunction lok = factory.getOracleFunction(ORACLE_PROC_FUNC2.LOK_HIST_NACH_ICD,
				ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,
				ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2);
		// Six VARCHAR2 values, in the order of the six types declared above.
		lok.setParamValues("341", "3", "8140/3", "3", "10", "PT");
		System.out.println(((DefaultOracleFunction) lok).getSql() + " -> " + lok.executeFunction().getResult().getValue());
		OracleFunction verarb = factory.getOracleFunction(ORACLE_PROC_FUNC2.VERARBEITE_PAKET, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,
				ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2);
		// VERARBEITE_PAKET is only prepared and its SQL printed; it is never executed here.
		System.out.println(((DefaultOracleFunction) verarb).getSql());

		schritt("register the package file in DATEI, update it");
		Datei datei = new Datei();
		datei.setMetainfo01(paketId);
		datei.setName(paketId + ".xml");
		datei.setPfad("/upload/" + paketId + ".xml");
		piv.registerPaketInDerDatei(conn, datei, login);
		// The id is read back by METAINFO_01 and set before updateDatei; zahl returns 0 when no
		// row matches.
		datei.setId(zahl("select ID from DATEI where METAINFO_01 = ?", paketId));
		datei.setMetainfo04("validiert");
		piv.updateDatei(conn, datei);
		conn.commit();
		zeilen("select ID, INHALT_KLASSE, NAME, METAINFO_01, METAINFO_04, METAINFO_05, BENUTZER from DATEI where METAINFO_01 = ?", paketId);

		schritt("prepare the package: PaketImportUndVorbereitung.paketVorbereiten");
		ausgabe(piv.paketVorbereiten(paketId, conn));
		conn.commit();
		zeilen("select METAINFO_06 from DATEI where METAINFO_01 = ?", paketId);
		schritt("prepare the package: sql.gtds.PaketVorbereiten");
		// The sql.gtds variant then prepares the same package again; it reports through getMeldung
		// and getFehler instead of a PLSQLRueckgabe.
		PaketVorbereiten pv = new PaketVorbereiten(conn);
		pv.paketVorbereiten(paketId);
		System.out.println("meldung=" + pv.getMeldung() + " fehler=" + pv.getFehler());
		zeilen("select PARAMETER, WERT from GTDS_PARAMETER where PARAMETER = 'MATCHAPP.SPERRE_IMPORTQUELLE'");
		zeilen("select METAINFO_06 from DATEI where METAINFO_01 = ?", paketId);
		zeilen("select MELDUNG_ID, IMPORT_QUELLE from IMPORT_MELDUNG where PAKET_ID = ?", paketId);

		schritt("import the messages into MELDUNG: meldImp");
		ausgabe(piv.meldImp(paketId, conn));
		conn.commit();
		zeilen("select METAINFO_07 from DATEI where METAINFO_01 = ?", paketId);
		System.out.println("medlungenImportPruefen: " + piv.medlungenImportPruefen(paketId, conn));
		zeilen("select im.MELDUNG_ID, m.ID, m.FK_VERGUETUNG_ID, m.BOGEN_ART from IMPORT_MELDUNG im join MELDUNG m on m.ID = im.ID where im.PAKET_ID = ? order by 1", paketId);

		schritt("hashes and duplicates");
		// The hashes are created first, then hashesPruefen and checkDoppelmeldungenPaket run,
		// before the single commit below.
		piv.createHashFuerPaket(paketId, conn, factory);
		System.out.println("hashesPruefen: " + piv.hashesPruefen(paketId, conn));
		piv.checkDoppelmeldungenPaket(paketId, conn, login);
		conn.commit();
		zeilen("select im.MELDUNG_ID, im.ADTGEKID_HASH, m.FK_VERGUETUNG_ID, m.BEMERKUNG from IMPORT_MELDUNG im join MELDUNG m on m.ID = im.ID where im.PAKET_ID = ? order by 1", paketId);

		schritt("quality check");
		ausgabe(piv.qualitaetPruefen(paketId, factory));
		conn.commit();
		zeilen("select ZUORDNUNG_TYP, ZUORDNUNG_ID1, MELDUNG_ID, STATUS_WERT, STATUS_TEXT from IMPORT_STATUS where PAKET_ID = ? and STATUS_ART = 'Q' order by ID", paketId);

		schritt("work list, then ICD, date, reporter and catchment area");
		ausgabe(piv.arbeitslisteFuerPacketErstellen(login, paketId, conn, factory));
		piv.icd_melder_meldedatum_einzugsbereich_nachtragen(paketId, conn, factory);
		conn.commit();
		zeilen("select IMPORT_OBJEKT, PATIENTEN_ID, BEARB_STATUS, ICD, MELDEDATUM, MELDER_ID, FK_EINZUGSBEREICH_ID, BEMERKUNGEN from ARBEITSLISTE where PAKET_ID = ? order by ID", paketId);
		zeilen("select im.MELDUNG_ID, m.FK_VERGUETUNG_ID, m.BEMERKUNG from IMPORT_MELDUNG im join MELDUNG m on m.ID = im.ID where im.PAKET_ID = ? and m.FK_VERGUETUNG_ID = 91", paketId);
		zeilen("select METAINFO_08 from DATEI where METAINFO_01 = ?", paketId);

		schritt("master-data match");
		ausgabe(piv.stammmDatenMatchGTDS(paketId, conn, factory));
		conn.commit();
		zeilen("select ID, NAME, VORNAME, FK_EINRICHTUNG_ID from MATCH_PATIENT where PAKET_ID = ? order by ID", paketId);
		zeilen("select ZUORDNUNG_ID1, STATUS_WERT, METAINFO_01 from IMPORT_STATUS where PAKET_ID = ? and STATUS_ART = 'M' order by ID", paketId);
		schritt("automatch");
		ausgabe(piv.automatchStammdatenNachMatchPack(paketId, conn, login, factory));
		conn.commit();
		zeilen("select PATIENTEN_ID, PAT_ID from EXTERNER_PATIENT where PAKET_ID = ? order by 1", paketId);
		zeilen("select IMPORT_OBJEKT, PATIENTEN_ID, PAT_ID, BEARB_STATUS, BEMERKUNGEN from ARBEITSLISTE where PAKET_ID = ? and PATIENTEN_ID = 'EP1' order by ID", paketId);
		zeilen("select FK_PATIENTPAT_ID, FK_ABTEILUNGABTEIL, LFDNR from ABTEILUNG_PATIENT where FK_PATIENTPAT_ID = 101 order by LFDNR");
		zeilen("select im.MELDUNG_ID, m.FK_VORHANDENE_DFK_PAT_ID from IMPORT_MELDUNG im join MELDUNG m on m.ID = im.ID where im.PAKET_ID = ? and m.FK_VORHANDENE_DFK_PAT_ID is not null", paketId);
		zeilen("select FK_ANDERE_EINRICHTUNG_ID, ANDERE_ID, EIGENE_ID from ID_MATCH where OBJEKT = 'PATIENT'");
		zeilen("select METAINFO_09 from DATEI where METAINFO_01 = ?", paketId);

		schritt("foreign id");
		// Called twice with the same ids, first with null and then with IMPORT_MELDUNG as the
		// sixth argument; each call prints its returned error value.
		System.out.println("fehler=" + piv.sonstFremdIdEintr("101", "1", "EP1", "M2", "MELDUNG", null, "KLINIK_A", paketId, "M2", factory));
		System.out.println("fehler=" + piv.sonstFremdIdEintr("101", "1", "EP1", "M2", "MELDUNG", "IMPORT_MELDUNG", "KLINIK_A", paketId, "M2", factory));
		conn.commit();
		zeilen("select PAT_ID, OBJEKT, OBJEKT_ID, FK_EINRICHTUNG_ID, IMPORT_OBJEKT, PATIENTEN_ID, FREMD_ID, STATUS, MELDUNG_ID from SONSTIGE_FREMD_ID where PAKET_ID = ? order by ID", paketId);
		schritt("GTDS parameters");
		piv.insertGTDSParameter(GTDS_PARAM_NAMES.MATCHAPP_IGNORE_DIAGNOSEN, "D0", conn);
		System.out.println("holeGTDSParameter: " + piv.holeGTDSParameter(factory, GTDS_PARAM_NAMES.MATCHAPP_IGNORE_DIAGNOSEN.getParam()));
		piv.updateGTDSParameter(GTDS_PARAM_NAMES.MATCHAPP_IGNORE_DIAGNOSEN, "D0#C44", conn);
		// Reads through the static overload on the connection, whereas the read above went through
		// the factory.
		System.out.println("holeGTDSParameter after update: " + PaketImportUndVorbereitung.holeGTDSParameter(conn, GTDS_PARAM_NAMES.MATCHAPP_IGNORE_DIAGNOSEN.getParam()));
		// Rolled back, so the inserted and updated parameter do not persist beyond this run.
		conn.rollback();
		schritt("reject a message");
		// ladeVerguetungen runs before getVergVerwerfen supplies the value used for the rejection.
		piv.ladeVerguetungen(conn);
		int meldungId = piv.getMeldungId(paketId, "M3", conn);
		piv.executeAblehnen(login, piv.getVergVerwerfen(), "Beispiel: abgelehnt", meldungId, conn);
		conn.commit();
		zeilen("select ID, BOGEN_ART, FK_VERGUETUNG_ID, BEMERKUNG, FK_BENUTZER_ID from MELDUNG where ID = ?", meldungId);
		conn.close();
	}

	static void schritt(String titel) {
		System.out.println("\n== " + titel);
	}

	/**
	 * Prints the boolean result and the status, meldung and fehler out-parameters of one PL/SQL
	 * call.
	 */
	static void ausgabe(PLSQLRueckgabe<Boolean> r) {
		System.out.println("result=" + r.getResult() + " status=" + r.getOutParameter(de.welverio.gtdstools.enu.SQLPlusOutParameterNames.status)
				+ " meldung=" + r.getOutParameter(de.welverio.gtdstools.enu.SQLPlusOutParameterNames.meldung)
				+ " fehler=" + r.getOutParameter(de.welverio.gtdstools.enu.SQLPlusOutParameterNames.fehler));
	}

	/**
	 * Binds the parameters in order to 1-based JDBC indices and returns the first column of the
	 * first row, or 0 when there is no row; closing the statement also closes its result set.
	 */
	static int zahl(String sql, Object... p) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		try {
			for (int i = 0; i < p.length; i++) {
				ps.setObject(i + 1, p[i]);
			}
			ResultSet rs = ps.executeQuery();
			return rs.next() ? rs.getInt(1) : 0;
		} finally {
			ps.close();
		}
	}

	/**
	 * Prints each row indented by two spaces as comma-separated label=value pairs, e.g. '  ID=5,
	 * NAME=BSP-1.xml'; a query with no rows prints nothing.
	 */
	static void zeilen(String sql, Object... p) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		try {
			for (int i = 0; i < p.length; i++) {
				ps.setObject(i + 1, p[i]);
			}
			ResultSet rs = ps.executeQuery();
			ResultSetMetaData md = rs.getMetaData();
			while (rs.next()) {
				StringBuilder sb = new StringBuilder("  ");
				for (int i = 1; i <= md.getColumnCount(); i++) {
					sb.append(md.getColumnLabel(i)).append('=').append(rs.getString(i)).append(i < md.getColumnCount() ? ", " : "");
				}
				System.out.println(sb);
			}
		} finally {
			ps.close();
		}
	}
}
