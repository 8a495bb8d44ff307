/*
 * Carries one reply from the webservice: a response class string, message, name, user, Meldung
 * list, public key and software bytes, schema name list and a ValidSchema. Unknown JSON properties
 * are ignored. Only meldungen is filled in by the constructor, and every other field stays null
 * until its setter runs. Getters return the stored list and array references themselves, so
 * changing a returned object changes this reply.
 */
package de.welverio.gtdstools.upload.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * pojo zur Repräsentation einer Antwort vom Webservice
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceAntwort implements Serializable {

    private String antwortKlass;
    private String message;
    private String sName;
    private Benutzer benutzer;
    private ArrayList<Meldung> meldungen;
    private byte[] publicKey;
    private byte[] software;
    private ArrayList<String> schemaBezeichnungList;
    private ValidSchema schemaDatei;

    public ServiceAntwort() {
        // The list starts empty, so getMeldungen on a new reply returns an empty list rather than
        // null.
        meldungen = new ArrayList<>();
    }

    public String getAntwortKlass() {
        return antwortKlass;
    }

    /**
     * The parameter is named antwort, but it sets the antwortKlass field.
     */
    public void setAntwortKlass(String antwort) {
        this.antwortKlass = antwort;
    }

    public Benutzer getBenutzer() {
        return benutzer;
    }

    public void setBenutzer(Benutzer benutzer) {
        this.benutzer = benutzer;
    }

    /**
     * This returns the live list, so adding entries to it adds them to this reply.
     */
    public ArrayList<Meldung> getMeldungen() {
        return meldungen;
    }

    /**
     * The whole list is replaced; passing null makes getMeldungen return null afterwards.
     */
    public void setMeldungen(ArrayList<Meldung> meldungen) {
        this.meldungen = meldungen;
    }

    /**
     * @return the message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message
     *            message to set
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return the publicKey
     */
    public byte[] getPublicKey() {
        return publicKey;
    }

    /**
     * @param publicKey
     *            the publicKey to set
     */
    public void setPublicKey(byte[] publicKey) {
        this.publicKey = publicKey;
    }

    /**
     * The stored byte array is returned as is, so writing into it changes this reply's software
     * bytes.
     */
    public byte[] getSoftware() {
        return software;
    }

    public void setSoftware(byte[] software) {
        this.software = software;
    }

    /**
     * The accessor names keep the field's lowercase s, giving getsName and setsName.
     */
    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    /**
     * @return the schemaBezeichnungList
     */
    public ArrayList<String> getSchemaBezeichnungList() {
        // Unlike meldungen, this list is not created in the constructor and is null until it is
        // set.
        return schemaBezeichnungList;
    }

    /**
     * @param schemaBezeichnungList
     *            the schemaBezeichnungList to set
     */
    public void setSchemaBezeichnungList(ArrayList<String> schemaBezeichnungList) {
        this.schemaBezeichnungList = schemaBezeichnungList;
    }

    /**
     * @return the schemaDatei
     */
    public ValidSchema getSchemaDatei() {
        return schemaDatei;
    }

    /**
     * @param schemaDatei the schemaDatei to set
     */
    public void setSchemaDatei(ValidSchema schemaDatei) {
        this.schemaDatei = schemaDatei;
    }

}
