/*
 * Describes one argument of a database function or procedure: its names, type mapping, direction
 * and position. After execution it can also carry the value that was read.
 */
package de.welverio.gtdstools.sql;

import de.welverio.gtdstools.enu.ORACLE_INOUT;
import de.welverio.gtdstools.enu.ORACLE_JAVA_TYPE_MAPPING;

import java.io.Serializable;

public class OracleParameter implements Serializable {
    private static final long serialVersionUID = 1L;

    private String funcName;
    private String packageName;
    private String argName;
    private ORACLE_JAVA_TYPE_MAPPING type;
    private Object value;
    private ORACLE_INOUT inout;
    private int position;

    public ORACLE_JAVA_TYPE_MAPPING getType() {
        return type;
    }

    public void setType(ORACLE_JAVA_TYPE_MAPPING type) {
        this.type = type;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public ORACLE_INOUT getInout() {
        return inout;
    }

    public void setInout(ORACLE_INOUT inout) {
        this.inout = inout;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public String getArgName() {
        return argName;
    }

    public void setArgName(String argName) {
        this.argName = argName;
    }

    /**
     * Marks the function result slot: position 1 with no argument name.
     */
    public boolean isRuckgabe() {
        if (position == 1 && argName == null) {
            return true;
        }
        return false;
    }

    /**
     * The copy leaves value and inout unset. This gives it a fresh value holder, so the direction
     * has to be read from the original.
     */
    public OracleParameter createCopy() {
        OracleParameter op = new OracleParameter();
        op.setArgName(getArgName());
        op.setFuncName(getFuncName());
        op.setPackageName(getPackageName());
        op.setPosition(getPosition());
        op.setType(getType());
        return op;
    }

}
