/*
 * Bean holding one department record with its contact, address, bank and reference-key columns,
 * plus the ImportSubDocumentIFace contract and AWT drag-and-drop support. Each constructor builds
 * a JVM-local DataFlavor for this class and stores it in a one-element array, which the
 * Transferable methods then consult; a transfer hands over the very same instance rather than a
 * copy. Of the interface's identifiers only getGtdsID yields a value, derived from abteilungId,
 * while the other ID getters return null or 0. The optional Tumor link is set by the one-argument
 * constructor or by setTumor.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

public class Abteilung extends BasePojo<Abteilung> implements Serializable, ImportSubDocumentIFace, Transferable {

	private static final long serialVersionUID = 1L;
	
	// Flavors Of This Class 
	private String flavorType = "application/x-java-jvm-local-objectref;class=de.welverio.gtdstools.pojo.Abteilung"; 
	/**
	 * Built per instance by initFlavor; DataFlavor.equals compares MIME type and representation
	 * class, so flavors built by different Abteilung instances are equal.
	 */
	private DataFlavor abteilungFlavor;
	/**
	 * Single-slot array filled by initFlavor and returned as is by getTransferDataFlavors, so a
	 * caller that writes into it changes this object's flavor list.
	 */
	private DataFlavor[] flavors = new DataFlavor[1];

	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
		// Fixed table identifier, the same for every instance.
		return GTDS_KERN_TABELLE.ABTEILUNG;
	}
	@Override
	public int getPatID() {
		// Returns 0 rather than a patient number; the identifier getters that follow, up to
		// getDocDatum, return null, apart from getGtdsID.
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
		// Converts the Integer key to text, e.g. abteilungId 42 gives "42"; with no id set the
		// result is null.
		return this.getAbteilungId()!=null?this.getAbteilungId().toString():null;
	}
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
	 * Optional link to a Tumor, set through the one-argument constructor or setTumor and returned
	 * by getTumor; nothing else in this class reads it.
	 */
	private Tumor tumor;
	private String gkrAbrechnungstyp;
	private String kuerzel;
	private String vzweckBogen;
	private String abteilung;
	private String kontonummer;
	private String landeskennung;
	private Integer fkArztarztId;
	private String fkOrtstabelleokz;
	private String telefon;
	private String zugriffsumfang;
	private String krankenhaus;
	private String email;
	private Integer dubletteVonId;
	private String ansprechGeschlecht;
	private String vorwahl;
	private String ansprechVorname;
	private String ansprechName;
	private String kvNummer;
	private String strasse;
	private Integer fkMandantid;
	private Integer buchhaltungId;
	private String orgTyp;
	private String postfach;
	private Integer abteilungId;
	private String bezirk;
	private String kontoinhaber;
	private String fkBankblz;
	private String fkBenutzerbenutze;
	private String ort;
	private Integer fkKrankenhausId;
	private String plzPostfach;
	private String kurzbezeichnung;
	private String iban;
	private String bemerkung;
	private Date aenderungsdatum;
	private String bic;
	private String telefax;
	private String aktiv;
	private String ansprechTitel;
	private String plz;
	

	public Abteilung(Tumor tumor) {
		this.setTumor(tumor);
		try {
			initFlavor();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Every constructor has to call initFlavor, because the Transferable methods rely on the
	 * flavor fields it fills.
	 */
	public Abteilung(){
		try {
			initFlavor();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
	/**
	 * new DataFlavor(String) parses the MIME type and loads the class named in its class
	 * parameter, hence the ClassNotFoundException; if that fails the constructor only prints the
	 * exception and both flavor fields stay null.
	 */
	private void initFlavor() throws  ClassNotFoundException{
		abteilungFlavor = new DataFlavor(flavorType);
		flavors[0] = abteilungFlavor;
	}

	@Override
	public Tumor getTumor() {
		return tumor;
	}
	@Override
	public void setTumor(Tumor tumor) {
		this.tumor = tumor;
	}
	public String getGkrAbrechnungstyp() {
		return gkrAbrechnungstyp;
	}
	public void setGkrAbrechnungstyp(String gkrAbrechnungstyp) {
		this.gkrAbrechnungstyp = gkrAbrechnungstyp;
	}
	public String getKuerzel() {
		return kuerzel;
	}
	public void setKuerzel(String kuerzel) {
		this.kuerzel = kuerzel;
	}
	public String getVzweckBogen() {
		return vzweckBogen;
	}
	public void setVzweckBogen(String vzweckBogen) {
		this.vzweckBogen = vzweckBogen;
	}
	public String getAbteilung() {
		return abteilung;
	}
	public void setAbteilung(String abteilung) {
		this.abteilung = abteilung;
	}
	public String getKontonummer() {
		return kontonummer;
	}
	public void setKontonummer(String kontonummer) {
		this.kontonummer = kontonummer;
	}
	public String getLandeskennung() {
		return landeskennung;
	}
	public void setLandeskennung(String landeskennung) {
		this.landeskennung = landeskennung;
	}
	public Integer getFkArztarztId() {
		return fkArztarztId;
	}
	public void setFkArztarztId(Integer fkArztarztId) {
		this.fkArztarztId = fkArztarztId;
	}
	public String getFkOrtstabelleokz() {
		return fkOrtstabelleokz;
	}
	public void setFkOrtstabelleokz(String fkOrtstabelleokz) {
		this.fkOrtstabelleokz = fkOrtstabelleokz;
	}
	public String getTelefon() {
		return telefon;
	}
	public void setTelefon(String telefon) {
		this.telefon = telefon;
	}
	public String getZugriffsumfang() {
		return zugriffsumfang;
	}
	public void setZugriffsumfang(String zugriffsumfang) {
		this.zugriffsumfang = zugriffsumfang;
	}
	public String getKrankenhaus() {
		return krankenhaus;
	}
	public void setKrankenhaus(String krankenhaus) {
		this.krankenhaus = krankenhaus;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public Integer getDubletteVonId() {
		return dubletteVonId;
	}
	public void setDubletteVonId(Integer dubletteVonId) {
		this.dubletteVonId = dubletteVonId;
	}
	public String getAnsprechGeschlecht() {
		return ansprechGeschlecht;
	}
	public void setAnsprechGeschlecht(String ansprechGeschlecht) {
		this.ansprechGeschlecht = ansprechGeschlecht;
	}
	public String getVorwahl() {
		return vorwahl;
	}
	public void setVorwahl(String vorwahl) {
		this.vorwahl = vorwahl;
	}
	public String getAnsprechVorname() {
		return ansprechVorname;
	}
	public void setAnsprechVorname(String ansprechVorname) {
		this.ansprechVorname = ansprechVorname;
	}
	public String getAnsprechName() {
		return ansprechName;
	}
	public void setAnsprechName(String ansprechName) {
		this.ansprechName = ansprechName;
	}
	public String getKvNummer() {
		return kvNummer;
	}
	public void setKvNummer(String kvNummer) {
		this.kvNummer = kvNummer;
	}
	public String getStrasse() {
		return strasse;
	}
	public void setStrasse(String strasse) {
		this.strasse = strasse;
	}
	public Integer getFkMandantid() {
		return fkMandantid;
	}
	public void setFkMandantid(Integer fkMandantid) {
		this.fkMandantid = fkMandantid;
	}
	public Integer getBuchhaltungId() {
		return buchhaltungId;
	}
	public void setBuchhaltungId(Integer buchhaltungId) {
		this.buchhaltungId = buchhaltungId;
	}
	public String getOrgTyp() {
		return orgTyp;
	}
	public void setOrgTyp(String orgTyp) {
		this.orgTyp = orgTyp;
	}
	public String getPostfach() {
		return postfach;
	}
	public void setPostfach(String postfach) {
		this.postfach = postfach;
	}
	public Integer getAbteilungId() {
		return abteilungId;
	}
	public void setAbteilungId(Integer abteilungId) {
		this.abteilungId = abteilungId;
	}
	public String getBezirk() {
		return bezirk;
	}
	public void setBezirk(String bezirk) {
		this.bezirk = bezirk;
	}
	public String getKontoinhaber() {
		return kontoinhaber;
	}
	public void setKontoinhaber(String kontoinhaber) {
		this.kontoinhaber = kontoinhaber;
	}
	public String getFkBankblz() {
		return fkBankblz;
	}
	public void setFkBankblz(String fkBankblz) {
		this.fkBankblz = fkBankblz;
	}
	public String getFkBenutzerbenutze() {
		return fkBenutzerbenutze;
	}
	public void setFkBenutzerbenutze(String fkBenutzerbenutze) {
		this.fkBenutzerbenutze = fkBenutzerbenutze;
	}
	public String getOrt() {
		return ort;
	}
	public void setOrt(String ort) {
		this.ort = ort;
	}
	public Integer getFkKrankenhausId() {
		return fkKrankenhausId;
	}
	public void setFkKrankenhausId(Integer fkKrankenhausId) {
		this.fkKrankenhausId = fkKrankenhausId;
	}
	public String getPlzPostfach() {
		return plzPostfach;
	}
	public void setPlzPostfach(String plzPostfach) {
		this.plzPostfach = plzPostfach;
	}
	public String getKurzbezeichnung() {
		return kurzbezeichnung;
	}
	public void setKurzbezeichnung(String kurzbezeichnung) {
		this.kurzbezeichnung = kurzbezeichnung;
	}
	public String getIban() {
		return iban;
	}
	public void setIban(String iban) {
		this.iban = iban;
	}
	public String getBemerkung() {
		return bemerkung;
	}
	public void setBemerkung(String bemerkung) {
		this.bemerkung = bemerkung;
	}
	public Date getAenderungsdatum() {
		return aenderungsdatum;
	}
	/**
	 * Accepts only a java.sql.Timestamp but stores it in a java.util.Date field, its superclass,
	 * so getAenderungsdatum hands back the same Timestamp object typed as Date.
	 */
	public void setAenderungsdatum(Timestamp aenderungsdatum) {
		this.aenderungsdatum = aenderungsdatum;
	}
	public String getBic() {
		return bic;
	}
	public void setBic(String bic) {
		this.bic = bic;
	}
	public String getTelefax() {
		return telefax;
	}
	public void setTelefax(String telefax) {
		this.telefax = telefax;
	}
	public String getAktiv() {
		return aktiv;
	}
	public void setAktiv(String aktiv) {
		this.aktiv = aktiv;
	}
	public String getAnsprechTitel() {
		return ansprechTitel;
	}
	public void setAnsprechTitel(String ansprechTitel) {
		this.ansprechTitel = ansprechTitel;
	}

	public String getPlz() {
		return plz;
	}

	public void setPlz(String plz) {
		this.plz = plz;
	}

	@Override
	public DataFlavor[] getTransferDataFlavors() {
		return flavors;
	}
	@Override
	public boolean isDataFlavorSupported(DataFlavor flavor) {
		// Compares with equals rather than identity, so a flavor built elsewhere from the same
		// MIME string is accepted.
		return (abteilungFlavor.equals(flavor));
	}
	
	@Override
	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
		// For the supported flavor the receiver gets this very object, in line with the JVM-local
		// reference MIME type; any other flavor raises UnsupportedFlavorException, as the
		// Transferable contract requires.
		if (isDataFlavorSupported(flavor)) {
			return this;
		}
		throw new UnsupportedFlavorException(flavor);
	}
	
	@Override
	public String toString() {
		// String concatenation prints unset fields as "null", e.g. id 7 with nothing else set
		// gives "7 null null null, null"; title, first and last name are separated by spaces and
		// the KV number follows a comma.
		return this.abteilungId+" "+this.ansprechTitel+" "+this.ansprechVorname+" "+this.ansprechName+", "+this.kvNummer;
	}
	

	
}
