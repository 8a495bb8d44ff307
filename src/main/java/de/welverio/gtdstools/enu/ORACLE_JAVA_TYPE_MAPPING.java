/*
 * Links Oracle type names, written as text with spaces, to java.sql.Types codes. getByOracleType
 * scans values() for an exact, case-sensitive match and returns null otherwise. For example,
 * "TIMESTAMP WITH TIME ZONE" gives TIMESTAMP_WITH_TIME_ZONE, while "timestamp" gives null.
 */
package de.welverio.gtdstools.enu;

public enum ORACLE_JAVA_TYPE_MAPPING {

	INTERVAL_DAY_TO_SECOND("INTERVAL DAY TO SECOND",null),
	INTERVAL_YEAR_TO_MONTH("INTERVAL YEAR TO MONTH", null),
	REF_CURSOR("REF CURSOR", java.sql.Types.REF_CURSOR),
	LONG_RAW("LONG RAW",null),
	LONG("LONG", java.sql.Types.LONGVARCHAR),
	PLSQL_BOOLEAN("PL/SQL BOOLEAN", java.sql.Types.BOOLEAN),
	/**
	 * Several Oracle types share Types.TIMESTAMP, and NVARCHAR2 and VARCHAR2 share Types.VARCHAR,
	 * so a code cannot be mapped back to a single Oracle type.
	 */
	TIMESTAMP_WITH_TIME_ZONE("TIMESTAMP WITH TIME ZONE", java.sql.Types.TIMESTAMP),
	TIMESTAMP("TIMESTAMP", java.sql.Types.TIMESTAMP),
	NVARCHAR2("NVARCHAR2", java.sql.Types.VARCHAR),
	TIME("TIME", java.sql.Types.TIMESTAMP),
	BFILE("BFILE", null),
	FLOAT("FLOAT", java.sql.Types.FLOAT),
	NUMBER("NUMBER", java.sql.Types.NUMERIC),
	CLOB("CLOB", java.sql.Types.CLOB),
	CHAR("CHAR", java.sql.Types.CHAR),
	UROWID("UROWID", null),
	BINARY_INTEGER("BINARY_INTEGER",null),
	BINARY_DOUBLE("BINARY_DOUBLE", null),
	BINARY_FLOAT("BINARY_FLOAT", null),
	TIMESTAMP_WITH_LOCAL_TIME_ZONE("TIMESTAMP WITH LOCAL TIME ZONE", java.sql.Types.TIMESTAMP),
	OBJECT("OBJECT", java.sql.Types.JAVA_OBJECT),
	PLSQL_TABLE("PL/SQL TABLE", null),
	VARRAY("VARRAY", null),
	PLSQL_RECORD("PL/SQL RECORD", null),
	NCHAR("NCHAR", null),
	UNDEFINED("UNDEFINED", null),
	DATE("DATE", java.sql.Types.DATE),
	RAW("RAW", null),
	TABLE("TABLE",null),
	TIME_WITH_TIME_ZONE("TIME WITH TIME ZONE", java.sql.Types.TIMESTAMP),
	NCLOB("NCLOB", null),
	MLSLABEL("MLSLABEL", null),
	VARCHAR2("VARCHAR2", java.sql.Types.VARCHAR),
	ROWID("ROWID", null),
	BLOB("BLOB", java.sql.Types.BLOB),
	REF("REF", java.sql.Types.REF);


	private String oracle_type;

	/**
	 * Boxed so that constants without a java.sql.Types code can hold null; unboxing such a value
	 * to int throws NullPointerException.
	 */
	private Integer java_type;

	private ORACLE_JAVA_TYPE_MAPPING(String oracle_type, Integer java_type) {
		this.oracle_type = oracle_type;
		this.java_type = java_type;
	}

	public String getOracle_type() {
		return oracle_type;
	}

	public Integer getJava_type() {
		return java_type;
	}

	/**
	 * A null type returns null, since String.equals(null) is false for every constant.
	 */
	public static ORACLE_JAVA_TYPE_MAPPING getByOracleType(String type) {
		for (ORACLE_JAVA_TYPE_MAPPING otp : values()) {
			if (otp.getOracle_type().equals(type)) {
				return otp;
			}
		}
		return null;
	}


}
