package de.welverio.gtdstools.enu;

import de.welverio.gtdstools.ToolsPropertiesIFace;
import de.welverio.gtdstools.lov.Lov;
import de.welverio.gtdstools.lov.LovFactory;

/**
 * Declares two groups of text-field keys: host, port, database name and user for a database, then
 * host, port, admin user, realm and description for a separate server. Their passwords are not
 * among them; LINOTP_DB_PASSWORT and LINOTP_ADMIN_PASSWORT live in TOOLSPARAM_PASSWORT.
 */
public enum TOOLSPARAM_LINOTPMYSQLDB implements ToolsPropertiesIFace
{

    // Gültige Schlüssel für das PropertiesFile
    
    LINOTP_MYSQL_HOST(GUI_TYPE.Textfield, null),
    LINOTP_MYSQL_PORT(GUI_TYPE.Textfield, null),
    LINOTP_MYSQL_DBNAME(GUI_TYPE.Textfield, null),
    LINOTP_MYSQL_USER(GUI_TYPE.Textfield, null),
    
    
    
    LINOTP_HOST(GUI_TYPE.Textfield, null),
    LINOTP_PORT(GUI_TYPE.Textfield, null),
    LINOTP_ADMIN_USER(GUI_TYPE.Textfield, null),
    LINOTP_REALM(GUI_TYPE.Textfield, null),
    LINOTP_DESCRIPTION(GUI_TYPE.Textfield, null);
    
    
    
    private GUI_TYPE type;
    private String lov;
       
    
    private TOOLSPARAM_LINOTPMYSQLDB(GUI_TYPE type,String lov)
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
        if (lov != null)
        {
            return LovFactory.getInstance().valueOfBez(lov);
        }else
        {
            return null;
        }
    }
    
    
}
