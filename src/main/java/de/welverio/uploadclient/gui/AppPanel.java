package de.welverio.uploadclient.gui;

import de.welverio.gtdstools.upload.enu.WSProperties;
import de.welverio.uploadclient.MUCApp;
import de.welverio.uploadclient.gui.listeners.AnmeldungTimerListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Das Anwendungspanel des GTDS Meldeportal-UploadClients.<br>
 * <br>
 * Hält das {@link AnmeldungPanel}, {@link UploadPanel} und das {@link Toolbar}-Panel.<br>
 * Erzeugt die Logo-Panel und das zentrale Inhaltspanel.
 * 
 */
@SuppressWarnings("serial")
public class AppPanel extends JPanel implements AnmeldungTimerListener
{
	/**
	 * Die Symbolleiste des {@link AppPanel}s.
	 */
	private Toolbar			bar;

	/**
	 * Das AnmeldungPanel des {@link AppPanel}s.
	 */
	private AnmeldungPanel	anmeldungPanel;

	/**
	 * Das UploadPanel des {@link AppPanel}s.
	 */
	private UploadPanel		uploadPanel;

	/**
	 * Das zentrale Inhaltspanel des {@link AppPanel}s.
	 */
	private JPanel			contentPanel;

	/**
	 * Erzeugt ein {@link AppPanel}.
	 */
	public AppPanel()
	{
		// Registered before the child panels exist. The callbacks below need contentPanel and both
		// panels to be set.
		MUCApp.getAppInstance().addAnmeldungListener(this);
		// BorderLayout
		this.setLayout(new BorderLayout());

		// Logo Label
		JPanel logoPanel = new JPanel();
		logoPanel.setBackground(Color.white);
		logoPanel.setLayout(new BorderLayout());
		logoPanel.setBorder(BorderFactory.createLoweredBevelBorder());
		// The image file name depends on the land property. If no resource matches that value,
		// getResource returns null.
		JLabel logoLabel = new JLabel(new ImageIcon(AppPanel.class.getResource("/image/"
				+ MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.land.toString()) + "_logo_komplett.png")));
		CopyableLabel adresseLabel = new CopyableLabel();
		adresseLabel.setText(MUCApp.getAppInstance().getKontaktText());

		logoLabel.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
		logoPanel.add(logoLabel, BorderLayout.WEST);

		adresseLabel.setFont(new Font("Arial", Font.BOLD, 13));
		adresseLabel.setBorder(new EmptyBorder(new Insets(5, 5, 5, 25)));
		logoPanel.add(adresseLabel, BorderLayout.EAST);

		// logoPanel
		this.add(logoPanel, BorderLayout.NORTH);

		// contentPanel (Panel, in dem das uploadPanel und anmeldungPanel getauscht werden)
		contentPanel = new JPanel();
		contentPanel.setLayout(new BorderLayout());
		this.add(contentPanel, BorderLayout.CENTER);

		// Created now but not added yet. After login it takes over the CENTER slot from
		// anmeldungPanel.
		uploadPanel = new UploadPanel();

		// Toolbar
		bar = new Toolbar();
		// The toolbar receives the UploadPanel's info label, so uploadPanel must be created before
		// the toolbar.
		bar.setUploadInfoLabel(uploadPanel.getInfoLabel());
		contentPanel.add(bar, BorderLayout.NORTH);
		// The login panel is shown first. The toolbar stays in NORTH in both states.
		anmeldungPanel = new AnmeldungPanel();
		contentPanel.add(anmeldungPanel, BorderLayout.CENTER);
	}

	/**
	 * Entfernt das {@link AnmeldungPanel} und zeigt das {@link UploadPanel}.
	 */
	public void showUploadPanel()
	{
		// The old panel is removed before the new one is added, so only one panel remains a child
		// in CENTER. revalidate and repaint update the visible container.
		contentPanel.remove(anmeldungPanel);
		contentPanel.add(uploadPanel, BorderLayout.CENTER);
		contentPanel.revalidate();
		contentPanel.repaint();
	}

	/**
	 * Entfernt das {@link UploadPanel} und zeigt das {@link AnmeldungPanel}.
	 */
	public void showAnmeldungPanel()
	{
		contentPanel.remove(uploadPanel);
		contentPanel.add(anmeldungPanel, BorderLayout.CENTER);
		contentPanel.revalidate();
		contentPanel.repaint();
	}

	/**
	 * Liefert das {@link AnmeldungPanel} des {@link AppPanel}s.
	 * 
	 * @return AnmeldungPanel
	 */
	public AnmeldungPanel getAnmeldungPanel()
	{
		return anmeldungPanel;
	}

	/**
	 * Setzt das {@link AnmeldungPanel} des {@link AppPanel}s.
	 * 
	 * @param anmeldungPanel
	 */
	public void setAnmeldungPanel(AnmeldungPanel anmeldungPanel)
	{
		// Replaces only the reference. The panel currently shown in contentPanel is not swapped.
		this.anmeldungPanel = anmeldungPanel;
	}

	/**
	 * Liefert das {@link UploadPanel} des {@link AppPanel}s.
	 * 
	 * @return {@link UploadPanel}
	 */
	public UploadPanel getUploadPanel()
	{
		return uploadPanel;
	}

	/**
	 * Setzt das {@link UploadPanel} des {@link AppPanel}s.
	 * 
	 * @param uploadPanel
	 */
	public void setUploadPanel(UploadPanel uploadPanel)
	{
		// Replaces only the reference. The panel currently shown in contentPanel is not swapped.
		this.uploadPanel = uploadPanel;
	}

	/**
	 * Wird ausgelöst sobald die Anmeldung ablaeuft.
	 */
	@Override
	public void abgelaufen()
	{
		this.showAnmeldungPanel();
	}

	/**
	 * Wird ausgelöst sobald die Anmeldung erfolgt ist.
	 */
	@Override
	public void angemeldet()
	{
		this.showUploadPanel();
	}

	/**
	 * Liefert das zentrale Inhaltspanel des {@link AppPanel}s.
	 * 
	 * @return contentPanel
	 */
	public JPanel getContentPanel()
	{
		return contentPanel;
	}
}
