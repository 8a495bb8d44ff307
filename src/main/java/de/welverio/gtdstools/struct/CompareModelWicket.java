/*
 * Holds the rows of one comparison table in display order and finds a row by its field constant.
 */
package de.welverio.gtdstools.struct;

import de.welverio.gtdstools.pojo.FieldEnumIFace;

import java.io.Serializable;
import java.util.ArrayList;

public class CompareModelWicket<E extends FieldEnumIFace<E>> implements Serializable
{

	private static final long serialVersionUID = 1L;

	private ArrayList<CompareTableRowWicket<E>> model = new ArrayList<CompareTableRowWicket<E>>();
	
	
	public ArrayList<CompareTableRowWicket<E>> getModel()
	{
		return model;
	}
	
	public CompareTableRowWicket<E> getRowByFieldName(E fieldName) {
		for(CompareTableRowWicket<E> r:model){
			// Uses reference equality, which fits enum constants; the first match is returned, or
			// null if none matches.
			if(r.getFieldName()==fieldName)
				return r;
		}
		
		return null;
	}	
}
