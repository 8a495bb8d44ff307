/*
 * Lists the columns of the client report table as enum constants, each carrying column name,
 * label, editability, primary-key flag, optional list-of-values name, widget type and a type code.
 * Unlike the user field enum, no password flag is stored. The interface methods here return fixed
 * values (null, false or the constant itself), except getLov, which resolves a stored
 * list-of-values name through LovFactory.
 */
package de.welverio.gtdstools.pojo.spinne;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;
import de.welverio.gtdstools.lov.LovFactory;
import de.welverio.gtdstools.pojo.ColumnNameIFace;
import de.welverio.gtdstools.pojo.FieldEnumIFace;

import java.util.ArrayList;

public enum ClientMeldungenPortaltoolsFields implements FieldEnumIFace<ClientMeldungenPortaltoolsFields>, ColumnNameIFace<ClientMeldungenPortaltoolsFields>
{
	/**
	 * Argument order is column name, label, editable, primary key, LOV name, widget type, type
	 * code; gueltig is the only editable constant and id the only primary key.
	 */
	id("ID",	"ID",	false, true, null, GUI_TYPE.Textfield, 3),
	gueltig("GUELTIG",	"G\u00fcltig",	true, false, null, GUI_TYPE.Textfield, 91),
	erst_time("ERST_TIME",	"Erstell.Datum",	false, false, null, GUI_TYPE.Textfield, 91),
	name("NAME",	"Datei",	false, false, null, GUI_TYPE.Textfield, 12),
	ben_id("ID",	"ID",	false, false, null, GUI_TYPE.Textfield, 3);
		

	private String spalteBez;
	private String guiBez;
	private boolean isEditable;
	private boolean isPrimaryKey;
	private String lov;
	private GUI_TYPE guiType;
	private Integer type;
		
	/**
	 * Stores the arguments in fields; of these, only lov is read back by an accessor, through
	 * getLov.
	 */
	ClientMeldungenPortaltoolsFields (String spalteBez, String guiBez, boolean isEditable, boolean isPrimaryKey, String lov, GUI_TYPE guiType, Integer type)
	{
		this.spalteBez = spalteBez;
		this.guiBez = guiBez;
		this.isEditable = isEditable;
		this.isPrimaryKey = isPrimaryKey;
		this.lov = lov;
		this.guiType = guiType;
		this.type = type;
	}

	/**
	 * Returns null for every input, so label lookups never find a constant in this enum.
	 */
	@Override
	public ClientMeldungenPortaltoolsFields getBeiGuiBezeichnung(String name) {
		return null;
	}
	
	@Override
	public String getGuiBez() {
		return null;
	}
	
	@Override
	public String getSpalteBez() {
		return null;
	}
	
	@Override
	public boolean isEnabled() {
		return false;
	}
	
	@Override
	public Integer getType() {
		return null;
	}
	
	@Override
	public boolean isInfoField(String fieldname) {
		return false;
	}

	@Override
	public boolean isImportField(String fieldname) {
		return false;
	}
	
	@Override
	public boolean isGTDSField(String fieldname) {
		return false;
	}
	
	@Override
	public boolean isImmer(String fieldname) {
		return false;
	}
	
	@Override
	public ArrayList<ClientMeldungenPortaltoolsFields> anzeigeWerte() {
		return null;
	}
	
	@Override
	public boolean isRadioList() {
		return false;
	}
	
	@Override
	public boolean isCheckBoxList() {
		return false;
	}
	
	@Override
	public Class<ClientMeldungenPortaltoolsFields> getEnuClass() {
		return null;
	}
	
	@Override
	public String displayName() {
		return null;
	}
	
	@Override
	public String gtdsName() {
		return null;
	}
	
	@Override
	public String importName() {
		return null;
	}
	
	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname) {
		return false;
	}
	
	@Override
	public PortalDokumentiFace<ClientMeldungenPortaltoolsFields>[] portalValues() {
		return null;
	}
	
	/**
	 * Like the label lookup, the column-name lookup returns null whatever the argument.
	 */
	@Override
	public ClientMeldungenPortaltoolsFields getBeiSpaltenBezeichnung(String spalteBez) {
		return null;
	}
	
	@Override
	public ClientMeldungenPortaltoolsFields getByName(String spalteBez) {
		return null;
	}
	
	@Override
	public ClientMeldungenPortaltoolsFields getByImportName(String spalteBez) {
		return null;
	}
	
	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}
	
	@Override
	public FieldEnumIFace<ClientMeldungenPortaltoolsFields>[] getAllValues() {
		return null;
	}
	
	@Override
	public ArrayList<FieldEnumIFace<ClientMeldungenPortaltoolsFields>> getPrimaryKey() {
		return null;
	}
	
	@Override
	public ArrayList<FieldEnumIFace<ClientMeldungenPortaltoolsFields>> getUpdateColumns() {
		return null;
	}

	@Override
	public boolean isPasswort() {
		return false;
	}

	@Override
	public Lov getLov() {
		// No constant passes a LOV name, so for every constant this takes the null branch and
		// LovFactory is not consulted.
		if (lov != null) {
			return LovFactory.getInstance().valueOfBez(lov);
		} else {
			return null;
		}
	}
	
	
	@Override
	public GUI_TYPE getGuiType() {
		return null;
	}
	
	@Override
	public ClientMeldungenPortaltoolsFields[] getAllColumnValues() {
		return null;
	}
	
	/**
	 * Returns the constant itself; besides getLov, this is the only accessor whose result depends
	 * on which constant it is called on.
	 */
	@Override
	public ClientMeldungenPortaltoolsFields getE() {
		return this;
	}
	
}
