/*
 * Names the widget kinds a form element can be shown as.
 */
package de.welverio.gtdstools.enu;

public enum GUI_TYPE {

	Combobox,
	Radio,
	Checkbox,
	List,
	ListAddRemove,
	Textfield,
	PasswordTextfield,
	NumberTextfield,
	Textarea,
	Label,
	Button,
	Image,
	CheckBoxSelector

}
