package de.welverio.gtdstools.sql;

import de.welverio.gtdstools.enu.ORACLE_PROC_FUNC2;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * One prepared call of a stored function or procedure. Values are set and then executed on the
 * same statement.
 */
public interface OracleFunction {

    /**
     * Übertragt die Werte auf die Funktion
     *
     * @param arg
     * @throws SQLException
     */
    void setParamValues(Object... arg) throws SQLException;

    /**
     * Führt die Funktion aus
     *
     * @throws SQLException
     */
    PLSQLRueckgabe2 executeFunction() throws SQLException;

    CallableStatement getCallableStatement();

    /**
     * Liefert eine List mit den Funktionsparametern
     *
     * @return {@link ArrayList} <{@link OracleParameter}>
     */
    ArrayList<OracleParameter> getParamList();

    /**
     * Number of named parameters. The overload lookup compares it with the count of requested
     * types.
     */
    int getParamCnt();

    ORACLE_PROC_FUNC2 getProcfunc();
}
