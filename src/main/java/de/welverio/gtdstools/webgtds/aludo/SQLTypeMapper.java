package de.welverio.gtdstools.webgtds.aludo;

import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Zuordnung zwischen java.sql.Types und ihren Namen; bindet Strings im Typ der Spalte.
 * <P>
 * Datumswerte werden im Format timestampFormat (wie Select.dateFormat und die formatMask
 * von TabLoad) oder nur als Datum (dd.MM.yyyy) erwartet, Zahlen mit Punkt als Dezimalzeichen
 * (siehe translateNumber).
 */
public class SQLTypeMapper {
  public String timestampFormat = "dd.MM.yyyy HH:mm:ss";
  private String dateFormat = "dd.MM.yyyy";
  private boolean debug = false;
  private PrintWriter out = new PrintWriter(System.out, true);
  private PrintWriter err = new PrintWriter(System.err, true);

  public void setDebug(boolean pDebug) {
    debug = pDebug;
  }

  public void setOut(PrintWriter pOut) {
    out = pOut;
  }

  public void setErr(PrintWriter pErr) {
    err = pErr;
  }

  /** Name des Typs aus java.sql.Types, null bei unbekanntem Typ. */
  public static String typeToString(int type) {
    Field[] fields = Types.class.getFields();
    for (int i = 0; i < fields.length; i++) {
      try {
        if (Modifier.isStatic(fields[i].getModifiers()) && fields[i].getType() == int.class
            && fields[i].getInt(null) == type) {
          return fields[i].getName();
        }
      } catch (IllegalAccessException e) {
        // public fields only
      }
    }
    return null;
  }

  /** Typ aus java.sql.Types zum Namen, Types.OTHER bei unbekanntem Namen. */
  public int stringToType(String name) {
    try {
      Field f = Types.class.getField(name);
      if (f.getType() == int.class) {
        return f.getInt(null);
      }
    } catch (NoSuchFieldException e) {
      // unknown name
    } catch (IllegalAccessException e) {
      // public fields only
    } catch (NullPointerException e) {
      // no name
    }
    return Types.OTHER;
  }

  /**
   * Wandelt eine Zahl mit Dezimalzeichen decimal und Tausendertrennzeichen group in die Form
   * mit Punkt als Dezimalzeichen ohne Tausendertrennzeichen um; ' ' steht fuer "nicht angegeben".
   */
  public static String translateNumber(String value, char decimal, char group) {
    if (value == null) {
      return null;
    }
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (group != ' ' && c == group) {
        continue;
      }
      if (decimal != ' ' && c == decimal) {
        sb.append('.');
      } else {
        sb.append(c);
      }
    }
    return sb.toString().trim();
  }

  /**
   * Bindet value an Position idx im Typ sqlType. Ein leerer String wird bei Nicht-Text-Typen
   * als NULL gebunden.
   */
  public void setString(int idx, String value, int sqlType, PreparedStatement pStat)
      throws SQLException, ParseException {
    if (debug) {
      out.println("SQLTypeMapper.setString " + idx + " " + typeToString(sqlType) + ":" + value + ":");
    }
    if (value == null) {
      pStat.setString(idx, null);
      return;
    }
    switch (sqlType) {
      case Types.CHAR:
      case Types.VARCHAR:
      case Types.LONGVARCHAR:
      case Types.NCHAR:
      case Types.NVARCHAR:
      case Types.LONGNVARCHAR:
      case Types.CLOB:
      case Types.NCLOB:
        pStat.setString(idx, value);
        return;
      default:
        break;
    }
    String v = value.trim();
    if (v.length() == 0) {
      pStat.setNull(idx, sqlType);
      return;
    }
    switch (sqlType) {
      case Types.TINYINT:
      case Types.SMALLINT:
      case Types.INTEGER:
      case Types.BIGINT:
        pStat.setLong(idx, Long.parseLong(v));
        break;
      case Types.NUMERIC:
      case Types.DECIMAL:
        pStat.setBigDecimal(idx, new BigDecimal(v));
        break;
      case Types.REAL:
      case Types.FLOAT:
      case Types.DOUBLE:
        pStat.setDouble(idx, Double.parseDouble(v));
        break;
      case Types.DATE:
      case Types.TIMESTAMP: {
        Date d = parse(timestampFormat, v);
        if (d != null) {
          pStat.setTimestamp(idx, new Timestamp(d.getTime()));
        } else {
          d = parse(dateFormat, v);
          if (d == null) {
            throw new ParseException("Datum " + v + " passt nicht zu " + timestampFormat, 0);
          }
          if (sqlType == Types.DATE) {
            pStat.setDate(idx, new java.sql.Date(d.getTime()));
          } else {
            pStat.setTimestamp(idx, new Timestamp(d.getTime()));
          }
        }
        break;
      }
      case Types.TIME: {
        Date d = parse("HH:mm:ss", v);
        if (d == null) {
          throw new ParseException("Zeit " + v + " passt nicht zu HH:mm:ss", 0);
        }
        pStat.setTime(idx, new java.sql.Time(d.getTime()));
        break;
      }
      case Types.BINARY:
      case Types.VARBINARY:
      case Types.LONGVARBINARY:
      case Types.BLOB:
        try {
          pStat.setBytes(idx, value.getBytes("ISO-8859-1"));
        } catch (java.io.UnsupportedEncodingException e) {
          err.println(e.getMessage());
        }
        break;
      default:
        pStat.setString(idx, value);
    }
  }

  /** Parses the whole value strictly; null if it does not fit the pattern. */
  private static Date parse(String pattern, String value) {
    SimpleDateFormat sdf = new SimpleDateFormat(pattern);
    sdf.setLenient(false);
    ParsePosition pos = new ParsePosition(0);
    Date d = sdf.parse(value, pos);
    if (d == null || pos.getIndex() != value.length()) {
      return null;
    }
    return d;
  }
}
