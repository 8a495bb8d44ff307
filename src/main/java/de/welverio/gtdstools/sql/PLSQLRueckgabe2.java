/*
 * Holds a call result as an OracleParameter plus a list of returned parameters in the order they
 * were added. The list can be searched by argument name or dumped as text.
 */
package de.welverio.gtdstools.sql;

import java.io.Serializable;
import java.util.ArrayList;

public class PLSQLRueckgabe2 implements Serializable 
{	
	private static final long serialVersionUID = 1L;

	private OracleParameter result;
	private ArrayList<OracleParameter> outParameter;
	
	public PLSQLRueckgabe2(OracleParameter result)
	{
		this.result=result;
		outParameter = new ArrayList<OracleParameter>();
	}
	
	public PLSQLRueckgabe2()
	{
		outParameter = new ArrayList<OracleParameter>();
	}

	public OracleParameter getResult(){
		return result;
	}

	public void setResult(OracleParameter result)
	{
		this.result = result;
	}

	public void addRueckgabeParam(OracleParameter op){
		 outParameter.add(op);
	}
	
	public OracleParameter getRueckgabeParam(String name)
	{
		// The stored name is compared with the upper-cased argument, so "id" finds an entry stored
		// as "ID" but not one stored as "Id". The first match wins, and a null name or no match
		// gives null.
		if(name!=null)
			for(OracleParameter op:outParameter){
				if(op.getArgName().equals(name.toUpperCase()))
					return op;
			}
		
		return null;
	}
	
	public ArrayList<OracleParameter> getAlleRueckgaben(){
		return outParameter;
	}
	
	public String getAlleRueckgabenStrng(){
		StringBuilder sb =new StringBuilder();
		// Each parameter becomes one "NAME : value" line ending in a newline; an empty list gives
		// an empty string.
		for(OracleParameter op:outParameter){
			sb.append(op.getArgName()+" : "+op.getValue());
			sb.append('\n');
		}
		return sb.toString();
	}
}
