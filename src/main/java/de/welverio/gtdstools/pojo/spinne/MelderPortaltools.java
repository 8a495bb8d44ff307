/*
 * Holds one Melder record as a bean of address, contact, billing and audit fields, plus an
 * optional list of its Meldungen, and tags itself with the MELDER portal type. It also implements
 * Transferable, so an instance can be passed through Java's data-transfer API as a reference
 * inside the same JVM. Each instance builds its own DataFlavor from the class's
 * local-object-reference MIME type in an instance initializer. getTransferData then hands out the
 * object itself.
 */
package de.welverio.gtdstools.pojo.spinne;

import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.pojo.BasePojo;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;

public class MelderPortaltools extends BasePojo<MelderPortaltools> implements Serializable, Transferable {

	private static final long serialVersionUID = 1L;

	private String externe_arzt_id;
	private String ekr_melder_id;
	private String melder_id;
	private String titel;
	private String name;
	private String vorname;
	private String strasse;
	private String landeskennung;
	private String plz;
	private String ort;
	private String vorwahl;
	private String telefon;
	private String telefax;
	private String email;
	private String kv_nummer;
	private String lanr;
	private String bsnr;
	private String iban;
	private String bic;
	private String iknr;
	private String bankname;
	private String kontoinhaber;
	private String aenderBenutzer;
	private Timestamp aenderDatum;
	private String uebernBennutzer;
	private Timestamp uebernDatum;
	private String aktiv;

	/**
	 * Stays null until setMeldungen is called; the getter returns the stored list itself.
	 */
	private ArrayList<MeldungPortaltools> meldungen;
	/**
	 * Starts false and changes only through its setter.
	 */
	private boolean isNeueMeldungeVorhanden = false;

	/*
	 * Ab hier Implementierung für Transferable - Start
	 */
	private String flavorType = "application/x-java-jvm-local-objectref;class=de.welverio.gtdstools.pojo.spinne.MelderPortaltools";
	/**
	 * Set by the initializer below for every instance; stays null if the DataFlavor constructor
	 * throws ClassNotFoundException, which is only printed.
	 */
	private DataFlavor melderFlavor;
	/**
	 * One-element array that getTransferDataFlavors returns, filled with melderFlavor by the
	 * initializer.
	 */
	private DataFlavor flavors[] = new DataFlavor[1];

	{
		// Runs before the constructor body; DataFlavor parses the MIME type and loads the class
		// named in it, and throws ClassNotFoundException if that class cannot be loaded.
		try {
			melderFlavor = new DataFlavor(flavorType);
			flavors[0] = melderFlavor;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * All data fields start null; only the flag and the flavor set up by the initializer have
	 * values.
	 */
	public MelderPortaltools() {
	}

	public String getExterne_arzt_id() {
		return externe_arzt_id;
	}

	public void setExterne_arzt_id(String externe_arzt_id) {
		this.externe_arzt_id = externe_arzt_id;
	}

	public String getEkr_melder_id() {
		return ekr_melder_id;
	}

	public void setEkr_melder_id(String ekr_melder_id) {
		this.ekr_melder_id = ekr_melder_id;
	}

	public String getMelder_id() {
		return melder_id;
	}

	public void setMelder_id(String melder_id) {
		this.melder_id = melder_id;
	}

	public String getTitel() {
		// Replaces a null title with "" and stores it, so the getter never returns null; getName
		// and getVorname do the same.
		if (titel == null) {
			titel = "";
		}
		return titel;
	}

	public void setTitel(String titel) {
		this.titel = titel;
	}

	public String getName() {
		if (name == null) {
			name = "";
		}
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVorname() {
		if (vorname == null) {
			vorname = "";
		}
		return vorname;
	}

	public void setVorname(String vorname) {
		this.vorname = vorname;
	}

	public String getStrasse() {
		return strasse;
	}

	public void setStrasse(String strasse) {
		this.strasse = strasse;
	}

	public String getLandeskennung() {
		return landeskennung;
	}

	public void setLandeskennung(String landeskennung) {
		this.landeskennung = landeskennung;
	}

	public String getPlz() {
		return plz;
	}

	public void setPlz(String plz) {
		this.plz = plz;
	}

	public String getOrt() {
		return ort;
	}

	public void setOrt(String ort) {
		this.ort = ort;
	}

	public String getVorwahl() {
		return vorwahl;
	}

	public void setVorwahl(String vorwahl) {
		this.vorwahl = vorwahl;
	}

	public String getTelefon() {
		return telefon;
	}

	public void setTelefon(String telefon) {
		this.telefon = telefon;
	}

	public String getTelefax() {
		return telefax;
	}

	public void setTelefax(String telefax) {
		this.telefax = telefax;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getKv_nummer() {
		return kv_nummer;
	}

	public void setKv_nummer(String kv_nummer) {
		this.kv_nummer = kv_nummer;
	}

	public String getLanr() {
		return lanr;
	}

	public void setLanr(String lanr) {
		this.lanr = lanr;
	}

	public String getBsnr() {
		return bsnr;
	}

	public void setBsnr(String bsnr) {
		this.bsnr = bsnr;
	}

	public String getIban() {
		return iban;
	}

	public void setIban(String iban) {
		this.iban = iban;
	}

	public String getBic() {
		return bic;
	}

	public void setBic(String bic) {
		this.bic = bic;
	}

	public String getIknr() {
		return iknr;
	}

	public void setIknr(String iknr) {
		this.iknr = iknr;
	}

	public String getBankname() {
		return bankname;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}

	public String getKontoinhaber() {
		return kontoinhaber;
	}

	public void setKontoinhaber(String kontoinhaber) {
		this.kontoinhaber = kontoinhaber;
	}

	@Override
	public String toString() {
		// Only the id is printed unchanged; for example, id "12" with a null title, Vorname "X"
		// and Name "Y" gives "12,  X Y", and a null id prints as "null".
		return getMelder_id() + ", " + getTitel() + " " + getVorname() + " " + getName();
	}

	public ArrayList<MeldungPortaltools> getMeldungen() {
		return meldungen;
	}

	public void setMeldungen(ArrayList<MeldungPortaltools> meldungen) {
		this.meldungen = meldungen;
	}

	public boolean isNeueMeldungeVorhanden() {
		return isNeueMeldungeVorhanden;
	}

	public void setNeueMeldungeVorhanden(boolean isNeueMeldungeVorhanden) {
		this.isNeueMeldungeVorhanden = isNeueMeldungeVorhanden;
	}

	/*
	 * Ab hier fängt die Implementierung von Transferable an
	 */

	@Override
	public DataFlavor[] getTransferDataFlavors() {
		// Returns the internal array itself, not a copy.
		return flavors;
	}

	@Override
	public boolean isDataFlavorSupported(DataFlavor flavor) {
		// DataFlavor.equals compares the MIME type and the representation class, so a flavor taken
		// from another MelderPortaltools instance also matches.
		return melderFlavor.equals(flavor);
	}

	@Override
	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
		// Any other flavor is rejected; for the supported one, the caller receives this very
		// instance, not a copy.
		if (!isDataFlavorSupported(flavor)) {
			throw new UnsupportedFlavorException(flavor);
		}
		return this;
	}

	/**
	 * @return the melderFlavor
	 */
	public DataFlavor getMelderFlavor() {
		return melderFlavor;
	}

	/*
	 * Hier ist die Implementierung von Transferable zuende.
	 */

	@Override
	public POJO_PORTALTOOLS_TYPE getPortalToolsTyp() {
		// Fixed tag, independent of the field values.
		return POJO_PORTALTOOLS_TYPE.MELDER;
	}

	public String getAenderBenutzer() {
		return aenderBenutzer;
	}

	public void setAenderBenutzer(String aenderBenutzer) {
		this.aenderBenutzer = aenderBenutzer;
	}

	public Timestamp getAenderDatum() {
		return aenderDatum;
	}

	public void setAenderDatum(Timestamp aenderDatum) {
		this.aenderDatum = aenderDatum;
	}

	public String getUebernBennutzer() {
		return uebernBennutzer;
	}

	public void setUebernBennutzer(String uebernBennutzer) {
		this.uebernBennutzer = uebernBennutzer;
	}

	public Timestamp getUebernDatum() {
		return uebernDatum;
	}

	public void setUebernDatum(Timestamp uebernDatum) {
		this.uebernDatum = uebernDatum;
	}

	public String getAktiv() {
		return aktiv;
	}

	public void setAktiv(String aktiv) {
		this.aktiv = aktiv;
	}

}
