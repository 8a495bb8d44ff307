package de.welverio.uploadclient.gui.threads;

import de.welverio.gtdstools.enu.AntwortValues;
import de.welverio.gtdstools.upload.enu.WSProperties;
import de.welverio.uploadclient.MUCApp;
import de.welverio.uploadclient.net.WSClient;
import de.welverio.uploadclient.security.SSLClient;
import de.welverio.uploadclient.security.SSLClientLinOTP;

import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.protocol.HttpContext;

/**
 * Klasse für die Versionsprüfung als Thread.
 * 
 *
 */
public class CheckVersionThread extends SwingWorker<AntwortValues, GUIThread> {

	/**
	 * Thread für die Ausgabe von Informationen in der GUI, da diese nicht in der Anmeldung
	 * erfolgen kann.
	 */
	private GUIThread guiThread;

	/**
	 * Initialisiert die Attribute des Konstruktors.
	 * 
	 * @param guiThread Thread für die Ausgabe von Informationen in der GUI, da diese nicht in der
	 *            Anmeldung erfolgen kann.
	 */
	public CheckVersionThread(GUIThread guiThread) {
		super();
		this.guiThread = guiThread;
	}

	/* (non-Javadoc)
	 * 
	 * @see javax.swing.SwingWorker#doInBackground() */
	@Override
	protected AntwortValues doInBackground() throws Exception {
		// Server URL, client version and client type all come from the application properties.
		String serverURL = MUCApp.getAppInstance().getAppProperties()
				.getProperty(WSProperties.upload_url.toString());
		// Client and context are chosen by the same LinOTP flag so that they belong together.
		CloseableHttpClient httpClient = MUCApp.getAppInstance().isLinOTP() ? SSLClientLinOTP
				.getInstance().getHttpClient() : SSLClient.getInstance().getHttpClient();
		HttpContext context = MUCApp.getAppInstance().isLinOTP() ? SSLClientLinOTP.getInstance()
				.getContext() : SSLClient.getInstance().getContext();

		// Exceptions are not caught here; they reach done() as an ExecutionException.
		boolean isValidVersion;
		try {
			isValidVersion = WSClient.getInstance().checkVersion(httpClient, context, serverURL,
					MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.version.toString()), MUCApp
							.getAppInstance().getAppProperties()
							.getProperty(WSProperties.client_type.toString()));
		} finally {
			try {
				httpClient.close();
			} catch (Exception e) {
			}
		}
		// A false result from checkVersion maps to VERSION_ERROR_NOT_VALIDE.
		if (isValidVersion) {
			return AntwortValues.OK;
		} else {
			return AntwortValues.VERSION_ERROR_NOT_VALIDE;
		}
	}

	/* (non-Javadoc)
	 * 
	 * @see javax.swing.SwingWorker#done() */
	@Override
	protected void done() {
		try {
			guiThread.setAntwortValues(get().getMessage());
		} catch (InterruptedException | ExecutionException e) {
			// On failure the exception message becomes the answer value, so the GUI still receives
			// a result.
			guiThread.setAntwortValues(e.getMessage());
			e.printStackTrace();
		}
		// This is set outside the try so the polling GUIThread ends on success and on failure, and
		// it comes after the answer value is stored.
		guiThread.setMessage("done");
	}

}
