/*
 * Static helpers around the W3C DOM and the Xerces serializer: they parse XML from strings, files,
 * streams or readers into Documents, write nodes back out to strings, files, writers or streams,
 * and reshape or read simple text-only elements. Each parser builds a fresh DocumentBuilderFactory
 * with external entities turned off, and on failure prints the stack trace and returns null, so
 * callers test for null instead of catching. All serialization goes through one private method
 * that picks the Document behind the node for the output settings and then writes to either a
 * writer or a stream. The text helpers either escape strings by hand for markup that is built and
 * reparsed, or turn sibling runs of text-only elements into maps and strings.
 */
package de.welverio.gtdstools.webgtds.aludo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

class XMLTool {
    /**
     * When true, the parsers print the class name of the DocumentBuilder they obtained, which
     * shows which JAXP implementation is in use. It is public and static, so one setting affects
     * all callers.
     */
    public static boolean debug = false ;
    
    public static Document StringToXML(String s) {
        Document doc = null;
        // The string is parsed as characters, whatever encoding its declaration names. A null s
        // throws a NullPointerException here.
        doc = ReaderToXML(new java.io.StringReader(s)) ;
        // ReaderToXML returns null on any parse, I/O or configuration failure, so the unparsable
        // input is echoed to standard error here.
        if (doc == null){
            System.err.println("StringToXML: kein Dokument f\u00fcr\n"+s) ;
            return null ;
        }else{
            return doc ;
        }
    }

    /**
     * Reports go to standard output and standard error through auto-flushing writers.
     */
    public static Document FileToXML(String dateiname){
        return FileToXML(dateiname,new PrintWriter(System.out, true), new PrintWriter(System.err, true)) ;
    }
    
    /**
     * The name is handed to DocumentBuilder.parse(String), which reads it as a URI. Unlike the
     * stream and reader parsers, this factory is not set namespace-aware, so prefixed names keep
     * their prefix but get no namespace URI. Any failure is written with its stack trace to err
     * and yields null.
     */
    public static Document FileToXML(String dateiname,PrintWriter out,PrintWriter err){
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Anpassungen an die gewünschten Eigenschaften des Parsers, Beispiel:
            dbf.setExpandEntityReferences(true);
            // keine externen Entities auflösen
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // Objekt der DocumentBuilder-Klasse herstellen
            Document doc = null;
            DocumentBuilder db = dbf.newDocumentBuilder();
            doc = db.parse(dateiname);
            if (doc==null) {
                err.println("FileToXML: kein Dokument f\u00fcr "+dateiname);
                return null;
            } else {
                if (debug) out.println("FileToXML:"+db.getClass().getName());
                return doc;
            }
        } catch (SAXException e) {
            err.println("FileToXML:SAXException "+dateiname);
            e.printStackTrace(err);
            return null;
        } catch (IOException e) {
            err.println("FileToXML:IOException "+dateiname);
            e.printStackTrace(err);
            return null;
        } catch (ParserConfigurationException e) {
            err.println("FileToXML:ParserConfigurationException "+dateiname);
            e.printStackTrace(err);
            return null;
        }
    }

    /**
     * Parses with a namespace-aware builder; the character encoding is worked out from the
     * stream's bytes and its XML declaration.
     */
    public static Document InputStreamToXML(InputStream r){
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Anpassungen an die gewünschten Eigenschaften des Parsers, Beispiel:
            dbf.setExpandEntityReferences(true);
            dbf.setNamespaceAware(true);
            // keine externen Entities auflösen
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // Objekt der DocumentBuilder-Klasse herstellen
            Document doc = null;
            DocumentBuilder db = dbf.newDocumentBuilder();
            doc = db.parse(r);
            if(debug)System.out.println("InputStreamToXML:"+db.getClass().getName());
            return doc;
        } catch (SAXException e) {
            System.err.println("InputStreamToXML:SAXException ");
            e.printStackTrace(System.err);
            return null;
        } catch (IOException e) {
            System.err.println("InputStreamToXML:IOException ");
            e.printStackTrace(System.err);
            return null;
        } catch (ParserConfigurationException e) {
            System.err.println("InputStreamToXML:IOException");
            e.printStackTrace(System.err);
            return null;
        }
    }

    /**
     * Same settings as InputStreamToXML, but the characters arrive already decoded, so an encoding
     * named in the XML declaration does not change how they are read. StringToXML relies on this
     * method.
     */
    public static Document ReaderToXML(Reader r){
        try {
            // Dokumentfabrik herstellen
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Anpassungen an die gewünschten Eigenschaften des Parsers, Beispiel:
            dbf.setExpandEntityReferences(true);
            dbf.setNamespaceAware(true);
            // keine externen Entities auflösen
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // Objekt der DocumentBuilder-Klasse herstellen
            Document doc = null;
            DocumentBuilder db = dbf.newDocumentBuilder();
            doc = db.parse(new InputSource(r));
            if(debug)System.out.println("ReaderToXML:"+db.getClass().getName());
            return doc;
        } catch (SAXException e) {
            System.err.println("ReaderToXML:SAXException ");
            e.printStackTrace(System.err);
            return null;
        } catch (IOException e) {
            System.err.println("ReaderToXML:IOException ");
            e.printStackTrace(System.err);
            return null;
        } catch (ParserConfigurationException e) {
            System.err.println("ReaderToXML:IOException");
            e.printStackTrace(System.err);
            return null;
        }
    }

    /**
     * Both NodeToString variants omit the XML declaration; the default is iso-8859-1 without
     * indentation.
     */
    public static String NodeToString(Node d){
        return NodeToString(d,"iso-8859-1",false) ;
    }

    public static String NodeToString(Node d,String encoding, boolean indent){
        StringWriter sw = new StringWriter() ;
        if(XMLToWriter(sw,d,encoding,indent,true)){
            return sw.toString() ;
        }else{
            return null ;
        }
    }

    /**
     * Defaults are iso-8859-1 and no indentation. Through the four-argument XMLToWriter the
     * declaration is also omitted, so these return the same text as NodeToString; only the
     * overload taking omitDeclaration can keep it.
     */
    public static String XMLToString(Node d){
        return XMLToString(d,"iso-8859-1",false) ;
    }
    public static String XMLToString(Node d,boolean indent){
        return XMLToString(d,"iso-8859-1",indent) ;
    }
    public static String XMLToString(Node d,String encoding){
        return XMLToString(d,encoding,false) ;
    }
    public static String XMLToString(Node d,String encoding, boolean indent){
        StringWriter sw = new StringWriter() ;
        if(XMLToWriter(sw,d,encoding,indent)){
            return sw.toString() ;
        }else{
            return null ;
        }
    }
    /**
     * Pass false for omitDeclaration to get a leading XML declaration naming the encoding. Returns
     * null when the node type is not supported or writing fails.
     */
    public static String XMLToString(Node d,String encoding, boolean indent,boolean omitDeclaration){
        StringWriter sw = new StringWriter() ;
        if(XMLToWriter(sw,d,encoding,indent,omitDeclaration)){
            return sw.toString() ;
        }else{
            return null ;
        }
    }

    public static void XMLToFile(String dateiname,Node d){
        XMLToFile(dateiname,d,"iso-8859-1",false) ;
    }

    /**
     * Omits the XML declaration, as does the two-argument form.
     */
    public static void XMLToFile(String dateiname,Node d,String encoding,boolean indent){
    	XMLToFile(dateiname, d, encoding, indent, true);
    }

    /**
     * Creates or truncates the file and writes through a buffered stream, so the bytes are in the
     * given encoding. I/O errors are only printed, and the stream is closed on the normal path
     * and, if it was opened, on the error path.
     */
    public static void XMLToFile(String dateiname,Node d,String encoding,boolean indent,boolean omitDeclaration){
        OutputStream os = null ;
        try{
            os = new BufferedOutputStream(new FileOutputStream(dateiname));
            XMLToOutputStream(os,d,encoding,indent,omitDeclaration);
            os.close() ;
        }catch(IOException e){
            System.err.println("XMLToFile:"+"IOException "+e.getMessage()) ;
            if(os != null){
                try{os.close();}catch(IOException f){System.err.println("XMLToFile:"+"IOException on close"+f.getMessage()) ;}
            }
        }
    }
    public static boolean XMLToWriter(Writer sw,Node d,String encoding,boolean indent){
        return XMLToWriter(sw,d,encoding,indent,true);
    }
    public static boolean XMLToWriter(Writer sw,Node d,String encoding,boolean indent,boolean omitDeclaration){
        return XMLToWriterOrOutputStream(sw,null,d,encoding,indent,omitDeclaration);
    }
    public static boolean XMLToOutputStream(OutputStream os,Node d,String encoding,boolean indent){
    	return XMLToOutputStream(os, d, encoding, indent, true);
    }
    public static boolean XMLToOutputStream(OutputStream os,Node d,String encoding,boolean indent,boolean omitDeclaration){
        return XMLToWriterOrOutputStream(null,os,d,encoding,indent,omitDeclaration);
    }
    /**
     * Exactly one of sw and os is expected to be non-null; a non-null os takes precedence. The
     * first switch finds the Document whose settings feed OutputFormat: the node itself or its
     * owner. Only document, fragment, element and text nodes are accepted; any other type prints a
     * message and returns false, as does an IOException. A null d throws NullPointerException.
     */
    private static boolean XMLToWriterOrOutputStream(Writer sw,OutputStream os,Node d,String encoding,boolean indent,boolean omitDeclaration){
        try{
            int nt = d.getNodeType() ;
            Document doc ;
            switch(nt){
                case Node.DOCUMENT_NODE: doc = (Document) d ; break ;
                case Node.DOCUMENT_FRAGMENT_NODE: doc = d.getOwnerDocument() ; break ;
                case Node.ELEMENT_NODE:  doc = d.getOwnerDocument() ; break ;
                case Node.TEXT_NODE:     doc = d.getOwnerDocument() ; break ;
                default:
                    System.err.println("XMLToWriter:NodeType ung\ufffdltig "+nt) ;
                    return false ;
            }
            OutputFormat of = new OutputFormat(doc,encoding,indent);
            // Whitespace-only and surrounding whitespace in text nodes is written as it stands in
            // the tree.
            of.setPreserveSpace(true);
            of.setOmitXMLDeclaration(omitDeclaration);
            // Objekt der XMLSerializer-Klasse herstellen
            XMLSerializer xs ;
            if(os == null){
                xs = new XMLSerializer(sw,of);  
            }else{
                xs = new XMLSerializer(os,of);
            }
            //Serialisierung des Dokumentenbaums in Ausgabestream
            switch(nt){
                case Node.DOCUMENT_NODE: xs.serialize((Document) d); return true ;
                case Node.DOCUMENT_FRAGMENT_NODE: xs.serialize((DocumentFragment) d); return true ;
                case Node.ELEMENT_NODE:  xs.serialize((Element) d); return true ;
                // Text nodes skip the serializer and are written raw, without XML escaping. On a
                // stream the bytes are produced in the given encoding. Null
                // or empty text writes nothing and still counts as success.
                case Node.TEXT_NODE: 
                    String t = d.getNodeValue() ;
                    if(t == null) return true ;
                    if(t.equals("")) return true ;
                    if(os == null){
                        sw.write(t) ;
                    }else{
                        // An unknown encoding name makes getBytes throw
                        // UnsupportedEncodingException, an IOException, so the method then returns
                        // false.
                        os.write(t.getBytes(encoding)) ;
                    }
                    return true ;
                default:
                    System.err.println("XMLToWriter:NodeType ung\ufffdltig "+nt) ;
                    return false ;
            }
        }catch(IOException e){
            System.err.println("XMLToWriter:IOException "+e.getMessage()) ;
            return false ;
        }
    }

    /**
     * True for an element with no children or exactly one child that is a text node, e.g. <a/> and
     * <a>x</a>, but not <a>x<!--c--></a> or an element holding a CDATA section, because those node
     * types differ from TEXT_NODE. Any non-element gives false.
     */
    public static boolean isTextElement(Node n){
    // testet, ob Element enthält auschliesslich Text
        if(n.getNodeType() == Node.ELEMENT_NODE){
            Node fc = n.getFirstChild() ;
            if(fc == null) return true ;
            if(fc.getNodeType() == Node.TEXT_NODE){
                Node ns = fc.getNextSibling() ;
                if(ns == null){
                    return true ;
                }else{
                    return false ;
                }
            }else{
                return false ;
            }
        }else{
            return false ;
        }
    }

    /**
     * Null s or search, or an empty search, returns s unchanged. Matches are found left to right
     * without overlap: sPos jumps to just past each match, so for s "aaa" and search "aa" only the
     * first two characters are replaced. Trace with s "a.b.c", search ".", replacement "-": the
     * match at 1 gives r "a-" and sPos 2, the match at 3 gives "a-b-" and sPos 4, no further
     * match, and the tail "c" makes "a-b-c".
     */
    public static String replaceString(String s,String search, String replacement){
        String r = "" ;
        int sPos = 0 ;
        if(s == null || search == null) return s ;
        int lRep = search.length() ;
        if(lRep < 1) return s ;
        int tokPos = s.indexOf(search,sPos) ;
        while (tokPos >= 0){
            r += s.substring(sPos,tokPos)+replacement ; 
            sPos += tokPos - sPos + lRep ;
            tokPos = s.indexOf(search,sPos) ;
        }
        r += s.substring(sPos) ;
        return r ;
    }
    public static String replaceChar(String s,char c,String w){
        return replaceString(s,String.valueOf(c),w) ;
    }

    /**
     * The ampersand must be replaced first; otherwise the ampersands just inserted by &gt; and
     * &lt; would become &amp;gt; and &amp;lt;. A null s comes back as null.
     */
    public static String XMLEncode(String s){
    // Sonderzeichen in XML-Syntax nach Elementinhalt umcodieren
        s = replaceChar(s,'&',"&amp;") ;
        s = replaceChar(s,'>',"&gt;") ;
        s = replaceChar(s,'<',"&lt;") ;
        return s ;
    }

    /**
     * Quotes are replaced after XMLEncode, so the ampersands they introduce are not escaped a
     * second time; the result fits inside either double or single quotes.
     */
    public static String XMLEncodeAttribute(String s){
    // Sonderzeichen in XML-Syntax nach Attributinhalt umcodieren
        s = XMLEncode(s) ;
        s = replaceChar(s,'\"',"&quot;") ;
        s = replaceChar(s,'\'',"&apos;") ;
        return s ;
    }
    /**
     * Builds the markup by hand rather than with the serializer: tag and attribute names are
     * copied as they are, attribute values and text are escaped. Children that are not text-only
     * elements are skipped, so under <r><a k="1">x&amp;y</a><b><c/></b><d/></r> the result is <a
     * k="1">x&amp;y</a><d></d>, an empty element coming out as a start and end tag pair.
     */
    public static String serializedChildTextElements(Element e){
    // liefert alle Kinderelemente als serialisiertes XML unter e, die ausschliesslich Texte enthalten  
        String rueckgabe = "" ;
        Node current = e.getFirstChild() ;
        while(current != null){
            if(isTextElement(current)){
                String tn = ((Element) current).getTagName() ;
                rueckgabe += "<"+tn ;
                NamedNodeMap atts = ((Element) current).getAttributes() ;
                for(int j = 0 ; j < atts.getLength() ; j++){
                    rueckgabe += " "+atts.item(j).getNodeName()+"=\""+XMLEncodeAttribute(atts.item(j).getNodeValue())+"\"" ;
                }
                rueckgabe += ">" ;
                // isTextElement guarantees the first child is either absent or a text node, so
                // this cast holds.
                Text t = (Text) current.getFirstChild() ;
                if(t != null) rueckgabe += XMLEncode(t.getNodeValue()) ;
                rueckgabe += "</"+tn+">" ;
            }
            current = current.getNextSibling() ;
        }
        return rueckgabe ;
    }
    /**
     * The built text is reparsed by StringToXML, so the result is a separate Document. If the
     * root's name and attributes are not well-formed on their own, for example a prefix whose
     * namespace is declared on an ancestor, the namespace-aware parse fails and null is returned.
     */
    public static Document getChildTextElements(Element e){
    // liefert alle Kinderelemente, die ausschliesslich Texte enthalten,
    // als neues Dokument unter einer Wurzel mit Namen und Attributen von e
        String tn = e.getTagName() ;
        String xml = "<"+tn ;
        NamedNodeMap atts = e.getAttributes() ;
        for(int j = 0 ; j < atts.getLength() ; j++){
            xml += " "+atts.item(j).getNodeName()+"=\""+XMLEncodeAttribute(atts.item(j).getNodeValue())+"\"" ;
        }
        xml += ">" ;
        xml += serializedChildTextElements(e) ;
        xml += "</"+tn+">" ;
        return StringToXML(xml) ;
    }
    
    /**
     * Creates a new Document through the source's DOMImplementation with a root of the same
     * namespace URI and qualified name, then copies attributes by name and deep-imports each child
     * in order. importNode copies, so the original tree is left unchanged.
     */
    public static Document elementToDoc(Element e){
    // liefert e in einem neuen Dokument
        Document doc = e.getOwnerDocument().getImplementation().createDocument(e.getNamespaceURI(), e.getTagName(), null) ;
        Element docEl = doc.getDocumentElement() ;
        NamedNodeMap atts = e.getAttributes() ;
        for(int j = 0 ; j < atts.getLength() ; j++){
            docEl.setAttribute(atts.item(j).getNodeName(),atts.item(j).getNodeValue()) ;
        }
        Node fc = e.getFirstChild() ;
        while(fc != null){
            docEl.appendChild(doc.importNode(fc, true)) ;
            fc = fc.getNextSibling() ;
        }
        return doc ;
    }

    public static Element createTextElement(Document d,String e, String t){
    // liefert d.createElement(e) mit d.createTextNode(t) als Kindinhalt
        Element pEl = d.createElement(e) ;
        pEl.appendChild(d.createTextNode(t)) ;
        return pEl ;
    }

    /**
     * importNode makes a deep copy owned by parent's document, so neu may come from any document
     * and stays where it was; only the copy is appended.
     */
    public static void appendToElement(Element parent, Element neu){
        Node impNode = parent.getOwnerDocument().importNode(neu,true);
        parent.appendChild(impNode);
    }

    public static HashMap<String,String> XMLToHash(Node firstCol){
        return XMLToHash(firstCol,false); 
    }
    /**
     * Walks firstCol and each following sibling; non-element siblings such as whitespace text are
     * ignored. An element is stored only when it has no element children and at most one text
     * child, with null as the value if it has none. For <a>x</a><b/><c><d/></c> the map is {a=x,
     * b=null}, c being left out. A later sibling with the same name overwrites the earlier entry,
     * and upper folds names with toUpperCase in the default locale.
     */
    public static HashMap<String,String> XMLToHash(Node firstCol,boolean upper){
        // erzeugt eine Hashtabelle Elementname -> Textinhalt aus firstCol und seinen folgenden Geschwisterelementen
    	HashMap<String,String> ret = new HashMap<String,String>() ;
        while(firstCol != null){
            if(firstCol.getNodeType() == Node.ELEMENT_NODE){
                String colName = firstCol.getNodeName() ;
                String colValue = null ;
                Node colChild = firstCol.getFirstChild() ;
                // nur Text-Knoten oder gar kein Kind zulassen
                int elCount = 0 ;
                int textCount = 0 ;
                while(colChild != null){
                    if(colChild.getNodeType() == Node.TEXT_NODE){
                        textCount ++ ;
                        // Only the text child's value is stored. The condition below accepts at
                        // most one text child and no element children.
                        colValue = colChild.getNodeValue() ;
                    }else if(colChild.getNodeType() == Node.ELEMENT_NODE){
                        elCount ++ ;
                    }
                    colChild = colChild.getNextSibling() ;
                }
                if(elCount == 0 && textCount < 2){
                    if(upper){
                        ret.put(colName.toUpperCase(),colValue) ;
                    }else{
                        ret.put(colName,colValue) ;
                    }
                }
            }
            firstCol = firstCol.getNextSibling() ;
        }
        return ret ;
    }

    /**
     * Copies the Hashtable into a HashMap so the Map overload does the formatting; the output
     * order is then that of the HashMap.
     */
    public static String printMap (Hashtable h){
        if(h == null) return null ;
        @SuppressWarnings({ "rawtypes", "unchecked" })
		HashMap m = new HashMap(h) ;
        return printMap(m) ;
    }
    
    /**
     * Produces one key:value line per entry in iteration order; a null map gives null and an empty
     * one the word empty. Every key is cast to String, so a key of another type throws
     * ClassCastException. A value shows as the string itself, the Integer's digits, the File's
     * contents or otherwise its class name, and a null value prints as null.
     */
    public static String printMap (Map m){
    	String retVal="" ;
        if(m == null) return null ;
        if(m.isEmpty()) return "empty" ;
        Iterator it= m.keySet().iterator();
        while(it.hasNext()){
            Object key=it.next();
            Object value = m.get(key);
            if(value == null){
                retVal+=((String)key)+":"+((String)value)+"\n" ;
            }else{
                if(new String("").getClass().isInstance(value)){
                    retVal+=((String)key)+":"+((String)value)+"\n" ;
                }else if(new Integer(0).getClass().isInstance(value)){
                    retVal+=((String)key)+":"+((Integer)value).toString()+"\n" ;
                }else if(new File("x").getClass().isInstance(value)){
                    File inFile = (File) value ;
                    FileInputStream fis = null ;
                    BufferedInputStream bis = null ;
                    StringWriter sw = null ;
                    try{
                        fis = new FileInputStream(inFile);
                        bis = new BufferedInputStream(fis);
                        sw=new StringWriter() ;
                        // Each byte read, from 0 to 255, is written as the char with the same
                        // code, one char per byte. If opening or reading fails, the stack trace is
                        // printed and the key is listed with an empty value.
                        for(int c = bis.read() ; c != -1 ; c = bis.read()){
                            sw.write(c) ;
                        }
                        bis.close() ;
                        fis.close() ;
                        sw.close() ;
                        retVal+=((String)key)+":"+sw.toString()+"\n" ;
                    }catch(FileNotFoundException e){
                        e.printStackTrace(System.err) ;
                        retVal += ((String)key)+":"+"\n";
                    }catch(IOException e){
                        e.printStackTrace(System.err) ;
                        retVal+=((String)key)+":"+"\n";
                    }
                }else{
                    retVal += ((String)key)+":"+value.getClass().getName()+"\n";
                }
            }
        }
        return retVal ;
    }
    public static String textElementToString(Node e){
        // gibt den Text eines Elements als String zurück
        // null, wenn e kein Element ist oder keine Textknoten enthält
        // "", wenn das Element nur leere Textknoten enthält
        String retVal = null ;
        if(e == null) return null ;
        if(e.getNodeType() != Node.ELEMENT_NODE) return null ;
        Node n = e.getFirstChild() ;
        while(n != null){
            if(n.getNodeType() == Node.TEXT_NODE){
                if(retVal == null) retVal = "" ;
                // Only direct text children are joined, in document order; text inside child
                // elements is not reached, so <a>x<b>y</b>z</a> gives "xz".
                retVal += n.getNodeValue() ;
            }
            n = n.getNextSibling() ;
        }
        return retVal ;
    }
}
