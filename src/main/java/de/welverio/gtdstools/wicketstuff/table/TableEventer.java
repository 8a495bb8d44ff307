/*
 * Keeps a list of TableEventListener objects and, when fireTableRowSelected runs, calls
 * onTableRowSelect on each of them in the order they were registered.
 */
package de.welverio.gtdstools.wicketstuff.table;

import java.io.Serializable;
import java.util.ArrayList;

public class TableEventer implements Serializable {

    private static final long serialVersionUID = 1L;
    private ArrayList<TableEventListener> listeners = new ArrayList<TableEventListener>();

    /**
     * A listener already present by equals is not added again, so it is notified only once per
     * event.
     */
    public void addListener(TableEventListener l) {
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void deleteListener(TableEventListener l) {
        listeners.remove(l);
    }

    public ArrayList<TableEventListener> getListeners() {
        return listeners;
    }

    public void fireTableRowSelected(TableEvent e) {
        for (TableEventListener listener : listeners) {
            listener.onTableRowSelect(e);
        }
    }
}
