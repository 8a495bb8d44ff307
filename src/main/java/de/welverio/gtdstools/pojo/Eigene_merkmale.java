/*
 * Plain data record with a BigDecimal ordering value and six text fields, each read and written
 * through a matching getter and setter.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;

import java.io.Serializable;
import java.math.BigDecimal;

public class Eigene_merkmale extends BasePojo<Eigene_merkmale>  implements Serializable, ImportSubDocumentIFace{
	private static final long serialVersionUID = 1L;
	/**
	 * BigDecimal keeps the ordering value as an exact decimal, with no rounding from floating
	 * point.
	 */
	private BigDecimal ordnung;
	private String textkonserve;
	private String code;
	private String text30;
	private String auflage;
	private String beschreibung;
	private String merkmal;
	
	
	public BigDecimal getOrdnung() {
		return ordnung;
	}
	public void setOrdnung(BigDecimal ordnung) {
		this.ordnung = ordnung;
	}
	public String getTextkonserve() {
		return textkonserve;
	}
	public void setTextkonserve(String textkonserve) {
		this.textkonserve = textkonserve;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getText30() {
		return text30;
	}
	public void setText30(String text30) {
		this.text30 = text30;
	}
	public String getAuflage() {
		return auflage;
	}
	public void setAuflage(String auflage) {
		this.auflage = auflage;
	}
	public String getBeschreibung() {
		return beschreibung;
	}
	public void setBeschreibung(String beschreibung) {
		this.beschreibung = beschreibung;
	}
	public String getMerkmal() {
		return merkmal;
	}
	public void setMerkmal(String merkmal) {
		this.merkmal = merkmal;
	}
	
	@Override
	public String toString() {
		
		// Shows only the description, so an unset description makes this return null rather than
		// text.
		return getBeschreibung();
	}
}
