/*
 * Runs a standalone import pass against an Oracle database. It loads the still unmatched external
 * patients of one fixed package, source and patient ID into Patient objects. When medical data are
 * included, it calls meldimp.pruefe_id_match for the import source; on OK or WARNUNG it sets the
 * package option and prepares the tumor, therapy, follow-up, conference and error calls, and
 * otherwise the returned info goes into fehlerLog. Each statement is kept in psList and closed at
 * the end, and the run forms one transaction, committed only when fehlerLog stayed empty.
 */
package de.welverio.gtdstools.test;

import de.welverio.gtdstools.pojo.Patient;
import de.welverio.gtdstools.pojo.PatientFields;
import de.welverio.gtdstools.sql.paketverarbeitung.PaketImportUndVorbereitung;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;

public class AllImportTest {


    public static void main(String[] args) throws SQLException, ClassNotFoundException, IOException{
        AllImportTest all = new AllImportTest();
        all.test();
    }


    private void test()throws SQLException, ClassNotFoundException, IOException{
        Class.forName("oracle.jdbc.OracleDriver");

        Connection conn = DriverManager.getConnection("jdbc:oracle:thin:@" + System.getProperty("gtds_db_host", "127.0.0.1") + ":1521:xe", "beispiel","PASSWORD");
        // With auto-commit off, every call below stays in one transaction until the commit or
        // rollback decided by fehlerLog.
        conn.setAutoCommit(false);
        try {

        boolean isMitMedDaten = true;

        // The inner join to MATCH_ERGEBNIS together with the two IS NULL tests keeps only patients
        // without a match result, and the left join keeps patients that have no ARBEITSLISTE
        // entry, whose REFTAB is then null.
        String sql_pat = "SELECT  a.REFTAB, ep.* FROM EXTERNER_PATIENT ep join MATCH_ERGEBNIS m on m.ID = ep.PATIENTEN_ID left join ARBEITSLISTE a on a.PK3 = ep.PAKET_ID and a.PK1 = ep.PATIENTEN_ID and a.PK2 = ep.IMPORT_QUELLE WHERE ep.PAKET_ID = '789' and ep.IMPORT_QUELLE = 'dresden' and ep.PATIENTEN_ID = '00134595' and m.ERGEBNIS is null and m.FK_PATIENTPAT_ID is null";



        System.out.println(sql_pat);
        Statement st_pat = conn.createStatement();
        ResultSet rs_pat = st_pat.executeQuery(sql_pat);

        rs_pat.getMetaData();

        ArrayList<Patient> list = new ArrayList<>();
        PaketImportUndVorbereitung piv = new PaketImportUndVorbereitung();
        while (rs_pat.next()){

            // A fresh Patient per row, filled from the row's columns by their import names.
            Patient p = new Patient();
            piv.setObjectFromResultSetBeiImportName(p, rs_pat, PatientFields.aenderungsdatum);
            rs_pat.getObject("REFTAB");

            list.add(p);
        }
        rs_pat.close();
        st_pat.close();

        ArrayList<AutoCloseable> psList = new ArrayList<>();
        
        StringBuilder fehlerLog = new StringBuilder();
        
            // Nothing is prepared when the query returned no rows; otherwise the import source and
            // package ID are taken from the first row.
            if (list.size()>0){
                
                
                String importQuelle = list.get(0).getImportQuelle();
                String paketId = list.get(0).getPaketId();
                
                
        // Registered in psList so that the closing loop at the end releases it.
        CallableStatement cst_neuerPatient = conn.prepareCall("{? = call pat.neuerPatient_aus_externq(?, ?, ?, ?, ?)}");
        psList.add(cst_neuerPatient);
        

        
         String sql = "update meldung set FK_VORHANDENE_DFK_PAT_ID = ? where id in (select id from IMPORT_MELDUNG im where im.EXTERNE_PATIENTEN_ID = ? and im.IMPORT_QUELLE = ? and im.PAKET_ID = ? )";
        PreparedStatement ps_meldung = conn.prepareStatement(sql);
        psList.add(ps_meldung);

        PreparedStatement ps_ImpTumor = null;
        PreparedStatement ps_ImpAndere = null;

        CallableStatement cst_fehler = null;
        CallableStatement tumor_cst = null;
        CallableStatement bestrahlung_cst = null;
        CallableStatement konferenz_cst = null;
        CallableStatement operation_cst = null;
        CallableStatement syst_cst = null;
        CallableStatement verlauf_cst = null;
        
        CallableStatement cst_pruefe_id_match = null;
        CallableStatement cst_option_meldung = null;
        
        if (isMitMedDaten){
                    
            // Parameter 1 is the function result, 2 is the import source and 3 an out value; JDBC
            // needs out parameters registered before execute.
            cst_pruefe_id_match = conn.prepareCall("{? = call meldimp.pruefe_id_match(?,?)}");
            psList.add(cst_pruefe_id_match);
            cst_pruefe_id_match.registerOutParameter(1, Types.VARCHAR);
            cst_pruefe_id_match.registerOutParameter(3, Types.VARCHAR);
            
        
            cst_pruefe_id_match.setString(2, importQuelle);
            cst_pruefe_id_match.execute();

            String result = cst_pruefe_id_match.getString(1);
            String info = cst_pruefe_id_match.getString(3);
            // Both OK and WARNUNG continue; any other result with non-null info is logged, and one
            // with null info logs nothing, so the run still ends in a commit.
            if (result.equals("OK") || result.equals("WARNUNG")){                    

                // Runs at once and is closed right away, so unlike the other statements it is not
                // placed in psList.
                sql = "begin gtdsimp.option_setzen('paket_id', ?); end;";
                CallableStatement cst_option_pakid = conn.prepareCall(sql);
                cst_option_pakid.setString(1, paketId);
                cst_option_pakid.execute();
                cst_option_pakid.close();

                


                // Prepared here but not executed; its ID parameter is left unbound.
                sql = "begin gtdsimp.option_setzen('meldung_id', ?); end;";
                cst_option_meldung = conn.prepareCall(sql);
                psList.add(cst_option_meldung);


                // The decode gives Diagnose rows the key 1 and all others 2, so ordering by t
                // returns diagnosis rows first.
                sql = "SELECT Externe_Tumor_ID, MELDUNG_ID, ADTGEKID_ELEMENT, decode(ADTGEKID_ELEMENT, 'Diagnose', 1, 2) t FROM Import_Tumor WHERE Patienten_ID  = ? AND PAKET_ID = ? order by t";
                ps_ImpTumor = conn.prepareStatement(sql);
                psList.add(ps_ImpTumor);

                // Five tables are joined by UNION, each taking patient ID, package ID and message
                // ID in that order, so 15 parameters have to be bound in that sequence.
                sql = "SELECT Externe_Verlauf_ID, 'VERLAUF' FROM Import_Verlauf WHERE Patienten_ID  = ? AND PAKET_ID = ? AND MELDUNG_ID = ?" +
                        "UNION SELECT Externe_Op_ID, 'OPERATION' FROM Import_Operation WHERE Patienten_ID  = ? AND PAKET_ID = ? AND MELDUNG_ID = ?" +
                        "UNION SELECT Externe_Bestr_ID, 'BESTRAHLUNG' FROM Import_Bestrahlung WHERE Patienten_ID  = ? AND PAKET_ID = ? AND MELDUNG_ID = ?" +
                        "UNION SELECT Externe_Syst_ID, 'SYSTHERAPIE' FROM Import_Systemisch WHERE Patienten_ID  = ? AND PAKET_ID = ? AND MELDUNG_ID = ?" +
                        "UNION SELECT Externe_Konferenz_ID, 'KONFERENZ' FROM Import_Konferenz WHERE Patienten_ID  = ? AND PAKET_ID = ? AND MELDUNG_ID = ?";
                ps_ImpAndere = conn.prepareStatement(sql);
                psList.add(ps_ImpAndere);

                tumor_cst = conn.prepareCall("{? = call gtdsimp.tumor_importieren(?, ?, ?)}");
                bestrahlung_cst = conn.prepareCall("{? = call gtdsimp.bestrahlung_importieren(?, ?, ?)}");
                konferenz_cst = conn.prepareCall("{? = call gtdsimp.konferenz_importieren(?, ?, ?)}");
                operation_cst = conn.prepareCall("{? = call gtdsimp.operation_importieren(?, ?, ?)}");
                syst_cst = conn.prepareCall("{? = call gtdsimp.systemische_importieren(?, ?, ?)}");
                verlauf_cst = conn.prepareCall("{? = call gtdsimp.verlauf_importieren(?, ?, ?)}");

                psList.add(tumor_cst);
                psList.add(bestrahlung_cst);
                psList.add(konferenz_cst);
                psList.add(operation_cst);
                psList.add(syst_cst);
                psList.add(verlauf_cst);

                // The function result, registered as VARCHAR, is the only parameter.
                cst_fehler = conn.prepareCall("{? = call gtdsimp.hole_fehler()}");
                cst_fehler.registerOutParameter(1, Types.VARCHAR);
                psList.add(cst_fehler);



            }else if (info!=null){
                fehlerLog.append("Fehler bei meldimp.pruefe_id_match");
                fehlerLog.append('\n');
                fehlerLog.append(info);
                fehlerLog.append('\n');                
                fehlerLog.append("---------------");                
                fehlerLog.append('\n');                
            }
        }        
        // The patients are only processed when no error was logged.
        if (fehlerLog.length()==0){
            
            for (Patient patient:list){
            }
        }

            // A failing close is swallowed so that every remaining statement is still closed.
            for (AutoCloseable ac:psList){
                try{
                    ac.close();
                }catch(Exception e){}
            }
    }
        

        // Any logged text rolls the transaction back; an empty log commits it.
        if (fehlerLog.length()>0){
            System.out.println(fehlerLog.toString());
            conn.rollback();
        }else{
            System.out.println("OK");
            conn.commit();
        }
        } finally {
            // This rollback undoes whatever is still uncommitted, for example when an exception
            // escaped before the commit; after a commit it has nothing left to undo, and the
            // nested finally closes the connection either way.
            try {
                conn.rollback();
            } finally {
                conn.close();
            }
        }
    }


    /**
     * Returns true as soon as one line lacks "wurde bereits importiert"; for "A wurde bereits
     * importiert\nB" it stops at the second line with true, and an empty string or text where
     * every line contains the phrase gives false.
     */
    private boolean isNotOnliyImportedError(String error)throws IOException{
        boolean flag = false;
        BufferedReader bf = new BufferedReader(new StringReader(error));
        String line;
        while ((line=bf.readLine())!=null){
            if (!line.contains("wurde bereits importiert")){
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Works like isNotOnliyImportedError but looks for "hat bereits eine Patientenzuordnung"; an
     * empty string gives false.
     */
    private boolean isNotOnlyImportedPatError(String error)throws IOException{
        boolean flag = false;
        BufferedReader bf = new BufferedReader(new StringReader(error));
        String line;
        while ((line=bf.readLine())!=null){
            if (!line.contains("hat bereits eine Patientenzuordnung")){
                flag = true;
                break;
            }
        }
        return flag;
    }

}
