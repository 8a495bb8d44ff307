/*
 * Evaluates a small subset of XPath location paths against a DOM tree without an XPath engine.
 * parse takes the first step off the expression: a leading "//" searches all descendants by tag
 * name, a leading "/" restarts at the owning document, and anything else matches child elements by
 * name. The remaining path is parsed again from each match. Only final matches go into one shared
 * NodeSet, each node once. The public select methods wrap this to return the whole list, the first
 * node, or the first node's text.
 */
package de.welverio.gtdstools.webgtds.aludo;

import java.io.IOException;

import org.apache.xpath.NodeSet;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SimpleXPathAPI {

  private static NodeSet selectNodeSet(Node contextNode, String pathExpr) {
    NodeSet result = new NodeSet();
    parse(contextNode, pathExpr, result);
    return result;
  }

  public static NodeList selectNodeList(Node contextNode, String pathExpr) {
    // The cast relies on NodeSet also being a NodeList, so callers get the collected set itself.
    return (NodeList)selectNodeSet(contextNode, pathExpr);
  }

  public static Node selectFirstNode(Node contextNode, String pathExpr) {
    NodeList nl = selectNodeList(contextNode,pathExpr);
    if (nl.getLength() > 0)
      return nl.item(0);
    return null;
  }

  public static String selectFirstNodeTextNull(
      Node contextNode, String pathExpr) {
    String r = selectFirstNodeText(contextNode,pathExpr);
    // Maps empty text to null, so callers cannot tell an empty element from a missing one.
    if (r!=null && r.equals("")) return null;
    return r;
  }

  public static String selectFirstNodeText(Node contextNode, String pathExpr) {
    boolean testen = false;
    if (testen)
      System.out.println("selectFirstNodeText: "+contextNode+pathExpr);
    Node n = selectFirstNode(contextNode,pathExpr);
    if (n == null) return null;
    if (testen)
      System.out.println("nach NodeType: "+n.getNodeType());
    if (n.getNodeType() == Node.TEXT_NODE) // direkter Text
      return n.getNodeValue();
    // Only the first child is examined, so <a><!--c-->x</a> yields null because its first child is
    // a comment.
    if (n.getNodeType() == Node.ELEMENT_NODE) { // Text unter Element?
      Element e = (Element)n;
      n = e.getFirstChild();
      if (n != null)
        if (n.getNodeType() == Node.TEXT_NODE)
          return n.getNodeValue();
        else
          return null;
      else // kein Subnode
        return null;
    }
    return null;
  }

  public static void main(String args[]) throws java.io.IOException {
    // erster Parameter Dateiname, zweiter Parameter Pfadangabe
    Document d = XMLTool.FileToXML(args[0]);
    NodeList result = selectNodeList(d.getDocumentElement(),args[1]);
    int i;
    for (i=0;i < result.getLength(); i++)
      System.out.println(result.item(i).getNodeName()+" "
                         +result.item(i).getTextContent());
  }

  protected static void parse(
      Node parameterNode, String pathExpr, NodeSet result) {
    String step = null;
    String rest = null;
    boolean anyDepth = false;
    Node contextNode = parameterNode;
    // Appending "xxx" keeps substring(0,2) from throwing on short expressions, e.g. "/" becomes
    // "/xxx".
    if ((pathExpr + "xxx").substring(0,2).equals("//")) {
      step = pathExpr.substring(2);
      anyDepth = true;
    }
    else if ((pathExpr + "xxx").substring(0,1).equals("/")) {
      if (contextNode.getNodeType() != Node.DOCUMENT_NODE) {
        // Parameternode kein Dokumentenknoten?
        contextNode = contextNode.getOwnerDocument();
      }
      step = pathExpr.substring(1);
    }
    else if (contextNode.getNodeType() == Node.DOCUMENT_NODE)
      return;
    else
      step = pathExpr;
    int pos = step.indexOf("/");
    // Splits "rueckgabe/code" at index 9 into step "rueckgabe" and rest "code". For "a//b" the
    // rest keeps its "//" ("//b"), so the recursion does a descendant search below each a.
    if (pos > 0) {
      if ((step.substring(pos)+"xxx").substring(0,2).equals("//")) {
        rest = step.substring(pos);
      }
      else { // normal parsen
        rest = step.substring(pos+1);
      }
      step = step.substring(0,pos);
    }
    if (anyDepth) { // alle Nachfahren erzeugen
      NodeList nL = null;
      switch(contextNode.getNodeType()) {
        case Node.ELEMENT_NODE:
          nL=((Element)contextNode).getElementsByTagName(step); break;
        case Node.DOCUMENT_NODE:
          nL = ((Document)contextNode).getElementsByTagName(step); break;
        default: return;
      }
      int i;
      // With a rest, each match becomes the context for the next step. Without one, it is a final
      // result.
      for (i=0;i<nL.getLength();i++) {
        if (rest != null)
          parse(nL.item(i),rest,result);
        else if (!result.contains(nL.item(i)))
          result.addNode(nL.item(i));
      }
    }
    else {
      ChildElementWalker cW;
      switch(contextNode.getNodeType()) {
        case Node.ELEMENT_NODE:
          cW = new ChildElementWalker((Element)contextNode,step); break;
        case Node.DOCUMENT_NODE: // wg. Stammelement
          cW = new ChildElementWalker((Document)contextNode,step); break;
        default: return;
      }
      while (true) {
        Element e = cW.getNextElement();
        if (e ==null) break;
        if (rest != null)
          parse(e,rest,result);
        else if (!result.contains(e))
          result.addNode(e);
      }
    }
    return;
  }

}
