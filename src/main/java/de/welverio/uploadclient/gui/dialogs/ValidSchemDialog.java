/*
 * Lets the user pick a validation schema name before continuing. The names are fetched from the
 * web service at the upload_url property with the LinOTP or the plain SSL client, chosen by the
 * application's isLinOTP flag. Each combo selection is written to the validshema application
 * property and echoed in an orange label. The abbrechen and weiter buttons set result to -1 or 1
 * and dispose the modal dialog, and callers read that value through getResult.
 */
package de.welverio.uploadclient.gui.dialogs;

import de.welverio.gtdstools.upload.enu.WSProperties;
import de.welverio.uploadclient.MUCApp;
import de.welverio.uploadclient.gui.listeners.AnmeldungTimerListener;
import de.welverio.uploadclient.net.WSClient;
import de.welverio.uploadclient.security.SSLClient;
import de.welverio.uploadclient.security.SSLClientLinOTP;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.protocol.HttpContext;

public class ValidSchemDialog extends JDialog implements AnmeldungTimerListener {

	/**
	 * Stays 0 when the window is closed by its frame or abgelaufen fires, so a caller sees 0 for a
	 * close without either button.
	 */
	private int result = 0;

	private static final long serialVersionUID = 1L;

	public ValidSchemDialog() {
		MUCApp.getAppInstance().addAnmeldungListener(this);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("ADT/GEKID Schemaauswahl");
		setModal(true);
		setResizable(false);
		// Modal, so getResult already holds the user's choice once the caller's setVisible(true)
		// returns.
		setBounds(200, 200, 400, 150);
		JPanel panel = new JPanel();
		getContentPane().add(panel, BorderLayout.CENTER);
		GridBagLayout gbl_panel = new GridBagLayout();
		gbl_panel.columnWidths = new int[3];
		gbl_panel.rowHeights = new int[5];
		gbl_panel.columnWeights = new double[] { 0.0, 1.0, Double.MIN_VALUE };
		gbl_panel.rowWeights = new double[] { 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE };
		panel.setLayout(gbl_panel);

		JLabel lblNewLabel = new JLabel("Ausgewähltes Schema:");
		GridBagConstraints gbc_lblNewLabel = new GridBagConstraints();
		gbc_lblNewLabel.anchor = GridBagConstraints.EAST;
		gbc_lblNewLabel.insets = new Insets(10, 10, 10, 10);
		gbc_lblNewLabel.gridx = 0;
		gbc_lblNewLabel.gridy = 0;
		panel.add(lblNewLabel, gbc_lblNewLabel);

		JLabel selectedVersionLabel = new JLabel();
		selectedVersionLabel.setFont(new Font("Arial", Font.BOLD, 14));
		selectedVersionLabel.setForeground(new Color(204, 102, 0));
		GridBagConstraints gbc_selectedVersionLabel = new GridBagConstraints();
		gbc_selectedVersionLabel.fill = GridBagConstraints.BOTH;
		gbc_selectedVersionLabel.anchor = GridBagConstraints.WEST;
		gbc_selectedVersionLabel.insets = new Insets(10, 2, 10, 10);
		gbc_selectedVersionLabel.gridx = 1;
		gbc_selectedVersionLabel.gridy = 0;
		panel.add(selectedVersionLabel, gbc_selectedVersionLabel);

		JLabel lblNewLabel_2 = new JLabel("Auswahl:");
		GridBagConstraints gbc_lblNewLabel_2 = new GridBagConstraints();
		gbc_lblNewLabel_2.anchor = GridBagConstraints.EAST;
		gbc_lblNewLabel_2.insets = new Insets(10, 10, 10, 10);
		gbc_lblNewLabel_2.gridx = 0;
		gbc_lblNewLabel_2.gridy = 1;
		panel.add(lblNewLabel_2, gbc_lblNewLabel_2);

		// Stays null if the request below fails; the combo box then gets an empty model.
		String[] schemaBezList = null;

		try {
			// Client and context come from the same class, picked by the same isLinOTP flag, so
			// the request always uses a matching pair.
			@SuppressWarnings("deprecation")
			CloseableHttpClient httpClient = MUCApp.getAppInstance().isLinOTP()
					? SSLClientLinOTP.getInstance().getHttpClient()
					: SSLClient.getInstance().getHttpClient();
			HttpContext context = MUCApp.getAppInstance().isLinOTP() ? SSLClientLinOTP.getInstance().getContext()
					: SSLClient.getInstance().getContext();
            
			schemaBezList = WSClient.getInstance().getSchemaBezeichnungenList(httpClient, context,
					MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.upload_url.toString()));
		} catch (Exception e) {
			// A failure is only printed: the dialog still opens with an empty list, and weiter
			// still sets result to 1 with validshema unchanged.
			e.printStackTrace();
		}

		JComboBox<String> versionenCombo = new JComboBox<String>();

		GridBagConstraints gbc_versionenCombo = new GridBagConstraints();
		gbc_versionenCombo.anchor = GridBagConstraints.WEST;
		gbc_versionenCombo.insets = new Insets(10, 2, 10, 10);
		gbc_versionenCombo.fill = GridBagConstraints.BOTH;
		gbc_versionenCombo.gridx = 1;
		gbc_versionenCombo.gridy = 1;
		panel.add(versionenCombo, gbc_versionenCombo);

		// Registered before the model is set so that setSelectedIndex(0) below, which fires an
		// action event, stores the first name in validshema and shows it in the label.
		versionenCombo.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				MUCApp.getAppInstance().getAppProperties().setProperty(WSProperties.validshema.toString(),
						((JComboBox<?>) e.getSource()).getSelectedItem().toString());
				selectedVersionLabel.setText(MUCApp.getAppInstance().getAppProperties()
						.getProperty(WSProperties.validshema.toString()));
				selectedVersionLabel.revalidate();
				selectedVersionLabel.repaint();
			}
		});

		versionenCombo.setModel(new DefaultComboBoxModel<String>(schemaBezList != null ? schemaBezList : new String[0]));
		// With an empty list nothing is selected, so validshema keeps its previous value and the
		// label stays blank.
		if (versionenCombo.getItemCount() > 0) {
			versionenCombo.setSelectedIndex(0);
		}

		// Abbruch
		JButton abbrButton = new JButton("abbrechen");
		abbrButton.setFont(new Font("Arial", Font.BOLD, 12));
		abbrButton.setIcon(MUCApp.getAppInstance().getScaledImageIcon("/image/delete.png"));
		GridBagConstraints gbc_abbrButton = new GridBagConstraints();
		gbc_abbrButton.fill = GridBagConstraints.BOTH;
		gbc_abbrButton.insets = new Insets(10, 10, 10, 10);
		gbc_abbrButton.gridx = 0;
		gbc_abbrButton.gridy = 2;
		panel.add(abbrButton, gbc_abbrButton);

		abbrButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				result = -1;
				dispose();
			}
		});

		// weiter
		JButton weiterButton = new JButton("weiter");
		weiterButton.setIcon(MUCApp.getAppInstance().getScaledImageIcon("/image/right.png"));
		weiterButton.setFont(new Font("Arial", Font.BOLD, 12));
		GridBagConstraints gbc_weiterButton = new GridBagConstraints();
		gbc_weiterButton.fill = GridBagConstraints.BOTH;
		gbc_weiterButton.insets = new Insets(10, 2, 10, 10);
		gbc_weiterButton.gridx = 1;
		gbc_weiterButton.gridy = 2;
		panel.add(weiterButton, gbc_weiterButton);

		weiterButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				result = 1;
				dispose();
			}
		});

	}

	public int getResult() {
		return result;
	}

	@Override
	public void angemeldet() {

	}

	@Override
	public void abgelaufen() {
		// Closes on login-timer expiry without changing result, leaving it at 0 unless a button
		// was pressed first.
		dispose();
		setVisible(false);

	}

}
