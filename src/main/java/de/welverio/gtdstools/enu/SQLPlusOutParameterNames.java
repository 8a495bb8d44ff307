package de.welverio.gtdstools.enu;

/**
 * Renaming a constant changes the out-parameter name it stands for.
 */
public enum SQLPlusOutParameterNames
{
    // Out - Prozeduren Namen zum auslesen Sqlplus Out-Parameter
    meldung,
    fehler,
    status,
    info;
}
