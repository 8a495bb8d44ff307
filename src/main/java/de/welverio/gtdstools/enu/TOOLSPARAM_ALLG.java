package de.welverio.gtdstools.enu;

import de.welverio.gtdstools.ToolsPropertiesIFace;
import de.welverio.gtdstools.lov.Lov;
import de.welverio.gtdstools.lov.LovFactory;

/**
 * Lists the general keys accepted in the properties file and, through ToolsPropertiesIFace, tells
 * a caller which GUI_TYPE each key is edited with via getType and which list of values it offers
 * via getLOV. Every constant here is built with a null list name, so getLOV returns null for all
 * of them, and the GUI_TYPE alone decides how the key is edited.
 */
public enum TOOLSPARAM_ALLG implements ToolsPropertiesIFace
{

    // Gültige Schlüssel für das PropertiesFile
    ICD_AUFLAGE(GUI_TYPE.Textfield, null),
    TNM_AUFLAGE(GUI_TYPE.Textfield, null),
    KOMP_ART(GUI_TYPE.Textfield, null),
    KOMP_KATEGORIE(GUI_TYPE.Textfield, null),
    NEBEN_AUFLAGE(GUI_TYPE.Textfield, null),    
    ZIELGEBIET_AUFLAGE(GUI_TYPE.Textfield, null),    
    IMPORTQUELLE(GUI_TYPE.Textfield, null),
    
    // Für ADT/GEKID Mapping
    
    SOFTWARE_ID(GUI_TYPE.Textfield, null),
    INSTALLATION_ID(GUI_TYPE.Textfield, null),
    BEIZEICHNUNG_IN_DATEI(GUI_TYPE.Textfield, null),
    PUBLIC_PGP_KEY_PATH(GUI_TYPE.Textfield, null),
    PRIVATE_PGP_KEY_PATH(GUI_TYPE.Textfield, null),
    
    LUECENE_INDEX_PATH(GUI_TYPE.Textfield, null),
    ADTGEKID_SCHEMA_PATH(GUI_TYPE.Textfield, null),
     
    // Linotp
    LINOTP(GUI_TYPE.Checkbox, null),
    
    // Meldetool
    
    MELDER_MATCH_AUF_ABT_UND_ARZT(GUI_TYPE.Checkbox, null),
    PAKETE_ZURUECKSETZEN(GUI_TYPE.Checkbox, null);
    
    private GUI_TYPE type;
    /**
     * Holds a list-of-values name, not the list itself; getLOV resolves it on every call through
     * LovFactory.
     */
    private String lov;
       
    
    private TOOLSPARAM_ALLG(GUI_TYPE type,String lov)
    {
        this.type = type;
        this.lov = lov;
    }

    @Override   
    public GUI_TYPE getType()
    {
        return type;
    }

    /**
     * Returns null when no name was given; otherwise asks the LovFactory instance to look the name
     * up with valueOfBez.
     */
    @Override
    public Lov getLOV()
    {
        if (lov != null)
        {
            return LovFactory.getInstance().valueOfBez(lov);
        }else
        {
            return null;
        }
    }
    
    
}
