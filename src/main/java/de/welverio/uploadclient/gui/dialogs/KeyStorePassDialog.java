/*
 * Asks for a keystore file and its password in a modal, always-on-top dialog, with the path
 * prefilled from the local "kspath" property. The OK button and Enter in the password field share
 * one handler. If the trimmed path is non-empty and the file exists, the handler hands file and
 * password to the SSLClient singleton and builds and closes an HTTP client as a test. On success
 * it saves the path to local properties and closes; on failure it writes a message into the status
 * label. Cancel ends the whole application, the window's close button does nothing, and an
 * abgelaufen signal disposes the dialog.
 */
package de.welverio.uploadclient.gui.dialogs;

import de.welverio.gtdstools.upload.enu.WSProperties;
import de.welverio.uploadclient.MUCApp;
import de.welverio.uploadclient.exceptions.KSException;
import de.welverio.uploadclient.gui.listeners.AnmeldungTimerListener;
import de.welverio.uploadclient.security.SSLClient;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import org.apache.http.impl.client.CloseableHttpClient;

public class KeyStorePassDialog extends JDialog implements AnmeldungTimerListener {

	private static final long serialVersionUID = 1L;
	/**
	 * Password input; despite its name it holds the keystore password, not the path.
	 */
	private JPasswordField textField;
	private JButton btnOk;
	private JButton btnAbbrechen;
	private JLabel label;
	/**
	 * Shared by btnOk and the password field, so clicking OK and pressing Enter behave
	 * identically.
	 */
	private ActionListener	okActionListener;
	private JTextField ksDateiTf;
	private JLabel lblKeystoredatei;
	private JButton btnFch;

	public KeyStorePassDialog() {

		MUCApp.getAppInstance().addAnmeldungListener(this);
		
		// The listener refers to fields assigned later in this constructor; this works because it
		// only reads them when fired, after construction.
		okActionListener = new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
					
				// A blank path is silently ignored: no message is shown and the dialog stays open.
				if (!ksDateiTf.getText().trim().equals("")) {
					String ksPath = ksDateiTf.getText().trim();
					File ksFile = new File(ksPath);
					if (ksFile.exists()) {
						try {
							// File and password must both be set on the singleton before
							// getHttpClient, because that call is what tests them.
							SSLClient.getInstance().setKsFile(ksFile);
							SSLClient.getInstance().setPasswort(textField.getPassword());
							// builds a client once to verify the keystore and password
							CloseableHttpClient httpClient = SSLClient.getInstance().getHttpClient();
							
							// The client is only a check and is closed at once; an IOException
							// from close lands in the IOException branch, and then the path is not
							// saved.
							httpClient.close();
							// The trimmed path is stored only after the test client was built, so
							// a failed attempt keeps the previous kspath value.
							MUCApp.getAppInstance().getLocalProperties().put(WSProperties.kspath.toString(), ksPath);
							dispose();
							setVisible(false);
						} catch (KSException e1) {
							label.setText(e1.getMessage());
							revalidate();
							repaint();
						} catch (FileNotFoundException e1) {
							zeigeFehler(e1);
						} catch (KeyManagementException e1) {
							zeigeFehler(e1);
						} catch (UnrecoverableKeyException e1) {
							zeigeFehler(e1);
						} catch (NoSuchAlgorithmException e1) {
							zeigeFehler(e1);
						} catch (KeyStoreException e1) {
							zeigeFehler(e1);
						} catch (CertificateException e1) {
							zeigeFehler(e1);
						} catch (IOException e1) {
							zeigeFehler(e1);
						}
					} else {
						// HTML lets the JLabel break the message over two lines.
						label.setText("<html>KeyStor-Datei wurde nicht gefunden. <br>Bitte, überprüfen Sie die Einstellungen.</html>");
						revalidate();
						repaint();
					}
				}
			}
		};
		
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		
		setAlwaysOnTop(true);
		setTitle("Schlüsselverwaltung");
		setModal(true);
		setResizable(false);
		// This later call replaces the DISPOSE_ON_CLOSE set above, so the close button is inert
		// and only OK, cancel or expiry end the dialog.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		setBounds(300, 300, 500, 180);
		JPanel panel = new JPanel();
		getContentPane().add(panel, BorderLayout.CENTER);
		GridBagLayout gbl_panel = new GridBagLayout();
		gbl_panel.columnWidths = new int[5];
		gbl_panel.rowHeights = new int[6];
		gbl_panel.columnWeights = new double[]{0.0, 1.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		panel.setLayout(gbl_panel);
		// ancestorAdded fires when the panel joins a shown hierarchy; invokeLater defers the focus
		// request until the dialog is actually on screen.
		panel.addAncestorListener(new AncestorListener() {
			
			@Override
			public void ancestorRemoved(AncestorEvent event) {
			}
			
			@Override
			public void ancestorMoved(AncestorEvent event) {
			}
			
			@Override
			public void ancestorAdded(AncestorEvent event) {
				// focus the keystore path if empty, otherwise the password field
				EventQueue.invokeLater(new Runnable() {
					
					@Override
					public void run() {
						// A missing kspath property leaves the path field empty, so focus goes
						// there; otherwise the user only needs to type the password.
						if(ksDateiTf.getText().equals("")){
							ksDateiTf.grabFocus();
							ksDateiTf.requestFocus();						
						}else {
							textField.grabFocus();
							textField.requestFocus();
						}
						
					}
				});
				
			}
		});
			
		
			lblKeystoredatei = new JLabel("KeyStore-Datei:");
			lblKeystoredatei.setFont(new Font("Arial", Font.BOLD, 12));
			GridBagConstraints gbc_lblKeystoredatei = new GridBagConstraints();
			gbc_lblKeystoredatei.insets = new Insets(10, 0, 5, 5);
			gbc_lblKeystoredatei.anchor = GridBagConstraints.EAST;
			gbc_lblKeystoredatei.gridx = 0;
			gbc_lblKeystoredatei.gridy = 1;
			panel.add(lblKeystoredatei, gbc_lblKeystoredatei);
		
		ksDateiTf = new JTextField();
		ksDateiTf.setText(MUCApp.getAppInstance().getLocalProperties().getProperty(WSProperties.kspath.toString()));
		GridBagConstraints gbc_textField_1 = new GridBagConstraints();
		gbc_textField_1.gridwidth = 2;
		gbc_textField_1.insets = new Insets(10, 0, 5, 10);
		gbc_textField_1.fill = GridBagConstraints.HORIZONTAL;
		gbc_textField_1.gridx = 1;
		gbc_textField_1.gridy = 1;
		panel.add(ksDateiTf, gbc_textField_1);
		ksDateiTf.setColumns(10);
		
		btnFch = new JButton("");
		btnFch.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				JFileChooser fc = new JFileChooser();
				int res = fc.showOpenDialog(KeyStorePassDialog.this);
				// Cancelling the chooser, or a null selection, leaves the typed path unchanged.
				if (res == JFileChooser.APPROVE_OPTION && fc.getSelectedFile()!=null) {
					ksDateiTf.setText(fc.getSelectedFile().getAbsolutePath());
				}
			}
		});
		btnFch.setIcon(MUCApp.getAppInstance().getScaledImageIcon("/image/search.png"));
		GridBagConstraints gbc_button = new GridBagConstraints();
		gbc_button.insets = new Insets(10, 0, 5, 0);
		gbc_button.gridx = 3;
		gbc_button.gridy = 1;
		panel.add(btnFch, gbc_button);
		
			JLabel lblPasswort = new JLabel("KeyStore Passwort:");
			lblPasswort.setFont(new Font("Arial", Font.BOLD, 12));
			GridBagConstraints gbc_lblPasswort = new GridBagConstraints();
			gbc_lblPasswort.insets = new Insets(2, 10, 10, 5);
			gbc_lblPasswort.anchor = GridBagConstraints.EAST;
			gbc_lblPasswort.gridx = 0;
			gbc_lblPasswort.gridy = 2;
			panel.add(lblPasswort, gbc_lblPasswort);
		
		textField = new JPasswordField();
		textField.setFont(new Font("Arial", Font.PLAIN, 12));
		GridBagConstraints gbc_textField = new GridBagConstraints();
		gbc_textField.gridwidth = 2;
		gbc_textField.insets = new Insets(2, 0, 10, 10);
		gbc_textField.fill = GridBagConstraints.HORIZONTAL;
		gbc_textField.gridx = 1;
		gbc_textField.gridy = 2;
		panel.add(textField, gbc_textField);
		
		textField.setColumns(10);
		
		// Enter in the password field fires the same handler as the OK button.
		textField.addActionListener(okActionListener);
		
		btnOk = new JButton("ok");
		btnOk.setIcon(MUCApp.getAppInstance().getScaledImageIcon("/image/ok.png"));
		btnOk.addActionListener(okActionListener);
		btnOk.setFont(new Font("Arial", Font.BOLD, 12));
		GridBagConstraints gbc_btnOk = new GridBagConstraints();
		gbc_btnOk.weightx = 0.5;
		gbc_btnOk.insets = new Insets(10, 0, 5, 10);
		gbc_btnOk.fill = GridBagConstraints.BOTH;
		gbc_btnOk.gridx = 1;
		gbc_btnOk.gridy = 3;
		panel.add(btnOk, gbc_btnOk);
		
		btnAbbrechen = new JButton("abbrechen");
		btnAbbrechen.setFont(new Font("Arial", Font.BOLD, 12));
		btnAbbrechen.setIcon(MUCApp.getAppInstance().getScaledImageIcon("/image/delete.png"));
		GridBagConstraints gbc_btnAbbrechen = new GridBagConstraints();
		gbc_btnAbbrechen.fill = GridBagConstraints.BOTH;
		gbc_btnAbbrechen.insets = new Insets(10, 0, 5, 10);
		gbc_btnAbbrechen.gridx = 2;
		gbc_btnAbbrechen.gridy = 3;
		panel.add(btnAbbrechen, gbc_btnAbbrechen);
		btnAbbrechen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Cancelling ends the whole JVM, not just this dialog, because the client cannot
				// go on without a keystore.
				System.exit(0);
			}
		});

		// Starts empty and is the only place errors appear; it spans all four columns of row 4.
		label = new JLabel("");
		label.setFont(new Font("Arial", Font.BOLD, 12));
		label.setForeground(new Color(210, 105, 30));
		GridBagConstraints gbc_label = new GridBagConstraints();
		gbc_label.gridwidth = 4;
		gbc_label.gridx = 0;
		gbc_label.gridy = 4;
		panel.add(label, gbc_label);
	}

	/**
	 * Uses the message if present, else toString, so an exception without a message still shows at
	 * least its class name.
	 */
	private void zeigeFehler(Exception e1) {
		e1.printStackTrace();
		String msg = e1.getMessage();
		label.setText(msg != null ? msg : e1.toString());
		revalidate();
		repaint();
	}

	@Override
	public void abgelaufen() {
		dispose();
		setVisible(false);
	}

	@Override
	public void angemeldet() {
	}


}
