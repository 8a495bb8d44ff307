package de.welverio.gtdstools.webgtds.aludo;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ChildElementWalker {

	Node parent; // Eltern-Knoten
	Node current; // aktueller Knoten
	String tagname; // Filter: nur Knoten mit diesem Tagname zurückgeben
	
	/**
	 * @param parent Eltern-Knoten
	 * @param tagname nur Knoten mit diesem Tagnamen zurückgeben
	 */
	ChildElementWalker(Element parent, String tagname) {
		this.parent=parent;
		this.tagname=tagname;
		reset();
	}

	/**
	 * @param parent alle Element-Kinder des übergebenen Element zurückgeben
	 */
	ChildElementWalker(Element parent) {
		this(parent,null);
	}

	/**
	 * @param parent Eltern-Knoten
	 * @param tagname nur Knoten mit diesem Tagnamen zurückgeben
	 */
	ChildElementWalker(Document parent, String tagname) {
		this.parent=parent;
		this.tagname=tagname;
		reset();
	}

	/**
	 * @param parent alle Element-Kinder des übergebenen Dokuments zurückgeben
	 */
	ChildElementWalker(Document parent) {
		this(parent, null);
	}

        /**Position des aktuellen Knoten auf den Anfang der Kinder setzen
         */
	public void reset() {
	  if (parent!=null) current=parent.getFirstChild();
	  else current=null;
	}
	
	/**
	 * @return Nächster Element-Knoten bzw. null, wenn keiner mehr vorhanden.
	 */
	public Element getNextElement() {
	  Element rueckgabe=null;
	  do {
	    if (current==null) return null;
        if (current.getNodeType()==Node.ELEMENT_NODE) {
	      if (tagname==null) rueckgabe=(Element)current;
	      else if (current.getNodeName().equals(tagname)||tagname.equals("*")) rueckgabe=(Element)current;
	    }
	    current=current.getNextSibling();
	  } while (rueckgabe==null);
	  return rueckgabe;
	}
}
