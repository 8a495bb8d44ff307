package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.enu.MatchAppRollen;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Benutzer implements Serializable{
	
	public static final char splitsymbol = '\u0003';
	private int id;
	private String vorname;
	private String nachname;
	private String login;
	private String passwort;
	private String melderPasswort;
	private String zweifaktor;
	private Rolle rolle;
	
	private Institution institution;
	
	private String melderId;
	
	private HashMap<Integer, String> einzugBercihIDs;
	
	private MatchAppRollen matchAppRolle;
	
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
	
	public String getLoginUpper(){
		if (login != null){
			return login.toUpperCase();
		}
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
	public Rolle getRolle() {
		return rolle;
	}
	public void setRolle(Rolle rolle) {
		this.rolle = rolle;
	}
	public Institution getInstitution() {
		return institution;
	}
	public void setInstitution(Institution institution) {
		this.institution = institution;
	}
	
	
	@Override
	public String toString() {
		String s = "Login:"+getLogin()+", Vorname:"+getVorname()+", Nachname:"+getNachname();
		if (getRolle() != null){
			s += ", Rolle:"+getRolle().getBez();
		}
		return s;
	}
	public MatchAppRollen getMatchAppRolle() {
		return matchAppRolle;
	}
	public void setMatchAppRolle(MatchAppRollen matchAppRolle) {
		this.matchAppRolle = matchAppRolle;
	}
	public String getMelderId() {
		return melderId;
	}
	public void setMelderId(String melderId) {
		this.melderId = melderId;
	}
	
	public HashMap<Integer, String> getEinzugBercihIDs() {
		if(einzugBercihIDs== null) {
			einzugBercihIDs= new HashMap<>();
			}
		return einzugBercihIDs;
		}
		public void addEinzugBercihID(int id,String path) {
		getEinzugBercihIDs().put(id, path);
		}
		
		/**
		 * Fügt die Bereichs-IDs mit # getrennt zu einem Such-String zusammen
		 * 
		 * @return null, wenn keine Bereiche vorhanden sind
		 */
		public String getEinzugsBereicheAsSucheString() {
		String suche = "";
		for (Map.Entry<Integer, String> en : getEinzugBercihIDs().entrySet()) {
		suche += en.getKey() + "#";
		}
		return "".equals(suche) ? null : suche;
		}
	public String getMelderPasswort() {
		return melderPasswort;
	}
	public void setMelderPasswort(String melderPasswort) {
		this.melderPasswort = melderPasswort;
	}
	public String getZweifaktor() {
		return zweifaktor;
	}
	public void setZweifaktor(String zweifaktor) {
		this.zweifaktor = zweifaktor;
	}
	
}
