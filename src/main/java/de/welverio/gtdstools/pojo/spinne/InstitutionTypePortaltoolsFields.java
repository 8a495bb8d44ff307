/*
 * Describes the two columns of the institution-type table as enum constants, each with a database
 * column name, a GUI label, editable, primary-key and password flags and a widget type. Unlike the
 * institution enum, it has no value-list name, so no constant resolves a Lov. Column lookup and
 * the key/update split work by scanning values() the same way.
 */
package de.welverio.gtdstools.pojo.spinne;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;
import de.welverio.gtdstools.pojo.FieldEnumIFace;

import java.util.ArrayList;

public enum InstitutionTypePortaltoolsFields implements FieldEnumIFace<InstitutionTypePortaltoolsFields> {

	/**
	 * id is the only primary-key constant, so getPrimaryKey yields [id] and getUpdateColumns
	 * yields [bez].
	 */
	id("ID", "ID", false, true, false, GUI_TYPE.Textfield), 
	/**
	 * bez is not editable here, so isInfoField is false for both constants.
	 */
	bez("BEZ", "Krankenhaus", false, false, false, GUI_TYPE.Textfield);

	private String spalteBez;
	private String guiBez;
	private boolean isEditable;
	private boolean isPrimaryKey;
	private boolean isPasswort;
	private GUI_TYPE guiType;

	private InstitutionTypePortaltoolsFields(final String _spalteBez, final String _guiBez, final boolean _isEditable,
			final boolean _isPk, final boolean _isPasswort, final GUI_TYPE _guiType) {
		spalteBez = _spalteBez;
		guiBez = _guiBez;
		isEditable = _isEditable;
		isPrimaryKey = _isPk;
		isPasswort = _isPasswort;
		guiType = _guiType;
	}

	public String getSpalteBez() {
		return spalteBez;
	}

	/**
	 * Linear, case-sensitive match on the column name in declaration order; "BEZ" gives bez, and
	 * any other string, or null, gives null.
	 */
	@Override
	public InstitutionTypePortaltoolsFields getBeiSpaltenBezeichnung(String feldname) {
		for (InstitutionTypePortaltoolsFields mf : values()) {
			if (mf.getSpalteBez() != null && mf.getSpalteBez().equals(feldname)) {
				return mf;
			}
		}
		return null;
	}

	@Override
	public Class<InstitutionTypePortaltoolsFields> getEnuClass() {
		return InstitutionTypePortaltoolsFields.class;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}

	@Override
	public FieldEnumIFace<InstitutionTypePortaltoolsFields>[] getAllValues() {
		return null;
	}

	/**
	 * Collects the constants with the primary-key flag into a new list on every call, keeping
	 * declaration order.
	 */
	@Override
	public ArrayList<FieldEnumIFace<InstitutionTypePortaltoolsFields>> getPrimaryKey() {
		ArrayList<FieldEnumIFace<InstitutionTypePortaltoolsFields>> list = new ArrayList<FieldEnumIFace<InstitutionTypePortaltoolsFields>>();
		for (InstitutionTypePortaltoolsFields f : values()) {
			if (f.isPrimaryKey) {
				list.add(f);
			}
		}
		return list;
	}

	/**
	 * Collects every constant without the primary-key flag, the counterpart of getPrimaryKey.
	 */
	@Override
	public ArrayList<FieldEnumIFace<InstitutionTypePortaltoolsFields>> getUpdateColumns() {
		ArrayList<FieldEnumIFace<InstitutionTypePortaltoolsFields>> list = new ArrayList<FieldEnumIFace<InstitutionTypePortaltoolsFields>>();
		for (InstitutionTypePortaltoolsFields f : values()) {
			if (!f.isPrimaryKey) {
				list.add(f);
			}
		}
		return list;
	}

	@Override
	public boolean isPasswort() {
		return isPasswort;
	}

	/**
	 * No constant in this enum holds a value-list name, so there is nothing to resolve.
	 */
	@Override
	public Lov getLov() {
		return null;
	}

	@Override
	public GUI_TYPE getGuiType() {
		return guiType;
	}

	@Override
	public InstitutionTypePortaltoolsFields getE() {
		return this;
	}

	@Override
	public InstitutionTypePortaltoolsFields getByName(String fieldname) {
		return null;
	}

	@Override
	public InstitutionTypePortaltoolsFields getByImportName(String importName) {
		return null;
	}

	/**
	 * Uses the constant's editable flag, which is false for both id and bez; the value argument is
	 * not consulted.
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
	public PortalDokumentiFace<InstitutionTypePortaltoolsFields>[] portalValues() {
		return null;
	}

	@Override
	public String importName() {
		return null;
	}

	/**
	 * The display name is the GUI label passed to the constructor, e.g. "ID" for id.
	 */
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
	public ArrayList<InstitutionTypePortaltoolsFields> anzeigeWerte() {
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
