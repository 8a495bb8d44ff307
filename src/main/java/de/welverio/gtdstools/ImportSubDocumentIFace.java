package de.welverio.gtdstools;

import de.welverio.gtdstools.enu.SUBDOCTYPES;

/**
 * Lets callers tell sub-documents apart by their SUBDOCTYPES value.
 */
public interface ImportSubDocumentIFace {

	 /**
	    * Liefert den Typ des Unterdokuments.
	    */
	   SUBDOCTYPES getSubDocTYPE();
}
