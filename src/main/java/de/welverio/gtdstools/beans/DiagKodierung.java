/*
 * A serializable value holding a diagnosis code, its text bez, a type and an auflage; the three
 * constants are the offered type strings, though setType accepts any string.
 */
package de.welverio.gtdstools.beans;

import java.io.Serializable;

public class DiagKodierung implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String TYPE_ICD10 = "ICD10";
	public static final String TYPE_TOPO = "TOPO";
	public static final String TYPE_MORPHO = "MORPHO";

	private String code;
	private String bez;
	private String type;
	private String auflage;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getBez() {
		return bez;
	}

	public void setBez(String bez) {
		this.bez = bez;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAuflage() {
		return auflage;
	}

	public void setAuflage(String auflage) {
		this.auflage = auflage;
	}

	@Override
	public String toString() {

		// The auflage prefix appears only when it is set: auflage A, code B and bez C give A: B -
		// C, and without an auflage the result is B - C.
		return ((auflage != null ? auflage + ": " : "") + code + " - " + bez);
	}

}
