/*
 * A list item that paints itself grey while its highlite flag is set. toggleHighlite flips the
 * flag, and the modifier reads it at render time, so the change appears on the item's next render.
 */
package de.welverio.gtdstools.beans;

import org.apache.wicket.AttributeModifier;
import org.apache.wicket.Component;
import org.apache.wicket.markup.html.list.ListItem;
import org.apache.wicket.model.IModel;

public class HighliteListItem<T> extends ListItem<T> {

	private static final long serialVersionUID = 1L;

	private boolean highlite = false;

	public HighliteListItem(int index, IModel<T> model) {
		super(index, model);

		// While enabled, this replaces any existing style attribute on the item's tag.
		add(new AttributeModifier("style", "background-color:#bdbdbd;") {

			private static final long serialVersionUID = 1L;

			@Override
			public boolean isEnabled(Component component) {
				return highlite;
			}
		});
	}

	public void toggleHighlite() {

		highlite = !highlite;

	}

	public boolean isHighlite() {
		return highlite;
	}

}
