package de.welverio.gtdstools.enu;

import de.welverio.gtdstools.ToolsPropertiesIFace;
import de.welverio.gtdstools.lov.Lov;
import de.welverio.gtdstools.lov.LovFactory;

/**
 * Declares the type, host, port, SID and user keys of the portal database. PORTAL_PORT alone uses
 * NumberTextfield; all others are plain text fields.
 */
public enum TOOLSPARAM_PORTALDB implements ToolsPropertiesIFace
{

    // Gültige Schlüssel für das PropertiesFile
    PORTAL_DB_ART(GUI_TYPE.Textfield, null),    
    PORTAL_HOST(GUI_TYPE.Textfield, null),
    PORTAL_PORT(GUI_TYPE.NumberTextfield, null),
    PORTAL_SID(GUI_TYPE.Textfield, null),
    PORTAL_USER(GUI_TYPE.Textfield, null);
    
    private GUI_TYPE type;
    private String lov;
       
    
    private TOOLSPARAM_PORTALDB(GUI_TYPE type,String lov)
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
        // The lookup would run anew on every call; since each constructor call passes null, the
        // result here is always null.
        if (lov != null)
        {
            return LovFactory.getInstance().valueOfBez(lov);
        }else
        {
            return null;
        }
    }
    
    
}
