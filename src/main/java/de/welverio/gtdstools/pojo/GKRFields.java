/*
 * Maps each field of the GKR record to a display label, a GTDS column name and an import name,
 * plus a radio-list flag. An empty string marks a missing name: valuesToDisplay filters on the
 * label, while isImportField and isGTDSField filter on the other two. Every lookup scans values()
 * in declaration order and returns the first match. Several interface methods return fixed null or
 * false values instead of data.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

/**
 * Felder des GKR-Pojos mit Anzeigename, GTDS-Spaltenname und Importname.
 * Felder mit leerem Anzeigenamen werden nicht angezeigt.
 */
public enum GKRFields implements FieldEnumIFace<GKRFields> {
	/**
	 * Arguments are label, GTDS column, import name and radio-list flag. Declaration order is the
	 * order valuesToDisplay returns.
	 */
	mehrling("Mehrling", "MEHRLING", "MEHRLING", false),
	laengsterBeruf("längster Beruf", "LAENGSTER_BERUF", "LAENGSTER_BERUF", false),
	laengsterKlassi("Klass. des längsten Berufs", "LAENGSTER_KLASSI", "LAENGSTER_KLASSI", false),
	jahreLaengster("Jahre des längsten Berufs", "JAHRE_LAENGSTER", "JAHRE_LAENGSTER", false),
	letzterBeruf("letzter Beruf", "LETZTER_BERUF", "LETZTER_BERUF", false),
	letzterKlassi("Klass. des letzten Berufs", "LETZTER_KLASSI", "LETZTER_KLASSI", false),
	jahreLetzter("Jahre des letzten Berufs", "JAHRE_LETZTER", "JAHRE_LETZTER", false),
	meldeUnterrichtung("Meldebegründung", "MELDE_UNTERRICHTUNG", "MELDE_UNTERRICHTUNG", true),
	widerspruch("Widerspruch", "WIDERSPRUCH", "WIDERSPRUCH", false),
	/**
	 * The import name can differ from the column name. Here getByName("GKR_MITTEILUNG") and
	 * getByImportName("EKR_MITTEILUNG") both resolve to gkrMitteilung.
	 */
	gkrMitteilung("Mitteilung", "GKR_MITTEILUNG", "EKR_MITTEILUNG", false),
	bemerkungIntern("interne Bemerkung", "BEMERKUNG_INTERN", "MITTEILUNG_INTERN", false),
	datumDerInformation("Informationsdatum", "DATUM_DER_INFORMATION", "EKR_INFODATUM", false),
	mtyp("Meldetyp", "MTYP", "EKR_MTYP", false),
	erstmeldedatum("erste Diagnosemeldung am", "ERSTMELDEDATUM", "ERSTMELDEDATUM", false),
	exportDatum("letzte Diagnosemeldung am", "EXPORT_DATUM", "EXPORT_DATUM", false),
	exportDatumTod("Todesinformation exportiert am", "EXPORT_DATUM_TOD", "EXPORT_DATUM_TOD", false),
	lebendGeburten("Zahl der Lebendgeburten", "LEBEND_GEBURTEN", "LEBEND_GEBURTEN", false),
	totGeburten("Zahl der Totgeburten", "TOT_GEBURTEN", "TOT_GEBURTEN", false),
	fruehGeburten("Zahl der Fruehgeburten", "FRUEH_GEBURTEN", "FRUEH_GEBURTEN", false),
	raucherstatus("Raucherstatus", "RAUCHERSTATUS", "RAUCHERSTATUS", true),
	verwandtenKrebs("Krebs bei Verwandten", "VERWANDTEN_KREBS", "VERWANDTEN_KREBS_JN", true),
	klartext("Bemerkungen zur Verwandten", "KLARTEXT", "VERWANDTEN_KREBS_TEXT", false),

	// ohne Anzeigename und ohne Importname
	datumDerZustimmung("", "DATUM_DER_ZUSTIMMUNG", "", false),
	/**
	 * These constants have no label and no import name. They are left out of valuesToDisplay, and
	 * isImportField returns false for them.
	 */
	patId("", "PAT_ID", "", false),
	expoDauerJahre("", "EXPO_DAUER_JAHRE", "", false),
	verwandteAuflage("", "VERWANDTE_AUFLAGE", "", false),
	therapieCharakter("", "THERAPIE_CHARAKTER", "", false),
	verwandteIcd("", "VERWANDTE_ICD", "", false),
	fkTumortumorId("", "FK_TUMORTUMOR_ID", "", false),
	expoDauerMonate("", "EXPO_DAUER_MONATE", "", false),
	letzterBranche("", "LETZTER_BRANCHE", "", false),
	laengsterBranche("", "LAENGSTER_BRANCHE", "", false),
	expoBeginn("", "EXPO_BEGINN", "", false),
	verguetungAnfordern("", "VERGUETUNG_ANFORDERN", "", false),
	exposition("", "EXPOSITION", "", false),
	zustimmung("", "ZUSTIMMUNG", "", false),
	berufskrebs("", "BERUFSKREBS", "", true);

	private String displayName;

	private String GKRName;

	private String importGkrName;

	private boolean isRadioList = false;

	/**
	 * @return the displayName
	 */
	public String displayName() {
		return displayName;
	}

	/**
	 * @return the GkrName
	 */
	public String gtdsName() {
		return GKRName;
	}

	/**
	 * @return the importGkrName
	 */
	public String importName() {
		return importGkrName;
	}

	/**
	 * 
	 * @param displayName
	 *            the display name
	 * 
	 */
	private GKRFields(String displayName, String GkrName, String importName, boolean isRadioList) {
		this.displayName = displayName;
		this.GKRName = GkrName;
		this.importGkrName = importName;
		this.isRadioList = isRadioList;
	}

	/**
	 * 
	 * Suche über den GTDS-Namen
	 * 
	 * @return das Feld oder null
	 */
	public GKRFields getByName(String name) {
		// The receiver is ignored, so any constant can serve for the call. The constant's name is
		// on the left of equals, so a null argument falls through and returns null rather than
		// throwing.
		for (GKRFields field : GKRFields.values()) {
			if (field.gtdsName().equals(name)) {
				return field;
			}
		}
		return null;
	}

	/**
	 * 
	 * Suche über den Importnamen
	 * 
	 * @return das Feld oder null
	 */
	public GKRFields getByImportName(String name) {
		// Because the comparison is exact, an empty argument matches datumDerZustimmung, the first
		// constant whose import name is empty.
		for (GKRFields field : GKRFields.values()) {
			if (field.importName().equals(name)) {
				return field;
			}
		}
		return null;
	}

	/**
	 * 
	 * Liste der anzuzeigenden Daten
	 * 
	 * @return die anzuzeigen
	 */
	public static ArrayList<GKRFields> valuesToDisplay() {
		// A fresh list is built on every call, so callers may modify it. The 22 labelled constants
		// come back in declaration order.
		ArrayList<GKRFields> list = new ArrayList<GKRFields>();
		for (GKRFields field : GKRFields.values()) {
			if (!field.displayName().equals("")) {
				list.add(field);
			}
		}

		return list;
	}

	/**
	 * 
	 * Liste der anzuzeigenden Daten
	 * 
	 * @return die anzuzeigen
	 */
	public ArrayList<GKRFields> anzeigeWerte() {

		// Returns the same result whichever constant it is called on.
		return valuesToDisplay();
	}

	public boolean isInfoField(String fieldname) {
		// valueOf throws IllegalArgumentException for an unknown constant name and
		// NullPointerException for null, unlike isImportField, which returns false. Only patId
		// yields true.
		switch (GKRFields.valueOf(fieldname)) {
		case patId:
			return true;

		default:
			return false;
		}

	}

	@Override
	public boolean isImportField(String fieldname) {
		// Matches the enum constant name, not the GTDS or import name. For example,
		// "gkrMitteilung" gives true, while "EKR_MITTEILUNG" matches no constant and gives false.
		for (GKRFields f : values()) {
			if (f.toString().equals(fieldname)) {
				return !f.importName().equals("");
			}
		}
		return false;
	}

	@Override
	public boolean isGTDSField(String fieldname) {
		// Every constant has a non-empty GTDS name, so this is true for any constant name and
		// false for anything else.
		for (GKRFields f : values()) {
			if (f.toString().equals(fieldname)) {
				return !f.gtdsName().equals("");
			}
		}
		return false;
	}

	@Override
	public boolean isRadioList() {
		return isRadioList;
	}

	@Override
	public Class<GKRFields> getEnuClass() {
		return GKRFields.class;
	}

	@Override
	public boolean isImmer(String fieldname) {
		// The same valueOf exceptions apply here. Only meldeUnterrichtung returns true.
		switch (GKRFields.valueOf(fieldname)) {
		case meldeUnterrichtung:
			return true;

		default:
			return false;
		}
	}

	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname) {
		return false;
	}

	@Override
	public boolean isCheckBoxList() {
		return false;
	}

	@Override
	public PortalDokumentiFace<GKRFields>[] portalValues() {
		return null;
	}

	@Override
	public GKRFields getBeiSpaltenBezeichnung(String spalteBez) {
		return null;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}

	@Override
	public FieldEnumIFace<GKRFields>[] getAllValues() {
		return null;
	}

	@Override
	public ArrayList<
			FieldEnumIFace<GKRFields>
		    > getPrimaryKey() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<GKRFields>> getUpdateColumns() {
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
	public GKRFields getE() {
		// Returns the constant itself, so code that holds only the interface type can get back the
		// concrete enum value.
		return this;
	}

}
