/*
 * Lists the address fields as enum constants, each holding a display name, a GTDS column name, an
 * import column name and a radio-list flag, in that constructor order. An empty name means the
 * field has no counterpart on that side: the lookups match against these names, and isImportField
 * and isGTDSField find a constant by its Java name and report whether the relevant name is
 * non-empty. The remaining interface methods return fixed false or null answers.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum PatientAdresseFields implements FieldEnumIFace<PatientAdresseFields> {


    /**
     * Every display name here is empty, so valuesToDisplay and anzeigeWerte return an empty list.
     */
    strasse("","STRASSE","STRASSE", false),
    hausnummer("","HAUSNUMMER","HAUSNUMMER", false),
    plz("","PLZ","PLZ", false),
    ort("","ORT","ORT", false),
    landeskennung("","LANDESKENNUNG","LANDESKENNUNG", false),
    gueltigVon("","GUELTIG_VON","GUELTIG_VON", false),
    gueltigBis("","GUELTIG_BIS","GUELTIG_BIS", false),
    /**
     * Import-only fields: a non-empty import name and an empty GTDS name.
     */
    externeAdresseId("","","EXTERNE_ADRESSE_ID", false),
    /**
     * GTDS-only fields, like lfdnr below: they have a GTDS name but no import name.
     */
    fkPatientPatId("","FK_PATIENTPAT_ID","", false),
    adtgekidHash("","","ADTGEKID_HASH", false),
    importQuelle("","","IMPORT_QUELLE", false),
    patientenId("","","PATIENTEN_ID", false),
    paketId("","","PAKET_ID", false),
    lfdnr("","LFDNR","", false),
    importDatum("","","IMPORT_DATUM", false),
    erstimportDatum("","","ERSTIMPORT_DATUM", false),

    ;



    @Override
    public String displayName() {
        return displayName;
    }


    @Override
    public String gtdsName() {
        return gtdsAadresse;
    }


    @Override
    public String importName() {
        return importAdresse;
    }

    private String displayName;
    private String gtdsAadresse;
    private String importAdresse;
    private boolean isRadioList = false;

    PatientAdresseFields(String displayName, String gtdsAadresse, String importAdresse, boolean isRadioList) {
        this.displayName = displayName;
        this.importAdresse = importAdresse;
        this.gtdsAadresse = gtdsAadresse;
        this.isRadioList = isRadioList;
    }

    @Override
    public PatientAdresseFields getByName(String name) {
        for (PatientAdresseFields field : PatientAdresseFields.values()) {
            if (field.gtdsName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    @Override
    public PatientAdresseFields getByImportName(String name) {
        for (PatientAdresseFields field : PatientAdresseFields.values()) {
            if (field.importName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    public static ArrayList<PatientAdresseFields> valuesToDisplay()  {
        // Keeps only constants whose display name is non-empty, in declaration order.
        ArrayList<PatientAdresseFields> list = new ArrayList<>();
        for (PatientAdresseFields field : PatientAdresseFields.values()) {
            if ( !field.displayName().equals("") ) {
                list.add(field);
            }
        }
        return list;
    }

    @Override
    public ArrayList<PatientAdresseFields> anzeigeWerte() {
        return valuesToDisplay();
    }

    @Override
    public boolean isInfoField(String fieldname) {
        // valueOf throws IllegalArgumentException for a name that is not a constant and
        // NullPointerException for null before the switch can return false.
        PatientAdresseFields f = PatientAdresseFields.valueOf(fieldname);
        switch (f) {
            default:
                return false;
        }

    }

    @Override
    public boolean isImportField(String fieldname) {
        // Matches fieldname against the constant name, not the import name: "plz" gives true,
        // "lfdnr" gives false, an unknown name gives false.
        for (PatientAdresseFields f : PatientAdresseFields.values()) {
            if (f.toString().equals(fieldname)) {
                return (!f.importName().equals(""));
            }
        }
        return false;
    }

    @Override
    public boolean isGTDSField(String fieldname) {
        // Also matches by constant name: "lfdnr" gives true, "paketId" gives false.
        for (PatientAdresseFields f : PatientAdresseFields.values()) {
            if (f.toString().equals(fieldname)) {
                return (!f.gtdsName().equals(""));
            }
        }
        return false;
    }

    @Override
    public boolean isRadioList() {
        return this.isRadioList;
    }

    @Override
    public boolean isImmer(String fieldname) {
        return false;
    }

    @Override
    public boolean isCheckBoxList() {
        return false;
    }


    @Override
    public PatientAdresseFields getE() {
        return this;
    }


    @Override
    public Class<PatientAdresseFields> getEnuClass() {
        return PatientAdresseFields.class;
    }


    @Override
    public boolean isMelderPortalFormularValidationField(String fieldname) {
        return false;
    }


    @Override
    public PortalDokumentiFace<PatientAdresseFields>[] portalValues() {
        return null;
    }


    @Override
    public PatientAdresseFields getBeiSpaltenBezeichnung(String spalteBez) {
        return null;
    }

    @Override
    public POJO_PORTALTOOLS_TYPE getTableName() {
        return null;
    }


    @Override
    public FieldEnumIFace<PatientAdresseFields>[] getAllValues() {
        return null;
    }


    @Override
    public ArrayList<FieldEnumIFace<PatientAdresseFields>> getPrimaryKey() {
        return null;
    }


    @Override
    public ArrayList<FieldEnumIFace<PatientAdresseFields>> getUpdateColumns() {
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
