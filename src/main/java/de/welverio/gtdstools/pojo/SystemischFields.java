/*
 * Lists the columns of the Systemisch record as enum constants, each carrying a display name, a
 * GTDS name, an import column name and a radio-list flag, and answers the FieldEnumIFace lookups
 * over them. Every constant has empty display and GTDS names and only an import name, so lookups
 * by import name find constants, valuesToDisplay yields an empty list and isGTDSField is false for
 * each. Constant names match the Systemisch field names, while import names are their upper-case
 * column forms. Many interface methods return a fixed null or false.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum SystemischFields implements FieldEnumIFace<SystemischFields> {

    /**
     * Arguments are display name, GTDS name, import name and radio-list flag, in the order the
     * constructor takes them.
     */
    patientenId("", "", "PATIENTEN_ID", false),
    meldungId("", "", "MELDUNG_ID", false),
    paketId("", "", "PAKET_ID", false),
    externeSystId("", "", "EXTERNE_SYST_ID", false),
    externeTumorId("", "", "EXTERNE_TUMOR_ID", false),
    importQuelle("", "", "IMPORT_QUELLE", false),
    intention("", "", "INTENTION", false),
    therapieartAnmerkung("", "", "THERAPIEART_ANMERKUNG", false),
    freitext("", "", "FREITEXT", false),
    quellAenderungsdatum("", "", "QUELL_AENDERUNGSDATUM", false),
    nebenwirkungen("", "", "NEBENWIRKUNGEN", false),
    stellungPlanung("", "", "STELLUNG_PLANUNG", false),
    rKlassifikation("", "", "R_KLASSIFIKATION", false),
    beurteilung("", "", "BEURTEILUNG", false),
    matchErgebnis("", "", "MATCH_ERGEBNIS", false),
    zielZusatztext("", "", "ZIEL_ZUSATZTEXT", false),
    externeProtId("", "", "EXTERNE_PROT_ID", false),
    subquelleId("", "", "SUBQUELLE_ID", false),
    zielPrimrez("", "", "ZIEL_PRIMREZ", false),
    bearbeitungsstatus("", "", "BEARBEITUNGSSTATUS", false),
    externeKonsilfallId("", "", "EXTERNE_KONSILFALL_ID", false),
    typStellungIntention("", "", "TYP_STELLUNG_INTENTION", false),
    importDatum("", "", "IMPORT_DATUM", false),
    erstimportDatum("", "", "ERSTIMPORT_DATUM", false),
    beginn("", "", "BEGINN", false),
    externeKonsilterminId("", "", "EXTERNE_KONSILTERMIN_ID", false),
    rKlassifikationLokalSuffix("", "", "R_KLASSIFIKATION_LOKAL_SUFFIX", false),
    radiochemo("", "", "RADIOCHEMO", false),
    ende("", "", "ENDE", false),
    endeStatus("", "", "ENDE_STATUS", false),
    externeVerlaufId("", "", "EXTERNE_VERLAUF_ID", false),
    erfassungAbgeschl("", "", "ERFASSUNG_ABGESCHL", false),
    rKlassifikationSuffix("", "", "R_KLASSIFIKATION_SUFFIX", false),
    rKlassifikationLokal("", "", "R_KLASSIFIKATION_LOKAL", false),
    typ("", "", "TYP", false),
    subquelleText("", "", "SUBQUELLE_TEXT", false),
    anzahlZyklenVerabreicht("", "", "ANZAHL_ZYKLEN_VERABREICHT", false);

    private String displayName;
    /**
     * Returned by gtdsName and empty for every constant.
     */
    private String import_systemischName;
    /**
     * Returned by importName and compared by getByImportName and isImportField.
     */
    private String importImport_systemischName;
    private boolean isRadioList = false;

    @Override
    public String displayName() {
        return this.displayName;
    }

    @Override
    public String gtdsName() {
        return this.import_systemischName;
    }

    @Override
    public String importName() {
        return this.importImport_systemischName;
    }

    SystemischFields(final String displayName, final String import_systemischName,
            final String importImport_systemischName, final boolean isRadioList) {
        this.displayName = displayName;
        this.import_systemischName = import_systemischName;
        this.importImport_systemischName = importImport_systemischName;
        this.isRadioList = isRadioList;
    }

    @Override
    public SystemischFields getByName(final String name) {
        // Returns the first constant whose GTDS name equals name; since all are empty, an empty
        // string yields patientenId, any other text yields null, and null yields null because
        // equals(null) is false.
        for (final SystemischFields tf : SystemischFields.values()) {
            if (tf.gtdsName().equals(name)) {
                return tf;
            }
        }
        return null;
    }

    @Override
    public SystemischFields getByImportName(final String name) {
        // Exact match: BEGINN gives beginn, while lower-case beginn gives null.
        for (final SystemischFields tf : SystemischFields.values()) {
            if (tf.importName().equals(name)) {
                return tf;
            }
        }
        return null;
    }

    /**
     * Builds a new list per call of constants with a non-empty display name, in declaration order;
     * with the current constants it is empty.
     */
    public static ArrayList<SystemischFields> valuesToDisplay() {
        final ArrayList<SystemischFields> list = new ArrayList<SystemischFields>();
        for (final SystemischFields tf : SystemischFields.values()) {
            if (!tf.displayName().equals("")) {
                list.add(tf);
            }
        }
        return list;
    }

    @Override
    public ArrayList<SystemischFields> anzeigeWerte() {
        return SystemischFields.valuesToDisplay();
    }

    @Override
    public boolean isInfoField(final String fieldname) {
        // valueOf rejects names that are not constants of this enum
        final SystemischFields tf = SystemischFields.valueOf(fieldname);
        // Any name that passes valueOf yields false.
        return false;
    }

    @Override
    public boolean isImportField(final String fieldname) {
        // Matches on the constant name, not the import name: beginn gives true, while BEGINN gives
        // false because no constant has that name.
        for (final SystemischFields tf : SystemischFields.values()) {
            if (tf.toString().equals(fieldname)) {
                return !tf.importName().equals("");
            }

        }
        return false;
    }

    @Override
    public boolean isGTDSField(final String fieldname) {
        // Same lookup as isImportField but tests the GTDS name, which is empty for every constant,
        // so the result is false for any argument.
        for (final SystemischFields tf : SystemischFields.values()) {
            if (tf.toString().equals(fieldname)) {
                return !tf.gtdsName().equals("");
            }

        }
        return false;
    }

    @Override
    public boolean isRadioList() {
        // False for every constant, since each passes false to the constructor.
        return isRadioList;
    }

    @Override
    public Class<SystemischFields> getEnuClass() {
        // Gives SystemischFields.class, as no constant has its own body.
        return this.getDeclaringClass();
    }

    @Override
    public boolean isImmer(final String fieldname) {
        return false;
    }

    @Override
    public boolean isMelderPortalFormularValidationField(final String fieldname) {
        return false;
    }

    @Override
    public boolean isCheckBoxList() {
        return false;
    }

    @Override
    public PortalDokumentiFace<SystemischFields>[] portalValues() {
        // Callers get null from this and the following structural lookups up to getUpdateColumns,
        // and also from getLov and getGuiType, so results need a null check before use.
        return null;
    }

    @Override
    public SystemischFields getBeiSpaltenBezeichnung(final String spalteBez) {
        return null;
    }

    @Override
    public POJO_PORTALTOOLS_TYPE getTableName() {
        return null;
    }

    @Override
    public FieldEnumIFace<SystemischFields>[] getAllValues() {
        return null;
    }

    @Override
    public ArrayList<FieldEnumIFace<SystemischFields>> getPrimaryKey() {
        return null;
    }

    @Override
    public ArrayList<FieldEnumIFace<SystemischFields>> getUpdateColumns() {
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
    public SystemischFields getE() {

        // Returns the constant itself, so generic code holding a FieldEnumIFace gets the concrete
        // SystemischFields back.
        return this;
    }

}
