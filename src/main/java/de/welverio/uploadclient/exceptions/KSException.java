package de.welverio.uploadclient.exceptions;

/**
 * Fehler beim Laden des KeyStores (Datei oder Passwort).
 */
public class KSException extends Exception
{
	private static final long	serialVersionUID	= 1L;

	public KSException(String message)
	{
		super(message);
	}
}
