/*
 * Holds one membership record as a bean with string, timestamp and decimal properties, linked to a
 * Tumor. The setters of four string columns and of the two formatted date strings go through
 * registerGeaendert. That method sets a sticky change flag and fires a PropertyChangeEvent to
 * listeners registered on mPcs. Setting beginn or ende also refreshes its formatted string through
 * that string's setter, so listeners see only the string change. initStrings rebuilds both strings
 * directly, with no event and no flag change. The import-interface getters return fixed null or 0
 * values, and the two ID setters ignore their argument.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;
import de.welverio.gtdstools.enu.DATE_FORMAT_PATTERN;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;
import de.welverio.gtdstools.servertools.Services;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

public class Kassenmitglied extends BasePojo<Kassenmitglied> implements Serializable, ImportSubDocumentIFace {

	/**
	 * Links the record to its tumor at creation; the no-argument constructor leaves tumor null
	 * until setTumor is called.
	 */
	public Kassenmitglied(Tumor tumor) {
		super();
		this.setTumor(tumor);

	}

	public Kassenmitglied() {
		super();
	}

	private static final long serialVersionUID = 1L;

	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
		// Returns null for every instance, so callers that branch on the core table get no table
		// for this type.
		return null;
	}



	private String krankenversichertennummer;
	private Timestamp ende;
	private Timestamp hauptVersGebDat;
	private BigDecimal fkPatientpatId;
	private String hauptVersVorname;
	private String hauptVersName;
	private String fkLeistungstraeins;
	private String mitgliedsnummer;
	private BigDecimal lfdnr;
	private String statusGueltig;
	private Timestamp erstellungsdatum;
	private String erstellBenutzer;
	private String iknr;
	private Timestamp aenderungsdatum;
	private String aenderBenutzer;
	private Timestamp beginn;

	/**
	 * Formatted copies of beginn and ende in the DATE pattern; each is null whenever its timestamp
	 * is null, and only the timestamp setters, the string setters and initStrings assign them.
	 */
	private String beginnAlsString;
	private String endeAlsString;

	@Override
	public Tumor getTumor() {
		return this.tumor;
	}

	@Override
	public void setTumor(Tumor tumor) {
		this.tumor = tumor;
	}

	/**
	 * Recomputes both strings from the current timestamps by assigning the fields directly, so
	 * unlike setBeginn and setEnde it fires no events and leaves isGeaendert unchanged.
	 */
	public void initStrings() {
		if (this.ende != null) {
			this.endeAlsString = Services.formatDate(this.ende, DATE_FORMAT_PATTERN.DATE);
		} else {
			this.endeAlsString = null;
		}
		if (this.beginn != null) {
			this.beginnAlsString = Services.formatDate(this.beginn, DATE_FORMAT_PATTERN.DATE);
		} else {
			this.beginnAlsString = null;
		}
	}

	public String getKrankenversichertennummer() {
		return krankenversichertennummer;
	}

	/**
	 * Records the change before returning, so a listener sees the new value already stored when
	 * the event arrives.
	 */
	public void setKrankenversichertennummer(String krankenversichertennummer) {
		String old = this.krankenversichertennummer;
		this.krankenversichertennummer = krankenversichertennummer;
		registerGeaendert("krankenversichertennummer", old, krankenversichertennummer);
	}

	public Timestamp getEnde() {
		return ende;
	}

	public void setEnde(Timestamp ende) {

		// fire endeAlsString property change event

		this.ende = ende;
		// The timestamp itself is compared nowhere: if the old and new timestamps format to the
		// same string, registerGeaendert sees equal strings and leaves the flag as it was.
		if (ende != null) {
			this.setEndeAlsString(Services.formatDate(ende, DATE_FORMAT_PATTERN.DATE));
		} else {
			this.setEndeAlsString(null);
		}

	}

	/**
	 * Setters that skip registerGeaendert, such as this group, neither fire an event nor mark the
	 * record changed.
	 */
	public Timestamp getHauptVersGebDat() {
		return hauptVersGebDat;
	}

	public void setHauptVersGebDat(Timestamp hauptVersGebDat) {
		this.hauptVersGebDat = hauptVersGebDat;
	}

	public BigDecimal getFkPatientpatId() {
		return fkPatientpatId;
	}

	public void setFkPatientpatId(BigDecimal fkPatientpatId) {
		this.fkPatientpatId = fkPatientpatId;
	}

	public String getHauptVersVorname() {
		return hauptVersVorname;
	}

	public void setHauptVersVorname(String hauptVersVorname) {
		this.hauptVersVorname = hauptVersVorname;
	}

	public String getHauptVersName() {
		return hauptVersName;
	}

	public void setHauptVersName(String hauptVersName) {
		this.hauptVersName = hauptVersName;
	}

	public String getFkLeistungstraeins() {
		return fkLeistungstraeins;
	}

	public void setFkLeistungstraeins(String fkLeistungstraeins) {
		String old = this.fkLeistungstraeins;
		this.fkLeistungstraeins = fkLeistungstraeins;
		registerGeaendert("fkLeistungstraeins", old, fkLeistungstraeins);
	}

	public String getMitgliedsnummer() {
		return mitgliedsnummer;
	}

	public void setMitgliedsnummer(String mitgliedsnummer) {
		String old = this.mitgliedsnummer;
		this.mitgliedsnummer = mitgliedsnummer;
		registerGeaendert("mitgliedsnummer", old, mitgliedsnummer);
	}

	public BigDecimal getLfdnr() {
		return lfdnr;
	}

	public void setLfdnr(BigDecimal lfdnr) {
		this.lfdnr = lfdnr;
	}

	public String getStatusGueltig() {
		return statusGueltig;
	}

	public void setStatusGueltig(String statusGueltig) {
		this.statusGueltig = statusGueltig;
	}

	public Timestamp getErstellungsdatum() {
		return erstellungsdatum;
	}

	public void setErstellungsdatum(Timestamp erstellungsdatum) {
		this.erstellungsdatum = erstellungsdatum;
	}

	public String getErstellBenutzer() {
		return erstellBenutzer;
	}

	public void setErstellBenutzer(String erstellBenutzer) {
		this.erstellBenutzer = erstellBenutzer;
	}

	public String getIknr() {
		return iknr;
	}

	public void setIknr(String iknr) {
		String old = this.iknr;
		this.iknr = iknr;
		registerGeaendert("iknr", old, iknr);
	}

	public Timestamp getAenderungsdatum() {
		return aenderungsdatum;
	}

	public void setAenderungsdatum(Timestamp aenderungsdatum) {
		this.aenderungsdatum = aenderungsdatum;
	}

	public String getAenderBenutzer() {
		return aenderBenutzer;
	}

	public void setAenderBenutzer(String aenderBenutzer) {
		this.aenderBenutzer = aenderBenutzer;
	}

	public Timestamp getBeginn() {
		return beginn;
	}

	public void setBeginn(Timestamp beginn) {
		this.beginn = beginn;
		if (beginn != null) {
			// A null beginn clears the string through the setter, so the change from a date to
			// null still fires and marks the record changed.
			this.setBeginnAlsString(Services.formatDate(beginn, DATE_FORMAT_PATTERN.DATE));
		} else {
			this.setBeginnAlsString(null);
		}

	}

	/**
	 * Always 0, so this record carries no patient id through the import interface; fkPatientpatId
	 * is a separate field.
	 */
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

	/**
	 * Discards its argument; getGtdsID keeps returning null afterwards.
	 */
	@Override
	public void setGtdsID(String gtdsID) {

	}

	@Override
	public String getGTDSDokumentID() {
		return null;
	}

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
	/**
	 * Kept apart from fkLeistungstraeins: setting either one does not update the other.
	 */
	private Leistungstraeger leistungstraeger;
	public Leistungstraeger getLeistungstraeger() {
		return leistungstraeger;
	}

	public void setLeistungstraeger(Leistungstraeger leistungstraeger) {
		this.leistungstraeger = leistungstraeger;
	}

	public String getBeginnAlsString() {
		return beginnAlsString;
	}

	/**
	 * Also fires when called directly rather than from setBeginn, so outside callers can change
	 * the text without touching beginn.
	 */
	public void setBeginnAlsString(String beginnAlsString) {
		String old = this.beginnAlsString;
		this.beginnAlsString = beginnAlsString;
		registerGeaendert("beginnAlsString", old, beginnAlsString);
	}

	public String getEndeAlsString() {
		return endeAlsString;
	}

	public void setEndeAlsString(String endeAlsString) {
		String old = this.endeAlsString;
		this.endeAlsString = endeAlsString;
		registerGeaendert("endeAlsString", old, endeAlsString);
	}

	/**
	 * Created with this record as the event source, so every event from registerGeaendert names
	 * this instance.
	 */
	private PropertyChangeSupport mPcs = new PropertyChangeSupport(this);

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		mPcs.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		mPcs.removePropertyChangeListener(listener);
	}

	/**
	 * Exposes the support object so callers can register property-specific listeners or fire their
	 * own events.
	 */
	public PropertyChangeSupport getmPcs() {
		return mPcs;
	}

	/**
	 * Sticky change flag: registerGeaendert can only set it to true once it is true, and only
	 * setGeaendert can clear it.
	 */
	private boolean isGeaendert=false;
	private Tumor tumor;

	public boolean isGeaendert() {
		return isGeaendert;
	}
	public void setGeaendert(boolean isGeaendert) {
		this.isGeaendert=isGeaendert;
	}

	/**
	 * With the flag false: old "A", new "B" gives compareTo not 0, so true; old "A", new "A"
	 * leaves it false; both null leaves it unchanged; null to "A" or "A" to null gives true. Once
	 * the flag is true, all comparisons are skipped.
	 */
	private void registerGeaendert(String propertyName, String oldo, String newo) {
		if (!isGeaendert) {
			if (oldo == null && newo != null ) {
				isGeaendert = true;
			} else if (newo == null && oldo != null) {
				isGeaendert = true;
			} else if ((oldo != null && newo != null))
					isGeaendert = (oldo.compareTo(newo) != 0);
		}
		// Fires on every call, but PropertyChangeSupport delivers nothing when old and new are
		// equal and non-null.
		PropertyChangeEvent event = new PropertyChangeEvent(this, propertyName, oldo, newo);
		mPcs.firePropertyChange(event);
	}


}
