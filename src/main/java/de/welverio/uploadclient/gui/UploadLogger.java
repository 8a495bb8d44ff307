/*
 * Wraps a log4j logger in an eagerly created singleton that writes SimpleLayout lines to log.txt
 * under MUCApp.LOCALPATH. The appender is attached once, in the private constructor, when the
 * class loads.
 */
package de.welverio.uploadclient.gui;

import de.welverio.uploadclient.MUCApp;

import java.io.IOException;
import java.io.Serializable;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;

public class UploadLogger implements Serializable {
	private static final long serialVersionUID = 1L;
	private static UploadLogger instance = new UploadLogger();

	private Logger logger;

	private UploadLogger() {
		logger = Logger.getLogger(UploadLogger.class);
		SimpleLayout layout = new SimpleLayout();
		FileAppender fileAppender;
		try {
			// If the file cannot be opened, the stack trace is printed and the logger keeps
			// working without this file appender.
			fileAppender = new FileAppender(layout, MUCApp.LOCALPATH + "log.txt");
			logger.addAppender(fileAppender);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static UploadLogger getInstance() {
		return instance;
	}

	public void info(Object message) {
		logger.info(message);
	}

	public void error(Object message) {
		logger.error(message);
	}
	
	public void error(Exception message) {
		// Logs the fixed text "failed" and passes the exception so its stack trace is written too.
		logger.error("failed", message);
	}
}
