package de.welverio.matchapp.panels.listeners;

import de.welverio.gtdstools.pojo.FieldEnumIFace;
import de.welverio.gtdstools.struct.CompareTableRowWicket;

import java.io.Serializable;
import java.util.EventObject;
import java.util.HashMap;

import org.apache.wicket.ajax.AjaxRequestTarget;

/**
 * Fired by the controls of a compare row. Carries the Ajax target of the click, the row and further
 * field values (keyed by the Fields enum) the listeners should set as well.
 */
public class CompareControllEvent extends EventObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private AjaxRequestTarget target;
	private CompareTableRowWicket<?> row;
	private HashMap<FieldEnumIFace<?>, Object> objectMap = new HashMap<FieldEnumIFace<?>, Object>();

	public CompareControllEvent(Object source) {
		super(source);
	}

	public AjaxRequestTarget getTarget() {
		return target;
	}

	public void setTarget(AjaxRequestTarget target) {
		this.target = target;
	}

	public CompareTableRowWicket<?> getRow() {
		return row;
	}

	public void setRow(CompareTableRowWicket<?> row) {
		this.row = row;
	}

	public HashMap<FieldEnumIFace<?>, Object> getObjectMap() {
		return objectMap;
	}
}
