/*
 * Repeats one clickable entry per string in the list. Each entry is an AjaxLink with wicket id
 * linkid that holds a Label with wicket id label showing the string. A click stores that string as
 * the selection, calls the subclass's onclick and then refreshes the optional component, so
 * onclick already sees the new selection.
 */
package de.welverio.gtdstools.beans;

import de.welverio.matchapp.tools.AjaxUpdater;

import java.util.List;

import org.apache.wicket.Component;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.AjaxLink;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.markup.repeater.data.DataView;
import org.apache.wicket.markup.repeater.data.ListDataProvider;

public abstract class DropDownSelector extends DataView<String> {

	private static final long serialVersionUID = 1L;

	private String label;
	private String linkid;

	private Component componentToUpdate;

	private String selection = null;

	protected DropDownSelector(String id, final String linkid, final String label, final List<String> list, final Component componentToUpdate) {
		super(id, new ListDataProvider<String>(list));
		this.label = label;
		this.linkid = linkid;

		this.componentToUpdate = componentToUpdate;
	}

	@Override
	protected void populateItem(final Item<String> item) {

		final String quelle = item.getModelObject();

		/**
		 * Click
		 **/

		item.add(new AjaxLink<String>(linkid) {

			private static final long serialVersionUID = 1L;

			@Override
			public void onClick(AjaxRequestTarget target) {

				selection = item.getModelObject();

				onclick();

				// A null component is allowed; in that case only onclick runs.
				if (getComponentToUpdate() != null)
					AjaxUpdater.updateAjax(getComponentToUpdate(), target);
			}

		}.add(new Label(label, quelle)));

	}

	public abstract void onclick();

	/**
	 * Clears the selection without re-rendering anything.
	 */
	public void reset() {
		selection = null;
	}

	public String getSelection() {
		return selection;
	}

	public void setSelection(String selection) {
		this.selection = selection;
	}

	private Component getComponentToUpdate() {
		return componentToUpdate;
	}

}
