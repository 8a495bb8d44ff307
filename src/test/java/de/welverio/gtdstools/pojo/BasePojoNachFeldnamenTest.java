/*
 * Tests access to BasePojo fields by name on Metastase, Tumor and Histologie. Values set as text
 * are converted to each field's type, compared across objects and searched in all fields, and the
 * field enums map GTDS, import and display names.
 */
package de.welverio.gtdstools.pojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.welverio.gtdstools.enu.DATE_FORMAT_PATTERN;
import de.welverio.gtdstools.servertools.Services;

import org.apache.wicket.mock.MockApplication;
import org.apache.wicket.util.tester.WicketTester;
import org.junit.Test;

/**
 * Field access and comparison by field name, search in all fields, field metadata enums.
 */
public class BasePojoNachFeldnamenTest {

	private static Metastase metastase(String lfdnr, String datum, String freitext) {
		Metastase m = new Metastase();
		// Every value goes in as a string and is converted; lfdnr, for example, comes back as
		// Integer 7.
		m.setValueByName("lfdnr", lfdnr);
		m.setValueByName("datumDesAuftrete", datum);
		m.setValueByName("freitext", freitext);
		return m;
	}

	@Test
	public void setzenLesenUndVergleichenNachFeldname() {
		Metastase a = metastase("7", "01.03.2024", "Leber");
		Metastase b = metastase("7", "01.03.2024", "Lunge");
		assertEquals(Integer.valueOf(7), a.getValueByName("lfdnr"));
		assertEquals("01.03.2024", Services.formatDate(a.getValueByName("datumDesAuftrete"), DATE_FORMAT_PATTERN.DATE));
		assertEquals(Integer.class, a.getClassOfValueByName("lfdnr"));
		assertTrue(a.compareValuesByName("lfdnr", b));
		assertTrue(a.compareValuesByName("datumDesAuftrete", b));
		assertFalse(a.compareValuesByName("freitext", b));
		assertTrue(a.compareByStringValue("datumDesAuftrete", "01.03.2024"));
		assertTrue(a.compareByStringValue("lfdnr", "7"));
		// The search ignores case and matches part of a value, so LEB finds Leber; b's free text
		// is Lunge, and none of its fields contains Leber.
		assertTrue(a.matchNachStringInAllenFeldern("LEB"));
		assertFalse(b.matchNachStringInAllenFeldern("Leber"));
		// tumours order by their keys, one way round and the other
		Tumor t1 = new Tumor(), t2 = new Tumor();
		for (Tumor t : new Tumor[] { t1, t2 }) {
			t.setImportQuelle("Klinik_A");
			t.setPaketId("BSP-1");
			t.setPatientenId("EP1");
		}
		t1.setExterneTumorId("T1");
		t2.setExterneTumorId("T2");
		// All key fields except the external tumour id are the same, so T1 against T2 decides the
		// order; once both hold T1, compareTo gives 0.
		assertTrue(t1.compareTo(t2) < 0 && t2.compareTo(t1) > 0);
		t2.setExterneTumorId("T1");
		assertEquals(0, t1.compareTo(t2));
	}

	@Test
	public void falscheWerteUndUnbekannteFelder() {
		// errors are logged with the user of the Wicket session
		WicketTester tester = new WicketTester(new MockApplication());
		Metastase a = metastase("7", null, null);
		// abc is not a number, so the earlier value 7 is kept.
		a.setValueByName("lfdnr", "abc");
		assertEquals(Integer.valueOf(7), a.getValueByName("lfdnr"));
		// An unknown field name gives null and compares as unequal, even with the same object.
		assertNull(a.getValueByName("gibtEsNicht"));
		assertFalse(a.compareValuesByName("gibtEsNicht", a));
		// null and "" are the same, and both fields empty are equal
		assertTrue(a.compareByStringValue("freitext", ""));
		assertTrue(a.compareValuesByName("freitext", new Metastase()));
		assertFalse(a.compareValuesByName("lfdnr", new Metastase()));
		// An empty search string matches no field.
		assertFalse(a.matchNachStringInAllenFeldern(""));
		// a lymph node count that is no number clears the number
		Histologie h = new Histologie();
		h.setLkGesBefString("3");
		h.setLkGesBefString("unbekannt");
		assertNull(h.getLkGesBef());
		// destroy releases the tester's application and thread state, so later tests start clean.
		tester.destroy();
	}

	@Test
	public void feldbeschreibungen() {
		assertSame(MetastaseFields.freitext, MetastaseFields.freitext.getByName("FREITEXT"));
		// getByImportName searches the whole enum from any constant: TOPO_CODE names
		// fkLokalisationlok.
		assertSame(MetastaseFields.fkLokalisationlok, MetastaseFields.freitext.getByImportName("TOPO_CODE"));
		assertEquals("Topographie", MetastaseFields.fkLokalisationlok.displayName());
		// isImmer is asked with a field name from any constant; datumDesAuftrete is flagged and
		// lfdnr is not.
		assertTrue(MetastaseFields.freitext.isImmer("datumDesAuftrete"));
		assertFalse(MetastaseFields.freitext.isImmer("lfdnr"));
		// Seven Metastase fields are marked for display.
		assertEquals(7, MetastaseFields.valuesToDisplay().size());
		assertTrue(MetastaseFields.freitext.isGTDSField("lfdnr"));
		assertFalse(MetastaseFields.freitext.isGTDSField("topoCode"));
		assertSame(ArztFields.externeArztId, ArztFields.name.getByImportName("EXTERNE_ARZT_ID"));
	}
}
