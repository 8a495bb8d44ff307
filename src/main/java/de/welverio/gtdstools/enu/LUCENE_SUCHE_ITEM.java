/*
 * Names the five item kinds a Lucene search can be run over.
 */
package de.welverio.gtdstools.enu;

public enum LUCENE_SUCHE_ITEM {

	ICD10_TUMOR,
	ICD10_KOMPLETT,
	TOPO,
	HISTO,
	OPS

}
