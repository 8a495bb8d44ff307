/*
 * Declares two-way lookups between an enum's column and GUI labels, along with each column's GUI
 * type, enabled flag, numeric type and value array.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.enu.GUI_TYPE;

public interface ColumnNameIFace<E>  {

	public E getBeiSpaltenBezeichnung(String spalteBez);

	public E getBeiGuiBezeichnung(String guiBez);

	public String getGuiBez();

	public String getSpalteBez();

	public boolean isEnabled();

	public Integer getType();

	public GUI_TYPE getGuiType();

	public Class<E> getEnuClass();

	public E[] getAllColumnValues();

}
