/*
 * Modal, borderless, always-on-top dialog that asks the user to download a new software version
 * into a directory. The directory is typed or picked with a directories-only file chooser. The
 * download button starts a GUIThread bound to the status label and a DownloadThread that gets that
 * GUIThread and the path. When afterDone receives a result name, it is mapped to AntwortValues and
 * its message is shown; DOWNLOAD_DONE also turns the cancel button into a green "fertig" button.
 * That button and login-timer expiry both end the whole program with System.exit(0).
 */
package de.welverio.uploadclient.gui.dialogs;

import de.welverio.gtdstools.enu.AntwortValues;
import de.welverio.uploadclient.MUCApp;
import de.welverio.uploadclient.gui.InfoLabel;
import de.welverio.uploadclient.gui.listeners.AnmeldungTimerListener;
import de.welverio.uploadclient.gui.threads.DownloadThread;
import de.welverio.uploadclient.gui.threads.GUIThread;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class DownloadDialog extends JDialog implements AnmeldungTimerListener {
	private static final long serialVersionUID = 1L;
	private JTextField textField;
	private InfoLabel lblDownloadL;
	private JButton btnDownload;
	private JButton btnAbbrechen;
	private JPanel panel;

	/**
	 * Shown when a download starts, and passed to GUIThread with " ." appended.
	 */
	private final static String startText = "Download l\u00e4uft"; //$NON-NLS-1$

	public DownloadDialog() {
		// Registered so that login expiry (abgelaufen) can end the program while this dialog is
		// open.
		MUCApp.getAppInstance().addAnmeldungListener(this);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setAlwaysOnTop(true);
		setTitle("Neue Software runterladen"); //$NON-NLS-1$
		setModal(true);
		setResizable(false);
		setUndecorated(true);
		// Fixed 600 by 220 size at screen position 200,200; resizing is disabled above.
		setBounds(200, 200, 600, 220);
		panel = new JPanel();
		getContentPane().add(panel, BorderLayout.CENTER);
		GridBagLayout gbl_panel = new GridBagLayout();
		// Zero-filled size arrays let the components set the sizes. Only column 1 takes extra
		// width, and the trailing Double.MIN_VALUE entries are the usual GridBag filler. Row 0
		// holds the text, row 1 the directory field, row 2 the buttons and row 3 the status.
		gbl_panel.columnWidths = new int[5];
		gbl_panel.rowHeights = new int[6];
		gbl_panel.columnWeights = new double[] { 0.0, 1.0, 0.0, 0.0, Double.MIN_VALUE };
		gbl_panel.rowWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE };
		panel.setLayout(gbl_panel);

		JLabel lblinfo = new JLabel(
				"<html>Es gibt eine neue Version der Software. <br> Bitte, laden Sie sie herunter und starten anschlie\u00dfend die neue Version.</html>"); //$NON-NLS-1$
		lblinfo.setHorizontalAlignment(SwingConstants.LEFT);
		GridBagConstraints gbc_lblinfo = new GridBagConstraints();
		gbc_lblinfo.anchor = GridBagConstraints.WEST;
		gbc_lblinfo.insets = new Insets(10, 3, 15, 0);
		gbc_lblinfo.gridwidth = 3;
		gbc_lblinfo.fill = GridBagConstraints.BOTH;
		gbc_lblinfo.gridx = 1;
		gbc_lblinfo.gridy = 0;
		panel.add(lblinfo, gbc_lblinfo);

		JLabel lblVerz = new JLabel("Verzeichnis:"); //$NON-NLS-1$
		GridBagConstraints gbc_lblVerz = new GridBagConstraints();
		gbc_lblVerz.fill = GridBagConstraints.BOTH;
		gbc_lblVerz.insets = new Insets(0, 10, 5, 5);
		gbc_lblVerz.anchor = GridBagConstraints.EAST;
		gbc_lblVerz.gridx = 0;
		gbc_lblVerz.gridy = 1;
		panel.add(lblVerz, gbc_lblVerz);

		textField = new JTextField();
		GridBagConstraints gbc_textField = new GridBagConstraints();
		gbc_textField.gridwidth = 2;
		gbc_textField.insets = new Insets(0, 3, 5, 5);
		gbc_textField.fill = GridBagConstraints.BOTH;
		gbc_textField.gridx = 1;
		gbc_textField.gridy = 1;
		panel.add(textField, gbc_textField);
		textField.setColumns(10);

		JButton btnSuchen = new JButton(""); //$NON-NLS-1$
		btnSuchen.setIcon(MUCApp.getAppInstance().getScaledImageIcon("/image/search.png")); //$NON-NLS-1$
		GridBagConstraints gbc_btnSuchen = new GridBagConstraints();
		gbc_btnSuchen.fill = GridBagConstraints.VERTICAL;
		gbc_btnSuchen.insets = new Insets(0, 0, 5, 10);
		gbc_btnSuchen.gridx = 3;
		gbc_btnSuchen.gridy = 1;
		panel.add(btnSuchen, gbc_btnSuchen);
		btnSuchen.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				JFileChooser fc = new JFileChooser();
				fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				// The chooser's return code is not checked; the field is filled whenever the
				// chooser holds a selected file.
				fc.showOpenDialog(DownloadDialog.this);
				if (fc.getSelectedFile() != null)
					textField.setText(fc.getSelectedFile().getAbsolutePath());
			}
		});

		btnDownload = new JButton("herunterladen"); //$NON-NLS-1$
		btnDownload.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				lblDownloadL.setText(startText);
				lblDownloadL.setForeground(Color.black);
				GUIThread guiThread = new GUIThread(lblDownloadL, startText + " .") { //$NON-NLS-1$

					@Override
					public void afterDone(String text, String antwortValues) {
						// A name that matches no AntwortValues constant throws here, before the
						// try below is entered.
						AntwortValues av = AntwortValues.valueOf(antwortValues);
						lblDownloadL.setText(av.getMessage());
						// If any step fails, for example the green icon resource is not found, the
						// label turns red and shows the raw result name instead of the message.
						try {
							switch (av) {
							case DOWNLOAD_DONE: {
								lblDownloadL.setForeground(new Color(0, 100, 0));
								btnAbbrechen.setForeground(new Color(0, 100, 0));
								btnAbbrechen.setIcon(new ImageIcon(DownloadDialog.class.getResource("/image/ok_green.png"))); //$NON-NLS-1$
								btnAbbrechen.setText("fertig"); //$NON-NLS-1$
								break;
							}
							default:
								break;
							}
						} catch (Exception e) {
							lblDownloadL.setForeground(Color.RED);
							lblDownloadL.setText(antwortValues);
						}
					}
				};

				// The field text is passed as typed, without checks; an empty field becomes an
				// empty path.
				DownloadThread dThread = new DownloadThread(guiThread, textField.getText());

				// The status animation starts before the download thread does.
				guiThread.execute();
				dThread.execute();

			}
		});
		btnDownload.setIcon(MUCApp.getAppInstance().getScaledImageIcon("/image/download.png")); //$NON-NLS-1$
		GridBagConstraints gbc_btnDownload = new GridBagConstraints();
		gbc_btnDownload.fill = GridBagConstraints.BOTH;
		gbc_btnDownload.anchor = GridBagConstraints.PAGE_START;
		gbc_btnDownload.insets = new Insets(10, 3, 5, 5);
		gbc_btnDownload.gridx = 1;
		gbc_btnDownload.gridy = 2;
		panel.add(btnDownload, gbc_btnDownload);

		btnAbbrechen = new JButton("abbrechen"); //$NON-NLS-1$
		btnAbbrechen.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Ends the whole program, not just the dialog; after DOWNLOAD_DONE the same
				// button, relabelled "fertig", still does this.
				System.exit(0);
			}
		});
		btnAbbrechen.setIcon(MUCApp.getAppInstance().getScaledImageIcon("/image/delete.png")); //$NON-NLS-1$
		GridBagConstraints gbc_btnAbbrechen = new GridBagConstraints();
		gbc_btnAbbrechen.anchor = GridBagConstraints.PAGE_START;
		gbc_btnAbbrechen.fill = GridBagConstraints.BOTH;
		gbc_btnAbbrechen.insets = new Insets(10, 3, 5, 5);
		gbc_btnAbbrechen.gridx = 2;
		gbc_btnAbbrechen.gridy = 2;
		panel.add(btnAbbrechen, gbc_btnAbbrechen);

		lblDownloadL = new InfoLabel();
		// The status label gets a plain Color copy of the dialog's background colour.
		lblDownloadL.setBackground(new Color(getBackground().getRGB()));
		GridBagConstraints gbc_lblDownloadL = new GridBagConstraints();
		gbc_lblDownloadL.gridwidth = 3;
		gbc_lblDownloadL.anchor = GridBagConstraints.WEST;
		gbc_lblDownloadL.fill = GridBagConstraints.BOTH;
		gbc_lblDownloadL.insets = new Insets(6, 0, 5, 5);
		gbc_lblDownloadL.gridx = 1;
		gbc_lblDownloadL.gridy = 3;
		panel.add(lblDownloadL, gbc_lblDownloadL);

	}

	@Override
	public void abgelaufen() {
		// Login expiry ends the program even while a download may be running.
		System.exit(0);
	}

	@Override
	public void angemeldet() {
	}

}
