/*
 * Keeps one registry of Lov entries per class loader, created lazily by getInstance in a static
 * field. addLov skips an entry whose id is already present, the valueOf methods return the first
 * entry with an equal name or null, and clear empties only lovList.
 */
package de.welverio.gtdstools.lov;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Die Factory als SINGLETON, der alle Spinnen enthaelt
 *
 */
public class LovFactory implements  Serializable{
	
	private static final long serialVersionUID = 1L;

	private ArrayList<Lov> lovList = new ArrayList<Lov>();
	
	private ArrayList<String> lovNames = new ArrayList<String>();
	
	/**
	 * Static fields are not serialized, so deserializing a factory gives an object separate from
	 * this instance.
	 */
	private static LovFactory instance;
	
	private LovFactory() {
	}
	
	public static LovFactory getInstance() {
		if (instance == null) {
			instance = new LovFactory();
		}
		
		return instance;
	}

	
	/**
	 * An entry with a null bez throws NullPointerException here, and so does a null bez_gui in
	 * valueOfBezGui.
	 */
	public Lov valueOfBez(String bez) {
		for (Lov eachLov : lovList) {
			if (eachLov.getBez().equals(bez)) {
				return eachLov;
			}	
		}
		return null;
	}
	
	public Lov valueOfBezGui(String bez_gui) {
		for (Lov eachLov : lovList) {
			if (eachLov.getBez_gui().equals(bez_gui)) {
				return eachLov;
			}	
		}
		return null;
	}

	/**
	 * Linear scan by id: the first Lov registered under an id stays, and later ones are dropped
	 * without notice.
	 */
	public void addLov(Lov lov) {
		boolean test = false;
		for (Iterator<Lov> iterator = lovList.iterator(); iterator.hasNext();) {
			Lov temp = iterator.next();
			
			if (temp.getId() == lov.getId()) {
				test = true;
				break;
			}
		}
		if (test == false) {
		  getLovList().add(lov);
		}

	}

	public void clear() {
		getLovList().clear();
		
	}

	/**
	 * Returns the live list, so adding entries through it skips the id check.
	 */
	public ArrayList<Lov> getLovList() {
		return lovList;
	}

	public ArrayList<String> getLovNames() {
		return lovNames;
	}

	

	
	

}
