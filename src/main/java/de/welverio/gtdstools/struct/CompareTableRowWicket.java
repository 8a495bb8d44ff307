/*
 * Extends the comparison row with a link to the CompareControllsWicket that holds its buttons. The
 * controls keep a reference back to the row, so both sides are set separately; the constructors
 * only pass their arguments to CompareTableRow.
 */
package de.welverio.gtdstools.struct;

import de.welverio.gtdstools.pojo.FieldEnumIFace;

import java.io.Serializable;

public class CompareTableRowWicket<E extends FieldEnumIFace<E>> extends CompareTableRow<E> implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Null until setCompareControlls is called.
	 */
	private CompareControllsWicket<E> compareControlls;

	public CompareTableRowWicket(){
		super();
	}
	
	public CompareTableRowWicket(boolean isRightEmptyModel,FieldEnumIFace<E> fieldName){
		super(isRightEmptyModel,fieldName);	
	}
	
	public CompareTableRowWicket(E fieldName){
		super(fieldName);	
	}

	public CompareControllsWicket<E> getCompareControlls()
	{
		return compareControlls;
	}

	public void setCompareControlls(CompareControllsWicket<E> compareControlls)
	{
		this.compareControlls = compareControlls;
	}
}
