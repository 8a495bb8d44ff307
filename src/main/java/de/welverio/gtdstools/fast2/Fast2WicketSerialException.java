/*
 * Unchecked wrapper that pairs a general text with the caught exception as cause, so it can be
 * thrown without a throws clause.
 */
package de.welverio.gtdstools.fast2;

public class Fast2WicketSerialException extends RuntimeException {

	private static final long serialVersionUID = -2699660632014917257L;
	
	public Fast2WicketSerialException(String aAlgemeinerText,
			Exception aGefangeneEx) {
		super(aAlgemeinerText, aGefangeneEx);
	}

}
