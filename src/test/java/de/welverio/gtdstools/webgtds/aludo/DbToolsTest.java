/*
 * Exercises the aludo database tools over a JDBC connection whose session runs in sql_mode ORACLE.
 * xmlrw turns query definitions into XML or text, TabLoad loads text or XML rows through control
 * files, Table and SQLStatement report errors, GTDSMail sends a stored mail to a local GreenMail
 * SMTP server, and DBFunction calls a database function with a long argument. Each test gets a new
 * connection, and the example tables and mail 4711 are emptied before and after it. Input files
 * are copied from classpath resources under /aludo into a temporary folder.
 */
package de.welverio.gtdstools.webgtds.aludo;

import static org.junit.Assert.*;

import java.io.File;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/** The database programs against the stand-in database (stubs/db/10-tools.sql), started by stubs/db/start.sh. */
public class DbToolsTest {
  /**
   * sql_mode=ORACLE lets the Oracle syntax used in the tests run, such as DATE literals, SYSDATE,
   * TO_CHAR and the || operator.
   */
  static final String URL = "jdbc:mysql:oracle://127.0.0.1:3306/gtds?useSSL=false&relaxAutoCommit=true"
      + "&noAccessToProcedureBodies=true&sessionVariables=sql_mode=ORACLE";

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();
  private Connection conn;
  /**
   * DBSession writes both output and errors here; the text serves as the failure message when no
   * connection is returned.
   */
  private final StringWriter log = new StringWriter();

  @Before
  public void verbinden() throws Exception {
    conn = DBSession.getConnection("gtds", "gtds", URL, new PrintWriter(log), new PrintWriter(log));
    assertNotNull(log.toString(), conn);
    // Emptying before each test as well keeps tests independent of rows left behind by an aborted
    // run.
    leeren();
  }

  @After
  public void schliessen() throws Exception {
    leeren();
    conn.close();
  }

  private void leeren() throws Exception {
    // Child rows are deleted before their parents: tumours before patients, recipients before the
    // mail.
    sql("DELETE FROM Beispiel_Tumor", "DELETE FROM Beispiel_Patient",
        "DELETE FROM Mail_Empfaenger WHERE Fk_MailID = 4711", "DELETE FROM Mail WHERE ID = 4711");
  }

  private void sql(String... stmts) throws Exception {
    Statement st = conn.createStatement();
    for (String s : stmts) {
      st.execute(s);
    }
    st.close();
  }

  private String eins(String select) throws Exception {
    Statement st = conn.createStatement();
    ResultSet rs = st.executeQuery(select);
    // Reads only the first column of the first row, and returns null if there is none.
    String r = rs.next() ? rs.getString(1) : null;
    st.close();
    return r;
  }

  private String datei(String name) throws Exception {
    File f = new File(tmp.getRoot(), name);
    // The tools take file paths, so each resource is copied to a real file; an existing copy is
    // overwritten.
    Files.copy(getClass().getResourceAsStream("/aludo/" + name), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
    return f.getPath();
  }

  /**
   * Two patients and three tumours: patient 1 has two tumours and patient 2 has one.
   */
  private void beispieldaten() throws Exception {
    sql("INSERT INTO Beispiel_Patient (Pat_ID, Name, Vorname, Geburtsdatum) VALUES (1, 'M\u00fcller', 'Hans', DATE '1950-04-03')",
        "INSERT INTO Beispiel_Patient (Pat_ID, Name, Vorname, Geburtsdatum) VALUES (2, 'Schmidt', 'Anna', DATE '1971-11-17')",
        "INSERT INTO Beispiel_Tumor (Fk_Pat_ID, Tumor_ID, ICD10, Diagnosedatum, Groesse) VALUES (1, 1, 'C50.4', DATE '2019-03-12', 2.5)",
        "INSERT INTO Beispiel_Tumor (Fk_Pat_ID, Tumor_ID, ICD10, Diagnosedatum, Groesse) VALUES (1, 2, 'C44.3', DATE '2021-07-05', 0.8)",
        "INSERT INTO Beispiel_Tumor (Fk_Pat_ID, Tumor_ID, ICD10, Diagnosedatum, Groesse) VALUES (2, 1, 'C18.7', DATE '2020-01-01', 4)");
  }

  @Test
  public void xmlrwVerschachtelteAbfrageAlsXml() throws Exception {
    beispieldaten();
    String out = new File(tmp.getRoot(), "out.xml").getPath();
    // Arguments are user, password, URL, definition file and output file, then name=value
    // parameters; name=M% keeps only Müller.
    xmlrw.main(new String[] {"gtds", "gtds", URL, datei("patienten.xmlrw.xml"), out, "name=M%"});
    Document d = XMLTool.FileToXML(out);
    assertNotNull(d);
    assertEquals(1, SimpleXPathAPI.selectNodeList(d, "/patienten/patient").getLength());
    assertEquals("M\u00fcller", SimpleXPathAPI.selectFirstNodeText(d, "/patienten/patient/name"));
    // Dates come out with dots in day.month.year order, and decimals with a comma, as in 2,5.
    assertEquals("03.04.1950", SimpleXPathAPI.selectFirstNodeText(d, "/patienten/patient/geburtsdatum"));
    assertEquals(2, SimpleXPathAPI.selectNodeList(d, "/patienten/patient/tumor").getLength());
    assertEquals("2,5", SimpleXPathAPI.selectFirstNodeText(d, "/patienten/patient/tumor/groesse"));
  }

  @Test
  public void xmlrwAlsTextMitHmac() throws Exception {
    beispieldaten();
    File out = new File(tmp.getRoot(), "out.txt");
    // jahr=1960 keeps only patient 1 with two tumours, so the file holds a header and two lines;
    // key=geheim adds the key and mac columns.
    xmlrw.main(new String[] {"gtds", "gtds", URL, datei("tumoren.xmlrw.xml"), out.getPath(), "jahr=1960", "key=geheim"});
    // The file is read as ISO-8859-1, the encoding in which the ü is written.
    List<String> z = Files.readAllLines(out.toPath(), StandardCharsets.ISO_8859_1);
    assertEquals("Schluessel;Pat_ID;Name;Tumor_ID;ICD10;Diagnosedatum;mac", z.get(0));
    assertEquals("\"geheim\";\"1\";\"M\u00fcller\";\"1\";\"C50.4\";\"12.03.2019\";9c34da686ad0386129ddb510d199a9d175865865", z.get(1));
    assertEquals(3, z.size());
  }

  @Test
  public void xmlrwMeldetFehlerhaftesSqlUndUngueltigeDefinition() throws Exception {
    File def = tmp.newFile("fehler.xml");
    Files.write(def.toPath(), "<xmlrw><query><name>q</name><sql>SELECT x FROM gibt_es_nicht</sql></query></xmlrw>".getBytes());
    StringWriter out = new StringWriter(), err = new StringWriter();
    // A query on a missing table is reported on err under the query name; execute does not throw.
    xmlrw.execute(conn, def.getPath(), new Hashtable(), out, err, new StringWriter());
    assertTrue(err.toString(), err.toString().contains("Fehler bei execute q"));

    // A truncated definition fails as a whole with one fixed message.
    Files.write(def.toPath(), "<xmlrw><query>".getBytes());
    err = new StringWriter();
    xmlrw.execute(conn, def.getPath(), new Hashtable(), out, err, new StringWriter());
    assertEquals("Fehler in xmlrw", err.toString());
  }

  @Test
  public void tabLoadTextEinfuegenUndAendern() throws Exception {
    String ctl = datei("patient.ctl.xml");
    // The first argument is user/password@URL; the value 'Anna; Maria' arrives whole in one
    // column.
    TabLoad.main(new String[] {"gtds/gtds@" + URL, ctl, datei("patient.txt")});
    assertEquals("3", eins("SELECT COUNT(*) FROM Beispiel_Patient"));
    assertEquals("Anna; Maria", eins("SELECT Vorname FROM Beispiel_Patient WHERE Pat_ID = 2"));
    assertEquals("Wei\u00df", eins("SELECT Name FROM Beispiel_Patient WHERE Pat_ID = 3"));
    assertEquals("1950-04-03", eins("SELECT TO_CHAR(Geburtsdatum, 'YYYY-MM-DD') FROM Beispiel_Patient WHERE Pat_ID = 1"));

    // A second load on known keys updates instead of inserting and fills Geaendert_Von and
    // Geaendert_Am for the one changed row. The summary goes to a log named after the control
    // file.
    TabLoad.main(new String[] {"gtds/gtds@" + URL, ctl, datei("patient_update.txt")});
    assertEquals("Schmidt-Lange", eins("SELECT Name FROM Beispiel_Patient WHERE Pat_ID = 2"));
    assertEquals("gtds", eins("SELECT SUBSTR(Geaendert_Von, 1, 4) FROM Beispiel_Patient WHERE Pat_ID = 2"));
    assertEquals("1", eins("SELECT COUNT(*) FROM Beispiel_Patient WHERE Geaendert_Am IS NOT NULL"));
    String outLog = new String(Files.readAllBytes(new File(tmp.getRoot(), "tabloadout_patient.ctl.xml.log").toPath()), StandardCharsets.UTF_8);
    assertTrue(outLog, outLog.contains("Tabelle Beispiel_Patient: 0 Inserts 1 Updates"));
  }

  @Test
  public void tabLoadXmlMitParameter() throws Exception {
    beispieldaten();
    sql("DELETE FROM Beispiel_Tumor");
    // QUELLE=Klinik_A is passed as a named parameter to the functions of the control file.
    TabLoad.main(new String[] {"gtds/gtds@" + URL, datei("tumor.ctl.xml"), datei("tumor.xml"), "QUELLE=Klinik_A"});
    // simple_function UPPER(?) on ICD10, calculate_function over Quelle and Tumor_ID
    assertEquals("3", eins("SELECT COUNT(*) FROM Beispiel_Tumor WHERE Quelle LIKE 'Klinik\\_A/_'"));
    assertEquals("Klinik_A/2 C44.3", eins("SELECT Quelle || ' ' || ICD10 FROM Beispiel_Tumor WHERE Fk_Pat_ID = 1 AND Tumor_ID = 2"));
    // Groesse comes back with two decimals, 2.50.
    assertEquals("2.50", eins("SELECT Groesse FROM Beispiel_Tumor WHERE Fk_Pat_ID = 1 AND Tumor_ID = 1"));
    assertEquals("2021-07-05", eins("SELECT TO_CHAR(Diagnosedatum, 'YYYY-MM-DD') FROM Beispiel_Tumor WHERE Fk_Pat_ID = 1 AND Tumor_ID = 2"));
  }

  @Test
  public void tableMeldetUngueltigesDatumUndDoppeltenSchluessel() throws Exception {
    beispieldaten();
    Table t = new Table("Beispiel_Patient", conn);
    // Error output goes to a writer that is discarded; only lastErrorCode and lastErrorMessage are
    // checked.
    t.setErr(new PrintWriter(new StringWriter()));
    HashMap v = new HashMap();
    v.put("Pat_ID", "5");
    // The day of month does not exist, so the row is refused with JAVA_PARSE_ERROR.
    v.put("Geburtsdatum", "31.02.1950");
    assertFalse(t.insert(v, conn));
    assertEquals(SQLErrorHandler.JAVA_PARSE_ERROR, t.lastErrorCode);

    // Pat_ID 1 already exists, so the database rejects the duplicate key.
    v.put("Pat_ID", "1");
    v.put("Geburtsdatum", "01.02.1950");
    assertFalse(t.insert(v, conn));
    // not an Oracle database: the code stays unknown, the database's own code is shown
    assertEquals(SQLErrorHandler.UNKNOWN_ERRORCODE, t.lastErrorCode);
    assertEquals("unbekannter Fehler (1062)", t.lastErrorMessage);
  }

  @Test
  public void sqlStatementMitBindwerten() throws Exception {
    beispieldaten();
    // Bind values follow the SQL file as NAME=value.
    SQLStatement.main(new String[] {"gtds/gtds@" + URL, datei("vorname.sql"), "VORNAME=Johann", "PAT_ID=1"});
    assertEquals("Johann", eins("SELECT Vorname FROM Beispiel_Patient WHERE Pat_ID = 1"));

    SQLStatement st = new SQLStatement(conn);
    st.err = new PrintWriter(new StringWriter());
    // prepare succeeds on a missing table; the error only shows at execute, which returns false.
    assertTrue(st.prepare("UPDATE gibt_es_nicht SET x = 1"));
    assertFalse(st.execute(new Hashtable()));
  }

  @Test
  public void gtdsMailVersendetUndSetztVersanddatum() throws Exception {
    sql("INSERT INTO Mail (ID, Erstellungsdatum, Absender, Betreff, Inhalt_Kurz) VALUES (4711, SYSDATE, 'register@tz.example', 'Export', 'fertig')",
        "INSERT INTO Mail_Empfaenger VALUES (4711, 1, 'TO', 'doku@klinik.example')",
        "INSERT INTO Mail_Empfaenger VALUES (4711, 2, 'BCC', 'archiv@tz.example')");
    // Opening and closing a socket on port 0 yields a free port for the SMTP server.
    java.net.ServerSocket s = new java.net.ServerSocket(0);
    int port = s.getLocalPort();
    s.close();
    GreenMail smtp = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
    smtp.start();
    // The port is handed over as a system property; finally restores the old value or clears it.
    String alterPort = System.setProperty("mail.smtp.port", "" + port) ;
    try {
      assertTrue(GTDSMail.sendMail("127.0.0.1", conn, 4711, new PrintStream(new java.io.ByteArrayOutputStream())));
      MimeMessage[] m = smtp.getReceivedMessages();
      // GreenMail counts one delivery per recipient, so one TO and one BCC give two messages.
      assertEquals(2, m.length);
      assertEquals("Export", m[0].getSubject());
      assertEquals("register@tz.example", m[0].getFrom()[0].toString());
      // A successful send sets Versanddatum on the mail row.
      assertNotNull(eins("SELECT Versanddatum FROM Mail WHERE ID = 4711"));
      // a mail that does not exist is not sent
      assertFalse(GTDSMail.sendMail("127.0.0.1", conn, 4712, new PrintStream(new java.io.ByteArrayOutputStream())));
    } finally {
      smtp.stop();
      if (alterPort == null) System.clearProperty("mail.smtp.port"); else System.setProperty("mail.smtp.port", alterPort);
    }
  }

  @Test
  public void dbFunctionUebergibtLangesArgumentStueckweise() throws Exception {
    // The constructor opens its own connection, conn, which is closed at the end.
    DBFunction dbf = new DBFunction("gtds", "gtds", URL);
    java.sql.DriverManager.setLogWriter(null); // the constructor turns on the driver log for the whole JVM
    StringBuilder p = new StringBuilder();
    // Builds a 2500-character string cycling through a to z.
    for (int i = 0; i < 2500; i++) p.append((char) ('a' + i % 26));
    dbf.execute("gtdsopen.addanfrage", "kurz");
    // ergebnis holds the result as text; it matches the argument's length, 4 for kurz and 2500
    // below.
    assertEquals("4", dbf.ergebnis);
    // initanfrage, addanfrage in pieces of 1000, getanfrage, then addanfrage(gtdsopen.getanfrage)
    dbf.execute("gtdsopen.addanfrage", p.toString());
    assertNull(dbf.fehler);
    assertEquals("2500", dbf.ergebnis);
    CallableStatement cs = dbf.conn.prepareCall("{? = call gtdsopen.getanfrage}");
    cs.registerOutParameter(1, Types.VARCHAR);
    cs.execute();
    // The stored text is the 2500 characters twice.
    assertEquals(p.toString() + p, cs.getString(1));
    // A function name with other characters is refused, and fehler holds an XML error element.
    dbf.execute("x; drop table Mail", "a");
    assertEquals("<fehler>Ungueltiger Funktionsname</fehler>", dbf.fehler);
    dbf.conn.close();
  }

  @Test
  public void unbekannterDatenbanktyp() {
    StringWriter err = new StringWriter();
    // A URL type that DBSession does not know yields null and an error line naming the type.
    assertNull(DBSession.getConnection("gtds", "gtds", "jdbc:h2:mem:x", new PrintWriter(log), new PrintWriter(err, true)));
    assertTrue(err.toString(), err.toString().startsWith("Unbekannter Datenbanktyp: h2:m"));
  }
}
