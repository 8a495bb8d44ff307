/*
 * Extends JCheckBox with a Melder reference, so an action listener can get the Melder back from
 * the event source by casting it, as MelderAuswahlDialog does. Each constructor passes its leading
 * arguments to the matching JCheckBox constructor and stores the Melder, which comes last.
 */
package de.welverio.uploadclient.gui.dialogs;

import de.welverio.gtdstools.upload.pojo.Melder;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBox;

public class MelderCheckkBox extends JCheckBox {

	private static final long serialVersionUID = 1L;
	/**
	 * Not checked for null; getMelder returns whatever was last passed in.
	 */
	private Melder melder;

	public MelderCheckkBox(Melder melder) {
		super();
		this.melder = melder;
	}

	public MelderCheckkBox(Action a, Melder melder) {
		super(a);
		this.melder = melder;
	}

	public MelderCheckkBox(Icon icon, boolean selected, Melder melder) {
		super(icon, selected);
		this.melder = melder;
	}

	public MelderCheckkBox(Icon icon, Melder melder) {
		super(icon);
		this.melder = melder;
	}

	public MelderCheckkBox(String text, boolean selected, Melder melder) {
		super(text, selected);
		this.melder = melder;
	}

	public MelderCheckkBox(String text, Icon icon, boolean selected, Melder melder) {
		super(text, icon, selected);
		this.melder = melder;
	}

	public MelderCheckkBox(String text, Icon icon, Melder melder) {
		super(text, icon);
		this.melder = melder;
	}

	public MelderCheckkBox(String text, Melder melder) {
		super(text);
		this.melder = melder;
	}

	public Melder getMelder() {
		return melder;
	}

	/**
	 * Replacing the Melder does not change the box's text, which was set from the original Melder
	 * at construction.
	 */
	public void setMelder(Melder melder) {
		this.melder = melder;
	}

}
