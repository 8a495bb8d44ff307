/*
 * Lists the metastasis fields. Each constant carries a display label, a GTDS column, an import
 * column, a radio-list flag and a portal label, and an empty string means the field lacks that
 * role. Name lookups scan values() in declaration order and return the first match. The field
 * predicates are keyed by constant name, either through Enum.valueOf or a loop. Several interface
 * methods here just return null or false.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

/**
 * Metastasen-Fields-Klasse
 *
 */
public enum MetastaseFields implements FieldEnumIFace<MetastaseFields>, PortalDokumentiFace<MetastaseFields> { 
	
	/**
	 * Fields with an empty import column, like this one, make isImportField false and are
	 * reachable by getByImportName only with an empty name.
	 */
	fkBenutzerbenutze("", "FK_BENUTZERBENUTZE", "",false,""), 
	fkTumorfkPatient("", "FK_TUMORFK_PATIENT", "",false,""), 
	fkLokalisationauf("", "FK_LOKALISATIONAUF", "",false,""), 
	erstellungsdatum("", "ERSTELLUNGSDATUM",  "",false,""), 
	fkTumortumorId("Tumor-ID", "FK_TUMORTUMOR_ID",  "FK_TUMORTUMOR_ID",false,""), 
	herkunft("", "HERKUNFT", "HERKUNFT",true,""), 
	sicherungsgrad("", "SICHERUNGSGRAD",  "",true,""), 
	histologiecode("", "HISTOLOGIECODE",  "",false,""), 
	aenderungsdatum("", "AENDERUNGSDATUM",  "",false,""), 
	histologieauflage("", "HISTOLOGIEAUFLAGE",  "",false,""), 
	beurteilung("", "BEURTEILUNG",  "",false,""), 
	fkVerlauflfdnr("GTDS-Verl.-ID", "FK_VERLAUFLFDNR",  "FK_VERLAUFLFDNR",false,""), 
	lfdnr("GTDS-Metastase-ID", "LFDNR", "LFDNR" ,false,""), 
	/**
	 * Empty GTDS column: isGTDSField("externeMetaId") is false, and getByName("") returns this
	 * constant, the first one whose GTDS name is empty.
	 */
	externeMetaId("Externe-Metastase-ID", "", "EXTERNE_META_ID" ,false,""),
	datumDesAuftrete("Datum des Auftretens", "DATUM_DES_AUFTRETE" , "DATUM_DES_AUFTRETENS" ,false,"Datum des Auftretens"),
	/**
	 * Shares import column TOPO_CODE with topoCode; getByImportName("TOPO_CODE") returns this
	 * constant because it is declared first.
	 */
	fkLokalisationlok("Topographie", "FK_LOKALISATIONLOK" , "TOPO_CODE" ,true,""), 
	freitext("Freitext", "FREITEXT", 	"FREITEXT" ,false,""),
	topoCode("", "", "TOPO_CODE", false,"Lokalisation"),
	
	/**
	 * The constants from here on have no display label and no GTDS column, so they take part only
	 * in import lookups and never appear in valuesToDisplay.
	 */
	bearbeitungsstatus("", "", "BEARBEITUNGSSTATUS", false, ""),
	externeKonsilfallId("", "", "EXTERNE_KONSILFALL_ID", false, ""),
	importDatum("", "", "IMPORT_DATUM", false, ""),
	meldungId("", "", "MELDUNG_ID", false, ""), 
	erstimportDatum("", "", "ERSTIMPORT_DATUM", false, ""), 
	paketId("", "", "PAKET_ID", false, ""), 
	externeKonsilterminId("", "", "EXTERNE_KONSILTERMIN_ID", false, ""), 
	quellAenderungsdatum("", "", "QUELL_AENDERUNGSDATUM", false, ""), 
	patientenId("", "", "PATIENTEN_ID", false, ""), 
	topoVersion("", "", "TOPO_VERSION", false, ""), 
	externeVerlaufId("", "", "EXTERNE_VERLAUF_ID", false, ""), 
	importQuelle("", "", "IMPORT_QUELLE", false, ""),
	externeTumorId("", "", "EXTERNE_TUMOR_ID", false, "")
	;

	
	private String displayName;
	private String displayNamePortal;
	
	
	private String metastaseName;
	private String importMetastaseName;
	private boolean isRadioList = false;
	
	@Override
	 public String displayName(){
		 return displayName;
	 }
	
	@Override
	public String gtdsName(){
		return metastaseName;
	}
	
	@Override
	public String importName(){
		return importMetastaseName;
	}
	
	
	 @Override
	public String displayNamePortal() {
		 return displayNamePortal;
	}

	private MetastaseFields(String displayName, String metastaseName, String importMetastaseName,
			 boolean isRadioList,String displayNamePortal) {
		this.displayName = displayName;
		this.metastaseName = metastaseName;
		this.importMetastaseName = importMetastaseName;
		this.isRadioList = isRadioList;
		this.displayNamePortal = displayNamePortal;
	}



	@Override
	public MetastaseFields getByName(String name) {
		// Linear scan by GTDS column that returns null when nothing matches, including for a null
		// name. It is an instance method, so any constant can serve as the receiver.
		for (MetastaseFields tf : values()){
			if (tf.gtdsName().equals(name)) return tf ;
		}
		return null;
	}

	@Override
	public MetastaseFields getByImportName(String name) {
		for (MetastaseFields tf : values()){
			// getByImportName("") returns fkBenutzerbenutze, the first constant with an empty
			// import column.
			if (tf.importName().equals(name)) return tf ;
		}
		return null;
	}
	
	
	
	public static ArrayList<MetastaseFields> valuesToDisplay(){
		ArrayList<MetastaseFields> list = new ArrayList<MetastaseFields>();
		// Keeps declaration order; with the current constants the list has 7 entries, from
		// fkTumortumorId to freitext.
		for (MetastaseFields tf : values()){
			if (!tf.displayName().equals(""))list.add(tf);
		}
		return list;
	}
	
	
	@Override
	public ArrayList<MetastaseFields> valuesToDisplayPortal(){
		ArrayList<MetastaseFields> list = new ArrayList<MetastaseFields>();
		for (MetastaseFields tf : values()){
			// toString() yields the constant name here, which the valueOf inside the predicate
			// expects; the result is datumDesAuftrete and topoCode.
			if (tf.isMelderPortalFormularValidationField(tf.toString()))list.add(tf);
		}
		return list;
	}
	
	@Override
	public ArrayList<MetastaseFields> anzeigeWerte(){
		return valuesToDisplay();
	}

	@Override
	public boolean isInfoField(String fieldname) {
		// Enum.valueOf throws IllegalArgumentException for an unknown name and
		// NullPointerException for null. isImportField and isGTDSField return false in that case
		// instead.
		switch (MetastaseFields.valueOf(fieldname)){
		
		case externeMetaId : return true; 
		case fkTumortumorId: return true;
		case fkVerlauflfdnr: return true;
		case lfdnr: return true;
		case patientenId: return true;

		default: return false;
		}
	}
	
	
	@Override
	public boolean isImportField(String fieldname) {
		for (MetastaseFields tf : values()){
			// Matches by constant name, not by column; for example "erstellungsdatum" gives false
			// because its import column is empty.
			if (tf.toString().equals(fieldname)) return !tf.importName().equals("");
		}
		return false;
		
		
	}

	@Override
	public boolean isGTDSField(String fieldname) {
		for (MetastaseFields tf : values()){
			if (tf.toString().equals(fieldname)) return !tf.gtdsName().equals("");
		}
		return false;
	}
	
	@Override
	public boolean isRadioList() {
		return this.isRadioList;
	}
	@Override
	public Class<MetastaseFields> getEnuClass() {
		return MetastaseFields.class;
	}

	@Override
	public boolean isImmer(String fieldname) {
		// Same valueOf behaviour as isInfoField; only datumDesAuftrete, fkLokalisationlok and
		// freitext answer true.
		switch (MetastaseFields.valueOf(fieldname)){
		case datumDesAuftrete : return true; 
		case fkLokalisationlok : return true; 
		case freitext : return true; 
		
		default: return false;
		}
	}

	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname) {
		switch (MetastaseFields.valueOf(fieldname)){
		case datumDesAuftrete : return true; 
		case topoCode : return true; 
		
		default: return false;
		}
	}


	@Override
	public boolean isCheckBoxList() {
		return false;
	}

	@Override
	public PortalDokumentiFace<MetastaseFields>[] portalValues() {
		// values() returns a new array of all constants on each call, typed here as the portal
		// interface array.
		return values();
	}

	@Override
	public MetastaseFields getBeiSpaltenBezeichnung(String spalteBez) {
		return null;
	}

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}

	

	@Override
	public FieldEnumIFace<MetastaseFields>[] getAllValues() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<MetastaseFields>> getPrimaryKey() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<MetastaseFields>> getUpdateColumns() {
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
	public MetastaseFields getE() {
		// Each constant is its own enum value, so the generic accessor simply returns this.
		return this;
	}

	
}
