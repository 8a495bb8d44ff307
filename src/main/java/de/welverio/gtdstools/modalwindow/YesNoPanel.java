package de.welverio.gtdstools.modalwindow;

import org.apache.wicket.AttributeModifier;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.form.AjaxButton;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.basic.MultiLineLabel;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.panel.Panel;

/**
 * Eine Anzahl von Informationsfelder (mehrzeilige Meldung) sowie Schaltflächen <i>Ja</i> und <i>Nein</i> anbringen.
 *
 */
public class YesNoPanel extends Panel {

    private static final long serialVersionUID = 1L;

    /** Die Meldung */
    protected String modalMessageText;

    /** Form wird für Schaltfläche benötigt */
    private Form<String> yesNoForm;

    /** Informationsfelder */
    private MultiLineLabel messageLabel;

    /** Schaltfläche Ja */
    private AjaxButton yesButton;

    /** Schaltfläche Nein */
    private AjaxButton noButton;

    /**
     *
     * @param id
     *            Hängt vom Kontext ab
     * @param modalMessageText
     *            Die Meldung
     * @param modalWindow
     *            Modalfenster, anbringen
     * @param answer
     *            Flag, welche Antwort kam
     */
    public YesNoPanel(String id, final String modalMessageText, final ModalWindow modalWindow, final ConfirmationAnswer answer) {
        // The message is stored before the label is built because the label reads it once, at
        // construction.
        super(id);
        // Calling setModalMessageText later does not change the text already shown in the label.
        setModalMessageText(modalMessageText);
        // ============================================================
        // Form wird für Schaltfläche benötigt
        // ============================================================
        yesNoForm = new Form<String>("yesNoForm");
        // ----------------------------------------------------------------
        // Modale Informationsfelder
        // ----------------------------------------------------------------
        messageLabel = new MultiLineLabel("message", getModalMessageText());
        yesNoForm.add(messageLabel);

        // ----------------------------------------------------------------
        // Eigenschaften des Modalfensters
        // ----------------------------------------------------------------
        modalWindow.setInitialHeight(277);
        // Size (in pixels) and mask are set on the caller's window each time a panel is built,
        // replacing earlier values.
        modalWindow.setInitialWidth(450);
        modalWindow.setMaskType(ModalWindow.MaskType.SEMI_TRANSPARENT);
        // ----------------------------------------------------------------
        // Schaltfläche JA und NEIN
        // ----------------------------------------------------------------
        // Dialog mit Ja und Nein Schaltfläche bei Confirmation (Ja- oder Nein-Aktion auslösen)
        yesButton = new AjaxButton("yesButton", yesNoForm) {
            private static final long serialVersionUID = 1L;

            /* (non-Javadoc)
            * @see org.apache.wicket.ajax.markup.html.form.AjaxButton#onSubmit(org.apache.wicket.ajax.AjaxRequestTarget, org.apache.wicket.markup.html.form.Form)
            */
            @Override
            protected void onSubmit(AjaxRequestTarget target, Form<?> form) {
                // Without an Ajax target the answer is left unchanged and the window stays open.
                if (target != null) {
                    // The choice is recorded before the window closes, so a close handler on the
                    // window can read it.
                    answer.setAnswer(true);
                    modalWindow.close(target);
                }
            }
        };
        // The caption comes from the value attribute, replacing any value given in the markup.
        yesButton.add(new AttributeModifier("value", "Ja"));

        noButton = new AjaxButton("noButton", yesNoForm) {
            private static final long serialVersionUID = 1L;

            /* (non-Javadoc)
            * @see org.apache.wicket.ajax.markup.html.form.AjaxButton#onSubmit(org.apache.wicket.ajax.AjaxRequestTarget, org.apache.wicket.markup.html.form.Form)
            */
            @Override
            protected void onSubmit(AjaxRequestTarget target, Form<?> form) {
                if (target != null) {
                    answer.setAnswer(false);
                    modalWindow.close(target);
                }
            }
        };
        noButton.add(new AttributeModifier("value", "Nein"));

        // Each button must sit in the form it was constructed with, because that is the form it
        // submits.
        yesNoForm.add(yesButton);
        yesNoForm.add(noButton);

        // ----------------------------------------------------------------
        // Ganze FORM an das Panel anbringen
        // ----------------------------------------------------------------
        add(yesNoForm);
    }

    /**
     * Die Meldung für View liefern
     *
     * @return
     */
    public String getModalMessageText() {
        return modalMessageText;
    }

    /**
     * Changing the message after construction only affects getModalMessageText, not the shown
     * label.
     */
    public void setModalMessageText(String modalMessageText) {
        this.modalMessageText = modalMessageText;
    }

    /**
    * Schaltfläche Ja liefern
    *
    * @return
    */
    public AjaxButton getYesButton() {
        return yesButton;
    }

    /**
     * Schaltfläche Nein liefern
     *
     * @return
     */
    public AjaxButton getNoButton() {
        return noButton;
    }

    /**
     * Form wird für Schaltflächen benötigt
     *
     * @return
     */
    public Form<String> getYesNoForm() {
        return yesNoForm;
    }
}
