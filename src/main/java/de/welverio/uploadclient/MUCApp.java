/*
 * Starts the upload client and keeps its process-wide state in one instance that is created on
 * first use. The constructor reads the bundled settings, lets system properties replace three of
 * them, reads the user's local settings file if there is one, and sets a direct proxy when none is
 * stored. main builds this instance first, then on the Swing event thread shows the keystore
 * dialog (only when LinOTP is off) and the main frame. Every fire method delivers to its listeners
 * on that event thread.
 */
package de.welverio.uploadclient;

import de.welverio.gtdstools.upload.enu.WSProperties;
import de.welverio.gtdstools.upload.pojo.Benutzer;
import de.welverio.gtdstools.upload.pojo.Meldung;
import de.welverio.uploadclient.gui.AppFrame;
import de.welverio.uploadclient.gui.dialogs.KeyStorePassDialog;
import de.welverio.uploadclient.gui.listeners.AnmeldungTimerListener;
import de.welverio.uploadclient.gui.listeners.MeldungenChangedListener;
import de.welverio.uploadclient.gui.threads.TimerThread;

import java.awt.EventQueue;
import java.awt.Image;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Proxy;
import java.util.EventObject;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ImageIcon;

/**
 * Start und Anwendungs-Singleton des GTDS ADT/GEKID Meldeportal-UploadClients.<br>
 * <br>
 * Haelt die Anwendungseinstellungen (Ressource /uploadclient.properties; upload_url, linotp und
 * mvportal koennen mit der Systemeigenschaft muc.&lt;name&gt; ueberschrieben werden), die lokalen Benutzereinstellungen
 * unter {@link #LOCALPATH}, den angemeldeten Benutzer, die ausgewaehlte Meldung, die Listener und
 * den Anmelde-Timer.
 */
public class MUCApp
{
	/**
	 * Ordner der lokalen Einstellungen und des Logs (mit abschliessendem Trenner), Systemeigenschaft
	 * muc.localpath, sonst ~/.gtdsuploadclient/.
	 */
	public static final String						LOCALPATH			= localPath();

	/**
	 * The leading slash makes this an absolute classpath resource; LOCAL_PROPERTIES below is a
	 * plain file name appended to LOCALPATH.
	 */
	private static final String						APP_PROPERTIES		= "/uploadclient.properties";
	private static final String						LOCAL_PROPERTIES	= "uploadclient.properties";
	/**
	 * Default icon height in pixels, used by the one-argument getScaledImageIcon.
	 */
	private static final int						ICON_SIZE			= 20;

	/**
	 * Set on the first getAppInstance call and then returned to every later caller.
	 */
	private static MUCApp							instance;

	private Properties								appProperties		= new Properties();
	private Properties								localProperties		= new Properties();
	private char[]									proxyPasswort;
	private Benutzer								benutzer;
	private Meldung									selectedMeldung;
	private TimerThread								timer;
	/**
	 * Copy-on-write lists let a listener be added while a fire loop is iterating, with no
	 * ConcurrentModificationException; each loop sees the list as it was when the loop began.
	 */
	private List<AnmeldungTimerListener>			anmeldungListeners	= new CopyOnWriteArrayList<AnmeldungTimerListener>();
	private List<MeldungenChangedListener>			meldungListeners	= new CopyOnWriteArrayList<MeldungenChangedListener>();

	public static void main(String[] args)
	{
		// The instance, and so every setting, is loaded on the main thread before the Swing task
		// runs, so the dialog and the frame read finished properties.
		final MUCApp app = getAppInstance();
		EventQueue.invokeLater(new Runnable()
		{
			@Override
			public void run()
			{
				// An exception from the dialog or the frame is only printed; the event thread
				// keeps running.
				try
				{
					// KeyStorePassDialog is modal: it returns once the keystore was accepted
					if (!app.isLinOTP())
					{
						new KeyStorePassDialog().setVisible(true);
					}
					new AppFrame().setVisible(true);
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}

	private MUCApp()
	{
		// try-with-resources closes the resource stream even when load fails.
		try (InputStream in = MUCApp.class.getResourceAsStream(APP_PROPERTIES))
		{
			appProperties.load(in);
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		// Only these three keys can be replaced from the command line, e.g. -Dmuc.linotp=true
		// makes isLinOTP return true whatever the bundled file says.
		for (WSProperties p : new WSProperties[] { WSProperties.upload_url, WSProperties.linotp, WSProperties.mvportal })
		{
			String value = System.getProperty("muc." + p.name());
			if (value != null)
			{
				appProperties.setProperty(p.name(), value);
			}
		}
		// A missing local file is not an error: on a first start the local settings stay empty
		// apart from the proxy default below.
		File localFile = new File(LOCALPATH + LOCAL_PROPERTIES);
		if (localFile.exists())
		{
			try (InputStream lin = new FileInputStream(localFile))
			{
				localProperties.load(lin);
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		// After construction proxytype always has a value; a stored value is kept, and otherwise
		// the name of Proxy.Type.DIRECT is used.
		if (localProperties.getProperty(WSProperties.proxytype.name()) == null)
		{
			localProperties.setProperty(WSProperties.proxytype.name(), Proxy.Type.DIRECT.name());
		}
	}

	private static String localPath()
	{
		// Example on a Unix system: with no muc.localpath and user.home /home/u this gives
		// /home/u/.gtdsuploadclient/, and muc.localpath=/tmp/muc gives /tmp/muc/.
		String path = System.getProperty("muc.localpath",
				System.getProperty("user.home") + File.separator + ".gtdsuploadclient");
		if (!path.endsWith(File.separator))
		{
			path += File.separator;
		}
		// mkdirs also creates missing parent folders; its result is ignored, so a folder that
		// already exists is fine.
		new File(path).mkdirs();
		return path;
	}

	/**
	 * synchronized, so two threads calling this for the first time at once cannot build two
	 * instances and load the settings twice.
	 */
	public static synchronized MUCApp getAppInstance()
	{
		if (instance == null)
		{
			instance = new MUCApp();
		}
		return instance;
	}

	public Properties getAppProperties()
	{
		return appProperties;
	}

	/**
	 * Returns the live object, so every change is seen by all callers; changes reach the disk only
	 * through storeLocalProperties.
	 */
	public Properties getLocalProperties()
	{
		return localProperties;
	}

	/**
	 * Schreibt die lokalen Einstellungen nach {@link #LOCALPATH}.
	 */
	public void storeLocalProperties()
	{
		try
		{
			// Overwrites the whole file with the current local settings; the comment text is
			// written as the file's header line.
			OutputStream out = new FileOutputStream(LOCALPATH + LOCAL_PROPERTIES);
			localProperties.store(out, "GTDS UploadClient");
			out.close();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public void setLastPathSelected(String path)
	{
		// The change stays in memory until storeLocalProperties is called.
		localProperties.setProperty(WSProperties.lastfileselected.toString(), path);
	}

	public char[] getProxyPasswort()
	{
		// Returns the array itself, not a copy, so a caller that blanks it also blanks the stored
		// password.
		return proxyPasswort;
	}

	public void setProxyPasswort(char[] proxyPasswort)
	{
		this.proxyPasswort = proxyPasswort;
	}

	/**
	 * Anmeldung mit OTP (LinOTP) statt mit KeyStore.
	 */
	public boolean isLinOTP()
	{
		// Only the exact text true counts; TRUE, yes or a missing key all give false.
		return "true".equals(appProperties.getProperty(WSProperties.linotp.toString()));
	}

	/**
	 * Client eines Meldeamts (client_type meldeamt): meldet sich ohne OTP an.
	 */
	public boolean isMeldeamt()
	{
		// The comparison is exact and case-sensitive; a missing client_type gives false.
		return "meldeamt".equals(appProperties.getProperty(WSProperties.client_type.toString()));
	}

	public Benutzer getBenutzer()
	{
		return benutzer;
	}

	public void setBenutzer(Benutzer benutzer)
	{
		this.benutzer = benutzer;
	}

	public Meldung getSelectedMeldung()
	{
		return selectedMeldung;
	}

	public void setSelectedMeldung(Meldung selectedMeldung)
	{
		this.selectedMeldung = selectedMeldung;
	}

	public ImageIcon getScaledImageIcon(String path)
	{
		return getScaledImageIcon(path, ICON_SIZE);
	}

	/**
	 * Bild aus den Ressourcen, auf die Hoehe size skaliert.
	 */
	public ImageIcon getScaledImageIcon(String path, int size)
	{
		ImageIcon icon = new ImageIcon(MUCApp.class.getResource(path));
		// Width -1 keeps the aspect ratio: an image 40 wide and 80 high, asked for at size 20,
		// becomes 10 by 20.
		return new ImageIcon(icon.getImage().getScaledInstance(-1, size, Image.SCALE_SMOOTH));
	}

	public String getKontaktText()
	{
		return "<html>Krebsregister<br>Meldeportal-Hotline<br>Bei Fragen wenden Sie sich bitte an das Krebsregister.</html>";
	}

	public String getWillkommenText()
	{
		return "Willkommen beim ADT/GEKID Meldeportal-UploadClient. Bitte melden Sie sich an.";
	}

	public void addAnmeldungListener(AnmeldungTimerListener listener)
	{
		anmeldungListeners.add(listener);
	}

	public void addMeldungChangedListener(MeldungenChangedListener listener)
	{
		meldungListeners.add(listener);
	}

	public void fireAngemeldet()
	{
		// When called on the event thread, the listeners have all run before fireAngemeldet
		// returns; from any other thread they run later.
		onEDT(new Runnable()
		{
			@Override
			public void run()
			{
				for (AnmeldungTimerListener l : anmeldungListeners)
				{
					l.angemeldet();
				}
			}
		});
	}

	public void fireTimerAbgelaufen()
	{
		onEDT(new Runnable()
		{
			@Override
			public void run()
			{
				for (AnmeldungTimerListener l : anmeldungListeners)
				{
					l.abgelaufen();
				}
			}
		});
	}

	public void fireMeldungHinzugefuegt(final Meldung meldung)
	{
		onEDT(new Runnable()
		{
			@Override
			public void run()
			{
				for (MeldungenChangedListener l : meldungListeners)
				{
					// Each listener gets its own EventObject, with the Meldung as its source.
					l.meldungHinzugefuegt(new EventObject(meldung));
				}
			}
		});
	}

	public void fireMeldungEntfernt(final Meldung meldung)
	{
		onEDT(new Runnable()
		{
			@Override
			public void run()
			{
				for (MeldungenChangedListener l : meldungListeners)
				{
					l.meldungEntfernt(new EventObject(meldung));
				}
			}
		});
	}

	public void fireMeldungSelected(final Meldung meldung)
	{
		onEDT(new Runnable()
		{
			@Override
			public void run()
			{
				for (MeldungenChangedListener l : meldungListeners)
				{
					l.meldungSelected(new EventObject(meldung));
				}
			}
		});
	}

	/**
	 * Startet den 10-Minuten-Timer der Anmeldung (neu).
	 */
	public void startTimer()
	{
		// Stopping first interrupts and drops any earlier timer, so a restart counts from the
		// beginning and the field refers to only the new thread.
		stopTimer();
		timer = new TimerThread();
		// A daemon thread does not keep the JVM alive after the windows are closed.
		timer.setDaemon(true);
		timer.start();
	}

	public void stopTimer()
	{
		if (timer != null)
		{
			// interrupt only asks the thread to stop, and how it reacts is up to TimerThread; the
			// reference is dropped at once.
			timer.interrupt();
			timer = null;
		}
	}

	private static void onEDT(Runnable r)
	{
		// On the event thread r runs right away; from any other thread it is queued, so the
		// listeners always run on the event thread.
		if (EventQueue.isDispatchThread())
		{
			r.run();
		} else
		{
			EventQueue.invokeLater(r);
		}
	}
}
