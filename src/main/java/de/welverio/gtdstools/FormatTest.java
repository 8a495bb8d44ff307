/*
 * Standalone helpers that share almost no state. They cover a Knuth-Morris-Pratt byte search,
 * German phonetic and plain name normalisation, a digit sum of a date, umlaut reinsertion, a
 * stable sort with a custom comparator, date validation and reading a network hardware address.
 * Only test() sets the two date format fields, and main just prints a Timestamp built from a fixed
 * millisecond value.
 */
package de.welverio.gtdstools;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.regex.Pattern;

public class FormatTest {

	private SimpleDateFormat format;
	private SimpleDateFormat format2;
	private static String s;

	public static void main(String[] args) throws ParseException {
		Timestamp ts = new Timestamp(1611150269266l);
		
		System.out.println(ts);
	}
	
	
	public FormatTest() {
		super();
	}

	// Knuth-Morris-Pratt search for pattern in data
	public int indexOf(byte[] data, byte[] pattern) {
		// j counts the pattern bytes matched so far, and failure[k] is the length of the longest
		// proper prefix of pattern[0..k] that is also its suffix.
		int[] failure = computeFailure(pattern);

		int j = 0;

		for (int i = 0; i < data.length; i++) {
			// On a mismatch the search falls back through the failure table instead of rescanning
			// data. Example: data "AAB", pattern "AB": at i=1 j drops from 1 to failure[0]=0, then
			// 'A' matches again, and at i=2 j reaches 2, returning 2-2+1=1.
			while (j > 0 && pattern[j] != data[i]) {
				j = failure[j - 1];
			}
			if (pattern[j] == data[i]) {
				j++;
			}
			if (j == pattern.length) {
				return i - pattern.length + 1;
			}
		}
		return -1;
	}

	/**
	 * Each entry is built from the earlier ones using the same fallback as indexOf. Example "ABAB"
	 * gives [0,0,1,2].
	 */
	private int[] computeFailure(byte[] pattern) {
		int[] failure = new int[pattern.length];

		int j = 0;
		for (int i = 1; i < pattern.length; i++) {
			while (j > 0 && pattern[j] != pattern[i]) {
				j = failure[j - 1];
			}
			if (pattern[j] == pattern[i]) {
				j++;
			}
			failure[i] = j;
		}

		return failure;
	}
	
	
	private static String getS() {
		return s;
	}

	
	
	public void stingTest() {
		Patient p1 = new Patient();
		p1.setA("atiq");
		
		Patient p2 = new Patient();
		p2.setA("atiq");
		
		// Both fields hold the same interned literal, so the reference comparison prints true.
		System.out.println(p1.getA()==p2.getA());
	}
	
	
	public String phonetischename(String name) {

		String s = name.toUpperCase();

		// Spaces are removed and punctuation becomes spaces, then doubled ASCII letters collapse
		// before umlauts expand. Example "MÜLLER" becomes "MÜLER", then "MUELER", and the next
		// stage turns that into "MELER".
		s = s.replace(" ", "")
			 .replace("-", " ")
			 .replace(".", " ")
			 .replace(",", " ")
			 .replace(";", " ")
			 .replace(":", " ")
			 .replace("_", " ")
			.replaceAll("([A-Z])\\1+", "$1")
			.replace("ß", "S")
			.replace("Ü", "UE")
			.replace("Ö", "OE")
			.replace("Ä", "AE");


		// A leading PH must become F before every H is dropped; elsewhere PH loses its H and P
		// then becomes B.
		if (s.startsWith("PH")) {
			s = "F" + s.substring(2);
		}
		
		// Each replace runs on the result of the previous one, so order decides the outcome:
		// diphthongs and A, I, J, Y end as E, while O ends as U.
		s = s.replace("H","")
			.replace("AE","E")
			.replace("AI","E")
			.replace("AU","E")
			.replace("AY","E")
			.replace("EI","E")
			.replace("EU","E")
			.replace("EY","E")
			.replace("IE","E")
			.replace("OE","E")
			.replace("OI","E")
			.replace("UE","E")
			.replace("A","E")
			.replace("I","E")
			.replace("J","E")
			.replace("Y","E")
			.replace("P","B")
			.replace("CZ","S")
			.replace("SC","S")
			.replace("CK","K")
			.replace("C","K")
			.replace("G","K")
			.replace("Q","K")
			.replace("C","K")
			.replace("CH","S")
			.replace("SZ","S")
			.replace("TZ","S")
			.replace("X","S")
			.replace("Z","S")
			.replace("DT","D")
			.replace("T","D")
			.replace("V","F")
			.replace("W","F")
			.replace("N","M")
			.replace("OU", "U")
			.replace("UO", "U")
			.replace("O", "U");


		return s;

	}
	
	/**
	 * Umlauts are reduced to their base letter, doubled letters collapse, separators become single
	 * spaces, and the result is split. Example "Köhl-Ott" becomes ["KOHL","OT"].
	 */
	public String[] originalName(String name) {
		String s = name.trim().toUpperCase();
		
		s = s.replace("Ü", "U")
			.replace("Ö", "O")
			.replace("Ä", "A")
			.replace("ß", "S")
			.replaceAll("([A-Z])\\1+", "$1")
		    .replace("-", " ")
			.replace(".", " ")
			.replace(",", " ")
			.replace(";", " ")
			.replace(":", " ")
			.replace("_", " ")
			.replaceAll("  +", " ");
		
		return s.split(" ");
	}

	private int quersumme(Date d) {
		SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
		String s = sdf.format(d);
		int sum = 0;
		for (int i = 0; i<s.length(); i++) {
			// Each character is parsed as one digit of ddMMyyyy. Example 23.10.1982 gives
			// 2+3+1+0+1+9+8+2=26.
			sum += Integer.parseInt((i == s.length()-1?s.substring(i):s.substring(i, i+1)));
		}
		return sum;
	}

	private String insertUmlaute(String output) {
		// SS is replaced first, so "STRASSE" becomes "STRAßE".
		String newString = output.toUpperCase().replace("SS", "ß")
				.replace("UE", "Ü")
				.replace("OE", "Ö")
				.replace("AE", "Ä");
		return newString;
	}
	
	public class Patient {
		
		private String value;
		
		public void setA(final String value) {
			this.value = value;
		}
		
		public String getA() {
			return this.value;
		}
		
	}
	
	private void sortTest() {
		String id = "1";
		ArrayList<HashMap<String, Integer>> list = new ArrayList<HashMap<String,Integer>>();
		HashMap <String, Integer> map = new HashMap<String, Integer>();
		
		map.put("2", 10);
		list.add(map);
		
		map = new HashMap <String, Integer>();
		map.put("3", 11);
		list.add(map);
		
		map = new HashMap <String, Integer>();
		map.put("3", 12);
		list.add(map);
		
		map = new HashMap <String, Integer>();
		map.put("1", 10);
		list.add(map);
		
		map = new HashMap <String, Integer>();
		map.put("1", 15);
		list.add(map);
		
		// Collections.sort is stable, so maps keyed "1" move to the front in their original order
		// and the rest keep theirs. The printed order is 1=10, 1=15, 2=10, 3=11, 3=12.
		Collections.sort(list, new Comparator<HashMap<String, Integer>> () {
			@Override
			public int compare(HashMap<String, Integer> s1,
							   HashMap<String, Integer> s2) {
			    // Looks only at each map's first key: -1 when only the left key is "1", 1 when
			    // only the right key is "1", otherwise 0.
			    if (s1.keySet().toArray()[0].equals(s2.keySet().toArray()[0])) {
			        return 0;
			    } else {
			        if (s1.keySet().toArray()[0].equals("1")) {
			        	return -1;
			        }
			        if (s2.keySet().toArray()[0].equals("1")) {
			        	return 1;
			        }
			    }
			    return 0;
			}
		});
		
		for (HashMap<String, Integer> s: list) {
			System.out.println(s.entrySet());
		}
	}
	
	private String test() {
		format = new SimpleDateFormat("dd.MM.yyyy");
		format2 = new SimpleDateFormat("ddMMyyyy");
		
		String label = "23.10.1982";
		// The unescaped dots match any character, but parsing then uses "dd.MM.yyyy". A value like
		// "23/10/2001" passes the regex, fails to parse, leaves d null and returns label.
		String REGEX_PATTERN = "^(\\d{2}).(\\d{2}).(\\d{4})$";
		String REGEX_PATTERN2 = "^(\\d{2})(\\d{2})(\\d{4})$";

		boolean flag1 = false;
		Date d = null;
		
		String value = getModelObject();
		if (value != null) {
			flag1 = Pattern.compile(REGEX_PATTERN).matcher(getModelObject()).matches();
			if (!flag1) {
				flag1 = Pattern.compile(REGEX_PATTERN2).matcher(getModelObject()).matches();
				if (!flag1) {
					return label;
				} else {
					try {
						d = format2.parse(value);
					} catch (ParseException e) { 
						// tritt nicht auf
					}
				}
			} else {
				try {
					d = format.parse(value);
				} catch (ParseException e) {
				}
			}
			
			if (d != null) {
				Calendar c = new GregorianCalendar();
				c.setTime(new Date());
				int jahrnow = c.get(Calendar.YEAR);
				c.setTime(d);
				int jahr = c.get(Calendar.YEAR);
				
				// The year is accepted only from 1900 through the current year. The fixed model
				// value "23.10.2001" is returned reformatted, and any other case falls through to
				// label.
				if (jahr <= jahrnow && jahr >= 1900) {
					return format.format(d);
				}  
			}
		} else {
			return label;
		}
		return label;
	}
	
	private String getModelObject() {
		return "23.10.2001";
	}

	private static byte[] readNetworkHardwareAddress() throws SocketException {
        Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();

        if (networkInterfaceEnumeration != null) {
            NetworkInterface networkInterface = null;
            // The loop stops at the first non-loopback interface. If every interface is loopback,
            // the last one examined is kept.
            while (networkInterfaceEnumeration.hasMoreElements()) {
                networkInterface = networkInterfaceEnumeration.nextElement();
                if (!networkInterface.isLoopback()) {
                    break;
                }
            }
            if (networkInterface == null) {
                networkInterface = networkInterfaceEnumeration.nextElement();
            }
            return networkInterface.getHardwareAddress();
        }
        throw new RuntimeException("Cannot initialize. Failed to generate unique id.");
    }
}
