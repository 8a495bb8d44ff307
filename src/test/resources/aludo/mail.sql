-- Test data for GTDSMail: mail 4711 with a recipient of each type (load with the mariadb client)
SET sql_mode=ORACLE;
DELETE FROM Mail_Empfaenger WHERE Fk_MailID = 4711;
DELETE FROM Mail WHERE ID = 4711;
INSERT INTO Mail (ID, Erstellungsdatum, Absender, Betreff, Inhalt_Kurz)
  VALUES (4711, SYSDATE, 'register@tumorzentrum.example', 'Exportlauf beendet', 'Der Export ist fertig: 12 Meldungen.');
INSERT INTO Mail_Empfaenger (Fk_MailID, LfdNr, Typ, Email) VALUES (4711, 1, 'TO', 'doku@klinik.example');
INSERT INTO Mail_Empfaenger (Fk_MailID, LfdNr, Typ, Email) VALUES (4711, 2, 'CC', 'leitung@klinik.example');
INSERT INTO Mail_Empfaenger (Fk_MailID, LfdNr, Typ, Email) VALUES (4711, 3, 'BCC', 'archiv@tumorzentrum.example');
