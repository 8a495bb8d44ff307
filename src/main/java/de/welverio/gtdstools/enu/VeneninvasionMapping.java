/*
 * Maps venous invasion codes X, 0, 1 and 2 to German descriptions and back, and builds dropdown
 * entries in the form code - description. Each lookup scans values() in declaration order and
 * returns null when nothing matches.
 */
package de.welverio.gtdstools.enu;

import java.util.ArrayList;

public enum VeneninvasionMapping {
	EINS("X","Veneninvasion kann nicht beurteilt werden"),
	ZWEI("0","Keine Veneninvasion"),
	DREI("1","Mikroskopische Veneninvasion"),
	VIER("2","Makroskopische Veneninvasion");
	
	private String value;
	private String bezeichnung;
	
	private VeneninvasionMapping(String enumValue, String bezeichnung) { 
		this.value = enumValue;
		this.bezeichnung = bezeichnung;
	}
	
	public String getValue(){ return value; }
	
	public String getBezeichnung(){ return bezeichnung; }
	
	/**
	 * Example: VIER yields 2 - Makroskopische Veneninvasion; list order follows declaration order.
	 */
	public static ArrayList<String> getDropDownDisplayValue() {
		ArrayList<String> list = new ArrayList<String>();
		for(VeneninvasionMapping e : values()){
			list.add(e.getValue()+" - "+e.getBezeichnung());
		}
		return list;
	}
	
	/**
	 * A null argument finds no match and returns null, because equals on a non-null code is false
	 * for null.
	 */
	public static String getBezeichnungEqualToValue(String value){
		for(VeneninvasionMapping mappingValue : values()) {
			if(mappingValue.getValue().equals(value)){
					return mappingValue.getBezeichnung();
			}
		}
		return null;
	}
	
	public static String getValueEqualToBezeichnung(String bezeichnung){
		for(VeneninvasionMapping mappingValue : values()) {
			if(mappingValue.getBezeichnung().equals(bezeichnung)){
					return mappingValue.getValue();
			}
		}
		return null;
	}
	
	/**
	 * Expects the full dropdown text, e.g. 1 - Mikroskopische Veneninvasion returns 1; a bare code
	 * or description returns null.
	 */
	public static String getValueEqualToDropdown(String bezeichnung){
		for(VeneninvasionMapping mappingValue : values()) {
			if((mappingValue.getValue()+" - "+mappingValue.getBezeichnung()).equals(bezeichnung)){
	
					return mappingValue.getValue();
			}
		}
		return null;
	}
	
	
}
