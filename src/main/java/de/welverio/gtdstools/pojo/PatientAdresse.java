/*
 * Holds one patient address record and tracks whether its visible values have been edited. The
 * setters for street, house number, postcode, city, country code and the two date strings pass old
 * and new values to registerGeaendert, which sets a sticky changed flag and sends a property
 * change event to the listeners held in mPcs. The date setters also rebuild the matching formatted
 * string, so the dates reach the flag and listeners only through those strings. The
 * import-interface methods mostly return null or do nothing; the patient ID, external patient ID,
 * package ID, import source and GTDS ID come from fields.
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
import java.util.Date;

public class PatientAdresse extends BasePojo<PatientAdresse> implements Serializable, ImportSubDocumentIFace {

    private static final long serialVersionUID = 1L;

    /**
     * setTumor in this class does nothing, so the tumor argument is not kept and getTumor still
     * returns null.
     */
    public PatientAdresse(Tumor tumor) {
        this.setTumor(tumor);
    }

    public PatientAdresse() {
    }


    /**
     * Stellt sicher, dass die unsichtbaren Strings zu gueltigVon und gueltigBis
     * gefuellt sind.
     */
    public void initStrings() {
        // Writes the string fields directly instead of using their setters, so it neither marks
        // the object changed nor fires events; a null date gives a null string.
        if (gueltigBis != null) {
            endeAlsString = Services.formatDate(gueltigBis, DATE_FORMAT_PATTERN.DATE);
        } else {
            endeAlsString = null;
        }
        if (gueltigVon != null) {
            beginnAlsString = Services.formatDate(gueltigVon, DATE_FORMAT_PATTERN.DATE);
        } else {
            beginnAlsString = null;
        }
    }

    private java.util.Date importDatum;
    private java.util.Date erstimportDatum;
    private String strasse;
    private java.util.Date gueltigVon;
    private String ort;
    private String adtgekidHash;
    private String landeskennung;
    private String externeAdresseId;
    private String importQuelle;
    private String patientenId;
    private String paketId;
    private String hausnummer;
    private java.util.Date gueltigBis;
    private String plz;
    /**
     * Read by getPatID, which unboxes it.
     */
    private Integer fkPatientPatId;
    /**
     * Source of getGtdsID, which returns its decimal text.
     */
    private Integer lfdnr;
    /**
     * Derived from gueltigVon by setGueltigVon or initStrings, always in the DATE pattern or null.
     */
    private String beginnAlsString;
    private String endeAlsString;

    public java.util.Date getImportDatum() {
        return importDatum;
    }

    public void setImportDatum(java.util.Date importDatum) {
        this.importDatum = importDatum;
    }

    public java.util.Date getErstimportDatum() {
        return erstimportDatum;
    }

    public void setErstimportDatum(java.util.Date erstimportDatum) {
        this.erstimportDatum = erstimportDatum;
    }

    public String getStrasse() {
        return strasse;
    }

    public void setStrasse(String strasse) {
        // The old value is read before assignment so registerGeaendert can compare it with the new
        // one.
        String old = this.strasse;
        this.strasse = strasse;
        registerGeaendert("strasse", old, strasse);
    }

    public java.util.Date getGueltigVon() {
        return gueltigVon;
    }

    public void setGueltigVon(java.util.Date gueltigVon) {
        // The Date itself is not compared; only the formatted string set below can mark the object
        // changed or fire an event.
        this.gueltigVon = gueltigVon;
        if (gueltigVon != null) {
            this.setBeginnAlsString(Services.formatDate(gueltigVon, DATE_FORMAT_PATTERN.DATE));
        } else {
            this.setBeginnAlsString(null);
        }
    }

    public String getOrt() {
        return ort;
    }

    public void setOrt(String ort) {
        String old = this.ort;
        this.ort = ort;
        registerGeaendert("ort", old, this.ort);
    }

    public String getAdtgekidHash() {
        return adtgekidHash;
    }

    /**
     * This setter, like the ones for external IDs, patient ID, import source, package ID and the
     * numeric keys, records no change and fires no event.
     */
    public void setAdtgekidHash(String adtgekidHash) {
        this.adtgekidHash = adtgekidHash;
    }

    public String getLandeskennung() {
        return landeskennung;
    }

    public void setLandeskennung(String landeskennung) {
        String old = this.landeskennung;
        this.landeskennung = landeskennung;
        registerGeaendert("landeskennung", old, this.landeskennung);
    }


    public String getExterneAdresseId() {
        return externeAdresseId;
    }

    public void setExterneAdresseId(String externeAdresseId) {
        this.externeAdresseId = externeAdresseId;
    }

    public String getPatientenId() {
        return patientenId;
    }

    public void setPatientenId(String patientenId) {
        this.patientenId = patientenId;
    }

    public String getHausnummer() {
        return hausnummer;
    }

    public void setHausnummer(String hausnummer) {
        String old = this.hausnummer;
        this.hausnummer = hausnummer;
        registerGeaendert("hausnummer", old, this.hausnummer);
    }

    public java.util.Date getGueltigBis() {
        return gueltigBis;
    }

    public void setGueltigBis(java.util.Date gueltigBis) {
        this.gueltigBis = gueltigBis;
        if (gueltigBis != null) {
            this.setEndeAlsString(Services.formatDate(gueltigBis, DATE_FORMAT_PATTERN.DATE));
        } else {
            this.setEndeAlsString(null);
        }
    }

    public String getPlz() {
        return plz;
    }

    public void setPlz(String plz) {
        String old = this.plz;
        this.plz = plz;
        registerGeaendert("plz", old, this.plz);
    }

    @Override
    public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
        return null;
    }

    @Override
    public int getPatID() {
        // Unboxing means a null fkPatientPatId throws a NullPointerException here.
        return this.getFkPatientPatId();
    }

    @Override
    public String getExternePatID() {
        return this.patientenId;
    }

    public void setImportQuelle(String importQuelle) {
        this.importQuelle = importQuelle;
    }

    public void setPaketId(String paketId) {
        this.paketId = paketId;
    }


    @Override
    public String getGTDSDokumentID() {
        return null;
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
    public String getPaketId() {
        return this.paketId;
    }

    @Override
    public String getMeldungId() {
        return null;
    }

    @Override
    public Date getDocDatum() {
        return null;
    }

    @Override
    public String getImportQuelle() {
        return importQuelle;
    }

    @Override
    public String getExterneID() {
        return null;
    }

    @Override
    public String getGtdsID() {
        // For example lfdnr 3 gives "3"; no lfdnr gives null.
        return getLfdnr() != null ? getLfdnr().toString() : null;
    }

    @Override
    public void setGtdsID(String gtdsID) {
    }

    @Override
    public void setTumor(Tumor tumor) {
    }

    @Override
    public void setGTDSDokumentID(String gtdsDokId) {
    }

    @Override
    public Tumor getTumor() {
        return null;
    }


    public Integer getFkPatientPatId() {
        return fkPatientPatId;
    }

    public void setFkPatientPatId(Integer fkPatientPatId) {
        this.fkPatientPatId = fkPatientPatId;
    }

    public Integer getLfdnr() {
        return lfdnr;
    }

    public void setLfdnr(Integer lfdnr) {
        this.lfdnr = lfdnr;
    }

    public String getBeginnAlsString() {
        return beginnAlsString;
    }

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
     * Created with this object as event source; addPropertyChangeListener and
     * removePropertyChangeListener delegate to it.
     */
    private PropertyChangeSupport mPcs = new PropertyChangeSupport(this);

    /**
     * Add PropertyChangeListener.
     *
     * @param listener the listener to add
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        mPcs.addPropertyChangeListener(listener);
    }

    /**
     * Remove PropertyChangeListener.
     *
     * @param listener the listener to remove
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        mPcs.removePropertyChangeListener(listener);
    }

    /**
     * Exposes the support object so callers can register listeners or fire events on it directly.
     */
    public PropertyChangeSupport getmPcs() {
        return mPcs;
    }


    /**
     * Merkt sich bei der Belegung via setter, ob ein Attribut sich geaendert hat.
     */
    private boolean isGeaendert = false;

    public boolean isGeaendert() {
        return isGeaendert;
    }

    /**
     * The only way to clear the flag, since registerGeaendert only ever sets it to true.
     */
    public void setGeaendert(boolean isGeaendert) {
        this.isGeaendert = isGeaendert;
    }

    /**
     * Setzt isGeaendert auf true, wenn das Attribut sich geaendert hat. Ansonsten
     * unveraendert.
     * <p>
     * Das property change event wird immer gefeuert, auch wenn nicht geaendert,
     * damit die GUI einen Treffer bekommen kann, falls gewollt.
     */
    private void registerGeaendert(String property, String oldo, String newo) {
        // Once the flag is true the comparison is skipped and it stays true. While it is false:
        // null to "A" or "A" to null sets it; "A" to "B" sets it through compareTo; "A" to "A" and
        // null to null leave it false.
        if (!isGeaendert) {
            if ((oldo == null && newo != null) || (newo == null && oldo != null)) {
                isGeaendert = true;
            } else if (oldo != null && newo != null) {
                isGeaendert = (oldo.compareTo(newo) != 0);
            }
        }
        // The event is built and fired whatever the comparison above found.
        PropertyChangeEvent event = new PropertyChangeEvent(this, property, oldo,
                newo);
        mPcs.firePropertyChange(event);
    }

}
