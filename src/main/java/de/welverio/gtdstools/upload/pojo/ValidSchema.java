/*
 * Jackson bean for one XSD schema file from the web service; inhalt holds its raw bytes, which
 * Jackson reads from a Base64 JSON string.
 */
package de.welverio.gtdstools.upload.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * pojo zur Repräsentation einer Schemadatei (XSD) vom Webservice
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ValidSchema implements Serializable {
    private byte[] inhalt;

    public byte[] getInhalt() {
        return inhalt;
    }

    public void setInhalt(byte[] inhalt) {
        this.inhalt = inhalt;
    }
}
