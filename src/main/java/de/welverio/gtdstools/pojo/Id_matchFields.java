/*
 * Lists the ten properties of Id_match as enum constants, each tied to an upper-case GTDS name. No
 * constant has a display label or an import name, and none is a radio list. Name lookups walk
 * values() and return the first match or null. The is...Field checks take the constant's own name,
 * so nothing here is displayed or importable, while getAllValues hands out every constant.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum Id_matchFields implements FieldEnumIFace<Id_matchFields> {
// @formatter:off

  andereId("", "ANDERE_ID", "", false),
  importObjekt("", "IMPORT_OBJEKT", "", false),
  fkAndereEinrichtungId("", "FK_ANDERE_EINRICHTUNG_ID", "", false),
  erstellungsdatum("", "ERSTELLUNGSDATUM", "", false),
  objekt("", "OBJEKT", "", false),
  erstellBenutzer("", "ERSTELL_BENUTZER", "", false),
  bemerkung("", "BEMERKUNG", "", false),
  aenderungsdatum("", "AENDERUNGSDATUM", "", false),
  aenderBenutzer("", "AENDER_BENUTZER", "", false),
  eigeneId("", "EIGENE_ID", "", false)

  // @formatter:on
  ;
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

  private Id_matchFields(String displayName, String gtdsName, String importName, boolean isRadioList) {
    this.displayName = displayName;
    this.gtdsName = gtdsName;
    this.importName = importName;
    this.isRadioList = isRadioList;
  }


  @Override
  public Id_matchFields getByName(String name) {
    for (Id_matchFields field: values()) {
      if (field.gtdsName().equals(name))
        return field;
    }
    return null;
  }

  @Override
  public Id_matchFields getByImportName(String name) {
    for (Id_matchFields field: values()) {
      if (field.importName().equals(name))
        return field;
    }
    return null;
  }

  /**
   * Returns a new, empty list on each call, since every label is empty.
   */
  public static ArrayList<Id_matchFields> valuesToDisplay() {
    ArrayList<Id_matchFields> list = new ArrayList<>();
    for (Id_matchFields field: values()) {
      if (!field.displayName().equals(""))
        list.add(field);
    }
    return list;
  }

  @Override
  public ArrayList<Id_matchFields> anzeigeWerte() {
    return valuesToDisplay();
  }

  @Override
  public boolean isInfoField(String fieldname) {
    // The switch has no cases, so any valid constant name gives false; valueOf still throws
    // IllegalArgumentException for an unknown name and NullPointerException for null.
    Id_matchFields f = Id_matchFields.valueOf(fieldname);
    switch (f) {
      default:
    }
    return false;
  }



  @Override
  public boolean isImportField(String fieldname) {
    // Always false here: unknown names fall through the loop, and known ones have an empty import
    // name.
    for (Id_matchFields field: Id_matchFields.values()) {
      if (field.toString().equals(fieldname))
        return !field.importName().equals("");
    }
    return false;
  }

  @Override
  public boolean isGTDSField(String fieldname) {
    // True for each of the ten constant names, as all have a GTDS name; GTDS names such as
    // "ANDERE_ID" give false.
    for (Id_matchFields field: Id_matchFields.values()) {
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
  public Class<Id_matchFields> getEnuClass() {
    return Id_matchFields.class;
  }


  @Override
  public FieldEnumIFace<Id_matchFields>[] getAllValues() {
    // values() returns a new array on each call, so callers may change it without affecting the
    // enum.
    return Id_matchFields.values();
  }



  @Override
  public boolean isImmer(String fieldname) {
    return false;
  }



  @Override
  public boolean isCheckBoxList() {
    return false;
  }



  @Override
  public boolean isMelderPortalFormularValidationField(String fieldname) {
    return false;
  }



  @Override
  public PortalDokumentiFace<Id_matchFields>[] portalValues() {
    return null;
  }



  @Override
  public Id_matchFields getBeiSpaltenBezeichnung(String spalteBez) {
    return null;
  }



  @Override
  public POJO_PORTALTOOLS_TYPE getTableName() {
    return null;
  }



  @Override
  public ArrayList<FieldEnumIFace<Id_matchFields>> getPrimaryKey() {
    return null;
  }


  @Override
  public ArrayList<FieldEnumIFace<Id_matchFields>> getUpdateColumns() {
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
  public Id_matchFields getE() {
    return this;
  }



}
