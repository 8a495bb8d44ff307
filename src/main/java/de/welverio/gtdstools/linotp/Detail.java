/*
 * Serializable bean holding a serial, a Googleurl, an Otpkey and a message. Serializing it needs
 * the Googleurl and Otpkey values to be serializable too.
 */
package de.welverio.gtdstools.linotp;

import java.io.Serializable;

public class Detail implements Serializable {

	private static final long serialVersionUID = 1L;

	private String serial;

	private Googleurl googleurl;

	private Otpkey otpkey;

	private String message;

	public String getSerial() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public Googleurl getGoogleurl() {
		return googleurl;
	}

	public void setGoogleurl(Googleurl googleurl) {
		this.googleurl = googleurl;
	}

	public Otpkey getOtpkey() {
		return otpkey;
	}

	public void setOtpkey(Otpkey otpkey) {
		this.otpkey = otpkey;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
