/*
 * Shows the current user's Meldung records in a single-selection table, with a status label below
 * it, and keeps that list in step with application events. The panel registers with the MUCApp
 * instance for login-timer and Meldung-change notifications. A login reloads the list from the web
 * service, an expiry empties it, and add or remove events edit it in place. The panel and its
 * table model share one ArrayList, so each change to it is followed by rebuild() to repaint the
 * table. Selecting a row stores that Meldung as the application's selected one and announces it.
 */
package de.welverio.uploadclient.gui;

import de.welverio.gtdstools.upload.enu.WSProperties;
import de.welverio.gtdstools.upload.pojo.Benutzer;
import de.welverio.gtdstools.upload.pojo.Meldung;
import de.welverio.uploadclient.MUCApp;
import de.welverio.uploadclient.gui.listeners.AnmeldungTimerListener;
import de.welverio.uploadclient.gui.listeners.MeldungenChangedListener;
import de.welverio.uploadclient.net.WSClient;
import de.welverio.uploadclient.security.SSLClient;
import de.welverio.uploadclient.security.SSLClientLinOTP;

import java.awt.BorderLayout;
import java.awt.Color;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.EventObject;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.protocol.HttpContext;

public class UploadPanel extends JPanel implements AnmeldungTimerListener, MeldungenChangedListener {
	private JTable table;
	/**
	 * Same list object the table model reads; setMeldungenListe replaces only this field, so the
	 * model keeps reading the earlier list unless setmList is also called.
	 */
	private ArrayList<Meldung> meldungenListe;
	private MeldungTableModel tableModel;
	private ListSelectionListener listSelectionListener;
	private InfoLabel infoLabel;

	public UploadPanel() {
		MUCApp.getAppInstance().addAnmeldungListener(this);
		MUCApp.getAppInstance().addMeldungChangedListener(this);
		meldungenListe = new ArrayList<Meldung>();
		// The model gets this very list, so clearing or adding to meldungenListe changes what the
		// table shows once rebuild() fires.
		tableModel = new MeldungTableModel(meldungenListe);
		table = new JTable(tableModel);
		table.getTableHeader().setReorderingAllowed(false);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getSelectionModel().addListSelectionListener(getListSelectionListener());
		setLayout(new BorderLayout(0, 0));
		JScrollPane sp = new JScrollPane(table);
		add(sp, BorderLayout.CENTER);
		infoLabel = new InfoLabel();
		infoLabel.setBackground(new Color(getBackground().getRGB()));
		add(infoLabel, BorderLayout.SOUTH);
	}

	/**
	 * Read-only view over a list of Meldung with five fixed columns; it never changes the list
	 * itself.
	 */
	public class MeldungTableModel extends AbstractTableModel {

		private ArrayList<Meldung> mList;
		private String[] headers = { "Datei", //$NON-NLS-1$
				"Datum/Zeit", //$NON-NLS-1$
				"Status", //$NON-NLS-1$
				"Benutzer", //$NON-NLS-1$
				"Schema" //$NON-NLS-1$
		};
		/**
		 * Formats column 1 as two-digit day, month, four-digit year and 24-hour time with seconds.
		 */
		private DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss"); //$NON-NLS-1$

		public MeldungTableModel(ArrayList<Meldung> mList) {
			this.mList = mList;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see javax.swing.table.TableModel#getRowCount()
		 */
		public int getRowCount() {
			return mList.size();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see javax.swing.table.TableModel#getColumnCount()
		 */
		public int getColumnCount() {
			return headers.length;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see javax.swing.table.AbstractTableModel#getColumnName(int)
		 */
		public String getColumnName(int c) {
			return headers[c];
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see javax.swing.table.TableModel#getValueAt(int, int)
		 */
		public Object getValueAt(int rowIndex, int columnIndex) {
			// Column indexes follow the headers array: name, first time, status, Benutzer login,
			// schema; any other index yields null. Column 3 requires every Meldung to carry a
			// non-null Benutzer.
			switch (columnIndex) {
			case 0:
				return mList.get(rowIndex).getName();
			case 1:
				return dateFormat.format(mList.get(rowIndex).getErsttime());
			case 2:
				return mList.get(rowIndex).getStatus();
			case 3:
				return mList.get(rowIndex).getBenutzer().getLogin();
			case 4:
				return mList.get(rowIndex).getSchema();

			default:
				return null;
			}
		}

		public ArrayList<Meldung> getmList() {
			return mList;
		}

		public void setmList(ArrayList<Meldung> mList) {
			this.mList = mList;
		}
	}

	/**
	 * 
	 * @throws IOException
	 */
	public void loadMeldungen() throws IOException {
		// Cleared first, so after any failure below the table shows no rows rather than the
		// previous ones.
		meldungenListe.clear();
		Benutzer benutzer = MUCApp.getAppInstance().getBenutzer();
		try {
			// Client and context both come from SSLClientLinOTP when the app is in LinOTP mode,
			// otherwise from SSLClient; the flag is read once for each.
			CloseableHttpClient httpClient = MUCApp.getAppInstance().isLinOTP()
					? SSLClientLinOTP.getInstance().getHttpClient()
					: SSLClient.getInstance().getHttpClient();
			HttpContext context = MUCApp.getAppInstance().isLinOTP() ? SSLClientLinOTP.getInstance().getContext()
					: SSLClient.getInstance().getContext();
			try {
				ArrayList<Meldung> nList = WSClient.getInstance().loadMeldungen(benutzer.getLogin(),
						benutzer.getPasswort(), httpClient, context,
						MUCApp.getAppInstance().getAppProperties().getProperty(WSProperties.upload_url.toString()));
				// A null result leaves the list empty.
				if (nList != null)
					meldungenListe.addAll(nList);
			} finally {
				// The client is closed after every load, even when the call throws; errors from
				// close are ignored.
				try {
					httpClient.close();
				} catch (Exception ex) {
				}
			}
		} catch (Exception e) {
			// Failures are only printed; execution still reaches rebuild().
			e.printStackTrace();
		}
		ArrayList<Meldung> nList = null;
		// Runs whether loading succeeded or not, so the table matches the cleared or refilled
		// list.
		rebuild();
	}

	/**
	 * Tells the table the whole model changed; needed after any direct edit of meldungenListe.
	 */
	public void rebuild() {
		tableModel.fireTableDataChanged();
	}

	public JTable getTable() {
		return table;
	}

	public void setTable(JTable table) {
		this.table = table;
	}

	public ArrayList<Meldung> getMeldungenListe() {
		return meldungenListe;
	}

	public void setMeldungenListe(ArrayList<Meldung> meldungenListe) {
		this.meldungenListe = meldungenListe;
	}

	/**
	 * Created on first call and then reused, so the constructor and later callers share one
	 * listener.
	 */
	public ListSelectionListener getListSelectionListener() {
		if (listSelectionListener == null) {
			listSelectionListener = new ListSelectionListener() {

				@Override
				public void valueChanged(ListSelectionEvent e) {
					// Only the final, non-adjusting event of a change is handled; keyboard
					// selection sends no other.
					if (!e.getValueIsAdjusting()) {
						Meldung meldung = null;
						// JTable's default selection model is a DefaultListSelectionModel, which
						// this cast relies on.
						DefaultListSelectionModel model = (DefaultListSelectionModel) e.getSource();
						// Skips the event when the list is empty or the selection was cleared, as
						// clearSelection() in meldungEntfernt does.
						if (meldungenListe.size() > 0 && !model.isSelectionEmpty()) {
							// The lead index is used directly as a list index; no row sorter is
							// installed on this table, so view row and list index coincide.
							meldung = meldungenListe.get(model.getLeadSelectionIndex());
							MUCApp.getAppInstance().setSelectedMeldung(meldung);
							MUCApp.getAppInstance().fireMeldungSelected(meldung);
						}
					}
				}
			};
		}
		return listSelectionListener;
	}

	@Override
	public void abgelaufen() {
		meldungenListe.clear();
		rebuild();
	}

	@Override
	public void angemeldet() {
		try {
			loadMeldungen();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public void meldungEntfernt(EventObject event) {
		// Selection is cleared before removal so the selected index cannot point at a row that
		// shifts or disappears.
		table.clearSelection();
		// Removal matches the event source by equals().
		meldungenListe.remove(event.getSource());
		MUCApp.getAppInstance().setSelectedMeldung(null);
		infoLabel.setForeground(new Color(0, 100, 0));
		infoLabel.setText("Die Meldung wurde erfolgreich gel\u00f6scht"); //$NON-NLS-1$
		rebuild();
	}

	@Override
	public void meldungHinzugefuegt(EventObject event) {
		// New Meldungen go to the top of the table.
		meldungenListe.add(0, (Meldung) event.getSource());
		rebuild();
	}

	@Override
	public void meldungSelected(EventObject event) {
	}

	public InfoLabel getInfoLabel() {
		return infoLabel;
	}
}
