/*
 * Enumerates the texts the UploadClient shows; each constant fixes its text once in the
 * constructor, and getText returns it.
 */
package de.welverio.gtdstools.enu.muc;

/**
 * Meldungstexte des UploadClients (MUC).
 */
public enum Messages {
	PROXY_PORT_NICHT_VRHANDEN("Der Proxy-Port ist nicht angegeben."),
	PROXY_URL_NICHT_VORHANDEN("Die Proxy-URL ist nicht angegeben.");

	private String text;

	private Messages(String text) {
		this.text = text;
	}

	public String getText() {
		return this.text;
	}
}
