/*
 * Renders a bar or stacked bar chart to a PNG file from an XML chart element. Its attributes give
 * the type, heading, axis labels, size, legend flag and file name. Its data/table child supplies
 * the values. drawChart checks the type and that the output path stays inside the prefix
 * directory. It then builds the dataset through tableTo2DDataset, which also collects per-series
 * colors from th cells, applies those colors to the renderer and saves the image. Messages go to
 * the out and err writers, which are set by constructor or setter. main renders one chart in debug
 * mode into the temp directory.
 */
package de.welverio.gtdstools.webgtds.aludo;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.TickUnitSource;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.general.DefaultKeyedValues2DDataset;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLChartAPI {
  private PrintWriter out = new PrintWriter(System.out);
  private PrintWriter err = new PrintWriter(System.err);
  private boolean debug = false;
  private ColorUtil colorUtil = new ColorUtil();

  public static void main(String[] args) {
    Document d = XMLTool.FileToXML(args[0]);
    if (d != null) {
      PrintWriter out = new PrintWriter(System.out);
      PrintWriter err = new PrintWriter(System.err);
      XMLChartAPI chartApi = new XMLChartAPI(true,out,err);
      // The prefix is the temp directory plus a separator, so the fileName attribute is resolved
      // inside it.
      String outFileName = getTempDir().getAbsolutePath()+File.separator;
      chartApi.drawChart(d.getDocumentElement(),outFileName);
      out.flush();
      out.close();
      err.flush();
    }
    else
      System.err.println("no XML");
  }

  public boolean drawChart(Element chartElement, String prefix) {
    if (debug)
      out.println("processing:\n"+XMLTool.XMLToString(chartElement,true));
    try {
      String chartType = null;

      String heading = null;
      String xAxis = null;
      String yAxis = null;
      String widthString = "600";
      String heightString = "450";
      String fileName = null;
      String legendString = null;
      boolean legend = true;

      chartType = chartElement.getAttribute("type");

      // getAttribute yields "" for a missing attribute, so a missing type fails the check below.
      chartType = Xslt.nullToEmpty(chartType);
      if (!(chartType.equals("Bar") || chartType.equals("StackedBar"))) {
        err.println("invalid chart type:"+chartType);
        return false;
      }

      heading = chartElement.getAttribute("heading");
      xAxis = chartElement.getAttribute("xAxis");
      yAxis = chartElement.getAttribute("yAxis");
      widthString = chartElement.getAttribute("width");
      heightString = chartElement.getAttribute("height");
      legendString = chartElement.getAttribute("legend");
      int width, height;
      // Applied whether or not width and height parse. Any value
      // other than "true", in any case, turns it off.
      if (!Xslt.nullToEmpty(legendString).equals(""))
        legend = Boolean.valueOf(legendString).booleanValue();
      // If either value fails to parse, both fall back: width="800" with height="abc" gives
      // 600x450, not 800x450.
      try {
        width = Integer.parseInt(widthString);
        height = Integer.parseInt(heightString);
      }
      catch (NumberFormatException e) {
        width = 600;
        height = 450;
        e.printStackTrace(err);
      }
      fileName = chartElement.getAttribute("fileName");

      File outFile = new File(prefix+fileName);
      // Appending "x" and taking the parent gives the directory the prefix points into. A prefix
      // of "/tmp/" gives "/tmp", and so does "/tmp/chart_".
      File baseDir = new File(prefix+"x").getAbsoluteFile().getParentFile();
      // Rejects file names such as "../out.png" whose canonical path resolves outside baseDir.
      if (!isInsideDir(baseDir, outFile)) {
        err.println("invalid file name:"+fileName);
        return false;
      }
      Element tableElement =
          (Element)SimpleXPathAPI.selectFirstNode(chartElement,"data/table");
      if (chartType.equals("Bar") || chartType.equals("StackedBar")) {
        Hashtable colorHash = new Hashtable(); // Objects of Java Colors
        DefaultKeyedValues2DDataset dataset =
            tableTo2DDataset(tableElement, colorHash);
        JFreeChart chart;
        if (chartType.equals("Bar")) {
          chart = ChartFactory.createBarChart(heading,xAxis,yAxis,dataset,
              PlotOrientation.VERTICAL, legend, true, false);
        }
        else if (chartType.equals("StackedBar")) {
          chart = ChartFactory.createStackedBarChart(heading,xAxis,yAxis,
              dataset, PlotOrientation.VERTICAL, legend, true, false);
        }
        else return false;
        CategoryPlot plot = chart.getCategoryPlot();
        NumberAxis rangeAxis = (NumberAxis)plot.getRangeAxis();
        // Integer tick units keep the value axis labelled in whole numbers.
        TickUnitSource units = NumberAxis.createIntegerTickUnits();
        rangeAxis.setStandardTickUnits(units);
        BarRenderer renderer = (BarRenderer)plot.getRenderer();
        Enumeration e = colorHash.keys();
        while (e.hasMoreElements()) {
          Integer colorKey = (Integer)e.nextElement();
          Color color = (Color)colorHash.get(colorKey);
          // A th column j labels td column j. Column 0 holds the category key, so td column j is
          // the (j-1)th series added to the dataset, and its color goes to series index j-1.
          renderer.setSeriesPaint(colorKey.intValue()-1,color);
        }
        // A failure to write the PNG throws IOException, which the catch turns into a false
        // return.
        ChartUtilities.saveChartAsPNG(outFile,chart,width,height);
        if (debug)
          System.out.println(outFile.getAbsolutePath()+"=geschrieben");
      }

    } catch(IOException | NumberFormatException e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  /**
   * Compares canonical paths, so "..", "." and symbolic links are resolved before the prefix test.
   */
  static boolean isInsideDir(File baseDir, File file)
      throws IOException {
    String base = baseDir.getCanonicalPath();
    // The trailing separator keeps a sibling such as "/tmp/charts2" from passing as inside
    // "/tmp/charts".
    if (!base.endsWith(File.separator))
      base = base + File.separator;
    return file.getCanonicalPath().startsWith(base);
  }

  /**
   * Reads each tr in order. th cells name the series by column index, and td cells give the
   * values. Column 0 of each row is the category key, and every later td becomes one value for
   * that category under its column's series.
   */
  private DefaultKeyedValues2DDataset tableTo2DDataset(
      Node tableNode, Hashtable colorHash) {
    NodeList rowList = SimpleXPathAPI.selectNodeList(tableNode,"tr");
    DefaultKeyedValues2DDataset dataset = new DefaultKeyedValues2DDataset();
    int i, j, lj;
    int rowListLength = rowList.getLength();
    Hashtable seriesHeader = new Hashtable(); // Integer: String
    for (i=0; i<rowListLength; i++) {
      Node rowNode = rowList.item(i);
      NodeList seriesHeaderList = SimpleXPathAPI.selectNodeList(rowNode,"th");
      lj = seriesHeaderList.getLength();
      for (j=0; j<lj; j++) {
        String th = Xslt.nullToEmpty(
            XMLTool.textElementToString(seriesHeaderList.item(j)));
        // Headers persist across rows, so one header row labels all later data rows. A later th
        // row replaces the names for its columns.
        seriesHeader.put(new Integer(j),th);
        String colorString = Xslt.nullToEmpty(
            ((Element)seriesHeaderList.item(j)).getAttribute("color"));
        Color color = colorUtil.stringToColor(colorString);
        if (color != null)
          colorHash.put(new Integer(j),color);
      }
      NodeList tdList = SimpleXPathAPI.selectNodeList(rowNode,"td");
      lj = tdList.getLength();
      // Reset per row, so a row without td cells adds nothing.
      String categoryKey = "";
      String rowKey = "";
      for (j=0; j<lj; j++) {
        String td = Xslt.nullToEmpty(XMLTool.textElementToString(tdList.item(j)));
        if (j == 0) {
          categoryKey = td;
        }
        else {
          rowKey = (String)seriesHeader.get(new Integer(j));
          // A column with no header gets its index as the series name, e.g. "2".
          if (rowKey == null)
            rowKey = Integer.toString(j);
          // A cell that does not translate to a number makes parseDouble throw
          // NumberFormatException, and drawChart returns false.
          String doubleValue = SQLTypeMapper.translateNumber(td,',','.');
          dataset.addValue(new Double(Double.parseDouble(doubleValue)),
              rowKey, categoryKey);
        }
      }
    }
    return dataset;
  }

  public XMLChartAPI() {
    out = new PrintWriter(System.out);
    err = new PrintWriter(System.err);
  }

  public XMLChartAPI(boolean debugMode, PrintWriter out, PrintWriter err) {
    debug = debugMode;
    this.out = out;
    this.err = err;
  }

  public void setOut(PrintWriter out) { this.out = out; }
  public void setErr(PrintWriter err) { this.err = err; }
  public void setDebug(boolean debug) { this.debug = debug; }

  /**
   * Finds the system temp directory by creating a temp file, taking its parent and deleting the
   * file. Returns null if the file cannot be created.
   */
  public static File getTempDir() {
    try {
      File f = File.createTempFile("test",null);
      File d = f.getParentFile();
      f.delete();
      return d;

    } catch (IOException e) {
      e.printStackTrace(System.err);
      return null;
    }
  }
}
