/*
 * Bundles a Vip_histo record with patient, tumor, localisation, diagnosis confirmation, GKR and
 * Leistungszustand into a document of type VIPHISTO. The Vip_histo is the main document and the
 * source of the key. Three of the getters create an empty object on first access, so callers can
 * fill fields without null checks. Patient, tumor and localisation stay null until they are set.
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
import de.welverio.gtdstools.pojo.Vip_histo;

import java.io.Serializable;

public class VipHistoBundle extends DocumentBundle implements Serializable {

	private static final long serialVersionUID = 1L;

	private Patient patient;
	private Tumor tumor;
	private Vip_histo vipHisto;
	private Lokalisation lokalisation;
	private Aa_diagnosesicherung diagnosesicherung;
	private GKR gkr;
	private Leistungszustand leistungszustand;

	public VipHistoBundle() {
		super();
	}

	public VipHistoBundle(MedDataDocument medDataDocument) {
		super(medDataDocument);
	}

	/* (non-Javadoc)
	 * @see de.welverio.gtdstools.documents.DocumentBundle#getPK()
	 */
	@Override
	public String getPK() {
		// Requires setVipHisto to have been called first; otherwise this throws a
		// NullPointerException.
		return vipHisto.getPK();
	}

	/* (non-Javadoc)
	 * @see de.welverio.gtdstools.documents.DocumentBundle#getDocumentType()
	 */
	@Override
	public DOCTYPES getDocumentType() {
		return DOCTYPES.VIPHISTO;
	}

	/* (non-Javadoc)
	 * @see de.welverio.gtdstools.documents.DocumentBundle#getMainDoc()
	 */
	@Override
	public BasePojo<?> getMainDoc() {
		return vipHisto;
	}

	public Tumor getTumor() {
		return tumor;
	}

	public void setTumor(Tumor tumor) {
		this.tumor = tumor;
	}

	public Vip_histo getVipHisto() {
		return vipHisto;
	}

	public void setVipHisto(Vip_histo vipHisto) {
		this.vipHisto = vipHisto;
	}

	/**
	 * @return the lokalisation
	 */
	public Lokalisation getLokalisation() {
		return lokalisation;
	}

	/**
	 * @param lokalisation the lokalisation to set
	 */
	public void setLokalisation(Lokalisation lokalisation) {
		this.lokalisation = lokalisation;
	}

	/**
	 * @return the diagnosesicherung
	 */
	public Aa_diagnosesicherung getDiagnosesicherung() {
		// The first call stores a new empty object, so later calls return and change that same
		// instance. Setting null through the setter makes the next call create a fresh one.
		if (diagnosesicherung == null) {
			diagnosesicherung = new Aa_diagnosesicherung();
		}
		return diagnosesicherung;
	}

	/**
	 * @param diagnosesicherung the diagnosesicherung to set
	 */
	public void setDiagnosesicherung(Aa_diagnosesicherung diagnosesicherung) {
		this.diagnosesicherung = diagnosesicherung;
	}

	/**
	 * @return the gkr
	 */
	public GKR getGkr() {
		// Created lazily, like the diagnosis confirmation, so this getter never returns null.
		if (gkr == null) {
			gkr = new GKR();
		}
		return gkr;
	}

	/**
	 * @param gkr the gkr to set
	 */
	public void setGkr(GKR gkr) {
		this.gkr = gkr;
	}

	/**
	 * @return the leistungszustand
	 */
	public Leistungszustand getLeistungszustand() {
		// Created lazily as well, so a missing Leistungszustand appears as an empty object rather
		// than as null.
		if (leistungszustand == null) {
			leistungszustand = new Leistungszustand();
		}
		return leistungszustand;
	}

	/**
	 * @param leistungszustand the leistungszustand to set
	 */
	public void setLeistungszustand(Leistungszustand leistungszustand) {
		this.leistungszustand = leistungszustand;
	}

	/**
	 * @return the patient
	 */
	public Patient getPatient() {
		// Not created lazily, unlike the three getters above, so this can return null.
		return patient;
	}

	/**
	 * @param patient the patient to set
	 */
	public void setPatient(Patient patient) {
		this.patient = patient;
	}

}
