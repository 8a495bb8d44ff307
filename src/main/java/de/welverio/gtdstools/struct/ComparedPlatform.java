package de.welverio.gtdstools.struct;

/**
 * Enum für die Platform für die
 * Render Methoden
 */
public enum ComparedPlatform {

    /**
     * Chooses how Compared builds rows. Only WICKET produces any.
     */
    WICKET,
    SWING,
}
