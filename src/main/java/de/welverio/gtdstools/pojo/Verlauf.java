/*
 * Verlauf holds one course-of-disease record as mutable fields with plain getters and setters, and
 * fills in the BasePojo hooks that the rest of the program calls generically. Identity is spread
 * over several views: getPK joins six string ids, lfdnr serves as the GTDS id, and
 * externeVerlaufId serves as the external id. The date fields for examination and death can be set
 * directly or derived from dd.MM.yyyy text, so each text field and its date field move together.
 * The ecog and tumortod codes are stored with "X" where callers use "U" and are translated on each
 * set and get.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.beans.ValidDatePattern;
import de.welverio.gtdstools.enu.DOCTYPES;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reference fields use wrapper and object types, so an unset value stays null instead of
 * defaulting to zero. The type argument ties BasePojo's generic methods to this class.
 */
public class Verlauf extends BasePojo<Verlauf> implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer fkAnnArborfkTu0;

	private Integer fkVorhandeneDlfd;

	private String primaertumorSicher;

	private String zusatzinfo1Art;

	/**
	 * Fallback source for getGTDSTumorID, used only when no Tumor is linked or the linked Tumor
	 * has no id.
	 */
	private String fkTumortumorId;

	private String fkTnmfkTumortumo;

	private Integer fkVorhandeneDfk;

	private Integer fkAnnArborlfdnr;

	private Integer fkTnmlfdnr;

	private String zusatzinfo5Inhalt;

	private String codetyp;

	private String metastasenSicher;

	private Integer fkSonstigeKlafk0;

	private String gesamtbeurt;

	private String fkSonstigeKlafk1;

	private Date aenderungsdatum;

	private String fkBenutzerId;

	private String lymphknotenSicher;

	private Integer durchfuehrendeAbtId;

	/**
	 * Doubles as the GTDS id: getGtdsID and getSfidGtdsId return it as text, and setGtdsID parses
	 * text into it.
	 */
	private Integer lfdnr;

	private Integer fkAbteilungabteil;

	private String thWannWo;

	private Integer durchfuehrendeArztId;

	private Integer fkTnmfkTumorfkP;

	private String zusatzinfo4Inhalt;

	private String fkAnnArborfkTum;

	private String zusatzinfo5Art;

	private String lkText;

	private Integer fkSonstigeKlalfd;

	private String zusatzinfo1Inhalt;

	private String vorgesThCharakter;

	private String zusatzinfo4Art;

	private String zusatzinfo2Inhalt;

	private Date erstellungsdatum;

	private String thStatus;

	private Integer fkArztarztId;

	private String bogenBezeichnung;

	private String zusatzinfo3Art;

	private String ahb;

	private String fkSonstigeKlafk;

	private String zusatzinfo3Inhalt;

	/**
	 * Source of getPatID, which unboxes it to int, so it must be set before that call.
	 */
	private Integer fkTumorfkPatient;

	private Integer fk0sonstigeKlafk;

	private String erstellBenutzer;

	private String zusatzinfo2Art;

	private String fkVorhandeneDdat;

	private Integer einsenderAbtId;

	private Integer einsenderArztId;

	private String einsenderText;

	/**
	 * Set directly through setUntersDatum or derived by setUntersDatumString; getDocDatum hands
	 * out a copy of it.
	 */
	private Date untersDatum;

	private String untersDatumGenauigkeit;

	private String quelle;

	private String freitext;

	private String erfassAnl;

	private String operation;

	private String bestrahlung;

	private String chemo;

	private String hormon;

	private String kmt;

	private String immun;

	private String sonstige;

	private Date thBeginn;

	private Date thEnde;

	private String thIntention;

	private String thZielPrimaertumor;

	private String thZielLymphknoten;

	private String thZielMetastasen;

	private String rKlassifikation;

	private String rKlassifikationSuffix;

	private String rKlassifikationLokal;

	private String residualtumor;

	private String primaertumor;

	private String lymphknoten;

	private String metastasen;

	private String folgeerkr;

	private String neuHisto;

	private String ausbreitungGenerell;

	private String durchgefuehrtVon;

	private String beurteilung;

	private String erfassungAbgeschl;

	private String kkrEinwilligung;

	private String nachsorge;

	private String bearbeitungsstatus;

	private String externeKonsilfallId;

	private String sterbeDatumExakt;

	private Date importDatum;

	/**
	 * Set directly or derived by setSterbedatumString from dd.MM.yyyy text.
	 */
	private Date sterbedatum;

	private String meldungId;

	private Date erstimportDatum;

	private String paketId;

	private String externeKonsilterminId;

	private String rKlassifikationLokalSuffix;

	private Date quellAenderungsdatum;

	private String patientenId;

	/**
	 * Holds the stored code form, in which "X" stands for the "U" that setEcog receives and
	 * getEcog returns.
	 */
	private String ecog;

	/**
	 * Serves as the external id behind getExterneID, getExterneDokumentId and getSfidExtId, and as
	 * the last part of getPK.
	 */
	private String externeVerlaufId;

	private String importQuelle;

	/**
	 * Uses the same stored form as ecog: "X" in the field, "U" at the accessors.
	 */
	private String tumortod;

	private String gesamtbeurteilung;

	private String subquelleId;

	private String externeTumorId;

	/**
	 * Keeps the text last passed to setUntersDatumString; it is rewritten in dd.MM.yyyy form only
	 * when parsing succeeds, otherwise the raw input stays.
	 */
	private String untersDatumString;

	private String sterbedatumString;

	/**
	 * Optional parent record; when it is present and carries an id, getGTDSTumorID prefers that id
	 * over fkTumortumorId.
	 */
	private Tumor tumor;

	/**
	 * Links the record to its tumor through setTumor; every other field starts as null.
	 */
	public Verlauf(Tumor tumor) {
		this.setTumor(tumor);
	}

	/**
	 * Leaves every field null, including the tumor link, so callers fill the record through
	 * setters.
	 */
	public Verlauf() {
	}

	public Integer getFkAnnArborfkTu0() {
		return fkAnnArborfkTu0;
	}

	public void setFkAnnArborfkTu0(Integer fkAnnArborfkTu0) {
		this.fkAnnArborfkTu0 = fkAnnArborfkTu0;
	}

	public Integer getFkVorhandeneDlfd() {
		return fkVorhandeneDlfd;
	}

	public void setFkVorhandeneDlfd(Integer fkVorhandeneDlfd) {
		this.fkVorhandeneDlfd = fkVorhandeneDlfd;
	}

	public String getPrimaertumorSicher() {
		return primaertumorSicher;
	}

	public void setPrimaertumorSicher(String primaertumorSicher) {
		this.primaertumorSicher = primaertumorSicher;
	}

	public String getZusatzinfo1Art() {
		return zusatzinfo1Art;
	}

	public void setZusatzinfo1Art(String zusatzinfo1Art) {
		this.zusatzinfo1Art = zusatzinfo1Art;
	}

	public String getFkTumortumorId() {
		return fkTumortumorId;
	}

	public void setFkTumortumorId(String fkTumortumorId) {
		this.fkTumortumorId = fkTumortumorId;
	}

	public String getFkTnmfkTumortumo() {
		return fkTnmfkTumortumo;
	}

	public void setFkTnmfkTumortumo(String fkTnmfkTumortumo) {
		this.fkTnmfkTumortumo = fkTnmfkTumortumo;
	}

	public Integer getFkVorhandeneDfk() {
		return fkVorhandeneDfk;
	}

	public void setFkVorhandeneDfk(Integer fkVorhandeneDfk) {
		this.fkVorhandeneDfk = fkVorhandeneDfk;
	}

	public Integer getFkAnnArborlfdnr() {
		return fkAnnArborlfdnr;
	}

	public void setFkAnnArborlfdnr(Integer fkAnnArborlfdnr) {
		this.fkAnnArborlfdnr = fkAnnArborlfdnr;
	}

	public Integer getFkTnmlfdnr() {
		return fkTnmlfdnr;
	}

	public void setFkTnmlfdnr(Integer fkTnmlfdnr) {
		this.fkTnmlfdnr = fkTnmlfdnr;
	}

	public String getZusatzinfo5Inhalt() {
		return zusatzinfo5Inhalt;
	}

	public void setZusatzinfo5Inhalt(String zusatzinfo5Inhalt) {
		this.zusatzinfo5Inhalt = zusatzinfo5Inhalt;
	}

	public String getCodetyp() {
		return codetyp;
	}

	public void setCodetyp(String codetyp) {
		this.codetyp = codetyp;
	}

	public String getMetastasenSicher() {
		return metastasenSicher;
	}

	public void setMetastasenSicher(String metastasenSicher) {
		this.metastasenSicher = metastasenSicher;
	}

	public Integer getFkSonstigeKlafk0() {
		return fkSonstigeKlafk0;
	}

	public void setFkSonstigeKlafk0(Integer fkSonstigeKlafk0) {
		this.fkSonstigeKlafk0 = fkSonstigeKlafk0;
	}

	public String getGesamtbeurt() {
		return gesamtbeurt;
	}

	public void setGesamtbeurt(String gesamtbeurt) {
		this.gesamtbeurt = gesamtbeurt;
	}

	public String getFkSonstigeKlafk1() {
		return fkSonstigeKlafk1;
	}

	public void setFkSonstigeKlafk1(String fkSonstigeKlafk1) {
		this.fkSonstigeKlafk1 = fkSonstigeKlafk1;
	}

	public Date getAenderungsdatum() {
		return aenderungsdatum;
	}

	public void setAenderungsdatum(Date aenderungsdatum) {
		this.aenderungsdatum = aenderungsdatum;
	}

	public String getFkBenutzerId() {
		return fkBenutzerId;
	}

	public void setFkBenutzerId(String fkBenutzerId) {
		this.fkBenutzerId = fkBenutzerId;
	}

	public String getLymphknotenSicher() {
		return lymphknotenSicher;
	}

	public void setLymphknotenSicher(String lymphknotenSicher) {
		this.lymphknotenSicher = lymphknotenSicher;
	}

	public Integer getDurchfuehrendeAbtId() {
		return durchfuehrendeAbtId;
	}

	public void setDurchfuehrendeAbtId(Integer durchfuehrendeAbtId) {
		this.durchfuehrendeAbtId = durchfuehrendeAbtId;
	}

	public Integer getLfdnr() {
		return lfdnr;
	}

	public void setLfdnr(Integer lfdnr) {
		this.lfdnr = lfdnr;
	}

	public Integer getFkAbteilungabteil() {
		return fkAbteilungabteil;
	}

	public void setFkAbteilungabteil(Integer fkAbteilungabteil) {
		this.fkAbteilungabteil = fkAbteilungabteil;
	}

	public String getThWannWo() {
		return thWannWo;
	}

	public void setThWannWo(String thWannWo) {
		this.thWannWo = thWannWo;
	}

	public Integer getDurchfuehrendeArztId() {
		return durchfuehrendeArztId;
	}

	public void setDurchfuehrendeArztId(Integer durchfuehrendeArztId) {
		this.durchfuehrendeArztId = durchfuehrendeArztId;
	}

	public Integer getFkTnmfkTumorfkP() {
		return fkTnmfkTumorfkP;
	}

	public void setFkTnmfkTumorfkP(Integer fkTnmfkTumorfkP) {
		this.fkTnmfkTumorfkP = fkTnmfkTumorfkP;
	}

	public String getZusatzinfo4Inhalt() {
		return zusatzinfo4Inhalt;
	}

	public void setZusatzinfo4Inhalt(String zusatzinfo4Inhalt) {
		this.zusatzinfo4Inhalt = zusatzinfo4Inhalt;
	}

	public String getFkAnnArborfkTum() {
		return fkAnnArborfkTum;
	}

	public void setFkAnnArborfkTum(String fkAnnArborfkTum) {
		this.fkAnnArborfkTum = fkAnnArborfkTum;
	}

	public String getZusatzinfo5Art() {
		return zusatzinfo5Art;
	}

	public void setZusatzinfo5Art(String zusatzinfo5Art) {
		this.zusatzinfo5Art = zusatzinfo5Art;
	}

	public String getLkText() {
		return lkText;
	}

	public void setLkText(String lkText) {
		this.lkText = lkText;
	}

	public Integer getFkSonstigeKlalfd() {
		return fkSonstigeKlalfd;
	}

	public void setFkSonstigeKlalfd(Integer fkSonstigeKlalfd) {
		this.fkSonstigeKlalfd = fkSonstigeKlalfd;
	}

	public String getZusatzinfo1Inhalt() {
		return zusatzinfo1Inhalt;
	}

	public void setZusatzinfo1Inhalt(String zusatzinfo1Inhalt) {
		this.zusatzinfo1Inhalt = zusatzinfo1Inhalt;
	}

	public String getVorgesThCharakter() {
		return vorgesThCharakter;
	}

	public void setVorgesThCharakter(String vorgesThCharakter) {
		this.vorgesThCharakter = vorgesThCharakter;
	}

	public String getZusatzinfo4Art() {
		return zusatzinfo4Art;
	}

	public void setZusatzinfo4Art(String zusatzinfo4Art) {
		this.zusatzinfo4Art = zusatzinfo4Art;
	}

	public String getZusatzinfo2Inhalt() {
		return zusatzinfo2Inhalt;
	}

	public void setZusatzinfo2Inhalt(String zusatzinfo2Inhalt) {
		this.zusatzinfo2Inhalt = zusatzinfo2Inhalt;
	}

	public Date getErstellungsdatum() {
		return erstellungsdatum;
	}

	public void setErstellungsdatum(Date erstellungsdatum) {
		this.erstellungsdatum = erstellungsdatum;
	}

	public String getThStatus() {
		return thStatus;
	}

	public void setThStatus(String thStatus) {
		this.thStatus = thStatus;
	}

	public Integer getFkArztarztId() {
		return fkArztarztId;
	}

	public void setFkArztarztId(Integer fkArztarztId) {
		this.fkArztarztId = fkArztarztId;
	}

	public String getBogenBezeichnung() {
		return bogenBezeichnung;
	}

	public void setBogenBezeichnung(String bogenBezeichnung) {
		this.bogenBezeichnung = bogenBezeichnung;
	}

	public String getZusatzinfo3Art() {
		return zusatzinfo3Art;
	}

	public void setZusatzinfo3Art(String zusatzinfo3Art) {
		this.zusatzinfo3Art = zusatzinfo3Art;
	}

	public String getAhb() {
		return ahb;
	}

	public void setAhb(String ahb) {
		this.ahb = ahb;
	}

	public String getFkSonstigeKlafk() {
		return fkSonstigeKlafk;
	}

	public void setFkSonstigeKlafk(String fkSonstigeKlafk) {
		this.fkSonstigeKlafk = fkSonstigeKlafk;
	}

	public String getZusatzinfo3Inhalt() {
		return zusatzinfo3Inhalt;
	}

	public void setZusatzinfo3Inhalt(String zusatzinfo3Inhalt) {
		this.zusatzinfo3Inhalt = zusatzinfo3Inhalt;
	}

	public Integer getFkTumorfkPatient() {
		return fkTumorfkPatient;
	}

	public void setFkTumorfkPatient(Integer fkTumorfkPatient) {
		this.fkTumorfkPatient = fkTumorfkPatient;
	}

	public Integer getFk0sonstigeKlafk() {
		return fk0sonstigeKlafk;
	}

	public void setFk0sonstigeKlafk(Integer fk0sonstigeKlafk) {
		this.fk0sonstigeKlafk = fk0sonstigeKlafk;
	}

	public String getErstellBenutzer() {
		return erstellBenutzer;
	}

	public void setErstellBenutzer(String erstellBenutzer) {
		this.erstellBenutzer = erstellBenutzer;
	}

	public String getZusatzinfo2Art() {
		return zusatzinfo2Art;
	}

	public void setZusatzinfo2Art(String zusatzinfo2Art) {
		this.zusatzinfo2Art = zusatzinfo2Art;
	}

	public String getFkVorhandeneDdat() {
		return fkVorhandeneDdat;
	}

	public void setFkVorhandeneDdat(String fkVorhandeneDdat) {
		this.fkVorhandeneDdat = fkVorhandeneDdat;
	}

	public Date getUntersDatum() {
		return untersDatum;
	}

	public void setUntersDatum(Date untersDatum) {
		this.untersDatum = untersDatum;
	}

	public String getUntersDatumGenauigkeit() {
		return untersDatumGenauigkeit;
	}

	public void setUntersDatumGenauigkeit(String untersDatumGenauigkeit) {
		this.untersDatumGenauigkeit = untersDatumGenauigkeit;
	}

	public String getQuelle() {
		return quelle;
	}

	public void setQuelle(String quelle) {
		this.quelle = quelle;
	}

	public String getFreitext() {
		return freitext;
	}

	public void setFreitext(String freitext) {
		this.freitext = freitext;
	}

	public String getErfassAnl() {
		return erfassAnl;
	}

	public void setErfassAnl(String erfassAnl) {
		this.erfassAnl = erfassAnl;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public String getBestrahlung() {
		return bestrahlung;
	}

	public void setBestrahlung(String bestrahlung) {
		this.bestrahlung = bestrahlung;
	}

	public String getChemo() {
		return chemo;
	}

	public void setChemo(String chemo) {
		this.chemo = chemo;
	}

	public String getHormon() {
		return hormon;
	}

	public void setHormon(String hormon) {
		this.hormon = hormon;
	}

	public String getKmt() {
		return kmt;
	}

	public void setKmt(String kmt) {
		this.kmt = kmt;
	}

	public String getImmun() {
		return immun;
	}

	public void setImmun(String immun) {
		this.immun = immun;
	}

	public String getSonstige() {
		return sonstige;
	}

	public void setSonstige(String sonstige) {
		this.sonstige = sonstige;
	}

	public Date getThBeginn() {
		return thBeginn;
	}

	public void setThBeginn(Date thBeginn) {
		this.thBeginn = thBeginn;
	}

	public Date getThEnde() {
		return thEnde;
	}

	public void setThEnde(Date thEnde) {
		this.thEnde = thEnde;
	}

	public String getThIntention() {
		return thIntention;
	}

	public void setThIntention(String thIntention) {
		this.thIntention = thIntention;
	}

	public String getThZielPrimaertumor() {
		return thZielPrimaertumor;
	}

	public void setThZielPrimaertumor(String thZielPrimaertumor) {
		this.thZielPrimaertumor = thZielPrimaertumor;
	}

	public String getThZielLymphknoten() {
		return thZielLymphknoten;
	}

	public void setThZielLymphknoten(String thZielLymphknoten) {
		this.thZielLymphknoten = thZielLymphknoten;
	}

	public String getThZielMetastasen() {
		return thZielMetastasen;
	}

	public void setThZielMetastasen(String thZielMetastasen) {
		this.thZielMetastasen = thZielMetastasen;
	}

	public String getrKlassifikation() {
		return rKlassifikation;
	}

	public void setrKlassifikation(String rKlassifikation) {
		this.rKlassifikation = rKlassifikation;
	}

	public String getrKlassifikationSuffix() {
		return rKlassifikationSuffix;
	}

	public void setrKlassifikationSuffix(String rKlassifikationSuffix) {
		this.rKlassifikationSuffix = rKlassifikationSuffix;
	}

	public String getrKlassifikationLokal() {
		return rKlassifikationLokal;
	}

	public void setrKlassifikationLokal(String rKlassifikationLokal) {
		this.rKlassifikationLokal = rKlassifikationLokal;
	}

	public String getResidualtumor() {
		return residualtumor;
	}

	public void setResidualtumor(String residualtumor) {
		this.residualtumor = residualtumor;
	}

	public String getPrimaertumor() {
		return primaertumor;
	}

	public void setPrimaertumor(String primaertumor) {
		this.primaertumor = primaertumor;
	}

	public String getLymphknoten() {
		return lymphknoten;
	}

	public void setLymphknoten(String lymphknoten) {
		this.lymphknoten = lymphknoten;
	}

	public String getMetastasen() {
		return metastasen;
	}

	public void setMetastasen(String metastasen) {
		this.metastasen = metastasen;
	}

	public String getFolgeerkr() {
		return folgeerkr;
	}

	public void setFolgeerkr(String folgeerkr) {
		this.folgeerkr = folgeerkr;
	}

	public String getNeuHisto() {
		return neuHisto;
	}

	public void setNeuHisto(String neuHisto) {
		this.neuHisto = neuHisto;
	}

	public String getAusbreitungGenerell() {
		return ausbreitungGenerell;
	}

	public void setAusbreitungGenerell(String ausbreitungGenerell) {
		this.ausbreitungGenerell = ausbreitungGenerell;
	}

	/**
	 * Overrides an accessor declared by a supertype, so generic code reading durchgefuehrtVon
	 * through BasePojo reaches this field.
	 */
	@Override
	public String getDurchgefuehrtVon() {
		return durchgefuehrtVon;
	}

	@Override
	public void setDurchgefuehrtVon(String durchgefuehrtVon) {
		this.durchgefuehrtVon = durchgefuehrtVon;
	}

	public String getBeurteilung() {
		return beurteilung;
	}

	public void setBeurteilung(String beurteilung) {
		this.beurteilung = beurteilung;
	}

	public String getErfassungAbgeschl() {
		return erfassungAbgeschl;
	}

	public void setErfassungAbgeschl(String erfassungAbgeschl) {
		this.erfassungAbgeschl = erfassungAbgeschl;
	}

	public String getKkrEinwilligung() {
		return kkrEinwilligung;
	}

	public void setKkrEinwilligung(String kkrEinwilligung) {
		this.kkrEinwilligung = kkrEinwilligung;
	}

	public String getNachsorge() {
		return nachsorge;
	}

	public void setNachsorge(String nachsorge) {
		this.nachsorge = nachsorge;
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

	public String getSterbeDatumExakt() {
		return sterbeDatumExakt;
	}

	public void setSterbeDatumExakt(String sterbeDatumExakt) {
		this.sterbeDatumExakt = sterbeDatumExakt;
	}

	public Date getImportDatum() {
		return importDatum;
	}

	public void setImportDatum(Date importDatum) {
		this.importDatum = importDatum;
	}

	public Date getSterbedatum() {
		return sterbedatum;
	}

	public void setSterbedatum(Date sterbedatum) {
		this.sterbedatum = sterbedatum;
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

	public String getrKlassifikationLokalSuffix() {
		return rKlassifikationLokalSuffix;
	}

	public void setrKlassifikationLokalSuffix(String rKlassifikationLokalSuffix) {
		this.rKlassifikationLokalSuffix = rKlassifikationLokalSuffix;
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

	public Integer getEinsenderAbtId() {
		return einsenderAbtId;
	}

	public void setEinsenderAbtId(Integer einsenderAbtId) {
		this.einsenderAbtId = einsenderAbtId;
	}

	public Integer getEinsenderArztId() {
		return einsenderArztId;
	}

	public void setEinsenderArztId(Integer einsenderArztId) {
		this.einsenderArztId = einsenderArztId;
	}

	public String getEinsenderText() {
		return einsenderText;
	}

	public void setEinsenderText(String einsenderText) {
		this.einsenderText = einsenderText;
	}

	/**
	 * Translates the stored "X" back to "U"; any other value, null included, is returned
	 * unchanged. Example: setEcog("U") stores "X", and getEcog() then returns "U".
	 */
	public String getEcog() {
		// intern gespeichertes "X" wird als "U" geliefert
		if ("X".equals(this.ecog))
			this.ecog = "U";
		return ecog;
	}

	/**
	 * Only the exact, case-sensitive "U" is mapped to "X"; "u", other codes and null are stored as
	 * given.
	 */
	public void setEcog(String ecog) {
		// "U" wird intern als "X" gespeichert
		if ("U".equals(ecog))
			ecog = "X";
		this.ecog = ecog;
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

	/**
	 * Mirrors getEcog: a stored "X" is handed out as "U", and other values pass through.
	 */
	public String getTumortod() {
		// intern gespeichertes "X" wird als "U" geliefert
		if ("X".equals(this.tumortod))
			this.tumortod = "U";
		return tumortod;
	}

	/**
	 * Mirrors setEcog: an exact "U" is stored as "X", and anything else is stored unchanged.
	 */
	public void setTumortod(String tumortod) {
		// "U" wird intern als "X" gespeichert
		if ("U".equals(tumortod))
			tumortod = "X";
		this.tumortod = tumortod;
	}

	public String getGesamtbeurteilung() {
		return gesamtbeurteilung;
	}

	public void setGesamtbeurteilung(String gesamtbeurteilung) {
		this.gesamtbeurteilung = gesamtbeurteilung;
	}

	public String getSubquelleId() {
		return subquelleId;
	}

	public void setSubquelleId(String subquelleId) {
		this.subquelleId = subquelleId;
	}

	public String getExterneTumorId() {
		return externeTumorId;
	}

	public void setExterneTumorId(String externeTumorId) {
		this.externeTumorId = externeTumorId;
	}

	/**
	 * The document id of this record is its external course id, so this returns the same value as
	 * getExterneID.
	 */
	public String getExterneDokumentId() {
		return this.getExterneVerlaufId();
	}

	/**
	 * Constant type tag; getHauptDocType returns the same constant, so this record is its own main
	 * document type.
	 */
	public DOCTYPES getDocumentType() {
		return DOCTYPES.VERLAUF;
	}

	/**
	 * Joins six ids with ":" in a fixed order; a null part appears as the text "null". Example:
	 * paket "P1", quelle "Q", patient "7", tumor "T3", meldung "M9", verlauf "V2" gives
	 * "P1:Q:7:T3:M9:V2".
	 */
	@Override
	public String getPK() {
		return this.getPaketId() + ":" + this.getImportQuelle() + ":" + this.getPatientenId() + ":"
				+ this.getExterneTumorId() + ":" + this.getMeldungId() + ":" + this.getExterneVerlaufId();
	}

	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
		return GTDS_KERN_TABELLE.VERLAUF;
	}

	/**
	 * Auto-unboxes fkTumorfkPatient; if that field is null, the unboxing throws
	 * NullPointerException, so the patient key must be set first.
	 */
	@Override
	public int getPatID() {
		return getFkTumorfkPatient();
	}

	@Override
	public String getExternePatID() {
		return getPatientenId();
	}

	@Override
	public String getExterneID() {
		return this.getExterneVerlaufId();
	}

	/**
	 * Renders lfdnr as decimal text, for example 17 becomes "17", and yields null while lfdnr is
	 * unset.
	 */
	@Override
	public String getGtdsID() {
		return (getLfdnr() != null) ? getLfdnr().toString() : null;
	}

	/**
	 * Inverse of getGtdsID: "17" sets lfdnr to 17 and null clears it. Text that is not an integer
	 * makes the Integer constructor throw NumberFormatException, and lfdnr then stays unchanged.
	 */
	@Override
	public void setGtdsID(String gtdsID) {
		setLfdnr((gtdsID == null) ? null : new Integer(gtdsID));
	}

	/**
	 * No GTDS document id is kept for this type, so callers always get null here.
	 */
	@Override
	public String getGTDSDokumentID() {
		return null;
	}

	@Override
	public DOCTYPES getHauptDocType() {
		return DOCTYPES.VERLAUF;
	}

	public String getUntersDatumString() {
		return untersDatumString;
	}

	/**
	 * Stores the raw text first, then checks it and, when the check yields non-empty text, parses
	 * it to set untersDatum. Both the empty-check case and a parse failure leave untersDatum null
	 * and keep the raw text.
	 */
	public void setUntersDatumString(String untersDatumString) {
		this.untersDatumString = untersDatumString;

		// Only the local parameter is replaced by the checked value; the field still holds the raw
		// input at this point.
		untersDatumString = ValidDatePattern.check(untersDatumString, "");
		if (!untersDatumString.equals("")) {
			// A new formatter is made on each call. It is lenient by default, so if "31.02.2020"
			// reached the parser it would roll over to 2 March 2020.
			SimpleDateFormat date = new SimpleDateFormat("dd.MM.yyyy");
			try {
				Date datum = date.parse(untersDatumString);
				// Rewrites the stored text in canonical form from the parsed date. Example:
				// "1.2.2020" parses and is stored as "01.02.2020".
				this.untersDatumString = date.format(datum);

				// The parsed date is midnight in the JVM's default time zone, and it is stored as
				// a Timestamp with the same millisecond value.
				Timestamp time = new Timestamp(datum.getTime());
				setUntersDatum(time);
			} catch (ParseException e) {
				// Parsing failed, so the date is cleared while the field keeps the raw text from
				// the first assignment.
				e.printStackTrace();
				setUntersDatum(null);
			}
		} else {
			// The checked text was empty, so no date is derived and any earlier untersDatum is
			// cleared.
			setUntersDatum(null);
		}
	}

	@Override
	public Date getDocDatum() {
		// Returns a new java.util.Date with the same milliseconds, so a Timestamp stored by
		// setUntersDatumString reaches callers as a plain Date, and changing the result does not
		// touch the field.
		return (untersDatum != null) ? new Date(untersDatum.getTime()) : null;
	}

	public String getSterbedatumString() {
		return sterbedatumString;
	}

	/**
	 * Follows the same steps as setUntersDatumString for the death date: store the raw text, check
	 * it, parse it as dd.MM.yyyy, store the canonical text and a Timestamp. Any failure or empty
	 * result clears sterbedatum.
	 */
	public void setSterbedatumString(String sterbedatumString) {
		this.sterbedatumString = sterbedatumString;

		sterbedatumString = ValidDatePattern.check(sterbedatumString, "");
		if (!sterbedatumString.equals("")) {
			SimpleDateFormat date = new SimpleDateFormat("dd.MM.yyyy");
			try {
				Date datum = date.parse(sterbedatumString);
				this.sterbedatumString = date.format(datum);

				Timestamp time = new Timestamp(datum.getTime());
				setSterbedatum(time);
			} catch (ParseException e) {
				e.printStackTrace();
				setSterbedatum(null);
			}
		} else {
			setSterbedatum(null);
		}
	}

	@Override
	public String getGTDSTumorID() {
		// Prefers the id of the linked Tumor; when no Tumor is linked, or it has no id, the stored
		// fkTumortumorId is returned, which may itself be null.
		return getTumor() != null && getTumor().getTumorId() != null ? getTumor().getTumorId() : getFkTumortumorId();
	}

	/**
	 * The external id used for this key is externeVerlaufId, reached through getExterneID.
	 */
	@Override
	public String getSfidExtId() {
		return this.getExterneID();
	}

	/**
	 * The GTDS id used for this key is lfdnr as text, or null while lfdnr is unset.
	 */
	@Override
	public String getSfidGtdsId() {
		return this.getGtdsID();
	}

	/**
	 * The argument is discarded, so getGTDSDokumentID still returns null after this call.
	 */
	@Override
	public void setGTDSDokumentID(String gtdsDokId) {
	}

	@Override
	public Tumor getTumor() {
		return tumor;
	}

	/**
	 * Only the reference changes; fkTumortumorId and fkTumorfkPatient are not updated from the new
	 * tumor.
	 */
	@Override
	public void setTumor(Tumor tumor) {
		this.tumor = tumor;
	}
}
