/*
 * Carries one record as a mutable bean whose fields match the constants listed in
 * Aa_diagnosesicherungFields, and maps it onto the identity methods that BasePojo requires. The
 * running number lfdnr doubles as the GTDS id in string form, and fkPatId supplies the patient id.
 * The tumor id comes from the linked Tumor object when it has one, otherwise from fkTumorId.
 * getSfidGtdsId and getSfidExtId route through getGtdsID and getExterneID, so changing either of
 * those changes the matching Sfid value as well. Most other interface getters return null and read
 * no field.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;

import java.io.Serializable;
import java.util.Date;

public class Aa_diagnosesicherung extends BasePojo<Aa_diagnosesicherung> implements Serializable {
		
	/**
	 * Java serialization compares this value when reading, so changing it makes previously
	 * serialized instances fail to load.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Sets the tumor up front; getGTDSTumorID prefers its id.
	 */
	public Aa_diagnosesicherung(Tumor tu) {
		
		super();
		this.setTumor(tu);
				
	}
	
	/**
	 * Leaves tumor null, so getGTDSTumorID uses fkTumorId until setTumor is called.
	 */
	public Aa_diagnosesicherung(){
		super();
	}
	
    /**
     * Read by getPatID, which turns it into a primitive int, so it has to be set before that call.
     */
    private java.lang.Integer fkPatId;
    
    /**
     * Fallback tumor id for getGTDSTumorID, used only when tumor is null or carries a null id.
     */
    private java.lang.String fkTumorId;
    
    private java.lang.Integer fkVerlauflfdnr;
    
    private java.lang.Integer fkAbteilungId;
    
    private java.lang.String befundNr2;
    
    private java.lang.String endosk;
    
    private java.lang.String befundNr1;
    
    private java.lang.String radiol;
    
    private java.lang.String artDesAnderen;
    
    private java.lang.String chirurgischMinimal;
    
    private java.lang.String aenderbenutzer;
    
    private java.lang.String hoechsteAussagekraft;
    
    private java.lang.String chirurgisch;
    
    private java.lang.String erstellbenutzer;
    
    private java.lang.String mrt;
    
    private java.lang.String sonogr;
    
    private java.lang.Integer zytAbteilungId;
    
    private java.lang.String roentgen;
    
    private java.lang.String ort;
    
    private java.lang.String zytOrt;
    
    private java.lang.String chirurgischKonventionell;
    
    private java.sql.Timestamp erstellungsdatum;
    
    private java.lang.String zytol;
    
    private java.lang.String zytBefundNr2;
    
    private java.lang.String zytBefundNr1;
    
    private java.lang.String klinisch;
    
    private java.lang.String herkunft;
    
    private java.sql.Timestamp aenderungsdatum;
    
    private java.lang.String ct;
    
    private java.lang.String andere;
    
    private java.lang.String labor;
    
    private java.lang.String nuklear;
    
    private java.lang.String histol;
    
    private java.lang.String autopt;
    
    /**
     * Backs the string GTDS id: getGtdsID renders it with toString and setGtdsID parses it back,
     * so 17 becomes "17" and "17" becomes 17.
     */
    private java.lang.Integer lfdnr;
    
    /**
     * Optional link set by the one-argument constructor or setTumor; it takes precedence over
     * fkTumorId in getGTDSTumorID and has no constant in Aa_diagnosesicherungFields.
     */
    private Tumor tumor;
    

    public java.lang.Integer getFkPatId() {
        return fkPatId;
    }

    public void setFkPatId(java.lang.Integer fkPatId) {
        this.fkPatId = fkPatId;
    }

    public java.lang.String getFkTumorId() {
        return fkTumorId;
    }

    public void setFkTumorId(java.lang.String fkTumorId) {
        this.fkTumorId = fkTumorId;
    }

    public java.lang.Integer getFkVerlauflfdnr() {
        return fkVerlauflfdnr;
    }

    public void setFkVerlauflfdnr(java.lang.Integer fkVerlauflfdnr) {
        this.fkVerlauflfdnr = fkVerlauflfdnr;
    }

    public java.lang.Integer getFkAbteilungId() {
        return fkAbteilungId;
    }

    public void setFkAbteilungId(java.lang.Integer fkAbteilungId) {
        this.fkAbteilungId = fkAbteilungId;
    }

    public java.lang.String getBefundNr2() {
        return befundNr2;
    }

    public void setBefundNr2(java.lang.String befundNr2) {
        this.befundNr2 = befundNr2;
    }

    public java.lang.String getEndosk() {
        return endosk;
    }

    public void setEndosk(java.lang.String endosk) {
        this.endosk = endosk;
    }

    public java.lang.String getBefundNr1() {
        return befundNr1;
    }

    public void setBefundNr1(java.lang.String befundNr1) {
        this.befundNr1 = befundNr1;
    }

    public java.lang.String getRadiol() {
        return radiol;
    }

    public void setRadiol(java.lang.String radiol) {
        this.radiol = radiol;
    }

    public java.lang.String getArtDesAnderen() {
        return artDesAnderen;
    }

    public void setArtDesAnderen(java.lang.String artDesAnderen) {
        this.artDesAnderen = artDesAnderen;
    }

    public java.lang.String getChirurgischMinimal() {
        return chirurgischMinimal;
    }

    public void setChirurgischMinimal(java.lang.String chirurgischMinimal) {
        this.chirurgischMinimal = chirurgischMinimal;
    }

    public java.lang.String getAenderbenutzer() {
        return aenderbenutzer;
    }

    public void setAenderbenutzer(java.lang.String aenderbenutzer) {
        this.aenderbenutzer = aenderbenutzer;
    }

    public java.lang.String getHoechsteAussagekraft() {
        return hoechsteAussagekraft;
    }

    public void setHoechsteAussagekraft(java.lang.String hoechsteAussagekraft) {
        this.hoechsteAussagekraft = hoechsteAussagekraft;
    }

    public java.lang.String getChirurgisch() {
        return chirurgisch;
    }

    public void setChirurgisch(java.lang.String chirurgisch) {
        this.chirurgisch = chirurgisch;
    }

    public java.lang.String getErstellbenutzer() {
        return erstellbenutzer;
    }

    public void setErstellbenutzer(java.lang.String erstellbenutzer) {
        this.erstellbenutzer = erstellbenutzer;
    }

    public java.lang.String getMrt() {
        return mrt;
    }

    public void setMrt(java.lang.String mrt) {
        this.mrt = mrt;
    }

    public java.lang.String getSonogr() {
        return sonogr;
    }

    public void setSonogr(java.lang.String sonogr) {
        this.sonogr = sonogr;
    }

    public java.lang.Integer getZytAbteilungId() {
        return zytAbteilungId;
    }

    public void setZytAbteilungId(java.lang.Integer zytAbteilungId) {
        this.zytAbteilungId = zytAbteilungId;
    }

    public java.lang.String getRoentgen() {
        return roentgen;
    }

    public void setRoentgen(java.lang.String roentgen) {
        this.roentgen = roentgen;
    }

    public java.lang.String getOrt() {
        return ort;
    }

    public void setOrt(java.lang.String ort) {
        this.ort = ort;
    }

    public java.lang.String getZytOrt() {
        return zytOrt;
    }

    public void setZytOrt(java.lang.String zytOrt) {
        this.zytOrt = zytOrt;
    }

    public java.lang.String getChirurgischKonventionell() {
        return chirurgischKonventionell;
    }

    public void setChirurgischKonventionell(java.lang.String chirurgischKonventionell) {
        this.chirurgischKonventionell = chirurgischKonventionell;
    }

    public java.sql.Timestamp getErstellungsdatum() {
        return erstellungsdatum;
    }

    public void setErstellungsdatum(java.sql.Timestamp erstellungsdatum) {
        this.erstellungsdatum = erstellungsdatum;
    }

    public java.lang.String getZytol() {
        return zytol;
    }

    public void setZytol(java.lang.String zytol) {
        this.zytol = zytol;
    }

    public java.lang.String getZytBefundNr2() {
        return zytBefundNr2;
    }

    public void setZytBefundNr2(java.lang.String zytBefundNr2) {
        this.zytBefundNr2 = zytBefundNr2;
    }

    public java.lang.String getZytBefundNr1() {
        return zytBefundNr1;
    }

    public void setZytBefundNr1(java.lang.String zytBefundNr1) {
        this.zytBefundNr1 = zytBefundNr1;
    }

    public java.lang.String getKlinisch() {
        return klinisch;
    }

    public void setKlinisch(java.lang.String klinisch) {
        this.klinisch = klinisch;
    }

    /**
     * Unlike the plain getters around it, this one overrides a BasePojo method, so code working
     * with the base type reads herkunft through it.
     */
    @Override
	public java.lang.String getHerkunft() {
        return herkunft;
    }

    public void setHerkunft(java.lang.String herkunft) {
        this.herkunft = herkunft;
    }

    public java.sql.Timestamp getAenderungsdatum() {
        return aenderungsdatum;
    }

    public void setAenderungsdatum(java.sql.Timestamp aenderungsdatum) {
        this.aenderungsdatum = aenderungsdatum;
    }

    public java.lang.String getCt() {
        return ct;
    }

    public void setCt(java.lang.String ct) {
        this.ct = ct;
    }

    public java.lang.String getAndere() {
        return andere;
    }

    public void setAndere(java.lang.String andere) {
        this.andere = andere;
    }

    public java.lang.String getLabor() {
        return labor;
    }

    public void setLabor(java.lang.String labor) {
        this.labor = labor;
    }

    public java.lang.String getNuklear() {
        return nuklear;
    }

    public void setNuklear(java.lang.String nuklear) {
        this.nuklear = nuklear;
    }

    public java.lang.String getHistol() {
        return histol;
    }

    public void setHistol(java.lang.String histol) {
        this.histol = histol;
    }

    public java.lang.String getAutopt() {
        return autopt;
    }

    public void setAutopt(java.lang.String autopt) {
        this.autopt = autopt;
    }

    public java.lang.Integer getLfdnr() {
        return lfdnr;
    }

    public void setLfdnr(java.lang.Integer lfdnr) {
        this.lfdnr = lfdnr;
    }

	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
		
		return null;
	}

	@Override
	public int getPatID() {
		
		// Auto-unboxing turns the Integer into the int result, so a still-null fkPatId throws
		// NullPointerException here instead of yielding a default.
		return this.getFkPatId();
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

	/**
	 * Gives null rather than the text "null" when lfdnr is unset, so a missing number stays
	 * distinguishable from a stored one.
	 */
	@Override
	public String getGtdsID() {
		
		return this.getLfdnr() != null ? this.getLfdnr().toString() : null;
	}

	@Override
	public void setGtdsID(String gtdsID) {
		
		// Null clears lfdnr; otherwise the text is parsed as a decimal int, so "42" stores 42 and
		// getGtdsID returns "42" again. Leading zeros are lost, so "007" comes back as "7". Input
		// like "4a" or "" throws NumberFormatException before the setter runs, leaving lfdnr
		// unchanged.
		this.setLfdnr(gtdsID == null ? null : new Integer(gtdsID));
		
	}

	/**
	 * With tumor id "T1" and fkTumorId "T2" the result is "T1"; with no tumor, or a tumor whose id
	 * is null, it is "T2"; with both missing it is null.
	 */
	@Override
	public String getGTDSTumorID() {
		
		// Prefers the linked tumor's id and falls back to fkTumorId when there is no tumor or
		// its id is null.
		return this.getTumor() != null && this.getTumor().getTumorId() != null ? this.getTumor().getTumorId() : this.getFkTumorId();
	}

	@Override
	public String getGTDSDokumentID() {
		
		return null;
	}

	@Override
	public void setGTDSDokumentID(String gtdsDokId) {
		
	}

	@Override
	public Date getDocDatum() {
		
		return null;
	}

	/**
	 * Delegates to getExterneID, which returns null in this class, so this result is null as well.
	 */
	@Override
	public String getSfidExtId() {
		
		return this.getExterneID();
	}

	/**
	 * Same value as getGtdsID: the decimal text of lfdnr, or null when it is unset.
	 */
	@Override
	public String getSfidGtdsId() {
		
		return this.getGtdsID();
	}

	/**
	 * getGTDSTumorID reads the tumor through this getter rather than the field, so overriding it
	 * also changes the tumor id that method reports.
	 */
	@Override
	public Tumor getTumor() {
		
		return this.tumor;
	}

	/**
	 * Passing null unlinks the tumor, and getGTDSTumorID then falls back to fkTumorId.
	 */
	@Override
	public void setTumor(Tumor tumor) {
		
		this.tumor = tumor;
	}

}
