package de.welverio.gtdstools.test;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;

public class SomeSQLTests extends Thread {

    private static final String PREFIX = "MATCHAPP.";


    public static void main(String[] args)throws SQLException, ClassNotFoundException{

        Class.forName("oracle.jdbc.OracleDriver");

        Connection conn = DriverManager.getConnection("jdbc:oracle:thin:@" + System.getProperty("gtds_db_host", "127.0.0.1") + ":1521:xe", "ops$tumsys","PASSWORD");
        Connection conn_bsp2 = DriverManager.getConnection("jdbc:oracle:thin:@" + System.getProperty("gtds_db_host", "127.0.0.1") + ":1521:xe", "bsp2","PASSWORD");
        Connection conn_bsp3 = DriverManager.getConnection("jdbc:oracle:thin:@" + System.getProperty("gtds_db_host", "127.0.0.1") + ":1521:xe", "bsp3","PASSWORD");
        String sql = "select PARAMETER, WERT from GTDS_PARAMETER";
        PreparedStatement ps = conn.prepareStatement(sql);
        PreparedStatement ps_bsp2 = conn_bsp2.prepareStatement(sql);
        PreparedStatement ps_bsp3 = conn_bsp3.prepareStatement(sql);


        SomeSQLTests t1 = new SomeSQLTests(0, "t1",ps);
        SomeSQLTests t2 = new SomeSQLTests(0, "t2", ps_bsp2);
        SomeSQLTests t3 = new SomeSQLTests(0, "t3", ps_bsp3);

        t1.start();
        t2.start();
        t3.start();

        try {
            t1.join();
            t2.join();
            t3.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that join cleared, so later code can still see the
            // interruption; cleanup below runs either way.
            Thread.currentThread().interrupt();
        }

        // The statements are closed before the connections that created them.
        ps.close();
        ps_bsp2.close();
        ps_bsp3.close();
        conn.close();
        conn_bsp2.close();
        conn_bsp3.close();
    }


    private int sleep;
    private String name;
    private PreparedStatement ps;

    /**
     * Stores the delay, name and statement for this thread; one statement is handed to each
     * thread.
     */
    public SomeSQLTests(int sleep, String name, PreparedStatement ps){
        this.sleep = sleep;
        this.name = name;
        this.ps = ps;
    }

    @Override
    public void run(){
        new Date().getTime();
    }
}
