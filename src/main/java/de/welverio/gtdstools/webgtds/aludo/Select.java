/*
 * Runs one prepared SQL statement and, for queries, turns each fetched row into a table of
 * lower-case column names mapped to display values, which the row methods then render as XML
 * elements, XML attributes or delimited text. Callers are expected to use prepare, then execute,
 * then fetch repeatedly, rendering after each successful fetch, and finally close. fetch converts
 * dates, numbers, LOBs and long text by column type, storing small values as Strings and large
 * ones as temporary Files that the renderers read back. Every caught SQLException goes through
 * handleSQLError, which keeps the last driver and translated error code and message in public
 * fields.
 */
package de.welverio.gtdstools.webgtds.aludo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Hashtable;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.BFILE;

import org.w3c.dom.Document;

public class Select {
   
    public ResultSet         rSet        = null; 
    /**
     * Current row: lower-case column name to String or File. Set to null at the start of each
     * fetch and left null when no row remains.
     */
    public Hashtable         rHash        = null; 
    public ResultSetMetaData mData       = null;
    /**
     * Lower-case column name to Integer JDBC type; an entry replaces the driver-reported type when
     * fetch converts that column.
     */
    public Hashtable          useType     = new Hashtable();
    public int nCols;
    /**
     * When true, binary and LOB columns are kept as a String in rHash; otherwise they are written
     * to a temporary File.
     */
    public boolean lobAsString = false;
    /**
     * Lower-case column names whose values the XML renderers leave unescaped.
     */
    public HashSet rawColumns = new HashSet();
    /**
     * fetch returns false both at the end of rows and on error; this flag tells the two apart.
     */
    public boolean fetchExceptionThrown = false;
    /**
     * SimpleDateFormat pattern used by fetch for DATE and TIMESTAMP columns.
     */
    public String dateFormat="dd.MM.yyyy HH:mm:ss";
    /**
     * If either separator is non-null, DECIMAL, DOUBLE, FLOAT and NUMERIC columns are formatted
     * with DecimalFormat instead of getString.
     */
    public String GroupingSeparator=null;
    public String DecimalSeparator=null;
    public int lastSQLErrorCode;
    public int lastErrorCode;
    public String lastSQLErrorMessage;
    public String lastErrorMessage;
    private PreparedStatement pStat = null;
    private String           sql;
    private String           sqltype;
    private Connection       conn;
    private String           userName=null;
    /**
     * Marker value placed in colType between columns so the fetch error report does not show a
     * type from an earlier column.
     */
    private static final int UNKNOWN_TYPE=-123456;
    private Writer           err;
    private PrintWriter      out = new PrintWriter(System.out);
    private boolean          debug = false;
    private SQLErrorHandler  seh = new SQLErrorHandler();
    /**
     * Set by prepare for connection classes in the Oracle driver package; makes fetch read DATE
     * columns through getTimestamp and is required by setString(String, String).
     */
    private boolean          convertDateToTimestamp = false; 
    
    /**
     * Also hands the writer to the error handler, so its output and this class's messages go to
     * the same place.
     */
    public void ssetErr(Writer pErr) {
	err = pErr;
	seh.setErr(new PrintWriter(err));
    }

    public void setOut(PrintWriter pOut) {
	this.out = pOut;
	seh.setOut(out);
    }

    public void setDebug(boolean pDebug) {
	this.debug = pDebug;
	seh.setDebug(debug);
    }
    
    public void setConvertDateToTimestamp(boolean pConvertDateToTimestamp) {
      convertDateToTimestamp = pConvertDateToTimestamp;
    }

    public void setString(int index, String value) throws SQLException {
      pStat.setString(index, value);
    }
    
    /**
     * Binds by placeholder name through OraclePreparedStatement; allowed only when
     * convertDateToTimestamp is set, otherwise it throws without touching the statement.
     */
    public void setString(String name, String value) throws SQLException {
      if (convertDateToTimestamp==true) {
        ((OraclePreparedStatement) pStat).setStringAtName(name, value);
      } else {
        SQLException e = new SQLException("no Oracle connection");
        throw e;
      }
    }
    
    public String getSql() {
      return sql; 
    }
    
    public PreparedStatement getPreparedStatement() {
      return pStat;
    }
    
    /**
     * Replaces err with pErr before anything else, so errors during prepare are written to the
     * caller's writer.
     */
    public boolean prepare(Connection connect, String stat, Writer pErr) throws IOException {
	
      err = pErr;
      try {
        this.conn = connect;
        if (debug==true) out.write("Driver:"+this.conn.getClass().getName()+"\n");
        // Compares the first 18 characters of the connection class name with the Oracle driver
        // package name.
        if ("oracle.jdbc.driver".equals(this.conn.getClass().getName().substring(0,18))) {
          convertDateToTimestamp = true;
        }
        this.pStat = this.conn.prepareStatement( stat );
        this.sql = stat;
        // Finds the statement kind: skips characters until one lies strictly between 'A' and 'Z'
        // in the upper-cased text, then keeps six characters, so "  select * from t" gives
        // "SELECT".
        this.sqltype = this.sql.toUpperCase();
        int i;
        int l = this.sqltype.length();
        for (i=0;i<l;i++) {
          if (this.sqltype.charAt(i)<'Z' && this.sqltype.charAt(i)>'A') {
            break;
          }
        }
        this.sqltype = this.sqltype.substring(i,i+6);
        return true;
      } catch ( SQLException e ) {
        err.write("Fehler bei prepare("+getUser()+"): " + stat +"\n");
        handleSQLError(e);
	e.printStackTrace(System.err);
	System.err.flush();
    		
        return false;
      }
    }

    /**
     * A statement whose kind is "SELECT" is run with executeQuery and its metadata and column
     * count are kept for fetch; any other statement is run with execute and rSet is cleared, so a
     * following fetch returns false. where records how far the query path got for the error
     * report.
     */
    public boolean execute() throws IOException {
	String where="start";
	try { 
	  if ( this.sqltype.equals("SELECT") ) {
              this.rSet = this.pStat.executeQuery();
	      where="after execute";
              if ( this.rSet==null ) return false;
	      this.mData = this.rSet.getMetaData();
	      where="after getMetaData";
              this.nCols = this.mData.getColumnCount();
	      return true;
          } else {
              this.pStat.execute();
              this.rSet  = null;
              return true;
          }
          
        } catch ( SQLException e ) {
                err.write("Fehler bei execute, (User:"
                          +getUser()+"\n");

                handleSQLError(e);
                System.err.println("execute: "+where+":\n"+this.sql+"\n als "+getUser()+"\n"+e.getMessage());
                e.printStackTrace(System.err);
		System.err.flush();

                return false;
            }
    }


    /**
     * Builds a copy of s with every c replaced by w: replaceChar("a&b", '&', "&amp;") gives
     * "a&amp;b". null gives null and "" gives "". When the match is the last character the result
     * is returned at once, since nothing follows it.
     */
    public static String replaceChar( String s, char c, String w) {
      if (s==null) return null;
      if (s.equals("")) return "";
      int length = s.length();
      int from = 0;
      int to = s.indexOf(c);
      String r="";
      while (to>=0) {
        r = r + s.substring(from,to)+w;
        if ((to+1)==length) {
          return r;
        }
        from = to+1;        
        to = s.indexOf(c, from);
      }
      r = r+s.substring(from);
      return r;
    }
    
    public String XMLEncode(String s) {
      // '&' must be replaced first; otherwise the ampersands of the entities added below would be
      // escaped again.
      s = replaceChar(s,'&',"&amp;");
      s = replaceChar(s,'>',"&gt;");
      s = replaceChar(s,'<',"&lt;");
      s = replaceChar(s,'"',"&quot;");
      s = replaceChar(s,'\'',"&apos;");     
      return s;
    }

    /**
     * Renders the current row as attributes, each preceded by a space, e.g. ` id="1" name="x"`. A
     * File value is read back only for LONGVARCHAR columns, one byte per character; any other
     * non-String value renders as an empty attribute. Returns null when there is no result set or
     * a metadata call fails.
     */
    public String xmlRowAsAttributes() throws IOException {
	String r="";
	if ( this.rSet==null ) {
	  err.write("Fehler bei xmlRow: Resultset ist leer\n");
   	  err.flush();
	  return null;
	}
	try {
	    for (int i=1; i<=this.nCols; i++) {
                String columnName = this.mData.getColumnName(i).toLowerCase();
                String value2 = null;
                Object obj = this.rHash.get (  columnName );
                value2 = "";
                if ( obj != null )
                  if ( new String().getClass().isInstance( obj ) )
                    value2 = (String) obj;
                  else if ( this.mData.getColumnType(i) == Types.LONGVARCHAR )
                  { File file = (File) obj;
                    if ( file != null )
                    { FileInputStream fis = new FileInputStream( file );
                      StringBuffer sb = new StringBuffer();
                      int c = fis.read();
                      while ( c != -1 )
                        { sb.append((char) c);
                          c = fis.read();
                        }
                      fis.close();
                      value2 = sb.toString();
                    }
                  }
                if ( value2 != null ) {
                  // Columns listed in rawColumns are inserted unescaped.
                  if ( ! this.rawColumns.contains( columnName ) )
                    value2 = this.XMLEncode( value2 );
                } else
                  value2 = "";
	        r=r+" "+ columnName+"=\""+value2+"\"";;
	    }
          return r;
        } catch (SQLException e) {
            err.write("Fehler bei xmlRow("+getUser()+")\n");
            handleSQLError(e);
            System.err.println(e.getMessage());
            e.printStackTrace(System.err);
	    err.flush();
            return null;
        }
    } // xmlRowAsAttributes 
    
    /**
     * Renders the current row as one element per column, e.g. "<id>1</id><name>x</name>", with the
     * same value rules as xmlRowAsAttributes.
     */
    public String xmlRow() throws IOException {
      String r="";
      if ( this.rSet==null ) {
	err.write("Fehler bei xmlRow: Resultset ist leer\n");
	err.flush();
	return null;
      }
      try {
        for (int i=1; i<=this.nCols; i++) {
          String columnName = this.mData.getColumnName(i).toLowerCase();
          String value = null;
          Object obj = this.rHash.get (  columnName );
          value = "";
          if ( obj != null ) {
            if ( new String().getClass().isInstance( obj ) ) {
              value = (String) obj;
            } else {
              if ( this.mData.getColumnType(i) == Types.LONGVARCHAR) {
                File file = (File) obj;
                if (file!=null) {
                  FileInputStream fis = new FileInputStream(file);
                  StringBuffer sb = new StringBuffer();
                  int c = fis.read();
                  while (c!=-1) {
                      sb.append((char) c);
                      c = fis.read();
                  }
                  fis.close();
                  value = sb.toString();
                }
              }
            }	      
          }
          if (value!=null) {
            if (!this.rawColumns.contains(columnName)) {
              value = XMLEncode(value);
            } else {
              // bei RAW-Spalten versuchen, 
              // den XML-String als Dokument zu parsen und nochmal zurück zu wandeln
              // damit wird das XML-Dokument einheitlich formatiert
              if (value!=null && value.startsWith("<?xml")) {
                // Round-tripping through XMLTool rewrites the document in one layout and encoding,
                // so raw XML columns come out uniformly formatted.
                Document doc=XMLTool.StringToXML(value);
                value=XMLTool.XMLToString(doc,"iso-8859-1");
              }
            }
          } else {
            value="";
          }
          r=r+"<"+ columnName+">"+value+"</"+ columnName+">";
        }
        return r;
      } catch (SQLException e) {
        err.write("Fehler bei xmlRow("+getUser()+")\n");
        handleSQLError(e);
        err.flush();        
        System.err.println(e.getMessage());
        e.printStackTrace(System.err);
        System.err.flush();
        return null;
      }
    }
    
    /**
     * Renders the current row as delimited text. Only the first character of enclosure is used,
     * and a space there means no enclosure; enclosure characters inside a value are doubled before
     * the value is wrapped. With delimiter ";" and enclosure "\"", values 1 and ab"c give
     * "1";"ab""c". Returns null when there is no result set.
     */
    public String delimRow(String delimiter,String enclosure,String replaceNonPrintable) throws IOException {
      String r="";
      char encChar=' ';
      if (enclosure!=null && enclosure.length()>0) encChar=enclosure.charAt(0);
      if ( this.rSet==null ) {
	  err.write("Fehler bei delimRow: Resultset ist leer\n");
   	  err.flush();
	  return null;
      }
      try {
	  for (int i=1; i<=this.nCols; i++) {
              String columnName = this.mData.getColumnName(i).toLowerCase();
              String value = null;
              Object obj = this.rHash.get (  columnName );
              value="";
              if ( obj != null ) {
                if ( new String().getClass().isInstance( obj ) ) {
                  value = (String) obj;
                } else {
                  if ( this.mData.getColumnType(i) == Types.LONGVARCHAR) {
                    File file = (File) obj;
                    if (file!=null) {
                      FileInputStream fis = new FileInputStream(file);
                      StringBuffer sb = new StringBuffer();
                      int c = fis.read();
                      while (c!=-1) {
                          sb.append((char) c);
                          c = fis.read();
                      }
                      fis.close();
                      value = sb.toString();
                    }
                  }
                }	      
              }
              if (value!=null) {
                if (encChar!=' ') {
                  int idx = value.indexOf(encChar);
                  if (idx>=0) {
                    char ca[]=new char[2];
                    ca[1]=encChar;
                    ca[0]=encChar;
                    String s=new String(ca);
                    value=replaceChar(value,encChar,s);
                  }                  
                }
                // Replaces each whitespace character other than a plain space, such as a tab or
                // line break, with the given text, so a record stays on one line.
                if (replaceNonPrintable!=null) {
                  StringBuffer sb = new StringBuffer(value.length()+100);
                  for (int j=0;j<value.length();j++) {
                    char c=value.charAt(j);
                    if (Character.isWhitespace(c) && c!=' ') { 
                      sb.append(replaceNonPrintable);
                    } else {
                      sb.append(c);
                    }
                  }
                  value=sb.toString();
                }
              } else {
                value="";
              }
              if (encChar!=' ') {
                value=enclosure.charAt(0)+value+enclosure.charAt(0);
              }
              // The first column starts the record, so no delimiter appears before it.
              if (i==1) {
                r=value;                
              } else {                
                r=r+delimiter+value;
              }
	  }
          return r;
      } catch (SQLException e) {
	  err.write("Fehler bei delimRow, (User:"
		    +getUser()+"\n");

          handleSQLError(e);

	  err.flush();
	  System.err.println(e.getMessage());
	  e.printStackTrace(System.err);
	  System.err.flush();
	  return null;
      }
    }

    /**
     * Moves to the next row and fills rHash with one converted value per column. When no row
     * remains, rSet is cleared, so later fetches return false and the renderers report an empty
     * result set.
     */
    public boolean fetch() throws IOException {
	int colType=UNKNOWN_TYPE;
	String colName="";
        OracleResultSet or;
	
	fetchExceptionThrown = false;
	try {
	    this.rHash = null;
	    if ( this.rSet==null ) return false;
	    boolean hasRow = this.rSet.next();
	    if ( !hasRow ) {
  		this.rSet = null;
		return false;
	    } else {
                this.rHash = new Hashtable();
  	    }

                // Built on every fetch, so a change to dateFormat between fetches takes effect on
                // the next row.
                SimpleDateFormat sdf = new SimpleDateFormat ( this.dateFormat );
		for (int i=1; i<=this.nCols; i++) {
		    colName = this.mData.getColumnName(i).toLowerCase();
		    // A type entered in useType replaces the driver's type for that column.
		    if (this.useType.containsKey(colName)) {
			colType=((Integer) this.useType.get(colName)).intValue();
		    	if (debug) out.println("Type auf "+colType+" ge\ufffdndert bei "+colName);
			if (colType==Types.OTHER) {
			   err.write("unbekannter Type bei "+colName);
			   err.flush();
		        }
                    } else {
                        colType=this.mData.getColumnType(i);
             	    }
                    String colTypeName = this.mData.getColumnTypeName(i);
                    // A column of type OTHER whose type name is "ntext" is handled as long text
                    // and stored as a temporary File.
                    if (colType==Types.OTHER && colTypeName!=null && colTypeName.equals("ntext")) {
                      colType=Types.LONGVARCHAR;
                      if (debug) out.println("Datentype ntext auf LONGVARCHAR umgesetzt");                 
                    }
                    Object obj;
                    
                    if (this.debug) out.println("Fetch: ColName:"+this.mData.getColumnName(i)+" Type:"+SQLTypeMapper.typeToString(colType)+":"+colType+" ColTypeName: "+colTypeName);
                    // TIMESTAMP columns, and DATE columns on an Oracle connection, are read with
                    // getTimestamp; other DATE columns use getDate. Both are formatted with
                    // dateFormat.
                    if (colType==Types.TIMESTAMP || (colType==Types.DATE && convertDateToTimestamp)) {
                    	// Datum behandeln
                      Timestamp ts = this.rSet.getTimestamp(i);
                      if (ts!=null) {
                        obj = sdf.format(ts);
                      } else {
                        obj = null;
                      }
                    } else if (colType==Types.DATE) {
                      Date ts = this.rSet.getDate(i);
                      if (ts!=null) {
                        obj = sdf.format(ts);
                      } else {
                        obj = null;
                      }                  
                    } else if ((this.DecimalSeparator!=null || this.GroupingSeparator!=null) && 
                          (colType==Types.DECIMAL || colType==Types.DOUBLE || colType==Types.FLOAT || colType==Types.NUMERIC)) {
                        // The example value 1234.5 with DecimalSeparator "," and GroupingSeparator
                        // "." becomes "1.234,5". Up to 100 fraction digits are kept, and no
                        // trailing zeros are added.
                        BigDecimal bd = this.rSet.getBigDecimal(i);
                        if (!this.rSet.wasNull()) {
                            DecimalFormat df=new DecimalFormat();
                            df.setMinimumFractionDigits(0);
                            df.setMaximumFractionDigits(100);
                            DecimalFormatSymbols dfs = new DecimalFormatSymbols();
                            if (DecimalSeparator!=null && DecimalSeparator.length()>0) {
                                dfs.setDecimalSeparator(DecimalSeparator.charAt(0));                                
                            }
                            // An empty GroupingSeparator turns grouping off, and so does a null
                            // one. Symbols not set here come from the default locale.
                            if (GroupingSeparator!=null) {
                                if (GroupingSeparator.length()>0) {
                                    dfs.setGroupingSeparator(GroupingSeparator.charAt(0));                                
                                } else { // leeren String übergeben -> kein Tausendertrennzeichen 
                                    df.setGroupingUsed(false);
                                }
                            } else {
                                df.setGroupingUsed(false);
                            }
                            df.setDecimalFormatSymbols(dfs);
                            obj = df.format(bd);
                        } else {
                            obj = null;
                        }
                    } else if (colType==Types.BINARY || colType==Types.BLOB 
                	    || colType==Types.CLOB || colType==Types.LONGVARBINARY){ // binäre Typen und LOBs behandeln
                        // CLOB columns are read through getBinaryStream like the binary types. The
                        // stream is copied one byte at a time either into memory, which is decoded
                        // as ISO-8859-1, or into a temporary file that is deleted when the JVM
                        // exits.
                        InputStream ist = this.rSet.getBinaryStream(i);
                        if (ist!=null) {
	                    BufferedInputStream bis = new BufferedInputStream(ist);
                            ByteArrayOutputStream sos = null;
                            File fo = null;
                            FileOutputStream fos = null;
                            BufferedOutputStream bos;
                            if (this.lobAsString) {
                              sos = new ByteArrayOutputStream();
                              bos = new BufferedOutputStream(sos);
                            } else {
                              fo = File.createTempFile("select",".dat");
                              fo.deleteOnExit();
                              fos = new FileOutputStream(fo);                            
                              bos = new BufferedOutputStream(fos);
                            }
                            int c = bis.read();
                            while (c!=-1) {
                                bos.write(c);
                                c = bis.read();
                            }
                            bis.close();
                            ist.close();
                            bos.close();
                            if (this.lobAsString) {
                              sos.close();
                              obj = sos.toString("iso-8859-1");                              
                            } else {
                              fos.close();
                              obj = fo;
                            }
                        } else {
                            obj = null;
                        }                  
                    } else if (colType==Types.LONGVARCHAR) { // LONGVARCHAR behandeln (kann sehr groß sein)
                        // Writing a char to an OutputStream keeps only its low eight bits, so the
                        // file holds one byte per character. The renderers read the file back the
                        // same way.
                        Reader src = this.rSet.getCharacterStream(i);
                        if (src!=null) {
	                    BufferedReader sr = new BufferedReader(src);
                            File fo = File.createTempFile("select",".dat");
                            fo.deleteOnExit();
                            FileOutputStream fos = new FileOutputStream(fo);                            
                            BufferedOutputStream bos = new BufferedOutputStream(fos);
        	    	    int c = sr.read();
                            while (c!=-1) {
                                bos.write(c);
                                c = sr.read();
                            }
                            sr.close();
                            src.close();
                            bos.close();
                            fos.close();
                            obj = fo;
                        } else {
                            obj = null;
                        }
                    } else if (SQLTypeMapper.typeToString(colType)==null) {
                        obj = null;
                        // unbekannter Typ                        
                        if ("oracle.jdbc.driver.OracleConnection".equals(this.conn.getClass().getName())) {
                          if (colType==OracleTypes.BFILE) {
                              or = (OracleResultSet) this.rSet;
                              BFILE bf = or.getBFILE(i);
                              InputStream ist=null;
                              if(bf!=null){
                                bf.openFile();
                                ist = bf.getBinaryStream();
                              }
                              if (ist!=null) {
                                BufferedInputStream bis = new BufferedInputStream(ist);
                                File fo = File.createTempFile("select",".dat");
                                fo.deleteOnExit();
                                FileOutputStream fos = new FileOutputStream(fo);                            
                                BufferedOutputStream bos = new BufferedOutputStream(fos);
      	      	    	        int c = bis.read();
                                while (c!=-1) {
                                  bos.write(c);
                                  c = bis.read();
                                }
                                bis.close();
                                ist.close();
                                bos.close();
                                fos.close();
                                bf.closeFile();
                                obj = fo;
                              }
                          }
                        }
                    } else {                      
                      obj = this.rSet.getString(i);
                    }
                    // An SQL NULL and any value left null are stored as "", so rHash never holds
                    // null.
                    if (this.rSet.wasNull()) obj=null;
                    if (obj==null) obj = "";           
                    if (this.debug) out.println("Inhalt: "+obj);
                    this.rHash.put (  colName,  obj );
                    // Reset after each column so an error report names only the column being
                    // converted when the exception occurred.
                    colType=UNKNOWN_TYPE;
                    colName="";
		}
	        return true;
        } catch ( SQLException e ) {
		this.fetchExceptionThrown = true;
                err.write("Fehler bei fetch, (User:"
                   +getUser()+"\n");
                // Reports the column and type that were being converted when the exception
                // occurred.
                err.write("Letzte Spalte:"+colName+" Typ:"+SQLTypeMapper.typeToString(colType)+"\n");
                handleSQLError(e);
                err.flush();
                System.err.println(e.getMessage());
                e.printStackTrace(System.err);
		System.err.flush();
                return false;
        }                            
    }// fetch



    /**
     * Closes only the result set and keeps the statement, so execute can run it again; returns
     * false when there is no open result set.
     */
    public boolean resultSetClose() throws IOException{
        try {
            if ( this.rSet==null ) return false;
            this.rSet.close();
            return true;
        } catch ( SQLException e ) {
                err.write("Fehler bei resultSetClose, (User:"
                   +getUser()+"\n");
                handleSQLError(e);
                err.flush();
                System.err.println(e.getMessage());
                System.err.flush();
                return false;
        }
    }


    /**
     * The statement is closed in both branches, but the result is false when no result set was
     * open, for example after a non-query or after fetch reached the end.
     */
    public boolean close() throws IOException{
        try {
            if ( this.rSet==null ) {
                if (this.pStat!=null) this.pStat.close();
                return false;
            }
            this.rSet.close();
            if (this.pStat!=null) this.pStat.close();
            return true;
        } catch ( SQLException e ) {
                err.write("Fehler bei close, (User:"
                   +getUser()+"\n");
                handleSQLError(e);
                err.flush();
                System.err.println(e.getMessage());
                e.printStackTrace(System.err);
		System.err.flush();

                return false;
        }
    }

    /**
     * Stores the driver's error code and message, then asks the error handler to translate the
     * code for this connection and to print the exception.
     */
    public void handleSQLError(SQLException e) {
      this.lastSQLErrorCode     = e.getErrorCode();
      this.lastErrorCode        = seh.translateCode(lastSQLErrorCode, this.conn);
      this.lastSQLErrorMessage  = e.getMessage();
      this.lastErrorMessage     = seh.translateMessage(this.lastErrorCode, this.lastSQLErrorCode);
      seh.printException(e);
    }

    /**
     * Looks up the user name once and caches it. It reads "unknown" until the metadata lookup
     * returns and becomes "error" if the lookup throws; in that case it is not retried.
     */
    public String getUser() {
	if (this.userName==null) {
	    this.userName="unknown";
	    try {
        	this.userName = this.conn.getMetaData().getUserName();
	    } catch ( SQLException e ) {
		e.printStackTrace();
		this.userName="error";
	    }
        }
	return this.userName;
    }
}//Select
