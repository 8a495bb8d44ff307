UPDATE Beispiel_Patient SET Vorname = ? WHERE Pat_ID = ?
