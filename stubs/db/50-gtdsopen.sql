-- Stand-in for the registry's PL/SQL interface gtdsopen and the packages beside it, as DBFunction
-- (a long argument in pieces), GTDSSession, GTDSParamToXML and GTDSOpen call them through
-- OracleModeDriver (stubs/java): sessions in GTDSOPEN_SESSION with their context, the log
-- GTDSLOG (gtdslog.eintrag), the service getpatient and pat.neuerpatient on PATIENT of
-- stubs/db/20-import.sql. Answers are <rueckgabe><code>0 or -1</code><hinweis>..</hinweis>
-- <ergebnis>..</ergebnis></rueckgabe>. A session belongs to the database user that began it; the
-- connection's current session is the one begun or last checked (sessionok) on it.
-- Loaded by stubs/db/start.sh under sql_mode=ORACLE; re-runnable by hand:
--   mariadb --socket=/tmp/gtds-db/mysqld.sock -uroot gtds < stubs/db/50-gtdsopen.sql
SET sql_mode=ORACLE;

CREATE OR REPLACE TABLE GTDSOPEN_SESSION (
  SESSIONID NUMBER(10) PRIMARY KEY, BENUTZER VARCHAR2(30), BEGINN DATE, ENDE DATE,
  ABTEILUNG_ID VARCHAR2(20), ARZT_ID VARCHAR2(20), MANDANT_ID VARCHAR2(20),
  LEITSTELLEN_BENUTZER VARCHAR2(30), PAT_ID VARCHAR2(20), TUMOR_ID VARCHAR2(20),
  DATENART VARCHAR2(30), DATENART_LFDNR VARCHAR2(20)
);
CREATE OR REPLACE SEQUENCE GTDSOPEN_SESSION_ID;
CREATE OR REPLACE TABLE GTDSLOG (
  ZEIT DATE, BENUTZER VARCHAR2(30), KENNUNG VARCHAR2(100), PAT_ID NUMBER(10), DOKUMENTART VARCHAR2(30),
  DOKUMENT_LFDNR VARCHAR2(20), ABTEILUNG_ID NUMBER(10), LEITSTELLE VARCHAR2(30), PARAMETER VARCHAR2(2000)
);

DELIMITER //
CREATE OR REPLACE PACKAGE gtdsopen AS
  FUNCTION initanfrage RETURN VARCHAR2;
  FUNCTION addanfrage(stueck VARCHAR2) RETURN VARCHAR2;
  FUNCTION getanfrage RETURN CLOB;
  FUNCTION sessioninitiate(kontext CLOB) RETURN CLOB;
  FUNCTION sessionok(param CLOB) RETURN CLOB;
  FUNCTION getsessionkontextxml(param CLOB) RETURN CLOB;
  FUNCTION setsessionkontextxml(param CLOB) RETURN CLOB;
  FUNCTION sessionterminate(sid VARCHAR2) RETURN VARCHAR2;
  FUNCTION getpatient(param CLOB) RETURN CLOB;
  FUNCTION wert(xml CLOB, name VARCHAR2) RETURN VARCHAR2;
  FUNCTION rueckgabe(code VARCHAR2, hinweis VARCHAR2, ergebnis CLOB) RETURN CLOB;
  FUNCTION benutzer RETURN VARCHAR2;
END;
//
CREATE OR REPLACE PACKAGE BODY gtdsopen AS
  anfrage CLOB := '';
  aktuell NUMBER(10);

  FUNCTION benutzer RETURN VARCHAR2 AS
  BEGIN
    RETURN SUBSTRING_INDEX(USER(), '@', 1);
  END;
  -- the text of the first element name in the XML, NULL if there is none
  FUNCTION wert(xml CLOB, name VARCHAR2) RETURN VARCHAR2 AS
  BEGIN
    RETURN NULLIF(REPLACE(REPLACE(REPLACE(ExtractValue(xml, '//' || name || '[1]'), '&lt;', '<'),
      '&gt;', '>'), '&amp;', '&'), '');
  END;
  FUNCTION hat(xml CLOB, name VARCHAR2) RETURN BOOLEAN AS
  BEGIN
    RETURN ExtractValue(xml, 'count(//' || name || ')') > 0;
  END;
  FUNCTION element(name VARCHAR2, w VARCHAR2) RETURN VARCHAR2 AS
  BEGIN
    RETURN '<' || name || '>' || REPLACE(REPLACE(REPLACE(w, '&', '&amp;'), '<', '&lt;'), '>', '&gt;')
      || '</' || name || '>';
  END;
  FUNCTION rueckgabe(code VARCHAR2, hinweis VARCHAR2, ergebnis CLOB) RETURN CLOB AS
  BEGIN
    RETURN '<rueckgabe><code>' || code || '</code>' || element('hinweis', hinweis)
      || '<ergebnis>' || ergebnis || '</ergebnis></rueckgabe>';
  END;
  -- an open session of the connected user
  FUNCTION offen(sid VARCHAR2) RETURN BOOLEAN AS
    n NUMBER(10);
  BEGIN
    SELECT COUNT(*) INTO n FROM GTDSOPEN_SESSION
     WHERE SESSIONID = sid AND ENDE IS NULL AND BENUTZER = benutzer();
    RETURN n > 0;
  END;

  FUNCTION initanfrage RETURN VARCHAR2 AS
  BEGIN
    anfrage := '';
    RETURN 'init';
  END;
  FUNCTION addanfrage(stueck VARCHAR2) RETURN VARCHAR2 AS
  BEGIN
    anfrage := anfrage || stueck;
    RETURN CHAR_LENGTH(stueck);
  END;
  FUNCTION getanfrage RETURN CLOB AS
  BEGIN
    RETURN anfrage;
  END;

  -- begins a session with the context fields the login's kontext carries; the timeout (seconds)
  -- is the GTDS parameter GTDSOPEN.TIMEOUT where it is set
  FUNCTION sessioninitiate(kontext CLOB) RETURN CLOB AS
    t VARCHAR2(20);
  BEGIN
    aktuell := NEXT VALUE FOR GTDSOPEN_SESSION_ID;
    INSERT INTO GTDSOPEN_SESSION (SESSIONID, BENUTZER, BEGINN, ABTEILUNG_ID, ARZT_ID, MANDANT_ID,
        LEITSTELLEN_BENUTZER, PAT_ID, TUMOR_ID, DATENART, DATENART_LFDNR)
    VALUES (aktuell, benutzer(), SYSDATE, wert(kontext, 'abteilung_id'), wert(kontext, 'arzt_id'),
        wert(kontext, 'mandant_id'), wert(kontext, 'leitstellen_benutzer'), wert(kontext, 'pat_id'),
        wert(kontext, 'tumor_id'), wert(kontext, 'datenart'), wert(kontext, 'datenart_lfdnr'));
    t := param.select_gtds_parameter_kontext('GTDSOPEN.TIMEOUT', benutzer(), wert(kontext, 'abteilung_id'),
        wert(kontext, 'mandant_id'));
    RETURN rueckgabe('0', 'Sitzung ' || aktuell || ' begonnen', element('sessionid', aktuell)
      || CASE WHEN t IS NOT NULL THEN element('timeout', t) END);
  END;
  -- checks <sessionid> and makes it the connection's current session
  FUNCTION sessionok(param CLOB) RETURN CLOB AS
    sid VARCHAR2(20) := wert(param, 'sessionid');
  BEGIN
    IF NOT offen(sid) THEN
      RETURN rueckgabe('-1', 'Sitzung ' || sid || ' ist beendet oder unbekannt', NULL);
    END IF;
    aktuell := sid;
    RETURN rueckgabe('0', 'Sitzung ' || sid || ' offen', element('sessionid', sid));
  END;
  -- the context of <sessionid>, without one that of the current session
  FUNCTION getsessionkontextxml(param CLOB) RETURN CLOB AS
    sid VARCHAR2(20) := NVL(wert(param, 'sessionid'), aktuell);
    k CLOB;
  BEGIN
    IF NOT offen(sid) THEN
      RETURN rueckgabe('-1', 'Sitzung ' || sid || ' ist beendet oder unbekannt', NULL);
    END IF;
    SELECT element('sessionid', SESSIONID) || element('abteilung_id', ABTEILUNG_ID)
        || element('arzt_id', ARZT_ID) || element('mandant_id', MANDANT_ID)
        || element('leitstellen_benutzer', LEITSTELLEN_BENUTZER) || element('pat_id', PAT_ID)
        || element('tumor_id', TUMOR_ID) || element('datenart', DATENART)
        || element('datenart_lfdnr', DATENART_LFDNR)
      INTO k FROM GTDSOPEN_SESSION WHERE SESSIONID = sid;
    RETURN rueckgabe('0', NULL, '<kontext>' || k || '</kontext>');
  END;
  -- sets the context fields given in param in the current session; a new patient clears the tumour
  FUNCTION setsessionkontextxml(param CLOB) RETURN CLOB AS
  BEGIN
    UPDATE GTDSOPEN_SESSION SET
      ABTEILUNG_ID = CASE WHEN hat(param, 'abteilung_id') THEN wert(param, 'abteilung_id') ELSE ABTEILUNG_ID END,
      ARZT_ID = CASE WHEN hat(param, 'arzt_id') THEN wert(param, 'arzt_id') ELSE ARZT_ID END,
      MANDANT_ID = CASE WHEN hat(param, 'mandant_id') THEN wert(param, 'mandant_id') ELSE MANDANT_ID END,
      LEITSTELLEN_BENUTZER = CASE WHEN hat(param, 'leitstellen_benutzer') THEN wert(param, 'leitstellen_benutzer')
        ELSE LEITSTELLEN_BENUTZER END,
      PAT_ID = CASE WHEN hat(param, 'pat_id') THEN wert(param, 'pat_id') ELSE PAT_ID END,
      TUMOR_ID = CASE WHEN hat(param, 'tumor_id') THEN wert(param, 'tumor_id')
        WHEN hat(param, 'pat_id') THEN NULL ELSE TUMOR_ID END,
      DATENART = CASE WHEN hat(param, 'datenart') THEN wert(param, 'datenart') ELSE DATENART END,
      DATENART_LFDNR = CASE WHEN hat(param, 'datenart_lfdnr') THEN wert(param, 'datenart_lfdnr') ELSE DATENART_LFDNR END
     WHERE SESSIONID = aktuell AND ENDE IS NULL;
    IF SQL%ROWCOUNT = 0 THEN
      RETURN rueckgabe('-1', 'Keine offene Sitzung', NULL);
    END IF;
    RETURN rueckgabe('0', 'Kontext gesetzt', NULL);
  END;
  -- ends the session; NULL when done, else the error text
  FUNCTION sessionterminate(sid VARCHAR2) RETURN VARCHAR2 AS
  BEGIN
    UPDATE GTDSOPEN_SESSION SET ENDE = SYSDATE WHERE SESSIONID = sid AND ENDE IS NULL AND BENUTZER = benutzer();
    IF SQL%ROWCOUNT = 0 THEN
      RETURN 'Sitzung ' || sid || ' ist nicht offen';
    END IF;
    RETURN NULL;
  END;
  -- the patient of <pat_id>, without one the patient of the current session
  FUNCTION getpatient(param CLOB) RETURN CLOB AS
    pid VARCHAR2(20) := wert(param, 'pat_id');
    p CLOB;
  BEGIN
    IF pid IS NULL THEN
      SELECT PAT_ID INTO pid FROM GTDSOPEN_SESSION WHERE SESSIONID = aktuell;
    END IF;
    SELECT element('pat_id', PAT_ID) || element('name', NAME) || element('vorname', VORNAME)
        || element('geburtsdatum', TO_CHAR(GEBURTSDATUM, 'DD.MM.YYYY')) || element('geschlecht', GESCHLECHT)
      INTO p FROM PATIENT WHERE PAT_ID = pid;
    RETURN rueckgabe('0', NULL, '<patient>' || p || '</patient>');
  EXCEPTION WHEN NO_DATA_FOUND THEN
    RETURN rueckgabe('-1', 'Patient ' || pid || ' nicht vorhanden', NULL);
  END;
END;
//
CREATE OR REPLACE PACKAGE gtdslog AS
  FUNCTION eintrag(kennung VARCHAR2, pat_id NUMBER, dokumentart VARCHAR2, dokument_lfdnr VARCHAR2,
    abteilung_id NUMBER, leitstelle VARCHAR2, parameter VARCHAR2) RETURN VARCHAR2;
END;
//
CREATE OR REPLACE PACKAGE BODY gtdslog AS
  -- one log row per page; NULL when written
  FUNCTION eintrag(kennung VARCHAR2, pat_id NUMBER, dokumentart VARCHAR2, dokument_lfdnr VARCHAR2,
    abteilung_id NUMBER, leitstelle VARCHAR2, parameter VARCHAR2) RETURN VARCHAR2 AS
  BEGIN
    INSERT INTO GTDSLOG (ZEIT, BENUTZER, KENNUNG, PAT_ID, DOKUMENTART, DOKUMENT_LFDNR, ABTEILUNG_ID, LEITSTELLE, PARAMETER)
    VALUES (SYSDATE, gtdsopen.benutzer(), kennung, pat_id, dokumentart, dokument_lfdnr,
        abteilung_id, leitstelle, parameter);
    RETURN NULL;
  END;
END;
//
CREATE OR REPLACE PACKAGE pat AS
  FUNCTION neuerpatient(param CLOB) RETURN CLOB;
END;
//
CREATE OR REPLACE PACKAGE BODY pat AS
  -- a new patient from <name>, <vorname>, <geburtsdatum> (DD.MM.YYYY) and <geschlecht>; answers
  -- its <patientenid>
  FUNCTION neuerpatient(param CLOB) RETURN CLOB AS
    pid NUMBER(10);
    n VARCHAR2(100) := gtdsopen.wert(param, 'name');
  BEGIN
    IF n IS NULL THEN
      RETURN gtdsopen.rueckgabe('-1', 'Name fehlt', NULL);
    END IF;
    SELECT NVL(MAX(PAT_ID), 0) + 1 INTO pid FROM PATIENT;
    INSERT INTO PATIENT (PAT_ID, NAME, VORNAME, GEBURTSDATUM, GESCHLECHT)
    VALUES (pid, n, gtdsopen.wert(param, 'vorname'),
        STR_TO_DATE(gtdsopen.wert(param, 'geburtsdatum'), '%d.%m.%Y'), gtdsopen.wert(param, 'geschlecht'));
    RETURN gtdsopen.rueckgabe('0', 'Patient angelegt', '<patientenid>' || pid || '</patientenid>');
  END;
END;
//
DELIMITER ;
