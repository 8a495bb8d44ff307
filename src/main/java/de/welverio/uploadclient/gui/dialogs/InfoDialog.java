/*
 * Builds a modal, fixed-size "about" dialog on a white background showing a logo, the client name,
 * the version and a one-line description. Both the logo and the description come from the "land"
 * app property: it names the logo image and, parsed as a PortalServerConfigLaender constant,
 * decides whether "Hessische " goes into the text. The version comes from the "versionh" app
 * property. The dialog registers itself as an Anmeldung listener on construction and disposes
 * itself when abgelaufen is signalled.
 */
package de.welverio.uploadclient.gui.dialogs;

import de.welverio.gtdstools.enu.PortalServerConfigLaender;
import de.welverio.gtdstools.upload.enu.WSProperties;
import de.welverio.uploadclient.MUCApp;
import de.welverio.uploadclient.gui.listeners.AnmeldungTimerListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class InfoDialog extends JDialog implements AnmeldungTimerListener {

	private static final long serialVersionUID = 1L;

	public InfoDialog() {
		getContentPane().setBackground(Color.WHITE);
		// Registering first means an expiry signal can close this dialog even while it is open and
		// blocking modally.
		MUCApp.getAppInstance().addAnmeldungListener(this);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setTitle("über den Meldeportal-UploadClient");
		setModal(true);
		setResizable(false);
		setBounds(200, 200, 400, 200);
		getContentPane().setLayout(new BorderLayout(0, 0));
		
		JLabel lblNewLabel = new JLabel("");
		lblNewLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// The logo path is built from the land value, so land "he" loads
		// "/image/he_logo_komplett.png"; the helper is passed 80 along with the path.
		lblNewLabel.setIcon(MUCApp.getAppInstance().getScaledImageIcon("/image/"+MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.land.toString())+"_logo_komplett.png", 80));
		lblNewLabel.setBorder(BorderFactory.createEmptyBorder(10, 0, 10, 0));
		getContentPane().add(lblNewLabel, BorderLayout.NORTH);
		
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
		getContentPane().add(panel, BorderLayout.CENTER);
		GridBagLayout gbl_panel = new GridBagLayout();
		// Two columns and four rows are declared; each label spans both columns with gridwidth 2,
		// so the trailing weight entries only pad the grid.
		gbl_panel.columnWidths = new int[2];
		gbl_panel.rowHeights = new int[4];
		gbl_panel.columnWeights = new double[]{0.0, Double.MIN_VALUE};
		gbl_panel.rowWeights = new double[]{0.0, 0.0, 0.0, Double.MIN_VALUE};
		panel.setLayout(gbl_panel);
		
		JLabel nameLbl = new JLabel("ADT/GEKID Meldeportal-UploadClient");
		nameLbl.setFont(new Font("Arial", Font.BOLD, 13));
		nameLbl.setHorizontalAlignment(SwingConstants.CENTER);
		GridBagConstraints gbc_nameLbl = new GridBagConstraints();
		gbc_nameLbl.gridwidth = 2;
		gbc_nameLbl.fill = GridBagConstraints.HORIZONTAL;
		gbc_nameLbl.insets = new Insets(0, 0, 5, 0);
		gbc_nameLbl.gridx = 0;
		gbc_nameLbl.gridy = 0;
		panel.add(nameLbl, gbc_nameLbl);
		
		JLabel versLbl = new JLabel(
				"Version: "
						+ MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.versionh.toString()));
		versLbl.setFont(new Font("Arial", Font.BOLD, 13));
		versLbl.setHorizontalAlignment(SwingConstants.CENTER);
		GridBagConstraints gbc_versLbl = new GridBagConstraints();
		gbc_versLbl.gridwidth = 2;
		gbc_versLbl.fill = GridBagConstraints.HORIZONTAL;
		gbc_versLbl.insets = new Insets(0, 0, 5, 0);
		gbc_versLbl.gridx = 0;
		gbc_versLbl.gridy = 1;
		panel.add(versLbl, gbc_versLbl);
		
		String infostr = "ADT-GEKID Pakete an das ";
		
		// Enum.valueOf throws IllegalArgumentException for a land value that names no constant,
		// and NullPointerException if the property is missing, so the constructor fails in either
		// case.
		switch (PortalServerConfigLaender.valueOf(MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.land.toString()))) {
		// For "he" the text becomes "ADT-GEKID Pakete an das Hessische Krebsregister übermitteln".
		case he:
			infostr+="Hessische ";
			break;
		// "th" and every other constant add nothing, giving "... an das Krebsregister
		// übermitteln".
		case th:
			break;

		default:
			break;
		}
		infostr+="Krebsregister übermitteln";
		
		JLabel infoLbl = new JLabel(infostr);
		infoLbl.setHorizontalAlignment(SwingConstants.CENTER);
		GridBagConstraints gbc_infoLbl = new GridBagConstraints();
		gbc_infoLbl.gridwidth = 2;
		gbc_infoLbl.fill = GridBagConstraints.HORIZONTAL;
		gbc_infoLbl.gridx = 0;
		gbc_infoLbl.gridy = 2;
		panel.add(infoLbl, gbc_infoLbl);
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
