/*
 * Single-constant enum that names the form action verwerfen.
 */
package de.welverio.gtdstools.enu;

public enum BOGEN_ART {
	verwerfen;
}
