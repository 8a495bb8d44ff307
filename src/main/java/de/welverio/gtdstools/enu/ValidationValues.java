/*
 * Constants for form validation texts: state names, CSS box-shadow styles for valid and invalid
 * fields, a German required-field hint, character-class patterns and a date mask.
 */
package de.welverio.gtdstools.enu;

public enum ValidationValues {

	valid("valid"),
	invalid("invalid"),
	
	validStyle("box-shadow: none;"),
	invalidStyle("box-shadow: 0 0 1.5px 1px red;"),
	
	invalidTitle("Bitte füllen Sie dieses Feld aus"),
	
	lkBefall("lKBefallen"),
	slkBefall("sLKBefallen"),
	
	//Pattern
	NumericPatternWithKomma("[0-9,.]+"),
	NumericPattern("[0-9]+"),
	NumericMinusPattern("[0-9 -]+"),
	LiteralPattern("[\\p{L}\\s]*+"),
	datePattern("DD.MM.JJJJ"),
	InternationalIbanPattern("^[A-Z]{2}\\d{2}[A-Za-z0-9]"),
	DEibanPattern("[A-Z]{2}\\d{2}[0-9]"),
	
	protokollPattern("Ergänzung zum Protokoll"),
	noProtokoll("Nicht in der Liste"),
	noDoctor("Kein Melder im System vorhanden!");
	
	private String displayValue;
	
	/**
	 * Returns the stored text, not the constant name, so concatenating validStyle gives
	 * box-shadow: none; directly.
	 */
	@Override
	public String toString() {
		return displayValue;
	}
	
	ValidationValues(String displayValue) {
		this.displayValue = displayValue;
	}
}
