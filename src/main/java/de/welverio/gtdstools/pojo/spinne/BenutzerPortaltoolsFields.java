/*
 * Describes each column of the user table for generic table and form code. Each constant carries
 * the database column name, GUI label, editability, primary-key and password flags, an optional
 * list-of-values name, the widget type and an int type code. The lookup methods scan values() to
 * map a column name or a label back to a constant. getPrimaryKey and getUpdateColumns split the
 * constants on the primary-key flag, so ID alone identifies a row and every other column is
 * written on update. getLov resolves the stored name through LovFactory only when one is set.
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

public enum BenutzerPortaltoolsFields implements FieldEnumIFace<BenutzerPortaltoolsFields>, ColumnNameIFace <BenutzerPortaltoolsFields>

{
	/**
	 * Argument order is column name, label, editable, primary key, password, LOV name, widget
	 * type, type code; id is the only primary key and is not editable.
	 */
	id("ID",	"ID",	false, true, false, null, GUI_TYPE.Textfield, 3),
	
	login("EMAIL",	"Login",	true, false, false, null, GUI_TYPE.Textfield, 12),
	rolleid("ROLLE_ID",	"Rolle",	true, false, false, "ROLLE", GUI_TYPE.Combobox, 3),
	instid("INTS_ID",	"Krankenhaus",	true, false, false, "INSTITUTION", GUI_TYPE.List, 3),
	vorname("VORNAME",	"Vorname",	true, false, false, null, GUI_TYPE.Textfield, 12),
	nachname("NACHNAME",	"Name",	true, false, false, null, GUI_TYPE.Textfield, 12),
	passwort("PASSWORT",	"Passwort",	true, false, true, null, GUI_TYPE.Textfield, 12),
	/**
	 * linotp is not editable, so isEnabled and isInfoField both report false for it.
	 */
	linotp("QRCODE",	"OTP Objekt",	false, false, false, null, GUI_TYPE.Textfield, 12);
	

	private String spalteBez;
	private String guiBez;
	private boolean isEditable;
	private boolean isPrimaryKey;
	private boolean isPasswort;
	private String lov;
	private GUI_TYPE guiType;
	private int type;
	
	BenutzerPortaltoolsFields (String spalteBez, String guiBez, boolean isEditable, boolean isPrimaryKey, boolean isPasswort, String lov, GUI_TYPE guiType, int type)
	{
		this.spalteBez = spalteBez;
		this.isEditable = isEditable;
		this.guiBez = guiBez;
		this.isPrimaryKey = isPrimaryKey;
		this.isPasswort = isPasswort;
		this.lov = lov;
		this.guiType = guiType;
		this.type = type;
	}
	
	@Override
	public String getSpalteBez() 
	{
		return spalteBez;
	}

	/**
	 * Scans in declaration order and returns the first constant whose column name equals the
	 * argument, or null when none matches; equals is called on the stored name, so a null argument
	 * matches nothing.
	 */
	@Override
	public BenutzerPortaltoolsFields getBeiSpaltenBezeichnung(String spalteBez) {
		for(BenutzerPortaltoolsFields f: values())
		{
			if(f.getSpalteBez() != null && f.getSpalteBez().equals(spalteBez))
			{
				return f;
			}
		}
		return null;
	}

	/**
	 * Matches the argument against getGuiBez(), the label shown in the GUI.
	 */
	@Override
	public BenutzerPortaltoolsFields getBeiGuiBezeichnung(String name) {
		// Uses the same scan as the column-name lookup, so "Krankenhaus" yields instid and an
		// unknown label yields null.
		for(BenutzerPortaltoolsFields f: values())
		{
			if(f.getGuiBez() != null && f.getGuiBez().equals(name))
			{
				return f;
			}
		}
		return null;
	}

	@Override
	public Class<BenutzerPortaltoolsFields> getEnuClass() {
		return BenutzerPortaltoolsFields.class;
	}

	@Override
	public boolean isEnabled() {
		return isEditable;
	}



	@Override
	public String getGuiBez() {
		return guiBez;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return POJO_PORTALTOOLS_TYPE.BENUTZER;
	}

	@Override
	public BenutzerPortaltoolsFields[] getAllValues() {
		return values();
	}

	/**
	 * Builds a fresh list on each call; with the current constants it holds only id.
	 */
	@Override
	public ArrayList<FieldEnumIFace<BenutzerPortaltoolsFields>> getPrimaryKey() {
		ArrayList<FieldEnumIFace<BenutzerPortaltoolsFields>> list = new ArrayList<FieldEnumIFace<BenutzerPortaltoolsFields>>();
		for(BenutzerPortaltoolsFields f: values())
		{
			if(f.isPrimaryKey)
			{
				list.add(f);
			}
		}
		return list;
	}

	/**
	 * Takes the complement of getPrimaryKey in declaration order (login, rolleid, instid, vorname,
	 * nachname, passwort, linotp), which includes the non-editable linotp.
	 */
	@Override
	public ArrayList<FieldEnumIFace<BenutzerPortaltoolsFields>> getUpdateColumns() {
		ArrayList<FieldEnumIFace<BenutzerPortaltoolsFields>> list = new ArrayList<FieldEnumIFace<BenutzerPortaltoolsFields>>();
		for(BenutzerPortaltoolsFields f: values())
		{
			if(!f.isPrimaryKey)
			{
				list.add(f);
			}
		}
		return list;
	}

	@Override
	public boolean isPasswort() {
		return isPasswort;
	}

	@Override
	public Lov getLov() {
		// Only rolleid ("ROLLE") and instid ("INSTITUTION") carry a name; every other constant
		// returns null without calling LovFactory.
		if(lov != null)
		{
			return LovFactory.getInstance().valueOfBez(lov);
		}
		else
		{
			return null;
		}
	}

	@Override
	public GUI_TYPE getGuiType() {
		return guiType;
	}

	@Override
	public Integer getType() {
		return type;
	}

	@Override
	public boolean isInfoField(String fieldname)
	{
		return isEditable;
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
	public ArrayList<BenutzerPortaltoolsFields> anzeigeWerte() 
	{
		return null;
	}

	@Override
	public boolean isRadioList() 
	{
		return false;
	}

	@Override
	public boolean isCheckBoxList() 
	{
		return false;
	}

	@Override
	public String displayName() 
	{
		return guiBez;
	}

	@Override
	public String gtdsName() {
		return null;
	}

	/**
	 * The import name is the database column name, for example EMAIL for login.
	 */
	@Override
	public String importName() {
		return spalteBez;
	}

	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname) {
		return false;
	}

	@Override
	public PortalDokumentiFace<BenutzerPortaltoolsFields>[] portalValues() {
		return null;
	}

	@Override
	public BenutzerPortaltoolsFields getByName(String spalteBez) {
		return null;
	}

	@Override
	public BenutzerPortaltoolsFields getByImportName(String spalteBez) {
		return null;
	}

	@Override
	public BenutzerPortaltoolsFields[] getAllColumnValues() {
		return values();
	}

	@Override
	public BenutzerPortaltoolsFields getE() {
		return this;
	}
}
