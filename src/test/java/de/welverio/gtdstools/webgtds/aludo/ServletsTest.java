/*
 * Starts the example servlet host once for the class on a free port and drives each servlet over
 * real HTTP, checking status codes, redirects and response bodies. Several tests also read or
 * change rows in the database named by conn.ini, either to switch a parameter for the servlets or
 * to confirm a side effect. request is the one place that opens a connection, sends an optional
 * body and collects status, Location, session cookie and body; post and get build on it. The
 * static base URL is shared by every request, and one test points it at a second server for a
 * single call. Tests that set GTDS_PARAMETER rows remove them again in finally blocks, so later
 * tests see the defaults.
 */
package de.welverio.gtdstools.webgtds.aludo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import de.welverio.gtdstools.webgtds.aludo.example.ServletHost;

/** The servlets in the example host (example/webapp/WEB-INF/web.xml), answered over HTTP. */
public class ServletsTest {
	/**
	 * Relative to the working directory and ending in a separator, so a file name can be appended
	 * directly.
	 */
	static final String CONF = "src/main/resources/webgtds/conf/";
	static Server server;
	static String base;
	/**
	 * conn.ini in the working directory; connIniCopied records whether start created it, so stop
	 * deletes only a copy made here and leaves an existing file alone.
	 */
	static File connIni = new File("conn.ini");
	static boolean connIniCopied;

	/** one answer: status, Location, body and the session cookie */
	static class Antwort {
		int status;
		/**
		 * cookie is the name=value part of Set-Cookie, or the cookie that was sent when none came
		 * back, so it can be passed straight into the next request of the same session.
		 */
		String location, body, cookie;
	}

	@BeforeClass
	public static void start() throws Exception {
		// GTDSOpen (DBFunction) reads conn.ini from the working directory
		if (!connIni.exists()) {
			Files.copy(new File(CONF + "conn.ini").toPath(), connIni.toPath(), StandardCopyOption.REPLACE_EXISTING);
			connIniCopied = true;
		}
		// Port 0 lets the host pick a free port; port(server) reads the real one, so base can only
		// be built after the server has started.
		server = ServletHost.start(0);
		base = "http://127.0.0.1:" + ServletHost.port(server) + "/";
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
		if (connIniCopied) connIni.delete();
	}

	static Antwort request(String path, String contentType, byte[] body, String cookie) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
		// Without this a 302 would be followed, and the test would see the target page instead of
		// the status and Location.
		c.setInstanceFollowRedirects(false);
		if (cookie != null) c.setRequestProperty("Cookie", cookie);
		if (body != null) {
			// Writing to the output stream turns the request into a POST; with no body it stays a
			// GET with no Content-Type.
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", contentType);
			OutputStream out = c.getOutputStream();
			out.write(body);
			out.close();
		}
		Antwort a = new Antwort();
		a.status = c.getResponseCode();
		a.location = c.getHeaderField("Location");
		String setCookie = c.getHeaderField("Set-Cookie");
		// Example: "JSESSIONID=abc; Path=/" keeps "JSESSIONID=abc".
		a.cookie = setCookie == null ? cookie : setCookie.split(";")[0];
		// For a status of 400 or more getInputStream throws, so the error stream is read; that
		// stream can be null when there is no body, which the loop below checks.
		InputStream in = a.status < 400 ? c.getInputStream() : c.getErrorStream();
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int n; in != null && (n = in.read()) >= 0;) b.write(n);
		// ISO-8859-1 maps each byte to one char, so any bytes decode without failing; non-ASCII
		// text is therefore matched only in part or through escapes.
		a.body = b.toString("ISO-8859-1");
		return a;
	}

	/**
	 * nameValue alternates names and values, so its length must be even. Example: ("a", "x y",
	 * "b", "ü") gives "a=x+y&b=%C3%BC".
	 */
	static Antwort post(String path, String cookie, String... nameValue) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < nameValue.length; i += 2)
			sb.append(i > 0 ? "&" : "").append(URLEncoder.encode(nameValue[i], "UTF-8")).append('=')
					.append(URLEncoder.encode(nameValue[i + 1], "UTF-8"));
		return request(path, "application/x-www-form-urlencoded", sb.toString().getBytes("UTF-8"), cookie);
	}

	/**
	 * No body and no cookie, so each call runs in a fresh session.
	 */
	static Antwort get(String pathAndQuery) throws Exception {
		return request(pathAndQuery, null, null, null);
	}

	/**
	 * URL-encoded because the absolute path goes into a query parameter, where its separators and
	 * any spaces would otherwise be taken as query syntax.
	 */
	static String abs(String confFile) throws Exception {
		return URLEncoder.encode(new File(CONF + confFile).getAbsolutePath(), "UTF-8");
	}

	/**
	 * conn.ini holds the JDBC URL as its whole content; trim drops a trailing newline. The login
	 * is the same gtds/gtds the tests send to the servlets.
	 */
	static Connection verbinden() throws Exception {
		return DriverManager.getConnection(
				new String(Files.readAllBytes(new File(CONF + "conn.ini").toPath()), "ISO-8859-1").trim(), "gtds", "gtds");
	}

	/**
	 * Returns the first column of the first row, or null when there is no row.
	 */
	static String wert(String select) throws Exception {
		try (Connection conn = verbinden(); java.sql.ResultSet rs = conn.createStatement().executeQuery(select)) {
			return rs.next() ? rs.getString(1) : null;
		}
	}

	/**
	 * Deletes every row for the name, then inserts one when wert is not null, so a null value
	 * removes the parameter. New JDBC connections are in auto-commit mode, so the servlets see the
	 * change at once.
	 */
	static void parameter(String name, String wert) throws Exception {
		Connection conn = verbinden();
		PreparedStatement del = conn.prepareStatement("delete from GTDS_PARAMETER where PARAMETER = ?");
		del.setString(1, name);
		del.executeUpdate();
		if (wert != null) {
			PreparedStatement ins = conn.prepareStatement("insert into GTDS_PARAMETER (PARAMETER, WERT) values (?, ?)");
			ins.setString(1, name);
			ins.setString(2, wert);
			ins.executeUpdate();
		}
		conn.close();
	}

	// Xslt
	@Test
	public void xsltTransformsTheXmlOfItsInitParamsOrOfTheRequest() throws Exception {
		// Without parameters the servlet transforms the XML and stylesheet from its init params.
		Antwort a = get("Xslt");
		assertEquals(200, a.status);
		assertTrue(a.body, a.body.contains("<h2>GTDSParamToXML</h2>") && a.body.contains("<a href=\"ParamToXML\">Parameter</a>"));
		a = get("Xslt?xml=" + abs("dynmenu.xml") + "&xsl=" + abs("dynmenu.xsl"));
		// With the raw menu definition as input, the page has no list entries.
		assertTrue(a.body, a.body.startsWith("<html>") && !a.body.contains("<li>"));
		// a file outside the config-dir is refused
		assertEquals(403, get("Xslt?xml=" + new File("pom.xml").getAbsolutePath() + "&xsl=" + abs("dynmenu.xsl")).status);
		// A path that starts inside the config directory but climbs out with ../ is refused as
		// well.
		assertEquals(403, get("Xslt?xsl=" + abs("../ParamToXML.xsl")).status);
	}

	@Test
	public void xsltReportsAMissingStylesheet() throws Exception {
		Antwort a = get("Xslt?xsl=" + abs("fehlt.xsl"));
		// The failure comes back as a text body rather than a transformed page.
		assertTrue(a.body, a.body.startsWith("Fehler bei Transformation"));
	}

	// xmlrw
	@Test
	public void xmlrwGenericAndConfiguredReadTheDatabase() throws Exception {
		Antwort a = get("xmlrw?username=gtds&password=gtds&abteilung_id=1&xmlrwuri=" + abs("dynmenu.xml"));
		// Department 1 gets exactly its two menu entries, in this order.
		assertEquals("<?xml version='1.0' encoding='iso-8859-1'?><dynmenu>"
				+ "<menue><menue_id>1</menue_id><titel>Patienten</titel><url>GTDSParamToXML</url></menue>"
				+ "<menue><menue_id>2</menue_id><titel>Parameter</titel><url>ParamToXML</url></menue></dynmenu>", a.body);
		a = get("xmlrw?username=gtds&password=gtds&abteilung_id=2&xmlrwuri=" + abs("dynmenu.xml"));
		assertTrue(a.body, a.body.endsWith("<titel>Men\u00fc</titel><url>Xslt</url></menue></dynmenu>"));
		// dynmenu answers from its configured definition; department 2's page has the Upload link
		// and no entry from department 1.
		a = get("dynmenu?abteilung_id=2");
		assertTrue(a.body, a.body.contains("<a href=\"FormDataParser\">Upload</a>") && !a.body.contains("Patienten"));
	}

	@Test
	public void xmlrwReportsBadLoginAndBadDefinition() throws Exception {
		Antwort a = get("xmlrw?username=gtds&password=falsch&xmlrwuri=" + abs("dynmenu.xml"));
		assertTrue(a.body, a.body.endsWith("<error>Fehler bei Connect zu Datenbank</error>"));
		a = get("xmlrw?username=gtds&password=gtds&xmlrwuri=" + abs("fehlt.xml"));
		assertTrue(a.body, a.body.endsWith("<error>Fehler in xmlrw</error>"));
		// Both the definition and the stylesheet must lie inside the config directory.
		assertEquals(403, get("xmlrw?username=gtds&password=gtds&xmlrwuri=" + new File("pom.xml").getAbsolutePath()).status);
		assertEquals(403, get("xmlrw?username=gtds&password=gtds&xmlrwuri=" + abs("dynmenu.xml") + "&xsluri=" + new File("pom.xml").getAbsolutePath()).status);
	}

	@Test
	public void xmlrwKnowsItsNameWithoutInitparamsXml() throws Exception {
		// A second server with xmlrw alone, whose config directory holds only conn.ini and
		// dynmenu.xml.
		File dir = Files.createTempDirectory("ohne-initparams").toFile();
		Files.copy(new File(CONF + "conn.ini").toPath(), new File(dir, "conn.ini").toPath());
		Files.copy(new File(CONF + "dynmenu.xml").toPath(), new File(dir, "dynmenu.xml").toPath());
		Server s = new Server(0);
		ServletContextHandler ctx = new ServletContextHandler();
		ServletHolder h = new ServletHolder("xmlrw", xmlrw.class);
		// The directory is given with a trailing separator, in the same form as CONF.
		h.setInitParameter("config-dir", dir.getPath() + File.separator);
		h.setInitParameter("xmlrwuri", "dynmenu.xml");
		ctx.addServlet(h, "/xmlrw");
		s.setHandler(ctx);
		s.start();
		try {
			// base is swapped to the second server's port for one call and restored right after
			// it, so the later tests reach the shared host again.
			String b = base;
			base = "http://127.0.0.1:" + ((ServerConnector) s.getConnectors()[0]).getLocalPort() + "/";
			Antwort a = get("xmlrw?username=gtds&password=gtds&abteilung_id=2&xmlrwuri=" + new File(dir, "dynmenu.xml").getCanonicalPath());
			base = b;
			assertTrue(a.body, a.body.contains("<titel>Upload</titel>"));
		} finally {
			// The files are deleted before the directory, because File.delete removes only an
			// empty directory.
			s.stop();
			new File(dir, "conn.ini").delete();
			new File(dir, "dynmenu.xml").delete();
			dir.delete();
		}
	}

	// ParamToXML
	@Test
	public void paramToXmlTurnsParametersXmlAndMultipartIntoXml() throws Exception {
		// A leading "[]" makes a name a path below the root wurzel; "[1]" and "[2]" make two
		// separate patient elements, and a name without a leading bracket is dropped.
		Antwort a = post("ParamToXML", null, "[]patient[1]name", "M\u00fcller", "[]patient[2]name", "Schmidt", "ohneKlammer", "x");
		assertTrue(a.body, a.body.matches("(?s).*<li>wurzel<ul>\\s*<li>patient<ul>\\s*<li>name = M&uuml;ller</li>.*<li>patient<ul>\\s*<li>name = Schmidt</li>.*"));
		assertFalse(a.body.contains("ohneKlammer"));

		// A text/xml body is taken as the document itself, with anfrage as its root.
		a = request("ParamToXML", "text/xml", "<anfrage><pat_id>7</pat_id></anfrage>".getBytes("ISO-8859-1"), null);
		assertTrue(a.body, a.body.matches("(?s).*<li>anfrage<ul>\\s*<li>pat_id = 7</li>.*"));

		// %5B%5D is "[]"; query parameters are read even when the body is text/plain.
		a = request("ParamToXML?%5B%5Dpat_id=8", "text/plain", "x".getBytes("ISO-8859-1"), null);
		assertTrue(a.body, a.body.contains("<li>pat_id = 8</li>"));

		String b = "----grenze";
		String body = "--" + b + "\r\nContent-Disposition: form-data; name=\"[]titel\"\r\n\r\nBefund\r\nzweite Zeile\r\n"
				+ "--" + b + "\r\nContent-Disposition: form-data; name=\"[]datei\"; filename=\"c:\\daten\\befund.txt\"\r\n"
				+ "Content-Type: text/plain\r\n\r\nZeile 1\r\nZeile 2\r\n--" + b + "--\r\n";
		a = request("ParamToXML", "multipart/form-data; boundary=" + b, body.getBytes("ISO-8859-1"), null);
		// The CRLF inside the text field comes back as a single newline.
		assertTrue(a.body, a.body.contains("<li>titel = Befund\nzweite Zeile</li>"));
		// The file part is saved to a file whose path ends in "_" plus the bare file name from the
		// client path; its content is the part's bytes without the CRLF before the closing
		// boundary.
		String datei = a.body.replaceAll("(?s).*<li>datei = ([^<]*)</li>.*", "$1");
		assertTrue(a.body, datei.endsWith("_befund.txt"));
		assertEquals("Zeile 1\r\nZeile 2", new String(Files.readAllBytes(new File(datei).toPath()), "ISO-8859-1"));
		new File(datei).delete();

		a = get("ParamToXML?xml=" + abs("gtdsmenu.xml"));
		assertTrue(a.body, a.body.contains("<li>menu = Parameter</li>"));
		assertEquals(403, get("ParamToXML?xml=" + new File("pom.xml").getAbsolutePath()).status);
	}

	@Test
	public void paramToXmlGivesAnEmptyDocumentForAnEmptyMultipartBody() throws Exception {
		Antwort a = request("ParamToXML", "multipart/form-data; boundary=x", new byte[0], null);
		// An empty multipart body still yields the root wurzel, with no children.
		assertTrue(a.body, a.body.matches("(?s)<html>\\s*<body>\\s*<ul>\\s*<li>wurzel</li>\\s*</ul>\\s*</body>\\s*</html>\\s*"));
	}

	// GTDSParamToXML: login from the context (gtdsopen.sessioninitiate), checks, context sync, page of process()
	@Test
	public void gtdsParamToXmlLogsInSyncsTheContextAndShowsThePage() throws Exception {
		// Turns on the log table checked below; it is removed in finally.
		parameter("GLOBAL.GTDSLOG", "Ja");
		try {
			// The first request logs in with the credentials from the context fields and sets
			// patient 101.
			Antwort a = post("GTDSParamToXML", null, "[]kontext[]kennung", "gtds", "[]kontext[]passwort", "gtds", "[]kontext[]pat_id", "101");
			assertEquals(200, a.status);
			String sessionid = a.body.replaceAll("(?s).*<li>sessionid = (\\d+)</li>.*", "$1");
			assertTrue(a.body, a.body.contains("<li>servlet = GTDSParamToXML</li>") && a.body.contains("<li>pat_id = 101</li>"));
			// the same session, another patient: set in gtdsopen's context, the tumour cleared, logged
			a = post("GTDSParamToXML", a.cookie, "[]kontext[]pat_id", "102");
			assertTrue(a.body, a.body.contains("<li>sessionid = " + sessionid + "</li>") && a.body.contains("<li>pat_id = 102</li>"));
			assertEquals("102", wert("select PAT_ID from GTDSOPEN_SESSION where SESSIONID = " + sessionid));
			// The newest log entry for patient 102 names the servlet.
			assertEquals("GTDSParamToXML", wert("select max(KENNUNG) from GTDSLOG where PAT_ID = 102"));
		} finally {
			parameter("GLOBAL.GTDSLOG", null);
		}
		// A request with no login and no session is redirected.
		assertEquals(302, get("GTDSParamToXML").status);
	}

	@Test
	public void gtdsParamToXmlChecksLoginPermissionAndPasswordChange() throws Exception {
		Antwort a = post("GTDSParamToXML", null, "[]kontext[]kennung", "gtds", "[]kontext[]passwort", "falsch");
		// The failed login leaves nothing usable in the session, so the next request with its
		// cookie is redirected.
		a = post("GTDSParamToXML", a.cookie);
		assertEquals(302, a.status);

		parameter("SERVLET.GTDSPARAMTOXML.ERLAUBT", "Nein");
		parameter("PASSWORT.AENDERN", "Ja");
		try {
			a = post("GTDSParamToXML", null, "[]kontext[]kennung", "gtds", "[]kontext[]passwort", "gtds");
			assertTrue(a.body, a.body.startsWith("Keine Berechtigung f") && a.body.contains("dieses Servlet: GTDSParamToXML"));
			// Same session again: the password change is reported.
			a = post("GTDSParamToXML", a.cookie);
			assertTrue(a.body, a.body.contains("Das Passwort muss ge"));
		} finally {
			parameter("SERVLET.GTDSPARAMTOXML.ERLAUBT", null);
			parameter("PASSWORT.AENDERN", null);
		}
	}

	// GTDSOpen: a session, then services of gtdsopen (and pat.neuerpatient) with its id
	@Test
	public void gtdsOpenStartsASessionAndCallsTheServices() throws Exception {
		// sessionInitiate with an empty context; the session id is cut out of its answer.
		Antwort a = post("GTDSOpen", null, "kennung", "gtds", "passwort", "gtds", "service", "sessionInitiate", "param1", "<kontext/>");
		String sid = a.body.replaceAll(".*<sessionid>(\\d+)</sessionid>.*", "$1");
		// "&" is escaped inside the XML parameter and comes back escaped in getPatient's answer.
		a = post("GTDSOpen", null, "kennung", "gtds", "passwort", "gtds", "sessionid", sid, "service", "NEUERPATIENTKOMPLETT",
				"param1", "<patient><name>Neu &amp; Co</name><vorname>Nina</vorname><geburtsdatum>03.04.1970</geburtsdatum></patient>");
		String patid = a.body.replaceAll("<patientenid>(\\d+)</patientenid>", "$1");
		// a tumour the database does not take answers its error, not the patient's id
		Antwort mitTumor = post("GTDSOpen", null, "kennung", "gtds", "passwort", "gtds", "sessionid", sid, "service", "NEUERPATIENTKOMPLETT",
				"param1", "<patient><name>Mit</name><tumor><diagnosedatum>01.02.2020</diagnosedatum></tumor></patient>");
		assertTrue(mitTumor.body, mitTumor.body.startsWith("<fehler>") && !mitTumor.body.contains("patientenid"));
		a = post("GTDSOpen", null, "kennung", "gtds", "passwort", "gtds", "sessionid", sid, "service", "getPatient", "param1", "<pat_id>" + patid + "</pat_id>");
		assertTrue(a.body, a.body.startsWith("<rueckgabe><code>0</code>")
				&& a.body.contains("<name>Neu &amp; Co</name><vorname>Nina</vorname><geburtsdatum>03.04.1970</geburtsdatum>"));
		// over 1000 characters: passed in pieces (gtdsopen.initanfrage/addanfrage/getanfrage), then the call
		char[] lang = new char[1200];
		// 1200 characters, more than the 1000 named above.
		java.util.Arrays.fill(lang, 'x');
		a = post("GTDSOpen", null, "kennung", "gtds", "passwort", "gtds", "sessionid", sid, "service", "getPatient",
				"param1", "<anfrage><pat_id>" + patid + "</pat_id><notiz>" + new String(lang) + "</notiz></anfrage>");
		assertTrue(a.body, a.body.contains("<pat_id>" + patid + "</pat_id><name>Neu &amp; Co</name>"));
		a = post("GTDSOpen", null, "kennung", "gtds", "passwort", "gtds", "sessionid", "0", "service", "getPatient", "param1", "<pat_id>1</pat_id>");
		// Session 0 is unknown, so the call answers code -1 and a hint instead of running.
		assertEquals("<rueckgabe><code>-1</code><hinweis>Sitzung 0 ist beendet oder unbekannt</hinweis><ergebnis></ergebnis></rueckgabe>", a.body);
	}

	@Test
	public void gtdsOpenReportsBadLoginAndMissingParameter() throws Exception {
		Antwort a = post("GTDSOpen", null, "kennung", "gtds", "passwort", "falsch", "service", "getPatient", "param1", "x");
		// A wrong password fails before any service runs.
		assertEquals("<fehler>SQLException: keine Verbindung zur Datenbank</fehler>", a.body);
		a = post("GTDSOpen", null, "kennung", "gtds", "passwort", "gtds", "service", "sessionInitiate");
		// The error names the service in upper case.
		assertTrue(a.body, a.body.startsWith("<fehler>Keine Parameter f") && a.body.endsWith("Service SESSIONINITIATE</fehler>"));
		a = post("GTDSOpen", null, "kennung", "gtds", "passwort", "gtds", "param1", "<pat_id>1</pat_id>");
		// Without a service parameter the answer is code -1 with a hint.
		assertTrue(a.body, a.body.contains("<code>-1</code><hinweis>Unbekannter Service</hinweis>"));
	}

	// FormDataParser
	@Test
	public void formDataParserParsesTheUploadAndRemovesItsFile() throws Exception {
		// nanoTime makes the name unique, so the file check cannot match files from other runs.
		String name = "fdp" + System.nanoTime() + ".txt";
		String body = "--b\r\nContent-Disposition: form-data; name=\"f\"; filename=\"" + name + "\"\r\n"
				+ "Content-Type: text/plain\r\n\r\nInhalt\r\n--b--\r\n";
		Antwort a = request("FormDataParser", "multipart/form-data; boundary=b", body.getBytes("ISO-8859-1"), null);
		assertTrue(a.body, a.body.startsWith("fertig in "));
		// Files in java.io.tmpdir that end in "_" plus the upload's name; none may remain after
		// the servlet has answered.
		File[] f = new File(System.getProperty("java.io.tmpdir")).listFiles((d, n) -> n.endsWith("_" + name));
		assertEquals(0, f.length);
	}
}
