/*
 * Holds one Internistische_therapie record as a serializable bean, with each column kept in a
 * private field behind its own getter and setter, and an optional linked Tumor set through the
 * constructor or setTumor. The BasePojo overrides build identifiers from the stored fields.
 * getGtdsID and setGtdsID convert lfdnr between Integer and String, getPK joins six import fields
 * with colons, and getExterneID, getExterneDokumentId and getSfidExtId all answer externeSystId.
 * The date helpers read beginn and ende, and getGTDSTumorID looks at the linked Tumor before
 * fkTumortumorId. Only setGtdsID checks its input, by parsing it, and no call order is required
 * beyond setting a field before a method reads it.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.enu.DOCTYPES;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;

import java.io.Serializable;
import java.util.Date;

public class Internistische_therapie  extends BasePojo<Internistische_therapie> implements Serializable {

	/**
	 * Fixed at 1L, so instances serialized before a field change still deserialize; changing the
	 * number makes Java reject older streams with InvalidClassException. Serializing also walks
	 * the tumor reference, so a non-serializable Tumor instance would raise
	 * NotSerializableException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Database columns of the record. Three of them feed derived values: fkPatientpatId backs
	 * getPatID, fkTumortumorId is the fallback of getGTDSTumorID, and lfdnr is the number behind
	 * getGtdsID.
	 */
	private Integer fkProtokollprotok;
    private Integer fkVorhandeneDlfd;
    private Integer fkKonzeptlfdnr;
    private Integer fkAbteilungabteil;
    private String intention;
    private String durchgefuehrtVon;
    private Integer fkTherapieschritt;
    private Integer fkVerlauflfdnr;
    private String freitext;
    private Integer durchfuehrendeArztId;
    private Date datum;
    private String nebenwirkungen;
    private Integer geplanteDauer;
    private String stellungPlanung;
    private String beurteilung;
    private String fkTumortumorId;
    private String zielZusatztext;
    private String zielPrimrez;
    private Integer fkVorhandeneDfk;
    private Date erstellungsdatum;
    private String fkPraetherDatenart;
    /**
     * beginn and ende are the only dates read by derived methods, namely getDocDatum and
     * getSystemischesUntersuchungsDatum.
     */
    private Date beginn;
    private Integer fkPraetherLfdnr;
    private Integer fkPatientpatId;
    private String radiochemo;
    private Date aenderungsdatum;
    private String fkBenutzerId;
    private String protokollTyp;
    private Date ende;
    private String fkVerlauffkTumor;
    private String endeStatus;
    private Integer fkTumorfkPatient;
    private String erfassungAbgeschl;
    private Integer fkVerlauffkTumo0;
    private String datumKenner;
    private String erstellBenutzer;
    private String typ;
    private String fkVorhandeneDdat;
    private Integer anzahlZyklenVerabreicht;
    private Integer durchfuehrendeAbtId;
    /**
     * Kept as an Integer but exposed as a decimal string through getGtdsID and getSfidGtdsId; null
     * means the record has no GTDS id yet.
     */
    private Integer lfdnr;
        
    /**
     * Import fields. paketId, importQuelle, patientenId and meldungId, together with
     * externeTumorId and externeSystId, make up the getPK key, and patientenId is also what
     * getExternePatID returns.
     */
    private String patientenId;
    private String paketId;
    private String meldungId;
    private String importQuelle;
    private String externeTumorId;
    
    
    /**
     * The single source for getExterneID, getExterneDokumentId and getSfidExtId, and the last part
     * of getPK, so changing it moves all four at once.
     */
    private String externeSystId;
    
    /**
     * Further import fields that only their own getter and setter touch; none of them enters getPK
     * or any derived identifier.
     */
    private String therapieartAnmerkung;
    private Date quellAenderungsdatum; 
    private String rKlassifikation;
    private String matchErgebnis;
    private String externeProtId;
    private String subquelleId;
    private String bearbeitungsstatus;
    private String externeKonsilfallId;
    private String typStellungIntention;
    private Date importDatum;
    private Date erstimportDatum;
    private String externeKonsilterminId;
    private String rKlassifikationLokalSuffix;
    private String externeVerlaufId;
    private String rKlassifikationSuffix;
    private String rKlassifikationLokal;
    private String subquelleText;
    
    /**
     * Owning tumor. getGTDSTumorID prefers its id.
     */
    private Tumor tumor;
    
    /**
     * Links the owning tumor at creation so getGTDSTumorID prefers its id; every other field
     * starts out null.
     */
    public Internistische_therapie(Tumor tumor) {
		this.setTumor(tumor);
	}
    
    /**
     * Leaves tumor null, so getGTDSTumorID falls back to fkTumortumorId until setTumor is called.
     */
    public Internistische_therapie() {
    }
    
    
    
	@Override
	public Tumor getTumor() {
		return tumor;
	}
	/**
	 * Replaces the link without touching fkTumortumorId; passing null makes getGTDSTumorID use
	 * fkTumortumorId again.
	 */
	@Override
	public void setTumor(Tumor tumor) {
		this.tumor = tumor;
	}
	public Integer getFkProtokollprotok() {
		return fkProtokollprotok;
	}
	public void setFkProtokollprotok(Integer fkProtokollprotok) {
		this.fkProtokollprotok = fkProtokollprotok;
	}
	public Integer getFkVorhandeneDlfd() {
		return fkVorhandeneDlfd;
	}
	public void setFkVorhandeneDlfd(Integer fkVorhandeneDlfd) {
		this.fkVorhandeneDlfd = fkVorhandeneDlfd;
	}
	public Integer getFkKonzeptlfdnr() {
		return fkKonzeptlfdnr;
	}
	public void setFkKonzeptlfdnr(Integer fkKonzeptlfdnr) {
		this.fkKonzeptlfdnr = fkKonzeptlfdnr;
	}
	public Integer getFkAbteilungabteil() {
		return fkAbteilungabteil;
	}
	public void setFkAbteilungabteil(Integer fkAbteilungabteil) {
		this.fkAbteilungabteil = fkAbteilungabteil;
	}
	public String getIntention() {
		return intention;
	}
	public void setIntention(String intention) {
		this.intention = intention;
	}
	@Override
	public String getDurchgefuehrtVon() {
		return durchgefuehrtVon;
	}
	@Override
	public void setDurchgefuehrtVon(String durchgefuehrtVon) {
		this.durchgefuehrtVon = durchgefuehrtVon;
	}
	public Integer getFkTherapieschritt() {
		return fkTherapieschritt;
	}
	public void setFkTherapieschritt(Integer fkTherapieschritt) {
		this.fkTherapieschritt = fkTherapieschritt;
	}
	public Integer getFkVerlauflfdnr() {
		return fkVerlauflfdnr;
	}
	public void setFkVerlauflfdnr(Integer fkVerlauflfdnr) {
		this.fkVerlauflfdnr = fkVerlauflfdnr;
	}
	public String getFreitext() {
		return freitext;
	}
	public void setFreitext(String freitext) {
		this.freitext = freitext;
	}
	public Integer getDurchfuehrendeArztId() {
		return durchfuehrendeArztId;
	}
	public void setDurchfuehrendeArztId(Integer durchfuehrendeArztId) {
		this.durchfuehrendeArztId = durchfuehrendeArztId;
	}
	public Date getDatum() {
		return datum;
	}
	public void setDatum(Date datum) {
		this.datum = datum;
	}
	public String getNebenwirkungen() {
		return nebenwirkungen;
	}
	public void setNebenwirkungen(String nebenwirkungen) {
		this.nebenwirkungen = nebenwirkungen;
	}
	public Integer getGeplanteDauer() {
		return geplanteDauer;
	}
	public void setGeplanteDauer(Integer geplanteDauer) {
		this.geplanteDauer = geplanteDauer;
	}
	public String getStellungPlanung() {
		return stellungPlanung;
	}
	public void setStellungPlanung(String stellungPlanung) {
		this.stellungPlanung = stellungPlanung;
	}
	public String getBeurteilung() {
		return beurteilung;
	}
	public void setBeurteilung(String beurteilung) {
		this.beurteilung = beurteilung;
	}
	public String getFkTumortumorId() {
		return fkTumortumorId;
	}
	public void setFkTumortumorId(String fkTumortumorId) {
		this.fkTumortumorId = fkTumortumorId;
	}
	public String getZielZusatztext() {
		return zielZusatztext;
	}
	public void setZielZusatztext(String zielZusatztext) {
		this.zielZusatztext = zielZusatztext;
	}
	public String getZielPrimrez() {
		return zielPrimrez;
	}
	public void setZielPrimrez(String zielPrimrez) {
		this.zielPrimrez = zielPrimrez;
	}
	public Integer getFkVorhandeneDfk() {
		return fkVorhandeneDfk;
	}
	public void setFkVorhandeneDfk(Integer fkVorhandeneDfk) {
		this.fkVorhandeneDfk = fkVorhandeneDfk;
	}
	public Date getErstellungsdatum() {
		return erstellungsdatum;
	}
	public void setErstellungsdatum(Date erstellungsdatum) {
		this.erstellungsdatum = erstellungsdatum;
	}
	public String getFkPraetherDatenart() {
		return fkPraetherDatenart;
	}
	public void setFkPraetherDatenart(String fkPraetherDatenart) {
		this.fkPraetherDatenart = fkPraetherDatenart;
	}
	public Date getBeginn() {
		return beginn;
	}
	public void setBeginn(Date beginn) {
		this.beginn = beginn;
	}
	public Integer getFkPraetherLfdnr() {
		return fkPraetherLfdnr;
	}
	public void setFkPraetherLfdnr(Integer fkPraetherLfdnr) {
		this.fkPraetherLfdnr = fkPraetherLfdnr;
	}
	public Integer getFkPatientpatId() {
		return fkPatientpatId;
	}
	public void setFkPatientpatId(Integer fkPatientpatId) {
		this.fkPatientpatId = fkPatientpatId;
	}
	public String getRadiochemo() {
		return radiochemo;
	}
	public void setRadiochemo(String radiochemo) {
		this.radiochemo = radiochemo;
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
	public String getProtokollTyp() {
		return protokollTyp;
	}
	public void setProtokollTyp(String protokollTyp) {
		this.protokollTyp = protokollTyp;
	}
	public Date getEnde() {
		return ende;
	}
	public void setEnde(Date ende) {
		this.ende = ende;
	}
	public String getFkVerlauffkTumor() {
		return fkVerlauffkTumor;
	}
	public void setFkVerlauffkTumor(String fkVerlauffkTumor) {
		this.fkVerlauffkTumor = fkVerlauffkTumor;
	}
	public String getEndeStatus() {
		return endeStatus;
	}
	public void setEndeStatus(String endeStatus) {
		this.endeStatus = endeStatus;
	}
	public Integer getFkTumorfkPatient() {
		return fkTumorfkPatient;
	}
	public void setFkTumorfkPatient(Integer fkTumorfkPatient) {
		this.fkTumorfkPatient = fkTumorfkPatient;
	}
	public String getErfassungAbgeschl() {
		return erfassungAbgeschl;
	}
	public void setErfassungAbgeschl(String erfassungAbgeschl) {
		this.erfassungAbgeschl = erfassungAbgeschl;
	}
	public Integer getFkVerlauffkTumo0() {
		return fkVerlauffkTumo0;
	}
	public void setFkVerlauffkTumo0(Integer fkVerlauffkTumo0) {
		this.fkVerlauffkTumo0 = fkVerlauffkTumo0;
	}
	public String getDatumKenner() {
		return datumKenner;
	}
	public void setDatumKenner(String datumKenner) {
		this.datumKenner = datumKenner;
	}
	public String getErstellBenutzer() {
		return erstellBenutzer;
	}
	public void setErstellBenutzer(String erstellBenutzer) {
		this.erstellBenutzer = erstellBenutzer;
	}
	public String getTyp() {
		return typ;
	}
	public void setTyp(String typ) {
		this.typ = typ;
	}
	public String getFkVorhandeneDdat() {
		return fkVorhandeneDdat;
	}
	public void setFkVorhandeneDdat(String fkVorhandeneDdat) {
		this.fkVorhandeneDdat = fkVorhandeneDdat;
	}
	public Integer getAnzahlZyklenVerabreicht() {
		return anzahlZyklenVerabreicht;
	}
	public void setAnzahlZyklenVerabreicht(Integer anzahlZyklenVerabreicht) {
		this.anzahlZyklenVerabreicht = anzahlZyklenVerabreicht;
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
	/**
	 * Constant for the class: every instance reports INTERNISTISCHE_THERAPIE, whatever its fields
	 * hold.
	 */
	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
		return GTDS_KERN_TABELLE.INTERNISTISCHE_THERAPIE;
}
	/**
	 * fkPatientpatId must be set before this is called, because unboxing the Integer into the int
	 * return type throws NullPointerException when it is null.
	 */
	@Override
	public int getPatID() {
		return getFkPatientpatId();
	}

	/**
	 * Maps the BasePojo external patient id onto patientenId, the same value that forms the third
	 * part of getPK.
	 */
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

	/**
	 * Answers externeSystId, so it always equals getExterneDokumentId and getSfidExtId.
	 */
	@Override
	public String getExterneID() {
		
		return getExterneSystId();
	}

	/**
	 * Turns lfdnr into its decimal text; for example, lfdnr 42 gives "42" and an unset lfdnr gives
	 * null instead of the text "null".
	 */
	@Override
	public String getGtdsID() {
		if(getLfdnr()!= null) {
			return getLfdnr().toString();
		}
		return null;
	}

	/**
	 * new Integer parses a decimal string. "42" stores 42, null clears lfdnr, and " 42" or "abc"
	 * throws NumberFormatException with lfdnr left unchanged. Leading zeros are lost, so "007"
	 * reads back from getGtdsID as "7".
	 */
	@Override
	public void setGtdsID(String gtdsID) {
		setLfdnr(gtdsID == null ? null : new Integer(gtdsID));
		
	}
	public String getExterneTumorId() {
		return externeTumorId;
	}
	public void setExterneTumorId(String externeTumorId) {
		this.externeTumorId = externeTumorId;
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
	public String getExterneSystId() {
		return externeSystId;
	}
	public void setExterneSystId(String externeSystId) {
		this.externeSystId = externeSystId;
	}
	public String getPatientenId() {
		return patientenId;
	}
	public void setPatientenId(String patientenId) {
		this.patientenId = patientenId;
	}

	
	/**
	 * Joins paketId, importQuelle, patientenId, externeTumorId, meldungId and externeSystId with
	 * colons, in that order. Null parts become the text "null" through String.valueOf and
	 * StringBuilder.append. For example, paketId "P1", importQuelle "Q", patientenId "7",
	 * externeTumorId unset, meldungId "M" and externeSystId "S" give "P1:Q:7:null:M:S".
	 */
	@Override
	public String getPK() {
		return new StringBuilder(String.valueOf(this.getPaketId()))
				.append(":")
				.append(this.getImportQuelle())
				.append(":")
				.append(this.getPatientenId())
				.append(":")
				.append(this.getExterneTumorId())
				.append(":")
				.append(this.getMeldungId())
				.append(":")
				.append(this.getExterneSystId())
				.toString();
	}

	public String getTherapieartAnmerkung() {
		return therapieartAnmerkung;
	}

	public void setTherapieartAnmerkung(String therapieartAnmerkung) {
		this.therapieartAnmerkung = therapieartAnmerkung;
	}

	public Date getQuellAenderungsdatum() {
		return quellAenderungsdatum;
	}

	public void setQuellAenderungsdatum(Date quellAenderungsdatum) {
		this.quellAenderungsdatum = quellAenderungsdatum;
	}

	public String getrKlassifikation() {
		return rKlassifikation;
	}

	public void setrKlassifikation(String rKlassifikation) {
		this.rKlassifikation = rKlassifikation;
	}

	public String getMatchErgebnis() {
		return matchErgebnis;
	}

	public void setMatchErgebnis(String matchErgebnis) {
		this.matchErgebnis = matchErgebnis;
	}

	public String getExterneProtId() {
		return externeProtId;
	}

	public void setExterneProtId(String externeProtId) {
		this.externeProtId = externeProtId;
	}

	public String getSubquelleId() {
		return subquelleId;
	}

	public void setSubquelleId(String subquelleId) {
		this.subquelleId = subquelleId;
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

	public String getTypStellungIntention() {
		return typStellungIntention;
	}

	public void setTypStellungIntention(String typStellungIntention) {
		this.typStellungIntention = typStellungIntention;
	}

	public Date getImportDatum() {
		return importDatum;
	}

	public void setImportDatum(Date importDatum) {
		this.importDatum = importDatum;
	}

	public Date getErstimportDatum() {
		return erstimportDatum;
	}

	public void setErstimportDatum(Date erstimportDatum) {
		this.erstimportDatum = erstimportDatum;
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

	public String getExterneVerlaufId() {
		return externeVerlaufId;
	}

	public void setExterneVerlaufId(String externeVerlaufId) {
		this.externeVerlaufId = externeVerlaufId;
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

	public String getSubquelleText() {
		return subquelleText;
	}

	public void setSubquelleText(String subquelleText) {
		this.subquelleText = subquelleText;
	}

	/**
	 * Same value as getExterneID, so the external document id and the external record id cannot
	 * differ for this type.
	 */
	public String getExterneDokumentId() {
		
		return getExterneSystId();
	}
	
	/**
	 * getDocumentType and getHauptDocType both answer SYSTHERAPIE, independent of typ or any other
	 * field.
	 */
	public DOCTYPES getDocumentType() {
		return DOCTYPES.SYSTHERAPIE;
	}

	@Override
	public String getGTDSDokumentID() {
		return null; 
	}
	
	@Override
	public DOCTYPES getHauptDocType() {
		return DOCTYPES.SYSTHERAPIE;
	}
	
	@Override
	public void setGTDSDokumentID(String gtdsDokId) {
		
	}
	/**
	 * Prefers ende and uses beginn only when ende is unset. With beginn set and ende set, ende is
	 * returned; with ende unset, beginn is returned; with both unset, the result is null. The Date
	 * returned is the field itself, so changing it changes this record.
	 */
	public Date getSystemischesUntersuchungsDatum() {
		if(this.getEnde() != null) {
			return this.getEnde();
		} else{
			return this.getBeginn();
		}
			
	}
	/**
	 * Returns a fresh Date with beginn's milliseconds, so a caller that modifies the result leaves
	 * the stored beginn intact; an unset beginn gives null.
	 */
	@Override
	public Date getDocDatum() {
		return beginn != null ? new Date(beginn.getTime()) : null;
	}
	
	/**
	 * Worked example: with a tumor whose id is "T5" and fkTumortumorId "T9", the result is "T5";
	 * if the tumor's id is null or no tumor is linked, it is "T9"; if fkTumortumorId is also null,
	 * it is null.
	 */
	@Override
	public String getGTDSTumorID() {
		// Uses the linked tumor's ID when it has one, otherwise fkTumortumorId.
		return this.getTumor() != null && this.getTumor().getTumorId() != null ? this.getTumor().getTumorId() : this.getFkTumortumorId();
	}
	
	/**
	 * Answers externeSystId by way of getExterneID, so it changes whenever setExterneSystId is
	 * called.
	 */
	@Override
	public String getSfidExtId() {
		return this.getExterneID();
	}
	
	/**
	 * Answers lfdnr as text by way of getGtdsID, null when lfdnr is unset, so setGtdsID and
	 * setLfdnr both change it.
	 */
	@Override
	public String getSfidGtdsId() {
		return this.getGtdsID();
	}

}
