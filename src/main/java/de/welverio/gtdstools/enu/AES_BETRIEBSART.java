/*
 * Maps each AES mode constant to a transformation string in the algorithm/mode/padding form used
 * by the Java cryptography API, read through getArt.
 */
package de.welverio.gtdstools.enu;

public enum AES_BETRIEBSART {
    BETRIEBSART_AES_CBC_PKCS5Padding ("AES/CBC/PKCS5Padding"),
    BETRIEBSART_AES256_GCM_NoPadding ("AES_256/GCM/NoPadding");

    private String art;

    private AES_BETRIEBSART(String art) {
    	this.art = art;
    }

	public String getArt() {
		return art;
	}
}
