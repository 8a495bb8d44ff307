/*
 * Starts the example: main writes the index files first and then serves the Wicket application
 * through an embedded Jetty on the loopback address until the server stops.
 */
package de.welverio.example.wicket;

import java.io.File;

import javax.servlet.DispatcherType;

import java.util.EnumSet;

import org.apache.wicket.protocol.http.WicketFilter;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.DefaultServlet;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;

/**
 * Writes the small code index into target/wicket-beispiel/resources/inx and serves
 * BeispielApplication in Jetty on http://127.0.0.1:PORT/ (argument, default 8086).
 */
public class BeispielStart {

	public static void main(String[] args) throws Exception {
		// A non-numeric argument makes parseInt throw before anything is written.
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8086;
		// Relative to the working directory; the index is written here and the same folder becomes
		// the static resource base.
		File webappRoot = new File("target/wicket-beispiel").getAbsoluteFile();
		BeispielIndex.schreibe(webappRoot);

		Server server = new Server(new java.net.InetSocketAddress("127.0.0.1", port));
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.setContextPath("/");
		context.setResourceBase(webappRoot.getPath());
		FilterHolder wicket = new FilterHolder(WicketFilter.class);
		wicket.setInitParameter("applicationClassName", BeispielApplication.class.getName());
		wicket.setInitParameter(WicketFilter.FILTER_MAPPING_PARAM, "/*");
		context.addFilter(wicket, "/*", EnumSet.of(DispatcherType.REQUEST));
		context.addServlet(DefaultServlet.class, "/");
		server.setHandler(context);
		server.start();
		System.out.println("Beispiel laeuft auf http://127.0.0.1:" + port + "/");
		server.join();
	}
}
