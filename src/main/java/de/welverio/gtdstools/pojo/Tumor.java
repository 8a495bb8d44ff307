/*
 * Holds one tumor diagnosis record as a mutable bean, with plain getters and setters over a long
 * list of fields that are exchanged with the GTDS core table reported by
 * getKernTabelleBezeichnung. A handful of fields carry identity: importQuelle, paketId,
 * patientenId, externeTumorId and meldungId together build getPK, while compareTo orders by only
 * four of them. The overridden BasePojo accessors are thin aliases, so getGtdsID,
 * getGTDSDokumentID and getSfidGtdsId all read tumorId, and getExterneID, getExterneDokumentId and
 * getSfidExtId all read externeTumorId. Two setters do more than assign: setEcog maps the code "U"
 * to a stored "X", and setDiagnosedatumString also derives diagnosedatum from the text it is
 * given.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.beans.ValidDatePattern;
import de.welverio.gtdstools.enu.DATE_FORMAT_PATTERN;
import de.welverio.gtdstools.enu.DOCTYPES;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;
import de.welverio.gtdstools.servertools.Services;

import java.io.Serializable;
import java.util.Date;

/**
 * Tumor Objekt
 */
public class Tumor  extends BasePojo<Tumor> implements Serializable, Comparable<Tumor>
{

	/**
	 * Fixed at 1, so serialized instances stay readable only while the field layout stays
	 * compatible with that stream version.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * paketId, meldungId, importQuelle, externeTumorId and patientenId are the five parts of
	 * getPK; all but meldungId also take part in compareTo.
	 */
	private String							paketId;
	private String							meldungId;
	private String							importQuelle;
	private String 							externeTumorId;
	private String							patientenId;
	private String 							melderId;
	/**
	 * Internal patient key; getPatID unboxes it and turns null into -1.
	 */
	private Integer 						fkPatientpatId;
	/**
	 * Target of setGtdsID and source of getGtdsID, getGTDSDokumentID and getSfidGtdsId, so writing
	 * it changes all three.
	 */
	private String 							tumorId;
	/**
	 * Written directly by setDiagnosedatum and indirectly by setDiagnosedatumString; getDocDatum
	 * hands out a copy of it.
	 */
	private Date							diagnosedatum;
	private String							diagnosedatumGenauigkeit;
	private Date 							aufnahmedatum;
	private String 							diagnosetext;
	private String 							icd9;
	private String 							icd10;
	private String 							erfassAnl;
	private String 							behandAnl;
	private String 							arztAnlass;
	private String 							durchgefuehrtVon;
	private String 							beurteilung;
	private String 							erfassungAbgeschl;
	private Integer 						fkAbteilungabteil;
	private Integer 						durchfuehrendeAbtId;
	private Integer 						durchfuehrendeArztId;
	private String 							fkBenutzerbenutze;
	private Date							erstellungsdatum;
	private Date 							aenderungsdatum;
	private String							quelle;
	private String							ausbreitungGenerell;
	private String 							kkrEinwilligung;
	private String 							codetyp;
	private Date 							therapiebeginn;
	private String 							korrektur;
	private String 							patientAufgeklaer;
	private Date 							aufklaerungsdatum;
	private String 							nachsorgezustimmun;
	private Date 							zustimmungsdatum;
	private String 							betreuungsstatus;
	private Date 							betreuungsdatum;
	private Integer 						fkVorhandeneDfk;
	private Integer 						fkVorhandeneDlfd;
	private String 							fkVorhandeneDdat;
	private Integer 						fkNachsorgeschsch;
	private String 							fk0benutzerbenutze;
	private String 							fk1benutzerbenutze;
	private String 							fk2benutzerbenutze;
	private Integer 						fkNachsorgeArztId;
	private Integer 						fkNachsorgeAbtId;
	private Integer 						fkArztarztId;
	private String 							angehoerigeAufgeklaert;
	private String 							bogenBezeichnung;
	private String							vorgesThCharakter;
	private Date							nachsorgezustimmungsdatum;
	private Date 							korrekturDatum;
	private String 							korrekturBemerkung;
	private String 							erstellBenutzer;
	private Date 							erstimportDatum;
	private Date 							importDatum;
	private String 							subquelleId;
	private String 							subquelleText;
	private String 							icdVersion;
	private String 							topoCode;
	private String 							topoVersion;
	private String 							topoText;
	private String 							seite;
	private String 							diagsichBeste;
	/**
	 * Holds "X" where callers pass "U", because setEcog translates on the way in.
	 */
	private String 							ecog;
	private String 							mehrling;
	private String 							laengsterBeruf;
	private String 							laengsterKlassi;
	private Integer 						jahreLaengster;
	private String 							letzterBeruf;
	private String 							letzterKlassi;
	private Integer 						jahreLetzter;
	private String 							meldeUnterrichtung;
	private String 							widerspruch;
	private String 							ekrMitteilung;
	private String 							mitteilungIntern;
	private Date 							ekrInfodatum;
	private String							ekrMtyp;
	private Date 							erstmeldedatum;
	private Date 							exportDatum;
	private Date 							exportDatumTod;
	private String 							lebendGeburten;
	private String 							totGeburten;
	private String 							fruehGeburten;
	private String							raucherstatus;
	private String 							verwandtenKrebsJn;
	private String 							verwandtenKrebsText;
	private String 							bearbeitungsstatus;
	private String 							externeKonsilterminId;
	private String 							externeKonsilfallId;
	private Date 							quellAenderungsdatum;
	private String 							fruehereTumorerkrankungen;
	private String 							matchErgebnis;
	private String 							adtgekidElement;
	/**
	 * Keeps the raw text last given to setDiagnosedatumString, before ValidDatePattern.check
	 * alters it, so it can differ from the parsed diagnosedatum.
	 */
	private String 							diagnosedatumString;
	/**
	 * Primitive, so it reads 0 rather than null until set.
	 */
	private int 							meldungAnzahl;
	/**
	 * Related objects held only as references; nothing in this class fills them, so they stay null
	 * until their setters are called.
	 */
	private Arbeitsliste 					arbeitsliste;
	private Patient 						patient;


	/**
	 * Joins the five key fields with ":" in a fixed order, and any null field appears as the text
	 * "null". For example patientenId "P1", importQuelle "Q", paketId "7", externeTumorId "T3" and
	 * meldungId null give "P1:Q:7:T3:null".
	 */
	@Override
	public String getPK()
	{
		// The order of parts matters: swapping two of them would change every key already built
		// from existing records.
		return "" + patientenId + ":" + importQuelle + ":" + paketId + ":" + externeTumorId + ":" + meldungId;
	}


	/**
	 * Leaves every reference field null and meldungAnzahl at 0; identity fields must be set before
	 * getPK or compareTo give meaningful results.
	 */
	public Tumor()
	{

	}

	/**
	 * Part of both getPK and compareTo, where it is the second sort key.
	 */
	@Override
	public String    getPaketId()             {return paketId;}
	public void      setPaketId(String paketId)    {this.paketId=paketId;}
	
	/**
	 * Used in getPK but not in compareTo, so reports that differ only here sort as equal.
	 */
	@Override
	public String    getMeldungId()             {return meldungId;}
	public void      setMeldungId(String meldungId)    {this.meldungId=meldungId;}	
	
	/**
	 * First key in compareTo, so records from different import sources never interleave when
	 * sorted.
	 */
	@Override
	public String    getImportQuelle()          {return importQuelle;}
	public void      setImportQuelle(String importQuelle) {this.importQuelle=importQuelle;}
	
	/**
	 * Also returned under other names by getExterneID, getExterneDokumentId and getSfidExtId.
	 */
	public String    getExterneTumorId()              {return externeTumorId;}
	public void      setExterneTumorId(String externeTumorId)     {this.externeTumorId=externeTumorId;}

	/**
	 * Read by compareTo through getExternePatID rather than directly.
	 */
	public String    getPatientenId()           {return patientenId;}
	/**
	 * Also returned by getExternePatID.
	 */
	public void      setPatientenId(String patientenId)     {this.patientenId=patientenId;}
	
	/**
	 * May be null; callers wanting a primitive should use getPatID, which maps null to -1.
	 */
	public Integer   getFkPatientpatId()   {return fkPatientpatId;}
	public void      setFkPatientpatId(Integer fkPatientpatId)    {this.fkPatientpatId=fkPatientpatId;}
	
	/**
	 * Same value as getGtdsID; setGtdsID writes here too.
	 */
	public String    getTumorId()  {return tumorId;}
	public void setTumorId(String tumorId) {this.tumorId=tumorId;}

		/**
		 * Returns and stores the Date reference itself, unlike getDocDatum, which returns a copy.
		 */
		public Date getDiagnosedatum()               {return diagnosedatum;}
		public void      setDiagnosedatum(Date diagnosedatum)     {this.diagnosedatum=diagnosedatum;}
	
		/**
		 * Kept separately from the date; setDiagnosedatumString does not touch it, so it must be
		 * set on its own.
		 */
		public String getDiagnosedatumGenauigkeit()  {return diagnosedatumGenauigkeit;}
		public void      setDiagnosedatumGenauigkeit(String diagnosedatumGenauigkeit)     {this.diagnosedatumGenauigkeit=diagnosedatumGenauigkeit;}

	public Date      getAufnahmedatum()         {return aufnahmedatum;}
	public void      setAufnahmedatum(Date aufnahmedatum)   {this.aufnahmedatum=aufnahmedatum;}
	
	public String    getDiagnosetext()              {return diagnosetext;}
	public void      setDiagnosetext(String diagnosetext)   {this.diagnosetext=diagnosetext;}
	
	public String    getIcd9()  {return icd9;}
	public void setIcd9(String icd9) {this.icd9=icd9;}
	
	public String    getIcd10()              {return icd10;}
	public void      setIcd10(String icd10)     {this.icd10=icd10;}



	public String    getErfassAnl()             {return erfassAnl;}
	public void      setErfassAnl(String erfassAnl)            {this.erfassAnl=erfassAnl;}
	
	public String    getBehandAnl()             {return behandAnl;}
	public void      setBehandAnl(String behandAnl)         {this.behandAnl=behandAnl;}

	
	public String getArztAnlass() {
		return arztAnlass;
	}

	public void setArztAnlass(String arztAnlass) {
		this.arztAnlass = arztAnlass;
	}

	/**
	 * @return the durchgefuehrtVon
	 */
	@Override
	public String getDurchgefuehrtVon() {
		return durchgefuehrtVon;
	}

	/**
	 * @param durchgefuehrtVon the durchgefuehrtVon to set
	 */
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

	public Integer getFkAbteilungabteil() {
		return fkAbteilungabteil;
	}

	public void setFkAbteilungabteil(Integer fkAbteilungabteil) {
		this.fkAbteilungabteil = fkAbteilungabteil;
	}

	public Integer getDurchfuehrendeAbtId() {
		return durchfuehrendeAbtId;
	}

	public void setDurchfuehrendeAbtId(Integer durchfuehrendeAbtId) {
		this.durchfuehrendeAbtId = durchfuehrendeAbtId;
	}

	public Integer getDurchfuehrendeArztId() {
		return durchfuehrendeArztId;
	}

	public void setDurchfuehrendeArztId(Integer durchfuehrendeArztId) {
		this.durchfuehrendeArztId = durchfuehrendeArztId;
	}

	public String getFkBenutzerbenutze() {
		return fkBenutzerbenutze;
	}

	public void setFkBenutzerbenutze(String fkBenutzerbenutze) {
		this.fkBenutzerbenutze = fkBenutzerbenutze;
	}

	public Date getErstellungsdatum() {
		return erstellungsdatum;
	}

	public void setErstellungsdatum(Date erstellungsdatum) {
		this.erstellungsdatum = erstellungsdatum;
	}

	/**
	 * @return the aenderungsdatum
	 */
	public Date getAenderungsdatum() {
		return aenderungsdatum;
	}

	/**
	 * @param aenderungsdatum the aenderungsdatum to set
	 */
	public void setAenderungsdatum(Date aenderungsdatum) {
		this.aenderungsdatum = aenderungsdatum;
	}

	/**
	 * @return the quelle
	 */
	public String getQuelle() {
		return quelle;
	}

	/**
	 * @param quelle the quelle to set
	 */
	public void setQuelle(String quelle) {
		this.quelle = quelle;
	}

	/**
	 * @return the ausbreitungGenerell
	 */
	public String getAusbreitungGenerell() {
		return ausbreitungGenerell;
	}

	/**
	 * @param ausbreitungGenerell the ausbreitungGenerell to set
	 */
	public void setAusbreitungGenerell(String ausbreitungGenerell) {
		this.ausbreitungGenerell = ausbreitungGenerell;
	}

	/**
	 * @return the kkrEinwilligung
	 */
	public String getKkrEinwilligung() {
		return kkrEinwilligung;
	}

	/**
	 * @param kkrEinwilligung the kkrEinwilligung to set
	 */
	public void setKkrEinwilligung(String kkrEinwilligung) {
		this.kkrEinwilligung = kkrEinwilligung;
	}

	public String getCodetyp() {
		return codetyp;
	}

	public void setCodetyp(String codetyp) {
		this.codetyp = codetyp;
	}

	public Date getTherapiebeginn() {
		return therapiebeginn;
	}

	public void setTherapiebeginn(Date therapiebeginn) {
		this.therapiebeginn = therapiebeginn;
	}

	public String getKorrektur() {
		return korrektur;
	}

	public void setKorrektur(String korrektur) {
		this.korrektur = korrektur;
	}

	public String getPatientAufgeklaer() {
		return patientAufgeklaer;
	}

	public void setPatientAufgeklaer(String patientAufgeklaer) {
		this.patientAufgeklaer = patientAufgeklaer;
	}

	public Date getAufklaerungsdatum() {
		return aufklaerungsdatum;
	}

	public void setAufklaerungsdatum(Date aufklaerungsdatum) {
		this.aufklaerungsdatum = aufklaerungsdatum;
	}

	public String getNachsorgezustimmun() {
		return nachsorgezustimmun;
	}

	public void setNachsorgezustimmun(String nachsorgezustimmun) {
		this.nachsorgezustimmun = nachsorgezustimmun;
	}

	public Date getZustimmungsdatum() {
		return zustimmungsdatum;
	}

	public void setZustimmungsdatum(Date zustimmungsdatum) {
		this.zustimmungsdatum = zustimmungsdatum;
	}

	public String getBetreuungsstatus() {
		return betreuungsstatus;
	}

	public void setBetreuungsstatus(String betreuungsstatus) {
		this.betreuungsstatus = betreuungsstatus;
	}

	public Date getBetreuungsdatum() {
		return betreuungsdatum;
	}

	public void setBetreuungsdatum(Date betreuungsdatum) {
		this.betreuungsdatum = betreuungsdatum;
	}

	public Integer getFkVorhandeneDfk() {
		return fkVorhandeneDfk;
	}

	public void setFkVorhandeneDfk(Integer fkVorhandeneDfk) {
		this.fkVorhandeneDfk = fkVorhandeneDfk;
	}

	public Integer getFkVorhandeneDlfd() {
		return fkVorhandeneDlfd;
	}

	public void setFkVorhandeneDlfd(Integer fkVorhandeneDlfd) {
		this.fkVorhandeneDlfd = fkVorhandeneDlfd;
	}

	public String getFkVorhandeneDdat() {
		return fkVorhandeneDdat;
	}

	public void setFkVorhandeneDdat(String fkVorhandeneDdat) {
		this.fkVorhandeneDdat = fkVorhandeneDdat;
	}

	public Integer getFkNachsorgeschsch() {
		return fkNachsorgeschsch;
	}

	public void setFkNachsorgeschsch(Integer fkNachsorgeschsch) {
		this.fkNachsorgeschsch = fkNachsorgeschsch;
	}

	public String getFk0benutzerbenutze() {
		return fk0benutzerbenutze;
	}

	public void setFk0benutzerbenutze(String fk0benutzerbenutze) {
		this.fk0benutzerbenutze = fk0benutzerbenutze;
	}

	public String getFk1benutzerbenutze() {
		return fk1benutzerbenutze;
	}

	public void setFk1benutzerbenutze(String fk1benutzerbenutze) {
		this.fk1benutzerbenutze = fk1benutzerbenutze;
	}

	public String getFk2benutzerbenutze() {
		return fk2benutzerbenutze;
	}

	public void setFk2benutzerbenutze(String fk2benutzerbenutze) {
		this.fk2benutzerbenutze = fk2benutzerbenutze;
	}

	public Integer getFkNachsorgeArztId() {
		return fkNachsorgeArztId;
	}

	public void setFkNachsorgeArztId(Integer fkNachsorgeArztId) {
		this.fkNachsorgeArztId = fkNachsorgeArztId;
	}

	public Integer getFkNachsorgeAbtId() {
		return fkNachsorgeAbtId;
	}

	public void setFkNachsorgeAbtId(Integer fkNachsorgeAbtId) {
		this.fkNachsorgeAbtId = fkNachsorgeAbtId;
	}

	public Integer getFkArztarztId() {
		return fkArztarztId;
	}

	public void setFkArztarztId(Integer fkArztarztId) {
		this.fkArztarztId = fkArztarztId;
	}

	public String getAngehoerigeAufgeklaert() {
		return angehoerigeAufgeklaert;
	}

	public void setAngehoerigeAufgeklaert(String angehoerigeAufgeklaert) {
		this.angehoerigeAufgeklaert = angehoerigeAufgeklaert;
	}

	/**
	 * @return the bogenBezeichnung
	 */
	public String getBogenBezeichnung() {
		return bogenBezeichnung;
	}

	/**
	 * @param bogenBezeichnung the bogenBezeichnung to set
	 */
	public void setBogenBezeichnung(String bogenBezeichnung) {
		this.bogenBezeichnung = bogenBezeichnung;
	}

	public String getVorgesThCharakter() {
		return vorgesThCharakter;
	}

	public void setVorgesThCharakter(String vorgesThCharakter) {
		this.vorgesThCharakter = vorgesThCharakter;
	}

	public Date getNachsorgezustimmungsdatum() {
		return nachsorgezustimmungsdatum;
	}

	public void setNachsorgezustimmungsdatum(Date nachsorgezustimmungsdatum) {
		this.nachsorgezustimmungsdatum = nachsorgezustimmungsdatum;
	}

	/**
	 * @return the korrekturDatum
	 */
	public Date getKorrekturDatum() {
		return korrekturDatum;
	}

	/**
	 * @param korrekturDatum the korrekturDatum to set
	 */
	public void setKorrekturDatum(Date korrekturDatum) {
		this.korrekturDatum = korrekturDatum;
	}

	/**
	 * @return the korrekturBemerkung
	 */
	public String getKorrekturBemerkung() {
		return korrekturBemerkung;
	}

	/**
	 * @param korrekturBemerkung the korrekturBemerkung to set
	 */
	public void setKorrekturBemerkung(String korrekturBemerkung) {
		this.korrekturBemerkung = korrekturBemerkung;
	}

	/**
	 * @return the erstellBenutzer
	 */
	public String getErstellBenutzer() {
		return erstellBenutzer;
	}

	/**
	 * @param erstellBenutzer the erstellBenutzer to set
	 */
	public void setErstellBenutzer(String erstellBenutzer) {
		this.erstellBenutzer = erstellBenutzer;
	}

	/**
	 * @return the erstimportDatum
	 */
	public Date getErstimportDatum() {
		return erstimportDatum;
	}

	/**
	 * @param erstimportDatum the erstimportDatum to set
	 */
	public void setErstimportDatum(Date erstimportDatum) {
		this.erstimportDatum = erstimportDatum;
	}

	/**
	 * @return the importDatum
	 */
	public Date getImportDatum() {
		return importDatum;
	}

	/**
	 * @param importDatum the importDatum to set
	 */
	public void setImportDatum(Date importDatum) {
		this.importDatum = importDatum;
	}

	/**
	 * @return the subquelleId
	 */
	public String getSubquelleId() {
		return subquelleId;
	}

	/**
	 * @param subquelleId the subquelleId to set
	 */
	public void setSubquelleId(String subquelleId) {
		this.subquelleId = subquelleId;
	}

	/**
	 * @return the subquelleText
	 */
	public String getSubquelleText() {
		return subquelleText;
	}

	/**
	 * @param subquelleText the subquelleText to set
	 */
	public void setSubquelleText(String subquelleText) {
		this.subquelleText = subquelleText;
	}

	/**
	 * @return the icdVersion
	 */
	public String getIcdVersion() {
		return icdVersion;
	}

	/**
	 * @param icdVersion the icdVersion to set
	 */
	public void setIcdVersion(String icdVersion) {
		this.icdVersion = icdVersion;
	}

	/**
	 * @return the topoCode
	 */
	public String getTopoCode() {
		return topoCode;
	}

	/**
	 * @param topoCode the topoCode to set
	 */
	public void setTopoCode(String topoCode) {
		this.topoCode = topoCode;
	}

	/**
	 * @return the topoVersion
	 */
	public String getTopoVersion() {
		return topoVersion;
	}

	/**
	 * @param topoVersion the topoVersion to set
	 */
	public void setTopoVersion(String topoVersion) {
		this.topoVersion = topoVersion;
	}

	/**
	 * @return the topoText
	 */
	public String getTopoText() {
		return topoText;
	}

	/**
	 * @param topoText the topoText to set
	 */
	public void setTopoText(String topoText) {
		this.topoText = topoText;
	}

	/**
	 * @return the seite
	 */
	public String getSeite() {
		return seite;
	}

	/**
	 * @param seite the seite to set
	 */
	public void setSeite(String seite) {
		this.seite = seite;
	}

	/**
	 * @return the diagsichBeste
	 */
	public String getDiagsichBeste() {
		return diagsichBeste;
	}

	/**
	 * @param diagsichBeste the diagsichBeste to set
	 */
	public void setDiagsichBeste(String diagsichBeste) {
		this.diagsichBeste = diagsichBeste;
	}

	/**
	 * @return the ecog, with the stored value "X" given out as "U"
	 */
	public String getEcog() {
		// The mapping rewrites the field itself, so after one read the object holds "U" until
		// setEcog runs again. The match is exact and case-sensitive: "x" passes through unchanged.
		if(ecog != null && ecog.equals("X")){
			// Example: after setEcog("U") the field is "X"; the first getEcog returns "U" and
			// leaves the field as "U", and a later setEcog(getEcog()) stores "X" again.
			ecog="U";
		}
		return ecog;
	}

	/**
	 * @param ecog the ecog to set; "U" is stored as "X"
	 */
	public void setEcog(String ecog) {
		// Only the exact string "U" is translated; null and every other value, such as "0" or "u",
		// are stored as given.
		if(ecog != null && ecog.equals("U")){
			ecog="X";
		}

		this.ecog = ecog;
	}

	/**
	 * @return the mehrling
	 */
	public String getMehrling() {
		return mehrling;
	}

	/**
	 * @param mehrling the mehrling to set
	 */
	public void setMehrling(String mehrling) {
		this.mehrling = mehrling;
	}

	/**
	 * @return the laengsterBeruf
	 */
	public String getLaengsterBeruf() {
		return laengsterBeruf;
	}

	/**
	 * @param laengsterBeruf the laengsterBeruf to set
	 */
	public void setLaengsterBeruf(String laengsterBeruf) {
		this.laengsterBeruf = laengsterBeruf;
	}

	/**
	 * @return the laengsterKlassi
	 */
	public String getLaengsterKlassi() {
		return laengsterKlassi;
	}

	/**
	 * @param laengsterKlassi the laengsterKlassi to set
	 */
	public void setLaengsterKlassi(String laengsterKlassi) {
		this.laengsterKlassi = laengsterKlassi;
	}

	/**
	 * @return the jahreLaengster
	 */
	public Integer getJahreLaengster() {
		return jahreLaengster;
	}

	/**
	 * @param jahreLaengster the jahreLaengster to set
	 */
	public void setJahreLaengster(Integer jahreLaengster) {
		this.jahreLaengster = jahreLaengster;
	}

	/**
	 * @return the letzterBeruf
	 */
	public String getLetzterBeruf() {
		return letzterBeruf;
	}

	/**
	 * @param letzterBeruf the letzterBeruf to set
	 */
	public void setLetzterBeruf(String letzterBeruf) {
		this.letzterBeruf = letzterBeruf;
	}

	/**
	 * @return the letzterKlassi
	 */
	public String getLetzterKlassi() {
		return letzterKlassi;
	}

	/**
	 * @param letzterKlassi the letzterKlassi to set
	 */
	public void setLetzterKlassi(String letzterKlassi) {
		this.letzterKlassi = letzterKlassi;
	}

	/**
	 * @return the jahreLetzter
	 */
	public Integer getJahreLetzter() {
		return jahreLetzter;
	}

	/**
	 * @param jahreLetzter the jahreLetzter to set
	 */
	public void setJahreLetzter(Integer jahreLetzter) {
		this.jahreLetzter = jahreLetzter;
	}

	/**
	 * @return the meldeUnterrichtung
	 */
	public String getMeldeUnterrichtung() {
		return meldeUnterrichtung;
	}

	/**
	 * @param meldeUnterrichtung the meldeUnterrichtung to set
	 */
	public void setMeldeUnterrichtung(String meldeUnterrichtung) {
		this.meldeUnterrichtung = meldeUnterrichtung;
	}

	/**
	 * @return the widerspruch
	 */
	public String getWiderspruch() {
		return widerspruch;
	}

	/**
	 * @param widerspruch the widerspruch to set
	 */
	public void setWiderspruch(String widerspruch) {
		this.widerspruch = widerspruch;
	}

	/**
	 * @return the ekrMitteilung
	 */
	public String getEkrMitteilung() {
		return ekrMitteilung;
	}

	/**
	 * @param ekrMitteilung the ekrMitteilung to set
	 */
	public void setEkrMitteilung(String ekrMitteilung) {
		this.ekrMitteilung = ekrMitteilung;
	}

	/**
	 * @return the mitteilungIntern
	 */
	public String getMitteilungIntern() {
		return mitteilungIntern;
	}

	/**
	 * @param mitteilungIntern the mitteilungIntern to set
	 */
	public void setMitteilungIntern(String mitteilungIntern) {
		this.mitteilungIntern = mitteilungIntern;
	}

	/**
	 * @return the ekrInfodatum
	 */
	public Date getEkrInfodatum() {
		return ekrInfodatum;
	}

	/**
	 * @param ekrInfodatum the ekrInfodatum to set
	 */
	public void setEkrInfodatum(Date ekrInfodatum) {
		this.ekrInfodatum = ekrInfodatum;
	}

	public String getEkrMtyp() {
		return ekrMtyp;
	}

	public void setEkrMtyp(String ekrMtyp) {
		this.ekrMtyp = ekrMtyp;
	}

	/**
	 * @return the erstmeldedatum
	 */
	public Date getErstmeldedatum() {
		return erstmeldedatum;
	}

	/**
	 * @param erstmeldedatum the erstmeldedatum to set
	 */
	public void setErstmeldedatum(Date erstmeldedatum) {
		this.erstmeldedatum = erstmeldedatum;
	}

	/**
	 * @return the exportDatum
	 */
	public Date getExportDatum() {
		return exportDatum;
	}

	/**
	 * @param exportDatum the exportDatum to set
	 */
	public void setExportDatum(Date exportDatum) {
		this.exportDatum = exportDatum;
	}

	/**
	 * @return the exportDatumTod
	 */
	public Date getExportDatumTod() {
		return exportDatumTod;
	}

	/**
	 * @param exportDatumTod the exportDatumTod to set
	 */
	public void setExportDatumTod(Date exportDatumTod) {
		this.exportDatumTod = exportDatumTod;
	}

	public String getLebendGeburten() {
		return lebendGeburten;
	}

	public void setLebendGeburten(String lebendGeburten) {
		this.lebendGeburten = lebendGeburten;
	}

	public String getTotGeburten() {
		return totGeburten;
	}

	public void setTotGeburten(String totGeburten) {
		this.totGeburten = totGeburten;
	}

	public String getFruehGeburten() {
		return fruehGeburten;
	}

	public void setFruehGeburten(String fruehGeburten) {
		this.fruehGeburten = fruehGeburten;
	}

	public String getRaucherstatus() {
		return raucherstatus;
	}

	public void setRaucherstatus(String raucherstatus) {
		this.raucherstatus = raucherstatus;
	}

	public String getVerwandtenKrebsJn() {
		return verwandtenKrebsJn;
	}

	public void setVerwandtenKrebsJn(String verwandtenKrebsJn) {
		this.verwandtenKrebsJn = verwandtenKrebsJn;
	}

	public String getVerwandtenKrebsText() {
		return verwandtenKrebsText;
	}

	public void setVerwandtenKrebsText(String verwandtenKrebsText) {
		this.verwandtenKrebsText = verwandtenKrebsText;
	}

	public String getBearbeitungsstatus() {
		return bearbeitungsstatus;
	}

	public void setBearbeitungsstatus(String bearbeitungsstatus) {
		this.bearbeitungsstatus = bearbeitungsstatus;
	}

	/**
	 * @return the externeKonsilterminId
	 */
	public String getExterneKonsilterminId() {
		return externeKonsilterminId;
	}

	/**
	 * @param externeKonsilterminId the externeKonsilterminId to set
	 */
	public void setExterneKonsilterminId(String externeKonsilterminId) {
		this.externeKonsilterminId = externeKonsilterminId;
	}

	/**
	 * @return the externeKonsilfallId
	 */
	public String getExterneKonsilfallId() {
		return externeKonsilfallId;
	}

	/**
	 * @param externeKonsilfallId the externeKonsilfallId to set
	 */
	public void setExterneKonsilfallId(String externeKonsilfallId) {
		this.externeKonsilfallId = externeKonsilfallId;
	}

	public Date getQuellAenderungsdatum() {
		return quellAenderungsdatum;
	}

	public void setQuellAenderungsdatum(Date quellAenderungsdatum) {
		this.quellAenderungsdatum = quellAenderungsdatum;
	}

	public String getFruehereTumorerkrankungen() {
		return fruehereTumorerkrankungen;
	}

	public void setFruehereTumorerkrankungen(String fruehereTumorerkrankungen) {
		this.fruehereTumorerkrankungen = fruehereTumorerkrankungen;
	}

	/**
	 * @return the matchErgebnis
	 */
	public String getMatchErgebnis() {
		return matchErgebnis;
	}

	/**
	 * @param matchErgebnis the matchErgebnis to set
	 */
	public void setMatchErgebnis(String matchErgebnis) {
		this.matchErgebnis = matchErgebnis;
	}

	/**
	 * @return the adtgekidElement
	 */
	public String getAdtgekidElement() {
		return adtgekidElement;
	}

	/**
	 * @param adtgekidElement the adtgekidElement to set
	 */
	public void setAdtgekidElement(String adtgekidElement) {
		this.adtgekidElement = adtgekidElement;
	}

	/**
	 * @return the melderId
	 */
	public String getMelderId() {
		return melderId;
	}

	/**
	 * @param melderId the melderId to set
	 */
	public void setMelderId(String melderId) {
		this.melderId = melderId;
	}

	/**
	 * Same value as getExterneID and getSfidExtId, all drawn from externeTumorId.
	 */
	public String getExterneDokumentId() {
		return getExterneTumorId();
	}

	/**
	 * Constant for every Tumor; getHauptDocType returns the same value.
	 */
	public DOCTYPES getDocumentType() {
		return DOCTYPES.DIAGNOSE;
	}

	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung(){
		// Constant, identifying the core table this record maps to regardless of field contents.
		return GTDS_KERN_TABELLE.TUMOR;
	}

	@Override
	public int getPatID() {
		// Checks for null before unboxing, which would otherwise throw; a record without
		// fkPatientpatId reports -1, for example null gives -1 and 42 gives 42.
		return (getFkPatientpatId()!=null)  ? getFkPatientpatId() : -1;
	}

	@Override
	public String getExternePatID() {
		// Returns patientenId, so compareTo's patient key and getPK's first part come from the
		// same field.
		return getPatientenId();
	}

	@Override
	public String getExterneID() {
		// Same value as getExterneDokumentId and getSfidExtId.
		return getExterneTumorId();
	}

	@Override
	public String getGtdsID() {
		// Reads tumorId; getGTDSDokumentID and getSfidGtdsId delegate here, so all three move
		// together.
		return getTumorId();
	}

	@Override
	public void setGtdsID(String gtdsID) {
		// The only setter among the id aliases that writes; it changes tumorId and therefore what
		// getGtdsID, getGTDSDokumentID and getSfidGtdsId return.
		setTumorId(gtdsID);
	}

	@Override
	public String getGTDSDokumentID() {
		return getGtdsID();
	}

	@Override
	public DOCTYPES getHauptDocType() {
		// Same constant as getDocumentType, so a Tumor is its own main document.
		return DOCTYPES.DIAGNOSE;
	}

	/**
	 * @return the meldungAnzahl
	 */
	public int getMeldungAnzahl() {
		return meldungAnzahl;
	}

	/**
	 * @param meldungAnzahl the meldungAnzahl to set
	 */
	public void setMeldungAnzahl(int meldungAnzahl) {
		// Stored as given; no range is checked, so negative counts are kept as passed.
		this.meldungAnzahl = meldungAnzahl;
	}

	public String getDiagnosedatumString() {
		// Returns the unparsed text, which can differ from what diagnosedatum holds after parsing.
		return diagnosedatumString;
	}

	/**
	 * Stores the date string and sets the diagnosis date parsed from it.
	 * With system property "Test" set to "true", empty strings are ignored.
	 */
	public void setDiagnosedatumString(String aDiagnosedatumString) {
		// The system property is read on each call and must equal "true" exactly; any other value,
		// or its absence, takes the else branch.
		if(System.getProperty("Test") != null && System.getProperty("Test").equals("true")){
			// In test mode an empty string leaves both diagnosedatumString and diagnosedatum as
			// they were, so earlier values survive the call.
			if(!aDiagnosedatumString.equals(""))
			{
				// The raw input is stored before check runs, so the stored text is what the caller
				// passed, not the checked form.
				this.diagnosedatumString = aDiagnosedatumString;
				// The checked result replaces the local parameter only; the field set on the line
				// above keeps the original text.
				aDiagnosedatumString = ValidDatePattern.check(aDiagnosedatumString,"");
				// The date parsed with the DATE pattern overwrites any date set earlier through
				// setDiagnosedatum.
				setDiagnosedatum(Services.parseDate(aDiagnosedatumString, DATE_FORMAT_PATTERN.DATE));
			}
		}else{
			// Outside test mode every call, including one with an empty string, overwrites the
			// stored text and the parsed date.
			this.diagnosedatumString = aDiagnosedatumString;
			aDiagnosedatumString = ValidDatePattern.check(aDiagnosedatumString,"");
			setDiagnosedatum(Services.parseDate(aDiagnosedatumString, DATE_FORMAT_PATTERN.DATE));
		}
		
	}

	/**
	 * Orders by import source, package, external patient id and external tumor id, in that order;
	 * 0 if all four match.
	 */
	@Override
	public int compareTo(Tumor t) {
		// Compares only import source, package, external patient id and external tumor id.
		// meldungId is left out, so two reports of the same tumor compare as 0 even though their
		// getPK values differ. A missing key sorts first.
		int c=Services.compareObjectNullSafe(getImportQuelle(),t.getImportQuelle());
		// Each later key is looked at only while all earlier ones tie. For example two records
		// with the same import source and paketId "1" and "2" are ordered by paketId alone, and
		// their patient and tumor ids are never compared.
		if(c==0) c=Services.compareObjectNullSafe(getPaketId(),t.getPaketId());
		// Goes through getExternePatID, which returns patientenId.
		if(c==0) c=Services.compareObjectNullSafe(getExternePatID(),t.getExternePatID());
		if(c==0) c=Services.compareObjectNullSafe(getExterneTumorId(),t.getExterneTumorId());
		// Returns the first non-zero result, with its sign as produced by compareObjectNullSafe.
		return c;
	}

	@Override
	public Date getDocDatum() {
		// Returns a fresh Date holding the same time, so a caller changing the result does not
		// alter the stored diagnosis date; null when no date is set.
		return (diagnosedatum!=null)?new Date(diagnosedatum.getTime()):null;
	}


	/**
	 * Plain reference accessor; the list object is shared with the caller, not copied.
	 */
	public Arbeitsliste getArbeitsliste() {
		return arbeitsliste;
	}

	public void setArbeitsliste(Arbeitsliste arbeitsliste) {
		this.arbeitsliste = arbeitsliste;
	}

	/**
	 * Plain reference accessor; nothing here keeps this patient consistent with patientenId or
	 * fkPatientpatId.
	 */
	public Patient getPatient() {
		return patient;
	}

	public void setPatient(Patient patient) {
		this.patient = patient;
	}
	@Override
	public String getSfidExtId() {
		// Delegates to getExterneID, so it is externeTumorId again.
		return getExterneID();
	}

	@Override
	public String getSfidGtdsId() {
		// Delegates to getGtdsID, so it is tumorId again.
		return getGtdsID();
	}

	/**
	 * Has no effect: getGTDSDokumentID reads tumorId, which only setGtdsID or setTumorId change.
	 */
	@Override
	public void setGTDSDokumentID(String gtdsDokId) {}

	/**
	 * A Tumor is its own tumor, so this returns the same object.
	 */
	@Override
	public Tumor getTumor() {return this;}

	/**
	 * Ignores its argument, since getTumor always answers with this object.
	 */
	@Override
	public void setTumor(Tumor aTumor) {	}

}
