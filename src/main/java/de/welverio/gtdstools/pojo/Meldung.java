/*
 * Holds one imported record as a flat set of fields, plus linked Tumor, Abteilung and
 * Import_status objects, and exposes it through ImportSubDocumentIFace. Patient identity comes
 * from fkVorhandeneDfkPatId, which maps to 0 when null, and externePatientenId. The GTDS and
 * external ID accessors return null and their setters do nothing. The only field derived from
 * another is meldeDatum: setMeldeDatumString recomputes it from a dd.MM.yyyy string, and
 * getDocDatum hands out a copy of it. isVerguetet and isVerworfen classify the record from
 * fkVorhandeneDlfdnr and from the bogenKuerzel/bogenArt pair.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;
import de.welverio.gtdstools.beans.ValidDatePattern;
import de.welverio.gtdstools.enu.BOGEN_ART;
import de.welverio.gtdstools.enu.BogenKuerzel;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * BasePojo is parameterized with this class itself. Apart from the Tumor constructor, every field
 * starts as null and is filled through setters, so callers must cope with any field being unset.
 */
public class Meldung extends BasePojo<Meldung> implements Serializable,ImportSubDocumentIFace{
    
    /**
     * The fixed version UID keeps serialized instances readable after fields are added or removed,
     * as long as the types of the kept fields do not change.
     */
    private static final long serialVersionUID = 1L;

	private	String 	verguetungAnArzt;
	private	Integer	fkAbteilungabteil;
	private Integer		fkVerguetungId;
	private	String	fkVorhandeneDdatentart;
	private	String	waehrung;
	private	Date	abrechnungsDatum;
	private	Date		erstellt;
	private	String 	quelleTyp;
	private	String	abrechnungsStatus;
	private String 		verguetungAnAbteilung;
	private	String	bogenArt;
	private	Date		geaendert;
	private	Integer 	fkArztarztId;
	private	String	fkBenutzerId;
	private	Integer	arztBetrag;
	/**
	 * This value is the only source for getPatID, which turns null into 0.
	 */
	private	Integer	fkVorhandeneDfkPatId;
	private String bemerkung;
	/**
	 * Its presence alone decides isVerguetet; the number itself is never read inside this class.
	 */
	private	Integer	fkVorhandeneDlfdnr;
	private	Date	leistungsdatum;
	private	Date	erfassungsdatum;
	private Integer id;
	private	String 	fkLeistungstraeins;
	private	Integer	fkAbrechnungId;
	private	String	meldebegruendung;
	/**
	 * Can be set directly through setMeldeDatum, or derived through setMeldeDatumString. The two
	 * setters do not keep meldeDatumString in step with this field, so a direct set leaves the
	 * string stale.
	 */
	private	Date	meldeDatum;
	private String	externerArztVorname;
	private	String externeAbteilung;
	private	String	meldungId;
	private Integer abteilungId;
	private	String	diagnosedatumGenauigkeit;
	private	String   externeAbteilungOrt;
	private	String	meldeanlass;
	private	String	paketId;
	private String	externeArztId;
	private	String	externerPatientName;
	private	String	anmerkung;
	private	String	externerPatientOrt;
	private 	String	primaertumorIcdCode;
	private	Date	diagnosedatum;
	private	String	dateiname;
	private	String	seitenlokalisation;
	private	String	externeTumorId;
	private Integer arztId;
	private	String	bearbeitungsstatus;
	private	String	beleg;
	private	String	benutzerId;
	private	Date	importDatum;
	private	String   externeAbteilungKh;
	private	Date	eingangsdatum;
	private	String   externeAbteilungId;
	private	Date	externerPatientGeburtsdatum;
	private Date erstimportDatum;
	private	String	dateipfad;
	private	Date	aenderungsdatum;
	private	String	externerArztOrt;
	private String	externerArztName;
	private	String		externeAbteilungPlz;
	private	String	externerPatientKkasse;
	private	String	externerPatientVorname;
	private	 String importQuelle;
	private	String	kkrEinwilligung;
	private	String	externePatientenId;
	private	String	externerPatientPlz;
	private	String	typ;
	private	Date	behandlungsdatum;
	private	String	melderId;
	private	String	adtgekidHash;
	/**
	 * Stores the value returned by ValidDatePattern.check, not the raw argument passed to the
	 * setter.
	 */
	private	String	meldeDatumString;
	/**
	 * Compared as text with BogenKuerzel.KV in isVerworfen, so the stored value must match that
	 * constant's toString form exactly.
	 */
	private	String	bogenKuerzel;
	/**
	 * Linked objects are held by reference; a setter stores the caller's instance and does not
	 * copy it.
	 */
	private	Abteilung	abteilung;
    private	Import_status	import_status;
    private	Tumor	tumor;

    /**
     * Links the tumor through setTumor, so a subclass that overrides setTumor also sees this call.
     */
    public Meldung( final Tumor tu) {
		super();
		setTumor(tu);
	}

    public Meldung() {
		super();
	}
    
    @Override
	public Tumor getTumor() {
		return this.tumor;
	}
    
	@Override
	public void setTumor( final Tumor tu ) {
		this.tumor = tu;
	}

    @Override
    public 
    GTDS_KERN_TABELLE getKernTabelleBezeichnung(){
		return null;
	}

	@Override
	public int getPatID() {
		// Unboxes the foreign key: a stored 4711 yields 4711, and a null yields 0, so a caller
		// cannot tell a missing patient from an ID of 0.
		return (this.fkVorhandeneDfkPatId!=null)? this.fkVorhandeneDfkPatId.intValue(): 0;
	}
    
    @Override
    public String getExternePatID() {
    	// Delegates to the ordinary getter, so the interface view and the bean view always return
    	// the same string.
    	return getExternePatientenId();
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
	public String getImportQuelle( ) {
		return importQuelle;
	}

	@Override
	public String getExterneID() {
		// Returns null here; getSfidExtId depends on this method.
		return null;
	}

	@Override
	public String getGtdsID() {
		// Returns null here; setGtdsID below discards its argument, so no value set through the
		// interface is ever stored.
		return null;
	}
	
	@Override
	public void setGtdsID(String gtdsID) {
	}

	@Override
	public String getGTDSDokumentID() {
		// Returns null; setGTDSDokumentID further down likewise stores nothing.
		return null;
	} 

	public String getVerguetungAnArzt() {
		return  verguetungAnArzt;
	}

	public void setVerguetungAnArzt(String verguetungAnArzt) {
		this.verguetungAnArzt = verguetungAnArzt;
	}

	public Integer getFkAbteilungabteil() {
		return fkAbteilungabteil;
	}

	public void setFkAbteilungabteil(Integer fkAbteilungabteil) {
		this.fkAbteilungabteil = fkAbteilungabteil;
	}

	public Integer getFkVerguetungId() {
		return fkVerguetungId;
	}

	public void setFkVerguetungId(Integer fkVerguetungId) {
		this.fkVerguetungId = fkVerguetungId;
	}

	public String getFkVorhandeneDdatentart() {
		return fkVorhandeneDdatentart;
	}

	public void setFkVorhandeneDdatentart(String fkVorhandeneDdatentart) {
		this.fkVorhandeneDdatentart = fkVorhandeneDdatentart;
	}

	public String getWaehrung() {
		return waehrung;
	}

	public void setWaehrung(String waehrung) {
		this.waehrung = waehrung;
	}

	public Date getAbrechnungsDatum() {
		return abrechnungsDatum;
	}

	public void setAbrechnungsDatum(Date abrechnungsDatum) {
		this.abrechnungsDatum = abrechnungsDatum;
	}

	public Date getErstellt() {
		return erstellt;
	}

	public void setErstellt(Date erstellt) {
		this.erstellt = erstellt;
	}

	public String getQuelleTyp() {
		return quelleTyp;
	}

	public void setQuelleTyp(String quelleTyp) {
		this.quelleTyp = quelleTyp;
	}

	public String getAbrechnungsStatus() {
		return abrechnungsStatus;
	}

	public void setAbrechnungsStatus(String abrechnungsStatus) {
		this.abrechnungsStatus = abrechnungsStatus;
	}

	public String getVerguetungAnAbteilung() {
		return verguetungAnAbteilung;
	}

	public void setVerguetungAnAbteilung(String verguetungAnAbteilung) {
		this.verguetungAnAbteilung = verguetungAnAbteilung;
	}

	public String getBogenArt() {
		return bogenArt;
	}

	public void setBogenArt(String bogenArt) {
		this.bogenArt = bogenArt;
	}

	public Date getGeaendert() {
		return geaendert;
	}

	public void setGeaendert(Date geaendert) {
		this.geaendert = geaendert;
	}

	public Integer getFkArztarztId() {
		return fkArztarztId;
	}

	public void setFkArztarztId(Integer fkArztarztId) {
		this.fkArztarztId = fkArztarztId;
	}

	public String getFkBenutzerId() {
		return fkBenutzerId;
	}

	public void setFkBenutzerId(String fkBenutzerId) {
		this.fkBenutzerId = fkBenutzerId;
	}

	public Integer getArztBetrag() {
		return arztBetrag;
	}

	public void setArztBetrag(Integer arztBetrag) {
		this.arztBetrag = arztBetrag;
	}

	public Integer getFkVorhandeneDfkPatId() {
		return fkVorhandeneDfkPatId;
	}

	public void setFkVorhandeneDfkPatId(Integer fkVorhandeneDfkPatId) {
		this.fkVorhandeneDfkPatId = fkVorhandeneDfkPatId;
	}

	public String getBemerkung() {
		return bemerkung;
	}

	public void setBemerkung(String bemerkung) {
		this.bemerkung = bemerkung;
	}

	public Date getMeldeDatum() {
		return this.meldeDatum;
	}

	public void setMeldeDatum(Date meldeDatum) {
		this.meldeDatum = meldeDatum;
	}

	public Integer getFkVorhandeneDlfdnr() {
		return fkVorhandeneDlfdnr;
	}

	public void setFkVorhandeneDlfdnr(Integer fkVorhandeneDlfdnr) {
		this.fkVorhandeneDlfdnr = fkVorhandeneDlfdnr;
	}

	public Date getLeistungsdatum() {
		return leistungsdatum;
	}

	public void setLeistungsdatum(Date leistungsdatum) {
		this.leistungsdatum = leistungsdatum;
	}
	
	public Date getErfassungsdatum() {
		return erfassungsdatum;
	}
	
	public void setErfassungsdatum(Date erfassungsdatum) {
		this.erfassungsdatum = erfassungsdatum;
	}
	
	public Integer getId() {
		return id;
	}
	
	public void setId(Integer id) {
		this.id = id;
	}

	public String getFkLeistungstraeins() {
		return fkLeistungstraeins;
	}

	public void setFkLeistungstraeins(String fkLeistungstraeins) {
		this.fkLeistungstraeins = fkLeistungstraeins;
	}

	public Integer getFkAbrechnungId() {
		return fkAbrechnungId;
	}

	public void setFkAbrechnungId(Integer fkAbrechnungId) {
		this.fkAbrechnungId = fkAbrechnungId;
	}

	public String getMeldebegruendung() {
		return meldebegruendung;
	}

	public void setMeldebegruendung(String meldebegruendung) {
		this.meldebegruendung = meldebegruendung;
	}

	public String getExternerArztVorname() {
		return externerArztVorname;
	}

	public void setExternerArztVorname(String externerArztVorname) {
		this.externerArztVorname = externerArztVorname;
	}

	public String getExterneAbteilung() {
		return externeAbteilung;
	}

	public void setExterneAbteilung(String externeAbteilung) {
		this.externeAbteilung = externeAbteilung;
	}

	public Integer getAbteilungId() {
		return abteilungId;
	}

	public void setAbteilungId(Integer abteilungId) {
		this.abteilungId = abteilungId;
	}

	public String getDiagnosedatumGenauigkeit() {
		return diagnosedatumGenauigkeit;
	}

	public void setDiagnosedatumGenauigkeit(String diagnosedatumGenauigkeit) {
		this.diagnosedatumGenauigkeit = diagnosedatumGenauigkeit;
	}

	public String getExterneAbteilungOrt() {
		return externeAbteilungOrt;
	}

	public void setExterneAbteilungOrt(String externeAbteilungOrt) {
		this.externeAbteilungOrt = externeAbteilungOrt;
	}

	public String getMeldeanlass() {
		return meldeanlass;
	}

	public void setMeldeanlass(String meldeanlass) {
		this.meldeanlass = meldeanlass;
	}

	public String getExterneArztId() {
		return externeArztId;
	}

	public void setExterneArztId(String externeArztId) {
		this.externeArztId = externeArztId;
	}

	public String getExternerPatientName() {
		return externerPatientName;
	}

	public void setExternerPatientName(String externerPatientName) {
		this.externerPatientName = externerPatientName;
	}

	public String getAnmerkung() {
		return anmerkung;
	}

	public void setAnmerkung(String anmerkung) {
		this.anmerkung = anmerkung;
	}

	public String getExternerPatientOrt() {
		return externerPatientOrt;
	}

	public void setExternerPatientOrt(String externerPatientOrt) {
		this.externerPatientOrt = externerPatientOrt;
	}

	public String getPrimaertumorIcdCode() {
		return primaertumorIcdCode;
	}

	public void setPrimaertumorIcdCode(String primaertumorIcdCode) {
		this.primaertumorIcdCode = primaertumorIcdCode;
	}

	public Date getDiagnosedatum() {
		return diagnosedatum;
	}

	public void setDiagnosedatum(Date diagnosedatum) {
		this.diagnosedatum = diagnosedatum;
	}

	public String getDateiname() {
		return dateiname;
	}

	public void setDateiname(String dateiname) {
		this.dateiname = dateiname;
	}

	public String getSeitenlokalisation() {
		return seitenlokalisation;
	}

	public void setSeitenlokalisation(String seitenlokalisation) {
		this.seitenlokalisation = seitenlokalisation;
	}

	public String getExterneTumorId() {
		return externeTumorId;
	}

	public void setExterneTumorId(String externeTumorId) {
		this.externeTumorId = externeTumorId;
	}

	public Integer getArztId() {
		return arztId;
	}

	public void setArztId(Integer arztId) {
		this.arztId = arztId;
	}

	public String getBearbeitungsstatus() {
		return bearbeitungsstatus;
	}

	public void setBearbeitungsstatus(String bearbeitungsstatus) {
		this.bearbeitungsstatus = bearbeitungsstatus;
	}

	public String getBeleg() {
		return beleg;
	}

	public void setBeleg(String beleg) {
		this.beleg = beleg;
	}

	public String getBenutzerId() {
		return benutzerId;
	}

	public void setBenutzerId(String benutzerId) {
		this.benutzerId = benutzerId;
	}

	public Date getImportDatum() {
		return importDatum;
	}

	public void setImportDatum(Date importDatum) {
		this.importDatum = importDatum;
	}

	public String getExterneAbteilungKh() {
		return externeAbteilungKh;
	}

	public void setExterneAbteilungKh(String externeAbteilungKh) {
		this.externeAbteilungKh = externeAbteilungKh;
	}

	public Date getEingangsdatum() {
		return eingangsdatum;
	}

	public void setEingangsdatum(Date eingangsdatum) {
		this.eingangsdatum = eingangsdatum;
	}

	public String getExterneAbteilungId() {
		return externeAbteilungId;
	}

	public void setExterneAbteilungId(String externeAbteilungId) {
		this.externeAbteilungId = externeAbteilungId;
	}

	public Date getExternerPatientGeburtsdatum() {
		return externerPatientGeburtsdatum;
	}

	public void setExternerPatientGeburtsdatum(Date externerPatientGeburtsdatum) {
		this.externerPatientGeburtsdatum = externerPatientGeburtsdatum;
	}

	public Date getErstimportDatum() {
		return erstimportDatum;
	}

	public void setErstimportDatum(Date erstimportDatum) {
		this.erstimportDatum = erstimportDatum;
	}

	public String getDateipfad() {
		return dateipfad;
	}

	public void setDateipfad(String dateipfad) {
		this.dateipfad = dateipfad;
	}

	public Date getAenderungsdatum() {
		return aenderungsdatum;
	}

	public void setAenderungsdatum(Date aenderungsdatum) {
		this.aenderungsdatum = aenderungsdatum;
	}

	public String getExternerArztOrt() {
		return externerArztOrt;
	}

	public void setExternerArztOrt(String externerArztOrt) {
		this.externerArztOrt = externerArztOrt;
	}

	public String getExternerArztName() {
		return externerArztName;
	}

	public void setExternerArztName(String externerArztName) {
		this.externerArztName = externerArztName;
	}

	public String getExterneAbteilungPlz() {
		return externeAbteilungPlz;
	}

	public void setExterneAbteilungPlz(String externeAbteilungPlz) {
		this.externeAbteilungPlz = externeAbteilungPlz;
	}

	public String getExternerPatientKkasse() {
		return externerPatientKkasse;
	}

	public void setExternerPatientKkasse(String externerPatientKkasse) {
		this.externerPatientKkasse = externerPatientKkasse;
	}

	public String getExternerPatientVorname() {
		return externerPatientVorname;
	}

	public void setExternerPatientVorname(String externerPatientVorname) {
		this.externerPatientVorname = externerPatientVorname;
	}

	public String getKkrEinwilligung() {
		return kkrEinwilligung;
	}

	public void setKkrEinwilligung(String kkrEinwilligung) {
		this.kkrEinwilligung = kkrEinwilligung;
	}

	public String getExternePatientenId() {
		return externePatientenId;
	}

	public void setExternePatientenId(String externePatientenId) {
		this.externePatientenId = externePatientenId;
	}

	public String getExternerPatientPlz() {
		return externerPatientPlz;
	}

	public void setExternerPatientPlz(String externerPatientPlz) {
		this.externerPatientPlz = externerPatientPlz;
	}

	public String getTyp() {
		return typ;
	}

	public void setTyp(String typ) {
		this.typ = typ;
	}

	public Date getBehandlungsdatum() {
		return behandlungsdatum;
	}

	public void setBehandlungsdatum(Date behandlungsdatum) {
		this.behandlungsdatum = behandlungsdatum;
	}

	public String getMelderId() {
		return melderId;
	}

	public void setMelderId(String melderId) {
		this.melderId = melderId;
	}

	public void setMeldungId(String meldungId) {
		this.meldungId = meldungId;
	}

	public void setPaketId(String paketId) {
		this.paketId = paketId;
	}

	public void setImportQuelle(String importQuelle) {
		this.importQuelle = importQuelle;
	}

	public String getMeldeDatumString() {
		return meldeDatumString;
		
	}
	
	/**
	 * Setzt den Meldedatum-String und leitet daraus das Meldedatum (Format dd.MM.yyyy) ab.
	 * Bei leerem oder nicht parsebarem Wert wird das Meldedatum auf null gesetzt.
	 */ 
	public void setMeldeDatumString(String meldeDatumString) {
		// Runs the input through ValidDatePattern.check with "" as the second argument before
		// storing it. The check below then treats the empty string as "no date".
		meldeDatumString = ValidDatePattern.check( meldeDatumString, "" );		
		this.meldeDatumString = meldeDatumString;

		// The empty case and the parse-failure case both end with meldeDatum set to null. A date
		// left over from an earlier call therefore never survives a blank or bad value.
		if (!meldeDatumString.equals("")) {

			// A new formatter is built on each call. SimpleDateFormat keeps mutable state and is
			// not thread-safe, so sharing one instance across threads could corrupt results.
			SimpleDateFormat date = new SimpleDateFormat ("dd.MM.yyyy");

			Date datum;
			try {
				// The formatter is lenient by default, so a day of 32 rolls over into the next
				// month instead of failing. DateFormat.parse(String) also ignores any characters
				// after a valid dd.MM.yyyy prefix.
				datum = date.parse(meldeDatumString);
				setMeldeDatum(datum);
			} 
			catch (ParseException e) {
				// The exception is only printed to standard error and not rethrown. The caller
				// sees just a null meldeDatum, while meldeDatumString keeps the text that failed
				// to parse.
				e.printStackTrace();
				setMeldeDatum( null );
			} 

		}
		else {
			setMeldeDatum( null );
		}
	}

	@Override
	public Date getDocDatum() {
		// Returns a fresh copy, so a caller that mutates the result cannot change meldeDatum.
		// getMeldeDatum, by contrast, returns the stored instance itself.
		return (meldeDatum!=null)?  new Date( meldeDatum.getTime() ) : null;
	}
	
	public String getBogenKuerzel() {
		return bogenKuerzel;
	}
	/**
	 * Stored as free text; isVerworfen depends on the exact spelling.
	 */
	public void setBogenKuerzel(String bogenKuerzel) {
		this.bogenKuerzel = bogenKuerzel;
	}

	@Override
	public String getSfidExtId() {
		// Delegates to getExterneID, which returns null in this class.
		return getExterneID();
	}

	@Override
	public String getSfidGtdsId() {
		// Delegates to getGtdsID, which returns null in this class.
		return getGtdsID();
	}
	
	@Override
	public void setGTDSDokumentID(String gtdsDokId) {
	}	

	public boolean isVerguetet() {
		// Only tests whether the key is set: a value of 0 still counts, while null yields false.
		if (getFkVorhandeneDlfdnr() != null) {
			return true;
		}
		return false;
	}

	public boolean isVerworfen() {
		// Both string comparisons must match: bogenKuerzel equal to BogenKuerzel.KV and bogenArt
		// equal to BOGEN_ART.verwerfen. Calling equals on the constant's text makes a null field
		// give false instead of throwing. For example, a KV record with bogenArt null is not
		// counted as discarded.
		if (BogenKuerzel.KV.toString().equals(getBogenKuerzel()) && BOGEN_ART.verwerfen.toString().equals(getBogenArt())) {
			return true;
		}
		return false;
	}

	public Abteilung getAbteilung() {
		return abteilung;
	}

	public void setAbteilung(Abteilung abteilung) {
		this.abteilung = abteilung;
	}
	
	public String getAdtgekidHash() {
		return adtgekidHash;
	}
	
	public void setAdtgekidHash(String adtgekidHash) {
		this.adtgekidHash = adtgekidHash;
	}

	@Override
	public String toString() {
		// Concatenates five identifying fields. String concatenation renders an unset field as the
		// text "null". No dates or clinical fields are included.
		return  "ImportQuelle: "   +this.getImportQuelle		()
		+", PaketId: "     +this.getPaketId			()
		+", PatientId: "   +this.getExternePatientenId	()
		+", MeldungId: "   +this.getMeldungId		()
		+", ADTGEKID_HASH: "+this.getAdtgekidHash		();
	}
	
	/**
	 * The status object is held by reference and never consulted by any other method here.
	 */
	public Import_status getImport_status() {
		return import_status;
	}
	public void setImport_status(Import_status import_status) {
		this.import_status = import_status;
	}
	
}
