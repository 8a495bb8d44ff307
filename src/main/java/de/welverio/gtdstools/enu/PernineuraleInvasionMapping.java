/*
 * Pairs each code with its description and builds dropdown entries of the form "code -
 * description", such as "0 - Keine perineurale Invasion". The three static lookups scan values()
 * for an exact, case-sensitive match and return null otherwise. This lets getValueEqualToDropdown
 * turn a chosen entry back into its code.
 */
package de.welverio.gtdstools.enu;

import java.util.ArrayList;

public enum PernineuraleInvasionMapping {
	EINS("X", "Perineurale Invasion kann nicht beurteilt werden"),
	ZWEI("0", "Keine perineurale Invasion"),
	DREI("1", "Perineurale Invasion");

	private String value;
	private String bezeichnung;

	private PernineuraleInvasionMapping(String enumValue, String bezeichnung){
		this.value = enumValue;
		this.bezeichnung = bezeichnung;
	}

	public String getValue(){
		return value;
	}

	public String getBezeichnung() {
		return bezeichnung;
	}
	
	/**
	 * Returns a new list in declaration order (X, 0, 1); getValueEqualToDropdown can reverse an
	 * entry only while the " - " separator stays identical.
	 */
	public static ArrayList<String> getDropDownDisplayValue() {
		ArrayList<String> list = new ArrayList<String>();
		for (PernineuraleInvasionMapping e : values()) {
			list.add(e.getValue() + " - " + e.getBezeichnung());
		}
		return list;
	}
	
	public static String getBezeichnungEqualToValue(String value) {
		for (PernineuraleInvasionMapping mappingValue : values()) {
			if (mappingValue.getValue().equals(value)) {
				return mappingValue.getBezeichnung();
			}
		}
		return null;
	}
	
	public static String getValueEqualToBezeichnung(String bezeichnung) {
		for (PernineuraleInvasionMapping mappingValue : values()) {
			if (mappingValue.getBezeichnung().equals(bezeichnung)) {
				return mappingValue.getValue();
			}
		}
		return null;
	}
	
	public static String getValueEqualToDropdown(String bezeichnung) {
		for (PernineuraleInvasionMapping mappingValue : values()) {
			if ((mappingValue.getValue() + " - " + mappingValue.getBezeichnung()).equals(bezeichnung)) {
				return mappingValue.getValue();
			}
		}
		return null;
	}
}
