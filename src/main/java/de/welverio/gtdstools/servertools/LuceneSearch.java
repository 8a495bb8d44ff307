/*
 * Searches Lucene indexes on disk for OPS, ICD-10, histology and localisation codes and turns the
 * hits into DiagKodierung beans or display strings. Each finder builds an analyzer that keeps the
 * code field (CODE, ICD or LOK) as a single keyword and tokenizes text fields with
 * StandardAnalyzer. It then opens the index directory, parses either a code prefix query or an AND
 * of word-prefix terms, and reads up to 1000 hits. The OPS and ICD finders also resolve thesaurus
 * hits to their catalogue entries with a second, exact code search. The ICD-to-localisation
 * lookups chain the LOKHISTICD mapping index into the localisation and ICD finders, and
 * registerkennung selects which ICD index is searched.
 */
package de.welverio.gtdstools.servertools;

import de.welverio.gtdstools.beans.DiagKodierung;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.core.KeywordAnalyzer;
import org.apache.lucene.analysis.miscellaneous.PerFieldAnalyzerWrapper;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.queryparser.classic.QueryParser;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.SortField;
import org.apache.lucene.search.TopDocs;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;
import org.apache.wicket.protocol.http.WebApplication;

/**
 * Holds only the register identifier and a year formatter; every search opens its own reader and
 * directory and closes them after collecting results, so no index handle is kept between calls.
 */
public class LuceneSearch implements Serializable {

	private static final long serialVersionUID = 1L;
	static final File INDEX_DIR = new File("index");
	/**
	 * Index locations are relative to the web application root, or to src/main in test mode (see
	 * getIndexPath); OPSPATH and ICDPATH end with a slash because an edition or register
	 * identifier is appended to form the directory name.
	 */
	public static final String OPSPATH = "resources/inx/OPS/";
	public static final String ICDPATH = "resources/inx/ICD10/";
	public static final String ICDKOMPLETTPATH = "resources/inx/ICD10_KOMPLETT/";
	public static final String HISTOPATH = "resources/inx/HISTO";
	public static final String LOKPATH = "resources/inx/LOK";
	public static final String LOKPATH_PORTAL = "resources/inx/LOK_PORTAL";
	public static final String LOKHISTPATH = "resources/inx/LOKHISTICD";
	public static final String PLZPATH = "resources/inx/PLZ";
	/**
	 * Compared with each hit's KATALOG_TESAURUS field to tell real catalogue entries from
	 * thesaurus entries that only point at a code.
	 */
	private static final String ICD_10 = "ICD-10";
	private static final String OPS = "OPS";
	/**
	 * Appended to ICDPATH to pick the register's ICD index; when it is null or empty, findICD
	 * returns only a message entry.
	 */
	private String registerkennung;
	/**
	 * Two-digit current year, used as the default OPS edition, so a year ending in 24 opens
	 * OPSPATH + "24".
	 */
	private SimpleDateFormat format = new SimpleDateFormat("yy");

	public LuceneSearch(String registerkennung) {
		super();
		this.registerkennung = registerkennung;
	}

	/**
	 * Returns matching OPS entries sorted by code, each shown as "code - bez" through its
	 * toString. A null auflage means the current year's edition. Hits from the thesaurus
	 * contribute only their code, and the catalogue entry for that code is then fetched exactly,
	 * so a synonym match still yields the official text.
	 */
	public List<DiagKodierung> findOPS(boolean isSeachforCode, String suche, String auflage) throws IOException, ParseException {
		List<DiagKodierung> resultList = new ArrayList<>();
		Map<String, Analyzer> analyzerPerField = new HashMap<String, Analyzer>();
		analyzerPerField.put("CODE", new KeywordAnalyzer());
		Analyzer analyzer = new PerFieldAnalyzerWrapper(new StandardAnalyzer(), analyzerPerField);
		if (auflage == null) {
			auflage = format.format(new Date());
		}
		// getIndexPath switches between the servlet context and the src/main tree, so this search
		// also works in tests.
		Directory dir = FSDirectory.open(Paths.get(getIndexPath(OPSPATH + auflage)));
		Query value;
		if (!isSeachforCode) {
			QueryParser parser_bez = new QueryParser("BEZEICHNUNG", analyzer);
			// Wildcard terms are not lowercased by the parser here, so the loop below lowercases
			// each word itself to match the lowercased tokens StandardAnalyzer stores.
			parser_bez.setLowercaseExpandedTerms(false);
			parser_bez.setAllowLeadingWildcard(true);
			parser_bez.setDefaultOperator(QueryParser.Operator.AND);
			// Every word becomes a required prefix term: "akute blinddarm" gives "+akute*
			// +blinddarm* ", so an entry must contain both word beginnings.
			String list[] = suche.split("\\s+");
			StringBuilder sb = new StringBuilder();
			for (String s : list) {
				sb.append("+" + s.toLowerCase() + "* ");
			}
			value = parser_bez.parse(sb.toString());
		} else {
			QueryParser parser_code = new QueryParser("CODE", analyzer);
			parser_code.setLowercaseExpandedTerms(false);
			parser_code.setAllowLeadingWildcard(true);
			parser_code.setDefaultOperator(QueryParser.Operator.AND);
			// CODE is a keyword field, so this is a plain prefix match on the whole code as typed,
			// with its case unchanged.
			value = parser_code.parse(suche + "*");
		}
		// At most 1000 hits are read; further matches are silently dropped.
		int hitsPerPage = 1000;
		IndexReader reader = DirectoryReader.open(dir);
		IndexSearcher searcher = new IndexSearcher(reader);
		// The CODE sort only orders the raw hits; the map below loses that order, which is why
		// sortNachCode runs at the end.
		ScoreDoc[] hits = searcher.search(value, hitsPerPage, new Sort(new SortField("CODE", SortField.Type.STRING))).scoreDocs;
		// Catalogue entries are keyed by code so duplicates collapse, and thesaurus codes are kept
		// once each for the follow-up lookup.
		HashMap<String, Document> foundListOPS = new HashMap<>();
		ArrayList<String> tesacodes = new ArrayList<>();
		for (int i = 0; i < hits.length; i++) {
			int docId = hits[i].doc;
			Document d = searcher.doc(docId);
			// Every hit document must carry KATALOG_TESAURUS; a document without it throws a
			// NullPointerException here.
			if (d.get("KATALOG_TESAURUS").equals(OPS)) {
				foundListOPS.put(d.get("CODE"), d);
			} else {
				if (!tesacodes.contains(d.get("CODE"))) {
					tesacodes.add(d.get("CODE"));
				}
			}
		}

		// Second pass: only thesaurus codes that have no catalogue entry yet are looked up again,
		// and the first OPS hit for each is taken.
		for (String t_code : tesacodes) {
			if (!foundListOPS.containsKey(t_code)) {
				QueryParser parser_code = new QueryParser("CODE", analyzer);
				parser_code.setLowercaseExpandedTerms(false);
				parser_code.setDefaultOperator(QueryParser.Operator.AND);
				// No wildcard is appended, so the KeywordAnalyzer turns the uppercased code into
				// one exact term.
				value = parser_code.parse(t_code.toUpperCase());
				hits = searcher.search(value, hitsPerPage, new Sort(new SortField("CODE", SortField.Type.STRING))).scoreDocs;
				for (int i = 0; i < hits.length; i++) {
					int docId = hits[i].doc;
					Document d = searcher.doc(docId);
					if (d.get("KATALOG_TESAURUS").equals(OPS)) {
						foundListOPS.put(d.get("CODE"), d);
						break;
					}
				}
			}

		}
		for (Document d : foundListOPS.values()) {
			// Anonymous subclass so that list and choice components render the entry as "code -
			// bez".
			DiagKodierung dk = new DiagKodierung() {

				private static final long serialVersionUID = 1L;

				@Override
				public String toString() {
					return getCode() + " - " + getBez();
				}
			};
			dk.setCode(d.get("CODE"));
			dk.setBez(d.get("BEZEICHNUNG"));
			dk.setAuflage(d.get("AUFLAGE"));
			resultList.add(dk);

		}
		// Restores code order, because iterating the HashMap gives no defined order.
		sortNachCode(resultList);
		reader.close();
		dir.close();
		return resultList;
	}

	/**
	 * Runs the same two-pass OPS search as findOPS but returns "code - bez" strings in map
	 * iteration order, without sorting. The edition is not defaulted here, so callers must pass
	 * auflage.
	 */
	public List<String> findOPSAsStringList(boolean isSeachforCode, String bezeichnung, String code, String auflage)
			throws IOException, ParseException {
		List<String> resultList = new ArrayList<>();
		Map<String, Analyzer> analyzerPerField = new HashMap<String, Analyzer>();
		analyzerPerField.put("CODE", new KeywordAnalyzer());
		Analyzer analyzer = new PerFieldAnalyzerWrapper(new StandardAnalyzer(), analyzerPerField);

		// Resolves the path through the servlet context directly, so this method needs a running
		// Wicket application even in test mode.
		Directory dir = FSDirectory.open(Paths.get(WebApplication.get().getServletContext().getRealPath(OPSPATH + auflage)));
		Query value;
		if (!isSeachforCode) {
			QueryParser parser_bez = new QueryParser("BEZEICHNUNG", analyzer);
			parser_bez.setLowercaseExpandedTerms(false);
			parser_bez.setAllowLeadingWildcard(true);
			parser_bez.setDefaultOperator(QueryParser.Operator.AND);
			String list[] = bezeichnung.split("\\s+");
			StringBuilder sb = new StringBuilder();
			for (String s : list) {
				sb.append("+" + s.toLowerCase() + "* ");
			}
			value = parser_bez.parse(sb.toString());
		} else {
			QueryParser parser_code = new QueryParser("CODE", analyzer);
			parser_code.setLowercaseExpandedTerms(false);
			parser_code.setAllowLeadingWildcard(true);
			parser_code.setDefaultOperator(QueryParser.Operator.AND);
			value = parser_code.parse(code + "*");
		}
		int hitsPerPage = 1000;
		IndexReader reader = DirectoryReader.open(dir);
		IndexSearcher searcher = new IndexSearcher(reader);
		ScoreDoc[] hits = searcher.search(value, hitsPerPage, new Sort(new SortField("CODE", SortField.Type.STRING))).scoreDocs;
		HashMap<String, Document> foundListOPS = new HashMap<>();
		ArrayList<String> tesacodes = new ArrayList<>();
		for (int i = 0; i < hits.length; i++) {
			int docId = hits[i].doc;
			Document d = searcher.doc(docId);
			if (d.get("KATALOG_TESAURUS").equals(OPS)) {
				foundListOPS.put(d.get("CODE"), d);
			} else {
				if (!tesacodes.contains(d.get("CODE"))) {
					tesacodes.add(d.get("CODE"));
				}
			}
		}

		for (String t_code : tesacodes) {
			if (!foundListOPS.containsKey(t_code)) {
				QueryParser parser_code = new QueryParser("CODE", analyzer);
				parser_code.setLowercaseExpandedTerms(false);
				parser_code.setDefaultOperator(QueryParser.Operator.AND);
				value = parser_code.parse(t_code.toUpperCase());
				hits = searcher.search(value, hitsPerPage, new Sort(new SortField("CODE", SortField.Type.STRING))).scoreDocs;
				for (int i = 0; i < hits.length; i++) {
					int docId = hits[i].doc;
					Document d = searcher.doc(docId);
					if (d.get("KATALOG_TESAURUS").equals(OPS)) {
						foundListOPS.put(d.get("CODE"), d);
						break;
					}
				}
			}

		}
		for (Document d : foundListOPS.values()) {
			DiagKodierung dk = new DiagKodierung();
			dk.setCode(d.get("CODE"));
			dk.setBez(d.get("BEZEICHNUNG"));
			dk.setAuflage(d.get("AUFLAGE"));
			resultList.add(dk.getCode() + " - " + dk.getBez());

		}
		reader.close();
		dir.close();
		return resultList;
	}

	/**
	 * Searches the ICD-10 index, either the register-specific one or the complete one, and returns
	 * entries sorted by code. A three-character code is dropped when one of its dotted subcodes
	 * was also found, so the list shows only the most specific codes. Without a register
	 * identifier it returns a single entry that carries only a message.
	 */
	public List<DiagKodierung> findICD(boolean isSeachforCode, String bezeichnung, String code, boolean isKmplett) throws IOException, ParseException {
		List<DiagKodierung> resultList = new ArrayList<>();
		if (registerkennung != null && !"".equals(registerkennung)) {
			Map<String, Analyzer> analyzerPerField = new HashMap<String, Analyzer>();
			analyzerPerField.put("CODE", new KeywordAnalyzer());
			Analyzer analyzer = new PerFieldAnalyzerWrapper(new StandardAnalyzer(), analyzerPerField);
			// The ternary binds before the concatenation, so the complete index ignores
			// registerkennung and only the register index gets it as a suffix.
			String indexpath = isKmplett ? ICDKOMPLETTPATH : ICDPATH + registerkennung;
			Directory dir = FSDirectory.open(Paths.get(getIndexPath(indexpath)));
			Query value;
			if (!isSeachforCode) {
				QueryParser parser_bez = new QueryParser("BEZEICHNUNG", analyzer);
				parser_bez.setLowercaseExpandedTerms(false);
				parser_bez.setAllowLeadingWildcard(true);
				parser_bez.setDefaultOperator(QueryParser.Operator.AND);
				String list[] = bezeichnung.split("\\s+");
				StringBuilder sb = new StringBuilder();
				for (String s : list) {
					sb.append("+" + s.toLowerCase() + "* ");
				}
				value = parser_bez.parse(sb.toString());
			} else {
				QueryParser parser_code = new QueryParser("CODE", analyzer);
				parser_code.setLowercaseExpandedTerms(false);
				parser_code.setAllowLeadingWildcard(true);
				parser_code.setDefaultOperator(QueryParser.Operator.AND);
				// ICD codes are uppercased before the prefix wildcard, so "c50" matches "C50" and
				// "C50.1".
				value = parser_code.parse(code.toUpperCase() + "*");
			}
			int hitsPerPage = 1000;
			IndexReader reader = DirectoryReader.open(dir);
			IndexSearcher searcher = new IndexSearcher(reader);
			ScoreDoc[] hits = searcher.search(value, hitsPerPage, new Sort(new SortField("CODE", SortField.Type.STRING))).scoreDocs;
			HashMap<String, Document> foundListICD = new HashMap<>();
			// Collects the three-character parents of every dotted code found, for example "C50"
			// from "C50.1".
			ArrayList<String> dreistelligenMuessenRausListe = new ArrayList<>();
			ArrayList<String> tesacodes = new ArrayList<>();
			for (int i = 0; i < hits.length; i++) {
				int docId = hits[i].doc;
				Document d = searcher.doc(docId);
				if (d.get("KATALOG_TESAURUS").equals(ICD_10)) {
					addIcdErgebnis(foundListICD, d, dreistelligenMuessenRausListe);
				} else {
					if (!tesacodes.contains(d.get("CODE"))) {
						tesacodes.add(d.get("CODE"));
					}
				}
			}

			for (String t_code : tesacodes) {

				if (!foundListICD.containsKey(t_code)) {
					QueryParser parser_code = new QueryParser("CODE", analyzer);
					parser_code.setLowercaseExpandedTerms(false);
					parser_code.setDefaultOperator(QueryParser.Operator.AND);
					value = parser_code.parse(t_code.toUpperCase());
					hits = searcher.search(value, hitsPerPage, new Sort(new SortField("CODE", SortField.Type.STRING))).scoreDocs;
					for (int i = 0; i < hits.length; i++) {
						int docId = hits[i].doc;
						Document d = searcher.doc(docId);
						if (d.get("KATALOG_TESAURUS").equals(ICD_10)) {
							addIcdErgebnis(foundListICD, d, dreistelligenMuessenRausListe);
							break;
						}

					}
				}
			}
			for (Document d : foundListICD.values()) {
				String kod = d.get("CODE");
				// Keeps longer codes and those three-character codes not superseded: hits C50,
				// C50.1 and C51 yield C50.1 and C51. Codes shorter than three characters are
				// dropped.
				if ((kod.length() == 3 && !dreistelligenMuessenRausListe.contains(kod)) || kod.length() > 3) {
					DiagKodierung dk = new DiagKodierung();
					dk.setCode(d.get("CODE"));
					dk.setBez(d.get("BEZEICHNUNG"));
					resultList.add(dk);
				}
			}
			reader.close();
			dir.close();

		} else {
			// The message entry has no code; sorting a single element never calls the comparator,
			// so the null code is not compared.
			DiagKodierung dk = new DiagKodierung();
			dk.setBez("Die Registerkennung unter GTDS_PARAMETER nicht gesetzt!!!");
			resultList.add(dk);
		}
		sortNachCode(resultList);
		return resultList;
	}

	/**
	 * Records a catalogue hit by its code and, for a dotted code such as "C50.1", notes "C50" so
	 * the three-character parent can be filtered out later.
	 */
	private void addIcdErgebnis(HashMap<String, Document> foundListICD, Document d, ArrayList<String> dreistelligenMuessenRausListe) {
		String cc = d.get("CODE");
		foundListICD.put(cc, d);
		if (cc.contains(".")) {
			if (!dreistelligenMuessenRausListe.contains(cc.substring(0, 3))) {
				dreistelligenMuessenRausListe.add(cc.substring(0, 3));
			}
		}
	}

	/**
	 * Searches the histology index by code prefix or by word prefixes in HISTOLOGIE and returns
	 * the hits in CODE order. With isPortalFormat a slash is inserted after the fourth character,
	 * so "81403" becomes "8140/3". Codes must therefore have at least four characters in that
	 * mode.
	 */
	public List<DiagKodierung> findHistoCode(boolean isSeachforCode, String suche, boolean isPortalFormat) throws IOException,
			ParseException {
		List<DiagKodierung> resultList = new ArrayList<>();
		Map<String, Analyzer> analyzerPerField = new HashMap<String, Analyzer>();
		analyzerPerField.put("CODE", new KeywordAnalyzer());
		Analyzer analyzer = new PerFieldAnalyzerWrapper(new StandardAnalyzer(), analyzerPerField);
		Directory dir = FSDirectory.open(Paths.get(getIndexPath(HISTOPATH)));
		Query value;
		if (!isSeachforCode) {
			// No AND default is set, but each word already carries "+", so all words are still
			// required.
			QueryParser parser_code = new QueryParser("HISTOLOGIE", analyzer);
			parser_code.setLowercaseExpandedTerms(false);
			String list[] = suche.split("\\s+");
			StringBuilder sb = new StringBuilder();
			for (String s : list) {
				sb.append("+" + s.toLowerCase() + "* ");
			}
			value = parser_code.parse(sb.toString());
		} else {
			QueryParser parser_code = new QueryParser("CODE", analyzer);
			parser_code.setLowercaseExpandedTerms(false);
			value = parser_code.parse(suche + "*");
		}
		int hitsPerPage = 1000;
		IndexReader reader = DirectoryReader.open(dir);
		IndexSearcher searcher = new IndexSearcher(reader);
		ScoreDoc[] hits = searcher.search(value, hitsPerPage, new Sort(new SortField("CODE", SortField.Type.STRING))).scoreDocs;
		for (int i = 0; i < hits.length; i++) {
			int docId = hits[i].doc;
			Document d = searcher.doc(docId);
			DiagKodierung dk = new DiagKodierung();
			if (isPortalFormat) {
				dk.setCode(d.get("CODE").substring(0, 4) + "/" + d.get("CODE").substring(4));
			} else {
				dk.setCode(d.get("CODE"));
			}
			dk.setBez(d.get("HISTOLOGIE"));
			resultList.add(dk);
		}
		reader.close();
		dir.close();
		return resultList;
	}

	/**
	 * Searches the LOK localisation index by code prefix as typed, or by word prefixes in
	 * LOKALISATION, returning hits in CODE order. findTopoBeiICD calls it in code mode with a null
	 * text, so the text branch must not be entered then.
	 */
	public ArrayList<DiagKodierung> findLokCode_matchapp(boolean isSeachforCode, String bezeichnung, String code) throws IOException,
			ParseException {
		ArrayList<DiagKodierung> resultList = new ArrayList<>();
		Map<String, Analyzer> analyzerPerField = new HashMap<String, Analyzer>();
		analyzerPerField.put("CODE", new KeywordAnalyzer());
		Analyzer analyzer = new PerFieldAnalyzerWrapper(new StandardAnalyzer(), analyzerPerField);
		Directory dir = FSDirectory.open(Paths.get(getIndexPath(LOKPATH)));
		Query value;
		if (!isSeachforCode) {
			QueryParser lok_code = new QueryParser("LOKALISATION", analyzer);
			lok_code.setLowercaseExpandedTerms(false);
			String list[] = bezeichnung.split("\\s+");
			StringBuilder sb = new StringBuilder();
			for (String s : list) {
				sb.append("+" + s.toLowerCase() + "* ");
			}
			value = lok_code.parse(sb.toString());
		} else {
			QueryParser parser_code = new QueryParser("CODE", analyzer);
			parser_code.setLowercaseExpandedTerms(false);
			parser_code.setAllowLeadingWildcard(true);
			value = parser_code.parse(code + "*");
		}
		int hitsPerPage = 1000;
		IndexReader reader = DirectoryReader.open(dir);
		IndexSearcher searcher = new IndexSearcher(reader);
		ScoreDoc[] hits = searcher.search(value, hitsPerPage, new Sort(new SortField("CODE", SortField.Type.STRING))).scoreDocs;
		for (int i = 0; i < hits.length; i++) {
			int docId = hits[i].doc;
			Document d = searcher.doc(docId);
			DiagKodierung dk = new DiagKodierung();
			dk.setCode(d.get("CODE"));
			dk.setBez(d.get("LOKALISATION"));
			resultList.add(dk);
		}
		reader.close();
		dir.close();
		return resultList;
	}

	/**
	 * Same search against the portal localisation index, but here the code is uppercased before
	 * the prefix wildcard and a leading wildcard is not allowed.
	 */
	public ArrayList<DiagKodierung> findLokCode_portal(boolean isSeachforCode, String bezeichnung, String code) throws IOException,
			ParseException {
		ArrayList<DiagKodierung> resultList = new ArrayList<>();
		Map<String, Analyzer> analyzerPerField = new HashMap<String, Analyzer>();
		analyzerPerField.put("CODE", new KeywordAnalyzer());
		Analyzer analyzer = new PerFieldAnalyzerWrapper(new StandardAnalyzer(), analyzerPerField);
		Directory dir = FSDirectory.open(Paths.get(getIndexPath(LOKPATH_PORTAL)));
		Query value;
		if (!isSeachforCode) {
			QueryParser lok_code = new QueryParser("LOKALISATION", analyzer);
			lok_code.setLowercaseExpandedTerms(false);
			String list[] = bezeichnung.split("\\s+");
			StringBuilder sb = new StringBuilder();
			for (String s : list) {
				sb.append("+" + s.toLowerCase() + "* ");
			}
			value = lok_code.parse(sb.toString());
		} else {
			QueryParser parser_code = new QueryParser("CODE", analyzer);
			parser_code.setLowercaseExpandedTerms(false);
			value = parser_code.parse(code.toUpperCase() + "*");
		}
		int hitsPerPage = 1000;
		IndexReader reader = DirectoryReader.open(dir);
		IndexSearcher searcher = new IndexSearcher(reader);
		ScoreDoc[] hits = searcher.search(value, hitsPerPage, new Sort(new SortField("CODE", SortField.Type.STRING))).scoreDocs;
		for (int i = 0; i < hits.length; i++) {
			int docId = hits[i].doc;
			Document d = searcher.doc(docId);
			DiagKodierung dk = new DiagKodierung();
			dk.setCode(d.get("CODE"));
			dk.setBez(d.get("LOKALISATION"));
			resultList.add(dk);
		}
		reader.close();
		dir.close();
		return resultList;
	}

	/**
	 * Normalises the topography code by uppercasing it and removing every "C" and dot, so "c50.1"
	 * becomes "501". It then checks for an exact match among the localisation codes linked to the
	 * ICD code. A null topoCode gives false.
	 */
	public boolean isTopoBeiICD(String icdCode, String topoCode) throws IOException, ParseException {
		if (topoCode != null) {
			String temp = topoCode.toUpperCase();
			temp = temp.replaceAll("C", "");
			temp = temp.replaceAll("\\.", "");
			ArrayList<DiagKodierung> list = findTopoBeiICD(icdCode);

			for (DiagKodierung dk : list) {
				if (temp.equals(dk.getCode())) {
					return true;
				}
			}

		}
		return false;
	}

	/**
	 * Looks up the ICD code exactly in the LOKHISTICD mapping index. For each mapping hit, it adds
	 * every localisation whose code starts with the mapped LOK value. Null or empty input returns
	 * an empty list. Results are concatenated in relevance order of the mappings and may repeat.
	 */
	public ArrayList<DiagKodierung> findTopoBeiICD(String icdCode) throws IOException, ParseException {
		ArrayList<DiagKodierung> list = new ArrayList<DiagKodierung>();
		if (!"".equals(icdCode) && icdCode != null) {
			Map<String, Analyzer> analyzerPerField = new HashMap<String, Analyzer>();
			analyzerPerField.put("ICD", new KeywordAnalyzer());
			Analyzer analyzer = new PerFieldAnalyzerWrapper(new StandardAnalyzer(), analyzerPerField);
			Directory dir = FSDirectory.open(Paths.get(getIndexPath(LOKHISTPATH)));

			QueryParser parser_code = new QueryParser("ICD", analyzer);
			// ICD is a keyword field and no wildcard is added, so only the whole code matches.
			Query q_code = parser_code.parse(icdCode);

			int hitsPerPage = 1000;
			DirectoryReader reader = DirectoryReader.open(dir);
			IndexSearcher searcher = new IndexSearcher(reader);
			TopDocs docs = searcher.search(q_code, hitsPerPage);
			ScoreDoc[] hits = docs.scoreDocs;
			for (int i = 0; i < hits.length; i++) {
				int docId = hits[i].doc;
				Document d = searcher.doc(docId);
				String code = d.get("LOK");
				list.addAll(this.findLokCode_matchapp(true, null, code));
			}
			reader.close();
			dir.close();
		}
		return list;
	}

	/**
	 * Convenience overload; icd itself must not be null.
	 */
	public ArrayList<DiagKodierung> findTopoBeiICD(DiagKodierung icd) throws IOException, ParseException {
		return this.findTopoBeiICD(icd.getCode());
	}

	/**
	 * Maps the first three characters of the topography code ("C50.1" gives "C50") to ICD codes
	 * through the LOK field. It then runs a prefix ICD search against the register index for each
	 * ICD code, so results depend on registerkennung. The code must have at least three
	 * characters.
	 */
	public ArrayList<DiagKodierung> findICDBeiTopo(DiagKodierung topoCode) throws IOException, ParseException {
		ArrayList<DiagKodierung> list = new ArrayList<DiagKodierung>();

		Map<String, Analyzer> analyzerPerField = new HashMap<String, Analyzer>();
		analyzerPerField.put("LOK", new KeywordAnalyzer());
		Analyzer analyzer = new PerFieldAnalyzerWrapper(new StandardAnalyzer(), analyzerPerField);
		Directory dir = FSDirectory.open(Paths.get(WebApplication.get().getServletContext().getRealPath(LOKHISTPATH)));

		QueryParser parser_code = new QueryParser("LOK", analyzer);
		Query q_code = parser_code.parse(topoCode.getCode().substring(0, 3));

		int hitsPerPage = 1000;
		DirectoryReader reader = DirectoryReader.open(dir);
		IndexSearcher searcher = new IndexSearcher(reader);
		TopDocs docs = searcher.search(q_code, hitsPerPage);
		ScoreDoc[] hits = docs.scoreDocs;
		for (int i = 0; i < hits.length; i++) {
			int docId = hits[i].doc;
			Document d = searcher.doc(docId);
			String code = d.get("ICD");
			list.addAll(this.findICD(true, null, code, false));
		}
		reader.close();
		dir.close();
		return list;
	}

	/**
	 * Combines two required clauses on the histology index: a CODE pattern used as given
	 * (wildcards, including leading ones, allowed) and either word prefixes in HISTOLOGIE or a
	 * code prefix. Only entries matching both are returned, in CODE order, optionally in portal
	 * format.
	 */
	public ArrayList<DiagKodierung> findCombinedHisto(boolean isCode, String pattern, String value, boolean isPortalFormat) throws IOException,
	ParseException {
		ArrayList<DiagKodierung> resultList = new ArrayList<>();
		Map<String, Analyzer> analyzerPerField = new HashMap<String, Analyzer>();
		analyzerPerField.put("CODE", new KeywordAnalyzer());
		Analyzer analyzer = new PerFieldAnalyzerWrapper(new StandardAnalyzer(), analyzerPerField);
		Directory dir = FSDirectory.open(Paths.get(getIndexPath(HISTOPATH)));

		QueryParser parser_code1 = new QueryParser("CODE", analyzer);
		parser_code1.setAllowLeadingWildcard(true);
		parser_code1.setLowercaseExpandedTerms(false);
		// The pattern can carry "?" wildcards such as those findHistoBeiICD produces, for example
		// "814?3".
		Query q_pattern = parser_code1.parse(pattern);
		Query q_value = null;

		if (!isCode) {
			QueryParser parser_text = new QueryParser("HISTOLOGIE", analyzer);
			parser_text.setAllowLeadingWildcard(true);
			parser_text.setLowercaseExpandedTerms(false);
			String tList[] = value.split("\\s+");
			StringBuilder sb = new StringBuilder();
			for (String s : tList) {
				sb.append("+" + s.toLowerCase() + "* ");
			}
			// The trailing space left by the loop is trimmed before parsing.
			q_value = parser_text.parse(sb.toString().trim());
		} else {
			QueryParser parser_code2 = new QueryParser("CODE", analyzer);
			parser_code2.setAllowLeadingWildcard(true);
			parser_code2.setLowercaseExpandedTerms(false);
			q_value = parser_code2.parse(value + "*");
		}
		BooleanQuery.Builder builder = new BooleanQuery.Builder();
		builder.add(q_pattern, BooleanClause.Occur.MUST);
		builder.add(q_value, BooleanClause.Occur.MUST);

		BooleanQuery bq = builder.build();
		int hitsPerPage = 1000;
		IndexReader reader = DirectoryReader.open(dir);
		IndexSearcher searcher = new IndexSearcher(reader);
		ScoreDoc[] hits = searcher.search(bq, hitsPerPage, new Sort(new SortField("CODE", SortField.Type.STRING))).scoreDocs;
		for (int i = 0; i < hits.length; i++) {
			int docId = hits[i].doc;
			Document d = searcher.doc(docId);
			DiagKodierung dk = new DiagKodierung();
			if (isPortalFormat) {
				dk.setCode(d.get("CODE").substring(0, 4) + "/" + d.get("CODE").substring(4));
			} else {
				dk.setCode(d.get("CODE"));
			}
			dk.setBez(d.get("HISTOLOGIE"));
			resultList.add(dk);
		}
		reader.close();
		dir.close();
		return resultList;
	}

	/**
	 * Returns the HIST pattern of the single best-scoring mapping for the ICD code, or null when
	 * none matches. "*" and "_" become "?" so the result works as a one-character Lucene wildcard
	 * pattern, for example "814*3" becomes "814?3".
	 */
	public String findHistoBeiICD(String icd) throws IOException, ParseException {
		String histCode = null;
		Map<String, Analyzer> analyzerPerField = new HashMap<String, Analyzer>();
		analyzerPerField.put("ICD", new KeywordAnalyzer());
		Analyzer analyzer = new PerFieldAnalyzerWrapper(new StandardAnalyzer(), analyzerPerField);
		Directory dir = FSDirectory.open(Paths.get(getIndexPath(LOKHISTPATH)));
		QueryParser parser_code = new QueryParser("ICD", analyzer);
		Query q_code = parser_code.parse(icd);
		// Only the best hit is needed, so one result is requested.
		int hitsPerPage = 1;
		DirectoryReader reader = DirectoryReader.open(dir);
		IndexSearcher searcher = new IndexSearcher(reader);
		TopDocs docs = searcher.search(q_code, hitsPerPage);
		ScoreDoc[] hits = docs.scoreDocs;
		if (hits.length > 0) {
			int docId = hits[0].doc;
			Document d = searcher.doc(docId);
			histCode = d.get("HIST");
			histCode = histCode.replace("*", "?").replace("_", "?");
		}
		reader.close();
		dir.close();
		return histCode;
	}

	/**
	 * Sorts in place by plain String order of the code, so "C50.1" comes before "C509" because "."
	 * sorts before digits; every entry needs a non-null code once the list holds two or more.
	 */
	private void sortNachCode(List<DiagKodierung> resultList) {
		Collections.sort(resultList, new Comparator<DiagKodierung>() {
			@Override
			public int compare(DiagKodierung o1, DiagKodierung o2) {
				return o1.getCode().compareTo(o2.getCode());
			}
		});
	}

	/* wird im Test benötigt */
	protected String getIndexPath(String indexpath) {
		// Test mode (system property Test equal to "true") resolves the index under src/main of
		// the working directory. Otherwise the servlet context is asked, which needs a Wicket
		// application bound to the current thread.
		Path currentRelativePath = Paths.get("");
		String userpath = currentRelativePath.toAbsolutePath().toString();
		if (System.getProperty("Test") != null && System.getProperty("Test").equals("true")) {
			return indexpath = userpath + "/" + "src/main/" + indexpath;
		} else {
			return indexpath = WebApplication.get().getServletContext().getRealPath(indexpath);
		}
	}

}
