/*
 * Fixed string values keyed by enum constant, each set once at construction and read back through
 * getConstValue.
 */
package de.welverio.gtdstools.enu;

public enum PORTAL_CONSTANTS {

	melderportal_datei_name("MELDERPORTAL MELDUNG"),
	importQuelle("GTDSMelderportal"),
	softwareId("Melderportal"),
	instId("1234");

	private String constValue;

	private PORTAL_CONSTANTS(String constValue){
		this.constValue=constValue;
	}

	public String getConstValue(){
		return constValue;
	}


}
