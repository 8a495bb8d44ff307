-- Stand-in for the parts of the registry's Oracle schema that the servlets (webgtds/aludo:
-- GTDSParamToXML, configured xmlrw) use: table GTDS_PARAMETER with package PARAM
-- (select_gtds_parameter_mandant, select_gtds_parameter_kontext, setze_gtds_parameter_kontext)
-- and table MENUE, which the menu definition dynmenu.xml in src/main/resources/webgtds/conf reads.
-- Loaded by stubs/db/start.sh under sql_mode=ORACLE; re-runnable by hand:
--   mariadb --socket=/tmp/gtds-db/mysqld.sock -uroot gtds < stubs/db/30-servlets.sql
SET sql_mode=ORACLE;

-- GTDS parameters (columns as pojo.Gtds_parameterFields names them). A row with FK_BENUTZERBENUTZE,
-- FK_ABTEILUNGABTEIL or FK_MANDANTID set holds the value for that user, department or client;
-- a row with them empty holds the global value.
CREATE TABLE IF NOT EXISTS GTDS_PARAMETER (
  PARAMETER VARCHAR2(100) NOT NULL,
  WERT VARCHAR2(2000),
  P_BESCHREIBUNG VARCHAR2(2000),
  FK_BENUTZERBENUTZE VARCHAR2(30),
  AENDERUNGSDATUM DATE,
  BENUTZER_ID VARCHAR2(30),
  FK_ABTEILUNGABTEIL NUMBER(8),
  FK_MANDANTID NUMBER(8)
);

-- Menu entries per department (dynmenu.xml: parameter abteilung_id).
CREATE OR REPLACE TABLE MENUE (
  MENUE_ID NUMBER(8) PRIMARY KEY,
  FK_ABTEILUNGABTEIL NUMBER(8),
  TITEL VARCHAR2(80),
  URL VARCHAR2(200)
);
INSERT INTO MENUE VALUES (1, 1, 'Patienten', 'GTDSParamToXML');
INSERT INTO MENUE VALUES (2, 1, 'Parameter', 'ParamToXML');
INSERT INTO MENUE VALUES (3, 2, 'Upload', 'FormDataParser');
INSERT INTO MENUE VALUES (4, 2, CONCAT('Men', _latin1 X'FC'), 'Xslt');

DELIMITER //
CREATE OR REPLACE PACKAGE param AS
  FUNCTION select_gtds_parameter_mandant(welchen VARCHAR2, abtid VARCHAR2, mandid VARCHAR2) RETURN VARCHAR2;
  FUNCTION select_gtds_parameter_kontext(welchen VARCHAR2, benutzer VARCHAR2, abtid VARCHAR2, mandid VARCHAR2) RETURN VARCHAR2;
  FUNCTION setze_gtds_parameter_kontext(welchen VARCHAR2, pwert VARCHAR2, benutzer VARCHAR2, abtid VARCHAR2, mandid VARCHAR2) RETURN VARCHAR2;
END;
//
CREATE OR REPLACE PACKAGE BODY param AS
  -- the most specific row wins: user before department before client before the global value
  FUNCTION select_gtds_parameter_kontext(welchen VARCHAR2, benutzer VARCHAR2, abtid VARCHAR2, mandid VARCHAR2) RETURN VARCHAR2 AS
    ergebnis VARCHAR2(2000);
  BEGIN
    SELECT WERT INTO ergebnis FROM GTDS_PARAMETER
     WHERE PARAMETER = welchen
       AND (FK_BENUTZERBENUTZE IS NULL OR UPPER(FK_BENUTZERBENUTZE) = UPPER(benutzer))
       AND (FK_ABTEILUNGABTEIL IS NULL OR FK_ABTEILUNGABTEIL = abtid)
       AND (FK_MANDANTID IS NULL OR FK_MANDANTID = mandid)
     ORDER BY FK_BENUTZERBENUTZE IS NULL, FK_ABTEILUNGABTEIL IS NULL, FK_MANDANTID IS NULL
     LIMIT 1;
    RETURN ergebnis;
  EXCEPTION WHEN NO_DATA_FOUND THEN
    RETURN NULL;
  END;
  FUNCTION select_gtds_parameter_mandant(welchen VARCHAR2, abtid VARCHAR2, mandid VARCHAR2) RETURN VARCHAR2 AS
  BEGIN
    RETURN select_gtds_parameter_kontext(welchen, NULL, abtid, mandid);
  END;
  -- sets the value for exactly this user/department/client; returns '' or the error text
  FUNCTION setze_gtds_parameter_kontext(welchen VARCHAR2, pwert VARCHAR2, benutzer VARCHAR2, abtid VARCHAR2, mandid VARCHAR2) RETURN VARCHAR2 AS
  BEGIN
    DELETE FROM GTDS_PARAMETER
     WHERE PARAMETER = welchen
       AND COALESCE(UPPER(FK_BENUTZERBENUTZE), '-') = COALESCE(UPPER(benutzer), '-')
       AND COALESCE(FK_ABTEILUNGABTEIL, -1) = COALESCE(abtid, -1)
       AND COALESCE(FK_MANDANTID, -1) = COALESCE(mandid, -1);
    INSERT INTO GTDS_PARAMETER (PARAMETER, WERT, FK_BENUTZERBENUTZE, AENDERUNGSDATUM, BENUTZER_ID, FK_ABTEILUNGABTEIL, FK_MANDANTID)
    VALUES (welchen, pwert, benutzer, SYSDATE, USER(), abtid, mandid);
    RETURN '';
  EXCEPTION WHEN OTHERS THEN
    RETURN SQLERRM;
  END;
END;
//
DELIMITER ;
