/*
 * Calls the Oracle stored function gtdsimp.version_zu_gtds with a fixed version type, id and
 * facility, then prints the string it returns. The statement and the connection are closed in
 * nested finally blocks.
 */
package de.welverio.gtdstools.test;

import de.welverio.matchapp.enu.VERSION_TYPE;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Types;

public class VersionZuGTDSTest {

    public static void main(String[] args) throws ClassNotFoundException, SQLException {
        VersionZuGTDSTest test = new VersionZuGTDSTest();
        test.getGTDSAuflage(VERSION_TYPE.ZIELGEBIET_VERSION, "BAS14", "krs2");
    }

    private void getGTDSAuflage(VERSION_TYPE type, String andereId, String andereEinrichtung) throws ClassNotFoundException, SQLException {
        Class.forName("oracle.jdbc.OracleDriver");
        Connection conn = DriverManager.getConnection("jdbc:oracle:thin:@" + System.getProperty("gtds_db_host", "127.0.0.1") + ":1521:xe", "beispiel", "beispiel");
        try {
            conn.setAutoCommit(false);
            // Parameter 1 is the function's return value, and parameters 2 to 4 are its inputs in
            // call order.
            CallableStatement cst = conn.prepareCall("{? = call gtdsimp.version_zu_gtds(?, ?, ?)}");
            try {
                cst.registerOutParameter(1, Types.VARCHAR);
                cst.setString(2, type.toString());
                cst.setString(3, andereId);
                // The suffix is appended, so "krs2" is sent as "krs2#GTDSIMPORT".
                cst.setString(4, andereEinrichtung + "#GTDSIMPORT");

                cst.execute();

                String result = cst.getString(1);

                System.out.println(result);
            } finally {
                // The statement is closed before the outer finally closes the connection, even
                // when execute throws.
                cst.close();
            }
        } finally {
            conn.close();
        }
    }

}
