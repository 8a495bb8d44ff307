/*
 * Each constant describes one field of a record under up to three names: a display label, a GTDS
 * name and an import column name, plus a portal label and a radio-list flag. An empty string marks
 * a name the field lacks. The lookup methods scan values() in declaration order and compare one of
 * these names. The filters and predicates decide which fields are shown, imported, required or
 * checked, using either non-empty names or fixed switch sets over the constant name. The remaining
 * interface methods return fixed values.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum TeilbestrahlungFields
		implements FieldEnumIFace<TeilbestrahlungFields>, PortalDokumentiFace<TeilbestrahlungFields> {

	/**
	 * These nine constants have an empty display name and import name, so valuesToDisplay omits
	 * them and isImportField is false for them. They can still be found through getByName by their
	 * GTDS name.
	 */
	fkBestrahlungfkT("","FK_BESTRAHLUNGFK_T","",false,""),
	datum("","DATUM","",false,""),
	unterbrechung("","UNTERBRECHUNG","",true,""),
	anzBestrahlungstage("","ANZ_BESTRAHLUNGSTAGE","",false,""),
	erstellungsdatum("","ERSTELLUNGSDATUM","",false,""),
	fkBenutzerId("","FK_BENUTZER_ID","",false,""),
	aenderungsdatum("","AENDERUNGSDATUM","",false,""),
	fkBestrahlungfk0("","FK_BESTRAHLUNGFK_0","",false,""),
	erstellBenutzer("","ERSTELL_BENUTZER","",false,""),

	fkBestrahlunglfdn("GTDS-Dokument-ID","FK_BESTRAHLUNGLFDN","FK_BESTRAHLUNGLFDN",false,""),

	lfdnr("GTDS-Teilbestr.-ID","LFDNR","LFDNR",false,""),

	zgb_lfdnr("Zielgebit-GTDS-ID","ZGB_LFDNR","ZGB_LFDNR",false,""),
	/**
	 * With an empty GTDS name and a non-empty import name, isGTDSField("externeBestrId") is false
	 * while isImportField("externeBestrId") is true.
	 */
	externeBestrId("Externe-Teilbestr.-ID","","EXTERNE_BESTR_ID",false,""),
	beginn("Beginn","BEGINN","BEGINN",false,"Beginn"),
	ende("Ende","ENDE","ENDE",false,"Ende"),
	datumKenner("Datumsgenauigkeit","DATUM_KENNER","DATUM_KENNER",true,"Datumsgenauigkeit"),
	gesamtdosis("Gesamtdosis","GESAMTDOSIS","GESAMTDOSIS",false,"Gesamtdosis"),
	einzeldosis("Einzeldosis","EINZELDOSIS","EINZELDOSIS",false,"Einzeldosis"),
	/**
	 * The import name "EINHEIT" and the portal label "Einheit" differ from the GTDS name and the
	 * display label, so each lookup must use the matching accessor.
	 */
	gyGbq("Gy/GBq","GY_GBQ","EINHEIT",true,"Einheit"),
	strahlenart("Strahlenart","STRAHLENART","STRAHLENART",true,""),
	freitext("Freitext","FREITEXT","FREITEXT",false,""),
	applikationsart("Applikationsart","APPLIKATIONSART","APPLIKATIONSART",true,"Applikationsart"),
	applikationstechni("Applikationstechnik","APPLIKATIONSTECHNI","APPLIKATIONSTECHNIK",true,""),
	appTechText("Applikationstechnik-Text","APP_TECH_TEXT","TEXT_TECHNIK",false,""),
	referenz("Referenz","REFERENZ","REFERENZ",false,""),
	prozZent("Prozent","PROZ_ZENT","EINHEIT_REFERENZ",false,""),
	icruReferenz("ICRU-Referenz","ICRU_REFERENZ","ICRU_REFERENZ",true,""),

	textReferenz("Text-Referenz","TEXT_REFERENZ","TEXT_REFERENZ",false,""),
	spannung("Spannung","SPANNUNG","SPANNUNG",false,""),
	voltMev("Megaelektronenvolt","VOLT_MEV","EINHEIT_SPANNUNG",false,""),
	textSpannung("Text-Spannung","TEXT_SPANNUNG","TEXT_SPANNUNG",false,""),

	anzFraktionen("Anzahl Fraktionen","ANZ_FRAKTIONEN","ANZ_FRAKTIONEN",false,""),
	fraktionenProWoche("Fraktionen pro Woche","FRAKTIONEN_PRO_WOCHE","FRAKTIONEN_PRO_WOCHE",false,""),
	unterbrechungsdauer("Unterbrechungsdauer","UNTERBRECHUNGSDAUER","UNTERBRECHUNGSDAUER",false,""),
	unterbrechungGrund("Unterbrechungsgrund","UNTERBRECHUNG_GRUND","UNTERBRECHUNGSGRUND",true,""),
	modifikationsgrund("Modifikationsgrund","MODIFIKATIONSGRUND","MODIFIKATIONSGRUND",false,""),

	vorgehen("Vorgehen","VORGEHEN","VORGEHEN",true,""),

	beurteilung("Beurteilung","BEURTEILUNG","BEURTEILUNG",false,""),

	/**
	 * This constant and those from bearbeitungsstatus to the end have only an import name. They
	 * are importable, but they are not GTDS fields and are not displayed.
	 */
	externeZielgebietId("","","EXTERNE_ZIELGEBIET_ID",false,""),
	fkZielgebietSzie("Zielgebiet-Schl.","FK_ZIELGEBIET_SZIE","ZIELGEBIET",false,""),
	/**
	 * The import name "FREITEXT" is shared with freitext. getByImportName("FREITEXT") returns
	 * freitext because it is declared earlier, so this constant cannot be reached by its import
	 * name.
	 */
	zielgebiet("Zielgebiet","ZIELGEBIET","FREITEXT",false,"Zielgebiet"),
	seite("Seite","SEITE","SEITE",true,"Seite"),
	fkZielgebietSauf("Zilegeb. Aufl.","FK_ZIELGEBIET_SAUF","ZIELGEBIET_VERSION",false,""),

	bearbeitungsstatus("","","BEARBEITUNGSSTATUS",false,""),
	externeKonsilfallId("","","EXTERNE_KONSILFALL_ID",false,""),
	meldungId("","","MELDUNG_ID",false,""),
	paketId("","","PAKET_ID",false,""),
	externeKonsilterminId("","","EXTERNE_KONSILTERMIN_ID",false,""),
	quellAenderungsdatum("","","QUELL_AENDERUNGSDATUM",false,""),
	patientenId("","","PATIENTEN_ID",false,""),
	importQuelle("","","IMPORT_QUELLE",false,""),
	externeTeilbestrId("","","EXTERNE_TEILBESTR_ID",false,"");


	private String displayName;
	private String displayNamePortal;
	private String teilbestrahlungName;
	private String importTeilbestrahlungName;
	/**
	 * The initializer is always replaced by the constructor argument.
	 */
	private boolean isRadioList = false;

	@Override
	public String displayName() {
		return displayName;
	}

	@Override
	public String gtdsName() {
		return teilbestrahlungName;
	}

	@Override
	public String importName() {
		return importTeilbestrahlungName;
	}

	@Override
	public String displayNamePortal() {
		return displayNamePortal;
	}

	/**
	 * Argument order differs from the field order: displayName, GTDS name, import name, radio-list
	 * flag, portal label.
	 */
	private TeilbestrahlungFields(String displayName, String teilbestrahlungName, String importTeilbestrahlungName,
			boolean isRadioList, String displayNamePortal) {
		this.displayName = displayName;
		this.teilbestrahlungName = teilbestrahlungName;
		this.importTeilbestrahlungName = importTeilbestrahlungName;
		this.isRadioList = isRadioList;
		this.displayNamePortal = displayNamePortal;
	}

	@Override
	public TeilbestrahlungFields getByName(String name) {
		for (TeilbestrahlungFields tf : TeilbestrahlungFields.values()) {
			if (tf.gtdsName().equals(name)) {
				return tf;
			}
		}
		return null;
	}

	@Override
	public TeilbestrahlungFields getByImportName(String name) {
		for (TeilbestrahlungFields tf : TeilbestrahlungFields.values()) {
			if (tf.importName().equals(name)) {
				return tf;
			}
		}
		return null;
	}

	/**
	 * Declaration order is kept. A constant is listed only if its display label is non-empty;
	 * anzeigeWerte delegates here.
	 */
	public static ArrayList<TeilbestrahlungFields> valuesToDisplay() {
		ArrayList<TeilbestrahlungFields> list = new ArrayList<TeilbestrahlungFields>();
		for (TeilbestrahlungFields tf : TeilbestrahlungFields.values()) {
			if (!tf.displayName().equals("")) {
				list.add(tf);
			}
		}
		return list;
	}

	@Override
	public ArrayList<TeilbestrahlungFields> valuesToDisplayPortal() {
		ArrayList<TeilbestrahlungFields> list = new ArrayList<TeilbestrahlungFields>();
		for (TeilbestrahlungFields tf : TeilbestrahlungFields.values()) {
			// For an enum that does not override toString, the constant name is returned, so
			// valueOf in the predicate resolves it. Only the seven fields from beginn to
			// applikationsart pass, excluding strahlenart.
			if (tf.isMelderPortalFormularValidationField(tf.toString())) {
				list.add(tf);
			}
		}
		return list;
	}

	@Override
	public ArrayList<TeilbestrahlungFields> anzeigeWerte() {
		return TeilbestrahlungFields.valuesToDisplay();
	}

	@Override
	public boolean isInfoField(String fieldname) {

		// valueOf throws IllegalArgumentException for an unknown constant name and
		// NullPointerException for null. No catch surrounds it here, so callers must pass a valid
		// constant name.
		switch (valueOf(fieldname)) {
		case fkBestrahlunglfdn:
			return true;
		case lfdnr:
			return true;
		case zgb_lfdnr:
			return true;
		case externeBestrId:
			return true;
		case externeZielgebietId:
			return true;
		case externeTeilbestrId:
			return true;
		default:
			return false;
		}
	}

	@Override
	public boolean isImportField(String fieldname) {

		// The comparison uses the constant name, not the import name. An unknown name yields false
		// instead of an exception.
		for (TeilbestrahlungFields tf : TeilbestrahlungFields.values()) {
			if (tf.toString().equals(fieldname)) {
				return !tf.importName().equals("");
			}
		}
		return false;

	}

	@Override
	public boolean isGTDSField(String fieldname) {
		for (TeilbestrahlungFields tf : TeilbestrahlungFields.values()) {
			if (tf.toString().equals(fieldname)) {
				return !tf.gtdsName().equals("");
			}
		}
		return false;
	}

	@Override
	public boolean isRadioList() {
		return isRadioList;
	}

	@Override
	public Class<TeilbestrahlungFields> getEnuClass() {
		return TeilbestrahlungFields.class;
	}

	@Override
	public boolean isImmer(String fieldname) {

		// The set is the seven portal validation fields plus unterbrechungGrund, seite and
		// fkZielgebietSauf. An unknown name throws here, as in isInfoField.
		TeilbestrahlungFields pf = TeilbestrahlungFields.valueOf(fieldname);
		switch (pf) {
		case beginn:
			return true;
		case ende:
			return true;
		case datumKenner:
			return true;
		case gesamtdosis:
			return true;
		case einzeldosis:
			return true;
		case gyGbq:
			return true;
		case applikationsart:
			return true;
		case unterbrechungGrund:
			return true;
		case seite:
			return true;
		case fkZielgebietSauf:
			return true;
		default:
			return false;
		}
	}

	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname) {
		try {
			TeilbestrahlungFields pf = TeilbestrahlungFields.valueOf(fieldname);
			switch (pf) {
			case beginn:
				return true;
			case ende:
				return true;
			case datumKenner:
				return true;
			case gesamtdosis:
				return true;
			case einzeldosis:
				return true;
			case gyGbq:
				return true;
			case applikationsart:
				return true;
			default:
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public boolean isCheckBoxList() {
		return false;
	}

	@Override
	public PortalDokumentiFace<TeilbestrahlungFields>[] portalValues() {
		// Every constant is returned in declaration order. valuesToDisplayPortal narrows this set
		// to the seven portal fields.
		return TeilbestrahlungFields.values();
	}

	@Override
	public TeilbestrahlungFields getE() {
		return this;
	}

	@Override
	public TeilbestrahlungFields getBeiSpaltenBezeichnung(String spalteBez) {
		// This method and the table, key, column, LOV and GUI-type accessors below return null
		// whatever the input, so callers must handle null for this enum.
		return null;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}

	@Override
	public FieldEnumIFace<TeilbestrahlungFields>[] getAllValues() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<TeilbestrahlungFields>> getPrimaryKey() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<TeilbestrahlungFields>> getUpdateColumns() {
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

}
