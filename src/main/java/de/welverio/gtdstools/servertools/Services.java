package de.welverio.gtdstools.servertools;

import de.welverio.gtdstools.enu.DATE_FORMAT_PATTERN;
import de.welverio.gtdstools.enu.PortalServerConfigProperties;
import de.welverio.gtdstools.enu.SessionAttributeNames;
import de.welverio.gtdstools.pojo.Benutzer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.swing.text.NumberFormatter;

import org.apache.commons.io.IOUtils;
import org.apache.wicket.protocol.http.WebSession;

/**
 * Verschiedene Hilfsfunktionen
 */
public class Services {
    /**
     * Loaded once by getMerkmalauspraegungen, then shared by every caller in this class loader.
     */
    private static volatile Properties gtdsparam;


    /**
     * Only static helpers, so no instances.
     */
    private Services() {
    }

    /**
     * Liest den angemeldeten {@link Benutzer} aus der Session
     *
     * @return {@link Benutzer}
     */
    public static Benutzer getBenutzer() {
        // Needs an active Wicket session on the current thread. Returns null when no user is
        // stored under the attribute name.
        return (Benutzer) WebSession.get().getAttribute(SessionAttributeNames.BENUTZER.toString());
    }

    /**
     * Liefert den InputStream auf das XSL Template
     *
     * @param context
     * @return {@link InputStream}
     */
    public static InputStream getXSLTemplate(ServletContext context) {
        // Servlet getResourceAsStream returns null when the resource is absent. The caller owns
        // the stream and closes it.
        return context.getResourceAsStream("/resources/adtgekid4g.xsl");
    }

    /**
     * Liefert den InputStream auf das XSL Template des Escapers
     *
     * @param context
     * @return {@link InputStream}
     */
    public static InputStream getXSLTemplateEscaper(ServletContext context) {
        return context.getResourceAsStream("/resources/adtgekid4g_prepass_escaper.xsl");
    }

    /**
     * Liefert den Inputstream auf das Schema mit dem die Valdierung durchgeführt wird
     *
     * @param context
     * @param schemaName
     * @return {@link InputStream}
     */
    public static InputStream getADT_GEKID_Schema(ServletContext context, String schemaName) {
        // schemaName is appended unchanged, e.g. "x.xsd" gives "/resources/validschema/x.xsd";
        // names come from getADT_GEKID_Schema_List.
        return context.getResourceAsStream("/resources/validschema/" + schemaName);
    }

    /**
     * Liefert den Pfad zum DTD Schema
     *
     * @param context
     * @return String
     */
    public static String getDTDSchemaFile(ServletContext context) {
        return context.getRealPath("/resources/lade/tabload.dtd");
    }

    /**
     * Liefert den Inhalt des Brieflogos
     *
     * @param context
     * @return {@link byte[]}s
     * @throws IOException
     */
    public static byte[] getBriefLogo(ServletContext context) throws IOException {
        final InputStream is = context.getResourceAsStream("/resources/logo.png");
        try {
            return IOUtils.toByteArray(is);
        } finally {
            IOUtils.closeQuietly(is);
        }
    }

    /**
     * Liefert den Inhalt des PDF Logos
     *
     * @param context
     * @param land
     * @return {@link byte[]}s
     * @throws IOException
     */
    public static byte[] getPDFLogo(ServletContext context, String land) throws IOException {
        // land becomes part of the resource name, e.g. "xx" reads "/img/xx_logo_pdf.png".
        final InputStream is = context.getResourceAsStream("/img/" + land + "_logo_pdf.png");
        try {
            return IOUtils.toByteArray(is);
        } finally {
            IOUtils.closeQuietly(is);
        }
    }

    /**
     * Lädt die PDF Properties des Landes
     *
     * @param context
     * @param land
     * @return {@link Properties}
     * @throws IOException
     */
    public static Properties getPDFProperties(ServletContext context, String land) throws IOException {
        final Properties prop = new Properties();
        // Properties.load reads this stream as ISO-8859-1.
        final InputStream is = context.getResourceAsStream("/resources/" + land + "_pdf.properties");
        try {
            prop.load(is);
        } finally {
            IOUtils.closeQuietly(is);
        }
        return prop;
    }

    /**
     * Liefert den Wert mac, im Testbetrieb aus der portal.properties, sonst aus den Systemproperties
     *
     * @return {@link char[]}
     */
    public static char[] getMac() {
        // Test mode is on only when the system property Test is exactly "true".
        if ((System.getProperty("Test") != null) && (System.getProperty("Test").equals("true"))) {
            return getPortalServerConfigProperty(PortalServerConfigProperties.mac).toCharArray();
        }
        // Outside test mode the value comes from the system property named after the enum
        // constant. It must be set, or toCharArray throws.
        return System.getProperty(PortalServerConfigProperties.mac.name()).toCharArray();
    }

    /**
     * Die Initialisierung für die Portal Datenbank
     * @param context 
     *
     * @return String
     * @throws IOException
     */
    public static String getInitDBPortal(final ServletContext context) throws IOException {
        InputStream is;
        final StringBuffer sb = new StringBuffer();
        BufferedReader bo;
        // In test mode the script is read from the source tree below the working directory instead
        // of the deployed web application.
        if ((System.getProperty("Test") != null) && (System.getProperty("Test").equals("true"))) {
            final String url = new File(System.getProperty("user.dir"), "src/main/resources/initdb.sql")
                    .getAbsolutePath();
            is = new FileInputStream(url);
            // Uses the platform default charset. Each line is re-terminated with '\n', so "a\r\nb"
            // becomes "a\nb\n".
            bo = new BufferedReader(new InputStreamReader(is));
            String line = null;
            while ((line = bo.readLine()) != null) {
                sb.append(line);
                sb.append('\n');
            }
            bo.close();
            is.close();
            return sb.toString();
        }
        is = context.getResourceAsStream("/resources/initdb.sql");

        bo = new BufferedReader(new InputStreamReader(is));
        String line = null;
        while ((line = bo.readLine()) != null) {
            sb.append(line);
            sb.append('\n');
        }
        bo.close();
        is.close();
        return sb.toString();
    }

    /**
     * Liefert eine Liste auf die Schemas mit denen validiert werden kann
     *
     * @param context
     * @return ArrayList<String>
     */
    public static ArrayList<String> getADT_GEKID_Schema_List(ServletContext context) {
        final ArrayList<String> list = new ArrayList<String>();

        // The directory must exist on disk, since listFiles yields null otherwise.
        final String url = context.getRealPath("/resources/validschema/");
        final File flist = new File(url);
        for (final File f : flist.listFiles()) {
            list.add(f.getName());
        }
        // Descending by name, e.g. "b.xsd" comes before "a.xsd".
        Collections.sort(list, Collections.reverseOrder());
        return list;
    }

    /**
     * Liefert eine {@link Properties} auf die Merkmalsauspragungen mit denen gearbeitet werden kann
     *
     * @param context
     * @return {@link Properties}
     */
    public static Properties getMerkmalauspraegungen(ServletContext context) {
        Properties result = gtdsparam;
        try {
            // The file is read until one load succeeds. Later calls return the same instance.
            if (result == null) {
                result = new Properties();
                final InputStream is = context.getResourceAsStream("/resources/gtdsparam.properties");
                try {
                    result.load(is);
                } finally {
                    IOUtils.closeQuietly(is);
                }
                gtdsparam = result;
            }
        } catch (final IOException e) {
            // A failed load is logged and the partly filled Properties is returned. It is not
            // kept, so the next call loads again.
            e.printStackTrace();
            GTDSLogging.getLogger().error("Benutzer: " + getBenutzer(), e);
        }
        return result;
    }

    /**
     * Liefert den Pfad zum XML Lade Template
     *
     * @param context
     * @param base
     * @return File
     * @throws MalformedURLException
     */
    public static File getLadeXMLTemplate(ServletContext context, String base) throws MalformedURLException {
        final String url = context.getRealPath("/resources/lade/lade_adtgekid4g_" + base + ".xml");
        return new File(url);
    }

    /**
     * Zählt die Zeilenenden
     *
     * @param text
     * @return int
     */
    public static int getLineCnt(String text) {
        // Counts '\n' characters only: "a\nb" gives 1, "a\nb\n" gives 2, "" gives 0. A lone '\r'
        // is not counted.
        return text.length() - text.replace("\n", "").length();
    }

    /**
     * Abschliessender /, muss mit angegeben sein
     *
     * @param url
     * @return String
     */
    public static String checkURL(String url) {
        if (!url.substring(url.length() - 1).equals("/")) {
            url = url + '/';
        }
        return url;
    }

    /**
     * Schliesst den Pfad mit dem systemspezifischen Delimiter ab
     *
     * @param pfad
     * @return String
     */
    public static String pfadKorrigieren(String pfad) {
        // pfad must be non-empty. On Windows "C:\data" becomes "C:\data\", elsewhere "/tmp"
        // becomes "/tmp/".
        if (pfad.charAt(pfad.length() - 1) != getFileDelimiter().charAt(0)) {
            pfad += getFileDelimiter();
        }
        return pfad;
    }

    /**
     * Der Systemspezifische Delimiter
     *
     * @return String
     */
    public static String getFileDelimiter() {
        String delimiter = "/";
        // Any os.name containing "windows", in any case, switches to the backslash.
        if (System.getProperty("os.name").toLowerCase().contains("windows")) {
            delimiter = "\\";
        }
        return delimiter;
    }

    /**
     * Greift auf die portal.properties zu und lässt sich bestimmte Werte auslesen
     *
     * @param value
     * @return String
     */
    public static String getPortalServerConfigProperty(PortalServerConfigProperties value) {
        // The file is read again on every call, with no caching.
        Properties prop = new Properties();
        InputStream is;
        try {
            if ((System.getProperty("Test") != null) && (System.getProperty("Test").equals("true"))) {
                final File catalinaBase = new File(System.getProperty("user.dir"),
                        "src/main/resources");
                final File f = new File(catalinaBase, "portal.properties");
                is = new FileInputStream(f);
                try {
                    prop.load(is);
                } finally {
                    is.close();
                }
            } else {
                // Without catalina.base nothing is loaded and prop stays empty.
                final String catalina = System.getProperty("catalina.base");
                if (catalina != null) {
                    final File catalinaBase = new File(System.getProperty("catalina.base")).getAbsoluteFile();
                    final File f = new File(catalinaBase, "conf/portal.properties");
                    is = new FileInputStream(f);
                    try {
                        prop.load(is);
                    } finally {
                        is.close();
                    }
                }
            }
        } catch (final Exception e) {
            // Read errors are only logged, leaving prop empty or partly filled.
            e.printStackTrace();
            GTDSLogging.getLogger().error("Benutzer: " + getBenutzer(), e);
        }

        // The key is the enum constant name. A key missing from the file makes this line throw a
        // NullPointerException.
        return prop.getProperty(value.name()).toString();

    }

    /**
     * Formatiert ein Datum nach entsprechendem Pattern
     *
     * @param d
     * @param pattern
     * @return
     */
    public static String formatDate(final Object d, DATE_FORMAT_PATTERN pattern) {
        if (d != null) {
            // A new SimpleDateFormat is made per call, since that class is not thread-safe. format
            // accepts a Date or a Number; other types throw IllegalArgumentException.
            final SimpleDateFormat df = new SimpleDateFormat(pattern.getPattern());
            return df.format(d);
        }
        return null;
    }

    /**
     * Parst ein Datum nach enstprechemden Pattern
     *
     * @param d
     * @param pattern
     * @return
     */
    public static Date parseDate(final String d, DATE_FORMAT_PATTERN pattern) {
        // Null and unparseable input both give null. Parsing is lenient and may stop before the
        // end of the text, so trailing characters are ignored.
        if (d != null) {
            final SimpleDateFormat df = new SimpleDateFormat(pattern.getPattern());
            try {
                return df.parse(d);
            } catch (final ParseException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Parst ein Datum nach enstprechemden Pattern
     *
     * @param d
     * @param pattern
     * @return
     */
    public static java.sql.Date parseDateJavaSQL(final String d, DATE_FORMAT_PATTERN pattern) {
        if (d != null) {
            final SimpleDateFormat df = new SimpleDateFormat(pattern.getPattern());
            try {
                // Keeps the full millisecond value, including any time of day the pattern parses.
                return new java.sql.Date(df.parse(d).getTime());
            } catch (final ParseException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Vergleicht NullSafe zwei Objecte
     *
     * @param o1
     * @param o2
     * @return -1, 0, 1
     */
    public static int compareObjectNullSafe(final Object o1, final Object o2) {
        // instanceof is false for null, so nulls always reach the last branch. There null sorts
        // before non-null, and two nulls compare equal. Mixed or other types compare by toString,
        // e.g. Integer 10 against "9" gives a negative result.
        if ((o1 instanceof Date) && (o2 instanceof Date)) {
            return o1 == null ^ o2 == null ? o1 == null ? -1 : 1
                    : o1 == null && o2 == null ? 0 : ((Date) o1).compareTo((Date) o2);
        } else if ((o1 instanceof java.sql.Date) && (o2 instanceof java.sql.Date)) {
            return o1 == null ^ o2 == null ? o1 == null ? -1 : 1
                    : o1 == null && o2 == null ? 0 : ((java.sql.Date) o1).compareTo((java.sql.Date) o2);
        } else if ((o1 instanceof Integer) && (o2 instanceof Integer)) {
            return o1 == null ^ o2 == null ? o1 == null ? -1 : 1
                    : o1 == null && o2 == null ? 0 : ((Integer) o1).compareTo((Integer) o2);
        } else {
            return o1 == null ^ o2 == null ? o1 == null ? -1 : 1
                    : o1 == null && o2 == null ? 0 : o1.toString().compareTo(o2.toString());
        }
    }

    /**
     * Liefert die Stacktrace als String
     *
     * @param e
     * @return String
     */
    public static String getStackTraceAsString(final Exception e) {
        final StringWriter errors = new StringWriter();
        e.printStackTrace(new PrintWriter(errors));
        return errors.toString();
    }

    /**
     * Liefert den Nummerformater
     * @return
     */
    public static NumberFormatter getNumberFormater() {
        final NumberFormat nf = NumberFormat.getIntegerInstance();
        // Without grouping, 12345 is shown as "12345", with no thousands separator.
        nf.setGroupingUsed(false);

        final NumberFormatter numberFormatter = new NumberFormatter();
        numberFormatter.setFormat(nf);
        numberFormatter.setValueClass(Integer.class);
        // Rejects any edit whose text does not parse to an Integer while typing.
        numberFormatter.setAllowsInvalid(false);

        return numberFormatter;
    }
}
