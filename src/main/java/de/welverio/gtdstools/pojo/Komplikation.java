/*
 * Holds one complication record as a mutable bean whose fields mirror GTDS and import columns, and
 * implements the BasePojo contract so generic code can identify it. Identity is split across three
 * places: lfdnr is the GTDS ID, fkOperationopNum or the attached Operation's number is the
 * document ID, and externeNwId is the external ID. getSfidGtdsId joins the first two, and
 * isGleicherDokument compares tumor and document IDs. The Tumor and Operation references are set
 * separately from the numeric key fields and are not kept in step with them here.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;
import de.welverio.gtdstools.enu.SUBDOCTYPES;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

public class Komplikation extends BasePojo<Komplikation> implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * When set, the linked Operation takes precedence over fkOperationopNum in getGTDSDokumentID;
	 * setting it does not change fkOperationopNum.
	 */
	private Operation operation;
	
	
	private String fkBenutzerbenutze;
    private BigDecimal fkOperationopNum;
	private BigDecimal fk0teiloperatiofk;
	private Timestamp erstellungsdatum;
	private String fkIcdicd;
	private BigDecimal fkOperationfkTu0;
	private BigDecimal fkTeiloperatiolfd;
	private BigDecimal fk1teiloperatiofk;
	private String fkIcdauflage;
	private BigDecimal fkOperationfkTum;
	private Timestamp aenderungsdatum;
	private BigDecimal lfdnr;
	private String intraPost;
	private BigDecimal fkTeiloperatiofk;
	private Timestamp datum;
	private Timestamp bis;
	private String bemerkung;
	private String nwAuflage;
	private String fkWhoNebenwirgra;
	private String zusammenhang;
	private String bearbeitungsstatus;
	private String externeKonsilfallId;
	private Timestamp importDatum;
	private Timestamp erstimportDatum;
	private String externeKonsilterminId;
	private Timestamp quellAenderungsdatum;
	private String externeZyklusId;
	private String patientenId;
	private String externeBestrId;
	private String nwCode;
	private String externeNwId;
	private String externeOpId;
	private String externeTeilbestrId;
	private String externeSystId;
	private String meldungId;
	private String paketId;
	private String importQuelle;
	
	
	
	
	
	
	
	
	
	
	

	/**
	 * Backs the BasePojo getTumor/setTumor overrides; isGleicherDokument reads the other
	 * document's tumor through that accessor.
	 */
	private Tumor tumor;

	/**
	 * Creates a complication already tied to a tumor; the no-argument constructor leaves the tumor
	 * null.
	 */
	public Komplikation(Tumor tumor) {
		setTumor(tumor);
	}
	
	public Komplikation() {

	}
	
	
	public Operation getOperation() {
		return operation;
	}

	public void setOperation(Operation operation) {
		this.operation = operation;
	}

	/* (non-Javadoc)
	 * @see de.welverio.gtdstools.pojo.BasePojo#getTumor()
	 */
	@Override
	public Tumor getTumor() {
		return this.tumor;
	}

	/* (non-Javadoc)
	 * @see de.welverio.gtdstools.pojo.BasePojo#setTumor(de.welverio.gtdstools.pojo.Tumor)
	 */
	@Override
	public void setTumor(Tumor tumor) {
		this.tumor = tumor;
	}
	


	
	public String getFkBenutzerbenutze() {
		return fkBenutzerbenutze;
	}

	public void setFkBenutzerbenutze(String fkBenutzerbenutze) {
		this.fkBenutzerbenutze = fkBenutzerbenutze;
	}

	public BigDecimal getFkOperationopNum() {
		return fkOperationopNum;
	}

	public void setFkOperationopNum(BigDecimal fkOperationopNum) {
		this.fkOperationopNum = fkOperationopNum;
	}

	public BigDecimal getFk0teiloperatiofk() {
		return fk0teiloperatiofk;
	}

	public void setFk0teiloperatiofk(BigDecimal fk0teiloperatiofk) {
		this.fk0teiloperatiofk = fk0teiloperatiofk;
	}

	public String getBemerkung() {
		return bemerkung;
	}

	public void setBemerkung(String bemerkung) {
		this.bemerkung = bemerkung;
	}

	public Timestamp getErstellungsdatum() {
		return erstellungsdatum;
	}

	public void setErstellungsdatum(Timestamp erstellungsdatum) {
		this.erstellungsdatum = erstellungsdatum;
	}

	public String getFkIcdicd() {
		return fkIcdicd;
	}

	public void setFkIcdicd(String fkIcdicd) {
		this.fkIcdicd = fkIcdicd;
	}

	public BigDecimal getFkOperationfkTu0() {
		return fkOperationfkTu0;
	}

	public void setFkOperationfkTu0(BigDecimal fkOperationfkTu0) {
		this.fkOperationfkTu0 = fkOperationfkTu0;
	}

	public BigDecimal getFkTeiloperatiolfd() {
		return fkTeiloperatiolfd;
	}

	public void setFkTeiloperatiolfd(BigDecimal fkTeiloperatiolfd) {
		this.fkTeiloperatiolfd = fkTeiloperatiolfd;
	}

	public BigDecimal getFk1teiloperatiofk() {
		return fk1teiloperatiofk;
	}

	public void setFk1teiloperatiofk(BigDecimal fk1teiloperatiofk) {
		this.fk1teiloperatiofk = fk1teiloperatiofk;
	}

	public String getFkIcdauflage() {
		return fkIcdauflage;
	}

	public void setFkIcdauflage(String fkIcdauflage) {
		this.fkIcdauflage = fkIcdauflage;
	}

	public BigDecimal getFkOperationfkTum() {
		return fkOperationfkTum;
	}

	public void setFkOperationfkTum(BigDecimal fkOperationfkTum) {
		this.fkOperationfkTum = fkOperationfkTum;
	}

	public Timestamp getAenderungsdatum() {
		return aenderungsdatum;
	}

	public void setAenderungsdatum(Timestamp aenderungsdatum) {
		this.aenderungsdatum = aenderungsdatum;
	}

	public BigDecimal getLfdnr() {
		return lfdnr;
	}

	public void setLfdnr(BigDecimal lfdnr) {
		this.lfdnr = lfdnr;
	}

	public String getIntraPost() {
		return intraPost;
	}

	public void setIntraPost(String intraPost) {
		this.intraPost = intraPost;
	}

	public BigDecimal getFkTeiloperatiofk() {
		return fkTeiloperatiofk;
	}

	public void setFkTeiloperatiofk(BigDecimal fkTeiloperatiofk) {
		this.fkTeiloperatiofk = fkTeiloperatiofk;
	}

	public Timestamp getDatum() {
		return datum;
	}

	public void setDatum(Timestamp datum) {
		this.datum = datum;
	}

	public Timestamp getBis() {
		return bis;
	}

	public void setBis(Timestamp bis) {
		this.bis = bis;
	}

	public String getNwAuflage() {
		return nwAuflage;
	}

	public void setNwAuflage(String nwAuflage) {
		this.nwAuflage = nwAuflage;
	}

	public String getFkWhoNebenwirgra() {
		return fkWhoNebenwirgra;
	}

	public void setFkWhoNebenwirgra(String fkWhoNebenwirgra) {
		this.fkWhoNebenwirgra = fkWhoNebenwirgra;
	}

	public String getZusammenhang() {
		return zusammenhang;
	}

	public void setZusammenhang(String zusammenhang) {
		this.zusammenhang = zusammenhang;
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

	public Timestamp getImportDatum() {
		return importDatum;
	}

	public void setImportDatum(Timestamp importDatum) {
		this.importDatum = importDatum;
	}

	public Timestamp getErstimportDatum() {
		return erstimportDatum;
	}

	public void setErstimportDatum(Timestamp erstimportDatum) {
		this.erstimportDatum = erstimportDatum;
	}

	public String getExterneKonsilterminId() {
		return externeKonsilterminId;
	}

	public void setExterneKonsilterminId(String externeKonsilterminId) {
		this.externeKonsilterminId = externeKonsilterminId;
	}

	public Timestamp getQuellAenderungsdatum() {
		return quellAenderungsdatum;
	}

	public void setQuellAenderungsdatum(Timestamp quellAenderungsdatum) {
		this.quellAenderungsdatum = quellAenderungsdatum;
	}

	public String getExterneZyklusId() {
		return externeZyklusId;
	}

	public void setExterneZyklusId(String externeZyklusId) {
		this.externeZyklusId = externeZyklusId;
	}

	public String getPatientenId() {
		return patientenId;
	}

	public void setPatientenId(String patientenId) {
		this.patientenId = patientenId;
	}

	public String getExterneBestrId() {
		return externeBestrId;
	}

	public void setExterneBestrId(String externeBestrId) {
		this.externeBestrId = externeBestrId;
	}

	public String getNwCode() {
		return nwCode;
	}

	public void setNwCode(String nwCode) {
		this.nwCode = nwCode;
	}

	public String getExterneNwId() {
		return externeNwId;
	}

	public void setExterneNwId(String externeNwId) {
		this.externeNwId = externeNwId;
	}

	public String getExterneOpId() {
		return externeOpId;
	}

	public void setExterneOpId(String externeOpId) {
		this.externeOpId = externeOpId;
	}

	public String getExterneTeilbestrId() {
		return externeTeilbestrId;
	}

	public void setExterneTeilbestrId(String externeTeilbestrId) {
		this.externeTeilbestrId = externeTeilbestrId;
	}

	public String getExterneSystId() {
		return externeSystId;
	}

	public void setExterneSystId(String externeSystId) {
		this.externeSystId = externeSystId;
	}

	/**
	 * These three setters have their getters further down as BasePojo overrides, not next to the
	 * other accessors.
	 */
	public void setMeldungId(String meldungId) {
		this.meldungId = meldungId;
	}

	public void setPaketId(String paketId) {
		this.paketId = paketId;
	}

	public void setImportQuelle(String importQuelle) {
		this.importQuelle = importQuelle;
	}

	/* (non-Javadoc)
	 * @see de.welverio.gtdstools.pojo.BasePojo#getSubDocTYPE()
	 */
	@Override
	public SUBDOCTYPES getSubDocTYPE() {
		// Both type tags are constants and do not depend on any field value.
		return SUBDOCTYPES.KOMPLIKATION;
	}

	/* (non-Javadoc)
	 * @see de.welverio.gtdstools.pojo.BasePojo#getKernTabelleBezeichnung()
	 */
	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
		return GTDS_KERN_TABELLE.KOMPLIKATION;
	}

	/* (non-Javadoc)
	 * @see de.welverio.gtdstools.pojo.BasePojo#getPatID()
	 */
	@Override
	public int getPatID() {
		// Truncates fkOperationfkTu0 to an int via BigDecimal.intValue, so any fractional part is
		// dropped, e.g. 4711.0 gives 4711; a missing value yields 0 rather than null.
		return this.getFkOperationfkTu0() != null ?
				this.getFkOperationfkTu0().intValue() : 0;
	}

	/* (non-Javadoc)
	 * @see de.welverio.gtdstools.pojo.BasePojo#getExternePatID()
	 */
	@Override
	public String getExternePatID() {
		// The external patient ID is the raw patientenId field, with no fallback to
		// fkOperationfkTu0.
		return this.patientenId;
	}

	/* (non-Javadoc)
	 * @see de.welverio.gtdstools.pojo.BasePojo#getPaketId()
	 */
	@Override
	public String getPaketId() {
		return this.paketId;
	}

	/* (non-Javadoc)
	 * @see de.welverio.gtdstools.pojo.BasePojo#getMeldungId()
	 */
	@Override
	public String getMeldungId() {
		return this.meldungId;
	}

	/* (non-Javadoc)
	 * @see de.welverio.gtdstools.pojo.BasePojo#getImportQuelle()
	 */
	@Override
	public String getImportQuelle() {
		return this.importQuelle;
	}

	/* (non-Javadoc)
	 * @see de.welverio.gtdstools.pojo.BasePojo#getExterneID()
	 */
	@Override
	public String getExterneID() {
		// The external ID of a complication is externeNwId; getSfidExtId reuses this.
		return this.getExterneNwId();
	}

	/* (non-Javadoc)
	 * @see de.welverio.gtdstools.pojo.BasePojo#getGtdsID()
	 */
	@Override
	public String getGtdsID() {
		// Renders lfdnr with BigDecimal.toString, so scale is kept, e.g. 3 gives "3" but 3.0 gives
		// "3.0"; a null lfdnr gives null.
		return this.getLfdnr() != null ?
				this.getLfdnr().toString() : null;
	}

	/* (non-Javadoc)
	 * @see de.welverio.gtdstools.pojo.BasePojo#setGtdsID(java.lang.String)
	 */
	@Override
	public void setGtdsID(String gtdsID) {
		// Parses the string as a BigDecimal, so a non-numeric string throws NumberFormatException;
		// null clears lfdnr.
		this.setLfdnr(gtdsID == null ?
				null : new BigDecimal(gtdsID));
	}

	@Override
	public String getGTDSDokumentID() {
		// Prefers the number of the attached Operation and falls back to fkOperationopNum only
		// when there is no Operation or no operation number, e.g. Operation number 12 with
		// fkOperationopNum 15 returns "12". If both are absent the result is null.
		if (getOperation() != null  &&  
				getOperation().getOpNummer() != null) {
			return getOperation().getOpNummer().toString();
		} else if (this.getFkOperationopNum() != null) {
			return this.getFkOperationopNum().toString();
		} else {
			return null;
		}
	}

	@Override
	public void setGTDSDokumentID(String gtdsDokId) {
		// Only fkOperationopNum is written, so an attached Operation with its own number still
		// wins on the next getGTDSDokumentID call. The argument must be a numeric string;
		// BigDecimal rejects null and non-numeric text with an exception.
		this.setFkOperationopNum(new BigDecimal(gtdsDokId));
	}

	/* (non-Javadoc)
	 * @see de.welverio.gtdstools.pojo.BasePojo#getDocDatum()
	 */
	@Override
	public Date getDocDatum() {
		// Copies the timestamp's millisecond value into a plain Date, so callers get a
		// java.util.Date rather than the Timestamp and any sub-millisecond precision is dropped.
		return datum != null ? new Date(this.getDatum().getTime()) : null;
	}

	/* (non-Javadoc)
	 * @see de.welverio.gtdstools.pojo.BasePojo#getSfidExtId()
	 */
	@Override
	public String getSfidExtId() {
		return this.getExterneID();
	}

	/* (non-Javadoc)
	 * @see de.welverio.gtdstools.pojo.BasePojo#getSfidGtdsId()
	 */
	@Override
	public String getSfidGtdsId() {
		// Joins the document number and lfdnr with "#", reading fkOperationopNum directly rather
		// than getGTDSDokumentID, e.g. 12 and 3 give "12#3"; a null part appears as the text null.
		return this.getFkOperationopNum() + "#" + this.getLfdnr();
	}

	/* (non-Javadoc)
	 * @see de.welverio.gtdstools.pojo.BasePojo#isGleicherDokument(de.welverio.gtdstools.pojo.BasePojo)
	 */
	@Override
	public boolean isGleicherDokument(BasePojo<?> andererDokument) {
		// Two records count as the same document only when this record's GTDS tumor ID equals the
		// other's tumor ID and both document IDs are equal; equals is called on this record's
		// values, so they must be non-null.
		if (this.getGTDSTumorID().equals(andererDokument.getTumor().getTumorId()) &&
				this.getGTDSDokumentID().equals(andererDokument.getGTDSDokumentID())) {
			return true;
		} else {
			return false;	
		}
	}

}
