/*
 * Implementers report a GUI_TYPE and supply a Lov.
 */
package de.welverio.gtdstools;

import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.lov.Lov;

public interface ToolsPropertiesIFace<E> {

	public GUI_TYPE getType();

	public Lov getLOV();
	
}
