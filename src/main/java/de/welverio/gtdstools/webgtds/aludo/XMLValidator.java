/*
 * Validates an XML file or stream against a W3C XML Schema and reports each warning, error and
 * fatal error as one element of a small XML report. Both entry points build a local ErrorHandler,
 * compile the XSD into a Schema and run a Validator with that handler. The handler opens the
 * report lazily on the first message, and end() must run once after validation to write the
 * closing tag. The result is true only when no message was reported and no exception escaped, so a
 * warning alone also makes the document invalid. main runs the file-based variant from the command
 * line.
 */
package de.welverio.gtdstools.webgtds.aludo;

import de.welverio.gtdstools.servertools.GTDSLogging;
import de.welverio.gtdstools.servertools.Services;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class XMLValidator
{
  /**
   * With two arguments the report goes to standard error; a third argument names a report file.
   * Prints the XML file name followed by :valid or :not valid.
   */
  public static void main(String[] args)
  {
    if (args.length < 2)
    {
      System.err.println("Syntax: xmlFile xsdFile [resultFile]");
      return;
    }
    boolean valid;
    if (args.length == 2)
      valid = validate(args[0], args[1], null);
    else
      valid = validate(args[0], args[1], args[2]);
    if (valid)
      System.out.println(args[0] +":valid");
    else
      System.out.println(args[0] +":not valid");
  }

  public static boolean validate(String xmlFile, String xsdFile, String resultFile)
  {
    // Collects validation messages: errFile is the report path or null for standard error, valid
    // drops to false on the first message, and initiated records that the report has been opened
    // and its header written.
    class MeinErrorHandler implements ErrorHandler
    {
      private String errFile = null;
      private PrintStream err = System.err;
      private boolean valid = true;
      private boolean initiated = false;
      
      MeinErrorHandler(String fileName)
      {
        errFile = fileName;
      }

      /**
       * Writes the closing validation tag. If no message came before, it first opens the report
       * the way message() does, so a clean run still leaves a well-formed report made of the XML
       * declaration, validation and its closing tag. With no report file only the closing tag
       * reaches standard error.
       */
      private void end()
      {
        if (!initiated)
        {
          if (errFile != null)
            try {  
              // FileOutputStream throws FileNotFoundException if the file cannot be created, for
              // example in a missing directory; the trace is printed, output stays on standard
              // error, and initiated is still set so the open is not retried.
              err = new PrintStream(new FileOutputStream(errFile));  
              err.println("<?xml version=\"1.0\" encoding=\"iso-8859-1\" ?>");
              err.println("<validation>");
            } catch (FileNotFoundException e1) 
            {  
              e1.printStackTrace();  
            }  
          initiated = true;
        }
        if (initiated)
          err.println("</validation>");
      }
        
      private void message(String type, SAXParseException e)
      {
        if (!initiated)
        {
          if (errFile != null)
            try {  
              err = new PrintStream(new FileOutputStream(errFile));  
              err.println("<?xml version=\"1.0\" encoding=\"iso-8859-1\" ?>");
              err.println("<validation>");
            } catch (FileNotFoundException e1) 
            {  
              e1.printStackTrace();  
            }  
          initiated = true;
        }
        // Each message becomes one empty element named after its type (warning, error or fatal),
        // carrying the system id, line and column; only the message text is attribute-encoded.
        err.println(
            "<"+ type +" source=\""+ e.getSystemId() +
            "\" line=\""+ e.getLineNumber() +
            "\" column=\""+ e.getColumnNumber() +
            "\" message=\""+ XMLTool.XMLEncodeAttribute(e.getLocalizedMessage()) + 
            "\"/>");
        valid = false;
      }
      
      /**
       * None of the three callbacks throws, so errors and warnings do not stop validation and
       * several messages can be collected in one run.
       */
      public void fatalError(SAXParseException e)
          throws SAXException
      {
        message("fatal", e);
      }
 
      public void error(SAXParseException e) throws SAXException
      {
        message("error", e);
      }
 
      public void warning(SAXParseException e) throws SAXException
      {
        message("warning", e);
      }
    }
    
    MeinErrorHandler eh = new MeinErrorHandler(resultFile);
    try
    {
      // This namespace URI selects the XSD schema language; a schema that cannot be compiled
      // throws SAXException before any XML is read.
      SchemaFactory factory = SchemaFactory.
          newInstance("http://www.w3.org/2001/XMLSchema");
      Source schemaFile = new StreamSource(new File(xsdFile));  
      Schema schema = factory.newSchema(schemaFile); 
      Validator validator = schema.newValidator();
      validator.setErrorHandler(eh);
      validator.validate(new SAXSource(new InputSource(new FileInputStream(xmlFile))));
      // Reached only when validation returned normally, so on this path the closing tag is written
      // exactly once.
      eh.end();
    }
    catch (SAXException e)
    {
      e.printStackTrace();
      // end() runs here only if a message already opened the report, so a failure before any
      // message, such as a broken schema, leaves no report file at all.
      if (eh.initiated)
        eh.end();
      eh.valid=false;
    }
    catch (FactoryConfigurationError e1)
    {
      e1.printStackTrace();
      eh.valid=false;
    }
    catch (IOException e)
    {
      e.printStackTrace();
      if (eh.initiated)
        eh.end();
      eh.valid=false;
    }
    // Only a PrintStream opened on the report file is closed; standard error stays open.
    if (eh.err != System.err)
      eh.err.close();
    return eh.valid;
  }
  
  /**
   * Stream variant of validate with the same report format: the report goes to the given
   * OutputStream, and every message and every caught exception is also logged together with the
   * user from Services.getBenutzer(). resultFile is wrapped but never closed here, so the caller
   * closes it after the call.
   */
  public static boolean ilia_validate(InputStream xmlFile, InputStream xsdFile, OutputStream resultFile)
  {
    class MeinErrorHandler implements ErrorHandler
    {
      private OutputStream errFile = null;
      private PrintStream err = System.err;
      private boolean valid = true;
      private boolean initiated = false;
      
      MeinErrorHandler(OutputStream fileName)
      {
        errFile = fileName;
      }

      private void end()
      {
        if (!initiated)
        {
          // Wrapping an existing stream cannot fail the way opening a file can, so no try block is
          // needed.
          if (errFile != null)
          {  
            err = new PrintStream(errFile);  
            err.println("<?xml version=\"1.0\" encoding=\"iso-8859-1\" ?>");
            err.println("<validation>");
          }  
          initiated = true;
        }
        if (initiated)
          err.println("</validation>");
      }
        
      private void message(String type, SAXParseException e)
      {
        if (!initiated)
        {
          if (errFile != null)
          {  
            err = new PrintStream(errFile);  
            err.println("<?xml version=\"1.0\" encoding=\"iso-8859-1\" ?>");
            err.println("<validation>");
          }  
          initiated = true;
        }
        err.println(
            "<"+ type +" source=\""+ e.getSystemId() +
            "\" line=\""+ e.getLineNumber() +
            "\" column=\""+ e.getColumnNumber() +
            "\" message=\""+ XMLTool.XMLEncodeAttribute(e.getLocalizedMessage()) + 
            "\"/>");
        valid = false;
      }
      
      public void fatalError(SAXParseException e)
          throws SAXException
      {
        message("fatal", e);
        GTDSLogging.getLogger().error("Benutzer: " +Services.getBenutzer(), e);
      }
 
      public void error(SAXParseException e) throws SAXException
      {
        message("error", e);
        GTDSLogging.getLogger().error("Benutzer: " +Services.getBenutzer(), e);
      }
 
      public void warning(SAXParseException e) throws SAXException
      {
        message("warning", e);
        // Warnings are logged at error level, the same as errors and fatal errors.
        GTDSLogging.getLogger().error("Benutzer: " +Services.getBenutzer(), e);
      }
    }
    
    MeinErrorHandler eh = new MeinErrorHandler(resultFile);
    try
    {
      SchemaFactory factory = SchemaFactory.
          newInstance("http://www.w3.org/2001/XMLSchema");
      Source schemaFile = new StreamSource(xsdFile);  
      Schema schema = factory.newSchema(schemaFile); 
      Validator validator = schema.newValidator();
      validator.setErrorHandler(eh);
      validator.validate(new SAXSource(new InputSource(xmlFile)));
      eh.end();
    }
    catch (SAXException e)
    {
      // As in validate, the report is closed only if a message opened it.
      if (eh.initiated)
        eh.end();
      e.printStackTrace(); 
      GTDSLogging.getLogger().error("Benutzer: " +Services.getBenutzer(), e);
      eh.valid=false;
    }
    catch (FactoryConfigurationError e1)
    {
      e1.printStackTrace();  
      GTDSLogging.getLogger().error("Benutzer: " +Services.getBenutzer(), e1);
      eh.valid=false;
    }
    catch (IOException e)
    {
      if (eh.initiated)
        eh.end();
      e.printStackTrace();  
      GTDSLogging.getLogger().error("Benutzer: " +Services.getBenutzer(), e);
      eh.valid=false;
    }
    return eh.valid;
  }
}
