package de.welverio.uploadclient.gui.threads;

import de.welverio.gtdstools.enu.AntwortValues;
import de.welverio.gtdstools.upload.enu.WSProperties;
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
 * Klasse für die OTP Prüfung als Thread.
 * 
 *
 */
public class OTPThread extends SwingWorker<AntwortValues, GUIThread> {

	/**
	 * Thread für die Ausgabe von Informationen in der GUI, da diese nicht in der Anmeldung
	 * erfolgen kann.
	 */
	private GUIThread guiThread;

	/**
	 * Login des Benutzers.
	 */
	private String login;

	/**
	 * OTP Code des Benutzers.
	 */
	private String otpCode;

	/**
	 * Initialisiert die Attribute des Konstruktors.
	 * 
	 * @param guiThread Thread für die Ausgabe von Informationen in der GUI, da diese nicht in der
	 *            Anmeldung erfolgen kann.
	 * @param login
	 * @param otpCode
	 */
	public OTPThread(GUIThread guiThread, String login, String otpCode) {
		super();
		this.guiThread = guiThread;
		this.login = login;
		this.otpCode = otpCode;
	}

	/**
	 * Überschreibt die Methode doInBackground von SwingWorker und führt die OTP Anmeldung aus.
	 */
	@Override
	protected AntwortValues doInBackground() {
		CloseableHttpClient httpClient = null;
		try {
			httpClient = MUCApp.getAppInstance().isLinOTP() ? SSLClientLinOTP
					.getInstance().getHttpClient() : SSLClient.getInstance().getHttpClient();
			HttpContext context = MUCApp.getAppInstance().isLinOTP() ? SSLClientLinOTP.getInstance()
					.getContext() : SSLClient.getInstance().getContext();
			// The result of otpLogin is not used; success is signalled only by the absence of an
			// exception.
			WSClient.getInstance()
					.otpLogin(
							login,
							otpCode,
							httpClient,
							context,
							MUCApp.getAppInstance().getAppProperties()
									.getProperty(WSProperties.upload_url.toString()));
			return AntwortValues.OK;
		} catch (WSException e) {
			e.printStackTrace();
			// A WSException carries its own answer value, and every other failure maps to ERROR,
			// so this method never throws.
			return e.getAntwortValues() != null ? e.getAntwortValues() : AntwortValues.ERROR;
		} catch (Exception anyException) {
			anyException.printStackTrace();
			return AntwortValues.ERROR;
		} finally {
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
			// The answer value is passed as the enum name here, while the login and version
			// workers pass getMessage().
			guiThread.setAntwortValues(get().name());
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
		// This is set even if get() fails, so the polling GUIThread always ends, and it comes
		// after setAntwortValues so that the answer value is stored first.
		guiThread.setMessage("done");
	}

}
