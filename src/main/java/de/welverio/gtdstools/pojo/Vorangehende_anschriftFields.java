/*
 * Lists the fifteen columns of a previous-address record as enum constants. The private
 * constructor sets each constant's display name, GTDS column name, import name and radio-list flag
 * once. getByName and getByImportName scan values() for a matching mapped name. isImportField and
 * isGTDSField first find a constant by its own Java name, then test whether that mapped name is
 * non-empty. The remaining FieldEnumIFace methods return fixed false or null answers, so this enum
 * supplies no value list, table, GUI type, key columns or update columns.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum Vorangehende_anschriftFields implements FieldEnumIFace<Vorangehende_anschriftFields>
{
   /**
    * Arguments follow the constructor order: display name, GTDS column name, import name,
    * radio-list flag; every constant leaves the display and import names empty and the flag false.
    */
   gueltigBis                ("","GUELTIG_BIS"                ,"",false),
   erstellungsdatum          ("","ERSTELLUNGSDATUM"      ,"",false),
   land                      ("","LAND"                         ,"",false),
   fkPatientpatId            ("","FK_PATIENTPAT_ID"                ,"",false),
   hausnummer                ("","HAUSNUMMER"             ,"",false),
   fkOrtstabelleokz0         ("","FK_ORTSTABELLEOKZ0"    ,"",false),
   fkBenutzerbenutze         ("","FK_BENUTZERBENUTZE"     ,"",false),
   landeskennung             ("","LANDESKENNUNG"     ,"",false),
   strasse                   ("","STRASSE"                       ,"",false),
   bezirk                    ("","BEZIRK"                            ,"",false),
   aenderungsDatum           ("","AENDERUNGS_DATUM" ,"",false),
   plz                       ("","PLZ"                             ,"",false),
   ort                       ("","ORT"                             ,"",false),
   lfdnr                     ("","LFDNR"                           ,"",false),
   gueltigVon                ("","GUELTIG_VON"                   ,"",false);


   private String displayName                ;
   private String VORANGEHENDE_ANSCHRIFTName                ;
   private String importVorangehende_anschriftName;
   private boolean isRadioList = false;

   public String displayName()                {return this.displayName       ;}
   public String gtdsName()                 {return this.VORANGEHENDE_ANSCHRIFTName                 ;}
   public String importName()                 {return this.importVorangehende_anschriftName ;}

   private Vorangehende_anschriftFields(String displayName, String VORANGEHENDE_ANSCHRIFTName, String importVorangehende_anschriftName, boolean isRadioList)
   {
      this.displayName                 = displayName       ;
      this.VORANGEHENDE_ANSCHRIFTName                 = VORANGEHENDE_ANSCHRIFTName        ;
      this.importVorangehende_anschriftName   = importVorangehende_anschriftName;
      this.isRadioList = isRadioList;
   }

   /**
    * Being an instance method, it needs some constant as receiver; it returns the first constant
    * whose GTDS column name equals name, e.g. "PLZ" gives plz, and null when nothing matches,
    * including for a null argument since equals(null) is false.
    */
   public Vorangehende_anschriftFields getByName (String name)
   {
      for (Vorangehende_anschriftFields tf          :Vorangehende_anschriftFields.values())
      {
         if (tf.gtdsName().equals(name)) return tf;
      }
      return null;
   }

   /**
    * Same linear scan but over import names; because no constant has a non-empty import name, any
    * non-empty argument yields null.
    */
   public Vorangehende_anschriftFields getByImportName(String name)
   {
      for (Vorangehende_anschriftFields tf :Vorangehende_anschriftFields.values())
      {
         if (tf.importName().equals(name)) return tf;
      }
      return null;
   }

   /**
    * Builds a new list on each call in declaration order, keeping only constants with a non-empty
    * display name, so giving a constant a display name is what makes it appear here.
    */
   public static ArrayList<Vorangehende_anschriftFields> valuesToDisplay()
   {
      ArrayList<Vorangehende_anschriftFields> list= new ArrayList<Vorangehende_anschriftFields>();
      for (Vorangehende_anschriftFields tf :Vorangehende_anschriftFields.values()) if (!tf.displayName().equals("")) list.add(tf);
      return list;
   }

   public ArrayList<Vorangehende_anschriftFields> anzeigeWerte()
   {
      return Vorangehende_anschriftFields.valuesToDisplay();
   }

   public boolean isPasswort()
   {
      return false;
   }

   @Override
   public Vorangehende_anschriftFields getE()
   {
      return this;
   }

   @Override
   public boolean isInfoField(String fieldname)
   {
      // valueOf expects the Java constant name, not the column name: "plz" resolves, "PLZ" throws
      // IllegalArgumentException and null throws NullPointerException.
      Vorangehende_anschriftFields tf = valueOf(fieldname);
      // Every branch and the fallback return false, so each valid name yields false.
      switch (tf)
      {
         case gueltigBis              : return false;
         case erstellungsdatum        : return false;
         case land                    : return false;
         case fkPatientpatId          : return false;
         case hausnummer              : return false;
         case fkOrtstabelleokz0       : return false;
         case fkBenutzerbenutze       : return false;
         case landeskennung           : return false;
         case strasse                 : return false;
         case bezirk                  : return false;
         case aenderungsDatum         : return false;
         case plz                     : return false;
         case ort                     : return false;
         case lfdnr                   : return false;
         case gueltigVon              : return false;

      }
      return false;
   }
   @Override
   public boolean isImportField(String fieldname)
   {
      for (Vorangehende_anschriftFields tf : Vorangehende_anschriftFields.values())
      {
         // toString is not overridden, so it yields the declared constant name; unknown or null
         // names fall through to false rather than throwing as in isInfoField.
         if (tf.toString().equals(fieldname)) return !tf.importName().equals("");
      }
      return false;
   }
   @Override
   public boolean isGTDSField(String fieldname)
   {
      for (Vorangehende_anschriftFields tf : Vorangehende_anschriftFields.values())
      {
         // Every constant has a non-empty column name, so any declared constant name gives true
         // here.
         if (tf.toString().equals(fieldname)) return !tf.gtdsName().equals("");
      }
      return false;
   }

   public boolean isMelderPortalFormularValidationField(String fieldname){
      return false;
   }

   /**
    * Returns null, so callers must handle the absence of a value list for these fields.
    */
   @Override
   public Lov getLov()
   {
      return null;
   }

   @Override
   public POJO_PORTALTOOLS_TYPE getTableName() {
      return null;
   }

   @Override
   public GUI_TYPE getGuiType() {
      return null;
   }

   /**
    * Reports the constructor flag, which is false for every constant.
    */
   @Override
   public boolean isRadioList() {
      return this.isRadioList;
   }

   /**
    * Returns null rather than a list, so code that iterates key columns must check for null first.
    */
   @Override
   public ArrayList<FieldEnumIFace<Vorangehende_anschriftFields>> getPrimaryKey() {

      return null;
   }

   @Override
   public FieldEnumIFace<Vorangehende_anschriftFields>[] getAllValues() {

      return null;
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
   public ArrayList<FieldEnumIFace<Vorangehende_anschriftFields>> getUpdateColumns() {
      return null;
   }

   @Override
   public PortalDokumentiFace<Vorangehende_anschriftFields>[] portalValues() {
      return null;
   }

   @Override
   public Class<Vorangehende_anschriftFields> getEnuClass() {
      return null;
   }

   @Override
   public Vorangehende_anschriftFields getBeiSpaltenBezeichnung(String spalteBez) {
      return null;
   }

}
