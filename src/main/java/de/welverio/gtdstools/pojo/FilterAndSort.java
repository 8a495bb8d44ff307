/*
 * Keeps the filter values and sort state of two lists, one of patients and one of diagnoses, which
 * share the same five filter criteria: import source, package ID, ICD code, external patient ID
 * and report date. Each list also remembers its last sort column as a panel-ID enum, its
 * direction, and whether sorting happens on the server. The get...String methods flatten this
 * state into comma-joined strings. The clear methods reset one list's criteria independently of
 * the other.
 */
package de.welverio.gtdstools.pojo;

import de.welverio.matchapp.panels.arbliste.ALDiagnosenPanelIDs;
import de.welverio.matchapp.panels.arbliste.ALPatientenPanelIDs;

import java.io.Serializable;
import java.util.Date;

public class FilterAndSort
	implements Serializable {

	private static final long serialVersionUID = 1L;

	private String impQuellePatient;
	private String paketIdPatient;
	private String icdPatient;
	private String extPatIDPatient;
	private Date meldedatumPatient;

	private String impQuelleDiagnose;
	private String paketIdDiagnose;
	private String icdDiagnose;
	private String extPatIdDiagnose;
	private Date meldedatumDiagnose;

	private ALPatientenPanelIDs lastSortPatient;
	private boolean patAscending;

	private ALDiagnosenPanelIDs lastSortDiagnoseID;
	private boolean diagAscending;

	/**
	 * Both flags default to true, and neither clear method touches them.
	 */
	private boolean isServerSortPat = true;
	private boolean isServerSortDiag = true;

	/**
	 * Nulls the five patient filters and the sort column but leaves patAscending and
	 * isServerSortPat as they were, so isPatAscending still reports the previous direction.
	 */
	public void clearPatient() {
		setImpQuellePatient(null);
		setPaketIdPatient(null);
		setIcdPatient(null);
		setExtPatIDPatient(null);
		setLastSortPatient(null);
		setMeldedatumPatient(null);
	}

	/**
	 * Resets the diagnosis criteria in the same way, and diagAscending and isServerSortDiag
	 * likewise keep their values.
	 */
	public void clearDiagnose() {
		setImpQuelleDiagnose(null);
		setPaketIdDiagnose(null);
		setIcdDiagnose(null);
		setExtPatIdDiagnose(null);
		setLastSortDiagnoseID(null);
		setMeldedatumDiagnose(null);
	}

	public String getImpQuellePatient() {
		return impQuellePatient;
	}

	public void setImpQuellePatient(String impQuellePatient) {
		this.impQuellePatient = impQuellePatient;
	}

	public String getPaketIdPatient() {
		return paketIdPatient;
	}

	public void setPaketIdPatient(String paketIdPatient) {
		this.paketIdPatient = paketIdPatient;
	}

	public String getImpQuelleDiagnose() {
		return impQuelleDiagnose;
	}

	public void setImpQuelleDiagnose(String impQuelleDiagnose) {
		this.impQuelleDiagnose = impQuelleDiagnose;
	}

	public String getPaketIdDiagnose() {
		return paketIdDiagnose;
	}

	public void setPaketIdDiagnose(String paketIdDiagnose) {
		this.paketIdDiagnose = paketIdDiagnose;
	}

	public String getIcdDiagnose() {
		return icdDiagnose;
	}

	public void setIcdDiagnose(String icd) {
		this.icdDiagnose = icd;
	}

	public ALPatientenPanelIDs getLastSortPatient() {
		return lastSortPatient;
	}

	public void setLastSortPatient(ALPatientenPanelIDs lastSortPatient) {
		this.lastSortPatient = lastSortPatient;
	}

	public ALDiagnosenPanelIDs getLastSortDiagnoseID() {
		return lastSortDiagnoseID;
	}

	public void setLastSortDiagnoseID(ALDiagnosenPanelIDs lastSortDiagnoseID) {
		this.lastSortDiagnoseID = lastSortDiagnoseID;
	}

	public boolean isPatAscending() {
		return patAscending;
	}

	public void setPatAscending(boolean patAscending) {
		this.patAscending = patAscending;
	}

	public boolean isDiagAscending() {
		return diagAscending;
	}

	public void setDiagAscending(boolean diagAscending) {
		this.diagAscending = diagAscending;
	}

	/**
	 * Always appends five comma-terminated fields in fixed order, with null as empty, so each
	 * position stays stable. With import source "A", ICD "C50" and the rest null, the result is
	 * "A,,C50,,,", and with all null it is ",,,,,". The date is rendered through Date.toString.
	 */
	public String getFilterPatString() {
		String s = "";
		if (impQuellePatient != null) {
			s = s + impQuellePatient + ",";
		} else {
			s = s + ",";
		}
		if (paketIdPatient != null) {
			s = s + paketIdPatient + ",";
		} else {
			s = s + ",";
		}
		if (icdPatient != null) {
			s = s + icdPatient + ",";
		} else {
			s = s + ",";
		}
		if (extPatIDPatient != null) {
			s = s + extPatIDPatient + ",";
		} else {
			s = s + ",";
		}
		if (meldedatumPatient != null) {
			s = s + meldedatumPatient + ",";
		} else {
			s = s + ",";
		}
		return s;
	}

	/**
	 * Same layout as getFilterPatString, built from the diagnosis fields in the same order.
	 */
	public String getFilterDiagString() {

		String s = "";
		if (impQuelleDiagnose != null) {
			s = s + impQuelleDiagnose + ",";
		} else {
			s = s + ",";
		}
		if (paketIdDiagnose != null) {
			s = s + paketIdDiagnose + ",";
		} else {
			s = s + ",";
		}
		if (icdDiagnose != null) {
			s = s + icdDiagnose + ",";
		} else {
			s = s + ",";
		}
		if (extPatIdDiagnose != null) {
			s = s + extPatIdDiagnose + ",";
		} else {
			s = s + ",";
		}
		if (meldedatumDiagnose != null) {
			s = s + meldedatumDiagnose + ",";
		} else {
			s = s + ",";
		}
		return s;
	}

	/**
	 * Empty when no sort column is set, in which case patAscending is ignored. Otherwise it is the
	 * column's toString, a comma and the direction, for example "<column>,true".
	 */
	public String getSortPatString() {
		String s = "";
		if (lastSortPatient != null) {
			s = s + lastSortPatient + ",";
			s = s + isPatAscending();
		}
		return s;
	}

	/**
	 * Same scheme for the diagnosis list, using lastSortDiagnoseID and diagAscending.
	 */
	public String getSortDiagString() {
		String s = "";
		if (lastSortDiagnoseID != null) {
			s = s + lastSortDiagnoseID + ",";
			s = s + isDiagAscending();
		}
		return s;
	}

	public boolean isServerSortDiag() {
		return isServerSortDiag;
	}

	public void setServerSortDiag(boolean isServerSortDiag) {
		this.isServerSortDiag = isServerSortDiag;
	}

	public boolean isServerSortPat() {
		return isServerSortPat;
	}

	public void setServerSortPat(boolean isServerSortPat) {
		this.isServerSortPat = isServerSortPat;
	}

	public String getIcdPatient() {
		return icdPatient;
	}

	public void setIcdPatient(String icdPatient) {
		this.icdPatient = icdPatient;
	}

	public String getExtPatIDPatient() {
		return extPatIDPatient;
	}

	public void setExtPatIDPatient(String extPatIDPatient) {
		this.extPatIDPatient = extPatIDPatient;
	}

	public String getExtPatIdDiagnose() {
		return extPatIdDiagnose;
	}

	public void setExtPatIdDiagnose(String extPatIdDiagnose) {
		this.extPatIdDiagnose = extPatIdDiagnose;
	}

	public Date getMeldedatumPatient() {
		return meldedatumPatient;
	}

	public void setMeldedatumPatient(Date meldedatumPatient) {
		this.meldedatumPatient = meldedatumPatient;
	}

	public Date getMeldedatumDiagnose() {
		return meldedatumDiagnose;
	}

	public void setMeldedatumDiagnose(Date meldedatumDiagnose) {
		this.meldedatumDiagnose = meldedatumDiagnose;
	}

}
