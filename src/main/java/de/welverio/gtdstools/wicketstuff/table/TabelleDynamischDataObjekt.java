/*
 * Holds the columns and source objects of one table row and turns them into Wicket components or
 * strings. For each column, getRow and getValueByFieldEnumIFace look up the column's toString()
 * name in the data objects in list order and use the first non-null value. A value whose reported
 * class is java.util.Date, java.sql.Date or Timestamp is formatted with the DATE pattern; any
 * other value is shown with toString(). Both lists are created lazily by their getters, so the add
 * methods work before any setter is called.
 */
package de.welverio.gtdstools.wicketstuff.table;

import de.welverio.gtdstools.enu.DATE_FORMAT_PATTERN;
import de.welverio.gtdstools.pojo.BasePojo;
import de.welverio.gtdstools.pojo.FieldEnumIFace;
import de.welverio.gtdstools.servertools.Services;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

import org.apache.wicket.AttributeModifier;
import org.apache.wicket.Component;
import org.apache.wicket.datetime.DateConverter;
import org.apache.wicket.datetime.PatternDateConverter;
import org.apache.wicket.datetime.markup.html.basic.DateLabel;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.model.Model;

public class TabelleDynamischDataObjekt implements Serializable {
    private static final long serialVersionUID = 1L;
    private ArrayList<FieldEnumIFace<?>> columnsHeaderArray;
    private ArrayList<BasePojo<?>> dataObjectsArray;
    /**
     * Shared by every date cell of this row; the false argument turns off Wicket's adjustment to
     * the client's time zone.
     */
    private DateConverter dateConverter = new PatternDateConverter(DATE_FORMAT_PATTERN.DATE.getPattern(), false);

    /**
     * Returns one component per column, in column order, so the list has as many entries as
     * getColumnsHeaderArray. Example: columns A and B, objects p1 and p2; if p1 has no A but p2
     * has A = "x", the A cell shows "x"; if neither object has B, the B cell is an empty label.
     */
    public ArrayList<Component> getRow() {
        ArrayList<Component> row = new ArrayList<Component>();

        for (FieldEnumIFace<?> cl : getColumnsHeaderArray()) {
            boolean gefunden = false;
            for (BasePojo<?> pojo : getDataObjectsArray()) {
                // Null objects and null values are skipped so that a later object can still supply
                // the column.
                if (pojo == null) {
                    continue;
                }
                Object value = pojo.getValueByName(cl.toString());
                if (value == null) {
                    continue;
                }
                Class<?> type = pojo.getClassOfValueByName(cl.toString());

                // Classes are compared with ==, so only these three exact classes get a DateLabel;
                // SQL dates and timestamps are first copied into a plain Date with the same
                // millisecond value.
                if (type == Date.class) {
                    row.add(this.getDateLabel((Date) value));
                } else if (type == java.sql.Date.class) {
                    Date d = new Date(((java.sql.Date) value).getTime());
                    row.add(this.getDateLabel(d));
                } else if (type == Timestamp.class) {
                    Date d = new Date(((Timestamp) value).getTime());
                    row.add(this.getDateLabel(d));
                } else {
                    row.add(getValueLabel(value.toString()));
                }
                // Stop at the first usable object so that each column adds exactly one component.
                gefunden = true;
                break;
            }
            // No object had a value, so an empty label keeps the cells aligned with the header
            // columns.
            if (!gefunden) {
                row.add(this.getValueLabel(""));
            }
        }
        return row;
    }

    /**
     * Returns the string form of the first non-null value for this column, with dates formatted by
     * the DATE pattern, or an empty string when no object has a value.
     */
    public String getValueByFieldEnumIFace(FieldEnumIFace<?> fi) {
        String wert = "";
        for (BasePojo<?> bi : getDataObjectsArray()) {
            if (bi == null) {
                continue;
            }
            Object value = bi.getValueByName(fi.toString());
            if (value == null) {
                continue;
            }
            Class<?> type = bi.getClassOfValueByName(fi.toString());

            if (type == Date.class) {
                wert = Services.formatDate(value, DATE_FORMAT_PATTERN.DATE);
            } else if (type == java.sql.Date.class) {
                Date d = new Date(((java.sql.Date) value).getTime());
                wert = Services.formatDate(d, DATE_FORMAT_PATTERN.DATE);
            } else if (type == Timestamp.class) {
                Date d = new Date(((Timestamp) value).getTime());
                wert = Services.formatDate(d, DATE_FORMAT_PATTERN.DATE);
            } else {
                wert = value.toString();
            }
            break;
        }
        return wert;
    }

    /**
     * Every value cell uses the id colval, so the panel's cell ListView can add any cell, text or
     * date, to its item.
     */
    private Label getValueLabel(String value) {
        Label lbl = new Label("colval", value);
        lbl.setOutputMarkupId(true);
        lbl.setOutputMarkupPlaceholderTag(true);
        lbl.add(new AttributeModifier("style", "font-size: 85%;"));
        return lbl;
    }

    private Label getHeaderLabel(String value) {
        Label lbl = new Label("headerval", value);
        lbl.setOutputMarkupId(true);
        lbl.setOutputMarkupPlaceholderTag(true);
        lbl.add(new AttributeModifier("style", "font-size: 85%;"));
        return lbl;
    }

    /**
     * Uses the same id and styling as getValueLabel, but its model keeps the Date and
     * dateConverter renders it.
     */
    private DateLabel getDateLabel(Date datum) {
        DateLabel lbl = new DateLabel("colval", new Model<Date>(datum), dateConverter);
        lbl.setOutputMarkupId(true);
        lbl.setOutputMarkupPlaceholderTag(true);
        lbl.add(new AttributeModifier("style", "font-size: 85%;"));
        return lbl;
    }

    public void addColumn(FieldEnumIFace<?> cl) {
        getColumnsHeaderArray().add(cl);
    }

    public void addDataObject(BasePojo<?> bp) {
        getDataObjectsArray().add(bp);
    }

    public void addDataObjects(ArrayList<BasePojo<?>> pojoList) {
        getDataObjectsArray().addAll(pojoList);
    }

    public ArrayList<FieldEnumIFace<?>> getColumnsHeaderArray() {
        if (columnsHeaderArray == null) {
            columnsHeaderArray = new ArrayList<FieldEnumIFace<?>>();
        }
        return columnsHeaderArray;
    }

    public void setColumnsHeaderArray(ArrayList<FieldEnumIFace<?>> columnsHeaderArray) {
        this.columnsHeaderArray = columnsHeaderArray;
    }

    public ArrayList<BasePojo<?>> getDataObjectsArray() {
        if (dataObjectsArray == null) {
            dataObjectsArray = new ArrayList<BasePojo<?>>();
        }
        return dataObjectsArray;
    }

    public void setDataObjectsArray(ArrayList<BasePojo<?>> dataObjectsArray) {
        this.dataObjectsArray = dataObjectsArray;
    }

}
