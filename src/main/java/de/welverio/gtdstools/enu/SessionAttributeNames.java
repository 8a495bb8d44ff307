/*
 * Declares constants naming session attributes: models, page ids, list providers, filter bundles,
 * eventers, database-operation helpers, factories and login data, grouped by the comments between
 * them. The enum has no fields or methods, so each key is only its name() and ordinal(). Renaming
 * a constant changes the string that valueOf expects, and inserting one shifts the ordinals of all
 * that follow.
 */
package de.welverio.gtdstools.enu;

public enum SessionAttributeNames
{
    // Models
    BENUTZER,
    TEMPBENUTZER,
    PROPNAME,
    PROPNAMELIST,
    PROP,
    // page IDs
    HOMEPAGEID,
    LOGINPAGEID,
    // ListenControllerEventer
    AutoMatchPatientList,
    // DiagnosenProvider
    ArbeitslisteDiagnosenProvider,
    /**
     * The provider and the selection have separate keys, so the list and its chosen entries are
     * addressed independently; the patient pair below follows the same split.
     */
    ArbeitslisteDiagnosenSelected,
    // PatientenProvider
    ArbeitslistePatientenProvider,
    ArbeitslistePatientenSelected,
    //Filterbundle
    ArbeitslistePatientFilterBundle,
    ArbeitslisteDiagnosenFilterBundle,
    //Rueckfrage Filterbundle
    ArbeitslistePatientRueckfrageFilterBundle,
    /**
     * Rueckfrage filter bundles have their own keys, distinct from the plain Arbeitsliste filter
     * bundles above.
     */
    ArbeitslisteDiagnosenRueckfrageFilterBundle,
    //Rueckfragen Restartseite
    RueckfragenDiagnosenProvider,
    RueckfragenPatientenProvider,
    // StatistikPaketeid
    StatistikPaketeProvider,
    // ImportMeldungen
    PathoMeldungenList,
    // PathoFilter
    PathoMeldungenFilterBundle,
    // Pakete
    PaketMeldungenList, 
    DateiTableList,
    PaketMeldungenSelection,
    
    
    // GtdstoolsPatientenlist
    PatientenList,
    
    // PatientenCompareMap
    PatientenCompareMap,
    PatientenCompareRows,
    
    //GtdsPatientenlist
    GTDSPatientenList,
    
    // MedDataComparedList
    MedDataComparedList,
    
    // MedDaTatreemodel
    MedDataTreeModel,
    
    // DocumentCompareList
    DocumentCompareList,
    PatientDocumentCompareList,
    // DocumentForPatientList
    MedDataDocumentsArbeitsliste,
    
    // MedDaten ausgewählte Dokumente
    MedDataFoundMainDoc,
    MedDataFoundSubDoc,
    MedDataSeenMap,
 
    // AutoSuche
    ICD10SucheList,
    TopoSucheList,
    MorphoSucheList,
    OPSSucheList,
    /**
     * LuceneSearch here and LuceneSuche further down are two different constants; enum names
     * compare exactly, so one never stands for the other.
     */
    LuceneSearch,
    // ADTGEKID
    DiagKodierung,
    // Vergütung
    VerguetungenList,
    VergAblehnGrund,
    
    // Meldetool
    MelderBundleList,
    KassenList,
    // Statistkpage
    StatPatientenList, StatDiagnosenList, StatMeldungenList, 
    
    DatenController, 
    // ListenCheckBoxValues
    ListenCheckBoxValue, 
    // SubDokument-Erzeuger
    SubDokCreator, 
    
    // EVENTER
    PatientenMatchEventer,
    DokumentMatchEventer, 
    AutoMatchEventer,
    ListenCollapseEventer,
    CompareControllEventer, 
    /**
     * Each name on a shared line is still its own constant with its own ordinal.
     */
    RefreshEventer, MeldungenEventer, VerguetungEventer,
    PathoEventer, TableEventer, 
    
    // DATABASE OPERATIONS
    Connection,
    /**
     * Every *_DBOperations constant in this group is a separate key.
     */
    AL_DBOperations,
    Init_DBOperations,
    AutoMatch_DBOperations, 
    GtdsListen_DBOperations, 
    InsertMedData_DBOperations, 
    SelectMedData_DBOperations, 
    SelectKernData_DBOperations,
    ZuordMedData_DBOperations, 
    ZusFuehrenMedData_DBOperations, 
    Meldungen_DBOperations, 
    Vergt_DBOperations, 
    PatMatch_DBOperations, 
    Stat_DBOperations, 
    FuerAlle_DBOperations,
    ADTGEKID_DBOperations, 
    PathoMeldungen_DBOperations,
    // Paketimport
    PaketImportUndVorbereitung,
    //Proc Functions Factor
    OracleProcFuncFactory, 
    // DBParameterListe
    SystemweiteParameters,
    //Authenticationcounter Object
    AuthentiCounter,
    // LoginZaehler
    LOGINCOUNTER,
    // Info über User Browser etc.
    CLIENTINFO,
     // RegistKen
    REGISTID, 
    // Formular Klassen
    /*
     * InfoboxFormular Handeln Loesen / Rückfrage erstellen / Filter setzen
     */
    InfoboxFormular, 
    /*
     * FormularElemntFactory verteilt die multiChoiceauswahlen / ermöglicht ein reset von Formularen
     */
    FormularElemntFactory, 
    MeldeanlassModel, 
    /*
     * ValidiererFactory validiert Formulare
     */
    ValidiererFactory, 
    ProtokollFactory, 
    MedikamentFactory, 
    ZielgebietFactory, 
    LeistungstragerFactory, 
    PLZOrtFactory, 
    MeldeFormular, 
    KlassifikationFactory, 
    MeldeZuordnungFactory, 
    TodesursacheFactory, 
    KomplikationFactory, 
    WHONebenwirkungFactory, 
    QualitativerBefundFactory, 
    SystemParameterFactory, 
    Functions, 
    /**
     * TNMFactory and LuceneSuche share a line but are separate constants.
     */
    TNMFactory, LuceneSuche, 
    ListcontrollerEventer,
    NavigationsEventer,
    PatientSucheListe,
    SearchPatient,
    SelectedSearchPatient,
    MemoryDB,
    ModuleLokalisationFactory,
    LOGINERRORMESSAGE,
    
    /**
     * SYSTEMWEITE_PARAMETER and SystemweiteParameters are distinct constants; valueOf matches
     * names exactly, including case and underscores, so each lookup must use the exact spelling.
     */
    SYSTEMWEITE_PARAMETER;
    
}
