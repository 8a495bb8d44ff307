/*
 * Imports records into database tables as directed by an XML control document. The constructor
 * parses the options, the table and column descriptions, and the SQL actions to run before and
 * after the import. The static load then opens the record source: a delimited or fixed-width text
 * file, the result of a query on a second database, or nodes selected by XPath from an XML file.
 * It runs the pre-import actions, calls readRecord until it returns false, prints per-table insert
 * and update counts, and runs the post-import actions. readRecord derives every column value
 * through a fixed chain of steps and writes the result to each table through its Table object. The
 * options element must come before the table elements, because tables and columns copy the global
 * trimming, separators and debug flag at the moment they are parsed.
 */
package de.welverio.gtdstools.webgtds.aludo;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *  Tabelleninhalte aus einer Datei in eine Datenbanktabelle importieren.
 */

public class TabLoad {
  /* das XML-Steuerungsdokument ist in xml gespeichert */
  private Vector importTables = new Vector();
  /**
   * load runs these before any record is read, in control-file order. Actions whose SQL starts
   * with CREATE were already executed while the control file was parsed, so load skips them here.
   */
  private Vector preImport = new Vector();  // vector of Action
  /**
   * load runs these after all records have been read, and it does not filter out CREATE
   * statements, so such a statement runs once at parse time and again here.
   */
  private Vector postImport = new Vector(); // vector of Action
  /**
   * Holds the lower-cased named_index values of all columns. readRecord uses it only to mark
   * header fields that no column references in its debug output.
   */
  private Vector namedIndices = new Vector();
  /**
   * Holds the parsed control document. load treats null as nothing to do; this happens when the
   * control file does not exist.
   */
  private Document xml;
  /**
   * Stays null unless the option field_names is 1. readRecord then fills it from the first skipped
   * line, mapping each lower-cased header name to its 1-based field index as a String.
   */
  private HashMap columnMap = null;

  private static final int ALLOW_TRUNCATION = -4;
  /**
   * CONTINUE_READING is a return code of addNextField, besides a position or -1. It means an
   * enclosed field is still open at the end of the text read so far.
   */
  private static final int CONTINUE_READING = -3;
  /**
   * ENCLOSURE_MISMATCH is returned by addNextField for a malformed enclosed field. readRecord also
   * uses it as the value of bufferedChar that means no lookahead character is stored.
   */
  private static final int ENCLOSURE_MISMATCH = -2;


  /**
   * These are the values of ImportTableDescription.importModus, chosen by the table's mode
   * element. readRecord maps them to update_or_insert, insert and update on the Table object.
   */
  private static final int UPDATE_OR_INSERT = 1;
  private static final int INSERT_ONLY = 2;
  private static final int UPDATE_ONLY = 3;

  /**
   * Opened only for text data files. It stays null for database and XML sources, so load closes it
   * only when it is set.
   */
  private BufferedReader buf = null; // Zeiger auf Eingabepuffer
  private String delimiter;  // Feldtrennzeichen
  private String enclosure;  // Begrenzungszeichen für Felder
  private String trimming = ""; // Führende und abschließende Blanks abschneiden
  /**
   * Decremented for each record readRecord reads while the count is positive. When field_names is
   * set, parseOptions raises it to at least 1.
   */
  private int skip = 0;      // Anzahl zu überspringender Sätze
  /**
   * Length of delimiter, or -1 when the option was empty. addNextField advances by this length
   * after each delimiter it finds.
   */
  private int lengthDelimiter;
  /**
   * Length of enclosure, or -1 when the option was empty. It is used to step over opening, closing
   * and doubled enclosure strings.
   */
  private int lengthEnclosure;

  private Connection conn; // Zielverbindung
  
  /**
   * Name der Quell-Datenbank für zu importierende Daten.
   * Wenn dieser Name aus der Steuerungsdatei ermittelt wird, ergeben sich
   * die zu importierenden Daten aus dem Ergebnis der übergebenen Query.
   */
  private String jdbc_datasource; // Quell-Datenbank

  /**
   * erforderlich, wenn zu importierende Daten aus Quell-Datenbank kommen
   */
  private String source_user;
  /**
   * erforderlich, wenn zu importierende Daten aus Quell-Datenbank kommen
   */
  private String source_pwd;
  /**
   * erforderlich, wenn zu importierende Daten aus Quell-Datenbank kommen
   */
  private String source_sql;
  /**
   * Query on the source database. load creates and executes it, and readRecord fetches it row by
   * row; the current row map rHash supplies the values of named_index columns.
   */
  private Select sourceSel;

  /**
   * Maps a lower-cased source column name to a java.sql.Types code, built from
   * source_type_mappings. It is handed to the Select as useType and stays null when no valid
   * mapping was given.
   */
  private Hashtable typeMappings = null;

  /**
   * Set by the record_xpath option. load still prefers a configured jdbc_datasource over an XML
   * source.
   */
  private boolean sourceIsXML = false;
  private String recordXPath = "";
  private Document sourceDoc = null;
  /**
   * Record nodes selected by recordXPath. readRecord walks them with indexXMLRecords up to
   * numXMLRecords and passes the current node as the context for column XPaths.
   */
  private NodeList records;
  private int numXMLRecords;
  private int indexXMLRecords;


  /**
   * Lookahead for the enclosure-aware reader. ENCLOSURE_MISMATCH (-2) means nothing is stored, -1
   * means the end of input was already reached, and any other value is a character that was read
   * but not yet consumed.
   */
  int bufferedChar = -2;


  /**
   * Both writers default to the console; the constructor replaces them with the writers passed in.
   */
  private PrintWriter err = new PrintWriter(System.err);
  private PrintWriter out = new PrintWriter(System.out);

  /**
   * Command-line key=value arguments from index 3 on, with upper-cased keys. Column parameter
   * elements and bind_param actions whose source is PARAMETER read from it.
   */
  private HashMap paramHash = new HashMap();
  /* Feldname gegen String */

  private int lineCount = 0;
  /* Anzahl der verarbeiteten Sätze */
  private char decimalCharacter = ' ';
  /* Dezimaltrenner, dem eingelesenen Wert in Zahlen zugewiesen */
  private char groupSeparator = ' ';
  /* Tausendertrenner, dem eingelesenen Wert in Zahlen zugewiesen */
  private boolean splitLine = false;
  /* Es ist mindestens eine Column mit einem index angegeben */

  private boolean debug = false;
  /**
   * Option allow_truncation. When set, a missing indexed field becomes null, and a line shorter
   * than a column's positions yields null or the available rest instead of stopping the import.
   */
  private boolean allowTruncation = false;
  /**
   * True until the first data record has been processed, so an unresolved named_index is reported
   * once rather than for every record.
   */
  private boolean firstDataRecord = true;


  /**
   *Konstruktor von TabLoad
   *
   *@param  fileName  XML-Steuerungsdokument.
   *@param  dbconn    Connection zur Zieldatenbank.
   *@see              #main(String args[])
   *@param  pErr  Fehlerausgabe<br>
   *@param  pOut  Protokollausgabe<br>
   */
  public TabLoad(String fileName, Connection dbconn, PrintWriter pOut, PrintWriter pErr) {
    // The writers are set before parsing, so messages from parseOptions, parseTable and
    // parseAction already go to the caller's streams.
    out = pOut;
    err = pErr;

    try {
      this.conn = dbconn;
      File ctl = new File(fileName);
      // A missing control file leaves xml null, and load checks this to skip all processing.
      if(!ctl.exists()) {
        xml = null;
        pOut.println("Steuerungsdatei existiert nicht.");
      } else {
        xml = XMLTool.FileToXML(fileName, pOut, pErr);
      }
      if (xml != null) {
        ChildElementWalker cew
          = new ChildElementWalker(xml.getDocumentElement(), null);
        /* Document Element */
        Element el = cew.getNextElement();
        // Top-level elements are handled in document order. Each pre_import or post_import element
        // becomes one action in that order, and unknown elements are only reported.
        while (el != null) {
          String elName = el.getNodeName();
          if (elName.equals("options")) {
            parseOptions(el);
          } else if (elName.equals("table")) {
            parseTable(el);
          } else if (elName.equals("pre_import")) {
            parseAction(el, preImport);
          } else if (elName.equals("post_import")) {
            parseAction(el, postImport);
          } else {
            err.println("invalid element:" + elName);
          }
          el = cew.getNextElement();
        }
      } else {
        pOut.println("Es ist kein gültiges XML für die Verarbeitung vorhanden.");
      }
    }
    catch (Exception e) {
      // Any exception stops parsing of the remaining elements but is only printed. Because xml is
      // already set, load then works with whatever was parsed up to that point.
      e.printStackTrace(err);
    }
  } // TabLoad()

  /**
   * Methode nullToEmpty
   *
   * @param      s
   *
   * @return     s oder "", wenn s null ist
   *
   */
  String nullToEmpty(String s) {
    if (s == null)
      return "";
    else
      return s;
  }

  /** Closes a connection or statement that may be null; an error while closing is printed to err. */
  private static void closeQuietly(AutoCloseable c, PrintWriter err) {
    if (c != null) {
      try {
        c.close();
      } catch (Exception e) {
        e.printStackTrace(err);
      }
    }
  }

  /**
   * Describes the binding of one SQL bind variable of an action. name is the variable, source must
   * be PARAMETER for load to use the binding, and field is the paramHash key. All three are
   * upper-cased when parsed.
   */
  private class ActionParameter {
    String name = null;
    String source = null;
    String field = null;
  } // private class ActionParameter

  /**
   * One pre-import or post-import statement, with its bind parameters in declaration order.
   */
  private class Action {
    SQLStatement sql;
    Vector params;
    
    /**
     * Konstruktor Action
     */
    private Action() {
      params = new Vector();
    } // private Action()

  } // Action

  /**
   * Methode parseAction
   *
   * @param  pel
   * @param  actionVector
   */
  private void parseAction(Element pel, Vector actionVector) {
    // The action is registered before its children are read. An element without an sql child
    // therefore still appears in the list, and load reports it as having no sql element.
    Action act = new Action();
    actionVector.add(act);

    String sql;
    ChildElementWalker cew = new ChildElementWalker(pel, null);

    /* Document Element */
    Element el = cew.getNextElement();
    try {
      while (el != null) {
        String elName = el.getNodeName();
        // Each sql child replaces act.sql with a new statement. bind_param elements must follow
        // their sql element, because they register their variable on act.sql.
        if (elName.equals("sql")) {
          act.sql = new SQLStatement(conn);
          act.sql.debug = debug;
          act.sql.err = err;
          act.sql.out = out;

          // The statement text is taken from the element's first child node, so the sql element
          // must contain its text directly.
          sql = el.getFirstChild().getNodeValue();
          act.sql.prepare(sql);
          // CREATE statements are executed once here, while the control file is parsed, with no
          // bind values.
          if (sql.trim().toUpperCase().substring(0, 6).equals("CREATE")) {
            if (debug) {
              out.println("execute:" + act.sql.getSQL());
            }

            if (!act.sql.execute(null)) {
              err.println("Fehler: " + act.sql.getSQL());
            }
          }
        } else if (elName.equals("bind_param")) {
          // Name, source and field are upper-cased so that the lookups in load match the
          // upper-cased keys of paramHash, whatever case the control file uses.
          ActionParameter param = new ActionParameter();
          param.name = nullToEmpty(
                  SimpleXPathAPI.selectFirstNodeText(el, "name")).toUpperCase();
          param.source = nullToEmpty(
                  SimpleXPathAPI.selectFirstNodeText(el, "source")).
                  toUpperCase();
          param.field = nullToEmpty(
                  SimpleXPathAPI.selectFirstNodeText(el, "field")).toUpperCase();
          act.sql.addBindVariable(param.name);
          act.params.add(param);
        } else {
          err.println("invalid element:" + elName);
        }
        el = cew.getNextElement();
      }
    } catch (DOMException e) {
      e.printStackTrace(err);
    }
  } // private void parseAction(Element pel, Vector actionVector)

  /**
   *  Hauptprogramm.
   *
   * @param  args  usrpass ctlfile datafile field1=value1 field2=value2 ...
   * @exception java.io.IOException  Probleme beim Einlesen der Steuerungsdatei
   */
  public static void main(String args[]) throws IOException {
    // args[0] has the form user/password@database; for example, imp/geheim@db1 gives user imp,
    // password geheim and database db1. args[1] is the control file and args[2] is the data file.
    String usrpass = args[0];
    File ctlFile = new File(args[1]);
    File dataFile = new File(args[2]);

    String logPath;

    // The log files are written next to the data file, or in the working directory when the data
    // file path has no parent. They are named after the control file; for example, control file
    // x.xml gives tabloadout_x.xml.log and tabloaderr_x.xml.log.
    if (dataFile.getParent() == null) {
      logPath = "";
    } else {
      logPath = dataFile.getParent() + File.separator;
    }

    PrintWriter outWriter =
        new PrintWriter (new FileOutputStream(logPath + "tabloadout_" + ctlFile.getName() +
                                          ".log"), true);

    outWriter.println("[Beginn der Verarbeitung] " + new Date().toString());
    PrintWriter errWriter =
        new PrintWriter (new FileOutputStream(logPath + "tabloaderr_" + ctlFile.getName() +
                                          ".log"), true);

    // The first / ends the user name and the first @ ends the password, so a password may contain
    // / but not @.
    String username = usrpass.substring(0, usrpass.indexOf("/"));
    String password = usrpass.substring(usrpass.indexOf("/") + 1, usrpass.indexOf("@"));
    String database = usrpass.substring(usrpass.indexOf("@") + 1);

    // Without a target connection the run ends after the log line, and load is never called.
    Connection conn = DBSession.getConnection(username, password, database, outWriter, errWriter);

    if (conn == null) {
      outWriter.println("Es konnte keine Verbindung zur Zieldatenbank " + database + " hergestellt werden, Benutzer " + username);
      return;
    }

    outWriter.println("Verbindung zur Zieldatenbank " + database + " hergestellt, Benutzer " + username);

    try {
      // The autocommit mode is only logged; neither this method nor load issues a commit or
      // rollback.
      if (conn.getAutoCommit()) {
        outWriter.println("Autocommit ist angeschaltet");
      } else {
        outWriter.println("Autocommit ist ausgeschaltet");
      }
    } catch (SQLException e) {
      e.printStackTrace(errWriter);
    }

    load(args, conn, outWriter, errWriter);

  } // main(String args[])

  /**
   * Import gemäß Steuerungsdatei args[1] aus der Datendatei args[2]
   * durchführen; weitere Argumente haben die Form feld=wert.
   *
   * @param args
   * @param conn
   * @param outWriter
   * @param errWriter
   * @throws IOException
   */
  public static void load(String[] args, Connection conn, PrintWriter outWriter, PrintWriter errWriter) throws IOException {
    // Constructing TabLoad parses the whole control file and already executes the CREATE actions.
    TabLoad tl = new TabLoad(args[1], conn, outWriter, errWriter);
    if (tl.xml == null) {
      outWriter.println("Es findet keine Verarbeitung statt.");
      return;
    }

    ImportTableDescription itd;
    StringWriter sqlErrWriter = new StringWriter();
    Connection sourceConn = null;

    // The record source is chosen in this order: a jdbc_datasource option, then a record_xpath
    // option, and otherwise a text file read as ISO-8859-1. readRecord branches on the same
    // fields.
    if (tl.jdbc_datasource != null) { // Daten aus Quell-DB lesen
      tl.sourceSel = new Select();
      if (tl.typeMappings != null) {
        tl.sourceSel.useType = tl.typeMappings;
      }
      if (tl.debug) { // bei debug gleich setzen
        tl.sourceSel.setDebug(true);
        tl.sourceSel.setOut(outWriter);
      }

      sourceConn = DBSession.getConnection(tl.source_user, tl.source_pwd, tl.jdbc_datasource, tl.out, tl.err);
      if (sourceConn == null) {
        tl.err.println("unable to open " + tl.jdbc_datasource);
        tl.out.println("Es konnte keine Verbindung zur Quelldatenbank " + tl.jdbc_datasource + " hergestellt werden, Benutzer " + tl.source_user);
        return;
      }

      // A failure in either prepare or execute ends the run before any pre-import action, and
      // closes the source connection. The messages collected in sqlErrWriter go to both logs.
      if (!tl.sourceSel.prepare(sourceConn, tl.source_sql, sqlErrWriter)) {
        sqlErrWriter.flush();
        tl.err.println("unable to prepare " + tl.source_sql + "\n" + sqlErrWriter.toString());
        outWriter.println("[Irreguläres Ende der Verarbeitung] " + new Date().toString());
        outWriter.println(sqlErrWriter.toString());
        closeQuietly(sourceConn, tl.err);
        return;
      }
      if (!tl.sourceSel.execute()) {
        sqlErrWriter.flush();
        tl.err.println("unable to execute " + tl.source_sql + "\n" + sqlErrWriter.toString());
        outWriter.println("[Irreguläres Ende der Verarbeitung] " + new Date().toString());
        outWriter.println(sqlErrWriter.toString());
        closeQuietly(sourceConn, tl.err);
        return;
      }
      // ... weiter unten wird's eine Schleife sein.
    } else if (tl.sourceIsXML) {
      // The whole XML data file is parsed into memory and the record nodes are selected once;
      // readRecord then hands them out by index.
      tl.sourceDoc = XMLTool.FileToXML(args[2]);
      if (tl.sourceDoc == null) {
        errWriter.println("kein XML-Datendokument");
        outWriter.println("[kein XML-Datendokument]");
        return;
      }
      if (tl.recordXPath.equals("")) {
        errWriter.println("kein XPath zu Datensätzen");
        outWriter.println("[kein XPath zu Datensätzen]");
        return;
      }
      tl.records = GTDSXPathAPI.selectNodeList(tl.sourceDoc, tl.recordXPath);
      tl.numXMLRecords = tl.records.getLength() ;
      tl.indexXMLRecords = 0;
    } else {
      // Datendatei öffnen
      Charset inputCharset = Charset.forName("ISO-8859-1");
      tl.buf = new BufferedReader(new InputStreamReader(new FileInputStream(args[2]),
                                                        inputCharset));
    }

    int i;

    // Each argument from index 3 on must have the form key=value, with exactly one = and non-empty
    // parts, because StringTokenizer drops empty tokens. For example, mandant=7 is stored as
    // MANDANT with value 7, while a=b=c and a= are ignored.
    for (i = 3; i < args.length; i++) { // Argumente parsen
      if (args[i] != null) {
        StringTokenizer st = new StringTokenizer(args[i], "=");
        if (st.countTokens() == 2) {
          tl.paramHash.put(st.nextToken().toUpperCase(), st.nextToken());
        }
      }
    }

    // Counts every true return of readRecord, which includes skipped header lines.
    int countProcessed = 0;
    int v;

    if (tl.preImport.size() > 0) {
      outWriter.println("[Beginn der Vorverarbeitung] " + new Date().toString());
      for (v = 0; v < tl.preImport.size(); v++) {
        int p;
        ActionParameter actParam;
        // Each action gets its own map of bind values. A parameter whose field has no matching
        // command-line argument is simply left out of the map.
        Hashtable sqlParams = new Hashtable();
        Action act = (Action)tl.preImport.elementAt(v);
        if (act.sql != null) {
          // CREATE statements already ran during parsing and are not repeated here.
          if (!act.sql.getSQL().trim().toUpperCase().substring(0, 6).equals("CREATE")) {
            outWriter.println("[Pre-Import " + (v+1) + "] " + new Date().toString() + "\n" + act.sql.getSQL());
            for (p = 0; p < act.params.size(); p++) {
              actParam = (ActionParameter)act.params.elementAt(p);
              if (actParam.source.equals("PARAMETER")) {
                if (tl.paramHash.containsKey(actParam.field)) {
                  sqlParams.put(actParam.name, (String)tl.paramHash.get(actParam.field));
                }
              }
            }

            // A failing action is logged, and processing continues with the next action and then
            // the import.
            if (!act.sql.execute(sqlParams)) {
              errWriter.println("Fehler: " + act.sql.getSQL());
            }
          }
        } else {
          errWriter.println("no sql element at position " + v);
        }
      }
    }

    outWriter.println("[Beginn des Einlesens] " + new Date().toString());
    try {
      // readRecord returns false both at the end of input and on a fatal record error, so this
      // loop cannot tell the two apart. The finally block closes the data reader and the source
      // connection in either case, and also when readRecord throws.
      while (tl.readRecord()) { // ##### LOOP 2
        countProcessed++;
        if (tl.debug) {
          outWriter.println("... Satz " + countProcessed + " verarbeitet");
        }
      }
    } finally {
      if (tl.buf != null) {
        tl.buf.close();
      }
      closeQuietly(sourceConn, errWriter);
    }
    outWriter.println("[Ende des Einlesens] " + new Date().toString());

    outWriter.println(countProcessed + " Sätze verarbeitet");
    // Counts are printed per table in control-file order.
    int vs = tl.importTables.size();
    for (i = 0; i < vs; i++) {
      itd = (ImportTableDescription) tl.importTables.elementAt(i);
      if (itd != null) {
        outWriter.println("Tabelle " + itd.name + ": " + itd.countInsert +
                          " Inserts " + itd.countUpdate + " Updates");
      }
    }

    // Unlike the pre-import run, this loop does not filter CREATE statements, so a CREATE placed
    // in post_import executes at parse time and again here.
    if (tl.postImport.size() > 0) {
      outWriter.println("[Beginn der Nachbearbeitung] " + new Date().toString());
      for (v = 0; v < tl.postImport.size(); v++) {
        int p;
        ActionParameter actParam;
        Hashtable sqlParams = new Hashtable();
        Action act = (Action)tl.postImport.elementAt(v);
        if (act.sql != null) {
          outWriter.println("[Post-Import " + (v+1) + "] " + new Date().toString() + "\n" + act.sql.getSQL());
          for (p = 0; p < act.params.size(); p++) {
            actParam = (ActionParameter)act.params.elementAt(p);
            if (actParam.source.equals("PARAMETER")) {
              if (tl.paramHash.containsKey(actParam.field)) {
                sqlParams.put(actParam.name, (String)tl.paramHash.get(actParam.field));
              }
            }
          }

          if (!act.sql.execute(sqlParams)) {
            errWriter.println("Fehler: " + act.sql.getSQL());
          }
        } else {
          errWriter.println("no sql element at position " + v);
        }
      }
    }

    // Without a source database nothing was written to sqlErrWriter, so this prints an empty line.
    errWriter.println(sqlErrWriter.getBuffer().toString());

  } // public static void load(String[] args, Connection conn, PrintWriter outWriter, PrintWriter errWriter)


  /**
   * Describes how one target column gets its value. readRecord uses the first applicable source in
   * this order: index, start and end position, source-database field, column XPath. fixed_value or
   * system_value apply only when that source yields null, and later steps such as parameter and
   * source_table can override the result.
   */
  private class ImportColumnDescription {
    String name; // Columnname in Zieltabelle
    /**
     * 1-based, inclusive character positions into the line, where -1 means not set. readToEnd
     * replaces endPosition when position_end is END.
     */
    int startPosition = -1;
    int endPosition = -1;
    boolean readToEnd = false;
    /**
     * 1-based field number after splitting. It stays -1 until it is set directly, or until
     * readRecord resolves it once from named_index through columnMap.
     */
    int index = -1;
    /**
     * For text files with field_names this is a header field name; for a source database it is a
     * row key. In both cases it is matched lower-cased.
     */
    String named_index = null;

    /**
     * Taken from the target table's column types when the name is known there, and otherwise left
     * as Types.OTHER. With OTHER the column gets no date-mask handling and does not inherit the
     * global number separators.
     */
    int sqlType = Types.OTHER;
    String formatMask = null;
    String fixedValue = null;
    String systemValue = null;
    String simpleFunction = null;
    String conversionContext = null;
    String idMatchSource = null;
    String idMatchContext = null;
    String sourceTable = null;
    String sourceColumn = null;
    String parameter = null;

    /**
     * One of l, r, b or n. parseColumn copies it from the table at the start, and position_start
     * sets it to b when it is still empty at that point.
     */
    String trimming = "";
    /**
     * A blank means unset. Numeric columns with both separators blank inherit the global options.
     */
    char decimalCharacter = ' ';
    char groupSeparator = ' ';
    String characterConversion = "";

    /**
     * XPath evaluated against the current record node; an empty string means it is not used.
     */
    String columnXPath = "";
    /**
     * Path of a file whose contents become the column value as a stream. Any $file in the path is
     * replaced with the value found so far.
     */
    String readUrl = "";

    /**
     * Encoding für Strings auf XML-Ebene, default = "" oder nicht vorhandendes
     * Encoding wird als iso-8859-1 interpretiert.
     */
    public String encoding = "";

    /**
     * Calculated columns are evaluated after all ordinary columns of the record, by calling
     * simpleFunction with the values of colNames.
     */
    boolean calculated = false;
    /**
     * Column names from the bind_column elements, in the given order. They are matched
     * case-sensitively against the column names in the record's value map.
     */
    Vector colNames;

    boolean nonBaseTable = false;
    // Spalte gehoert nicht zur Basistabelle und wird vor dem DML entfernt
  }

  /**
   * Methode parseColumn
   *
   * @param   parent
   * @param   itd
   *
   */
  private void parseColumn(Element parent, ImportTableDescription itd) {
    // The column is added to the table only when its name element is met, so a column without a
    // name is dropped.
    ImportColumnDescription icd = new ImportColumnDescription();

    ChildElementWalker cew = new ChildElementWalker(parent, null);
    Element el = cew.getNextElement();
    if (debug) {
      out.println("\tColumn:");
    }

    /* Voreinstellen der Trimming-Vorgabe aus Table, falls in Column
       nichts angegeben wird */
    icd.trimming = itd.trimming;
    // Set by a primary_key element and applied after the loop, because the name element may come
    // later.
    boolean setPk = false;
    while (el != null) {
      String elName = el.getNodeName();
      String elContent = null;
      Integer intVal = null;
      /* Inhalt entweder als String oder als Integer zur Verfuegung stellen */
      if (el.getFirstChild() != null) {
        elContent = el.getFirstChild().getNodeValue();
        if (elContent != null) {
          try {
            intVal = new Integer(elContent);
          }
          catch (NumberFormatException e) {
          }
        }
      }
      if (elName.equals("name")) {
        icd.name = elContent;
        itd.columns.add(icd);

        // The type lookup uses the upper-cased name and dereferences itd.dbTable, so the table's
        // name element must come before its columns.
        Integer datentyp = itd.dbTable.columnTypes.get(icd.name.toUpperCase()); // ermittelten Typ verwenden, wenn vorhanden
        if (datentyp != null) {
          icd.sqlType = datentyp.intValue();
        }
        if (debug) {
          out.println("\t\tName:" + icd.name + " ("+icd.sqlType+"-"+SQLTypeMapper.typeToString(icd.sqlType)+")");
        }
      } else if (elName.equals("index")) {
        if (intVal != null) {
          icd.index = intVal.intValue();
          if (debug) {
            out.println("\t\tIndex:" + icd.index);
          }
          // Any indexed column, in any table, switches readRecord to splitting text lines at the
          // delimiter.
          splitLine = true;
        } else {
          err.println("NaN(index):" + icd.name + ":" + elContent);
        }
      } else if (elName.equals("named_index")) {
        icd.named_index = elContent;
        // The lower-cased name is kept in namedIndices for the debug report of unused header
        // fields. Like index, it also switches on splitting.
        namedIndices.add(elContent.toLowerCase());
        if (debug) {
          out.println("\t\tNamed Index:" + icd.named_index);
        }
        splitLine = true;
      } else if (elName.equals("position_start")) {
        if (intVal != null) {
          icd.startPosition = intVal.intValue();
          if (debug) {
            out.println("\t\tStartPosition:" + icd.startPosition);
          }

          /* Voreinstellen der Trimming-Vorgabe, falls bei Column nicht
             anders definiert */
          if (icd.trimming.equals(""))
            icd.trimming = "b";
          if (debug) {
            out.println("\t\tTrimming:" + icd.trimming);
          }
        } else {
          err.println("NaN(position_start):" + icd.name + ":" + elContent);
        }
      } else if (elName.equals("position_end")) {
        if (intVal != null) {
          icd.endPosition = intVal.intValue();
          if (debug) {
            out.println("\t\tEndPosition:" + icd.endPosition);
          }
        } else {
          // A non-numeric end position is accepted only if it is END, in any case; it means read
          // to the end of the line.
          if (nullToEmpty(elContent).toUpperCase().equals("END")) {
            icd.readToEnd = true;
            if (debug) {
              out.println("\t\tEndPosition: End");
            }
          } else {
            err.println("NaN(position_end):" + icd.name + ":" + elContent);
          }

        }
      } else if (elName.equals("format_mask")) {
        icd.formatMask = elContent;
        if (debug) {
          out.println("\t\tFormatMask:" + icd.formatMask);
        }
      } else if (elName.equals("fixed_value")) {
        icd.fixedValue = elContent;
        if (debug) {
          out.println("\t\tFixedValue:" + icd.fixedValue);
        }
      } else if (elName.equals("system_value")) {
        icd.systemValue = elContent;
        if (debug) {
          out.println("\t\tSystemValue:" + icd.systemValue);
        }
      } else if (elName.equals("simple_function")) {
        icd.simpleFunction = elContent;
        if (debug) {
          out.println("\t\tSimpleFunction:" + icd.simpleFunction);
        }
      } else if (elName.equals("calculate_function")) {
        // The function text goes into simpleFunction, but the calculated flag keeps it out of the
        // per-column function step.
        icd.calculated = true;
        icd.simpleFunction = elContent;
        if (debug) {
          out.println("\t\tcalculateFunction:" + icd.simpleFunction);
        }
      } else if (elName.equals("bind_column")) {
        if (icd.colNames == null) {
          icd.colNames = new Vector();
        }
        icd.colNames.add(elContent);
        if (debug) {
          out.println("\t\tbindColumn:" + elContent);
        }
      } else if (elName.equals("non_base_table")) {
        icd.nonBaseTable = true;
        if (debug) {
          out.println("\t\tnonBaseTable:" + "true" );
        }
      } else if (elName.equals("conversion_context")) {
        icd.conversionContext = elContent;
        if (debug) {
          out.println("\t\tConversionContext:" + icd.conversionContext);
        }
      } else if (elName.equals("id_match_source")) {
        icd.idMatchSource = elContent;
        if (debug) {
          out.println("\t\tIDMatchSource:" + icd.idMatchSource);
        }
      } else if (elName.equals("id_match_context")) {
        icd.idMatchContext = elContent;
        if (debug) {
          out.println("\t\tIDMatchContext:" + icd.idMatchContext);
        }
      } else if (elName.equals("source_table")) {
        icd.sourceTable = elContent;
        if (debug) {
          out.println("\t\tSourceTable:" + icd.sourceTable);
        }
        
      } else if (elName.equals("source_column")) {
        icd.sourceColumn = elContent;
        if (debug) {
          out.println("\t\tSourceColumn:" + icd.sourceColumn);
        }
      } else if (elName.equals("parameter")) {
        if (elContent != null) {
          icd.parameter = elContent.toUpperCase();
        } else {
          icd.parameter = null;
        }
        if (debug) {
          out.println("\t\tParameter:" + icd.parameter);
        }
      } else if (elName.equals("decimal_character")) {
          icd.decimalCharacter = elContent.charAt(0);
          if (debug) {
            out.println("\t\tDecimalCharacter:" + icd.decimalCharacter);
          }
      } else if (elName.equals("group_separator")) {
          icd.groupSeparator = elContent.charAt(0);
          if (debug) {
            out.println("\t\tGroupSeparator:" + icd.groupSeparator);
          }
      } else if (elName.equals("primary_key")) {
          /* Zusaetzlich zu den PrimaryKeys der Tabelle wird der
             Primary-Key-Vector um alle Columns mit dem Element primary_key
             mit dem Parameter 1, y, j oder t erweitert. */
          if (elContent != null) {
            // Only the first character counts, ignoring case. For example, yes, true, ja and 1 all
            // set the flag, while no and 0 do not.
            String fc = elContent.toLowerCase().substring(0,1);
            if ((fc.equals("1")) || (fc.equals("y")) ||
                (fc.equals("j")) || (fc.equals("t"))) {
              setPk = true;
            }
          }
          if (debug) {
            out.println("\t\tprimary_key:" + elContent);
          }
      } else if (elName.equals("trimming")) {
        // An unknown trimming value is ignored, and the inherited setting stays.
        String lowerContent = elContent.toLowerCase();
        if (lowerContent.equals("l") || lowerContent.equals("r") ||
            lowerContent.equals("b") || lowerContent.equals("n")) {
          icd.trimming = lowerContent;
        }
        if (debug) {
          out.println("\t\tTrimming:" + lowerContent);
        }
      } else if (elName.equals("character_conversion")) {
        /* Zeichenkonvertierungen: z.Zt. nur hexStringToString() */
        if (elContent != null) {
          // Only hexStringToString is recognised. Any other value keeps the empty default and is
          // reported.
          if (elContent.equals("hexStringToString")) {
            icd.characterConversion = elContent;
          } else {
            err.println("invalid character conversion (column):" +
                        elName + ":" + elContent);
          }
        }
        if (debug) {
          out.println("\t\tCharacterConversion:" + icd.characterConversion);
        }
      } else if (elName.equals("column_xpath")) {
        if (elContent != null) {
          icd.columnXPath = elContent;
        }
        // The encoding attribute controls how selected element nodes are serialised. Without it
        // they are written as iso-8859-1 without an XML declaration.
        if (el.hasAttribute("encoding")) {
          icd.encoding = el.getAttribute("encoding");
        }
        if (debug) {
          out.println("\t\tColumnXPath:" + icd.columnXPath + ":encoding:" + icd.encoding);
        }
      } else if (elName.equals("read_url")) {
        if (elContent != null) {
          icd.readUrl = elContent;
        }
        if (debug) {
          out.println("\t\tReadURL:" + icd.readUrl);
        }
      } else {
        err.println("invalid element (column):" + elName);
      }
      el = cew.getNextElement();
    }


    /* Numerische Datentypen: Wenn nichts spezielles vererbt wurde, globales
       NLS verwenden. */
    if (((icd.sqlType == Types.NUMERIC) ||
         (icd.sqlType == Types.DOUBLE)  ||
         (icd.sqlType == Types.DECIMAL) ||
         (icd.sqlType == Types.REAL) ||
         (icd.sqlType == Types.FLOAT)) &&
        ((icd.decimalCharacter == ' ') &&
         (icd.groupSeparator == ' '))) {
      // Inheritance happens only when both separators are blank, so setting either one on a column
      // disables both global values for that column.
      icd.decimalCharacter = decimalCharacter;
      icd.groupSeparator = groupSeparator;
    }

    /* primary_key hinzufuegen */
    if (setPk) {
      // Names in pkHash are upper-case, and readRecord tests them against the upper-cased column
      // name.
      itd.pkHash.add(icd.name.toUpperCase());
      if (debug) {
        out.println("\t\tPrimary Key added:" + icd.name.toUpperCase());
      }
    }


  }

  /**
   *Beschreibung der Klasse Instanzvariable und interne Methoden für eine
   *Importtabelle.
   */
  private class ImportTableDescription {
    String name;  // Tabellenname
    String trimming = ""; // globales Trimming
    Vector columns; // Liste von ImportColumnDescription
    Table dbTable;        // Referenz auf das Table-Objekt

    /**
     * Holds only the columns marked primary_key. readRecord checks these for null or empty values,
     * and parseTable hands the set to the Table when the Table has no key of its own.
     */
    HashSet pkHash; // cols of primary key
    /**
     * Default when the table has no mode element.
     */
    int importModus = UPDATE_OR_INSERT;
    boolean ignoreMissingKey = false;
    // bei fehlendem Primärschlüsselwert Satz überspringen statt abbrechen

    HashMap currVals; // zuletzt verarbeitete Values, cols gegen values

    /**
     * Incremented in readRecord according to Table.lastDML after each successful write.
     */
    int countInsert;
    int countUpdate;

    /**
     * Konstruktor ImportTableDescription
     */
    private ImportTableDescription() {
      columns = new Vector();
      dbTable = null;
      pkHash = new HashSet();
      currVals = null;
      countInsert = 0;
      countUpdate = 0;
    } // private ImportTableDescription()

  } // ImportTableDescription


  /* Interne Funktionen */

  /**
   * Methode parseTable
   *
   *
   * @param   parent
   *
   */
  private void parseTable(Element parent) {
    ImportTableDescription itd = new ImportTableDescription();
    ChildElementWalker cew = new ChildElementWalker(parent, null);

    /* Document Element */
    Element el = cew.getNextElement();
    if (debug) {
      out.println("Table:");
    }


    /* Voreinstellung des Trimming-Vorgabe */
    itd.trimming = trimming;

    while (el != null) {
      String elName = el.getNodeName();
      String elContent = null;
      if (el.getFirstChild() != null) {
        elContent = el.getFirstChild().getNodeValue();
      }
      if (elName.equals("name")) {
        // The table is registered when its name is read, so importTables follows control-file
        // order. That order decides which tables' current values a source_table lookup sees.
        importTables.add(itd);
        itd.name = elContent;
        if (debug) {
          out.println("\tName:" + itd.name + ":");
        }

        /* Tabellenreferenz zum Vergleich mit Namen in XML-Steuerungsdatei */
         itd.dbTable = new Table(itd.name, conn);
         itd.dbTable.setDebug(debug);
         itd.dbTable.setOut(out);
         itd.dbTable.setErr(err);
        
      } else if (elName.equals("set_user_insert")) {
        // The set_ elements need the Table object, so they must come after the table's name
        // element.
        if ((itd.dbTable != null) && (elContent != null)) {
          itd.dbTable.addUserColumnInsert(elContent);
        } else {
          err.println("set_user_insert: no Table object or no column specified");
        }
      } else if (elName.equals("set_user_update")) {
        if ((itd.dbTable != null) && (elContent != null)) {
          itd.dbTable.addUserColumnUpdate(elContent);
        } else {
          err.println("set_user_update: no Table object or no column specified");
        }
      } else if (elName.equals("set_sysdate_insert")) {
        if ((itd.dbTable != null) && (elContent != null)) {
          itd.dbTable.addTimestampColumnInsert(elContent);
        } else {
          err.println("set_sysdate_insert: no Table object or no column specified");
        }
      } else if (elName.equals("set_sysdate_update")) {
        if ((itd.dbTable != null) && (elContent != null)) {
          itd.dbTable.addTimestampColumnUpdate(elContent);
        } else {
          err.println("set_sysdate_update: no Table object or no column specified");
        }
      } else if (elName.equals("no_action_on_missing_key")) {
        if (elContent != null) {
          // Satz fuer diese Tabelle ueberspringen, wenn ein
          // Primaerschluesselfeld leer ist
          if (elContent.equals("1")) {
            // Only the exact text 1 makes readRecord skip this table's write when a key column is
            // empty.
            itd.ignoreMissingKey = true;
          }
        }
      } else if (elName.equals("column")) {
        parseColumn(el, itd);
      } else if (elName.equals("trimming")) {
        String lowerContent = elContent.toLowerCase();
        if (lowerContent.equals("l") || lowerContent.equals("r") ||
            lowerContent.equals("b") || lowerContent.equals("n")) {
          itd.trimming = lowerContent;
        }
        if (debug) {
          out.println("\tTrimming:" + lowerContent);
        }
      } else if (elName.equals("mode")) { // UPDATE_OR_INSERT, INSERT_ONLY, UPDATE_ONLY
        // Mode names are matched ignoring case; an unknown name keeps the previous mode.
        String mode = elContent;
        if (mode != null) {
          if (mode.toLowerCase().equals("insert")) {
            itd.importModus = INSERT_ONLY;
          } else if (mode.toLowerCase().equals("update")) {
            itd.importModus = UPDATE_ONLY;
          } else if (mode.toLowerCase().equals("update_or_insert")) {
            itd.importModus = UPDATE_OR_INSERT;
          } else {
            err.println("invalid mode:" + mode);
          }
        }
        if (debug) {
          out.println("\tMode:" + itd.importModus + ":" + mode);
        }
      } else {
        err.println("invalid element (table):" + elName);
      }
      el = cew.getNextElement();
    }

    // wenn PKs in Import angegeben, aber nicht im LDD, dann aus dem Import uebernehmen
    if ((itd.pkHash.size() > 0) && (itd.dbTable.primaryKeys != null) &&
    (itd.dbTable.primaryKeys.size() <= 0)) {
      // The import's primary_key set becomes the table's key only when the Table found no key of
      // its own, that is, its key set is non-null but empty.
      itd.dbTable.primaryKeys = itd.pkHash;
    }
  }

  /**
   * Methode parseOptions
   *
   *
   * @param   parent
   *
   */
  private void parseOptions(Element parent) {
    ChildElementWalker cew = new ChildElementWalker(parent, null);
    /* Document Element */
    Element el = cew.getNextElement();
    while (el != null) {
      String elName = el.getNodeName();
      String elContent = null;
      if (el.getFirstChild() != null) {
        elContent = el.getFirstChild().getNodeValue();
      }

      Element elTemp;
      ChildElementWalker tew;
      if (elName.equals("delimiter")) {
        delimiter = elContent;
        if (delimiter != null) {
          lengthDelimiter = delimiter.length();
        }
        // An empty delimiter is stored as null with length -1, and readRecord then refuses to
        // split lines.
        if (lengthDelimiter == 0) {
          delimiter = null;
          lengthDelimiter = -1;
        } else {
          if (debug) {
            out.println("Delimiter:" + delimiter + ":");
          }
        }
      } else if (elName.equals("enclosure")) {
        enclosure = elContent;
        if (enclosure != null) {
          lengthEnclosure = enclosure.length();
        }
        // Without an enclosure, fields are split at every delimiter and each line break ends a
        // record.
        if (lengthEnclosure == 0) {
          enclosure = null;
          lengthEnclosure = -1;
        } else {
          if (debug) {
            out.println("Enclosure:" + enclosure + ":");
          }
        }
      } else if (elName.equals("skip")) {
        // skip must be an integer. A non-number throws, and the constructor's catch then ends
        // parsing of the rest of the control file.
        skip = Integer.parseInt(elContent);
        if (debug) {
          out.println("Skip:" + skip + ":");
        }
      } else if (elName.equals("decimal_character")) {
        // Only the first character of the text is used.
        decimalCharacter = elContent.charAt(0);
        if (debug) {
          out.println("DecimalCharacter:" + decimalCharacter + ":");
        }
      } else if (elName.equals("group_separator")) {
        groupSeparator = elContent.charAt(0);
        if (debug) {
          out.println("GroupSeparator:" + groupSeparator + ":");
        }
      } else if (elName.equals("jdbc_datasource")) {
        jdbc_datasource = elContent;
        if (debug) {
          out.println("JDBC-Datasource:" + elContent + ":");
        }
      } else if (elName.equals("source_user")) {
        source_user = elContent;
        if (debug) {
          out.println("Source_user:" + elContent + ":");
        }
      } else if (elName.equals("source_pwd")) {
        source_pwd = elContent;
        if (debug) {
          out.println("Source_pwd:***:");
        }
      } else if (elName.equals("source_sql")) {
        source_sql = elContent;
        if (debug) {
          out.println("Source_sql:" + elContent + ":");
        }
      } else if (elName.equals("source_type_mappings")) {
        // Each column child with name and type attributes maps a source column to a JDBC type. A
        // type name that maps to Types.OTHER is rejected.
        tew = new ChildElementWalker(el, "column");
        SQLTypeMapper stm = new SQLTypeMapper();

        do {
          elTemp = tew.getNextElement();

          if (elTemp != null) {
            String name = elTemp.getAttribute("name");
            String typeName = elTemp.getAttribute("type");

            if ((name != null) && (typeName != null)) {
              int type = stm.stringToType(typeName.toUpperCase());

              if (type != Types.OTHER) {
                if (typeMappings == null) {
                  typeMappings = new Hashtable();
                }
                typeMappings.put(name.toLowerCase(), new Integer(type));
              } else {
                err.println("Typ OTHER nicht sinnvoll: " + name + typeName);
              }
            } else {
              err.println("Attribut name oder type fehlt");
            }
          }
        } while (elTemp != null);
      } else if (elName.equals("debug")) {
        // Only the exact text 1 enables these flags. The debug flag affects parse output only for
        // elements that come after it.
        if (elContent.equals("1")) {
          debug = true;
        }
        if (debug) {
          out.println("Debug:" + elContent + ":");
        }
      } else if (elName.equals("field_names")) {
        if (elContent.equals("1")) {
          columnMap = new HashMap();
        }
        if (debug) {
          out.println("Field_Names:" + elContent + ":");
        }
      } else if (elName.equals("trimming")) {
        String lowerContent = elContent.toLowerCase();
        if (lowerContent.equals("l") || lowerContent.equals("r") ||
            lowerContent.equals("b") || lowerContent.equals("n")) {
          trimming = lowerContent;
        }
        if (debug) {
          out.println("Trimming:" + lowerContent);
        }
      } else if (elName.equals("allow_truncation")) {
        if (elContent.equals("1")) {
          allowTruncation = true;
        }
        if (debug) {
          out.println("Allow_truncation:" + allowTruncation + ":");
        }
      } else if (elName.equals("record_xpath")) {
        // Selecting records by XPath makes load treat the data file as an XML document.
        recordXPath = elContent;
        sourceIsXML = true;
        if (debug) {
          out.println("record_xpath:" + recordXPath + ":");
        }
      } else {
        err.println("invalid element (options):" + elName);
      }
      el = cew.getNextElement();
    }

    // wenn Field_Names = 1 und skip = 0, dann die erste Zeile
    // (Feldnamen) ueberspringen
    if ((columnMap != null) && (skip == 0)) {
      // This check runs after all options have been read, so field_names makes the first line the
      // header only when skip was left at 0. When skip is larger, only the first skipped line
      // fills columnMap.
      skip = 1;
    }


  }

  /**
   * Den naechsten Satz lesen und in alle Importtabellen schreiben.
   *
   * @return false, wenn kein Satz mehr vorhanden ist oder ein Fehler auftrat
   */
  private boolean readRecord() throws IOException {
    Vector fields = null;

    Node recordNode = null;
    String line;
    
    // Lines are split into fields only when some column uses index or named_index and the source
    // is a text file. Database rows and XML records are never split.
    if (splitLine && (jdbc_datasource == null) && (sourceDoc == null)) {
      if (delimiter == null) {
        err.println("delimiter is null");
        return false;
      } else if (delimiter.equals("")) {
        err.println("empty delimiter not allowed");
        return false;
      } else {
        // splitoperation

        if (enclosure != null) { // Felder koennen sich ueber mehrere Zeilen erstrecken
          // With an enclosure the input is read character by character, so line breaks inside an
          // enclosed field stay part of the record.
          StringBuffer lineBuffer = new StringBuffer("");

          for (;;) {
            int i;
            // The lookahead left by the previous call or loop step is used first, if there is one.
            if (bufferedChar == ENCLOSURE_MISMATCH) {
              i = buf.read();
            } else {
              i = bufferedChar;
              bufferedChar = ENCLOSURE_MISMATCH;
            }

            // At the end of input, a partly collected record is used as the last record; an empty
            // buffer means there are no more records.
            if (i < 0) {
              line = lineBuffer.toString();
              if (line.length() == 0) {
                line = null;
              }
              break;
            } else if (i == '\r' || i == '\n') {
              int pos = 0;
              line = lineBuffer.toString();
              fields = new Vector();
              // Trial split without finalising. It only tells whether an enclosed field is still
              // open at this line break.
              do {
                pos = addNextField(line, pos, fields, false);
              } while (pos > 0);
              // A malformed enclosed field stops the whole import, because readRecord returns
              // false for a null line.
              if (pos == ENCLOSURE_MISMATCH) {
                err.println("error after " + lineCount + " lines");
                line = null;
                break;
              } else if (pos == CONTINUE_READING) {
                // The line break belongs to the open field, so it and any following CR or LF are
                // appended and reading continues. The first other character stays in bufferedChar.
                line = null; lineBuffer.append((char)i);
                for (;;) { // .. Zeilenumbrueche uebernehmen
                  bufferedChar = buf.read();
                  if (bufferedChar != '\r' && bufferedChar != '\n') {
                    break;
                  }
                  lineBuffer.append((char)bufferedChar);
                }
              } else {
                // Consecutive line breaks after a record, including blank lines, are consumed here
                // so they do not form extra records. The first following character, or -1, is kept
                // for the next call.
                do { // .. read to non line feed
                  bufferedChar = buf.read();
                } while (bufferedChar == '\r' || bufferedChar == '\n');
                break;
              }
            } else {
                lineBuffer.append((char)i);
            }
          }
        } else {
          // Without an enclosure, each physical line is one record.
          line = buf.readLine();
        }

        // The final split runs with finalizeData true and replaces the trial fields, so an
        // unclosed enclosure now counts as a mismatch.
        fields = new Vector();
        int pos = 0;
        if (line != null) {
          do {
            pos = addNextField(line, pos, fields, true);
          } while (pos > 0);
        }

        if (debug) {
          for (int i=0; i<fields.size(); i++) {
            out.println(i + "#" + fields.elementAt(i) + "#");
          }
        }

        // A mismatch ends the import in the same way as the end of input.
        if (pos == ENCLOSURE_MISMATCH) {
          err.println("error after " + lineCount + " lines");
          line = null;
        }
      }
    } else if (jdbc_datasource != null) {
      if (sourceSel.fetch()) {
        // The printed row serves only as the record text in messages and as the non-null test;
        // column values come directly from rHash.
        line = XMLTool.printMap(sourceSel.rHash);
      } else {
        if (sourceSel.fetchExceptionThrown) {
          out.println(
              "SQLErrorCode   : " + sourceSel.lastSQLErrorCode + "\n" +
              "SQLErrorMessage: " + sourceSel.lastSQLErrorMessage + "\n" +
              "ErrorCode      : " + sourceSel.lastErrorCode + "\n" +
              "ErrorMessage   : " + sourceSel.lastErrorMessage
          );
        }
        line = null;
      }
    } else if (sourceIsXML) {
      if (indexXMLRecords < numXMLRecords) {
        recordNode = records.item(indexXMLRecords);
        indexXMLRecords++;
        if (recordNode != null) {
          // The serialised record node likewise serves only for messages. Column values are read
          // through column XPaths evaluated against recordNode.
          line = XMLTool.XMLToString(recordNode);
        } else {
          line = null;
        }
      } else {
        line = null;
      }
    } else {
        line = buf.readLine();
    }

    if (debug) {
      out.println("#" + line + "#");
    }
    // A skipped line still returns true, so load keeps reading and counts it, but lineCount is not
    // increased.
    if (line == null) {
      return false;
    } else if (skip > 0) {
      skip--;
      if (columnMap != null) {
        if (fields != null) {
          if (debug) {
            out.println("filling columnMap");
          }
          // Only the first skipped line that was split fills columnMap. For example, the header
          // Nr;Name maps nr to 1 and name to 2, which later named_index lookups match ignoring
          // case.
          if (columnMap.isEmpty()) {
            for (int i = 1; i <= fields.size(); i++) {
              String fieldName = ((String) fields.get(i - 1)).toLowerCase();
              columnMap.put(fieldName, "" + i);
              if (debug) {
                out.print("field_name " + i + ":" + fields.get(i - 1));
                if (!namedIndices.contains(fieldName)) {
                  out.print(" (not used in named index)");
                }
                out.println();
              }
            }
          }
        }
      }
      if (debug) {
        out.println("line skipped");
      }
      return true;
    }

    // Counts data records only; error messages report this number as the record number.
    lineCount++;

    ImportColumnDescription icd;
    ImportTableDescription itd;
       
    for (int i = 0; i < importTables.size(); i++) { // ##### LOOP 3
      /* Ueber alle Tabellen iterieren */
      itd = (ImportTableDescription) importTables.elementAt(i);
      // Per-table map from column name to value, which is a String, or an InputStream for
      // read_url. After the write it becomes currVals for later lookups.
      HashMap cols = new HashMap();
      boolean noAction = false;

      // Created fresh for each table and record, so stream lengths from an earlier record do not
      // reach the Table.
      itd.dbTable.inputStreamsLength = new HashMap();
      
      if (debug) out.println("processing table " +itd.name);

      for (int j = 0; j < itd.columns.size(); j++) { // ##### LOOP 4
          /* Ueber alle Columns der Tabelle iterieren */
          String value = null;
          InputStream inStream = null;
          long inStreamLength = 0;

          icd = (ImportColumnDescription) itd.columns.elementAt(j);
          // A named_index is resolved on first use and stored in icd.index, so later records take
          // the index branch directly. An unknown name is reported only on the first data record,
          // and the column falls back to its other sources.
          if ((icd.index == -1) && (columnMap != null)) {
            if (debug) out.println(icd.name + " searching index");
            if (icd.named_index != null) {
              String stringIndex = (String) columnMap.get(icd.named_index.toLowerCase());
              if (stringIndex != null) {
                icd.index = Integer.parseInt(stringIndex);
                if (debug) out.println(icd.name + " index is " + icd.index);
              } else if (firstDataRecord) {
                err.println("no match for named_index:" + icd.named_index.toLowerCase());
              }
            }
          } else {
            if (debug) out.println("Index:" + icd.index + " columnMap:" + columnMap);
          }

          // Indexes are 1-based into the split fields; for example, index 3 on a;b;c;d gives c.
          if (icd.index > 0) {
            if (icd.index <= fields.size()) {
              value = (String) fields.elementAt(icd.index - 1);
            } else {
              // Too few fields stops the whole import, unless allow_truncation is set; then the
              // value is null and fixed or system values can apply.
              if(allowTruncation) {
                value = null;
              } else {
                  err.println("found less fields than index requires in record " + lineCount + "#" + line + "#");
                  return false;
              }
            }
          } else if ((icd.startPosition > 0) &&
              ((icd.endPosition >= icd.startPosition) || icd.readToEnd)) {
            // Positions are 1-based and inclusive: start 3 and end 5 on ABCDEFG give substring(2,
            // 5), which is CDE. With allow_truncation, a start beyond the line gives null and an
            // end beyond it gives the rest of the line.
            if (icd.startPosition > line.length() && allowTruncation) {
              value = null;
            } else {
              if ((icd.startPosition > line.length()) ||
                  ((icd.endPosition > line.length()) && !icd.readToEnd && !allowTruncation)) {
                err.println("line ends before end position of field in record " +
                            lineCount + "#" + line + "#");
                return false;
              } else {
                if (icd.readToEnd || icd.endPosition > line.length()) {
                  value = line.substring(icd.startPosition - 1);
                } else {
                  value = line.substring(icd.startPosition - 1, icd.endPosition);
                }
              }
            }
          } else if ((sourceSel != null) && (icd.named_index != null)) { // Feld aus Quell-DB
            // A named_index missing from the row map stops the import, while a key that is present
            // with a null value gives null.
            if (!sourceSel.rHash.containsKey(icd.named_index.toLowerCase())) {
              err.println("field name \"" + icd.named_index.toLowerCase() +
                          "\" does not exist in line " + lineCount + "#" + line + "#");
              return false;
            }
            Object obj = sourceSel.rHash.get(icd.named_index.toLowerCase());
            if (obj == null) {
              value = null; // return null in element
            } else if (new String("").getClass().isInstance(obj)) {
              value = (String) obj;
            } else if (new Integer(0).getClass().isInstance(obj)) {
              value = ((Integer) obj).toString();
            } else if (new File("x").getClass().isInstance(obj)) {
              // A File value is read byte by byte, and each byte becomes the char with the same
              // code (0 to 255).
              File inFile = (File) obj;
              try {
                FileInputStream fis = new FileInputStream(inFile);
                BufferedInputStream bis = new BufferedInputStream(fis);
                StringWriter sw = new StringWriter();
                int c = bis.read();
                while (c != -1) {
                  sw.write(c);
                  c = bis.read();
                }
                bis.close();
                fis.close();
                sw.close();
                value = sw.toString();
              } catch (FileNotFoundException e) {
                e.printStackTrace(err);
                value = null;
              } catch (IOException e) {
                e.printStackTrace(err);
                value = null;
              }
            } else {
              err.println("unimplemented class:" + obj.getClass().getName() + "\n");
              value = (String) obj;
            }
          } else {
            // The column XPath is evaluated against the current XML record. A String result is
            // used directly, and a node list is joined node by node.
            if (!icd.columnXPath.equals("")) {
              Object o = GTDSXPathAPI.evaluate(recordNode, icd.columnXPath);

              NodeList valueNodes = null;
              if (o != null) {
                if (o instanceof String) {
                  value = (String) o;
                } else if (o instanceof NodeList) {
                  valueNodes = (NodeList)o;
                }
              }
              if (valueNodes != null) {
                int ni = 0;
                for (ni=0; ni< valueNodes.getLength(); ni++) {
                  StringWriter sw = new StringWriter();
                  String enc;
                  boolean omitDeclaration;
                  // Without an encoding attribute, element nodes are serialised as iso-8859-1
                  // without a declaration. Attribute nodes always contribute just their value.
                  if (icd.encoding.equals("")) {
                    enc = "iso-8859-1";
                    omitDeclaration = true;
                  } else {
                    enc = icd.encoding;
                    omitDeclaration = false;
                  }
                  String nodeValue;
                  if (valueNodes.item(ni).getNodeType() == Node.ATTRIBUTE_NODE) {
                    nodeValue = valueNodes.item(ni).getNodeValue();
                  } else {
                    XMLTool.XMLToWriter(sw, valueNodes.item(ni), enc, false, omitDeclaration);
                    nodeValue = sw.toString();
                  }
                  if (nodeValue != null) {
                    if (value == null) {
                      value = nodeValue;
                    } else {
                      value += nodeValue;
                    }
                  } else {
                    value = "";
                  }
                }
              }
            }
          }
         /* Fester Wert oder Systemwert, falls kein Wert gelesen wurde */
         if (value == null) {
            // The fallbacks apply only when no value was read, so an empty string from the source
            // prevents the fixed value from being used.
            if (icd.fixedValue != null) {
               value = icd.fixedValue;
            } else if (icd.systemValue != null) {
               if (icd.systemValue.equals("user")) {
                  try {
                     value = conn.getMetaData().getUserName();
                  } catch(SQLException e) {
                     e.printStackTrace(err);
                  }
               } else if (icd.systemValue.equals("sysdate")) {
                  // sysdate is formatted with the SQLTypeMapper timestamp pattern. user is the
                  // user name that the target connection's metadata reports.
                  SimpleDateFormat sdf = new SimpleDateFormat(new SQLTypeMapper().timestampFormat);
                  value = sdf.format(new Date());
               }
            }
         }

         // A parameter column always takes the command-line argument, overriding any value found
         // before. It becomes null when that argument was not given.
         if (icd.parameter != null) {
           value = (String) paramHash.get(icd.parameter); 
         }

         // Looks up the named column, ignoring case, in the last value map of another table.
         // Tables earlier in importTables hold this record's values; later tables, and this same
         // table, hold the previous record's values, and a table has none before its first record.
         if ((icd.sourceTable != null) && (icd.sourceColumn != null)) {
           String lookUpTableName = icd.sourceTable.toUpperCase();
           for (int k = 0; k < importTables.size(); k++) { 
             ImportTableDescription lookUpTable = (ImportTableDescription) importTables.elementAt(k);
             if (lookUpTable.dbTable.name.toUpperCase().equals(lookUpTableName) && (lookUpTable.currVals != null)) {
               String lookUpColName =  icd.sourceColumn.toUpperCase();
               Iterator colIt = lookUpTable.currVals.keySet().iterator();
               while (colIt.hasNext()) {
                 String colName = (String)colIt.next();
                 if (colName.toUpperCase().equals(lookUpColName)) {
                   value = (String)lookUpTable.currVals.get(colName);
                 }
               }
             }
           }
         }

         // read_url replaces the value with a file stream. $file is replaced with the value so
         // far; for example, img/$file.bin with value 42 opens img/42.bin. The value is then null
         // for the remaining steps.
         if (!icd.readUrl.equals("")) {
           String fileName = icd.readUrl;
           int fInd = fileName.indexOf("$file");
           if (fInd >= 0) {
             fileName = fileName.substring(0, fInd) + value + fileName.substring(fInd + 5);
           }
           if (debug) {
             out.println("FileName:" + fileName);
           }

           File inFile = new File(fileName);
           inStreamLength = inFile.length();
           inStream = new FileInputStream(inFile);
           value = null;
         }

         // This runs before the date mask and the number handling, so both see the decoded text.
         if (icd.characterConversion.equals("hexStringToString") && (value != null)) {
           value = hexStringToString(value, err);
           if (debug) {
             out.println("characterConversion:" + value);
           }
         }
         
         // A date mask rebuilds the value as dd.mm.yyyy hh:mi:ss, using the positions of dd, mm,
         // yy or yyyy, hh24, mi and ss in the mask. Only DATE and TIMESTAMP columns use it.
         if ((icd.formatMask != null) && (value != null) &&
            ((icd.sqlType == Types.DATE) || (icd.sqlType == Types.TIMESTAMP))) {

             if (debug) {
            out.println("formatMask:" + icd.formatMask + "=>" + value);
         }
              String   transformedValue  = "";
              int posdd   = icd.formatMask.indexOf("dd");
              int posmm   = icd.formatMask.indexOf("mm");
              int posyy   = icd.formatMask.indexOf("yy");
              int posyyyy = icd.formatMask.indexOf("yyyy");
              int poshh24 = icd.formatMask.indexOf("hh24");
              int posmi   = icd.formatMask.indexOf("mi");
              int posss   = icd.formatMask.indexOf("ss");
              // hh24 takes four characters in the mask but only two in the value, so mi and ss
              // after it shift left by two. For example, in ddmmyyyyhh24miss, mi is at 14 in the
              // mask and at 12 in the value.
              if (posmi > poshh24) {
                 posmi -= 2;
              }
              if (posss > poshh24) {
                 posss -= 2;
              }
              // A missing day defaults to 15 when the mask has a month. With neither, day and
              // month default to 01.07. and no month is appended later.
              if (posdd >= 0) {
                 if (posdd+2 <= value.length()) {
                    transformedValue = value.substring(posdd, posdd+2) + ".";
                 } else {
                    transformedValue = "15.";
                 }
              } else {
                 if (posmm >= 0) {
                    transformedValue = "15.";
                 } else {
                    transformedValue = "01.07.";
                 }
              } // end if (posdd >= 0)
              if (posmm >= 0) {
                 if (posmm+2 <= value.length()) {
                    transformedValue += value.substring(posmm, posmm+2) + ".";
                 }
              }
              if (posyyyy >= 0) {
                 if (posyyyy+4 <= value.length()) {
                    transformedValue += value.substring(posyyyy, posyyyy+4);
                 }
              } else if (posyy >= 0) {
                 // Two-digit years pivot at 49: 00 to 49 become 20xx, and 50 to 99 become 19xx.
                 // Two blanks are kept as they are, which makes the value null below.
                 if (posyy+2 <= value.length()) {
                    String yearValue = value.substring(posyy, posyy+2);
                    if (!yearValue.equals("  ")) { // NON-NLS-1
                       int year = (new Integer(yearValue)).intValue();
                       if (year <= 49) {
                          yearValue = "20"+yearValue; // NON-NLS-1
                       } else {
                          yearValue = "19"+yearValue; // NON-NLS-1
                       }
                    }
                    transformedValue += yearValue;
                 }
              } // end if (posyyyy >= 0)
              // Time parts missing from the mask or from the value are filled with zeros, so the
              // result always carries a full time when the mask contains hh24.
              if (poshh24 >= 0) {
                 if (poshh24+2 <= value.length()) {
                    transformedValue += " "+value.substring(poshh24, poshh24+2) + ":"; // NON-NLS-1
                    if (posmi >= 0) {
                       if (posmi+2 <= value.length()) {
                          transformedValue += value.substring(posmi, posmi+2) + ":";
                          if (posss >= 0) {
                             if (posss+2 <= value.length()) {
                                transformedValue += value.substring(posss, posss+2);
                             } else {
                                transformedValue += "00";
                             }
                          } else {
                             transformedValue += "00";
                          }
                       } else {
                          transformedValue += "00:00";
                       }
                    } else {
                       transformedValue += "00:00";
                    }
                 } else {
                    transformedValue += " 00:00:00";
                 }
              } // end if (poshh24 >= 0)
              // The value must be at least as long as the mask, minus two when hh24 is present;
              // for example, ddmmyyyyhh24miss needs 14 characters. A shorter value, or blanks in
              // the day, the month or the first two year digits, makes the value null.
              int formatLaenge = icd.formatMask.length();
              if (poshh24 >= 0) {
                 formatLaenge -= 2;
              }
              if (formatLaenge <= value.length()) {
                 if (!transformedValue.substring(0, 2).equals("  ") &&
                    !transformedValue.substring(3, 5).equals("  ") &&
                    !transformedValue.substring(6, 8).equals("  ")) {
                    value = transformedValue;
                 } else {
                    value = null;
                 }
              } else {
                 value = null;
              }

         if (debug) {
            out.println("formatMask:" + value);
         }
         } // end if(formatMask)

         // Number normalisation runs for any column with a separator set, numeric or not, and
         // skips null or empty values.
         if (((icd.decimalCharacter != ' ') || (icd.groupSeparator != ' ')) &&
             !nullToEmpty(value).equals("")) {
            value = SQLTypeMapper.translateNumber(value, icd.decimalCharacter, icd.groupSeparator);

            if (debug) {
               out.println("decimalCharacter:" + value);
            }
         }

         // Trimming removes only space characters, not tabs or line breaks.
         if ((icd.trimming.equals("l") || icd.trimming.equals("b")) &&
               (value != null)) {
            while ((value.length() > 0) && (value.charAt(0) == ' ')) {
               value = value.substring(1);
            }
         }

         if ((icd.trimming.equals("r") || icd.trimming.equals("b")) &&
               (value != null)) {
            while (value.length() > 0) {
               int pos = value.length() - 1;
               if (value.charAt(pos) == ' ') {
                  value = value.substring(0, pos);
               } else {
                  break;
               }
            }
         }

         if (debug) {
            out.println("trimming:" + value + ":" + icd.trimming);
         }

         // The conversion tables, ID matching and database functions run after trimming, in that
         // order, each on the previous step's result. Conversion and ID matching give null for no
         // match or several matches, and the function calls give null on an SQL error.
         if (icd.conversionContext != null) {
            value = convertValue(icd.conversionContext, value, conn, err);
            if (debug) {
               out.println("conversionContext:" + value);
            }
         }

         if (icd.idMatchContext != null) {
            value = convertForeignID(icd.idMatchSource, icd.idMatchContext, value, conn, err);
            if (debug) {
               out.println("idMatchContext:" + value);
            }
         }

         if ((icd.simpleFunction != null) && !icd.calculated) {
            // NCHAR and NVARCHAR columns use the variant that registers and reads the function
            // result as NVARCHAR.
            if ((icd.sqlType == Types.NCHAR) || (icd.sqlType == Types.NVARCHAR)) {
              value = executeNSimpleFunction(icd.simpleFunction, value, conn, err);
            } else {
              value = executeSimpleFunction(icd.simpleFunction, value, conn, err);
            }
            if (debug) {
               out.println("simpleFunction:" + value);
            }
         }
         // A stream goes into the map instead of the value, and its file length is registered for
         // the Table.
         if (inStream != null) {
           cols.put(icd.name, inStream);
           itd.dbTable.inputStreamsLength.put(inStream, new Integer((int)inStreamLength));
         } else {
           cols.put(icd.name, value);
         }
      } // ... para-Loop über die Spalten

      // Second pass: calculated columns are computed from the finished values in column order, so
      // a calculated column can use an earlier calculated one. Primary-key columns are checked in
      // the same pass, after any calculation.
      for (int j = 0; j < itd.columns.size(); j++) { // ##### LOOP 5
         /* Ueber alle Columns der Tabelle iterieren */
         icd = (ImportColumnDescription) itd.columns.elementAt(j);
         if (icd.calculated) {
            // calculated values ermitteln
            String value = null;
           if (icd.simpleFunction != null) {

               Vector values = new Vector();
               // A calculated column needs at least one bind_column element, since colNames stays
               // null otherwise.
               for (int k=0; k<icd.colNames.size(); k++) {
                  values.add(cols.get(icd.colNames.get(k)));
                  if (debug) {
                     out.println(icd.name+":"+icd.colNames.get(k)+":"+cols.get(icd.colNames.get(k)));
                  }
               }
               value = executeFunction(icd.simpleFunction, values, conn, err);
               cols.put(icd.name, value);
               if (debug) {
                  out.println(icd.name+":calculated value:"+value);
               }
            }
         }
         // A null or empty key value stops the whole import, unless no_action_on_missing_key is
         // set; then only this table's write is skipped for the record. Tables earlier in the list
         // have already been written for this record.
         if (itd.pkHash.contains(icd.name.toUpperCase())) {
            boolean notNull = true;
            Object value = cols.get(icd.name);
            if (value == null) {
               if (debug) {
                  out.println(icd.name+":null");
               }
               notNull = false;
            } else if ((value instanceof String) && (value.equals(""))) {
               notNull = false;
               if (debug) {
                  out.println(icd.name+":empty string");
               }
            }
            if (!notNull) { // es gibt mind. einen PK ohne Wert
               if(!itd.ignoreMissingKey) { // nicht ignorieren
                  err.println(icd.name + ": " +
                     "primary key value is null in record " +
                     lineCount + "#" + line + "#");
                  return false;
               } else {
                  noAction = true;
               }
            }
         }
      } //... para-Loop über die Spalten

      if (!noAction) {
         for (int j = 0; j < itd.columns.size(); j++) {
            icd = (ImportColumnDescription) itd.columns.elementAt(j);
            // Removing non-base columns from cols also removes them from currVals, so source_table
            // lookups cannot see them for records that were written.
            if (icd.nonBaseTable) {
               cols.remove(icd.name);
               if (debug) {
                  out.println("remove:" + icd.name);
               }
            }
         }

         boolean ok = false;
         switch(itd.importModus) {
         case UPDATE_OR_INSERT: ok = itd.dbTable.update_or_insert(cols, conn);
                                break;
         case INSERT_ONLY:      ok = itd.dbTable.insert(cols, conn);
                                break;
         case UPDATE_ONLY:      ok = itd.dbTable.update(cols, conn);
                                break;
         }

         // A failed write is logged to both streams but does not stop the import.
         if (!ok) {
            err.println("Record " + lineCount);
            err.println("Table " + itd.dbTable.name);
            err.println("Line #" + line + "#");
            err.println(itd.dbTable.lastErrorMessage);
            out.println("Record " + lineCount);
            out.println("Table " + itd.dbTable.name);
            out.println("Line #" + line + "#");
            out.println(itd.dbTable.lastErrorMessage);
         } else {
             // The counters only distinguish what the Table object reports in lastDML: INSERT
             // and UPDATE.
             switch (itd.dbTable.lastDML) {
                case Table.INSERT:     itd.countInsert++;
                                       if (debug) {
                                          out.println("INSERT erfolgreich");
                                       }
                                       break;
                case Table.UPDATE:     itd.countUpdate++;
                                       if (debug) {
                                          out.println("UPDATE erfolgreich");
                                       }
                                       break;
                default: out.println("Unerwarterter DML-Code:" + itd.dbTable.lastDML);
                         err.println("Unerwarterter DML-Code:" + itd.dbTable.lastDML);
                         break;
             }
         }

      } // if not noAction
      // Stored even when the write was skipped or failed, so later lookups still see this record's
      // values.
      itd.currVals = cols;
   } // 3 ### next Table loop, zur 4 & 5.
    firstDataRecord = false;
    return true;
    
  } // private boolean readRecord() throws IOException

  /**
   * In s, ab Position pos, ein Feld ermitteln.
   *
   * Das Feld wird an v angehaengt und die neue Position zur
   * weiteren Verarbeitung zurueckgegeben.
   *
   * Rückgabe: neue Position, -1 kein weiteres Feld,
   * ENCLOSURE_MISMATCH (-2) enclosure mismatch, CONTINUE_READING (-3)
   * Feld setzt sich in der naechsten Zeile fort
   *
   */
  private int addNextField(String s, int pos, Vector v, boolean finalizeData) {
    boolean noEnclosure = false;
    int nextPos;

    // A field counts as enclosed only when the enclosure starts exactly at pos.
    if (enclosure == null) {
      noEnclosure = true;
    } else {
       if (!s.startsWith(enclosure, pos)) {
         noEnclosure = true;
       }
    }

    if (noEnclosure) { // nicht in Quotes gezaehltes Element
      // An unenclosed field runs to the next delimiter. Without a delimiter it is the rest of the
      // line, and the -1 returned ends the loop in readRecord. For example, a;b; yields a, b and a
      // final empty field.
      nextPos = s.indexOf(delimiter, pos);
      String newField;
      if (nextPos >= 0) {
        newField = s.substring(pos, nextPos) ;
        nextPos += lengthDelimiter;
      } else {
        newField = s.substring(pos) ;
      }
      v.add(newField);
      return nextPos;
    } else { // in Quotes gezaehltes Element
      // Step over the opening enclosure.
      pos += lengthEnclosure; // Merker
      int startPos = pos;
      String newField = "" ;
      for (;;) {
        nextPos = s.indexOf(enclosure, startPos);
        if (nextPos < 0) { // schliessende Anfuehrung fehlt
          // A missing closing enclosure asks for the next line during the trial split in
          // readRecord, and is an error during the final split.
          if (finalizeData) {
            err.println("enclosure mismatch:#" + s + "#");
            return ENCLOSURE_MISMATCH;
          } else {
            return CONTINUE_READING; // Einlesen gehen
          } // if finalizeData
        } else if (s.startsWith(enclosure, nextPos + lengthEnclosure)) {
          // A doubled enclosure stands for one literal enclosure character. With enclosure " and
          // delimiter ;, the text "a""b";c gives the field a"b and returns 7, and the next call
          // gives c.
          newField = newField + s.substring(startPos, nextPos) + enclosure;
        } else {
          break;
        }
        nextPos += lengthEnclosure + lengthEnclosure;
        startPos = nextPos;
        if(nextPos <= 0) {
            return -1;
        }

      }
      /* an der Position nextPos muss der Start des Enclosure stehen */
      if (s.startsWith(delimiter, nextPos + lengthEnclosure)) {
       /* Feld sauber begrenzt*/
        newField += s.substring(startPos, nextPos);
        // Step over the closing enclosure and the delimiter to the start of the next field.
        nextPos += lengthEnclosure + lengthDelimiter;
        v.add(newField);
        return nextPos;
      } else if ((nextPos + lengthEnclosure) >= s.length()) { // EOL
        // A closing enclosure at the end of the line ends the record, and -1 is returned.
        newField += s.substring(startPos, nextPos);
        nextPos = -1;
        v.add(newField);
        return nextPos;
      } else {
        // Anything other than a delimiter after the closing enclosure is a mismatch.
        err.println("no delimiter or linefeed after enclosure:#" + s + "#");
        return ENCLOSURE_MISMATCH;
      } // if startsWith(delimiter,...)
    } // if noEnclosure
  }

  /**
   * Eigene ID zu einer fremden ID ueber ID_Match ermitteln.
   *
   * @param source
   * @param type
   * @param foreignID
   * @param conn
   * @return eigene ID, null bei keinem oder mehrdeutigem Treffer
   */
  public static String convertForeignID(String source, String type, String foreignID, Connection conn) {
      // Errors are reported to a new auto-flushing writer on System.err.
      return convertForeignID(source, type, foreignID, conn, new PrintWriter(System.err, true));
  }

  /**
   * Eigene ID zu einer fremden ID ueber ID_Match ermitteln.
   *
   * @param source
   * @param type
   * @param foreignID
   * @param conn
   * @param err
   * @return eigene ID, null bei keinem oder mehrdeutigem Treffer
   */
  public static String convertForeignID(String source, String type, String foreignID, Connection conn, PrintWriter err) {
   // Matches the source, the foreign ID and the object type against ID_Match, and requires exactly
   // one matching row.
   String sel = "SELECT Eigene_ID FROM ID_Match WHERE " +
               "Fk_Andere_Einrichtung_ID = ? AND " +
               "Andere_ID = ? AND " +
               "Objekt = ?";
    String retVal = null;
    int count = 0;
    PreparedStatement selPStat = null;
    try {
      selPStat = conn.prepareStatement(sel);
      selPStat.setString(1, source);
      selPStat.setString(2, foreignID);
      selPStat.setString(3, type);
      ResultSet rSet = selPStat.executeQuery();

      boolean b = rSet.next();

      if (!b) { // kein Ergebnis
        rSet.close();
        selPStat.close();

        return null;
      }

      while (b) {
        count++;
        retVal = rSet.getString(1);
        b = rSet.next();
      }
      rSet.close();
      selPStat.close();
      // Several matches count as no answer, so the caller stores null rather than an arbitrary
      // one.
      if (count > 1) {
        // kein eindeutiger Treffer
        return null;
      }
      return retVal;
    } catch (SQLException e) {
      // SQL errors are printed and also give null, so the column value becomes null.
      e.printStackTrace(err);
      try {
          if (selPStat != null) {
              selPStat.close();
          }
      } catch (SQLException e1) {
          e1.printStackTrace(err);
      }
      return null;
    }
  }

  /**
   * Wert ueber die Konversionstabellen umsetzen.
   *
   * @param context
   * @param from
   * @param conn
   * @return umgesetzter Wert, null bei keinem oder mehrdeutigem Treffer
   */
  public static String convertValue(String context, String from, Connection conn) {
      return convertValue(context, from, conn, new PrintWriter(System.err, true));
  }

  /**
   * Datenbankfunktion mit den uebergebenen Werten als Parametern aufrufen.
   *
   * @param sql
   * @param values
   * @param conn
   * @param err
   * @return Rueckgabewert der Funktion, null bei Fehler
   */
  public static String executeFunction(String sql, Vector values, Connection conn, PrintWriter err) {
    CallableStatement cstmt = null;
    String result;

    try {
      // The call text is wrapped as BEGIN ? := text; END;, so parameter 1 is the result. The text
      // must hold one ? per value, and the values are bound in order from parameter 2; for
      // example, f(?, ?) takes two values.
      cstmt = conn.prepareCall("BEGIN ? := " + sql + "; END;");
      cstmt.registerOutParameter(1, Types.VARCHAR);
      for (int i=0; i<values.size(); i++) {
         cstmt.setString(i+2, (String) values.get(i));
      }
      cstmt.executeUpdate();
      result = cstmt.getString(1);
      cstmt.close();
    } catch (SQLException e) {
      // On an error the statement is closed, the call and its values are logged, and null is
      // returned.
      closeQuietly(cstmt, err);
      String vals = "#";
      for (int i=0; i<values.size(); i++) {
         vals += values.get(i) + "#";
      }
      err.println("executeFunction"+sql+"("+vals+")");
      e.printStackTrace(err);
      return null;
    }
    return result;
  }

  /**
   * Datenbankfunktion mit einem Parameter aufrufen.
   *
   * @param sql
   * @param value
   * @param conn
   * @param err
   * @return Rueckgabewert der Funktion, null bei Fehler
   */
  public static String executeSimpleFunction(String sql, String value, Connection conn, PrintWriter err) {
    CallableStatement cstmt = null;
    String result;

    try {
      // Uses the same block form, with exactly one ? in the function text for the value, as in
      // upper(?).
      cstmt = conn.prepareCall("BEGIN ? := " + sql + "; END;");
      cstmt.registerOutParameter(1, Types.VARCHAR);
      cstmt.setString(2, value);
      cstmt.executeUpdate();
      result = cstmt.getString(1);
      cstmt.close();
    } catch (SQLException e) {
      closeQuietly(cstmt, err);
      err.println("executeSimpleFunction"+sql+"("+value+")");
      e.printStackTrace(err);
      return null;
    }
    return result;
  }

  /**
   * Methode für NCHAR/NVARCHAR-Parameter und Rückgabewerte.
   *
   * @param   sql
   * @param   value
   * @param   conn
   * @param   err
   *
   * @return Rueckgabewert der Funktion, null bei Fehler
   *
   */
  public static String executeNSimpleFunction(String sql, String value, Connection conn, PrintWriter err) {
    CallableStatement cstmt = null;
    String result;

    try {
      cstmt = conn.prepareCall("BEGIN ? := " + sql + "; END;");
      // Registers and reads the result as NVARCHAR, while the input is still bound with setString.
      cstmt.registerOutParameter(1, Types.NVARCHAR);
      cstmt.setString(2, value);

      cstmt.executeUpdate();

      result = cstmt.getNString(1);
      cstmt.close();
    }
    catch (SQLException e) {
      closeQuietly(cstmt, err);
      err.println("executeNSimpleFunction" + sql + "(" + value + ")");
      e.printStackTrace(err);

      return null;
    }

    return result;
  }

  /**
   * Wert ueber die Konversionstabellen umsetzen.
   *
   * @param context
   * @param from
   * @param conn
   * @param err
   * @return umgesetzter Wert, null bei keinem oder mehrdeutigem Treffer
   */
  public static String convertValue(String context, String from, Connection conn, PrintWriter err) {

    // Maps a value within a conversion context through the Konversion tables. Like
    // convertForeignID, it gives null for no match, several matches or an SQL error.
    String sel = "SELECT Nach FROM Konversion_Merkmal m, Konversion_Auspraegung a WHERE " +
               "m.ID = a. Konversion_ID AND " +
               "Kontext = ? AND " +
               "Von = ?";
    String retVal = null;
    int count = 0;
    PreparedStatement selPStat = null;
    try {
      selPStat = conn.prepareStatement(sel);
      selPStat.setString(1, context);
      selPStat.setString(2, from);
      ResultSet rSet = selPStat.executeQuery();

      boolean b = rSet.next();

      if (!b) { // kein Ergebnis
        rSet.close();
        selPStat.close();
        return null;
      }

      while (b) {
        count++;
        retVal = rSet.getString(1);

        b = rSet.next();
      }

      rSet.close();
      selPStat.close();
      if (count > 1) {
        // kein eindeutiger Treffer
        return null;
      }
      return retVal;

    } catch (SQLException e) {
        e.printStackTrace(err);
        try {
            if (selPStat != null) {
                selPStat.close();
            }
        } catch (SQLException e1) {
            e1.printStackTrace(err);
        }
        return null;
    }
  }


   /**
    * Decodes groups of four hex digits as little-endian 16-bit characters, reporting errors to
    * System.err.
    */
   public static String hexStringToString(String eingabe) {
        return hexStringToString(eingabe, new PrintWriter(System.err, true));
   }

   public static String hexStringToString(String eingabe, PrintWriter err) {
        String rueckgabe = "";
        String normalisiert = "";
        StringBuffer normBuf = new StringBuffer();
        int i = 0;
        /* alle Nichtalphanummerischen Zeichen raus */
        for(i=0; i<eingabe.length(); i++) {
            char c = eingabe.charAt(i);
            // Separators such as blanks or dashes are dropped first; for example, 41 00-42 00
            // becomes 41004200.
            if (Character.isLetterOrDigit(c)) {
                normBuf.append(c);
            }
        }
        normalisiert = normBuf.toString();
        // Each group of four is byte-swapped before parsing; for example, 4100 becomes 0041, which
        // is A. A trailing group shorter than four digits is ignored.
        for (i =0 ;i+4<=normalisiert.length(); i+=4) {
            String c = normalisiert.substring(i+2,i+4)+normalisiert.substring(i+0,i+2);
            try {
                int j = Integer.parseInt(c,16);
                Character ch = new Character((char)j);
                rueckgabe += ch;
            } catch (NumberFormatException e) {
                e.printStackTrace(err);
                // Any group that is not valid hex makes the method return the original input
                // unchanged, rather than a partial result.
                return eingabe;
            }
        }

        return rueckgabe;
   }
}
