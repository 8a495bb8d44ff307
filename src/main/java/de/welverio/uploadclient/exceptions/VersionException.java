package de.welverio.uploadclient.exceptions;

import de.welverio.gtdstools.enu.AntwortValues;

/**
 * Die Version des Clients ist veraltet oder kann nicht abgeglichen werden.
 */
public class VersionException extends Exception
{
	private static final long	serialVersionUID	= 1L;

	public VersionException(AntwortValues antwortValues)
	{
		super(antwortValues.getMessage());
	}
}
