/*
 * Static XPath helpers over DOM nodes, each building a new XPath object from the default
 * XPathFactory on every call. evaluate tries a node-set result first and falls back to a string;
 * selectNodeList and selectSingleNode log failures and return null instead of throwing.
 */
package de.welverio.gtdstools.webgtds.aludo;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GTDSXPathAPI {
	
	public static void main(String[] args) {

	}
	
	// Rückgabe als Object, weil entweder NodeList oder String geliefert
	// wird, je nachdem was der Ausdruck in p ergibt
	public static Object evaluate(Node n, String p) {
		XPathFactory xf = XPathFactory.newInstance();
		XPath xp = xf.newXPath();
		Object o;
		try {
			// An expression whose result is not a node set, such as count(//x), throws here and is
			// retried as a string in the catch block.
			o = xp.evaluate(p, n, XPathConstants.NODESET);
                   if (o != null)
                   return o;

                   // ansonsten nochmals als String versuchen
		   try {
    		       // Reached only when the node-set evaluation returned null; a string is then
    		       // tried instead.
    		       o = xp.evaluate(p, n, XPathConstants.STRING);
    		       return o;
		   }
		   catch(XPathExpressionException ee)
		   {
                       System.err.println("GTDSXPathAPI.evaluate (Ersatz f\ufffdr leere NodeList)");
                       ee.printStackTrace(System.err);
                       return null;
		   }
		} catch (XPathExpressionException e) {
			// die Exception ist geworfen worden, weil der Zielwert was anderes ist
			try {
				return xp.evaluate(p, n, XPathConstants.STRING);
			} catch (XPathExpressionException ez) {
				System.err.println("GTDSXPathAPI.evaluate");
	            ez.printStackTrace(System.err);
	            return null;
			}
		} 
	}
	
	/**
	 * An invalid expression makes this return null, so callers must check for null as well as for
	 * length zero.
	 */
	public static NodeList selectNodeList(Node n, String p) {
		NodeList nodeList;
		XPathFactory xf = XPathFactory.newInstance();
		XPath xp = xf.newXPath();
		try {
			nodeList = (NodeList)xp.evaluate(p, n, XPathConstants.NODESET);
			return nodeList;
		} catch (XPathExpressionException e) {
			System.err.println("GTDSXPathAPI.selectNodeList");
            e.printStackTrace(System.err);			
			return null;
		}

	}
	
	/**
	 * Returns the first matching node in document order, or null when there is no match or the
	 * expression fails.
	 */
	public static Node selectSingleNode(Node xml, String path){
		NodeList nl = selectNodeList(xml, path);
		if (nl != null) 
		{
			if (nl.getLength()>0) 
			{
				return nl.item(0);
			}
			else
				return null;
		}
		else
			return null;
	}
}
