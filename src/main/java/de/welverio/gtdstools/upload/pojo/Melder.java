package de.welverio.gtdstools.upload.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * pojo zur Repräsentation eines Melders, für den ein Benutzer Meldungen senden darf
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Melder implements Serializable {
    private String id;
    private String bez;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBez() {
        return bez;
    }

    public void setBez(String bez) {
        this.bez = bez;
    }

    /**
     * Text of the check box in the Melder dialog.
     */
    @Override
    public String toString() {
        return id + " " + bez;
    }
}
