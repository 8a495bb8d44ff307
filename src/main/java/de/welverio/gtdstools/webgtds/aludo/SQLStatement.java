/*
 * Reads an SQL text from the file named by the second argument, prepares it on a connection from
 * DBSession built from a "user/password@database" first argument, then executes it with parameters
 * taken from the remaining "NAME=value" arguments. Calls must run in order: prepare stores the
 * statement, addBindVariable defines the parameter positions in the order it is called, and
 * execute binds values by those positions and runs the statement. main commits only after a
 * successful execute and closes the connection on every path that reaches it.
 */
package de.welverio.gtdstools.webgtds.aludo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class SQLStatement {
  
  /**
   * Diagnostics go through these writers; they flush automatically on every println.
   */
  PrintWriter err = new PrintWriter(System.err, true);
  PrintWriter out = new PrintWriter(System.out, true); 
  /**
   * When true, addBindVariable and execute print progress through out; main sets it only after
   * prepare succeeds.
   */
  public boolean debug = false;

  private Connection conn;
  private String sql = null;
  private PreparedStatement pStat;
  /**
   * Holds BindVariable entries in call order; the entry at list index i is bound to JDBC parameter
   * i+1.
   */
  private Vector bindVariables = new Vector();

  /**
   * Name is upper-cased so it matches the upper-cased keys main puts into the parameter table;
   * type is only used for setNull when no value is supplied.
   */
  private class BindVariable {
    BindVariable(String pname) { 
      name = pname.toUpperCase();            
    }
    String name;
    int    type = Types.VARCHAR;    
  }     

  public static void main( String[] args ) {

    // args[0] is expected as user/password@database and args[1] as the path of the file holding
    // the SQL text.
    String usrpass=args[0];
    File ctlFile=new File(args[1]);
    
    StringBuffer sql=new StringBuffer("");
    
    try (BufferedReader br=new BufferedReader(new FileReader(ctlFile))) {
      int c = br.read();
      // Reads one character at a time; the loop ends at end of stream (-1) and also at a zero
      // character.
      while (c>0) {
        sql.append((char) c);
        c = br.read();
      }
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    
    // Splits at the first "/" and the first "@": "scott/tiger@db1" gives username "scott",
    // password "tiger", database "db1".
    String username=usrpass.substring(0,usrpass.indexOf("/"));
    String password=usrpass.substring(usrpass.indexOf("/")+1,usrpass.indexOf("@"));
    String database=usrpass.substring(usrpass.indexOf("@")+1);

    Connection conn = DBSession.getConnection(username, password, database);
    if (conn==null) {
      System.out.println("Es konnte keine Verbindung zur Zieldatenbank "+database+" hergestellt werden, Benutzer "+username);
      return;
    }
      
    SQLStatement stat=new SQLStatement(conn);
    if (stat.prepare(sql.toString())) {
      System.out.println("prepare successful");
      stat.debug=true;
    } else {
      try {
        conn.close();
      } catch (SQLException e) {
        e.printStackTrace();
      }
      return;
    }
    
    System.out.println(stat.getSQL());
    
    Hashtable paramHash=new Hashtable();
    for (int i=2;i<args.length;i++) {
      // Only arguments that split into exactly two tokens are used, so "A=" (one token) and
      // "A=b=c" (three tokens) are skipped.
      StringTokenizer st=new StringTokenizer(args[i],"=");
      if (st.countTokens()==2) {
        String key=st.nextToken().toUpperCase();
        String value=st.nextToken();
        paramHash.put(key,value);
        // Each accepted argument also adds a bind variable, so argument order decides which "?"
        // receives which value.
        stat.addBindVariable(key);
      }
    }
    if (stat.execute(paramHash)) {
      System.out.println("execute successful");
      try {
      // Commit happens only when execute succeeds.
      conn.commit();
      } catch (SQLException e) {
        e.printStackTrace();
      }
      
    }
    try {
      conn.close();
    } catch (SQLException e) {
      e.printStackTrace();
    }


  }
  
  public SQLStatement(Connection pConn) {
    this.conn=pConn;
  }

  public String getSQL() {
    return sql;
  }
  
  public void addBindVariable(String name) {
    BindVariable bv=new BindVariable(name);
    bindVariables.add(bv);
    
    if (debug) out.println("added bind variable "+name);
  }
  
  /**
   * Walks the bind variables in order and fills each parameter from params by name; a missing or
   * null value becomes setNull with the variable's type. With null params nothing is bound.
   * Returns true whatever pStat.execute reports, and false only on SQLException.
   */
  public boolean execute(Hashtable params) {
    try {
      if (params!=null) {
        int l = bindVariables.size();
        for (int i=0;i<l;i++) {
          String value=null;
          BindVariable bv=(BindVariable) bindVariables.elementAt(i);
          String bvName = bv.name; 
          if (params.containsKey(bvName)) {
            value = (String) params.get(bvName);
          }
          if (value != null) {
            pStat.setString(i+1, value);
          } else {
            pStat.setNull(i+1, bv.type);
          }
        }
      }
      boolean retVal = pStat.execute();
      if (debug) out.println("execute SQL:"+sql+" \nresult:"+retVal);
      return true;
    } catch (SQLException e) {
      e.printStackTrace(err);
      return false;
    }
  }
  
  /**
   * erzeugt ein PreparedStatement
   */
  public boolean prepare(String psql) {
    try {
      // The SQL text is stored only when preparing succeeded, so getSQL returns null after a
      // failed prepare.
      pStat = conn.prepareStatement(psql);
    } catch (SQLException e) {
      e.printStackTrace(err);
      return false;
    }

    if (pStat!=null) {
      sql=psql;
      return true;
    } else {
      return false;
    }
  }

}
