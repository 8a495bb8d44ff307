package de.welverio.gtdstools.struct;

import de.welverio.gtdstools.pojo.BasePojo;
import de.welverio.gtdstools.pojo.FieldEnumIFace;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * Holds one row of a field comparison: the field constant, a header, two label/value string pairs
 * prefixed i_ and v_, and the two pojos the values come from. CompareControllsWicket fills v_value
 * from either the imported or the GTDS pojo. isEqual compares the i_ and v_ values, and
 * getV_ValueType finds the Java type of the field on the GTDS pojo by reflection.
 */
public abstract class CompareTableRow<E extends FieldEnumIFace<E>> implements Serializable
{

	private static final long serialVersionUID = 1L;
	
	public static final int GTDS_WERT_VON_IMPORT=1;
	public static final int GTDS_WERT_ZUM_UEBERPRUEFEN=2;
	public static final int GTDS_WERT_UNVERAENDERT=3;
	
	private FieldEnumIFace<E> fieldName;
	private String i_label,i_value,v_value,v_label,header;
	private boolean isRightEmptyModel;
	/**
	 * Starts false for every constructor.
	 */
	private boolean isMehrAuswahl = false;
	private BasePojo<?> impObject,gtdsObect;
	
	
	public CompareTableRow() {
		
	}
	
	/**
	 * This constructor always sets isRightEmptyModel to true.
	 */
	public CompareTableRow(E fieldName){
		this.fieldName=fieldName;
		init(true);
	}
	
	public CompareTableRow(boolean isRightEmptyModel,FieldEnumIFace<E> fieldName){
		this.fieldName=fieldName;
		init(isRightEmptyModel);
	}
	
	
	public void init(boolean isRightEmptyModel){
		this.isRightEmptyModel=isRightEmptyModel;
	}

	public String getI_label()
	{
		return i_label;
	}

	public void setI_label(String i_label)
	{
		this.i_label = i_label;
	}

	public String getI_value()
	{
		return i_value;
	}

	public void setI_value(String i_value)
	{
		this.i_value = i_value;
	}

	public String getV_value()
	{
		return v_value;
	}

	public void setV_value(String v_value)
	{
		this.v_value = v_value;
	}

	public String getV_label()
	{
		return v_label;
	}

	public void setV_label(String v_label)
	{
		this.v_label = v_label;
	}

	public FieldEnumIFace<E> getFieldName(){
		return fieldName;
	}
		
	public String getHeader()
	{
		return header;
	}

	public void setHeader(String header)
	{
		this.header = header;
	}

	public boolean isRightEmptyModel()
	{
		return isRightEmptyModel;
	}

	public void setRightEmptyModel(boolean isRightEmptyModel)
	{
		this.isRightEmptyModel = isRightEmptyModel;
	}
	
	public BasePojo<?> getImpObject()
	{
		return impObject;
	}

	public void setImpObject(BasePojo<?> impObject)
	{
		this.impObject = impObject;
	}

	public BasePojo<?> getGtdsObect()
	{
		return gtdsObect;
	}

	public void setGtdsObect(BasePojo<?> gtdsObect)
	{
		this.gtdsObect = gtdsObect;
	}
	
	public boolean isEqual(){
		// Null and empty count as the same value, so null against "" is equal while "a" against
		// null is not; the comparison is case-sensitive.
		String a = getI_value()==null?"":getI_value();
		String b = getV_value()==null?"":getV_value();
		return a.equals(b);
	}
	
	public Class<?> getV_ValueType() throws Exception
	{
		// Returns null when no GTDS object is set.
		if(getGtdsObect()!=null)
		{
		    Class<?> pojoClass = getGtdsObect().getClass();
	        // The field name's toString() must match a field declared on the pojo's own class.
	        // getDeclaredField does not look at superclasses and throws NoSuchFieldException when
	        // the field is missing.
	        Field f = pojoClass.getDeclaredField(fieldName.toString());
	        f.setAccessible(true);
	        return f.getType();
		}
		
		return null;
	}
	
	public boolean isMehrAuswahl()
	{
		return isMehrAuswahl;
	}

	public void setMehrAuswahl(boolean isMehrAuswahl)
	{
		this.isMehrAuswahl = isMehrAuswahl;
	}


	
}
