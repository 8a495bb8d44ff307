/*
 * Calls the XML helpers directly on test resources under /aludo/ on the classpath and writes their
 * output into a JUnit temporary folder that is removed after each test. It covers XSLT into a
 * file, schema validation with an XML error report, charts drawn to PNG, XPath selection including
 * the main entry point's printout, parsing of a saved multipart body and parsing of strings. res
 * turns a resource into a file path, and lies reads a file back with one char per byte.
 */
package de.welverio.gtdstools.webgtds.aludo;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Hashtable;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

/** The XML programs (no database) and XMLTool's string parsing. */
public class XmlToolsTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private String res(String name) throws Exception {
    // File(URI) accepts only file: URIs, so the resources must lie in a directory, not in a jar.
    return new File(getClass().getResource("/aludo/" + name).toURI()).getPath();
  }

  private String lies(File f) throws Exception {
    return new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1);
  }

  @Test
  public void xsltInHtml() throws Exception {
    File out = new File(tmp.getRoot(), "p.html");
    assertTrue(new Xslt().transform(res("patienten.xml"), res("patienten.xsl"), out.getPath()));
    String html = lies(out);
    assertTrue(html, html.contains("<td>1</td><td>M&uuml;ller, Hans</td><td>2</td>"));
    assertTrue(html, html.contains("<td>3</td><td>Wei&szlig;, Otto</td><td>0</td>"));
    // A file that is no stylesheet makes transform return false rather than throw.
    assertFalse(new Xslt().transform(res("patienten.xml"), res("formdata.txt"), new File(tmp.getRoot(), "x").getPath()));
  }

  @Test
  public void xmlValidatorGueltigUndUngueltig() throws Exception {
    // A null result path asks for no report.
    assertTrue(XMLValidator.validate(res("patienten.xml"), res("patienten.xsd"), null));
    File result = new File(tmp.getRoot(), "v.xml");
    // The report for the invalid file lists three error elements, the first with line attribute 3.
    assertFalse(XMLValidator.validate(res("patienten_ungueltig.xml"), res("patienten.xsd"), result.getPath()));
    Document d = XMLTool.FileToXML(result.getPath());
    assertEquals(3, SimpleXPathAPI.selectNodeList(d, "/validation/error").getLength());
    assertEquals("3", ((org.w3c.dom.Element) SimpleXPathAPI.selectFirstNode(d, "/validation/error")).getAttribute("line"));
    // not well-formed XML: the report still ends its root element
    File w = new File(tmp.getRoot(), "w.xml");
    // formdata.txt is not XML, which gives a single fatal element.
    assertFalse(XMLValidator.validate(res("formdata.txt"), res("patienten.xsd"), w.getPath()));
    assertEquals(1, SimpleXPathAPI.selectNodeList(XMLTool.FileToXML(w.getPath()), "/validation/fatal").getLength());
  }

  @Test
  public void xmlChartApiZeichnetGestapelteBalken() throws Exception {
    Document d = XMLTool.FileToXML(res("chart.xml"));
    // Both writers throw their text away; only the result and the image are checked.
    XMLChartAPI api = new XMLChartAPI(false, new PrintWriter(new StringWriter()), new PrintWriter(new StringWriter()));
    // The prefix ends in a separator because the image is written to prefix plus the chart's file
    // name.
    String prefix = tmp.getRoot().getPath() + File.separator;
    assertTrue(api.drawChart(d.getDocumentElement(), prefix));
    BufferedImage img = ImageIO.read(new File(prefix + "diagnosen.png"));
    assertEquals(500, img.getWidth());
    assertEquals(350, img.getHeight());
    // a file name leading out of the directory and an unknown chart type are refused
    d.getDocumentElement().setAttribute("fileName", "../raus.png");
    assertFalse(api.drawChart(d.getDocumentElement(), prefix));
    d.getDocumentElement().setAttribute("fileName", "a.png");
    d.getDocumentElement().setAttribute("type", "Pie");
    assertFalse(api.drawChart(d.getDocumentElement(), prefix));
    // so is a cell that is no number
    d.getDocumentElement().setAttribute("type", "Bar");
    // Replaces the text of the second cell with a word.
    d.getElementsByTagName("td").item(1).getFirstChild().setNodeValue("viele");
    assertFalse(api.drawChart(d.getDocumentElement(), prefix));
  }

  @Test
  public void simpleXPathApi() throws Exception {
    Document d = XMLTool.FileToXML(res("patienten.xml"));
    assertEquals(2, SimpleXPathAPI.selectNodeList(d, "//patient/tumor/icd10").getLength());
    assertEquals("M\u00fcller", SimpleXPathAPI.selectFirstNodeText(d.getDocumentElement(), "patient/name"));
    assertEquals("C44.3", SimpleXPathAPI.selectNodeList(d.getDocumentElement(), "patient//icd10").item(1).getFirstChild().getNodeValue());
    assertEquals(0, SimpleXPathAPI.selectNodeList(d, "/patienten/arzt").getLength());
    PrintStream out = System.out;
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    // main prints to System.out; the stream is swapped and restored in finally, so a failure
    // cannot leave it redirected.
    System.setOut(new PrintStream(bos, true));
    try {
      SimpleXPathAPI.main(new String[] { res("patienten.xml"), "//patient/tumor/icd10" });
    } finally {
      System.setOut(out);
    }
    // Each match is printed as element name, a space and its text.
    assertEquals("icd10 C50.4" + System.lineSeparator() + "icd10 C44.3" + System.lineSeparator(), bos.toString());
  }

  @Test
  public void formDataParserGespeicherterRumpf() throws Exception {
    File body = new File(res("formdata.txt"));
    FileInputStream in = new FileInputStream(body);
    in.skip("--XyZ\r\n".length()); // as main does: the first line is the separator
    Hashtable p = new Hashtable();
    // parse returns the number of bytes it read.
    int n = new FormDataParser().parse(in, "--XyZ".getBytes(), p);
    in.close();
    // "--XyZ\r\n" is 7 bytes, so parse read the whole rest of the file.
    assertEquals(body.length() - 7, n);
    assertEquals("meier", p.get("kennung"));
    FormDataParser.FileParameter fp = (FormDataParser.FileParameter) p.get("datei");
    // fileName keeps the client's path as sent; content is the path of the saved file, ending in
    // "_" plus the bare name.
    assertEquals("C:\\daten\\meldung.txt", fp.fileName);
    assertEquals("text/plain", fp.mimeType);
    assertTrue(fp.content, fp.content.endsWith("_meldung.txt"));
    assertEquals("Zeile 1\r\nZeile 2", lies(new File(fp.content)));
    new File(fp.content).delete();
  }

  @Test
  public void stringToXmlOhneDeklarationUndUngueltig() {
    // Parsed from a String with no declaration; the euro sign, outside ISO-8859-1, comes back
    // unchanged.
    Document d = XMLTool.StringToXML("<a>M\u00fcller \u20ac</a>");
    assertNotNull(d);
    assertEquals("M\u00fcller \u20ac", d.getDocumentElement().getFirstChild().getNodeValue());
    // Mismatched tags give null instead of an exception.
    assertNull(XMLTool.StringToXML("<a><b></a>"));
  }
}
