/*
 * Serves the result of an XSLT transformation over HTTP and offers the same transformation, plus
 * chart drawing, to other code. init locates the configuration directory, reads initparams.xml
 * into installationParamHash and sets the debug and timing flags from it. doGet and doPost take
 * the XML and XSL paths from the request or from the servlet's init parameters, refuse paths
 * outside the configuration directory, and transform into a buffer before writing the response.
 * Compiled stylesheets live in xslHash, keyed by the XSL path, and are shared by transform and
 * processCharts. transform recompiles an entry when the file on disk is newer than the cached
 * copy.
 */
package de.welverio.gtdstools.webgtds.aludo;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.GenericServlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.EntityReference;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Xslt extends HttpServlet {
    /**
     * init sets debug and zeitmessen from the installation parameters of the same names; only the
     * exact value 1 turns them on.
     */
    boolean debug = false;
    boolean zeitmessen = false;
    /**
     * Maps an XSL path to a TemplatesInfo and is shared by all requests to this servlet instance;
     * entries are replaced but never removed.
     */
    Hashtable xslHash = new Hashtable();
    String configDir;
    Document initParams;
    /**
     * Parameter name to value from initparams.xml; an empty element stores null, which
     * getInstallationParameter reports as an empty string.
     */
    HashMap installationParamHash = new HashMap();
    String servletName;
    String contentType;
    
    /**
     * A compiled stylesheet together with the time it was compiled, in milliseconds since the
     * epoch, which transform compares with the file's lastModified to detect edits.
     */
    private class TemplatesInfo
    {
      Templates templates;
      long parseTime;
    } 

    public Xslt() {
        if (debug) System.out.println("INIT (Xslt): "+ getClass().getName());
    }
 
    /**
     * Reads the parameters in two passes: first every child element of the root, then the children
     * of the first element anywhere in the document whose tag equals the servlet's short name,
     * which overwrite earlier values of the same name.
     */
    private void processInitParams()
    {
        if (initParams == null)
        {
            System.err.println(configDir +File.separator +"initparams.xml not processed");
            return;
        }
        
        // alle params auswerten
        Node col;
        for (col= initParams.getDocumentElement().getFirstChild(); col!= null; col= col.getNextSibling())
        {
            if (col.getNodeType() == Node.ELEMENT_NODE)
            {
                String colName= col.getNodeName();
                String colValue= null;

                // Text and entity-reference text are joined: text x, then an entity reference
                // whose first child is the text &, then text y give x&y. Any other node after the
                // first text drops the parameter entirely, while a first child that is not text
                // skips the loop and stores an empty string.
                if (col.getFirstChild() != null)
                {
                    // Wert kann Text und Entity-Referenzen enthalten
                    Node currNode= col.getFirstChild();
                    colValue= "";
                    while(currNode.getNodeType() == Node.TEXT_NODE)
                    {
                        colValue += currNode.getNodeValue();
                        currNode= currNode.getNextSibling();
                        if (currNode != null && currNode.getNodeType() == Node.ENTITY_REFERENCE_NODE)
                        {
                            EntityReference er= (EntityReference)currNode;
                            Node erCurrNode= er.getFirstChild();
                            if (erCurrNode.getNodeType() != Node.TEXT_NODE)
                            {
                                colValue= null; // Abbruch
                                break;
                            }
                            colValue += erCurrNode.getNodeValue();
                            currNode= currNode.getNextSibling();
                        }
                        
                        if (currNode == null)
                            break;
                        
                        if (currNode.getNodeType() != Node.TEXT_NODE)
                        {
                            colValue= null; // Abbruch
                            break;
                        }
                    }
                    if (colValue != null)
                        installationParamHash.put(colName, colValue);
                }
                else
                {
                    // An empty element stores the name with a null value.
                    installationParamHash.put(colName, colValue);
                }
            }
        }
        
        // servletparams nachlesen, ggf. ueberschreiben
        NodeList nl= initParams.getDocumentElement().getElementsByTagName(servletName);
        if (nl.getLength() > 0)
        {
            for (col= nl.item(0).getFirstChild(); col!= null; col= col.getNextSibling())
            {
                if (col.getNodeType() == Node.ELEMENT_NODE)
                {
                    String colName= col.getNodeName();
                    String colValue= null;

                    if (col.getFirstChild() != null)
                    {
                        // In the servlet section only an element holding exactly one text node
                        // overrides; an empty one stores null, and mixed content leaves the
                        // earlier value in place.
                        colValue= col.getFirstChild().getNodeValue();
                        if (col.getFirstChild().getNextSibling() == null && col.getFirstChild().getNodeType() == Node.TEXT_NODE)
                            installationParamHash.put(colName, colValue);
                    }
                    else
                    {
                        installationParamHash.put(colName, colValue);                        
                    }
                }
            }
        }
    }
    
    
    /**
     * Never returns null: missing names and null values both give an empty string.
     */
    protected String getInstallationParameter(String param)
    {
        String res = (String)installationParamHash.get(param);
        if (res == null)
            res = "";
        return res;
    }
    
    private void printInstallationParameters()
    {
        System.out.println("printInstallationParameters:"+ getServletName());
        Set s= installationParamHash.keySet();
        if (s == null) return;
        Iterator it = s.iterator();
        while (it.hasNext())
        {
            String k= (String)it.next();
            System.out.println(k +":"+ (String)installationParamHash.get(k));
        }
    }
    
    
    /**
     * The init parameter config-dir wins. Otherwise the real path of the web application root is
     * cut just before its last occurrence of tomcat, so /opt/app/tomcat/webapps/x/ becomes
     * /opt/app/. With no tomcat, or one at position 0, the path stays whole, and a root the
     * container cannot map to a file path gives an empty string.
     */
    public static String getConfigDir(GenericServlet servlet)
    {
        String configDir = servlet.getInitParameter("config-dir");
        if (configDir == null)
        {
            ServletContext sc = servlet.getServletContext();
            configDir = sc.getRealPath("/");
            
            // Pfad vor dem letzten "tomcat" als Konfigurationsverzeichnis verwenden
            if (configDir != null && configDir.lastIndexOf("tomcat") > 0)
                configDir = configDir.substring(0, configDir.lastIndexOf("tomcat"));
            if (configDir == null)
                configDir = "";
        }
        return configDir;
    }
    
    public void init() throws ServletException
    {
        super.init();

        configDir = getConfigDir(this);
        contentType= getInitParameter("Content-Type");
        servletName = getServletName();
        // Keeps only the part after the last dot, so de.x.Report becomes Report, while a name
        // without a dot is kept whole; this short name selects the servlet's own section in
        // initparams.xml.
        servletName = servletName.substring(servletName.lastIndexOf(".")+ 1);

        // Parameters must be loaded before the debug and zeitmessen checks below, which read them.
        initParams= XMLTool.FileToXML(configDir +File.separator +"initparams.xml");
        if (initParams == null)
        {
            System.err.println(configDir +File.separator +"initparams.xml not processed");
        }
        else
        {
            processInitParams();
        }
        if (getInstallationParameter("debug").equals("1"))
        {
            debug= true;
            // XMLTool.debug is static, so this switches on debug output for every user of XMLTool,
            // not just this servlet.
            XMLTool.debug= true;
            printInstallationParameters();
        }
        else
        {
            debug= false;
        }
        if (getInstallationParameter("zeitmessen").equals("1"))
        {
            zeitmessen= true;
        }
        else
        {
            zeitmessen= false;
        }
    }
    
    public void doGet(HttpServletRequest req, HttpServletResponse res)
                    throws java.io.IOException, ServletException {
        // GET and POST are handled alike.
        doPost(req,res);
    }
    
    public void doPost(HttpServletRequest req, HttpServletResponse res)
            throws java.io.IOException, ServletException {
        Zeitmessung zm= null;
        if (zeitmessen)
        {
        zm= new Zeitmessung();
        zm.add("anfang doPost");
        }
        // The request parameters xml and xsl take precedence; otherwise the init parameters xmluri
        // and xsluri are appended to configDir by plain string concatenation, with no separator
        // added.
        String xsluri= nullToEmpty(req.getParameter("xsl"));
        String xmluri= nullToEmpty(req.getParameter("xml"));
        
        if (xsluri.equals(""))
            xsluri= configDir +getInitParameter("xsluri");
        if (xmluri.equals(""))
            xmluri= configDir +getInitParameter("xmluri");
        // Both resolved paths must lie inside configDir; otherwise the request gets 403 and
        // nothing is transformed.
        if (!inConfigDir(xmluri) || !inConfigDir(xsluri))
        {
            res.sendError(HttpServletResponse.SC_FORBIDDEN);
            return;
        }
        
        ServletOutputStream out= res.getOutputStream();
        // Output is buffered so that a failed transformation can still switch to a plain-text
        // error page, because nothing has been written to the response yet.
        ByteArrayOutputStream    bout = new ByteArrayOutputStream();
        if (!transform(xmluri, xsluri, bout))
        {
            res.setContentType("text/plain");
            out.println("Fehler bei Transformation");
            if (bout != null)
                out.println(bout.toString());
        }
        else
        {
            if (nullToEmpty(contentType).equals(""))
                res.setContentType("text/html");
            else
                res.setContentType(contentType);
            // Decoding as ISO-8859-1 maps each byte to one char below 256, which
            // ServletOutputStream.print writes back as a single byte, so the client receives the
            // transformation output byte for byte whatever its encoding.
            out.print(bout.toString("iso-8859-1"));
        }
        if (zeitmessen)
        {
            zm.add("ende doPost");
            System.out.println(servletName +":\n"+ zm.ergebnis());
        }
    }
    
    /**
     * True if uri is empty or names a file inside configDir, so a request names no file elsewhere.
     */
    boolean inConfigDir(String uri) throws IOException
    {
        return nullToEmpty(uri).equals("") || XMLChartAPI.isInsideDir(new File(configDir), new File(uri));
    }
    
    /**
     * Command-line use without a servlet container: init never runs, so debug stays off and no
     * configuration is read; without a third argument the result goes to standard output.
     */
    public static void main (String args[]) throws java.io.IOException
    {
        Xslt xsl= new Xslt();
        
        if (args.length < 2)
        {
            System.err.println(xsl.getClass().getName() +" xmluri xsluri [result]");
            return;
        }
        
        if (args.length == 3)
        {
            xsl.transform(args[0], args[1], args[2]);
        }
        else
        {
            xsl.transform(args[0], args[1], (String)null);
        }
    }

    /**
     * Writes to outFile, or to standard output when it is null; a file that cannot be created
     * throws before any transformation starts.
     */
    public boolean transform(String xmluri, String xsluri, String outFile) throws java.io.FileNotFoundException
    {
        if (debug)
            System.out.println("\ntransforming XML: " +xmluri);
        OutputStream out;
        if (outFile == null)
            out= System.out;
        else
            out= new FileOutputStream(outFile);
        boolean result= transform(new StreamSource(xmluri), xsluri, out);
        if (outFile != null)
            try
            {
                out.close();
            }
            catch (IOException e)
            {
                System.err.println(e.getMessage());
            }
        return result;
    }

    public boolean transform(String xmluri, String xsluri, OutputStream out)
    {
        if (debug)
            System.out.println("\ntransforming XML: " +xmluri);
        return transform(new StreamSource(xmluri), xsluri, out);
    }

    /**
     * Reuses the cached compiled stylesheet unless the XSL file changed after it was compiled,
     * writes the result to out and closes out after a successful run. Returns false with a message
     * on standard error for any TransformerException, which includes stylesheet parse errors, and
     * for any IOException.
     */
    public boolean transform(Source xmlStream, String xsluri, OutputStream out)
    {
        if (debug)
            System.out.println("\nusing XSL: " +xsluri);

        try
        {
            TemplatesInfo    templatesInfo= null;
            Zeitmessung z= new Zeitmessung();
            
            if (xslHash == null) xslHash = new Hashtable();
            
            File xslFile= new File(xsluri);
            // Stays 0 when xsluri is not an existing local file, for instance a URL; such a cached
            // stylesheet is then never recompiled.
            long lastModified= 0;
            long lastParseTime= 0;
            
            if (xslFile.exists())
                lastModified= xslFile.lastModified();
            
            if (xslHash.containsKey(xsluri))
            {
                templatesInfo = (TemplatesInfo) xslHash.get(xsluri);
                if (templatesInfo != null && lastModified > 0)
                {
                    lastParseTime= templatesInfo.parseTime;

                    // XSL-Datei nach dem letzten Parsen geaendert: neu einlesen
                    if (lastParseTime < lastModified)
                    {
                        if (debug)
                            System.out.println("Datei "+ xsluri +" wurde ge\ufffdndert.");
                        templatesInfo = null;
                    }
                }
            }
            if (templatesInfo == null)
            {
                templatesInfo = new TemplatesInfo();
                        
                // Transformer holen (z.B. Apache- oder SUN-Variante)
                TransformerFactory tFactory = TransformerFactory.newInstance();
                
                if (debug) System.out.println("TransformerFactory:"+ tFactory.getClass().getName());
                z.add("tfactory");
                
                synchronized (tFactory)
                {
                    templatesInfo.templates = tFactory.newTemplates(new StreamSource(xsluri));
                    templatesInfo.parseTime= System.currentTimeMillis();
                }
                if (templatesInfo.templates == null) 
                {
                    System.err.println("Fehler in xsluri:"+ xsluri);
                    // The message goes into out, so a caller that shows the buffer on failure, as
                    // doPost does, displays it.
                    out.write(("Fehler in xsldatei").getBytes());
                    return false;
                }
                z.add("templates");
                if (debug) System.out.println("put xslHash:"+ xsluri +":"+ templatesInfo.templates.toString());
                // Replaces any outdated entry under the same key.
                xslHash.put(xsluri, templatesInfo);
            }
            // A new Transformer is created for each call because a Templates object may be shared
            // between threads, while a Transformer may not.
            templatesInfo.templates.newTransformer().transform(xmlStream, new StreamResult(out));
            out.close();
            z.add("transform");
            if (debug)
            {
                synchronized (System.out)
                {
                    synchronized (z)
                    {
                        System.out.println(z.ergebnis());
                    }
                }
            }
            return true;
        }
        catch (TransformerException e)
        {
          System.err.println(e.getMessageAndLocation());
          return false;  
        }
        catch (IOException e)
        {
          System.err.println(e.getMessage());
          return false;  
        }
    }
    
    /**
     * Lets missing request and init parameters be treated as empty strings.
     */
    public static String nullToEmpty(String str)
    {
        if (str == null) return "";
        return str;
    }
    
    /**
     * Only maps null to an empty string, exactly like nullToEmpty; no servlet or file system is
     * consulted.
     */
    public static String getConfigDir(String str)
    {
        if (str == null) return "";
        return str;
    }

    /**
     * Sends a file's bytes as the response body. A null file sends a plain-text not-found message
     * instead, and a null mimeType leaves the content type unset. The input file is closed even if
     * copying fails, and the response stream is left open.
     */
    public void fileResponse(HttpServletResponse response, File returnFile,
                             String mimeType) throws java.io.IOException
    {
        if (returnFile == null)
        {
            response.setContentType("text/plain");
            response.getOutputStream().println("Datei nicht gefunden (Xslt)");
            return;
        }
        if (mimeType != null)
        {
            response.setContentType(mimeType);
        }
        if (debug)
            System.out.println("fileResponse:"+ returnFile.getAbsolutePath());
        OutputStream out= response.getOutputStream();
        BufferedInputStream in= new BufferedInputStream(new FileInputStream(returnFile));
        try
        {
            // Copies one byte at a time; the BufferedInputStream keeps this from becoming one read
            // from disk per byte.
            for (int b= in.read(); b != -1; b= in.read())
            {
                out.write(b);
            }
        }
        finally
        {
            in.close();
        }
    }

    /**
     * Charttransformation incl. Zeichnen
     *
     * Die Chartdaten und -options werden per XSL erzeugt und die Charts dann gezeichnet.
     * @param pXml package-document
     * @param paramXSLDokument transformationsvorschrift
     * @param prefix pfad für Dateinamen aller neu zu erstellenden Grafiken
     */
    public void processCharts(Document pXml, String paramXSLDokument, String prefix)
    {
        if (pXml == null)
        {
            if (debug) System.out.println("Kein Dokument f\ufffdr Transformation");
            return;
        }
        if (nullToEmpty(paramXSLDokument).equals(""))
        {
            if (debug) System.out.println("Kein XSL-Dokument f\ufffdr Transformation");
            return;
        }
        try
        {
            pXml.normalize();
            DOMSource dS= new DOMSource(pXml);
            DOMResult dR= new DOMResult();

            Templates templates= null;
            
            // Unlike transform, a cached stylesheet is used here without checking the file date.
            // In debug mode the stylesheet is always recompiled and the cache entry overwritten,
            // so edits show up while debugging.
            if (xslHash.containsKey(paramXSLDokument) && !debug)
            {
                templates= ((TemplatesInfo)xslHash.get(paramXSLDokument)).templates;
            }
            else
            {
                TransformerFactory tFactory = TransformerFactory.newInstance();
                synchronized (tFactory)
                {
                    templates= tFactory.newTemplates(new StreamSource(paramXSLDokument));
                    if (debug) System.out.println("xslHash:"+ paramXSLDokument +":"+ templates.toString());
                    TemplatesInfo templatesInfo= new TemplatesInfo();
                    templatesInfo.templates= templates;
                    templatesInfo.parseTime= System.currentTimeMillis();
                    xslHash.put(paramXSLDokument, templatesInfo);
                }
            }
            if (templates == null)
            {
                return;
            }
            // Transforms into a DOM rather than a stream, so the chart elements can be selected
            // from the result directly.
            templates.newTransformer().transform(dS, dR);
            Node res= dR.getNode();
            if (res == null)
            {
                return;
            }
            
            if (debug)
            {
                System.out.println("ChartXML:\n"+ XMLTool.XMLToString(res) +"\n"+ res.getNodeName());
            }
            // Each chart element directly below the result's root element is drawn on its own, and
            // every chart uses prefix for its file names.
            NodeList chartNodeList= SimpleXPathAPI.selectNodeList(res, "/*/chart");
            
            // These writers wrap standard output and error and are flushed after the loop rather
            // than closed, because closing a PrintWriter would also close the stream beneath it.
            PrintWriter pout= new PrintWriter(System.out);
            PrintWriter perr= new PrintWriter(System.err);
            XMLChartAPI xca= new XMLChartAPI(debug, pout, perr);
            if (debug)
            {
                System.out.println("Anzahl charts:"+chartNodeList.getLength());
            }
            for (int i= 0; i < chartNodeList.getLength(); i++)
            {
                if (debug)
                {
                    System.out.println("processing chart: "+ i +"\n"+ XMLTool.XMLToString(chartNodeList.item(i)));
                }
                xca.drawChart((Element)chartNodeList.item(i), nullToEmpty(prefix));
            }
            pout.flush();
            perr.flush();
        }
        catch (TransformerConfigurationException e)
        {
            e.printStackTrace(System.err);
        }
        catch (TransformerException e)
        {
            e.printStackTrace(System.err);
        } 
        catch (Exception e)
        {
            e.printStackTrace(System.err);
        } 
    }
}
