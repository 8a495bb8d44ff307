/*
 * A serializable import source named by impQuelle that keeps a list of ImportPaket entries.
 * addPaket and removePaket edit that list by package id, and getPakete returns the same live list.
 */
package de.welverio.gtdstools.beans;

import de.welverio.gtdstools.pojo.Id_match;

import java.io.Serializable;
import java.util.ArrayList;

public class ImportQuelle implements Serializable {

	private static final long serialVersionUID = 1L;

	private Id_match id_match;

	private String impQuelle;

	private ArrayList<ImportPaket> pakete;

	public ImportQuelle(String impQuelle) {
		this.impQuelle = impQuelle;
		this.pakete = new ArrayList<ImportPaket>();
	}

	public String getImpQuelle() {
		return impQuelle;
	}

	public void setImpQuelle(String impQuelle) {
		this.impQuelle = impQuelle;
	}

	public ArrayList<ImportPaket> getPakete() {
		return pakete;
	}

	public void setPakete(ArrayList<ImportPaket> pakete) {
		this.pakete = pakete;
	}

	public void addPaket(String paketId) {

		// The new package carries this source's name string but no ImportQuelle object, so its
		// getImportQuelleObject returns null.
		ImportPaket ip = new ImportPaket(paketId, impQuelle);

		getPakete().add(ip);
	}

	public void removePaket(String paketId) {

		for (ImportPaket ip : pakete) {

			if (ip.getPaketId().equals(paketId)) {
				// Only the first package with a matching id is removed. The break is needed
				// because the for-each loop would throw ConcurrentModificationException if it went
				// on after the removal.
				pakete.remove(ip);
				break;
			}

		}

	}

	@Override
	public String toString() {
		return impQuelle;
	}

	public Id_match getId_match() {
		return id_match;
	}

	public void setId_match(Id_match id_match) {
		this.id_match = id_match;
	}

}
