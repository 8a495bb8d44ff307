package de.welverio.gtdstools.enu;

import de.welverio.gtdstools.ToolsPropertiesIFace;
import de.welverio.gtdstools.lov.Lov;
import de.welverio.gtdstools.lov.LovFactory;

/**
 * Collects the password-type keys of several connections, key tools and the private PGP key in one
 * enum, each marked as PasswordTextfield so the value is typed into a password field. The
 * non-secret keys of the same connections are kept in the separate TOOLSPARAM_* enums.
 */
public enum TOOLSPARAM_PASSWORT implements ToolsPropertiesIFace
{

    // Gültige Schlüssel für das PropertiesFile
    GTDS_PASSWORT(GUI_TYPE.PasswordTextfield, null),
    PORTAL_DB_PASSOWRT(GUI_TYPE.PasswordTextfield, null),
    REFREN_DB_PASSWORT(GUI_TYPE.PasswordTextfield, null),
    LINOTP_DB_PASSWORT(GUI_TYPE.PasswordTextfield, null),
    LINOTP_ADMIN_PASSWORT(GUI_TYPE.PasswordTextfield, null),
    PORTAL_KEYTOOL_PASSWORT(GUI_TYPE.PasswordTextfield, null),
    MUC_KEYTOOL_PASSWORT(GUI_TYPE.PasswordTextfield, null),
    PRIVATE_KEY_PGP_PASSWORT(GUI_TYPE.PasswordTextfield, null),
    /**
     * MAC is edited through a password field like the other keys here.
     */
    MAC(GUI_TYPE.PasswordTextfield, null);
    
    private GUI_TYPE type;
    private String lov;
       
    
    private  TOOLSPARAM_PASSWORT(GUI_TYPE type,String lov)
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
        // All nine keys carry a null list name, so getLOV returns null for each.
        if (lov != null)
        {
            return LovFactory.getInstance().valueOfBez(lov);
        }else
        {
            return null;
        }
    }
    
    
}
