/*
 * Event that carries a clicked table row as its source. The typed constructor also stores the row
 * for getTabelleDynamischDataObjekt; with the Object constructor, that getter returns null.
 */
package de.welverio.gtdstools.wicketstuff.table;

import java.io.Serializable;
import java.util.EventObject;

public class TableEvent extends EventObject implements Serializable {
    private static final long serialVersionUID = 1L;
    private TabelleDynamischDataObjekt tabelleDynamischDataObjekt;

    public TableEvent(Object source) {
        super(source);
    }

    public TableEvent(TabelleDynamischDataObjekt source) {
        super(source);
        this.tabelleDynamischDataObjekt = source;
    }

    public TabelleDynamischDataObjekt getTabelleDynamischDataObjekt() {
        return tabelleDynamischDataObjekt;
    }

}
