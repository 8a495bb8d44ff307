/*
 * Holds one metastasis record as a bean: its GTDS table columns plus import metadata such as
 * package, message and external IDs. It is presented through the import sub-document interface.
 * The identity methods map interface IDs onto fields. lfdnr is the record's own ID. The tumor ID
 * comes from an attached Tumor or else from the foreign-key string. herkunft decides whether the
 * parent document is a VERLAUF record, keyed by fkVerlauflfdnr, or the tumor itself. herkunft must
 * be set before setGTDSDokumentID, because it picks which field receives the value.
 * isGleicherDokument combines these IDs to match an incoming document against this one.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;
import de.welverio.gtdstools.enu.DOCTYPES;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;
import de.welverio.gtdstools.enu.SUBDOCTYPES;

import java.io.Serializable;
import java.util.Date;

/**
 * Bean Metastasen.
 *
 */
public class Metastase extends BasePojo<Metastase>
		implements Serializable, ImportSubDocumentIFace {

	private static final long serialVersionUID = 1L;

	/**
	 * Attached VERLAUF object; none of the identity methods read it, they use fkVerlauflfdnr
	 * instead.
	 */
	private Verlauf verlauf;
	private Date erstellungsdatum;
	/**
	 * Parent VERLAUF key, returned as the document ID and written by setGTDSDokumentID when
	 * herkunft matches the VERLAUF value.
	 */
	private java.lang.Integer fkVerlauflfdnr;
	/**
	 * Compared with DOCTYPES herkunft values to choose the parent document type, so it steers both
	 * getGTDSDokumentID and setGTDSDokumentID.
	 */
	private java.lang.String herkunft;
	private java.lang.String sicherungsgrad;
	private java.lang.String histologiecode;
	private java.lang.String fkLokalisationlok;
	private java.util.Date aenderungsdatum;
	private java.lang.String fkBenutzerbenutze;
	/**
	 * Unboxed by getPatID, so it must be set before that call.
	 */
	private Integer fkTumorfkPatient;
	private java.lang.String fkLokalisationauf;
	private java.lang.String histologieauflage;
	private java.lang.String beurteilung;
	/**
	 * Fallback tumor ID for getGTDSTumorID, and the field setGTDSDokumentID fills when herkunft
	 * matches DIAGNOSE.
	 */
	private java.lang.String fkTumortumorId;
	/**
	 * Serves as this record's GTDS ID through getGtdsID, setGtdsID and getSfidGtdsId.
	 */
	private java.lang.Integer lfdnr;
	private java.lang.String freitext;
	/**
	 * Handed out only as a copy by getDocDatum.
	 */
	private Date datumDesAuftrete;
	
	private String bearbeitungsstatus;
	private String externeKonsilfallId;
	private Date importDatum;
	private String meldungId;
	private Date erstimportDatum;
	private String paketId;
	private String externeKonsilterminId;
	private Date quellAenderungsdatum;
	private String patientenId;
	/**
	 * Returned as the external ID by getExterneID and getSfidExtId.
	 */
	private String externeMetaId;
	private String topoVersion;
	private String externeVerlaufId;
	private String importQuelle;
	private String topoCode;
	private String externeTumorId;

	
	/**
	 * Read by getGTDSTumorID, which falls back to fkTumortumorId without it.
	 */
	private Tumor tumor; 
	
	
	//GETTERS_SETTERS----------------//
	
	public Metastase(Tumor tumor) {
		// Attaching the tumor here makes getGTDSTumorID prefer its ID over fkTumortumorId.
		setTumor(tumor);
	}

	public Metastase() {
	}

	public Verlauf getVerlauf() {
		return verlauf;
	}

	public void setVerlauf(Verlauf verlauf) {
		this.verlauf = verlauf;
	}

	@Override
	public Tumor getTumor() {
		return tumor;
	}

	@Override
	public void setTumor(Tumor tumor) {
		this.tumor = tumor;
	}

	public Date getErstellungsdatum() {
		return erstellungsdatum;
	}

	public void setErstellungsdatum(Date erstellungsdatum) {
		this.erstellungsdatum = erstellungsdatum;
	}

	public java.lang.Integer getFkVerlauflfdnr() {
		return fkVerlauflfdnr;
	}

	public void setFkVerlauflfdnr(java.lang.Integer fkVerlauflfdnr) {
		this.fkVerlauflfdnr = fkVerlauflfdnr;
	}

	@Override
	public java.lang.String getHerkunft() {
		return herkunft;
	}

	public void setHerkunft(java.lang.String herkunft) {
		this.herkunft = herkunft;
	}

	public java.lang.String getSicherungsgrad() {
		return sicherungsgrad;
	}

	public void setSicherungsgrad(java.lang.String sicherungsgrad) {
		this.sicherungsgrad = sicherungsgrad;
	}

	public java.lang.String getHistologiecode() {
		return histologiecode;
	}

	public void setHistologiecode(java.lang.String histologiecode) {
		this.histologiecode = histologiecode;
	}

	public java.lang.String getFkLokalisationlok() {
		return fkLokalisationlok;
	}

	public void setFkLokalisationlok(java.lang.String fkLokalisationlok) {
		this.fkLokalisationlok = fkLokalisationlok;
	}

	public java.util.Date getAenderungsdatum() {
		return aenderungsdatum;
	}

	public void setAenderungsdatum(java.util.Date aenderungsdatum) {
		this.aenderungsdatum = aenderungsdatum;
	}

	public java.lang.String getFkBenutzerbenutze() {
		return fkBenutzerbenutze;
	}

	public void setFkBenutzerbenutze(java.lang.String fkBenutzerbenutze) {
		this.fkBenutzerbenutze = fkBenutzerbenutze;
	}

	public Integer getFkTumorfkPatient() {
		return fkTumorfkPatient;
	}

	public void setFkTumorfkPatient(Integer fkTumorfkPatient) {
		this.fkTumorfkPatient = fkTumorfkPatient;
	}

	public java.lang.String getFkLokalisationauf() {
		return fkLokalisationauf;
	}

	public void setFkLokalisationauf(java.lang.String fkLokalisationauf) {
		this.fkLokalisationauf = fkLokalisationauf;
	}

	public java.lang.String getHistologieauflage() {
		return histologieauflage;
	}

	public void setHistologieauflage(java.lang.String histologieauflage) {
		this.histologieauflage = histologieauflage;
	}

	public java.lang.String getBeurteilung() {
		return beurteilung;
	}

	public void setBeurteilung(java.lang.String beurteilung) {
		this.beurteilung = beurteilung;
	}

	public java.lang.String getFkTumortumorId() {
		return fkTumortumorId;
	}

	public void setFkTumortumorId(java.lang.String fkTumortumorId) {
		this.fkTumortumorId = fkTumortumorId;
	}

	public java.lang.Integer getLfdnr() {
		return lfdnr;
	}

	public void setLfdnr(java.lang.Integer lfdnr) {
		this.lfdnr = lfdnr;
	}

	public java.lang.String getFreitext() {
		return freitext;
	}

	public void setFreitext(java.lang.String freitext) {
		this.freitext = freitext;
	}

	public Date getDatumDesAuftrete() {
		return datumDesAuftrete;
	}

	public void setDatumDesAuftrete(Date datumDesAuftrete) {
		this.datumDesAuftrete = datumDesAuftrete;
	}
	
	public String getBearbeitungsstatus() {
		return bearbeitungsstatus;
	}

	public void setBearbeitungsstatus(String bearbeitungsstatus) {
		this.bearbeitungsstatus = bearbeitungsstatus;
	}

	public String getExterneKonsilfallId() {
		return externeKonsilfallId;
	}

	public void setExterneKonsilfallId(String externeKonsilfallId) {
		this.externeKonsilfallId = externeKonsilfallId;
	}
	
	public Date getImportDatum() {
		return importDatum;
	}
	
	public void setImportDatum(Date importDatum) {
		this.importDatum = importDatum;
	}

	@Override
	public String getMeldungId() {
		return meldungId;
	}

	public void setMeldungId(String meldungId) {
		this.meldungId = meldungId;
	}

	public Date getErstimportDatum() {
		return erstimportDatum;
	}

	public void setErstimportDatum(Date erstimportDatum) {
		this.erstimportDatum = erstimportDatum;
	}

	
	@Override
	public String getPaketId() {
		return paketId;
	}

	public void setPaketId(String paketId) {
		this.paketId = paketId;
	}

	public String getExterneKonsilterminId() {
		return externeKonsilterminId;
	}

	public void setExterneKonsilterminId(String externeKonsilterminId) {
		this.externeKonsilterminId = externeKonsilterminId;
	}

	public Date getQuellAenderungsdatum() {
		return quellAenderungsdatum;
	}

	public void setQuellAenderungsdatum(Date quellAenderungsdatum) {
		this.quellAenderungsdatum = quellAenderungsdatum;
	}


	public String getPatientenId() {
		return patientenId;
	}

	public void setPatientenId(String patientenId) {
		this.patientenId = patientenId;
	}
	
	public String getExterneMetaId() {
		return externeMetaId;
	}

	public void setExterneMetaId(String externeMetaId) {
		this.externeMetaId = externeMetaId;
	}

	public String getTopoVersion() {
		return topoVersion;
	}

	public void setTopoVersion(String topoVersion) {
		this.topoVersion = topoVersion;
	}

	
	public String getExterneVerlaufId() {
		return externeVerlaufId;
	}

	public void setExterneVerlaufId(String externeVerlaufId) {
		this.externeVerlaufId = externeVerlaufId;
	}

	@Override
	public String getImportQuelle() {
		return importQuelle;
	}

	public void setImportQuelle(String importQuelle) {
		this.importQuelle = importQuelle;
	}

	
	
	
	public String getTopoCode() {
		return topoCode;
	}

	public void setTopoCode(String topoCode) {
		this.topoCode = topoCode;
	}

	
	
	public String getExterneTumorId() {
		return externeTumorId;
	}

	public void setExterneTumorId(String externeTumorId) {
		this.externeTumorId = externeTumorId;
	}

	/**
	 * Interface-Übernahmemethode aus ImportSubDocumentIFace
	 */
	@Override
	public SUBDOCTYPES getSubDocTYPE() {
		// Fixed type tag marking this bean as a metastasis sub-document for the import interface.
		return SUBDOCTYPES.METASTASE;
	}

	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
		// Names the GTDS core table this record belongs to, independent of any field value.
		return GTDS_KERN_TABELLE.METASTASE;
	}

	@Override
	public int getPatID() {
		// The Integer is auto-unboxed to int, so a null fkTumorfkPatient throws
		// NullPointerException instead of yielding a default.
		return this.getFkTumorfkPatient();
	}

	@Override
	public String getExternePatID() {
		return getPatientenId();
	}

	@Override
	public String getExterneID() {
		return getExterneMetaId();
	}

	@Override
	public String getGtdsID() {
		// Example: lfdnr 7 gives "7", and a null lfdnr gives null rather than the text "null".
		return this.getLfdnr() != null ? this.getLfdnr().toString() : null;
	}

	@Override
	public void setGtdsID(String gtdsID) {
		// Integer.parseInt throws NumberFormatException for non-numeric text such as "7a"; a null
		// argument clears lfdnr.
		setLfdnr(gtdsID == null ? null : Integer.parseInt(gtdsID));
	}

	@Override
	public String getGTDSTumorID() {
		// The attached tumor's ID wins, and fkTumortumorId is used when there is no tumor or that
		// ID is null.
		return this.getTumor() != null && this.getTumor().getTumorId() != null ? this.getTumor()
				.getTumorId() : this.getFkTumortumorId();
	}

	@Override
	public String getGTDSDokumentID() {
		// Example: with herkunft equal to the VERLAUF value and fkVerlauflfdnr 42 the result is
		// "42". With any other herkunft, the tumor ID from getGTDSTumorID is returned instead.
		if (DOCTYPES.VERLAUF.getHerkunft().equals(getHerkunft())) {
			return getFkVerlauflfdnr() != null ? getFkVerlauflfdnr()
					.toString() : null;
		}
		return getGTDSTumorID();
	}

	@Override
	public Date getDocDatum() {
		// A new Date is built from the milliseconds, so a caller changing the returned object
		// leaves datumDesAuftrete untouched.
		return datumDesAuftrete != null ? new Date(datumDesAuftrete.getTime())
				: null;
	}

	@Override
	public String getSfidExtId() {
		// Both SFID accessors delegate, so the external key is externeMetaId and the GTDS key is
		// lfdnr as text.
		return this.getExterneID();
	}

	@Override
	public String getSfidGtdsId() {
		return this.getGtdsID();
	}

	@Override
	public void setGTDSDokumentID(String gtdsDokId) {
		// herkunft must already be set. DIAGNOSE stores the value as the tumor foreign key.
		// VERLAUF parses it into fkVerlauflfdnr, so "42" becomes 42 and non-numeric text throws
		// NumberFormatException. Any other herkunft, including none, drops the value.
		if (DOCTYPES.DIAGNOSE.getHerkunft().equals(getHerkunft())) {
			setFkTumortumorId(gtdsDokId);
		} else if (DOCTYPES.VERLAUF.getHerkunft().equals(getHerkunft())) {
			setFkVerlauflfdnr(gtdsDokId != null ? Integer
					.parseInt(gtdsDokId) : null);
		}
	}

	@Override
	public boolean isGleicherDokument(BasePojo<?> importDokument) {
		// Without all three local values there is nothing to compare, so the method answers false
		// rather than comparing nulls.
		if (this.getGTDSTumorID() != null && this.getGTDSDokumentID() != null
				&& this.getHerkunft() != null) {
			// The other document's tumor ID is read directly from its attached Tumor, not through
			// its getGTDSTumorID fallback, so that document needs a tumor. Its document ID and
			// herkunft must also be equal.
			boolean b = this.getGTDSTumorID().equals(
					importDokument.getTumor().getTumorId())
					&& this.getGTDSDokumentID().equals(
							importDokument.getGTDSDokumentID())
					&& this.getHerkunft().equals(importDokument.getHerkunft());
			return b;
		}
		return false;
	}

	
}
