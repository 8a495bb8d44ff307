/*
 * Groups the records of one diagnosis: the Tumor as main document, plus Patient, Lokalisation,
 * diagnosis confirmation, GKR and performance-status data. MedDataDocument keeps one such bundle
 * and reads its Tumor to decide whether only a diagnosis is documented.
 */
package de.welverio.gtdstools.documents;

import de.welverio.gtdstools.enu.DOCTYPES;
import de.welverio.gtdstools.pojo.Aa_diagnosesicherung;
import de.welverio.gtdstools.pojo.BasePojo;
import de.welverio.gtdstools.pojo.GKR;
import de.welverio.gtdstools.pojo.Leistungszustand;
import de.welverio.gtdstools.pojo.Lokalisation;
import de.welverio.gtdstools.pojo.Patient;
import de.welverio.gtdstools.pojo.Tumor;

import java.io.Serializable;

public class DiagnoseBundle extends DocumentBundle implements
	Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This field and the four below are companion data; getMainDoc and getPK look only at tumor,
     * so loops over main records touch none of them.
     */
    private Patient patient;

    private Tumor tumor;

    private Lokalisation lokalisation;

    private Aa_diagnosesicherung diagnosesicherung;
    private GKR gkr;
    private Leistungszustand leistungszustand;

    public DiagnoseBundle() {
    }

    public DiagnoseBundle(MedDataDocument medDataDocument) {
	super(medDataDocument);
    }

    @Override
    public String getPK() {
	// Unlike the other bundles, this one allows an unset main record: with no Tumor the key is
	// null instead of an exception.
	if (tumor != null)
	    return tumor.getPK();
	else
	    return null;
    }

    public Tumor getTumor() {
	return tumor;
    }

    public void setTumor(Tumor tumor) {
	this.tumor = tumor;
    }

    public Lokalisation getLokalisation() {
	return lokalisation;
    }

    public void setLokalisation(Lokalisation lokalisation) {
	this.lokalisation = lokalisation;
    }

    public Aa_diagnosesicherung getDiagnosesicherung() {
	return diagnosesicherung;
    }

    public void setDiagnosesicherung(Aa_diagnosesicherung diagnosesicherung) {
	this.diagnosesicherung = diagnosesicherung;
    }

    public GKR getGkr() {
	return gkr;
    }

    public void setGkr(GKR gkr) {
	this.gkr = gkr;
    }

    public Leistungszustand getLeistungszustand() {
	return leistungszustand;
    }

    public void setLeistungszustand(Leistungszustand leistungszustand) {
	this.leistungszustand = leistungszustand;
    }

    @Override
    public DOCTYPES getDocumentType() {
	return DOCTYPES.DIAGNOSE;
    }


    @Override
    public BasePojo<?> getMainDoc() {
	// Returns null before setTumor is called, which makes getMainDocGtdsId and the MedDataDocument
	// loops over main records throw.
	return tumor;
    }

    public Patient getPatient() {
	return patient;
    }

    public void setPatient(Patient patient) {
	this.patient = patient;
    }

}
