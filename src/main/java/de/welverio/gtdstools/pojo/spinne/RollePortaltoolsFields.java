/*
 * Describes the two-column table that POJO_PORTALTOOLS_TYPE.ROLLE names, with an ID key and a BEZ
 * text, for the generic FieldEnumIFace table code. The constructor records per-column metadata,
 * and the query methods filter values() on those flags, scanning in declaration order. Only BEZ is
 * editable, and it is tied to the "ROLLE" list of values, which getLov resolves through the
 * LovFactory singleton on every call. The constants carry no SQL type code, so this enum
 * implements only FieldEnumIFace.
 */
package de.welverio.gtdstools.pojo.spinne;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;
import de.welverio.gtdstools.lov.LovFactory;
import de.welverio.gtdstools.pojo.FieldEnumIFace;

import java.util.ArrayList;

public enum RollePortaltoolsFields implements FieldEnumIFace<RollePortaltoolsFields>
{
    /**
     * Key column, not editable; getPrimaryKey returns only this constant.
     */
    id("ID", "ID", false, true, false, null, GUI_TYPE.Textfield),
    /**
     * The only editable, non-key column and the only one with a list-of-values name. It is the
     * sole entry of getUpdateColumns, and the only constant for which isInfoField answers true.
     */
    bez("BEZ", "Rolle", true, false, false, "ROLLE", GUI_TYPE.Textfield);
    
    private String spalteBez;
    private String guiBez;
    private boolean isEditable;
    private boolean isPrimaryKey;
    private boolean isPasswort;
    private String lov;
    private GUI_TYPE guiType;

    private RollePortaltoolsFields(String spalteBez, String guiBez, boolean isEditable, boolean isPrimaryKey, boolean isPasswort, String lov, GUI_TYPE guiType)
    {
        this.spalteBez = spalteBez;
        this.guiBez = guiBez;
        this.isEditable = isEditable;
        this.isPrimaryKey = isPrimaryKey;
        this.isPasswort = isPasswort;
        this.lov = lov;
        this.guiType = guiType;
    }

    public String getSpalteBez()
    {
        return this.spalteBez;
    }

    @Override
    public RollePortaltoolsFields getBeiSpaltenBezeichnung(String spalteBez)
    {
        // Linear scan in declaration order; a null or unknown name returns null.
        for (RollePortaltoolsFields field : RollePortaltoolsFields.values())
        {
            if (field.getSpalteBez() != null && field.getSpalteBez().equals(spalteBez))
            {
                return field;
            }
        }
        return null;
    }

    @Override
    public Class<RollePortaltoolsFields> getEnuClass()
    {
        return RollePortaltoolsFields.class;
    }

    @Override
    public POJO_PORTALTOOLS_TYPE getTableName()
    {
        return POJO_PORTALTOOLS_TYPE.ROLLE;
    }

    @Override
    public RollePortaltoolsFields[] getAllValues()
    {
        return RollePortaltoolsFields.values();
    }

    @Override
    public ArrayList<FieldEnumIFace<RollePortaltoolsFields>> getPrimaryKey()
    {
        ArrayList<FieldEnumIFace<RollePortaltoolsFields>> list = new ArrayList<FieldEnumIFace<RollePortaltoolsFields>>();
        for (RollePortaltoolsFields f : RollePortaltoolsFields.values())
        {
            // New list per call; with the current rows it holds only id.
            if (f.isPrimaryKey)
                list.add(f);
        }
        return list;
    }

    @Override
    public ArrayList<FieldEnumIFace<RollePortaltoolsFields>> getUpdateColumns()
    {
        ArrayList<FieldEnumIFace<RollePortaltoolsFields>> list = new ArrayList<FieldEnumIFace<RollePortaltoolsFields>>();
        for (RollePortaltoolsFields f : RollePortaltoolsFields.values())
        {
            // No null-column check is needed because both constants have column names; the result
            // is [bez].
            if (!f.isPrimaryKey)
                list.add(f);
        }
        return list;
    }

    @Override
    public boolean isPasswort()
    {
        return this.isPasswort;
    }

    @Override
    public Lov getLov()
    {
        // The factory lookup runs again on every call, so id yields null and bez yields whatever
        // LovFactory returns for "ROLLE".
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
        // Ignores fieldname and returns the editable flag, so only bez answers true.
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
    public ArrayList<RollePortaltoolsFields> anzeigeWerte()
    {
        // Returns null rather than an empty list; callers must check before iterating.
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
    public PortalDokumentiFace<RollePortaltoolsFields>[] portalValues()
    {
        return null;
    }

    @Override
    public RollePortaltoolsFields getByName(String spalteBez)
    {
        // Returns null for any argument; use getBeiSpaltenBezeichnung for lookups by column name.
        return null;
    }

    @Override
    public RollePortaltoolsFields getByImportName(String spalteBez)
    {
        return null;
    }

    @Override
    public RollePortaltoolsFields getE()
    {
        return this;
    }
}
