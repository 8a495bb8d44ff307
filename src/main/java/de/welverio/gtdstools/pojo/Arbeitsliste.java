/*
 * Holds one work-list entry: import metadata such as package, source and object, plus processing
 * status, callback user and date, remarks, and references to a Patient and a Tumor. Processing
 * status is kept as a string and is written and tested through ARBEITSLISTE_STATUS constants.
 * getBemerkungInfoText renders callback user, date and remark into an HTML table, escaping the
 * free text with escapeHtml and formatting the date with the instance's day.month.year formatter.
 * Most identity getters inherited from BasePojo return null here, and their setters discard their
 * argument. getPatID turns a missing patient id into 0.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.enu.ARBEITSLISTE_STATUS;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Arbeitsliste extends BasePojo<Arbeitsliste> implements Serializable {
	
	private static final long serialVersionUID = 1L;

	@Override
	public Tumor getTumor() {
		return tumor;
	}

	@Override
	public void setTumor(Tumor tumor) {
		this.tumor = tumor;
	}

	/**
	 * One formatter per entry, used only by getBemerkungInfoText. The pattern gives a two-digit
	 * day and month and a four-digit year, joined by dots.
	 */
	private SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");

	private String bemerkungen;
	/**
	 * May be null; the only read goes through getPatID, which maps null to 0.
	 */
	private Integer patId;
	private String rueckspracheBenutzer;
	private Date abschlDatum;
	private Date rueckspracheDatum;
	/**
	 * Holds the name of an ARBEITSLISTE_STATUS constant. The set methods below write A, K or B,
	 * and null means none has been set.
	 */
	private String bearbStatus;
	private String importObjekt;
	private String patientenId;
	private String importQuelle;
	private String abschlBenutzer;
	private Date erstellungsdatum;
	private String paketId;
	private String erstellBenutzer;
	private Date aenderungsdatum; 
	private Integer id;
	private String aenderBenutzer;
	
	private String icd;
	private Date meldedatum;
	private String melderId;
	private Integer fkEinzugsbereichid;
	
	/**
	 * Linked objects are stored by reference through their setters; nothing in this class loads
	 * them.
	 */
	private Patient patient;
	private Tumor tumor;
	
	public String getBemerkungen() {
		return bemerkungen;
	}
	public void setBemerkungen(String bemerkungen) {
		this.bemerkungen = bemerkungen;
	}
	
	public void setPatId(Integer patId) {
		this.patId = patId;
	}
	
	public String getRueckspracheBenutzer() {
		return rueckspracheBenutzer;
	}
	public void setRueckspracheBenutzer(String rueckspracheBenutzer) {
		this.rueckspracheBenutzer = rueckspracheBenutzer;
	}
	public Date getAbschlDatum() {
		return abschlDatum;
	}
	public void setAbschlDatum(Date abschlDatum) {
		this.abschlDatum = abschlDatum;
	}
	public Date getRueckspracheDatum() {
		return rueckspracheDatum;
	}
	public void setRueckspracheDatum(Date rueckspracheDatum) {
		this.rueckspracheDatum = rueckspracheDatum;
	}
	public String getBearbStatus() {
		return bearbStatus;
	}
	public void setBearbStatus(String bearbStatus) {
		this.bearbStatus = bearbStatus;
	}
	public String getImportObjekt() {
		return importObjekt;
	}
	public void setImportObjekt(String importObjekt) {
		this.importObjekt = importObjekt;
	}
	public String getPatientenId() {
		return patientenId;
	}
	public void setPatientenId(String patientenId) {
		this.patientenId = patientenId;
	}
	@Override
	public String getImportQuelle() {
		return importQuelle;
	}
	public void setImportQuelle(String importQuelle) {
		this.importQuelle = importQuelle;
	}
	public String getAbschlBenutzer() {
		return abschlBenutzer;
	}
	public void setAbschlBenutzer(String abschlBenutzer) {
		this.abschlBenutzer = abschlBenutzer;
	}
	public Date getErstellungsdatum() {
		return erstellungsdatum;
	}
	public void setErstellungsdatum(Date erstellungsdatum) {
		this.erstellungsdatum = erstellungsdatum;
	}
	@Override
	public String getPaketId() {
		return paketId;
	}
	public void setPaketId(String paketId) {
		this.paketId = paketId;
	}
	public String getErstellBenutzer() {
		return erstellBenutzer;
	}
	public void setErstellBenutzer(String erstellBenutzer) {
		this.erstellBenutzer = erstellBenutzer;
	}
	public Date getAenderungsdatum() {
		return aenderungsdatum;
	}
	public void setAenderungsdatum(Date aenderungsdatum) {
		this.aenderungsdatum = aenderungsdatum;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getAenderBenutzer() {
		return aenderBenutzer;
	}
	public void setAenderBenutzer(String aenderBenutzer) {
		this.aenderBenutzer = aenderBenutzer;
	}
	
	public String getBemerkungInfoText() {
		// Each of the three values becomes an empty cell when null. User and remark text pass
		// through escapeHtml, so markup in them shows as text, while the date comes from the
		// formatter and is inserted as is. The inline-block span adds a 10px gap after each label.
		String ret = "<table>"
				+ " <tr><td>Benutzer:<span style=\"display:inline-block; width: 10px;\"></span></td><td>"+(getRueckspracheBenutzer()==null?"":escapeHtml(getRueckspracheBenutzer()))+"</td>"
				+ "</tr>"
				+ "<tr>"
				+ "<td>Datum:<span style=\"display:inline-block; width: 10px;\"></span></td>"
				+ "<td>" + (getRueckspracheDatum()==null?"":format.format(getRueckspracheDatum()))+"</td>"
				+ "</tr>"
				+ "<tr>"
				+ "<td>Bemerkung:<span style=\"display:inline-block; width: 10px;\"></span></td>"
				+ "<td>" + (getBemerkungen()==null?"":escapeHtml(getBemerkungen()))+"</td>"
				+ "</tr>"
				+ "</table>";
		return ret;
	}

	/**
	 * The text must not be null; the only caller checks for null first. For example, a<b & 'c'
	 * becomes a&lt;b &amp; &#39;c&#39;. The builder starts at the input length and grows as
	 * entities lengthen the output.
	 */
	private static String escapeHtml(String text) {
		StringBuilder sb = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
		return null;
	}
	@Override
	public int getPatID() {
		// Unboxing a null Integer would throw, so an unset id is reported as 0.
		return patId !=null?patId:0;
	}
	@Override
	public String getExternePatID() {
		return null;
	}
	@Override
	public String getMeldungId() {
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
	public void setGtdsID(String gtdsID) {
		// nichts
	}
	@Override
	public String getGTDSDokumentID() {
		return null;
	}
	@Override
	public Date getDocDatum() {
		return null;
	}
	
	public boolean isAbgeschlossen() {
		// The setters store name() while these checks compare toString(); for an enum the two
		// agree unless toString is overridden. A null status makes both checks false.
		return ARBEITSLISTE_STATUS.A.toString().equals(getBearbStatus());
	}
	
	public boolean isKeinerStatus() {
		return ARBEITSLISTE_STATUS.K.toString().equals(getBearbStatus());
	}
	
	public void setAbgeschlossen() {
		setBearbStatus(ARBEITSLISTE_STATUS.A.name());
	}
	
	public void setKeinerStatus() {
		setBearbStatus(ARBEITSLISTE_STATUS.K.name());
	}
	/**
	 * This class has no check method for B, so after setBesetzt both isAbgeschlossen and
	 * isKeinerStatus return false.
	 */
	public void setBesetzt() {
		setBearbStatus(ARBEITSLISTE_STATUS.B.name());
	}
	
	@Override
	public String toString(){
		// Null fields print as the text null, and an unset patient id prints as 0 through
		// getPatID.
		return getImportObjekt()+" - " +
				"PaketID: "+getPaketId()+", " +
				"ImportQuelle: "+getImportQuelle()+", " +
				"PatientenID: "+getPatientenId()+", " +
				"PatID: "+getPatID();
	}
	
	public Patient getPatient() {
		return patient;
	}
	public void setPatient(Patient patient) {
		this.patient = patient;
	}
	@Override
	public String getSfidExtId() {
		return getExterneID();
	}
	@Override
	public String getSfidGtdsId() {
		return getGtdsID();
	}
	@Override
	public void setGTDSDokumentID(String gtdsDokId) {
		
	}
	public String getIcd() {
		return icd;
	}
	public void setIcd(String icd) {
		this.icd = icd;
	}
	public Date getMeldedatum() {
		return meldedatum;
	}
	public void setMeldedatum(Date meldedatum) {
		this.meldedatum = meldedatum;
	}
	public String getMelderId() {
		return melderId;
	}
	public void setMelderId(String melderId) {
		this.melderId = melderId;
	}
	public Integer getFkEinzugsbereichid() {
		return fkEinzugsbereichid;
	}
	public void setFkEinzugsbereichid(Integer fkEinzugsbereichid) {
		this.fkEinzugsbereichid = fkEinzugsbereichid;
	}
	
}
