/*
 * Constant names for matching and search settings such as name, first name, birth date and
 * phonetic search; no data attached.
 */
package de.welverio.gtdstools.enu.patmatch;

public enum INIT_VAR_PARAMNAMES {
	
	match_name,
	match_vorname,
	match_geburtsdatum,
	match_geschlecht,
	match_id,
	match_quersummenabweichung,
	match_vornamelaenge,
	such_vornamelaenge,
	such_strategie,
	such_phonetisch,
	pat_id_null,
	umlaute_aufloesen,
	namen_datum_alle
	;
	

}
