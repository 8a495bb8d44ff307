/*
 * Collects validation messages and a severity type on one checked exception. The no-arg
 * constructor starts the type at VALIDE, and the set*Type methods adjust it. getMessage returns
 * only the text gathered by appendValidMessage.
 */
package de.welverio.uploadclient.exceptions;

public class ValidierungException extends Exception
{
	private static final long	serialVersionUID	= 1L;
	
	public static final String	ERROR				= "FEHLER";
	public static final String	FATAL_ERROR			= "FATALER FEHLER";
	public static final String	WARNING				= "WARNUNG";
	public static final String	VALIDE				= "VALIDE";

	private String				type;
	private String				validMessage;

	public ValidierungException()
	{
		super();
		this.setType(VALIDE);
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	/**
	 * Setzt Typ 'FEHLER' wenn Typ <> 'FATALER FEHLER' ist.
	 */
	public void setErrorType()
	{
		// A FATAL_ERROR is kept, so a later error cannot lower it; VALIDE or WARNING becomes
		// ERROR.
		type = type.equals(ValidierungException.FATAL_ERROR) ? type : ERROR;
	}

	public void setFatalErrorType()
	{
		type = ValidierungException.FATAL_ERROR;
	}

	/**
	 * Setzt Typ 'WARNUNG' wenn Typ <> 'VALIDE' ist.
	 */
	public void setWarnungType()
	{
		type = type.equals(ValidierungException.VALIDE) ? type : WARNING;
	}

	public String getMessage()
	{
		return validMessage;
	}

	public void appendValidMessage(String validMessage)
	{
		// Before the first append getMessage returns null; appending "a" then "b" yields "a\nb".
		if (this.validMessage == null)
		{
			this.validMessage = validMessage;
		} else
		{
			this.validMessage = this.validMessage + '\n' + validMessage;
		}
	}
}
