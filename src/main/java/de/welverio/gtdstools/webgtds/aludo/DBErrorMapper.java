package de.welverio.gtdstools.webgtds.aludo;

import java.util.Hashtable;

/**
 * DBErrorMapper bildet Oracle-Fehlernummern auf Rückgabefehlernummern ab.
 */
public class DBErrorMapper {
  public Hashtable errorMap=null;
  
  public DBErrorMapper() {
    errorMap=new Hashtable();
  }
  
  /**Legt in der Hashtable eine Zuordnung der Fehlernummer
   * <code>error</code> auf <code>mapTo</code> an.
   */
	protected void set(int error,int mapTo) {
		Integer e=new Integer(error);
		Integer m=new Integer(mapTo);
		errorMap.put(e,m);
	}

  /**Liefert die zugeordnete Fehlernummer aus der Hashtabelle.
   * Falls kein Eintrag vorhanden, wird -1 zurückgegeben.
   */
	public int translate(int error) {
	  if (errorMap!=null) {
	    Integer e=new Integer(error);
	    Integer r=(Integer)errorMap.get(e);
	    if (r!=null) return r.intValue();
	  }
	  return -1;
	}
}
