/*
 * Drives the example page through WicketTester as a user would: a yes/no question in a modal
 * window, a sortable and selectable table, an editable date label and a date field, a link list
 * and a highlight list, and the compare table with its row buttons. Each test starts with a fresh
 * tester and page, so state such as the sort order does not carry over from one test to the next.
 * The helpers read a component's model as text and run Ajax behaviours found by class name.
 */
package de.welverio.example.wicket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.welverio.gtdstools.enu.SessionAttributeNames;
import de.welverio.gtdstools.iface.ServerOperationsIFace;
import de.welverio.gtdstools.pojo.MetastaseFields;
import de.welverio.gtdstools.struct.CompareModelWicket;
import de.welverio.gtdstools.struct.Compared;
import de.welverio.gtdstools.wicketstuff.table.TabelleDynamischDataObjekt;
import de.welverio.gtdstools.wicketstuff.table.TabelleDynamischWicket;
import de.welverio.matchapp.sql.FuerAlle_DBOperations;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.apache.wicket.Component;
import org.apache.wicket.ajax.AbstractDefaultAjaxBehavior;
import org.apache.wicket.behavior.Behavior;
import org.apache.wicket.markup.html.form.FormComponent;
import org.apache.wicket.util.tester.FormTester;
import org.apache.wicket.util.tester.WicketTester;
import org.junit.Before;
import org.junit.Test;

/**
 * The example page's components, as a user clicks them (WicketTester).
 */
public class BeispielSeiteTest {

	private WicketTester tester;

	@Before
	public void start() {
		tester = new WicketTester(new BeispielApplication());
		tester.startPage(BeispielSeite.class);
	}

	/**
	 * String.valueOf gives the text null for a null model object instead of throwing.
	 */
	private String text(String pfad) {
		return String.valueOf(tester.getComponentFromLastRenderedPage(pfad).getDefaultModelObject());
	}

	/**
	 * Matches the behaviour's own simple class name or that of its direct superclass, so an
	 * anonymous subclass, whose simple name is empty, is found too; the first match runs, and a
	 * miss fails the test with the name that was sought.
	 */
	private void behaviour(Component c, String klassenName) {
		for (Behavior b : c.getBehaviors()) {
			if (b.getClass().getSimpleName().equals(klassenName) || b.getClass().getSuperclass().getSimpleName().equals(klassenName)) {
				tester.executeBehavior((AbstractDefaultAjaxBehavior) b);
				return;
			}
		}
		throw new AssertionError(klassenName);
	}

	/**
	 * Opens the question, clicks knopf in the modal's form and checks that the close script was
	 * sent. It then runs the window-closed callback by hand, because WicketTester runs no
	 * JavaScript and the callback would otherwise never reach the page.
	 */
	private String antwort(String knopf) {
		tester.clickLink("frage");
		tester.assertComponentOnAjaxResponse("modal");
		tester.assertContains("Soll die Metastase");
		tester.executeAjaxEvent("modal:content:yesNoForm:" + knopf, "click");
		tester.assertContains("Wicket.Window");
		behaviour(tester.getComponentFromLastRenderedPage("modal"), "WindowClosedBehavior");
		return text("antwort");
	}

	@Test
	public void jaUndNeinKommenBeimAufruferAn() {
		// Running both answers in one test also shows that the modal can be opened again after it
		// has been closed.
		assertEquals("Ja", antwort("yesButton"));
		assertEquals("Nein", antwort("noButton"));
	}

	/**
	 * Reads column spalte of every row in the table model's current order, which is the sorted
	 * order after a header click.
	 */
	private List<String> spalte(int spalte) {
		List<String> werte = new ArrayList<String>();
		TabelleDynamischWicket t = (TabelleDynamischWicket) tester.getComponentFromLastRenderedPage("tabelle");
		for (TabelleDynamischDataObjekt z : t.getTableModel()) {
			werte.add(z.getValueByFieldEnumIFace(t.getHeaderNamesList().get(spalte)));
		}
		return werte;
	}

	@Test
	public void tabelleSortiertUndWaehlt() {
		// Header 1 holds dates, and the expected list shows they sort as dates: sorted as text,
		// 01.03.2024 would come first.
		tester.executeAjaxEvent("tabelle:header_column:1:headerval", "click");
		assertEquals("[02.01.2022, 20.05.2023, 01.03.2024]", spalte(1).toString());
		// Header 0 then gives the numbers in descending order: 7, 5, 2.
		tester.executeAjaxEvent("tabelle:header_column:0:headerval", "click");
		assertEquals("[7, 5, 2]", spalte(0).toString());
		// Row index 1 under this sort is number 5, which the selection label then shows.
		tester.executeAjaxEvent("tabelle:dyn_table_row:1", "click");
		assertEquals("Metastase 5, 02.01.2022, Knochen", text("tabellenAuswahl"));
		tester.assertContains("background-color:#bdbdbd;");
	}

	private String datum(String eingabe) {
		// A click on the label swaps in the editor. The new text is posted under the editor's own
		// input name together with save=true, which the AjaxEditableLabel editor behaviour takes
		// as the save action.
		tester.executeAjaxEvent("datumLabel:label", "click");
		Component editor = tester.getComponentFromLastRenderedPage("datumLabel:editor");
		tester.getRequest().getPostParameters().setParameterValue(((FormComponent<?>) editor).getInputName(), eingabe);
		tester.getRequest().getPostParameters().setParameterValue("save", "true");
		behaviour(editor, "EditorAjaxBehavior");
		return text("datumLabel");
	}

	@Test
	public void datumLabelUndFeldNehmenDatenUndWeisenFalscheAb() {
		// Short input is completed (3.4.21 becomes 03.04.2021), an unreadable value keeps the last
		// good date, and eight digits are read as day, month and four-digit year.
		assertEquals("03.04.2021", datum("3.4.21"));
		assertEquals("03.04.2021", datum("32.x"));
		assertEquals("31.12.1999", datum("31121999"));

		FormTester form = tester.newFormTester("datumForm");
		form.setValue("datumFeld", "150324");
		// 150324, read as day, month and two-digit year, gives 15.03.2024; the next two inputs,
		// one with a letter and one for 31 April, are rejected and the shown value stays.
		tester.executeAjaxEvent("datumForm:datumFeld", "change");
		assertEquals("15.03.2024", text("datumFeldWert"));
		form = tester.newFormTester("datumForm");
		form.setValue("datumFeld", "15x324");
		tester.executeAjaxEvent("datumForm:datumFeld", "change");
		assertEquals("15.03.2024", text("datumFeldWert"));
		form = tester.newFormTester("datumForm");
		form.setValue("datumFeld", "310424");
		tester.executeAjaxEvent("datumForm:datumFeld", "change");
		assertEquals("15.03.2024", text("datumFeldWert"));

		tester.clickLink("auswahl:3:auswahlLink");
		assertEquals("Metastase", text("listenAuswahl"));
		// A click on an item of the highlight list colours it; the grey background is looked for
		// in the whole response.
		tester.executeAjaxEvent("markierListe:1", "click");
		tester.assertContains("background-color:#bdbdbd;");
	}

	@SuppressWarnings("unchecked")
	private CompareModelWicket<MetastaseFields> vergleich() throws Exception {
		// Reflection reads the page's private compared field, so the test checks the compare model
		// itself rather than the markup.
		Field f = BeispielSeite.class.getDeclaredField("compared");
		f.setAccessible(true);
		return ((Compared<?, MetastaseFields>) f.get(tester.getLastRenderedPage())).getModel();
	}

	@Test
	public void zeilenknoepfeUebernehmenSetzenZurueckUndLeeren() throws Exception {
		CompareModelWicket<MetastaseFields> m = vergleich();
		assertEquals("Metastase", m.getModel().get(0).getHeader());
		assertEquals("C34.1", m.getRowByFieldName(MetastaseFields.fkLokalisationlok).getI_value());
		// row 5: Topographie; the metastasis free text comes from the localisation catalogue
		tester.clickLink("vergleich:zeile:5:imp_button");
		// After the take-over, the import code C34.1 is stored in the GTDS column as 341, the same
		// code without the C and the dot.
		assertEquals("341", m.getRowByFieldName(MetastaseFields.fkLokalisationlok).getV_value());
		assertEquals("Lunge, Oberlappen", m.getRowByFieldName(MetastaseFields.freitext).getV_value());
		// reload_button restores the earlier GTDS value, here 220, and its free text Leber, so the
		// two related fields are reset together.
		tester.clickLink("vergleich:zeile:5:reload_button");
		assertEquals("220", m.getRowByFieldName(MetastaseFields.fkLokalisationlok).getV_value());
		assertEquals("Leber", m.getRowByFieldName(MetastaseFields.freitext).getV_value());
		tester.clickLink("vergleich:zeile:4:imp_button");
		assertEquals("14.03.2024", m.getRowByFieldName(MetastaseFields.datumDesAuftrete).getV_value());
		// delete_button clears both the code and its free text; the page's message line then names
		// the field by its display name, followed by the null value.
		tester.clickLink("vergleich:zeile:5:delete_button");
		assertNull(m.getRowByFieldName(MetastaseFields.fkLokalisationlok).getV_value());
		assertNull(m.getRowByFieldName(MetastaseFields.freitext).getV_value());
		assertTrue(text("vergleich:vergleichMeldung").endsWith("Topographie = null"));
	}

	@Test
	public void ohneDatenbankWirdDerWertTrotzdemUebernommen() throws Exception {
		// Swaps the session's DB operations for one whose connection is null, so the catalogue
		// lookup throws SQLException. The take-over must still set the code, while the free text
		// keeps its old value Leber.
		tester.getHttpSession().setAttribute(SessionAttributeNames.FuerAlle_DBOperations.toString(),
				new FuerAlle_DBOperations(new ServerOperationsIFace() {
					public boolean anmeldung() {
						return false;
					}

					public Connection getConnection() throws Exception {
						return null;
					}
				}));
		tester.clickLink("vergleich:zeile:5:imp_button");
		assertEquals("341", vergleich().getRowByFieldName(MetastaseFields.fkLokalisationlok).getV_value());
		assertEquals("Leber", vergleich().getRowByFieldName(MetastaseFields.freitext).getV_value());
	}
}
