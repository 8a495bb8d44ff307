/*
 * Holds one classification record as a mutable bean, pairing GTDS-side keys and sequence numbers
 * with external IDs and import metadata, plus optional links to a Verlauf, an Operation and a
 * Tumor. The ImportSubDocumentIFace overrides map these fields onto generic accessors: getGtdsID
 * and setGtdsID use lfdnrTumor, getGTDSDokumentID and setGTDSDokumentID use lfdnr, and
 * getExterneID and getSfidExtId return externeKlassId. isGleicherDokument decides whether an
 * imported record matches this one by origin, tumor ID and document ID. Setters do no checks, so
 * the string-to-number setters rely on numeric input.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;
import de.welverio.gtdstools.enu.DOCTYPES;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;
import de.welverio.gtdstools.enu.SUBDOCTYPES;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class Sonstige_klassifik extends BasePojo<Sonstige_klassifik> implements Serializable, ImportSubDocumentIFace {
	
	private static final long serialVersionUID = 1L;
	
	private Verlauf verlauf;
	private Operation operation;
  
	/**
	 * Starts false and changes only through setQulaitativerBefund; no other method in this class
	 * reads it.
	 */
	private boolean isQulaitativerBefund = false;
	
	public Verlauf getVerlauf() {
		return verlauf;
	}
	
	public void setVerlauf(Verlauf verlauf) {
		this.verlauf = verlauf;
	}
	
	
	
	public Operation getOperation() {
		return operation;
	}

	public void setOperation(Operation operation) {
		this.operation = operation;
	}

	private Date datum;
    private BigDecimal fkStadieneintefk;
    private String fkStadieneintesta;
    private String fkBenutzerbenutze;
    private BigDecimal lfdnrTumor;
    private BigDecimal fkTumorfkPatient;
    private Date erstellungsdatum;
    private BigDecimal fkTumortumorId;
    private String herkunft;
    private String auswertungsRelevant;
    private Date aenderungsdatum;
    private BigDecimal lfdnr;
    private String bezeichnung;
    private String kuerzel;
    private String stadium;
    
    private String paketId;
    private String meldungId;
    private String importQuelle;
    private String externeTumorId;
    private String externeVerlaufId;
    private String externeOpId;
    
    
    private String externeKlassId;
    private String externeKlassifikationartId;
    private String patientenId;
    
    private String datumString;
    
    /**
     * Sets only the tumor link; the Verlauf and Operation links and every data field stay null
     * until their setters run.
     */
    public Sonstige_klassifik(Tumor tumor) {
		setTumor(tumor);
		
	}
    
    
    
    public Sonstige_klassifik() {

	}



	public Date getDatum() {
		return datum;
	}
	public void setDatum(Date datum) {
		this.datum = datum;
	}
	public BigDecimal getFkStadieneintefk() {
		return fkStadieneintefk;
	}
	public void setFkStadieneintefk(BigDecimal fkStadieneintefk) {
		this.fkStadieneintefk = fkStadieneintefk;
	}
	public String getFkStadieneintesta() {
		return fkStadieneintesta;
	}
	public void setFkStadieneintesta(String fkStadieneintesta) {
		this.fkStadieneintesta = fkStadieneintesta;
	}
	public String getFkBenutzerbenutze() {
		return fkBenutzerbenutze;
	}
	public void setFkBenutzerbenutze(String fkBenutzerbenutze) {
		this.fkBenutzerbenutze = fkBenutzerbenutze;
	}
	public BigDecimal getLfdnrTumor() {
		return lfdnrTumor;
	}
	public void setLfdnrTumor(BigDecimal lfdnrTumor) {
		this.lfdnrTumor = lfdnrTumor;
	}
	public BigDecimal getFkTumorfkPatient() {
		return fkTumorfkPatient;
	}
	public void setFkTumorfkPatient(BigDecimal fkTumorfkPatient) {
		this.fkTumorfkPatient = fkTumorfkPatient;
	}
	public Date getErstellungsdatum() {
		return erstellungsdatum;
	}
	public void setErstellungsdatum(Date erstellungsdatum) {
		this.erstellungsdatum = erstellungsdatum;
	}
	public BigDecimal getFkTumortumorId() {
		return fkTumortumorId;
	}
	public void setFkTumortumorId(BigDecimal fkTumortumorId) {
		this.fkTumortumorId = fkTumortumorId;
	}
	@Override
	public String getHerkunft() {
		return herkunft;
	}
	public void setHerkunft(String herkunft) {
		this.herkunft = herkunft;
	}
	public String getAuswertungsRelevant() {
		return auswertungsRelevant;
	}
	public void setAuswertungsRelevant(String auswertungsRelevant) {
		this.auswertungsRelevant = auswertungsRelevant;
	}
	public Date getAenderungsdatum() {
		return aenderungsdatum;
	}
	public void setAenderungsdatum(Date aenderungsdatum) {
		this.aenderungsdatum = aenderungsdatum;
	}
	public BigDecimal getLfdnr() {
		return lfdnr;
	}
	public void setLfdnr(BigDecimal lfdnr) {
		this.lfdnr = lfdnr;
	}
	public String getBezeichnung() {
		return bezeichnung;
	}
	public void setBezeichnung(String bezeichnung) {
		this.bezeichnung = bezeichnung;
	}
	public String getKuerzel() {
		return kuerzel;
	}
	public void setKuerzel(String kuerzel) {
		this.kuerzel = kuerzel;
	}
	public String getStadium() {
		return stadium;
	}
	public void setStadium(String stadium) {
		this.stadium = stadium;
	}
	@Override
	public SUBDOCTYPES getSubDocTYPE() {
		return SUBDOCTYPES.SONSTIGE_KLASSIFIK;
	}
	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
		return GTDS_KERN_TABELLE.SONSTIGE_KLASSIFIK;
	}
	@Override
	public int getPatID() {
		// Requires fkTumorfkPatient to be set, or the unboxing throws NullPointerException;
		// intValue drops any fractional part, so 42.7 gives 42.
		return getFkTumorfkPatient().intValue();
	}
	@Override
	public String getExternePatID() {
		return getPatientenId();
	}
	@Override
	public String getPaketId() {
		return paketId;
	}
	@Override
	public String getMeldungId() {
		return meldungId;
	}
	@Override
	public String getImportQuelle() {
		return importQuelle;
	}
	@Override
	public String getExterneID() {
		return getExterneKlassId();
	}
	@Override
	public void setGtdsID(String gtdsID) {
		// Null clears lfdnrTumor; otherwise the text is parsed as a BigDecimal, so "12" stores 12
		// and non-numeric text throws NumberFormatException.
		setLfdnrTumor((gtdsID == null ? null : new BigDecimal(gtdsID)));
	}
	
	public String getExterneTumorId() {
		return externeTumorId;
	}
	public void setExterneTumorId(String externeTumorId) {
		this.externeTumorId = externeTumorId;
	}
	
	
	
	public String getExterneVerlaufId() {
		return externeVerlaufId;
	}

	public void setExterneVerlaufId(String externeVerlaufId) {
		this.externeVerlaufId = externeVerlaufId;
	}

	public String getPatientenId() {
		return patientenId;
	}
	public void setPatientenId(String patientenId) {
		this.patientenId = patientenId;
	}
	public void setPaketId(String paketId) {
		this.paketId = paketId;
	}
	public void setMeldungId(String meldungId) {
		this.meldungId = meldungId;
	}
	public void setImportQuelle(String importQuelle) {
		this.importQuelle = importQuelle;
	}
	public String getExterneKlassId() {
		return externeKlassId;
	}
	public void setExterneKlassId(String externeKlassId) {
		this.externeKlassId = externeKlassId;
	}
	
	public String getExterneOpId() {
		return externeOpId;
	}
	
	

	public void setExterneOpId(String externeOpId) {
		this.externeOpId = externeOpId;
	}



	@Override
	public String getGtdsID() {
		
		
		// Inverse of setGtdsID, turning the stored BigDecimal back into text, so a stored 12 reads
		// as "12" and an unset value reads as null.
		return getLfdnrTumor() != null ? getLfdnrTumor().toString() : null;
	}
	
	@Override
	public String getGTDSDokumentID() {
		return (getLfdnr() !=null ? getLfdnr().toString() : null);
	}
	
	@Override
	public void setGTDSDokumentID(String gtdsDokId) {
		// Same null-or-parse rule as setGtdsID, but for lfdnr, the number returned by
		// getGTDSDokumentID.
		if (gtdsDokId== null)
			setLfdnr(null);
		else
			setLfdnr(new BigDecimal(gtdsDokId));
		
	}
	
	@Override
	public Date getDocDatum() {
		
		// Returns a new Date holding the same instant, so a caller that changes the returned
		// object leaves the stored datum unchanged.
		return datum != null ? new Date(datum.getTime()) : null;
	}
	@Override
	public String getSfidExtId() {
	
		return getExterneID();
	}
	@Override
	public String getSfidGtdsId() {
		// Joins tumor ID and lfdnrTumor with "#", so 5 and 2 give "5#2"; an unset field shows up
		// as the text "null", because that is how Java string concatenation renders null.
		return getFkTumortumorId() +"#" + getLfdnrTumor();
	}




	@Override
	public boolean isGleicherDokument(BasePojo<?> importDokument) {
		
		// Any argument that is not a Sonstige_klassifik yields false. this.getHerkunft() must be
		// non-null, or the equals call throws NullPointerException.
		if (importDokument instanceof Sonstige_klassifik) {
		Sonstige_klassifik imporKl = (Sonstige_klassifik) importDokument;
		// The imported record must share this record's origin and carry both a tumor ID and a
		// document ID; only then are the IDs compared.
		if (this.getHerkunft().equals(imporKl.getHerkunft()) && imporKl.getGTDSTumorID() != null && imporKl.getGTDSDokumentID() != null) {
			
			// The diagnosis, operation and course branches run the same test: for example, both
			// records with the operation origin, tumor ID "5" and document ID "3" match, while a
			// different document ID gives false. Any other origin value always gives false.
			if (DOCTYPES.DIAGNOSE.getHerkunft().equals(imporKl.getHerkunft())) {
				if (imporKl.getGTDSTumorID().equals(this.getGTDSTumorID()) && imporKl.getGTDSDokumentID().equals(getGTDSDokumentID()))
					return true;
					return false;
			} else if (DOCTYPES.OPERATION.getHerkunft().equals(imporKl.getHerkunft()) ) {
				if (imporKl.getGTDSTumorID().equals(this.getGTDSTumorID()) && imporKl.getGTDSDokumentID().equals(getGTDSDokumentID()))
					return true;
					return false;
			} else if (DOCTYPES.VERLAUF.getHerkunft().equals(imporKl.getHerkunft())  ) {
				if (imporKl.getGTDSTumorID().equals(this.getGTDSTumorID()) && imporKl.getGTDSDokumentID().equals(getGTDSDokumentID()))
					return true;
					return false;
			} else 
			 return false;
		} else 
		    return false;
		
		
		} else
			return false;
	}
	
	public boolean isQulaitativerBefund() {
		return isQulaitativerBefund;
	}
	public void setQulaitativerBefund(boolean isQulaitativerBefund) {
		this.isQulaitativerBefund = isQulaitativerBefund;
	}

	/**
	 * Declared here but also set by the one-argument constructor, which calls setTumor.
	 */
	private Tumor tumor;
	@Override
	public Tumor getTumor() {
		return tumor;
	}
	
	@Override
	public void setTumor(Tumor tumor) {
		this.tumor = tumor;
	}

	public String getExterneKlassifikationartId() {
		return externeKlassifikationartId;
	}
	public void setExterneKlassifikationartId(String externeKlassifikationartId) {
		this.externeKlassifikationartId = externeKlassifikationartId;
	}
	
	
	
}
