package de.welverio.gtdstools.sql;

import de.welverio.gtdstools.enu.ORACLE_INOUT;
import de.welverio.gtdstools.enu.ORACLE_JAVA_TYPE_MAPPING;
import de.welverio.gtdstools.enu.ORACLE_PROC_FUNC2;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Diese Klasse bekommt die Connection mit der ORACLE Datenbank übergeben.
 * Von allen in der Enumeration ORACLE_PROC_FUNC2 deklarierten Funktionen/Proceduren
 * werden die Argumente ausgelesen und daraus Aufrufe der Form
 *
 * </br>begin paket.procedurenname(?, ?); end;
 * </br>{? = call paket.funktion(?, ?)}
 *
 * als CallableStatement erzeugt.
 * </p>
 * Durch {@link #getOracleFunction(ORACLE_PROC_FUNC2, ORACLE_JAVA_TYPE_MAPPING...)} kann die passende Funktion geholt werden.
 * Die {@link ORACLE_JAVA_TYPE_MAPPING}... sind zu übergeben, um zwischen überladenen Funktionen zu unterscheiden.
 */
public class OracleProcFuncFactory implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Shared by all created functions, so commit and rollback act on every one of them.
     */
    private Connection conn;

    /**
     * Map enthält für jede Funktion/Procedure eine {@link ArrayList} ihrer überladenen {@link OracleFunction}en. </br>
     * Daraus wählt {@link #getOracleFunction(ORACLE_PROC_FUNC2, ORACLE_JAVA_TYPE_MAPPING...)}
     * die zu den übergebenen Typen passende aus.
     */
    private HashMap<ORACLE_PROC_FUNC2, ArrayList<OracleFunction>> csMap;
    private String getAllArguments_sql;
    private PreparedStatement getAllArguments_ps;

    public OracleProcFuncFactory(Connection conn) throws SQLException {

        this.conn = conn;
        DatabaseMetaData meta = conn.getMetaData();
        meta.getDatabaseMajorVersion();
        meta.getDatabaseMinorVersion();
        csMap = new HashMap<ORACLE_PROC_FUNC2, ArrayList<OracleFunction>>();

        // NVL maps a missing package to '0', so standalone subprograms match the "0" bound below.
        // Ordering by OVERLOAD, then SEQUENCE, keeps each overload's rows together and in
        // placeholder order.
        getAllArguments_sql = "select OBJECT_NAME, PACKAGE_NAME, ARGUMENT_NAME, OVERLOAD, SEQUENCE, DATA_TYPE, IN_OUT from ALL_ARGUMENTS where OWNER = ? and OBJECT_NAME = ? and NVL(PACKAGE_NAME, '0') = ? order by OBJECT_NAME, OVERLOAD, SEQUENCE";
        getAllArguments_ps = conn.prepareStatement(getAllArguments_sql);
        try {


            // One query per enum constant. Each constant gets a list, which stays empty when the
            // database has no matching subprogram.
            for (ORACLE_PROC_FUNC2 func2 : ORACLE_PROC_FUNC2.values()) {
                // Starts at -1 so the first row opens a new function. A null OVERLOAD, as for
                // non-overloaded subprograms, reads as 0.
                int subprogram_id = -1;
                csMap.put(func2, new ArrayList<OracleFunction>());

                getAllArguments_ps.setObject(1, func2.getOwner());
                getAllArguments_ps.setObject(2, func2.toString());
                getAllArguments_ps.setObject(3, (func2.getPackName() == null) ? "0" : func2.getPackName());
                DefaultOracleFunction oracleFunction = null;

                ResultSet rs = getAllArguments_ps.executeQuery();
                try {
                    while (rs.next()) {
                        // jeder neue OVERLOAD-Wert beginnt eine eigene überladene Funktion
                        int subprogram_id_jetzt = rs.getInt("OVERLOAD");
                        // A change of OVERLOAD closes the previous function. Its call text is built only
                        // now, when all its parameters are known.
                        if (subprogram_id_jetzt != subprogram_id) {
                            if (oracleFunction != null) {
                                oracleFunction.createFunction();
                            }
                            subprogram_id = subprogram_id_jetzt;
                            // The anonymous subclass hands this factory's connection to the function.
                            oracleFunction = new DefaultOracleFunction(func2) {
                                @Override
                                public Connection getConnection() {
                                    return conn;
                                }

                            };
                            csMap.get(func2).add(oracleFunction);

                        }
                        oracleFunction.addParameter(rs.getString("OBJECT_NAME"), rs.getString("PACKAGE_NAME"),
                                rs.getString("ARGUMENT_NAME"), rs.getInt("SEQUENCE"),
                                ORACLE_JAVA_TYPE_MAPPING.getByOracleType(rs.getString("DATA_TYPE")),
                                ORACLE_INOUT.getByOracle(rs.getString("IN_OUT")));

                    }
                    // The last overload has no following row to close it.
                    if (oracleFunction != null) {
                        oracleFunction.createFunction();
                    }
                } finally {
                    rs.close();
                }
            }
        } finally {
            getAllArguments_ps.close();
        }
    }

    /**
     * Sucht anhand der Typen der benannten Parameter die Funktion, deren Parameter
     * genau den übergebenen Typen entsprechen
     *
     * @param proc
     * @param arg
     * @return {@link OracleFunction} liefert null wenn keiner Funktion gefunden wurde
     */
    public OracleFunction getOracleFunction(ORACLE_PROC_FUNC2 proc, ORACLE_JAVA_TYPE_MAPPING... arg) {
        // The first overload whose named parameter types equal arg, in order, wins; unnamed return
        // values are skipped. For overloads f(A) and f(A,B), arg (A,B) picks the second, and arg
        // (B) gives null.
        ArrayList<OracleFunction> ofList = csMap.get(proc);
        Iterator<OracleFunction> iterator = ofList.iterator();
        while (iterator.hasNext()) {
            OracleFunction of = iterator.next();
            boolean isFound = true;
            ArrayList<OracleParameter> opList = of.getParamList();

            if (of.getParamCnt() == arg.length) {
                int y = 0;
                for (int i = 0; i < opList.size(); i++, y++) {
                    OracleParameter op = opList.get(i);
                    // y is held back so that it indexes arg by named parameters only.
                    if (op.getArgName() == null) {
                        y--;
                        continue;
                    }
                    if (y >= arg.length) {
                        isFound = false;
                        break;
                    }

                    // These are enum constants, so the identity comparison is exact.
                    if (op.getType() != arg[y]) {
                        isFound = false;
                        break;
                    }
                }
            } else {
                isFound = false;
            }
            if (isFound) {
                return of;
            }
        }
        return null;
    }

    /**
     * Delegiert zum Connection
     *
     * @throws SQLException
     */
    public void commit() throws SQLException {
        conn.commit();
    }



    /**
     * Delegiert zum Connection
     *
     * @throws SQLException
     */
    public void rollback() throws SQLException {
        conn.rollback();
    }

    /**
     * Liefert die {@link Connection} der Factory
     *
     * @return {@link Connection}
     */
    public Connection getFactoryConnection() {
        return conn;
    }

}
