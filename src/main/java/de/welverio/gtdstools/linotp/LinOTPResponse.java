/*
 * Jackson bean for the LinOTP validate/check answer. The nested Result carries status and value as
 * text, and unknown properties are ignored at both levels, so extra fields in the answer do not
 * fail mapping.
 */
package de.welverio.gtdstools.linotp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Antwort von LinOTP validate/check: {"result":{"status":true,"value":true},...}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LinOTPResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private Result result;

	/** der Antworttext, wie er kam */
	private String text;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Needs its own ignoreUnknown, because the annotation on the outer class applies only to that
	 * class and not to this nested type.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Result implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * Held as text rather than boolean, although the sample answer carries a JSON true here.
		 */
		private String status;

		private String value;

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}
}
