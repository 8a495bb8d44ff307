/*
 * Holds one previous-name row of a patient as a serializable bean: ten data fields with plain
 * getters and setters, plus a Tumor reference set through the constructor or setTumor. Through
 * ImportSubDocumentIFace it reports VORANGEHENDER_NAME as its core table, derives the patient ID
 * from fkPatientpatId and exposes lfdnr as its GTDS ID in string form. Each data field has a
 * same-named constant in Vorangehender_nameFields. The external, package, message, source and
 * document identifiers return null.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

public class Vorangehender_name extends BasePojo<Vorangehender_name> implements Serializable, ImportSubDocumentIFace
{
      /**
       * Fixed serialization version; changing it makes streams written with the old value fail to
       * deserialize.
       */
      private static final long serialVersionUID = 1L;

      private String fkBenutzerbenutze      ;
      private Timestamp gueltigBis             ;
      private String geburtsname            ;
      private Timestamp aenderungsDatum          ;
      private Timestamp erstellungsdatum           ;
      private String name                  ;
      private BigDecimal fkPatientpatId        ;
      private String namenszusatz           ;
      private Timestamp gueltigVon            ;
      private BigDecimal lfdnr                 ;
      private Tumor tumor;

      /**
       * Links the row to its tumor at creation; the no-argument constructor leaves tumor null
       * until setTumor is called.
       */
      public Vorangehender_name(Tumor tumor)
      {
         setTumor(tumor);
      }
      public Vorangehender_name(){};

      @Override
      public Tumor getTumor()
      {
         return tumor;
      }

      @Override
      public void setTumor(Tumor tumor)
      {
         this.tumor=tumor;
      }

      @Override
      public GTDS_KERN_TABELLE getKernTabelleBezeichnung()
      {
         return GTDS_KERN_TABELLE.VORANGEHENDER_NAME;
      }

      @Override
      public int getPatID()
      {
         // intValue narrows the BigDecimal: a fraction is dropped (12.7 gives 12), values beyond
         // the int range keep only their low 32 bits, and a null fkPatientpatId throws
         // NullPointerException.
         return getFkPatientpatId().intValue();
      }

      @Override
      public String getExternePatID()
      {
         return null;
      }

      @Override
      public String getPaketId()
      {
         return null;
      }

      @Override
      public String getMeldungId()
      {
         return null;
      }

      @Override
      public String getImportQuelle()
      {
         return null;
      }

      @Override
      public String getExterneID()
      {
         return null;
      }

      @Override
      public String getGtdsID()
      {
         // BigDecimal.toString renders lfdnr, so after setGtdsID("42") this returns "42"; calling
         // it while lfdnr is null throws NullPointerException.
         return getLfdnr().toString();
      }

      @Override
      public void setGtdsID(String gtdsID)
      {
         // null clears lfdnr; any other string must parse as a BigDecimal, otherwise
         // NumberFormatException is thrown before the setter runs and lfdnr keeps its old value.
         this.setLfdnr(gtdsID==null?null:new BigDecimal(gtdsID));
      }

      @Override
      public String getGTDSDokumentID()
      {
         return null;
      }

      @Override
      public Date getDocDatum()
      {
         return null;
      }

      public String getFkBenutzerbenutze()
      {
         return fkBenutzerbenutze;
      }

      public void setFkBenutzerbenutze(String fkBenutzerbenutze)
      {
         this.fkBenutzerbenutze = fkBenutzerbenutze;
      }

      public Timestamp getGueltigBis()
      {
         return gueltigBis;
      }

      public void setGueltigBis(Timestamp gueltigBis)
      {
         this.gueltigBis = gueltigBis;
      }

      public String getGeburtsname()
      {
         return geburtsname;
      }

      public void setGeburtsname(String geburtsname)
      {
         this.geburtsname = geburtsname;
      }

      public Timestamp getAenderungsDatum()
      {
         return aenderungsDatum;
      }

      public void setAenderungsDatum(Timestamp aenderungsDatum)
      {
         this.aenderungsDatum = aenderungsDatum;
      }

      public Timestamp getErstellungsdatum()
      {
         return erstellungsdatum;
      }

      public void setErstellungsdatum(Timestamp erstellungsdatum)
      {
         this.erstellungsdatum = erstellungsdatum;
      }

      public String getName()
      {
         return name;
      }

      public void setName(String name)
      {
         this.name = name;
      }

      public BigDecimal getFkPatientpatId()
      {
         return fkPatientpatId;
      }

      public void setFkPatientpatId(BigDecimal fkPatientpatId)
      {
         this.fkPatientpatId = fkPatientpatId;
      }

      public String getNamenszusatz()
      {
         return namenszusatz;
      }

      public void setNamenszusatz(String namenszusatz)
      {
         this.namenszusatz = namenszusatz;
      }

      public Timestamp getGueltigVon()
      {
         return gueltigVon;
      }

      public void setGueltigVon(Timestamp gueltigVon)
      {
         this.gueltigVon = gueltigVon;
      }

      public BigDecimal getLfdnr()
      {
         return lfdnr;
      }

      public void setLfdnr(BigDecimal lfdnr)
      {
         this.lfdnr = lfdnr;
      }

      @Override
      public void setGTDSDokumentID(String gtdsDokId)
      {
      }

      @Override
      public String getSfidExtId()
      {
         // Delegates to getExterneID, so it returns null.
         return getExterneID();
      }

      @Override
      public String getSfidGtdsId()
      {
         // Delegates to getGtdsID and so throws the same NullPointerException while lfdnr is
         // unset.
         return getGtdsID();
      }

}
