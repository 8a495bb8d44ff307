package de.welverio.gtdstools.enu;

import de.welverio.gtdstools.pojo.FieldEnumIFace;

import java.util.EnumSet;

/**
 * Implementations pair a BasePojo enum value (left, L) with a DTO enum value (right, R). The
 * lookups translate in either direction. getSetOf returns the whole set of pairings.
 */
public interface EnumMappingIFace<L extends FieldEnumIFace<L>, R extends FieldEnumIFace<R>> {

	/**
     * Liefert den Wert des BasePojo für einen Wert des DTO
     * 
     * @param pValue DTO-enum
     * @return gemappter basePojo-wert
	 */
	public L getLinksBeiRechts(R pValue);

	/**
     * Liefert den Wert des BasePojo für einen Namen des DTO
     * 
     * @param pValue DTO-Kürzel
     * @return gemappter basePojo-wert
	 */
	public L getLinksBeiName(String pValue);

	/**
	 * 
	 * @return BasePojo-Wert
	 */
	public L getLinks();
	
	/**
     * Liefert den gemappten Wert des DTO für einen Wert des Basepojo
     * 
     * @param pValue Basepojo-Wert
     * @return der gemappte DTO-Wert
	 */
	public R getRechtsBeiLinks(L pValue);

	/**
     * Liefert den gemappten Wert des DTO für einen Namen des Basepojo
     * 
     * @param pValue Basepojo-Kürzel
     * @return der gemappte DTO-Wert
	 */
	public R getRechtsBeiName(String pValue);

	/**
	 * 
	 * @return DTO-Wert
	 */
	public R getRechts();

	/**
	 * 
	 * @return Array mit den Werten für BasePojo
	 */
	public L[] getLeftValues();

	/**
	 * 
	 * @return Array mit den Werten für DTO
	 */
	public R[] getRightValues();

	/**
	 * 
	 * @return Set (EnumSet) mit den Mappings
	 */
	public EnumSet<?> getSetOf();

}
