package de.welverio.gtdstools.webgtds.aludo.example;

import java.net.InetSocketAddress;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Example host of the webgtds/aludo servlets: Jetty on 127.0.0.1 with example/webapp/WEB-INF/web.xml.
 * Run from the project root (web.xml names the config folder relative to it).
 */
public class ServletHost {

	public static Server start(int port) throws Exception {
		Server server = new Server(new InetSocketAddress("127.0.0.1", port));
		WebAppContext webapp = new WebAppContext("example/webapp", "/");
		webapp.setParentLoaderPriority(true);
		server.setHandler(webapp);
		server.start();
		return server;
	}

	public static int port(Server server) {
		return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	public static void main(String[] args) throws Exception {
		Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("servlets on http://127.0.0.1:" + port(server) + "/");
		server.join();
	}
}
