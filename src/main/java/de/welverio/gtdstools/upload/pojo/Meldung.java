/*
 * Holds one Meldung for JSON mapping and Java serialization: id, timestamps, user, file bytes,
 * schema, status, name, cntrsum, path and melder. Unknown JSON properties are ignored. The status
 * is kept as a plain string and is read as a MELDUNG_STATUS constant only in isDeletable. toString
 * picks one of two formats, depending on whether a Benutzer is set.
 */
package de.welverio.gtdstools.upload.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import de.welverio.gtdstools.enu.MELDUNG_STATUS;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * pojo zur Repräsentation einer Meldung
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Meldung implements Serializable {
    /**
     * The id stays -1 until setId is called.
     */
    private int id = -1;
    private Timestamp ersttime;
    private Timestamp gueltig;
    private Benutzer benutzer;
    private byte[] datei;
    private String schema;
    private String status;
    private String name;
    private String cntrsum;
    private String path;
    private String melder;
    /**
     * This format is used only by the toString branch without a Benutzer; it prints day.month.year
     * hour:minute without seconds.
     */
    private SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm");

    public Meldung() {
    }

    /**
     * The class has no status setter, so this constructor is the only place here that sets status;
     * the no-arg constructor leaves it null.
     */
    public Meldung(String status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Timestamp getGueltig() {
        return gueltig;
    }

    public void setGueltig(Timestamp gueltig) {
        this.gueltig = gueltig;
    }

    public Benutzer getBenutzer() {
        return benutzer;
    }

    public void setBenutzer(Benutzer benutzer) {
        this.benutzer = benutzer;
    }

    public String getStatus() {
        return status;
    }

    public Timestamp getErsttime() {
        return ersttime;
    }

    public void setErsttime(Timestamp ersttime) {
        this.ersttime = ersttime;
    }

    public byte[] getDatei() {
        return datei;
    }

    public void setDatei(byte[] datei) {
        this.datei = datei;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * valueOf needs an exact constant name: a null status throws NullPointerException and an
     * unknown text throws IllegalArgumentException. Only neu returns true.
     */
    public final boolean isDeletable() {
        switch (MELDUNG_STATUS.valueOf(status)) {
        case neu:
            return true;
        case bearbeitung:
            return false;
        case abgeschlossen:
            return false;
        default:
            return false;
        }
    }

    public String getCntrsum() {
        return cntrsum;
    }

    public void setCntrsum(String cntrsum) {
        this.cntrsum = cntrsum;
    }

    @Override
    public String toString() {
        // With a Benutzer set, the output shows id, file name, status, the user's names and the
        // raw Timestamp text.
        if (getBenutzer() != null) {
            return "ID: " + getId() + ", Datei: " + getName() + ", Status: " + getStatus() + ", Benutzer: " + getBenutzer().getVorname() + " "
                    + getBenutzer().getNachname() + ", Date/Time: " + getErsttime();
        } else {
            // A null ersttime becomes an empty string, so format is never called with null.
            return "Melder: " + getMelder() + ", Date/Time: " + (getErsttime() != null ? format.format(getErsttime()) : "") + ", Schema: " + getSchema();
        }
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMelder() {
        return melder;
    }

    public void setMelder(String melder) {
        this.melder = melder;
    }
}
