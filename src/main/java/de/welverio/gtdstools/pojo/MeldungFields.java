/*
 * Describes a fixed set of report fields, each with a display label, a name returned by
 * gtdsName(), a name returned by importName(), a radio-list flag and a portal label. An empty
 * string in any name slot means the field has no name in that role. The name lookups and the
 * isImportField/isGTDSField checks scan values() in declaration order and stop at the first match.
 * valuesToDisplay keeps the fields that have a display label, and valuesToDisplayPortal keeps
 * those that isMelderPortalFormularValidationField accepts. Most of the table-related interface
 * methods return null or false here.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum MeldungFields implements FieldEnumIFace<MeldungFields>, PortalDokumentiFace<MeldungFields>
{

	/**
	 * Arguments are, in order, display label, gtdsName, importName, radio-list flag and portal
	 * label. The portal label comes last even though its field is declared second.
	 */
	verguetungAnArzt("", "VERGUETUNG_AN_ARZT", "" ,false, ""), 
    fkAbteilungabteil("", "FK_ABTEILUNGABTEIL" , "" ,false, ""), 
    fkVerguetungId("", "FK_VERGUETUNG_ID" , "" ,false, ""), 
    fkVorhandeneDdatentart("GTDS DokArt", "FK_VORHANDENE_DDATENTART" ,"", false, ""),
    waehrung("", "WAEHRUNG" , "" ,false, ""), 
	abrechnungsDatum("", "ABRECHNUNGS_DATUM" , "" ,false, ""), 
	erstellt("", "ERSTELLT" , "" ,false, ""), 
	quelleTyp("", "QUELLE_TYP" , "" ,false, ""),
	abrechnungsStatus("", "ABRECHNUNGS_STATUS" , "" ,false, ""), 
	verguetungAnAbteilung("", "VERGUETUNG_AN_ABTEILUNG" , "" ,false, ""), 
	bogenArt("", "BOGEN_ART" , "" ,false, ""), 
	geaendert("", "GEAENDERT" , "" ,false, ""), fkArztarztId("", "FK_ARZTARZT_ID" , "" ,false, ""), 
	fkBenutzerId("", "FK_BENUTZER_ID" , "" ,false, ""), 
	arztBetrag("", "ARZT_BETRAG" , "" ,false, ""), 
	fkVorhandeneDfkPatId("PatID", "FK_VORHANDENE_DFK_PAT_ID" , "" ,false, ""), 
	bemerkung("", "BEMERKUNG" , "" ,false, ""), 
	fkVorhandeneDlfdnr("GTDS DokId", "FK_VORHANDENE_DLFDNR" , "" ,false, ""), 
	leistungsdatum("", "LEISTUNGSDATUM" , "" ,false, ""), 
	erfassungsdatum("", "ERFASSUNGSDATUM" , "" ,false, ""), 
	id("gtdsMeldungID", "ID" , "ID" ,false, ""),  
    fkLeistungstraeins("", "FK_LEISTUNGSTRAEINS", "FK_LEISTUNGSTRAEINS" , false, ""), 
    fkAbrechnungId("", "FK_ABRECHNUNG_ID" ,"FK_ABRECHNUNG_ID" , false, ""), 
    meldebegruendung("Meldebegründung", "MELDEBEGRUENDUNG" ,"MELDEBEGRUENDUNG" , true, "Patienteninformation"),
    meldeDatum("", "MELDE_DATUM", "MELDEDATUM" ,false, ""), 
    /**
     * From here on the gtdsName is empty. So isGTDSField is false for these constants, and
     * getByName("") returns meldeanlass, the first constant with an empty gtdsName.
     */
    meldeanlass("", "", "MELDEANLASS" ,false, "Anlass der Meldung"),
    externerArztVorname("", "", "EXTERNER_ARZT_VORNAME" ,false, ""), 
    externeAbteilung("", "", "EXTERNE_ABTEILUNG" ,false, ""), 
    meldungId("ext. MeldungID", "", "MELDUNG_ID" ,false, ""), 
    abteilungId("AbteilungId", "", "ABTEILUNG_ID" ,false, ""), 
    diagnosedatumGenauigkeit("", "", "DIAGNOSEDATUM_GENAUIGKEIT" ,false, ""), 
    externeAbteilungOrt("", "", "EXTERNE_ABTEILUNG_ORT" ,false, ""), 
    paketId("PaketId", "", "PAKET_ID" ,false, ""), 
    externeArztId("", "", "EXTERNE_ARZT_ID" ,false, ""), 
    externerPatientName("", "", "EXTERNER_PATIENT_NAME" ,false, ""), 
    anmerkung("", "", "ANMERKUNG" ,false, ""), 
    externerPatientOrt("", "", "EXTERNER_PATIENT_ORT" ,false, ""), 
    primaertumorIcdCode("", "", "PRIMAERTUMOR_ICD_CODE" ,false, ""), 
    diagnosedatum("", "", "DIAGNOSEDATUM" ,false, ""), 
    dateiname("", "", "DATEINAME" ,false, ""), 
    seitenlokalisation("", "", "SEITENLOKALISATION" ,false, ""), 
    externeTumorId("", "", "EXTERNE_TUMOR_ID" ,false, ""), 
    arztId("ArztId", "", "ARZT_ID" ,false, ""), 
    bearbeitungsstatus("", "", "BEARBEITUNGSSTATUS" ,false, ""), 
    beleg("", "", "BELEG" ,false, ""), 
    benutzerId("", "", "BENUTZER_ID" ,false, ""), 
    importDatum("Importdatum", "", "IMPORT_DATUM" ,false, ""), 
    externeAbteilungKh("", "", "EXTERNE_ABTEILUNG_KH" ,false, ""), 
    eingangsdatum("", "", "EINGANGSDATUM" ,false, ""), 
    externeAbteilungId("", "", "EXTERNE_ABTEILUNG_ID" ,false, ""), 
    externerPatientGeburtsdatum("", "", "EXTERNER_PATIENT_GEBURTSDATUM" ,false, ""), 
    erstimportDatum("", "", "ERSTIMPORT_DATUM" ,false, ""), 
    dateipfad("", "", "DATEIPFAD" ,false, ""), 
    aenderungsdatum("", "", "AENDERUNGSDATUM" ,false, ""), 
    externerArztOrt("", "", "EXTERNER_ARZT_ORT" ,false, ""), 
    externerArztName("", "", "EXTERNER_ARZT_NAME" ,false, ""), 
    externeAbteilungPlz("", "", "EXTERNE_ABTEILUNG_PLZ" ,false, ""), 
    externerPatientKkasse("", "", "EXTERNER_PATIENT_KKASSE" ,false, ""), 
    externerPatientVorname("", "", "EXTERNER_PATIENT_VORNAME" ,false, ""), 
    importQuelle("Imp.Quelle", "", "IMPORT_QUELLE" ,false, ""), 
    kkrEinwilligung("", "", "KKR_EINWILLIGUNG" ,false, ""), 
    externePatientenId("extPatID", "", "EXTERNE_PATIENTEN_ID" ,false, ""), 
    externerPatientPlz("", "", "EXTERNER_PATIENT_PLZ" ,false, ""), 
    typ("", "", "TYP" ,false, ""), 
    behandlungsdatum("", "", "BEHANDLUNGSDATUM" ,false, ""), 
    melderId("MelderId", "", "MELDER_ID" ,false, ""), 
    adtgekidHash("", "", "ADTGEKID_HASH" ,false, "");

	


	/**
	 * An empty label keeps the constant out of valuesToDisplay and anzeigeWerte.
	 */
	private String displayName;
	private String displayNamePortal;
	private String meldungName;
	private String importMeldungName;
	/**
	 * The initializer is always overwritten, because the constructor assigns the flag for every
	 * constant.
	 */
	private boolean isRadioList = false;

	@Override
	public String displayName(){return displayName;}

	@Override
	public String gtdsName(){return meldungName;}

	@Override
	public String importName(){return importMeldungName;}
	
	@Override
	public String displayNamePortal(){return displayNamePortal;}

	private MeldungFields(String displayName, String meldungName, String importMeldungName, boolean isRadioList, String displayNamePortal)
	{
		this.displayName = displayName;
		this.meldungName = meldungName;
		this.importMeldungName = importMeldungName;
		this.isRadioList = isRadioList;
		this.displayNamePortal = displayNamePortal;
	}

	/**
	 * The search compares gtdsName() with equals. A null argument therefore finds nothing and
	 * returns null, and duplicate names, such as the many empty ones, resolve to the earliest
	 * constant.
	 */
	@Override
	public MeldungFields getByName(String name){for(MeldungFields tf : values()){if(tf.gtdsName().equals(name)){return tf;}}return null;}

	/**
	 * The same first-match rule applies here. For example, getByImportName("") returns
	 * verguetungAnArzt, because its import name is the first empty one.
	 */
	@Override
	public MeldungFields getByImportName(String name){for(MeldungFields tf : values()){if(tf.importName().equals(name)){return tf;}}return null;}

	public static ArrayList<MeldungFields> valuesToDisplay()
	{
		ArrayList<MeldungFields> list = new ArrayList<MeldungFields>();
		// Order follows declaration. With the labels above, the list starts with
		// fkVorhandeneDdatentart, then fkVorhandeneDfkPatId, fkVorhandeneDlfdnr and id.
		for(MeldungFields tf : MeldungFields.values()) {if(!tf.displayName().equals("")){list.add(tf);}}
		return list;
	}

	@Override
	public ArrayList<MeldungFields> valuesToDisplayPortal()
	{
		ArrayList<MeldungFields> list = new ArrayList<MeldungFields>();
		// toString() is not overridden, so it yields the constant's own name and valueOf inside
		// the check always succeeds. The result is [meldebegruendung, meldeanlass].
		for(MeldungFields mf : MeldungFields.values()){if(mf.isMelderPortalFormularValidationField(mf.toString())){list.add(mf);}}
		return list;
	}

	@Override
	public ArrayList<MeldungFields> anzeigeWerte() {return valuesToDisplay();}

	@Override
	public boolean isInfoField(String fieldname)
	{
		// valueOf throws IllegalArgumentException for a name that is not a constant and
		// NullPointerException for null. For any valid name the switch has only a default branch,
		// so the result is false.
		MeldungFields tf = MeldungFields.valueOf(fieldname);
		switch(tf)
		{
			default:return false;
		}
	}

	@Override
	public boolean isImportField(String fieldname) {for(MeldungFields tf : values()){if(tf.toString().equals(fieldname)){return !tf.importName().equals("");}}return false;}

	@Override
	public boolean isGTDSField(String fieldname) {for(MeldungFields tf : values()){if(tf.toString().equals(fieldname)){return !tf.gtdsName().equals("");}}return false;}

	@Override
	public boolean isRadioList()
	{return isRadioList;}

	@Override
	public Class<MeldungFields> getEnuClass()
	{
		return MeldungFields.class;
	}
	
	@Override
	public boolean isImmer(String fieldname)
	{
		return false;
	}
	
	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname)
	{
		// The argument must be an exact constant name, as in isInfoField. Only the two cases below
		// return true.
		MeldungFields mf = MeldungFields.valueOf(fieldname);
		switch(mf)
		{
			case meldebegruendung:	return true;
			case meldeanlass:		return true;
			default:				return false;
		}
	}

	@Override
	public boolean isCheckBoxList() {return false;}

	@Override
	public PortalDokumentiFace<MeldungFields>[] portalValues()
	{
		// values() returns a new array on each call. The array type MeldungFields[] is accepted as
		// PortalDokumentiFace<MeldungFields>[] through array covariance.
		return MeldungFields.values();
	}

	@Override
	public MeldungFields getBeiSpaltenBezeichnung(String spalteBez) {
		return null;
	}

	// Portal Tabelle Felder

	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		// This method returns null, as do getAllValues, getPrimaryKey, getUpdateColumns, getLov
		// and getGuiType below, so callers reaching this enum through the interfaces must handle
		// null.
		return null;
	}
	@Override
	public FieldEnumIFace<MeldungFields>[] getAllValues() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<MeldungFields>> getPrimaryKey() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<MeldungFields>> getUpdateColumns() {
		return null;
	}

	@Override
	public boolean isPasswort() {
		return false;
	}

	@Override
	public Lov getLov()
	{
		return null;
	}

	@Override
	public GUI_TYPE getGuiType()
	{
		return null;
	}

	@Override
	public MeldungFields getE() {
		// Returns the constant itself, so code holding only an interface reference can get back
		// the concrete MeldungFields value.
		return this;
	}


}
