package de.welverio.gtdstools.pojo;

import java.io.Serializable;

/**
 * Institution of a Benutzer.
 */
public class Institution implements Serializable{
}
