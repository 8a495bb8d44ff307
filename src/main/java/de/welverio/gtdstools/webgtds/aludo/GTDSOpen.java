/*
 * Exposes named database operations over HTTP POST as an XML request/response service. doPost
 * gathers the credentials and session id, falling back to the servlet session, and execute checks
 * the session and then dispatches on the upper-cased service name. The composite services parse
 * the XML in param1, create a parent record, read the generated key from its result, and write
 * each child element with that key appended; neuerPatientKomplett fans out into the other
 * ...Komplett methods. All of them share one XMLDBFunction, so its testen flag carries from one
 * call to the next.
 */
package de.welverio.gtdstools.webgtds.aludo;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Every method is static apart from doPost, so other code can call execute and the ...Komplett
 * methods directly with its own session or connection.
 */
public class GTDSOpen extends HttpServlet  {
	/**
	 * Answers each POST with an XML body. Request parameters take precedence, and the existing
	 * HTTP session only fills in kennung, passwort or sessionid when the request leaves them out.
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
	  GTDSSession sess = null;
	  HttpSession httpsession = request.getSession(false);//Wurde bereits ein HTTP-Session-Objekt angelegt?
	  if (httpsession != null) {
		  // A GTDSSession is built only when a servlet session already exists, because
		  // getSession(false) never creates one; without a session, sess stays null and only the
		  // request parameters count.
		  sess = new GTDSSession(request,null);
		  System.out.println (httpsession.getId());
	  }
	  // The content type is set before getWriter() is called, so the writer and the response
	  // header agree on the XML type.
	  response.setContentType("text/xml");
	  PrintWriter out = response.getWriter();

	  String kennung = request.getParameter("kennung");
	  String passwort = request.getParameter("passwort");
	  String sessionid = request.getParameter("sessionid");
	  
	  String service = request.getParameter("service");
	  String param1 = request.getParameter("param1");
	  
	  // Fallback applies per value. For example, a request carrying only service and param1, sent
	  // within an existing session, runs with the session's kennung, passwort and sessionid.
	  if (sess != null) {
		  if (kennung == null) kennung = sess.getKennung();
		  if (passwort == null) passwort = sess.getPasswort();
		  if (sessionid == null) sessionid = sess.getSessionid();
	  }
	  
	  // Goes through the credential overload, which opens its own XMLDBFunction for the given
	  // kennung and passwort on every request.
	  out.print(execute(kennung,passwort,sessionid,service,param1));
	  out.close();
	}  
	
	/**
	 * Builds the standard error reply. For example, ("-1","kein Dokument") yields
	 * <rueckgabe><code>-1</code><hinweis>kein Dokument</hinweis></rueckgabe>. Neither argument is
	 * escaped, so callers pass plain text.
	 */
	public static String rueckgabeFehler(final String code,final String fehler) {
		return "<rueckgabe><code>"+code+"</code><hinweis>"+fehler+"</hinweis></rueckgabe>";
	}
	
	/**
	 * Reuses the connection already held by the session instead of logging in again with kennung
	 * and passwort.
	 */
	public static String execute(final GTDSSession sess, final String service, final String param1) {
		return execute(sess.conn, sess.getSessionid(), service, param1);
	}
	  
	/**
	 * All three entry overloads only build an XMLDBFunction, from credentials here or from a
	 * connection below, and then delegate to the XMLDBFunction overload, which holds the whole
	 * dispatch logic.
	 */
	public static String execute(String kennung, String passwort, String sessionid, String service, String param1) {
		XMLDBFunction dbFunction = new XMLDBFunction (kennung,passwort);
		return execute (dbFunction, sessionid, service, param1);
	}
	public static String execute(Connection conn, String sessionid, String service, String param1) {
		XMLDBFunction dbFunction = new XMLDBFunction (conn);
		return execute (dbFunction, sessionid, service, param1);
	}
	
	/**
	 * Central dispatcher. It checks the session, then routes to a composite handler or to a single
	 * operation named gtdsopen.<SERVICE>; it always returns an XML string, either the database
	 * reply or an error.
	 */
	public static String execute(XMLDBFunction dbFunction, String sessionid, String service, String param1) {		
		if (dbFunction.testen) System.out.println ("execute:"+sessionid+service+param1);
		// A missing service is rejected before toUpperCase() is called, which would otherwise fail
		// on null.
		if (service == null) return rueckgabeFehler("-1","Unbekannter Service");
		// Upper-casing makes service names case-insensitive. For example, "verlaufSchreiben"
		// matches VERLAUFSCHREIBEN, and a generic name such as "getX" is sent as gtdsopen.GETX.
		service = service.toUpperCase();
		// Only these two services run without a valid session. Every other service must first pass
		// gtdsopen.sessionok with the given sessionid.
		if ( !service.equals ("SESSIONINITIATE") && !service.equals ("GETSESSIONKONTEXTXML") ) {
			dbFunction.execute("gtdsopen.sessionok","<sessionid>"+sessionid+"</sessionid>");
			if (dbFunction.testen) System.out.println (dbFunction.getXMLErgebnisAsString());
			// getXMLErgebnis() is called before code is read, and the session counts as valid only
			// when code equals "0"; any other value returns the database reply unchanged to the
			// caller.
			dbFunction.getXMLErgebnis();
			if (!"0".equals(dbFunction.code)) return dbFunction.getXMLErgebnisAsString();
		}
		// Every service needs param1, including the two that skip the session check; without it
		// the request ends in the <fehler> reply below.
		if (param1 != null) {
			if (service.equals("VERLAUFSCHREIBEN")) {
				return verlaufSchreiben (dbFunction, param1);
			} else if (service.equals("NEUERPATIENTKOMPLETT")) {
				return neuerPatientKomplett (dbFunction, param1);
			} else if (service.equals("NEUERTUMORKOMPLETT")) {
				return neuerTumorKomplett (dbFunction, param1);
			} else if (service.equals("NEUERVERLAUFKOMPLETT")) {
				return neuerVerlaufKomplett (dbFunction, param1);
			} else if (service.equals("NEUEMETASTASEKOMPLETT")) {
				return neueMetastaseKomplett (dbFunction, param1);
			} else if (service.equals("NEUEFOLGEERKRANKUNGKOMPLETT")) {
				return neueFolgeerkrankungKomplett (dbFunction, param1);
			} else if (service.equals("NEUEOPERATIONKOMPLETT")) {
				return neueOperationKomplett (dbFunction, param1);
			} else if (service.equals("NEUEBESTRAHLUNGKOMPLETT")) {
				return neueBestrahlungKomplett (dbFunction, param1);
			} else if (service.equals("NEUEINNEREKOMPLETT")) {
				return neueInnereKomplett (dbFunction, param1);
			} else if (service.equals("NEUERZYKLUSKOMPLETT")) {
				return neuerZyklusKomplett (dbFunction, param1);
			} else {
				// Names that match none of the composite services become part of an operation
				// name. This check lets only identifier-shaped names through: a letter first, then
				// letters, digits, _, $ or #.
				if (!istProzedurname(service)) {
					return rueckgabeFehler("-1","Unbekannter Service");
				}
				// The database reply is returned as it is, so the code/hinweis layout comes from
				// the called operation.
				dbFunction.execute("gtdsopen."+service,param1);
				return dbFunction.getXMLErgebnisAsString();
			}
		} else {
			return "<fehler>Keine Parameter f\ufffdr Service "+service+"</fehler>";
		}
	}
	
	/**
	 * Scans the name once. For example, "SESSIONOK" passes, "1ABC" fails on its first character,
	 * and "A.B" fails at the dot.
	 */
	private static boolean istProzedurname(final String name) {
		// The empty-string test comes first so that charAt(0) is never called on an empty name.
		if (name.length() == 0 || !Character.isLetter(name.charAt(0))) return false;
		for (int i = 1; i < name.length(); i++) {
			char c = name.charAt(i);
			if (!Character.isLetterOrDigit(c) && c != '_' && c != '$' && c != '#') return false;
		}
		return true;
	}
	
	/**
	 * Appends the source reply's code, hinweis and ergebnis to the matching target values,
	 * separated by semicolons. For example, a target code "0" merged with a source code "0"
	 * becomes "0;0". The target document is changed in place and returned.
	 */
	public static Document rueckgabeMergen (Document zielDoc, Document quellDoc) {
		Element rootb = quellDoc.getDocumentElement();
		// Each of the three tags must exist with a text child in both documents; otherwise item(0)
		// or getFirstChild() yields null and the call throws.
		String codeb = rootb.getElementsByTagName("code").item(0).getFirstChild().getNodeValue();
	    String hinweisb = rootb.getElementsByTagName("hinweis").item(0).getFirstChild().getNodeValue();
	    String ergebnisb = rootb.getElementsByTagName("ergebnis").item(0).getFirstChild().getNodeValue();
		Element roota = zielDoc.getDocumentElement();
	    roota.getElementsByTagName("code").item(0).getFirstChild().setNodeValue(roota.getElementsByTagName("code").item(0).getFirstChild().getNodeValue()+";"+codeb);
	    roota.getElementsByTagName("hinweis").item(0).getFirstChild().setNodeValue(roota.getElementsByTagName("hinweis").item(0).getFirstChild().getNodeValue()+";"+hinweisb);
	    roota.getElementsByTagName("ergebnis").item(0).getFirstChild().setNodeValue(roota.getElementsByTagName("ergebnis").item(0).getFirstChild().getNodeValue()+";"+ergebnisb);
	 
		return zielDoc;
	}
	
	/**
	 * Writes a Verlauf record first and then one histology record for each histologie element. The
	 * replies are merged so that each code, hinweis and ergebnis field holds all results joined by
	 * semicolons.
	 */
	public static String verlaufSchreiben (XMLDBFunction dbFunction, String param1) {
		Element histoElement = null;
		Element patientenidElement = null;
		Element sessionidElement = null;
		Element herkunftElement = null;
		Element verlaufLfdnrElement = null;

		try {
		  Document doc = XMLTool.StringToXML(param1);
		  Element root = doc.getDocumentElement();
		  
		  String erg = "";

		  // The whole root element, including its histologie children, is sent to
		  // gtdsopen.verlaufschreiben.
		  dbFunction.execute("gtdsopen.verlaufschreiben", XMLTool.XMLToString(root));
		  erg = dbFunction.getXMLErgebnisAsString();
		  Document ergebnisDoc = XMLTool.StringToXML(erg);
		  Element roota = ergebnisDoc.getDocumentElement();
		  
		  String codea = roota.getElementsByTagName("code").item(0).getFirstChild().getNodeValue();
		  // If the Verlauf write fails (code other than "0"), no histology is written and that
		  // reply is returned directly.
		  if (codea.compareTo("0") != 0) return erg;
		  // The ergebnis of the Verlauf write is taken as its running number and attached to each
		  // histology below as verlauflfdnr. For example, ergebnis 17 gives
		  // <verlauflfdnr>17</verlauflfdnr>.
		  String ergebnisa = roota.getElementsByTagName("ergebnis").item(0).getFirstChild().getNodeValue();
		  
 
 		  // patientenid and sessionid are copied from the request only if present; if they are
 		  // missing, the histology is sent without them.
 		  if ( root.getElementsByTagName("patientenid").getLength() > 0 )  { //enthält

				patientenidElement = (Element)root.getElementsByTagName("patientenid").item(0).cloneNode(true);
			} 
			if ( root.getElementsByTagName("sessionid").getLength() > 0 )  { //enthält
				sessionidElement = (Element)root.getElementsByTagName("sessionid").item(0).cloneNode(true);
			}
			if (dbFunction.testen) System.out.println("==>stelle 4");
			// The new elements are created from doc, the same document the histologie elements
			// belong to, so appendChild accepts them without importNode.
			verlaufLfdnrElement = doc.createElement("verlauflfdnr");
			verlaufLfdnrElement.appendChild(doc.createTextNode(ergebnisa));

			// The fixed origin code "V" marks each histology written here as belonging to a
			// Verlauf.
			herkunftElement = doc.createElement("herkunft");
			herkunftElement.appendChild(doc.createTextNode("V"));

			if (dbFunction.testen) System.out.println("==>stelle 5");
			
			// With no histologie elements the loop does nothing, and the reply holds only the
			// Verlauf result.
			NodeList histoListe = root.getElementsByTagName("histologie");
			for (int i=0; i< histoListe.getLength(); i++) {
				histoElement =  (Element)histoListe.item(i);
				if (patientenidElement != null)
					 histoElement.appendChild(patientenidElement);
				if (sessionidElement != null) 
					histoElement.appendChild(sessionidElement);
				if (verlaufLfdnrElement != null)
					 histoElement.appendChild(verlaufLfdnrElement);
				if (herkunftElement != null)
					 histoElement.appendChild(herkunftElement);		

				if (dbFunction.testen) System.out.println("==>stelle 8");
				 dbFunction.execute("gtdsopen.histologieschreiben", XMLTool.XMLToString(histoElement));
				 erg = dbFunction.getXMLErgebnisAsString();
				 Document teilDoc = XMLTool.StringToXML(erg);
				 // Each histology reply is merged into the running result. For example, two
				 // histologies after a Verlauf produce a code such as "0;0;0".
				 ergebnisDoc = rueckgabeMergen(ergebnisDoc, teilDoc);
		  } 
		  ergebnisDoc.getDocumentElement().normalize();
		  return XMLTool.XMLToString(ergebnisDoc);
		} catch (Exception e) {
			return "<fehler>exception in gtdsOpen.verlaufSchreiben : " + e.getMessage() + "</fehler>";		
		}			  
	}
	
	/**
	 * Creates a patient, then writes every child record with the new patientenid attached. It
	 * returns <patientenid>…</patientenid> on success, or the first error reply that a child
	 * handler reports.
	 */
	public static String neuerPatientKomplett (XMLDBFunction dbf, String param1) {
		Element senderEl;
		Element patidEl;
		String patid = "";
		String serpatid = "";
		String erg;
		
		// StringToXML signals unparsable input by returning null; that case is answered in the
		// else branch with code -1.
		Document d = XMLTool.StringToXML(param1);
		if (d != null) {
			Element doc = d.getDocumentElement();
			senderEl = (Element)SimpleXPathAPI.selectFirstNode(doc,"sender_id");
			// Setting testen on the shared dbf turns debug printing off for the patient call. The
			// child handlers set the flag again for their own calls.
			dbf.testen = false;
			dbf.execute("pat.neuerPatient", XMLTool.serializedChildTextElements(doc));
			Document paterg = dbf.getXMLErgebnis();
			// The patientenid in the reply is the key for all child records. If it is missing, the
			// reply is returned as the error and nothing else is written.
			patidEl = (Element)SimpleXPathAPI.selectFirstNode(paterg,"//patientenid");
			if (patidEl != null) {
				patid = patidEl.getFirstChild().getNodeValue();
				serpatid = "<patientenid>"+patid+"</patientenid>";
			} else {
				return XMLTool.XMLToString(paterg);
			}
			NodeList nL;
			Document tumdoc;
			// Each child type is handled in a fixed order: tumor, verlauf, operation, bestrahlung,
			// internistische_therapie, zyklus, metastase, folgeerkrankung, vorerkrankung. Records
			// written before a failing child are not undone in this method.
			nL = SimpleXPathAPI.selectNodeList(doc,"tumor");
			for (int i=0;i<nL.getLength();i++) {
				// Each child element is copied into its own document so that importNode can attach
				// patientenid and sender_id without changing the request document.
				tumdoc = XMLTool.elementToDoc((Element)nL.item(i));
				tumdoc.getDocumentElement().appendChild(tumdoc.importNode(patidEl,true));
				if (senderEl != null) tumdoc.getDocumentElement().appendChild(tumdoc.importNode(senderEl,true));
				erg = neuerTumorKomplett (dbf,XMLTool.XMLToString(tumdoc));
				// The child handlers return "" on success, so any non-empty string stops the
				// patient import and is passed back as the reply.
				if (!erg.equals("")) return erg;
			}	
			Document verldoc;
			nL = SimpleXPathAPI.selectNodeList(doc,"verlauf");
			for (int i=0;i<nL.getLength();i++) {
				verldoc = XMLTool.elementToDoc((Element)nL.item(i));
				verldoc.getDocumentElement().appendChild(verldoc.importNode(patidEl,true));
				if (senderEl != null) verldoc.getDocumentElement().appendChild(verldoc.importNode(senderEl,true));
				erg = neuerVerlaufKomplett (dbf,XMLTool.XMLToString(verldoc));
				if (!erg.equals("")) return erg;
			}	
			Document opdoc;
			nL = SimpleXPathAPI.selectNodeList(doc,"operation");
			for (int i=0;i<nL.getLength();i++) {
				opdoc = XMLTool.elementToDoc((Element)nL.item(i));
				opdoc.getDocumentElement().appendChild(opdoc.importNode(patidEl,true));
				if (senderEl != null) opdoc.getDocumentElement().appendChild(opdoc.importNode(senderEl,true));
				erg = neueOperationKomplett (dbf,XMLTool.XMLToString(opdoc));
				if (!erg.equals("")) return erg;
			}	
			Document bestdoc;
			nL = SimpleXPathAPI.selectNodeList(doc,"bestrahlung");
			for (int i=0;i<nL.getLength();i++) {
				bestdoc = XMLTool.elementToDoc((Element)nL.item(i));
				bestdoc.getDocumentElement().appendChild(bestdoc.importNode(patidEl,true));
				if (senderEl != null) bestdoc.getDocumentElement().appendChild(bestdoc.importNode(senderEl,true));
				erg = neueBestrahlungKomplett (dbf,XMLTool.XMLToString(bestdoc));
				if (!erg.equals("")) return erg;
			}	
			Document inndoc;
			nL = SimpleXPathAPI.selectNodeList(doc,"internistische_therapie");
			for (int i=0;i<nL.getLength();i++) {
				inndoc = XMLTool.elementToDoc((Element)nL.item(i));
				inndoc.getDocumentElement().appendChild(inndoc.importNode(patidEl,true));
				if (senderEl != null) inndoc.getDocumentElement().appendChild(inndoc.importNode(senderEl,true));
				erg = neueInnereKomplett (dbf,XMLTool.XMLToString(inndoc));
				if (!erg.equals("")) return erg;
			}	
			Document zykdoc;
			nL = SimpleXPathAPI.selectNodeList(doc,"zyklus");
			for (int i=0;i<nL.getLength();i++) {
				zykdoc = XMLTool.elementToDoc((Element)nL.item(i));
				zykdoc.getDocumentElement().appendChild(zykdoc.importNode(patidEl,true));
				if (senderEl != null) zykdoc.getDocumentElement().appendChild(zykdoc.importNode(senderEl,true));
				erg = neuerZyklusKomplett (dbf,XMLTool.XMLToString(zykdoc));
				if (!erg.equals("")) return erg;
			}	
			Document metdoc;
			// For metastase, folgeerkrankung and vorerkrankung the handler results are not read,
			// so the import goes on whatever they return.
			nL = SimpleXPathAPI.selectNodeList(doc,"metastase");
			for (int i=0;i<nL.getLength();i++) {
				metdoc = XMLTool.elementToDoc((Element)nL.item(i));
				metdoc.getDocumentElement().appendChild(metdoc.importNode(patidEl,true));
				if (senderEl != null) metdoc.getDocumentElement().appendChild(metdoc.importNode(senderEl,true));
				neueMetastaseKomplett (dbf,XMLTool.XMLToString(metdoc));
			}
			Document folgdoc;
			nL = SimpleXPathAPI.selectNodeList(doc,"folgeerkrankung");
			for (int i=0;i<nL.getLength();i++) {
				folgdoc = XMLTool.elementToDoc((Element)nL.item(i));
				folgdoc.getDocumentElement().appendChild(folgdoc.importNode(patidEl,true));
				if (senderEl != null) folgdoc.getDocumentElement().appendChild(folgdoc.importNode(senderEl,true));
				neueFolgeerkrankungKomplett (dbf,XMLTool.XMLToString(folgdoc));
			}
				
			Document vorkdoc;
			nL = SimpleXPathAPI.selectNodeList(doc,"vorerkrankung");
			for (int i=0;i<nL.getLength();i++) {
				vorkdoc = XMLTool.elementToDoc((Element)nL.item(i));
				vorkdoc.getDocumentElement().appendChild(vorkdoc.importNode(patidEl,true));
				if (senderEl != null) vorkdoc.getDocumentElement().appendChild(vorkdoc.importNode(senderEl,true));
				neueVorerkrankungKomplett (dbf,XMLTool.XMLToString(vorkdoc));
			}		

			

			// Reached only after every checked child handler returned "". For example, the result
			// is <patientenid>42</patientenid> when the patient call answered 42.
			return serpatid;
		} else {
			System.err.println ("kein Dokument");
			return rueckgabeFehler("-1","kein Dokument");
		}
	}
	
	/**
	 * Creates a tumor and then writes its sub-records with patientenid and tumor_id appended. It
	 * returns "" when it completes, and the tumor reply or an error reply when it stops early.
	 */
	public static String neuerTumorKomplett (XMLDBFunction dbf, String param1) {
		Element senderEl;
		Element patidEl;
		String sender = "";
		String sersender = ""; 
		String patid = "";
		String serpatid = ""; 
		String tumorid;
		String sertumorid = ""; 
		String serlfdnr = ""; 
		// Classifications written from a tumor always get origin D; befund records get the data
		// type Diagnose.
		String serherkunft = "<herkunft>D</herkunft>";
		String serdatenart = "<datenart>Diagnose</datenart>"; 
		
		NodeList nL;
		
		
		Document d = XMLTool.StringToXML(param1);
		if (d != null) {
			Element doc = d.getDocumentElement();
			// sender_id and patientenid are optional. When absent they become empty strings, and
			// the sub-record calls go out without those tags.
			senderEl = (Element)SimpleXPathAPI.selectFirstNode(doc,"sender_id");
			if (senderEl != null) {
				sender = senderEl.getFirstChild().getNodeValue();
				sersender = "<sender_id>"+sender+"</sender_id>";
			}
			patidEl = (Element)SimpleXPathAPI.selectFirstNode(doc,"patientenid");
			if (patidEl != null)  {
				patid = patidEl.getFirstChild().getNodeValue();
				serpatid = "<patientenid>"+patid+"</patientenid>";
			}
			dbf.testen = false;
			// The tumor call gets the root's text children. The later loops send nested elements
			// separately, each with its own operation.
			dbf.execute("tum.neuerTumor", XMLTool.serializedChildTextElements(doc));
			Document tumerg = dbf.getXMLErgebnis();
			// tumor_id from the tumor reply is used twice: as tumor_id for the classifications and
			// as lfdnr for the befund records. For example, id 3 gives <tumor_id>3</tumor_id> and
			// <lfdnr>3</lfdnr>.
			Element tumoridEl = (Element)SimpleXPathAPI.selectFirstNode(tumerg,"//tumor_id");	
			if (tumoridEl != null) {
				tumorid = tumoridEl.getFirstChild().getNodeValue();
				sertumorid = "<tumor_id>"+tumorid+"</tumor_id>";
				serlfdnr = "<lfdnr>"+tumorid+"</lfdnr>";
			} else {
				return XMLTool.XMLToString(tumerg);
			}
			
			// The replies of the sub-record calls below are not read, so a failing lokalisation or
			// histologie does not stop the remaining writes.
			nL = SimpleXPathAPI.selectNodeList(doc, "lokalisation");	
			for (int i=0;i<nL.getLength();i++) {			
				dbf.execute(
						"tum.neueLokalisation", 
						XMLTool.serializedChildTextElements((Element)nL.item(i)) +
							serpatid +
							sertumorid
				);
			} 
			nL = SimpleXPathAPI.selectNodeList(doc, "histologie");	
			for (int i=0;i<nL.getLength();i++) {				
				dbf.execute(
						"hist.neueHistologie", 
						XMLTool.serializedChildTextElements((Element)nL.item(i)) +
							serpatid +
							sertumorid +
							sersender
				);
			} 
			nL = SimpleXPathAPI.selectNodeList(doc, "tnm");	
			for (int i=0;i<nL.getLength();i++) {	
				// Any herkunft supplied in the request is removed before serializing, so that the
				// fixed serherkunft appended afterwards is the only origin sent. The same is done
				// for ann_arbor, sonstige_klassifikation and diagnosesicherung.
				Element hEl = (Element)SimpleXPathAPI.selectFirstNode(nL.item(i), "herkunft");
				if (hEl != null) nL.item(i).removeChild(hEl);

				dbf.execute(
						"stad.neuesTNM", 
						XMLTool.serializedChildTextElements((Element)nL.item(i)) +
							serpatid +
							sertumorid +
							serherkunft
				);
			} 
			nL = SimpleXPathAPI.selectNodeList(doc, "ann_arbor");	
			for (int i=0;i<nL.getLength();i++) {	
				Element hEl = (Element)SimpleXPathAPI.selectFirstNode(nL.item(i), "herkunft");
				if (hEl != null) nL.item(i).removeChild(hEl);

				dbf.execute(
						"stad.neuesAnn_Arbor", 
						XMLTool.serializedChildTextElements((Element)nL.item(i)) +
							serpatid +
							sertumorid +
							serherkunft
				);
			} 
			nL = SimpleXPathAPI.selectNodeList(doc, "sonstige_klassifikation");	
			for (int i=0;i<nL.getLength();i++) {	
				Element hEl = (Element)SimpleXPathAPI.selectFirstNode(nL.item(i), "herkunft");
				if (hEl != null) nL.item(i).removeChild(hEl);

				dbf.execute(
						"stad.neueSonstige_KLassifikation", 
						XMLTool.serializedChildTextElements((Element)nL.item(i)) +
							serpatid +
							sertumorid +
							serherkunft
				);
			} 
			nL = SimpleXPathAPI.selectNodeList(doc, "diagnosesicherung");	
			for (int i=0;i<nL.getLength();i++) {
				Element hEl = (Element)SimpleXPathAPI.selectFirstNode(nL.item(i), "herkunft");
				if (hEl != null) nL.item(i).removeChild(hEl);

				dbf.execute(
						"tum.neueDiagnosesicherung",
						XMLTool.serializedChildTextElements((Element)nL.item(i)) +
							serpatid +
							sertumorid +
							serherkunft
				);
			} 
			// Befund records are linked through lfdnr and datenart rather than tumor_id, and also
			// carry the sender.
			nL = SimpleXPathAPI.selectNodeList(doc, "befund");	
			for (int i=0;i<nL.getLength();i++) {
				dbf.execute(
						"qb.neuerBefund",
						 XMLTool.serializedChildTextElements((Element)nL.item(i)) +
						 	serpatid +
						 	serlfdnr +
						 	serdatenart +
						 	sersender
				);
			} 
		} else {
			System.err.println ("kein Dokument");
			return rueckgabeFehler("-1","kein Dokument");
		}

		// The empty string is the success signal that neuerPatientKomplett tests for.
		return "";
	}
	
	/**
	 * Creates a Verlauf and then writes its sub-records in the same way as neuerTumorKomplett. The
	 * key is the reply's lfdnr instead of a tumor_id, and there is no lokalisation step.
	 */
	public static String neuerVerlaufKomplett (XMLDBFunction dbf, String param1) {
		Element senderEl;
		Element patidEl;
		String sender = "";
		String sersender = "";
		String patid = "";
		String serpatid = "";
		String verllfd;
		String serverllfd = ""; 
		String serlfdnr = ""; 
		// Sub-records written here get origin V and befund data type Verlauf, which sets them
		// apart from the tumor-level entries.
		String serherkunft = "<herkunft>V</herkunft>";
		String serdatenart = "<datenart>Verlauf</datenart>"; 
		
		Document d = XMLTool.StringToXML(param1);
		if (d != null) {
			Element doc = d.getDocumentElement();
			senderEl = (Element)SimpleXPathAPI.selectFirstNode(doc,"sender_id");
			if (senderEl != null) {
				sender = senderEl.getFirstChild().getNodeValue();
				sersender = "<sender_id>"+sender+"</sender_id>";
			}
			patidEl = (Element)SimpleXPathAPI.selectFirstNode(doc,"patientenid");
			if (patidEl != null) {
				patid = patidEl.getFirstChild().getNodeValue();
				serpatid = "<patientenid>"+patid+"</patientenid>";
			}
			dbf.testen = false;
			dbf.execute("verl.neuerVerlauf", XMLTool.serializedChildTextElements(doc));
			Document verlerg = dbf.getXMLErgebnis();
			// The first lfdnr found anywhere in the reply is used. It is sent as verlauflfdnr to
			// histology and classifications and as lfdnr to befund records.
			Element verllfdEl = (Element)SimpleXPathAPI.selectFirstNode(verlerg,"//lfdnr");	
			if (verllfdEl != null) {
				verllfd = verllfdEl.getFirstChild().getNodeValue();
				serverllfd = "<verlauflfdnr>"+verllfd+"</verlauflfdnr>";
				serlfdnr = "<lfdnr>"+verllfd+"</lfdnr>";
			} else {
				return XMLTool.XMLToString(verlerg);
			}
			
			NodeList nL;
			nL = SimpleXPathAPI.selectNodeList(doc, "histologie");	
			for (int i=0;i<nL.getLength();i++) {				
				dbf.execute(
						"hist.neueHistologie", 
						XMLTool.serializedChildTextElements((Element)nL.item(i)) +
							serpatid +
							serverllfd +
							sersender
				);
			} 
			nL = SimpleXPathAPI.selectNodeList(doc, "tnm");	
			for (int i=0;i<nL.getLength();i++) {	
				Element hEl = (Element)SimpleXPathAPI.selectFirstNode(nL.item(i), "herkunft");
				if (hEl != null) nL.item(i).removeChild(hEl);
				
				dbf.execute(
						"stad.neuesTNM", 
						XMLTool.serializedChildTextElements((Element)nL.item(i)) +
							serpatid +
							serverllfd +
							serherkunft
				);
			} 
			nL = SimpleXPathAPI.selectNodeList(doc, "ann_arbor");	
			for (int i=0;i<nL.getLength();i++) {	
				Element hEl = (Element)SimpleXPathAPI.selectFirstNode(nL.item(i), "herkunft");
				if (hEl != null) nL.item(i).removeChild(hEl);

				dbf.execute(
						"stad.neuesAnn_Arbor", 
						XMLTool.serializedChildTextElements((Element)nL.item(i)) +
							serpatid +
							serverllfd +
							serherkunft
				);
			} 
			nL = SimpleXPathAPI.selectNodeList(doc, "sonstige_klassifikation");	
			for (int i=0;i<nL.getLength();i++) {
				Element hEl = (Element)SimpleXPathAPI.selectFirstNode(nL.item(i), "herkunft");
				if (hEl != null) nL.item(i).removeChild(hEl);
				
				dbf.execute(
						"stad.neueSonstige_KLassifikation", 
						XMLTool.serializedChildTextElements((Element)nL.item(i)) +
							serpatid +
							serverllfd +
							serherkunft
				);
			} 
			nL = SimpleXPathAPI.selectNodeList(doc, "diagnosesicherung");	
			for (int i=0;i<nL.getLength();i++) {	
				Element hEl = (Element)SimpleXPathAPI.selectFirstNode(nL.item(i), "herkunft");
				if (hEl != null) nL.item(i).removeChild(hEl);
				
				dbf.execute(
						"tum.neueDiagnosesicherung",
						XMLTool.serializedChildTextElements((Element)nL.item(i)) +
							serpatid +
							serverllfd +
							serherkunft
				);
			} 
			nL = SimpleXPathAPI.selectNodeList(doc, "befund");	
			for (int i=0;i<nL.getLength();i++) {
				dbf.execute(
						"qb.neuerBefund",
						 XMLTool.serializedChildTextElements((Element)nL.item(i)) +
						 	serpatid +
						 	serlfdnr +
						 	serdatenart +
						 	sersender
				);
			} 
		} else {
			System.err.println ("kein Dokument");
			return rueckgabeFehler("-1","kein Dokument");
		}
		return "";
	}
	
	/**
	 * Creates an operation, then attaches each teiloperation and komplikation to it by op_nummer.
	 * It returns "" once all are sent, or the operation reply if no op_nummer came back.
	 */
	public static String neueOperationKomplett (XMLDBFunction dbf, String param1) {
		Element patidEl;
		String patid = "";
		String serpatid = "";
		String opnum = "";
		String seropnum = ""; 
		
		Document d = XMLTool.StringToXML(param1);
		if (d != null) {
			Element doc = d.getDocumentElement();
			patidEl = (Element)SimpleXPathAPI.selectFirstNode(doc,"patientenid");
			if (patidEl != null) {
				patid = patidEl.getFirstChild().getNodeValue();
				serpatid = "<patientenid>"+patid+"</patientenid>";
			}
			dbf.testen = false;
			dbf.execute("op.neueOperation", XMLTool.serializedChildTextElements(doc));
			Document operg = dbf.getXMLErgebnis();
			// Without op_nummer the parts could not be linked, so the reply is returned and the
			// parts are skipped.
			Element opnumEl = (Element)SimpleXPathAPI.selectFirstNode(operg,"//op_nummer");	
			if (opnumEl != null) {
				opnum = opnumEl.getFirstChild().getNodeValue();
				seropnum = "<op_nummer>"+opnum+"</op_nummer>";
			} else {
				return XMLTool.XMLToString(operg);
			}
		
			NodeList nL;
			// The replies for parts and complications are not read; each call just overwrites the
			// previous result in dbf.
			nL = SimpleXPathAPI.selectNodeList(doc, "teiloperation");	
			for (int i=0;i<nL.getLength();i++) {
				dbf.execute(
						"op.neueTeiloperation",
						XMLTool.serializedChildTextElements((Element)nL.item(i)) +
							serpatid +
							seropnum
				);
			} 
		
			nL = SimpleXPathAPI.selectNodeList(doc, "komplikation");	
			for (int i=0;i<nL.getLength();i++) {
				dbf.execute(
						"op.neueKomplikation",
						XMLTool.serializedChildTextElements((Element)nL.item(i)) +
							serpatid +
							seropnum
				);
			} 
		} else {
			System.err.println ("kein Dokument");
			return rueckgabeFehler("-1","kein Dokument");
		}
		
		return "";
	}
	
	/**
	 * Writes a radiation record on three levels: the Bestrahlung, its Teilbestrahlungen, and the
	 * Zielgebiete of each Teilbestrahlung. Each level takes the running numbers of the levels
	 * above it.
	 */
	public static String neueBestrahlungKomplett (XMLDBFunction dbf, String param1) {
		Element patidEl;
		String patid = "";
		String serpatid = "";
		String bestlfd = "";
		String serbestlfd = ""; 
		
		Document d = XMLTool.StringToXML(param1);
		if (d != null) {
			Element doc = d.getDocumentElement();
			patidEl = (Element)SimpleXPathAPI.selectFirstNode(doc,"patientenid");
			if (patidEl != null) {
				patid = patidEl.getFirstChild().getNodeValue();
				serpatid = "<patientenid>"+patid+"</patientenid>";
			}
			dbf.testen = false;
			dbf.execute("best.neueBestrahlung", XMLTool.serializedChildTextElements(doc));
			Document besterg = dbf.getXMLErgebnis();
			Element bestlfdEl = (Element)SimpleXPathAPI.selectFirstNode(besterg,"//lfdnr");	
			if (bestlfdEl != null) {
				bestlfd  = bestlfdEl.getFirstChild().getNodeValue();
				// The parent lfdnr is sent as bestrahlunglfdnr so that it cannot be confused with
				// the lfdnr of a partial radiation.
				serbestlfd = "<bestrahlunglfdnr>"+bestlfd+"</bestrahlunglfdnr>";
			} else {
				return XMLTool.XMLToString(besterg);
			}
		
			NodeList nL;
			NodeList nT;
			nL = SimpleXPathAPI.selectNodeList(doc, "teilbestrahlung");	
			for (int i=0;i<nL.getLength();i++) {
				dbf.execute(
						"best.neueTeilbestrahlung",
						XMLTool.serializedChildTextElements((Element)nL.item(i)) +
							serpatid +
							serbestlfd
				);
				// The reply must be read right after its execute call, because the next execute
				// replaces the result that dbf holds.
				Document teilbesterg = dbf.getXMLErgebnis();
				Element teilbestlfdEl = (Element)SimpleXPathAPI.selectFirstNode(teilbesterg,"//lfdnr");	
				// If a Teilbestrahlung reply has no lfdnr, its Zielgebiete are skipped without an
				// error, and the loop moves on to the next Teilbestrahlung.
				if (teilbestlfdEl != null) {
					String teilbestlfd  = teilbestlfdEl.getFirstChild().getNodeValue();
					String serteilbestlfd = "<teilbestrahlunglfdnr>"+teilbestlfd+"</teilbestrahlunglfdnr>";
			
					// Only the zielgebiet elements inside this Teilbestrahlung are selected, so
					// each target gets the right teilbestrahlunglfdnr.
					nT = SimpleXPathAPI.selectNodeList(nL.item(i), "zielgebiet");	
					for (int j=0;j<nT.getLength();j++) {
						dbf.execute(
								"best.neuesZielgebiet",
								XMLTool.serializedChildTextElements((Element)nT.item(j)) +
									serpatid +
									serbestlfd +
									serteilbestlfd
						);
					}
				}
			} 	
			// Side effects of radiation use the same operation as internal therapy and are told
			// apart only by the bestrahlunglfdnr tag.
			nL = SimpleXPathAPI.selectNodeList(doc, "nebenwirkung");	
			for (int i=0;i<nL.getLength();i++) {
				dbf.execute(
						"inn.neueNebenwirkung",
						XMLTool.serializedChildTextElements((Element)nL.item(i)) +
							serpatid +
							serbestlfd
				);
			} 
		
		} else {
			System.err.println ("kein Dokument");
			return rueckgabeFehler("-1","kein Dokument");
		}
		return "";
	}
	
	/**
	 * Creates an internal therapy and then writes its nebenwirkung records keyed by innerelfdnr.
	 * It returns "" on completion or the therapy reply if it has no lfdnr.
	 */
	public static String neueInnereKomplett (XMLDBFunction dbf, String param1) {
		Element patidEl;
		String patid = "";
		String serpatid = "";
		String innlfd = "";
		String serinnlfd = ""; 
		
		Document d = XMLTool.StringToXML(param1);
		if (d != null) {
			Element doc = d.getDocumentElement();
			patidEl = (Element)SimpleXPathAPI.selectFirstNode(doc,"patientenid");
			if (patidEl != null) {
				patid = patidEl.getFirstChild().getNodeValue();
				serpatid = "<patientenid>"+patid+"</patientenid>";
			}
			// Unlike most handlers, this one switches debug output on, and the flag stays on in
			// the shared dbf until another handler resets it.
			dbf.testen = true;
			dbf.execute("inn.neueInnere", XMLTool.serializedChildTextElements(doc));
			Document innerg = dbf.getXMLErgebnis();
			Element innlfdEl = (Element)SimpleXPathAPI.selectFirstNode(innerg,"//lfdnr");	
			if (innlfdEl != null) {
				innlfd  = innlfdEl.getFirstChild().getNodeValue();
				serinnlfd = "<innerelfdnr>"+innlfd+"</innerelfdnr>";
			} else {
				return XMLTool.XMLToString(innerg);
			}
		
			NodeList nL;
			nL = SimpleXPathAPI.selectNodeList(doc, "nebenwirkung");	
			for (int i=0;i<nL.getLength();i++) {
				dbf.execute(
						"inn.neueNebenwirkung",
						XMLTool.serializedChildTextElements((Element)nL.item(i)) +
							serpatid +
							serinnlfd
				);
			} 
		} else {
			System.err.println ("kein Dokument");
			return rueckgabeFehler("-1","kein Dokument");
		}

		return "";
	}
	
	
	/**
	 * Creates a cycle and writes its drug totals, side effects and befund records, all keyed by
	 * the cycle's running number.
	 */
	public static String neuerZyklusKomplett (XMLDBFunction dbf, String param1) {
		Element senderEl;
		Element patidEl;
		String sender = "";
		String sersender = "";
		String patid = "";
		String serpatid = "";
		String zyklfd = "";
		String serlfdnr = "";
		String serzyklfd = ""; 
		String serdatenart = "<datenart>Zyklus</datenart>"; 
		
		Document d = XMLTool.StringToXML(param1);
		if (d != null) {
			Element doc = d.getDocumentElement();
			senderEl = (Element)SimpleXPathAPI.selectFirstNode(doc,"sender_id");
			if (senderEl != null) {
				sender = senderEl.getFirstChild().getNodeValue();
				sersender = "<sender_id>"+sender+"</sender_id>";
			}
			patidEl = (Element)SimpleXPathAPI.selectFirstNode(doc,"patientenid");
			if (patidEl != null) {
				patid = patidEl.getFirstChild().getNodeValue();
				serpatid = "<patientenid>"+patid+"</patientenid>";
			}
			// Debug output stays on for this and all following calls on the same dbf, until a
			// handler sets testen to false.
			dbf.testen = true;
			dbf.execute("inn.neuerZyklus", XMLTool.serializedChildTextElements(doc));
			Document zykerg = dbf.getXMLErgebnis();
			// The cycle's running number is read from fk_vorhandene_dlfd in the reply. It is sent
			// as zykluslfdnr to drug totals and side effects, and as lfdnr to befund records.
			Element zyklfdEl = (Element)SimpleXPathAPI.selectFirstNode(zykerg,"//fk_vorhandene_dlfd");	
			if (zyklfdEl != null) {
				zyklfd = zyklfdEl.getFirstChild().getNodeValue();
				serzyklfd = "<zykluslfdnr>"+zyklfd+"</zykluslfdnr>";
				serlfdnr = "<lfdnr>"+zyklfd+"</lfdnr>";
			} else {
				return XMLTool.XMLToString(zykerg);
			}
			
			NodeList nL;
			nL = SimpleXPathAPI.selectNodeList(doc, "zyklus_gesamt_medi");	
			for (int i=0;i<nL.getLength();i++) {				
				dbf.execute(
						"inn.neuesZyklusMedikamentGesamt",
						XMLTool.serializedChildTextElements((Element)nL.item(i)) +
							serpatid +
							serzyklfd  
				);
			}
			nL = SimpleXPathAPI.selectNodeList(doc, "nebenwirkung");	
			for (int i=0;i<nL.getLength();i++) {				
				dbf.execute(
						"inn.neueNebenwirkung",
						XMLTool.serializedChildTextElements((Element)nL.item(i)) +
							serpatid +
							serzyklfd
				);
			} 
			// Befund records from a cycle get data type Zyklus and the sender, matching the tumor
			// and Verlauf handlers.
			nL = SimpleXPathAPI.selectNodeList(doc, "befund");	
			for (int i=0;i<nL.getLength();i++) {
				dbf.execute(
						"qb.neuerBefund",
						 XMLTool.serializedChildTextElements((Element)nL.item(i)) +
						 	serpatid +
						 	serlfdnr +
						 	serdatenart +
						 	sersender
				);
			} 
		} else {
			System.err.println ("kein Dokument");
			return rueckgabeFehler("-1","kein Dokument");
		}
		return "";
	}
	
	
	/**
	 * Makes a single call with the root's text children and does not read the reply, so it returns
	 * "" whenever the input parses.
	 */
	public static String neueMetastaseKomplett (XMLDBFunction dbf, String param1) {
		Document d = XMLTool.StringToXML(param1);
		if (d != null) {
			Element doc = d.getDocumentElement();
			dbf.testen = false;
			dbf.execute("met.neueMetastase", XMLTool.serializedChildTextElements(doc));
		} else {
			System.err.println ("kein Dokument");
			return rueckgabeFehler("-1","kein Dokument");
		}
		return "";
	}
	
	/**
	 * Works like neueMetastaseKomplett, but for a Folgeerkrankung; the database result never
	 * changes the returned value.
	 */
	public static String neueFolgeerkrankungKomplett (XMLDBFunction dbf, String param1) {
		Document d = XMLTool.StringToXML(param1);
		if (d != null) {
			Element doc = d.getDocumentElement();
			dbf.testen = false;
			dbf.execute("folg.neueFolgeerkrankung", XMLTool.serializedChildTextElements(doc));
		} else {
			System.err.println ("kein Dokument");
			return rueckgabeFehler("-1","kein Dokument");
		}
		return "";
	}

	/**
	 * Works like neueFolgeerkrankungKomplett, using the Vorerkrankung operation of the same
	 * prefix; it is reached only through neuerPatientKomplett, because execute has no service name
	 * for it.
	 */
	public static String neueVorerkrankungKomplett (XMLDBFunction dbf, String param1) {
		Document d = XMLTool.StringToXML(param1);
		if (d != null) {
			Element doc = d.getDocumentElement();
			dbf.testen = false;
			dbf.execute("folg.neueVorerkrankung", XMLTool.serializedChildTextElements(doc));
		} else {
			System.err.println ("kein Dokument");
			return rueckgabeFehler("-1","kein Dokument");
		}
		return "";
	}

}
