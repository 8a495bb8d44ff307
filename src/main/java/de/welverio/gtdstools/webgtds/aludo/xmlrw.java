/*
 * Runs an XML report definition against a JDBC database and writes the result as XML or as
 * delimited text, from the command line, as a servlet or through static helpers. The definition is
 * parsed once to prepare each query element's SQL as a Select keyed by query name. It is then
 * walked again from the root: processSubquery visits query and include children, and processQuery
 * binds, executes and writes rows, running each row's subqueries while that row is still current.
 * One parameter table serves all bindparams, and a pHash bundle carries the lookup tables and the
 * out, err and log writers through the recursion. The servlet path can pass the output through a
 * cached XSLT stylesheet, and any text written to err turns the response into an error document.
 */
package de.welverio.gtdstools.webgtds.aludo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Entity;
import org.w3c.dom.EntityReference;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;

/**
 * Datenbankabfragen, Ergebnis als XML.
 * <P>
 * Als Servlet oder von der Kommandozeile benutzbar.
 * <P>
 * Parameter:<br>
 * XML-Definition des Auswertungsvorganges<br>
 * optional weitere Parameter in der Form name=wert
 * <P>
 * Bei Gebrauch als Servlet kann als weiterer Parameter der Style-Sheet-Name angegeben werden,
 * dann wird die Ausgabe gemäß der Style-Sheet-Definition transformiert.
 * <P>
 */

public class xmlrw extends Xslt {
	/**
	 * Compiled stylesheets keyed by stylesheet path. The transforming execute fills this table and
	 * reuses its entries on later requests unless debug is on.
	 */
	Hashtable templatesHash = new Hashtable();
    /**
     * Definition path taken from the init parameter. The servlet named xmlrw overwrites it on each
     * request, as it does xsluri, which is one reason doPost is synchronized.
     */
    String xmlrwuri;
    String xsluri;
    static String syntax = "xmlrw <username> <password> <database> <rwdeffile> <outfile> [<param1=value1> ...]";
    /**
     * main needs the five positional arguments shown in syntax; any argument after them is parsed
     * as a name=value pair.
     */
    static int minArgs = 5;

    public void init () throws ServletException {
	  super.init();
	  xmlrwuri = getInitParameter("xmlrwuri");
      xsluri = getInitParameter("xsluri");
	  if (debug) System.out.println(servletName+" initialisiert:"+xmlrwuri+" "+xsluri+" "+contentType);
      // $config-dir anywhere in the path is replaced by configDir, and a bare file name without a
      // separator is placed inside configDir. With configDir /etc/app, "$config-dir/r.xml" becomes
      // "/etc/app/r.xml" and "r.xml" becomes "/etc/app" + File.separator + "r.xml".
      int pos = xmlrwuri.indexOf("$config-dir");
      if (pos>=0) xmlrwuri = xmlrwuri.substring(0, pos)+configDir+xmlrwuri.substring(pos+("$config-dir").length());
      else if (xmlrwuri.indexOf(File.separator)<0) xmlrwuri = configDir+File.separator+xmlrwuri;

      // The stylesheet is optional; without it the servlet returns the untransformed output.
      if (xsluri!=null) {
        pos = xsluri.indexOf("$config-dir");
        if (pos>=0) xsluri = xsluri.substring(0, pos)+configDir+xsluri.substring(pos+("$config-dir").length());
        else if (xsluri.indexOf(File.separator)<0) xsluri = configDir+File.separator+xsluri;
      }
    }


  	/**
  	 * Command-line entry: runs the definition in args[3] with the given credentials, writes the
  	 * output to args[4] and prints the collected errors and log to standard error afterwards.
  	 */
  	public static void main (String args[]) throws IOException {
		if (args.length<minArgs) {
		  System.out.println(syntax);
		  return;
		}
		Writer out = new java.io.OutputStreamWriter(new FileOutputStream(args[4]), "iso-8859-1"); // as the XML declaration says
		StringWriter err = new StringWriter();
		StringWriter log = new StringWriter();
        Hashtable paramHash = new Hashtable();
        Hashtable entityHash = null;
        String passwd = args[1];
        // A single space stands for an empty password, so an empty one can still be passed as its
        // own argument.
        if (passwd.equals(" ")) passwd = "";
        // From -ENTITIES on, pairs go into the entity table instead of the parameters; the switch
        // itself contains no '=' and is never stored. Only tokens that split into exactly two
        // parts count: "a=b" is kept, while "a=" and "a=b=c" are dropped.
        for (int i=5;i<args.length;i++) {
          if (args[i].toUpperCase().equals("-ENTITIES")) entityHash = new Hashtable();
          StringTokenizer st = new StringTokenizer(args[i],"=");
          if (st.countTokens()==2) {
            if (entityHash!=null) entityHash.put(st.nextToken(),st.nextToken());
            else paramHash.put(st.nextToken(),st.nextToken());
          }
        }
        // Entity values travel inside the parameter table under the key ENTITIES. execute takes
        // them out again before any query reads parameters.
        if (entityHash!=null&&!entityHash.isEmpty()) paramHash.put("ENTITIES",entityHash);
		execute(args[0],passwd,args[2],args[3],paramHash,out, err, log);
		out.close();
		err.close();
		log.close();
		System.err.println(err.toString());
		System.err.println(log.toString());
		System.err.flush();
	}

  	public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
		doPost(req, res);
	}


	/**
	 * synchronized serialises requests, because the xmlrw branch rewrites the shared xmlrwuri and
	 * xsluri fields before running.
	 */
	public synchronized void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException {
      Connection conn = null;
	  // Parameter auswerten
	  StringWriter out = new StringWriter();
	  StringWriter err = new StringWriter();
	  StringWriter log = new StringWriter();

  	  StringWriter transout = new StringWriter();

      String username, password, database;

      // Parameter ermitteln, Reihenfolge:
      // direkt
      // Installationsparameter
      // configfile

      Hashtable paramHash = new Hashtable();

      Enumeration e = req.getParameterNames();
      System.out.println("xmlrw:doPost:"+servletName);
      // A servlet registered as xmlrw takes the definition, stylesheet and credentials from the
      // request. Any other servlet name keeps the paths from init and fills the credentials from
      // the request, then installation parameters, then conn.ini, then the HTTP session, in that
      // order.
      if (servletName.equals("xmlrw")) {
        // Standardaufruf
        xmlrwuri = "";
        xsluri = "";
        username = "";
        password = "";
        database = "";
        while (e.hasMoreElements()) {
          String p = (String) e.nextElement();
          String v = req.getParameter(p);
          if (p.equals("username")) username = v;
          else
          if (p.equals("password")) password = v;
          else
          if (p.equals("xmlrwuri")) xmlrwuri = v;
          else
          if (p.equals("xsluri")) xsluri = v;
          else
          if (p.equals("database")) database = v;
          else paramHash.put(p,v);
        }
        // Paths supplied by the request must lie in the configuration directory; otherwise the
        // request is refused with 403 before anything runs.
        if (!inConfigDir(xmlrwuri) || !inConfigDir(xsluri)) {
          res.sendError(HttpServletResponse.SC_FORBIDDEN);
          return;
        }
        // Only the first line of conn.ini is read, and it is used as the database string.
        if (database.equals("")) {
          // aus configfile
        	  BufferedReader br= new BufferedReader( new FileReader( configDir + "conn.ini") );
              try { database = br.readLine(); } finally { br.close(); }
          }
      }
      else {
        username = "";
        password = "";
        database = "";
        while (e.hasMoreElements()) {
          String p = (String) e.nextElement();
          String v = req.getParameter(p);
          if (debug) System.out.println("xmlrwParam:"+p+":"+v);
          if (p.equals("username")) username = v;
          else
          if (p.equals("password")) password = v;
          else
          if (p.equals("database")) database = v;
          else paramHash.put(p,v);
        }
        // Each credential falls back to its installation parameter only when the request left it
        // empty.
        if (database.equals("")) database = getInstallationParameter("connection");
        if (username.equals("")) username = getInstallationParameter("username");
        if (password.equals("")) password = getInstallationParameter("password");
        if (database.equals("")) {
          // aus configfile
        	  BufferedReader br= new BufferedReader( new FileReader( configDir + "conn.ini") );
              try { database = br.readLine(); } finally { br.close(); }
          }
        // Without a user name, the connection held by a DBSession in the HTTP session is reused.
        // The session attribute datenbank names a second attribute that holds the DBSession. If
        // none is found, conn stays null and a new connection is attempted with the empty
        // credentials.
        if (username.equals("")) {
        	HttpSession httpsession = req.getSession(false);
        	if (httpsession!=null) {
                String sessionDB = (String)httpsession.getAttribute("datenbank");
    			if (sessionDB!=null) {
    				DBSession dbSess = (DBSession)httpsession.getAttribute(sessionDB);
    				if (dbSess!=null) conn = dbSess.conn;
        		}
    		}
          }

        }
        // Servlet debug forces debug=true into the definition's parameters unless the request set
        // debug itself.
        if (debug&&!paramHash.containsKey("debug")) paramHash.put("debug","true");


	  // An empty stylesheet path sends the definition output as it is; otherwise the transforming
	  // variant writes its result to transout.
	  if (nullToEmpty(xsluri).equals("")) {
	    if (conn!=null) execute(conn,xmlrwuri,paramHash,out, err, log); else
  	      execute(username,password,database,xmlrwuri,paramHash,out, err, log);
  	  }
  	  else {
  	    if (conn!=null) execute(conn,paramHash,out, transout, err, log); else
	      execute(username,password,database,paramHash,out, transout, err, log);
  	  }

	  out.close();
	  err.close();
	  log.close();
	  String errors = err.toString();
	  String logs = log.toString();
	  if (logs!=null&&!logs.equals("")) System.err.println("Log:"+log.toString());
	  // Any text written to err by any step replaces the normal response with an error document.
	  if (errors == null||errors.equals("")) {
		  if (nullToEmpty(xsluri).equals("")) {
		    String outString = out.toString();
		    if (nullToEmpty(contentType).equals("")) res.setContentType("text/xml");
		    else res.setContentType(contentType);
		    // Content-Length is taken from the character count. This matches the bytes sent,
		    // because ISO-8859-1 encodes every char as exactly one byte, and unmappable chars
		    // become '?'.
		    res.setHeader("Content-Length",""+outString.length());
		    res.setDateHeader("Last-Modified",new Date().getTime());
		    ServletOutputStream sout = res.getOutputStream();
		    sout.write(outString.getBytes("iso-8859-1")); // as the XML declaration says
		    sout.close();
		  }
		  else {
		    // Transformation
		    res.setContentType("text/html");
		    ServletOutputStream sout = res.getOutputStream();
		    sout.print(transout.toString());
		    sout.close();
          }
	    }
	  else {
		  System.err.println("Err:"+errors);
		  System.err.flush();
		  res.setContentType("text/xml");
		  ServletOutputStream sout = res.getOutputStream();
		  // The error body is a minimal XML document whose single error element holds all
		  // collected messages.
		  sout.print("<?xml version='1.0' encoding='iso-8859-1'?><error>"+errors+"</error>");
		  sout.close();
	    }
	}
	

	/**
	 * Transforming run over an existing connection; the credentials are empty because conn is used
	 * instead.
	 */
	public void execute(Connection conn, Hashtable paramHash, Writer out, StringWriter transout, Writer err, Writer log) throws IOException {
	  execute("","","",conn,paramHash,out,transout,err,log);
	}

	public void execute(String username, String password, String database, Hashtable paramHash, Writer out, StringWriter transout, Writer err, Writer log) throws IOException {
	  execute(username,password,database,null,paramHash,out,transout,err,log);
	}

    /**
     * Runs the definition into out, then applies the stylesheet xsluri to that text and writes the
     * result to transout. The transformation runs even if the run wrote errors; doPost then
     * ignores transout and reports err.
     */
    private void execute(String username, String password, String database, Connection conn, Hashtable paramHash, Writer out, StringWriter transout, Writer err, Writer log) throws IOException {
		Zeitmessung ts = new Zeitmessung();
        if (conn!=null) execute(conn,xmlrwuri,paramHash,out, err, log); else
        execute(username,password,database,xmlrwuri,paramHash,out, err, log);
	    // Ergebnis aus out muß jetzt noch transformiert werden
        try {
		  out.flush();
		  if (debug) System.out.println("xmlrw:transformiere: "+out.toString());
  	      StreamSource streamIn = new StreamSource(new StringReader(out.toString()));
		  StreamResult streamOut = new StreamResult(transout);
		  Templates templates = null;
  	      // Outside debug, a cached compiled stylesheet is reused. In debug the stylesheet is
  	      // compiled on every call so that edits show at once, and the fresh copy still replaces
  	      // the cached one.
  	      if (!debug) templates = (Templates) templatesHash.get(xsluri);
  	      if (templates==null) {
            StreamSource ds = new StreamSource(xsluri);
		    TransformerFactory tFactory = TransformerFactory.newInstance();
		    templates = tFactory.newTemplates(ds);
		    templatesHash.put(xsluri,templates);
  		    ts.add("transformer");
  	      }
		  Transformer transformer = templates.newTransformer();
		  transformer.transform(streamIn, streamOut);
  	      ts.add("transformiert");
		  log.write(ts.ergebnis());
        }
        catch (TransformerException ex) {
          err.write("Fehler bei Transformation");
          System.err.println(ex.getMessage());
  		}
    }


	/**
	 * Runs the definition on the given connection and parses its output string into a DOM with
	 * XMLTool.
	 */
	public static Document xmlrwToDoc(Connection conn, String xmlrwuri, Hashtable paramHash) throws IOException {
		String result = xmlrwToString(conn, xmlrwuri, paramHash, false);

        if (result==null) return null;
		return XMLTool.StringToXML(result);
	}
	public static String xmlrwToString(Connection conn, String xmlrwuri, Hashtable paramHash) throws IOException {
      return xmlrwToString(conn, xmlrwuri, paramHash, false);
	}


	/**
	 * Führt die Definition aus und liefert die Ausgabe als String.
	 */
	public static String xmlrwToString(Connection conn, String xmlrwuri, Hashtable paramHash, boolean debug) throws IOException {
  	  StringWriter out = new StringWriter();
	  StringWriter err = new StringWriter();
	  StringWriter log = new StringWriter();
	  execute(conn,xmlrwuri,paramHash,out, err, log);

	  if (debug) System.out.println("LOG:"+log.toString());
	  String errors = err.toString();
	  if (errors != null&&!errors.equals("")) System.err.println("xmlrw:ERR:"+err.toString());
      return out.toString();
	}
	  

	/**
	 * Baut die Verbindung auf und liefert die Ausgabe als String.
	 */
	public static String xmlrwToString(String username, String password, String database, String xmlrwuri, Hashtable paramHash) throws IOException {
      // Opens a connection through DBSession and runs the definition on it.
      Connection conn = DBSession.getConnection(username, password, database);
      return xmlrwToString(conn,xmlrwuri,paramHash);
	}
	  

	/**
	 * Baut die Verbindung auf und führt die Definition aus.
	 */
	public static void execute(String username, String password, String database, String xmlrwuri, Hashtable paramHash, Writer out, Writer err, Writer log) throws IOException {
      // A null connection is reported through err, and nothing is written to out.
      Connection conn = DBSession.getConnection(username, password, database);
      if (conn==null) {
        err.write("Fehler bei Connect zu Datenbank");
        return;
      }
      execute(conn,xmlrwuri,paramHash,out,err,log);
	}


	/**
	 * Der Definitionsfile wird gelesen.
	 * Die Ausgabeparameter sind für die Ausgabe, ein Fehler- und ein Statuslog.
	 */
	public static void execute(Connection conn, String xmlrwuri, Hashtable paramHash, Writer out, Writer err, Writer log) throws IOException {
		// A later query with the same name replaces the earlier Select here.
		Hashtable selHash = new Hashtable(); // hält die Selects
		Hashtable nameHash = new Hashtable(); // hält k-v-Paare Queryname-Zeilenname
		// The keys are the query element nodes themselves, so processQuery can find its Select
		// from the node it is given.
		Hashtable nodeNameHash = new Hashtable(); // hält k-v-Paare QueryNode-Queryname
		Hashtable pHash = new Hashtable(); // enthält alles, um rekursiv durch die Subqueries zu gehen
		Hashtable entityHash = new Hashtable(); // enthält Parameter für Entities
		
	  boolean debug = false;
	  boolean debugsql = false;
      if (paramHash == null) paramHash = new Hashtable();
      // Only the exact strings 1 and true switch debug on; any other value, including TRUE, leaves
      // it off.
      if (paramHash.containsKey("debug")) {  // Parameter debug
    	  String debugString = nullToEmpty((String)paramHash.get("debug"));
    	  if (debugString.equals("1")||debugString.equals("true")) debug = true;
      }
      if (paramHash.containsKey("debugsql")) {  // Parameter debugsql
    	  String debugString = nullToEmpty((String)paramHash.get("debugsql"));
    	  if (debugString.equals("1")||debugString.equals("true")) debugsql = true;
      }
      // Removing ENTITIES keeps the entity table out of the parameters that bindparams read. If
      // the value is not a Hashtable, the cast fails before the removal, the message goes to out,
      // and entityHash stays empty.
      if (paramHash.containsKey("ENTITIES")) {
    	try {  
    	entityHash = (Hashtable)paramHash.get("ENTITIES");
    	paramHash.remove("ENTITIES");
    	} catch (Exception e) {
    	  out.write("ENTITIES ist nicht konvertierbar zu Hashtable\n");	
    	}  
      }
	  Zeitmessung ts = new Zeitmessung();
	  // Definition als XML verarbeiten
	  Document xin = null;
	  // The definition location is stored as a URL when it parses as one, otherwise as a File when
	  // that file exists. include later resolves relative names only against a File.
	  try {
		  URL u = new URL(xmlrwuri);
		  paramHash.put("xmlrwuri",u);
	  }
	  catch (Exception e) {
	        File f = new File(xmlrwuri);
	        if (f.exists()) paramHash.put("xmlrwuri",f);
	  }
	  // XMLTool.FileToXML signals a parse failure by returning null.
	  xin = XMLTool.FileToXML(xmlrwuri);
	  if (xin==null) {
	    System.err.println("Fehler in xmlrwuri:" + xmlrwuri);
	    err.write("Fehler in xmlrw");
        return;
      }
	  ts.add("parse");
      DocumentType xinDecl = xin.getDoctype();
      // Bei Entities muß das FIle als Text gehandelt werden, um die entsprechenden Parameter zu ersetzen
      if (xinDecl!=null) {
        NamedNodeMap ents = xinDecl.getEntities();
        HashSet setEntitiesHash = new HashSet();
        for (int j=0;j<ents.getLength();j++) {
        	String p = ((Entity) ents.item(j)).getNodeName();
        	if (debug) log.write("Entity:"+p+"\n");
        	setEntitiesHash.add(p);
        }
        // The rewrite reads xmlrwuri as a local file path.
        BufferedReader xinFile = new BufferedReader(new InputStreamReader(new FileInputStream(xmlrwuri)));  
        File tmpFile = File.createTempFile("tempxmlrw",".xml");
        PrintWriter tmpFileWriter = new PrintWriter(new BufferedWriter(new FileWriter(tmpFile)));
        try {
  	    String line = xinFile.readLine();
        boolean inDoctype = false;
  	    while (line != null) {
  	      boolean parameterWritten = false;
  	      String trimLine = line.trim();
  	      // ggf. Parameter expandieren  	      
  	      if (trimLine.startsWith("<!DOCTYPE ")) inDoctype = true;
  	      else 
  	      if (trimLine.startsWith("]>")) inDoctype = false;
  	      if (inDoctype&&trimLine.startsWith("<!ENTITY ")) {
  	        // The name is the word after <!ENTITY. From <!ENTITY title "x">, the text after the
  	        // first space trims to title "x">, and cutting it at the next space leaves title.
  	        String entityName = trimLine.substring(trimLine.indexOf(" "));
  	        entityName = entityName.trim();
    		entityName = entityName.substring(0, entityName.indexOf(" "));
  	        entityName = entityName.trim();
  	        // Only entities the parser saw declared and that have a supplied value are replaced;
  	        // with title=Report the line becomes <!ENTITY title "Report">. Every other line is
  	        // copied unchanged.
  	        if (setEntitiesHash.contains(entityName)&&entityHash.containsKey(entityName)) {
    		  String val = nullToEmpty((String)entityHash.get(entityName));
    		  tmpFileWriter.println("<!ENTITY "+entityName+" \""+val+"\">");
    		  parameterWritten = true;
  	        }
  	      }
  	      if (!parameterWritten) tmpFileWriter.println(line);
  	  	  line = xinFile.readLine();
  	    }
        } catch (IOException ex) {
          tmpFileWriter.close();
          tmpFile.delete();
          throw ex;
        } finally {
	    xinFile.close();
        tmpFileWriter.close();
        }
  	    xin = XMLTool.FileToXML(tmpFile.getAbsolutePath());
  	    if (xin==null) {
  	      System.err.println("Fehler in xmlrwuri:" + xmlrwuri);
  	      err.write("Fehler in xmlrw (ENTITY-Verarbeitung)");
          if (!debug) tmpFile.delete();
          return;
        }
  	    // In debug mode the temporary copy is kept, the expanded DOM is written next to it, and
  	    // its path is logged.
  	    if (!debug) tmpFile.delete();
        else {
  	      try{
		    Transformer transformer = TransformerFactory.newInstance().newTransformer();
		    DOMSource source = new DOMSource(xin);
	        StreamResult result = new StreamResult(new FileOutputStream(tmpFile.getAbsolutePath() + "expanded.xml"));
			transformer.transform(source, result);
		  }
		  catch (Exception e) {
			System.out.println(" "+e.getMessage());
		  }
          log.write("XML-File: "+tmpFile.getAbsolutePath()+"\n");
  	    }
      }

	  // Queries mit sql finden, parsen
	  NodeList queries = xin.getElementsByTagName("query");
	  int nqueries = queries.getLength();
	  for (int i=0;i<nqueries;i++) {
	    String qname = null; // Query-Name
	    String rname = null; // Zeilenname bzw., wenn nicht angegeben, Query-Name
	    Select sel = null;
	    boolean ok = true;
	    Hashtable typeMappings = null;
	    HashSet rawColumns = new HashSet();
	    Node currNode = queries.item(i).getFirstChild();
		while (currNode!=null) {
		  if (currNode.getNodeType()!=Node.ELEMENT_NODE) {
 		      currNode = currNode.getNextSibling();
  		      continue;
	        }
		  Element currElem = (Element)currNode;
		  String tagName = currElem.getTagName();
		  // The statement text joins text nodes, CDATA sections and the text inside entity
		  // references, which is how replaced entity values reach the SQL.
		  if (tagName.equals("sql")) {
		    Node sqlNode = currNode.getFirstChild();
		    String stat = "";
		    while (sqlNode!=null) {
		      if (sqlNode.getNodeType()==Node.TEXT_NODE) stat = stat+sqlNode.getNodeValue();
		      else if (sqlNode.getNodeType()==Node.CDATA_SECTION_NODE) {
		    	CDATASection cs = (CDATASection)sqlNode;
		        stat = stat+cs.getData();
		      }
		      else if (sqlNode.getNodeType()==Node.ENTITY_REFERENCE_NODE) {
		        EntityReference er = (EntityReference)sqlNode;
		        Node erCurrNode = er.getFirstChild();
		        if (erCurrNode.getNodeType()==Node.TEXT_NODE) stat = stat+erCurrNode.getNodeValue();
		        else err.write("invalid nodetype: "+sqlNode.getNodeName());
		      }
		      else err.write("invalid nodetype: "+sqlNode.getNodeName());
		      sqlNode = sqlNode.getNextSibling();
		    }
		    if (debug) System.out.println("SQL:"+stat);
		    sel = new Select();
            if (debugsql) {
             	sel.setDebug(true);
            }
		    // prepare reports its own problems to err. A failed statement leaves sel null, so the
		    // query is not registered and processQuery later reports it as having no Select.
		    ok = sel.prepare(conn,stat,err);
		    if (!ok) {
		      sel = null;
		    }
		    else sel.lobAsString = true;
		  }
		  if (tagName.equals("name")) {
		    Text t = (Text) currNode.getFirstChild();
		    qname = t.getData();
		    // Mapping the element node to its name lets the second pass find this Select without
		    // reading the name again.
		    nodeNameHash.put(queries.item(i),qname); // hier steht jetzt der zugehörige Query-Name
		    if (debug) System.out.println("QueryName:"+qname);
		  }
		  // Each column element maps a lower-cased column name to a java.sql.Types code. A type
		  // name that maps to Types.OTHER is rejected with a message to err.
		  if (tagName.equals("type_mappings")) {
		    ChildElementWalker cew = new ChildElementWalker((Element)currNode,"column");
		    SQLTypeMapper stm = new SQLTypeMapper();
		    Element column;
		    do {
		      column = cew.getNextElement();
		      if (column != null) {
		        String name = column.getAttribute("name");
                String typeName = column.getAttribute("type");
                if (name!=null&&typeName!=null) {
		          int type = stm.stringToType(typeName.toUpperCase());
		          if (type != Types.OTHER) {
		            if (typeMappings==null) typeMappings = new Hashtable();
		            typeMappings.put(name.toLowerCase(),new Integer(type));
		          }
		          else err.write("Typ OTHER nicht sinnvoll: "+name+typeName+"\n");
		        }
		        else err.write("Attribut name oder type fehlt\n");
		      }
		    } while (column != null);
		  }
		  // An empty rowname element yields a single space, which processQuery reads as writing
		  // the row content without a surrounding element.
		  if (tagName.equals("rowname")) {
		    Text t = (Text) currNode.getFirstChild();
		    if (t!=null) rname = t.getData();
		    else rname = " ";
		  }
		  // Column names listed here are lower-cased and handed to the Select's rawColumns set.
		  if (tagName.equals("raw_columns")) { // die entsprechenden Spalten werden im Ergebnisssatz nicht untersucht
		    NodeList rNList = ((Element)currNode).getElementsByTagName("name");
		    for (int r=0;r<rNList.getLength();r++) {
		      Element rEl = (Element)rNList.item(r);
		      String colHead = null;
		      if (rEl.hasChildNodes()) {
  		        colHead = rEl.getFirstChild().getNodeValue();
		        if (colHead != null) {
		          rawColumns.add(colHead.toLowerCase());
		        }
		      }
		    }
		  }
		  currNode = currNode.getNextSibling();
		}
	    // A query is registered only if it has both a name and a prepared statement; its row name
	    // defaults to the query name.
	    if (qname!=null&&sel!=null) {
          if (rname!=null) nameHash.put(qname,rname);
          else nameHash.put(qname,qname);
          // A duplicate name only produces a warning, and the later Select overwrites the earlier
          // one.
          if (selHash.get(qname)!=null) System.err.println("duplicate specification for query "+qname);
          if (typeMappings!=null) sel.useType=typeMappings;
          sel.rawColumns.addAll(rawColumns);
          selHash.put(qname,sel);
        }
	  }
	  ts.add("analyze");
	  // Feststellen, ob XML- oder Text-Ausgabe (output_format)
	  Node currNode = xin.getDocumentElement().getFirstChild();

	  // getAttribute yields an empty string when the attribute is absent. Only TEXT, in any letter
	  // case, selects text output, which drops the default XML declaration and root element.
	  String outputFormat = xin.getDocumentElement().getAttribute("output_format");
	  boolean xmlOutput = true;
	  if (outputFormat != null && outputFormat.toUpperCase().equals("TEXT")) { // default ist immer XML
		  xmlOutput = false;
	  }
	  // Die Abfragen werden rekursiv durchlaufen, indem der tree nochmal traversiert wird.
	  // Das selHash hält dann die entsprechenden Selects mit den fetch und execute Überschreibungen
	  // Die Parameter benötigt alle Statements, daher wird ein Hashtable mit allen relevanten Komponenten angelegt
	  pHash.put("selHash",selHash);
	  pHash.put("nameHash",nameHash);
	  pHash.put("nodeNameHash",nodeNameHash);
	  pHash.put("paramHash",paramHash);
	  pHash.put("out",out);
	  pHash.put("err",err);
	  pHash.put("log",log);
      // hier lesen wir die Processinginstructions docStart und docEnd auf Dokumentebene
	  NodeList docChildren = xin.getChildNodes();
	  String start = null;
	  String end = null;
	  for (int c=0;c<docChildren.getLength();c++) {
	    Node ch = docChildren.item(c);
	    if (ch.getNodeType()==Node.PROCESSING_INSTRUCTION_NODE) {
	      String pName = ((ProcessingInstruction)ch).getNodeName();
	      String pValue = XMLTool.replaceString(((ProcessingInstruction)ch).getNodeValue(),"?\\>","?>");
	      if (pName.equals("docStart")) start = pValue;
	      else
	      if (pName.equals("docEnd")) end = pValue;
	    }
	  }
	  currNode = xin.getDocumentElement();
	  // The root element's root_element attribute names the wrapping element used when docStart or
	  // docEnd is absent; the default is xmlrw.
	  String docElName = "xmlrw";
	  if (currNode.hasAttributes()) {
		  NamedNodeMap attributes = currNode.getAttributes();
		  int laenge = attributes.getLength();
		  for (int i=0;i<laenge;i++) {
			  if (attributes.item(i).getNodeName().equals("root_element")) {
				  docElName = attributes.item(i).getNodeValue();
			  }
		  }
	  }
	  // In XML mode a missing docStart is replaced by an ISO-8859-1 declaration and the opening
	  // tag; text mode writes only what docStart supplies.
	  if (xmlOutput) {
	    if (start==null) out.write("<?xml version='1.0' encoding='iso-8859-1'?><"+docElName+">"); else out.write(start);
      } else {
	    if (start!=null) out.write(start);
	  }
      //ab hier alle einzelnen Sachen rausbauen
      processSubquery(currNode,pHash);
  	  // Selects are closed only after the whole tree has run, because nested queries reuse the
  	  // same Select for every parent row.
  	  Iterator it= selHash.keySet().iterator();
	  while (it.hasNext()) {
		Select sel = (Select)selHash.get(it.next());
		sel.close();
	  }
      ts.add("extract");
	  if (xmlOutput) {
	    if (end==null) out.write("</"+docElName+">");
	    else out.write(end);
	  }
	  else {
	    if (end!=null) out.write(end);
	  }
	  if (debug) log.write(ts.ergebnis());
	}


	/**
	 * Executes one query element. It reads the element's formatting options and bindparams, binds
	 * values, and executes the shared Select. It then writes each row and, while that row is
	 * current, runs the query's subqueries so their bindparams can read it.
	 */
	static void processQuery(Node qnode, Hashtable pHash) throws IOException {
	  Hashtable selHash = (Hashtable)pHash.get("selHash");
	  Hashtable nameHash = (Hashtable)pHash.get("nameHash");
	  Hashtable nodeNameHash = (Hashtable)pHash.get("nodeNameHash");
	  Hashtable paramHash = (Hashtable)pHash.get("paramHash");
	  Writer out = (Writer)pHash.get("out");
	  Writer err = (Writer)pHash.get("err");
	  Node currNode = qnode.getFirstChild();
      if (currNode==null) {
        System.err.println("processQuery:qNode has no children");
        err.write("Fehler in Definitionsdatei: query-Element ohne Unterelemente");
        return;
      }
      // The name comes from the first pass. A query with no registered Select is reported through
      // err and skipped together with its subqueries.
      String selName = (String)nodeNameHash.get(qnode);
      if (selName==null) {
        System.err.println("processQuery:no entry in nodeNameHash");
        err.write("Verarbeitungsfehler: Kein Name des Select-Statements f\ufffdr das query-Element");
        return;
      }
	  Select currSel = (Select)selHash.get(selName);
      if (currSel==null) {
        System.err.println("processQuery:no entry in selHash for "+selName);
        err.write("Verarbeitungsfehler: kein Select f\ufffdr "+selName);
        return;
      }
	  String rowName = (String)nameHash.get(selName);
	  if (rowName==null) rowName = selName;
	  // Bind positions start at 1 and count only complete bindparams in document order; with
	  // use_name the value is bound by name instead.
	  int bindindex=0; // durchnumerieren, nicht benannt
	  boolean delimited = false;
	  boolean heading = true;
	  String delimiter = "\t";
	  String enclosure = "";
	  String rowSeparator = "\n";
	  String replaceNonPrintable = null;
	  boolean rowsAsAttributes = false;
	  // calc adds a computed column to each row. execute looks up the argument names in the row
	  // table and stores the result under colName. Only HmacSHA1 is computed, from the first two
	  // arguments; any other function name leaves the row unchanged. The arrays hold at most four
	  // arguments per calc and six calculate elements.
	  class calc {
	    public String[] argNames = {"","","",""};
	    public String functionName;
	    public String colName;
	    public String execute(Hashtable h) {
	      String[] args = new String[6];
	      for (int i=0; i<argNames.length; i++) args[i] = (String) h.get(argNames[i]);
	      if (functionName.equals("HmacSHA1")) {
	        h.put(colName,HmacSHA1.getMac(args[0], args[1]));
          }
	      return null;
        }
      }
	  calc[] calcArr = new calc[6];
	  int calcInd = 0;
	  while (currNode!=null) {
		if (currNode.getNodeType()!=Node.ELEMENT_NODE) {
 		  currNode = currNode.getNextSibling();
  		  continue;
	    }
		Element currElem = (Element)currNode;
		String tagName = currElem.getTagName();
		if (tagName.equals("name")) {
		    Text t = (Text) currElem.getFirstChild();
		    selName = t.getData();
		}
		// These options apply only to this query. Date and number formats are set on the shared
		// Select, so they stay in effect for its later executions.
		if (tagName.equals("output_format")) {
		    Text t = (Text) currElem.getFirstChild();
		    if (t != null&& t.getData().toUpperCase().equals("DELIMITED")) delimited = true;
		}
		if (tagName.equals("heading")) {
		    Text t = (Text) currElem.getFirstChild();
		    if (t != null) {
		      String s = t.getData().toUpperCase();
		      if (s.equals("FALSE")||s.equals("0")||s.equals("NEIN")) heading = false;
            }
		}
		if (tagName.equals("content_as_attributes")) {
		    Text t = (Text) currElem.getFirstChild();
		    if (t != null) {
		      String s = t.getData().toUpperCase();
		      if (s.equals("TRUE")||s.equals("1")||s.equals("JA")) rowsAsAttributes = true;
            }
		}
		if (tagName.equals("delimiter")) {
		    Text t = (Text) currElem.getFirstChild();
		    if (t != null) delimiter = t.getData();
		}
		if (tagName.equals("enclosure")) {
		    Text t = (Text) currElem.getFirstChild();
		    if (t != null) enclosure = t.getData();
		}
		if (tagName.equals("row_separator")) {
		    Text t = (Text) currElem.getFirstChild();
		    if (t != null) {
		      rowSeparator = t.getData();
		      // The literal text \r\n written with backslashes in the definition becomes a real
		      // carriage return and line feed; any other text is used as it stands.
		      if (rowSeparator.equals("\\r\\n")) rowSeparator = "\r\n";
		    }
		}
		// An empty replace_non_printable element gives an empty string, which is distinct from the
		// null used when the element is absent; delimRow receives whichever applies.
		if (tagName.equals("replace_non_printable")) {
		    Text t = (Text) currElem.getFirstChild();
		    if (t != null) replaceNonPrintable = t.getData();
		    else replaceNonPrintable = "";
		}
		if (tagName.equals("date_format")) {
		    Text t = (Text) currElem.getFirstChild();
		    if (t != null) currSel.dateFormat = t.getData();
		}
		if (tagName.equals("decimal_separator")) {
		    Text t = (Text) currElem.getFirstChild();
		    if (t != null) currSel.DecimalSeparator = t.getData();
		}
		if (tagName.equals("grouping_separator")) {
		    Text t = (Text) currElem.getFirstChild();
		    if (t != null) currSel.GroupingSeparator = t.getData();
		}
		if (tagName.equals("calculate")) {
		    Node bCurrNode = currNode.getFirstChild();
		    calc actCalc = new calc();
		    int argc = 0;
		    while (bCurrNode!=null) {
			  if (bCurrNode.getNodeType()!=Node.ELEMENT_NODE) {
 		  		bCurrNode = bCurrNode.getNextSibling();
  		  		continue;
	        }
		    Element bCurrElem= (Element)bCurrNode;
		    String bTagName = bCurrElem.getTagName();
		    if (bTagName.equals("function")) {
		    	Text t = (Text) bCurrElem.getFirstChild();
		    	actCalc.functionName = t.getData();
		    }
		    if (bTagName.equals("column")) {
		       	Text t = (Text) bCurrElem.getFirstChild();
		    	actCalc.colName = t.getData();
		    }
		    if (bTagName.equals("argument")) {
		    	Text t = (Text) bCurrElem.getFirstChild();
		    	actCalc.argNames[argc] = t.getData();
		    	argc++;
		    }
		    bCurrNode = bCurrNode.getNextSibling();
		    }
            calcArr[calcInd] = actCalc;
            calcInd++;
		}
		// A bindparam needs refquery, refcolumn and name; an incomplete one is ignored and takes
		// no bind position.
		if (tagName.equals("bindparam")) {
		    Node bCurrNode = currNode.getFirstChild();
		    String refQuery = null;
		    String refCol = null;
		    String bindName = null;
		    boolean useName = false;
		    while (bCurrNode!=null) {
			  if (bCurrNode.getNodeType()!=Node.ELEMENT_NODE) {
 		  		bCurrNode = bCurrNode.getNextSibling();
  		  		continue;
	        }
		    Element bCurrElem= (Element)bCurrNode;
		    String bTagName = bCurrElem.getTagName();
		    if (bTagName.equals("refquery")) {
		    	Text t = (Text) bCurrElem.getFirstChild();
		    	refQuery = t.getData();
		    }
		    if (bTagName.equals("refcolumn")) {
		       	Text t = (Text) bCurrElem.getFirstChild();
		    	refCol = t.getData();
		    }
		    if (bTagName.equals("name")) {
		       	Text t = (Text) bCurrElem.getFirstChild();
		    	bindName = t.getData();
		    }
		    if (bTagName.equals("use_name")) {
		       	Text t = (Text) bCurrElem.getFirstChild();
		       	if (t != null && t.getData().equals("1")) useName = true;
		    }
		    bCurrNode = bCurrNode.getNextSibling();
		    }
		    if (refQuery!=null&&refCol!=null&&bindName!=null) {
			  bindindex++;
			  String v=null;
  				try {
  				  // refquery PARAMETER reads the request or command-line parameters, trying the
  				  // column name as given, then in upper case, then in lower case.
  				  if (refQuery.toUpperCase().equals("PARAMETER")) {
  		            v = (String) paramHash.get(refCol);
  		            if (v==null&& refCol != null) {
  		            	v = (String) paramHash.get(refCol.toUpperCase());
  		            	if (v==null)
  		            	v = (String) paramHash.get(refCol.toLowerCase());
  		            }
  		          }
	              else {
	            	  
				    // Otherwise the value is the named column of the referenced query's current
				    // row. Subqueries run inside the parent's fetch loop, so that row is the
				    // parent row being written. Row keys are lower case.
				    Select pSel = (Select)selHash.get(refQuery);
                  	if (pSel!=null) {
  	                  Hashtable rHash = pSel.rHash;
	    			  if (rHash!=null) {
	    			  	v = (String) rHash.get(refCol.toLowerCase()); // Anmerkung: Spaltenbezeichner immer minusculs
	    			  }
	    			  else {
                        System.err.println("ResultSet is null for "+selName);
                        err.write("Resultatmenge is leer f\ufffdr "+selName);
	    			  }
	    		  	}
                  }
	    		  // A missing or empty value is bound as an empty string rather than skipped, so
	    		  // every bind position gets set.
	    		  if (v==null||v=="") {
		            if (!useName) currSel.setString(bindindex,""); else currSel.setString(bindName,"");
	    		  }
		    	  else {
		            if (!useName) currSel.setString(bindindex,v); else currSel.setString(bindName,v);
	    	  	  }
		    	} // try-catch
		    	catch (SQLException e) {
		    		err.write("SQL-Fehler f\ufffdr "+selName);
		    		System.err.print(refQuery+refCol+bindName+"\n");
		    		System.err.print(e.getMessage());
		    		System.err.flush();
		    		return;
		    	}
	      } // bindParam-Tag
		}
		currNode = currNode.getNextSibling();
	  }
	  int rowCount = 0;
	  // rowCount is still zero here, so the header line is written whenever delimited output has
	  // heading enabled. It lists the column names from the result metadata, then the names of the
	  // calculated columns.
	  if (currSel.execute()) {
	    if (delimited&&rowCount == 0 && heading) {
	      // Spaltennamen ausgeben
	      for (int i=1;i<=currSel.nCols;i++) {
	        if (i>1) out.write(delimiter);
	        try {
	          out.write(currSel.mData.getColumnName(i));
	        } catch (SQLException e) {
	          err.write(e.getMessage());
	        }
	      }
	      if (calcInd>0) {
	        for (int i=0;i<calcInd;i++) {
	          out.write(delimiter);
	          out.write(calcArr[i].colName);
	        }
	      }
	      out.write(rowSeparator);
	    }
	    while (currSel.fetch()) {
	      // Calculated columns are added to the row table before the row is written, so delimited
	      // output and subqueries can see them.
	      if (calcInd>0) for (int i=0;i<calcInd;i++) calcArr[i].execute(currSel.rHash);
	      rowCount++;
  	      if (!delimited) {
  	        // In XML mode each row becomes <rowName>...</rowName> unless rowName is a single
  	        // space. Attribute mode writes the columns inside the start tag and does not append
  	        // the calculated columns separately.
  	        if (!rowName.equals(" ")) out.write("<"+rowName);
  	        if (rowsAsAttributes) {
	          out.write(currSel.xmlRowAsAttributes());
		      if (!rowName.equals(" ")) out.write(">");
		    } else {
		      if (!rowName.equals(" ")) out.write(">");
		      out.write(currSel.xmlRow());
		      if (calcInd>0) {
		    	// es wurden neue Spalten errechnet: noch auszuliefern
		        for (int i=0;i<calcInd;i++) {
		          calcArr[i].execute(currSel.rHash);
	      		  out.write("<"+calcArr[i].colName+">"+nullToEmpty((String) currSel.rHash.get(calcArr[i].colName))+"</"+calcArr[i].colName+">");
		        }
		      }
		    }
		  }
  	      else {
	        // Delimited rows ignore rowName; the calculated values follow the query columns,
	        // separated by the same delimiter.
	        out.write(currSel.delimRow(delimiter, enclosure, replaceNonPrintable));
	        if (calcInd>0) {
			  // es wurden neue Spalten errechnet: noch auszuliefern
	          for (int i=0;i<calcInd;i++) {
	            out.write(delimiter);
	            out.write(nullToEmpty((String) currSel.rHash.get(calcArr[i].colName)));
	          }
	        }
	        out.write(rowSeparator);
	      }
	      // After each row, every subqueries child of this query runs while this row is current,
	      // so the child rows are nested inside the parent row.
	      currNode = qnode.getFirstChild();
	      while (currNode!=null) {
		    if (currNode.getNodeType()!=Node.ELEMENT_NODE) {
 		      currNode = currNode.getNextSibling();
  		      continue;
	        }
		    Element currElem= (Element)currNode;
		    String tagName = currElem.getTagName();
		    // Unterabfragen für jeden Satz abarbeiten
  		    if (tagName.equals("subqueries"))processSubquery(currNode,pHash);
    	    currNode = currNode.getNextSibling();
  	      }
	      if (!delimited && !rowName.equals(" ")) out.write("</"+rowName+">");
  	    }
  	    // The result set is closed after the last row, but the Select stays open for the next
  	    // parent row; execute closes all Selects at the end.
  	    currSel.resultSetClose();
  	  }
      else { // statement konnte nicht ausgeführt werden
  	    // A failed execute writes no rows; the text from the Select's getUser() is added to err.
  	    err.write("Fehler bei execute "+selName+"\n");
  	    Select errSel = (Select)selHash.get(selName);
	    if (errSel!=null) err.write(errSel.getUser());
  	    err.flush();
  	  } 
	}
	/**
	 * Walks the element children of the root or of a subqueries element: query children run
	 * through processQuery, and include children copy another XML file into the output. Errors go
	 * to the shared err writer, or to standard error when pHash has none.
	 */
	static void processSubquery(Node currNode, Hashtable pHash) throws IOException {
	  Hashtable paramHash = (Hashtable)pHash.get("paramHash");
  	  Writer out = (Writer)pHash.get("out");
  	  Writer perr = (Writer)pHash.get("err");
	  PrintWriter err = null;
	  if (perr == null) err = new PrintWriter(System.err);
	  else err = new PrintWriter(perr);
	  Node sCurrNode = currNode.getFirstChild();
	  while (sCurrNode!=null) {
		if (sCurrNode.getNodeType()!=Node.ELEMENT_NODE) {
 		  sCurrNode = sCurrNode.getNextSibling();
  		  continue;
	    }
		Element sCurrElem= (Element)sCurrNode;
		String sTagName = sCurrElem.getTagName();
		if (sTagName.equals("query")) processQuery(sCurrNode,pHash);
		// The include file name is resolved against the definition file's directory: a definition
		// at /cfg/r/a.xml with include part.xml reads /cfg/r/part.xml. When the definition was a
		// URL, or was not found as a file, include writes nothing.
		if (sTagName.equals("include")) { // Textinhalt ist der einzufügende Dateiname
          Text t = (Text) sCurrElem.getFirstChild();
          if (t != null) {
        	  String incFile = t.getData();
        	  Object o = paramHash.get("xmlrwuri");
        	  if (o != null && o.getClass().isAssignableFrom(File.class) ) {  
                  // fügt den Inhalt der Datei an Stelle des include-Tags in die Ausgabe ein
                  File xu = (File)o;
                  incFile = xu.getParent()+File.separator+incFile;
          		  Document incDoc = XMLTool.FileToXML(incFile);
          		  if (incDoc!=null) {
          			// The included root element is imported into a fresh document, then serialized
          			// and written into the output as it stands.
          			Document tempDoc = XMLTool.StringToXML("<?xml version='1.0' encoding='iso-8859-1'?><dummy/>");
  			        Node impNode = tempDoc.importNode(incDoc.getDocumentElement(), true);
  			        tempDoc.getDocumentElement().appendChild(impNode);
		        	String inc = XMLTool.XMLToString(impNode);
          		    out.write(inc);
          		  }
          		  else {
                    err.write("Problem beim Einf\ufffdgen von "+incFile);
           		  }
        	  }
          }
		}
    	  sCurrNode = sCurrNode.getNextSibling();
  	  }
	}


}
