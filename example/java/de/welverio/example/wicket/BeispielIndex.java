/*
 * Builds several small Lucene indices on disk, one folder each under resources/inx, all filled
 * with fixed rows by schreibe. Each folder is opened through writer, which recreates its contents.
 * The rows come from three document builders: code for a code plus one text field, kodierung
 * adding catalogue and edition fields, and verknuepfung for an ICD-to-topography-and-histology
 * link. Calling schreibe again replaces the earlier contents rather than appending to them.
 */
package de.welverio.example.wicket;

import java.io.File;
import java.io.IOException;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.SortedDocValuesField;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.store.FSDirectory;
import org.apache.lucene.util.BytesRef;

/**
 * Writes the small code indices LuceneSearch reads (the host's part: the project has no indexing
 * code) below webappRoot/resources/inx.
 */
public class BeispielIndex {

	/**
	 * The edition is both the OPS subfolder name and the AUFLAGE field value, so the two stay in
	 * step.
	 */
	public static final String OPS_AUFLAGE = "24";
	/**
	 * Names the per-registry ICD10 subfolder that schreibe writes.
	 */
	public static final String REGISTERKENNUNG = "BEISPIEL";

	public static void schreibe(File webappRoot) throws IOException {
		File inx = new File(webappRoot, "resources/inx");
		// OPS: catalogue rows and one thesaurus row pointing to a catalogue code
		try (IndexWriter w = writer(new File(inx, "OPS/" + OPS_AUFLAGE))) {
			w.addDocument(kodierung("5-401.0", "Exzision einzelner Lymphknoten, zervikal", "OPS", OPS_AUFLAGE));
			w.addDocument(kodierung("5-401.1", "Exzision einzelner Lymphknoten, axillaer", "OPS", OPS_AUFLAGE));
			w.addDocument(kodierung("5-870.2", "Partielle Resektion der Mamma", "OPS", OPS_AUFLAGE));
			// Has the same CODE as a catalogue row; only KATALOG_TESAURUS tells the thesaurus
			// entry apart.
			w.addDocument(kodierung("5-870.2", "Brusterhaltende Operation", "TESAURUS", OPS_AUFLAGE));
		}
		// The same five ICD rows go into both folders; they have no edition, so kodierung adds no
		// AUFLAGE field.
		for (String ordner : new String[] { "ICD10/" + REGISTERKENNUNG, "ICD10_KOMPLETT" }) {
			try (IndexWriter w = writer(new File(inx, ordner))) {
				w.addDocument(kodierung("C34", "Boesartige Neubildung der Bronchien und der Lunge", "ICD-10", null));
				w.addDocument(kodierung("C34.1", "Boesartige Neubildung: Oberlappen (-Bronchus)", "ICD-10", null));
				w.addDocument(kodierung("C50", "Boesartige Neubildung der Brustdruese", "ICD-10", null));
				w.addDocument(kodierung("C50.4", "Boesartige Neubildung: Oberer aeusserer Quadrant der Brustdruese", "ICD-10", null));
				w.addDocument(kodierung("C50.4", "Brustkrebs oben aussen", "TESAURUS", null));
			}
		}
		try (IndexWriter w = writer(new File(inx, "HISTO"))) {
			w.addDocument(code("81403", "HISTOLOGIE", "Adenokarzinom o.n.A."));
			w.addDocument(code("80703", "HISTOLOGIE", "Plattenepithelkarzinom o.n.A."));
			w.addDocument(code("85003", "HISTOLOGIE", "Invasives duktales Karzinom o.n.A."));
		}
		try (IndexWriter w = writer(new File(inx, "LOK"))) {
			w.addDocument(code("341", "LOKALISATION", "Oberlappen der Lunge"));
			w.addDocument(code("343", "LOKALISATION", "Unterlappen der Lunge"));
			w.addDocument(code("504", "LOKALISATION", "Oberer aeusserer Quadrant der Brust"));
		}
		// Same texts as LOK, but keyed by ICD-style codes instead of the numeric LOK codes.
		try (IndexWriter w = writer(new File(inx, "LOK_PORTAL"))) {
			w.addDocument(code("C34.1", "LOKALISATION", "Oberlappen der Lunge"));
			w.addDocument(code("C34.3", "LOKALISATION", "Unterlappen der Lunge"));
			w.addDocument(code("C50.4", "LOKALISATION", "Oberer aeusserer Quadrant der Brust"));
		}
		// ICD code -> linked topography codes and histology pattern
		try (IndexWriter w = writer(new File(inx, "LOKHISTICD"))) {
			w.addDocument(verknuepfung("C34.1", "341", "8***3"));
			w.addDocument(verknuepfung("C34", "34", "8***3"));
			w.addDocument(verknuepfung("C50.4", "504", "85__3"));
		}
	}

	private static IndexWriter writer(File ordner) throws IOException {
		ordner.mkdirs();
		IndexWriterConfig config = new IndexWriterConfig(new StandardAnalyzer());
		// CREATE discards any existing index in the folder, so rerunning the example starts from
		// the listed rows only.
		config.setOpenMode(IndexWriterConfig.OpenMode.CREATE);
		FSDirectory verzeichnis = FSDirectory.open(ordner.toPath());
		try {
			// The anonymous subclass ties the directory's lifetime to the writer: closing the
			// writer in try-with-resources also closes the directory, even if super.close throws.
			return new IndexWriter(verzeichnis, config) {
				@Override
				public void close() throws IOException {
					try {
						super.close();
					} finally {
						verzeichnis.close();
					}
				}
			};
		} catch (Throwable t) {
			// If the writer cannot be built, nothing else holds the directory, so it is closed
			// here before the error is rethrown.
			verzeichnis.close();
			throw t;
		}
	}

	private static Document code(String code, String textFeld, String text) {
		Document d = new Document();
		d.add(new StringField("CODE", code, Field.Store.YES));
		// CODE is added twice: as an exact-match stored term and as sorted doc values, which
		// Lucene needs in order to sort by code.
		d.add(new SortedDocValuesField("CODE", new BytesRef(code)));
		// The caller chooses the text field name, e.g. BEZEICHNUNG, HISTOLOGIE or LOKALISATION; a
		// TextField is analysed, so it can be searched by word.
		d.add(new TextField(textFeld, text, Field.Store.YES));
		return d;
	}

	private static Document kodierung(String code, String bezeichnung, String katalogTesaurus, String auflage) {
		Document d = code(code, "BEZEICHNUNG", bezeichnung);
		d.add(new StringField("KATALOG_TESAURUS", katalogTesaurus, Field.Store.YES));
		if (auflage != null) {
			d.add(new StringField("AUFLAGE", auflage, Field.Store.YES));
		}
		return d;
	}

	private static Document verknuepfung(String icd, String lok, String hist) {
		// Link rows use only StringField and carry no doc values, so each value matches only as a
		// whole term.
		Document d = new Document();
		d.add(new StringField("ICD", icd, Field.Store.YES));
		d.add(new StringField("LOK", lok, Field.Store.YES));
		d.add(new StringField("HIST", hist, Field.Store.YES));
		return d;
	}
}
