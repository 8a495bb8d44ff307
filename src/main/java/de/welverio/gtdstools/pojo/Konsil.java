/*
 * Holds one conference record's column values as a mutable bean and maps them onto the identity
 * accessors it overrides from its base type. The GTDS id is lfdnr rendered as text, the external
 * id is externeKonferenzId, and the primary key joins six import identifiers with colons. An
 * optional linked Tumor object takes precedence over the stored tumor foreign key when the GTDS
 * tumor id is requested. Instances sort by date first and then by type, and their text form shows
 * the same two values.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.enu.DOCTYPES;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;
import de.welverio.gtdstools.servertools.Services;

import java.io.Serializable;
import java.util.Date;

public class Konsil extends BasePojo<Konsil> implements Serializable,Comparable<Konsil>{

	private static final long serialVersionUID = 1L;
	private Integer fkAbteilungabteil;
	private String durchgefuehrtVon;
	private String status;
	private Date erstellungsdatum;
	private Integer fkVerlauflfdnr;
	private Integer fkKonsileinladungId;
	private Integer fkPatientpatId;
	private String fkBenutzerId;
	private Date aenderungsdatum;
	private String fkTumortumorId;
	private String typ;
	private Integer lfdnr;
	private Date datum;
	private String ort ;
	private String freitext ;
	private String anamnese;
	private String fragestellung;
	private String eroerterung;
	private String paketId;
	private String meldungId;
	private String importQuelle;
	private String externeTumorId;
	private String externeKonferenzId;
	private String patientenId;
	private String datumString;
	/**
	 * Set by the one-argument constructor or setTumor; getGTDSTumorID reads its id before falling
	 * back to fkTumortumorId.
	 */
	private Tumor tumor;
	
	public Konsil(Tumor _tumor) {
		setTumor(_tumor);
	}

	public Konsil() {
	}

	/*
	 * GETTER-SETTER
	 */
	
	@Override
	public Tumor getTumor() {
		return tumor;
	}
	@Override
	public void setTumor(Tumor tumor) {
		this.tumor = tumor;
	}

	public Integer getFkAbteilungabteil() {
		return fkAbteilungabteil;
	}

	public void setFkAbteilungabteil(Integer fkAbteilungabteil) {
		this.fkAbteilungabteil = fkAbteilungabteil;
	}

	@Override
	public String getDurchgefuehrtVon() {
		return durchgefuehrtVon;
	}

	@Override
	public void setDurchgefuehrtVon(String durchgefuehrtVon) {
		this.durchgefuehrtVon = durchgefuehrtVon;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getErstellungsdatum() {
		return erstellungsdatum;
	}

	public void setErstellungsdatum(Date erstellungsdatum) {
		this.erstellungsdatum = erstellungsdatum;
	}

	public Integer getFkVerlauflfdnr() {
		return fkVerlauflfdnr;
	}

	public void setFkVerlauflfdnr(Integer fkVerlauflfdnr) {
		this.fkVerlauflfdnr = fkVerlauflfdnr;
	}

	public Integer getFkKonsileinladungId() {
		return fkKonsileinladungId;
	}

	public void setFkKonsileinladungId(Integer fkKonsileinladungId) {
		this.fkKonsileinladungId = fkKonsileinladungId;
	}

	public Integer getFkPatientpatId() {
		return fkPatientpatId;
	}

	public void setFkPatientpatId(Integer fkPatientpatId) {
		this.fkPatientpatId = fkPatientpatId;
	}

	public String getFkBenutzerId() {
		return fkBenutzerId;
	}

	public void setFkBenutzerId(String fkBenutzerId) {
		this.fkBenutzerId = fkBenutzerId;
	}

	public Date getAenderungsdatum() {
		return aenderungsdatum;
	}

	public void setAenderungsdatum(Date aenderungsdatum) {
		this.aenderungsdatum = aenderungsdatum;
	}

	public String getFkTumortumorId() {
		return fkTumortumorId;
	}

	public void setFkTumortumorId(String fkTumortumorId) {
		this.fkTumortumorId = fkTumortumorId;
	}

	public String getTyp() {
		return typ;
	}

	public void setTyp(String typ) {
		this.typ = typ;
	}

	public Integer getLfdnr() {
		return lfdnr;
	}

	public void setLfdnr(Integer lfdnr) {
		this.lfdnr = lfdnr;
	}

	public Date getDatum() {
		return datum;
	}

	public void setDatum(Date datum) {
		this.datum = datum;
	}
	
	public String getOrt() {
		return ort;
	}

	public void setOrt(String ort) {
		this.ort = ort;
	}

	public String getFreitext() {
		return freitext;
	}

	public void setFreitext(String freitext) {
		this.freitext = freitext;
	}

	public String getAnamnese() {
		return anamnese;
	}

	public void setAnamnese(String anamnese) {
		this.anamnese = anamnese;
	}

	public String getFragestellung() {
		return fragestellung;
	}

	public void setFragestellung(String fragestellung) {
		this.fragestellung = fragestellung;
	}

	public String getEroerterung() {
		return eroerterung;
	}

	public void setEroerterung(String eroerterung) {
		this.eroerterung = eroerterung;
	}

	@Override
	public String getPaketId() {
		return paketId;
	}

	public void setPaketId(String paketId) {
		this.paketId = paketId;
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
		return importQuelle;
	}

	public void setImportQuelle(String importQuelle) {
		this.importQuelle = importQuelle;
	}

	public String getExterneTumorId() {
		return externeTumorId;
	}

	public void setExterneTumorId(String externeTumorId) {
		this.externeTumorId = externeTumorId;
	}

	public String getPatientenId() {
		return patientenId;
	}

	public void setPatientenId(String patientenId) {
		this.patientenId = patientenId;
	}

	public String getExterneKonferenzId() {
		return externeKonferenzId;
	}

	public void setExterneKonferenzId(String externeKonferenzId) {
		this.externeKonferenzId = externeKonferenzId;
	}

	/**
	 * Returns the same value as externeKonferenzId, so the document id and the conference id
	 * cannot diverge; setExterneKonferenzId changes both.
	 */
	public String getExterneDokumentId() {
		return getExterneKonferenzId();
	}
	
	public DOCTYPES getDocumentType() {
		return DOCTYPES.KONFERENZ;
	}
	
	@Override
	public String getPK() {
		// StringBuilder appends a null part as the text "null", so the key always has five colons;
		// for example paketId "P1", importQuelle "Q" and the other four parts null give
		// "P1:Q:null:null:null:null".
		return new StringBuilder().append(this.getPaketId()).append(":").append(this.getImportQuelle()).append(":").append(this.getPatientenId()).append(":").append(this.getExterneTumorId()).append(":").append(this.getMeldungId()).append(":").append(this.getExterneKonferenzId()).toString();
	}

	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
		return GTDS_KERN_TABELLE.KONSIL;
	}

	
	@Override
	public int getPatID() {
		// A missing patient foreign key is reported as 0 because the int return type cannot carry
		// null.
		return this.getFkPatientpatId()!=null?this.getFkPatientpatId():0;
	}

	@Override
	public String getExternePatID() {
		return this.getPatientenId();
	}

	@Override
	public String getExterneID() {
		return this.getExterneKonferenzId();
	}

	@Override
	public String getGtdsID() {
		// Text form of lfdnr, or null when no number is set; setGtdsID is its inverse.
		if(this.getLfdnr()!=null)
			return this.getLfdnr().toString();
		else
			return null;
	}

	@Override
	public void setGtdsID(String gtdsID) {
		// A null id clears lfdnr; any other value is parsed as a decimal Integer, so text such as
		// "12a" throws NumberFormatException and leaves lfdnr unchanged.
		this.setLfdnr(gtdsID==null?null:new Integer(gtdsID));
	}

	@Override
	public String getGTDSDokumentID() {
		return null;
	}

	@Override
	public void setGTDSDokumentID(String gtdsDokId) {}

	@Override
	public DOCTYPES getHauptDocType() {
		return DOCTYPES.KONFERENZ;
	}

	@Override
	public int compareTo(Konsil k) {
		// Date decides the order; only when the two dates compare equal does the type string break
		// the tie, both through the null-aware comparison in Services.
		int c=Services.compareObjectNullSafe(getDatum(),k.getDatum());
		if(c!=0){
			return c;
		}
		return Services.compareObjectNullSafe(getTyp(),k.getTyp());
	}

	@Override
	public Date getDocDatum() {
		// Returns a new Date with the same millisecond value, so a caller that mutates the result
		// does not change this record's datum.
		return datum!=null?new Date(datum.getTime()):null;
	}

	@Override
	public String getGTDSTumorID() {
		// Uses the linked tumor's id only when both the tumor and its id are non-null; otherwise
		// the stored foreign key is returned, which may itself be null.
		return this.getTumor()!=null&&this.getTumor().getTumorId()!=null?this.getTumor().getTumorId():this.getFkTumortumorId();
	}

	@Override
	public String toString() {
		// A missing date becomes an empty string, so the text then starts with ", TYPE: "; a null
		// type still prints as "null".
		String datum="";
		if(getDatum()!=null){
			datum=getDatum().toString();
		}
		return new StringBuilder().append(datum).append(", TYPE: ").append(getTyp()).toString();
	}

	@Override
	public String getSfidExtId() {
		// Both sfid accessors reuse the external and GTDS ids above, so they follow any change to
		// externeKonferenzId or lfdnr.
		return getExterneID();
	}

	@Override
	public String getSfidGtdsId() {
		return getGtdsID();
	}
}
