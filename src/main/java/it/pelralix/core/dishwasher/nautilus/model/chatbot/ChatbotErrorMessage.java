/*
 * Wraps an appliance warning as a chat message: the warning's claim becomes the text, and the
 * message is never marked as sent by the user.
 */
package it.pelralix.core.dishwasher.nautilus.model.chatbot;

import it.pelralix.core.models.appliances.CandyWarning;

public class ChatbotErrorMessage extends ChatbotMessage {

    private CandyWarning mWarning;
    private boolean shownToUser;

    public ChatbotErrorMessage(CandyWarning warn) {
        super(warn.claim, false);
        mWarning = warn;
    }

    public CandyWarning getWarning() {
        return mWarning;
    }


}
