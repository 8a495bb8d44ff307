/*
 * Lists report occasions, each carrying an adtgekid name, a matchapp name and an optional DOCTYPES
 * value. getBezeichnung picks the adtgekid name unless it is empty. The berechnet entries,
 * tumorzuordnung and sammelmeldung have an empty adtgekid, so they show their matchapp name.
 */
package de.welverio.gtdstools.enu;

public enum MELDEANLASS {
	diagnose("diagnose","diagnose",DOCTYPES.DIAGNOSE),
	behandlungsbeginn("behandlungsbeginn","behandlungsbeginn",null),
	behandlungsende("behandlungsende","behandlungsende",null),
	statusaenderung("statusaenderung","statusaenderung",DOCTYPES.VERLAUF),
	statusmeldung("statusmeldung","statusmeldung",DOCTYPES.VERLAUF),
	tod("tod","tod",DOCTYPES.ABSCHLUSS),
	histologie_zytologie("histologie_zytologie","histologie_zytologie",DOCTYPES.VERLAUF),
	berechnet_diagnose("","berechnet:diagnose",DOCTYPES.DIAGNOSE),
	berechnet_behandlungsbeginn("","berechnet:behandlungsbeginn",null),
	berechnet_behandlungsende("","berechnet:behandlungsende",null),
	berechnet_statusaenderung("","berechnet:statusaenderung",DOCTYPES.VERLAUF),
	berechnet_statusmeldung("","berechnet:statusmeldung",DOCTYPES.VERLAUF),
	berechnet_konferenz("","berechnet:konferenz",DOCTYPES.KONFERENZ),
	berechnet_viphisto("","berechnet:viphisto",DOCTYPES.VIPHISTO),
	berechnet_unbekannt("","berechnet:unbekannt",null),
	tumorzuordnung("","Tumorzuordnung",DOCTYPES.DIAGNOSE),
	sammelmeldung("","Sammelmeldung",null),

	;
	
	/**
	 * These fields are package-private and settable. Each constant is a single shared instance, so
	 * setAdtgekid or setMatchapp changes the value for every user of that constant in the running
	 * JVM.
	 */
	String adtgekid;
	String matchapp;
	DOCTYPES doctype;
	
	private MELDEANLASS(String adtgekid,String matchapp,DOCTYPES doctype){
		this.adtgekid=adtgekid;
		this.matchapp=matchapp;
		this.doctype=doctype;
	}

	public String getAdtgekid() {
		return adtgekid;
	}

	public void setAdtgekid(String adtgekid) {
		this.adtgekid = adtgekid;
	}

	public String getMatchapp() {
		return matchapp;
	}

	public void setMatchapp(String matchapp) {
		this.matchapp = matchapp;
	}
	
	/**
	 * Liefert adtgekid, oder matchapp falls adtgekid leer ist.
	 */
	public String getBezeichnung(){
		// Writing "".equals avoids a NullPointerException. For example, diagnose gives "diagnose",
		// and berechnet_diagnose, with an empty adtgekid, gives "berechnet:diagnose". An adtgekid
		// set to null is returned as null.
		if ("".equals(adtgekid)){
			return matchapp;
		}else{
			return adtgekid;
		}
	}

	/**
	 * Null for behandlungsbeginn, behandlungsende, their two berechnet variants,
	 * berechnet_unbekannt and sammelmeldung, so callers must check before use.
	 */
	public DOCTYPES getDoctype() {
		return doctype;
	}


	
}
