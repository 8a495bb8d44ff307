-- Stand-in for the parts of the registry's Oracle schema that the XML and database tools
-- (webgtds/aludo: xmlrw, TabLoad, SQLStatement, GTDSMail) use. Loaded by
-- stubs/db/start.sh under sql_mode=ORACLE; re-runnable by hand:
--   mariadb --socket=/tmp/gtds-db/mysqld.sock -uroot gtds < stubs/db/10-tools.sql
SET sql_mode=ORACLE;

-- Mail and its recipients, as GTDSMail's own comment defines them (GTDSMail reads these).
CREATE TABLE IF NOT EXISTS Mail (
  ID NUMBER(8) PRIMARY KEY,
  Erstellungsdatum DATE,
  Versanddatum DATE,
  Absender VARCHAR2(80),
  Betreff VARCHAR2(1024),
  Inhalt_Lang CLOB,
  Inhalt_Kurz VARCHAR2(2000)
);
CREATE TABLE IF NOT EXISTS Mail_Empfaenger (
  Fk_MailID NUMBER(8),
  LfdNr NUMBER(2),
  Typ VARCHAR2(4),
  Email VARCHAR2(80)
);

-- Sample tables for the tools' own data: a query definition of xmlrw reads them (patient with
-- nested tumours), a control file of TabLoad fills them.
CREATE TABLE IF NOT EXISTS Beispiel_Patient (
  Pat_ID NUMBER(8) PRIMARY KEY,
  Name VARCHAR2(40),
  Vorname VARCHAR2(40),
  Geburtsdatum DATE,
  Geaendert_Von VARCHAR2(80),
  Geaendert_Am DATE
);
CREATE TABLE IF NOT EXISTS Beispiel_Tumor (
  Fk_Pat_ID NUMBER(8),
  Tumor_ID NUMBER(3),
  Diagnosedatum DATE,
  ICD10 VARCHAR2(10),
  Groesse NUMBER(6,2),
  Quelle VARCHAR2(20),
  PRIMARY KEY (Fk_Pat_ID, Tumor_ID)
);

-- gtdsopen, through which DBFunction passes a long argument, is in stubs/db/50-gtdsopen.sql.
