/*
 * Describes the columns of the table that POJO_PORTALTOOLS_TYPE.MELDUNGEN names, one enum constant
 * per column or per action button, for the generic table and GUI code behind FieldEnumIFace and
 * ColumnNameIFace. Each constant fixes a column name, a GUI label, an editable flag, a primary-key
 * flag, an optional list-of-values name, a widget type and a java.sql.Types code. The query
 * methods build their answers by scanning values() in declaration order and filtering on these
 * flags. They do not depend on which constant they are called on. Lookups return the first match,
 * and null when nothing matches.
 */
package de.welverio.gtdstools.pojo.spinne;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;
import de.welverio.gtdstools.lov.LovFactory;
import de.welverio.gtdstools.pojo.ColumnNameIFace;
import de.welverio.gtdstools.pojo.FieldEnumIFace;

import java.sql.Types;
import java.util.ArrayList;

public enum MeldungPortaltoolsFields implements FieldEnumIFace<MeldungPortaltoolsFields>, ColumnNameIFace<MeldungPortaltoolsFields>
{
    /**
     * Button rows have no column name and no SQL type, so they never match a column lookup and are
     * left out of getUpdateColumns. Their editable flag is true, which makes them the only rows
     * for which isEnabled and isInfoField answer true.
     */
    transfer_btn(null, "Trans.", true, false, null, GUI_TYPE.Button, null),
    /**
     * id is the only constant with the primary-key flag set, so getPrimaryKey yields exactly [id].
     */
    id("ID", "ID", false, true, null, GUI_TYPE.Textfield, Types.DECIMAL),
    krStatusId("KR_STATUS_ID", "Bearb.-status", false, false, null, GUI_TYPE.Textfield, Types.DECIMAL),
    benutzerId("BENUTZER_ID", "Benutzer-ID", false, false, null, GUI_TYPE.Textfield, Types.DECIMAL),
    melderId("MELDER_ID", "Melder-ID", false, false, null, GUI_TYPE.Textfield, Types.VARCHAR),
    portalPatientId("PORTAL_PATIENT_ID", "Patient-ID", false, false, null, GUI_TYPE.Textfield, Types.DECIMAL),
    tumorId("TUMOR_ID", "Tumor-ID", false, false, null, GUI_TYPE.Textfield, Types.DECIMAL),
    meldung("MELDUNG", "Meldungsdokument", false, false, null, GUI_TYPE.Textfield, Types.VARCHAR),
    meldeanlass("MELDEANLASS", "Meldeanlass", false, false, null, GUI_TYPE.Textfield, Types.VARCHAR),
    icd10("ICD10", "icd10", false, false, null, GUI_TYPE.Textfield, Types.VARCHAR),
    lokalisation("LOKALISATION", "Lokalisation", false, false, null, GUI_TYPE.Textfield, Types.VARCHAR),
    seite("SEITE", "Seite", false, false, null, GUI_TYPE.Textfield, Types.VARCHAR),
    untersuchungsdatum("UNTERSUCHUNGSDATUM", "Unters.-datum", false, false, null, GUI_TYPE.Textfield, Types.DATE),
    meldungDatum("MELDUNG_DATUM", "Meldungsdatum", false, false, null, GUI_TYPE.Textfield, Types.DATE),
    /**
     * These two rows have a null GUI label, so getBeiGuiBezeichnung can never return them and
     * displayName returns null for them.
     */
    gueltig("GUELTIG", null, false, false, null, GUI_TYPE.Textfield, Types.DATE),
    tumorzuordnungDiagnosedatum("TUMORZUORDNUNG_DIAGNOSEDATUM", null, false, false, null, GUI_TYPE.Textfield, Types.DATE),
    fertig("FERTIG", "fertig", false, false, null, GUI_TYPE.Textfield, Types.VARCHAR),
    gtdsPaketId("GTDS_PAKETID", "GTDS PaketId", false, false, null, GUI_TYPE.Textfield, Types.VARCHAR),
    delete_in_gtds_btn(null, "Entf. in GTDS", true, false, null, GUI_TYPE.Button, null),
    delete_komplett_btn(null, "Entf. komplett", true, false, null, GUI_TYPE.Button, null);
	
    private String spalteBez;
    private String guiBez;
    private boolean isEditable;
    private boolean isPrimaryKey;
    private String lov;
    private GUI_TYPE guiType;
    /**
     * Boxed so that button rows can carry null; callers of getType must handle null for those
     * three constants.
     */
    private Integer type;

    private MeldungPortaltoolsFields(String spalteBez, String guiBez, boolean isEditable, boolean isPrimaryKey, String lov, GUI_TYPE guiType, Integer type)
    {
        this.spalteBez = spalteBez;
        this.guiBez = guiBez;
        this.isEditable = isEditable;
        this.isPrimaryKey = isPrimaryKey;
        this.lov = lov;
        this.guiType = guiType;
        this.type = type;
    }

    @Override
    public MeldungPortaltoolsFields getBeiSpaltenBezeichnung(String spalteBez)
    {
        // values() returns a new array on each call, so every lookup is a linear scan over all 20
        // constants.
        for (MeldungPortaltoolsFields field : MeldungPortaltoolsFields.values())
        {
            if (field.getSpalteBez() != null && field.getSpalteBez().equals(spalteBez))
            {
                return field;
            }
        }
        return null;
    }

    @Override
    public MeldungPortaltoolsFields getBeiGuiBezeichnung(String name)
    {
        for (MeldungPortaltoolsFields field : MeldungPortaltoolsFields.values())
        {
            if (field.getGuiBez() != null && field.getGuiBez().equals(name))
            {
                return field;
            }
        }
        return null;
    }

    @Override
    public String getSpalteBez()
    {
        return this.spalteBez;
    }

    @Override
    public String getGuiBez()
    {
        return this.guiBez;
    }

    @Override
    public Class<MeldungPortaltoolsFields> getEnuClass()
    {
        return MeldungPortaltoolsFields.class;
    }

    @Override
    public boolean isEnabled()
    {
        return this.isEditable;
    }

    @Override
    public POJO_PORTALTOOLS_TYPE getTableName()
    {
        return POJO_PORTALTOOLS_TYPE.MELDUNGEN;
    }

    @Override
    public FieldEnumIFace<MeldungPortaltoolsFields>[] getAllValues()
    {
        return MeldungPortaltoolsFields.values();
    }

    @Override
    public ArrayList<FieldEnumIFace<MeldungPortaltoolsFields>> getPrimaryKey()
    {
        // A new list is built on every call, so callers may modify it without affecting later
        // results.
        ArrayList<FieldEnumIFace<MeldungPortaltoolsFields>> list = new ArrayList<FieldEnumIFace<MeldungPortaltoolsFields>>();
        for (MeldungPortaltoolsFields f : MeldungPortaltoolsFields.values())
        {
            if (f.isPrimaryKey)
                list.add(f);
        }
        return list;
    }

    @Override
    public ArrayList<FieldEnumIFace<MeldungPortaltoolsFields>> getUpdateColumns()
    {
        ArrayList<FieldEnumIFace<MeldungPortaltoolsFields>> list = new ArrayList<FieldEnumIFace<MeldungPortaltoolsFields>>();
        for (MeldungPortaltoolsFields f : MeldungPortaltoolsFields.values())
        {
            // Keeps every constant that has a column name and is not the key. That is 16 data
            // columns from krStatusId to gtdsPaketId, with id and the three buttons left out.
            if ((!f.isPrimaryKey) && (f.getSpalteBez() != null))
                list.add(f);
        }
        return list;
    }

    @Override
    public boolean isPasswort()
    {
        return false;
    }

    @Override
    public Lov getLov()
    {
        // No constant here sets a list-of-values name, so this branch is not reached with the
        // current rows and the method returns null.
        if (this.lov != null)
        {
            return LovFactory.getInstance().valueOfBez(this.lov);
        }
        return null;
    }

    @Override
    public GUI_TYPE getGuiType()
    {
        return this.guiType;
    }

    @Override
    public Integer getType()
    {
        return this.type;
    }

    @Override
    public boolean isInfoField(String fieldname)
    {
        // Delegates to the editable flag and ignores fieldname, so the answer depends only on the
        // receiving constant.
        return this.isEnabled();
    }

    @Override
    public boolean isImportField(String fieldname)
    {
        return false;
    }

    @Override
    public boolean isGTDSField(String fieldname)
    {
        return false;
    }

    @Override
    public boolean isImmer(String fieldname)
    {
        return false;
    }

    @Override
    public ArrayList<MeldungPortaltoolsFields> anzeigeWerte()
    {
        // Returns null rather than an empty list; callers must check for null before iterating.
        return null;
    }

    @Override
    public boolean isRadioList()
    {
        return false;
    }

    @Override
    public boolean isCheckBoxList()
    {
        return false;
    }

    @Override
    public String displayName()
    {
        return this.guiBez;
    }

    @Override
    public String gtdsName()
    {
        return null;
    }

    @Override
    public String importName()
    {
        // The import name is the same as the column name and is null for button rows.
        return this.spalteBez;
    }

    @Override
    public boolean isMelderPortalFormularValidationField(String fieldname)
    {
        return false;
    }

    @Override
    public PortalDokumentiFace<MeldungPortaltoolsFields>[] portalValues()
    {
        return null;
    }

    @Override
    public MeldungPortaltoolsFields getByName(String spalteBez)
    {
        // Always returns null whatever the argument; name lookups must go through
        // getBeiSpaltenBezeichnung or getBeiGuiBezeichnung.
        return null;
    }

    @Override
    public MeldungPortaltoolsFields getByImportName(String spalteBez)
    {
        return null;
    }

    @Override
    public MeldungPortaltoolsFields[] getAllColumnValues()
    {
        // Includes the button constants, so consumers that need only real columns must filter on
        // getSpalteBez being non-null.
        return MeldungPortaltoolsFields.values();
    }

    @Override
    public MeldungPortaltoolsFields getE()
    {
        return this;
    }
}
