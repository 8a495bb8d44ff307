/*
 * Describes each Zielgebiet field once: its display label, GTDS column name, import column name,
 * radio-list flag and portal label, where an empty string means the field has no such name.
 * Lookups scan the constants in declaration order and return the first match, so that order
 * decides ties. Display and portal lists are built by filtering the same constants, and the
 * validation and info checks are fixed switch statements over constant names. Several interface
 * members return null or false because this enum supplies no values for them.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum ZielgebietFields implements FieldEnumIFace<ZielgebietFields>, PortalDokumentiFace<ZielgebietFields>
{
  // displayName, gtdsName, importName, isRadioList, displayNamePortal
  fkZielgebietSauf(         "", "FK_ZIELGEBIET_SAUF","",false,""),      
  fkStrahlentherfk(         "", "FK_STRAHLENTHERFK","",false,""),        
  fkStrahlentherfk1(        "", "FK_STRAHLENTHERFK1","",false,""),        
  fkStrahlentherfk0(        "", "FK_STRAHLENTHERFK0","",false,""),        
  /**
   * The six constants from here to seite are the only ones with a display label, so
   * valuesToDisplay returns exactly these, in this order.
   */
  fkStrahlentherlfd(        "GTDS-Dokument-ID", "FK_STRAHLENTHERLFD", "FK_STRAHLENTHERLFD", false,""),        
  lfdnr(                    "GTDS-Zielgebiet-ID","LFDNR","LFDNR", false,""),
  /**
   * Has an import name but no GTDS name, so isGTDSField reports false for it while isImportField
   * reports true.
   */
  externeZielgebietId(      "Externe-Zielgebiet-ID", "", "EXTERNE_ZIELGEBIET_ID", false, ""),
  /**
   * Its import name equals the GTDS name of zielgebiet below: getByImportName("ZIELGEBIET") yields
   * fkZielgebietSzie, while getByName("ZIELGEBIET") yields zielgebiet.
   */
  fkZielgebietSzie(         "Zielgebiet-Schl.", "FK_ZIELGEBIET_SZIE","ZIELGEBIET", false,""),          
  zielgebiet(               "Zielgebiet", "ZIELGEBIET", "FREITEXT", false, "Zielgebiet"),          
  /**
   * The only constant flagged as a radio list.
   */
  seite(                    "Seite", "SEITE", "SEITE", true, "Seite"),                  
  // Importfelder ........................................................................
  bearbeitungsstatus(       "", "", "BEARBEITUNGSSTATUS", false,""),   
  externeKonsilfallId(      "", "", "EXTERNE_KONSILFALL_ID", false,""), 
  meldungId(                "", "", "MELDUNG_ID", false,""), 
  paketId(                  "", "", "PAKET_ID", false,""), 
  externeKonsilterminId(    "", "", "EXTERNE_KONSILTERMIN_ID", false,""), 
  zielgebietVersion(        "", "", "ZIELGEBIET_VERSION", false,""), 
  quellAenderungsdatum(     "", "", "QUELL_AENDERUNGSDATUM", false, ""),
  patientenId(              "", "", "PATIENTEN_ID", false,""),
  externeBestrId(           "", "", "EXTERNE_BESTR_ID", false,""),
  importQuelle(             "", "", "IMPORT_QUELLE", false,""),
  externeTeilbestrId(       "", "", "EXTERNE_TEILBESTR_ID", false,""),             

  ;
  
  private String displayName;
  private String displayNamePortal;
  /**
   * Holds the GTDS column name that gtdsName returns.
   */
  private String zielgebietName;
  private String importZielgebietName;
  private boolean isRadioList = false;
  
  @Override
  public String displayName()
  {
    return displayName;
  }
  
  @Override
  public String gtdsName()
  {
    return zielgebietName;
  }
  
  @Override
  public String importName()
  {
    return importZielgebietName;
  }

  @Override
  public String displayNamePortal()
  {
    return displayNamePortal;
  }
  
  private ZielgebietFields(String displayName, String zielgebietName, String importZielgebietName, boolean isRadioList, String displayNamePortal)
  {
    this.displayName = displayName;
    this.zielgebietName = zielgebietName;
    this.importZielgebietName = importZielgebietName;
    this.isRadioList = isRadioList;
    this.displayNamePortal = displayNamePortal;
  }

  /**
   * Matches on the GTDS column name and returns the first hit in declaration order, or null if
   * none matches. An empty name matches externeZielgebietId, the first constant without a GTDS
   * name.
   */
  @Override
  public ZielgebietFields getByName(String name)
  {
    for (ZielgebietFields tf : ZielgebietFields.values())
      if (tf.gtdsName().equals(name))
        return tf;
    return null;
  }
  
  /**
   * Same scan on the import name; an empty name returns fkZielgebietSauf, the first constant
   * without one.
   */
  @Override
  public ZielgebietFields getByImportName(String name)
  {
    for (ZielgebietFields tf : ZielgebietFields.values())
      if (tf.importName().equals(name))
        return tf;
    return null;
  }
  
  /**
   * Keeps the constants whose display label is non-empty; each call builds a new list.
   */
  public static ArrayList<ZielgebietFields> valuesToDisplay()
  {
    ArrayList<ZielgebietFields> list = new ArrayList<ZielgebietFields>();
    for (ZielgebietFields dv : ZielgebietFields.values())
    {
      if (!dv.displayName().equals(""))
        list.add(dv);
    }
    return list;
  }
  
  /**
   * Passes each constant's name to the portal validation switch, so only zielgebiet and seite are
   * kept.
   */
  @Override
  public ArrayList<ZielgebietFields> valuesToDisplayPortal()
  {
    ArrayList<ZielgebietFields> list = new ArrayList<ZielgebietFields>();
    for (ZielgebietFields dv : ZielgebietFields.values())
      if (dv.isMelderPortalFormularValidationField(dv.toString()))
        list.add(dv);
    return list;
  }

  @Override
  public ArrayList<ZielgebietFields> anzeigeWerte()
  {
    return valuesToDisplay();
  }
  
  /**
   * valueOf needs an exact constant name, and an unknown name throws IllegalArgumentException;
   * isImportField and isGTDSField return false instead.
   */
  @Override
  public boolean isInfoField(String fieldname)
  {
    ZielgebietFields tf = ZielgebietFields.valueOf(fieldname);
    switch (tf)
    {
      case fkStrahlentherlfd:
        return true;
      case lfdnr:
        return true;
      case externeZielgebietId:
        return true;
      default:
        return false;
    }
  }
  
  /**
   * Example: quellAenderungsdatum gives true, fkZielgebietSauf gives false, and an unknown name
   * gives false.
   */
  @Override
  public boolean isImportField(String fieldname)
  {
    for (ZielgebietFields tf : ZielgebietFields.values())
      if (tf.toString().equals(fieldname))
        return !tf.importName().equals("");
    return false;
  }
  
  @Override
  public boolean isGTDSField(String fieldname)
  {
    for (ZielgebietFields tf : ZielgebietFields.values())
      if (tf.toString().equals(fieldname))
        return !tf.gtdsName().equals("");
    return false;
  }
  
  @Override
  public boolean isRadioList()
  {
    return isRadioList;
  }

  @Override
  public Class<ZielgebietFields> getEnuClass()
  {
      return ZielgebietFields.class;
  }
  
  /**
   * Same two constants as the portal validation check; valueOf throws on unknown names.
   */
  @Override
  public boolean isImmer(String fieldname)
  {
    ZielgebietFields pf = ZielgebietFields.valueOf(fieldname);
    switch (pf)
    {
      case zielgebiet:
        return true;
      case seite:
        return true;
      default:
        return false;
    }
  }
  
  
  @Override       // Portal
  public boolean isMelderPortalFormularValidationField(String fieldname)
  {
    ZielgebietFields zf = ZielgebietFields.valueOf(fieldname);
    switch (zf)
    {
      case zielgebiet:
        return true;
      case seite:
        return true;
      default:
        return false;
    }
  }

  @Override
  public boolean isCheckBoxList()
  {
    return false;
  }

  /**
   * Returns a fresh array of all 21 constants, including those without a portal label.
   */
  @Override
  public PortalDokumentiFace<ZielgebietFields>[] portalValues()
  {
    return ZielgebietFields.values();
  }

  @Override
  public ZielgebietFields getBeiSpaltenBezeichnung(String spalteBez)
  {
    return null;
  }

  @Override
  public POJO_PORTALTOOLS_TYPE getTableName()
  {
    return null;
  }

  @Override
  public FieldEnumIFace<ZielgebietFields>[] getAllValues()
  {
    return null;
  }

  @Override
  public ArrayList<FieldEnumIFace<ZielgebietFields>> getPrimaryKey()
  {
    return null;
  }

  @Override
  public ArrayList<FieldEnumIFace<ZielgebietFields>> getUpdateColumns()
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

  /**
   * Lets generic code reach the concrete constant through the interface.
   */
  @Override
  public ZielgebietFields getE()
  {
    return this;
  }
}
