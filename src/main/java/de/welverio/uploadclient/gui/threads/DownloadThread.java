package de.welverio.uploadclient.gui.threads;

import de.welverio.gtdstools.enu.AntwortValues;
import de.welverio.gtdstools.servertools.Services;
import de.welverio.gtdstools.upload.enu.WSProperties;
import de.welverio.uploadclient.MUCApp;
import de.welverio.uploadclient.exceptions.KSException;
import de.welverio.uploadclient.exceptions.WSException;
import de.welverio.uploadclient.net.WSClient;
import de.welverio.uploadclient.security.SSLClient;
import de.welverio.uploadclient.security.SSLClientLinOTP;

import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.swing.SwingWorker;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.protocol.HttpContext;

/**
 * Klasse für den Download als Thread.
 * 
 *
 */
public class DownloadThread extends SwingWorker<String, GUIThread> {

	/**
	 * Thread für die Ausgabe von Informationen in der GUI, da diese nicht in der Anmeldung
	 * erfolgen kann.
	 */
	private GUIThread guiThread;

	/**
	 * Pfad des Programms auf dem lokalen Datenträger des Benutzers.
	 */
	private String path;

	/**
	 * Initialisiert die Attribute des Konstruktors.
	 * 
	 * @param guiThread Thread für die Ausgabe von Informationen in der GUI, da diese nicht in der
	 *            Anmeldung erfolgen kann.
	 * @param path Pfad des Programms auf dem lokalen Datenträger des Benutzers.
	 */
	public DownloadThread(GUIThread guiThread, String path) {
		super();
		this.guiThread = guiThread;
		this.path = path;
	}

	/* (non-Javadoc)
	 * 
	 * @see javax.swing.SwingWorker#doInBackground() */
	@Override
	protected String doInBackground() throws ClientProtocolException, IOException, WSException,
			KeyManagementException, NoSuchAlgorithmException, KeyStoreException,
			UnrecoverableKeyException, CertificateException, KSException {
		CloseableHttpClient httpClient = MUCApp.getAppInstance().isLinOTP() ? SSLClientLinOTP
				.getInstance().getHttpClient() : SSLClient.getInstance().getHttpClient();
		HttpContext context = MUCApp.getAppInstance().isLinOTP() ? SSLClientLinOTP.getInstance()
				.getContext() : SSLClient.getInstance().getContext();
		byte[] app = null;
		try {
			// Any exception here propagates out of doInBackground and is handled in done() as
			// DOWNLOAD_ERROR.
			app = WSClient.getInstance().getSoftware(httpClient, context, MUCApp.getAppInstance()
					.getAppProperties().getProperty(WSProperties.upload_url.toString()), MUCApp
					.getAppInstance().getAppProperties().getProperty(WSProperties.client_type.toString()));

			// The path is passed through pfadKorrigieren before the fixed name MUC.jar is appended,
			// and an existing file of that name is overwritten.
			FileOutputStream fos = new FileOutputStream(Services.pfadKorrigieren(path) + "MUC.jar");
			try {
				fos.write(app);
				fos.flush();
			} finally {
				fos.close();
			}
		} finally {
			try {
				httpClient.close();
			} catch (Exception e) {
			}
		}

		// The returned name becomes the GUIThread message and ends its polling loop.
		return AntwortValues.DOWNLOAD_DONE.name();
	}

	/* (non-Javadoc)
	 * 
	 * @see javax.swing.SwingWorker#done() */
	@Override
	protected void done() {
		// Both branches set a message, so the GUIThread polling loop ends whether the download
		// succeeded or failed.
		try {
			guiThread.setMessage(get());
			guiThread.setAntwortValues(AntwortValues.DOWNLOAD_DONE.name());
		} catch (Exception e) {
			e.printStackTrace();
			// On failure, message and answer value both carry DOWNLOAD_ERROR, one through toString
			// and one through name.
			guiThread.setMessage(AntwortValues.DOWNLOAD_ERROR.toString());
			guiThread.setAntwortValues(AntwortValues.DOWNLOAD_ERROR.name());
		}

	}
}
