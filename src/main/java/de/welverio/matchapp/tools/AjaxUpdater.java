package de.welverio.matchapp.tools;

import org.apache.wicket.Component;
import org.apache.wicket.ajax.AjaxRequestTarget;

/**
 * Adds a component to an Ajax response for repainting.
 */
public class AjaxUpdater {

	/**
	 * Does nothing when the component or the target is null (e.g. outside an Ajax request).
	 */
	public static void updateAjax(Component component, AjaxRequestTarget target) {
		if (component != null && target != null) {
			target.add(component);
		}
	}
}
