/*
 * Holds one portal user record (ids, names, login, password, OTP string, linked role, institution
 * and reporter list) and lets the object itself travel through drag-and-drop or clipboard
 * transfers inside the same JVM. The constructor builds one DataFlavor from a JVM-local object
 * reference MIME type and stores it as the only entry of the flavor array. getTransferDataFlavors,
 * isDataFlavorSupported and getTransferData all rely on that one flavor. getPortalToolsTyp tags
 * the object with the BENUTZER type.
 */
package de.welverio.gtdstools.pojo.spinne;

import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.pojo.BasePojo;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

public class BenutzerPortaltools extends BasePojo<BenutzerPortaltools> implements Serializable, Transferable{
	private Integer id; 
	private Integer rolleid;
	private Integer instid;
	
	private String vorname;
	private String nachname;
	private String login;
	private String passwort;
	private String linotp;
	

	private RollePortaltools rolle;
	private InstitutionPortaltools institution;
	private MelderPortaltools selectedMelder;
	/**
	 * The MIME type names this class, so a flavor built from it stands for instances of this class
	 * passed by reference within one JVM rather than as serialized copies.
	 */
	private String flavorType = "application/x-java-jvm-local-objectref;class=de.welverio.gtdstools.pojo.spinne.BenutzerPortaltools";
	private DataFlavor benutzerFlavor ;
	private DataFlavor[] flavors = new DataFlavor[1];
	
	private ArrayList<MelderPortaltools> melderList = new ArrayList<MelderPortaltools>();

	/**
	 * Declares ClassNotFoundException because the DataFlavor constructor loads the class named in
	 * flavorType; the array slot is filled only after that succeeds, so a constructed object
	 * always offers exactly this flavor.
	 */
	public BenutzerPortaltools() throws ClassNotFoundException {
		benutzerFlavor = new DataFlavor(flavorType);
		flavors[0] = benutzerFlavor;
	}
	
	/**
	 * Unboxes the Integer field, so calling this before setId throws NullPointerException.
	 */
	public int getId() {
		return id;
	}



	public void setId(int id) {
		this.id = id;
	}



	public String getVorname() {
		return vorname;
	}



	public void setVorname(String vorname) {
		this.vorname = vorname;
	}



	public String getNachname() {
		return nachname;
	}



	public void setNachname(String nachname) {
		this.nachname = nachname;
	}



	public String getLogin() {
		return login;
	}



	public void setLogin(String login) {
		this.login = login;
	}



	public String getPasswort() {
		return passwort;
	}



	public void setPasswort(String passwort) {
		this.passwort = passwort;
	}



	public RollePortaltools getRolle() {
		return rolle;
	}



	public void setRolle(RollePortaltools rolle) {
		this.rolle = rolle;
	}



	public InstitutionPortaltools getInstitution() {
		return institution;
	}



	public void setInstitution(InstitutionPortaltools institution) {
		this.institution = institution;
	}



	/**
	 * Returns the login, so a default rendering of this object shows the login text.
	 */
	@Override
	public String toString()
	{
		return getLogin();
	}



	/**
	 * Returns the live list rather than a copy, so callers add or remove reporters directly on
	 * this user.
	 */
	public ArrayList<MelderPortaltools> getMelderList() {
		return melderList;
	}

	


	public MelderPortaltools getSelectedMelder() {
		return selectedMelder;
	}

	

	public void setSelectedMelder(MelderPortaltools selectedMelder) {
		this.selectedMelder = selectedMelder;
	}



	public Integer getRolleid() {
		return rolleid;
	}



	public void setRolleid(Integer rolleid) {
		this.rolleid = rolleid;
	}



	public String getLinotp() {
		return linotp;
	}



	public void setLinotp(String linotp) {
		this.linotp = linotp;
	}



	public Integer getInstid() {
		return instid;
	}



	public void setInstid(Integer instid) {
		this.instid = instid;
	}
	

	@Override
	public DataFlavor[] getTransferDataFlavors() {
		return flavors;
	}

	@Override
	public boolean isDataFlavorSupported(DataFlavor flavor) {
		// Compares against the single flavor built in the constructor; any other flavor yields
		// false.
		return benutzerFlavor.equals(flavor);
	}

	@Override
	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
		// Returns this object itself, not a copy, so the receiver gets the same instance that was
		// dragged or copied.
		if (!isDataFlavorSupported(flavor)) {
            throw new UnsupportedFlavorException(flavor);
        }
		return this;
	}
	public DataFlavor getBenutzerFlavor()
	{
		return benutzerFlavor;
	}



	@Override
	public POJO_PORTALTOOLS_TYPE getPortalToolsTyp() {
		return POJO_PORTALTOOLS_TYPE.BENUTZER;
	}
}
