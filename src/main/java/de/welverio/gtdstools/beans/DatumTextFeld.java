/*
 * A text field that searches by date as the user types, bound to its own tf_value. When the input
 * is exactly six characters that parse strictly as ddMMyy and differ from the last searched date,
 * it stores the date, calls onValue and refreshes the given component. Clearing the field resets
 * the search and also calls onValue. Leaving the field calls onblur and refreshes, and subclasses
 * read the result through getDate.
 */
package de.welverio.gtdstools.beans;

import de.welverio.matchapp.tools.AjaxUpdater;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.wicket.Component;
import org.apache.wicket.ajax.AjaxEventBehavior;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.form.OnChangeAjaxBehavior;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.model.PropertyModel;

public abstract class DatumTextFeld extends TextField<String> {

	private static final long serialVersionUID = 1L;

	private String tf_value;

	private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyy");

	private Date lastSearchDate = new Date();

	private Date searchDate;

	private Component componentToUpdate;

	public DatumTextFeld(String id, Component componentToUpdate) {

		super(id);

		/** Markup-Referenz **/
		this.componentToUpdate = componentToUpdate;

		setModel(new PropertyModel<String>(this, "tf_value"));

		// Non-lenient parsing rejects day 32 or month 13 instead of rolling them over into a later
		// date.
		simpleDateFormat.setLenient(false);

		add(new OnChangeAjaxBehavior() {
			private static final long serialVersionUID = 1L;

			@Override
			protected void onUpdate(AjaxRequestTarget target) {
				if (tf_value != null) {

					if (tf_value.length() == 6) {
						/** Elemente suchen **/
						try {

							// A parse failure is swallowed, so searchDate and lastSearchDate keep
							// their old values.
							searchDate = simpleDateFormat.parse(tf_value);

							// Entering the same date again triggers no second search.
							if (searchDate.getTime() != lastSearchDate.getTime()) {

								lastSearchDate.setTime(searchDate.getTime());

								onValue();

								AjaxUpdater.updateAjax(getComponentToUpdate(), target);

							}

						} catch (Exception e) {

						}
					}

				} else {

					// A null value means the field was emptied; the search is reset and onValue
					// runs while getDate returns null.
					reset();

					lastSearchDate.setTime(new Date().getTime());

					onValue();

					AjaxUpdater.updateAjax(getComponentToUpdate(), target);
				}

			}
		});

		add(new AjaxEventBehavior("blur") {

			private static final long serialVersionUID = 1L;

			@Override
			protected void onEvent(AjaxRequestTarget target) {

				onblur();

				AjaxUpdater.updateAjax(getComponentToUpdate(), target);
			}
		});
	}

	public abstract void onblur();

	public abstract void onValue();

	public Date getDate() {
		return searchDate;
	}

	public String getTf_value() {
		return tf_value;
	}

	/**
	 * Replaces lastSearchDate with the current time so the next six-digit entry counts as new, and
	 * clears the searched date.
	 */
	public void reset() {
		lastSearchDate = new Date();
		searchDate = null;
	}

	private Component getComponentToUpdate() {
		return componentToUpdate;
	}

}
