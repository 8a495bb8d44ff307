package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

/**
 * Eine Enum bietet eine ähnliche Funktionalität, wie eine HashMap. Der Vorteil der Enum liegt darin, dass konstante Objekte (Felder isImport, displayValue usw.) mit den Auswahlwerten verbunden sind.
 * Bei verwenden einer POJO muessen bei diesem Enum nur Änderungen gemacht werden.
 */
public enum TNMFields implements FieldEnumIFace<TNMFields> , PortalDokumentiFace<TNMFields>{
	/*
	 * Name gibt den DisplayName der Enum an Wird als Text im GUI angezeigt
	 */
	fkBenutzerbenutze("", "FK_BENUTZERBENUTZE", "", false, ""),
	/**
	 * The constructor arguments are, in order: display name, GTDS column, import name, radio list
	 * flag and portal display name. An empty import name makes isImportField false for that
	 * constant.
	 */
	fkTumorfkPatient("", "FK_TUMORFK_PATIENT", "", false, ""),
	erstellungsdatum("", "ERSTELLUNGSDATUM", "", false, ""),
	aenderungsdatum("", "AENDERUNGSDATUM", "", false, ""),
	qd("", "QD", "", false, ""),
	fkTumortumorId("Tumor-ID", "FK_TUMORTUMOR_ID", "FK_TUMORTUMOR_ID", false, ""),
	lfdnr("GTDS-Dokument-ID", "LFDNR", "LFDNR", false, ""),
	lfdnrTumor("GTDS-TNM-ID", "LFDNR_TUMOR", "LFDNR_TUMOR", false, ""),
	/** located into "versteckte Felder" (import_tnm table) */
	externeTnmId("Externe-TNM-ID", "", "EXTERNE_TNM_ID", false, ""),
	herkunft("Herkunft", "HERKUNFT", "HERKUNFT", true, ""),
	erstellt("Datum", "ERSTELLT", "DATUM", false, ""),
	ySymbol("y", "Y_SYMBOL", "Y_SYMBOL", false, "Y Klassifikation"),
	rSymbol("r","R_SYMBOL", "R_SYMBOL", false, "R Klassifikation"),
	aSymbol("a", "A_SYMBOL", "A_SYMBOL", false, "A Klassifikation"),
	pT("c/p/u","P_T", "P_T", true, "c, p oder u"),
	/** temporary field; used for concatenating this field with its pendant located into "versteckte Felder" (import_tnm table)*/
	cT("cT", "", "", false, ""),
	t("T", "T", "T", false, "T"),
	m("m", "M", "MULT", false, "m"),
	pN("c/p/u","P_N", "P_N", true, "c, p oder u"),
	/** temporary field; used for concatenating this field with its pendant located into "versteckte Felder" (import_tnm table)*/
	cN("cN", "", "", false, ""),
	n("N", "N", "N", false, "N"),
	pM("c/p/u","P_M", "P_M", true, "c, p oder u"),
	cM("M-C-Faktor", "", "", false, ""),
	met("M","MET", "M", false, "M"),
	l("L","L", "L", true, "L"),
	v("V","V", "V", true, "V"),
	pni("Pn","PNI", "PNI", true, "Pni"),
	s("S","S", "S", true, "S"),
	stadium("Stadium", "STADIUM", "STADIUM", false, ""),
	auflage("Auflage", "AUFLAGE", "AUFLAGE", false, "Auflage"),
	auswertungsRelevant("Auswertungsrel.", "AUSWERTUNGS_RELEVANT", "AUSWERTUNGS_RELEVANT", true, ""),

	/** found into "versteckte Felder" (import_tnm table) */
	bearbeitungsstatus("" , "", "BEARBEITUNGSSTATUS", false, ""),
	/** found into "versteckte Felder" (import_tnm table) */
	externeKonsilfallId("" , "", "EXTERNE_KONSILFALL_ID", false, ""),
	/** found into "versteckte Felder" (import_tnm table) */
	importDatum("" , "", "IMPORT_DATUM", false, ""),
	/** found into "versteckte Felder" (import_tnm table) */
	 meldungId("" , "", "MELDUNG_ID", false, ""),
	 /** found into "versteckte Felder" (import_tnm table) */
	 erstimportDatum("" , "", "ERSTIMPORT_DATUM", false, ""),
	 /** found into "versteckte Felder" (import_tnm table) */
	 lkSentUnt("" , "", "LK_SENT_UNT", false, ""),
	 /** found into "versteckte Felder" (import_tnm table) */
	 paketId("" , "", "PAKET_ID", false, ""),
	 /** found into "versteckte Felder" (import_tnm table) */
	 externeKonsilterminId("" , "", "EXTERNE_KONSILTERMIN_ID", false, ""),
	 /** found into "versteckte Felder" (import_tnm table) */
	 datum("" , "", "DATUM", false, "Datum"),
	 /** found into "versteckte Felder" (import_tnm table) */
	 lkBefallen("" , "", "LK_BEFALLEN", false, ""),
	 /** found into "versteckte Felder" (import_tnm table) */
	 quellAenderungsdatum("" , "", "QUELL_AENDERUNGSDATUM", false, ""),
	 /** found into "versteckte Felder" (import_tnm table) */
	 patientenId("" , "", "PATIENTEN_ID", false, ""),
	 /** found into "versteckte Felder" (import_tnm table) */
	 externeVerlaufId("" , "", "EXTERNE_VERLAUF_ID", false, ""),
	 /** found into "versteckte Felder" (import_tnm table) */
	 importQuelle("" , "", "IMPORT_QUELLE", false, ""),
	 /** found into "versteckte Felder" (import_tnm table) */
	 lkUntersucht("" , "", "LK_UNTERSUCHT", false, ""),
	 /** found into "versteckte Felder" (import_tnm table) */
	 rKlassifikationLokal("" , "", "R_KLASSIFIKATION_LOKAL", false, ""),
	 /** found into "versteckte Felder" (import_tnm table) */
	 externeOpId("" , "", "EXTERNE_OP_ID", false, ""),
	 /** found into "versteckte Felder" (import_tnm table) */
	 externeHistoId("" , "", "EXTERNE_HISTO_ID", false, ""),
	 /** found into "versteckte Felder" (import_tnm table) */
	 externeTumorId("" , "", "EXTERNE_TUMOR_ID", false, ""),
	 /** found into "versteckte Felder" (import_tnm table) */
	 lkSentBef("" , "", "LK_SENT_BEF", false, "");
	
	/**
	 * Name der enum.
	 */
	private String displayName;;
	/**
	 * Displayname for portal.
	 */
	private String displaynamePortal;;
	/**
	 String; wie sie in der DB bei den TNM-Spalten vorkommen
	 */
	private String TNMName;
	/**
	 * Name, wie der Wert im Importstring auftaucht.
	 */
	private String importTNMName;
	
	/** Gibt an, ob das Feld als Auswahlliste dargestellt wird. */
	private boolean isRadioList=false;
	
	public String displayName() {
		return this.displayName;
	}
	
	public String gtdsName() {
		return this.TNMName;
	}
	
	public String importName() {
		return this.importTNMName;
	}
	
	public String displayNamePortal() {
		return this.displaynamePortal;
	}
	
	/**
	 * @param displayName
	 * @param TNMName
	 * @param itemName
	 * @param isRadioList
	 * @param displaynamePortal Name von Feldern welche im Portal Validierungsformulare gebraucht werden
	 */
	private TNMFields(String displayName, String TNMName, String itemName, boolean isRadioList, String displaynamePortal) {
		this.displayName = displayName;
		this.TNMName = TNMName;
		this.importTNMName = itemName;
		this.isRadioList = isRadioList;
		this.displaynamePortal = displaynamePortal;
	}
	
	@Override
	public TNMFields getByName(String name) {
		for(TNMFields tf : TNMFields.values()) {
			// Returns the first constant in declaration order whose gtdsName matches. Several
			// constants have an empty gtdsName, so a lookup with an empty name hits the earliest
			// of them. A null name returns null because equals(null) is false.
			if(tf.gtdsName().equals(name)) {
				return tf;
			}
		}
		return null;
	}
	
	public TNMFields getByImportName(String name) {
		for(TNMFields tf : TNMFields.values()) {
			// The first constant in declaration order wins when import names repeat. erstellt and
			// datum both use "DATUM", so getByImportName("DATUM") returns erstellt. Reordering the
			// constants changes this result. A null name matches nothing and returns null.
			if(tf.importName().equals(name)) {
				return tf;
			}
		}
		return null;
	}
	
	public static ArrayList<TNMFields> valuesToDisplay() {
		ArrayList<TNMFields> list = new ArrayList<TNMFields>();
		for(TNMFields tf : TNMFields.values()) {
			// Constants with an empty displayName are left out, which hides the internal and
			// import-only columns. The list keeps declaration order.
			if(!tf.displayName().equals("")) {
				list.add(tf);
			}
		}
		return list;
	}

	@Override
	public ArrayList<TNMFields> valuesToDisplayPortal() {
		ArrayList<TNMFields> list = new ArrayList<TNMFields>();
		for(TNMFields tf : TNMFields.values()) {
			// The enum does not override toString, so toString gives the constant name and the
			// valueOf inside the check finds it again.
			if(tf.isMelderPortalFormularValidationField(tf.toString())) {
				list.add(tf);
			}
		}
		return list;
	}
	
	@Override
	public ArrayList<TNMFields> anzeigeWerte() {
		return valuesToDisplay();
	};
	
	
	/**Ueberprueft ob der uebergebene String sich an einer von den Methode
	 * uebergebenen Indexstelle befindet.Nur wenn diese zutrifft, wird der True-Wert 
	 * zurueckgegeben.
	 * @param fieldname, String, der zu ueberpruefende Feld
	 * @return boolean
	 */
	public boolean isInfoField(String fieldname){
		// valueOf expects the constant name, not a display, GTDS or import name. An unknown name
		// throws IllegalArgumentException and null throws NullPointerException, unlike
		// isImportField and isGTDSField, which return false.
		switch (TNMFields.valueOf(fieldname)){
			case fkTumorfkPatient: return true;
			case fkTumortumorId: return true;
			case lfdnr: return true;
			case lfdnrTumor: return true;
			case externeTnmId: return true;
			case herkunft: return true;
			default: return false;
		}
	}
	

	/** 
	 * Ueberpruefung, ob der Tumorfield zum Import passt.
	 * @param fieldname, String, das zu ueberpruefende Feld
	 * @return boolean, falls ein Wert gefunden wurde true, sonst false
	 */
	public boolean isImportField(String fieldname){
		// The argument is compared with the constant name, not with importName. An unknown name
		// returns false instead of throwing.
		for (TNMFields tf : values()) {
			if (tf.toString().equals(fieldname)) 
				return !tf.importName().equals("");
		}
		return false;
	}
	
	/**
	 *Ueberprueft ob der uebergebene String innerhalb der Enum gefunden wurde.
	 *Wurde diese gefunden, wird entweder true oder false zurueckgegeben,je nachdem ob der String leer war oder nicht. 
	 * @param fieldname
	 * @return boolean
	 */
	public boolean isGTDSField(String fieldname){
		// The argument is compared with the constant name, as in isImportField. A constant with an
		// empty gtdsName, such as cT, is reported as not a GTDS field.
		for (TNMFields tf : values()) {
			if (tf.toString().equals(fieldname)) return tf.gtdsName().equals("")?false:true;
		}
		return false;
	}
	
	@Override
	public boolean isRadioList() {
		return isRadioList;
	}
	
	@Override
	public Class<TNMFields> getEnuClass() {
		// getDeclaringClass still gives TNMFields if a constant ever gets its own class body. In
		// that case getClass would return an anonymous subclass.
		return this.getDeclaringClass();
	}
	
	public boolean isImmer(String fieldname) {
		// This set includes erstellt and auswertungsRelevant but not auflage and datum. It is not
		// the same as the portal validation set below. valueOf throws on unknown names.
		switch (TNMFields.valueOf(fieldname)){
			case erstellt: return true;
			case ySymbol: return true;
			case rSymbol: return true;
			case aSymbol: return true;
			case pT: return true;
			case t: return true;
			case m: return true;
			case pN: return true;
			case n: return true;
			case pM: return true;
			case met: return true;
			case l: return true;
			case v: return true;
			case pni: return true;
			case s: return true;
			case auswertungsRelevant: return true;
			default: return false;
		}
	}

	public boolean isMelderPortalFormularValidationField(String fieldname) {
		// valueOf throws on an unknown or null name. datum has an empty displayName, so it appears
		// in the portal list but never in valuesToDisplay.
		TNMFields tnmFields = TNMFields.valueOf(fieldname);
		switch (tnmFields) {
		case ySymbol: return true;
		case rSymbol: return true;
		case aSymbol: return true;
		case pT: return true;
		case t: return true;
		case m: return true;
		case pN: return true;
		case n: return true;
		case pM: return true;
		case met: return true;
		case l: return true;
		case v: return true;
		case pni: return true;
		case s: return true;
		case auflage: return true;
		case datum: return true;
		default: return false;
		}
	}

	@Override
	public boolean isCheckBoxList() {
		return false;
	}

	@Override
	public PortalDokumentiFace<TNMFields>[] portalValues() {
		// Each call to values() returns a new array, so callers can change it without affecting
		// the enum.
		return values();
	}

	@Override
	public TNMFields getBeiSpaltenBezeichnung(String spalteBez) {
		// This method always returns null, as do the similar overrides below, so callers must
		// handle null.
		return null;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}

	@Override
	public FieldEnumIFace<TNMFields>[] getAllValues() {
		return null;
	}
	
	
	@Override
	public ArrayList<FieldEnumIFace<TNMFields>> getPrimaryKey() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<TNMFields>> getUpdateColumns() {
		return null;
	}

	@Override
	public boolean isPasswort() {
		return false;
	}

	@Override
	public Lov getLov() {
		return null;
	}

	@Override
	public GUI_TYPE getGuiType() {
		return null;
	}

	@Override
	public TNMFields getE() {
		return this;
	}
}
