/*
 * Wraps one Bestrahlung record as the main document of a BESTRAHLUNG bundle; MedDataDocument sorts
 * these bundles by the record's date.
 */
package de.welverio.gtdstools.documents;

import de.welverio.gtdstools.enu.DOCTYPES;
import de.welverio.gtdstools.pojo.BasePojo;
import de.welverio.gtdstools.pojo.Bestrahlung;

import java.io.Serializable;

public class BestrahlungBundle extends DocumentBundle implements
	Serializable {

    private static final long serialVersionUID = 1L;
    private Bestrahlung bestrahlung;

    public BestrahlungBundle() {
    }

    public BestrahlungBundle(MedDataDocument medDataDocument) {
	super(medDataDocument);
    }

    @Override
    public String getPK() {
	// Uses the field directly, so setBestrahlung must run first or this throws
	// NullPointerException.
	return bestrahlung.getPK();
    }

    public void setBestrahlung(Bestrahlung bestrahlung) {
	this.bestrahlung = bestrahlung;
    }

    public Bestrahlung getBestrahlung() {
	return bestrahlung;
    }

    @Override
    public DOCTYPES getDocumentType() {
	return DOCTYPES.BESTRAHLUNG;
    }

    @Override
    public BasePojo<?> getMainDoc() {
	return bestrahlung;
    }

}
