/*
 * Enumerates the outcomes of login, upload, download, version check, deletion and import steps.
 * Each constant carries a German message text, read through getMessage. Many texts address the
 * user directly, while some repeat the constant name or are empty.
 */
package de.welverio.gtdstools.enu;

public enum AntwortValues {

    OK ("OK"),
    ERROR ("Fehler"),
    
    /**
     * The text matches the wording of a refused network connection.
     */
    HttpHostConnectException("failed: Verbindungsaufbau abgelehnt (Connection refused)"), //Internetverbindung fehlerhaft
    LOGGIN_ERROR_NOT_SUCCESS ("Die Anmeldung war nicht erfolgreich. Ueberpruefen Sie Login und Passwort."),
    OTP_ERROR ("Die Anmeldung war nicht erfolgreich. OTP ist falsch."),
    LOGGIN_SUCCESS ("Die Anmeldung war erfolgreich."),
    UPLOAD_DONE ("Upload erfolgreich abgeschlossen"),
    DOWNLOAD_DONE ("Download erfolgreich abgeschlossen."),
    DOWNLOAD_ERROR ("Die Datei kann nicht geschrieben werden. Ueberpruefen Sie die Pfadangabe."),
    DOWNLOAD_ERROR_NEUEVRSION ("Neue Version der Software kann nicht runtergeladen werden. Bitte wenden Sie sich an das Krebsregister."),
    LOGGIN_ERROR_NO_USER ("Benutzer ist NULL."),
    SERVICE_ERROR ("Der Webservice ist auf einen Fehler gestoßen. Wenden Sie sich an das Krebsregister."),
    SERVICE_ERROR_PGP ("PGP Public Key kann nicht heruntergeladen werden. Bitte wenden Sie sich an das Krebsregister."),
    HTTP_ENTITY_FEHLER ("httpEntity is NULL"),
    ZERTIFIKAT_FEHLER ("Das Zertifikat ist unguetig. Wenden Sie sich an das Krebsregister."),
    /**
     * Here and in the next two constants, the message is just the constant's own name, not a
     * sentence for the user.
     */
    MELDUNG_VORHANDEN ("MELDUNG_VORHANDEN"),
    JSON_MAPPING_ERROR ("JSON_MAPPING_ERROR"),
	JSON_PARSER_ERROR ("JSON_PARSER_ERROR"),
    /**
     * Several constants carry an empty message, so getMessage returns "" for them and shows
     * nothing if displayed.
     */
    IO_ERROR (""),
    STATUS_ERROR (""),
    DELETE_NOT_SUCCESS_NOT_NEW ("Nur Meldungen mit dem Status \"neu\" koennen geloescht werden"),
    DELETE_ERROR_WRONG_OWNER("Sie koennen die Meldung nicht loeschen. Sie haben dieses Paket nicht hochgeladen."),
    VERSION_ERROR ("Version ID ist auf dem Server nicht definiert. Bitte wenden Sie sich an das Krebsregister."),
    VERSION_ERROR_UNDEF ("Version der Software kann nicht abgeglichen werden. Bitte wenden Sie sich an das Krebsregister."),
    /**
     * Contains embedded line breaks, so the text spans several lines when printed.
     */
    VERSION_ERROR_NOT_VALIDE ("Sie haben eine veraltete Softwareversion. \n Benutzen Sie de.welverio.uploadclient.ADTGEKIDClient mit -a download als Kommandozeile \n um die aktuelle Version runter zu laden.\n Der Zielordner muss vorhanden und beschreibbar sein."),
    VERSION_GLEICH (""),
    VERSION_UNGLEICH (""),
    MD5_VORHANDEN (""),
    MD5_NICHT_VORHANDEN (""),

    SQL_ERROR (""),
    IMPORT_MELDUNG_ERROR("Nicht alle ImportMeldungen wurden in MELDUNG uebertragen."),	
	HASH_BUILDUNG_ERROR("Die Hashwerte der Meldungen konnten nicht erstellt werden."),	
	ERFOLGREICH_EINLESEN_IMPORT_TABLE("Import-Tabellen wurde erfolgreich eingelesen."),
	NICHTERFOLGREICH_EINLESEN_IMPORT_TABLE("Beim Einlesen der Import-Tabellen sind Fehler aufgetretten")
	;

    private String message;

    /**
     * Gibt die Meldung des Elements zurück
     *
     * @return message
     */
    public String getMessage() {
        return message;
    }

    private AntwortValues(String message) {
        this.message = message;
    }

}
