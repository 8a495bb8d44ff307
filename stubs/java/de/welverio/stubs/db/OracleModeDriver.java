package de.welverio.stubs.db;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in for the registry's Oracle database (stubs/db, MariaDB in Oracle mode): a JDBC
 * driver for URLs {@code jdbc:mysql:oracle://host:port/db?...} (DBSession still reads them as MySQL).
 * It opens the connection with Connector/J ({@code jdbc:mysql://...}) and rewrites the Oracle forms
 * that MariaDB does not take in the text given to prepareCall and prepareStatement:
 * <ul>
 * <li>{@code {? = call F(a, ...)}} and {@code BEGIN ? := F(a, ...); END;} become
 * {@code BEGIN SET ? = F(a, ...); END;}; Connector/J reads each registered OUT {@code ?}, also the
 * OUT arguments of F, back from a user variable;</li>
 * <li>a package function without parentheses in such a call ({@code gtdsopen.getanfrage}) gets
 * {@code ()};</li>
 * <li>F called with fewer arguments than the routine declares gets NULL for the rest (Oracle's
 * defaults); where Oracle has overloads of one name, the stand-in holds the one with n arguments
 * as F_n, and a call with n arguments goes there;</li>
 * <li>{@code replace(x, y)} becomes {@code replace(x, y, '')}.</li>
 * </ul>
 * Registered through META-INF/services/java.sql.Driver.
 */
public class OracleModeDriver implements Driver {

	static final String PREFIX = "jdbc:mysql:oracle:";

	private static final Pattern CALL = Pattern.compile(
			"\\s*(?:\\{\\s*\\?\\s*=\\s*call\\s+(.*?)\\s*\\}|BEGIN\\s+\\?\\s*:=\\s*(.*?)\\s*;\\s*END\\s*;?)\\s*",
			Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	private static final Pattern FUNCTION = Pattern.compile("([A-Za-z][\\w$#]*\\.)?([A-Za-z][\\w$#]*)\\s*\\(",
			Pattern.DOTALL);
	/** a quoted text, or a dotted name not followed by "(" or "." */
	private static final Pattern WITHOUT_PARENTHESES = Pattern
			.compile("'[^']*'|\\b([A-Za-z][\\w$#]*\\.[A-Za-z][\\w$#]*)\\b(?!\\s*[(.])");
	private static final Pattern REPLACE = Pattern.compile("\\breplace\\s*\\(", Pattern.CASE_INSENSITIVE);

	static {
		try {
			DriverManager.registerDriver(new OracleModeDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		Connection conn = DriverManager.getConnection("jdbc:mysql:" + url.substring(PREFIX.length()), info);
		return (Connection) Proxy.newProxyInstance(OracleModeDriver.class.getClassLoader(),
				new Class<?>[] { Connection.class }, (proxy, method, args) -> {
					if (method.getName().startsWith("prepare") && args[0] instanceof String) {
						args[0] = rewrite(conn, (String) args[0]);
					}
					try {
						return method.invoke(conn, args);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				});
	}

	static String rewrite(Connection conn, String sql) throws SQLException {
		Matcher call = CALL.matcher(sql);
		if (call.matches()) {
			String expr = call.group(1) != null ? call.group(1) : call.group(2);
			sql = "BEGIN SET ? = " + completeCall(conn, addParentheses(expr)) + "; END;";
		}
		Matcher m = REPLACE.matcher(sql);
		List<Integer> starts = new ArrayList<>();
		while (m.find()) {
			starts.add(m.end() - 1);
		}
		for (int i = starts.size() - 1; i >= 0; i--) {
			List<Integer> args = arguments(sql, starts.get(i));
			int close = args.get(args.size() - 1);
			if (args.size() == 2) {
				sql = sql.substring(0, close) + ", ''" + sql.substring(close);
			}
		}
		return sql;
	}

	private static String addParentheses(String expr) {
		Matcher m = WITHOUT_PARENTHESES.matcher(expr);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) == null ? m.group() : m.group(1) + "()"));
		}
		return m.appendTail(sb).toString();
	}

	/** NULLs for the arguments left out, or the overload F_n for a call with n arguments */
	private static String completeCall(Connection conn, String expr) throws SQLException {
		Matcher f = FUNCTION.matcher(expr);
		if (!f.lookingAt()) {
			return expr;
		}
		List<Integer> args = arguments(expr, f.end() - 1);
		int close = args.get(args.size() - 1);
		if (close != expr.length() - 1) {
			return expr;
		}
		int given = expr.substring(f.end(), close).trim().isEmpty() ? 0 : args.size();
		String schema = f.group(1) == null ? null : f.group(1).substring(0, f.group(1).length() - 1);
		String overload = f.group(2) + "_" + given;
		int declared = -1;
		try (PreparedStatement ps = conn.prepareStatement("SELECT SPECIFIC_NAME, COUNT(*) FROM information_schema.PARAMETERS"
				+ " WHERE SPECIFIC_SCHEMA = COALESCE(?, DATABASE()) AND SPECIFIC_NAME IN (?, ?) AND ORDINAL_POSITION > 0"
				+ " GROUP BY SPECIFIC_NAME")) {
			ps.setString(1, schema);
			ps.setString(2, f.group(2));
			ps.setString(3, overload);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					if (rs.getString(1).equalsIgnoreCase(overload)) {
						return (f.group(1) == null ? "" : f.group(1)) + overload + expr.substring(f.end() - 1);
					}
					declared = rs.getInt(2);
				}
			}
		}
		StringBuilder sb = new StringBuilder(expr.substring(0, close));
		for (int i = given; i < declared; i++) {
			sb.append(i == 0 ? "NULL" : ", NULL");
		}
		return sb.append(')').toString();
	}

	/** positions of the top-level commas after the "(" at open, then of its ")" */
	private static List<Integer> arguments(String s, int open) {
		List<Integer> pos = new ArrayList<>();
		int depth = 0;
		boolean quoted = false;
		for (int i = open; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\'') {
				quoted = !quoted;
			} else if (!quoted && c == '(') {
				depth++;
			} else if (!quoted && c == ')' && --depth == 0) {
				pos.add(i);
				return pos;
			} else if (!quoted && c == ',' && depth == 1) {
				pos.add(i);
			}
		}
		pos.add(s.length());
		return pos;
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
