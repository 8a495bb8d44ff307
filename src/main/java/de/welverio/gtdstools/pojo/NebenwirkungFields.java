/*
 * Enum constants describe each Nebenwirkung field by a display label, a GTDS column name, an
 * import column name, a radio-list flag and a portal label, all set through the constructor.
 * Lookups scan values() and compare strings, so results follow declaration order and the first
 * match wins. An empty string marks an absent name: an empty display label keeps a field out of
 * the display list, and an empty GTDS or import name marks a field known to only one side.
 * isInfoField and isMelderPortalFormularValidationField go through valueOf, so they need an exact
 * constant name.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum NebenwirkungFields implements FieldEnumIFace<NebenwirkungFields>,
    PortalDokumentiFace<NebenwirkungFields> {

  /**
   * Constants up to fkMedikamentabda have only a GTDS name, so isImportField returns false for
   * them and none of them is displayed.
   */
  fkVorhandeneDlfd("", "FK_VORHANDENE_DLFD", "", false, ""),
  erstellungsdatum("", "ERSTELLUNGSDATUM", "", false, ""),
  fkTeilbestrahllfd("", "FK_TEILBESTRAHLLFD", "", false, ""),
  fkVerlauflfdnr("", "FK_VERLAUFLFDNR", "", false, ""),
  fkZykluszyklusNr("", "FK_ZYKLUSZYKLUS_NR", "", false, ""),
  fkPatientpatId("", "FK_PATIENTPAT_ID", "", false, ""),
  fk0zyklusfkIntern("", "FK0ZYKLUSFK_INTERN", "", false, ""),
  aenderungsdatum("", "AENDERUNGSDATUM", "", false, ""),
  fkBenutzerbenutze("", "FK_BENUTZERBENUTZE", "", false, ""),
  fkWhoNebenwirfk("", "FK_WHO_NEBENWIRFK", "", false, ""),
  fkZyklusfkIntern("", "FK_ZYKLUSFK_INTERN", "", false, ""),
  fkStrahlentherfk("", "FK_STRAHLENTHERFK", "", false, ""),
  fkStrahlentherfk0("", "FK_STRAHLENTHERFK0", "", false, ""),
  ursache("", "URSACHE", "", false, ""),
  fkMedikamentabda("", "FK_MEDIKAMENTABDA", "", false, ""),
  fkInternistisclfd("GTDS-Syst.-ID", "FK_INTERNISTISCLFD",
      "FK_INTERNISTISCLFD", false, ""),
  fkStrahlentherlfd("GTDS-Bestr.-ID", "FK_STRAHLENTHERLFD",
      "FK_STRAHLENTHERLFD", false, ""),
  lfdnr("GTDS-NW-ID", "LFDNR", "LFDNR", false, ""),
  /**
   * The GTDS name is empty and the import name is set, so isGTDSField("externeNwId") is false
   * while isImportField("externeNwId") is true.
   */
  externeNwId(
      "Externe-NW-ID",
      "",
      "EXTERNE_NW_ID",
      false,
      ""),
  datum("Datum", "DATUM", "DATUM", false, ""),
  bis("bis", "BIS", "BIS", false, ""),
  /**
   * The import name GRAD differs from the GTDS name, so getByImportName("GRAD") and
   * getByName("FK_WHO_NEBENWIRGRA") both return this constant.
   */
  fkWhoNebenwirgra("WHO-Grad", "FK_WHO_NEBENWIRGRA", "GRAD", false,
      "WHO-Grad"),
  nwCode("Art", "ART", "NW_CODE", false, "Art"),
  nwAuflage("Auflage", "NW_AUFLAGE", "NW_SYSTEM", false, "Auflage"),
  zusammenhang("Zusammenhang", "ZUSAMMENHANG", "ZUSAMMENHANG", false, ""),
  bemerkung("Bemerkung", "BEMERKUNG", "BEMERKUNG", false,
      "Nebenwirkungen nach CTC"),
  /**
   * From here on only the import name is set, so these fields exist for import alone.
   */
  bearbeitungsstatus("", "", "BEARBEITUNGSSTATUS", false, ""),
  externeKonsilfallId("", "", "EXTERNE_KONSILFALL_ID", false, ""),
  importDatum("", "", "IMPORT_DATUM", false, ""),
  meldungId("", "", "MELDUNG_ID", false, ""),
  erstimportDatum("", "", "ERSTIMPORT_DATUM", false, ""),
  paketId("", "", "PAKET_ID", false, ""),
  externeKonsilterminId("", "", "EXTERNE_KONSILTERMIN_ID", false, ""),
  quellAenderungsdatum("", "", "QUELL_AENDERUNGSDATUM", false, ""),
  externeZyklusId("", "", "EXTERNE_ZYKLUS_ID", false, ""),
  patientenId("", "", "PATIENTEN_ID", false, ""),
  externeBestrId("", "", "EXTERNE_BESTR_ID", false, ""),
  importQuelle("", "", "IMPORT_QUELLE", false, ""),
  externeOpId("", "", "EXTERNE_OP_ID", false, ""),
  externeTeilbestrId("", "", "EXTERNE_TEILBESTR_ID", false, ""),
  externeSystId("", "", "EXTERNE_SYST_ID", false, "");

  private String        displayName;
  private String        displayNamePortal;
  private String        nebenwirkungName;
  private String        importNebenwirkungName;
  /**
   * The initializer is always overwritten by the constructor, and every constant passes false.
   */
  private boolean       isRadioList      = false;

  @Override
public String displayName() {
    return this.displayName;
  }

  @Override
public String gtdsName() {
    return this.nebenwirkungName;
  }

  @Override
public String importName() {
    return this.importNebenwirkungName;
  }

  @Override
public String displayNamePortal() {
    return displayNamePortal;
  }

  /**
   * The argument order (display, GTDS, import, radio flag, portal label) differs from the field
   * order, so new constants must follow this signature.
   */
  private NebenwirkungFields(final String displayName,
      final String nebenwirkungName, final String importNebenwirkungName,
      final boolean isRadioList, final String displayNamePortal) {
    this.displayName = displayName;
    this.nebenwirkungName = nebenwirkungName;
    this.importNebenwirkungName = importNebenwirkungName;
    this.isRadioList = isRadioList;
    this.displayNamePortal = displayNamePortal;
  }

  /**
   * Names repeat across constants when empty, so getByName("") returns externeNwId, the first
   * constant with an empty GTDS name. A null argument matches nothing and yields null.
   */
  @Override
public NebenwirkungFields getByName(final String name) {
    for (final NebenwirkungFields field : NebenwirkungFields.values()) {
      if (field.gtdsName().equals(name)) {
        return field;
      }
    }
    return null;
  }

  /**
   * Likewise getByImportName("") returns fkVorhandeneDlfd, the first constant without an import
   * name.
   */
  @Override
public NebenwirkungFields getByImportName(final String name) {
    for (final NebenwirkungFields field : NebenwirkungFields.values()) {
      if (field.importName().equals(name)) {
        return field;
      }
    }
    return null;
  }

  @Override
public ArrayList<NebenwirkungFields> anzeigeWerte() {
    return NebenwirkungFields.valuesToDisplay();
  }

  /**
   * A new list is built on each call, in declaration order; it starts with fkInternistisclfd and
   * holds only constants with a non-empty display label.
   */
  public static ArrayList<NebenwirkungFields> valuesToDisplay() {
    final ArrayList<NebenwirkungFields> vals = new ArrayList<NebenwirkungFields>();
    for (final NebenwirkungFields field : NebenwirkungFields.values()) {
      if (!field.displayName().equals("")) {
        vals.add(field);
      }
    }
    return vals;
  }

  @Override
public ArrayList<NebenwirkungFields> valuesToDisplayPortal() {
    final ArrayList<NebenwirkungFields> vals = new ArrayList<NebenwirkungFields>();
    for (final NebenwirkungFields field : NebenwirkungFields.values()) {
      // toString() is not overridden, so it yields the constant name that valueOf expects; the
      // result is fkWhoNebenwirgra, nwCode, nwAuflage, bemerkung.
      if (field.isMelderPortalFormularValidationField(field.toString())) {
        vals.add(field);
      }
    }
    return vals;
  }

  @Override
public boolean isInfoField(final String fieldname) {
    // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
    // null, so callers must pass a constant name.
    switch (valueOf(fieldname)) {
      case fkInternistisclfd:
      case fkStrahlentherlfd:
      case lfdnr:
      case externeNwId:
      case nwCode:
        return true;
      default:
        return false;
    }
  }

  @Override
public boolean isImportField(final String fieldname) {
    // Unlike isInfoField, an unknown name here returns false instead of throwing.
    for (final NebenwirkungFields field : NebenwirkungFields.values()) {
      if (field.toString().equals(fieldname)) {
        return !field.importName().equals("");
      }
    }
    return false;
  }

  @Override
public boolean isGTDSField(final String fieldname) {
    for (final NebenwirkungFields field : NebenwirkungFields.values()) {
      if (field.toString().equals(fieldname)) {
        return !field.gtdsName().equals("");
      }
    }
    return false;
  }

  @Override
public boolean isRadioList() {
    return isRadioList;
  }

  @Override
public Class<NebenwirkungFields> getEnuClass() {
    // getDeclaringClass yields the enum type even for a constant with its own body.
    return getDeclaringClass();
  }

  @Override
public boolean isImmer(final String fieldname) {
    return false;
  }

  @Override
public boolean isMelderPortalFormularValidationField(final String fieldname) {
    switch (valueOf(fieldname)) {
      case fkWhoNebenwirgra:
      case nwCode:
      case nwAuflage:
      case bemerkung:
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
public PortalDokumentiFace<NebenwirkungFields>[] portalValues() {
    // values() returns a fresh copy of the constants array on each call, so callers may change it
    // without affecting the enum.
    return NebenwirkungFields.values();
  }

  @Override
public POJO_PORTALTOOLS_TYPE getTableName() {
    return null;
  }

  @Override
public ArrayList<FieldEnumIFace<NebenwirkungFields>> getUpdateColumns() {
    return null;
  }

  @Override
public ArrayList<FieldEnumIFace<NebenwirkungFields>> getPrimaryKey() {
    return null;
  }

  @Override
public FieldEnumIFace<NebenwirkungFields>[] getAllValues() {
    return null;
  }

  @Override
public boolean isPasswort() {
    return false;
  }

  @Override
public NebenwirkungFields getBeiSpaltenBezeichnung(final String spalteBez) {
    return null;
  }

  /**
   * Each constant returns itself, giving interface callers the concrete enum value.
   */
  @Override
public NebenwirkungFields getE() {
    return this;
  }

  @Override
public Lov getLov() {
    return null;
  }

  @Override
public GUI_TYPE getGuiType() {
    return null;
  }
}
