/*
 * Names date and time patterns in the letter syntax of SimpleDateFormat and DateTimeFormatter,
 * read through getPattern.
 */
package de.welverio.gtdstools.enu;

public enum DATE_FORMAT_PATTERN {

    DATE("dd.MM.yyyy"),
    DATE_AMI("yyyy-MM-dd"),
    JAHR("yyyy"),
    DATE_TIME("dd.MM.yyyy HH:mm:ss"),
    /**
     * Produces digits only, apart from one underscore, with milliseconds included, so the result
     * contains no dots, colons or spaces.
     */
    DATE_TIME_UPLOAD("ddMMyyyy_HHmmssSSS"),
    JAHR_VERSION("yy"),
    TIME_KURZ("HH:mm"),
    DIAGZUORDNUNG("MM/yyyy");

    private String pattern;

    /**
     * Gibt das Datumsmuster des Elements zurück
     *
     * @return pattern
     */
    public String getPattern() {
        return pattern;
    }

    private DATE_FORMAT_PATTERN(String pattern) {
        this.pattern = pattern;
    }

}
