/*
 * Describes one call to an Oracle stored procedure or function: an optional package name, the
 * procedure name, a list of positional parameters and an optional return parameter. Parameters are
 * appended with addParameter, and each one infers its own SQL type from its value. getMapKey turns
 * name and parameter count into a lookup key.
 */
package de.welverio.gtdstools.sql;

import java.io.Serializable;
import java.util.ArrayList;

public class OracleProcedure implements Serializable
{
	
	private static final long serialVersionUID = 1L;
	
	private ArrayList<ProcParameter> params;
	private String pack_name;
	private String procedurName;
	private ProcParameter rueckgabeParam;

	public OracleProcedure(String pack_name,String procedurName, int rueckgabeType)
	{
		this.pack_name = pack_name;
		this.procedurName = procedurName;
		params =new ArrayList<ProcParameter>();
		// A return type of 0 means no return value; any other java.sql.Types code creates the
		// return parameter at order 1, and that is what makes isFunction true.
		if(rueckgabeType!=0)
			rueckgabeParam =new ProcParameter(1, rueckgabeType);
	}
	
	public boolean isFunction(){
		if(rueckgabeParam!=null)
			return true;
		return false;
	}
		
	public ArrayList<ProcParameter> getParams()
	{
		return params;
	}

	public void setParams(ArrayList<ProcParameter> params)
	{
		this.params = params;
	}

	public String getPack_name()
	{
		return pack_name;
	}

	public void setPack_name(String pack_name)
	{
		this.pack_name = pack_name;
	}

	public String getProcedurName()
	{
		return procedurName;
	}

	public void setProcedurName(String procedurName)
	{
		this.procedurName = procedurName;
	}

	public int getParamCnt(){
		return params.size();
	}
	
	public ProcParameter getRueckgabeParam()
	{
		return rueckgabeParam;
	}

	public void setRueckgabeParam(ProcParameter rueckgabeParam)
	{
		this.rueckgabeParam = rueckgabeParam;
	}

	public String getMapKey(){
		// Example: package "P", name "F" and two parameters give "P.F(2)"; a null package gives
		// "F(2)". The count is read at call time, so the key changes as parameters are added.
		return (pack_name!=null?pack_name+".":"")+procedurName+"("+params.size()+")";
	}
	
	public void addParameter(int inx,Object value){
		// The list keeps insertion order; inx is only stored as the parameter's order and is not
		// used to sort the list.
		ProcParameter pp =new ProcParameter(inx, value);
		params.add(pp);		
	}
}
