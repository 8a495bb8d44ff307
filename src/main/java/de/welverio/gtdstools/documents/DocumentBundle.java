/*
 * Base type for one documentation unit: a main record chosen by each subclass, a link back to the
 * owning MedDataDocument, and extra records grouped by SUBDOCTYPES. Subclasses supply the key, the
 * type and the main record; the methods here read or flatten the map.
 */
package de.welverio.gtdstools.documents;

import de.welverio.gtdstools.enu.DOCTYPES;
import de.welverio.gtdstools.enu.SUBDOCTYPES;
import de.welverio.gtdstools.pojo.BasePojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class DocumentBundle implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Each kind maps to its list of records; the map starts empty and callers fill it through
     * getSubDocuments.
     */
    private HashMap<SUBDOCTYPES, ArrayList<BasePojo<?>>> subDocuments;
    private MedDataDocument medDataDocument;

    public DocumentBundle() {
	this.subDocuments = new HashMap<SUBDOCTYPES, ArrayList<BasePojo<?>>>();
    }

    /**
     * Both constructors create the sub-document map, which the map-based methods below
     * need.
     */
    public DocumentBundle(MedDataDocument medDataDocument) {
	this.medDataDocument = medDataDocument;
	this.subDocuments = new HashMap<SUBDOCTYPES, ArrayList<BasePojo<?>>>();
    }


    public abstract String getPK();

    public abstract DOCTYPES getDocumentType();

    public abstract BasePojo<?> getMainDoc();

    public String getMainDocGtdsId(){
	// Requires a non-null main record; for example, a DiagnoseBundle without a Tumor throws
	// NullPointerException here.
	return this.getMainDoc().getGtdsID();
    }

    public MedDataDocument getMedDataDocument() {
	return medDataDocument;
    }

    public void setMedDataDocument(MedDataDocument medDataDocument) {
	this.medDataDocument = medDataDocument;
    }

    public ArrayList<BasePojo<?>> getSubDocumentsAsList() {

	ArrayList<BasePojo<?>> list = new ArrayList<BasePojo<?>>();
	// Copies every list into a new one; each kind keeps its inner order, but the order between
	// kinds follows HashMap iteration and is not fixed.
	for (Map.Entry<SUBDOCTYPES, ArrayList<BasePojo<?>>> entry : this
		.getSubDocuments().entrySet()) {
	    for (BasePojo<?> pojo : entry.getValue())
		list.add(pojo);
	}
	return list;
    }

    public HashMap<SUBDOCTYPES, ArrayList<BasePojo<?>>> getSubDocuments() {
	// Returns the live map rather than a copy, so callers' changes alter this bundle.
	return subDocuments;
    }


    public boolean isContainsTNM() {
	for (SUBDOCTYPES sbt : subDocuments.keySet()) {
	    switch (sbt) {
	    case TNM:
		return true;
	    default:
		break;
	    }
	}
	return false;
    }

    public boolean isContainsTeilOp() {
	for (SUBDOCTYPES sbt : subDocuments.keySet()) {
	    switch (sbt) {
	    case TEILOPERATION:
		return true;
	    default:
		break;
	    }
	}
	return false;
    }
}
