/*
 * Builds the application's toolbar, with upload, delete, logout and info buttons and a
 * login-status label, and keeps their state in step with login, logout and package-selection
 * events from the MUCApp singleton. An upload goes through an optional schema-choice dialog and a
 * file chooser. It then runs a checksum check over a fresh HTTP client that is closed afterwards,
 * an optional local schema validation, and finally a GUIThread/UploadThread pair that reports into
 * the shared info label. A delete sends a request for the selected package only when the logged-in
 * user owns it, then broadcasts the removal. The info label comes from setUploadInfoLabel, and the
 * reporting paths dereference it, so it must be set before any button is used.
 */
package de.welverio.uploadclient.gui;

import de.welverio.gtdstools.enu.AntwortValues;
import de.welverio.gtdstools.enu.MELDUNG_STATUS;
import de.welverio.gtdstools.upload.enu.WSProperties;
import de.welverio.gtdstools.upload.pojo.Benutzer;
import de.welverio.gtdstools.upload.pojo.Meldung;
import de.welverio.uploadclient.MUCApp;
import de.welverio.uploadclient.exceptions.CntrSumException;
import de.welverio.uploadclient.exceptions.ValidierungException;
import de.welverio.uploadclient.exceptions.WSException;
import de.welverio.uploadclient.gui.dialogs.InfoDialog;
import de.welverio.uploadclient.gui.dialogs.ParserResultDialog;
import de.welverio.uploadclient.gui.dialogs.ValidSchemDialog;
import de.welverio.uploadclient.gui.listeners.AnmeldungTimerListener;
import de.welverio.uploadclient.gui.listeners.MeldungenChangedListener;
import de.welverio.uploadclient.gui.threads.GUIThread;
import de.welverio.uploadclient.gui.threads.UploadThread;
import de.welverio.uploadclient.net.WSClient;
import de.welverio.uploadclient.security.SSLClient;
import de.welverio.uploadclient.security.SSLClientLinOTP;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.EventObject;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.protocol.HttpContext;

public class Toolbar extends JToolBar implements AnmeldungTimerListener, MeldungenChangedListener {

	private JButton keypasswortButton;
	private JLabel benutzerJLabel;
	private JButton uploadButton;
	private JButton deleteButton;
	private JButton logoutButton;
	private JButton info;
	private InfoLabel uploadInfoLabel;
	/**
	 * Mirrors the login state; abgelaufen and angemeldet copy it into the visibility and enabled
	 * state of the buttons.
	 */
	private boolean isAngemeldet = false;
	/**
	 * Created lazily by getFc and then reused, so the chooser keeps its last directory between
	 * uploads in the same session.
	 */
	private JFileChooser fc;
	private static final String NICHT_ANGEMELDET = "nicht angemeldet";
	private static final long serialVersionUID = 1L;

	public Toolbar() {
		// Registering here is what lets angemeldet, abgelaufen and the meldung callbacks below
		// drive the buttons' state.
		MUCApp.getAppInstance().addAnmeldungListener(this);
		MUCApp.getAppInstance().addMeldungChangedListener(this);

		keypasswortButton = new JButton("");
		// Starts disabled; angemeldet enables it.
		keypasswortButton.setEnabled(false);
		keypasswortButton.setToolTipText("Passwort für die Schlüsselverwaltung ändern");
		keypasswortButton.setFont(new Font("Arial", Font.PLAIN, 12));
		keypasswortButton.setIcon(MUCApp.getAppInstance().getScaledImageIcon("/image/key.png"));

		uploadButton = new JButton("");
		// Stays disabled until angemeldet, so no upload can start before a login.
		uploadButton.setEnabled(false);
		uploadButton.setIcon(MUCApp.getAppInstance().getScaledImageIcon("/image/upload.png"));
		uploadButton.setToolTipText("Neues Paket hochladen");
		this.add(uploadButton);
		uploadButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					uploadFile();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		});

		deleteButton = new JButton("");
		// Enabled only through setBearbeitung, which meldungSelected calls with true just for
		// packages in status neu.
		deleteButton.setEnabled(false);
		deleteButton.setToolTipText("Meldepaket löschen");
		deleteButton.setFont(new Font("Arial", Font.PLAIN, 12));
		deleteButton.setIcon(MUCApp.getAppInstance().getScaledImageIcon("/image/delete.png"));
		deleteButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {

				// only the owner of a package may delete it
				if (MUCApp
						.getAppInstance()
						.getSelectedMeldung()
						.getBenutzer()
						.getId() == MUCApp.getAppInstance().getBenutzer()
						.getId()) {

					int dialog = JOptionPane.showConfirmDialog(Toolbar.this,
							"Möchten Sie das Paket wirklich löschen?", "Paket löschen",
							JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
					if (dialog == JOptionPane.YES_OPTION) {
						try {
							// Client and context are chosen by the same isLinOTP flag, so the
							// request always uses a matching pair.
							CloseableHttpClient httpClient = MUCApp.getAppInstance().isLinOTP() ? SSLClientLinOTP.getInstance().getHttpClient()
									: SSLClient.getInstance().getHttpClient();
							HttpContext context = MUCApp.getAppInstance().isLinOTP() ? SSLClientLinOTP.getInstance().getContext() : SSLClient
									.getInstance().getContext();
							try {
								WSClient.getInstance().deleteMeldung(
										MUCApp.getAppInstance().getSelectedMeldung(),
										MUCApp.getAppInstance().getBenutzer().getLogin(),
										MUCApp.getAppInstance().getBenutzer().getPasswort(),
										httpClient, context,
										MUCApp.getAppInstance().getAppProperties()
												.getProperty(WSProperties.upload_url.toString()));
							} finally {
								// Runs in finally, so the client is closed even when deleteMeldung
								// throws; close errors are swallowed so they cannot hide the
								// delete outcome.
								try {
									httpClient.close();
								} catch (Exception e2) {
									// do nothing
								}
							}

							// Reached only when deleteMeldung returned normally; listeners,
							// including this toolbar's meldungEntfernt, then disable the delete
							// button.
							MUCApp.getAppInstance().fireMeldungEntfernt(
									MUCApp.getAppInstance().getSelectedMeldung());

						} catch (WSException exc) {
							// Shows the server answer's message rather than the exception text.
							getUploadInfoLabel().setForeground(Color.RED);
							getUploadInfoLabel().setText(exc.getAntwortValues().getMessage());
							exc.printStackTrace();
						} catch (IOException exc) {
							getUploadInfoLabel().setForeground(Color.RED);
							getUploadInfoLabel().setText(exc.getMessage());
							exc.printStackTrace();
						} catch (Exception e1) {
							e1.printStackTrace();
							getUploadInfoLabel().setForeground(Color.RED);
							getUploadInfoLabel().setText(e1.getMessage());
						}
					}
				} else {
					getUploadInfoLabel().setForeground(Color.RED);
					getUploadInfoLabel().setText(AntwortValues.DELETE_ERROR_WRONG_OWNER.getMessage());
				}
			}
		});
		this.add(deleteButton);
		// Glue pushes the login label and the buttons after it to the right end of the toolbar.
		this.add(Box.createHorizontalGlue());

		benutzerJLabel = new JLabel(Toolbar.NICHT_ANGEMELDET);
		benutzerJLabel.setForeground(UIManager.getColor("OptionPane.questionDialog.border.background"));
		benutzerJLabel.setFont(new Font("Arial", Font.BOLD, 12));
		benutzerJLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		EmptyBorder eBorder = new EmptyBorder(2, 10, 2, 10);
		benutzerJLabel.setBorder(eBorder);
		add(benutzerJLabel);

		logoutButton = new JButton("abmelden");
		// Hidden until angemeldet makes it visible.
		logoutButton.setVisible(false);
		logoutButton.setFont(new Font("Arial", Font.PLAIN, 12));
		logoutButton.setIcon(MUCApp.getAppInstance().getScaledImageIcon("/image/exit.png"));
		logoutButton.setHorizontalAlignment(SwingConstants.RIGHT);
		logoutButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Stops the timer, then fires the same expiry event a timeout would, so a manual
				// logout resets this toolbar through abgelaufen.
				MUCApp.getAppInstance().stopTimer();
				MUCApp.getAppInstance().fireTimerAbgelaufen();
			}
		});
		this.add(logoutButton);

		info = new JButton("");
		info.setHorizontalAlignment(SwingConstants.RIGHT);

		info.setToolTipText("über UploadClient");
		info.setIcon(MUCApp.getAppInstance().getScaledImageIcon("/image/info.png"));
		info.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				InfoDialog infoDialog = new InfoDialog();
				infoDialog.setVisible(true);
			}
		});
		this.add(info);
	}

	public JButton getKeypasswort() {
		return keypasswortButton;
	}

	public void setKeypasswort(JButton keypasswort) {
		this.keypasswortButton = keypasswort;
	}

	private void uploadFile() throws IOException {
		// parseBoolean yields false for a missing property, so the schema dialog and local
		// validation are skipped only when the property reads "true".
		Boolean b = Boolean.parseBoolean(MUCApp.getAppInstance().getAppProperties()
				.getProperty(WSProperties.ohneadtgekid.toString()));
		if (!b) {
			ValidSchemDialog validDialog = new ValidSchemDialog();
			validDialog.setVisible(true);
			// Only a positive dialog result continues to file selection; otherwise the upload is
			// dropped silently.
			if (validDialog.getResult() > 0) selectFileToUpload(false);
		} else {
			selectFileToUpload(true);
		}
	}

	private void selectFileToUpload(boolean ohneadtgekid) throws IOException {

		int result = getFc().showOpenDialog(this);
		// Cancelling or closing the chooser ends the method without any message.
		if (result == JFileChooser.APPROVE_OPTION) {

			File xmlMeldepaket = getFc().getSelectedFile();
			if (xmlMeldepaket != null) {
				Benutzer benutzer = MUCApp.getAppInstance().getBenutzer();
				try {

					CloseableHttpClient httpClient = MUCApp.getAppInstance().isLinOTP() ? SSLClientLinOTP.getInstance().getHttpClient()
							: SSLClient.getInstance().getHttpClient();
					HttpContext context = MUCApp.getAppInstance().isLinOTP() ? SSLClientLinOTP.getInstance().getContext() : SSLClient
							.getInstance().getContext();
					
					try {
						// The duplicate check runs first; a CntrSumException means the package
						// already exists, and its id is shown in an error dialog.
						WSClient.getInstance().checkCntrSum(
								xmlMeldepaket, benutzer.getLogin(),benutzer.getPasswort(),
								httpClient, context,
								MUCApp.getAppInstance().getAppProperties()
										.getProperty(WSProperties.upload_url.toString()));
					} finally {
						try {
							httpClient.close();
						} catch (Exception e2) {
							// do nothing
						}
					}
					// Local schema validation runs only in the with-schema path; a
					// ValidierungException opens ParserResultDialog with the parser result.
					if (!ohneadtgekid) {
					WSClient.getInstance().validate(xmlMeldepaket,
							MUCApp.getAppInstance().getAppProperties()
									.getProperty(WSProperties.validshema.toString()));

					}
					// The GUI thread animates the progress text in the info label; afterDone
					// receives the answer as an AntwortValues constant name.
					GUIThread guiThread = new GUIThread(getUploadInfoLabel(), "Upload läuft .") {
						@Override
						public void afterDone(String text, String antwortValues) {
							try {
								// valueOf throws for a name that is not a constant, so the catch
								// shows the raw answer in red; UPLOAD_DONE turns the text dark
								// green, and other constants keep the current color.
								AntwortValues av = AntwortValues.valueOf(antwortValues);

								Toolbar.this.getUploadInfoLabel().setText(av.getMessage());
								switch (av) {
								case UPLOAD_DONE:
									Toolbar.this.getUploadInfoLabel().setForeground(new Color(0, 100, 0));

								}
							} catch (Exception e) {
								Toolbar.this.getUploadInfoLabel().setForeground(Color.red);
								Toolbar.this.getUploadInfoLabel().setText(antwortValues);
							}
						}
					};
					// The upload thread is handed the GUI thread so it can report back; the GUI
					// thread is started first so the progress text appears before the upload runs.
					UploadThread uploadThread = new UploadThread(guiThread, xmlMeldepaket);
					guiThread.execute();
					uploadThread.execute();

				} catch (CntrSumException e1) {
					JOptionPane.showMessageDialog(this,
							"Meldung ist vorhanden. ID: " + e1.getMeldungID(), "Fehler",
							JOptionPane.ERROR_MESSAGE);
				} catch (WSException e2) {
					getUploadInfoLabel().setText(e2.getMessage());
				}

				catch (ValidierungException e3) {

					ParserResultDialog dialog = new ParserResultDialog(e3, xmlMeldepaket);
					dialog.setUplPanelInfoLabel(getUploadInfoLabel());
					dialog.setVisible(true);

				} catch (Exception e1) {
					e1.printStackTrace();
					getUploadInfoLabel().setForeground(Color.RED);
					getUploadInfoLabel().setText(e1.getMessage());
				}

			}
		}
	}

	/**
	 * Only the delete button depends on the selected package; upload follows the login state
	 * alone.
	 */
	public void setBearbeitung(boolean flag) {
		this.getDeleteButton().setEnabled(flag);
	}

	public JButton getKeypasswortButton() {
		return keypasswortButton;
	}

	public void setKeypasswortButton(JButton keypasswortButton) {
		this.keypasswortButton = keypasswortButton;
	}

	public JButton getUploadButton() {
		return uploadButton;
	}

	public void setUploadButton(JButton uploadButton) {
		this.uploadButton = uploadButton;
	}

	public JButton getDeleteButton() {
		return deleteButton;
	}

	public void setDeleteButton(JButton deleteButton) {
		this.deleteButton = deleteButton;
	}

	@Override
	public void abgelaufen() {
		this.isAngemeldet = false;
		benutzerJLabel.setText(NICHT_ANGEMELDET);
		this.logoutButton.setVisible(this.isAngemeldet);
		this.uploadButton.setEnabled(this.isAngemeldet);
		this.keypasswortButton.setEnabled(this.isAngemeldet);
		this.deleteButton.setEnabled(this.isAngemeldet);

		// Cancels a chooser that is still open at expiry, so its result is not APPROVE_OPTION and
		// no upload starts after logout.
		getFc().cancelSelection();
	}

	@Override
	public void angemeldet() {
		this.isAngemeldet = true;
		Benutzer benutzer = MUCApp.getAppInstance().getBenutzer();
		// Reads the user from the app singleton, so the Benutzer must be set before the login
		// event fires.
		benutzerJLabel.setText("Angemeldet als: " + benutzer.getLogin());
		this.keypasswortButton.setEnabled(this.isAngemeldet);
		this.logoutButton.setVisible(this.isAngemeldet);
		this.uploadButton.setEnabled(this.isAngemeldet);
		this.keypasswortButton.setEnabled(this.isAngemeldet);

	}

	@Override
	public void meldungEntfernt(EventObject event) {
		setBearbeitung(false);
	}

	@Override
	public void meldungHinzugefuegt(EventObject event) {

	}

	@Override
	public void meldungSelected(EventObject event) {
		// Maps the selected package's status string to the enum, and only neu enables delete; a
		// status string that is not a constant makes valueOf throw.
		switch (MELDUNG_STATUS.valueOf(((Meldung) event.getSource()).getStatus())) {
		case neu:
			setBearbeitung(true);
			break;
		case bearbeitung:
			setBearbeitung(false);
			break;
		case abgeschlossen:
			setBearbeitung(false);

		}
	}

	public InfoLabel getUploadInfoLabel() {
		return uploadInfoLabel;
	}

	public void setUploadInfoLabel(InfoLabel uploadInfoLabel) {
		this.uploadInfoLabel = uploadInfoLabel;
	}

	/**
	 * Opens in the lastfileselected directory from the local properties; any exception on the way,
	 * such as a missing key, falls back to the default directory.
	 */
	public JFileChooser getFc() {
		if (this.fc == null) {
			try {
				String path = MUCApp.getAppInstance().getLocalProperties()
						.get(WSProperties.lastfileselected.toString()).toString();
				fc = new JFileChooser(new File(path));
				File selectedFile = this.fc.getSelectedFile();
				if (selectedFile != null) {
					MUCApp.getAppInstance().setLastPathSelected(
							selectedFile.getParentFile().getAbsolutePath());
				}
			} catch (Exception e) {
				fc = new JFileChooser();
			}
		}
		// Applied on every call, not just on creation.
		fc.setPreferredSize(new Dimension(800, 800));
		return fc;
	}
}
