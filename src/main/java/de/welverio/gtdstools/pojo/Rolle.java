/*
 * Serializable bean that holds only the bez text of a role.
 */
package de.welverio.gtdstools.pojo;

import java.io.Serializable;

/**
 * Role of a Benutzer.
 */
public class Rolle implements Serializable{
	private String bez;

	public String getBez() {
		return bez;
	}
	public void setBez(String bez) {
		this.bez = bez;
	}
}
