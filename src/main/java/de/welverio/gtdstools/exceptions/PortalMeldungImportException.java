/*
 * Checked exception for failures of a portal report import; each constructor hands its message,
 * cause and flags unchanged to Exception, so a missing message or cause stays null.
 */
package de.welverio.gtdstools.exceptions;

public class PortalMeldungImportException extends Exception {

	private static final long serialVersionUID = 1L;

	public PortalMeldungImportException() {
		super();
	}

	public PortalMeldungImportException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public PortalMeldungImportException(String message, Throwable cause) {
		super(message, cause);
	}

	public PortalMeldungImportException(String message) {
		super(message);
	}

	public PortalMeldungImportException(Throwable cause) {
		super(cause);
	}

}
