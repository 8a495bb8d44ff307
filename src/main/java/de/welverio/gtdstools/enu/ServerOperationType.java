/*
 * Enumerates the four server operation types the program can distinguish.
 */
package de.welverio.gtdstools.enu;

public enum ServerOperationType
{
    DATABASE,
    MELDERPORTAL,
    UPLOADCLIENT,
    WICKETTEST;
}
