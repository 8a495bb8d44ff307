package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.ImportSubDocumentIFace;
import de.welverio.gtdstools.enu.GTDS_KERN_TABELLE;
import de.welverio.gtdstools.enu.SUBDOCTYPES;

import java.io.Serializable;
import java.util.Date;

/**
 * One sub-operation of an operation, also used as an import sub-document. It is identified in GTDS
 * by the operation number plus lfdnr, and externally by externeOpId plus externeTeilOpId.
 */
public class Teiloperation extends BasePojo<Teiloperation> implements Serializable, ImportSubDocumentIFace {

    private static final long serialVersionUID = 1L;

    /**
     * When this is set and has an op number, getGTDSDokumentID uses that number instead of
     * fkOperationopNum.
     */
    private Operation operation;

    private Integer fkOperationopNum;

    private Integer fkSynonymid;

    private Integer fkKlasseid;

    private Integer fkOperationfkTum;

    private String komplikationenJN;

    private String fkOperationsscauf;

    private Integer fkOperationfkTu0;

    private String fkSynonymquelle;

    private String fkKlassequelle;

    private Integer lfdnr;

    private java.sql.Timestamp opDatum;

    private String bezeichnung;

    private String fkOperationsscsch;

    
    
	private String externeTeilOpId;
	private String bearbeitungsstatus;
	private String externeKonsilfallId;
	private String meldungId;
	private String paketId;
	private String externeKonsilterminId;
	private String version;
	private java.sql.Timestamp quellAenderungsdatum;
	private String patientenId;
	private String importQuelle;
	private String externeOpId;
	private String code;
	private String freitext;
	private Tumor tumor;
	

    /**
     * Binds the tumor up front; getGTDSTumorID prefers its id.
     */
    public Teiloperation(Tumor tumor) {
	setTumor(tumor);

    }

    /**
     * Leaves tumor null. Set it before calling getGTDSTumorID or isGleicherDokument, or they throw
     * NullPointerException.
     */
    public Teiloperation() {

    }

    /**
     * Returns the operation.
     */
    public Operation getOperation() {
	return operation;
    }

    /**
     * Sets the operation.
     * 
     * @param ope
     *            The operation to set
     */
    public void setOperation(Operation ope) {
	operation = ope;
    }

    /**
     * Returns the fk operation opnum.
     */
    public Integer getFkOperationopNum() {
	return fkOperationopNum;
    }

    /**
     * Sets the fk operation opnum.
     * 
     * @param opNummer
     *            The fk operation opnum to set
     */
    public void setFkOperationopNum(Integer opNummer) {
	fkOperationopNum = opNummer;
    }

    /**
     * Returns the fk synonymid.
     */
    public Integer getFkSynonymid() {
	return fkSynonymid;
    }

    /**
     * Sets the fk synonymid.
     * 
     * @param synonymid
     *            The fk synonymid to set
     */
    public void setFkSynonymid(Integer synonymid) {
	fkSynonymid = synonymid;
    }

    /**
     * Returns the fk klasseid.
     */
    public Integer getFkKlasseid() {
	return fkKlasseid;
    }

    /**
     * Sets the fk klasseid.
     * 
     * @param klasseid
     *            The fk klasseid to set
     */
    public void setFkKlasseid(Integer klasseid) {
	fkKlasseid = klasseid;
    }

    /**
     * Returns the fk operationfk tum.
     */
    public Integer getFkOperationfkTum() {
	return fkOperationfkTum;
    }

    /**
     * Sets the fk operationfk tum.
     * 
     * @param fkTum
     *            The fk operationfk tum to set
     */
    public void setFkOperationfkTum(Integer fkTum) {
	fkOperationfkTum = fkTum;
    }

    /**
     * Returns the komplikationen j n.
     */
    public String getKomplikationenJN() {
	return komplikationenJN;
    }

    /**
     * Sets the komplikationen j n.
     * 
     * @param komploJN
     *            The komplikationen j n to set
     */
    public void setKomplikationenJN(String komploJN) {
	this.komplikationenJN = komploJN;
    }

    /**
     * Returns the fk operationsscauf.
     */
    public String getFkOperationsscauf() {
	return fkOperationsscauf;
    }

    /**
     * Sets the fk operationsscauf.
     * 
     * @param opAuf
     *            The fk operationsscauf to set
     */
    public void setFkOperationsscauf(String opAuf) {
	fkOperationsscauf = opAuf;
    }

    /**
     * Returns the fk operationfk tu0.
     */
    public Integer getFkOperationfkTu0() {
	return fkOperationfkTu0;
    }

    /**
     * Sets the fk operationfk tu0.
     * 
     * @param pat_akexNr
     *            The fk operationfk tu0 to set
     */
    public void setFkOperationfkTu0(Integer pat_akexNr) {
	fkOperationfkTu0 = pat_akexNr;
    }

    /**
     * Returns the fk synonymquelle.
     */
    public String getFkSynonymquelle() {
	return fkSynonymquelle;
    }

    /**
     * Sets the fk synonymquelle.
     * 
     * @param fk_synonymquelle
     *            The fk synonymquelle to set
     */
    public void setFkSynonymquelle(String fk_synonymquelle) {
	this.fkSynonymquelle = fk_synonymquelle;
    }

    /**
     * Returns the fk klassequelle.
     */
    public String getFkKlassequelle() {
	return fkKlassequelle;
    }

    /**
     * Sets the fk klassequelle.
     * 
     * @param fk_klassequelle
     *            The fk klassequelle to set
     */
    public void setFkKlassequelle(String fk_klassequelle) {
	this.fkKlassequelle = fk_klassequelle;
    }

    /**
     * Returns the lfdnr.
     */
    public Integer getLfdnr() {
	return lfdnr;
    }

    /**
     * Sets the lfdnr.
     * 
     * @param lfdnr
     *            The lfdnr to set
     */
    public void setLfdnr(Integer lfdnr) {
	this.lfdnr = lfdnr;
    }

    /**
     * Returns the op datum.
     */
    public java.sql.Timestamp getOpDatum() {
	return opDatum;
    }

    /**
     * Sets the op datum.
     * 
     * @param op_datum
     *            The op datum to set
     */
    public void setOpDatum(java.sql.Timestamp op_datum) {
	this.opDatum = op_datum;
    }

    /**
     * Returns the bezeichnung.
     */
    public String getBezeichnung() {
	return bezeichnung;
    }

    /**
     * Sets the bezeichnung.
     * 
     * @param bezeichnung
     *            The bezeichnung to set
     */
    public void setBezeichnung(String bezeichnung) {
	this.bezeichnung = bezeichnung;
    }

    /**
     * Returns the fk operationsscsch.
     */
    public String getFkOperationsscsch() {
	return fkOperationsscsch;
    }

    /**
     * Sets the fk operationsscsch.
     * 
     * @param fkOPS
     *            The fk operationsscsch to set
     */
    public void setFkOperationsscsch(String fkOPS) {
	this.fkOperationsscsch = fkOPS;
    }

    
    //getter/setter für import projekt...
    
      public String getExterneTeilOpId() {
          return externeTeilOpId;
      }
  
      public void setExterneTeilOpId(String teilId) {
          this.externeTeilOpId = teilId;
      }

	public String getBearbeitungsstatus() {
		return bearbeitungsstatus;
	}

	public void setBearbeitungsstatus(String bearbeitungsstatus) {
		this.bearbeitungsstatus = bearbeitungsstatus;
	}

	public String getExterneKonsilfallId() {
		return externeKonsilfallId;
	}

	public void setExterneKonsilfallId(String externeKonsilfallId) {
		this.externeKonsilfallId = externeKonsilfallId;
	}

	@Override
	public String getMeldungId() {
		return meldungId;
	}

	public void setMeldungId(String meldungId) {
		this.meldungId = meldungId;
	}

	@Override
	public String getPaketId() {
		return paketId;
	}

	public void setPaketId(String paketId) {
		this.paketId = paketId;
	}

	public String getExterneKonsilterminId() {
		return externeKonsilterminId;
	}

	public void setExterneKonsilterminId(String externeKonsilterminId) {
		this.externeKonsilterminId = externeKonsilterminId;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public java.sql.Timestamp getQuellAenderungsdatum() {
		return quellAenderungsdatum;
	}

	public void setQuellAenderungsdatum(java.sql.Timestamp quellAenderungsdatum) {
		this.quellAenderungsdatum = quellAenderungsdatum;
	}

	public String getPatientenId() {
		return patientenId;
	}

	public void setPatientenId(String patientenId) {
		this.patientenId = patientenId;
	}

	@Override
	public String getImportQuelle() {
		return importQuelle;
	}

	public void setImportQuelle(String importQuelle) {
		this.importQuelle = importQuelle;
	}

	public String getExterneOpId() {
		return externeOpId;
	}

	public void setExterneOpId(String externeOpId) {
		this.externeOpId = externeOpId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getFreitext() {
		return freitext;
	}

	public void setFreitext(String freitext) {
		this.freitext = freitext;
	}

	@Override
	public SUBDOCTYPES getSubDocTYPE() {
		return SUBDOCTYPES.TEILOPERATION;
	}
	
	@Override
	public GTDS_KERN_TABELLE getKernTabelleBezeichnung() {
    	return GTDS_KERN_TABELLE.TEILOPERATION;
	}

	@Override
	public int getPatID() {
		// Auto-unboxing: throws NullPointerException while fkOperationfkTu0 is unset.
		return getFkOperationfkTu0();
	}
	
	@Override
	public String getExternePatID() {
		return getPatientenId();
	}
	
	
	@Override
	public String getExterneID() {
		return getExterneTeilOpId();
	}

	@Override
	public String getGtdsID() {
		// The GTDS id is lfdnr as text, for example 3 gives "3". It is null while lfdnr is unset.
		return getLfdnr()!=null?getLfdnr().toString():null;
	}
	
	@Override
	public void setGtdsID(String gtdsID) {
		// A null id clears lfdnr. A non-numeric id throws NumberFormatException.
		setLfdnr(gtdsID==null?null:new Integer(gtdsID));
	}

	@Override
	public String getGTDSTumorID() {
		// The linked tumor's id wins. Only when there is no tumor or its id is null does this fall
		// back to fkOperationfkTum (for example 12 gives "12"), and otherwise it returns null.
		return getTumor()!=null&&getTumor().getTumorId()!=null?getTumor().getTumorId():(getFkOperationfkTum()!=null?getFkOperationfkTum().toString():null);
	}

	@Override
	public String getGTDSDokumentID() {
		// Falls back to the stored foreign key when no operation is linked or the linked one has
		// no number yet.
		if (getOperation() == null || getOperation().getOpNummer() == null) {
			return getFkOperationopNum()!=null?getFkOperationopNum().toString():null;
		}
		// Reached only when operation and its op number are both non-null.
		return getOperation()==null?null:getOperation().getOpNummer().toString();
	}
	@Override
    public void setGTDSDokumentID(String gtdsDokId) {
	   // Parses into fkOperationopNum only. A linked operation with a number still takes
	   // precedence on read. Null or non-numeric text throws NumberFormatException.
	   setFkOperationopNum(new Integer(gtdsDokId));
   }
	
	@Override
	public Date getDocDatum() {
		// Converts to a plain java.util.Date with the same epoch milliseconds. Returns null when
		// no date is set.
		return getOpDatum()!=null?new Date(getOpDatum().getTime()):null;
	}

	@Override
	public String getSfidExtId() {
		// Plain concatenation, so a null part appears as "null". For example, op "17" and sub-op
		// "3" give "17#3", and a missing sub-op gives "17#null".
		return getExterneOpId()+"#"+getExterneTeilOpId();
	}

	@Override
	public String getSfidGtdsId() {
		// Same shape from the GTDS keys. For example, op number 42 and lfdnr 2 give "42#2".
		return getFkOperationopNum()+"#"+getLfdnr();
	}

	@Override
	public boolean isGleicherDokument(BasePojo<?> andererDokument) {
		// Both documents must share the tumor id and the document id. Throws NullPointerException
		// if this side's ids are null or the other document has no tumor.
		if (getGTDSTumorID().equals(andererDokument.getTumor().getTumorId()) && getGTDSDokumentID().equals(andererDokument.getGTDSDokumentID())) {
			return true;
		}
		return false;
	}

	@Override
	public Tumor getTumor() {
		return this.tumor;
	}
	@Override
	public void setTumor(Tumor tumor) {
		this.tumor = tumor;
	}
	
}
