package de.welverio.gtdstools.struct;

import de.welverio.gtdstools.pojo.Abteilung;
import de.welverio.gtdstools.pojo.Arzt;

import java.io.Serializable;

/**
 * Der Melder eines Pakets: der Arzt aus IMPORT_ARZT und der GTDS-Arzt und die GTDS-Abteilung, die
 * ihm über ID_MATCH zugeordnet sind. Alle drei sind nach dem Erzeugen leer, nie null.
 */
public class MelderBundle implements Serializable {

	private static final long serialVersionUID = 1L;

	private Arzt importArzt = new Arzt();
	private Arzt gtdsArzt = new Arzt();
	private Abteilung gtdsAbteilung = new Abteilung();

	public Arzt getImportArzt() {
		return importArzt;
	}

	public Arzt getGtdsArzt() {
		return gtdsArzt;
	}

	public Abteilung getGtdsAbteilung() {
		return gtdsAbteilung;
	}
}
