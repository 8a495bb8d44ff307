package de.welverio.gtdstools.enu;

/**
 * Only names, no values: any lookup by name() or valueOf() fails once a constant is renamed.
 */
public enum PropertieNames
{
    //Properties
    odbc_driver,
    gtds_db_host,
    gtds_db_port,
    gtds_db_sid,
    gtds_url_prefix,
    arblist_limit,
    tage,
    datasource,
    xsllpath,
    import_quelle,
    neu,
    logging,
    set_import_values,
    set_patsperre,
    arbl,
    patneu,
    adtgekid_path,
    
    // Global Properties
    is_prop_global,
    
    //Dignose Vorschlagspanel Ja/Nein
    tumor_zuord,
    
    
    
    

    // Seite
    update_arbliste,
    
       
    //Diagnosen Panel Vorkomplett Dynamisch an/aus schalten
    dignose_panel_dynamisch
           
    
}
