package de.welverio.uploadclient.gui.threads;

import de.welverio.gtdstools.enu.AntwortValues;
import de.welverio.gtdstools.upload.enu.WSProperties;
import de.welverio.gtdstools.upload.pojo.Benutzer;
import de.welverio.gtdstools.upload.pojo.Meldung;
import de.welverio.uploadclient.MUCApp;
import de.welverio.uploadclient.net.WSClient;
import de.welverio.uploadclient.security.SSLClient;
import de.welverio.uploadclient.security.SSLClientLinOTP;

import java.io.ByteArrayInputStream;
import java.io.File;

import javax.swing.SwingWorker;

import org.apache.commons.io.FilenameUtils;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.protocol.HttpContext;

/**
 * Klasse für den Upload als Thread.
 * 
 *
 */
public class UploadThread extends SwingWorker<Meldung, GUIThread> {

	/**
	 * Thread für die Ausgabe von Informationen in der GUI, da diese nicht in der Anmeldung
	 * erfolgen kann.
	 */
	private GUIThread guiThread;
	private File xmlMeldepaket;

	/**
	 * The key is kept as a field so that done() can close it after the upload.
	 */
	private ByteArrayInputStream publicKey;

	/**
	 * Initialisiert die Attribute des Konstruktors.
	 * 
	 * @param guiThread Thread für die Ausgabe von Informationen in der GUI, da diese nicht in der
	 *            Anmeldung erfolgen kann.
	 * @param xmlMeldepaket Hochzuladendes XML Meldepaket.
	 */
	public UploadThread(GUIThread guiThread, File xmlMeldepaket) {
		super();
		this.guiThread = guiThread;
		this.xmlMeldepaket = xmlMeldepaket;
	}

	/* (non-Javadoc)
	 * 
	 * @see javax.swing.SwingWorker#doInBackground() */
	@Override
	protected Meldung doInBackground() throws Exception {
		// LoginDaten
		Benutzer benutzer = MUCApp.getAppInstance().getBenutzer();
		CloseableHttpClient httpClient = MUCApp.getAppInstance().isLinOTP() ? SSLClientLinOTP
				.getInstance().getHttpClient() : SSLClient.getInstance().getHttpClient();
		
		HttpContext context = MUCApp
		.getAppInstance().isLinOTP() ? SSLClientLinOTP
				.getInstance().getContext() : SSLClient.getInstance().getContext();

		try {
			// The PGP public key is fetched from the server before every upload.
			byte[] buff = WSClient.getInstance().getPGPPublicKey(httpClient, context,
					MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.upload_url.toString()));

			publicKey = new ByteArrayInputStream(buff);
			// The credentials come from the user stored at login, so getBenutzer must not return null
			// here; the file name without its extension is passed as a further argument.
			return WSClient.getInstance().uploadMeldung(
					benutzer.getLogin(),
					benutzer.getPasswort(),
					httpClient,
					context,
					xmlMeldepaket,
					publicKey,
					MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.upload_url.toString()),
					FilenameUtils.removeExtension(xmlMeldepaket.getName()),
					MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.validshema.toString()));
		} finally {
			try {
				httpClient.close();
			} catch (Exception e) {
			}
		}

	}

	/* (non-Javadoc)
	 * 
	 * @see javax.swing.SwingWorker#done() */
	@Override
	protected void done() {
		try {
			// Closing a ByteArrayInputStream has no effect, and a null key left by an early
			// failure is caught and ignored.
			publicKey.close();
		} catch (Exception e2) {
		}
		try {
			// Listeners are notified only on success; on failure the exception message becomes the
			// GUIThread message and no answer value is set.
			MUCApp.getAppInstance().fireMeldungHinzugefuegt(get());
			guiThread.setMessage(AntwortValues.OK.toString());
			guiThread.setAntwortValues(AntwortValues.UPLOAD_DONE.name());
		} catch (Exception e) {
			guiThread.setMessage(e.getMessage());
		}

	}
}
