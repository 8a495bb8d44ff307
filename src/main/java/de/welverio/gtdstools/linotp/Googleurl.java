/*
 * Jackson bean for the googleurl entry of a LinOTP detail; unknown JSON properties are skipped, so
 * only value is bound.
 */
package de.welverio.gtdstools.linotp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Eintrag "googleurl" im LinOTP-Detail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Googleurl implements Serializable {

	private static final long serialVersionUID = 1L;

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
