/*
 * Holds the typed result of a PL/SQL call together with string OUT values keyed by
 * SQLPlusOutParameterNames. Both constructors create the map, so getOutParameter returns null for
 * a name that was never set rather than failing.
 */
package de.welverio.gtdstools.sql;

import de.welverio.gtdstools.enu.SQLPlusOutParameterNames;

import java.io.Serializable;
import java.util.HashMap;

public class PLSQLRueckgabe<T> implements Serializable 
{	
	private static final long serialVersionUID = 1L;

	private T result;
	private HashMap<SQLPlusOutParameterNames,String> outParameter;
	
	public PLSQLRueckgabe(T result)
	{
		this.result=result;
		outParameter = new HashMap<SQLPlusOutParameterNames,String>();
	}
	
	public PLSQLRueckgabe()
	{
		outParameter = new HashMap<SQLPlusOutParameterNames,String>();
	}

	public T getResult(){
		return result;
	}

	public void setResult(T result)
	{
		this.result = result;
	}

	public String getOutParameter(SQLPlusOutParameterNames name)
	{
		return outParameter.get(name);
	}

	public void setOutParameter(SQLPlusOutParameterNames name,String value)
	{
		// A second put under the same name replaces the earlier value.
		this.outParameter.put(name,value);
	}	
}
