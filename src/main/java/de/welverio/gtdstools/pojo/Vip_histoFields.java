/*
 * Each constant carries three names and a flag: a GUI label, a column name in the GTDS VIP_HISTO
 * pojo, an import name, and whether the field shows as a radio list. An empty string means the
 * constant has no name of that kind. Lookups scan values() in declaration order and compare one of
 * these names. That is how the GUI list, the import check and the GTDS check are decided. Most
 * remaining interface methods return a fixed null or false for every constant.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

/**
 * Enum. mit den Namen der Felder in VIP_HISTO Tabelle im VIP und in
 * Information des Melderportals.
 */
public enum Vip_histoFields implements FieldEnumIFace<Vip_histoFields>,ColumnNameIFace<Vip_histoFields> {
	
	
	
	/**
	 * The constructor arguments are, in order: label, GTDS name, import name, radio flag. tumorId
	 * has a label and a GTDS name but an empty import name, so isImportField("tumorId") returns
	 * false.
	 */
	tumorId("GTDS-Tumor-ID", "TUMOR_ID", "",false ),
	externeTumorId("Externe-Tumor-ID", "", "",false ),
	diagnosedatum("Diagnosedatum", "DIAGNOSEDATUM", "",false ),
	/**
	 * This is the only constant built with isRadioList true.
	 */
	diagnosedatumGenauigkeit("Datumsgenauigkeit", "DIAGNOSEDATUM_GENAUIGKEIT", "",true ),
	icd10("ICD-10", "ICD10", "ICD10",false ),
	diagnosetext("Diagnose", "DIAGNOSETEXT", "DIAGNOSETEXT",false ),


	/** following fileds are not displenable in GUI only to save in Database ***/
	gutaufnahmenummer("", "", "GUTAUFNAHMENUMMER",false ),
	/**
	 * From here on, every constant has an empty label and an empty GTDS name. Only the import name
	 * is set, so none of them reaches valuesToDisplay or passes isGTDSField.
	 */
	mult("", "", "MULT",false ),
	topographietext("", "", "TOPOGRAPHIETEXT",false ),
	seite("", "", "SEITE",false ),
	gutdoktimestamp("", "", "GUTDOKTIMESTAMP",false ),
	abteilung("", "", "ABTEILUNG",false ),
	gebiet("", "", "GEBIET",false ),
	gutnummerstart("", "", "GUTNUMMERSTART",false ),
	paketId("", "", "PAKET_ID",false ),
	pathologie("", "", "PATHOLOGIE",false ),
	krankenhaus("", "", "KRANKENHAUS",false ),
	histologieCode("", "", "HISTOLOGIE_CODE",false ),
	ySymbol("", "", "Y_SYMBOL",false ),
	gradingTyp("", "", "GRADING_TYP",false ),
	patid("", "", "PATID",false ),
	topographietyp("", "", "TOPOGRAPHIETYP",false ),
	vivId("", "", "VIV_ID",false ),
	rSymbol("", "", "R_SYMBOL",false ),
	topographie("", "", "TOPOGRAPHIE",false ),
	averbisJson("", "", "AVERBIS_JSON",false ),
	diagnosesicherung("", "", "DIAGNOSESICHERUNG",false ),
	importDatum("", "", "IMPORT_DATUM",false ),
	gutdokschl("", "", "GUTDOKSCHL",false ),
	guteindat("", "", "GUTEINDAT",false ),
	cM("", "", "C_M",false ),
	cN("", "", "C_N",false ),
	gutnummerende("", "", "GUTNUMMERENDE",false ),
	cT("", "", "C_T",false ),
	gradA("", "", "GRAD_A",false ),
	gradB("", "", "GRAD_B",false ),
	icdVersion("", "", "ICD_VERSION",false ),
	station("", "", "STATION",false ),
	dokstadtyp("", "", "DOKSTADTYP",false ),
	pM("", "", "P_M",false ),
	pN("", "", "P_N",false ),
	lymphknotenpositiv("", "", "LYMPHKNOTENPOSITIV",false ),
	histologieAuflage("", "", "HISTOLOGIE_AUFLAGE",false ),
	bearbeitungsstatus("", "", "BEARBEITUNGSSTATUS",false ),
	c("", "", "C",false ),
	aSymbol("", "", "A_SYMBOL",false ),
	grading("", "", "GRADING",false ),
	pT("", "", "P_T",false ),
	histologieText("", "", "HISTOLOGIE_TEXT",false ),
	l("", "", "L",false ),
	m("", "", "M",false ),
	n("", "", "N",false ),
	r("", "", "R",false ),
	lymphknotengefunden("", "", "LYMPHKNOTENGEFUNDEN",false ),
	lkSentBef("", "", "LK_SENT_BEF",false ),
	s("", "", "S",false ),
	t("", "", "T",false ),
	v("", "", "V",false ),
	aenderungsdatum("", "", "AENDERUNGSDATUM",false ),
	meldungId("", "", "MELDUNG_ID",false ),
	lkSentUnt("", "", "LK_SENT_UNT",false ),
	averbisHtml("", "", "AVERBIS_HTML",false ),
	pn("", "", "PN",false  );
	
	
	   
	
	@Override
	public String displayName() {
		return displayName;
	}
	


	
	@Override
	public String gtdsName() {
		return 	VIP_HISTOName;
	}
	
	@Override
	public String importName() {
		return 	importVip_histoName;
	}
	
	/**
	 * An empty label keeps the constant out of valuesToDisplay.
	 */
	private String displayName = null; // Name oder Überschrift im GUI

    /**
     *  Name in gtds-pojo:GTDS_VIP_HISTO
     *
     */
	private String VIP_HISTOName = null;
	


	/**
	 * An empty import name makes isImportField return false for this constant.
	 */
	private String importVip_histoName=null;
	
	private Vip_histoFields(String displayName, 
			String VIP_HISTOName, String importVip_histoName, boolean isRadioList) {
		
		this.displayName = displayName;
		
		this.VIP_HISTOName = VIP_HISTOName;
		
		this.importVip_histoName=importVip_histoName;
		
		this.isRadioList=isRadioList;
	}
	
	/**
	 * liefert TABFelder für die GTDS-Pojo-Name
	 * 
	 * @param name GTDS-Pojo-Name
	 * @return TABFelder
	 */
	public Vip_histoFields getByName(String name) {
		// Every stored name is a non-null string, so a null argument matches nothing and the
		// method returns null instead of throwing. The first match in declaration order wins.
		for (Vip_histoFields tf : values())
			if (tf.gtdsName().equals(name))
				return tf;

		return null;
	}
	
	
	public Vip_histoFields getByImportName(String name) {
		// Works the same way over import names. For example, "ICD10" returns icd10 and an unknown
		// name returns null.
		for (Vip_histoFields tf : values())
			if (tf.importName().equals(name))
				return tf;

		return null;
	}
	/**
	 * liefert die auf GUI anzuzeigende Felder
	 * 
	 * @return Felderliste
	 */
	public static ArrayList<Vip_histoFields> valuesToDisplay() {
		// A new list is built on each call, in declaration order. With the labels as declared it
		// holds six constants, tumorId through diagnosetext.
		ArrayList<Vip_histoFields> list = new ArrayList<Vip_histoFields>();
		
		
			for (Vip_histoFields tf : values())
				
				if(!tf.displayName().equals(""))
				list.add(tf);
		
		
			
		return list;
	}
	
	
	/**
	 * liefert die auf GUI anzuzeigende Felder
	 * 
	 * @return Felderliste
	 */
	public ArrayList<Vip_histoFields> anzeigeWerte() {
		// Delegates to the static method, so the result does not depend on which constant it is
		// called on.
		return valuesToDisplay();
	}
    
	/**
	 * Field initializers run before the constructor body, so the constructor's argument overrides
	 * this false.
	 */
	private boolean isRadioList=false;

	

	
	public boolean isInfoField(String fieldname) {

		// valueOf expects a constant name such as "tumorId", not a label such as "GTDS-Tumor-ID".
		// An unknown name throws IllegalArgumentException and null throws NullPointerException,
		// whereas isImportField returns false in both cases.
		switch (Vip_histoFields.valueOf(fieldname)) {
			case tumorId: return true;
			case externeTumorId: return true;  
	   
		case meldungId: return true;
		
		default: return false;

		}


	}


	
	
	public boolean isImportField(String fieldname) {
		for (Vip_histoFields f : values()) {
			// Matches on the constant name. For example, "icd10" has import name "ICD10" and gives
			// true, while "tumorId" gives false.
			if (f.toString().equals(fieldname)) {
				return !f.importName().equals("");
			}

		}
		return false;
	}
	public boolean isGTDSField(String fieldname) {
		for (Vip_histoFields f : values()) {
			// For example, "diagnosedatum" has a GTDS name and gives true, while "pathologie" has
			// an empty one and gives false.
			if (f.toString().equals(fieldname)) {
				return !f.gtdsName().equals("");
			}

		}
		return false;
	}
	


	
	@Override
	public boolean isRadioList() {

		return isRadioList;
	}
	
	
	public boolean isCheckBoxList() {

		return false;
	}


	
	public boolean isMelderPortalFormularValidationField(String fieldname) {

		return false;
	}



	@Override
	public FieldEnumIFace<Vip_histoFields>[] getAllValues() {
		
		// values() yields a new array on each call, so callers may modify it without affecting the
		// enum.
		return  values();
	}
	
	@Override
	public boolean isImmer(String fieldName) {
		return false;
	}



	/**
	 * Returns null for every constant.
	 */
	public Vip_histoFields[] getAllColumnValues() {
		return null;
	}



	/**
	 * Returns null for any column label, including ones that match a constant.
	 */
	@Override
	public Vip_histoFields getBeiSpaltenBezeichnung(String spalteBez) {
		return null;
	}



	@Override
	public String getSpalteBez() {
		return null;
	}



	@Override
	public Class<Vip_histoFields> getEnuClass() {
		// Gives generic interface code the concrete enum class, for example to call valueOf
		// through reflection.
		return Vip_histoFields.class;
	}



	@Override
	public PortalDokumentiFace<Vip_histoFields>[] portalValues() {
		// Returns null for every constant. This also holds for the list of values, the table, the
		// primary key and the update columns below.
		return null;
	}



	@Override
	public Lov getLov() {
		return null;
	}



	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}



	@Override
	public ArrayList<FieldEnumIFace<Vip_histoFields>> getPrimaryKey() {
		return null;
	}



	@Override
	public ArrayList<FieldEnumIFace<Vip_histoFields>> getUpdateColumns() {
		return null;
	}



	@Override
	public Vip_histoFields getE() {
		return null;
	}



	@Override
	public GUI_TYPE getGuiType() {
		return null;
	}



	@Override
	public boolean isPasswort() {
		return false;
	}



	@Override
	public boolean isEnabled() {
		return false;
	}



	@Override
	public String getGuiBez() {
		return null;
	}



	@Override
	public Integer getType() {
		return null;
	}



	@Override
	public Vip_histoFields getBeiGuiBezeichnung(String name) {
		// Returns null for any GUI label. Label lookups go through valuesToDisplay and displayName
		// instead.
		return null;
	}
	


	
}
