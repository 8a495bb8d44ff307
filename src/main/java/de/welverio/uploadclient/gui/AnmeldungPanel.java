/*
 * Builds the login screen of the upload client: login and password fields, a login button, a
 * status label and a proxy settings panel that is built once. Enter in either field or a click on
 * the button runs one shared listener. That listener first writes the proxy fields to the local
 * properties through setProxy, and stops if only one of proxy URL and port is filled. Otherwise it
 * starts a GUIThread and an AnmeldungThread with the entered credentials, and the GUIThread's
 * afterDone receives the answer as an AntwortValues name. On OK it may show the OTP dialog and
 * runs checkVersion; only if that throws nothing does it announce the login and start the timer.
 */
package de.welverio.uploadclient.gui;

import de.welverio.gtdstools.enu.AntwortValues;
import de.welverio.gtdstools.enu.muc.Messages;
import de.welverio.gtdstools.upload.enu.WSProperties;
import de.welverio.uploadclient.MUCApp;
import de.welverio.uploadclient.exceptions.KSException;
import de.welverio.uploadclient.exceptions.WSException;
import de.welverio.uploadclient.gui.dialogs.DownloadDialog;
import de.welverio.uploadclient.gui.dialogs.OTPDialog;
import de.welverio.uploadclient.gui.threads.AnmeldungThread;
import de.welverio.uploadclient.gui.threads.GUIThread;
import de.welverio.uploadclient.net.WSClient;
import de.welverio.uploadclient.security.SSLClient;
import de.welverio.uploadclient.security.SSLClientLinOTP;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.net.Proxy;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.protocol.HttpContext;

/**
 * @category GTDSUploadClient
 *
 */
public class AnmeldungPanel extends JPanel {
	private JTextField loginTf;
	private JPasswordField passwortTf;
	private InfoLabel infoLabel;
	private JButton btnAnmelden;
	/**
	 * Shared by the login field, the password field and the button, so every way of submitting
	 * runs the same sequence.
	 */
	private ActionListener anmeldungListner;
	/**
	 * Groups the three proxy radios so that at most one of them is selected at a time.
	 */
	private ButtonGroup bg = new ButtonGroup();
	private JRadioButton systemProxyRadio;
	private JRadioButton httpProxyRadio;
	private JRadioButton socksProxyRadio;
	private JTextField textFieldUrl;
	private JFormattedTextField textFieldPort;
	private JTextField textFieldBenutzer;
	private JPasswordField passwordField;
	/**
	 * Stays null until getProxyPanel first runs; the constructor triggers that, so the proxy
	 * fields exist before any listener reads them.
	 */
	private JPanel proxyPanel;

	public AnmeldungPanel() {
		anmeldungListner = new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// Proxy Einstellungen setzen
				if (setProxy()) {
					// Resetting colour and text removes a red error left by an earlier attempt
					// before the label is handed to the new GUIThread.
					infoLabel.setForeground(Color.BLACK);
					infoLabel.setText("");
					GUIThread guiThread = new GUIThread(infoLabel, "Anmeldung l\u00e4uft .") {
						@Override
						public void afterDone(String text, String antwortValues) {
							try {
								// valueOf throws for a null answer or one that names no constant;
								// the outer catch then shows the raw answer in red, so an
								// unexpected server text still reaches the user.
								AntwortValues av = AntwortValues.valueOf(antwortValues);
								switch(av){
								case OK:
									//Müll entfernen
									infoLabel.setText("");
									
									//OTP-Dialog anzeigen
									if(MUCApp.getAppInstance().isLinOTP()
											&& !MUCApp.getAppInstance().isMeldeamt()){
										// The OTP dialog is shown only when isLinOTP is true and
										// isMeldeamt is false, and always before the version
										// check.
										OTPDialog otpDialog = new OTPDialog();
										otpDialog.setVisible(true);
									} 
									
									//Versionen prüfen
									try {
										// An outdated version opens a download dialog inside
										// checkVersion but does not throw; only an exception stops
										// the login here.
										checkVersion();
									} catch (Exception ex) {
										infoLabel.setForeground(Color.RED);
										infoLabel.setText(ex.toString());
										// This break leaves the whole switch, so a failed version
										// check skips fireAngemeldet and startTimer and only the
										// error text is shown.
										break;
									}
									
									//Anmeldung melden
									MUCApp.getAppInstance().fireAngemeldet();
									
									//Timer starten
									MUCApp.getAppInstance().startTimer();
									break;
								// Both error answers display the constant's own name in red; a
								// constant without a case here leaves the label unchanged.
								case LOGGIN_ERROR_NOT_SUCCESS:
									infoLabel.setForeground(Color.RED);
									infoLabel.setText(antwortValues);
									break;
								case LOGGIN_ERROR_NO_USER:
									infoLabel.setForeground(Color.RED);
									infoLabel.setText(antwortValues);
									break;
								}	
							} catch (Exception e) {
								infoLabel.setForeground(Color.RED);
								infoLabel.setText(antwortValues);
							}
						}
					};
					
					// Login and password are read at this moment, with the password char array
					// turned into a String, so later edits do not affect this attempt.
					AnmeldungThread anmeldungThread = new AnmeldungThread(guiThread, loginTf.getText(), String.valueOf(passwortTf.getPassword()));
					
					// The GUIThread is started first, then the AnmeldungThread that was given it.
					guiThread.execute();
					anmeldungThread.execute();
				} 
			}
		};

		// Only ancestorAdded does work; the other two callbacks are required by the interface and
		// left empty.
		addAncestorListener(new AncestorListener() {

			public void ancestorAdded(AncestorEvent event) {
				// Setzte den Focus in das das leere Feld von Login oder Passwort
				EventQueue.invokeLater(new Runnable() {
					// Deferred through invokeLater so the focus request runs after the panel has
					// been attached; an empty login field gets the focus, otherwise the password
					// field, so with a prefilled login the user can type the password at once.
					public void run() {
						if (loginTf.getText().equals("")) {
							loginTf.grabFocus();
							loginTf.requestFocus();
						} else {
							passwortTf.grabFocus();
							passwortTf.requestFocus();
						}
					}
				});
			}

			public void ancestorRemoved(AncestorEvent event) {
			}

			public void ancestorMoved(AncestorEvent event) {
			}
		});
		// Seven row heights give an empty row 6; its weight of 1.0 takes the leftover height,
		// keeping the used rows 0 to 5 at the top. Column 1 has weight 1.0, so the input fields
		// stretch with the window.
		GridBagLayout gridBagLayout = new GridBagLayout();
		gridBagLayout.columnWidths = new int[3];
		gridBagLayout.rowHeights = new int[7];
		gridBagLayout.columnWeights = new double[] { 0.0, 1.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE };
		gridBagLayout.rowWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, Double.MIN_VALUE };
		setLayout(gridBagLayout);
		// y counts rows: welcome text 0, login 1, password 2, button 3, status label 4, proxy
		// panel 5. Incrementing before each label and reusing y for its field keeps each label on
		// the same row as its field.
		int y = 0;

		JLabel lblNewLabel_2 = new JLabel(MUCApp.getAppInstance().getWillkommenText());
		GridBagConstraints gbc_lblNewLabel_2 = new GridBagConstraints();
		// Spans both columns so the welcome text is not squeezed into the narrow label column.
		gbc_lblNewLabel_2.gridwidth = 2;
		gbc_lblNewLabel_2.insets = new Insets(10, 5, 10, 5);
		gbc_lblNewLabel_2.gridx = 0;
		gbc_lblNewLabel_2.gridy = y;
		lblNewLabel_2.setForeground(new Color(38, 80, 155));
		lblNewLabel_2.setFont(new Font("Arial", Font.BOLD, 13));
		add(lblNewLabel_2, gbc_lblNewLabel_2);

		JLabel lblNewLabel = new JLabel("Login:");
		lblNewLabel.setFont(new Font("Arial", Font.BOLD, 12));
		GridBagConstraints gbc_lblNewLabel = new GridBagConstraints();
		gbc_lblNewLabel.insets = new Insets(10, 10, 5, 5);
		gbc_lblNewLabel.anchor = GridBagConstraints.EAST;
		gbc_lblNewLabel.gridx = 0;
		gbc_lblNewLabel.gridy = ++y;
		add(lblNewLabel, gbc_lblNewLabel);

		loginTf = new JTextField();
		loginTf.addActionListener(anmeldungListner);
		lblNewLabel.setLabelFor(loginTf);
		GridBagConstraints gbc_textField = new GridBagConstraints();
		gbc_textField.insets = new Insets(10, 0, 5, 10);
		gbc_textField.fill = GridBagConstraints.HORIZONTAL;
		gbc_textField.gridx = 1;
		gbc_textField.gridy = y;
		add(loginTf, gbc_textField);
		loginTf.setColumns(10);

		JLabel lblNewLabel_1 = new JLabel("Passwort:");
		lblNewLabel_1.setFont(new Font("Arial", Font.BOLD, 12));
		GridBagConstraints gbc_lblNewLabel_1 = new GridBagConstraints();
		gbc_lblNewLabel_1.anchor = GridBagConstraints.EAST;
		gbc_lblNewLabel_1.insets = new Insets(0, 10, 5, 5);
		gbc_lblNewLabel_1.gridx = 0;
		gbc_lblNewLabel_1.gridy = ++y;
		add(lblNewLabel_1, gbc_lblNewLabel_1);

		passwortTf = new JPasswordField();
		passwortTf.addActionListener(anmeldungListner);

		GridBagConstraints gbc_textField_1 = new GridBagConstraints();
		gbc_textField_1.insets = new Insets(0, 0, 5, 10);
		gbc_textField_1.fill = GridBagConstraints.HORIZONTAL;
		gbc_textField_1.gridx = 1;
		gbc_textField_1.gridy = y;
		add(passwortTf, gbc_textField_1);
		passwortTf.setColumns(10);

		btnAnmelden = new JButton("Anmelden");
		btnAnmelden.addActionListener(anmeldungListner);
		btnAnmelden.setFont(new Font("Arial", Font.BOLD, 12));
		btnAnmelden.setHorizontalAlignment(SwingConstants.LEFT);
		GridBagConstraints gbc_btnAnmelden = new GridBagConstraints();
		gbc_btnAnmelden.insets = new Insets(0, 0, 5, 0);
		gbc_btnAnmelden.anchor = GridBagConstraints.WEST;
		gbc_btnAnmelden.gridx = 1;
		gbc_btnAnmelden.gridy = ++y;
		add(btnAnmelden, gbc_btnAnmelden);

		infoLabel = new InfoLabel();
		// Copies the panel's background colour into a new Color for the status label.
		infoLabel.setBackground(new Color(getBackground().getRGB()));
		infoLabel.setFont(new Font("Arial", Font.BOLD, 12));
		GridBagConstraints gbc_infoLabe = new GridBagConstraints();
		gbc_infoLabe.fill = GridBagConstraints.BOTH;
		gbc_infoLabe.gridwidth = 2;
		gbc_infoLabe.insets = new Insets(0, 10, 0, 0);
		gbc_infoLabe.gridx = 0;
		gbc_infoLabe.gridy = ++y;
		add(infoLabel, gbc_infoLabe);
		

		GridBagConstraints gbc_proxy = new GridBagConstraints();
		gbc_proxy.fill = GridBagConstraints.BOTH;
		gbc_proxy.gridwidth = 2;
		gbc_proxy.insets = new Insets(10, 10, 0, 10);
		gbc_proxy.gridx = 0;
		gbc_proxy.gridy = ++y;
		// Building the proxy panel here means textFieldUrl and textFieldPort are never null when
		// setProxy runs.
		add(getProxyPanel(), gbc_proxy);
	}

	public JTextField getLoginTf() {
		return this.loginTf;
	}

	/**
	 * Liefert Infolabel
	 * 
	 * @return infoLabel
	 */
	public InfoLabel getInfoLabel() {
		return this.infoLabel;
	}

	/**
	 * Aktiviert oder deaktiviert die Anmeldefelder.
	 */
	public void setAnmeldungEnable(boolean isEnabled) {
		// Only the three login controls change; the proxy panel stays editable either way.
		loginTf.setEnabled(isEnabled);
		passwortTf.setEnabled(isEnabled);
		btnAnmelden.setEnabled(isEnabled);
	}
	
	/**
	 * Liefert Proxy Panel
	 * 
	 */
	public JPanel getProxyPanel(){
		// Builds the panel on the first call; every later call returns the same instance without
		// rereading the properties.
		if(this.proxyPanel == null){
			final Properties localProp = MUCApp.getAppInstance().getLocalProperties();
			// A missing proxytype key yields null, which counts as automatic detection below.
			String proxyType = localProp.get(WSProperties.proxytype.name())!=null?
					localProp.get(WSProperties.proxytype.name()).toString():null;
			
			this.proxyPanel = new JPanel();
			this.proxyPanel.setOpaque(false);
			this.proxyPanel.setBorder(
					BorderFactory.createTitledBorder(
							BorderFactory.createEmptyBorder(), 
							"Proxy Einstellungen:", 4, 0));
			GridBagLayout gridBagLayout = new GridBagLayout();
			gridBagLayout.columnWidths = new int[3];
			gridBagLayout.rowHeights = new int[7];
			gridBagLayout.columnWeights = new double[] { 0.0, 0.0, 1.0, Double.MIN_VALUE };
			gridBagLayout.rowWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, Double.MIN_VALUE };
			proxyPanel.setLayout(gridBagLayout);
			
			// Rows start at 1 because of the increment: system 1, HTTP 2, SOCKS 3, URL 4, port 5,
			// user 6, password 7. Labels sit in column 1, and fields span columns 2 and 3.
			int y = 0;
			
			//systemProxyRadio
			this.systemProxyRadio = new JRadioButton("Die Proxy-Einstellungen f\u00fcr dieses Netzwerk automatisch erkennen");
			systemProxyRadio.setHorizontalAlignment(SwingConstants.LEFT);
			GridBagConstraints gbc_systProxy = new GridBagConstraints();
			gbc_systProxy.fill = GridBagConstraints.HORIZONTAL;
			gbc_systProxy.anchor = GridBagConstraints.WEST;
			gbc_systProxy.insets = new Insets(10, 10, 0, 10);
			gbc_systProxy.gridx = 1;
			gbc_systProxy.gridy = ++y;
			gbc_systProxy.gridwidth = 2; 
			this.proxyPanel.add(this.systemProxyRadio, gbc_systProxy);
			this.bg.add(this.systemProxyRadio);
			// Null or DIRECT selects this radio; HTTP or SOCKS selects only the matching radio
			// below, and any other stored value leaves all three unselected.
			this.systemProxyRadio.setSelected(proxyType == null || Proxy.Type.DIRECT.name().equals(proxyType));
			this.systemProxyRadio.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					// Disables the four proxy fields but keeps their text, and setProxy still
					// reads that text even while automatic detection is chosen.
					enableProxyProperties(false);
					// The type is only put into the Properties object here; in this class
					// storeLocalProperties is called only from setProxy, at the next login
					// attempt.
					localProp.put(WSProperties.proxytype.name(), Proxy.Type.DIRECT.name());
				}
			});
			//httpProxyRadio
			this.httpProxyRadio = new JRadioButton("HTTP-Proxy");
			httpProxyRadio.setHorizontalAlignment(SwingConstants.LEFT);
			GridBagConstraints gbc_httpProxy = new GridBagConstraints();
			gbc_httpProxy.fill = GridBagConstraints.HORIZONTAL;
			gbc_httpProxy.anchor = GridBagConstraints.WEST;
			gbc_httpProxy.insets = new Insets(10, 10, 0, 10);
			gbc_httpProxy.gridx = 1;
			gbc_httpProxy.gridy = ++y;
			gbc_httpProxy.gridwidth = 2; 
			this.proxyPanel.add(this.httpProxyRadio, gbc_httpProxy);
			this.bg.add(this.httpProxyRadio);
			this.httpProxyRadio.setSelected(proxyType != null && Proxy.Type.HTTP.name().equals(proxyType));
			this.httpProxyRadio.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					// HTTP and SOCKS both enable the same four fields; they differ only in the
					// type value they store.
					enableProxyProperties(true);
					localProp.put(WSProperties.proxytype.name(), Proxy.Type.HTTP.name());
				}
			});
			//socksProxyRadio
			this.socksProxyRadio = new JRadioButton("SOCKS-Proxy"); 
			socksProxyRadio.setHorizontalAlignment(SwingConstants.LEFT);
			GridBagConstraints gbc_socksProxy = new GridBagConstraints();
			gbc_socksProxy.fill = GridBagConstraints.HORIZONTAL;
			gbc_socksProxy.anchor = GridBagConstraints.WEST;
			gbc_socksProxy.insets = new Insets(10, 10, 10, 10);
			gbc_socksProxy.gridx = 1;
			gbc_socksProxy.gridy = ++y;
			gbc_socksProxy.gridwidth = 2; 
			this.proxyPanel.add(this.socksProxyRadio, gbc_socksProxy);
			this.bg.add(this.socksProxyRadio);
			this.socksProxyRadio.setSelected(proxyType != null && Proxy.Type.SOCKS.name().equals(proxyType));
			this.socksProxyRadio.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					enableProxyProperties(true);
					localProp.put(WSProperties.proxytype.name(), Proxy.Type.SOCKS.name());
				}
			});

			JLabel lblUrl = new JLabel("URL:");
			lblUrl.setHorizontalAlignment(SwingConstants.RIGHT);
			GridBagConstraints gbc_lblUrl = new GridBagConstraints();
			gbc_lblUrl.fill = GridBagConstraints.HORIZONTAL;
			gbc_lblUrl.anchor = GridBagConstraints.WEST;
			gbc_lblUrl.insets = new Insets(10, 10, 0, 5);
			gbc_lblUrl.gridx = 1;
			gbc_lblUrl.gridy = ++y;
			this.proxyPanel.add(lblUrl, gbc_lblUrl);

			this.textFieldUrl = new JTextField();

			GridBagConstraints gbc_textFieldUrl = new GridBagConstraints();
			gbc_textFieldUrl.gridwidth = 2;
			gbc_textFieldUrl.insets = new Insets(10, 0, 0, 0);
			gbc_textFieldUrl.fill = GridBagConstraints.HORIZONTAL;
			gbc_textFieldUrl.gridx = 2;
			gbc_textFieldUrl.gridy =  y;
			this.proxyPanel.add(this.textFieldUrl, gbc_textFieldUrl);
			this.textFieldUrl.setColumns(10);
			this.textFieldUrl.setText(localProp.getProperty(WSProperties.proxyhost.toString()));
			// The URL, port, user and password fields start enabled only when automatic detection
			// is not selected, matching what the radio listeners set later.
			this.textFieldUrl.setEnabled(!this.systemProxyRadio.isSelected());

			JLabel lblNewLabel = new JLabel("Port:");
			lblNewLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			GridBagConstraints gbc_lblNewLabel = new GridBagConstraints();
			gbc_lblNewLabel.fill = GridBagConstraints.HORIZONTAL;
			gbc_lblNewLabel.anchor = GridBagConstraints.WEST;
			gbc_lblNewLabel.insets = new Insets(10, 10, 10, 5);
			gbc_lblNewLabel.gridx = 1;
			gbc_lblNewLabel.gridy = ++y;
			this.proxyPanel.add(lblNewLabel, gbc_lblNewLabel);

			this.textFieldPort = new JFormattedTextField();
			// nur Ziffern, Backspace und Entf zulassen
			this.textFieldPort.addKeyListener(new KeyAdapter() {
				// Accepts digits, backspace and delete; any other typed character beeps and is
				// consumed. Typing "8a0" therefore leaves "80".
				public void keyTyped(KeyEvent e) {
					char c = e.getKeyChar();
					if (!((c >= '0') && (c <= '9') || (c == KeyEvent.VK_BACK_SPACE) || (c == KeyEvent.VK_DELETE))) {
						getToolkit().beep();
						e.consume();
					}
				}
			});

			GridBagConstraints gbc_textFieldPort = new GridBagConstraints();
			gbc_textFieldPort.gridwidth = 2;
			gbc_textFieldPort.insets = new Insets(0, 0, 0, 0);
			gbc_textFieldPort.fill = GridBagConstraints.HORIZONTAL;
			gbc_textFieldPort.gridx = 2;
			gbc_textFieldPort.gridy = y;
			this.proxyPanel.add(this.textFieldPort, gbc_textFieldPort);
			this.textFieldPort.setColumns(10);
			this.textFieldPort.setText(localProp.getProperty(WSProperties.proxyport.toString()));
			this.textFieldPort.setEnabled(!this.systemProxyRadio.isSelected());

			JLabel lblBenutzer = new JLabel("Benutzer:");
			lblBenutzer.setHorizontalAlignment(SwingConstants.RIGHT);
			GridBagConstraints gbc_lblBenutzer = new GridBagConstraints();
			gbc_lblBenutzer.fill = GridBagConstraints.HORIZONTAL;
			gbc_lblBenutzer.anchor = GridBagConstraints.WEST;
			gbc_lblBenutzer.insets = new Insets(10, 10, 10, 5);
			gbc_lblBenutzer.gridx = 1;
			gbc_lblBenutzer.gridy = ++y;
			proxyPanel.add(lblBenutzer, gbc_lblBenutzer);

			this.textFieldBenutzer = new JTextField();

			GridBagConstraints gbc_textBenutzer = new GridBagConstraints();
			gbc_textBenutzer.gridwidth = 2;
			gbc_textBenutzer.insets = new Insets(0, 0, 0, 0);
			gbc_textBenutzer.fill = GridBagConstraints.HORIZONTAL;
			gbc_textBenutzer.gridx = 2;
			gbc_textBenutzer.gridy = y;
			this.proxyPanel.add(this.textFieldBenutzer, gbc_textBenutzer);
			this.textFieldBenutzer.setText(localProp.getProperty(WSProperties.proxyuser.toString()));
			this.textFieldBenutzer.setEnabled(!this.systemProxyRadio.isSelected());

			JLabel lblPasswort = new JLabel("Passwort:");
			lblPasswort.setHorizontalAlignment(SwingConstants.RIGHT);
			GridBagConstraints gbc_lblPasswort = new GridBagConstraints();
			gbc_lblPasswort.fill = GridBagConstraints.HORIZONTAL;
			gbc_lblPasswort.anchor = GridBagConstraints.WEST;
			gbc_lblPasswort.insets = new Insets(10, 10, 10, 5);
			gbc_lblPasswort.gridx = 1;
			gbc_lblPasswort.gridy = ++y;
			this.proxyPanel.add(lblPasswort, gbc_lblPasswort);
			
			// This field is never filled from the properties; its content is passed to
			// setProxyPasswort instead of being stored with host, port and user.
			this.passwordField = new JPasswordField();

			GridBagConstraints gbc_Passwort = new GridBagConstraints();
			gbc_Passwort.gridwidth = 2;
			gbc_Passwort.insets = new Insets(0, 0, 0, 0);
			gbc_Passwort.fill = GridBagConstraints.HORIZONTAL;
			gbc_Passwort.gridx = 2;
			gbc_Passwort.gridy = y;
			this.proxyPanel.add(this.passwordField, gbc_Passwort);
			
			this.passwordField.setEnabled(!this.systemProxyRadio.isSelected());

		}
		
		return this.proxyPanel;
	}
	
	/**
	 * Aktiviert oder deaktiviert die Proxy-Eingabefelder.
	 * 
	 * @param isEnabled
	 */
	private void enableProxyProperties(boolean isEnabled){
		// Called only from the radio listeners, so the enabled state follows the last radio
		// clicked.
		this.textFieldUrl.setEnabled(isEnabled);
		this.textFieldPort.setEnabled(isEnabled);
		this.textFieldBenutzer.setEnabled(isEnabled);
		this.passwordField.setEnabled(isEnabled);
	}
	
	/**
	 * Schreibt die Proxy-Eingaben in die lokalen Properties.
	 * @return true, wenn die Anmeldung fortgesetzt werden kann
	 */
	private boolean setProxy() {
		// The four branches cover every combination of empty and filled trimmed URL and port, so
		// exactly one of them runs. The radio selection is not consulted.
		boolean isContinue = false;
		
		// Both filled: the untrimmed texts are stored. A URL of " host " with port "3128" keeps
		// the spaces around the host.
		if (!"".equals(this.textFieldUrl.getText().trim()) && !"".equals(this.textFieldPort.getText().trim())) {
			
			Properties localProp =	MUCApp.getAppInstance().getLocalProperties();
			
			localProp.put(WSProperties.proxyhost.toString(), this.textFieldUrl.getText());
			localProp.put(WSProperties.proxyport.toString(), this.textFieldPort.getText());
			localProp.put(WSProperties.proxyuser.toString(),this.textFieldBenutzer.getText());
			// The proxy password goes to the application object, not into the local properties
			// that storeLocalProperties writes.
			MUCApp.getAppInstance().setProxyPasswort(this.passwordField.getPassword());
			
			MUCApp.getAppInstance().storeLocalProperties();
			isContinue = true;
		} else if ("".equals(this.textFieldUrl.getText().trim()) && "".equals(this.textFieldPort.getText().trim())) {
			// wie system defined setzen wird.
			Properties localProp =	MUCApp.getAppInstance().getLocalProperties();
			// Both empty clears host, port and user and resets the password to null; the proxytype
			// entry is left as the radios set it.
			localProp.remove(WSProperties.proxyhost.toString());
			localProp.remove(WSProperties.proxyport.toString());
			localProp.remove(WSProperties.proxyuser.toString());
			MUCApp.getAppInstance().setProxyPasswort(null);
			MUCApp.getAppInstance().storeLocalProperties();
			isContinue = true;
		} else if(!"".equals(this.textFieldUrl.getText().trim()) && "".equals(this.textFieldPort.getText().trim())){
			// URL without port shows the missing-port message and returns false, so the listener
			// starts no login; the reverse case below works the same way with the missing-URL
			// message.
			infoLabel.setText(Messages.PROXY_PORT_NICHT_VRHANDEN.getText());
		} else if("".equals(this.textFieldUrl.getText().trim()) && !"".equals(this.textFieldPort.getText().trim())){
			infoLabel.setText(Messages.PROXY_URL_NICHT_VORHANDEN.getText());
		}
		
		return isContinue;
	}
	
	/**
	 * Prüft, ob der aktuelle Version des Client aktuell ist.
	 */
	private void checkVersion() throws ClientProtocolException,
			IOException, WSException, KeyManagementException,
			NoSuchAlgorithmException, KeyStoreException,
			UnrecoverableKeyException, CertificateException, KSException {
		// The server address comes from the application properties, not from the local properties
		// edited on this panel.
		String serverURL = MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.upload_url.toString());
		
		// The same isLinOTP test picks both the client and the context, so they always come from
		// the same singleton.
		CloseableHttpClient httpClient = 
				MUCApp.getAppInstance().isLinOTP() ? 
						SSLClientLinOTP.getInstance().getHttpClient() : 
							SSLClient.getInstance().getHttpClient();
		
		HttpContext context = 
				MUCApp.getAppInstance().isLinOTP() ? 
						SSLClientLinOTP.getInstance().getContext() : 
							SSLClient.getInstance().getContext();
		
		try {
			// Sends the client version and client type from the application properties to the
			// server; any of the declared exceptions propagate to afterDone, which shows them in
			// red.
			boolean isValidVersion = WSClient.getInstance().checkVersion(httpClient, context, serverURL,
					MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.version.toString()),
					MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.client_type.toString()));
			if (!isValidVersion) {
				// An outdated version only opens the download dialog; the method then returns
				// normally and the login continues.
				DownloadDialog dd = new DownloadDialog();
				dd.setVisible(true);
			}
		} finally {
			// This is reached whether or not the version check returns normally. Errors while
			// closing are ignored.
			try {
				httpClient.close();
			} catch (Exception e) {
			}
		}
		
		
	}

}
