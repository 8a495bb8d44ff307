package de.welverio.gtdstools.enu;

import de.welverio.gtdstools.ToolsPropertiesIFace;
import de.welverio.gtdstools.lov.Lov;
import de.welverio.gtdstools.lov.LovFactory;

/**
 * Declares the type, SID and user keys of a further database, all three as text fields. Unlike the
 * portal group, it has no host or port key.
 */
public enum TOOLSPARAM_REFRENDB implements ToolsPropertiesIFace
{

    // Gültige Schlüssel für das PropertiesFile
    REFREN_DB_ART(GUI_TYPE.Textfield, null),
    REFREN_SID(GUI_TYPE.Textfield, null),
    REFREN_USER(GUI_TYPE.Textfield, null);
    
    private GUI_TYPE type;
    private String lov;
       
    
    private  TOOLSPARAM_REFRENDB(GUI_TYPE type,String lov)
    {
        this.type = type;
        this.lov = lov;
    }

    @Override   
    public GUI_TYPE getType()
    {
        return type;
    }

    @Override
    public Lov getLOV()
    {
        // getLOV returns null for all three keys, as none is given a list name.
        if (lov != null)
        {
            return LovFactory.getInstance().valueOfBez(lov);
        }else
        {
            return null;
        }
    }
    
    
}
