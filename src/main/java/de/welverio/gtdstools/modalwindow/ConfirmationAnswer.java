package de.welverio.gtdstools.modalwindow;

import java.io.Serializable;

/**
 * Holds the answer given in a YesNoPanel: true for Ja, false for Nein.
 */
public class ConfirmationAnswer implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean answer;

	public boolean isAnswer() {
		return answer;
	}

	public void setAnswer(boolean answer) {
		this.answer = answer;
	}
}
