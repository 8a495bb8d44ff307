/*
 * Adds XML handling to DBFunction results. getXMLErgebnisAsString returns ergebnis if set,
 * otherwise fehler, otherwise a fixed fehler element. getXMLErgebnis parses that string into a
 * Document and copies the text of /rueckgabe/code and /rueckgabe/hinweis into the code and hinweis
 * fields.
 */
package de.welverio.gtdstools.webgtds.aludo;

import java.sql.Connection;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class XMLDBFunction extends DBFunction {
  String code;
  String hinweis;

  public XMLDBFunction() {
    super();
  }

  public XMLDBFunction(String kennung, String passwort) {
    super(kennung,passwort);
  }

  public XMLDBFunction(Connection pConn) {
    super(pConn);
  }

  public String getXMLErgebnisAsString() {
    String erg;
    if (ergebnis != null)
      erg= ergebnis;
    else if (fehler != null)
      erg = fehler;
    else
      erg = "<fehler>unbekannter Fehler</fehler>";
    return erg;
  }

  public Document getXMLErgebnis() {
    // Reset first, so values from an earlier call never survive a result that lacks them.
    code = null;
    hinweis = null;
    Document result = XMLTool.StringToXML(getXMLErgebnisAsString());
    NodeList nl =
        SimpleXPathAPI.selectNodeList(result,"/rueckgabe/code");
    Node t;
    // Requires exactly one match; none or several leave the field null. Only the element's first
    // child is read.
    if (nl.getLength() == 1) {
      t = ((Element)nl.item(0)).getFirstChild();
      if (t != null)
        code = t.getNodeValue();
    }
    nl = SimpleXPathAPI.selectNodeList(result,"/rueckgabe/hinweis");
    if (nl.getLength() == 1) {
      t = ((Element)nl.item(0)).getFirstChild();
      if (t != null)
        hinweis = t.getNodeValue();
    }
    return result;
  }

}
