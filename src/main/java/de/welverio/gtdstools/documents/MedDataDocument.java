/*
 * Collects every bundle documented for one case: a single DiagnoseBundle plus lists of operation,
 * radiation, systemic therapy, follow-up, conference, closing and VIP histo bundles, together with
 * the Meldung and a closed flag. getAllBundles rebuilds one flat list from these, and
 * setDurchgefuehrtVon and isDurchgefuehrtVonZuSetzen walk that list through each bundle's main
 * record. getDokDatum derives the documentation date and, as a side effect, sorts the follow-up
 * lists in place, so the bundle order seen afterwards is by date. The DiagnoseBundle must be set
 * before any of these three paths run.
 */
package de.welverio.gtdstools.documents;

import de.welverio.gtdstools.pojo.Meldung;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class MedDataDocument implements Serializable {

    private static final long serialVersionUID = 1L;
    private Meldung meldung;
    private DiagnoseBundle diagnoseBundle;
    private ArrayList<OperationBundle> operationBundleList;
    private ArrayList<BestrahlungBundle> bestrahlungBundleList;
    private ArrayList<SysTherapieBundle> sysTherapieBundleList;

    private ArrayList<VerlaufBundle> verlaufBundleList;
    private ArrayList<KonferenzBundle> konferenzBundleList;
    private ArrayList<AbschlussBundle> abschlussBundlesList;
    private ArrayList<VipHistoBundle> vipHistoBundlesList;

    /**
     * A reused buffer filled by getAllBundles; it keeps no meaning of its own between calls.
     */
    private ArrayList<DocumentBundle> allBundles;

    private boolean isAbgeschlossen = false;
    /**
     * Holds the last result of getDokDatum; a later call that finds nothing to assign returns this
     * old value instead of null.
     */
    private Date dokDatum;

    public MedDataDocument() {
	operationBundleList = new ArrayList<OperationBundle>();
	bestrahlungBundleList = new ArrayList<BestrahlungBundle>();
	sysTherapieBundleList = new ArrayList<SysTherapieBundle>();
	verlaufBundleList = new ArrayList<VerlaufBundle>();
	konferenzBundleList = new ArrayList<KonferenzBundle>();
	abschlussBundlesList = new ArrayList<AbschlussBundle>();
	vipHistoBundlesList = new ArrayList<VipHistoBundle>();
	allBundles = new ArrayList<DocumentBundle>();
	dokDatum = null;
    }

    public ArrayList<DocumentBundle> getAllBundles() {
	// Clearing first stops repeated calls from piling up duplicates; callers get this same list
	// instance, so a list kept from an earlier call changes when this runs again.
	allBundles.clear();

	// Added even when null, so the list always has at least one element, with the diagnosis first
	// and the typed lists after it in declaration order.
	allBundles.add(this.diagnoseBundle);
	allBundles.addAll(this.getOperationBundleList());
	allBundles.addAll(this.getBestrahlungBundleList());
	allBundles.addAll(this.getSysTherapieBundleList());
	allBundles.addAll(this.getVerlaufBundleList());
	allBundles.addAll(this.getKonferenzBundleList());
	allBundles.addAll(this.getAbschlussBundlesList());
	allBundles.addAll(this.getVipHistoBundlesList());
	return allBundles;
    }

    public ArrayList<OperationBundle> getOperationBundleList() {
	return operationBundleList;
    }

    public ArrayList<BestrahlungBundle> getBestrahlungBundleList() {
	return bestrahlungBundleList;
    }

    public ArrayList<SysTherapieBundle> getSysTherapieBundleList() {
	return sysTherapieBundleList;
    }

    public ArrayList<VerlaufBundle> getVerlaufBundleList() {
	return verlaufBundleList;
    }

    public ArrayList<KonferenzBundle> getKonferenzBundleList() {
	return konferenzBundleList;
    }


    public DiagnoseBundle getDiagnoseBundle() {
	return diagnoseBundle;
    }

    public void setDiagnoseBundle(DiagnoseBundle diagnoseBundle) {
	this.diagnoseBundle = diagnoseBundle;
    }

    /**
     * Das Dokumentationsdatum ist bei reinen Diagnosen das Diagnosedatum,
     * sonst das kleinste Datum des zuletzt gepruefte Folgebundle-Typs, der
     * Eintraege enthaelt (OP, Bestrahlung, Systemtherapie, Verlauf,
     * Konferenz, Abschluss). Die Bundle-Listen werden dabei nach Datum
     * sortiert.
     *
     * @return Dokumentationsdatum
     */
    public Date getDokDatum() {
	// Requires a DiagnoseBundle; with no Tumor every branch is skipped and the value cached from
	// an earlier call, or null, is returned.
	if (this.diagnoseBundle.getTumor() != null) {
	    // equals is called on the element value, so that value must not be null; any value other
	    // than Diagnose falls through to the follow-up lists.
	    if (this.diagnoseBundle.getTumor().getAdtgekidElement()
		    .equals("Diagnose")) {
		// nur Diagnose
		dokDatum = diagnoseBundle.getTumor().getDiagnosedatum();
	    } else {
		// ansonsten einen der Folgebundles
		if (operationBundleList.size() > 0) {
		    // Each block below overwrites dokDatum, so the last non-empty list wins: with one
		    // operation and one Verlauf entry, the Verlauf's earliest date is returned, not the
		    // operation's.
		    Collections.sort(operationBundleList,
			    new Comparator<OperationBundle>() {
				public int compare(OperationBundle opb1,
					OperationBundle opb2) {
				    // Two dated entries compare chronologically, and an undated entry sorts before
				    // any dated one; so if any operation lacks a date, index 0 is undated and
				    // dokDatum becomes null.
				    if (opb1.getOperation().getOpDatum() != null
					    && opb2.getOperation().getOpDatum() != null)
					return opb1.getOperation().getOpDatum()
						.compareTo(
							opb2.getOperation()
								.getOpDatum());
				    else if (opb1.getOperation().getOpDatum() != null
					    && opb2.getOperation().getOpDatum() == null)
					return 1;
				    else if (opb1.getOperation().getOpDatum() == null
					    && opb2.getOperation().getOpDatum() != null)
					return -1;
				    else
					return 0;
				}
			    });
		    // After sorting, index 0 is the earliest operation: for dates d2 and d1 with d1
		    // earlier, this yields d1.
		    dokDatum = operationBundleList.get(0).getOperation()
			    .getOpDatum();
		}
		if (bestrahlungBundleList.size() > 0) {
		    Collections.sort(bestrahlungBundleList,
			    new Comparator<BestrahlungBundle>() {
				public int compare(BestrahlungBundle bb1,
					BestrahlungBundle bb2) {
				    if (bb1.getBestrahlung().getDatum() != null
					    && bb2.getBestrahlung().getDatum() != null)
					return bb1.getBestrahlung().getDatum()
						.compareTo(
							bb2.getBestrahlung()
								.getDatum());
				    else if (bb1.getBestrahlung().getDatum() != null
					    && bb2.getBestrahlung().getDatum() == null)
					return 1;
				    else if (bb1.getBestrahlung().getDatum() == null
					    && bb2.getBestrahlung().getDatum() != null)
					return -1;
				    else
					return 0;
				}
			    });
		    dokDatum = bestrahlungBundleList.get(0).getBestrahlung()
			    .getDatum();
		}
		if (sysTherapieBundleList.size() > 0) {
		    Collections.sort(sysTherapieBundleList,
			    new Comparator<SysTherapieBundle>() {
				public int compare(SysTherapieBundle stb1,
					SysTherapieBundle stb2) {

				    // A therapy's sort date is its Datum, else Beginn, else Ende; an entry with
				    // none of these counts as undated and sorts first.
				    Date t1 = null;
				    if (stb1.getSystherapie().getDatum() != null)
					t1 = stb1.getSystherapie().getDatum();
				    else if (stb1.getSystherapie().getBeginn() != null)
					t1 = stb1.getSystherapie().getBeginn();
				    else if (stb1.getSystherapie().getEnde() != null)
					t1 = stb1.getSystherapie().getEnde();

				    Date t2 = null;
				    if (stb2.getSystherapie().getDatum() != null)
					t2 = stb2.getSystherapie().getDatum();
				    else if (stb2.getSystherapie().getBeginn() != null)
					t2 = stb2.getSystherapie().getBeginn();
				    else if (stb2.getSystherapie().getEnde() != null)
					t2 = stb2.getSystherapie().getEnde();

				    if (t1 != null && t2 != null)
					return t1.compareTo(t2);
				    else if (t1 != null && t2 == null)
					return 1;
				    else if (t1 == null && t2 != null)
					return -1;
				    else
					return 0;
				}
			    });
		    // The same fallback order picks the value for the first entry; if it has none of the
		    // three dates, dokDatum keeps whatever the earlier lists set.
		    if (sysTherapieBundleList.get(0).getSystherapie().getDatum() != null)
			dokDatum = sysTherapieBundleList.get(0).getSystherapie()
				.getDatum();
		    else if (sysTherapieBundleList.get(0).getSystherapie()
			    .getBeginn() != null)
			dokDatum = sysTherapieBundleList.get(0).getSystherapie()
				.getBeginn();
		    else if (sysTherapieBundleList.get(0).getSystherapie().getEnde() != null)
			dokDatum = sysTherapieBundleList.get(0).getSystherapie()
				.getEnde();
		}
		if (verlaufBundleList.size() > 0) {
		    Collections.sort(verlaufBundleList,
			    new Comparator<VerlaufBundle>() {
				public int compare(VerlaufBundle vb1,
					VerlaufBundle vb2) {
				    // Follow-up bundles are ordered by examination date, with the same rule that
				    // undated entries come first.
				    if (vb1.getVerlauf().getUntersDatum() != null
					    && vb2.getVerlauf().getUntersDatum() != null)
					return vb1.getVerlauf().getUntersDatum()
						.compareTo(
							vb2.getVerlauf()
								.getUntersDatum());
				    else if (vb1.getVerlauf().getUntersDatum() != null
					    && vb2.getVerlauf().getUntersDatum() == null)
					return 1;
				    else if (vb1.getVerlauf().getUntersDatum() == null
					    && vb2.getVerlauf().getUntersDatum() != null)
					return -1;
				    else
					return 0;
				}
			    });
		    dokDatum = verlaufBundleList.get(0).getVerlauf()
			    .getUntersDatum();
		}
		if (konferenzBundleList.size() > 0) {
		    Collections.sort(konferenzBundleList,
			    new Comparator<KonferenzBundle>() {
				public int compare(KonferenzBundle kb1,
					KonferenzBundle kb2) {
				    if (kb1.getKonsil().getDatum() != null
					    && kb2.getKonsil().getDatum() != null)
					return kb1.getKonsil().getDatum()
						.compareTo(
							kb2.getKonsil()
								.getDatum());
				    else if (kb1.getKonsil().getDatum() != null
					    && kb2.getKonsil().getDatum() == null)
					return 1;
				    else if (kb1.getKonsil().getDatum() == null
					    && kb2.getKonsil().getDatum() != null)
					return -1;
				    else
					return 0;
				}
			    });
		    // Takes the Konsil date of the earliest conference; because undated conferences sort
		    // first, one of them gives null here.
		    dokDatum = konferenzBundleList.get(0).getKonsil().getDatum();
		}
		if (abschlussBundlesList.size() > 0) {
		    Collections.sort(abschlussBundlesList,
			    new Comparator<AbschlussBundle>() {
				public int compare(AbschlussBundle ab1,
					AbschlussBundle ab2) {
				    // Closing bundles are ordered by date of death, so a closing without one sorts
				    // first and sets dokDatum to null.
				    if (ab1.getAbschluss().getSterbedatum() != null
					    && ab2.getAbschluss()
						    .getSterbedatum() != null)
					return ab1.getAbschluss()
						.getSterbedatum()
						.compareTo(
							ab2.getAbschluss()
								.getSterbedatum());
				    else if (ab1.getAbschluss().getSterbedatum() != null
					    && ab2.getAbschluss()
						    .getSterbedatum() == null)
					return 1;
				    else if (ab1.getAbschluss().getSterbedatum() == null
					    && ab2.getAbschluss()
						    .getSterbedatum() != null)
					return -1;
				    else
					return 0;
				}
			    });
		    dokDatum = abschlussBundlesList.get(0).getAbschluss()
			    .getSterbedatum();
		}
		if (vipHistoBundlesList.size() > 0) {
		    // This block only reorders the VIP histo list by import date, with undated entries
		    // first; dokDatum stays as the earlier blocks set it.
		    Collections.sort(vipHistoBundlesList,
			    new Comparator<VipHistoBundle>() {
				public int compare(VipHistoBundle vip1,
					VipHistoBundle vip2) {
				    if (vip1.getVipHisto().getImportDatum() != null
					    && vip2.getVipHisto()
						    .getImportDatum() != null)
					return vip1.getVipHisto()
						.getImportDatum()
						.compareTo(
							vip2.getVipHisto()
								.getImportDatum());
				    else if (vip1.getVipHisto().getImportDatum() != null
					    && vip2.getVipHisto()
						    .getImportDatum() == null)
					return 1;
				    else if (vip1.getVipHisto().getImportDatum() == null
					    && vip2.getVipHisto()
						    .getImportDatum() != null)
					return -1;
				    else
					return 0;
				}
			    });
		}
	    }
	}
	return dokDatum;
    }

    public void setDurchgefuehrtVon(String text) {
	// Writes the same text to the main record of every bundle, diagnosis included; a null main
	// record or a missing DiagnoseBundle throws NullPointerException.
	for (DocumentBundle bundle : getAllBundles()) {
	    bundle.getMainDoc().setDurchgefuehrtVon(text);
	}
    }

    public boolean isDurchgefuehrtVonZuSetzen() {

	boolean flag = false;
	for (DocumentBundle bundle : getAllBundles()) {
	    // True if any main record lacks the value; once flag is true, the short-circuit skips
	    // getMainDoc for the remaining bundles, so a null at the second bundle stops further
	    // checks.
	    flag = flag || bundle.getMainDoc().getDurchgefuehrtVon() == null;
	}
	return flag;
    }

    public boolean isAbgeschlossen() {
	return isAbgeschlossen;
    }

    public void setAbgeschlossen(boolean isAbgeschlossen) {
	this.isAbgeschlossen = isAbgeschlossen;
    }

    public Meldung getMeldung() {
	return meldung;
    }

    public void setMeldung(Meldung meldung) {
	this.meldung = meldung;
    }

    public ArrayList<AbschlussBundle> getAbschlussBundlesList() {
	return abschlussBundlesList;
    }

    public ArrayList<VipHistoBundle> getVipHistoBundlesList() {
	return vipHistoBundlesList;
    }

}
