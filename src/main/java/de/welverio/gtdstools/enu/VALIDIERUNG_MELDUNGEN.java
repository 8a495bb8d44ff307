/*
 * Holds validation messages for reports, built once when the enum is first loaded by joining fixed
 * German text with field labels that displayNamePortal returns for TumorFields, PatientFields and
 * MeldungFields. A label is read only at that moment; later changes to it do not reach these
 * texts.
 */
package de.welverio.gtdstools.enu;

import de.welverio.gtdstools.pojo.MeldungFields;
import de.welverio.gtdstools.pojo.PatientFields;
import de.welverio.gtdstools.pojo.TumorFields;

public enum VALIDIERUNG_MELDUNGEN
{
    DIAGDATUM_IN_ZUKUINFT("Das " + TumorFields.diagnosedatum.displayNamePortal() + " liegt in der Zukunft."), 
    DIAGDATUM_VOR_GEBURTSDATUM("Das " + TumorFields.diagnosedatum.displayNamePortal() + " liegt vor dem "+ PatientFields.geburtsdatum.displayNamePortal() + "."), 
    DIAGDATUM_IS_NULL("Bitte " + TumorFields.diagnosedatum.displayNamePortal() + " überprüfen."),
    DIAGDATUMGENAU_IS_NULL("Bitte " + TumorFields.diagnosedatumGenauigkeit.displayNamePortal() + " überprüfen."),
    DIAGSEITE_IS_NULL("Bitte " + TumorFields.seite.displayNamePortal() + " überprüfen."),
    DIAGMELDEBEGRUENDUNG_IS_NULL("Bitte " + MeldungFields.meldebegruendung.displayNamePortal() + " überprüfen."),
    DIAGMELDEANLAS_IS_NULL("Bitte " + MeldungFields.meldeanlass.displayNamePortal() + " überprüfen."),
    /**
     * This is the only message made of fixed text alone, without any field label.
     */
    FRUEHERETUMOR_DIAGDATUM_IS_NULL("Bitte das Jahr der früheren Tumorerkrankung einfügen."),
    KRANKENKASSE_IS_NULL("Bitte " + PatientFields.fkLeistungstraeins.displayNamePortal() + " überprüfen.");

    private String text;

    public String getText()
    {
        return text;
    }

    /**
     * This replaces the message on the shared constant, so every later caller of getText sees the
     * new text.
     */
    public void setText(String text)
    {
        this.text = text;
    }

    VALIDIERUNG_MELDUNGEN(String text)
    {
        this.text = text;
    } 
    

    

}
