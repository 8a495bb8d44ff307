/*
 * Maps each German umlaut and ß to its char through getUml; for example, o_Umlaut gives 'ö'.
 */
package de.welverio.gtdstools.enu;

public enum Umlaute
{
    // Deutschen Umlaute
    a_Umlaut('ä'),
    A_Umlaut('Ä'),
    o_Umlaut('ö'),
    O_Umlaut('Ö'),
    u_Umlaut('ü'),
    U_Umlaut('Ü'),
    SS_Umlaut('ß');
           
    
    private char uml;

    private Umlaute (char uml)
    {
        this.uml = uml;
    }

    
    public char getUml()
    {
        return uml;
    }                
}
