/*
 * Lets the user pick one Melder of the current Benutzer in a modal, always-on-top dialog. Each
 * Melder gets a MelderCheckkBox in a ButtonGroup, so at most one box is checked at a time.
 * Checking a box writes that Melder into the Benutzer's selected Melder immediately. OK only
 * closes the dialog once a selected Melder exists, cancel exits the JVM, and abgelaufen exits it
 * as well.
 */
package de.welverio.uploadclient.gui.dialogs;

import de.welverio.gtdstools.upload.pojo.Melder;
import de.welverio.uploadclient.MUCApp;
import de.welverio.uploadclient.gui.listeners.AnmeldungTimerListener;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class MelderAuswahlDialog extends JDialog implements AnmeldungTimerListener {
	private JButton ok;
	private JButton btnAbbrechen;
	private JPanel panel;
	private ButtonGroup group;
	private static final long serialVersionUID = 1L;

	public MelderAuswahlDialog() {
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		
		setAlwaysOnTop(true);
		setTitle("Melder");
		setModal(true);
		setResizable(false);
		setBounds(200, 200, 300, 220);
		group = new ButtonGroup();
		
		panel = new JPanel();
		getContentPane().add(panel, BorderLayout.CENTER);
		GridBagLayout gbl_panel = new GridBagLayout();
		gbl_panel.columnWidths = new int[5];
		gbl_panel.rowHeights = new int[6];
		gbl_panel.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		panel.setLayout(gbl_panel);

		JLabel lblinfo = new JLabel("Bitte einen Melder auswählen:");
		lblinfo.setHorizontalAlignment(SwingConstants.LEFT);
		GridBagConstraints gbc_lblinfo = new GridBagConstraints();
		gbc_lblinfo.anchor = GridBagConstraints.WEST;
		gbc_lblinfo.insets = new Insets(10, 30, 15, 0);
		gbc_lblinfo.gridwidth = 3;
		gbc_lblinfo.fill = GridBagConstraints.BOTH;
		gbc_lblinfo.gridx = 1;
		gbc_lblinfo.gridy = 0;
		panel.add(lblinfo, gbc_lblinfo);
		
		// one radio-style check box per Melder, grouped so only one can be selected
		int gridy = 1;
		// Rows start at 1, under the prompt in row 0; with three Melder they fill rows 1 to 3 and
		// the buttons land in row 4. An empty list puts the buttons in row 1.
		for (Melder m : MUCApp.getAppInstance().getBenutzer().getMelderList()) {

			// The box label is the Melder's toString.
			MelderCheckkBox checkBox = new MelderCheckkBox(m.toString(), m);
			checkBox.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					
					// The selection is stored on each click, not on OK, so the last box clicked
					// wins.
					MUCApp.getAppInstance().getBenutzer().setSelectedMelder(((MelderCheckkBox)e.getSource()).getMelder());
				}
			});
			
			GridBagConstraints gbc_textField = new GridBagConstraints();
			gbc_textField.gridwidth = 2;
			gbc_textField.insets = new Insets(0, 30, 5, 5);
			gbc_textField.fill = GridBagConstraints.BOTH;
			gbc_textField.gridx = 1;
			gbc_textField.gridy = gridy++;
			panel.add(checkBox, gbc_textField);

			// The ButtonGroup makes the check boxes mutually exclusive, like radio buttons.
			group.add(checkBox);
		}
		
		
		ok = new JButton("OK");
		ok.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// This reads the Benutzer's state, so a Melder selected before the dialog opened
				// also lets OK close it.
				if (MUCApp.getAppInstance().getBenutzer().getSelectedMelder()!=null) {
					setVisible(false);
					dispose();
				}
			}
		});
		ok.setIcon(MUCApp.getAppInstance().getScaledImageIcon("/image/ok.png"));
		GridBagConstraints gbc_btnDownload = new GridBagConstraints();
		gbc_btnDownload.anchor = GridBagConstraints.PAGE_END;
		gbc_btnDownload.insets = new Insets(10, 30, 5, 5);
		gbc_btnDownload.gridx = 2;
		// After the loop, gridy is the first free row, so OK and cancel share the row below the
		// last Melder, with cancel in column 1 and OK in column 2.
		gbc_btnDownload.gridy = gridy;
		panel.add(ok, gbc_btnDownload);
		
		btnAbbrechen = new JButton("abbrechen");
		btnAbbrechen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Cancelling without a Melder terminates the application.
				System.exit(0);
			}
		});
		btnAbbrechen.setIcon(MUCApp.getAppInstance().getScaledImageIcon("/image/delete.png"));
		GridBagConstraints gbc_btnAbbrechen = new GridBagConstraints();
		gbc_btnAbbrechen.anchor = GridBagConstraints.PAGE_END;
		gbc_btnAbbrechen.fill = GridBagConstraints.BOTH;
		gbc_btnAbbrechen.insets = new Insets(10, 30, 5, 5);
		gbc_btnAbbrechen.gridx = 1;
		gbc_btnAbbrechen.gridy = gridy;
		panel.add(btnAbbrechen, gbc_btnAbbrechen);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {

			}

		});

		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

	}

	@Override
	public void abgelaufen() {
		// Expiry ends the application here instead of only closing the dialog.
		System.exit(0);
	}

	@Override
	public void angemeldet() {
	}


}
