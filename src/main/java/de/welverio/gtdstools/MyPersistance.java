/*
 * Reads the column metadata of a database table over JDBC and writes Java source for two types: a
 * class with one private field per column, and an enum with one constant per column that carries
 * the column names. Column names become camel-case identifiers, and JDBC class names are mapped to
 * field types by getClassName. In paired mode a second table with the import_ prefix is also read.
 * Each identifier is then sorted into one of three groups: base table only, both tables, or import
 * table only. Each group is written under its own separator comment, in both outputs.
 */
package de.welverio.gtdstools;

import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

public class MyPersistance
{
	/**
	 * Generates Vip_histo.java and Vip_histoFields.java from table VIP_HISTO without pairing, so
	 * only the base-table section is written.
	 */
	public static void main(String[] args) throws ClassNotFoundException, SQLException, IOException
	{
		MyPersistance mp = new MyPersistance();
		mp.createClassesFromTable("VIP_HISTO", false);
	}


	// Generates a POJO class and a matching field enum from the columns of the given table
	// (and, if isPaarig, of its import_ counterpart).
	private void createClassesFromTable(String table, boolean isPaarig) throws ClassNotFoundException, SQLException, IOException
	{
		// The map pairs are keyed by camel-case identifier: kern holds base-table columns, imp
		// holds columns only in the import table, and mix holds columns found in both. A shared
		// identifier is moved from kern to mix, so it appears only under mix.
		HashMap<String, String> kernMap_pojo = new HashMap<>();
		HashMap<String, String> kernMap_enu = new HashMap<>();

		HashMap<String, String> impMap_pojo = new HashMap<>();
		HashMap<String, String> impMap_enu = new HashMap<>();

		HashMap<String, String> mixMap_pojo = new HashMap<>();
		HashMap<String, String> mixMap_enu = new HashMap<>();

		// Only the first character is upper-cased and underscores are kept, so VIP_HISTO gives
		// Vip_histo; this name is used for both output files and both generated types.
		String classname = table.substring(0, 1).toUpperCase() + table.substring(1).toLowerCase();

		// Creating each stream truncates an existing target file at once, so an exception thrown
		// later by the driver, connection or query leaves the targets empty.
		FileOutputStream fos_pojo = new FileOutputStream("/home/developer/git/gitrepo/melderportal/src/main/java/de/welverio/gtdstools/pojo/" + classname + ".java");
		FileOutputStream fos_enu = new FileOutputStream("/home/developer/git/gitrepo/melderportal/src/main/java/de/welverio/gtdstools/pojo/" + classname + "Fields.java");


		StringBuilder sb_pojo = new StringBuilder();
		sb_pojo.append("package de.welverio.gtdstools.pojo;\n");
		sb_pojo.append("\n");
		sb_pojo.append("import java.io.Serializable;\n");
		sb_pojo.append("import java.lang.Integer;\n");
		sb_pojo.append("import java.util.Date;\n");
		sb_pojo.append("\n");
		sb_pojo.append("import de.welverio.gtdstools.ImportSubDocumentIFace;\n");
		sb_pojo.append("\n");
		sb_pojo.append("public class " + classname + " extends BasePojo<" + classname + "> implements Serializable, ImportSubDocumentIFace\n");
		sb_pojo.append("{\n");
		sb_pojo.append("\tpublic " + classname + "()\n");
		sb_pojo.append("\t{}\n\n");
		sb_pojo.append("\tprivate static final long serialVersionUID = 1L;\n");
		sb_pojo.append("\n");

		StringBuilder sb_enu = new StringBuilder();
		sb_enu.append("package de.welverio.gtdstools.pojo;\n");
		sb_enu.append("\n");
		sb_enu.append("import java.util.ArrayList;\n");
		sb_enu.append("\n");
		sb_enu.append("public enum " + classname + "Fields implements FieldEnumIFace<" + classname + "Fields>\n");
		sb_enu.append("{\n");

		// Loads the Oracle JDBC driver by name; if it is not on the classpath the run ends with
		// ClassNotFoundException.
		Class.forName("oracle.jdbc.OracleDriver");
		// The host comes from system property gtds_db_host with a local default; port 1521 and SID
		// xe are fixed.
		Connection conn = DriverManager.getConnection("jdbc:oracle:thin:@" + System.getProperty("gtds_db_host", "127.0.0.1") + ":1521:xe", "DB_USER", "DB_PASSWORD");

		String sql = "select * from " + table;
		// The query is executed only for its ResultSetMetaData; no row is ever read.
		ResultSet rs = conn.createStatement().executeQuery(sql);
		ResultSetMetaData meta = rs.getMetaData();

		for(int i = 1; i <= meta.getColumnCount(); i++)
		{
			String coll = meta.getColumnName(i);
			// StringTokenizer drops empty tokens, so the first token stays lowercase and each
			// later one gets an upper-case first letter: PATIENT_ID becomes patientId, and a
			// doubled underscore changes nothing.
			StringTokenizer st = new StringTokenizer(coll.toLowerCase(), "_");
			StringBuilder sb = new StringBuilder();

			int inx = 0;
			while(st.hasMoreElements())
			{
				String s = st.nextElement().toString();
				if(inx > 0)
					s = s.substring(0, 1).toUpperCase() + s.substring(1);
				inx++;

				sb.append(s);
			}
			String var = sb.toString();

			// Only the simple name after the last dot is kept, e.g. java.math.BigDecimal gives
			// BigDecimal, which getClassName then turns into Integer.
			String clazz = meta.getColumnClassName(i);
			String[] clazzlist = clazz.split("\\.");

			String clazzname = getClassName(clazzlist[clazzlist.length - 1]);

			kernMap_pojo.put(var, "\tprivate " + clazzname + " " + var + ";\n");
			// Base-table constants put the column name in the second constructor slot, which is
			// the gtds name, and leave the import name empty; the display name is always empty and
			// isRadioList false.
			kernMap_enu.put(var, "\t" + var + "(\"\", \"" + coll + "\", \"\", false),\n");
		}
		rs.close();

		if(isPaarig)
		{
			sql = "select * from import_" + table;
			rs = conn.createStatement().executeQuery(sql);
			meta = rs.getMetaData();

			for(int i = 1; i <= meta.getColumnCount(); i++)
			{
				String coll = meta.getColumnName(i);
				StringTokenizer st = new StringTokenizer(coll.toLowerCase(), "_");
				StringBuilder sb = new StringBuilder();

				int inx = 0;
				while(st.hasMoreElements())
				{
					String s = st.nextElement().toString();
					if(inx > 0)
						s = s.substring(0, 1).toUpperCase() + s.substring(1);
					inx++;

					sb.append(s);
				}
				String var = sb.toString();

				String clazz = meta.getColumnClassName(i);
				String[] clazzlist = clazz.split("\\.");

				String clazzname = getClassName(clazzlist[clazzlist.length - 1]);

				String pojo = "\tprivate " + clazzname + " " + var + ";\n";
				// Identifiers are compared after camel-casing, so two columns that differ only in
				// case or in underscore runs count as the same column.
				if(kernMap_pojo.containsKey(var))
				{
					mixMap_pojo.put(var, pojo);
					kernMap_pojo.remove(var);
				}
				else
				{
					impMap_pojo.put(var, pojo);
				}

				String enu = "\t" + var + "(\"\", \"\", \"" + coll + "\", false),\n";
				if(kernMap_enu.containsKey(var))
				{
					// The shared constant uses the import table's column name for both the gtds
					// slot and the import slot.
					mixMap_enu.put(var, "\t" + var + "(\"\", \"" + coll + "\", \"" + coll + "\", false),\n");
					kernMap_enu.remove(var);
				}
				else
				{
					impMap_enu.put(var, enu);
				}
			}
			rs.close();
		}

		sb_pojo.append("//---------------von " + table + "--------------------------\n");
		sb_pojo.append("\n");
		// HashMap iteration order is unspecified, so the generated fields and constants do not
		// follow the table's column order.
		for(String s : kernMap_pojo.values())
		{
			sb_pojo.append(s);
		}

		// Without pairing, mix and imp stay empty and their sections and separators are left out
		// entirely.
		if(isPaarig)
		{
			sb_pojo.append("\n");
			sb_pojo.append("//---------------gemeinsam--------------------------\n");
			for(String s : mixMap_pojo.values())
			{
				sb_pojo.append(s);
			}

			sb_pojo.append("\n");
			sb_pojo.append("//---------------von import_" + table + "--------------------------\n");
			for(String s : impMap_pojo.values())
			{
				sb_pojo.append(s);
			}
		}

		sb_enu.append("//---------------von " + table + "--------------------------\n");
		for(String s : kernMap_enu.values())
		{
			sb_enu.append(s);
		}

		if(isPaarig)
		{
			sb_enu.append("\n");
			sb_enu.append("//---------------gemeinsam--------------------------\n");
			for(String s : mixMap_enu.values())
			{
				sb_enu.append(s);
			}

			sb_enu.append("\n");
			sb_enu.append("//---------------von import_" + table + "--------------------------\n");
			for(String s : impMap_enu.values())
			{
				sb_enu.append(s);
			}
		}

		// Every constant line ends with a comma, which Java allows before the semicolon that
		// closes the constant list.
		sb_enu.append("\t;\n");
		sb_enu.append("\tprivate String displayName;\n");
		// These field names are built from the raw table name, so for VIP_HISTO they become
		// VIP_HISTOName and importVip_histoName.
		sb_enu.append("\tprivate String " + table + "Name;\n");
		sb_enu.append("\tprivate String import" + classname + "Name;\n");
		sb_enu.append("\tprivate boolean isRadioList = false;\n");
		
		sb_enu.append("\n");
		sb_enu.append("\tpublic String displayName() { return displayName; }\n");
		sb_enu.append("\tpublic String gtdsName() { return " + table + "Name; }\n");
		sb_enu.append("\tpublic String importName() { return import" + classname + "Name; }\n");
		sb_enu.append("\n");

		sb_enu.append("\t" + classname + "Fields(String displayName, String " + table + "Name, " + "String import" + classname + "Name, boolean isRadioList)\n");
		sb_enu.append("\t{\n");
		sb_enu.append("\t\tthis.displayName = displayName;\n");
		sb_enu.append("\t\tthis." + table + "Name = " + table + "Name;\n");
		sb_enu.append("\t\tthis.import" + classname + "Name = import" + classname + "Name;\n");
		sb_enu.append("\t\tthis.isRadioList = isRadioList;\n");
		sb_enu.append("\t}\n");
		sb_enu.append("\n");



		// getByName matches on gtdsName, so a constant that exists only in the import table has an
		// empty gtds name and is found only by an empty string; getByImportName mirrors this for
		// the import name.
		sb_enu.append("\tpublic " + classname + "Fields getByName(String name)\n");
		sb_enu.append("\t{\n");
		sb_enu.append("\t\tfor(" + classname + "Fields tf : values())\n");
		sb_enu.append("\t\t{\n");
		sb_enu.append("\t\t\tif(tf.gtdsName().equals(name))\n");
		sb_enu.append("\t\t\t\treturn tf;\n");
		sb_enu.append("\t\t}\n");
		sb_enu.append("\n");
		sb_enu.append("\t\treturn null;\n");
		sb_enu.append("\t}\n");
		sb_enu.append("\n");

		sb_enu.append("\tpublic " + classname + "Fields getByImportName(String name)\n");
		sb_enu.append("\t{\n");
		sb_enu.append("\t\tfor(" + classname + "Fields tf : values())\n");
		sb_enu.append("\t\t{\n");
		sb_enu.append("\t\t\tif(tf.importName().equals(name))\n");
		sb_enu.append("\t\t\t\treturn tf;\n");
		sb_enu.append("\t\t}\n");
		sb_enu.append("\n");
		sb_enu.append("\t\treturn null;\n");
		sb_enu.append("\t}\n");
		sb_enu.append("\n");

		// Every generated constant has an empty display name, so valuesToDisplay returns an empty
		// list until display names are filled in by hand.
		sb_enu.append("\tpublic static ArrayList<" + classname + "Fields> valuesToDisplay()\n");
		sb_enu.append("\t{\n");
		sb_enu.append("\t\tArrayList<" + classname + "Fields> list = new ArrayList<" + classname + "Fields>();\n");
		sb_enu.append("\n");
		sb_enu.append("\t\tfor(" + classname + "Fields tf : values())\n");
		sb_enu.append("\t\t{\n");
		sb_enu.append("\t\t\tif(!tf.displayName().equals(\"\"))\n");
		sb_enu.append("\t\t\t\tlist.add(tf);\n");
		sb_enu.append("\t\t}\n");
		sb_enu.append("\n");
		sb_enu.append("\t\treturn list;\n");
		sb_enu.append("\t}\n");
		sb_enu.append("\n");
		sb_enu.append("\tpublic ArrayList<" + classname + "Fields> anzeigeWerte()\n");
		sb_enu.append("\t{\n");
		sb_enu.append("\t\treturn valuesToDisplay();\n");
		sb_enu.append("\t}\n");

		sb_enu.append("\tpublic boolean isInfoField(String fieldname)\n");
		sb_enu.append("\t{\n");
		// Enum.valueOf throws IllegalArgumentException for a name that is not a constant; for any
		// valid name the switch has only a default branch, so the generated method returns false.
		sb_enu.append("\t\t" + classname + "Fields tf = " + classname + "Fields.valueOf(fieldname);\n");
		sb_enu.append("\t\tswitch(tf)\n");
		sb_enu.append("\t\t{\n");
		sb_enu.append("\t\t\tdefault:\n");
		sb_enu.append("\t\t\t\treturn false;\n");
		sb_enu.append("\t\t}\n");
		sb_enu.append("\t}\n");
		sb_enu.append("\n");

		// isImportField and isGTDSField compare against the constant name, not the column name,
		// and return false instead of throwing for an unknown name.
		sb_enu.append("\tpublic boolean isImportField(String fieldname)\n");
		sb_enu.append("\t{\n");
		sb_enu.append("\t\tfor(" + classname + "Fields tf : values())\n");
		sb_enu.append("\t\t{\n");
		sb_enu.append("\t\t\tif(tf.toString().equals(fieldname))\n");
		sb_enu.append("\t\t\t\treturn !tf.importName().equals(\"\");\n");
		sb_enu.append("\t\t}\n");
		sb_enu.append("\n");
		sb_enu.append("\t\treturn false;\n");
		sb_enu.append("\t}\n");
		sb_enu.append("\n");

		sb_enu.append("\tpublic boolean isGTDSField(String fieldname)\n");
		sb_enu.append("\t{\n");
		sb_enu.append("\t\tfor(" + classname + "Fields tf : values())\n");
		sb_enu.append("\t\t{\n");
		sb_enu.append("\t\t\tif(tf.toString().equals(fieldname))\n");
		sb_enu.append("\t\t\t\treturn !tf.gtdsName().equals(\"\");\n");
		sb_enu.append("\t\t}\n");
		sb_enu.append("\n");
		sb_enu.append("\t\t\t\treturn false;\n");
		sb_enu.append("\t}\n");
		
		sb_enu.append("\tpublic boolean isRadioList()\n");
		sb_enu.append("\t{\n");
		sb_enu.append("\t\treturn isRadioList;\n");
		sb_enu.append("\t}\n");
		sb_enu.append("\n");
		
		// Both methods are marked @Override, so FieldEnumIFace or a type it extends must declare
		// them for the generated file to compile.
		sb_enu.append("\t@Override\n");
		sb_enu.append("\tpublic Class<" + classname + "Fields> getEnuClass()\n");
		sb_enu.append("\t{\n");
		sb_enu.append("\t\treturn " + classname + "Fields.class;\n");
		sb_enu.append("\t}\n");
		sb_enu.append("\n");
		sb_enu.append("\t@Override\n");
		sb_enu.append("\tpublic FieldEnumIFace<" + classname + "Fields>[] getAllValues()\n");
		sb_enu.append("\t{\n");
		sb_enu.append("\t\treturn values();\n");
		sb_enu.append("\t}\n");

		sb_pojo.append("}");
		sb_enu.append("}");

		// getBytes uses the platform default charset, so any non-ASCII column names are encoded
		// with it.
		fos_pojo.write(sb_pojo.toString().getBytes());
		fos_pojo.flush();
		fos_pojo.close();

		fos_enu.write(sb_enu.toString().getBytes());
		fos_enu.flush();
		fos_enu.close();

		conn.close();

		System.out.println("fertig");
	}




	/**
	 * Maps a simple JDBC class name to the field type used in the generated class: Timestamp gives
	 * Date, BigDecimal gives Integer, and any other name such as String is returned unchanged.
	 */
	private String getClassName(String clazzname)
	{
		
		if("Timestamp".equals(clazzname))
			return "Date";
		
		if("BigDecimal".equals(clazzname)) 
			return "Integer";
					
		return clazzname;
	}

}
