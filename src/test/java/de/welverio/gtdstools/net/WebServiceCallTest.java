/*
 * Starts a JDK HttpServer on a free loopback port and calls it through WebServiceCall. The test
 * checks that the body is read line by line: the CRLF becomes \n and a \n follows the last line
 * too.
 */
package de.welverio.gtdstools.net;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;

import org.junit.Test;

/**
 * GET a web service body from a small server on localhost: lines come back joined with \n.
 */
public class WebServiceCallTest {

	@Test
	public void getReturnsTheBodyLineByLine() throws Exception {
		// Port 0 lets the system pick a free port, which is read back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/api", ex -> {
			byte[] body = ("{\"pfad\":\"" + ex.getRequestURI() + "\"}\r\nzweite Zeile").getBytes("UTF-8");
			ex.sendResponseHeaders(200, body.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(body);
			}
		});
		server.start();
		try {
			URI uri = new URI("http://127.0.0.1:" + server.getAddress().getPort() + "/api/daten?id=7");
			String body = WebServiceCall.callAPI(uri, WebServiceCall.getContext(null),
					WebServiceCall.getClientBuilder(false).build());
			assertEquals("{\"pfad\":\"/api/daten?id=7\"}\nzweite Zeile\n", body);
		} finally {
			// stop(0) shuts the server down at once, without waiting for open exchanges.
			server.stop(0);
		}
	}
}
