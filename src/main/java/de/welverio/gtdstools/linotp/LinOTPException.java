/*
 * Checked exception; the no-argument constructor leaves both message and cause null, and the
 * others pass their arguments straight to Exception.
 */
package de.welverio.gtdstools.linotp;

public class LinOTPException extends Exception {

	private static final long serialVersionUID = 1L;

	public LinOTPException() {
	}

	public LinOTPException(String message, Throwable cause,
			boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public LinOTPException(String message, Throwable cause) {
		super(message, cause);
	}

	public LinOTPException(String message) {
		super(message);
	}

	public LinOTPException(Throwable cause) {
		super(cause);
	}

}
