/*
 * Groups a Verlauf record with an optional Leistungszustand and Abschluss into a bundle of type
 * VERLAUF. The Verlauf is the main document and supplies the key and the GTDS id, so it must be
 * set before those are called. isVerlaufZuZeigen uses the Verlauf fields, the ECOG value and the
 * inherited sub-documents to decide whether the bundle is shown or discarded.
 */
package de.welverio.gtdstools.documents;

import de.welverio.gtdstools.enu.DOCTYPES;
import de.welverio.gtdstools.pojo.Abschluss;
import de.welverio.gtdstools.pojo.BasePojo;
import de.welverio.gtdstools.pojo.Leistungszustand;
import de.welverio.gtdstools.pojo.Verlauf;

import java.io.Serializable;

public class VerlaufBundle extends DocumentBundle implements Serializable {

	private static final long serialVersionUID = 1L;

	private Verlauf verlauf;
	private Leistungszustand leistungszustand;
	private Abschluss abschluss;

	public VerlaufBundle() {
		super();
	}

	public VerlaufBundle(MedDataDocument medDataDocument) {
		super(medDataDocument);
	}

	/* (non-Javadoc)
	 * @see de.welverio.gtdstools.documents.DocumentBundle#getPK()
	 */
	@Override
	public String getPK() {
		// Requires a Verlauf to have been set; with none, this call throws a NullPointerException.
		return getVerlauf().getPK();
	}

	public Verlauf getVerlauf() {
		return verlauf;
	}

	public void setVerlauf(Verlauf verlauf) {
		this.verlauf = verlauf;
	}

	public Leistungszustand getLeistungszustand() {
		return leistungszustand;
	}

	public void setLeistungszustand(Leistungszustand leistungszustand) {
		this.leistungszustand = leistungszustand;
	}

	/**
	 * @return the abschluss
	 */
	public Abschluss getAbschluss() {
		return abschluss;
	}

	/**
	 * @param abschluss the abschluss to set
	 */
	public void setAbschluss(Abschluss abschluss) {
		this.abschluss = abschluss;
	}

	@Override
	public DOCTYPES getDocumentType() {
		return DOCTYPES.VERLAUF;
	}

	@Override
	public BasePojo<?> getMainDoc() {
		// Returns null until setVerlauf has been called.
		return verlauf;
	}

	@Override
	public String getMainDocGtdsId() {
		return verlauf.getGtdsID();
	}

	/**
	 * Prueft, ob der Verlauf mindestens ein relevantes Element (Beurteilung, R-Klassifikation,
	 * ECOG oder Unterdokumente) enthaelt.
	 *
	 * @return boolean false == verwerfen, true == anzeigen
	 */
	public boolean isVerlaufZuZeigen() {
		// Returns true as soon as any of these holds: one of the five Verlauf fields is non-null,
		// a Leistungszustand is attached with a non-null ECOG value, or the inherited sub-document
		// list is not empty. A Verlauf with only an ECOG value is therefore shown, and one with
		// nothing set is discarded.
		return 	( getVerlauf().getGesamtbeurteilung()!=null ||
				getVerlauf().getrKlassifikation()!=null ||
				getVerlauf().getrKlassifikationLokal()!=null ||
				getVerlauf().getrKlassifikationLokalSuffix()!=null ||
				getVerlauf().getrKlassifikationSuffix()!=null ||
				( getLeistungszustand()!=null && (getLeistungszustand() == null || getLeistungszustand().getEcog()!=null)) ||
				getSubDocumentsAsList().size() != 0 );
	}
}
