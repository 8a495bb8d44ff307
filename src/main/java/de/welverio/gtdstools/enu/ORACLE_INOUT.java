/*
 * Maps each parameter direction to its text, which getByOracle matches exactly. isIn and isOut
 * test for substrings, so INOUT's "IN/OUT" counts as both.
 */
package de.welverio.gtdstools.enu;

public enum ORACLE_INOUT {
	OUT ("OUT"),
    IN ("IN"),
	INOUT ("IN/OUT");
	
	
	private String inout;
	
	private ORACLE_INOUT(String inout) {
		this.inout = inout;
	}
	
	public String getInout() {
		return inout;
	}

	public static ORACLE_INOUT getByOracle(String inout) {
		for (ORACLE_INOUT io : values()) {
			if (io.getInout().equals(inout)) {
				return io;
			}
		}
		return null;
	}
	
	public boolean isIn() {
		return (inout.contains("IN"));
	}
	
	public boolean isOut() {
		return (inout.contains("OUT"));
	}

}
