/*
 * Abstract Wicket panel that renders a header row and data rows from TabelleDynamischDataObjekt
 * lists, and leaves sorting, row clicks and extra cell work to subclasses. Header labels come from
 * headerNamesList through headerModel, which also rebuilds headerList so that a clicked header's
 * index maps back to its column. Rows come from tableModel through dataModel, and each row's cells
 * come from its getRow(). A header click clears the click state, flips the direction and calls
 * sort. A row click updates the selection, calls onRowClick and repaints the rows, whose tags are
 * shaded according to the mode.
 */
package de.welverio.gtdstools.wicketstuff.table;

import de.welverio.gtdstools.pojo.FieldEnumIFace;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.wicket.AttributeModifier;
import org.apache.wicket.Component;
import org.apache.wicket.ajax.AjaxEventBehavior;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.behavior.AttributeAppender;
import org.apache.wicket.markup.ComponentTag;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.list.ListItem;
import org.apache.wicket.markup.html.list.ListView;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.LoadableDetachableModel;
import org.apache.wicket.request.cycle.RequestCycle;

public abstract class TabelleDynamischWicket extends Panel implements Serializable {
    private static final long serialVersionUID = 1L;
    private ListView<Component> table_cols;
    /**
     * Column keys in the same order as the current header labels; emptied on each header load and
     * by clearAll.
     */
    private ArrayList<FieldEnumIFace<?>> headerList;
    private ListView<TabelleDynamischDataObjekt> table_data;
    private ArrayList<FieldEnumIFace<?>> headerNamesList;
    /**
     * One flag for all columns, flipped on every header click, so a click on a different column
     * also reverses the direction.
     */
    private boolean ascending;
    private TabelleDynamischWicket.AUSWAHL_MODE mode;
    /**
     * Holds the last clicked row; EINE_ZIELE mode shades that row.
     */
    private TableEvent tableClickEvent;
    /**
     * Holds the rows toggled in MEHRERE_ZEILEN mode; TabelleDynamischDataObjekt inherits equals
     * from Object, so rows match by identity.
     */
    private ArrayList<TabelleDynamischDataObjekt> selectedRowsArrayList;
    private LoadableDetachableModel<ArrayList<Component>> headerModel;
    private LoadableDetachableModel<List<TabelleDynamischDataObjekt>> dataModel;
    private ArrayList<TabelleDynamischDataObjekt> tableModel;

    public TabelleDynamischWicket(String id, ArrayList<FieldEnumIFace<?>> headerNamesList, TabelleDynamischWicket.AUSWAHL_MODE mode) {
        super(id);
        this.headerList = new ArrayList<FieldEnumIFace<?>>();
        this.ascending = false;
        this.mode = mode;
        this.selectedRowsArrayList = new ArrayList<TabelleDynamischDataObjekt>();
        setOutputMarkupId(true);
        setOutputMarkupPlaceholderTag(true);
        this.headerNamesList = headerNamesList;

        // Reloads after each detach, so changes to headerNamesList appear once the model has
        // detached.
        headerModel = new LoadableDetachableModel<ArrayList<Component>>() {
            private static final long serialVersionUID = 1L;

            @Override
            protected ArrayList<Component> load() {
                return getTableHeaderRow();
            }
        };

        dataModel = new LoadableDetachableModel<List<TabelleDynamischDataObjekt>>() {

            private static final long serialVersionUID = 1L;

            @Override
            protected List<TabelleDynamischDataObjekt> load() {
                return getTableModel();
            }
        };

        // Table Header
        table_cols = new ListView<Component>("header_column", headerModel) {

            private static final long serialVersionUID = 1L;

            protected void populateItem(final ListItem<Component> item) {
                Component label = item.getModelObject();
                item.add(label);

                label.add(new AjaxEventBehavior("click") {
                    private static final long serialVersionUID = 1L;

                    @Override
                    protected void onEvent(AjaxRequestTarget target) {
                        // headerList is filled only when headerModel loads and clearAll empties
                        // it, so a click that arrives while it is empty does nothing.
                        if (headerList.size() > 0) {
                            sortTable(headerList.get(item.getIndex()));
                            target.add(TabelleDynamischWicket.this);
                        }
                    }
                });
                // The hook runs after the label and its click behavior are already attached.
                extraColumnOperations(item);
            }
        };
        table_cols.setOutputMarkupId(true);
        table_cols.setOutputMarkupPlaceholderTag(true);
        add(table_cols);

        table_data = new ListView<TabelleDynamischDataObjekt>("dyn_table_row", dataModel) {

            private static final long serialVersionUID = 1L;

            // Cells are rebuilt from the row object's getRow() each time the row is populated,
            // giving one component per column.
            protected void populateItem(final ListItem<TabelleDynamischDataObjekt> item) {

                // Table Row
                ListView<Component> table_rows = new ListView<Component>("column",
                        item.getModelObject().getRow()) {

                    private static final long serialVersionUID = 1L;

                    protected void populateItem(final ListItem<Component> item2) {
                        Component label = item2.getModelObject();
                        String style = "font-size: 85%;";
                        // Appends to the style the label already carries instead of replacing it.
                        label.add(new AttributeAppender("style", style));
                        // Called before the label is added to the cell item.
                        extraRowOperations(item2, item.getModelObject());
                        item2.add(label);
                    }
                };
                table_rows.setOutputMarkupId(true);
                table_rows.setOutputMarkupPlaceholderTag(true);
                item.add(table_rows);
                item.add(new AjaxEventBehavior("click") {
                    private static final long serialVersionUID = 1L;

                    @Override
                    protected void onEvent(AjaxRequestTarget target) {
                        // Only MEHRERE_ZEILEN keeps a selection set, and a second click on the
                        // same row removes it; in EINE_ZIELE the new tableClickEvent alone marks
                        // the row.
                        switch (getMode()) {
                        case MEHRERE_ZEILEN:
                            if (selectedRowsArrayList.contains(item.getModelObject())) {
                                selectedRowsArrayList.remove(item.getModelObject());
                            } else {
                                selectedRowsArrayList.add(item.getModelObject());
                            }
                            break;
                        default:
                            break;
                        }
                        tableClickEvent = new TableEvent(item.getModelObject());
                        onRowClick(tableClickEvent);
                        // Each row item is added to the AJAX target, so onComponentTag works out
                        // its shading again.
                        Iterator<Component> it = table_data.iterator();
                        while (it.hasNext()) {
                            target.add(it.next());
                        }
                    }
                });
            }

            // Wraps each row in a ListItem that sets its style while rendering; the item model
            // reads entry index of the list view's model.
            @Override
            protected ListItem<TabelleDynamischDataObjekt> newItem(int index, IModel<TabelleDynamischDataObjekt> itemModel) {

                ListItem<TabelleDynamischDataObjekt> item = new ListItem<TabelleDynamischDataObjekt>(index, getListItemModel(getModel(), index)) {

                    private static final long serialVersionUID = 1L;

                    @Override
                    protected void onComponentTag(ComponentTag tag) {
                        super.onComponentTag(tag);
                        // In EINE_ZIELE only the source row of the last click is shaded, and in
                        // MEHRERE_ZEILEN every selected row is; tag.put replaces any style
                        // attribute already on the row tag.
                        switch (getMode()) {
                        case EINE_ZIELE:
                            if ((tableClickEvent != null) && (getModelObject().equals(tableClickEvent.getSource()))) {
                                tag.put("style", "background-color:#bdbdbd;");
                            }
                            break;
                        case MEHRERE_ZEILEN:
                            if (selectedRowsArrayList.contains(getModelObject())) {
                                tag.put("style", "background-color:#bdbdbd;");
                            }
                            break;
                        default:
                            break;
                        }
                    }
                };

                return item;
            }
        };
        table_data.setOutputMarkupId(true);
        table_data.setOutputMarkupPlaceholderTag(true);
        add(table_data);
    }

    /**
     * Rebuilds headerList in step with the labels, so label i and headerList.get(i) refer to the
     * same column.
     */
    private ArrayList<Component> getTableHeaderRow() {
        ArrayList<Component> list = new ArrayList<Component>();
        headerList.clear();
        for (FieldEnumIFace<?> fi : headerNamesList) {
            list.add(getHeaderLabel(fi.displayName()));
            headerList.add(fi);
        }
        return list;
    }

    private Label getHeaderLabel(String value) {
        Label lbl = new Label("headerval", value);
        lbl.setOutputMarkupId(true);
        lbl.setOutputMarkupPlaceholderTag(true);
        lbl.add(new AttributeModifier("style", "font-size: 85%;"));
        return lbl;
    }

    /**
     * ascending starts false, so the first header click passes true to sort. Clearing
     * tableClickEvent removes the EINE_ZIELE shading, and the emptied headerList ignores header
     * clicks until headerModel reloads.
     */
    private void sortTable(FieldEnumIFace<?> name) {
        clearAll();
        ascending = !ascending;
        sort(ascending, name);
    }

    private void clearAll() {
        tableClickEvent = null;
        headerList.clear();
    }

    // Abstracts
    public abstract void extraColumnOperations(ListItem<Component> item);

    /**
     * Called for each data cell, with the row object that the cell belongs to.
     */
    public abstract void extraRowOperations(ListItem<Component> item, TabelleDynamischDataObjekt tabelleDynamischDataObjekt);

    /**
     * Receives the new direction and the clicked column; the panel reorders nothing itself.
     */
    public abstract void sort(boolean ascending, FieldEnumIFace<?> name);

    /**
     * Called after the selection set is updated and before the rows are repainted.
     */
    public abstract void onRowClick(TableEvent tableClickEvent);

    // Getter/Setter

    public ArrayList<FieldEnumIFace<?>> getHeaderNamesList() {
        return headerNamesList;
    }

    public void setHeaderNamesList(ArrayList<FieldEnumIFace<?>> headerNamesList) {
        this.headerNamesList = headerNamesList;
    }

    public ArrayList<TabelleDynamischDataObjekt> getTableModel() {
        if (tableModel == null) {
            tableModel = new ArrayList<TabelleDynamischDataObjekt>();
        }

        return tableModel;
    }

    /**
     * Detaching dataModel makes the next render load the new list. During an AJAX request the
     * panel is also queued for repaint; an IllegalStateException from add is ignored, so the new
     * list is kept even when the panel can't be queued.
     */
    public void setTableModel(ArrayList<TabelleDynamischDataObjekt> tableModel) {
        this.tableModel = tableModel;
        dataModel.detach();
        AjaxRequestTarget target = RequestCycle.get().find(AjaxRequestTarget.class);
        if (target != null) {
            try {
                target.add(this);
            } catch (IllegalStateException ise) {
                // Ignoriere Exception
            }
        }
    }

    public TabelleDynamischWicket.AUSWAHL_MODE getMode() {
        return mode;
    }

    /**
     * EINE_ZIELE shades the last clicked row; MEHRERE_ZEILEN toggles rows into a shaded selection
     * set.
     */
    public enum AUSWAHL_MODE {
        EINE_ZIELE, MEHRERE_ZEILEN;
    }

}
