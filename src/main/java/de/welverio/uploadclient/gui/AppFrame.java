package de.welverio.uploadclient.gui;

import de.welverio.gtdstools.upload.enu.WSProperties;
import de.welverio.uploadclient.MUCApp;

import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.JFrame;

/**
 * Das Anwendungsfenster des GTDS Meldeportal-UploadClients.<br>
 * <br>
 * Hält das {@link AppPanel} und erzeugt das Anwendungsfenster.
 * 
 */
public class AppFrame extends JFrame
{
	private static final long	serialVersionUID	= 1L;

	/**
	 * Das {@link AppPanel} des {@link AppFrame}s.
	 */
	private AppPanel	appPanel;

	/**
	 * Erzeugt ein {@link AppFrame} und initialisiert das enthaltene {@link AppPanel}.
	 * 
	 * @throws SecurityException
	 * @throws IOException
	 */
	public AppFrame() throws SecurityException, IOException
	{
		// Setzen des Programm-Symbols
		setIconImage(Toolkit.getDefaultToolkit().getImage(AppFrame.class.getResource(
				"/image/" + MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.land.toString())
						+ "_logo_32.png")));

		setTitle("GTDS ADT/GEKID Meldeportal-UploadClient");
		setBounds(100, 100, 1000, 800);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosing(WindowEvent e)
			{
				// Listeners run before the default close operation, so local properties are saved
				// before EXIT_ON_CLOSE ends the JVM.
				MUCApp.getAppInstance().storeLocalProperties();
				super.windowClosing(e);
			}
		});
		// Like the icon path above, AppPanel reads the MUCApp instance, so that instance must
		// exist before the frame is built.
		appPanel = new AppPanel();
		/**
		 * Das AppPanel
		 */
		getContentPane().add(appPanel);

		// Layout and paint are refreshed after the panel is added to the frame.
		this.revalidate();
		this.repaint();
	}

	/**
	 * Liefert das {@link AppPanel} des {@link AppFrame}s.
	 * 
	 * @return appPanel
	 */
	public AppPanel getAppPanel()
	{
		return appPanel;
	}

	/**
	 * Setzt das {@link AppPanel} des {@link AppFrame}s.
	 * 
	 * @param appPanel
	 */
	public void setAppPanel(AppPanel appPanel)
	{
		this.appPanel = appPanel;
	}
}
