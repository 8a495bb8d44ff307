/*
 * Holds one Abschluss record as the main document of an ABSCHLUSS bundle, together with its
 * Patient, for one MedDataDocument.
 */
package de.welverio.gtdstools.documents;

import de.welverio.gtdstools.enu.DOCTYPES;
import de.welverio.gtdstools.pojo.Abschluss;
import de.welverio.gtdstools.pojo.BasePojo;
import de.welverio.gtdstools.pojo.Patient;

import java.io.Serializable;

public class AbschlussBundle extends DocumentBundle implements
	Serializable {

    private static final long serialVersionUID = 1L;
    private Abschluss abschluss;
    /**
     * The Patient is kept next to the Abschluss but getMainDoc does not return it, so loops over
     * main records never see it.
     */
    private Patient patient;

    public AbschlussBundle() {

    }

    public AbschlussBundle(MedDataDocument medDataDocument) {
	super(medDataDocument);
    }

    @Override
    public String getPK() {
	// This reads the Abschluss without a null check, so a bundle without one throws
	// NullPointerException instead of returning null.
	return this.getAbschluss().getPK();
    }

    @Override
    public DOCTYPES getDocumentType() {
	return DOCTYPES.ABSCHLUSS;
    }

    @Override
    public BasePojo<?> getMainDoc() {
	return abschluss;
    }

    public Abschluss getAbschluss() {
	return abschluss;
    }

    public void setAbschluss(Abschluss abschluss) {
	this.abschluss = abschluss;
    }

    public Patient getPatient() {
	return patient;
    }

    public void setPatient(Patient patient) {
	this.patient = patient;
    }

}
