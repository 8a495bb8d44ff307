/*
 * Pairs each sub-document type with a short German label returned by displayName(), which differs
 * from the constant name that name() returns.
 */
package de.welverio.gtdstools.enu;

public enum SUBDOCTYPES
{
    HISTOLOGIE("Histologie"),
    TNM("TNM"),
    METASTASE("Metastase"),
    SONSTIGE_KLASSIFIK("Sonst.Klass."),
    QUALITATIVER_BEFUND("Qual. Befund"),
    QUANTITATIVER_BEFUND("Quant. Befund"),
    TEILOPERATION("Teil.-OP"),
    NEBENWIRKUNG("Nebenwirkung"),
    KOMPLIKATION("Komplikation"),
    TEILBESTRAHLUNG("Teil.-Bestrahlung"),
    ZIELGEBIET("Zielgebiet"),
    ZYKLUS_GESAMT_MEDI("Ges.-Medikation"),
    TODESURSACHE("Todesursache");
 
    /**
     * Labels are often abbreviated; for example, SONSTIGE_KLASSIFIK shows as Sonst.Klass.
     */
    private String displayName;
    
    public String displayName()
    {
        return displayName;
    }
    

    private SUBDOCTYPES(String displayName)
    {
        this.displayName = displayName;
    }
}
