/*
 * Tests the LovFactory singleton registry. A list of values is found by name, by GUI name and
 * through the field enum that names it, and LovObject rows print themselves, give their key and
 * compare with each other. A second list with an id that is already registered is not added.
 */
package de.welverio.gtdstools.lov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.welverio.gtdstools.pojo.spinne.LovObject;
import de.welverio.gtdstools.pojo.spinne.RollePortaltoolsFields;

import org.junit.Before;
import org.junit.Test;

/**
 * A registered list of values is found by name, also from the field catalogue that names it.
 */
public class LovFactoryTest {

	private static Lov lov(int id, String bez) {
		Lov l = new Lov();
		l.setId(id);
		l.setBez(bez);
		l.setBez_gui(bez.toLowerCase());
		l.setPk_spalten(new String[] { "ID" });
		l.setLov_spalten(new String[] { "ID", "BEZ" });
		return l;
	}

	/**
	 * The factory is one shared instance for the whole process, so it is emptied before each test
	 * to keep one test's registrations out of the next.
	 */
	@Before
	public void leeren() {
		LovFactory.getInstance().clear();
	}

	@Test
	public void registrierteLovWirdNachNamenGefunden() {
		Lov rolle = lov(1, "ROLLE");
		LovFactory.getInstance().addLov(rolle);
		assertSame(rolle, LovFactory.getInstance().valueOfBez("ROLLE"));
		assertSame(rolle, LovFactory.getInstance().valueOfBezGui("rolle"));
		assertSame(rolle, RollePortaltoolsFields.bez.getLov());
		assertNull(RollePortaltoolsFields.id.getLov());

		LovObject a = new LovObject(rolle);
		a.putColumnValue("ID", 1);
		a.putColumnValue("BEZ", "Administrator");
		LovObject b = new LovObject(rolle);
		// b holds the key as the text 1 while a holds the number 1, and isGleich still finds them
		// equal, so the Integer and String forms are treated alike here.
		b.putColumnValue("ID", "1");
		b.putColumnValue("BEZ", "Administrator");
		assertEquals("1 - Administrator", a.toString());
		assertEquals(1, a.getPkValue());
		assertTrue(a.isGleich(b));
		b.putColumnValue("BEZ", "Melder");
		assertFalse(a.isGleich(b));
	}

	@Test
	public void unbekannterNameUndDoppelteId() {
		LovFactory.getInstance().addLov(lov(1, "ROLLE"));
		// Same id 1 under a new name: the factory keeps the first entry and drops this one, so
		// LAND is not found and the list holds a single item.
		LovFactory.getInstance().addLov(lov(1, "LAND"));
		assertNull(LovFactory.getInstance().valueOfBez("LAND"));
		assertEquals(1, LovFactory.getInstance().getLovList().size());
	}
}
