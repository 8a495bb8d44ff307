/*
 * Enum describing the fields of a sender record: each constant carries a display label, a GTDS
 * column name and an import column name, and it answers the FieldEnumIFace queries that map
 * between these names. The name lookups scan values() in declaration order and return the first
 * match or null, while the is...Field checks match on the constant name instead. Many of the other
 * interface methods return a fixed false or null.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum AbsenderFields implements FieldEnumIFace<AbsenderFields> {
	importDatum("", "IMPORT_DATUM", "IMPORT_DATUM", false),
	softwareId("", "SOFTWARE_ID", "SOFTWARE_ID", false),
	bezeichnung("", "BEZEICHNUNG", "BEZEICHNUNG", false),
	ansprechpartner("", "ANSPRECHPARTNER", "ANSPRECHPARTNER", false),
	erstimportDatum("", "ERSTIMPORT_DATUM", "ERSTIMPORT_DATUM", false),
	telefon("", "TELEFON", "TELEFON", false),
	paketId("", "PAKET_ID", "PAKET_ID", false),
	absenderId("", "ABSENDER_ID", "ABSENDER_ID", false),
	anschrift("", "ANSCHRIFT", "ANSCHRIFT", false),
	installationsId("", "INSTALLATIONS_ID", "INSTALLATIONS_ID", false),
	email("", "EMAIL", "EMAIL", false);
	
	private String displayName;
	private String absenderName;
	private String importAbsenderName;
	private boolean isRadioList = false;
	
	@Override
	public String displayName() {
		return displayName;
	}

	@Override
	public String gtdsName() {
		return absenderName;
	}

	@Override
	public String importName() {
		return importAbsenderName;
	}
	
	/**
	 * The parameter names differ from the fields: the second argument becomes the GTDS name and
	 * the third the import name.
	 */
	AbsenderFields(String displayName, String KurierFirma, String importKurierFirma, boolean isRadioList) {
		this.displayName = displayName;
		this.absenderName = KurierFirma;
		this.importAbsenderName = importKurierFirma;
		this.isRadioList = isRadioList;
	}

	@Override
	public AbsenderFields getByName(String Name) {
		// Compares against the GTDS column name, e.g. "TELEFON" gives telefon; an unknown name or
		// null yields null, because equals is called on the constant's non-null name.
		for (AbsenderFields type : AbsenderFields.values()) {
			if (type.gtdsName().equals(Name)) {
				return type;
			}
		}
		return null;
	}
	
	@Override
	public AbsenderFields getByImportName(String Name) {
		for (AbsenderFields type : AbsenderFields.values()) {
			if (type.importName().equals(Name)) {
				return type;
			}
		}
		return null;
	}
	
	/**
	 * Keeps only constants whose display label is non-empty; every constant here has an empty
	 * label, so the list comes back empty.
	 */
	public static ArrayList<AbsenderFields> valuesToDisplay() {
		ArrayList<AbsenderFields> temp = new ArrayList<AbsenderFields>();
		for (AbsenderFields type : AbsenderFields.values()) {
			if (!type.displayName().equals("")) {
				temp.add(type);
			}
		}
		return temp;
	}

	@Override
	public ArrayList<AbsenderFields> anzeigeWerte() {
		return valuesToDisplay();
	}

	@Override
	public boolean isInfoField(String fieldname) {
		// valueOf matches the constant name, e.g. "email", not the column name, and throws
		// IllegalArgumentException for an unknown name, unlike isImportField, which returns false;
		// every known name reaches default and yields false.
		switch (valueOf(fieldname)) {
		
			default:
				return false;
		}
	}
	
	@Override
	public boolean isImportField(String fieldname) {
		// Matches by constant name, since enum toString gives the name; a field counts as an
		// import field when its import name is non-empty, which holds for every constant here.
		for (AbsenderFields type : AbsenderFields.values()) {
			if (type.toString().equals(fieldname)) {
				return !type.importName().equals("");
			}
		}
		return false;
	}

	@Override
	public boolean isGTDSField(String fieldname) {
		for (AbsenderFields type : AbsenderFields.values()) {
			if (type.toString().equals(fieldname)) {
				return !type.gtdsName().equals("");
			}
		}
		return false;
	}
	
	@Override
	public boolean isRadioList() {
		return isRadioList;
	}

	@Override
	public boolean isImmer(String string) {
		return false;
	}

	@Override
	public boolean isCheckBoxList() {
		return false;
	}

	@Override
	public Class<AbsenderFields> getEnuClass() {
		// getDeclaringClass rather than getClass, so the result is AbsenderFields.class even if a
		// constant had its own body.
		return this.getDeclaringClass();
	}

	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname) {
		return false;
	}

	@Override
	public PortalDokumentiFace<AbsenderFields>[] portalValues() {
		return null;
	}

	@Override
	public AbsenderFields getBeiSpaltenBezeichnung(String BezeichnungGTDS) {
		return null;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}

	@Override
	public FieldEnumIFace<AbsenderFields>[] getAllValues() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<AbsenderFields>> getPrimaryKey() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<AbsenderFields>> getUpdateColumns() {
		return null;
	}

	@Override
	public boolean isPasswort() {
		return false;
	}

	@Override
	public Lov getLov() {
		return null;
	}

	@Override
	public GUI_TYPE getGuiType() {
		return null;
	}

	@Override
	public AbsenderFields getE() {
		// Returns the constant itself, so generic code holding a FieldEnumIFace can get back the
		// concrete enum value.
		return this;
	}
	
}
