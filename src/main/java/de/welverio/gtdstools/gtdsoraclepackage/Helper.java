/*
 * Splits a free-text address into a normalized street name, the first digit run as house number,
 * and the text after it. ersteziffer finds the number, getStrasseOhneHausNr cuts the text before
 * it, getStandardStrasse reduces that to lowercase letter words without the street word, and
 * getHausnummerZusatz takes the remainder.
 */
package de.welverio.gtdstools.gtdsoraclepackage;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Helper {

	public static final String STRNAME = "STRNAME";

	public static final String HNR = "HNR";
	
	public final static SimpleDateFormat DDMMYYYY = new SimpleDateFormat(
			"dd.MM.yyyy");
	

	public static void main(String[] args) {
		// Prints "test 24": the prefix "Teststr " loses its first "str", is lowercased, and is
		// followed by the given number and an empty suffix.
		System.out.println(strassenkomponente_hnr("Teststr 24","24"));
	}

	public static String strassenkomponente_hnr(String adresse, String hnr) {

		if (adresse == null) {
			return null;
		}

		StringBuilder strasse = new StringBuilder();
		// A number from the caller replaces the parsed one, but the suffix is still taken from
		// after the first digit run of adresse.
		if (hnr != null) {
			strasse.append(getStandardStrasse(getStrasseOhneHausNr(adresse)).trim());
			strasse.append(" ");
			strasse.append(hnr.trim());
			strasse.append(" ");
			strasse.append(strassenkomponente(adresse,HELPERPARAMS.HAUSNR_ZUSATZ));
			return strasse.toString().trim();
		}else
		return strassenkomponente(adresse, HELPERPARAMS.STRASSENAME,
				HELPERPARAMS.HAUSNR, HELPERPARAMS.HAUSNR_ZUSATZ);

	}

	public static String strassenkomponente(String adresse,
			HELPERPARAMS... welche) {
		String strname = "";
		String hausnrzus = "";
		Integer hnr = ersteziffer(adresse);
		if (hnr != null) {

			strname = getStandardStrasse(getStrasseOhneHausNr(adresse)).trim();
			hausnrzus = getHausnummerZusatz(adresse, hnr);
		} else {
			// Without digits the address is kept unchanged rather than standardized, and the
			// suffix stays empty; adresse must not be null here.
			strname = adresse;
		}

		StringBuilder strasse = new StringBuilder();

		List<HELPERPARAMS> list = Arrays.asList(welche);

		// Parts always come out as name, number, suffix, whatever the order or repeats in welche;
		// an empty welche yields "".
		if (list.contains(HELPERPARAMS.STRASSENAME)) {
			strasse.append(strname);
			strasse.append(" ");
		}

		if (list.contains(HELPERPARAMS.HAUSNR)) {
			// an address without digits has no house number (null); it adds nothing, as in the database package
			strasse.append(hnr != null ? hnr.toString() : "");
			strasse.append(" ");
		}

		if (list.contains(HELPERPARAMS.HAUSNR_ZUSATZ)) {
			strasse.append(hausnrzus);
		}

		return strasse.toString().trim();

	}
	
	private static String getStrasseOhneHausNr(String adresse) {
		Integer hnr = ersteziffer(adresse);
		if (hnr != null) {
			// The search uses the parsed number as text, so for "Weg 07" the cut falls before "7"
			// and the leftover "0" is later dropped as a non-letter.
			return adresse.substring(0, adresse.indexOf(hnr.toString()));
		} else {
			return adresse;
		}
	}

	/**
	 * Liefert die erste Ziffernfolge als Zahl oder null, wenn keine vorhanden ist.
	 */
	private static Integer ersteziffer(String s) {
		Matcher m = Pattern.compile("\\d+").matcher(s);
		m.find();
		Integer number = null;
		try{
		// If find() matched nothing, group() throws IllegalStateException, which means no digits;
		// digits beyond the int range throw an uncaught NumberFormatException.
		number = Integer.valueOf(m.group());}catch(IllegalStateException E){
			return null;
		}
		return number;
	}

	private static String getHausnummerZusatz(String adresse, int hausnr) {
		String str1 = adresse.substring(
				adresse.indexOf(Integer.toString(hausnr))
						+ Integer.toString(hausnr).length(), adresse.length());
		return str1.trim();
	}

	private static String getStandardStrasse(String adresse) {
		StringBuilder sb = new StringBuilder();
		Pattern p = Pattern
				.compile("[a-zA-ZäöüÄÖÜß]+");
		Matcher m = p.matcher(adresse);
		while (m.find()) {
			sb.append(m.group());
			sb.append(" ");
		}
		String res = sb.toString();
		
		// Only the first "strasse", "straße" or "str" is removed, and the match is case-sensitive
		// and happens before lowercasing, so "Hauptstraße" becomes "haupt" but "Strasse" becomes
		// "strasse".
		res = res.replaceFirst("(strasse|straße|str)","").toLowerCase().trim();
		return res;
	}
	
	public static String getDatumAlsString(Date d) {
		// Any formatting failure, such as a null date, yields an empty string.
		try {
			return DDMMYYYY.format(d);
		} catch (Exception e) {
			
		}
		return "";
	}

}
