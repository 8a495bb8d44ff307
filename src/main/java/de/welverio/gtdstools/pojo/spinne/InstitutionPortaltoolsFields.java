/*
 * Describes the columns of the institution table as enum constants, each holding its database
 * column name, a GUI label, editable, primary-key and password flags, an optional value-list name
 * and a widget type. The interface methods answer from these per-constant values. Callers can find
 * a constant by its column name and split the constants into key columns and update columns. For a
 * combobox column, they can resolve its value list through LovFactory.
 */
package de.welverio.gtdstools.pojo.spinne;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;
import de.welverio.gtdstools.lov.LovFactory;
import de.welverio.gtdstools.pojo.FieldEnumIFace;

import java.util.ArrayList;

public enum InstitutionPortaltoolsFields implements FieldEnumIFace<InstitutionPortaltoolsFields> {

	/**
	 * id is the only constant flagged as primary key, so getPrimaryKey yields [id] and
	 * getUpdateColumns yields [bez, insttype].
	 */
	id("ID", "ID", false, true, false, null, GUI_TYPE.Textfield), 
	bez("BEZ", "Krankenhaus", true, false, false, null, GUI_TYPE.Textfield),
	/**
	 * insttype is the only constant with a value-list name, so it is the only one for which getLov
	 * returns a Lov; it is shown as a combobox.
	 */
	insttype("TYPE_ID", "Meldungsart", true, false, false, "INSTITUTION_TYPE", GUI_TYPE.Combobox);

	private String spalteBez;
	private String guiBez;
	private boolean isEditable;
	private boolean isPrimaryKey;
	private boolean isPasswort;
	private String lov;
	private GUI_TYPE guiType;

	private InstitutionPortaltoolsFields(final String _spalteBez, 
			final String _guiBez, final boolean _isEditable, final boolean _isPk, final boolean _isPasswort,
			final String _lov, final GUI_TYPE _guiType) {
		spalteBez = _spalteBez;
		guiBez = _guiBez;
		isEditable = _isEditable;
		isPrimaryKey = _isPk;
		isPasswort = _isPasswort;
		lov = _lov;
		guiType = _guiType;
	}

	public String getSpalteBez() {
		return spalteBez;
	}

	/**
	 * Scans the constants in declaration order and returns the first whose column name equals
	 * feldname exactly (case-sensitive), e.g. "TYPE_ID" gives insttype. Returns null when nothing
	 * matches, including when feldname is null.
	 */
	@Override
	public InstitutionPortaltoolsFields getBeiSpaltenBezeichnung(String feldname) {
		for (InstitutionPortaltoolsFields mf : values()) {
			if (mf.getSpalteBez() != null && mf.getSpalteBez().equals(feldname)) {
				return mf;
			}
		}
		return null;
	}

	@Override
	public Class<InstitutionPortaltoolsFields> getEnuClass() {
		return InstitutionPortaltoolsFields.class;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return POJO_PORTALTOOLS_TYPE.INSTITUTION;
	}

	@Override
	public InstitutionPortaltoolsFields[] getAllValues() {
		return values();
	}

	/**
	 * Builds a new list on each call from the constants whose primary-key flag is set, in
	 * declaration order.
	 */
	@Override
	public ArrayList<FieldEnumIFace<InstitutionPortaltoolsFields>> getPrimaryKey() {
		ArrayList<FieldEnumIFace<InstitutionPortaltoolsFields>> list = new ArrayList<FieldEnumIFace<InstitutionPortaltoolsFields>>();
		for (InstitutionPortaltoolsFields f : values()) {
			if (f.isPrimaryKey) {
				list.add(f);
			}
		}
		return list;
	}

	/**
	 * Complement of getPrimaryKey: every constant without the primary-key flag, in declaration
	 * order, again as a fresh list.
	 */
	@Override
	public ArrayList<FieldEnumIFace<InstitutionPortaltoolsFields>> getUpdateColumns() {
		ArrayList<FieldEnumIFace<InstitutionPortaltoolsFields>> list = new ArrayList<FieldEnumIFace<InstitutionPortaltoolsFields>>();
		for (InstitutionPortaltoolsFields f : values()) {
			if (!f.isPrimaryKey) {
				list.add(f);
			}
		}
		return list;
	}

	@Override
	public boolean isPasswort() {
		return isPasswort ? true : false;
	}

	/**
	 * Only a constant that carries a value-list name gets a Lov; the name is looked up through the
	 * LovFactory singleton on every call, and the other constants return null.
	 */
	@Override
	public Lov getLov() {
		if (lov != null) {
			return LovFactory.getInstance().valueOfBez(lov);
		}
		return null;
	}

	@Override
	public GUI_TYPE getGuiType() {
		return guiType;
	}

	@Override
	public InstitutionPortaltoolsFields getE() {
		return this;
	}

	@Override
	public InstitutionPortaltoolsFields getByName(String fieldname) {
		return null;
	}

	@Override
	public InstitutionPortaltoolsFields getByImportName(String importName) {
		return null;
	}

	/**
	 * Answers with the constant's editable flag, so bez and insttype give true and id false; the
	 * value argument plays no part.
	 */
	@Override
	public boolean isInfoField(String value) {
		return isEditable;
	}

	@Override
	public boolean isImportField(String value) {
		return false;
	}

	@Override
	public boolean isGTDSField(String value) {
		return false;
	}

	@Override
	public boolean isMelderPortalFormularValidationField(String value) {
		return false;
	}

	@Override
	public PortalDokumentiFace<InstitutionPortaltoolsFields>[] portalValues() {
		return null;
	}

	/**
	 * The import name is the database column name, so insttype yields "TYPE_ID".
	 */
	@Override
	public String importName() {
		return spalteBez;
	}

	@Override
	public String displayName() {
		return guiBez;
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
	public ArrayList<InstitutionPortaltoolsFields> anzeigeWerte() {
		return null;
	}

	@Override
	public boolean isImmer(String value) {
		return false;
	}

	@Override
	public String gtdsName() {
		return null;
	}

}
