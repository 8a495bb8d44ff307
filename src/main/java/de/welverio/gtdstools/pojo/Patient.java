/*
 * Holds one patient's master data for matching imported records against GTDS patients: identity,
 * address, insurance, death and import details, plus linked tumor, work-list, insurance-member and
 * address data. A patient is identified in two ways. The external key combines patientenId and
 * paketId, and isSelberPatient compares it. The internal patID reads as 0 while unset, and
 * isDarfGematchedWerden and isMitPatientGematched compare it to decide whether a match is allowed
 * or already made. Some accessors change values on the way through: the sex code swaps U and X, a
 * literal "null" ICD text reads as empty, and match results are appended rather than replaced.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.enu.DATE_FORMAT_PATTERN;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;
import de.welverio.gtdstools.servertools.Services;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Patient extends BasePojo<Patient> implements Serializable
// POJO zur Speicherung der Patientendaten
{
	private static final long serialVersionUID = 1L;
	
	private Tumor tumor;

	@Override
	public Tumor getTumor()
	{
		return tumor;
	}

	@Override
	public void setTumor(Tumor tumor)
	{
		this.tumor = tumor;
	}

	private Date aenderungsdatum;

	private String anmerkung;

	private String autopsie;

	private String beruf;

	private String fkBenutzerbenutze;

	private String	fkLeistungstraeins;

	private String	fkOrtstabelleokz0;	// Fremdschluessel Wohnort

	private String	fruehereNamen;

	private String	fruehereTumoren;


	
	private Date geburtsdatum;

	private String	geburtsdatumGenau;

	private String		geburtsname;

	private String geschlecht;
	
	private Date hauptVersGebDat;

	private String	hauptVersName;

	private String	hauptVersVorname;

	private String hausnummer;
	
	private Date importDatum;	// hochgeladen am ...
	
	private String importQuelle;	// Quelle, aus welcher der Patient importiert wurde

	private String	landeskennung;

	private String land;
	
	private String	mitgliedsnummer;

	private String	mitgliedsnummerFam;		// Nummer innerhalb Familienangehoerige

	private String name;

	private String namenszusatz; // z.B. "Freifrau von"
	
	private String nationalitaet;

	private String	ort;

	private String paketId;

	/**
	 * Stays null until a value is set; getPatID turns null into 0, and the matching checks treat 0
	 * as "not yet matched". Because setPatID takes an int, this field cannot be set back to null
	 * through the setter.
	 */
	private Integer patID; // interne gtds-PK, null fuer noch nicht aufgenommene Patienten

	private boolean isAutoMatch;

	private String patientenId; // kombiniert mit PaketId ergibt sich der externe Schluesselwert (wichtig)

	private String	phonetischerName;

	private String	phonetischerVorname;

	private String	plz;

	private String quelleTodesursachen;

	private String standardisierterName;

	private String standardisierterVorname;

	private String sterbeDatumExakt;
	private Date sterbedatum;

	private String	strasse;

	private String svNummer;

	private String telefon;

	private String	titel;

	private String tumortod;

	private String vorname;

	private String	vorwahl;		// Vorwahl zu telefonnummer

	private String	zustellbezirk;	// postfach
	
	private String fruehereIds;	// Aufzaehlung frueherer Patientenids


	/**
	 * Kept per instance and used only by getVornameNameGebdat (day.month.four-digit year);
	 * toString formats dates through Services.formatDate instead.
	 */
	private SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");

	private boolean isInArbeitsliste;

	private boolean isAbgeschlossen = false;
	
	private boolean isGesperrt = false;

	private String initialen;
	
	private String icd10;
	
	private String leistungstraeger;
	
	private String matchErgebnis;
	private String matchErgebnisGruppe;
	
	private String melderId; // Kennung des Melders
	
	private Date meldedatum;
	
	private Integer fkMandantidPrimaer; // primaerer Mandant
	
	private String zusatzmerkmal; // Zusatzmerkmal für "Gleichnamige"
	
	private Integer dubletteVonId; // ID des Original-Patienten
	
	/**
	 * Created on first call of getImportStatusList, while the two lists below are created with the
	 * object. The lists have no setters, so callers change them in place through the returned
	 * references.
	 */
	private ArrayList<Import_status> importStatusList;

	private ArrayList<Kassenmitglied> kassenmitgliedList = new ArrayList<Kassenmitglied>();

	private ArrayList<PatientAdresse> adressenList = new ArrayList<PatientAdresse>();

	private Arbeitsliste arbeitsliste;

	/**
	 * The order of parts depends on the birth date: without one the result is "vorname, name",
	 * with one it is "name, vorname, date". For example, "Max" and "Mustermann" give "Max,
	 * Mustermann" when there is no birth date, and "Mustermann, Max, " followed by the date when
	 * one is set. A null name part shows up as the text "null".
	 */
	public String getVornameNameGebdat()
	{
		if (geburtsdatum == null)
		{
			return vorname + ", " + name;
		}
		else
			return name + ", " + vorname + ", " + format.format(geburtsdatum);
	}

	public String getExternPK()
	// externer Schluessel des Patienten aus PatientenId und PaketId
	{
		// Plain concatenation with no separator, so patientenId "123" and paketId "P7" give
		// "123P7". A null part contributes the text "null".
		return patientenId + paketId;
	}

	public int getGTDS_PK()
	// interner GTDS-Schluessel des Patienten
	{
		// Unboxes patID directly, so this throws NullPointerException while patID is null;
		// getPatID returns 0 in that case instead.
		return patID;
	}

	public Date getAenderungsdatum()
	{
		return aenderungsdatum;
	}

	public void setAenderungsdatum(Date aenderungsdatum)
	{
		this.aenderungsdatum = aenderungsdatum;
	}

	public String getAnmerkung()
	{
		return anmerkung;
	}

	public void setAnmerkung(String anmerkung)
	{
		this.anmerkung = anmerkung;
	}

	public String getAutopsie()
	{
		return autopsie;
	}

	public void setAutopsie(String autopsie)
	{
		this.autopsie = autopsie;
	}

	public String getBeruf()
	{
		return beruf;
	}

	public void setBeruf(String beruf)
	{
		this.beruf = beruf;
	}

	public String getFkBenutzerbenutze()
	{
		return fkBenutzerbenutze;
	}

	public void setFkBenutzerbenutze(String fkBenutzerbenutze)
	{
		this.fkBenutzerbenutze = fkBenutzerbenutze;
	}

	public String getFkLeistungstraeins()
	{
		return fkLeistungstraeins;
	}

	public void setFkLeistungstraeins(String fkLeistungstraeins)
	{
		this.fkLeistungstraeins = fkLeistungstraeins;
	}

	public String getFkOrtstabelleokz0()
	{
		return fkOrtstabelleokz0;
	}

	public void setFkOrtstabelleokz0(String fkOrtstabelleokz0)
	{
		this.fkOrtstabelleokz0 = fkOrtstabelleokz0;
	}

	public String getFruehereNamen()
	{
		return fruehereNamen;
	}

	public void setFruehereNamen(String fruehereNamen)
	{
		this.fruehereNamen = fruehereNamen;
	}

	public String getFruehereTumoren()
	{
		return fruehereTumoren;
	}

	public void setFruehereTumoren(String fruehereTumoren)
	{
		this.fruehereTumoren = fruehereTumoren;
	}

	public Date getGeburtsdatum()
	{
		return geburtsdatum;
	}

	public void setGeburtsdatum(Date geburtsdatum)
	{
		this.geburtsdatum = geburtsdatum;
	}

	public String getGeburtsdatumGenau()
	{
		return geburtsdatumGenau;
	}

	public void setGeburtsdatumGenau(String geburtsdatumGenau)
	{
		this.geburtsdatumGenau = geburtsdatumGenau;
	}

	public String getGeburtsname()
	{
		return geburtsname;
	}

	public void setGeburtsname(String geburtsname)
	{
		this.geburtsname = geburtsname;
	}

	/**
	 * Reads a stored "X" as "U" and also rewrites the field itself to "U", so the stored value can
	 * change just by reading it. Together with setGeschlecht, callers always see "U" while the
	 * field usually holds "X".
	 */
	public String getGeschlecht()
	{
		if ((geschlecht != null) && geschlecht.equals("X"))
		{
			geschlecht = "U";
		}
		return geschlecht;
	}

	public void setGeschlecht(String geschlecht)
	{
		// Incoming "U" is stored as "X". Any other value, including null, is stored unchanged.
		if ((geschlecht != null) && geschlecht.equals("U"))
		{
			geschlecht = "X";
		}
		this.geschlecht = geschlecht;

	}

	public Date getHauptVersGebDat()
	{
		return hauptVersGebDat;
	}

	public void setHauptVersGebDat(Date hauptVersGebDat)
	{
		this.hauptVersGebDat = hauptVersGebDat;
	}

	public String getHauptVersName()
	{
		return hauptVersName;
	}

	public void setHauptVersName(String hauptVersName)
	{
		this.hauptVersName = hauptVersName;
	}

	public String getHauptVersVorname()
	{
		return hauptVersVorname;
	}

	public void setHauptVersVorname(String hauptVersVorname)
	{
		this.hauptVersVorname = hauptVersVorname;
	}

	public String getHausnummer()
	{
		return hausnummer;
	}

	public void setHausnummer(String hausnummer)
	{
		this.hausnummer = hausnummer;
	}

	public Date getImportDatum()
	{
		return importDatum;
	}

	public void setImportDatum(Date importDatum)
	{
		this.importDatum = importDatum;
	}

	@Override
	public String getImportQuelle()
	{
		return importQuelle;
	}

	public void setImportQuelle(String importQuelle)
	{
		this.importQuelle = importQuelle;
	}

	public String getLandeskennung()
	{
		return landeskennung;
	}

	public void setLandeskennung(String landeskennung)
	{
		this.landeskennung = landeskennung;
	}

	public String getMitgliedsnummer()
	{
		return mitgliedsnummer;
	}

	public void setMitgliedsnummer(String mitgliedsnummer)
	{
		this.mitgliedsnummer = mitgliedsnummer;
	}

	public String getMitgliedsnummerFam()
	{
		return mitgliedsnummerFam;
	}

	public void setMitgliedsnummerFam(String mitgliedsnummerFam)
	{
		this.mitgliedsnummerFam = mitgliedsnummerFam;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getNamenszusatz()
	{
		return namenszusatz;
	}

	public void setNamenszusatz(String namenszusatz)
	{
		this.namenszusatz = namenszusatz;
	}

	public String getNationalitaet()
	{
		return nationalitaet;
	}

	public void setNationalitaet(String nationalitaet)
	{
		this.nationalitaet = nationalitaet;
	}

	public String getOrt()
	{
		return ort;
	}

	public void setOrt(String ort)
	{
		this.ort = ort;
	}

	@Override
	public String getPaketId()
	{
		return paketId;
	}

	public void setPaketId(String paketId)
	{
		this.paketId = paketId;
	}

	public String getPatientenId()
	{
		return patientenId;
	}

	public void setPatientenId(String patientenId)
	{
		this.patientenId = patientenId;
	}

	public String getPhonetischerName()
	{
		return phonetischerName;
	}

	public void setPhonetischerName(String phonetischerName)
	{
		this.phonetischerName = phonetischerName;
	}

	public String getPhonetischerVorname()
	{
		return phonetischerVorname;
	}

	public void setPhonetischerVorname(String phonetischerVorname)
	{
		this.phonetischerVorname = phonetischerVorname;
	}

	public String getPlz()
	{
		return plz;
	}

	public void setPlz(String plz)
	{
		this.plz = plz;
	}

	public String getQuelleTodesursachen()
	{
		return quelleTodesursachen;
	}

	public void setQuelleTodesursachen(String quelleTodesursachen)
	{
		this.quelleTodesursachen = quelleTodesursachen;
	}

	public String getStandardisierterName()
	{
		return standardisierterName;
	}

	public void setStandardisierterName(String standardisierterName)
	{
		this.standardisierterName = standardisierterName;
	}

	public String getStandardisierterVorname()
	{
		return standardisierterVorname;
	}

	public void setStandardisierterVorname(String standardisierterVorname)
	{
		this.standardisierterVorname = standardisierterVorname;
	}

	public String getSterbeDatumExakt()
	{
		return sterbeDatumExakt;
	}

	public void setSterbeDatumExakt(String sterbeDatumExakt)
	{
		this.sterbeDatumExakt = sterbeDatumExakt;
	}

	public Date getSterbedatum()
	{
		return sterbedatum;
	}

	public void setSterbedatum(Date sterbedatum)
	{
		this.sterbedatum = sterbedatum;
	}

	public String getStrasse()
	{
		return strasse;
	}

	public void setStrasse(String strasse)
	{
		this.strasse = strasse;
	}

	public String getSvNummer()
	{
		return svNummer;
	}

	public void setSvNummer(String svNummer)
	{
		this.svNummer = svNummer;
	}

	public String getTelefon()
	{
		return telefon;
	}

	public void setTelefon(String telefon)
	{
		this.telefon = telefon;
	}

	public String getTitel()
	{
		return titel;
	}

	public void setTitel(String titel)
	{
		this.titel = titel;
	}

	public String getTumortod()
	{
		return tumortod;
	}

	public void setTumortod(String tumortod)
	{
		this.tumortod = tumortod;
	}

	public String getVorname()
	{
		return vorname;
	}

	public void setVorname(String vorname)
	{
		this.vorname = vorname;
	}

	public String getVorwahl()
	{
		return vorwahl;
	}

	public void setVorwahl(String vorwahl)
	{
		this.vorwahl = vorwahl;
	}

	public String getZustellbezirk()
	{
		return zustellbezirk;
	}

	public void setZustellbezirk(String zustellbezirk)
	{
		this.zustellbezirk = zustellbezirk;
	}

	public String getFruehereIds()
	{
		return fruehereIds;
	}
	public void setFruehereIds(String fruehereIds)
	{
		this.fruehereIds = fruehereIds;
	}

	public boolean isSelberPatient(Patient p)
	{
		// Both the paket ID and the patient ID must be equal. Null values on this side count as
		// "", but p's values are compared as they are, so a null on p's side never matches. A
		// this-side null does match an empty string on p's side. p itself must not be null.
		if(	((this.getPaketId() == null ? "" : this.getPaketId()).equals(p.getPaketId())) &&
			((this.getPatientenId() == null ? "" : this.getPatientenId()).equals(p.getPatientenId()))
		)
			return true;
		else
			return false;
	}

	public boolean isSelectedPatient (Patient ep)
	{
		// A null argument is replaced by a fresh, empty Patient, so the result is whatever equals
		// yields when comparing this patient with a blank one.
		if(ep == null)
		{
			ep = new Patient();
		}
		return ep.equals(this);
	}

	public boolean isDarfGematchedWerden(Patient gtds_pat)
	// Darf Patient mit aktuell gematcheten Patient gematched werden?
	{
		// True only for a non-null candidate when this patient is unmatched (patID 0) or is
		// already matched to the same patID. For example, 0 against 42 gives true, 42 against 42
		// gives true, and 42 against 17 gives false.
		if(gtds_pat != null)
		{
			if(getPatID() == 0 || getPatID() == gtds_pat.getPatID()) // noch nicht gematcht oder mit demselben Patienten
				return true;
		}
		return false;
	}

	public boolean isMitPatientGematched(Patient gtds_pat)
	{
		if(gtds_pat != null)
		{
			// Unlike isDarfGematchedWerden, an unmatched patient never counts as matched, even
			// when the candidate's patID is also 0.
			if(getPatID() != 0 && getPatID() == gtds_pat.getPatID())
				return true;
		}

		return false;
	}

	public String getMatchErgebnis()
	// ergebnis der Patienten-Suche
	{
		return matchErgebnis;
	}

	public void setMatchErgebnis(String matchErgebnis)
	// haengt den Text an ein bereits vorhandenes Ergebnis an
	{
		// The first call stores the text, and later calls append to it without a separator, so "A"
		// then "B" gives "AB". Passing null after a value exists appends the text "null", and this
		// setter offers no way to clear the field.
		if(this.matchErgebnis == null)
			this.matchErgebnis = matchErgebnis;
		else
			this.matchErgebnis = this.matchErgebnis + matchErgebnis;
	}

	public String getMelderId()
	{
		return melderId;
	}

	public void setMelderId(String melderId)
	{
		this.melderId = melderId;
	}

	/**
	 * This override and the meldung, external-ID, GTDS-ID, document-ID and document-date overrides
	 * below return null or ignore their argument. As a result, getSfidExtId and getSfidGtdsId also
	 * return null for a patient.
	 */
	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung()
	{
		return null;
	}

	@Override
	public int getPatID()
	{
		// Maps a missing internal key to 0, which the matching methods rely on as the "not taken
		// in yet" marker.
		if(patID == null)
			return 0;
		else
			return patID;
	}

	public void setPatID(int patID)
	{
		this.patID = patID;
	}

	@Override
	public String getExternePatID()
	{
		return patientenId;
	}

	@Override
	public String getMeldungId()
	{
		return null;
	}

	@Override
	public String getExterneID()
	{
		return null;
	}

	@Override
	public String getGtdsID()
	{
		return null;
	}

	@Override
	public void setGtdsID(String gtdsID)
	{
	}

	@Override
	public String getGTDSDokumentID()
	{
		return null;
	}

	@Override
	public String toString()
	{
		StringBuilder patString = new StringBuilder();

		// The title and its trailing space are added only when a title is set. First and last name
		// are always appended, so a null name appears as "null".
		if(getTitel() != null)
		{
			patString.append(getTitel());
			patString.append(" ");
		}
		patString.append(getVorname());
		patString.append(" ");
		patString.append(getName());
		// If formatting the birth date throws, the date part is silently left out and the rest of
		// the string is still returned.
		try {
			patString.append(", " + Services.formatDate(getGeburtsdatum(), DATE_FORMAT_PATTERN.DATE));
		} catch (Exception e) {
		}
		if(getSterbedatum() != null)
		{
			try {
				// The death date is added in parentheses after a dagger sign, and only when one is
				// set. A formatting failure drops only this part.
				patString.append(" ( \u2020" + Services.formatDate(getSterbedatum(), DATE_FORMAT_PATTERN.DATE) + ")");
			} catch (Exception e) {
			}
		}
		return patString.toString();
	}

	public boolean isAutoMatch()
	{
		return isAutoMatch;
	}

	public void setAutoMatch(boolean isAutoMatch)
	{
		this.isAutoMatch = isAutoMatch;
	}

	public boolean isInArbeitsliste()
	{
		return isInArbeitsliste;
	}

	public void setInArbeitsliste(boolean isInArbeitsliste)
	{
		this.isInArbeitsliste = isInArbeitsliste;
	}

	public String getLand()
	{
		return land;
	}

	public void setLand(String land)
	{
		this.land = land;
	}

	public boolean isAbgeschlossen() {
		return isAbgeschlossen;
	}

	public void setAbgeschlossen(boolean isAbgeschlossen)
	{
		this.isAbgeschlossen = isAbgeschlossen;
	}

	@Override
	public Date getDocDatum()
	{
		return null;
	}

	public Arbeitsliste getArbeitsliste()
	{
		return arbeitsliste;
	}

	public void setArbeitsliste(Arbeitsliste arbeitsliste)
	{
		this.arbeitsliste = arbeitsliste;
	}

	public String getInitialen()
	{
		return initialen;
	}

	public void setInitialen(String initialen)
	{
		this.initialen = initialen;
	}

	public String getIcd10()
	{
		// Both null and the literal text "null" come back as "", so callers never see either of
		// them. addIcd, by contrast, works on the raw field.
		if(icd10 != null && !("null").equals(icd10)) // kann den Text "null" enthalten
		{
			return icd10;
		}
		else
			return "";

	}

	public void setIcd10(String icd10)
	{
		this.icd10 = icd10;
	}

	public void addIcd(String icd)
	{
		// Adds a code only if it is not already a substring of the list. For example, "C50" plus
		// "C34" gives "C50, C34", and adding "C50" again changes nothing. Because the check is by
		// substring, "C5" would also be skipped once "C50" is present. A null code leaves an
		// existing list unchanged, and an empty field simply takes the code, even when the code is
		// null.
		if(icd10 != null && icd != null)
		{
			if(!icd10.contains(icd))
			{
				this.icd10 += ", " + icd;
			}
		}
		else if(icd10 == null)
		{
			this.icd10 = icd;
		}

	}

	public String getLeistungstraeger()
	{
		return leistungstraeger;
	}

	public void setLeistungstraeger(String leistungstraeger)
	{
		this.leistungstraeger = leistungstraeger;
	}

	public String getAdresse()
	{
		// Each null part becomes "", but the space and comma separators are always present.
		// "Hauptstr", "5", "12345", "Ort" give "Hauptstr 5, 12345 Ort", while all-null fields give
		// " ,  ".
		return (getStrasse() == null ? "" : getStrasse()) + " " + (getHausnummer() == null ? "" : getHausnummer()) + ", " +
				(getPlz() == null ? "" : getPlz()) + " " + (getOrt() == null ? "" : getOrt());
	}

	@Override
	public String getSfidExtId()
	{
		return getExterneID();
	}

	@Override
	public String getSfidGtdsId()
	{
		return getGtdsID();
	}

	@Override
	public void setGTDSDokumentID(String gtdsDokId)
	{
	}

	public ArrayList<Kassenmitglied> getKassenmitgliedList()
	{
		return kassenmitgliedList;
	}

	public ArrayList<PatientAdresse> getAdressenList()
	{
		return adressenList;
	}

	public Date getMeldedatum()
	{
		return meldedatum;
	}

	public void setMeldedatum(Date meldedatum)
	{
		this.meldedatum = meldedatum;
	}

	public Integer getFkMandantidPrimaer()
	{
		return fkMandantidPrimaer;
	}

	public void setFkMandantidPrimaer(Integer fkMandantidPrimaer)
	{
		this.fkMandantidPrimaer = fkMandantidPrimaer;
	}

	public ArrayList<Import_status> getImportStatusList()
	{
		// Creates the list on first access, so this getter never returns null.
		if(importStatusList == null)
		{
			importStatusList = new ArrayList<>();
		}
		return importStatusList;
	}

	public String getMatchErgebnisGruppe()
	{
		return matchErgebnisGruppe;
	}

	public void setMatchErgebnisGruppe(String matchErgebnisGruppe)
	{
		this.matchErgebnisGruppe = matchErgebnisGruppe;
	}

	public String getZusatzmerkmal()
	{
		return zusatzmerkmal;
	}

	public void setZusatzmerkmal(String zusatzmerkmal)
	{
		this.zusatzmerkmal = zusatzmerkmal;
	}

	public Integer getDubletteVonId()
	{
		return dubletteVonId;
	}

	public void setDubletteVonId(Integer dubletteVonId)
	{
		this.dubletteVonId = dubletteVonId;
	}

	public boolean isGesperrt()
	{
		return isGesperrt;
	}

	public void setGesperrt(boolean isGesperrt)
	{
		this.isGesperrt = isGesperrt;
	}
}
