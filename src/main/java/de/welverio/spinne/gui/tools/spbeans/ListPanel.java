package de.welverio.spinne.gui.tools.spbeans;

import java.awt.BorderLayout;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Panel, das die Elemente des Modells als Liste zeigt.
 */
public class ListPanel<T> extends JPanel {

	private static final long serialVersionUID = 1L;

	public ListPanel(T[] model) {
		super(new BorderLayout());
		add(new JScrollPane(new JList<T>(model)), BorderLayout.CENTER);
	}
}
