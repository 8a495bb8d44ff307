/*
 * Describes each field of a Verlauf record as one enum constant with a screen label, a GTDS column
 * name, an import column name, a radio-list flag and a portal label. An empty string in any of
 * these slots marks the field as absent on that side. The list builders and predicates work on the
 * constant names, as given by toString or valueOf, and sort fields for display, import, GTDS and
 * portal validation. The lookup methods work on the column names instead. Several interface
 * methods return null or fixed values, so callers must handle those results.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum VerlaufFields implements FieldEnumIFace<VerlaufFields>, PortalDokumentiFace<VerlaufFields> {

	// Datenbank spez. Felder
	fkAnnArborfkTu0("", "FK_ANN_ARBORFK_TU0", "", false, ""),  
	/**
	 * In this database block, including the entry just above, each constant has a GTDS column name
	 * but an empty label and import name. So valuesToDisplay skips it, isGTDSField is true and
	 * isImportField is false. A true fourth argument, as for codetyp, thStatus and ahb, still
	 * marks it as a radio list.
	 */
	fkVorhandeneDlfd("", "FK_VORHANDENE_DLFD", "", false, ""),  
	primaertumorSicher("", "PRIMAERTUMOR_SICHER", "", false, ""),  
	zusatzinfo1Art("", "ZUSATZINFO1_ART", "", false, ""),  
	fkTumortumorId("", "FK_TUMORTUMOR_ID", "", false, ""),  
	fkTnmfkTumortumo("", "FK_TNMFK_TUMORTUMO", "", false, ""),  
	fkVorhandeneDfk("", "FK_VORHANDENE_DFK", "", false, ""),  
	fkAnnArborlfdnr("", "FK_ANN_ARBORLFDNR", "", false, ""),  
	fkTnmlfdnr("", "FK_TNMLFDNR", "", false, ""),  
	zusatzinfo5Inhalt("", "ZUSATZINFO5_INHALT", "", false, ""),  
	codetyp("", "CODETYP", "", true, ""),
	metastasenSicher("", "METASTASEN_SICHER", "", false, ""),  
	fkSonstigeKlafk0("", "FK_SONSTIGE_KLAFK0", "", false, ""),  
	fkSonstigeKlafk1("", "FK_SONSTIGE_KLAFK1", "", false, ""),  
	aenderungsdatum("", "AENDERUNGSDATUM", "", false, ""),  
	fkBenutzerId("", "FK_BENUTZER_ID", "", false, ""),  
	lymphknotenSicher("", "LYMPHKNOTEN_SICHER", "", false, ""),  
	durchfuehrendeAbtId("", "DURCHFUEHRENDE_ABT_ID", "", false, ""),  
	fkAbteilungabteil("", "FK_ABTEILUNGABTEIL", "", false, ""),
	thWannWo("", "TH_WANN_WO", "", false, ""),  
	durchfuehrendeArztId("", "DURCHFUEHRENDE_ARZT_ID", "", false, ""),  
	fkTnmfkTumorfkP("", "FK_TNMFK_TUMORFK_P", "", false, ""),  
	zusatzinfo4Inhalt("", "ZUSATZINFO4_INHALT", "", false, ""),  
	fkAnnArborfkTum("", "FK_ANN_ARBORFK_TUM", "", false, ""),  
	zusatzinfo5Art("", "ZUSATZINFO5_ART", "", false, ""),  
	lkText("", "LK_TEXT", "", false, ""),  
	fkSonstigeKlalfd("", "FK_SONSTIGE_KLALFD", "", false, ""),  
	zusatzinfo1Inhalt("", "ZUSATZINFO1_INHALT", "", false, ""),  
	vorgesThCharakter("", "VORGES_TH_CHARAKTER", "", false, ""),  
	zusatzinfo4Art("", "ZUSATZINFO4_ART", "", false, ""),  
	zusatzinfo2Inhalt("", "ZUSATZINFO2_INHALT", "", false, ""),  
	erstellungsdatum("", "ERSTELLUNGSDATUM", "", false, ""),  
	thStatus("", "TH_STATUS", "", true, ""),  
	fkArztarztId("", "FK_ARZTARZT_ID", "", false, ""),  
	bogenBezeichnung("", "BOGEN_BEZEICHNUNG", "", false, ""),  
	zusatzinfo3Art("", "ZUSATZINFO3_ART", "", false, ""),  
	ahb("", "AHB", "", true, ""),  
	fkSonstigeKlafk("", "FK_SONSTIGE_KLAFK", "", false, ""),  
	zusatzinfo3Inhalt("", "ZUSATZINFO3_INHALT", "", false, ""),  
	fkTumorfkPatient("", "FK_TUMORFK_PATIENT", "", false, ""),  
	fk0sonstigeKlafk("", "FK0SONSTIGE_KLAFK", "", false, ""),  
	erstellBenutzer("", "ERSTELL_BENUTZER", "", false, ""),  
	zusatzinfo2Art("", "ZUSATZINFO2_ART", "", false, ""),  
	fkVorhandeneDdat("", "FK_VORHANDENE_DDAT", "", false, ""),
	
	// Portal-Tool Verlauf
	gesamtbeurteilung("", "GESAMTBEURT", "GESAMTBEURTEILUNG", false, "Gesamtbeurteilung Tumorstatus"),
	
	// Einsender
	einsenderAbtId("Einsender Abt.Id","EINSENDER_ABT_ID", "", false, ""), 
	/**
	 * The Einsender fields are shown with a label but have only GTDS names, so isImportField is
	 * false for them.
	 */
	einsenderArztId("Einsender Arzt.Id","EINSENDER_ARZT_ID", "", false, ""), 
	einsenderText("Einsender Text","EINSENDER_TEXT", "", false, ""),

	// Info
	lfdnr("GTDS Verlauf-ID", "LFDNR", "LFDNR", false, ""), 
	/**
	 * externeVerlaufId is shown but has no GTDS name, so getByName can never return it for a real
	 * column. Together with lfdnr above, it is the only case for which isInfoField is true.
	 */
	externeVerlaufId("Externe Verlauf-ID", "", "EXTERNE_VERLAUF_ID", false, ""), 
	
	// Basisdaten
	untersDatum("Untersuchungsdatum", "UNTERS_DATUM", "UNTERS_DATUM", false, "Untersuchungsdatum"), 
	untersDatumGenauigkeit("Datumsgenauigkeit", "UNTERS_DATUM_GENAUIGKEIT", "UNTERS_DATUM_GENAUIGKEIT", true, "Datumsgenauigkeit"), 
	/**
	 * GTDS and import names can differ: durchgefuehrtVon reads DURCHGEFUEHRT_VON on the GTDS side
	 * and SUBQUELLE_TEXT on the import side. erfassAnl and metastasen work the same way.
	 */
	durchgefuehrtVon("Durchgeführt von", "DURCHGEFUEHRT_VON", "SUBQUELLE_TEXT", false, ""), 
	quelle("Quelle", "QUELLE", "QUELLE", true, ""), 
	freitext("Freitext", "FREITEXT", "FREITEXT", false, ""), 
	erfassAnl("Erfassungsanlass", "ERFASS_ANL", "ERFASSUNGSANLASS", true, ""), 
	operation("Operation", "OPERATION", "OPERATION", true, ""), 
	bestrahlung("Bestrahlung", "BESTRAHLUNG", "BESTRAHLUNG", true, ""), 
	chemo("Chemo", "CHEMO", "CHEMO", true, ""), 
	hormon("Hormon", "HORMON", "HORMON", true, ""), 
	kmt("Knochenmarkstransplantation", "KMT", "KMT", true, ""), 
	immun("Immun", "IMMUN", "IMMUN", true, ""), 
	sonstige("Sonstige", "SONSTIGE", "SONSTIGE", false, ""),
	thBeginn("Therapiebeginn", "TH_BEGINN", "TH_BEGINN", false, ""), 
	thEnde("Therapieende", "TH_ENDE", "TH_ENDE", false, ""), 
	thIntention("Therapieintention", "TH_INTENTION", "TH_INTENTION", true, ""), 
	thZielPrimaertumor("Therapieziel Primärtumor", "TH_ZIEL_PRIMAERTUMOR", "TH_ZIEL_PRIMAERTUMOR", true, ""), 
	thZielLymphknoten("Therapieziel Lymphknoten", "TH_ZIEL_LYMPHKNOTEN", "TH_ZIEL_LYMPHKNOTEN", true, ""), 
	thZielMetastasen("Therapieziel Metastasen", "TH_ZIEL_METASTASEN", "TH_ZIEL_METASTASEN", true, ""), 
	
	rKlassifikation("R-Klassifikation", "R_KLASSIFIKATION", "R_KLASSIFIKATION", true, ""), 
	rKlassifikationSuffix("R-Klassifikation Suffix", "R_KLASSIFIKATION_SUFFIX", "R_KLASSIFIKATION_SUFFIX", false, ""), 
	rKlassifikationLokal("R-Klassifikation Lokal", "R_KLASSIFIKATION_LOKAL", "R_KLASSIFIKATION_LOKAL", false, ""), 
	
	residualtumor("Residualtumor", "RESIDUALTUMOR", "RESIDUALTUMOR", true, ""), 
	primaertumor("Primärtumor", "PRIMAERTUMOR", "PRIMAERTUMOR", true, "Tumorstatus Primärtumor"), 
	lymphknoten("Lymphknoten", "LYMPHKNOTEN", "LYMPHKNOTEN", true, "Tumorstatus Lymphknoten"), 
	metastasen("Metastasen", "METASTASEN", "FERNMETASTASEN", true, "Tumorstatus Fernmetastase"),

	// Weitere Felder
	folgeerkr("Folgeerkrankungen", "FOLGEERKR", "FOLGEERKR", true, ""), 
	neuHisto("Neue Histologie", "NEU_HISTO", "NEU_HISTO", true, ""), 
	ausbreitungGenerell("Ausbreitung generell", "AUSBREITUNG_GENERELL", "AUSBREITUNG_GENERELL", true, ""), 
	
	// Allgemeinzustand, Beurteilung
	ecog("", "","ECOG", false, "Leistungszustand"),
	/**
	 * ecog above has only an import name and a portal label. So it appears in
	 * valuesToDisplayPortal but not in valuesToDisplay. beurteilung has both a label and a portal
	 * label.
	 */
	beurteilung("Beurteilung", "BEURTEILUNG","BEURTEILUNG", false, "Anmerkung"), 
	
	// Sonstige Felder
	erfassungAbgeschl("Erfassung abgeschlossen", "ERFASSUNG_ABGESCHL", "ERFASSUNG_ABGESCHL", true, ""),
	kkrEinwilligung("Klinische Krebsregister Einwilligung", "KKR_EINWILLIGUNG", "KKR_EINWILLIGUNG", false, ""),
	nachsorge("Nachsorge", "NACHSORGE", "NACHSORGE", true, ""),
	
	// nicht angezeigt
	bearbeitungsstatus("", "", "BEARBEITUNGSSTATUS", false, ""),
	/**
	 * These constants have no label and no GTDS name, so only isImportField is true for them.
	 * sterbeDatumExakt, sterbedatum and tumortod still carry portal labels and count as portal
	 * validation fields.
	 */
	externeKonsilfallId("", "", "EXTERNE_KONSILFALL_ID", false, ""),
	sterbeDatumExakt("", "", "STERBE_DATUM_EXAKT", false, "Datumsgenauigkeit"),
	importDatum("", "", "IMPORT_DATUM", false, ""),
	sterbedatum("", "", "STERBEDATUM", false, "Sterbedatum"),
	meldungId("", "", "MELDUNG_ID", false, ""),
	erstimportDatum("", "", "ERSTIMPORT_DATUM", false, ""),
	paketId("", "", "PAKET_ID", false, ""),
	externeKonsilterminId("", "", "EXTERNE_KONSILTERMIN_ID", false, ""),
	rKlassifikationLokalSuffix("", "", "R_KLASSIFIKATION_LOKAL_SUFFIX", false, ""),
	quellAenderungsdatum("", "", "QUELL_AENDERUNGSDATUM", false, ""),
	patientenId("", "", "PATIENTEN_ID", false, ""),
	importQuelle("", "", "IMPORT_QUELLE", false, ""),
	tumortod("", "", "TUMORTOD", false, "Tod tumorbedingt"), 
	subquelleId("", "", "SUBQUELLE_ID", false, ""),
	externeTumorId("", "", "EXTERNE_TUMOR_ID", false, "")
	;

	/**
	 * An empty value keeps the constant out of valuesToDisplay and anzeigeWerte.
	 */
	private String displayName;
	private String displayNamePortal;
	/**
	 * Returned by gtdsName and matched by getByName. An empty value makes isGTDSField false.
	 */
	private String verlaufName;
	/**
	 * Returned by importName and matched by getByImportName. An empty value makes isImportField
	 * false.
	 */
	private String importVerlaufName;
	/**
	 * The false default is always overwritten, because the only constructor assigns this field for
	 * each constant.
	 */
	private boolean isRadioList = false;

	@Override
	public String displayName() {
		return displayName;
	}

	@Override 
	public String gtdsName() {
		return verlaufName;
	}

	@Override
	public String importName() {
		return importVerlaufName;
	}
	
	@Override
	public String displayNamePortal() {
		return displayNamePortal;
	}

	/**
	 * The argument order differs from the field order: the fifth argument is the portal label and
	 * the first is the screen label.
	 */
	VerlaufFields(String displayName, String verlaufName, String importVerlaufName, boolean isRadioList, String displayNamePortal) {
		this.displayName = displayName;
		this.verlaufName = verlaufName;
		this.importVerlaufName = importVerlaufName;
		this.isRadioList = isRadioList;
		this.displayNamePortal = displayNamePortal;
	}

	@Override
	public VerlaufFields getE() {
		return this;
	}

	/**
	 * Scans values() in declaration order and returns the first constant whose GTDS name equals
	 * the argument, or null if none does. A null name also gives null, since String.equals(null)
	 * is false. Many constants share an empty name, so looking up "" returns the first of them,
	 * externeVerlaufId. The receiver constant is ignored.
	 */
	@Override
	public VerlaufFields getByName(final String name) {
		for (VerlaufFields tf : VerlaufFields.values()) {
			if (tf.gtdsName().equals(name)) {
				return tf;
			}
		}
		return null;
	}
	
	/**
	 * Works like getByName but on import names. For example, "FERNMETASTASEN" returns metastasen,
	 * while "METASTASEN" gives null here because that is only its GTDS name.
	 */
	@Override
	public VerlaufFields getByImportName(final String name) {
		for (VerlaufFields tf : VerlaufFields.values()) {
			if (tf.importName().equals(name)) {
				return tf;
			}
		}
		return null;
	}

	/**
	 * Builds a new list on each call, in declaration order. It keeps only constants with a
	 * non-empty label, so ecog and the database block are left out.
	 */
	public static ArrayList<VerlaufFields> valuesToDisplay() {
		final ArrayList<VerlaufFields> list = new ArrayList<>();
		for (final VerlaufFields tf : VerlaufFields.values()) {
			if (!tf.displayName().equals("")) {
				list.add(tf);
			}
		}
		return list;
	}

	/**
	 * Passes each constant's toString, which is its name here, back into
	 * isMelderPortalFormularValidationField, so the valueOf lookup there always succeeds. The
	 * result holds eleven constants, from gesamtbeurteilung through tumortod, in declaration
	 * order.
	 */
	@Override
	public ArrayList<VerlaufFields> valuesToDisplayPortal() {
		final ArrayList<VerlaufFields> list = new ArrayList<>();
		for (final VerlaufFields vf : VerlaufFields.values()) {
			if (vf.isMelderPortalFormularValidationField(vf.toString())) {
				list.add(vf);
			}
		}
		return list;
	}

	/**
	 * Always null, so callers get no table type from this enum.
	 */
	@Override
	public POJO_PORTALTOOLS_TYPE getTableName() {
		return null;
	}

	/**
	 * Same list as valuesToDisplay, rebuilt on each call.
	 */
	@Override
	public ArrayList<VerlaufFields> anzeigeWerte() {
		return valuesToDisplay();
	}

	/**
	 * Expects the constant name, such as "lfdnr", not the column name "LFDNR". Enum.valueOf throws
	 * IllegalArgumentException for an unknown name and NullPointerException for null.
	 */
	@Override
	public boolean isInfoField(String fieldname) {
		final VerlaufFields tf = VerlaufFields.valueOf(fieldname);
		switch (tf) {
		case lfdnr:
			return true;
		case externeVerlaufId:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Matches on constant names but returns false for an unknown name instead of throwing. For
	 * example, "sterbedatum" gives true and "codetyp" gives false.
	 */
	@Override
	public boolean isImportField(String fieldname) {
		for (VerlaufFields tf : VerlaufFields.values()) {
			if (tf.toString().equals(fieldname)) {
				return tf.importName().equals("") ? false : true;
			}
		}
		return false;
	}

	/**
	 * This is the mirror of isImportField: "codetyp" gives true, "sterbedatum" gives false, and an
	 * unknown name gives false.
	 */
	@Override
	public boolean isGTDSField(String fieldname) {
		for (VerlaufFields tf : VerlaufFields.values()) {
			if (tf.toString().equals(fieldname)) {
				return tf.gtdsName().equals("") ? false : true;
			}
		}
		return false;
	}

	@Override
	public boolean isRadioList() {
		return isRadioList;
	}

	/**
	 * Returns null, as getUpdateColumns below does too, so callers must check before iterating.
	 */
	@Override
	public ArrayList<FieldEnumIFace<VerlaufFields>> getPrimaryKey() {
		return null;
	}

	@Override
	public ArrayList<FieldEnumIFace<VerlaufFields>> getUpdateColumns() {
		return null;
	}
	
	@Override
	public Lov getLov() {
		return null;
	}

	/**
	 * getDeclaringClass yields VerlaufFields.class for every constant.
	 */
	@Override
	public Class<VerlaufFields> getEnuClass() {
		return this.getDeclaringClass();
	}

	/**
	 * Marks seven fields as true by constant name: the examination date and its precision, the
	 * local R classification, the residual tumor, and the primary tumor, lymph node and metastasis
	 * status. It has the same valueOf exceptions as isInfoField.
	 */
	@Override
	public boolean isImmer(String fieldname) {
		final VerlaufFields vf = VerlaufFields.valueOf(fieldname);
		switch (vf) {
		case untersDatum:
			return true;
		case untersDatumGenauigkeit:
			return true;
		case rKlassifikationLokal:
			return true;
		case residualtumor:
			return true;
		case primaertumor:
			return true;
		case lymphknoten:
			return true;
		case metastasen:
			return true;
		default:
			return false;
		}
	}
	
	/**
	 * Returns null, while portalValues returns the full constant array.
	 */
	@Override
	public FieldEnumIFace<VerlaufFields>[] getAllValues() {
		return null;
	}

	/**
	 * Exactly the eleven fields listed here form valuesToDisplayPortal. Adding a case here adds
	 * that field to the portal list.
	 */
	@Override
	public boolean isMelderPortalFormularValidationField(String fieldname) {
		final VerlaufFields vf = VerlaufFields.valueOf(fieldname);
		switch (vf) {
		case gesamtbeurteilung:
			return true;
		case untersDatum:
			return true;
		case untersDatumGenauigkeit:
			return true;
		case primaertumor:
			return true;
		case lymphknoten:
			return true;
		case metastasen:
			return true;
		case ecog:
			return true;
		case beurteilung:
			return true;
		case sterbeDatumExakt:
			return true;
		case sterbedatum:
			return true;
		case tumortod:
			return true;
		default:
			return false;
		}
	}

	@Override
	public boolean isCheckBoxList() {
		return false;
	}

	@Override
	public GUI_TYPE getGuiType() {
		return null;
	}

	@Override
	public boolean isPasswort() {
		return false;
	}

	/**
	 * values() returns a fresh array on each call, so changing the result does not affect other
	 * callers.
	 */
	@Override
	public PortalDokumentiFace<VerlaufFields>[] portalValues() {
		return VerlaufFields.values();
	}
	
	/**
	 * Returns null for every column label.
	 */
	@Override
	public VerlaufFields getBeiSpaltenBezeichnung(String spalteBez) {
		return null;
	}

}
