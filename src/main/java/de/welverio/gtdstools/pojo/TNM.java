/*
 * Holds one TNM staging record: the classification fields, lymph node counts, dates, external IDs,
 * import metadata and links to a tumor, operation, course and histology record. The overridden
 * interface and BasePojo methods map its own fields onto generic identifiers: the patient number
 * from fkTumorfkPatient, the GTDS ID from lfdnrTumor, the document ID from lfdnr, and the tumor ID
 * from the attached tumor or else fkTumortumorId. isGleicherDokument matches two records by tumor
 * ID, document ID and herkunft. getTNMalsEineZeile renders the classification as one text line,
 * with a separate formatting rule for the PDF portal.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;
import de.welverio.gtdstools.enu.LymphMapping;
import de.welverio.gtdstools.enu.PernineuraleInvasionMapping;
import de.welverio.gtdstools.enu.SUBDOCTYPES;
import de.welverio.gtdstools.enu.SerumtumormarkerMapping;
import de.welverio.gtdstools.enu.VeneninvasionMapping;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class TNM extends BasePojo<TNM> implements Serializable, ImportSubDocumentIFace {

    private static final long serialVersionUID = 1L;



    private Operation operation;

    private Verlauf verlauf;

    private Vip_histo vipHisto;

    /**
     * Plain string copied in and out by its accessors; nothing in this class reads it otherwise.
     */
    private String fkBenutzerbenutze;

    /**
     * Printed after the M letter in getTNMalsEineZeile; this field, not m, supplies the M value
     * there.
     */
    private String met;

    /**
     * Fallback tumor ID in getGTDSTumorID and the first half of the key built by getSfidGtdsId.
     */
    private String fkTumortumorId;

    private Date erstellungsdatum;

    /**
     * One of the three values isGleicherDokument compares, and it must be non-null on this side
     * for any match.
     */
    private String herkunft;

    private String auswertungsRelevant;

    private Date aenderungsdatum;

    private String qd;

    /**
     * Backs getGtdsID and setGtdsID and forms the second half of getSfidGtdsId.
     */
    private BigDecimal lfdnrTumor;

    /**
     * getPatID narrows this to int, so it must be set before that call.
     */
    private BigDecimal fkTumorfkPatient;

    /**
     * Backs the GTDS document ID, which isGleicherDokument requires to be non-null.
     */
    private BigDecimal lfdnr;

    private Date erstellt;

    private String pT;

    private String n;

    private String l;

    /**
     * Printed in parentheses directly after the T value in getTNMalsEineZeile.
     */
    private String m;

    private String cT;

    private String ySymbol;

    private String aSymbol;

    private String v;

    private String t;

    private String s;

    private String rSymbol;

    private String cM;

    private String pni;

    private String auflage;

    private String stadium;

    private String cN;

    private String pN;

    private String pM;

    private String bearbeitungsstatus;

    private String externeKonsilfallId;

    private Date importDatum;

    private String meldungId;

    private Date erstimportDatum;

    private BigDecimal lkSentUnt;

    /**
     * Returned by both getExterneID and getSfidExtId.
     */
    private String externeTnmId;

    private String paketId;

    private String externeKonsilterminId;

    /**
     * getDocDatum hands out a copy of this date, never the field itself.
     */
    private Date datum;

    private BigDecimal lkBefallen;

    private Date quellAenderungsdatum;

    /**
     * Returned as the external patient ID.
     */
    private String patientenId;

    private String externeVerlaufId;

    private String importQuelle;

    private BigDecimal lkUntersucht;

    private String rKlassifikationLokal;

    private String externeOpId;

    private String externeHistoId;

    private String externeTumorId;

    private BigDecimal lkSentBef;
    
    /**
     * Preferred source of the tumor ID in getGTDSTumorID; the constructor taking a tumor sets it
     * through setTumor.
     */
    private Tumor tumor;

    public TNM(final Tumor tumor) {
	this.setTumor(tumor);
    }

    public TNM() {
    }

    public Operation getOperation() {
	return this.operation;
    }

    public void setOperation(final Operation operation) {
	this.operation = operation;
    }

    public Verlauf getVerlauf() {
	return this.verlauf;
    }

    public void setVerlauf(final Verlauf verlauf) {
	this.verlauf = verlauf;
    }

    public Vip_histo getVipHisto() {
	return this.vipHisto;
    }

    public void setVipHisto(final Vip_histo vipHisto) {
	this.vipHisto = vipHisto;
    }

    public String getFkBenutzerbenutze() {
	return this.fkBenutzerbenutze;
    }

    public void setFkBenutzerbenutze(final String fkBenutzerbenutze) {
	this.fkBenutzerbenutze = fkBenutzerbenutze;
    }

    public String getMet() {
	return this.met;
    }

    public void setMet(final String met) {
	this.met = met;
    }

    public Date getErstellt() {
	return this.erstellt;
    }

    public void setErstellt(final Date erstellt) {
	this.erstellt = erstellt;
    }

    public String getFkTumortumorId() {
	return this.fkTumortumorId;
    }

    public void setFkTumortumorId(final String fkTumortumorId) {
	this.fkTumortumorId = fkTumortumorId;
    }

    public Date getErstellungsdatum() {
	return this.erstellungsdatum;
    }

    public void setErstellungsdatum(final Date erstellungsdatum) {
	this.erstellungsdatum = erstellungsdatum;
    }

    @Override
    public String getHerkunft() {
	return this.herkunft;
    }

    public void setHerkunft(final String herkunft) {
	this.herkunft = herkunft;
    }

    public String getAuswertungsRelevant() {
	return this.auswertungsRelevant;
    }

    public void setAuswertungsRelevant(final String auswertungsRelevant) {
	this.auswertungsRelevant = auswertungsRelevant;
    }

    public Date getAenderungsdatum() {
	return this.aenderungsdatum;
    }

    public void setAenderungsdatum(final Date aenderungsdatum) {
	this.aenderungsdatum = aenderungsdatum;
    }

    public String getQd() {
	return this.qd;
    }

    public void setQd(final String qd) {
	this.qd = qd;
    }

    public BigDecimal getLfdnrTumor() {
	return this.lfdnrTumor;
    }

    public void setLfdnrTumor(final BigDecimal lfdnrTumor) {
	this.lfdnrTumor = lfdnrTumor;
    }

    public BigDecimal getFkTumorfkPatient() {
	return this.fkTumorfkPatient;
    }

    public void setFkTumorfkPatient(final BigDecimal fkTumorfkPatient) {
	this.fkTumorfkPatient = fkTumorfkPatient;
    }

    public BigDecimal getLfdnr() {
	return this.lfdnr;
    }

    public void setLfdnr(final BigDecimal lfdnr) {
	this.lfdnr = lfdnr;
    }

    public String getpT() {
	return this.pT;
    }

    public void setpT(final String pT) {
	this.pT = pT;
    }

    public String getN() {
	return this.n;
    }

    public void setN(final String n) {
	this.n = n;
    }

    public String getL() {
	return this.l;
    }

    public void setL(final String l) {
	this.l = l;
    }

    public String getM() {
	return this.m;
    }

    public void setM(final String m) {
	this.m = m;
    }

    public String getcT() {
	return this.cT;
    }

    public void setcT(final String cT) {
	this.cT = cT;
    }

    public String getySymbol() {
	return this.ySymbol;
    }

    public void setySymbol(final String ySymbol) {
	this.ySymbol = ySymbol;
    }

    public String getaSymbol() {
	return this.aSymbol;
    }

    public void setaSymbol(final String aSymbol) {
	this.aSymbol = aSymbol;
    }

    public String getV() {
	return this.v;
    }

    public void setV(final String v) {
	this.v = v;
    }

    public String getT() {
	return this.t;
    }

    public void setT(final String t) {
	this.t = t;
    }

    public String getS() {
	return this.s;
    }

    public void setS(final String s) {
	this.s = s;
    }

    public String getrSymbol() {
	return this.rSymbol;
    }

    public void setrSymbol(final String rSymbol) {
	this.rSymbol = rSymbol;
    }

    public String getcM() {
	return this.cM;
    }

    public void setcM(final String cM) {
	this.cM = cM;
    }

    public String getPni() {
	return this.pni;
    }

    public void setPni(final String pni) {
	this.pni = pni;
    }

    public String getAuflage() {
	return this.auflage;
    }

    public void setAuflage(final String auflage) {
	this.auflage = auflage;
    }

    public String getStadium() {
	return this.stadium;
    }

    public void setStadium(final String stadium) {
	this.stadium = stadium;
    }

    public String getcN() {
	return this.cN;
    }

    public void setcN(final String cN) {
	this.cN = cN;
    }

    public String getpN() {
	return this.pN;
    }

    public void setpN(final String pN) {
	this.pN = pN;
    }

    public String getpM() {
	return this.pM;
    }

    public void setpM(final String pM) {
	this.pM = pM;
    }

    public String getBearbeitungsstatus() {
	return this.bearbeitungsstatus;
    }

    public void setBearbeitungsstatus(final String bearbeitungsstatus) {
	this.bearbeitungsstatus = bearbeitungsstatus;
    }

    public String getExterneKonsilfallId() {
	return this.externeKonsilfallId;
    }

    public void setExterneKonsilfallId(final String externeKonsilfallId) {
	this.externeKonsilfallId = externeKonsilfallId;
    }

    public Date getImportDatum() {
	return this.importDatum;
    }

    public void setImportDatum(final Date importDatum) {
	this.importDatum = importDatum;
    }

    @Override
    public String getMeldungId() {
        return this.meldungId;
	}

    public void setMeldungId(final String meldungId) {
	this.meldungId = meldungId;
    }

    public Date getErstimportDatum() {
	return this.erstimportDatum;
    }

    public void setErstimportDatum(final Date erstimportDatum) {
	this.erstimportDatum = erstimportDatum;
    }

    public BigDecimal getLkSentUnt() {
	return this.lkSentUnt;
    }

    public void setLkSentUnt(final BigDecimal lkSentUnt) {
	this.lkSentUnt = lkSentUnt;
    }

    public String getExterneTnmId() {
	return this.externeTnmId;
    }

    public void setExterneTnmId(final String externeTnmId) {
	this.externeTnmId = externeTnmId;
    }

    @Override
    public String getPaketId() {
        return this.paketId;
	}

    public void setPaketId(final String paketId) {
	this.paketId = paketId;
    }

    public String getExterneKonsilterminId() {
	return this.externeKonsilterminId;
    }

    public void setExterneKonsilterminId(final String externeKonsilterminId) {
	this.externeKonsilterminId = externeKonsilterminId;
    }

    public Date getDatum() {
	return this.datum;
    }

    public void setDatum(final Date datum) {
	this.datum = datum;
    }

    public BigDecimal getLkBefallen() {
	return this.lkBefallen;
    }

    public void setLkBefallen(final BigDecimal lkBefallen) {
	this.lkBefallen = lkBefallen;
    }

    public Date getQuellAenderungsdatum() {
	return this.quellAenderungsdatum;
    }

    public void setQuellAenderungsdatum(final Date quellAenderungsdatum) {
	this.quellAenderungsdatum = quellAenderungsdatum;
    }

    public String getPatientenId() {
	return this.patientenId;
    }

    public void setPatientenId(final String patientenId) {
	this.patientenId = patientenId;
    }

    public String getExterneVerlaufId() {
	return this.externeVerlaufId;
    }

    public void setExterneVerlaufId(final String externeVerlaufId) {
	this.externeVerlaufId = externeVerlaufId;
    }

    @Override
    public String getImportQuelle() {
        return this.importQuelle;
	}

    public void setImportQuelle(final String importQuelle) {
	this.importQuelle = importQuelle;
    }

    public BigDecimal getLkUntersucht() {
	return this.lkUntersucht;
    }

    public void setLkUntersucht(final BigDecimal lkUntersucht) {
	this.lkUntersucht = lkUntersucht;
    }

    public String getrKlassifikationLokal() {
	return this.rKlassifikationLokal;
    }

    public void setrKlassifikationLokal(final String rKlassifikationLokal) {
	this.rKlassifikationLokal = rKlassifikationLokal;
    }

    public String getExterneOpId() {
	return this.externeOpId;
    }

    public void setExterneOpId(final String externeOpId) {
	this.externeOpId = externeOpId;
    }

    public String getExterneHistoId() {
	return this.externeHistoId;
    }

    public void setExterneHistoId(final String externeHistoId) {
	this.externeHistoId = externeHistoId;
    }

    public String getExterneTumorId() {
	return this.externeTumorId;
    }

    public void setExterneTumorId(final String externeTumorId) {
	this.externeTumorId = externeTumorId;
    }

    public BigDecimal getLkSentBef() {
	return this.lkSentBef;
    }

    public void setLkSentBef(final BigDecimal lkSentBef) {
	this.lkSentBef = lkSentBef;
    }

	/**
	 * Fixed constants that tag this record as the TNM sub-document type and TNM core table for
	 * code that handles any ImportSubDocumentIFace.
	 */
	@Override
	public SUBDOCTYPES getSubDocTYPE() {
		return SUBDOCTYPES.TNM;
	}

	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
		return GTDS_KERN_TABELLE.TNM;
	}

	@Override
	public int getPatID() {
		// BigDecimal.intValue drops any fraction and keeps only the low 32 bits, so 12345.7 yields
		// 12345; a null fkTumorfkPatient throws NullPointerException.
		return this.getFkTumorfkPatient().intValue();
	}

	@Override
	public String getExternePatID() {
		return this.getPatientenId();
	}

	@Override
	public String getExterneID() {
		return this.getExterneTnmId();
	}

	@Override
	public String getGtdsID() {
		// Null stays null; otherwise BigDecimal.toString gives the text, e.g. a value of 7 returns
		// "7".
		return this.getLfdnrTumor()!=null ? this.getLfdnrTumor().toString():null;
	}

	@Override
	public void setGtdsID(String gtdsID) {
		// Null clears lfdnrTumor; a non-numeric string makes the BigDecimal constructor throw
		// NumberFormatException.
		this.setLfdnrTumor(gtdsID==null ? null:new BigDecimal(gtdsID));
	}
	
	/**
	 * Prefers the ID of the attached tumor and falls back to fkTumortumorId when there is no tumor
	 * or that ID is null.
	 */
	@Override
	public String getGTDSTumorID() {
		return this.getTumor()!=null && this.getTumor().getTumorId()!=null ? this.getTumor().getTumorId() : this.getFkTumortumorId();
	}

	@Override
	public String getGTDSDokumentID() {
		return this.getLfdnr()!=null ? this.getLfdnr().toString():null;
	}

	@Override
	public void setGTDSDokumentID(String gtdsDokId) {
		// Unlike setGtdsID there is no null branch here, so the string must be numeric and
		// non-null or the BigDecimal constructor throws.
		this.setLfdnr(new BigDecimal(gtdsDokId));
	}
	

	@Override
	public Date getDocDatum() {
		// Returns a new Date with the same time, so callers changing the result do not alter
		// datum.
		return this.datum!=null ? new Date(datum.getTime()) : null;
	}
	
	@Override
	public String getSfidExtId() {
		return this.getExterneID();
	}
	
	@Override
	public String getSfidGtdsId() {
		// StringBuilder writes a null part as "null": tumor ID "3" with lfdnrTumor 12 gives
		// "3#12", and both unset give "null#null".
		return new StringBuilder().append(getFkTumortumorId()).append("#")
				  						.append(getLfdnrTumor()).toString();				
	}


	/**
	 * Returns false unless this record's tumor ID, document ID and herkunft are all non-null, so
	 * an incomplete record never matches anything.
	 */
	@Override
	public boolean isGleicherDokument(BasePojo<?> andererDokument) {
		if(this.getGTDSTumorID()!=null &&
		   this.getGTDSDokumentID()!=null &&
		   this.getHerkunft()!=null) {
			// This side's tumor ID may come from the fkTumortumorId fallback, but the other
			// record's is read from its attached tumor, so andererDokument needs a tumor whenever
			// this branch is reached.
			if(this.getGTDSTumorID().equals(andererDokument.getTumor().getTumorId()) && 
					this.getGTDSDokumentID().equals(andererDokument.getGTDSDokumentID()) &&
					this.getHerkunft().equals(andererDokument.getHerkunft())) {
					return true;
			}
			else
				return false;
		 }
		else
			return false;
		}

	@Override
	public Tumor getTumor() {
		return tumor;
	}

	@Override
	public void setTumor(Tumor tumor) {
		this.tumor = tumor;
	}
	

	/**
	 * Appends fixed blocks in order: a, y and r symbols, a space, the T part with m, then L, V,
	 * Pn, N, M and S, each block followed by a single space; isPDFPortal only changes how T, N, M
	 * and S are written.
	 */
	public String getTNMalsEineZeile(boolean isPDFPortal) {
		final StringBuilder b = new StringBuilder();
		final String leer = "";
		final String leerzeichen = " ";
		// The three prefix symbols are joined with no separator; a null symbol adds nothing.
		b.append(this.getaSymbol() == null ? leer : this.getaSymbol());
		b.append(this.getySymbol() == null ? leer : this.getySymbol());
		b.append(this.getrSymbol() == null ? leer : this.getrSymbol());
		b.append(leerzeichen);
		b.append(this.getpT() == null ? leer : this.getpT());
		// Outside the PDF portal the letter T is always written before t's value, e.g. pT "p" and
		// t "2" give "pT2"; in PDF mode t is written as it is and "T" appears only when t is null.
		if(!isPDFPortal) {
			b.append("T" + (this.getT() == null ? leer : this.getT()));
		}else {
			b.append(this.getT() == null ? "T" : this.getT());
			
		}
		b.append(this.getM() == null ? leer : "(" + this.getM() + ")");	
		b.append(" ");
		// A one-character L is written as it is after " L"; a longer one is converted through
		// LymphMapping; null adds nothing. With the preceding space, L "1" yields two spaces then
		// "L1".
		if (this.getL() != null && this.getL().length() == 1)
			b.append(" L" + this.getL());
		else if (this.getL() != null)
			b.append(" L" + LymphMapping.getValueEqualToDropdown(this.getL()));
		b.append(" ");
		// Same length rule as L, with VeneninvasionMapping converting longer values.
		if (this.getV() != null && this.getV().length() == 1)
			b.append(" V" + this.getV());
		else if (this.getV() != null)
			b.append(" V" + VeneninvasionMapping.getValueEqualToDropdown(this.getV()));
		b.append(" ");
		// Same length rule again, printed with the "Pn" prefix and converted through
		// PernineuraleInvasionMapping when longer than one character.
		if (this.getPni() != null && this.getPni().length() == 1)
			b.append(" Pn" + this.getPni());
		else if (this.getPni() != null)
			b.append(" Pn" + PernineuraleInvasionMapping.getValueEqualToDropdown(this.getPni()));
		b.append(" ");
		// N follows the same PDF and non-PDF rule as T, with pN as prefix and n as value.
		b.append(this.getpN() == null ? leer : this.getpN());
		if(!isPDFPortal) {
			b.append("N" + (this.getN() == null ? leer : this.getN()));
		}else {
			b.append((this.getN() == null ? "N" : this.getN()));
			
		}
		b.append(" ");
		// M follows the same rule, but its value comes from met rather than m.
		b.append(this.getpM() == null ? leer : this.getpM());
		if(!isPDFPortal) {
			b.append("M" + (this.getMet() == null ? leer : this.getMet()));
		}else {
			b.append((this.getMet() == null ? "M" : this.getMet()));
			
		}
		b.append(" ");
		// Outside the PDF portal S is written as it is; in PDF mode any non-null S is converted
		// through SerumtumormarkerMapping, whatever its length.
		if(!isPDFPortal) {
			b.append(this.getS() == null ? leer : " S" + this.getS());
		}else {
			b.append(this.getS() == null ? leer : " S" + SerumtumormarkerMapping.getValueEqualToDropdown(this.getS()));
			
		}
		// Example, not PDF, with only pT "p" and t "2" set: " " + "pT2" + four separator spaces +
		// "N" + " " + "M" + " " gives " pT2    N M ".
		return b.toString();
	}
	
}
