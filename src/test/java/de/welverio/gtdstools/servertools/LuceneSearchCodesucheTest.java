/*
 * Checks LuceneSearch lookups of OPS, ICD, histology and topography codes on a small index that
 * BeispielIndex writes into a fresh temporary folder before each test. The WicketTester is started
 * with that folder as its path, and index paths resolve below it unless the Test system property
 * is set, which moves them to src/main. The helper codes reduces a hit list to its codes, so whole
 * ordered lists can be compared as strings.
 */
package de.welverio.gtdstools.servertools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.welverio.example.wicket.BeispielIndex;
import de.welverio.gtdstools.beans.DiagKodierung;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.wicket.mock.MockApplication;
import org.apache.wicket.util.tester.WicketTester;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The code searches on the small index the example writes into the web application's
 * resources/inx.
 */
public class LuceneSearchCodesucheTest {

	@Rule
	public TemporaryFolder ordner = new TemporaryFolder();
	private WicketTester tester;
	private LuceneSearch ls = new LuceneSearch(BeispielIndex.REGISTERKENNUNG);

	@Before
	public void start() throws Exception {
		// The index is written before the tester is created on the same root.
		BeispielIndex.schreibe(ordner.getRoot());
		tester = new WicketTester(new MockApplication(), ordner.getRoot().getPath());
	}

	@After
	public void ende() {
		tester.destroy();
	}

	private static List<String> codes(List<DiagKodierung> l) {
		List<String> c = new ArrayList<String>();
		for (DiagKodierung dk : l) {
			c.add(dk.getCode());
		}
		return c;
	}

	@Test
	public void jedeSucheFindetTreffer() throws Exception {
		// Calls with false pass words and calls with true pass a code; both words here match the
		// two 5-401 subcodes.
		assertEquals("[5-401.0, 5-401.1]", codes(ls.findOPS(false, "Lymph exz", BeispielIndex.OPS_AUFLAGE)).toString());
		// thesaurus word leads to the catalogue entry
		assertEquals("[5-870.2]", codes(ls.findOPS(false, "brusterhaltende", BeispielIndex.OPS_AUFLAGE)).toString());
		// The toString of a hit joins code and text with ' - '.
		assertEquals("5-870.2 - Partielle Resektion der Mamma", ls.findOPS(true, "5-870", BeispielIndex.OPS_AUFLAGE).get(0).toString());
		// C50 is left out once C50.4 was found
		assertEquals("[C50.4]", codes(ls.findICD(true, null, "c50", false)).toString());
		assertEquals("[C34.1, C50.4]", codes(ls.findICD(false, "neubildung", null, true)).toString());
		assertEquals("[C50.4]", codes(ls.findICD(false, "brustkrebs", null, false)).toString());
		assertEquals("[8140/3]", codes(ls.findHistoCode(true, "814", true)).toString());
		assertEquals("Invasives duktales Karzinom o.n.A.", ls.findHistoCode(false, "duktal", false).get(0).getBez());
		// The matchapp variant returns topography codes without a dot, 341 and 343, while the
		// portal variant returns the ICD codes C34.1 and C34.3.
		assertEquals("[341, 343]", codes(ls.findLokCode_matchapp(false, "lunge", null)).toString());
		assertEquals("[C34.1, C34.3]", codes(ls.findLokCode_portal(true, null, "c34")).toString());
		assertEquals("[341]", codes(ls.findTopoBeiICD("C34.1")).toString());
		// The second code is compared ignoring case.
		assertTrue(ls.isTopoBeiICD("C34.1", "c34.1"));
		assertFalse(ls.isTopoBeiICD("C34.1", "C50.4"));
		// The histology pattern holds ? wildcards; fed back as a filter together with karzinom, it
		// yields 85003.
		assertEquals("85??3", ls.findHistoBeiICD("C50.4"));
		assertEquals("[85003]", codes(ls.findCombinedHisto(false, "85??3", "karzinom", false)).toString());
		DiagKodierung topo = new DiagKodierung();
		topo.setCode("504");
		assertEquals("[C50.4]", codes(ls.findICDBeiTopo(topo)).toString());
	}

	@Test
	public void fehlendeAngabenUndOhneVerknuepfung() throws Exception {
		List<DiagKodierung> ohneKennung = new LuceneSearch(null).findICD(true, null, "C50", false);
		assertEquals(1, ohneKennung.size());
		assertNull(ohneKennung.get(0).getCode());
		assertTrue(ohneKennung.get(0).getBez().contains("Registerkennung"));
		// An empty ICD gives an empty list, and a null second code gives false.
		assertTrue(ls.findTopoBeiICD("").isEmpty());
		assertFalse(ls.isTopoBeiICD("C34.1", null));
		assertNull(ls.findHistoBeiICD("C99.9"));
	}

	@Test
	public void mitTestSchalterAusSrcMain() {
		// The property is cleared in finally, so the other tests see the default path even if the
		// assertion fails.
		System.setProperty("Test", "true");
		try {
			assertEquals(new File("src/main/" + LuceneSearch.HISTOPATH).getAbsolutePath(), ls.getIndexPath(LuceneSearch.HISTOPATH));
		} finally {
			System.clearProperty("Test");
		}
		assertEquals(new File(ordner.getRoot(), LuceneSearch.HISTOPATH).getPath(), ls.getIndexPath(LuceneSearch.HISTOPATH));
	}
}
