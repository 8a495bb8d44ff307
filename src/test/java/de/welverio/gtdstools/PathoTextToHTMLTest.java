package de.welverio.gtdstools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Patho text to HTML: markup escaped, space runs and tabs kept, section names and *** lines
 * bold, every line ends in br.
 */
public class PathoTextToHTMLTest {

	@Test
	public void reportTextBecomesHtml() {
		String text = "Diagnose\nAdenokarzinom  <G2> & \"R0\"\n\tpT1   pN0\n*** Befund ***\nKommentar \nDiagnosen";
		assertEquals("<span style=\"font-weight: bold;\">Diagnose</span><br>"
				+ "Adenokarzinom &nbsp;&lt;G2&gt; &amp; &quot;R0&quot;<br>"
				+ "&nbsp; &nbsp; &nbsp;pT1 &nbsp; pN0<br>"
				+ "<span style=\"font-weight: bold;\">*** Befund ***</span><br>"
				+ "<span style=\"font-weight: bold;\">Kommentar </span><br>"
				+ "Diagnosen<br>", PathoTextToHTML.txtToHtml(text));
	}
}
