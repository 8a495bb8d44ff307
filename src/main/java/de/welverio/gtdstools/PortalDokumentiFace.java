/*
 * Implementers supply a display name and a list of values of type E.
 */
package de.welverio.gtdstools;

import java.util.ArrayList;

public interface PortalDokumentiFace<E> {

	public String displayNamePortal();

	public ArrayList<E> valuesToDisplayPortal();
}
