/*
 * Describes every field of a tumor record in three naming schemes: a label for the application's
 * own views, a column name for the GTDS side, a column name in the import file, and a label for
 * the reporting portal. Lookup methods scan all constants in declaration order and match on one of
 * these names. Fixed switch lists classify constants as info fields, always-shown fields or portal
 * validation fields. valuesToDisplayPortal builds its list by feeding each constant's name back
 * into the portal switch. No state is shared beyond the constants' immutable fields.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

/**
 * Each constant passes its five constructor arguments in the order given by the column note below.
 * An empty string in a name slot means the field has no name in that scheme.
 */
public enum TumorFields implements FieldEnumIFace<TumorFields>, PortalDokumentiFace<TumorFields>
{
    // Anzeigename, GTDS-Name, Import-Name, Radioliste, Anzeigename Portal
    therapiebeginn("",                 "THERAPIEBEGINN",             "", false, ""),         
    korrektur("",                      "KORREKTUR",                  "", false, ""),          
    patientAufgeklaer("",              "PATIENT_AUFGEKLAER",         "", true, ""),          
    aufklaerungsdatum("",              "AUFKLAERUNGSDATUM",          "", false, ""),          
    nachsorgezustimmun("",             "NACHSORGEZUSTIMMUN",         "", false, ""),           
    zustimmungsdatum("",               "ZUSTIMMUNGSDATUM",           "", false, ""),        
    betreuungsstatus("",               "BETREUUNGSSTATUS",           "", false, ""),        
    betreuungsdatum("",                "BETREUUNGSDATUM",            "", false, ""),         
    aenderungsdatum("",                "AENDERUNGSDATUM",            "", false, ""),         
    fkVorhandeneDfk("",                "FK_VORHANDENE_DFK",          "", false, ""),       
    fkVorhandeneDlfd("",               "FK_VORHANDENE_DLFD",         "", false, ""),        
    fkVorhandeneDdat("",               "FK_VORHANDENE_DDAT",         "", false, ""),          
    fkNachsorgeschsch("",              "FK_NACHSORGESCHSCH",         "", false, ""),         
    fkAbteilungabteil("",              "FK_ABTEILUNGABTEIL",         "", false, ""),          
    fkBenutzerbenutze("",              "FK_BENUTZERBENUTZE",         "", false, ""),          
    fk0benutzerbenutze("",             "FK0BENUTZERBENUTZE",         "", false, ""),         
    fk1benutzerbenutze("",             "FK1BENUTZERBENUTZE",         "", false, ""),        
    fk2benutzerbenutze("",             "FK2BENUTZERBENUTZE",         "", false, ""),        
    fkNachsorgeArztId("",              "FK_NACHSORGE_ARZT_ID",       "", false, ""),    
    fkNachsorgeAbtId("",               "FK_NACHSORGE_ABT_ID",        "", false, ""),    
    fkArztarztId("",                   "FK_ARZTARZT_ID",             "", false, ""),  
    angehoerigeAufgeklaert("",         "ANGEHOERIGE_AUFGEKLAERT",    "", true ,""), 
    erstellungsdatum("",               "ERSTELLUNGSDATUM",           "", false, ""),
    bogenBezeichnung("",               "BOGEN_BEZEICHNUNG",          "", false, ""),
    icd9("",                           "ICD9",                       "", false, ""),   
    vorgesThCharakter("",              "VORGES_TH_CHARAKTER",        "", false, ""), 
    nachsorgezustimmungsdatum("",      "NACHSORGEZUSTIMMUNGSDATUM",  "", false, ""),
    korrekturDatum("",                 "KORREKTUR_DATUM",            "", false, ""), 
    korrekturBemerkung("",             "KORREKTUR_BEMERKUNG",        "", false, ""), 
    durchfuehrendeAbtId("",            "DURCHFUEHRENDE_ABT_ID",      "", false, ""), 
    durchfuehrendeArztId("",           "DURCHFUEHRENDE_ARZT_ID",     "", false, ""),  
    erstellBenutzer("",                "ERSTELL_BENUTZER",           "", false, ""),
    /**
     * The constants above carry only a GTDS name. From here the import name is filled in, and from
     * topoCode on most constants exist only in the import file, with an empty GTDS name.
     */
    adtgekidElement("Diagnose-Meldung", "",                          "ADTGEKID_ELEMENT", false,""),
    tumorId("GTDS-Tumor-ID",            "TUMOR_ID",                  "TUMOR_ID", false,""),
    externeTumorId("Externe-Tumor-ID",  "",                          "EXTERNE_TUMOR_ID", false,""),
    /**
     * Its import name SUBQUELLE_TEXT is also used by subquelleText.
     * getByImportName("SUBQUELLE_TEXT") therefore returns durchgefuehrtVon, the first of the two
     * in declaration order.
     */
    durchgefuehrtVon("Durchgeführt von","DURCHGEFUEHRT_VON",         "SUBQUELLE_TEXT", false,""),
    patientenId("",                     "",                         "PATIENTEN_ID", false, ""),    
    fkPatientpatId("",                  "FK_PATIENTPAT_ID",         "", false, ""),    
    meldungId("",                       "",                         "MELDUNG_ID", false, ""),    
    /**
     * The nine constants with a non-empty portal label are exactly the ones listed in
     * isMelderPortalFormularValidationField. Adding a label here does not add a field to
     * valuesToDisplayPortal unless that switch is extended too.
     */
    diagnosedatum("Diagnosedatum",      "DIAGNOSEDATUM",            "DIAGNOSEDATUM", false,"Diagnosedatum"),
    diagnosedatumGenauigkeit("Datumsgenauigkeit","DIAGNOSEDATUM_GENAUIGKEIT",
                      "DIAGNOSEDATUM_GENAUIGKEIT", true,"Datumsgenauigkeit"), 
    icd10("ICD-10", "ICD10",                      "ICD",  false,"Primärtumor ICD"),
    diagnosetext("Diagnose","DIAGNOSETEXT",      "DIAGNOSETEXT",  false,""),
    beurteilung("Beurteilung","BEURTEILUNG",      "BEURTEILUNG",  false,"Anmerkung"),
    behandAnl("Tumorausprägung",      "BEHAND_ANL",
                   "TUMORAUSPRAEGUNG",   true,""),
    /**
     * quelle has an empty display name but both a GTDS and an import name. It is left out of
     * valuesToDisplay, yet isGTDSField and isImportField both report true for it.
     */
    quelle("",                  "QUELLE",        "QUELLE",   true,""), 
    kkrEinwilligung("KKR-Einwilligung",
                                "KKR_EINWILLIGUNG","KKR_EINWILLIGUNG", true,""), 
    ausbreitungGenerell("generelle Ausbreitung",
                                "AUSBREITUNG_GENERELL","AUSBREITUNG_GENERELL", true,""),
    erfassAnl("Erfassungsanlass",      "ERFASS_ANL",
                  "ERFASSUNGSANLASS",   true,""),
    erfassungAbgeschl("Erfassung abgeschlossen",
                                "ERFASSUNG_ABGESCHL","ERFASSUNG_ABGESCHL", true,""), 
    aufnahmedatum("",                  "AUFNAHMEDATUM",        
                      "AUFNAHMEDATUM", false,""), 
    codetyp("",                  "CODETYP",        
                      "CODETYP", true,""), 
    arztAnlass("",                  "ARZT_ANLASS",        
                      "ARZTANLASS", true,""), 
    topoCode("",                  "",        
                  "TOPO_CODE", false,"ICD-O Topographie"),     
    topoVersion("",                  "",        
                  "TOPO_VERSION", false,""), 
    topoText("",                  "",        
                  "TOPO_TEXT", false,""), 
    seite("",                  "",        
                  "SEITE", false,"Seitenlokalisation"),  
    diagsichBeste("",                  "",        
                  "DIAGSICH_BESTE", true,"Diagnosesicherung"),  
    ecog("",                  "",        
                  "ECOG", false,"Leistungszustand nach ECOG"),  
    fruehereTumorerkrankungen("",                  "",        
                  "FRUEHERE_TUMORERKRANKUNGEN", false,"Frühere Tumorerkrankungen"),   
    importQuelle("",                  "",        
                  "IMPORT_QUELLE", false,""),  
    erstimportDatum("",                  "",        
                  "ERSTIMPORT_DATUM", false,""), 
    importDatum("",                  "",        
                  "IMPORT_DATUM", false,""), 
    subquelleId("",                  "",        
                  "SUBQUELLE_ID", false,""), 
    subquelleText("",                  "",        
                  "SUBQUELLE_TEXT", false,""), 
    icdVersion("",                  "",        
                  "ICD_VERSION", false,""), 
    mehrling("",                  "",        
                  "MEHRLING", false,""), 
    laengsterBeruf("",                  "",        
                  "LAENGSTER_BERUF", false,""), 
    laengsterKlassi("",                  "",        
                  "LAENGSTER_KLASSI", false,""), 
    jahreLaengster("",                  "",        
                  "JAHRE_LAENGSTER", false,""), 
    letzterBeruf("",                  "",        
                  "LETZTER_BERUF", false,""), 
    letzterKlassi("",                  "",        
                  "LETZTER_KLASSI", false,""), 
    jahreLetzter("",                  "",        
                  "JAHRE_LETZTER", false,""), 
    meldeUnterrichtung("",                  "",        
                  "MELDE_UNTERRICHTUNG", false,""), 
    widerspruch("",                  "",        
                  "WIDERSPRUCH", false,""), 
    ekrMitteilung("",                  "",        
                  "EKR_MITTEILUNG", false,""), 
    mitteilungIntern("",                  "",        
                  "MITTEILUNG_INTERN", false,""), 
    ekrInfodatum("",                  "",        
                  "EKR_INFODATUM", false,""), 
    ekrMtyp("",                  "",        
                  "EKR_MTYP", false,""), 
    erstmeldedatum("",                  "",        
                  "ERSTMELDEDATUM", false,""), 
    exportDatum("",                  "",        
                  "EXPORT_DATUM", false,""), 
    exportDatumTod("",                  "",        
                  "EXPORT_DATUM_TOD", false,""), 
    lebendGeburten("",                  "",        
                  "LEBEND_GEBURTEN", false,""), 
    totGeburten("",                  "",        
                  "TOT_GEBURTEN", false,""), 
    fruehGeburten("",                  "",        
                  "FRUEH_GEBURTEN", false,""), 
    raucherstatus("",                  "",        
                  "RAUCHERSTATUS", false,""), 
    verwandtenKrebsJn("",                  "",        
                  "VERWANDTEN_KREBS_JN", false,""), 
    verwandtenKrebsText("",                  "",        
                  "VERWANDTEN_KREBS_TEXT", false,""), 
    bearbeitungsstatus("",                  "",        
                  "BEARBEITUNGSSTATUS", false,""), 
    externeKonsilterminId("",                  "",        
                  "EXTERNE_KONSILTERMIN_ID", false,""), 
    externeKonsilfallId("",                  "",        
                  "EXTERNE_KONSILFALL_ID", false,""), 
    quellAenderungsdatum("",                  "",        
                  "QUELL_AENDERUNGSDATUM", false,""), 
    paketId("",                  "",        
                  "PAKET_ID", false,""), 
    matchErgebnis("",                  "",        
                  "MATCH_ERGEBNIS", false,""); 
    
    /**
     * An empty string keeps the constant out of valuesToDisplay and therefore out of anzeigeWerte.
     */
    private String displayName;
    /**
     * Empty for all constants except the nine portal validation fields.
     */
    private String displayNamePortal;
    /**
     * An empty value makes isGTDSField return false, and getByName can only reach the constant
     * through an empty argument.
     */
    private String tumorName;               // GTDS
    /**
     * An empty value makes isImportField return false for this constant.
     */
    private String importTumorName;         // Import-Datei
    
    /**
     * The constructor sets this field for every constant, so the initializer is never the final
     * value. True marks fields whose value is picked from a radio list; isCheckBoxList is false
     * for every constant.
     */
    private boolean isRadioList = false;
    
    
    @Override
    public String displayName() 
    {
        return this.displayName;
    }
    

    @Override
    public String gtdsName()
    {
        return this.tumorName;
    }
    

    @Override
    public String importName()
    {
        return this.importTumorName;
    }


    
    

    /**
     * @return the displayNamePortal
     */
    @Override
    public String displayNamePortal()
    {
        return displayNamePortal;
    }



    /**
     * The parameter order differs from the field declaration order: display label, GTDS name,
     * import name, radio flag, portal label. This matches the column note above the constants.
     */
    TumorFields(String displayName, String tumorName, 
                       String importTumorName, boolean isRadioList, String displayNamePortal)
    {
        this.displayName      = displayName;
        this.tumorName        = tumorName;
        this.importTumorName  = importTumorName;
        this.isRadioList      = isRadioList;
        this.displayNamePortal = displayNamePortal;
    }
    


    /**
     * This is an instance method, so the caller needs some constant to call it on. For example,
     * TumorFields.tumorId.getByName("TUMOR_ID") returns tumorId.
     */
    @Override
    public TumorFields getByName(String name)
    {
        // The loop scans all constants in declaration order, and the first match wins. gtdsName is
        // a literal for every constant and never null, so a null argument yields null instead of
        // throwing.
        for (TumorFields tf : TumorFields.values())
            if (tf.gtdsName().equals(name))
                return tf;
        return null;
    }
    

    @Override
    public TumorFields getByImportName(String name)
    {
        // The first match in declaration order wins. For example, "ICD" finds icd10 here, while
        // "ICD10" finds icd10 only through getByName.
        for (TumorFields tf : TumorFields.values())
            if (tf.importName().equals(name))
                return tf;
        return null;
    }
    
    
    /**
     * Each call builds a new list in declaration order. No constant before adtgekidElement has a
     * display label, so the list starts with adtgekidElement, tumorId, externeTumorId,
     * durchgefuehrtVon.
     */
    public static ArrayList<TumorFields> valuesToDisplay()
    {
        ArrayList<TumorFields> list = new ArrayList<>();
        for (TumorFields tf : TumorFields.values())
            if (!tf.displayName().equals(""))
                list.add(tf);
        return list;
    }
    
    @Override
    public ArrayList<TumorFields> valuesToDisplayPortal()
    {
        ArrayList<TumorFields> list = new ArrayList<>();
        // The constant's name is passed via toString, which this enum does not override. valueOf
        // in the called method therefore maps it back to the same constant.
        for (TumorFields tf : TumorFields.values())
            if (tf.isMelderPortalFormularValidationField(tf.toString()))
                list.add(tf);
        return list;
    }


    @Override
    public ArrayList<TumorFields> anzeigeWerte()
    {
        return valuesToDisplay();
    }
    
    @Override
    public boolean isInfoField(String fieldname)
    {
        // valueOf throws IllegalArgumentException for a name that is not a constant, and
        // NullPointerException for null. isImportField and isGTDSField return false in those cases
        // instead. Only the six constants listed below return true; every other constant falls
        // through to false.
        TumorFields tf = TumorFields.valueOf(fieldname);
        switch (tf)
        {
            case adtgekidElement:
            case tumorId:
            case externeTumorId:
            case patientenId:
            case fkPatientpatId:
            case meldungId:
                return true;
 
        } // switch (tf)
        return false;
    }


    @Override
    public boolean isImportField(String fieldname)
    {
        // Matching is on the constant name, not on any of the stored names, and an unknown name
        // returns false rather than throwing. For example, "korrektur" gives false because its
        // import name is empty, and "quelle" gives true.
        for (TumorFields tf : TumorFields.values())
            if (tf.toString().equals(fieldname))
                return !tf.importName().equals("");
        return false;
    }


    @Override
    public boolean isGTDSField(String fieldname)
    {
        // Mirrors isImportField for the GTDS name. For example, "topoCode" gives false and
        // "tumorId" gives true.
        for (TumorFields tf : TumorFields.values())
            if (tf.toString().equals(fieldname))
                return !tf.gtdsName().equals("");
        return false;
    }
    
    @Override
    public boolean isRadioList()
    {
        return this.isRadioList;
    }


    @Override
    public Class<TumorFields> getEnuClass()
    {
        // Returns TumorFields.class for every constant, since no constant declares a body of its
        // own.
        return this.getDeclaringClass();
    }


    @Override
    public boolean isCheckBoxList()
    {
        return false; // nicht möglich
    }


    @Override
    public PortalDokumentiFace<TumorFields>[] portalValues()
    {
        // values() hands back a new array on each call, so changing the returned array does not
        // affect later calls.
        return TumorFields.values();
    }


    @Override
    public boolean isImmer(String fieldname)
    {
        // valueOf behaves here exactly as in isInfoField. This list overlaps the portal list but
        // differs from it: durchgefuehrtVon, diagnosetext and topoText appear only here, while
        // beurteilung, diagsichBeste, ecog and fruehereTumorerkrankungen appear only there.
        TumorFields tf = TumorFields.valueOf(fieldname);
        switch (tf)
        {
            case durchgefuehrtVon:
            case diagnosedatum:
            case diagnosedatumGenauigkeit:
            case icd10:
            case diagnosetext:
            case topoCode:
            case topoText:
            case seite:  
                return true;
 
        } // switch (tf)
        return false;
    }
    
    @Override
    public boolean isMelderPortalFormularValidationField(String fieldname)
    {
        // These nine constants are the ones that carry a portal label. valuesToDisplayPortal
        // relies on this switch, so it returns them in declaration order.
        TumorFields tf = TumorFields.valueOf(fieldname);
        switch (tf)
        {
            case diagnosedatum:
            case diagnosedatumGenauigkeit:
            case icd10:
            case beurteilung:
            case topoCode:
            case seite: 
            case diagsichBeste:
            case ecog: 
            case fruehereTumorerkrankungen: 
                return true;
 
        } // switch (tf)
        return false;
    }

    @Override
    public TumorFields getBeiSpaltenBezeichnung(String spalteBez)
    {
        return null; // nicht implementiert
    }

    @Override
    public POJO_PORTALTOOLS_TYPE getTableName()
    {
        return null;
    }

    @Override
    public FieldEnumIFace<TumorFields>[] getAllValues()
    {
        return null;
    }

    @Override
    public ArrayList<FieldEnumIFace<TumorFields>> getPrimaryKey()
    {
        return null;
    }

    @Override
    public ArrayList<FieldEnumIFace<TumorFields>> getUpdateColumns()
    {
        return null;
    }

    @Override
    public boolean isPasswort()
    {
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
    public TumorFields getE()
    {
        // Returns the constant itself, so code holding only the interface type can get back the
        // concrete enum value.
        return this;
    }

}
