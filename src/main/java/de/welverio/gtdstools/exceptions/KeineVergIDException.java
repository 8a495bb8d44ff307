/*
 * Checked exception, so callers must catch it or declare it; each constructor passes its arguments
 * unchanged to the matching Exception constructor.
 */
package de.welverio.gtdstools.exceptions;

public class KeineVergIDException extends Exception {

	private static final long serialVersionUID = 1L;

	public KeineVergIDException() {
		super();
	}

	public KeineVergIDException(String message, Throwable cause,
			boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public KeineVergIDException(String message, Throwable cause) {
		super(message, cause);
	}

	public KeineVergIDException(String message) {
		super(message);
	}

	public KeineVergIDException(Throwable cause) {
		super(cause);
	}
	
	

}
