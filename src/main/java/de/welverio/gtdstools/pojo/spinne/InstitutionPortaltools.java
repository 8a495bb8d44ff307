/*
 * Holds one institution row (id, name, type, a password string and two flag strings) and tags
 * itself with the INSTITUTION type through getPortalToolsTyp.
 */
package de.welverio.gtdstools.pojo.spinne;

import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.pojo.BasePojo;

import java.io.Serializable;

public class InstitutionPortaltools extends BasePojo<InstitutionPortaltools> implements Serializable{
	private Integer id; 
	private String bez;
	private Integer insttype;
	private String mucPasswort;
	private String invalid;
	private String ohneadtgekid;

	/**
	 * Unboxes the Integer id, so it throws NullPointerException when setId was never called.
	 */
	public int getId() {
		return id;
	}



	public void setId(int id) {
		this.id = id;
	}



	public String getBez() {
		return bez;
	}



	public void setBez(String bez) {
		this.bez = bez;
	}



	/**
	 * Returns the name, so a default rendering of this object shows bez, or null when no name is
	 * set.
	 */
	@Override
	public String toString()
	{
		return bez;
	}



	@Override
	public POJO_PORTALTOOLS_TYPE getPortalToolsTyp() {
		return POJO_PORTALTOOLS_TYPE.INSTITUTION;
	}



	public String getMucPasswort() {
		return mucPasswort;
	}



	public void setMucPasswort(String mucPasswort) {
		this.mucPasswort = mucPasswort;
	}

	public String getInvalid() {
		return invalid;
	}



	public void setInvalid(String invalid) {
		this.invalid = invalid;
	}



	public String getOhneadtgekid() {
		return ohneadtgekid;
	}

	public void setOhneadtgekid(String ohneadtgekid) {
		this.ohneadtgekid = ohneadtgekid;
	}

	public Integer getInsttype() {
		return insttype;
	}

	public void setInsttype(Integer insttype) {
		this.insttype = insttype;
	}
}
