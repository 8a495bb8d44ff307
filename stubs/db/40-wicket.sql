-- Stands in for the GTDS localisation catalogue (topography codes, ICD-O) that
-- matchapp.sql.FuerAlle_DBOperations reads the metastasis free text from. Codes without "C" and ".".
CREATE OR REPLACE TABLE LOKALISATION (
  LOK         VARCHAR(10)  NOT NULL,
  AUFLAGE     VARCHAR(10)  NOT NULL,
  BEZEICHNUNG VARCHAR(200),
  PRIMARY KEY (LOK, AUFLAGE)
);
INSERT INTO LOKALISATION (LOK, AUFLAGE, BEZEICHNUNG) VALUES
  ('341', '2', 'Oberlappen der Lunge'),
  ('341', '3', 'Lunge, Oberlappen'),
  ('220', '3', 'Leber'),
  ('402', '3', 'Lange Knochen der unteren Extremitaet'),
  ('710', '3', 'Grosshirn');
