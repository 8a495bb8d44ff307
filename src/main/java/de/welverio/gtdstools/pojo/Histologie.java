/*
 * Holds one histology record: its values plus links to a tumor, an operation, a Verlauf and a
 * Vip_histo object. It maps these onto the BasePojo contract for IDs, document type, date and
 * comparison. Most members are plain accessors. The logic sits in the grading letter mapping, in
 * four lymph-node text setters that parse input into matching Integer fields, and in ID methods
 * that choose a parent key by herkunft. Herkunft must be set before getGTDSDokumentID or
 * setGTDSDokumentID can read or store a parent key.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.enu.DOCTYPES;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;
import de.welverio.gtdstools.enu.SUBDOCTYPES;
import de.welverio.gtdstools.enu.ValidationValues;

import java.io.Serializable;
import java.util.Date;
import java.util.regex.Pattern;

public class Histologie extends BasePojo<Histologie> implements Serializable{

	/**
	 * Fixed serial version; changing it makes streams written with the current value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	//**** Referenzen ************************
	private Operation   operation;
	private Verlauf verlauf;
	private Vip_histo vipHisto;

	/**
	 * Linked tumor; its getTumorId is preferred by getGTDSTumorID and used as the fallback key for
	 * DIAGNOSE records in getGTDSDokumentID.
	 */
	private Tumor tumor;

	//**** Werte *****************************
	private Integer fkAbteilungabteil;
	private String faerbung;
	/**
	 * Parent key returned and written by the ID methods when herkunft equals the VERLAUF herkunft.
	 */
	private Integer fkVerlauflfdnr;
	private Integer fkMetastasefkTum;
	private String fkHistologieSauf;
	private String fkBenutzerbenutze;
	/**
	 * Parent key for DIAGNOSE records, and the fallback tumor ID when no linked tumor supplies
	 * one.
	 */
	private Integer fkTumortumorId;
	private Date erstellungsdatum;
	/**
	 * Chooses which of fkVerlauflfdnr, fkOperationopNum or fkTumortumorId serves as the parent
	 * document key, and takes part in isGleicherDokument.
	 */
	private String herkunft;
	private String fkHistologieShis;
	private Integer fkArztarztId;
	private Date aenderungsdatum;
	private String fk0metastasefkLok;
	private Integer fkVerlauffkTumor;
	private String fkMetastasefkLok;
	/**
	 * Unboxed by getPatID, so it must be non-null before that call.
	 */
	private Integer fkTumorfkPatient;
	private Integer fkVerlauffkTumo0;
	private Integer fkMetastasefkTu0;
	/**
	 * Local record number, exposed as text through getGtdsID and getSfidGtdsId.
	 */
	private Integer lfdnr;
	/**
	 * Parent key used by the ID methods when herkunft equals the OPERATION herkunft.
	 */
	private Integer fkOperationopNum;
	/**
	 * Numeric lymph-node counts (this one and lkSentUnt, lkGesUnt, lkSentBef) are also written by
	 * the matching String setters, which set them to null when the text is not numeric.
	 */
	private Integer lkGesBef;
	private String hauptNeben;
	private String praepNrEnde;
	/**
	 * Stored in the N/G letter form that setGrading produces; getGrading turns it back to T/B in
	 * place.
	 */
	private String grading;
	private Integer lkSentUnt;
	private String praepNrAnfang;
	private Integer lkGesUnt;
	private Date datum;
	private String diagnose;
	private Integer lkSentBef;
	private String htext;
	private String histoText;
	private String histoPattern;
	private String bearbeitungsstatus;
	private String externeKonsilfallId;
	private Date importDatum;
	private String meldungId;
	private Date erstimportDatum;
	private String paketId;
	private String externeKonsilterminId;
	private String histoVersion;
	private Date quellAenderungsdatum;
	private String patientenId;
	private String externeVerlaufId;
	private String importQuelle;
	private String externeOpId;
	private String externeHistoId;
	private String subquelleId;
	private String histoCode;
	private String externeTumorId;
	
	/**
	 * Raw text of the four lymph-node counts as last passed to their String setters, kept even
	 * when it does not parse.
	 */
	private String lkGesBefString; 
	private String lkGesUntString; 
	private String lkSentUntString;
	private String lkSentBefString; 
	
	/**
	 * Only the tumor link is set; herkunft and all keys stay null, so getGTDSDokumentID returns
	 * null until they are filled.
	 */
	public Histologie(Tumor tumor) {
		this.setTumor(tumor);
	}
	
	public Histologie(){
	}
	
	@Override
	public Tumor getTumor() {
		return tumor;
	}

	@Override
	public void setTumor(Tumor tumor) {
		this.tumor = tumor;
	}

	
	public Operation getOperation() {
		return operation;
	}

	public void setOperation(Operation operation) {
		this.operation = operation;
	}
	
	public Verlauf getVerlauf() {
		return verlauf;
	}
	
	public void setVerlauf(Verlauf lDoc) {
		this.verlauf = lDoc;
	}

	public Vip_histo getVipHisto(){
		return vipHisto;
	}	
	
	public void setVipHisto(Vip_histo vipHisto){
		this.vipHisto=vipHisto;
	}
	
	public Integer getFkAbteilungabteil() {
		return fkAbteilungabteil;
	}

	public void setFkAbteilungabteil(Integer fkAbteilungabteil) {
		this.fkAbteilungabteil = fkAbteilungabteil;
	}

	public String getFaerbung() {
		return faerbung;
	}

	public void setFaerbung(String faerbung) {
		this.faerbung = faerbung;
	}

	public Integer getFkVerlauflfdnr() {
		return fkVerlauflfdnr;
	}

	public void setFkVerlauflfdnr(Integer fkVerlauflfdnr) {
		this.fkVerlauflfdnr = fkVerlauflfdnr;
	}

	public Integer getFkMetastasefkTum() {
		return fkMetastasefkTum;
	}

	public void setFkMetastasefkTum(Integer fkMetastasefkTum) {
		this.fkMetastasefkTum = fkMetastasefkTum;
	}

	public String getFkHistologieSauf() {
		return fkHistologieSauf;
	}

	public void setFkHistologieSauf(String fkHistologieSauf) {
		this.fkHistologieSauf = fkHistologieSauf;
	}

	public String getFkBenutzerbenutze() {
		return fkBenutzerbenutze;
	}

	public void setFkBenutzerbenutze(String fkBenutzerbenutze) {
		this.fkBenutzerbenutze = fkBenutzerbenutze;
	}

	public Integer getFkTumortumorId() {
		return fkTumortumorId;
	}

	public void setFkTumortumorId(Integer fkTumortumorId) {
		this.fkTumortumorId = fkTumortumorId;
	}

	public String getHtext() {
		return htext;
	}

	public void setHtext(String htext) {
		this.htext = htext;
	}

	public Date getErstellungsdatum() {
		return erstellungsdatum;
	}

	public void setErstellungsdatum(Date erstellungsdatum) {
		this.erstellungsdatum = erstellungsdatum;
	}

	@Override
	public String getHerkunft() {
		return herkunft;
	}

	public void setHerkunft(String herkunft) {
		this.herkunft = herkunft;
	}

	public String getFkHistologieShis() {
		return fkHistologieShis;
	}

	public void setFkHistologieShis(String fkHistologieShis) {
		this.fkHistologieShis = fkHistologieShis;
	}

	public Integer getFkArztarztId() {
		return fkArztarztId;
	}

	public void setFkArztarztId(Integer fkArztarztId) {
		this.fkArztarztId = fkArztarztId;
	}

	public Date getAenderungsdatum() {
		return aenderungsdatum;
	}

	public void setAenderungsdatum(Date aenderungsdatum) {
		this.aenderungsdatum = aenderungsdatum;
	}

	public String getFk0metastasefkLok() {
		return fk0metastasefkLok;
	}

	public void setFk0metastasefkLok(String fk0metastasefkLok) {
		this.fk0metastasefkLok = fk0metastasefkLok;
	}

	public Integer getFkVerlauffkTumor() {
		return fkVerlauffkTumor;
	}

	public void setFkVerlauffkTumor(Integer fkVerlauffkTumor) {
		this.fkVerlauffkTumor = fkVerlauffkTumor;
	}

	public String getFkMetastasefkLok() {
		return fkMetastasefkLok;
	}

	public void setFkMetastasefkLok(String fkMetastasefkLok) {
		this.fkMetastasefkLok = fkMetastasefkLok;
	}

	public Integer getFkTumorfkPatient() {
		return fkTumorfkPatient;
	}

	public void setFkTumorfkPatient(Integer fkTumorfkPatient) {
		this.fkTumorfkPatient = fkTumorfkPatient;
	}

	public Integer getFkVerlauffkTumo0() {
		return fkVerlauffkTumo0;
	}

	public void setFkVerlauffkTumo0(Integer fkVerlauffkTumo0) {
		this.fkVerlauffkTumo0 = fkVerlauffkTumo0;
	}

	public Integer getFkMetastasefkTu0() {
		return fkMetastasefkTu0;
	}

	public void setFkMetastasefkTu0(Integer fkMetastasefkTu0) {
		this.fkMetastasefkTu0 = fkMetastasefkTu0;
	}

	public Integer getLfdnr() {
		return lfdnr;
	}

	public void setLfdnr(Integer lfdnr) {
		this.lfdnr = lfdnr;
	}

	public Integer getLkGesBef() {
		return lkGesBef;
	}

	public void setLkGesBef(Integer lkGesBef) {
		this.lkGesBef = lkGesBef;
	}

	public String getHauptNeben() {
		return hauptNeben;
	}

	public void setHauptNeben(String hauptNeben) {
		this.hauptNeben = hauptNeben;
	}

	public String getPraepNrEnde() {
		return praepNrEnde;
	}

	public void setPraepNrEnde(String praepNrEnde) {
		this.praepNrEnde = praepNrEnde;
	}

	/**
	 * Maps "N" to "T" and "G" to "B" and writes the result back into the field, so the first call
	 * changes stored state. Example: setGrading("T") stores "N"; getGrading then returns "T" and
	 * the field now holds "T", which later calls return unchanged. Null and other values pass
	 * through as they are.
	 */
	public String getGrading() {
		if (grading != null) {
			if (grading.equals("N")) {
				grading = "T";
			} else if (grading.equals("G")) {
				grading = "B";
			}
		}

		return grading;
	}

	/**
	 * Inverse mapping for storage: "T" becomes "N" and "B" becomes "G"; null and any other value
	 * are stored as given.
	 */
	public void setGrading(String grading) {
		if (grading != null) {
			if (grading.equals("T")) {
				grading = "N";
			} else if (grading.equals("B")) {
				grading = "G";
			}
		}
		this.grading = grading;
	}

	public Integer getLkSentUnt() {
		return lkSentUnt;
	}

	public void setLkSentUnt(Integer lkSentUnt) {
		this.lkSentUnt = lkSentUnt;
	}

	public String getPraepNrAnfang() {
		return praepNrAnfang;
	}

	public void setPraepNrAnfang(String praepNrAnfang) {
		this.praepNrAnfang = praepNrAnfang;
	}

	public Integer getLkGesUnt() {
		return lkGesUnt;
	}

	public void setLkGesUnt(Integer lkGesUnt) {
		this.lkGesUnt = lkGesUnt;
	}

	public Date getDatum() {
		return datum;
	}

	public void setDatum(Date datum) {
		this.datum = datum;
	}

	public String getDiagnose() {
		return diagnose;
	}

	public void setDiagnose(String diagnose) {
		this.diagnose = diagnose;
	}

	public Integer getLkSentBef() {
		return lkSentBef;
	}

	public void setLkSentBef(Integer lkSentBef) {
		this.lkSentBef = lkSentBef;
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

	public String getHistoVersion() {
		return histoVersion;
	}

	public void setHistoVersion(String histoVersion) {
		this.histoVersion = histoVersion;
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

	public String getExterneOpId() {
		return externeOpId;
	}

	public void setExterneOpId(String externeOpId) {
		this.externeOpId = externeOpId;
	}

	public String getExterneHistoId() {
		return externeHistoId;
	}

	public void setExterneHistoId(String externeHistoId) {
		this.externeHistoId = externeHistoId;
	}

	public String getSubquelleId() {
		return subquelleId;
	}

	public void setSubquelleId(String subquelleId) {
		this.subquelleId = subquelleId;
	}
	
	public String getHistoCode() {
		return histoCode;
	}
	
	public void setHistoCode(String histoCode){
		this.histoCode = histoCode;
	}

	public String getExterneTumorId() {
		return externeTumorId;
	}

	public void setExterneTumorId(String externeTumorId) {
		this.externeTumorId = externeTumorId;
	}

	public String getHistoText() {
		return histoText;
	}

	public void setHistoText(String histoText) {
		this.histoText = histoText;
	}	

	public Integer getFkOperationopNum() {
		return fkOperationopNum;
	}

	public void setFkOperationopNum(Integer fkOperationopNum) {
		this.fkOperationopNum = fkOperationopNum;
	}

	@Override
	public SUBDOCTYPES getSubDocTYPE() {
		return SUBDOCTYPES.HISTOLOGIE;
	}

	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
		return GTDS_KERN_TABELLE.HISTOLOGIE;

	}
	
	@Override
	public int getPatID() {
		// Auto-unboxing throws NullPointerException when fkTumorfkPatient is null.
		return getFkTumorfkPatient();
	}
	
	@Override
	public String getExternePatID() {
		return getPatientenId();
	}

	@Override
	public String getExterneID() {
		return getExterneHistoId();
	}
	
	@Override
	public String getGtdsID() {
		// Returns lfdnr as decimal text, or null while lfdnr is unset.
		return getLfdnr() != null ? getLfdnr().toString(): null;
	}

	@Override
	public void setGtdsID(String gtdsID) {
		// new Integer parses decimal text, so "42" sets lfdnr to 42 and non-numeric text throws
		// NumberFormatException; null clears lfdnr.
		setLfdnr(gtdsID == null ? null: new Integer(gtdsID));
	}

	@Override
	public String getGTDSTumorID() {
		// Prefers the linked tumor's own ID; if either the tumor or its ID is null, falls back to
		// fkTumortumorId as text, otherwise returns null.
		return getTumor() != null && getTumor().getTumorId() != null ? getTumor().getTumorId() : (getFkTumortumorId() != null ? getFkTumortumorId().toString(): null);
	}

	@Override
	public String getGTDSDokumentID() {
		String gtdsDokId = null;
		// Tests herkunft against the VERLAUF, OPERATION and DIAGNOSE herkunft values in that
		// order; equals is called on the enum's value, so a null herkunft matches no branch and
		// the result is null. Example: herkunft equal to OPERATION's value and fkOperationopNum 12
		// yields "12".
		if(DOCTYPES.VERLAUF.getHerkunft().equals(getHerkunft()) && getFkVerlauflfdnr() != null) {
			gtdsDokId = getFkVerlauflfdnr().toString();
		}
		else if(DOCTYPES.OPERATION.getHerkunft().equals(getHerkunft()) && getFkOperationopNum() != null) {
			gtdsDokId = getFkOperationopNum().toString();
		}
		else if(DOCTYPES.DIAGNOSE.getHerkunft().equals(getHerkunft())) {
			// For DIAGNOSE the stored fkTumortumorId wins over the linked tumor's ID, the reverse
			// of the order in getGTDSTumorID.
			if(getFkTumortumorId() != null) {
				gtdsDokId = getFkTumortumorId().toString();
			}
			else if(getTumor() != null && getTumor().getTumorId() != null) {
				gtdsDokId = getTumor().getTumorId();
			} 
				
		}
		return gtdsDokId;
	}

	@Override
	public void setGTDSDokumentID(String gtdsDokId) {
		// Uses the same herkunft dispatch as getGTDSDokumentID but writes the parsed key. When no
		// branch matches, nothing is stored. In a matching branch, null or non-numeric text throws
		// NumberFormatException.
		if(DOCTYPES.VERLAUF.getHerkunft().equals(getHerkunft())) {
			setFkVerlauflfdnr(new Integer(gtdsDokId));
		}
		else if(DOCTYPES.OPERATION.getHerkunft().equals(getHerkunft())) {
			setFkOperationopNum(new Integer(gtdsDokId));
		}
		else if(DOCTYPES.DIAGNOSE.getHerkunft().equals(getHerkunft())) {
			setFkTumortumorId(new Integer(gtdsDokId));
		}
	}

public String getLkGesBefString() {
    return lkGesBefString;
}

/**
 * A non-empty string matching NumericPattern also sets lkGesBef, and the text is replaced by that
 * Integer's toString, so "007" is kept as "7". Text that does not match is kept as given and
 * clears lkGesBef, as null or "" do.
 */
public void setLkGesBefString(String lkGesBefString) {
    boolean isNumber = false;
    if (lkGesBefString != null && !lkGesBefString.equals("")) {

        // The pattern is compiled on every call, and matches() requires the whole text to fit it.
        // Only matching text reaches new Integer, which still throws NumberFormatException for
        // anything it cannot parse as an int, such as a value above 2147483647.
        isNumber = Pattern
                .compile(ValidationValues.NumericPattern.toString())
                .matcher(lkGesBefString).matches();

        if (isNumber) {
            setLkGesBef(new Integer(lkGesBefString));
            this.lkGesBefString = getLkGesBef().toString();
        } else {
            this.lkGesBefString = lkGesBefString;
            setLkGesBef(null);
        }
    } else {
        this.lkGesBefString = lkGesBefString;
        setLkGesBef(null);
    }
}

public String getLkGesUntString() {
    return lkGesUntString;
}

/**
 * Parses like setLkGesBefString, but numeric text is stored exactly as given rather than
 * normalised, so "007" stays "007" while lkGesUnt becomes 7.
 */
public void setLkGesUntString(String lkGesUntString) {
    boolean isNumber = false;
    if (lkGesUntString != null && !lkGesUntString.equals("")) {
        isNumber = Pattern
                .compile(ValidationValues.NumericPattern.toString())
                .matcher(lkGesUntString).matches();
        if (isNumber) {
            setLkGesUnt(new Integer(lkGesUntString));
            this.lkGesUntString = lkGesUntString;
        } else {
            this.lkGesUntString = lkGesUntString;
            setLkGesUnt(null);
        }
    } else {
        this.lkGesUntString = lkGesUntString;
        setLkGesUnt(null);
    }
}

public String getLkSentUntString() {
    return lkSentUntString;
}

/**
 * Same rules as setLkGesUntString, applied to lkSentUnt: numeric text sets the Integer and is kept
 * verbatim, anything else clears it.
 */
public void setLkSentUntString(String lkSentUntString) {
    boolean isNumber = false;
    if (lkSentUntString != null && !lkSentUntString.equals("")) {
        isNumber = Pattern
                .compile(ValidationValues.NumericPattern.toString())
                .matcher(lkSentUntString).matches();
        if (isNumber) {
            setLkSentUnt(new Integer(lkSentUntString));
            this.lkSentUntString = lkSentUntString;
        } else {
            this.lkSentUntString = lkSentUntString;
            setLkSentUnt(null);
        }
    } else {
        this.lkSentUntString = lkSentUntString;
        setLkSentUnt(null);
    }
}

public String getLkSentBefString() {
    return lkSentBefString;
}

/**
 * Same rules as setLkGesUntString, applied to lkSentBef; null or "" stores that text and clears
 * lkSentBef.
 */
public void setLkSentBefString(String lkSentBefString) {
    boolean isNumber = false;
    if (lkSentBefString != null && !lkSentBefString.equals("")) {
        isNumber = Pattern
                .compile(ValidationValues.NumericPattern.toString())
                .matcher(lkSentBefString).matches();
        if (isNumber) {
            setLkSentBef(new Integer(lkSentBefString));
            this.lkSentBefString = lkSentBefString;
        } else {
            this.lkSentBefString = lkSentBefString;
            setLkSentBef(null);
        }
    } else {
        this.lkSentBefString = lkSentBefString;
        setLkSentBef(null);
    }
		}
		
	
	@Override
	public Date getDocDatum() {
		// Returns a copy, so callers that modify the returned Date do not change datum; a null
		// datum gives null.
		return datum != null ? new Date(datum.getTime()) : null;
	}
	
	public String getHistoPattern() {
		return histoPattern;
	}

	public void setHistoPattern(String histoPattern) {
		this.histoPattern = histoPattern;
	}

	@Override
	public String getSfidExtId() {
		// Both SFID accessors delegate, so they follow externeHistoId and lfdnr directly.
		return getExterneID();
	}

	@Override
	public String getSfidGtdsId() {
		return getGtdsID();
	}

	@Override
	public boolean isGleicherDokument(BasePojo<?> andererDokument) {
		// Requires this record's tumor ID, document ID and herkunft to be non-null, and the other
		// document to have a linked tumor, or a NullPointerException follows. The other document
		// is cast to Histologie, so any other BasePojo type throws ClassCastException. Example:
		// both records have tumor "5", document "12" and the same herkunft, giving true.
		if(this.getGTDSTumorID().equals(andererDokument.getTumor().getTumorId()) &&
			this.getGTDSDokumentID().equals(andererDokument.getGTDSDokumentID()) &&
			this.getHerkunft().equals(((Histologie)andererDokument).getHerkunft())) {
				return true;
			}
		return false;
	}

}
