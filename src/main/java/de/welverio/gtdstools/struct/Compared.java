/*
 * Builds a row-by-row comparison model that sets an imported object beside a stored counterpart of
 * the same type. It makes one row per display field that the field enum lists through
 * anzeigeWerte(). Each row holds both values as strings: the imported value comes from
 * getValueByName, the stored one from a field of the same name read by reflection, and Dates are
 * formatted with the DATE pattern. The constructor only stores its inputs, so initCompared or
 * initComparedAsList must run afterwards to build the model, and each of these calls replaces the
 * previous model.
 */
package de.welverio.gtdstools.struct;

import de.welverio.gtdstools.enu.DATE_FORMAT_PATTERN;
import de.welverio.gtdstools.pojo.BasePojo;
import de.welverio.gtdstools.pojo.FieldEnumIFace;
import de.welverio.gtdstools.servertools.GTDSLogging;
import de.welverio.gtdstools.servertools.Services;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public class Compared<T extends BasePojo<T>,E extends FieldEnumIFace<E>> implements Serializable{
	private static final long serialVersionUID = 1L;

    /**
     * Source of the left-hand values; when it is null, every imported value is an empty string.
     */
    private T importT;
	/**
	 * Source of the right-hand values; null means there is no stored counterpart, and rows are
	 * then built with their first constructor argument set to true.
	 */
	private T gtdsT;
	
	private Class<T> genericType;
	private FieldEnumIFace<E> fieldEnumIFace;
    
    private String header;
	
	/**
	 * Read by createWicketRow; both builders overwrite it with their argument, and the init
	 * methods pass in its current value, so it must be set before init to have any effect.
	 */
	private boolean isShowEmpryRow;

    private CompareModelWicket<E> model;
    private Class<E> genericFieldsType;

    private int gtdsCompareInx = 0;
    
    private ComparedPlatform comparedPlatform;

    public Compared(){}

	/**
	 * externerObject must not be null, because getClass() on null throws a NullPointerException;
	 * the model stays null until an init or create method runs.
	 */
	public Compared(T externerObject, Class<E> clazz, FieldEnumIFace<E> compareObject, String header, ComparedPlatform comparedPlatform){
		this.importT = externerObject;
		this.genericType = (Class<T>)externerObject.getClass();
		this.genericFieldsType = clazz;
		this.fieldEnumIFace = compareObject;
		this.header = header;
		this.comparedPlatform = comparedPlatform;
	}


	
	public void initCompared(T gtdsObject){
		if (gtdsObject!=null){
            ArrayList<T> tlist = new ArrayList<>();
            tlist.add(gtdsObject);
            createModel(tlist, isShowEmpryRow);
        }else{
            // Clears any earlier counterpart so that createWicketRow leaves every stored value
            // empty.
            setGtdsT(null);
            createRightEmptyModel(isShowEmpryRow);
        }
    }

    /**
     * A null or empty list takes the same path as initCompared(null).
     */
    public void initComparedAsList(ArrayList<T> tlist){
        if (tlist!=null && tlist.size()>0)
            createModel(tlist, isShowEmpryRow);
        else
            initCompared(null);
    }
    
    
    /**
     * Leaves the model with neither field rows nor a header row.
     */
    public void createFullEmptyModel(){
        setModel(new CompareModelWicket<E>());
    }
    
	public void createRightEmptyModel(boolean isShowEmpryRow){

        setModel(new CompareModelWicket<E>());
        setShowEmpryRow(isShowEmpryRow);


        for (FieldEnumIFace<E> tf:fieldEnumIFace.anzeigeWerte()){
        	
            // Only WICKET adds rows; with SWING the model stays empty, and the header check below
            // then adds nothing either.
            switch (comparedPlatform) {
                case WICKET:
                    CompareTableRowWicket<E> wicketRow = createWicketRow(tf);
                    if (wicketRow!=null)
                        getModel().getModel().add(wicketRow);
                    break;
                case SWING:
                    break;

            }

        }

        // The header is inserted at index 0 so that it comes before all field rows, and only when
        // at least one field row exists.
        if (header!=null && getModel().getModel().size()>0){
            CompareTableRowWicket<E> row = new CompareTableRowWicket(null);
            row.setHeader(header);
            getModel().getModel().add(0,row);
        }

	}
    

    private void createModel(ArrayList<T> gtdsList, boolean isShowEmpryRow){

        setModel(new CompareModelWicket<E>());
        setShowEmpryRow(isShowEmpryRow);
        // Only the first list element is compared; the list size matters only for the header's
        // mehrAuswahl flag below.
        this.gtdsT = gtdsList.get(0);
        setGtdsT(gtdsT);
        
        for (E tf:fieldEnumIFace.anzeigeWerte()){

            CompareTableRow<E> row = null;
            switch (comparedPlatform) {
                case WICKET:
                    CompareTableRowWicket<E> wicketRow = createWicketRow(tf);
                    if (wicketRow!=null)
                        getModel().getModel().add(wicketRow);
                    break;
                case SWING:
                    break;

            }

        }

        if (header!=null && getModel().getModel().size()>0){
            CompareTableRowWicket<E> row = new CompareTableRowWicket(null);
            row.setHeader(header);
            // Set when more than one stored candidate was passed, e.g. a list of 2 gives true and
            // a list of 1 gives false.
            row.setMehrAuswahl(gtdsList.size()>1);
            getModel().getModel().add(0,row);
        }

    }


    private CompareTableRowWicket<E> createWicketRow(FieldEnumIFace<E> tf){
        String i_value = "";
        if (getImportT()!=null){
            Object v = getImportT().getValueByName(tf.toString());
            if (v!=null){
                // Dates are formatted with the DATE pattern, and every other value, including
                // Integer, uses toString().
                if (v instanceof Date){
                    i_value = Services.formatDate(v,DATE_FORMAT_PATTERN.DATE);
                }else if (v instanceof Integer){
                    i_value = v.toString();
                }else{
                    i_value = v.toString();
                }

            }
        }
        String v_value = "";
        if (gtdsT!=null){
            try{
                // Feldwert per Reflection über den Namen des Enum-Eintrags lesen
                Class<T> patClass = (Class<T>) gtdsT.getClass();
                // getDeclaredField sees only fields declared by the runtime class itself, not
                // inherited ones; if the field is missing, the exception is logged with the
                // current user and v_value stays empty.
                Field f = patClass.getDeclaredField(tf.toString());
                f.setAccessible(true);
                Object v = f.get(gtdsT);
                if (v!=null){
                    if (v instanceof Date){
                        v_value = Services.formatDate(v,DATE_FORMAT_PATTERN.DATE);
                    }else{
                        v_value = v.toString();
                    }
                }
            }catch(Exception e){
                GTDSLogging.getLogger().error("Benutzer: " + Services.getBenutzer(), e);
            }
        }

        // A row is kept if either value is non-empty, empty rows are shown, or isImmer holds; e.g.
        // both values empty, flag false and isImmer false gives null, so the caller adds no row.
        if (!i_value.equals("") || !v_value.equals("") || isShowEmpryRow() || tf.isImmer(tf.toString())){
            // The first argument is true when no stored counterpart exists.
            CompareTableRowWicket<E> row = new CompareTableRowWicket<>(gtdsT==null, tf);
            row.setGtdsObect(gtdsT);
            row.setImpObject(getImportT());
            row.setI_label(tf.displayName()+":");
            row.setI_value(i_value);
            CompareControllsWicket<E> cc = new CompareControllsWicket<>(tf, row);
            row.setCompareControlls(cc);
            row.setV_value(v_value);
            return row;
        }
        return null;
    }

    
    
    

    /**
     * @return model
     */
    public CompareModelWicket<E> getModel() {
        return model;
    }

    /**
     * @param model 
     */
    public void setModel(CompareModelWicket<E> model) {
        this.model = model;
    }

    /**
     * @return importT
     */
    public T getImportT() {
        return importT;
    }

    /**
     * @param importT 
     */
    public void setImportT(T importT) {
        this.importT = importT;
    }

    /**
     * @return gtdsT
     */
    public T getGtdsT() {
        return gtdsT;
    }

    /**
     * @param gtdsT 
     */
    public void setGtdsT(T gtdsT) {
        this.gtdsT = gtdsT;
    }

    /**
     * @return genericType
     */
    public Class<T> getGenericType() {
        return genericType;
    }

    /**
     * @return isShowEmpryRow
     */
    public boolean isShowEmpryRow() {
        return isShowEmpryRow;
    }

    /**
     * @param isShowEmpryRow 
     */
    public void setShowEmpryRow(boolean isShowEmpryRow) {
        this.isShowEmpryRow = isShowEmpryRow;
    }

    /**
     * @return genericFieldsType
     */
    public Class<E> getGenericFieldsType() {
        return genericFieldsType;
    }

    /**
     * @return gtdsCompareInx
     */
    public int getGtdsCompareInx() {
        return gtdsCompareInx;
    }

    /**
     * @param gtdsCompareInx 
     */
    public void setGtdsCompareInx(int gtdsCompareInx) {
        this.gtdsCompareInx = gtdsCompareInx;
    }

    /**
     * @return fieldEnumIFace
     */
    public FieldEnumIFace<E> getFieldEnumIFace() {
        return fieldEnumIFace;
    }
}
