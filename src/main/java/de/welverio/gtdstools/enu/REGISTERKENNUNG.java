/*
 * Maps each registry identifier to the string returned by getValue; for every entry except
 * PLATTFORM that string equals the constant's own name.
 */
package de.welverio.gtdstools.enu;

public enum REGISTERKENNUNG
{
    KRBW("KRBW"),
    KRHH("KRHH"),
    KRBB("KRBB"),
    KRNW("KRNW"),
    KRRP("KRRP"),
    KRSL("KRSL"),
    KRHE("KRHE"),
    KRNI("KRNI"),
    KRST("KRST"),
    KRTH("KRTH"),
    PLATTFORM("65C");
       
        
    
    private String value;

    private REGISTERKENNUNG(String value)
    {
        this.value = value;
    }
    
    public String getValue()
    {
        return value;
    }       
    
   
}
