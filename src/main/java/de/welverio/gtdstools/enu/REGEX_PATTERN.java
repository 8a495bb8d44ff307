/*
 * Holds regular-expression strings for topography, ICD-10, date and year input, each read through
 * getPattern. TOPO_SUCHE accepts partial codes such as C5 or C50., while TOPO_VALID needs the full
 * form such as C50.9.
 */
package de.welverio.gtdstools.enu;

public enum REGEX_PATTERN
{
    TOPO_SUCHE_PATTERN("C\\d(\\d)?(\\.)?(\\d)?(\\d)?"),
    TOPO_VALID_PATTERN("C\\d\\d\\.\\d(\\d)?"),
    ICD10TUMOR_SUCHE_PATTERN("[CD]\\d(\\d)?(\\.\\d(\\d)?)?"),
    ICD10TUMOR_VALID_PATTERN("[CD]\\d\\d(\\.\\d(\\d)?)?"),
    ICD10_SUCHE_PATTERN("[A-Z]\\d(\\d)?(\\.\\d(\\d)?)?"),
    /**
     * The unescaped dot matches any single character, so both 12.05.2024 and 12-05-2024 fit, with
     * day, month and year in groups 1 to 3.
     */
    DATE_REGEX_PATTERN1("^(\\d{2}).(\\d{2}).(\\d{4})$"),
    DATE_REGEX_PATTERN2("^(\\d{2})(\\d{2})(\\d{4})$"),
    DATE_REGEX_PATTERN3("^(\\d{2})(\\d{2})(\\d{2})$"),            
    DATE_REGEX_PATTERN4("^(\\d{1})(\\d{2})(\\d{4})$"),
    DATE_REGEX_PATTERN5("^(\\d{1})(\\d{2})(\\d{2})$"),
    DATE_REGEX_PATTERN6("^(\\d{2}).(\\d{2}).(\\d{2})$"),    
    DATE_REGEX_PATTERN7("^(\\d{1}).(\\d{2}).(\\d{4})$"),
    DATE_REGEX_PATTERN8("^(\\d{1}).(\\d{2}).(\\d{2})$"),
    DATE_REGEX_PATTERN9("^(\\d{1}).(\\d{1}).(\\d{2})$"),    
    DATE_REGEX_PATTERN10("^(\\d{1})(\\d{1})(\\d{2})$"),
    DATE_REGEX_PATTERN11("^(\\d{1}).(\\d{1}).(\\d{4})$"),
    JAHR_REGEX_PATTERN1("\\d\\d\\d\\d");
    
    
    private String pattern;
    
    

    public String getPattern()
    {
        return pattern;
    }

    /**
     * Enum constants are shared singletons, so a pattern set here is seen by every caller for the
     * rest of the run.
     */
    public void setPattern(String pattern)
    {
        this.pattern = pattern;
    }

    private REGEX_PATTERN(String pattern)
    {
        this.pattern = pattern;
    }          
}
