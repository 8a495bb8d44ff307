/*
 * Opens a 500 by 500 frame at 100,100 showing a ListPanel over three fixed strings, and ends the
 * program once the frame is closed.
 */
package de.welverio.gtdstools;

import de.welverio.spinne.gui.tools.spbeans.ListPanel;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class SwingTest extends JFrame {

	private static final long serialVersionUID = 1L;

	public static void main(String[] args) {
		new SwingTest();
	}

	public SwingTest() {

		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				System.exit(0);
			}
		});
		// closing disposes the frame, so windowClosed above ends the program
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setBounds(100, 100, 500, 500);
		getContentPane().setLayout(new BorderLayout());

		String[] model = {"Test1", "Test2", "Test3" };
		
		ListPanel<String> lp = new ListPanel<String>(model);
		
		getContentPane().add(lp, BorderLayout.CENTER);

		// Shows the frame on the Swing event thread after its content has been added.
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				setVisible(true);
			}
		});
	}
 
}
