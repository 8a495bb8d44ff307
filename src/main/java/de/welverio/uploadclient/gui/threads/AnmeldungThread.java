package de.welverio.uploadclient.gui.threads;

import de.welverio.gtdstools.enu.AntwortValues;
import de.welverio.gtdstools.upload.enu.WSProperties;
import de.welverio.gtdstools.upload.pojo.Benutzer;
import de.welverio.uploadclient.MUCApp;
import de.welverio.uploadclient.exceptions.WSException;
import de.welverio.uploadclient.net.WSClient;
import de.welverio.uploadclient.security.SSLClient;
import de.welverio.uploadclient.security.SSLClientLinOTP;

import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.protocol.HttpContext;

/**
 * Klasse für die Anmeldung als Thread.
 * 
 *
 */
public class AnmeldungThread extends SwingWorker<AntwortValues, GUIThread> {

	/**
	 * Thread für die Ausgabe von Informationen in der GUI, da diese nicht in der Anmeldung
	 * erfolgen kann.
	 */
	private GUIThread guiThread;
	/**
	 * Login oder Mitgliedsnummer des Benutzers.
	 */
	private String login;
	/**
	 * Passwort des Benutzers.
	 */
	private String passwort;

	/**
	 * Initialisiert die Parameter des Konstruktors.
	 * 
	 * @param guiThread Thread für die Ausgabe von Informationen in der GUI.
	 * @param login Login oder Mitgliedsnummer des Benutzers.
	 * @param passwort Passwort des Benutzers.
	 */
	public AnmeldungThread(GUIThread guiThread, String login, String passwort) {
		super();
		this.guiThread = guiThread;
		this.login = login;
		this.passwort = passwort;
	}

	/**
	 * Überschreibt die Methode doInBackground von SwingWorker und führt die Anmeldung aus.
	 */
	@Override
	protected AntwortValues doInBackground() {
		Benutzer benutzer = null;
		CloseableHttpClient httpClient = null;
		try {
			// Client and context must come from the same client family, so both lookups read the
			// same LinOTP flag.
			httpClient = MUCApp.getAppInstance().isLinOTP() ? SSLClientLinOTP
					.getInstance().getHttpClient() : SSLClient.getInstance().getHttpClient();
			HttpContext context = MUCApp.getAppInstance().isLinOTP() ? SSLClientLinOTP
					.getInstance().getContext() : SSLClient.getInstance().getContext();
			
			benutzer = WSClient.getInstance().anmeldung(login, passwort,
					httpClient, context, MUCApp.getAppInstance().getAppProperties()
							.getProperty(WSProperties.upload_url.toString()));
			// The user is stored only after anmeldung returns; on any exception the previously
			// stored user stays unchanged.
			MUCApp.getAppInstance().setBenutzer(benutzer);
			
			return AntwortValues.OK;
			
		} catch (WSException e) {
			e.printStackTrace();
			// A WSException carries its own answer value, and every other failure maps to ERROR,
			// so this method never throws.
			return e.getAntwortValues();
		} catch (Exception anyException) {
			anyException.printStackTrace();
			return AntwortValues.ERROR;
		} finally {
			// Close failures are ignored so that a completed login still reports OK.
			if (httpClient != null) {
				try {
					httpClient.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Überschreibt die Methode done von SwingWorker und übergibt dem guiThread die Antwortwerte.
	 */
	@Override
	protected void done() {
		try {
			// The answer value is stored before the message, because a non-null message ends the
			// GUIThread polling loop, which then reads the answer value.
			guiThread.setAntwortValues(get().getMessage());
			guiThread.setMessage("done");
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
	}

}
