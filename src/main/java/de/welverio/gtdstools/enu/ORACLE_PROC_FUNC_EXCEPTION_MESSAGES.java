/*
 * Holds the German text for a missing-parameter error; the text says setParameter() must be called
 * before runFunctionOrProcedure.
 */
package de.welverio.gtdstools.enu;

public enum ORACLE_PROC_FUNC_EXCEPTION_MESSAGES {

	NO_PARAMETER("Keine, oder nicht genug Parameter vorhanden. Vor dem Aufruf von runFunctionOrProcedure muessen parameter mittels setParameter() gesetzt werden");

	private String message;

	private ORACLE_PROC_FUNC_EXCEPTION_MESSAGES(String message) {
		this.message = message;
	}
	public String getMessage() {
		return message;
	}
}
