/*
 * Lists the configuration parameters the tools read. Each one ties a stored key string to a German
 * description and to a flag saying whether the value is kept per user. Callers turn a stored key
 * back into a constant through getBeiParam, which scans the constants in declaration order. They
 * use isMatchAppConfig to test whether a constant belongs to the fixed set handled as MatchApp
 * configuration. The constants hold no mutable state, so no call order is needed.
 */
package de.welverio.gtdstools.enu;

public enum GTDS_PARAM_NAMES {
	/**
	 * Constructor arguments are, in order: the key string matched by getBeiParam, the description
	 * returned by getBeschreibung, and the flag returned by isBenutzerAbhaengig. Keys must stay
	 * unique, because getBeiParam returns the first constant whose key matches.
	 */
	MATCHAPP_ARBLIST_DIAG_PAT("MATCHAPPARBLIST.DIAG.PAT", 		"momnetan bearbeitender Patient", true),

	MATCHAPP_ABTEILUNG_UEBER_ARZT("MATCHAPP.ABT_UEBER_ARZT", "Ein beliebiges Wert, z.B. 'Ja'. Trägt eine Abteilung in die ABTEILUNG_PATIENT, die mit einem Arzt verbunden ist, sogar wenn die Abteilung in ID_MATCH nicht vorhanden ist",false),
	
	MATCHAPPFILTER_PATIENT(				"MATCHAPPFILTER.Patient",					"Filter der Arbeitsliste der Stammdaten. Die Reihenfolge ist IMPORT_QUELLE, PAKET_ID, MELDEDATUM, ICD10, NAME, EXT.PAT_ID",true),
	MATCHAPPFILTER_PATIENT_RUECKFRAGEN(	"MATCHAPPFILTER.Patient.Rueckfragen",		"Filter der Arbeitsliste der Stammdaten. Die reihenfolge ist IMPORT_QUELLE, PAKET_ID, MELDEDATUM, ICD10, NAME, EXT.PAT_ID",true),

	MATCHAPPFILTER_DIAGNOSE(			"MATCHAPPFILTER.Diagnose",					"Filter der Arbeitsliste der Stammdaten. Die Reihenfolge ist IMPORT_QUELLE, PAKET_ID, MELDEDATUM, ICD10, NAME, EXT.PAT_ID",true),
	MATCHAPPFILTER_DIAGNOSE_RUECKFRAGEN("MATCHAPPFILTER.Diagnose.Rueckfragen",		"Filter der Arbeitsliste der Stammdaten. Die Reihenfolge ist IMPORT_QUELLE, PAKET_ID, MELDEDATUM, ICD10, NAME, EXT.PAT_ID",true),

	MATCHAPPFILTER_PATHO(				"MATCHAPPFILTER.Patho",						"Filter Pathologiemeldungen. Die Reihenfolge ist IMPORT_QUELLE, PAKET_ID, MELDEDATUM, ICD10, NAME, EXT.PAT_ID",true),

	MATCHAPP_REGISTERKENNUNG("MATCHAPPREGISTERKENNUNG",							"KRHH KRHE KRRP KRSL KRBW KRBB ... (Kennung, unter der bestimmte Konfigurationseinträge gespeichert werden)",false),
	
	MATCHAPP_COPY_HISTO_AUS_VERLAUF("MATCHAPP.COPY_HISTO_AUS_PATHO_VERLAUF_IN_DIAGNOSE","",false),

	/**
	 * The descriptions of this key, of MATCHAPP_IGNORE_DIAGNOSEN and of MATCHAPPEINZUG_ID describe
	 * lists packed into one string with '#' between entries. This enum only carries the key and
	 * does no splitting.
	 */
	MATCHAPP_SPERRE_IMPORTQUELLE("MATCHAPP.SPERRE_IMPORTQUELLE","test1#test2#... Hier gelisteten ImportQuellen werden im MatchApp nicht angeboten.",false),
	
	MATCHAPP_IGNORE_DIAGNOSEN("MATCHAPP.IGNORE_DIAG",		"Liste der ICD10 Codes (mit # getrennt) bei dennen der Patient komplett abgewiesen wird. Beispiel: C44#D04#...",false),

	MATCHAPPVERGABLEHN("MATCHAPPVERGABLEHN",							"ID des KV-Kuerzels in der Tabelle VERGUETUNG, die für das Ablehehn der Meldungen benutzt wird.",			false),
	MATCHAPPVERGABLEHNKONSIL("MATCHAPPVERGABLEHNKONSIL",				"ID des KV-Kuerzels in der Tabelle VERGUETUNG, die für das Ablehehn der Konsil-Meldungen benutzt wird.",	false),
	MATCHAPPVERGPATVERWERFEN("MATCHAPPVERGPATVERWERFEN",				"ID des KV-Kuerzels in der Tabelle VERGUETUNG, die für das Verwerfen eines ganzen Patienten wird.",		false),
	MATCHAPPDOPPELTEMELDUNG("MATCHAPPDOPPELTEMELDUNG",					"ID des KV-Kuerzels in der Tabelle VERGUETUNG, die für das Verwerfen der Doppelmeldungen benutzt wird.",		false),
	
	MATCHAPPEINZUG("MATCHAPPEINZUG", 			"zeigt ob Eingugsbereich berüccksichtigt wird. Ein beliebiges Wert, z.B. 1",false),
	MATCHAPPEINZUG_ID("MATCHAPPEINZUG.ID", 		"Einzugsbereich IDs, fuer die der Benutzer zustaendig ist, z.B. 8#14#",false),

	MATCHAPP_QUAL_ABSCHALTEN("MATCHAPP.QUAL.ABSCHALTEN", 	"regelt ob QA Patienten zugelassen werden oder nicht. Ein beliebiges Wert, z.B. 1",false),
	
	GLOBAL_WEBGTDS_URL("GLOBAL.WEBGTDS_URL",			"(Text, der zur Erkennung des Pathobefund-Modus genutzt wird)",false),
	VERLAUF_PATHOBEFUND_FREITEXT("VERLAUF.PATHOBEFUND_FREITEXT",										"",false),
	
	AKTUELLE_MELDUNG_ID("AKTUELLE_MELDUNG_ID","",true),
///////////////////////////////////////////////////////////////Parameter für das Matching///////////////////////////////////////////////////
	MATCHP_MATCH_NAME("MATCHP.MATCH_NAME","J N (gibt an, ob beim Matchen Gleichheit des Namens verlangt wird)",false),
	MATCHP_MATCH_VORNAME("MATCHP.MATCH_VORNAME","J N (gibt an, ob beim Matchen Gleichheit des Namens verlangt wird)",false),
	MATCHP_MATCH_GEBURTSDATUM("MATCHP.MATCH_GEBURTSDATUM","J N (gibt an, ob beim Matchen Gleichheit des Geburtsdatums verlangt wird)",false),
	MATCHP_MATCH_GESCHLECHT("MATCHP.MATCH_GESCHLECHT","J N (gibt an, ob beim Matchen Gleichheit des Geschlechts verlangt wird)",false),
	MATCHP_SUCH_STRATEGIE("MATCHP.SUCH_STRATEGIE","Namen Namen/Datum (gibt an ob, bei der Suche nach Namen oder nach der Kombination von Nachname und Geburtsdatum gesucht werden soll)",false),
	MATCHP_SUCHE_PHONETISCH("MATCHP.SUCHE_PHONETISCH","Ja Nein  (gibt an, ob bei der Suche phonetisch gesucht werden soll)",false),
	MATCHP_NAMEN_DATUM_ALLE("MATCHP.NAMEN_DATUM_ALLE","FALSE TRUE (sucht bei Suchstrategie Namen/Datum weitere Kombinationen)",false),
	MATCHP_UMLAUTE_AUFLOESEN("MATCHP.UMLAUTE_AUFLOESEN","RUE FALSE (bestimmt, ob beim Matchen die Umlaute beim Namensvergleich aufgelöst werden sollen)",false),;
	
	

	/**
	 * Exact key string as stored in the configuration. getBeiParam compares it with equals, so
	 * case and dots must match exactly.
	 */
	private String param;
	private String beschreibung;
	/**
	 * Set to true only for the five MATCHAPPFILTER constants, MATCHAPP_ARBLIST_DIAG_PAT and
	 * AKTUELLE_MELDUNG_ID; all other constants pass false.
	 */
	private boolean isBenutzerAbhaengig;
	
	private GTDS_PARAM_NAMES(String param,String beschreibung,boolean isBenutzerAbhaengig){
		this.param=param;
		this.beschreibung=beschreibung;
		this.isBenutzerAbhaengig=isBenutzerAbhaengig;
	}

	public String getParam() {
		return param;
	}

	public String getBeschreibung() {
		return beschreibung;
	}
	
	
	/**
	 * Returns true for exactly the nine constants listed in the switch and false for every other
	 * one, so a new constant counts as MatchApp configuration only once a case is added here.
	 * Passing null throws a NullPointerException, since switching on a null enum reference does
	 * so.
	 */
	public static boolean isMatchAppConfig(GTDS_PARAM_NAMES gpn){
		switch(gpn){
		case MATCHAPP_ARBLIST_DIAG_PAT:return true;
		case MATCHAPP_REGISTERKENNUNG:return true;
		case MATCHAPPVERGABLEHN:return true;
		case MATCHAPPVERGABLEHNKONSIL:return true;
		case MATCHAPPDOPPELTEMELDUNG:return true;
		case MATCHAPPEINZUG:return true;
		case MATCHAPPEINZUG_ID:return true;
		case GLOBAL_WEBGTDS_URL:return true;
		case VERLAUF_PATHOBEFUND_FREITEXT:return true;
		default:return false;
		}
		
	}

	/**
	 * Liefert ein Enum Value, zu einem bestimmten Konfigurationsparameter, falls vorhanden. Sonst null.
	 */
	public static GTDS_PARAM_NAMES getBeiParam(String param) {
		// Linear scan over values(). For example, "MATCHP.MATCH_NAME" yields MATCHP_MATCH_NAME,
		// while "matchp.match_name" or null yields null, because equals is case-sensitive and
		// never true for a null argument.
		for(GTDS_PARAM_NAMES gpn:GTDS_PARAM_NAMES.values()){
			if(gpn.getParam().equals(param)){
				return gpn;
			}
		}
		return null;
	}

	public boolean isBenutzerAbhaengig() {
		return isBenutzerAbhaengig;
	}
	
}
