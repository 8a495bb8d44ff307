/*
 * Wraps one Konsil record as the main document of a KONFERENZ bundle; MedDataDocument orders these
 * bundles by the Konsil date.
 */
package de.welverio.gtdstools.documents;

import de.welverio.gtdstools.enu.DOCTYPES;
import de.welverio.gtdstools.pojo.BasePojo;
import de.welverio.gtdstools.pojo.Konsil;

import java.io.Serializable;

public class KonferenzBundle extends DocumentBundle implements
	Serializable {

    private static final long serialVersionUID = 1L;
    private Konsil konsil;

    public KonferenzBundle() {

    }

    public KonferenzBundle(MedDataDocument medDataDocument) {
	super(medDataDocument);
    }

    @Override
    public String getPK() {
	// Throws NullPointerException if no Konsil has been set, because the key is read from it.
	return getKonsil().getPK();
    }

    public Konsil getKonsil() {
	return konsil;
    }

    public void setKonsil(Konsil konsil) {
	this.konsil = konsil;
    }

    @Override
    public DOCTYPES getDocumentType() {
	return DOCTYPES.KONFERENZ;
    }

    @Override
    public BasePojo<?> getMainDoc() {
	return konsil;
    }
}
