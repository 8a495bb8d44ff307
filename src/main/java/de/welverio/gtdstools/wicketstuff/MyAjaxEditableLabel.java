package de.welverio.gtdstools.wicketstuff;

import org.apache.wicket.extensions.ajax.markup.html.AjaxEditableLabel;
import org.apache.wicket.model.IModel;

/**
 * AjaxEditableLabel that can be built read-only: with enable false the label is shown but a click
 * does not open the editor.
 */
public class MyAjaxEditableLabel<T> extends AjaxEditableLabel<T> {

	private static final long serialVersionUID = 1L;

	public MyAjaxEditableLabel(String id, IModel<T> model) {
		super(id, model);
	}

	public MyAjaxEditableLabel(String id, IModel<T> model, boolean enable) {
		super(id, model);
		setEnabled(enable);
	}
}
