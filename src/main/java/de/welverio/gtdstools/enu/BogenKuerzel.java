package de.welverio.gtdstools.enu;

/**
 * Two-letter form codes. The trailing comments give the meanings where noted.
 */
public enum BogenKuerzel {
    DV, // Diagnose
    PL, // Plan
    VE, // Verlauf
    TH, // Therapie
    KV, // Konsil
    TE,
    TA, // Zusammenfassung
    DZ // Zuweisung
}
