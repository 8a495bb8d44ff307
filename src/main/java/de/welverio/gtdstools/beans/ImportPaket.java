/*
 * A serializable description of one import package. It is built either from a package id and an
 * import source string, or from an Absender, an ImportQuelle and a Datei from which those two
 * strings are derived. toString returns the package id.
 */
package de.welverio.gtdstools.beans;

import de.welverio.gtdstools.pojo.Absender;
import de.welverio.gtdstools.pojo.Datei;

import java.io.Serializable;

public class ImportPaket implements Serializable {

	private static final long serialVersionUID = 1L;

	private Absender absender;

	private Datei datei;

	private ImportQuelle importQuelleObject;

	private String paketId;

	private String importQuelle;

	public ImportPaket(String paketId, String importQuelle) {

		this.paketId = paketId;
		this.importQuelle = importQuelle;
	}

	/**
	 * paketId comes from the absender, and importQuelle from the source's Id_match eigeneId. Each
	 * stays null when its source object, or the Id_match, is null.
	 */
	public ImportPaket(Absender absender, ImportQuelle importQuelleObject, Datei datei) {
		this.absender = absender;
		this.importQuelleObject = importQuelleObject;
		this.datei = datei;

		if (absender != null)
			this.paketId = absender.getPaketId();

		if (importQuelleObject != null && importQuelleObject.getId_match() != null) {
			this.importQuelle = importQuelleObject.getId_match().getEigeneId();
		}

	}

	public String getPaketId() {
		return paketId;
	}

	public void setPaketId(String paketId) {
		this.paketId = paketId;
	}

	public String getImportQuelle() {
		return importQuelle;
	}

	public void setImportQuelle(String importQuelle) {
		this.importQuelle = importQuelle;
	}

	@Override
	public String toString() {
		// Returns null when no package id was set.
		return paketId;
	}

	public Absender getAbsender() {
		return absender;
	}

	/**
	 * Setters change only their own field, so replacing the absender or the source object later
	 * leaves paketId and importQuelle as they were.
	 */
	public void setAbsender(Absender absender) {
		this.absender = absender;
	}

	public ImportQuelle getImportQuelleObject() {
		return importQuelleObject;
	}

	public void setImportQuelleObject(ImportQuelle importQuelleObject) {
		this.importQuelleObject = importQuelleObject;
	}

	public Datei getDatei() {
		return datei;
	}

	public void setDatei(Datei datei) {
		this.datei = datei;
	}

}
