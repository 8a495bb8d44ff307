package de.welverio.gtdstools.pojo;

import de.welverio.gtdstools.PortalDokumentiFace;
import de.welverio.gtdstools.enu.GUI_TYPE;
import de.welverio.gtdstools.enu.POJO_PORTALTOOLS_TYPE;
import de.welverio.gtdstools.lov.Lov;

import java.util.ArrayList;

/**
 * Describes one field as an enum constant. Implementations pass their own enum as E, as
 * Eigene_merkmaleFields does, so getE returns the constant itself and getEnuClass returns its enum
 * class.
 */
public interface FieldEnumIFace<E> {

	/**
	 * zeigt dem Enum, das geholt wird, ob das Feld ein anzeige Feld ist, also
	 * nicht schreibgeschützt es muss ein TEXTFIELD_INFO in die GUI kommen
	 */
	public boolean isInfoField(String fieldname);

	/**
	 * Typische Felder, die einlesbar sind
	 */
	public boolean isImportField(String fieldname);

	/**
	 * zeigt dem Enum, das geholt wird, ob das Feld ein GTDS Feld ist
	 */
	public boolean isGTDSField(String fieldname);

	public boolean isImmer(String fieldname);

	public ArrayList<E> anzeigeWerte();

	public boolean isRadioList();
	public boolean isCheckBoxList();

	/**
	 * Modifiziert im MelderPortal die Regeln zum Zeigen der Labels der Required
	 * Symbole
	 */
	public boolean isMelderPortalFormularValidationField(String gtdsFieldName);

	public PortalDokumentiFace<E>[] portalValues();

	public Class<E> getEnuClass();

	public String displayName();

	public String gtdsName();

	public String importName();

	public E getE();

	/***
	 * Liefert die erste Spalte, wenn eine Spaltenbezeichnung gegeben ist im
	 * Eigenen-Merkmale Umfeld, wenn es mehrere Merkmale gleichen Namens
	 * gibt
	 */
	public E getBeiSpaltenBezeichnung(String spaltenBez);

	/**
	 * In Eigene_merkmaleFields, both lookups return null when no constant matches.
	 */
	E getByName(String name);

	E getByImportName(String name);

	/**
	 * Eigene_merkmaleFields returns null for this and for the other table and column getters
	 * below. Callers must check for null.
	 */
	public POJO_PORTALTOOLS_TYPE getTableName();

	/**
	 * Liefert alle Werte, die beim Pojo und beim Enu gleich heißen (damit
	 * funktioniert das Melderportalpojo) auf mich selbst
	 */
	public FieldEnumIFace<E>[] getAllValues();

	public ArrayList<FieldEnumIFace<E>> getPrimaryKey();

	public ArrayList<FieldEnumIFace<E>> getUpdateColumns();

	public boolean isPasswort();
	
	public Lov getLov();
	
	public GUI_TYPE getGuiType();

}
