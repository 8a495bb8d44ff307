/*
 * Carries one match result per row: package id, remark, patient key, id, facility id and result
 * text, with each trailing comment naming the matching lowercase column. The import interface
 * methods read these fields: patient number from fkPatientpatId, external patient id from id, and
 * import source from fkEinrichtungId.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;

import java.io.Serializable;

public class Match_ergebnis extends BasePojo<Match_ergebnis>
		implements Serializable, ImportSubDocumentIFace {

	private static final long serialVersionUID = 1L;

	private String 		paketId;	//paket_id
	private String 		bemerkung;	//bemerkung
	private Integer 	fkPatientpatId;	//fk_patientpat_id
	private String 		id;	//id
	private String 		fkEinrichtungId;	//fk_einrichtung_id
	private String 		ergebnis;	//ergebnis
	
	
	public String getPaketId() {
		return paketId;
	}
	public void setPaketId(String paketId) {
		this.paketId = paketId;
	}
	public String getBemerkung() {
		return bemerkung;
	}
	public void setBemerkung(String bemerkung) {
		this.bemerkung = bemerkung;
	}
	public Integer getFkPatientpatId() {
		return fkPatientpatId;
	}
	public void setFkPatientpatId(Integer fkPatientpatId) {
		this.fkPatientpatId = fkPatientpatId;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getFkEinrichtungId() {
		return fkEinrichtungId;
	}
	public void setFkEinrichtungId(String fkEinrichtungId) {
		this.fkEinrichtungId = fkEinrichtungId;
	}
	public String getErgebnis() {
		return ergebnis;
	}
	public void setErgebnis(String ergebnis) {
		this.ergebnis = ergebnis;
	}

	
	//  interface implementieren
	@Override
	public int getPatID() {
		// A null patient key yields 0 instead of failing on unboxing; a key of 42 yields 42.
		return this.getFkPatientpatId()!=null? this.getFkPatientpatId().intValue(): 0;
	}

	@Override
	public String getExternePatID() {
		// The external patient id is the row's own id field, not a separate column.
		return this.getId();
	}

	@Override
	public String getImportQuelle() {
		return this.getFkEinrichtungId();
	}
	

	
}
