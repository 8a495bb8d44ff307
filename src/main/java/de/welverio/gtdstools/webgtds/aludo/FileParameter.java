package de.welverio.gtdstools.webgtds.aludo;

/**Parameterobjekt für eine Datei: Dateiname, MIME-Type und Inhalt.
 */
public class FileParameter {
  public String fileName;
  public String mimeType;
  public String content;
}
