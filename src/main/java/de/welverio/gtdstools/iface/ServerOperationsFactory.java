/*
 * Builds the ServerOperationsIFace implementation for a ServerOperationType. The class has only a
 * private constructor and this static method, and each call creates a new object.
 */
package de.welverio.gtdstools.iface;

import de.welverio.gtdstools.enu.ServerOperationType;
import de.welverio.gtdstools.servertools.DatabseDriven;
import de.welverio.gtdstools.servertools.MelderportalDriven;
import de.welverio.gtdstools.servertools.UploadclientDriven;
import de.welverio.gtdstools.servertools.WicketTestDriven;

import java.io.Serializable;

public class ServerOperationsFactory implements Serializable {

	private static final long serialVersionUID = 1L;

	private ServerOperationsFactory() {
	}

	public static ServerOperationsIFace getServerOperations(
			ServerOperationType type) {
		ServerOperationsIFace soif = null;
		// Constants without a case give null, and a null type throws NullPointerException at the
		// switch.
		switch (type) {
		case DATABASE:
				soif = new DatabseDriven();
			break;
		case MELDERPORTAL:
				soif = new MelderportalDriven();
			break;
		case UPLOADCLIENT:
				soif = new UploadclientDriven();
			break;
		case WICKETTEST:
				soif = new WicketTestDriven();
			break;
		default:
			break;
		}
		return soif;
	}
	
	
}
