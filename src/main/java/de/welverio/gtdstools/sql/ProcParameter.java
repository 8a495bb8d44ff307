/*
 * Describes one parameter of a stored-procedure call: its position, its value, its SQL type as a
 * java.sql.Types code and an optional argument name. One constructor derives the type from a
 * value; the other takes it explicitly for a parameter without a value.
 */
package de.welverio.gtdstools.sql;

import java.io.Serializable;

public class ProcParameter implements Serializable
{
	
	private static final long serialVersionUID = 1L;
	
	private Object value;
	private int order;
	private int object_type;	//siehe java.sql.Types !!!
	private String argumentName;

	/**
	 * The type comes from the value's simple class name, so both java.util.Date and java.sql.Date
	 * map to DATE. A null value maps to VARCHAR, and any class other than Integer, String or Date
	 * leaves object_type at 0.
	 */
	public ProcParameter(int order,Object value){		
		this.order = order;
		this.value = value;
		if(value!=null){			
			if("Integer".equals(value.getClass().getSimpleName())) 
				object_type = java.sql.Types.INTEGER;
			if("String".equals(value.getClass().getSimpleName())) 
				object_type = java.sql.Types.VARCHAR;
			if("Date".equals(value.getClass().getSimpleName())) 
				object_type = java.sql.Types.DATE;
		}
		else
		{
			object_type=java.sql.Types.VARCHAR;
		}
	}
	
	/**
	 * Used for return parameters such as OracleProcedure's, where only the position and the type
	 * code are known.
	 */
	public ProcParameter(int order,int object_type)
	{
		this.order=order;
		this.value=null;
		this.object_type=object_type;
	}

	public Object getValue()
	{
		return value;
	}

	public void setValue(Object value)
	{
		this.value = value;
	}

	public int getObject_type()
	{
		return object_type;
	}

	public void setObject_type(int object_type)
	{
		this.object_type = object_type;
	}
	
	public int getOrder()
	{
		return order;
	}

	public void setOrder(int order)
	{
		this.order = order;
	}

	public String getArgumentName()
	{
		return argumentName;
	}

	public void setArgumentName(String argumentName)
	{
		this.argumentName = argumentName;
	}
}
