/*
 * Lists configuration parameters, each paired with the GUI control type that edits it. Combobox
 * entries and the version selector also carry the name of a value list. getType and getLOV expose
 * both through ToolsPropertiesIFace.
 */
package de.welverio.gtdstools.enu;

import de.welverio.gtdstools.ToolsPropertiesIFace;
import de.welverio.gtdstools.lov.Lov;
import de.welverio.gtdstools.lov.LovFactory;

public enum ANT_PARAM_MUC implements ToolsPropertiesIFace<ANT_PARAM_MUC> {
    upload_url(GUI_TYPE.Textfield,null),
    version (GUI_TYPE.Textfield,null),
    versionh(GUI_TYPE.Textfield,null),
    validschema(GUI_TYPE.Combobox,"ADTGEKID_SCHEMA"),
    validversionen(GUI_TYPE.CheckBoxSelector,"ADTGEKID_SCHEMA"),
    land(GUI_TYPE.Combobox,"LAND"),
    invalid(GUI_TYPE.Checkbox,null),
    mvportal(GUI_TYPE.Combobox,"MVPORTAL"),
    ohneadtgekid(GUI_TYPE.Checkbox,null),
    KEYSTORE_PORTAL_PATH(GUI_TYPE.Textfield,null),
    MELDER_KEYSTORE_PATH(GUI_TYPE.Textfield,null),
    CN_STRING(GUI_TYPE.Textfield,null),
    CERTIFICAT_GUELTIGKEIT(GUI_TYPE.Textfield,null),
    ;

    private GUI_TYPE type;
    private String lov;

    ANT_PARAM_MUC(GUI_TYPE type, String lov){
    	this.type = type;
    	this.lov = lov;
    }

	@Override
	public GUI_TYPE getType() {
		return type;
	}

	@Override
	public Lov getLOV() {
		// Only entries that carry a list name are resolved, through the LovFactory singleton by
		// that name. Text fields and checkboxes get null, so callers must check the result before
		// using it.
		if (lov != null){
			return LovFactory.getInstance().valueOfBez(lov);
		}
		return null;
	}
}
