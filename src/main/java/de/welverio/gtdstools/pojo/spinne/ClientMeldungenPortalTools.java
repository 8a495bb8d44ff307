/*
 * Holds one stored client report row: id, validity and creation dates, file name, user id, the raw
 * report package bytes, a status id, a checksum string, a schema version string and a reporter id.
 * All fields are wrapper or reference types exposed through plain getters and setters, and
 * getPortalToolsTyp tags the object with the CLIENT_MELDUNGEN type.
 */
package de.welverio.gtdstools.pojo.spinne;

import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.pojo.BasePojo;

import java.io.Serializable;
import java.sql.Date;

public class ClientMeldungenPortalTools extends BasePojo<ClientMeldungenPortalTools> implements Serializable
{
/**
 * A fixed serialVersionUID keeps serialized instances readable across recompiles, as long as the
 * fields stay compatible.
 */
private static final long serialVersionUID = 1L;
	
	private Integer id;
	/**
	 * java.sql.Date is used for both date fields, so values map directly onto SQL DATE columns
	 * through JDBC.
	 */
	private Date gueltig;
	private Date erst_time;
	private String name;
	private Integer ben_id;
	private byte[] meldepaket;
	private Integer kr_status_id;
	private String cntrsum;
	private String schema_version;
	private String melder_id;
	
	public Integer getId() {
		return id;
	}
	
	public void setId(Integer id) {
		this.id = id;
	}
	
	public Date getGueltig() {
		return gueltig;
	}
	
	public void setGueltig(Date gueltig) {
		this.gueltig = gueltig;
	}
	
	public Date getErst_time() {
		return erst_time;
	}
	
	public void setErst_time(Date erst_time) {
		this.erst_time = erst_time;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public Integer getBen_id() {
		return ben_id;
	}
	
	public void setBen_id(Integer ben_id) {
		this.ben_id = ben_id;
	}
	
	/**
	 * Returns and stores the array reference itself, so a change made through either side is
	 * visible in this object.
	 */
	public byte[] getMeldepaket() {
		return meldepaket;
	}
	
	public void setMeldepaket(byte[] meldepaket) {
		this.meldepaket = meldepaket;
	}
	
	public Integer getKr_status_id() {
		return kr_status_id;
	}
	
	public void setKr_status_id(Integer kr_status_id) {
		this.kr_status_id = kr_status_id;
	}
	
	public String getCntrsum() {
		return cntrsum;
	}
	
	public void setCntrsum(String cntrsum) {
		this.cntrsum = cntrsum;
	}
	
	public String getSchema_version() {
		return schema_version;
	}
	
	public void setSchema_version(String schema_version) {
		this.schema_version = schema_version;
	}
	
	public String getMelder_id() {
		return melder_id;
	}
	
	public void setMelder_id(String melder_id) {
		this.melder_id = melder_id;
	}

	
	
	@Override
	public POJO_PORTALTOOLS_TYPE getPortalToolsTyp() {
		return POJO_PORTALTOOLS_TYPE.CLIENT_MELDUNGEN;
	}
}
