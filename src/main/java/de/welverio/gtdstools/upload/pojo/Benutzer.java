/*
 * Jackson-bound user of the upload web service, holding login data, names, the Melder entries the
 * user may report for and the one selected. Unknown JSON properties are ignored.
 */
package de.welverio.gtdstools.upload.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * pojo zur Repräsentation eines Benutzers des Webservice
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Benutzer implements Serializable {
    /**
     * Primitive int, so an id absent from the JSON stays 0 rather than null.
     */
    private int id;
    private String login;
    private String passwort;
    private String otpCode;
    private String vorname;
    private String nachname;
    /**
     * Null until set; the class supplies no default list.
     */
    private List<Melder> melderList;
    /**
     * Kept apart from melderList; nothing here checks that it is one of the list entries.
     */
    private Melder selectedMelder;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPasswort() {
        return passwort;
    }

    public void setPasswort(String passwort) {
        this.passwort = passwort;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public String getVorname() {
        return vorname;
    }

    public void setVorname(String vorname) {
        this.vorname = vorname;
    }

    public String getNachname() {
        return nachname;
    }

    public void setNachname(String nachname) {
        this.nachname = nachname;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller also change this
     * bean.
     */
    public List<Melder> getMelderList() {
        return melderList;
    }

    public void setMelderList(List<Melder> melderList) {
        this.melderList = melderList;
    }

    public Melder getSelectedMelder() {
        return selectedMelder;
    }

    public void setSelectedMelder(Melder selectedMelder) {
        this.selectedMelder = selectedMelder;
    }
}
