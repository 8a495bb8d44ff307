package de.welverio.uploadclient.gui;

import java.awt.Font;

import javax.swing.JTextPane;
import javax.swing.UIManager;

/**
 * Ein kopierbares Label.
 * 
 * Über diese Klasse können Labeltexte in die Zwischenablage gelegt werden.
 * 
 * 
 */
public class CopyableLabel extends JTextPane
{
	private static final long	serialVersionUID	= -1L;

	/**
	 * Standard-Schriftart
	 */
	private static final Font	DEFAULT_FONT;

	/**
	 * Resolved once when the class loads, from the look-and-feel active at that time.
	 */
	static
	{
		java.awt.Font lf = UIManager.getFont("Label.font");
		// Fallback, falls das Look-and-Feel keine Label-Schrift liefert
		DEFAULT_FONT = lf != null ? lf : new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11);
	}

	/** Erzeugt ein Label mit leerem Text. */
	public CopyableLabel()
	{
		super();
		this.construct();
	}

	/**
	 * Initialisiert das Label.
	 */
	private void construct()
	{
		// Renders the text as HTML. Read-only but selectable, so the text can still be copied.
		this.setContentType("text/html");
		this.setEditable(false);
		this.setBackground(null); // Use default from GUI
		this.setBorder(null);
		// With the null background above, the painted colour comes from the parent.
		this.setOpaque(true);
		// Die gesetzte Schrift auch bei HTML-Inhalt verwenden
		this.putClientProperty("JEditorPane.honorDisplayProperties", true);
		this.setFont(DEFAULT_FONT);// Use default from GUI
	}
}
