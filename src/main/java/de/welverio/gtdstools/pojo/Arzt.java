/*
 * Holds one doctor record as a bean of nullable column values, with an optional link to a Tumor.
 * It exposes the record to the import framework as a sub-document of the ARZT core table, whose
 * GTDS id is arztId. It also implements AWT data transfer with a single JVM-local object flavor,
 * so a transfer hands over this very instance. Both constructors build that flavor in initFlavor,
 * which depends on the flavorType and flavors field initializers having run first. Java runs
 * instance initializers before any constructor body, wherever they appear in the source.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.io.Serializable;
import java.sql.Date;

	public class Arzt extends BasePojo<Arzt> implements Serializable, ImportSubDocumentIFace, Transferable {
		
	    /**
	     * Builds the flavor from flavorType and stores it in the only slot of flavors. The
	     * DataFlavor constructor loads the class named in the MIME type and throws
	     * ClassNotFoundException if it cannot. The constructors catch that, print the trace and
	     * carry on, leaving arztFlavor null and the flavors slot empty.
	     */
	    private void initFlavor() throws ClassNotFoundException{
	    	arztFlavor = new DataFlavor(flavorType);
	    	flavors[0] = arztFlavor;
	    }

		 
	 	/**
	 	 * Stores the tumor link before building the flavor; a null tumor is kept as given.
	 	 */
	 	public Arzt(Tumor tumor){ 
	 		this.setTumor(tumor);
			try {
				this.initFlavor();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
	 	}

	 	/**
	 	 * Creates the record without a tumor link, so getTumor returns null until setTumor is
	 	 * called.
	 	 */
	 	public Arzt(){
			try {
				this.initFlavor();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
	 	}

	 	/**
	 	 * The JVM-local object MIME type carries a reference to this object, which is valid only
	 	 * inside this VM. The resulting string has the form
	 	 * "application/x-java-jvm-local-objectref;class=de.welverio.gtdstools.pojo.Arzt".
	 	 */
	 	private String flavorType = DataFlavor.javaJVMLocalObjectMimeType+ ";class="+ Arzt.class. getName();
	     /**
	      * Set only by initFlavor. isDataFlavorSupported compares incoming flavors against it with
	      * equals.
	      */
	     private DataFlavor arztFlavor;
	     /**
	      * Sized for exactly one flavor. getTransferDataFlavors returns this array itself, so a
	      * caller writing into it changes what later calls see.
	      */
	     private DataFlavor[] flavors = new DataFlavor[1];



  	/**
  	 * None of the fields below is marked transient, so serialization writes the tumor link and the
  	 * flavor fields along with the column values.
  	 */
  	private static final long serialVersionUID = 1L;
	
		/**
		 * Column values, all nullable wrapper or reference types; the date fields use
		 * java.sql.Date.
		 */
		private  Integer fkAbteilungabteil;
		private  Date geburtsdatum;
		private  Integer dubletteVonId;
		private  String taetigTyp;
		private  String fkBenutzerbenutze;
		private  String fkOrtstabelleokz;
		private  String titelKurz;
		private  String fkBankblz;
		/**
		 * Source of getGtdsID and of the number printed at the end of toString.
		 */
		private  Integer arztId;
		private  Integer nachfolgerArztId;
		private  String kontonummer;
		private  String efnAktuell;
		private  Date aenderungsdatum;
		private  String kurzbezeichnung;
		private  String vzweckBogen;
		private  String anrede;
		private  String telefax;
		private  String vorwahl;
		private  String geschlecht;
		private  String kvNummer;
		private  String landeskennung;
		private  String bezirk;
		private  String strasse;
		private  String bsnr;
		private  String name;
		private  String ort;
		private  String plz;
		private  String lanr;
		private  String bic;
		private  String aktiv;
		private  String institution;
		private  String vorname;
		private  String telefon;
		private  String funktion;
		private  String zulassung;
		private  String email;
		private  String titel;
		private  String kontoinhaber;
		private  String stellung;
		private  String abrechnungsart;
		private  String iban;
		private  String iknr;
		private  String bearbeitungsstatus;
		private  Date importDatum;
		private  String bankname;
		private  String externeAbteilungId;
		private  Date erstimportDatum;
		private  String externeArztId;
		private  String paketId;
		private  Date quellAenderungsdatum;
		private  String ekrMelderId;
		private  String importQuelle;
		private  String okz;
		private  String melderId;
		/**
		 * Set by the Arzt(Tumor) constructor or by setTumor; none of the interface id methods
		 * reads it.
		 */
		private Tumor tumor;
		
		
		
		public Tumor getTumor() {
			return tumor;
		}
		
		/**
		 * Replaces the link unconditionally; null clears it.
		 */
		public void setTumor(Tumor tumor) {
			this.tumor = tumor;
		}
		
		public Integer getFkAbteilungabteil() {
			return fkAbteilungabteil;
		}
	
		public void setFkAbteilungabteil(Integer fkAbteilungabteil) {
			this.fkAbteilungabteil = fkAbteilungabteil;
		}
		
		public Date getGeburtsdatum() {
			return geburtsdatum;
		}
	
		public void setGeburtsdatum(Date geburtsdatum) {
			this.geburtsdatum = geburtsdatum;
		}
	
		public  Integer getDubletteVonId() {
			return dubletteVonId;
		}
	
		public void setDubletteVonId(Integer dubletteVonId) {
			this.dubletteVonId = dubletteVonId;
		}
		
		public String getTaetigTyp() {
			return taetigTyp;
		}
	
		public  void setTaetigTyp(String taetigTyp) {
			this.taetigTyp = taetigTyp;
		}
		
		public String getFkBenutzerbenutze() {
			return fkBenutzerbenutze;
		}
	
		public  void setFkBenutzerbenutze(String fkBenutzerbenutze) {
			this.fkBenutzerbenutze = fkBenutzerbenutze;
		}
		
		public String getFkOrtstabelleokz() {
			return fkOrtstabelleokz;
		}
	
		public void setFkOrtstabelleokz(String fkOrtstabelleokz) {
			this.fkOrtstabelleokz = fkOrtstabelleokz;
		}
		
		public  String getTitelKurz() {
			return titelKurz;
		}
	
		public void setTitelKurz(String titelKurz) {
			this.titelKurz = titelKurz;
		}
		
		public String getFkBankblz() {
			return fkBankblz;
		}
	
		public void setFkBankblz(String fkBankblz) {
			this.fkBankblz = fkBankblz;
		}
		
		public  Integer getArztId() {
			return arztId;
		}
	
		public void setArztId(Integer arztId) {
			this.arztId = arztId;
		}
		
		public  Integer getNachfolgerArztId() {
			return nachfolgerArztId;
		}
		
		public  void setNachfolgerArztId(Integer nachfolgerArztId) {
			this.nachfolgerArztId = nachfolgerArztId;
		}
	
		public  String getKontonummer() {
			return kontonummer;
		}
	
		public  void setKontonummer(String kontonummer) {
			this.kontonummer = kontonummer;
		}
		
		public  String getEfnAktuell() {
			return efnAktuell;
		}
	
		public  void setEfnAktuell(String efnAktuell) {
			this.efnAktuell = efnAktuell;
		}
		
		public  Date getAenderungsdatum() {
			return aenderungsdatum;
		}
	
		public  void setAenderungsdatum(Date aenderungsdatum) {
			this.aenderungsdatum = aenderungsdatum;
		}
		
		public  String getKurzbezeichnung() {
			return kurzbezeichnung;
		}
	
		public  void setKurzbezeichnung(String kurzbezeichnung) {
			this.kurzbezeichnung = kurzbezeichnung;
		}
		
		public  String getVzweckBogen() {
			return vzweckBogen;
		}
	
		public  void setVzweckBogen(String vzweckBogen) {
			this.vzweckBogen = vzweckBogen;
		}
		
		public  String getAnrede() {
			return anrede;
		}
	
		public  void setAnrede(String anrede) {
			this.anrede = anrede;
		}
		
		public  String getTelefax() {
			return telefax;
		}
	
		public  void setTelefax(String telefax) {
			this.telefax = telefax;
		}
		
		public  String getVorwahl() {
			return vorwahl;
		}
	
		public  void setVorwahl(String vorwahl) {
			this.vorwahl = vorwahl;
		}
		
		public  String getGeschlecht() {
			return geschlecht;
		}
	
		public  void setGeschlecht(String geschlecht) {
			this.geschlecht = geschlecht;
		}
		
		public  String getKvNummer() {
			return kvNummer;
		}
	
		public  void setKvNummer(String kvNummer) {
			this.kvNummer = kvNummer;
		}
		
		public  String getLandeskennung() {
			return landeskennung;
		}
	
		public  void setLandeskennung(String landeskennung) {
			this.landeskennung = landeskennung;
		}
		
		public  String getBezirk() {
			return bezirk;
		}
	
		public  void setBezirk(String bezirk) {
			this.bezirk = bezirk;
		}
		
		public  String getStrasse() {
			return strasse;
		}
	
		public  void setStrasse(String strasse) {
			this.strasse = strasse;
		}
		
		public  String getBsnr() {
			return bsnr;
		}
	
		public  void setBsnr(String bsnr) {
			this.bsnr = bsnr;
		}
		
		public  String getName() {
			return name;
		}
	
		public  void setName(String name) {
			this.name = name;
		}
		
		public  String getOrt() {
			return ort;
		}
	
		public  void setOrt(String ort) {
			this.ort = ort;
		}
		
		public  String getPlz() {
			return plz;
		}
	
		public  void setPlz(String plz) {
			this.plz = plz;
		}
		
		public  String getLanr() {
			return lanr;
		}
	
		public  void setLanr(String lanr) {
			this.lanr = lanr;
		}
		
		public  String getBic() {
			return bic;
		}
	
		public  void setBic(String bic) {
			this.bic = bic;
		}
		
		public  String getAktiv() {
			return aktiv;
		}
	
		public  void setAktiv(String aktiv) {
			this.aktiv = aktiv;
		}
		
		public  String getInstitution() {
			return institution;
		}
	
		public  void setInstitution(String institution) {
			this.institution = institution;
		}
		
		public  String getVorname() {
			return vorname;
		}
	
		public  void setVorname(String vorname) {
			this.vorname = vorname;
		}
		
		public  String getTelefon() {
			return telefon;
		}
	
		public  void setTelefon(String telefon) {
			this.telefon = telefon;
		}
		
		public  String getFunktion() {
			return funktion;
		}
	
		public  void setFunktion(String funktion) {
			this.funktion = funktion;
		}
		
		public  String getZulassung() {
			return zulassung;
		}
	
		public  void setZulassung(String zulassung) {
			this.zulassung = zulassung;
		}
		
		public  String getEmail() {
			return email;
		}
	
		public  void setEmail(String email) {
			this.email = email;
		}
		
		public  String getTitel() {
			return titel;
		}
	
		public  void setTitel(String titel) {
			this.titel = titel;
		}
		
		public  String getKontoinhaber() {
			return kontoinhaber;
		}
	
		public  void setKontoinhaber(String kontoinhaber) {
			this.kontoinhaber = kontoinhaber;
		}
		
		public  String getStellung() {
			return stellung;
		}
	
		public  void setStellung(String stellung) {
			this.stellung = stellung;
		}
		
		public  String getAbrechnungsart() {
			return abrechnungsart;
		}
	
		public  void setAbrechnungsart(String abrechnungsart) {
			this.abrechnungsart = abrechnungsart;
		}
		
		public  String getIban() {
			return iban;
		}
	
		public  void setIban(String iban) {
			this.iban = iban;
		}
		
		public  String getBearbeitungsstatus() {
			return bearbeitungsstatus;
		}
	
		public  void setBearbeitungsstatus(String bearbeitungsstatus) {
			this.bearbeitungsstatus = bearbeitungsstatus;
		}
		
		public  Date getImportDatum() {
			return importDatum;
		}
	
		public  void setImportDatum(Date importDatum) {
			this.importDatum = importDatum;
		}
		
		public  String getBankname() {
			return bankname;
		}
	
		public  void setBankname(String bankname) {
			this.bankname = bankname;
		}
		
		public  String getExterneAbteilungId() {
			return externeAbteilungId;
		}
	
		public  void setExterneAbteilungId(String externeAbteilungId) {
			this.externeAbteilungId = externeAbteilungId;
		}
		
		public  Date getErstimportDatum() {
			return erstimportDatum;
		}
	
		public  void setErstimportDatum(Date erstimportDatum) {
			this.erstimportDatum = erstimportDatum;
		}
		
		public  String getExterneArztId() {
			return externeArztId;
		}
	
		public  void setExterneArztId(String externeArztId) {
			this.externeArztId = externeArztId;
		}
	
		public  String getPaketId() {
			return paketId;
		}
	
		public  void setPaketId(String paketId) {
			this.paketId = paketId;
		}
		
		public  Date getQuellAenderungsdatum() {
			return quellAenderungsdatum;
		}
	
		public  void setQuellAenderungsdatum(Date quellAenderungsdatum) {
			this.quellAenderungsdatum = quellAenderungsdatum;
		}
		
		public  String getEkrMelderId() {
			return ekrMelderId;
		}
	
		public void setEkrMelderId(String ekrMelderId) {
			this.ekrMelderId = ekrMelderId;
		}
	
		public  String getImportQuelle() {
			return importQuelle;
		}
	
		public  void setImportQuelle(String importQuelle) {
			this.importQuelle = importQuelle;
		}

		public String getIknr() { return iknr; }

		public  void setIknr(String iknr) { this.iknr = iknr; }

		public  String getOkz() { return okz; }

		public  void setOkz(String okz) { this.okz = okz; }

		public String getMelderId() { return melderId; }

		public void setMelderId(String melderId) { this.melderId = melderId; }

		/**
		 * Returns the same core table for every record, whatever its contents.
		 */
		@Override
		public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
			return GTDS_KERN_TABELLE.ARZT;
		}

		/**
		 * The record holds no patient field, so the int id is 0. The patient, message and external
		 * ids below come back null.
		 */
		@Override
		public int getPatID() {
			return 0;
		}

		@Override
		public String getExternePatID() { return null; }

		@Override
		public String getMeldungId() { return null; }

		@Override
		public String getExterneID() { return null; }

		/**
		 * Turns arztId into text, e.g. 42 gives "42". With arztId unset the result is null rather
		 * than the string "null".
		 */
		@Override
		public String getGtdsID() { return this.getArztId() != null ? this.getArztId().toString() : null; }

		/**
		 * Ignores its argument; the GTDS id follows arztId and changes only through setArztId.
		 */
		@Override
		public void setGtdsID(String gtdsID) {
		}
		
		@Override
		public String getGTDSDokumentID() { return null; }

		@Override
		public Date getDocDatum() { return null; }
		

		/**
		 * Delegates to getExterneID, so it is null as well.
		 */
		@Override
		public String getSfidExtId() { return getExterneID(); }

		/**
		 * Gives the same text as getGtdsID, so it also tracks arztId.
		 */
		@Override
		public String getSfidGtdsId() { return getGtdsID(); }

		/**
		 * Discards the id; getGTDSDokumentID keeps returning null.
		 */
		@Override
		public void setGTDSDokumentID(String gtdsDokId) {
			
		}

		/**
		 * Holds the one JVM-local flavor built by initFlavor.
		 */
		@Override
		public DataFlavor[] getTransferDataFlavors() {
			return flavors;
		}

		/**
		 * True only for an equal flavor, i.e. the same JVM-local MIME type naming this class.
		 */
		@Override
		public boolean isDataFlavorSupported(DataFlavor flavor) {
			return arztFlavor.equals(flavor);
		}

		/**
		 * Checks the flavor first, so a foreign one raises UnsupportedFlavorException. The
		 * accepted flavor returns this instance, not a copy, so the receiver works on the same
		 * object.
		 */
		@Override
		public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
			if(!isDataFlavorSupported(flavor)){
				throw new UnsupportedFlavorException(flavor);
			}
			return this;
		}

		/**
		 * Joins title, first name and name, each followed by a space, then " - " and arztId. Title
		 * "Dr", first name "A", name "B" and id 7 give "Dr A B  - 7", with two spaces before the
		 * dash. When every field is null the result is three spaces, "- " and "null". A null title
		 * or first name still leaves a single space in its place.
		 */
		@Override
		public String toString() {
			return (this.getTitel()!=null ? this.getTitel()+" " : " ")+ (this.getVorname()!=null ? this.getVorname() + " ":" ")+(this.getName()!=null?this.getName()+" ":"")+" - "+this.getArztId();
		}

	}
