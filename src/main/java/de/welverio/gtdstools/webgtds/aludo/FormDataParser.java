package de.welverio.gtdstools.webgtds.aludo;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *  FormDataParser<BR>
 *  Parst den Content einer multipart form
 *  in seine Einzelbestandteile: INPUT-Variablen
 *  bzw. TEXTAREA-Variablen und ggf. Dateien, die
 *  der Client auf den Server geladen hat.
 *  <P>
 *  Handhabung in den doPost() - Routinen der Servlets:
 *  <pre>
 *  mit der Servletapi 2.0
 *  ----------------------
 *     private FormDataParser fdp=new FormDataParser();
 *     ...
 *     public void doPost( .. ) {
 *
 *         Hashtable Parameters = new Hashtable();
 *         fdp.parse(req,Parameters);
 *
 *         .... weitere Verarbeitung ....
 *
 *  mit der Servletapi 2.0p
 *  -----------------------
 *     private FormDataParser fdp=new FormDataParser();
 *     private Hashtable Parameters = new Hashtable();
 *     ...
 *     public void doPost( ..) {
 *         synchronized (Parameters) {
 *             fdp.parse(req,Parameters);
 * 	       ... weitere Verarbeitung ...
 *         }
 *     }
 * </pre>
 * <P>
 * Die erhaltenen Daten liegen also in der HashTable Parameters vor.
 */
public class FormDataParser
	extends HttpServlet
{

	File fileDir = null;
	String filePrefix = "up_";
	boolean createTempFile = false;
	boolean debug = true;
	FileOutputStream debugOS;
  
	  protected void doGet( HttpServletRequest req, HttpServletResponse res)
	  throws ServletException, IOException {
	    doPost(req, res);
	  }

	public static void main(String[]args) throws IOException {
		FormDataParser fdp = new FormDataParser();
		if (args.length == 0) {
			System.err.println("FormDataParser filename");
			return;
		}
		FileInputStream fis = new FileInputStream(args[0]);
		System.out.println ("filesize:" + new File(args[0]).length());
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		
		readUntil(fis, "\r\n".getBytes(), bos, null);
		byte [] sepString= new String(bos.toByteArray()).getBytes();
		System.out.println ("processed: "+(sepString.length+2+fdp.parse(fis,sepString,new Hashtable())));

	}
	/**
	 *  Object FileParamter repraesentiert ein Dateiupload.
	 */
	public static class FileParameter {
		public FileParameter() {
			fileName = "";
			mimeType = "";
			content = null;
		}
		/** uploadierter Filename, beinhaltet evtl. Verzeichnispfad des Clients **/
		public String fileName;
		/** Mimetyp des Files, dessen ContentType vom Browser mitgeliefert wurde **/
		public String mimeType;
		/** Filename unter dem der Inhalt des Uploads auf dem Server temporaer gespeichert wurde **/
		public String content;
	}

	public void doPost( HttpServletRequest req,
		HttpServletResponse res)
		throws ServletException, IOException
	{
		ServletOutputStream out= res.getOutputStream();
		res.setContentType("text/plain");
		long start = System.currentTimeMillis();
		Hashtable params = new Hashtable();
		parse(req, params);
		Enumeration e = params.elements();
		while (e.hasMoreElements()) {
			Object o = e.nextElement();
			if (o instanceof FileParameter && ((FileParameter)o).content != null)
				new File(((FileParameter)o).content).delete();
		}
		out.println("fertig in " +(System.currentTimeMillis()-start)+"ms");
		
	}

	/**
	 * Starte das Parsing
	 *
         * <pre>
         * mit der Servletapi 2.0
         * ----------------------
         *     private FormDataParser fdp=new FormDataParser();
         *     ...
         *     public void doPost( .. ) {
	 *
         *         Hashtable Parameters = new Hashtable();
         *         fdp.parse(req,Parameters);
	 *
         *         .... weitere Verarbeitung ....
	 *
         *  mit der Servletapi 2.0p
         *  -----------------------
         *     private FormDataParser fdp=new FormDataParser();
         *     private Hashtable Parameters = new Hashtable();
         *     ...
         *     public void doPost( ..) {
         *         synchronized (Parameters) {
         *             fdp.parse(req,Parameters);
         * 	       ... weitere Verarbeitung ...
         *         }
         *     }
         * </pre>
	 * 
	 */
	public void parse(HttpServletRequest req, Hashtable Parameters)
	throws IOException	{
		if (debug) {
	        	Enumeration h = req.getHeaderNames();
			while (h.hasMoreElements()) {
				String p = (String)h.nextElement();
				System.err.println(p+":"+req.getHeader(p));
			}
		}
		int contentLength = req.getContentLength();
		byte[] sepString;
		
		if (contentLength <= 0) {
			System.err.println("no Content");
			/* Das war wohl nix, Parameter leer */
			Parameters.clear();
			return;
		}
		String ct = req.getHeader("Content-Type");
		int bi = ct == null ? -1 : ct.indexOf("boundary=");
		if (bi < 0) {
			Parameters.clear();
			return;
		}
		sepString = 
			new StringBuilder("--").append(ct.substring(bi + 9))
			.toString().getBytes();
		
		if (debug && fileDir != null) {
			// einrichten des Debug- OutputStreams
			if (!fileDir.isDirectory())
				fileDir.mkdirs();
			debugOS = new FileOutputStream(new StringBuilder(fileDir.getPath())
					.append(File.separator).append("fdp.log").toString()
			);
			System.err.println(
				new StringBuilder("Formdata stehen in:").append(fileDir.getPath())
				.append(File.separator).append("fdp.log").toString()
			);
		}
		if (parse(req.getInputStream(), sepString, Parameters) == contentLength)
			return; 
		// ok, Parameter da

		if (debugOS != null) {
			debugOS.close();
			debugOS = null;
		}
		// Parameter zurueck
		Parameters.clear();
	}
	/**
	 * Liest die Teile der multipart form aus dem Stream und legt sie in Parameters ab.
	 * Dateiuploads werden in Dateien geschrieben.
	 * @return Anzahl der gelesenen Bytes
	 */
	public int parse(InputStream in, byte [] sepString, Hashtable Parameters) throws IOException {
		byte [] contDispo = "Content-Disposition".getBytes();
		byte [] crlf ="\r\n".getBytes();
		ByteArrayOutputStream bos=new ByteArrayOutputStream(1000);

		int g=0;
		int j=0;
		do {
			bos.reset();
			j=readUntil(in,contDispo,bos);

			if (j<0) {
				g-=j;
				break;
			}
			g+=j;
			
			bos.reset();
			j=readUntil(in,crlf,bos);
			if (j<0) {
				g-=j;
				break;
			}
			g+=j;

			String paramName=getParamValue(new String(bos.toByteArray()),"name");
			String fileName=getParamValue(new String(bos.toByteArray()),"filename");

			if (fileName==null) {
				// Parameter input oder textarea
			    
				bos.reset();
				j=readUntil(in,crlf,bos);
				if (j<0) {
					g-=j;
					break;
				}
				g+=j;
				bos.reset();

				j=readUntil(in,new StringBuilder(new String(crlf)).append(new String(sepString)).toString().getBytes(),bos);
				if (j<0) {
					g-=j;
					break;
				}
				g+=j;

				String content = new String(bos.toByteArray());

				Parameters.put(paramName, content);
			} else {
				// Upload
				bos.reset();
				j=readUntil(in,crlf,bos);
				if (j<0) {
					g-=j;
					break;
				}

				g+=j;
				String ctLine = new String(bos.toByteArray());
		               	String mimeType = ctLine.length() < "Content-Type: ".length() ? "" : ctLine.substring(
					"Content-Type: ".length() 
				);
				
				bos.reset();
				j = ctLine.length() == 0 ? 0 : readUntil(in,crlf,bos);
				if (j<0) {
					g-=j;
					break;
				}
				g+=j;
				
				File fo;

				String fileOnly = fileName.substring(Math.max(fileName.lastIndexOf("\\")
								,fileName.lastIndexOf("/")) + 1)
				;
				try {
					if (fileDir != null) {
						if (!fileDir.isDirectory()) 
							fileDir.mkdirs();
						if (createTempFile) {
							fo = File.createTempFile(
									filePrefix ,
									new StringBuilder("_").append(fileOnly).toString(), 
									fileDir
								);
						} else
							fo=new File(fileDir,fileOnly);

					} else
						fo = File.createTempFile(filePrefix,
							new StringBuilder("_").append(fileOnly).toString()
						);
				} catch (IOException e) {
					System.err.println(
						new StringBuilder("fileDir: ").append(fileDir)
						.append(" filePrefix: ").append(filePrefix)
						.append(" fileName: ").append(fileOnly).toString()
					);
					return 0;
				}
				//  write to file
        			BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(fo));     
        			
				try {
					j=readUntil(in, 
						new StringBuilder(new String(crlf)).append(new String(sepString)).toString().getBytes(), 
						fos
					);
				} finally {
					fos.close();
				}
				if (j<0) {
					g-=j;
					break;
				}
				g+=j;

				String tempFileName = fo.getPath();


				FileParameter fp = new FileParameter();
				fp.fileName = fileName;
				fp.mimeType = mimeType;
				fp.content = tempFileName;

				Parameters.put(paramName,fp);
			}
		} while (j>0);
		return g;
	}
	/**
	 * extrahiere Parameter
	 */
	public static String getParamValue(String s,String name) {
		int paramBeginn=s.indexOf(new StringBuilder(" ").append(name).append("=\"").toString())+name.length()+3;


		if (paramBeginn>=name.length()+3) {
			int paramEnde=s.indexOf("\"",paramBeginn);

			if (paramEnde>paramBeginn) {
				return s.substring(paramBeginn,paramEnde);
			} else
				return null;
		} else
			return null;
	}

	/**
	 * lese einen Block 
	 * @param offset
	 */
	public static int readBlock(ServletInputStream in, byte[] buffer, int offset) 
	throws IOException {
		int maxlength = buffer.length - offset;
		int i = 0;
		if (maxlength <= 0)
			return -1;
		
		while (true) {
			int gelesen = in.read();
			if (gelesen < 0)
				return i + offset;
			buffer[i + offset] = (byte)gelesen;
			if (++i >=maxlength)
				return i + offset;
			
		}
	}
	/**
	 * @param out
	 */
	public int readUntil(InputStream in, byte[] wohin, OutputStream out
	) throws IOException {
		return readUntil(in, wohin, out, debugOS);
	}

	/**
	 * Liest bis einschliesslich der Bytefolge wohin und schreibt alles davor nach out.
	 * @return Anzahl der gelesenen Bytes, negativ bei Ende des Streams
	 * @param in
	 * @param out
	 * @param debugOS
	 */
	public static int readUntil(InputStream in, byte[] wohin, OutputStream out, OutputStream debugOS) 
	throws IOException {
		int wl = wohin.length;
		byte [] buffer = new byte[wl];
		byte lastByte = wohin[wl-1];
		
		int i=0;
		while (true) {
			int gelesen = in.read();
			if (debugOS != null)
				debugOS.write(gelesen);
			
			if (gelesen<0) {
				// FileEnd
				// schreibe alles, was uebrig ist
				int bis;
				if (i<wl)
					bis = i;
				else
					bis=wl;
				for (int j=1; j<=bis; j++) {
					if (i < wl)
						out.write(buffer[j%wl]);
					else
						out.write(buffer[(j+i)%wl]);
						
				}
				return -i;
			}

			i++;
			// Letzte zu schreibende Position noch nicht erreicht?
			if (i > wl) {
				out.write(buffer[i%wl]);
			}
			
			buffer[i%wl] = (byte)gelesen;
		
			// fast: letztes Byte?
			if (gelesen == lastByte && i >= wl) {
				// ok, pruefe den Rest
				int j;
				for (j=1; j < wl ; j++) 
					if (buffer[(i-j)%wl] != wohin[wl-1-j]) {
						break;
					}
				if (j == wl) { 
					return i;
				}
				// uebel: Nicht zurueckspulen moeglich:(
			}
		}
	}
	/**
	 * Finde das Muster aus sepString im Buffer line,
	 * um die Position startLine kannst du suchen lassen.
	 * Ist das Muster nicht mehr (komplett) enthalten, wird -1 zurueck gegeben.
	 * Der Returnparameter ist die Position, wo das Muster los geht.
	 */
	public static int find(byte[] wo, byte[] was, int start) {
		int maxlength = wo.length-was.length;
		int i=start;
		int j=0;
		if (maxlength <= 0 || start > maxlength)
			return -1;
		if (was.length <= 0) {
			System.err.println("was zu kurz");
			return -1;
		}
		if (wo.length <= 0) {
			System.err.println("wo zu kurz");
			return -1;
		}

		while (true) {
			if (wo[i] == was[0]) {
				if (was.length == 1) 
					return i;
				else {
					j=1;
					while (true) {
						if (wo[i+j] != was[j]) 
							break;
						j++;
						if (j==was.length)
							return i;
					}
				}
			}
			i++;
			if (i > maxlength)
				return -1;
		}	
	}
	
}
