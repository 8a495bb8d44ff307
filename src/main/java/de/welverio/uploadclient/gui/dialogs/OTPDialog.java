/*
 * Builds a modal, always-on-top dialog that collects a one-time password and submits it through
 * okActionListener, which both the Enter key in the text field and the OK button trigger. Each
 * submission creates a GUIThread bound to the status label and an OTPThread that is given that
 * GUIThread, the current user's login and the typed text. The answer comes back through afterDone
 * as an AntwortValues name, which decides whether the dialog closes or shows an error. The dialog
 * also listens for login-timer events, so an expiry disposes it.
 */
package de.welverio.uploadclient.gui.dialogs;

import de.welverio.gtdstools.enu.AntwortValues;
import de.welverio.uploadclient.MUCApp;
import de.welverio.uploadclient.gui.listeners.AnmeldungTimerListener;
import de.welverio.uploadclient.gui.threads.GUIThread;
import de.welverio.uploadclient.gui.threads.OTPThread;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Modal OTP entry shown during login; on success it closes and the login goes on in AnmeldungPanel.
 */
public class OTPDialog extends JDialog implements AnmeldungTimerListener{
	
	private static final long serialVersionUID = 1L;
	private JTextField textField;
	private JButton btnOk;
	private JButton btnAbbrechen;
	private JLabel label;
	/**
	 * Shared by the text field and the OK button, so pressing Enter submits exactly like clicking
	 * OK.
	 */
	private ActionListener okActionListener;
	
	
	public OTPDialog() {
		// Registers this dialog with the app so that the login timer can close it through
		// abgelaufen.
		MUCApp.getAppInstance().addAnmeldungListener(this);
		
		okActionListener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				
				GUIThread guiThread=new GUIThread(OTPDialog.this.label, "OTP wird geprüft ."){
					@Override
					public void afterDone(String text,String antwortValues) {
						try {
							// valueOf throws for a null or unrecognised name, and the catch below
							// then shows the raw answer in red, just as the two error cases do.
							AntwortValues av=AntwortValues.valueOf(antwortValues);
							switch (av) {
							case OK:
								// Closing the dialog returns to AnmeldungPanel, which checks the
								// version, reports the login and starts the timer.
								OTPDialog.this.setVisible(false);
								OTPDialog.this.dispose();
								break;
							case OTP_ERROR:
								OTPDialog.this.label.setForeground(Color.RED);
								OTPDialog.this.label.setText(antwortValues);
								
								break;
							case SERVICE_ERROR:
								OTPDialog.this.label.setForeground(Color.RED);
								OTPDialog.this.label.setText(antwortValues);
								break;
								
							// Any other value leaves the dialog and label as they are, so the user
							// can submit again.
							default:
								break;
							}
						} catch (Exception e) {
							OTPDialog.this.label.setForeground(Color.RED);
							OTPDialog.this.label.setText(antwortValues);
						}
						
					};
				};
				// A fresh pair of workers is made per submission, and the GUIThread is started
				// before the OTPThread that receives it.
				OTPThread otpThread=new OTPThread(guiThread, MUCApp.getAppInstance().getBenutzer().getLogin(), OTPDialog.this.textField.getText());
				guiThread.execute();
				otpThread.execute();
			}
		};
		

		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setAlwaysOnTop(true);
		setTitle("Bitte Ihr One-Time Passwort(OTP) eingeben: ");
		// Because the dialog is modal, a caller's setVisible(true) blocks until the dialog is
		// hidden or disposed.
		setModal(true);
		setResizable(false);
		// This second call replaces DISPOSE_ON_CLOSE above, so the window's close button does
		// nothing. Within this class the dialog ends only on an OK answer, on cancel, or on
		// abgelaufen.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		setBounds(300, 300, 500, 150);
		JPanel panel = new JPanel();
		getContentPane().add(panel, BorderLayout.CENTER);
		GridBagLayout gbl_panel = new GridBagLayout();
		gbl_panel.columnWidths = new int[5];
		gbl_panel.rowHeights = new int[6];
		// Only column 1, which holds the text field and the OK button, takes any extra horizontal
		// space.
		gbl_panel.columnWeights = new double[] { 0.0, 1.0, 0.0, 0.0, Double.MIN_VALUE };
		gbl_panel.rowWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE };
		panel.setLayout(gbl_panel);
		
		panel.addAncestorListener(new AncestorListener() {
			
			@Override
			public void ancestorRemoved(AncestorEvent event) {				
			}
			
			@Override
			public void ancestorMoved(AncestorEvent event) {				
			}
			
			@Override
			public void ancestorAdded(AncestorEvent event) {
				// Deferred to a later event so that focus is requested once the dialog is actually
				// displayed, letting the user type the OTP straight away.
				EventQueue.invokeLater(new Runnable() {
					
					@Override
					public void run() {
						OTPDialog.this.textField.grabFocus();
						OTPDialog.this.textField.requestFocus();
					}
				});
			}
		});
		

		JLabel lblPasswort = new JLabel("One-Time Passwort:");
		lblPasswort.setFont(new Font("Arial",Font.BOLD,12));
		GridBagConstraints gbc_lblPasswort = new GridBagConstraints();
		gbc_lblPasswort.insets = new Insets(20, 10, 10, 5);
		gbc_lblPasswort.anchor = GridBagConstraints.EAST;
		gbc_lblPasswort.gridx = 0;
		gbc_lblPasswort.gridy = 2;
		panel.add(lblPasswort, gbc_lblPasswort);

		textField = new JTextField();
		textField.setFont(new Font("Arial",Font.PLAIN,12));
		GridBagConstraints gbc_textField = new GridBagConstraints();
		gbc_textField.gridwidth = 2;
		gbc_textField.insets = new Insets(20, 0, 5, 10);
		gbc_textField.fill = GridBagConstraints.HORIZONTAL;
		gbc_textField.gridx = 1;
		gbc_textField.gridy = 2;
		panel.add(textField, gbc_textField);
		textField.setColumns(10);
		textField.addActionListener(okActionListener);

		btnOk = new JButton("ok");
		btnOk.setIcon(MUCApp.getAppInstance().getScaledImageIcon("/image/ok.png"));
		btnOk.addActionListener(okActionListener);
		btnOk.setFont(new Font("Arial",Font.BOLD,12));
		GridBagConstraints gbc_btnOk = new GridBagConstraints();
		gbc_btnOk.weightx = 0.5;
		gbc_btnOk.insets = new Insets(10, 0, 5, 10);
		gbc_btnOk.fill = GridBagConstraints.BOTH;
		gbc_btnOk.gridx = 1;
		gbc_btnOk.gridy = 3;
		panel.add(btnOk, gbc_btnOk);

		btnAbbrechen = new JButton("abbrechen");
		btnAbbrechen.setFont(new Font("Arial",Font.BOLD,12));
		btnAbbrechen.setIcon(MUCApp.getAppInstance().getScaledImageIcon("/image/delete.png"));
		GridBagConstraints gbc_btnAbbrechen = new GridBagConstraints();
		gbc_btnAbbrechen.fill = GridBagConstraints.BOTH;
		gbc_btnAbbrechen.insets = new Insets(10, 0, 5, 10);
		gbc_btnAbbrechen.gridx = 2;
		gbc_btnAbbrechen.gridy = 3;
		panel.add(btnAbbrechen, gbc_btnAbbrechen);
		btnAbbrechen.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Ends the whole application, not just the dialog, so cancelling the OTP abandons
				// the login.
				System.exit(0);
			};
		});
		label = new JLabel();
		label.setFont(new Font("Arial",Font.BOLD,12));
		// Starts orange; the error paths switch it to red, and nothing in this class sets it back.
		label.setForeground(new Color(210,105,30));
		GridBagConstraints gbc_label = new GridBagConstraints();
		gbc_label.fill = GridBagConstraints.BOTH;
		gbc_label.gridwidth = 4;
		gbc_label.insets = new Insets(10, 10, 5, 10);
		gbc_label.gridx = 0;
		gbc_label.gridy = 4;
		panel.add(label, gbc_label);
		label.setText(""); //$NON-NLS-1$
	}

	@Override
	public void abgelaufen() {
		// Called when the login timer expires; disposing the dialog also releases a caller that is
		// blocked on it as a modal dialog.
		dispose();
		setVisible(false);
	}

	@Override
	public void angemeldet() {
		
	}

}
