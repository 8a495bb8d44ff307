/*
 * Describes the six fields of a histology free-text record as enum constants, each carrying a
 * display label, a GTDS name, an import name and a radio-list flag. The lookups by GTDS name or
 * import name scan values() and return the first match or null. The is...Field checks take the
 * constant's own name instead. Empty strings mark a missing label or import name, so only
 * histoText is displayed and importable, and only herkunft is a radio list.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum Histologischer_freitextFields implements FieldEnumIFace<Histologischer_freitextFields> {
// @formatter:off

  histoText("ausf&uuml;hrlicher Befundtext", "HISTO_TEXT", "HISTO_BEFUNDTEXT", false),
  herkunft("", "HERKUNFT", "", true),
  fkHistologiedatum("", "FK_HISTOLOGIEDATUM", "", false),
  fkHistologiefkTu("", "FK_HISTOLOGIEFK_TU", "", false),
  fkHistologielfdnr("", "FK_HISTOLOGIELFDNR", "", false),
  fkHistologiefkT0("", "FK_HISTOLOGIEFK_T0", "", false)

  // @formatter:on
  ;
  /**
   * Set once by the constructor; an empty string means the constant has no label, GTDS name or
   * import name respectively.
   */
  private String displayName;
  private String gtdsName;
  private String importName;
  private boolean isRadioList = false;

  @Override
  public String displayName() {
    return displayName;
  }

  @Override
  public String gtdsName() {
    return gtdsName;
  }

  @Override
  public String importName() {
    return importName;
  }

  private Histologischer_freitextFields(String displayName, String gtdsName, String importName, boolean isRadioList) {
    this.displayName = displayName;
    this.gtdsName = gtdsName;
    this.importName = importName;
    this.isRadioList = isRadioList;
  }

  @Override
  public Histologischer_freitextFields getByName(String name) {
    for (Histologischer_freitextFields field: values()) {
      if (field.gtdsName().equals(name))
        return field;
    }
    return null;
  }

  @Override
  public Histologischer_freitextFields getByImportName(String name) {
    for (Histologischer_freitextFields field: values()) {
      if (field.importName().equals(name))
        return field;
    }
    return null;
  }

  /**
   * Builds a new list on each call, keeping constants with a non-empty label; here that is just
   * histoText.
   */
  public static ArrayList<Histologischer_freitextFields> valuesToDisplay() {
    ArrayList<Histologischer_freitextFields> list = new ArrayList<>();
    for (Histologischer_freitextFields field: values()) {
      if (!field.displayName().equals(""))
        list.add(field);
    }
    return list;
  }

  @Override
  public ArrayList<Histologischer_freitextFields> anzeigeWerte() {
    return valuesToDisplay();
  }

  @Override
  public boolean isInfoField(String fieldname) {
    // valueOf expects the constant name and throws IllegalArgumentException for any other string
    // and NullPointerException for null, rather than returning false.
    Histologischer_freitextFields hf = Histologischer_freitextFields.valueOf(fieldname);
    switch (hf) {
      case fkHistologiefkTu:
        return true;

      default:
    }
    return false;
  }



  @Override
  public boolean isImportField(String fieldname) {
    // toString of these constants is the constant name, so fieldname must be for example
    // "histoText"; only that constant has an import name, and unknown names give false.
    for (Histologischer_freitextFields field: values()) {
      if (field.toString().equals(fieldname))
        return !field.importName().equals("");
    }
    return false;
  }

  @Override
  public boolean isGTDSField(String fieldname) {
    // Every constant has a GTDS name, so this is true for each of the six constant names and false
    // for anything else.
    for (Histologischer_freitextFields field: values()) {
      if (field.toString().equals(fieldname))
        return !field.gtdsName().equals("");
    }
    return false;
  }



  @Override
  public boolean isRadioList() {
    return isRadioList;
  }



  @Override
  public Class<Histologischer_freitextFields> getEnuClass() {
    return getDeclaringClass();
  }



  @Override
  public boolean isImmer(String fieldname) {
    return false;
  }



  @Override
  public boolean isMelderPortalFormularValidationField(String fieldname) {
    return false;
  }



  @Override
  public boolean isCheckBoxList() {
    return false;
  }



  @Override
  public PortalDokumentiFace<Histologischer_freitextFields>[] portalValues() {
    return null;
  }



  @Override
  public Histologischer_freitextFields getBeiSpaltenBezeichnung(String spalteBez) {
    return null;
  }



  @Override
  public POJO_PORTALTOOLS_TYPE getTableName() {
    return null;
  }



  @Override
  public FieldEnumIFace<Histologischer_freitextFields>[] getAllValues() {
    return null;
  }



  @Override
  public ArrayList<FieldEnumIFace<Histologischer_freitextFields>> getPrimaryKey() {
    return null;
  }


  @Override
  public ArrayList<FieldEnumIFace<Histologischer_freitextFields>> getUpdateColumns() {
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
  public Histologischer_freitextFields getE() {
    return this;
  }



}
