/*
 * Drives the package import of PaketImportUndVorbereitung step by step against a database:
 * registering a package in a DATEI row, preparation, message import, hashes and duplicate checks,
 * quality check, work list, and master data matching. It also covers how OracleProcFuncFactory
 * looks up database routines. One connection is opened per class after a login through a
 * WicketTester session whose catalina.base points at example/import. Autocommit is off, so each
 * test undoes its changes with rollback, except what importiert commits. The helper wert reads
 * single values for the assertions.
 */
package de.welverio.gtdstools.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.welverio.gtdstools.enu.AntwortValues;
import de.welverio.gtdstools.enu.GTDS_PARAM_NAMES;
import de.welverio.gtdstools.enu.ORACLE_JAVA_TYPE_MAPPING;
import de.welverio.gtdstools.enu.ORACLE_PROC_FUNC2;
import de.welverio.gtdstools.enu.SQLPlusOutParameterNames;
import de.welverio.gtdstools.enu.ServerOperationType;
import de.welverio.gtdstools.enu.SessionAttributeNames;
import de.welverio.gtdstools.iface.ServerOperationsFactory;
import de.welverio.gtdstools.pojo.Datei;
import de.welverio.gtdstools.sql.gtds.PaketVorbereiten;
import de.welverio.gtdstools.sql.paketverarbeitung.PaketImportUndVorbereitung;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.wicket.Session;
import org.apache.wicket.util.tester.WicketTester;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The import library against the stand-in database (stubs/db/20-import.sql), with
 * the example packages BSP-1 and BSP-2 of example/import/paket.sql, loaded anew by each test.
 */
public class PaketImportTest {

	/**
	 * Short alias for VARCHAR2, used to list parameter types when looking up routines.
	 */
	static final ORACLE_JAVA_TYPE_MAPPING V = ORACLE_JAVA_TYPE_MAPPING.VARCHAR2;
	/**
	 * Holds the previous catalina.base, so abmelden can restore it or clear it.
	 */
	static String catalinaBase;
	static WicketTester tester;
	static Connection conn;
	static OracleProcFuncFactory factory;
	/**
	 * JUnit creates a new test object for each method, so each test gets a fresh instance.
	 */
	PaketImportUndVorbereitung piv = new PaketImportUndVorbereitung();

	@BeforeClass
	public static void anmelden() throws Exception {
		catalinaBase = System.getProperty("catalina.base");
		// This is set before the tester and the login are created, so both see the example
		// directory as catalina.base.
		System.setProperty("catalina.base", "example/import");
		tester = new WicketTester();
		// The login puts a user into the session, and the connection below is obtained through it;
		// verbindungNachServertyp shows that without the user no connection is returned.
		PaketImportBeispiel.anmelden("gtds", "gtds");
		conn = ServerOperationsFactory.getServerOperations(ServerOperationType.DATABASE).getConnection();
		// With autocommit off, rollback at the end of a test discards everything that was not
		// committed explicitly.
		conn.setAutoCommit(false);
		factory = new OracleProcFuncFactory(conn);
	}

	@AfterClass
	public static void abmelden() throws Exception {
		conn.close();
		tester.destroy();
		if (catalinaBase == null) {
			System.clearProperty("catalina.base");
		} else {
			System.setProperty("catalina.base", catalinaBase);
		}
	}

	/**
	 * Binds the parameters by position starting at 1, and returns the first column of the first
	 * row as a string, or null when no row comes back.
	 */
	static String wert(String sql, Object... p) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; i < p.length; i++) {
			ps.setObject(i + 1, p[i]);
		}
		ResultSet rs = ps.executeQuery();
		String w = rs.next() ? rs.getString(1) : null;
		ps.close();
		return w;
	}

	/** Packages loaded, p registered, prepared and imported. */
	static void importiert(String p) throws Exception {
		// Loads the example packages, then runs registration, preparation and message import in
		// this order; each step must report true before the commit.
		PaketImportBeispiel.paketeLaden(conn);
		Datei d = new Datei();
		d.setMetainfo01(p);
		// This local instance shadows the field, because the method is static.
		PaketImportUndVorbereitung piv = new PaketImportUndVorbereitung();
		piv.registerPaketInDerDatei(conn, d, "gtds");
		assertTrue(piv.paketVorbereiten(p, conn).getResult());
		assertTrue(piv.meldImp(p, conn).getResult());
		// The commit keeps the imported state past the later rollback of the calling test.
		conn.commit();
	}

	@Test
	public void funktionUndProzedurNachNamenUndTypen() throws Exception {
		// Six VARCHAR2 types select the routine variant with six parameters; the values are set in
		// the same order.
		OracleFunction lok = factory.getOracleFunction(ORACLE_PROC_FUNC2.LOK_HIST_NACH_ICD, V, V, V, V, V, V);
		lok.setParamValues("341", "3", "8140/3", "3", "10", "PT");
		assertEquals("C34.1", lok.executeFunction().getResult().getValue());
		OracleFunction proc = factory.getOracleFunction(ORACLE_PROC_FUNC2.VERARBEITE_PAKET, V, V, V, V);
		// Procedures are wrapped as a begin ... end block, while functions use the {? = call ...}
		// form shown further down.
		assertEquals("begin IMPQUAL.VERARBEITE_PAKET(?,?,?,?); end;", ((DefaultOracleFunction) proc).getSql());
		// For an empty package the result stays null, and the error text comes back under the name
		// fehler.
		proc.setParamValues("T-LEER", null, null, null);
		PLSQLRueckgabe2 r = proc.executeFunction();
		assertEquals("Keine Patienten im Paket T-LEER", r.getRueckgabeParam("fehler").getValue());
		assertNull(r.getResult());
		// overloads by their parameter types; no match gives null
		OracleFunction sfid11 = factory.getOracleFunction(ORACLE_PROC_FUNC2.EINTRAGSONSTIGEFREMDIDPAT, V, V, V, V, V, V, V, V, V, V, V);
		OracleFunction sfid12 = factory.getOracleFunction(ORACLE_PROC_FUNC2.EINTRAGSONSTIGEFREMDIDPAT, V, V, V, V, V, V, V, V, V, V, V, V);
		assertNotNull(sfid11);
		assertNotEquals(sfid11, sfid12);
		assertEquals("{? = call SFID.EINTRAGSONSTIGEFREMDIDPAT(?,?,?,?,?,?,?,?,?,?,?,?)}", ((DefaultOracleFunction) sfid12).getSql());
		// A type list matching no variant gives null, and so does PRUEFEN_CHAR with no types,
		// while HOLE_FEHLER with none is found.
		assertNull(factory.getOracleFunction(ORACLE_PROC_FUNC2.ID, V, ORACLE_JAVA_TYPE_MAPPING.NUMBER));
		assertNull(factory.getOracleFunction(ORACLE_PROC_FUNC2.PRUEFEN_CHAR));
		assertNotNull(factory.getOracleFunction(ORACLE_PROC_FUNC2.HOLE_FEHLER));
		conn.rollback();
	}

	@Test
	public void paketInDerDateiRegistrierenUndAktualisieren() throws Exception {
		PaketImportBeispiel.paketeLaden(conn);
		Datei d = new Datei();
		d.setMetainfo01("BSP-1");
		// METAINFO_02 is set here and must survive the partial update below.
		d.setMetainfo02("md5");
		piv.registerPaketInDerDatei(conn, d, "gtds");
		// Registering with a package id writes erfolgreich into METAINFO_05 and sets
		// INHALT_KLASSE.
		assertEquals("erfolgreich", wert("select METAINFO_05 from DATEI where METAINFO_01 = 'BSP-1'"));
		assertEquals("MELDEPAKET", wert("select INHALT_KLASSE from DATEI where METAINFO_01 = 'BSP-1'"));
		Datei u = new Datei();
		// The update finds the row by ID; apart from it, only METAINFO_06 is set.
		u.setId(Integer.valueOf(wert("select ID from DATEI where METAINFO_01 = 'BSP-1'")));
		u.setMetainfo06("vorbereitet");
		piv.updateDatei(conn, u);
		// fields not set are kept from the row
		assertEquals("md5 vorbereitet BSP-1", wert("select METAINFO_02 || ' ' || METAINFO_06 || ' ' || METAINFO_01 from DATEI where ID = ?", u.getId()));
		// without a package id the package is not read in: METAINFO_05 stays empty
		Datei ohne = new Datei();
		ohne.setName("T-ohne-Paket-ID");
		piv.registerPaketInDerDatei(conn, ohne, "gtds");
		assertNull(wert("select METAINFO_05 from DATEI where NAME = 'T-ohne-Paket-ID'"));
		conn.rollback();
	}

	@Test
	public void paketVorbereitenSperrtDieImportquelle() throws Exception {
		PaketImportBeispiel.paketeLaden(conn);
		Datei d = new Datei();
		d.setMetainfo01("BSP-1");
		piv.registerPaketInDerDatei(conn, d, "gtds");
		// Preparation writes status and messages into METAINFO_06, separated by a newline, and
		// ties the four messages of BSP-1 to import source KLINIK_A.
		PLSQLRueckgabe<Boolean> r = piv.paketVorbereiten("BSP-1", conn);
		assertTrue(r.getResult());
		assertEquals("erfolgreich\nMELDUNGEN: Importquelle KLINIK_A", wert("select METAINFO_06 from DATEI where METAINFO_01 = 'BSP-1'"));
		assertEquals("4", wert("select count(*) from IMPORT_MELDUNG where PAKET_ID = 'BSP-1' and IMPORT_QUELLE = 'KLINIK_A'"));
		// a Meldeanlass without Vergütung: the function's error and the hint for it
		conn.prepareStatement("delete from ID_MATCH where OBJEKT = 'VERGUETUNG' and ANDERE_ID = 'verlauf'").executeUpdate();
		r = piv.paketVorbereiten("BSP-1", conn);
		assertFalse(r.getResult());
		assertTrue(wert("select METAINFO_06 from DATEI where METAINFO_01 = 'BSP-1'").startsWith("fehler\nFEHLER: Es existieren Meldeanl"));
		assertTrue(piv.getHinweiseUndFehlerTextNachPaketVorbereitung(r).contains("OBJEKT = 'VERGUETUNG'"));
		conn.rollback();
		// the other variant locks the import source first and commits
		PaketVorbereiten pv = new PaketVorbereiten(conn);
		assertEquals(1, pv.getStatementsList().size());
		piv.insertGTDSParameter(GTDS_PARAM_NAMES.MATCHAPP_SPERRE_IMPORTQUELLE, "Q1#Q2", conn);
		pv.paketVorbereiten("BSP-2");
		assertEquals("Importquelle KLINIK_A", pv.getMeldung());
		assertEquals("Q1#Q2#KLINIK_A#", PaketImportUndVorbereitung.holeGTDSParameter(conn, "MATCHAPP.SPERRE_IMPORTQUELLE"));
		// The external patients of BSP-2 get the same import source.
		assertEquals("KLINIK_A", wert("select IMPORT_QUELLE from EXTERNER_PATIENT where PAKET_ID = 'BSP-2'"));
	}

	@Test
	public void meldungenImportPruefen() throws Exception {
		importiert("BSP-1");
		assertEquals("erfolgreich", wert("select METAINFO_07 from DATEI where METAINFO_01 = 'BSP-1'"));
		// All four messages of BSP-1 arrive in MELDUNG: M1 to M3 with Vergütung 11, M4 with 12.
		assertEquals("11 11 11 12", wert("select GROUP_CONCAT(m.FK_VERGUETUNG_ID ORDER BY im.MELDUNG_ID SEPARATOR ' ') from MELDUNG m join IMPORT_MELDUNG im on im.ID = m.ID where im.PAKET_ID = 'BSP-1'"));
		// Removing the MELDUNG row of M4 leaves its IMPORT_MELDUNG row without a counterpart,
		// which the check reports as IMPORT_MELDUNG_ERROR.
		conn.prepareStatement("delete from MELDUNG where ID = (select ID from IMPORT_MELDUNG where PAKET_ID = 'BSP-1' and MELDUNG_ID = 'M4')").executeUpdate();
		assertEquals(AntwortValues.IMPORT_MELDUNG_ERROR, piv.medlungenImportPruefen("BSP-1", conn));
		conn.rollback();
	}

	@Test
	public void hashesUndDoppelmeldungen() throws Exception {
		importiert("BSP-1");
		// Before createHashFuerPaket the hash check fails; afterwards it passes.
		assertEquals(AntwortValues.HASH_BUILDUNG_ERROR, piv.hashesPruefen("BSP-1", conn));
		piv.createHashFuerPaket("BSP-1", conn, factory);
		assertEquals(AntwortValues.OK, piv.hashesPruefen("BSP-1", conn));
		// Joins each import message with its MELDUNG row, to read hash and Vergütung together for
		// one MELDUNG_ID.
		String m = "select ADTGEKID_HASH || ' ' || FK_VERGUETUNG_ID from IMPORT_MELDUNG im join MELDUNG m on m.ID = im.ID where im.PAKET_ID = 'BSP-1' and im.MELDUNG_ID = ?";
		// The hash of M1 is kept for comparison: the assertions below show that M2 has the same
		// hash and M3 another one.
		String hash = wert("select ADTGEKID_HASH from IMPORT_MELDUNG where PAKET_ID = 'BSP-1' and MELDUNG_ID = 'M1'");
		piv.checkDoppelmeldungenPaket("BSP-1", conn, "gtds");
		// of the two equal messages the first is rejected, the second stays
		assertEquals(hash + " 90", wert(m, "M1"));
		assertEquals(hash + " 11", wert(m, "M2"));
		assertNotEquals(hash, wert("select ADTGEKID_HASH from IMPORT_MELDUNG where PAKET_ID = 'BSP-1' and MELDUNG_ID = 'M3'"));
		conn.rollback();
	}

	@Test
	public void doppelmeldungNebenEinerVerworfenenWirdAbgelehnt() throws Exception {
		PaketImportBeispiel.paketeLaden(conn);
		// a third copy of M1/M2, rejected before the duplicate check
		conn.prepareStatement("insert into IMPORT_MELDUNG (PAKET_ID, MELDUNG_ID, EXTERNE_PATIENTEN_ID, MELDER_ID, MELDEDATUM, MELDEANLASS)"
				+ " values ('BSP-1', 'M5', 'EP1', 'DR1', DATE '2026-03-02', 'diagnose')").executeUpdate();
		Datei d = new Datei();
		d.setMetainfo01("BSP-1");
		piv.registerPaketInDerDatei(conn, d, "gtds");
		assertTrue(piv.paketVorbereiten("BSP-1", conn).getResult());
		assertTrue(piv.meldImp("BSP-1", conn).getResult());
		piv.createHashFuerPaket("BSP-1", conn, factory);
		// Loads the Vergütung ids; getVergVerwerfen then supplies the one used for rejection, 90
		// as parameterFremdIdUndAblehnen shows.
		piv.ladeVerguetungen(conn);
		// M5 is rejected before the duplicate check, so only M1 and M2 remain as live copies.
		piv.executeAblehnen("gtds", piv.getVergVerwerfen(), "abgelehnt", piv.getMeldungId("BSP-1", "M5", conn), conn);
		piv.checkDoppelmeldungenPaket("BSP-1", conn, "gtds");
		String v = "select FK_VERGUETUNG_ID from MELDUNG m join IMPORT_MELDUNG im on im.ID = m.ID where im.PAKET_ID = 'BSP-1' and im.MELDUNG_ID = ?";
		// M2 is not rejected, so M1 is, whichever copy the check reads last
		assertEquals("90", wert(v, "M1"));
		assertEquals("11", wert(v, "M2"));
		conn.rollback();
	}

	@Test
	public void qualitaetPruefen() throws Exception {
		importiert("BSP-1");
		// The quality check reports the number of patients checked under meldung and sets a status
		// for each external patient; EP3 gets QA.
		PLSQLRueckgabe<Boolean> r = piv.qualitaetPruefen("BSP-1", factory);
		assertTrue(r.getResult());
		assertEquals("3 Patienten geprüft", r.getOutParameter(SQLPlusOutParameterNames.meldung));
		assertEquals("QA", wert("select STATUS_WERT from IMPORT_STATUS where PAKET_ID = 'BSP-1' and ZUORDNUNG_TYP = 'EXTERNER_PATIENT' and ZUORDNUNG_ID1 = 'EP3'"));
		// An empty package yields false, with the error under fehler, the same text the raw
		// procedure call returns in the first test.
		PLSQLRueckgabe<Boolean> leer = piv.qualitaetPruefen("T-LEER", factory);
		assertFalse(leer.getResult());
		assertEquals("Keine Patienten im Paket T-LEER", leer.getOutParameter(SQLPlusOutParameterNames.fehler));
		conn.rollback();
	}

	@Test
	public void arbeitslisteErstellen() throws Exception {
		importiert("BSP-1");
		piv.qualitaetPruefen("BSP-1", factory);
		// The status of the work list comes back under status; the following calls fill ICD,
		// report date, Melder and catchment area one at a time.
		PLSQLRueckgabe<Boolean> r = piv.arbeitslisteFuerPacketErstellen("gtds", "BSP-1", conn, factory);
		assertEquals("erfolgreich", r.getOutParameter(SQLPlusOutParameterNames.status));
		piv.icd10InArbeitslisteNachtragen("BSP-1", conn, factory);
		piv.meldedatumInArbeitslisteNachtragen("BSP-1", conn);
		piv.melderInArbeitslisteNachtragen("BSP-1", conn);
		piv.einzugsBereichNachtragen("BSP-1", conn, factory);
		// Joins the work list columns into one string; an empty BEMERKUNGEN leaves the trailing
		// blank seen in the expected values.
		String ar = "select BEARB_STATUS || ' ' || ICD || ' ' || MELDER_ID || ' ' || FK_EINZUGSBEREICH_ID || ' ' || TO_CHAR(MELDEDATUM, 'YYYY-MM-DD') || ' ' || BEMERKUNGEN from ARBEITSLISTE where PAKET_ID = 'BSP-1' and PATIENTEN_ID = ?";
		assertEquals("K C34.1 DR1 1 2026-03-05 ", wert(ar, "EP2"));
		// the same in one pass
		conn.prepareStatement("update ARBEITSLISTE set ICD = null, MELDER_ID = null, MELDEDATUM = null, FK_EINZUGSBEREICH_ID = null where PAKET_ID = 'BSP-1'").executeUpdate();
		piv.icd_melder_meldedatum_einzugsbereich_nachtragen("BSP-1", conn, factory);
		assertEquals("K C34.1 DR1 1 2026-03-05 ", wert(ar, "EP2"));
		assertEquals("K C50.4 DR1 1 2026-03-02 ", wert(ar, "EP1"));
		// quality QA: the patient's entry is closed, the diagnosis's message rejected
		assertEquals("A D05.1 DR1 1 2026-03-09 Patient ohne Namen", wert(ar, "EP3"));
		assertEquals("91", wert("select FK_VERGUETUNG_ID from MELDUNG m join IMPORT_MELDUNG im on im.ID = m.ID where im.PAKET_ID = 'BSP-1' and im.MELDUNG_ID = 'M4'"));
		// METAINFO_08 of the DATEI row records that the work list step succeeded.
		assertEquals("erfolgreich", wert("select METAINFO_08 from DATEI where METAINFO_01 = 'BSP-1'"));
		// a second pass sees the ICDs and rejects the patient with an ignored diagnosis
		piv.insertGTDSParameter(GTDS_PARAM_NAMES.MATCHAPP_IGNORE_DIAGNOSEN, "C44#D0", conn);
		piv.arbeitslisteFuerPacketErstellen("gtds", "BSP-1", conn, factory);
		assertEquals("A D05.1 DR1 1 2026-03-09 Abgewiesen wegen C44#D0 Diagnosen", wert(ar, "EP3"));
		assertEquals("K C50.4 DR1 1 2026-03-02 ", wert(ar, "EP1"));
		// catchment area of a return package (METAINFO_03 with RD) from the patient's postcode
		conn.prepareStatement("update DATEI set METAINFO_03 = 'RD' where METAINFO_01 = 'BSP-1'").executeUpdate();
		conn.prepareStatement("update ARBEITSLISTE set FK_EINZUGSBEREICH_ID = null where PAKET_ID = 'BSP-1'").executeUpdate();
		piv.einzugsBereichNachtragen("BSP-1", conn, factory);
		// GROUP_CONCAT is ordered by patient id; EP3 shows nothing after the colon because its
		// area stays null.
		assertEquals("EP1:1,EP2:2,EP3:", wert("select GROUP_CONCAT(PATIENTEN_ID || ':' || FK_EINZUGSBEREICH_ID ORDER BY PATIENTEN_ID) from ARBEITSLISTE where PAKET_ID = 'BSP-1'"));
		assertNull(piv.getEinzugsbereichFuerPLZ("67059", "1", factory));
		// Rollback discards the work list changes of BSP-1 before BSP-2 is imported and committed.
		conn.rollback();
		// a patient without ICD: the ICD from topography and histology
		importiert("BSP-2");
		piv.arbeitslisteFuerPacketErstellen("gtds", "BSP-2", conn, factory);
		piv.icd10InArbeitslisteNachtragen("BSP-2", conn, factory);
		assertEquals("C18.7", wert("select ICD from ARBEITSLISTE where PAKET_ID = 'BSP-2' and PATIENTEN_ID = 'EP4'"));
		conn.rollback();
	}

	@Test
	public void stammdatenabgleichUndAutomatch() throws Exception {
		importiert("BSP-1");
		piv.qualitaetPruefen("BSP-1", factory);
		piv.arbeitslisteFuerPacketErstellen("gtds", "BSP-1", conn, factory);
		// The master data match stores a status of type M for each patient: MZ with the matched
		// PAT_ID 101 for EP1, MI for EP2.
		PLSQLRueckgabe<Boolean> abgleich = piv.stammmDatenMatchGTDS("BSP-1", conn, factory);
		assertTrue(abgleich.getResult());
		assertEquals("2 Patienten abgeglichen", abgleich.getOutParameter(SQLPlusOutParameterNames.meldung));
		assertEquals("MZ 101", wert("select STATUS_WERT || ' ' || METAINFO_01 from IMPORT_STATUS where PAKET_ID = 'BSP-1' and STATUS_ART = 'M' and ZUORDNUNG_ID1 = 'EP1'"));
		assertEquals("MI", wert("select STATUS_WERT from IMPORT_STATUS where PAKET_ID = 'BSP-1' and STATUS_ART = 'M' and ZUORDNUNG_ID1 = 'EP2'"));
		// Automatch acts on the MZ match: EP1 is linked to patient 101, its patient entry gets
		// status A with a note, and its tumour entry carries 101 and keeps K.
		assertEquals("erfolgreich", piv.automatchStammdatenNachMatchPack("BSP-1", conn, "gtds", factory).getOutParameter(SQLPlusOutParameterNames.status));
		assertEquals("101", wert("select PAT_ID from EXTERNER_PATIENT where PAKET_ID = 'BSP-1' and PATIENTEN_ID = 'EP1'"));
		assertEquals("A Automatch durch Qualität MZ", wert("select BEARB_STATUS || ' ' || BEMERKUNGEN from ARBEITSLISTE where PAKET_ID = 'BSP-1' and PATIENTEN_ID = 'EP1' and IMPORT_OBJEKT = 'EXTERNER_PATIENT'"));
		assertEquals("101 K", wert("select PAT_ID || ' ' || BEARB_STATUS from ARBEITSLISTE where PAKET_ID = 'BSP-1' and PATIENTEN_ID = 'EP1' and IMPORT_OBJEKT = 'IMPORT_TUMOR'"));
		// the Melder's department, then the user's default department
		assertEquals("601:1,602:2", wert("select GROUP_CONCAT(FK_ABTEILUNGABTEIL || ':' || LFDNR ORDER BY LFDNR) from ABTEILUNG_PATIENT where FK_PATIENTPAT_ID = 101"));
		// Two of the package's messages now point to patient 101.
		assertEquals("2", wert("select count(*) from MELDUNG m join IMPORT_MELDUNG im on im.ID = m.ID where im.PAKET_ID = 'BSP-1' and m.FK_VORHANDENE_DFK_PAT_ID = 101"));
		// METAINFO_09 records that the automatch step succeeded.
		assertEquals("erfolgreich", wert("select METAINFO_09 from DATEI where METAINFO_01 = 'BSP-1'"));
		conn.rollback();
		// without an import source for the sender the match has nothing to start from
		conn.prepareStatement("delete from IMPORT_ABSENDER where PAKET_ID = 'BSP-1'").executeUpdate();
		try {
			piv.stammmDatenMatchGTDS("BSP-1", conn, factory);
			fail();
		} catch (SQLException e) {
			conn.rollback();
		}
	}

	@Test
	public void parameterFremdIdUndAblehnen() throws Exception {
		importiert("BSP-1");
		String p = GTDS_PARAM_NAMES.MATCHAPP_IGNORE_DIAGNOSEN.getParam();
		// The parameter is absent at first, so the lookup returns null.
		assertNull(piv.holeGTDSParameter(factory, p));
		piv.insertGTDSParameter(GTDS_PARAM_NAMES.MATCHAPP_IGNORE_DIAGNOSEN, "C44", conn);
		assertEquals("C44", piv.holeGTDSParameter(factory, p));
		// A second insert with a user adds another row for the same parameter; the update then
		// changes both rows, as the count of 2 shows.
		piv.insertGTDSParameter(GTDS_PARAM_NAMES.MATCHAPP_IGNORE_DIAGNOSEN, "D0", "gtds", conn);
		piv.updateGTDSParameter(GTDS_PARAM_NAMES.MATCHAPP_IGNORE_DIAGNOSEN, "C44#C43", conn);
		assertEquals("C44#C43", PaketImportUndVorbereitung.holeGTDSParameter(conn, p));
		assertEquals("2", wert("select count(*) from GTDS_PARAMETER where PARAMETER = ? and WERT = 'C44#C43'", p));
		// Catchment ids are separated by #; the non-numeric x is left out, and 2 and 7 become an
		// OR filter on FK_EINZUGSBEREICH_ID.
		piv.insertGTDSParameter(GTDS_PARAM_NAMES.MATCHAPPEINZUG_ID, "2#x#7", conn);
		assertEquals(" and (a.FK_EINZUGSBEREICH_ID = 2 OR a.FK_EINZUGSBEREICH_ID = 7) ", piv.getEinzugsbereichFilter(factory));
		conn.rollback();
		piv.ladeVerguetungen(conn);
		int id = piv.getMeldungId("BSP-1", "M3", conn);
		// An unknown MELDUNG_ID gives 0 rather than an exception.
		assertEquals(0, piv.getMeldungId("BSP-1", "M9", conn));
		// Rejection writes BOGEN_ART verwerfen, Vergütung 90, the note and the user into the
		// MELDUNG row.
		piv.executeAblehnen("gtds", piv.getVergVerwerfen(), "abgelehnt", id, conn);
		assertEquals("verwerfen 90 abgelehnt gtds", wert("select BOGEN_ART || ' ' || FK_VERGUETUNG_ID || ' ' || BEMERKUNG || ' ' || FK_BENUTZER_ID from MELDUNG where ID = ?", id));
		conn.rollback();
		// both overloads, the second with the import object
		assertNull(piv.sonstFremdIdEintr("101", "1", "EP1", "M2", "MELDUNG", null, "KLINIK_A", "BSP-1", "M2", factory));
		assertNull(piv.sonstFremdIdEintr("101", "1", "EP1", "M2", "MELDUNG", "IMPORT_MELDUNG", "KLINIK_A", "BSP-1", "M2", factory));
		assertEquals("101 MELDUNG 1 KLINIK_A - EP1 M2 Z M2,101 MELDUNG 1 KLINIK_A IMPORT_MELDUNG EP1 M2 Z M2",
				wert("select GROUP_CONCAT(CONCAT_WS(' ', PAT_ID, OBJEKT, OBJEKT_ID, FK_EINRICHTUNG_ID, NVL(IMPORT_OBJEKT, '-'), PATIENTEN_ID, FREMD_ID, STATUS, MELDUNG_ID) ORDER BY ID) from SONSTIGE_FREMD_ID where PAKET_ID = 'BSP-1'"));
		conn.rollback();
	}

	@Test
	public void verbindungNachServertyp() throws Exception {
		// A fresh connection's catalog is the logged-in schema gtds; closing it leaves the shared
		// conn open.
		Connection c = ServerOperationsFactory.getServerOperations(ServerOperationType.DATABASE).getConnection();
		assertEquals("gtds", c.getCatalog());
		c.close();
		Object benutzer = Session.get().getAttribute(SessionAttributeNames.BENUTZER.toString());
		// Without the user attribute in the session no connection is handed out; finally puts the
		// attribute back for the other tests.
		Session.get().removeAttribute(SessionAttributeNames.BENUTZER.toString());
		try {
			assertNull(ServerOperationsFactory.getServerOperations(ServerOperationType.DATABASE).getConnection());
		} finally {
			// The cast is needed because setAttribute takes a Serializable.
			Session.get().setAttribute(SessionAttributeNames.BENUTZER.toString(), (java.io.Serializable) benutzer);
		}
	}
}
