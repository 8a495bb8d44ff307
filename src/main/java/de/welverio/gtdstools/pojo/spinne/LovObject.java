/*
 * Holds one row of a value list as a map from column name to value, read through the Lov that
 * lists its display and primary-key columns. It builds its text form and equality test only from
 * the display columns.
 */
package de.welverio.gtdstools.pojo.spinne;

import de.welverio.gtdstools.lov.Lov;

import java.io.Serializable;
import java.util.HashMap;

public class LovObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Lov lov;
	private HashMap<String, Object> columnValueMap = new HashMap<String, Object>();

	public LovObject(Lov lov) {
		this.lov = lov;
	}

	@Override
	public String toString() {
		String s = "";
		// Joins the display-column values in Lov order with " - ", showing a missing value as
		// empty; with columns [A, B], A = 7 and B absent, the result is "7 - ".
		for (int i = 0; i < lov.getLov_spalten().length; i++) {
			String val = "";
			val = getLovValueByColumnName(lov.getLov_spalten()[i]) != null ? getLovValueByColumnName(lov.getLov_spalten()[i]).toString() : "";
			s += val;
			if (i < lov.getLov_spalten().length - 1) 
				s += " - ";
		}
		return s;
	}

	public Lov getLov() {
		return lov;
	}

	public void setLov(Lov lov) {
		this.lov = lov;
	}

	public void putColumnValue(String columnName, Object value) {
		columnValueMap.put(columnName, value);
	}

	public Object getLovValueByColumnName(String columnName) {
		return columnValueMap.get(columnName);
	}

	/**
	 * Uses only the first primary-key column of the Lov, so a multi-column key yields just its
	 * first part.
	 */
	public Object getPkValue() {
		return columnValueMap.get(lov.getPk_spalten()[0]);
	}

	/**
	 * Compares the string forms over this object's display columns, treating null like ""; stops
	 * at the first difference and gives true when the Lov has no display columns.
	 */
	public boolean isGleich(LovObject lovObject) {
		boolean isGleich = true;
		for (int i = 0; i < lov.getLov_spalten().length; i++) {
			String ownVal = getLovValueByColumnName(lov.getLov_spalten()[i]) != null ? getLovValueByColumnName(lov.getLov_spalten()[i]).toString() : "";
			String fremdVal = lovObject.getLovValueByColumnName(lov.getLov_spalten()[i]) != null ? lovObject.getLovValueByColumnName(lov.getLov_spalten()[i]).toString() : "";
			isGleich = ownVal.equals(fremdVal);
			if (!isGleich) {
				break;
			}
		}
		return isGleich;
	}

}
