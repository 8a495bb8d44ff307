/*
 * Serializable class with no state or behaviour beyond its fixed serialVersionUID.
 */
package de.welverio.gtdstools.pojo;

import java.io.Serializable;

public class RegistrierungsAnfrage implements Serializable
{

	private static final long serialVersionUID = 1L;
}
