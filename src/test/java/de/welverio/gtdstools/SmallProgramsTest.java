/*
 * Runs two checks that need no database server: street and house-number splitting by Helper, and
 * the close operation of SwingTest's window, which is skipped where no display exists.
 */
package de.welverio.gtdstools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeFalse;

import de.welverio.gtdstools.gtdsoraclepackage.Helper;
import de.welverio.gtdstools.gtdsoraclepackage.HELPERPARAMS;

import java.awt.GraphicsEnvironment;
import java.awt.event.WindowListener;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The small programs that run without an Oracle server: the street helper and SwingTest's
 * window.
 */
public class SmallProgramsTest {

	@Test
	public void helperSplitsStreetAndNumber() {
		// In these examples the output is lowercased and a number's letter suffix is split off
		// (12a gives 12 a); a street with no number comes back exactly as given.
		assertEquals("test 24", Helper.strassenkomponente_hnr("Teststr 24", "24"));
		assertEquals("weg 12 a", Helper.strassenkomponente_hnr("Weg 12a", null));
		assertEquals("a", Helper.strassenkomponente("Weg 12a", HELPERPARAMS.HAUSNR_ZUSATZ));
		assertEquals("Am Markt", Helper.strassenkomponente_hnr("Am Markt", null));
	}

	@Test
	public void swingTestClosingEndsIt() throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless());
		SwingTest frame = new SwingTest();
		// Waits until every task queued on the event thread so far has run, so a frame set up
		// through invokeLater is complete before it is checked.
		SwingUtilities.invokeAndWait(() -> { });
		try {
			// windowClosed (System.exit) only comes when closing disposes the frame
			assertEquals(JFrame.DISPOSE_ON_CLOSE, frame.getDefaultCloseOperation());
		} finally {
			// The listeners are removed before dispose, so windowClosed cannot call System.exit
			// and end the test JVM.
			for (WindowListener l : frame.getWindowListeners()) {
				frame.removeWindowListener(l);
			}
			frame.dispose();
		}
	}
}
