/*
 * Shows a validation exception's message for a file in a modal dialog that always stays on top.
 * The user can cancel, save the message to a text file, or upload the file anyway. The upload
 * option appears only for the three error types when the invalid property is enabled. The upload
 * path starts a GUIThread bound to the text area together with an UploadThread for the file. Its
 * afterDone callback either marks the caller's info label and closes the dialog, or shows the
 * answer text in red.
 */
package de.welverio.uploadclient.gui.dialogs;

import de.welverio.gtdstools.enu.AntwortValues;
import de.welverio.gtdstools.upload.enu.WSProperties;
import de.welverio.uploadclient.MUCApp;
import de.welverio.uploadclient.exceptions.ValidierungException;
import de.welverio.uploadclient.gui.InfoLabel;
import de.welverio.uploadclient.gui.UploadLogger;
import de.welverio.uploadclient.gui.listeners.AnmeldungTimerListener;
import de.welverio.uploadclient.gui.threads.GUIThread;
import de.welverio.uploadclient.gui.threads.UploadThread;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public class ParserResultDialog extends JDialog implements AnmeldungTimerListener {

	private static final long serialVersionUID = 1L;
	/**
	 * Supplied through setUplPanelInfoLabel and read only in afterDone; if it is still null there,
	 * the resulting exception is caught and the answer text is shown in red instead.
	 */
	private InfoLabel uplPanelInfoLabel;
	private JButton btnOk;
	private JButton btnAbbrechen;
	private JButton btnSpeichern;
	private JTextArea ta;

	public ParserResultDialog(ValidierungException ve, File f) {
		MUCApp.getAppInstance().addAnmeldungListener(this);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setAlwaysOnTop(true);
		setTitle("Validierung des ADT-GEKID Pakets");
		// Modal, so a caller's setVisible(true) blocks until one of the close paths below disposes
		// the dialog.
		setModal(true);
		setResizable(false);
		setBounds(100, 100, 1000, 500);
		JPanel panel = new JPanel();
		getContentPane().add(panel, BorderLayout.CENTER);
		GridBagLayout gbl_panel = new GridBagLayout();
		gbl_panel.columnWidths = new int[5];
		gbl_panel.rowHeights = new int[5];
		// Only column 1 and row 0 carry weight, so the scroll pane in row 0, spanning columns 0 to
		// 2, absorbs the spare height of the fixed 1000x500 window.
		gbl_panel.columnWeights = new double[] { 0.0, 1.0, 0.0, 0.0, Double.MIN_VALUE };
		gbl_panel.rowWeights = new double[] { 1.0, 0.0, 0.0, 0.0, Double.MIN_VALUE };
		panel.setLayout(gbl_panel);

		JScrollPane scrollPane = new JScrollPane();
		GridBagConstraints gbc_scrollPane = new GridBagConstraints();
		gbc_scrollPane.gridwidth = 3;
		gbc_scrollPane.insets = new Insets(0, 0, 5, 5);
		gbc_scrollPane.fill = GridBagConstraints.BOTH;
		gbc_scrollPane.gridx = 0;
		gbc_scrollPane.gridy = 0;
		panel.add(scrollPane, gbc_scrollPane);

		ta = new JTextArea();
		// The text area is editable, but saving writes ve.getMessage() again, not the shown text,
		// and an upload answer replaces this text.
		ta.setText(ve.getMessage());
		scrollPane.setViewportView(ta);

		// parseBoolean yields true only for the text "true" in any letter case; a missing property
		// gives null and so false, which hides the upload button.
		boolean isInvalidAccepted = Boolean.parseBoolean(MUCApp.getAppInstance().getAppProperties()
				.getProperty(WSProperties.invalid.toString()));
		// Output bei invalid Meldungen nur wenn aktiviert
		if ((ve.getType().equals("WARNUNG") || ve.getType().equals("FEHLER") || ve.getType().equals("FATALER FEHLER"))
				&& isInvalidAccepted) {
			// Created only in this branch, so btnOk stays null and column 2 of row 2 stays empty
			// when the condition fails.
			btnOk = new JButton("trotzdem senden");
			btnOk.setIcon(MUCApp.getAppInstance().getScaledImageIcon("/image/upload.png"));
			btnOk.setFont(new Font("Arial", Font.BOLD, 12));
			GridBagConstraints gbc_btnOk = new GridBagConstraints();
			gbc_btnOk.weightx = 0.5;
			gbc_btnOk.insets = new Insets(0, 0, 5, 10);
			gbc_btnOk.fill = GridBagConstraints.BOTH;
			gbc_btnOk.gridx = 2;
			gbc_btnOk.gridy = 2;
			panel.add(btnOk, gbc_btnOk);

			btnOk.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					
					GUIThread guiThread = new GUIThread(ta, "Upload läuft .") {

						@Override
						public void afterDone(String text, String antwortValues) {
							// nach dem Hochladen
							try {
								// valueOf throws for a null or unknown name, sending control to
								// the catch below; only UPLOAD_DONE closes the dialog, every other
								// constant shows the text as an error.
								AntwortValues av = AntwortValues.valueOf(antwortValues);
								
								switch (av) {
								case UPLOAD_DONE:
									getUplPanelInfoLabel().setForeground(  new Color(0,100,0));
									getUplPanelInfoLabel().setText(antwortValues);
									dispose();
									setVisible(false);
									break;
								default:
									ta.setForeground(Color.red);
									ta.setText(text);
									break;

								}
							} catch (Exception e) {
								ta.setForeground(Color.red);
								ta.setText(text);
								UploadLogger.getInstance().error(e);
							}
						}

					};

					// The upload worker receives the GUI worker and the file f; the GUI worker is
					// started first, and afterDone above handles the outcome.
					UploadThread uploadThread = new UploadThread(guiThread, f);
					guiThread.execute();
					uploadThread.execute();
				}
			});

		}

		// Abbruch ohne upload
		btnAbbrechen = new JButton("abbrechen");
		btnAbbrechen.setIcon(MUCApp.getAppInstance().getScaledImageIcon("/image/delete.png"));
		GridBagConstraints gbc_btnAbbrechen = new GridBagConstraints();
		gbc_btnAbbrechen.fill = GridBagConstraints.BOTH;
		gbc_btnAbbrechen.insets = new Insets(0, 0, 5, 5);
		gbc_btnAbbrechen.gridx = 0;
		gbc_btnAbbrechen.gridy = 2;
		panel.add(btnAbbrechen, gbc_btnAbbrechen);

		btnAbbrechen.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				dispose();
				setVisible(false);
			}
		});

		// speichern
		btnSpeichern = new JButton("speichern");
		btnSpeichern.setIcon(MUCApp.getAppInstance().getScaledImageIcon("/image/save.png"));
		GridBagConstraints gbc_btnSpeichern = new GridBagConstraints();
		gbc_btnSpeichern.gridy = 2;
		gbc_btnSpeichern.gridx = 1;

		gbc_btnAbbrechen.insets = new Insets(0, 0, 5, 5);
		gbc_btnAbbrechen.gridx = 1;
		gbc_btnAbbrechen.gridy = 2;

		panel.add(btnSpeichern, gbc_btnSpeichern);

		btnSpeichern.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				JFileChooser c = new JFileChooser();
				int rVal = c.showSaveDialog(ParserResultDialog.this);
				if (rVal == JFileChooser.APPROVE_OPTION) {
					try {
						// Creates the chosen file or truncates an existing one. If it cannot be
						// opened, the user is shown an error message.
						PrintWriter pw = new PrintWriter(c.getSelectedFile().getPath());
						// Each LF becomes CRLF, so a message a\nb is written as a\r\nb followed by
						// println's own line separator.
						pw.println(ve.getMessage().replaceAll("\n", "\r\n"));
						pw.close();
					} catch (FileNotFoundException e1) {
						// The stack trace goes to standard error, and the message box is parented
						// to this dialog so it appears over it.
						e1.printStackTrace();
						JOptionPane.showMessageDialog(ParserResultDialog.this,
								"Die Datei konnte nicht gespeichert werden:\n" + e1.getMessage(), "Fehler",
								JOptionPane.ERROR_MESSAGE);
					}
				}
			}
		});

		// Runs later on the event dispatch thread, after already queued events, and sets the
		// horizontal scroll bar to value 1.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				scrollPane.getHorizontalScrollBar().setValue(1);
			}
		});
	}

	public InfoLabel getUplPanelInfoLabel() {
		return uplPanelInfoLabel;
	}

	public void setUplPanelInfoLabel(InfoLabel uplPanelInfoLabel) {
		this.uplPanelInfoLabel = uplPanelInfoLabel;
	}

	public void angemeldet() {

	}

	/**
	 * Login-timer expiry disposes the dialog, while angemeldet above does nothing.
	 */
	public void abgelaufen() {
		dispose();
		setVisible(false);

	}
}
