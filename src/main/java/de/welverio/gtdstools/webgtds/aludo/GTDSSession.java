/*
 * Wraps a database session for the gtdsopen interface: login() first runs the inherited database
 * login, then calls gtdsopen.sessionInitiate, sets the HTTP session timeout, and copies the
 * session context from gtdsopen.getSessionKontextXML into the fields or into HTTP session
 * attributes. On success the object stores itself in the HTTP session under the database name.
 * When it is unbound from the session, valueUnbound ends the gtdsopen session, closes the
 * connection and deletes every temporary file and directory that was registered through
 * putTempFile or getTempDirName.
 */
package de.welverio.gtdstools.webgtds.aludo;

import java.io.File;
import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSessionBindingEvent;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GTDSSession extends DBSession {
	private String abteilung_id;
	private String mandant_id;
	private String leitstellen_benutzer;
	private String pat_id;
	private String tumor_id;
	private String datenart;
	private String datenart_lfdnr;
	
	/**
	 * Absolute path of the per-session temp directory, cached by getTempDirName; it stays null
	 * until a directory has been created.
	 */
	private String tempDir = null;
	
	String menue_id = null;
	Document dynMenue = null;
	
	/**
	 * Registered temp files with their parameters, created on the first put; the keys are what
	 * valueUnbound deletes, and getTempFile searches them by name.
	 */
	private Hashtable<File,FileParameter> sessionTempFiles;
	
	public GTDSSession(HttpServletRequest req, Node kontext, boolean debug)
	{
		super(req, kontext, debug);
	}

	public GTDSSession(HttpServletRequest req, Node kontext)
	{
		super(req, kontext);
	}

	@Override
	public boolean login(Node kontext)
	{
		if (super.login(kontext))
		{
			// Clears the inherited success message so that each return path below sets its own
			// message.
			loginmeldung = null; // Meldung von DBSession entfernen
			
			// The login context is serialized and sent to sessionInitiate; a null result after
			// parsing goes to the "Kein Ergebnis" branch.
			Document erg =
				XMLTool.StringToXML(
					GTDSOpen.execute(conn, "", "sessionInitiate", XMLTool.XMLToString(kontext)));
			if (erg != null)
			{
				if (debug)
				{
					System.out.println("Ergebnis von sessionInitiate:" + XMLTool.XMLToString(erg));
				}

				// Only the presence of a sessionid element decides whether to go on; the id itself
				// is taken later from the context loop.
				NodeList nL = SimpleXPathAPI.selectNodeList(erg, "//sessionid");
				if (nL.getLength() > 0)
				{
					// The timeout is in seconds, for example "1800" gives 30 minutes; a
					// non-numeric value throws NumberFormatException out of login.
					String timeout = SimpleXPathAPI.selectFirstNodeTextNull(erg, "//timeout");
					if (timeout != null)
					{
						httpsession.setMaxInactiveInterval(Integer.parseInt(timeout));
					}
					else
					{ // Default 10 Minuten
						httpsession.setMaxInactiveInterval(600);
					}
					if (debug)
					{
						System.out.println("timeout jetzt:" + httpsession.getMaxInactiveInterval());
					}
					
// Alle Kontextinformationen holen, die gtdsopen derzeit für die Session hat
					erg =
					  XMLTool.StringToXML(
					  GTDSOpen.execute(conn, "", "getSessionKontextXML", ""));
					  if (erg != null)
					  {
					  String elName;
						
					    // Only the first kontext element is read, and of each child element only
					    // its first child node's value is used.
					    nL = SimpleXPathAPI.selectNodeList(erg, "//kontext");
					    if (nL.getLength() > 0)
					    {
							// Each child element name is matched against the known fields;
							// elements with no child node are skipped.
							for (Node childNode= nL.item(0).getFirstChild();  
							  childNode != null;  childNode= childNode.getNextSibling())
							{
							  if(childNode.getNodeType() == Node.ELEMENT_NODE) 
							  {
								  elName = childNode.getNodeName(); 
								  Node textNode = childNode.getFirstChild(); 
								  if (textNode != null)
								  {
									  String textValue= textNode.getNodeValue();
									  if (debug)
									  {
										  System.out.println(elName + "=" + textValue);
									  }
									  if (elName.equals("pat_id"))
									  {
										  this.setPat_id(textValue);
									  }
									  else if (elName.equals("sessionid"))
									  {
										  this.setSessionid(textValue);
									  }
									  else if (elName.equals("abteilung_id"))
									  {
										  this.setAbteilung_id(textValue);
									  }
									  else if (elName.equals("mandant_id"))
									  {
										  this.setMandant_id(textValue);
									  }
									  else if (elName.equals("leitstellen_benutzer"))
									  {
										  this.setLeitstellen_benutzer(textValue);
									  }
									  else if (elName.equals("tumor_id"))
									  {
										  this.setTumor_id(textValue);
									  }
									  else if (elName.equals("datenart"))
									  {
										  this.setDatenart(textValue);
									  }
									  else if (elName.equals("datenart_lfdnr"))
									  {
										  this.setDatenart_lfdnr(textValue);
									  }
									  else
									  {
										  // Any element name not listed above is kept as an HTTP
										  // session attribute with its text as the value.
										  httpsession.setAttribute(elName, textValue);
									  }
								  }
							  }
							}
				
						  }
					  }
					  else
					  {
						  loginmeldung = "Keine Sessionkontext nach Login.";
						  return false;
					  }
					  

					
					// The session id is filled by the context loop above, so this check must come
					// after it; an empty or missing id fails the login.
					if ((getSessionid() == null) || (getSessionid().equals("")))
					{
						loginmeldung =
							"Keine Sessionid nach Loginversuch. Benutzername oder Passwort \ufffdberpr\ufffdfen.";
						return false;
					}
					
					
					// Verbindung unter Datenbankname ablegen
					if (debug)
					{
						System.out.println("\nDatenbank:" + getDatenbank());
					}
					// Storing this object fires the binding callbacks when the inherited class
					// listens for them; the identity check keeps an already stored instance from
					// being set again.
					if (httpsession.getAttribute(this.getDatenbank())!= this) {
					    httpsession.setAttribute(this.getDatenbank(), this);
					}
					
					loginmeldung = "Login erfolgreich";
					return true;

				}
				else
				{
					System.err.println("Problem beim Aufruf von gtdsopen.getSessionKontextXML");
					loginmeldung = "Problem beim Aufruf von gtdsopen.getSessionKontextXML";
					return false;
				}
			}
			else
			{
				System.err.println("Kein Ergebnis");
				loginmeldung = "Kein Ergebnis beim Aufruf von Sessioninitiate.";
				return false;
			}
		}
		else {
			System.err.println("Kein Login: " + loginmeldung);
			loginmeldung = "Kein Login: " + loginmeldung;
			return false;
		}
	}
	

	/**
	 * Calls the stored function gtdsopen.sessionterminate with this session's id; SQL errors are
	 * only logged. After valueUnbound has set conn to null, a call only prints that the session is
	 * already closed.
	 */
	public void closeGTDSSession(GTDSSession gtdsSess)
	{
		System.out.println("closeGTDSSession:" + sessionid);
		
		if (conn != null)
		{
			CallableStatement cstmt = null;
			try
			{
			    cstmt = conn.prepareCall( "{?= call  gtdsopen.sessionterminate(?)}" );
			    cstmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
			    cstmt.setString(2, this.sessionid);
			    cstmt.executeUpdate();
			    String result = cstmt.getString(1);
			    // The function returns an error text; null or an empty string means success.
			    if ((result != null) && (!result.equals("")))
				    System.err.println("Fehler bei gtdsopen.sessionterminate " + this.sessionid + ":" + result);
			    
				 cstmt.close();
			} catch (SQLException e) {
				System.err.println("closeGTDSSession:" + e.getMessage());
				e.printStackTrace(System.err);
			} finally {
				if (cstmt != null)
				{
					try {
						cstmt.close();
					} catch (SQLException e) {
						System.err.println("closeGTDSSession:" + e.getMessage());
					}
				}
			}
		}
		else
		{
			System.err.println("GTDSSession ist bereits geschlossen");
		}	
	}
	
	/**
	 * Sets the flag that valueUnbound reads only for its debug message.
	 */
	@Override
	public void valueBound(
			HttpSessionBindingEvent event
	){
		if (debug)
		{
			System.out.println("valueBound f\ufffdr GTDSSession " + httpsession.getId());
		}
		gebunden = true;
	}

	/**
	 * Cleans up when the object leaves the HTTP session: the gtdsopen session, then the
	 * connection, then the registered temp files.
	 */
	@Override
	public void valueUnbound(
			HttpSessionBindingEvent event
	){
		if (debug)
		{
			System.out.println("valueUnbound f\ufffdr GTDSSession " + httpsession.getId());
		}
		if (!gebunden && debug)
		{
			System.out.println("GTDSSession war noch nicht gebunden");
		}
		if (conn != null)
		{
			if (debug)
			{
				System.out.println("Conn wird geschlossen");
			}
			// sessionterminate needs the open connection, so it must run before conn.close().
			closeGTDSSession(this);
			try {
				conn.close();
				if (debug)
				{
					System.out.println("Conn wurde geschlossen");
				}
			} catch (SQLException e) {
				System.err.println("valueUnbound:" + e.getMessage());
				e.printStackTrace(System.err);
			}
			// Setting conn to null also makes this branch and closeGTDSSession skip work on a
			// second unbind.
			conn = null;
		}
		
		if (sessionTempFiles != null)
		{
			// lösche ev. sessionTempFile bei Aufräumarbeiten
			Enumeration<File> keys = sessionTempFiles.keys();
			while (keys.hasMoreElements())
			{
				File file = keys.nextElement();
				if (debug)
				{
					System.out.println(file.getAbsolutePath() + " wird gel\ufffdscht");
				}
				// File.delete fails on a non-empty directory, so its direct files are removed
				// first; subdirectories are not emptied.
				if (file.isDirectory())
				{
					// Inhalt des Verzeichnisses (nicht rekursiv) löschen
					System.out.println(file.getAbsolutePath() + " ist Verzeichnis");
					File fa[] = file.listFiles();
					for (int i = 0; i < fa.length; i++) {
						if(fa[i].delete())
						{
							System.out.println(fa[i].getName() + " wurde gel\ufffdscht");
						}
						else
						{
							System.err.println(fa[i].getAbsolutePath() + " kann nicht gel\ufffdscht werden");
						}						
					}
				}
				
				if(file.delete())
				{
					if (debug)
					{
						System.out.println(file.getName() + " wurde gel\ufffdscht");
					}
				}
				else
				{
					System.err.println(file.getAbsolutePath() + " kann nicht gel\ufffdscht werden");
					// Logs the likely causes of the failed delete; the loop continues with the
					// next file.
					if (!file.exists())
					{
						System.err.println(file.getAbsolutePath() + " existiert nicht");
					}
					if (!file.canWrite())
					{
						System.err.println(file.getAbsolutePath() + " kann nicht geschrieben werden");
					}
				}
			}
		}	
	}
	
	/**
	 * Wraps the MIME type in a new FileParameter; registering the same File again replaces its
	 * earlier entry.
	 */
	public void putTempFile(File file, String mimeType)
	{
		if (sessionTempFiles == null)
		{
			sessionTempFiles = new Hashtable<File, FileParameter>();
		}
		
		FileParameter fp = new FileParameter();
		fp.mimeType = mimeType;
		
		sessionTempFiles.put(file, fp);
	}

	public void putTempFile(File file, FileParameter fp)
	{
		if (sessionTempFiles == null)
		{
			sessionTempFiles = new Hashtable<File, FileParameter>();
		}
	
		sessionTempFiles.put(file, fp);
	}
	
	/**
	 * Compares only the name part of each path; if several registered files share that name, the
	 * last one enumerated is returned. Returns null when nothing matches or nothing is registered.
	 */
	public File getTempFile(String fileName)
	{
		if (sessionTempFiles == null)
		{
			System.err.println("sessionTempFiles leer");
			return null;
		}
		Enumeration<File> tempFiles = sessionTempFiles.keys();
		File returnFile = null;
		while (tempFiles.hasMoreElements()){
			File tempFile = tempFiles.nextElement();
				if (tempFile.getName().equals(fileName)){
					returnFile = tempFile;
				}
		}
		return returnFile;
	}
	
	/**
	 * Returns null when no files are registered or when this file is not among them.
	 */
	public FileParameter getTempFileParameter(File file)
	{
		if (sessionTempFiles == null)
		{
			System.err.println("sessionTempFiles leer");
			return null;
		}
		return sessionTempFiles.get(file);
	}
	
	public String getTempDirName()
	{
		// Je Session wird ein lokales Tempverzeichnis benötigt,
		// benannt nach HttpSession.getId() im System-Tempverzeichnis
		if (tempDir == null)
		{
			try {
				// The temporary file serves only to locate the system temp directory and is
				// deleted afterwards.
				File f = File.createTempFile("test", null);
				File d = f.getParentFile();
				File n = new File(d, httpsession.getId());
				// mkdir also fails when the directory already exists; tempDir then stays null, so
				// this call returns null and the next call tries again.
				if (n.mkdir())
				{
					tempDir = n.getAbsolutePath();
					// Verzeichnis ohne Content-Type für das Aufräumen registrieren
					String contentType = null;
					// Registering the directory makes valueUnbound delete its files and the
					// directory itself.
					putTempFile(n, contentType);
				}
				else
				{
					System.err.println(n.getAbsolutePath() + " kann nicht erstellt werden.");
				}
				
				f.delete();
			} catch (IOException e) {
				e.printStackTrace(System.err);
			}
		}
		return tempDir;
	}

	public void setAbteilung_id(String abteilung_id) {
		this.abteilung_id = abteilung_id;
	}

	public String getAbteilung_id() {
		return abteilung_id;
	}

	public void setLeitstellen_benutzer(String leitstellen_benutzer) {
		this.leitstellen_benutzer = leitstellen_benutzer;
	}

	public String getLeitstellen_benutzer() {
		return leitstellen_benutzer;
	}

	public void setPat_id(String pat_id) {
		this.pat_id = pat_id;
	}

	public String getPat_id() {
		return pat_id;
	}

	public void setTumor_id(String tumor_id) {
		this.tumor_id = tumor_id;
	}

	public String getTumor_id() {
		return tumor_id;
	}

	public void setDatenart(String datenart) {
		this.datenart = datenart;
	}

	public String getDatenart() {
		return datenart;
	}

	public void setDatenart_lfdnr(String datenart_lfdnr) {
		this.datenart_lfdnr = datenart_lfdnr;
	}

	public String getDatenart_lfdnr() {
		return datenart_lfdnr;
	}

	public void setMandant_id(String mandant_id) {
		this.mandant_id = mandant_id;
	}

	public String getMandant_id() {
		return mandant_id;
	}
	
	
}
