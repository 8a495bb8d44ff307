/*
 * Builds and runs one JDBC callable statement for a database function or procedure, from a list of
 * parameter descriptions. The calls must come in this order: addParameter for each argument, then
 * createFunction, which needs the subclass's getConnection, then setParamValues and then
 * executeFunction. Only named parameters are counted in paramCnt, which lets callers tell
 * overloads apart.
 */
package de.welverio.gtdstools.sql;

import de.welverio.gtdstools.enu.ORACLE_INOUT;
import de.welverio.gtdstools.enu.ORACLE_JAVA_TYPE_MAPPING;
import de.welverio.gtdstools.enu.ORACLE_PROC_FUNC2;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Repräsentiert eine Funtkion in der DB
 */
public abstract class DefaultOracleFunction implements OracleFunction {

    private CallableStatement callableStatement;
    private ORACLE_PROC_FUNC2 procfunc;
    private ArrayList<OracleParameter> paramList;
    private String sql;
    /**
     * Stays 0 until createFunction runs, and excludes the unnamed return slot.
     */
    private int paramCnt = 0;

    public DefaultOracleFunction(ORACLE_PROC_FUNC2 procfunc) {
        this.procfunc = procfunc;
        paramList = new ArrayList<OracleParameter>();
    }

    public void createFunction() throws SQLException {
        StringBuilder sb = new StringBuilder();
        // An unnamed first entry means a function with a result. For example, three entries (the
        // return plus two named) give "{? = call pkg.name(?,?)}": one placeholder sits before the
        // equals sign and size minus one go inside the parentheses. A procedure gets one
        // placeholder per entry. A null package name leaves the name without a prefix.
        if (getParamList().size() > 0 && getParamList().get(0).getArgName() == null) {
            //Funktion
            sb.append("{? = call ");
            sb.append(procfunc.getPackName() != null ? procfunc.getPackName() + "." : "");
            sb.append(procfunc.toString());
            sb.append("(");
            appendParameter(sb, getParamList().size() - 1);
            sb.append(")}");
        } else {
            //Procedure
            sb.append("begin ");
            sb.append(procfunc.getPackName() != null ? procfunc.getPackName() + "." : "");
            sb.append(procfunc.toString());
            sb.append("(");
            appendParameter(sb, getParamList().size());
            sb.append("); end;");
        }

        sql = sb.toString();
        // Prepared on the subclass's connection, and the text is kept for getSql.
        callableStatement = getConnection().prepareCall(sb.toString());


        for (OracleParameter op : getParamList()) {
            if (op.getArgName() != null) {
                paramCnt++;
            }
        }
    }

    /**
     * Writes comma-separated question marks, for example "?,?,?" for three. For zero it writes
     * nothing, which leaves "()".
     */
    private void appendParameter(StringBuilder sb, int paramCnt) {
        for (int i = 0; i < paramCnt; i++) {
            sb.append("?");
            if (i < paramCnt - 1)
                sb.append(",");
        }
    }

    /**
     * Fügt der Funktion einen Parameter hinzu; Parameter ohne Typ werden ignoriert
     * 
     * @param funcName
     * @param packName
     * @param argName
     * @param position
     * @param type
     * @param inout
     */
    public void addParameter(String funcName, String packName, String argName, int position,
            ORACLE_JAVA_TYPE_MAPPING type, ORACLE_INOUT inout) {
        // Entries without a type are dropped, so they get no placeholder and do not count toward
        // paramCnt.
        if (type != null) {
            OracleParameter op = new OracleParameter();
            op.setFuncName(funcName);
            op.setPackageName(packName);
            op.setArgName(argName);
            op.setPosition(position);
            op.setType(type);
            op.setInout(inout);

            getParamList().add(op);
        }

    }

    @Override
    public void setParamValues(Object... arg) throws SQLException {
        int inx = 0;
        // The return slot is only registered as out and uses no value from arg. Values are taken
        // from arg in list order, one for each in parameter. An in/out parameter is both
        // registered and set, so arg needs at least as many entries as there are in parameters.
        for (OracleParameter op : getParamList()) {
            if (op.isRuckgabe()) {
                callableStatement.registerOutParameter(op.getPosition(), op.getType().getJava_type().intValue());
                continue;
            }
            if (op.getInout().isOut()) {
                callableStatement.registerOutParameter(op.getPosition(), op.getType().getJava_type().intValue());

            }
            if (op.getInout().isIn()) {
                callableStatement.setObject(op.getPosition(), arg[inx]);
                inx++;
            }

        }
    }

    @Override
    public PLSQLRueckgabe2 executeFunction() throws SQLException {
        PLSQLRueckgabe2 rueckgabe = new PLSQLRueckgabe2();
        callableStatement.execute();
        // Each out parameter is read by its position into a copy. The return slot becomes the
        // result, and the others are added in list order. The return value is only collected if
        // its direction reports out.
        for (OracleParameter op : getParamList()) {
            if (op.getInout().isOut()) {
                OracleParameter outParam = op.createCopy();
                outParam.setValue(callableStatement.getObject(op.getPosition()));
                if (op.isRuckgabe()) {
                    rueckgabe.setResult(outParam);
                } else {
                    rueckgabe.addRueckgabeParam(outParam);
                }

            }
        }

        return rueckgabe;
    }

    @Override
    public CallableStatement getCallableStatement() {
        return callableStatement;
    }

    @Override
    public ORACLE_PROC_FUNC2 getProcfunc() {
        return procfunc;
    }

    @Override
    public ArrayList<OracleParameter> getParamList() {
        return paramList;
    }

    public String getSql() {
        return sql;
    }

    /**
     * Must return a usable connection before createFunction is called.
     */
    public abstract Connection getConnection();

    @Override
    public int getParamCnt() {
        return paramCnt;
    }
}
