/*
 * Builds one Wicket page that exercises the library's components side by side, with each section
 * keeping its shown value in a page field read through PropertyModel. The constructor wires a
 * yes/no modal, a sortable single-selection table of Metastase rows, date and list widgets, a
 * field-by-field comparison of an import Metastase against a GTDS one, and three forms that call
 * suche, pojoFunktionen and lovSuche on submit. Before the comparison is built, the constructor
 * binds the session and stores the compare event dispatcher and a database-operations object over
 * BeispielDatenbank in it. Compare-control events come back through VergleichListener into
 * vergleichGeaendert, which updates the rows and repaints the comparison container.
 */
package de.welverio.example.wicket;

import de.welverio.gtdstools.beans.DatumEditableLabel;
import de.welverio.gtdstools.beans.DatumTextFeld;
import de.welverio.gtdstools.beans.DiagKodierung;
import de.welverio.gtdstools.beans.DropDownSelector;
import de.welverio.gtdstools.beans.HighliteListItem;
import de.welverio.gtdstools.enu.SessionAttributeNames;
import de.welverio.gtdstools.lov.Lov;
import de.welverio.gtdstools.lov.LovFactory;
import de.welverio.gtdstools.modalwindow.ConfirmationAnswer;
import de.welverio.gtdstools.modalwindow.YesNoPanel;
import de.welverio.gtdstools.pojo.FieldEnumIFace;
import de.welverio.gtdstools.pojo.Metastase;
import de.welverio.gtdstools.pojo.MetastaseFields;
import de.welverio.gtdstools.pojo.spinne.LovObject;
import de.welverio.gtdstools.pojo.spinne.RollePortaltools;
import de.welverio.gtdstools.pojo.spinne.RollePortaltoolsFields;
import de.welverio.gtdstools.servertools.LuceneSearch;
import de.welverio.gtdstools.struct.CompareControllsWicket;
import de.welverio.gtdstools.struct.CompareTableRowWicket;
import de.welverio.gtdstools.struct.Compared;
import de.welverio.gtdstools.struct.ComparedPlatform;
import de.welverio.gtdstools.wicketstuff.table.TabelleDynamischDataObjekt;
import de.welverio.gtdstools.wicketstuff.table.TabelleDynamischWicket;
import de.welverio.gtdstools.wicketstuff.table.TableEvent;
import de.welverio.matchapp.panels.CompareTableRowIDs;
import de.welverio.matchapp.panels.listeners.CompareControllEvent;
import de.welverio.matchapp.panels.listeners.CompareControllEventer;
import de.welverio.matchapp.panels.listeners.CompareControllListener;
import de.welverio.matchapp.sql.FuerAlle_DBOperations;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.wicket.Component;
import org.apache.wicket.Session;
import org.apache.wicket.ajax.AjaxEventBehavior;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.AjaxLink;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.WebMarkupContainer;
import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.form.Button;
import org.apache.wicket.markup.html.form.CheckBox;
import org.apache.wicket.markup.html.form.DropDownChoice;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.markup.html.list.ListItem;
import org.apache.wicket.markup.html.list.ListView;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.PropertyModel;
import org.apache.wicket.protocol.http.WebSession;
import org.apache.wicket.protocol.http.servlet.ServletWebRequest;
import org.apache.wicket.request.cycle.RequestCycle;

/**
 * One page with the components of the web library.
 */
public class BeispielSeite extends WebPage {

	private static final long serialVersionUID = 1L;
	/**
	 * The order matters: suche switches on the position in this list, so inserting or reordering
	 * entries changes which search runs; anything outside positions 0 to 4 falls through to the
	 * topography-by-ICD search.
	 */
	static final List<String> SUCHARTEN = Arrays.asList("OPS", "ICD-10", "Histologie", "Lokalisation", "Lokalisation (Portal)",
			"Topographie bei ICD");

	// Ja/Nein
	private final ConfirmationAnswer answer = new ConfirmationAnswer();
	/**
	 * The antwort label shows this value; it stays '-' until the modal has been closed once.
	 */
	private String antwort = "-";
	// Tabelle
	private String tabellenAuswahl = "-";
	// Datum, Linkliste
	private Object datum = "01.02.2020";
	private String datumFeldWert = "-";
	private String listenAuswahl = "-";
	// Vergleich
	private final Compared<Metastase, MetastaseFields> compared;
	/**
	 * vergleichGeaendert sets this to the last action and the changed row's value.
	 */
	private String vergleichMeldung = "-";
	// Codesuche
	private String sucheArt = "OPS";
	private String sucheText = "lymph";
	/**
	 * Kept as a Boolean object; onSubmit compares it with Boolean.TRUE, so a null here counts as
	 * false.
	 */
	private Boolean nachCode = Boolean.FALSE;
	/**
	 * Each search replaces the whole list; the ListView reads it through a PropertyModel and so
	 * picks up the new list on the next render.
	 */
	private List<String> treffer = new ArrayList<String>();
	// Pojo nach Feldnamen
	private final Metastase pojo;
	/**
	 * The same instance is the middle table row and the GTDS side of the comparison.
	 */
	private final Metastase gtdsPojo;
	private String feldName = "freitext";
	private String feldWert = "Leber";
	private List<String> pojoErgebnis = new ArrayList<String>();
	// LOV
	private String lovName = "ROLLE";
	private String lovErgebnis = "-";

	public BeispielSeite() {
		// ---------------- Ja/Nein im Modalfenster ----------------
		final ModalWindow modal = new ModalWindow("modal");
		add(modal);
		final Label antwortLabel = new Label("antwort", new PropertyModel<String>(this, "antwort"));
		add(antwortLabel.setOutputMarkupId(true));
		// Runs however the modal is closed, reads the answer object that was handed to YesNoPanel,
		// and repaints the label through Ajax, which needs the output markup id set above.
		modal.setWindowClosedCallback(new ModalWindow.WindowClosedCallback() {
			private static final long serialVersionUID = 1L;

			@Override
			public void onClose(AjaxRequestTarget target) {
				antwort = answer.isAnswer() ? "Ja" : "Nein";
				target.add(antwortLabel);
			}
		});
		add(new AjaxLink<Void>("frage") {
			private static final long serialVersionUID = 1L;

			@Override
			public void onClick(AjaxRequestTarget target) {
				// Every click sets a new panel, so each opening starts fresh, while the answer
				// object stays shared with onClose.
				modal.setContent(new YesNoPanel(modal.getContentId(), "Soll die Metastase\nuebernommen werden?", modal, answer));
				modal.show(target);
			}
		});

		// ---------------- Tabelle ----------------
		pojo = metastase(null, 3, "14.03.2024", "C34.1", "Lungenmetastase");
		pojo.setExterneMetaId("M-1");
		// gtdsPojo is created before the table rows so that one instance can be both a row and the
		// comparison's GTDS side.
		gtdsPojo = metastase("1", 7, "01.03.2024", "220", "Leber");
		ArrayList<FieldEnumIFace<?>> spalten = new ArrayList<FieldEnumIFace<?>>(Arrays.asList(MetastaseFields.lfdnr,
				MetastaseFields.datumDesAuftrete, MetastaseFields.fkLokalisationlok, MetastaseFields.freitext));
		final Label auswahlLabel = new Label("tabellenAuswahl", new PropertyModel<String>(this, "tabellenAuswahl"));
		add(auswahlLabel.setOutputMarkupId(true));
		TabelleDynamischWicket tabelle = new TabelleDynamischWicket("tabelle", spalten, TabelleDynamischWicket.AUSWAHL_MODE.EINE_ZIELE) {
			private static final long serialVersionUID = 1L;

			@Override
			public void extraColumnOperations(ListItem<Component> item) {
			}

			@Override
			public void extraRowOperations(ListItem<Component> item, TabelleDynamischDataObjekt tabelleDynamischDataObjekt) {
			}

			@Override
			public void sort(final boolean ascending, final FieldEnumIFace<?> name) {
				// Sorts a copy and sets it back as the model instead of sorting the current model
				// in place.
				ArrayList<TabelleDynamischDataObjekt> zeilen = new ArrayList<TabelleDynamischDataObjekt>(getTableModel());
				Collections.sort(zeilen, new Comparator<TabelleDynamischDataObjekt>() {
					@SuppressWarnings({ "unchecked", "rawtypes" })
					@Override
					public int compare(TabelleDynamischDataObjekt a, TabelleDynamischDataObjekt b) {
						// Each row holds one Metastase at index 0; the sort column's value is read
						// from it by name and cast to Comparable, so the values of a column must
						// be comparable with each other.
						Comparable va = (Comparable) a.getDataObjectsArray().get(0).getValueByName(name.toString());
						Comparable vb = (Comparable) b.getDataObjectsArray().get(0).getValueByName(name.toString());
						// Nulls sort before any value: ascending, the values null, 5, 2 come out
						// as null, 2, 5; descending negates the result, which puts nulls last.
						int c = va == null ? (vb == null ? 0 : -1) : (vb == null ? 1 : va.compareTo(vb));
						return ascending ? c : -c;
					}
				});
				setTableModel(zeilen);
			}

			@Override
			public void onRowClick(TableEvent tableClickEvent) {
				TabelleDynamischDataObjekt zeile = tableClickEvent.getTabelleDynamischDataObjekt();
				tabellenAuswahl = "Metastase " + zeile.getValueByFieldEnumIFace(MetastaseFields.lfdnr) + ", "
						+ zeile.getValueByFieldEnumIFace(MetastaseFields.datumDesAuftrete) + ", "
						+ zeile.getValueByFieldEnumIFace(MetastaseFields.freitext);
				// Row clicks arrive in an Ajax request, so the target is taken from the current
				// request cycle to repaint the selection label.
				RequestCycle.get().find(AjaxRequestTarget.class).add(auswahlLabel);
			}
		};
		ArrayList<TabelleDynamischDataObjekt> zeilen = new ArrayList<TabelleDynamischDataObjekt>();
		for (Metastase m : Arrays.asList(metastase("1", 2, "20.05.2023", "710", "Hirn"), gtdsPojo,
				metastase("1", 5, "02.01.2022", "402", "Knochen"))) {
			// Each row wraps exactly one Metastase with the shared column list, which is what sort
			// relies on when it reads index 0.
			TabelleDynamischDataObjekt zeile = new TabelleDynamischDataObjekt();
			zeile.setColumnsHeaderArray(spalten);
			zeile.addDataObject(m);
			zeilen.add(zeile);
		}
		tabelle.setTableModel(zeilen);
		add(tabelle);

		// ---------------- Datum, Datumsfeld, Linkliste, markierte Zeile ----------------
		add(new DatumEditableLabel("datumLabel", new PropertyModel<Object>(this, "datum")));
		final Label datumFeldLabel = new Label("datumFeldWert", new PropertyModel<String>(this, "datumFeldWert"));
		add(datumFeldLabel.setOutputMarkupId(true));
		Form<Void> datumForm = new Form<Void>("datumForm");
		add(datumForm);
		datumForm.add(new DatumTextFeld("datumFeld", datumFeldLabel) {
			private static final long serialVersionUID = 1L;

			@Override
			public void onblur() {
			}

			@Override
			public void onValue() {
				// A null date shows '-'; any other date is formatted as day.month.year, e.g.
				// 14.03.2024.
				datumFeldWert = getDate() == null ? "-" : new SimpleDateFormat("dd.MM.yyyy").format(getDate());
			}
		});
		final Label listenAuswahlLabel = new Label("listenAuswahl", new PropertyModel<String>(this, "listenAuswahl"));
		add(listenAuswahlLabel.setOutputMarkupId(true));
		add(new DropDownSelector("auswahl", "auswahlLink", "auswahlText", Arrays.asList("Patient", "Tumor", "Metastase"), listenAuswahlLabel) {
			private static final long serialVersionUID = 1L;

			@Override
			public void onclick() {
				listenAuswahl = getSelection();
			}
		});
		// setReuseItems(true) keeps the same item objects across renders, so a highlight toggled
		// on one item survives the next render of the page.
		add(new ListView<String>("markierListe", Arrays.asList("Erste Zeile", "Zweite Zeile", "Dritte Zeile")) {
			private static final long serialVersionUID = 1L;

			@Override
			protected ListItem<String> newItem(int index, IModel<String> itemModel) {
				// Items are HighliteListItem instances so that the cast in the click handler
				// holds; the markup id lets Ajax repaint a single item.
				ListItem<String> item = new HighliteListItem<String>(index, itemModel);
				item.setOutputMarkupId(true);
				return item;
			}

			@Override
			protected void populateItem(final ListItem<String> item) {
				item.add(new Label("markierText", item.getModelObject()));
				// Each click toggles the item's highlight and repaints only that item.
				item.add(new AjaxEventBehavior("click") {
					private static final long serialVersionUID = 1L;

					@Override
					protected void onEvent(AjaxRequestTarget target) {
						((HighliteListItem<String>) item).toggleHighlite();
						target.add(item);
					}
				});
			}
		}.setReuseItems(true));

		// ---------------- Vergleich Import / GTDS ----------------
		Session.get().bind();
		// The session is bound just before this, so the attributes stored here last beyond this
		// first request.
		CompareControllEventer eventer = new CompareControllEventer();
		eventer.addListener(new VergleichListener());
		WebSession.get().setAttribute(SessionAttributeNames.CompareControllEventer.toString(), eventer);
		// The database-operations object goes into the servlet container's HttpSession, not into
		// Wicket's session attributes like the dispatcher above.
		HttpServletRequest request = ((ServletWebRequest) getRequest()).getContainerRequest();
		request.getSession().setAttribute(SessionAttributeNames.FuerAlle_DBOperations.toString(),
				new FuerAlle_DBOperations(new BeispielDatenbank()));

		// pojo is passed at construction and gtdsPojo through initCompared; the ListView below
		// renders the rows that the comparison's model holds.
		compared = new Compared<Metastase, MetastaseFields>(pojo, MetastaseFields.class, MetastaseFields.freitext, "Metastase",
				ComparedPlatform.WICKET);
		compared.initCompared(gtdsPojo);
		final WebMarkupContainer vergleich = new WebMarkupContainer("vergleich");
		add(vergleich.setOutputMarkupId(true));
		vergleich.add(new Label("vergleichMeldung", new PropertyModel<String>(this, "vergleichMeldung")));
		vergleich.add(new ListView<CompareTableRowWicket<MetastaseFields>>("zeile", compared.getModel().getModel()) {
			private static final long serialVersionUID = 1L;

			@Override
			protected void populateItem(ListItem<CompareTableRowWicket<MetastaseFields>> item) {
				CompareTableRowWicket<MetastaseFields> row = item.getModelObject();
				// The header label is shown only on rows that have a header.
				item.add(new Label("kopf", row.getHeader()).setVisible(row.getHeader() != null));
				item.add(new Label("iLabel", new PropertyModel<String>(row, "i_label")));
				item.add(new Label("iWert", new PropertyModel<String>(row, "i_value")));
				item.add(new Label("vWert", new PropertyModel<String>(row, "v_value")));
				// Rows without compare controls get a hidden placeholder for each
				// CompareTableRowIDs value, so every id still has a component.
				if (row.getCompareControlls() != null) {
					item.add(row.getCompareControlls().getImpButton());
					item.add(row.getCompareControlls().getReloadButton());
					item.add(row.getCompareControlls().getDeleteButton());
				} else {
					for (CompareTableRowIDs id : CompareTableRowIDs.values()) {
						item.add(new WebMarkupContainer(id.toString()).setVisible(false));
					}
				}
			}
		}.setReuseItems(true));

		// ---------------- Codesuche ----------------
		Form<Void> sucheForm = new Form<Void>("sucheForm") {
			private static final long serialVersionUID = 1L;

			@Override
			protected void onSubmit() {
				// Runs only after the required fields have validated; a null nachCode is passed as
				// false.
				treffer = suche(sucheArt, sucheText, Boolean.TRUE.equals(nachCode));
			}
		};
		add(sucheForm);
		sucheForm.add(new DropDownChoice<String>("sucheArt", new PropertyModel<String>(this, "sucheArt"), SUCHARTEN).setRequired(true));
		sucheForm.add(new TextField<String>("sucheText", new PropertyModel<String>(this, "sucheText")).setRequired(true));
		sucheForm.add(new CheckBox("nachCode", new PropertyModel<Boolean>(this, "nachCode")));
		sucheForm.add(new Button("suchen"));
		add(new ListView<String>("treffer", new PropertyModel<List<String>>(this, "treffer")) {
			private static final long serialVersionUID = 1L;

			@Override
			protected void populateItem(ListItem<String> item) {
				item.add(new Label("trefferText", item.getModelObject()));
			}
		});

		// ---------------- Pojo nach Feldnamen ----------------
		Form<Void> pojoForm = new Form<Void>("pojoForm") {
			private static final long serialVersionUID = 1L;

			@Override
			protected void onSubmit() {
				// Every submit writes feldWert into pojo, so the import Metastase keeps the change
				// for later submits.
				pojoErgebnis = pojoFunktionen(feldName, feldWert);
			}
		};
		add(pojoForm);
		pojoForm.add(new TextField<String>("feldName", new PropertyModel<String>(this, "feldName")).setRequired(true));
		pojoForm.add(new TextField<String>("feldWert", new PropertyModel<String>(this, "feldWert")));
		pojoForm.add(new Button("setzen"));
		add(new ListView<String>("pojoErgebnis", new PropertyModel<List<String>>(this, "pojoErgebnis")) {
			private static final long serialVersionUID = 1L;

			@Override
			protected void populateItem(ListItem<String> item) {
				item.add(new Label("pojoText", item.getModelObject()));
			}
		});

		// ---------------- LOV ----------------
		Form<Void> lovForm = new Form<Void>("lovForm") {
			private static final long serialVersionUID = 1L;

			@Override
			protected void onSubmit() {
				lovErgebnis = lovSuche(lovName);
			}
		};
		add(lovForm);
		lovForm.add(new TextField<String>("lovName", new PropertyModel<String>(this, "lovName")));
		lovForm.add(new Button("lovSuchen"));
		add(new Label("lovErgebnis", new PropertyModel<String>(this, "lovErgebnis")));
	}

	/**
	 * The date goes through setValueByName instead of a typed setter, so a string such as
	 * 01.03.2024 is handed over by field name.
	 */
	private static Metastase metastase(String tumorId, Integer lfdnr, String datum, String lok, String freitext) {
		Metastase m = new Metastase();
		m.setFkTumortumorId(tumorId);
		m.setLfdnr(lfdnr);
		m.setValueByName("datumDesAuftrete", datum);
		m.setFkLokalisationlok(lok);
		m.setFreitext(freitext);
		return m;
	}

	/** Vergleich: values the row controls put into the event (e.g. the metastasis free text) go into their rows. */
	void vergleichGeaendert(CompareControllEvent event, String was) {
		// Every entry of the event's map is written, as text or null, into the row of the same
		// field; fields without a row are skipped.
		for (Map.Entry<FieldEnumIFace<?>, Object> e : event.getObjectMap().entrySet()) {
			// Keys are cast to MetastaseFields, so the events must come from controls of this
			// page's Compared.
			CompareTableRowWicket<MetastaseFields> row = compared.getModel().getRowByFieldName((MetastaseFields) e.getKey());
			if (row != null) {
				row.setV_value(e.getValue() == null ? null : e.getValue().toString());
			}
		}
		// The message names the row whose control fired, read after the updates above.
		CompareTableRowWicket<?> row = ((CompareControllsWicket<?>) event.getSource()).getRow();
		vergleichMeldung = was + ": " + row.getFieldName().displayName() + " = " + row.getV_value();
		// Repaints the whole comparison container, found by its id; this needs the output markup
		// id set in the constructor.
		event.getTarget().add(get("vergleich"));
	}

	/**
	 * Static and independent of page state; every call creates a new LuceneSearch over the example
	 * registry.
	 */
	static List<String> suche(String art, String text, boolean nachCode) {
		List<String> liste = new ArrayList<String>();
		LuceneSearch ls = new LuceneSearch(BeispielIndex.REGISTERKENNUNG);
		try {
			List<DiagKodierung> dks;
			switch (SUCHARTEN.indexOf(art)) {
			case 0:
				dks = ls.findOPS(nachCode, text, BeispielIndex.OPS_AUFLAGE);
				break;
			case 1:
				dks = ls.findICD(nachCode, text, text, false);
				break;
			case 2:
				dks = ls.findHistoCode(nachCode, text, true);
				break;
			case 3:
				dks = ls.findLokCode_matchapp(nachCode, text, text);
				break;
			case 4:
				dks = ls.findLokCode_portal(nachCode, text, text);
				break;
			// Reached by the last list entry and by any unknown art, since indexOf then gives -1.
			// The list starts with one histology line, even when 'keine Treffer' follows.
			default:
				dks = ls.findTopoBeiICD(text);
				liste.add("Histologie zu " + text + ": " + ls.findHistoBeiICD(text));
				break;
			}
			for (DiagKodierung dk : dks) {
				liste.add(dk.toString());
			}
			if (dks.isEmpty()) {
				liste.add("keine Treffer");
			}
		} catch (Exception e) {
			liste.add("Fehler: " + e);
		}
		return liste;
	}

	/**
	 * Writes the value into pojo by field name, then reports the read-back value and its class,
	 * comparisons with gtdsPojo and with the raw string, a search for the value across all fields
	 * of gtdsPojo, and the enum's column metadata.
	 */
	List<String> pojoFunktionen(String name, String wert) {
		List<String> liste = new ArrayList<String>();
		pojo.setValueByName(name, wert);
		liste.add("Import-Metastase." + name + " = " + pojo.getValueByName(name) + " (" + pojo.getClassOfValueByName(name) + ")");
		liste.add("gleich wie GTDS-Metastase (" + gtdsPojo.getValueByName(name) + "): " + pojo.compareValuesByName(name, gtdsPojo));
		liste.add("gleich wie '" + wert + "': " + pojo.compareByStringValue(name, wert));
		liste.add("'" + wert + "' in einem Feld der GTDS-Metastase: " + gtdsPojo.matchNachStringInAllenFeldern(wert));
		// Searches the enum by toString; a name that matches no constant adds no metadata line.
		for (MetastaseFields f : MetastaseFields.values()) {
			if (f.toString().equals(name)) {
				liste.add("MetastaseFields." + name + ": Anzeige '" + f.displayName() + "', GTDS-Spalte " + f.gtdsName() + ", Import-Spalte "
						+ f.importName() + ", immer zeigen " + f.isImmer(name));
			}
		}
		return liste;
	}

	/**
	 * Returns a message rather than null when no LOV is registered under the name. Otherwise it
	 * builds one sample row whose ID and BEZ are read by field name from a RollePortaltools.
	 */
	static String lovSuche(String name) {
		Lov lov = LovFactory.getInstance().valueOfBez(name);
		if (lov == null) {
			return "keine LOV '" + name + "' registriert";
		}
		RollePortaltools rolle = new RollePortaltools();
		rolle.setId(1);
		rolle.setBez("Administrator");
		LovObject zeile = new LovObject(lov);
		zeile.putColumnValue("ID", rolle.getValueByName("id"));
		zeile.putColumnValue("BEZ", rolle.getValueByName("bez"));
		return lov + " (Tabelle " + lov.getTableName() + ", Schluessel " + lov.getPk_spalten()[0] + "), Zeile: " + zeile
				+ ", Feld Rolle nennt LOV: " + RollePortaltoolsFields.bez.getLov();
	}

	/** Passes the events of the compare row controls to the page the click came from. */
	static class VergleichListener implements CompareControllListener, Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * The listener takes the page from the event's Ajax target instead of holding it in a
		 * field, and casts it to BeispielSeite, so events must come from this page.
		 */
		@Override
		public void onImportValueSet(CompareControllEvent event) {
			((BeispielSeite) event.getTarget().getPage()).vergleichGeaendert(event, "Import-Wert uebernommen");
		}

		@Override
		public void onGTDSValueReset(CompareControllEvent event) {
			((BeispielSeite) event.getTarget().getPage()).vergleichGeaendert(event, "GTDS-Wert zurueckgesetzt/geleert");
		}
	}
}
