/*
 * Holds one captured report as a serializable BasePojo subclass, together with its examination and
 * report dates, ICD-10 code, side, location and the tumor it is assigned to. Its own fields are
 * plain properties that are set and read independently. Nothing keeps the Tumor object, the
 * numeric tumorID and the external tumor ID consistent with each other. The inherited identity and
 * document accessors are overridden to return null or 0, and their setters ignore input, so
 * meldungId is the only identifier this object carries.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.enu.DOCTYPES;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;

import java.io.Serializable;
import java.util.Date;

public class ErfassteMeldung
	extends BasePojo<ErfassteMeldung>
	implements Serializable {

	private static final long serialVersionUID = 1L;
	private String meldung;
	private Date unterSuchungsdatum;
	private Date meldeDatum;
	private Date tumorZuordnungsUntersuchungsDatum;
	private Date tumorZuordnungsMeldeDatum;
	private String icd10;
	private String externeTumorID;
	/**
	 * A primitive, so an unset tumor ID reads as 0 rather than null.
	 */
	private int tumorID;
	private String neueErkrankungLabel;
	/**
	 * Starts as false, so getRadioValue returns a non-null value until a caller explicitly sets
	 * null.
	 */
	private Boolean radioValue = new Boolean(false);
	private String meldungId;
	private String seite;
	private String meldeanlass;
	private String datumsgenauigkeit;
	private Tumor tumor;
	private String lokalisation;


	@Override
		public Tumor getTumor() {
			return tumor;
		}

	@Override
		public void setTumor(Tumor tumor) {
			this.tumor = tumor;
		}


	public String getPatientenId() {
		return null;
	}

	public String getExterneDokumentId() {
		return null;
	}

	public DOCTYPES getDocumentType() {
		return null;
	}

	@Override
		public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
			return null;
		}

	/**
	 * Fixed at 0; this object keeps no patient ID.
	 */
	@Override
		public int getPatID() {
			return 0;
		}

	@Override
		public String getExternePatID() {
			return null;
		}

	@Override
		public String getPaketId() {
			return null;
		}



	@Override
		public String getMeldungId() {
			return meldungId;
		}

	public void setMeldungId(String meldungId) {
		this.meldungId = meldungId;
	}

	@Override
		public String getImportQuelle() {
			return null;
		}

	@Override
		public String getExterneID() {
			return null;
		}

	@Override
		public String getGtdsID() {
			return null;
		}


	/**
	 * Discards the argument, so getGtdsID still returns null afterwards.
	 */
	@Override
		public void setGtdsID(String gtdsID) {
		}



	@Override
		public String getGTDSDokumentID() {
			return null;
		}

	public String getMeldung() {
		return meldung;
	}

	public void setMeldung(String meldung) {
		this.meldung = meldung;
	}

	/**
	 * Reads the field unterSuchungsdatum. The Date reference is stored and returned as it is, so a
	 * caller that mutates it changes this object's value.
	 */
	public Date getUntersuchungsDatum() {
		return this.unterSuchungsdatum;
	}

	
	public void setUntersuchungsDatum(Date datum) {
		this.unterSuchungsdatum = datum;
	}

	public Date getMeldeDatum() {
		return this.meldeDatum;
	}

	public void setMeldeDatum(Date erfassungsDatum) {
		this.meldeDatum = erfassungsDatum;
	}

	public String getIcd10() {
		return icd10;
	}

	public void setIcd10(String icd10) {
		this.icd10 = icd10;
	}

	@Override
		public Date getDocDatum() {
			return null;
		}


	public String getExterneTumorID() {
		return externeTumorID;
	}

	public void setExterneTumorID(String externeTumorID) {
		this.externeTumorID = externeTumorID;
	}

	public int getTumorID() {
		return this.tumorID;
	}

	public void setTumorID(int tumorID) {
		this.tumorID = tumorID;
	}

	public String getNeueErkrankungLabel() {
		return neueErkrankungLabel;
	}

	public void setNeueErkrankungLabel(String neueErkrankungLabel) {
		this.neueErkrankungLabel = neueErkrankungLabel;
	}

	public Boolean getRadioValue() {
		return radioValue;
	}

	public void setRadioValue(Boolean radioValue) {
		this.radioValue = radioValue;
	}

	public String getSeite() {
		return seite;
	}

	public void setSeite(String seite) {
		this.seite = seite;
	}

	public String getDatumsgenauigkeit() {
		return datumsgenauigkeit;
	}

	public void setDatumsgenauigkeit(String datumsgenauigkeit) {
		this.datumsgenauigkeit = datumsgenauigkeit;
	}

	/**
	 * The tumor assignment has two dates of its own, separate from the report's examination and
	 * report dates, and each is changed only through its own setter.
	 */
	public Date getTumorZuordnungsUntersuchungsDatum() {
		return tumorZuordnungsUntersuchungsDatum;
	}

	public void setTumorZuordnungsUntersuchungsDatum(
		Date tumorZuordnungsDatum) {
		this.tumorZuordnungsUntersuchungsDatum = tumorZuordnungsDatum;
	}

	public Date getTumorZuordnungsMeldeDatum() {
		return tumorZuordnungsMeldeDatum;
	}

	public void setTumorZuordnungsMeldeDatum(
		Date tumorZuordnungsMeldeDatum) {
		this.tumorZuordnungsMeldeDatum = tumorZuordnungsMeldeDatum;
	}

	/**
	 * Delegates to getExterneID, which returns null here, so the result is null; getSfidGtdsId
	 * below likewise yields null through getGtdsID.
	 */
	@Override
		public String getSfidExtId() {
			return getExterneID();
		}

	@Override
		public String getSfidGtdsId() {
			return getGtdsID();
		}

	/**
	 * Ignores the given document ID, so getGTDSDokumentID keeps returning null.
	 */
	@Override
		public void setGTDSDokumentID(String gtdsDokId) {
		}

	public String getMeldeanlass() {
		return meldeanlass;
	}

	public void setMeldeanlass(String meldeanlass) {
		this.meldeanlass = meldeanlass;
	}

	public String getLokalisation() {
		return lokalisation;
	}

	public void setLokalisation(String lokalisation) {
		this.lokalisation = lokalisation;
	}


}
