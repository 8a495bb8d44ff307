/*
 * Holds one radiation sub-record that hangs under a Bestrahlung and feeds it to the import
 * subdocument interface, mostly through plain getter and setter pairs. The interface methods
 * derive identifiers from several fields. A composite id is built from lfdnr and zgb_lfdnr, a
 * document id comes from the linked Bestrahlung or from fkBestrahlunglfdn, a tumor id comes from
 * the Tumor or from fkBestrahlungfkT, and the patient id is fkBestrahlungfk0. The dose setters
 * that take text turn a comma decimal into a dot and fill the typed field only when the text
 * matches a numeric pattern. The seite value is stored as X wherever callers pass or read U.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;
import de.welverio.gtdstools.enu.SUBDOCTYPES;
import de.welverio.gtdstools.enu.ValidationValues;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.regex.Pattern;

public class Teilbestrahlung extends BasePojo<Teilbestrahlung> implements Serializable, ImportSubDocumentIFace {
	private static final long serialVersionUID = 1L;
	/**
	 * Linked parent record; when it has a non-null lfdnr, that lfdnr wins over fkBestrahlunglfdn
	 * as the document id.
	 */
	private Bestrahlung bestrahlung;
	/**
	 * Fallback tumor id, used by getGTDSTumorID when tumor is null or carries no id.
	 */
	private String fkBestrahlungfkT;
	private Date datum;
	private String unterbrechung;
	private Integer anzBestrahlungstage;
	/**
	 * Fallback document id and the only field that setGTDSDokumentID writes; it is also the first
	 * half of getSfidGtdsId.
	 */
	private Integer fkBestrahlunglfdn;
	private Date erstellungsdatum;
	private String fkBenutzerId;
	private Date aenderungsdatum;
	/**
	 * Returned by getPatID, which unboxes it, so it must be set before that call.
	 */
	private Integer fkBestrahlungfk0;
	private String datumKenner;
	private String erstellBenutzer;
	/**
	 * First part of the composite id that getGtdsID builds and setGtdsID parses; it is also the
	 * second half of getSfidGtdsId.
	 */
	private Integer lfdnr;
	private Date beginn;
	private Date ende;
	/**
	 * Filled by its own setter or by setGesamtdosisString, which sets it only when the text
	 * matches the numeric pattern and clears it otherwise.
	 */
	private BigDecimal gesamtdosis;
	private String gyGbq;
	private String strahlenart;
	private String freitext;
	private String applikationsart;
	private String applikationstechni;
	private String appTechText;
	private Integer referenz;
	private String prozZent;
	private String icruReferenz;
	private String textReferenz;
	private Integer spannung;
	private String voltMev;
	private String textSpannung;
	private Integer anzFraktionen;
	private Integer fraktionenProWoche;
	/**
	 * Kept as text; setEinzeldosisString stores the dot-normalised value here, or null when the
	 * input does not match.
	 */
	private String einzeldosis;
	private Integer unterbrechungsdauer;
	private String unterbrechungGrund;
	private String modifikationsgrund;
	private String vorgehen;
	private String beurteilung;
	private String bearbeitungsstatus;
	private String externeKonsilfallId;
	private String meldungId;
	private String paketId;
	private String externeKonsilterminId;
	private Date quellAenderungsdatum;
	private String patientenId;
	private String externeBestrId;
	private String importQuelle;
	private String externeTeilbestrId;
	
	private String beginnString;
	private String endeString;
	/**
	 * Text forms of the two doses; their setters keep each of these in step with its typed or
	 * normalised field.
	 */
	private String gesamtdosisString;
	private String einzeldosisString;
	
	/**
	 * Optional second part of the composite id; when it is null the id is written as lfdnr
	 * followed by a lone #.
	 */
	private Integer zgb_lfdnr;
	private String externeZielgebietId;
	private String zielgebiet;
	private String seite;
	private String fkZielgebietSzie;
	private String fkZielgebietSauf;
	
	/**
	 * Set through the constructor or setTumor, and preferred over fkBestrahlungfkT as the tumor
	 * id.
	 */
	private Tumor tumor;
  
  /**
   * Sets the tumor up front; getGTDSTumorID prefers its id.
   */
  public Teilbestrahlung(Tumor tumor) {
  	this.setTumor(tumor);
  }
  
  public Teilbestrahlung() {
  }


  public Bestrahlung getBestrahlung() {
		return bestrahlung;
	}
	public void setBestrahlung(Bestrahlung bestrahlung) {
		this.bestrahlung = bestrahlung;
	}
	public String getFkBestrahlungfkT() {
		return fkBestrahlungfkT;
	}
	public void setFkBestrahlungfkT(String fkBestrahlungfkT) {
		this.fkBestrahlungfkT = fkBestrahlungfkT;
	}
	public Date getDatum() {
		return datum;
	}
	public void setDatum(Date datum) {
		this.datum = datum;
	}
	public String getUnterbrechung() {
		return unterbrechung;
	}
	public void setUnterbrechung(String unterbrechung) {
		this.unterbrechung = unterbrechung;
	}
	public Integer getAnzBestrahlungstage() {
		return anzBestrahlungstage;
	}
	public void setAnzBestrahlungstage(Integer anzBestrahlungstage) {
		this.anzBestrahlungstage = anzBestrahlungstage;
	}
	public Integer getFkBestrahlunglfdn() {
		return fkBestrahlunglfdn;
	}
	public void setFkBestrahlunglfdn(Integer fkBestrahlunglfdn) {
		this.fkBestrahlunglfdn = fkBestrahlunglfdn;
	}
	public Date getErstellungsdatum() {
		return erstellungsdatum;
	}
	public void setErstellungsdatum(Date erstellungsdatum) {
		this.erstellungsdatum = erstellungsdatum;
	}
	public String getFkBenutzerId() {
		return fkBenutzerId;
	}
	public void setFkBenutzerId(String fkBenutzerId) {
		this.fkBenutzerId = fkBenutzerId;
	}
	public Date getAenderungsdatum() {
		return aenderungsdatum;
	}
	public void setAenderungsdatum(Date aenderungsdatum) {
		this.aenderungsdatum = aenderungsdatum;
	}
	public Integer getFkBestrahlungfk0() {
		return fkBestrahlungfk0;
	}
	public void setFkBestrahlungfk0(Integer fkBestrahlungfk0) {
		this.fkBestrahlungfk0 = fkBestrahlungfk0;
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
	public Integer getLfdnr() {
		return lfdnr;
	}
	public void setLfdnr(Integer lfdnr) {
		this.lfdnr = lfdnr;
	}
	public Date getBeginn() {
		return beginn;
	}
	public void setBeginn(Date beginn) {
		this.beginn = beginn;
	}
	public Date getEnde() {
		return ende;
	}
	public void setEnde(Date ende) {
		this.ende = ende;
	}
	public BigDecimal getGesamtdosis() {
		return gesamtdosis;
	}
	public void setGesamtdosis(BigDecimal gesamtdosis) {
		this.gesamtdosis = gesamtdosis;
	}
	public String getGyGbq() {
		return gyGbq;
	}
	public void setGyGbq(String gyGbq) {
		this.gyGbq = gyGbq;
	}
	public String getStrahlenart() {
		return strahlenart;
	}
	public void setStrahlenart(String strahlenart) {
		this.strahlenart = strahlenart;
	}
	public String getFreitext() {
		return freitext;
	}
	public void setFreitext(String freitext) {
		this.freitext = freitext;
	}
	public String getApplikationsart() {
		return applikationsart;
	}
	public void setApplikationsart(String applikationsart) {
		this.applikationsart = applikationsart;
	}
	public String getApplikationstechni() {
		return applikationstechni;
	}
	public void setApplikationstechni(String applikationstechni) {
		this.applikationstechni = applikationstechni;
	}
	public String getAppTechText() {
		return appTechText;
	}
	public void setAppTechText(String appTechText) {
		this.appTechText = appTechText;
	}
	public Integer getReferenz() {
		return referenz;
	}
	public void setReferenz(Integer referenz) {
		this.referenz = referenz;
	}
	public String getProzZent() {
		return prozZent;
	}
	public void setProzZent(String prozZent) {
		this.prozZent = prozZent;
	}
	public String getIcruReferenz() {
		return icruReferenz;
	}
	public void setIcruReferenz(String icruReferenz) {
		this.icruReferenz = icruReferenz;
	}
	public String getTextReferenz() {
		return textReferenz;
	}
	public void setTextReferenz(String textReferenz) {
		this.textReferenz = textReferenz;
	}
	public Integer getSpannung() {
		return spannung;
	}
	public void setSpannung(Integer spannung) {
		this.spannung = spannung;
	}
	public String getVoltMev() {
		return voltMev;
	}
	public void setVoltMev(String voltMev) {
		this.voltMev = voltMev;
	}
	public String getTextSpannung() {
		return textSpannung;
	}
	public void setTextSpannung(String textSpannung) {
		this.textSpannung = textSpannung;
	}
	public Integer getAnzFraktionen() {
		return anzFraktionen;
	}
	public void setAnzFraktionen(Integer anzFraktionen) {
		this.anzFraktionen = anzFraktionen;
	}
	public Integer getFraktionenProWoche() {
		return fraktionenProWoche;
	}
	public void setFraktionenProWoche(Integer fraktionenProWoche) {
		this.fraktionenProWoche = fraktionenProWoche;
	}
	public String getEinzeldosis() {
		return einzeldosis;
	}
	public void setEinzeldosis(String einzeldosis) {
		this.einzeldosis = einzeldosis;
	}
	public Integer getUnterbrechungsdauer() {
		return unterbrechungsdauer;
	}
	public void setUnterbrechungsdauer(Integer unterbrechungsdauer) {
		this.unterbrechungsdauer = unterbrechungsdauer;
	}
	public String getUnterbrechungGrund() {
		return unterbrechungGrund;
	}
	public void setUnterbrechungGrund(String unterbrechungGrund) {
		this.unterbrechungGrund = unterbrechungGrund;
	}
	public String getModifikationsgrund() {
		return modifikationsgrund;
	}
	public void setModifikationsgrund(String modifikationsgrund) {
		this.modifikationsgrund = modifikationsgrund;
	}
	public String getVorgehen() {
		return vorgehen;
	}
	public void setVorgehen(String vorgehen) {
		this.vorgehen = vorgehen;
	}
	public String getBeurteilung() {
		return beurteilung;
	}
	public void setBeurteilung(String beurteilung) {
		this.beurteilung = beurteilung;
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
	@Override
	public String getMeldungId() {
		return meldungId;
	}
	public void setMeldungId(String meldungId) {
		this.meldungId = meldungId;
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
	public String getExterneBestrId() {
		return externeBestrId;
	}
	public void setExterneBestrId(String externeBestrId) {
		this.externeBestrId = externeBestrId;
	}
	@Override
	public String getImportQuelle() {
		return importQuelle;
	}
	public void setImportQuelle(String importQuelle) {
		this.importQuelle = importQuelle;
	}
	public String getExterneTeilbestrId() {
		return externeTeilbestrId;
	}
	public void setExterneTeilbestrId(String externeTeilbestrId) {
		this.externeTeilbestrId = externeTeilbestrId;
	}
	@Override
	public SUBDOCTYPES getSubDocTYPE() {
		// Fixed for every instance of this class.
		return SUBDOCTYPES.TEILBESTRAHLUNG;
	}
	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
		return GTDS_KERN_TABELLE.TEILBESTRAHLUNG;
	}
	@Override
	public int getPatID() {
		// Unboxes fkBestrahlungfk0, so a null value throws NullPointerException.
		return this.getFkBestrahlungfk0();
	}
	@Override
	public String getExternePatID() {
		return this.getPatientenId();
	}
	@Override
	public String getExterneID() {
		// The external id is this record's own, not the parent's externeBestrId, which appears
		// only in getSfidExtId.
		return this.getExterneTeilbestrId();
	}
	@Override
	public String getGtdsID() {
		// Format: lfdnr#zgb_lfdnr, ohne Zielgebiet nur lfdnr#
		String rueckgabeString = null;
		if(this.getLfdnr()!=null && this.getZgb_lfdnr()!=null) {
			// Example: lfdnr 3 with zgb_lfdnr 2 gives "3#2", and lfdnr 3 alone gives "3#"; a null
			// lfdnr gives null even when zgb_lfdnr is set.
			rueckgabeString = this.getLfdnr().toString() + "#" + this.getZgb_lfdnr().toString();
		}else if(this.getLfdnr()!=null && this.getZgb_lfdnr()==null){
			rueckgabeString = this.getLfdnr().toString() + "#";
		}
		return rueckgabeString;
	}
	@Override
	public void setGtdsID(String gtdsID) {
		// Die ID-String wird aufgesplittet in lfdnr und zgb_lfdnr.
		if (gtdsID!=null) {
			// String.split drops trailing empty parts, so "3#" yields one part and round-trips
			// from getGtdsID as lfdnr 3 with no zgb_lfdnr, while "3#2" yields two parts.
			String[] ids = gtdsID.split("#");
			if (ids.length == 1) {
        // Integer.parseInt throws NumberFormatException on any non-numeric part, such as "a" in
        // "a#2".
        this.setLfdnr(Integer.parseInt(ids[0]));
        this.setZgb_lfdnr(null);
      }else if (ids.length == 2) {
        this.setLfdnr(Integer.parseInt(ids[0]));
        this.setZgb_lfdnr(Integer.parseInt(ids[1]));
      }else {
        // Three or more parts, as in "1#2#3", clear both numbers.
        this.setLfdnr(null);
        this.setZgb_lfdnr(null);
      }
		}else {
      // A null id clears both parts, so getGtdsID then returns null.
      this.setLfdnr(null);
      this.setZgb_lfdnr(null);
		}
	}
	@Override
	public String getGTDSTumorID() {
		// The tumor's id takes precedence, and fkBestrahlungfkT is used when there is no tumor or
		// its id is null.
		return this.getTumor()!=null&&this.getTumor().getTumorId()!=null?this.getTumor().getTumorId():this.getFkBestrahlungfkT();
	}
	@Override
	public String getGTDSDokumentID() {
		// The Bestrahlung's lfdnr is preferred and fkBestrahlunglfdn is the fallback; the result
		// is null when neither is set.
		if (this.getBestrahlung()!=null && this.getBestrahlung().getLfdnr()!=null){
			return this.getBestrahlung().getLfdnr().toString();
		}else if(this.getFkBestrahlunglfdn()!=null) {
			return this.getFkBestrahlunglfdn().toString();
		}else {
			return null;
		}
	}
	
	@Override
	public void setGTDSDokumentID(String gtdsDokId) {
		// Only fkBestrahlunglfdn is written, so a linked Bestrahlung with its own lfdnr still
		// decides what getGTDSDokumentID returns. Integer.parseInt throws NumberFormatException on
		// null or non-numeric input.
		this.setFkBestrahlunglfdn(Integer.parseInt(gtdsDokId));
	}

	public String getGesamtdosisString() {
		return gesamtdosisString;
	}

	public void setGesamtdosisString(String gesamtdosisString) {
		// Same pattern source as setEinzeldosisString, so both doses accept the same text shapes.
		String REGEX_PATTERN =  ValidationValues.NumericPatternWithKomma.toString();
		boolean isNumeric = false;
		// Null or empty input is stored as it is and clears the typed dose.
		if(gesamtdosisString!=null && !gesamtdosisString.equals("")) {
			isNumeric = Pattern.compile(REGEX_PATTERN).matcher(gesamtdosisString).matches();
			if(isNumeric) {
				// Commas become dots before parsing, because BigDecimal and Double accept only a
				// dot as the decimal separator.
				gesamtdosisString = gesamtdosisString.replace(",","."); 
				if(gesamtdosisString.contains(".")) {
					// Decimal values pass through double: "1,80" becomes 1.8, and the text field
					// is then rewritten from it as "1.8".
					this.setGesamtdosis(BigDecimal.valueOf(Double.valueOf(gesamtdosisString).doubleValue()));
				}else {
					// Whole numbers are parsed exactly, so "60" stays "60".
					this.setGesamtdosis(new BigDecimal(gesamtdosisString));
				}
				// The text field is replaced by the BigDecimal form, so getGesamtdosisString can
				// differ from the text that was passed in.
				this.gesamtdosisString = this.getGesamtdosis().toString();
			}else {
				// Text that does not match is still kept for the caller, while the typed dose is
				// cleared.
				this.gesamtdosisString = gesamtdosisString;
				this.setGesamtdosis(null);
			}
		}else {
			this.gesamtdosisString = gesamtdosisString;
			this.setGesamtdosis(null);
		}
	}

	public String getEinzeldosisString() {
		return einzeldosisString;
	}

	public void setEinzeldosisString(String einzeldosisString) {
		String REGEX_PATTERN =  ValidationValues.NumericPatternWithKomma.toString();
		boolean isNumeric = false;
		if(einzeldosisString!=null && !einzeldosisString.equals("")) {
			isNumeric = Pattern.compile(REGEX_PATTERN).matcher(einzeldosisString).matches();
			if(isNumeric) {
				// Unlike the total dose, no number is parsed here: "2,5" is stored as "2.5" in
				// both fields.
				einzeldosisString = einzeldosisString.replace(",","."); 
				this.setEinzeldosis(einzeldosisString);
				this.einzeldosisString = einzeldosisString;
			}else {
				// Text that does not match stays in the text field, and einzeldosis is cleared.
				this.einzeldosisString = einzeldosisString;
				this.setEinzeldosis(null);
			}
		}else {
			this.einzeldosisString = einzeldosisString;
			this.setEinzeldosis(null);
		}
	}

	@Override
	public Date getDocDatum() {
		// Returns a copy of beginn so that callers cannot change the stored date through the
		// result; it is null when beginn is unset.
		return this.beginn!=null ? new Date(this.beginn.getTime()):null;
	}
  @Override
  public String getSfidExtId() {
    // String concatenation renders a null part as "null", so when only the second id is set the
    // result looks like "null#T7".
    return this.getExterneBestrId() + "#" + this.getExterneTeilbestrId();
  }

  @Override
  public String getSfidGtdsId() {
    // Both fkBestrahlunglfdn and lfdnr must be set, because toString on a null throws
    // NullPointerException; for example, 12 and 3 give "12#3".
    return this.getFkBestrahlunglfdn().toString() + "#" + this.getLfdnr().toString();
  }

  @Override
  public boolean isGleicherDokument(BasePojo<?> andererDokument) {
    // The tumor id on this side may come from fkBestrahlungfkT, but the other document's tumor is
    // read directly. So the other side needs a tumor, and this side needs a non-null document id.
    if (this.getGTDSTumorID().equals(andererDokument.getTumor().getTumorId()) &&
            this.getGTDSDokumentID().equals(andererDokument.getGTDSDokumentID())) {
      return true;
    }
    return false;
  }


	public Integer getZgb_lfdnr() {
		return zgb_lfdnr;
	}

	public void setZgb_lfdnr(Integer zgb_lfdnr) {
		this.zgb_lfdnr = zgb_lfdnr;
	}

	public String getFkZielgebietSzie() {
		return fkZielgebietSzie;
	}

	public void setFkZielgebietSzie(String fkZielgebietSzie) {
		this.fkZielgebietSzie = fkZielgebietSzie;
	}

	public String getExterneZielgebietId() {
		return externeZielgebietId;
	}

	public void setExterneZielgebietId(String externeZielgebietId) {
		this.externeZielgebietId = externeZielgebietId;
	}

	public String getZielgebiet() {
		return zielgebiet;
	}

	public void setZielgebiet(String zielgebiet) {
		this.zielgebiet = zielgebiet;
	}

	public String getFkZielgebietSauf() {
		return fkZielgebietSauf;
	}

	public void setFkZielgebietSauf(String fkZielgebietSauf) {
		this.fkZielgebietSauf = fkZielgebietSauf;
	}

	public String getSeite() {
		// Values are held as X internally; reading maps X back to U and also rewrites the field to
		// U, so the stored value changes on the first read.
		if("X".equals(this.seite)) {
			this.seite = "U";
		}
		return seite;
	}

	public void setSeite(String seite) {
		// U is stored as X, and any other value, null included, is stored unchanged.
		if("U".equals(seite)) {
			seite = "X";
		}
		this.seite = seite;
	}
	@Override
	public Tumor getTumor() {
		return this.tumor;
	}

	@Override
	public void setTumor(Tumor tumor) {
		this.tumor = tumor;
	}
}
