package de.welverio.gtdstools.upload.pojo;

import java.io.Serializable;

/**
 * pojo zur Repräsentation einer Anfrage zur Registrierung
 *
 */
public class RegistrierungsAnfrage implements Serializable {

    /**
     * Has no fields. The fixed serialVersionUID keeps serialized instances compatible.
     */
    private static final long serialVersionUID = 1L;

}
