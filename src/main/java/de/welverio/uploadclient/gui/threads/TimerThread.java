package de.welverio.uploadclient.gui.threads;

import de.welverio.uploadclient.MUCApp;

/**
 * Timer für die Anmeldung.
 * 
 *
 */
public class TimerThread extends Thread {
	
	/* (non-Javadoc)
	 * @see java.lang.Thread#run()
	 */
	@Override
	public void run() {
		try {
			// 600000 ms is ten minutes, and interrupting the thread cancels the expiry notice.
			sleep(600000);
			MUCApp.getAppInstance().fireTimerAbgelaufen();
		} catch (InterruptedException e) {
		}
	}
}
