package de.welverio.uploadclient.exceptions;

import de.welverio.gtdstools.enu.AntwortValues;

/**
 * Fehler aus dem Aufruf des Upload-Webservice. Traegt den Antwortwert des Service, sofern einer
 * vorliegt; sonst die Ursache.
 */
public class WSException extends Exception
{
	private static final long	serialVersionUID	= 1L;

	private AntwortValues		antwortValues;

	public WSException(AntwortValues antwortValues)
	{
		super();
		this.antwortValues = antwortValues;
	}

	public WSException(Throwable cause)
	{
		super(cause);
	}

	public AntwortValues getAntwortValues()
	{
		return antwortValues;
	}

	public void setAntwortValues(AntwortValues antwortValues)
	{
		this.antwortValues = antwortValues;
	}

	/**
	 * Text des Antwortwerts, ohne Antwortwert die Meldung der Ursache.
	 */
	@Override
	public String getMessage()
	{
		return antwortValues != null ? antwortValues.getMessage() : super.getMessage();
	}
}
