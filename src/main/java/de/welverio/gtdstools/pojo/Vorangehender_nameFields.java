/*
 * Lists the ten columns of a previous-name record as enum constants whose names match the fields
 * of Vorangehender_name. Each constant is mapped to a GTDS column name, with empty display and
 * import names and a false radio-list flag. getByName and getByImportName search values() by
 * mapped name. isImportField and isGTDSField find a constant by its Java name and check that the
 * mapped name is non-empty. isInfoField resolves through valueOf and therefore throws on unknown
 * names, unlike the loop-based checks; the other interface methods return false or null.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

public enum Vorangehender_nameFields implements FieldEnumIFace<Vorangehender_nameFields>
{
   fkBenutzerbenutze               ("","FK_BENUTZERBENUTZE"                ,"",false),
   gueltigBis                      ("","GUELTIG_BIS"                ,"",false),
   geburtsname                     ("","GEBURTSNAME"                ,"",false),
   aenderungsDatum                 ("","AENDERUNGS_DATUM"   ,"",false),
   erstellungsdatum                ("","ERSTELLUNGSDATUM"      ,"",false),
   /**
    * The Java name is name and the column is NAME: getByName("NAME") returns this constant,
    * whereas isInfoField("NAME") throws because valueOf wants "name".
    */
   name                            ("","NAME"                             ,"",false),
   fkPatientpatId                  ("","FK_PATIENTPAT_ID"                ,"",false),
   namenszusatz                    ("","NAMENSZUSATZ"               ,"",false),
   gueltigVon                      ("","GUELTIG_VON"                ,"",false),
   lfdnr                           ("","LFDNR"                               ,"",false);


   private String displayName                ;
   private String VORANGEHENDER_NAMEName                ;
   private String importVorangehender_nameName                ;
   private boolean isRadioList = false;

   public String displayName()                {return this.displayName       ;}
   public String gtdsName()                 {return this.VORANGEHENDER_NAMEName                 ;}
   public String importName()                 {return this.importVorangehender_nameName ;}

   private Vorangehender_nameFields(String displayName, String VORANGEHENDER_NAMEName, String importVorangehender_nameName, boolean isRadioList)
   {
      this.displayName                 = displayName       ;
      this.VORANGEHENDER_NAMEName                 = VORANGEHENDER_NAMEName        ;
      this.importVorangehender_nameName   = importVorangehender_nameName;
      this.isRadioList = isRadioList;
   }

   /**
    * Linear search by GTDS column name, called on any constant; returns null on no match, and a
    * null argument never matches because equals(null) is false.
    */
   public Vorangehender_nameFields getByName (String name)
   {
      for (Vorangehender_nameFields tf          :Vorangehender_nameFields.values())
      {
         if (tf.gtdsName().equals(name)) return tf;
      }
      return null;
   }

   /**
    * Searches import names; as every constant has an empty one, a non-empty argument always
    * returns null.
    */
   public Vorangehender_nameFields getByImportName(String name)
   {
      for (Vorangehender_nameFields tf :Vorangehender_nameFields.values())
      {
         if (tf.importName().equals(name)) return tf;
      }
      return null;
   }

   /**
    * A fresh list per call, in declaration order, containing only constants whose display name is
    * non-empty.
    */
   public static ArrayList<Vorangehender_nameFields> valuesToDisplay()
   {
      ArrayList<Vorangehender_nameFields> list= new ArrayList<Vorangehender_nameFields>();
      for (Vorangehender_nameFields tf :Vorangehender_nameFields.values()) if (!tf.displayName().equals("")) list.add(tf);
      return list;
   }

   public ArrayList<Vorangehender_nameFields> anzeigeWerte()
   {
      return Vorangehender_nameFields.valuesToDisplay();
   }

   public boolean isPasswort()
   {
      return false;
   }

   @Override
   public Vorangehender_nameFields getE()
   {
      return this;
   }

   @Override
   public boolean isInfoField(String fieldname)
   {
      // Enum.valueOf throws IllegalArgumentException for a name that is not a declared constant
      // and NullPointerException for null, so callers must pass exact Java constant names.
      Vorangehender_nameFields tf = valueOf(fieldname);
      // All branches and the trailing return give false, so a valid name never counts as an info
      // field.
      switch (tf)
      {
         case fkBenutzerbenutze : return false;
         case gueltigBis        : return false;
         case geburtsname       : return false;
         case aenderungsDatum   : return false;
         case erstellungsdatum  : return false;
         case name              : return false;
         case fkPatientpatId    : return false;
         case namenszusatz      : return false;
         case gueltigVon        : return false;
         case lfdnr             : return false;

      }
      return false;
   }
   @Override
   public boolean isImportField(String fieldname)
   {
      for (Vorangehender_nameFields tf : Vorangehender_nameFields.values())
      {
         // Matches on toString, which here is the declared constant name; a missing or null name
         // returns false instead of throwing.
         if (tf.toString().equals(fieldname)) return !tf.importName().equals("");
      }
      return false;
   }
   @Override
   public boolean isGTDSField(String fieldname)
   {
      for (Vorangehender_nameFields tf : Vorangehender_nameFields.values())
      {
         // Each constant carries a non-empty column name, so every declared name returns true.
         if (tf.toString().equals(fieldname)) return !tf.gtdsName().equals("");
      }
      return false;
   }

   public boolean isMelderPortalFormularValidationField(String fieldname){
      return false;
   }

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
    * Returns the flag given to the constructor, false for all ten constants.
    */
   @Override
   public boolean isRadioList() {
      return this.isRadioList;
   }

   /**
    * Returns null, so callers needing key columns must check for null before iterating.
    */
   @Override
   public ArrayList<FieldEnumIFace<Vorangehender_nameFields>> getPrimaryKey() {

      return null;
   }

   @Override
   public FieldEnumIFace<Vorangehender_nameFields>[] getAllValues() {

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
   public ArrayList<FieldEnumIFace<Vorangehender_nameFields>> getUpdateColumns() {
      return null;
   }

   @Override
   public PortalDokumentiFace<Vorangehender_nameFields>[] portalValues() {
      return null;
   }

   /**
    * Returns null instead of the class object, so callers cannot obtain
    * Vorangehender_nameFields.class through this method.
    */
   @Override
   public Class<Vorangehender_nameFields> getEnuClass() {
      return null;
   }

   @Override
   public Vorangehender_nameFields getBeiSpaltenBezeichnung(String spalteBez) {
      return null;
   }

}
