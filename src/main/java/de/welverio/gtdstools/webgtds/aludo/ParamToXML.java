package de.welverio.gtdstools.webgtds.aludo;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.dom.DOMSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * &Uuml;berf&uuml;hrt die Parameter eines Requests in ein XML-Dokument und
 * transformiert dieses optional &uuml;ber ein XSLT-Dokument f&uuml;r die Ausgabe.
 * <br>
 *
 */
public class ParamToXML extends Xslt
{
	String fileDir;
	boolean createTempFile														= false;
	boolean log_transform														= true;

	String XSLDokument															= "paramToXML.xsl";
	String chartXSLDokument														= null;

	/**
	 * Initialisiert den Servlet
	 *
	 * @throws ServletException
	 */
	@Override
	public void init() throws ServletException
	{
		super.init();
		XSLDokument = configDir + File.separator + "ParamToXML.xsl";

		// zum Debuggen Logging nutzen
		if (getInstallationParameter("log_transform").equals("0"))
		{
			// explizit deaktiviert
			log_transform = false;
		}
		else if (debug)
		{
			// sonst wird entsprechend des Debug-Flags aktiviert
			log_transform = true;
		}
	}

	/**
	 * Erfuellt GET-Requests: das im URL-Parameter &quot;xml&quot; angegebene Dokument wird
	 * mit dem konfigurierten Stylesheet transformiert und als HTML ausgegeben.<br>
	 *
	 * @param req HttpServletRequest
	 * @param res HttpServletResponse
	 *
	 * @throws IOException
	 * @throws ServletException
	 */
	@Override
	public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException
	{
		// xml-Parameterwert als URI
		String xmluri = req.getParameter("xml");
		if (!inConfigDir(xmluri))
		{
			res.sendError(HttpServletResponse.SC_FORBIDDEN);
			return;
		}

		ServletOutputStream out = res.getOutputStream();
		ByteArrayOutputStream bout = new ByteArrayOutputStream();

		res.setContentType("text/html");

		if(!transform(xmluri, XSLDokument, bout))
		{
			res.setContentType("text/plain");

			out.println("Fehler bei Transformation");

			if(bout != null)
			{
				out.println(bout.toString());
			}
		}
		else
		{
			res.setContentType("text/html");

			out.print(bout.toString("iso-8859-1"));
		}
	}

	/**
	 * Erfuellt POST-Requests: die uebergebenen Parameter werden in ein XML-Dokument
	 * umgewandelt und dieses transformiert in den Response geschrieben.<br>
	 *
	 * @param req HttpServletRequest
	 * @param res HttpServletResponse
	 *
	 * @throws IOException
	 * @throws ServletException
	 */
	@Override
	public void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException
	{
		Hashtable parameter = new Hashtable();
		Hashtable fileHash = new Hashtable();

		// HTML-Formular-Parameter in XML-Dokument umwandeln
		Document pXml = parametersToXML(req, parameter, fileHash);

		// XML-Dokument transformieren und ausgeben
		transformXMLtoResponse(pXml, res);
	}

	/**
	 * Wandelt die &uuml;bergebenen HTML-Parameter in ein XML-Dokument um und gibt
	 * dieses zur&uuml;ck.<br>
	 *
	 * @param req HttpServletRequest
	 * @param parameter Hashtable Nimmt die Parameter des Requests auf
	 * @param fileHash Hashtable Nimmt die hochgeladenen Dateiparameter auf
	 *
	 * @return Document
	 *
	 * @throws IOException
	 */
	public Document parametersToXML(HttpServletRequest req, Hashtable parameter, Hashtable fileHash) throws IOException
	{
		String contentType = req.getContentType();

		if(debug)
		{
			System.out.println("parametersToXML:");

			System.out.println("\tAuthType: " + req.getAuthType());
			System.out.println("\tServerPort: " + req.getServerPort());
			System.out.println("\tScheme: " + req.getScheme());
			System.out.println("\tUserPrincipal: " + req.getUserPrincipal());
			System.out.println("\tRemoteUser: " + req.getRemoteUser());
			System.out.println("\tContentType: " + contentType);
		}


		Document pXml = null;
		if(contentType == null)
		{
			contentType = "";
		}

		// Die Eingabeparameter werden in einem Dokument mit dem Wurzelelement <wurzel/>
		// gesammelt.
		if(!contentType.equals("text/xml"))
		{
			pXml = XMLTool.StringToXML("<?xml version=\"1.0\" encoding=\"iso-8859-1\"?>" + "\n<wurzel/>");
			Element rootEl = pXml.getDocumentElement();

			TreeMap recmap = new TreeMap();
			String ct = req.getHeader("Content-Type");
			if(ct == null)
			{
				ct = "                                 ";
			}

			if(debug)
			{
				System.out.println("\tContent-Type:" + ct.substring(0, Math.min(19, ct.length())) + ":");
			}

			Enumeration e;
			if(!ct.startsWith("multipart/form-data"))
			{

				// Aufsammeln der Parameter des Requests
				e = req.getParameterNames();

				while(e.hasMoreElements())
				{

					String p = (String) e.nextElement();
					parameter.put(p, req.getParameter(p));
				}
				e = parameter.keys();
			}
			else
			{
				FormDataParser fdp = new FormDataParser();
				if(fileDir != null)
				{
					fdp.fileDir = new File(fileDir);
				}
				fdp.createTempFile = createTempFile;
				fdp.parse(req, parameter);
				if(parameter.isEmpty())
				{
					System.err.println("Fehler bei Parsen von " + "multipart/form-data");
					return pXml;
				}
				e = parameter.keys();
			}

			TreeSet paraNames = new TreeSet();
			while(e.hasMoreElements())
			{
				paraNames.add(e.nextElement());
			}

			Iterator paraNamesIterator = paraNames.iterator();
			while(paraNamesIterator.hasNext())
			{

				// Parameter
				String s = (String) paraNamesIterator.next();
				Object o = parameter.get(s);

				if(debug)
				{
					if(o != null)
					{
						System.out.println("\tParameter:" + s + "=" + o + " (" + o.getClass().getName() + ")");
					}
					else
					{
						System.out.println("\tParameter:" + s + "=" + o);
					}
				}
				int ende = s.lastIndexOf(']');
				if(ende > 0)
				{
					String r = s.substring(0, ende);
					String elName = s.substring(ende + 1).replace('-', 'x');

					Element el = pXml.createElement(elName);

					String inhalt = "";
					if(o instanceof FormDataParser.FileParameter)
					{
						inhalt = ((FormDataParser.FileParameter) o).content;

						fileHash.put(inhalt, o);
					}
					else
					{
						inhalt = (String) o;

						// Zeilenumbrueche \r\n durch \n ersetzen
						inhalt = XMLTool.replaceString(inhalt, "\r\n", "\n");
					}

					Text t = pXml.createTextNode(inhalt);
					el.appendChild(t);

					// Satz-Elemente aus den [..]-Abschnitten des Parameternamens aufbauen bzw. wiederverwenden
					Element recEl, childRecEl = el;
					boolean abbruch = false;
					int recEnde = r.length();

					while(!abbruch)
					{
						String recName;

						String suchRec = r.substring(0, recEnde) + "]";

						if(recmap.containsKey(suchRec))
						{
							recEl = (Element) recmap.get(suchRec);

							abbruch = true;
						}
						else
						{
							suchRec = suchRec.substring(0, suchRec.length() - 1); //]-Klammer wegwerfen
							int recNameBeginn = suchRec.lastIndexOf(']') + 1;
							if(recNameBeginn > 0)
							{
								recName = suchRec.substring(recNameBeginn);

								int recNameEnde = recName.indexOf('[');
								if(recNameEnde > 0)
								{
									recName = recName.substring(0, recNameEnde);

									recEl = pXml.createElement(recName);

									recmap.put(suchRec + "]", recEl);

									recEnde = suchRec.lastIndexOf(']');
								}
								else
								{
									recEl = rootEl;
									abbruch = true;
								}
							}
							else
							{
								recEl = rootEl;
								abbruch = true;
							}
						}
						recEl.appendChild(childRecEl);
						childRecEl = recEl;
					}
				}
			}
		}
		else
		{
			// offenbar ein XML-Dokument empfangen
			BufferedInputStream bis = new BufferedInputStream(req.getInputStream());
			pXml = XMLTool.InputStreamToXML(bis);
		}
		if(debug)
		{
			System.out.println("\tErgebnis nach Parametertransformation:\n" + XMLTool.XMLToString(pXml.getDocumentElement(), "iso-8859-1", false, false) + "\n---");
		}

		return pXml;
	}

	/**
	 * Erzeugt die Ausgabe auf dem Ausgabestrom des Response-Objektes.
	 *
	 * @param pXml Document Ein XML-Dokument, das mit dem Ressourcen-XSLT transformiert werden soll
	 * @param res HttpServletResponse Der Response, auf den die Daten zur&uuml;ck geschrieben werden sollen.
	 *
	 * @throws ServletException
	 * @throws IOException
	 */
	public void transformXMLtoResponse(Document pXml, HttpServletResponse res) throws ServletException, IOException
	{
		transformXMLtoResponse(pXml, XSLDokument, res);
	}

	/**
	 * Erzeugt die Ausgabe auf dem Ausgabestrom des Response-Objektes.
	 *
	 * @param pXml Document Ein XML-Dokument, das mit dem Ressourcen-XSLT-Dokument
	 * transformiert werden soll
	 * @param paramXSLDokument String Das XSLT-Dokument, mit dem das pXml
	 * transformiert werden soll (wird benutzt, falls es nicht null oder leer ist
	 * und nicht auf generisch.xsl endet)
	 * @param res HttpServletResponse Der Response, auf den die Daten zur&uuml;ck geschrieben werden sollen.
	 *
	 * @throws ServletException
	 * @throws IOException
	 */
	public void transformXMLtoResponse(Document pXml, String paramXSLDokument, HttpServletResponse res) throws ServletException, IOException
	{
		transformXMLtoResponse(pXml, paramXSLDokument, chartXSLDokument, res);
	}

	/**
	 * Erzeugt die Ausgabe auf dem Ausgabestrom des Response-Objektes.
	 *
	 * @param pXml Document Ein XML-Dokument, das mit dem Ressourcen-XSLT-Dokument
	 * transformiert werden soll
	 * @param paramXSLDokument String Das XSLT-Dokument, mit dem das pXml transformiert werden soll
	 * (wird benutzt, falls es nicht null oder leer ist und nicht auf generisch.xsl endet)
	 * @param chartXSLDokument String Das XSLT-Dokument, das die evtl. im Quell-XML enthaltenen Charts aufbereitet.
	 * @param res HttpServletResponse Der Response, auf den die Daten zur&uuml;ck geschrieben werden sollen.
	 *
	 * @throws ServletException
	 * @throws IOException
	 */
	public void transformXMLtoResponse(Document pXml, String paramXSLDokument, String chartXSLDokument, HttpServletResponse res) throws ServletException, IOException
	{
		// im Debug-Modus Konfigurationsdaten neu lesen
		if(debug)
		{
			init();
		}

		// Charts bearbeiten
		if(!nullToEmpty(chartXSLDokument).equals(""))
		{
			if(debug)
			{
				System.out.println("chart: " + chartXSLDokument);
			}
			processCharts(pXml, chartXSLDokument, "");
		}

		if(debug && log_transform)
		{
			init();

			System.out.println("transforming: " + XMLTool.XMLToString(pXml, "iso-8859-1", true, false));
		}

		ServletOutputStream out = res.getOutputStream();
		ByteArrayOutputStream bout = new ByteArrayOutputStream();

		if(nullToEmpty(contentType).equals(""))
		{
			res.setContentType("text/html");
		}
		else
		{
			if(debug)
			{
				System.out.println("Content-Type:" + contentType);
			}

			res.setContentType(contentType);
		}

		if(pXml == null)
		{
			res.setContentType("text/plain");
			out.println("Kein Dokument f\ufffdr Tranformation");
			return;
		}

		try
		{
			pXml.normalize();
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
			try
			{
				System.err.println(XMLTool.XMLToString(pXml));
			}
			catch(Exception ex)
			{
				ex.printStackTrace(System.err);
			}
		}

		if(nullToEmpty(paramXSLDokument).equals("") || nullToEmpty(paramXSLDokument).endsWith("generisch.xsl"))
		{
			res.setContentType("text/xml");
			out.println(XMLTool.XMLToString(pXml, "iso-8859-1", false, false));
		}
		else
		{
			if(!transform(new DOMSource(pXml), paramXSLDokument, bout))
			{
				res.setContentType("text/plain");
				out.println("Fehler bei Transformation");

				if(bout != null)
				{
					out.println(bout.toString());
				}
			}
			else
			{
				if(paramXSLDokument.endsWith("generisch.xsl"))
				{
					res.setContentType("text/xml");
					out.println(XMLTool.XMLToString(pXml));
				}
				else
				{
					if(nullToEmpty(contentType).equals(""))
					{
						res.setContentType("text/html");
					}
					else
					{
						res.setContentType(contentType);
					}

					bout.writeTo(out);
				}
			}
		}
	}
}
