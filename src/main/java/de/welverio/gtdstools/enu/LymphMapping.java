/*
 * Maps the codes X, 0 and 1 to German labels and converts between the code, the label and a
 * combined dropdown text of the form "code - label". getDropDownDisplayValue builds that text, and
 * getValueEqualToDropdown reads it back by rebuilding it for each constant.
 */
package de.welverio.gtdstools.enu;

import java.util.ArrayList;

public enum LymphMapping {

	EINS(	"X",
			"Lymphgefäßinvasion kann nicht beurteilt werden"), 
	ZWEI(	"0",
			"Keine Lymphgefäßinvasion"), 
	DREI(	"1",
			"Lymphgefäßinvasion");

	private String value;
	private String bezeichnung;

	private LymphMapping(String enumValue, String bezeichnung) {
		this.value = enumValue;
		this.bezeichnung = bezeichnung;
	}

	public String getValue() {
		return value;
	}

	public String getBezeichnung() {
		return bezeichnung;
	}

	/**
	 * Returns a new list in declaration order: "X - Lymphgefäßinvasion kann nicht beurteilt
	 * werden" first, then the 0 and 1 entries.
	 */
	public static ArrayList<String> getDropDownDisplayValue() {
		ArrayList<String> list = new ArrayList<String>();
		for (LymphMapping e : LymphMapping.values()) {
			list.add(e.getValue() + " - " + e.getBezeichnung());
		}

		return list;
	}

	/**
	 * Exact, case-sensitive match on the code; null or an unknown code gives null.
	 */
	public static String getBezeichnungEqualToValue(String value) {
		for (LymphMapping mappingValue : LymphMapping.values()) {
			if (mappingValue.getValue().equals(value)) {
				return mappingValue.getBezeichnung();
			}
		}
		return null;
	}

	public static String getValueEqualToBezeichnung(String bezeichnung) {
		for (LymphMapping mappingValue : LymphMapping.values()) {
			if (mappingValue.getBezeichnung().equals(bezeichnung)) {
				return mappingValue.getValue();
			}
		}
		return null;
	}

	/**
	 * Matches the whole dropdown string, so it finds a code only while the separator " - " stays
	 * identical to the one in getDropDownDisplayValue. For example, "0 - Keine Lymphgefäßinvasion"
	 * gives "0"; anything else gives null.
	 */
	public static String getValueEqualToDropdown(String bezeichnung) {
		for (LymphMapping mappingValue : LymphMapping.values()) {
			if ((mappingValue.getValue() + " - " + mappingValue.getBezeichnung()).equals(bezeichnung)) {
				return mappingValue.getValue();
			}
		}
		return null;
	}

}
