/*
 * Runs the database stages that turn a staged message package into work-list entries: registering
 * it as a DATEI row, preparing and importing it through stored functions, building hashes and
 * rejecting duplicates, creating and completing ARBEITSLISTE rows, and matching patients. Each
 * stage is keyed by the package id, and most write their outcome into a METAINFO column of the
 * DATEI rows whose METAINFO_01 holds that id. Instance fields cache the catchment-area map, the
 * system-wide parameter row and the remuneration list, and getVergVerwerfen needs ladeVerguetungen
 * to have run first. Only stammmDatenMatchGTDS calls commit on the connection; other writes wait
 * for the caller.
 */
package de.welverio.gtdstools.sql.paketverarbeitung;

import de.welverio.gtdstools.enu.ARBEITSLISTE_STATUS;
import de.welverio.gtdstools.enu.AntwortValues;
import de.welverio.gtdstools.enu.BogenKuerzel;
import de.welverio.gtdstools.enu.GTDS_PARAM_NAMES;
import de.welverio.gtdstools.enu.IMPORT_STATUS_AUSPRAEGUNG;
import de.welverio.gtdstools.enu.ImportTables;
import de.welverio.gtdstools.enu.ORACLE_JAVA_TYPE_MAPPING;
import de.welverio.gtdstools.enu.ORACLE_PROC_FUNC2;
import de.welverio.gtdstools.enu.PaketVerarbeitungStatus;
import de.welverio.gtdstools.enu.SQLPlusOutParameterNames;
import de.welverio.gtdstools.enu.patmatch.INIT_VAR_PARAMNAMES;
import de.welverio.gtdstools.exceptions.KeineVergIDException;
import de.welverio.gtdstools.pojo.Arbeitsliste;
import de.welverio.gtdstools.pojo.ArbeitslisteFields;
import de.welverio.gtdstools.pojo.BasePojo;
import de.welverio.gtdstools.pojo.Datei;
import de.welverio.gtdstools.pojo.DateiFields;
import de.welverio.gtdstools.pojo.FieldEnumIFace;
import de.welverio.gtdstools.pojo.Import_status;
import de.welverio.gtdstools.pojo.Import_statusFields;
import de.welverio.gtdstools.pojo.Meldung;
import de.welverio.gtdstools.pojo.MeldungFields;
import de.welverio.gtdstools.pojo.Patient;
import de.welverio.gtdstools.pojo.PatientFields;
import de.welverio.gtdstools.pojo.Systemweite_parameter;
import de.welverio.gtdstools.pojo.Systemweite_parameterFields;
import de.welverio.gtdstools.pojo.Verguetung;
import de.welverio.gtdstools.pojo.VerguetungFields;
import de.welverio.gtdstools.servertools.Services;
import de.welverio.gtdstools.sql.OracleFunction;
import de.welverio.gtdstools.sql.OracleProcFuncFactory;
import de.welverio.gtdstools.sql.PLSQLRueckgabe;
import de.welverio.gtdstools.sql.PLSQLRueckgabe2;
import de.welverio.gtdstools.struct.MelderBundle;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PaketImportUndVorbereitung {

	/**
	 * Rows the driver fetches per round trip for the EXTERNER_PATIENT query in
	 * crArbListPatientFuerPaket, so a large package is read in batches of up to 10000 rows.
	 */
	private final int fetchsize = 10000;
	/**
	 * Catchment-area id mapped to the folder path read from the MATCHAPPEINZUG.ORDNER#<id>
	 * parameter, or to null when that parameter is missing. Filled by setEinzugsBereiche and only
	 * ever added to; its keys decide the area filter built by getEinzugsbereichFilter and used in
	 * crArbListDiag.
	 */
	private HashMap<Integer, String> eizugsbereiche;
	/**
	 * First SYSTEMWEITE_PARAMETER row, loaded once on first use by getSystemweiteParameter; later
	 * changes to that table are not seen by the same instance.
	 */
	private Systemweite_parameter systemweiteParameter;
	/**
	 * Active remuneration rows filled by ladeVerguetungen. getVergVerwerfen and
	 * checkDoppelmeldungenMeldung2 scan this list, so ladeVerguetungen must run on the instance
	 * first; before that the field is null and the scan throws NullPointerException.
	 */
	private ArrayList<Verguetung> alleVerguetungen;

	/**
	 * Inserts one DATEI row for the package, with the id taken from the DATEI_ID sequence and
	 * IMPORTDATUM from the database clock. The package id goes into METAINFO_01, which the later
	 * stages in this class use to find the row again. The returned PLSQLRueckgabe2 is created
	 * empty and carries no outcome; a failing insert surfaces only as SQLException.
	 */
	public PLSQLRueckgabe2 registerPaketInDerDatei(Connection conn, Datei datei, String benutzer)
			throws SQLException {
		PLSQLRueckgabe2 ruckgabe = new PLSQLRueckgabe2();
		String dateiInsert_sql = "insert into DATEI(ID, MIMETYPE, INHALT_KLASSE, PFAD, NAME, IMPORTDATUM, BESCHREIBUNG, "
				+ "METAINFO_KENNUNG, METAINFO_01, METAINFO_02, METAINFO_03, METAINFO_04, METAINFO_05, BENUTZER) values "
				+ "(DATEI_ID.nextval, 'text/xml', 'MELDEPAKET', ?,?,SYSDATE, 'ADT-GEKID Meldepaket (ohne XML, Import Tabellen direkt beschrieben)', "
				+ "'ADT-GEKID_MELDEPAKET', ?,?,?,?,?,?)";
		PreparedStatement ps = conn.prepareStatement(dateiInsert_sql);
		ps.setString(1, datei.getPfad());
		ps.setString(2, datei.getName());
		// Parameters 3 to 7 fill METAINFO_01 to METAINFO_05 in that order: package id, MD5,
		// validation schema, validation result and read-in outcome; isRuedPaket later searches
		// METAINFO_03 for RD.
		ps.setString(3, datei.getPaketId());
		ps.setString(4, datei.getMD5());
		ps.setString(5, datei.getValidierungsSchema());
		ps.setString(6, datei.getValidiert());
		// METAINFO_05 becomes "erfolgreich" only when the display text of getEingelesen() is
		// exactly "ja"; any other text, including null, stores null.
		ps.setString(7, "ja".equals(datei.getEingelesen().getAnzeige()) ? "erfolgreich" : null);
		ps.setString(8, benutzer);
		ps.executeUpdate();
		ps.close();

		return ruckgabe;
	}

	/**
	 * Aktualisiert die Metainfo-Felder der Datei. Nicht gesetzte Felder werden aus dem
	 * vorhandenen Datensatz übernommen.
	 */
	public PLSQLRueckgabe2 updateDatei(Connection conn, Datei d) throws SQLException {
		// The id is appended into the select text rather than bound, then the current row is read
		// so the update can fall back to its stored values. When no row has that id the fallback
		// object stays empty, and the update itself changes zero rows.
		PLSQLRueckgabe2 r = new PLSQLRueckgabe2();
		String selectDatei_sql = new StringBuilder().append("select * from DATEI where id = ")
				.append(d.getId()).toString();
		Statement selectDatei_st = conn.createStatement();
		ResultSet selectDatei_rs = selectDatei_st.executeQuery(selectDatei_sql);
		Datei selectDatei = new Datei();
		if (selectDatei_rs.next()) {
			// Columns are mapped to Datei fields by their database names; the DateiFields constant
			// serves as the FieldEnumIFace whose getByName resolves each column name.
			setObjectFromResultSetBeiGTDSName(selectDatei, selectDatei_rs,
					DateiFields.absenderId);
		}
		selectDatei_rs.close();
		selectDatei_st.close();

		String sql = "update DATEI set METAINFO_01 = ?, METAINFO_02 = ?, METAINFO_03 = ?, METAINFO_04 = ?, "
				+ "METAINFO_05 = ?, METAINFO_06 = ?, METAINFO_07 = ?, METAINFO_08 = ?, METAINFO_09 = ? "
				+ "where ID = ?";
		PreparedStatement ps = conn.prepareStatement(sql);
		// Example: if only getMetainfo06() is non-null, METAINFO_06 gets the new value and the
		// other eight columns are rewritten with what the select returned, so they keep their
		// contents. A caller cannot clear a column to null this way.
		ps.setString(1, d.getMetainfo01() != null ? d.getMetainfo01() : selectDatei.getMetainfo01());
		ps.setString(2, d.getMetainfo02() != null ? d.getMetainfo02() : selectDatei.getMetainfo02());
		ps.setString(3, d.getMetainfo03() != null ? d.getMetainfo03() : selectDatei.getMetainfo03());
		ps.setString(4, d.getMetainfo04() != null ? d.getMetainfo04() : selectDatei.getMetainfo04());
		ps.setString(5, d.getMetainfo05() != null ? d.getMetainfo05() : selectDatei.getMetainfo05());
		ps.setString(6, d.getMetainfo06() != null ? d.getMetainfo06() : selectDatei.getMetainfo06());
		ps.setString(7, d.getMetainfo07() != null ? d.getMetainfo07() : selectDatei.getMetainfo07());
		ps.setString(8, d.getMetainfo08() != null ? d.getMetainfo08() : selectDatei.getMetainfo08());
		ps.setString(9, d.getMetainfo09() != null ? d.getMetainfo09() : selectDatei.getMetainfo09());
		// setObject binds the id with whatever Java type getId() returns.
		ps.setObject(10, d.getId());
		ps.executeUpdate();
		ps.close();

		return r;
	}

	/**
	 * Copies every column of the current row into the pojo field that the FieldEnumIFace reports
	 * for the column name via getBeiSpaltenBezeichnung; columns with no matching field are
	 * skipped. The caller must have positioned rs on a row with next() first.
	 * setObjectFromResultSetPortal performs the same loop.
	 */
	public void setObjectFromResultSetBeiSpaltenbezeichnung(BasePojo<?> pojo,
			ResultSet rs, FieldEnumIFace<?> face) throws SQLException {
		ResultSetMetaData melder_mata_rs = rs.getMetaData();
		for (int i = 1; i <= melder_mata_rs.getColumnCount(); i++) {
			String spalteBez = melder_mata_rs.getColumnName(i);
			Object mf = face.getBeiSpaltenBezeichnung(spalteBez);
			if (mf != null) {
				pojo.setValueByName(mf.toString(), rs.getObject(spalteBez));
			}
		}
	}

	/**
	 * Same copy as setObjectFromResultSetBeiSpaltenbezeichnung, but columns are resolved with
	 * getByName. Most readers of ARBEITSLISTE, DATEI, VERGUETUNG and SYSTEMWEITE_PARAMETER rows in
	 * this class use this variant.
	 */
	public void setObjectFromResultSetBeiGTDSName(BasePojo<?> pojo, ResultSet rs,
			FieldEnumIFace<?> face) throws SQLException {
		ResultSetMetaData meta = rs.getMetaData();
		for (int i = 1; i <= meta.getColumnCount(); i++) {
			String name = meta.getColumnName(i);
			Object mf = face.getByName(name);
			if (mf != null) {
				pojo.setValueByName(mf.toString(), rs.getObject(name));
			}
		}
	}

	/**
	 * Variant resolving columns with getByImportName; used for rows of the staging tables
	 * EXTERNER_PATIENT, IMPORT_STATUS and IMPORT_MELDUNG. Unmapped columns are skipped and values
	 * are passed on as getObject returns them.
	 */
	public void setObjectFromResultSetBeiImportName(BasePojo<?> pojo, ResultSet rs,
			FieldEnumIFace<?> face) throws SQLException, UnsupportedEncodingException {
		ResultSetMetaData meta = rs.getMetaData();
		for (int i = 1; i <= meta.getColumnCount(); i++) {
			String name = meta.getColumnName(i);
			Object mf = face.getByImportName(name);
			if (mf != null) {
				Object o = rs.getObject(name);
				pojo.setValueByName(mf.toString(), o);
			}

		}
	}

	/**
	 * Encodes value with fromEncoding and decodes the bytes as toEncoding. Example: "ä" encoded as
	 * ISO-8859-1 is the single byte 0xE4, which is not valid UTF-8 on its own, so decoding as
	 * UTF-8 yields the replacement character. An unknown encoding name throws
	 * UnsupportedEncodingException.
	 */
	public String convert(String value, String fromEncoding, String toEncoding)
			throws UnsupportedEncodingException {
		return new String(value.getBytes(fromEncoding), toEncoding);
	}

	/**
	 * Returns the first name in charsets for which value survives a round trip: encoded in that
	 * charset and decoded as UTF-8, then encoded as UTF-8 and decoded in that charset again, equal
	 * to the input. Example: "abc" with {"ISO-8859-1"} passes at once because ASCII bytes are
	 * identical in both. Charset.forName throws for an unknown name, which ends the method with
	 * that exception.
	 */
	public String charset(String value, String[] charsets) throws UnsupportedEncodingException {
		String probe = StandardCharsets.UTF_8.name();

		for (String c : charsets) {
			Charset charset = Charset.forName(c);
			if (charset == null) continue;

			// test if encoding works and contains all information
			// from value
			String out = convert(value, charset.name(), probe);
			// out2 is compared with the input, so any character lost or altered on either leg
			// rejects the candidate.
			String out2 = convert(out, probe, charset.name());

			if (value.equals(out2)) {
				return c;
			}
		}
		// Reached when charsets is empty or no candidate round-trips; UTF-8 is then reported.
		return StandardCharsets.UTF_8.name();
	}

	/**
	 * Same loop as setObjectFromResultSetBeiSpaltenbezeichnung, resolving each column name through
	 * getBeiSpaltenBezeichnung.
	 */
	public void setObjectFromResultSetPortal(BasePojo<?> pojo, ResultSet rs,
			FieldEnumIFace<?> face) throws SQLException {
		ResultSetMetaData melder_mata_rs = rs.getMetaData();
		for (int i = 1; i <= melder_mata_rs.getColumnCount(); i++) {
			String spalteBez = melder_mata_rs.getColumnName(i);
			Object mf = face.getBeiSpaltenBezeichnung(spalteBez);
			if (mf != null) {
				pojo.setValueByName(mf.toString(), rs.getObject(spalteBez));
			}
		}
	}

	// PAKETVORBEREITEN
	public PLSQLRueckgabe<Boolean> paketVorbereiten(String paket_id, Connection conn)
			throws SQLException {
		// Calls paketimp.paket_vorbereitenv for the package and turns its OUT parameters into a
		// boolean result plus status text. Parameter 3 is read as a message and parameter 4 as an
		// error; the function's own return value is registered but not read. The step counts as
		// successful only when no error remains after a warning has been folded into it. The final
		// status is stored in METAINFO_06 of the package's DATEI rows.
		PLSQLRueckgabe<Boolean> rueckgabe = new PLSQLRueckgabe<>(false);
		String paketVorb_sql1 = "{? = call paketimp.paket_vorbereitenv(?, ?, ?, null)}";
		CallableStatement paketVorb_cs1 = conn.prepareCall(paketVorb_sql1);
		paketVorb_cs1.registerOutParameter(1, Types.VARCHAR);
		paketVorb_cs1.setString(2, paket_id);
		paketVorb_cs1.registerOutParameter(3, Types.VARCHAR);
		paketVorb_cs1.registerOutParameter(4, Types.VARCHAR);
		paketVorb_cs1.execute();

		// The error is stored right away so it is present in the result even when there is no
		// message.
		String fehler = paketVorb_cs1.getString(4);
		rueckgabe.setOutParameter(SQLPlusOutParameterNames.fehler, fehler);
		String meldung = paketVorb_cs1.getString(3);
		if (meldung != null) {
			// A message containing "warnung" in any letter case is treated as an error. Example:
			// error null and message "Warnung: X" gives error "Warnung: X", message null and
			// result false; error "E" with the same message gives "E", a line break and "Warnung:
			// X".
			if (meldung.toLowerCase().contains("warnung")) {
				fehler = fehler == null ? meldung
						: new StringBuilder().append(fehler).append('\n').append(meldung)
								.toString();
				meldung = null;
				rueckgabe.setOutParameter(SQLPlusOutParameterNames.fehler, fehler);
			} else {
				rueckgabe.setOutParameter(SQLPlusOutParameterNames.meldung, meldung);
			}
		}
		String status = "";
		// Success depends only on fehler being null, which already includes warnings moved over
		// above.
		rueckgabe.setResult((fehler == null));

		if (rueckgabe.getResult()) {

			if (meldung != null) {
				status = "MELDUNGEN: " + meldung;
			} else {
				status = "Vorbereitung erfolgreich abgeschlossen";
			}
			// The status starts with the text of PaketVerarbeitungStatus.erfolgreich on its own
			// line, followed by either the message prefixed "MELDUNGEN: " or the fixed success
			// sentence.
			status = new StringBuilder().append(PaketVerarbeitungStatus.erfolgreich.toString())
					.append('\n').append(status).toString();

		} else {
			// On failure the status is the PaketVerarbeitungStatus.fehler text, a line break,
			// "FEHLER: " with the error, and two trailing line breaks.
			status = new StringBuilder().append("FEHLER: ").append(fehler).append("\n\n")
					.toString();
			status = new StringBuilder().append(PaketVerarbeitungStatus.fehler.toString())
					.append('\n').append(status).toString();
		}
		rueckgabe.setOutParameter(SQLPlusOutParameterNames.status, status);

		// Writes the status to every MELDEPAKET row carrying this package id in METAINFO_01; if
		// none exists the update touches no row and raises no error.
		String paketVorb_sql2 = "update DATEI set METAINFO_06 = ? "
				+ "where METAINFO_01 = ? and INHALT_KLASSE = 'MELDEPAKET'";
		PreparedStatement paketVorb_ps2 = conn.prepareStatement(paketVorb_sql2);
		paketVorb_ps2.setString(1, status);
		paketVorb_ps2.setString(2, paket_id);
		paketVorb_ps2.executeUpdate();
		paketVorb_ps2.close();

		paketVorb_cs1.close();
		return rueckgabe;
	}

	/**
	 * Builds a user-facing text from a failed paketVorbereiten result: the error, the message if
	 * any, and at most one hint chosen by a known phrase found in the error. The error must be
	 * non-null; with a successful result the first contains call throws NullPointerException.
	 * Unrecognised errors get no hint.
	 */
	public String getHinweiseUndFehlerTextNachPaketVorbereitung(PLSQLRueckgabe<Boolean> result) {
		String message = "";
		String fehler = result.getOutParameter(SQLPlusOutParameterNames.fehler);
		message += "Fehler: " + fehler + '\n';
		String meldung = result.getOutParameter(SQLPlusOutParameterNames.meldung);
		if (meldung != null) {
			message += "Meldung: " + meldung + '\n';
		}

		String hinweis = "";
		// Checks run in this order and the first match wins, so an error containing several
		// phrases gets only the hint of the earliest branch.
		if (fehler.contains("Noch kein ID_Match Eintrag für")
				|| fehler.contains("Leerer ID_Match Eintrag für")) {
			hinweis = "\nHINWEIS: Ergänzen Sie in GTDS entsprechenden ID_MATCH-Eintrag.\n"
					+ "In \"Andere Einrichtung\" Suchfeld wählen Sie \"GTDSIMPORT\" ein. Dann suchen Sie den Eintrag mit OBJEKT = 'ANDERE_EINRICHTUNG'.\n"
					+ "Dort tragen Sie einen Wert in \"Eigene Id/Bezeichnung\"-Feld ein.\n"
					+ "Danach wiederholen Sie bitte den Aufruf von \"Paket vorbereiten\"";
			message += hinweis;
		} else if (fehler.contains("Es existieren Meldeanlässe ohne Vergütungszuordnung")) {
			hinweis = "\nHINWEIS: Ergänzen Sie in GTDS den entsprechenden ID_MATCH-Eintrag.\n"
					+ "In \"Andere Einrichtung\" Suchfeld wählen Sie \"GTDSIMPORT\" ein. Dann suchen Sie die Einträge mit OBJEKT = 'VERGUETUNG'.\n"
					+ "Dort tragen Sie entsprechenden Wert in \"Eigene Id/Bezeichnung\"-Feld ein.\n"
					+ "Danach wiederholen Sie bitte den Aufruf von \"Paket vorbereiten\".";
			message += hinweis;
		} else if (fehler.contains("leere Meldeanlässe - keine Vergütungszuordnung möglich")) {
			hinweis = "\nHINWEIS: Der ADT-GEKID-Datei fehlt notwendige Information. Weitere Verarbeitung ist nicht möglich!";
			message += hinweis;
		} else if (fehler.contains("fehlende Einträge in ID-Match für Melder")) {
			hinweis = "\nHINWEIS: Ergänzen Sie in GTDS die entsprechenden ID_MATCH-Einträge. "
					+ "In \"Andere Einrichtung\" Suchfeld wählen Sie die Bezeichnung für Ihre ImportQuelle ein (s. oben).\n"
					+ "Dann suchen Sie die Einträge mit OBJEKT = 'ARZT' und 'ABTEILUNG'.\n"
					+ "Dort tragen Sie entsprechende Werte in \"Eigene Id/Bezeichnung\"-Felde ein.\n"
					+ "Danach wiederholen Sie bitte den Aufruf von \"Paket vorbereiten\"";
			message += hinweis;
		} else if (fehler.contains("Es existieren Meldungen die nicht Meldern zugeordnet werden können")) {
			hinweis = "\nHINWEIS: An der Stelle gibt es mehrere Möglichkeiten. "
					+ "\n1. Falls in der Tabelle IMPORT_ARZT oder IMPORT_MELDUNG keine Einträge für das Paket existieren, ist weitere Verarbeitung nicht möglich.\n"
					+ " 2. Ergänzen Sie in GTDS die entsprechenden ID_MATCH-Einträge. "
					+ "In \"aktualisieren/filtern\" geben Sie die Bezeichnung für Ihre ImportQuelle ein (s. oben).\n"
					+ "Dann suchen Sie die Einträge mit OBJEKT = 'ARZT' und 'ABTEILUNG'.\n"
					+ "Dort tragen Sie entsprechende Werte in \"Eigene Id/Bezeichnung\"-Felde ein.\n"
					+ "Danach wiederholen Sie bitte den Aufruf von \"Paket vorbereiten\".\n"
					+ "Wenn im Paket mehrere Melder vorhanden sind, wird es notwendig diesen Schritt mehrmals zu wiederholen.";
			message += hinweis;
		}
		return message;
	}

	// IMPORTIEREN
	public PLSQLRueckgabe<Boolean> meldImp(String paket_id, Connection conn) throws SQLException {
		// Runs two stored functions in sequence and then cross-checks the result in the tables.
		// meldung_id_eintragenv runs first; only if its return value reads as true does
		// meldung_aus_importv run. Whatever both return, medlungenImportPruefen then decides the
		// final result, and the status text is written to METAINFO_07 of the package's DATEI rows.
		PLSQLRueckgabe<Boolean> rueckgabe = new PLSQLRueckgabe<>();

		String meldImp_sql1 = "{? = call paketimp.meldung_id_eintragenv(?, ?, ?)}";
		CallableStatement meldImp_cs1 = conn.prepareCall(meldImp_sql1);
		meldImp_cs1.registerOutParameter(1, Types.VARCHAR);
		meldImp_cs1.setString(2, paket_id);
		meldImp_cs1.registerOutParameter(3, Types.VARCHAR);
		meldImp_cs1.registerOutParameter(4, Types.VARCHAR);
		meldImp_cs1.execute();

		String status = "";
		// Boolean.parseBoolean yields true only for the text "true" in any letter case; null or
		// any other return value counts as failure.
		boolean flag1 = Boolean.parseBoolean(meldImp_cs1.getString(1));
		rueckgabe.setResult(flag1);

		if (flag1) {
			String meldImp_sql2 = "{? = call paketimp.meldung_aus_importv(?, ?, ?)}";
			CallableStatement meldImp_cs2 = conn.prepareCall(meldImp_sql2);
			meldImp_cs2.registerOutParameter(1, Types.VARCHAR);
			meldImp_cs2.setString(2, paket_id);
			meldImp_cs2.registerOutParameter(3, Types.VARCHAR);
			meldImp_cs2.registerOutParameter(4, Types.VARCHAR);
			meldImp_cs2.execute();

			String meldImp_meldung = meldImp_cs2.getString(3);
			boolean flag2 = Boolean.parseBoolean(meldImp_cs2.getString(1));
			rueckgabe.setResult(flag2);
			// On success the status is exactly the erfolgreich text, which the
			// IMPORT_MELDUNG_ERROR branch below tests with equals.
			if (flag2) {
				status = new StringBuilder().append(status)
						.append(PaketVerarbeitungStatus.erfolgreich.toString()).toString();
			} else {
				String fehler = meldImp_cs2.getString(4);
				status = new StringBuilder().append(status)
						.append(PaketVerarbeitungStatus.fehler.toString()).append('\n')
						.toString();
				if (fehler != null) {
					status = new StringBuilder().append(status).append(fehler).toString();
				}
				rueckgabe.setOutParameter(SQLPlusOutParameterNames.fehler, fehler);
			}
			meldImp_cs2.close();
		} else {
			// When the first function fails, its message and error are reported and the second
			// function is never called; status becomes the fehler text, a line break and the error
			// if present.
			String meldung = meldImp_cs1.getString(3);
			rueckgabe.setOutParameter(SQLPlusOutParameterNames.meldung, meldung);
			String fehler = meldImp_cs1.getString(4);
			status = new StringBuilder().append(status)
					.append(PaketVerarbeitungStatus.fehler.toString()).append('\n').toString();
			if (fehler != null) {
				status = new StringBuilder().append(status).append(fehler).toString();
			}
			rueckgabe.setOutParameter(SQLPlusOutParameterNames.fehler, fehler);
		}

		meldImp_cs1.close();
		// The count check runs even after a function failure and overrides the result: matching
		// counts set true although status may still describe an error, and a mismatch sets false.
		AntwortValues av = medlungenImportPruefen(paket_id, conn);
		String meldImp_sql3 = "update DATEI set METAINFO_07 = ? "
				+ "where METAINFO_01 = ? and INHALT_KLASSE = 'MELDEPAKET'";
		PreparedStatement meldImp_ps3 = conn.prepareStatement(meldImp_sql3);
		meldImp_ps3.setString(2, paket_id);

		// medlungenImportPruefen returns only OK or IMPORT_MELDUNG_ERROR, so one of the two cases
		// binds parameter 1 before the update.
		switch (av) {
		case OK:
			meldImp_ps3.setString(1, status);
			rueckgabe.setResult(true);
			break;
		case IMPORT_MELDUNG_ERROR:
			rueckgabe.setResult(false);
			// If the functions succeeded, only the mismatch message is stored; otherwise the
			// mismatch message is followed by a line break and the function status, i.e. the
			// fehler text and the error.
			if (status.equals(PaketVerarbeitungStatus.erfolgreich.toString())) {
				meldImp_ps3.setString(1, AntwortValues.IMPORT_MELDUNG_ERROR.getMessage());
			} else {
				meldImp_ps3.setString(1,
						new StringBuilder().append(AntwortValues.IMPORT_MELDUNG_ERROR.getMessage())
								.append('\n').append(status).toString());
			}
			break;
		default:
			break;
		}
		meldImp_ps3.executeUpdate();
		meldImp_ps3.close();

		// The returned status is the function status, without the mismatch message that may have
		// been written to METAINFO_07.
		rueckgabe.setOutParameter(SQLPlusOutParameterNames.status, status);

		return rueckgabe;
	}

	/**
	 * Compares two counts for the package: MELDUNG rows whose id matches one of its IMPORT_MELDUNG
	 * rows, and all its IMPORT_MELDUNG rows. Equal counts give OK, anything else
	 * IMPORT_MELDUNG_ERROR. Example: 5 staged and 5 imported is OK, 5 and 3 is an error, and an
	 * empty package (0 and 0) also passes. UNION keeps both rows because their first columns
	 * differ.
	 */
	public AntwortValues medlungenImportPruefen(String paketId, Connection conn)
			throws SQLException {
		AntwortValues aw = null;

		String sql = "select 'mCnt', count(*) as cnt from MELDUNG m join IMPORT_MELDUNG im on im.id = m.id where im.PAKET_ID = ? "
				+ "union select 'imCnt', count(*) as cnt from IMPORT_MELDUNG where PAKET_ID = ?";
		PreparedStatement ps = conn.prepareStatement(sql);
		ps.setString(1, paketId);
		ps.setString(2, paketId);
		ResultSet rs = ps.executeQuery();
		// Each value is picked by its label rather than by row position, since UNION does not fix
		// the row order; a missing label leaves 0.
		int mCnt = 0;
		int imCnt = 0;
		while (rs.next()) {
			String bez = rs.getString(1);
			if ("mCnt".equals(bez)) {
				mCnt = rs.getInt(2);
			}
			if ("imCnt".equals(bez)) {
				imCnt = rs.getInt(2);
			}
		}
		rs.close();
		ps.close();
		if (imCnt == mCnt) {
			aw = AntwortValues.OK;
		} else {
			aw = AntwortValues.IMPORT_MELDUNG_ERROR;
		}
		return aw;
	}

	/**
	 * Calls SET_IMPORT_MELDUNG once per IMPORT_MELDUNG row of the package, passing the row's ROWID
	 * as text so the function addresses that exact row. The same OracleFunction object is rebound
	 * with new parameter values on each pass, and its results are ignored; hashesPruefen can check
	 * the outcome afterwards.
	 */
	public void createHashFuerPaket(String paket_id, Connection conn,
			OracleProcFuncFactory procFuncFactory) throws SQLException {
		OracleFunction hashes = procFuncFactory.getOracleFunction(
				ORACLE_PROC_FUNC2.SET_IMPORT_MELDUNG, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2);
		String getMeldungenDesPakets_sql = "SELECT rowidtochar(Rowid) crowid, im.*  FROM Import_Meldung im where im.PAKET_ID = ? order by EXTERNE_PATIENTEN_ID";
		PreparedStatement getMeldungenDesPakets_ps = conn.prepareStatement(getMeldungenDesPakets_sql);
		getMeldungenDesPakets_ps.setString(1, paket_id);
		ResultSet rs_getMeldungen = getMeldungenDesPakets_ps.executeQuery();
		while (rs_getMeldungen.next()) {
			// Column 1 is the crowid alias from the select.
			String rowid = rs_getMeldungen.getString(1);
			hashes.setParamValues(rowid);
			hashes.executeFunction();
		}
		rs_getMeldungen.close();
		getMeldungenDesPakets_ps.close();
	}

	/**
	 * Reports OK as soon as at least one row of the package has a hash, not when every row has
	 * one: 10 rows with 1 hash pass, 10 rows with none give HASH_BUILDUNG_ERROR. A COUNT query
	 * always yields one row, so a value is returned for known and unknown packages alike.
	 */
	public AntwortValues hashesPruefen(String paketId, Connection conn) throws SQLException {
		AntwortValues aw = null;
		// zählt die im Paket vorhandenen Hashes
		String sql = "select count(ADTGEKID_HASH) from IMPORT_MELDUNG where PAKET_ID = ? and ADTGEKID_HASH is not null";
		PreparedStatement ps = conn.prepareStatement(sql);
		ps.setString(1, paketId);
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			int cnt = rs.getInt(1);
			if (cnt > 0) {
				aw = AntwortValues.OK;
			} else {
				aw = AntwortValues.HASH_BUILDUNG_ERROR;
			}
		}
		rs.close();
		ps.close();
		return aw;
	}

	/**
	 * Builds the work list through crArbListPatientFuerPaket and then records its status text in
	 * METAINFO_08 of the package's DATEI rows via registerArbeitslisteErstelltInDatei. On a false
	 * result an error text and the nichterfolgreich status are set instead. If an exception
	 * escapes the build, nothing is written to METAINFO_08.
	 */
	public PLSQLRueckgabe<Boolean> arbeitslisteFuerPacketErstellen(String gtdsBenutzerLogin,
			String paketId, Connection conn, OracleProcFuncFactory procFuncFactory)
					throws SQLException, UnsupportedEncodingException, KeineVergIDException {
		PLSQLRueckgabe<Boolean> arlistResult = crArbListPatientFuerPaket(gtdsBenutzerLogin, paketId, conn, procFuncFactory);
		if (arlistResult.getResult()) {
			arlistResult.setOutParameter(SQLPlusOutParameterNames.status,
					PaketVerarbeitungStatus.erfolgreich.toString());
		} else {
			arlistResult.setOutParameter(SQLPlusOutParameterNames.fehler,
					"Erstellen der Arbeitsliste war nicht erfolgreich");
			arlistResult.setOutParameter(SQLPlusOutParameterNames.status,
					PaketVerarbeitungStatus.nichterfolgreich.toString());

		}
		registerArbeitslisteErstelltInDatei(conn,
				arlistResult.getOutParameter(SQLPlusOutParameterNames.status), paketId);

		return arlistResult;
	}

	/**
	 * Calls VERARBEITE_PAKET with the package id and three nulls and maps its named return
	 * parameters: success when FEHLER is null, and FEHLER and MELDUNG are copied into the result
	 * when present. Unlike the other stages it writes nothing to DATEI and takes no Connection of
	 * its own.
	 */
	public PLSQLRueckgabe<Boolean> qualitaetPruefen(String paketId,
			OracleProcFuncFactory procFuncFactory) throws SQLException {
		PLSQLRueckgabe<Boolean> arlistResult = new PLSQLRueckgabe<>();
		OracleFunction verarbPaket = procFuncFactory.getOracleFunction(
				ORACLE_PROC_FUNC2.VERARBEITE_PAKET, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,
				ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,
				ORACLE_JAVA_TYPE_MAPPING.VARCHAR2);
		verarbPaket.setParamValues(paketId, null, null, null);
		PLSQLRueckgabe2 rueck = verarbPaket.executeFunction();
		arlistResult.setResult((rueck.getRueckgabeParam("FEHLER").getValue() == null));
		if (rueck.getRueckgabeParam("FEHLER").getValue() != null) {
			arlistResult.setOutParameter(SQLPlusOutParameterNames.fehler,
					rueck.getRueckgabeParam("FEHLER").getValue().toString());
		}
		if (rueck.getRueckgabeParam("MELDUNG").getValue() != null) {
			arlistResult.setOutParameter(SQLPlusOutParameterNames.meldung,
					rueck.getRueckgabeParam("MELDUNG").getValue().toString());
		}
		return arlistResult;
	}

	/**
	 * Creates one EXTERNER_PATIENT work-list entry per patient row of the package, then applies
	 * IMPORT_STATUS quality results and finally the diagnosis filter. The diagnosis filter only
	 * acts on entries whose ICD column is filled; the insert in insertArbeitsListePatient does not
	 * fill ICD, so freshly inserted entries are skipped by it unless the column was set before.
	 * The result is created as true and not changed here; failures arrive as exceptions.
	 */
	public PLSQLRueckgabe<Boolean> crArbListPatientFuerPaket(String gtdsBenutzerLogin,
			String paketId, Connection conn, OracleProcFuncFactory procFuncFactory)
					throws SQLException, UnsupportedEncodingException, KeineVergIDException {
		PLSQLRueckgabe<Boolean> rueckgabe = new PLSQLRueckgabe<>(true);

		String crArbListPatientPaket_sql1 = "select distinct ep.* "
				+ "from EXTERNER_PATIENT ep "
				+ "where ep.PAKET_ID = ? "
				+ "order by ep.PAKET_ID, ep.PATIENTEN_ID";
		PreparedStatement crArbListPatientPaket_ps1 = conn.prepareStatement(
				crArbListPatientPaket_sql1, ResultSet.TYPE_FORWARD_ONLY);
		crArbListPatientPaket_ps1.setFetchSize(fetchsize);
		crArbListPatientPaket_ps1.setString(1, paketId);
		ResultSet rs_crArbListPaket = crArbListPatientPaket_ps1.executeQuery();
		while (rs_crArbListPaket.next()) {
			Patient p = new Patient();
			// Fills the Patient from import column names; its package and patient id drive the
			// melder lookup and the existence check for the entry.
			setObjectFromResultSetBeiImportName(p, rs_crArbListPaket,
					PatientFields.aenderungsdatum);
			// The melder id found here stays on the Patient object; insertArbeitsListePatient does
			// not store it, and MELDER_ID of the entry is filled by melderInArbeitslisteNachtragen
			// or icd_melder_meldedatum_einzugsbereich_nachtragen.
			setMelderIdInPatient(p, conn);
			insertArbeitsListePatient(gtdsBenutzerLogin, p, conn);
		}
		rs_crArbListPaket.close();
		crArbListPatientPaket_ps1.close();
		// Quality statuses run after all entries exist, because setBearbStatusInArbListe only
		// updates existing rows and changes nothing for a patient without an entry.
		arbeitslistePruefenNachQualitaet(gtdsBenutzerLogin, paketId, conn);
		arbeitslistePruefennachDiagnosenFilter(gtdsBenutzerLogin, paketId, conn, procFuncFactory);
		rueckgabe.setOutParameter(SQLPlusOutParameterNames.status, PaketVerarbeitungStatus.erfolgreich.toString());
		return rueckgabe;
	}

	/**
	 * Takes the first of the distinct MELDER_ID values for the patient in the package; with
	 * several melders the query has no ORDER BY, so the choice is left to the database. With no
	 * row the Patient keeps its previous melder id.
	 */
	public void setMelderIdInPatient(Patient p, Connection conn) throws SQLException {
		String getMelder_sql = "select distinct im.MELDER_ID from "
				+ "IMPORT_MELDUNG im "
				+ "where im.PAKET_ID = ? and im.EXTERNE_PATIENTEN_ID = ?";
		PreparedStatement getMelder_ps = conn.prepareStatement(getMelder_sql,
				ResultSet.TYPE_FORWARD_ONLY);
		getMelder_ps.setString(1, p.getPaketId());
		getMelder_ps.setString(2, p.getPatientenId());
		ResultSet rs_melder2 = getMelder_ps.executeQuery();
		if (rs_melder2.next()) {
			p.setMelderId(rs_melder2.getString(1));
		}
		rs_melder2.close();
		getMelder_ps.close();
	}

	/**
	 * Returns the package's EXTERNER_PATIENT entry for the patient, creating it only if none
	 * exists, so calling it twice for the same patient yields one row. A new entry gets its id
	 * from the ARBLIST_ID sequence, PAT_ID 0, BEARB_STATUS 'K' and SYSDATE for both dates. The
	 * returned object mirrors the inserted columns except dates and status, which are set only in
	 * the database.
	 */
	public Arbeitsliste insertArbeitsListePatient(String gtdsBenutzerLogin, Patient p,
			Connection conn) throws SQLException {
		String isArbListVorh_sql2 = "select a.* from ARBEITSLISTE a where a.PAKET_ID = ? and a.PATIENTEN_ID = ? and a.IMPORT_OBJEKT = 'EXTERNER_PATIENT'";
		PreparedStatement isArbListVorh_ps2 = conn.prepareStatement(isArbListVorh_sql2,
				ResultSet.TYPE_FORWARD_ONLY);
		isArbListVorh_ps2.setString(1, p.getPaketId());
		isArbListVorh_ps2.setString(2, p.getPatientenId());
		Arbeitsliste ar = new Arbeitsliste();
		ResultSet rs = isArbListVorh_ps2.executeQuery();

		if (rs.next()) {
			setObjectFromResultSetBeiGTDSName(ar, rs, ArbeitslisteFields.abschlBenutzer);

		} else {
			String arbl_seq_sql = "select ARBLIST_ID.nextval from dual";
			PreparedStatement arbl_seq_ps = conn.prepareStatement(arbl_seq_sql);
			// The sequence select from dual yields one row, so id is the next sequence value; 0
			// would remain only if it yielded none.
			int id = 0;
			ResultSet rs_id = arbl_seq_ps.executeQuery();
			if (rs_id.next()) {
				id = rs_id.getInt(1);
			}
			rs_id.close();
			arbl_seq_ps.close();

			String crArbListeEintrag_sql2 = "insert into ARBEITSLISTE (ID, ERSTELL_BENUTZER, "
					+ "AENDER_BENUTZER, IMPORT_OBJEKT, ERSTELLUNGSDATUM, AENDERUNGSDATUM, "
					+ "PATIENTEN_ID, IMPORT_QUELLE, PAKET_ID, PAT_ID, BEARB_STATUS ) values "
					+ "(?,?,?,?,SYSDATE,SYSDATE,?,?,?,?,'K')";

			PreparedStatement crArbListeEintrag_ps2 = conn.prepareStatement(crArbListeEintrag_sql2);
			crArbListeEintrag_ps2.setInt(1, id);
			// Each bound value is copied into the returned object as well, so the caller sees the
			// new id without reading the row back.
			ar.setId(id);
			crArbListeEintrag_ps2.setString(2, gtdsBenutzerLogin);
			ar.setErstellBenutzer(gtdsBenutzerLogin);
			crArbListeEintrag_ps2.setString(3, gtdsBenutzerLogin);
			ar.setAenderBenutzer(gtdsBenutzerLogin);
			crArbListeEintrag_ps2.setString(4, "EXTERNER_PATIENT");
			ar.setImportObjekt("EXTERNER_PATIENT");
			crArbListeEintrag_ps2.setString(5, p.getPatientenId());
			ar.setPatientenId(p.getPatientenId());
			crArbListeEintrag_ps2.setString(6, p.getImportQuelle());
			ar.setImportQuelle(p.getImportQuelle());
			crArbListeEintrag_ps2.setString(7, p.getPaketId());
			ar.setPaketId(p.getPaketId());
			crArbListeEintrag_ps2.setInt(8, 0);
			ar.setPatId(0);
			crArbListeEintrag_ps2.execute();
			crArbListeEintrag_ps2.close();
		}
		rs.close();
		isArbListVorh_ps2.close();
		return ar;
	}

	/**
	 * Builds an SQL fragment restricting a.FK_EINZUGSBEREICH_ID to the map's keys, so the query it
	 * is appended to must alias ARBEITSLISTE as a. Example: keys {3, 7} give " and
	 * (a.FK_EINZUGSBEREICH_ID = 3 OR a.FK_EINZUGSBEREICH_ID = 7) "; an empty map gives an empty
	 * string and thus no restriction. Key order follows HashMap iteration.
	 */
	public String getEinzugsbereichFilter(HashMap<Integer, String> einzugsbereicheMap) {
		StringBuilder sql = new StringBuilder();
		if (einzugsbereicheMap.size() > 0) {
			sql.append(" and (");
			Integer[] ids = new Integer[einzugsbereicheMap.keySet().size()];
			einzugsbereicheMap.keySet().toArray(ids);
			for (int i = 0; i < ids.length; i++) {
				int id = ids[i];
				sql.append("a.FK_EINZUGSBEREICH_ID = " + id);
				// The separator goes only between ids, so a single key gives one comparison inside
				// the parentheses.
				if (i < ids.length - 1) {
					sql.append(" OR ");
				}
			}
			sql.append(") ");
		}
		return sql.toString();
	}

	/**
	 * Loads the areas from parameters only while the cached map is empty; if the parameters yield
	 * no ids the map stays empty and the lookup repeats on every call.
	 */
	public String getEinzugsbereichFilter(OracleProcFuncFactory procFuncFactory)
			throws SQLException {
		if (getEizugsbereiche().size() == 0) {
			setEinzugsBereiche(procFuncFactory);
		}
		return getEinzugsbereichFilter(getEizugsbereiche());
	}

	/**
	 * Reads area ids only when MATCHAPPEINZUG is set at all, then splits MATCHAPPEINZUG_ID at '#'
	 * and stores each id with the folder parameter MATCHAPPEINZUG.ORDNER#<id>. Example: "3#7" adds
	 * keys 3 and 7. Entries are added to the existing map and never removed, so a second call
	 * merges rather than replaces.
	 */
	public void setEinzugsBereiche(OracleProcFuncFactory procFuncFactory) throws SQLException {
		String matchappeinzug = holeGTDSParameter(procFuncFactory, GTDS_PARAM_NAMES.MATCHAPPEINZUG.getParam());
		if (matchappeinzug != null) {
			String matchappeinzug_id = holeGTDSParameter(procFuncFactory,
					GTDS_PARAM_NAMES.MATCHAPPEINZUG_ID.getParam());
			if (matchappeinzug_id != null) {
				String[] ids = matchappeinzug_id.split("#");
				for (String id : ids) {
					// A piece that is not an integer, e.g. "x" in "3#x#7", throws
					// NumberFormatException, which is printed and skipped; a failing parameter
					// lookup for one id is handled the same way, and the remaining ids are still
					// processed.
					try {
						int einzugsbereichId = Integer.parseInt(id);
						String path = holeGTDSParameter(procFuncFactory,
								"MATCHAPPEINZUG.ORDNER#" + einzugsbereichId);
						// An id without a folder parameter is still registered with a null value,
						// so it counts for getEinzugsbereichFilter.
						if (path != null) {
							getEizugsbereiche().put(einzugsbereichId, path);
						} else {
							getEizugsbereiche().put(einzugsbereichId, null);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			getEizugsbereiche().clone();
		}
	}

	/**
	 * Fills ICD for the package's EXTERNER_PATIENT entries whose ICD is null: the distinct
	 * non-null codes from IMPORT_TUMOR are joined with commas, and when there are none the code is
	 * derived from topography and histology via getICDNachTopoUndHisto. The two inner statements
	 * are prepared once and rebound for each entry.
	 */
	public void icd10InArbeitslisteNachtragen(String paketId, Connection conn,
			OracleProcFuncFactory procFuncFactory) throws SQLException {
		String icdAusImportTumor_sql = "select distinct icd from IMPORT_TUMOR it where it.PATIENTEN_ID = ? and it.PAKET_ID = ?";
		PreparedStatement icdAusImportTumor_ps = conn.prepareStatement(icdAusImportTumor_sql);

		String icd10Eintragen_sql = "update arbeitsliste set ICD = ? where PAKET_ID = ? and PATIENTEN_ID = ?";
		PreparedStatement icd10Eintragen_ps = conn.prepareStatement(icd10Eintragen_sql);

		String arblistOhneICD10_sql = "SELECT A.* "
				+ "FROM ARBEITSLISTE A "
				+ "WHERE A.IMPORT_OBJEKT = 'EXTERNER_PATIENT' "
				+ "AND A.ICD IS NULL "
				+ "AND A.PAKET_ID = ?";
		PreparedStatement arblistOhneICD10_ps = conn.prepareStatement(arblistOhneICD10_sql);
		arblistOhneICD10_ps.setString(1, paketId);
		ResultSet arblistOhneICD10_rs = arblistOhneICD10_ps.executeQuery();

		while (arblistOhneICD10_rs.next()) {
			String patientenId = arblistOhneICD10_rs.getString("PATIENTEN_ID");

			icdAusImportTumor_ps.setString(1, patientenId);
			icdAusImportTumor_ps.setString(2, paketId);
			ResultSet icdAusImportTumor_rs = icdAusImportTumor_ps.executeQuery();

			String icd10 = "";
			while (icdAusImportTumor_rs.next()) {
				String temp = icdAusImportTumor_rs.getString(1);
				if (temp != null) {
					// Each code gets a trailing comma that is cut off below. Example: codes A1 and
					// B2 give "A1,B2," and then "A1,B2"; their order is not fixed because DISTINCT
					// has no ORDER BY.
					icd10 = icd10 + temp + ",";
				}
			}

			icdAusImportTumor_rs.close();

			// An empty string means IMPORT_TUMOR had no non-null ICD for the patient.
			if ("".equals(icd10)) {
				icd10 = getICDNachTopoUndHisto(paketId, patientenId, conn, procFuncFactory);
			} else {
				icd10 = icd10.substring(0, icd10.length() - 1);
			}

			// The fallback can return null; then nothing is written and the entry is picked up
			// again on the next run. The update matches every entry of this patient in the
			// package, not only the EXTERNER_PATIENT one.
			if (icd10 != null) {
				icd10Eintragen_ps.setString(1, icd10);
				icd10Eintragen_ps.setString(2, paketId);
				icd10Eintragen_ps.setString(3, patientenId);
				icd10Eintragen_ps.executeUpdate();
			}

		}

		arblistOhneICD10_rs.close();
		arblistOhneICD10_ps.close();
		icdAusImportTumor_ps.close();
		icd10Eintragen_ps.close();
	}

	/**
	 * Sets MELDEDATUM of each package EXTERNER_PATIENT entry that has none to the earliest
	 * IMPORT_MELDUNG.meldedatum of that patient. MIN always returns one row, so with no messages
	 * the update writes null and the entry stays empty. The full timestamp is kept, unlike the
	 * date-only value written by icd_melder_meldedatum_einzugsbereich_nachtragen.
	 */
	public void meldedatumInArbeitslisteNachtragen(String paketId, Connection conn)
			throws SQLException {
		String meldedatum_sql = "SELECT MIN(meldedatum) AS meldedatum FROM import_meldung WHERE paket_id = ? AND externe_patienten_id = ?";
		PreparedStatement meldedatum_ps = conn.prepareStatement(meldedatum_sql);

		String updateMeldedatum_sql = "UPDATE arbeitsliste set meldedatum = ? WHERE id = ?";
		PreparedStatement updateMeldedatum_ps = conn.prepareStatement(updateMeldedatum_sql);

		String arblistOhneMeldedatum_sql = "SELECT A.* "
				+ "FROM ARBEITSLISTE A "
				+ "WHERE A.IMPORT_OBJEKT = 'EXTERNER_PATIENT' "
				+ "AND A.MELDEDATUM IS NULL "
				+ "AND A.PAKET_ID = ?";
		PreparedStatement arblistOhneMeldedatum_ps = conn.prepareStatement(
				arblistOhneMeldedatum_sql);
		arblistOhneMeldedatum_ps.setString(1, paketId);
		ResultSet arblistOhneMeldedatum_rs = arblistOhneMeldedatum_ps.executeQuery();

		while (arblistOhneMeldedatum_rs.next()) {
			String patientenId = arblistOhneMeldedatum_rs.getString("PATIENTEN_ID");
			int id = arblistOhneMeldedatum_rs.getInt("ID");

			meldedatum_ps.setString(1, paketId);
			meldedatum_ps.setString(2, patientenId);
			ResultSet meldedatum_rs = meldedatum_ps.executeQuery();

			if (meldedatum_rs.next()) {
				Timestamp meldedatum = meldedatum_rs.getTimestamp(1);

				updateMeldedatum_ps.setTimestamp(1, meldedatum);
				updateMeldedatum_ps.setInt(2, id);
				updateMeldedatum_ps.executeUpdate();
			}

			meldedatum_rs.close();
		}

		arblistOhneMeldedatum_rs.close();
		meldedatum_ps.close();
		arblistOhneMeldedatum_ps.close();
		updateMeldedatum_ps.close();

	}

	/**
	 * Sets MELDER_ID of each package EXTERNER_PATIENT entry that has none to the first distinct
	 * melder id of the patient's IMPORT_MELDUNG rows; with several melders the choice is left to
	 * the database, and with none the entry stays unchanged.
	 */
	public void melderInArbeitslisteNachtragen(String paketId, Connection conn) throws SQLException {
		String updateMelder_sql = "UPDATE arbeitsliste set melder_id = ? WHERE id = ?";
		PreparedStatement updateMelder_ps = conn.prepareStatement(updateMelder_sql);

		String melder_sql = "SELECT DISTINCT melder_id FROM import_meldung WHERE paket_id = ? AND externe_patienten_id = ?";
		PreparedStatement melder_ps = conn.prepareStatement(melder_sql);

		String arblistOhneMeldedatum_sql = "SELECT A.* "
				+ "FROM ARBEITSLISTE A "
				+ "WHERE A.IMPORT_OBJEKT = 'EXTERNER_PATIENT' "
				+ "AND A.MELDER_ID IS NULL "
				+ "AND A.PAKET_ID = ?";
		PreparedStatement arblistOhneMeldedatum_ps = conn.prepareStatement(
				arblistOhneMeldedatum_sql);
		arblistOhneMeldedatum_ps.setString(1, paketId);
		ResultSet arblistOhneMeldedatum_rs = arblistOhneMeldedatum_ps.executeQuery();

		while (arblistOhneMeldedatum_rs.next()) {
			int id = arblistOhneMeldedatum_rs.getInt("ID");
			String patientenId = arblistOhneMeldedatum_rs.getString("PATIENTEN_ID");

			melder_ps.setString(1, paketId);
			melder_ps.setString(2, patientenId);
			ResultSet melder_rs = melder_ps.executeQuery();

			if (melder_rs.next()) {
				String melderId = melder_rs.getString(1);

				updateMelder_ps.setString(1, melderId);
				updateMelder_ps.setInt(2, id);
				updateMelder_ps.executeUpdate();
			}

			melder_rs.close();
		}

		arblistOhneMeldedatum_rs.close();
		updateMelder_ps.close();
		arblistOhneMeldedatum_ps.close();
		melder_ps.close();
	}

	/**
	 * Fills FK_EINZUGSBEREICH_ID for every package entry that lacks it, whatever its
	 * IMPORT_OBJEKT. When isRuedPaket is true the postal code comes from the external patient,
	 * otherwise from the melder's matched doctor, falling back to the matched department. The area
	 * is then looked up for that code among the ids in MATCHAPPEINZUG_ID; entries without a code,
	 * parameter or area stay null.
	 */
	public void einzugsBereichNachtragen(String paketId, Connection conn,
			OracleProcFuncFactory procFuncFactory) throws SQLException, UnsupportedEncodingException {
		String updateArbListEinBereich_sql = "update ARBEITSLISTE set FK_EINZUGSBEREICH_ID = ? where ID = ?";
		PreparedStatement updateArbListEinBereich_ps = conn
				.prepareStatement(updateArbListEinBereich_sql);

		String selectExtPat_sql = "select * from EXTERNER_PATIENT where PATIENTEN_ID = ? and PAKET_ID = ?";
		PreparedStatement selectExtPat_ps = conn.prepareStatement(selectExtPat_sql);

		String arblistOhneEinzug_sql = "SELECT A.* "
				+ "FROM ARBEITSLISTE A "
				+ "WHERE A.FK_EINZUGSBEREICH_ID IS NULL "
				+ "AND A.PAKET_ID = ?";
		PreparedStatement arblistOhneEinzug_ps = conn.prepareStatement(arblistOhneEinzug_sql);
		arblistOhneEinzug_ps.setString(1, paketId);
		ResultSet arblistOhneEinzug_rs = arblistOhneEinzug_ps.executeQuery();

		while (arblistOhneEinzug_rs.next()) {
			Arbeitsliste ar = new Arbeitsliste();
			setObjectFromResultSetBeiGTDSName(ar, arblistOhneEinzug_rs,
					ArbeitslisteFields.abschlBenutzer);

			// isRuedPaket depends only on the package, so it gives the same answer for every entry
			// in this loop.
			boolean isRuedpaket = isRuedPaket(paketId, conn);
			String plz = null;
			if (isRuedpaket) {
				selectExtPat_ps.setString(1, ar.getPatientenId());
				selectExtPat_ps.setString(2, paketId);
				ResultSet selectExtPat_rs = selectExtPat_ps.executeQuery();
				Patient p = new Patient();
				// If the patient row is missing, the empty Patient yields a null postal code and
				// the entry is skipped.
				if (selectExtPat_rs.next()) {
					setObjectFromResultSetBeiImportName(p, selectExtPat_rs,
							PatientFields.aenderungsdatum);
				}
				selectExtPat_rs.close();

				plz = p.getPlz();
			} else {
				MelderBundle melderBundle = findMelder(ar.getMelderId(), paketId, conn);
				// The doctor's postal code takes precedence; the department's is used only when
				// getGtdsArzt() is null.
				if (melderBundle.getGtdsArzt() != null) {
					plz = melderBundle.getGtdsArzt().getPlz();
				} else if (melderBundle.getGtdsAbteilung() != null) {
					plz = melderBundle.getGtdsAbteilung().getPlz();
				}
			}

			if (plz != null) {
				String para = holeGTDSParameter(procFuncFactory,
						GTDS_PARAM_NAMES.MATCHAPPEINZUG_ID.getParam());
				if (para != null) {
					// getEinzugsbereichFuerPLZ returns null both for no match and for a 0 result,
					// so only a real area id is written.
					Integer einzugsbereich = getEinzugsbereichFuerPLZ(plz, para, procFuncFactory);

					if (einzugsbereich != null) {
						updateArbListEinBereich_ps.setInt(1, einzugsbereich);
						updateArbListEinBereich_ps.setInt(2, ar.getId());
						updateArbListEinBereich_ps.executeUpdate();
					}
				}
			}
		}

		arblistOhneEinzug_rs.close();
		arblistOhneEinzug_ps.close();
		selectExtPat_ps.close();
		updateArbListEinBereich_ps.close();
	}

	/**
	 * Calls HOLE_GTDS_PARAMETER with the parameter name and a null second argument and returns the
	 * function result as text, or null. Callers across this class treat null as "parameter not
	 * set" and fall back to defaults or skip a step.
	 */
	public String holeGTDSParameter(OracleProcFuncFactory procFuncFactory,
			String welchen) throws SQLException {
		OracleFunction of = procFuncFactory.getOracleFunction(
				ORACLE_PROC_FUNC2.HOLE_GTDS_PARAMETER, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,
				ORACLE_JAVA_TYPE_MAPPING.VARCHAR2);
		of.setParamValues(welchen, null);
		PLSQLRueckgabe2 rueck = of.executeFunction();
		return rueck.getResult().getValue() != null ? rueck.getResult().getValue().toString()
				: null;
	}

	/**
	 * The same with a new factory on conn, for callers without one (sql.gtds.PaketVorbereiten).
	 */
	public static String holeGTDSParameter(Connection conn, String welchen) throws SQLException {
		// Each call builds a fresh factory and a fresh instance, so none of the instance caches
		// (areas, system parameters, remunerations) are shared with other callers.
		return new PaketImportUndVorbereitung().holeGTDSParameter(getOracleProcFuncFactory(conn), welchen);
	}

	public static OracleProcFuncFactory getOracleProcFuncFactory(Connection conn) throws SQLException {
		return new OracleProcFuncFactory(conn);
	}

	/**
	 * Inserts a new GTDS_PARAMETER row for the parameter with the given value and user, null
	 * department and mandant, SYSDATE as change date and the enum's description. It does not check
	 * for an existing row, so calling it twice adds two rows unless a database constraint rejects
	 * the second.
	 */
	public static void insertGTDSParameter(GTDS_PARAM_NAMES gpn, String wert, String login,
			Connection conn) throws SQLException {
		String insertGTDSParam_sql = "insert into GTDS_PARAMETER (PARAMETER, WERT, "
				+ "FK_BENUTZERBENUTZE, FK_ABTEILUNGABTEIL, FK_MANDANTID, AENDERUNGSDATUM, "
				+ "P_BESCHREIBUNG) values (?,?,?,?,?, sysdate, ?)";
		PreparedStatement insertGTDSParam_ps = conn.prepareStatement(insertGTDSParam_sql);
		insertGTDSParam_ps.setString(1, gpn.getParam());
		insertGTDSParam_ps.setString(2, wert);
		insertGTDSParam_ps.setString(3, login);
		insertGTDSParam_ps.setString(4, null);
		insertGTDSParam_ps.setString(5, null);
		insertGTDSParam_ps.setString(6, gpn.getBeschreibung());
		insertGTDSParam_ps.executeUpdate();
		insertGTDSParam_ps.close();
	}

	/**
	 * Passes a null user, so FK_BENUTZERBENUTZE is stored as null.
	 */
	public void insertGTDSParameter(GTDS_PARAM_NAMES gpn, String wert, Connection conn)
			throws SQLException {
		insertGTDSParameter(gpn, wert, null, conn);
	}

	/**
	 * Updates only the row of the given login. A null login matches nothing, because a comparison
	 * with NULL is never true in SQL; the three-argument variant updates without that restriction.
	 */
	public void updateGTDSParameter(GTDS_PARAM_NAMES gpn, String wert, String login,
			Connection conn) throws SQLException {
		String updateGTDSParameter_sql2 = "UPDATE GTDS_Parameter SET Wert = ? where PARAMETER = ? and FK_BENUTZERBENUTZE = ?";
		PreparedStatement updateGTDSParameter_ps2 = conn
				.prepareStatement(updateGTDSParameter_sql2);
		updateGTDSParameter_ps2.setString(1, wert);
		updateGTDSParameter_ps2.setString(2, gpn.getParam());
		updateGTDSParameter_ps2.setString(3, login);
		updateGTDSParameter_ps2.executeUpdate();
		updateGTDSParameter_ps2.close();
	}

	/**
	 * Updates the value in every row with that parameter name, across all users.
	 */
	public void updateGTDSParameter(GTDS_PARAM_NAMES gpn, String wert, Connection conn)
			throws SQLException {
		String updateGTDSParameter_sql1 = "UPDATE GTDS_Parameter SET Wert = ? where PARAMETER = ?";
		PreparedStatement updateGTDSParameter_ps1 = conn
				.prepareStatement(updateGTDSParameter_sql1);
		updateGTDSParameter_ps1.setString(1, wert);
		updateGTDSParameter_ps1.setString(2, gpn.getParam());
		updateGTDSParameter_ps1.executeUpdate();
		updateGTDSParameter_ps1.close();
	}

	/**
	 * Creates the map on first access, so callers never receive null.
	 */
	public HashMap<Integer, String> getEizugsbereiche() {
		if (eizugsbereiche == null) {
			eizugsbereiche = new HashMap<Integer, String>();
		}
		return eizugsbereiche;
	}

	/**
	 * Derives an ICD from the first diagnosis tumor's topography and histology together with the
	 * system-wide Lokalisation and Histologie Auflage values, calling LOK_HIST_NACH_ICD with them
	 * and the fixed arguments "10" and "PT". Either code can be null when no row or no histology
	 * exists and is then passed on as null. Returns the function result as text or null.
	 */
	public String getICDNachTopoUndHisto(String paketId, String patientenId, Connection conn,
			OracleProcFuncFactory procFuncFactory) throws SQLException {
		String[] topohisto = getTopoHisto(paketId, patientenId, conn);
		Systemweite_parameter swp = getSystemweiteParameter(conn);

		OracleFunction of = procFuncFactory.getOracleFunction(
				ORACLE_PROC_FUNC2.LOK_HIST_NACH_ICD, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,
				ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,
				ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,
				ORACLE_JAVA_TYPE_MAPPING.VARCHAR2);
		//TODO: prüfe auf richtige Parameter
		of.setParamValues(topohisto[0], swp.getLokalisationAuflage(), topohisto[1],
				swp.getHistologieAuflage(), "10", "PT");
		PLSQLRueckgabe2 rueck = of.executeFunction();
		return rueck.getResult().getValue() != null ? rueck.getResult().getValue().toString()
				: null;
	}

	/**
	 * Liefert Topo und Histo in Array mit Länge 2. Wenn keine Informationen drin stehen, dann soll die Array so aussehen: {null, null}
	 */
	public String[] getTopoHisto(String paketId, String patientenId, Connection conn)
			throws SQLException {
		// The select strips every 'C' and '.' from the topography code, e.g. "C50.1" becomes
		// "501". The left join keeps the tumor row when no histology matches, leaving the second
		// element null. Only the first matching row is used, and with several diagnosis rows no
		// ORDER BY decides which.
		String[] s = new String[2];
		String getTopoHisto_sql = "SELECT replace(replace(it.topo_code, 'C'), '.'), ih.histo_code FROM import_tumor it "
				+ "LEFT OUTER JOIN import_histologie ih ON ih.paket_id = it.paket_id AND ih.patienten_id = it.patienten_id AND ih.meldung_id = it.meldung_id "
				+ "WHERE it.paket_id = ? AND it.patienten_id = ? AND it.adtgekid_element = 'Diagnose'";
		PreparedStatement getTopoHisto_ps = conn.prepareStatement(getTopoHisto_sql);
		getTopoHisto_ps.setString(1, paketId);
		getTopoHisto_ps.setString(2, patientenId);
		ResultSet rs = getTopoHisto_ps.executeQuery();
		if (rs.next()) {
			s[0] = rs.getString(1);
			s[1] = rs.getString(2);
		}
		rs.close();
		getTopoHisto_ps.close();
		return s;
	}

	/**
	 * Loads only the first SYSTEMWEITE_PARAMETER row. The object is assigned before the query, so
	 * an empty table leaves an empty but non-null object and the table is not queried again by
	 * this instance.
	 */
	private Systemweite_parameter getSystemweiteParameter(Connection conn) throws SQLException {
		if (systemweiteParameter == null) {
			this.systemweiteParameter = new Systemweite_parameter();
			String getSystemweiteParameter_sql = "select * from SYSTEMWEITE_PARAMETER";
			PreparedStatement getSystemweiteParameter_ps = conn.prepareStatement(
					getSystemweiteParameter_sql);
			ResultSet rs = getSystemweiteParameter_ps.executeQuery();
			if (rs.next()) {
				setObjectFromResultSetBeiGTDSName(systemweiteParameter, rs,
						Systemweite_parameterFields.annArborAuflage);
			}
			rs.close();
			getSystemweiteParameter_ps.close();
		}
		return this.systemweiteParameter;
	}

	/**
	 * True when at least one DATEI row for the package has "RD" anywhere in METAINFO_03, which
	 * registerPaketInDerDatei fills with the validation schema.
	 */
	public boolean isRuedPaket(String paketId, Connection conn) throws SQLException {
		String isRuedMelder_sql = "select id from DATEI where METAINFO_01 = ? and METAINFO_03 like '%RD%'";
		PreparedStatement isRuedMelder_ps = conn.prepareStatement(isRuedMelder_sql);
		isRuedMelder_ps.setString(1, paketId);
		ResultSet rs = isRuedMelder_ps.executeQuery();
		boolean ja = rs.next();
		rs.close();
		isRuedMelder_ps.close();
		return ja;
	}

	/**
	 * Calls the function ID with the postal code and the '#'-separated area ids and returns the
	 * result as an Integer. A null or "0" result gives null, so 0 never reaches callers as an
	 * area; a non-numeric result throws NumberFormatException. Example: "7" gives 7.
	 */
	public Integer getEinzugsbereichFuerPLZ(String plz, String ids,
			OracleProcFuncFactory procFuncFactory) throws SQLException {
		OracleFunction of = procFuncFactory.getOracleFunction(ORACLE_PROC_FUNC2.ID,
				ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2);
		of.setParamValues(plz, ids);
		PLSQLRueckgabe2 rueck = of.executeFunction();
		if (rueck.getResult().getValue() != null
				&& Integer.parseInt(rueck.getResult().getValue().toString()) != 0) {
			return new Integer(rueck.getResult().getValue().toString());
		} else {
			return null;
		}
	}

	/**
	 * Completes ICD, MELDEDATUM, MELDER_ID and FK_EINZUGSBEREICH_ID in one pass for every package
	 * entry, of any IMPORT_OBJEKT, that lacks at least one of them, fetching only the missing
	 * values and then writing all four back. The melder id filled in this pass is the one used to
	 * find doctor and department postal codes for the area. All lookups are prepared once and
	 * rebound per entry.
	 */
	public void icd_melder_meldedatum_einzugsbereich_nachtragen(String paketId, Connection conn,
			OracleProcFuncFactory procFuncFactory) throws SQLException {

		String update_ar_sql = "update arbeitsliste set icd = ?, meldedatum = ?, melder_id = ?, FK_EINZUGSBEREICH_ID = ? where id = ?";
		PreparedStatement update_ar_ps = conn.prepareStatement(update_ar_sql);

		String arztPLZ_sql = "SELECT ar.PLZ FROM ID_MATCH idm JOIN ARZT ar ON ar.ARZT_ID = idm.EIGENE_ID WHERE idm.FK_ANDERE_EINRICHTUNG_ID = ? AND idm.ANDERE_ID = ? AND idm.OBJEKT = 'ARZT'";
		PreparedStatement arztPLZ_ps = conn.prepareStatement(arztPLZ_sql);

		String abtPLZ_sql = "SELECT ab.PLZ FROM ID_MATCH idm JOIN ABTEILUNG ab ON ab.ABTEILUNG_ID = idm.EIGENE_ID WHERE idm.FK_ANDERE_EINRICHTUNG_ID = ? AND idm.ANDERE_ID = ? AND idm.OBJEKT = 'ABTEILUNG'";
		PreparedStatement abtPLZ_ps = conn.prepareStatement(abtPLZ_sql);

		String patPLZ_sql = "select PLZ from EXTERNER_PATIENT where PAKET_ID = ? and PATIENTEN_ID = ?";
		PreparedStatement patPLZ_ps = conn.prepareStatement(patPLZ_sql);

		String patAdressenPLZ_sql = "select PLZ from IMPORT_PATIENT_ADRESSE where PAKET_ID = ? and PATIENTEN_ID = ?";
		PreparedStatement patAdressenPLZ_ps = conn.prepareStatement(patAdressenPLZ_sql);

		String getIcd_sql = "SELECT DISTINCT icd FROM import_tumor WHERE paket_id = ? AND patienten_id = ?";
		PreparedStatement getIcd_ps = conn.prepareStatement(getIcd_sql);

		String getMeldedatum_sql = "SELECT MIN(meldedatum) AS meldedatum FROM import_meldung WHERE paket_id = ? AND externe_patienten_id = ?";
		PreparedStatement getMeldedatum_ps = conn.prepareStatement(getMeldedatum_sql);

		String getMelderId_sql = "SELECT DISTINCT melder_id FROM import_meldung WHERE paket_id = ? AND externe_patienten_id = ?";
		PreparedStatement getMelderId_ps = conn.prepareStatement(getMelderId_sql);

		String icdMelderMededat_sql = "SELECT * FROM arbeitsliste WHERE (icd IS NULL or meldedatum IS NULL or melder_id IS NULL or FK_EINZUGSBEREICH_ID is null) and paket_id = ?";
		PreparedStatement icdMelderMededat_ps = conn.prepareStatement(icdMelderMededat_sql);
		icdMelderMededat_ps.setString(1, paketId);
		ResultSet icdMelderMededat_rs = icdMelderMededat_ps.executeQuery();

		while (icdMelderMededat_rs.next()) {
			Arbeitsliste ar = new Arbeitsliste();
			setObjectFromResultSetBeiGTDSName(ar, icdMelderMededat_rs,
					ArbeitslisteFields.abschlBenutzer);

			if (ar.getIcd() == null) {
				getIcd_ps.setString(1, paketId);
				getIcd_ps.setString(2, ar.getPatientenId());
				ResultSet getIcd_rs = getIcd_ps.executeQuery();
				String icd = "";
				while (getIcd_rs.next()) {
					String ticd = getIcd_rs.getString(1);
					if (ticd != null) {
						// Codes are joined without a trailing comma: rows A1, null and B2 give
						// "A1,B2".
						icd += "".equals(icd) ? ticd : "," + ticd;
					}
				}
				getIcd_rs.close();

				// If no code exists, the topography and histology fallback is used and its result,
				// possibly null, is stored.
				if ("".equals(icd)) {
					icd = getICDNachTopoUndHisto(paketId, ar.getPatientenId(), conn,
							procFuncFactory);

				}
				ar.setIcd(icd);
			}

			if (ar.getMeldedatum() == null) {
				getMeldedatum_ps.setString(1, paketId);
				getMeldedatum_ps.setString(2, ar.getPatientenId());
				ResultSet getMeldedatum_rs = getMeldedatum_ps.executeQuery();
				if (getMeldedatum_rs.next()) {
					// Read with getDate, so only the date is written back, unlike
					// meldedatumInArbeitslisteNachtragen which keeps the timestamp.
					ar.setMeldedatum(getMeldedatum_rs.getDate(1));
				}
				getMeldedatum_rs.close();
			}

			if (ar.getMelderId() == null) {
				getMelderId_ps.setString(1, paketId);
				getMelderId_ps.setString(2, ar.getPatientenId());
				ResultSet getMelderId_rs = getMelderId_ps.executeQuery();
				if (getMelderId_rs.next()) {
					ar.setMelderId(getMelderId_rs.getString(1));
				}

				getMelderId_rs.close();
			}

			if (ar.getFkEinzugsbereichid() == null) {
				// The area is looked up only while MATCHAPPEINZUG_ID is set; otherwise
				// FK_EINZUGSBEREICH_ID stays null.
				String para = holeGTDSParameter(procFuncFactory,
						GTDS_PARAM_NAMES.MATCHAPPEINZUG_ID.getParam());
				if (para != null) {
					String plz = null;
					// Doctor and department matches are searched with the entry's IMPORT_QUELLE as
					// FK_ANDERE_EINRICHTUNG_ID and its melder id as ANDERE_ID; a null melder id
					// matches no row.
					arztPLZ_ps.setString(1, ar.getImportQuelle());
					arztPLZ_ps.setString(2, ar.getMelderId());
					ResultSet arztPLZ_rs = arztPLZ_ps.executeQuery();
					if (arztPLZ_rs.next()) {
						plz = arztPLZ_rs.getString(1);
					}
					arztPLZ_rs.close();

					Integer einzugsbereich = null;
					if (plz != null) {
						String ids = para;
						einzugsbereich = getEinzugsbereichFuerPLZ(plz, ids, procFuncFactory);
					}

					// wenn kein EInzugsbereich gefunden, dann kommt man zu der Abteilung:
					if (einzugsbereich == null) {
						// The department's postal code is looked up with the same keys; a null
						// code from that row is still passed to getEinzugsbereichFuerPLZ.
						abtPLZ_ps.setString(1, ar.getImportQuelle());
						abtPLZ_ps.setString(2, ar.getMelderId());
						ResultSet abtPL_rs = abtPLZ_ps.executeQuery();
						if (abtPL_rs.next()) {
							plz = abtPL_rs.getString(1);
							String ids = para;
							einzugsbereich = getEinzugsbereichFuerPLZ(plz, ids, procFuncFactory);
						}
						abtPL_rs.close();
					}

					// wenn immer noch kein EInzugsbereich gefunden, dann kommt man zu der Patienteninformationen
					if (einzugsbereich == null) {
						// Next fallback: the external patient's own postal code from
						// EXTERNER_PATIENT.
						patPLZ_ps.setString(1, paketId);
						patPLZ_ps.setString(2, ar.getPatientenId());
						ResultSet patPLZ_rs = patPLZ_ps.executeQuery();
						if (patPLZ_rs.next()) {
							plz = patPLZ_rs.getString(1);
							String ids = para;
							einzugsbereich = getEinzugsbereichFuerPLZ(plz, ids, procFuncFactory);
						}
						patPLZ_rs.close();

						// wenn immer noch kein EInzugsbereich gefunden, dann kommt man zu der Adressenliste des Patienten:
						if (einzugsbereich == null) {
							// Last fallback: each PLZ of the patient in IMPORT_PATIENT_ADRESSE is
							// tried in turn until one maps to an area; with no address rows the
							// area stays null.
							patAdressenPLZ_ps.setString(1, paketId);
							patAdressenPLZ_ps.setString(2, ar.getPatientenId());
							ResultSet patAdressenPLZ_rs = patAdressenPLZ_ps.executeQuery();
							while (patAdressenPLZ_rs.next()) {
								plz = patAdressenPLZ_rs.getString(1);
								String ids = para;
								einzugsbereich = getEinzugsbereichFuerPLZ(plz, ids, procFuncFactory);
								if (einzugsbereich != null) {
									break;
								}
							}
							patAdressenPLZ_rs.close();
						}
					}
					// Stored even when still null, and then written back as null below.
					ar.setFkEinzugsbereichid(einzugsbereich);
				}
			}

			// All four columns are rewritten; values that were already present come from the row
			// read above, so they are written back unchanged.
			update_ar_ps.setString(1, ar.getIcd());
			update_ar_ps.setDate(2, ar.getMeldedatum() != null
					? new java.sql.Date(ar.getMeldedatum().getTime())
							: null);
			update_ar_ps.setString(3, ar.getMelderId());
			update_ar_ps.setObject(4, ar.getFkEinzugsbereichid());
			update_ar_ps.setInt(5, ar.getId());
			update_ar_ps.executeUpdate();
		}
		icdMelderMededat_rs.close();
		update_ar_ps.close();

		arztPLZ_ps.close();
		abtPLZ_ps.close();
		patPLZ_ps.close();
		patAdressenPLZ_ps.close();
		getIcd_ps.close();
		getMelderId_ps.close();
		getMeldedatum_ps.close();
		icdMelderMededat_ps.close();
	}

	/**
	 * Gathers three views of a melder: the staged IMPORT_ARZT row for the package, then the doctor
	 * and the department that ID_MATCH maps the melder id to. Both ID_MATCH lookups use the import
	 * source read from IMPORT_ARZT, so without that row they search with whatever import source
	 * the fresh bundle holds. Each lookup takes only its first row; parts without a row keep their
	 * fields unset.
	 */
	public MelderBundle findMelder(String melderID, String paketID, Connection conn)
			throws SQLException {
		String findMelder_sql1 = "select ia.NAME, ia.VORNAME, ia.INSTITUTION, ia.STRASSE, ia.PLZ, ia.ORT, "
				+ "ia.VORWAHL, ia.TELEFON, ia.TELEFAX, ia.EMAIL,ia.IMPORT_QUELLE from IMPORT_ARZT ia where ia.MELDER_ID = ? and ia.PAKET_ID = ?";
		PreparedStatement findMelder_ps1 = conn.prepareStatement(findMelder_sql1,
				ResultSet.TYPE_FORWARD_ONLY);
		String findMelder_sql2 = "select ar.ARZT_ID, ar.NAME, ar.VORNAME, ar.INSTITUTION, ar.STRASSE, ar.PLZ, ar.ORT, "
				+ "ar.VORWAHL, ar.TELEFON, ar.TELEFAX, ar.EMAIL from ID_MATCH idm join ARZT ar on ar.ARZT_ID = idm.EIGENE_ID "
				+ "where idm.FK_ANDERE_EINRICHTUNG_ID = ? and idm.ANDERE_ID = ? and idm.OBJEKT = 'ARZT'";
		PreparedStatement findMelder_ps2 = conn.prepareStatement(findMelder_sql2,
				ResultSet.TYPE_FORWARD_ONLY);
		String findMelder_sql3 = "select ab.ABTEILUNG_ID, ab.KRANKENHAUS, ab.ABTEILUNG, "
				+ "ab.STRASSE, ab.PLZ, ab.ORT, ab.VORWAHL, ab.TELEFON, ab.TELEFAX, "
				+ "ab.EMAIL from ID_MATCH idm join ABTEILUNG ab on "
				+ "ab.ABTEILUNG_ID = idm.EIGENE_ID where idm.FK_ANDERE_EINRICHTUNG_ID = ? "
				+ "and idm.ANDERE_ID = ? and idm.OBJEKT = 'ABTEILUNG'";
		PreparedStatement findMelder_ps3 = conn.prepareStatement(findMelder_sql3,
				ResultSet.TYPE_FORWARD_ONLY);

		MelderBundle mb = new MelderBundle();

		findMelder_ps1.setString(1, melderID);
		findMelder_ps1.setString(2, paketID);
		// Melder and package id are set even when no IMPORT_ARZT row exists.
		mb.getImportArzt().setMelderId(melderID);
		mb.getImportArzt().setPaketId(paketID);
		ResultSet rs = findMelder_ps1.executeQuery();
		if (rs.next()) {
			mb.getImportArzt().setName(rs.getString(1));
			mb.getImportArzt().setVorname(rs.getString(2));
			mb.getImportArzt().setInstitution(rs.getString(3));
			mb.getImportArzt().setStrasse(rs.getString(4));
			mb.getImportArzt().setPlz(rs.getString(5));
			mb.getImportArzt().setOrt(rs.getString(6));
			mb.getImportArzt().setVorwahl(rs.getString(7));
			mb.getImportArzt().setTelefon(rs.getString(8));
			mb.getImportArzt().setTelefax(rs.getString(9));

			mb.getImportArzt().setEmail(rs.getString(10));
			mb.getImportArzt().setImportQuelle(rs.getString(11));
		}
		rs.close();
		findMelder_ps1.close();

		findMelder_ps2.setString(1, mb.getImportArzt().getImportQuelle());
		findMelder_ps2.setString(2, melderID);
		ResultSet rs2 = findMelder_ps2.executeQuery();
		if (rs2.next()) {
			mb.getGtdsArzt().setArztId(new Integer(rs2.getInt(1)));
			mb.getGtdsArzt().setName(rs2.getString(2));
			mb.getGtdsArzt().setVorname(rs2.getString(3));
			mb.getGtdsArzt().setInstitution(rs2.getString(4));
			mb.getGtdsArzt().setStrasse(rs2.getString(5));
			mb.getGtdsArzt().setPlz(rs2.getString(6));
			mb.getGtdsArzt().setOrt(rs2.getString(7));
			mb.getGtdsArzt().setVorwahl(rs2.getString(8));
			mb.getGtdsArzt().setTelefon(rs2.getString(9));
			mb.getGtdsArzt().setTelefax(rs2.getString(10));

			mb.getGtdsArzt().setEmail(rs2.getString(11));
		}
		rs2.close();
		findMelder_ps2.close();

		findMelder_ps3.setString(1, mb.getImportArzt().getImportQuelle());
		findMelder_ps3.setString(2, melderID);
		ResultSet rs3 = findMelder_ps3.executeQuery();
		if (rs3.next()) {
			mb.getGtdsAbteilung().setAbteilungId(new Integer(rs3.getInt(1)));
			mb.getGtdsAbteilung().setKrankenhaus(rs3.getString(2));
			mb.getGtdsAbteilung().setAbteilung(rs3.getString(3));
			mb.getGtdsAbteilung().setStrasse(rs3.getString(4));
			mb.getGtdsAbteilung().setPlz(rs3.getString(5));
			mb.getGtdsAbteilung().setOrt(rs3.getString(6));
			mb.getGtdsAbteilung().setVorwahl(rs3.getString(7));
			mb.getGtdsAbteilung().setTelefon(rs3.getString(8));
			mb.getGtdsAbteilung().setTelefax(rs3.getString(9));

			mb.getGtdsAbteilung().setEmail(rs3.getString(10));
		}
		rs3.close();
		findMelder_ps3.close();

		return mb;
	}

	/**
	 * Stores the work-list status text in METAINFO_08 of every MELDEPAKET row for the package.
	 */
	public void registerArbeitslisteErstelltInDatei(Connection conn, String metainfo_08,
			String paketId) throws SQLException {
		String arblistDatei_sql = "update DATEI set METAINFO_08 = ? "
				+ "where METAINFO_01 = ? and INHALT_KLASSE = 'MELDEPAKET'";
		PreparedStatement arblistDatei_ps = conn.prepareStatement(arblistDatei_sql);
		arblistDatei_ps.setString(1, metainfo_08);
		arblistDatei_ps.setString(2, paketId);
		arblistDatei_ps.executeUpdate();
		arblistDatei_ps.close();
	}

	/**
	 * Reads every IMPORT_STATUS row of the package and dispatches on ZUORDNUNG_TYP and
	 * STATUS_WERT. Only two combinations act: EXTERNER_PATIENT with QA sets the patient's
	 * work-list entry to status A with the status text as remark, and IMPORT_TUMOR with QA rejects
	 * the tumor's message through verwerfenMeldungenWegenMangelQualitaet; all other cases do
	 * nothing. valueOf throws for text that is not an enum constant, and for null, which aborts
	 * the whole run.
	 */
	public void arbeitslistePruefenNachQualitaet(String benutzerLogin, String paketId,
			Connection conn) throws SQLException, UnsupportedEncodingException, KeineVergIDException {
		String impstatus_sql = "select * from IMPORT_STATUS where PAKET_ID = ?";
		PreparedStatement impstatus_ps = conn.prepareStatement(impstatus_sql);
		impstatus_ps.setString(1, paketId);
		ResultSet impstatus_rs = impstatus_ps.executeQuery();
		while (impstatus_rs.next()) {
			Import_status impstat = new Import_status();
			setObjectFromResultSetBeiImportName(impstat, impstatus_rs,
					Import_statusFields.benutzer);
			switch (ImportTables.valueOf(impstat.getZuordnungTyp())) {
			case EXTERNER_PATIENT:
				switch (IMPORT_STATUS_AUSPRAEGUNG.valueOf(impstat.getStatusWert())) {
				case MZ:
					break;
				case QA:
					// ZUORDNUNG_ID1 of an EXTERNER_PATIENT status row holds the patient id,
					// matched against PATIENTEN_ID.
					setBearbStatusInArbListe(benutzerLogin, impstat.getPaketId(),
							impstat.getZuordnungId1(),
							ImportTables.EXTERNER_PATIENT.name(), ARBEITSLISTE_STATUS.A,
							impstat.getStatusText(), conn);
					break;
				case QU:
					break;

				default:
					break;
				}
				break;
			case IMPORT_ABSCHLUSS:
				switch (IMPORT_STATUS_AUSPRAEGUNG.valueOf(impstat.getStatusWert())) {
				case MZ:
					break;
				case QU:
					break;
				case QM:
					break;
				default:
					break;
				}
				break;
			case IMPORT_BESTRAHLUNG:
				switch (IMPORT_STATUS_AUSPRAEGUNG.valueOf(impstat.getStatusWert())) {
				case MZ:
					break;
				default:
					break;
				}
				break;
			case IMPORT_KONFERENZ:
				switch (IMPORT_STATUS_AUSPRAEGUNG.valueOf(impstat.getStatusWert())) {
				case MZ:
					break;
				default:
					break;
				}
				break;
			case IMPORT_OPERATION:
				switch (IMPORT_STATUS_AUSPRAEGUNG.valueOf(impstat.getStatusWert())) {
				case MZ:
					break;
				default:
					break;
				}
				break;
			case IMPORT_SYSTEMISCH:
				switch (IMPORT_STATUS_AUSPRAEGUNG.valueOf(impstat.getStatusWert())) {
				case MZ:
					break;
				default:
					break;
				}
				break;
			case IMPORT_TUMOR:
				switch (IMPORT_STATUS_AUSPRAEGUNG.valueOf(impstat.getStatusWert())) {
				case MZ:
					break;
				case QA:

					verwerfenMeldungenWegenMangelQualitaet(benutzerLogin, conn, impstat);

					break;

				default:
					break;
				}
				break;
			case IMPORT_VERLAUF:
				switch (IMPORT_STATUS_AUSPRAEGUNG.valueOf(impstat.getStatusWert())) {
				case MZ:
					break;
				default:
					break;
				}
				break;

			default:
				break;
			}
		}
		impstatus_rs.close();
		impstatus_ps.close();
	}

	/**
	 * Sets BEARB_STATUS to the enum constant's name on every entry matching package, patient and
	 * import object, records the user, sets change and closing date to SYSDATE and replaces
	 * BEMERKUNGEN with the given remark. No matching row means nothing changes.
	 */
	public void setBearbStatusInArbListe(String benutzerLogin, String paket_id, String extpat_id, String impObjekt,
			ARBEITSLISTE_STATUS bearbStatus, String bemerkung, Connection conn) throws SQLException {
		String updateArbeitsliste_sql = "UPDATE ARBEITSLISTE SET BEARB_STATUS = ?, "
				+ "AENDER_BENUTZER = ?, AENDERUNGSDATUM =SYSDATE, ABGESCHLDATUM = SYSDATE, BEMERKUNGEN = ? "
				+ "WHERE PAKET_ID = ? and PATIENTEN_ID = ? and IMPORT_OBJEKT = ?";
		PreparedStatement updateArbeitsliste_ps = conn.prepareStatement(updateArbeitsliste_sql);
		updateArbeitsliste_ps.setString(1, bearbStatus.name());
		updateArbeitsliste_ps.setString(2, benutzerLogin);
		updateArbeitsliste_ps.setString(3, bemerkung);
		updateArbeitsliste_ps.setString(4, paket_id);
		updateArbeitsliste_ps.setString(5, extpat_id);
		updateArbeitsliste_ps.setString(6, impObjekt);

		updateArbeitsliste_ps.executeUpdate();

		updateArbeitsliste_ps.close();
	}

	/**
	 * Rejects the message belonging to a QA quality status. The remuneration is the first
	 * VERGUETUNG row with BOGEN_ART 'QA', or else the loaded one with BOGEN_ART "verwerfen"; if
	 * neither exists, executeAblehnen fails with NullPointerException. The remuneration list is
	 * reloaded on every call, i.e. once per QA status row.
	 */
	public void verwerfenMeldungenWegenMangelQualitaet(String benutzerLogin, Connection conn, Import_status impstat) throws KeineVergIDException, SQLException {
		Verguetung verguetung = null;
		ladeVerguetungen(conn);
		verguetung = getVerguetungQA(conn);
		if (verguetung == null) {
			verguetung = getVergVerwerfen();
		}
		// getMeldungId returns 0 when the staged message has no MELDUNG row; the update then
		// targets ID 0.
		int meldungid = getMeldungId(impstat.getPaketId(), impstat.getMeldungId(), conn);
		// The remark is impstat.toString(), so its text depends on Import_status.
		executeAblehnen(benutzerLogin, verguetung, impstat.toString(), meldungid, conn);


	}

	/**
	 * Rejects one MELDUNG row: copies BOGEN_ART and the remuneration id from the given
	 * remuneration, clears FK_VORHANDENE_DDATENTART, FK_VORHANDENE_DLFDNR and ARZT_BETRAG, stores
	 * remark and user, and sets GEAENDERT from the Java clock rather than SYSDATE. revokeAblehnen
	 * undoes part of this.
	 */
	public void executeAblehnen(String benutzerLogin, Verguetung ablehn,
			String bemerkung, int meldungId, Connection conn) throws SQLException {
		String vergueten_sql1 = "update MELDUNG set BOGEN_ART = ?, FK_VERGUETUNG_ID = ?, FK_VORHANDENE_DDATENTART = ?, FK_VORHANDENE_DLFDNR = ?, BEMERKUNG = ?, ARZT_BETRAG = ?, GEAENDERT = ?, FK_BENUTZER_ID = ? where ID = ?";
		PreparedStatement vergueten_ps1 = conn.prepareStatement(vergueten_sql1);
		vergueten_ps1.setString(1, ablehn.getBogenArt());
		vergueten_ps1.setInt(2, ablehn.getVerguetungId());
		vergueten_ps1.setString(3, null);
		vergueten_ps1.setObject(4, null);
		vergueten_ps1.setString(5, bemerkung);
		vergueten_ps1.setObject(6, null);
		vergueten_ps1.setTimestamp(7, new Timestamp(new java.util.Date().getTime()));
		vergueten_ps1.setString(8, benutzerLogin);
		vergueten_ps1.setInt(9, meldungId);
		vergueten_ps1.executeUpdate();

		vergueten_ps1.close();
	}

	/**
	 * Maps a package and external message id to the MELDUNG id that equals the IMPORT_MELDUNG id;
	 * returns 0 when there is none.
	 */
	public int getMeldungId(String paketId, String extMeldungId, Connection conn) throws SQLException {
		int meldungId = 0;
		String getMeldungId_sql1 = "select m.ID from MELDUNG m join IMPORT_MELDUNG im on im.id = m.id where im.PAKET_ID = ? and im.MELDUNG_ID = ?";
		PreparedStatement getMeldungId_ps1 = conn.prepareStatement(getMeldungId_sql1);
		getMeldungId_ps1.setString(1, paketId);
		getMeldungId_ps1.setString(2, extMeldungId);
		ResultSet rs = getMeldungId_ps1.executeQuery();
		if (rs.next()) {
			meldungId = rs.getInt(1);
		}
		rs.close();
		getMeldungId_ps1.close();
		return meldungId;
	}

	/**
	 * Returns the first entry with BOGEN_ART exactly "verwerfen" (case-sensitive) in ORDNUNG
	 * order, or null. It scans alleVerguetungen, so ladeVerguetungen must have run; that list
	 * holds only active rows with certain BOGEN_KUERZEL values.
	 */
	public Verguetung getVergVerwerfen() throws KeineVergIDException, SQLException {
		for (Verguetung v : alleVerguetungen) {
			if ("verwerfen".equals(v.getBogenArt())) {
				return v;
			}
		}
		return null;
	}

	/**
	 * Reads the first VERGUETUNG row with BOGEN_ART 'QA', without the AKTIV or BOGEN_KUERZEL
	 * restriction of ladeVerguetungen and without ORDER BY. Any exception is printed and
	 * swallowed, so a database error looks the same as a missing row and the caller falls back to
	 * getVergVerwerfen.
	 */
	public Verguetung getVerguetungQA(Connection conn) throws KeineVergIDException, SQLException {
		Verguetung verguetung = null;
		try {
			String verguetung_sql = "select * from VERGUETUNG where BOGEN_ART = 'QA'";
			PreparedStatement verguetung_ps = conn.prepareStatement(verguetung_sql);
			ResultSet verg_rs = verguetung_ps.executeQuery();
			if (verg_rs.next()) {
				verguetung = new Verguetung();
				setObjectFromResultSetBeiGTDSName(verguetung, verg_rs, VerguetungFields.aktiv);
			}
			verg_rs.close();
			verguetung_ps.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return verguetung;
	}

	/**
	 * Closes entries whose diagnoses are all on the ignore list in MATCHAPP_IGNORE_DIAGNOSEN, a
	 * '#'-separated list of ICD prefixes compared case-insensitively. An entry qualifies only when
	 * every code of its comma-separated ICD starts with some prefix: with "C44#D0", "C44.1,D05"
	 * qualifies but "C44.1,C50" does not. Entries with null ICD, and packages without the
	 * parameter, are left untouched.
	 */
	public void arbeitslistePruefennachDiagnosenFilter(String beuntzer, String paketId, Connection conn,
			OracleProcFuncFactory procFuncFactory) throws SQLException {
		// GTDS Parameter
		String diagstring = holeGTDSParameter(procFuncFactory,
				GTDS_PARAM_NAMES.MATCHAPP_IGNORE_DIAGNOSEN.getParam());
		if (diagstring != null) {
			// An empty piece, e.g. from "#C44" or "C44##D0", is a prefix every code starts with,
			// so it makes every entry with an ICD qualify.
			List<String> diagarray = Arrays.asList(diagstring.split("\\#"));

				String arblist_sql = "select * from arbeitsliste where paket_id = ?";
				PreparedStatement arblist_ps = conn.prepareStatement(arblist_sql);
				arblist_ps.setString(1, paketId);
				ResultSet arblist_rs = arblist_ps.executeQuery();
				while (arblist_rs.next()) {
					Arbeitsliste ar = new Arbeitsliste();
					setObjectFromResultSetBeiGTDSName(ar, arblist_rs,
							ArbeitslisteFields.abschlBenutzer);
					if (ar.getIcd() != null) {
						String[] ar_diagarray = ar.getIcd().split("\\,");

						// flag ends true only if every code found a prefix; the first unmatched
						// code sets it false and stops the scan.
						boolean flag = true;
						for (String icd : ar_diagarray) {
							flag = false;
							for (String ignoricd : diagarray) {
								if (icd.toUpperCase().startsWith(ignoricd.toUpperCase())) {
									flag = true;
									break;
								}
							}
							if (!flag) {
								break;
							}
						}
						if (flag) {
							// The remark contains the whole parameter text; the update targets the
							// patient's EXTERNER_PATIENT entry even when the qualifying row was
							// another import object.
							setBearbStatusInArbListe(beuntzer, paketId, ar.getPatientenId(),
									ImportTables.EXTERNER_PATIENT.name(),
									ARBEITSLISTE_STATUS.A, "Abgewiesen wegen " + diagstring + " Diagnosen", conn);
						}
					}
				}

				arblist_rs.close();
				arblist_ps.close();
		
		}
	}

	
	/**
	 * Führt den Stammdatenabgleich der Patienten des Pakets mit GTDS aus.
	 * @param paketId Auf die ID des Pakets beziehen sich die Suche aus einer Tabellen mit AusgangsStammDaten.
	 */
	public PLSQLRueckgabe<Boolean> stammmDatenMatchGTDS(String paketId, Connection conn, OracleProcFuncFactory procFuncFactory) throws SQLException{
		// Runs the bulk patient match for the package. It reads the import source from ID_MATCH
		// for the package's sender, loads match settings from parameters with defaults, rebuilds
		// Match_Patient from patients whose status is QU, QM or QI, initialises matching through
		// INIT and INIT_VAR, and runs MENGENMATCH. The result is true only when HOLE_FEHLER then
		// returns null, and is set only inside the MENGENMATCH branch; HOLE_MELDUNG adds an
		// optional message.
		PLSQLRueckgabe<Boolean> rueckgabe = new PLSQLRueckgabe<>();
		
		String sql_impquelle = "select idm.EIGENE_ID from ID_MATCH idm join IMPORT_ABSENDER ia on ia.ABSENDER_ID = idm.ANDERE_ID where idm.FK_ANDERE_EINRICHTUNG_ID = 'GTDSIMPORT' and idm.OBJEKT = 'ANDERE_EINRICHTUNG' and ia.PAKET_ID = ?";
		PreparedStatement st_impquelle = conn.prepareStatement(sql_impquelle);
		st_impquelle.setString(1, paketId);
		ResultSet rs_impquelle = st_impquelle.executeQuery();
		// The first row is read without checking next(); with no ID_MATCH entry for the sender,
		// getString throws SQLException and nothing else runs.
		rs_impquelle.next();
		  String impquelle = rs_impquelle.getString(1);
		rs_impquelle.close();
		st_impquelle.close();
		  
		  String p_Match_Name = holeGTDSParameter(procFuncFactory, GTDS_PARAM_NAMES.MATCHP_MATCH_NAME.getParam());// J
		  						// Unset parameters fall back to "J" for the four match flags,
		  						// "Namen/Datum" for the strategy and "TRUE" for umlaut resolution
		  						// and the names/date option.
		  						p_Match_Name = p_Match_Name == null?"J":p_Match_Name;
		  String p_Match_VorName = holeGTDSParameter(procFuncFactory, GTDS_PARAM_NAMES.MATCHP_MATCH_VORNAME.getParam());// J
		  						p_Match_VorName = p_Match_VorName == null?"J":p_Match_VorName;
		  String p_Match_Geburtsdatum = holeGTDSParameter(procFuncFactory, GTDS_PARAM_NAMES.MATCHP_MATCH_GEBURTSDATUM.getParam());// J
		  						p_Match_Geburtsdatum = p_Match_Geburtsdatum == null?"J":p_Match_Geburtsdatum;
		  String p_Match_Geschlecht = holeGTDSParameter(procFuncFactory, GTDS_PARAM_NAMES.MATCHP_MATCH_GESCHLECHT.getParam());// J
		  						p_Match_Geschlecht = p_Match_Geschlecht == null?"J":p_Match_Geschlecht;
		  String p_Suchstrategie = holeGTDSParameter(procFuncFactory, GTDS_PARAM_NAMES.MATCHP_SUCH_STRATEGIE.getParam());// Namen/Datum
		  						p_Suchstrategie = p_Suchstrategie == null?"Namen/Datum":p_Suchstrategie;
		  String p_Phonetisch = holeGTDSParameter(procFuncFactory, GTDS_PARAM_NAMES.MATCHP_SUCHE_PHONETISCH.getParam());
							  	// Here any set value is replaced by "Ja", and an unset parameter
							  	// passes null to INIT_VAR.
							  	p_Phonetisch = p_Phonetisch != null?"Ja":p_Phonetisch;
		  String p_Umlaute_Aufloesen = holeGTDSParameter(procFuncFactory, GTDS_PARAM_NAMES.MATCHP_UMLAUTE_AUFLOESEN.getParam());// TRUE
		  									p_Umlaute_Aufloesen = p_Umlaute_Aufloesen == null?"TRUE":p_Umlaute_Aufloesen;
		  String p_NamenDatum_Alle = holeGTDSParameter(procFuncFactory, GTDS_PARAM_NAMES.MATCHP_NAMEN_DATUM_ALLE.getParam());// TRUE
		  									p_NamenDatum_Alle = p_NamenDatum_Alle == null?"TRUE":p_NamenDatum_Alle;

		  String delete_matchpatient_sql = "DELETE FROM Match_Patient WHERE Paket_ID = ?";
		  PreparedStatement delete_matchpatient_ps = conn.prepareStatement(delete_matchpatient_sql);
		  delete_matchpatient_ps.setString(1, paketId);
		  delete_matchpatient_ps.executeUpdate();
		  delete_matchpatient_ps.close();
		  // Commits the delete before the insert; a JDBC commit also makes permanent every earlier
		  // uncommitted change on this connection, including those from previous stages.
		  conn.commit();
		  
		  // Patienten mit unerledigtem Import-Status in Match_Patient übernehmen
		  String insert_matchpatient_sql = "INSERT INTO Match_Patient ( "
		  									+ "Fk_Einrichtung_ID , Id                , Name              , "
		  									+ "Vorname           , Geburtsname       , Geburtsdatum      , "
		  									+ "Geschlecht        , Fk_patientpat_id  , Iknr              , "
		  									+ "Sv_nummer         , Mitgliedsnummer   , Hausnummer        , "
		  									+ "Geburtsdatum_genau, Land              , Ort               , "
		  									+ "Strasse           , Plz               , Paket_id ) "
		  									+ "SELECT "
		  									+ "e.Import_Quelle     , e.Patienten_ID      , e.Name              , "
		  									+ "e.Vorname           , e.Geburtsname       , e.Geburtsdatum      , "
		  									+ "e.Geschlecht        , e.Pat_ID            , NULL /*Iknr */      , "
		  									+ "e.Sv_nummer         , e.Mitgliedsnummer   , e.Hausnummer        , "
		  									+ "e.Geburtsdatum_genau, NULL /*Land */      , e.Ort               , "
		  									+ "e.Strasse           , e.Plz               , e.Paket_id"
		  									+ "\t\t\t FROM Externer_Patient e, Import_Status i "
		  									+ "WHERE e.Paket_id      = ? "
		  									+ "AND i.Paket_ID      = e.Paket_ID "
		  									+ "AND i.Zuordnung_ID1 = e.Patienten_ID "
		  									+ "AND i.Zuordnung_Typ = 'EXTERNER_PATIENT' "
		  									+ "AND i.Status_Art    = 'Q' "
		  									+ "AND i.Status_Wert   IN ('"+IMPORT_STATUS_AUSPRAEGUNG.QU+"', '"+IMPORT_STATUS_AUSPRAEGUNG.QM+"', '"+IMPORT_STATUS_AUSPRAEGUNG.QI+"')";
		  // The status values are placed into the SQL text from the enum constants' string forms;
		  // only the package id is bound.
		  PreparedStatement insert_matchpatient_ps = conn.prepareStatement(insert_matchpatient_sql);
		  insert_matchpatient_ps.setString(1, paketId);
		  insert_matchpatient_ps.executeUpdate();
		  insert_matchpatient_ps.close();

		  OracleFunction initOF = procFuncFactory.getOracleFunction(ORACLE_PROC_FUNC2.INIT, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,ORACLE_JAVA_TYPE_MAPPING.VARCHAR2);
		  if (initOF != null) {
			 // INIT gets the four match flags in the order name, first name, birth date, sex,
			 // followed by three nulls.
			 initOF.setParamValues(p_Match_Name, p_Match_VorName, p_Match_Geburtsdatum, p_Match_Geschlecht, null, null, null);
			 initOF.executeFunction();
		  }
		  
		  OracleFunction initVar = procFuncFactory.getOracleFunction(ORACLE_PROC_FUNC2.INIT_VAR, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2);
		  if (initVar != null) {
			  // INIT_VAR takes one name/value pair per call, so the same function object is
			  // rebound and executed once per setting.
			  initVar.setParamValues(INIT_VAR_PARAMNAMES.such_strategie.name(), p_Suchstrategie);
			  initVar.executeFunction();
			  initVar.setParamValues(INIT_VAR_PARAMNAMES.such_phonetisch.name(), p_Phonetisch);
			  initVar.executeFunction();
			  initVar.setParamValues(INIT_VAR_PARAMNAMES.umlaute_aufloesen.name(), p_Umlaute_Aufloesen);
			  initVar.executeFunction();
			  initVar.setParamValues(INIT_VAR_PARAMNAMES.namen_datum_alle.name(), p_NamenDatum_Alle);
			  initVar.executeFunction();
		  }
		  
			  OracleFunction mengenmatch = procFuncFactory.getOracleFunction(
					  ORACLE_PROC_FUNC2.MENGENMATCH, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,
					  ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2);
			  if (mengenmatch != null) {
				// The import source found at the start, the package id and the fixed text
				// "IMPSTAT" are passed.
				mengenmatch.setParamValues(impquelle, paketId, "IMPSTAT");
				mengenmatch.executeFunction();
				
				  OracleFunction holeFehler = procFuncFactory.getOracleFunction(
						  ORACLE_PROC_FUNC2.HOLE_FEHLER);
				  holeFehler.setParamValues();
				  PLSQLRueckgabe2 rueckgabe2 = holeFehler.executeFunction();
				  // HOLE_FEHLER takes no arguments; a null result means the match reported no
				  // error.
				  rueckgabe.setResult(rueckgabe2.getResult().getValue() == null);
				  if (rueckgabe2.getResult().getValue() != null) {
					  rueckgabe.setOutParameter(SQLPlusOutParameterNames.fehler, rueckgabe2.getResult().getValue().toString());
				  }
				  
				  OracleFunction holemeldung = procFuncFactory.getOracleFunction(
						  ORACLE_PROC_FUNC2.HOLE_MELDUNG);
				  holemeldung.setParamValues();
				  rueckgabe2 = holemeldung.executeFunction();
				  if (rueckgabe2.getResult().getValue() != null) {
					  rueckgabe.setOutParameter(SQLPlusOutParameterNames.meldung, rueckgabe2.getResult().getValue().toString());
				  }
				  
			  }
		
		
		return rueckgabe;
	}
	
	/**
	 * Matches patients whose IMPORT_STATUS row for the package has STATUS_ART 'M' and STATUS_WERT
	 * MZ: METAINFO_01 is read as the patient's PAT_ID, executeMatch applies status A and links the
	 * data, and match_pack.log_pat_id_eintrag records the link. Other status values are skipped.
	 * The result is always true with the erfolgreich status, which is also written to METAINFO_09;
	 * failures surface only as exceptions.
	 */
	public PLSQLRueckgabe<Boolean> automatchStammdatenNachMatchPack(String paketId, Connection conn, String benutzer, OracleProcFuncFactory procFuncFactory) throws SQLException, UnsupportedEncodingException{
		PLSQLRueckgabe<Boolean> rueckgabe = new PLSQLRueckgabe<Boolean>();

		String matchErgebnis_sql = "select * from MATCH_ERGEBNIS where ID = ? and PAKET_ID = ?";
		PreparedStatement matchErgebnis_ps = conn.prepareStatement(matchErgebnis_sql);
		
		String importStatus_sql = "select * from IMPORT_STATUS where PAKET_ID = ? and STATUS_ART = 'M' and ZUORDNUNG_TYP = 'EXTERNER_PATIENT'";
		PreparedStatement importStatus_ps = conn.prepareStatement(importStatus_sql);
		importStatus_ps.setString(1, paketId);
		ResultSet importStatus_rs = importStatus_ps.executeQuery();
		while(importStatus_rs.next()) {
			Import_status is = new Import_status();
			setObjectFromResultSetBeiImportName(is, importStatus_rs, Import_statusFields.benutzer);
			Patient p = new Patient();
			p.setPaketId(paketId);
			p.setPatientenId(is.getZuordnungId1());
			p.setImportQuelle(is.getImportQuelle());
			if (is.getMetainfo01() != null) {
				try {
					p.setPatID(Integer.parseInt(is.getMetainfo01()));
				} catch (NumberFormatException e) {
				}
			}

			// valueOf throws for a STATUS_WERT that is not an enum constant or is null, aborting
			// the loop.
			switch (IMPORT_STATUS_AUSPRAEGUNG.valueOf(is.getStatusWert())) {
			case MZ:
				// A non-numeric METAINFO_01 throws NumberFormatException before executeMatch,
				// which is swallowed, so that patient is silently left unmatched.
				if (is.getMetainfo01() != null) {
					try {
						int pat_id = -1;
						pat_id = Integer.parseInt(is.getMetainfo01());
						p.setPatID(pat_id);
						executeMatch(p, ARBEITSLISTE_STATUS.A, "Automatch durch Qualität MZ", conn, benutzer, procFuncFactory);

						String log_pat_id_eintrag_sql = "{? = call match_pack.log_pat_id_eintrag(?,?,?,?)}";
						CallableStatement log_pat_id_eintrag_cs = conn.prepareCall(log_pat_id_eintrag_sql);
						log_pat_id_eintrag_cs.registerOutParameter(1, Types.VARCHAR);
						log_pat_id_eintrag_cs.setString(2, p.getImportQuelle());
						log_pat_id_eintrag_cs.setString(3, p.getExternePatID());
						log_pat_id_eintrag_cs.setString(4, p.getPaketId());
						log_pat_id_eintrag_cs.setInt(5, p.getPatID());
						log_pat_id_eintrag_cs.execute();
						log_pat_id_eintrag_cs.close();
					} catch (NumberFormatException e) {
					}
				}
				break;
			default:
				break;
			}
		}
		
		importStatus_rs.close();
		importStatus_ps.close();
		matchErgebnis_ps.close();
		rueckgabe.setResult(true);
		rueckgabe.setOutParameter(SQLPlusOutParameterNames.status, PaketVerarbeitungStatus.erfolgreich.toString());
		String arblistDatei_sql = "update DATEI set METAINFO_09 = ? "
				+ "where METAINFO_01 = ? and INHALT_KLASSE = 'MELDEPAKET'";
		PreparedStatement arblistDatei_ps = conn.prepareStatement(arblistDatei_sql);
		arblistDatei_ps.setString(1, rueckgabe.getOutParameter(SQLPlusOutParameterNames.status));
		arblistDatei_ps.setString(2, paketId);
		arblistDatei_ps.executeUpdate();
		arblistDatei_ps.close();
		return rueckgabe;
	}
	
	/**
	 * Returns the package's EXTERNER_PATIENT entry for the patient, or an empty Arbeitsliste when
	 * none exists.
	 */
	private Arbeitsliste getArbeitslistePatient(String paket_id, String patienten_id, Connection conn) throws SQLException {
		// ArbListe:
		Arbeitsliste ar = new Arbeitsliste();
		String arblist_sql = "select a.* from ARBEITSLISTE a where a.PAKET_ID = ? and a.PATIENTEN_ID = ? and a.IMPORT_OBJEKT = 'EXTERNER_PATIENT'";
		PreparedStatement arblist_ps = conn.prepareStatement(arblist_sql,
				ResultSet.TYPE_FORWARD_ONLY);
		arblist_ps.setString(1, paket_id);
		arblist_ps.setString(2, patienten_id);
		ResultSet arblist_rs = arblist_ps.executeQuery();
		if (arblist_rs.next()) {
			setObjectFromResultSetBeiGTDSName(ar, arblist_rs, ArbeitslisteFields.abschlBenutzer);
		}
		arblist_rs.close();
		arblist_ps.close();
		return ar;
	}
	
	/**
	 * Führt das Matching für einen Externen Pateinten durch.
	 * 
	 * @param p Der externe Patient, für den das Matching ausgeführt wird.
	 * @param ar_status Der Status, den die Matchstrategie für diesen Patienten getroffen hat. (s. ARBEITSLISTE_STATUS)
	 * @param bemerkung Bemerkung, die später dem State hinzugefügt werden kann.
	 * @param conn Die DB-Verbindung
	 * @param benutzer Aktueller eingeloggtter Benutzer
	 * @param procFuncFactory ProzedurenFactory für die Prozeduren
	 * @throws SQLException Fehler beim Zugriff auf die Datenbank 
	 */
	private void executeMatch(Patient p, ARBEITSLISTE_STATUS ar_status, String bemerkung, Connection conn, String benutzer, OracleProcFuncFactory procFuncFactory) throws SQLException {

		// The entry is read before its status changes, so the object keeps the old status;
		// crArbListDiag copies ICD, date, melder and area from it and needs it set on the Patient
		// first. Departments are assigned, then the tumor entry is created, then EXTERNER_PATIENT
		// and MELDUNG receive the PAT_ID.
		Arbeitsliste ar = getArbeitslistePatient(p.getPaketId(), p.getPatientenId(), conn);
		setBearbStatusInArbListe(benutzer, p.getPaketId(), p.getPatientenId(), ImportTables.EXTERNER_PATIENT.name(), ar_status, bemerkung, conn);
		p.setArbeitsliste(ar);
		betreuendeAbteilungEintragen(p.getPatID(), p, conn, procFuncFactory);
		crArbListDiag(p, conn, benutzer);
		matchExternerPatient(bemerkung, p, conn);
		updateMeldung_setPatId(p, conn);
	}
	
	
	/**
	 * Ordnet dem Patienten eine betreuende Abteilung zu.
	 * Die Abteilung wird über den ID_MATCH-Eintrag des Melders ermittelt, sonst (falls der Parameter
	 * gesetzt ist) über den Arzt des Melders. Zusätzlich wird die Default-Abteilung des Benutzers eingetragen.
	 * 
	 * @param patId Schlüssel des Patienten
	 * @param extPatient Externer Patient. Enthält Informationen für Matching des Benutzers auf Abteilung.
	 * @param conn Datenbankverbindung für die Ausführung.
	 * @param procFuncFactory ProzedurenFactory für die Prozeduren
	 */
	public void betreuendeAbteilungEintragen(int patId, Patient extPatient, Connection conn, OracleProcFuncFactory procFuncFactory) throws SQLException {
	    // lfdnr starts as the highest existing LFDNR plus one. MAX returns one row even for a new
	    // patient; getInt turns its null into 0, giving 1. Example: a maximum of 3 gives 4.
	    int lfdnr = 1;
	    
	    String abtPatMaxNr_sql = "select max(LFDNR) from ABTEILUNG_PATIENT where FK_PATIENTPAT_ID = ?";
	    PreparedStatement abtPatMaxNr_ps = conn.prepareStatement(abtPatMaxNr_sql);
	    abtPatMaxNr_ps.setInt(1, patId);
	    ResultSet lfdnr_rs = abtPatMaxNr_ps.executeQuery();
	    if (lfdnr_rs.next()) {
	    	lfdnr = lfdnr_rs.getInt(1)+1;
	    }
	    lfdnr_rs.close();
	    abtPatMaxNr_ps.close();
	    
	    // Uses the first distinct melder of the patient's messages; the department is then looked
	    // up via ID_MATCH.
	    String melderId = getMelderId(extPatient.getPaketId(), extPatient.getPatientenId(), conn);
	    String abtAusMatch_sql = "select ab.ABTEILUNG_ID from ID_MATCH idm join ABTEILUNG ab on ab.ABTEILUNG_ID = idm.EIGENE_ID where idm.FK_ANDERE_EINRICHTUNG_ID = ? and idm.ANDERE_ID = ? and idm.OBJEKT = 'ABTEILUNG'";
	    PreparedStatement abtAusMatch_ps = conn.prepareStatement(abtAusMatch_sql);
	    abtAusMatch_ps.setString(1, extPatient.getImportQuelle());
	    abtAusMatch_ps.setString(2, melderId);
	    ResultSet abtAusMatch_rs = abtAusMatch_ps.executeQuery();
	    // A department match ends the search even when its id is not positive; the doctor route
	    // runs only when no ID_MATCH department row exists and MATCHAPP_ABTEILUNG_UEBER_ARZT is
	    // set.
	    if (abtAusMatch_rs.next()) {
	    	int abtId = abtAusMatch_rs.getInt(1);
	    	if (abtId > 0) {
	    		// lfdnr is threaded through each insert, so two departments get consecutive
	    		// numbers, e.g. 4 and 5.
	    		lfdnr = abteilungPatientEintragen(patId, abtId, lfdnr, conn);
	    	}
	    } else {
	    	if (holeGTDSParameter(procFuncFactory, GTDS_PARAM_NAMES.MATCHAPP_ABTEILUNG_UEBER_ARZT.getParam()) != null) {
	    		String abtUberArzt_sql = "select ar.FK_ABTEILUNGABTEIL from ID_MATCH idm join ARZT ar on ar.ARZT_ID = idm.EIGENE_ID where idm.FK_ANDERE_EINRICHTUNG_ID = ? and idm.ANDERE_ID = ? and idm.OBJEKT = 'ARZT' ";
	    		PreparedStatement abtUberArzt_ps = conn.prepareStatement(abtUberArzt_sql);
	    		abtUberArzt_ps.setString(1, extPatient.getImportQuelle());
	    		abtUberArzt_ps.setString(2, melderId);
	    		ResultSet abtUberArzt_rs = abtUberArzt_ps.executeQuery();
	    		if (abtUberArzt_rs.next()) {
	    			int abtId = abtUberArzt_rs.getInt(1);
	    			if (abtId > 0) {
	    				lfdnr = abteilungPatientEintragen(patId, abtId, lfdnr, conn);
	    			}
	    		}
	    		abtUberArzt_rs.close();
	    		abtUberArzt_ps.close();
	    	}
	    }
	    abtAusMatch_rs.close();
	    abtAusMatch_ps.close();
	    
	    String defaultAbt_sql = "select DEFAULT_ABTEILUNG_ID from BENUTZER where BENUTZER_ID = upper(?)";
	    PreparedStatement defaultAbt_ps = conn.prepareStatement(defaultAbt_sql);
	    // The default department belongs to the user returned by Services.getBenutzer(), not to a
	    // login passed in; the login is upper-cased before it is compared with BENUTZER_ID.
	    defaultAbt_ps.setString(1, Services.getBenutzer().getLogin().toUpperCase());
	    ResultSet defaultAbt_rs = defaultAbt_ps.executeQuery();
	    if (defaultAbt_rs.next()) {
	    	int abtId = defaultAbt_rs.getInt(1);
	    	if (abtId > 0) {
	    		// The returned running number is not needed after this last insert.
	    		abteilungPatientEintragen(patId, abtId, lfdnr, conn);
	    	}
	    }
	    defaultAbt_rs.close();
	    defaultAbt_ps.close();
	}
	
	/**
	 * Trägt eine Abteilung bei einem Patienten ein, wenn nicht bereits eine zeitlich unbegrenzte Zuordnung zur selben Abteilung vorliegt.
	 * 
	 * @param patId Subject für den Eintrag
	 * @param abtId Objekt für den Eintrag
	 * @param lfdnr Der nächste Laufindex für die Zuweisung des Patienten zur Abteilung
	 * @param conn Datenbankverbindung für die Ausführung
	 * @return Gibt den nächsten Laufindex für die Zuweisung des Patienten zur Abteilung
	 */
	private int abteilungPatientEintragen(int patId, int abtId, int lfdnr, Connection conn) throws SQLException {
	             // Skips the insert when an open assignment (ENDE null) to the same department
	             // exists; then lfdnr is returned unchanged.
	             String abrpat_sql = "select * from ABTEILUNG_PATIENT where FK_PATIENTPAT_ID = ? and FK_ABTEILUNGABTEIL = ? and ENDE is null";
	             PreparedStatement abrpat_ps  = conn.prepareStatement(abrpat_sql);
	                               abrpat_ps.setInt(1, patId);
	                               abrpat_ps.setInt(2, abtId);
	             ResultSet abtpat_rs = abrpat_ps.executeQuery();
	             if (!abtpat_rs.next()) {

	                         String insertAbtPat_sql = "insert into ABTEILUNG_PATIENT (BEGINN, FK_ABTEILUNGABTEIL, FK_PATIENTPAT_ID, LFDNR, AENDERUNGSDATUM, ERSTELLUNGSDATUM) values (?,?,?,?,?,?)";
	                         PreparedStatement insertAbtPat_ps = conn.prepareStatement(insertAbtPat_sql);
	                         insertAbtPat_ps.setDate(1, new java.sql.Date(new java.util.Date().getTime()));
	                         insertAbtPat_ps.setInt(2, abtId);
	                         insertAbtPat_ps.setInt(3, patId);
	                         // Post-increment: the row gets lfdnr and the method returns lfdnr
	                         // plus one. BEGINN and both dates use today's date from the Java
	                         // clock.
	                         insertAbtPat_ps.setInt(4, lfdnr++);
	                         insertAbtPat_ps.setDate(5, new java.sql.Date(new java.util.Date().getTime()));
	                         insertAbtPat_ps.setDate(6, new java.sql.Date(new java.util.Date().getTime()));
	                         insertAbtPat_ps.executeUpdate();

	                         insertAbtPat_ps.close();
	             }
	             abtpat_rs.close();
	             abrpat_ps.close();
	             return lfdnr;
	}
	
	/**
	 * First distinct melder id of the patient's staged messages in the package, or null; with
	 * several the choice is left to the database.
	 */
	public String getMelderId(String paketId, String patientenId, Connection conn) throws SQLException {
		String melderId = null;
		String getMelder_sql = "select distinct im.MELDER_ID from "
				+ "IMPORT_MELDUNG im "
				+ "where im.PAKET_ID = ? and im.EXTERNE_PATIENTEN_ID = ?";
		PreparedStatement getMelder_ps = conn.prepareStatement(getMelder_sql,
				ResultSet.TYPE_FORWARD_ONLY);
		getMelder_ps.setString(1, paketId);
		getMelder_ps.setString(2, patientenId);
		ResultSet rs_melder2 = getMelder_ps.executeQuery();
		if (rs_melder2.next()) {
			melderId = rs_melder2.getString(1);
		}
		rs_melder2.close();
		getMelder_ps.close();
		return melderId;
	}
	
	/**
	 * Legt für den Patienten einen Arbeitslisteneintrag zu IMPORT_TUMOR an, falls noch keiner vorhanden ist.
	 *
	 * @param p Externer Patient, für welchen ein Eintrag entstehen soll
	 * @param conn Datenbankverbindung für den Vorgang
	 * @param benutzer Der Benutzer, mit dem der Eintrag erzeugt wird
	 */
	public void crArbListDiag(Patient p, Connection conn, String benutzer) throws SQLException {
		// With a non-empty area map, the existence check only finds IMPORT_TUMOR entries whose
		// FK_EINZUGSBEREICH_ID is one of the map's keys, so an entry outside them or without an
		// area does not count as present. The map is used as cached and not loaded here.
		String isArbListVorh_sql2 = "select a.* from ARBEITSLISTE a where a.PAKET_ID = ? and a.PATIENTEN_ID = ? and a.IMPORT_OBJEKT = ? "+getEinzugsbereichFilter(getEizugsbereiche());
	    PreparedStatement isArbListVorh_ps2 = conn.prepareStatement(isArbListVorh_sql2, ResultSet.TYPE_FORWARD_ONLY);
	    isArbListVorh_ps2.setString(1, p.getArbeitsliste().getPaketId());
	    isArbListVorh_ps2.setString(2, p.getArbeitsliste().getPatientenId());
	    isArbListVorh_ps2.setString(3, ImportTables.IMPORT_TUMOR.name());
	    ResultSet rs = isArbListVorh_ps2.executeQuery();
	
	    if (!rs.next()) {
	    	String arbl_seq_sql = "select ARBLIST_ID.nextval from dual";
	    	PreparedStatement arbl_seq_ps = conn.prepareStatement(arbl_seq_sql);
	    	int id = 0;
	    	ResultSet rs_id =  arbl_seq_ps.executeQuery();
	    	if (rs_id.next()) {
	    		id = rs_id.getInt(1);
	    	}
	    	rs_id.close();
	    	arbl_seq_ps.close();
	
	    	String crArbListeEintrag_sql2 = "insert into ARBEITSLISTE (ID, ERSTELL_BENUTZER, "
	    			+ "AENDER_BENUTZER, IMPORT_OBJEKT, ERSTELLUNGSDATUM, AENDERUNGSDATUM, "
	    			+ "PATIENTEN_ID, IMPORT_QUELLE, PAKET_ID, PAT_ID, BEARB_STATUS, ICD, MELDEDATUM, MELDER_ID, FK_EINZUGSBEREICH_ID)"
	    			+ " values (?,?,?,?,SYSDATE,SYSDATE,?,?,?,?, 'K',?,?,?,?)";
	
	    	PreparedStatement crArbListeEintrag_ps2 = conn.prepareStatement(crArbListeEintrag_sql2);
	    	crArbListeEintrag_ps2.setInt(1, id);
	    	crArbListeEintrag_ps2.setString(2, benutzer);
	    	crArbListeEintrag_ps2.setString(3, benutzer);
	    	crArbListeEintrag_ps2.setString(4, ImportTables.IMPORT_TUMOR.name());
	    	crArbListeEintrag_ps2.setString(5, p.getArbeitsliste().getPatientenId());
	    	crArbListeEintrag_ps2.setString(6, p.getArbeitsliste().getImportQuelle());
	    	crArbListeEintrag_ps2.setString(7, p.getArbeitsliste().getPaketId());
	    	// PAT_ID comes from the matched patient, while ICD, date, melder and area are copied
	    	// from the patient's EXTERNER_PATIENT entry; BEARB_STATUS is the literal 'K'.
	    	crArbListeEintrag_ps2.setInt(8, p.getPatID());
	    	crArbListeEintrag_ps2.setString(9, p.getArbeitsliste().getIcd());
	    	crArbListeEintrag_ps2.setDate(10, p.getArbeitsliste().getMeldedatum() != null
	    			? new java.sql.Date(p.getArbeitsliste().getMeldedatum().getTime()) : null);
	    	crArbListeEintrag_ps2.setString(11, p.getArbeitsliste().getMelderId());
	    	crArbListeEintrag_ps2.setObject(12, p.getArbeitsliste().getFkEinzugsbereichid());
	    	crArbListeEintrag_ps2.execute();
	    	crArbListeEintrag_ps2.close();
	    }
	    rs.close();
	    isArbListVorh_ps2.close();
	}
	
	/**
	 * Setzt die PAT_ID des externen Patienten im Paket.
	 *
	 * @param bemerkung Bemerkung zum Status
	 * @param p Der externe Patient, für welchen Informationen eingetragen werden sollen
	 * @param conn Datenbankverbindung für Sicherung der Informationen
	 */
	public void matchExternerPatient(String bemerkung, Patient p, Connection conn) throws SQLException {
		// Updates every EXTERNER_PATIENT row with this package and patient id.
		String updateExternerPatient_sql = "UPDATE EXTERNER_PATIENT SET PAT_ID = ? WHERE PAKET_ID = ? AND PATIENTEN_ID = ?";
		PreparedStatement updateExternerPatient_ps = conn.prepareStatement(updateExternerPatient_sql);
		updateExternerPatient_ps.setInt(1, p.getPatID());
		updateExternerPatient_ps.setString(2, p.getPaketId());
		updateExternerPatient_ps.setString(3, p.getPatientenId());
		updateExternerPatient_ps.executeUpdate();
		updateExternerPatient_ps.close();
	}
	
	/**
	 * Setzt die Patienten-ID in den Meldungen des externen Patienten.
	 *
	 * @param p Der externe Patient, für welchen Eintragungen erfolgen sollen
	 * @param conn Datenbankverbindung für den Vorgang
	 */
	public void updateMeldung_setPatId(Patient p, Connection conn) throws SQLException {
		// Reaches MELDUNG through IMPORT_MELDUNG, whose id equals the MELDUNG id, and sets the
		// patient key on all messages of the patient in the package.
		String update_Meldungen_sql = "update MELDUNG m set m.FK_VORHANDENE_DFK_PAT_ID = ? "
										+ "where m.ID in (select im.id from IMPORT_MELDUNG im "
											+ "where im.PAKET_ID = ? and im.EXTERNE_PATIENTEN_ID = ?)";
		PreparedStatement update_Meldungen_ps = conn.prepareStatement(update_Meldungen_sql);
		update_Meldungen_ps.setInt(1, p.getPatID());
		update_Meldungen_ps.setString(2, p.getPaketId());
		update_Meldungen_ps.setString(3, p.getPatientenId());
		update_Meldungen_ps.executeUpdate();
		update_Meldungen_ps.close();
	}
	
	/**
	 * Prüft alle Meldungen des Pakets auf Doppelmeldungen und schließt danach die Arbeitslisteneinträge ab,
	 * deren Meldungen alle als Doppelmeldung abgelehnt wurden.
	 *
	 * @param paket_id Zu verarbeitendes Paket in dessen Meldungen nach Doppeln gesucht wird
	 * @param conn Datenbankverbindung für den Vorgang
	 */
	public void checkDoppelmeldungenPaket(String paket_id, Connection conn, String benutzer) throws SQLException, UnsupportedEncodingException, KeineVergIDException {
		// The remuneration list is reloaded; without an entry whose BOGEN_ART is "verwerfen" the
		// whole check is skipped, so no message is rejected without a remuneration to assign.
		ladeVerguetungen(conn);
		Verguetung verguetung = null;
		try {
			verguetung = getVergVerwerfen();
		} catch (KeineVergIDException e) {
			e.printStackTrace();
		}
		if (verguetung != null) {
			String getMeldungenDesPakets_sql = "SELECT im.*  FROM Import_Meldung im where im.PAKET_ID = ? order by EXTERNE_PATIENTEN_ID";
			PreparedStatement getMeldungenDesPakets_ps = conn.prepareStatement(getMeldungenDesPakets_sql);
			getMeldungenDesPakets_ps.setString(1, paket_id);
			ResultSet rs_getMeldungen = getMeldungenDesPakets_ps.executeQuery();		
			while (rs_getMeldungen.next()) {
				Meldung m = new Meldung();
				setObjectFromResultSetBeiImportName(m, rs_getMeldungen, MeldungFields.abrechnungsDatum);
				// Messages are checked one at a time in patient order, so a message rejected
				// earlier in the loop already carries the discard remuneration when a later one is
				// compared with it.
				checkDoppelmeldungenMeldung2(m, conn, benutzer);
			}

			rs_getMeldungen.close();
			getMeldungenDesPakets_ps.close();
			
			// ggf. erledigte Meldungen abschließen
			checkArbeitslisteToCloseIfDoppelmeldung(paket_id, conn, benutzer);
		}
		
	}
	
	/**
	 * Lehnt die Meldung als Doppelmeldung ab, wenn es eine andere Meldung mit gleichem Hash, gleicher
	 * Importquelle und gleichem externen Patienten gibt, die einen Eintrag in SONSTIGE_FREMD_ID hat
	 * oder nicht verworfen wurde.
	 *
	 * @param impMeldung Die zu prüfende Meldung
	 * @param conn Datenbankverbindung für den Vorgang
	 * @param benutzer Der Benutzer, mit dem die Ablehnung eingetragen wird
	 */
	public void checkDoppelmeldungenMeldung2(Meldung impMeldung, Connection conn, String benutzer) throws SQLException, UnsupportedEncodingException, KeineVergIDException {
		// Candidates are other staged messages with the same hash, import source and external
		// patient whose MELDUNG row has a remuneration; the inner join with VERGUETUNG drops those
		// without one. A null hash matches nothing, since equality with NULL is never true.
		String sfid_sql = "select count(id) from SONSTIGE_FREMD_ID where MELDUNG_ID  = ? and FK_EINRICHTUNG_ID = ? and PATIENTEN_ID = ?";
		PreparedStatement sfid_ps = conn.prepareStatement(sfid_sql);
		boolean sfidVorhanden = false;
		boolean nichtVerworfenVorhanden = false;
		Verguetung verwerf = getVergVerwerfen();
		
		String getMeldungenGleicherHash_sql = "select im.*, m.FK_VERGUETUNG_ID from IMPORT_MELDUNG im join MELDUNG m on m.id = im.id join VERGUETUNG v on v.VERGUETUNG_ID = m.FK_VERGUETUNG_ID where im.ADTGEKID_HASH = ? and im.IMPORT_QUELLE = ? and im.EXTERNE_PATIENTEN_ID = ? and im.ID <> ?";
		PreparedStatement meldungenFuerHash_ps = conn.prepareStatement(getMeldungenGleicherHash_sql);
		meldungenFuerHash_ps.setString(1, impMeldung.getAdtgekidHash());
		meldungenFuerHash_ps.setString(2, impMeldung.getImportQuelle());
		meldungenFuerHash_ps.setString(3, impMeldung.getExternePatID());
		meldungenFuerHash_ps.setInt(4, impMeldung.getId());
		ResultSet rs_meldungenFuerHash = meldungenFuerHash_ps.executeQuery();
		while (rs_meldungenFuerHash.next()) {
			Meldung m = new Meldung();
			setObjectFromResultSetBeiImportName(m, rs_meldungenFuerHash, MeldungFields.abrechnungsDatum);
			
			sfid_ps.setString(1, m.getMeldungId());
			sfid_ps.setString(2, m.getImportQuelle());
			sfid_ps.setString(3, m.getExternePatID());
			// Counts SONSTIGE_FREMD_ID rows for the candidate's message id, source and patient;
			// any count above zero marks the current message as a duplicate.
			ResultSet sfid_rs = sfid_ps.executeQuery();
			int sfidCnt = 0;
			if (sfid_rs.next()) {
				sfidCnt = sfid_rs.getInt(1);
			}
			sfid_rs.close();
			if (sfidCnt > 0) {
				sfidVorhanden = true;
			} else {
				// Without such a row, a candidate counts only if its remuneration differs from the
				// discard one. Example: an earlier copy already rejected as a duplicate causes no
				// further rejection, but an accepted copy does.
				nichtVerworfenVorhanden = nichtVerworfenVorhanden || (verwerf != null && !verwerf.getVerguetungId().equals(rs_meldungenFuerHash.getInt("FK_VERGUETUNG_ID")));// Duplikate
			}
		}
		rs_meldungenFuerHash.close();
		meldungenFuerHash_ps.close();
		
		sfid_ps.close();

		// verwerf is non-null when called from checkDoppelmeldungenPaket, which returns early
		// otherwise; the remark text is what checkArbeitslisteToCloseIfDoppelmeldung searches for.
		if (sfidVorhanden || nichtVerworfenVorhanden) {
			executeAblehnen(benutzer, verwerf, "eigene doppelte Meldung. Automatisch abgelehnt.", impMeldung.getId(), conn);
		}
	}
	
	public String sonstFremdIdEintr(String gtdsPatId, String gtdsObjectId, String externePatId, String externeObjectId, String gtdsObjectBez, String importObjectBez, String impQuelle, String paketId, String meldungId, OracleProcFuncFactory procFuncFactory) throws SQLException {
		String fehler = null;
		// Chooses between two signatures of EINTRAGSONSTIGEFREMDIDPAT by importObjectBez: without
		// it eleven parameters are passed, with it twelve, where it follows impQuelle. Both pass
		// the literal "Z" and two trailing nulls, and both return the P_FEHLER output as text or
		// null.
		if (importObjectBez == null) {
					OracleFunction sonstFremdIdEintr = procFuncFactory.getOracleFunction(ORACLE_PROC_FUNC2.EINTRAGSONSTIGEFREMDIDPAT,
							ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,
							ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,
							ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,
							ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,
							ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,
							ORACLE_JAVA_TYPE_MAPPING.VARCHAR2);
					sonstFremdIdEintr.setParamValues(gtdsPatId, gtdsObjectBez, gtdsObjectId, impQuelle, externePatId,
							externeObjectId, "Z", paketId, meldungId, null, null);
					PLSQLRueckgabe2 rueck = sonstFremdIdEintr.executeFunction();
					fehler = rueck.getRueckgabeParam("P_FEHLER").getValue() != null
							? rueck.getRueckgabeParam("P_FEHLER").getValue().toString() : null;
		} else {
					OracleFunction sonstFremdIdEintr = procFuncFactory.getOracleFunction(ORACLE_PROC_FUNC2.EINTRAGSONSTIGEFREMDIDPAT,
							ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,
							ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,
							ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,
							ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,
							ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2,
							ORACLE_JAVA_TYPE_MAPPING.VARCHAR2, ORACLE_JAVA_TYPE_MAPPING.VARCHAR2);
					sonstFremdIdEintr.setParamValues(gtdsPatId, gtdsObjectBez, gtdsObjectId, impQuelle,
							importObjectBez, externePatId, externeObjectId, "Z", paketId, meldungId, null, null);
					PLSQLRueckgabe2 rueck = sonstFremdIdEintr.executeFunction();
					fehler = rueck.getRueckgabeParam("P_FEHLER").getValue() != null
							? rueck.getRueckgabeParam("P_FEHLER").getValue().toString() : null;

		}
		return fehler;

	}
	
	/**
	 * Clears BOGEN_ART, FK_VERGUETUNG_ID, BEMERKUNG and ARZT_BETRAG and records user and time; the
	 * FK_VORHANDENE_* columns cleared by executeAblehnen are not restored.
	 */
	public void revokeAblehnen(int meldungId, Connection conn, String benutzer) throws SQLException {
		String vergueten_sql1 = "update MELDUNG set BOGEN_ART = null, FK_VERGUETUNG_ID = null, BEMERKUNG = null, ARZT_BETRAG = null, GEAENDERT = ?, FK_BENUTZER_ID = ? where ID = ?";
		PreparedStatement vergueten_ps1 = conn.prepareStatement(vergueten_sql1);
		vergueten_ps1.setTimestamp(1, new Timestamp(new java.util.Date().getTime()));
		vergueten_ps1.setString(2, benutzer);
		vergueten_ps1.setInt(3, meldungId);
		vergueten_ps1.executeUpdate();
		
		vergueten_ps1.close();
	}
	
	/**
	 * Schließt alle Arbeitslisteneinträge des Pakets wenn die zugehörigen Meldungen als Doppelmeldung markiert wurden.
	 *
	 * @param paketId Zu verarbeitendes Paket, in dessen Arbeitlisteneinträge nach Doppeln gesucht wird
	 * @param conn Datenbankverbindung für den Vorgang
	 * @param benutzer Der Benutzer, mit dem der Eintrag erzeugt wird
	 */
	public void checkArbeitslisteToCloseIfDoppelmeldung(String paketId, Connection conn, String benutzer) throws SQLException {
		// ggf. erledigte Meldungen abschließen
		String abschl_abbr_sql1 = "update ARBEITSLISTE set AENDERUNGSDATUM = sysdate, AENDER_BENUTZER = ?, BEMERKUNGEN = ?, "
				+ "BEARB_STATUS = ?, RUECKSPRACHE_BENUTZER = null, RUECKSPRACHE_DATUM = null,ABGESCHLDATUM = sysdate "
				+ "where PATIENTEN_ID = ? and PAKET_ID = ?";
		// Closes all entries of a patient in the package, of any import object, with status "A"
		// when the patient has no staged message that has a remuneration and lacks the "doppelte
		// Meldung" remark. A patient whose messages have no remuneration at all, or who has no
		// messages, also counts 0 and is closed.
		PreparedStatement abschl_abbr_ps1 = conn.prepareStatement(abschl_abbr_sql1);
		String arblist_sql = "select PATIENTEN_ID from ARBEITSLISTE where PAKET_ID = ? and IMPORT_OBJEKT = 'EXTERNER_PATIENT'";
		PreparedStatement arblist_ps = conn.prepareStatement(arblist_sql);
		// %doppelte Meldung% kommt aus der Bemerkung, die checkDoppelmeldungenMeldung2 beim Ablehnen setzt
		String meldungen_sql = "select count(im.id) from IMPORT_MELDUNG im join MELDUNG m on m.id = im.id join VERGUETUNG v on v.VERGUETUNG_ID = m.FK_VERGUETUNG_ID where (m.BEMERKUNG not like '%doppelte Meldung%' or m.BEMERKUNG is null) and im.EXTERNE_PATIENTEN_ID = ? and im.PAKET_ID = ?";
		PreparedStatement meldungen_ps = conn.prepareStatement(meldungen_sql);
		
		arblist_ps.setString(1, paketId);
		ResultSet arblist_rs = arblist_ps.executeQuery();
		while (arblist_rs.next()) {
			String patientId = arblist_rs.getString("PATIENTEN_ID");
			
			meldungen_ps.setString(1, patientId);
			meldungen_ps.setString(2, paketId);
			ResultSet meldungen_rs = meldungen_ps.executeQuery();
			// A COUNT query always returns one row, so next() is not checked.
			meldungen_rs.next();
			if (meldungen_rs.getInt(1) == 0) {
				abschl_abbr_ps1.setString(1, benutzer);
				abschl_abbr_ps1.setString(2, "Doppelmeldung. Automatisch abgeschlossen");
				abschl_abbr_ps1.setString(3, "A");
				abschl_abbr_ps1.setString(4, patientId);
				abschl_abbr_ps1.setString(5, paketId);
				abschl_abbr_ps1.executeUpdate();
			}
			
			meldungen_rs.close();
		}
		arblist_rs.close();
		arblist_ps.close();
		meldungen_ps.close();
		abschl_abbr_ps1.close();
	}
	
	/**
	 * Ermittle ob bereits ein Import-Status für das Dokument vorliegt
	 * 
	 * @param paketId Paketschlüssel des zu prüfenden Pakets
	 * @param meldungId Meldungsschlüssel der zu prüfenden Meldung
	 * @param dokName ZuordnungsTyp des Import-Status
	 * @return Liefert Liste mit allen gefundenen Treffern
	 */
	public ArrayList<Import_status> getImportStatusDokument(String paketId, String meldungId, String dokName, Connection conn) throws UnsupportedEncodingException, SQLException {
        // Collects every IMPORT_STATUS row for the given ZUORDNUNG_TYP, package and message id; an
        // empty list means none exists.
        ArrayList<Import_status> list = new ArrayList<Import_status>();
        String importStatusDokument_sql = "select * from IMPORT_STATUS where ZUORDNUNG_TYP = ? and PAKET_ID = ? and MELDUNG_ID = ?";
        PreparedStatement importStatusDokument_ps = conn.prepareStatement(importStatusDokument_sql);
        importStatusDokument_ps.setString(1, dokName);
        importStatusDokument_ps.setString(2, paketId);
        importStatusDokument_ps.setString(3, meldungId);
        ResultSet importStatusDokument_rs = importStatusDokument_ps.executeQuery();
        while (importStatusDokument_rs.next()) {
			Import_status ist = new Import_status();
			setObjectFromResultSetBeiImportName(ist, importStatusDokument_rs, Import_statusFields.benutzer);
			list.add(ist);
		}
        importStatusDokument_rs.close();
        importStatusDokument_ps.close();
		return list;
	}
	
	/**
	 * Loads active VERGUETUNG rows whose BOGEN_KUERZEL is one of eight enum values, ordered by
	 * ORDNUNG. The same list object is cleared and refilled on each call, so a reference returned
	 * earlier changes with every reload.
	 */
	public  ArrayList<Verguetung> ladeVerguetungen(Connection conn) throws SQLException {
	    String ladeVerguetungen_sql1 = "select * from VERGUETUNG where BOGEN_KUERZEL is not null and AKTIV = 'J' and (BOGEN_KUERZEL = '"+BogenKuerzel.DV+"' or "
	    + "BOGEN_KUERZEL = '"+BogenKuerzel.PL+"' or "
	    + "BOGEN_KUERZEL = '"+BogenKuerzel.VE+"' or "
	    + "BOGEN_KUERZEL = '"+BogenKuerzel.TH+"' or "
	    + "BOGEN_KUERZEL = '"+BogenKuerzel.TE+"' or "
	    + "BOGEN_KUERZEL = '"+BogenKuerzel.TA+"' or "
	    + "BOGEN_KUERZEL = '"+BogenKuerzel.DZ+"' or "
	    + "BOGEN_KUERZEL = '"+BogenKuerzel.KV+"') "
	    + "order by ORDNUNG";
	    PreparedStatement ladeVerguetungen_ps1 = conn.prepareStatement(ladeVerguetungen_sql1);
	    if (alleVerguetungen == null) {
	    	alleVerguetungen = new ArrayList<>();
	    }
	    alleVerguetungen.clear();
	    ResultSet rs1 = ladeVerguetungen_ps1.executeQuery();
	    while (rs1.next()) {
	    	Verguetung v = new Verguetung();
	    	// The object is added before its fields are set; it is the same instance, so the list
	    	// holds the filled values.
	    	alleVerguetungen.add(v);
	    	setObjectFromResultSetBeiGTDSName(v, rs1, VerguetungFields.aktiv);
	    }
	    
	    rs1.close();
	    ladeVerguetungen_ps1.close();
	    return alleVerguetungen;
	}
}
