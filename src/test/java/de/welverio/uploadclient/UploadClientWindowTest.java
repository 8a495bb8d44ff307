/*
 * Drives the Swing client against a MucWebService started on a free port, with startStandIn
 * pointing the shared app properties at it. Component steps run on the event thread through onEdt,
 * and the client's own SwingWorker jobs (UploadThread, OTPThread) report back through a
 * GUIThreadResult, whose afterDone stores the answer and releases a latch the test thread waits
 * on. collect walks the component tree, and find, button and label pick a match from it by
 * position, text or tooltip. The live properties object is changed and never restored, so each
 * test sets linotp itself.
 */
package de.welverio.uploadclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.welverio.gtdstools.otp.OTPToken;
import de.welverio.gtdstools.upload.enu.WSProperties;
import de.welverio.stubs.muc.MucWebService;
import de.welverio.uploadclient.gui.AppFrame;
import de.welverio.uploadclient.gui.AppPanel;
import de.welverio.uploadclient.gui.dialogs.KeyStorePassDialog;
import de.welverio.uploadclient.gui.threads.GUIThread;
import de.welverio.uploadclient.gui.threads.OTPThread;
import de.welverio.uploadclient.gui.threads.UploadThread;
import de.welverio.uploadclient.net.WSClient;
import de.welverio.uploadclient.security.SSLClientLinOTP;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Window jobs of the upload client against the MUC stand-in started here: KeyStore dialog, login,
 * upload, list, logout, delete (driven through the window's own components), and the OTP check of OTPDialog.
 */
public class UploadClientWindowTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static MucWebService ws;
	/**
	 * The live properties object, not a copy, so changes here reach the client directly and
	 * outlast this class.
	 */
	private static Properties app;

	@BeforeClass
	public static void startStandIn() throws Exception {
		Properties p = MucWebService.settings("stubs/muc/muc-stub.properties");
		p.setProperty("port", "0");
		p.setProperty("datadir", tmp.newFolder("muc-stub").getPath());
		ws = new MucWebService(p).start();
		app = MUCApp.getAppInstance().getAppProperties();
		app.setProperty(WSProperties.upload_url.toString(), ws.getUrl());
		app.setProperty(WSProperties.validshema.toString(), "ADT_GEKID_v2.2.1");
	}

	@AfterClass
	public static void stopStandIn() {
		ws.stop();
	}

	@Test
	public void keyStoreLoginUploadListLogout() throws Exception {
		// Without a display, creating a dialog or frame throws HeadlessException, so the test is
		// skipped instead.
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		// Set here and not in startStandIn because otpCheck sets the same shared property to true
		// and the test order is not fixed.
		app.setProperty(WSProperties.linotp.toString(), "false");

		// keystore dialog: wrong password, then the right one
		final KeyStorePassDialog d = onEdt(new Callable<KeyStorePassDialog>() {
			public KeyStorePassDialog call() {
				return new KeyStorePassDialog();
			}
		});
		// Index 0 is the first text field in depth-first component order.
		final JTextField ksFile = find(d, JTextField.class, 0);
		final JPasswordField ksPass = find(d, JPasswordField.class, 0);
		final AbstractButton ok = button(d, "ok");
		onEdt(new Callable<Object>() {
			public Object call() {
				ksFile.setText(new File(ws.getDataDir(), "client.jceks").getPath());
				ksPass.setText("falsch");
				ok.doClick();
				return null;
			}
		});
		// After the wrong password the dialog stays open and shows the error text as a label.
		assertNotNull(label(d, "Das Passwort ist falsch"));
		onEdt(new Callable<Object>() {
			public Object call() {
				ksPass.setText("muc-ks");
				ok.doClick();
				return null;
			}
		});
		// Not displayable means the dialog was disposed, which happens only once the keystore
		// opened.
		assertFalse(d.isDisplayable());

		// main window: login
		final AppFrame frame = onEdt(new Callable<AppFrame>() {
			public AppFrame call() throws Exception {
				return new AppFrame();
			}
		});
		final AppPanel panel = frame.getAppPanel();
		login(panel, "geheim");
		final JTable table = panel.getUploadPanel().getTable();

		// upload as the toolbar starts it after schema choice, checksum check and validation
		File paket = new File("src/test/resources/muc/paket_ok.xml");
		// The GUIThreadResult must exist before UploadThread starts, because its constructor
		// already starts the listening worker.
		GUIThreadResult upload = new GUIThreadResult();
		new UploadThread(upload.gui, paket).execute();
		assertEquals("UPLOAD_DONE", upload.await());
		// Column 0 holds the file name without its .xml extension.
		assertEquals("paket_ok", onEdt(new Callable<Object>() {
			public Object call() {
				return table.getValueAt(0, 0);
			}
		}));

		// log out: back to the login panel, empty table
		onEdt(new Callable<Object>() {
			public Object call() {
				button(panel, "abmelden").doClick();
				return null;
			}
		});
		// After logout the upload panel is detached from its parent, which is the sign that the
		// login panel is back.
		assertNull(onEdt(new Callable<Object>() {
			public Object call() {
				return panel.getUploadPanel().getParent();
			}
		}));
		// Read off the event thread, after the click above has been fully handled.
		assertEquals(0, table.getRowCount());

		// log in again: the list comes from the server
		login(panel, "geheim");
		// Columns 0, 2, 3 and 4 hold name, status, owner and schema; a count of 1 shows the list
		// was loaded fresh from the server and not kept from before logout.
		assertEquals("1 paket_ok neu MUSTER ADT_GEKID_v2.2.1", onEdt(new Callable<Object>() {
			public Object call() {
				return table.getRowCount() + " " + table.getValueAt(0, 0) + " " + table.getValueAt(0, 2) + " "
						+ table.getValueAt(0, 3) + " " + table.getValueAt(0, 4);
			}
		}));

		// a second package: click its row, arrow down to paket_ok (keys send no adjusting events), delete
		File zwei = tmp.newFile("paket_zwei.xml");
		// Replacing M-1 with M-2 changes the checksum, so the server takes it as a new package.
		Files.write(zwei.toPath(), new String(Files.readAllBytes(paket.toPath()), "UTF-8").replace("M-1", "M-2").getBytes("UTF-8"));
		GUIThreadResult upload2 = new GUIThreadResult();
		new UploadThread(upload2.gui, zwei).execute();
		assertEquals("UPLOAD_DONE", upload2.await());
		// Queued with invokeLater rather than run through onEdt, so the test thread is free to
		// find and answer the question dialog the delete click opens.
		EventQueue.invokeLater(() -> {
			table.getSelectionModel().setValueIsAdjusting(true);
			table.changeSelection(0, 0, false, false);
			table.getSelectionModel().setValueIsAdjusting(false);
			// Runs the same table action as the down-arrow key, moving the selection from row 0 to
			// row 1.
			table.getActionMap().get("selectNextRow").actionPerformed(new ActionEvent(table, 0, ""));
			button(panel, "Meldepaket l\u00f6schen").doClick();
		});
		final List<JOptionPane> frage = new ArrayList<JOptionPane>();
		// Polls every showing window for up to 300 × 100 ms = 30 s; if no JOptionPane turns up,
		// frage.get(0) below throws.
		for (int i = 0; i < 300 && frage.isEmpty(); i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows()) {
				if (w.isShowing()) {
					collect(w, JOptionPane.class, frage);
				}
			}
		}
		onEdt(() -> {
			// Setting the value is what closes a JOptionPane's dialog, just as clicking its Yes
			// button would.
			frage.get(0).setValue(JOptionPane.YES_OPTION);
			return null;
		});
		// Only paket_zwei is left, which shows the arrow key had moved the selection onto paket_ok
		// before the delete.
		assertEquals("1 paket_zwei", onEdt(() -> table.getRowCount() + " " + table.getValueAt(0, 0)));
		onEdt(new Callable<Object>() {
			public Object call() {
				MUCApp.getAppInstance().stopTimer();
				frame.dispose();
				return null;
			}
		});
	}

	@Test
	public void otpCheck() throws Exception {
		app.setProperty(WSProperties.linotp.toString(), "true");
		// Logs MUSTER in through the LinOTP-mode HTTP client first, because the OTP check below
		// follows that login.
		WSClient.getInstance().anmeldung("MUSTER", "geheim", SSLClientLinOTP.getInstance().getHttpClient(),
				SSLClientLinOTP.getInstance().getContext(), ws.getUrl());

		// A fixed code that the current secret almost never produces, so the server answers
		// OTP_ERROR.
		assertEquals("OTP_ERROR", otp("MUSTER", "000000"));
		// The code for the current time step; %06d keeps leading zeros, so 42 becomes "000042".
		assertEquals("OK", otp("MUSTER", String.format("%06d", OTPToken.getOtpCode("JBSWY3DPEHPK3PXP".toCharArray()))));

		// no server: the dialog gets an answer instead of waiting for ever
		String url = app.getProperty(WSProperties.upload_url.toString());
		try {
			// Port 1 on the local host is expected to have nothing listening, so the request fails
			// and OTPThread must report ERROR within await's 30 s.
			app.setProperty(WSProperties.upload_url.toString(), "http://127.0.0.1:1/");
			assertEquals("ERROR", otp("MUSTER", "123456"));
		} finally {
			// Restored in finally so a failed assertion does not leave later tests pointing at the
			// dead address.
			app.setProperty(WSProperties.upload_url.toString(), url);
		}
	}

	private static String otp(String login, String code) throws Exception {
		GUIThreadResult r = new GUIThreadResult();
		new OTPThread(r.gui, login, code).execute();
		return r.await();
	}

	/** A GUIThread whose afterDone hands over the answer value. */
	private static class GUIThreadResult {
		/**
		 * Released once by afterDone; await blocks on it.
		 */
		final CountDownLatch done = new CountDownLatch(1);
		/**
		 * Written in afterDone and read by the test thread after the latch opens.
		 */
		volatile String antwort;
		/**
		 * The label and the empty text only fill the constructor; afterDone is the only part the
		 * tests read.
		 */
		final GUIThread gui = new GUIThread(new JLabel(), "") {
			@Override
			public void afterDone(String message, String antwortValues) {
				antwort = antwortValues;
				done.countDown();
			}
		};

		GUIThreadResult() {
			// Starts the listening worker as soon as the object exists, before any caller hands
			// gui to UploadThread or OTPThread.
			gui.execute();
		}

		String await() throws InterruptedException {
			// Fails with "no answer" after 30 s instead of letting the test hang.
			assertTrue("no answer", done.await(30, TimeUnit.SECONDS));
			return antwort;
		}
	}

	private static void login(final AppPanel panel, final String passwort) throws Exception {
		onEdt(new Callable<Object>() {
			public Object call() {
				// The login field is filled through its getter and the password field by position,
				// both on the event thread.
				panel.getAnmeldungPanel().getLoginTf().setText("muster");
				find(panel.getAnmeldungPanel(), JPasswordField.class, 0).setText(passwort);
				button(panel.getAnmeldungPanel(), "Anmelden").doClick();
				return null;
			}
		});
		// Polls for up to 30 s until the upload panel is attached, which the client does only
		// after a successful login.
		for (int i = 0; i < 300 && panel.getUploadPanel().getParent() == null; i++) {
			Thread.sleep(100);
		}
		assertNotNull("login did not show the package table", panel.getUploadPanel().getParent());
	}

	/**
	 * The FutureTask runs on the event thread; get returns its value or rethrows its exception
	 * wrapped in ExecutionException; called from the event thread itself, invokeAndWait throws an
	 * Error.
	 */
	private static <T> T onEdt(Callable<T> c) throws Exception {
		FutureTask<T> t = new FutureTask<T>(c);
		EventQueue.invokeAndWait(t);
		return t.get();
	}

	/**
	 * Gathers every match depth-first and returns the one at index, throwing
	 * IndexOutOfBoundsException when there are fewer.
	 */
	private static <T> T find(Container c, Class<T> type, int index) {
		List<T> all = new ArrayList<T>();
		collect(c, type, all);
		return all.get(index);
	}

	/**
	 * Visits children before their descendants and descends into every Container, which includes
	 * every Swing component, so nested panels and toolbars are searched too.
	 */
	private static <T> void collect(Container c, Class<T> type, List<T> all) {
		for (Component k : c.getComponents()) {
			if (type.isInstance(k)) {
				all.add(type.cast(k));
			}
			if (k instanceof Container) {
				collect((Container) k, type, all);
			}
		}
	}

	/**
	 * Returns the first button whose text or tooltip equals the given text, or null, so a missing
	 * button shows up as a NullPointerException at the caller.
	 */
	private static AbstractButton button(Container c, String text) {
		List<AbstractButton> all = new ArrayList<AbstractButton>();
		collect(c, AbstractButton.class, all);
		for (AbstractButton b : all) {
			if (text.equals(b.getText()) || text.equals(b.getToolTipText())) {
				return b;
			}
		}
		return null;
	}

	/**
	 * Exact match on the label text; null when no label has it.
	 */
	private static JLabel label(Container c, String text) {
		List<JLabel> all = new ArrayList<JLabel>();
		collect(c, JLabel.class, all);
		for (JLabel l : all) {
			if (text.equals(l.getText())) {
				return l;
			}
		}
		return null;
	}
}
