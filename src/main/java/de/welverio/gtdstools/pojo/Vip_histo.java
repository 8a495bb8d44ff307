/*
 * Holds one imported record of the document type VIPHISTO as a flat set of fields with plain
 * getters and setters, linked to a Tumor. The interface methods near the end map these fields onto
 * generic import concepts. The external patient id comes from patid, the internal id from tumorId,
 * and the composite key joins the package id, the external patient id and the message id. The
 * numeric patient id and the tumor link are set apart from the imported values. A new instance
 * therefore reports patient id 0 and a null tumor unless setGtdsPatId, setTumor or the Tumor
 * constructor fills them.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;
import de.welverio.gtdstools.enu.DOCTYPES;

import java.io.Serializable;
import java.util.Date;

public class Vip_histo extends BasePojo<Vip_histo> implements Serializable, ImportSubDocumentIFace {
	
	/**
	 * Fixed stream version for Java serialization; the tumor field is serialized too, so an
	 * attached Tumor must itself be serializable.
	 */
	private static final long serialVersionUID = 1L;
	private String gutaufnahmenummer;
	private String mult;
	private String topographietext;
	private String seite;
	private String gutdoktimestamp;
	private String abteilung;
	private String gebiet;
	private String gutnummerstart;
	private String paketId;
	private String pathologie;
	private String krankenhaus;
	private String histologieCode;
	private String ySymbol;
	private String gradingTyp;
	private String patid; // externer Patient ID
	private String topographietyp;
	/**
	 * Sole field read by compareTo to decide whether two records match.
	 */
	private String vivId;
	private String rSymbol;
	private String topographie;
	private String averbisJson;
	private String diagnosesicherung;
	/**
	 * One of four Date fields, with guteindat, aenderungsdatum and diagnosedatum. The other value
	 * fields are strings, except the two Integer counts, the int patient id and the tumor.
	 */
	private Date importDatum;
	private String gutdokschl;
	private Date guteindat;
	private String cM;
	private String cN;
	private String diagnosetext;
	private String gutnummerende;
	private String cT;
	private String gradA;
	private String gradB;
	private String icdVersion;
	private String station;
	private String dokstadtyp;
	private String pM;
	private String pN;
	private String lymphknotenpositiv;
	private String icd10;
	private String histologieAuflage;
	private String bearbeitungsstatus;
	private String c;
	private String aSymbol;
	private String grading;
	private String pT;
	private String histologieText;
	private String l;
	private String m;
	private String n;
	private String r;
	private String lymphknotengefunden;
	/**
	 * Integer rather than int, so an absent count stays null instead of becoming 0; unboxing a
	 * null value into an int throws.
	 */
	private Integer lkSentBef; 
	private String s;
	private String t;
	private String v;
	private Date aenderungsdatum;
	private String meldungId;
	private Integer lkSentUnt;
	private String averbisHtml;
	private String pn;
	/**
	 * Link to the owning tumor, set through the constructor or setTumor; no shown code derives
	 * tumorId or externeTumorId from it.
	 */
	private Tumor tumor;
	/**
	 * Internal numeric patient id returned by getPatID; as an int it stays 0 until setGtdsPatId is
	 * called.
	 */
	private int gtdsPatId;
	private String externeTumorId;
	/**
	 * Backs getGtdsID, getGTDSDokumentID and getSfidGtdsId, and setGtdsID writes here, so all
	 * three report the same value.
	 */
	private String tumorId;
	private Date diagnosedatum;
	private String diagnosedatumGenauigkeit;
	
	
	/**
	 * Leaves every object field null and gtdsPatId at 0; callers fill the fields through the
	 * setters.
	 */
	public Vip_histo(){
		
	}
	/**
	 * Goes through setTumor, so the tumor is stored the same way as a later call to that setter.
	 */
	public Vip_histo(Tumor tumor) {
		setTumor(tumor);
	}
	
	@Override
	public Tumor getTumor() {
		return tumor;
	}
	@Override
	public void setTumor(Tumor tumor) {
		this.tumor = tumor;
	}

	public String getTumorId() {
		return tumorId;
	}
	public void setTumorId(String tumorId) {
		this.tumorId = tumorId;
	}
	public String getGutaufnahmenummer() {
		return this.gutaufnahmenummer;
	}

	public void setGutaufnahmenummer(String gutaufnahmenummer) {
		this.gutaufnahmenummer = gutaufnahmenummer;
	}

	public String getMult() {
		return mult;
	}

	public void setMult(String mult) {
		this.mult = mult;
	}

	public String getTopographietext() {
		return topographietext;
	}

	public void setTopographietext(String topographietext) {
		this.topographietext = topographietext;
	}

	public String getSeite() {
		return seite;
	}

	public void setSeite(String seite) {
		this.seite = seite;
	}

	public String getGutdoktimestamp() {
		return gutdoktimestamp;
	}

	public void setGutdoktimestamp(String gutdoktimestamp) {
		this.gutdoktimestamp = gutdoktimestamp;
	}

	public String getAbteilung() {
		return abteilung;
	}

	public void setAbteilung(String abteilung) {
		this.abteilung = abteilung;
	}

	public String getGebiet() {
		return gebiet;
	}

	public void setGebiet(String gebiet) {
		this.gebiet = gebiet;
	}

	public String getGutnummerstart() {
		return gutnummerstart;
	}

	public void setGutnummerstart(String gutnummerstart) {
		this.gutnummerstart = gutnummerstart;
	}
	/**
	 * First part of the key built by getPK.
	 */
	@Override
	public String getPaketId() {
		return paketId;
	}

	public void setPaketId(String paketId) {
		this.paketId = paketId;
	}

	public String getPathologie() {
		return pathologie;
	}

	public void setPathologie(String pathologie) {
		this.pathologie = pathologie;
	}

	public String getKrankenhaus() {
		return krankenhaus;
	}

	public void setKrankenhaus(String krankenhaus) {
		this.krankenhaus = krankenhaus;
	}

	public String getHistologieCode() {
		return histologieCode;
	}

	public void setHistologieCode(String histologieCode) {
		this.histologieCode = histologieCode;
	}

	public String getySymbol() {
		return ySymbol;
	}

	public void setySymbol(String ySymbol) {
		this.ySymbol = ySymbol;
	}

	public String getGradingTyp() {
		return gradingTyp;
	}

	public void setGradingTyp(String gradingTyp) {
		this.gradingTyp = gradingTyp;
	}

	public String getPatid() {
		return patid;
	}

	public void setPatid(String patid) {
		this.patid = patid;
	}

	public String getTopographietyp() {
		return topographietyp;
	}

	public void setTopographietyp(String topographietyp) {
		this.topographietyp = topographietyp;
	}

	public String getVivId() {
		return vivId;
	}

	public void setVivId(String vivId) {
		this.vivId = vivId;
	}

	public String getrSymbol() {
		return rSymbol;
	}

	public void setrSymbol(String rSymbol) {
		this.rSymbol = rSymbol;
	}

	public String getTopographie() {
		return topographie;
	}

	public void setTopographie(String topographie) {
		this.topographie = topographie;
	}

	public String getAverbisJson() {
		return averbisJson;
	}

	public void setAverbisJson(String averbisJson) {
		this.averbisJson = averbisJson;
	}

	public String getDiagnosesicherung() {
		return diagnosesicherung;
	}

	public void setDiagnosesicherung(String diagnosesicherung) {
		this.diagnosesicherung = diagnosesicherung;
	}

	public Date getImportDatum() {
		return importDatum;
	}

	public void setImportDatum(Date importDatum) {
		this.importDatum = importDatum;
	}

	public String getGutdokschl() {
		return gutdokschl;
	}

	public void setGutdokschl(String gutdokschl) {
		this.gutdokschl = gutdokschl;
	}

	public Date getGuteindat() {
		return guteindat;
	}

	public void setGuteindat(Date guteindat) {
		this.guteindat = guteindat;
	}

	public String getcM() {
		return cM;
	}

	public void setcM(String cM) {
		this.cM = cM;
	}

	public String getcN() {
		return cN;
	}

	public void setcN(String cN) {
		this.cN = cN;
	}

	public String getDiagnosetext() {
		return diagnosetext;
	}

	public void setDiagnosetext(String diagnosetext) {
		this.diagnosetext = diagnosetext;
	}

	public String getGutnummerende() {
		return gutnummerende;
	}

	public void setGutnummerende(String gutnummerende) {
		this.gutnummerende = gutnummerende;
	}

	public String getcT() {
		return cT;
	}

	public void setcT(String cT) {
		this.cT = cT;
	}

	public String getGradA() {
		return gradA;
	}

	public void setGradA(String gradA) {
		this.gradA = gradA;
	}

	public String getGradB() {
		return gradB;
	}

	public void setGradB(String gradB) {
		this.gradB = gradB;
	}

	public String getIcdVersion() {
		return icdVersion;
	}

	public void setIcdVersion(String icdVersion) {
		this.icdVersion = icdVersion;
	}

	public String getStation() {
		return station;
	}

	public void setStation(String station) {
		this.station = station;
	}

	public String getDokstadtyp() {
		return dokstadtyp;
	}

	public void setDokstadtyp(String dokstadtyp) {
		this.dokstadtyp = dokstadtyp;
	}

	public String getpM() {
		return pM;
	}

	public void setpM(String pM) {
		this.pM = pM;
	}

	public String getpN() {
		return pN;
	}

	public void setpN(String pN) {
		this.pN = pN;
	}

	public String getLymphknotenpositiv() {
		return lymphknotenpositiv;
	}

	public void setLymphknotenpositiv(String lymphknotenpositiv) {
		this.lymphknotenpositiv = lymphknotenpositiv;
	}

	public String getIcd10() {
		return icd10;
	}

	public void setIcd10(String icd10) {
		this.icd10 = icd10;
	}

	public String getHistologieAuflage() {
		return histologieAuflage;
	}

	public void setHistologieAuflage(String histologieAuflage) {
		this.histologieAuflage = histologieAuflage;
	}

	public String getBearbeitungsstatus() {
		return bearbeitungsstatus;
	}

	public void setBearbeitungsstatus(String bearbeitungsstatus) {
		this.bearbeitungsstatus = bearbeitungsstatus;
	}

	public String getC() {
		return c;
	}

	public void setC(String c) {
		this.c = c;
	}

	public String getaSymbol() {
		return aSymbol;
	}

	public void setaSymbol(String aSymbol) {
		this.aSymbol = aSymbol;
	}

	public String getGrading() {
		return grading;
	}

	public void setGrading(String grading) {
		this.grading = grading;
	}

	public String getpT() {
		return pT;
	}

	public void setpT(String pT) {
		this.pT = pT;
	}

	public String getHistologieText() {
		return histologieText;
	}

	public void setHistologieText(String histologieText) {
		this.histologieText = histologieText;
	}

	public String getL() {
		return l;
	}

	public void setL(String l) {
		this.l = l;
	}

	public String getM() {
		return m;
	}

	public void setM(String m) {
		this.m = m;
	}

	public String getN() {
		return n;
	}

	public void setN(String n) {
		this.n = n;
	}

	public String getR() {
		return r;
	}

	public void setR(String r) {
		this.r = r;
	}

	public String getLymphknotengefunden() {
		return lymphknotengefunden;
	}

	public void setLymphknotengefunden(String lymphknotengefunden) {
		this.lymphknotengefunden = lymphknotengefunden;
	}

	public Integer getLkSentBef() {
		return lkSentBef;
	}

	public void setLkSentBef(Integer lkSentBef) {
		this.lkSentBef = lkSentBef;
	}

	public String getS() {
		return s;
	}

	public void setS(String s) {
		this.s = s;
	}

	public String getT() {
		return t;
	}

	public void setT(String t) {
		this.t = t;
	}

	public String getV() {
		return v;
	}

	public void setV(String v) {
		this.v = v;
	}

	public Date getAenderungsdatum() {
		return this.aenderungsdatum;
	}

	public void setAenderungsdatum(Date aenderungsdatum) {
		this.aenderungsdatum = aenderungsdatum;
	}
	/**
	 * Third part of the key built by getPK.
	 */
	@Override
	public String getMeldungId() {
		return meldungId;
	}

	public void setMeldungId(String meldungId) {
		this.meldungId = meldungId;
	}

	public Integer getLkSentUnt() {
		return lkSentUnt;
	}

	public void setLkSentUnt(Integer lkSentUnt) {
		this.lkSentUnt = lkSentUnt;
	}

	public String getAverbisHtml() {
		return averbisHtml;
	}

	public void setAverbisHtml(String averbisHtml) {
		this.averbisHtml = averbisHtml;
	}

	public String getPn() {
		return pn;
	}

	public void setPn(String pn) {
		this.pn = pn;
	}
	
	/**
	 * Joins three parts with colons by string concatenation: paketId "P1", patid "4711" and
	 * meldungId "M9" give "P1:4711:M9". A missing part becomes the text "null", as in
	 * "P1:null:M9", rather than throwing.
	 */
	@Override
	public String getPK() {
		return getPaketId()+":"+getExternePatID()+":"+getMeldungId();
	}
	/**
	 * The external id is the patid value, separate from the internal number returned by getPatID.
	 */
	@Override
	public String getExternePatID() {
		return getPatid();
	}
	
	@Override
	public int getPatID() {
		return gtdsPatId;
	}
	
	public void setGtdsPatId(int gtdsPatId) {
		this.gtdsPatId = gtdsPatId;
	}
	/**
	 * Every instance reports the same main document type, whatever its field values.
	 */
	@Override
	public DOCTYPES getHauptDocType() {
		return DOCTYPES.VIPHISTO;
	}
	
	/**
	 * Returns tumorId, so the internal id of this record is the tumor's id, not an id of its own.
	 */
	@Override
	public String getGtdsID() {
		return getTumorId();
	}
	@Override
	public void setGtdsID(String gtdsID) {
		this.setTumorId(gtdsID);
	}
	/**
	 * Same value as getGtdsID, and getSfidGtdsId below returns it as well.
	 */
	@Override
	public String getGTDSDokumentID() {
		return getGtdsID();
	}
	@Override
	public String getSfidGtdsId() {
		return getGtdsID();
	}
	/**
	 * Kept apart from tumorId; none of the interface id methods read it.
	 */
	public String getExterneTumorId() {
		return externeTumorId;
	}
	public void setExterneTumorId(String externeTumorId) {
		this.externeTumorId = externeTumorId;
	}
	/**
	 * Equal vivIds give 0 and any other pair gives -1 in either order, so a.compareTo(b) and
	 * b.compareTo(a) are both -1 for different ids. A null vivId on this instance, or a null
	 * argument, throws NullPointerException; a null vivId only on the argument gives -1.
	 */
	public int compareTo(Vip_histo vip) {
		if(getVivId().equals(vip.getVivId())){
			return 0;
		}
		return -1;
	}

	/**
	 * Paired with diagnosedatumGenauigkeit, which is stored as a separate string and is not
	 * applied to this date by any code here.
	 */
	public Date getDiagnosedatum() {
		return diagnosedatum;
	}
	public void setDiagnosedatum(Date diagnosedatum) {
		this.diagnosedatum = diagnosedatum;
	}
	public String getDiagnosedatumGenauigkeit() {
		return diagnosedatumGenauigkeit;
	}
	public void setDiagnosedatumGenauigkeit(String diagnosedatumGenauigkeit) {
		this.diagnosedatumGenauigkeit = diagnosedatumGenauigkeit;
	}
}
