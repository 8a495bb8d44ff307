package de.welverio.gtdstools.enu;

import de.welverio.gtdstools.ToolsPropertiesIFace;
import de.welverio.gtdstools.lov.Lov;
import de.welverio.gtdstools.lov.LovFactory;

/**
 * Declares the host, port, SID and user keys of one database connection, each shown as a text
 * field. The port is a plain text field here, unlike PORTAL_PORT, which uses NumberTextfield.
 */
public enum TOOLSPARAM_GTDS implements ToolsPropertiesIFace
{

    // Gültige Schlüssel für das PropertiesFile
    GTDS_HOST(GUI_TYPE.Textfield, null),
    GTDS_PORT(GUI_TYPE.Textfield, null),
    GTDS_SID(GUI_TYPE.Textfield, null),
    GTDS_USER(GUI_TYPE.Textfield, null);
    
    private GUI_TYPE type;
    private String lov;
       
    
    private TOOLSPARAM_GTDS(GUI_TYPE type,String lov)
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
        // Every constant passes a null list name, so this branch is never taken and getLOV returns
        // null.
        if (lov != null)
        {
            return LovFactory.getInstance().valueOfBez(lov);
        }else
        {
            return null;
        }
    }
    
    
}
