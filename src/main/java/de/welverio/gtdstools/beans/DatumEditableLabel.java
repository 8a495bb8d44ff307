/*
 * An Ajax editable label for date values. When editing starts, it records the current value. On
 * submit, it turns the entered value into text and passes it with the recorded value through
 * ValidDatePattern.check, then stores the result in the model. Empty input stores null instead,
 * and the width constructors add an inline CSS width to the editor.
 */
package de.welverio.gtdstools.beans;

import de.welverio.gtdstools.enu.DATE_FORMAT_PATTERN;
import de.welverio.gtdstools.servertools.Services;
import de.welverio.gtdstools.wicketstuff.MyAjaxEditableLabel;

import java.sql.Timestamp;
import java.util.Date;

import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.behavior.AttributeAppender;
import org.apache.wicket.model.IModel;

public class DatumEditableLabel extends MyAjaxEditableLabel<Object> {

	private static final long serialVersionUID = 1L;

	private Object dateLabel;
	private Date date;

	public DatumEditableLabel(String id, IModel<Object> model) {
		super(id, model);

	}

	/**
	 * A width of 120 appends style width:120px; to the editor, and null leaves the editor
	 * unchanged.
	 */
	public DatumEditableLabel(String id, IModel<Object> model, String width) {
		super(id, model);
		if (width != null)
			getEditor().add(new AttributeAppender("style", "width:" + width + "px;"));
	}

	public DatumEditableLabel(String id, IModel<Object> model, boolean enable) {
		super(id, model, enable);

	}
	
	public DatumEditableLabel(String id, IModel<Object> model, boolean enable, String width) {
		super(id, model, enable);
		if (width != null)
			getEditor().add(new AttributeAppender("style", "width:" + width + "px;"));
	}

	@Override
	protected void onCancel(AjaxRequestTarget target) {
		/**
		 * Wird bei Escape ausgeführt
		 */
		super.onCancel(target);
	}

	@Override
	protected void onSubmit(AjaxRequestTarget target) {

		/**
		 * Wird bei Enter ausgeführt
		 */

		String modelo = null;

		// Null or an empty string clears the model without calling the check.
		if (getModelObject() == null || "".equals(getModelObject()))
			getModel().setObject(null);
		else {

			// Dates, including the java.sql subclasses, are formatted with the DATE pattern so the
			// check always receives text; any other value uses its toString.
			if (getModelObject() != null && (getModelObject() instanceof Date || getModelObject() instanceof java.sql.Date || getModelObject() instanceof Timestamp))
				modelo = Services.formatDate(getModelObject(), DATE_FORMAT_PATTERN.DATE);

			else if (getModelObject() != null)
				modelo = getModelObject().toString();

			// The pre-edit value from onEdit is passed as text, or as null when nothing was
			// captured.
			this.getModel().setObject(ValidDatePattern.check(modelo, dateLabel != null ? dateLabel.toString() : null));

		}

		// The model is updated first, so the parent's submit handling sees the checked value.
		super.onSubmit(target);
	}

	@Override
	public void onEdit(AjaxRequestTarget target) {
		// Captured before the editor opens, so onSubmit has the value shown before editing.
		dateLabel = getModelObject();
		super.onEdit(target);
	}

	public Object getDateLabel() {
		return dateLabel;
	}

	public void setDateLabel(String dateLabel) {
		this.dateLabel = dateLabel;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

}
