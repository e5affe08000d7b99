/*
 * A bot-side chat message built from a warning: the warning's claim becomes the text, the message
 * is marked as not from the user, and the warning itself is kept.
 */
package it.pelralix.core.washer.axibianca.model.chatbot;

import it.pelralix.core.models.appliances.CandyWarning;

public class ChatbotErrorMessage extends ChatbotMessage {
    private CandyWarning mWarning;
    private boolean shownToUser;

    public ChatbotErrorMessage(CandyWarning warning) {
        super(warning.claim, false);

        this.mWarning = warning;
    }

    public CandyWarning getWarning() {
        return mWarning;
    }
}
