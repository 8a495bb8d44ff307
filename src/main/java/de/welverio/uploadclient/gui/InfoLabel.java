/*
 * Read-only, transparent, borderless, non-focusable text area that wraps hint text at word
 * boundaries, so it shows like a multi-line label.
 */
package de.welverio.uploadclient.gui;

import javax.swing.JTextArea;

/**
 * Wie ein normales {@link javax.swing.JLabel} nur zum Hinweis.
 * 
 */
public class InfoLabel extends JTextArea
{
	private static final long	serialVersionUID	= 1L;

	public InfoLabel()
	{
		super();
		this.setEditable(false);
		this.setCursor(null);
		this.setBorder(null);
		this.setOpaque(false);
		this.setFocusable(false);
		this.setWrapStyleWord(true);
		this.setLineWrap(true);
	}
}
