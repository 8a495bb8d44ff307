/*
 * Checked exception for a report that already exists. Only the single-String constructor stores
 * meldungID and prefixes the message with VORHANDEN; with every other constructor getMeldungID()
 * returns null.
 */
package de.welverio.uploadclient.exceptions;

public class CntrSumException extends Exception
{
	private static final long	serialVersionUID	= 1L;

	public static final String	VORHANDEN			= "Meldung ist vorhanden. ID: ";

	/**
	 * Meldungs-ID
	 */
	private String				meldungID;

	public String getMeldungID()
	{
		return meldungID;
	}

	public CntrSumException()
	{
		super();
	}

	public CntrSumException(String meldungID)
	{
		// Example: meldungID "42" gives the message "Meldung ist vorhanden. ID: 42".
		super(VORHANDEN + meldungID);
		this.meldungID = meldungID;
	}

	public CntrSumException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace)
	{
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public CntrSumException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public CntrSumException(Throwable cause)
	{
		super(cause);
	}
}
