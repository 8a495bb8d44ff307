/*
 * Holds one medication row of a treatment cycle as a plain bean and maps it onto the identifiers
 * the BasePojo contract asks for. The row's own number lfdnr serves as its GTDS ID, and the
 * external dose ID serves as its external ID. The document ID comes from the linked therapy when
 * that therapy has a number, and otherwise from the stored therapy foreign key. No method enforces
 * an order of calls. getPatID needs fk0zyklusfkIntern set first, and getGTDSDokumentID reads
 * therapie at call time, so a later setTherapie changes its result.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;
import de.welverio.gtdstools.enu.SUBDOCTYPES;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Instances can go through Java serialization, but the tumor and therapie references are written
 * with them. If a set reference is of a type that is not Serializable, writing fails with
 * NotSerializableException.
 */
public class Zyklus_gesamt_medi extends BasePojo<Zyklus_gesamt_medi> implements Serializable {

	private static final long	serialVersionUID			= 1L;
	
	private Integer				dauerVerabreicht;
	
	private BigDecimal			protokolldosis				= null;
	
	private Integer				fkVorhandeneDlfd;
	
	private String				teilZyklusNr				= null;
	
	private Timestamp			erstellungsdatum;
	
	private Integer				fkProtokollMedikamentlfdnr;
	
	private String				medikamentTyp				= null;
	
	private Integer				dauerProtokolldosis;
	
	private Integer				fkInternistisclfd;
	
	private String				medikament					= null;
	
	private Integer				fkZykluszyklusNr;
	
	/**
	 * Source of getPatID, which unboxes it to int, so it must be non-null before that call or a
	 * NullPointerException follows.
	 */
	private Integer				fk0zyklusfkIntern;
	
	private Timestamp			aenderungsdatum;
	
	private String				fkBenutzerId				= null;
	
	private String				applikationsart				= null;
	
	private Integer				fkProtokollprotokollId;
	
	private BigDecimal			gesamtVerabreicht			= null;
	
	private String				bemerkung					= null;
	
	private Integer				fkZyklusfkIntern;
	
	private Integer				dauerVorgesehen;
	
	private String				erstellBenutzer				= null;
	
	private BigDecimal			gesamtVorgesehen			= null;
	
	/**
	 * Running number of this row; getGtdsID and setGtdsID convert it to and from its decimal text,
	 * and getSfidGtdsId reaches it through getGtdsID.
	 */
	private Integer				lfdnr;
	
	private String				fkMedikamentabda			= null;
	
	// --- IMPORT ----
	private String				paketId						= null;
	
	private String				meldungId					= null;
	
	private String				importQuelle				= null;

	/**
	 * Returned by getExterneID and therefore also by getSfidExtId, so it acts as this row's
	 * external identity rather than externeSystId.
	 */
	private String				externeDosisId				= null;

	public String getExterneDosisId() {
		return externeDosisId;
	}

	public void setExterneDosisId(String externeDosisId) {
		this.externeDosisId = externeDosisId;
	}

	private String				externeSystId				= null;
	
	/**
	 * Returned as the external patient ID by getExternePatID.
	 */
	private String				patientenId					= null;

	
	/**
	 * Set by the one-argument constructor or by setTumor and returned by the getTumor override.
	 */
	private Tumor				tumor						= null;
	
	/**
	 * Linked therapy whose lfdnr, when non-null, takes precedence over fkInternistisclfd as the
	 * document ID in getGTDSDokumentID.
	 */
	private Internistische_therapie	therapie;
	
	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
		return GTDS_KERN_TABELLE.ZYKLUS_GESAMT_MEDI;
	}
	
	@Override
	public Tumor getTumor() {
		return tumor;
	}
	
	/**
	 * Goes through setTumor rather than the field, so a subclass override of setTumor also runs
	 * here, before that subclass's own field initialisers have run.
	 */
	public Zyklus_gesamt_medi(Tumor tumor) {
		setTumor(
				tumor
				);
	}
	
	/**
	 * Leaves every field null, the tumor and therapy links included, until setters fill them.
	 */
	public Zyklus_gesamt_medi() {
	}
	
	@Override
	public void setTumor(
			Tumor tumor
			) {
		this.tumor = tumor;
	}
	
	@Override
	public int getPatID() {
		return getFk0zyklusfkIntern();
	}
	
	@Override
	public String getExternePatID() {
		return getPatientenId();
	}
	
	public String getPatientenId() {
		return patientenId;
	}
	
	public void setPatientenId(
			String patientenId_
								) {
		this.patientenId = patientenId_;
	}
	
	public String getTeilZyklusNr() {
		return teilZyklusNr;
	}
	
	public void setTeilZyklusNr(
			String teilZyklusNr_
			) {
		this.teilZyklusNr = teilZyklusNr_;
	}
	
	public Timestamp getErstellungsdatum() {
		return erstellungsdatum;
	}
	
	public void setErstellungsdatum(
			Timestamp erstellungsdatum_
			) {
		this.erstellungsdatum = erstellungsdatum_;
	}
	
	@Override
	public String getGtdsID() {
		// Example: lfdnr 42 gives "42", and a null lfdnr gives null rather than the text "null".
		return getLfdnr() != null ? getLfdnr().toString() : null;
	}
	
	@Override
	public void setGtdsID(
			String gtdsID
			) {
		// The text must be a decimal integer: "42" sets lfdnr to 42, null clears it, and "4a"
		// throws NumberFormatException.
		setLfdnr(
				gtdsID == null ? null : new Integer(
						gtdsID
						)
				);
	}
	
	public Integer getLfdnr() {
		return lfdnr;
	}
	
	public void setLfdnr(
			Integer lfdnr_
			) {
		this.lfdnr = lfdnr_;
	}
	
	public Integer getFkProtokollMedikamentlfdnr() {
		return fkProtokollMedikamentlfdnr;
	}
	
	public void setFkProtokollMedikamentlfdnr(
			Integer fkProtokollMedikamentlfdnr_
			) {
		this.fkProtokollMedikamentlfdnr = fkProtokollMedikamentlfdnr_;
	}
	
	public String getMedikamentTyp() {
		return medikamentTyp;
	}
	
	public void setMedikamentTyp(
			String medikamentTyp_
			) {
		this.medikamentTyp = medikamentTyp_;
	}
	
	public Integer getDauerProtokolldosis() {
		return dauerProtokolldosis;
	}
	
	public void setDauerProtokolldosis(
			Integer dauerProtokolldosis_
			) {
		this.dauerProtokolldosis = dauerProtokolldosis_;
	}
	
	public Integer getFkInternistisclfd() {
		return fkInternistisclfd;
	}
	
	public void setFkInternistisclfd(
			Integer fkInternistisclfd_
			) {
		this.fkInternistisclfd = fkInternistisclfd_;
	}
	
	public String getMedikament() {
		return medikament;
	}
	
	public void setMedikament(
			String medikament_
			) {
		this.medikament = medikament_;
	}
	
	public Integer getFkZykluszyklusNr() {
		return fkZykluszyklusNr;
	}
	
	public void setFkZykluszyklusNr(
			Integer fkZykluszyklusNr_
			) {
		this.fkZykluszyklusNr = fkZykluszyklusNr_;
	}
	
	public Integer getFk0zyklusfkIntern() {
		return fk0zyklusfkIntern;
	}
	
	public void setFk0zyklusfkIntern(
			Integer fk0zyklusfkIntern_
			) {
		this.fk0zyklusfkIntern = fk0zyklusfkIntern_;
	}
	
	public Timestamp getAenderungsdatum() {
		return aenderungsdatum;
	}
	
	public void setAenderungsdatum(
			Timestamp aenderungsdatum_
			) {
		this.aenderungsdatum = aenderungsdatum_;
	}
	
	public String getFkBenutzerId() {
		return fkBenutzerId;
	}
	
	public void setFkBenutzerId(
			String fkBenutzerId_
			) {
		this.fkBenutzerId = fkBenutzerId_;
	}
	
	public String getApplikationsart() {
		return applikationsart;
	}
	
	public void setApplikationsart(
			String applikationsart_
			) {
		this.applikationsart = applikationsart_;
	}
	
	public Integer getFkProtokollprotokollId() {
		return fkProtokollprotokollId;
	}
	
	public void setFkProtokollprotokollId(
			Integer fkProtokollprotokollId_
			) {
		this.fkProtokollprotokollId = fkProtokollprotokollId_;
	}
	
	public BigDecimal getGesamtVerabreicht() {
		return gesamtVerabreicht;
	}
	
	public void setGesamtVerabreicht(
			BigDecimal gesamtVerabreicht_
			) {
		this.gesamtVerabreicht = gesamtVerabreicht_;
	}
	
	public String getBemerkung() {
		return bemerkung;
	}
	
	public void setBemerkung(
			String bemerkung_
			) {
		this.bemerkung = bemerkung_;
	}
	
	public Integer getFkZyklusfkIntern() {
		return fkZyklusfkIntern;
	}
	
	public void setFkZyklusfkIntern(
			Integer fkZyklusfkIntern_
			) {
		this.fkZyklusfkIntern = fkZyklusfkIntern_;
	}
	
	public Integer getDauerVerabreicht() {
		return dauerVerabreicht;
	}
	
	public void setDauerVerabreicht(
			Integer dauerVerabreicht_
			) {
		this.dauerVerabreicht = dauerVerabreicht_;
	}
	
	public BigDecimal getProtokolldosis() {
		return protokolldosis;
	}
	
	public void setProtokolldosis(
			BigDecimal protokolldosis_
			) {
		this.protokolldosis = protokolldosis_;
	}
	
	public Integer getFkVorhandeneDlfd() {
		return fkVorhandeneDlfd;
	}
	
	public void setFkVorhandeneDlfd(
			Integer fkVorhandeneDlfd_
			) {
		this.fkVorhandeneDlfd = fkVorhandeneDlfd_;
	}
	
	public Integer getDauerVorgesehen() {
		return dauerVorgesehen;
	}
	
	public void setDauerVorgesehen(
			Integer dauerVorgesehen_
			) {
		this.dauerVorgesehen = dauerVorgesehen_;
	}
	
	public String getErstellBenutzer() {
		return erstellBenutzer;
	}
	
	public void setErstellBenutzer(
			String erstellBenutzer_
			) {
		this.erstellBenutzer = erstellBenutzer_;
	}
	
	public BigDecimal getGesamtVorgesehen() {
		return gesamtVorgesehen;
	}
	
	public void setGesamtVorgesehen(
			BigDecimal gesamtVorgesehen_
			) {
		this.gesamtVorgesehen = gesamtVorgesehen_;
	}
	
	public String getFkMedikamentabda() {
		return fkMedikamentabda;
	}
	
	public void setFkMedikamentabda(
			String fkMedikamentabda_
			) {
		this.fkMedikamentabda = fkMedikamentabda_;
	}
	
	@Override
	public String getExterneID() {
		return getExterneDosisId();
	}

	public void setTherapie(
			Internistische_therapie ts) {
		this.therapie = ts;
	}

	public Internistische_therapie getTherapie() {
		return therapie;
	}
	
	@Override
	public SUBDOCTYPES getSubDocTYPE() {
		return SUBDOCTYPES.ZYKLUS_GESAMT_MEDI;
	}

	
	@Override
	public String getGTDSDokumentID() {
		if(therapie==null || therapie.getLfdnr() == null){
		return getFkInternistisclfd()!=null?getFkInternistisclfd().toString():null;
		} else
			return therapie.getLfdnr().toString();
	}
	
	@Override
	public void setGTDSDokumentID(
			String gtdsDokId
			) {
		// Accepts decimal text only: "5" stores 5. Unlike setGtdsID there is no null branch, so
		// null or non-numeric text throws NumberFormatException.
		setFkInternistisclfd(new Integer(gtdsDokId));
	}
	
	@Override
	public String getPaketId() {
		return paketId;
	}

	public void setPaketId(
			String paketId_
			) {
		this.paketId = paketId_;
	}

	@Override
	public String getMeldungId() {
		return meldungId;
	}
	
	public void setMeldungId(
			String meldungId_
			) {
		this.meldungId = meldungId_;
	}
	
	@Override
	public String getImportQuelle() {
		return importQuelle;
	}
	
	public void setImportQuelle(
			String importQuelle_
			) {
		this.importQuelle = importQuelle_;
	}

	@Override
	public Date getDocDatum() {
		return null;
	}

	public String getExterneSystId() {
		return externeSystId;
	}
	
	public void setExterneSystId(
			String externeSystId_
			) {
		this.externeSystId = externeSystId_;
	}

	@Override
	public String getSfidExtId() {
		return getExterneID();
	}

	@Override
	public String getSfidGtdsId() {
		return getGtdsID();
	}

	@Override
	public boolean isGleicherDokument(BasePojo<?> andererDokument) {

		if (getGTDSTumorID().equals(andererDokument.getTumor().getTumorId())
				&& getGTDSDokumentID().equals(andererDokument.getGTDSDokumentID())) {
			return true;
		} else {
			return false;
		}
	}
	
}
