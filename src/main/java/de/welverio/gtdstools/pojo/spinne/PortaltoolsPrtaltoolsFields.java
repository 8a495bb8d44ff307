/*
 * Describes the two-column parameter table that POJO_PORTALTOOLS_TYPE.PORTALTOOLS names, a
 * name/value pair keyed by PARAMNAME, for the generic table and GUI code. Each constant stores its
 * column name, GUI label, flags, optional list-of-values name, widget type and SQL type code. The
 * key, update and lookup methods scan values() in declaration order and filter on those flags.
 * Only the value column is editable, so a GUI built from these rows lets users change values but
 * not parameter names.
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

public enum PortaltoolsPrtaltoolsFields implements FieldEnumIFace<PortaltoolsPrtaltoolsFields>, ColumnNameIFace<PortaltoolsPrtaltoolsFields>
{
    /**
     * Key column, not editable. getPrimaryKey returns only this constant and
     * getBeiGuiBezeichnung("Parameter") finds it.
     */
    paramname("PARAMNAME", "Parameter", false, true, false, null, GUI_TYPE.Textfield, Types.VARCHAR),
    /**
     * The only editable and the only non-key constant. It is therefore the sole entry of
     * getUpdateColumns and the only constant for which isInfoField answers true.
     */
    paramvalue("PARAMVALUE", "Wert", true, false, false, null, GUI_TYPE.Textfield, Types.VARCHAR);

    private String spalteBez;
    private String guiBez;
    private boolean isEditable;
    private boolean isPrimaryKey;
    private boolean isPasswort;
    private String lov;
    private GUI_TYPE guiType;
    /**
     * Stored as a primitive because every constant has an SQL type; getType boxes it for the
     * interface.
     */
    private int type;

    private PortaltoolsPrtaltoolsFields(String spalteBez, String guiBez, boolean isEditable, boolean isPrimaryKey, boolean isPasswort, String lov,
            GUI_TYPE guiType, int type)
    {
        this.spalteBez = spalteBez;
        this.isEditable = isEditable;
        this.guiBez = guiBez;
        this.isPrimaryKey = isPrimaryKey;
        this.isPasswort = isPasswort;
        this.lov = lov;
        this.guiType = guiType;
        this.type = type;
    }

    @Override
    public PortaltoolsPrtaltoolsFields getBeiGuiBezeichnung(String name)
    {
        for (PortaltoolsPrtaltoolsFields field : PortaltoolsPrtaltoolsFields.values())
        {
            if (field.getGuiBez() != null && field.getGuiBez().equals(name))
            {
                return field;
            }
        }
        return null;
    }

    @Override
    public Integer getType()
    {
        // Never returns null here, unlike column sets that allow rows without a type.
        return Integer.valueOf(this.type);
    }

    @Override
    public PortaltoolsPrtaltoolsFields getBeiSpaltenBezeichnung(String spalteBez)
    {
        for (PortaltoolsPrtaltoolsFields field : PortaltoolsPrtaltoolsFields.values())
        {
            if (field.getSpalteBez() != null && field.getSpalteBez().equals(spalteBez))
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
    public Class<PortaltoolsPrtaltoolsFields> getEnuClass()
    {
        return PortaltoolsPrtaltoolsFields.class;
    }

    @Override
    public boolean isEnabled()
    {
        return this.isEditable;
    }

    @Override
    public POJO_PORTALTOOLS_TYPE getTableName()
    {
        return POJO_PORTALTOOLS_TYPE.PORTALTOOLS;
    }

    @Override
    public FieldEnumIFace<PortaltoolsPrtaltoolsFields>[] getAllValues()
    {
        return PortaltoolsPrtaltoolsFields.values();
    }

    @Override
    public ArrayList<FieldEnumIFace<PortaltoolsPrtaltoolsFields>> getPrimaryKey()
    {
        ArrayList<FieldEnumIFace<PortaltoolsPrtaltoolsFields>> list = new ArrayList<FieldEnumIFace<PortaltoolsPrtaltoolsFields>>();
        for (PortaltoolsPrtaltoolsFields f : PortaltoolsPrtaltoolsFields.values())
        {
            if (f.isPrimaryKey)
                list.add(f);
        }
        return list;
    }

    @Override
    public ArrayList<FieldEnumIFace<PortaltoolsPrtaltoolsFields>> getUpdateColumns()
    {
        ArrayList<FieldEnumIFace<PortaltoolsPrtaltoolsFields>> list = new ArrayList<FieldEnumIFace<PortaltoolsPrtaltoolsFields>>();
        for (PortaltoolsPrtaltoolsFields f : PortaltoolsPrtaltoolsFields.values())
        {
            // Filters only on the key flag, with no null-column check; this holds because both
            // constants have a column name. For the current rows the result is [paramvalue].
            if (!f.isPrimaryKey)
                list.add(f);
        }
        return list;
    }

    @Override
    public boolean isPasswort()
    {
        // Both constants pass false, so this answers false for every row as the rows stand.
        return this.isPasswort;
    }

    @Override
    public Lov getLov()
    {
        // Neither constant has a list-of-values name, so with these rows the result is null.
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
    public boolean isInfoField(String fieldname)
    {
        // Reads the editable flag directly and ignores fieldname.
        return this.isEditable;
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
    public ArrayList<PortaltoolsPrtaltoolsFields> anzeigeWerte()
    {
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
        return this.spalteBez;
    }

    @Override
    public boolean isMelderPortalFormularValidationField(String fieldname)
    {
        return false;
    }

    @Override
    public PortalDokumentiFace<PortaltoolsPrtaltoolsFields>[] portalValues()
    {
        return null;
    }

    @Override
    public PortaltoolsPrtaltoolsFields getByName(String spalteBez)
    {
        // Returns null for any argument; column lookups must use getBeiSpaltenBezeichnung.
        return null;
    }

    @Override
    public PortaltoolsPrtaltoolsFields getByImportName(String spalteBez)
    {
        return null;
    }

    @Override
    public PortaltoolsPrtaltoolsFields[] getAllColumnValues()
    {
        // Returns the same two constants as getAllValues, typed as the enum array for
        // ColumnNameIFace.
        return PortaltoolsPrtaltoolsFields.values();
    }

    @Override
    public PortaltoolsPrtaltoolsFields getE()
    {
        return this;
    }
}
