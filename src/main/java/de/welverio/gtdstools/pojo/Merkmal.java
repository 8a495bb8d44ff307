package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;

import java.io.Serializable;
import java.util.Date;

/**
 * Merkmal row mapped to GTDS_KERN_TABELLE.MERKMAL. It satisfies the import interface without any
 * patient, message or tumour link, so the identifier accessors below carry no state.
 */
public class Merkmal extends BasePojo<Merkmal> implements Serializable, ImportSubDocumentIFace 
{
	private static final long serialVersionUID = 1L;

	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {		
		return GTDS_KERN_TABELLE.MERKMAL;
	}

	/**
	 * Always 0 for every instance, so a 0 from here cannot be used to look up a patient.
	 */
	@Override
	public int getPatID() {
		//Es gibt keine Verbindung Merkmal - Patient
		return 0;
	}

	/**
	 * From here to getTumor every getter returns null on every instance, so callers must expect
	 * null for each identifier, source and date.
	 */
	@Override
	public String getExternePatID() {
		return null;
	}

	@Override
	public String getPaketId() {
		return null;
	}

	@Override
	public String getMeldungId() {
		return null;
	}

	@Override
	public String getImportQuelle() {
		return null;
	}

	@Override
	public String getExterneID() {
		return null;
	}

	@Override
	public String getGtdsID() {
		return null;
	}

	/**
	 * The argument is discarded, so getGtdsID still returns null after this call.
	 */
	@Override
	public void setGtdsID(String gtdsID) {		
		
	}

	@Override
	public String getGTDSDokumentID() {
		return null;
	}

	/**
	 * The argument is discarded; getGTDSDokumentID keeps returning null.
	 */
	@Override
	public void setGTDSDokumentID(String gtdsDokId) {
		
	}

	@Override
	public String getSfidExtId() {
		return null;
	}

	@Override
	public String getSfidGtdsId() {
		return null;
	}

	@Override
	public Date getDocDatum() {
		return null;
	}

	@Override
	public Tumor getTumor() {
		return null;
	}

	/**
	 * The argument is discarded; getTumor returns null whatever was passed here.
	 */
	@Override
	public void setTumor(Tumor tumor) {
		
	}
	
	   /**
	 * das br-Tag ist erlaubt
	 */
	private String bemerkungAbgleich;
	   /**
	 * ZENTRAL_GEAENDERT
	 */
	private java.sql.Timestamp zentralGeaendert;
	   /**
	 * Textkonserve
	 */
	private String textkonserve;
	   /**
	 * code des merkmals
	 */
	private String code;
	   /**
	 * ZENTRAL_ERSTELLT
	 */
	private java.sql.Timestamp zentralErstellt;
	   /**
	 * VONADTGEKID2014
	 */
	private String vonadtgekid2014;
	   /**
	 * beschreibung  besides the code
	 */
	private String beschreibung;
	   /**
	 * ORDNUNG
	 */
	private java.math.BigDecimal ordnung;
	   /**
	 * STATUS_ABGLEICH
	 */
	private String statusAbgleich;
	   /**
	 * TEXT30
	 */
	private String text30;
	   /**
	 * ZUADTGEKID2014
	 */
	private String zuadtgekid2014;
	   /**
	 * (Auflage) Formulierungen z.B. 1. oder 4:
	 */
	private String auflage;
	   /**
	 * ERSTELLUNGSDATUM
	 */
	private java.sql.Timestamp erstellungsdatum;
	   /**
	 * QUELLE
	 */
	private String quelle;
	   /**
	 * das br-Tag ist erlaubt
	 */
	private String bemerkung;
	   /**
	 * AENDERUNGSDATUM
	 */
	private java.sql.Timestamp aenderungsdatum;
	   /**
	 * AENDERBENUTZER
	 */
	private String aenderbenutzer;
	   /**
	 * ERSTELLBENUTZER
	 */
	private String erstellbenutzer;
	   /**
	 * MERKMAL
	 */
	private String merkmal;
	   /**
	 * 'Z' = Zentral<p>
	 * 'E' = Erfassungsstelle Landesregistergemachtes
	 */
	private String aktiv;


	/**
	 * Every field starts as null and no setter depends on another, so they may run in any order.
	 */
	public Merkmal() {		
	}	


	/**
	 * das br-Tag ist erlaubt
	 * @return Returns the bemerkungAbgleich.
	 */
	public String getBemerkungAbgleich() {
		return bemerkungAbgleich;
	}
	/**
	 * das br-Tag ist erlaubt
	 * @param bemerkungAbgleich The bemerkungAbgleich to set.
	 */
	public void setBemerkungAbgleich(String bemerkungAbgleich) {
		this.bemerkungAbgleich = bemerkungAbgleich;
	}
	/**
	 * ZENTRAL_GEAENDERT
	 * @return Returns the zentralGeaendert.
	 */
	public java.sql.Timestamp getZentralGeaendert() {
		return zentralGeaendert;
	}
	/**
	 * ZENTRAL_GEAENDERT
	 * @param zentralGeaendert The zentralGeaendert to set.
	 */
	public void setZentralGeaendert(java.sql.Timestamp zentralGeaendert) {
		this.zentralGeaendert = zentralGeaendert;
	}
	/**
	 * Textkonserve
	 * @return Returns the textkonserve.
	 */
	public String getTextkonserve() {
		return textkonserve;
	}
	/**
	 * Textkonserve
	 * @param textkonserve The textkonserve to set.
	 */
	public void setTextkonserve(String textkonserve) {
		this.textkonserve = textkonserve;
	}
	/**
	 * code des merkmals
	 * @return Returns the code.
	 */
	public String getCode() {
		return code;
	}
	/**
	 * code des merkmals
	 * @param code The code to set.
	 */
	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * ZENTRAL_ERSTELLT
	 * @return Returns the zentralErstellt.
	 */
	public java.sql.Timestamp getZentralErstellt() {
		return zentralErstellt;
	}
	/**
	 * ZENTRAL_ERSTELLT
	 * @param zentralErstellt The zentralErstellt to set.
	 */
	public void setZentralErstellt(java.sql.Timestamp zentralErstellt) {
		this.zentralErstellt = zentralErstellt;
	}
	/**
	 * VONADTGEKID2014
	 * @return Returns the vonadtgekid2014.
	 */
	public String getVonadtgekid2014() {
		return vonadtgekid2014;
	}
	/**
	 * VONADTGEKID2014
	 * @param vonadtgekid2014 The vonadtgekid2014 to set.
	 */
	public void setVonadtgekid2014(String vonadtgekid2014) {
		this.vonadtgekid2014 = vonadtgekid2014;
	}
	/**
	 * beschreibung  besides the code
	 * @return Returns the beschreibung.
	 */
	public String getBeschreibung() {
		return beschreibung;
	}
	/**
	 * beschreibung  besides the code
	 * @param beschreibung The beschreibung to set.
	 */
	public void setBeschreibung(String beschreibung) {
		this.beschreibung = beschreibung;
	}
	/**
	 * ORDNUNG
	 * @return Returns the ordnung.
	 */
	public java.math.BigDecimal getOrdnung() {
		return ordnung;
	}
	/**
	 * ORDNUNG
	 * @param ordnung The ordnung to set.
	 */
	public void setOrdnung(java.math.BigDecimal ordnung) {
		this.ordnung = ordnung;
	}
	/**
	 * STATUS_ABGLEICH
	 * @return Returns the statusAbgleich.
	 */
	public String getStatusAbgleich() {
		return statusAbgleich;
	}
	/**
	 * STATUS_ABGLEICH
	 * @param statusAbgleich The statusAbgleich to set.
	 */
	public void setStatusAbgleich(String statusAbgleich) {
		this.statusAbgleich = statusAbgleich;
	}
	/**
	 * TEXT30
	 * @return Returns the text30.
	 */
	public String getText30() {
		return text30;
	}
	/**
	 * TEXT30
	 * @param text30 The text30 to set.
	 */
	public void setText30(String text30) {
		this.text30 = text30;
	}
	/**
	 * ZUADTGEKID2014
	 * @return Returns the zuadtgekid2014.
	 */
	public String getZuadtgekid2014() {
		return zuadtgekid2014;
	}
	/**
	 * ZUADTGEKID2014
	 * @param zuadtgekid2014 The zuadtgekid2014 to set.
	 */
	public void setZuadtgekid2014(String zuadtgekid2014) {
		this.zuadtgekid2014 = zuadtgekid2014;
	}
	/**
	 * (Auflage) Formulierungen z.B. 1. oder 4:
	 * @return Returns the auflage.
	 */
	public String getAuflage() {
		return auflage;
	}
	/**
	 * (Auflage) Formulierungen z.B. 1. oder 4:
	 * @param auflage The auflage to set.
	 */
	public void setAuflage(String auflage) {
		this.auflage = auflage;
	}
	/**
	 * ERSTELLUNGSDATUM
	 * @return Returns the erstellungsdatum.
	 */
	public java.sql.Timestamp getErstellungsdatum() {
		return erstellungsdatum;
	}
	/**
	 * ERSTELLUNGSDATUM
	 * @param erstellungsdatum The erstellungsdatum to set.
	 */
	public void setErstellungsdatum(java.sql.Timestamp erstellungsdatum) {
		this.erstellungsdatum = erstellungsdatum;
	}
	/**
	 * QUELLE
	 * @return Returns the quelle.
	 */
	public String getQuelle() {
		return quelle;
	}
	/**
	 * QUELLE
	 * @param quelle The quelle to set.
	 */
	public void setQuelle(String quelle) {
		this.quelle = quelle;
	}
	/**
	 * das br-Tag ist erlaubt
	 * @return Returns the bemerkung.
	 */
	public String getBemerkung() {
		return bemerkung;
	}
	/**
	 * das br-Tag ist erlaubt
	 * @param bemerkung The bemerkung to set.
	 */
	public void setBemerkung(String bemerkung) {
		this.bemerkung = bemerkung;
	}
	/**
	 * AENDERUNGSDATUM
	 * @return Returns the aenderungsdatum.
	 */
	public java.sql.Timestamp getAenderungsdatum() {
		return aenderungsdatum;
	}
	/**
	 * AENDERUNGSDATUM
	 * @param aenderungsdatum The aenderungsdatum to set.
	 */
	public void setAenderungsdatum(java.sql.Timestamp aenderungsdatum) {
		this.aenderungsdatum = aenderungsdatum;
	}
	/**
	 * AENDERBENUTZER
	 * @return Returns the aenderbenutzer.
	 */
	public String getAenderbenutzer() {
		return aenderbenutzer;
	}
	/**
	 * AENDERBENUTZER
	 * @param aenderbenutzer The aenderbenutzer to set.
	 */
	public void setAenderbenutzer(String aenderbenutzer) {
		this.aenderbenutzer = aenderbenutzer;
	}
	/**
	 * ERSTELLBENUTZER
	 * @return Returns the erstellbenutzer.
	 */
	public String getErstellbenutzer() {
		return erstellbenutzer;
	}
	/**
	 * ERSTELLBENUTZER
	 * @param erstellbenutzer The erstellbenutzer to set.
	 */
	public void setErstellbenutzer(String erstellbenutzer) {
		this.erstellbenutzer = erstellbenutzer;
	}
	/**
	 * MERKMAL
	 * @return Returns the merkmal.
	 */
	public String getMerkmal() {
		return merkmal;
	}
	/**
	 * MERKMAL
	 * @param merkmal The merkmal to set.
	 */
	public void setMerkmal(String merkmal) {
		this.merkmal = merkmal;
	}
	/**
	 * 'Z' = Zentral<p>
	 * 'E' = Erfassungsstelle Landesregistergemachtes
	 * @return Returns the aktiv.
	 */
	public String getAktiv() {
		return aktiv;
	}
	/**
	 * 'Z' = Zentral<p>
	 * 'E' = Erfassungsstelle Landesregistergemachtes
	 * @param aktiv The aktiv to set.
	 */
	public void setAktiv(String aktiv) {
		this.aktiv = aktiv;
	}
	
	/**
	 * Returns the code followed by ", " and the description. A null description leaves the
	 * separator in place: code "A1" without a description gives "A1, ". A null code is printed as
	 * "null".
	 */
	@Override
	public String toString() {
		return this.getCode()+", " +((this.getBeschreibung() != null) ? this.getBeschreibung() : "");
	}


}
