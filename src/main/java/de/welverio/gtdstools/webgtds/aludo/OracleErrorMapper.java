package de.welverio.gtdstools.webgtds.aludo;

/**
 * 
 * Dies ist ein Beispiel für eine Implementation von ErrorMapper für die in Servlets verwendete jdbc-Umgebung.
 * Ein neuer ErrorMapper wird nach folgender Vorlage zusammengestellt:
 * 
 * 
 * public class ZielDBErrorMapper extends DBErrorMapper
 * {
 * 	public <CLASSNAME>ErrorMapper()
 * 	{
 * 		set(<Name>, <Wert>);
 * 		set(<Name>, <Wert>);
 * 		...
 *		...
 * 		set(<Name>, <Wert>);
 * 	}
 * }
 * 
 * <Name>: Fehlernummer der Datenbank
 * <Wert>: Wert aus der Domäne von DBErrorSeverities
 * 
 */

public class OracleErrorMapper extends DBErrorMapper
{
  // Oracle-Fehlernummer (ORA-xxxxx) -> Fehlerkategorie
  public OracleErrorMapper()
  {
    set(1, 1);
    set(28, 6);
    set(36, 7);
    
    set(54, 8);
    set(55, 9);
    set(59, 10);
    set(60, 11);

    set(63, 12);
    set(107, 13);
    set(122, 14);
    set(125, 15);
    set(903, 16);
    set(904, 4);
    set(909, 17);
    set(910, 18);
    set(911, 19);
    set(918, 20);
    set(919, 21);
    set(921, 22);
    set(923, 23);
    set(997, 24);
    set(1000, 25);
    set(1001, 26);
    set(1002, 27);
    set(1003, 28);
    set(1005, 29);
    set(1006, 30);
    set(1007, 31);
    set(1008, 32);
    set(1014, 33);
    set(1017, 34);
    set(1023, 35);
    set(1031, 36);
    set(1033, 37);
    set(1034, 38);
    set(1037, 39);
    
    set(1400, 5);
    set(1401, 2);

    set(1628, 40);
    set(1631, 41);
    set(1632, 42);
    set(1684, 43);
    set(1685, 44);
    
	set(2290, 45);
	set(2291, 46);
	set(2292, 47);
  }
}
