/*
 * Maps the three serum tumor marker codes X, 0 and 1 to German descriptions and converts between
 * code, description and a combined dropdown text in either direction. The dropdown list and
 * getValueEqualToDropdown build the same "code - description" string, so a selected entry converts
 * back to its code.
 */
package de.welverio.gtdstools.enu;

import java.util.ArrayList;

public enum SerumtumormarkerMapping
{
    EINS("X","Werte der Serumtumormarker nicht verfügbar oder entsprechende Untersuchungen nicht vorgenommen"),
    ZWEI("0","Serumtumormarker innerhalb der normalen Grenzen"),
    DREI("1","Wenigstens einer der Serumtumormarker erhöht");
    
    private String value;
    private String bezeichnung;
    
    private SerumtumormarkerMapping(String enumValue,String bezeichnung)
    {
        this.value = enumValue;
        this.bezeichnung = bezeichnung;
    }
    
    public String getValue()
    {
        return value;
    }
    
    public String getBezeichnung()
    {
        return bezeichnung;
    }
    
    /**
     * Builds one entry per constant in declaration order, for example "0 - Serumtumormarker
     * innerhalb der normalen Grenzen".
     */
    public static ArrayList<String> getDropDownDisplayValue()
    {
        ArrayList<String> list = new ArrayList<>();
        
        for(SerumtumormarkerMapping e : values())
        {
            list.add(e.getValue() + " - " + e.getBezeichnung());
        }
        
        return list;
    }
    
    /**
     * Searches all constants with an exact, case-sensitive equals; a null or unknown value gives
     * null rather than an exception.
     */
    public static String getBezeichnungEqualToValue(String value)
    {
        for(SerumtumormarkerMapping mappingValue : values())
        {
            if(mappingValue.getValue().equals(value))
            {
                return mappingValue.getBezeichnung();
            }
        }
        
        return null;
    }
    
    public static String getValueEqualToBezeichnung(String bezeichnung)
    {
        for(SerumtumormarkerMapping mappingValue : values())
        {
            if(mappingValue.getBezeichnung().equals(bezeichnung))
            {
                return mappingValue.getValue();
            }
        }
        
        return null;
    }
    
    /**
     * Despite the parameter name, this expects the full dropdown text; passing only a description
     * returns null.
     */
    public static String getValueEqualToDropdown(String bezeichnung)
    {
        for(SerumtumormarkerMapping mappingValue : values())
        {
            if((mappingValue.getValue() + " - " + mappingValue.getBezeichnung()).equals(bezeichnung))
            {
                return mappingValue.getValue();
            }
        }
        
        return null;
    }
    
    
}
