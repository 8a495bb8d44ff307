/*
 * Wraps one Internistische_therapie record as the main document of a SYSTHERAPIE bundle;
 * MedDataDocument dates it by Datum, else Beginn, else Ende.
 */
package de.welverio.gtdstools.documents;

import de.welverio.gtdstools.enu.DOCTYPES;
import de.welverio.gtdstools.pojo.BasePojo;
import de.welverio.gtdstools.pojo.Internistische_therapie;

import java.io.Serializable;

public class SysTherapieBundle extends DocumentBundle implements
	Serializable {

    private static final long serialVersionUID = 1L;
    private Internistische_therapie systherapie;

    public SysTherapieBundle() {
    }

    public SysTherapieBundle(MedDataDocument medDataDocument) {
	super(medDataDocument);
    }

    @Override
    public String getPK() {
	// Needs the therapy record set first; without it this throws NullPointerException instead of
	// returning null.
	return getSystherapie().getPK();
    }

    public Internistische_therapie getSystherapie() {
	return systherapie;
    }

    public void setSystherapie(Internistische_therapie systherapie) {
	this.systherapie = systherapie;
    }

    @Override
    public DOCTYPES getDocumentType() {
	return DOCTYPES.SYSTHERAPIE;
    }

    @Override
    public BasePojo<?> getMainDoc() {
	return systherapie;
    }

}
