/*
 * Serves as a servlet base that turns request parameters into an XML document, binds each request
 * to a logged-in database session and renders the result through XSL. init resolves the default
 * and chart stylesheets and the installation directory once. doPost then recovers or creates the
 * GTDSSession and redirects to GTDSLogin when no login is possible. It checks the password-change
 * flag, servlet permission and the database session id, reconciles the request's kontext element
 * with the context stored in the database, and hands the document to an overridable process
 * method. Static helpers read and write database parameters through stored functions, build
 * navigation menus, and issue TANs kept in a set in the HTTP session.
 */
package de.welverio.gtdstools.webgtds.aludo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.security.SecureRandom;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * GET and POST both end in doPost; subclasses change the page by overriding process, and
 * optionally checkXSLDokument to pick a stylesheet per request.
 */
public class GTDSParamToXML extends ParamToXML {
	/**
	 * Holds the absolute installation directory after init, or null when the configured or derived
	 * directory does not exist on disk.
	 */
	protected String gtds_verzeichnis = null;
	// Zufallsquelle für nicht vorhersagbare TANs
	private static final SecureRandom TAN_RANDOM = new SecureRandom();
	//////////////////////////////////////////////////////////////////////////////////////////////		
    // Initialisierung des Servlets
    //////////////////////////////////////////////////////////////////////////////////////////////
	public void init() throws ServletException {
		// configDir and debug are inherited fields read below, so the parent initialization runs
		// before them.
		super.init();
		//Klasse bestimmen
		String className = this.getClass().getName();
		
		if(debug) System.out.println("Initialisiere Klasse "+className+":"+this.toString());
		
		//Welches XSL-Dokument soll benutzt werden?
		//Wenn überhaupt nicht angegeben: derweil klassenname.xsl im Verzeichnis conf
		String xsluri = getInitParameter("xsldatei");
		
		if(debug) System.out.println("getInitParameter: xsldatei"+xsluri);
		
		// Three cases: no init parameter uses configDir plus the class name plus .xsl, with no
		// existence check; an empty value disables the default stylesheet; any other value is
		// resolved under configDir and dropped to null if that file is missing.
		if (xsluri == null) {
			XSLDokument=configDir+className+".xsl";
		} else {
			if (xsluri.equals("")) {
				XSLDokument = null;
			} else {
				XSLDokument = configDir+xsluri;
				if(!(new File(XSLDokument)).exists()) {
					System.err.println(XSLDokument+": existiert nicht");
					XSLDokument=null;
				}
			}
		}
		
		String chartXsluri = getInitParameter("chart_xsluri");
		
		if(debug) System.out.println("getInitParameter: chart_xsluri"+chartXsluri);
		
		// Unlike the main stylesheet, a missing chart_xsluri leaves the chart stylesheet unset
		// instead of falling back to a class-named file.
		if(chartXsluri==null) {
			chartXSLDokument=null;
		} else if(chartXsluri.equals("")) {
			chartXSLDokument=null;
		} else {
			chartXSLDokument=configDir+chartXsluri;
			if(new File(chartXSLDokument).exists()==false) {
				System.err.println(chartXSLDokument+": existiert nicht");
				chartXSLDokument=null;
			}
		}
		
		// gtds-verzeichnis 
		gtds_verzeichnis = nullToEmpty(this.getInstallationParameter("gtds_verzeichnis"));
		
		// Without an installation parameter, the directory is taken as the parent of
		// configDir+"\..\gtdslib.pll", a path written with backslash separators.
		if(gtds_verzeichnis.equals("")) {
			File f = new File(configDir+"\\..\\"+"gtdslib.pll");
			gtds_verzeichnis = f.getParent();
		}
		// Existence is checked whichever source the value came from, so a configured but absent
		// directory also ends as null.
		File gtdsDir = new File(gtds_verzeichnis);
		if(gtdsDir.exists())
			gtds_verzeichnis = gtdsDir.getAbsolutePath();
		else {
			System.err.println("GTDS-Verzeichnis:"+gtds_verzeichnis+":existiert nicht.");
			gtds_verzeichnis=null;
		}
		if(debug) System.out.println("GTDS-Verzeichnis ist "+gtds_verzeichnis);		
	}
	//////////////////////////////////////////////////////////////////////////////////////////////
	// Ausführung grundsätzlich ohne Unterschied zwischen GET und POST
	//////////////////////////////////////////////////////////////////////////////////////////////
	public void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
		// GET requests take exactly the POST path, so parameters are read the same way for both
		// methods.
		this.doPost(req, res);
	}
	//////////////////////////////////////////////////////////////////////////////////////////////
    // Ablauf bei Serviceanforderung. Abgearbeitet werden die Parameter des Request und die gespeicherten httpsession-parameter.
	// (Achtung: momentan keine Berücksichtigung von Parametrn mit gleichen Namen für verschiedene Zwecke...)
	//////////////////////////////////////////////////////////////////////////////////////////////
	public void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException {	
		// Checkpoints are collected only when zeitmessen is set, and every later use of zm is
		// guarded by the same flag.
		Zeitmessung zm = null;
		if(zeitmessen) {
			zm= new Zeitmessung();
			zm.add("Anfang doPost");
		}
		//test, ob mit einem XSL oder mit mehreren gearbeitet wird.
		boolean multipleXSL = false;
		//
		//Parameter und Datei-parameter in je einen Hash übertragen
		//
		Hashtable paramHash = new Hashtable();
		Hashtable fileHash  = new Hashtable();
		//
		//HttpSession abrufen und prüfen, ob neue Session
		//
		HttpSession httpSession = req.getSession(false);
		
		if(httpSession==null) {
			if(debug) System.out.println("keine Session ID");			
		} else {
			if(debug) System.out.println("Session ID:"+httpSession.getId()+httpSession.isNew());
		}
		//
		// HttpSession neu anfangen oder neu erzeugen
		//
		httpSession = req.getSession(true);	
		//
		// Prüfung, ob Verbindung zur Datenbank besteht:
		// eine connection ist gespeichert, wenn
		// log-parameter schon geliefert wurden. 
		//
		GTDSSession gtdsSess = getDBSession(req);
		
		//Wenn keine gespeicherte DBSession vorliegt, wird ein Versuch unternommen, aus den Parametern eine Session zu erzeugen.
		if (gtdsSess == null) {
			// Parameter als XML parsen und speichern, falls service nach kurzer Zeit keine DB-Session 
			// (mehr) hat, Arbeit aber noch nicht beendet ist
			Document pXml = parametersToXML(req, paramHash, fileHash);

			//Nach dem Kontext-Element ist in der vom Aufrufenden gesendeten (param).xml zu suchen
			Element kontextElement = (Element) SimpleXPathAPI.selectFirstNode(
					pXml, "/*/kontext");

			// Only a request carrying a kontext element can log in directly; without one the code
			// goes straight to the login redirect below.
			if (kontextElement != null) {

				if (debug)
					System.out.println("Kontext-Element gefunden");

				HttpSession h = req.getSession(false);
				if (h == null) {
					h = req.getSession(true);
					if (debug)
						System.out.println("HTTPSession neu angelegt:"+h.getId());
				} else if (debug)
					System.out.println("Bestehende HTTPSession:"+h.getId());
				
					// The first line of conn.ini in configDir is appended to kontext as a
					// datenbank element, so login receives the connection named there; if reading
					// fails, the stack trace is printed and login proceeds without it.
					try {
						String verbindung = null;
						BufferedReader connReader = new BufferedReader(new FileReader(configDir + File.separator + "conn.ini"));
						try {
							verbindung = connReader.readLine();
						} finally {
							connReader.close();
						}
						Element vEl = XMLTool.createTextElement(
								pXml, "datenbank", verbindung);
						kontextElement.appendChild(vEl);
					} catch (IOException ex) {
						ex.printStackTrace(System.err);
					}
				
				// checkHTTPSession is switched off only for the duration of login and is restored
				// on both outcomes; a successful login that still has no conn counts as no
				// session.
				gtdsSess = new GTDSSession(req, null, debug);
				gtdsSess.checkHTTPSession = false;
				if (gtdsSess.login(kontextElement)) {
					gtdsSess.checkHTTPSession = true;
					if (debug)
						System.out.println("Login erfolgreich: "+ gtdsSess.loginmeldung);
					if (gtdsSess.conn == null) {
						if (debug)
							System.out.println("Keine Verbindung");
						gtdsSess = null;
					}
				} else {
					gtdsSess.checkHTTPSession = true;
					if (debug)
						System.out.println("Login fehlgeschlagen: "+ gtdsSess.loginmeldung);
					gtdsSess = null;
				}
			}
			
			//Immernoch keine Verbindung zur DB. Zurücklenken auf den login-Bildschirm
			if (gtdsSess == null) {
				// The parsed request is stored as originalXML together with the requested URI and
				// the connection parameter; the block further down reads originalXML once and
				// removes it, so that request can be rebuilt after login.
				httpSession.setAttribute("meldetext",
						"Es wurde noch keine Sitzung begonnen oder eine alte Sitzung wurde wegen Timeouts beendet");
				httpSession.setAttribute("originalUrl", req.getRequestURI());
				httpSession.setAttribute("connectString", this
						.getInstallationParameter("connection"));
				httpSession.setAttribute("originalXML", XMLTool
						.XMLToString(pXml));
				// The redirect target is relative, so it resolves against the path of the current
				// request.
				res.sendRedirect("GTDSLogin");
				return;
			}

		}
		//			
		// Prüfen, ob Passwort noch geändert werden muss
		//
		if (!Xslt.nullToEmpty((String) httpSession.getAttribute("PASSWORT.AENDERN")).equals(
				"Ja")
				|| servletName.equals("passwortaendern")) {
		} else {
			// Reached only when the session flag PASSWORT.AENDERN is exactly "Ja" and this is not
			// the passwortaendern servlet; the response is then just a link to passwortaendern.
			// The flag is refreshed by servletErlaubt further down, so a new value takes effect on
			// the following request.
			res.setContentType("text/html");
			res.getOutputStream()
					.
					println(
									"<html><body>Das Passwort muss ge\ufffdndert werden. Klicken Sie <a href=\"passwortaendern\">hier</a></body></html>");
			return;
		}
		//
		// Prüfung ob Servlet-erlaubt lt. gtds_parameter
		//
		if (servletErlaubt(gtdsSess) == false) {
			// Denial answers in plain text naming the servlet, user and department, and stops
			// before any XML is built.
			res.setContentType("text/plain");
			res.getOutputStream().println(
					"Keine Berechtigung f\ufffdr dieses Servlet: " + servletName);
			res.getOutputStream().println(
					"Benutzer: " + gtdsSess.getKennung());
			res.getOutputStream().println(
					"Abteilung: " + gtdsSess.getAbteilung_id());
			res.getOutputStream().
					println("Bitte mit zur\ufffdck in die vorherige Ausgabe wechseln.");
			return;
		}

		res.setContentType("text/html");
		// Wenn der User nach einem Timeout erneut angemeldet wurde, wird die
		// originalXML benutzt,
		// sonst bei jedem Request xml neu generiert 
		Document pXml=null; 
		//In diesem Feld sind die Informationen über vorherige Bearbeitungszustände enthalten...
		//Diese werden mit paramKontext verglichen...
		if (httpSession.getAttribute("originalXML") != null) {
			// originalXML is set by the redirect branch above, so a request rebuilt after login
			// uses the parameters sent before the timeout rather than the current ones; removing
			// the attribute makes this happen once.
			if (debug)
				System.out.println("originalXML");
			pXml = XMLTool
					.StringToXML((String) httpSession
							.getAttribute("originalXML"));
			httpSession.removeAttribute("originalXML");
		} else {
			pXml = parametersToXML(req, paramHash, fileHash);
		}
		// If neither source yields a document, an empty wurzel root is used so the kontext and
		// meldung lookups below always find a document element.
		if(pXml==null) {
			System.err.println("kein pXml aus Parameterverarbeitung");
			pXml=XMLTool.StringToXML("<?xml version=\"1.0\" encoding=\"iso-8859-1\"?>\n<wurzel/>");
		}
		//Vorbereiten für Contextabgleich...
		// Kontextelement anlegen, wenn noch nicht vorhanden ist.
		Element kontextElement = (Element) SimpleXPathAPI.selectFirstNode(pXml, "/*/kontext");
		// kontext and meldung are created on demand because later steps append to them without
		// checking.
		if (kontextElement == null) {
			kontextElement = pXml.createElement("kontext");
			pXml.getDocumentElement().appendChild(kontextElement);
		}
		Element meldungElement = (Element) SimpleXPathAPI.selectFirstNode(pXml, "/*/meldung");
		if (meldungElement == null) {
			meldungElement = pXml.createElement("meldung");
			pXml.getDocumentElement().appendChild(meldungElement);
			// A stored loginmeldung is moved into meldung/fehler and removed from the HTTP session
			// only when meldung had to be created here; a request that brings its own meldung
			// leaves the message in the session.
			if (httpSession.getAttribute("loginmeldung") != null) {
				Element fehler = pXml.createElement("fehler");
				fehler.appendChild(pXml.createTextNode((String) httpSession
						.getAttribute("loginmeldung")));
				meldungElement.appendChild(fehler);
				httpSession.removeAttribute("loginmeldung");
			}
		}
		//Wenn im Parameterkontext eine Menü-Id vorhanden ist, genommen, 
		//die von Gtdsession nur genommen, wenn kein Menüparameter kommt.
		Element menueEl = (Element) SimpleXPathAPI.selectFirstNode(kontextElement, "menue_id");
		String menue_id;
		if(menueEl!=null) 
			menue_id = SimpleXPathAPI.selectFirstNodeText(kontextElement, "menue_id");
		else 
			menue_id=null;

		// A menue_id from the request wins and is remembered in the GTDSSession; without one, a
		// non-empty remembered menue_id is written into kontext, so the menu persists across
		// requests that do not repeat it.
		if (menue_id != null) {
			gtdsSess.menue_id=menue_id;
		} else if(nullToEmpty(menue_id).equals(nullToEmpty(gtdsSess.menue_id))==false) {
			if(nullToEmpty(gtdsSess.menue_id).equals("")==false) {
				if(menueEl!=null) {
					while(menueEl.hasChildNodes()) 
						menueEl.removeChild(menueEl.getFirstChild());
					menueEl.appendChild(pXml.createTextNode(gtdsSess.menue_id));
				} else {
					menueEl = XMLTool.createTextElement(pXml, "menue_id", gtdsSess.menue_id);
					kontextElement.appendChild(menueEl);
				}
			}
		}
		if(debug) System.out.println("Menue_ID ist: "+gtdsSess.menue_id);
		
		//Servlet-Name wird stets explizit als Kontext mit einem neuen Namen erzeugt.
		Element servletEl = (Element) SimpleXPathAPI.selectFirstNode(kontextElement, "servlet");
		// servlet and jsessionid are always replaced with server-side values, so anything the
		// client sent under these names is discarded.
		if(servletEl!=null) {
			kontextElement.removeChild(servletEl);
		}
		servletEl = XMLTool.createTextElement(pXml, "servlet", servletName);
		kontextElement.appendChild(servletEl);
		
		//Gleiches für die  JSESSIONID
		Element jsessionidEl = (Element) SimpleXPathAPI.selectFirstNode(kontextElement, "jsessionid");
		if(jsessionidEl!=null) {
			kontextElement.removeChild(jsessionidEl);
		}
		String jsessionid=null;
		jsessionid=httpSession.getId();
		if(jsessionid!=null) {
			jsessionidEl = XMLTool.createTextElement(pXml, "jsessionid", jsessionid);
			kontextElement.appendChild(jsessionidEl);			
		}

			// Prüfen, ob im Kontext ein eigenes XSL-Dokument angegeben ist
		String meinXSLDokument = SimpleXPathAPI.selectFirstNodeTextNull(kontextElement, "xsl_dokument");
		// An xsl_dokument from kontext is used only if its canonical path stays inside configDir;
		// for example "../x.xsl" resolves outside and falls back to the default stylesheet. Only
		// an accepted name sets multipleXSL, which selects the process overload that takes a
		// stylesheet.
		if(meinXSLDokument==null) {
			multipleXSL=false;
			meinXSLDokument=XSLDokument;
		} else {
			String xslPfad=configDir+File.separator+meinXSLDokument;
			if(liegtImVerzeichnis(configDir+File.separator, xslPfad)) {
				multipleXSL=true;
				meinXSLDokument=xslPfad;
			} else {
				System.err.println(xslPfad+": liegt nicht im Konfigurationsverzeichnis");
				multipleXSL=false;
				meinXSLDokument=XSLDokument;
			}
		}
		//mit Gtds-Datenbank verbundenen DBFunction-Objekt anlegen
		XMLDBFunction dbf= new XMLDBFunction(gtdsSess.conn); 
		dbf.testen = debug;
		String sessionid = gtdsSess.getSessionid();
		
		//Prüfung durchführen, ob sessionid noch gültig
		GTDSOpen.execute(dbf, sessionid, "sessionOK", "<sessionid>"+sessionid+"</sessionid>");
		Document sessionStatus = dbf.getXMLErgebnis();
		if(debug) System.out.println(dbf.getXMLErgebnisAsString());
		// Any result code other than "0" ends the HTTP session and renders the database's code,
		// hinweis and fehler through the chosen stylesheet instead of the page.
		if("0".equals(dbf.code)==false) {
			//Fehler: Logout.
			httpSession.invalidate();
			appendRueckgabeToElement(meldungElement, sessionStatus);
			this.transformXMLtoResponse(pXml, meinXSLDokument, res);
			return;
		}
		//
		//Schritte seit der letzten Nachricht an den Server:
		//Zunächst Zusammenführung der HTML-Parameter und der Webserverparameter
		//

		// gesamtergebnis und httpsession kontext_element
		HashMap paramKontext=XMLTool.XMLToHash(
				SimpleXPathAPI.selectFirstNode(kontextElement, "*"));

		//
		// Vergleichen: paramKontext mit Session-Kontext aus GTDSSession-Objekt
		// Alle Parameter mit dem möglicherweise veränderten Inhalt wieder in das kontextElement einsetzen
		// false, falls kein Kontext gesetzt (authorisationsprobleme)
		//
		if(compareCompleteContext(paramKontext, gtdsSess, kontextElement, meldungElement)==false) {
			// compareCompleteContext has already put the error into meldung when it returns false;
			// the page is rendered with that message and processing stops.
			this.transformXMLtoResponse(pXml, meinXSLDokument, res);
			return;
		}
		//
		//Parameter der Sitzung nun abgestimmt, deshalb aus Session in die Kontextameter zurückkopieren
		//
		//neue Auslesung des letzten Kontexts aus der Datenbank
		GTDSOpen.execute(dbf, sessionid, "getSessionKontextXML"
				, "<sessionid>"+sessionid+"</sessionid>");
		// The context is read again because compareCompleteContext may have written new values to
		// the database; this fresh result feeds both the log entry and the copy into kontext.
		sessionStatus = dbf.getXMLErgebnis();
		if( dbf.code.equals("0") == false ) {
			appendRueckgabeToElement(meldungElement, sessionStatus);
			this.transformXMLtoResponse(pXml, meinXSLDokument, res);
			return;						
		}
		if(debug) System.out.println("Sessionkontext nach \ufffdberpr\ufffdfung"+dbf.getXMLErgebnisAsString());
		//
		//für das servlet gültige GTDSLOG-Parameter setzen
		//
		String gtdslogAktiv=(String)gtdsSess.httpsession.getAttribute("GLOBAL.GTDSLOG");
		// GLOBAL.GTDSLOG is cached in the HTTP session. The database is asked only while the
		// cached value is empty, an empty or failed answer is stored as "Nein", and while the
		// value is "Ja" maskenlog writes an entry on every request.
		if(nullToEmpty(gtdslogAktiv).equals("")) {
			gtdslogAktiv=gtds_parameter(gtdsSess, "GLOBAL.GTDSLOG", null);
		} 
		if(nullToEmpty(gtdslogAktiv).equals("")) {
			gtdslogAktiv="Nein";
		} else if (gtdslogAktiv.equals("Ja")){
			// loggen
			maskenlog(sessionStatus, gtdsSess.conn);
		}
		//neuen Inhalt in der Session speichern
		gtdsSess.httpsession.setAttribute("GLOBAL.GTDSLOG", gtdslogAktiv);

		//alle Parameter aus properties in pXml setzen
		Node sessionKontextEl=SimpleXPathAPI.selectFirstNode(sessionStatus, "/rueckgabe/ergebnis/kontext/*");
		String elName;
		String wert;
		Element paramKontextEl;
		
		// Each element child of the stored context replaces the same-named element in kontext, or
		// is added. Only a leading text node counts as the value, so an element with no text, or
		// whose first child is not text, is written as empty.
		while(sessionKontextEl!=null) {
			if(sessionKontextEl.getNodeType()==Node.ELEMENT_NODE) {
				elName=((Element)sessionKontextEl).getTagName();
				wert=null;
				if(		(sessionKontextEl.getFirstChild()!=null) 
						&&(sessionKontextEl.getFirstChild().getNodeType()==Node.TEXT_NODE)) {	
					wert=sessionKontextEl.getFirstChild().getNodeValue();
				}
				if(wert==null) wert="";
				paramKontextEl=(Element)SimpleXPathAPI.selectFirstNode(kontextElement, elName);
				if(paramKontextEl!=null) 
					kontextElement.removeChild(paramKontextEl);
				paramKontextEl=pXml.createElement(elName);
				paramKontextEl.appendChild(pXml.createTextNode(wert));
				kontextElement.appendChild(paramKontextEl);
			}
			sessionKontextEl=sessionKontextEl.getNextSibling();
		}
		if(zeitmessen) zm.add("Aufruf process");
		// With an accepted xsl_dokument, the subclass can still swap the stylesheet through
		// checkXSLDokument before process; otherwise process works with the default from init.
		if(multipleXSL) {
			meinXSLDokument = checkXSLDokument(pXml, meinXSLDokument);
			this.process(req, res, pXml, meinXSLDokument, gtdsSess);
		} else {
			this.process(req, res, pXml, gtdsSess);
		}
		if(zeitmessen) {
			zm.add("Ende doPost");
			System.out.println(servletName+":\n"+zm.ergebnis()+"");
		}
	}
	
	
	/**
	 * Writes one gtdslog.eintrag record for this servlet from the leaf elements of the stored
	 * context. pat_id, datenart, datenart_lfdnr, abteilung_id and leitstellen_benutzer fill their
	 * own arguments. Other non-empty leaves, except patient, benutzer, abteilung, tumor and
	 * dokument, are joined as name=value pairs.
	 */
	private void maskenlog(Document sessionStatus, Connection conn) {
		String pkennung=servletName;
		String ppat_ID=null;
		String pdokumentart=null;
		String pdokumentLfdNr=null;
		String pabteilung_ID=null;
		String pleitstelle=null;
		String parameter="";
		String fehler = null;
		String elContent;
		
		if(sessionStatus!=null) {
			NodeList nl = SimpleXPathAPI.selectNodeList(sessionStatus, "//kontext/*");
			for(int i=0; i< nl.getLength();i++) {
				Element e =(Element)nl.item(i);
				String elName=e.getNodeName();
				// Elements that have child elements are skipped, so only leaf values reach the
				// log.
				if(SimpleXPathAPI.selectNodeList(e, "*").getLength()==0) {
					elContent=nullToEmpty(XMLTool.textElementToString(e));
					if(elName.equals("pat_id")) ppat_ID=elContent;
					else if(elName.equals("datenart")) pdokumentart=elContent;
					else if(elName.equals("datenart_lfdnr")) pdokumentLfdNr=elContent;
					else if(elName.equals("abteilung_id")) pabteilung_ID=elContent;
					else if(elName.equals("leitstellen_benutzer")) pleitstelle=elContent;
					else if(elName.equals("patient")
							|| elName.equals("benutzer")
							|| elName.equals("abteilung")
							|| elName.equals("tumor")
							|| elName.equals("dokument")
							|| elContent.equals("")
							) { /* nicht in parameter aufnehmen */
					} else parameter+=", "+elName+"="+elContent;
				}
			}
			// The loop prefixes every pair with ", ", which is cut off here: foo=a and bar=b give
			// ", foo=a, bar=b" and then "foo=a, bar=b". Text over 2000 characters is cut to its
			// first 1999.
			if(parameter.equals("")==false) {
				parameter=parameter.substring(2);
				if(parameter.length()>2000) parameter=parameter.substring(0, 1999);
			} 
		} 

		CallableStatement cstmt = null;
		try {
			// Missing patient or department ids are sent as -1. Any other non-numeric value makes
			// Integer.parseInt throw NumberFormatException, which the SQLException handler does
			// not catch.
			if(nullToEmpty(ppat_ID).equals("")) ppat_ID="-1";
			if(nullToEmpty(pabteilung_ID).equals("")) pabteilung_ID="-1"; 
			
			cstmt = conn.
				prepareCall("{? = call gtdslog.eintrag(?,?,?,?,?,?,?)}");
			cstmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			cstmt.setString(2,pkennung);
			cstmt.setInt(3, Integer.parseInt(ppat_ID));
			cstmt.setString(4,pdokumentart);
			cstmt.setString(5,pdokumentLfdNr);
			cstmt.setInt(6, Integer.parseInt(pabteilung_ID));
			cstmt.setString(7,pleitstelle);
			cstmt.setString(8,parameter);
			cstmt.executeUpdate();
			
			// The function's VARCHAR result is only printed in debug mode. SQL errors are printed
			// to both streams and not passed on, so a failed log call does not end the request.
			fehler = nullToEmpty(cstmt.getString(1));
			if(debug) System.out.println("maskenlog:"+fehler);
	
			cstmt.close();
			
		} catch(SQLException e) {
			System.out.println(e.getMessage());
			System.err.println(e.getMessage());
			
		} finally {
			if(cstmt!=null) try { cstmt.close(); } catch(SQLException e) { }
		}
	}
	/** 
	 * Kann überladen werden, um bei mehreren XSL-Servlets das gleiche XSL je nach Kontext zu benutzen
	 */
	public String checkXSLDokument(Document pXml, String paramXSLDokument) {
		// The default keeps the stylesheet chosen in doPost; doPost calls this only when kontext
		// named an accepted xsl_dokument.
		return paramXSLDokument;
	}	
	
	public void process(HttpServletRequest req, HttpServletResponse res, Document pXml, GTDSSession dbsess) throws IOException, ServletException {
		// Used when no per-request stylesheet was accepted; overriding it lets a subclass change
		// pXml or the output before or instead of the transform.
		transformXMLtoResponse(pXml, res);
	}

	public void process(HttpServletRequest req, HttpServletResponse res, Document pXml, String paramXSLDokument, GTDSSession dbsess) throws IOException, ServletException {
		// Receives the stylesheet resolved from xsl_dokument and passed through checkXSLDokument.
		transformXMLtoResponse(pXml, paramXSLDokument, res);
	}
	
	//////////////////////////////////////////////////////////////////////////////////////////////		
	// Abrufen einer periodisch gespeicherten Datenbank-connection aus der httpsession
	// bei Rückgabe von null ist ein neues Anlegen der Verbindung notwendig.
	//////////////////////////////////////////////////////////////////////////////////////////////	
	protected GTDSSession getDBSession(HttpServletRequest req) throws IOException {
        // The HTTP session attribute datenbank holds the name of a second attribute that stores
        // the GTDSSession. A missing name or object yields null, which makes doPost try a login.
        // An HTTP session is created here if none exists.
        HttpSession httpSession = req.getSession(true);
		String datenbank = (String) httpSession.getAttribute("datenbank");
		if (datenbank == null){
			return null;
		}
		GTDSSession dbsess = (GTDSSession) httpSession.getAttribute(datenbank);
		if (dbsess == null){
			return null;
		}
		return dbsess;
	}
	// Hängt code, hinweis und fehler aus der Rückgabe der Datenbank an das Element an
	//
	public static void appendRueckgabeToElement(Element parent, Document rueckgabe) {
		// Copies code and hinweis from /rueckgabe, and fehler from the root /fehler or else
		// /rueckgabe/fehler. Absent parts are skipped and null arguments do nothing.
		if(parent==null||rueckgabe==null) return;
		Element meldung = parent;
		Element code=(Element) SimpleXPathAPI.selectFirstNode(rueckgabe, "/rueckgabe/code");
		Element hinweis=(Element) SimpleXPathAPI.selectFirstNode(rueckgabe, "/rueckgabe/hinweis");
		Element fehler=(Element) SimpleXPathAPI.selectFirstNode(rueckgabe, "/fehler");
		if(fehler==null) fehler=(Element) SimpleXPathAPI.selectFirstNode(rueckgabe, "/rueckgabe/fehler");
		if(code!=null) XMLTool.appendToElement(meldung, code);
		if(hinweis!=null) XMLTool.appendToElement(meldung, hinweis);
		if(fehler!=null) XMLTool.appendToElement(meldung, fehler);
	}

	//////////////////////////////////////////////////////////////////////////////////////////////	
	// Möglichkeit der Besorgung von Parametern aus gtds_parametern
	// derzeit: mehrere mögliche Methoden
	//////////////////////////////////////////////////////////////////////////////////////////////	
	public Element getMenu(GTDSSession session) {
		// erzeuge das Menü aus der gtdsmenu.xml
		Element navigation = getMenuForServletFromFile(
				configDir + "gtdsmenu.xml", servletName);
		// The dynamic menu from dynmenu.xml, queried with the session's abteilung_id when it is
		// set, is built once and cached in the GTDSSession, so a later department change does not
		// rebuild it. It is appended only when the static menu from gtdsmenu.xml could be loaded.
		if (session != null) {
			try {
			if(session.dynMenue==null) {
				Hashtable paramHash = new Hashtable();
				if(session.getAbteilung_id()!=null) 
					paramHash.put("abteilung_id", session.getAbteilung_id());
				session.dynMenue= xmlrw.xmlrwToDoc(session.conn,configDir + "dynmenu.xml", paramHash);
			}
			if(session.dynMenue!=null && navigation!=null) 
				navigation.appendChild(
						navigation.getOwnerDocument().importNode(session.dynMenue.getDocumentElement(), true));
			} catch (IOException e) {
				System.err.println("hole dynmenu:");
				e.printStackTrace(System.err);
			} 
		} else {
			System.err.println("hole dynmenu: keine Session \ufffdbergeben:"+servletName);
		}
		return navigation;
	}

	/**
	 * Copies the element children of every servlet element whose name attribute equals the
	 * servlet, in document order, under a new navigation root and returns that root. The root is
	 * empty when nothing matches, and null is returned when the file cannot be read.
	 */
	public static Element getMenuForServletFromFile(String datei, String servlet) {
		Document menu = XMLTool.FileToXML(datei);
		if (menu == null)
			return null;
		Document navigation = XMLTool.StringToXML("<navigation/>");
		Element navElement = navigation.getDocumentElement();
		//hinter dem servlet-Tag <servlet name=....> sind die <menu>-Tags
		NodeList nl = menu.getElementsByTagName("servlet");
		for (int i = 0; i < nl.getLength(); i++) {
			if (((Element) nl.item(i)).getAttribute("name").equals(servlet)) {
				ChildElementWalker cew = new ChildElementWalker(
						(Element) nl.item(i));
				Element el = cew.getNextElement();
				while (el != null) {
					// Die Menueelemente werden in das Navigationsdokument übernommen
					navElement.appendChild(navigation.importNode(el, true));
					el = cew.getNextElement();
				}
			}
		}
		return navElement;
	}
	
	public static String gtds_parameter(GTDSSession session, String welchen, String abtid) {
		// Overloads without a mandant pass null for it; all of them end in the Connection form
		// below.
		return GTDSParamToXML.gtds_parameter(session.conn, welchen, abtid, null);
	}
	
	public static String gtds_parameter(GTDSSession session, String welchen, String abtid, String mandid) {
		return GTDSParamToXML.gtds_parameter(session.conn, welchen, abtid, mandid);
	}
	public static String gtds_parameter(Connection conn, String welchen, String abtid) {
		return gtds_parameter(conn, welchen, abtid, null);
	}
	
	/**
	 * Calls param.select_gtds_parameter_mandant and passes its VARCHAR result through nullToEmpty.
	 * null is returned only after an SQLException, and servletErlaubt relies on this difference
	 * between a failed lookup and an empty value.
	 */
	public static String gtds_parameter(Connection conn, String welchen, String abtid, String mandid) {
		CallableStatement cstmt = null;
		try {
			cstmt = conn.prepareCall(
								"{? = call param.select_gtds_parameter_mandant(?,?,?)}");
			cstmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			cstmt.setString(2,welchen);
			cstmt.setString(3,abtid);
			cstmt.setString(4,mandid);

			cstmt.executeUpdate();
			String ergebnis = nullToEmpty(cstmt.getString(1));
			cstmt.close();
			return ergebnis;
		} catch(SQLException e) {
			System.out.println(e.getMessage());
			System.err.println(e.getMessage());
		} finally {
			if(cstmt!=null) try { cstmt.close(); } catch(SQLException e) { }
		}
		return null;
	}

	/* holen eines Kontext-spezifischen Parameterwertes */
	public static String select_gtds_parameter_kontext(
			Connection conn, String welchen, String benutzer, String abtid, String mandid) {
		// Same pattern as gtds_parameter, but the stored function also takes a user; null again
		// means the call raised an SQLException.
		CallableStatement cstmt = null;
		try {
			cstmt = conn.prepareCall(
					"{? = call param.select_gtds_parameter_kontext(?, ?, ?, ?)}");
			cstmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			cstmt.setString(2,welchen);
			cstmt.setString(3,benutzer);
			cstmt.setString(4,abtid);
			cstmt.setString(5,mandid);

			cstmt.executeUpdate();
			String ergebnis = nullToEmpty(cstmt.getString(1));
			cstmt.close();
			return ergebnis;
		} catch(SQLException e) {
			System.out.println(e.getMessage());
			System.err.println(e.getMessage());
		} finally {
			if(cstmt!=null) try { cstmt.close(); } catch(SQLException e) { }
		}
		return null;
	}

	public static String setze_gtds_parameter_kontext(
			Connection conn, String welchen, String wert, String benutzer, String abtid, String mandid) {
		// Stores a value through param.setze_gtds_parameter_kontext for the given user, department
		// and mandant and returns the function's VARCHAR result; null means an SQLException was
		// printed.
		CallableStatement cstmt = null;
		try {
			cstmt = conn.prepareCall(
					"{? = call param.setze_gtds_parameter_kontext(?, ?, ?, ?, ?)}");
			cstmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			cstmt.setString(2,welchen);
			cstmt.setString(3,wert);
			cstmt.setString(4,benutzer);
			cstmt.setString(5,abtid);
			cstmt.setString(6,mandid);

			cstmt.executeUpdate();
			String ergebnis = nullToEmpty(cstmt.getString(1));
			cstmt.close();
			return ergebnis;
		} catch(SQLException e) {
			System.out.println(e.getMessage());
			System.err.println(e.getMessage());
		} finally {
			if(cstmt!=null) try { cstmt.close(); } catch(SQLException e) { }
		}
		return null;
	}

	public static boolean sendMail(GTDSSession sess, int id)  {				
			// Delegates to the overload below with error output going to System.err.
			return sendMail(sess, id, System.err);
	}
	
	/**
	 * Also refreshes PASSWORT.AENDERN: once the session holds "Nein", the database is no longer
	 * asked, and any other value is re-read on each call. Access then depends on
	 * SERVLET.<NAME>.ERLAUBT for the department and mandant; servlet abfrage, for example, reads
	 * SERVLET.ABFRAGE.ERLAUBT. "ja" in any case or an empty value allows access; null from a
	 * failed lookup or any other value denies it.
	 */
	protected boolean servletErlaubt(GTDSSession sess) {
		String value=(String) sess.httpsession.getAttribute("PASSWORT.AENDERN");
		if(value==null) value="";
		if(value.equals("Nein")==false) {
			value=gtds_parameter(sess, "PASSWORT.AENDERN", null, null);
			sess.httpsession.setAttribute("PASSWORT.AENDERN", value);
		}
		value=GTDSParamToXML.gtds_parameter(sess,"SERVLET."+servletName.toUpperCase()+".ERLAUBT",sess.getAbteilung_id(),sess.getMandant_id());
		if(value==null) return false;
		if(value.toUpperCase().equals("JA")) return true;
		if(value.equals("")) return true;
		return false;
	}
	
	public static boolean sendMail(GTDSSession sess, int id, PrintStream err)  {				
		// smtpHost is null only when the lookup failed; an empty host is passed on to GTDSMail
		// unchanged.
		String smtpHost=gtds_parameter(sess, "MAIL.SMTPHOST", sess.getAbteilung_id());
		if(smtpHost==null) {
			System.err.println("kein SMTP-Host");
			return false;
		}
		return GTDSMail.sendMail(smtpHost, sess.conn, id, err);
	}

	/**
	 * TANs live in a HashSet stored as tanList in the HTTP session. Masking with Long.MAX_VALUE
	 * clears the sign bit so every TAN is non-negative, and the loop draws again until the number
	 * is new to the set. Within this class, the set shrinks only when isValidTAN is called with
	 * remove set.
	 */
	public static String requestTAN(HttpSession sess) {
		if(sess==null) {
			System.err.println("keine httpsession");
			return null;
		}
		HashSet tanList;
		tanList=(HashSet) sess.getAttribute("tanList");
		if(tanList==null) {
			tanList=new HashSet();
			sess.setAttribute("tanList", tanList);
		}
		Long tan=null;
		do {
			tan=new Long(TAN_RANDOM.nextLong() & Long.MAX_VALUE);
		} while(tanList.contains(tan));
		tanList.add(tan);
		return tan.toString();
	}
	 
	public static boolean isValidTAN(HttpSession sess, String tanString, boolean remove) {
		if(sess==null) return false;
		// A missing session, null or empty input, text that is not a decimal long, or a missing
		// tanList all give false. With remove set, a matching TAN is consumed, so a second check
		// of the same value fails.
		if(nullToEmpty(tanString).equals("")) {
			return false;
		}
		
		Long tan=null;
		try {
			tan = new Long(tanString);
		} catch (NumberFormatException e) {
			System.err.println("TanString: "+tanString);
			e.printStackTrace(System.err);
		}
		if(tan==null) {
			System.err.println("keine g\ufffdltige Zahl");
			return false;
		}
		HashSet tanList;
		tanList=(HashSet) sess.getAttribute("tanList");
		if(tanList==null) {
			System.err.println("keine TANListe");
			return false;
		}
		if(tanList.contains(tan)) {
			if(remove) tanList.remove(tan);
			return true;
		}
		
		return false;
	}
	
	public static String getKontextTAN(HttpSession sess, HashMap kontextHash, Element kontextElement) {
		String tan=null;
		String tanKey=null;
		Iterator it=kontextHash.keySet().iterator();
		String key;
		while(it.hasNext()) {
			key=(String)it.next();
			// Keys are matched case-insensitively, and the last matching key found wins. The value
			// is checked without being consumed and becomes null if it is not a current TAN.
			if(key!=null&&key.toLowerCase().equals("tan")) {
				tanKey=key;
			}
		}
		if(tanKey!=null) {
			tan = (String)kontextHash.get(tanKey);
			if(isValidTAN(sess,tan, false)==false) tan=null;
			//Aus dem Kontext entfernen
			NodeList tanElements = SimpleXPathAPI.selectNodeList(kontextElement, "tan");
			// Only elements named exactly tan are removed from kontext, whatever the case of the
			// hash key.
			for(int i=0; i<tanElements.getLength(); i++) {
				kontextElement.removeChild(tanElements.item(i));
			}
		}
		return tan;
	}
	
	public void addTANtoKontext(HttpSession sess, String tan, Element kontextElement) {
		// A missing or no longer valid TAN is replaced by a new one, and a still valid one is
		// reused without being consumed. Nothing is written when there is no HTTP session, because
		// requestTAN then returns null.
		if(tan==null) {
			tan = requestTAN(sess);
		} else {
			if(isValidTAN(sess,tan, false)==false) tan=requestTAN(sess);
		}
		if(tan!=null) {
			//kontextElement von alten Ausgaben befreien
			NodeList tanElements = SimpleXPathAPI.selectNodeList(kontextElement, "tan");
			// Earlier tan elements are removed first so that the new value replaces them rather
			// than adding a second one.
			for(int i=0; i<tanElements.getLength(); i++) {
				kontextElement.removeChild(tanElements.item(i));
			}
			//Neu schreiben
			Element tanEl=XMLTool.createTextElement(kontextElement.getOwnerDocument(), "tan", tan);
			kontextElement.appendChild(tanEl);
		}
	}
	
	// Prüft, ob der Pfad innerhalb des angegebenen Verzeichnisses liegt
	private static boolean liegtImVerzeichnis(String verzeichnis, String pfad) throws IOException {
		// Both paths are made canonical, which resolves ".." and links. The base gets a trailing
		// separator so a sibling such as conf2 does not count as inside conf. For example, base
		// /app/conf and file /app/conf/../x.xsl give /app/conf/ and /app/x.xsl, so the result is
		// false.
		String basis = new File(verzeichnis).getCanonicalPath();
		if(!basis.endsWith(File.separator)) basis += File.separator;
		String datei = new File(pfad).getCanonicalPath();
		return datei.startsWith(basis);
	}
	
	// Maskiert XML-Sonderzeichen in Werten, die in XML-Text eingesetzt werden
	private static String xmlEscape(String text) {
		if(text==null) return null;
		// "&" is replaced first so the entities added by the later replacements are not escaped a
		// second time. For example, "a<b&c" becomes "a&lt;b&amp;c". Quotes stay as they are, so
		// the result is meant for element text only.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
	
	/**
	 * Reconciles one context parameter. A request value equal to the stored one passes unchanged.
	 * A different value is sent with setSessionKontextXML and, if accepted, is mirrored into the
	 * GTDSSession and kept in kontext. A rejected value, or a parameter the request lacks, is
	 * replaced in kontext by the stored value, and only the rejection returns false.
	 */
	private boolean compareKontextToSession(HashMap paramKontext, HashMap sessionKontext
			, GTDSSession sess, String parameter, Element kontext, XMLDBFunction dbf) {
		boolean rueckgabe;
		if(paramKontext.containsKey(parameter)) {
			String value = (String)paramKontext.get(parameter);
			if(value.equals(sessionKontext.get(parameter))) {
				//Alles okay
				return true;
			}
			if(value==null) value="";
			//Parameter geändert.
			if(parameter.equals("pat_id")) { //Tumor muss zurückgesetzt werden
				// Clearing tumor_id in the shared sessionKontext map makes the later tumor_id step
				// compare against an empty value, so a pat_id change is followed by a tumor_id
				// write whenever the request carries a non-empty tumor_id.
				sessionKontext.put("tumor_id","");
			}
			String parameter2="";
			// A datenart change sends datenart_lfdnr in the same call, empty when absent: datenart
			// X with number 3 gives "<datenart>X</datenart><datenart_lfdnr>3</datenart_lfdnr>".
			if(parameter.equals("datenart")) {
				parameter2="<datenart_lfdnr>"+
				xmlEscape(nullToEmpty((String)paramKontext.get("datenart_lfdnr")))+
				"</datenart_lfdnr>";
			}
			GTDSOpen.execute(dbf, (String)sessionKontext.get("sessionid")
					, "setSessionKontextXML", "<"+parameter+">"+
							xmlEscape((String)paramKontext.get(parameter))+"</"+parameter+">"
					+parameter2);
			dbf.getXMLErgebnis();
			// Only the parameters listed below have a GTDSSession setter; an accepted arzt_id
			// change updates the database context alone.
			if(dbf.code.equals("0")) {
				//führt dauerhaft zu gleichen Einstellungen in der gespeicherten Gtdssession
				if(parameter.equals("pat_id")) {
					sess.setPat_id(value);
					sess.setTumor_id("");
				} else if(parameter.equals("tumor_id")) {
					 sess.setTumor_id(value);
				} else if(parameter.equals("abteilung_id")) {
					 sess.setAbteilung_id(value);
				} else if(parameter.equals("mandant_id")) {
					 sess.setMandant_id(value);
				} else if(parameter.equals("datenart")) {
					 sess.setDatenart(value);
					 sess.setDatenart_lfdnr(nullToEmpty((String)paramKontext.get("datenart_lfdnr")));
				} else if(parameter.equals("leitstellen_benutzer")) {
					sess.setLeitstellen_benutzer(value);
				}
				
				return true;
			}
			// On rejection, the request's element is removed so that the stored value appended
			// below is what the page shows.
			kontext.removeChild(SimpleXPathAPI.selectFirstNode(kontext, parameter));
			rueckgabe=false;
		} else
			rueckgabe=true;

		Element neu = kontext.getOwnerDocument().createElement(parameter);
		neu.appendChild(kontext.getOwnerDocument().createTextNode(
				(String)sessionKontext.get(parameter)));
		kontext.appendChild(neu);
		return rueckgabe;
	}
	
	protected boolean compareCompleteContext(
			HashMap paramKontext, GTDSSession sess, Element kontextElement, Element meldungElement) {
		// Reads the stored context once, then checks abteilung_id, arzt_id, mandant_id,
		// leitstellen_benutzer, pat_id, tumor_id and datenart in that order and stops at the first
		// rejection. Changes accepted before a rejection stay written, and pat_id must come before
		// tumor_id for the tumor reset to apply.
		XMLDBFunction dbf = new XMLDBFunction(sess.conn);
		GTDSOpen.execute(dbf, sess.getSessionid()
				, "getSessionKontextXML",
				"<sessionid>"+sess.getSessionid()+"</sessionid>");
		Document sessionStatus = dbf.getXMLErgebnis();
		// A failed context read is reported in meldung and returns false, so doPost renders the
		// message without processing.
		if(dbf.code.equals("0")==false) {
			//Fehler
			appendRueckgabeToElement(meldungElement, sessionStatus);
			return false;
		}
		if(debug) System.out.println("Sessionkontext vor \ufffdberpr\ufffdfung"+dbf.getXMLErgebnisAsString());


		HashMap sessionKontext=XMLTool.XMLToHash(
				SimpleXPathAPI.selectFirstNode(sessionStatus, "/rueckgabe/ergebnis/kontext/*"));
		
		if(debug) {
			Set paramSet = paramKontext.keySet();
			Iterator it = paramSet.iterator();
			String key;
			while(it.hasNext()) {
				key=(String)it.next();
				System.out.println("paramKontext:"+key+"="
						+(String)paramKontext.get(key));
			}
			Set sessionSet = sessionKontext.keySet();
			it = sessionSet.iterator();
			while(it.hasNext()) {
				key=(String)it.next();
				System.out.println("sessionKontext:"+key+"="
						+(String)sessionKontext.get(key));
			}
		}
		// After a rejection, dbf still holds the failed setSessionKontextXML result, so its code
		// and message are what meldung receives.
		if(compareKontextToSession(paramKontext, sessionKontext, sess, "abteilung_id"
				, kontextElement, dbf)) {
			//Alles okay, mache weiter;
		} else {
			//führt dauerhaft zu Fehlermeldung.
			appendRueckgabeToElement(meldungElement, 
					dbf.getXMLErgebnis());
			return false;
		}
		if(compareKontextToSession(paramKontext, sessionKontext, sess, "arzt_id"
				, kontextElement, dbf)) {
			//Alles okay, mache weiter;
		} else {
			//führt dauerhaft zu Fehlermeldung.
			appendRueckgabeToElement(meldungElement, 
					dbf.getXMLErgebnis());
			return false;
		}
		if(compareKontextToSession(paramKontext, sessionKontext, sess, "mandant_id"
				, kontextElement, dbf)) {
			//Alles okay, mache weiter;
		} else {
			//führt dauerhaft zu Fehlermeldung.
			appendRueckgabeToElement(meldungElement, 
					dbf.getXMLErgebnis());
			return false;
		}
		if(compareKontextToSession(paramKontext, sessionKontext, sess, "leitstellen_benutzer"
				, kontextElement, dbf)) {
			//Alles okay, mache weiter;
		} else {
			//führt dauerhaft zu Fehlermeldung.
			appendRueckgabeToElement(meldungElement, 
					dbf.getXMLErgebnis());
			return false;
		}
		if(compareKontextToSession(paramKontext, sessionKontext, sess, "pat_id"
				, kontextElement, dbf)) {
			//Alles okay, mache weiter;
		} else {
			//führt dauerhaft zu Fehlermeldung.
			appendRueckgabeToElement(meldungElement, 
					dbf.getXMLErgebnis());
			return false;
		}
		if(compareKontextToSession(paramKontext, sessionKontext, sess, "tumor_id"
				, kontextElement, dbf)) {
			//Alles okay, mache weiter;
		} else {
			//führt dauerhaft zu Fehlermeldung.
			appendRueckgabeToElement(meldungElement, 
					dbf.getXMLErgebnis());
			return false;
		}
		if(compareKontextToSession(paramKontext, sessionKontext, sess, "datenart"
				, kontextElement, dbf)) {
			//Alles okay, mache weiter;
		} else {
			//führt dauerhaft zu Fehlermeldung.
			appendRueckgabeToElement(meldungElement, 
					dbf.getXMLErgebnis());
			return false;
		}
		return true;
	}
	
}
