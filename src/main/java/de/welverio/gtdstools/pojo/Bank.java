/*
 * Holds one bank record as seventeen plain properties, fifteen strings and two dates, each read
 * and written through a get/set pair with no validation or conversion, so every value, null
 * included, is stored exactly as given. Its property names equal the constant names of BankFields,
 * which pairs each property with an upper-case column name. It extends BasePojo typed on itself
 * and is both Serializable and an ImportSubDocumentIFace.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;

import java.io.Serializable;
import java.util.Date;

public class Bank extends BasePojo<Bank> implements Serializable, ImportSubDocumentIFace {

	/**
	 * Fixed at 1 so instances serialized earlier still deserialize after compatible field changes;
	 * changing it makes existing serialized forms fail with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Date is mutable, and the getter and setter pass the same reference through without copying,
	 * so changing a Date after passing it in or getting it back changes this object too;
	 * erstimportDatum behaves the same way.
	 */
	private Date importDatum;

	private String kennzeichenibanregel;

	private String kennung;

	private String kennzeichenaenderung;

	private String bezeichnung;

	private Date erstimportDatum;

	private String nachfolgeBlz;

	private String institutsnrPan;

	private String kennzeichenpruefziffer;

	private String ort;

	/**
	 * Kept as a String rather than a number, so leading zeros and any other characters survive
	 * unchanged; nachfolgeBlz and plz are plain strings in the same way.
	 */
	private String blz;

	private String blzfuehrend;

	private String loeschabsicht;

	private String kurzbezeichnung;

	private String blzdateiNummer;

	private String bic;

	private String plz;

	public Date getImportDatum() {
		return importDatum;
	}

	public void setImportDatum(Date importDatum) {
		this.importDatum = importDatum;
	}

	public String getKennzeichenibanregel() {
		return kennzeichenibanregel;
	}

	public void setKennzeichenibanregel(String kennzeichenibanregel) {
		this.kennzeichenibanregel = kennzeichenibanregel;
	}

	public String getKennung() {
		return kennung;
	}

	public void setKennung(String kennung) {
		this.kennung = kennung;
	}

	public String getKennzeichenaenderung() {
		return kennzeichenaenderung;
	}

	public void setKennzeichenaenderung(String kennzeichenaenderung) {
		this.kennzeichenaenderung = kennzeichenaenderung;
	}

	public String getBezeichnung() {
		return bezeichnung;
	}

	public void setBezeichnung(String bezeichnung) {
		this.bezeichnung = bezeichnung;
	}

	public Date getErstimportDatum() {
		return erstimportDatum;
	}

	public void setErstimportDatum(Date erstimportDatum) {
		this.erstimportDatum = erstimportDatum;
	}

	public String getNachfolgeBlz() {
		return nachfolgeBlz;
	}

	public void setNachfolgeBlz(String nachfolgeBlz) {
		this.nachfolgeBlz = nachfolgeBlz;
	}

	public String getInstitutsnrPan() {
		return institutsnrPan;
	}

	public void setInstitutsnrPan(String institutsnrPan) {
		this.institutsnrPan = institutsnrPan;
	}

	public String getKennzeichenpruefziffer() {
		return kennzeichenpruefziffer;
	}

	public void setKennzeichenpruefziffer(String kennzeichenpruefziffer) {
		this.kennzeichenpruefziffer = kennzeichenpruefziffer;
	}

	public String getOrt() {
		return ort;
	}

	public void setOrt(String ort) {
		this.ort = ort;
	}

	public String getBlz() {
		return blz;
	}

	public void setBlz(String blz) {
		this.blz = blz;
	}

	public String getBlzfuehrend() {
		return blzfuehrend;
	}

	public void setBlzfuehrend(String blzfuehrend) {
		this.blzfuehrend = blzfuehrend;
	}

	public String getLoeschabsicht() {
		return loeschabsicht;
	}

	public void setLoeschabsicht(String loeschabsicht) {
		this.loeschabsicht = loeschabsicht;
	}

	public String getKurzbezeichnung() {
		return kurzbezeichnung;
	}

	public void setKurzbezeichnung(String kurzbezeichnung) {
		this.kurzbezeichnung = kurzbezeichnung;
	}

	public String getBlzdateiNummer() {
		return blzdateiNummer;
	}

	public void setBlzdateiNummer(String blzdateiNummer) {
		this.blzdateiNummer = blzdateiNummer;
	}

	public String getBic() {
		return bic;
	}

	public void setBic(String bic) {
		this.bic = bic;
	}

	public String getPlz() {
		return plz;
	}

	/**
	 * Like every setter in this class, stores the argument unchecked, so null or an empty string
	 * replaces the previous value.
	 */
	public void setPlz(String plz) {
		this.plz = plz;
	}

}
