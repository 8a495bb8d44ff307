package de.welverio.gtdstools.enu;

import de.welverio.gtdstools.ToolsPropertiesIFace;
import de.welverio.gtdstools.lov.Lov;
import de.welverio.gtdstools.lov.LovFactory;

/**
 * Declares the URL, project, pipeline and token keys of this group, all edited as plain text
 * fields; each is declared with a null list name, so getLOV yields null for every key.
 */
public enum TOOLSPARAM_AVERBIS implements ToolsPropertiesIFace
{

    // Gültige Schlüssel für das PropertiesFile
    AVERBIS_URL(GUI_TYPE.Textfield, null),
    PROJECT(GUI_TYPE.Textfield, null),
    PIPELINE(GUI_TYPE.Textfield, null),        
    API_TOKEN(GUI_TYPE.Textfield, null);
    
    
    private GUI_TYPE type;
    private String lov;
       
    
    private TOOLSPARAM_AVERBIS(GUI_TYPE type,String lov)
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
        // A non-null name would be resolved through LovFactory.valueOfBez on each call, not
        // cached.
        if (lov != null)
        {
            return LovFactory.getInstance().valueOfBez(lov);
        }else
        {
            return null;
        }
    }
    
    
}
