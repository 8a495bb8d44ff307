/*
 * Pojo for one role row with id and bez, tagged as ROLLE through getPortalToolsTyp.
 */
package de.welverio.gtdstools.pojo.spinne;

import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.pojo.BasePojo;

import java.io.Serializable;

/**
 * Role row of the ROLLE table (fields in RollePortaltoolsFields); toString supplies the display text.
 */
public class RollePortaltools extends BasePojo<RollePortaltools> implements Serializable{
	private Integer id;
	private String bez;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getBez() {
		return bez;
	}

	public void setBez(String bez) {
		this.bez = bez;
	}

	@Override
	public String toString()
	{
		// Returns bez unchanged, so any display built on toString shows the role name, and null
		// while bez is unset.
		return bez;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getPortalToolsTyp() {
		// Always ROLLE for this class.
		return POJO_PORTALTOOLS_TYPE.ROLLE;
	}
}
