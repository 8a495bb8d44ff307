package de.welverio.uploadclient.gui.threads;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingWorker;

/**
 * Abstrakte Klasse für die Ausgabe von Informationen der Threads in der GUI.
 * 
 *
 */
public abstract class GUIThread extends SwingWorker<String, Object> {

	/**
	 * Nachricht, die wichtig ist, um ein Signal für done() bzw. afterDone() darzustellen.
	 */
	private String message = null;

	/**
	 * Antwortwert aus der Anmeldung.
	 */
	private String antwortValues;

	/**
	 * Text für die Label bzw. TextArea in der GUI für den Ladeeindruck.
	 */
	private String lblText;

	/**
	 * Label für die Ausgabe von Informationen.
	 */
	private JLabel label;

	/**
	 * TextArea für die die Ausgabe von Informationen.
	 */
	private JTextArea area;

	/**
	 * Zähler für die grafische Ausgabe von Text.
	 */
	int cnt = 21;

	/**
	 * @param label Label für die Ausgabe von Informationen.
	 * @param lblText Text für die Label bzw. TextArea in der GUI für den Ladeeindruck.
	 */
	public GUIThread(JLabel label, String lblText) {
		super();
		this.label = label;
		this.lblText = lblText;
	}

	/**
	 * @param area TextArea für die die Ausgabe von Informationen.
	 * @param lblText Text für die Label bzw. TextArea in der GUI für den Ladeeindruck.
	 */
	public GUIThread(JTextArea area, String lblText) {
		super();
		this.area = area;
		this.lblText = lblText;
	}

	/* (non-Javadoc)
	 * 
	 * @see javax.swing.SwingWorker#doInBackground() */
	@Override
	protected String doInBackground() throws Exception {
		// The loop polls every 500 ms until setMessage stores a non-null value, and the returned
		// message becomes the first argument of afterDone.
		while (message == null) {

			Thread.sleep(500);
			// Because cnt starts at 21, the first pass resets the text to lblText. After that, 20
			// dots are appended, one per pass, before the next reset, so a full cycle is 21
			// passes, about 10.5 seconds.
			if (cnt < 20) {
				// Only one of label and area is set, depending on the constructor used; the other
				// stays null.
				if (label != null) {
					label.setText(label.getText() + " .");
				}
				if (area != null) {
					area.setText(area.getText() + " .");
				}
				cnt++;
			} else {
				if (label != null) {
					label.setText(lblText);
				}
				if (area != null) {
					area.setText(lblText);
				}
				cnt = 0;
			}
		}
		return message;
	}

	/**
	 * Gibt den übergebenen Text auf dem Label bzw. der TextArea aus.
	 * 
	 * @param text
	 */
	public void setInfoText(String text) {
		if (label != null) {
			label.setText(text);
		}
		if (area != null) {
			area.setText(text);
		}
	}

	/* (non-Javadoc)
	 * 
	 * @see javax.swing.SwingWorker#done() */
	@Override
	protected void done() {
		try {
			// This runs after doInBackground has returned, and afterDone receives the message
			// together with the answer value the worker stored before calling setMessage.
			afterDone(get(), getAntwortValues());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Setzt die übergebene Nachricht als internen Wert.
	 * 
	 * @param message
	 */
	public void setMessage(String message) {
		// A null message keeps the polling loop running, and any non-null value ends it.
		this.message = message;
	}

	/**
	 * Methode wird in den Unterklassen implementiert und nach Beendigung des swingThreads
	 * aufgerufen. Diese enthält also die Elemente, welche erst beim Abschluss des Threads in der
	 * GUI ausgegeben werden sollen.
	 * 
	 * @param message Nachricht des Threads.
	 * @param antwort Antwortwert für eine korrekte Überprüfung.
	 */
	public abstract void afterDone(String message, String antwort);

	/**
	 * Getter.
	 * 
	 * @return
	 */
	public String getAntwortValues() {
		return antwortValues;
	}

	/**
	 * Setter.
	 * 
	 * @param antwortValues
	 */
	public void setAntwortValues(String antwortValues) {
		this.antwortValues = antwortValues;
	}

}
