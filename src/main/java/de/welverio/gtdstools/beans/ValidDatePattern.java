package de.welverio.gtdstools.beans;

import de.welverio.gtdstools.enu.REGEX_PATTERN;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Brings a date typed in one of the short forms of REGEX_PATTERN (DATE_REGEX_PATTERN1..11) into the
 * form dd.MM.yyyy. Day and month are only padded, not checked.
 */
public class ValidDatePattern {

	private static final REGEX_PATTERN[] DATUM_PATTERN = { REGEX_PATTERN.DATE_REGEX_PATTERN1, REGEX_PATTERN.DATE_REGEX_PATTERN2,
			REGEX_PATTERN.DATE_REGEX_PATTERN3, REGEX_PATTERN.DATE_REGEX_PATTERN4, REGEX_PATTERN.DATE_REGEX_PATTERN5,
			REGEX_PATTERN.DATE_REGEX_PATTERN6, REGEX_PATTERN.DATE_REGEX_PATTERN7, REGEX_PATTERN.DATE_REGEX_PATTERN8,
			REGEX_PATTERN.DATE_REGEX_PATTERN9, REGEX_PATTERN.DATE_REGEX_PATTERN10, REGEX_PATTERN.DATE_REGEX_PATTERN11 };

	/**
	 * Returns the input as dd.MM.yyyy, or the fallback if the input is null or fits none of the forms.
	 * A two-digit year lies in this century unless that would be in the future, then in the last.
	 */
	public static String check(String input, String fallback) {
		if (input == null)
			return fallback;
		for (REGEX_PATTERN p : DATUM_PATTERN) {
			Matcher m = Pattern.compile(p.getPattern()).matcher(input.trim());
			if (m.matches()) {
				String jahr = m.group(3);
				if (jahr.length() == 2) {
					int jetzt = Calendar.getInstance().get(Calendar.YEAR);
					int j = jetzt / 100 * 100 + Integer.parseInt(jahr);
					jahr = String.valueOf(j > jetzt ? j - 100 : j);
				}
				return zweistellig(m.group(1)) + "." + zweistellig(m.group(2)) + "." + jahr;
			}
		}
		return fallback;
	}

	private static String zweistellig(String s) {
		return s.length() == 1 ? "0" + s : s;
	}
}
