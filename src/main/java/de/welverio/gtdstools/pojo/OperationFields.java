/*
 * Lists the columns of an operation table as enum constants, each carrying a display label, a GTDS
 * column name, an import column name, a radio-list flag and a portal label, where an empty string
 * means the field has no name in that context. Name lookups scan values() in declaration order and
 * return the first match. The classification checks switch on valueOf of the constant's own name,
 * so callers pass enum names rather than column names. The two display lists filter the constants
 * by a non-empty display label or by membership in the portal validation set.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

/**
 * Liste aller möglichen Felder / Spalten einer Operations-Tabelle
 *
 */
public enum OperationFields implements FieldEnumIFace<OperationFields>, PortalDokumentiFace<OperationFields> {

    /**
     * Constants in this group have only a GTDS column name, with empty display, import and portal
     * labels, so valuesToDisplay skips them and isImportField returns false for them.
     */
    fkVorhandeneDlfd("", "FK_VORHANDENE_DLFD", "", false, ""),
    opBuch("", "OP_BUCH", "", false, ""),
    fkTherapieschritt("", "FK_THERAPIESCHRITT", "", false, ""),
    fkVerlauflfdnr("", "FK_VERLAUFLFDNR", "", false, ""),
    erfolg("", "ERFOLG", "", true, ""),
    fkMusterquelle("", "FK_MUSTERQUELLE", "", false, ""),
    operationszugang("", "OPERATIONSZUGANG", "", true, ""),
    fkTumortumorId("", "FK_TUMORTUMOR_ID", "", false, ""),
    fkVorhandeneDfk("", "FK_VORHANDENE_DFK", "", false, ""),
    aenderungsdatum("", "AENDERUNGSDATUM", "", false, ""),
    fkBenutzerId("", "FK_BENUTZER_ID", "", false, ""),
    fkVerlauffkTumo0("", "FK_VERLAUFFK_TUMO0", "", false, ""),
    durchfuehrendeAbtId("", "DURCHFUEHRENDE_ABT_ID", "", false, ""),
    fkAbteilungabteil("", "FK_ABTEILUNGABTEIL", "", false, ""),
    fkKonzeptlfdnr("", "FK_KONZEPTLFDNR", "", false, ""),
    durchfuehrendeArztId("", "DURCHFUEHRENDE_ARZT_ID", "", false, ""),
    opBezeichnung("", "OP_BEZEICHNUNG", "", false, ""),
    erstellungsdatum("", "ERSTELLUNGSDATUM", "", false, ""),
    fkPraetherDatenart("", "FK_PRAETHER_DATENART", "", false, ""),
    fkPraetherLfdnr("", "FK_PRAETHER_LFDNR", "", false, ""),
    fkMusterid("", "FK_MUSTERID", "", false, ""),
    fkVerlauffkTumor("", "FK_VERLAUFFK_TUMOR", "", false, ""),
    fkTumorfkPatient("", "FK_TUMORFK_PATIENT", "", false, ""),
    erstellBenutzer("", "ERSTELL_BENUTZER", "", false, ""),
    fkVorhandeneDdat("", "FK_VORHANDENE_DDAT", "", false, ""),

    /**
     * These constants, from opNummer through opText, are the only ones with a non-empty display
     * label, so valuesToDisplay returns exactly these 31, in this order.
     */
    opNummer("GTDS-OP-ID", "OP_NUMMER", "OP_NUMMER", false, ""),
    /**
     * The empty GTDS name makes isGTDSField false here, and getByName("") returns this constant,
     * because it is the first one declared with an empty GTDS name.
     */
    externeOpId("Externe-OP-ID", "", "EXTERNE_OP_ID", false, ""),
    opDatum("Operationsdatum", "OP_DATUM", "OP_DATUM", false, "OP-Datum"),
    /**
     * The import name SUBQUELLE_TEXT is also used by subquelleText further down; getByImportName
     * stops at the first match, so a lookup of SUBQUELLE_TEXT resolves to this constant.
     */
    durchgefuehrtVon("Durchgeführt von", "DURCHGEFUEHRT_VON", "SUBQUELLE_TEXT", false, ""),
    intention("Intention", "INTENTION", "INTENTION", true, "Intention"),
    datumKenner("Datumsgenauigkeit", "DATUM_KENNER", "DATUM_KENNER", true, "Datumsgenauigkeit"),
    groessterDurchmesser("Größter Durchmesser;", "GROESSTER_DURCHMESSER", "GROESSTER_DURCHMESSER", false, ""),
    praeopAsa("Preoperative ASA-Risikoklassifikation", "PRAEOP_ASA", "PRAEOP_ASA", true, ""),
    rKlassifikation("R-Klassifikation", "R_KLASSIFIKATION", "R_KLASSIFIKATION",true, "Residualstatus-Gesamt"),
    residualLokalisation("Residuallokalisation", "RESIDUAL_LOKALISATION", "RESIDUAL_LOKALISATION",true, ""),
    abstandResektionsrand("Abstand Resektionsrand", "ABSTAND_RESEKTIONSRAND", "ABSTAND_RESEKTIONSRAND", false, ""),
    dringlichkeit("Dringlichkeit", "DRINGLICHKEIT", "DRINGLICHKEIT",true, ""),
    rKlassifikationLokal("R-Klassifikation Lokal", "R_KLASSIFIKATION_LOKAL", "R_KLASSIFIKATION_LOKAL", true, "Residualstatus-Lokal"),
    komplikationen("Komplikationen", "KOMPLIKATIONEN", "KOMPLIKATIONEN",true, "Komplikationen"),
    erfassungAbgeschl("Erfassung abgeschlossen", "ERFASSUNG_ABGESCHL", "ERFASSUNG_ABGESCHL",true, ""),
    rKlassifikationSuffix("R-Klassifikation Suffix", "R_KLASSIFIKATION_SUFFIX", "R_KLASSIFIKATION_SUFFIX", false, ""),
    lkUntersucht("LK gesamt untersucht", "LK_UNTERSUCHT", "LK_GES_UNT", false, ""),
    lkBefallen("LK gesamt befallen", "LK_BEFALLEN", "LK_GES_BEF", false, ""),
    lkSentUnt("Sentinel-LK untersucht", "LK_SENT_UNT", "LK_SENT_UNT", false, ""),
    lkSentBef("Sentinel-LK befallen", "LK_SENT_BEF", "LK_SENT_BEF", false, ""),
    zielPrimaertumor("Ziel Primärtumor", "ZIEL_PRIMAERTUMOR", "ZIEL_PRIMAERTUMOR",true, ""),
    zielLymphknoten("Ziel Lymphknoten", "ZIEL_LYMPHKNOTEN", "ZIEL_LYMPHKNOTEN",true, ""),
    zielMetastasen("Ziel Metastasen", "ZIEL_METASTASEN", "ZIEL_METASTASEN",true, ""),
    nachresektion("Nachresektion", "NACHRESEKTION", "NACHRESEKTION",true, ""),
    zielOpKomplikation("Ziel Operationskomplikationen", "ZIEL_OP_KOMPLIKATION", "ZIEL_OP_KOMPLIKATION",true, ""),
    zielSonstige("Ziel Sonstige", "ZIEL_SONSTIGE", "ZIEL_SONSTIGE",true, ""),
    operateur1Id("Operateur1-ID", "OPERATEUR1_ID", "OPERATEUR1_ID", false, ""),
    operateur1Text("Operateur1 Text", "OPERATEUR1_TEXT", "OPERATEUR1_TEXT", false, "1. Operateur"),
    operateur2Id("Operateur2-ID", "OPERATEUR2_ID", "OPERATEUR2_ID", false, ""),
    operateur2Text("Operateur2 Text", "OPERATEUR2_TEXT", "OPERATEUR2_TEXT", false, "2. Operateur"),
    opText("OP-Bericht", "OP_TEXT", "OP_TEXT", false, "Anmerkung"),

    /**
     * The LK_n constants carry GTDS and import names but no display label. From bearbeitungsstatus
     * onward, constants carry only an import name.
     */
    lk3Unt("", "LK_3_UNT", "LK_3_UNT", false, ""),
    lk4Unt("", "LK_4_UNT", "LK_4_UNT", false, ""),
    lk3Bef("", "LK_3_BEF", "LK_3_BEF", false, ""),
    lk4Bef("", "LK_4_BEF", "LK_4_BEF", false, ""),
    lk1Bef("", "LK_1_BEF", "LK_1_BEF", false, ""),
    lk2Unt("", "LK_2_UNT", "LK_2_UNT", false, ""),
    lk2Bef("", "LK_2_BEF", "LK_2_BEF", false, ""),
    lk1Unt("", "LK_1_UNT", "LK_1_UNT", false, ""),
    bearbeitungsstatus("", "", "BEARBEITUNGSSTATUS", false, ""),
    externeKonsilfallId("", "", "EXTERNE_KONSILFALL_ID", false, ""),
    importDatum("", "", "IMPORT_DATUM", false, ""),
    meldungId("", "", "MELDUNG_ID", false, ""),
    erstimportDatum("", "", "ERSTIMPORT_DATUM", false, ""),
    freitext("", "", "FREITEXT", false, ""),
    paketId("", "", "PAKET_ID", false, ""),
    externeKonsilterminId("", "", "EXTERNE_KONSILTERMIN_ID", false, ""),
    rKlassifikationLokalSuffix("", "", "R_KLASSIFIKATION_LOKAL_SUFFIX", false, ""),
    quellAenderungsdatum("", "", "QUELL_AENDERUNGSDATUM", false, ""),
    patientenId("", "", "PATIENTEN_ID", false, ""),
    externeVerlaufId("", "", "EXTERNE_VERLAUF_ID", false, ""),
    importQuelle("", "", "IMPORT_QUELLE", false, ""),
    subquelleText("", "", "SUBQUELLE_TEXT", false, ""),
    subquelleId("", "", "SUBQUELLE_ID", false, ""),
    externeTumorId("", "", "EXTERNE_TUMOR_ID", false, "");
    

    /**
     * These initial values are always overwritten by the constructor, which every constant goes
     * through.
     */
    private String displayName  = null;
    private String displayNamePortal  = null;
    private String operationName = null;
    private String importOperationName = null;
    private boolean isRadioList = false;

    @Override
    public String displayName() {
        return displayName;
    }

    @Override
    public String gtdsName() {
        return operationName;
    }

    @Override
    public String importName() {return importOperationName;}

    @Override
    public String displayNamePortal() {return displayNamePortal;}
    
    /**
     * The parameter order (display, GTDS, import, radio flag, portal label) differs from the field
     * order above, so a new constant must follow this signature, not the field list.
     */
    OperationFields(String displayName, String operationName, String importOperationName, boolean isRadioList, String displayNamePortal) {
        this.displayName = displayName;
        this.operationName = operationName;
        this.importOperationName = importOperationName;
        this.isRadioList = isRadioList;
        this.displayNamePortal = displayNamePortal;
    }

    @Override
    public OperationFields getByName(String name) {
        for (OperationFields tf : OperationFields.values())
            if (tf.gtdsName().equals(name))
                return tf;
        return null;
    }

    @Override
    public OperationFields getByImportName(String name) {
        for (OperationFields tf : OperationFields.values())
            if (tf.importName().equals(name))
                return tf;
        return null;
    }

    @Override
    public FieldEnumIFace<OperationFields>[] getAllValues() {
        return null;
    }

    @Override
    public ArrayList<FieldEnumIFace<OperationFields>> getPrimaryKey() {
        return null;
    }

    @Override
    public ArrayList<FieldEnumIFace<OperationFields>> getUpdateColumns() {
        return null;
    }

    @Override
    public boolean isPasswort() {
        return false;
    }

    @Override
    public POJO_PORTALTOOLS_TYPE getTableName() {
        return null;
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
    public OperationFields getE() {
        return this;
    }

    @Override
    public OperationFields getBeiSpaltenBezeichnung(String spalteBez) {
        return null;
    }

    /**
     * This is a static filter in declaration order, and it relies on every display label being
     * non-null, because equals is called on it.
     */
    public static ArrayList<OperationFields> valuesToDisplay() {
        ArrayList<OperationFields> list = new ArrayList<>();
        for (OperationFields tf : OperationFields.values())
            if (!tf.displayName().equals(""))
                list.add(tf);
        return list;
    }

    @Override
    public ArrayList<OperationFields> valuesToDisplayPortal() {
        ArrayList<OperationFields> list = new ArrayList<>();
        for (OperationFields of : OperationFields.values()) {
            if (of.isMelderPortalFormularValidationField( of.toString() ) ) {
                list.add(of);
            }
        }
        return list;
    }

    @Override
    public ArrayList<OperationFields> anzeigeWerte() {
        return OperationFields.valuesToDisplay();
    }

    @Override
    public boolean isInfoField(String fieldname) {
        switch (OperationFields.valueOf(fieldname)) {
            case opNummer:
            case externeOpId:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean isImportField(String fieldname) {
        for (OperationFields tf : OperationFields.values()) {
            if (tf.toString().equals(fieldname) ) {
                return !tf.importName().equals("");
            }
        }
        return false;
    }

    @Override
    public boolean isGTDSField(String fieldname) {
        for (OperationFields tf : OperationFields.values()) {
            if (tf.toString().equals(fieldname) ) {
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
    public Class<OperationFields> getEnuClass() {
        return OperationFields.class;
    }

    @Override
    public boolean isImmer(String fieldname) {
        switch (OperationFields.valueOf(fieldname)) {
            case opDatum:
            case durchgefuehrtVon:
            case intention:
            case datumKenner:
            case residualLokalisation:
            case lkUntersucht:
            case lkBefallen:
            case lkSentUnt:
            case lkSentBef:
            case zielPrimaertumor:
            case zielLymphknoten:
            case zielMetastasen:
            case nachresektion:
            case zielOpKomplikation:
            case zielSonstige:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean isMelderPortalFormularValidationField(String fieldname) {
        try {
            switch (OperationFields.valueOf(fieldname)) {
                // These nine cases are exactly the constants declared with a non-empty portal
                // label. The switch, not the label, decides portal membership, so both must be
                // changed together.
                case opDatum:
                case intention:
                case datumKenner:
                case rKlassifikation:
                case rKlassifikationLokal:
                case komplikationen:
                case operateur1Text:
                case operateur2Text:
                case opText:
                    return true;
                default:
                    return false;
            }
        }
        catch (Exception ex) {
            return false;
        }
    }

    @Override
    public boolean isCheckBoxList() {
        return false;
    }

    @Override
    public PortalDokumentiFace<OperationFields>[] portalValues() {
        return OperationFields.values();
    }
}
