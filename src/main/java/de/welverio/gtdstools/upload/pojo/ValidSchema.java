package de.welverio.gtdstools.upload.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * pojo zur Repräsentation einer Schemadatei (XSD) vom Webservice
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ValidSchema implements Serializable {
    private String bezeichnung;
    private String typ;
    private byte[] inhalt;

    public String getBezeichnung() {
        return bezeichnung;
    }

    public void setBezeichnung(String bezeichnung) {
        this.bezeichnung = bezeichnung;
    }

    public String getTyp() {
        return typ;
    }

    public void setTyp(String typ) {
        this.typ = typ;
    }

    public byte[] getInhalt() {
        return inhalt;
    }

    public void setInhalt(byte[] inhalt) {
        this.inhalt = inhalt;
    }
}
