/*
 * Plain mutable holder for one place-table row: nine String fields, each read and written only
 * through its paired getter and setter, with no checks, so any field may be null. Its property
 * names match the constants of OrtstabelleFields, which describes them.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;

import java.io.Serializable;

public class Ortstabelle extends BasePojo<Ortstabelle> implements Serializable, ImportSubDocumentIFace {

    /**
     * A fixed UID lets serialized objects stay readable after compatible changes to this class; an
     * incompatible change to the field layout needs a new value here.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The getters return exactly what the setters stored, with no trimming or defaults, so an
     * unset field reads back as null.
     */
    private String              ort;
    private String              kreis;
    private String              land;
    private String              okzErgaenz;
    private String              suchOrt;
    private String              okz;
    private String              plz;
    private String              status;
    private String              fkMeldeamtgeschl;
    
	public String getOrt() {
		return ort;
	}
	public void setOrt(String ort) {
		this.ort = ort;
	}
	public String getKreis() {
		return kreis;
	}
	public void setKreis(String kreis) {
		this.kreis = kreis;
	}
	public String getLand() {
		return land;
	}
	public void setLand(String land) {
		this.land = land;
	}
	public String getOkzErgaenz() {
		return okzErgaenz;
	}
	public void setOkzErgaenz(String okzErgaenz) {
		this.okzErgaenz = okzErgaenz;
	}
	public String getSuchOrt() {
		return suchOrt;
	}
	public void setSuchOrt(String suchOrt) {
		this.suchOrt = suchOrt;
	}
	public String getOkz() {
		return okz;
	}
	public void setOkz(String okz) {
		this.okz = okz;
	}
	public String getPlz() {
		return plz;
	}
	public void setPlz(String plz) {
		this.plz = plz;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getFkMeldeamtgeschl() {
		return fkMeldeamtgeschl;
	}
	public void setFkMeldeamtgeschl(String fkMeldeamtgeschl) {
		this.fkMeldeamtgeschl = fkMeldeamtgeschl;
	}
    

   
}
