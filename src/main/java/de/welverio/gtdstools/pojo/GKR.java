package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

/**
 * @see de.welverio.gtdstools.pojo.GKRFields
 */
public class GKR extends BasePojo<GKR> implements Serializable {
	/**
	 * serialVersionUID is fixed, so streams written before a field is added or removed still
	 * deserialize: added fields come back null and removed ones are ignored.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The field is not transient, so serializing a GKR also serializes this Tumor. That throws
	 * NotSerializableException unless the tumor object is serializable.
	 */
	private Tumor tumor;

	/**
	 * Each field has a GKRFields constant of the same name. Keep both lists in step when adding or
	 * renaming a field. Strings are stored exactly as given, empty strings included, with no
	 * trimming or validation.
	 */
	private String mehrling;

	private String laengsterBeruf;

	private String laengsterKlassi;

	/**
	 * Numeric fields are boxed Integers and stay null until set. Unboxing an unset one into an int
	 * throws NullPointerException.
	 */
	private Integer jahreLaengster;

	private String letzterBeruf;

	private String letzterKlassi;

	private Integer jahreLetzter;

	private String meldeUnterrichtung;

	private String widerspruch;

	private String gkrMitteilung;

	private String bemerkungIntern;

	/**
	 * Timestamp fields are mutable, and their getters and setters pass the same instance through.
	 * Changing a returned Timestamp therefore changes this record. This field is also the source
	 * of getDocDatum.
	 */
	private Timestamp datumDerInformation;

	private String mtyp;

	private Timestamp erstmeldedatum;

	private Timestamp exportDatum;

	private Timestamp exportDatumTod;

	private String lebendGeburten;

	private String totGeburten;

	private String fruehGeburten;

	private String raucherstatus;

	private String verwandtenKrebs;

	private String klartext;

	/**
	 * Only getPatId and setPatId read and write this field.
	 */
	private Integer patId;

	private String fkTumortumorId;

	private Timestamp datumDerZustimmung;

	private Integer expoDauerJahre;

	private String verwandteAuflage;

	private String therapieCharakter;

	private String verwandteIcd;

	private Integer expoDauerMonate;

	private String letzterBranche;

	private String laengsterBranche;

	private Integer expoBeginn;

	private String verguetungAnfordern;

	private String exposition;

	private String zustimmung;

	private String berufskrebs;

	/**
	 * Goes through setTumor, so a subclass override of setTumor also runs during construction.
	 */
	public GKR(Tumor tumor) {
		this.setTumor(tumor);
	}

	/**
	 * Leaves tumor and every data field null.
	 */
	public GKR() {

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
	 * @return the patId
	 */
	public Integer getPatId() {
		return patId;
	}

	/**
	 * @param patId
	 *            the patId to set
	 */
	public void setPatId(Integer patId) {
		this.patId = patId;
	}

	/**
	 * @return the fkTumortumorId
	 */
	public String getFkTumortumorId() {
		return fkTumortumorId;
	}

	/**
	 * @param fkTumortumorId
	 *            the fkTumortumorId to set
	 */
	public void setFkTumortumorId(String fkTumortumorId) {
		this.fkTumortumorId = fkTumortumorId;
	}

	/**
	 * @return the datum_der_zustimmung
	 */
	public Timestamp getDatumDerZustimmung() {
		return datumDerZustimmung;
	}

	/**
	 * @param datumDerZustimmung
	 *            the datum_der_zustimmung to set
	 */
	public void setDatumDerZustimmung(Timestamp datumDerZustimmung) {
		this.datumDerZustimmung = datumDerZustimmung;
	}

	/**
	 * @return the expoDauerJahre
	 */
	public Integer getExpoDauerJahre() {
		return expoDauerJahre;
	}

	/**
	 * @param expoDauerJahre
	 *            the expoDauerJahre to set
	 */
	public void setExpoDauerJahre(Integer expoDauerJahre) {
		this.expoDauerJahre = expoDauerJahre;
	}

	/**
	 * @return the bemerkungIntern
	 */
	public String getBemerkungIntern() {
		return bemerkungIntern;
	}

	/**
	 * @param bemerkungIntern
	 *            the bemerkungIntern to set
	 */
	public void setBemerkungIntern(String bemerkungIntern) {
		this.bemerkungIntern = bemerkungIntern;
	}

	/**
	 * @return the jahreLaengster
	 */
	public Integer getJahreLaengster() {
		return jahreLaengster;
	}

	/**
	 * @param jahreLaengster
	 *            the jahreLaengster to set
	 */
	public void setJahreLaengster(Integer jahreLaengster) {
		this.jahreLaengster = jahreLaengster;
	}

	/**
	 * @return the meldeUnterrichtung
	 */
	public String getMeldeUnterrichtung() {
		return meldeUnterrichtung;
	}

	/**
	 * @param meldeUnterrichtung
	 *            the meldeUnterrichtung to set
	 */
	public void setMeldeUnterrichtung(String meldeUnterrichtung) {
		this.meldeUnterrichtung = meldeUnterrichtung;
	}

	/**
	 * @return the letzterKlassi
	 */
	public String getLetzterKlassi() {
		return letzterKlassi;
	}

	/**
	 * @param letzterKlassi
	 *            the letzterKlassi to set
	 */
	public void setLetzterKlassi(String letzterKlassi) {
		this.letzterKlassi = letzterKlassi;
	}

	/**
	 * @return the lebendGeburten
	 */
	public String getLebendGeburten() {
		return lebendGeburten;
	}

	/**
	 * @param lebendGeburten
	 *            the lebendGeburten to set
	 */
	public void setLebendGeburten(String lebendGeburten) {
		this.lebendGeburten = lebendGeburten;
	}

	/**
	 * @return the datumDerInformation
	 */
	public Timestamp getDatumDerInformation() {
		return datumDerInformation;
	}

	/**
	 * @param datumDerInformation
	 *            the datumDerInformation to set
	 */
	public void setDatumDerInformation(Timestamp datumDerInformation) {
		this.datumDerInformation = datumDerInformation;
	}

	/**
	 * @return the verwandteAuflage
	 */
	public String getVerwandteAuflage() {
		return verwandteAuflage;
	}

	/**
	 * @param verwandteAuflage
	 *            the verwandteAuflage to set
	 */
	public void setVerwandteAuflage(String verwandteAuflage) {
		this.verwandteAuflage = verwandteAuflage;
	}

	/**
	 * @return the laengsterBeruf
	 */
	public String getLaengsterBeruf() {
		return laengsterBeruf;
	}

	/**
	 * @param laengsterBeruf
	 *            the laengsterBeruf to set
	 */
	public void setLaengsterBeruf(String laengsterBeruf) {
		this.laengsterBeruf = laengsterBeruf;
	}

	/**
	 * @return the therapieCharakter
	 */
	public String getTherapieCharakter() {
		return therapieCharakter;
	}

	/**
	 * @param therapieCharakter
	 *            the therapieCharakter to set
	 */
	public void setTherapieCharakter(String therapieCharakter) {
		this.therapieCharakter = therapieCharakter;
	}

	/**
	 * @return the mtyp
	 */
	public String getMtyp() {
		return mtyp;
	}

	/**
	 * @param mtyp
	 *            the mtyp to set
	 */
	public void setMtyp(String mtyp) {
		this.mtyp = mtyp;
	}

	/**
	 * @return the widerspruch
	 */
	public String getWiderspruch() {
		return widerspruch;
	}

	/**
	 * @param widerspruch
	 *            the widerspruch to set
	 */
	public void setWiderspruch(String widerspruch) {
		this.widerspruch = widerspruch;
	}

	/**
	 * @return the verwandtenKrebs
	 */
	public String getVerwandtenKrebs() {
		return verwandtenKrebs;
	}

	/**
	 * @param verwandtenKrebs
	 *            the verwandtenKrebs to set
	 */
	public void setVerwandtenKrebs(String verwandtenKrebs) {
		this.verwandtenKrebs = verwandtenKrebs;
	}

	/**
	 * @return the mehrling
	 */
	public String getMehrling() {
		return mehrling;
	}

	/**
	 * @param mehrling
	 *            the mehrling to set
	 */
	public void setMehrling(String mehrling) {
		this.mehrling = mehrling;
	}

	/**
	 * @return the letzterBeruf
	 */
	public String getLetzterBeruf() {
		return letzterBeruf;
	}

	/**
	 * @param letzterBeruf
	 *            the letzterBeruf to set
	 */
	public void setLetzterBeruf(String letzterBeruf) {
		this.letzterBeruf = letzterBeruf;
	}

	/**
	 * @return the verwandteIcd
	 */
	public String getVerwandteIcd() {
		return verwandteIcd;
	}

	/**
	 * @param verwandteIcd
	 *            the verwandteIcd to set
	 */
	public void setVerwandteIcd(String verwandteIcd) {
		this.verwandteIcd = verwandteIcd;
	}

	/**
	 * @return the jahreLetzter
	 */
	public Integer getJahreLetzter() {
		return jahreLetzter;
	}

	/**
	 * @param jahreLetzter
	 *            the jahreLetzter to set
	 */
	public void setJahreLetzter(Integer jahreLetzter) {
		this.jahreLetzter = jahreLetzter;
	}

	/**
	 * @return the expoDauerMonate
	 */
	public Integer getExpoDauerMonate() {
		return expoDauerMonate;
	}

	/**
	 * @param expoDauerMonate
	 *            the expoDauerMonate to set
	 */
	public void setExpoDauerMonate(Integer expoDauerMonate) {
		this.expoDauerMonate = expoDauerMonate;
	}

	/**
	 * @return the exportDatumTod
	 */
	public Timestamp getExportDatumTod() {
		return exportDatumTod;
	}

	/**
	 * @param exportDatumTod
	 *            the exportDatumTod to set
	 */
	public void setExportDatumTod(Timestamp exportDatumTod) {
		this.exportDatumTod = exportDatumTod;
	}

	/**
	 * @return the erstmeldedatum
	 */
	public Timestamp getErstmeldedatum() {
		return erstmeldedatum;
	}

	/**
	 * @param erstmeldedatum
	 *            the erstmeldedatum to set
	 */
	public void setErstmeldedatum(Timestamp erstmeldedatum) {
		this.erstmeldedatum = erstmeldedatum;
	}

	/**
	 * @return the letzterBranche
	 */
	public String getLetzterBranche() {
		return letzterBranche;
	}

	/**
	 * @param letzterBranche
	 *            the letzterBranche to set
	 */
	public void setLetzterBranche(String letzterBranche) {
		this.letzterBranche = letzterBranche;
	}

	/**
	 * @return the laengsterBranche
	 */
	public String getLaengsterBranche() {
		return laengsterBranche;
	}

	/**
	 * @param laengsterBranche
	 *            the laengsterBranche to set
	 */
	public void setLaengsterBranche(String laengsterBranche) {
		this.laengsterBranche = laengsterBranche;
	}

	/**
	 * @return the expoBeginn
	 */
	public Integer getExpoBeginn() {
		return expoBeginn;
	}

	/**
	 * @param expoBeginn
	 *            the expoBeginn to set
	 */
	public void setExpoBeginn(Integer expoBeginn) {
		this.expoBeginn = expoBeginn;
	}

	/**
	 * @return the verguetungAnfordern
	 */
	public String getVerguetungAnfordern() {
		return verguetungAnfordern;
	}

	/**
	 * @param verguetungAnfordern
	 *            the verguetungAnfordern to set
	 */
	public void setVerguetungAnfordern(String verguetungAnfordern) {
		this.verguetungAnfordern = verguetungAnfordern;
	}

	/**
	 * @return the exposition
	 */
	public String getExposition() {
		return exposition;
	}

	/**
	 * @param exposition
	 *            the exposition to set
	 */
	public void setExposition(String exposition) {
		this.exposition = exposition;
	}

	/**
	 * @return the raucherstatus
	 */
	public String getRaucherstatus() {
		return raucherstatus;
	}

	/**
	 * @param raucherstatus
	 *            the raucherstatus to set
	 */
	public void setRaucherstatus(String raucherstatus) {
		this.raucherstatus = raucherstatus;
	}

	/**
	 * @return the zustimmung
	 */
	public String getZustimmung() {
		return zustimmung;
	}

	/**
	 * @param zustimmung
	 *            the zustimmung to set
	 */
	public void setZustimmung(String zustimmung) {
		this.zustimmung = zustimmung;
	}

	/**
	 * @return the laengsterKlassi
	 */
	public String getLaengsterKlassi() {
		return laengsterKlassi;
	}

	/**
	 * @param laengsterKlassi
	 *            the laengsterKlassi to set
	 */
	public void setLaengsterKlassi(String laengsterKlassi) {
		this.laengsterKlassi = laengsterKlassi;
	}

	/**
	 * @return the berufskrebs
	 */
	public String getBerufskrebs() {
		return berufskrebs;
	}

	/**
	 * @param berufskrebs
	 *            the berufskrebs to set
	 */
	public void setBerufskrebs(String berufskrebs) {
		this.berufskrebs = berufskrebs;
	}

	/**
	 * @return the exportDatum
	 */
	public Timestamp getExportDatum() {
		return exportDatum;
	}

	/**
	 * @param exportDatum
	 *            the exportDatum to set
	 */
	public void setExportDatum(Timestamp exportDatum) {
		this.exportDatum = exportDatum;
	}

	/**
	 * @return the gkrMitteilung
	 */
	public String getGkrMitteilung() {
		return gkrMitteilung;
	}

	/**
	 * @param gkrMitteilung
	 *            the gkrMitteilung to set
	 */
	public void setGkrMitteilung(String gkrMitteilung) {
		this.gkrMitteilung = gkrMitteilung;
	}

	/**
	 * @return the totGeburten
	 */
	public String getTotGeburten() {
		return totGeburten;
	}

	/**
	 * @param totGeburten
	 *            the totGeburten to set
	 */
	public void setTotGeburten(String totGeburten) {
		this.totGeburten = totGeburten;
	}

	/**
	 * @return the klartext
	 */
	public String getKlartext() {
		return klartext;
	}

	/**
	 * @param klartext
	 *            the klartext to set
	 */
	public void setKlartext(String klartext) {
		this.klartext = klartext;
	}

	/**
	 * @return the fruehGeburten
	 */
	public String getFruehGeburten() {
		return fruehGeburten;
	}

	/**
	 * @param fruehGeburten
	 *            the fruehGeburten to set
	 */
	public void setFruehGeburten(String fruehGeburten) {
		this.fruehGeburten = fruehGeburten;
	}

	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
		return null;
	}

	@Override
	public int getPatID() {
		return 0;
	}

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

	@Override
	public void setGtdsID(String gtdsId) {

	}

	@Override
	public String getGTDSTumorID() {
		return null;
	}

	@Override
	public String getGTDSDokumentID() {
		return null;
	}

	@Override
	public Date getDocDatum() {
		// Returns a new java.util.Date carrying only the millisecond value, so callers cannot
		// change datumDerInformation through it. Precision beyond milliseconds is dropped: a
		// Timestamp at 10:15:30.123456789 gives a Date at 10:15:30.123. A null datumDerInformation
		// gives null.
		return (datumDerInformation == null) ? null: new Date(datumDerInformation.getTime());
	}

	@Override
	public String getSfidExtId() {
		// Delegates, so this always returns whatever getExterneID returns and follows any override
		// of it.
		return getExterneID();
	}

	@Override
	public String getSfidGtdsId() {
		// Delegates, so this always returns whatever getGtdsID returns and follows any override of
		// it.
		return getGtdsID();
	}

	@Override
	public void setGTDSDokumentID(String gtdsDokId) {
		
	}

}
