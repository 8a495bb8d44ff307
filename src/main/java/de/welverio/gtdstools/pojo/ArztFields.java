/*
 * Describes each column of a physician record as one constant carrying its on-screen label,
 * database column name, import-file column name, an optional list-of-values key, a widget type, a
 * java.sql.Types code and a portal label. The lookup methods translate between these naming
 * schemes by scanning values() linearly and returning the first match or null. An empty name
 * string marks a field that a given scheme lacks. Persistence code gets arztId as the sole key
 * through getPrimaryKey and every other constant through getUpdateColumns, while the portal
 * methods expose a fixed fifteen-field subset.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;
import de.welverio.gtdstools.lov.LovFactory;

import java.sql.Types;
import java.util.ArrayList;

public enum ArztFields implements
		FieldEnumIFace<ArztFields>, ColumnNameIFace<ArztFields>, PortalDokumentiFace<ArztFields>
{
	/**
	 * Arguments follow the constructor order: label, database column, import column, radio-list
	 * flag, enabled flag, list-of-values key, widget, JDBC type, portal label. For example
	 * geschlecht is labelled "Geschlecht", stored in GESCHLECHT, imported from GESCHLECHT and
	 * shown as a combobox backed by the GESCHLECHT_GTDS list.
	 */
	melderId("MelderId", "", "MELDER_ID", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, ""),
	arztId("Arzt ID", "ARZT_ID", "", false, true, null, GUI_TYPE.Textfield, Types.DECIMAL, ""),
	anrede("Anrede", "ANREDE", "", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, ""),
	titel("Titel", "TITEL", "TITEL", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, "Titel"),
	titelKurz("Titel kurz", "TITEL_KURZ", "", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, ""),
	name("Name", "NAME", "NAME", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, "Name"),
	vorname("Vorname", "VORNAME", "VORNAME", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, "Vorname"),
	geburtsdatum("Geb.datum", "GEBURTSDATUM", "", false, true, null, GUI_TYPE.Textfield, Types.DATE, ""),
	geschlecht("Geschlecht", "GESCHLECHT", "GESCHLECHT", false, true, "GESCHLECHT_GTDS", GUI_TYPE.Combobox, Types.VARCHAR, ""),
	institution("Institution", "INSTITUTION", "INSTITUTION", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, ""),
	strasse("Strasse", "STRASSE", "STRASSE", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, "Strasse"),
	plz("PLZ", "PLZ", "PLZ", false, true, "PLZ", GUI_TYPE.List, Types.VARCHAR, "Postleitzahl"),
	ort("Ort", "ORT", "ORT", false, true, "ORT", GUI_TYPE.List, Types.VARCHAR, "Ort"),
	landeskennung("Land", "LANDESKENNUNG", "LANDESKENNUNG", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, "Landeskennung"),
	email("E-Mail", "EMAIL", "EMAIL", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, "E-Mail"),
	vorwahl("Vorwahl", "VORWAHL", "VORWAHL", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, "Vorwahl"),
	telefon("Telefon", "TELEFON", "TELEFON", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, "Telefon"),
	telefax("Telefax", "TELEFAX", "TELEFAX", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, "Telefax"),
	kontoinhaber("Kontoinhaber", "KONTOINHABER", "KONTOINHABER", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, "Kontoinhaber"),
	iban("IBAN", "IBAN", "IBAN", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, "IBAN"),
	bic("BIC", "BIC", "BIC", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, "BIC"),
	kontonummer("Kontonummer", "KONTONUMMER", "", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, ""),
	fkBankblz("BLZ", "FK_BANKBLZ", "", false, true, "BLZ", GUI_TYPE.List, Types.VARCHAR, ""),
	fkAbteilungabteil("Abteilung", "FK_ABTEILUNGABTEIL", "", false, true, "ARZT_ABTEILUNG", GUI_TYPE.List, Types.DECIMAL, ""),
	funktion("Funktion", "FUNKTION", "FUNKTION", false, true, "ARZT_FUNCTION", GUI_TYPE.Combobox, Types.VARCHAR, ""),
	stellung("Stellung", "STELLUNG", "STELLUNG", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, ""),
	taetigTyp("T\u00e4t. typ", "TAETIG_TYP", "", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, ""),
	nachfolgerArztId("Nachfolger", "NACHFOLGER_ARZT_ID", "", false, true, "ARZT_NACHVOLGER", GUI_TYPE.List, Types.DECIMAL, ""),
	dubletteVonId("Dublette von", "DUBLETTE_VON_ID", "", false, true, "ARZT_NACHVOLGER", GUI_TYPE.List, Types.DECIMAL, ""),
	fkBenutzerbenutze("", "FK_BENUTZERBENUTZE", "", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, ""),
	fkOrtstabelleokz ("", "FK_ORTSTABELLEOKZ", "", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, ""),
	efnAktuell("", "EFN_AKTUELL", "", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, ""),
	aenderungsdatum("", "AENDERUNGSDATUM", "", false, true, null, GUI_TYPE.Textfield, Types.DATE, ""),
	kurzbezeichnung("", "KURZBEZEICHNUNG", "", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, ""),
	vzweckBogen("", "VZWECK_BOGEN", "", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, ""),
	kvNummer("KV Nummer", "KV_NUMMER", "KV_NUMMER", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, "KV-Nummer"),
	bezirk("Bezirk", "BEZIRK", "BEZIRK", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, ""),
	bsnr("BSNR", "BSNR", "BSNR", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, "BSNR"),
	lanr("LANR", "LANR", "LANR", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, "LANR"),
	zulassung("", "ZULASSUNG", "ZULASSUNG", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, ""),
	abrechnungsart("", "ABRECHNUNGSART", "ABRECHNUNGSART", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, ""),
	aktiv("Aktivit\u00e4tsstatus", "AKTIV", "AKTIV", false, true, "ARZT_AKTIV_STATUS", GUI_TYPE.Combobox, Types.VARCHAR, ""),
	/**
	 * From here to the end every constant has an empty database column, so isGTDSField reports
	 * false for them and only the import column names them; getUpdateColumns still includes them.
	 */
	bearbeitungsstatus("", "", "BEARBEITUNGSSTATUS", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, ""),
	importDatum("", "", "IMPORT_DATUM", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, ""),
	bankname("", "", "BANKNAME", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, ""),
	externeAbteilungId("", "", "EXTERNE_ABTEILUNG_ID", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, ""),
	erstimportDatum("", "", "ERSTIMPORT_DATUM", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, ""),
	externeArztId("", "", "EXTERNE_ARZT_ID", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, ""),
	paketId("", "", "PAKET_ID", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, ""),
	quellAenderungsdatum("", "", "QUELL_AENDERUNGSDATUM", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, ""),
	ekrMelderId("", "", "EKR_MELDER_ID", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, ""),
	importQuelle("", "", "IMPORT_QUELLE", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, ""),
	iknr("", "", "IKNR", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, "IKNR"),
	okz("", "", "OKZ", false, true, null, GUI_TYPE.Textfield, Types.VARCHAR, "");
	
	private String displayName;
	private String arztName;
	private String importArztName;
	/**
	 * The initial value is always overwritten, since every constant passes through the
	 * constructor.
	 */
	private boolean isRadioList = false;
	private boolean isEnabled = false;
	/**
	 * Holds only the key of a list of values; getLov resolves it to a Lov object on each call, and
	 * null means the field has no list.
	 */
	private String lov;
	private GUI_TYPE guiType;
	/**
	 * A java.sql.Types code such as Types.VARCHAR, Types.DECIMAL or Types.DATE, handed out boxed
	 * by getType.
	 */
	private int type;
	private boolean isPrimaryKey;
	private String displayNamePortal;
	
	@Override
	public String displayName() { return displayName; }
	
	@Override
	public String gtdsName() { return arztName; }

	@Override
	public String importName() { return importArztName; }
	
	@Override
	public String displayNamePortal() { return displayNamePortal; }

	/**
	 * Copies each argument into its field unchanged and without checks, so a null label or column
	 * name would make the equals-based lookups below throw.
	 */
	ArztFields(String displayName, String arztName, String impName, boolean isRadioList, boolean isEnabled, String lov, GUI_TYPE guiType, int type, String displayNamePortal)
	{
		this.displayName = displayName;
		this.arztName = arztName;
		this.importArztName = impName;
		this.isRadioList = isRadioList;
		this.isEnabled = isEnabled;
		this.lov = lov;
		this.guiType = guiType;
		this.type = type;
		this.displayNamePortal = displayNamePortal;
	}

	@Override
	public ArztFields getE() { return this; }
	
	@Override
	public ArztFields getByName(String s)
	{
		// Matches on the database column name and returns null when nothing matches; a null
		// argument never matches because equals is called on the constant's own name.
		for (ArztFields p : values())
			if (p.gtdsName().equals(s))
				return p;

		return null;
	}
	
	@Override
	public ArztFields getByImportName(String s)
	{
		// Same linear search as getByName, but over the import column names.
		for (ArztFields p : values())
			if (p.importName().equals(s))
				return p;
			
			return null;
	}
	
	/**
	 * Collects, in declaration order, the constants whose label is non-empty; fkBenutzerbenutze
	 * and the import-only fields have empty labels and are left out.
	 */
	public static ArrayList<ArztFields> valuesToDisplay()
	{
		ArrayList<ArztFields> ret = new ArrayList<ArztFields>();
		
		for (ArztFields t : values())
			if (!t.displayName().equals(""))
				ret.add(t);
		
		return ret;
	}

	@Override
	public ArrayList<ArztFields> anzeigeWerte() { return valuesToDisplay(); }

	@Override
	public boolean isInfoField(String fieldname)
	{
		// valueOf throws IllegalArgumentException for a string that is not a constant name; for
		// any constant name the method returns true.
		ArztFields val = ArztFields.valueOf(fieldname);
		
		switch (val)
		{
		
		}
		
		return true;
	}

	@Override
	public boolean isImportField(String fieldname)
	{
		// Compares with the constant name itself, such as "plz", not with a column name, and an
		// unmatched name yields false. A constant counts as imported when its import column is
		// non-empty, so arztId gives false and melderId gives true.
		for (ArztFields t : values())
			if (t.toString().equals(fieldname))
				return !t.importName().equals("");
			
		return false;
	}

	@Override
	public boolean isGTDSField(String fieldname)
	{
		// Same rule applied to the database column: arztId gives true, while melderId and
		// bearbeitungsstatus give false.
		for (ArztFields t : values())
			if (t.toString().equals(fieldname))
				return !t.gtdsName().equals("");
			
		return false;
	}

	@Override
	public boolean isRadioList() { return isRadioList; }
	
	/**
	 * getDeclaringClass yields ArztFields.class for every constant, even one with a
	 * constant-specific body.
	 */
	@Override
	public Class<ArztFields> getEnuClass() { return getDeclaringClass(); }

	@Override
	public boolean isImmer(String fieldname) { return false; }

	@Override
	public ArztFields getBeiSpaltenBezeichnung(String bezeichnung)
	{
		// Searches by the database column name, the same value getSpalteBez and gtdsName return.
		for (ArztFields t : values())
			if (t.getSpalteBez() != null)
				if (t.getSpalteBez().equals(bezeichnung))
					return t;

		return null;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() { return POJO_PORTALTOOLS_TYPE.ARZT; }

	@Override
	public FieldEnumIFace<ArztFields>[] getAllValues() { return ArztFields.values(); }

	@Override
	public ArrayList<FieldEnumIFace<ArztFields>> getPrimaryKey()
	{
		// arztId alone forms the key, and each call builds a new list.
		ArrayList<FieldEnumIFace<ArztFields>> list = new ArrayList<FieldEnumIFace<ArztFields>>();
		list.add(arztId);

		return list;
	}

	@Override
	public ArrayList<FieldEnumIFace<ArztFields>> getUpdateColumns()
	{
		ArrayList<FieldEnumIFace<ArztFields>> ret = new ArrayList<FieldEnumIFace<ArztFields>>();

		// Every constant except arztId, in declaration order, including those whose database
		// column is empty.
		for (FieldEnumIFace<ArztFields> t : values())
			if (t != arztId)
				ret.add(t);

		return ret;
	}

	@Override
	public boolean isPasswort() { return false; }

	@Override
	public Lov getLov()
	{
		// Each call asks the LovFactory singleton to resolve the stored key by name, so plz looks
		// up "PLZ"; a field without a key returns null without touching the factory.
		if (lov != null)
			return LovFactory.getInstance().valueOfBez(lov);

		return null;
	}

	@Override
	public GUI_TYPE getGuiType() { return this.guiType; }

	@Override
	public ArztFields getBeiGuiBezeichnung(String bezeichnung)
	{
		// Matches the on-screen label exactly, case included, and returns null when no label
		// matches.
		for (ArztFields t : ArztFields.values())
			if (t.displayName.equals(bezeichnung))
				return t;

		return null;
	}

	@Override
	public String getGuiBez() { return this.displayName; }

	@Override
	public String getSpalteBez() { return arztName; }

	@Override
	public boolean isEnabled() { return this.isEnabled; }

	/**
	 * The stored int is autoboxed into an Integer on return.
	 */
	@Override
	public Integer getType() { return this.type; }

	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname)
	{
		try
		{
			// valueOf throws IllegalArgumentException for an unknown name and NullPointerException
			// for null, and the catch below turns both into false. The case list holds exactly the
			// fifteen constants that valuesToDisplayPortal returns.
			ArztFields val = ArztFields.valueOf(fieldname);
			switch (val)
			{
				case iban:
				case kontoinhaber:
				case email:
				case telefon:
				case telefax:
				case vorwahl:
				case name:
				case strasse:
				case plz:
				case vorname:
				case titel:
				case lanr:
				case bsnr:
				case landeskennung:
				case iknr:
					return true;
				default:
					return false;
			}
		} catch (Exception ex) {}
		
		return false;
	}

	@Override
	public boolean isCheckBoxList() { return false; }

	@Override
	public PortalDokumentiFace<ArztFields>[] portalValues() { return ArztFields.values(); }
	
	@Override
	public ArrayList<ArztFields> valuesToDisplayPortal()
	{
		// The list is built in this fixed order rather than declaration order: landeskennung
		// precedes plz here but follows it in the enum. ort and kvNummer carry portal labels yet
		// are not added.
		ArrayList<ArztFields> ret = new ArrayList<ArztFields>();
		
		ret.add(ArztFields.titel);
		ret.add(ArztFields.name);
		ret.add(ArztFields.vorname);
		ret.add(ArztFields.strasse);
		ret.add(ArztFields.landeskennung);
		ret.add(ArztFields.plz);
		ret.add(ArztFields.vorwahl);
		ret.add(ArztFields.telefon);
		ret.add(ArztFields.telefax);
		ret.add(ArztFields.email);
		ret.add(ArztFields.lanr);
		ret.add(ArztFields.bsnr);
		ret.add(ArztFields.iknr);
		ret.add(ArztFields.iban);
		ret.add(ArztFields.kontoinhaber);
		
		return ret;
	}
	
	@Override
	public ArztFields[] getAllColumnValues() { return ArztFields.values(); }
}
