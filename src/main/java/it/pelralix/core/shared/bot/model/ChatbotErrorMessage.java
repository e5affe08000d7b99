package it.pelralix.core.shared.bot.model;

import it.pelralix.core.models.appliances.CandyWarning;

/**
 * A bot line about an appliance error or warning; its text is the warning's claim.
 */
public class ChatbotErrorMessage extends ChatbotMessage {

    private final CandyWarning mWarning;

    public ChatbotErrorMessage(CandyWarning warning, int botImage) {
        super(warning.claim, false, botImage);
        this.mWarning = warning;
    }

    public CandyWarning getWarning() {
        return mWarning;
    }
}
