/*
 * Callback for objects notified when a table row is selected.
 */
package de.welverio.gtdstools.wicketstuff.table;

public interface TableEventListener {
    public void onTableRowSelect(TableEvent event);
}
