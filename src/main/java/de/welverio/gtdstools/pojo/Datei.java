/*
 * Holds one imported file record: its raw bytes, path, length, MIME type, assignment ids and a set
 * of metainfo text columns that record how far the file's package has got through processing. The
 * status getters turn those texts into PaketVerarbeitungStatus values. Each getter pairs with a
 * setter that writes the same column, so a processing step stores its result text and later code
 * reads the derived status back. The interface methods that ask for patient, report, external or
 * GTDS document ids return null or zero, and their setters store nothing. Only the package id,
 * import source and tumor link carry data through that interface.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;
import de.welverio.gtdstools.enu.PaketVerarbeitungStatus;

import java.io.Serializable;
import java.util.Date;

public class Datei extends BasePojo<Datei> implements Serializable, ImportSubDocumentIFace{
	private static final long serialVersionUID = 1L;
	
	private String metainfo01;// Paket ID
	private String metainfo02;//MD5
	private String metainfo03;//Schema
	private String metainfo04;//validiert
	private String metainfo09;//Patientenzuordnung
	private String metainfo05;// Import
	/**
	 * setInhalt and getInhalt pass the array reference through as is, so changes a caller makes to
	 * the array after setting it show up in this record.
	 */
	private byte[] inhalt;
	private String beschreibung;
	private String metainfoKennung;
	private String metainfo06;// Vorbereitung
	private String metainfo07;//ImportMeldungen
	private String metainfo08;//Arbeitsliste
	
	private  String zuordnungId1;
	private   String benutzer;
	private   String zuordnungId2;
	private   String zuordnungId3;
	private   Integer id;
	
	private   String importmethode;
	private   String bezeichnung;
	private   String metainfo10;
	private   Date importdatum;
	private   Integer abteilungId;
	
	private   String pfad;
	/**
	 * Set on its own; nothing here ties it to the length of inhalt.
	 */
	private   Integer laenge;
	private   String zuordnungTyp;
	private   String quelle;
	private   String name;
	
	private   String inhaltKlasse;
	private   String mimetype;
	private   String absenderId;
	private String importQuelle;
	/**
	 * The only link to another record; it is set through the one-argument constructor or setTumor
	 * and returned unchanged by getTumor.
	 */
	private Tumor tumor;
	
	public Datei(Tumor erkrankung) {
		setTumor(erkrankung);
	}

	public Datei() {}
	
	@Override
	public Tumor getTumor() {
		return tumor;
	}
	
	@Override
	public void setTumor(Tumor tumor) {
		this.tumor = tumor;
	}

	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
		// Returns null, so callers get no core table for a file record.
		return null;
	}

	@Override
	public int getPatID() {
		// Always 0: a file record carries no patient id.
		return 0;
	}

	@Override
	public String getExternePatID() {
		return null;
	}

	@Override
	public String getPaketId() {
		// Null maps to "", so toString and callers never see null here; an unset package id and an
		// empty one look the same, though getEingelesen tells them apart.
		return (metainfo01 != null ? metainfo01 : "");
	}

	@Override
	public String getMeldungId() {
		return null;
	}

	
	@Override
	public String getImportQuelle() {
		// Same null-to-"" rule as getPaketId.
		return (this.importQuelle != null ? this.importQuelle : "");
	}

	public void setImportQuelle(String importQuelle) {
		this.importQuelle = importQuelle;
	}

	@Override
	public String getExterneID() {
		return null;
	}

	@Override
	public String getGtdsID() {
		return null;
	}

	/**
	 * Ignores the argument, so getGtdsID keeps returning null after this call.
	 */
	@Override
	public void setGtdsID(String gtdsID) {
		
	}

	@Override
	public String getGTDSDokumentID() {
		return null;
	}

	@Override
	public Date getDocDatum() {
		return null;
	}
	
	/**
	 * Reads the same column as getMD5.
	 */
	public String getHashSum() {
		return metainfo02;
	}

	public String getValidShema() {
		return metainfo03;
	}

	public String getValidiert() {
		return metainfo04;
	}
	
	public String getImportiert() {
		return metainfo05;
	}
	
	public String getPaketVorbereitet() {
		return metainfo06;
	}
	
	public String getMeldungImportiert() {
		return metainfo07;
	}

	
	public String getMetainfo01() {
		return metainfo01;
	}
	public void setMetainfo01(String metainfo01) {
		this.metainfo01 = metainfo01;
	}
	public String getMetainfo02() {
		return metainfo02;
	}
	public void setMetainfo02(String metainfo02) {
		this.metainfo02 = metainfo02;
	}
	public String getMetainfo03() {
		return metainfo03;
	}
	public void setMetainfo03(String metainfo03) {
		this.metainfo03 = metainfo03;
	}
	public String getMetainfo04() {
		return metainfo04;
	}
	public void setMetainfo04(String metainfo04) {
		this.metainfo04 = metainfo04;
	}

	public String getMetainfo09() {
		return metainfo09;
	}

	public void setMetainfo09(String metainfo09) {
		this.metainfo09 = metainfo09;
	}

	public String getMetainfo05() {
		return metainfo05;
	}

	public void setMetainfo05(String metainfo05) {
		this.metainfo05 = metainfo05;
	}

	public byte[] getInhalt() {
		return inhalt;
	}

	public void setInhalt(byte[] inhalt) {
		this.inhalt = inhalt;
	}

	public String getBeschreibung() {
		return beschreibung;
	}

	public void setBeschreibung(String beschreibung) {
		this.beschreibung = beschreibung;
	}

	public String getMetainfoKennung() {
		return metainfoKennung;
	}

	public void setMetainfoKennung(String metainfoKennung) {
		this.metainfoKennung = metainfoKennung;
	}

	public String getMetainfo06() {
		return metainfo06;
	}

	public void setMetainfo06(String metainfo06) {
		this.metainfo06 = metainfo06;
	}

	public String getMetainfo07() {
		return metainfo07;
	}

	public void setMetainfo07(String metainfo07) {
		this.metainfo07 = metainfo07;
	}

	public String getMetainfo08() {
		return metainfo08;
	}

	public void setMetainfo08(String metainfo08) {
		this.metainfo08 = metainfo08;
	}

	public String getZuordnungId1() {
		return zuordnungId1;
	}

	public void setZuordnungId1(String zuordnungId1) {
		this.zuordnungId1 = zuordnungId1;
	}

	public String getBenutzer() {
		return benutzer;
	}

	public void setBenutzer(String benutzer) {
		this.benutzer = benutzer;
	}

	public String getZuordnungId2() {
		return zuordnungId2;
	}

	public void setZuordnungId2(String zuordnungId2) {
		this.zuordnungId2 = zuordnungId2;
	}

	public String getZuordnungId3() {
		return zuordnungId3;
	}

	public void setZuordnungId3(String zuordnungId3) {
		this.zuordnungId3 = zuordnungId3;
	}

	public Integer  getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getImportmethode() {
		return importmethode;
	}

	public void setImportmethode(String importmethode) {
		this.importmethode = importmethode;
	}

	public String getBezeichnung() {
		return bezeichnung;
	}

	public void setBezeichnung(String bezeichnung) {
		this.bezeichnung = bezeichnung;
	}

	public String getMetainfo10() {
		return metainfo10;
	}

	public void setMetainfo10(String metainfo10) {
		this.metainfo10 = metainfo10;
	}
		

	public Date getImportdatum() {
		return importdatum;
	}


	public void setImportdatum(Date importdatum) {
		this.importdatum = importdatum;
	}

	public Integer getAbteilungId() {
		return abteilungId;
	}

	public void setAbteilungId(Integer abteilungId) {
		this.abteilungId = abteilungId;
	}

	public String getPfad() {
		return pfad;
	}

	public void setPfad(String pfad) {
		this.pfad = pfad;
	}

	public Integer getLaenge() {
		return laenge;
	}

	public void setLaenge(Integer laenge) {
		this.laenge = laenge;
	}

	public String getZuordnungTyp() {
		return zuordnungTyp;
	}

	public void setZuordnungTyp(String zuordnungTyp) {
		this.zuordnungTyp = zuordnungTyp;
	}

	public String getQuelle() {
		return quelle;
	}

	public void setQuelle(String quelle) {
		this.quelle = quelle;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getInhaltKlasse() {
		return inhaltKlasse;
	}

	public void setInhaltKlasse(String inhaltKlasse) {
		this.inhaltKlasse = inhaltKlasse;
	}


	public String getMimetype() {
		return mimetype;
	}

	public void setMimetype(String mimetype) {
		this.mimetype = mimetype;
	}

	
	
	public String getMD5() {
		return metainfo02;
	}

	public String getValidierungsSchema() {
		return metainfo03;
	}

	public PaketVerarbeitungStatus getValidierungsStatus() {
		// A null column reads as nichtvalidiert. Any other text must be the exact name of a
		// PaketVerarbeitungStatus constant, or valueOf throws IllegalArgumentException, so
		// whatever writes metainfo04 must store constant names.
		return (metainfo04 != null ? PaketVerarbeitungStatus.valueOf(metainfo04) : PaketVerarbeitungStatus.nichtvalidiert);
	}

	public PaketVerarbeitungStatus getImportStatus() {
		// Unlike the other status getters, this one parses the whole column with valueOf instead
		// of searching it. A column equal to the constant name erfolgreich gives importiert, any
		// other constant name or null gives nichterfolgreich, and text that is no constant name
		// throws IllegalArgumentException.
		if(metainfo05 != null && PaketVerarbeitungStatus.valueOf(metainfo05) == PaketVerarbeitungStatus.erfolgreich) {
			return PaketVerarbeitungStatus.importiert;
		}
		return PaketVerarbeitungStatus.nichterfolgreich;
	}
	
	public void setPaktetImportStatusTest(String text) {
		// Writes the column that getImportStatus parses, so the text passed here must be a
		// constant name for that getter to succeed.
		setMetainfo05(text);
	}

	public PaketVerarbeitungStatus getVorbereitungsStatus() {
		
		// Substring match: the column may hold a longer message and counts as success when it
		// contains erfolgreich.toString() anywhere in it, giving vorbereitet. Null, or text
		// without that substring, gives nichterfolgreich.
		if(metainfo06 != null && metainfo06.contains(PaketVerarbeitungStatus.erfolgreich.toString() ) )  {
			return PaketVerarbeitungStatus.vorbereitet;
		}
		return PaketVerarbeitungStatus.nichterfolgreich;
	}
	
	public void setVorbereitungText(String text) {
		setMetainfo06(text);
	}

	public PaketVerarbeitungStatus getMeldungenImportStatus() {
		// Same substring rule as getVorbereitungsStatus, mapping success to meldungenimp.
		if(metainfo07 != null && metainfo07.contains(PaketVerarbeitungStatus.erfolgreich.toString()) ) {
			return PaketVerarbeitungStatus.meldungenimp;
		}
		return PaketVerarbeitungStatus.nichterfolgreich;
	}

	public void setMeldungenImportStatusText(String text) {
		setMetainfo07(text);
	}

	public PaketVerarbeitungStatus getArbeitslisteStatus() {
		// Same substring rule, mapping success to arbeitsliste.
		if(metainfo08 != null && metainfo08.contains(PaketVerarbeitungStatus.erfolgreich.toString())) {
			return PaketVerarbeitungStatus.arbeitsliste;
		}
		return PaketVerarbeitungStatus.nichterfolgreich;
	}

	public void setArbeitslisteStatusTest(String text) {
		setMetainfo08(text);
	}

	public PaketVerarbeitungStatus getPatmatchStatus() {
		// Same substring rule, mapping success to patmatch.
		if(metainfo09 != null && metainfo09.contains(PaketVerarbeitungStatus.erfolgreich.toString()) ) {
			return PaketVerarbeitungStatus.patmatch;
		}
		return PaketVerarbeitungStatus.nichterfolgreich;
	}

	public void setPatmatchStatusText(String text) {
		setMetainfo09(text);
	}
	
	public PaketVerarbeitungStatus getEingelesen() {
		// Checks only for null, so a package id of "" still counts as eingelesen, even though
		// getPaketId shows null and "" alike.
		return(metainfo01 != null ? PaketVerarbeitungStatus.eingelesen : PaketVerarbeitungStatus.nichterfolgreich); 
	}


	@Override
	public String getSfidExtId() {
		// Delegates to getExterneID and so is null as well.
		return getExterneID();
	}

	@Override
	public String getSfidGtdsId() {
		// Delegates to getGtdsID and so is null as well.
		return getGtdsID();
	}

	/**
	 * Stores nothing; getGTDSDokumentID stays null.
	 */
	@Override
	public void setGTDSDokumentID(String gtdsDokId) {
	}


	public String getAbsenderId() {
		return absenderId;
	}

	public void setAbsenderId(String absenderId) {
		this.absenderId = absenderId;
	}

	@Override
	public String toString() {
		// Both parts are null-safe, so this never prints "null"; for example, package id "P1" with
		// no import source gives "P1 " with a trailing space.
		return getPaketId()+" "+getImportQuelle();
	}

	public boolean isDasSelbePaket(Datei d2) {
		// Compares database ids, not package ids or content, so two records with the same
		// metainfo01 but different ids count as different packages. Both ids and d2 must be
		// non-null, or the compareTo call throws NullPointerException.
		if(this.getId().compareTo(d2.getId()) == 0) {
			return true;
		}
		return false;
	}
	
}
