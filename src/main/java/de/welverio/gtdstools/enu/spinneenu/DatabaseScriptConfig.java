/*
 * Per-table settings for database scripts: each constant names a table and carries an optional
 * where clause, a portal list flag, a GTDS comparison flag, a sequence name and two column names.
 * Several clauses are built from SpinneApp's tools properties during enum class initialization.
 * Those properties must therefore be loaded before any constant is first used, and later changes
 * to them are not reflected. In every constant shown exactly one of the two flags is true.
 */
package de.welverio.gtdstools.enu.spinneenu;

import de.welverio.gtdstools.enu.TOOLSPARAM_ALLG;
import de.welverio.spinne.SpinneApp;

public enum DatabaseScriptConfig {
	
	// parameter: bedingunge, isPortalListTable, isGTDSAbgleichTable, sequence, benutzer, standard
	ENUM_FORMULAR_CONFIG("",true,false,"ENUM_FORMULAR_CONFIG_SEQ","BENUTZER_TEXT","STANDARD_TEXT"),
	ENUM_FORMULAR_ELEMENT("",true,false,"ENUM_FORMULAR_ELEMENT_SEQ",null,""),
	INFOBOX_FIELD("",true,false,"INFOBOX_FIELD_SEQ","INFOBOX_FIELD_BENUTZER_DEFINITION","INFOBOX_FIELD_BASIS_DEFINITION"),
	INFOBOX_FORMULAR("",true,false,"INFOBOX_FORMULAR_SEQ",null,""),
	MODULE_LOKALISATION("",true,false,"INFOBOX_FORMULAR_SEQ",null,""),
	POSTLEITZAHL_ORT("",true,false,"INFOBOX_FORMULAR_SEQ",null,""),
	OBJEKT_TYPE("",true,false,"OBJEKT_TYPE_SEQ",null,""),
	QUALITATIVER_BEFUND_AUSWAHL("",true,false,null,null,""),
	STATUS("",true,false,"POSTLEITZAHL_ORT_SEQ",null,""),
	LOV("",true,false,null,null,""),
	LOV_VALUES("",true,false,null,null,""),
	ORTSTABELLE("",false,true,null,null,""),
	PLZBEREICH("",false,true,null,null,""),
	/**
	 * The leading space lets the clause follow a table name directly, producing e.g. where ART =
	 * 'value of KOMP_ART' and FK_UNTERKATEGORIE = 'value of KOMP_KATEGORIE'.
	 */
	FOLGE_KOMP_SCHLUESSEL(" where ART = '"+SpinneApp.getInstance().getToolsProperties().getProperty(TOOLSPARAM_ALLG.KOMP_ART.toString())+"' " +
						   "and FK_UNTERKATEGORIE = '" + SpinneApp.getInstance().getToolsProperties().getProperty(TOOLSPARAM_ALLG.KOMP_KATEGORIE.toString())+"'",false,true,null,null,""),
	FOLGE_UNTERKATEGORIE(" where UNTERKATEGORIE = '"+SpinneApp.getInstance().getToolsProperties().getProperty(TOOLSPARAM_ALLG.KOMP_KATEGORIE.toString())+"' ",false,true,null,null,""),
	EINZUGSBEREICH("",false,true,null,null,""),
	ICD(" where auflage = '"+SpinneApp.getInstance().getToolsProperties().getProperty(TOOLSPARAM_ALLG.ICD_AUFLAGE.toString())+"'",false,true,null,null,""),
	/**
	 * The is null branch keeps rows without an AKTIV value, since AKTIV <> 'N' is not true for
	 * null in SQL.
	 */
	KLASSIFIKATION(" where AKTIV <> 'N' or AKTIV is null",false,true,null,null,""),
	LEISTUNGSTRAEGER("",false,true,null,null,""),
	MEDIKAMENT(" where AKTIV <> 'N' or AKTIV is null",false,true,null,null,""),
	/**
	 * M, N and T categories all read TNM_AUFLAGE, so one property selects the edition for all
	 * three tables.
	 */
	M_KATEGORIE(" where auflage = '"+SpinneApp.getInstance().getToolsProperties().getProperty(TOOLSPARAM_ALLG.TNM_AUFLAGE.toString()) +"'",false,true,null,null,""),
	N_KATEGORIE(" where auflage = '"+SpinneApp.getInstance().getToolsProperties().getProperty(TOOLSPARAM_ALLG.TNM_AUFLAGE.toString()) +"'",false,true,null,null,""),
	T_KATEGORIE(" where auflage = '"+SpinneApp.getInstance().getToolsProperties().getProperty(TOOLSPARAM_ALLG.TNM_AUFLAGE.toString()) +"'",false,true,null,null,""),
	PROTOKOLL(" where AKTIV <> 'N' or AKTIV is null",false,true,null,null,""),
	PROTOKOLL_MEDIKAMENT("",false,true,null,null,""),
	STADIENEINTEILUNG("",false,true,null,null,""),
	SYSTEMWEITE_PARAMETER("",false,true,null,null,""),
	WHO_NEBENWIRKUNG(" where AUFLAGE = '"+SpinneApp.getInstance().getToolsProperties().getProperty(TOOLSPARAM_ALLG.NEBEN_AUFLAGE.toString())+"'",false,true,null,null,""),
	WHO_NEBENWIRKUNG_G("",false,true,null,null,""),
	ZIELGEBIET_SCHLUESSEL(" where AUFLAGE = '"+SpinneApp.getInstance().getToolsProperties().getProperty(TOOLSPARAM_ALLG.ZIELGEBIET_AUFLAGE.toString())+"'",false,true,null,null,"");
	
	/**
	 * Empty string means no restriction; otherwise a where clause beginning with a space.
	 */
	private String bedingung;
	private boolean isPortalListTable;
	private boolean isGTDSAbgleichtable;
	/**
	 * Null for tables that have no sequence.
	 */
	private String sequence;
	/**
	 * Null except on ENUM_FORMULAR_CONFIG and INFOBOX_FIELD, whereas standardSpalte is the empty
	 * string on those other constants, so callers must test the two columns differently.
	 */
	private String benutzerSpalte;
	private String standardSpalte;
	
	private DatabaseScriptConfig(String bedingung, boolean isPortalListTable, boolean isGTDSAbgleichTable, String sequence, String benutzer, String standard) {
		this.bedingung = bedingung;
		this.isPortalListTable = isPortalListTable;
		this.isGTDSAbgleichtable = isGTDSAbgleichTable;
		this.sequence = sequence;
		this.benutzerSpalte = benutzer;
		this.standardSpalte = standard;
	}
	
	public String getBedingung() {
		return bedingung;
	}

	public boolean isGTDSAbgleichtable(){
		return isGTDSAbgleichtable;
	}
	public boolean isPortalListTable() {
		return isPortalListTable;
	}
	public String getSequence() {
		return sequence;
	}
	public String getBenutzerSpalte() {
		return benutzerSpalte;
	}
	public String getStandardSpalte() {
		return standardSpalte;
	}
	
}
