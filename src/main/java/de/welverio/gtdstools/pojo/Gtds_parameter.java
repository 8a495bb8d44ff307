/*
 * Holds one parameter row as a mutable bean: a parameter text, its value and description, two
 * Integer keys, two user strings and a change date, each read and written only through a plain
 * getter and setter pair with no checks or conversion.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;

import java.io.Serializable;
import java.util.Date;

/**
 * Passes itself as the type argument to BasePojo and is Serializable, so every field added here
 * must also be serializable.
 */
public class Gtds_parameter extends BasePojo<Gtds_parameter> implements Serializable, ImportSubDocumentIFace {

	private static final long serialVersionUID = 1L;

	
	private String pBeschreibung;

	
	/**
	 * Integer rather than int, so null stands for an unset key; callers that unbox it must check
	 * for null first.
	 */
	private Integer fkAbteilungabteil;

	
	private Integer fkMandantid;

	
	private String parameter;

	
	private String wert;

	
	private String benutzerId;

	
	private Date aenderungsdatum;
	
	/**
	 * Unlike the two Integer keys above, this key is held as a String.
	 */
	private String fkBenutzerbenutze;
	

	
    public String getpBeschreibung() {
        return pBeschreibung;
    }

    public void setpBeschreibung(String pBeschreibung) {
        this.pBeschreibung = pBeschreibung;
    }

    
    public Integer getFkAbteilungabteil() {
        return fkAbteilungabteil;
    }

    public void setFkAbteilungabteil(Integer fkAbteilungabteil) {
        this.fkAbteilungabteil = fkAbteilungabteil;
    }

    
    public Integer getFkMandantid() {
        return fkMandantid;
    }

    public void setFkMandantid(Integer fkMandantid) {
        this.fkMandantid = fkMandantid;
    }

    
    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    
    public String getWert() {
        return wert;
    }

    public void setWert(String wert) {
        this.wert = wert;
    }

    
    public String getBenutzerId() {
        return benutzerId;
    }

    public void setBenutzerId(String benutzerId) {
        this.benutzerId = benutzerId;
    }

    
    /**
     * Returns the stored Date instance itself, so a caller that mutates it also changes this
     * object's change date.
     */
    public Date getAenderungsdatum() {
        return aenderungsdatum;
    }

    public void setAenderungsdatum(Date aenderungsdatum) {
        this.aenderungsdatum = aenderungsdatum;
    }

    
    public String getFkBenutzerbenutze() {
        return fkBenutzerbenutze;
    }

    public void setFkBenutzerbenutze(String fkBenutzerbenutze) {
        this.fkBenutzerbenutze = fkBenutzerbenutze;
    }

	
}
