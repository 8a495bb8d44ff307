/*
 * Prints the Cologne phonetic codes of two similar names, computed with the Apache Commons Codec
 * ColognePhonetic encoder.
 */
package de.welverio.gtdstools.test;

import org.apache.commons.codec.language.ColognePhonetic;

public class CologenTest {
	public static void main(String[] args){
		ColognePhonetic cp = new ColognePhonetic();
		String s1 = cp.encode("Asten");
		System.out.println(s1);
		String s2 = cp.encode("Aste");
		System.out.println(s2);
	}
}
